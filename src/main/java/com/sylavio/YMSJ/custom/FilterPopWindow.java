/*
 * Shows a list of SelectText items in a vertical RecyclerView inside a popup that dims the screen
 * behind it, and lets the user pick one item. The constructor keeps the list. initFilterPopWindow
 * must then be called to build the popup, and the caller shows the popup it returns. The list is
 * shared with the adapter and its checked flags are changed in place. Tapping an item moves the
 * single checked mark to that item, passes its position and title to the caller's listener and
 * closes the popup. Each dismissal posts an AddressMessEvent carrying the type on the default
 * EventBus.
 */
package com.sylavio.YMSJ.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressMessEvent;
import com.sylavio.YMSJ.data.beans.SelectText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下拉弹出框
 */
public class FilterPopWindow {
    private List<SelectText> stringList;
    private View contentView;
    private RecyclerView recycleView;
    private TextView tv;
    private BackgroundDarkPopupWindow pop;
    private FilterPopWindowAdapter dropMenuAdapter;
    private OnRecycleClickedListener listener;
    private int type;
    private Activity activity;
    /**
     * Position of the currently checked item. It is -1 until the first tap, so there is no earlier
     * item to uncheck.
     */
    private int Selected = -1;

    public FilterPopWindow(List<SelectText> stringList) {
        this.stringList = stringList;
    }

    /**
     * Each call inflates a fresh view, popup and adapter and overwrites the earlier ones held in
     * the fields. The same back listener is used by the item click handler below.
     */
    public BackgroundDarkPopupWindow initFilterPopWindow(int type, Activity activity, Context mContext, OnRecycleClickedListener back) {
        this.activity = activity;
        listener = back;
        this.type = type;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dropdown_recycleview, null);
        recycleView = contentView.findViewById(R.id.recycleView);
        tv = contentView.findViewById(R.id.tv);
        pop = new BackgroundDarkPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);   //后面两个参数是popwindow的宽和高
        pop.setDarkColor(Color.parseColor("#a0000000"));
        pop.resetDarkPosition();
        pop.setFocusable(true);
        // A default ColorDrawable is transparent, so the popup background stays see-through.
        pop.setBackgroundDrawable(new ColorDrawable());

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //在此设置列表的横向还是纵向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // This runs however the popup closes, including the dismiss after an item tap, so
        // subscribers get the type even when a selection was made.
        pop.setOnDismissListener(() -> EventBus.getDefault().post(new AddressMessEvent(type)));

        // Only type 100 closes when the user touches outside. Every other type stays open until an
        // item is tapped or dismiss is called.
        if (type == 100) {
            pop.setOutsideTouchable(true);
        } else {
            //false 就是点了在其他的区域不能消失
            pop.setOutsideTouchable(false);
        }
        //添加适配器
        dropMenuAdapter = new FilterPopWindowAdapter(R.layout.dropdown_recycleview_item, stringList);
        dropMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the previous flag keeps exactly one item checked. For example, with
                // Selected at 2, tapping 5 sets item 2 to false and item 5 to true.
                if (Selected >= 0) {
                    stringList.get(Selected).setChecked(false);

                }
                Selected = position;
                stringList.get(Selected).setChecked(true);
                dropMenuAdapter.notifyDataSetChanged();

                // The listener is called before dismiss, so it runs before the dismiss event is
                // posted.
                back.OnRecycleClickedListener(position, stringList.get(position).getTitle());
                pop.dismiss();
            }
        });

        recycleView.setAdapter(dropMenuAdapter);
        dropMenuAdapter.notifyDataSetChanged();
        return pop;
    }

    /**
     * status receives the tapped item's position in the list.
     */
    public interface OnRecycleClickedListener {
        void OnRecycleClickedListener(int status, String title);
    }
}
