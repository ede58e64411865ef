/*
 * Shows the product income summary. loadFragment creates the preference store and the guide
 * overlay, then asks the presenter for statistics with type 1. The presenter's reply arrives in
 * GetIncomeStatisticsOnSuccess, which writes five totals into the bound text views. Each summary
 * row opens a detail screen with "product" under jumpFrom. showNextTipView and clickKnown drive a
 * HighLight guide and use mHightLight and spUtils, so loadFragment must run before either of them.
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
import com.valviren.appframe.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.shape.RectLightShape;

public class ProductIncomeFragment extends BaseFragment<IncomeManagerContract.Presenter> implements IncomeManagerContract.View {

    /**
     * The bundle is empty, so every instance starts with the same arguments and no per-instance
     * state comes from the caller.
     */
    public static Fragment newInstance() {
        ProductIncomeFragment fragment = new ProductIncomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_product_income;
    }

    @BindView(R.id.rl_incomplete)
    RelativeLayout rlIncomplete;
    @BindView(R.id.rl_complete)
    LinearLayout rlComplete;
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
    @BindView(R.id.ll_root_product)
    LinearLayout llRootProduct;
    /**
     * Preference store named "newUserGuide", created in loadFragment. The guide's click handler
     * writes isProductNew=false here.
     */
    SPUtils spUtils;
    /**
     * Null until loadFragment runs. showNextTipView and clickKnown dereference it without a check.
     */
    private HighLight mHightLight;
    TextView tvKnown;
    TextView tvKnown1;
    /**
     * Always two decimals with no grouping separator: 1234.5 becomes "1234.50", 7 becomes "7.00"
     * and 0 becomes "0.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The store and overlay are created here, before the statistics request, so both exist by the
     * time the user can interact. 1 is the type this fragment requests; the renew fragment passes
     * 2.
     */
    @Override
    public void loadFragment() {
        spUtils = new SPUtils(getActivity(), "newUserGuide");
        mHightLight = new HighLight(getActivity());
        mHightLight.maskColor(getResources().getColor(R.color.guide_bac));
        mPresenter.getIncomeStatistics(1);
    }

    /**
     * Configures the guide without showing it. autoRemove(false) keeps the mask up on tap, and
     * enableNext lets next() step through highlights one at a time. Highlights are added and
     * show() is called only inside the layout callback.
     */
    public void showNextTipView() {
        mHightLight
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        // Registers two steps in order: the complete-income block as a rectangle,
                        // then the explain icon as a circle. Each tip layout is placed with
                        // OnBottomPosCallback(40), and the first next() moves from the block to
                        // the icon.
                        mHightLight.addHighLight(R.id.ll_complete_income, R.layout.highlight_income_detail, new OnBottomPosCallback(40),
                                new RectLightShape(0, 0, 0, 100, 100))
                                .addHighLight(R.id.iv_explain, R.layout.highlight_income_rule, new OnBottomPosCallback(40), new CircleLightShape(0, 0, 0));
                        mHightLight.show();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                        // Runs on every tap, so the flag is already false after the first step
                        // rather than when the whole guide ends.
                        spUtils.putBoolean("isProductNew", false);
                    }
                });
    }

    /**
     * Shows a toast first. If the guide is showing in step mode it advances one highlight;
     * otherwise it removes the overlay entirely.
     */
    public void clickKnown() {
        ToastUtil.showLongToast(getActivity(), "i know");
        if (mHightLight.isShowing() && mHightLight.isNext()) {
            mHightLight.next();
        } else {
            mHightLight.remove();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only this fragment has an incomplete-orders row, and it opens its screen with no extras.
        rlIncomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), InCompleteOrderIncomeActivity.class));
            }
        });
        rlComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompleteOrderIncomeBarChartActivity.class);
                // Unlike the chargeback and report rows, this one sends only jumpFrom.
                intent.putExtra("jumpFrom", "product");
                startActivity(intent);
            }
        });
        rlChargeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChargebackIncomeActivity.class);
                intent.putExtra("jumpFrom", "product");
                // incomeType 1 matches the statistics type requested in loadFragment.
                intent.putExtra("incomeType", 1);
                startActivity(intent);
            }
        });
        rlYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DayOrMonthReportActivity.class);
                intent.putExtra("jumpFrom", "product");
                // mDayOrMonth is a string: "1" from the yesterday row here and "2" from the month
                // row below, both going to the same report activity.
                intent.putExtra("mDayOrMonth", "1");
                startActivity(intent);
            }
        });
        rlTmonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DayOrMonthReportActivity.class);
                intent.putExtra("jumpFrom", "product");
                intent.putExtra("mDayOrMonth", "2");
                startActivity(intent);
            }
        });
        ivExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap with type 1. The animations run only when the
                // helper exposes a view, but the popup is shown either way, anchored at the bottom
                // centre relative to the explain icon.
                ExplainPopUtils explainPopUtils = new ExplainPopUtils();
                BackgroundDarkPopupWindow pop = explainPopUtils.initExplainPop(getActivity(), getActivity(), 1);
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
        // The presenter is given this fragment as its view, so statistics replies come back to
        // this instance.
        return new IncomeManagerPresenter(this, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Required by the shared view contract; the summary screen has no use for the detail list.
     */
    @Override
    public void GetIncomeStatisticsDetailOnSuccess(List<IncomeStaticsResultBean> data) {

    }

    /**
     * getTodayTotal fills the "yesterday" text view, and unfinishedTotal fills the incomplete row.
     */
    @Override
    public void GetIncomeStatisticsOnSuccess(IncomeManagerMainBean data) {
        // Any exception is printed, and the views after the failing line keep their old text. For
        // example, if the third call throws, the incomplete and complete views show new amounts
        // while chargeback, yesterday and month do not change.
        try {
            tvIncomplete.setText("¥" + df.format(data.getUnfinishedTotal()));
            tvComplete.setText("¥" + df.format(data.getFinishTotal()));
            tvChargeback.setText("¥" + df.format(data.getReturnTotal()));
            tvYesterdayIncome.setText("¥" + df.format(data.getTodayTotal()));
            tvTmonthIncome.setText("¥" + df.format(data.getCurrentMonthTotal()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
