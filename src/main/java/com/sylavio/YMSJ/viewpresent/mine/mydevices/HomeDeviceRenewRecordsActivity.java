/*
 * Shows a paged list of renewal records for one device, whose code arrives as the "snCode" intent
 * extra. initData builds the list and asks the presenter for page 1 of 10 rows, and the presenter
 * answers through getHomeRenewRecordListSuccess or onFailed. Pull-to-refresh goes through refresh,
 * which restarts at page 1 and replaces the rows, while the adapter's load-more callback advances
 * pageNum and appends. The fields isLoadmore, pageNum, pages and the two counters are shared by
 * these paths and decide whether a response appends or replaces.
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

public class HomeDeviceRenewRecordsActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.btl_topbar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.tv_renew_count)
    TextView tv_renew_count;

    private HomeDeviceRenewRecordAdapter adapter;
    private List<MyDevicesListBean.ResultBean> list;
    /**
     * True while the response being waited for is a further page to append; refresh sets it back
     * to false so the next response replaces the rows.
     */
    private boolean isLoadmore;
    /**
     * Page count from the last non-null response, used as the upper bound for pageNum when loading
     * more.
     */
    private int pages;
    /**
     * One-based number of the page last requested.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Both counters are static, so every instance of this activity reads and writes the same
     * values.
     */
    private static int TOTAL_COUNTER;
    private static int mCurrentCounter;
    private String snCode = "";

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_devices_renew_record);
    }
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        list = new ArrayList<>();
        topNavigationBar.setTitleText("续费记录");

    }

    @Override
    public void initData() {
        // The adapter starts with no rows and is filled by the first successful response.
        adapter = new HomeDeviceRenewRecordAdapter(R.layout.item_device_record, null,this);
        //？？线性布局
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
        // Ties the adapter's load-more footer to onLoadMoreRequested below.
        adapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });

        // The same snCode is sent with every page request, including refreshes and load-more
        // calls.
        snCode = getIntent().getStringExtra("snCode");
        mPresenter.getHomeRenewRecordList(pageNum, PAGE_SIZE, snCode);

        LogUtil.w("身份", LoginUtils.getUserInfo(this).getId() + "   " + LoginUtils.getUserInfo(this).getMid());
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
     * Load-more is switched off during a refresh, and mCurrentCounter holds one page until the
     * response resets it from the adapter's row count.
     */
    private void refresh() {
        adapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getHomeRenewRecordList(pageNum, PAGE_SIZE, snCode);
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void getHomeRenewRecordListSuccess(HomeRenewRecordListBean data) {
        swipeRefreshLayout.setRefreshing(false);
        // Clears the footer's loading state so the adapter can fire the next load-more request.
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            tv_renew_count.setText("续费次数："+data.getTotal());

            // Example: a total of 23 records with pages of 10 gives pages = 3, so load-more stops
            // after pageNum reaches 3.
            pages = data.getPages();
            // A null body changes nothing. An empty result shows lin_qs, and on a first load or
            // refresh it also clears the adapter's rows.
            if (data.getResult() != null && data.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    adapter.addData(data.getResult());
                } else {
                    adapter.setNewData(data.getResult());
                }
                mCurrentCounter = adapter.getData().size();
                TOTAL_COUNTER = data.getTotal();

                // Load-more stays on only while the adapter holds at least one full page; a first
                // page of 7 rows turns it off.
                if (adapter.getData().size() < PAGE_SIZE) {
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.setEnableLoadMore(true);
                }
            } else {
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    adapter.setNewData(null);
                }
            }

        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is turned off while this method runs and turned back on at every exit,
        // including the early return below.
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("我的水机", adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer than 10 rows means the only page was partial, so loading ends with the footer's
        // gone flag set.
        if (adapter.getData().size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else {
            // Example: with 23 records, the counter goes 10, 20, 23 over three pages, and the next
            // request ends loading here.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                adapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum += 1;
                    if (pageNum > pages) {
                        adapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is sent 500 ms later, and pageNum is read when the runnable
                    // runs.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getHomeRenewRecordList(pageNum, PAGE_SIZE, snCode);
                            }
                        }

                    }, 500);
                } else {
                    isLoadmore = true;
                    adapter.loadMoreFail();
                }
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }


    @Override
    public void onFailed(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // The page number is stepped back so the retry from the failed footer asks for the same
        // page again; for example, a failed page 3 leaves pageNum at 2, and the next load-more
        // raises it to 3.
        if (isLoadmore) {
            pageNum -= 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * This screen only requests the home renewal list, so the remaining contract callbacks take no
     * action.
     */
    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void updown(Void mVoid) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }
}
