/*
 * Binds a cart list made of three row kinds. Type 1 is a group of cart items shown through a
 * nested ShopCartProductNewAdapter, with its own select-all box, totals line and pay button. Type
 * 2 is a title row with nothing bound, and type 3 is a group of lapsed items with a clear button.
 * The three public ArrayMaps hold, per key, parallel lists of checked child ids, counts and unit
 * fees; the child check, count and edit-text callbacks change these lists, and every total is
 * rebuilt by summing fee times count at matching indexes. Binding rereads the maps, so a refresh
 * repaints each group's box and totals from that shared state, and results leave through
 * clickItemListener.
 */
package com.sylavio.YMSJ.viewpresent.shopcart.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopCartProductAdapter extends BaseMultiItemQuickAdapter<ShopCareBaseBean, BaseViewHolder> {
    protected final static String TAG = "ShopCartProductAdapter";

    // 被点击的ShopCartBean所有id
    public ArrayMap<Integer, List<Integer>> checkedShopCartIds = new ArrayMap<>();
    // 被点击的ShopCartBean所有数量
    public ArrayMap<Integer, List<Integer>> checkedShopCartNums = new ArrayMap<>();
    // 被点击的ShopCartBean所有费用
    public ArrayMap<Integer, List<Double>> checkedShopCartFees = new ArrayMap<>();

    /**
     * Set to true around programmatic setChecked calls on a select-all box so its listener returns
     * at once. A recycled row still carries the listener from its earlier bind until a new one is
     * attached, and without the flag that old listener would rewrite the maps during binding.
     */
    boolean ignoreChange = false;
    private clickItemListener clickItemListener;
    private int checkProductNumSubtractAdd;

    private ArrayList<Integer> checkedShopCartIdsTemp;

    /**
     * Scratch list made when a key gets its first entry. It is put straight into its map, and the
     * map holds it from then on; the next first entry gets a new list.
     */
    private ArrayList<Integer> effectiveShopCartIds;

    private ArrayList<Integer> effectiveShopCartNums;

    private ArrayList<Double> effectiveShopCartFees;
    // 选中的商品个数
    private int checkedProductNum;
    // 选中的商品总价
    private double checkedProductTotalPrice;

    /**
     * Code sent to clickItemListener: 3 when the billing mode label is tapped, 2 when a child
     * count changes by button or by typed value.
     */
    private int selectTag;
    /**
     * Stays -1 until setPosition is called; it can also be set back to -1 when a key is missing
     * from ids.
     */
    private int currentPosition = -1;

    /**
     * Zero shows the edit panel in every group row at the next bind; any other value hides it.
     */
    private int mShopId;
    /**
     * Group keys in outer list order. The child check callback looks a key up here with indexOf
     * and passes the index to setPosition, so this must be set through setIds before any child is
     * checked.
     */
    List<Integer> ids;
    /**
     * Handed to each nested ShopCartProductNewAdapter built during binding.
     */
    private Activity activity;

    /**
     * A single value for the whole adapter. It holds whichever group total was last computed on a
     * bind or a change. Submit recomputes the total of its own group.
     */
    private double orderAmountFee;

    /**
     * Cleared and refilled on each submit of two or more products, so it only ever reflects the
     * latest submit.
     */
    List<String> typeList = new ArrayList<String>();//结算商品的销售模式，用于判断是否混合结算

    /**
     * May stay null; the clear button then does nothing.
     */
    OnClearAllUnEffectiveDataListenter onClearAllUnEffectiveDataListenter;

    /**
     * Registers the layouts for view types 1, 2 and 3; the bean's item type picks which layout and
     * which case of convert a row gets.
     */
    public ShopCartProductAdapter(Activity activity, List<ShopCareBaseBean> itemList, com.sylavio.YMSJ.viewpresent.shopcart.adapter.ShopCartProductAdapter.clickItemListener clickItemListener) {
        super(itemList);
        addItemType(1, R.layout.shop_cart_product_recycler_item);
        addItemType(2, R.layout.item_shop_cart_lose_efficacy_title);
        addItemType(3, R.layout.shop_cart_product_effective_item);
        this.clickItemListener = clickItemListener;
        this.activity = activity;
    }

    /**
     * Copied into each nested adapter as the group is bound, so it has to be set before binds that
     * should use it.
     */
    private ShopCartProductNewAdapter.OnCheckChangeLisetnter onCheckChangeLisetnter;

    /**
     * Takes effect for groups bound after the call, because binding passes the current value to
     * each new nested adapter.
     */
    public void setOnCheckChangeLisetnter(ShopCartProductNewAdapter.OnCheckChangeLisetnter onCheckChangeLisetnter) {
        this.onCheckChangeLisetnter = onCheckChangeLisetnter;
    }

    /**
     * Read only while a group row binds, so a change shows after the next refresh.
     */
    public void setmShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    /**
     * Stores the position and refreshes the whole outer list; every row rebinds, which recomputes
     * each group's select-all state and totals from the maps.
     */
    public void setPosition(int position) {
        LogUtil.e("setPosition",""+position);
        this.currentPosition = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return this.currentPosition;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list are seen by the
     * indexOf lookups in the check callback.
     */
    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    /**
     * Binds by view type. Every bind of a type 1 row builds a new nested adapter and new
     * listeners, and those listeners capture this row's item, helper and views, so they act on the
     * group as it was when bound.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ShopCareBaseBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                LogUtil.w("new_new_new", "type==1");
                final CheckBox cb_top_choice_title = helper.getView(R.id.cb_top_choice_title); //选择全部按钮
                final Button mBtSubmit = helper.getView(R.id.bt_go_pay);//付款按钮
                final TextView tvProductTotalPrices = helper.getView(R.id.tv_total_prices);//总价
                final TextView tvProductCheckCount = helper.getView(R.id.tv_product_count);//总数
                // A fresh nested adapter is built on each bind over the group's child list, so the
                // row never keeps the adapter of the group it showed before being recycled.
                final ShopCartProductNewAdapter shopCartProductNewAdapter = new ShopCartProductNewAdapter(activity,R.layout.shop_cart_product_recycler_item_new, item.getShopCartBeans(), mContext);
                shopCartProductNewAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
                shopCartProductNewAdapter.setOnCheckChangeLisetnter(onCheckChangeLisetnter);


                LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(mContext);
                linearLayoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView rvEffective = helper.getView(R.id.recycleView);
                rvEffective.setLayoutManager(linearLayoutManager5);
                rvEffective.setLayoutFrozen(true);//设置冻结设置禁止recyclerview滚动
                rvEffective.setAdapter(shopCartProductNewAdapter);

                if (checkedShopCartIds.get(item.getId()) != null) {
                    LogUtil.w(item.getId() + "  单个点满-ShopCartBeansSize:" + item.getShopCartBeans().size(), checkedShopCartIds.get(item.getId()).size() + "  currentPosition：" + currentPosition + "  " + helper.getAdapterPosition());
                }

                // 子项全部选中时，全选按钮显示为选中
                if (checkedShopCartIds.get(item.getId()) != null && item.getShopCartBeans().size() == checkedShopCartIds.get(item.getId()).size()) {
                    // ignoreChange brackets the setChecked so the listener still attached from a
                    // previous bind of this recycled row does not run.
                    ignoreChange = true;
                    cb_top_choice_title.setChecked(true);
                    Drawable img = mContext.getResources().getDrawable(R.mipmap.checked_icon);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getMinimumHeight());
                    cb_top_choice_title.setCompoundDrawables(img, null, null, null);
                    ignoreChange = false;
                }

                // This test is the exact negation of the one above, so on each bind exactly one of
                // the two runs. A group with no key, or with fewer checked ids than children,
                // shows unchecked; for example 3 children with 2 checked ids show unchecked.
                if (checkedShopCartIds.get(item.getId()) == null || item.getShopCartBeans().size() != checkedShopCartIds.get(item.getId()).size()) {
                    ignoreChange = true;
                    cb_top_choice_title.setChecked(false);
                    Drawable img = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getMinimumHeight());
                    cb_top_choice_title.setCompoundDrawables(img, null, null, null);
                    ignoreChange = false;
                }

                // Bind-time totals: counts are summed, then fee times count pairwise. Example:
                // fees [12.5, 3.0] with counts [2, 4] give a count of 6 and a total of 25.0 + 12.0
                // = 37.00.
                if (checkedShopCartNums.get(item.getId()) != null) {
                    int totalCount = 0;
                    for (int i = 0; i < checkedShopCartNums.get(item.getId()).size(); i++) {
                        totalCount = totalCount + checkedShopCartNums.get(item.getId()).get(i);
                    }
                    double totalFees = 0;
                    for (int i = 0; i < checkedShopCartFees.get(item.getId()).size(); i++) {
                        totalFees += checkedShopCartFees.get(item.getId()).get(i) * checkedShopCartNums.get(item.getId()).get(i);
                    }

                    try {
                        // The "0.00" pattern always shows exactly two decimals; for example 3 ×
                        // 19.9 comes to 59.699999999999996 and shows as ¥ 59.70.
                        DecimalFormat df = new DecimalFormat("0.00");
                        String value = df.format(totalFees);
                        tvProductTotalPrices.setText("¥ " + value);
                        // The total is parsed back from the formatted text so that the stored
                        // amount equals the two-decimal figure on screen. The same format parses
                        // it, so the default locale's decimal separator is read correctly.
                        orderAmountFee = df.parse(value).doubleValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tvProductCheckCount.setText("数量：" + totalCount);
                } else {//轮询时清空
                    // A group with no count list shows a count of 0 and a total of 0.00, and
                    // orderAmountFee is set to 0.
                    LogUtil.i(TAG, "轮询时清空");
                    try {
                        DecimalFormat df = new DecimalFormat("0.00");
                        String value = df.format(0);
                        tvProductTotalPrices.setText("¥ " + value);
                        orderAmountFee = Double.parseDouble(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvProductCheckCount.setText("数量：" + 0);
                }
                // The edit panel is hidden first, then shown again only when mShopId is 0.
                ConstraintLayout clCartEditItem = helper.getView(R.id.cl_cart_edit_item);
                clCartEditItem.setVisibility(View.GONE);
                if (mShopId != 0) {
                    clCartEditItem.setVisibility(View.GONE);
                } else {
                    clCartEditItem.setVisibility(View.VISIBLE);
                }

                /** 内部列表的item点击 */
                    shopCartProductNewAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            clickItemListener.onItemClickListener(helper.getAdapterPosition(), position);
                        }
                    });

                // 按活动阶梯价重新计算单价
                for (int i = 0; i < item.getShopCartBeans().size(); i++) {
                    // Activity type 7 sets the unit price from count tiers, tested from the third
                    // tier down so the highest tier reached wins; a tier whose count limit is 0 is
                    // skipped, and below every tier the market fee is used. Example: tiers 10, 50
                    // and 100 at 9.0, 8.5 and 8.0 with a count of 60 give 8.5; a count of 5 gives
                    // the market fee. Type 8 sets a flat activity price, and any other type leaves
                    // the fee unchanged.
                    if (item.getShopCartBeans().get(i).getProductActivityVO() != null) {
                        if (item.getShopCartBeans().get(i).getProductActivityVO().getActivityType() == 7) {
                            if (item.getShopCartBeans().get(i).getProductActivityVO().getThreeLevelNum() > 0 && item.getShopCartBeans().get(i).getCount() >= item.getShopCartBeans().get(i).getProductActivityVO().getThreeLevelNum()) {
                                item.getShopCartBeans().get(i).setOrderAmountFee(item.getShopCartBeans().get(i).getProductActivityVO().getThreeLevelPrice());
                            } else if (item.getShopCartBeans().get(i).getProductActivityVO().getSecondLevelNum() > 0 && item.getShopCartBeans().get(i).getCount() >= item.getShopCartBeans().get(i).getProductActivityVO().getSecondLevelNum()) {
                                item.getShopCartBeans().get(i).setOrderAmountFee(item.getShopCartBeans().get(i).getProductActivityVO().getSecondLevelPrice());
                            }else if (item.getShopCartBeans().get(i).getProductActivityVO().getFirstLevelNum() > 0 && item.getShopCartBeans().get(i).getCount() >= item.getShopCartBeans().get(i).getProductActivityVO().getFirstLevelNum()) {
                                item.getShopCartBeans().get(i).setOrderAmountFee(item.getShopCartBeans().get(i).getProductActivityVO().getFirstLevelPrice());
                            }else{
                                item.getShopCartBeans().get(i).setOrderAmountFee(item.getShopCartBeans().get(i).getProductMarketFee());
                            }
                        } else if (item.getShopCartBeans().get(i).getProductActivityVO().getActivityType() == 8) {
                            item.getShopCartBeans().get(i).setOrderAmountFee(item.getShopCartBeans().get(i).getProductActivityVO().getActivityPrice());
                        }
                    }
                }
                // Handles the billing mode label and the plus and minus buttons of a child row;
                // position is the child's index in this group's child list.
                shopCartProductNewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                        // The child's product category id is the map key for every list change
                        // made in this handler.
                        final int shopCartProductId = item.getShopCartBeans().get(position).getProductCategoryId();
                        // Remembers which child was touched last.
                        newItemPosition=position;

                        switch (view.getId()) {
                            case R.id.tv_billing_mode:
                                // Only a child with a non-empty cost list opens the choice.
                                // costTemp collects every cost name in list order, and
                                // totalFeeTemp becomes the total fee of the cost whose id equals
                                // the child's costId, or stays 0 when none matches.
                                if (item.getShopCartBeans().get(position).getCostList() != null && item.getShopCartBeans().get(position).getCostList().size() > 0) {
                                    List<String> costTemp = new ArrayList<>();
                                    costTemp.clear();
                                    double totalFeeTemp = 0;
                                    for (int j = 0; j < item.getShopCartBeans().get(position).getCostList().size(); j++) {
                                        costTemp.add(item.getShopCartBeans().get(position).getCostList().get(j).getName());
                                        if (item.getShopCartBeans().get(position).getCostId().equals(item.getShopCartBeans().get(position).getCostList().get(j).getId())) {
                                            totalFeeTemp = item.getShopCartBeans().get(position).getCostList().get(j).getTotalFee();
                                        }
                                    }
                                    selectTag = 3;
                                    try {
                                        // The group goes out as a clone from item.clone(); if
                                        // clone throws CloneNotSupportedException, only the trace
                                        // is printed and the listener is not called.
                                        clickItemListener.onTvBillingMode(selectTag, position, costTemp, item.getShopCartBeans().get(position).getCostList(), item.getShopCartBeans().get(position).getChecked(), totalFeeTemp, shopCartProductId,item.getShopCartBeans().get(position).getCount(), (ShopCareBaseBean) item.clone(),adapter);
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;

                            case R.id.tv_add_count:

                                // With no network the tap is refused with a toast and nothing
                                // changes, so local counts never move ahead of a count change that
                                // could not be reported.
                                if (!NetworkUtils.isConnected()) {
                                    ToastUtil.show(R.string.network_unavailable);
                                    return;
                                }

                                // A count of 200 or more is not raised, so the plus button stops
                                // at 200.
                                if (item.getShopCartBeans().get(position).getCount() >= 200) {
                                    return;
                                }

                                // 先去掉旧数量
                                if (checkedShopCartNums.containsKey(shopCartProductId)) {
                                    if (item.getShopCartBeans().get(position).getChecked()) {
                                        checkedShopCartNums.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getCount());
                                    }
                                }

                                if (checkedShopCartFees.containsKey(shopCartProductId)) {
                                    if (item.getShopCartBeans().get(position).getChecked()) {
                                        // The old fee has to be removed before repricing further
                                        // down, because the child's orderAmountFee is changed
                                        // there and a removal after it would look for the new
                                        // value. Mode 3 children with costs use the selected
                                        // cost's total fee instead, which the count does not
                                        // change.
                                        if (item.getShopCartBeans().get(position).getMode()==3 && item.getShopCartBeans().get(position).getCostList().size() > 0) {
                                            for (int j = 0; j < item.getShopCartBeans().get(position).getCostList().size(); j++) {
                                                if (item.getShopCartBeans().get(position).getCostId().equals(item.getShopCartBeans().get(position).getCostList().get(j).getId())) {
                                                    checkedShopCartFees.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getCostList().get(j).getTotalFee());
                                                }
                                            }
                                        } else {
                                            checkedShopCartFees.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getOrderAmountFee());
                                        }
                                    }
                                }


                                // The count goes up by one only after the old entries are gone,
                                // since the count removal above uses the old value.
                                item.getShopCartBeans().get(position).setCount(item.getShopCartBeans().get(position).getCount() + 1);

                                // Only activity type 7 depends on the count, so only it is
                                // repriced after the step, with the same tier rules as the
                                // bind-time loop. Example: with the second tier at 50, going from
                                // 49 to 50 switches the fee to the second tier price.
                                if (item.getShopCartBeans().get(position).getProductActivityVO() != null && item.getShopCartBeans().get(position).getProductActivityVO().getActivityType() == 7) {
                                    if (item.getShopCartBeans().get(position).getProductActivityVO().getThreeLevelNum() > 0 && item.getShopCartBeans().get(position).getCount() >= item.getShopCartBeans().get(position).getProductActivityVO().getThreeLevelNum()) {
                                        item.getShopCartBeans().get(position).setOrderAmountFee(item.getShopCartBeans().get(position).getProductActivityVO().getThreeLevelPrice());
                                    } else if (item.getShopCartBeans().get(position).getProductActivityVO().getSecondLevelNum() > 0 && item.getShopCartBeans().get(position).getCount() >= item.getShopCartBeans().get(position).getProductActivityVO().getSecondLevelNum()) {
                                        item.getShopCartBeans().get(position).setOrderAmountFee(item.getShopCartBeans().get(position).getProductActivityVO().getSecondLevelPrice());
                                    }else if (item.getShopCartBeans().get(position).getProductActivityVO().getFirstLevelNum() > 0 && item.getShopCartBeans().get(position).getCount() >= item.getShopCartBeans().get(position).getProductActivityVO().getFirstLevelNum()) {
                                        item.getShopCartBeans().get(position).setOrderAmountFee(item.getShopCartBeans().get(position).getProductActivityVO().getFirstLevelPrice());
                                    }else{
                                        item.getShopCartBeans().get(position).setOrderAmountFee(item.getShopCartBeans().get(position).getProductMarketFee());
                                    }
                                }

                                // 再加上新数量并重新计算总价
                                if (item.getShopCartBeans().get(position).getChecked()) {

                                    // The new count and fee are appended to the end of their
                                    // lists; each add is skipped when the key has no list.
                                    if (checkedShopCartNums.get(shopCartProductId) != null) {
                                        checkedShopCartNums.get(shopCartProductId).add(item.getShopCartBeans().get(position).getCount());
                                    }

                                    if (item.getShopCartBeans().get(position).getMode() == 3 && item.getShopCartBeans().get(position).getCostList().size() > 0) {
                                        for (int j = 0; j < item.getShopCartBeans().get(position).getCostList().size(); j++) {
                                            if (item.getShopCartBeans().get(position).getCostId().equals(item.getShopCartBeans().get(position).getCostList().get(j).getId())) {
                                                if (checkedShopCartFees.get(shopCartProductId) != null) {
                                                    checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(position).getCostList().get(j).getTotalFee());
                                                }
                                            }
                                        }
                                    } else {
                                        if (checkedShopCartFees.get(shopCartProductId) != null) {
                                            checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(position).getOrderAmountFee());
                                        }
                                    }

                                    // Recomputes this group's totals straight into the views
                                    // captured by this bind, so the totals line updates without
                                    // waiting for a rebind of the outer row.
                                    int totalCount1 = 0;
                                    for (int i = 0; i < checkedShopCartNums.get(shopCartProductId).size(); i++) {
                                        totalCount1 = totalCount1 + checkedShopCartNums.get(shopCartProductId).get(i);
                                    }


                                    double totalFees1 = 0;
                                    for (int i = 0; i < checkedShopCartFees.get(shopCartProductId).size(); i++) {
                                        totalFees1 += checkedShopCartFees.get(shopCartProductId).get(i) * checkedShopCartNums.get(shopCartProductId).get(i);
                                    }


                                    try {
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        String value = df.format(totalFees1);
                                        tvProductTotalPrices.setText("¥ " + value);
                                        // orderAmountFee takes the rounded figure shown on screen.
                                        orderAmountFee = Double.parseDouble(value);
                                        tvProductCheckCount.setText("数量：" + totalCount1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Reports the change with tag 2, the child index and the category
                                // id, refreshes the nested rows so the new count shows, and adds
                                // one to the global cart counter.
                                selectTag = 2;//购物车项目数量发生变化
                                clickItemListener.onPosition(selectTag, position, shopCartProductId);
                        adapter.notifyDataSetChanged();
                        AppConstant.shopNum = AppConstant.shopNum + 1;

                                // Logging only.
                                showSizeLog(shopCartProductId, position);
                                break;

                            case R.id.tv_subtract_count:

                                // Same network rule as the plus button: nothing changes offline.
                                if (!NetworkUtils.isConnected()) {
                                    ToastUtil.show(R.string.network_unavailable);
                                    return;
                                }

                                // A count of 1 or less is not lowered, so the minus button stops
                                // at 1.
                                if (item.getShopCartBeans().get(position).getCount() <= 1) {
                                    return;
                                }

                                // 先去掉旧数量
                                if (checkedShopCartNums.containsKey(shopCartProductId)) {
                                    if (item.getShopCartBeans().get(position).getChecked()) {
                                        checkedShopCartNums.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getCount());
                                    }
                                }

                                if (checkedShopCartFees.containsKey(shopCartProductId)) {
                                    if (item.getShopCartBeans().get(position).getChecked()) {
                                        if (item.getShopCartBeans().get(position).getMode()==3 && item.getShopCartBeans().get(position).getCostList().size() > 0) {
                                            for (int j = 0; j < item.getShopCartBeans().get(position).getCostList().size(); j++) {
                                                if (item.getShopCartBeans().get(position).getCostId().equals(item.getShopCartBeans().get(position).getCostList().get(j).getId())) {
                                                    checkedShopCartFees.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getCostList().get(j).getTotalFee());
                                                }
                                            }
                                        } else {
                                            checkedShopCartFees.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getOrderAmountFee());
                                        }
                                    }
                                }

                                if (item.getShopCartBeans().get(position).getCount() > 1) {
                                    item.getShopCartBeans().get(position).setCount(item.getShopCartBeans().get(position).getCount() - 1);
                                }

                                // Same tier repricing as the plus case; going down can drop a
                                // tier, for example from 50 to 49 returns to the first tier price
                                // when the second tier starts at 50.
                                if (item.getShopCartBeans().get(position).getProductActivityVO() != null && item.getShopCartBeans().get(position).getProductActivityVO().getActivityType() == 7) {
                                    if (item.getShopCartBeans().get(position).getProductActivityVO().getThreeLevelNum() > 0 && item.getShopCartBeans().get(position).getCount() >= item.getShopCartBeans().get(position).getProductActivityVO().getThreeLevelNum()) {
                                        item.getShopCartBeans().get(position).setOrderAmountFee(item.getShopCartBeans().get(position).getProductActivityVO().getThreeLevelPrice());
                                    } else if (item.getShopCartBeans().get(position).getProductActivityVO().getSecondLevelNum() > 0 && item.getShopCartBeans().get(position).getCount() >= item.getShopCartBeans().get(position).getProductActivityVO().getSecondLevelNum()) {
                                        item.getShopCartBeans().get(position).setOrderAmountFee(item.getShopCartBeans().get(position).getProductActivityVO().getSecondLevelPrice());
                                    }else if (item.getShopCartBeans().get(position).getProductActivityVO().getFirstLevelNum() > 0 && item.getShopCartBeans().get(position).getCount() >= item.getShopCartBeans().get(position).getProductActivityVO().getFirstLevelNum()) {
                                        item.getShopCartBeans().get(position).setOrderAmountFee(item.getShopCartBeans().get(position).getProductActivityVO().getFirstLevelPrice());
                                    }else{
                                        item.getShopCartBeans().get(position).setOrderAmountFee(item.getShopCartBeans().get(position).getProductMarketFee());
                                    }
                                }

                                //其次增加现在的
                                if (item.getShopCartBeans().get(position).getChecked()) {

                                    // As in the plus case, the new count and fee go to the end of
                                    // their lists, each only when its list exists.
                                    if (checkedShopCartNums.get(shopCartProductId) != null) {
                                        checkedShopCartNums.get(shopCartProductId).add(item.getShopCartBeans().get(position).getCount());
                                    }

                                    if (item.getShopCartBeans().get(position).getMode() == 3 && item.getShopCartBeans().get(position).getCostList().size() > 0) {
                                        for (int j = 0; j < item.getShopCartBeans().get(position).getCostList().size(); j++) {
                                            if (item.getShopCartBeans().get(position).getCostId().equals(item.getShopCartBeans().get(position).getCostList().get(j).getId())) {
                                                if (checkedShopCartFees.get(shopCartProductId) != null) {
                                                    checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(position).getCostList().get(j).getTotalFee());
                                                }
                                            }
                                        }
                                    } else {
                                        if (checkedShopCartFees.get(shopCartProductId) != null) {
                                            checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(position).getOrderAmountFee());
                                        }
                                    }

                                    // Recomputes the displayed totals for this group right away
                                    // from the updated lists.
                                    int totalCount3 = 0;
                                    for (int i = 0; i < checkedShopCartNums.get(shopCartProductId).size(); i++) {
                                        totalCount3 = totalCount3 + checkedShopCartNums.get(shopCartProductId).get(i);
                                    }

                                    double totalFees3 = 0;
                                    for (int i = 0; i < checkedShopCartFees.get(shopCartProductId).size(); i++) {
                                        totalFees3 += checkedShopCartFees.get(shopCartProductId).get(i) * checkedShopCartNums.get(shopCartProductId).get(i);
                                    }


                                    try {
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        String value = df.format(totalFees3);
                                        tvProductTotalPrices.setText("¥ " + value);
                                        orderAmountFee = Double.parseDouble(value);
                                        tvProductCheckCount.setText("数量：" + totalCount3);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Logging only, and only for a checked child.
                                    showSizeLog(shopCartProductId, position);
                                }

                                selectTag = 2;//购物车项目数量发生变化
                                clickItemListener.onPosition(selectTag, position, shopCartProductId);

                                adapter.notifyDataSetChanged();
                                // Takes one off the global cart counter, mirroring the plus
                                // button; this runs for checked and unchecked children alike.
                                AppConstant.shopNum = AppConstant.shopNum - 1;
                                break;
                            default:
                                break;
                        }
                    }
                });


                // Called by the nested adapter when a child's checkbox changes. isChecking true
                // adds the child's id, count and fee under its category key; false removes them.
                shopCartProductNewAdapter.setShopCartProductAdapterCheckedListenter(new ShopCartProductNewAdapter.ShopCartProductAdapterOnCheckChangeLisetnter() {
                    @Override
                    public void setShopCartProductAdapterCheckedListenter(boolean isChecking, int position) {
                        newItemPosition=position;
                        int shopCartProductId = item.getShopCartBeans().get(position).getProductCategoryId();
                        if (isChecking) {//加

                            // A key that already exists gets the three values appended to its
                            // lists; a key seen for the first time gets new lists.
                            if (checkedShopCartIds.containsKey(shopCartProductId)) {
                                if (checkedShopCartIds.get(shopCartProductId) != null) {
                                    checkedShopCartIds.get(shopCartProductId).add(item.getShopCartBeans().get(position).getId());
                                }

                                if (checkedShopCartNums.get(shopCartProductId) != null) {
                                    checkedShopCartNums.get(shopCartProductId).add(item.getShopCartBeans().get(position).getCount());
                                }

                                // The fee chosen follows the same mode 3 cost rule as the count
                                // handlers, so the value added here is the one they later remove.
                                if (item.getShopCartBeans().get(position).getMode()==3 && item.getShopCartBeans().get(position).getCostList().size() > 0) {
                                    for (int j = 0; j < item.getShopCartBeans().get(position).getCostList().size(); j++) {
                                        if (item.getShopCartBeans().get(position).getCostId().equals(item.getShopCartBeans().get(position).getCostList().get(j).getId())) {
                                            if (checkedShopCartFees.get(shopCartProductId) != null) {
                                                checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(position).getCostList().get(j).getTotalFee());
                                            }
                                        }
                                    }
                                } else {
                                    if (checkedShopCartFees.get(shopCartProductId) != null) {
                                        checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(position).getOrderAmountFee());
                                    }
                                }

                            } else {//key还没有值时，新建列表放入

                                // First entry under this key: each map gets a new list holding
                                // this child's value. For a mode 3 child whose costId matches no
                                // cost, the fee list starts empty.
                                effectiveShopCartIds = new ArrayList<>();
                                effectiveShopCartIds.add(item.getShopCartBeans().get(position).getId());
                                checkedShopCartIds.put(shopCartProductId, effectiveShopCartIds);

                                effectiveShopCartNums = new ArrayList<>();
                                effectiveShopCartNums.add(item.getShopCartBeans().get(position).getCount());
                                checkedShopCartNums.put(shopCartProductId, effectiveShopCartNums);

                                effectiveShopCartFees = new ArrayList<>();
                                if (item.getShopCartBeans().get(position).getMode()==3 && item.getShopCartBeans().get(position).getCostList().size() > 0) {
                                    for (int j = 0; j < item.getShopCartBeans().get(position).getCostList().size(); j++) {
                                        if (item.getShopCartBeans().get(position).getCostId().equals(item.getShopCartBeans().get(position).getCostList().get(j).getId())) {
                                            effectiveShopCartFees.add(item.getShopCartBeans().get(position).getCostList().get(j).getTotalFee());
                                        }
                                    }
                                } else {
                                    effectiveShopCartFees.add(item.getShopCartBeans().get(position).getOrderAmountFee());
                                }
                                checkedShopCartFees.put(shopCartProductId, effectiveShopCartFees);

                            }

                            // Refreshes the whole outer list, recording the key's index in ids;
                            // the rebind then repaints the select-all box and totals from the
                            // updated maps. A key missing from ids passes -1.
                            setPosition(ids.indexOf(shopCartProductId));
                            showSizeLog(shopCartProductId, ids.indexOf(shopCartProductId));
                        }


                        else {//减

                            // Does nothing if this child's key was never populated. Removal
                            // is by value, the same values that were added on check.
                            if (checkedShopCartIds != null && checkedShopCartIds.get(shopCartProductId) != null) {
                                checkedShopCartIds.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getId());//删

                                if (checkedShopCartNums.get(shopCartProductId) != null) {
                                    checkedShopCartNums.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getCount());
                                }

                                if (item.getShopCartBeans().get(position).getMode()==3 && item.getShopCartBeans().get(position).getCostList().size() > 0) {
                                    for (int j = 0; j < item.getShopCartBeans().get(position).getCostList().size(); j++) {
                                        if (item.getShopCartBeans().get(position).getCostId().equals(item.getShopCartBeans().get(position).getCostList().get(j).getId())) {
                                            if (checkedShopCartFees.get(shopCartProductId) != null) {
                                                checkedShopCartFees.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getCostList().get(j).getTotalFee());
                                            }
                                        }
                                    }
                                } else {
                                    if (checkedShopCartFees.get(shopCartProductId) != null) {
                                        checkedShopCartFees.get(shopCartProductId).remove(item.getShopCartBeans().get(position).getOrderAmountFee());
                                    }
                                }

                                // Same full refresh as the add branch, so the group's box and
                                // totals reflect the removal.
                                setPosition(ids.indexOf(shopCartProductId));
                                showSizeLog(shopCartProductId, ids.indexOf(shopCartProductId));
                            }

                        }
                    }

                    @Override
                    public void setEditTextChangeListenter(int productId, int id, int position, int checkProductNumSubtractAdd, int page) {
                        LogUtil.w(TAG + "  setEditTextChangeListenter", "position：" + page);

                        // Tag 2 marks this as a count change for the listener.
                        selectTag = 2;

                        // The select-all box is cleared with ignoreChange set, because its
                        // listener's unchecked branch would uncheck every child and empty this
                        // group's lists.
                        ignoreChange = true;
                        cb_top_choice_title.setChecked(false);
                        ignoreChange = false;
                        Drawable img = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getMinimumHeight());
                        cb_top_choice_title.setCompoundDrawables(img, null, null, null);

                        /** 先减去旧数量，设置新数量后再加回 */
                        int shopCartProductId = item.getShopCartBeans().get(page).getProductCategoryId();
                        // The global counter swaps the old count for the new one. Example: typing
                        // 7 over 3 takes off 3, then adds 7, for a net change of 4.
                        AppConstant.shopNum = AppConstant.shopNum - item.getShopCartBeans().get(page).getCount();

                        // Only a checked child's entries are removed, using the old count and fee
                        // before the count is replaced.
                        if (checkedShopCartNums.containsKey(shopCartProductId)) {
                            if (item.getShopCartBeans().get(page).getChecked()) {
                                checkedShopCartNums.get(shopCartProductId).remove(item.getShopCartBeans().get(page).getCount());//此处去掉旧数量
                            }
                        }
                        if (checkedShopCartFees.containsKey(shopCartProductId)) {
                            if (item.getShopCartBeans().get(page).getChecked()) {
                                if (item.getShopCartBeans().get(page).getMode()==3 && item.getShopCartBeans().get(page).getCostList().size() > 0) {
                                    for (int j = 0; j < item.getShopCartBeans().get(page).getCostList().size(); j++) {
                                        if (item.getShopCartBeans().get(page).getCostId().equals(item.getShopCartBeans().get(page).getCostList().get(j).getId())) {
                                            checkedShopCartFees.get(shopCartProductId).remove(item.getShopCartBeans().get(page).getCostList().get(j).getTotalFee());
                                        }
                                    }
                                } else {
                                    checkedShopCartFees.get(shopCartProductId).remove(item.getShopCartBeans().get(page).getOrderAmountFee());
                                }
                            }
                        }
                        // The typed count is stored without tier repricing, so the fee re-added
                        // below is the child's orderAmountFee as it stands.
                        item.getShopCartBeans().get(page).setCount(checkProductNumSubtractAdd);
                        AppConstant.shopNum = AppConstant.shopNum + item.getShopCartBeans().get(page).getCount();

                        //其次增加现在的
                        if (item.getShopCartBeans().get(page).getChecked()) {

                            if (checkedShopCartNums.get(shopCartProductId) != null) {
                                checkedShopCartNums.get(shopCartProductId).add(item.getShopCartBeans().get(page).getCount());//此处添加新数量
                            }

                            if (item.getShopCartBeans().get(page).getMode()==3 && item.getShopCartBeans().get(page).getCostList().size() > 0) {
                                for (int j = 0; j < item.getShopCartBeans().get(page).getCostList().size(); j++) {
                                    if (item.getShopCartBeans().get(page).getCostId().equals(item.getShopCartBeans().get(page).getCostList().get(j).getId())) {
                                        if (checkedShopCartFees.get(shopCartProductId) != null) {
                                            checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(page).getCostList().get(j).getTotalFee());
                                        }
                                    }
                                }
                            } else {
                                if (checkedShopCartFees.get(shopCartProductId) != null) {
                                    checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(page).getOrderAmountFee());
                                }
                            }

                            int totalCount1 = 0;
                            double totalFees1 = 0;

                            // The totals loops run only when a count list exists; otherwise the
                            // row shows 0 and 0.00.
                            if (checkedShopCartNums != null && checkedShopCartNums.get(shopCartProductId) != null) {

                                for (int i = 0; i < checkedShopCartNums.get(shopCartProductId).size(); i++) {
                                    totalCount1 = totalCount1 + checkedShopCartNums.get(shopCartProductId).get(i);
                                }

                                for (int i = 0; i < checkedShopCartFees.get(shopCartProductId).size(); i++) {
                                    totalFees1 += checkedShopCartFees.get(shopCartProductId).get(i) * checkedShopCartNums.get(shopCartProductId).get(i);
                                }

                            }

                            try {
                                DecimalFormat df = new DecimalFormat("0.00");
                                String value = df.format(totalFees1);
                                tvProductTotalPrices.setText("¥ " + value);
                                orderAmountFee = Double.parseDouble(value);
                                tvProductCheckCount.setText("数量：" + totalCount1);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }


                        // Reports with the productId argument as the id, not the category id used
                        // as the map key above.
                        clickItemListener.onPosition(selectTag, page, productId);

                    }
                });
                // Select-all for the group: checking marks every child and adds its entries, and
                // unchecking unmarks every child and empties the group's lists.
                cb_top_choice_title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                        // Returns during programmatic setChecked calls, so binding and the
                        // edit-text handler do not trigger the list changes below.
                        if (ignoreChange) {
                            return;
                        }
                        LogUtil.w(TAG, "全部-item中的全选按钮 " + isChecked);
                        // This listener keys the maps by the group id, the same key binding and
                        // submit read.
                        int shopCartProductId = item.getId();

                        // Children already in the id list are skipped, so a child checked earlier
                        // is not added twice; the running totals read entry i of each list as the
                        // loop goes.
                        if (isChecked) {
                            Drawable img = mContext.getResources().getDrawable(R.mipmap.checked_icon);
                            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getMinimumHeight());
                            cb_top_choice_title.setCompoundDrawables(img, null, null, null);

                            int totalCount = 0;
                            double totalFees = 0;
                            for (int i = 0; i < item.getShopCartBeans().size(); i++) {
                                item.getShopCartBeans().get(i).setChecked(true);
                                // When the key exists, only a child whose id is not yet listed
                                // adds its id, count and fee.
                                if (checkedShopCartIds != null && checkedShopCartIds.containsKey(shopCartProductId)) {
                                    if (checkedShopCartIds.get(shopCartProductId) != null && !checkedShopCartIds.get(shopCartProductId).contains(item.getShopCartBeans().get(i).getId())) {
                                        checkedShopCartIds.get(shopCartProductId).add(item.getShopCartBeans().get(i).getId());

                                        if (checkedShopCartNums.get(shopCartProductId) != null) {
                                            checkedShopCartNums.get(shopCartProductId).add(item.getShopCartBeans().get(i).getCount());
                                        }

                                        if (item.getShopCartBeans().get(i).getMode()==3 && item.getShopCartBeans().get(i).getCostList().size() > 0) {
                                            for (int j = 0; j < item.getShopCartBeans().get(i).getCostList().size(); j++) {
                                                if (item.getShopCartBeans().get(i).getCostId().equals(item.getShopCartBeans().get(i).getCostList().get(j).getId())) {
                                                    if (checkedShopCartFees.get(shopCartProductId) != null) {
                                                        checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(i).getCostList().get(j).getTotalFee());
                                                    }
                                                }
                                            }
                                        } else {
                                            if (checkedShopCartFees.get(shopCartProductId) != null) {
                                                checkedShopCartFees.get(shopCartProductId).add(item.getShopCartBeans().get(i).getOrderAmountFee());
                                            }
                                        }
                                    }
                                } else {

                                    // With no key yet, the first child in the loop starts the
                                    // three lists, and later children then find the key and
                                    // append.
                                    effectiveShopCartIds = new ArrayList<>();
                                    effectiveShopCartIds.add(item.getShopCartBeans().get(i).getId());
                                    checkedShopCartIds.put(shopCartProductId, effectiveShopCartIds);

                                    effectiveShopCartNums = new ArrayList<>();
                                    effectiveShopCartNums.add(item.getShopCartBeans().get(i).getCount());
                                    checkedShopCartNums.put(shopCartProductId, effectiveShopCartNums);

                                    effectiveShopCartFees = new ArrayList<>();
                                    if (item.getShopCartBeans().get(i).getMode()==3 && item.getShopCartBeans().get(i).getCostList().size() > 0) {
                                        for (int j = 0; j < item.getShopCartBeans().get(i).getCostList().size(); j++) {
                                            if (item.getShopCartBeans().get(i).getCostId().equals(item.getShopCartBeans().get(i).getCostList().get(j).getId())) {
                                                effectiveShopCartFees.add(item.getShopCartBeans().get(i).getCostList().get(j).getTotalFee());
                                            }
                                        }
                                    } else {
                                        effectiveShopCartFees.add(item.getShopCartBeans().get(i).getOrderAmountFee());
                                    }
                                    checkedShopCartFees.put(shopCartProductId, effectiveShopCartFees);
                                }

                                // Entry i is added to the totals once it exists, so by the end of
                                // the loop the totals cover as many entries as the group has
                                // children.
                                if (checkedShopCartNums.get(shopCartProductId) != null && checkedShopCartNums.get(shopCartProductId).size() > i) {
                                    totalCount += checkedShopCartNums.get(shopCartProductId).get(i);
                                }

                                if (checkedShopCartFees.get(shopCartProductId) != null && checkedShopCartFees.get(shopCartProductId).size() > i) {
                                    totalFees += checkedShopCartFees.get(shopCartProductId).get(i) * checkedShopCartNums.get(shopCartProductId).get(i);
                                }
                            }
                            try {
                                DecimalFormat df = new DecimalFormat("0.00");
                                String value = df.format(totalFees);
                                tvProductTotalPrices.setText("¥ " + value);
                                orderAmountFee = Double.parseDouble(value);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            tvProductCheckCount.setText("数量：" + totalCount);

                            showSizeLog(shopCartProductId, -1);

                            // Refreshes the nested rows so each child's check mark shows.
                            shopCartProductNewAdapter.notifyDataSetChanged();

                        } else {

                            // Unchecking resets the two counters to zero, and those zeros are then
                            // shown as the count and the 0.00 total.
                            checkedProductNum = 0;
                            checkedProductTotalPrice = 0.0;
                            Drawable img = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
                            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getMinimumHeight());
                            cb_top_choice_title.setCompoundDrawables(img, null, null, null);

                            LogUtil.d("get(i).setChecked(false)311", "get(i).setChecked(false)");
                            for (int i = 0; i < item.getShopCartBeans().size(); i++) {
                                item.getShopCartBeans().get(i).setChecked(false);

                                // The three lists under the group id are emptied in place by
                                // removeAll on themselves; they stay in the maps, so a later bind
                                // finds an empty id list and shows the box unchecked with a 0.00
                                // total.
                                if (checkedShopCartIds != null && checkedShopCartIds.size() > 0) {
                                    checkedShopCartIds.get(shopCartProductId).removeAll(checkedShopCartIds.get(shopCartProductId));
                                    checkedShopCartNums.get(shopCartProductId).removeAll(checkedShopCartNums.get(shopCartProductId));
                                    checkedShopCartFees.get(shopCartProductId).removeAll(checkedShopCartFees.get(shopCartProductId));

                                }

                            }

                            try {
                                DecimalFormat df = new DecimalFormat("0.00");
                                String value = df.format(checkedProductTotalPrice);
                                tvProductTotalPrices.setText("¥ " + value);
                                orderAmountFee = Double.parseDouble(value);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            tvProductCheckCount.setText("数量：" + checkedProductNum);

                            showSizeLog(shopCartProductId, -1);
                            // Refreshes the nested rows so each child shows as unchecked.
                            shopCartProductNewAdapter.notifyDataSetChanged();

                        }
                    }
                });

                // Builds the settle request from this group's checked children and hands it to
                // clickItemListener.
                mBtSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.w(TAG, "结算  line679  ");
                        List<ShopCartBean> shopCarList = new ArrayList<>();
                        // Submit needs at least one checked id under the group id; otherwise a
                        // toast asks the user to pick products and nothing is sent.
                        if (checkedShopCartIds != null && checkedShopCartIds.get(item.getId()) != null && checkedShopCartIds.get(item.getId()).size() > 0) {
                            int checkedSize = checkedShopCartIds.get(item.getId()).size();

                            SettleAccountsBean nBean=new SettleAccountsBean();
                            List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList=new ArrayList<>();
                            // 按选中id的顺序收集结算商品
                            for (int k = 0; k < checkedSize; k++) {
                                // Each checked id is matched against every child, so products come
                                // out in checked order, and an id with no matching child adds
                                // nothing. Each entry carries the child's id, cost id and product
                                // id as strings, its count, and terminal 3.
                                for (int j = 0; j < item.getShopCartBeans().size(); j++) {
                                    if (checkedShopCartIds.get(item.getId()).get(k).equals(item.getShopCartBeans().get(j).getId())) {
                                        SettleAccountsSuccessBean successBean=new SettleAccountsSuccessBean();
                                        successBean.setId(item.getShopCartBeans().get(j).getId()+"");
                                        successBean.setCostId(item.getShopCartBeans().get(j).getCostId()+"");
                                        successBean.setTerminal(3);
                                        successBean.setCount(item.getShopCartBeans().get(j).getCount());
                                        successBean.setProductId(item.getShopCartBeans().get(j).getProductId()+"");
                                        settleAccountsSuccessBeanList.add(successBean);
                                        shopCarList.add(item.getShopCartBeans().get(j));
                                    }
                                }
                            }

                            try {
                                // Sums fee times count for this group and rounds to two decimals
                                // through format and parse; any exception sets the order amount to
                                // 0.0. Example: fees [19.9] with counts [3] give 59.70.
                                double groupFees = 0;
                                for (int i = 0; i < checkedShopCartFees.get(item.getId()).size(); i++) {
                                    groupFees += checkedShopCartFees.get(item.getId()).get(i) * checkedShopCartNums.get(item.getId()).get(i);
                                }
                                DecimalFormat df = new DecimalFormat("0.00");
                                orderAmountFee = df.parse(df.format(groupFees)).doubleValue();
                                nBean.setOrderAmountFee(orderAmountFee);
                            } catch (Exception e) {
                                nBean.setOrderAmountFee(0.0);
                                e.printStackTrace();
                            }
                            LogUtil.e("shopCarList.size()",shopCarList.size()+"");
                            // A single product is submitted with no sale-type check.
                            if(shopCarList.size()<2){
                                nBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);
                                clickItemListener.onClickBtnSubmit(nBean, shopCarList);
                            }else {
                                // Sale types are gathered from products whose sale type is not
                                // null. A mix of "sell" with "lease", "bot" or "ppp" is refused
                                // with a toast and not submitted; for example ["sell", "lease"] is
                                // refused, while ["sell", "sell"] or ["lease", "bot"] go through.
                                typeList.clear();
                                for (int i=0;i<shopCarList.size();i++){//判断选中的是否混合了售卖模式与其他模式
                                if(shopCarList.get(i).getSaleType()!=null) {
                                    typeList.add(shopCarList.get(i).getSaleType());
                                }
                            }
                                if(typeList.contains("sell")&&(typeList.contains("lease")||typeList.contains("bot")||typeList.contains("ppp"))){
                                    System.out.println("混合");
                                    ToastUtil.show("售卖模式不能和其他模式一起结算，请分开提交结算。");
                                }else {
                                    System.out.println("不混合");
                                    nBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);
                                    clickItemListener.onClickBtnSubmit(nBean, shopCarList);
                                }
                            }
                        } else {
                            ToastUtil.show("您还没有选择商品哦！");
                        }
                    }
                });
                break;
            case 2:
                // A title row: only its layout is used, nothing else is bound.
                LogUtil.w(TAG, "type==2");
                break;
            case 3:

                LogUtil.w(TAG, "type==3: " + item.getShopCartBeans().size());
                // A lapsed-items group shows its header, which holds the clear button, only when
                // the row above is not also type 3. Example: rows 4 and 5 both type 3, so row 4
                // shows the header and row 5 hides it; row 0 always shows it.
                if (helper.getAdapterPosition() > 0) {
                    if (getData().get(helper.getAdapterPosition() - 1).classtype == 3) {
                        helper.getView(R.id.cl_top).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.cl_top).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.cl_top).setVisibility(View.VISIBLE);
                }
                final TextView tvClearLoseEfficacy = helper.getView(R.id.tvClearLoseEfficacy);
                // The clear button only forwards to OnClearAll when a listener is set; the rows
                // are not changed here.
                tvClearLoseEfficacy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClearAllUnEffectiveDataListenter != null) {
                            onClearAllUnEffectiveDataListenter.OnClearAll();
                        }
                    }
                });

                // The lapsed children get their own nested adapter over the group's child list,
                // and their child clicks go to this adapter's child click listener.
                final ShopCartProductEffectiveAdapter shopCartProductEffectiveAdapter = new ShopCartProductEffectiveAdapter(R.layout.item_shop_cart_lose_efficacy_recycler,
                        item.getShopCartBeans(), mContext);
                shopCartProductEffectiveAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView rvEffectives = helper.getView(R.id.rvEffective);
                rvEffectives.setLayoutManager(linearLayoutManager);
                rvEffectives.setLayoutFrozen(true);//设置冻结设置禁止recyclerview滚动
                rvEffectives.setAdapter(shopCartProductEffectiveAdapter);
                break;
        }
    }

/**
 * Index of the child last touched through a child click or checkbox callback.
 */
private int newItemPosition;

    public void setOnClearAllUnEffectiveDataListenter(OnClearAllUnEffectiveDataListenter onClearAllUnEffectiveDataListenter) {
        this.onClearAllUnEffectiveDataListenter = onClearAllUnEffectiveDataListenter;
    }

    /**
     * 列表项操作回调
     */
    public interface clickItemListener {
        /**
         * Receives the settle bean, with its amount and entry list set, and the matching
         * ShopCartBean children in checked order.
         */
        public void onClickBtnSubmit(SettleAccountsBean nBean, List<ShopCartBean> shopCartBeanList);

        /**
         * selectTag is 2 from count changes; productid is the child's category id, or the
         * productId argument when the count was typed.
         */
        public void onPosition(int selectTag, int position, int productid);

        /**
         * itemPosition is the outer row's adapter position at tap time, childPosition the child's
         * index within the group.
         */
        public void onItemClickListener(int itemPosition, int childPosition);

        /**
         * costs holds the cost names in costList order, totalFee is the selected cost's total fee
         * or 0, isChecked the child's check state, and itemCostChange a clone of the group.
         */
        public void onTvBillingMode(int selectTag, int position, List<String> costs, List<ProductCostBean> costList, boolean isChecked, double totalFee, int productCategroyId, int count, ShopCareBaseBean itemCostChange, BaseQuickAdapter costListAdapter);

        public void onBean(SettleAccountsBean settleAccountsBean);
    }

    /**
     * 清空失效商品回调
     */
    public interface OnClearAllUnEffectiveDataListenter {
        /**
         * Fired from a type 3 row's clear button.
         */
        void OnClearAll();
    }

    /**
     * 打印相关数据查询，用于校验数据准确性
     *
     * @param shopCartBeanId
     * @param position
     */
    private void showSizeLog(int shopCartBeanId, int position) {
        // Logs the size of each of the three lists under the key, skipping any list that is
        // missing; position is only printed, and select-all passes -1.
        if (this.checkedShopCartNums != null && this.checkedShopCartNums.get(shopCartBeanId) != null) {
            LogUtil.i(TAG, "position：" + position + "   checkedShopCartNums中key:" + shopCartBeanId + "    的大小为：" + checkedShopCartNums.get(shopCartBeanId).size());
        }
        if (this.checkedShopCartIds != null && this.checkedShopCartIds.get(shopCartBeanId) != null) {
            LogUtil.i(TAG, "position：" + position + "  checkedShopCartIds中key:" + shopCartBeanId + "    的大小为：" + checkedShopCartIds.get(shopCartBeanId).size());
        }
        if (this.checkedShopCartFees != null && this.checkedShopCartFees.get(shopCartBeanId) != null) {
            LogUtil.i(TAG, "position：" + position + "  checkedShopCartFees中key:" + shopCartBeanId + "    的大小为：" + checkedShopCartFees.get(shopCartBeanId).size());
        }
    }
}
