/*
 * Hosts a two-tab pager, personal then company, for creating or editing a client address, with the
 * mode taken from the "t" extra. Edit mode opens on the company tab when the stored address has
 * type 2. The mode goes out as an AddressMessageEvent when the personal page reports it has loaded
 * and again once the pager has laid out.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.client;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressMessageEvent;
import com.sylavio.YMSJ.util.AddressUtils;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.address.client.company.CompanyNAddressFragment;
import com.sylavio.YMSJ.viewpresent.mine.address.client.personal.PersonalAddressFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建 / 编辑客户地址：个人、企业两个标签页
 * 启动参数 t：101 新建，100 编辑（被编辑的地址由 AddressUtils 保存，type 2 为企业地址）
 * 个人页加载完成（onLoad）及页面建好后，把 t 通过 AddressMessageEvent 发给两个页面
 */
public class NewComAddressActivity extends BaseActivity implements PersonalAddressFragment.LoadPersonalFragmentCallback {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_layout_com_address)
    TabLayout tabLayoutComAddress;
    @BindView(R.id.viewpager_com_address)
    ViewPager viewpagerComAddress;

    private int type;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_new_com_address);
    }

    @Override
    public void initData() {
        // A missing extra counts as new (101), which also clears the stored address.
        type = getIntent().getIntExtra("t", 101);
        if (type == 101) {
            // 新建：清掉上次编辑时保存的地址，两个页面才不按它填写
            new SPUtils(this, AddressUtils.SP_TAG_INFOad).clear();
        }
        // Any value other than 100, not just 101, gets the new-address title.
        topNavigationBar.setTitleText(type == 100 ? "编辑客户地址" : "新建客户地址");
        List<Fragment> tabFragment = new ArrayList<>();
        tabFragment.add(PersonalAddressFragment.newInstance());
        tabFragment.add(CompanyNAddressFragment.newInstance());
        List<String> tabList = new ArrayList<>();
        tabList.add("个人");
        tabList.add("企业");
        viewpagerComAddress.setAdapter(new TabPageAdapter(getSupportFragmentManager(), tabFragment, tabList));
        tabLayoutComAddress.setupWithViewPager(viewpagerComAddress);
        // The && means the stored address is read only when editing; page 1 is the company
        // fragment, added second.
        if (type == 100 && AddressUtils.getAddressInfo(this).getType() == 2) {
            viewpagerComAddress.setCurrentItem(1);
        }
        // 两个页面的视图建好后再发一次，企业页先显示时也能收到
        viewpagerComAddress.post(this::onLoad);
    }

    @Override
    public void onLoad() {
        // The event is not sticky, so a page receives it only if it is registered when this runs.
        EventBus.getDefault().post(new AddressMessageEvent(type));
    }
}
