/*
 * Binds the activity's annotated view fields to views found by id under a root view, and sets them
 * back to null on unbind.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanViewPager;
import com.valviren.appframe.custom.TopNavigationBar;

public class ModifyInvoicesActivity_ViewBinding implements Unbinder {
    private ModifyInvoicesActivity target;

    /**
     * Uses the window's decor view as the root, so the lookups search the activity's whole
     * content.
     */
    public ModifyInvoicesActivity_ViewBinding(ModifyInvoicesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is missing from the layout, and the quoted field name goes
     * into that error message.
     */
    public ModifyInvoicesActivity_ViewBinding(ModifyInvoicesActivity target, View source) {
        this.target = target;

        target.canviewpager = Utils.findRequiredViewAsType(source, R.id.canviewpager, "field 'canviewpager'", CanViewPager.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvInvoicetype = Utils.findRequiredViewAsType(source, R.id.tv_invoicetype, "field 'tvInvoicetype'", TextView.class);
        target.tvModifyInvoicetype = Utils.findRequiredViewAsType(source, R.id.tv_modify_invoicetype, "field 'tvModifyInvoicetype'", TextView.class);
    }

    /**
     * May run only once; a second call finds target null and throws. Clearing the fields stops the
     * activity from keeping its views alive.
     */
    @Override
    public void unbind() {
        ModifyInvoicesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.canviewpager = null;
        target.viewStatusBar = null;
        target.topNavigationBar = null;
        target.tvOrderNo = null;
        target.tvInvoicetype = null;
        target.tvModifyInvoicetype = null;
    }
}
