/*
 * Looks up the confirmation activity's header bar, confirm button and seven text views and stores
 * them in its fields, then nulls them again on unbind(). The constructors and unbind() share the
 * target field, which is non-null only while the bindings are live.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class InformationComfirmationActivity_ViewBinding implements Unbinder {
    private InformationComfirmationActivity target;

    @UiThread
    public InformationComfirmationActivity_ViewBinding(InformationComfirmationActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the activity
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationComfirmationActivity_ViewBinding(InformationComfirmationActivity target, View source) {
        this.target = target;

        // Each id must exist under source and have the given type. Otherwise ButterKnife throws
        // IllegalStateException naming the quoted field.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvZcid = Utils.findRequiredViewAsType(source, R.id.tv_zcid, "field 'tvZcid'", TextView.class);
        target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
        target.tvServiceCenter = Utils.findRequiredViewAsType(source, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationComfirmationActivity target = this.target;
        // A second unbind() finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNavigationBar = null;
        target.btnConfirm = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvId = null;
        target.tvEmail = null;
        target.tvZcid = null;
        target.tvReference = null;
        target.tvServiceCenter = null;
    }
}
