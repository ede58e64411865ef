/*
 * Holds the paging logic that both refresh bases delegate to. It acts only through BaseRefreshView
 * accessors and keeps no state of its own.
 */
package com.valviren.appframe.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 功能描述：BaseRefreshActivity与BaseRefreshFragment共用的分页处理
 */
class RefreshPages {

    /**
     * 第一页替换原数据，其余页追加；不足一页时没有更多数据
     */
    @SuppressWarnings("unchecked")
    static void checkPage(BaseRefreshView<?> view, int pageNum, List data) {
        List adapterData = view.getAdapterData();
        if (adapterData != null) {
            // Any page number of 1 or less counts as the first page; a null page there still
            // clears the list.
            if (pageNum <= 1) {
                adapterData.clear();
            }
            if (data != null) {
                adapterData.addAll(data);
            }
        }
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            // Notified even when nothing was added, so a cleared first page disappears from the
            // screen.
            adapter.notifyDataSetChanged();
        }
        SmartRefreshLayout refreshLayout = view.getRefreshLayout();
        if (refreshLayout != null) {
            // A full page keeps loading enabled: with page size 10, 10 items allow more, while 9
            // items or a null page stop it.
            refreshLayout.setNoMoreData(data == null || data.size() < view.getPageSize());
        }
    }

    /**
     * 收到一页数据后的下一页页码
     */
    static int nextPage(int pageNum, List data) {
        // Empty or null pages do not advance, so the next load-more requests the same page again.
        return data != null && !data.isEmpty() ? pageNum + 1 : pageNum;
    }

    /**
     * 结束刷新/加载；数据为空时显示空页面提示，隐藏列表
     */
    static void checkDataView(BaseRefreshView<?> view, View emptyView) {
        SmartRefreshLayout refreshLayout = view.getRefreshLayout();
        if (refreshLayout != null) {
            // Both are finished because the caller does not say which gesture started the load.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        List adapterData = view.getAdapterData();
        // A null list counts as empty.
        boolean empty = adapterData == null || adapterData.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (view.getDataView() != null) {
            view.getDataView().setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
