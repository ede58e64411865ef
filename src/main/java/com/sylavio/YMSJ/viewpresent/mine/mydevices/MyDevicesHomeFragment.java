/*
 * Shows the user's home devices in a paged, swipe-refreshable list and routes each row's actions
 * to the presenter or to other screens. refresh() and onLoadMoreRequested() ask the presenter for
 * a page, and getMyHomeDevicesListSuccess or onFailed take the answer and adjust pageNum, pages
 * and the two counters that decide when paging stops. A row's renew or repair action stores the
 * tapped index in position and starts a presenter check; the matching success callback reads that
 * index back to open the renew or repair screen. The renew-notice action instead shows a bottom
 * sheet held expanded, whose confirm button opens the filter renew screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import com.sylavio.YMSJ.data.beans.MyHomeDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

/**
 * Serves as the view side of MyDevicesContract and as the adapter's load-more listener, so the
 * adapter calls onLoadMoreRequested when the list end is reached.
 */
public class MyDevicesHomeFragment extends BaseFragment<MyDevicesContract.Presenter>
        implements MyDevicesContract.View,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private MyDevicesHomeAdapter adapter;
    private List<MyDevicesListBean.ResultBean> list;
    /**
     * Rows per requested page, and also the size below which the shown list is treated as
     * complete.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page count from the last successful response; a pageNum above it ends load-more without a
     * request.
     */
    private int pages;
    /**
     * Page to request next, starting at 1: refresh resets it, load-more raises it, and onFailed
     * lowers it again.
     */
    private int pageNum = 1;
    private boolean isRenew = true;
    /**
     * Static, so shared by every instance of this fragment; holds the rows loaded so far and is
     * compared with TOTAL_COUNTER to end paging.
     */
    private static int mCurrentCounter = 0;
    /**
     * The server's total row count from the last non-empty response; static like mCurrentCounter.
     */
    private static int TOTAL_COUNTER = 0;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Content of the renew-notice sheet, inflated in initData and reused each time the sheet
     * opens.
     */
    View view = null;
    /**
     * Index of the row whose renew or repair action was last tapped; the presenter success
     * callbacks read it back, so the list must still hold that row when the callback arrives.
     */
    private int position;
    /**
     * True while a page is being appended; decides whether a response is added to the adapter data
     * or replaces it.
     */
    private boolean isLoadmore;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static Fragment newInstance() {
        MyDevicesHomeFragment fragment = new MyDevicesHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_my_devices;
    }

    @Override
    public void initData() {
        // Inflated without a parent so the bottom sheet can take it as its content view later.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newhome_renew_tips, null);
        // The adapter starts with no data; the first page comes from the refresh() call at the end
        // of this method.
        adapter = new MyDevicesHomeAdapter(R.layout.item_my_home_devices, null, getActivity());
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(() ->refresh());
        adapter.setDevicesListener(new MyDevicesHomeAdapter.DevicesListener() {
            @Override
            public void onRenew(String snCode,int pos) {
                isRenew = true;
                position = pos;
                // When this check succeeds, installCheckSuccess opens DeviceRenewActivity for the
                // row at position.
                mPresenter.installCheck(snCode);
            }

            @Override
            public void onRepair(String snCode,int pos) {
                isRenew = false;
                position = pos;
                // The same 2 is sent as the deviceType extra when checkTodaySubmitCountSuccess
                // opens the repair screen for this row.
                mPresenter.checkTodaySubmitCount(adapter.getData().get(position).getId(),2);
            }

            @Override
            public void onRenewCheck(String id,String snCode,String deviceModel,String saleType,String deviceUserName,String deviceUserPhone,String distributorName,String distributorPhone) {
                // An empty id gets a toast asking for the device to be activated first, and no
                // sheet is shown.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show("请在设备激活后再使用此功能！");
                } else {
                    // The sheet is built once and then reused; onDestroyView drops it, so the next
                    // call here builds it again.
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheet_StyleDialog);
                        bottomSheetDialog.setContentView(view);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        // The behavior comes from the content's parent, which exists only after
                        // setContentView, so this order is required.
                        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                        bottomSheetBehavior.setHideable(false);
                        // The callback pushes every state back to expanded; with hiding and
                        // outside-touch cancel turned off, dragging or collapsing cannot close the
                        // sheet.
                        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        ((TextView) view.findViewById(R.id.tvTitle)).setText( "系统服务续费须知");
                        ((TextView) view.findViewById(R.id.tv_desc1)).setText("我已知悉并完全理解本须知的全部内容");
                    }
                    // Both listeners are set on every call, not only at creation, so the confirm
                    // lambda captures the tapped row's id and details rather than those of the
                    // first row shown.
                    view.findViewById(R.id.btnCancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
                    view.findViewById(R.id.btnSure).setOnClickListener(v -> {
                        bottomSheetDialog.dismiss();

                        startActivity(new Intent(getActivity(), HomeFiltersRenewActivity.class)
                                .putExtra("deviceId",id)
                                .putExtra("saleType",saleType)
                                .putExtra("deviceModel",deviceModel)
                                .putExtra("waterUserName",deviceUserName)
                                .putExtra("waterUserPhone",deviceUserPhone)
                                .putExtra("distributorName",distributorName)
                                .putExtra("distributorPhone",distributorPhone)
                                .putExtra("snCode",snCode));
                    });
                    bottomSheetDialog.show();
                }
            }
        });
        refresh();
    }
    // Keeps the renew notice sheet expanded whatever state it moves to.
    private  BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new
            BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    if (newState == BottomSheetBehavior.STATE_SETTLING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    }
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };
    private void refresh() {
        // Load-more is turned off first so a scroll cannot request a later page while page one
        // reloads; the success callback turns it back on once a full page is shown.
        adapter.setEnableLoadMore(false);
        pageNum = 1;
        // With no presenter, no request is sent.
        if (mPresenter != null) {
            mPresenter.getMyHomeDevicesList(pageNum,PAGE_SIZE);
        }
        // Cleared so the response replaces the adapter data instead of being appended.
        isLoadmore = false;
        // Provisional until the response sets it to the real number of loaded rows.
        mCurrentCounter = PAGE_SIZE;
    }
    /**
     * Set when the sheet is first built; the state callback uses it to re-expand the sheet.
     */
    BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public void onDestroyView() {
        // Dismisses the sheet before the view is torn down and clears the reference, so
        // onRenewCheck creates a new dialog next time.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onFailed(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // isLoading is true only during a load-more, so a failed refresh just stops the spinner.
        // For a failed page, pageNum steps back, e.g. from 3 to 2, so a retry asks for page 3
        // again, and swipe-refresh, switched off in onLoadMoreRequested, comes back on.
        if (adapter.isLoading()) {
            pageNum--;
            adapter.loadMoreFail();
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void getMyHomeDevicesListSuccess(MyHomeDevicesListBean data) {
        swipeRefreshLayout.setRefreshing(false);
        // Clears the load-more state for both kinds of request before the data is applied.
        adapter.loadMoreComplete();
        swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
            if (data != null) {
                // Stored even when the result is empty, for the pageNum > pages check in
                // onLoadMoreRequested.
                pages = data.getPages();
                if (data.getResult() != null && data.getResult().size() > 0) {
                    lin_qs.setVisibility(View.GONE);
                    if (isLoadmore) {
                        adapter.addData(data.getResult());
                    } else {
                        adapter.setNewData(data.getResult());
                    }
                    // These counters feed onLoadMoreRequested: after two pages of 10 with a total
                    // of 25, mCurrentCounter is 20 and paging continues.
                    mCurrentCounter = adapter.getData().size();
                    TOTAL_COUNTER = data.getTotal();
                    // Load-more stays on only when at least a full page is shown: a first page of
                    // 7 rows turns it off, so the adapter stops asking for more.
                    if (adapter.getData().size() < PAGE_SIZE) {
                        adapter.setEnableLoadMore(false);
                    } else {
                        adapter.setEnableLoadMore(true);
                    }
                } else {
                    // On a refresh an empty answer clears the list; on a load-more the rows
                    // already shown are kept.
                    if (!isLoadmore) {
                        adapter.setNewData(null);
                    }
                    lin_qs.setVisibility(View.VISIBLE);
                }
            } else {
                if (!isLoadmore) {
                    adapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void updown(Void mVoid) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {
        // A null or empty list opens the repair screen for the row at position, with the same
        // extras as checkTodaySubmitCountSuccess.
        if (data==null){
            startActivity(new Intent(getActivity(), ReportforRepairActivity.class).putExtra("deviceId", adapter.getData().get(position).getId()).putExtra("deviceType",2).putExtra("mode",adapter.getData().get(position).getMode()));

        }else {
            if (data.size() < 1) {
                startActivity(new Intent(getActivity(), ReportforRepairActivity.class).putExtra("deviceId", adapter.getData().get(position).getId()).putExtra("deviceType",2).putExtra("mode",adapter.getData().get(position).getMode()));
            } else {
                String orderType = "";
                // Scans in list order and stops at the first entry of type 1, 5 or 4, so for types
                // [3, 5, 1] the label for 5 is shown, not 1; the label comes from
                // DateUtils.getOrderType.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getWorkOrderType() == 1) {
                        orderType = DateUtils.getOrderType(data.get(i).getWorkOrderType());
                        break;
                    } else if (data.get(i).getWorkOrderType() == 5) {
                        orderType = DateUtils.getOrderType(data.get(i).getWorkOrderType());
                        break;
                    } else if (data.get(i).getWorkOrderType() == 4) {
                        orderType = DateUtils.getOrderType(data.get(i).getWorkOrderType());
                        break;
                    }
                }
                ToastUtil.show(orderType);
            }
        }
    }

    @Override
    public void installCheckSuccess(Void data) {
        // Relies on position set by onRenew; the snCode is read again from the adapter row, not
        // taken from the value passed to installCheck.
        Intent intent = new Intent(getActivity(), DeviceRenewActivity.class);
        intent.putExtra("snCode", adapter.getData().get(position).getSnCode());
        startActivity(intent);
    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {
        // Reached after the check started by onRepair; opens the repair screen for that row.
        startActivity(new Intent(getActivity(), ReportforRepairActivity.class).putExtra("deviceId", adapter.getData().get(position).getId()).putExtra("deviceType",2).putExtra("mode",adapter.getData().get(position).getMode()));
    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId,String snCode,String deviceModel,String saleType,String deviceUserName,String deviceUserPhone,String distributorName,String distributorPhone) {
        // A null bean goes straight to the filter renew screen with the same extras as the notice
        // sheet's confirm button.
        if (bean != null) {
            // Type 1 opens the customer confirmation screen for the bean's order, marked as a home
            // sale; type 2 loads the bean's URL in the web view with the type and device id; type
            // 3 asks the presenter to rushContract that order. Other types do nothing.
            if (bean.getType() == 1) {
                startActivity(new Intent(getActivity(), AfterSaleRenewConfirmCustomerActivity.class)
                        .putExtra("id", bean.getOrderId())
                        .putExtra("isHomeSell", true)
                        .putExtra("saleType",saleType)
                        .putExtra("waterUserName",deviceUserName)
                        .putExtra("waterUserPhone",deviceUserPhone)
                        .putExtra("distributorName",distributorName)
                        .putExtra("distributorPhone",distributorPhone)
                        .putExtra("deviceId",deviceId));
            }else if (bean.getType() == 2) {
               WebViewActivity.loadUrl(getActivity(),bean.getUrl(),null,false,bean.getType(),deviceId);
            }else if (bean.getType() == 3){
                mPresenter.rushContract(bean.getOrderId());
            }
        }else {
            startActivity(new Intent(getActivity(), HomeFiltersRenewActivity.class)
                    .putExtra("deviceId",deviceId)
                    .putExtra("saleType",saleType)
                    .putExtra("deviceModel",deviceModel)
                    .putExtra("waterUserName",deviceUserName)
                    .putExtra("waterUserPhone",deviceUserPhone)
                    .putExtra("distributorName",distributorName)
                    .putExtra("distributorPhone",distributorPhone)
                    .putExtra("snCode",snCode));
        }
    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    /**
     * Swipe-refresh is turned off while the next step is chosen. It is turned back on at the end,
     * or, when a page is requested, once that page's response or failure arrives.
     */
    @Override
    public void onLoadMoreRequested() {
        // Set first so that a page fetched from here is appended to the rows already shown.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("我的水机",adapter.getData().size()+"   PAGE_SIZE:"+PAGE_SIZE+"  "+mCurrentCounter+"   "+TOTAL_COUNTER);
        // Fewer rows than one page means everything is already shown; loadMoreEnd(true) ends
        // paging and hides the end footer as well.
        if (adapter.getData().size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else {
            // Every row the server counted is loaded, e.g. 30 of a TOTAL_COUNTER of 30, so paging
            // ends with the end footer shown.
            if (mCurrentCounter >= TOTAL_COUNTER) {

                adapter.loadMoreEnd();
            } else if (isLoadmore) {

                // pageNum is raised before the request: with pages at 3 and pageNum going from 3
                // to 4, paging ends with no request, and pageNum stays at 4 until a refresh.
                pageNum++;
                if (pageNum > pages) {
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }

                // The request is posted to run after 500 ms and reads pageNum when it runs; with
                // no presenter no response can arrive, so swipe-refresh is switched back on there.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getMyHomeDevicesList(pageNum,PAGE_SIZE);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                        }
                    }
                }, 500);
                // Swipe-refresh stays off until this page's response or failure arrives.
                return;
            } else {
                isLoadmore = true;
                adapter.loadMoreFail();
            }
        }
        // Reached by the branches that send no request, so swipe-refresh comes back on at once.
        swipeRefreshLayout.setEnabled(true);
    }


}
