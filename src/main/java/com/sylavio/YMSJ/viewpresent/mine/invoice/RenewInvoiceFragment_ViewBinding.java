/*
 * Connects the fragment's view fields to the inflated layout and later releases them: the
 * constructor fills each field from the source view, and unbind sets them back to null and may run
 * only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valviren.appframe.R;

/**
 * ButterKnife binding for RenewInvoiceFragment. findRequiredViewAsType throws if an id is missing
 * from the layout or has another type, so the fields are non-null once bound. tvEmptyContent's id
 * comes from com.valviren.appframe.R and the rest from com.sylavio.YMSJ.R.
 */
public class RenewInvoiceFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared, which the check in unbind
     * relies on.
     */
    private RenewInvoiceFragment target;

    public RenewInvoiceFragment_ViewBinding(RenewInvoiceFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class; the
        // quoted name goes into the exception message when the lookup fails.
        target.rcvOrder = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.tv_product_total_prices = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.tv_product_total_prices, "field 'tv_product_total_prices'", TextView.class);
        target.tv_product_check_count = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.tv_product_check_count, "field 'tv_product_check_count'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    }

    @Override
    public void unbind() {
        RenewInvoiceFragment target = this.target;
        // A second unbind call throws instead of clearing fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code that uses them, such as
        // calNumAndFee or the response callbacks, would throw NullPointerException if it ran after
        // unbind.
        target.rcvOrder = null;
        target.cbCheckAll = null;
        target.btn_submit = null;
        target.tv_product_total_prices = null;
        target.tv_product_check_count = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
        target.tvEmptyContent = null;
    }
}
