/*
 * Shows a category strip and a paged product list for one dictionary code, and keeps a local cart
 * count and total in views owned by the host activity. Loading starts in loadFragment, which asks
 * the presenter for categories; setProductTypeList then marks the first one as current. Tapping a
 * product's child button stores that product and requests its details, and
 * upDateProductExpansionInfoData opens a purchase dialog from them. Submitting the dialog updates
 * the counters and sends an add request, and a successful add posts a count event on EventBus. A
 * StoreProductRefresh event resets the counters; registration happens in onCreateView and ends in
 * onDestroy.
 */
package com.sylavio.YMSJ.viewpresent.store.productsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerChilderItemClick;
import com.sylavio.YMSJ.data.beans.AddProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBean;
import com.sylavio.YMSJ.data.beans.StoreProductBean;
import com.sylavio.YMSJ.eventbusrefresh.StoreProductRefresh;
import com.sylavio.YMSJ.util.CommonReminderDialog;
import com.sylavio.YMSJ.util.ShoppingCartDialog;
import com.sylavio.YMSJ.viewpresent.productdetail.ProductDetailActivity;
import com.sylavio.YMSJ.viewpresent.shopcart.ShopCartActivity;
import com.sylavio.YMSJ.viewpresent.store.adapter.StoreProductSellRecyclerAdapter;
import com.sylavio.YMSJ.viewpresent.store.adapter.StoreProductTypeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.base.BaseRefreshFragment;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.interfaces.RefreshLoadListener;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.StringUtils;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：商品列表 </p>
 */


public class StoreProductFragment extends BaseRefreshFragment<StoreProductContract.Presenter, StoreProductBean.ResultBean> implements StoreProductContract.View {
    private static final String TAG = "StoreProductFragment";

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_product_type)
    RecyclerView rvProductType;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;


    /**
     * Read from the arguments in onCreate and sent with the category and product requests through
     * getDicCode.
     */
    private String dicCode;
    private StoreProductSellRecyclerAdapter mStoreProductAdapter;
    /**
     * Declared as ArrayList because it goes out as a parcelable list extra; the type adapter holds
     * this same instance, so it is changed in place.
     */
    private ArrayList<ProductTypeBean> productTypeList;
    @BindView(R.id.layout_default_page)
    ConstraintLayout layout_default_page;
    /**
     * The same instance backs the product adapter and is returned from getAdapterData, so clearing
     * it here empties what the adapter shows.
     */
    private List<StoreProductBean.ResultBean> storeProductList;
    /**
     * Starts non-null so the cart button can call getProductCostList before any product detail has
     * arrived.
     */
    private ProductExpansionInfoBean productExpansionInfoData = new ProductExpansionInfoBean();
    /**
     * The product whose child button was tapped last; the purchase dialog reads its stock and
     * lowers it on submit.
     */
    private StoreProductBean.ResultBean storeSingleProductBean;
    private StoreProductTypeAdapter productTypeAdapter;
    private ShoppingCartDialog shoppingCartDialog;

    private TextView tvCartType;
    private TextView tvCartCount;
    private TextView tvCartTotal;
    /**
     * buyNum and allProductTotalPrice add up over every dialog submit and go back to zero only on
     * a StoreProductRefresh event.
     */
    private int buyNum;
    private double allProductTotalPrice;
    private double productTotalPrice;
    /**
     * Null until a category is set; it travels in the cart and detail intents and in each add
     * request.
     */
    private Integer productCategoryId;
    /**
     * The billing option from the last dialog submit; the cart button requires it when the last
     * product loaded has a cost list.
     */
    private ProductCostBean selectedProductCostType;
    private int shopCartType;
    private CommonReminderDialog reminderDialog;


    /**
     * The keys stored here are the ones onCreate reads back; without arguments, dicCode stays null
     * and shopCartType stays 0.
     */
    public static Fragment newInstance(String dicCode, int shopCartType) {
        StoreProductFragment fragment = new StoreProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DIC_CODE", dicCode);
        bundle.putInt("CART_TYPE", shopCartType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dicCode = getArguments().getString("DIC_CODE");
            shopCartType = getArguments().getInt("CART_TYPE");
        }
    }

    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_store_product;
    }

    /**
     * Delivered on the main thread because the handler writes to TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreProductRefresh storeProductRefresh) {
        /**
         * 清空购物车
         */
        tvCartCount.setText(0 + "");
        // Resets the cart count, the total text, the running total and buyNum to zero, then greys
        // the cart button.
        tvCartTotal.setText(0 + "");
        buyNum = 0;
        allProductTotalPrice = 0;
        setTvCartTypeBackImg(buyNum);
    }


    @Override
    public void loadFragment() {
        // Starts the load chain: categories first, then the presenter requests products for the
        // first category.
        mPresenter.categoryBranch();
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        // These views are looked up in the host activity's layout, not in the fragment's, so that
        // layout must contain these ids for the later setText and setBackground calls to work.
        tvCartType = getActivity().findViewById(R.id.tv_cart_type);
        tvCartCount = getActivity().findViewById(R.id.tv_cart_count);
        tvCartTotal = getActivity().findViewById(R.id.tv_cart_total);
        // buyNum is still 0 here, so the cart button starts with the gray background.
        setTvCartTypeBackImg(buyNum);

        productTypeList = new ArrayList<>();
        productTypeAdapter = new StoreProductTypeAdapter(productTypeList);
        rvProductType.setAdapter(productTypeAdapter);


        storeProductList = new ArrayList<>();
        mStoreProductAdapter = new StoreProductSellRecyclerAdapter(getActivity(), storeProductList);
        rvProduct.setAdapter(mStoreProductAdapter);


        // The list was created empty just above, so at this point the default page is always made
        // visible.
        if (storeProductList != null && storeProductList.size() > 0) {
            layout_default_page.setVisibility(View.GONE);
        } else {
            layout_default_page.setVisibility(View.VISIBLE);
        }


        // The dialog does not open here; it opens when the detail request returns to
        // upDateProductExpansionInfoData.
        mStoreProductAdapter.setRecyclerChilderItemClick(new RecyclerChilderItemClick<StoreProductBean.ResultBean>() {
            @Override
            public void childerItemClick(StoreProductBean.ResultBean data) {
                storeSingleProductBean = data;
                mPresenter.getProduceExpansionInfo(data.getId());
            }
        });
        //切换分类监听
        productTypeAdapter.setRecycleViewItemClickListenter(new StoreProductTypeAdapter.RecycleViewItemClickListenter() {
            @Override
            public void setItemClick(ProductTypeBean productTypeBean) {
                // Clears the rows, sets the new category on the fragment and the presenter, and
                // requests page 1; the request is asynchronous, so notifyDataSetChanged shows the
                // emptied list until the new rows arrive.
                storeProductList.clear();
                productCategoryId = productTypeBean.getId();
                mPresenter.setCategoryId(productCategoryId);
                mPresenter.getProductListData(productTypeBean.getId());
                mStoreProductAdapter.notifyDataSetChanged();
            }
        });

        initTvCartTypeClick();
    }

    /**
     * Any positive count selects the store_cart_type_bg drawable, and zero or below selects the
     * gray one.
     */
    private void setTvCartTypeBackImg(int buyNum) {
        if (buyNum > 0)
            tvCartType.setBackground(getResources().getDrawable(R.drawable.store_cart_type_bg));
        else
            tvCartType.setBackground(getResources().getDrawable(R.drawable.store_cart_type_gray_bg));
    }

    /**
     * Called from initView and again after each submit; setOnClickListener replaces the previous
     * listener, so only one listener stays active.
     */
    private void initTvCartTypeClick() {
        tvCartType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断是否选择过商品 如果为空 提示去选择商品
                if (StringUtils.isNumber(tvCartCount.getText().toString()) && Integer.parseInt(tvCartCount.getText().toString()) > 0) {
                    // The rule looks at the product opened last. If it has no cost list, the user
                    // goes straight to the cart. If it has one, the cart opens only after a
                    // billing option was chosen in a dialog submit; otherwise a toast is shown.
                    if (productExpansionInfoData.getProductCostList() == null || productExpansionInfoData.getProductCostList().size() == 0) {
                        Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                        intent.putExtra("productCategoryId", productCategoryId);
                        intent.putExtra("shopCartType", shopCartType);
                        intent.putParcelableArrayListExtra("productTypeList", productTypeList);
                        startActivity(intent);
                    } else {
                        if (selectedProductCostType != null) {
                            Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                            intent.putExtra("productCategoryId", productCategoryId);
                            intent.putExtra("shopCartType", shopCartType);
                            intent.putParcelableArrayListExtra("productTypeList", productTypeList);
                            startActivity(intent);
                        } else {
                            ToastUtil.show("请选择计费方式");
                        }
                    }


                } else {
                    reminderDialog = new CommonReminderDialog(getActivity());
                    reminderDialog.setTitle("温馨提示");
                    reminderDialog.setContent("当前购物车为空，请选择商品");
                    reminderDialog.show();
                }


            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();
        // A row tap opens the detail screen with the product id and the current category, which
        // may still be null.
        mStoreProductAdapter.setItemClickListener(data -> {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("productId", data.getId());
            intent.putExtra("productCategoryId", productCategoryId);
            startActivity(intent);
        });

    }

    //生产拓展Info 刷新数据
    @Override
    public void upDateProductExpansionInfoData(ProductExpansionInfoBean data) {
        // Builds a new dialog on each detail result. Stock comes from the list item, while the
        // order limits, sale count and cost list come from the detail data.
        productExpansionInfoData = data;
        shoppingCartDialog = new ShoppingCartDialog(getActivity());
        shoppingCartDialog.setStockNum(storeSingleProductBean.getStock());
        shoppingCartDialog.setmaxMoq(data.getMaxMoq());
        shoppingCartDialog.setminMoq(data.getMinMoq());
        shoppingCartDialog.setSaleCount(data.getSaleCount());
        shoppingCartDialog.setPayTypeList(data.getProductCostList());
        //取消不做任何处理
        shoppingCartDialog.setCancleOnclickListener(new ShoppingCartDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                shoppingCartDialog.dismiss();
            }
        });

        //提交数据操作
        shoppingCartDialog.setSubmitOnclickListener(new ShoppingCartDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick(int selectProductCount, ProductCostBean selectedProductCost) {
                selectedProductCostType = selectedProductCost;
                //通过当前产品类型 计算 可购买的数量 进行数量变化
                storeSingleProductBean.setStock(storeSingleProductBean.getStock() - selectProductCount);
                // 计算当前价格
                productTotalPrice = selectProductCount * data.getPrice();
                allProductTotalPrice += productTotalPrice;
                buyNum += selectProductCount;


                LogUtil.e("hello", "" + buyNum);
                tvCartCount.setText(String.valueOf(buyNum));
                tvCartTotal.setText(String.valueOf(allProductTotalPrice));

                setTvCartTypeBackImg(buyNum);

                // 网络提交数据操作
                if (selectProductCount > 0) {
                    AddProductDataBean addProductDataBean = new AddProductDataBean();
                    addProductDataBean.setTerminal(AppConstant.terminal);
                    addProductDataBean.setCount(selectProductCount);
                    addProductDataBean.setType(shopCartType);
                    addProductDataBean.setProductCategoryId(productCategoryId);
                    addProductDataBean.setProductId(productExpansionInfoData.getId());
                    // The cost id is set only when the dialog returned a billing option.
                    if (selectedProductCost != null)
                        addProductDataBean.setCostId(selectedProductCost.getId());
                    mPresenter.addProductToShop(addProductDataBean);
                }

                initTvCartTypeClick();
                shoppingCartDialog.dismiss();
            }
        });
        shoppingCartDialog.show();
    }

    @Override
    public void addProductSucces() {

        ToastUtil.show("添加成功");

        LogUtil.e(TAG, "添加购物车成功-页面刷新  3211");

        // Increments the app-wide cart counter and posts it in an ExitMessageEvent with code 3211
        // so other subscribers can update their badges.
        AppConstant.shopNum++;
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(3211);
        exitMessageEvent.setCount(AppConstant.shopNum);
        EventBus.getDefault().post(exitMessageEvent);


    }


    @Override
    protected RefreshLoadListener refreshLoadListener() {
        // Load-more is delegated to the presenter's listener, which picks the category to page
        // through.
        return mPresenter.refreshLoadListener();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * These accessors hand the product list, its RecyclerView and its adapter to the refresh base
     * class that handles paging.
     */
    @Override
    public List<StoreProductBean.ResultBean> getAdapterData() {
        return storeProductList;
    }

    @Override
    public RecyclerView getDataView() {
        return rvProduct;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mStoreProductAdapter;
    }

    @Override
    public StoreProductContract.Presenter initPresenter() {
        return new StoreProductPresenter(this);
    }

    @Override
    public String getDicCode() {
        return dicCode;
    }

    @Override
    public List<ProductTypeBean> getProductTypeList() {
        return productTypeList;
    }

    @Override
    public void setProductTypeList(List<ProductTypeBean> data) {
        // Refills the list in place because the type adapter holds this same instance. For null or
        // empty data, the strip is hidden and productCategoryId keeps its previous value.
        productTypeList.clear();
        if (data != null) {
            productTypeList.addAll(data);
        }
        if (data != null && data.size() > 0) {
            // The first category becomes current on both the fragment and the presenter, matching
            // the presenter's first product request.
            productCategoryId = data.get(0).getId();
            mPresenter.setCategoryId(productCategoryId);
            rvProductType.setVisibility(View.VISIBLE);
        } else {
            rvProductType.setVisibility(View.GONE);
        }
        productTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreateView, so the fragment stops receiving
        // cart-reset events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
    }
}
