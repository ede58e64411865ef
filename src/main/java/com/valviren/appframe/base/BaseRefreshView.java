/*
 * Contract that both refresh bases implement. Subclasses supply the list view, adapter and backing
 * data, and RefreshPages drives paging only through these accessors.
 */
package com.valviren.appframe.base;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 功能描述：带下拉刷新、上拉加载的View基类
 */
public interface BaseRefreshView<P> extends BaseView<P> {

    /**
     * May return null; then no gestures are wired and no refresh state is updated.
     */
    SmartRefreshLayout getRefreshLayout();

    /**
     * 适配器使用的数据集合（与适配器同一个List）
     */
    List<?> getAdapterData();

    /**
     * Hidden while the adapter data is empty, shown otherwise.
     */
    RecyclerView getDataView();

    RecyclerView.Adapter getAdapter();

    int getPageNum();

    void setPageNum(int pageNum);

    int getPageSize();

    void setPageSize(int pageSize);

    /**
     * 处理一页数据：第一页替换原数据，其余页追加；不足一页时不再加载更多
     */
    void checkPage(int pageNum, List<?> data);

    /**
     * 结束刷新/加载，并按数据是否为空显示空页面
     */
    void checkDataView();

    /**
     * 是否显示缺省页（无数据提示）
     */
    default boolean isHaveDefault() {
        return false;
    }

    default void setNoDataHint(String noDataHint) {
    }

    default void setPageHint(String pageHint) {
    }
}
