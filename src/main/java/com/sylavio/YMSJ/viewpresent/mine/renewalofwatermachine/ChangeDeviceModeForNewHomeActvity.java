/*
 * Runs a screen that switches a device between sale mode ("sell") and lease mode ("lease").
 * initView reads the order, work order, SN, device id and current mode from the Intent extras and
 * fills the header rows. For a lease it also shows the current lease range and its day count.
 * initData fills the mode list and builds two pickers: the mode picker sets modeCategory and shows
 * or hides the deadline rows, and the date picker sets endTime. The confirm tap checks both
 * values, disables the button and calls the presenter; success shows a toast and closes after 1.5
 * s, and an error re-enables the button.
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

/**
 * 描述：换新家修改当前的模式
 */

public class ChangeDeviceModeForNewHomeActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {
    /**
     * Placeholder whose height initView sets to the status bar height, so the content starts below
     * the status bar.
     */
    @BindView(R.id.viewStatusBar)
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
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_3)
    TextView tv_3;

    /**
     * Built in initOptionsPickerView; its single column is backed by optionsModes.
     */
    private OptionsPickerView pvOptionsModes;
    private TimePickerView pvOptionsDeadline;
    /**
     * Index order matters: onOptionsSelect reads the label at the picked index, and only the
     * "售卖模式" label maps to "sell".
     */
    List<String> optionsModes = new ArrayList<>();
    @BindView(R.id.tv_mode_name)
    TextView tv_mode_name;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;

    private String orderid;
    private String workorderid;
    private String sncode;
    /**
     * Current mode from the Intent; only "sell" and "lease" get special handling, and anything
     * else is shown as lease.
     */
    private String mode;
    private String lease_start_day, lease_end_day;
    private String deviceId;
    /**
     * Stays null until a mode is picked; onClick refuses to submit while it is empty.
     */
    private String modeCategory;//模式类型 sell 售卖  lease 租赁


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_change_devicemode);
    }


    @Override
    public void initView() {
        super.initView();
        // The cast assumes viewStatusBar's parent is a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        deviceId = getIntent().getStringExtra("deviceId");
        workorderid = getIntent().getStringExtra("workorderid");
        orderid = getIntent().getStringExtra("orderid");
        sncode = getIntent().getStringExtra("sncode");
        mode = getIntent().getStringExtra("mode");
        tv_3.setText(getResources().getString(R.string.change_devicemode_newhome));
        // Empty or missing extras are shown as "/".
        String strNum = TextUtils.isEmpty(orderid) ? "/" : orderid;
        tv_sub_order_number.setText("子订单号: " + strNum);
        strNum = TextUtils.isEmpty(workorderid) ? "/" : workorderid;
        tv_workorder.setText("工单号: " + strNum);
        strNum = !TextUtils.isEmpty(sncode) ? sncode : "/";
        tv_sn.setText("设备SN码: " + strNum);
        // Any mode other than "sell", including null, is labelled as lease here, even though the
        // visibility branch below only handles the two known values.
        strNum = "sell".equals(mode) ? "售卖模式" : "租赁模式";
        tv_cur_mode.setText("当前模式: " + strNum);
        // For a mode that is neither value, both lease rows keep whatever visibility the layout
        // gives them.
        if ("sell".equals(mode)) {
            tv_lease_time.setVisibility(View.GONE);
            tv_lease_period.setVisibility(View.GONE);
        } else if ("lease".equals(mode)) {
            tv_lease_time.setVisibility(View.VISIBLE);
            tv_lease_period.setVisibility(View.VISIBLE);
            lease_start_day = getIntent().getStringExtra("lease_start_day");
            lease_end_day = getIntent().getStringExtra("lease_end_day");
            if (!TextUtils.isEmpty(lease_start_day) && !TextUtils.isEmpty(lease_end_day)) {
                try {
                    // split(" ")[0] keeps only the date part of a "yyyy-MM-dd HH:mm:ss" extra,
                    // which is parsed with sdfAll1 and shown as yyyy.MM.dd; on a parse error the
                    // row keeps its layout text.
                    tv_lease_time.setText("租赁时间: " + sdf.format(sdfAll1.parse(lease_start_day.split(" ")[0]))
                            + "—" + sdf.format(sdfAll1.parse(lease_end_day.split(" ")[0])));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tv_lease_time.setText("租赁时间: /");
            }
            try {
                // This parse needs the full date-and-time form; a missing extra or a date-only
                // value throws and is caught, leaving the period row unchanged. The shown count is
                // daysBetween plus one, so a result of 29 is displayed as 30天.
                long leaseDays = DateUtils.daysBetween(sdfAll1_1.parse(lease_start_day), sdfAll1_1.parse(lease_end_day));
                tv_lease_period.setText("租赁期限: " + (leaseDays + 1) + "天");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        // Same order as optionsModes' index contract above.
        optionsModes.add("售卖模式");
        optionsModes.add("租赁模式");
        initOptionsPickerView();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * The binding class attaches this handler to the three ids.
     */
    @OnClick({R.id.ll_deadline_change, R.id.ll_mode_change, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mode_change:
                pvOptionsModes.show();
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(modeCategory)) {
                    ToastUtil.show("请选择模式");
                    return;
                }
                // Only sell to sell is blocked; lease to lease still goes through, with the newly
                // picked deadline.
                if ("sell".equals(mode) && "sell".equals(modeCategory)) {
                    ToastUtil.show("当前设备模式是“售卖模式”，无需进行变更");
                    return;
                }
                // endTime is reset to null whenever sell is picked, so a sale request always sends
                // a null deadline.
                if ("lease".equals(modeCategory)) {//选择租赁
                    if (TextUtils.isEmpty(endTime)) {
                        ToastUtil.show("请选择租赁截止日期");
                        return;
                    }
                }
                // Disabled so a second tap cannot send a duplicate request. Only onError
                // re-enables it; on success the screen closes.
                tv_sure.setEnabled(false);
                mPresenter.changeDeviceModeForNewHome(deviceId, modeCategory, endTime);
                break;
            case R.id.ll_deadline_change:
                pvOptionsDeadline.show();
                break;
        }
    }

    private void initOptionsPickerView() {//创建模式选择器和截止日期选择器
        pvOptionsModes = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into optionsModes.
                String tx = optionsModes.get(options1);
                tv_mode_name.setText(tx);
                if ("售卖模式".equals(tx)) {
                    // Clearing endTime and the deadline texts stops a date picked under lease from
                    // being sent after switching to sell.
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
                    // Switching back to lease keeps any endTime picked earlier and only shows the
                    // rows again.
                    modeCategory = "lease";
                    tv_deadline_change_to.setVisibility(View.VISIBLE);
                    ll_deadline_change.setVisibility(View.VISIBLE);
                    tv_lease_time_edit.setVisibility(View.VISIBLE);
                    tv_lease_period_edit.setVisibility(View.VISIBLE);
                }
            }
        }).setDecorView((ViewGroup) findViewById(R.id.cl_root)).setTitleText("选择设备模式")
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
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setOutSideColor(ContextCompat.getColor(this, R.color.color_condition_bg))
                .setLineSpacingMultiplier(2)
                .build();
        pvOptionsModes.setNPicker(optionsModes, null, null);
        // The range is fixed when the picker is built: from tomorrow at the current time of day up
        // to three years from now.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_MONTH, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 3);//结束时间为三年后
        pvOptionsDeadline = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // startTime is today's date and is used only in the displayed lease range.
                String startTime = sdf.format(new Date());
                String endTime1;
                // Dates before startDate are clamped to startDate, for both the text and the
                // deadline that is sent.
                if (date.before(startDate.getTime())) {//如果你选的时间小于最小日期，将以最小日期显示
                    tv_deadline.setText(formatterText.format(startDate.getTime()));
                    endTime1 = sdf.format(startDate.getTime());
                    try {
                        // The period runs from now to 23:59:59 of the chosen day, plus one day.
                        tv_lease_period_edit.setText("租赁期限: " + (DateUtils.daysBetween(new Date()
                                , sdfAll.parse(sdf.format(startDate.getTime()) + " 23:59:59")) + 1) + "天");
                        // The parse and format round trip leaves the value as "yyyy-MM-dd
                        // 23:59:59" for the chosen day, which is the form sent as the new
                        // deadline.
                        endTime = sdfAll1_1.format(sdfAll1_1.parse(sdfAll1.format(startDate.getTime()) + " 23:59:59"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_deadline.setText(formatterText.format(date));
                    endTime1 = sdf.format(date);
                    try {
                        tv_lease_period_edit.setText("租赁期限: " + (DateUtils.daysBetween(new Date()
                                , sdfAll.parse(sdf.format(date) + " 23:59:59")) + 1) + "天");
                        endTime = sdfAll1_1.format(sdfAll1_1.parse(sdfAll1.format(date) + " 23:59:59"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // endTime1 is for display only; the value sent is endTime.
                tv_lease_time_edit.setText("租赁时间: " + startTime + "—" + endTime1);
            }
        })
                .setDecorView((ViewGroup) findViewById(R.id.cl_root))
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日,不显示时分秒
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择改约时间")
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setSubmitColor(ContextCompat.getColor(this, R.color.common_blue))
                .setContentTextSize(20)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .setDividerColor(Color.LTGRAY)
                .setRangDate(startDate, endDate)//设置可以选择的范围
                .setDate(selectedDate)
                .build();
    }


    /**
     * Deadline sent to the presenter; null means no date is chosen yet or sell is selected.
     */
    private String endTime = null;
    /**
     * Format of the chosen date in tv_deadline.
     */
    private SimpleDateFormat formatterText = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Dotted date format used for the displayed ranges.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Parses the dotted date with 23:59:59 appended for the period count.
     */
    SimpleDateFormat sdfAll = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    /**
     * Date-only format for the lease extras and for building endTime.
     */
    SimpleDateFormat sdfAll1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Full date-and-time format used to parse the lease extras and to produce endTime.
     */
    SimpleDateFormat sdfAll1_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        // The presenter receives this screen as its view for the success and error callbacks.
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    /**
     * Only logs the event's message and count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        LogUtil.e("onGetMessage22", event.getMessage() + "   " + event.getCount());
    }

    @Override
    public void getChangeDevideModeSuccess(Void bean) {
        ToastUtil.show("当前设备模式变更已完成");
        tv_cur_mode.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public void onError() {
        // Re-enables confirm after the failed request so the user can retry.
        tv_sure.setEnabled(true);
    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> beanList) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean bean) {

    }
}
