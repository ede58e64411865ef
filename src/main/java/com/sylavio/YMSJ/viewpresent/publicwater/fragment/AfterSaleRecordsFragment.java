/*
 * Shows a paged, swipe-refreshable list of after-sale fee records, filtered by the distributor ID
 * and water user phone taken from the host activity's intent. initData builds the adapter and
 * requests page 1. refresh restarts at page 1, and onLoadMoreRequested advances pageNum and
 * requests the next page after a 500 ms delay. getLeaseRechargeRecordListSuccess is the only list
 * callback filled in here; it replaces or appends rows depending on isLoadmore. onFailed steps
 * pageNum back after a failed load-more.
 */
package com.sylavio.YMSJ.viewpresent.publicwater.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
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
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后费记录
 */

public class AfterSaleRecordsFragment extends BaseFragment<MyDevicesContract.Presenter> implements MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholder that is hidden once a reply brings rows.
     */
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private List<String> list;

    private LeaseRechargeRecordAdapter mAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based number of the page last requested: advanced by onLoadMoreRequested, reset to 1 by
     * refresh, and stepped back by onFailed after a failed load-more.
     */
    private int pageNum = 1;
    /**
     * When set, the success handler appends rows and onFailed rolls pageNum back; when clear, a
     * reply replaces the list.
     */
    private boolean isLoadmore;
    /**
     * Page count from the last non-null reply; onLoadMoreRequested stops once pageNum passes it.
     */
    private int pages;
    /**
     * Static, so this counter and TOTAL_COUNTER are shared by every instance of this class rather
     * than kept per fragment; together they hold rows shown and the server's total for the
     * load-more check.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;
    private String snCode = "";
    /**
     * Sent with distributorId on every request to select which records are listed.
     */
    private String waterUserPhone;
    private String distributorId;//供货商ID

    /**
     * Takes no arguments; the filters come from the host activity's intent in initData.
     */
    public static AfterSaleRecordsFragment newInstance() {
        return new AfterSaleRecordsFragment();
    }

    @Override
    public int onCreateView() {
        // Same layout as the lease recharge records screen.
        return R.layout.activity_lease_recharge_record;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        waterUserPhone = getActivity().getIntent().getStringExtra("waterUserPhone");
        distributorId = getActivity().getIntent().getStringExtra("distributorId");
        // Starts with no rows; the last argument is 2 here, where the lease recharge records
        // screen passes 1.
        mAdapter = new LeaseRechargeRecordAdapter(R.layout.item_publicwater_lease_recharge_record, null, getActivity(), 2);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        snCode = getActivity().getIntent().getStringExtra("snCode");

        // mPresenter is used without a null check, so the presenter from initPresenter must
        // already be set when initData runs.
        mPresenter.getAfterSaleRecordList(pageNum, PAGE_SIZE, distributorId, waterUserPhone);
        LogUtil.w("身份", LoginUtils.getUserInfo(getActivity()).getId() + "   " + LoginUtils.getUserInfo(getActivity()).getMid());
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void loadFragment() {

    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    private void refresh() {
        // Load-more is switched off while page 1 reloads; the success handler turns it back on
        // once at least PAGE_SIZE rows are shown.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getAfterSaleRecordList(pageNum, PAGE_SIZE, distributorId, waterUserPhone);
        }
        // Cleared so the reply replaces the list rather than being appended, and so a failed
        // refresh does not decrement pageNum.
        isLoadmore = false;
        // Provisional; a successful reply overwrites it with the adapter's row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean bean) {
        // Ends both the pull-to-refresh spinner and the load-more footer, whichever one started
        // the request.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            pages = bean.getPages();
            // An empty or null result shows the lin_qs placeholder; on a page-1 reply it also
            // clears the rows already shown.
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());
                }
                // Example with 23 records: after page 1 this is 10 and TOTAL_COUNTER is 23, so
                // more can load; pages 2 and 3 raise it to 20, then 23.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
                // Checks all rows shown, not just this page: 7 rows disables load-more, 10 or more
                // enables it.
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
        // Refresh is blocked while the next step is chosen and re-enabled on each exit path,
        // before any delayed request runs.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer rows than one page means nothing more can come, so load-more ends.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            // In the 23-record example, once 23 of 23 rows are shown load-more ends here without a
            // request.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    ++pageNum;
                    // Stops at the server's page count, e.g. pageNum 4 when pages is 3.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // Requests the page 500 ms later on the RecyclerView's handler; mPresenter is
                    // checked again when the runnable runs.
                    recycleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getAfterSaleRecordList(pageNum, PAGE_SIZE, distributorId, waterUserPhone);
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
     * The remaining MyDevicesContract.View callbacks have no use on this screen and are left
     * empty.
     */
    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean bean) {
    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean bean) {
    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {
    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void onFailed(String error) {
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadmore) {
            // Rolls back so the next load-more asks for the same page; a failed page 3 leaves
            // pageNum at 2.
            pageNum--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void installCheckSuccess(Void mVoid) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean bean) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean bean) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void editNameSuccess(Void mVoid) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {
    }


    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
    }

    @Override
    public void rushContractSuccess(Void mVoid) {

    }

    @Override
    public void updown(Void mVoid) {

    }
}
