/*
 * Shows agent direct-delivery devices in two tabs, sell mode and lease mode, each a fragment in a
 * ViewPager linked to a TabLayout. initView sets the title and the status bar spacer. It also adds
 * a search icon that opens the search screen with type "public" and a mode taken from the current
 * tab: "sell" for tab 0, "lease" otherwise. initData builds the tab titles and the pager adapter.
 * The four MyOrderContract.View callbacks here are empty.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderContract;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderPresenter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeAgentSerachActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.DeviceAgentLeaseFragment;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.DeviceAgentSellFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理直投
 */
public class AgentDirectDeliveryActivity extends BaseActivity<MyOrderContract.Presenter> implements MyOrderContract.View {
    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    /**
     * The title order must match the positions the fragment factory maps: 0 is sell, 1 is lease.
     */
    private List<String> tabTitleList;


    @Override
    public MyOrderContract.Presenter initPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_general_direct_delivery);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.getRightText1().setText("");
        topNavigationBar.setRightImage(getResources().getDrawable(R.mipmap.my_customer_search));
        topNavigationBar.getRightImage().setOnClickListener(view -> {
            // The mode is read when the icon is tapped, so it follows whichever tab is showing
            // then.
            startActivity(new Intent(this, NewHomeAgentSerachActvity.class)
                    .putExtra("type", "public")
                    .putExtra("mode", viewpagerOrder.getCurrentItem() == 0 ? "sell" : "lease"));
        });
        topNavigationBar.setTitleText("代理直投");


        //允许APP绘制状态栏，实现自己的自定义的状态栏框架
        ConstraintLayout.LayoutParams viewStatusBarLayoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // Sized to the system status bar because isImmersiveStatusBar returns true.
        viewStatusBarLayoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(viewStatusBarLayoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        tabTitleList = new ArrayList<>();
        tabTitleList.add("售卖模式");
        tabTitleList.add("租赁模式");


        FragmentManager fragmentManager = getSupportFragmentManager();

        PagerTitleFragmentAdapter pagerTitleFragmentAdapter = new PagerTitleFragmentAdapter(fragmentManager, tabTitleList
                , pos -> {
            switch (pos) {
                case 0:
                    return DeviceAgentSellFragment.newInstance();
                case 1:
                    return DeviceAgentLeaseFragment.newInstance();
                default:
                    return DeviceAgentSellFragment.newInstance();
            }
        });


        viewpagerOrder.setAdapter(pagerTitleFragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // first.
        tabLayoutOrder.setupWithViewPager(viewpagerOrder);
        // With only two pages, a limit of 1 keeps both fragments alive while either tab is
        // showing.
        viewpagerOrder.setOffscreenPageLimit(1);
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void getViewCardNumberOnSuccess(List<TestBean> bean) {

    }

    @Override
    public void getMyOrderMessageSuccess(List<MineBean> bean) {

    }

    @Override
    public void LogisticsInfoSuccess(TestBean orderNo) {

    }

    @Override
    public void LogisticsDaysSuccess(TestBean orderBean) {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Lets the layout draw under the status bar; viewStatusBar fills that space.
        return true;
    }
}
