/*
 * Shows one store category's products next to a column of product types, and keeps a running cart
 * summary in the host activity's bottom bar. Loading starts in loadFragment. Tapping a type
 * fetches its products, and tapping a product's add icon fetches its purchase options, which come
 * back through upDateProductExpansionInfoData and open a quantity and billing dialog. Confirming
 * the dialog updates local counters and the bar and sends an add-to-cart request; on success the
 * shared cart count is raised and posted over EventBus. A StoreProductRefresh event sets the
 * counters back to zero.
 */
package com.sylavio.YMSJ.viewpresent.store.productother;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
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
import com.sylavio.YMSJ.viewpresent.store.adapter.StoreProductOtherRecyclerAdapter;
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
 * @Description:  商品列表：分类、加入购物车、去结算
 */
public class StoreProductOtherFragment extends BaseRefreshFragment<StoreProductOtherContract.Presenter, StoreProductBean.ResultBean> implements StoreProductOtherContract.View {

    private static final String TAG = "StoreProductOtherFragment";
    @BindView(R.id.rv_product_type)
    RecyclerView rvProductType;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.iv_icon_default)
    ImageView ivIconDefault;
    @BindView(com.valviren.appframe.R.id.tvEmptyContent)
    TextView tvEmptyContent;
    @BindView(R.id.layout_default_page)
    ConstraintLayout layoutDefaultPage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    //当前tab标识
    private String dicCode;
    private StoreProductTypeAdapter productTypeAdapter;
    /**
     * The type adapter keeps this one list object, so setProductTypeList refills it in place; it
     * is also sent to the cart screen as a parcelable list.
     */
    private ArrayList<ProductTypeBean> productTypeList;

    /**
     * The list object given to the product adapter and returned by getAdapterData to the refresh
     * base class.
     */
    private List<StoreProductBean.ResultBean> storeProductList;
    private StoreProductOtherRecyclerAdapter mStoreProductAdapter;
    /**
     * Product whose add icon was tapped last; the options dialog reads its stock from it and
     * lowers that stock on confirm.
     */
    private StoreProductBean.ResultBean storeSingleProductBean;
    /**
     * Begins as an empty bean so the checkout click can ask for its cost list before any purchase
     * options have arrived.
     */
    private ProductExpansionInfoBean productExpansionInfoData = new ProductExpansionInfoBean();
    private ShoppingCartDialog shoppingCartDialog;//规格选择
    private int shopCartType;//购物车type类型
    /**
     * Integer, so it stays null until a type is tapped or a non-empty type list arrives;
     * add-to-cart, checkout and detail screens all receive it.
     */
    private Integer productCategoryId;//当前选中商品类型id

    private TextView tvCartType, tvCartCount, tvCartTotal;
    private double productTotalPrice;//商品价格
    private double allProductTotalPrice;//总商品价格
    /**
     * Totals run across every confirmation since the last clear event; the dialog callback's
     * parameter is also called buyNum, so it reaches this field through
     * StoreProductOtherFragment.this.
     */
    private int buyNum;//总商品数量
    /**
     * Billing option from the latest confirmation; checkout asks for it only when the last loaded
     * product offers billing options.
     */
    private ProductCostBean selectedProductCostType;//当前选择的商品计费方式
    private CommonReminderDialog reminderDialog;


    /**
     * Values go into the arguments bundle, which survives fragment recreation, so onCreate reads
     * them back from there rather than from fields.
     */
    public static StoreProductOtherFragment newInstance(String dicCode, int shopCartType) {
        StoreProductOtherFragment fragment = new StoreProductOtherFragment();
        Bundle args = new Bundle();
        args.putString("DIC_CODE", dicCode);
        args.putInt("CART_TYPE", shopCartType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dicCode stays null and shopCartType stays 0.
        if (getArguments() != null) {
            dicCode = getArguments().getString("DIC_CODE");
            shopCartType = getArguments().getInt("CART_TYPE");
        }
    }

    @Override
    public int onCreateView() {
        // Registered when the view is created and unregistered in onDestroyView, so clear events
        // reach the fragment only while its view exists.
        EventBus.getDefault().register(this);
        return R.layout.fragment_product_list_other;
    }

    @Override
    public void loadFragment() {
        // Loading begins here rather than in initData, which is empty.
        mPresenter.categoryBranch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//购物车清空事件
    public void onMessageEvent(StoreProductRefresh event) {
        tvCartCount.setText("0");
        tvCartTotal.setText("0");
        buyNum=0;
        allProductTotalPrice = 0;
        setTvCartTypeBackImg(buyNum);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        // These summary views belong to the host activity's layout, not this fragment's, so they
        // are found through getActivity; findViewById returns null if the host lacks an id.
        tvCartType = getActivity().findViewById(R.id.tv_cart_type);
        tvCartCount = getActivity().findViewById(R.id.tv_cart_count);
        tvCartTotal = getActivity().findViewById(R.id.tv_cart_total);
        setTvCartTypeBackImg(buyNum);

        //商品分类
        productTypeList = new ArrayList<>();
        productTypeAdapter = new StoreProductTypeAdapter(productTypeList);
        rvProductType.setAdapter(productTypeAdapter);
        // A tapped type becomes current, so later add-to-cart, checkout and detail screens use it,
        // and its products are then requested.
        productTypeAdapter.setRecycleViewItemClickListenter(new StoreProductTypeAdapter.RecycleViewItemClickListenter() {
            @Override
            public void setItemClick(ProductTypeBean productTypeBean) {
                productCategoryId = productTypeBean.getId();
                mPresenter.getProductListData(productTypeBean.getId());
            }
        });

        //商品
        storeProductList = new ArrayList<>();
        mStoreProductAdapter = new StoreProductOtherRecyclerAdapter(R.layout.store_product_other_recycler_item, storeProductList);
        rvProduct.setAdapter(mStoreProductAdapter);
        // Only add-icon taps are handled; the row's bean is saved before the options request so
        // the dialog can read its stock when the reply arrives.
        mStoreProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_cart://商品规格
                        storeSingleProductBean = storeProductList.get(position);
                        mPresenter.getProduceExpansionInfo(storeProductList.get(position).getId());
                        break;
                }
            }
        });

        //判断是否显示默认图
        if (storeProductList != null && storeProductList.size() > 0) {
            layoutDefaultPage.setVisibility(View.GONE);
        } else {
            layoutDefaultPage.setVisibility(View.VISIBLE);
        }

        initTvCartTypeClick();
    }

    /**
     * Checkout opens the cart screen when the bar's count text is numeric and above zero. If the
     * last loaded product offers billing options, a choice must also exist. Example: count "3"
     * with two billing options and no choice gives a toast instead; count "0" shows the empty-cart
     * dialog.
     */
    private void initTvCartTypeClick() {
        //去结算
        tvCartType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count comes from the bar text, not from buyNum, so the "0" written by a
                // clear event also blocks checkout.
                boolean flag = StringUtils.isNumber(tvCartCount.getText().toString());
                if (flag && Integer.parseInt(tvCartCount.getText().toString()) > 0) {
                    if (null != productExpansionInfoData.getProductCostList() && productExpansionInfoData.getProductCostList().size() > 0) {
                        if (null != selectedProductCostType) {
                            Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                            intent.putExtra("productCategoryId", productCategoryId);
                            intent.putExtra("shopCartType", shopCartType);
                            intent.putParcelableArrayListExtra("productTypeList", productTypeList);
                            startActivity(intent);
                        } else {
                            ToastUtil.show("请选择计费方式");
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                        intent.putExtra("productCategoryId", productCategoryId);
                        intent.putExtra("shopCartType", shopCartType);
                        intent.putParcelableArrayListExtra("productTypeList", productTypeList);
                        startActivity(intent);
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

    /**
     * A coloured background when the cart holds items, grey at zero or below.
     */
    private void setTvCartTypeBackImg(int buyNum){
        if (buyNum > 0) {
            tvCartType.setBackground(getResources().getDrawable(com.sylavio.YMSJ.R.drawable.store_cart_type_bg));
        }else {
            tvCartType.setBackground(getResources().getDrawable(com.sylavio.YMSJ.R.drawable.store_cart_type_gray_bg));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // A tap on the row itself, not the add icon, opens that product's detail screen under the
        // current type.
        mStoreProductAdapter.setItemClickListener(data -> {
            //商品详情
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("productId", data.getId());
            intent.putExtra("productCategoryId", productCategoryId);
            startActivity(intent);
        });
    }

    /**
     * 规格选择弹窗
     */
    @Override
    public void upDateProductExpansionInfoData(ProductExpansionInfoBean productExpansionInfoBean) {
        // Stored so checkout can tell whether this product needs a billing choice.
        productExpansionInfoData = productExpansionInfoBean;
        // Each reply builds a new dialog from the tapped product's stock and from the reply's
        // order limits, sales count and billing options.
        shoppingCartDialog = new ShoppingCartDialog(getActivity());
        shoppingCartDialog.setStockNum(storeSingleProductBean.getStock());
        shoppingCartDialog.setmaxMoq(productExpansionInfoBean.getMaxMoq());
        shoppingCartDialog.setminMoq(productExpansionInfoBean.getMinMoq());
        shoppingCartDialog.setSaleCount(productExpansionInfoBean.getSaleCount());
        shoppingCartDialog.setPayTypeList(productExpansionInfoBean.getProductCostList());

        shoppingCartDialog.setCancleOnclickListener(new ShoppingCartDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                shoppingCartDialog.dismiss();
            }
        });
        shoppingCartDialog.setSubmitOnclickListener(new ShoppingCartDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick(int buyNum, ProductCostBean selectedProductCost) {
                selectedProductCostType = selectedProductCost;
                // Local stock drops as soon as the dialog is confirmed, before any reply to the
                // add request.
                storeSingleProductBean.setStock(storeSingleProductBean.getStock() - buyNum);
                productTotalPrice = buyNum * productExpansionInfoBean.getPrice();
                allProductTotalPrice += productTotalPrice;
                StoreProductOtherFragment.this.buyNum += buyNum;
                tvCartCount.setText(String.valueOf(StoreProductOtherFragment.this.buyNum));
                tvCartTotal.setText(String.valueOf(allProductTotalPrice));
                setTvCartTypeBackImg(StoreProductOtherFragment.this.buyNum);

                //添加购物车
                if (buyNum > 0) {
                    AddProductDataBean addProductDataBean = new AddProductDataBean();
                    addProductDataBean.setTerminal(AppConstant.terminal);
                    addProductDataBean.setCount(buyNum);
                    addProductDataBean.setType(shopCartType);
                    addProductDataBean.setProductCategoryId(productCategoryId);
                    // The product id comes from the options reply, not from the tapped list row.
                    addProductDataBean.setProductId(productExpansionInfoData.getId());//商品id
                    if (null != selectedProductCost) {
                        addProductDataBean.setCostId(selectedProductCost.getId());//计费方式id
                    }
                    mPresenter.addProductToShop(addProductDataBean);
                }

                // setOnClickListener replaces the earlier checkout listener with an identical one.
                initTvCartTypeClick();
                shoppingCartDialog.dismiss();
            }
        });
        shoppingCartDialog.show();
    }

    @Override
    public void addProductSucces() {
        ToastUtil.show("添加成功");
        LogUtil.e(TAG,"添加购物车成功-页面刷新  3211");
        AppConstant.shopNum++;
        ExitMessageEvent event = new ExitMessageEvent(3211);
        event.setCount(AppConstant.shopNum);
        EventBus.getDefault().post(event);
    }

    @Override
    public List<ProductTypeBean> getProductTypeList() {
        return productTypeList;
    }

    @Override
    public void setProductTypeList(List<ProductTypeBean> productTypeList) {
        this.productTypeList.clear();
        if (productTypeList != null) {
            this.productTypeList.addAll(productTypeList);
        }
        if (productTypeList != null && productTypeList.size() > 0) {
            productCategoryId = productTypeList.get(0).getId();
            rvProductType.setVisibility(View.VISIBLE);
        } else {
            rvProductType.setVisibility(View.GONE);
        }
        productTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public StoreProductOtherContract.Presenter initPresenter() {
        return new StoreProductOtherPresenter(this);
    }

    @Override
    public String getDicCode() {
        return dicCode;
    }

    @Override
    protected RefreshLoadListener refreshLoadListener() {
        return mPresenter.refreshLoadListener();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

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
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
