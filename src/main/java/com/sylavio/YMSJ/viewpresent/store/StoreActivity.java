/*
 * Shows one tab and one ViewPager page per StoreTypeBean passed in the launching Intent, and keeps
 * a cart-label TextView matched to the selected category. onCreate binds the views and reads the
 * list. initData then builds a StoreTypePagerAdapter whose pages come from the presenter's
 * selectStoreFragment factory, links the tabs to the pager, and sets the label for the first page
 * and again on each page change. The presenter reads the same list back through getStoreTypeList,
 * so the activity, adapter and presenter all index pages by the same positions.
 */
package com.sylavio.YMSJ.viewpresent.store;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.StoreTypeBean;
import com.sylavio.YMSJ.viewpresent.store.adapter.StoreTypePagerAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.List;

public class StoreActivity extends BaseActivity<StoreContract.Presenter> implements StoreContract.View {

    @BindView(R.id.nav_bar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.tab_layout_store_type)
    TabLayout tabLayoutStoreType;//商品分类tab
    @BindView(R.id.view_pager_product)
    ViewPager viewPagerProduct;//商品分页展示

    private StoreTypePagerAdapter productFragmentAdapter;

    public static final String SHOP_CART_TYPE = "CART_TYPE";

    public static final String DIC_CODE_PARAMS = "DIC_CODE";

    private List<StoreTypeBean> storeTypeList;

    @BindView(R.id.tv_cart_type)
    TextView tvCartType;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        // The list is null if the Intent carries no such extra; the pager adapter then reports
        // zero pages.
        storeTypeList = getIntent().getParcelableArrayListExtra("storeTypeList");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter shares storeTypeList with this activity, and the presenter's factory builds
        // each page's fragment on demand.
        productFragmentAdapter = new StoreTypePagerAdapter(getSupportFragmentManager(), storeTypeList,mPresenter.selectStoreFragment());
        viewPagerProduct.setAdapter(productFragmentAdapter);
        // The tabs take their titles from the adapter's getPageTitle, so each tab shows its
        // category's name.
        tabLayoutStoreType.setupWithViewPager(viewPagerProduct);

        // This is the default label, which stays in place when the list is null or empty and no
        // page sets another.
        tvCartType.setText("经销购物车");


        if (storeTypeList != null&&storeTypeList.size()>0){
            initCartType(storeTypeList.get(0).getName());
        }

        viewPagerProduct.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index matches the list index because the adapter is built from the same
                // list, so the label follows the visible category.
                initCartType(storeTypeList.get(i).getName());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Maps one of four known category names to its own cart label, and any other name to a generic
     * label. For example, the first page's name chooses the label shown on launch.
     */
    private void initCartType(String name){
        switch (name){
            case "经销产品":
                tvCartType.setText("经销购物车");
                break;
            case "站长专供":
                tvCartType.setText("站长购物车");

                break;
            case "特批水机":
                tvCartType.setText("特批水机购物车");

                break;
            case "特供产品":
                tvCartType.setText("特供产品购物车");

                break;
            default:
                tvCartType.setText("购物车");
        }
    }

    @Override
    public StoreContract.Presenter initPresenter() {
        return new StorePresenter(this);
    }

    @Override
    public List<StoreTypeBean> getStoreTypeList() {
        return storeTypeList;
    }
}
