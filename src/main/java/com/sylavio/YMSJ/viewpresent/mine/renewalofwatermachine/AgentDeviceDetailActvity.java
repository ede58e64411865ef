/*
 * Shows the details of one agent-managed water purifier, built entirely from the parcelable passed
 * in the launching intent along with a sale/lease mode string and an out-of-date flag. All the
 * work happens in initView, which copies identifiers, address, agent type, mode, lease and
 * after-sale periods, warranty, live status, fault list, six filter life percentages and contact
 * details into the bound views. Empty values are shown as "/". When the out-of-date flag is set, a
 * final pass blanks the live-status and filter readings. The presenter callbacks required by the
 * contract leave the screen unchanged.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.custom.CircleProgressBar;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：代理商设备管理页面的设备详情
 */
public class AgentDeviceDetailActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {

    @BindView(R.id.tv_orderid)
    TextView tv_orderid;


    @BindView(R.id.tv_workorder)
    TextView tv_workorder;

    @BindView(R.id.tv_sn)
    TextView tv_sn;


    @BindView(R.id.tv_devicetype)
    TextView tv_devicetype;


    @BindView(R.id.tv_devicemode)
    TextView tv_devicemode;

    @BindView(R.id.tv_leasetime_desc)
    TextView tv_leasetime_desc;


    @BindView(R.id.tv_leasetime)
    TextView tv_leasetime;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_agenttype)
    TextView tv_agenttype;


    @BindView(R.id.tv_activating)
    TextView tv_activating;

    @BindView(R.id.tv_net)
    TextView tv_net;

    @BindView(R.id.tv_origin_tds)
    TextView tv_origin_tds;


    @BindView(R.id.tv_pure_tds)
    TextView tv_pure_tds;

    @BindView(R.id.tv_lock)
    TextView tv_lock;

    @BindView(R.id.tv_fault)
    TextView tv_fault;


    @BindView(R.id.progress_5upp)
    CircleProgressBar progress_5upp;
    @BindView(R.id.tv_5upp_percent)
    TextView tv_5upp_percent;


    @BindView(R.id.progress_udf)
    CircleProgressBar progress_udf;

    @BindView(R.id.tv_udf_percent)
    TextView tv_udf_percent;

    @BindView(R.id.progress_1upp)
    CircleProgressBar progress_1upp;

    @BindView(R.id.tv_1upp_percent)
    TextView tv_1upp_percent;


    @BindView(R.id.progress_ro)
    CircleProgressBar progress_ro;
    @BindView(R.id.tv_ro_percent)
    TextView tv_ro_percent;


    @BindView(R.id.progress_uv)
    CircleProgressBar progress_uv;
    @BindView(R.id.tv_uv_percent)
    TextView tv_uv_percent;

    @BindView(R.id.progress_uf)
    CircleProgressBar progress_uf;
    @BindView(R.id.tv_uf_percent)
    TextView tv_uf_percent;


    @BindView(R.id.tv_customer)
    TextView tv_customer;

    @BindView(R.id.tv_customer_phone)
    TextView tv_customer_phone;

    @BindView(R.id.tv_station)
    TextView tv_station;

    @BindView(R.id.tv_station_phone)
    TextView tv_station_phone;

    @BindView(R.id.tv_servcier)
    TextView tv_servcier;

    @BindView(R.id.tv_servcier_phone)
    TextView tv_servcier_phone;

    @BindView(R.id.tv_aftersale)
    TextView tv_aftersale;

    @BindView(R.id.tv_warranty)
    TextView tv_warranty;

    @BindView(R.id.iv_customer_phone)
    ImageView iv_customer_phone;

    @BindView(R.id.iv_station_phone)
    ImageView iv_station_phone;
    @BindView(R.id.iv_servcier_phone)
    ImageView iv_servcier_phone;

    @BindView(R.id.ll_lease)
    LinearLayout ll_lease;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Read from the "outOfDate" intent extra, defaulting to false; when true, initView ends by
     * replacing live readings with "/".
     */
    private boolean outOfDate;//代理商设备管理设备详情过期相关

    /**
     * Intent extra "mode": "sell" hides the lease row, "lease" shows it with dates, and any other
     * value, including null, shows "/" and hides the row.
     */
    private String mode;

    /**
     * Device record taken from the "data" intent extra; every field on this screen is read from
     * it, so the activity cannot be opened without that extra.
     */
    private WorkOrderListBean2.ResultBean resultBean;
    /**
     * Output pattern for lease dates; the input side is parsed with sdfAll1 after the time part is
     * dropped.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    SimpleDateFormat sdfAll = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    SimpleDateFormat sdfAll1 = new SimpleDateFormat("yyyy-MM-dd");

    SimpleDateFormat sdfAll1_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shared buffer for the fault text, cleared with setLength(0) before each use.
     */
    private StringBuilder builder = new StringBuilder();

    @Override
    public void initData() {

    }

    @Override
    public void onCreate() {
        // Only the layout is set here; view setup waits until initView.
        setContentView(R.layout.activity_device_detailinfo);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // With an immersive status bar the content draws under the status bar, which is why
        // initView sizes a placeholder view to the bar's height.
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        // Gives the placeholder view the status bar's height so the content below starts beneath
        // the bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // If the "data" extra is missing this is null, and the first getter call below throws.
        resultBean = getIntent().getParcelableExtra("data");
        mode = getIntent().getStringExtra("mode");
        outOfDate = getIntent().getBooleanExtra("outOfDate", false);
        if (TextUtils.isEmpty(resultBean.getSubOrderId())) {
            tv_orderid.setText("/");
        } else {
            tv_orderid.setText(resultBean.getSubOrderId());
        }

        if (TextUtils.isEmpty(resultBean.getId())) {
            tv_workorder.setText("/");
        } else {
            tv_workorder.setText(resultBean.getId());
        }

        if (TextUtils.isEmpty(resultBean.getSn())) {
            tv_sn.setText("/");
        } else {
            tv_sn.setText(resultBean.getSn());
        }

        if (TextUtils.isEmpty(resultBean.getDeviceModel())) {
            tv_devicetype.setText("/");
        } else {
            tv_devicetype.setText(resultBean.getDeviceModel());
        }
        // The four address parts are joined with no separator, and a null part appears as the text
        // "null".
        tv_address.setText(resultBean.getProvince() + resultBean.getCity() + resultBean.getRegion() + resultBean.getAddress());

        // Agent type 1 and 2 get fixed labels; any other code shows "/".
        if (resultBean.getAgentType() == 1) {
            tv_agenttype.setText("总部直投");
        } else if (resultBean.getAgentType() == 2) {
            tv_agenttype.setText("代理直投");
        } else {
            tv_agenttype.setText("/");
        }

        if ("sell".equals(mode)) {
            tv_devicemode.setText("售卖模式");
            ll_lease.setVisibility(View.GONE);
        } else if ("lease".equals(mode)) {
            tv_devicemode.setText("租赁模式");
            ll_lease.setVisibility(View.VISIBLE);
            // Both lease dates must be present, or the row shows "/".
            if (!TextUtils.isEmpty(resultBean.getLeaseStartDay()) && !TextUtils.isEmpty(resultBean.getLeaseEndDay())) {
                try {
                    // Each date keeps only the text before its first space, is parsed as
                    // yyyy-MM-dd and is reprinted as yyyy.MM.dd, so a "yyyy-MM-dd HH:mm:ss" value
                    // loses its time. A parse failure leaves the lease text unchanged.
                    tv_leasetime.setText(sdf.format(sdfAll1.parse(resultBean.getLeaseStartDay().split(" ")[0])) + "—" + sdf.format(sdfAll1.parse(resultBean.getLeaseEndDay().split(" ")[0])));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tv_leasetime.setText("/");
            }
        } else {
            tv_devicemode.setText("/");
            ll_lease.setVisibility(View.GONE);
        }

        // Collects the names of faults whose total is above zero, joined by "、". For example,
        // totals 3, 0 and 1 give two names and one separator. Names come from
        // AppConstant.getFaultMap() by fault code.
        if (resultBean.getLockingStatusText() != null && resultBean.getLockingStatusText().size() > 0) {
            builder.setLength(0);
            for (int i = 0; i < resultBean.getLockingStatusText().size(); i++) {
                if (resultBean.getLockingStatusText().get(i).getTotal() > 0) {
                    builder.append(AppConstant.getFaultMap().get(resultBean.getLockingStatusText().get(i).getFaultCode()));
                    builder.append("、");
                }
            }
            if (builder.length() > 0 && builder.length() >= 1) {
                // Drops the separator left after the last name; if no entry had a positive total,
                // the buffer is empty and the else branch shows "/" in the normal colour instead
                // of red.
                builder.deleteCharAt(builder.length() - 1);
                tv_fault.setText(builder.toString());
                tv_fault.setTextColor(ContextCompat.getColor(this,R.color.color_red));
            }else {
                tv_fault.setText("/");
                tv_fault.setTextColor(ContextCompat.getColor(this,R.color.text_main_color));
            }
        } else {
            tv_fault.setText("/");
            tv_fault.setTextColor(ContextCompat.getColor(this,R.color.text_main_color));
        }

        iv_customer_phone.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // The number is read when the icon is tapped.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + (resultBean.getDeviceUserPhone()));
            intent.setData(data);
            startActivity(intent);
        });

        iv_station_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + (resultBean.getStationPhone()));
            intent.setData(data);
            startActivity(intent);
        });

        iv_servcier_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + (resultBean.getEngineerPhone()));
            intent.setData(data);
            startActivity(intent);
        });

        // After-sale service needs both start and end days. While
        // DateUtils.isNowBeforeSpecificTime(end) reports true, the range is shown in the normal
        // colour, each day cut at its first space and reformatted from df1 to df2. Otherwise the
        // red "已到期，请续费" text is shown.
        if (!TextUtils.isEmpty(resultBean.getAfterSaleServiceStartDay()) && !TextUtils.isEmpty(resultBean.getAfterSaleServiceEndDay())) {
            boolean afterTime = DateUtils.isNowBeforeSpecificTime(resultBean.getAfterSaleServiceEndDay());
            if (afterTime) {
                tv_aftersale.setTextColor(getResources().getColor(R.color.color_333333));
                try {
                    tv_aftersale.setText(DateUtils.df2.format(DateUtils.df1.parse(resultBean.getAfterSaleServiceStartDay().split(" ")[0])) + "—" + DateUtils.df2.format(DateUtils.df1.parse(resultBean.getAfterSaleServiceEndDay().split(" ")[0])));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tv_aftersale.setText("已到期，请续费");
                tv_aftersale.setTextColor(getResources().getColor(R.color.red_color));
            }
        } else {
            tv_aftersale.setText("/");
            tv_aftersale.setTextColor(getResources().getColor(R.color.color_333333));
        }

        if (!TextUtils.isEmpty(resultBean.getWarrantyStartDay())) {
            // A non-null result is used as the warranty end date and parsed with df1 beside the
            // start day; null means the warranty period is over and the red "已过保" text is shown.
            String inSpecificTime = DateUtils.isInSpecificTime(resultBean.getWarrantyStartDay());
            if(inSpecificTime != null){
                try {
                    tv_warranty.setText(DateUtils.df2.format(DateUtils.df1.parse(resultBean.getWarrantyStartDay().split(" ")[0])) + "—" + DateUtils.df2.format(DateUtils.df1.parse(inSpecificTime)));
                    tv_warranty.setTextColor(getResources().getColor(R.color.color_333333));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                tv_warranty.setText("已过保");
                tv_warranty.setTextColor(getResources().getColor(R.color.red_color));
            }
        } else {
            tv_warranty.setText("/");
            tv_warranty.setTextColor(getResources().getColor(R.color.color_333333));
        }


        // A null activation flag counts as not activated.
        if (resultBean.getActivating() != null && resultBean.getActivating()) {
            tv_activating.setText("已激活");
        } else {
            tv_activating.setText("未激活");
        }


        tv_net.setText(resultBean.getOnline() ? "在线" : "离线");
        tv_origin_tds.setText(resultBean.getOriginTds() + "");
        tv_pure_tds.setText(resultBean.getPurifiedTds() + "");
        // Only status 0 is shown as unlocked; every other value is shown as locked.
        tv_lock.setText(resultBean.getLockingStatus() == 0 ? "未锁机" : "锁机");
        // 滤芯剩余百分比，计算出错时当前及之后的滤芯按 0 处理
        int progres_5upp = 0;
        int progress_udf = 0;
        int progress_1upp = 0;
        int progress_ro = 0;
        int progress_uv = 0;
        int progress_uf = 0;
        try {
            // With a non-zero time coefficient, each filter's total days are scaled by it before
            // dividing: rest days × 100 / (total days × coefficient). For example, rest 45, total
            // 90 and coefficient 2 give 4500 / 180 = 25.
            if (resultBean.getTimeCoeff() != 0) {
                progres_5upp = (int) (resultBean.getFirstFilterRestDays() * 100 / (resultBean.getFirstFilterDays() * resultBean.getTimeCoeff()));
                progress_udf = (int) (resultBean.getSecondFilterRestDays() * 100 / (resultBean.getSecondFilterDays() * resultBean.getTimeCoeff()));
                progress_1upp = (int) (resultBean.getThirdFilterRestDays() * 100 / (resultBean.getThirdFilterDays() * resultBean.getTimeCoeff()));
                progress_ro = (int) (resultBean.getFourthFilterRestDays() * 100 / (resultBean.getFourthFilterDays() * resultBean.getTimeCoeff()));
                progress_uv = (int) (resultBean.getFifthFilterRestDays() * 100 / (resultBean.getFifthFilterDays() * resultBean.getTimeCoeff()));
                progress_uf = (int) (resultBean.getSixthFilterRestDays() * 100 / (resultBean.getSixthFilterDays() * resultBean.getTimeCoeff()));
            } else {
                // The cast applies to the rest days alone, so the result is (int) rest × 100 /
                // total with integer division. For example, rest 30 and total 365 give 3000 / 365
                // = 8. Any exception here goes to the catch below.
                progres_5upp = (int) (double) resultBean.getFirstFilterRestDays() * 100 / resultBean.getFirstFilterDays();
                progress_udf = (int) (double) resultBean.getSecondFilterRestDays() * 100 / resultBean.getSecondFilterDays();
                progress_1upp = (int) (double) resultBean.getThirdFilterRestDays() * 100 / resultBean.getThirdFilterDays();
                progress_ro = (int) (double) resultBean.getFourthFilterRestDays() * 100 / resultBean.getFourthFilterDays();
                progress_uv = (int) (double) resultBean.getFifthFilterRestDays() * 100 / resultBean.getFifthFilterDays();
                progress_uf = (int) (double) resultBean.getSixthFilterRestDays() * 100 / resultBean.getSixthFilterDays();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each percentage is clamped to 0..100 before display. For example, rest 400 of total 365
        // computes 109 and shows 100, and negative rest days show 0.
        progres_5upp = progres_5upp < 0 ? 0 : progres_5upp;
        progres_5upp = progres_5upp > 100 ? 100 : progres_5upp;

        progress_udf = progress_udf < 0 ? 0 : progress_udf;
        progress_udf = progress_udf > 100 ? 100 : progress_udf;

        progress_1upp = progress_1upp < 0 ? 0 : progress_1upp;
        progress_1upp = progress_1upp > 100 ? 100 : progress_1upp;

        progress_ro = progress_ro < 0 ? 0 : progress_ro;
        progress_ro = progress_ro > 100 ? 100 : progress_ro;

        progress_uv = progress_uv < 0 ? 0 : progress_uv;
        progress_uv = progress_uv > 100 ? 100 : progress_uv;

        progress_uf = progress_uf < 0 ? 0 : progress_uf;
        progress_uf = progress_uf > 100 ? 100 : progress_uf;

        // Ten percent or less draws the ring orange and anything above draws it blue. For example,
        // 10 is orange and 11 is blue.
        if (progres_5upp <= 10) {
            this.progress_5upp.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            this.progress_5upp.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }

        if (progress_udf <= 10) {
            this.progress_udf.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            this.progress_udf.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }

        if (progress_1upp <= 10) {
            this.progress_1upp.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            this.progress_1upp.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }

        if (progress_ro <= 10) {
            this.progress_ro.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            this.progress_ro.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }

        if (progress_uv <= 10) {
            this.progress_uv.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            this.progress_uv.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }

        if (progress_uf <= 10) {
            this.progress_uf.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            this.progress_uf.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }

        // The label shows the clamped value, so it always matches the ring set below.
        tv_5upp_percent.setText(progres_5upp + "%");
        tv_udf_percent.setText(progress_udf + "%");
        tv_1upp_percent.setText(progress_1upp + "%");
        tv_ro_percent.setText(progress_ro + "%");
        tv_uv_percent.setText(progress_uv + "%");
        tv_uf_percent.setText(progress_uf + "%");


        this.progress_5upp.setProgress(progres_5upp);
        this.progress_udf.setProgress(progress_udf);
        this.progress_1upp.setProgress(progress_1upp);
        this.progress_ro.setProgress(progress_ro);
        this.progress_uv.setProgress(progress_uv);
        this.progress_uf.setProgress(progress_uf);

        // Contact names and numbers fall back to "/" when empty; the dial icons above still use
        // the raw value.
        tv_customer.setText(TextUtils.isEmpty(resultBean.getDeviceUserName()) ? "/" : resultBean.getDeviceUserName());
        tv_customer_phone.setText(TextUtils.isEmpty(resultBean.getDeviceUserPhone()) ? "/" : resultBean.getDeviceUserPhone());
        tv_station.setText(TextUtils.isEmpty(resultBean.getStationName())
                ? "/" : resultBean.getStationName());
        tv_station_phone.setText(TextUtils.isEmpty(resultBean.getStationPhone()) ? "/" : resultBean.getStationPhone());
        tv_servcier.setText(TextUtils.isEmpty(resultBean.getEngineerRealName()) ? "/" : resultBean.getEngineerRealName());
        tv_servcier_phone.setText(TextUtils.isEmpty(resultBean.getEngineerPhone()) ? "/" : resultBean.getEngineerPhone());

        // 清空显示相关   过期
        if(outOfDate){
            tv_activating.setText("/");//是否激活
            tv_net.setText("/");//联网模式
            tv_origin_tds.setText("/");//原水TDS
            tv_pure_tds.setText("/");//净水TDS
            tv_lock.setText("/");//锁机
            tv_fault.setText("/");//故障

            // 5um PP 复合滤芯
            tv_5upp_percent.setText("/");
            this.progress_5upp.setProgress(0);

            // UDF 活性炭棉滤芯
            tv_udf_percent.setText("/");
            this.progress_udf.setProgress(0);

            // 1um PP 聚丙烯滤芯
            tv_1upp_percent.setText("/");
            this.progress_1upp.setProgress(0);

            // RO 反渗透滤芯
            tv_ro_percent.setText("/");
            this.progress_ro.setProgress(0);

            // UV 紫外线滤芯
            tv_uv_percent.setText("/");
            this.progress_uv.setProgress(0);

            // UF 超滤滤芯
            tv_uf_percent.setText("/");
            this.progress_uf.setProgress(0);
        }



    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        // Creates the presenter this activity is typed on; none of its results are used to fill
        // this screen.
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Runs on the main thread for each ExitMessageEvent delivered here and only logs its message
     * and count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent eventMessage) {
        LogUtil.e("onGetMessage22", eventMessage.getMessage() + "   " + eventMessage.getCount());
    }

    /**
     * The screen is filled from the intent alone, so this and the following contract callbacks
     * leave the view as it is.
     */
    @Override
    public void onError() {

    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> renewalOfWaterMachineListBean) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean changeRecordsBean) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void vo) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }


}
