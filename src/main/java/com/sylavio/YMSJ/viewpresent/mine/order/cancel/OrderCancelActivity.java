/*
 * Shows the order-cancellation screen: a three-page ViewPager linked to a TabLayout, plus four
 * badge images whose visibility comes from counts in the launching Intent. initView sizes the
 * status-bar spacer to the real status bar height. initData reads the "beanList" extra, sets the
 * badges, and then gives the tab labels and a position-to-fragment factory to the pager adapter.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment.CancelRecordFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment.RefundMoneyFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment.ToAuditFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelActivity extends BaseActivity<OrderCancelContract.Presenter> implements OrderCancelContract.View {

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tab_order_cancel)
    TabLayout tabOrderCancel;
    @BindView(R.id.view_pager_cancel_order)
    ViewPager viewPagerCancelOrder;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    /**
     * Three labels, in the same order as positions 0, 1 and 2 of the fragment factory in initData.
     */
    private List<String> tabTitle;
    /**
     * Per-operation-type counts from the launching Intent. They are read once in initData and used
     * only to switch the badge images.
     */
    private List<MineBean> beanList;

    @Override
    public OrderCancelContract.Presenter initPresenter() {
        return new OrderCancelPresenter(this);
    }


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_order_cancel);
    }

    @Override
    public void initView() {
        super.initView();

        // The cast requires the spacer's parent to be a ConstraintLayout; with any other parent,
        // getLayoutParams returns another class and this line throws ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        lp.height = getStatusBarHeight(this); //直接在添加扩展lp属性
        // Setting the params back requests a new layout pass. Changing lp's height without this
        // call would not resize the view.
        viewStatusBar.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        // The launching screen must put a List of MineBean under "beanList". The cast is
        // unchecked, and the loop below calls size() on the result, so the extra is required.
        beanList = (List<MineBean>) getIntent().getSerializableExtra("beanList");

        tabTitle = new ArrayList<>();
        tabTitle.add("待审核");
        tabTitle.add("待退款");
        tabTitle.add("取消记录");

        // Each bean drives at most one badge, chosen by operation type: 4 to 7 map to ivTwo to
        // ivFive, and other types are ignored. A badge shows when its count is at least 1, so type
        // 5 with count 3 shows ivThree and count 0 hides it. If two beans share a type, the later
        // bean wins. A type missing from the list leaves its badge as the layout set it.
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getOperationType() == 4) {
                if (beanList.get(i).getCount() >= 1) {
                    ivTwo.setVisibility(View.VISIBLE);
                } else {
                    ivTwo.setVisibility(View.GONE);
                }
            }

            if (beanList.get(i).getOperationType() == 5) {
                if (beanList.get(i).getCount() >= 1) {
                    ivThree.setVisibility(View.VISIBLE);
                } else {
                    ivThree.setVisibility(View.GONE);
                }
            }

            if (beanList.get(i).getOperationType() == 6) {
                if (beanList.get(i).getCount() >= 1) {
                    ivFour.setVisibility(View.VISIBLE);
                } else {
                    ivFour.setVisibility(View.GONE);
                }
            }
            if (beanList.get(i).getOperationType() == 7) {
                if (beanList.get(i).getCount() >= 1) {
                    ivFive.setVisibility(View.VISIBLE);
                } else {
                    ivFive.setVisibility(View.GONE);
                }
            }
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The factory returns a new fragment for each position asked for. Positions 0, 1 and 2
        // give the three tabs, and any other position falls back to ToAuditFragment.
        PagerTitleFragmentAdapter adapter = new PagerTitleFragmentAdapter(supportFragmentManager, tabTitle, position -> {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = ToAuditFragment.newInstance();
                    break;
                case 1:
                    fragment = RefundMoneyFragment.newInstance();
                    break;
                case 2:
                    fragment = CancelRecordFragment.newInstance();
                    break;
                default:
                    fragment = ToAuditFragment.newInstance();
                    break;
            }
            return fragment;
        });
        viewPagerCancelOrder.setAdapter(adapter);
        tabOrderCancel.setupWithViewPager(viewPagerCancelOrder);
        // A limit of 4 is more than the three pages, so once created, every page stays alive and
        // switching tabs does not rebuild it.
        viewPagerCancelOrder.setOffscreenPageLimit(4);

        tabOrderCancel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
                new ExitMessageEvent(10141);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void agerrCancelOnSuccess() {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
}
