/*
 * ButterKnife binding for the renewal-record activity: the constructor finds the five views by id
 * under the source view and stores them in the activity's fields. unbind nulls those fields and
 * may run only once.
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

public class HomeDeviceRenewRecordsActivity_ViewBinding implements Unbinder {
    private HomeDeviceRenewRecordsActivity target;

    public HomeDeviceRenewRecordsActivity_ViewBinding(HomeDeviceRenewRecordsActivity target) {
        // With no source view given, the window's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }
    public HomeDeviceRenewRecordsActivity_ViewBinding(HomeDeviceRenewRecordsActivity target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.btl_topbar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        target.tv_renew_count=Utils.findRequiredViewAsType(source, R.id.tv_renew_count, "field 'tv_renew_count'", TextView.class);

    }
    @Override
    public void unbind() {
        HomeDeviceRenewRecordsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields, so a second unbind call reaches the exception
        // above.
        this.target = null;
        target.recycleView = null;
        target.topNavigationBar = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
        target.tv_renew_count= null;
    }
}
