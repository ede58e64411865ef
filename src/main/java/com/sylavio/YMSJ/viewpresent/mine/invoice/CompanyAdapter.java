/*
 * Lists companies, each row showing the company name and its credit code after a fixed prefix,
 * with the name passed through StringFormatUtil together with the current search key and
 * R.color.colorPrimary.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoiceCompanyList;
import com.sylavio.YMSJ.util.StringFormatUtil;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<InvoiceCompanyList, BaseViewHolder> {
    String mKey;

    public CompanyAdapter(int layoutResId, List<InvoiceCompanyList> data,Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * Stores the key used for every row and calls notifyDataSetChanged so visible rows rebind with
     * it; mKey starts as null.
     */
    public void setKey(String key){
        mKey = key;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, InvoiceCompanyList item) {
        helper.setText(R.id.tv_company_name, item.getName());
        helper.setText(R.id.tv_duty_no, "税号："+item.getCreditCode());
        StringFormatUtil util = new StringFormatUtil(mContext, item.getName(), mKey
                , R.color.colorPrimary).fillColor();
        // A null from fillColor() leaves the plain name shown, the same text already set above.
        if (util!=null) {
            helper.setText(R.id.tv_company_name, util.getResult());
        }else {
            helper.setText(R.id.tv_company_name,item.getName());
        }

    }
}
