/*
 * Finds each bound view of the fragment by id in the inflated layout and assigns it to the
 * matching field. It also sends debounced clicks on the address container to onClick. unbind
 * reverses both.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.myaddress;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAddressFragment_ViewBinding implements Unbinder {
    private MyAddressFragment target;

    /**
     * Kept so that unbind can detach the click listener after the fragment's field has been
     * cleared.
     */
    private View constraintAddressView;

    public MyAddressFragment_ViewBinding(final MyAddressFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.smartRefLayoutAddress = Utils.findRequiredViewAsType(source, R.id.smart_ref_layout_address, "field 'smartRefLayoutAddress'", SmartRefreshLayout.class);
        target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        // The container is looked up once and serves both as the constraintAddress field and as
        // the click source.
        View view = Utils.findRequiredView(source, R.id.constraint_address, "field 'constraintAddress' and method 'onClick'");
        target.constraintAddress = Utils.castView(view, R.id.constraint_address, "field 'constraintAddress'", ConstraintLayout.class);
        constraintAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAddressFragment target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.smartRefLayoutAddress = null;
        target.tvAddAddress = null;
        target.constraintAddress = null;
        target.img_empty = null;

        // Removing the listener stops a late click from calling onClick on a fragment whose views
        // are gone.
        constraintAddressView.setOnClickListener(null);
        constraintAddressView = null;
    }
}
