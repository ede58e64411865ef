/*
 * Shows the details of one home water-purifier device. initView reads the identifiers and display
 * strings passed in the launching Intent. initData asks the presenter for the device detail by id,
 * and getMyHomeDevicesDetailSuccess fills the views from the returned bean, showing "/" for values
 * missing from the bean or the Intent. Filter life becomes four percentages, clamped to 0–100,
 * coloured orange at 10 or below and written to the progress rings. When the Intent marks the
 * device as out of date, outOfDate runs last and blanks the live readings that were just filled
 * in.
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
import com.sylavio.YMSJ.data.beans.MyHomeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.custom.CircleProgressBar;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the detail contract. getMyHomeDevicesDetailSuccess populates the screen,
 * onGetMessage only logs, and the other contract callbacks have empty bodies.
 */
public class HomeAgentDeviceDetailActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    /**
     * Device id taken from the "id" extra; initData passes it to the presenter, so it must be set
     * before the detail request.
     */
    private String id;
    /**
     * Order number shown on screen; it comes from the Intent, not from the detail bean.
     */
    private String orderId;
    private String mode;
    /**
     * Set from the "outofdate" extra, defaulting to false when the extra is absent. When true, the
     * live readings are blanked after the detail has been drawn.
     */
    private boolean outofdate;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_aftersale)
    TextView tv_aftersale;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_customer_phone)
    TextView tv_customer_phone;
    @BindView(R.id.tv_devicetype)
    TextView tv_devicetype;
    @BindView(R.id.tv_devicemode)
    TextView tv_devicemode;
    @BindView(R.id.tv_fault)
    TextView tv_fault;
    @BindView(R.id.tv_leasetime)
    TextView tv_leasetime;
    @BindView(R.id.tv_leasetime_desc)
    TextView tv_leasetime_desc;
    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.tv_net)
    TextView tv_net;
    @BindView(R.id.tv_orderid)
    TextView tv_orderid;
    @BindView(R.id.tv_origin_tds)
    TextView tv_origin_tds;
    @BindView(R.id.tv_origin_tds_desc)
    TextView tv_origin_tds_desc;
    @BindView(R.id.tv_pp_percent)
    TextView tv_pp_percent;
    @BindView(R.id.tv_first_percent)
    TextView tv_first_percent;
    @BindView(R.id.tv_ro_percent)
    TextView tv_ro_percent;
    @BindView(R.id.tv_second_percent)
    TextView tv_second_percent;
    @BindView(R.id.tv_t33_percent)
    TextView tv_t33_percent;
    @BindView(R.id.tv_udf)
    TextView tv_udf;
    @BindView(R.id.tv_udf_percent)
    TextView tv_udf_percent;
    @BindView(R.id.tv_pure_tds)
    TextView tv_pure_tds;
    @BindView(R.id.tv_workorder)
    TextView tv_workorder;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_station)
    TextView tv_station;
    @BindView(R.id.tv_station_phone)
    TextView tv_station_phone;
    @BindView(R.id.tv_servcier)
    TextView tv_servcier;
    @BindView(R.id.tv_servcier_phone)
    TextView tv_servcier_phone;
    @BindView(R.id.progress_pp)
    CircleProgressBar progress_pp;
    @BindView(R.id.progress_udf)
    CircleProgressBar progress_udf;
    @BindView(R.id.progress_ro)
    CircleProgressBar progress_ro;
    @BindView(R.id.progress_t33)
    CircleProgressBar progress_t33;
    @BindView(R.id.progress_first)
    CircleProgressBar progress_first;
    @BindView(R.id.progress_second)
    CircleProgressBar progress_second;
    /**
     * Fault text supplied by the Intent. When non-empty it replaces "/" in the fault row and is
     * drawn in red.
     */
    String lockStatusText;
    /**
     * After-sale text supplied by the Intent, shown as-is or as "/" when empty.
     */
    String afterSaleService;

    @BindView(R.id.tv_warranty)
    TextView tv_warranty;
    String warrantyStartDay;
    @BindView(R.id.cl_filter1)
    ConstraintLayout cl_filter1;
    @BindView(R.id.cl_filter2)
    ConstraintLayout cl_filter2;
    @BindView(R.id.ll_lease)
    LinearLayout ll_lease;
    @BindView(R.id.iv_customer_phone)
    ImageView iv_customer_phone;
    @BindView(R.id.iv_station_phone)
    ImageView iv_station_phone;
    @BindView(R.id.iv_servcier_phone)
    ImageView iv_servcier_phone;
    /**
     * sdfAll1 parses the yyyy-MM-dd date part of the lease days and sdf re-renders it with dots
     * for display. These are per-instance SimpleDateFormat objects, so they are used only from
     * this activity's callbacks.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    SimpleDateFormat sdfAll = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    SimpleDateFormat sdfAll1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfAll1_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private StringBuilder builder = new StringBuilder();

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_home_device_detailinfo);
    }

    @Override
    public void initView() {
        super.initView();
        // The activity asks for an immersive status bar, so this spacer view is sized to the real
        // status-bar height to keep content from drawing under it.
        ConstraintLayout.LayoutParams cl_layoutparams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        cl_layoutparams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(cl_layoutparams);
        // All Intent extras are copied into fields here, so the detail callback can use them once
        // the presenter responds.
        mode = getIntent().getStringExtra("mode");
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        outofdate = getIntent().getBooleanExtra("outofdate",false);
        lockStatusText = getIntent().getStringExtra("lockStatusText");
        afterSaleService = getIntent().getStringExtra("afterSaleService");
        warrantyStartDay = getIntent().getStringExtra("warrantyStartDay");

    }

    @Override
    public void initData() {
        // The screen is filled only when the presenter calls back getMyHomeDevicesDetailSuccess;
        // nothing is drawn from the bean before then.
        mPresenter.getMyHomeDevicesDetail(id);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        // Creates the presenter bound to this view; mPresenter in initData is the instance
        // returned here.
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void onError() {

    }

    /**
     * EventBus delivers ExitMessageEvent on the main thread; this handler only logs the message
     * and count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {
        LogUtil.e("onGetMessage22", messageEvent.getMessage() + "   " + messageEvent.getCount());

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean resultBean) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void resultbean) {

    }

    @Override
    public void getMyHomeDevicesDetailSuccess(MyHomeDevicesDetailBean detailBean) {
        // Each text row falls back to "/" when its value is null or empty, because
        // TextUtils.isEmpty treats both the same way.
        tv_orderid.setText((TextUtils.isEmpty(orderId) ? "/" : orderId));
        tv_workorder.setText((TextUtils.isEmpty(detailBean.getWorkOrderId()) ? "/" : detailBean.getWorkOrderId()));
        tv_sn.setText((TextUtils.isEmpty(detailBean.getSnCode()) ? "/" : detailBean.getSnCode()));
        tv_devicetype.setText((TextUtils.isEmpty(detailBean.getModel()) ? "/" : detailBean.getModel()));
        // Address parts are concatenated in province, city, region, street order with no
        // separator.
        tv_address.setText(detailBean.getProvince() + detailBean.getCity() + detailBean.getRegion() + detailBean.getAddress());
        // The colour is set in both branches so the row is reset to the normal colour whenever
        // there is no fault text.
        if (TextUtils.isEmpty(lockStatusText)) {
            tv_fault.setText("/");
            tv_fault.setTextColor(ContextCompat.getColor(this, R.color.text_main_color));
        } else {
            tv_fault.setText(lockStatusText);
            tv_fault.setTextColor(ContextCompat.getColor(this, R.color.color_red));
        }
        // The bean mode decides the label. Only "lease" shows the lease block; "sell" and any
        // other value hide it, and unknown modes show "/".
        if ("sell".equals(detailBean.getMode())) {
            tv_devicemode.setText("售卖模式");
            ll_lease.setVisibility(View.GONE);
        } else if ("lease".equals(detailBean.getMode())) {
            tv_devicemode.setText("租赁模式");
            ll_lease.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detailBean.getLeaseStartDay()) && !TextUtils.isEmpty(detailBean.getLeaseEndDay())) {
                String start = null;
                try {
                    // split(" ")[0] keeps only the date part, so a value like "yyyy-MM-dd
                    // HH:mm:ss" parses with the date-only format. start is declared outside the
                    // try but is only used inside it.
                    start = sdf.format(sdfAll1.parse(detailBean.getLeaseStartDay().split(" ")[0]));
                    String end = sdf.format(sdfAll1.parse(detailBean.getLeaseEndDay().split(" ")[0]));
                    tv_leasetime.setText(start + "—" + end);
                } catch (ParseException e) {
                    // On a parse failure tv_leasetime keeps whatever text it already had, because
                    // setText is never reached.
                    e.printStackTrace();
                }
            }else{
                tv_leasetime.setText("/");
            }
        }else{
            tv_devicemode.setText("/");
            ll_lease.setVisibility(View.GONE);
        }

        // ACTION_DIAL opens the dialer with the number pre-filled and does not place the call. The
        // lambdas capture detailBean, so each tap dials the number from this response.
        iv_customer_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + detailBean.getDeviceUserPhone());
            intent.setData(data);
            startActivity(intent);
        });
        iv_station_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + detailBean.getStationPhone());
            intent.setData(data);
            startActivity(intent);
        });
        iv_servcier_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + detailBean.getEngineerPhone());
            intent.setData(data);
            startActivity(intent);
        });

        if(!TextUtils.isEmpty(afterSaleService)){
            tv_aftersale.setText(afterSaleService);
        }else{
            tv_aftersale.setText("/");
        }

        // The warranty start comes from the bean, not from the warrantyStartDay extra. An empty
        // value shows "/" in the normal colour.
        if (!TextUtils.isEmpty(detailBean.getWarrantyStartDay())) {
            try {
                // A non-null result is parsed as the warranty end date and shown as a start–end
                // range. A null result shows the out-of-warranty label in red. Any exception here
                // leaves tv_warranty unchanged.
                String s = DateUtils.isInSpecificTime(detailBean.getWarrantyStartDay());

                if (s != null) {
                    Date date1 = DateUtils.df1.parse(detailBean.getWarrantyStartDay().split(" ")[0]);
                    String warrantyStart = DateUtils.df2.format(date1);
                    Date date2 = DateUtils.df1.parse(s);
                    String warrantyEnd = DateUtils.df2.format(date2);
                    tv_warranty.setText(warrantyStart + "—" + warrantyEnd);
                    tv_warranty.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    tv_warranty.setText("已过保");
                    tv_warranty.setTextColor(getResources().getColor(R.color.red_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            tv_warranty.setText("/");
            tv_warranty.setTextColor(getResources().getColor(R.color.color_333333));
        }
        tv_net.setText(detailBean.isOnline() ? "在线" : "离线");
        tv_origin_tds.setText(detailBean.getOriginTds() == null ? "/" : detailBean.getOriginTds() + "");
        tv_pure_tds.setText(detailBean.getPurifiedTds() == null ? "/" : detailBean.getPurifiedTds() + "");
        // A lock status of 0 reads as unlocked, and every other value reads as locked.
        tv_lock.setText(detailBean.getLockStatus() == 0 ? "未锁机" : "锁机");

        // The percentages start at 0, so any filter whose division throws, and every filter after
        // it, shows 0%.
        int ppprecent = 0;
        int udfprecent = 0;
        int roprecent = 0;
        int t33precent = 0;
        try {
            //这是根据剩余天数除以定义的置换时间算出百分比

            if (detailBean.getTimeCoeff() != 0) {
                // Example: 30 rest days, coefficient 1 and 300 used days give 100*30/(1*300) = 10,
                // so that ring turns orange. The integer division truncates: 299 used days gives
                // 3000/299 = 10 as well. A zero used-days value throws here too and is caught
                // below.
                ppprecent = 100 * detailBean.getFirstFilterRestDays() / (detailBean.getTimeCoeff() * detailBean.getFirstFilterUsedDays());
                udfprecent = 100 * detailBean.getSecondFilterRestDays() / (detailBean.getTimeCoeff() *detailBean.getSecondFilterUsedDays());
                roprecent = 100 * detailBean.getThirdFilterRestDays() / (detailBean.getTimeCoeff() *detailBean.getThirdFilterUsedDays());
                t33precent = 100 * detailBean.getFourthFilterRestDays() / (detailBean.getTimeCoeff() *detailBean.getFourthFilterUsedDays());
            } else {
                // integer division: a zero used-days value throws and leaves the remaining percentages at 0
                ppprecent = (int) (double) detailBean.getFirstFilterRestDays() * 100 / detailBean.getFirstFilterUsedDays();
                udfprecent = (int) (double) detailBean.getSecondFilterRestDays() * 100 / detailBean.getSecondFilterUsedDays();
                roprecent = (int) (double) detailBean.getThirdFilterRestDays() * 100 / detailBean.getThirdFilterUsedDays();
                t33precent = (int) (double) detailBean.getFourthFilterRestDays() * 100 / detailBean.getFourthFilterUsedDays();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The clamp keeps the rings and labels within 0–100. Example: 400 rest days over 300 gives
        // 133, shown as 100. A negative rest count gives a negative value, shown as 0.
        if (ppprecent < 0) {
            ppprecent = 0;
        }
        if (ppprecent > 100) {
            ppprecent = 100;
        }
        if (udfprecent < 0) {
            udfprecent = 0;
        }
        if (udfprecent > 100) {
            udfprecent = 100;
        }
        if (roprecent < 0) {
            roprecent = 0;
        }
        if (roprecent > 100) {
            roprecent = 100;
        }
        if (t33precent < 0) {
            t33precent = 0;
        }
        if (t33precent > 100) {
            t33precent = 100;
        }
        // At 10% or less the ring is orange, otherwise blue. Only the pp, udf, ro and t33 rings
        // are recoloured; progress_first and progress_second keep their default colour.
        if (ppprecent <= 10) {
            progress_pp.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            progress_pp.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }
        if (udfprecent <= 10) {
            progress_udf.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            progress_udf.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }
        if (roprecent <= 10) {
            progress_ro.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            progress_ro.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }
        if (t33precent <= 10) {
            progress_t33.setProgressColor(ContextCompat.getColor(this, R.color.progress_orange));
        } else {
            progress_t33.setProgressColor(ContextCompat.getColor(this, R.color.progress_blue));
        }
        // Only the exact model string "1601LG" gets the combined UDF/CTO label; every other model,
        // including null, shows "UDF".
        if ("1601LG".equals(detailBean.getModel())) {
            tv_udf.setText("UDF/CTO");
        } else  {
            tv_udf.setText("UDF");
        }



        // wifiType 1 hides the original-TDS row and swaps filter containers: cl_filter2 is shown
        // in place of cl_filter1. Any other value shows the original TDS and cl_filter1.
        if (detailBean.getWifiType() == 1) {

            tv_origin_tds_desc.setVisibility(View.GONE);
            tv_origin_tds.setVisibility(View.GONE);
            cl_filter1.setVisibility(View.GONE);
            cl_filter2.setVisibility(View.VISIBLE);
        } else {

            tv_origin_tds_desc.setVisibility(View.VISIBLE);
            tv_origin_tds.setVisibility(View.VISIBLE);
            cl_filter1.setVisibility(View.VISIBLE);
            cl_filter2.setVisibility(View.GONE);
        }

        // The pp and udf values are each written to two view pairs (pp/first, udf/second), so
        // whichever filter container is visible shows them.
        tv_pp_percent.setText(ppprecent + "%");
        tv_first_percent.setText(ppprecent + "%");
        tv_udf_percent.setText(udfprecent + "%");
        tv_second_percent.setText(udfprecent + "%");
        tv_ro_percent.setText(roprecent + "%");
        tv_t33_percent.setText(t33precent + "%");

        progress_pp.setProgress(ppprecent);
        progress_first.setProgress(ppprecent);
        progress_udf.setProgress(udfprecent);
        progress_second.setProgress(udfprecent);
        progress_ro.setProgress(roprecent);
        progress_t33.setProgress(t33precent);

        tv_customer.setText((TextUtils.isEmpty(detailBean.getDeviceUserName()) ? "/" : detailBean.getDeviceUserName()));
        tv_customer_phone.setText((TextUtils.isEmpty(detailBean.getDeviceUserPhone()) ? "/" : detailBean.getDeviceUserPhone()));
        tv_station.setText((TextUtils.isEmpty(detailBean.getStationName()) ? "/" : detailBean.getStationName()));
        tv_station_phone.setText((TextUtils.isEmpty(detailBean.getStationPhone()) ? "/" : detailBean.getStationPhone()));
        tv_servcier.setText((TextUtils.isEmpty(detailBean.getEngineerName()) ? "/" : detailBean.getEngineerName()));
        tv_servcier_phone.setText((TextUtils.isEmpty(detailBean.getEngineerPhone()) ? "/" : detailBean.getEngineerPhone()));
        // This must stay after every assignment above, because outOfDate overwrites readings that
        // were already set.
        if (outofdate) {
            outOfDate();
        }



    }

    /**
     * Replaces live readings and filter percentages with "/" and empties every progress ring.
     * Device info, contacts, mode, lease and warranty rows keep their values. Ring colours and the
     * fault row's text colour are not reset, so red fault text stays red even when it shows "/".
     */
    private void outOfDate() {
        tv_net.setText("/");
        tv_origin_tds.setText("/");
        tv_pure_tds.setText("/");
        tv_lock.setText("/");

        tv_fault.setText("/");
        tv_pp_percent.setText("/");
        tv_udf_percent.setText("/");
        tv_ro_percent.setText("/");
        tv_t33_percent.setText("/");
        tv_first_percent.setText("/");
        tv_second_percent.setText("/");
        progress_first.setProgress(0);
        progress_second.setProgress(0);
        progress_pp.setProgress(0);
        progress_udf.setProgress(0);
        progress_ro.setProgress(0);
        progress_t33.setProgress(0);


    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> recordBeans) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean resultBean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean resultBean) {

    }
}
