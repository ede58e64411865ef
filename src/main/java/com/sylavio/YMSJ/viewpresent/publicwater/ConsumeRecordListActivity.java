/*
 * Lists a device's consumption records for one month, with a month picker, pull-to-refresh and
 * paged loading. initData selects the current month, requests page 1 through the presenter and
 * wires up the adapter. The picker, swipe refresh and load-more listener each call
 * getConsumeRecordList again, passing deviceId and the month held in payTime. Responses arrive in
 * getConsumeRecordListSuccess, which replaces or appends the list depending on isLoadmore and
 * updates the page and count bookkeeping, while onFailed undoes a page increment. The other
 * PublicWaterContract.View callbacks are left empty here.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerViewDivider;
import com.sylavio.YMSJ.data.beans.BotOrderBean;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordDetailBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicUserAccountBean;
import com.sylavio.YMSJ.data.beans.PublicWaterUnitPriceBean;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.sylavio.YMSJ.viewpresent.publicwater.adapter.ConsumeRecordListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 消费记录列表
 */
public class ConsumeRecordListActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "AccountRefundActivity";
    /**
     * Page size the list logic relies on: if the adapter holds fewer items than this after a
     * response, there is no further page to fetch.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recyclerview)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefreshLayout) // 下拉刷新
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_time_select)
    ImageView iv_time_select;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_month_unit)
    TextView tv_month_unit;
    private ConsumeRecordListAdapter mAdapter;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.cl_root)
    ConstraintLayout cl_root;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Month filter sent with every refresh and load-more request, built as the year text, a dash
     * and the month text returned by DateUtils.
     */
    private String payTime;
    private AlertDialog mAlertDialog;
    /**
     * True while a load-more request is in progress. It makes the success callback append rather
     * than replace, and makes onFailed step pageNum back; refresh resets it to false.
     */
    private boolean isLoadmore;
    /**
     * Page most recently requested, starting at 1; onLoadMoreRequested increments it before asking
     * for the next page.
     */
    private int pageNum = 1;
    /**
     * Total page count reported by the last successful response; it serves as the upper bound for
     * pageNum.
     */
    private int pages;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    TimePickerView pvTimeDay;
    /**
     * These two counters are static, so every instance of this activity shares them.
     * mCurrentCounter holds the number of loaded items and TOTAL_COUNTER the server's total;
     * comparing them decides when load-more ends.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    private DecimalFormat df = new DecimalFormat("0.00");//格式化小数
    private ArrayList<String> optionsYears = new ArrayList<>();
    private ArrayList<String> optionsMonths = new ArrayList<>();
    OptionsPickerView pvOptions;
    String deviceId;

    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_consume_record_list);
        LogUtil.w("MainActivity", "onCreate");
        // getStringExtra returns null when the extra is absent, and that null would then be sent
        // with every request.
        deviceId = getIntent().getStringExtra("deviceId");
    }

    /**
     * Restarts the list at page 1 for the current payTime. Load-more is disabled first so
     * scrolling cannot request page 2 while page 1 is being replaced; the success callback turns
     * it back on once a full page arrives.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getConsumeRecordList(1, deviceId, payTime,2);
        }
        isLoadmore = false;
        // Set before the response arrives; getConsumeRecordListSuccess later overwrites it with
        // the real item count.
        mCurrentCounter = PAGE_SIZE;
    }

    /**
     * Sets the header to the current year and month, fetches that month's first page and builds
     * the month picker, whose range runs from five years ago to now.
     */
    private void initMonthReport() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        tv_year.setText(DateUtils.getTimeYear(endDate.getTime()) + "年");
        tv_month.setText(DateUtils.getTimeOnlyMonth(endDate.getTime()));
        mPresenter.getConsumeRecordList(1, deviceId, DateUtils.getTimeYear(endDate.getTime()) + "-" + DateUtils.getTimeOnlyMonth(endDate.getTime()),2);
        payTime = DateUtils.getTimeYear(endDate.getTime()) + "-" + DateUtils.getTimeOnlyMonth(endDate.getTime());
        // Rolling by zero months leaves endDate at the current date, so the picker cannot go past
        // the present month.
        endDate.roll(Calendar.MONTH, 0);
        startDate.add(Calendar.YEAR, -5);//起始时间比当前时间减5年

        // The picker shows only the year and month wheels. Choosing a month updates the header and
        // stores the new month in payTime before calling refresh, so refresh requests the newly
        // chosen month.
        pvTimeDay = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String s = format.format(date);
                tv_year.setText(DateUtils.getTimeYear(date) + "年");
                tv_month.setText(DateUtils.getTimeOnlyMonth(date));
                payTime = DateUtils.getTimeYear(date) + "-" + DateUtils.getTimeOnlyMonth(date);
                refresh();
            }
        }).setDecorView((ViewGroup) findViewById(R.id.cl_root))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择查看时间")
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
                .setDate(selectedDate).build();
        // On dismiss, rotates the arrow from 180 back to 360 degrees, undoing the 0-to-180 turn
        // made when the picker opened.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                ObjectAnimator.ofFloat(iv_time_select, "rotation", 180f, 360f).setDuration(200).start();
            }
        });
    }

    /**
     * Builds an alternative year-and-month options picker from two lists. A selection updates the
     * header and requests page 1 of that month directly, leaving payTime and pageNum unchanged.
     */
    private void initPickView() {
        optionsYears = com.sylavio.YMSJ.util.DateUtils.getYearsList(); //获取年
        optionsMonths = com.sylavio.YMSJ.util.DateUtils.getMonthsList(); //获取月
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_year.setText(optionsYears.get(options1));
                tv_month.setText(optionsMonths.get(options2));
                mPresenter.getConsumeRecordList(1, deviceId, optionsYears.get(options1) + "-" + optionsMonths.get(options2),2);
            }
        })
                .setDecorView(cl_root)
                .setTitleText("选择查看时间")
                .setTitleColor(getResources().getColor(R.color.color_99999))
                .setTitleSize(16)
                .setDividerColor(getResources().getColor(R.color.color_unbuy))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setContentTextSize(20)
                .build();
        pvOptions.setNPicker(optionsYears, optionsMonths, null);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        handleIntent(getIntent());
        // Sizes the spacer to the status-bar height because the activity draws under an immersive
        // status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // The arrow icon, the month text and its unit label all open the same picker. These
        // handlers use pvTimeDay, which initMonthReport assigns, so a tap must not come before
        // initData has run.
        iv_time_select.setOnClickListener(v -> {
            ObjectAnimator.ofFloat(iv_time_select, "rotation", 0f, 180f).setDuration(200).start();
            pvTimeDay.show();
        });
        tv_month.setOnClickListener(v -> {
            ObjectAnimator.ofFloat(iv_time_select, "rotation", 0f, 180f).setDuration(200).start();
            pvTimeDay.show();
        });
        tv_month_unit.setOnClickListener(v -> {
            ObjectAnimator.ofFloat(iv_time_select, "rotation", 0f, 180f).setDuration(200).start();
            pvTimeDay.show();
        });
    }

    @Override
    public void initData() {

        // initMonthReport sends the first request before mAdapter is created below. Because
        // getConsumeRecordListSuccess uses mAdapter, the response must be delivered after initData
        // returns.
        initMonthReport();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewDivider decoration = new RecyclerViewDivider(
                this, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1.0f), getResources().getColor(R.color.color_f5f5f5));
        recycleView.setLayoutManager(manager);
        // Starts with no data; the first successful response fills it through setNewData.
        mAdapter = new ConsumeRecordListAdapter(R.layout.item_consume_record_list, null, this);
        recycleView.setAdapter(mAdapter);
        // Registers this activity as the load-more listener; the adapter calls onLoadMoreRequested
        // when the list scrolls near its end while load-more is enabled.
        mAdapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w("MainActivity", "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    private void handleIntent(Intent intent) {
        LogUtil.w(TAG, "handleIntent");
    }

    /**
     * A failed load-more steps pageNum back so the next attempt asks for the same page. For
     * example, a failure while fetching page 3 leaves pageNum at 2. A failed refresh only stops
     * the spinner.
     */
    @Override
    public void onFailed(String exception) {
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadmore) {
            pageNum--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {

    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {

    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public void unbindWaterCard(Void t) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {

    }

    /**
     * Handles both refresh and load-more responses. It stops the spinner, ends the adapter's
     * loading state, and shows the month total and page count. It then replaces or appends the
     * records according to isLoadmore.
     */
    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (deviceConsumeRecordListBean != null) {
            tv_money.setText(df.format(deviceConsumeRecordListBean.getTotalAmount()));
            pages = deviceConsumeRecordListBean.getBotOrderList().getPages();
            // A non-empty page hides the empty-state view lin_qs before the records are shown.
            if (deviceConsumeRecordListBean.getBotOrderList().getResult() != null && deviceConsumeRecordListBean.getBotOrderList().getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(deviceConsumeRecordListBean.getBotOrderList().getResult());
                } else {
                    mAdapter.setNewData(deviceConsumeRecordListBean.getBotOrderList().getResult());
                }
                // mCurrentCounter counts every record now held across all pages, and TOTAL_COUNTER
                // is the server's total; onLoadMoreRequested compares the two.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = deviceConsumeRecordListBean.getBotOrderList().getTotal();
                // Load-more stays enabled only while the adapter holds at least PAGE_SIZE items. A
                // first page of 7 records turns it off; a page of 10 turns it on.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty page shows the empty-state view. A first page clears the adapter data,
                // while an empty load-more page leaves it as it was.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    mAdapter.setNewData(null);
                }
            }
        }
    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }

    @Override
    public void refundComplete(boolean t) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void botOrderCreateSuccess(String s) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {

    }

    @Override
    public void bindWechatPaySuccess(Void t) {

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    @Override
    public void cardCheck(boolean checkResult) {

    }


    /**
     * Decides whether another page exists and, if so, requests it after a short delay. Swipe
     * refresh is disabled during the check so a refresh and a load-more cannot start together.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的水机", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else {
            // Loading ends once every record the server counted is already held, for example 20
            // loaded out of a total of 20.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // The page number is advanced before the bounds check. With pages at 3 and
                    // pageNum at 3, pageNum becomes 4, exceeds pages, and loading ends without a
                    // request.
                    pageNum++;
                    if (pageNum > pages) { //是否还有下一页
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is posted 500 ms later on the UI thread through tv_month. It
                    // reads pageNum and payTime when it runs, and skips the call if mPresenter is
                    // null.
                    tv_month.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getConsumeRecordList(pageNum, deviceId, payTime,2);
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }

        }
        // Every path except the early return above reaches this line; that early return re-enables
        // swipe refresh itself.
        swipeRefreshLayout.setEnabled(true);
    }

}
