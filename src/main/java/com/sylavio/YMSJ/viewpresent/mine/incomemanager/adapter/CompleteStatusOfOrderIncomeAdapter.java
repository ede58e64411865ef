/*
 * Binds product names into a row of selectable tabs, with one tab highlighted. convert sets the
 * name and registers a child click on it, so the host's item-child listener receives taps. The
 * selected row gets primary-coloured text and underline; other rows get assist-coloured text and a
 * transparent line. singleChoose stores the new position and rebinds every row.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;

import java.util.List;

public class CompleteStatusOfOrderIncomeAdapter extends BaseQuickAdapter<ProductExpansionInfoBean, BaseViewHolder> {


    private Context mContext;
    //记录上一次点击事件时的位置
    private int lastClickPosition = 0;


    public CompleteStatusOfOrderIncomeAdapter(int layoutResId, List<ProductExpansionInfoBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * 单项选择
     *
     * @param position 当前点击位置
     */
    public void singleChoose(int position) {
        lastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExpansionInfoBean item) {
        helper.setText(R.id.txt_name, item.getName());
        helper.addOnClickListener(R.id.txt_name);
        // Both branches set the text colour and the line colour, so rebinding a recycled row
        // always resets its highlight.
        if (helper.getLayoutPosition() == lastClickPosition) {
            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundColor(R.id.view_line, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.text_assist_color));
            helper.setBackgroundColor(R.id.view_line, mContext.getResources().getColor(R.color.color_transparent_fff));
        }

    }
}
