/*
 * Binds MyDealerActivity's views to its fields, routes clicks on five labels to its onClick, and
 * undoes both in unbind. Each clickable view is found once, cast into its activity field and also
 * kept in a field of this binder, so unbind can remove its listener. The one-argument constructor
 * searches the window's decor view. unbind runs only once, since a second call throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyDealerActivity_ViewBinding implements Unbinder {

    private MyDealerActivity target;
    /**
     * References to the clickable views, kept here because unbind must detach their listeners
     * after the activity's fields have been nulled.
     */
    private View tvCustomerTipsView;
    private View tvCustomerUnlimitedTypeView;
    private View tvAccountView;
    private View tvCustomerResetView;
    private View tvCustomerUnlimitedAreaView;

    public MyDealerActivity_ViewBinding(MyDealerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDealerActivity_ViewBinding(final MyDealerActivity target, View source) {
        this.target = target;

        // Required lookups throw with the quoted field name when an id is missing or has another
        // view type, so layout edits to these ids fail at bind time.
        target.topNavigationBarCustomer = Utils.findRequiredViewAsType(source, 2131232038, "field 'topNavigationBarCustomer'", TopNavigationBar.class);
        target.viewCustomerLine = Utils.findRequiredView(source, R.id.view_customer_line, "field 'viewCustomerLine'");
        target.tvCustomerAccount = Utils.findRequiredViewAsType(source, R.id.tv_customer_account, "field 'tvCustomerAccount'", TextView.class);
        // The view is looked up before the cast so that the same object can receive the click
        // listener; the description names both the field and onClick for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_customer_unlimited_type, "field 'tvCustomerUnlimitedType' and method 'onClick'");
        target.tvCustomerUnlimitedType = Utils.castView(view, R.id.tv_customer_unlimited_type, "field 'tvCustomerUnlimitedType'", TextView.class);
        tvCustomerUnlimitedTypeView = view;
        // DebouncingOnClickListener ignores a click that follows another before its posted
        // re-enable has run. Each click that passes goes to the shared onClick, which tells views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer_tips, "field 'tvCustomerTips' and method 'onClick'");
        target.tvCustomerTips = Utils.castView(view, R.id.tv_customer_tips, "field 'tvCustomerTips'", TextView.class);
        tvCustomerTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        tvAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer_reset, "field 'tvCustomerReset' and method 'onClick'");
        target.tvCustomerReset = Utils.castView(view, R.id.tv_customer_reset, "field 'tvCustomerReset'", TextView.class);
        tvCustomerResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views take no listener, so they are typed lookups and no reference to them is
        // kept here.
        target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_customer, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_customer_unlimited_area, "field 'tvCustomerUnlimitedArea' and method 'onClick'");
        target.tvCustomerUnlimitedArea = Utils.castView(view, R.id.tv_customer_unlimited_area, "field 'tvCustomerUnlimitedArea'", TextView.class);
        tvCustomerUnlimitedAreaView = view;
        // The area label gets the same handler as the others; onClick sends it and tv_account to
        // the address picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyDealerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so that the check above rejects a second unbind.
        this.target = null;

        target.topNavigationBarCustomer = null;
        target.viewCustomerLine = null;
        target.tvCustomerAccount = null;
        target.tvCustomerUnlimitedType = null;
        target.tvCustomerTips = null;
        target.tvAccount = null;
        target.tvCustomerReset = null;
        target.recyclerViewCustomer = null;
        target.mSmartRefreshLayout = null;
        target.tvCustomerUnlimitedArea = null;

        // Listeners are removed through the kept views because the activity's fields were already
        // nulled above.
        tvCustomerUnlimitedTypeView.setOnClickListener(null);
        tvCustomerUnlimitedTypeView = null;
        tvCustomerTipsView.setOnClickListener(null);
        tvCustomerTipsView = null;
        tvAccountView.setOnClickListener(null);
        tvAccountView = null;
        tvCustomerResetView.setOnClickListener(null);
        tvCustomerResetView = null;
        tvCustomerUnlimitedAreaView.setOnClickListener(null);
        tvCustomerUnlimitedAreaView = null;
    }
}
