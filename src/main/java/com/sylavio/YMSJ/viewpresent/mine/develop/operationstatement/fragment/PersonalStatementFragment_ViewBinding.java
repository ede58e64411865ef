/*
 * Connects the views of PersonalStatementFragment's layout to the fragment's fields and routes
 * their clicks to its onClick. The constructor looks up twelve display views and seven clickable
 * views under the given source view and assigns each one to the fragment. The seven clickable
 * views also get a debouncing listener, and this object keeps a reference to each of them. unbind
 * reverses all of this once: it clears the fragment's nineteen fields, detaches the seven
 * listeners and drops its own references, so a binding cannot be used again after unbind.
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

public class PersonalStatementFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it has already
   * run.
   */
  private PersonalStatementFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener. The listeners capture
   * target, so while they stay attached the view keeps the fragment reachable.
   */
  private View tv11ClickView;

  private View tv22ClickView;

  private View tv111ClickView;

  private View tv222ClickView;

  private View rl1ClickView;

  private View rl2ClickView;

  private View rl3ClickView;

  public PersonalStatementFragment_ViewBinding(final PersonalStatementFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing under source
    // or the view is not of the requested class. So the layout must contain every one of these ids
    // with a matching view type.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    target.tvZsValue = Utils.findRequiredViewAsType(source, R.id.tv_zs_value, "field 'tvZsValue'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.fl2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'fl2'", FrameLayout.class);
    target.tvCpValue = Utils.findRequiredViewAsType(source, R.id.tv_cp_value, "field 'tvCpValue'", TextView.class);
    target.rl_product_more = Utils.findRequiredViewAsType(source, R.id.rl_product_more, "field 'rl_product_more'", RelativeLayout.class);
    target.rl_investment = Utils.findRequiredViewAsType(source, R.id.rl_investment, "field 'rl_investment'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    View view;
    // For clickable views the plain View is found first, then cast for the field, then given a
    // listener. The description string names both the field and the method, so an error message
    // points at both.
    view = Utils.findRequiredView(source, R.id.tv11, "field 'tv11' and method 'onClick'");
    target.tv11 = Utils.castView(view, R.id.tv11, "field 'tv11'", TextView.class);
    tv11ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one. It passes the clicked view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    PersonalStatementFragment target = this.target;
    // Because target was set to null on the first call, a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvAmountValue = null;
    target.imgQuestion = null;
    target.tvZsValue = null;
    target.fl = null;
    target.fl2 = null;
    target.tvCpValue = null;
    target.rl_product_more = null;
    target.rl_investment = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv11 = null;
    target.tv22 = null;
    target.tv111 = null;
    target.tv222 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;

    // These fields are non-null here because a constructor that returns has set all seven. Each
    // listener is removed before its view reference is dropped.
    tv11ClickView.setOnClickListener(null);
    tv11ClickView = null;
    tv22ClickView.setOnClickListener(null);
    tv22ClickView = null;
    tv111ClickView.setOnClickListener(null);
    tv111ClickView = null;
    tv222ClickView.setOnClickListener(null);
    tv222ClickView = null;
    rl1ClickView.setOnClickListener(null);
    rl1ClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    rl3ClickView.setOnClickListener(null);
    rl3ClickView = null;
  }
}
