/*
 * Connects MyselfPlaceOrderActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the activity. It also wires five of those views to
 * the activity's single onViewClicked handler through DebouncingOnClickListener, which drops a
 * repeat click that follows another too closely. unbind must run once after binding: it nulls
 * every activity view field and removes the five click listeners, and a second call throws.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyselfPlaceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks that unbinding has already happened.
     */
    private MyselfPlaceOrderActivity target;

    /**
     * Kept only so unbind can detach the click listeners from the same views they were attached
     * to.
     */
    private View llMyselfInfoViewRef;
    private View tvPayViewRef;
    private View tvRightNowPayViewRef;
    private View rlBillViewRef;
    private View llDefaultAddressViewRef;

    @UiThread
    public MyselfPlaceOrderActivity_ViewBinding(MyselfPlaceOrderActivity target) {
        // Binds against the window's decor view, so every id must already be present in the
        // activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyselfPlaceOrderActivity_ViewBinding(final MyselfPlaceOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is absent or the view has
        // another type, so the layout and the field types must stay in step.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        // Clickable views use findRequiredView and then castView, so the same untyped view can be
        // both stored and given the listener.
        view = Utils.findRequiredView(source, R.id.llMyselfInfo, "field 'llMyselfInfo' and method 'onViewClicked'");
        target.llMyselfInfo = Utils.castView(view, R.id.llMyselfInfo, "field 'llMyselfInfo'", LinearLayout.class);
        llMyselfInfoViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five click targets share onViewClicked, which receives the clicked view so
                // it can tell them apart.
                target.onViewClicked(v);
            }
        });
        target.tvMyselfName = Utils.findRequiredViewAsType(source, R.id.tvMyselfName, "field 'tvMyselfName'", TextView.class);
        target.tvMyselfPhone = Utils.findRequiredViewAsType(source, R.id.tvMyselfPhone, "field 'tvMyselfPhone'", TextView.class);
        target.tvMyselfLocation = Utils.findRequiredViewAsType(source, R.id.tvMyselfLocation, "field 'tvMyselfLocation'", TextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        target.switchBill = Utils.findRequiredViewAsType(source, R.id.switchBill, "field 'switchBill'", Switch.class);
        target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvProductTotalPrice, "field 'tvProductTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
        tvPayViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRightNowPay, "field 'tvRightNowPay' and method 'onViewClicked'");
        target.tvRightNowPay = Utils.castView(view, R.id.tvRightNowPay, "field 'tvRightNowPay'", TextView.class);
        tvRightNowPayViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMaker = Utils.findRequiredViewAsType(source, R.id.tv_maker, "field 'tvMaker'", TextView.class);
        target.imgMaker = Utils.findRequiredViewAsType(source, R.id.img_maker, "field 'imgMaker'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rlBill' and method 'onViewClicked'");
        target.rlBill = Utils.castView(view, R.id.rl_bill, "field 'rlBill'", RelativeLayout.class);
        rlBillViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relChoseAddress = Utils.findRequiredViewAsType(source, R.id.rel_chose_address, "field 'relChoseAddress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_default_address, "field 'llDefaultAddress' and method 'onViewClicked'");
        target.llDefaultAddress = Utils.castView(view, R.id.ll_default_address, "field 'llDefaultAddress'", LinearLayout.class);
        llDefaultAddressViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyselfPlaceOrderActivity target = this.target;
        // Guards against unbinding twice, which would otherwise call methods on the ViewRef fields
        // already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNavigationBar = null;
        target.llMyselfInfo = null;
        target.tvMyselfName = null;
        target.tvMyselfPhone = null;
        target.tvMyselfLocation = null;
        target.rvProduct = null;
        target.switchBill = null;
        target.tvProductTotalPrice = null;
        target.tvPay = null;
        target.tvRightNowPay = null;
        target.tvMaker = null;
        target.imgMaker = null;
        target.rlBill = null;
        target.relChoseAddress = null;
        target.llDefaultAddress = null;

        // Removing the listeners means the views no longer hold listener objects that reach the
        // activity through the captured target.
        llMyselfInfoViewRef.setOnClickListener(null);
        llMyselfInfoViewRef = null;
        tvPayViewRef.setOnClickListener(null);
        tvPayViewRef = null;
        tvRightNowPayViewRef.setOnClickListener(null);
        tvRightNowPayViewRef = null;
        rlBillViewRef.setOnClickListener(null);
        rlBillViewRef = null;
        llDefaultAddressViewRef.setOnClickListener(null);
        llDefaultAddressViewRef = null;
    }
}
