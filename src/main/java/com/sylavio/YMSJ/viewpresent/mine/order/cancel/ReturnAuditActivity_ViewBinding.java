/*
 * Binds ReturnAuditActivity's five annotated fields to views found by id, either in the activity
 * window or under a given root, and nulls them on unbind. Each lookup is required and
 * type-checked. A missing id or a view of another class throws while binding, so no field is left
 * null.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ReturnAuditActivity_ViewBinding implements Unbinder {
    private ReturnAuditActivity target;

    public ReturnAuditActivity_ViewBinding(ReturnAuditActivity target) {
        // Searching the decor view only finds these views once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnAuditActivity_ViewBinding(ReturnAuditActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.recycleViewTitle = Utils.findRequiredViewAsType(source, R.id.recycleView_title, "field 'recycleViewTitle'", RecyclerView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.tvAgreeCancel = Utils.findRequiredViewAsType(source, R.id.tv_agree_cancel, "field 'tvAgreeCancel'", TextView.class);
        target.tvGoOnService = Utils.findRequiredViewAsType(source, R.id.tv_go_on_service, "field 'tvGoOnService'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnAuditActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's hold on the view tree. Code that reads them
        // afterwards gets null.
        target.topNavigationBar = null;
        target.recycleViewTitle = null;
        target.recycleView = null;
        target.tvAgreeCancel = null;
        target.tvGoOnService = null;
    }
}
