/*
 * A tab fragment for earnings that only supplies its layout resource to the base fragment and
 * leaves its init hooks empty.
 */
package com.sylavio.YMSJ.viewpresent.home.tab;

import android.view.View;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseFragment;

public class TabEarningsFragment extends BaseFragment {

    public static TabEarningsFragment newInstance() {
        return new TabEarningsFragment();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_home_earnings_tab;
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public Object initPresenter() {
        // No presenter object is created for this tab.
        return null;
    }

    @Override
    public void loadFragment() {

    }
}
