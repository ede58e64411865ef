/*
 * Shows the live status of one household water purifier and lets the user toggle its power, report
 * a repair, open timed power settings, dial contacts and start a service renewal. initView reads
 * the device id, sale mode and expiry flag from the launching intent and wires the listeners.
 * onResume then asks the presenter for the device detail, and getMyHomeDevicesDetailSuccess fills
 * the screen, caching the bean plus the phone numbers and renewal fields that later clicks read.
 * Power commands, reported failures and returning to the screen each end in another detail
 * request. When the intent marks the service as expired, every load ends by blanking the readings
 * and blocking the action views.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.MyScrollView;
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
import com.sylavio.YMSJ.data.beans.MyHomeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.custom.CircleProgressBar;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的设备详情--家用
 */

public class MyHomeDevicesDetailActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {


    @BindView(R.id.tv_heating_status)
    TextView tv_heating_status;


    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.iv_repair_report)
    ImageView iv_repair_report;

    @BindView(R.id.tv_tds)
    TextView tv_tds;

    @BindView(R.id.tv_tds_desc)
    TextView tv_tds_desc;

    @BindView(R.id.tv_power)
    TextView tv_power;

    @BindView(R.id.tv_restdays)
    TextView tv_restdays;

    @BindView(R.id.tv_network_state)
    TextView tv_network_state;

    @BindView(R.id.tv_waterLevel)
    TextView tv_waterLevel;

    @BindView(R.id.tv_useddays)
    TextView tv_use_days;

    @BindView(R.id.tv_zhishui_state)
    TextView tv_zhishui_state;

    @BindView(R.id.tv_hotWaterTemperature)
    TextView tv_hotWaterTemperature;

    @BindView(R.id.tv_timing_power)
    TextView tv_timing_power;


    @BindView(R.id.tv_repair_report)
    TextView tv_repair_report;

    @BindView(R.id.tv_upload_time)
    TextView tv_upload_time;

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


    @BindView(R.id.tv_pp_percent)
    TextView tv_pp_percent;

    @BindView(R.id.tv_udf_percent)
    TextView tv_udf_percent;

    @BindView(R.id.tv_ro_percent)
    TextView tv_ro_percent;


    @BindView(R.id.tv_t33_percent)
    TextView tv_t33_percent;

    /**
     * The four filter rings take the clamped 0–100 percentages computed in
     * getMyHomeDevicesDetailSuccess; a value of 10 or less is drawn orange, anything above is
     * drawn blue.
     */
    @BindView(R.id.progress_pp)
    CircleProgressBar progress_pp;

    @BindView(R.id.progress_ro)
    CircleProgressBar progress_ro;


    @BindView(R.id.progress_udf)
    CircleProgressBar progress_udf;


    @BindView(R.id.progress_t33)
    CircleProgressBar progress_t33;


    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_warranty)
    TextView tv_warranty;//保修时间

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.tv_distributor_name)
    TextView tv_distributor_name;//分销商名字
    @BindView(R.id.tv_distributor_phone)
    TextView tv_distributor_phone;//分销商电话

    @BindView(R.id.iv_distributor_phone)
    ImageView iv_distributor_phone;

    @BindView(R.id.iv_service_people_phone)
    ImageView iv_service_people_phone;

    @BindView(R.id.scrollView)
    MyScrollView mScrollView;

    @BindView(R.id.ll_device_renew)
    LinearLayout ll_device_renew;

    @BindView(R.id.ll_repair_report)
    LinearLayout ll_repair_report;

    @BindView(R.id.cl_distributor)
    ConstraintLayout cl_distributor;


    /**
     * Code that sets this switch wraps the call in ignoreChange, so the confirmation dialog opens
     * only for toggles made by the user.
     */
    @BindView(R.id.power_switch)
    Switch power_switch;
    @BindView(R.id.ll_costtype)
    LinearLayout ll_costtype;
    @BindView(R.id.tv_tds_state)
    TextView tv_tds_state;//TDS状态
    @BindView(R.id.tv_hydropenia_state)
    TextView tv_hydropenia_state;//缺水状态
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.tv_zhishui_state1)
    TextView tv_zhishui_state1;//制水状态
    @BindView(R.id.ll_function_state)
    LinearLayout ll_function_state;
    /**
     * A second ring set repeats the first two filter percentages. Only one of cl_filter1 and
     * cl_filter2 is visible, chosen by the wifi type, so both sets are updated and zeroed
     * together.
     */
    @BindView(R.id.progress_first)
    CircleProgressBar progress_first;
    @BindView(R.id.progress_second)
    CircleProgressBar progress_second;
    @BindView(R.id.tv_first_percent)
    TextView tv_first_percent;
    @BindView(R.id.tv_second_percent)
    TextView tv_second_percent;
    @BindView(R.id.tv_udf)
    TextView tv_udf;
    @BindView(R.id.cl_filter2)
    ConstraintLayout cl_filter2;
    @BindView(R.id.cl_filter1)
    ConstraintLayout cl_filter1;

    /**
     * Sized to the status bar height in initView, then faded together with the navigation bar as
     * the page scrolls.
     */
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Taken from the intent extra. Detail requests, power commands, repair checks and renew extras
     * all send it, and an empty id blocks the renew sheet.
     */
    String deviceId;
    /**
     * These fields are copied from the latest detail in getMyHomeDevicesDetailSuccess and
     * forwarded as extras when the renew sheet's confirm button is pressed; they stay null until
     * the first successful load.
     */
    private String saleType;
    private String snCode;
    private String deviceModel;
    private String deviceUserName;
    private String deviceUserPhone;
    private String distributorName;
    private String distributorPhone;
    /**
     * Holds the last loaded detail and is passed as the config extra to the timed power screen; it
     * stays null until the first load succeeds.
     */
    private MyHomeDevicesDetailBean mData;


    private String afterSaleServiceStartDay;
    private int renewStatus;
    private String currentCostName;


    /**
     * Read from the intent. When true, every successful load is followed by outOfdate, which
     * overwrites the values just shown.
     */
    private boolean isOutDate;
    /**
     * "sell" shows the renew entry and "lease" shows the distributor card; the value is also
     * forwarded to the repair screen.
     */
    private String mode;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_homedevices_detail);
    }

    @Override
    public void initView() {
        super.initView();
        deviceId = getIntent().getStringExtra("deviceId");
        afterSaleServiceStartDay = getIntent().getStringExtra("afterSaleServiceStartDay");
        snCode = getIntent().getStringExtra("sncode");
        mode = getIntent().getStringExtra("mode");
        isOutDate = getIntent().getBooleanExtra("isOutDate", false);
        // The renew tips view is inflated once here and reused by the bottom sheet that the renew
        // entry builds on its first tap.
        view = LayoutInflater.from(this).inflate(R.layout.dialog_newhome_renew_tips, null);
        // The renew entry is visible only for the "sell" mode; any other value, including a
        // missing extra, hides it.
        if ("sell".equals(mode))
            ll_device_renew.setVisibility(View.VISIBLE);
        else
            ll_device_renew.setVisibility(View.GONE);

        renewStatus = getIntent().getIntExtra("renewStatus", -1);
        balanceTooLow = getIntent().getIntExtra("balanceTooLow", 0);
        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));
        // The dial listeners read the phone fields at tap time, so they use whatever the most
        // recent detail load stored. ACTION_DIAL only opens the dialer with the number filled in;
        // it does not place the call.
        iv_station_phone.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + station_phone);
            intent.setData(data);
            startActivity(intent);
        });

        iv_distributor_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + distributor_phone);
            intent.setData(data);
            startActivity(intent);
        });

        // Opens the timed power screen with the device id and the cached detail bean as its
        // configuration.
        tv_timing_power.setOnClickListener(v -> {
            startActivity(new Intent(this, HomeTimingPowerActivity.class)
                    .putExtra("deviceId", deviceId)
                    .putExtra("config", mData));
        });

        iv_service_people_phone.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + service_people_phone);
            intent.setData(data);
            startActivity(intent);
        });
        // The listener fires on every checked change, including changes made in code, hence the
        // ignoreChange guard. By the time it runs, a user toggle has already flipped the switch.
        // The dialog then either sends the command or flips the switch back.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (ignoreChange) return;
            this.isChecked = isChecked;

            if (isChecked) powerSwitch = "开机";
            else powerSwitch = "关机";

            ReminderDialog dialog = new ReminderDialog(this);
            dialog.setTitle("温馨提示");
            SpannableString builder = new SpannableString("是否" + powerSwitch + "？");
            dialog.setContent(builder);
            dialog.setSubmitAndCancle("确定", "取消");
            dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                @Override
                public void onCancleClick() {
                    dialog.dismiss();
                    // Reverting the switch would re-enter this listener. Raising ignoreChange
                    // around the call stops a second dialog from opening.
                    ignoreChange = true;
                    power_switch.setChecked(!isChecked);
                    ignoreChange = false;
                }
            });
            dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                @Override
                public void onSubmitClick() {
                    // Sends 1 to power on and 0 to power off, using the isChecked value captured
                    // for this toggle. The switch keeps its new position, and the updown success
                    // callback reloads the detail so it reflects the device's reported state.
                    mPresenter.updown(deviceId, isChecked ? 1 : 0);
                    dialog.dismiss();
                }
            });
            dialog.show();
        };
        power_switch.setOnCheckedChangeListener(listener);

        /**
         *    添加报修
         */
        ll_repair_report.setOnClickListener(v -> {
            // Device type 2 identifies the household device. The repair screen opens only from
            // checkTodaySubmitCountSuccess, so nothing opens unless the presenter reports success.
            mPresenter.checkTodaySubmitCount(deviceId, 2);
            isRenew = false;
        });
        /**
         * 设备续费
         */
        ll_device_renew.setOnClickListener(v -> {

            // Without an id the toast ends the flow before any dialog is built.
            if (TextUtils.isEmpty(deviceId)) {
                ToastUtil.show("请在设备激活后再使用此功能！");
                return;
            }

            // The dialog is created on the first tap only; later taps reuse the same dialog and
            // view.
            if (bottomSheetDialog == null) {
                bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheet_StyleDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.setCanceledOnTouchOutside(false);

                // The behavior belongs to the sheet container. That container becomes the tips
                // view's parent only after setContentView, so this call must come after it.
                bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                bottomSheetBehavior.setHideable(false);//是否可以隐藏，默认为true

                bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
                // The sheet opens fully expanded, and mBottomSheetCallback keeps it that way.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                ((TextView) view.findViewById(R.id.tvTitle)).setText("系统服务续费须知");
                ((TextView) view.findViewById(R.id.tv_desc1)).setText("我已知悉并完全理解本须知的全部内容");
            }
            // Both handlers are set again on every tap, replacing the earlier ones. The confirm
            // handler reads the renewal fields at click time, so it forwards what the last detail
            // load stored.
            view.findViewById(R.id.btnCancel).setOnClickListener(v1 -> bottomSheetDialog.dismiss());
            view.findViewById(R.id.btnSure).setOnClickListener(v1 -> {
                bottomSheetDialog.dismiss();
                // Opens HomeFiltersRenewActivity directly. checkContractSignCondition opens the
                // same screen with the same extras when the presenter returns no contract bean.
                startActivity(new Intent(this, HomeFiltersRenewActivity.class)
                        .putExtra("deviceId", deviceId)
                        .putExtra("saleType", saleType)
                        .putExtra("deviceModel", deviceModel)
                        .putExtra("waterUserName", deviceUserName)
                        .putExtra("waterUserPhone", deviceUserPhone)
                        .putExtra("distributorName", distributorName)
                        .putExtra("distributorPhone", distributorPhone)
                        .putExtra("snCode", snCode)
                );
            });


            bottomSheetDialog.show();
        });
        // Alpha grows linearly over the first 680 pixels: a scrollY of 340 gives 0.5 on a white
        // background. Below 40 the bars are forced fully opaque but use the transparent white
        // color and the white back icon, which matches the initial look set at the end of
        // initView.
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                float alpha = (float) scrollY / 680;
                viewStatusBar.setAlpha(alpha);
                topNavigationBar.setAlpha(alpha);
                viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_fff));
                topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_fff));
                if (scrollY > 680) {
                    topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_icon));
                } else {
                    topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_icon));
                    if (scrollY < 40) {
                        viewStatusBar.setAlpha(1);
                        topNavigationBar.setAlpha(1);
                        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));
                    }
                }
            }
        });
        // The spacer takes the height returned by getStatusBarHeight, so the navigation bar sits
        // below the system bar in the immersive layout requested by isImmersiveStatusBar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(this);
        layoutParams.height = statusBarHeight;
        LogUtil.w("layoutParams.height", layoutParams.height + "   " + ConvertUtils.px2dp(layoutParams.height));
        viewStatusBar.setLayoutParams(layoutParams);
        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));

        // The bars start transparent with the white back icon until the scroll listener changes
        // them.
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail reloads on every resume, so returning from the power, renew or repair screens
        // shows fresh data.
        mPresenter.getMyHomeDevicesDetail(deviceId);
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public void initData() {

    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean myDevicesListBean) {

    }

    /**
     * Fills the screen from one bean in a fixed order: readings, cached renewal fields, power
     * switch, status texts, contacts, filter rings, layout by wifi type, warranty, and last the
     * expiry override. The override must stay last because it rewrites many of these views. A null
     * bean leaves the screen unchanged.
     */
    @Override
    public void getMyHomeDevicesDetailSuccess(MyHomeDevicesDetailBean data) {
        if (data == null)
            return;
        mData = data;
        tv_tds.setText(data.getPurifiedTds() + "");

        // The thresholds come from the bean. With a good value of 50 and a not-bad value of 100, a
        // TDS of 50 reads 优, 80 reads 良 and 101 reads 差. Only 差 switches the header to the yellow
        // background.
        if (data.getPurifiedTds() <= data.getTdsGoodValue()) {
            tv_tds_desc.setText("优");
            ll_top.setBackgroundResource(R.drawable.devicesdetail_blue);
        } else if (data.getPurifiedTds() <= data.getTdsNotBadValue()) {
            tv_tds_desc.setText("良");
            ll_top.setBackgroundResource(R.drawable.devicesdetail_blue);
        } else {
            tv_tds_desc.setText("差");
            ll_top.setBackgroundResource(R.drawable.devicesdetail_yellow);
        }

        deviceModel = data.getModel();
        saleType = data.getMode();
        deviceUserName = data.getDeviceUserName();
        deviceUserPhone = data.getDeviceUserPhone();
        distributorName = data.getDistributorName();
        distributorPhone = data.getDistributorPhone();


        //#### 开关机
        if (data.getWorkStatus() != null) {
            // Only "1" counts as on; any other non-null value shows off. A null status leaves the
            // switch and its text untouched. The guard keeps setChecked from opening the
            // confirmation dialog.
            if (data.getWorkStatus().equals("1")) {
                tv_power.setText("已开机");
                ignoreChange = true;
                power_switch.setChecked(true);
                ignoreChange = false;
            } else {
                tv_power.setText("已关机");
                ignoreChange = true;
                power_switch.setChecked(false);
                ignoreChange = false;
            }
        }


        // A null lease day count shows "/".
        tv_restdays.setText(data.getLeaseRestDays() == null ? "/" : data.getLeaseRestDays());
        if (data.isOnline()) {
            tv_network_state.setText("在线");
            tv_network_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        } else {
            tv_network_state.setText("离线");
            tv_network_state.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
        }
        // Level 2 maps to high, 1 to low and 0 to no water; any other code clears the text.
        if (data.getWaterLevel() == 2)
            tv_waterLevel.setText("高");
        else if (data.getWaterLevel() == 1)
            tv_waterLevel.setText("低");
        else if (data.getWaterLevel() == 0)
            tv_waterLevel.setText("无水");
        else
            tv_waterLevel.setText("");

        Date activatingTime = null;
        Date now = null;
        try {
            // If the time is missing or parsing fails, the date stays null and the used days show
            // "/".
            if (!TextUtils.isEmpty(data.getActivatingTime()))
                activatingTime = simpleDateFormatHour.parse(data.getActivatingTime());
            // Formatting and then re-parsing drops the milliseconds of the current time. nowDate
            // is created together with the activity, so the day count runs up to that moment, not
            // to each reload.
            now = simpleDateFormatHour.parse(simpleDateFormatHour.format(nowDate.getTime()));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (activatingTime != null && now != null) {
            // The day count shown is the DateUtils.daysBetween result between activation and now.
            int days1 = DateUtils.daysBetween(activatingTime, now);
            tv_use_days.setText(days1 + "");
        } else {
            tv_use_days.setText("/");
        }
        // A null temperature still shows the unit symbol on its own.
        tv_hotWaterTemperature.setText(data.getHotWaterTemperature() != null ? data.getHotWaterTemperature() + "℃" : "℃");
        // Only the string "0" means no fault; null or any other value shows 故障 in the alarm color.
        // The heating status below follows the same rule.
        if (data.getWaterMakingFaultStatus() != null && data.getWaterMakingFaultStatus().equals("0")) {
            tv_zhishui_state.setText("正常");
            tv_zhishui_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        } else {
            tv_zhishui_state.setText("故障");
            tv_zhishui_state.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
        }
        if (data.getHeatingFaultStatus() != null && data.getHeatingFaultStatus().equals("0")) {
            tv_heating_status.setText("正常");
            tv_heating_status.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        } else {
            tv_heating_status.setText("故障");
            tv_heating_status.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
        }
        // Without a last-online time, the label keeps its previous text.
        if (!TextUtils.isEmpty(data.getLastOnlineTime()))
            tv_upload_time.setText("(最新数据上报时间 : " + data.getLastOnlineTime() + ")");
        tv_station.setText(data.getStationName());
        tv_station_phone.setText(data.getStationPhone());
        // The dial buttons read these three fields.
        service_people_phone = data.getEngineerPhone();
        station_phone = data.getStationPhone();
        distributor_phone = data.getDistributorPhone();
        tv_service_people.setText(data.getEngineerName());
        tv_service_people_phone.setText(data.getEngineerPhone());


        //#### 滤芯剩余使用量 %
        // 先算时间系数，再算百分比

        int pp;
        int udf;
        int ro;
        int t33;


        // With a nonzero time coefficient, the used-days divisor is scaled by it in integer
        // arithmetic: rest 30, used 365 and coefficient 2 give 3000 / 730 = 4. The other branch
        // casts only the rest days, so its division is still integer: 30 * 100 / 365 = 8.
        if (data.getTimeCoeff() != 0) {
            pp = (data.getFirstFilterRestDays() * 100) / (data.getFirstFilterUsedDays() * data.getTimeCoeff());
            udf = (data.getSecondFilterRestDays() * 100) / (data.getSecondFilterUsedDays() * data.getTimeCoeff());
            ro = (data.getThirdFilterRestDays() * 100) / (data.getThirdFilterUsedDays() * data.getTimeCoeff());
            t33 = (data.getFourthFilterRestDays() * 100) / (data.getFourthFilterUsedDays() * data.getTimeCoeff());

        } else {
            pp = (int) (double) data.getFirstFilterRestDays() * 100 / data.getFirstFilterUsedDays();
            udf = (int) (double) data.getSecondFilterRestDays() * 100 / data.getSecondFilterUsedDays();
            ro = (int) (double) data.getThirdFilterRestDays() * 100 / data.getThirdFilterUsedDays();
            t33 = (int) (double) data.getFourthFilterRestDays() * 100 / data.getFourthFilterUsedDays();

        }

        // Clamping keeps rings and labels in range: negative rest days show 0%, and rest days
        // above the divisor show 100%.
        if (pp < 0) pp = 0;
        if (pp > 100) pp = 100;
        if (udf < 0) udf = 0;
        if (udf > 100) udf = 100;
        if (ro < 0) ro = 0;
        if (ro > 100) ro = 100;
        if (t33 < 0) t33 = 0;
        if (t33 > 100) t33 = 100;


        // Each filter uses the same threshold, and the color is set before the progress value
        // below.
        if (pp <= 10) {
            progress_pp.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            progress_pp.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }
        if (udf <= 10) {
            progress_udf.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            progress_udf.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }
        if (ro <= 10) {
            progress_ro.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            progress_ro.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }
        if (t33 <= 10) {
            progress_t33.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            progress_t33.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }


        // The first and second filter percentages go to both label sets, because the wifi type
        // decides which set is visible.
        tv_pp_percent.setText(pp + "%");
        tv_first_percent.setText(pp + "%");
        tv_udf_percent.setText(udf + "%");
        tv_second_percent.setText(udf + "%");
        tv_ro_percent.setText(ro + "%");
        tv_t33_percent.setText(t33 + "%");
        // Only the model 1601LG labels the second filter UDF/CTO.
        if ("1601LG".equals(deviceModel)) {
            tv_udf.setText("UDF/CTO");
        } else {
            tv_udf.setText("UDF");
        }
        // 按 wifi 类型切换滤芯与状态布局
        if (data.getWifiType() == 1) {
            cl_filter1.setVisibility(View.GONE);
            cl_filter2.setVisibility(View.VISIBLE);
            ll_4.setVisibility(View.VISIBLE);
            ll_costtype.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
            if (data.getWaterShortageStatus() == 0) {
                tv_hydropenia_state.setText("正常");
                tv_hydropenia_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
            } else {
                tv_hydropenia_state.setText("缺水");
                tv_hydropenia_state.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
            }
            if (data.getTdsAlarmStatus() == 0) {
                tv_tds_state.setText("正常");
                tv_tds_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
            } else {
                tv_tds_state.setText("故障");
                tv_tds_state.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
            }
            if (data.getWaterMakingFaultStatus() != null && data.getWaterMakingFaultStatus().equals("0")) {
                tv_zhishui_state1.setText("正常");
                tv_zhishui_state1.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
            } else {
                tv_zhishui_state1.setText("故障");
                tv_zhishui_state1.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
            }
        } else {
            cl_filter1.setVisibility(View.VISIBLE);
            cl_filter2.setVisibility(View.GONE);
            ll_costtype.setVisibility(View.VISIBLE);
            ll_3.setVisibility(View.VISIBLE);
            ll_4.setVisibility(View.GONE);
        }

        // The distributor card is shown only in lease mode and filled from the bean.
        if ("lease".equals(mode)) {
            cl_distributor.setVisibility(View.VISIBLE);
            tv_distributor_name.setText(data.getDistributorName());
            tv_distributor_phone.setText(data.getDistributorPhone());
        } else
            cl_distributor.setVisibility(View.GONE);


        // Both ring sets receive the clamped values computed above.
        progress_pp.setProgress(pp);
        progress_first.setProgress(pp);
        progress_udf.setProgress(udf);
        progress_second.setProgress(udf);
        progress_ro.setProgress(ro);
        progress_t33.setProgress(t33);


        /**
         * 保修时间
         */
        if (!TextUtils.isEmpty(data.getWarrantyStartDay())) {
            // A non-null result is used as the end of the range. Only the start's text before its
            // first space is parsed with df1, and both ends are rendered with df2. A null result
            // shows 已过保 in red. Any exception is only printed and leaves the previous warranty
            // text.
            try {
                String result = DateUtils.isInSpecificTime(data.getWarrantyStartDay());
                if (result != null) {
                    tv_warranty.setText(DateUtils.df2.format(DateUtils.df1.parse(data.getWarrantyStartDay().split(" ")[0])) + "—" + DateUtils.df2.format(DateUtils.df1.parse(result)));
                    tv_warranty.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    tv_warranty.setText("已过保");
                    tv_warranty.setTextColor(getResources().getColor(R.color.red_color));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tv_warranty.setText("/");
            tv_warranty.setTextColor(getResources().getColor(R.color.color_333333));
        }

        // Runs after everything above, so its "/" placeholders and disabled styling replace the
        // values just shown.
        if (isOutDate) outOfdate();
    }

    /**
     * 过期
     */
    public void outOfdate() {
        // Every reading is replaced with "/" and the alarm colors are reset, so no stale fault or
        // value stays visible.
        tv_restdays.setText("/");
        tv_use_days.setText("/");
        tv_network_state.setText("/");
        tv_waterLevel.setText("/");
        tv_hotWaterTemperature.setText("/");
        tv_zhishui_state.setText("/");
        tv_heating_status.setText("/");

        tv_network_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        tv_zhishui_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        tv_heating_status.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        tv_hydropenia_state.setText("/");
        tv_tds_state.setText("/");
        tv_zhishui_state1.setText("/");
        tv_hydropenia_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        tv_tds_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        tv_zhishui_state1.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));


        tv_pp_percent.setText("/");
        tv_udf_percent.setText("/");
        tv_ro_percent.setText("/");
        tv_t33_percent.setText("/");
        tv_first_percent.setText("/");
        tv_second_percent.setText("/");

        progress_pp.setProgress(0);
        progress_udf.setProgress(0);
        progress_ro.setProgress(0);
        progress_t33.setProgress(0);
        progress_first.setProgress(0);
        progress_second.setProgress(0);


        // Switch tint lists need API 23, hence the version check; older devices keep the default
        // switch colors.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            power_switch.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.thumb_color)));
            power_switch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.track_color)));
        }

        // The touch listener returns true for every event, so the switch never toggles and its
        // change listener never runs; lifting the finger shows the arrears notice instead. Timed
        // power and repair are blocked the same way below, and their click listeners no longer
        // receive taps.
        power_switch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {//松开事件发生后执行代码的区域
                DialogBuild.showCommon2Dialog(this, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");
            }
            return true;
        });

        tv_timing_power.setTextColor(getResources().getColor(R.color.thumb_color));

        tv_repair_report.setTextColor(getResources().getColor(R.color.thumb_color));

        iv_repair_report.setImageResource(R.drawable.devices_repair_unable);

        tv_timing_power.setBackgroundResource(R.drawable.gray_bg_ef);

        tv_tds_desc.setText("/");
        // The TDS value is cleared and its grade shows "/".
        tv_tds.setText("");

        tv_timing_power.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {//松开事件发生后执行代码的区域
                DialogBuild.showCommon2Dialog(this, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");
            }
            return true;
        });

        ll_repair_report.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {//松开事件发生后执行代码的区域
                DialogBuild.showCommon2Dialog(this, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");
            }
            return true;
        });

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void onFailed(String msg) {
        // Any failure reported to this view, from any presenter call, triggers a fresh detail
        // request when a presenter exists.
        if (mPresenter != null)
            mPresenter.getMyHomeDevicesDetail(deviceId);
    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {
        // With no open orders, the repair screen opens. Otherwise the first order of type 1, 5 or
        // 4 supplies the toast text through DateUtils.getOrderType, and orders of other types are
        // skipped.
        if (data == null || data.size() < 1) {
            startActivity(new Intent(this, ReportforRepairActivity.class).putExtra("deviceId", deviceId).putExtra("deviceType", 2).putExtra("mode", mode));
        } else {
            String msg = "";
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getWorkOrderType() == 1) {
                    msg = DateUtils.getOrderType(1);
                    break;
                } else if (data.get(i).getWorkOrderType() == 5) {
                    msg = DateUtils.getOrderType(5);
                    break;
                } else if (data.get(i).getWorkOrderType() == 4) {
                    msg = DateUtils.getOrderType(4);
                    break;
                }
            }
            ToastUtil.show(msg);
        }
    }

    @Override
    public void installCheckSuccess(Void mVoid) {
        // Opens the renewal screen keyed by the serial code taken from the intent.
        Intent intent = new Intent(this, DeviceRenewActivity.class);
        intent.putExtra("snCode", snCode);
        intent.putExtra("currentCostName", currentCostName);
        startActivity(intent);
    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {
        // Same screen and extras that renewCheckSuccess uses when there are no open orders.
        startActivity(new Intent(this, ReportforRepairActivity.class).putExtra("deviceId", deviceId).putExtra("deviceType", 2).putExtra("mode", mode));
    }

    @Override
    public void updown(Void mVoid) {
        // Reloads after a power command so the switch and its text follow the device.
        mPresenter.getMyHomeDevicesDetail(deviceId);
    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean renewInfoBean) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> info) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean createBean) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void editNameSuccess(Void mVoid) {

    }

    @Override
    public void rushContractSuccess(Void aVoid) {

    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String snCode, String deviceModel, String saleType, String waterUserName, String waterUserPhone, String distributorName, String distributorPhone) {
        // Type 1 opens customer confirmation with the order id, type 2 loads the returned URL in
        // WebViewActivity, and type 3 asks the presenter to rushContract for the order; other
        // types do nothing. The parameters shadow the fields of the same names, so the null-bean
        // branch forwards the caller's values, not the cached detail.
        if (bean != null) {
            if (bean.getType() == 1) {
                startActivity(new Intent(this, AfterSaleRenewConfirmCustomerActivity.class)
                        .putExtra("id", bean.getOrderId())
                        .putExtra("isHomeSell", true)
                        .putExtra("saleType", saleType)
                        .putExtra("waterUserName", waterUserName)
                        .putExtra("waterUserPhone", waterUserPhone)
                        .putExtra("distributorName", distributorName)
                        .putExtra("distributorPhone", distributorPhone)
                        .putExtra("deviceId", deviceId)
                );
            } else if (bean.getType() == 2) {
                WebViewActivity.loadUrl(MyHomeDevicesDetailActivity.this, bean.getUrl(), null, false, bean.getType(), deviceId);
            } else if (bean.getType() == 3) {
                mPresenter.rushContract(bean.getOrderId());
            }
        } else {
            startActivity(new Intent(this, HomeFiltersRenewActivity.class)
                    .putExtra("deviceId", deviceId)
                    .putExtra("saleType", saleType)
                    .putExtra("deviceModel", deviceModel)
                    .putExtra("waterUserName", waterUserName)
                    .putExtra("waterUserPhone", waterUserPhone)
                    .putExtra("distributorName", distributorName)
                    .putExtra("distributorPhone", distributorPhone)
                    .putExtra("snCode", snCode)
            );
        }
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Requests the immersive layout that the status bar spacer and the transparent navigation
        // bar rely on.
        return true;
    }


    String distributor_phone;
    boolean isChecked;
    /**
     * Raised around every setChecked made in code and lowered right after, so the change listener
     * can tell those calls from user toggles.
     */
    boolean ignoreChange = false;

    private boolean isRenew = true;

    private int balanceTooLow;
    /**
     * Captured once when the activity object is created; used-day counts measure up to this
     * instant.
     */
    Calendar nowDate = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String station_phone;
    String service_people_phone;
    private String powerSwitch = "";

    /**
     * Created on the first renew tap and reused afterwards.
     */
    private BottomSheetDialog bottomSheetDialog;//续费弹窗
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Inflated in initView; the bottom sheet's container becomes its parent once the dialog
     * content is set.
     */
    View view = null;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private SimpleDateFormat sdfAll = new SimpleDateFormat("yyyy.MM.dd");

    SimpleDateFormat sdfAll1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * bsh父线性布局监听
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_SETTLING) {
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
