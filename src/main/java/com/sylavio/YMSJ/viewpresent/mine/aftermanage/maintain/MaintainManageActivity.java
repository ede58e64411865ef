/*
 * Hosts three maintenance tabs in a ViewPager linked to a TabLayout, backed by three fragments
 * created when the activity is constructed. Because the same instances are reused, onResume can
 * call refresh on all three directly. The presenter follows the order-cancel contract, and its
 * only view callback has an empty body.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelContract;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MaintainManageActivity extends BaseActivity<OrderCancelContract.Presenter> implements OrderCancelContract.View {
    @BindView(R.id.tab_order_cancel)
    TabLayout tabOrderCancel;
    @BindView(R.id.view_pager_cancel_order)
    ViewPager viewPagerCancelOrder;

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;

    private List<String> tabTitle;
    /**
     * Creating the fragments at construction means the pager lambda and onResume act on the same
     * instances.
     */
    private UnStartMaintainFragment unStartMaintainFragment = UnStartMaintainFragment.newInstance();
    private OnProcessingMaintainFragment onProcessingMaintainFragment = OnProcessingMaintainFragment.newInstance();
    private CompleteMaintainFragment completeMaintainFragment = CompleteMaintainFragment.newInstance();


    @Override
    public OrderCancelContract.Presenter initPresenter() {
        return new OrderCancelPresenter(this);
    }

    @Override
    public void agerrCancelOnSuccess() {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate() {
        // The layout must supply the top bar, the tab layout and the pager that the binding class
        // requires.
        setContentView(R.layout.activity_repair_record);
    }

    @Override
    public void initData() {
        topNavigationBar.setTitleText("维护管理");
        tabTitle = new ArrayList<>();
        tabTitle.add("待审核");
        tabTitle.add("处理中");
        tabTitle.add("已完成");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Positions 0 to 2 map to the fragments in the order of the tab titles, and any other
        // position returns the first fragment.
        viewPagerCancelOrder.setAdapter(new PagerTitleFragmentAdapter(fragmentManager, tabTitle, position -> {
            switch (position) {
                case 0:
                    return unStartMaintainFragment;

                case 1:
                    return onProcessingMaintainFragment;

                case 2:
                    return completeMaintainFragment;

                default:
                    return unStartMaintainFragment;
            }
        }));
        // TabLayout creates one tab per pager page and labels it with the adapter's page title.
        tabOrderCancel.setupWithViewPager(viewPagerCancelOrder);
        // A limit of 4 is more than the three pages, so every fragment stays attached once loaded
        // and can receive refresh calls while off screen.
        viewPagerCancelOrder.setOffscreenPageLimit(4);  //预加载四个界面
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For CompleteMaintainFragment, refresh does nothing until its adapter exists, so the
        // first resume before the pages are built has no effect. Later resumes reload page 1.
        unStartMaintainFragment.refresh();
        onProcessingMaintainFragment.refresh();
        completeMaintainFragment.refresh();
    }
}
