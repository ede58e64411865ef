/*
 * Binds the views of FindLeadNewsActivity to its annotated fields by id and clears them again.
 * Construction finds each id in the source view, which by default is the window's decor view, and
 * fails if a view is missing or has the wrong type. unbind nulls each field and may run only once;
 * a second call throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.find.findleadnews;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class FindLeadNewsActivity_ViewBinding implements Unbinder {
    private FindLeadNewsActivity target;

    public FindLeadNewsActivity_ViewBinding(FindLeadNewsActivity target) {
        // The one-argument form searches the whole activity window, so the layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FindLeadNewsActivity_ViewBinding(FindLeadNewsActivity target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.recycleViewTitle = Utils.findRequiredViewAsType(source, R.id.recycleView_title, "field 'recycleViewTitle'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.linQs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'linQs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FindLeadNewsActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.topNavigationBar = null;
        target.recycleView = null;
        target.recycleViewTitle = null;
        target.swipeRefreshLayout = null;
        target.linQs = null;
    }
}
