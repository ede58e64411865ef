/*
 * Connects CustomerPlaceOrderActivity's annotated fields to views. The constructor looks up each
 * id under a root view, casts the view and assigns it straight into the activity. Three views also
 * get debouncing click listeners that forward to onViewClicked, and they are kept so unbind can
 * later detach those listeners. unbind nulls every field and listener and can succeed only once
 * per binding.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * 客户下单页面
 */
public class CustomerPlaceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings were already released.
     */
    private CustomerPlaceOrderActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View selectCustomerClickView;
    private View dealerPayClickView;
    private View userPayClickView;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout.
     */
    public CustomerPlaceOrderActivity_ViewBinding(CustomerPlaceOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with its quoted description if the id is missing or the view has another
     * type, so the layout and these fields must stay in step.
     */
    public CustomerPlaceOrderActivity_ViewBinding(final CustomerPlaceOrderActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.etReceiverName, "field 'etReceiverName'", EditText.class);
        target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.etReceiverPhone, "field 'etReceiverPhone'", EditText.class);

        // Looked up as a plain View first, so the same object can take the listener after the
        // typed cast.
        View sc = Utils.findRequiredView(source, R.id.llSelectCustomer, "field 'llSelectCustomer' and method 'onViewClicked'");
        target.llSelectCustomer = Utils.castView(sc, R.id.llSelectCustomer, "field 'llSelectCustomer'", LinearLayout.class);
        selectCustomerClickView = sc;
        // The debouncing listener drops a quick repeat tap; target is final so the anonymous class
        // can call it.
        sc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.etReceiverArea = Utils.findRequiredViewAsType(source, R.id.etReceiverArea, "field 'etReceiverArea'", EditText.class);
        target.etReceiverLocation = Utils.findRequiredViewAsType(source, R.id.etReceiverLocation, "field 'etReceiverLocation'", EditText.class);
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tvProductType, "field 'tvProductType'", TextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvProductTotalPrice, "field 'tvProductTotalPrice'", TextView.class);

        View tvDealerPay = Utils.findRequiredView(source, R.id.tvDealerPay, "field 'tvDealerPay' and method 'onViewClicked'");
        target.tvDealerPay = Utils.castView(tvDealerPay, R.id.tvDealerPay, "field 'tvDealerPay'", TextView.class);
        dealerPayClickView = tvDealerPay;
        tvDealerPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        View tvUserPay = Utils.findRequiredView(source, R.id.tvUserPay, "field 'tvUserPay' and method 'onViewClicked'");
        target.tvUserPay = Utils.castView(tvUserPay, R.id.tvUserPay, "field 'tvUserPay'", TextView.class);
        userPayClickView = tvUserPay;
        tvUserPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target and nulls the field first, so a second unbind throws instead of running
        // twice.
        CustomerPlaceOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the activity drop its view references.
        target.topNavigationBar = null;
        target.etReceiverName = null;
        target.etReceiverPhone = null;
        target.llSelectCustomer = null;
        target.etReceiverArea = null;
        target.etReceiverLocation = null;
        target.tvProductType = null;
        target.rvProduct = null;
        target.tvProductTotalPrice = null;
        target.tvDealerPay = null;
        target.tvUserPay = null;


        // Listeners are removed from the saved views because the forwarding listeners capture
        // target.
        selectCustomerClickView.setOnClickListener(null);
        selectCustomerClickView = null;

        dealerPayClickView.setOnClickListener(null);
        dealerPayClickView = null;

        userPayClickView.setOnClickListener(null);
        userPayClickView = null;
    }
}
