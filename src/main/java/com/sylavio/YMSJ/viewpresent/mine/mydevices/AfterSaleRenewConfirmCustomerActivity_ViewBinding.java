/*
 * Connects the seven view fields of AfterSaleRenewConfirmCustomerActivity to views in its layout,
 * including the two label views that the first screen relabels by sale type. Both inputs are cast
 * to EditText, so the layout must provide EditText views at those ids. The one-argument
 * constructor searches the window's decor view, which requires the content view to be set first. A
 * missing id or wrong type causes the lookup to throw with the field description in its message.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class AfterSaleRenewConfirmCustomerActivity_ViewBinding implements Unbinder {
    private AfterSaleRenewConfirmCustomerActivity target;

    public AfterSaleRenewConfirmCustomerActivity_ViewBinding(AfterSaleRenewConfirmCustomerActivity target) {
        // Resolves views from the window's decor view, which is valid only once setContentView has
        // been called.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleRenewConfirmCustomerActivity_ViewBinding(AfterSaleRenewConfirmCustomerActivity target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        // The cast to EditText fails at bind time if the layout places a different view type at
        // this id.
        target.et_customer_name = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'et_customer_name'", EditText.class);
        target.et_customer_phone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'et_customer_phone'", EditText.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        // These label views are required as well, so a layout without them fails at bind time
        // rather than later in initView.
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.tv_customer_phone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tv_customer_phone'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterSaleRenewConfirmCustomerActivity target = this.target;
        // Unbinding is allowed only once; the cleared target makes any later call throw
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is reset to null so that the activity no longer holds references to
        // these views.
        target.viewStatusBar = null;
        target.topNavigationBar = null;
        target.et_customer_name = null;
        target.et_customer_phone = null;
        target.tv_sign = null;
        target.tv_customer_name = null;
        target.tv_customer_phone = null;
    }
}
