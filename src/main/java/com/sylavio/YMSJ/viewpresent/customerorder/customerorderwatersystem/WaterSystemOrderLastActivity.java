/*
 * A four-tab variant of the order-management screen. initView reads the same Intent extras, always
 * builds the payment, shipment, completed and refund tabs, and gives PagerTitleFragmentAdapter a
 * factory that maps each position to a status fragment. The pager opens on the "type" extra, and
 * TabLayout mirrors it. Later tab selections post an ExitMessageEvent with code 10150 on the
 * default EventBus, using the tab index as the tag. It shares the layout and
 * WaterSystemOrderPresenter with WaterSystemOrderActivity.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment.WaterSystemCancleFragment;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment.WaterSystemFinishFragment;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment.WaterSystemUnReceiverOrderFragment;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment.WaterSystemWaitPayFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 净水订购买家单信息管理
 */
public class WaterSystemOrderLastActivity extends BaseActivity<WaterSystemOrderContract.Presenter> implements WaterSystemOrderContract.View {


    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.drawerLayoutFilter)
    DrawerLayout drawerLayoutFilter;
    private List<String> titleList;
    /**
     * Updated only by onPageSelected, so it stays 0 until the user changes page after setup,
     * whatever page "type" opened.
     */
    private int selectedPosition;
    /**
     * Starting page from "type". With four pages ViewPager clamps it, so 5 opens the last tab
     * (index 3).
     */
    private int type;
    /**
     * Replaced in initView by the "userId" extra, which is null when absent.
     */
    private String userId = "";
    private String title;
    private int queryType;
    private String subDistributorId="";
    private int productFirstCategoryId;

    @Override
    public WaterSystemOrderContract.Presenter initPresenter() {
        return new WaterSystemOrderPresenter(this);
    }

    @Override
    public void onCreate() {
        // The layout must be inflated before ButterKnife.bind finds the annotated views, and
        // initView relies on those bound fields.
        setContentView(R.layout.activity_watersystem_order);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra yields the literal text null plus the suffix. Here the title is only
        // displayed, because this screen does not branch on it.
        title = getIntent().getStringExtra("title") + "订单管理";
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        subDistributorId= getIntent().getStringExtra("subDistributorId");
        queryType=getIntent().getIntExtra("queryType",0);
        LogUtil.e("接收到的id",userId+"  "+queryType+"   "+subDistributorId);
        productFirstCategoryId = getIntent().getIntExtra("productFirstCategoryId", 0);
        topNavigationBar.setTitleText(title);
        // There is no title check and no awaiting-receipt tab, so the list is always these four
        // entries.
        titleList = new ArrayList<>();
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("已完成");
        titleList.add("退款/售后");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Positions follow titleList: index 2 is the completed fragment and index 3 the refund
        // fragment. The receipt-stage fragment is never created here.
        viewPager.setAdapter(new PagerTitleFragmentAdapter(fragmentManager, titleList, position -> {
                switch (position) {
                    case 0:{
                       return WaterSystemWaitPayFragment.getInstance();
                    }
                    case 1: {
                      return WaterSystemUnReceiverOrderFragment.getInstance();
                    }
                    case 2:{
                        return WaterSystemFinishFragment.getInstance();
                    }
                    case 3:{
                       return WaterSystemCancleFragment.getInstance();
                    }
                    // Only reachable for a position outside 0 to 3, where it falls back to the
                    // awaiting-payment fragment.
                    default:
                        return  WaterSystemWaitPayFragment.getInstance();
                }
        }));
        // Set before setupWithViewPager so that TabLayout starts on the matching tab.
        viewPager.setCurrentItem(type);
        tablayout.setupWithViewPager(viewPager);
        // A limit of 4 with four pages keeps every page fragment alive.
        viewPager.setOffscreenPageLimit(4);
        // Added after setupWithViewPager, so the initial tab posts nothing; only later selections
        // do.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10150);
                // The tag equals the tab index here. Completed posts 2 and refund posts 3, the
                // same tags the five-tab screen posts for those statuses from indices 3 and 4.
                switch (index) {
                    case 0:{//待付款
                        exitMessageEvent.setTag(0);
                        EventBus.getDefault().post(exitMessageEvent);
                    } break;
                    case 1:{//待发货
                        exitMessageEvent.setTag(1);
                        EventBus.getDefault().post(exitMessageEvent);
                    } break;
                    case 2:{//已完成
                        exitMessageEvent.setTag(2);
                        EventBus.getDefault().post(exitMessageEvent);
                    } break;
                    case 3:{//退款/售后
                        exitMessageEvent.setTag(3);
                        EventBus.getDefault().post(exitMessageEvent);
                    } break;
                    default:break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //抽屉布局禁止手势滑动
        drawerLayoutFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Tracks only the selected page index and ignores scroll progress.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }
}
