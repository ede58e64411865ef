/*
 * Scroll listener that calls onLoading when scrolling stops with the list's last item fully in
 * view; subclasses supply the page-loading logic.
 */
package com.sylavio.YMSJ.viewpresent.home.product;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滑到底部时回调onLoading加载下一页（只支持LinearLayoutManager）
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Checking only when scrolling settles gives one check per stop instead of one per frame;
        // other layout managers are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
            int countItem = manager.getItemCount();
            int lastItem = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            // 20 items with position 19 fully visible triggers loading, and an empty list never
            // does; each further stop at the bottom fires again, so subclasses must guard
            // duplicate loads.
            if (countItem > 0 && lastItem == countItem - 1) {
                onLoading(countItem, lastItem);
            }
        }
    }

    /**
     * @param countItem 条目总数
     * @param lastItem  最后一个完全可见条目的位置
     */
    protected abstract void onLoading(int countItem, int lastItem);
}
