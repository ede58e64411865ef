/*
 * Shows a paged, pull-to-refresh list of agent devices. Creating, resuming or refreshing asks the
 * presenter for page 1 with size 10, mode "sell" and the fixed 4. getNewHomeAgentListSuccess
 * replaces or appends rows depending on isLoadmore, and records the page count and total.
 * Scrolling to the end calls onLoadMoreRequested, which moves to the next page and fetches it
 * after 500 ms, until the row count reaches the total or pageNum passes pages. An ExitMessageEvent
 * whose message is 2 closes the screen. The other contract callbacks do nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.DispatchlistBean;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.viewpresent.mine.invoice.NewHomeAgentAdapter;
import com.valviren.appframe.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class NewHomeAgentListActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;
    private NewHomeAgentAdapter mAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Both counters are static, so every instance of this class shares their values.
     * onLoadMoreRequested compares them to decide whether more rows exist.
     */
    private static int TOTAL_COUNTER = 0;
    private static int mCurrentCounter = 0;
    /**
     * Page count from the last response. Load-more stops once pageNum goes past it.
     */
    private int pages;
    private int pageNum = 1;
    private String mode = "sell";
    /**
     * Set true when a load-more starts, which makes the success callback append rows. refresh and
     * onResume set it back to false so page 1 replaces the list.
     */
    private boolean isLoadmore;

    @Override
    public void onCreate() {
        setContentView(com.sylavio.YMSJ.R.layout.activity_newhome_agent_list);
    }

    @Override
    public void initData() {
        tvEmptyContent.setText("目前没有订单可以派单");
        // The adapter starts with a null list until the first response arrives.
        mAdapter = new NewHomeAgentAdapter(com.sylavio.YMSJ.R.layout.item_home_agent_devices, null, this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        // The listener is attached to rcvOrder, so scrolling to the last row triggers
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e("DispatchListActvity", message.getMessage() + "   " + message.getCount());
        if (message.getMessage() == 2) {
            finish();
        }
    }

    private void refresh() {
        // Load-more is turned off while page 1 is fetched, so a scroll can't ask for page 2 at the
        // same time. The success callback turns it back on. mCurrentCounter holds PAGE_SIZE until
        // the response replaces it with the real row count.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null)
            mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, mode, 4, null);
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats refresh's page-1 reload, but only when no loading dialog is showing.
        if (!isLoadingDialogShowing()) {
            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null)
                mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, mode, 4, null);
            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height for the immersive layout. The cast
        // assumes the spacer's parent is a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onError() {

    }

    @Override
    public void getNewHomeAgentListSuccess(NewHomeAgentBean result) {
        // The spinner and load-more indicator stop before the result is checked. A null result
        // leaves the rows and empty view as they were.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            pages = result.getPages();
            // An empty or null list shows lin_qs; a page-1 load also clears the rows already in the adapter.
            if (result.getResult() != null && result.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(result.getResult());
                } else {
                    mAdapter.setNewData(result.getResult());
                }
                // Counts every row shown so far, not just this page, which is what gets compared
                // against TOTAL_COUNTER.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = result.getTotal();
                // Example: a first page of 7 rows keeps load-more off, while 10 rows turns it on.
                // After appends the size only grows, so it stays on.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty page during load-more keeps the rows already loaded but still shows
                // lin_qs.
                if (!isLoadmore) {
                    mAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is off while the next page is decided. Every path below, including the
        // early return, turns it back on.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Example: total 25, pages 3. After page 1, 10 < 25, so pageNum becomes 2 (≤ 3) and page 2
        // is fetched. Once 25 rows are shown, mCurrentCounter ≥ TOTAL_COUNTER ends loading.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    ++pageNum;
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // pageNum is already incremented here, so the delayed request reads the new
                    // page number when it runs 500 ms later.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null)
                                mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, mode, 4, null);
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }

            }
        }
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Nothing in this screen requests these results, so the callbacks are left empty.
     */
    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean result) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean result) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean result) {

    }

    @Override
    public void getDispatchListSuccess(DispatchlistBean results) {

    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> renewalOfWaterMachineListBeans) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void aVoid) {

    }
}
