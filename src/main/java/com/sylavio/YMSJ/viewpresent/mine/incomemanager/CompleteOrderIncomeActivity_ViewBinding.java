/*
 * Links the order income activity's two lists, navigation bar, refresh layout and filter views to
 * its fields by view id, and sets those fields back to null in unbind. The one-argument
 * constructor searches the activity's window decor view, while the two-argument form searches any
 * given root. Each lookup fails when the view is absent or of another type. unbind may run only
 * once: the target is cleared before the fields, and a second call throws IllegalStateException.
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

public class CompleteOrderIncomeActivity_ViewBinding implements Unbinder {
    private CompleteOrderIncomeActivity target;

    public CompleteOrderIncomeActivity_ViewBinding(CompleteOrderIncomeActivity target) {
        // The decor view is the window's top-level view, so every view in the activity's layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public CompleteOrderIncomeActivity_ViewBinding(CompleteOrderIncomeActivity target, View source) {
        this.target = target;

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
        CompleteOrderIncomeActivity target = this.target;
        // Guards against a second unbind once the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
