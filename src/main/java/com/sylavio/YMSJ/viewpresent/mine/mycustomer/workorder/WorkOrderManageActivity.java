/*
 * Screen with a top navigation bar, a tab strip and a pager bound by ButterKnife, whose presenter
 * comes from initPresenter. onCreate only sets the layout, and initData adds two tab titles to
 * tabTitleList.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.workorder;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 工单管理
 */
public class WorkOrderManageActivity extends BaseActivity<WorkOrderManageContract.Presenter> implements WorkOrderManageContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_work_manage)
    TabLayout tabWorkManage;
    @BindView(R.id.viewpager_work_manage)
    ViewPager viewpagerWorkManage;


    /**
     * Tab labels in display order, pending renewal first and renewed second, filled in initData.
     */
    private List<String> tabTitleList = new ArrayList<>();


    @Override
    public WorkOrderManageContract.Presenter initPresenter() {
        return new WorkOrderManagePresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_work_manage);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {

        tabTitleList.add("待续费");
        tabTitleList.add("已续费");

        getSupportFragmentManager();
    }
}
