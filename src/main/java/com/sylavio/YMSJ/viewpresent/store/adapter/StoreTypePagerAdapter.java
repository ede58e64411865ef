/*
 * Yields one page per StoreTypeBean. Page titles are the beans' names, and each fragment is built
 * on demand by the StoreTypeFragmentSelectListener given at construction, which receives the
 * position and its bean.
 */
package com.sylavio.YMSJ.viewpresent.store.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylavio.YMSJ.custom.StoreTypeFragmentSelectListener;
import com.sylavio.YMSJ.data.beans.StoreTypeBean;

import java.util.List;

/**
 * 商品 Tab 及 Fragment Adapter
 */

public class StoreTypePagerAdapter extends FragmentPagerAdapter {

    private List<StoreTypeBean> titleList;
    private StoreTypeFragmentSelectListener mFragmentSelectListener;

    public StoreTypePagerAdapter(FragmentManager fm, List<StoreTypeBean> titleList, StoreTypeFragmentSelectListener listener) {
        super(fm);
        this.titleList = titleList;
        mFragmentSelectListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // that position, so the listener runs once per page while that fragment is kept.
        return mFragmentSelectListener.selectFragment(position, titleList.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getName();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing.
        if (titleList != null) {
            return titleList.size();
        } else {
            return 0;
        }
    }
}
