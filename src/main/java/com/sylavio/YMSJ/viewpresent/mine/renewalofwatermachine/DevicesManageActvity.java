/*
 * Shows two RenewalOfWaterMachineFragment pages in a swipeable pager under a two-segment tab bar.
 * The two stay in step both ways: picking a tab moves the pager, and swiping the pager selects the
 * tab. The screen has no presenter and loads no data itself, and the toolbar's back arrow closes
 * it. Tab position i maps straight to page i, so mTitles, typeList and the fragment list must keep
 * the same count and order.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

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
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.RenewalOfWaterMachineFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 设备管理
 */
@Deprecated
public class DevicesManageActvity extends BaseActivity {


    @BindView(R.id.segTablayout)
    SegmentTabLayout segTablayout;
    @BindView(R.id.tvViewStatusBar)
    View viewStatusBar;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.canViewPager)
    CanViewPager canViewPager;


    /**
     * Tab labels; index 0 and index 1 must line up with typeList and the fragment list.
     */
    private String[] mTitles = {"家用/商用机", "公共净水"};

    /**
     * Page titles given to the pager adapter, with the same strings in the same order as mTitles.
     */
    private List<String> typeList;


    private ViewPagerTitleFragmentAdapter fragmentAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_devicemanage);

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
        typeList.add("家用/商用机");
        typeList.add("公共净水");

        // Gives the top spacer the status bar's height, because isImmersiveStatusBar returns true
        // for this screen.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        segTablayout.setTabData(mTitles);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Two separate instances from the same factory, one for each tab position.
        fragments.add(RenewalOfWaterMachineFragment.newInstance());
        fragments.add(RenewalOfWaterMachineFragment.newInstance());


        List<String> titles = new ArrayList<>();
        titles.add("家用/商用机");
        titles.add("公共净水");


        segTablayout.setEnabled(false);


        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, typeList, fragments);

        canViewPager.setCanScroll(true);//true可以滑动，false禁止滑动
        canViewPager.setAdapter(fragmentAdapter);
        canViewPager.setCurrentItem(0);

        segTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Tab to page; the page listener below then calls setCurrentTab with the same
                // position.
                canViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        canViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // 页面切换时同步选中对应的标签
                segTablayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {


        LogUtil.e("onGetMessage22", message.getMessage() + "   " + message.getCount());


    }

    @Override
    public void initData() {

    }

    @Override
    public Object initPresenter() {
        // Returns null, because this screen has no presenter.
        return null;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


}
