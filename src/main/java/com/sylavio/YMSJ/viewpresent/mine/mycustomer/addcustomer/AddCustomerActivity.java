/*
 * Shows a two-tab screen of newly added customers, titled for yesterday or for this month
 * according to the "type" intent extra, with a search icon in the top bar that opens
 * SearchCustomerActivity. The base class drives setup through onCreate, initPresenter, initView
 * and initData, and the last two use the bound view fields, so binding must already have happened.
 * initData builds the fragment list and the title list that TabPageAdapter receives together. Two
 * EventBus handlers close the screen on the main thread when an event carries their expected
 * value.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddCompanyCustomerEvent;
import com.sylavio.YMSJ.data.beans.AddCustomerEvent;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew.CompanyFragmentAdd;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal.AddPersonalFragmentAdd;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.search.SearchCustomerActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCustomerActivity extends BaseActivity {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_layout_add_customer)
    TabLayout tabLayoutAddCustomer;
    @BindView(R.id.viewpager_add_customer)
    ViewPager viewpagerAddCustomer;


    /**
     * Fragments and tab titles are paired by position: index 0 is the member-user tab and index 1
     * the ordinary-user tab, so change both lists together.
     */
    private List<Fragment> tabFragment;
    private List<String> tabList;
    /**
     * Read once in initData from the "type" extra, defaulting to 1 when the extra is absent.
     */
    private int type;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_add_customer);
    }

    @Override
    public Object initPresenter() {
        return new AddCustomerPresenter();
    }

    @Override
    public void initView() {
        super.initView();


        // Sets the search icon first, then attaches the click listener to that same right image
        // view.
        topNavigationBar.setRightImage(getResources().getDrawable(R.mipmap.my_customer_search));
        topNavigationBar.getRightImage().setOnClickListener(v->{
            startActivity(new Intent(this, SearchCustomerActivity.class));
        });



    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        // Only 1 selects the yesterday title; 2 or any other value selects the this-month title.
        if (type == 1) {
            topNavigationBar.setTitleText("昨日新增客户");
        } else {
            topNavigationBar.setTitleText("本月新增客户");
        }
        tabFragment = new ArrayList<>();
        tabFragment.add(CompanyFragmentAdd.newInstance());
        tabFragment.add(AddPersonalFragmentAdd.newInstance());

        tabList = new ArrayList<>();
        tabList.add("会员用户");
        tabList.add("普通用户");

        FragmentManager fm = getSupportFragmentManager();
        TabPageAdapter tabPageAdapter = new TabPageAdapter(fm, tabFragment, tabList);
        viewpagerAddCustomer.setAdapter(tabPageAdapter);
        // TabLayout builds one tab per adapter page, so the adapter is set on the pager before the
        // two are linked.
        tabLayoutAddCustomer.setupWithViewPager(viewpagerAddCustomer);
    }

    /**
     * Finishes only when an AddCustomerEvent carries 1 and ignores other values; it runs on the
     * main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(AddCustomerEvent event) {
        if (event.getMessage() == 1) {
            finish();
        }

    }
    /**
     * Same rule for AddCompanyCustomerEvent, keyed on 20, which is the value AddCompanyFragment's
     * cancel button posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivityCompany(AddCompanyCustomerEvent event) {
        if (event.getMessage() == 20) {
            finish();
        }

    }

}
