/*
 * Adapts a list of income beans to grid cells that show each item's real name, with one cell
 * highlighted as selected. singleChoose stores the selected position and refreshes the grid.
 * getView compares each position with that value to choose white text on the checked shape, or the
 * main text colour on the unchecked shape.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;

import java.util.List;

public class AccountGridAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    private List<CompleteStatusOfOrderIncomeListBean> mList;
    private Context mContext;
    //记录上一次点击事件时的位置
    private int lastClickPosition = 0;

    public AccountGridAdapter(Context context, List<CompleteStatusOfOrderIncomeListBean> list) {
        mContext = context;
        mList = list;
        // 创建布局填充器
        mInflater = LayoutInflater.from(context);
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
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CompleteStatusOfOrderIncomeListBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // The new holder is used only when a view is inflated. A recycled view brings back the
        // holder stored in its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.girdview_item, null, false);
            holder.tv_button = convertView.findViewById(R.id.tv_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_button.setText(mList.get(position).getRealName());
        // Both branches set both the colour and the background, so a recycled cell never keeps a
        // previous highlight.
        if(position == lastClickPosition){
            holder.tv_button.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_button.setBackground(mContext.getResources().getDrawable(R.drawable.down_order_time_checked_shape));
        }else{
            holder.tv_button.setTextColor(mContext.getResources().getColor(R.color.text_main_color));
            holder.tv_button.setBackground(mContext.getResources().getDrawable(R.drawable.down_order_time_unchecked_shape));
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView tv_button;

    }
}
