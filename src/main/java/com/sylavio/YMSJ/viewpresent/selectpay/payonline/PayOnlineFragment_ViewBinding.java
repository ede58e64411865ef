/*
 * Connects PayOnlineFragment's bound view fields and click handler to a view hierarchy. The
 * constructor finds each view by id, casts it into the matching fragment field, and wires the
 * three pay rows to onViewClicked. unbind reverses all of this and may be called only once per
 * binding.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.payonline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

/**
 * Keeps the target and the three clickable views so that unbind can detach their listeners later.
 */
public class PayOnlineFragment_ViewBinding implements Unbinder {
    private PayOnlineFragment target;

    private View llWeChatPayView;
    private View llAliPayView;
    private View llOtherPayView;

    /**
     * Each lookup throws with the quoted field name if the id is missing from source or the view
     * has the wrong type, so the layout must contain every bound id.
     */
    public PayOnlineFragment_ViewBinding(final PayOnlineFragment target, View source) {
        this.target = target;

        View view;
        target.tvPayMoneyText = Utils.findRequiredViewAsType(source, R.id.tvPayMoneyText, "field 'tvPayMoneyText'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llWeChatPay, "field 'llWeChatPay' and method 'onViewClicked'");
        target.llWeChatPay = Utils.castView(view, R.id.llWeChatPay, "field 'llWeChatPay'", LinearLayout.class);
        llWeChatPayView = view;
        // The debouncing listener ignores further clicks on bound views until its reset runs on
        // the main thread, so a fast double tap does not start two payment requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAliPay, "field 'llAliPay' and method 'onViewClicked'");
        target.llAliPay = Utils.castView(view, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
        llAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llOtherPay, "field 'llOtherPay' and method 'onViewClicked'");
        target.llOtherPay = Utils.castView(view, R.id.llOtherPay, "field 'llOtherPay'", LinearLayout.class);
        llOtherPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first so that a second call throws. It then nulls the fragment's view fields
     * and removes the listeners, so the views no longer reach the fragment.
     */
    @Override
    public void unbind() {
        PayOnlineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPayMoneyText = null;
        target.tvPayMoney = null;
        target.llWeChatPay = null;
        target.llAliPay = null;
        target.llOtherPay = null;

        llWeChatPayView.setOnClickListener(null);
        llWeChatPayView = null;
        llAliPayView.setOnClickListener(null);
        llAliPayView = null;
        llOtherPayView.setOnClickListener(null);
        llOtherPayView = null;
    }
}
