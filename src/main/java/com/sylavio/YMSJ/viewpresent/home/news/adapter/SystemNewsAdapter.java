/*
 * Binds system notices into list rows much like the headquarter list, but the body shows the full
 * content instead of a summary. The read state comes from an integer status rather than a boolean.
 */
package com.sylavio.YMSJ.viewpresent.home.news.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewsResponseNew;

import java.util.List;

public class SystemNewsAdapter extends BaseQuickAdapter<NewsResponseNew, BaseViewHolder> {

    public SystemNewsAdapter(int layoutResId, List<NewsResponseNew> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsResponseNew item) {
        // Taps on the delete icon and on the content area reach the host's item-child-click
        // listener together with this row's position.
        helper.addOnClickListener(R.id.ivDetele)
                .addOnClickListener(R.id.llcontent);
        helper.setText(R.id.tv_title_message, item.getTitle());
        TextView textView = helper.getView(R.id.tvContent);
        textView.setText(item.getContent());
        TextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText(item.getCreateTime());
        TextView tvIsRead = helper.getView(R.id.tvIsRead);
        // Only a status of exactly 0 counts as unread; any other value shows the grey read style.
        // Both branches reset every colour because a recycled row keeps the previous item's
        // styling.
        if (item.getReadStatus() == 0) {
            textView.setTextColor(DealerApp.getContext().getResources().getColor(R.color.color_333333));
            tvTime.setTextColor(DealerApp.getContext().getResources().getColor(R.color.color_333333));
            tvIsRead.setTextColor(DealerApp.getContext().getResources().getColor(R.color.color_333333));
            tvIsRead.setText("未读");
        }else{
            textView.setTextColor(DealerApp.getContext().getResources().getColor(R.color.text_assist999));
            tvTime.setTextColor(DealerApp.getContext().getResources().getColor(R.color.text_assist999));
            tvIsRead.setTextColor(DealerApp.getContext().getResources().getColor(R.color.text_assist999));
            tvIsRead.setText("已读");
        }
    }
}
