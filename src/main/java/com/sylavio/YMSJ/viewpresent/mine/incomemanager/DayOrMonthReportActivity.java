/*
 * Shows an estimated income report for one day or one month, split either into product order
 * income or into renewal income. Two intent extras choose the mode: "mDayOrMonth" picks day ("1")
 * or month ("2"), and "jumpFrom" picks which panel is shown and which income type is sent.
 * initView sets the current period key in newNumber, and initData reads that key, so initData must
 * run after initView. initData then builds both date pickers and asks the presenter for the
 * period. Picking a date or pressing reset changes newNumber and asks again, and the presenter's
 * answer comes back through onGetDayOrMonthSuccess, which zeroes every cell and then fills the
 * categories it recognises.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.IncomeDayOrMonthBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.DateUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the View of DayOrMonthReportContract, and its presenter is created in initPresenter.
 * Every query goes through mPresenter.onGetDayOrMonth(periodKey, incomeType, dateType), where
 * dateType follows the tag: 1 for day and 2 for month.
 */
public class DayOrMonthReportActivity extends BaseActivity<DayOrMonthReportContract.Presenter> implements DayOrMonthReportContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_money_water)
    TextView tvMoneyWater;
    @BindView(R.id.tv_unit_water)
    TextView tvUnitWater;
    @BindView(R.id.tv_money_food)
    TextView tvMoneyFood;
    @BindView(R.id.tv_unit_food)
    TextView tvUnitFood;
    @BindView(R.id.tv_money_technology)
    TextView tvMoneyTechnology;
    @BindView(R.id.tv_unit_technology)
    TextView tvUnitTechnology;
    @BindView(R.id.tv_money_health)
    TextView tvMoneyHealth;
    @BindView(R.id.tv_unit_health)
    TextView tvUnitHealth;
    @BindView(R.id.tv_money_jia_shi)
    TextView tvMoneyJiaShi;
    @BindView(R.id.tv_unit_jia_shi)
    TextView tvUnitJiaShi;
    @BindView(R.id.tv_money_jia_liu)
    TextView tvMoneyJiaLiu;
    @BindView(R.id.tv_unit_jia_liu)
    TextView tvUnitJialiu;
    @BindView(R.id.tv_money_shang_shi)
    TextView tvMoneyShangShi;
    @BindView(R.id.tv_unit_shang_shi)
    TextView tvUnitShangShi;
    @BindView(R.id.tv_money_shang_liu)
    TextView tvMoneyShangLiu;
    @BindView(R.id.tv_unit_shang_liu)
    TextView tvUnitShangLiu;
    /**
     * Total order income. It is written only when incomeType is 1, and resetTextContent never
     * clears it.
     */
    @BindView(R.id.tv_order_income_money)
//订单收益
            TextView tvOrderIncomeMoney;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.rl_intent)
    RelativeLayout rlIntent;
    /**
     * Both pickers are built in initData, and the right-hand navigation image shows one of them
     * depending on mDayOrMonthTag. Before initData has run, both are still null.
     */
    TimePickerView pvTimeDay;
    TimePickerView pvTimeMonth;
    /**
     * 日报还是月报的标记
     */
    private String mDayOrMonthTag;

    //时间初始化
    private String strInit;
    //新时间标记
    private String newNumber;

    /**
     * Formats every amount with exactly two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    @BindView(R.id.rl_renew_info)
    RelativeLayout rlRenewInfo;
    @BindView(R.id.rl_product_info)
    RelativeLayout rlProductInfo;
    @BindView(R.id.tv_renew_income_money)
//续费收益
            TextView tvRenewIncomeMoney;
    /**
     * Rebuilt for each entry while the renewal list is being processed.
     */
    String categoryName;
    @BindView(R.id.tv_order_income)
    TextView tv_order_income;
    private String jumpFrom;//收益来源，renew为续费收益
    private String datePrefix;
    /**
     * Sent as the second argument of every presenter query, and also put on the detail intent.
     */
    private int incomeType = 1;//订单收益1---续费收益2

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_day_or_month_report);
    }

    @Override
    public void initView() {
        super.initView();
        // Both extras are read once here. Later listeners rely on the fields set from them.
        mDayOrMonthTag = getIntent().getStringExtra("mDayOrMonth");
        jumpFrom = getIntent().getStringExtra("jumpFrom");
        // When jumpFrom is null, this block is skipped: both panels keep their layout visibility,
        // datePrefix stays unset, and incomeType stays at its default of 1.
        if (jumpFrom != null) {
            // "renew" shows the renewal panel with a payment-time label and sends type 2. Any
            // other non-null value shows the product panel with an order-time label and sends type
            // 1.
            if (jumpFrom.equals("renew")) {//续费收益
                rlRenewInfo.setVisibility(View.VISIBLE);
                rlProductInfo.setVisibility(View.GONE);
                tv_order_income.setText("续费收益：");
                datePrefix = "支付时间：";
                incomeType = 2;
            } else {//产品收益
                rlRenewInfo.setVisibility(View.GONE);
                rlProductInfo.setVisibility(View.VISIBLE);
                tv_order_income.setText("订单收益：");
                datePrefix = "下单时间：";
                incomeType = 1;
            }
        }
        if ("2".equals(mDayOrMonthTag)) {
            //本月预估收益
            topNavigationBar.setTitleText("本月预估收益");
            // The current moment is formatted twice: once with year-month characters for display,
            // and once as yyyy-MM for the request key.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
            Date one = new Date(System.currentTimeMillis());//获取时间当前日期
            strInit = simpleDateFormat.format(one);
            tvDate.setText(datePrefix + strInit);
            //时间初始化
            SimpleDateFormat startDateformat1 = new SimpleDateFormat("yyyy-MM");
            Date oneStart1 = new Date(System.currentTimeMillis());//获取时间当前日期
            newNumber = startDateformat1.format(oneStart1);
        } else if ("1".equals(mDayOrMonthTag)) {
            //本日预估收益
            topNavigationBar.setTitleText("今日预估收益");
            // In daily mode the display text and the key come from the same Calendar instance, so
            // both describe the same day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Calendar cl = Calendar.getInstance();
            cl.roll(Calendar.DAY_OF_YEAR, 0);
            System.out.println("昨天-今日：" + simpleDateFormat.format(cl.getTime()));//获取今天的日期
            strInit = simpleDateFormat.format(cl.getTime());
            tvDate.setText(datePrefix + strInit);
            //时间初始化
            SimpleDateFormat startDateformat1 = new SimpleDateFormat("yyyy-MM-dd");
            newNumber = startDateformat1.format(cl.getTime());
        }
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.white));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        // The cast assumes the status-bar view sits inside a LinearLayout. Giving it the status
        // bar's height makes the content below it start under the system status bar.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        lp1.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(lp1);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        //初始化日历
        initDayReport();
        initMonthReport();
        // The first query uses the key built in initView, so the screen opens on the current month
        // or the current day.
        if ("2".equals(mDayOrMonthTag)) {
            mPresenter.onGetDayOrMonth(newNumber, incomeType, 2);
        } else if ("1".equals(mDayOrMonthTag)) {
            mPresenter.onGetDayOrMonth(newNumber, incomeType, 1);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The right image opens whichever picker matches the mode. Its listener then sets the new
        // key and queries again.
        topNavigationBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //月
                if ("2".equals(mDayOrMonthTag)) {
                    pvTimeMonth.show();
                } else if ("1".equals(mDayOrMonthTag)) {
                    pvTimeDay.show();
                }
            }
        });
        // Reset sets the title to the plain day or month report name and moves the period back to
        // the current month, or to yesterday in daily mode. It writes the date text without
        // datePrefix and then queries again.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(mDayOrMonthTag)) {
                    topNavigationBar.setTitleText("月报");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                    Date one = new Date(System.currentTimeMillis());//获取时间当前日期
                    strInit = simpleDateFormat.format(one);
                    tvDate.setText(strInit);
                    //时间初始化
                    SimpleDateFormat startDateformat1 = new SimpleDateFormat("yyyy-MM");
                    Date oneStart1 = new Date(System.currentTimeMillis());//获取时间当前日期
                    newNumber = startDateformat1.format(oneStart1);
                } else if ("1".equals(mDayOrMonthTag)) {
                    topNavigationBar.setTitleText("日报");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    Calendar cl = Calendar.getInstance();
                    // add with -1 moves the date back one day and crosses month and year
                    // boundaries correctly.
                    cl.add(Calendar.DAY_OF_YEAR, -1);
                    System.out.println("昨天：" + simpleDateFormat.format(cl.getTime()));//获取昨天的日期
                    strInit = simpleDateFormat.format(cl.getTime());
                    tvDate.setText(strInit);
                    //时间初始化
                    SimpleDateFormat startDateformat1 = new SimpleDateFormat("yyyy-MM-dd");
                    newNumber = startDateformat1.format(cl.getTime());
                }
                if ("2".equals(mDayOrMonthTag)) {
                    mPresenter.onGetDayOrMonth(newNumber, incomeType, 2);
                } else if ("1".equals(mDayOrMonthTag)) {
                    mPresenter.onGetDayOrMonth(newNumber, incomeType, 1);

                }
            }
        });
        // Opens the income detail screen with everything it needs to show the same period: the
        // key, the date text as displayed, the mode tag, the source, the fixed "yugu" marker and
        // the income type.
        rlIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ///收益详情
                Intent intent2 = new Intent(DayOrMonthReportActivity.this, IncomeMoneyDetailActivity.class);
                intent2.putExtra("newNumber", newNumber);
                intent2.putExtra("tvDate", tvDate.getText().toString());
                intent2.putExtra("mDayOrMonthTag", mDayOrMonthTag);
                intent2.putExtra("jumpFrom", jumpFrom);
                intent2.putExtra("yugu","yugu");
                intent2.putExtra("incomeType", incomeType);
                startActivity(intent2);
            }
        });
    }

    /**
     * Builds the day picker, which allows only the range between startDate and endDate and opens
     * on the current date. The outer parentheses first store the built picker in pvTimeDay, and
     * then attach the dismiss listener to that same instance.
     */
    private void initDayReport() {
        Calendar selectedDate = Calendar.getInstance();//选中的时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //起始时间
        startDate.set(2013, 0, 1);
        //结束时间
        endDate.set(2025, 12, 31);

        (pvTimeDay = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ///预估收益
                SimpleDateFormat startDateformat1 = new SimpleDateFormat("yyyy-MM-dd");
                // A picked day replaces the key with yyyy-MM-dd, sets the date label from
                // DateUtils.getTimeDay without datePrefix, and queries with dateType 1.
                newNumber = startDateformat1.format(date);
                tvDate.setText(DateUtils.getTimeDay(date));
                mPresenter.onGetDayOrMonth(newNumber, incomeType, 1);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                //年月日时分秒的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setTextXOffset(-60, 0, 60, 0, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build()).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Each time either picker closes, ivOpen turns from 180 to 360 degrees over 200
                // ms.
                ObjectAnimator.ofFloat(ivOpen, "rotation", 180f, 360f).setDuration(200).start();
            }
        });


    }

    /**
     * Same build pattern as initDayReport, but it shows only the year and month wheels and stores
     * the picker in pvTimeMonth.
     */
    private void initMonthReport() {
        Calendar selectedDate = Calendar.getInstance();//选中的时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //起始时间
        startDate.set(2013, 0, 1);
        //结束时间
        endDate.set(2025, 12, 31);

        (pvTimeMonth = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ///预估收益
                SimpleDateFormat startDateformat1 = new SimpleDateFormat("yyyy-MM");
                // A picked month replaces the key with yyyy-MM, adds "月" to the
                // DateUtils.getTimeMonth label, and queries with dateType 2.
                newNumber = startDateformat1.format(date);
                tvDate.setText(DateUtils.getTimeMonth(date) + "月");
                mPresenter.onGetDayOrMonth(newNumber, incomeType, 2);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                //年月日时分秒的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build())
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        ObjectAnimator.ofFloat(ivOpen, "rotation", 180f, 360f).setDuration(200).start();

                    }
                });


    }

    @Override
    public DayOrMonthReportContract.Presenter initPresenter() {
        // The presenter gets this activity both as its context and as its view, and its success
        // callback calls onGetDayOrMonthSuccess.
        return new DayOrMonthReportPresenter(this, this);
    }

    @Override
    public void onGetDayOrMonthSuccess(IncomeDayOrMonthBean data) {
        //所有清空
        resetTextContent();
        //订单收益部分
        if (data != null && incomeType == 1) {
            try {
                // If formatting the total throws, the stack trace is printed and the old total
                // text stays, while the category rows are still filled below.
                tvOrderIncomeMoney.setText("¥" + df.format(data.getTotalMoney()));//总订单收益
            } catch (Exception e) {
                e.printStackTrace();

            }
            //内层循环
            if (data.getIncomeList() != null && data.getIncomeList().size() > 0) {
                for (int i = 0; i < data.getIncomeList().size(); i++) {
                    if ("净水服务".equals(data.getIncomeList().get(i).getProductFirstCategoryName())) {
                        tvMoneyWater.setText("¥" + df.format(data.getIncomeList().get(i).getTotalMoney()));//金额
                        tvUnitWater.setText("单: " + data.getIncomeList().get(i).getTotalCount());//单数
                    }
                    if ("健康食品".equals(data.getIncomeList().get(i).getProductFirstCategoryName())) {
                        tvMoneyFood.setText("¥" + df.format(data.getIncomeList().get(i).getTotalMoney()));
                        tvUnitFood.setText("单: " + data.getIncomeList().get(i).getTotalCount());
                    }
                    if ("生物科技".equals(data.getIncomeList().get(i).getProductFirstCategoryName())) {
                        tvMoneyTechnology.setText("¥" + df.format(data.getIncomeList().get(i).getTotalMoney()));
                        tvUnitTechnology.setText("单: " + data.getIncomeList().get(i).getTotalCount());
                    }
                    if ("健康评估".equals(data.getIncomeList().get(i).getProductFirstCategoryName())) {
                        tvMoneyHealth.setText("¥" + df.format(data.getIncomeList().get(i).getTotalMoney()));
                        tvUnitHealth.setText("单: " + data.getIncomeList().get(i).getTotalCount());
                    }
                }
            } else {
                resetTextContent();//所有清空
            }
            //续费收益部分
        } else if (data != null && incomeType == 2) {
            try {
                tvRenewIncomeMoney.setText("¥" + df.format(data.getTotalMoney()));//总续费收益
            } catch (Exception e) {
                e.printStackTrace();
            }
            //内层循环
            if (data.getIncomeList() != null && data.getIncomeList().size() > 0) {
                for (int i = 0; i < data.getIncomeList().size(); i++) {
                    //续费名字组合
                     categoryName = data.getIncomeList().get(i).getCostName() + data.getIncomeList().get(i).getCostModel();
                    if(categoryName == null ){
                        resetTextContent();
                        return;
                    }
                    if (categoryName.contains("家用") && categoryName.contains("时长")) {
                        tvMoneyJiaShi.setText("¥" + df.format(data.getIncomeList().get(i).getTotalMoney()));
                        tvUnitJiaShi.setText("单: " + data.getIncomeList().get(i).getTotalCount());
                    }
                    if (categoryName.contains("家用") && categoryName.contains("流量")) {
                        tvMoneyJiaLiu.setText("¥" + df.format(data.getIncomeList().get(i).getTotalMoney()));
                        tvUnitJialiu.setText("单: " + data.getIncomeList().get(i).getTotalCount());
                    }
                    if (categoryName.contains("商用")&& categoryName.contains("时长")) {
                        tvMoneyShangShi.setText("¥" + df.format(data.getIncomeList().get(i).getTotalMoney()));
                        tvUnitShangShi.setText("单: " + data.getIncomeList().get(i).getTotalCount());
                    }
                    if (categoryName.contains("商用")&& categoryName.contains("流量")) {
                        tvMoneyShangLiu.setText("¥" + df.format(data.getIncomeList().get(i).getTotalMoney()));
                        tvUnitShangLiu.setText("单: " + data.getIncomeList().get(i).getTotalCount());
                    }
                }
            } else {
                resetTextContent();//所有清空
            }
        }
    }

    /**
     * Sets all eight money and count pairs in both panels to ¥0.00 and 0. It does not touch the
     * two total fields, so they keep their last text whenever no new total is written.
     */
    void resetTextContent() {
        tvMoneyWater.setText("¥0.00");//金额
        tvUnitWater.setText("单: 0");//单数
        tvMoneyFood.setText("¥0.00");
        tvUnitFood.setText("单: 0");
        tvMoneyTechnology.setText("¥0.00");
        tvUnitTechnology.setText("单: 0");
        tvMoneyHealth.setText("¥0.00");
        tvUnitHealth.setText("单: 0");
        tvMoneyJiaShi.setText("¥0.00");
        tvUnitJiaShi.setText("单: 0");
        tvMoneyJiaLiu.setText("¥0.00");
        tvUnitJialiu.setText("单: 0");
        tvMoneyShangShi.setText("¥0.00");
        tvUnitShangShi.setText("单: 0");
        tvMoneyShangLiu.setText("¥0.00");
        tvUnitShangLiu.setText("单: 0");
    }
}
