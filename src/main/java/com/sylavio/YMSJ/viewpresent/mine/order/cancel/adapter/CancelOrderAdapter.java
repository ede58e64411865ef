/*
 * RecyclerView adapter that reports zero items. A RecyclerView using it lays out no rows and so
 * never asks it to create or bind a holder. The nested holder only passes its view to the base
 * class.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CancelOrderAdapter extends RecyclerView.Adapter<CancelOrderAdapter.CancelOrderViewHolder> {


    @Override
    public CancelOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(CancelOrderViewHolder cancelOrderViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class CancelOrderViewHolder extends RecyclerView.ViewHolder {
        public CancelOrderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
