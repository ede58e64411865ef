/*
 * Shows repair records as three tabs over a ViewPager. initData builds the tab titles and hands
 * them, with a position-to-fragment factory, to PagerTitleFragmentAdapter. It then links the
 * TabLayout to the pager, so tab selection and swiping stay in step. The views come from
 * RepairRecordActivity_ViewBinding. The presenter is an OrderCancelPresenter whose only View
 * callback here, agerrCancelOnSuccess, has an empty body, so no presenter result changes this
 * screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.repairrecord.CompleteRepairFragment;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.repairrecord.OnProcessingRepairFragment;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.repairrecord.UnStartRepairFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelContract;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：报修记录
 */
public class RepairRecordActivity extends BaseActivity<OrderCancelContract.Presenter> implements OrderCancelContract.View {

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_order_cancel)
    TabLayout tabOrderCancel;
    @BindView(R.id.view_pager_cancel_order)
    ViewPager viewPagerCancelOrder;
    private List<MineBean> beanList;
    private List<String> tabTitle;
    private int deviceType;

    @Override
    public void agerrCancelOnSuccess() {

    }

    @Override
    public OrderCancelContract.Presenter initPresenter() {
        return new OrderCancelPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_repair_record);
    }

    @Override
    public void initData() {
        // Title order fixes page order: index 0 is the repair-application tab, 1 is the
        // in-progress tab and 2 is the completed tab, which must match the switch below.
        tabTitle = new ArrayList<>();
        tabTitle.add("申请报修");
        tabTitle.add("处理中");
        tabTitle.add("已完成");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The factory returns a new fragment each time it is called for a position. Any position
        // outside 0 to 2 falls back to the first tab's fragment type.
        viewPagerCancelOrder.setAdapter(new PagerTitleFragmentAdapter(supportFragmentManager, tabTitle, (position) -> {
            Fragment mFragment;
            switch (position) {
                case 0:
                    mFragment = UnStartRepairFragment.newInstance();
                    break;
                case 1:
                    mFragment = OnProcessingRepairFragment.newInstance();
                    break;
                case 2:
                    mFragment = CompleteRepairFragment.newInstance();
                    break;
                default:
                    mFragment = UnStartRepairFragment.newInstance();
            }
            return mFragment;
        }));
        // Called after setAdapter so the tabs are built from the pager's adapter.
        tabOrderCancel.setupWithViewPager(viewPagerCancelOrder);
        // A limit of 4 exceeds the three pages, so once each page is created it stays retained
        // instead of being destroyed when off screen.
        viewPagerCancelOrder.setOffscreenPageLimit(4);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
}
