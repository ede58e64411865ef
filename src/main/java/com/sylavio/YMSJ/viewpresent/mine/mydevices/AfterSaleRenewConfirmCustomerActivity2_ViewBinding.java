/*
 * Connects the five view fields of AfterSaleRenewConfirmCustomerActivity2 to views in its layout
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. Each lookup throws if its id is missing or the view has
 * the wrong type, and the error message uses the given field description.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class AfterSaleRenewConfirmCustomerActivity2_ViewBinding implements Unbinder {
    private AfterSaleRenewConfirmCustomerActivity2 target;

    public AfterSaleRenewConfirmCustomerActivity2_ViewBinding(AfterSaleRenewConfirmCustomerActivity2 target) {
        // Uses the whole window as the search root, so this only works after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleRenewConfirmCustomerActivity2_ViewBinding(AfterSaleRenewConfirmCustomerActivity2 target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.et_customer_name = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'et_customer_name'", TextView.class);
        target.et_customer_phone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'et_customer_phone'", TextView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterSaleRenewConfirmCustomerActivity2 target = this.target;
        // A second call to unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the activity's click handler would fail if it
        // ran after this point.
        target.viewStatusBar = null;
        target.topNavigationBar = null;
        target.et_customer_name = null;
        target.et_customer_phone = null;
        target.tv_sign = null;
    }
}
