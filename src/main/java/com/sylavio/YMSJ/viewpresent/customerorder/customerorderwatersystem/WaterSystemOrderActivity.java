/*
 * An order-management screen that shows orders in five swipeable status tabs. initView reads the
 * launching Intent's extras, builds the five tab titles, and passes them with a
 * position-to-fragment factory to PagerTitleFragmentAdapter. The ViewPager opens on the page named
 * by the "type" extra, and TabLayout mirrors the pager's pages. Each later tab selection posts an
 * ExitMessageEvent with code 10150 and a per-tab tag on the default EventBus. Views are bound in
 * onCreate, and initView then dereferences them.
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
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment.WaterSystemUnReceiverProductFragment;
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
public class WaterSystemOrderActivity extends BaseActivity<WaterSystemOrderContract.Presenter> implements WaterSystemOrderContract.View {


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
     * Index of the page most recently reported by onPageSelected. It stays at its default 0 until
     * a page change happens after the listener is attached, even when the pager opened on another
     * page.
     */
    private int selectedPosition;
    /**
     * Starting page from the "type" extra, 0 when absent. ViewPager clamps it into the page range,
     * so with five pages a value of 7 opens the last tab.
     */
    private int type;
    /**
     * The empty default is overwritten in initView by the "userId" extra, which is null when the
     * launcher did not supply one.
     */
    private String userId = "";
    private String title;
    private int queryType;
    /**
     * Follows the same pattern as userId: the empty default is replaced by the extra, which is
     * null when absent.
     */
    private String subDistributorId="";
    private int productFirstCategoryId;

    @Override
    public WaterSystemOrderContract.Presenter initPresenter() {
        // Hands this activity to the presenter as its view, and the presenter keeps that
        // reference.
        return new WaterSystemOrderPresenter(this);
    }

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up by id in the inflated content.
        setContentView(R.layout.activity_watersystem_order);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Appends the order-management suffix to the "title" extra. If that extra is missing,
        // concatenation yields the literal text null plus the suffix, which falls into the else
        // branch below.
        title = getIntent().getStringExtra("title") + "订单管理";
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        subDistributorId= getIntent().getStringExtra("subDistributorId");
        queryType=getIntent().getIntExtra("queryType",0);
        LogUtil.e("接收到的id",userId+queryType+"   "+subDistributorId);
        productFirstCategoryId = getIntent().getIntExtra("productFirstCategoryId", 0);
        topNavigationBar.setTitleText(title);
        titleList = new ArrayList<>();
        // Only the exact combined water-service title gives the second tab the 待接单 label. Every
        // other title gets 待发货, and the other four labels are identical in both branches.
        if ("净水服务订单管理".equals(title)) {
            titleList.add("待付款");
            titleList.add("待接单");
            titleList.add("待收货");
            titleList.add("已完成");
            titleList.add("退款/售后");
        }else{
            titleList.add("待付款");
            titleList.add("待发货");
            titleList.add("待收货");
            titleList.add("已完成");
            titleList.add("退款/售后");
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The factory maps positions 0 to 4 to the five status fragments in the same order as
        // titleList, so the list and this switch must change together.
        viewPager.setAdapter(new PagerTitleFragmentAdapter(fragmentManager, titleList, position -> {
                switch (position) {
                    case 0:{
                       return WaterSystemWaitPayFragment.getInstance();
                    }
                    case 1: {
                      return WaterSystemUnReceiverOrderFragment.getInstance();
                    }
                    case 2:{
                        return WaterSystemUnReceiverProductFragment.getInstance();
                    }
                    case 3:{
                        return WaterSystemFinishFragment.getInstance();
                    }
                    case 4:{
                       return WaterSystemCancleFragment.getInstance();
                    }
                    default:
                        // Reached only for a position outside 0 to 4, which five titles do not
                        // produce; it falls back to the awaiting-payment fragment.
                        return  WaterSystemWaitPayFragment.getInstance();
                }
        }));
        // Set before setupWithViewPager so that TabLayout selects the matching tab when it
        // populates from the pager.
        viewPager.setCurrentItem(type);
        tablayout.setupWithViewPager(viewPager);
        // A limit of 5 with five pages keeps every page fragment alive while swiping, so none is
        // recreated when revisited.
        viewPager.setOffscreenPageLimit(5);
        // This listener is added after setupWithViewPager, so the tab selected from the "type"
        // extra does not trigger it. Only later tab changes post events, and reselection posts
        // nothing.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10150);
                // Tab index to tag is not the identity: 0→0, 1→1, 2→4, 3→2, 4→3. Choosing the
                // third tab (index 2) therefore posts tag 4.
                switch (index) {
                    case 0:{//待付款
                        exitMessageEvent.setTag(0);
                        EventBus.getDefault().post(exitMessageEvent);
                    } break;
                    case 1:{//待接单
                        exitMessageEvent.setTag(1);
                        EventBus.getDefault().post(exitMessageEvent);
                    } break;
                    case 2:{//待收货
                        exitMessageEvent.setTag(4);
                        EventBus.getDefault().post(exitMessageEvent);
                    } break;
                    case 3:{//已完成
                        exitMessageEvent.setTag(2);
                        EventBus.getDefault().post(exitMessageEvent);
                    } break;
                    case 4:{//退款/售后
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
        // Only the selected page is recorded; scroll offsets and scroll states are ignored.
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
