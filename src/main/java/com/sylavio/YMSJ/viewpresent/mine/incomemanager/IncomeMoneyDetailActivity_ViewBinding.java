/*
 * Links the activity's four @BindView fields to the views with matching ids, and sets those fields
 * back to null on unbind. Butterknife's findRequiredViewAsType throws when a view is missing or
 * has another type, naming the field in the message.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class IncomeMoneyDetailActivity_ViewBinding implements Unbinder {
    private IncomeMoneyDetailActivity target;

    public IncomeMoneyDetailActivity_ViewBinding(IncomeMoneyDetailActivity target) {
        // The lookups search the whole window, so the activity's content layout must already be
        // set for them to find the views.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeMoneyDetailActivity_ViewBinding(IncomeMoneyDetailActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IncomeMoneyDetailActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity keeps no references to these views.
        target.topNavigationBar = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
    }
}
