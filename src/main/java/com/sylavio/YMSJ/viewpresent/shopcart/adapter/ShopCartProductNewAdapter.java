/*
 * Binds each valid shop-cart item to a row with billing and sale-mode tags, a postage note, an
 * image, a price, activity labels, a quantity field and a selection checkbox. For mode 3 the price
 * comes from the matching cost entry; otherwise it is the order amount, and activity rules may
 * strike it out or replace it. A quantity edit is committed when the soft keyboard hides, and only
 * by the row last touched, which the static checkId tracks. That row fills an empty count with 1,
 * caps it at 200 and reprices tiered offers. It then reports the old and new counts. Checkbox taps
 * write back to the item and notify both listeners.
 */
package com.sylavio.YMSJ.viewpresent.shopcart.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.sylavio.YMSJ.util.StringUtil;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartProductNewAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {
    private static final String TAG = "ShopCartProductNewAdapter";
    OnCheckChangeLisetnter onCheckChangeLisetnter;
    ShopCartProductAdapterOnCheckChangeLisetnter shopCartProductAdapterOnCheckChangeLisetnter;
    /**
     * Raised while convert sets the checkbox from the item, so that a change listener left on this
     * recycled view by an earlier binding ignores the programmatic change.
     */
    boolean ignoreChange = false;
    /**
     * Counts backspace key events across all rows; only odd counts delete a character.
     */
    int num = 0;
    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
    private Activity activity;
    private String mShopId;
    /**
     * Static, so it is shared by every instance and every row. It holds the id of the item whose
     * quantity field was touched last, and that id decides which row handles the keyboard-hidden
     * event.
     */
    private static Integer checkId;

    /**
     * The activity is only handed to SoftKeyBoardListener; mContext supplies Glide and the
     * resources.
     */
    public ShopCartProductNewAdapter(Activity context, int layoutResId, List<ShopCartBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCartBean item) {
        TextView tv_billing_mode = helper.getView(R.id.tv_billing_mode);
        TextView tv_sale_type = helper.getView(R.id.tv_sale_type);
        TextView tvDiscountDesc = helper.getView(R.id.tvDiscountDesc);
        TextView tvPostage = helper.getView(R.id.tvPostage);
        TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
        // These child views use the base adapter's child-click mechanism, so their clicks go to
        // whatever item-child-click listener the screen registers, not to this class.
        helper.addOnClickListener(R.id.tv_billing_mode).addOnClickListener(2131230904)
                .addOnClickListener(R.id.tv_subtract_count).addOnClickListener(R.id.tv_add_count);

        // The cost-name tag appears only for modes 3 and 5, and only when the cost name is not
        // empty.
        if (!TextUtils.isEmpty(item.getCostName()) && (item.getMode() == 3 || item.getMode() == 5)) {
            tv_billing_mode.setText(item.getCostName());
            tv_billing_mode.setVisibility(View.VISIBLE);
        } else {
            tv_billing_mode.setVisibility(View.GONE);
        }

        // The postage note is visible only when transportType is 1.
        if (item.getTransportType() == 1) {
            helper.getView(R.id.tvPostage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvPostage).setVisibility(View.GONE);
        }
        // Mode 4 with a sale type shows its DateUtils.getMode label. Mode 5 shows a fixed label.
        // Any other case hides the tag.
        if (!TextUtils.isEmpty(item.getSaleType()) && item.getMode() == 4) {
            tv_sale_type.setText(DateUtils.getMode(item.getSaleType()));
            tv_sale_type.setVisibility(View.VISIBLE);
        } else if (item.getMode() == 5) {
            tv_sale_type.setText("售卖模式");
            tv_sale_type.setVisibility(View.VISIBLE);
        } else {
            tv_sale_type.setVisibility(View.GONE);
        }
        ImageView ivProduct = helper.getView(R.id.iv_product);
        // A null image skips loading, so the view keeps whatever a previous binding left in it.
        // Relative paths get the AppConstant.IMG_VISIBLE prefix, and failed loads show the agent
        // logo.
        if (item.getProductImage() != null) {
            if (item.getProductImage().startsWith("http")) {
                Glide.with(mContext).load(item.getProductImage()).apply(new RequestOptions().error(R.mipmap.icon_agent_logo)).into(ivProduct);
            } else {
                Glide.with(mContext).load(AppConstant.IMG_VISIBLE + item.getProductImage()).apply(new RequestOptions().error(R.mipmap.icon_agent_logo)).into(ivProduct);
            }
        }
        //OrderAmountFee总计金额
        double price = 0;
        // For mode 3 the price is the totalFee of the cost entry whose id equals the item's
        // costId. If several entries match, the last one wins; if none match, the price stays 0.
        if (item.getMode() == 3 && item.getCostList() != null && item.getCostList().size() > 0) {
            //mode为3且有计费列表时取对应计费的总价
            for (int i = 0; i < item.getCostList().size(); i++) {
                if (item.getCostId().equals(item.getCostList().get(i).getId())) {
                    price = item.getCostList().get(i).getTotalFee();
                }
            }
        } else {
            // Any other mode, or mode 3 without a cost list, uses the order amount, which the
            // keyboard handler below may have overwritten with a tier price.
            price = item.getOrderAmountFee();
        }
        // df formats to two decimals, so 12.5 displays as 12.50.
        try {
            helper.setText(R.id.tv_product_name, item.getProductName())
                    .setText(R.id.tvProductPrice, df.format(price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //产品活动数据
        if (item.getProductActivityVO() != null) {
            // Type 7 is tiered pricing. The struck-out market price appears once the stored count
            // reaches any tier, checked from the third tier down. The displayed price stays as
            // computed above.
            if (item.getProductActivityVO().getActivityType() == 7) {
                //多件优惠
                tvDiscountDesc.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.GONE);
                tvDiscountDesc.setText("多件优惠");
                // Example: with tiers 2, 5 and 10, a count of 6 fails the third check and passes
                // the second, so the original price shows. A count of 1 passes none and hides it.
                // A tier of 0 counts as absent.
                if (item.getProductActivityVO().getThreeLevelNum() > 0 && item.getCount() >= item.getProductActivityVO().getThreeLevelNum()) {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText("￥" + df.format(item.getProductMarketFee()));
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (item.getProductActivityVO().getSecondLevelNum() > 0 && item.getCount() >= item.getProductActivityVO().getSecondLevelNum()) {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText("￥" + df.format(item.getProductMarketFee()));
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (item.getProductActivityVO().getFirstLevelNum() > 0 && item.getCount() >= item.getProductActivityVO().getFirstLevelNum()) {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText("￥" + df.format(item.getProductMarketFee()));
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvOriginalPrice.setVisibility(View.GONE);
                }
            } else if (item.getProductActivityVO().getActivityType() == 8) {
                //折扣
                tvDiscountDesc.setVisibility(View.VISIBLE);
                // Type 8 is a flat discount: the market price is always struck out. Unless the
                // mode is 3, the shown price becomes the activity price.
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvDiscountDesc.setText("折扣");
                tvOriginalPrice.setText("￥" + df.format(item.getProductMarketFee()));
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (item.getMode() != 3) {
                    helper.setText(R.id.tvProductPrice, df.format(item.getProductActivityVO().getActivityPrice()));
                }
            } else {
                // Any other activity type, or no activity at all, hides both labels.
                tvDiscountDesc.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
            }
        } else {
            tvDiscountDesc.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        }

        // A null count leaves the field showing whatever the recycled view held.
        if (item.getCount() != null) {
            helper.setText(R.id.et_checked_count, String.valueOf(item.getCount()));
        }
        EditText etChexkedCount = helper.getView(R.id.et_checked_count);
        // A one-element array lets the anonymous listener change the counter; a new one is created
        // on each binding.
        final int[] i = {0};
        etChexkedCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                i[0]++;
                // Each touch records this row's item id. Returning false lets the EditText still
                // handle the touch and take focus.
                checkId = item.getId();
                if (i[0] < 2) {
                    checkId = item.getId();
                }
                return false;
            }
        });
        final CheckBox cbProductCheck = helper.getView(R.id.cb_product_check);
        // Registered on every bind. The callback acts only when the keyboard hides, and only for
        // the row whose item id matches checkId.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean isShow, int keyBoardHeight) {
                if (!isShow && item.getId().equals(checkId)) {
                    //编辑框隐藏且item对应改id
                    if (helper.getLayoutPosition() < 0) {
                        return;
                    }
                    // Nothing happens when the typed text still equals the stored count.
                    if (!etChexkedCount.getText().toString().equals(String.valueOf(item.getCount()))) {
                        if (StringUtil.isEmpty(etChexkedCount.getText().toString())) {
                            etChexkedCount.setText("1");
                        }
                        //商品数量最多200
                        try {
                            // Example: empty text becomes 1 and 350 becomes 200, while 0 stays 0.
                            // Non-numeric text stays as typed; the later parses then throw, so the
                            // tier update and the listener call are skipped.
                            if (Integer.parseInt(etChexkedCount.getText().toString()) > 200) {
                                etChexkedCount.setText("200");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // The cursor is hidden once the edit is committed; the else branch below
                        // shows it again.
                        etChexkedCount.setCursorVisible(false);
                        //多件优惠
                        if (item.getProductActivityVO() != null && item.getProductActivityVO().getActivityType() == 7) {
                            tvDiscountDesc.setVisibility(View.VISIBLE);
                            tvOriginalPrice.setVisibility(View.GONE);
                            tvDiscountDesc.setText("多件优惠");


                            // The checkbox is cleared without raising ignoreChange. If it was
                            // checked, its listener fires, marks the item unchecked and notifies
                            // both listeners.
                            cbProductCheck.setChecked(false);
                            LogUtil.d("newAdapter", "Checked(false)");
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            cbProductCheck.setCompoundDrawables(drawable, null, null, null);

                            try {
                            // Tiers are tried from the third down against the typed count. The
                            // matching tier's price is written into orderAmountFee so that later
                            // binds show it, and the visible price changes now unless the mode is
                            // 3. Example: with tiers 2, 5 and 10, typing 5 picks the second-level
                            // price.
                            if (item.getProductActivityVO().getThreeLevelNum() > 0 && Integer.parseInt(etChexkedCount.getText().toString()) >= item.getProductActivityVO().getThreeLevelNum()) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                tvOriginalPrice.setText("￥" + df.format(item.getProductMarketFee()));
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                item.setOrderAmountFee(item.getProductActivityVO().getThreeLevelPrice());
                                if (item.getMode() != 3) {
                                    helper.setText(R.id.tvProductPrice, df.format(item.getProductActivityVO().getThreeLevelPrice()));
                                }
                            } else if (item.getProductActivityVO().getSecondLevelNum() > 0 && Integer.parseInt(etChexkedCount.getText().toString()) >= item.getProductActivityVO().getSecondLevelNum()) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                tvOriginalPrice.setText("￥" + df.format(item.getProductMarketFee()));
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                item.setOrderAmountFee(item.getProductActivityVO().getSecondLevelPrice());
                                if (item.getMode() != 3) {
                                    helper.setText(R.id.tvProductPrice, df.format(item.getProductActivityVO().getSecondLevelPrice()));
                                }
                            } else if (item.getProductActivityVO().getFirstLevelNum() > 0 && Integer.parseInt(etChexkedCount.getText().toString()) >= item.getProductActivityVO().getFirstLevelNum()) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                tvOriginalPrice.setText("￥" + df.format(item.getProductMarketFee()));
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                item.setOrderAmountFee(item.getProductActivityVO().getFirstLevelPrice());
                                if (item.getMode() != 3) {
                                    helper.setText(R.id.tvProductPrice, df.format(item.getProductActivityVO().getFirstLevelPrice()));
                                }
                            } else {
                                // Below every tier, the market price becomes the order amount.
                                tvOriginalPrice.setVisibility(View.GONE);
                                item.setOrderAmountFee(item.getProductMarketFee());
                                if (item.getMode() != 3) {
                                    helper.setText(R.id.tvProductPrice, df.format(item.getProductMarketFee()));
                                }
                            }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // Reports the category id, the item id, the stored count, the newly
                            // typed count and the position. The item's own count is left unchanged
                            // here.
                            shopCartProductAdapterOnCheckChangeLisetnter.setEditTextChangeListenter(item.getProductCategoryId(), item.getId(), item.getCount(), Integer.parseInt(etChexkedCount.getText().toString()), helper.getLayoutPosition());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // When the keyboard is shown, or another row's id is in checkId, the cursor is
                    // made visible.
                    etChexkedCount.setCursorVisible(true);
                }
            }
        });
        //控制退格键
        etChexkedCount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every backspace event is consumed, so the EditText never deletes on its own.
                // Android delivers a key event for both press and release, so acting on odd counts
                // removes one character per press when the events arrive in pairs. num is shared
                // by all rows.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    num++;
                    if (num % 2 != 0) {
                        String s = etChexkedCount.getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            // Drops the last character and moves the cursor to the end.
                            etChexkedCount.setText(s.substring(0, s.length() - 1) + "");
                            etChexkedCount.setSelection(etChexkedCount.getText().length());
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        CheckBox cbExtra = helper.getView(R.id.cb_extra);
        // Checkbox state and icon come from item.getChecked with ignoreChange raised, before the
        // new listener below is attached.
        if (item.getChecked()) {
            ignoreChange = true;
            cbProductCheck.setChecked(true);
            ignoreChange = false;
            LogUtil.d("newAdapter", "Checked(true)");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.checked_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            cbProductCheck.setCompoundDrawables(drawable, null, null, null);

        } else {
            ignoreChange = true;
            cbProductCheck.setChecked(false);
            ignoreChange = false;
            LogUtil.d("newAdapter", "Checked(false)");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            cbProductCheck.setCompoundDrawables(drawable, null, null, null);
        }

        cbProductCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // A user tap updates the icon, stores the new state in the item and passes it with
                // the current layout position to each listener that is set.
                if (!ignoreChange) {
                    if (checked) {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.checked_icon);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbProductCheck.setCompoundDrawables(drawable, null, null, null);
                        item.setChecked(true);
                    } else {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cbProductCheck.setCompoundDrawables(drawable, null, null, null);
                        item.setChecked(false);
                    }
                    if (shopCartProductAdapterOnCheckChangeLisetnter != null) {
                        shopCartProductAdapterOnCheckChangeLisetnter.setShopCartProductAdapterCheckedListenter(checked, helper.getLayoutPosition());
                    }
                    if (onCheckChangeLisetnter != null) {
                        onCheckChangeLisetnter.setCheckedListenter(checked, helper.getLayoutPosition());
                    }
                }
            }
        });
    }

    public void setOnCheckChangeLisetnter(OnCheckChangeLisetnter onCheckChangeLisetnter) {
        this.onCheckChangeLisetnter = onCheckChangeLisetnter;
    }

    public void setShopCartProductAdapterCheckedListenter(ShopCartProductAdapterOnCheckChangeLisetnter onCheckChangeLisetnter) {
        this.shopCartProductAdapterOnCheckChangeLisetnter = onCheckChangeLisetnter;
    }

    /**
     * Invoked on checkbox changes with the new state and the row position.
     */
    public interface OnCheckChangeLisetnter {
        void setCheckedListenter(boolean checked, int position);
    }

    public interface ShopCartProductAdapterOnCheckChangeLisetnter {
        /**
         * Called when a quantity edit is committed; the second argument receives the item id.
         */
        void setEditTextChangeListenter(int categoryId, int shopId, int oldCount, int newCount, int position);
        void setShopCartProductAdapterCheckedListenter(boolean checked, int position);
    }
}
