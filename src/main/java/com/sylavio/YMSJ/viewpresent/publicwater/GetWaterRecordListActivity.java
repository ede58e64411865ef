/*
 * Shows a list of records fetched one page at a time through the presenter, in a RecyclerView with
 * pull-to-refresh and scroll-to-load-more. initView asks for the first page, refresh() resets
 * pageNum to 1, and onLoadMoreRequested() moves it forward. Results come back in
 * getWaterRecordList(bean) and errors in onFailed(msg). The isLoadmore flag tells those callbacks
 * whether to append or replace the data, and pageNum, pages and the two counters are shared by
 * these methods to decide when loading stops. Most other contract callbacks have empty bodies.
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
import com.sylavio.YMSJ.viewpresent.publicwater.adapter.GetWaterListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import java.util.List;

public class GetWaterRecordListActivity extends BaseActivity<PublicWaterContract.Presenter>
        implements PublicWaterContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "AccountRefundActivity";

    @BindView(R.id.view_statusBar)
    View viewStatusBar;

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    private AlertDialog mAlertDialog;

    @BindView(R.id.recyclerview)
    RecyclerView recycleView;

    @BindView(R.id.swiple_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private GetWaterListAdapter mAdapter;
    /**
     * 1-based index of the last page asked for. onLoadMoreRequested() raises it before a request,
     * and onFailed() lowers it again so the same page is fetched on the next attempt.
     */
    private int pageNum = 1;

    /**
     * Count of items now in the adapter, compared with TOTAL_COUNTER to stop load-more. refresh()
     * sets it to PAGE_SIZE until the response replaces it with the real size.
     */
    private static int mCurrentCounter = 0;
    /**
     * Total record count reported by the last successful response.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Load-more is turned off while the adapter holds fewer items than this. For example, a first
     * page of 7 records means no further pages are requested.
     */
    private static final int PAGE_SIZE = 10;
    private List<String> list;
    /**
     * True while the pending request is a load-more. The response then appends instead of
     * replacing, and a failure steps pageNum back.
     */
    private boolean isLoadmore;
    /**
     * Page count from the last response. Loading ends once pageNum would go past it.
     */
    private int pages;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_getwater_record_list);
        LogUtil.w("MainActivity", "onCreate");
    }

    @Override
    public void initView() {
        handleIntent(getIntent());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        topNavigationBar.getRightText1().setText("取水疑问");
        topNavigationBar.setRightTextVisible1(true);
        // The right-hand text on the navigation bar opens a help dialog.
        topNavigationBar.getRightText1().setOnClickListener(v->{
            DialogBuild.showGetwaterTipDialog(this);
        });

        // The response to this page-1 request lands in getWaterRecordList(bean), which uses
        // mAdapter created in initData.
        mPresenter.getWaterRecordList(1);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        LogUtil.w("MainActivity", "initData");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        RecyclerViewDivider divider = new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ConvertUtils.dp2px(10), getResources().getColor(R.color.color_f5f5f5));
        recycleView.setLayoutManager(manager);
        // The adapter starts with no items; data only arrives through the response callback.
        mAdapter = new GetWaterListAdapter(R.layout.item_getwater_record_list, null, this);
        recycleView.setAdapter(mAdapter);
        // Reaching the end of the list calls onLoadMoreRequested() on this activity.
        mAdapter.setOnLoadMoreListener(this, recycleView);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Load-more is off during a refresh so it cannot advance pageNum meanwhile. The response
        // turns it back on once at least PAGE_SIZE items are present.
        mAdapter.setEnableLoadMore(false);
        pageNum=1;
        if (mPresenter != null) {
            mPresenter.getWaterRecordList(pageNum);
        }
        // Cleared so the response replaces the list instead of appending to it.
        isLoadmore=false;
         mCurrentCounter = PAGE_SIZE;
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        LogUtil.w(TAG, "handleIntent");
    }


    @Override
    public void unbindWaterCard(Void object) {


    }

    @Override
    public void bindWechatPaySuccess(Void value) {

    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }



    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {

    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {

    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {
        // Runs after both refresh and load-more responses. It stops the spinner, closes the
        // load-more footer and turns back on the pull that onLoadMoreRequested() disabled.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        if (getWaterRecordListBean != null) {
            // Stored even when the result is empty, so the page limit always follows the latest
            // response.
            pages=getWaterRecordListBean.getPages();
            if (getWaterRecordListBean.getResult() != null && getWaterRecordListBean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(getWaterRecordListBean.getResult());
                } else {
                    mAdapter.setNewData(getWaterRecordListBean.getResult());

                }
                 mCurrentCounter = mAdapter.getData().size();
                 TOTAL_COUNTER = getWaterRecordListBean.getTotal();
                LogUtil.w("总数据量","TOTAL_COUNTER:"+getWaterRecordListBean.getTotal());
                // This counts every loaded item, not just this page. After pages of 10 and 4 the
                // size is 14, so load-more stays on, and the next request ends through
                // TOTAL_COUNTER or pages.
                if (mAdapter.getData().size()<PAGE_SIZE){
                    mAdapter.setEnableLoadMore(false);
                }else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty first page clears the old list, while an empty later page keeps what is
                // shown. In both cases the lin_qs view is made visible.
                if (!isLoadmore) {
                    mAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refundComplete(boolean complete) {

    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore=true;
        // Refresh stays off while this runs so a pull cannot reset pageNum partway through. Every
        // exit path, or the response to a posted request, turns it back on.
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("我的订单",mAdapter.getData().size()+"   PAGE_SIZE:"+PAGE_SIZE+"  "+mCurrentCounter+"   "+TOTAL_COUNTER);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else {
            // With TOTAL_COUNTER at 23 and 20 items loaded, another page is requested. With all 23
            // loaded, the end footer is shown instead.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();//default visible
            } else {
                if (isLoadmore){
                    pageNum++;
                    // With pages at 3, moving pageNum from 3 to 4 ends loading here without
                    // sending a request.
                    if (pageNum>pages){
                        mAdapter.loadMoreEnd();//default visible
                        swipeRefreshLayout.setEnabled(true);
                        return ;
                    }
                    // The request goes out after 500 ms. Refresh stays disabled until its response
                    // or failure turns it back on.
                    recycleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getWaterRecordList(pageNum);
                            }
                        }
                    },500);
                    return;
                }else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }

            }
        }
        // Refresh is re-enabled here on the paths that post no request.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void cardCheck(boolean value) {

    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean bean) {

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }



    @Override
    public void botOrderCreateSuccess(String orderId) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean bean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean bean) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Turns the pull back on in every case. For a failed refresh the current list is left as it
     * is.
     */
    @Override
    public void onFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        if (isLoadmore) {
            // Undoes the increment from onLoadMoreRequested(), so the retry asks for the page that
            // failed.
            pageNum--;
            mAdapter.loadMoreFail();
        }
    }
}
