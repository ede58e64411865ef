/*
 * Builds a three-tab screen. initView creates three fragments and three titles in matching order,
 * hands both lists to a TabPageAdapter on the ViewPager, and links the TabLayout to that pager so
 * tab labels and pages switch together. The class implements the red-packet view contract, but
 * initData starts no request and getAccountCallback does nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.RedAccountBean;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment.AccountInformationTabFragment;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment.BillManagementTabFragment;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment.RecordRedPacketTabFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包中心
 */
public class RedPacketActivity extends BaseActivity<RedpacktContract.Presenter> implements RedpacktContract.View {


    @BindView(R.id.tab_layout_red_packet)
    TabLayout mTabLayoutRedPacket;
    @BindView(R.id.view_pager_red_packet)
    ViewPager mViewPager;

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBarRedPacket;
    /**
     * Paired by position with tabTitleList: the fragment at index 0 goes with the title at index
     * 0, and so on for all three.
     */
    private List<Fragment> fragmentList;
    private List<String> tabTitleList;

    @Override
    public RedpacktContract.Presenter initPresenter() {
        return new RedPacketPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_red_packet);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();

        topNavigationBarRedPacket.setTitleText("红包中心");
        fragmentList = new ArrayList<>();
        fragmentList.add(AccountInformationTabFragment.newInstance());
        fragmentList.add(RecordRedPacketTabFragment.newInstance());
        fragmentList.add(BillManagementTabFragment.newInstance());

        tabTitleList = new ArrayList<>();
        tabTitleList.add("账户信息");
        tabTitleList.add("红包记录");
        tabTitleList.add("账单管理");

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabPageAdapter adapter = new TabPageAdapter(supportFragmentManager, fragmentList, tabTitleList);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds its tabs from the adapter already set on the pager just above.
        mTabLayoutRedPacket.setupWithViewPager(mViewPager);

    }

    @Override
    public void getAccountCallback(RedAccountBean redAccountBean) {

    }
}
