/*
 * Shows the user's refund records as a paged list with pull-to-refresh and scroll-to-load-more.
 * The presenter is asked for page 1 when the view is set up and again on each refresh. Further
 * pages are requested from onLoadMoreRequested. Replies arrive in getRefundRecordList, which
 * replaces or appends the adapter's data depending on isLoadmore. pageNum, pages, mCurrentCounter
 * and TOTAL_COUNTER carry the paging state between these calls, and onFailed rolls pageNum back so
 * that a failed page is asked for again. All the other callbacks of the shared view contract are
 * empty here.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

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
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.publicwater.adapter.RefundRecordListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

/**
 * description 退款记录
 */
public class RefundRecordListActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "AccountRefundActivity";
    /**
     * Page length the loader assumes; once the rows held number fewer than this, the list is taken
     * as complete and load-more is switched off.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.recyclerview)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RefundRecordListAdapter mAdapter;
    /**
     * 1-based page to request next; raised in onLoadMoreRequested, lowered again in onFailed if
     * that page fails, and reset to 1 by refresh.
     */
    private int pageNum = 1;
    /**
     * Page count from the last reply; a load-more that would go past it ends the list instead of
     * sending a request.
     */
    private int pages;
    /**
     * Static, so both counters are shared by every instance of this activity and outlive it.
     * mCurrentCounter is the row count after the last reply and TOTAL_COUNTER is the total the
     * server reported; load-more stops once the first reaches the second.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    /**
     * True while replies should be appended rather than replace the list; set by
     * onLoadMoreRequested and cleared only by refresh, so after the first load-more it stays true
     * until the user pulls to refresh.
     */
    private boolean isLoadmore;
    private AlertDialog mAlertDialog;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;


    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_refund_record_list);
        LogUtil.w("MainActivity", "onCreate");
    }

    @Override
    public void initView() {
        handleIntent(getIntent());
        // The screen is immersive, so this spacer is sized to the status bar height to keep the
        // navigation bar from sitting under the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        topNavigationBar.getRightText1().setText("退款疑问");
        topNavigationBar.setRightTextVisible1(true);
        topNavigationBar.getRightText1().setOnClickListener(v -> {
            DialogBuild.showRefundMethodDialog(this);

        });
        // The first load is page 1 with isLoadmore still false, so its reply replaces the
        // adapter's contents.
        if (mPresenter != null) {

            mPresenter.getRefundRecordList(1);
        }

    }


    @Override
    public void initData() {
        LogUtil.w("MainActivity", "initData");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerViewDivider spaceItemDecoration = new RecyclerViewDivider(this, 0, ConvertUtils.dp2px(10f), getResources().getColor(R.color.color_f5f5f5));
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new RefundRecordListAdapter(R.layout.item_refund_record_list, null, this);
        recycleView.setAdapter(mAdapter);

        // Load-more goes to this activity's onLoadMoreRequested and pull-to-refresh goes to
        // refresh(); these are the two entry points that change pageNum.
        mAdapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });


    }

    private void refresh() {
        // Load-more is switched off while page 1 reloads, so a scroll cannot request a later page
        // mid-refresh; the reply handler turns it back on if enough rows come back.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;

        if (mPresenter != null) {
            mPresenter.getRefundRecordList(pageNum);
        }
        isLoadmore = false;
        // Holds one page's worth until the reply sets the real row count.
        mCurrentCounter = PAGE_SIZE;


    }

    @Override
    public void onFailed(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is undone: pageNum goes back to the page that failed and the
        // adapter shows its retry state, so the next load-more asks for the same page again.
        if (isLoadmore) {
            pageNum--;
            mAdapter.loadMoreFail();
        }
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    private void handleIntent(Intent intent) {
        LogUtil.w(TAG, "handleIntent");

    }


    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

        // The refresh spinner and the adapter's load-more footer are both stopped first, whichever
        // of the two started this request.
        swipeRefreshLayout.setRefreshing(false);

        mAdapter.loadMoreComplete();

        swipeRefreshLayout.setRefreshing(false);

        if (publicRefundRecordListBean != null) {
            pages = publicRefundRecordListBean.getPages();

            // A non-empty page hides lin_qs. An empty or missing result shows lin_qs and clears
            // the list only when this was not a load-more, so an empty extra page keeps the rows
            // already shown.
            if (publicRefundRecordListBean.getResult() != null && publicRefundRecordListBean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {

                    mAdapter.addData(publicRefundRecordListBean.getResult());

                } else {
                    mAdapter.setNewData(publicRefundRecordListBean.getResult());
                }
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = publicRefundRecordListBean.getTotal();

                LogUtil.w("总数据量", "TOTAL_COUNTER:" + publicRefundRecordListBean.getTotal());

                // Compares all rows held, not the page just received: with 10 rows after page 1,
                // load-more stays on; with 7, it is turned off.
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
        // Paging example with PAGE_SIZE 10, a total of 23 and 3 pages: after page 1 there are 10
        // rows, and since 10 < 23, pageNum becomes 2 and that page is requested. Page 3 brings the
        // rows to 23, and the next call finds 23 >= 23 and ends the list.
        isLoadmore = true;
        // Pull-to-refresh is disabled while this decision is made. It is turned on again at the
        // end of this method or on the early return, before the delayed request has answered.
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);

        // Fewer rows than one page means there is nothing further, and loadMoreEnd(true) hides the
        // end footer.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);

        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();


            } else {
                if (isLoadmore) {
                    // pageNum is raised before the check; if it would pass the server's page
                    // count, the list ends without a request.
                    if (++pageNum > pages) {

                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The next page is requested after 500 ms, using pageNum as it stands when the
                    // delay runs out.
                    recycleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getRefundRecordList(pageNum);
                            }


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
     * Empty: this screen only calls getRefundRecordList on the presenter, so the other results of
     * the shared contract have nothing to handle here.
     */
    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {

    }

    @Override
    public void unbindWaterCard(Void v) {

    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean) {

    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {

    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }

    @Override
    public void cardCheck(boolean isCheck) {

    }

    @Override
    public void botOrderCreateSuccess(String orderId) {

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }

    /**
     * Hands the presenter this activity as its Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void refundComplete(boolean isRefund) {

    }

    @Override
    public void bindWechatPaySuccess(Void v) {

    }


    @Override
    public void initListener() {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

}
