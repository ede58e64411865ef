/*
 * Binds a fragment's views from a source view: it looks up each view by resource id, assigns it to
 * the fragment's field, and wires eleven of them to the fragment's single onClick. The constructor
 * does all the binding in one pass. unbind reverses it by clearing the stored target, nulling
 * every field it set and detaching every click listener. unbind may run only once per binding
 * instance; a second call throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

/**
 * ButterKnife's Unbinder implementation for CompanyStatementFragment; each instance belongs to one
 * fragment and one source view hierarchy.
 */
public class CompanyStatementFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks bindings that were already cleared,
   * which unbind checks first.
   */
  private CompanyStatementFragment target;

  /**
   * Each of the eleven ...ClickView fields keeps its own reference to a clickable view. unbind
   * nulls the fragment's field for that view before it removes the listener, so it needs this
   * second reference to reach the view.
   */
  private View tv11ClickView;

  private View tv22ClickView;

  private View tv111ClickView;

  private View tv222ClickView;

  private View tvvClickView;

  private View tvvsClickView;

  private View tvvlClickView;

  private View tvvjClickView;

  private View rl1ClickView;

  private View rl2ClickView;

  private View rl3ClickView;

  public CompanyStatementFragment_ViewBinding(final CompanyStatementFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, because the same View is both cast into a
    // field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or has
    // another type; the quoted description names the field in that error.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    target.tvZsValue = Utils.findRequiredViewAsType(source, R.id.tv_zs_value, "field 'tvZsValue'", TextView.class);
    target.tvJsValue = Utils.findRequiredViewAsType(source, R.id.tv_js_value, "field 'tvJsValue'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.fl2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'fl2'", FrameLayout.class);
    target.fl3 = Utils.findRequiredViewAsType(source, R.id.fl3, "field 'fl3'", FrameLayout.class);
    target.tvCpValue = Utils.findRequiredViewAsType(source, R.id.tv_cp_value, "field 'tvCpValue'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The lookup and the cast are split so the uncast View can also be kept and given a listener;
    // the description mentions the method because a missing view breaks both the field and the
    // click handling.
    view = Utils.findRequiredView(source, R.id.tv11, "field 'tv11' and method 'onClick'");
    target.tv11 = Utils.castView(view, R.id.tv11, "field 'tv11'", TextView.class);
    tv11ClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and calls doClick only for the accepted
    // one. The anonymous class captures the final target parameter, not the field, so it keeps
    // working even after this.target is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same target.onClick with the clicked view, so the fragment
        // must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv22, "field 'tv22' and method 'onClick'");
    target.tv22 = Utils.castView(view, R.id.tv22, "field 'tv22'", TextView.class);
    tv22ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv111, "field 'tv111' and method 'onClick'");
    target.tv111 = Utils.castView(view, R.id.tv111, "field 'tv111'", TextView.class);
    tv111ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv222, "field 'tv222' and method 'onClick'");
    target.tv222 = Utils.castView(view, R.id.tv222, "field 'tv222'", TextView.class);
    tv222ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvv, "field 'tvv' and method 'onClick'");
    target.tvv = Utils.castView(view, R.id.tvv, "field 'tvv'", TextView.class);
    tvvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvvs, "field 'tvvs' and method 'onClick'");
    target.tvvs = Utils.castView(view, R.id.tvvs, "field 'tvvs'", TextView.class);
    tvvsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvvl, "field 'tvvl' and method 'onClick'");
    target.tvvl = Utils.castView(view, R.id.tvvl, "field 'tvvl'", TextView.class);
    tvvlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvvj, "field 'tvvj' and method 'onClick'");
    target.tvvj = Utils.castView(view, R.id.tvvj, "field 'tvvj'", TextView.class);
    tvvjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RelativeLayout rows follow the same find, cast, store and listen pattern as the
    // TextViews above.
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    rl1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    rl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three layouts are bound as plain fields with no click listener here, so any click
    // handling for them must be set up elsewhere.
    target.rl_investment = Utils.findRequiredViewAsType(source, R.id.rl_investment, "field 'rl_investment'", RelativeLayout.class);
    target.rl_product_more = Utils.findRequiredViewAsType(source, R.id.rl_product_more, "field 'rl_product_more'", RelativeLayout.class);
    target.rl_renew = Utils.findRequiredViewAsType(source, R.id.rl_renew, "field 'rl_renew'", RelativeLayout.class);
  }

  /**
   * Must be called at most once; the copy to a local lets the field be cleared before the
   * fragment's fields are released.
   */
  @Override
  public void unbind() {
    CompanyStatementFragment target = this.target;
    // A repeated unbind is reported as an error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor assigned stops the fragment from holding onto a view
    // hierarchy it no longer owns.
    target.tvAmount = null;
    target.tvAmountValue = null;
    target.imgQuestion = null;
    target.tvZsValue = null;
    target.tvJsValue = null;
    target.fl = null;
    target.fl2 = null;
    target.fl3 = null;
    target.tvCpValue = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv11 = null;
    target.tv22 = null;
    target.tv111 = null;
    target.tv222 = null;
    target.tvv = null;
    target.tvvs = null;
    target.tvvl = null;
    target.tvvj = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl_investment = null;
    target.rl_product_more = null;
    target.rl_renew = null;

    // Removing each listener matters because every anonymous listener holds the fragment through
    // the captured target; left attached, the views would keep the fragment reachable.
    tv11ClickView.setOnClickListener(null);
    tv11ClickView = null;
    tv22ClickView.setOnClickListener(null);
    tv22ClickView = null;
    tv111ClickView.setOnClickListener(null);
    tv111ClickView = null;
    tv222ClickView.setOnClickListener(null);
    tv222ClickView = null;
    tvvClickView.setOnClickListener(null);
    tvvClickView = null;
    tvvsClickView.setOnClickListener(null);
    tvvsClickView = null;
    tvvlClickView.setOnClickListener(null);
    tvvlClickView = null;
    tvvjClickView.setOnClickListener(null);
    tvvjClickView = null;
    rl1ClickView.setOnClickListener(null);
    rl1ClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    rl3ClickView.setOnClickListener(null);
    rl3ClickView = null;
  }
}
