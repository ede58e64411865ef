/*
 * Shows two income pages, product and renewal, as fragments in a ViewPager driven by a
 * SegmentTabLayout. The tab strip and pager are kept in step in both directions. All setup happens
 * in initView; the activity has no presenter, as initPresenter returns null.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.valviren.appframe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;

public class IncomeManagerActivity extends BaseActivity<IncomeManagerContract.Presenter> {

    @BindView(R.id.segTablayout)
    SegmentTabLayout segTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Tab labels; their order must match fragmentList, since a tab's index is used directly as the
     * pager page index.
     */
    private String[] mTitles = {
        "产品收益",
        "续费收益",
    };
    /**
     * Same labels as mTitles, in list form for the pager adapter; both need changing together.
     */
    private List<String> typeList;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;

    private HighLight mHightLight;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_income_manager);
    }

    /**
     * Closes the screen; takes a View so it fits the signature of a click handler.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        typeList = new ArrayList<>();
        typeList.add("产品收益");
        typeList.add("续费收益");

        segTablayout.setTabData(mTitles);

        fragmentList = new ArrayList<>();
        fragmentList.add(ProductIncomeFragment.newInstance());
        fragmentList.add(RenewIncomeFragment.newInstance());
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, typeList, fragmentList);
        mViewpager.setAdapter(fragmentAdapter);
        // A limit of 2 covers both pages, so neither is torn down while the other is showing.
        mViewpager.setOffscreenPageLimit(2);

        segTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; the page listener below moves the tab in step on
                // swipes.
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab strip so the highlighted segment matches the page shown.
                segTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
    }

    @Override
    public IncomeManagerContract.Presenter initPresenter() {
        // Returning null leaves the activity with no presenter.
        return null;
    }
}
