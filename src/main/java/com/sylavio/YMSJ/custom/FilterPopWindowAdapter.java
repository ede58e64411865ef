/*
 * Fills each popup row from a SelectText: it sets the title text, picks the title color from the
 * item's checked flag and gives the img view a fixed background color. FilterPopWindow changes the
 * flags and calls notifyDataSetChanged, which rebinds the rows through convert.
 */
package com.sylavio.YMSJ.custom;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.SelectText;

import java.util.List;

public class FilterPopWindowAdapter extends BaseQuickAdapter<SelectText, BaseViewHolder> {
    public FilterPopWindowAdapter(int layoutResId, List<SelectText> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectText item) {
        helper.setText(R.id.title, item.getTitle());
        Resources resources = mContext.getResources();
        // Both branches set a color so that a reused holder never keeps the highlight from a row
        // it showed earlier.
        if (item.getChecked()) {
            helper.setTextColor(R.id.title, resources.getColor(R.color.color_1C6EE7));
        } else {
            helper.setTextColor(R.id.title, resources.getColor(R.color.color_333333));

        }
        helper.setBackgroundColor(R.id.img, mContext.getResources().getColor(R.color.color_f5f5f5));
    }
}
