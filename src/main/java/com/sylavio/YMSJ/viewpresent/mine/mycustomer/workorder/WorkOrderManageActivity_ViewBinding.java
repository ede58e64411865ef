/*
 * Binds the three views of WorkOrderManageActivity to its fields by id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view. unbind may run only once,
 * because it nulls target and a second call throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.workorder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class WorkOrderManageActivity_ViewBinding implements Unbinder {

    private WorkOrderManageActivity target;

    public WorkOrderManageActivity_ViewBinding(WorkOrderManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws with the quoted field name when a view is missing or has another
     * type, so removing or retyping one of these ids in the layout fails when binding.
     */
    public WorkOrderManageActivity_ViewBinding(WorkOrderManageActivity target, View source) {
        this.target = target;
        target.topNavigationBar = Utils.findRequiredViewAsType(source, 2131232038, "field 'topNavigationBar'", TopNavigationBar.class);
        target.tabWorkManage = Utils.findRequiredViewAsType(source, R.id.tab_work_manage, "field 'tabWorkManage'", TabLayout.class);
        target.viewpagerWorkManage = Utils.findRequiredViewAsType(source, R.id.viewpager_work_manage, "field 'viewpagerWorkManage'", ViewPager.class);
    }


    @Override
    public void unbind() {
        WorkOrderManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled so that the check above rejects any repeated
        // unbind.
        this.target = null;

        target.topNavigationBar = null;
        target.tabWorkManage = null;
        target.viewpagerWorkManage = null;
    }
}
