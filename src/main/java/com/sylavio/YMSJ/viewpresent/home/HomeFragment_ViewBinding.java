/*
 * Wires HomeFragment to its inflated layout using Butter Knife's Utils. The constructor finds each
 * required view, assigns most of them to the fragment's fields, and gives 21 clickable views a
 * debouncing listener that forwards the click to target.onClick. The private View fields keep
 * those 21 clickable views so that unbind can later detach their listeners. unbind must be called
 * once after construction: it nulls the fragment's view fields, clears every listener, and throws
 * if it is called a second time.
 */
package com.sylavio.YMSJ.viewpresent.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is non-null from construction until unbind, and null
   * afterwards, which marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener. The
   * last nine, from tvMoreZzzgView on, have no matching fragment field, so this is their only
   * reference.
   */
  private View ivXianshiqianggouView;
  private View ivChangxiaoView;
  private View imgListView;
  private View imgAllView;
  private View imgVipView;
  private View tvTitleView;
  private View tvMoreJxcpView;
  private View imgAdvertisingView;
  private View tvTitle1View;
  private View tvMoreTpsjView;
  private View imgAdvertising1View;
  private View imgAdvertising2View;
  private View tvMoreZzzgView;
  private View tvTitle2View;
  private View imgAdvertising3View;
  private View tvMoreGgjsView;
  private View tvTitleDkView;
  private View imgAdvertisingDkView;
  private View tvMoreDkcpView;
  private View imgAdvertising4View;
  private View tvMoreXjzsView;

  /**
   * Must run on the main thread. source is the root of the fragment's inflated layout, and each
   * lookup below searches inside it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string becomes
    // part of that error message so the missing field or method can be identified.
    view = Utils.findRequiredView(source, R.id.iv_xianshiqianggou, "field 'ivXianshiqianggou' and method 'onClick'");
    // castView throws if the view found under this id is not an ImageView, so changing the widget
    // type in the layout breaks binding here rather than at a later use.
    target.ivXianshiqianggou = Utils.castView(view, R.id.iv_xianshiqianggou, "field 'ivXianshiqianggou'", ImageView.class);
    ivXianshiqianggouView = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 21 clickable views share this single handler, so target.onClick has to tell them
        // apart, for example by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_changxiao, "field 'iv_changxiao' and method 'onClick'");
    target.iv_changxiao = Utils.castView(view, R.id.iv_changxiao, "field 'iv_changxiao'", ImageView.class);
    ivChangxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no private field is kept
    // for them because unbind has no listener to remove.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textswitcher, "field 'textSwitcher'", TextSwitcher.class);
    view = Utils.findRequiredView(source, R.id.img_list, "field 'imgList' and method 'onClick'");
    target.imgList = Utils.castView(view, R.id.img_list, "field 'imgList'", ImageView.class);
    imgListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_bannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_bannerContainer, "field 'rl_bannerContainer'", FrameLayout.class);
    // Views like tvCxbd are assigned to the fragment and later nulled in unbind, but nothing else
    // here touches them.
    target.tvCxbd = Utils.findRequiredViewAsType(source, R.id.tv_cxbd, "field 'tvCxbd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_all, "field 'imgAll' and method 'onClick'");
    target.imgAll = Utils.castView(view, R.id.img_all, "field 'imgAll'", ImageView.class);
    imgAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQbfl = Utils.findRequiredViewAsType(source, R.id.tv_qbfl, "field 'tvQbfl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'imgVip' and method 'onClick'");
    target.imgVip = Utils.castView(view, R.id.img_vip, "field 'imgVip'", ImageView.class);
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZshy = Utils.findRequiredViewAsType(source, R.id.tv_zshy, "field 'tvZshy'", TextView.class);
    target.constraintProduct = Utils.findRequiredViewAsType(source, R.id.constraint_product, "field 'constraintProduct'", ConstraintLayout.class);
    // tvTitle is bound both as a fragment field and as a click source, so it needs the castView
    // path and a private field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreJxcp, "field 'tvMoreJxcp' and method 'onClick'");
    target.tvMoreJxcp = Utils.castView(view, R.id.tvMoreJxcp, "field 'tvMoreJxcp'", TextView.class);
    tvMoreJxcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_advertising, "field 'imgAdvertising' and method 'onClick'");
    target.imgAdvertising = Utils.castView(view, R.id.img_advertising, "field 'imgAdvertising'", ImageView.class);
    imgAdvertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listJxcp = Utils.findRequiredViewAsType(source, R.id.list_jxcp, "field 'listJxcp'", RecyclerView.class);
    target.constraintJxcp = Utils.findRequiredViewAsType(source, R.id.constraint_jxcp, "field 'constraintJxcp'", ConstraintLayout.class);
    // constraintDkcp is bound here, next to the Jxcp views, while listDkcp is bound further down,
    // so the order of binding does not follow the layout sections.
    target.constraintDkcp = Utils.findRequiredViewAsType(source, R.id.constraint_dkcp, "field 'constraintDkcp'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onClick'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    tvTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMore1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'tvMore1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreTpsj, "field 'tvMoreTpsj' and method 'onClick'");
    target.tvMoreTpsj = Utils.castView(view, R.id.tvMoreTpsj, "field 'tvMoreTpsj'", TextView.class);
    tvMoreTpsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_advertising1, "field 'imgAdvertising1' and method 'onClick'");
    target.imgAdvertising1 = Utils.castView(view, R.id.img_advertising1, "field 'imgAdvertising1'", ImageView.class);
    imgAdvertising1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listTpsj = Utils.findRequiredViewAsType(source, R.id.list_tpsj, "field 'listTpsj'", RecyclerView.class);
    target.listDkcp = Utils.findRequiredViewAsType(source, R.id.list_dkcp, "field 'listDkcp'", RecyclerView.class);
    target.constraintTpsj = Utils.findRequiredViewAsType(source, R.id.constraint_tpsj, "field 'constraintTpsj'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_advertising2, "field 'imgAdvertising2' and method 'onClick'");
    target.imgAdvertising2 = Utils.castView(view, R.id.img_advertising2, "field 'imgAdvertising2'", ImageView.class);
    imgAdvertising2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listZzzg = Utils.findRequiredViewAsType(source, R.id.list_zzzg, "field 'listZzzg'", RecyclerView.class);
    target.constraintZzzg = Utils.findRequiredViewAsType(source, R.id.constraint_zzzg, "field 'constraintZzzg'", ConstraintLayout.class);
    target.constraintTpcp = Utils.findRequiredViewAsType(source, R.id.constraint_tpcp, "field 'constraintTpcp'", ConstraintLayout.class);
    target.listGgjs = Utils.findRequiredViewAsType(source, R.id.list_ggjs, "field 'listGgjs'", RecyclerView.class);
    target.constraintGgjs = Utils.findRequiredViewAsType(source, R.id.constraint_ggjs, "field 'constraintGgjs'", ConstraintLayout.class);
    target.listXjzs = Utils.findRequiredViewAsType(source, R.id.list_xjzs, "field 'listXjzs'", RecyclerView.class);
    target.constraintXjzs = Utils.findRequiredViewAsType(source, R.id.constraint_xjzs, "field 'constraintXjzs'", ConstraintLayout.class);
    // view_line9 is bound as a plain View with no cast, so any widget type under this id is
    // accepted.
    target.view_line9 = Utils.findRequiredView(source, R.id.view_line9, "field 'view_line9'");
    target.constraintHome = Utils.findRequiredViewAsType(source, R.id.constraint_home, "field 'constraintHome'", ConstraintLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Inside HomeFragment, the field name NestedScrollView matches the class name, and in
    // expressions Java resolves that simple name to the field rather than the type.
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'NestedScrollView'", NestedScrollView.class);
    // From here on, lookups carry only a method description. The fragment has no field for these
    // views, and the private field is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.tvMoreZzzg, "method 'onClick'");
    tvMoreZzzgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with tvMoreZzzg, tv_title2 is only a click source, and its click arrives in the same
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_title2, "method 'onClick'");
    tvTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_advertising3 is wired only for clicks; the fragment cannot reach this view through a
    // field.
    view = Utils.findRequiredView(source, R.id.img_advertising3, "method 'onClick'");
    imgAdvertising3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreGgjs, "method 'onClick'");
    tvMoreGgjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title_dk and the next two views are the Dk section's click sources, and none of them has
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_title_dk, "method 'onClick'");
    tvTitleDkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_advertising_dk, "method 'onClick'");
    imgAdvertisingDkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreDkcp, "method 'onClick'");
    tvMoreDkcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_advertising4 and tvMoreXjzs below are the last two click sources, bound the same way as
    // the others.
    view = Utils.findRequiredView(source, R.id.img_advertising4, "method 'onClick'");
    imgAdvertising4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreXjzs, "method 'onClick'");
    tvMoreXjzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here because the first call set this.target to null before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even if a later step throws, a
    // repeated call still reports the bindings as cleared instead of running again.
    this.target = null;

    // Nulling the fragment's view fields releases the old view hierarchy, so it can be collected
    // even while the fragment instance stays alive.
    target.ivXianshiqianggou = null;
    target.iv_changxiao = null;
    target.banner = null;
    target.textSwitcher = null;
    target.imgList = null;
    target.rl_bannerContainer = null;
    target.tvCxbd = null;
    target.imgAll = null;
    target.tvQbfl = null;
    target.imgVip = null;
    target.tvZshy = null;
    target.constraintProduct = null;
    target.tvTitle = null;
    target.tvMoreJxcp = null;
    target.tvMore = null;
    target.imgAdvertising = null;
    target.listJxcp = null;
    target.constraintJxcp = null;
    target.constraintDkcp = null;
    target.tvTitle1 = null;
    target.tvMore1 = null;
    target.tvMoreTpsj = null;
    target.imgAdvertising1 = null;
    target.listTpsj = null;
    target.listDkcp = null;
    target.constraintTpsj = null;
    target.imgAdvertising2 = null;
    target.listZzzg = null;
    target.constraintZzzg = null;
    target.constraintTpcp = null;
    target.listGgjs = null;
    target.constraintGgjs = null;
    target.listXjzs = null;
    target.constraintXjzs = null;
    target.view_line9 = null;
    target.constraintHome = null;
    target.mSwipeRefreshLayout = null;
    target.NestedScrollView = null;

    // Each anonymous listener captures target, so removing it drops the view's reference back to
    // the fragment. This relies on every click field being non-null, which the constructor
    // guarantees.
    ivXianshiqianggouView.setOnClickListener(null);
    ivXianshiqianggouView = null;
    ivChangxiaoView.setOnClickListener(null);
    ivChangxiaoView = null;
    imgListView.setOnClickListener(null);
    imgListView = null;
    imgAllView.setOnClickListener(null);
    imgAllView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvMoreJxcpView.setOnClickListener(null);
    tvMoreJxcpView = null;
    imgAdvertisingView.setOnClickListener(null);
    imgAdvertisingView = null;
    tvTitle1View.setOnClickListener(null);
    tvTitle1View = null;
    tvMoreTpsjView.setOnClickListener(null);
    tvMoreTpsjView = null;
    imgAdvertising1View.setOnClickListener(null);
    imgAdvertising1View = null;
    imgAdvertising2View.setOnClickListener(null);
    imgAdvertising2View = null;
    tvMoreZzzgView.setOnClickListener(null);
    tvMoreZzzgView = null;
    tvTitle2View.setOnClickListener(null);
    tvTitle2View = null;
    imgAdvertising3View.setOnClickListener(null);
    imgAdvertising3View = null;
    tvMoreGgjsView.setOnClickListener(null);
    tvMoreGgjsView = null;
    tvTitleDkView.setOnClickListener(null);
    tvTitleDkView = null;
    imgAdvertisingDkView.setOnClickListener(null);
    imgAdvertisingDkView = null;
    tvMoreDkcpView.setOnClickListener(null);
    tvMoreDkcpView = null;
    imgAdvertising4View.setOnClickListener(null);
    imgAdvertising4View = null;
    // This is the last clickable view. After this line no listener from this binding is left on
    // the layout.
    tvMoreXjzsView.setOnClickListener(null);
    tvMoreXjzsView = null;
  }
}
