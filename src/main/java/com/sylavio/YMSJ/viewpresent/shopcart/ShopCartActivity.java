package com.sylavio.YMSJ.viewpresent.shopcart;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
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
import com.sylavio.YMSJ.eventbusrefresh.StoreProductRefresh;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.SimplePaddingDecoration;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalActivity;
import com.sylavio.YMSJ.viewpresent.placeorder.myself.MyselfPlaceOrderItemAllActivity;
import com.sylavio.YMSJ.viewpresent.productdetail.ProductDetailActivity;
import com.sylavio.YMSJ.viewpresent.shopcart.adapter.ShopCartProductAdapter;
import com.sylavio.YMSJ.viewpresent.shopcart.adapter.ShopCartProductClassesAdapter;
import com.sylavio.YMSJ.viewpresent.shopcart.adapter.ShopCartProductNewAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both the contract view and the product adapter's click listener, so presenter results
 * and row events (count edits, billing mode taps, item taps) all arrive as calls on this activity.
 */
public class ShopCartActivity extends BaseActivity<ShopCartContract.Presenter> implements ShopCartContract.View, ShopCartProductAdapter.clickItemListener {

    private static final String TAG = "ShopCartActivity";

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.rv_product_classes)
    RecyclerView rvProductClasses;
    @BindView(R.id.rv_cart_product)
    RecyclerView rvCartProduct;
    /**
     * Check-all box. Its listener rebuilds the selection maps, so code that only wants to show a
     * state sets ignoreChange around setChecked.
     */
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    /**
     * Edit toggle. Checked means edit mode, where the submit button deletes the ticked lines;
     * unchecked inside a category means the submit button settles them.
     */
    @BindView(R.id.cb_product_operation)
    CheckBox cbProductOperation;
    @BindView(R.id.tv_product_check_count)
    TextView tvProductCheckCount;
    @BindView(R.id.tv_product_total_prices)
    TextView tvProductTotalPrices;
    /**
     * Drives the horizontal tab row over productClassesLists. singleChoose marks the shown tab,
     * and selectCatrgoryData reads getSinglePosition back when it falls back to an earlier tab.
     */
    private ShopCartProductClassesAdapter productClassesAdapter;
    /**
     * Owns the selection maps checkedShopCartIds, checkedShopCartNums and checkedShopCartFees,
     * keyed by category id. For one key this activity appends to the three lists in the same
     * steps, so index i in each list refers to the same line.
     */
    private ShopCartProductAdapter productAdapter;
    private List<ShopCartBean> effectiveProductLists;
    private List<ShopCartBean> unEffectiveProductLists;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by a new one-element list each time check-all starts a category's selection, and
     * that list is stored in the id map. updateView reads its size to decide whether the edit bar
     * stays visible.
     */
    private ArrayList<Integer> effectiveShopCartIds;
    /**
     * Ids of every invalid line, gathered by updateShopCartData. The clear-invalid dialog deletes
     * exactly this list.
     */
    private ArrayList<Integer> unEffectiveShopCartIds;
    @BindView(R.id.cl_cart_edit)
    ConstraintLayout clCartEdit;
    /**
     * Tab entries. After updateShopCartData, index 0 is 全部 with id 0, followed by one entry per
     * category in the order of ids.
     */
    private List<ProductCostBean> productClassesLists;
    /**
     * Together with effectiveShopCartFees, these are the count and fee lists that check-all
     * creates when a category has no selection entry yet.
     */
    private ArrayList<Integer> effectiveShopCartNums;
    private ArrayList<Double> effectiveShopCartFees;
    // 总共商品数量
    private String productCountAll;
    private ArrayList<ProductTypeBean> productTypeList;
    /**
     * Cart type taken from the intent, 1 when absent, and passed to every getShopCartData call.
     */
    private int shopCartType;
    // 商品分类id
    private List<Integer> ids;
    private String strIntentMySelfOrderTag;
    /**
     * Price of the ticked lines as shown in the footer. It is parsed back from the two-decimal
     * text, so the amount sent at settlement matches what the user saw.
     */
    private double orderAmountFee;
    /**
     * Lines sent with the last settlement request. getSettleAccountsOnSuccess hands them to the
     * order screen.
     */
    private List<ShopCartBean> shopCartListBean;
    /**
     * Ticked lines of the shown category, collected during settlement and used for the sale-type
     * check.
     */
    private List<ShopCartBean> transmitShopCarList;
    private ShopCartProductNewAdapter shopCartProductNewAdapter;
    /**
     * Kept in a field so that editShopCartSucces can dismiss it after the clear succeeds.
     */
    private ReminderDialog reminderDialogLost;
    /**
     * Tells the next editShopCartSucces which kind of edit it is reporting. The clear-invalid
     * dialog sets 1; other values come from the adapter through onPosition and onTvBillingMode.
     * Tag 2 recounts totals and tag 3 reloads the cart.
     */
    private int selectTag;
    private ShopCartMainBean shopCartBeanData;
    /**
     * Flat list of all valid lines, filled while the groups are rebuilt.
     */
    private List<ShopCartBean> shopCartBeanListNew;

    /**
     * Rebuilt on each onTvBillingMode call, so it always carries the line and fee of the latest
     * tap.
     */
    private OptionsPickerView pvOptions;
    private List<ShopCartBean> shopCartBeanList;
    /**
     * Groups of the shown category as built by selectCatrgoryData: the valid group first when
     * there is one, then the invalid group.
     */
    private List<ShopCareBaseBean> shopCareBaseBeanCategory;
    @BindView(R.id.ll_null)
    RelativeLayout llNull;
    @BindView(R.id.tv_product_total_prices_text)
    TextView tv_product_total_prices_text;
    @BindView(R.id.cl_cart_num)
    ConstraintLayout cl_cart_num;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tvReminder)
    TextView tvReminder;
    /**
     * The shown tab. null and 0 both mean 全部; any other value is a category id. Calls that take an
     * int first turn null into 0, because unboxing null would throw a NullPointerException.
     */
    private Integer productCategoryId;
    /**
     * All groups: one valid group per category in the order of ids, then the invalid groups.
     * updateShopCartData rebuilds this list in place, so any adapter given this list sees the new
     * contents.
     */
    List<ShopCareBaseBean> shopCareBaseBean = new ArrayList<>();
    /**
     * Set while the code itself changes cbCheckAll, so that its listener does not rebuild the
     * selection from scratch.
     */
    boolean ignoreChange = false;
    /**
     * Total count of the ticked lines from the last footer computation. It is sent to the order
     * screen.
     */
    private int checkedProductNum;
    private double checkedProductTotalPrice;
    /**
     * Padding decoration kept at index 0 of the product list. Edit mode under 全部 removes it, and
     * leaving edit mode inserts it again.
     */
    SimplePaddingDecoration simplePaddingDecoration = null;
    /**
     * Sale types of the lines about to be settled. It is cleared before each check.
     */
    List<String> typeList = new ArrayList<>();
    @BindView(R.id.tvGoShopping)
    TextView tvGoShopping;

    /**
     * Reads the launch extras. A missing productCategoryId comes back as 0 and is stored as null;
     * both values mean the 全部 tab.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_shop_cart);
        productCategoryId = getIntent().getIntExtra("productCategoryId", 0);
        shopCartType = getIntent().getIntExtra("shopCartType", 1);
        productTypeList = getIntent().getParcelableArrayListExtra("productTypeList");

        if(productCategoryId==0) {
            productCategoryId = null;
        }
        simplePaddingDecoration=new SimplePaddingDecoration(this);
    }

    /**
     * Runs on the main thread, as its annotation asks. Message 10142 with tag 0 returns the view
     * to the 全部 tab after 500 ms and reloads; messages 3211, 321 and 123456 drop the selection and
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        if (message.getMessage() == 10142 && message.getTag() == 0) {
            // The no-argument Handler binds to the looper of the calling thread, here the main
            // thread, so the delayed reset runs there after 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resets to the 全部 tab before the reload, so updateShopCartData shows all
                    // groups and does not call selectCatrgoryData.
                    productCategoryId = 0;
                    productClassesAdapter.singleChoose(0);
                    productAdapter.setmShopId(0);
                    if (mPresenter != null) {
                        mPresenter.getShopCartData(null, shopCartType);
                    }
                    clCartEdit.setVisibility(View.GONE);
                    cbProductOperation.setVisibility(View.VISIBLE);
                }
            }, 500);
        }

        if (message.getMessage() == 3211 || message.getMessage() == 321) {
            LogUtil.w(TAG, "添加购物车成功-页面刷新");
            // Clears the three maps before asking for data; updateShopCartData clears them again
            // when the response is applied.
            if (productAdapter.checkedShopCartIds != null)
                productAdapter.checkedShopCartIds.clear();
            if (productAdapter.checkedShopCartNums != null)
                productAdapter.checkedShopCartNums.clear();
            if (productAdapter.checkedShopCartFees != null)
                productAdapter.checkedShopCartFees.clear();
            mPresenter.getShopCartData(null, shopCartType);
        }

        if (message.getMessage() == 123456) {
            LogUtil.w(TAG, "支付返回-页面刷新");
            if (productAdapter.checkedShopCartIds != null)
                productAdapter.checkedShopCartIds.clear();
            if (productAdapter.checkedShopCartNums != null)
                productAdapter.checkedShopCartNums.clear();
            if (productAdapter.checkedShopCartFees != null)
                productAdapter.checkedShopCartFees.clear();
            mPresenter.getShopCartData(null, shopCartType);
        }
    }

    /**
     * Sizes the status-bar spacer to the real status bar height, installs the two checkbox
     * listeners and asks for the first cart load.
     */
    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setVisibility(View.VISIBLE);
        topNavigationBar.setTitleText("购物车");
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        initCheckChangeListenter();
        mPresenter.getShopCartData(null, shopCartType);
    }

    /**
     * Installs the listeners for the edit toggle and the check-all box. Both branch on
     * productCategoryId: null or 0 acts on every group, and any other id acts on the shown
     * category only.
     */
    private void initCheckChangeListenter() {
        cbProductOperation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果是点击的“全部”
                if (productCategoryId == null || productCategoryId == 0) {
                    // Entering edit mode under 全部 shows the edit bar, hands the full group list
                    // back to the adapter with shop id 1, and swaps the footer price for a delete
                    // button.
                    if (isChecked) {
                        clCartEdit.setVisibility(View.VISIBLE);
                        cbProductOperation.setText("完成");

                        productAdapter.setmShopId(1);
                        productAdapter.setNewData(shopCareBaseBean);
                        // The padding decoration sits at index 0, so removing index 0 takes it
                        // away. The count check keeps removeItemDecorationAt from being called on
                        // an empty decoration list, where it would throw.
                        if (rvCartProduct.getItemDecorationCount() > 0) {
                            rvCartProduct.removeItemDecorationAt(0);
                        }
                        cbProductOperation.setTextColor(getResources().getColor(R.color.color_fff));
                        cbProductOperation.setBackground(getResources().getDrawable(R.drawable.blue_solid_bg));
                        cbProductOperation.setCompoundDrawables(null, null, null, null);
                        tv_product_total_prices_text.setVisibility(View.GONE);
                        tvProductTotalPrices.setVisibility(View.GONE);
                        tvProductCheckCount.setVisibility(View.GONE);
                        btnSubmit.setText("删除");
                        btnSubmit.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.blue_hollow_bg));
                    } else {
                        // Leaving edit mode under 全部 hides the bar, resets the adapter with shop
                        // id 0, and puts the decoration back at index 0.
                        clCartEdit.setVisibility(View.GONE);
                        productAdapter.setmShopId(0);
                        productAdapter.setNewData(shopCareBaseBean);
                        rvCartProduct.addItemDecoration(simplePaddingDecoration, 0);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_shopcart_edit);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbProductOperation.setCompoundDrawables(drawable, null, null, null);
                        cbProductOperation.setCompoundDrawablePadding(5);
                        cbProductOperation.setText("编辑");
                        cbProductOperation.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                        cbProductOperation.setBackgroundColor(getResources().getColor(R.color.background_gray));
                    }
                } else { //如果是点击的单个分类

                    // Inside one category only the labels and colours change; the adapter data and
                    // the shop id stay as they are.
                    if (isChecked) {
                        tv_product_total_prices_text.setVisibility(View.GONE);
                        tvProductTotalPrices.setVisibility(View.GONE);
                        tvProductCheckCount.setVisibility(View.GONE);
                        cbProductOperation.setText("完成");
                        cbProductOperation.setTextColor(getResources().getColor(R.color.color_fff));
                        cbProductOperation.setBackground(getResources().getDrawable(R.drawable.blue_solid_bg));
                        cbProductOperation.setCompoundDrawables(null, null, null, null);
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
                        tv_product_total_prices_text.setVisibility(View.VISIBLE);
                        tvProductTotalPrices.setVisibility(View.VISIBLE);
                        tvProductCheckCount.setVisibility(View.VISIBLE);
                        btnSubmit.setText("结 算");
                        btnSubmit.setTextColor(getResources().getColor(R.color.color_fff));
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.blue_solid_bg));
                    }

                }
            }
        });

        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skipped while code sets the box itself under ignoreChange, so a state sync does
                // not rewrite the selection.
                if (!ignoreChange) {
                    checkedProductNum = 0;
                    checkedProductTotalPrice = 0.00;
                    //如果是点击的单个分类
                    if (productCategoryId != null && productCategoryId != 0) {
                        // Ticking inside a category adds every line of its non-invalid groups to
                        // the maps under productCategoryId. It then recomputes the footer count
                        // and price itself rather than calling calcuTotalCountAndPrice.
                        if (isChecked) { //isChecked 为true（选中）或false（不选中）

                            Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                            //全选商品
                            if (shopCareBaseBeanCategory == null) {
                                return;
                            }
                            int checkNum = 0;
                            double total = 0.0;
                            for (int j = 0; j < shopCareBaseBeanCategory.size(); j++) {
                                for (int i = 0; i < shopCareBaseBeanCategory.get(j).getShopCartBeans().size(); i++) {
                                    // Groups with item type 3 are skipped, so check-all does not
                                    // select invalid lines.
                                    if (shopCareBaseBeanCategory.get(j).getItemType() != 3) {
                                        shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).setChecked(true);
                                        //商品id
                                        if(productAdapter.checkedShopCartIds.containsKey(productCategoryId)) {
                                            // The id check keeps a line from being added twice
                                            // when some of the category's lines were already
                                            // ticked.
                                            if (!productAdapter.checkedShopCartIds.get(productCategoryId).contains(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getId())) {
                                                productAdapter.checkedShopCartIds.get(productCategoryId).add(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getId());
                                                productAdapter.checkedShopCartNums.get(productCategoryId).add(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCount());
                                                // Picks the unit fee. For mode 3 with a non-empty
                                                // cost list, it is the totalFee of the cost whose id
                                                // equals the line's costId; otherwise it is
                                                // orderAmountFee, which updateShopCartData copied
                                                // from productAmountFee.
                                                if (shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getMode() == 3 && shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostList().size() > 0) {
                                                    for (int r = 0;r < shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostList().size();r ++) {
                                                        if (shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostId().equals(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostList().get(r).getId())) {
                                                            productAdapter.checkedShopCartFees.get(productCategoryId).add(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostList().get(r).getTotalFee());
                                                        }
                                                    }
                                                } else {
                                                    productAdapter.checkedShopCartFees.get(productCategoryId).add(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getOrderAmountFee());
                                                }
                                            }
                                        } else {
                                            // First line for this category: new lists are stored
                                            // under the key, so the following lines go through the
                                            // branch above.
                                            effectiveShopCartIds = new ArrayList<>();
                                            effectiveShopCartIds.add(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getId());
                                            productAdapter.checkedShopCartIds.put(productCategoryId, effectiveShopCartIds);
                                            effectiveShopCartNums = new ArrayList<>();
                                            effectiveShopCartNums.add(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCount());
                                            productAdapter.checkedShopCartNums.put(productCategoryId, effectiveShopCartNums);
                                            effectiveShopCartFees = new ArrayList<>();
                                            if (shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getMode() == 3 && shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostList().size() > 0) {
                                                for (int r = 0;r < shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostList().size();r ++) {
                                                    if (shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostId().equals(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostList().get(r).getId())) {
                                                        effectiveShopCartFees.add(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getCostList().get(r).getTotalFee());
                                                    }
                                                }
                                            } else {
                                                effectiveShopCartFees.add(shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).getOrderAmountFee());
                                            }
                                            productAdapter.checkedShopCartFees.put(productCategoryId, effectiveShopCartFees);
                                        }
                                        // Adds entry i of the category's lists while visiting line
                                        // i. For example, counts 2 and 1 at fees 10.50 and 3.00
                                        // give a quantity of 3 and a total of 24.00.
                                        checkNum = checkNum + productAdapter.checkedShopCartNums.get(productCategoryId).get(i);    //选中商品的总数量
                                        total = total + productAdapter.checkedShopCartFees.get(productCategoryId).get(i) * productAdapter.checkedShopCartNums.get(productCategoryId).get(i);
                                    }
                                }
                            }
                            String showPrices = new DecimalFormat("0.00").format(total);
                            tvProductTotalPrices.setText("¥ " + showPrices);

                            // The total is stored from the rounded text, so settlement sends the
                            // value that is shown.
                            orderAmountFee = Double.parseDouble(showPrices);
                            checkedProductNum = checkNum;
                            tvProductCheckCount.setText("数量：" + checkNum);
                            productAdapter.notifyDataSetChanged();
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                            //全不选
                            if (shopCareBaseBeanCategory == null) {
                                return;
                            }
                            for (int j = 0; j < shopCareBaseBeanCategory.size(); j++) {
                                for (int i = 0; i < shopCareBaseBeanCategory.get(j).getShopCartBeans().size(); i++) {
                                    shopCareBaseBeanCategory.get(j).getShopCartBeans().get(i).setChecked(false);
                                    // removeAll with the list itself empties it. After the first
                                    // pass the lists are already empty, so later passes change
                                    // nothing.
                                    if (productAdapter.checkedShopCartIds != null && productAdapter.checkedShopCartIds.size() > 0 && productAdapter.checkedShopCartIds.get(productCategoryId)!=null) {
                                        productAdapter.checkedShopCartIds.get(productCategoryId).removeAll(productAdapter.checkedShopCartIds.get(productCategoryId));
                                        productAdapter.checkedShopCartNums.get(productCategoryId).removeAll(productAdapter.checkedShopCartNums.get(productCategoryId));
                                        productAdapter.checkedShopCartFees.get(productCategoryId).removeAll(productAdapter.checkedShopCartFees.get(productCategoryId));
                                    }
                                }
                            }
                            String showPrices = new DecimalFormat("0.00").format(0.0);
                            tvProductTotalPrices.setText("¥ " + showPrices);
                            orderAmountFee = Double.parseDouble(showPrices);
                            tvProductCheckCount.setText("数量：" + 0);
                            productAdapter.notifyDataSetChanged();
                        }
                    } else {   //如果是点击的“全部”
                        // Ticking under 全部 files each valid line under its own category key, by
                        // matching its productCategoryId against ids. This branch does not
                        // recompute the footer.
                        if (isChecked) { //isChecked 为true（选中）或false（不选中）
                            Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                            //全选商品
                            for (int j = 0; j < shopCareBaseBean.size(); j++) {
                                for (int i = 0; i < shopCareBaseBean.get(j).getShopCartBeans().size(); i++) {
                                    if (shopCareBaseBean.get(j).getItemType() != 3) {
                                        shopCareBaseBean.get(j).getShopCartBeans().get(i).setChecked(true);
                                        //商品id
                                        for (int k = 0; k < ids.size(); k++) {
                                            // Only the matching category key receives the line,
                                            // and the null checks skip keys whose lists are
                                            // missing.
                                            if (shopCareBaseBean.get(j).getShopCartBeans().get(i).getProductCategoryId().equals(ids.get(k))) {
                                                if(productAdapter.checkedShopCartIds.containsKey(ids.get(k))) {
                                                    if (!productAdapter.checkedShopCartIds.get(ids.get(k)).contains(shopCareBaseBean.get(j).getShopCartBeans().get(i).getId())) {
                                                        if (productAdapter.checkedShopCartIds.get(ids.get(k)) != null) {
                                                            productAdapter.checkedShopCartIds.get(ids.get(k)).add(shopCareBaseBean.get(j).getShopCartBeans().get(i).getId());
                                                        }
                                                        if (productAdapter.checkedShopCartNums.get(ids.get(k)) != null) {
                                                            productAdapter.checkedShopCartNums.get(ids.get(k)).add(shopCareBaseBean.get(j).getShopCartBeans().get(i).getCount());
                                                        }
                                                        if (shopCareBaseBean.get(j).getShopCartBeans().get(i).getMode() == 3 && shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostList().size() > 0) {
                                                            for (int r = 0;r < shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostList().size();r ++) {
                                                                if (shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostId().equals(shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostList().get(r).getId())) {
                                                                    if (productAdapter.checkedShopCartFees.get(ids.get(k)) != null) {
                                                                        productAdapter.checkedShopCartFees.get(ids.get(k)).add(shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostList().get(r).getTotalFee());
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            if (productAdapter.checkedShopCartFees.get(ids.get(k)) != null) {
                                                                productAdapter.checkedShopCartFees.get(ids.get(k)).add(shopCareBaseBean.get(j).getShopCartBeans().get(i).getOrderAmountFee());
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Same start-of-category case as in the
                                                    // single-category branch, keyed here by ids.get(k).
                                                    effectiveShopCartIds = new ArrayList<>();
                                                    effectiveShopCartIds.add(shopCareBaseBean.get(j).getShopCartBeans().get(i).getId());
                                                    productAdapter.checkedShopCartIds.put(ids.get(k), effectiveShopCartIds);
                                                    effectiveShopCartNums = new ArrayList<>();
                                                    effectiveShopCartNums.add(shopCareBaseBean.get(j).getShopCartBeans().get(i).getCount());
                                                    productAdapter.checkedShopCartNums.put(ids.get(k), effectiveShopCartNums);
                                                    effectiveShopCartFees = new ArrayList<>();
                                                    if (shopCareBaseBean.get(j).getShopCartBeans().get(i).getMode() == 3 && shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostList().size() > 0) {
                                                        for (int r = 0;r < shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostList().size();r ++) {
                                                            if (shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostId().equals(shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostList().get(r).getId())) {
                                                                effectiveShopCartFees.add(shopCareBaseBean.get(j).getShopCartBeans().get(i).getCostList().get(r).getTotalFee());
                                                            }
                                                        }
                                                    } else {
                                                        effectiveShopCartFees.add(shopCareBaseBean.get(j).getShopCartBeans().get(i).getOrderAmountFee());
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
                            // Unticking under 全部 unchecks every valid line and empties the lists
                            // of every category in ids.
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbCheckAll.setCompoundDrawables(drawable, null, null, null);
                            //全不选
                            for (int j = 0; j < shopCareBaseBean.size(); j++) {
                                for (int i = 0; i < shopCareBaseBean.get(j).getShopCartBeans().size(); i++) {
                                    if (shopCareBaseBean.get(j).getItemType() != 3) {
                                        shopCareBaseBean.get(j).getShopCartBeans().get(i).setChecked(false);
                                        for (int k = 0; k < ids.size(); k++) {
                                            if (productAdapter.checkedShopCartIds != null && productAdapter.checkedShopCartIds.size() > 0 && productAdapter.checkedShopCartIds.get(ids.get(k))!=null) {
                                                productAdapter.checkedShopCartIds.get(ids.get(k)).removeAll(productAdapter.checkedShopCartIds.get(ids.get(k)));
                                                productAdapter.checkedShopCartNums.get(ids.get(k)).removeAll(productAdapter.checkedShopCartNums.get(ids.get(k)));
                                                productAdapter.checkedShopCartFees.get(ids.get(k)).removeAll(productAdapter.checkedShopCartFees.get(ids.get(k)));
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
     * parentPosition is a category id, and that category's valid group is found by its id (a
     * category holding only invalid items has no valid group, so positions in ids don't match the
     * groups); position indexes the line inside that group. When the guards fail, the edit request
     * is sent with neither count nor id. The footer is recomputed before the request goes out.
     */
    private void setNumEditProduct(int position, int parentPosition) {
        EditProductDataBean editProductData = new EditProductDataBean();
        int group = -1;
        // Stops at the first non-invalid group with that id. For example, with groups [A, B,
        // A-invalid] and parentPosition equal to B's id, group becomes 1, and position 2 then
        // picks B's third line.
        for (int i = 0; shopCareBaseBean != null && i < shopCareBaseBean.size() && group < 0; i++) {
            if (shopCareBaseBean.get(i).getId() == parentPosition && shopCareBaseBean.get(i).getItemType() != 3) {
                group = i;
            }
        }
        if(shopCareBaseBean!=null&&shopCareBaseBean.size()>group&&shopCareBaseBean.get(group) !=null&&shopCareBaseBean.get(group).getShopCartBeans()!=null&&shopCareBaseBean.get(group).getShopCartBeans().size() > position&&shopCareBaseBean.get(group).getShopCartBeans().get(position)!=null) {
            // The count is read from the line object itself, so the request carries whatever count
            // the line holds at this moment.
            editProductData.setCount(shopCareBaseBean.get(group).getShopCartBeans().get(position).getCount());
            editProductData.setId(shopCareBaseBean.get(group).getShopCartBeans().get(position).getId());

        }
        // null becomes 0 before calcuTotalCountAndPrice, whose int parameter would throw when
        // unboxing null.
        if (productCategoryId == null) {
            productCategoryId = 0;
        }
        calcuTotalCountAndPrice(productCategoryId);
        mPresenter.editShopCart(editProductData);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w(TAG, "onResume");
    }


    /**
     * Creates the lists and adapters that the rest of the activity uses, and wires the product
     * adapter's two callbacks. The product adapter starts with no data; updateShopCartData
     * supplies it.
     */
    @Override
    public void initData() {
        effectiveShopCartIds = new ArrayList<>();
        unEffectiveShopCartIds = new ArrayList<>();
        //----分类的数据
        productClassesLists = new ArrayList();
        // The tab adapter is given productClassesLists itself, so later clears and adds on that
        // list only need notifyDataSetChanged.
        productClassesAdapter = new ShopCartProductClassesAdapter(R.layout.shop_cart_product_classes_recycler_item, productClassesLists, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductClasses.setLayoutManager(layoutManager);
        rvProductClasses.setAdapter(productClassesAdapter);
        //--------转换后的数据
        effectiveProductLists = new ArrayList<>();
        unEffectiveProductLists = new ArrayList<>();

        //-----有效商品
        shopCartBeanList = new ArrayList<>();
        shopCartBeanListNew = new ArrayList<>();
        //--------RecylerView
        productAdapter = new ShopCartProductAdapter(this,null, this);
        shopCartProductNewAdapter = new ShopCartProductNewAdapter(this,R.layout.shop_cart_product_recycler_item_new,null, this);
        rvCartProduct.setAdapter(productAdapter);
        // Creates the decoration if the field is still null, then adds it at index 0, the slot
        // that the edit toggle removes and restores.
        if (simplePaddingDecoration==null){
            simplePaddingDecoration=new SimplePaddingDecoration(this);

        }
        rvCartProduct.addItemDecoration(simplePaddingDecoration,0);

        //根据CheckBox的状态 更新总计数量和总计价格
        productAdapter.setOnCheckChangeLisetnter(new ShopCartProductNewAdapter.OnCheckChangeLisetnter() {
            // Called after a line's checkbox changes. It reads the maps to sync the check-all box,
            // then recomputes the footer for the current key.
            @Override
            public void setCheckedListenter(boolean isChecked, int groupNumber) {
                /**这个回调中，可以根据当前选中checkBox数量和购物车全部子元素数量，
                 * 若两者相等，则联动全选CheckBox（checkALL）
                 *
                 * 注意这里购物车的checkAll状态与多级列表中的所有childrenCheckBox已经联动了，
                 * 因为它们都被遍历到，并根据遍历结果，去设置checkAll的状态（所有子childrenCheckBox都勾选，checkAll才勾选）
                 */
                checkedProductNum = 0;
                checkedProductTotalPrice = 0.00;
                if (productCategoryId != null && productCategoryId != 0) {
                    // Inside a category, the box is ticked when the number of ticked ids equals
                    // the line count of the first group, which is the valid group when there is
                    // one.
                    if(productAdapter.checkedShopCartIds.get(productCategoryId)!=null&&shopCareBaseBeanCategory.get(0).getShopCartBeans().size() == productAdapter.checkedShopCartIds.get(productCategoryId).size()) {
                        // ignoreChange stops the check-all listener from rebuilding the selection
                        // while only the box's state is being shown.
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
                    // Under 全部, the ticked ids of all categories are counted against all lines in
                    // groups whose item type is not 3, and equal sizes tick the box. For example,
                    // 3 ticked of 3 valid lines ticks it, while 2 of 3 clears it.
                    List<Integer> checkedShopCartIds = new ArrayList<>();
                    List<ShopCartBean> shopCartBeans = new ArrayList<>();
                    for (int i = 0; i < ids.size(); i++) {  //商品id(分类)
                        if (productAdapter.checkedShopCartIds.get(ids.get(i)) != null)   //这个商品分类被选中的商品
                            checkedShopCartIds.addAll(productAdapter.checkedShopCartIds.get(ids.get(i)));  //这里是被选中的商品分类的被选中的商品
                    }
                    for (int j = 0; j < shopCareBaseBean.size(); j++) {
                        for (int i = 0; i < shopCareBaseBean.get(j).getShopCartBeans().size(); i++) {
                            if (shopCareBaseBean.get(j).getItemType() != 3) {
                                shopCartBeans.add(shopCareBaseBean.get(j).getShopCartBeans().get(i));
                            }
                        }
                    }
                    if (shopCareBaseBeanCategory != null && shopCareBaseBeanCategory.get(0) != null) {
                        LogUtil.e("设置全选开关695", checkedShopCartIds.size() + "   " + shopCareBaseBeanCategory.get(0).getShopCartBeans().size() + "   " + shopCareBaseBean.size());
                    }
                    LogUtil.e("设置全选开关695", checkedShopCartIds.size() + "   " + shopCareBaseBean.size() + "   " + shopCartBeans.size());
                    if (checkedShopCartIds.size() == shopCartBeans.size()) {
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

                // null turns into 0 before the int call. Under 全部 this key reads the lists stored
                // for id 0, or shows 0 when there are none.
                if (productCategoryId == null) {
                    productCategoryId = 0;
                }
                calcuTotalCountAndPrice(productCategoryId);
            }
        });

        //清空失效商品
        productAdapter.setOnClearAllUnEffectiveDataListenter(new ShopCartProductAdapter.OnClearAllUnEffectiveDataListenter() {
            @Override
            public void OnClearAll() {
                // Tag 1 makes editShopCartSucces report the clear of invalid lines.
                selectTag = 1;
                SpannableString message = new SpannableString("确认清空所有失效商品?");
                reminderDialogLost = new ReminderDialog(ShopCartActivity.this);
                reminderDialogLost.setContent(message);
                reminderDialogLost.setSubmitAndCancle("确 定", "取 消");
                reminderDialogLost.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        // Sends the ids gathered by the last updateShopCartData. updateView
                        // empties this list after a delete.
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
     * Creates the presenter bound to this view.
     */
    @Override
    public ShopCartContract.Presenter initPresenter() {
        return new ShopCartPresenter(this);
    }
    //--------初始化底部的PickerView
    private void initOptionPicker(int mainGroupPosition, List<String> costTypeList,  List<ProductCostBean> optionsModeItems, boolean isChecked, double totalFee, int parentPosition, int childPosition, ShopCareBaseBean shopCareBaseBean,BaseQuickAdapter adapter) {
        // Builds a one-level picker of billing modes for one line. Choosing a mode updates the fee
        // in the selection lists when the line is ticked, recomputes the footer for the category,
        // writes the new cost name and id onto the line, and sends an edit request.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if (totalFee != 0.0 && totalFee != optionsModeItems.get(options1).getTotalFee()) {//新旧费用不相等
                    // Both lists must exist for the category. A previous fee of 0.0, or a new fee
                    // equal to the old one, leaves the lists alone.
                    if (productAdapter.checkedShopCartFees.containsKey(parentPosition) && productAdapter.checkedShopCartNums.containsKey(parentPosition)) {
                        if (isChecked) {
                            // The line's old fee and its count sit at one index of the fee and
                            // count lists, so the fee is replaced there and the count list stays
                            // as it is.
                            List<Double> fees = productAdapter.checkedShopCartFees.get(parentPosition);
                            List<Integer> nums = productAdapter.checkedShopCartNums.get(parentPosition);
                            int count = shopCareBaseBean.getShopCartBeans().get(mainGroupPosition).getCount();
                            for (int i = 0; i < fees.size(); i++) {
                                // The Double and Integer values are unboxed, so these are numeric
                                // comparisons. For example, with count 2, old fee 100.0, new fee
                                // 80.0, fees [50.0, 100.0] and counts [1, 2], the fees become
                                // [50.0, 80.0]. If two entries match, the first one is changed,
                                // and the sum comes out the same either way.
                                if (fees.get(i) == totalFee && nums.get(i) == count) {
                                    fees.set(i, optionsModeItems.get(options1).getTotalFee());
                                    break;
                                }
                            }
                        }
                    }
                }

                //点击更新总价
                calcuTotalCountAndPrice(parentPosition);
                //点击某个条目，设置这个计费方式 -------更新shopcartlist

                shopCareBaseBean.getShopCartBeans().get(mainGroupPosition).setCostName(optionsModeItems.get(options1).getName());
                // The group passed in holds the same line objects as the adapter data, so the new
                // cost name and id are seen there as well.
                shopCareBaseBean.getShopCartBeans().get(mainGroupPosition).setCostId(optionsModeItems.get(options1).getId());

                // The request carries the line's current count, the chosen cost id and the line
                // id.
                EditProductDataBean editProductData = new EditProductDataBean();
                editProductData.setCount(shopCareBaseBean.getShopCartBeans().get(mainGroupPosition).getCount());
                editProductData.setCostId(optionsModeItems.get(options1).getId());
                editProductData.setId(shopCareBaseBean.getShopCartBeans().get(mainGroupPosition).getId());

                mPresenter.editShopCart(editProductData);
            }
        }).setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies the picker's buttons. Finish calls returnData, which
                // fires onOptionsSelect, and then closes the picker; cancel only closes it.
                // pvOptions is assigned by build before any click can reach these handlers.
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
        // The options are the display names. options1 indexes both costTypeList and
        // optionsModeItems, so the two lists must have the same order and size.
        pvOptions.setPicker(costTypeList);//一级选择器
    }



    /**
     * Handles the footer submit button and the go-shopping link. Under 全部 the submit button only
     * acts in edit mode, where it deletes every ticked id; inside a category it deletes in edit
     * mode and settles otherwise.
     */
    @OnClick({R.id.btn_submit,R.id.tvGoShopping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (productCategoryId==null||productCategoryId==0) {   //此时选择的是全部
                    List<Integer> checkedShopCartIds = new ArrayList<>();
                    if (cbProductOperation.isChecked()) {   //编辑状态  点击删除
                        // Ticked ids are gathered from every category in ids.
                        for (int i = 0; i < ids.size(); i++) {
                            if (productAdapter.checkedShopCartIds.get(ids.get(i)) != null) {
                                checkedShopCartIds.addAll(productAdapter.checkedShopCartIds.get(ids.get(i)));
                            }
                        }
                        SpannableString message = new SpannableString("确认删除所选商品?");
                        // When nothing is ticked, a toast is shown instead of the dialog.
                        if (checkedShopCartIds.size() > 0) {
                            ReminderDialog reminderDialog = new ReminderDialog(this);
                            reminderDialog.setContent(message);
                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                            reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                                @Override
                                public void onSubmitClick() {
                                    mPresenter.deleteShopCartData((ArrayList<Integer>) checkedShopCartIds);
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
                } else {  //分类
                    //单个商品分类点击删除
                    if (cbProductOperation.isChecked()) {  //编辑状态  点击删除
                        /**
                         * 删除购物车里的商品*/
                        SpannableString message = new SpannableString("确认删除所选商品?");
                        if (productAdapter.checkedShopCartIds.get(productCategoryId) != null && productAdapter.checkedShopCartIds.get(productCategoryId).size() > 0) {
                            ReminderDialog reminderDialog = new ReminderDialog(this);
                            reminderDialog.setContent(message);
                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                            reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                                @Override
                                public void onSubmitClick() {
                                    // The dialog sends the category's list from the map as it
                                    // stands when the user confirms.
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
                    } else {  //非编辑状态  点击结算
                        transmitShopCarList = new ArrayList<>();  //做判断的商品
                        // Settlement needs at least one ticked id under the shown category.
                        if (productAdapter.checkedShopCartIds!=null&&productAdapter.checkedShopCartIds.get(productCategoryId) != null&&productAdapter.checkedShopCartIds.get(productCategoryId).size() > 0) {
                            int num = productAdapter.checkedShopCartIds.get(productCategoryId).size();  //此时选中的商品数量
                            // shopCareBaseBeanCategory, built by selectCatrgoryData for the shown
                            // category, holds that category's valid group first.
                            int categoryNum = shopCareBaseBeanCategory.get(0).getShopCartBeans().size();  //当前分类的商品数量
                            SettleAccountsBean settleAccountsBean = new SettleAccountsBean();
                            List<SettleAccountsSuccessBean> settleAccountsSuccessBeans = new ArrayList<>();  //提交的商品
                            // The ticked ids drive the outer loop, so the submitted lines follow
                            // the order of the id list. Each id is matched by value against the
                            // lines of the first group.
                            for (int j=0;j<num;j++) {  //选中的商品数量循环
                                for (int i = 0; i < categoryNum; i++) {  //当前分类的商品
                                    LogUtil.w("111121222", productAdapter.checkedShopCartIds.get(productCategoryId).get(j)+"   "+shopCareBaseBeanCategory.get(0).getShopCartBeans().get(i).getId());
                                    if (productAdapter.checkedShopCartIds.get(productCategoryId).get(j).equals(shopCareBaseBeanCategory.get(0).getShopCartBeans().get(i).getId())) {
                                        SettleAccountsSuccessBean settleAccountsSuccessBean = new SettleAccountsSuccessBean();
                                        settleAccountsSuccessBean.setId(shopCareBaseBeanCategory.get(0).getShopCartBeans().get(i).getId() + "");
                                        settleAccountsSuccessBean.setCostId(shopCareBaseBeanCategory.get(0).getShopCartBeans().get(i).getCostId() + "");
                                        settleAccountsSuccessBean.setTerminal(3);
                                        settleAccountsSuccessBean.setCount(shopCareBaseBeanCategory.get(0).getShopCartBeans().get(i).getCount());
                                        settleAccountsSuccessBean.setProductId(shopCareBaseBeanCategory.get(0).getShopCartBeans().get(i).getProductId() + "");

                                        settleAccountsSuccessBeans.add(settleAccountsSuccessBean);
                                        transmitShopCarList.add(shopCareBaseBeanCategory.get(0).getShopCartBeans().get(i));
                                    }
                                }
                            }
                            // The amount is the footer value from the last calcuTotalCountAndPrice
                            // call or check-all pass.
                            settleAccountsBean.setOrderAmountFee(orderAmountFee);
                            //  传送 SettleAccountsBean
                            if (transmitShopCarList.size() < 2) {
                                // Fewer than two lines cannot mix sale types, so they are
                                // submitted without the check.
                                settleAccountsBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeans);
                                onClickBtnSubmit(settleAccountsBean, transmitShopCarList);
                            } else {
                                typeList.clear();
                                for (int i = 0; i < transmitShopCarList.size(); i++) {
                                    if (transmitShopCarList.get(i).getSaleType() != null) {
                                        typeList.add(transmitShopCarList.get(i).getSaleType());
                                    }
                                }
                                // Lines marked sell cannot be settled together with lease, bot or
                                // ppp lines. For example, [sell, lease] is refused with a toast,
                                // while [lease, bot] or [sell, sell] is submitted. Lines without a
                                // sale type are left out of the check.
                                if (typeList.contains("sell") && (typeList.contains("lease") || typeList.contains("bot") || typeList.contains("ppp"))) {
                                    System.out.println("混合");
                                    ToastUtil.show("售卖模式不能和其他模式一起结算，请分开提交结算。");
                                } else {
                                    System.out.println("不混合");
                                    settleAccountsBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeans);
                                    onClickBtnSubmit(settleAccountsBean, transmitShopCarList);
                                }
                            }
                            // Runs after onClickBtnSubmit has set the tag to 1, so the field ends
                            // as 2.
                            strIntentMySelfOrderTag = "2";
                        } else {
                            ToastUtil.show("您还没有选择商品哦！");
                        }
                    }
                }
                break;
            case R.id.tvGoShopping:
                startActivity(new Intent(this, MainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Wires tab clicks and pull-to-refresh.
     */
    @Override
    public void initListener() {
        super.initListener();
        //------------------------分类列表的------------------------
        productClassesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab's id becomes productCategoryId before the branch, so the 全部 tab stores
                // its own id, which is 0 after updateShopCartData.
                productClassesAdapter.singleChoose(position);
                productCategoryId = productClassesLists.get(position).getId();
                //点击全部，显示全部购物车数据
                if("全部".equals(productClassesLists.get(position).getName())){
                        // 全部 is recognised by its name. The count label and the shared shop count
                        // return to the full total, and the adapter gets the whole group list
                        // again.
                        tvProductCount.setText("共计: " + productCountAll);
                        AppConstant.shopNum = Integer.parseInt(productCountAll);
                        productAdapter.setNewData(shopCareBaseBean);
                    cbProductOperation.setVisibility(View.VISIBLE);
                    // Edit mode carries across tabs: when it is on, the padding decoration is
                    // removed and the edit bar stays visible.
                    if (!cbProductOperation.isChecked()) {
                        clCartEdit.setVisibility(View.GONE);
                    } else {
                        LogUtil.w("rvCartProduct.getItemDecorationCount()",rvCartProduct.getItemDecorationCount()+"");
                        if (rvCartProduct.getItemDecorationCount() > 0) {
                            rvCartProduct.removeItemDecorationAt(0);
                        }
                        clCartEdit.setVisibility(View.VISIBLE);
                    }
                        // ids holds no 0 unless some category has id 0, so under 全部 this usually
                        // passes -1.
                        productAdapter.setPosition(ids.indexOf(productCategoryId));
                    if (productCategoryId == null) {
                        productCategoryId = 0;
                    }
                    // The shop id is only reset outside edit mode, so the value set by edit mode
                    // stays in place.
                    if (!cbProductOperation.isChecked()) {
                        productAdapter.setmShopId(productCategoryId);
                    }

                    // Same check-all sync as in the line callback: all ticked ids are compared
                    // with all lines in groups whose item type is not 3.
                    List<Integer> checkedShopCartIds = new ArrayList<>();
                    List<ShopCartBean> shopCartBeans = new ArrayList<>();
                    for (int i = 0; i < ids.size(); i++) {
                        if (productAdapter.checkedShopCartIds.get(ids.get(i)) != null)
                            checkedShopCartIds.addAll(productAdapter.checkedShopCartIds.get(ids.get(i)));
                    }
                    for (int i = 0; i < shopCareBaseBean.size(); i++) {
                        for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                            if (shopCareBaseBean.get(i).getItemType() != 3) {
                                shopCartBeans.add(shopCareBaseBean.get(i).getShopCartBeans().get(j));
                            }
                        }
                    }
                    if (shopCareBaseBeanCategory != null) {
                        shopCareBaseBeanCategory.get(0);
                    }
                    if (checkedShopCartIds.size() == shopCartBeans.size()) {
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

                }else {
                    // A category tab shows the edit bar and filters the groups. selectCatrgoryData
                    // may move the tab back when the category has no groups.
                    clCartEdit.setVisibility(View.VISIBLE);
                    // Unboxes productCategoryId, so the tab's id must not be null here.
                    selectCatrgoryData(productCategoryId);
                    if (productCategoryId == null) {
                        productCategoryId = 0;
                    }
                        productAdapter.setmShopId(productCategoryId);
                }

            }
        });

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the cart; onComplete stops the spinner.
                mPresenter.getShopCartData(null, shopCartType);
            }
        });
    }

    //点击某个分类后筛选出该分类的数据
    private void selectCatrgoryData(int productCategoryId) {
        // Filters shopCareBaseBean down to the groups of one category, shows them, and syncs the
        // footer and the check-all box. The int parameter shadows the field; only the fallback
        // below changes the field.
        LogUtil.w(TAG, "selectCatrgoryData");
        List<ShopCareBaseBean> currentShopCareBaseBean =new ArrayList<>();
        ShopCareBaseBean currentShopCareBaseBeanSaleOrGift  =null;
        ShopCareBaseBean currentShopCareBaseBeanTemplate  =new ShopCareBaseBean();
        // updateShopCartData builds at most one valid and one invalid group per category id, so
        // this loop finds at most one of each kind.
        for (int i =0;i< shopCareBaseBean.size();i++){
            if (shopCareBaseBean.get(i).getId()==productCategoryId){
                // Class type 3 marks the invalid group, which updateShopCartData builds with
                // setClasstype(3).
                if(shopCareBaseBean.get(i).getClasstype()==3){
                    if (currentShopCareBaseBeanSaleOrGift==null){
                        currentShopCareBaseBeanSaleOrGift=new ShopCareBaseBean();
                    }
                    currentShopCareBaseBeanSaleOrGift.setId(productCategoryId);
                    currentShopCareBaseBeanSaleOrGift.setClasstype(shopCareBaseBean.get(i).getClasstype());
                    currentShopCareBaseBeanSaleOrGift.setShopCartBeans(shopCareBaseBean.get(i).getShopCartBeans());

                }else {
                    currentShopCareBaseBeanTemplate.setId(productCategoryId);
                    currentShopCareBaseBeanTemplate.setClasstype(shopCareBaseBean.get(i).getClasstype());
                    currentShopCareBaseBeanTemplate.setShopCartBeans(shopCareBaseBean.get(i).getShopCartBeans());
                }


            }
        }
        if (currentShopCareBaseBeanSaleOrGift!=null){
            currentShopCareBaseBean.add(currentShopCareBaseBeanSaleOrGift);
        }
        // The valid group is placed first, and the count label sums its line counts. For example,
        // counts 2, 1 and 4 show 共计: 7.
        if (currentShopCareBaseBeanTemplate.getShopCartBeans()!=null){
            currentShopCareBaseBean.add(0,currentShopCareBaseBeanTemplate);
            int coun =0;
            for (int y=0;y<currentShopCareBaseBeanTemplate.getShopCartBeans().size();y++){
                coun+= currentShopCareBaseBeanTemplate.getShopCartBeans().get(y).getCount();
            }
            tvProductCount.setText("共计: " + coun);
        }

        // No group exists for this id, which happens when a reload drops the category. The tab
        // then moves one step left and this method runs again for that tab, repeating until it
        // reaches a category with groups or the first tab.
        if(currentShopCareBaseBean.size()==0||currentShopCareBaseBean.get(0)==null||currentShopCareBaseBean.get(0).getShopCartBeans()==null){
            // 当前分类没有数据时，退回到上一个分类
            int singlePosition = productClassesAdapter.getSinglePosition();
            if(singlePosition>0){
                productClassesAdapter.singleChoose(singlePosition - 1);
                this.productCategoryId = productClassesLists.get(singlePosition - 1).getId();
                productAdapter.setmShopId(this.productCategoryId);
                selectCatrgoryData(this.productCategoryId);
            }
            // Position 0 is the 全部 tab, where the edit bar is hidden.
            if(productClassesAdapter.getSinglePosition()<1){
                clCartEdit.setVisibility(View.GONE);
            }else {
                clCartEdit.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A category with only invalid lines hides the count row.
        if(currentShopCareBaseBeanTemplate.getShopCartBeans()==null&&currentShopCareBaseBeanSaleOrGift!=null){
            cl_cart_num.setVisibility(View.GONE);
        }else {
            cl_cart_num.setVisibility(View.VISIBLE);
        }
        productAdapter.setNewData(currentShopCareBaseBean);
        // Stored before the footer and check-all code below, because that code reads
        // shopCareBaseBeanCategory.
        shopCareBaseBeanCategory=currentShopCareBaseBean;
        // Uses the field, which the fallback above may have changed, to find the shown category's
        // position in ids.
        productAdapter.setPosition(ids.indexOf(this.productCategoryId));
        //更新计算
        calcuTotalCountAndPrice(productCategoryId);

        /*-----------------设置全选开关----------------------*/
        if (productAdapter.checkedShopCartIds.get(this.productCategoryId) != null && shopCareBaseBeanCategory != null && shopCareBaseBeanCategory.get(0).getShopCartBeans() != null && shopCareBaseBeanCategory.get(0).getShopCartBeans().size() == productAdapter.checkedShopCartIds.get(this.productCategoryId).size()) {
            // Ticked when the category's ticked ids match the first group's line count. This runs
            // under ignoreChange, so the listener leaves the maps alone.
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
    }

    /**
     * Returns true; initView gives viewStatusBar the height of the status bar.
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * Applies a cart response. Each call first drops the whole selection and the derived lists. It
     * then either shows the empty state, or rebuilds the tabs, ids and groups, publishes the total
     * count and reapplies the shown tab.
     */
    @Override
    public void updateShopCartData(final ShopCartMainBean shopCartMainBeanData) {

        LogUtil.e(TAG, "updateShopCartData.更新购物车列表数据");
        shopCartBeanData = shopCartMainBeanData;

        if (productAdapter.checkedShopCartIds != null) {

            productAdapter.checkedShopCartIds.clear();
        }
        if (productAdapter.checkedShopCartNums != null)
            productAdapter.checkedShopCartNums.clear();
        if (productAdapter.checkedShopCartFees != null)
            productAdapter.checkedShopCartFees.clear();
        // When the box was ticked, this fires its listener with false, which unticks the lines of
        // the old groups; the maps are already empty at this point.
        cbCheckAll.setChecked(false);

        effectiveProductLists.clear();
        unEffectiveProductLists.clear();
        shopCareBaseBean.clear();
        shopCartBeanList.clear();
        shopCartBeanListNew.clear();

        if (null != shopCartMainBeanData) {
            // A response with no lines shows the empty view and returns before the tabs, groups or
            // counts are touched.
            if(shopCartMainBeanData.getShopCartList()!=null&&shopCartMainBeanData.getShopCartList().size()>0) {
                llNull.setVisibility(View.GONE);
                rvProductClasses.setVisibility(View.VISIBLE);
                cl_cart_num.setVisibility(View.VISIBLE);
            }else {
                llNull.setVisibility(View.VISIBLE);
                rvProductClasses.setVisibility(View.GONE);
                cl_cart_num.setVisibility(View.GONE);
                return;
            }
            //分类名字
            ids = new ArrayList<>();
            if (productClassesLists != null) {
                productClassesLists.clear();
            }
            // The 全部 tab goes first, with id 0.
            ProductCostBean productQuanBuId = new ProductCostBean();
            productQuanBuId.setId(0);
            productQuanBuId.setName("全部");
            productClassesLists.add(productQuanBuId);
            int parentBeanSize = shopCartMainBeanData.getShopCartList().size();
            for (int i = 0; i < parentBeanSize; i++) { //分类
                // Sets each line's orderAmountFee and productMarketFee to its productAmountFee.
                // orderAmountFee is the fee the selection uses for lines outside mode 3.
                shopCartMainBeanData.getShopCartList().get(i).setOrderAmountFee(shopCartMainBeanData.getShopCartList().get(i).getProductAmountFee());
                // The two conditions together cover valid and invalid lines, so every category id
                // is added once, at its first line. For example, lines in categories 7, 5 and 7
                // give ids [7, 5] and the tabs 全部, then 7's name, then 5's name.
                if (!ids.contains(shopCartMainBeanData.getShopCartList().get(i).getProductCategoryId())&&shopCartMainBeanData.getShopCartList().get(i).isInvalid()==false) { // 过滤重复的数据
                    ids.add(shopCartMainBeanData.getShopCartList().get(i).getProductCategoryId());
                    ProductCostBean productCostBean = new ProductCostBean();
                    productCostBean.setId(shopCartMainBeanData.getShopCartList().get(i).getProductCategoryId());
                    productCostBean.setName(shopCartMainBeanData.getShopCartList().get(i).getProductCategoryName());
                    productClassesLists.add(productCostBean);
                }
                if (!ids.contains(shopCartMainBeanData.getShopCartList().get(i).getProductCategoryId())&&shopCartMainBeanData.getShopCartList().get(i).isInvalid()==true){
                    ids.add(shopCartMainBeanData.getShopCartList().get(i).getProductCategoryId());
                    ProductCostBean productCostBean = new ProductCostBean();
                    productCostBean.setId(shopCartMainBeanData.getShopCartList().get(i).getProductCategoryId());
                    productCostBean.setName(shopCartMainBeanData.getShopCartList().get(i).getProductCategoryName());
                    productClassesLists.add(productCostBean);
                }
                shopCartMainBeanData.getShopCartList().get(i).setProductMarketFee(shopCartMainBeanData.getShopCartList().get(i).getProductAmountFee());
            }
            productClassesAdapter.notifyDataSetChanged();
            /**--------------获取失效的购物车id ---------*/

            if (unEffectiveShopCartIds != null) {
                unEffectiveShopCartIds.clear();
            }

            // 转换为RecyclerView可以识别的格式
            for (int i = ids.size() - 1; i >= 0; i--) {
                // Walking ids backwards while inserting valid groups at index 0 leaves the valid
                // groups in ids order, while the invalid groups are appended in reverse order. For
                // example, ids [A, B] give [A, B, B-invalid, A-invalid].
                ShopCareBaseBean shopCareBaseBeanTest = new ShopCareBaseBean();
                shopCareBaseBeanTest.setId(ids.get(i));
                List<ShopCartBean> shopCartBeansTest = new ArrayList<>();
                List<ShopCartBean> shopCartBeansInvalid = new ArrayList<>();
                ShopCareBaseBean shopCareBaseBeanInvalid = new ShopCareBaseBean();
                for (int j = 0; j < shopCartMainBeanData.getShopCartList().size(); j++) {
                    // Each pass scans the whole response, so the rebuild takes one full scan per
                    // category id.
                    if (shopCartMainBeanData.getShopCartList().get(j).isInvalid() == false) { //有效商品
                        if (ids.get(i).equals(shopCartMainBeanData.getShopCartList().get(j).getProductCategoryId())) {
                            shopCareBaseBeanTest.setClasstype(1);
                            shopCartBeansTest.add(shopCartMainBeanData.getShopCartList().get(j));
                            shopCartBeanListNew.add(shopCartMainBeanData.getShopCartList().get(j));
                        }
                    } else {  //无效商品
                        if (ids.get(i).equals(shopCartMainBeanData.getShopCartList().get(j).getProductCategoryId())) {
                            shopCareBaseBeanInvalid.setId(ids.get(i));
                            shopCareBaseBeanInvalid.setClasstype(3);
                            shopCartBeansInvalid.add(shopCartMainBeanData.getShopCartList().get(j));
                            unEffectiveShopCartIds.add(shopCartMainBeanData.getShopCartList().get(j).getId());
                        }
                    }
                }
                shopCareBaseBeanTest.setShopCartBeans(shopCartBeansTest);
                shopCareBaseBeanInvalid.setShopCartBeans(shopCartBeansInvalid);
                // Empty groups are not added, so a category with only invalid lines has no valid
                // group.
                if (shopCartBeansTest.size() != 0)
                    shopCareBaseBean.add(0, shopCareBaseBeanTest);
                if (shopCareBaseBeanInvalid.getShopCartBeans() != null && shopCareBaseBeanInvalid.getShopCartBeans().size() > 0) {
                    shopCareBaseBean.add(shopCareBaseBeanInvalid);
                }
            }


            // 商品总数量tv显示
            productCountAll = shopCartMainBeanData.getCounts();
            // getCounts is parsed as a decimal integer, both for the shared shop count and for the
            // posted event.
            AppConstant.shopNum = Integer.parseInt(productCountAll);
            // Posts message 10145 with the count through EventBus.
            ExitMessageEvent event = new ExitMessageEvent(10145);
            event.setCount(Integer.parseInt(productCountAll));
            EventBus.getDefault().post(event);
            productAdapter.setNewData(shopCareBaseBean);
            tvProductCount.setText("共计: " + productCountAll);
            // The adapter receives ids; the setPosition calls made here pass indices into this
            // list.
            productAdapter.setIds(ids);

            // A null field becomes 0 for the int call, and a non-zero tab is filtered again
            // against the new groups.
            if (productCategoryId == null) {
                productCategoryId = 0;
            }
            productAdapter.setmShopId(productCategoryId);
            if (productCategoryId != null && productCategoryId != 0) {
                selectCatrgoryData(productCategoryId);
            }
        } else {

            // A null response clears everything, posts a count of 0 and returns the view to the 全部
            // tab.
            ExitMessageEvent event = new ExitMessageEvent(10145);
            event.setCount(0);
            EventBus.getDefault().post(event);

            productCountAll = "0";
            AppConstant.shopNum = 0;
            tvProductCount.setText("共计: " + productCountAll);
            llNull.setVisibility(View.VISIBLE);
            rvProductClasses.setVisibility(View.GONE);
            cl_cart_num.setVisibility(View.GONE);

            productAdapter.setNewData(null);
            clCartEdit.setVisibility(View.GONE);
            productClassesAdapter.singleChoose(0);
            productAdapter.setmShopId(0);
            productCategoryId = 0;
            LogUtil.w(TAG, "productAdapter.notifyDataSetChanged");
        }


    }

    /**
     * Runs after a delete: it leaves edit mode, restores the settle footer, empties the shown
     * category's selection and reloads the cart.
     */
    @Override
    public void updateView() {
        LogUtil.e(TAG, "updateView.删除商品后更新");
        if (unEffectiveShopCartIds != null) {
            unEffectiveShopCartIds.clear();
        }

        // Unchecking the edit toggle runs its listener only if it was checked; the listener then
        // also restores the labels and, under 全部, the decoration.
        cbProductOperation.setChecked(false);
        tv_product_total_prices_text.setVisibility(View.VISIBLE);
        tvProductTotalPrices.setVisibility(View.VISIBLE);
        tvProductCheckCount.setVisibility(View.VISIBLE);
        btnSubmit.setText("结 算");
        btnSubmit.setTextColor(getResources().getColor(R.color.color_fff));
        btnSubmit.setBackground(getResources().getDrawable(R.drawable.blue_solid_bg));

        // Uses productCategoryId as a key exactly as it is, so null and 0 are looked up as
        // different keys.
        if (productAdapter.checkedShopCartIds != null && productAdapter.checkedShopCartIds.get(productCategoryId) != null) {
            productAdapter.checkedShopCartIds.get(productCategoryId).removeAll(productAdapter.checkedShopCartIds.get(productCategoryId));
            productAdapter.checkedShopCartNums.get(productCategoryId).removeAll(productAdapter.checkedShopCartNums.get(productCategoryId));
            productAdapter.checkedShopCartFees.get(productCategoryId).removeAll(productAdapter.checkedShopCartFees.get(productCategoryId));
        }

        if(productCategoryId==null||productCategoryId==0){
            clCartEdit.setVisibility(View.GONE);
        }else {
            // Inside a category, the edit bar stays only while effectiveShopCartIds, last set by
            // check-all, holds entries.
            if (effectiveShopCartIds.size() > 0) {
                clCartEdit.setVisibility(View.VISIBLE);
            } else {
                clCartEdit.setVisibility(View.GONE);
            }
        }

        //刷新购物车里边的内容
        mPresenter.getShopCartData(null, shopCartType);
        // Posts message 1122 carrying AppConstant.shopNum as it stands at this point.
        ExitMessageEvent event = new ExitMessageEvent(1122);
        event.setCount(AppConstant.shopNum);
        EventBus.getDefault().post(event);
    }

    /**
     * Handles a successful edit according to selectTag. Tag 1 confirms the clear of invalid lines,
     * tag 2 recounts quantities locally from the groups, and tag 3 drops the selection and
     * reloads.
     */
    @Override
    public void editShopCartSucces() {
        if (selectTag == 1) {
            ToastUtil.show("失效商品清空成功");
            reminderDialogLost.dismiss();
            productAdapter.notifyDataSetChanged();
            shopCartProductNewAdapter.notifyDataSetChanged();
        } else if (selectTag == 2) {
            // Under 全部, the label and productCountAll both use the sum of the counts of valid
            // lines in every group.
            if (productCategoryId == 0) {
                int coun = 0;
                for (int parentb = 0; parentb < shopCareBaseBean.size(); parentb++) {
                    for (int k = 0; k < shopCareBaseBean.get(parentb).getShopCartBeans().size(); k++) {
                        if (!shopCareBaseBean.get(parentb).getShopCartBeans().get(k).isInvalid())
                            coun += shopCareBaseBean.get(parentb).getShopCartBeans().get(k).getCount();
                    }

                }
                productCountAll = coun + "";
                tvProductCount.setText("共计: " + coun);
            } else {
                // Inside a category, the label sums only that category's valid lines, while
                // productCountAll still sums all of them. For example, category A with counts 2
                // and 3, category B with 1, and an invalid line of 4 give 共计: 5 in A and a total
                // of 6.
                int coun = 0;
                for (int parentb = 0; parentb < shopCareBaseBean.size(); parentb++) {
                    for (int k = 0; k < shopCareBaseBean.get(parentb).getShopCartBeans().size(); k++) {
                        if (productCategoryId.equals(shopCareBaseBean.get(parentb).getShopCartBeans().get(k).getProductCategoryId()) && !shopCareBaseBean.get(parentb).getShopCartBeans().get(k).isInvalid())
                        coun += shopCareBaseBean.get(parentb).getShopCartBeans().get(k).getCount();
                    }
                }
                tvProductCount.setText("共计: " + coun);

                int counAll = 0;
                for (int parentb = 0; parentb < shopCareBaseBean.size(); parentb++) {
                    for (int k = 0; k < shopCareBaseBean.get(parentb).getShopCartBeans().size(); k++) {
                        if (!shopCareBaseBean.get(parentb).getShopCartBeans().get(k).isInvalid())
                        counAll += shopCareBaseBean.get(parentb).getShopCartBeans().get(k).getCount();
                    }

                }
                productCountAll = counAll + "";
            }

            // The recounted total is posted as message 10145.
            ExitMessageEvent event = new ExitMessageEvent(10145);
            event.setCount(Integer.parseInt(productCountAll));
            EventBus.getDefault().post(event);

        } else if (selectTag == 3) {
            if (productAdapter.checkedShopCartIds != null)
                productAdapter.checkedShopCartIds.clear();
            if (productAdapter.checkedShopCartNums != null)
                productAdapter.checkedShopCartNums.clear();
            if (productAdapter.checkedShopCartFees != null)
                productAdapter.checkedShopCartFees.clear();
            mPresenter.getShopCartData(null, shopCartType);
        }
    }

    /**
     * A failed edit drops the selection and reloads the cart, so the lines are redrawn from a
     * fresh response.
     */
    @Override
    public void editShopCartFail() {
        //请求失败刷新购物车列表
        if (productAdapter.checkedShopCartIds != null)
            productAdapter.checkedShopCartIds.clear();
        if (productAdapter.checkedShopCartNums != null)
            productAdapter.checkedShopCartNums.clear();
        if (productAdapter.checkedShopCartFees != null)
            productAdapter.checkedShopCartFees.clear();
        mPresenter.getShopCartData(null, shopCartType);
    }

    /**
     * Shows the error text in a one-button dialog.
     */
    @Override
    public void onFail(String errorMsg) {
        DialogBuild.showCommon2Dialog(this, "温馨提示", errorMsg, "我知道了");
    }



    /**
     * Replaces the tab list with the categories returned, sets the edit bar and the adapter's shop
     * id from the current tab, then asks for the product number. A tab of 0 is turned into null
     * afterwards; both mean 全部.
     */
    @Override
    public void getShopTypeListOnSuccess(ProductTypeBeanTwo productTypeBeanListTwo) {
        if (productTypeBeanListTwo != null) {
            productClassesLists.clear();
            productClassesLists.addAll(productTypeBeanListTwo.getProductCateogryList());
            productClassesAdapter.notifyDataSetChanged();
            if(productCategoryId != null) {
                if(productCategoryId==0) {
                    clCartEdit.setVisibility(View.GONE);
                } else {
                    clCartEdit.setVisibility(View.VISIBLE);
                }
            }
            if (productCategoryId != null) {
                productAdapter.setmShopId(productCategoryId);
            }
            mPresenter.getShopCartProductNum(shopCartType);
            if (productCategoryId != null&&productCategoryId == 0) {
                productCategoryId = null;
            }
        }
    }

    @Override
    public void getSettleAccountsOnSuccess(SettleAccountsSuccessBean settleAccountsSuccessBean) {
        // Status 200 opens the order screen. Any other status shows the error, as an upgrade
        // dialog when isDialog is true and otherwise as a toast.
        if (settleAccountsSuccessBean != null) {
            if (settleAccountsSuccessBean.getStatus() == 200) {
                Intent intentOrderItemTemplate;
                (shopCartListBean == null ? transmitShopCarList : shopCartListBean).get(0).getMode();
                intentOrderItemTemplate = new Intent(ShopCartActivity.this, MyselfPlaceOrderItemAllActivity.class);
                // Passes the lines stored by onClickBtnSubmit and the ticked count from the last
                // footer computation.
                intentOrderItemTemplate.putExtra("shopCartListBean", (Serializable) shopCartListBean);//当前购物车的数据
                intentOrderItemTemplate.putExtra("checkedProductNum", checkedProductNum);//设置结算的商品数量
                startActivity(intentOrderItemTemplate);
            } else {
                if (settleAccountsSuccessBean.isDialog()) {
                    SpannableString message = new SpannableString(settleAccountsSuccessBean.getErrMsg());
                    final ReminderDialog reminderDialog = new ReminderDialog(this);
                    reminderDialog.setContent(message);
                    reminderDialog.setSubmitAndCancle("去升级", "取 消");
                    reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            Intent intent = new Intent();
                            intent.setClass(ShopCartActivity.this, DistributorRenewalActivity.class);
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
                    ToastUtil.show(settleAccountsSuccessBean.getErrMsg());
                }
            }
        }
    }

    @Override
    public void onBean(SettleAccountsBean bean) {

    }

    /**
     * Stops the pull-to-refresh spinner when the field is bound.
     */
    @Override
    public void onComplete() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The back key posts StoreProductRefresh through EventBus, and then the default back handling
     * runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new StoreProductRefresh());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the lines for the order screen and asks the presenter to settle them;
     * getSettleAccountsOnSuccess later reads shopCartListBean.
     */
    @Override   //提交订单
    public void onClickBtnSubmit(SettleAccountsBean settleAccountsBean, List<ShopCartBean> shopCartBeans) {
        strIntentMySelfOrderTag = "1";
        shopCartListBean = new ArrayList<>();
        shopCartListBean = shopCartBeans;
        mPresenter.getSettleAccounts(settleAccountsBean);
    }

    /**
     * groupNumber reaches setNumEditProduct as the line position, and quantity as the category id.
     */
    @Override
    public void onPosition(int selectTag, int groupNumber, int quantity) {
        this.selectTag = selectTag;
        setNumEditProduct(groupNumber, quantity);
    }


    @Override
    public void onItemClickListener(int currentPosition, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        if(productCategoryId != null&&productCategoryId != 0) {
            // In a single category the shown valid group is the first of shopCareBaseBeanCategory.
            // In “全部”, currentPosition already indexes the group.
            intent.putExtra("productId", shopCareBaseBeanCategory.get(0).getShopCartBeans().get(position).getProductId());
        }else {
            intent.putExtra("productId", shopCareBaseBean.get(currentPosition).getShopCartBeans().get(position).getProductId());
        }
        startActivity(intent);
    }

    /**
     * Stores the tag, builds a new picker for this line and shows it. The productCategoryId
     * parameter shadows the field and becomes the selection key inside the picker.
     */
    @Override
    public void onTvBillingMode(int selectTag, int position, List<String> costTypeList, List<ProductCostBean> costList, boolean isChecked, double initialFee, int productCategoryId, int costTypeListPosition, ShopCareBaseBean shopCareBaseBean, BaseQuickAdapter adapter) {
        this.selectTag = selectTag;
        initOptionPicker(position, costTypeList, costList, isChecked, initialFee, productCategoryId, costTypeListPosition,shopCareBaseBean,adapter);
        pvOptions.show();
    }

    /**
     * 计算并更新 统计数量和总计价格的数据
     */
    private void calcuTotalCountAndPrice(int productCategoryId) {
        // Recomputes the footer quantity and price from the selection maps, for one category key
        // only. The parameter and these two locals shadow the fields of the same names; the count
        // is copied to its field afterwards. A key with no entry shows 0 and ¥ 0.00.
        int checkedProductNum = 0;
        double checkedProductTotalPrice = 0.00;
        if (productAdapter.checkedShopCartNums != null && productAdapter.checkedShopCartNums.containsKey(productCategoryId)) {
            // Example: counts [3] and fees [19.99] give a quantity of 3 and ¥ 59.97; counts [2, 1]
            // with fees [5.00, 4.50] give 3 and ¥ 14.50.
            for (int i = 0; i < productAdapter.checkedShopCartNums.get(productCategoryId).size(); i++) {
                checkedProductNum += productAdapter.checkedShopCartNums.get(productCategoryId).get(i);
                checkedProductTotalPrice = checkedProductTotalPrice + productAdapter.checkedShopCartFees.get(productCategoryId).get(i) * productAdapter.checkedShopCartNums.get(productCategoryId).get(i);
            }
            String showPrices = new DecimalFormat("0.00").format(checkedProductTotalPrice);
            tvProductTotalPrices.setText("¥ " + showPrices);
            orderAmountFee = Double.parseDouble(showPrices);
            this.checkedProductNum = checkedProductNum;
            tvProductCheckCount.setText("数量：" + checkedProductNum);
        } else {
            this.checkedProductNum = 0;
            String showPrices = new DecimalFormat("0.00").format(0.0);
            tvProductTotalPrices.setText("¥ " + showPrices);
            orderAmountFee = Double.parseDouble(showPrices);
            tvProductCheckCount.setText("数量：" + 0);
        }
    }

    @Override
    public void updateShopCartProductNum(ShopCartProductNumBean shopCartProductNumBean) {
    }

}
