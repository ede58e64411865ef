/*
 * Shows five income totals, for unfinished, finished and returned orders and for yesterday and the
 * current month, each as "¥" plus two decimals. initData asks the presenter for statistics with id
 * 1. The presenter hands the result back on the main thread to GetIncomeStatisticsOnSuccess, which
 * fills the labels. Tapping a row opens its detail screen, and the info icon opens an explanation
 * popup that slides and fades in.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.IncomeStaticsResultBean;
import com.sylavio.YMSJ.util.ExplainPopUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.text.DecimalFormat;
import java.util.List;

public class IncomeManagerActivity2 extends BaseActivity<IncomeManagerContract.Presenter>implements IncomeManagerContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.rl_incomplete)
    RelativeLayout rlIncomplete;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.rl_chargeback)
    RelativeLayout rlChargeback;
    @BindView(R.id.rl_yesterday)
    RelativeLayout rlYesterday;
    @BindView(R.id.rl_tmonth)
    RelativeLayout rlTmonth;
    @BindView(R.id.tv_incomplete)
    TextView tvIncomplete;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_chargeback)
    TextView tvChargeback;
    @BindView(R.id.tv_yesterday_income)
    TextView tvYesterdayIncome;
    @BindView(R.id.tv_tmonth_income)
    TextView tvTmonthIncome;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;
    /**
     * Used for every label. "0.00" keeps at least one integer digit, exactly two decimals and no
     * grouping: 12.5 shows as 12.50, 0 as 0.00 and 3.456 as 3.46.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void onCreate() {
        // The layout must hold every id that IncomeManagerActivity2_ViewBinding looks up, because
        // each lookup there is required.
        setContentView(R.layout.fragment_product_income);
    }

    @Override
    public void initView() {
        super.initView();
        int back_white;
        ApplicationInfo appInfo = this.getApplicationInfo();
        // Resolves the back_white mipmap by name inside this app's own package at run time,
        // instead of through an R constant.
        back_white = this.getResources().getIdentifier("back_white", "mipmap", appInfo.packageName);

        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setLeftImage(getResources().getDrawable(back_white));

        // 动态获取系统通知栏高度
        RelativeLayout.LayoutParams statusBarParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // Gives the spacer the system status bar's height so the content below starts under it.
        // The cast means the spacer's parent must be a RelativeLayout.
        statusBarParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(statusBarParams);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
    }

    @Override
    public void initData() {
        // The answer arrives asynchronously in GetIncomeStatisticsOnSuccess, so the labels show
        // their layout text until then.
        mPresenter.getIncomeStatistics(1);
    }

    @Override
    public void initListener() {
        super.initListener();
        rlIncomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IncomeManagerActivity2.this, InCompleteOrderIncomeActivity.class));
            }
        });
        rlComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IncomeManagerActivity2.this, CompleteOrderIncomeBarChartActivity.class));
            }
        });
        rlChargeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IncomeManagerActivity2.this, ChargebackIncomeActivity.class));
            }
        });
        rlYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IncomeManagerActivity2.this, DayOrMonthReportActivity.class);
                // Both the yesterday row and the month row start DayOrMonthReportActivity. The
                // yesterday row passes "1" under mDayOrMonth, and the month row passes "2" under
                // the same key.
                intent.putExtra("mDayOrMonth", "1");
                startActivity(intent);
            }
        });
        rlTmonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(IncomeManagerActivity2.this, DayOrMonthReportActivity.class);
                intent1.putExtra("mDayOrMonth", "2");
                startActivity(intent1);
            }
        });
        ivExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper and popup are built on every tap.
                ExplainPopUtils pop = new ExplainPopUtils();
                BackgroundDarkPopupWindow backgroundDarkPopupWindow = pop.initExplainPop(IncomeManagerActivity2.this, IncomeManagerActivity2.this, 1);
                // The entrance animation runs only when the helper exposes its content view.
                // Otherwise the popup is shown without it.
                if (pop.getView() != null) {
                    RelativeLayout rlAll = (RelativeLayout) pop.getView().findViewById(R.id.rlAll);
                    LinearLayout llContent = (LinearLayout) pop.getView().findViewById(R.id.llContent);
                    // Both animators run together for 200 ms. The panel slides from 2000 px below
                    // its place up to 0 while the overlay fades from alpha 0 to 1.
                    ObjectAnimator oaY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                    oaY.setDuration(200).start();
                    ObjectAnimator oaAlpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0f, 1f);
                    oaAlpha.setDuration(200).start();
                }
                // The navigation bar only supplies the window token. The popup is placed at the
                // window's bottom centre with no offset.
                backgroundDarkPopupWindow.showAtLocation((View) findViewById(R.id.topNavigationBar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });


    }

    @Override
    public IncomeManagerContract.Presenter initPresenter() {
        return new IncomeManagerPresenter(this, this);
    }


    @Override
    public void GetIncomeStatisticsOnSuccess(IncomeManagerMainBean mainBean) {
        // The labels are set in order. If any getter or format call throws, the labels after it
        // keep their old text and the exception is only printed.
        try {
            tvIncomplete.setText("¥" + df.format(mainBean.getUnfinishedTotal()));
            tvComplete.setText("¥" + df.format(mainBean.getFinishTotal()));
            tvChargeback.setText("¥" + df.format(mainBean.getReturnTotal()));
            tvYesterdayIncome.setText("¥" + df.format(mainBean.getYesterdayTotal()));
            tvTmonthIncome.setText("¥" + df.format(mainBean.getCurrentMonthTotal()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetIncomeStatisticsDetailOnSuccess(List<IncomeStaticsResultBean> resultBean) {

    }
}
