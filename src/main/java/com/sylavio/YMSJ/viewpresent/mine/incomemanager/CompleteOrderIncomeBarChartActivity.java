/*
 * Shows completed-order income in three tabs, day, month and year, each held by its own fragment.
 * onCreate only sets the layout, and initData then looks up the views from that layout, so it
 * depends on onCreate having run. It wires the back arrow to finish, builds the fragment list and
 * the title list in the same day, month, year order, hands both to TabPageAdapter on the
 * ViewPager, and connects the TabLayout to that pager.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成订单收益统计：日 / 月 / 年 柱状图。intent 的 "jumpFrom"（product / renew）由各页自己读取。
 */
public class CompleteOrderIncomeBarChartActivity extends BaseActivity<IncomeManagerContract.Presenter> {

    @Override
    public IncomeManagerContract.Presenter initPresenter() {
        // No presenter is created, so mPresenter is null in this activity and must not be called
        // here.
        return null;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_complete_order_income_bar_chart);
    }

    @Override
    public void initData() {
        TopNavigationBar topNavigationBar = findViewById(R.id.top_navigation_bar);
        topNavigationBar.getLeftImage().setOnClickListener(v -> finish());
        // The fragments and the titles are added in the same day, month, year order and passed
        // together to the adapter, so a new tab must be added to both lists at the same position.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CompleteDayIncomeFragment.newInstance());
        fragments.add(CompleteMonthIncomeFragment.newInstance());
        fragments.add(CompleteYearIncomeFragment.newInstance());
        List<String> titles = new ArrayList<>();
        titles.add("日");
        titles.add("月");
        titles.add("年");
        ViewPager viewPager = findViewById(R.id.view_pager_income);
        viewPager.setAdapter(new TabPageAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findViewById(R.id.tab_layout_income);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
    }
}
