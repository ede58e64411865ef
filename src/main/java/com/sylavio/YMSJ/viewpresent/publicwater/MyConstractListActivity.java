/*
 * Shows the user's contracts as a paged list, fetched through
 * PublicWaterPresenter.getMyContractList(page), whose replies arrive in getMyConstarctList or
 * onFailed. initView asks for page 1, and initData builds the adapter and the pull-to-refresh
 * hook. Pull-to-refresh goes through refresh(), which asks for page 1 again. Reaching the end of
 * the list calls onLoadMoreRequested, which advances pageNum and posts a delayed request for the
 * next page. The isLoadmore flag set by these paths decides whether a reply appends to or replaces
 * the list, and whether a failure steps pageNum back.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerViewDivider;
import com.sylavio.YMSJ.data.beans.BotOrderBean;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordDetailBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicUserAccountBean;
import com.sylavio.YMSJ.data.beans.PublicWaterUnitPriceBean;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.sylavio.YMSJ.viewpresent.publicwater.adapter.MyConstarctListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

/**
 * Acts both as the contract's View and as the adapter's load-more listener, so paging state and
 * replies meet in one object.
 */
public class MyConstractListActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "MyConstractListActivity";
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.valviren.appframe.R.id.tvEmptyContent)
    TextView tvEmptyContent;
    @BindView(R.id.recyclerview)
    RecyclerView recycleView;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    /**
     * A reply that leaves the adapter with fewer than 20 items turns load-more off.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Static, so shared by every instance of this activity; holds the server's total item count
     * from the last non-empty reply.
     */
    private static int TOTAL_COUNTER;
    /**
     * Also static; holds the adapter's item count after each non-empty reply, and
     * onLoadMoreRequested compares it with TOTAL_COUNTER.
     */
    private static int mCurrentCounter;
    /**
     * True from a load-more request until the next refresh; makes replies append and makes
     * failures roll pageNum back.
     */
    private boolean isLoadmore;
    /**
     * One-based page number of the most recent request.
     */
    private int pageNum = 1;
    private MyConstarctListAdapter mAdapter;
    private AlertDialog mAlertDialog;

    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_contract_list);
    }

    @Override
    public void initView() {
        handleIntent(getIntent());
        // The cast requires the status bar view's parent to be a ConstraintLayout; the height
        // matches the system status bar because this screen uses an immersive status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // pageNum is still 1 and isLoadmore is false, so this reply replaces the list.
        mPresenter.getMyContractList(1);
    }

    /**
     * Page count from the last reply; onLoadMoreRequested ends paging once pageNum passes it.
     */
    private int pages;

    @Override
    public void initData() {
        LogUtil.w("MainActivity", "initData");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewDivider divider = new RecyclerViewDivider(this, 0, ConvertUtils.dp2px(10), getResources().getColor(R.color.color_f5f5f5));
        recycleView.setLayoutManager(manager);
        // Starts with no items; getMyConstarctList fills it.
        mAdapter = new MyConstarctListAdapter(R.layout.item_my_costract_list, null,this);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recycleView);
        //添加下拉刷新事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        tvEmptyContent.setText("暂未签署合同");
    }

    private void refresh() {
        // Load-more stays off while page 1 reloads, so a scroll can't request page 2 meanwhile;
        // getMyConstarctList turns it back on when the list reaches PAGE_SIZE.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getMyContractList(pageNum);
        }
        // Cleared so that the page-1 reply replaces the list instead of appending to it.
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w("MainActivity", "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent ) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        LogUtil.w("MyConstractListActivity","handleIntent");
    }


    @Override
    public void onFailed(String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadmore) {
            pageNum--;
            mAdapter.loadMoreFail();
        }
    }



    @Override
    public Context getContext() {
        return this;
    }


    /**
     * These callbacks belong to other requests of the shared contract and do nothing here, since
     * this screen only calls getMyContractList.
     */
    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {

    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {

    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {

    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    @Override
    public void unbindWaterCard(Void aVoid) {

    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean recordListBean) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean bean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }

    @Override
    public void refundComplete(boolean isSuccess) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (myContractListBean != null) {
            pages = myContractListBean.getPages();
            // A null bean changes nothing. An empty result shows lin_qs; on a page-1 reply it
            // also clears the items already in the adapter.
            if (myContractListBean.getResult() != null && myContractListBean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(myContractListBean.getResult());
                } else {
                    mAdapter.setNewData(myContractListBean.getResult());
                }
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = myContractListBean.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + myContractListBean.getTotal());
                // Checks the whole list, not this page, so after an append the count is at least
                // 20 and the end is detected in onLoadMoreRequested instead.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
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
        // Pull-to-refresh is off while this runs so a refresh can't interleave with the paging
        // decision.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore == true) {
                    pageNum++;
                    // Going past the page count from the last reply ends paging without a request.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is posted 500 ms later on the list's thread, and mPresenter is
                    // checked when it runs rather than now.
                    recycleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getMyContractList(pageNum);
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }
        }
        // Refresh comes back on as soon as the request is posted, before its reply arrives.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidBean) {

    }

    @Override
    public void botOrderCreateSuccess(String orderId) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {

    }

    @Override
    public void bindWechatPaySuccess(Void aVoid) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }

    @Override
    public void cardCheck(boolean result) {
    }
}
