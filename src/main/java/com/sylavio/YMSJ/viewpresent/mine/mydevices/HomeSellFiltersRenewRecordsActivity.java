/*
 * Shows the logged-in user's system service renewal records as a paged list with pull-to-refresh
 * and load-more. initData sets up HomeSellRenewRecordAdapter, the load-more listener and the
 * refresh listener, then asks the presenter for page 1 using the user's mobile number. refresh()
 * goes back to page 1, and onLoadMoreRequested moves pageNum forward and asks for the next page
 * after a delay. Both kinds of request end in getHomeRenewRecordListSuccess, where the isLoadmore
 * flag decides whether rows are added or replaced, or in onFailed, which undoes the page step of a
 * failed load-more. Most of the other contract callbacks are empty here.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sylavio.YMSJ.data.beans.HomeRenewRecordListBean;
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
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备-续费记录
 */

public class HomeSellFiltersRenewRecordsActivity extends BaseActivity<MyDevicesContract.Presenter>
        implements MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    @BindView(R.id.tv_renew_count)
    TextView tv_renew_count;

    /**
     * Created in initData; refresh and load-more both use it, so it must exist before either can
     * run.
     */
    private HomeSellRenewRecordAdapter adapter;
    private List<MyDevicesListBean.ResultBean> list;

    /**
     * One-based page index: load-more raises it, refresh sets it back to 1, and onFailed lowers it
     * again when a load-more request fails.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Number of rows shown so far, checked against TOTAL_COUNTER to stop loading more. Because it
     * is static, every instance of this activity shares it.
     */
    private static int mCurrentCounter;
    /**
     * Total record count from the most recent successful response.
     */
    private static int TOTAL_COUNTER;

    private String snCode = "";

    /**
     * Mobile number of the logged-in user; it is the query key sent with every page request.
     */
    private String waterUserPhone;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_devices_renew_record);
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        topNavigationBar.setTitleText("系统服务续费记录");
    }

    @Override
    public void initData() {
        // 设置适配器
        adapter = new HomeSellRenewRecordAdapter(R.layout.item_home_sell_record, null, this);
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.setAdapter(adapter);

        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its footer.
        adapter.setOnLoadMoreListener(this, recycleView); //设置加载更多

        // 刷新控件
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

        snCode = getIntent().getStringExtra("snCode");

        // Read once here; refresh() and onLoadMoreRequested reuse the stored value.
        waterUserPhone = LoginUtils.getUserInfo(this).getMobile();
       // isLoadmore is still false at this point, so the first response replaces the adapter's
       // data.
       mPresenter.getHomeSellRenewRecordList(pageNum, PAGE_SIZE, waterUserPhone);
        LogUtil.w("身份", LoginUtils.getUserInfo(this).getId() + "   " + LoginUtils.getUserInfo(this).getMid());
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
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    /**
     * True while a load-more is under way. The success handler uses it to choose between adding
     * and replacing rows, and onFailed uses it to decide whether to step pageNum back.
     */
    private boolean isLoadmore;

    private void refresh() {
        // Turning load-more off first keeps a scroll to the end from raising pageNum while page 1
        // is being fetched again.
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        pageNum = 1;
        if (mPresenter != null)
            mPresenter.getHomeSellRenewRecordList(pageNum, PAGE_SIZE, waterUserPhone);
        isLoadmore = false;
        // Temporary value until the response sets it to the real row count.
        mCurrentCounter = PAGE_SIZE;
    }

    /**
     * Page count reported by the server; onLoadMoreRequested never requests a page beyond it.
     */
    private int pages;

    /**
     * Shared end point for the first load, refresh and load-more. It stops both spinners, turns
     * pull-to-refresh back on, and updates the count label and the list.
     */
    @Override
    public void getHomeRenewRecordListSuccess(HomeRenewRecordListBean data) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        if (data != null) {
            // Shows the server's total, not the number of rows loaded so far.
            tv_renew_count.setText("续费次数："+data.getTotal());
            pages = data.getPages();
            if (data.getResult() != null && data.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    adapter.addData(data.getResult());
                } else {
                    adapter.setNewData(data.getResult());
                }
                mCurrentCounter = adapter.getData().size();
                TOTAL_COUNTER = data.getTotal(); //设置总条数
                // Checks the total rows held, not the size of this page. If page 1 returns 7 rows,
                // 7 is less than 10 and load-more is turned off. After 10 plus 3 rows, 13 is at
                // least 10, so load-more stays on and the checks in onLoadMoreRequested end it.
                if (adapter.getData().size() < PAGE_SIZE) {
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.setEnableLoadMore(true);
                }
            } else {
                // An empty result shows the empty view but leaves any rows already in the adapter.
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Turning pull-to-refresh off keeps a refresh from resetting pageNum while the next page
        // is pending. Every path turns it back on, except the delayed request, which leaves that
        // to the success handler or onFailed.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的水机", adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (adapter.getData().size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            adapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                pageNum++;
                // This undoes nothing: pageNum stays above pages, and later calls stop here again
                // until refresh() sets it back to 1.
                if (pageNum > pages) {
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // Posted through the refresh layout's handler, so the request starts 500 ms later.
                // The early return leaves pull-to-refresh off until the response arrives.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null)
                            mPresenter.getHomeSellRenewRecordList(pageNum, PAGE_SIZE, waterUserPhone);
                    }
                }, 500);
                return;
            } else {
                isLoadmore = true;
                adapter.loadMoreFail();
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * The callbacks from here on are empty because this screen only calls
     * getHomeSellRenewRecordList.
     */
    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> packageBeans) {

    }

    @Override
    public void rushContractSuccess(Void aVoid) {

    }

    @Override
    public void editNameSuccess(Void aVoid) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }


    @Override
    public void updown(Void o) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    /**
     * For a load-more, stepping pageNum back makes the next attempt request the same page, and
     * loadMoreFail shows the adapter's retry footer.
     */
    @Override
    public void onFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        if (isLoadmore) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void checkTodaySubmitCountSuccess(Void aVoid) {

    }
}
