/*
 * Shows the change records of one device, read from the "deviceId" extra, as a paged list with
 * pull-to-refresh. initData requests page 1 and builds the adapter; a pull resets to page 1.
 * Load-more asks for the next page 500 ms later. getChangeRecordsSuccess replaces or appends rows
 * depending on isLoadmore. onError steps back the page and shows the empty view. The other
 * view-contract callbacks are left empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.ChangeRecordsAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeChangeRecordsActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View,BaseQuickAdapter.RequestLoadMoreListener  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChangeRecordsAdapter mAdapter;
    /**
     * Replaced by a new list on each non-empty result. It is still null when the adapter is built
     * in initData.
     */
    private List<ChangeRecordsBean.ResultBean> list;
    private int pageNum = 1;
    private int pages;
    private String deviceId;
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so this counter and mCurrentCounter are shared by every instance of this class.
     */
    private static int TOTAL_COUNTER;
    private static int mCurrentCounter;
    /**
     * When true, the next success appends rows; refresh clears it so that result replaces them.
     */
    private boolean isLoadmore;
    private String workorderid;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_change_records);
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        workorderid = getIntent().getStringExtra("workorderid");
        deviceId = getIntent().getStringExtra("deviceId");
    }


    /**
     * Reloads from page 1 with load-more switched off until the result re-enables it. Only a
     * NumberFormatException from the presenter call is caught; any other exception propagates.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;

        if (mPresenter != null) {
            try {
                mPresenter.changeRecordsHome(deviceId,pageNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }



    private int count = 0;

    @Override
    public void initData() {
        // The request is sent before mAdapter is assigned, and the callbacks use mAdapter, so they
        // must run after this method returns. deviceId is the value read in initView.
        mPresenter.changeRecordsHome(deviceId,pageNum);
        mAdapter = new ChangeRecordsAdapter(R.layout.item_change_records, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    @Override
    public void initListener() {
        super.initListener();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    /**
     * Runs on the main thread for each ExitMessageEvent delivered to this instance through
     * EventBus, and only logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e("onGetMessage22",message.getMessage()+"   "+message.getCount());
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    /**
     * Required by the shared view contract; this screen takes no action on it.
     */
    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> bean) {

    }



    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean beans) {
        count++;
        // The refresh spinner and the load-more footer are both stopped before the result is
        // inspected, so an empty or null result still ends them.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (beans != null) {
            if (beans.getResult() != null && beans.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // Copies the page into a new list before handing it to the adapter.
                list = new ArrayList<>();
                list.addAll(beans.getResult());

                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }
                pages = beans.getPages();
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = beans.getTotal();

                // Counts all loaded rows. Example: a first page of 6 rows gives 6 < 10, so
                // load-more is switched off.
                if (mAdapter.getData().size()<PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else  {
                lin_qs.setVisibility(View.VISIBLE);
            }
        } else {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getChangeDevideModeSuccess(Void bean) {

    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: a failed request for page 3 returns pageNum to 2, so the next load-more retries
        // page 3.
        if (isLoadmore) {
            pageNum--;
        }
        // The empty view is shown on any failure, even when rows from earlier pages are on screen.
        lin_qs.setVisibility(View.VISIBLE);
    }


    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is off only while this method runs and is switched back on at its end,
        // before the delayed request fires.
        mSwipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // Example: with pages=2 and pageNum=2, pageNum becomes 3, which is above 2, so
                    // paging ends and the early return re-enables refresh itself.
                    if (++pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        mSwipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The page request runs 500 ms later and reads pageNum at that time.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    mPresenter.changeRecordsHome(deviceId,pageNum);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }

        }
        mSwipeRefreshLayout.setEnabled(true);
    }
}
