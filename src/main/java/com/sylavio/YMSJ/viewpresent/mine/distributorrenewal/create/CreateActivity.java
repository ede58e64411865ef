/*
 * Drives the create-account screen: a two-page pager holding a personal fragment and an enterprise
 * fragment, plus a button that opens MyComfirmActivity with a target level. Selecting page 0 or 1
 * sets wantLevel to 650 or 950. Each onResume asks the presenter for the distributor list, and
 * getDistributorAllInfOnSuccess stores the level-650 and level-950 prices and posts
 * ExitMessageEvent objects on the default EventBus. The button sends personalPrice or companyPrice
 * as "priceDifferences", so both stay 0.0 until a load succeeds while page 0 is showing.
 * tabTitleList is created in initView and filled in initData, so initView has to run first.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.ViewPagerNoScroll;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment.FragmentEnterprise;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment.FragmentPersonal;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateActivity extends BaseActivity<CreateContract.Presenter> implements CreateContract.View {
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy
     * while it still refers to the instance being destroyed.
     */
    public static CreateActivity createActivity;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewpager_order)
    ViewPagerNoScroll viewpagerOrder;
    @BindView(R.id.btn_rightnow_upgrade)
    Button btnRightnowUpgrade;
    private List<String> tabTitleList;
    private List<DistributorListBean> distributorListBeans;
    /**
     * price and waterDeviceQuota are scratch values overwritten by each matching list entry, so
     * after a load they hold the last match.
     */
    private int waterDeviceQuota;
    private double price;
    private int roleLevel;
    private double priceDifferences;
    /**
     * Starts at 650 to match page 0, which shows when the pager opens; afterwards only
     * onPageSelected changes it.
     */
    private int wantLevel = 650;
    /**
     * Price of the latest level-650 entry, and of the level-950 entry for companyPrice; each stays
     * 0.0 until a matching entry has been loaded.
     */
    private double personalPrice;
    private double companyPrice;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_distributor_to_upgrade);
        createActivity = this;
    }

    @Override
    public void initView() {
        super.initView();
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0.00);
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("创建新账号");
        distributorListBeans = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        btnRightnowUpgrade.setText("创建新账号");
        btnRightnowUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 650 and 950 start the next screen; any other wantLevel makes the click do
                // nothing. Example: with page 1 selected and companyPrice 1999.0,
                // MyComfirmActivity receives wantLevel 950 and priceDifferences 1999.0.
                if (wantLevel == 650) {
                    startActivity(new Intent(CreateActivity.this, MyComfirmActivity.class)
                            .putExtra("wantLevel", wantLevel)
                            .putExtra("roleLevel", roleLevel)
                            .putExtra("priceDifferences", personalPrice));
                } else if (wantLevel == 950) {
                    startActivity(new Intent(CreateActivity.this, MyComfirmActivity.class)
                            .putExtra("wantLevel", wantLevel)
                            .putExtra("roleLevel", roleLevel)
                            .putExtra("priceDifferences", companyPrice));
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the prices when the user comes back from a later
        // screen; each call adds another subscription to the presenter.
        mPresenter.getDistributorAllInfo();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, and it must keep it, so
        // only a reference to this instance is cleared.
        if (createActivity == this) {
            createActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> list = new ArrayList<>();
        // Titles and fragments match by index, with personal at 0 and enterprise at 1; the
        // position-to-level mapping in onPageSelected depends on this order.
        tabTitleList.add("1");
        tabTitleList.add("2");
        list.add(FragmentPersonal.newInstance());
        list.add(FragmentEnterprise.newInstance());

        TabPageAdapter tabPageAdapter = new TabPageAdapter(fragmentManager, list, tabTitleList);
        viewpagerOrder.setAdapter(tabPageAdapter);
        // The listener is attached after the adapter, so the page showing at start is covered by
        // wantLevel's initial value rather than by a callback.
        initViewMode();
    }

    private void initViewMode() {
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Position 0 maps to 650 and 1 to 950; any other position leaves wantLevel
                // unchanged.
                if (i == 0) {
                    wantLevel = 650;

                } else if (i == 1) {
                    wantLevel = 950;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public CreateContract.Presenter initPresenter() {
        return new CreatePresenter(this);
    }

    @Override
    public void getDistributorAllInfOnSuccess(List<DistributorListBean> distributorListBeans2) {
        // A null list changes nothing, and previously stored prices stay in place.
        if (null != distributorListBeans2) {
            this.distributorListBeans = distributorListBeans2;
            // Prices are stored and events posted only when page 0 is current as the response
            // arrives; with page 1 showing, only the list reference is replaced.
            if (viewpagerOrder.getCurrentItem() == 0) {
                // Each entry is tested against 350, 650 and 950 separately, and every match posts
                // its own event. A list with one entry per level posts three events in list order;
                // a repeated level posts again, and its later price wins.
                for (int i = 0; i < distributorListBeans.size(); i++) {
                    if (distributorListBeans.get(i).getLevel() == 350) {
                        price = distributorListBeans2.get(i).getPrice();
                        waterDeviceQuota = distributorListBeans2.get(i).getWaterDeviceQuota();
                        // Code 333 carries the level-350 price and quota, tagged with the current
                        // item, which is 0 inside this branch.
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(333);
                        exitMessageEvent.setPrice(price);
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                    if (distributorListBeans2.get(i).getLevel() == 650) {
                        personalPrice = distributorListBeans2.get(i).getPrice();
                        price = distributorListBeans2.get(i).getPrice();
                        waterDeviceQuota = distributorListBeans2.get(i).getWaterDeviceQuota();
                        // Code 444 carries the level-650 price and quota; the tag ends up as the
                        // current item, 0.
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(444);
                        exitMessageEvent.setPrice(price);
                        exitMessageEvent.setTag(1);
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                    if (distributorListBeans2.get(i).getLevel() == 950) {
                        companyPrice = distributorListBeans2.get(i).getPrice();
                        price = distributorListBeans2.get(i).getPrice();
                        waterDeviceQuota = distributorListBeans2.get(i).getWaterDeviceQuota();
                        // Code 555 carries the level-950 price and quota, with the tag again
                        // ending up as 0.
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(555);
                        exitMessageEvent.setPrice(price);
                        exitMessageEvent.setTag(2);
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }

                }
            }


        }
    }
}
