/*
 * Butter Knife view binding for HomeSellFiltersRenewRecordsActivity. The constructor finds the
 * five views by id under the given root view and assigns them to the activity's fields, failing if
 * any of them is missing. unbind() sets those fields to null and drops the reference to the
 * activity.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class HomeSellFiltersRenewRecordsActivity_ViewBinding implements Unbinder {
    private HomeSellFiltersRenewRecordsActivity target;

    public HomeSellFiltersRenewRecordsActivity_ViewBinding(HomeSellFiltersRenewRecordsActivity target) {
        // Without an explicit root, it searches the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeSellFiltersRenewRecordsActivity_ViewBinding(HomeSellFiltersRenewRecordsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // string names the field in that error.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        target.tv_renew_count = Utils.findRequiredViewAsType(source, R.id.tv_renew_count, "field 'tv_renew_count'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeSellFiltersRenewRecordsActivity target = this.target;
        // A second unbind() throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.topNavigationBar = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
        target.tv_renew_count = null;
    }
}
