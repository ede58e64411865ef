/*
 * Builds the add-to-cart popup: product image, unit price, a quantity picker and a confirm button.
 * The chosen quantity lives in the count field and is changed by the plus and minus buttons, by
 * typed text and by a keyboard listener, all held within 1 to 200. Confirming posts an
 * ExitMessageEvent on the default EventBus whose code and fields depend on the calling screen's
 * shoppingTag. closeAnimation fades and slides the popup out, then dismisses whichever popup this
 * instance built last.
 */
package com.sylavio.YMSJ.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.data.ExitMessageEvent;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class AddCartNewHomeUtils {

    private View addCartPopNewView;
    /**
     * Holds the most recently built popup; closeAnimation dismisses this field, not a popup passed
     * to it.
     */
    private PopupWindow addCartNewPop;


    /**
     * Not reset by initAddCartNewPop, so a second popup from the same instance starts at the last
     * chosen quantity.
     */
    private int count = 1;//加入购物车默认的数量,也为用户选择的数量
    /**
     * Formats prices with exactly two decimals, for example 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private String saleMode;
    private Integer saleModeId;
    private int flowId;



    /**
     * Creates a new view and popup on every call and returns the popup without showing it; context
     * must be an Activity because it is cast for the keyboard listener.
     */
    public PopupWindow initAddCartNewPop(Context context, double price, String getCoverImg, String shoppingTag, String supplyCode, int position) {
        addCartPopNewView = LayoutInflater.from(context).inflate(R.layout.new_home_addcart_dialog, null);
        addCartNewPop = new PopupWindow(addCartPopNewView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the quantity EditText can take typed input.
        addCartNewPop.setFocusable(true);
        //加号
        TextView tvAddCount = (TextView) addCartPopNewView.findViewById(R.id.tv_add_count);
        //减号
        TextView tvSubtractCount = (TextView) addCartPopNewView.findViewById(R.id.tv_subtract_count);
        //商品的单价
        TextView tvPrice = (TextView) addCartPopNewView.findViewById(R.id.tv_price);
        //要添加购物车的商品个数
        EditText etCheckedCount = (EditText) addCartPopNewView.findViewById(R.id.et_checked_count);
        //添加进购物车
        Button btnAddCart = (Button) addCartPopNewView.findViewById(R.id.btn_add_cart);
        //全布局，加入购物车弹框的上半部分
        RelativeLayout rlAll = (RelativeLayout) addCartPopNewView.findViewById(R.id.rlAll);
        //加入购物车弹框
        LinearLayout llContent = (LinearLayout) addCartPopNewView.findViewById(R.id.llContent);
        ImageView img_product = addCartPopNewView.findViewById(R.id.img_product);
        ImageView img_cancel = addCartPopNewView.findViewById(R.id.img_cancel);
        //圆角实现
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(18));
        // Absolute http or https addresses load as given; anything else, null included, is treated
        // as a relative path and prefixed with AppConstant.IMG_VISIBLE.
        if (getCoverImg != null && getCoverImg.startsWith("http")) {
            Glide.with(context)
                    .load(getCoverImg)
                    .apply(options)
                    .into(img_product);
        } else {
            Glide.with(context)
                    .load(AppConstant.IMG_VISIBLE + getCoverImg)
                    .apply(options)
                    .into(img_product);
        }
        try {
            // Shows ¥ plus the two-decimal price; if formatting throws, ¥0.00 is shown instead.
            tvPrice.setText("¥" + df.format(price));
        } catch (Exception e) {
            tvPrice.setText("¥0" + ".00");
        }
        //关闭弹框
        img_cancel.setOnClickListener(v -> {
            // The close icon and a tap on the upper area run the same exit animation.
            closeAnimation(rlAll, llContent);
        });
        //关闭弹框
        rlAll.setOnClickListener(v -> {
            closeAnimation(rlAll, llContent);
        });
        //添加进购物车
        btnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each known screen tag maps to its own event code and field set; an unknown or
                // null tag posts nothing, and the popup stays open after posting.
                if ("ProductDetailActivity".equals(shoppingTag)) {
                    //商品详情
                    ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1996);
                    exitMessageEvent.setCount(count);
                    exitMessageEvent.setSaleMode(saleMode);
                    EventBus.getDefault().post(exitMessageEvent);
                } else if ("TeYueFragment".equals(shoppingTag)) {
                    //特约商城主页
                    ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1989);
                    exitMessageEvent.setCount(count);
                    // Only this branch and the HomeFragment branch send supplyCode along with
                    // position.
                    exitMessageEvent.setSupplyCode(supplyCode);
                    exitMessageEvent.setPosition(position);
                    exitMessageEvent.setSaleMode(saleMode);
                    EventBus.getDefault().post(exitMessageEvent);
                } else if ("HomeFragment".equals(shoppingTag)) {
                    ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1990);
                    exitMessageEvent.setCount(count);
                    exitMessageEvent.setSupplyCode(supplyCode);
                    exitMessageEvent.setPosition(position);
                    exitMessageEvent.setSaleMode(saleMode);
                    EventBus.getDefault().post(exitMessageEvent);
                } else if ("HomePageFragment".equals(shoppingTag)) {
                    //首页
                    ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1991);
                    exitMessageEvent.setCount(count);
                    exitMessageEvent.setSaleMode(saleMode);
                    EventBus.getDefault().post(exitMessageEvent);
                } else if ("AllTypeActivity".equals(shoppingTag)) {
                    //全部分类页
                    ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1992);
                    exitMessageEvent.setCount(count);
                    exitMessageEvent.setSaleMode(saleMode);
                    // The category and product-list branches send position but no supplyCode.
                    exitMessageEvent.setPosition(position);
                    EventBus.getDefault().post(exitMessageEvent);
                } else if ("ProductListActivity".equals(shoppingTag)) {
                    //商品列表
                    ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1993);
                    exitMessageEvent.setCount(count);
                    exitMessageEvent.setSaleMode(saleMode);
                    exitMessageEvent.setPosition(position);
                    EventBus.getDefault().post(exitMessageEvent);
                } else if ("StoreProductFragment".equals(shoppingTag)) {
                    ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1994);
                    exitMessageEvent.setCount(count);
                    exitMessageEvent.setSaleMode(saleMode);
                    EventBus.getDefault().post(exitMessageEvent);
                } else if ("StoreProductOtherFragment".equals(shoppingTag)) {
                    ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1995);
                    exitMessageEvent.setCount(count);
                    exitMessageEvent.setSaleMode(saleMode);
                    EventBus.getDefault().post(exitMessageEvent);
                }

            }
        });
        // The text and the minus button start from the carried-over count, so minus starts
        // disabled only when that count is 1.
        etCheckedCount.setText("" + count);
        if (count == 1) {
            tvSubtractCount.setEnabled(false);
        } else {
            tvSubtractCount.setEnabled(true);
        }
        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 200 a click only disables plus and leaves count alone; from 199 one click
                // reaches 200 and a second click disables the button.
                if (count >= 200) {
                    tvAddCount.setEnabled(false);
                } else {
                    count++;
                    etCheckedCount.setText("" + count);
                    tvAddCount.setEnabled(true);
                    tvSubtractCount.setEnabled(true);
                }
            }
        });
        tvSubtractCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the plus button: at 1 a click disables minus, otherwise it decrements
                // and re-enables both buttons.
                if (count == 1) {
                    tvSubtractCount.setEnabled(false);
                } else {
                    count--;
                    tvSubtractCount.setEnabled(true);
                    etCheckedCount.setText("" + count);
                    tvAddCount.setEnabled(true);
                }
            }
        });
        //软键盘状态变化时把输入的数量限制在1到200之间
        SoftKeyBoardListener.setListener((Activity) context, (isOpen, keyBoardHeight) -> {
            try {
                if (StringUtil.isEmpty(etCheckedCount.getText().toString()) || Integer.parseInt(etCheckedCount.getText().toString()) < 1) {
                    etCheckedCount.setText("1");
                } else if (!StringUtil.isEmpty(etCheckedCount.getText().toString()) && Integer.parseInt(etCheckedCount.getText().toString()) > 200) {
                    etCheckedCount.setText("200");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
        etCheckedCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // String.matches must match the whole text, so only text that is exactly 0 is
                // cleared, and the watcher then sets count to 1; 05 is kept and parsed as 5.
                if (etCheckedCount.getText().toString().matches("^0")) {
                    etCheckedCount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text counts as 1 and typed values are held within 1..200, so the button
                // never posts a quantity outside that range. The plus and minus enabled states
                // are not updated here.
                if (!editable.toString().equals("")) {
                    try {
                        count = Math.max(1, Math.min(200, Integer.parseInt(editable.toString())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // Digit strings too long for int, such as 99999999999, fall back to 200
                        // and negative ones to 1; other unparsable text, such as a lone minus
                        // sign, leaves count unchanged.
                        if (editable.toString().matches("-?[0-9]+")) {
                            count = editable.toString().startsWith("-") ? 1 : 200;
                        }
                    }
                } else {
                    count = 1;
                }
            }
        });
        return addCartNewPop;
    }

    private void closeAnimation(View rlAll, View llContent) {
        // Fades the upper area from opaque to transparent and slides the content 2000 pixels down,
        // both over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlAll, "alpha", 1f, 0f).setDuration(300);
        ObjectAnimator llAnimator = ObjectAnimator.ofFloat(llContent, "translationY", 0f, 2000f).setDuration(300);
        animator.start();
        llAnimator.start();
        // Dismissal is posted after the same 300 ms so it happens as the animations end, and it
        // acts on the addCartNewPop field.
        rlAll.postDelayed(() -> addCartNewPop.dismiss(), 300);
    }

    public View getView() {
        // Returns null until initAddCartNewPop has inflated the view.
        if (addCartPopNewView != null) {
            return addCartPopNewView;
        }
        return null;
    }



}
