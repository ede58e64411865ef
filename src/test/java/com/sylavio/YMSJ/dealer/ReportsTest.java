package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.OperationStatementActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.investment.InvestmentActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.PerTotalActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment.DataFragment;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment.MonthFragment;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.producttotal.ProductTotalActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.renew.RenewActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Operating reports and the business newspaper, computed from the stand-in's sales. */
public class ReportsTest extends DealerTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardAndInvestment() {
        login(AGENT, SEED_PASSWORD);
        OperationStatementActivity a = start(OperationStatementActivity.class);
        // all the agent's sales: products 5979 + renewals 1565 + investment 13000
        waitFor(() -> "¥20544.00".equals(text(a, R.id.tv_amount_value)));
        assertEquals("¥13000.00", text(a, R.id.tv_zs_value));

        tap(a, R.id.rl_investment);
        InvestmentActivity inv = next(a);
        // 4 dealers; the week's investment ranking: 王五 6500 before 李四 3000 (赵六's is older)
        waitFor(() -> "4人".equals(text(inv, R.id.tv_people_num)) && "王五".equals(text(inv, R.id.name1)));
        assertEquals("李四", text(inv, R.id.name2));

        tap(a, R.id.tv_amount_value);
        assertTrue(next(a) instanceof PerTotalActivity);
        tap(a, R.id.rl_product_more);
        assertTrue(next(a) instanceof ProductTotalActivity);
        tap(a, R.id.rl_renew);
        assertTrue(next(a) instanceof RenewActivity);
    }

    /** The investment's dealer-growth lines: every type's points sit on the 7 dates of the axis (x 0 to 6). */
    @Test
    public void investmentGrowthLinesStayOnTheDates() {
        linesStayOnTheDates(R.id.rl_investment);
    }

    /** The product trade lines: every category's points sit on the 7 dates of the axis (x 0 to 6). */
    @Test
    public void productTradeLinesStayOnTheDates() {
        linesStayOnTheDates(R.id.rl_product_more);
    }

    /** Opens [row] of the agent's operating report; the line chart there ends on the last of the 7 dates (x 6). */
    private void linesStayOnTheDates(int row) {
        login(AGENT, SEED_PASSWORD);
        OperationStatementActivity a = start(OperationStatementActivity.class);
        waitFor(() -> "¥20544.00".equals(text(a, R.id.tv_amount_value)));
        tap(a, row);
        Activity screen = next(a);
        LineChart chart = screen.findViewById(R.id.lineChart);
        waitFor(() -> chart.getData() != null);
        assertEquals(6f, chart.getData().getXMax(), 0f);
    }

    /** The sales totals: the day chart's latest bar is today's sale under today's date, the month chart's is this month. */
    @Test
    public void salesTotalsEndTodayAndThisMonth() {
        login(AGENT, SEED_PASSWORD);
        OperationStatementActivity a = start(OperationStatementActivity.class);
        waitFor(() -> "¥20544.00".equals(text(a, R.id.tv_amount_value)));
        tap(a, R.id.tv_amount_value);
        PerTotalActivity p = next(a);
        View day = IncomeTest.page(p, DataFragment.class);
        waitFor(() -> "¥2,980.00".equals(IncomeTest.text(day, R.id.tv_income_money)));
        assertEquals("订单完成时间：" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), IncomeTest.text(day, R.id.tv_date));
        tap(((TabLayout) p.findViewById(R.id.tablayout)).getTabAt(1).view);
        View month = IncomeTest.page(p, MonthFragment.class);
        waitFor(() -> ((BarChart) month.findViewById(R.id.bar_chart)).getData() != null);
        assertEquals("订单完成时间：" + new SimpleDateFormat("yyyy年MM月").format(new Date()), IncomeTest.text(month, R.id.tv_date));
    }

    /** MAIN [rb_mine] saves the profile over the login's user info; [rl_jybb] still names the station company. */
    @Test
    public void dashboardFromMineNamesTheStationCompany() {
        login(AGENT, SEED_PASSWORD);
        backend().store().list("appVersions").clear();
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rb_mine);
        waitFor(() -> main.findViewById(R.id.rl_jybb) != null && main.findViewById(R.id.rl_jybb).isShown());
        tap(main, R.id.rl_jybb);
        OperationStatementActivity a = next(main);
        waitFor(() -> "杭州示例服务站公司累计销售".equals(text(a, R.id.tv_amount)));
    }

    /** A new sale in the store shows in the next report. */
    @Test
    public void dashboardFollowsTheSales() {
        login(AGENT, SEED_PASSWORD);
        JsonObject sale = new JsonObject();
        sale.addProperty("agentId", 10010);
        sale.addProperty("kind", "product");
        sale.addProperty("category", "健康食品");
        sale.addProperty("amount", 100.5);
        sale.addProperty("distributorName", "王五");
        sale.addProperty("daysAgo", 0);
        backend().store().insert("dealerSales", sale);
        OperationStatementActivity a = start(OperationStatementActivity.class);
        waitFor(() -> "¥20644.50".equals(text(a, R.id.tv_amount_value)));
        assertEquals("¥6079.50", text(a, R.id.tv_cp_value));
    }
}
