/*
 * Renders each headquarter news item into a list row. BaseQuickAdapter calls convert for each
 * bound row, which registers child clicks, fills the title, summary and creation time, and styles
 * the row by the item's read flag.
 */
package com.sylavio.YMSJ.viewpresent.home.news.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.HeadquarterNewsBean;

import java.util.List;

public class HeadquarterNewsAdapter extends BaseQuickAdapter<HeadquarterNewsBean.ResultBean, BaseViewHolder>{

    public HeadquarterNewsAdapter(int layoutResId, List<HeadquarterNewsBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadquarterNewsBean.ResultBean item) {
        // Registering both ids lets the host's item-child-click listener tell a tap on the delete
        // icon from a tap on the content area; both ids must exist in the layout given to the
        // constructor.
        helper.addOnClickListener(R.id.ivDetele)
                .addOnClickListener(R.id.llcontent);
        TextView tvTitle = helper.getView(R.id.tv_title_message);
        tvTitle.setText(item.getTitle());
        TextView textView = helper.getView(R.id.tvContent);
        textView.setText(item.getSummary());
        TextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText(item.getCreateTime());
        TextView tvIsRead = helper.getView(R.id.tvIsRead);
        // Rows are reused while scrolling, so each branch sets all three colours and the label;
        // the title view is never recoloured.
        if (item.isHasRead()) {
            textView.setTextColor(DealerApp.getContext().getResources().getColor(R.color.text_assist999));
            tvTime.setTextColor(DealerApp.getContext().getResources().getColor(R.color.text_assist999));
            tvIsRead.setTextColor(DealerApp.getContext().getResources().getColor(R.color.text_assist999));
            tvIsRead.setText("已读");
        }else{
            textView.setTextColor(DealerApp.getContext().getResources().getColor(R.color.color_333333));
            tvTime.setTextColor(DealerApp.getContext().getResources().getColor(R.color.color_333333));
            tvIsRead.setTextColor(DealerApp.getContext().getResources().getColor(R.color.color_333333));
            tvIsRead.setText("未读");
        }
    }
}
