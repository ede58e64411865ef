/*
 * RecyclerView adapter for reward rows, with a plain ViewHolder wrapping each row's view; it
 * reports zero items, so a list using it shows no rows.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {
    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class RewardViewHolder extends RecyclerView.ViewHolder{

        /**
         * Holds only the item view passed to the RecyclerView.ViewHolder constructor.
         */
        public RewardViewHolder(View itemView) {
            super(itemView);
        }
    }

}
