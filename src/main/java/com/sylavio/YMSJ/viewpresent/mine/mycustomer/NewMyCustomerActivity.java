/*
 * Shows the customer list as two swipeable tabs, a CompanyFragment page and an AddPersonalFragment
 * page, under a top bar whose right-hand image opens the customer search screen. It also closes
 * itself when one of its two event subscriber methods receives a close event with the expected
 * message.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer;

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
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.AddCustomerPresenter;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew.CompanyFragment;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal.AddPersonalFragment;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.search.SearchCustomerActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMyCustomerActivity extends BaseActivity {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_layout_add_customer)
    TabLayout tabLayoutAddCustomer;
    @BindView(R.id.viewpager_add_customer)
    ViewPager viewpagerAddCustomer;
    private int type;
    private List<Fragment> tabFragment;
    private List<String> tabList;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_add_customer);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setRightImage(getResources().getDrawable(R.mipmap.my_customer_search));
        topNavigationBar.getRightImage().setOnClickListener(v->{
            startActivity(new Intent(NewMyCustomerActivity.this,SearchCustomerActivity.class));
        });


    }

    @Override
    public void initData() {
        topNavigationBar.setTitleText("我的客户");
        // Fragments and titles are added in the same order, so position 0 pairs CompanyFragment
        // with "会员用户" and position 1 pairs AddPersonalFragment with "普通用户"; keep both lists in
        // matching order when changing them.
        tabFragment = new ArrayList<>();
        tabFragment.add(CompanyFragment.newInstance());
        tabFragment.add(AddPersonalFragment.newInstance());
        tabList = new ArrayList<>();
        tabList.add("会员用户");
        tabList.add("普通用户");
        FragmentManager implicitFragment = getSupportFragmentManager();
        TabPageAdapter adapter = new TabPageAdapter(implicitFragment, tabFragment,  tabList);
        viewpagerAddCustomer.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages and keeps the selected tab
        // and the swiped page in step.
        tabLayoutAddCustomer.setupWithViewPager(viewpagerAddCustomer);
    }

    @Override
    public Object initPresenter() {
        return new AddCustomerPresenter();
    }

    //接收关闭界面的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(AddCustomerEvent addCustomerEvent) {
        // ThreadMode.MAIN delivers the event on the main thread; only a message value of 1 closes
        // the screen, and any other value is ignored.
        if (addCustomerEvent.getMessage() == 1) {
            finish();
        }
    }

    //接收对公的关闭界面事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivityCompany(AddCompanyCustomerEvent addCompanyCustomerEvent) {
        // Company events close the screen only when their message is 20; any other value leaves it
        // open.
        if (addCompanyCustomerEvent.getMessage() == 20) {
            finish();
        }
    }
}
