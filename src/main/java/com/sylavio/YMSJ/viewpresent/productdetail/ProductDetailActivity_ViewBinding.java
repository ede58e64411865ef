/*
 * Binds the product detail screen's widgets to fields of ProductDetailActivity and routes taps on
 * eleven of them to the activity's single onClick(View). The constructor looks up each view by id
 * in a source view, casts it, and writes it into the activity. Each clickable view is also kept in
 * a field of this object with a DebouncingOnClickListener attached, so the listener can be removed
 * later. unbind() must be called at most once: it clears every activity field and detaches every
 * listener, and a second call throws.
 */
package com.sylavio.YMSJ.viewpresent.productdetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanScrollView;
import com.sylavio.YMSJ.custom.CanViewPager;
import com.valviren.appframe.custom.TopNavigationBar;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays set until unbind() nulls it, and a null value is how a repeated
   * unbind() is detected.
   */
  private ProductDetailActivity target;

  /**
   * Clickable views are held here as well as in the activity's fields, because unbind() nulls the
   * activity's fields before it detaches the listeners and still needs these references to do so.
   */
  private View ivBackClickView;

  private View llShareClickView;

  private View tvSubtractCountClickView;

  private View edCheckedCountClickView;

  private View tvAddCountClickView;

  private View tvChargingModeClickView;

  private View tvSearchValidAreaClickView;

  private View tvAddShopCartClickView;

  private View btnBackClickView;

  private View btnRefreshClickView;

  private View linGoShoppingClickView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window;
   * the content view must already be set, because each required lookup fails when its id is
   * missing.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed sequence; the first id that is absent or of the wrong type throws,
   * and any fields bound before it stay assigned.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored in
    // the matching ClickView field, and then given its listener.
    View view;
    // The quoted description is used only in the exception message when the id is absent or the
    // view cannot be cast to the given class.
    target.tvHuiyuanJia = Utils.findRequiredViewAsType(source, R.id.tvHuiyuanJia, "field 'tvHuiyuanJia'", TextView.class);
    target.tvAfterDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tvAfterDiscountDesc, "field 'tvAfterDiscountDesc'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvMultipleOfferDesc = Utils.findRequiredViewAsType(source, R.id.tvMultipleOfferDesc, "field 'tvMultipleOfferDesc'", TextView.class);
    target.tvMultipleOfferDesc2 = Utils.findRequiredViewAsType(source, R.id.tvMultipleOfferDesc2, "field 'tvMultipleOfferDesc2'", TextView.class);
    target.rlWithActivityTime = Utils.findRequiredViewAsType(source, R.id.rlWithActivityTime, "field 'rlWithActivityTime'", RelativeLayout.class);
    target.rlWithoutActivityTime = Utils.findRequiredViewAsType(source, R.id.rlWithoutActivityTime, "field 'rlWithoutActivityTime'", RelativeLayout.class);
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tvActivityDesc, "field 'tvActivityDesc'", TextView.class);
    target.tvActivityDesc2 = Utils.findRequiredViewAsType(source, R.id.tvActivityDesc2, "field 'tvActivityDesc2'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tvActivityTime, "field 'tvActivityTime'", TextView.class);
    target.rl_rootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rl_rootview'", RelativeLayout.class);
    target.constraintProductDetail = Utils.findRequiredViewAsType(source, R.id.constraintProductDetail, "field 'constraintProductDetail'", ConstraintLayout.class);
    target.scrollViewContent = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'scrollViewContent'", CanScrollView.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted for this
    // id.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.vpProductBanner = Utils.findRequiredViewAsType(source, R.id.vp_product_banner, "field 'vpProductBanner'", CanViewPager.class);
    // The description names both the field and the onClick method, so a failure message identifies
    // the binding that needs this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The anonymous listener captures the final target, so the views keep the activity reachable
    // until unbind() removes the listeners; DebouncingOnClickListener drops further clicks until
    // its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, so the activity must tell the sources
        // apart, for example by p0.getId().
        target.onClick(p0);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rbCheckBannerVideo = Utils.findRequiredViewAsType(source, R.id.rb_check_banner_video, "field 'rbCheckBannerVideo'", RadioButton.class);
    target.rbCheckBannerImage = Utils.findRequiredViewAsType(source, R.id.rb_check_banner_image, "field 'rbCheckBannerImage'", RadioButton.class);
    target.rgCheckBannerType = Utils.findRequiredViewAsType(source, R.id.rg_check_banner_type, "field 'rgCheckBannerType'", RadioGroup.class);
    target.tvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvBannerIndex'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tvFare, "field 'tvFare'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tvSaleCount, "field 'tvSaleCount'", TextView.class);
    // The subtract, count-editor and add views each get their own listener object, but all three
    // end in the same onClick call.
    view = Utils.findRequiredView(source, R.id.tv_subtract_count, "field 'tvSubtractCount' and method 'onClick'");
    target.tvSubtractCount = Utils.castView(view, R.id.tv_subtract_count, "field 'tvSubtractCount'", TextView.class);
    tvSubtractCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count EditText is clickable too, so a tap on it reaches onClick like a button press, in
    // addition to whatever text input it handles.
    view = Utils.findRequiredView(source, R.id.ed_checked_count, "field 'edCheckedCount' and method 'onClick'");
    target.edCheckedCount = Utils.castView(view, R.id.ed_checked_count, "field 'edCheckedCount'", EditText.class);
    edCheckedCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_count, "field 'tvAddCount' and method 'onClick'");
    target.tvAddCount = Utils.castView(view, R.id.tv_add_count, "field 'tvAddCount'", TextView.class);
    tvAddCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charging_mode, "field 'tvChargingMode' and method 'onClick'");
    target.tvChargingMode = Utils.castView(view, R.id.tv_charging_mode, "field 'tvChargingMode'", TextView.class);
    tvChargingModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_charging_mode and view_search_valid_area are bound as plain Views with no listener,
    // unlike the tv_charging_mode and tv_search_valid_area views just above them.
    target.view_charging_mode = Utils.findRequiredView(source, R.id.view_charging_mode, "field 'view_charging_mode'");
    target.tvChargingModeText = Utils.findRequiredViewAsType(source, R.id.tv_charging_mode_text, "field 'tvChargingModeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_valid_area, "field 'tvSearchValidArea' and method 'onClick'");
    target.tvSearchValidArea = Utils.castView(view, R.id.tv_search_valid_area, "field 'tvSearchValidArea'", TextView.class);
    tvSearchValidAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_search_valid_area = Utils.findRequiredView(source, R.id.view_search_valid_area, "field 'view_search_valid_area'");
    target.tvShopCartNum = Utils.findRequiredViewAsType(source, R.id.tvShopCartNum, "field 'tvShopCartNum'", TextView.class);
    target.tvShopCartType = Utils.findRequiredViewAsType(source, R.id.tvShopCartType, "field 'tvShopCartType'", TextView.class);
    target.ivShopCart = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    // The WebView is only assigned to a field here; no settings or listeners are applied during
    // binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.clCart = Utils.findRequiredViewAsType(source, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.clVideoProgress = Utils.findRequiredViewAsType(source, R.id.cl_video_progress, "field 'clVideoProgress'", ConstraintLayout.class);
    target.seekBarVideoProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_video_progress, "field 'seekBarVideoProgress'", SeekBar.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAddShopCart, "field 'tvAddShopCart' and method 'onClick'");
    target.tvAddShopCart = Utils.castView(view, R.id.tvAddShopCart, "field 'tvAddShopCart'", TextView.class);
    tvAddShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNetErrorDefault = Utils.findRequiredViewAsType(source, R.id.llNetErrorDefault, "field 'llNetErrorDefault'", LinearLayout.class);
    // btnBack and btnRefresh are clickable views with the same onClick routing as the others.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'btnRefresh'", Button.class);
    btnRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_go_shopping, "field 'linGoShopping' and method 'onClick'");
    target.linGoShopping = Utils.castView(view, R.id.lin_go_shopping, "field 'linGoShopping'", LinearLayout.class);
    linGoShoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; it happens after every listener has been attached, so a missing cl_count throws
    // with all click listeners already installed.
    target.cl_count = Utils.findRequiredViewAsType(source, R.id.cl_count, "field 'cl_count'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the check and the clearing below use the same reference.
    ProductDetailActivity target = this.target;
    // A second unbind() fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, this binder counts as
    // unbound.
    this.target = null;

    // Nulls every field assigned in the constructor, so that the activity keeps no references to
    // its views after unbinding.
    target.tvHuiyuanJia = null;
    target.tvAfterDiscountDesc = null;
    target.tvOriginalPrice = null;
    target.tvMultipleOfferDesc = null;
    target.tvMultipleOfferDesc2 = null;
    target.rlWithActivityTime = null;
    target.rlWithoutActivityTime = null;
    target.tvActivityDesc = null;
    target.tvActivityDesc2 = null;
    target.tvActivityTime = null;
    target.rl_rootview = null;
    target.constraintProductDetail = null;
    target.scrollViewContent = null;
    target.viewStatusBar = null;
    target.topNavigationBar = null;
    target.vpProductBanner = null;
    target.ivBack = null;
    target.ivPlay = null;
    target.rbCheckBannerVideo = null;
    target.rbCheckBannerImage = null;
    target.rgCheckBannerType = null;
    target.tvBannerIndex = null;
    target.tvProductType = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.llShare = null;
    target.tvFare = null;
    target.tvSaleCount = null;
    target.tvSubtractCount = null;
    target.edCheckedCount = null;
    target.tvAddCount = null;
    target.tvChargingMode = null;
    target.view_charging_mode = null;
    target.tvChargingModeText = null;
    target.tvSearchValidArea = null;
    target.view_search_valid_area = null;
    target.tvShopCartNum = null;
    target.tvShopCartType = null;
    target.ivShopCart = null;
    target.webView = null;
    target.clCart = null;
    target.clContent = null;
    target.clVideoProgress = null;
    target.seekBarVideoProgress = null;
    target.tvVideoTime = null;
    target.ivFullScreen = null;
    target.tvAddShopCart = null;
    target.llNetErrorDefault = null;
    target.btnBack = null;
    target.btnRefresh = null;
    target.linGoShopping = null;
    target.cl_count = null;

    // Detaching each listener drops the views' reference to the captured activity; nulling the
    // field afterward releases the view from this binder. The order within each pair matters,
    // since the field is needed for the setOnClickListener call.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    tvSubtractCountClickView.setOnClickListener(null);
    tvSubtractCountClickView = null;
    edCheckedCountClickView.setOnClickListener(null);
    edCheckedCountClickView = null;
    tvAddCountClickView.setOnClickListener(null);
    tvAddCountClickView = null;
    tvChargingModeClickView.setOnClickListener(null);
    tvChargingModeClickView = null;
    tvSearchValidAreaClickView.setOnClickListener(null);
    tvSearchValidAreaClickView = null;
    tvAddShopCartClickView.setOnClickListener(null);
    tvAddShopCartClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnRefreshClickView.setOnClickListener(null);
    btnRefreshClickView = null;
    linGoShoppingClickView.setOnClickListener(null);
    linGoShoppingClickView = null;
  }
}
