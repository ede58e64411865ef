/*
 * Finds the header bar and the again button in the unfinished-records layout, writes them into the
 * activity's fields, and nulls both on unbind(). target stays non-null only while the bindings are
 * live.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class UnfinishedRecordsActivity_ViewBinding implements Unbinder {
    private UnfinishedRecordsActivity target;

    @UiThread
    public UnfinishedRecordsActivity_ViewBinding(UnfinishedRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnfinishedRecordsActivity_ViewBinding(UnfinishedRecordsActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        // The view under R.id.btn_again is cast to TopNavigationBar, so a view of any other class
        // there makes binding throw.
        target.btnAgain = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btnAgain'", TopNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnfinishedRecordsActivity target = this.target;
        // A repeated unbind() throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNavigationBar = null;
        target.btnAgain = null;
    }
}
