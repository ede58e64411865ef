/*
 * Feeds a ViewPager from two parallel lists, taking each page's fragment and tab title from the
 * same index.
 */
package com.sylavio.YMSJ.viewpresent.home.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：页面与标题按下标一一对应
 */
public class TabPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;//页面
    private List<String> titleList;//标题

    public TabPageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone; a title list shorter than it makes
        // getPageTitle throw for the extra pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
