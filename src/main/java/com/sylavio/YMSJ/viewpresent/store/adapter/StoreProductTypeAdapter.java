/*
 * Adapts a list of ProductTypeBean chips in which a single position is highlighted at a time.
 * checkedPosition starts at 0. A tap moves the highlight to the tapped item, or back to item 0 if
 * the tapped item was already highlighted, refreshes only the old and new rows, and then reports
 * the highlighted bean to the listener set by setRecycleViewItemClickListenter. On bind, each chip
 * is drawn solid with white text when highlighted and hollow with primary-colour text otherwise.
 */
package com.sylavio.YMSJ.viewpresent.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerItemClick;
import com.sylavio.YMSJ.data.beans.ProductTypeBean;

import java.util.List;

public class StoreProductTypeAdapter extends RecyclerView.Adapter<StoreProductTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<ProductTypeBean> mData;

    RecycleViewItemClickListenter recycleViewItemClickListenter;
    private RecyclerItemClick<ProductTypeBean> mItemClick;
    /**
     * This is the index of the highlighted chip, reset to 0 by the constructor and by a repeat
     * tap.
     */
    private int checkedPosition;

    public StoreProductTypeAdapter(List<ProductTypeBean> data) {
        mData = data;
        checkedPosition=0;
    }

    @Override
    public StoreProductTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored here because onBindViewHolder needs it for drawables and colours,
        // and a holder is always created before it is bound.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_product_type_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tapped position is captured at bind time. Rebinding after notifyItemChanged installs
        // a fresh listener.
        holder.itemView.setOnClickListener(v -> {
            //刷新之前的勾选项
            notifyItemChanged(checkedPosition);
            // Example: with the highlight at 3, tapping 5 refreshes rows 3 and 5 and highlights 5.
            // Tapping 5 again refreshes rows 5 and 0 and highlights 0.
            if (checkedPosition != position) {
                checkedPosition = position;
                notifyItemChanged(position);
            } else {
                checkedPosition = 0;
                notifyItemChanged(0);
            }
            if (recycleViewItemClickListenter!=null){
                // The bean reported is the one now highlighted, which is not always the tapped
                // one: re-tapping a highlighted chip reports item 0.
                recycleViewItemClickListenter.setItemClick(mData.get(checkedPosition));
            }
        });

        holder.tvProductClassify.setText(mData.get(position).getName());
        // Background and text colour both depend on whether this position is the highlighted one.
        holder.tvProductClassify.setBackground(mContext.getResources().getDrawable(
                checkedPosition == position ? R.drawable.blue_solid_bg : R.drawable.blue_hollow_bg
        ));
        holder.tvProductClassify.setTextColor(mContext.getResources().getColor(
                checkedPosition == position ? R.color.white : R.color.colorPrimary
        ));
    }

    @Override
    public int getItemCount() {
        // Calls size on the constructor's list, so that list must not be null.
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_classify)
        TextView tvProductClassify;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface RecycleViewItemClickListenter {
        void setItemClick(ProductTypeBean productTypeBean);
    }

    public void setRecycleViewItemClickListenter(RecycleViewItemClickListenter recycleViewItemClickListenter) {
        this.recycleViewItemClickListenter = recycleViewItemClickListenter;
    }
}
