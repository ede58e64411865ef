/*
 * Shows a paged, swipe-refreshable list of lease recharge records for the distributor ID and water
 * user phone passed in the host activity's intent. initData sets up the adapter and requests page
 * 1. refresh restarts from page 1, and onLoadMoreRequested moves to the next page and requests it
 * 500 ms later. getLeaseRechargeRecordListSuccess either replaces or appends rows according to
 * isLoadmore, and onFailed undoes the page step when a load-more fails. The other
 * MyDevicesContract.View callbacks do nothing here.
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
 * 租赁充值记录
 */

public class LeaseRechargeRecordsFragment extends BaseFragment<MyDevicesContract.Presenter> implements MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholder that is hidden whenever a reply carries rows.
     */
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private List<String> list;

    private LeaseRechargeRecordAdapter mAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page number last requested; load-more increments it, refresh resets it, and a failed
     * load-more decrements it.
     */
    private int pageNum = 1;
    /**
     * Selects append over replace in the success handler, and limits onFailed's rollback to
     * load-more requests.
     */
    private boolean isLoadmore;
    /**
     * Last page number reported by the server; no request is made for a pageNum above it.
     */
    private int pages;
    /**
     * Static, so both counters are shared across all instances of this class; they track rows
     * shown and the server total for deciding whether more pages exist.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;
    private String snCode = "";
    /**
     * Passed with distributorId in every list request as the record filter.
     */
    private String waterUserPhone;
    private String distributorId;//供货商ID

    /**
     * Has no arguments; initData reads the filters from the host activity's intent.
     */
    public static LeaseRechargeRecordsFragment newInstance() {
        return new LeaseRechargeRecordsFragment();
    }

    @Override
    public int onCreateView() {
        // Same layout as the after-sale records screen.
        return R.layout.activity_lease_recharge_record;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        waterUserPhone = getActivity().getIntent().getStringExtra("waterUserPhone");
        distributorId = getActivity().getIntent().getStringExtra("distributorId");
        // Empty at first; the last argument is 1 here and 2 on the after-sale records screen.
        mAdapter = new LeaseRechargeRecordAdapter(R.layout.item_publicwater_lease_recharge_record, null, getActivity(), 1);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        snCode = getActivity().getIntent().getStringExtra("snCode");

        // No null check on mPresenter here, so initPresenter's result must be assigned before
        // initData runs.
        mPresenter.getLeaseRechargeRecordList(pageNum, PAGE_SIZE, distributorId, waterUserPhone);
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
        // Prevents a load-more during the page-1 reload; the success handler re-enables it when at
        // least PAGE_SIZE rows are shown.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getLeaseRechargeRecordList(pageNum, PAGE_SIZE, distributorId, waterUserPhone);
        }
        // Cleared so the reply replaces the list instead of appending to it, and so a failed
        // refresh leaves pageNum at 1.
        isLoadmore = false;
        // Temporary value until a successful reply sets it to the adapter's row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean bean) {
        // Ends whichever indicator started the request, the refresh spinner or the load-more
        // footer.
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
                // Example with 15 records in 2 pages: page 1 sets this to 10 with TOTAL_COUNTER
                // 15; after page 2 it is 15 and load-more ends.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
                // Counts the whole list, not just this reply, so a list of 4 rows turns load-more
                // off.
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
        // Refresh stays disabled while the next step is chosen and is re-enabled on each path,
        // before any delayed request fires.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // A list shorter than one page cannot have further pages.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            // With every reported record shown, such as 15 of 15, no request is made.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    ++pageNum;
                    // Guards against asking past the last page, e.g. pageNum 3 when pages is 2.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request runs 500 ms later on the RecyclerView's handler, so mPresenter
                    // is checked again at that time.
                    recycleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getLeaseRechargeRecordList(pageNum, PAGE_SIZE, distributorId, waterUserPhone);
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
     * Callbacks from here on serve other screens sharing MyDevicesContract.View and are empty.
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
        // Any failure stops the refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadmore) {
            // Undoes the increment so a retry asks for the same page; a failed page 2 leaves
            // pageNum at 1.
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
    public void rushContractSuccess(Void mVoid) {

    }

    @Override
    public void updown(Void mVoid) {

    }
}
