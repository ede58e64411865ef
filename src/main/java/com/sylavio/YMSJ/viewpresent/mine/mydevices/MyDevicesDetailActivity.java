/*
 * Shows the detail of one device and starts the repair and renewal flows for it. initView reads
 * the deviceId, renewStatus and balanceTooLow extras and asks the presenter for the detail.
 * getMyDevicesDetailSuccess then fills the views and stores snCode, currentCostName and the two
 * phone numbers, which the click handlers read later. Repair runs checkTodaySubmitCount, then
 * checkTodaySubmitCountSuccess calls renewCheck(snCode), and renewCheckSuccess either opens
 * ReportforRepairActivity or shows a toast. Renew runs installCheck(snCode), and
 * installCheckSuccess opens DeviceRenewActivity. Both flows need the detail to have arrived first,
 * because snCode and currentCostName are set only there.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.MyScrollView;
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
import com.sylavio.YMSJ.util.DateUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

/**
 * Implements the shared MyDevicesContract.View, so it also carries callbacks that this screen
 * leaves empty.
 */
public class MyDevicesDetailActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.scrollView)
    MyScrollView mScrollView;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.ll_repair_report)
    LinearLayout ll_repair_report;
    @BindView(R.id.ll_device_renew)
    LinearLayout ll_device_renew;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_tds)
    LinearLayout ll_tds;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_upload_time)
    TextView tv_upload_time;
    @BindView(R.id.tv_function_state)
    TextView tv_function_state;
    @BindView(R.id.tv_online)
    TextView tv_online;
    @BindView(R.id.tv_use_days)
    TextView tv_use_days;
    @BindView(R.id.tv_cost_type)
    TextView tv_cost_type;
    @BindView(R.id.tv_tds)
    TextView tv_tds;
    @BindView(R.id.tv_pp_use)
    TextView tv_pp_use;
    @BindView(R.id.tv_T33_use)
    TextView tv_T33_use;
    @BindView(R.id.tv_RO_use)
    TextView tv_RO_use;
    @BindView(R.id.tv_UDF_use)
    TextView tv_UDF_use;
    @BindView(R.id.tv_pp_use1)
    TextView tv_pp_use1;
    @BindView(R.id.tv_T33_use1)
    TextView tv_T33_use1;
    @BindView(R.id.tv_RO_use1)
    TextView tv_RO_use1;
    @BindView(R.id.tv_UDF_use1)
    TextView tv_UDF_use1;
    @BindView(R.id.tv_CTO_use)
    TextView tv_CTO_use;
    @BindView(R.id.cl_filter4)
    ConstraintLayout cl_filter4;
    @BindView(R.id.cl_filter5)
    ConstraintLayout cl_filter5;
    /**
     * Set from the station DTO in getMyDevicesDetailSuccess; the dial handler reads it at tap
     * time, so it dials the latest loaded value.
     */
    String station_phone;
    /**
     * Set from the engineer phone in the detail response and read by the second dial handler when
     * it is tapped.
     */
    String service_people_phone;
    @BindView(R.id.tv_station)
    TextView tv_station;
    @BindView(R.id.tv_station_phone)
    TextView tv_station_phone;
    @BindView(R.id.iv_station_phone)
    ImageView iv_station_phone;
    @BindView(R.id.tv_service_people)
    TextView tv_service_people;
    @BindView(R.id.tv_service_people_phone)
    TextView tv_service_people_phone;
    @BindView(R.id.iv_service_people_phone)
    ImageView iv_service_people_phone;
    /**
     * Comes from the "deviceId" intent extra; used for the detail request and the daily submit
     * check, and passed on to the repair screen.
     */
    private String deviceId;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mydevices_detail);
    }

    /**
     * Set to false when the repair entry is tapped.
     */
    private boolean isRenew = true;

    @Override
    public void initView() {
        super.initView();
        deviceId = getIntent().getStringExtra("deviceId");

        // Defaults to -1 when the caller sends no "renewStatus" extra.
        renewStatus = getIntent().getIntExtra("renewStatus", -1);
        // Defaults to 0, so the yellow header appears only when the caller passes 1 explicitly.
        balanceTooLow = getIntent().getIntExtra("balanceTooLow", 0);
        // Asynchronous; the response arrives in getMyDevicesDetailSuccess, which fills the fields
        // that the handlers below depend on.
        mPresenter.getMyDevicesDetail(deviceId);

        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));
        iv_station_phone.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + station_phone);
            intent.setData(data);
            startActivity(intent);
        });
        iv_service_people_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + service_people_phone);
            intent.setData(data);
            startActivity(intent);
        });


        // Starts a two-step chain: checkTodaySubmitCount, then on success renewCheck(snCode), then
        // renewCheckSuccess decides between opening the repair form and showing a toast.
        ll_repair_report.setOnClickListener(v -> {
            mPresenter.checkTodaySubmitCount(deviceId, 1);
            isRenew = false;
        });
        ll_device_renew.setOnClickListener(v -> {
            // snCode is null until the detail response has been handled.
            mPresenter.installCheck(snCode);
        });
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                LogUtil.w("setOnScrollListener", "scrollY: " + scrollY);
                // Fades the bar in as the page scrolls. For example, scrollY 340 gives 340 / 680 =
                // 0.5 alpha on a white background.
                viewStatusBar.setAlpha(scrollY / 680f);
                topNavigationBar.setAlpha(scrollY / 680f);
                viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_fff));
                topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_fff));
                // Both the above-680 branch and the 40-to-680 branch set the dark back icon; only
                // the near-top case below switches back to white.
                if (scrollY > 680) {
                    topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_icon));
                } else {
                    topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_icon));
                    if (scrollY < 40) {
                        // near the top: transparent bar with the white back icon
                        viewStatusBar.setAlpha(1);
                        // Overrides the fade: at scrollY 20 the fade would give about 0.03 alpha,
                        // but here the bar is opaque and uses the transparent color instead.
                        topNavigationBar.setAlpha(1);
                        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));
                    }
                }
            }

        });
        // Sizes the placeholder view to the height returned by getStatusBarHeight. Because
        // isImmersiveStatusBar returns true, the content draws under the system bar, and this view
        // fills that space.
        int statusBarHeight = getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        LogUtil.w("layoutParams.height", layoutParams.height + "   " + ConvertUtils.px2dp(layoutParams.height));
        viewStatusBar.setLayoutParams(layoutParams);
        // Applies the same near-top state as the scroll branch for scrollY under 40, so the first
        // frame matches an unscrolled page.
        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {

    }

    /**
     * Read from the intent; the value 1 selects the yellow header background in
     * getMyDevicesDetailSuccess.
     */
    private int balanceTooLow;

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }


    /**
     * Stored from the detail response and handed to DeviceRenewActivity as "currentCostName".
     */
    private String currentCostName;

    /**
     * Stored from the "renewStatus" extra.
     */
    private int renewStatus;

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {
        // With null data the views keep their layout defaults, and snCode stays unset.
        if (data == null) return;
        // These four values are kept for the click handlers and the later presenter calls, not
        // just for display.
        snCode = data.getSn();
        currentCostName = data.getCurrentCostName();
        station_phone = data.getStationDTO().getContactPhone();
        service_people_phone = data.getEngineerPhone();
        // Prefixes the yuan sign to whatever getMoney returns.
        tv_money.setText("¥" + data.getMoney());
        tv_cost_type.setText(data.getCurrentCostName());

        tv_station.setText(data.getStationDTO().getName());
        tv_station_phone.setText(data.getStationDTO().getContactPhone());

        tv_service_people.setText(data.getEngineerName());
        tv_service_people_phone.setText(data.getEngineerPhone());

        // When the time is empty, the label is left unchanged rather than cleared.
        if (!TextUtils.isEmpty(data.getLastOnlineTime())) {
            tv_upload_time.setText("(最新数据上报时间 : " + data.getLastOnlineTime() + ")");
        }

        // An empty status shows a fixed label in the normal color; any non-empty status text is
        // shown in the offline color.
        if (TextUtils.isEmpty(data.getDeviceStatus())) {
            tv_function_state.setText("正常");
            tv_function_state.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        } else {
            tv_function_state.setText(data.getDeviceStatus());
            tv_function_state.setTextColor(ContextCompat.getColor(this, R.color.color_offline));
        }

        tv_online.setText(data.getConnectionStr());
        // Normal color only when the connection text is non-empty and differs from the fixed
        // literal; an empty value or that literal gets the offline color.
        if (!TextUtils.isEmpty(data.getConnectionStr()) && !data.getConnectionStr().equals("离线"))
            tv_online.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        else tv_online.setTextColor(ContextCompat.getColor(this, R.color.color_offline));
        tv_use_days.setText(data.getUseTime());
        // The TDS row is hidden entirely when there is no value.
        if (TextUtils.isEmpty(data.getTds()))
            ll_tds.setVisibility(View.GONE);
        else {
            ll_tds.setVisibility(View.VISIBLE);
            tv_tds.setText(data.getTds());
        }


        // four-filter layout without CTO data, five-filter layout otherwise
        if (data.getCtoUsedDays() == null) {
            iv_filter.setImageResource(R.drawable.img_lvxin_four);
            cl_filter4.setVisibility(View.VISIBLE);
            cl_filter5.setVisibility(View.GONE);
            // Each line is HTML with a gray label and a blue value; a null day count becomes an
            // empty string, so only the label shows.
            tv_pp_use.setText(Html.fromHtml("<font color='#333333'>PP: </font><font color='#006EEF'>" + (data.getPpUsedDays() == null ? "" : data.getPpUsedDays()) + "</font>"));
            tv_T33_use.setText(Html.fromHtml("<font color='#333333'>T33: </font><font color='#006EEF'>" + (data.getT33UsedDays() == null ? "" : data.getT33UsedDays()) + "</font>"));
            tv_RO_use.setText(Html.fromHtml("<font color='#333333'>RO: </font><font color='#006EEF'>" + (data.getRoUsedDays() == null ? "" : data.getRoUsedDays()) + "</font>"));
            tv_UDF_use.setText(Html.fromHtml("<font color='#333333'>UDF: </font><font color='#006EEF'>" + (data.getUdfUsedDays() == null ? "" : data.getUdfUsedDays()) + "</font>"));
        } else {
            iv_filter.setImageResource(R.drawable.img_lvxin_five);
            // No null guard is needed here because this branch runs only when getCtoUsedDays is
            // non-null.
            tv_CTO_use.setText(Html.fromHtml("<font color='#333333'>CTO: </font><font color='#006EEF'>" + data.getCtoUsedDays() + "</font>"));
            cl_filter4.setVisibility(View.GONE);
            cl_filter5.setVisibility(View.VISIBLE);
            tv_pp_use1.setText(Html.fromHtml("<font color='#333333'>PP: </font><font color='#006EEF'>" + (data.getPpUsedDays() == null ? "" : data.getPpUsedDays()) + "</font>"));
            tv_T33_use1.setText(Html.fromHtml("<font color='#333333'>T33: </font><font color='#006EEF'>" + (data.getT33UsedDays() == null ? "" : data.getT33UsedDays()) + "</font>"));
            tv_RO_use1.setText(Html.fromHtml("<font color='#333333'>RO: </font><font color='#006EEF'>" + (data.getRoUsedDays() == null ? "" : data.getRoUsedDays()) + "</font>"));
            tv_UDF_use1.setText(Html.fromHtml("<font color='#333333'>UDF: </font><font color='#006EEF'>" + (data.getUdfUsedDays() == null ? "" : data.getUdfUsedDays()) + "</font>"));
        }
        LogUtil.e("getRenewStatus", data.getRenewStatus() + "");
        // Only 1 gives the yellow header; 0, -1 or any other value gives blue.
        if (balanceTooLow == 1)
            ll_top.setBackgroundResource(R.drawable.devicesdetail_yellow);
        else {
            ll_top.setBackgroundResource(R.drawable.devicesdetail_blue);
        }
    }


    /**
     * Part of the shared contract; this screen never requests the list, so nothing happens here.
     */
    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }


    /**
     * The device serial from the detail response; renewCheck and installCheck both receive it, and
     * DeviceRenewActivity gets it as "snCode".
     */
    private String snCode;

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {
        // A null or empty list means no blocking orders, so the repair form opens with deviceType
        // 1.
        if (data == null || data.size() < 1) {
            startActivity(new Intent(this, ReportforRepairActivity.class).putExtra("deviceId", deviceId).putExtra("deviceType", 1));

        } else {
            // Scans in list order and stops at the first order of type 1, 5 or 4. For example,
            // types [3, 5, 1] stop at index 1 and show getOrderType(5). If none match, orderType
            // stays empty and the toast is shown with an empty string.
            String orderType = "";
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getWorkOrderType() == 1) {
                    orderType = DateUtils.getOrderType(1);
                    break;
                }
                if (data.get(i).getWorkOrderType() == 5) {
                    orderType = DateUtils.getOrderType(5);
                    break;
                }
                if (data.get(i).getWorkOrderType() == 4) {
                    orderType = DateUtils.getOrderType(4);
                    break;
                }
            }
            ToastUtil.show(orderType);
        }

    }

    /**
     * The callbacks from here down to signContractSuccess are contract methods this screen does
     * not use; each body is empty.
     */
    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void updown(Void data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }


    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }


    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void signContractSuccess(SignBean data) {

    }

    /**
     * Failures are ignored, so a failed step stops its chain silently and the screen stays as it
     * was.
     */
    @Override
    public void onFailed(String message) {

    }

    /**
     * Returning true makes the layout extend under the status bar, which the placeholder sizing in
     * initView relies on.
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void installCheckSuccess(Void data) {
        // Opens the renewal screen after installCheck succeeds, passing the serial and cost name
        // stored from the detail.
        Intent intent = new Intent(this, DeviceRenewActivity.class);
        intent.putExtra("snCode", snCode);
        intent.putExtra("currentCostName", currentCostName);
        startActivity(intent);
    }

    @Override
    public void checkTodaySubmitCountSuccess(Void data) {
        // The daily submit check passed, so the unresolved-order check runs next; its result lands
        // in renewCheckSuccess.
        mPresenter.renewCheck(snCode);
    }
}
