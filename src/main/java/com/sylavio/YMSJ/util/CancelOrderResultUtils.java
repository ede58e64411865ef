/*
 * Builds a bottom popup that shows the outcome of a cancel request, one row per
 * CancelOrderItemBean through CancelDialogAdapter, headed by the main order id of the first item.
 * initSharePop inflates the layout, wires the list and handlers, and returns the window for the
 * caller to show. The close text and the close icon both run the same 300 ms fade-and-slide and
 * then dismiss. The popup only displays results and changes none of the items.
 */
package com.sylavio.YMSJ.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.order.CancelOrderItemBean;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter.CancelDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单结果
 */
public class CancelOrderResultUtils {
    private View shareView;

    private BackgroundDarkPopupWindow sharePop;
    ButtonPopWindowListener buttonPopWindowListener;
    //审核通过相关adapter
    private CancelDialogAdapter cancelDialogAdapter;

    //选中的子订单集合
    private ArrayList<Long> effectiveShopCartIds;

    /**
     * cancelOrderItemBeanList must hold at least one item, because the header reads get(0). An
     * empty list throws IndexOutOfBoundsException.
     */
    public BackgroundDarkPopupWindow initSharePop(Activity activity, Context context, List<CancelOrderItemBean> cancelOrderItemBeanList) {
        shareView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_result, null);
        sharePop = new BackgroundDarkPopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePop.resetDarkPosition();
        sharePop.setFocusable(true);
        // With setFocusable, a non-null background lets the window close on back or on a touch
        // outside it, without the animation.
        sharePop.setBackgroundDrawable(new ColorDrawable()); //设置空白区域的颜色
        ImageView imgCancel = shareView.findViewById(R.id.img_cancel);
        TextView tvMainOrderId = shareView.findViewById(R.id.tv_main_order_id);
        TextView tvClose = shareView.findViewById(R.id.tv_close);
        RecyclerView recycle = shareView.findViewById(R.id.recycleView);
        RelativeLayout rlAll = shareView.findViewById(R.id.rlAll);
        LinearLayout llContent = shareView.findViewById(R.id.llContent);

        tvMainOrderId.setText("主订单号: " + cancelOrderItemBeanList.get(0).getMainOrderId());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cancelDialogAdapter = new CancelDialogAdapter(R.layout.item_cancel_result, cancelOrderItemBeanList, context);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(cancelDialogAdapter);

        // Both close controls call closeAnimation, so they look and behave the same.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(rlAll, llContent);
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(rlAll, llContent);
            }
        });

        // The root is made clickable so taps on it are consumed and not passed through.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return sharePop;
    }

    /**
     * Runs the fade on rlAll and the 2000 px downward slide on llContent together for 300 ms.
     */
    private void closeAnimation(View rlAll, View llContent) {
        //设置属性动画
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rlAll, "alpha", 1f, 0f)
                .setDuration(300);
        alphaAnim.start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llContent, "translationY", 0f, 2000f)
                .setDuration(300);
        objectAnimator.start();
        // The delay matches the animation length, so dismissal follows the animation end and any
        // change to one must match the other.
        rlAll.postDelayed(() -> sharePop.dismiss(), 300);
    }


    /**
     * Returns null until initSharePop has run.
     */
    public View getView() {
        if (shareView != null) {
            return shareView;
        }

        return null;
    }

    public void setButtonPopWindowListener(ButtonPopWindowListener listener) {
        this.buttonPopWindowListener = listener;
    }

    public interface ButtonPopWindowListener {
        void onBtnSureClick(List<Long> ids);

        void onCheckBoxFalse();

        void onCheckBoxTure();
    }
}
