/*
 * Drives the income screens after logging in as the seed user: the overview fragment's totals, the
 * completed-income bar chart, the completed-order list and one order's detail, and the day report
 * with its orders. The last test first moves one stored income into the current month, then reads
 * the month report. The static page, find and text helpers are also used by ReportsTest.
 */
package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.CompleteDayIncomeFragment;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.CompleteOrderIncomeActivity;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.CompleteOrderIncomeBarChartActivity;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.DayOrMonthReportActivity;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.IncomeManagerActivity;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.IncomeMoneyDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.OrderIncomeListDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.ProductIncomeFragment;

import org.junit.Test;

/** Income overview and charts, income order lists and detail, day report. */
public class IncomeTest extends DealerTest {

    /**
     * Waits until a fragment of class c is attached to a and has created its view, then returns
     * that view. find runs again on each poll because the fragment can be added after the activity
     * starts.
     */
    static <F extends Fragment> View page(FragmentActivity a, Class<F> c) {
        waitFor(() -> find(a, c) != null && find(a, c).getView() != null);
        return find(a, c).getView();
    }

    /**
     * Returns the first top-level fragment that is an instance of c, subclasses included, or null
     * when none is attached. Child fragments are not searched.
     */
    static <F extends Fragment> F find(FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Totals of the dealer and its sub-account, and the day chart of completed income. */
    @Test
    public void overviewAndDayChart() {
        loginAsSeedUser();
        IncomeManagerActivity a = start(IncomeManagerActivity.class);
        View p = page(a, ProductIncomeFragment.class);
        // The test polls only the completed total and then asserts the other three, so it relies
        // on one answer filling all four fields.
        waitFor(() -> "¥250.50".equals(text(p, R.id.tv_complete)));
        assertEquals("¥66.00", text(p, R.id.tv_incomplete));
        assertEquals("¥30.00", text(p, R.id.tv_chargeback));
        assertEquals("¥120.50", text(p, R.id.tv_yesterday_income));

        tap(p.findViewById(R.id.rl_complete));
        CompleteOrderIncomeBarChartActivity c = next(a);
        View day = page(c, CompleteDayIncomeFragment.class);
        BarChart chart = day.findViewById(R.id.bar_chart);
        // The chart is polled until its first data set holds 30 entries. The last entry, index 29,
        // must carry 120.5, the same amount as tv_yesterday_income above, and index 28 must carry
        // 130.
        waitFor(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 30);
        IDataSet<?> set = chart.getData().getDataSetByIndex(0);
        assertEquals(120.5f, set.getEntryForIndex(29).getY(), 0.001f);
        assertEquals(130f, set.getEntryForIndex(28).getY(), 0.001f);
    }

    /** Today's completed orders from the day chart, and one order's income detail. */
    @Test
    public void completedOrdersAndDetail() {
        loginAsSeedUser();
        IncomeManagerActivity a = start(IncomeManagerActivity.class);
        tap(page(a, ProductIncomeFragment.class).findViewById(R.id.rl_complete));
        CompleteOrderIncomeBarChartActivity c = next(a);
        View day = page(c, CompleteDayIncomeFragment.class);
        tap(day.findViewById(R.id.rl_intent));
        CompleteOrderIncomeActivity list = next(c);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Exactly one completed order must be listed before the first row is tapped.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        tap(row(rv, 0));
        OrderIncomeListDetailActivity d = next(list);
        // The name is read through the decor view, which covers the whole window, and it is polled
        // because the detail loads after the screen opens.
        waitFor(() -> "家用净水器A1".equals(text(d.getWindow().getDecorView(), R.id.tv_order_name)));
    }

    /** Today's report by category, then its orders. */
    @Test
    public void dayReportAndItsOrders() {
        loginAsSeedUser();
        IncomeManagerActivity a = start(IncomeManagerActivity.class);
        tap(page(a, ProductIncomeFragment.class).findViewById(R.id.rl_yesterday));
        DayOrMonthReportActivity r = next(a);
        waitFor(() -> "¥120.50".equals(text(r.getWindow().getDecorView(), R.id.tv_order_income_money)));
        tap(r, R.id.rl_intent);
        IncomeMoneyDetailActivity m = next(r);
        RecyclerView rv = m.findViewById(R.id.recycleView);
        // the list's header row counts as an item before the answer arrives: wait for the answer
        waitFor(() -> "¥120.50".equals(text(m.getWindow().getDecorView(), R.id.tv_money)));
        // BaseQuickAdapter's getData excludes header rows, so at least one order must be in the
        // data once the total shows.
        assertTrue(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() >= 1);
    }

    /** This month's report sums a category's income of two kinds (销售收益, 团队收益) in its one row. */
    @Test
    public void monthReportSumsTheCategory() {
        // Sets daysAgo to 0 on the stored income 40003 before login, so both kinds of income fall
        // in this month and the single row shows their sum and 2 orders.
        backend().store().byId("incomes", 40003).addProperty("daysAgo", 0);    // in this month whatever the date
        loginAsSeedUser();
        IncomeManagerActivity a = start(IncomeManagerActivity.class);
        tap(page(a, ProductIncomeFragment.class).findViewById(R.id.rl_tmonth));
        // Only the window of the opened report is used; its activity type is not checked.
        View r = next(a).getWindow().getDecorView();
        waitFor(() -> "¥170.50".equals(text(r, R.id.tv_money_water)));
        assertEquals("单: 2", text(r, R.id.tv_unit_water));
    }
}
