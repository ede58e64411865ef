/*
 * Connects the view fields of NewHomeChangeRecordsActvity to its layout and releases them again.
 * The one-argument constructor searches the activity's window decor view. The two-argument form
 * accepts any root view and fills the four fields in one pass. unbind() later sets them back to
 * null.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class NewHomeChangeRecordsActvity_ViewBinding implements Unbinder {
    private NewHomeChangeRecordsActvity target;

    public NewHomeChangeRecordsActvity_ViewBinding(NewHomeChangeRecordsActvity target) {
        // The decor view must already hold the inflated layout, because each lookup is required
        // and fails when its id is absent.
        this(target, target.getWindow().getDecorView());
    }

    public NewHomeChangeRecordsActvity_ViewBinding(NewHomeChangeRecordsActvity target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewHomeChangeRecordsActvity target = this.target;
        // A second unbind() throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.mSwipeRefreshLayout = null;
        target.recyclerView = null;
        target.lin_qs = null;
    }
}
