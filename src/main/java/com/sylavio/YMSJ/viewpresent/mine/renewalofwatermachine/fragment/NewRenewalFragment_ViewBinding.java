/*
 * Connects NewRenewalFragment's view fields to the views of its inflated layout by resource id and
 * clears them again. The constructor looks up each id in the source view, assigning the typed
 * result straight to the fragment's package-visible fields. unbind nulls both the target reference
 * and every bound field. A second call to unbind throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class NewRenewalFragment_ViewBinding implements Unbinder {
    private NewRenewalFragment target;

    public NewRenewalFragment_ViewBinding(NewRenewalFragment target, View source) {
        this.target = target;

        // The field-name string is used only in the error raised when the id is missing or the
        // view has another type.
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
        target.rcvTitle = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'rcvTitle'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        target.cbOpenStatus = Utils.findRequiredViewAsType(source, R.id.cb_open_status, "field 'cbOpenStatus'", CheckBox.class);
        target.imgStatusOpen = Utils.findRequiredViewAsType(source, R.id.img_status_open, "field 'imgStatusOpen'", ImageView.class);
        target.imgStatusClose = Utils.findRequiredViewAsType(source, R.id.img_status_close, "field 'imgStatusClose'", ImageView.class);
        target.llWindow = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'llWindow'", LinearLayout.class);
        // viewBg is declared as a plain View, so no type check is needed for it.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewRenewalFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views.
        target.rcvOrder = null;
        target.rcvTitle = null;
        target.mSwipeRefreshLayout = null;
        target.lin_qs = null;
        target.cbOpenStatus = null;
        target.imgStatusOpen = null;
        target.imgStatusClose = null;
        target.llWindow = null;
        target.viewBg = null;
        target.rlTitle = null;
    }
}
