/*
 * Shows the shopping cart: the presenter's cart response is grouped by product category into valid
 * groups at the front and invalid groups at the end, and a tab strip is built with a leading 全部
 * tab. Selection state lives in the product adapter's three maps keyed by category id (checked
 * ids, counts, fees), whose lists are kept index-aligned so calcuTotalCountAndPrice can multiply
 * fee by count at each index to show the total and fill orderAmountFee. A tab click goes through
 * itemClick, which either shows every group or asks selectCatrgoryData to build one category's
 * view. The edit checkbox switches the bottom button between settling and deleting. Settling sends
 * the current category's checked items through getSettleAccounts and, on status 200, opens the
 * order screen. Deletions, failed edits and several EventBus messages call getShopCartData again,
 * and updateShopCartData then clears all selections and rebuilds groups, tabs and counts.
 */
package com.sylavio.YMSJ.viewpresent.shopcart;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.EditProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBeanTwo;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.data.beans.ShopCartMainBean;
import com.sylavio.YMSJ.data.beans.ShopCartProductNumBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.SimplePaddingDecoration;
import com.sylavio.YMSJ.util.SoftHideKeyBoardUtil;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalActivity;
import com.sylavio.YMSJ.viewpresent.placeorder.myself.MyselfPlaceOrderItemAllActivity;
import com.sylavio.YMSJ.viewpresent.productdetail.ProductDetailActivity;
import com.sylavio.YMSJ.viewpresent.shopcart.adapter.ShopCartProductAdapter;
import com.sylavio.YMSJ.viewpresent.shopcart.adapter.ShopCartProductClassesAdapter;
import com.sylavio.YMSJ.viewpresent.shopcart.adapter.ShopCartProductNewAdapter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.DensityUtil;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the cart view of the presenter contract and as the product adapter's click listener,
 * which receives count changes, billing-mode taps and item clicks.
 */
public class ShopCartFragment extends BaseFragment<ShopCartContract.Presenter> implements ShopCartContract.View, ShopCartProductAdapter.clickItemListener {

    @BindView(R.id.rv_product_classes)
    RecyclerView rvProductClasses;
    @BindView(R.id.rv_cart_product)
    RecyclerView rvCartProduct;
    @BindView(R.id.tv_product_total_prices_text)
    TextView tvProductTotalPricesText;
    @BindView(R.id.tv_product_total_prices)
    TextView tvProductTotalPrices;
    @BindView(R.id.tv_product_check_count)
    TextView tvProductCheckCount;
    @BindView(R.id.tvReminder)
    TextView tvReminder;
    @BindView(R.id.tvGoShopping)
    TextView tvGoShopping;
    @BindView(R.id.cl_cart_edit)
    ConstraintLayout clCartEdit;
    @BindView(R.id.cl_cart_num)
    ConstraintLayout cl_cart_num;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_product_operation)
    CheckBox cbProductOperation;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.ll_null)
    RelativeLayout llNull;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    private static final String TAG = "ShopCartFragment";
    /**
     * Read from the host intent with a default of 1 and passed unchanged to every getShopCartData
     * call.
     */
    private int shopCartType;
    private int deleteShopCartNum;

    private ShopCartProductAdapter productAdapter;
    /**
     * shopCartBeanListNew collects every valid item while the groups are rebuilt in
     * updateShopCartData. All four lists are cleared at the start of each rebuild.
     */
    private List<ShopCartBean> effectiveProductLists, unEffectiveProductLists, shopCartBeanList,shopCartBeanListNew;
    /**
     * Tab models for rvProductClasses. After updateShopCartData, index 0 is the 全部 entry with id 0
     * and the other entries follow the order of ids; getShopTypeListOnSuccess replaces the whole
     * list with the server's category list.
     */
    private List<ProductCostBean> productClassesLists;
    private ShopCartProductClassesAdapter productClassesAdapter;

    /**
     * Reset to 0 at the start of each check change, and shown as the total when select-all is
     * cleared in a category view.
     */
    private double checkedProductTotalPrice;
    /**
     * Reset to 0 at each check change and passed to the order screen as the checkedProductNum
     * extra.
     */
    private int checkedProductNum;
    /**
     * Scratch lists that the select-all pass creates when a category has no entry yet in the
     * adapter maps; the new lists are stored under that category, so the map then holds these same
     * objects. unEffectiveShopCartIds collects the ids of invalid items on each rebuild and is
     * what the clear-all dialog deletes.
     */
    private ArrayList<Integer> effectiveShopCartIds, effectiveShopCartNums, unEffectiveShopCartIds;
    private ArrayList<Double> effectiveShopCartFees;
    private ArrayList<ProductTypeBean> productTypeList;
    /**
     * Category ids in the order they first appear in the server list; valid and invalid items each
     * add their category once. These ids are the keys of the adapter's selection maps, and the tab
     * at position p corresponds to index p - 1.
     */
    private List<Integer> ids;
    /**
     * Layout params of MainActivity's rgCheckContent, reused to set its height when the soft
     * keyboard shows or hides.
     */
    ViewGroup.LayoutParams params, params1;
    /**
     * Selected category id. Both null and 0 mean the 全部 view; initView and
     * getShopTypeListOnSuccess turn 0 into null, while most other paths turn null into 0 before
     * the value is unboxed into an int parameter.
     */
    private Integer productCategoryId;
    private List<ShopCartBean> transmitShopCarList;

    /**
     * The most recent cart response passed to updateShopCartData.
     */
    private ShopCartMainBean shopCartBeanData;
    SPUtils sp;


    /**
     * Rebuilt for every billing-mode tap by initOptionPicker and shown right after by
     * onTvBillingMode.
     */
    private OptionsPickerView pvOptions;

    /**
     * Cart total as a string: either the server's counts value or a recount by editShopCartSucces.
     * Integer.parseInt is applied to it, so it has to hold a plain integer.
     */
    private String productCountAll;
    /**
     * The list currently shown in a category view: the category's valid group at index 0 when it
     * has one, and its invalid group after it. The select-all and single-check listeners read it.
     */
    private List<ShopCareBaseBean> shopCareBaseBeanCategory;
    /**
     * Value 3, which the adapter can pass through onPosition or onTvBillingMode, makes
     * editShopCartSucces clear the selections and reload.
     */
    private int selectTag;   //1  清空失效商品    2修改商品数量或者切换计费方式
    /**
     * Kept in a field so that editShopCartSucces can dismiss the clear-invalid dialog.
     */
    private ReminderDialog reminderDialogLost;
    /**
     * Selected total rounded to two decimals by formatting it and parsing it back. It is sent as
     * the order amount when settling.
     */
    private double orderAmountFee;
    /**
     * Items handed to onClickBtnSubmit. They go to the order screen after a successful settlement
     * check.
     */
    private List<ShopCartBean> shopCartListBean;
    /**
     * Set to "1" inside onClickBtnSubmit, then to "2" once the settle click handler finishes.
     */
    private String strIntentMySelfOrderTag;
    private ShopCartProductNewAdapter shopCartProductNewAdapter;
    /**
     * Spacing decoration for rvCartProduct. Edit mode in the 全部 view removes the decoration at
     * index 0, and leaving edit mode adds this instance back at index 0.
     */
    SimplePaddingDecoration simplePaddingDecoration = null;
    /**
     * Guard for setting cbCheckAll from code. Callers set it to true, change the box, then set it
     * to false, so the select-all listener returns at once and does not rebuild the selection
     * maps.
     */
    boolean ignoreChange = false;

    public ShopCartFragment() {
        // Required empty public constructor
    }

    /**
     * Factory with no arguments; all setup happens in the lifecycle callbacks below.
     */
    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    /**
     * Groups shown in the 全部 view, built by updateShopCartData: valid groups (classtype 1) come
     * first in ids order and invalid groups (classtype 3) are appended after them. Parameters and
     * locals with the same name shadow this field in selectCatrgoryData, initOptionPicker and
     * onTvBillingMode.
     */
    List<ShopCareBaseBean> shopCareBaseBean = new ArrayList<>();
    /**
     * Holds the same groups in build order: each category's valid group, then its invalid group,
     * with categories taken from the last id to the first.
     */
    List<ShopCareBaseBean> shopCareBaseBeanOrigin = new ArrayList<>();
    /**
     * saleType values collected when settling, used to detect a mix of sale modes.
     */
    List<String> typeList = new ArrayList<>();


    /**
     * Registers this fragment with EventBus here and unregisters it in onDestroyView, so
     * onGetMessage only receives events while the view exists. Also opens the "yimao" preferences
     * and returns the layout resource to use.
     */
    @Override
    public int onCreateView( ) {
        EventBus.getDefault().register(this);
        sp = new SPUtils(getActivity(), "yimao");
        return R.layout.fragment_shop_cart;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard listener below casts the host to MainActivity, so this fragment must be
        // hosted by MainActivity.
        SoftHideKeyBoardUtil.assistActivity(getActivity());
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean isShow, int keyboardHeight) {
                LogUtil.e("height", "" + keyboardHeight);
                // While the keyboard is visible, MainActivity's llMain and viewLine are hidden and
                // rgCheckContent is collapsed to 0 dp; when it hides, they are shown again and
                // rgCheckContent is set to 50 dp.
                if (isShow) {
                    params = ((MainActivity) getActivity()).rgCheckContent.getLayoutParams();
                    ((MainActivity) getActivity()).llMain.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
                    params.height = DensityUtil.dip2px(getActivity(), 0);
                    ((MainActivity) getActivity()).rgCheckContent.setLayoutParams(params);
                } else {
                    params1 = ((MainActivity) getActivity()).rgCheckContent.getLayoutParams();
                    ((MainActivity) getActivity()).llMain.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).viewLine.setVisibility(View.VISIBLE);
                    params1.height = DensityUtil.dip2px(getActivity(), 50);
                    ((MainActivity) getActivity()).rgCheckContent.setLayoutParams(params1);
                }
            }
        });
    }

    /**
     * Resets to the 全部 tab (category 0, tab position 0, adapter shop id 0) and reloads the cart. A
     * new padding decoration is created first, so later edit-mode toggles add this new instance.
     */
    @Override
    public void loadFragment() {
        simplePaddingDecoration = new SimplePaddingDecoration(getActivity());
        productCategoryId = 0;
        productClassesAdapter.singleChoose(0);
        productAdapter.setmShopId(0);
        mPresenter.getShopCartData(null, shopCartType);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the cart each time the fragment becomes visible again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            mPresenter.getShopCartData(null, shopCartType);
        }
    }

    /**
     * Handles EventBus messages on the main thread. Code 10142 with tag 0 resets to the 全部 view
     * after a delay; codes 3211, 321, 1122 and 123456 all clear the selection maps and reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        if (message.getMessage() == 10142 && message.getTag() == 0) {
            // The 500 ms delay runs the reset after other work queued on the main thread.
            // mPresenter is checked for null because the runnable can fire later.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.w(TAG, "首页点击购物车tab时触发");
                    productCategoryId = 0;
                    productClassesAdapter.singleChoose(0);
                    productAdapter.setmShopId(0);
                    if (mPresenter != null) {

                        mPresenter.getShopCartData(null, shopCartType);
                    }
                    // Also leaves edit mode in the layout: the edit panel is hidden and the edit
                    // toggle is shown.
                    clCartEdit.setVisibility(View.GONE);
                    cbProductOperation.setVisibility(View.VISIBLE);
                }
            }, 500);

        }
        // Selections are cleared before the reload because the rebuilt lists may no longer contain
        // the selected cart ids.
        if (message.getMessage() == 3211 || message.getMessage() == 321 || message.getMessage() == 1122) {
            LogUtil.w(TAG, "添加购物车成功-页面刷新");
            if (productAdapter.checkedShopCartIds != null) {
                productAdapter.checkedShopCartIds.clear();
            }
            if (productAdapter.checkedShopCartNums != null) {
                productAdapter.checkedShopCartNums.clear();
            }
            if (productAdapter.checkedShopCartFees != null) {
                productAdapter.checkedShopCartFees.clear();
            }
            mPresenter.getShopCartData(null, shopCartType);
        }
        if (message.getMessage() == 123456) {
            LogUtil.w(TAG, "支付返回-页面刷新");
            if (productAdapter.checkedShopCartIds != null) {
                productAdapter.checkedShopCartIds.clear();
            }
            if (productAdapter.checkedShopCartNums != null) {
                productAdapter.checkedShopCartNums.clear();
            }
            if (productAdapter.checkedShopCartFees != null) {
                productAdapter.checkedShopCartFees.clear();
            }
            mPresenter.getShopCartData(null, shopCartType);
        }
    }

    /**
     * Reads the starting state from the host activity's intent: a productCategoryId of 0 (the
     * default) becomes null, meaning 全部, and shopCartType defaults to 1.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        topNavigationBar.setVisibility(View.VISIBLE);
        topNavigationBar.setTitleText("购物车");
        topNavigationBar.setLeftVisible(false);
        productCategoryId = getActivity().getIntent().getIntExtra("productCategoryId", 0);
        shopCartType = getActivity().getIntent().getIntExtra("shopCartType", 1);
        productTypeList = getActivity().getIntent().getParcelableArrayListExtra("productTypeList");
        if (productCategoryId == 0) {
            productCategoryId = null;
        }
        // Attaches the two checkbox listeners once the bound views exist.
        initCheckChangeListenter();
    }

    private void initCheckChangeListenter() {
        // cbProductOperation toggles edit mode. In edit mode the bottom button reads 删除 and the
        // total and count views are hidden; leaving edit mode restores the 编辑 style and icon.
        cbProductOperation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                LogUtil.w(TAG, "cbProductOperation.setOnCheckedChangeL");
                // In the 全部 view the toggle also changes adapter data and decoration:
                // setmShopId(1) while editing and 0 otherwise, and the list is re-set from
                // shopCareBaseBean so the rows redraw.
                if (productCategoryId == null || productCategoryId == 0) {
                    if (checked) {
                        clCartEdit.setVisibility(View.VISIBLE);
                        cbProductOperation.setText("完成");
                        productAdapter.setmShopId(1);
                        productAdapter.setNewData(shopCareBaseBean);
                        // Removal is guarded because removeItemDecorationAt fails when the
                        // RecyclerView has no decoration at that index.
                        if (rvCartProduct.getItemDecorationCount() > 0) {
                            rvCartProduct.removeItemDecorationAt(0);
                        }
                        cbProductOperation.setTextColor(getResources().getColor(R.color.color_fff));
                        cbProductOperation.setBackground(getResources().getDrawable(R.drawable.blue_solid_bg));
                        cbProductOperation.setCompoundDrawables(null, null, null, null);
                        tvProductTotalPricesText.setVisibility(View.GONE);
                        tvProductTotalPrices.setVisibility(View.GONE);
                        tvProductCheckCount.setVisibility(View.GONE);
                        btnSubmit.setText("删除");
                        btnSubmit.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.blue_hollow_bg));
                    } else {
                        clCartEdit.setVisibility(View.GONE);
                        productAdapter.setmShopId(0);


                        productAdapter.setNewData(shopCareBaseBean);
                        // Adds the padding decoration back at index 0, the same slot the edit
                        // branch removed.
                        rvCartProduct.addItemDecoration(simplePaddingDecoration, 0);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_shopcart_edit);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbProductOperation.setCompoundDrawables(drawable, null, null, null);
                        cbProductOperation.setCompoundDrawablePadding(5);
                        cbProductOperation.setText("编辑");
                        cbProductOperation.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                        cbProductOperation.setBackgroundColor(getResources().getColor(R.color.background_gray));
                    }
                } else {
                    // In a category view only the toggle and bottom bar are restyled; list data
                    // and decoration stay as they are.
                    if (checked) {
                        cbProductOperation.setText("完成");
                        cbProductOperation.setTextColor(getResources().getColor(R.color.color_fff));
                        cbProductOperation.setBackground(getResources().getDrawable(R.drawable.blue_solid_bg));
                        cbProductOperation.setCompoundDrawables(null, null, null, null);
                        tvProductTotalPricesText.setVisibility(View.GONE);
                        tvProductTotalPrices.setVisibility(View.GONE);
                        tvProductCheckCount.setVisibility(View.GONE);
                        btnSubmit.setText("删除");
                        btnSubmit.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.blue_hollow_bg));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_shopcart_edit);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbProductOperation.setCompoundDrawables(drawable, null, null, null);
                        cbProductOperation.setCompoundDrawablePadding(5);
                        cbProductOperation.setText("编辑");
                        cbProductOperation.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                        cbProductOperation.setBackgroundColor(getResources().getColor(R.color.background_gray));
                        tvProductTotalPricesText.setVisibility(View.VISIBLE);
                        tvProductTotalPrices.setVisibility(View.VISIBLE);
                        tvProductCheckCount.setVisibility(View.VISIBLE);
                        btnSubmit.setText("结 算");
                        btnSubmit.setTextColor(getResources().getColor(R.color.color_fff));
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.blue_solid_bg));
                    }
                }

            }

        });

        // Select-all handler. It recomputes the maps for the visible scope: in a category view the
        // entries of productCategoryId, and in 全部 the entries of every id in ids. The counters are
        // reset first, and invalid groups (itemType 3) are skipped.
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (!ignoreChange) {
                    checkedProductNum = 0;
                    checkedProductTotalPrice = 0;
                    if (productCategoryId != null && productCategoryId != 0) {
                        if (checked) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                            // The icon has already changed when this returns, so the box's look
                            // can change even when no category list has been built yet.
                            if (shopCareBaseBeanCategory == null) {
                                return;
                            }
                            // checkAllCount accumulates item counts, not prices. totalPrice adds
                            // fee × count for each item, both read back from the category's lists
                            // at index j.
                            int checkAllCount = 0;
                            double totalPrice = 0;
                            for (int i = 0; i < shopCareBaseBeanCategory.size(); i++) {

                                for (int j = 0; j < shopCareBaseBeanCategory.get(i).getShopCartBeans().size(); j++) {
                                    //3 为失效商品
                                    if (shopCareBaseBeanCategory.get(i).getItemType() != 3 ) {
                                        shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).setChecked(true);
                                        // If the category already has lists, an item is appended
                                        // only when its id is not already present, and id, count
                                        // and fee are appended together to keep the three lists
                                        // aligned. Otherwise three new lists start with this item
                                        // as their first entry.
                                        if (productAdapter.checkedShopCartIds.containsKey(productCategoryId)) {
                                            if (!productAdapter.checkedShopCartIds.get(productCategoryId).contains(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getId())) {
                                                if (productAdapter.checkedShopCartIds.get(productCategoryId) != null) {
                                                    productAdapter.checkedShopCartIds.get(productCategoryId).add(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getId());
                                                }
                                                if (productAdapter.checkedShopCartNums.get(productCategoryId) != null)
                                                    productAdapter.checkedShopCartNums.get(productCategoryId).add(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCount());
                                                // Fee rule: an item in mode 3 with a non-empty
                                                // costList uses the totalFee of the cost entry whose
                                                // id equals its costId; any other item uses
                                                // orderAmountFee, which updateShopCartData copies
                                                // from productAmountFee.
                                                if (shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getMode() == 3 && shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostList().size() > 0) {
                                                    for (int temp = 0; temp < shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostList().size(); temp++) {
                                                        if (shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostId().equals(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostList().get(temp).getId())) {
                                                            if (productAdapter.checkedShopCartFees.get(productCategoryId) != null)
                                                                productAdapter.checkedShopCartFees.get(productCategoryId).add(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostList().get(temp).getTotalFee());
                                                        }
                                                    }
                                                } else {
                                                    if (productAdapter.checkedShopCartFees.get(productCategoryId) != null)
                                                        productAdapter.checkedShopCartFees.get(productCategoryId).add(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getOrderAmountFee());
                                                }

                                            }
                                        } else {
                                            effectiveShopCartIds = new ArrayList<>();
                                            effectiveShopCartIds.add(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getId());
                                            productAdapter.checkedShopCartIds.put(productCategoryId, effectiveShopCartIds);
                                            effectiveShopCartNums = new ArrayList<>();
                                            effectiveShopCartNums.add(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCount());
                                            productAdapter.checkedShopCartNums.put(productCategoryId, effectiveShopCartNums);
                                            effectiveShopCartFees = new ArrayList<>();
                                            if (shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getMode() == 3 && shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostList().size() > 0) {
                                                for (int temp = 0; temp < shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostList().size(); temp++) {
                                                    if (shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostId().equals(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostList().get(temp).getId())) {
                                                        effectiveShopCartFees.add(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getCostList().get(temp).getTotalFee());
                                                    }
                                                }
                                            } else {
                                                effectiveShopCartFees.add(shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).getOrderAmountFee());
                                            }
                                            productAdapter.checkedShopCartFees.put(productCategoryId, effectiveShopCartFees);

                                        }
                                        checkAllCount += productAdapter.checkedShopCartNums.get(productCategoryId).get(j);
                                        totalPrice += productAdapter.checkedShopCartFees.get(productCategoryId).get(j) * productAdapter.checkedShopCartNums.get(productCategoryId).get(j);
                                    }

                                }

                            }

                            // Example: counts 2 and 1 at fees 10.5 and 3.0 give totalPrice 24.0,
                            // formatted as "24.00" and parsed back, so orderAmountFee is 24.0 and
                            // the count text shows 3.
                            DecimalFormat df = new DecimalFormat("0.00");
                            String s = df.format(totalPrice);
                            tvProductTotalPrices.setText("¥ " + s);
                            orderAmountFee = Double.parseDouble(s);
                            tvProductCheckCount.setText("数量：" + checkAllCount);
                            productAdapter.notifyDataSetChanged();
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                            if (shopCareBaseBeanCategory == null) {
                                return;
                            }
                            // The items are unchecked first, then each category list is emptied by
                            // removing all of its own elements, so the same list objects stay in
                            // the adapter maps.
                            for (int i = 0; i < shopCareBaseBeanCategory.size(); i++) {
                                for (int j = 0; j < shopCareBaseBeanCategory.get(i).getShopCartBeans().size(); j++) {
                                    shopCareBaseBeanCategory.get(i).getShopCartBeans().get(j).setChecked(false);

                                    if (productAdapter.checkedShopCartIds != null && productAdapter.checkedShopCartIds.size() > 0) {
                                        if (productAdapter.checkedShopCartIds.get(productCategoryId) != null) {
                                            productAdapter.checkedShopCartIds.get(productCategoryId).removeAll(
                                                    productAdapter.checkedShopCartIds.get(productCategoryId));
                                            productAdapter.checkedShopCartNums.get(productCategoryId).removeAll(
                                                    productAdapter.checkedShopCartNums.get(productCategoryId));
                                            productAdapter.checkedShopCartFees.get(productCategoryId).removeAll(
                                                    productAdapter.checkedShopCartFees.get(productCategoryId));
                                        }
                                    }

                                }
                            }

                            DecimalFormat df = new DecimalFormat("0.00");
                            // checkedProductTotalPrice was reset to 0 at the top of the handler,
                            // so this shows ¥ 0.00.
                            String s = df.format(checkedProductTotalPrice);
                            tvProductTotalPrices.setText("¥ " + s);
                            orderAmountFee = Double.parseDouble(s);
                            tvProductCheckCount.setText("数量：" + 0);
                            productAdapter.notifyDataSetChanged();
                        }

                    } else {  //productCategoryId==0
                        // 全部 view: each valid item is matched by its productCategoryId to an entry
                        // of ids, and that id is the map key, so items from several categories
                        // land in separate lists. This branch fills the maps and refreshes the
                        // list without computing a total.
                        if (checked) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbCheckAll.setCompoundDrawables(drawable, null, null, null);

                            for (int i = 0; i < shopCareBaseBean.size(); i++) {
                                for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                                    //3 为失效商品
                                    if (shopCareBaseBean.get(i).getItemType() != 3) {
                                        shopCareBaseBean.get(i).getShopCartBeans().get(j).setChecked(true);

                                        // Integer ids are compared with equals, so equal values
                                        // above the small Integer cache still match.
                                        for (int k = 0; k < ids.size(); k++) {
                                            if (shopCareBaseBean.get(i).getShopCartBeans().get(j).getProductCategoryId().equals(ids.get(k))) {

                                                if (productAdapter.checkedShopCartIds.containsKey(ids.get(k))) {
                                                    if (!productAdapter.checkedShopCartIds.get(ids.get(k)).contains(shopCareBaseBean.get(i).getShopCartBeans().get(j).getId())) {
                                                        if (productAdapter.checkedShopCartIds.get(ids.get(k)) != null) {
                                                            productAdapter.checkedShopCartIds.get(ids.get(k)).add(shopCareBaseBean.get(i).getShopCartBeans().get(j).getId());
                                                        }
                                                        if (productAdapter.checkedShopCartNums.get(ids.get(k)) != null)
                                                            productAdapter.checkedShopCartNums.get(ids.get(k)).add(shopCareBaseBean.get(i).getShopCartBeans().get(j).getCount());
                                                        if (shopCareBaseBean.get(i).getShopCartBeans().get(j).getMode() == 3 && shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostList().size() > 0) {
                                                            for (int temp = 0; temp < shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostList().size(); temp++) {
                                                                if (shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostId().equals(shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostList().get(temp).getId())) {
                                                                    if (productAdapter.checkedShopCartFees.get(ids.get(k)) != null)
                                                                        productAdapter.checkedShopCartFees.get(ids.get(k)).add(shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostList().get(temp).getTotalFee());
                                                                }
                                                            }
                                                        } else {
                                                            if (productAdapter.checkedShopCartFees.get(ids.get(k)) != null)
                                                                productAdapter.checkedShopCartFees.get(ids.get(k)).add(shopCareBaseBean.get(i).getShopCartBeans().get(j).getOrderAmountFee());
                                                        }

                                                    }
                                                } else {
                                                    effectiveShopCartIds = new ArrayList<>();
                                                    effectiveShopCartIds.add(shopCareBaseBean.get(i).getShopCartBeans().get(j).getId());
                                                    productAdapter.checkedShopCartIds.put(ids.get(k), effectiveShopCartIds);
                                                    effectiveShopCartNums = new ArrayList<>();
                                                    effectiveShopCartNums.add(shopCareBaseBean.get(i).getShopCartBeans().get(j).getCount());
                                                    productAdapter.checkedShopCartNums.put(ids.get(k), effectiveShopCartNums);
                                                    effectiveShopCartFees = new ArrayList<>();

                                                    if (shopCareBaseBean.get(i).getShopCartBeans().get(j).getMode() == 3
                                                            && shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostList().size() > 0) {
                                                        for (int temp = 0; temp < shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostList().size(); temp++) {
                                                            if (shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostId().equals(shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostList().get(temp).getId())) {
                                                                effectiveShopCartFees.add(shopCareBaseBean.get(i).getShopCartBeans().get(j).getCostList().get(temp).getTotalFee());
                                                            }
                                                        }
                                                    } else {
                                                        effectiveShopCartFees.add(shopCareBaseBean.get(i).getShopCartBeans().get(j).getOrderAmountFee());
                                                    }

                                                    productAdapter.checkedShopCartFees.put(ids.get(k), effectiveShopCartFees);
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                            productAdapter.notifyDataSetChanged();
                        } else {
                            // Unchecks every valid item and empties the lists of every category in
                            // ids, again keeping the list objects.
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbCheckAll.setCompoundDrawables(drawable, null, null, null);

                            for (int i = 0; i < shopCareBaseBean.size(); i++) {
                                for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                                    //3 为失效商品
                                    if (shopCareBaseBean.get(i).getItemType() != 3) {
                                        shopCareBaseBean.get(i).getShopCartBeans().get(j).setChecked(false);
                                        for (int k = 0; k < ids.size(); k++) {
                                            if (productAdapter.checkedShopCartIds != null && productAdapter.checkedShopCartIds.size() > 0) {
                                                if (productAdapter.checkedShopCartIds.get(ids.get(k)) != null) {
                                                    productAdapter.checkedShopCartIds.get(ids.get(k)).removeAll(
                                                            productAdapter.checkedShopCartIds.get(ids.get(k)));
                                                    productAdapter.checkedShopCartNums.get(ids.get(k)).removeAll(
                                                            productAdapter.checkedShopCartNums.get(ids.get(k)));
                                                    productAdapter.checkedShopCartFees.get(ids.get(k)).removeAll(
                                                            productAdapter.checkedShopCartFees.get(ids.get(k)));
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                            productAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

        });
    }

    /**
     * Adapter callback for a count change; stores selectTag so that editShopCartSucces knows how
     * to react.
     */
    @Override
    public void onPosition(int selectTag, int position, int categoryId) {
        this.selectTag = selectTag;
        setNumEditProduct(position, categoryId);
    }

    private void setNumEditProduct(int position, int categoryId) {

        EditProductDataBean editProductDataBean = new EditProductDataBean();
        // Finds the category's valid group by its id. A category with only invalid items gets no
        // group at the front of the list, so its position in ids cannot be used.
        editProductDataBean.setCount(findValidGroup(categoryId).getShopCartBeans().get(position).getCount());
        editProductDataBean.setId(findValidGroup(categoryId).getShopCartBeans().get(position).getId());
        // calcuTotalCountAndPrice takes an int, and unboxing a null Integer throws, so null is
        // turned into 0 first.
        if (productCategoryId == null) {
            productCategoryId = 0;
        }

        // The on-screen total is recomputed before the edit request is sent, and the count text is
        // updated again in editShopCartSucces when the request succeeds.
        calcuTotalCountAndPrice(productCategoryId);
        mPresenter.editShopCart(editProductDataBean);
    }


    /**
     * A failed edit leaves local counts that the server did not accept, so selections are dropped
     * and the cart is reloaded from the server.
     */
    @Override
    public void editShopCartFail() {
        if (productAdapter.checkedShopCartIds != null) {
            productAdapter.checkedShopCartIds.clear();
        }
        if (productAdapter.checkedShopCartNums != null) {
            productAdapter.checkedShopCartNums.clear();
        }
        if (productAdapter.checkedShopCartFees != null) {
            productAdapter.checkedShopCartFees.clear();
        }
        mPresenter.getShopCartData(null, shopCartType);
    }

    @Override
    public void onFail(String errmsg) {

        // Example: for errmsg "a400b9999c", "a" and "c" are gray and "400b9999" is blue; the + 4
        // steps over the four characters of "9999" so they stay inside the blue span.
        String str = errmsg;
        //把从"400"到最后一个"9999"的部分标成蓝色
        if (errmsg != null && errmsg.contains("400") && errmsg.contains("9999")) {
            str = "<font color='#333333'>" + errmsg.substring(0, errmsg.indexOf("400")) + "</font>"
                    + "<font color='#1C6EE7'>" + errmsg.substring(errmsg.indexOf("400"), errmsg.lastIndexOf("9999") + 4) + "</font>"
                    + "<font color='#333333'>" + errmsg.substring(errmsg.lastIndexOf("9999") + 4);
        }

        // The string is built from font tags, so DialogBuild receives markup rather than plain
        // text.
        DialogBuild.showCommon2Dialog(getActivity(), "温馨提示", str, "我知道了");
    }


    /**
     * Handles a successful edit request, with the follow-up chosen by the selectTag stored when
     * the request was started.
     */
    @Override
    public void editShopCartSucces() {
        if (selectTag == 1) {
            ToastUtil.show("失效商品清空成功");
            reminderDialogLost.dismiss();
        } else if (selectTag == 2) {
            // Recounts locally instead of reloading. productCategoryId is unboxed in this
            // comparison, so it must not be null here. Example: valid items with counts 2 and 3
            // and an invalid item with count 1 give a total of 5.
            if (productCategoryId == 0) {
                int totalCount = 0;
                for (int m = 0; m < shopCareBaseBean.size(); m++) {
                    for (int n = 0; n < shopCareBaseBean.get(m).getShopCartBeans().size(); n++) {
                        if (!shopCareBaseBean.get(m).getShopCartBeans().get(n).isInvalid()) {
                            totalCount += shopCareBaseBean.get(m).getShopCartBeans().get(n).getCount();
                        }
                    }
                }
                productCountAll = totalCount + "";
                tvProductCount.setText("共计: " + totalCount);
                AppConstant.shopNum = Integer.parseInt(productCountAll);
            } else {
                // In a category view the label shows only that category's valid count, while the
                // global total below is still recomputed for the cart badge.
                int categoryCount = 0;
                for (int i = 0; i < shopCareBaseBean.size(); i++) {
                    for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                        if (productCategoryId.equals(shopCareBaseBean.get(i).getShopCartBeans().get(j).getProductCategoryId()) && !shopCareBaseBean.get(i).getShopCartBeans().get(j).isInvalid()) {
                            categoryCount += shopCareBaseBean.get(i).getShopCartBeans().get(j).getCount();
                        }
                    }
                }
                tvProductCount.setText("共计: " + categoryCount);

                int totalCount = 0;
                for (int i = 0; i < shopCareBaseBean.size(); i++) {
                    for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                        if (!shopCareBaseBean.get(i).getShopCartBeans().get(j).isInvalid()) {
                            totalCount += shopCareBaseBean.get(i).getShopCartBeans().get(j).getCount();
                        }
                    }
                }
                productCountAll = totalCount + "";
                AppConstant.shopNum = Integer.parseInt(productCountAll);
            }
            // Event 10145 carries the new total to other subscribers; updateShopCartData posts the
            // same event after each load.
            ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10145);
            exitMessageEvent.setCount(Integer.parseInt(productCountAll));
            EventBus.getDefault().post(exitMessageEvent);
        } else if (selectTag == 3) {
            // Clears every selection and reloads the cart.
            if (productAdapter.checkedShopCartIds != null) {
                productAdapter.checkedShopCartIds.clear();
            }
            if (productAdapter.checkedShopCartNums != null) {
                productAdapter.checkedShopCartNums.clear();
            }
            if (productAdapter.checkedShopCartFees != null) {
                productAdapter.checkedShopCartFees.clear();
            }
            mPresenter.getShopCartData(null, shopCartType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("shopcartFragment", "onResume----getUserVisibleHint():" + getUserVisibleHint() + "");
    }

    @Override
    public void initData() {
        // Builds the lists and adapters before any data arrives; rvProductClasses scrolls
        // horizontally as a tab strip.
        effectiveShopCartIds = new ArrayList<>();
        unEffectiveShopCartIds = new ArrayList<>();
        productClassesLists = new ArrayList<ProductCostBean>();
        productClassesAdapter = new ShopCartProductClassesAdapter(R.layout.shop_cart_product_classes_recycler_item, productClassesLists, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductClasses.setLayoutManager(linearLayoutManager);
        rvProductClasses.setAdapter(productClassesAdapter);

        effectiveProductLists = new ArrayList<ShopCartBean>();
        unEffectiveProductLists = new ArrayList<ShopCartBean>();

        shopCartBeanList = new ArrayList<ShopCartBean>();
        shopCartBeanListNew = new ArrayList<ShopCartBean>();
        // The product adapter starts with null data and gets this fragment as its click listener;
        // updateShopCartData supplies the rows later.
        productAdapter = new ShopCartProductAdapter(getActivity(), null,this);
        shopCartProductNewAdapter = new ShopCartProductNewAdapter(getActivity(), R.layout.shop_cart_product_recycler_item_new, null, getActivity());
        rvCartProduct.setAdapter(productAdapter);
        if (simplePaddingDecoration == null) {
            simplePaddingDecoration = new SimplePaddingDecoration(getActivity());
        }
        // Called by the product adapter when a single item's checkbox changes. It re-derives the
        // select-all state and then the totals.
        productAdapter.setOnCheckChangeLisetnter(new ShopCartProductNewAdapter.OnCheckChangeLisetnter() {
            @Override
            public void setCheckedListenter(boolean isChecked, int position) {
                checkedProductNum = 0;
                checkedProductTotalPrice = 0;
                if (productCategoryId != null && productCategoryId != 0) {
                    // Category view: select-all is on only when the number of checked ids for the
                    // category equals the number of items in the category's first group. Example:
                    // a group of 3 items with 3 checked ids turns it on, and 2 checked ids turn it
                    // off.
                    if (productAdapter.checkedShopCartIds.get(productCategoryId) != null && shopCareBaseBeanCategory.get(0).getShopCartBeans().size() == productAdapter.checkedShopCartIds.get(productCategoryId).size()) {
                        // Setting the box from code would otherwise run the select-all listener
                        // and rebuild the maps; the flag makes that listener return at once.
                        ignoreChange = true;
                        cbCheckAll.setChecked(true);
                        Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                        ignoreChange = false;
                    } else {
                        ignoreChange = true;
                        cbCheckAll.setChecked(false);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                        ignoreChange = false;
                    }
                } else {
                    // 全部 view: checked ids from all categories are pooled and compared with the
                    // number of items in groups not marked 3. Example: categories with 2 and 1
                    // valid items and 3 checked ids in total turn select-all on.
                    List<Integer> list_select = new ArrayList<>();
                    List<ShopCartBean> LIST_TEMP = new ArrayList<>();
                    for (int i = 0; i < ids.size(); i++) {
                        if (productAdapter.checkedShopCartIds.get(ids.get(i)) != null) {
                            list_select.addAll(productAdapter.checkedShopCartIds.get(ids.get(i)));
                        }
                    }

                    for (int i = 0; i < shopCareBaseBean.size(); i++) {
                        for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                            if (shopCareBaseBean.get(i).getItemType() != 3) {
                                LIST_TEMP.add(shopCareBaseBean.get(i).getShopCartBeans().get(j));

                            }
                        }
                    }
                    if (shopCareBaseBeanCategory != null && shopCareBaseBeanCategory.get(0) != null) {
                        LogUtil.e("设置全选开关695", list_select.size() + "   " + shopCareBaseBeanCategory.get(0).getShopCartBeans().size() + "   " + shopCareBaseBean.size());
                    }
                    LogUtil.e("设置全选开关695", list_select.size() + "   " + shopCareBaseBean.size() + "   " + LIST_TEMP.size());
                    if (list_select.size() == LIST_TEMP.size()) {
                        ignoreChange = true;
                        cbCheckAll.setChecked(true);
                        Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                        ignoreChange = false;
                    } else {
                        ignoreChange = true;
                        cbCheckAll.setChecked(false);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                        ignoreChange = false;
                    }
                }

                // Set to 0 before unboxing into calcuTotalCountAndPrice; in 全部 the totals are read
                // under key 0.
                if ( productCategoryId==null) {
                    productCategoryId = 0;
                }

                calcuTotalCountAndPrice(productCategoryId);
            }
        });
        // Clear-invalid action: selectTag becomes 1, and confirming sends every id gathered in
        // unEffectiveShopCartIds by the last rebuild to deleteShopCartData.
        productAdapter.setOnClearAllUnEffectiveDataListenter(new ShopCartProductAdapter.OnClearAllUnEffectiveDataListenter() {
            @Override
            public void OnClearAll() {
                for (int i = 0; i < unEffectiveShopCartIds.size(); i++) {
                    LogUtil.w("OnClearAll", unEffectiveShopCartIds.get(i).toString() + "");
                }
                LogUtil.e(TAG, "productAdapter.setOnClearAll");
                selectTag = 1;
                SpannableString str = new SpannableString("确认清空所有失效商品?");
                reminderDialogLost = new ReminderDialog(getActivity());
                reminderDialogLost.setContent(str);
                reminderDialogLost.setSubmitAndCancle("确 定", "取 消");
                reminderDialogLost.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        mPresenter.deleteShopCartData(unEffectiveShopCartIds);
                        reminderDialogLost.dismiss();
                    }
                });
                reminderDialogLost.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        reminderDialogLost.dismiss();
                    }
                });
                reminderDialogLost.show();
            }
        });
    }


    /**
     * 条件选择器初始化
     */
    private void initOptionPicker(final int position, List<String> costTypeList, final List<ProductCostBean> optionsModeItems, final boolean isChecked, final double initialFee, final int productCategoryId, final int count, ShopCareBaseBean shopCareBaseBean1, BaseQuickAdapter adapter) {
        // Picker over costTypeList. Index options1 selects the matching entry in optionsModeItems;
        // the handler adjusts the checked fee, recomputes totals, updates the item's cost name and
        // id locally, then sends an edit request with the new costId.
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The fee is replaced only if the item had a non-zero fee that differs from the
                // picked totalFee and the item is checked. The comparisons unbox, so they compare
                // values. Example: fees [100.0, 50.0] with counts [1, 2], initialFee 50.0, count 2
                // and a new fee of 80.0 give fees [100.0, 80.0] and a total of 260.00.
                if (initialFee != 0) {
                    if (initialFee != optionsModeItems.get(options1).getTotalFee()) {
                        if (productAdapter.checkedShopCartFees.containsKey(productCategoryId) && productAdapter.checkedShopCartNums.containsKey(productCategoryId) && isChecked) {
                            // The item's old fee and its count sit at one index of the two lists.
                            // Only the fee is replaced there, so they stay at matching indices,
                            // which calcuTotalCountAndPrice depends on.
                            List<Double> fees = productAdapter.checkedShopCartFees.get(productCategoryId);
                            List<Integer> nums = productAdapter.checkedShopCartNums.get(productCategoryId);
                            for (int i = 0; i < fees.size(); i++) {
                                if (fees.get(i) == initialFee && nums.get(i) == count) {
                                    fees.set(i, optionsModeItems.get(options1).getTotalFee());
                                    break;
                                }
                            }
                        }
                    }
                }
                // Here productCategoryId is the int parameter, not the field, so the total and the
                // group lookup use the category the adapter reported.
                calcuTotalCountAndPrice(productCategoryId);
                // position indexes the category's valid group, found by id, so the local cost name
                // and id match what is sent below.
                findValidGroup(productCategoryId).getShopCartBeans().get(position).setCostName(optionsModeItems.get(options1).getName());
                findValidGroup(productCategoryId).getShopCartBeans().get(position).setCostId(optionsModeItems.get(options1).getId());
                EditProductDataBean editProductDataBean = new EditProductDataBean();
                LogUtil.w("debug", shopCareBaseBean.size() + "    " + ids.indexOf(productCategoryId) + "     " + productCategoryId + "   " + findValidGroup
                    (productCategoryId).getShopCartBeans().size() + "   " + position + "   " + ids.toString() + "");
                editProductDataBean.setCount(findValidGroup
                    (productCategoryId).getShopCartBeans().get(position).getCount());
                editProductDataBean.setCostId(optionsModeItems.get(options1).getId());
                editProductDataBean.setId(findValidGroup
                    (productCategoryId).getShopCartBeans().get(position).getId());
                mPresenter.editShopCart(editProductDataBean);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout takes over the buttons: finish passes the current
                        // selection to the select listener above through returnData and then
                        // closes the picker, and cancel only closes it.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });

                    }
                })

                .setContentTextSize(18)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();


        // A single-level picker: only the first option column is filled.
        pvOptions.setPicker(costTypeList);
    }

    @Override
    public ShopCartContract.Presenter initPresenter() {
        return new ShopCartPresenter(this);
    }

    /**
     * Selects tab position, sets productCategoryId from that tab's id and then shows either the 全部
     * groups or one category.
     */
    void itemClick(int position) {
        productClassesAdapter.singleChoose(position);
        LogUtil.w("onItemClick", position + "    " + productClassesAdapter.getData().get(position).getName() + "");
        productCategoryId = productClassesLists.get(position).getId();
        LogUtil.e("全部productCategoryId", productCategoryId + "    " + productClassesLists.get(position).getName() + "");
        // The 全部 tab is recognised by its name. Integer.parseInt on productCountAll throws if it
        // is not numeric, so it must hold a count from a previous load.
        if ("全部".equals(productClassesLists.get(position).getName())) {
            tvProductCount.setText("共计: " + productCountAll);
            AppConstant.shopNum = Integer.parseInt(productCountAll);
            productAdapter.setNewData(shopCareBaseBean);
            cbProductOperation.setVisibility(View.VISIBLE);
            // Keeps the decoration and edit panel in step with an edit mode that was already on
            // while another tab was selected.
            if (!cbProductOperation.isChecked()) {
                clCartEdit.setVisibility(View.GONE);
            } else {
                LogUtil.w("rvCartProduct.getItemDecorationCount()", rvCartProduct.getItemDecorationCount() + "");
                if (rvCartProduct.getItemDecorationCount() > 0) {
                    rvCartProduct.removeItemDecorationAt(0);
                }
                clCartEdit.setVisibility(View.VISIBLE);
            }
            // indexOf returns -1 when no category in ids has this id, as happens for the 全部 id 0
            // unless a category also uses 0.
            productAdapter.setPosition(ids.indexOf(productCategoryId));
            if (productCategoryId == null) {
                productCategoryId = 0;
            }
            // While editing, the adapter keeps the shop id 1 set by the edit toggle.
            if (!cbProductOperation.isChecked()) {

                productAdapter.setmShopId(productCategoryId);
            }
            // Re-derives the select-all state for the whole cart, the same way the single-check
            // listener does in 全部.
            List<Integer> list_select_all = new ArrayList<>();
            List<ShopCartBean> LIST_TEMP_ALL = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                if (productAdapter.checkedShopCartIds.get(ids.get(i)) != null) {
                    list_select_all.addAll(productAdapter.checkedShopCartIds.get(ids.get(i)));
                }
            }

            for (int i = 0; i < shopCareBaseBean.size(); i++) {
                for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                    if (shopCareBaseBean.get(i).getItemType() != 3) {
                        LIST_TEMP_ALL.add(shopCareBaseBean.get(i).getShopCartBeans().get(j));

                    }
                }
            }
            if (shopCareBaseBeanCategory != null && shopCareBaseBeanCategory.get(0) != null) {
                LogUtil.e("设置全选开关695", list_select_all.size() + "   " + shopCareBaseBeanCategory.get(0).getShopCartBeans().size() + "   " + shopCareBaseBean.size());
            }
            LogUtil.e("设置全选开关695", list_select_all.size() + "   " + shopCareBaseBean.size() + "   " + LIST_TEMP_ALL.size());
            if (list_select_all.size() == LIST_TEMP_ALL.size()) {
                ignoreChange = true;
                cbCheckAll.setChecked(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                ignoreChange = false;
            } else {
                ignoreChange = true;
                cbCheckAll.setChecked(false);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                ignoreChange = false;
            }
        } else {
             // Category tab: the edit panel is shown, the category view is built, and the adapter
             // receives the category id.
             clCartEdit.setVisibility(View.VISIBLE);
            selectCatrgoryData(productCategoryId);
            if (productCategoryId == null) {
                productCategoryId = 0;
            }
            productAdapter.setmShopId(productCategoryId);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tab clicks go through itemClick; pull-to-refresh reloads the cart, and onComplete stops
        // the spinner.
        productClassesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getShopCartData(null, shopCartType);
            }
        });
    }

    /**
     * Builds the list for one category from the groups in the field. The valid group goes to index
     * 0 and the invalid group (classtype 3) after it. The local shopCareBaseBean shadows the
     * field, hence the this. prefix.
     */
    private void selectCatrgoryData(int categoryId) {
        List<ShopCareBaseBean> productClassListLocal = new ArrayList<>();
        ShopCareBaseBean shopCareBaseBean = new ShopCareBaseBean();
        ShopCareBaseBean shopCareBaseBean2 = null;

        for (int i = 0; i < this.shopCareBaseBean.size(); i++) {
            if (this.shopCareBaseBean.get(i).getId()==categoryId) {
                if (this.shopCareBaseBean.get(i).getClasstype() == 3) {
                    if (shopCareBaseBean2 == null) {
                        shopCareBaseBean2 = new ShopCareBaseBean();
                    }
                    shopCareBaseBean2.setId(categoryId);
                    shopCareBaseBean2.setClasstype(this.shopCareBaseBean.get(i).getClasstype());
                    shopCareBaseBean2.setShopCartBeans(this.shopCareBaseBean.get(i).getShopCartBeans());
                } else {
                    shopCareBaseBean.setId(categoryId);
                    shopCareBaseBean.setClasstype(this.shopCareBaseBean.get(i).getClasstype());
                    shopCareBaseBean.setShopCartBeans(this.shopCareBaseBean.get(i).getShopCartBeans());
                }
            }
        }
        if (shopCareBaseBean2 != null) {
            productClassListLocal.add(shopCareBaseBean2);
        }
        // Only the valid group is counted for the label. Example: counts 1 and 4 show 共计: 5.
        if (shopCareBaseBean.getShopCartBeans() != null) {
            productClassListLocal.add(0, shopCareBaseBean);
            int i=0;

            for (int j = 0; j < shopCareBaseBean.getShopCartBeans().size(); j++) {
                i+=shopCareBaseBean.getShopCartBeans().get(j).getCount();
            }
            tvProductCount.setText("共计: " + i);
        }
        if (productClassListLocal.size() != 0) {
            if (productClassListLocal.get(0) != null) {
                if (productClassListLocal.get(0).getShopCartBeans() != null) {
                    // The summary bar is hidden when the category has only invalid items, because
                    // the invalid group is then at index 0.
                    if (shopCareBaseBean.getShopCartBeans() == null && shopCareBaseBean2 != null) {
                        cl_cart_num.setVisibility(View.GONE);
                    } else {
                        cl_cart_num.setVisibility(View.VISIBLE);
                    }
                       productAdapter.setNewData(productClassListLocal);
                    // Stored so that the select-all and single-check listeners read the group now
                    // on screen.
                    shopCareBaseBeanCategory = productClassListLocal;
                    productAdapter.setPosition(ids.indexOf(productCategoryId));
                    // Totals are read from this category's selection lists; an id with no lists
                    // shows ¥ 0.00.
                    calcuTotalCountAndPrice(categoryId);
                    LogUtil.e("设置全选开关","969969969");
                    // Syncs select-all without running its listener: it is checked when the
                    // category's checked-id count equals the size of its first group.
                    if (productAdapter.checkedShopCartIds.get(productCategoryId) != null&& shopCareBaseBeanCategory!=null&&shopCareBaseBeanCategory.get(0).getShopCartBeans()!=null&& shopCareBaseBeanCategory.get(0).getShopCartBeans().size() == productAdapter.checkedShopCartIds.get(productCategoryId).size()) {
                        ignoreChange = true;
                        cbCheckAll.setChecked(true);
                        Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                        ignoreChange = false;
                    } else {
                        ignoreChange = true;
                        cbCheckAll.setChecked(false);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                        ignoreChange = false;
                    }

                    cbProductOperation.setVisibility(View.VISIBLE);
                } else {
                    // Moves the selection to the tab before the current one and runs again with
                    // that tab's id. Example: with tabs [全部, A, B], an empty B at position 2
                    // retries with A at 1; if A is empty too, the call for tab 0 stops stepping
                    // back.
                    int i = productClassesAdapter.getSinglePosition() ;
                    if(i>0){
                        //该分类下没有商品时，退回到前一个分类
                        productClassesAdapter.singleChoose(i-1);
                        productCategoryId = productClassesLists.get(i-1).getId();
                        productAdapter.setmShopId(productCategoryId);
                        selectCatrgoryData(productCategoryId);
                    }
                    // At or before position 0 (the 全部 tab) the edit panel is hidden, and on any
                    // later tab it is shown.
                    if (productClassesAdapter.getSinglePosition() <1) {
                        clCartEdit.setVisibility(View.GONE);
                    } else {
                        clCartEdit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                int i = productClassesAdapter.getSinglePosition() ;
                if(i>0){
                    //该分类下没有商品时，退回到前一个分类
                    productClassesAdapter.singleChoose(i-1);
                    productCategoryId = productClassesLists.get(i-1).getId();
                    productAdapter.setmShopId(productCategoryId);
                    selectCatrgoryData(productCategoryId);
                }
                if (productClassesAdapter.getSinglePosition() <1) {
                    clCartEdit.setVisibility(View.GONE);
                } else {
                    clCartEdit.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Same step-back when no group at all has this id, which happens when all of a
            // category's items are gone.
            int i = productClassesAdapter.getSinglePosition() ;
            if(i>0){
                //该分类下没有商品时，退回到前一个分类
                productClassesAdapter.singleChoose(i-1);
                productCategoryId = productClassesLists.get(i-1).getId();
                productAdapter.setmShopId(productCategoryId);
                selectCatrgoryData(productCategoryId);
            }
            if (productClassesAdapter.getSinglePosition() <1) {
                clCartEdit.setVisibility(View.GONE);
            } else {
                clCartEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateShopCartProductNum(ShopCartProductNumBean shopCartProductNumBean) {
        LogUtil.e(TAG, "updateShopCartProductNum");
    }

    /**
     * btn_submit either deletes or settles, depending on edit mode and the current tab;
     * tvGoShopping opens MainActivity.
     */
    @OnClick({R.id.btn_submit, R.id.tvGoShopping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:  //结算或删除
                // In the 全部 view this button acts only in edit mode, deleting the checked ids
                // pooled from every category; it builds no settlement there.
                if (productCategoryId == null || productCategoryId == 0) {
                    List<Integer> listAll = new ArrayList<>();
                    if(cbProductOperation.isChecked()) {
                        for (int i = 0; i < ids.size(); i++) {
                            if (productAdapter.checkedShopCartIds.get(ids.get(i)) != null) {
                                listAll.addAll(productAdapter.checkedShopCartIds.get(ids.get(i)));
                            }
                        }
                        SpannableString str = new SpannableString("确认删除所选商品?");
                        // Asks for confirmation only when something is checked; otherwise a toast
                        // says no product is selected.
                        if (listAll.size() > 0) {
                            final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                            reminderDialog.setContent(str);
                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                            reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                                @Override
                                public void onSubmitClick() {
                                    mPresenter.deleteShopCartData((ArrayList<Integer>) listAll);
                                    reminderDialog.dismiss();
                                }
                            });
                            reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                @Override
                                public void onCancleClick() {
                                    reminderDialog.dismiss();
                                }
                            });
                            reminderDialog.show();
                        } else {
                            ToastUtil.show("您还没有选择商品哦！");

                        }
                    }
                } else {
                    // Category view in edit mode deletes only this category's checked ids.
                    if (cbProductOperation.isChecked()) {
                        SpannableString str = new SpannableString("确认删除所选商品?");
                        if (productAdapter.checkedShopCartIds.get(productCategoryId) != null && productAdapter.checkedShopCartIds.get(productCategoryId).size() > 0) {
                            final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                            reminderDialog.setContent(str);
                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                            reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                                @Override
                                public void onSubmitClick() {
                                    mPresenter.deleteShopCartData((ArrayList<Integer>) productAdapter.checkedShopCartIds.get(productCategoryId));
                                    reminderDialog.dismiss();
                                }
                            });
                            reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                @Override
                                public void onCancleClick() {

                                    reminderDialog.dismiss();
                                }
                            });
                            reminderDialog.show();
                        } else {
                            ToastUtil.show("您还没有选择商品哦！");

                        }
                    } else {
                        // Settlement: each checked id is matched against the category's valid
                        // items, and each match becomes one settlement entry with id, costId,
                        // terminal 3, count and productId. The entries follow the order of the
                        // checked ids.
                        LogUtil.w(TAG, "结算  line850");
                        transmitShopCarList = new ArrayList<>();
                        if (productAdapter.checkedShopCartIds != null && productAdapter.checkedShopCartIds.get(productCategoryId) != null && productAdapter.checkedShopCartIds.get(productCategoryId).size() > 0) {
                            int listSize = productAdapter.checkedShopCartIds.get(productCategoryId).size();
                            // Reads the selected tab's valid group from shopCareBaseBean by its id.
                            int shopCartListSize = findValidGroup(productCategoryId).getShopCartBeans().size();
                            SettleAccountsBean mSettlement = new SettleAccountsBean();
                            List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList = new ArrayList<>();
                            for (int i = 0; i < listSize; i++) {
                                for (int j = 0; j < shopCartListSize; j++) {
                                    LogUtil.w("2222222", productAdapter.checkedShopCartIds.get(productCategoryId).get(i) + "   " + findValidGroup(productCategoryId).getShopCartBeans().get(j).getId() + "");
                                    // Integer ids are compared with equals, so values match even
                                    // outside the Integer cache.
                                    if (productAdapter.checkedShopCartIds.get(productCategoryId).get(i).equals(findValidGroup(productCategoryId).getShopCartBeans().get(j).getId())) {
                                        SettleAccountsSuccessBean settleAccountsSuccessBean = new SettleAccountsSuccessBean();
                                        settleAccountsSuccessBean.setId(findValidGroup(productCategoryId).getShopCartBeans().get(j).getId() + "");
                                        settleAccountsSuccessBean.setCostId(findValidGroup(productCategoryId).getShopCartBeans().get(j).getCostId() + "");
                                        settleAccountsSuccessBean.setTerminal(3);
                                        settleAccountsSuccessBean.setCount(findValidGroup(productCategoryId).getShopCartBeans().get(j).getCount());
                                        settleAccountsSuccessBean.setProductId(findValidGroup(productCategoryId).getShopCartBeans().get(j).getProductId() + "");
                                        settleAccountsSuccessBeanList.add(settleAccountsSuccessBean);
                                        transmitShopCarList.add(findValidGroup(productCategoryId).getShopCartBeans().get(j));

                                    }
                                }
                            }

                            try {
                                // orderAmountFee was computed by calcuTotalCountAndPrice or by
                                // select-all, both of which round to two decimals.
                                mSettlement.setOrderAmountFee(orderAmountFee);
                            } catch (NumberFormatException e) {
                                mSettlement.setOrderAmountFee(0);
                                e.printStackTrace();
                            }

                            //售卖模式不能和其他计费模式一起结算
                            if (transmitShopCarList.size() < 2) {

                                mSettlement.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);
                                onClickBtnSubmit(mSettlement, transmitShopCarList);

                            } else {

                                // A single item is sent without this check. Example: saleTypes
                                // ["sell", "lease"] show the toast and send nothing, while
                                // ["lease", "bot"] are submitted; items with a null saleType are
                                // left out of the check.
                                typeList.clear();
                                for (int i = 0; i < transmitShopCarList.size(); i++) {
                                    if (transmitShopCarList.get(i).getSaleType() != null) {

                                        typeList.add(transmitShopCarList.get(i).getSaleType());

                                    }

                                }
                                if (typeList.contains("sell") && (typeList.contains("lease") || typeList.contains("bot") || typeList.contains("ppp"))) {
                                    System.out.println("混合");
                                    ToastUtil.show("售卖模式不能和其他模式一起结算，请分开提交结算。");

                                } else {
                                    System.out.println("不混合");

                                    mSettlement.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);
                                    onClickBtnSubmit(mSettlement, transmitShopCarList);

                                }
                            }
                            // Runs after onClickBtnSubmit, overwriting the "1" it set, and also
                            // runs when the mix check stopped the request.
                            strIntentMySelfOrderTag = "2";
                        } else {
                            ToastUtil.show("您还没有选择商品哦！");
                        }
                    }
                }
                break;
            case R.id.tvGoShopping:
                LogUtil.e(TAG, "onClick-tvGoShopping");
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Rebuilds all cart state from a server response. Selections are dropped first because the
     * rebuilt groups hold new item objects, and the view ends on the 全部 tab whenever tabs exist.
     */
    @Override
    public void updateShopCartData(ShopCartMainBean shopCartBeanData) {
        LogUtil.e(TAG, "updateShopCartData.更新购物车列表数据");
        this.shopCartBeanData = shopCartBeanData;
        if (productAdapter.checkedShopCartIds != null) {
            productAdapter.checkedShopCartIds.clear();
        }
        if (productAdapter.checkedShopCartNums != null) {
            productAdapter.checkedShopCartNums.clear();
        }
        if (productAdapter.checkedShopCartFees != null) {
            productAdapter.checkedShopCartFees.clear();
        }
        // This call is not wrapped in ignoreChange, so if the box was checked, the select-all
        // listener's uncheck branch runs and resets the icon.
        cbCheckAll.setChecked(false);

        effectiveProductLists.clear();
        unEffectiveProductLists.clear();
        shopCareBaseBean.clear();
        shopCareBaseBeanOrigin.clear();
        shopCartBeanList.clear();
        shopCartBeanListNew.clear();

        // A null response posts a count of 0 and resets to the empty 全部 state; a non-null response
        // with no items only switches to the empty layout.
        if (shopCartBeanData != null) {
            if (shopCartBeanData.getShopCartList() != null && shopCartBeanData.getShopCartList().size() > 0) {
                llNull.setVisibility(View.GONE);
                rvProductClasses.setVisibility(View.VISIBLE);
                cl_cart_num.setVisibility(View.VISIBLE);
                // A new ids list each load; the adapter gets it through setIds below.
                ids = new ArrayList<Integer>();
                if(productClassesLists!=null){
                    productClassesLists.clear();
                }
                ProductCostBean productCostBean = new ProductCostBean();
                productCostBean.setId(0);
                productCostBean.setName("全部");
                // The 全部 tab has id 0 and sits at position 0. Tab position p therefore maps to ids
                // index p - 1.
                productClassesLists.add(productCostBean);
                for (int i = 0; i < shopCartBeanData.getShopCartList().size(); i++) {
                    // Copying productAmountFee into orderAmountFee is what gives non-mode-3 items
                    // their fee when select-all fills the fee lists.
                    shopCartBeanData.getShopCartList().get(i).setOrderAmountFee(shopCartBeanData.getShopCartList().get(i).getProductAmountFee());

                    // The two checks together add each category once, whether its first item is
                    // valid or not. Example: items [A valid, B invalid, A invalid] give ids [A, B]
                    // and tabs [全部, A, B].
                    if (!ids.contains(shopCartBeanData.getShopCartList().get(i).getProductCategoryId()) && !shopCartBeanData.getShopCartList().get(i).isInvalid()) {
                        ids.add(shopCartBeanData.getShopCartList().get(i).getProductCategoryId());
                        ProductCostBean productCostBean1 = new ProductCostBean();
                        productCostBean1.setId(shopCartBeanData.getShopCartList().get(i).getProductCategoryId());
                        productCostBean1.setName(shopCartBeanData.getShopCartList().get(i).getProductCategoryName());
                        productClassesLists.add(productCostBean1);
                    }
                    if (!ids.contains(shopCartBeanData.getShopCartList().get(i).getProductCategoryId()) && shopCartBeanData.getShopCartList().get(i).isInvalid()) {
                        ids.add(shopCartBeanData.getShopCartList().get(i).getProductCategoryId());
                        ProductCostBean productCostBean1 = new ProductCostBean();
                        productCostBean1.setId(shopCartBeanData.getShopCartList().get(i).getProductCategoryId());
                        productCostBean1.setName(shopCartBeanData.getShopCartList().get(i).getProductCategoryName());
                        productClassesLists.add(productCostBean1);
                    }
                    shopCartBeanData.getShopCartList().get(i).setProductMarketFee(shopCartBeanData.getShopCartList().get(i).getProductAmountFee());

                }
                productClassesAdapter.notifyDataSetChanged();
                // Invalid ids are gathered afresh below for the clear-all dialog.
                if (unEffectiveShopCartIds != null) {
                    unEffectiveShopCartIds.clear();
                }

                // Walks ids from last to first, inserting valid groups at index 0 and appending
                // invalid groups. Example: with ids [A, B], both having valid and invalid items,
                // the result is [A valid, B valid, B invalid, A invalid]; valid groups end up in
                // ids order and invalid ones in reverse order.
                for (int i = ids.size() - 1; i >= 0; i--) {
                    ShopCareBaseBean shopCareBaseBean1 = new ShopCareBaseBean();
                    shopCareBaseBean1.setId(ids.get(i));
                    List<ShopCartBean> shopCartBeanList1 = new ArrayList<>();
                    List<ShopCartBean> shopCartBeanList2 = new ArrayList<>();
                    ShopCareBaseBean shopCareBaseBean2 = new ShopCareBaseBean();
                    for (int j = 0; j < shopCartBeanData.getShopCartList().size(); j++) {
                        if (!shopCartBeanData.getShopCartList().get(j).isInvalid()) {
                            if (ids.get(i).equals(shopCartBeanData.getShopCartList().get(j).getProductCategoryId())) {
                                shopCareBaseBean1.setClasstype(1);
                                shopCartBeanList1.add(shopCartBeanData.getShopCartList().get(j));
                                shopCartBeanListNew.add(shopCartBeanData.getShopCartList().get(j));

                            }
                        } else {
                            if (ids.get(i).equals(shopCartBeanData.getShopCartList().get(j).getProductCategoryId())) {
                                shopCareBaseBean2.setId(ids.get(i));
                                shopCareBaseBean2.setClasstype(3);
                                shopCartBeanList2.add(shopCartBeanData.getShopCartList().get(j));
                                unEffectiveShopCartIds.add(shopCartBeanData.getShopCartList().get(j).getId());
                            }
                        }

                    }
                    shopCareBaseBean1.setShopCartBeans(shopCartBeanList1);
                    shopCareBaseBean2.setShopCartBeans(shopCartBeanList2);
                    // Groups without items are left out, so a category with only invalid items has
                    // no valid group and findValidGroup returns null for it.
                    if (shopCartBeanList1.size() != 0) {
                        shopCareBaseBean.add(0, shopCareBaseBean1);
                        shopCareBaseBeanOrigin.add(shopCareBaseBean1);
                    }
                    //失效商品放在列表最后
                    if (shopCareBaseBean2.getShopCartBeans() != null && shopCareBaseBean2.getShopCartBeans().size() > 0) {
                        shopCareBaseBean.add(shopCareBaseBean2);
                        shopCareBaseBeanOrigin.add(shopCareBaseBean2);
                    }
                }
                // The server's counts string is parsed with Integer.parseInt, so a non-numeric
                // value throws before the event is posted.
                productCountAll = shopCartBeanData.getCounts();
                AppConstant.shopNum = Integer.parseInt(productCountAll);
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10145);
                exitMessageEvent.setCount(Integer.parseInt(productCountAll));
                EventBus.getDefault().post(exitMessageEvent);
                // Stores a flag under "isStatisticsNum" in the "yimao" preferences after each
                // non-empty load.
                sp.putBoolean("isStatisticsNum", true);
                productAdapter.setNewData(shopCareBaseBean);
                tvProductCount.setText("共计: " + productCountAll);
                productAdapter.setIds(ids);

                // Turns null into 0 so the comparison below can unbox the value.
                if (productCategoryId == null) {
                    productCategoryId = 0;
                }
                if ((!(productCategoryId == null)) && !(productCategoryId == 0)) {
                    selectCatrgoryData(productCategoryId);
                }
            } else {
                // An empty cart shows the empty layout and hides the tabs and the summary bar.
                llNull.setVisibility(View.VISIBLE);
                rvProductClasses.setVisibility(View.GONE);
                cl_cart_num.setVisibility(View.GONE);

            }


        } else {
            ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10145);
            exitMessageEvent.setCount(0);
            EventBus.getDefault().post(exitMessageEvent);
            productCountAll ="0";
            AppConstant.shopNum = 0;

            tvProductCount.setText("共计: " + productCountAll);
            llNull.setVisibility(View.VISIBLE);
            rvProductClasses.setVisibility(View.GONE);
            cl_cart_num.setVisibility(View.GONE);
            // Clearing the adapter and the selected category leaves no category view for later
            // handlers to use.
            productAdapter.setNewData(null);
            clCartEdit.setVisibility(View.GONE);
            productClassesAdapter.singleChoose(0);
            productAdapter.setmShopId(0);
            productCategoryId = 0;
            LogUtil.w(TAG, "productAdapter.notifyDataSetChanged");
        }
        // Finishes on tab 0 once tabs, ids and the total exist, so such a reload ends in the 全部
        // view, overriding the category rebuilt above.
        if (!productClassesLists.isEmpty() && ids != null && productCountAll != null) {
            itemClick(0);
        }

    }

    /**
     * Runs after a deletion: leaves edit mode, restores the settle bar, empties the current
     * category's selection lists and reloads the cart.
     */
    @Override
    public void updateView() {
        LogUtil.e(TAG, "updateView.删除商品后更新");

        if (unEffectiveShopCartIds != null) {
            unEffectiveShopCartIds.clear();
        }
        // CompoundButton calls its listener only when the state actually changes, so the
        // edit-toggle listener restyles the bar only if edit mode was on.
        cbProductOperation.setChecked(false);
        tvProductTotalPricesText.setVisibility(View.VISIBLE);
        tvProductTotalPrices.setVisibility(View.VISIBLE);
        tvProductCheckCount.setVisibility(View.VISIBLE);

        btnSubmit.setText("结 算");
        btnSubmit.setTextColor(getResources().getColor(R.color.color_fff));
        btnSubmit.setBackground(getResources().getDrawable(R.drawable.blue_solid_bg));
        // The lists are emptied in place, keeping the same objects in the adapter maps until
        // updateShopCartData clears the maps.
        if (productAdapter.checkedShopCartIds != null && productAdapter.checkedShopCartIds.get(productCategoryId) != null) {
            productAdapter.checkedShopCartIds.get(productCategoryId).removeAll(productAdapter.checkedShopCartIds.get(productCategoryId));
            productAdapter.checkedShopCartNums.get(productCategoryId).removeAll(productAdapter.checkedShopCartNums.get(productCategoryId));
            productAdapter.checkedShopCartFees.get(productCategoryId).removeAll(productAdapter.checkedShopCartFees.get(productCategoryId));
        }
        if (!(productCategoryId == null) && !(productCategoryId == 0)) {
            // Tests the scratch list last assigned to effectiveShopCartIds, not the adapter map.
            if (effectiveShopCartIds.size() > 0) {
                clCartEdit.setVisibility(View.VISIBLE);
            } else {
                clCartEdit.setVisibility(View.GONE);
            }
        } else {
            clCartEdit.setVisibility(View.GONE);
        }
        mPresenter.getShopCartData(null, shopCartType);
    }

    /**
     * Replaces the tabs with the server's category list, shows the edit panel only for a real
     * category, and turns 0 back into null as initView does.
     */
    @Override
    public void getShopTypeListOnSuccess(final ProductTypeBeanTwo data) {
        if (data != null) {
            productClassesLists.clear();
            productClassesLists.addAll(data.getProductCateogryList());
            productClassesAdapter.notifyDataSetChanged();

            if (productCategoryId != null) {
                if (productCategoryId == 0) {
                    clCartEdit.setVisibility(View.GONE);
                } else {
                    clCartEdit.setVisibility(View.VISIBLE);
                }
            }
            if (productCategoryId != null) {
                productAdapter.setmShopId(productCategoryId);
            }
            if (productCategoryId != null) {
                if (productCategoryId == 0) {
                    productCategoryId = null;
                }
            }

        }
    }


    /**
     * Keeps the items for the order screen and asks the presenter to check the settlement; the
     * result arrives in getSettleAccountsOnSuccess.
     */
    @Override
    public void onClickBtnSubmit(SettleAccountsBean bean, List<ShopCartBean> shopCartList) {
        strIntentMySelfOrderTag = "1";

        shopCartListBean = shopCartList;

        mPresenter.getSettleAccounts(bean);


    }


    @Override
    public void getSettleAccountsOnSuccess(SettleAccountsSuccessBean data) {
        if (data != null) {
            // Status 200 opens the order screen with the items kept by onClickBtnSubmit. A
            // response marked isDialog offers an upgrade through DistributorRenewalActivity, and
            // any other response only shows its error message in a toast.
            if (data.getStatus() == 200) {
                int mode;
                if (shopCartListBean == null) {

                    mode = transmitShopCarList.get(0).getMode();
                } else {
                    mode = shopCartListBean.get(0).getMode();
                }
                Intent mIntent = new Intent(getActivity(), MyselfPlaceOrderItemAllActivity.class);
                // The list is put into the intent as Serializable, so the receiving screen gets it
                // through the intent extras.
                mIntent.putExtra("shopCartListBean", (Serializable) shopCartListBean);
                mIntent.putExtra("checkedProductNum", checkedProductNum);
                startActivity(mIntent);

            } else if (data.isDialog()) {
                SpannableString str = new SpannableString(data.getErrMsg());
                final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                reminderDialog.setContent(str);
                // Confirming opens DistributorRenewalActivity, and cancelling dismisses the
                // dialog.
                reminderDialog.setSubmitAndCancle("去升级", "取 消");
                reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), DistributorRenewalActivity.class);
                        startActivity(intent);
                    }
                });
                reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        reminderDialog.dismiss();
                    }
                });
                reminderDialog.show();


            } else {
                ToastUtil.show(data.getErrMsg());
            }
        }
    }

    @Override
    public void onComplete() {
        // The null check covers calls that arrive when no refresh layout is bound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns the first group in the field with this id and a classtype other than 3, or null.
     * Callers call getShopCartBeans() on the result directly, so they expect the category to have
     * a valid group.
     */
    private ShopCareBaseBean findValidGroup(int categoryId) {
        for (int i = 0; i < shopCareBaseBean.size(); i++) {
            if (shopCareBaseBean.get(i).getId() == categoryId && shopCareBaseBean.get(i).getClasstype() != 3) {
                return shopCareBaseBean.get(i);
            }
        }
        return null;
    }

    /**
     * Logs the sizes of the three selection lists for one key; the lists are meant to have
     * matching lengths.
     */
    private void showSizeLog(int productCategoryId, int position) {
        if (productAdapter.checkedShopCartNums != null && productAdapter.checkedShopCartNums.get(productCategoryId) != null)
            LogUtil.i(TAG, "position：" + position + "   checkedShopCartNums中key:" + productCategoryId + "    的大小为：" + productAdapter.checkedShopCartNums.get(productCategoryId).size());
        if (productAdapter.checkedShopCartIds != null && productAdapter.checkedShopCartIds.get(productCategoryId) != null)
            LogUtil.i(TAG, "position：" + position + "  checkedShopCartIds中key:" + productCategoryId + "    的大小为：" + productAdapter.checkedShopCartIds.get(productCategoryId).size());
        if (productAdapter.checkedShopCartFees != null && productAdapter.checkedShopCartFees.get(productCategoryId) != null)
            LogUtil.i(TAG, "position：" + position + "  checkedShopCartFees中key:" + productCategoryId + "    的大小为：" + productAdapter.checkedShopCartFees.get(productCategoryId).size());
    }

    /**
     * In a category view, position indexes that category's valid group, found by its id. In
     * 全部, adapterPosition picks the group directly.
     */
    @Override
    public void onItemClickListener( int adapterPosition,int position) {
        // Opens the product detail screen with the item's productId and marks the source with the
        // jumpfrom extra.
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        if (productCategoryId != null && productCategoryId != 0)
            intent.putExtra("productId", findValidGroup(productCategoryId).getShopCartBeans().get(position).getProductId());
        else
            intent.putExtra("productId", shopCareBaseBean.get(adapterPosition).getShopCartBeans().get(position).getProductId());
        intent.putExtra("jumpfrom", "shopCartFragment");
        startActivity(intent);
    }

    /**
     * Stores selectTag for editShopCartSucces, then builds a fresh picker for this item and shows
     * it; the shopCareBaseBean parameter shadows the field and is only passed on.
     */
    @Override
    public void onTvBillingMode(int selectTag, int position, List<String> costTypeList, List<ProductCostBean> shopCartList, boolean isChecked, double initialFee, int productCategoryId, int count,  ShopCareBaseBean shopCareBaseBean, BaseQuickAdapter adapter) {
        this.selectTag = selectTag;
            initOptionPicker(position,costTypeList,shopCartList,isChecked,initialFee,productCategoryId,count,shopCareBaseBean,adapter);
            pvOptions.show();

    }

    private void calcuTotalCountAndPrice(int productcategoryId) {
        //计算价格和数量
        if (productAdapter.checkedShopCartNums != null && productAdapter.checkedShopCartNums.containsKey(productcategoryId)) {
            // Sums the aligned lists for one key; fees are read at the same index as counts, so
            // the fee list must be at least as long. Example: counts [2, 1] and fees [10.5, 3.0]
            // give count 3 and "24.00".
            int count = 0;
            double price = 0.00;
            for (int i =0;i<productAdapter.checkedShopCartNums.get(productcategoryId).size(); i++) {
                count += productAdapter.checkedShopCartNums.get(productcategoryId).get(i);
                price = price + productAdapter.checkedShopCartFees.get(productcategoryId).get(i)*productAdapter.checkedShopCartNums.get(productcategoryId).get(i);
            }

            DecimalFormat df = new DecimalFormat("0.00");
            String s = df.format(price);
            tvProductTotalPrices.setText("¥ " + s);
            orderAmountFee = Double.parseDouble(s);
            tvProductCheckCount.setText("数量：" + count);
        } else {
            // With no lists for this key, the total shows ¥ 0.00, orderAmountFee becomes 0 and the
            // count becomes 0.
            DecimalFormat df = new DecimalFormat("0.00");
            String s = df.format(0);
            tvProductTotalPrices.setText("¥ " + s);
            orderAmountFee = Double.parseDouble(s);
            tvProductCheckCount.setText("数量：" + 0);
        }
    }

    /**
     * Part of the view contract; it does nothing here.
     */
    @Override
    public void onBean(SettleAccountsBean settleAccountsBean) {

    }
}
