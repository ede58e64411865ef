/*
 * Connects WriteDispatchInfoActivity's view fields to the views in its layout, and sends the
 * clicks of six views to the activity's single onClick method. The constructor looks up each view
 * by id under a root view and assigns it to the activity's field. For each clickable view it also
 * keeps the view here, so unbind can later detach its listener. unbind may run only once after
 * binding: it clears the activity fields first, then removes every listener it set.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class WriteDispatchInfoActivity_ViewBinding implements Unbinder {
  private WriteDispatchInfoActivity target;

  /**
   * Each of these six fields holds a view that received a click listener, so unbind can remove
   * that listener.
   */
  private View customerRegionView;

  private View relServiceAreaView;

  private View relServicePeopleView;

  private View relPdfsView;

  private View relInstallTimeView;

  private View dispatchView;

  public WriteDispatchInfoActivity_ViewBinding(WriteDispatchInfoActivity target) {
    // With only the activity given, the window's decor view becomes the root, so ids are searched
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public WriteDispatchInfoActivity_ViewBinding(final WriteDispatchInfoActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under the root; the quoted text names the
    // field or method in that error message.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.rvProductmodel = Utils.findRequiredViewAsType(source, R.id.rv_productmodel, "field 'rvProductmodel'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
    // A view that is both a field and a click target is found once as a plain View, cast to its
    // type for the field, then kept in customerRegionView for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_customer_region, "field 'tv_customer_region' and method 'onClick'");
    target.tv_customer_region = Utils.castView(view, R.id.tv_customer_region, "field 'tv_customer_region'", TextView.class);
    customerRegionView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a second click that arrives
    // before the first has been handled. Every click target here calls the same target.onClick,
    // which must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tv_installTime, "field 'tvInstallTime'", TextView.class);
    target.tvServicePeople = Utils.findRequiredViewAsType(source, R.id.tv_servicePeople, "field 'tvServicePeople'", TextView.class);
    target.tvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_serviceArea, "field 'tvServiceArea'", TextView.class);
    target.tvPartyWay = Utils.findRequiredViewAsType(source, R.id.tv_partyWay, "field 'tvPartyWay'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.et_customer_name = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'et_customer_name'", EditText.class);
    target.et_customer_phone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'et_customer_phone'", EditText.class);
    target.et_customer_address = Utils.findRequiredViewAsType(source, R.id.et_customer_address, "field 'et_customer_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_service_area, "field 'relServiceArea' and method 'onClick'");
    target.relServiceArea = Utils.castView(view, R.id.rel_service_area, "field 'relServiceArea'", RelativeLayout.class);
    relServiceAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_service_people, "field 'relServicePeople' and method 'onClick'");
    target.relServicePeople = Utils.castView(view, R.id.rel_service_people, "field 'relServicePeople'", RelativeLayout.class);
    relServicePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the two below have no field on the activity. They are looked up only to attach
    // the click handler, and the local fields are the only reference kept for unbinding them.
    view = Utils.findRequiredView(source, R.id.rel_pdfs, "method 'onClick'");
    relPdfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_install_time, "method 'onClick'");
    relInstallTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatch, "method 'onClick'");
    dispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteDispatchInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.rvProductmodel = null;
    target.nestedScrollview = null;
    target.tv_customer_region = null;
    target.tvInstallTime = null;
    target.tvServicePeople = null;
    target.tvServiceArea = null;
    target.tvPartyWay = null;
    target.etRemark = null;
    target.et_customer_name = null;
    target.et_customer_phone = null;
    target.et_customer_address = null;
    target.relServiceArea = null;
    target.relServicePeople = null;

    // Each listener holds the activity through the captured target, so removing the listeners
    // drops those references from the views.
    customerRegionView.setOnClickListener(null);
    customerRegionView = null;
    relServiceAreaView.setOnClickListener(null);
    relServiceAreaView = null;
    relServicePeopleView.setOnClickListener(null);
    relServicePeopleView = null;
    relPdfsView.setOnClickListener(null);
    relPdfsView = null;
    relInstallTimeView.setOnClickListener(null);
    relInstallTimeView = null;
    dispatchView.setOnClickListener(null);
    dispatchView = null;
  }
}
