/*
 * Binds OrderCancelActivity's annotated view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the other
 * searches any root it is given. Each lookup is required and type-checked. A missing id or a view
 * of another class therefore throws while binding, and no field is left null.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class OrderCancelActivity_ViewBinding implements Unbinder {
    private OrderCancelActivity target;

    public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
        // The decor view covers the whole window tree, so this works only after the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderCancelActivity_ViewBinding(OrderCancelActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.tabOrderCancel = Utils.findRequiredViewAsType(source, R.id.tab_order_cancel, "field 'tabOrderCancel'", TabLayout.class);
        target.viewPagerCancelOrder = Utils.findRequiredViewAsType(source, R.id.view_pager_cancel_order, "field 'viewPagerCancelOrder'", ViewPager.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
        target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderCancelActivity target = this.target;
        // unbind can succeed only once; a second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree. After this, any
        // code that reads these fields gets null.
        target.topNavigationBar = null;
        target.viewStatusBar = null;
        target.tabOrderCancel = null;
        target.viewPagerCancelOrder = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.ivFour = null;
        target.ivFive = null;
    }
}
