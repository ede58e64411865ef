/*
 * Builds two message tabs, each pairing a fragment with an unread count. It gives the shared tab
 * adapter to the headquarters fragment so that fragment can change its tab. The adapter is
 * unregistered from EventBus in onDestroy.
 */
package com.sylavio.YMSJ.viewpresent.home.news;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerRedTitleAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息：系统消息 / 总部消息，标签上显示未读数（extra systemUnReadCount、companyUnReadCount）
 */
public class NewsActivity extends BaseActivity {

    private ViewPagerRedTitleAdapter mAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_news);
    }

    @Override
    public void initData() {
        TopNavigationBar topNavigationBar = findViewById(R.id.top_navigation_bar);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        topNavigationBar.setTitleText("消息");

        List<String> typeList = new ArrayList<>();
        typeList.add("系统消息");
        typeList.add("总部消息");
        List<Integer> numList = new ArrayList<>();
        // A missing extra gives 0, so the tab opens with no count.
        numList.add(getIntent().getIntExtra("systemUnReadCount", 0));
        numList.add(getIntent().getIntExtra("companyUnReadCount", 0));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SystemNewsFragment.newInstance());
        // The cast keeps a typed reference, which is needed to hand this fragment the adapter
        // below.
        HeadquarterNewsFragment headquarterNewsFragment = (HeadquarterNewsFragment) HeadquarterNewsFragment.newInstance();
        fragmentList.add(headquarterNewsFragment);

        mAdapter = new ViewPagerRedTitleAdapter(getSupportFragmentManager(), this, typeList, fragmentList, numList, tabLayout);
        // Called before the adapter is attached to the pager, so the fragment already holds it
        // when the tabs are built.
        headquarterNewsFragment.setPageAdapter(mAdapter, tabLayout);
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views can only
        // be set after it; each one replaces the default tab view.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < typeList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // typeList, numList and fragmentList share indexes, so tab i gets count i.
                tab.setCustomView(mAdapter.getTabView(i, numList.get(i)));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is unregistered here, after the activity's own teardown.
        EventBus.getDefault().unregister(mAdapter);
    }
}
