/*
 * Hosts two tabbed pages: sell mode at index 0 and lease mode at index 1. They sit in a ViewPager
 * linked to a TabLayout, and the title bar has a search icon that opens a search screen for the
 * current mode. The layout is set in `onCreate`, the status-bar spacer is sized in `initView`, and
 * the title bar, pager and page listener are set up in `initData`. The activity finishes itself
 * when an ExitMessageEvent with message 2 arrives. Its presenter callbacks and load-more hook have
 * empty bodies.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.DispatchlistBean;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.NewHomeLeaseFragment;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.NewHomeSellFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家用设备管理
 */

public class NewHomeAgentActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 状态栏占位View
     */
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * 标题栏
     */
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;

    /**
     * 标签
     */
    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;


    /**
     * 售卖/租赁模式页面
     */
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;

    /**
     * 标签标题列表
     */
    private List<String> tabTitleList;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_general_direct_delivery);
    }

    @Override
    public void initData() {
        // The right text is emptied, but its visibility is still toggled per page by the listener
        // below.
        topNavigationBar.getRightText1().setText("");
        topNavigationBar.setRightImage(getResources().getDrawable(R.mipmap.my_customer_search));
        // The mode is read when the icon is tapped, not when the listener is set. Page 0 sends
        // "sell", and any other page sends "lease".
        topNavigationBar.getRightImage().setOnClickListener(view -> startActivity(new Intent(this, NewHomeAgentSerachActvity.class).putExtra("type", "newhome").putExtra("mode", viewpagerOrder.getCurrentItem() == 0 ? "sell" : "lease")));
        tabTitleList = new ArrayList<>();
        tabTitleList.add("售卖模式");
        tabTitleList.add("租赁模式");

        topNavigationBar.setTitleText("代理直投");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The factory builds a new fragment for each index it is asked for. Indices other than 0
        // and 1 fall back to the sell fragment.
        viewpagerOrder.setAdapter(new PagerTitleFragmentAdapter(supportFragmentManager, tabTitleList, index -> {
            switch (index) {
                case 0:
                    return NewHomeSellFragment.newInstance();
                case 1:
                    return NewHomeLeaseFragment.newInstance();
                default:
                    return NewHomeSellFragment.newInstance();
            }
        }));
        // Links the tabs to the pager, so tapping a tab changes the page and swiping a page moves
        // the tab selection.
        tabLayoutOrder.setupWithViewPager(viewpagerOrder);


        // With two pages and a limit of 1, the page that is not showing is still within range.
        // Switching tabs therefore does not rebuild either fragment.
        viewpagerOrder.setOffscreenPageLimit(1);

        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The right text is hidden on the sell page and shown on the lease page. This
                // listener does not fire for the page shown at start, so until the first change
                // the visibility stays as the title bar had it.
                if (position == 0) {
                    topNavigationBar.setRightTextVisible1(false);
                } else {
                    topNavigationBar.setRightTextVisible1(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Delivered on the main thread, so `finish()` runs on the UI thread. Any message value other
     * than 2 is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent exitMessageEvent) {
        LogUtil.e("DispatchListActvity", exitMessageEvent.getMessage() + "   " + exitMessageEvent.getCount());
        if (exitMessageEvent.getMessage() == 2) {
            finish();
        }
    }


    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Same spacer sizing as the other immersive screens: the parent must be a
        // ConstraintLayout, and the height becomes the status bar's height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * Load-more requests are accepted and ignored. This screen's own list loading happens in the
     * fragments it hosts.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> beanList) {

    }


    @Override
    public void onError() {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getDispatchListSuccess(DispatchlistBean bean) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void bean) {

    }

    @Override
    public void getNewHomeAgentListSuccess(NewHomeAgentBean bean) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean bean) {

    }
}
