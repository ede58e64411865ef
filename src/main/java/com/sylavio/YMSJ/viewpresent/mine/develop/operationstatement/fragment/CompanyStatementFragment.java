/*
 * Shows a company-level sales statement. loadFragment asks the presenter for report data with type
 * 2, and the presenter's homeReport callback fills four amount labels and builds three pie charts
 * from the same HomeReportBean. Each chart is created in code and added to one of three
 * FrameLayout containers. Each is fed parallel lists of entries, colours, legend strings and
 * drawables through PieChartManager. The chart references are kept in fields so the
 * ButterKnife-bound onClick can highlight a slice when its legend row is tapped. Other rows open
 * detail activities, and a question icon shows a full-screen popup that is dismissed when the view
 * is destroyed.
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
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.HomeReportBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.PieChartManager;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.investment.InvestmentActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.PerTotalActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.producttotal.ProductTotalActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.renew.RenewActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the statement view contract; the presenter that loadFragment calls is the instance
 * returned by initPresenter.
 */
public class CompanyStatementFragment extends BaseFragment<StatementContract.Presenter> implements StatementContract.View {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.fl2)
    FrameLayout fl2;
    @BindView(R.id.fl3)
    FrameLayout fl3;
    @BindView(R.id.img_question)
    ImageView imgQuestion;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_value)
    TextView tvAmountValue;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_zs_value)
    TextView tvZsValue;
    @BindView(R.id.rl_investment)
    RelativeLayout rl_investment;
    @BindView(R.id.tv_cp_value)
    TextView tvCpValue;
    @BindView(R.id.rl_product_more)
    RelativeLayout rl_product_more;
    @BindView(R.id.tv_js_value)
    TextView tvJsValue;
    @BindView(R.id.rl_renew)
    RelativeLayout rl_renew;
    Unbinder unbinder;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.tv222)
    TextView tv222;
    @BindView(R.id.tvv)
    TextView tvv;
    @BindView(R.id.tvvs)
    TextView tvvs;
    @BindView(R.id.tvvl)
    TextView tvvl;
    @BindView(R.id.tvvj)
    TextView tvvj;

    /**
     * Set in onAttach and used for intents, chart construction, user lookup and the presenter, so
     * every use assumes the fragment is attached.
     */
    private Context mContext;

    /**
     * Investment chart; null until the first report arrives, which is what onClick checks before
     * highlighting.
     */
    private PieChart pieChart;
    /**
     * Latest popup from showPopWindow; the dismiss lambdas and onDestroyView read this field, so
     * they act on whichever window was created last.
     */
    private PopupWindow popupWindow;
    private PieChart pieChartProduct;
    private PieChart pieDealerChartRenew;

    /**
     * Captures the context that initPresenter, the click listeners and the chart builders read
     * later.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public static Fragment newInstance() {
        return new CompanyStatementFragment();
    }

    /**
     * Shows the loading dialog, then asks for the report with type 2; the data comes back through
     * the homeReport callback, not as a return value.
     */
    @Override
    public void loadFragment() {
        showDialog();
        mPresenter.homeReport(2);

    }

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds positive results to
     * the nearest pixel; for example 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The three detail screens receive the same type value 2 as the report request, while the
     * renew screen is started without any extra.
     */
    @Override
    public void initListener() {
        super.initListener();
        //问号弹窗
        imgQuestion.setOnClickListener(v -> showPopWindow());
        //自己营业额列表
        tvAmountValue.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, PerTotalActivity.class).putExtra("type", 2)));
        //招商费用全部
        rl_investment.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, InvestmentActivity.class).putExtra("type", 2)));
        //商品费用全部
        rl_product_more.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ProductTotalActivity.class).putExtra("type", 2)));
        //经销商续费
        rl_renew.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, RenewActivity.class)));

    }

    /**
     * Inflates a fresh layout and PopupWindow on every tap; both the root background and the OK
     * button dismiss it.
     */
    private void showPopWindow() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.pop_statement_cpmpany, null,false);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        RelativeLayout root = view.findViewById(R.id.rlroot);
        // These lambdas read the field when clicked, so they reach the window assigned two lines
        // below, not a value captured now.
        root.setOnClickListener(v -> popupWindow.dismiss());
        tvOk.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        //设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#a0000000")));
        //其他的属性设置 如点击屏幕其他地方取消等
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the window take key events such as Back, and with outside-touchable and
        // the background drawable set above, a touch outside the content dismisses it.
        popupWindow.setFocusable(true);
        // Anchored at the bottom of the activity's decor view with no offset; since width and
        // height match the parent, the translucent background covers the whole screen.
        popupWindow.showAtLocation(getBaseActivity().getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }


    /**
     * Builds the investment chart from the registration, upgrade and renewal fees. Every call
     * creates a new PieChart, adds it to fl and replaces the field, so onClick highlights the most
     * recent one.
     */
    private void showDealerPieChart(HomeReportBean data) {
        pieChart = new PieChart(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not converted with dip2px, so their physical size varies with
        // screen density.
        layoutParams.setMargins(100, 50, 100, 50);
        fl.addView(pieChart, layoutParams);
        List<PieEntry> list = new ArrayList<>();
        List<Integer> markColor = new ArrayList<>();
        LogUtil.d("Statement", "" + Double.parseDouble("0"));
        // The total is parsed from a string, so a null or non-numeric value throws here. When it
        // equals zero, three equal slices of 33 stand in for the real values so a full circle is
        // still drawn.
        if (Float.parseFloat(data.getInvestmentTotalSaleFee()) == 0) {
            PieEntry pieEntry = new PieEntry(33, "注册:¥万");
            PieEntry pieEntry1 = new PieEntry(33, "升级:¥万");
            PieEntry pieEntry2 = new PieEntry(33, "续费:¥万");
            // The x values 0, 1 and 2 are the indices onClick passes to highlightValue for the
            // rl1, rl2 and rl3 rows.
            pieEntry.setX(0);
            pieEntry1.setX(1);
            pieEntry2.setX(2);
            list.add(pieEntry);
            list.add(pieEntry1);
            list.add(pieEntry2);
            // Same hues as the non-zero branch below but with a leading alpha component, so the
            // placeholder slices draw translucent.
            markColor.add(Color.parseColor("#50FFC05D"));
            markColor.add(Color.parseColor("#50889FFF"));
            markColor.add(Color.parseColor("#5051AFFC"));

        } else {
            // Slice sizes are the raw fees and the chart turns them into proportions; fees of 1, 1
            // and 2 fill a quarter, a quarter and a half.
            PieEntry pieEntry = new PieEntry(Float.parseFloat(data.getInvestmentRegistSaleFee()), "注册:¥万");
            PieEntry pieEntry1 = new PieEntry(Float.parseFloat(data.getInvestmentUpgradeSaleFee()), "升级:¥万");
            PieEntry pieEntry2 = new PieEntry(Float.parseFloat(data.getInvestmentRenewSaleFee()), "续费:¥万");
            pieEntry.setX(0);
            pieEntry1.setX(1);
            pieEntry2.setX(2);
            list.add(pieEntry);
            list.add(pieEntry1);
            list.add(pieEntry2);

            markColor.add(Color.parseColor("#FFC05D"));
            markColor.add(Color.parseColor("#889FFF"));
            markColor.add(Color.parseColor("#51AFFC"));
        }


        // Legend text always shows the real amounts, even in the placeholder branch, with two
        // fixed decimals, so "12.3" becomes "¥12.30" and "0" becomes "¥0.00".
        List<String> stringList = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("0.00");
        stringList.add("注册：¥" + df.format(Float.parseFloat(data.getInvestmentRegistSaleFee())));
        stringList.add("升级：¥" + df.format(Float.parseFloat(data.getInvestmentUpgradeSaleFee())));
        stringList.add("续费：¥" + df.format(Float.parseFloat(data.getInvestmentRenewSaleFee())));

        // Entries, colours, legend strings and drawables are all added in the same slice order:
        // registration, then upgrade, then renewal. That order must stay aligned across the four
        // lists.
        List<Integer> dra = new ArrayList<>();
        dra.add(R.drawable.statement_shape);
        dra.add(R.drawable.statement_shape_sj);
        dra.add(R.drawable.statement_shape_xf);

        // The manager wraps the chart just created and receives all four lists; it is held only in
        // this local variable.
        PieChartManager pieChartManager = new PieChartManager(pieChart, mContext);
        pieChartManager.showSolidPieChart(list, markColor, stringList, dra);
    }

    /**
     * Same pattern as the investment chart, with four categories drawn in fl2. The placeholder
     * branch uses four slices of 20 with empty labels, since the visible legend text comes from
     * stringList.
     */
    private void showProductPieChart(HomeReportBean data) {
        pieChartProduct = new PieChart(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(100, 50, 100, 50);
        fl2.addView(pieChartProduct, layoutParams);
        List<PieEntry> list = new ArrayList<>();
        List<Integer> markColor = new ArrayList<>();
        //判断全部为0
        if (Float.parseFloat(data.getProductTotalSaleFee()) == 0) {

            PieEntry pieEntry = new PieEntry(20, "");
            PieEntry pieEntry1 = new PieEntry(20, "");
            PieEntry pieEntry2 = new PieEntry(20, "");
            PieEntry pieEntry3 = new PieEntry(20, "");
            pieEntry.setX(0);
            pieEntry1.setX(1);
            pieEntry2.setX(2);
            pieEntry3.setX(3);
            list.add(pieEntry);
            list.add(pieEntry1);
            list.add(pieEntry2);
            list.add(pieEntry3);

            markColor.add(Color.parseColor("#502E74E8"));
            markColor.add(Color.parseColor("#5056D52B"));
            markColor.add(Color.parseColor("#50FF586E"));
            markColor.add(Color.parseColor("#50F6AB30"));

        } else {

            PieEntry pieEntry = new PieEntry(Float.parseFloat(data.getJsfwSaleFee()), "");
            PieEntry pieEntry1;
            // Only this category is guarded: a zero fee becomes 0.0001 so the slice keeps a
            // positive value. Its legend still reads ¥0.00 because stringList parses the original
            // string. The other three slices pass through even when zero.
            if (Float.parseFloat(data.getJkspSaleFee()) == 0) {
                pieEntry1 = new PieEntry((float) 0.0001, "");
            } else {
                pieEntry1 = new PieEntry(Float.parseFloat(data.getJkspSaleFee()), "");
            }
            PieEntry pieEntry2 = new PieEntry(Float.parseFloat(data.getSwkjSaleFee()), "");
            PieEntry pieEntry3 = new PieEntry(Float.parseFloat(data.getJkpgSaleFee()), "");
            // Indices 0 to 3 match the tv11, tv22, tv111 and tv222 cases in onClick.
            pieEntry.setX(0);
            pieEntry1.setX(1);
            pieEntry2.setX(2);
            pieEntry3.setX(3);
            list.add(pieEntry);
            list.add(pieEntry1);
            list.add(pieEntry2);
            list.add(pieEntry3);

            markColor.add(Color.parseColor("#2E74E8"));
            markColor.add(Color.parseColor("#56D52B"));
            markColor.add(Color.parseColor("#FF586E"));
            markColor.add(Color.parseColor("#F6AB30"));
        }


        List<String> stringList = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("0.00");
        stringList.add("净水服务：¥" + df.format(Float.parseFloat(data.getJsfwSaleFee())));
        stringList.add("健康食品：¥" + df.format(Float.parseFloat(data.getJkspSaleFee())));
        stringList.add("生物科技：¥" + df.format(Float.parseFloat(data.getSwkjSaleFee())));
        stringList.add("健康评估：¥" + df.format(Float.parseFloat(data.getJkpgSaleFee())));

        List<Integer> dra = new ArrayList<>();
        dra.add(R.drawable.statement_shape_jsfw);
        dra.add(R.drawable.statement_shape_jksp);
        dra.add(R.drawable.statement_shape_swkj);
        dra.add(R.drawable.statement_shape_jkpg);

        PieChartManager pieChartManager = new PieChartManager(pieChartProduct, mContext);
        pieChartManager.showSolidPieChart(list, markColor, stringList, dra);
    }

    /**
     * Renewal chart in fl3, built from four renewal fees. It follows the same zero-total
     * placeholder rule as the product chart but has no per-slice zero guard.
     */
    private void showDealerProductPieChart(HomeReportBean data) {
        pieDealerChartRenew = new PieChart(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(100, 50, 100, 50);
        fl3.addView(pieDealerChartRenew, layoutParams);
        List<PieEntry> list = new ArrayList<>();
        List<Integer> markColor = new ArrayList<>();
        //判断全部为0
        if (Float.parseFloat(data.getRenewTotalSaleFee()) == 0) {

            PieEntry pieEntry = new PieEntry(20, "");
            PieEntry pieEntry1 = new PieEntry(20, "");
            PieEntry pieEntry2 = new PieEntry(20, "");
            PieEntry pieEntry3 = new PieEntry(20, "");
            pieEntry.setX(0);
            pieEntry1.setX(1);
            pieEntry2.setX(2);
            pieEntry3.setX(3);
            list.add(pieEntry);
            list.add(pieEntry1);
            list.add(pieEntry2);
            list.add(pieEntry3);

            markColor.add(Color.parseColor("#500D95FF"));
            markColor.add(Color.parseColor("#500DC8C7"));
            markColor.add(Color.parseColor("#50FFC70D"));
            markColor.add(Color.parseColor("#5050D70D"));

        } else {

            // Raw fees become slice sizes, so a single zero fee yields a zero-size slice while the
            // others keep their share.
            PieEntry pieEntry = new PieEntry(Float.parseFloat(data.getJybnSaleFee()), "");
            PieEntry pieEntry1 = new PieEntry(Float.parseFloat(data.getJyllSaleFee()), "");
            PieEntry pieEntry2 = new PieEntry(Float.parseFloat(data.getSybnSaleFee()), "");
            PieEntry pieEntry3 = new PieEntry(Float.parseFloat(data.getSyllSaleFee()), "");
            // Indices 0 to 3 match the tvv, tvvs, tvvl and tvvj cases in onClick.
            pieEntry.setX(0);
            pieEntry1.setX(1);
            pieEntry2.setX(2);
            pieEntry3.setX(3);
            list.add(pieEntry);
            list.add(pieEntry1);
            list.add(pieEntry2);
            list.add(pieEntry3);

            markColor.add(Color.parseColor("#0D95FF"));
            markColor.add(Color.parseColor("#0DC8C7"));
            markColor.add(Color.parseColor("#FFC70D"));
            markColor.add(Color.parseColor("#50D70D"));
        }


        // Four legend lines in the same order as the entries, each parsed again from the bean and
        // formatted to two decimals.
        List<String> stringList = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("0.00");
        stringList.add("家用型（包时长）：¥" + df.format(Float.parseFloat(data.getJybnSaleFee())));
        stringList.add("家用型（包流量）：¥" + df.format(Float.parseFloat(data.getJyllSaleFee())));
        stringList.add("商用型（包时长）：¥" + df.format(Float.parseFloat(data.getSybnSaleFee())));
        stringList.add("商用型（包流量）：¥" + df.format(Float.parseFloat(data.getSyllSaleFee())));

        List<Integer> dra = new ArrayList<>();
        dra.add(R.drawable.statement_shape_jybs);
        dra.add(R.drawable.statement_shape_jybl);
        dra.add(R.drawable.statement_shape_sybs);
        dra.add(R.drawable.statement_shape_sybl);

        PieChartManager pieChartManager = new PieChartManager(pieDealerChartRenew, mContext);
        pieChartManager.showSolidPieChart(list, markColor, stringList, dra);
    }

    /**
     * Supplies the layout resource id for this screen instead of inflating a view here.
     */
    @Override
    public int onCreateView() {
        return R.layout.fragment_company_statement;
    }

    /**
     * Builds the presenter with mContext, which is set only in onAttach, so this must run after
     * attachment.
     */
    @Override
    public StatementContract.Presenter initPresenter() {
        return new StatementPresenter(mContext, this);
    }

    /**
     * Left empty: loading starts in loadFragment, and the screen is filled only when homeReport is
     * called back.
     */
    @Override
    public void initData() {

    }

    /**
     * Legend rows and labels highlight the matching slice. The first argument is the x index set
     * on each entry, and the second is data set index 0, since pie data holds a single data set.
     */
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.tv11, R.id.tv22, R.id.tv111, R.id.tv222, R.id.tvv, R.id.tvvs, R.id.tvvl, R.id.tvvj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl1:
                // Charts are null until homeReport has run, so early taps are ignored instead of
                // throwing.
                if (pieChart != null) pieChart.highlightValue(0, 0);
                break;
            case R.id.rl2:
                if (pieChart != null) pieChart.highlightValue(1, 0);
                break;
            case R.id.rl3:
                if (pieChart != null) pieChart.highlightValue(2, 0);
                break;
            case R.id.tv11:
                if (pieChartProduct != null) pieChartProduct.highlightValue(0, 0);
                break;
            case R.id.tv22:
                if (pieChartProduct != null) pieChartProduct.highlightValue(1, 0);
                break;
            case R.id.tv111:
                if (pieChartProduct != null) pieChartProduct.highlightValue(2, 0);
                break;
            case R.id.tv222:
                if (pieChartProduct != null) pieChartProduct.highlightValue(3, 0);
                break;
            case R.id.tvv:
                if (pieDealerChartRenew != null) pieDealerChartRenew.highlightValue(0, 0);
                break;
            case R.id.tvvs:
                if (pieDealerChartRenew != null) pieDealerChartRenew.highlightValue(1, 0);
                break;
            case R.id.tvvl:
                if (pieDealerChartRenew != null) pieDealerChartRenew.highlightValue(2, 0);
                break;
            case R.id.tvvj:
                if (pieDealerChartRenew != null) pieDealerChartRenew.highlightValue(3, 0);
                break;
        }


    }

    /**
     * Dismisses a visible popup before the view goes away, so the window is not left attached to a
     * destroyed view hierarchy.
     */
    @Override
    public void onDestroyView() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Presenter callback with the report; a null bean leaves every label and chart as it was.
     */
    @Override
    public void homeReport(HomeReportBean homeReportBean) {
        if (homeReportBean != null) {
            // If the company name is null the label keeps its layout text; user info is looked up
            // twice, once for the check and once for the text.
            if (LoginUtils.getUserInfo(mContext).getStationCompanyBean().getName() != null) {
                tvAmount.setText(LoginUtils.getUserInfo(mContext).getStationCompanyBean().getName() + "累计销售");
            }
            //自己营业额
            DecimalFormat df = new DecimalFormat("0.00");
            // Each amount string is parsed as a float and shown with two decimals, so "1500"
            // becomes "¥1500.00". A value that does not parse throws NumberFormatException, and
            // the remaining labels and charts are not updated.
            tvAmountValue.setText("¥" + df.format(Float.parseFloat(homeReportBean.getSaleTotalFee())));
            //招商金额
            tvZsValue.setText("¥" + df.format(Float.parseFloat(homeReportBean.getInvestmentTotalSaleFee())));
            //商品金额
            tvCpValue.setText("¥" + df.format(Float.parseFloat(homeReportBean.getProductTotalSaleFee())));
            //续费金额
            tvJsValue.setText("¥" + df.format(Float.parseFloat(homeReportBean.getRenewTotalSaleFee())));
            //招商饼图
            showDealerPieChart(homeReportBean);
            //产品饼图
            showProductPieChart(homeReportBean);
            //经销商续费饼图
            showDealerProductPieChart(homeReportBean);
        }

    }
}
