/*
 * Pairs two parallel lists by index: typeList supplies each page's title and fragmentList supplies
 * the pre-built fragment shown at that position. The page count comes from the titles alone.
 */
package com.sylavio.YMSJ.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的页面适配器：typeList 为标题，fragmentList 为主体内容，按下标一一对应
 */
public class ViewPagerTitleFragmentAdapter extends FragmentPagerAdapter {

    private List<String> typeList;//标题
    private List<? extends Fragment> fragmentList;//主体内容
    private Context context;

    public ViewPagerTitleFragmentAdapter(FragmentManager fm, Context context, List<String> typeList, List<? extends Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.typeList = typeList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same pre-built instance every time. FragmentPagerAdapter asks for it only
        // when that position's fragment is not already attached.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // fragmentList must hold at least as many entries as typeList, otherwise getItem throws
        // IndexOutOfBoundsException for the extra positions.
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeList.get(position);
    }
}
