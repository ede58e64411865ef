/*
 * Hosts three device-list fragments in a ViewPager driven by a sliding tab bar, and shows a
 * recharge-records link in the top bar only while the third tab is current. Tab taps and page
 * swipes run the same handling: position 0 sets deviceType to 1, positions 1 and 2 set it to 2,
 * and the link's visibility follows the position. initPresenter returns null, so no presenter
 * backs this screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.publicwater.RechargeRecordsActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;

public class MyDevicesActivity extends BaseActivity<MyDevicesContract.Presenter> {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tabLayoutType)
    SlidingTabLayout tabLayoutType;
    @BindView(R.id.viewPageConsult)
    ViewPager viewPageConsult;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    private int select;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;
    private ArrayList<String> typeList;
    private ArrayList<Fragment> fragmentList;
    /**
     * Titles for the tab bar; they match typeList and the order of fragmentList, so all three must
     * change together.
     */
    private String[] mTitles = {"家用/商用机", "新家用机", "公共净水"};
    /**
     * Written by both selection listeners below from the current position.
     */
    private int deviceType = 1;//设备类型（1=小型机 2=大型机

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_devices);
    }

    @Override
    public void initView() {
        super.initView();


        topNavigationBar.getRightText1().setText("充值记录");
        // Hidden at start because the screen opens on the first tab; only position 2 shows it.
        topNavigationBar.setRightTextVisible1(false);
        topNavigationBar.getRightText1().setTextSize(16);
        topNavigationBar.getRightText1().setTextColor(ContextCompat.getColor(this,R.color.common_blue));
        topNavigationBar.getRightText1().setOnClickListener(view-> {
            Intent intent = new Intent(this, RechargeRecordsActivity.class);
            // The records screen receives the logged-in user's mobile number as the water user
            // phone.
            intent.putExtra("waterUserPhone", LoginUtils.getUserInfo(this).getMobile());
            startActivity(intent);
        });

        // Sizes the spacer to the status bar height so content starts below the immersive status
        // bar; the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewStatusBar.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(this);
        params.height = statusBarHeight;
        viewStatusBar.setLayoutParams(params);
    }

    @Override
    public void initData() {
        typeList = new ArrayList<>();
        typeList.add("家用/商用机");
        typeList.add("新家用机");
        typeList.add("公共净水");


        fragmentList = new ArrayList<>();
        // Fragment order fixes each tab's position, which the listeners rely on: index 2 is the
        // one that shows the records link.
        fragmentList.add(MyDevicesMiniFragment.newInstance());
        fragmentList.add(MyDevicesHomeFragment.newInstance());
        fragmentList.add(MyDevicesLargeFragment.newInstance());

        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, typeList, fragmentList);
        viewPageConsult.setAdapter(fragmentAdapter);
        tabLayoutType.setViewPager(viewPageConsult, mTitles);

        tabLayoutType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    deviceType = 1;
                } else {
                    deviceType = 2;
                }

                // The main right text stays hidden on every tab; only the records link changes.
                if (position==0||position==1){
                    topNavigationBar.setRightTextVisible(false);
                    topNavigationBar.setRightTextVisible1(false);
                }else {
                    topNavigationBar.setRightTextVisible(false);
                    topNavigationBar.setRightTextVisible1(true);
                }
            }

            @Override
            public void onTabReselect(int position) {


            }
        });

        // Swiping changes the page without a tab tap, so the same mapping is repeated here to keep
        // deviceType and the link in step.
        viewPageConsult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    deviceType = 1;
                } else {
                    deviceType = 2;
                }

                if (position==0||position==1){
                    topNavigationBar.setRightTextVisible(false);
                    topNavigationBar.setRightTextVisible1(false);
                }else {
                    topNavigationBar.setRightTextVisible(false);
                    topNavigationBar.setRightTextVisible1(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        // select is 0 unless assigned, so the screen opens on the first tab.
        tabLayoutType.setCurrentTab(select);

    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
}
