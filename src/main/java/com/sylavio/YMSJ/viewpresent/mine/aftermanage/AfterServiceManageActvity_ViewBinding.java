/*
 * ButterKnife binding for the after-service menu screen. It looks up the top bar and status-bar
 * spacer in the given root and assigns them to the activity's fields. It also attaches debouncing
 * click listeners to the repair and maintenance rows, and both forward to the activity's onClick.
 * unbind reverses all of this exactly once.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class AfterServiceManageActvity_ViewBinding implements Unbinder {
    private AfterServiceManageActvity target;

    /**
     * Keeps the repair-report row so unbind can detach its listener.
     */
    private View view2131231575;
    /**
     * Keeps the maintenance row so unbind can detach its listener.
     */
    private View view2131231547;

    public AfterServiceManageActvity_ViewBinding(AfterServiceManageActvity target) {
        // Using the decor view as the root searches the whole window, so this must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AfterServiceManageActvity_ViewBinding(final AfterServiceManageActvity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or has the wrong type, and the message
        // names the field or method it was bound for.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        view2131231575 = Utils.findRequiredView(source, R.id.ll_repair_report, "method 'onClick'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap opens only one screen.
        view2131231575.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231547 = Utils.findRequiredView(source, R.id.ll_maintain, "method 'onClick'");
        view2131231547.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AfterServiceManageActvity target = this.target;
        // Unbinding is allowed only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNavigationBar = null;
        target.viewStatusBar = null;


        // Removing the listeners drops their references to the activity along with the view
        // fields.
        view2131231575.setOnClickListener(null);
        view2131231575 = null;
        view2131231547.setOnClickListener(null);
        view2131231547 = null;

    }
}
