/*
 * Connects OtherLoginActivity's annotated fields and click methods to views found by id under a
 * root view. Each field is looked up as a required view and cast to its declared type. Clickable
 * views get a debouncing listener that forwards to onViewClicked, and the two agreement links also
 * forward to onClick, in that order. unbind reverses all of this by nulling the activity's fields
 * and removing every listener it set.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.ClearEditText;
import com.valviren.appframe.custom.TopNavigationBar;

public class OtherLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private OtherLoginActivity target;

    /**
     * Keeps each view that received a listener, so unbind can remove the listener after the
     * activity's fields are cleared.
     */
    private View view7f0800bf;
    private View view7f080575;
    private View view7f0805ad;
    private View view7f08009e;
    private View view7f08078f;
    private View view7f080791;

    public OtherLoginActivity_ViewBinding(OtherLoginActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // binding happens.
        this(target, target.getWindow().getDecorView());
    }

    public OtherLoginActivity_ViewBinding(final OtherLoginActivity target, View source) {
        this.target = target;

        // findRequiredView fails with an exception that uses the quoted description if the id is
        // missing from the layout. The ...AsType variants also fail if the view has the wrong
        // class.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.etLoginNick = Utils.findRequiredViewAsType(source, R.id.etLoginNick, "field 'etLoginNick'", ClearEditText.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.etLoginPassword, "field 'etLoginPassword'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.cbIsSee, "field 'cbIsSee' and method 'onViewClicked'");
        target.cbIsSee = Utils.castView(view, R.id.cbIsSee, "field 'cbIsSee'", CheckBox.class);
        view7f0800bf = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on login does not
        // start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tvForgetPassWord, "field 'tvForgetPassWord' and method 'onViewClicked'");
        target.tvForgetPassWord = Utils.castView(view1, R.id.tvForgetPassWord, "field 'tvForgetPassWord'", TextView.class);
        view7f080575 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view2, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        view7f0805ad = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tvReminder, "field 'tvReminder'", TextView.class);
        // The login button is bound the same way as the other clickable views. Whether a tap does
        // anything still depends on the clickable flag that the activity toggles.
        View view3 = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");

        target.btnLogin = Utils.castView(view3, R.id.btnLogin, "field 'btnLogin'", Button.class);
        view7f08009e = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_login_deal2, "field 'tvLoginDeal2', method 'onViewClicked', and method 'onClick'");

        target.tvLoginDeal2 = Utils.castView(view4, R.id.tv_login_deal2, "field 'tvLoginDeal2'", TextView.class);
        view7f08078f = view4;
        // One listener calls both handlers: onViewClicked opens DealActivity, then onClick runs.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_login_deal4, "field 'tvLoginDeal4', method 'onViewClicked', and method 'onClick'");

        target.tvLoginDeal4 = Utils.castView(view5, R.id.tv_login_deal4, "field 'tvLoginDeal4'", TextView.class);
        view7f080791 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onClick(p0);
            }
        });
        // The agreement checkbox needs only a field binding; its change listener is set in the
        // activity's initView.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);

    }

    @Override
    public void unbind() {
        OtherLoginActivity target = this.target;
        // A second call throws, because the target reference was already dropped by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears every bound field so the activity no longer references views from its layout.
        target.topNavigationBar = null;
        target.viewStatusBar = null;
        target.etLoginNick = null;
        target.etLoginPassword = null;
        target.cbIsSee = null;
        target.tvForgetPassWord = null;
        target.tvRegister = null;
        target.tvReminder = null;
        target.btnLogin = null;
        target.tv_tips = null;
        target.tvLoginDeal2 = null;
        target.tvLoginDeal4 = null;
        target.checkbox = null;

        // Removes each listener before dropping the reference, so the views stop calling back into
        // the activity.
        view7f0800bf.setOnClickListener(null);
        view7f0800bf = null;
        view7f080575.setOnClickListener(null);
        view7f080575 = null;
        view7f0805ad.setOnClickListener(null);
        view7f0805ad = null;
        view7f08009e.setOnClickListener(null);
        view7f08009e = null;
        view7f08078f.setOnClickListener(null);
        view7f08078f = null;
        view7f080791.setOnClickListener(null);
        view7f080791 = null;
    }
}
