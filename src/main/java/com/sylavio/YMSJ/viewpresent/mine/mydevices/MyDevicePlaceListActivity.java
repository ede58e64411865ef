/*
 * Shows the devices of one place, passed in by intent extras, as a paged list under a header that
 * summarises the place, and lets the user start a service renewal for a device. initData wires the
 * adapter, reads the extras and asks the presenter for page 1. Rows reach the adapter only through
 * getDevicesManageListSuccess, which replaces them or appends them depending on isLoadmore.
 * refresh, onLoadMoreRequested and onFailed share pageNum, pages and the two static counters to
 * decide which page to request next and when to stop. Renewal goes through a bottom sheet of terms
 * whose confirm button opens the renewal screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.MyDevicePlaceAdapter;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理列表
 */
public class MyDevicePlaceListActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Rows asked for per request; also the size below which the list counts as one short page and
     * load-more is switched off.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private MyDevicePlaceAdapter adapter;
    /**
     * 1-based page to request next; raised by onLoadMoreRequested, reset by refresh and stepped
     * back by onFailed when a load-more fails.
     */
    private int pageNum = 1;
    private List<MyDevicesListBean.ResultBean> list;
    /**
     * Taken from each successful response; onLoadMoreRequested stops once pageNum would pass it.
     */
    private int pages;//总页数
    /**
     * Total row count from the last response; static, so every instance of this activity shares it
     * and it survives between instances.
     */
    private static int TOTAL_COUNTER = 0;

    /**
     * Rows currently in the adapter, compared with TOTAL_COUNTER to detect that everything is
     * loaded; static like TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 0;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    /**
     * Chooses append or replace when a response arrives; set true by onLoadMoreRequested and false
     * by refresh, and still false for the page-1 request from initData.
     */
    private boolean isLoadmore;//是否上拉加载
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    private String placeId = "";
    private String placeName = "";
    private String placeAddressDetail = "";
    private int deviceCount = 0;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_devicemanege_place_list);
    }

    @Override
    public void initView() {
        super.initView();

        list = new ArrayList<>();

        topNavigationBar.setTitleText("场所设备");

    }

    @Override
    public void initData() {
        // Content of the renewal bottom sheet; inflated once here and reused each time the sheet
        // opens.
        view = LayoutInflater.from(this).inflate(R.layout.dialog_newhome_renew_tips, null);

        adapter = new MyDevicePlaceAdapter(R.layout.item_mydevice_place, null, this);
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Header with the place name, device count and address; added before setAdapter so it sits
        // above the rows.
        View header = getLayoutInflater().inflate(R.layout.activity_devices_list_header, null);

        adapter.addHeaderView(header);
        recycleView.setAdapter(adapter);


        adapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        // The extras must be read before the page-1 request at the end of this method, which
        // passes placeId; a missing deviceCount gives 0.
        placeId = getIntent().getStringExtra("placeId");
        placeName = getIntent().getStringExtra("placeName");
        placeAddressDetail = getIntent().getStringExtra("placeAddressDetail");
        deviceCount = getIntent().getIntExtra("deviceCount", 0);


        //续费
        adapter.setOnRenewListener(new MyDevicePlaceAdapter.OnRenewListener() {
            @Override
            public void onRenew(String id, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
                // An empty device id means the device is not activated yet, so the user gets a
                // toast and no sheet opens.
                if (TextUtils.isEmpty(id)) {

                    ToastUtil.show("请在设备激活后再使用此功能！");
                    return;
                }
                // The dialog and its behavior are built on the first tap and kept for later taps.
                if (bottomSheetDialog == null) {

                    bottomSheetDialog = new BottomSheetDialog(MyDevicePlaceListActivity.this, R.style.BottomSheet_StyleDialog);

                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    // BottomSheetDialog wraps the content in its own sheet container, so the
                    // behavior comes from the view's parent, which exists only after
                    // setContentView.
                    bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

                    bottomSheetBehavior.setHideable(false);
                    //设置为展开状态
                    bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    ((TextView) view.findViewById(R.id.tvTitle)).setText("系统服务续费须知");
                    ((TextView) view.findViewById(R.id.tv_desc1)).setText("我已知悉并完全理解本须知的全部内容");

                }
                // Listeners are set on every tap, outside the null check, so the confirm lambda
                // captures this call's device arguments; setting them once would send every later
                // renewal to the first tapped device.
                view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                });

                view.findViewById(R.id.btnSure).setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                    startActivity(new Intent(MyDevicePlaceListActivity.this, PublicDeviceAfterSaleRenewActivity.class)
                            .putExtra("saleType", saleType).putExtra("deviceId", id).putExtra("snCode", snCode).putExtra("deviceModel", deviceModel).putExtra("waterUserName", deviceUserName)
                            .putExtra("waterUserPhone", deviceUserPhone).putExtra("isagent", true));
                });
                bottomSheetDialog.show();
            }
        });

        // Example: placeName "A" and deviceCount 3 give "A(3台)"; lastIndexOf('(') + 1 is 2 and
        // lastIndexOf(')') is 4, so only "3台" is colored. Using the last brackets keeps the count
        // highlighted even when the name itself contains brackets.
        SpannableString ms = new SpannableString(placeName + "(" + deviceCount + "台)");
        LogUtil.e("convert", ms.toString() + "    " + ms.toString().indexOf('('));
        ms.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), ms.toString().lastIndexOf('(') + 1, ms.toString().lastIndexOf(')'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) header.findViewById(R.id.tv_place)).setText(ms);
        ((TextView) header.findViewById(R.id.tv_address)).setText(placeAddressDetail);
        // The edit button and the manager name and phone are hidden on this screen.
        header.findViewById(R.id.ib_address_edit).setVisibility(View.GONE);
        header.findViewById(R.id.tv_manager_name).setVisibility(View.GONE);
        header.findViewById(R.id.tv_manager_phone).setVisibility(View.GONE);
        header.findViewById(R.id.llheader).setBackgroundResource(R.drawable.shape_large_round_corner);

        // Page-1 request; its result arrives while isLoadmore is still false, so it replaces the
        // list.
        mPresenter.getMyDevicesPlaceList(pageNum, PAGE_SIZE, placeId);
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

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        super.onDestroy();
    }

    private void refresh() {
        // Load-more stays off while page 1 reloads; getDevicesManageListSuccess turns it back on
        // once at least PAGE_SIZE rows are held.
        adapter.setEnableLoadMore(false);
        pageNum = 1;//初始化页数
        if (mPresenter != null) {
            mPresenter.getMyDevicesPlaceList(pageNum, PAGE_SIZE, placeId);
        }
        isLoadmore = false;
        // Holds one full page until the response sets the real count from the adapter.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void onFailed(String msg) {
        // Any failure stops the refresh spinner; a failed load-more also undoes its page step,
        // e.g. pageNum 3 goes back to 2 so the next load-more asks for page 3 again, and
        // loadMoreFail lets the adapter offer a retry.
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadmore && adapter.isLoading()) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean result) {

    }

    /**
     * Null data changes nothing. An empty result shows lin_qs; on refresh it also clears the rows.
     */
    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        //刷新数据
        swipeRefreshLayout.setRefreshing(false);

        if (data != null) {
            // Stored even when the result list is empty, so pages always reflects the latest
            // response.
            this.pages = data.getPages();

            if (data.getResult() != null && data.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    //上拉
                    adapter.addData(data.getResult());
                } else {
                    adapter.setNewData(data.getResult());

                }
                // Example with a total of 25: after two pages mCurrentCounter is 20, below
                // TOTAL_COUNTER, so more is fetched; after the third it is 25 and loading ends.
                mCurrentCounter = adapter.getData().size();
                TOTAL_COUNTER = data.getTotal();

                // Counts every row the adapter holds, not just this page: a lone first page of 7
                // rows turns the load-more footer off, while 10 or more keeps it on.
                if (adapter.getData().size() < PAGE_SIZE) {
                    //第一页如果不够一页,不显示没有更多数据布局
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.setEnableLoadMore(true);
                }
            } else {
                if (!isLoadmore) {
                    adapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void rushContractSuccess(Void data) {
        DialogBuild.showCommon2Dialog(this, "温馨提示", "用户存在未签署完成的合同，已发送签约短信至用户手机。请在签署完成后，再进行售后服务续费。", "知道了");
    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean resultBean, String deviceId, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
        // A null result skips the contract steps and opens the renewal screen with the device
        // data; types 1, 2 and 3 each lead elsewhere, and any other type does nothing.
        if (resultBean != null) {

            if (resultBean.getType() == 1) {

                startActivity(new Intent(this, AfterSaleRenewConfirmCustomerActivity.class).putExtra("id", resultBean.getOrderId())
                        .putExtra("waterUserName", deviceUserName)
                        .putExtra("waterUserPhone", deviceUserPhone)
                        .putExtra("deviceId", deviceId));//去售后服务续费确定客户信息
            } else if (resultBean.getType() == 2) {
                // The type and device id go to the web view along with the url.
                WebViewActivity.loadUrl(this, resultBean.getUrl(), null, false, resultBean.getType(), deviceId);
            } else if (resultBean.getType() == 3) {
                // Success of this request shows the notice in rushContractSuccess.
                mPresenter.rushContract(resultBean.getOrderId());
            }

        } else {
            Intent intent = new Intent(this, PublicDeviceAfterSaleRenewActivity.class);
            intent.putExtra("saleType", saleType);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceModel", deviceModel);
            intent.putExtra("waterUserName", deviceUserName);
            intent.putExtra("snCode", snCode);
            intent.putExtra("waterUserPhone", deviceUserPhone);
            startActivity(intent);
        }

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean result) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean result) {

    }

    @Override
    public void signContractSuccess(SignBean result) {

    }

    @Override
    public void updown(Void data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean result) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> result) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean result) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> result) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> resultBeans) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Set before the checks so the response to any page requested here is appended.
        isLoadmore = true;
        // Pull-to-refresh is off while this runs so a refresh cannot reset pageNum mid-step; each
        // exit turns it back on, including the early return below.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的水机", adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (adapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页,不显示没有更多数据布局
            adapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            //数据全部加载完毕
            adapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                pageNum++;
                // Example: with pages 3, pageNum moving from 3 to 4 ends loading without a
                // request.
                if (pageNum > pages) {
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // The request goes out after 500 ms on the swipe layout's handler, after
                // pull-to-refresh has been re-enabled below.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (mPresenter != null) {
                            mPresenter.getMyDevicesPlaceList(pageNum, PAGE_SIZE, placeId);
                        }
                    }
                }, 500);
            } else {
                isLoadmore = true;
                adapter.loadMoreFail();
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }

    View view = null;
    private BottomSheetDialog bottomSheetDialog;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Any of the five handled states, including hidden and collapsed, is answered by setting
     * STATE_EXPANDED, so with setHideable(false) and no outside-touch cancel the sheet stays fully
     * open and closing is left to its two buttons.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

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
}
