/*
 * Shows a paged, pull-to-refresh list of repair records fetched through RepairRecordPresenter with
 * the arguments 2 and 2, and displays them in a RepairManageAdapter built with 2. loadFragment and
 * refresh load page 1, onLoadMoreRequested loads the next page, and getRepairRecordListSuccess
 * replaces or appends rows according to isLoadmore. pageNum, pages, mCurrentCounter and
 * TOTAL_COUNTER hold paging state between requests and responses. An EventBus subscription, held
 * from onCreateView to onDestroyView, reloads the list on a matching ExitMessageEvent.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair;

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

public class OnProcessingRepairFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private RepairManageAdapter repairRecordAdapter;
    /**
     * Next page to request; refresh sets it back to 1, and onLoadMoreRequested increments it
     * before each further fetch.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Page count from the last response; paging stops once pageNum exceeds it.
     */
    private int pages;
    private int deviceType;
    private ConstraintLayout constraintLayout, cldrawer;
    private int[] statusList = {2};
    private Context mContext;
    /**
     * Set by onLoadMoreRequested so the next reply is appended; cleared by refresh so the reply
     * replaces the list.
     */
    private boolean isLoadmore;
    private int count = 0;
    /**
     * Loaded row count compared with TOTAL_COUNTER; both are static and shared by every instance
     * of this class.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    private String mAccountId;

    public OnProcessingRepairFragment() {

    }

    public static OnProcessingRepairFragment newInstance() {
        return new OnProcessingRepairFragment();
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
    public void initView(View parentView) {
        super.initView(parentView);
    }

    @Override
    public int onCreateView() {
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {
        deviceType = getActivity().getIntent().getIntExtra("deviceType", 1);
        // The reply arrives in getRepairRecordListSuccess and fills the empty adapter.
        mPresenter.getRepairReportList(1, PAGE_SIZE, 2, 2);
    }

    @Override
    public void initData() {
        repairRecordAdapter = new RepairManageAdapter(R.layout.item_repair_manage, null, getActivity(), 2);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(repairRecordAdapter);
        // The adapter calls onLoadMoreRequested when the list reaches its end.
        repairRecordAdapter.setOnLoadMoreListener(this, recyclerview);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        // Reloads only for this message value together with tag 0.
        if (message.getMessage() == 10141 && message.getTag() == 0) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    void refresh() {
        // Returns early if called before initData has built the adapter or before a presenter
        // exists.
        if (repairRecordAdapter == null || mPresenter == null) {
            return;
        }
        // Load-more stays off until the reply shows a full page again.
        repairRecordAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 2, 2);
        }
        isLoadmore = false;
        // Temporary value; the reply sets the real count.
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

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is disabled while the next page is chosen so a refresh cannot reset
        // pageNum partway through; each path enables it again.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", repairRecordAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer rows than one page means nothing more exists, so paging ends and the end footer is
        // hidden.
        if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
            repairRecordAdapter.loadMoreEnd(true);
        } else {

            // Example: 10 rows loaded, total 12, pages 2. Since 10 < 12, pageNum goes from 1 to 2,
            // 2 ≤ 2, and page 2 is fetched, giving 12 rows. The next call finds 12 ≥ 12 and ends
            // paging.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                repairRecordAdapter.loadMoreEnd();//default visible
            } else {
                if (isLoadmore) {
                    pageNum++;
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    if (pageNum > pages) {
                        repairRecordAdapter.loadMoreEnd();//default visible
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // Delayed by 200 ms; the runnable uses pageNum as it stands when it runs.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 2, 2);
                            }
                        }
                    }, 200);

                } else {
                    isLoadmore = true;
                    repairRecordAdapter.loadMoreFail();
                }
            }
        }
        swipeRefreshLayout.setEnabled(true);

    }

    @Override
    public void getRepairRecordListSuccess(RepairRecordListBean repairRecordListBean) {
        // Both loading indicators stop before the null check, so an empty reply still clears them.
        swipeRefreshLayout.setRefreshing(false);
        repairRecordAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (repairRecordListBean == null) {
            return;
        }
        // Set before the empty check, so every non-null reply updates the page bound.
        pages = repairRecordListBean.getPages();
        // An empty result shows lin_qs. A refresh clears loaded rows; load-more keeps them.
        if (repairRecordListBean.getResult() != null && repairRecordListBean.getResult().size() > 0) {
            lin_qs.setVisibility(View.GONE);
            if (isLoadmore) {
                repairRecordAdapter.addData(repairRecordListBean.getResult());
            } else {
                repairRecordAdapter.setNewData(repairRecordListBean.getResult());
            }
            // After an append this is the total so far, not this page's size.
            mCurrentCounter = repairRecordAdapter.getData().size();
            TOTAL_COUNTER = repairRecordListBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + repairRecordListBean.getTotal());
            // With fewer than PAGE_SIZE rows shown, the adapter stops asking for more pages.
            if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
                repairRecordAdapter.setEnableLoadMore(false);
            } else {
                repairRecordAdapter.setEnableLoadMore(true);
            }
        } else {
            if (!isLoadmore) {
                repairRecordAdapter.setNewData(null);
            }
            lin_qs.setVisibility(View.VISIBLE);
        }

    }
}
