/*
 * Binds the activity's annotated view fields to views in its layout and releases them again. The
 * constructors look each view up by id in the given root and assign it to the target's field; by
 * default the root is the activity window's decor view. unbind drops the target and nulls every
 * field, and a second call throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class DispatchListActvity_ViewBinding implements Unbinder {
    private DispatchListActvity target;

    public DispatchListActvity_ViewBinding(DispatchListActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DispatchListActvity_ViewBinding(DispatchListActvity target, View source) {
        this.target = target;

        // The required lookups throw with the quoted field name when the id is missing, so the
        // layout must contain each of these views.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.tv_order_total_count = Utils.findRequiredViewAsType(source, R.id.tv_order_total_count, "field 'tv_order_total_count'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        // This id comes from the appframe library's R class, unlike the others.
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, com.valviren.appframe.R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    }

    @Override
    public void unbind() {
        DispatchListActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first lets a repeated unbind hit the exception above.
        this.target = null;

        target.viewStatusBar = null;
        target.rcvOrder = null;
        target.cbCheckAll = null;
        target.btn_submit = null;
        target.tv_order_total_count = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
        target.tvEmptyContent = null;
    }
}
