/*
 * Connects a flash-sale product detail screen's layout to the fields of FlashSaleDetailActivity
 * and sends taps on eleven of its views to that activity's onClick. The constructor looks up each
 * required view by id under a root view, casts it to the field's type and stores it on the
 * activity. For the clickable views it also keeps its own reference and attaches a debouncing
 * listener. unbind() undoes this once: it nulls every activity field and detaches every listener,
 * so calls must go construct first, then unbind at most one time.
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

public class FlashSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind() sets it to null and uses that null to detect a
     * second call.
     */
    private FlashSaleDetailActivity target;

    /**
     * The view7f… fields keep only the eleven views that got click listeners, so unbind() can
     * detach exactly those listeners later; views that are only bound to fields are not kept here.
     */
    private View view7f080262;
    private View view7f08035e;
    private View view7f08092f;
    private View view7f08013f;
    private View view7f0805f1;
    private View view7f080665;
    private View view7f0808cb;
    private View view7f08086a;
    private View view7f08009b;
    private View view7f08009f;
    private View view7f0802da;

    /**
     * Uses the window's decor view as the search root, so every view in the activity's window can
     * be found; the content view must already be set, or the required lookups below throw.
     */
    public FlashSaleDetailActivity_ViewBinding(FlashSaleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is "required": if the id is missing under source, or the view has another type,
     * ButterKnife throws with the quoted field description, so the layout and these fields must
     * stay in step.
     */
    public FlashSaleDetailActivity_ViewBinding(final FlashSaleDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvHuiyuanJia = Utils.findRequiredViewAsType(source, R.id.tvHuiyuanJia, "field 'tvHuiyuanJia'", TextView.class);
        target.rl_rootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rl_rootview'", RelativeLayout.class);
        target.constraintProductDetail = Utils.findRequiredViewAsType(source, R.id.constraintProductDetail, "field 'constraintProductDetail'", ConstraintLayout.class);
        target.scrollViewContent = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'scrollViewContent'", CanScrollView.class);
        // This is an untyped lookup, so the field only needs to be a View. The id and the field
        // name differ, which is fine because binding goes by id alone.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_useless_notch, "field 'viewStatusBar'");
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.vpProductBanner = Utils.findRequiredViewAsType(source, R.id.vp_product_banner, "field 'vpProductBanner'", CanViewPager.class);
        // Clickable views follow one pattern: a plain lookup, a cast into the activity field,
        // storing the view for unbind(), and then a listener. The description names both the field
        // and onClick so a failure message points at either.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080262 = view;
        // Each listener passes the tapped view to the one shared onClick, so the activity has to
        // tell the buttons apart by the view or its id. The debouncing base class drops further
        // taps until its pending re-enable runs, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.rbCheckBannerVideo = Utils.findRequiredViewAsType(source, R.id.rb_check_banner_video, "field 'rbCheckBannerVideo'", RadioButton.class);
        target.rbCheckBannerImage = Utils.findRequiredViewAsType(source, R.id.rb_check_banner_image, "field 'rbCheckBannerImage'", RadioButton.class);
        target.rgCheckBannerType = Utils.findRequiredViewAsType(source, R.id.rg_check_banner_type, "field 'rgCheckBannerType'", RadioGroup.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvBannerIndex'", TextView.class);
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvFare = Utils.findRequiredViewAsType(source, R.id.tvFare, "field 'tvFare'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tvSaleCount, "field 'tvSaleCount'", TextView.class);
        // The share container is bound as a LinearLayout, and taps anywhere inside it that
        // children do not consume reach onClick.
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        view7f08035e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The subtract button, the count field and the add button are bound in turn, each
        // forwarding to the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_subtract_count, "field 'tvSubtractCount' and method 'onClick'");
        target.tvSubtractCount = Utils.castView(view, R.id.tv_subtract_count, "field 'tvSubtractCount'", TextView.class);
        view7f08092f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The count input is an EditText that also gets a click listener, so tapping the field
        // calls onClick in addition to normal text editing.
        view = Utils.findRequiredView(source, R.id.ed_checked_count, "field 'edCheckedCount' and method 'onClick'");
        target.edCheckedCount = Utils.castView(view, R.id.ed_checked_count, "field 'edCheckedCount'", EditText.class);
        view7f08013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_count, "field 'tvAddCount' and method 'onClick'");
        target.tvAddCount = Utils.castView(view, R.id.tv_add_count, "field 'tvAddCount'", TextView.class);
        view7f0805f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the charging-mode value view is clickable; its separator view and label text below
        // are bound for display only.
        view = Utils.findRequiredView(source, R.id.tv_charging_mode, "field 'tvChargingMode' and method 'onClick'");
        target.tvChargingMode = Utils.castView(view, R.id.tv_charging_mode, "field 'tvChargingMode'", TextView.class);
        view7f080665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.view_charging_mode = Utils.findRequiredView(source, R.id.view_charging_mode, "field 'view_charging_mode'");
        target.tvChargingModeText = Utils.findRequiredViewAsType(source, R.id.tv_charging_mode_text, "field 'tvChargingModeText'", TextView.class);
        // The valid-area search view is clickable. The view right after it is bound without a type
        // and gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_search_valid_area, "field 'tvSearchValidArea' and method 'onClick'");
        target.tvSearchValidArea = Utils.castView(view, R.id.tv_search_valid_area, "field 'tvSearchValidArea'", TextView.class);
        view7f0808cb = view;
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
        // The WebView is only looked up here; its loading and settings are left to the activity.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.clCart = Utils.findRequiredViewAsType(source, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        // The video progress container, its SeekBar, time text and full-screen icon are bound
        // without listeners, so any seek or tap handling for them must be set up elsewhere.
        target.clVideoProgress = Utils.findRequiredViewAsType(source, R.id.cl_video_progress, "field 'clVideoProgress'", ConstraintLayout.class);
        target.seekBarVideoProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_video_progress, "field 'seekBarVideoProgress'", SeekBar.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
        target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
        // The flash-sale purchase button forwards to onClick like the rest. It is stored in its
        // own view7f… field so its listener can be removed in unbind().
        view = Utils.findRequiredView(source, R.id.tv_qianggou, "field 'tvQiangGou' and method 'onClick'");
        target.tvQiangGou = Utils.castView(view, R.id.tv_qianggou, "field 'tvQiangGou'", TextView.class);
        view7f08086a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The network-error container is bound without a listener; its back and refresh buttons
        // below are clickable on their own.
        target.llNetErrorDefault = Utils.findRequiredViewAsType(source, R.id.llNetErrorDefault, "field 'llNetErrorDefault'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
        view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onClick'");
        target.btnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'btnRefresh'", Button.class);
        view7f08009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The go-shopping container is the last view given a listener, which makes eleven in
        // total, one per view7f… field.
        view = Utils.findRequiredView(source, R.id.lin_go_shopping, "field 'linGoShopping' and method 'onClick'");
        target.linGoShopping = Utils.castView(view, R.id.lin_go_shopping, "field 'linGoShopping'", LinearLayout.class);
        view7f0802da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here the ids differ from the field names, e.g. tvActivityPrice is read from
        // tv_discountprice and tvSoldNum from tv_already_robbed_num; renaming either side means
        // changing the id string, not the field.
        target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountprice, "field 'tvActivityPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice, "field 'tvOriginalPrice'", TextView.class);
        target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_already_robbed_num, "field 'tvSoldNum'", TextView.class);
        target.tvAvailableNum = Utils.findRequiredViewAsType(source, R.id.tv_avaiable_num, "field 'tvAvailableNum'", TextView.class);
        target.llFlashSale = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale, "field 'llFlashSale'", LinearLayout.class);
        target.tvActivityTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_desc, "field 'tvActivityTimeDesc'", TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.tvActivityState = Utils.findRequiredViewAsType(source, R.id.tv_activity_state, "field 'tvActivityState'", TextView.class);
        // None of the flash-sale views bound in this last group get listeners, so no view7f… field
        // exists for them.
        target.llActivityAlreadyRobbedNum = Utils.findRequiredViewAsType(source, R.id.ll_activity_already_robbed_num, "field 'llActivityAlreadyRobbedNum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the activity's fields are still
        // reachable.
        FlashSaleDetailActivity target = this.target;
        // A second unbind() finds target already null and throws instead of failing later on the
        // listener fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used even if a later line throws.
        this.target = null;

        // Dropping each field releases the activity's hold on the layout's views, so activity code
        // must not use these fields after unbind() or it gets a NullPointerException.
        target.tvHuiyuanJia = null;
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
        target.tvLabel = null;
        target.tvBannerIndex = null;
        target.tvProductType = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvFare = null;
        target.tvSaleCount = null;
        target.llShare = null;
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
        target.tvQiangGou = null;
        target.llNetErrorDefault = null;
        target.btnBack = null;
        target.btnRefresh = null;
        target.linGoShopping = null;
        target.tvActivityPrice = null;
        target.tvOriginalPrice = null;
        target.tvSoldNum = null;
        target.tvAvailableNum = null;
        target.llFlashSale = null;
        target.tvActivityTimeDesc = null;
        target.tvCountDown = null;
        target.tvActivityState = null;
        target.llActivityAlreadyRobbedNum = null;

        // Each listener captures the activity through the final target parameter, so removing it
        // breaks the view-to-activity link; the stored view is then nulled. These fields are
        // non-null only between construction and this call.
        view7f080262.setOnClickListener(null);
        view7f080262 = null;
        view7f08035e.setOnClickListener(null);
        view7f08035e = null;
        view7f08092f.setOnClickListener(null);
        view7f08092f = null;
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f0805f1.setOnClickListener(null);
        view7f0805f1 = null;
        view7f080665.setOnClickListener(null);
        view7f080665 = null;
        view7f0808cb.setOnClickListener(null);
        view7f0808cb = null;
        view7f08086a.setOnClickListener(null);
        view7f08086a = null;
        // The back and refresh buttons inside the network-error container are detached just like
        // the other clickable views.
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
        view7f08009f.setOnClickListener(null);
        view7f08009f = null;
        // The go-shopping container is the last of the eleven listeners removed here, matching the
        // order in which the constructor attached them.
        view7f0802da.setOnClickListener(null);
        view7f0802da = null;
    }
}
