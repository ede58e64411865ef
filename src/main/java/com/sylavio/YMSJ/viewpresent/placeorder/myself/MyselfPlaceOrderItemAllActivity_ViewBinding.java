/*
 * Connects the order activity's fields to the views in its layout and routes clicks on six of them
 * to the activity's onViewClicked. The constructor looks up each view by id, checks its type,
 * stores it in the activity field and, for clickable ones, keeps a reference and attaches a
 * debounced listener. unbind reverses this: it nulls the activity fields and detaches those
 * listeners, and it may run only once.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyselfPlaceOrderItemAllActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which is how a second unbind is detected.
     */
    private MyselfPlaceOrderItemAllActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can remove exactly
     * those listeners.
     */
    private View llMyselfInfoView;
    private View ibInstallFeeQaView;
    private View tvPayView;
    private View tvRightNowPayView;
    private View rlBillView;
    private View llDefaultAddressView;

    public MyselfPlaceOrderItemAllActivity_ViewBinding(MyselfPlaceOrderItemAllActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyselfPlaceOrderItemAllActivity_ViewBinding(final MyselfPlaceOrderItemAllActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception if the id is absent or the view has another
        // type; the quoted text names the field in that message.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        View view;
        // Looked up untyped first because the same view is both cast into the field and kept
        // locally for its click listener.
        view = Utils.findRequiredView(source, R.id.llMyselfInfo, "field 'llMyselfInfo' and method 'onViewClicked'");
        target.llMyselfInfo = Utils.castView(view, R.id.llMyselfInfo, "field 'llMyselfInfo'", LinearLayout.class);
        llMyselfInfoView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views call the same method, so onViewClicked must tell them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.tvMyselfName = Utils.findRequiredViewAsType(source, R.id.tvMyselfName, "field 'tvMyselfName'", TextView.class);
        target.tvMyselfPhone = Utils.findRequiredViewAsType(source, R.id.tvMyselfPhone, "field 'tvMyselfPhone'", TextView.class);
        target.tvMyselfLocation = Utils.findRequiredViewAsType(source, R.id.tvMyselfLocation, "field 'tvMyselfLocation'", TextView.class);
        target.tv_daifukuan_tip = Utils.findRequiredViewAsType(source, R.id.tv_daifukuan_tip, "field 'tv_daifukuan_tip'", TextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        target.switchBill = Utils.findRequiredViewAsType(source, R.id.switchBill, "field 'switchBill'", Switch.class);
        target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvProductTotalPrice, "field 'tvProductTotalPrice'", TextView.class);
        // Same pattern as above: field, kept view and click routing for the install-fee help
        // button.
        view = Utils.findRequiredView(source, R.id.ib_install_fee_qa, "field 'ib_install_fee_qa' and method 'onViewClicked'");
        target.ib_install_fee_qa = Utils.castView(view, R.id.ib_install_fee_qa, "field 'ib_install_fee_qa'", ImageButton.class);
        ibInstallFeeQaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInstallationFee = Utils.findRequiredViewAsType(source, R.id.tvInstallationFee, "field 'tvInstallationFee'", TextView.class);
        target.ll_installationFee = Utils.findRequiredViewAsType(source, R.id.ll_installationFee, "field 'll_installationFee'", LinearLayout.class);
        // Both pay views route to onViewClicked; which action each starts depends on the id check
        // there.
        view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRightNowPay, "field 'tvRightNowPay' and method 'onViewClicked'");
        target.tvRightNowPay = Utils.castView(view, R.id.tvRightNowPay, "field 'tvRightNowPay'", TextView.class);
        tvRightNowPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMaker = Utils.findRequiredViewAsType(source, R.id.tv_maker, "field 'tvMaker'", TextView.class);
        target.imgMaker = Utils.findRequiredViewAsType(source, R.id.img_maker, "field 'imgMaker'", ImageView.class);
        // The bill row is clickable, while the bill switch itself is only bound as a field.
        view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rlBill' and method 'onViewClicked'");
        target.rlBill = Utils.castView(view, R.id.rl_bill, "field 'rlBill'", RelativeLayout.class);
        rlBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relChoseAddress = Utils.findRequiredViewAsType(source, R.id.rel_chose_address, "field 'relChoseAddress'", RelativeLayout.class);
        // The default address row is clickable; the address chooser layout next to it is bound
        // without a listener.
        view = Utils.findRequiredView(source, R.id.ll_default_address, "field 'llDefaultAddress' and method 'onViewClicked'");
        target.llDefaultAddress = Utils.castView(view, R.id.ll_default_address, "field 'llDefaultAddress'", LinearLayout.class);
        llDefaultAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These remark and contract inputs are bound for reading and showing only; they get no
        // listeners.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.rl_contract = Utils.findRequiredViewAsType(source, R.id.rl_contract, "field 'rl_contract'", RelativeLayout.class);
        target.et_contract = Utils.findRequiredViewAsType(source, R.id.et_contract, "field 'et_contract'", EditText.class);
    }

    /**
     * Must run once, after which the activity's bound fields are null and must not be used.
     */
    @Override
    public void unbind() {
        MyselfPlaceOrderItemAllActivity target = this.target;
        // A second call finds target already null and throws instead of failing partway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeat call is rejected even if a later step
        // throws.
        this.target = null;

        // Nulling the fields lets the views be collected once the activity is done.
        target.topNavigationBar = null;
        target.viewStatusBar = null;
        target.llMyselfInfo = null;
        target.tvMyselfName = null;
        target.tvMyselfPhone = null;
        target.tvMyselfLocation = null;
        target.tv_daifukuan_tip = null;
        target.rvProduct = null;
        target.switchBill = null;
        target.tvProductTotalPrice = null;
        target.ib_install_fee_qa = null;
        target.tvInstallationFee = null;
        target.ll_installationFee = null;
        target.tvPay = null;
        target.tvRightNowPay = null;
        target.tvMaker = null;
        target.imgMaker = null;
        target.rlBill = null;
        target.relChoseAddress = null;
        target.llDefaultAddress = null;
        target.etRemark = null;
        target.rl_contract = null;
        target.et_contract = null;

        // The listeners capture the activity, so removing them keeps the views from holding it
        // after unbind.
        llMyselfInfoView.setOnClickListener(null);
        llMyselfInfoView = null;
        ibInstallFeeQaView.setOnClickListener(null);
        ibInstallFeeQaView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvRightNowPayView.setOnClickListener(null);
        tvRightNowPayView = null;
        rlBillView.setOnClickListener(null);
        rlBillView = null;
        llDefaultAddressView.setOnClickListener(null);
        llDefaultAddressView = null;
    }
}
