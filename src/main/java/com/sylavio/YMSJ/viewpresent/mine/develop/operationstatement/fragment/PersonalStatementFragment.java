/*
 * Shows a personal sales report with two pie charts and three formatted totals. loadFragment shows
 * a dialog and asks the presenter for the report with type 1. The presenter replies through
 * homeReport, which fills the totals and builds a dealer chart in fl and a product chart in fl2.
 * Clicks on rows or labels highlight the matching slice, and clicks before both charts exist are
 * ignored. Other listeners open detail screens with the same type value 1, and a help popup is
 * dismissed when the view is destroyed.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.HomeReportBean;
import com.sylavio.YMSJ.util.PieChartManager;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.investment.InvestmentActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.PerTotalActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.producttotal.ProductTotalActivity;
import com.valviren.appframe.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人报表
 */

public class PersonalStatementFragment extends BaseFragment<StatementContract.Presenter> implements StatementContract.View {

  /**
   * ButterKnife injects these fields by view id, which is why they are package-private rather than
   * private.
   */
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.tv_amount_value)
  TextView tvAmountValue;
  @BindView(R.id.img_question)
  ImageView imgQuestion;
  @BindView(R.id.tv_zs_value)
  TextView tvZsValue;
  @BindView(R.id.fl)
  FrameLayout fl;
  @BindView(R.id.fl2)
  FrameLayout fl2;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.tv3)
  TextView tv3;
  @BindView(R.id.tv11)
  TextView tv11;
  @BindView(R.id.tv22)
  TextView tv22;
  @BindView(R.id.tv111)
  TextView tv111;
  @BindView(R.id.tv222)
  TextView tv222;
  @BindView(R.id.rl1)
  RelativeLayout rl1;
  @BindView(R.id.rl2)
  RelativeLayout rl2;
  @BindView(R.id.rl3)
  RelativeLayout rl3;
  @BindView(R.id.tv_cp_value)
  TextView tvCpValue;
  @BindView(R.id.rl_investment)
  RelativeLayout rl_investment;
  @BindView(R.id.rl_product_more)
  RelativeLayout rl_product_more;

  /**
   * Created anew by showDealerPieChart; it stays null until the first report arrives, which
   * onClick relies on.
   */
  private PieChart pieChart;
  /**
   * Shared scratch layout params, overwritten by each chart builder before it adds its chart.
   */
  FrameLayout.LayoutParams params;
  /**
   * Replaced on every showPopWindow call, so onDestroyView can reach only the most recent popup.
   */
  private PopupWindow popupWindow;

  private PieChart pieChartProduct;
  /**
   * Captured in onAttach; charts, intents and the presenter all use it, so it is null before
   * attach.
   */
  private Context mContext;


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
  }

  public static Fragment newInstance() {
    return new PersonalStatementFragment();
  }

  /**
   * Returns a layout resource id, not an inflated View.
   */
  @Override
  public int onCreateView() {
    return R.layout.fragment_personal_statement;
  }

  /**
   * Inflates pop_statement into a full-screen popup anchored to the bottom of the activity's decor
   * view. A background drawable together with outside-touchable and focusable lets an outside
   * touch or the back key dismiss it.
   */
  private void showPopWindow() {
    View contentView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.pop_statement, null);
    TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
    // The lambda reads the field when clicked, and by then the field holds the popup created just
    // below.
    tv_ok.setOnClickListener(v -> popupWindow.dismiss());
    popupWindow = new PopupWindow();
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setContentView(contentView);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.showAtLocation(getBaseActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  /**
   * Type 1 requests the personal report; the result comes back asynchronously through homeReport.
   */
  @Override
  public void loadFragment() {
    this.showDialog();
    mPresenter.homeReport(1);
  }

  @Override
  public void initListener() {
    super.initListener();
    imgQuestion.setOnClickListener(v -> showPopWindow());
    // Each detail screen gets the extra type=1, the same value loadFragment passes to the
    // presenter.
    tvAmountValue.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, PerTotalActivity.class).putExtra("type", 1)));
    rl_product_more.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ProductTotalActivity.class).putExtra("type", 1)));
    rl_investment.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, InvestmentActivity.class).putExtra("type", 1)));
  }

  /**
   * Converts dp to pixels, and adding 0.5 before the truncating cast rounds to nearest for
   * positive values. For example, density 1.5 and 15 dp give 22.5 + 0.5 = 23.0, so the result is
   * 23.
   */
  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * Builds the investment breakdown chart and adds it to fl with pixel margins of 100 horizontally
   * and 50 vertically.
   */
  private void showDealerPieChart(HomeReportBean data) {
    pieChart = new PieChart(mContext);
    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    params.setMargins(100, 50, 100, 50);
    fl.addView(pieChart, params);
    List<PieEntry> pieEntries = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    // Float.parseFloat throws on a null or non-numeric fee string. A zero total switches to three
    // equal placeholder slices so the chart still draws a full ring.
    if (Float.parseFloat(data.getInvestmentTotalSaleFee()) == 0) {
      PieEntry pieEntry = new PieEntry(33, "注册");
      PieEntry pieEntry2 = new PieEntry(33, "升级");
      PieEntry pieEntry3 = new PieEntry(33, "续费");
      // x is set to the slice index so onClick's highlightValue(0..2, 0) picks the right slice.
      pieEntry.setX(0);
      pieEntry2.setX(1);
      pieEntry3.setX(2);
      pieEntries.add(pieEntry);
      pieEntries.add(pieEntry2);
      pieEntries.add(pieEntry3);
      // The eight-digit form is ARGB, so the leading 50 gives the same hues as the real-data
      // colours at reduced opacity.
      colors.add(Color.parseColor("#50FFC05D"));
      colors.add(Color.parseColor("#50889FFF"));
      colors.add(Color.parseColor("#5051AFFC"));
    } else {
      PieEntry pieEntry = new PieEntry(Float.parseFloat(data.getInvestmentRegistSaleFee()), "注册:¥万");
      PieEntry pieEntry2 = new PieEntry(Float.parseFloat(data.getInvestmentUpgradeSaleFee()), "升级:¥万");
      PieEntry pieEntry3 = new PieEntry(Float.parseFloat(data.getInvestmentRenewSaleFee()), "续费:¥万");
      pieEntry.setX(0);
      pieEntry2.setX(1);
      pieEntry3.setX(2);
      pieEntries.add(pieEntry);
      pieEntries.add(pieEntry2);
      pieEntries.add(pieEntry3);
      colors.add(Color.parseColor("#FFC05D"));
      colors.add(Color.parseColor("#889FFF"));
      colors.add(Color.parseColor("#51AFFC"));
    }

    // The legend always shows the real fees, even in placeholder mode. With the "0.00" pattern,
    // "1234.5" becomes "注册：¥1234.50".
    List<String> type = new ArrayList<>();
    DecimalFormat df = new DecimalFormat("0.00");
    type.add("注册：¥" + df.format(Float.parseFloat(data.getInvestmentRegistSaleFee())));
    type.add("升级：¥" + df.format(Float.parseFloat(data.getInvestmentUpgradeSaleFee())));
    type.add("续费：¥" + df.format(Float.parseFloat(data.getInvestmentRenewSaleFee())));
    // These drawables, the legend labels, the slices and the colours are parallel lists, so index
    // i must describe the same category in each.
    List<Integer> color = new ArrayList<>();
    color.add(R.drawable.statement_shape);
    color.add(R.drawable.statement_shape_sj);
    color.add(R.drawable.statement_shape_xf);
    PieChartManager pieChartManager = new PieChartManager(pieChart, mContext);
    pieChartManager.showSolidPieChart(pieEntries, colors, type, color);
  }

  /**
   * Does the same as showDealerPieChart for four product categories, adding the chart to fl2.
   */
  private void showProductPieChart(HomeReportBean data) {
    pieChartProduct = new PieChart(mContext);
    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    params.setMargins(100, 50, 100, 50);
    fl2.addView(pieChartProduct, params);
    List<PieEntry> pieEntries = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    // A zero product total shows four equal placeholder slices of 20; their labels still carry the
    // "¥万" suffix.
    if (Float.parseFloat(data.getProductTotalSaleFee()) == 0) {
      PieEntry pieEntry = new PieEntry(20, "净水服务:¥万");
      PieEntry pieEntry2 = new PieEntry(20, "健康食品:¥万");
      PieEntry pieEntry3 = new PieEntry(20, "生物科技:¥万");
      PieEntry pieEntry4 = new PieEntry(20, "健康评估:¥万");
      pieEntry.setX(0);
      pieEntry2.setX(1);
      pieEntry3.setX(2);
      pieEntry4.setX(3);
      pieEntries.add(pieEntry);
      pieEntries.add(pieEntry2);
      pieEntries.add(pieEntry3);
      pieEntries.add(pieEntry4);
      colors.add(Color.parseColor("#502E74E8"));
      colors.add(Color.parseColor("#5056D52B"));
      colors.add(Color.parseColor("#50FF586E"));
      colors.add(Color.parseColor("#50F6AB30"));
    } else {
      PieEntry pieEntry = new PieEntry(Float.parseFloat(data.getJsfwSaleFee()), "净水服务:¥万");
      PieEntry pieEntry2 = new PieEntry(Float.parseFloat(data.getJkspSaleFee()), "健康食品:¥万");
      PieEntry pieEntry3 = new PieEntry(Float.parseFloat(data.getSwkjSaleFee()), "生物科技:¥万");
      PieEntry pieEntry4 = new PieEntry(Float.parseFloat(data.getJkpgSaleFee()), "健康评估:¥万");
      // x values 0 to 3 line up with onClick's product highlights: tv11 is 0, tv22 is 1, tv111 is
      // 2 and tv222 is 3.
      pieEntry.setX(0);
      pieEntry2.setX(1);
      pieEntry3.setX(2);
      pieEntry4.setX(3);
      pieEntries.add(pieEntry);
      pieEntries.add(pieEntry2);
      pieEntries.add(pieEntry3);
      pieEntries.add(pieEntry4);
      colors.add(Color.parseColor("#2E74E8"));
      colors.add(Color.parseColor("#56D52B"));
      colors.add(Color.parseColor("#FF586E"));
      colors.add(Color.parseColor("#F6AB30"));
    }
    List<String> type = new ArrayList<>();
    DecimalFormat df = new DecimalFormat("0.00");
    type.add("净水服务：¥" + df.format(Float.parseFloat(data.getJsfwSaleFee())));
    type.add("健康食品：¥" + df.format(Float.parseFloat(data.getJkspSaleFee())));
    type.add("生物科技：¥" + df.format(Float.parseFloat(data.getSwkjSaleFee())));
    type.add("健康评估：¥" + df.format(Float.parseFloat(data.getJkpgSaleFee())));
    List<Integer> color = new ArrayList<>();
    color.add(R.drawable.statement_shape_jsfw);
    color.add(R.drawable.statement_shape_jksp);
    color.add(R.drawable.statement_shape_swkj);
    color.add(R.drawable.statement_shape_jkpg);
    PieChartManager pieChartManager = new PieChartManager(pieChartProduct, mContext);
    pieChartManager.showSolidPieChart(pieEntries, colors, type, color);
  }

  @Override
  public StatementContract.Presenter initPresenter() {
    // The presenter gets this fragment as its view, so its report callback lands in homeReport
    // below.
    return new StatementPresenter(mContext, this);
  }

  @Override
  public void initData() {
  }

  /**
   * Dismissing first keeps the popup window from outliving the view hierarchy it was shown over.
   */
  @Override
  public void onDestroyView() {
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
    super.onDestroyView();
  }

  /**
   * A null report is ignored and leaves the previous text and charts in place. Otherwise each
   * total is formatted to two decimals, so "5000" becomes "¥5000.00", and both charts are built.
   */
  @Override
  public void homeReport(HomeReportBean homeReportBean) {
    if (homeReportBean != null) {
      DecimalFormat df = new DecimalFormat("0.00");
      tvAmountValue.setText("¥" + df.format(Float.parseFloat(homeReportBean.getSaleTotalFee())));
      tvZsValue.setText("¥" + df.format(Float.parseFloat(homeReportBean.getInvestmentTotalSaleFee())));
      tvCpValue.setText("¥" + df.format(Float.parseFloat(homeReportBean.getProductTotalSaleFee())));
      showDealerPieChart(homeReportBean);
      showProductPieChart(homeReportBean);
    }

  }

  /**
   * The ids bound here must stay in step with the cases below; an id with no case is accepted and
   * does nothing.
   */
  @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.tv11, R.id.tv22, R.id.tv111, R.id.tv222})
  public void onClick(View view) {
    // Both charts are needed because one handler serves rows for both; any click before the first
    // report returns silently.
    if (pieChart == null || pieChartProduct == null) {
      return;
    }
    switch (view.getId()) {
      case R.id.rl1:
        // The first argument is the slice x value set earlier, and 0 is the data set index, since
        // each chart has a single data set.
        pieChart.highlightValue(0, 0);
        break;
      case R.id.rl2:
        pieChart.highlightValue(1, 0);
        break;
      case R.id.rl3:
        pieChart.highlightValue(2, 0);
        break;
      case R.id.tv11:
        pieChartProduct.highlightValue(0, 0);
        break;
      case R.id.tv22:
        pieChartProduct.highlightValue(1, 0);
        break;
      case R.id.tv111:
        pieChartProduct.highlightValue(2, 0);
        break;
      case R.id.tv222:
        pieChartProduct.highlightValue(3, 0);
        break;

    }
  }
}
