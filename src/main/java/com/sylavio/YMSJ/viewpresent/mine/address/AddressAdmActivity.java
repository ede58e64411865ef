/*
 * Hosts two address lists as tabs under one title bar, the user's own addresses first and customer
 * addresses second. initData builds the fragment and title lists in matching order, hands them to
 * TabPageAdapter, then links the tab strip to the pager. The back key is offered first to the
 * own-address page when that page is showing.
 */
package com.sylavio.YMSJ.viewpresent.mine.address;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.address.companyaddress.CompanyAddressFragment;
import com.sylavio.YMSJ.viewpresent.mine.address.myaddress.MyAddressFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理：我的收货地址、客户地址两个标签页
 * 从下单页进入时（带 MyselfPlaceOrderActivity / MyselfPlaceOrderItemAllActivity），点击地址把选中的地址返回下单页
 */
public class AddressAdmActivity extends BaseActivity {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_layout_address)
    TabLayout tabLayoutAddress;
    @BindView(R.id.viewpager_address)
    ViewPager viewpagerAddress;

    /**
     * Kept as a field so onBackPressed can map the pager's current index to its fragment; its
     * order must match the title list.
     */
    private List<Fragment> tabFragment;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_address_adm);
    }

    @Override
    public void initData() {
        topNavigationBar.setTitleText("地址管理");
        tabFragment = new ArrayList<>();
        // Index 0 is MyAddressFragment and index 1 CompanyAddressFragment; the titles below follow
        // the same order.
        tabFragment.add(MyAddressFragment.newInstance());
        tabFragment.add(CompanyAddressFragment.newInstance());
        List<String> tabList = new ArrayList<>();
        tabList.add("我的地址");
        tabList.add("客户地址");
        viewpagerAddress.setAdapter(new TabPageAdapter(getSupportFragmentManager(), tabFragment, tabList));
        // Runs after setAdapter so the tabs are built from the adapter's page titles.
        tabLayoutAddress.setupWithViewPager(viewpagerAddress);
    }

    /**
     * 我的地址页处理返回键（带回下单页需要的结果）
     */
    @Override
    public void onBackPressed() {
        // The pager index picks the fragment using the same order that initData filled.
        Fragment current = tabFragment.get(viewpagerAddress.getCurrentItem());
        // isAdded skips a fragment that is not attached yet; the key is consumed only when the
        // fragment's onBackPressed returns true, otherwise the activity handles back as usual.
        if (current instanceof MyAddressFragment && current.isAdded() && ((MyAddressFragment) current).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
