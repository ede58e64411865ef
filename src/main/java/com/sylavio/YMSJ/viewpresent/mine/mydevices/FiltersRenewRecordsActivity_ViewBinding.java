/*
 * Binds FiltersRenewRecordsActivity's two view fields and wires the ll_public and ll_newhome views
 * to its onClick. Both use debouncing listeners, so a tap that follows another too closely is
 * dropped. The two clickable views are kept in view7f080352 and view7f080341 so that unbind can
 * detach their listeners. unbind nulls the activity's fields, removes both listeners, and throws
 * if it is called a second time.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class FiltersRenewRecordsActivity_ViewBinding implements Unbinder {
    private FiltersRenewRecordsActivity target;

    private View view7f080352;
    private View view7f080341;

    public FiltersRenewRecordsActivity_ViewBinding(FiltersRenewRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FiltersRenewRecordsActivity_ViewBinding(final FiltersRenewRecordsActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        // viewStatusBar is bound as a plain View, with no type check, because the activity only
        // changes its layout params.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");

        view7f080352 = Utils.findRequiredView(source, R.id.ll_public, "method 'onClick'");
        view7f080352.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the tapped view to the same onClick, which switches on its
                // id.
                target.onClick(p0);
            }
        });
        view7f080341 = Utils.findRequiredView(source, R.id.ll_newhome, "method 'onClick'");
        view7f080341.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FiltersRenewRecordsActivity target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topNavigationBar = null;
        target.viewStatusBar = null;

        // Removing the listeners stops the views from holding the activity through them after
        // unbind.
        view7f080352.setOnClickListener(null);
        view7f080352 = null;
        view7f080341.setOnClickListener(null);
        view7f080341 = null;
    }
}
