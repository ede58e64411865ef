/*
 * Shows three repair-list tabs, 待审核, 处理中 and 已完成, in a ViewPager tied to a TabLayout. The three
 * fragments are built once as fields and handed out by position through the
 * PagerTitleFragmentAdapter lambda, so the pager and onResume act on the same instances. Every
 * onResume asks all three to refresh. The presenter is an OrderCancelPresenter, and this screen
 * does nothing in its success callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelContract;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：报修管理 -- 我的
 */
public class RepairManageActivity extends BaseActivity<OrderCancelContract.Presenter> implements OrderCancelContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_order_cancel)
    TabLayout tabOrderCancel;
    @BindView(R.id.view_pager_cancel_order)
    ViewPager viewPagerCancelOrder;

    private List<String> tabTitle;
    private List<MineBean> beanList;
    private int deviceType;

    /**
     * Built along with the activity so the pager lambda and onResume share these exact instances.
     */
    private UnStartRepairFragment unStartRepairFragment = UnStartRepairFragment.newInstance();
    private OnProcessingRepairFragment onProcessingRepairFragment = OnProcessingRepairFragment.newInstance();
    private CompleteRepairFragment completeRepairFragment = CompleteRepairFragment.newInstance();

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
        topNavigationBar.setTitleText("报修管理");
        tabTitle = new ArrayList<>();
        tabTitle.add("待审核");
        tabTitle.add("处理中");
        tabTitle.add("已完成");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Position 1 maps to the processing tab and 2 to the completed tab; 0 and any other value
        // fall back to the pending tab, in the same order as tabTitle.
        viewPagerCancelOrder.setAdapter(new PagerTitleFragmentAdapter(fragmentManager, tabTitle, position -> {
            Fragment fragment;
            switch (position) {
                case 1:
                    fragment = onProcessingRepairFragment;
                    break;
                case 2:
                    fragment = completeRepairFragment;
                    break;
                default:
                    fragment = unStartRepairFragment;
                    break;

            }
            return fragment;
        }));
        // Linked after the adapter is set, so the tabs take their count and labels from it.
        tabOrderCancel.setupWithViewPager(viewPagerCancelOrder);
        // A limit of 4 exceeds the three pages, so every fragment stays alive once created and
        // keeps its state while tabs change.
        viewPagerCancelOrder.setOffscreenPageLimit(4);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void agerrCancelOnSuccess() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads all three tabs, not only the visible one, every time the activity returns to the
        // foreground, including its first start.
        unStartRepairFragment.refresh();
        onProcessingRepairFragment.refresh();
        completeRepairFragment.refresh();
    }
}
