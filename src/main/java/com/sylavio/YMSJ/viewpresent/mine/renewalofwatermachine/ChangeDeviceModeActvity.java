/*
 * Shows a device's sub-order number, work-order number, serial code and current mode from intent
 * extras. It lets the user pick a new mode (sell or lease) and, for lease, a deadline, then
 * submits the change through the presenter. initView fills the read-only header, initData loads
 * the two mode labels and builds both pickers, and onClick routes the three tappable areas. The
 * mode picker writes modeCategory and the deadline picker writes endTime; the confirm click reads
 * both, so these fields hold the whole form. On success the screen closes itself after a short
 * delay.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeDeviceModeActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {
    
    /**
     * Placeholder view that initView resizes to the status-bar height, because
     * isImmersiveStatusBar lets the layout draw under the status bar.
     */
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    
    @BindView(R.id.tv_sub_order_number)
    TextView tv_sub_order_number;
    @BindView(R.id.tv_workorder)
    TextView tv_workorder;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_cur_mode)
    TextView tv_cur_mode;
    @BindView(R.id.tv_lease_time)
    TextView tv_lease_time;
    @BindView(R.id.tv_lease_period)
    TextView tv_lease_period;
    @BindView(R.id.tv_deadline_change_to)
    TextView tv_deadline_change_to;
    
    @BindView(R.id.ll_deadline_change)
    LinearLayout ll_deadline_change;
    @BindView(R.id.tv_lease_time_edit)
    TextView tv_lease_time_edit;
    @BindView(R.id.tv_lease_period_edit)
    TextView tv_lease_period_edit;
    @BindView(R.id.tv_mode_name)
    TextView tv_mode_name;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;

    @BindView(R.id.tv_3)
    TextView tv_3;

    private OptionsPickerView pvOptionsModes;
    /**
     * Labels for the mode picker. The callback looks up the picked index here, so the order in
     * which initData adds the two entries decides which mode each row means.
     */
    List<String> optionsModes = new ArrayList<String>();
    
    private TimePickerView pvOptionsDeadline;
    /**
     * Raw lease bounds, read from the intent only when mode is lease; the period calculation
     * parses them with a time part, in yyyy-MM-dd HH:mm:ss form.
     */
    private String lease_start_day;
    private String lease_end_day;

    /**
     * formatterText gives the year-month-day deadline label and sdf the dotted dates of the lease
     * range. sdfAll and sdfAll1_1 include a time of day, and sdfAll1 is the dashed date used to
     * build the end-of-day string.
     */
    private SimpleDateFormat formatterText = new SimpleDateFormat("yyyy年MM月dd日");
    private String orderid;
    private String workorderid;
    /**
     * Target mode chosen in the picker, either sell or lease. It stays null until a row is
     * confirmed, and confirm refuses to submit while it is empty.
     */
    private String modeCategory;
    /**
     * Lease deadline passed to the presenter as yyyy-MM-dd 23:59:59. Choosing sell resets it to
     * null, so a deadline picked earlier for lease is not sent with a sell change.
     */
    private String endTime = null;
    private String sncode;
    private String mode;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    SimpleDateFormat sdfAll = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    SimpleDateFormat sdfAll1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfAll1_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_change_devicemode);
    }
    
    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // A missing extra stays null and is shown as a slash below; mode decides both the
        // current-mode label and whether the lease lines appear.
        workorderid = getIntent().getStringExtra("workorderid");
        orderid = getIntent().getStringExtra("orderid");
        sncode = getIntent().getStringExtra("sncode");
        mode = getIntent().getStringExtra("mode");

        tv_sub_order_number.setText("子订单号: "+ (TextUtils.isEmpty(orderid) ? "/" : orderid));
        tv_workorder.setText("工单号: " + (TextUtils.isEmpty(workorderid) ? "/" : workorderid));
        tv_sn.setText("设备SN码: " + (!TextUtils.isEmpty(sncode) ? sncode : "/"));
        // Any mode other than sell, null included, gets the lease label.
        tv_cur_mode.setText("当前模式: " + ("sell".equals(mode) ? "售卖模式" : "租赁模式"));



        tv_3.setText(getResources().getString(R.string.change_devicemode));
        // Only an exact sell or lease value changes visibility; any other value keeps the layout's
        // defaults.
        if ("sell".equals(mode)) {
            tv_lease_time.setVisibility(View.GONE);
            tv_lease_period.setVisibility(View.GONE);
        } else if ("lease".equals(mode)) {
            tv_lease_time.setVisibility(View.VISIBLE);
            tv_lease_period.setVisibility(View.VISIBLE);
            lease_start_day = getIntent().getStringExtra("lease_start_day");
            lease_end_day = getIntent().getStringExtra("lease_end_day");
            if (!TextUtils.isEmpty(lease_start_day) && !TextUtils.isEmpty(lease_end_day) ) {
                try {
                    // Keeps only the part before the first space, parses it as yyyy-MM-dd and
                    // prints it as yyyy.MM.dd, so a value with a time of day shows as just its
                    // date. A parse failure is logged and the line keeps its layout text.
                    tv_lease_time.setText("租赁时间: " + sdf.format(sdfAll1.parse(lease_start_day.split(" ")[0])) +
                            "—" +  sdf.format(sdfAll1.parse(lease_end_day.split(" ")[0])));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tv_lease_time.setText("租赁时间: " + "/");
            }

            try {
                // Parses the full values including their time part. If parsing fails, including
                // for a missing value, the broad catch logs it and the period line keeps its
                // layout text.
                tv_lease_period.setText("租赁期限: " + String.valueOf(DateUtils.daysBetween(sdfAll1_1.parse(lease_start_day), sdfAll1_1.parse(lease_end_day))) + "天");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    
    @Override
    public void initData() {
        // Index 0 is the sell label and index 1 the lease label; the mode picker maps the chosen
        // label back to sell or lease by comparing text.
        optionsModes.add("售卖模式");
        optionsModes.add("租赁模式");

        // The pickers are built after the list is filled because setNPicker hands this list to the
        // mode picker.
        initOptionsPickerView();
    }
    
    @Override
    public void initListener() {
        super.initListener();
    }
    
    @OnClick({R.id.ll_deadline_change, R.id.ll_mode_change, R.id.tv_sure})
    public void onClick(View view) {
        // The deadline and mode areas only open their pickers; all validation happens on confirm.
        switch (view.getId()) {
            case R.id.ll_deadline_change:
                pvOptionsDeadline.show();
                break;
            case R.id.ll_mode_change:
                pvOptionsModes.show();
                break;
            case R.id.tv_sure:
                // Checks run in order: a mode must be picked, sell-to-sell is refused as no
                // change, and a lease target needs a deadline. Lease-to-lease passes, so a leased
                // device can get a new deadline.
                if (TextUtils.isEmpty(modeCategory)) {
                    ToastUtil.show("请选择模式");
                } else {
                    if ("sell".equals(mode) && "sell".equals(modeCategory)) {
                        ToastUtil.show("当前设备模式是“售卖模式”，无需进行变更");
                    } else {
                        if ("lease".equals(modeCategory) && TextUtils.isEmpty(endTime)) {
                            ToastUtil.show("请选择租赁截止日期");
                        } else {
                            // endTime is null for a sell target because the sell branch of the
                            // mode picker clears it.
                            mPresenter.changeDeviceMode(workorderid, modeCategory, endTime);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * 选择设备模式pickerview
     */
    private void initOptionsPickerView() {
        // Maps the picked label to modeCategory. Sell hides the deadline rows and clears their
        // text and endTime. Lease only shows the rows without filling them, so the user must still
        // pick a deadline before confirm passes.
        pvOptionsModes = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsModes.get(options1);
                tv_mode_name.setText(tx);
                if ("售卖模式".equals(tx)) {
                    modeCategory = "sell";
                    tv_deadline_change_to.setVisibility(View.GONE);
                    ll_deadline_change.setVisibility(View.GONE);
                    tv_lease_time_edit.setVisibility(View.GONE);
                    tv_lease_period_edit.setVisibility(View.GONE);
                    tv_deadline.setText("");
                    endTime = null;
                    tv_lease_time_edit.setText("租赁时间: ");
                    tv_lease_period_edit.setText("租赁期限: ");
                } else {
                    modeCategory = "lease";
                    tv_deadline_change_to.setVisibility(View.VISIBLE);
                    ll_deadline_change.setVisibility(View.VISIBLE);
                    tv_lease_time_edit.setVisibility(View.VISIBLE);
                    tv_lease_period_edit.setVisibility(View.VISIBLE);



                }
            }
            
        }).setDecorView((ViewGroup) findViewById(R.id.cl_root))
        .setTitleText("选择设备模式")
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setLabels("", "", "")
                .setContentTextSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTextXOffset(0, 0, 0)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this, R.color.store_blue))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .isRestoreItem(false).isCenterLabel(false).setOutSideColor(ContextCompat.getColor(this, R.color.color_condition_bg))
                .setLineSpacingMultiplier(2f)
                .build();
        
        // Only the first list is given, so the callback reads only options1.
        pvOptionsModes.setNPicker(optionsModes, null, null);
        
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The bounds are fixed when the pickers are built: startDate is now plus one day and
        // endDate is now plus three years, both keeping the current time of day.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_MONTH, 1);
        endDate.add(Calendar.YEAR, 3);

        pvOptionsDeadline = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The shown lease range always starts today, while its end is the chosen deadline
                // day.
                String startText = sdf.format(new Date());
                String endText = null;
                // A picked date earlier than startDate, including one on the same day with an
                // earlier time, is replaced by startDate.
                if (date.before(startDate.getTime())) {
                    tv_deadline.setText(formatterText.format(startDate.getTime()));
                    endText = sdf.format(startDate.getTime());
                    try {
                        // The period counts from now to 23:59:59 of the deadline day, using
                        // DateUtils.daysBetween.
                        tv_lease_period_edit.setText("租赁期限: " + String.valueOf(DateUtils.daysBetween(new Date(), sdfAll.parse(sdf.format(startDate.getTime()) + " 23:59:59"))) + "天");
                        // Builds the dashed date plus 23:59:59 and round-trips it through
                        // sdfAll1_1, so endTime marks the end of the chosen day in the format
                        // handed to the presenter.
                        ChangeDeviceModeActvity.this.endTime = sdfAll1_1.format(sdfAll1_1.parse(sdfAll1.format(startDate.getTime()) + " 23:59:59"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    tv_deadline.setText(formatterText.format(date));
                    endText = sdf.format(date);
                    try {
                        tv_lease_period_edit.setText("租赁期限: " + String.valueOf(DateUtils.daysBetween(new Date(), sdfAll.parse(sdf.format(date) + " 23:59:59"))) + "天");
                        ChangeDeviceModeActvity.this.endTime = sdfAll1_1.format(sdfAll1_1.parse(sdfAll1.format(date) + " 23:59:59"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Both branches set endText before their try block, so the range label is written
                // even when parsing fails.
                tv_lease_time_edit.setText("租赁时间: " + startText + "—" + endText);
            }
        })
        
        .setDecorView((ViewGroup) findViewById(R.id.cl_root))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","","","").isCenterLabel(false)
                .setTitleText("选择改约时间")//标题文字
                .setTitleSize(16)//标题文字大小
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setSubmitColor(ContextCompat.getColor(this, R.color.common_blue))
                .setContentTextSize(20)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .setDividerColor(Color.LTGRAY)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .build();
    }
    
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
    
    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }
    
    /**
     * Logs each ExitMessageEvent on the main thread; the screen itself does not change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        LogUtil.e("onGetMessage22", event.getMessage() + "   " + event.getCount());
    }

    @Override
    public void getChangeDevideModeSuccess(Void nullBean) {
        ToastUtil.show("当前设备模式变更已完成");
        tv_cur_mode.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1500);
    }

    /**
     * A presenter error leaves the form unchanged, so the user can press confirm again.
     */
    @Override
    public void onError() {
        
    }

    /**
     * These statistics, record and renewal callbacks belong to the shared contract; this screen
     * itself only calls changeDeviceMode, and they do nothing here.
     */
    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean deviceStaticsBean) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean deviceStaticsBean) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean changeRecordsBean) {

    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> list) {

    }
}
