/*
 * Hosts two record lists, one per fragment, behind a segmented tab bar and a swipeable pager.
 * initView builds both fragments and the pager adapter, then keeps the tab bar and the pager in
 * step. Selecting a tab moves the pager, and swiping the pager moves the selected tab. The
 * toolbar's navigation button closes the activity, no presenter is created, and the event-bus
 * handler only logs the exit messages it receives.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.sylavio.YMSJ.custom.CanViewPager;
import com.sylavio.YMSJ.viewpresent.publicwater.fragment.AfterSaleRecordsFragment;
import com.sylavio.YMSJ.viewpresent.publicwater.fragment.LeaseRechargeRecordsFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租赁充值记录 / 滤芯续费记录
 */
public class RechargeRecordsActivity extends BaseActivity {


    private ViewPagerTitleFragmentAdapter fragmentAdapter;
    /**
     * Page titles handed to the pager adapter, in the same text and order as mTitles.
     */
    private List<String> typeList;


    /**
     * Tab labels; the label at index i must describe the fragment at index i in fragmentList.
     */
    private String[] mTitles = {"租赁充值记录", "滤芯续费记录"};

    @BindView(R.id.segTablayout)
    SegmentTabLayout segTablayout;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.canViewPager)
    CanViewPager canViewPager;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_recharge_record);
    }
    @Override
    public void initListener() {
        super.initListener();

        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    @Override
    public void initView() {
        super.initView();
        typeList = new ArrayList<>();
        typeList.add("租赁充值记录");
        typeList.add("滤芯续费记录");

        // 状态栏占位控件的高度设为状态栏高度
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        linearParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(linearParams);

        segTablayout.setTabData(mTitles);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Fragment order follows mTitles: index 0 is the lease recharge list and index 1 is the
        // after-sale list.
        fragmentList.add(LeaseRechargeRecordsFragment.newInstance());
        fragmentList.add(AfterSaleRecordsFragment.newInstance());
        segTablayout.setEnabled(false);
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, typeList, fragmentList);
        canViewPager.setCanScroll(true);
        canViewPager.setAdapter(fragmentAdapter);

        // The screen opens on the first page, the lease recharge list.
        canViewPager.setCurrentItem(0);

        segTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the page at the same index.
                canViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });



        canViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // After a swipe this moves the tab highlight to match. Together with onTabSelect
                // it links the tab bar and the pager both ways.
                segTablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public Object initPresenter() {
        // No presenter is created for this screen, so the activity itself sends no requests.
        return null;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * EventBus calls this on the main thread for each ExitMessageEvent posted while this activity
     * is registered; it only logs the message and its count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {


        LogUtil.e("onGetMessage22",messageEvent.getMessage()+"   "+messageEvent.getCount());
    }


}
