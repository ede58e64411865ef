/*
 * Feeds a ViewPager whose page count and titles come from titleList. Each page's fragment is built
 * on demand by the FragmentCreator for its position. FragmentPagerAdapter calls getItem only when
 * no fragment for that position is already attached, and reuses the attached one afterwards.
 */
package com.sylavio.YMSJ.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标题+Fragment的ViewPager适配器，页面由creator按位置创建
 */
public class PagerTitleFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titleList;//标题
    private FragmentCreator creator;

    public PagerTitleFragmentAdapter(FragmentManager fm, List<String> titleList, FragmentCreator creator) {
        super(fm);
        this.titleList = titleList;
        this.creator = creator;
    }

    @Override
    public Fragment getItem(int position) {
        // Must return a new fragment for the given position; positions run from 0 to getCount() -
        // 1.
        return creator.create(position);
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages, so getPageTitle is never reached with a null list.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    /**
     * 按位置创建页面
     */
    public interface FragmentCreator {
        Fragment create(int position);
    }
}
