/*
 * Shows the logged-in user's system messages in a pull-to-refresh list where each row can be
 * opened or deleted. Every load goes through the presenter, and its result lands in
 * updateSystemNewsData. That method refills the shared list, toggles the empty label and posts the
 * unread count on the event bus. Reads and deletes never edit the list locally; their success
 * callbacks reload it, so row order and read state always come from the latest fetch.
 */
package com.sylavio.YMSJ.viewpresent.home.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewsMessageEvent;
import com.sylavio.YMSJ.data.beans.NewsResponseNew;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.home.news.adapter.SystemNewsAdapter;
import com.sylavio.YMSJ.viewpresent.home.news.newsdetails.SystemNewsDetailsActivity;
import com.valviren.appframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息：点击查看详情（并标记已读），可删除
 */
public class SystemNewsFragment extends BaseFragment<SystemNewsContract.Presenter> implements SystemNewsContract.View {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recycleView;
    private TextView tvEmpty;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<NewsResponseNew> list;
    private SystemNewsAdapter adapter;

    public static Fragment newInstance() {
        return new SystemNewsFragment();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_system_news;
    }

    @Override
    public void initView(View view) {
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recycleView = view.findViewById(R.id.recycleView);
        tvEmpty = view.findViewById(R.id.tv_empty);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new SystemNewsAdapter(R.layout.item_system_news_list, list);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        // Paging is switched off; each pull-down refresh reloads the full list through load().
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> load());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Guards against a stale position, e.g. a tap reported for row 5 after a reload
                // shrank the list to 3 items.
                if (list.size() <= position) {
                    return;
                }
                NewsResponseNew item = list.get(position);
                switch (view.getId()) {
                    case R.id.llcontent:
                        // Only unread messages (status 0) send a read request; the details screen
                        // opens either way, without waiting for that request to finish.
                        if (item.getReadStatus() == 0) {
                            mPresenter.read(item.getId(), position);
                        }
                        // The details screen receives only the content and creation time as
                        // extras, not the message id.
                        startActivity(new Intent(getActivity(), SystemNewsDetailsActivity.class)
                                .putExtra("content", item.getContent())
                                .putExtra("time", item.getCreateTime()));
                        break;
                    case R.id.ivDetele:
                        // The delete goes to the server at once with no confirmation step; the row
                        // disappears only when onDeleteSuccess reloads the list.
                        mPresenter.deleteNews(item.getId(), position);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also picks up read-state changes after returning from the
        // details screen.
        load();
    }

    private void load() {
        mPresenter.getSystemNews(LoginUtils.getUserInfo(getContext()).getId());
    }

    @Override
    public SystemNewsContract.Presenter initPresenter() {
        return new SystemNewsPresenter(this);
    }

    @Override
    public void updateSystemNewsData(List<NewsResponseNew> data) {
        // A null result leaves the list empty, so the empty label becomes visible below.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The unread badge is recounted from the freshly loaded list on every update, including
        // after reads and deletes.
        postUnread();
    }

    @Override
    public void onReadSuccess(int position) {
        // The position is not used; a full reload brings back the new read state and a fresh
        // unread count.
        load();
    }

    @Override
    public void onDeleteSuccess(int position) {
        // Same full reload as after a read, so the deleted row and its unread share both drop out.
        load();
    }

    @Override
    public void onComplete() {
        // Ends the refresh animation started by a pull-down or left running from a load.
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 未读数显示在"系统消息"标签上
     */
    private void postUnread() {
        // Counts messages whose read status is 0; statuses 0, 1, 0 give 2.
        int unread = 0;
        for (NewsResponseNew n : list) {
            if (n.getReadStatus() == 0) {
                unread++;
            }
        }
        // The first argument 1 is the same type MinePresenter passes for system-message unread
        // counts.
        EventBus.getDefault().post(new NewsMessageEvent(1, unread));
    }
}
