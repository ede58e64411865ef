/*
 * Looks up the three bound views of NewHomeSellFragment by id in the inflated layout and assigns
 * them to its fields, then nulls them on unbind. Each lookup uses Utils.findRequiredViewAsType, so
 * a view that is missing or of the wrong type fails at binding time with the field named.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class NewHomeSellFragment_ViewBinding implements Unbinder {
    private NewHomeSellFragment target;

    public NewHomeSellFragment_ViewBinding(NewHomeSellFragment target, View source) {
        this.target = target;

        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewHomeSellFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvOrder = null;
        target.mSwipeRefreshLayout = null;
        target.lin_qs = null;
    }
}
