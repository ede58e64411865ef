/*
 * Shows one user's lease recharge records ten at a time, with pull-to-refresh and load-more on
 * scroll. initData reads distributorId and waterUserPhone from the intent, wires the adapter and
 * listeners, then requests page 1. The presenter answers through getLeaseRechargeRecordListSuccess
 * or onFailed. The isLoadmore flag tells that handler whether to append the page or replace the
 * list. pageNum, pages, mCurrentCounter and TOTAL_COUNTER decide in onLoadMoreRequested whether
 * another page is fetched.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargePackageBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.MyDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesContract;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesPresenter;
import com.sylavio.YMSJ.viewpresent.publicwater.adapter.LeaseRechargeRecordAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaseRechargeRecordsActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    private LeaseRechargeRecordAdapter mAdapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page length for every request, and also the threshold: fewer loaded rows than this means one
     * short page, so load-more is turned off.
     */
    private static final int PAGE_SIZE = 10;

    //页码
    private int pageNum = 1;
    private String snCode ="";
    private boolean isLoadmore;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    private List<String> list;

    /**
     * Rows now in the adapter against the server's total; onLoadMoreRequested stops paging once
     * the first reaches the second.
     */
    private static int mCurrentCounter;

    // 总共多少条
    private static int TOTAL_COUNTER;
    /**
     * Page count from the latest reply; asking for a pageNum above it ends paging without a
     * request.
     */
    private int pages;

    /**
     * Request filters taken from the intent in initData and sent unchanged with every page
     * request.
     */
    private String waterUserPhone;
    private String distributorId;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_lease_recharge_record);
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        // The cast needs view_status_bar's parent to be a LinearLayout; the spacer is sized to the
        // status bar because isImmersiveStatusBar returns true.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);

    }



    @Override
    public void initData() {
        waterUserPhone = getIntent().getStringExtra("waterUserPhone");
        distributorId = getIntent().getStringExtra("distributorId");
        // Starts with no data; rows appear only after the first successful reply.
        mAdapter = new LeaseRechargeRecordAdapter(R.layout.item_publicwater_lease_recharge_record, null,LeaseRechargeRecordsActivity.this,1);
        recycleView.setLayoutManager(new LinearLayoutManager(LeaseRechargeRecordsActivity.this, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(mAdapter);

        // onLoadMoreRequested fires when the list scrolls to its end, and only while load-more is
        // enabled on the adapter.
        mAdapter.setOnLoadMoreListener(this, recycleView);

        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

        snCode = getIntent().getStringExtra("snCode");
        // isLoadmore is still false here, so this page-1 reply replaces the adapter's data.
        mPresenter.getLeaseRechargeRecordList(pageNum,PAGE_SIZE,distributorId,waterUserPhone);
        LogUtil.w("身份",LoginUtils.getUserInfo(this).getId()+"   "+LoginUtils.getUserInfo(this).getMid());

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);


    }

    /**
     * Turns load-more off so a scroll cannot ask for a later page while page 1 reloads, and resets
     * pageNum so the reply replaces the list.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getLeaseRechargeRecordList(pageNum,PAGE_SIZE,distributorId,waterUserPhone);
        }
        isLoadmore = false;

        // Provisional count until the reply sets mCurrentCounter to the real row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean leaseRechargeRecordListBean) {
        // Clears the pull spinner and the load-more footer whatever the reply holds.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        // A null bean leaves the rows, lin_qs and pages unchanged.
        if (leaseRechargeRecordListBean != null) {
            pages = leaseRechargeRecordListBean.getPages();
            // A null or empty result shows lin_qs; on a page-1 reply it also clears the adapter's
            // current data.
            if (leaseRechargeRecordListBean.getResult() != null && leaseRechargeRecordListBean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(leaseRechargeRecordListBean.getResult());
                } else {
                    mAdapter.setNewData(leaseRechargeRecordListBean.getResult());
                }
                // Example: 10 rows on page 1 plus 7 on page 2 gives 17; with a total of 17 the
                // next load-more request ends paging.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = leaseRechargeRecordListBean.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + leaseRechargeRecordListBean.getTotal());
                // Only a first page can be short here, e.g. 6 rows; after an append the count is
                // at least 10, so load-more stays on.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            }else {
                // An empty page during load-more keeps the rows already shown.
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
        // Pull-to-refresh is off during this check and back on before every return path.
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Passing true to loadMoreEnd hides the end footer, since the list fits in one short page.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {

            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {

                if (isLoadmore) {
                    // Example: with pages 3 and pageNum 3, the increment gives 4, which ends
                    // paging; pageNum stays past pages until refresh resets it to 1.
                    if ((++pageNum) > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    //第二页，第三页，第四页以后
                    recycleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getLeaseRechargeRecordList(pageNum,PAGE_SIZE,distributorId,waterUserPhone);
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




    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> bean) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean bean) {

    }

    @Override
    public void editNameSuccess(Void mVoid) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> bean) {

    }

    @Override
    public void installCheckSuccess(Void mVoid) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean bean) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean bean) {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadmore) {
            pageNum--;
            mAdapter.loadMoreFail();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void updown(Void mVoid) {

    }

    @Override
    public void rushContractSuccess(Void mVoid) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean bean) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean bean) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean myDevicesListBean) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean bean) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean bean) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> bean) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean bean) {

    }
}
