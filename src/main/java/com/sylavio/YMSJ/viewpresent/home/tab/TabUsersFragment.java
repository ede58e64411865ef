/*
 * A tab fragment for users that supplies its layout to the base fragment and looks up the title
 * text view in initView; it has no presenter and no data loading.
 */
package com.sylavio.YMSJ.viewpresent.home.tab;

import android.view.View;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseFragment;

public class TabUsersFragment extends BaseFragment {

    /**
     * This is assigned in initView from the inflated layout.
     */
    private TextView mTabTitle;

    public static TabUsersFragment newInstance() {
        return new TabUsersFragment();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_home_users_tab;
    }

    @Override
    public void initView(View contentView) {
        mTabTitle = contentView.findViewById(R.id.tv_tab_title);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadFragment() {

    }
}
