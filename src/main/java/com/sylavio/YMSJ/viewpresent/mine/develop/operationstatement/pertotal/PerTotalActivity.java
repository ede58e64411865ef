/*
 * Shows three earnings tabs (daily, monthly, yearly) in a ViewPager linked to a TabLayout.
 * onCreate inflates the layout and binds the views, and initData then builds the tab titles and
 * fragments and wires them to the pager. initPresenter passes this activity to the presenter as
 * both the context and the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment.DataFragment;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment.MonthFragment;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment.YearFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class PerTotalActivity extends BaseActivity<PerTotalContract.Presenter> implements PerTotalContract.View {

   @BindView(R.id.topTotal)
   TopNavigationBar topNavigationBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles, kept in the same order as fragmentList, so the title at each index labels the
     * fragment at that index.
     */
    private List<String> titleList;
    private List<Fragment> fragmentList;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_total);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        // Titles and fragments are added in matching day, month, year order, so the first tab
        // shows DataFragment.
        titleList = new ArrayList<>();
        titleList.add("日收益");
        titleList.add("月收益");
        titleList.add("年收益");
        fragmentList = new ArrayList<>();
        fragmentList.add(DataFragment.getInstance());
        fragmentList.add(MonthFragment.getInstance());
        fragmentList.add(YearFragment.getInstance());

        viewpager.setAdapter(new TabPageAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // Runs after the adapter is set, so the tabs are built from the adapter's pages and
        // titles.
        tablayout.setupWithViewPager(viewpager);

    }

    @Override
    public PerTotalContract.Presenter initPresenter() {
        // The activity is passed twice: once as the Context and once as the contract View.
        return new PerTotalPresenter(this,this);
    }
}
