/*
 * Binds views from a service-station layout into fields of ServiceStationActivity and sends clicks
 * on the address, type and reset text views to the activity's onClick. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
 * contain every bound id. unbind reverses the binding once: it nulls each bound field, detaches
 * the three click listeners, and throws IllegalStateException if called again.
 */
package com.sylavio.YMSJ.viewpresent.servicestation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceStationActivity_ViewBinding implements Unbinder {
    private ServiceStationActivity target;

    /**
     * Keeps the clickable address view so unbind can remove its listener; the next two fields do
     * the same for the type and reset views.
     */
    private View view7f0808ed;
    private View view7f0808d3;
    private View view7f0808f2;

    public ServiceStationActivity_ViewBinding(ServiceStationActivity target) {
        // Takes the decor view as root, so the activity's content view must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceStationActivity_ViewBinding(final ServiceStationActivity target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the field cast and the listener, so each clickable view is found
        // only once.
        view = Utils.findRequiredView(source, R.id.tv_service_station_address, "field 'tvServiceStationAddress' and method 'onClick'");
        target.tvServiceStationAddress = Utils.castView(view, R.id.tv_service_station_address, "field 'tvServiceStationAddress'", TextView.class);
        view7f0808ed = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which
        // forwards the tapped view so onClick can tell the three views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onClick'");
        target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        view7f0808d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_station_reset, "field 'tvServiceStationReset' and method 'onClick'");
        target.tvServiceStationReset = Utils.castView(view, R.id.tv_service_station_reset, "field 'tvServiceStationReset'", TextView.class);
        view7f0808f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are found and type-checked in one call.
        target.rcvServiceStation = Utils.findRequiredViewAsType(source, R.id.rcv_service_station, "field 'rcvServiceStation'", RecyclerView.class);
        target.smartRefreshLayoutService = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_service, "field 'smartRefreshLayoutService'", SmartRefreshLayout.class);
        target.view_service_station_line1 = Utils.findRequiredView(source, R.id.view_service_station_line1, "field 'view_service_station_line1'");
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // img_empty is cast to TextView, so the element with this id in the layout must be a
        // TextView or subclass.
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ServiceStationActivity target = this.target;
        // Nulling target right after the check makes any second unbind throw instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvServiceStationAddress = null;
        target.tvSelectType = null;
        target.tvServiceStationReset = null;
        target.rcvServiceStation = null;
        target.smartRefreshLayoutService = null;
        target.view_service_station_line1 = null;
        target.tv_right = null;
        target.img_empty = null;
        target.tv_tips = null;
        target.ibBack = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds an anonymous listener that captures the activity.
        view7f0808ed.setOnClickListener(null);
        view7f0808ed = null;
        view7f0808d3.setOnClickListener(null);
        view7f0808d3 = null;
        view7f0808f2.setOnClickListener(null);
        view7f0808f2 = null;
    }
}
