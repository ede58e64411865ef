/*
 * Lets the user edit a device's daily timed drain. It copies the device configuration from the
 * launching intent into a TimingSetParams object, lets the user toggle the drain switch and pick a
 * drain hour and minute, and sends the whole object through the presenter when the confirm view is
 * tapped. initView, the switch listener and the picker listener all write into the same
 * timingSetParams instance, so timingSet receives whatever each of them wrote last. Of the
 * MyDevicesContract.View callbacks, only updown has a body: it shows a toast and closes the
 * screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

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
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimingDrainActivity extends BaseActivity<MyDevicesContract.Presenter> implements
        MyDevicesContract.View{
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.ll_draintime)
    LinearLayout ll_draintime;
    @BindView(R.id.drain_switch)
    Switch drain_switch;
    Calendar nowDate =  Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    boolean isChecked;
    private OptionsPickerView pvOptions;
    boolean ignoreChange = false;
    /**
     * Filled from DateUtils in initOptionsPickerView; onOptionsSelect reads entries by the
     * picker's selected indexes, so these must stay the same lists that were passed to setNPicker.
     */
    private ArrayList<String> optionsHours = new ArrayList<>();
    private ArrayList<String> optionsMinutes = new ArrayList<>();

    private String deviceId;
    /**
     * Device configuration from the "config" intent extra; when it is absent, timingSetParams
     * keeps its defaults apart from cycleEmpty, which is set to 0.
     */
    private MyLargeDevicesDetailBean.ConfigBean configBean;
    /**
     * Created with the field rather than in initView, so the picker listener, built before the
     * intent is read, can already write into it.
     */
    private TimingSetParams timingSetParams = new TimingSetParams();
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_timing_drain);
    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void initView() {
        super.initView();
        // Built before the intent is read, because its select listener only touches views and
        // timingSetParams, which both exist at this point.
        initOptionsPickerView();
        deviceId = getIntent().getStringExtra("deviceId");
        configBean = getIntent().getParcelableExtra("config");
        // Default used when there is no config; the config branch below overwrites it when a
        // config is present.
        timingSetParams.setCycleEmpty(0);
        // The cast assumes the status bar spacer's parent is a ConstraintLayout; if it is not, a
        // ClassCastException is thrown here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // Sizes the spacer to the pixel height returned by getStatusBarHeight; the log shows that
        // height in dp as well.
        layoutParams.height = getStatusBarHeight(this);
        LogUtil.w("layoutParams.height",layoutParams.height+"   " + ConvertUtils.px2dp(layoutParams.height));
        viewStatusBar.setLayoutParams(layoutParams);

        drain_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean state) {
                // Checked maps to 1 and unchecked to 0; this also fires when setChecked below
                // changes the state from code.
                timingSetParams.setCycleEmpty(state ? 1 : 0);
            }
        });
        // Sends whatever timingSetParams holds at the moment of the tap; deviceId is null if the
        // intent carried no "deviceId" extra.
        tv_sure.setOnClickListener(v ->
        mPresenter.timingSet(deviceId, timingSetParams)
        );
        if (configBean != null){
            // A week day of 0 is not set; default it to 1
            if (configBean.getPowerOnWeekDay() == 0)
                configBean.setPowerOnWeekDay(1);
            if (configBean.getShutOffWeekDay() == 0)
                configBean.setShutOffWeekDay(1);
            // The week days are copied after the defaulting above, so a 0 in the config is sent as
            // 1.
            timingSetParams.setPowerOnWeekDay(configBean.getPowerOnWeekDay());
            timingSetParams.setShutOffWeekDay(configBean.getShutOffWeekDay());
            // Each time field arrives as a String and is parsed; a null or non-numeric value
            // throws NumberFormatException and aborts initView. The three start/end windows are
            // copied unchanged so that timingSet sends them back along with the drain settings.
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

            // Any nonzero cycleEmpty turns the switch on.
            if (configBean.getCycleEmpty() == 0){
                drain_switch.setChecked(false);
            }else {
                drain_switch.setChecked(true);
            }
            // Set again after setChecked because the listener only writes 0 or 1. With a stored
            // value of 2, the switch turns on and the listener writes 1, then this line restores 2
            // until the user toggles the switch.
            timingSetParams.setCycleEmpty(configBean.getCycleEmpty());
            // The display goes through DateUtils.formatHour for both parts, while the params below
            // take the raw parsed numbers.
            tv_time.setText(DateUtils.formatHour(configBean.getEmptyHour()) + ":" + DateUtils.formatHour(configBean.getEmptyMinute()));
            timingSetParams.setEmptyHour(Integer.parseInt(configBean.getEmptyHour()));
            timingSetParams.setEmptyMinute(Integer.parseInt(configBean.getEmptyMinute()));
        }
    }

    @Override
    public void initData() {
        // pvOptions is built in initView by initOptionsPickerView; this listener only shows it.
        ll_draintime.setOnClickListener(v ->pvOptions.show());
    }

    /**
     * 时间控件
     */
    private void initOptionsPickerView(){
        optionsHours = DateUtils.getSpecificHoursData();
        optionsMinutes = DateUtils.getSpecificMinutesData();

        // The middle column holds a single ":" entry, so the picker reads hour, separator, minute
        // and option2 is always 0.
        List<String> options2Items = new ArrayList<>();
        options2Items.add(":");

        //指定样式
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the hour list and options3 the minute list. Picking entries
                // "08" and "30" shows 08:30, turns the text blue and stores 8 and 30.
                tv_time.setText(optionsHours.get(options1)+":"+optionsMinutes.get(options3));
                tv_time.setTextColor(ContextCompat.getColor(TimingDrainActivity.this, R.color.store_blue));
                timingSetParams.setEmptyHour(Integer.parseInt(optionsHours.get(options1)));
                timingSetParams.setEmptyMinute(Integer.parseInt(optionsMinutes.get(options3)));
            }
        }).setDecorView((ViewGroup) findViewById(R.id.parentview))
                .setTitleText("每日定时排水时间点")
                .setTitleSize(16)
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .build();
        // setNPicker gives three independent columns, so the minute choice does not depend on the
        // hour; the builder above places the picker inside the R.id.parentview group.
        pvOptions.setNPicker(optionsHours, options2Items, optionsMinutes);
    }
    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        // Binds a new presenter to this view; the mPresenter used by the confirm tap is inherited
        // from BaseActivity.
        return new MyDevicesPresenter(this);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * This callback and the other list, detail, recharge and contract callbacks below are left
     * empty, so their results have no effect on this screen.
     */
    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean devicesManageListBean) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean myDevicesListBean) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean myDevicesDetailBean) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean myLargeDevicesDetailBeans) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean myLargeDevicesListBean) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean createBean) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> leaseRechargePackageBeanList) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean leaseRechargeRecordListBean) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean leaseRechargeRecordListBean) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean createBean) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> leaseRechargePackageBeanList) {

    }

    @Override
    public void signContractSuccess(SignBean datas) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> checkUnsolveOrderBeanList) {

    }

    @Override
    public void rushContractSuccess(Void mVoid) {

    }

    @Override
    public void editNameSuccess(Void mVoid) {

    }

    @Override
    public void installCheckSuccess(Void mVoid) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean afterServiceRenewBean) {

    }

    @Override
    public void updown(Void mVoid) {
        // The toast is shown first, then finish closes this activity.
        ToastUtil.show(" ");
        finish();
    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }
}
