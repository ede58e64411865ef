/*
 * Shows a row of video category labels in which one row is highlighted as selected.
 * lastClickPosition holds the selected row. singleChoose stores a new position and redraws every
 * row, and convert compares each row's layout position with it to choose the selected or
 * unselected background and text color.
 */
package com.sylavio.YMSJ.viewpresent.find.findvideocenter.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;

import java.util.List;

public class FindVideoTypeListAdapter extends BaseQuickAdapter<FindVideoTypeBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any choice is made. A position past the
     * end of the list highlights no row.
     */
    private int lastClickPosition = 0;

    private Context mContext;

    public FindVideoTypeListAdapter(int layoutResId, @Nullable List<FindVideoTypeBean> data, Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    //对外提供一个方法，便于调用
    public void singleChoose(int position){
        this.lastClickPosition = position;
        // A full refresh is needed because the previously selected row must also be redrawn in its
        // unselected style, and only this adapter knows which row that was.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindVideoTypeBean item) {
        helper.setText(R.id.txt_type,item.getName());
        TextView textView=((TextView)helper.getView(R.id.txt_type));
        // The comparison must be redone on every bind because recycled views keep the background
        // and color of the last row they showed.
        if (helper.getLayoutPosition()==lastClickPosition){
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.find_video_type_true));
            textView.setTextColor(mContext.getResources().getColor(R.color.store_blue));
        }else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.find_video_type_false));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_99999));
        }
    }
}
