/*
 * Connects a TeYueFragment to the views of its inflated layout: each required view is looked up by
 * id under the root view, cast to the declared field type and stored on the fragment, and 23 of
 * those views get a click listener that forwards to the fragment's single onClick method. The
 * constructor does all lookups and wiring in one pass, and unbind reverses it by nulling the
 * fragment's fields and detaching every listener this object attached. The only shared state is
 * the target reference and the 23 private view fields, which exist so unbind can reach the same
 * views again. Construction must come first, and unbind may run once: after that the target is
 * gone and a second call fails.
 */
package com.sylavio.YMSJ.viewpresent.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.youth.banner.Banner;

public class TeYueFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being populated; unbind sets it to null, and that null is how a repeated unbind
     * is detected.
     */
    private TeYueFragment target;

    /**
     * Each private View field below keeps a view that received a click listener, so unbind can
     * clear that listener without another lookup. Several of them, such as the tvMoreZzzg or
     * tvTitle2 views, have no matching field on the fragment and are reachable only through this
     * object.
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
    private View tvMoreTpcpView;
    private View imgAdvertising1View;
    private View imgAdvertising2View;
    private View tvMoreZzzgView;
    private View imgAdvertising5View;
    private View tvTitle2View;
    private View imgAdvertising3View;
    private View tvMoreGgjsView;
    private View tvTitleDkView;
    private View imgAdvertisingDkView;
    private View tvMoreDkcpView;
    private View imgAdvertising4View;
    private View tvMoreXjzsView;

    /**
     * The source view is the root of the fragment's layout. Every lookup uses the required
     * variants from ButterKnife's Utils, which fail on a missing id or wrong view type, using the
     * description string in the error. A layout that drops any of these ids or changes a view's
     * type therefore fails here when the layout is bound, rather than later with a null field.
     */
    public TeYueFragment_ViewBinding(final TeYueFragment target, View source) {
        this.target = target;

        // A single local is reused for every view that needs both a field and a listener, since
        // each such view is stored in its own private field straight after lookup.
        View view;
        // Each clickable view follows the same four steps: find it, cast it into the fragment's
        // field, remember it in a private field for unbind, then attach the listener. Dropping the
        // third step would leave unbind with no reference and the listener would stay attached.
        view = Utils.findRequiredView(source, R.id.iv_xianshiqianggou, "field 'ivXianshiqianggou' and method 'onClick'");
        target.ivXianshiqianggou = Utils.castView(view, R.id.iv_xianshiqianggou, "field 'ivXianshiqianggou'", ImageView.class);
        ivXianshiqianggouView = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the previous click has
        // been re-enabled on the main thread. Its enabled flag is shared across all such
        // listeners, so two quick taps on different views here also produce only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so the fragment's onClick must
                // tell views apart by id. For example a tap on img_vip reaches onClick with the
                // view whose id is R.id.img_vip.
                target.onClick(p0);
            }
        });
        // The description text names the field 'iv_changxiao', matching the fragment field
        // exactly; it is used only in the error message if the lookup or cast fails.
        view = Utils.findRequiredView(source, R.id.iv_changxiao, "field 'iv_changxiao' and method 'onClick'");
        target.iv_changxiao = Utils.castView(view, R.id.iv_changxiao, "field 'iv_changxiao'", ImageView.class);
        ivChangxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call and kept only on the
        // fragment, since unbind has nothing to detach from them.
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
        // rl_bannerContainer is typed as a FrameLayout; the cast fails if the layout uses another
        // container type under this id.
        target.rl_bannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_bannerContainer, "field 'rl_bannerContainer'", FrameLayout.class);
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
        // A TextView can receive clicks like the ImageViews above; tvTitle is both stored on the
        // fragment and routed to onClick.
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
        // tvMore is bound as a field only, with no listener, unlike tvMoreJxcp just above, so taps
        // on it do not reach onClick through this binding.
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
        // RecyclerView fields are only located here; adapters and layout managers, if any, are not
        // set by this binding.
        target.listJxcp = Utils.findRequiredViewAsType(source, R.id.list_jxcp, "field 'listJxcp'", RecyclerView.class);
        target.constraintJxcp = Utils.findRequiredViewAsType(source, R.id.constraint_jxcp, "field 'constraintJxcp'", ConstraintLayout.class);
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
        view = Utils.findRequiredView(source, R.id.tvMoreTpcp, "field 'tvMoreTpcp' and method 'onClick'");
        target.tvMoreTpcp = Utils.castView(view, R.id.tvMoreTpcp, "field 'tvMoreTpcp'", TextView.class);
        tvMoreTpcpView = view;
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
        target.listGgjs = Utils.findRequiredViewAsType(source, R.id.list_ggjs, "field 'listGgjs'", RecyclerView.class);
        target.constraintGgjs = Utils.findRequiredViewAsType(source, R.id.constraint_ggjs, "field 'constraintGgjs'", ConstraintLayout.class);
        target.listXjzs = Utils.findRequiredViewAsType(source, R.id.list_xjzs, "field 'listXjzs'", RecyclerView.class);
        target.listTpcp = Utils.findRequiredViewAsType(source, R.id.list_tpcp, "field 'listTpcp'", RecyclerView.class);
        target.constraintXjzs = Utils.findRequiredViewAsType(source, R.id.constraint_xjzs, "field 'constraintXjzs'", ConstraintLayout.class);
        target.constraintTpcp = Utils.findRequiredViewAsType(source, R.id.constraint_tpcp, "field 'constraintTpcp'", ConstraintLayout.class);
        // view_line9 is kept as a plain View, so no cast is done and any view type under this id
        // is accepted.
        target.view_line9 = Utils.findRequiredView(source, R.id.view_line9, "field 'view_line9'");
        target.constraintHome = Utils.findRequiredViewAsType(source, R.id.constraint_home, "field 'constraintHome'", ConstraintLayout.class);
        // The refresh layout and scroll view are bound as fields only; any refresh or scroll
        // listeners on them are not attached by this binding.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'NestedScrollView'", NestedScrollView.class);
        // From here on each view is wired for clicks only: the description says just "method
        // 'onClick'", nothing is assigned on the fragment, and the private field is the sole
        // reference kept.
        view = Utils.findRequiredView(source, R.id.tvMoreZzzg, "method 'onClick'");
        tvMoreZzzgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_advertising5, "method 'onClick'");
        imgAdvertising5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title2, "method 'onClick'");
        tvTitle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // tv_title_dk and img_advertising_dk are click-only, while the related list_dkcp and
        // constraintDkcp were bound above as fields without listeners.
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
        view = Utils.findRequiredView(source, R.id.img_advertising4, "method 'onClick'");
        imgAdvertising4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last listener attached; unbind clears the listeners in the same order they were
        // attached here, ending with this view.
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
    public void unbind() {
        TeYueFragment target = this.target;
        // Unbinding twice is treated as a caller error, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view hierarchy, so a
        // fragment that outlives its views does not keep them alive. Fragment code that reads any
        // of these fields after unbind will get null.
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
        target.tvMoreTpcp = null;
        target.imgAdvertising1 = null;
        target.listTpsj = null;
        target.listDkcp = null;
        target.constraintTpsj = null;
        target.imgAdvertising2 = null;
        target.listZzzg = null;
        target.constraintZzzg = null;
        target.listGgjs = null;
        target.constraintGgjs = null;
        target.listXjzs = null;
        target.listTpcp = null;
        target.constraintXjzs = null;
        target.constraintTpcp = null;
        target.view_line9 = null;
        target.constraintHome = null;
        target.mSwipeRefreshLayout = null;
        target.NestedScrollView = null;

        // Each anonymous listener captured the final target parameter, so clearing it removes the
        // view's reference back to the fragment. The private field is then nulled so this binding
        // no longer holds the view either.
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
        tvMoreTpcpView.setOnClickListener(null);
        tvMoreTpcpView = null;
        imgAdvertising1View.setOnClickListener(null);
        imgAdvertising1View = null;
        imgAdvertising2View.setOnClickListener(null);
        imgAdvertising2View = null;
        // The click-only views are cleared like the others even though the fragment never had
        // fields for them, because these private fields were their only handle.
        tvMoreZzzgView.setOnClickListener(null);
        tvMoreZzzgView = null;
        imgAdvertising5View.setOnClickListener(null);
        imgAdvertising5View = null;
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
        // After this line the binding holds no references to the fragment or to any view, and
        // every listener it attached has been removed.
        tvMoreXjzsView.setOnClickListener(null);
        tvMoreXjzsView = null;
    }
}
