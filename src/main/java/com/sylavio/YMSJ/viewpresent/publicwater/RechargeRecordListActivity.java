/*
 * Shows the user's recharge records in a paged list with pull-to-refresh and load-more. The
 * presenter from initPresenter fetches a page through getRechargeRecordList(page, query). It
 * answers by calling this view's getRechargeRecordList(bean), which replaces or appends rows
 * depending on isLoadmore. refresh goes back to page 1 and clears isLoadmore. onLoadMoreRequested
 * sets isLoadmore, advances pageNum and posts the next request 500 ms later. The request side and
 * the response handler share pageNum, pages, mCurrentCounter and TOTAL_COUNTER, and these decide
 * when paging stops; the other contract callbacks do nothing here.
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
import com.sylavio.YMSJ.data.beans.RechargeOrderQuery;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.sylavio.YMSJ.viewpresent.publicwater.adapter.RechargeRecordListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

public class RechargeRecordListActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * When true, the next list response is appended to the rows; when false, it replaces them.
     * onLoadMoreRequested sets it and refresh clears it.
     */
    private boolean isLoadmore;

    /**
     * Page last requested. It is reset to 1 by refresh and incremented before each load-more
     * request.
     */
    private int pageNum = 1; // 页码

    /**
     * Query sent with every page request. initView creates it with the default constructor and
     * this class never changes it afterwards.
     */
    private RechargeOrderQuery rechargeOrderQuery;
    /**
     * Rows in a full page. A list holding fewer rows than this is treated as having no further
     * pages.
     */
    private static final int PAGE_SIZE = 10;
    private static final String TAG = "AccountRefundActivity";

    /**
     * Total record count from the last non-empty response. It is static, so every instance of this
     * activity shares it.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Rows held by the adapter after the last non-empty response, or PAGE_SIZE just after refresh.
     * It is compared with TOTAL_COUNTER to decide when loading ends.
     */
    private static int mCurrentCounter;
    private RechargeRecordListAdapter mAdapter;

    @BindView(R.id.tool_bar)
    TopNavigationBar topNavigationBar;


    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recycleView;
    /**
     * Page count from the last response. Once pageNum passes it, load-more ends without sending a
     * request.
     */
    private int pages;
    private AlertDialog mAlertDialog;


    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_recharge_record_list);
        LogUtil.w("MainActivity", "onCreate");
    }

    @Override
    public void initView() {
        handleIntent(getIntent());

        // 状态栏占位控件的高度设为状态栏高度
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        linearParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(linearParams);


        rechargeOrderQuery = new RechargeOrderQuery();
        // The first page is requested during view setup while isLoadmore is still false, so its
        // reply replaces the rows rather than appending.
        mPresenter.getRechargeRecordList(1, rechargeOrderQuery);
    }

    @Override
    public void initData() {
        LogUtil.w("MainActivity", "initData");


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        RecyclerViewDivider divider = new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(10), getResources().getColor(R.color.color_f5f5f5));


        recycleView.setLayoutManager(layoutManager);
        //创建适配器


        mAdapter = new RechargeRecordListAdapter(R.layout.item_recharge_record_list, null, this);

        recycleView.setAdapter(mAdapter);

        // The adapter calls onLoadMoreRequested when the user scrolls to the end of the list while
        // load-more is enabled.
        mAdapter.setOnLoadMoreListener(this, recycleView);


        //实现下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    /**
     * Load-more is switched off first so the footer cannot start a page request during the
     * refresh. The page-1 reply switches it back on if it holds at least PAGE_SIZE rows. Example:
     * after three pages pageNum is 3; refresh sets it to 1, and the reply replaces every row.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageNum = 1; // 页码归1
        if (mPresenter != null) {
            mPresenter.getRechargeRecordList(pageNum, rechargeOrderQuery);
        }
        this.isLoadmore = false;
        // Holds one page's worth until the reply sets the real row count.
        mCurrentCounter = PAGE_SIZE; // 数据复原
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


    /**
     * Called from initView and from onNewIntent; it only logs and reads nothing from the intent.
     */
    private void handleIntent(Intent intent) {
        LogUtil.w(TAG, "handleIntent");
    }


    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }


    @Override
    public void initListener() {

    }


    /**
     * Re-enables pull-to-refresh, which onLoadMoreRequested turns off while a page request is
     * pending.
     */
    @Override
    public void onFailed(String msg) {
        swipeRefreshLayout.setEnabled(true);
    }


    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {


    }


    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {


    }

    @Override
    public void bindWechatPaySuccess(Void v) {

    }

    @Override
    public void refundComplete(boolean isSuccess) {


    }

    @Override
    public void getMyConstarctList(MyContractListBean contractListBeans) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean refundRecordListBeans) {

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    /**
     * Handles both the first page and later pages. The refresh spinner and the load-more footer
     * are stopped first, so neither keeps spinning whatever the response holds. A null response
     * changes nothing else. An empty result shows lin_qs; on a page-1 reply it also clears the
     * rows already in the adapter.
     */
    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean rechargeRecordListBeans) {


        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        if (rechargeRecordListBeans != null) {
            // Stored even when the result list turns out to be empty.
            pages = rechargeRecordListBeans.getPages();
            if (rechargeRecordListBeans.getResult() != null && rechargeRecordListBeans.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (this.isLoadmore) {
                    mAdapter.addData(rechargeRecordListBeans.getResult());
                } else {
                    mAdapter.setNewData(rechargeRecordListBeans.getResult());
                }
                // Counts all rows after adding, for example 20 after a second page of 10.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = rechargeRecordListBeans.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + rechargeRecordListBeans.getTotal());

                // Example: a first page of 7 rows switches load-more off. With 10 or more rows it
                // stays on, and onLoadMoreRequested then checks the totals.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);

                } else {
                    mAdapter.setEnableLoadMore(true);
                }

            } else {
                // A load-more reply keeps the rows already shown, yet lin_qs is still made
                // visible.
                if (!this.isLoadmore) {
                    mAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean) {


    }


    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public void cardCheck(boolean checkResult) {

    }

    @Override
    public void unbindWaterCard(Void aVoid) {

    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {

    }



    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {

    }

    @Override
    public void botOrderCreateSuccess(String orderId) {

    }

    /**
     * Pull-to-refresh is disabled while this decides and is re-enabled at the end, unless a page
     * request is sent; then it stays off until that response or a failure arrives.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);

        // Fewer rows than one page means everything fitted on the first page; loadMoreEnd(true)
        // also hides the end-of-list footer.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else {
            // Example: 30 rows held with a total of 30 ends paging here.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            } else {

                if (isLoadmore) {

                    // Example: with pages at 3 and pageNum at 3, pageNum becomes 4, passes pages,
                    // and paging ends without a request.
                    pageNum++;
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is sent 500 ms later on the RecyclerView's handler.
                    // Pull-to-refresh stays off until the response or onFailed turns it back on.
                    recycleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                //请求下一个page的数据
                                mPresenter.getRechargeRecordList(pageNum, rechargeOrderQuery);
                            }
                        }
                    }, 500);
                    return;

                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }
        }
        // Reached on every path that sends no request, so pull-to-refresh is usable again at once.
        swipeRefreshLayout.setEnabled(true);
    }




}
