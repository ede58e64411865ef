/*
 * Shows the order screen: five tabs in a ViewPager, each page built by position, plus red dots on
 * the last four tabs that reflect order counts per status. The counts come either from a
 * serialized list passed in the intent or, when none is passed, from the presenter, whose success
 * callback feeds the same dot-updating method. An int extra chooses which tab opens first. The
 * presenter is made in initPresenter and is used here only for the count request.
 */
package com.sylavio.YMSJ.viewpresent.mine.order;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListAllFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListCompleteFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListReceivedFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListStayFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListStayPayFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部/待付款/待发货/待收货/已完成，"type"为打开时的标签页，"beanList"为各状态订单数量
 */
public class MyOrderActivity extends BaseActivity<MyOrderContract.Presenter> implements MyOrderContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    /**
     * Placeholder view whose height initView sets to the status bar height.
     */
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.view_pager_order)
    ViewPager viewPagerOrder;
    /**
     * These four dot views are the ones getMyOrderMessageSuccess indexes by operationType, in this
     * order.
     */
    @BindView(R.id.iv_two)
    public ImageView ivTwo;
    @BindView(R.id.iv_three)
    public ImageView ivThree;
    @BindView(R.id.iv_four)
    public ImageView ivFour;
    @BindView(R.id.iv_five)
    public ImageView ivFive;

    /**
     * Holds the five titles; its size also bounds which values of type can select a tab.
     */
    private List<String> tabTitle;
    /**
     * Tab index asked for by the caller, 0 when the extra is absent.
     */
    private int type;

    @Override
    public MyOrderContract.Presenter initPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initView() {
        super.initView();
        // Gives the placeholder the status bar's height, which goes with isImmersiveStatusBar
        // returning true; the cast needs the view's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        lp.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(lp);
        topNavigationBar.setTitleText("我的订单");
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // Unchecked cast: the extra must be a serializable List of MineBean; a missing extra gives
        // null and leads to the network request instead.
        List<MineBean> beanList = (List<MineBean>) getIntent().getSerializableExtra("beanList");
        if (beanList != null) {
            // Runs before the pager is set up; it only touches the dot views, so they must already
            // be bound.
            getMyOrderMessageSuccess(beanList);
        } else {
            mPresenter.getMyOrderMessage();
        }

        tabTitle = new ArrayList<>();
        tabTitle.add("全部");
        tabTitle.add("待付款");
        tabTitle.add("待发货");
        tabTitle.add("待收货");
        tabTitle.add("已完成");

        // The factory makes a new fragment per tab position; position 0 and any unexpected
        // position fall to the all-orders list.
        PagerTitleFragmentAdapter adapter = new PagerTitleFragmentAdapter(getSupportFragmentManager(), tabTitle, position -> {
            Fragment fragment;
            switch (position) {
                case 1:
                    fragment = OrderListStayPayFragment.newInstance();
                    break;
                case 2:
                    fragment = OrderListStayFragment.newInstance();
                    break;
                case 3:
                    fragment = OrderListReceivedFragment.newInstance();
                    break;
                case 4:
                    fragment = OrderListCompleteFragment.newInstance();
                    break;
                default:
                    fragment = OrderListAllFragment.newInstance();
                    break;
            }
            return fragment;
        });
        viewPagerOrder.setAdapter(adapter);
        tabOrder.setupWithViewPager(viewPagerOrder);
        // Keeps one page on each side of the current one alive.
        viewPagerOrder.setOffscreenPageLimit(1);
        // For example type 3 opens the fourth tab; 0, negatives and 5 or more leave the first tab
        // showing.
        if (type > 0 && type < tabTitle.size()) {
            viewPagerOrder.setCurrentItem(type);
        }
    }

    @Override
    public void getMyOrderMessageSuccess(List<MineBean> bean) {
        // A null list leaves every dot as it was.
        if (bean == null) {
            return;
        }
        // operationType 0待付款 1待发货 2待收货 3已完成，对应第2到第5个标签的小红点
        ImageView[] dots = {ivTwo, ivThree, ivFour, ivFive};
        // Each entry sets one dot: operationType 2 with count 3 shows ivFour, with count 0 hides
        // it; types outside 0 to 3 are skipped, and statuses missing from the list keep their
        // current visibility.
        for (MineBean mineBean : bean) {
            int operationType = mineBean.getOperationType();
            if (operationType >= 0 && operationType < dots.length) {
                dots[operationType].setVisibility(mineBean.getCount() >= 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void LogisticsInfoSuccess(TestBean bean) {

    }

    @Override
    public void LogisticsDaysSuccess(TestBean bean) {

    }

    @Override
    public void getViewCardNumberOnSuccess(List<TestBean> bean) {

    }

    /**
     * Goes with the status bar placeholder sized in initView.
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
}
