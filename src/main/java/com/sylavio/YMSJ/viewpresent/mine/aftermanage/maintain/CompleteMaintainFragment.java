/*
 * Lists completed maintenance records 10 per page, using RepairRecordPresenter. loadFragment asks
 * for page 1. A swipe, a matching EventBus event, or the host activity's onResume calls refresh,
 * which resets to page 1. Scrolling to the end calls onLoadMoreRequested, which increments pageNum
 * and requests the next page 200 ms later. getRepairRecordListSuccess replaces or appends rows
 * depending on isLoadmore and updates the counters the next load-more check reads. EventBus
 * registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class CompleteMaintainFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The one-based page requested next; refresh resets it to 1 and load-more increments it.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * The total record count from the last response. Because it is static, every instance of this
     * class shares it.
     */
    private static int TOTAL_COUNTER;
    /**
     * The number of rows in the adapter after the last response, compared against TOTAL_COUNTER to
     * end paging. It is also static and shared.
     */
    private static int mCurrentCounter;
    private Context mContext;
    /**
     * The page count from the last response, which is the upper bound for pageNum.
     */
    private int pages;
    private String mAccountId;
    private ConstraintLayout constraintLayout, cldrawer;
    private int deviceType;
    private MaintainManageAdapter maintainManageAdapter;
    /**
     * Chooses append (true) or replace (false) when a response arrives. Load-more sets it to true
     * and refresh sets it to false.
     */
    private boolean isLoadmore;

    private int count = 0;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    private int[] statusList = new int[]{3, 4};

    public CompleteMaintainFragment() {
    }

    public static CompleteMaintainFragment newInstance() {
        return new CompleteMaintainFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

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
        // Registration is undone in onDestroyView; registering again without that would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {
        // Reads deviceType from the host activity's intent, defaulting to 1.
        deviceType = getActivity().getIntent().getIntExtra("deviceType", 1);
        // Requests page 1 without changing pageNum or isLoadmore, so with their initial values of
        // 1 and false the response replaces the list.
        mPresenter.getRepairReportList(1, PAGE_SIZE, 1, 4);
    }

    @Override
    public void initData() {

        // The adapter starts with no data, and tab type 4 selects the completed-row branch in
        // MaintainManageAdapter.convert.
        maintainManageAdapter = new MaintainManageAdapter(R.layout.item_maintain_manage, null, getActivity(), 4);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(maintainManageAdapter);


        // Attaches the load-more footer to this RecyclerView, so reaching the end calls
        // onLoadMoreRequested.
        maintainManageAdapter.setOnLoadMoreListener(this, recyclerview);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {

        // Only an event with message 10141 and tag 0 reloads the list, and other events are
        // ignored. MAIN delivery is needed because refresh touches views.
        if (messageEvent.getMessage() == 10141 && messageEvent.getTag() == 0) {
            //刷新数据
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * This is package-private so MaintainManageActivity can call it on resume. The guard makes it
     * do nothing until initData has built the adapter, for example when the activity resumes
     * before this page's view exists.
     */
    void refresh() {
        if (maintainManageAdapter != null && mPresenter != null) {
            // Load-more is switched off while page 1 reloads, so a scroll can't request a later
            // page at the same time.
            maintainManageAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null) {

                mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 1, 4);
            }
            isLoadmore = false;
            // This is a provisional value until the response arrives, when the success callback
            // overwrites it with the real row count.
            mCurrentCounter = PAGE_SIZE;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // A swipe goes through the same page-1 reload as resume and the EventBus event.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    @Override
    public void getRepairRecordListSuccess(RepairRecordListBean repairRecordListBean) {
        //刷新View
        swipeRefreshLayout.setRefreshing(false);
        // Ends the footer's loading state whether the request came from a refresh or a load-more.
        maintainManageAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (repairRecordListBean != null) {
            // Keeps the page count so onLoadMoreRequested can stop once pageNum goes past it.
            pages = repairRecordListBean.getPages();
            if (repairRecordListBean.getResult() != null && repairRecordListBean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    maintainManageAdapter.addData(repairRecordListBean.getResult());
                } else {

                    maintainManageAdapter.setNewData(repairRecordListBean.getResult());
                }
                // Counts all rows now shown, not only the new page. For example, two pages of 10
                // give 20.
                mCurrentCounter = maintainManageAdapter.getData().size();
                TOTAL_COUNTER = repairRecordListBean.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + repairRecordListBean.getTotal());
                // This tests the whole list size. A first page of 6 rows turns load-more off,
                // while 10 or more turns it on; after any append the size is already at least 10.
                if (maintainManageAdapter.getData().size() < PAGE_SIZE) {
                    //第一页如果不够一页就不显示没有更多数据布局
                    maintainManageAdapter.setEnableLoadMore(false);
                } else {
                    maintainManageAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty or null result list shows the placeholder; on refresh it also clears the
                // existing rows. A null bean changes nothing.
                if (!isLoadmore) {
                    maintainManageAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Set before any check, so whichever response arrives next is appended.
        isLoadmore = true;
        // Swipe-to-refresh is blocked during the checks below and turned back on at the end of the
        // method, even though the page request itself runs 200 ms later.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", maintainManageAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter +
                "   " + TOTAL_COUNTER);
        // With fewer than 10 rows there is no second page. loadMoreEnd(true) ends paging without
        // showing the end-of-list footer.
        if (maintainManageAdapter.getData().size() < PAGE_SIZE) {
            maintainManageAdapter.loadMoreEnd(true);
        } else {
            // For example, 20 rows loaded with a total of 20 ends paging and shows the end footer.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                maintainManageAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum moves forward before the bound check. With pages = 3, going from 3
                    // to 4 ends paging, and pageNum stays at 4 until refresh resets it.
                    pageNum++;
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    if (pageNum > pages) {
                        maintainManageAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is posted through the swipe layout's handler, and mPresenter is
                    // checked again because it may be gone by the time the delay ends.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 1, 4);
                            }
                        }
                    }, 200);
                } else {
                    isLoadmore = true;
                    maintainManageAdapter.loadMoreFail();
                }
            }
        }

        // Lets the user swipe to refresh again once the load-more decision has been made.
        swipeRefreshLayout.setEnabled(true);
    }
}
