/*
 * Builds a bottom popup with two dispatch-mode options and a cancel option. It reports the tapped
 * label through ButtonPopWindowListener, then fades and slides the popup out before dismissing it.
 * initSharePop must run before anything triggers a close, because closeAnimation dismisses the
 * sharePop that initSharePop created. The listener is read at tap time, so it can be set before or
 * after initSharePop.
 */
package com.sylavio.YMSJ.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;

public class ButtomPopUtils {
    /**
     * Replaced on each initSharePop call, so closeAnimation dismisses the most recently built
     * popup.
     */
    private BackgroundDarkPopupWindow sharePop;
    private Context mContext;
    private Activity activity;
    private String partyWay;
    private View shareView;
    //    监听
    ButtonPopWindowListener buttonPopWindowListener;

    /**
     * 用途：选择派单方式
     */
    public BackgroundDarkPopupWindow initSharePop(final Activity activity, Context mContext, String partyWay) {
        this.activity = activity;
        this.mContext = mContext;
        this.partyWay=partyWay;
        //加载弹出框的布局
        shareView = LayoutInflater.from(mContext).inflate(R.layout.pop_party_way, null);
        sharePop = new BackgroundDarkPopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePop.resetDarkPosition();
        //必须设置背景，防止弹窗点击外部不消失
        sharePop.setFocusable(true);
        sharePop.setBackgroundDrawable(new ColorDrawable());

        final TextView tvHandMovement = (TextView) shareView.findViewById(R.id.tv_hand_movement);
        final TextView tvAutomatic = (TextView) shareView.findViewById(R.id.tv_automatic);
        final RelativeLayout rlAll = (RelativeLayout) shareView.findViewById(R.id.rlAll);
        final LinearLayout llContent = (LinearLayout) shareView.findViewById(R.id.llContent);
        // When partyWay is 自动派单, that mode takes the first slot and the other mode the second. Any
        // other value, including null, keeps the default order.
        if ("自动派单".equals(partyWay)){
            tvHandMovement.setText("自动派单");
            tvAutomatic.setText("手动派单");
        }else {
            tvAutomatic.setText("自动派单");
            tvHandMovement.setText("手动派单");
        }
        final TextView tvCancel = (TextView) shareView.findViewById(R.id.tv_cancel);
        //手动派单
        tvHandMovement.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each option passes its own displayed text, not a fixed mode, so
                        // HandMovement can receive 自动派单 after the swap above. With no listener
                        // set, the tap does nothing and the popup stays open.
                        if (buttonPopWindowListener != null) {
                            buttonPopWindowListener.HandMovement(tvHandMovement.getText().toString());
                            closeAnimation(rlAll, llContent);
                        }
                    }
                }
        );

        //自动派单
        tvAutomatic.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonPopWindowListener != null) {
                            buttonPopWindowListener.Automatic(tvAutomatic.getText().toString());
                            closeAnimation(rlAll, llContent);
                        }
                    }
                }
        );

        //取消
        tvCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel and a tap on the background root both close the popup whether or
                        // not a listener is set.
                        closeAnimation(rlAll, llContent);
                    }
                }
        );
        rlAll.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeAnimation(rlAll, llContent);
                    }
                }
        );

        return sharePop;

    }

    private void closeAnimation(final View rlAll, final View llContent) {
        // The background fades out while the content slides 2000 px down, both over 300 ms.
        // Dismissal is posted for 300 ms later, so it happens roughly as the animations end.
        ObjectAnimator.ofFloat(rlAll, "alpha", 1f, 0f).setDuration(300).start();
        ObjectAnimator.ofFloat(llContent, "translationY", 0f, 2000f).setDuration(300).start();
        rlAll.postDelayed(() -> sharePop.dismiss(), 300);
    }


    /**
     * 用途：返回弹出框的view
     */
    public View getView() {
        // Null until initSharePop has inflated the layout.
        if (shareView != null) {
            return shareView;
        }
        return null;
    }

    public void setButtonPopWindowListener(ButtonPopWindowListener buttonPopWindowListener) {
        this.buttonPopWindowListener = buttonPopWindowListener;
    }

    public interface ButtonPopWindowListener {
           void HandMovement(String data);

        void Automatic(String data);
    }


}
