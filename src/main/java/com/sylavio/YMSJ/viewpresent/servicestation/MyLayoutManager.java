/*
 * Lays out the store list like a plain LinearLayoutManager. A layout pass that throws
 * IndexOutOfBoundsException is logged and dropped instead of crashing the list.
 */
package com.sylavio.YMSJ.viewpresent.servicestation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 门店列表的线性布局管理器：刷新时数据被清空再填充，布局过程中的越界不让列表崩溃
 */
public class MyLayoutManager extends LinearLayoutManager {

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only this exception is caught; any other still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
