/*
 * Same paging scheme as BaseRefreshActivity, for fragments. The page counter and size live here,
 * the refresh layout's gestures call the subclass listener, and results pass through RefreshPages.
 * The empty-content view is found in the inflated view, because a fragment cannot look it up by id
 * on itself.
 */
package com.valviren.appframe.base;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.R;
import com.valviren.appframe.interfaces.RefreshLoadListener;

import java.util.List;

/**
 * 功能描述：带下拉刷新、上拉加载的列表Fragment基类
 * 下拉刷新从第一页请求，上拉加载请求下一页；请求由refreshLoadListener()返回的监听完成，结果交给checkPage()。
 *
 * @param <P> Presenter
 * @param <T> 列表数据类型
 */
public abstract class BaseRefreshFragment<P, T> extends BaseFragment<P> implements BaseRefreshView<P> {

    private int pageNum = 1;
    private int pageSize = 10;
    private View emptyView;

    /**
     * 请求数据的监听
     */
    protected abstract RefreshLoadListener refreshLoadListener();

    @Override
    public abstract List<T> getAdapterData();

    @Override
    public void initView(View view) {
        // Subclasses that override initView must call super so the empty view and the refresh
        // listeners are set.
        super.initView(view);
        // Refetched on every view creation, so it never points into a destroyed view.
        emptyView = view.findViewById(R.id.tvEmptyContent);
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> {
                // Reset before the listener runs, because the listener reads getPageNum.
                pageNum = 1;
                refreshLoadListener().load();
            });
            refreshLayout.setOnLoadMoreListener(layout -> refreshLoadListener().load());
        }
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void checkPage(int pageNum, List data) {
        RefreshPages.checkPage(this, pageNum, data);
        // Example with the default page size of 10: page 2 returning 4 items marks no more data
        // and moves pageNum to 3.
        this.pageNum = RefreshPages.nextPage(pageNum, data);
    }

    @Override
    public void checkDataView() {
        RefreshPages.checkDataView(this, emptyView);
    }
}
