/*
 * Builds a bottom popup that lists the sub-orders of one main order and lets the user pick which
 * ones to cancel, then returns the window for the caller to show. The picked ids are held in
 * effectiveShopCartIds as longs parsed from each item's id, next to each item's checked flag. The
 * select-all checkbox, the adapter's per-row callback and the submit button all read and update
 * that shared state. The ignoreChange flag stops the select-all handler from running when the row
 * callback sets the checkbox from code. Submit passes the ids to the registered listener, and the
 * close icon fades and slides the panel out before dismissing it.
 */
package com.sylavio.YMSJ.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter.CancelAuditBindUpAdapter;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单确认
 */
public class CancelOrderDataPopUtils {

    private Context mContext;

    private View shareView;


    /**
     * Window built by initSharePop and dismissed by closeAnimation, so initSharePop must run
     * before any close.
     */
    private BackgroundDarkPopupWindow sharePop;

    private Activity activity;

    /**
     * May be null; when it is, submit does nothing and select-all changes are not reported.
     */
    ButtonPopWindowListener buttonPopWindowListener;

    //审核通过相关adapter
    private CancelAuditBindUpAdapter cancelAuditAdapter;
    //选中的子订单集合
    private ArrayList<Long> effectiveShopCartIds;

    /**
     * 忽略cb消息
     */
    boolean ignoreChange = false;

    /**
     * Each call inflates a new view and replaces the window, adapter and id list.
     * orderGoodsDataList must not be empty, and every item's id must parse as a long or the
     * handlers throw NumberFormatException. Checked flags are set directly on the caller's list
     * items.
     */
    public BackgroundDarkPopupWindow initSharePop(Activity activity, Context context, String mainOrderNo,
                                                  List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderGoodsDataList) {
        this.activity = activity;
        this.mContext = context;
        shareView = LayoutInflater.from(context).inflate(R.layout.pop_cancel_order_buttom_data, null);
        sharePop = new BackgroundDarkPopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePop.resetDarkPosition();
        sharePop.setFocusable(true);
        // A non-null background together with setFocusable lets a PopupWindow close on a back
        // press or a touch outside it.
        sharePop.setBackgroundDrawable(new ColorDrawable()); //设置空白区域的颜色
        // A new list on each call, so picks from an earlier popup do not carry over.
        effectiveShopCartIds = new ArrayList<>(); //选中的id集合
        ImageView imgCancel = shareView.findViewById(R.id.img_cancel);
        TextView tvMainOrderId = shareView.findViewById(R.id.tv_main_order_id);
        TextView tvTitle = shareView.findViewById(R.id.tv_title);
        Button submitBtn = shareView.findViewById(R.id.submitBtn);
        CheckBox cb_check_all = shareView.findViewById(R.id.cb_check_all);
        RecyclerView recycle = shareView.findViewById(R.id.recycleView);
        RelativeLayout rlAll = shareView.findViewById(R.id.rlAll);
        LinearLayout llContent = shareView.findViewById(R.id.llContent);

        // The header takes the main order id from the first item, so an empty list throws here.
        tvMainOrderId.setText("主订单号: " + orderGoodsDataList.get(0).getMainOrderId());
        // A null or empty mainOrderNo keeps the title text from the layout.
        if (!TextUtils.isEmpty(mainOrderNo)) {
            tvTitle.setText(mainOrderNo);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cancelAuditAdapter = new CancelAuditBindUpAdapter(R.layout.item_cancel_audit_bindup, mainOrderNo, orderGoodsDataList, context);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(cancelAuditAdapter);

        // With nothing picked only a toast shows. Otherwise the listener gets this same ArrayList
        // object, not a copy, and the item flags are then set to false while the id list keeps its
        // contents.
        submitBtn.setOnClickListener(v -> {
            if (effectiveShopCartIds != null && effectiveShopCartIds.size() > 0) {
                if (buttonPopWindowListener != null) {
                    buttonPopWindowListener.onBtnSureClick(effectiveShopCartIds);
                    for (int j = 0; j < orderGoodsDataList.size(); j++) {
                        orderGoodsDataList.get(j).setChecked(false);
                    }
                }
            } else {
                ToastUtil.show("请选择商品");
            }
        });

        // Skipped while ignoreChange is true, so the row callback's programmatic setChecked does
        // not re-check or clear every row.
        cb_check_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreChange) {
                if (isChecked) {
                    Drawable checkBoxTrue = context.getResources().getDrawable(
                            R.mipmap.checked_icon);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set first. This swaps the checkbox icon by hand.
                    checkBoxTrue.setBounds(0, 0, checkBoxTrue.getIntrinsicWidth(), checkBoxTrue.getMinimumHeight());
                    cb_check_all.setCompoundDrawables(checkBoxTrue, null, null, null);

                    // The contains check adds each id once. For example, if ids 5 and 7 exist and
                    // 5 is already picked, the list ends as [5, 7].
                    for (int i = 0; i < orderGoodsDataList.size(); i++) {
                        orderGoodsDataList.get(i).setChecked(true);
                        if (effectiveShopCartIds != null && !effectiveShopCartIds.contains(Long.parseLong(orderGoodsDataList.get(i).getId()))) {
                            effectiveShopCartIds.add(Long.parseLong(orderGoodsDataList.get(i).getId()));
                        }
                    }

                    if (buttonPopWindowListener != null) {
                        buttonPopWindowListener.onCheckBoxTure();
                    }
                    // Redraws the rows so they show the flags just changed on the items.
                    cancelAuditAdapter.notifyDataSetChanged();
                } else {
                    Drawable fault = context.getResources().getDrawable(
                            R.mipmap.icon_unchecked);
                    fault.setBounds(0, 0, fault.getIntrinsicWidth(), fault.getMinimumHeight());
                    cb_check_all.setCompoundDrawables(fault, null, null, null);

                    // Unchecking select-all clears every row and the whole id list, not only the
                    // rows it had added.
                    for (int i = 0; i < orderGoodsDataList.size(); i++) {
                        orderGoodsDataList.get(i).setChecked(false);
                    }
                    effectiveShopCartIds.clear();
                    if (buttonPopWindowListener != null) {
                        buttonPopWindowListener.onCheckBoxFalse();
                    }
                    cancelAuditAdapter.notifyDataSetChanged();
                }
            }
        });
        // Closes with the animation and clears the item flags, but leaves effectiveShopCartIds as
        // it is until the next initSharePop.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(rlAll, llContent);
                for (int j = 0; j < orderGoodsDataList.size(); j++) {
                    orderGoodsDataList.get(j).setChecked(false);
                }
            }
        });
        // pos indexes orderGoodsDataList, so the adapter must report positions in that list's
        // order.
        cancelAuditAdapter.setOnCheckChangeLisetnter(new CancelAuditBindUpAdapter.OnCheckChangeLisetnter() {
            @Override
            public void setCheckedListenter(boolean isCheck, int pos) {
                if (isCheck) {
                    if (effectiveShopCartIds != null && !effectiveShopCartIds.contains(Long.parseLong(orderGoodsDataList.get(pos).getId()))) {
                        effectiveShopCartIds.add(Long.parseLong(orderGoodsDataList.get(pos).getId()));
                    }
                } else {
                    if (effectiveShopCartIds != null && effectiveShopCartIds.contains(Long.parseLong(orderGoodsDataList.get(pos).getId()))) {
                        // Boxing to Long makes this call remove(Object), which removes the id by
                        // value, instead of remove(int), which would treat the id as an index.
                        effectiveShopCartIds.remove(Long.valueOf(Long.parseLong(orderGoodsDataList.get(pos).getId())));
                    }
                }
                System.out.println("选中的数量：" + effectiveShopCartIds.size());
                System.out.println("子订单的数量：" + orderGoodsDataList.size());
                // Select-all follows the rows. For example, with 3 sub-orders, checking the third
                // row makes the size 3 and the box turns checked, and unchecking any row turns it
                // off. Duplicate ids are stored only once, so the count can then never reach the
                // list size.
                if (effectiveShopCartIds.size() == orderGoodsDataList.size()) {
                    // Raised around setChecked so the select-all listener returns early instead of
                    // rewriting every row.
                    ignoreChange = true;
                    cb_check_all.setChecked(true);
                    Drawable checkBoxTrue = context.getResources().getDrawable(
                            R.mipmap.checked_icon);
                    checkBoxTrue.setBounds(0, 0, checkBoxTrue.getIntrinsicWidth(), checkBoxTrue.getMinimumHeight());
                    cb_check_all.setCompoundDrawables(checkBoxTrue, null, null, null);
                    ignoreChange = false;
                } else {
                    ignoreChange = true;
                    cb_check_all.setChecked(false);
                    Drawable checkBoxTrue = context.getResources().getDrawable(
                            R.mipmap.icon_unchecked);
                    checkBoxTrue.setBounds(0, 0, checkBoxTrue.getIntrinsicWidth(), checkBoxTrue.getMinimumHeight());
                    cb_check_all.setCompoundDrawables(checkBoxTrue, null, null, null);
                    ignoreChange = false;
                }
            }
        });

        // An empty click listener makes the root clickable, so taps on it are consumed and not
        // passed to views behind it.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return sharePop;
    }


    /**
     * Fades the root and slides the content 2000 px down at the same time over 300 ms. The dismiss
     * is posted with the same 300 ms delay so the window closes once the animation has played.
     */
    private void closeAnimation(View rlAll, View llContent) {
        //设置属性动画
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rlAll, "alpha", 1f, 0f)
                .setDuration(300);
        alphaAnim.start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llContent, "translationY", 0f, 2000f)
                .setDuration(300);
        objectAnimator.start();
        rlAll.postDelayed(() -> sharePop.dismiss(), 300);
    }

    /**
     * Returns null until initSharePop has inflated the view.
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
        void onBtnSureClick(List<Long> list);

        void onCheckBoxFalse();

        void onCheckBoxTure();
    }
}
