/*
 * Binds seven views of the ChargebackIncomeActivity layout into the activity's fields and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has the wrong type.
 * unbind clears the stored target before nulling the fields, so it can succeed only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ChargebackIncomeActivity_ViewBinding implements Unbinder {
    private ChargebackIncomeActivity target;

    public ChargebackIncomeActivity_ViewBinding(ChargebackIncomeActivity target) {
        // Uses the whole window as the search root, so every id below must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ChargebackIncomeActivity_ViewBinding(ChargebackIncomeActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when a lookup fails.
        target.recycleViewTitle = Utils.findRequiredViewAsType(source, R.id.recycleView_title, "field 'recycleViewTitle'", RecyclerView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.linQs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'linQs'", LinearLayout.class);
        target.tv_allorder = Utils.findRequiredViewAsType(source, R.id.tv_allorder, "field 'tv_allorder'", TextView.class);
        target.tvOrderScreen = Utils.findRequiredViewAsType(source, R.id.tv_order_screen, "field 'tvOrderScreen'", TextView.class);
    }

    @Override
    public void unbind() {
        ChargebackIncomeActivity target = this.target;
        // A second unbind call lands here, because the first call nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the activity is no longer referenced from
        // here even though the field nulling follows.
        this.target = null;

        target.recycleViewTitle = null;
        target.recycleView = null;
        target.topNavigationBar = null;
        target.swipeRefreshLayout = null;
        target.linQs = null;
        target.tv_allorder = null;
        target.tvOrderScreen = null;
    }
}
