/*
 * Connects RenewalOfWaterMachineFragment's annotated fields to the views in an inflated layout.
 * The constructor looks up each id in source and stores the view in the matching field of target,
 * and it fails if a view is missing or has the wrong type. unbind sets all of those fields back to
 * null and can run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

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

public class RenewalOfWaterMachineFragment_ViewBinding implements Unbinder {
    private RenewalOfWaterMachineFragment target;

    /**
     * The view for view_bg is looked up without a type check because the field is a plain View.
     * Every other lookup also checks its class.
     */
    public RenewalOfWaterMachineFragment_ViewBinding(RenewalOfWaterMachineFragment target, View source) {
        this.target = target;

        target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayoutOrder'", TabLayout.class);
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
        RenewalOfWaterMachineFragment target = this.target;
        // A second unbind throws IllegalStateException, because target was set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;

        target.tabLayoutOrder = null;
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
