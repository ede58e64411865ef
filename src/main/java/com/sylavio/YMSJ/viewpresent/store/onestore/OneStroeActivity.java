/*
 * Hosts one store category. It reads a category code and name from the launching intent and titles
 * the top bar with the name. It then puts a product-list fragment, chosen by that name, into the
 * frame container. The cart summary views bound here are found again by id and updated by
 * StoreProductOtherFragment through its host activity. The presenter only holds a disposable group
 * and starts no work.
 */
package com.sylavio.YMSJ.viewpresent.store.onestore;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.store.productother.StoreProductOtherFragment;
import com.sylavio.YMSJ.viewpresent.store.productsell.StoreProductFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class OneStroeActivity extends BaseActivity<OneStoreContract.Presenter>
        implements OneStoreContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.flOneStoreProduct)
    FrameLayout flOneStoreProduct;
    @BindView(R.id.tv_cart_total)
    TextView tvCartTotal;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_cart_type)
    TextView tvCartType;
    @BindView(R.id.cl_cart)
    ConstraintLayout clCart;
    private Fragment fragment;
    private String dicCode;
    private String dicName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_one_store);

        // onCreate only stores the extras; initData reads both, using the name as the title and as
        // the switch key.
        dicCode = getIntent().getStringExtra("dicCode");
        dicName = getIntent().getStringExtra("dicName");

    }

    @Override
    public void initData() {
        topNavigationBar.setTitleText(dicName);

        // Each of the four listed names picks a fragment class and a cart type number (2, 3, 4 or
        // 5), and any other name falls to the default with 1. Only the third name and the default
        // use StoreProductOtherFragment, which sends that number as the type of its add-to-cart
        // requests.
        switch (dicName){
            case "经销产品":
                fragment = StoreProductFragment.newInstance(dicCode, 2);
                break;
            case "站长专供":
                fragment = StoreProductFragment.newInstance(dicCode, 3);
                break;
            case "特批水机":
                fragment = StoreProductOtherFragment.newInstance(dicCode, 4);
                break;
            case "特供产品":
                fragment = StoreProductFragment.newInstance(dicCode, 5);
                break;
            default:
                fragment = StoreProductOtherFragment.newInstance(dicCode, 1);
                break;

        }
        // replace removes whatever fragment the container already holds, so running this again
        // still leaves a single list fragment; commit schedules the change instead of running it
        // at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.flOneStoreProduct, fragment).commit();
    }

    @Override
    public OneStoreContract.Presenter initPresenter() {
        return new OneStorePresenter(this);
    }

}
