/*
 * Builds a bottom popup for cancelling an order. It shows refund notes based on payment status and
 * type, and reports the chosen cancellation reason and confirm taps through
 * ButtonPopWindowListener. initSharePop must run before any close, because closeAnimation
 * dismisses the sharePop it sets. The confirm callback carries no reason, so a listener that needs
 * one has to keep the value from onStringContent.
 */
package com.sylavio.YMSJ.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;

public class CancelOrderButtomPopUtils {
    private BackgroundDarkPopupWindow sharePop;
    private Context mContext;
    private Activity activity;
    /**
     * The text of the last chosen reason. It stays null until one of the five mapped options is
     * checked.
     */
    private String content;
    private View shareView;
    //    监听
    ButtonPopWindowListener buttonPopWindowListener;

    /**
     * 用途：取消订单
     *
     * @param activity
     * @param mContext
     * @param payStatus 支付状态 ：3.已支付
     * @param payType   支付类型 ：1.微信支付  2.支付宝 3.银联支付 4. pos
     * @return
     */
    public BackgroundDarkPopupWindow initSharePop(final Activity activity, Context mContext, int payStatus, final int payType) {
        this.activity = activity;
        this.mContext = mContext;
        //加载弹出框的布局
        shareView = LayoutInflater.from(mContext).inflate(R.layout.pop_cancel_order_buttom, null);
        sharePop = new BackgroundDarkPopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePop.resetDarkPosition();
        //必须设置背景，防止弹窗点击外部不消失
        sharePop.setFocusable(true);
        sharePop.setBackgroundDrawable(new ColorDrawable());

//        取消预约要退换的金额
        LinearLayout llRefund = (LinearLayout) shareView.findViewById(R.id.llRefund);
        final TextView tvPayType = (TextView) shareView.findViewById(R.id.tv_paytype);
        final TextView tvRefundDesc = (TextView) shareView.findViewById(R.id.tv_refundDesc);
        final RelativeLayout rlAll = (RelativeLayout) shareView.findViewById(R.id.rlAll);
        final LinearLayout llContent = (LinearLayout) shareView.findViewById(R.id.llContent);
        // Refund notes appear only when payStatus is 3 and payType is 1 to 4. Types 1 or 2 show
        // the WeChat/Alipay note, types 3 or 4 show the bank/POS note, and any other type hides
        // the section, as for unpaid orders.
        if (payStatus == 3) {
            llRefund.setVisibility(View.VISIBLE);
            if (payType == 1 || payType == 2) {
                tvPayType.setText("微信/支付宝支付订单的退款须知：");
                tvRefundDesc.setText("退款将返还至对应的微信、支付宝账户内，实际到账时间根据微信、支付宝官方到账为准。");
            } else if (payType == 3 || payType == 4) {
                tvPayType.setText("通过线下银行/POS机支付的订单退款须知：");
                tvRefundDesc.setText("退款请联系客服：400-000-0000，通知客服处理退款相关事宜。");
            } else {
                llRefund.setVisibility(View.GONE);
            }
        } else {
            llRefund.setVisibility(View.GONE);
        }
//      选择取消的原因
        ImageView imgCancel = (ImageView) shareView.findViewById(R.id.img_cancel);
        Button button = (Button) shareView.findViewById(R.id.btnSure);
        RadioGroup radioGroup = (RadioGroup) shareView.findViewById(R.id.radioGroup_gender);
        final RadioButton rb_two = (RadioButton) shareView.findViewById(R.id.rb_two);
        final RadioButton rb_three = (RadioButton) shareView.findViewById(R.id.rb_three);
        final RadioButton rb_four = (RadioButton) shareView.findViewById(R.id.rb_four);
        final RadioButton rb_five = (RadioButton) shareView.findViewById(R.id.rb_five);
        final RadioButton rb_six = (RadioButton) shareView.findViewById(R.id.rb_six);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches none of the five buttons, such as -1 after clearCheck,
                // leaves content at its previous value, and that value is still sent to the
                // listener.
                if (checkedId == rb_two.getId()) {
                    content = rb_two.getText().toString();

                } else if (checkedId == rb_three.getId()) {
                    content = rb_three.getText().toString();

                } else if (checkedId == rb_four.getId()) {
                    content = rb_four.getText().toString();

                } else if (checkedId == rb_five.getId()) {
                    content = rb_five.getText().toString();

                } else if (checkedId == rb_six.getId()) {
                    content = rb_six.getText().toString();

                }
                if (buttonPopWindowListener != null) {
                    buttonPopWindowListener.onStringContent(content);
                }
            }
        });

//        确定
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonPopWindowListener != null) {
                            // Confirm only notifies the listener and leaves the popup open.
                            buttonPopWindowListener.onBtnSureClick();
                        }
                    }
                }
        );
//        取消
        imgCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon is the only control in this class that closes the popup,
                        // and it runs the animation whatever the listener state.
                        closeAnimation(rlAll, llContent);
                    }
                }
        );
        // The empty handler still consumes taps on the background, so unlike ButtomPopUtils a
        // background tap does not close this popup.
        rlAll.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拦截点击，点击背景不关闭弹窗
                    }
                }
        );

        return sharePop;

    }

    private void closeAnimation(final View rlAll, final View llContent) {
        // Same timing as ButtomPopUtils: a 300 ms fade and a 2000 px slide, with dismissal posted
        // 300 ms later.
        ObjectAnimator.ofFloat(rlAll, "alpha", 1f, 0f).setDuration(300).start();
        ObjectAnimator.ofFloat(llContent, "translationY", 0f, 2000f).setDuration(300).start();
        rlAll.postDelayed(() -> sharePop.dismiss(), 300);
    }

    /**
     * 用途：返回弹出框的view
     */
    public View getView() {
        // Null until initSharePop runs.
        if (shareView != null) {
            return shareView;
        }
        return null;
    }

    public void setButtonPopWindowListener(ButtonPopWindowListener buttonPopWindowListener) {
        this.buttonPopWindowListener = buttonPopWindowListener;
    }

    public interface ButtonPopWindowListener {
        void onBtnSureClick();

        void onStringContent(String stringContent);

        /**
         * Empty defaults let implementers override only the two required callbacks.
         */
        default void onCheckBoxTure() {
        }

        default void onCheckBoxFalse() {
        }
    }
}
