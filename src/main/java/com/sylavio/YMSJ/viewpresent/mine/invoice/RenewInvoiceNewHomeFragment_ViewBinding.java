/*
 * Connects each view field of RenewInvoiceNewHomeFragment to its view in the inflated layout, and
 * clears those fields on unbind. The constructor looks up every field by id and expected type
 * through findRequiredViewAsType, using the field name in its error message. unbind works once; a
 * second call throws.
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

public class RenewInvoiceNewHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private RenewInvoiceNewHomeFragment target;

    public RenewInvoiceNewHomeFragment_ViewBinding(RenewInvoiceNewHomeFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated class, or binding fails for that field.
        target.rcvOrder = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.tv_product_total_prices = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.tv_product_total_prices, "field 'tv_product_total_prices'", TextView.class);
        target.tv_product_check_count = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.tv_product_check_count, "field 'tv_product_check_count'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        // tvEmptyContent resolves through com.valviren.appframe.R, unlike the other ids.
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    }

    @Override
    public void unbind() {
        RenewInvoiceNewHomeFragment target = this.target;
        // Stops a second unbind, which would otherwise null the fields of a fragment no longer
        // held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the fragment holds no references to the views after unbind.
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
