/*
 * Lists repair records page by page with a last request argument of 3, reusing
 * RepairRecordPresenter and the same layout as the in-progress list. loadFragment fetches page 1.
 * Swipes and a matching EventBus message reload through refresh(). onLoadMoreRequested requests
 * further pages while the held count is below the server total and the page count allows it.
 * getRepairRecordListSuccess appends or replaces items depending on isLoadmore, and it records
 * pages and totals for the next check. The EventBus registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordContract;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordPresenter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayMaintainFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MaintainManageAdapter maintainManageAdapter;
    private static final int PAGE_SIZE = 10;


    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;


    /**
     * Page last requested; it starts at 1 and grows by one for each accepted load-more.
     */
    private int pageNum = 1;
    private int pages;

    /**
     * Chooses between appending and replacing items when a response arrives.
     */
    private boolean isLoadmore;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    //   毫无疑问顾名思义,mCurrentCounter实时记录当前页面总条目
    private static int mCurrentCounter = 0;

    private Context mContext;
    /**
     * Static like mCurrentCounter, so both are shared across instances of this class; each class
     * has its own statics, so these are separate from the in-progress fragment's counters.
     */
    private static int TOTAL_COUNTER = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static PayMaintainFragment newInstance() {
        return new PayMaintainFragment();
    }

    @Override
    public RepairRecordContract.Presenter initPresenter() {
        return new RepairRecordPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);


    }


    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {
        LogUtil.w("PayRepairFragment", "loadFragment");

        // The first response replaces the list because isLoadmore starts false.
        mPresenter.getRepairReportList(1, PAGE_SIZE, 1, 3);


    }


    @Override
    public void onUserVisible() {
        // Only logs; the list is not reloaded when the page becomes visible again.
        LogUtil.w("PayRepairFragment", "onUserVisible");

    }

    @Override
    public void initData() {


        // Created with no items; the 3 passed last matches the value used in this fragment's
        // requests.
        maintainManageAdapter = new MaintainManageAdapter(R.layout.item_maintain_manage, null, getActivity(), 3);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(maintainManageAdapter);
        // Ties load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        maintainManageAdapter.setOnLoadMoreListener(PayMaintainFragment.this, recyclerview);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        // Only message 10141 with tag 0 triggers a reload; other messages are ignored.
        if (message.getMessage() == 10141 && message.getTag() == 0) {
//            刷新列表
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Restarts from page 1: load-more is switched off until the response shows a full page, and
     * isLoadmore is cleared so that response replaces the list.
     */
    void refresh() {
        if (maintainManageAdapter == null || mPresenter == null) {
            return;
        }
        maintainManageAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null)
            mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 1, 3);

        isLoadmore = false;
        // Overwritten with the real size when the response arrives.
        mCurrentCounter = PAGE_SIZE;

    }

    @Override
    public void initListener() {
        super.initListener();


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });


    }

    /**
     * Example: with a total of 18 in 2 pages, after page 1 the adapter has 10 items, 10 < 18, so
     * pageNum becomes 2 and page 2 is fetched; the next call finds 18 >= 18 and ends paging.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", maintainManageAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // A list shorter than PAGE_SIZE means all records are shown, so paging ends with the
        // footer hidden.
        if (maintainManageAdapter.getData().size() < PAGE_SIZE) {
            maintainManageAdapter.loadMoreEnd(true);

        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                maintainManageAdapter.loadMoreEnd();

            } else {
                if (isLoadmore) {
                    pageNum += 1;
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    // With pageNum already advanced, going past the server's page count ends
                    // paging and restores pull-to-refresh before returning.
                    if (pageNum > pages) {
                        maintainManageAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }

                    // The request is posted with a 200 ms delay, and pull-to-refresh is re-enabled
                    // below before it runs.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (mPresenter != null)
                                mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 1, 3);
                        }
                    }, 200);
                } else {
                    isLoadmore = true;
                    maintainManageAdapter.loadMoreFail();
                }
            }
        }
        swipeRefreshLayout.setEnabled(true);

    }


    @Override
    public void getRepairRecordListSuccess(RepairRecordListBean repairRecordListBean) {
        // Loading indicators are cleared first, so a null response still stops them.
        swipeRefreshLayout.setRefreshing(false);
        maintainManageAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (repairRecordListBean == null) {
            return;
        }

        pages = repairRecordListBean.getPages();
        if (repairRecordListBean.getResult() != null && repairRecordListBean.getResult().size() > 0) {
            lin_qs.setVisibility(View.GONE);

            if (isLoadmore) {
                maintainManageAdapter.addData(repairRecordListBean.getResult());
            } else {
                maintainManageAdapter.setNewData(repairRecordListBean.getResult());
            }
            // These counters feed the next onLoadMoreRequested check.
            mCurrentCounter = maintainManageAdapter.getData().size();
            TOTAL_COUNTER = repairRecordListBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER" + ":" + repairRecordListBean.getTotal());
            // Load-more is offered only once at least a full page is held.
            if (maintainManageAdapter.getData().size() < PAGE_SIZE) {
                maintainManageAdapter.setEnableLoadMore(false);
            } else {
                maintainManageAdapter.setEnableLoadMore(true);
            }
        } else {

            // A null or empty result shows the empty view, and on a refresh it also clears the
            // adapter's items.
            if (!isLoadmore) {
                maintainManageAdapter.setNewData(null);
            }
            // Neither counter nor the load-more switch changes in this branch, so the next
            // load-more check uses the values from the last non-empty response.
            lin_qs.setVisibility(View.VISIBLE);
        }


    }

}
