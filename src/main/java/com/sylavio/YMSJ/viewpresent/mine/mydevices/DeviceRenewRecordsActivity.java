/*
 * Shows a paged list of renewal records for the device whose snCode arrives in the launching
 * Intent. initData builds the adapter and asks the presenter for page 1, and the answer comes back
 * through getRenewRecordListSuccess or onFailed, which replace or append rows depending on
 * isLoadmore. Pull-to-refresh resets to page 1 and clears isLoadmore, while the adapter's
 * load-more callback sets it, advances pageNum and requests the next page after a delay. pageNum,
 * pages, mCurrentCounter and TOTAL_COUNTER are shared by these callbacks and decide when loading
 * more stops.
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

/*
 * 设备续费记录
 *
 * */
public class DeviceRenewRecordsActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.tv_renew_count)
    TextView tv_renew_count;
    private DeviceRenewRecordAdapter adapter;
    private List<MyDevicesListBean.ResultBean> list;
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Declared static, so this counter and TOTAL_COUNTER are shared by every instance of this
     * screen rather than held per instance.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;
    private boolean isLoadmore;
    private String snCode = "";
    private int pages;//总页数


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_devices_renew_record);
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        topNavigationBar.setTitleText("续费记录");
    }

    @Override
    public void initData() {
        // The adapter starts with no data; rows only arrive through setNewData or addData in
        // getRenewRecordListSuccess.
        adapter = new DeviceRenewRecordAdapter(R.layout.item_device_record, null, this);
        recycleView.setLayoutManager(new LinearLayoutManager(DeviceRenewRecordsActivity.this, RecyclerView.VERTICAL, false));
        recycleView.setAdapter(adapter);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of recycleView.
        adapter.setOnLoadMoreListener(this, recycleView);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        // snCode must be read before the first request, because page 1, refresh and every next
        // page all pass it; if the extra is absent getStringExtra returns null and replaces the ""
        // default.
        snCode = getIntent().getStringExtra("snCode");
        mPresenter.getRenewRecordList(pageNum, PAGE_SIZE, snCode);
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

    private void refresh() {
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getRenewRecordList(pageNum, PAGE_SIZE, snCode);
        }
        // Clearing the flag makes the success handler replace rows instead of appending them, and
        // stops onFailed from stepping pageNum back.
        isLoadmore = false;
        // This is only a placeholder; a successful response overwrites it with the real row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onFailed(String message) {
        // Only a failed next-page load rolls pageNum back, so the next scroll asks for the same
        // page again: page 3 fails, pageNum drops to 2, and the next load-more requests page 3. A
        // failed page-1 load only stops the spinner.
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadmore) {
            pageNum = pageNum - 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * The callbacks from here on, apart from getRenewRecordListSuccess, are left empty because
     * this screen only calls getRenewRecordList.
     */
    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean mData) {
    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean result) {
    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean mData) {
    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean result) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean mData) {
        swipeRefreshLayout.setRefreshing(false);
        // Ends the footer's loading state whether the response added rows or not.
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (mData != null) {
            // The server total is shown even when this page's result list is empty.
            tv_renew_count.setText("续费次数：" + mData.getTotal());

            // pages caps the page number that onLoadMoreRequested will still request.
            pages = mData.getPages();

            if (mData.getResult() != null && mData.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    adapter.addData(mData.getResult());
                } else {
                    adapter.setNewData(mData.getResult());
                }
                // These counters drive the end check in onLoadMoreRequested: with a total of 25
                // and two pages of 10 loaded, mCurrentCounter is 20 < 25, so loading continues.
                mCurrentCounter = adapter.getData().size();
                TOTAL_COUNTER = mData.getTotal();
                // This checks every row held, not just this page, so a first page of 7 disables
                // load-more; after appending, a short last page is caught instead by the counter
                // and pages checks.
                if (adapter.getData().size() < PAGE_SIZE) {
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.setEnableLoadMore(true);
                }
            } else {
                // The empty view is shown; a page-1 load also clears the adapter's rows.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    adapter.setNewData(new ArrayList<>());
                }
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is disabled while this method decides, so a refresh and a next-page load
        // are not started together.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的水机", "" + adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (adapter.getData().size() < PAGE_SIZE) {
            // Fewer rows than one page means the server has nothing more; true makes the adapter
            // hide the end-of-list footer.
            adapter.loadMoreEnd(true);
        } else {
            // Stops once the held rows reach the server total, for example 25 of 25.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                adapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum is advanced before the request so onFailed can step it back if the
                    // load fails.
                    pageNum = pageNum + 1;
                    if (pageNum <= pages) {
                        // The request is posted 500 ms later through the swipe layout's handler,
                        // and the runnable reads pageNum only when it runs.
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    mPresenter.getRenewRecordList(pageNum, PAGE_SIZE, snCode);
                                }
                            }
                        }, 500);
                    } else {
                        // Past the last page, refresh is re-enabled here because the early return
                        // skips the re-enable at the end.
                        adapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }

                } else {
                    isLoadmore = true;
                    adapter.loadMoreFail();
                }
            }
        }
        // Refresh is enabled again right after the request is scheduled, so it is possible while
        // the delayed request is still pending.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void updown(Void mData) {
    }

    @Override
    public void editNameSuccess(Void mData) {
    }

    @Override
    public void getRechargeInfoSuccess(CreateBean mData) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> mData) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean mData) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void rushContractSuccess(Void mData) {
    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean mData) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mData) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> mData) {

    }

    @Override
    public void installCheckSuccess(Void mData) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> mData) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean renewPackageBean) {

    }
}
