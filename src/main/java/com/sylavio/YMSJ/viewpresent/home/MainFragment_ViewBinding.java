/*
 * Connects MainFragment to the views of its inflated layout. The constructor looks up each
 * required view by id under the source view and assigns four fields on the target. It also
 * attaches click listeners to five views, and every one of them forwards to the same
 * target.onClick. unbind undoes both steps: it clears the fields and the listeners. unbind can
 * succeed only once, because it nulls target first.
 */
package com.sylavio.YMSJ.viewpresent.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylavio.YMSJ.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays set until unbind, and null means the bindings are already
   * cleared.
   */
  private MainFragment target;

  /**
   * These five View fields exist only so unbind can remove the click listeners later. The toutiao,
   * video, all-type and message views have no field on the fragment, so these are the only
   * references kept to them.
   */
  private View viewRlSearch;

  private View viewTvToutiao;

  private View viewTvVideo;

  private View viewTvAllType;

  private View viewTvMessage;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view has another type.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    View view;
    // The search row is looked up once and used both as the rl_search field and as a click source.
    // That is why it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClick'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    viewRlSearch = view;
    // All five listeners call the same target.onClick, so onClick has to tell the views apart by
    // p0's id. DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toutiao, "method 'onClick'");
    viewTvToutiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_type, "method 'onClick'");
    viewTvAllType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call to unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.vp_content = null;
    target.rl_search = null;
    target.tv_news = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewTvToutiao.setOnClickListener(null);
    viewTvToutiao = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvAllType.setOnClickListener(null);
    viewTvAllType = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
  }
}
