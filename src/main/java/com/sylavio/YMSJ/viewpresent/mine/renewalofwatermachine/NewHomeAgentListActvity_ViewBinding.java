/*
 * Binds five views of NewHomeAgentListActvity's layout into its annotated fields, and releases
 * them in unbind. The one-argument constructor uses the window's decor view as the search root.
 * unbind clears target before the fields, so a repeated call throws IllegalStateException.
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

public class NewHomeAgentListActvity_ViewBinding implements Unbinder {
    private NewHomeAgentListActvity target;

    public NewHomeAgentListActvity_ViewBinding(NewHomeAgentListActvity target) {
        // Delegates to the two-argument constructor with the activity's whole window as the root.
        this(target, target.getWindow().getDecorView());
    }

    public NewHomeAgentListActvity_ViewBinding(NewHomeAgentListActvity target, View source) {
        this.target = target;

        // Ids come from the same com.valviren.appframe R class as the activity's annotations, and a
        // missing or mistyped view throws.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    }

    @Override
    public void unbind() {
        NewHomeAgentListActvity target = this.target;
        // target is null only after an earlier unbind, because the constructor always sets it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.rcvOrder = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
        target.tvEmptyContent = null;
    }
}
