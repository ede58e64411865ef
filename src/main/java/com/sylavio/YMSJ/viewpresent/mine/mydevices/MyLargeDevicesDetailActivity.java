/*
 * Shows the live state of one large water device and sends commands to it. The device id and a few
 * flags come from the launching intent in initView. The activity asks the presenter for the device
 * detail on every resume. getMyLargeDevicesDetailSuccess keeps the response in mData and repaints
 * every reading from it. Power, drain and sterilization requests each pass through a confirmation
 * dialog before reaching the presenter, and a successful power change triggers a reload. When the
 * isOutDate extra is set, outOfdate runs after each repaint, blanking the readings and replacing
 * the control handlers with a notice dialog.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.custom.CircleProgressBar;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyLargeDevicesDetailActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {


    /**
     * Read from the launching intent in initView and passed unchanged to every presenter call and
     * to the timing and repair screens.
     */
    private String deviceId;
    /**
     * Taken from the "renewStatus" extra; -1 when the extra is absent.
     */
    private int renewStatus;
    /**
     * Taken from the "balanceTooLow" extra; 0 when the extra is absent.
     */
    private int balanceTooLow;

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_tds)
    TextView tv_tds;
    @BindView(R.id.tv_tds_desc)
    TextView tv_tds_desc;
    @BindView(R.id.tv_drain)
    TextView tv_drain;
    @BindView(R.id.tv_heatingStatus)
    TextView tv_heatingStatus;
    @BindView(R.id.tv_zujun_state)
    TextView tv_zujun_state;
    @BindView(R.id.tv_shajun_state)
    TextView tv_shajun_state;
    @BindView(R.id.tv_5upp_percent)
    TextView tv_5upp_percent;
    @BindView(R.id.tv_1upp_percent)
    TextView tv_1upp_percent;
    @BindView(R.id.tv_uv_percent)
    TextView tv_uv_percent;
    @BindView(R.id.tv_udf_percent)
    TextView tv_udf_percent;
    @BindView(R.id.tv_ro_percent)
    TextView tv_ro_percent;
    @BindView(R.id.tv_uf_percent)
    TextView tv_uf_percent;
    @BindView(R.id.tv_upload_time)
    TextView tv_upload_time;
    @BindView(R.id.tv_service_people)
    TextView tv_service_people;
    @BindView(R.id.tv_service_people_phone)
    TextView tv_service_people_phone;
    @BindView(R.id.tv_station)
    TextView tv_station;
    @BindView(R.id.tv_station_phone)
    TextView tv_station_phone;
    /**
     * Resized to the status bar height in initView and faded together with topNavigationBar as the
     * scroll view moves.
     */
    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    @BindView(R.id.scrollView)
    MyScrollView mScrollView;
    @BindView(R.id.progress_5upp)
    CircleProgressBar progress_5upp;

    @BindView(R.id.progress_1upp)
    CircleProgressBar progress_1upp;
    @BindView(R.id.progress_ro)
    CircleProgressBar progress_ro;
    @BindView(R.id.progress_udf)
    CircleProgressBar progress_udf;
    @BindView(R.id.progress_uv)
    CircleProgressBar progress_uv;
    @BindView(R.id.progress_uf)
    CircleProgressBar progress_uf;
    @BindView(R.id.tv_heat_state)
    TextView tv_heat_state;
    @BindView(R.id.tv_zhishui_state)
    TextView tv_zhishui_state;
    @BindView(R.id.iv_zujun)
    ImageView iv_zujun;
    @BindView(R.id.iv_shajun)
    ImageView iv_shajun;
    @BindView(R.id.iv_heat)
    ImageView iv_heat;
    @BindView(R.id.tv_network_state)
    TextView tv_network_state;
    @BindView(R.id.tv_use_days)
    TextView tv_use_days;
    @BindView(R.id.tv_waterLevel)
    TextView tv_waterLevel;
    @BindView(R.id.tv_hotWaterTemperature)
    TextView tv_hotWaterTemperature;
    @BindView(R.id.iv_station_phone)
    ImageView iv_station_phone;
    @BindView(R.id.iv_service_people_phone)
    ImageView iv_service_people_phone;
    @BindView(R.id.iv_distributor_phone)
    ImageView iv_distributor_phone;
    @BindView(R.id.tv_distributor_name)
    TextView tv_distributor_name;
    @BindView(R.id.tv_distributor_phone)
    TextView tv_distributor_phone;
    @BindView(R.id.tv_pipeline_sterilization)
    TextView tv_pipeline_sterilization;
    /**
     * Its checked-change listener opens a confirmation dialog, so every programmatic setChecked on
     * it is wrapped in ignoreChange.
     */
    @BindView(R.id.power_switch)
    Switch power_switch;
    @BindView(R.id.tv_warranty)
    TextView tv_warranty;
    @BindView(R.id.ll_timing_power)
    LinearLayout ll_timing_power;
    @BindView(R.id.ll_timing_drain)
    LinearLayout ll_timing_drain;
    @BindView(R.id.tv_timing_drain)
    TextView tv_timing_drain;
    @BindView(R.id.tv_timing_power)
    TextView tv_timing_power;
    @BindView(R.id.iv_timing_drain)
    ImageView iv_timing_drain;
    @BindView(R.id.iv_timing_power)
    ImageView iv_timing_power;

    /**
     * Visible only when the device mode is "lease"; hidden for every other mode, including null.
     */
    @BindView(R.id.cl_distributor)
    ConstraintLayout cl_distributor;

    /**
     * The three phone fields are filled from the latest detail response and read by the dial
     * buttons; until the first response arrives they hold null.
     */
    String station_phone;
    String service_people_phone;
    String distributor_phone;
    /**
     * Last non-null detail response; the timing rows need its config, so their click handlers do
     * nothing while it is still null.
     */
    private MyLargeDevicesDetailBean mData;
    private boolean isRenew = true;

    /**
     * Captured once when the activity is created, so the usage day count uses that moment and not
     * the time of each reload.
     */
    Calendar nowDate = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses the activation time, which must be in "yyyy-MM-dd HH:mm:ss" form.
     */
    SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Holds the wording of the power action being confirmed, chosen from the switch's new state.
     */
    private String powerSwitch = "";
    /**
     * While true, the power switch listener returns at once, so the code can move the switch
     * without opening a dialog.
     */
    boolean ignoreChange = false;
    /**
     * snCode and currentCostName are forwarded to renewCheck and to DeviceRenewActivity exactly as
     * they stand.
     */
    private String snCode;
    private String currentCostName;
    /**
     * From the "isOutDate" extra, default false; when true, outOfdate overrides every repaint.
     */
    private boolean isOutDate;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Read from the "afterSaleServiceStartDay" extra.
     */
    private String afterSaleServiceStartDay;
    private SimpleDateFormat sdfAll = new SimpleDateFormat("yyyy.MM.dd");
    SimpleDateFormat sdfAll1 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Returns true to the base activity's immersive status bar hook, which is why initView sizes
     * viewStatusBar to the status bar height so it sits behind it.
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * Only sets the layout; the base activity's lifecycle hooks handle view setup.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_largedevices_detail);
    }

    /**
     * Runs each time the screen returns to the foreground, including after the timing screens
     * close, so their changes show up without any extra callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMyLargeDevicesDetail(deviceId);
    }

    @Override
    public void initData() {

    }

    /**
     * Reads the intent extras, wires every click and change handler, and sets the transparent
     * header state that matches the top of the scroll range.
     */
    @Override
    public void initView() {
        super.initView();

        // A missing extra gives null for the strings and the stated defaults for the int and
        // boolean extras.
        deviceId = getIntent().getStringExtra("deviceId");
        afterSaleServiceStartDay = getIntent().getStringExtra("afterSaleServiceStartDay");
        renewStatus = getIntent().getIntExtra("renewStatus", -1);
        balanceTooLow = getIntent().getIntExtra("balanceTooLow", 0);
        isOutDate = getIntent().getBooleanExtra("isOutDate", false);


        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));

        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed; the same pattern serves the distributor and engineer buttons.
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
        // The timing screens receive the device config from the last response, which is why the
        // handler returns early before the first load.
        ll_timing_drain.setOnClickListener(v -> {
            if (mData == null) return;
            startActivity(new Intent(this, TimingDrainActivity.class).putExtra("deviceId", deviceId).putExtra("config", mData.getConfig()));
        });
        ll_timing_power.setOnClickListener(v -> {
            if (mData == null) return;
            startActivity(new Intent(this, TimingPowerActivity.class).putExtra("deviceId", deviceId).putExtra("config", mData.getConfig()));
        });
        iv_service_people_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + service_people_phone);
            intent.setData(data);
            startActivity(intent);
        });
        // The current label, which the detail repaint sets from waterDrainageStatus, only picks
        // the dialog wording; both branches submit the same mPresenter.drain call.
        tv_drain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderDialog dialog = new ReminderDialog(MyLargeDevicesDetailActivity.this);
                SpannableString spannableString;
                // The label text is compared to the exact start-drain string that the repaint
                // writes, so renaming that string in one place alone would send every click to the
                // stop branch.
                if (tv_drain.getText().toString() != null&&tv_drain.getText().toString().equals("开始排水")) {
                    dialog.setTitle("是否排水？");
                    spannableString = new SpannableString(getString(R.string.drain));
                } else {
                    dialog.setTitle("温馨提示");
                    spannableString = new SpannableString("是否停止排水？");
                }
                dialog.setContent(spannableString);
                dialog.setSubmitAndCancle("确定", "取消");
                dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        mPresenter.drain(deviceId);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Uses the same label-driven dialog as drain; both branches submit mPresenter.disinfect.
        tv_pipeline_sterilization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderDialog dialog = new ReminderDialog(MyLargeDevicesDetailActivity.this);
                SpannableString spannableString;
                if (tv_pipeline_sterilization.getText().toString() != null&&tv_pipeline_sterilization.getText().toString().equals("开始杀菌")) {
                    dialog.setTitle("是否开始全管道杀菌？");
                    spannableString = new SpannableString(getString(R.string.pip));

                } else {
                    dialog.setTitle("温馨提示");
                    spannableString = new SpannableString(" ？");
                }
                dialog.setContent(spannableString);
                dialog.setSubmitAndCancle("确定", "取消");
                dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        mPresenter.disinfect(deviceId);
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });
        // The switch has already flipped when this runs. The dialog either confirms the new state
        // or flips it back.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            // Skips programmatic changes made in the detail repaint and in the cancel handler
            // below.
            if (ignoreChange) return;

            // Records the requested state in the isChecked field; inside the dialog callbacks
            // below the name refers to the lambda parameter, which holds the same value.
            this.isChecked = isChecked;
            if (isChecked) {
                powerSwitch = "开机";
            } else {
                powerSwitch = "关机";
            }

            ReminderDialog dialog = new ReminderDialog(this);
            dialog.setTitle("温馨提示");
            dialog.setContent(new SpannableString("是否" + powerSwitch + "？"));
            dialog.setSubmitAndCancle("确定", "取消");
            dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                @Override
                public void onCancleClick() {
                    // Cancel restores the previous position under ignoreChange, so the revert does
                    // not open a second dialog.
                    dialog.dismiss();
                    ignoreChange = true;
                    power_switch.setChecked(!isChecked);
                    ignoreChange = false;
                }
            });
            dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                @Override
                public void onSubmitClick() {
                    // The switch keeps its new position until the updown callback reloads the
                    // detail and the repaint sets it from the reported work status.
                    mPresenter.updown(deviceId, isChecked);
                    dialog.dismiss();
                }
            });
            dialog.show();
        };
        power_switch.setOnCheckedChangeListener(onCheckedChangeListener);
        // Fades the header in over the first 680 px of scroll; for example, scrollY 340 gives
        // alpha 340 / 680 = 0.5 on a white background.
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                //渐变效果：根据滚动的距离计算透明度
                viewStatusBar.setAlpha(scrollY / 680.0F);
                topNavigationBar.setAlpha(scrollY / 680.0F);
                viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_fff));
                topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_fff));
                if (scrollY > 680) {
                    topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_icon));
                } else {
                    topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_icon));
                    // Near the top (scrollY below 40), the header goes back to fully opaque with
                    // the transparent color and the white back icon, the same state initView sets,
                    // so the first few pixels of scroll leave the header unchanged.
                    if (scrollY < 40) {
                        viewStatusBar.setAlpha(1.0f);
                        topNavigationBar.setAlpha(1.0f);
                        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));
                    }
                }
            }
        });

        // The cast needs viewStatusBar's parent to be a ConstraintLayout; with any other parent it
        // throws a ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        LogUtil.w("layoutParams.height", layoutParams.height + "   " + ConvertUtils.px2dp(layoutParams.height));
        viewStatusBar.setLayoutParams(layoutParams);
        // Starts in the same header state as the scrollY below 40 branch, so the header looks
        // right before any scroll event arrives.
        topNavigationBar.setLeftImage(getResources().getDrawable(R.mipmap.back_white));
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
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
     * Repaints the whole screen from one response and keeps it in mData; a null response leaves
     * the previous display and mData as they were.
     */
    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

        if (data != null) {
            mData = data;
            tv_tds.setText("" + data.getDevice().getPurifiedTds());
            // TDS grading against the server thresholds; for example, with good value 50 and
            // not-bad value 100, a TDS of 80 gets the middle grade and the blue header, and 120
            // gets the lowest grade and the yellow header.
            if (data.getDevice().getPurifiedTds() <= data.getGlobalConfig().getTdsGoodValue()) {
                tv_tds_desc.setText("优");
                ll_top.setBackgroundResource(R.drawable.devicesdetail_blue);
            } else if (data.getDevice().getPurifiedTds() <= data.getGlobalConfig().getTdsNotBadValue()) {
                tv_tds_desc.setText("良");
                ll_top.setBackgroundResource(R.drawable.devicesdetail_blue);
            } else {
                tv_tds_desc.setText("差");
                ll_top.setBackgroundResource(R.drawable.devicesdetail_yellow);
            }
            // Only the string "1" counts as powered on; any other non-null value shows off, and a
            // null value leaves the label and switch unchanged.
            if (data.getState().getWorkStatus() != null) {
                if (data.getState().getWorkStatus().equals("1")) {
                    tv_power.setText("已开机");
                    // ignoreChange wraps setChecked so that syncing the switch to the device does
                    // not open the confirmation dialog.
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
            // Sets the label text that the drain click handler compares against to choose its
            // dialog.
            if (data.getState().getWaterDrainageStatus() == 1) {
                tv_drain.setText("停止排水");
            } else {
                tv_drain.setText("开始排水");
            }
            if (data.getState().getHeatingStatus() == 1) {
                iv_heat.setImageResource(R.drawable.large_heating);
                tv_heatingStatus.setText("加热");
            } else {
                iv_heat.setImageResource(R.drawable.large_keepwarm);
                tv_heatingStatus.setText("保温");
            }
            if (data.getState().getStopBacteriaStatus() == 1) {
                iv_zujun.setImageResource(R.drawable.large_zujun);

                tv_zujun_state.setText("阻菌中");
            } else {
                iv_zujun.setImageResource(R.drawable.large_feizujun);

                tv_zujun_state.setText("非阻菌");
            }
            if (data.getState().getKillBacteriaStatus() == 1) {
                iv_shajun.setImageResource(R.drawable.large_shajun);

                tv_shajun_state.setText("杀菌中");
            } else {
                iv_shajun.setImageResource(R.drawable.large_feishajun);

                tv_shajun_state.setText("非杀菌");
            }
            if (data.getDevice().isOnline()) {
                tv_network_state.setText("4G在线");
                tv_network_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
            } else {
                tv_network_state.setText("离线");
                tv_network_state.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
            }
            // Levels 3 to 0 map to four labels; any other value clears the text.
            if (data.getDevice().getWaterLevel() == 3) {
                tv_waterLevel.setText("高");
            } else if (data.getDevice().getWaterLevel() == 2) {
                tv_waterLevel.setText("中");
            } else if (data.getDevice().getWaterLevel() == 1) {
                tv_waterLevel.setText("低");
            } else if (data.getDevice().getWaterLevel() == 0) {
                tv_waterLevel.setText("无水");
            } else {
                tv_waterLevel.setText("");
            }
            // A null temperature shows only the unit sign.
            tv_hotWaterTemperature.setText(data.getDevice().getHotWaterTemperature() != null ? data.getDevice().getHotWaterTemperature() + "℃" : "℃");
            // This local nowDate shadows the Calendar field. Formatting the field's time and
            // parsing it back drops the milliseconds, so both dates have whole-second precision.
            Date activatingDate = null, nowDate = null;
            try {
                activatingDate = simpleDateFormatHour.parse(data.getDevice().getActivatingTime());
                // If parsing fails, the stack trace is printed and both dates stay null when
                // passed to daysBetween.
                nowDate = simpleDateFormatHour.parse(simpleDateFormatHour.format(this.nowDate.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int i = DateUtils.daysBetween(activatingDate, nowDate);
            tv_use_days.setText(i + "天");
            if (data.getState().getWaterMakingFaultStatus() == 0) {
                tv_zhishui_state.setText("正常");
                tv_zhishui_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
            } else {
                tv_zhishui_state.setText("故障");
                tv_zhishui_state.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
            }
            if (data.getState().getHeatingFaultStatus() == 0) {
                tv_heat_state.setText("正常");
                tv_heat_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
            } else {
                tv_heat_state.setText("故障");
                tv_heat_state.setTextColor(ContextCompat.getColor(this, R.color.alarm_color));
            }
            if (!TextUtils.isEmpty(data.getDevice().getLastOnlineTime())) {
                tv_upload_time.setText("(最新数据上报时间 : " + data.getDevice().getLastOnlineTime() + ")");
            }
            tv_station.setText(data.getStation().getName());
            tv_station_phone.setText(data.getStation().getContactPhone());
            service_people_phone = data.getDevice().getEngineerPhone();
            station_phone = data.getStation().getContactPhone();
            tv_service_people.setText(data.getDevice().getEngineerName());
            tv_service_people_phone.setText(data.getDevice().getEngineerPhone());

            // r1 to r6 are the remaining life of six filters as a whole percent, computed with
            // integer division, so any fraction is cut off.
            int r1 = 0, r2 = 0, r3 = 0, r4 = 0, r5 = 0, r6 = 0;
            // With a time coefficient, the full life is scaled by it; for example, 90 rest days,
            // 180 filter days and coefficient 2 give 9000 / 360 = 25.
            if (data.getConfig().getTimeCoeff() != 0) {
                r1 = (data.getConfig().getFirstFilterRestDays() * 100) / ((data.getGlobalConfig().getFirstFilterDays() * data.getConfig().getTimeCoeff()));
                r2 = (data.getConfig().getSecondFilterRestDays() * 100) / ((data.getGlobalConfig().getSecondFilterDays() * data.getConfig().getTimeCoeff()));
                r3 = (data.getConfig().getThirdFilterRestDays() * 100) / ((data.getGlobalConfig().getThirdFilterDays() * data.getConfig().getTimeCoeff()));
                r4 = (data.getConfig().getFourthFilterRestDays() * 100) / ((data.getGlobalConfig().getFourthFilterDays() * data.getConfig().getTimeCoeff()));
                r5 = (data.getConfig().getFifthFilterRestDays() * 100) / ((data.getGlobalConfig().getFifthFilterDays() * data.getConfig().getTimeCoeff()));
                r6 = (data.getConfig().getSixthFilterRestDays() * 100) / ((data.getGlobalConfig().getSixthFilterDays() * data.getConfig().getTimeCoeff()));

            } else {
                // The casts bind only to the rest-day value, so this is integer rest * 100 / days;
                // for example, 45 rest days of 180 gives 4500 / 180 = 25. In both branches the
                // global filter days must be non-zero.
                r1 = (int) (double) data.getConfig().getFirstFilterRestDays() * 100 / data.getGlobalConfig().getFirstFilterDays();
                r2 = (int) (double) data.getConfig().getSecondFilterRestDays() * 100 / data.getGlobalConfig().getSecondFilterDays();
                r3 = (int) (double) data.getConfig().getThirdFilterRestDays() * 100 / data.getGlobalConfig().getThirdFilterDays();
                r4 = (int) (double) data.getConfig().getFourthFilterRestDays() * 100 / data.getGlobalConfig().getFourthFilterDays();
                r5 = (int) (double) data.getConfig().getFifthFilterRestDays() * 100 / data.getGlobalConfig().getFifthFilterDays();
                r6 = (int) (double) data.getConfig().getSixthFilterRestDays() * 100 / data.getGlobalConfig().getSixthFilterDays();

            }
            // Each result is clamped to 0..100, so negative rest days show 0% and rest days beyond
            // the full life show 100%.
            if (r1 < 0) {
                r1 = 0;
            }
            if (r1 > 100) {
                r1 = 100;
            }
            if (r2 < 0) {
                r2 = 0;
            }
            if (r2 > 100) {
                r2 = 100;
            }if (r3 < 0) {
                r3 = 0;
            }
            if (r3 > 100) {
                r3 = 100;
            }if (r4 < 0) {
                r4 = 0;
            }
            if (r4 > 100) {
                r4 = 100;
            }if (r5 < 0) {
                r5 = 0;
            }
            if (r5 > 100) {
                r5 = 100;
            }if (r6 < 0) {
                r6 = 0;
            }
            if (r6 > 100) {
                r6 = 100;
            }
            // 10% or less turns a ring orange. The mapping is r1 to 5upp, r2 to udf, r3 to 1upp,
            // r4 to ro, r5 to uv and r6 to uf, which differs from the order of the view fields.
            if (r1 <= 10) {
                progress_5upp.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
            } else {
                progress_5upp.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
            }
            if (r2 <= 10) {
                progress_udf.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
            } else {
                progress_udf.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
            }
            if (r3 <= 10) {
                progress_1upp.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
            } else {
                progress_1upp.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
            }
            if (r4 <= 10) {
                progress_ro.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
            } else {
                progress_ro.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
            }
            if (r5 <= 10) {
                progress_uv.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
            } else {
                progress_uv.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
            }
            if (r6 <= 10) {
                progress_uf.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
            } else {
                progress_uf.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
            }
            tv_5upp_percent.setText(r1 + "%");
            tv_udf_percent.setText(r2 + "%");
            tv_1upp_percent.setText(r3 + "%");
            tv_ro_percent.setText(r4 + "%");
            tv_uv_percent.setText(r5 + "%");
            tv_uf_percent.setText(r6 + "%");


            progress_5upp.setProgress(r1);
            progress_udf.setProgress(r2);
            progress_1upp.setProgress(r3);
            progress_ro.setProgress(r4);
            progress_uv.setProgress(r5);
            progress_uf.setProgress(r6);
            // An empty or null warranty string shows "/"; otherwise the text is a date range or
            // the expired label.
            if (!TextUtils.isEmpty(data.getDevice().getWarranty())) {
                try {
                    // A non-null result is parsed as the warranty end date; a null result shows
                    // the red expired label.
                    String isInPeriod = DateUtils.isInSpecificTime(data.getDevice().getWarranty());
                    if (isInPeriod != null) {
                        // The start date is the part of the warranty string before the first
                        // space, and both ends are reformatted from df1 to df2. Any exception here
                        // is printed and leaves the previous text.
                        tv_warranty.setText(DateUtils.df2.format(DateUtils.df1.parse(data.getDevice().getWarranty().split(" ")[0]))
                                + "—" + DateUtils.df2.format(DateUtils.df1.parse(isInPeriod)));
                        tv_warranty.setTextColor(getResources().getColor(R.color.color_333333));
                    } else {
                        tv_warranty.setText("已过保");
                        tv_warranty.setTextColor(getResources().getColor(R.color.red_color));
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            } else {
                tv_warranty.setText("/");
                tv_warranty.setTextColor(getResources().getColor(R.color.color_333333));
            }

            // The distributor phone is stored for every mode, so the dial button uses it even
            // while the section is hidden.
            distributor_phone = data.getDevice().getDistributorPhone();
            // Calling equals on the literal keeps a null mode from throwing and sends it to the
            // hidden branch.
            if ("lease".equals(data.getDevice().getMode())) {
                cl_distributor.setVisibility(View.VISIBLE);
                tv_distributor_name.setText(data.getDevice().getDistributorName());
                tv_distributor_phone.setText(data.getDevice().getDistributorPhone());
            } else {
                cl_distributor.setVisibility(View.GONE);
            }

            // Runs after the full repaint, so on every reload the expired display overwrites the
            // live readings just set.
            if (isOutDate) {
                outOfdate();
            }

        }

    }


    /**
     * Blanks the live readings to "/" or zero and disables every control by swapping its handler
     * for a notice dialog. The ring colors, warranty, upload time and contact details are left as
     * the repaint set them.
     */
    public void outOfdate() {
        tv_tds_desc.setText("/");
        tv_tds.setText("");

        tv_network_state.setText("/");
        tv_network_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));

        tv_waterLevel.setText("/");
        tv_hotWaterTemperature.setText("/");

        tv_use_days.setText("/");
        tv_zhishui_state.setText("/");
        tv_zhishui_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        tv_heat_state.setText("/");
        tv_heat_state.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));


        tv_5upp_percent.setText("/");
        progress_5upp.setProgress(0);

        tv_udf_percent.setText("/");
        progress_udf.setProgress(0);

        tv_1upp_percent.setText("/");
        progress_1upp.setProgress(0);

        tv_ro_percent.setText("/");
        progress_ro.setProgress(0);

        tv_uv_percent.setText("/");
        progress_uv.setProgress(0);

        tv_uf_percent.setText("/");
        progress_uf.setProgress(0);

        // setThumbTintList and setTrackTintList exist only from API 23 (M), so older devices keep
        // the normal switch colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            power_switch.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.thumb_color)));
            power_switch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.track_color)));
        }

        // Returning true consumes every touch, so the switch never toggles and its change listener
        // never fires. The dialog opens only on ACTION_UP, once per tap.
        power_switch.setOnTouchListener((v, event) -> {

            if (MotionEvent.ACTION_UP == event.getAction()) {
                DialogBuild.showCommon2Dialog(this, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");
            }
            return true;
        });

        tv_drain.setTextColor(getResources().getColor(R.color.thumb_color));
        tv_pipeline_sterilization.setTextColor(getResources().getColor(R.color.thumb_color));
        tv_drain.setBackgroundResource(R.drawable.gray_bg_ef);
        tv_pipeline_sterilization.setBackgroundResource(R.drawable.gray_bg_ef);
        // The drain and sterilization buttons get the same consuming touch handler, which keeps
        // their click listeners and confirmation dialogs from ever running.
        tv_drain.setOnTouchListener(((v, event) -> {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                DialogBuild.showCommon2Dialog(this, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");
            }
            return true;
        }));
        tv_pipeline_sterilization.setOnTouchListener(((v, event) -> {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                DialogBuild.showCommon2Dialog(this, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");
            }
            return true;
        }));

        // The timing rows are greyed out, and their click handlers are replaced rather than
        // blocked, since setOnClickListener keeps only the latest listener.
        tv_timing_drain.setTextColor(getResources().getColor(R.color.thumb_color));
        tv_timing_power.setTextColor(getResources().getColor(R.color.thumb_color));
        iv_timing_drain.setImageResource(R.mipmap.icon_right_more);
        iv_timing_power.setImageResource(R.mipmap.icon_right_more);
        ll_timing_power.setOnClickListener(v -> {
            DialogBuild.showCommon2Dialog(this, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");

        });
        ll_timing_drain.setOnClickListener(v -> {
            DialogBuild.showCommon2Dialog(this, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");

        });

    }


    /**
     * Receives the device's unresolved work orders. If there are none, it opens the repair report
     * screen; otherwise it shows a toast naming the blocking order type.
     */
    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

        if (data != null && data.size() >= 1) {
            String title = "";
            // Items are checked in list order against types 1, then 5, then 4, and the first item
            // matching any of them wins; for example, [5, 1] yields type 5.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getWorkOrderType() == 1) {
                    title = DateUtils.getOrderType(1);
                    break;
                }
                if (data.get(i).getWorkOrderType() == 5) {
                    title = DateUtils.getOrderType(5);
                    break;
                }
                if (data.get(i).getWorkOrderType() == 4) {
                    title = DateUtils.getOrderType(4);
                    break;
                }
            }
            // If no item has type 1, 5 or 4, title is still the empty string when shown.
            ToastUtil.show(title);
        } else {
            startActivity(new Intent(this, ReportforRepairActivity.class).putExtra("deviceId",deviceId));
        }
    }


    /**
     * The last power state requested through the switch, written by the change listener.
     */
    boolean isChecked;

    /**
     * The callbacks with empty bodies are required by MyDevicesContract.View; this screen ignores
     * those results.
     */
    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }


    /**
     * Opens the renewal screen with the stored snCode and currentCostName once the install check
     * succeeds.
     */
    @Override
    public void installCheckSuccess(Void data) {
        Intent intent = new Intent(this, DeviceRenewActivity.class);
        intent.putExtra("snCode", snCode);
        intent.putExtra("currentCostName", currentCostName);
        startActivity(intent);
    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    /**
     * Any failure reported to this view, whatever request caused it, triggers a fresh detail
     * request; msg is not shown to the user.
     */
    @Override
    public void onFailed(String msg) {
        if (mPresenter != null) {
            mPresenter.getMyLargeDevicesDetail(deviceId);
        }
    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    /**
     * Chains the next step: a passed daily-count check leads to renewCheck, whose result arrives
     * in renewCheckSuccess.
     */
    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {
        mPresenter.renewCheck(snCode);

    }

    /**
     * After a power command succeeds, the detail is reloaded so the switch and power label follow
     * the device's reported work status.
     */
    @Override
    public void updown(Void mVoid) {
        mPresenter.getMyLargeDevicesDetail(deviceId);
    }
}
