/*
 * Binds the activity's view fields by looking up each view id under a root view and assigning it
 * to the matching package-private field. `unbind` nulls those fields again. Butter Knife's
 * `findRequiredView` helpers throw when an id is missing from the layout, and the `AsType`
 * variants throw when the view is of another class. So every id listed here must exist in the
 * activity's layout with a compatible type.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class RenewalOfWaterMachineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. `unbind` sets it to null, and that null is the guard against a second
     * unbind.
     */
    private RenewalOfWaterMachineActivity target;

    public RenewalOfWaterMachineActivity_ViewBinding(RenewalOfWaterMachineActivity target) {
        // Uses the window's decor view as the search root so any view in the whole window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public RenewalOfWaterMachineActivity_ViewBinding(RenewalOfWaterMachineActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayoutOrder'", TabLayout.class);
        // The spacer and the mask fields are typed as plain View, so they are bound without a
        // class check.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPager.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvthree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvthree'", TextView.class);
        target.rcvTitle = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'rcvTitle'", RecyclerView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.cbOpenStatus = Utils.findRequiredViewAsType(source, R.id.cb_open_status, "field 'cbOpenStatus'", CheckBox.class);
        target.llWindow = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'llWindow'", LinearLayout.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.imgStatusOpen = Utils.findRequiredViewAsType(source, R.id.img_status_open, "field 'imgStatusOpen'", ImageView.class);
        target.imgStatusClose = Utils.findRequiredViewAsType(source, R.id.img_status_close, "field 'imgStatusClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        RenewalOfWaterMachineActivity target = this.target;
        // A second call to `unbind` throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link is cleared before the fields, so after this line the binding no longer points
        // at the activity.
        this.target = null;

        target.topNavigationBar = null;
        target.tabLayoutOrder = null;
        target.viewStatusBar = null;
        target.viewpagerOrder = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvthree = null;
        target.rcvTitle = null;
        target.rlTitle = null;
        target.cbOpenStatus = null;
        target.llWindow = null;
        target.viewBg = null;
        target.imgStatusOpen = null;
        target.imgStatusClose = null;
    }
}
