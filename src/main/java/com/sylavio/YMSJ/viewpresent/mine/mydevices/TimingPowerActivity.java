/*
 * Edits a device's timed power schedule and submits it: a weekly power-on day, a weekly shut-off
 * day and three daily start/end windows. onCreate reads the device id and an optional config
 * parcel from the intent. initView builds the shared picker and, when config is present, copies
 * its values into both the labels and timingSetParams. Each day or time tap records an operation
 * code and reopens the one picker, whose select callback branches on that code to update one label
 * and the matching fields of timingSetParams. Confirm checks each window by parsing the label
 * texts, then hands timingSetParams to the presenter; updown shows a toast and closes the screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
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
import com.sylavio.YMSJ.data.beans.TimingSetParams;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Of the presenter result callbacks overridden here, only updown has a body; the rest are empty.
 */
public class TimingPowerActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.ll_opentime)
    LinearLayout ll_opentime;
    @BindView(R.id.ll_closetime)
    LinearLayout ll_closetime;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;
    @BindView(R.id.tv_close_time)
    TextView tv_close_time;
    @BindView(R.id.tv_start_time1)
    TextView tv_start_time1;
    @BindView(R.id.tv_end_time1)
    TextView tv_end_time1;
    @BindView(R.id.tv_start_time2)
    TextView tv_start_time2;
    @BindView(R.id.tv_end_time2)
    TextView tv_end_time2;
    @BindView(R.id.tv_start_time3)
    TextView tv_start_time3;
    @BindView(R.id.tv_end_time3)
    TextView tv_end_time3;
    @BindView(R.id.ll_time1)
    LinearLayout ll_time1;
    @BindView(R.id.ll_time2)
    LinearLayout ll_time2;
    @BindView(R.id.ll_time3)
    LinearLayout ll_time3;
    @BindView(R.id.tv_timing_power_rule1)
    TextView tv_timing_power_rule1;
    @BindView(R.id.tv_timing_power_rule2)
    TextView tv_timing_power_rule2;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    Calendar nowDate = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private String powerSwitch = "";
    boolean ignoreChange = false;

    /**
     * A single picker serves all eight day and time taps: setNPicker swaps its columns before each
     * show, and the callback reads operation to decide what the selection means.
     */
    private OptionsPickerView pvOptions;
    /**
     * Replaced in initOptionsPickerView by the DateUtils lists. A stored day number n maps to
     * optionsWeeks index n - 1.
     */
    private ArrayList<String> optionsWeeks = new ArrayList<>();
    private ArrayList<String> optionsHours = new ArrayList<>();
    private ArrayList<String> optionsMinutes = new ArrayList<>();

    /**
     * Holds one ":" entry that serves as the picker's middle column, so the callback reads the
     * hour from options1 and the minute from options3 and ignores option2.
     */
    List<String> list = new ArrayList<>();

    /**
     * 0 means nothing chosen yet; 1 and 2 pick the power-on and shut-off day; 3 to 8 pick start
     * and end of window 1, then window 2, then window 3. It must be set before show() because the
     * callback has no other way to know which field it is editing.
     */
    private int operation = 0;
    /**
     * The object sent on confirm. It is filled from config in initView and then changed field by
     * field by each picker selection, so it stays in step with the labels that validTime checks.
     */
    private TimingSetParams timingSetParams = new TimingSetParams();
    private String deviceId;
    /**
     * Null when the intent carries no "config" extra; initView then skips all prefilling.
     */
    private MyLargeDevicesDetailBean.ConfigBean configBean;

    boolean isChecked;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_timing_power);
        deviceId = getIntent().getStringExtra("deviceId");
        configBean = getIntent().getParcelableExtra("config");
        // Both days default to 1, so a screen opened without config still submits valid day
        // numbers.
        timingSetParams.setPowerOnWeekDay(1);
        timingSetParams.setShutOffWeekDay(1);
    }

    @Override
    public void initView() {
        super.initView();

        initOptionsPickerView();

        // The spacer view is stretched to the status bar height because isImmersiveStatusBar
        // returns true and content would otherwise sit under the bar. The cast requires the view's
        // parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        LogUtil.w("layoutParams.height", layoutParams.height + "   " + ConvertUtils.px2dp(layoutParams.height));
        viewStatusBar.setLayoutParams(layoutParams);

        // Every hour and minute field arrives as a string and goes through Integer.parseInt, which
        // throws NumberFormatException on null or non-numeric text. The config must therefore hold
        // numeric strings for all twelve fields.
        if (configBean != null) {
            timingSetParams.setCycleEmpty(configBean.getCycleEmpty());
            timingSetParams.setEmptyHour(Integer.parseInt(configBean.getEmptyHour()));
            timingSetParams.setEmptyMinute(Integer.parseInt(configBean.getEmptyMinute()));
            // A zero day is rewritten to 1 in configBean itself before it is stored and used as an
            // index. Otherwise optionsWeeks.get(0 - 1) would throw.
            if (configBean.getPowerOnWeekDay() == 0) {//开机日为空，默认值是1
                configBean.setPowerOnWeekDay(1);
            }
            if (configBean.getShutOffWeekDay() == 0) {//关机日为空，默认值是1
                configBean.setShutOffWeekDay(1);
            }
            timingSetParams.setPowerOnWeekDay(configBean.getPowerOnWeekDay());

            timingSetParams.setShutOffWeekDay(configBean.getShutOffWeekDay());

            // Shows the day name at index day - 1; for example, day 3 shows the third entry of
            // optionsWeeks.
            tv_open_time.setText(optionsWeeks.get(configBean.getPowerOnWeekDay() - 1));
            tv_close_time.setText(optionsWeeks.get(configBean.getShutOffWeekDay() - 1));

            // The labels are later split on ':' and parsed by validTime, so this text must keep
            // the hour:minute shape.
            tv_start_time1.setText(DateUtils.formatHour(configBean.getFirstStartHour()) + ":" + DateUtils.formatHour(configBean.getFirstStartMinute()));
            tv_end_time1.setText(DateUtils.formatHour(configBean.getFirstEndHour()) + ":" + DateUtils.formatHour(configBean.getFirstEndMinute()));

            tv_start_time2.setText(DateUtils.formatHour(configBean.getSecondStartHour()) + ":" + DateUtils.formatHour(configBean.getSecondStartMinute()));
            tv_end_time2.setText(DateUtils.formatHour(configBean.getSecondEndHour()) + ":" + DateUtils.formatHour(configBean.getSecondEndMinute()));

            tv_start_time3.setText(DateUtils.formatHour(configBean.getThirdStartHour()) + ":" + DateUtils.formatHour(configBean.getThirdStartMinute()));
            tv_end_time3.setText(DateUtils.formatHour(configBean.getThirdEndHour()) + ":" + DateUtils.formatHour(configBean.getThirdEndMinute()));

            // The params get the same raw strings as the labels, parsed to ints, so label and
            // parameter agree for every window.
            timingSetParams.setFirstStartHour(Integer.parseInt(configBean.getFirstStartHour()));
            timingSetParams.setFirstStartMinute(Integer.parseInt(configBean.getFirstStartMinute()));

            timingSetParams.setFirstEndHour(Integer.parseInt(configBean.getFirstEndHour()));
            timingSetParams.setFirstEndMinute(Integer.parseInt(configBean.getFirstEndMinute()));

            timingSetParams.setSecondStartHour(Integer.parseInt(configBean.getSecondStartHour()));
            timingSetParams.setSecondStartMinute(Integer.parseInt(configBean.getSecondStartMinute()));

            timingSetParams.setSecondEndHour(Integer.parseInt(configBean.getSecondEndHour()));
            timingSetParams.setSecondEndMinute(Integer.parseInt(configBean.getSecondEndMinute()));

            timingSetParams.setThirdStartHour(Integer.parseInt(configBean.getThirdStartHour()));
            timingSetParams.setThirdStartMinute(Integer.parseInt(configBean.getThirdStartMinute()));

            timingSetParams.setThirdEndHour(Integer.parseInt(configBean.getThirdEndHour()));
            timingSetParams.setThirdEndMinute(Integer.parseInt(configBean.getThirdEndMinute()));
        }

    }

    /**
     * One handler for every tappable field and the confirm button; the view id selects the branch.
     */
    @OnClick({R.id.ll_opentime, R.id.ll_closetime, R.id.tv_start_time1, R.id.tv_end_time1,
            R.id.tv_start_time2, R.id.tv_end_time2, R.id.tv_start_time3, R.id.tv_end_time3,
            R.id.tv_timing_power_rule1, R.id.tv_timing_power_rule2, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_opentime:
                operation = 1;
                // Day selection shows only the one week column.
                pvOptions.setNPicker(optionsWeeks, null, null);
                pvOptions.show();
                break;
            case R.id.ll_closetime:
                operation = 2;
                pvOptions.setNPicker(optionsWeeks, null, null);
                pvOptions.show();
                break;
            case R.id.tv_start_time1:
                operation = 3;
                // Time selection uses three columns: hour, the fixed ":" column and minute.
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_end_time1:
                operation = 4;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_start_time2:
                operation = 5;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_end_time2:
                operation = 6;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_start_time3:
                operation = 7;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_end_time3:
                operation = 8;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_timing_power_rule1:
                // Explains the rules in a dialog whose text comes from DateUtils; nothing is
                // changed.
                DialogBuild.showCommon2Dialog(this, "开机时间段", DateUtils.getTimingRule1(), "我知道了");
                break;
            case R.id.tv_timing_power_rule2:
                DialogBuild.showCommon2Dialog(this, "每日开机时间段", DateUtils.getTimingRule2(), "我知道了");
                break;
            case R.id.tv_sure:
                // Validation reads the label texts, not timingSetParams; this works because every
                // picker selection writes both. Windows are checked in order 1, 2, 3, and the
                // first failing one is highlighted and stops the submit.
                if (!validTime(tv_start_time1.getText().toString(), tv_end_time1.getText().toString())) {
                    errorTip(ll_time1);
                    ToastUtil.show("结束时间不能早于开始时间");
                    return;
                }
                if (!validTime(tv_start_time2.getText().toString(), tv_end_time2.getText().toString())) {
                    errorTip(ll_time2);
                    ToastUtil.show("结束时间不能早于开始时间");
                    return;
                }
                if (!validTime(tv_start_time3.getText().toString(), tv_end_time3.getText().toString())) {
                    errorTip(ll_time3);
                    ToastUtil.show("结束时间不能早于开始时间");
                    return;
                }

                // Reached only when all three windows pass; sends the device id with the current
                // params.
                mPresenter.timingSet(deviceId, timingSetParams);

                break;
            default:
                break;
        }
    }

    /**
     * Converts each "hour:minute" text to minutes since midnight and accepts an end equal to or
     * after the start. For example, start "08:30" gives 510 and end "08:15" gives 495, so the
     * result is false. A text without ':' or with non-numeric parts throws.
     */
    private boolean validTime(String startTime, String endime) {
        int timeStartMin = Integer.parseInt(startTime.split(":")[0]) * 60 + Integer.parseInt(startTime.split(":")[1]);
        int timeEndMin = Integer.parseInt(endime.split(":")[0]) * 60 + Integer.parseInt(endime.split(":")[1]);

        return timeEndMin >= timeStartMin;
    }

    /**
     * Marks the failing window with the error background and fades its alpha between 1 and 0.3
     * three times over 1000 ms. The background is reset only when a new time for that window is
     * picked in the picker callback.
     */
    private void errorTip(LinearLayout ll) {
        ll.setBackgroundResource(R.drawable.error_shape);
        ObjectAnimator anim = ObjectAnimator.ofFloat(ll,
                "alpha", 1, 0.3f, 1, 0.3f, 1, 0.3f, 1);
        anim.setDuration(1000);
        anim.start();
    }

    /**
     * Must run before initView's config block, which indexes optionsWeeks; initView calls it first
     * for that reason.
     */
    private void initOptionsPickerView() {
        optionsWeeks = DateUtils.getSpecificWeeksData();
        optionsHours = DateUtils.getSpecificHoursData();
        optionsMinutes = DateUtils.getSpecificMinutesData();
        // Adds the separator shown between the hour and minute columns.
        list.add(":");

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each case updates exactly one label, turns it blue to mark it as edited, and
                // sets the matching params fields.
                switch (operation) {
                    case 1:
                        tv_open_time.setText(optionsWeeks.get(options1));
                        tv_open_time.setTextColor(ContextCompat.getColor(TimingPowerActivity.this, R.color.common_blue));
                        // Converts the 0-based picker index into the 1-based day number, the
                        // inverse of the - 1 used in initView; index 0 becomes day 1.
                        timingSetParams.setPowerOnWeekDay(options1 + 1);
                        break;
                    case 2:
                        tv_close_time.setText(optionsWeeks.get(options1));
                        tv_close_time.setTextColor(ContextCompat.getColor(TimingPowerActivity.this, R.color.common_blue));
                        timingSetParams.setShutOffWeekDay(options1 + 1);
                        break;
                    case 3:
                        // Builds the label from the chosen hour and minute strings and stores both
                        // parsed as ints; for example, "07" and "05" give the label "07:05" and
                        // the values 7 and 5.
                        tv_start_time1.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_start_time1.setTextColor(ContextCompat.getColor(TimingPowerActivity.this, R.color.common_blue));
                        // Clears any error background left by errorTip on this window.
                        ll_time1.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setFirstStartHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setFirstStartMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 4:
                        tv_end_time1.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_end_time1.setTextColor(ContextCompat.getColor(TimingPowerActivity.this, R.color.common_blue));
                        // The end of window 1 is handled like its start and resets the same row
                        // background.
                        ll_time1.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setFirstEndHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setFirstEndMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 5:
                        tv_start_time2.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_start_time2.setTextColor(ContextCompat.getColor(TimingPowerActivity.this, R.color.common_blue));
                        // Window 2 start follows the same pattern as window 1.
                        ll_time2.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setSecondStartHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setSecondStartMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 6:
                        tv_end_time2.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_end_time2.setTextColor(ContextCompat.getColor(TimingPowerActivity.this, R.color.common_blue));
                        // Window 2 end follows the same pattern.
                        ll_time2.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setSecondEndHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setSecondEndMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 7:
                        tv_start_time3.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_start_time3.setTextColor(ContextCompat.getColor(TimingPowerActivity.this, R.color.common_blue));
                        // Window 3 start follows the same pattern.
                        ll_time3.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setThirdStartHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setThirdStartMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 8:
                        tv_end_time3.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_end_time3.setTextColor(ContextCompat.getColor(TimingPowerActivity.this, R.color.common_blue));
                        // Window 3 end follows the same pattern.
                        ll_time3.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setThirdEndHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setThirdEndMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    default:
                        break;
                }

            }
        }).setDecorView((ViewGroup) findViewById(R.id.parentview))
                .setTitleText("选择开/关机日")
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .build();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        // True makes the layout draw under the status bar, which is why initView sizes the spacer
        // view.
        return true;
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        // Creates the presenter that timingSet is called on during confirm.
        return new MyDevicesPresenter(this);
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }


    /**
     * Reports success and closes the screen. It does not send the chosen values back to the
     * caller.
     */
    @Override
    public void updown(Void mVoid) {
        ToastUtil.show("设置成功");
        finish();
    }

    @Override
    public void signContractSuccess(SignBean data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void data) {

    }


    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }
}
