/*
 * Drives the home screen: a banner carousel, a scrolling notice ticker, a flash-sale entry and
 * seven product sections, each with its own RecyclerView, adapter and backing list. initData,
 * loadFragment and onRefresh start the presenter requests, and the presenter answers through the
 * HomeContract.View callbacks below. getTypeSuc asks for one short product page per type, and
 * getAppListSuc sends each reply to a section by its supplyCode. Tapping a row's child view stores
 * mode, productId and price, then asks for expansion info, and updateProductDetailInfoData either
 * patches row data or goes on to showAddShopping. Popup confirmations come back as EventBus events
 * to onGetMessage, and onAddShoppingSuccess animates the add and broadcasts the new cart count.
 */
package com.sylavio.YMSJ.viewpresent.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityListResultBean;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.BannerBeans;
import com.sylavio.YMSJ.data.beans.CarouseInfoBean;
import com.sylavio.YMSJ.data.beans.HomeProductListBeans;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBeans;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.data.beans.ShopCartMainBean;
import com.sylavio.YMSJ.data.beans.StoreTypeBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.util.AddCartNewHomeUtils;
import com.sylavio.YMSJ.util.AddCartPopNewUtils;
import com.sylavio.YMSJ.util.AddCartPublicWaterUtils;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.util.TextSwitcherAnimation;
import com.sylavio.YMSJ.viewpresent.home.adapter.HomeListAdapter;
import com.sylavio.YMSJ.viewpresent.home.alltype.AllTypeActivity;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.sylavio.YMSJ.viewpresent.home.flashsale.FlashSaleListActivity;
import com.sylavio.YMSJ.viewpresent.home.product.ProductListActivity;
import com.sylavio.YMSJ.viewpresent.home.vip.RisingMemberActivity;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.productdetail.ProductDetailActivity;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.AnimatorUtils;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**********************************************************
 * <p>
 * 首页 首页 首页 首页 首页 首页 首页 首页
 * 首页 首页 首页 首页 首页 首页 首页 首页
 * 首页 首页 首页 首页 首页 首页 首页 首页
 **********************************************************/
public class TeYueFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Serves as the log tag and also as the source label passed into every add-to-cart popup
     * helper in showAddShopping.
     */
    private static final String TAG = "TeYueFragment";

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.textswitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.img_list)
    ImageView imgList;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_all)
    ImageView imgAll;
    @BindView(R.id.img_advertising)
    ImageView imgAdvertising;
    @BindView(R.id.img_advertising1)
    ImageView imgAdvertising1;
    @BindView(R.id.img_advertising2)
    ImageView imgAdvertising2;
    @BindView(R.id.nestedScrollview)
    NestedScrollView NestedScrollView;
    @BindView(R.id.tv_cxbd)
    TextView tvCxbd;

    @BindView(R.id.tv_zshy)
    TextView tvZshy;
    @BindView(R.id.iv_xianshiqianggou)
    ImageView ivXianshiqianggou;
    @BindView(R.id.tv_qbfl)
    TextView tvQbfl;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;


    @BindView(R.id.rl_bannerContainer)
    FrameLayout rl_bannerContainer;
    /**
     * Set in onAttach and used for every startActivity call in onClick and for reading the
     * logged-in user's info.
     */
    private Context mContext;
    /**
     * Created in loadFragment. Its getMarker() index picks which carouseInfoBeanList entry a
     * ticker tap opens, so the titles it shows must stay in the same order as that list.
     */
    TextSwitcherAnimation textSwitcherAnimation;
    /**
     * Created once in loadFragment and then only cleared and refilled in place by
     * getCarouseInfoSuccess, so the ticker click listener always reads the current entries.
     */
    private List<CarouseInfoBean> carouseInfoBeanList;
    /**
     * Store "ad" supplies uniqueDeviceCode and store "id" supplies the fallback user id for the ad
     * parameters built in initData.
     */
    MMKV mmkv;
    MMKV mmkvId;
    SPUtils sp;

    /**
     * Becomes true only at the end of initData. onRefresh returns early until then, because the
     * adapters it notifies are created in initData.
     */
    private boolean isInit;

    /**
     * Default store holding the section permission flags read in getAppListSuc. Each flag is read
     * with a default of true, so a missing flag shows the section.
     */
    MMKV mmkvPermission;
    private AdOperateParams adOperateParams;

    int type = 0;
    /**
     * Banner request arguments handed unchanged to getBanner by loadBanner: page 1, 10 items,
     * position code 1001, terminal 3.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int positionCode = 1001;
    private int terminal = 3;
    /**
     * The last list handed to banner(). getBannerFailed installs the placeholder only when this is
     * null or empty, so a failed refresh keeps the images already showing.
     */
    private List<?> bannerPath;

    public static TeYueFragment newInstance() {
        return new TeYueFragment();
    }

    /**
     * Registers for EventBus here so onGetMessage can receive popup confirmations; onDestroyView
     * unregisters. Returns a layout resource id rather than a View.
     */
    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        sp = new SPUtils(getActivity(), "yimao");
        return R.layout.fragment_home_new;
    }

    /**
     * Starts the cart-count and ticker requests and wires the ticker tap. The list and animation
     * helper it creates are what getCarouseInfoSuccess and the click listener share.
     */
    @Override
    public void loadFragment() {
        System.out.println("当前时间戳：" + System.currentTimeMillis());

        // The reply arrives in updateShopCartData, which sets AppConstant.shopNum and broadcasts
        // it.
        mPresenter.getShopCartData(null, 1);

        textSwitcher.setVisibility(View.VISIBLE);
        mPresenter.getCarouseInfo();
        carouseInfoBeanList = new ArrayList<>();
        textSwitcherAnimation = new TextSwitcherAnimation(textSwitcher, null);
        textSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the tap before any carousel data has arrived, or after an empty reply,
                // when there is no entry for the marker index to select.
                if (carouseInfoBeanList.isEmpty()) {
                    return;
                }
                // An entry with text content is shown as loaded data under its title. Otherwise
                // its linkTo URL is opened. An entry with neither does nothing.
                if (!TextUtils.isEmpty(carouseInfoBeanList.get(textSwitcherAnimation.getMarker()).getText())) {
                    WebViewActivity.loadDataWithBaseURL(
                            getActivity(),
                            carouseInfoBeanList.get(textSwitcherAnimation.getMarker()).getText(),
                            carouseInfoBeanList.get(textSwitcherAnimation.getMarker()).getTitle(), null, true, true);
                } else if (!TextUtils.isEmpty(carouseInfoBeanList.get(textSwitcherAnimation.getMarker()).getLinkTo())) {
                    WebViewActivity.loadUrl(getActivity(), carouseInfoBeanList.get(textSwitcherAnimation.getMarker()).getLinkTo(), null, false, 0, null);
                }
            }
        });
    }

    /**
     * These visibility hooks call super and then only log. Data loading is left to loadFragment,
     * initData and onResume.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        LogUtil.e(TAG, "onUserVisible" + getUserVisibleHint());
    }

    /**
     * Both unread counts are fetched again on every resume. Their replies go to unRead, which
     * keeps them apart and posts their sum. The null check covers a resume before the presenter
     * exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume----getUserVisibleHint():" + getUserVisibleHint());
        if (mPresenter != null) {
            mPresenter.systemUnReadCount();
            mPresenter.companyUnReadCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG, "onHiddenChanged:" + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e(TAG, "setUserVisibleHint:" + isVisibleToUser);
    }


    /**
     * Keeps the attaching context for the startActivity calls and user-info lookups below.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Builds the ad parameters, wires pull-to-refresh, starts the first data requests, creates the
     * seven section adapters with their click handlers, and finally sets isInit.
     */
    @Override
    public void initData() {
        mmkv = MMKV.mmkvWithID("ad");
        mmkvId = MMKV.mmkvWithID("id");
        mmkvPermission = MMKV.defaultMMKV();
        adOperateParams = new AdOperateParams();

        // Placement and type codes come from AppConstant. Terminal is 2 here, while the banner
        // request sends terminal 3.
        adOperateParams.setAdPlaceCode(AppConstant.AD_BANNER);
        adOperateParams.setAdTypeCode(AppConstant.BANNER_AD);
        adOperateParams.setTerminal(2);
        // The int id (default 0) is turned into a string. "0" means nothing was stored there, so
        // the string id from the "id" MMKV store is used instead. For example, a stored 57 gives
        // "57", and no stored value gives "0", which triggers the fallback.
        adOperateParams.setUserId(MySPUtils.getInt("id", 0) + "");
        if ("0".equals(adOperateParams.getUserId())) {
            adOperateParams.setUserId(mmkvId.decodeString("id"));
        }
        adOperateParams.setUniqueDeviceCode(mmkv.decodeString("uniqueDeviceCode"));

        // Pull-to-refresh calls this fragment's onRefresh; onComplete later stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // productCostList must exist before any expansion reply, because
        // updateProductDetailInfoData clears and refills it.
        productCostList = new ArrayList<>();
        resultBeansJXCP = new ArrayList<>();
        resultBeansTPSJ = new ArrayList<>();
        resultBeansZZZG = new ArrayList<>();
        // Three requests start here. The product-type reply, handled in getTypeSuc, is what
        // triggers the per-section product requests.
        loadBanner();
        loadFlashSaleList();
        if (mPresenter != null) {
            mPresenter.getProductType();
        }

        // For user type 8 the product block, its divider and the flash-sale icon are hidden.
        // onFlashSaleListSuccess repeats the check so a later reply does not bring the icon back.
        if (LoginUtils.getUserInfo(mContext).getUserType() == 8) {
            if (constraintProduct != null) {
                constraintProduct.setVisibility(View.GONE);
            }

            view_line9.setVisibility(View.GONE);
            if (ivXianshiqianggou != null) {
                ivXianshiqianggou.setVisibility(View.GONE);
            }
        }

        // Each adapter wraps one listData field by reference. For that reason these lists are only
        // cleared and appended to, never reassigned.
        AdapterJxcp = new HomeListAdapter(R.layout.item_home_product, listDataJxcp, getActivity());
        AdapterDkcp = new HomeListAdapter(R.layout.item_home_product, listDataDkcp, getActivity());
        AdapterTpsj = new HomeListAdapter(R.layout.item_home_product, listDataTpsj, getActivity());
        AdapterZzzg = new HomeListAdapter(R.layout.item_home_product, listDataZzzg, getActivity());
        AdapterGgjs = new HomeListAdapter(R.layout.item_home_product, listDataGgjs, getActivity());
        AdapterXjzs = new HomeListAdapter(R.layout.item_home_product, listDataXjzs, getActivity());
        AdapterTpcp = new HomeListAdapter(R.layout.item_home_product, listDataTpcp, getActivity());

        // Each section list uses a vertical layout with nested scrolling off, so the outer
        // NestedScrollView handles all scrolling and the short lists grow to full height.
        if (listTpsj != null) {
            listTpsj.setLayoutManager(new LinearLayoutManager(getActivity()));
            listTpsj.setAdapter(AdapterTpsj);
            listTpsj.setNestedScrollingEnabled(false);
            listTpsj.setHasFixedSize(true);
        }
        if (listDkcp != null) {
            listDkcp.setLayoutManager(new LinearLayoutManager(getActivity()));
            listDkcp.setAdapter(AdapterDkcp);
            listDkcp.setNestedScrollingEnabled(false);
            listDkcp.setHasFixedSize(true);
        }
        if (listJxcp != null) {
            listJxcp.setLayoutManager(new LinearLayoutManager(getActivity()));
            listJxcp.setAdapter(AdapterJxcp);
            listJxcp.setNestedScrollingEnabled(false);
            listJxcp.setHasFixedSize(true);
        }
        if (listZzzg != null) {
            listZzzg.setLayoutManager(new LinearLayoutManager(getActivity()));
            listZzzg.setAdapter(AdapterZzzg);
            listZzzg.setNestedScrollingEnabled(false);
            listZzzg.setHasFixedSize(true);
        }
        if (listGgjs != null) {
            listGgjs.setLayoutManager(new LinearLayoutManager(getActivity()));
            listGgjs.setAdapter(AdapterGgjs);
            listGgjs.setNestedScrollingEnabled(false);
            listGgjs.setHasFixedSize(true);
        }
        if (listXjzs != null) {
            listXjzs.setLayoutManager(new LinearLayoutManager(getActivity()));
            listXjzs.setAdapter(AdapterXjzs);
            listXjzs.setNestedScrollingEnabled(false);
            listXjzs.setHasFixedSize(true);
        }
        if (listTpcp != null) {
            listTpcp.setLayoutManager(new LinearLayoutManager(getActivity()));
            listTpcp.setAdapter(AdapterTpcp);
            listTpcp.setNestedScrollingEnabled(false);
            listTpcp.setHasFixedSize(true);
        }


        // A row tap in any section opens the product detail with the row's product id and category
        // 2.
        AdapterJxcp.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("productId", listDataJxcp.get(position).getId());
            intent.putExtra("productCategoryId", 2);
            startActivity(intent);
        });
        AdapterDkcp.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("productId", listDataDkcp.get(position).getId());
            intent.putExtra("productCategoryId", 2);
            startActivity(intent);
        });

        AdapterTpsj.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", listDataTpsj.get(position).getId());
                intent.putExtra("productCategoryId", 2);
                startActivity(intent);
            }
        });


        AdapterZzzg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", listDataZzzg.get(position).getId());
                intent.putExtra("productCategoryId", 2);
                startActivity(intent);
            }
        });


        AdapterGgjs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ggjs, Xjzs and Tpcp check the position against the current list size and skip
                // navigation when the position is out of range.
                if (null == listDataGgjs || listDataGgjs.size() <= position) {
                    return;
                }

                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", listDataGgjs.get(position).getId());
                intent.putExtra("productCategoryId", 2);
                startActivity(intent);
            }
        });


        AdapterXjzs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null == listDataXjzs || listDataXjzs.size() <= position) {
                    return;
                }

                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", listDataXjzs.get(position).getId());
                intent.putExtra("productCategoryId", 2);
                startActivity(intent);
            }
        });


        AdapterTpcp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null == listDataTpcp || listDataTpcp.size() <= position) {
                    return;
                }

                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", listDataTpcp.get(position).getId());
                intent.putExtra("productCategoryId", 2);
                startActivity(intent);
            }
        });


        // A child-view tap stores the row's mode, id and price in fields shared with
        // showAddShopping and onGetMessage. It then asks for expansion info with isHalfway false,
        // so the reply follows the add-to-cart path. Each tap overwrites the fields, so the latest
        // tap wins.
        AdapterJxcp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mode = listDataJxcp.get(position).getMode();
                productId = listDataJxcp.get(position).getId();
                price = listDataJxcp.get(position).getPrice();

                mPresenter.getProduceExpansionInfo(listDataJxcp.get(position).getId(), position, false);
            }
        });

        AdapterTpsj.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mode = listDataTpsj.get(position).getMode();
                productId = listDataTpsj.get(position).getId();
                price = listDataTpsj.get(position).getPrice();

                mPresenter.getProduceExpansionInfo(listDataTpsj.get(position).getId(), position, false);
            }
        });

        AdapterDkcp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mode = listDataDkcp.get(position).getMode();
                productId = listDataDkcp.get(position).getId();
                price = listDataDkcp.get(position).getPrice();

                mPresenter.getProduceExpansionInfo(listDataDkcp.get(position).getId(), position, false);
            }
        });


        AdapterZzzg.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mode = listDataZzzg.get(position).getMode();
                productId = listDataZzzg.get(position).getId();
                price = listDataZzzg.get(position).getPrice();

                mPresenter.getProduceExpansionInfo(listDataZzzg.get(position).getId(), position, false);
            }
        });


        AdapterGgjs.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mode = listDataGgjs.get(position).getMode();
                productId = listDataGgjs.get(position).getId();
                price = listDataGgjs.get(position).getPrice();

                mPresenter.getProduceExpansionInfo(listDataGgjs.get(position).getId(), position, false);
            }
        });


        AdapterXjzs.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mode = listDataXjzs.get(position).getMode();
                productId = listDataXjzs.get(position).getId();
                price = listDataXjzs.get(position).getPrice();

                mPresenter.getProduceExpansionInfo(listDataXjzs.get(position).getId(), position, false);
            }
        });


        AdapterTpcp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mode = listDataTpcp.get(position).getMode();
                productId = listDataTpcp.get(position).getId();
                price = listDataTpcp.get(position).getPrice();

                mPresenter.getProduceExpansionInfo(listDataTpcp.get(position).getId(), position, false);
            }
        });


        // Set last so onRefresh cannot touch the adapters or lists before they are ready.
        isInit = true;
    }


    /**
     * Requests page 1 of 10 flash-sale activities with terminal 3 and activity type 5. The reply
     * decides whether the flash-sale icon shows, in onFlashSaleListSuccess.
     */
    private void loadFlashSaleList() {
        ActivityInfoBean activityInfoBean = new ActivityInfoBean();
        activityInfoBean.setTerminal(3);
        activityInfoBean.setActivityType(5);
        mPresenter.getFlashSaleList(1, 10, activityInfoBean);
    }

    private void loadBanner() {
        mPresenter.getBanner(pageNum, pageSize, positionCode, terminal);
    }


    /**
     * The presenter gets this fragment as its view, so every reply comes back through the
     * HomeContract.View methods here.
     */
    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresenter(this);
    }


    /**
     * A null, zero-total or empty reply loads the placeholder image into the banner but hides it.
     * Otherwise, image paths without an http prefix get AppConstant.IMG_VISIBLE prepended. A link
     * is collected only for results that have an image, so images and links line up by index. For
     * example, results {img a.png, url x}, {img null, url y}, {img http..b, url z} give images
     * [IMG_VISIBLE+a.png, http..b] and links [x, z], and a tap on slide 1 opens z.
     */
    @Override
    public void getBannerSuccess(final BannerBeans bannerBeans) {

        if (bannerBeans == null ||
                bannerBeans.getTotal() == 0 ||
                bannerBeans.getResult().size() == 0) {
            List<Integer> list = new ArrayList<>();
            list.add(R.mipmap.home_banner);
            banner(list);
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        final List<String> mBannerUrlList = new ArrayList<>();
        // The listener is set before the link list is filled, but it reads the list at tap time,
        // when the list is already complete.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String url = mBannerUrlList.get(position);

                if (url != null) {
                    Uri u;
                    if (url.startsWith("http")) {
                        u = Uri.parse(url);
                    } else {
                        u = Uri.parse("https://" + url);
                    }

                    LogUtil.w("uri == null", (u == null) + "");

                    // A generic view intent lets the system choose the app that opens the link.
                    Intent intent = new Intent("android.intent.action.VIEW", u);
                    startActivity(intent);
                }
            }
        });
        List<String> mBannerList = new ArrayList();
        for (int i = 0; i < bannerBeans.getResult().size(); i++) {
            if (bannerBeans.getResult().get(i).getAdImg() != null) {

                if (bannerBeans.getResult().get(i).getAdImg().startsWith("http")) {
                    mBannerList.add(bannerBeans.getResult().get(i).getAdImg());
                } else {
                    mBannerList.add(AppConstant.IMG_VISIBLE + bannerBeans.getResult().get(i).getAdImg());
                }
                mBannerUrlList.add(bannerBeans.getResult().get(i).getUrl());
            }
        }
        banner(mBannerList);
    }

    /**
     * The placeholder goes in only when nothing has been shown yet. After a successful load, a
     * later failure leaves the earlier images in place.
     */
    @Override
    public void getBannerFailed() {
        if (bannerPath == null || bannerPath.size() <= 0) {
            List<Integer> list = new ArrayList<>();
            list.add(R.mipmap.home_banner);
            banner(list);
        }
    }


    /**
     * Takes List<?> so it can show both drawable resource ids (the placeholder) and image URL
     * strings. It records the list in bannerPath, then configures the banner with a 3000 ms delay
     * per slide and autoplay.
     */
    private void banner(List<?> mBannerList) {
        bannerPath = mBannerList;
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(mBannerList);
        banner.isAutoPlay(true);
        //设置指示器居中
        banner.setIndicatorGravity(6);
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @BindView(R.id.tvMoreJxcp)
    TextView tvMoreJxcp;
    @BindView(R.id.list_jxcp)
    RecyclerView listJxcp;
    private HomeListAdapter AdapterJxcp;
    private List<HomeProductListBeans.ResultBean> resultBeansJXCP;
    private List<HomeProductListBeans.ResultBean> resultBeansTPSJ;
    private List<HomeProductListBeans.ResultBean> resultBeansZZZG;


    @BindView(R.id.tvMoreTpsj)
    TextView tvMoreTpsj;
    @BindView(R.id.list_tpsj)
    RecyclerView listTpsj;
    private HomeListAdapter AdapterTpsj;
    @BindView(R.id.view_line9)
    View view_line9;


    @BindView(R.id.list_zzzg)
    RecyclerView listZzzg;
    private HomeListAdapter AdapterZzzg;

    @BindView(R.id.list_ggjs)
    RecyclerView listGgjs;
    private HomeListAdapter AdapterGgjs;
    @BindView(R.id.iv_changxiao)
    ImageView iv_changxiao;


    @BindView(R.id.list_xjzs)
    RecyclerView listXjzs;
    private HomeListAdapter AdapterXjzs;


    @BindView(R.id.tvMoreTpcp)
    TextView tvMoreTpcp;
    @BindView(R.id.list_tpcp)
    RecyclerView listTpcp;
    private HomeListAdapter AdapterTpcp;

    @BindView(R.id.list_dkcp)
    RecyclerView listDkcp;
    private HomeListAdapter AdapterDkcp;


    @BindView(R.id.constraint_jxcp)
    ConstraintLayout constraintJxcp;
    @BindView(R.id.constraint_dkcp)
    ConstraintLayout constraintDkcp;
    @BindView(R.id.constraint_tpsj)
    ConstraintLayout constraintTpsj;
    @BindView(R.id.constraint_product)
    ConstraintLayout constraintProduct;
    @BindView(R.id.constraint_zzzg)
    ConstraintLayout constraintZzzg;
    @BindView(R.id.constraint_ggjs)
    ConstraintLayout constraintGgjs;
    @BindView(R.id.constraint_xjzs)
    ConstraintLayout constraintXjzs;
    @BindView(R.id.constraint_tpcp)
    ConstraintLayout constraintTpcp;
    @BindView(R.id.constraint_home)
    ConstraintLayout constraintHome;


    /**
     * Backing lists for the seven adapters. getAppListSuc appends to them, onRefresh clears them,
     * and the click handlers and updateProductDetailInfoData read them by row position.
     */
    private List<HomeProductListBeans.ResultBean> listDataJxcp = new ArrayList<>();
    private List<HomeProductListBeans.ResultBean> listDataDkcp = new ArrayList<>();
    private List<HomeProductListBeans.ResultBean> listDataTpsj = new ArrayList<>();
    private List<HomeProductListBeans.ResultBean> listDataZzzg = new ArrayList<>();
    private List<HomeProductListBeans.ResultBean> listDataGgjs = new ArrayList<>();
    private List<HomeProductListBeans.ResultBean> listDataXjzs = new ArrayList<>();
    private List<HomeProductListBeans.ResultBean> listDataTpcp = new ArrayList<>();


    /**
     * A non-empty type list first hides every section container, then requests page 1 with 3 items
     * for each type code. Each reply in getAppListSuc shows only its own section. For example, 4
     * types give 4 requests, and a section stays hidden unless a reply with data matches its code.
     * A null or empty list changes nothing.
     */
    @Override
    public void getTypeSuc(ArrayList<ProductTypeBeans.listItem> productTypeBeans) {

        if (productTypeBeans != null && productTypeBeans.size() > 0) {
            constraintJxcp.setVisibility(View.GONE);
            constraintTpsj.setVisibility(View.GONE);
            constraintDkcp.setVisibility(View.GONE);
            constraintZzzg.setVisibility(View.GONE);
            constraintTpsj.setVisibility(View.GONE);
            constraintGgjs.setVisibility(View.GONE);
            constraintXjzs.setVisibility(View.GONE);
            constraintTpcp.setVisibility(View.GONE);

            for (int i=0;i<productTypeBeans.size();i++){
                mPresenter.getProAppList(1, 3, productTypeBeans.get(i).getCode());
            }
        }
    }

    /**
     * Acts only when the reply has at least one page and a non-zero total; otherwise the section
     * stays hidden. Rows are appended, so onRefresh clearing the lists first is what prevents
     * duplicates. Codes with no branch are ignored.
     */
    @Override
    public void getAppListSuc(HomeProductListBeans homeProductListBeans, String supplyCode) {
        LogUtil.e("获取首页产品列表回调", "supplyCode：" + supplyCode);

        if (homeProductListBeans.getPages() > 0 && homeProductListBeans.getTotal() > 0) {
            if (supplyCode.equals("PJXCP")) {
                constraintJxcp.setVisibility(View.VISIBLE);
                listDataJxcp.addAll(homeProductListBeans.getResult());
                AdapterJxcp.notifyDataSetChanged();
                // After 500 ms, each mode-3 row asks for expansion info with isHalfway true and
                // its index as position. The reply writes the rental fee back into that same row.
                listJxcp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < listDataJxcp.size(); i++) {
                            if (listDataJxcp.get(i).getMode() == 3) {
                                mPresenter.getProduceExpansionInfo(listDataJxcp.get(i).getId(), i, true);
                            }
                        }
                    }
                }, 500);

            } else if (supplyCode.equals("PDKCP")) {
                constraintDkcp.setVisibility(View.VISIBLE);
                listDataDkcp.addAll(homeProductListBeans.getResult());
                AdapterDkcp.notifyDataSetChanged();
                // Same as Jxcp, but the reply's "PDKCP" code sends the rental fee into the Dkcp
                // list.
                listDkcp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < listDataDkcp.size(); i++) {
                            if (listDataDkcp.get(i).getMode() == 3) {
                                mPresenter.getProduceExpansionInfo(listDataDkcp.get(i).getId(), i, true);
                            }
                        }
                    }
                }, 500);

            } else if (supplyCode.equals("PTGCP")) {
                // Both "PTGCP" and "PTPSJ" replies feed the same Tpsj list and container.
                listDataTpsj.addAll(homeProductListBeans.getResult());
                AdapterTpsj.notifyDataSetChanged();
                constraintTpsj.setVisibility(View.VISIBLE);
            } else if (supplyCode.equals("PZZZG")) {
                listDataZzzg.addAll(homeProductListBeans.getResult());
                AdapterZzzg.notifyDataSetChanged();
                constraintZzzg.setVisibility(View.VISIBLE);
                // Only rows whose own supplyCode is "PZZZG" ask for expansion info. The halfway
                // reply sets their minimum order quantity and its name.
                listZzzg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listDataZzzg!=null) {
                            for (int i = 0; i < listDataZzzg.size(); i++) {
                                if ("PZZZG".equals(listDataZzzg.get(i).getSupplyCode())) {
                                    if (mPresenter != null && listDataZzzg != null && listDataZzzg.size() > i && listDataZzzg.get(i) != null) {
                                        mPresenter.getProduceExpansionInfo(listDataZzzg.get(i).getId(), i, true);
                                    }
                                }
                            }
                        }
                    }
                }, 500);
            } else if (supplyCode.equals("PTPSJ")) {
                constraintTpsj.setVisibility(View.VISIBLE);
                listDataTpsj.addAll(homeProductListBeans.getResult());
                AdapterTpsj.notifyDataSetChanged();
                constraintTpsj.setVisibility(View.VISIBLE);
            } else if (supplyCode.equals("PGGJS")) {
                // The permission flag only controls visibility. The rows are still added to the
                // list either way.
                if (mmkvPermission.decodeBool("publicWaterPermission", true)) {
                    constraintGgjs.setVisibility(View.VISIBLE);
                } else {
                    constraintGgjs.setVisibility(View.GONE);
                }
                // show the "sell" sale mode price as the product price
                for (int j = 0; j < homeProductListBeans.getResult().size(); j++) {
                    // Price starts at 0 for each product and takes the first "sell" entry found,
                    // so a product without one shows 0. For example, modes [rent 30, sell 199,
                    // sell 150] give 199.
                    double price = 0d;
                    for (int i = 0; i < homeProductListBeans.getResult().get(j).getSaleModeList().size(); i++) {
                        if ("sell".equals(homeProductListBeans.getResult().get(j).getSaleModeList().get(i).getSaleType())) {
                            price = homeProductListBeans.getResult().get(j).getSaleModeList().get(i).getPrice();
                            break;
                        }
                    }
                    homeProductListBeans.getResult().get(j).setPrice(price);
                }
                listDataGgjs.addAll(homeProductListBeans.getResult());
                AdapterGgjs.notifyDataSetChanged();
            } else if (supplyCode.equals("PXJZS")) {
                // As for Ggjs, the permission flag only controls visibility. Here mode-5 rows also
                // ask for expansion info after 500 ms.
                if (mmkvPermission.decodeBool("homeWaterPermission", true)) {
                    constraintXjzs.setVisibility(View.VISIBLE);
                } else {
                    constraintXjzs.setVisibility(View.GONE);
                }
                listDataXjzs.addAll(homeProductListBeans.getResult());
                AdapterXjzs.notifyDataSetChanged();
                listXjzs.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < listDataXjzs.size(); i++) {
                            if (listDataXjzs.get(i).getMode() == 5) {
                                mPresenter.getProduceExpansionInfo(listDataXjzs.get(i).getId(), i, true);
                            }
                        }
                    }
                }, 500);
            } else if (supplyCode.equals("PTPCP")) {

                // Unlike the other sections, rows are added only when permission allows. Without
                // it the list keeps its old content and the container is hidden. The adapter is
                // notified in both cases.
                if (mmkvPermission.decodeBool("realThingPermission", true)) {
                    listDataTpcp.addAll(homeProductListBeans.getResult());
                    constraintTpcp.setVisibility(View.VISIBLE);
                    listTpcp.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < listDataTpcp.size(); i++) {
                                if (listDataTpcp.get(i).getMode() == 5) {
                                    mPresenter.getProduceExpansionInfo(listDataTpcp.get(i).getId(), i, true);
                                }
                            }
                        }
                    }, 500);
                } else {
                    constraintTpcp.setVisibility(View.GONE);
                }
                AdapterTpcp.notifyDataSetChanged();
            }

        }
    }

    /**
     * Headers, "more" links and ad images open ProductListActivity, with the type extra selecting
     * the list: 1 for iv_changxiao and img_list, 2 Jxcp, 3 Tpsj, 4 Zzzg, 5 Ggjs, 6 Dkcp, 7 Xjzs, 8
     * Tpcp. Some ids are bound here only by annotation and have no field.
     */
    @OnClick({R.id.tvMoreJxcp, R.id.tvMoreGgjs, R.id.img_advertising, R.id.img_advertising1, R.id.img_advertising2,
            R.id.img_advertising3, R.id.img_advertising4, R.id.img_advertising5,
            R.id.iv_changxiao, R.id.iv_xianshiqianggou,
            R.id.img_all, R.id.img_vip, R.id.img_list,
            R.id.tvMoreTpcp, R.id.tvMoreTpsj, R.id.tvMoreXjzs, R.id.tvMoreDkcp,
            R.id.img_advertising_dk, R.id.tvMoreZzzg,
            R.id.tv_title, R.id.tv_title1, R.id.tv_title2, R.id.tv_title_dk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_changxiao:
                //长销产品
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 1));
                break;
            case R.id.iv_xianshiqianggou:
                //限时抢购
                mContext.startActivity(new Intent(mContext, FlashSaleListActivity.class));
                break;
            case R.id.img_advertising:
            case R.id.tvMoreJxcp:
            case R.id.tv_title:
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 2));
                break;
            case R.id.img_advertising_dk:
            case R.id.tv_title_dk:
            case R.id.tvMoreDkcp:
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 6));
                break;
            case R.id.img_advertising1:
            case R.id.tvMoreTpsj:
            case R.id.tv_title1:
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 3));
                break;
            case R.id.img_advertising2:
            case R.id.tv_title2:
            case R.id.tvMoreZzzg:
                //自助直供
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 4));
                break;
            case R.id.img_advertising3:
            case R.id.tvMoreGgjs:
                //供管净水
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 5));
                break;
            case R.id.img_advertising4:
            case R.id.tvMoreXjzs:
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 7));
                break;
            case R.id.img_advertising5:
            case R.id.tvMoreTpcp:
                //特评产品
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 8));
                break;
            case R.id.img_all:
                //全部分类分类 图标
                mContext.startActivity(new Intent(mContext, AllTypeActivity.class));
                break;
            case R.id.img_vip:
                //找会员 图标
                mContext.startActivity(new Intent(mContext, RisingMemberActivity.class));
                break;

            case R.id.img_list:
                //长销产品 图标
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type", 1));
                break;
        }
    }

    /**
     * Clears all seven lists and notifies their adapters so old rows disappear before the new
     * replies append. It then requests the banner, flash sale, product types and carousel again.
     * The cart count and unread counts are not requested here; onComplete stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (!isInit) {
            return;
        }
        if (listDataJxcp != null) {
            listDataJxcp.clear();
            AdapterJxcp.notifyDataSetChanged();
        }
        if (listDataTpsj != null) {
            listDataTpsj.clear();
            AdapterTpsj.notifyDataSetChanged();
        }
        if (listDataZzzg != null) {
            listDataZzzg.clear();
            AdapterZzzg.notifyDataSetChanged();
        }
        if (listDataGgjs != null) {
            listDataGgjs.clear();
            AdapterGgjs.notifyDataSetChanged();
        }
        if (listDataXjzs != null) {
            listDataXjzs.clear();
            AdapterXjzs.notifyDataSetChanged();
        }
        if (listDataDkcp != null) {
            listDataDkcp.clear();
            AdapterDkcp.notifyDataSetChanged();
        }
        if (listDataTpcp != null) {
            listDataTpcp.clear();
            AdapterTpcp.notifyDataSetChanged();
        }
        loadBanner();
        loadFlashSaleList();
        if (mPresenter != null) {
            mPresenter.getProductType();
        }
        textSwitcher.setVisibility(View.VISIBLE);
        mPresenter.getCarouseInfo();

    }

    /**
     * Package-level entry that runs a full refresh, with the same isInit guard.
     */
    void getProductType() {
        onRefresh();
    }

    /**
     * Cost options from the latest expansion reply that had them. The mode-3 popup receives this
     * list.
     */
    private List<ProductCostBean> productCostList;
    /**
     * Mode, id and price of the most recently tapped row. showAddShopping chooses the popup by
     * mode, and onGetMessage uses productId and price to build the cart request.
     */
    private int mode;
    private int productId;
    private double price;

    /**
     * Kept separately because each unRead reply updates only one of them, while the posted badge
     * count is their sum.
     */
    private int companyUnReadCount;
    private int systemUnReadCount;

    /**
     * The same reply handles three cases. With isHalfway set, a mode-3 reply updates rentalFee and
     * a "PZZZG" reply updates the Zzzg row. Without it, the add-to-cart step runs.
     */
    @Override
    public void updateProductDetailInfoData(ProductExpansionInfoBean productExpansionInfoBean, int position, boolean isHalfway) {
        // A null reply is ignored entirely.
        if (productExpansionInfoBean != null) {
            // The cost list is replaced only when the reply carries one; otherwise the previous
            // options remain.
            if (productExpansionInfoBean.getProductCostList() != null) {
                productCostList.clear();
                productCostList.addAll(productExpansionInfoBean.getProductCostList());
            }
            // Every reply, halfway or not, overwrites the supplyCode field that showAddShopping
            // and onAddShoppingSuccess later read.
            supplyCode = productExpansionInfoBean.getSupplyCode();
            if (productExpansionInfoBean.getMode() == 3 && isHalfway) {
                if (productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                    // rentalFee comes from the first cost entry. It is written into the Dkcp list
                    // for "PDKCP" replies and listDataJxcp otherwise, at this position, and only
                    // when that row is mode 3.
                    double rentalFee = productExpansionInfoBean.getProductCostList().get(0).getRentalFee();
                    List<HomeProductListBeans.ResultBean> rentalList = "PDKCP".equals(supplyCode) ? listDataDkcp : listDataJxcp;
                    if (rentalList.get(position).getMode() == 3) {
                        rentalList.get(position).setRentalFee(rentalFee);
                    }
                    ("PDKCP".equals(supplyCode) ? AdapterDkcp : AdapterJxcp).notifyDataSetChanged();
                }
                return;
            }
            // A halfway reply that is not mode 3 only touches the Zzzg row at this position, and
            // only when the reply's and that row's supplyCode are "PZZZG". In every case it returns
            // without opening a popup.
            if (isHalfway) {
                if (productExpansionInfoBean.getFrontCategoryList() != null && productExpansionInfoBean.getFrontCategoryList().size() > 0) {
                    String name = productExpansionInfoBean.getFrontCategoryList().get(0).getName();
                    int minMoq = productExpansionInfoBean.getFrontCategoryList().get(0).getMinMoq();
                    if (listDataZzzg != null && listDataZzzg.size() > position) {
                        if ("PZZZG".equals(supplyCode) && "PZZZG".equals(listDataZzzg.get(position).getSupplyCode())) {
                            listDataZzzg.get(position).setMinMoq(minMoq);
                            listDataZzzg.get(position).setMinMoqName(name);
                        }
                    }
                    AdapterZzzg.notifyDataSetChanged();
                }
                return;
            }
            // Without a front category there is nothing to attach the cart item to, so a no-stock
            // toast is shown and no popup opens.
            if (productExpansionInfoBean.getFrontCategoryList() == null ||
                    productExpansionInfoBean.getFrontCategoryList().size() == 0) {
                ToastUtil.show("暂无库存");
                return;
            }
            // The first front category is kept for onGetMessage, which builds the cart request
            // after the popup confirms.
            frontCategoryId = productExpansionInfoBean.getFrontCategoryList().get(0).getId();
            frontCategoryName = productExpansionInfoBean.getFrontCategoryList().get(0).getName();

            // The reply's supplyCode picks the list whose row at this position supplies price,
            // image and sale modes. "PTPSJ" and "PTGCP" have no branch here, so nothing opens for
            // them.
            if ("PJXCP".equals(supplyCode)) {
                showAddShopping(productExpansionInfoBean, position, listDataJxcp);
            } else if ("PGGJS".equals(supplyCode)) {
                showAddShopping(productExpansionInfoBean, position, listDataGgjs);
            } else if ("PZZZG".equals(supplyCode)) {
                showAddShopping(productExpansionInfoBean, position, listDataZzzg);
            } else if ("PDKCP".equals(supplyCode)) {
                showAddShopping(productExpansionInfoBean, position, listDataDkcp);
            } else if ("PXJZS".equals(supplyCode)) {
                showAddShopping(productExpansionInfoBean, position, listDataXjzs);
            } else if ("PTPCP".equals(supplyCode)) {
                showAddShopping(productExpansionInfoBean, position, listDataTpcp);
            }
        }
    }

    /**
     * Picks the add-to-cart flow from the tapped row's stored mode. Mode 5 shows a price popup,
     * using the activity price only when the activity type is 8: price 100 with a type-8 activity
     * price of 80 shows 80, any other type shows 100. Mode 3 shows a cost-option popup built from
     * productCostList, and mode 4 shows a sale-mode popup. Any other mode adds one item directly.
     * tag "1" marks that a popup is open.
     */
    private void showAddShopping(ProductExpansionInfoBean productExpansionInfoBean, int position, List<HomeProductListBeans.ResultBean> listData) {
        tag = "1";
        View view;
        if (mode == 5) {
            double pricer;
            if (listData.get(position).getProductActivityVO() != null) {
                if (listData.get(position).getProductActivityVO().getActivityType() == 8) {
                    pricer = listData.get(position).getProductActivityVO().getActivityPrice();
                } else {
                    pricer = listData.get(position).getPrice();
                }
            } else {
                pricer = listData.get(position).getPrice();
            }
            AddCartNewHomeUtils utils = new AddCartNewHomeUtils();
            addCartNewPop = utils.initAddCartNewPop(
                    getActivity(), pricer,
                    listData.get(position).getCoverImg(), TAG, supplyCode, position);
            view = utils.getView();
            if (view != null) {
                RelativeLayout r1 = view.findViewById(R.id.rlAll);
                LinearLayout l1 = view.findViewById(R.id.llContent);

                // Each popup's content slides up from 2000 px below while its background fades in,
                // both over 200 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(l1, "translationY", 2000f, 0);
                animator.setDuration(200);
                animator.start();

                ObjectAnimator animator1 = ObjectAnimator.ofFloat(r1, "alpha", 0f, 1f);
                animator1.setDuration(200);
                animator1.start();
            }
            // The popup is anchored to the bottom of the host activity's home_all view.
            addCartNewPop.showAtLocation((View) getActivity().findViewById(R.id.home_all), Gravity.BOTTOM,
                    0, 0);
        } else if (mode == 3) {
            AddCartPopNewUtils utils = new AddCartPopNewUtils();
            addCartNewPop =
                    utils.initAddCartNewPop(getBaseActivity(), mContext, productCostList, TAG, supplyCode, position);
            view = utils.getView();
            if (view != null) {
                RelativeLayout r1 = view.findViewById(R.id.rlAll);
                LinearLayout l1 = view.findViewById(R.id.llContent);

                ObjectAnimator animator = ObjectAnimator.ofFloat(l1, "translationY", 2000f, 0);
                animator.setDuration(200);
                animator.start();

                ObjectAnimator animator1 = ObjectAnimator.ofFloat(r1, "alpha", 0f, 1f);
                animator1.setDuration(200);
                animator1.start();
            }
            addCartNewPop.showAtLocation((View) getActivity().findViewById(R.id.home_all), Gravity.BOTTOM,
                    0, 0);
        } else if (mode == 4) {
            AddCartPublicWaterUtils utils = new AddCartPublicWaterUtils();
            addCartNewPop = utils.initAddCartNewPop(getActivity(),
                    listData.get(position).getSaleModeList(), listData.get(position).getCoverImg(),
                    TAG, supplyCode, position);
            view = utils.getView();
            if (view != null) {
                RelativeLayout r1 = view.findViewById(R.id.rlAll);
                LinearLayout l1 = view.findViewById(R.id.llContent);

                ObjectAnimator animator = ObjectAnimator.ofFloat(l1, "translationY", 2000f, 0);
                animator.setDuration(200);
                animator.start();

                ObjectAnimator animator1 = ObjectAnimator.ofFloat(r1, "alpha", 0f, 1f);
                animator1.setDuration(200);
                animator1.start();
            }
            addCartNewPop.showAtLocation((View) getActivity().findViewById(R.id.home_all), Gravity.BOTTOM,
                    0, 0);
        } else {
            // The direct path opens no popup. tag "2" makes onAddShoppingSuccess skip the dismiss,
            // and addCount 1 makes the cart total rise by one.
            tag = "2";
            ShopCartBean bean = new ShopCartBean();
            bean.setProductId(productId);
            bean.setProductAmountFee(price);
            bean.setCount(1);
            addCount = 1;
            bean.setProductCategoryId(productExpansionInfoBean.getFrontCategoryList().get(0).getId());
            bean.setProductCategoryName(productExpansionInfoBean.getFrontCategoryList().get(0).getName());
            bean.setTerminal(AppConstant.terminal);
            bean.setType(2);
            mPresenter.getAddShopping(bean, supplyCode, position);
        }
    }

    /**
     * addCount is the quantity added by the pending request. frontCategoryId and frontCategoryName
     * come from the last non-halfway expansion reply. tag records whether addCartNewPop is open.
     */
    private int addCount;
    private int frontCategoryId;
    private String supplyCode;
    private String frontCategoryName;
    private String tag;

    private PopupWindow addCartNewPop;

    /**
     * Uses the supplyCode and position echoed back by the request to find the row's add icon and
     * animate it toward MainActivity's cart. This relies on the host activity being MainActivity.
     */
    @Override
    public void onAddShoppingSuccess(String supplyCode, int position) {
        ToastUtil.show("添加成功");
        LogUtil.e(TAG, "添加购物车成功-页面刷新  3211");
        if ("PJXCP".equals(supplyCode)) {
            AnimatorUtils.doCartAnimator(getActivity(),
                    (ImageView) AdapterJxcp.getViewByPosition(listJxcp, position, R.id.img_item_add),
                    ((MainActivity) getActivity()).getShopCart(), ((MainActivity) getActivity()).getMainView(), null);
        } else if ("PDKCP".equals(supplyCode)) {
            AnimatorUtils.doCartAnimator(getActivity(),
                    (ImageView) AdapterDkcp.getViewByPosition(listDkcp, position, R.id.img_item_add),
                    ((MainActivity) getActivity()).getShopCart(), ((MainActivity) getActivity()).getMainView(), null);
        } else if ("PZZZG".equals(supplyCode)) {
            AnimatorUtils.doCartAnimator(getActivity(),
                    (ImageView) AdapterZzzg.getViewByPosition(listZzzg, position, R.id.img_item_add),
                    ((MainActivity) getActivity()).getShopCart(), ((MainActivity) getActivity()).getMainView(), null);
        } else if ("PTPSJ".equals(supplyCode)) {
            AnimatorUtils.doCartAnimator(getActivity(),
                    (ImageView) AdapterTpsj.getViewByPosition(listTpsj, position, R.id.img_item_add),
                    ((MainActivity) getActivity()).getShopCart(), ((MainActivity) getActivity()).getMainView(), null);
        } else if ("PGGJS".equals(supplyCode)) {
            AnimatorUtils.doCartAnimator(getActivity(),
                    (ImageView) AdapterGgjs.getViewByPosition(listGgjs, position, R.id.img_item_add),
                    ((MainActivity) getActivity()).getShopCart(), ((MainActivity) getActivity()).getMainView(), null);
        } else if ("PXJZS".equals(supplyCode)) {
            AnimatorUtils.doCartAnimator(getActivity(),
                    (ImageView) AdapterXjzs.getViewByPosition(listXjzs, position, R.id.img_item_add),
                    ((MainActivity) getActivity()).getShopCart(), ((MainActivity) getActivity()).getMainView(), null);
        } else if ("PTPCP".equals(supplyCode)) {
            AnimatorUtils.doCartAnimator(getActivity(),
                    (ImageView) AdapterTpcp.getViewByPosition(listTpcp, position, R.id.img_item_add),
                    ((MainActivity) getActivity()).getShopCart(), ((MainActivity) getActivity()).getMainView(), null);
        }
        // After 300 ms, addCount is added to the global cart count and the new total is posted as
        // event 3211. For example, 4 in the cart plus 2 added posts 6.
        listJxcp.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppConstant.shopNum += addCount;
                ExitMessageEvent message = new ExitMessageEvent(3211);
                message.setCount(AppConstant.shopNum);
                EventBus.getDefault().post(message);
            }
        }, 300);

        // Only popup flows (tag "1") have a window to close; the direct add path leaves tag as
        // "2".
        if ("1".equals(tag)) {
            addCartNewPop.dismiss();
        }
    }

    /**
     * Code 2 updates the company count and any other code updates the system count, with
     * non-positive values stored as 0. Event 54321 then carries the sum, for example company 3
     * plus system 2 gives 5.
     */
    @Override
    public void unRead(UnReadCountNewsBean unReadCountNewsBean, int code) {

        if (code == 2) {
            if (unReadCountNewsBean.getCount() > 0) {
                companyUnReadCount = unReadCountNewsBean.getCount();
            } else {
                companyUnReadCount = 0;
            }
        } else {
            if (unReadCountNewsBean.getCount() > 0) {
                systemUnReadCount = unReadCountNewsBean.getCount();
            } else {
                systemUnReadCount = 0;
            }
        }

        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(54321);
        exitMessageEvent.setCount(systemUnReadCount + companyUnReadCount);

        EventBus.getDefault().post(exitMessageEvent);
    }

    /**
     * Called when a request finishes; it stops the pull-to-refresh spinner started by onRefresh.
     */
    @Override
    public void onComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The icon shows only when the list has at least one activity and the user is not type 8.
     */
    @Override
    public void onFlashSaleListSuccess(ActivityListResultBean data) {
        if (data == null || data.getResult() == null || data.getResult().size() < 1) {
            ivXianshiqianggou.setVisibility(View.GONE);
        } else {
            if (LoginUtils.getUserInfo(mContext).getUserType() == 8) {
                if (ivXianshiqianggou != null) {
                    ivXianshiqianggou.setVisibility(View.GONE);
                }
            } else {
                if (ivXianshiqianggou != null) {
                    ivXianshiqianggou.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The server gives the count as a string. It is parsed into the global cart count and
     * broadcast as event 10145.
     */
    @Override
    public void updateShopCartData(ShopCartMainBean dataBean) {
        if (dataBean != null) {
            //购物车数量：
            AppConstant.shopNum = Integer.parseInt(dataBean.getCounts());
            ExitMessageEvent message = new ExitMessageEvent(10145);
            message.setCount(AppConstant.shopNum);
            EventBus.getDefault().post(message);
        }
    }

    /**
     * Entries are copied into the existing list rather than replacing the field, because the
     * ticker click listener holds that list. Titles are collected in the same order so the
     * animation's marker index matches an entry. An empty reply hides the ticker.
     */
    @Override
    public void getCarouseInfoSuccess(List<CarouseInfoBean> carouseInfoBeanList) {
        if (carouseInfoBeanList != null && carouseInfoBeanList.size() >= 1) {
            this.textSwitcher.setVisibility(View.VISIBLE);
            this.carouseInfoBeanList.clear();
            this.carouseInfoBeanList.addAll(carouseInfoBeanList);
            List<String> data = new ArrayList<>();
            for (int i = 0; i < carouseInfoBeanList.size(); i++) {
                data.add(carouseInfoBeanList.get(i).getTitle());
            }
            textSwitcherAnimation.setTexts(data);
            textSwitcherAnimation.create();
        } else {
            this.textSwitcher.setVisibility(View.GONE);
        }
    }


    /**
     * Event 1989 is a popup confirmation. The cart request combines the event's cost id, name,
     * count and sale mode with the stored productId, price and front category. The fee is price
     * times count, so 12.5 times 4 gives 50. Supply code and position come from the event, so the
     * success animation targets the row that opened the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        if (event.getMessage() == 1989) {
            List<ProductCostBean> list = new ArrayList<>();
            ProductCostBean productCostBean = new ProductCostBean();
            productCostBean.setId(event.getFlowId());
            productCostBean.setName(event.getFlowNum());
            list.add(productCostBean);
            ShopCartBean shopCartBean = new ShopCartBean();
            shopCartBean.setProductId(productId);
            shopCartBean.setCostId(event.getFlowId());
            shopCartBean.setCostName(event.getFlowNum());
            shopCartBean.setProductCategoryId(frontCategoryId);
            shopCartBean.setProductCategoryName(frontCategoryName);
            shopCartBean.setProductAmountFee(price * event.getCount());
            shopCartBean.setCount(event.getCount());
            addCount = event.getCount();
            shopCartBean.setTerminal(AppConstant.terminal);
            shopCartBean.setType(2);
            shopCartBean.setSaleType(event.getSaleMode());
            shopCartBean.setCostList(list);
            mPresenter.getAddShopping(shopCartBean, event.getSupplyCode(), event.getPosition());
        }
    }

    /**
     * Unregisters before the base teardown, matching the registration in onCreateView.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Required by HomeContract.View, and does nothing on this screen.
     */
    @Override
    public void setStoreTypeList(List<StoreTypeBean> storeTypeBeans) {

    }

}
