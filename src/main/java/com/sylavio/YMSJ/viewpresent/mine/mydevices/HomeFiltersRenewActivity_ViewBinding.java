/*
 * Fills the activity's view fields by id, and clears them again. The one-argument constructor uses
 * the window's decor view as the search root. The two-argument constructor looks up each id under
 * the given root and stores the view in the matching activity field. unbind nulls those same
 * fields and can run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class HomeFiltersRenewActivity_ViewBinding implements Unbinder {
    private HomeFiltersRenewActivity target;

    public HomeFiltersRenewActivity_ViewBinding(HomeFiltersRenewActivity target) {
        // Using the decor view means the search covers the whole window, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeFiltersRenewActivity_ViewBinding(HomeFiltersRenewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or has another view type.
        // The quoted name appears in that error message.
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.ll_package_name = Utils.findRequiredViewAsType(source, R.id.ll_package_name, "field 'll_package_name'", LinearLayout.class);
        target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFiltersRenewActivity target = this.target;
        // A second unbind finds target null and throws, which rules out double clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views held by the activity; any use after this point
        // finds null.
        target.btnCommit = null;
        target.ib_back = null;
        target.ll_package_name = null;
        target.tv_package_name = null;
        target.tv_money = null;
        target.tv_tips = null;
        target.tv_sn = null;
        target.tv_customer_name = null;
    }
}
