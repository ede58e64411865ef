/*
 * Lets the user choose a power-on weekday, a shut-off weekday and three daily start/end time
 * windows for one device, then submits them through the presenter's timingSet. onCreate reads the
 * device id and an optional existing config from the intent and seeds both weekdays to 1. initView
 * builds the shared picker and, when a config exists, fills the labels and the TimingSetParams
 * from it. Each tappable field sets `operation` and opens the one shared picker, whose callback
 * writes the chosen value to both the label and the params. The confirm button checks each
 * window's label text, then submits; updown reports success and closes the screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.sylavio.YMSJ.data.beans.MyHomeDevicesDetailBean;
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
 * Home定时开关机设置
 */
public class HomeTimingPowerActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {
    @BindView(R.id.top_navigation)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;
    @BindView(R.id.tv_close_time)
    TextView tv_close_time;
    @BindView(R.id.ll_time1)
    LinearLayout ll_time1;
    @BindView(R.id.ll_time2)
    LinearLayout ll_time2;
    @BindView(R.id.ll_time3)
    LinearLayout ll_time3;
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
    @BindView(R.id.tv_timing_power_rule1)
    TextView tv_timing_power_rule1;
    @BindView(R.id.tv_timing_power_rule2)
    TextView tv_timing_power_rule2;

    @BindView(R.id.tv_error_msg)
    TextView tv_error;
    @BindView(R.id.ll_opentime)
    LinearLayout ll_opentime;
    @BindView(R.id.ll_closetime)
    LinearLayout ll_closetime;
    Calendar nowDate = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String powerSwitch = "";

    boolean ignoreChange = false;

    boolean isChecked;


    /**
     * Filled from DateUtils in initOptionsPickerView; entry i of optionsWeeks stands for weekday
     * value i + 1 in the params.
     */
    private ArrayList<String> optionsWeeks = new ArrayList<>();
    private ArrayList<String> optionsHours = new ArrayList<>();
    private ArrayList<String> optionsMinutes = new ArrayList<>();

    /**
     * Holds a single ":" entry, used as the fixed middle column between hours and minutes in the
     * time picker.
     */
    List<String> list = new ArrayList<>();

    /**
     * One picker serves all eight fields; its columns are swapped with setNPicker before every
     * show, and `operation` tells the callback which field to update.
     */
    private OptionsPickerView pvOptions;

    /**
     * 1 and 2 are the power-on and shut-off weekdays, and 3 to 8 are start/end of windows 1, 2 and
     * 3 in turn; the initial 0 matches no case in the picker callback.
     */
    private int operation = 0;

    /**
     * Settings passed in through the "config" extra; when null, the time labels keep their layout
     * text and the params carry only the device id and weekday 1.
     */
    private MyHomeDevicesDetailBean configBean;
    private String deviceId ;
    /**
     * The object sent on confirm; both the config prefill and the picker callback write into it,
     * separately from the labels.
     */
    private TimingSetParams timingSetParams = new TimingSetParams();

    /**
     * Weekdays start at 1 so that a submit with no config and no picking still sends a value that
     * maps to optionsWeeks index 0.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_timing_power);
        deviceId = getIntent().getStringExtra("deviceId");
        configBean = getIntent().getParcelableExtra("config");
        timingSetParams.setDeviceId(deviceId);
        timingSetParams.setPowerOnWeekDay(1);
        timingSetParams.setShutOffWeekDay(1);
    }


    @Override
    public void initView() {
        super.initView();
        // Must run before the config prefill below, because optionsWeeks is only filled inside
        // initOptionsPickerView.
        initOptionsPickerView();

        // The status-bar placeholder is resized to getStatusBarHeight, since the activity asks for
        // an immersive status bar.
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        LogUtil.w("layoutParams.height", layoutParams.height + "   " + ConvertUtils.px2dp(layoutParams.height));
        viewStatusBar.setLayoutParams(layoutParams);

        if(configBean != null){

            timingSetParams.setCycleEmpty(configBean.getCycleEmpty());
            // Integer.parseInt throws NumberFormatException if a config string is null or not
            // numeric, so every config field read here must hold digits.
            timingSetParams.setEmptyHour(Integer.parseInt(configBean.getEmptyHour()));
            timingSetParams.setEmptyMinute(Integer.parseInt(configBean.getEmptyMinute()));
            // A weekday of 0 is replaced with 1 in the config itself; otherwise the lookup
            // optionsWeeks.get(day - 1) below would ask for index -1.
            if(configBean.getPowerOnWeekDay() == 0){
                configBean.setPowerOnWeekDay(1);
            }

            if(configBean.getShutOffWeekDay() == 0){
                configBean.setShutOffWeekDay(1);
            }

            timingSetParams.setPowerOnWeekDay(configBean.getPowerOnWeekDay());
            timingSetParams.setShutOffWeekDay(configBean.getShutOffWeekDay());

            // Weekday d is shown as optionsWeeks entry d - 1; for example, day 3 shows entry 2.
            tv_open_time.setText(optionsWeeks.get(configBean.getPowerOnWeekDay() - 1));
            tv_close_time.setText(optionsWeeks.get(configBean.getShutOffWeekDay() - 1));

            // Labels are built as "HH:mm" with DateUtils.formatHour for both parts; validTime
            // later splits these labels on ":", so they must keep this shape.
            tv_start_time1.setText(DateUtils.formatHour(configBean.getFirstStartHour()) +":" + DateUtils.formatHour(configBean.getFirstStartMinute()));
            tv_end_time1.setText(DateUtils.formatHour(configBean.getFirstEndHour()) +":" + DateUtils.formatHour(configBean.getFirstEndMinute()));

            tv_start_time2.setText(DateUtils.formatHour(configBean.getSecondStartHour()) +":" + DateUtils.formatHour(configBean.getSecondStartMinute()));
            tv_end_time2.setText(DateUtils.formatHour(configBean.getSecondEndHour()) +":" + DateUtils.formatHour(configBean.getSecondEndMinute()));

            tv_start_time3.setText(DateUtils.formatHour(configBean.getThirdStartHour()) +":" + DateUtils.formatHour(configBean.getThirdStartMinute()));
            tv_end_time3.setText(DateUtils.formatHour(configBean.getThirdEndHour()) +":" + DateUtils.formatHour(configBean.getThirdEndMinute()));

            // The params are filled separately from the labels; validation reads the labels but
            // submission sends the params, so the two must stay in step.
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

    @OnClick({R.id.ll_opentime, R.id.ll_closetime,
            R.id.tv_start_time1, R.id.tv_end_time1,
            R.id.tv_start_time2, R.id.tv_end_time2,
            R.id.tv_start_time3, R.id.tv_end_time3,
            R.id.tv_timing_power_rule1, R.id.tv_timing_power_rule2,
            R.id.tv_sure})
    public void onClick(View view) {
        // Clicks either open the picker for one field, show a rule dialog, or (tv_sure) validate
        // and submit.
        switch (view.getId()) {
            case R.id.tv_sure:
                // Hides any earlier error before validating again.
                tv_error.setVisibility(View.GONE);
                // Windows are checked in order 1, 2, 3; the first window whose end is earlier than
                // its start is highlighted, and the method returns without submitting.
                if(!validTime(tv_start_time1.getText().toString(),tv_end_time1.getText().toString())){
                    errorTip(ll_time1);
                    showError("温馨提示: 结束时间不能早于开始时间");
                    return;
                }
                if(!validTime(tv_start_time2.getText().toString(),tv_end_time2.getText().toString())){
                    errorTip(ll_time2);
                    showError("温馨提示: 结束时间不能早于开始时间");
                    return;
                }
                if(!validTime(tv_start_time3.getText().toString(),tv_end_time3.getText().toString())){
                    errorTip(ll_time3);
                    showError("温馨提示: 结束时间不能早于开始时间");
                    return;
                }

                // Sends the params collected so far; among the view callbacks below, only updown
                // reacts.
                mPresenter.timingSet(timingSetParams);

                break;
            case R.id.ll_opentime://开机日
                // `operation` is set before show() so that the shared callback knows which field
                // the selection belongs to.
                operation = 1;
                pvOptions.setNPicker(optionsWeeks, null, null);
                pvOptions.show();
                break;
            case R.id.ll_closetime: //关机日
                operation = 2;
                pvOptions.setNPicker(optionsWeeks, null, null);
                pvOptions.show();
                break;
            case R.id.tv_start_time1: //开始时间1
                operation = 3;
                // Three columns: hours, the ":" separator and minutes; the callback reads options1
                // and options3 and ignores the separator index.
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_end_time1: //结束时间1
                operation = 4;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;


            case R.id.tv_start_time2: //开始时间2
                operation = 5;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_end_time2: //结束时间2
                operation = 6;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;


            case R.id.tv_start_time3: //开始时间3
                operation = 7;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;
            case R.id.tv_end_time3: //结束时间3
                operation = 8;
                pvOptions.setNPicker(optionsHours, list, optionsMinutes);
                pvOptions.show();
                break;


            // Both rule buttons show a one-button dialog whose body text comes from DateUtils.
            case R.id.tv_timing_power_rule1:
                DialogBuild.showCommon2Dialog(this,
                        "开机时间段",
                        DateUtils.getTimingRule1(),
                        "我知道了");
                break;
            case R.id.tv_timing_power_rule2:
                DialogBuild.showCommon2Dialog(this,
                        "每日开机时间段",
                        DateUtils.getTimingRule2(),
                        "我知道了");
                break;

        }
    }

    /**
     * Shows the message and shakes it sideways from -15 to 15 px; 40 ms per pass with 3 reversing
     * repeats makes 4 passes, about 160 ms.
     */
    void showError(String msg){
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(msg);
        TranslateAnimation mAnimation = new TranslateAnimation(-15,15,0,0);
        mAnimation.setDuration(40);
        mAnimation.setRepeatCount(3);
        mAnimation.setRepeatMode(Animation.REVERSE);
        tv_error.startAnimation(mAnimation);
    }

    /**
     * Turns each "HH:mm" label into minutes since midnight: "08:30" gives 510 and "07:45" gives
     * 465, so 08:30–07:45 fails. Equal times pass, a window that crosses midnight such as
     * 22:00–02:00 fails, and a label without ":" or with non-digits throws.
     */
    private boolean validTime(String startTime,String endime){
        int startMinute = Integer.parseInt(startTime.split(":")[0])*60 + Integer.parseInt(startTime.split(":")[1]);
        int endMinute = Integer.parseInt(endime.split(":")[0])*60 + Integer.parseInt(endime.split(":")[1]);
        return endMinute >= startMinute;
    }

    /**
     * Puts the error background on the window row and blinks its alpha between 1 and 0.3 three
     * times over 1 s; the background stays until a new start or end time for that window is
     * picked.
     */
    private void errorTip(LinearLayout ll){
        ll.setBackgroundResource(R.drawable.error_shape);
        ObjectAnimator mAnimator= ObjectAnimator.ofFloat(ll,"alpha",1f, 0.3f, 1f, 0.3f, 1f,0.3f,1f);
        mAnimator.setDuration(1000);
        mAnimator.start();
    }

    private void initOptionsPickerView() {
        // These assignments replace the lists created at field declaration.
        optionsWeeks = DateUtils.getSpecificWeeksData();
        optionsHours = DateUtils.getSpecificHoursData();
        optionsMinutes = DateUtils.getSpecificMinutesData();
        // Called once, from initView; a second call would append another ":" and give the middle
        // column two entries.
        list.add(":");

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Each case updates the label text, turns it blue and writes the same value into
                // the params.
                switch (operation) {
                    case 1: //开机日
                        tv_open_time.setText(optionsWeeks.get(options1));
                        tv_open_time.setTextColor(ContextCompat.getColor(HomeTimingPowerActivity.this, R.color.common_blue));
                        // The picked index becomes a 1-based weekday; the first entry gives 1 and
                        // the seventh gives 7.
                        timingSetParams.setPowerOnWeekDay(options1+1);
                        break;
                    case 2:// 关机日
                        tv_close_time.setText(optionsWeeks.get(options1));
                        tv_close_time.setTextColor(ContextCompat.getColor(HomeTimingPowerActivity.this, R.color.common_blue));
                        timingSetParams.setShutOffWeekDay(options1+1);
                        break;
                    case 3: //开始时间1
                        // The label is built from the picker strings and the params from parseInt
                        // of the same strings, so "05" is shown as "05" and stored as 5.
                        tv_start_time1.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_start_time1.setTextColor(ContextCompat.getColor(HomeTimingPowerActivity.this, R.color.common_blue));
                        // Picking a new start time clears the red background that errorTip may
                        // have set on this window.
                        ll_time1.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setFirstStartHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setFirstStartMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 4: //结束时间1
                        tv_end_time1.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_end_time1.setTextColor(ContextCompat.getColor(HomeTimingPowerActivity.this, R.color.common_blue));
                        // Like case 3, but it sets the end time of window 1 and clears its error
                        // background.
                        ll_time1.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setFirstEndHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setFirstEndMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 5: //开始时间2
                        // Cases 5 to 8 repeat the same pattern for windows 2 and 3.
                        tv_start_time2.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_start_time2.setTextColor(ContextCompat.getColor(HomeTimingPowerActivity.this, R.color.common_blue));
                        ll_time2.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setSecondStartHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setSecondStartMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 6: //结束时间2
                        tv_end_time2.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_end_time2.setTextColor(ContextCompat.getColor(HomeTimingPowerActivity.this, R.color.common_blue));
                        ll_time2.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setSecondEndHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setSecondEndMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 7: //开始时间3
                        tv_start_time3.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_start_time3.setTextColor(ContextCompat.getColor(HomeTimingPowerActivity.this, R.color.common_blue));
                        ll_time3.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setThirdStartHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setThirdStartMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                    case 8: //结束时间3
                        tv_end_time3.setText(optionsHours.get(options1) + ":" + optionsMinutes.get(options3));
                        tv_end_time3.setTextColor(ContextCompat.getColor(HomeTimingPowerActivity.this, R.color.common_blue));
                        ll_time3.setBackgroundResource(R.drawable.down_order_time_unchecked_shape);
                        timingSetParams.setThirdEndHour(Integer.parseInt(optionsHours.get(options1)));
                        timingSetParams.setThirdEndMinute(Integer.parseInt(optionsMinutes.get(options3)));
                        break;
                }
            }
        }).setDecorView((ViewGroup) findViewById(R.id.parentview))

                .setTitleText("选择开/关机日").setTitleSize(16).setLineSpacingMultiplier(2.0f).setCancelColor(ContextCompat.getColor(this, R.color.color_333333)).build();
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public boolean isImmersiveStatusBar() {
        // Returning true lets content draw under the status bar, which is why initView sizes the
        // placeholder view.
        return true;
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        // The presenter receives this activity as its view, so its results come back through the
        // callbacks below.
        return new MyDevicesPresenter(this);
    }


    @Override
    public void initData() {

    }

    /**
     * Left empty, so no message is shown here if the submission fails.
     */
    @Override
    public void onFailed(String message) {

    }

    /**
     * These and the other contract callbacks below, apart from updown, have empty bodies; this
     * screen only uses the timing submission.
     */
    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean myDevicesListBean) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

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
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    /**
     * On success, shows the "设置成功" toast and then finishes, returning to the previous screen.
     */
    @Override
    public void updown(Void mVoid) {
        ToastUtil.show("设置成功");
        finish();
    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> checkUnsolveOrderBean) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }
}
