/*
 * Binds the activity's four view fields by id, taking them either from the window's decor view or
 * from a given root view, and clears them again in unbind.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ChangeRecordsActvity_ViewBinding implements Unbinder {
    private ChangeRecordsActvity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public ChangeRecordsActvity_ViewBinding(ChangeRecordsActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeRecordsActvity_ViewBinding(ChangeRecordsActvity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the layout, so the layout must contain all
        // four views.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.tvViewStatusBar, "field 'viewStatusBar'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        ChangeRecordsActvity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.mSwipeRefreshLayout = null;
        target.recyclerView = null;
        target.lin_qs = null;

    }
}
