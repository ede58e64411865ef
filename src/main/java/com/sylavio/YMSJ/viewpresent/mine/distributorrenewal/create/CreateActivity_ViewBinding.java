/*
 * Binds the create screen's views: on construction it finds the navigation bar, pager and button
 * by id under a root view and assigns them to the activity's fields, and unbind sets those fields
 * back to null.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.ViewPagerNoScroll;
import com.valviren.appframe.custom.TopNavigationBar;

public class CreateActivity_ViewBinding implements Unbinder {
    private CreateActivity target;

    public CreateActivity_ViewBinding(CreateActivity target) {
        // This form uses the window's decor view as the root, so the content view has to be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CreateActivity_ViewBinding(CreateActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the field's name in the message if the id is absent or
        // the view has another type, so the layout must contain all three ids.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPagerNoScroll.class);
        target.btnRightnowUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_rightnow_upgrade, "field 'btnRightnowUpgrade'", Button.class);
    }

    @Override
    public void unbind() {
        CreateActivity target = this.target;
        // unbind works once; clearing target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNavigationBar = null;
        target.viewpagerOrder = null;
        target.btnRightnowUpgrade = null;
    }
}
