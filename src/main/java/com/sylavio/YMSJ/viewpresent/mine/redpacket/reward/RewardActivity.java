/*
 * Shows the reward red packet screen as three swipeable tabs: pending, received and returned
 * packets. RewardActivity_ViewBinding fills the three view fields from the layout. initData then
 * builds parallel lists of fragments and titles, wraps them in a TabPageAdapter on the support
 * fragment manager, and links the TabLayout to the ViewPager. initData needs those views to be
 * bound before it runs.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.fragment.AlreadyTabFragment;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.fragment.RetiredTabFragment;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.fragment.WaitForTabFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 *   红包 打赏
 */
public class RewardActivity extends BaseActivity<RewardContract.Presenter> implements RewardContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_layout_reward)
    TabLayout tabLayoutReward;
    @BindView(R.id.view_pager_reward)
    ViewPager viewPagerReward;

    /**
     * Pages in tab order; the fragment at index i is shown under the title at index i in
     * tabTitleList.
     */
    private List<Fragment> fragments;
    private List<String> tabTitleList;

    @Override
    public RewardContract.Presenter initPresenter() {
        return new RewardPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_reward);
    }

    @Override
    public void initData() {
        tabTitleList = new ArrayList<>();
        fragments = new ArrayList<>();

        fragments.add(WaitForTabFragment.newInstance());
        fragments.add(AlreadyTabFragment.newInstance());
        fragments.add(RetiredTabFragment.newInstance());

        // Titles must follow the fragment order above: pending, received, returned.
        tabTitleList.add("待领红包");
        tabTitleList.add("已领红包");
        tabTitleList.add("已退红包");
        TabPageAdapter   adapter =
                new TabPageAdapter(getSupportFragmentManager(), fragments, tabTitleList);

        viewPagerReward.setAdapter(adapter);
        // Attaching the tab layout after the pager has its adapter lets tab taps and swipes select
        // the same page.
        tabLayoutReward.setupWithViewPager(viewPagerReward);

    }


}
