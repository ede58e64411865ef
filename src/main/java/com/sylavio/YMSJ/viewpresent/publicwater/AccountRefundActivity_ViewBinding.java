/*
 * Connects AccountRefundActivity's annotated fields to the views in its layout and sends clicks on
 * the "all" and refund views to its onClick. The one-argument constructor searches the window's
 * decor view. The two-argument one looks each id up under source, and the findRequired calls throw
 * if an id is missing or the view has the wrong type. unbind clears every field and both click
 * listeners, and it may run only once.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class AccountRefundActivity_ViewBinding implements Unbinder {
    private AccountRefundActivity target;
    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View tvAllMoneyView;
    private View tvRefundView;

    public AccountRefundActivity_ViewBinding(AccountRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountRefundActivity_ViewBinding(final AccountRefundActivity target, View source) {
        this.target = target;

        View view;
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money' and method 'onClick'");
        target.tv_all_money = Utils.castView(view, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
        tvAllMoneyView = view;
        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        tvRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_refundable_balance = Utils.findRequiredViewAsType(source, R.id.tv_refundable_balance, "field 'tv_refundable_balance'", TextView.class);
        target.tv_refund_money_tips = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_tips, "field 'tv_refund_money_tips'", TextView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountRefundActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewStatusBar = null;
        target.topNavigationBar = null;
        target.tv_all_money = null;
        target.tv_refund = null;
        target.tv_refundable_balance = null;
        target.tv_refund_money_tips = null;
        target.et_money = null;
        target.iv_avatar = null;
        target.tv_nickname = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners.
        tvAllMoneyView.setOnClickListener(null);
        tvAllMoneyView = null;
        tvRefundView.setOnClickListener(null);
        tvRefundView = null;
    }
}
