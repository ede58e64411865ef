/*
 * Adds paging to BaseActivity. It owns the page counter and page size and wires the refresh
 * layout's gestures to the subclass listener. Results go to RefreshPages, which updates the list
 * and the no-more-data flag.
 */
package com.valviren.appframe.base;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.R;
import com.valviren.appframe.interfaces.RefreshLoadListener;

import java.util.List;

/**
 * 功能描述：带下拉刷新、上拉加载的列表Activity基类
 * 下拉刷新从第一页请求，上拉加载请求下一页；请求由load()返回的监听完成，结果交给checkPage()。
 *
 * @param <P> Presenter
 * @param <T> 列表数据类型
 */
public abstract class BaseRefreshActivity<P, T> extends BaseActivity<P> implements BaseRefreshView<P> {

    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * 请求数据的监听
     */
    protected abstract RefreshLoadListener load();

    @Override
    public abstract List<T> getAdapterData();

    @Override
    public void initView() {
        // Subclasses that override initView must call super, or the refresh listeners are never
        // set.
        super.initView();
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> {
                pageNum = 1;
                // The listener reads getPageNum, so the reset must come first.
                load().load();
            });
            // Load more requests whatever page checkPage last advanced to.
            refreshLayout.setOnLoadMoreListener(layout -> load().load());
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
    @SuppressWarnings("unchecked")
    public void checkPage(int pageNum, List data) {
        RefreshPages.checkPage(this, pageNum, data);
        // Example: page 1 with 10 items sets pageNum to 2; an empty page leaves it unchanged.
        this.pageNum = RefreshPages.nextPage(pageNum, data);
    }

    @Override
    public void checkDataView() {
        // Looks up the empty view on each call; it is null if the layout lacks that id, which
        // RefreshPages tolerates.
        RefreshPages.checkDataView(this, findViewById(R.id.tvEmptyContent));
    }
}
