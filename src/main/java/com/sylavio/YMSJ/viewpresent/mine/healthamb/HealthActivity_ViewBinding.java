/*
 * Connects HealthActivity's view fields to the views of a layout and later disconnects them.
 * Either constructor looks up each id inside a source view, by default the window's decor view,
 * and assigns the view it finds to the matching field. unbind nulls every field along with the
 * stored target, and a second unbind throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.healthamb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class HealthActivity_ViewBinding implements Unbinder {
    /**
     * A non-null target means bindings are live. unbind sets it to null to mark them cleared.
     */
    private HealthActivity target;

    public HealthActivity_ViewBinding(HealthActivity target) {
        // The decor view is the root of the whole window, so every id set through setContentView
        // can be found. This constructor must therefore run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public HealthActivity_ViewBinding(HealthActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.rivCustomerDetail = Utils.findRequiredViewAsType(source, R.id.riv_customer_detail, "field 'rivCustomerDetail'", RoundedImageView.class);
        target.imgDetailEnterprise = Utils.findRequiredViewAsType(source, R.id.img_detail_enterprise, "field 'imgDetailEnterprise'", ImageView.class);
        target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
        target.tvCustomerDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_age, "field 'tvCustomerDetailAge'", TextView.class);
        target.tvCusDetailSex = Utils.findRequiredViewAsType(source, R.id.tv_cus_detail_sex, "field 'tvCusDetailSex'", TextView.class);
        target.tvCusName = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tvCusName'", TextView.class);
        target.tvCusContact = Utils.findRequiredViewAsType(source, R.id.tv_cus_contact, "field 'tvCusContact'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthActivity target = this.target;
        // The target is copied to a local and the field is cleared at once, so a repeated unbind
        // fails fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNavigationBar = null;
        target.rivCustomerDetail = null;
        target.imgDetailEnterprise = null;
        target.tvDetailName = null;
        target.tvCustomerDetailAge = null;
        target.tvCusDetailSex = null;
        target.tvCusName = null;
        target.tvCusContact = null;
    }
}
