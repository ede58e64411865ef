/*
 * Binds the eleven view fields of NewHomeDevicesManageActvity and wires six clickable views to its
 * onClick method. The constructor fills the fields first. For each clickable view it then stores a
 * reference in a private field and sets a debouncing listener that passes the clicked view to
 * target.onClick, where the view id picks the action. unbind() reverses both steps: it clears the
 * activity fields, removes each listener and may run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class NewHomeDevicesManageActvity_ViewBinding implements Unbinder {
    private NewHomeDevicesManageActvity target;

    /**
     * The clicked views are kept here so that unbind() can detach their listeners; of these, only
     * tv_send_bill is also stored in an activity field.
     */
    private View view7f0808d9;
    private View view7f0801f8;
    private View view7f08032f;
    private View view7f080333;
    private View view7f080331;
    private View view7f080751;

    public NewHomeDevicesManageActvity_ViewBinding(NewHomeDevicesManageActvity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewHomeDevicesManageActvity_ViewBinding(final NewHomeDevicesManageActvity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is not in the
        // layout. A layout that lacks any of these ids therefore fails at bind time rather than
        // later with a null field.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.tv_home_count = Utils.findRequiredViewAsType(source, R.id.tv_home_count, "field 'tv_home_count'", TextView.class);
        target.tv_home_new_install = Utils.findRequiredViewAsType(source, R.id.tv_home_new_install, "field 'tv_home_new_install'", TextView.class);
        target.tv_home_wait_renew = Utils.findRequiredViewAsType(source, R.id.tv_home_wait_renew, "field 'tv_home_wait_renew'", TextView.class);
        target.tv_home_has_renew = Utils.findRequiredViewAsType(source, R.id.tv_home_has_renew, "field 'tv_home_has_renew'", TextView.class);
        target.tv_agent_count = Utils.findRequiredViewAsType(source, R.id.tv_agent_count, "field 'tv_agent_count'", TextView.class);
        target.tv_home_undeal = Utils.findRequiredViewAsType(source, R.id.tv_home_undeal, "field 'tv_home_undeal'", TextView.class);
        target.tv_home_ondeal = Utils.findRequiredViewAsType(source, R.id.tv_home_ondeal, "field 'tv_home_ondeal'", TextView.class);
        target.tv_home_dealed = Utils.findRequiredViewAsType(source, R.id.tv_home_dealed, "field 'tv_home_dealed'", TextView.class);
        target.tv_send_bill_count = Utils.findRequiredViewAsType(source, R.id.tv_send_bill_count, "field 'tv_send_bill_count'", TextView.class);
        View view;
        // The description names both the field and the method because this single lookup serves
        // the tv_send_bill field and its click handler; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_send_bill, "field 'tv_send_bill' and method 'onClick'");
        target.tv_send_bill = Utils.castView(view, R.id.tv_send_bill, "field 'tv_send_bill'", TextView.class);
        view7f0808d9 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
        // so a fast double tap starts the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining five views have no field and exist only to pass on clicks;
        // img_forward_home shares its onClick branch with tv_home_all.
        view = Utils.findRequiredView(source, R.id.tv_home_all, "method 'onClick'");
        view7f080751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_forward_home, "method 'onClick'");
        view7f0801f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_undeal, "method 'onClick'");
        view7f080333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_ondeal, "method 'onClick'");
        view7f080331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_dealed, "method 'onClick'");
        view7f08032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewHomeDevicesManageActvity target = this.target;
        // A second unbind() throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.tv_home_count = null;
        target.tv_home_new_install = null;
        target.tv_home_wait_renew = null;
        target.tv_home_has_renew = null;
        target.tv_agent_count = null;
        target.tv_home_undeal = null;
        target.tv_home_ondeal = null;
        target.tv_home_dealed = null;
        target.tv_send_bill_count = null;
        target.tv_send_bill = null;

        // Removing the listeners releases the views' hold on the target activity, which the
        // anonymous listeners captured.
        view7f0808d9.setOnClickListener(null);
        view7f0808d9 = null;
        view7f080751.setOnClickListener(null);
        view7f080751 = null;
        view7f0801f8.setOnClickListener(null);
        view7f0801f8 = null;
        view7f080333.setOnClickListener(null);
        view7f080333 = null;
        view7f080331.setOnClickListener(null);
        view7f080331 = null;
        view7f08032f.setOnClickListener(null);
        view7f08032f = null;
    }
}
