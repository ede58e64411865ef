/*
 * Looks up TimingDrainActivity's view fields by id and assigns them, then clears them again on
 * unbind. Because lookups start from the window's decor view, construction must happen after the
 * content view is set; unbind may be called only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class TimingDrainActivity_ViewBinding implements Unbinder {
    private TimingDrainActivity target;

    public TimingDrainActivity_ViewBinding(TimingDrainActivity target) {
        // Uses the decor view as the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public TimingDrainActivity_ViewBinding(TimingDrainActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing, or, for
        // the typed calls, if the view has another class.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.ll_draintime = Utils.findRequiredViewAsType(source, R.id.ll_draintime, "field 'll_draintime'", LinearLayout.class);
        target.drain_switch = Utils.findRequiredViewAsType(source, R.id.drain_switch, "field 'drain_switch'", Switch.class);
    }

    @Override
    public void unbind() {
        TimingDrainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails the check above; afterwards the
        // activity no longer holds references to these views.
        this.target = null;

        target.topNavigationBar = null;
        target.viewStatusBar = null;
        target.tv_time = null;
        target.tv_sure = null;
        target.ll_draintime = null;
        target.drain_switch = null;
    }
}
