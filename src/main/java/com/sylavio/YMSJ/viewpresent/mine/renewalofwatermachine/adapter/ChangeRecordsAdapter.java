/*
 * Fills each row of a change-record list from a ChangeRecordsBean.ResultBean: the creation time,
 * the source terminal text, and the values before and after the change, using the layout id passed
 * to the constructor.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;

import java.text.DecimalFormat;
import java.util.List;

public class ChangeRecordsAdapter extends BaseQuickAdapter<ChangeRecordsBean.ResultBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("0.00");
    private Context mContext;
    StringBuilder builder = null;

    public ChangeRecordsAdapter(int layoutResId, @Nullable List<ChangeRecordsBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        builder = new StringBuilder();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChangeRecordsBean.ResultBean item) {
        // A null item leaves the row untouched. For the three text fields, a null or empty value
        // is shown as '/', while the creation time is set as given.
        if (item != null) {
            //时间
            helper.setText(R.id.tv_time, item.getCreateTime());
            //类型
            helper.setText(R.id.tv_from, TextUtils.isEmpty(item.getTerminalText()) ? "/" : item.getTerminalText());
            //before
            helper.setText(R.id.tv_before, TextUtils.isEmpty(item.getOrigBeforeText()) ? "/" : item.getOrigBeforeText());
            //after
            helper.setText(R.id.tv_after, TextUtils.isEmpty(item.getOrigAfterText()) ? "/" : item.getOrigAfterText());
        }
    }
}
