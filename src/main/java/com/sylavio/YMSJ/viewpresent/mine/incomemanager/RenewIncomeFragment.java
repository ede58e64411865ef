/*
 * Shows the renewal income summary. loadFragment asks the presenter for statistics with type 2,
 * and GetIncomeStatisticsOnSuccess writes four totals into text views. There is no
 * incomplete-orders row. Each row opens a detail screen with "renew" under jumpFrom, and the guide
 * records isRenewNew. mHightLight and spUtils are created in loadFragment, so showNextTipView must
 * not run before it.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.IncomeStaticsResultBean;
import com.sylavio.YMSJ.util.ExplainPopUtils;
import com.sylavio.YMSJ.util.OnBottomPosCallback;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.SPUtils;

import java.text.DecimalFormat;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.shape.RectLightShape;

public class RenewIncomeFragment extends BaseFragment<IncomeManagerContract.Presenter> implements IncomeManagerContract.View {

    public static Fragment newInstance() {
        RenewIncomeFragment fragment = new RenewIncomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreateView() {
        // This layout must contain every @BindView id below, including iv_explain, which the
        // explain popup also uses as its anchor.
        return R.layout.renew_product_income;
    }

    @BindView(R.id.rl_complete)
    LinearLayout rlComplete;
    @BindView(R.id.rl_chargeback)
    RelativeLayout rlChargeback;
    @BindView(R.id.rl_yesterday)
    RelativeLayout rlYesterday;
    @BindView(R.id.rl_tmonth)
    RelativeLayout rlTmonth;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_chargeback)
    TextView tvChargeback;
    @BindView(R.id.tv_yesterday_income)
    TextView tvYesterdayIncome;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;
    @BindView(R.id.tv_tmonth_income)
    TextView tvTmonthIncome;
    /**
     * Preference store "newUserGuide", shared by name with the product fragment; this fragment
     * writes only the isRenewNew key.
     */
    SPUtils spUtils;
    /**
     * Null until loadFragment runs, and used without a check in showNextTipView.
     */
    private HighLight mHightLight;
    /**
     * Two decimals with no grouping: 88 becomes "88.00" and 12.3 becomes "12.30".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadFragment() {
        // The overlay and store are created before the request, and neither depends on the other.
        // 2 is this fragment's statistics type.
        mHightLight = new HighLight(getActivity());
        spUtils = new SPUtils(getActivity(), "newUserGuide");
        mHightLight.maskColor(getResources().getColor(R.color.guide_bac));
        mPresenter.getIncomeStatistics(2);
    }

    /**
     * Same step-through guide as the product fragment, except the first target is a View found in
     * the whole activity when the layout callback runs, not a resource id.
     */
    public void showNextTipView() {
        mHightLight
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        mHightLight.addHighLight(getActivity().findViewById(R.id.ll_complete_income), R.layout.highlight_income_detail, new OnBottomPosCallback(40),
                                new RectLightShape(0, 0, 0, 100, 100))
                                .addHighLight(R.id.iv_explain, R.layout.highlight_income_rule, new OnBottomPosCallback(40), new CircleLightShape(0, 0, 0));
                        mHightLight.show();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                        // Set on each guide tap, so the flag turns false after the first step.
                        spUtils.putBoolean("isRenewNew", false);
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Four rows in total; the incomplete row exists only on the product screen.
        rlComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompleteOrderIncomeBarChartActivity.class);
                intent.putExtra("jumpFrom", "renew");
                startActivity(intent);
            }
        });
        rlChargeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChargebackIncomeActivity.class);
                intent.putExtra("jumpFrom", "renew");
                // incomeType 2 matches the type requested in loadFragment.
                intent.putExtra("incomeType", 2);
                startActivity(intent);
            }
        });
        rlYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DayOrMonthReportActivity.class);
                intent.putExtra("jumpFrom", "renew");
                // The string "1" selects the yesterday report; the month row below sends "2".
                intent.putExtra("mDayOrMonth", "1");
                startActivity(intent);
            }
        });
        rlTmonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DayOrMonthReportActivity.class);
                intent.putExtra("jumpFrom", "renew");
                intent.putExtra("mDayOrMonth", "2");
                startActivity(intent);
            }
        });
        ivExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh popup is built per tap with type 2. It is shown even when the helper
                // returns no view, in which case the animations are skipped.
                ExplainPopUtils explainPopUtils = new ExplainPopUtils();
                BackgroundDarkPopupWindow pop = explainPopUtils.initExplainPop(getActivity(), getActivity(), 2);
                if (explainPopUtils.getView() != null) {
                    RelativeLayout rootLayout = explainPopUtils.getView().findViewById(R.id.rlAll);
                    LinearLayout contentLayout = explainPopUtils.getView().findViewById(R.id.llContent);
                    // slide the content up from below while fading the background in
                    ObjectAnimator.ofFloat(contentLayout,"translationY",2000,0).setDuration(200).start();
                    ObjectAnimator.ofFloat(rootLayout,"alpha",0,1).setDuration(200).start();
                }
                pop.showAtLocation((View) getActivity().findViewById(R.id.iv_explain), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    @Override
    public IncomeManagerContract.Presenter initPresenter() {
        // The presenter receives this fragment as its view, so its statistics reply lands in
        // GetIncomeStatisticsOnSuccess here.
        return new IncomeManagerPresenter(this, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Required by the shared contract and left empty, since this screen shows only the summary.
     */
    @Override
    public void GetIncomeStatisticsDetailOnSuccess(List<IncomeStaticsResultBean> data) {

    }

    /**
     * Uses four of the bean's totals; unfinishedTotal is not read here. The today total goes to
     * the "yesterday" view.
     */
    @Override
    public void GetIncomeStatisticsOnSuccess(IncomeManagerMainBean data) {
        // If a line throws, the exception is printed and the later views keep their previous
        // amounts.
        try {
            tvComplete.setText("¥" + df.format(data.getFinishTotal()));
            tvChargeback.setText("¥" + df.format(data.getReturnTotal()));
            tvYesterdayIncome.setText("¥" + df.format(data.getTodayTotal()));
            tvTmonthIncome.setText("¥" + df.format(data.getCurrentMonthTotal()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
