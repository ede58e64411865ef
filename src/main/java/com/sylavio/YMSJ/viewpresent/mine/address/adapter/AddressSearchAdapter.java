/*
 * Shows Baidu map search suggestions as list rows. BaseQuickAdapter inflates layoutResId for each
 * row and calls convert with one SuggestionInfo, which fills the row's name and address text
 * views.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.adapter;

import android.content.Context;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;

import java.util.List;

/**
 * 地址搜索适配器
 */
public class AddressSearchAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {

    private Context mContext;

    public AddressSearchAdapter(int layoutResId, List<SuggestionResult.SuggestionInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        // The suggestion's key is shown as the place name, and its address is shown on the line
        // below.
        helper.setText(R.id.poiResultName,item.getKey());
        helper.setText(R.id.poiAddress,item.getAddress());

    }
}
