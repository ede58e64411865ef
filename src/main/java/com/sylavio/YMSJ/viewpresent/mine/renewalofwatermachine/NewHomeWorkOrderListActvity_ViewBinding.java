/*
 * Binds the six view fields of NewHomeWorkOrderListActvity to its layout and clears them on
 * unbind. The one-argument constructor uses the activity's decor view as the search root. Each
 * lookup is required, so a missing id or a wrong view type fails during construction. unbind()
 * nulls the fields and may run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valviren.appframe.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class NewHomeWorkOrderListActvity_ViewBinding implements Unbinder {
    private NewHomeWorkOrderListActvity target;

    public NewHomeWorkOrderListActvity_ViewBinding(NewHomeWorkOrderListActvity target) {
        // Requires the activity's content view to be set already, since the lookups run against
        // its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NewHomeWorkOrderListActvity_ViewBinding(NewHomeWorkOrderListActvity target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, com.sylavio.YMSJ.R.id.viewStatusBar, "field 'viewStatusBar'");
        // findRequiredViewAsType also checks that the found view is a TopNavigationBar and throws
        // when the id belongs to another view type.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        // This id comes from com.valviren.appframe.R, the imported R; the other ids use the app's R.
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
        target.rcvOrder = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewHomeWorkOrderListActvity target = this.target;
        // A second unbind() throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.topNavigationBar = null;
        target.tvEmptyContent = null;
        target.rcvOrder = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
    }
}
