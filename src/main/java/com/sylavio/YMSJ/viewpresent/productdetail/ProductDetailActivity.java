/*
 * Shows one product's detail page: a banner pager with an optional cover video followed by images,
 * the price with any tiered or discount activity, a savings line that depends on the user's type,
 * a quantity stepper, a charging-mode picker and the add-to-cart actions. initData asks the
 * presenter for the product, and updateProductDetailInfoData fills the views from the returned
 * bean and keeps it in productExpansionInfoBean, which the stepper, keyboard listeners and click
 * handler read later. The quantity lives in count; the stepper, the text field, cart requests and
 * onAddShoppingSuccess all share it, and onAddShoppingSuccess adds it to the global cart total in
 * AppConstant.shopNum. Paging, scrolling and video listeners come from the presenter, which drives
 * the banner through the getters exposed near the end.
 */
package com.sylavio.YMSJ.viewpresent.productdetail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.IBinder;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanScrollView;
import com.sylavio.YMSJ.custom.CanViewPager;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.AddCartNewHomeUtils;
import com.sylavio.YMSJ.util.AddCartPublicWaterUtils;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.QRCode;
import com.sylavio.YMSJ.util.RoundBackgroundColorSpan;
import com.sylavio.YMSJ.util.ShareProductDetailUtils;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.viewpresent.productdetail.adapter.ProductDetailAdapter;
import com.sylavio.YMSJ.viewpresent.productdetail.bean.ProductDetailBannerBean;
import com.sylavio.YMSJ.viewpresent.servicestation.ServiceStationActivity;
import com.sylavio.YMSJ.viewpresent.shopcart.ShopCartActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.DensityUtil;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view half of ProductDetailContract. initPresenter passes this activity to
 * ProductDetailPresenter, which then reads and changes widgets through the getter and setter
 * overrides at the bottom of the class rather than through the bound fields directly.
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailContract.Presenter> implements ProductDetailContract.View {

    private static final String TAG = ProductDetailActivity.class.getSimpleName();

    @BindView(R.id.btnBack)
    Button btnBack;

    @BindView(R.id.btnRefresh)
    Button btnRefresh;


    @BindView(R.id.constraintProductDetail)
    ConstraintLayout constraintProductDetail;

    @BindView(R.id.llNetErrorDefault)
    LinearLayout llNetErrorDefault;

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;


    @BindView(R.id.vp_product_banner)
    CanViewPager vpProductBanner;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_charging_mode_text)
    TextView tvChargingModeText;
    @BindView(R.id.tv_charging_mode)
    TextView tvChargingMode;
    @BindView(R.id.view_charging_mode)
    View view_charging_mode;
    @BindView(R.id.tv_search_valid_area)
    TextView tvSearchValidArea;
    @BindView(R.id.view_search_valid_area)
    View view_search_valid_area;
    @BindView(R.id.tvSaleCount)
    TextView tvSaleCount;
    @BindView(R.id.tvFare)
    TextView tvFare;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.lin_go_shopping)
    LinearLayout linGoShopping;
    @BindView(R.id.tvAddShopCart)
    TextView tvAddShopCart;
    @BindView(R.id.tvShopCartType)
    TextView tvShopCartType;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.scroll_view_content)
    CanScrollView scrollViewContent;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.cl_video_progress)
    ConstraintLayout clVideoProgress;
    @BindView(R.id.seek_bar_video_progress)
    SeekBar seekBarVideoProgress;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.rl_rootview)
    RelativeLayout rl_rootview;
    @BindView(R.id.tv_banner_index)
    TextView tvBannerIndex;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rlWithActivityTime)
    RelativeLayout rlWithActivityTime;
    @BindView(R.id.rlWithoutActivityTime)
    RelativeLayout rlWithoutActivityTime;
    @BindView(R.id.tvActivityDesc)
    TextView tvActivityDesc;
    @BindView(R.id.tvActivityTime)
    TextView tvActivityTime;
    @BindView(R.id.tvMultipleOfferDesc)
    TextView tvMultipleOfferDesc;
    @BindView(R.id.tvActivityDesc2)
    TextView tvActivityDesc2;
    @BindView(R.id.tvMultipleOfferDesc2)
    TextView tvMultipleOfferDesc2;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvAfterDiscountDesc)
    TextView tvAfterDiscountDesc;

    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.cl_cart)
    ConstraintLayout clCart;
    @BindView(R.id.tv_subtract_count)
    TextView tvSubtractCount;
    @BindView(R.id.tv_add_count)
    TextView tvAddCount;
    @BindView(R.id.ed_checked_count)
    EditText edCheckedCount;

    /**
     * Layout parameters of clCart, captured by the root layout listener. It collapses the cart bar
     * to 0dp while the soft keyboard is up and restores it to 50dp once the keyboard goes down.
     */
    ViewGroup.LayoutParams params;
    ViewGroup.LayoutParams params1;

    @BindView(R.id.cl_count)
    ConstraintLayout cl_count;
    @BindView(R.id.tvShopCartNum)
    TextView tvShopCartNum;

    @BindView(R.id.rg_check_banner_type)
    RadioGroup rgCheckBannerType;

    @BindView(R.id.rb_check_banner_video)
    RadioButton rbCheckBannerVideo;

    @BindView(R.id.rb_check_banner_image)
    RadioButton rbCheckBannerImage;

    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tvHuiyuanJia)
    TextView tvHuiyuanJia;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Product id read from the launching intent, 0 when the extra is missing; used for the detail
     * request, the share and QR links, and cart adds triggered by events.
     */
    private int productId;
    private int count = 1;//数量
    private int shopCartType;//加入购物车类型 1->普通商品，2->经销商品，3->站长专供, 4->特批水机，5->新机直售
    /**
     * Sale mode copied from the product bean. It decides which rows show (valid-area link,
     * quantity stepper, charging mode, freight text), whether tier prices replace the shown price,
     * and which add-to-cart path onClick takes.
     */
    private int mode;
    private Integer costID;
    private String productType;
    private Bitmap bitmap;
    /**
     * Orientation flag written by the presenter through setLand; in landscape the banner switcher
     * stays hidden and the back key returns to portrait instead of leaving.
     */
    private boolean isLand;
    private ProductDetailAdapter mAdapter;
    /**
     * Video view and cover image taken from the adapter the first time their getters are called,
     * then reused from these fields.
     */
    private VideoView bannerVideo;
    private ImageView videoCoverImg;
    private Integer productCategoryId;
    private String jumpFrom;
    private String coverImg;//封面图片
    private String description;//分享描述
    private List<ProductDetailBannerBean> productDetailBannerBeanList;
    private List<ProductCostBean> productCostList;
    private String paymentType;//收费方式
    private Runnable scrollRunnable;
    private PopupWindow addCartNewPop;
    /**
     * Total fee and id of the charging mode picked in the picker; costId is assigned only in the
     * picker callback, so in mode 3 a value of 0 means nothing has been picked yet and adding to
     * the cart is refused.
     */
    private double costListPrice;//收费方式的价格
    private int costId;//收费方式的id
    /**
     * Two-decimal formatter used for every price shown here, e.g. 12.5 becomes "12.50"; df1 gives
     * one decimal and is used for the discount ratio, e.g. 8.5 stays "8.5".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat df1 = new DecimalFormat("0.0");
    private int frontCategoryId;//产品类型
    private String frontCategoryName;//产品类型名称
    private String firstImg;

    private OptionsPickerView pvOptions;
    /**
     * Names and ids of the charging modes in the same order as productCostList, because all three
     * are filled in one loop; the picker returns an index into these lists.
     */
    private ArrayList<String> arrayList;
    private ArrayList<Integer> arrayListId;
    /**
     * Income subject code for the logged-in user's type, compared against each income rule part to
     * find the value used in the savings line.
     */
    private String subLocalCode;
    private ProductExpansionInfoBean productExpansionInfoBean;
    /**
     * localValue is the income value matched for this user: with allotType 1 it is applied as a
     * percentage of a price, otherwise it is shown as an amount. itemLocalValue is scratch space
     * for the value of the part being examined.
     */
    private double localValue, itemLocalValue;
    /**
     * allotType holds the allot type of the last income rule in the product's list; transportType
     * holds the product's freight type used for the fare text.
     */
    private int allotType, transportType, addCount, offset;
    /**
     * Starts true and latches to false the first time the content scroll view reports it cannot
     * scroll further down; after that the layout listener stops asking.
     */
    private boolean normalCanScroll = true;

    @Override
    public void onCreate() {
        // Missing extras give 0; a category id of 0 is stored as null so that it reads as absent
        // rather than as a real category.
        productId = getIntent().getIntExtra("productId", 0);
        productCategoryId = getIntent().getIntExtra("productCategoryId", 0);
        jumpFrom = getIntent().getStringExtra("jumpfrom");
        if (productCategoryId == 0) {
            productCategoryId = null;
        }
        setContentView(R.layout.activity_product_detail);
    }

    @Override
    public void initView() {
        topNavigationBar.setVisibility(View.GONE);
        tvShopCartNum.setVisibility(View.GONE);
        // Sizes the placeholder view to the status bar height so content starts below the status
        // bar while the immersive mode from isImmersiveStatusBar is on.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        // The loading dialog opened here is closed either by updateProductDetailInfoData or by
        // netErrorPage, whichever the presenter calls.
        showLoadingDialog();
        mPresenter.getProduceExpansionInfo(productId);
        // These lists are filled in place by updateProductDetailInfoData; the adapter and picker
        // keep references to them rather than copies.
        productDetailBannerBeanList = new ArrayList<>();
        productCostList = new ArrayList<>();
        arrayList = new ArrayList<>();
        arrayListId = new ArrayList<>();

        // The first adapter wraps the still-empty banner list and a null cover image; it exists so
        // that initListener can attach the presenter's video listeners to mAdapter before any data
        // has arrived.
        mAdapter = new ProductDetailAdapter(this, productDetailBannerBeanList, coverImg);
        vpProductBanner.setAdapter(mAdapter);
        constraintProductDetail.setVisibility(View.VISIBLE);
        llNetErrorDefault.setVisibility(View.GONE);

        // Detects the soft keyboard from changes in the root view's bottom edge: a shrink larger
        // than a third of the display height counts as the keyboard opening, a growth of the same
        // size as it closing.
        rl_rootview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Threshold example: on a 1920px-high display the limit is 640px, so a bottom edge
                // moving from 1800 to 1000 (800px) counts as the keyboard opening.
                int height = ProductDetailActivity.this.getWindowManager().getDefaultDisplay().getHeight() / 3;
                if (scrollViewContent != null) {
                    if (normalCanScroll) {
                        normalCanScroll = scrollViewContent.canScrollVertically(1);
                    }
                }
                // Both bottoms must be non-zero so that the first layout pass, where the old
                // bottom is 0, is not mistaken for a keyboard change.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > height)) {
                    // 软键盘弹起
                    params = clCart.getLayoutParams();
                    // Collapsing the cart bar to 0dp keeps it from riding up above the keyboard
                    // while the quantity is being typed.
                    params.height = DensityUtil.dip2px(ProductDetailActivity.this, 0);
                    clCart.setLayoutParams(params);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > height)) {
                    // 软键盘收起
                    edCheckedCount.setCursorVisible(false);
                    // Restoring the bar to 50dp brings the add-to-cart row back once typing ends,
                    // and the typed quantity is then used to reprice the multi-piece tiers.
                    params1 = clCart.getLayoutParams();
                    params1.height = DensityUtil.dip2px(ProductDetailActivity.this, 50);
                    clCart.setLayoutParams(params1);
                    // Only the multi-piece activity (type 7) reprices here, checking the highest
                    // tier first. Example: tiers 2@90, 5@80, 10@70 and a typed quantity of 6 fail
                    // the 10 check, pass the 5 check, show 80.00 and strike through the base
                    // price. Mode 3 leaves the shown price alone because it comes from the chosen
                    // charging mode.
                    if (productExpansionInfoBean.getProductActivityVO() != null && !StringUtil.isEmpty(edCheckedCount.getText().toString())) {
                        if (productExpansionInfoBean.getProductActivityVO().getActivityType() == 7) {
                            tvOriginalPrice.setVisibility(View.GONE);
                            if (productExpansionInfoBean.getProductActivityVO().getThreeLevelNum() > 0 && Integer.parseInt(edCheckedCount.getText().toString()) >= productExpansionInfoBean.getProductActivityVO().getThreeLevelNum()) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                tvOriginalPrice.setText("￥" + df.format(productExpansionInfoBean.getPrice()));
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                if (productExpansionInfoBean.getMode() != 3) {
                                    priceFormat(productExpansionInfoBean.getProductActivityVO().getThreeLevelPrice());
                                }
                            } else if (productExpansionInfoBean.getProductActivityVO().getSecondLevelNum() > 0 && Integer.parseInt(edCheckedCount.getText().toString()) >= productExpansionInfoBean.getProductActivityVO().getSecondLevelNum()) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                tvOriginalPrice.setText("￥" + df.format(productExpansionInfoBean.getPrice()));
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                if (productExpansionInfoBean.getMode() != 3) {
                                    priceFormat(productExpansionInfoBean.getProductActivityVO().getSecondLevelPrice());
                                }
                            } else if (productExpansionInfoBean.getProductActivityVO().getFirstLevelNum() > 0 && Integer.parseInt(edCheckedCount.getText().toString()) >= productExpansionInfoBean.getProductActivityVO().getFirstLevelNum()) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                tvOriginalPrice.setText("￥" + df.format(productExpansionInfoBean.getPrice()));
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                if (productExpansionInfoBean.getMode() != 3) {
                                    priceFormat(productExpansionInfoBean.getProductActivityVO().getFirstLevelPrice());
                                }
                            } else {
                                tvOriginalPrice.setVisibility(View.GONE);
                                if (productExpansionInfoBean.getMode() != 3) {
                                    priceFormat(productExpansionInfoBean.getPrice());
                                }
                            }
                        }
                    }
                }
            }
        });
        // 监听软键盘高度的变化
        SoftKeyBoardListener.setListener(ProductDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean isShow, int height) {
                LogUtil.e("height", "" + height);
                // Runs on each keyboard change and clamps the typed quantity into 1 to 200: empty
                // text or a value below 1 becomes "1", a value above 200 becomes "200", e.g. "350"
                // becomes "200". Text that cannot be parsed, such as a number too large for an
                // int, throws NumberFormatException, which is caught and logged, leaving the text
                // unchanged.
                try {
                    if (StringUtil.isEmpty(edCheckedCount.getText().toString()) || Integer.parseInt(StringUtil.isEmpty(edCheckedCount.getText().toString()) ? "" : edCheckedCount.getText().toString()) < 1) {
                        edCheckedCount.setText("1");
                    }
                    if (!StringUtil.isEmpty(edCheckedCount.getText().toString()) && (Integer.parseInt(StringUtil.isEmpty(edCheckedCount.getText().toString()) ? "" : edCheckedCount.getText().toString()) > 200)) {
                        edCheckedCount.setText("200");
                    }

                    // Moves the cursor to the end of the quantity so further typing appends to it.
                    edCheckedCount.setSelection(edCheckedCount.getText().toString() != null ? edCheckedCount.getText().toString().length() : 0);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Keeps count in step with what the user types; the stepper buttons and cart requests read
        // count, not the text.
        edCheckedCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // String.matches needs the whole text to match, so only a text of exactly "0" is
                // cleared; "05" is left alone. Clearing calls this watcher again with empty text,
                // which afterTextChanged ignores.
                if (edCheckedCount.getText().toString().matches("^0")) {
                    edCheckedCount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text leaves count at its previous value, and a parse failure is logged and
                // likewise leaves count unchanged.
                if (!editable.toString().equals("")) {
                    try {
                        count = Integer.parseInt(editable.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Builds a 1000-pixel QR code for the product's share link, made from the product id and
        // the logged-in user's id, with the launcher icon as its logo; the share popup receives
        // this bitmap.
        bitmap = QRCode.createQRCodeWithLogo(AppConstant.wxpreurl.concat("/?#/shop/gooddetail/" + productId + "/" + LoginUtils.getUserInfo(this).getId()), 1000,
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
    }


    /**
     * Builds the charging-mode picker over the names in arrayList, shown in the root layout.
     * updateProductDetailInfoData builds it again after each load, and the charging-mode row click
     * shows it.
     */
    private void showPickerNum(boolean hasLoclProduct, int userType) {
        // options1 is the chosen row; since arrayList is filled from productCostList in the same
        // order, it indexes productCostList directly. The choice sets the charging-mode text and
        // costId and shows that mode's total fee as the price.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String s = productCostList.get(options1).getName();
            paymentType = s;
            tvChargingMode.setText(s);
            costId = productCostList.get(options1).getId();
            costListPrice = productCostList.get(options1).getTotalFee();
            try {
                priceFormat(costListPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Recomputes the savings line for the chosen charging mode, since in mode 3 the
            // savings are based on that mode's rental fee.
            setHuiYuanJia(hasLoclProduct, userType, options1);
        }).setDecorView((ViewGroup) findViewById(R.id.rl_rootview))
                .setContentTextSize(18)
                .setTitleText("选择计费方式")
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setTitleSize(16)
                .build();
        pvOptions.setPicker(arrayList);
    }

    /**
     * Shows or hides the savings line for a user type, using the charging mode at index options1.
     * It repeats the calculation done after loading, where index 0 is used. hasLoclProduct false
     * hides the line.
     */
    void setHuiYuanJia(boolean hasLoclProduct, int userType, int options1) {
        if (hasLoclProduct) {
            // With allotType 1 the value is a percentage: the base is the chosen charging mode's
            // rental fee in mode 3 with a cost list, otherwise the product price. Example: price
            // 200 and localValue 5 give 200 × 5 / 100 = 10.00.
            if (allotType == 1) {
                tvHuiyuanJia.setVisibility(View.VISIBLE);
                // User types 0, 1, 2, 5 and 6 get the distributor cash-back wording, 3 and 4 the
                // member saving wording, 7 the member cash-back wording; any other type hides the
                // line.
                if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {
                    if (mode == 3 && productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                        try {
                            tvHuiyuanJia.setText("经销商可返现¥" + df.format((productExpansionInfoBean.getProductCostList().get(options1).getRentalFee() * localValue) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            tvHuiyuanJia.setText("经销商可返现¥" + df.format((productExpansionInfoBean.getPrice() * localValue) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (userType == 3 || userType == 4) {
                    if (mode == 3 && productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                        try {
                            tvHuiyuanJia.setText("会员可省¥" + df.format((productExpansionInfoBean.getProductCostList().get(options1).getRentalFee() * localValue) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            tvHuiyuanJia.setText("会员可省¥" + df.format((productExpansionInfoBean.getPrice() * localValue) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (userType == 7) {
                    if (mode == 3 && productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                        try {
                            tvHuiyuanJia.setText("会员可返现¥" + df.format((productExpansionInfoBean.getProductCostList().get(options1).getRentalFee() * localValue) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            tvHuiyuanJia.setText("会员可返现¥" + df.format((productExpansionInfoBean.getPrice() * localValue) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    tvHuiyuanJia.setVisibility(View.GONE);
                }
            } else {
                // For any allotType other than 1, localValue itself is shown as the amount, with
                // no price involved.
                tvHuiyuanJia.setVisibility(View.VISIBLE);
                if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {
                    try {
                        tvHuiyuanJia.setText("经销商可返现¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (userType == 3 || userType == 4) {
                    try {
                        tvHuiyuanJia.setText("会员可省¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (userType == 7) {
                    try {
                        tvHuiyuanJia.setText("会员可返现¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvHuiyuanJia.setVisibility(View.GONE);
                }
            }

        } else {
            tvHuiyuanJia.setVisibility(View.GONE);
        }
    }


    @Override
    public void updateProductDetailInfoData(ProductExpansionInfoBean productExpansionInfoBean) {
        // The loading dialog is dismissed before the null check, so a null result still closes it
        // and leaves the page as it was.
        dismissLoadingDialog();
        if (productExpansionInfoBean == null) {
            return;
        }
        description = productExpansionInfoBean.getDescription();//描述
        transportType = productExpansionInfoBean.getTransportType();//运费类型，2为到付，其他包邮
        constraintProductDetail.setVisibility(View.VISIBLE);
        llNetErrorDefault.setVisibility(View.GONE);
        mode = productExpansionInfoBean.getMode();
        // Modes 1, 2, 4 and 5 hide the valid-area link to the service station list; mode 3 and any
        // other value show it.
        if (mode == 1 || mode == 2 || mode == 4 || mode == 5) {
            tvSearchValidArea.setVisibility(View.GONE);
            view_search_valid_area.setVisibility(View.GONE);
        } else {
            tvSearchValidArea.setVisibility(View.VISIBLE);
            view_search_valid_area.setVisibility(View.VISIBLE);
        }
        // Modes 4 and 5 hide the quantity stepper because their add-to-cart goes through a popup
        // that takes its own choices.
        if (mode == 4 || mode == 5) {
            cl_count.setVisibility(View.GONE);
        } else {
            cl_count.setVisibility(View.VISIBLE);
        }

        this.productExpansionInfoBean = productExpansionInfoBean;

        if (productExpansionInfoBean != null && productExpansionInfoBean.getProductCostList() != null) {
            // Cost entries are appended to the existing list, and the loop below appends their
            // names and ids to the picker lists.
            productCostList.addAll(productExpansionInfoBean.getProductCostList());
        }


        for (int i = 0; i < productCostList.size(); i++) {
            arrayList.add(productCostList.get(i).getName());
            arrayListId.add(productCostList.get(i).getId());
        }
        // Only the first front category is kept; it is sent as the product category on cart
        // requests.
        if (productExpansionInfoBean.getFrontCategoryList() != null && productExpansionInfoBean.getFrontCategoryList().size() > 0) {
            frontCategoryId = productExpansionInfoBean.getFrontCategoryList().get(0).getId();
            frontCategoryName = productExpansionInfoBean.getFrontCategoryList().get(0).getName();//产品类型名称
        }
        // The image field is a comma-separated list; "a.jpg,b.jpg" gives two banner images. The
        // first one becomes firstImg, the share image.
        String[] imgs = productExpansionInfoBean.getImg() != null ? productExpansionInfoBean.getImg().split(",") : new String[0];//图片组
        if (imgs != null && imgs.length > 0) {
            firstImg = imgs[0];
        }

        productDetailBannerBeanList.clear();
        // The cover video always comes first in the banner, so page 0 is the video when there is
        // one; a relative path is prefixed with AppConstant.IMG_VISIBLE, while an address starting
        // with "http" is used as is.
        if (productExpansionInfoBean.getCoverVideo() != null && !TextUtils.isEmpty(productExpansionInfoBean.getCoverVideo())) {
            if (productExpansionInfoBean.getCoverVideo().startsWith("http")) {
                productDetailBannerBeanList.add(new ProductDetailBannerBean(true, productExpansionInfoBean.getCoverVideo()));
            } else {
                productDetailBannerBeanList.add(new ProductDetailBannerBean(true, AppConstant.IMG_VISIBLE + productExpansionInfoBean.getCoverVideo()));
            }
        }
        // Images are appended after the video exactly as split, with no prefix added.
        if (!TextUtils.isEmpty(productExpansionInfoBean.getImg())) {
            for (int i = 0; i < imgs.length; i++) {
                productDetailBannerBeanList.add(new ProductDetailBannerBean(false, imgs[i]));
            }
        }

        // The cover image follows the same rule as the video: "http" addresses are kept, anything
        // else (including null) gets the AppConstant.IMG_VISIBLE prefix.
        if (productExpansionInfoBean.getCoverImg() != null && productExpansionInfoBean.getCoverImg().startsWith("http")) {
            coverImg = productExpansionInfoBean.getCoverImg();
        } else {
            coverImg = AppConstant.IMG_VISIBLE + productExpansionInfoBean.getCoverImg();
        }

        // A new adapter is created because the cover image is passed only through the constructor.
        mAdapter = new ProductDetailAdapter(this, productDetailBannerBeanList, coverImg);
        vpProductBanner.setAdapter(mAdapter);
        // A limit of size − 1 keeps all banner pages alive on both sides of the current one; with
        // three entries it is 2.
        vpProductBanner.setOffscreenPageLimit(productDetailBannerBeanList.size() - 1);
        // The page counter starts at "1/N", where N is the adapter's page count; the presenter's
        // page listener updates it when the page changes.
        getTvBannerIndex().setText(String.format("%s/%d", String.valueOf(1), getmAdapter().getCount()));
        if (!TextUtils.isEmpty(productExpansionInfoBean.getCoverVideo())) {
            ivPlay.setVisibility(View.VISIBLE);
            getClVideoProgress().setVisibility(View.GONE);
            // The video/image switcher and counter show only when the video is not playing and the
            // screen is in portrait; with no video object yet they show too.
            if (getBannerVideo() == null || !getBannerVideo().isPlaying()) {
                if (!isLand) {
                    rgCheckBannerType.setVisibility(View.VISIBLE);
                    tvBannerIndex.setVisibility(View.VISIBLE);
                    rbCheckBannerVideo.setVisibility(View.VISIBLE);
                    rbCheckBannerImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without a cover video the switcher is hidden and the image button is checked, so the
            // banner starts in image mode.
            ivPlay.setVisibility(View.GONE);
            getClVideoProgress().setVisibility(View.GONE);
            rgCheckBannerType.setVisibility(View.GONE);
            rbCheckBannerVideo.setVisibility(View.GONE);
            rbCheckBannerVideo.setChecked(false);
            rbCheckBannerImage.setChecked(true);
            tvBannerIndex.setVisibility(View.VISIBLE);
        }
        vpProductBanner.setCurrentItem(0);
        mAdapter.notifyDataSetChanged();

        int usertype = LoginUtils.getUserInfo(ProductDetailActivity.this).getUserType();
        // Maps the user type to the income subject code: types 0, 1, 2, 5 and 6 use "DISTRIBUTOR",
        // types 3, 4 and 7 use "DISTRIBUTOR_USER", and any other type gets an empty code.
        if (usertype == 0 || usertype == 1 || usertype == 2 || usertype == 5 || usertype == 6) {
            subLocalCode = "DISTRIBUTOR";
        } else if (usertype == 3 || usertype == 4) {
            subLocalCode = "DISTRIBUTOR_USER";
        } else if (usertype == 7) {
            subLocalCode = "DISTRIBUTOR_USER";
        } else {
            subLocalCode = "";
        }
        // Becomes true once any income rule part's subject code equals this user's code; it
        // decides whether the savings line appears at all.
        boolean hasLoclProduct = false;
        if (productExpansionInfoBean.getIncomeRuleList() != null) {
            double value1 = 0;
            for (int i = 0; i < productExpansionInfoBean.getIncomeRuleList().size(); i++) {
                // allotType is overwritten for each rule, so after the loop it holds the allot
                // type of the last rule in the list.
                allotType = productExpansionInfoBean.getIncomeRuleList().get(i).getAllotType();
                if (productExpansionInfoBean.getIncomeRuleList().get(i).getIncomeRuleParts() != null) {
                    // First pass: find the "DISTRIBUTOR_USER" value of this rule (the last one if
                    // there are several), which is added to a distributor's share in the second
                    // pass.
                    for (int j = 0; j < productExpansionInfoBean.getIncomeRuleList().get(i).getIncomeRuleParts().size(); j++) {
                        String localCode = productExpansionInfoBean.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();
                        itemLocalValue = productExpansionInfoBean.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue();
                        if (localCode.equals("DISTRIBUTOR_USER")) {
                            value1 = itemLocalValue;
                        }
                    }

                    // Second pass: a member takes the "DISTRIBUTOR_USER" value as is; a
                    // distributor adds its own value plus the member value to localValue. Example:
                    // parts DISTRIBUTOR 3 and DISTRIBUTOR_USER 2, user type 1, localValue 0 on
                    // first load: localValue becomes 3 + 2 = 5.
                    for (int j = 0; j < productExpansionInfoBean.getIncomeRuleList().get(i).getIncomeRuleParts().size(); j++) {
                        String localCode = productExpansionInfoBean.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();
                        itemLocalValue = productExpansionInfoBean.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue();
                        if (subLocalCode.equals(localCode)) {
                            if (localCode.equals("DISTRIBUTOR_USER")) {
                                localValue = itemLocalValue;
                            } else if (localCode.equals("DISTRIBUTOR")) {
                                localValue += itemLocalValue + value1;
                            }
                            hasLoclProduct = true;
                        }


                    }
                }
            }
        }
        // The picker is built with the same flag and user type so that later selections can redraw
        // the savings line through setHuiYuanJia.
        showPickerNum(hasLoclProduct, usertype);
        // Same rules as setHuiYuanJia, with the first charging mode (index 0) as the base until
        // the user picks another.
        if (hasLoclProduct) {
            if (allotType == 1) {
                tvHuiyuanJia.setVisibility(View.VISIBLE);
                if (usertype == 0 || usertype == 1 || usertype == 2 || usertype == 5 || usertype == 6) {
                    if (mode == 3 && productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                        try {
                            tvHuiyuanJia.setText("经销商可返现¥" + df.format(productExpansionInfoBean.getProductCostList().get(0).getRentalFee() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            tvHuiyuanJia.setText("经销商可返现¥" + df.format(productExpansionInfoBean.getPrice() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (usertype == 3 || usertype == 4) {
                    if (mode == 3 && productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                        try {
                            tvHuiyuanJia.setText("会员可省¥" + df.format(productExpansionInfoBean.getProductCostList().get(0).getRentalFee() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            tvHuiyuanJia.setText("会员可省¥" + df.format(productExpansionInfoBean.getPrice() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (usertype == 7) {
                    if (mode == 3 && productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                        try {
                            tvHuiyuanJia.setText("会员可返现¥" + df.format(productExpansionInfoBean.getProductCostList().get(0).getRentalFee() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            tvHuiyuanJia.setText("会员可返现¥" + df.format(productExpansionInfoBean.getPrice() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    tvHuiyuanJia.setVisibility(View.GONE);
                }
            } else {
                tvHuiyuanJia.setVisibility(View.VISIBLE);
                if (usertype == 0 || usertype == 1 || usertype == 2 || usertype == 5 || usertype == 6) {
                    try {
                        tvHuiyuanJia.setText("经销商可返现¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (usertype == 3 || usertype == 4) {
                    try {
                        tvHuiyuanJia.setText("会员可省¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (usertype == 7) {
                    try {
                        tvHuiyuanJia.setText("会员可返现¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvHuiyuanJia.setVisibility(View.GONE);
                }
            }
        } else {
            tvHuiyuanJia.setVisibility(View.GONE);
        }

        // Supply code PGGJS shows the price of the first sale mode whose type is "sell", or 0.00
        // when none matches; if the product has no sale modes, the price text is not set here at
        // all. Other supply codes show the product price.
        if (productExpansionInfoBean.getSupplyCode().equals("PGGJS")) {
            //公共净水取第一个"sell"销售方式的价格
            double porduceprice = 0;
            if (productExpansionInfoBean.getSaleModeList() != null && productExpansionInfoBean.getSaleModeList().size() > 0) {
                for (int i = 0; i < productExpansionInfoBean.getSaleModeList().size(); i++) {
                    if ("sell".equals(productExpansionInfoBean.getSaleModeList().get(i).getSaleType())) {
                        porduceprice = productExpansionInfoBean.getSaleModeList().get(i).getPrice();
                        break;
                    }
                }
                try {
                    priceFormat(porduceprice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                priceFormat(productExpansionInfoBean.getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An activity of type 7 lists quantity tiers; type 8 shows a discounted price; with no
        // activity all activity rows are hidden. Other activity types change none of these rows.
        if (productExpansionInfoBean.getProductActivityVO() != null) {
            //多件优惠
            if (productExpansionInfoBean.getProductActivityVO().getActivityType() == 7) {
                // Builds the tier list, each tier after the first separated by three spaces; tiers
                // with a quantity of 0 are skipped. Example: first tier 2 pieces at 90, second 5
                // at 80 gives the unit-price label, then "2件90.00   5件80.00".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("单价:");
                stringBuilder.append(" ");
                if (productExpansionInfoBean.getProductActivityVO().getFirstLevelNum() > 0) {
                    stringBuilder.append(productExpansionInfoBean.getProductActivityVO().getFirstLevelNum());
                    stringBuilder.append("件");
                    stringBuilder.append(df.format(productExpansionInfoBean.getProductActivityVO().getFirstLevelPrice()));
                }
                if (productExpansionInfoBean.getProductActivityVO().getSecondLevelNum() > 0) {
                    stringBuilder.append(" ");
                    stringBuilder.append(" ");
                    stringBuilder.append(" ");
                    stringBuilder.append(productExpansionInfoBean.getProductActivityVO().getSecondLevelNum());
                    stringBuilder.append("件");
                    stringBuilder.append(df.format(productExpansionInfoBean.getProductActivityVO().getSecondLevelPrice()));
                }
                if (productExpansionInfoBean.getProductActivityVO().getThreeLevelNum() > 0) {
                    stringBuilder.append(" ");
                    stringBuilder.append(" ");
                    stringBuilder.append(" ");
                    stringBuilder.append(productExpansionInfoBean.getProductActivityVO().getThreeLevelNum());
                    stringBuilder.append("件");
                    stringBuilder.append(df.format(productExpansionInfoBean.getProductActivityVO().getThreeLevelPrice()));
                }
                tvAfterDiscountDesc.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
                // The dated layout is used only when sustain is 1 and a start time exists;
                // otherwise the tier text goes to the undated layout.
                if (productExpansionInfoBean.getProductActivityVO().getSustain() == 1 && !TextUtils.isEmpty(productExpansionInfoBean.getProductActivityVO().getStartTime())) {
                    String startTime = productExpansionInfoBean.getProductActivityVO().getStartTime();
                    String endTime = productExpansionInfoBean.getProductActivityVO().getEndTime();
                    rlWithActivityTime.setVisibility(View.VISIBLE);
                    rlWithoutActivityTime.setVisibility(View.GONE);
                    tvActivityDesc.setText("多件优惠");
                    try {
                        // Start and end are parsed with DateUtils.df and reformatted with
                        // DateUtils.df4. A ParseException is logged and leaves the time text as it
                        // was, but the tier description is still shown.
                        tvActivityTime.setText("活动时间: " + DateUtils.df4.format(DateUtils.df.parse(startTime)) + "-" + DateUtils.df4.format(DateUtils.df.parse(endTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvMultipleOfferDesc.setVisibility(View.VISIBLE);
                    tvMultipleOfferDesc.setText(stringBuilder.toString());
                } else {
                    rlWithActivityTime.setVisibility(View.GONE);
                    tvMultipleOfferDesc.setVisibility(View.GONE);
                    rlWithoutActivityTime.setVisibility(View.VISIBLE);
                    tvActivityDesc2.setText("多件优惠");
                    tvMultipleOfferDesc2.setText(stringBuilder.toString());
                }

            } else if (productExpansionInfoBean.getProductActivityVO().getActivityType() == 8) {//折扣优惠
                // Discount activity: the struck-through price is the market price, or the product
                // price when the market price is 0, and the large price is replaced by the
                // activity price.
                tvAfterDiscountDesc.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvMultipleOfferDesc.setVisibility(View.GONE);
                tvMultipleOfferDesc2.setVisibility(View.GONE);
                tvOriginalPrice.setText("¥" + df.format(productExpansionInfoBean.getMarketPrice() != 0 ? productExpansionInfoBean.getMarketPrice() : productExpansionInfoBean.getPrice()));//市场价
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceFormat(productExpansionInfoBean.getProductActivityVO().getActivityPrice());
                if (productExpansionInfoBean.getProductActivityVO().getSustain() == 1 && !TextUtils.isEmpty(productExpansionInfoBean.getProductActivityVO().getStartTime())) {
                    String startTime = productExpansionInfoBean.getProductActivityVO().getStartTime();
                    String endTime = productExpansionInfoBean.getProductActivityVO().getEndTime();
                    rlWithActivityTime.setVisibility(View.VISIBLE);
                    rlWithoutActivityTime.setVisibility(View.GONE);
                    // The discount label uses df1, so a ratio of 8.5 is shown as "8.5" between the
                    // two label characters.
                    tvActivityDesc.setText("立享" + df1.format(productExpansionInfoBean.getProductActivityVO().getDiscountRatio()) + "折");
                    try {
                        tvActivityTime.setText("活动时间：" + DateUtils.df4.format(DateUtils.df.parse(startTime)) + "-" + DateUtils.df4.format(DateUtils.df.parse(endTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    rlWithActivityTime.setVisibility(View.GONE);
                    rlWithoutActivityTime.setVisibility(View.VISIBLE);
                    tvActivityDesc2.setText("立享" + df1.format(productExpansionInfoBean.getProductActivityVO().getDiscountRatio()) + "折");
                }
            }
        } else {
            //无活动
            tvAfterDiscountDesc.setVisibility(View.GONE);
            // With no activity, the struck-through price and both activity layouts are hidden,
            // leaving only the price set above.
            tvOriginalPrice.setVisibility(View.GONE);
            tvMultipleOfferDesc.setVisibility(View.GONE);
            rlWithActivityTime.setVisibility(View.GONE);
            rlWithoutActivityTime.setVisibility(View.GONE);

        }
        try {
            // Shows the current count, 1 on the first load; setText also calls the text watcher,
            // which writes the same value back into count.
            edCheckedCount.setText(String.valueOf(count));
        } catch (Exception e) {
            e.printStackTrace();
        }
        edCheckedCount.setSelection(edCheckedCount.getText().toString() != null ? edCheckedCount.getText().toString().length() : 0);
        // The charging-mode row appears only for mode 3 products that have at least one cost
        // entry; picking from it is required before mode 3 can be added to the cart.
        if (productExpansionInfoBean.getMode() == 3 && productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
            tvChargingModeText.setVisibility(View.VISIBLE);
            tvChargingMode.setVisibility(View.VISIBLE);
            view_charging_mode.setVisibility(View.VISIBLE);

        } else {
            tvChargingModeText.setVisibility(View.GONE);
            tvChargingMode.setVisibility(View.GONE);
            view_charging_mode.setVisibility(View.GONE);

        }

        tvSaleCount.setText("已售：" + productExpansionInfoBean.getSaleCount());
        // Modes 2, 3 and 4 show the logistics fee in yuan; other modes show cash on delivery when
        // transportType is 2, and free shipping otherwise.
        if (mode == 2 || mode == 3 || mode == 4) {
            tvFare.setText("快递费：" + df.format(productExpansionInfoBean.getLogisticsFee()) + "元");
        } else if (transportType == 2) {
            tvFare.setText("快递费：到付");
        } else {
            tvFare.setText("快递费：包邮");
        }


        // Sharing is hidden by default; only supply code PJXCP turns it back on below.
        llShare.setVisibility(View.GONE);

        // The supply code picks both the cart type and the label placed before the product name.
        // PGGJS, PXJZS and PTPCP set productType without setting tvProductType text. A code not
        // listed here clears productType.
        if (productExpansionInfoBean.getSupplyCode().equals("PJXCP")) {
            shopCartType = 2;
            tvProductType.setText("经销产品");
            productType = "经销产品";
            llShare.setVisibility(View.VISIBLE);
        } else if (productExpansionInfoBean.getSupplyCode().equals("PDKCP")) {
            shopCartType = 2;
            tvProductType.setText("装机抵扣");
            productType = "装机抵扣";
            llShare.setVisibility(View.GONE);
        } else if (productExpansionInfoBean.getSupplyCode().equals("PZZZG")) {
            shopCartType = 3;
            tvProductType.setText("站长专供");
            productType = "站长专供";
        } else if (productExpansionInfoBean.getSupplyCode().equals("PTGCP")) {
            shopCartType = 5;
            tvProductType.setText("特供产品");
            productType = "特供产品";
        } else if (productExpansionInfoBean.getSupplyCode().equals("PTPSJ")) {
            shopCartType = 4;
            tvProductType.setText("特批水机");
            productType = "特批水机";
        } else if (productExpansionInfoBean.getSupplyCode().equals("PGGJS")) {
            shopCartType = 5;
            productType = "公共净水";
        } else if (productExpansionInfoBean.getSupplyCode().equals("PXJZS")) {
            shopCartType = 5;
            productType = "新机直售";
        } else if (productExpansionInfoBean.getSupplyCode().equals("PTPCP")) {
            shopCartType = 5;
            productType = "特约产品";
        } else {
            shopCartType = 1;
            productType = "";
        }

        //设置片段Span，标题之前添加产品类型标签
        SpannableString spannableString = new SpannableString(productType + productExpansionInfoBean.getName());
        // The name text starts with the type label, so the spans cover its first characters. The
        // 10sp size span ends at 4, which matches the length of each non-empty label set above,
        // and the rounded blue background spans the label's own length.
        if (!TextUtils.isEmpty(productType)) {
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new RoundBackgroundColorSpan(
                        Color.parseColor("#FF1C6EE7"),
                        Color.parseColor("#FFFFFF"), this),
                0,
                productType.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvProductName.setText(spannableString);


        // The minus button starts disabled when the quantity is 1, so the quantity cannot drop
        // below 1.
        if (count == 1) {
            tvSubtractCount.setEnabled(false);
        } else {
            tvSubtractCount.setEnabled(true);
        }
        // Adds one up to 200; a tap at 200 or more only disables the plus button. Each accepted
        // step enables both buttons and reprices the multi-piece tiers for the new count.
        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count >= 200) {
                    tvAddCount.setEnabled(false);
                } else {
                    count = count + 1;
                    edCheckedCount.setText("" + count);
                    edCheckedCount.setSelection(edCheckedCount.getText().toString() != null ? edCheckedCount.getText().toString().length() : 0);
                    tvAddCount.setEnabled(true);
                    tvSubtractCount.setEnabled(true);
                    priceAdjust(productExpansionInfoBean);
                }
            }
        });
        // Removes one down to 1; a tap at 1 only disables the minus button. Each accepted step
        // re-enables plus and reprices for the new count.
        tvSubtractCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == 1) {
                    tvSubtractCount.setEnabled(false);
                } else {
                    count = count - 1;
                    tvSubtractCount.setEnabled(true);
                    edCheckedCount.setText("" + count);
                    edCheckedCount.setSelection(edCheckedCount.getText().toString() != null ? edCheckedCount.getText().toString().length() : 0);
                    tvAddCount.setEnabled(true);
                    priceAdjust(productExpansionInfoBean);
                }
            }
        });
        tvAddShopCart.setText("加入购物车");
        tvAddShopCart.setBackgroundColor(getResources().getColor(R.color.color_1C6EE7));

        // The detail HTML is loaded with JavaScript on and no base URL, wrapped by getHtmlData so
        // its images fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, getHtmlData(productExpansionInfoBean.getTextDetail()), "text/html", "utf-8", null);
    }

    /**
     * Only the multi-piece activity (type 7) reprices by quantity, using the same tier order as
     * the keyboard listener. Below every tier, the base price is shown and the struck-through
     * price is hidden. As in the keyboard listener, mode 3 keeps the charging-mode price.
     */
    private void priceAdjust(ProductExpansionInfoBean productExpansionInfoBean) {
        if (productExpansionInfoBean.getProductActivityVO() != null) {
            if (productExpansionInfoBean.getProductActivityVO().getActivityType() == 7) {
                // Example with tiers 2@90, 5@80 and 10@70: count 10 shows 70.00, count 4 shows
                // 90.00, count 1 shows the base price and hides the struck-through price.
                if (productExpansionInfoBean.getProductActivityVO().getThreeLevelNum() > 0 && count >= productExpansionInfoBean.getProductActivityVO().getThreeLevelNum()) {
                    if (productExpansionInfoBean.getMode() != 3) {
                        priceFormat(productExpansionInfoBean.getProductActivityVO().getThreeLevelPrice());
                    }
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText("￥" + df.format(productExpansionInfoBean.getPrice()));
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (productExpansionInfoBean.getProductActivityVO().getSecondLevelNum() > 0 && count >= productExpansionInfoBean.getProductActivityVO().getSecondLevelNum()) {
                    if (productExpansionInfoBean.getMode() != 3) {
                        priceFormat(productExpansionInfoBean.getProductActivityVO().getSecondLevelPrice());
                    }
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText("￥" + df.format(productExpansionInfoBean.getPrice()));
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (productExpansionInfoBean.getProductActivityVO().getFirstLevelNum() > 0 && count >= productExpansionInfoBean.getProductActivityVO().getFirstLevelNum()) {
                    if (productExpansionInfoBean.getMode() != 3) {
                        priceFormat(productExpansionInfoBean.getProductActivityVO().getFirstLevelPrice());
                    }
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText("￥" + df.format(productExpansionInfoBean.getPrice()));
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    if (productExpansionInfoBean.getMode() != 3) {
                        priceFormat(productExpansionInfoBean.getPrice());
                    }
                    tvOriginalPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets the price with three text sizes: "¥ " at 12sp, the whole-number part at 24sp, and the
     * decimal point plus cents at 14sp. Example: 1299.5 formats as "¥ 1299.50"; indices 0–2 are "¥
     * ", 2–6 are "1299", and 6–9 are ".50". The boundaries come from the position of "." in the
     * formatted text.
     */
    private void priceFormat(double price) {
        String s1 = "¥ " + df.format(price);
        SpannableStringBuilder style = new SpannableStringBuilder(s1);
        style.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(24, true), 2, s1.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(14, true), s1.indexOf("."), s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductPrice.setText(style);
    }

    //将html内容包装后在webview显示，添加css样式对图片大小进行控制
    private String getHtmlData(String bodyHTML) {
        // The viewport stops zooming and the style caps images at the screen width while keeping
        // their aspect ratio; the body HTML is inserted unchanged.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; " +
                "height:auto!important;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void netErrorPage() {
        //网络错误
        constraintProductDetail.setVisibility(View.GONE);
        // Hides the page, shows the error view with its refresh button, and closes the loading
        // dialog started in initData.
        llNetErrorDefault.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
    }

    /**
     * Splits on commas, e.g. "a,b" gives ["a", "b"]; trailing empty pieces are dropped, as
     * String.split does.
     */
    public static String[] convertStrToArray(String str) {
        return str.split(",");//用,分割
    }


    @Override
    public void initListener() {
        // Losing focus hides the keyboard and cursor; gaining focus shows the cursor again, since
        // the layout listener hides it when the keyboard closes.
        edCheckedCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("商品详情 OnFocusChangeListener", hasFocus + "");
                if (!hasFocus) {
                    hideSoftInput();//隐藏软键盘
                    edCheckedCount.setCursorVisible(false);//将光标隐藏
                } else {
                    edCheckedCount.setCursorVisible(true);//将光标显示出来
                }
            }
        });

        // All scroll, paging, play, switcher, seek-bar and full-screen behaviour comes from
        // listener objects that the presenter supplies.
        scrollViewContent.setOnScrollChangeListener(mPresenter.contentScrollListener());
        vpProductBanner.addOnPageChangeListener(mPresenter.onPageChangeListener());
        ivPlay.setOnClickListener(mPresenter.videoPlayOrPause());
        rgCheckBannerType.setOnCheckedChangeListener(mPresenter.checkVideoOrImage());
        seekBarVideoProgress.setOnSeekBarChangeListener(mPresenter.videoProgressListener());
        ivFullScreen.setOnClickListener(mPresenter.getFullScreenClick());
        LogUtil.e("mAdapter111", "" + (mAdapter == null) + "    " + (mPresenter == null));
        // These calls need mAdapter to exist, which initData provides before any data arrives.
        mAdapter.setVideoOnClickListener(mPresenter.bannerTouchListener());

        mAdapter.setVideoOnCompletionListener(mPresenter.videoOnCompletionListener());
        mAdapter.setVideoOnInfoListener(mPresenter.videoOnInfoListener());
        mAdapter.setVideoOnPreparedListener(mPresenter.videoOnPreparedListener());
    }


    @Override
    public ProductDetailContract.Presenter initPresenter() {
        // The presenter gets this activity as its view and calls back into
        // updateProductDetailInfoData, netErrorPage and onAddShoppingSuccess.
        return new ProductDetailPresenter(this);
    }


    @Override
    public boolean isImmersiveStatusBar() {
        // With the immersive status bar on, initView sizes viewStatusBar to keep content clear of
        // the status bar.
        return true;
    }

    /**
     * Kept as a field so that permission results forwarded from onRequestPermissionsResult reach
     * the same share helper that built the popup.
     */
    ShareProductDetailUtils shareProductDetailUtils = new ShareProductDetailUtils();

    @OnClick({2131231330, 2131233071, 2131231039, 2131232241, 2131232357, 2131232073, 2131232971, 2131230875,
            2131230879, 2131231450, 2131231582
    })
    public void onClick(View view) {
        // Dispatches on the clicked view's id.
        switch (view.getId()) {
            // onBackPressed runs first, so in landscape the presenter is asked to switch back to
            // portrait before finish closes the page.
            case R.id.iv_back:
                //返回
                onBackPressed();
                finish();
                hideSoftInput();
                break;

            case R.id.btnBack: //关闭
                finish();
                hideSoftInput();
                break;

            // Re-requests the product after a network error; the answer goes to
            // updateProductDetailInfoData or netErrorPage.
            case R.id.btnRefresh: //刷新
                mPresenter.getProduceExpansionInfo(productId);
                break;

            case R.id.ed_checked_count:
                edCheckedCount.setCursorVisible(true);
                break;

            case R.id.lin_go_shopping:
                // When the page was opened from the cart fragment, finishing returns to that cart;
                // otherwise a new cart activity is opened.
                if (jumpFrom != null && jumpFrom.equals("shopCartFragment")) {
                    finish();
                    hideSoftInput();
                } else {
                    startActivity(new Intent(ProductDetailActivity.this, ShopCartActivity.class));
                }
                break;
            case R.id.ll_share:
                // The share popup gets the first image, the share link (passed twice), the name
                // and price texts as shown, the description, the QR bitmap from initData and a
                // final "0" argument, and is shown at the bottom of the window.
                shareProductDetailUtils.initSharePop(false, firstImg, this, this, AppConstant.wxpreurl.concat("/?#/shop/gooddetail/" + productId + "/" + LoginUtils.getUserInfo(this).getId()), AppConstant.wxpreurl.concat("/?#/shop/gooddetail/" + productId + "/" + LoginUtils.getUserInfo(this).getId()), tvProductName.getText().toString(), description, bitmap, tvProductName.getText().toString(), tvProductPrice.getText().toString(), "0").showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_product_detail, null), Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tvAddShopCart: //加入购物车
                // Mode 4 opens a popup that lets the user choose among the product's sale modes;
                // it slides its content up from 2000px below while fading the background in over
                // 200ms.
                if (mode == 4) {
                    AddCartPublicWaterUtils addCartPublicWaterUtils = new AddCartPublicWaterUtils();
                    addCartNewPop = addCartPublicWaterUtils.initAddCartNewPop(this, productExpansionInfoBean.getSaleModeList(), productExpansionInfoBean.getCoverImg(), "ProductDetailActivity", productExpansionInfoBean.getSupplyCode(), 0);
                    if (addCartPublicWaterUtils.getView() != null) {
                        RelativeLayout rlAll = addCartPublicWaterUtils.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent = addCartPublicWaterUtils.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                        ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
                    }
                    addCartNewPop.showAtLocation((View) findViewById(R.id.topNavigationBar), Gravity.BOTTOM, 0, 0);
                } else if (mode == 5) {
                    // Mode 5 opens a different popup with one price: the activity price for a
                    // discount activity (type 8), otherwise the product price.
                    double price = 0;
                    if (productExpansionInfoBean.getProductActivityVO() != null) {
                        if (productExpansionInfoBean.getProductActivityVO().getActivityType() == 8) {
                            price = productExpansionInfoBean.getProductActivityVO().getActivityPrice();
                        } else {
                            price = productExpansionInfoBean.getPrice();
                        }
                    } else {
                        price = productExpansionInfoBean.getPrice();
                    }
                    AddCartNewHomeUtils addCartNewHomeUtils = new AddCartNewHomeUtils();
                    addCartNewPop = addCartNewHomeUtils.initAddCartNewPop(this, price, productExpansionInfoBean.getCoverImg(), "ProductDetailActivity", productExpansionInfoBean.getSupplyCode(), 0);
                    if (addCartNewHomeUtils.getView() != null) {
                        RelativeLayout rlAll = addCartNewHomeUtils.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent = addCartNewHomeUtils.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                        ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
                    }
                    addCartNewPop.showAtLocation((View) findViewById(R.id.topNavigationBar), Gravity.BOTTOM, 0, 0);
                } else {

                    // Every other mode adds directly: mode 3 needs a picked charging mode, whose
                    // id and name go into the request.
                    ShopCartBean shopCartBean = new ShopCartBean();
                    if (costId == 0 && mode == 3) {
                        ToastUtil.show("请选择计费方式！");
                        return;
                    }
                    if (mode == 3) {
                        shopCartBean.setCostId(costId);
                        shopCartBean.setCostName(tvChargingMode.getText().toString());
                    }
                    shopCartBean.setProductCategoryId(frontCategoryId);
                    shopCartBean.setProductCategoryName(frontCategoryName);
                    if (productExpansionInfoBean != null) {
                        shopCartBean.setProductId(productExpansionInfoBean.getId());
                        // The amount is the base price times count, not a tier price; e.g. 99.00 ×
                        // 3 = 297.0.
                        shopCartBean.setProductAmountFee(productExpansionInfoBean.getPrice() * count);
                    }
                    shopCartBean.setCount(count);
                    shopCartBean.setTerminal(AppConstant.terminal);
                    // The terminal comes from AppConstant, the type is fixed at 2, and the
                    // presenter sends the request and calls onAddShoppingSuccess when it succeeds.
                    shopCartBean.setType(2);
                    mPresenter.getAddShopping(shopCartBean);
                }
                break;

            case R.id.tv_charging_mode://收费方式
                hideSoftInput();
                // The picker exists only after the product has loaded, hence the null check.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;

            case R.id.tv_search_valid_area:
                startActivity(new Intent(ProductDetailActivity.this, ServiceStationActivity.class));
                break;
            default:
                break;


        }
    }


    /**
     * Receives events on the main thread. Message code 123456 hides the cart badge when its count
     * is 0 or less, and message code 1996 adds this product to the cart with the values carried by
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        if (message.getMessage() == 123456) {
            if (message.getCount() <= 0) {
                tvShopCartNum.setVisibility(View.GONE);
            }
        } else if (message.getMessage() == 1996) {
            LogUtil.w("onGetMessage", message.getMessage() + "   " + productId);

            // The event supplies a single cost entry, built from its flow id and flow number,
            // which becomes the request's cost list.
            List<ProductCostBean> list = new ArrayList<>();
            ProductCostBean bean = new ProductCostBean();
            bean.setId(message.getFlowId());
            bean.setName(message.getFlowNum());
            list.add(bean);

            ShopCartBean shopCartBean = new ShopCartBean();
            shopCartBean.setProductId(productId);
            shopCartBean.setCostId(message.getFlowId());
            shopCartBean.setCostName(message.getFlowNum());
            shopCartBean.setProductCategoryId(frontCategoryId);
            shopCartBean.setProductCategoryName(frontCategoryName);
            shopCartBean.setProductAmountFee(productExpansionInfoBean.getPrice() * message.getCount());
            shopCartBean.setCount(message.getCount());
            // count is set to the event's count so that onAddShoppingSuccess adds the same number
            // to the cart badge.
            count = message.getCount();
            shopCartBean.setTerminal(AppConstant.terminal);
            shopCartBean.setType(2);
            shopCartBean.setSaleType(message.getSaleMode());
            shopCartBean.setCostList(list);
            mPresenter.getAddShopping(shopCartBean);

        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        // Nothing happens when no view has focus or the focused view has no window token.
        View view = getCurrentFocus();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }

        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Audio service requests are sent to the application context while everything else keeps
        // the activity's context, so the audio manager that the video player asks for does not
        // keep a reference to this activity.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isLand() {
        return isLand;
    }

    @Override
    public void setLand(boolean land) {
        isLand = land;
    }

    @Override
    public VideoView getBannerVideo() {
        // Filled from the adapter on first use; while the adapter still has no video view this
        // returns null and asks again next time.
        if (bannerVideo == null) {
            bannerVideo = mAdapter.getVideoView();
        }
        return bannerVideo;
    }

    @Override
    public ImageView getVideoCoverImg() {
        if (videoCoverImg == null) {
            videoCoverImg = mAdapter.getIvVideoCoverImg();
        }
        return videoCoverImg;
    }

    @Override
    public TopNavigationBar getTopNavigationBar() {
        return topNavigationBar;
    }

    @Override
    public View getViewStatusBar() {
        return viewStatusBar;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores the cart badge from the global cart total whenever the page comes back, since
        // other screens may have changed it.
        if (AppConstant.shopNum >= 1) {
            tvShopCartNum.setVisibility(View.VISIBLE);
            tvShopCartNum.setText(AppConstant.shopNum + "");
        }
    }

    @Override
    public ViewPager getVpProductBanner() {
        return vpProductBanner;
    }

    @Override
    public ProductDetailAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public RadioButton getRbCheckBannerVideo() {
        return rbCheckBannerVideo;
    }

    @Override
    public RadioButton getRbCheckBannerImage() {
        return rbCheckBannerImage;
    }

    @Override
    public ImageView getIvPlay() {
        return ivPlay;
    }

    @Override
    public TextView getTvBannerIndex() {
        return tvBannerIndex;
    }

    @Override
    public CanScrollView getScrollViewContent() {
        return scrollViewContent;
    }


    @Override
    public void getSettleAccountsOnSuccess(SettleAccountsSuccessBean data) {

    }

    @Override
    public void onAddShoppingSuccess() {
        // Adds the quantity just sent to the global total, e.g. 2 already in the cart plus a count
        // of 3 gives a badge of 5, then posts message code 321 with that total and closes any open
        // add-to-cart popup.
        AppConstant.shopNum = AppConstant.shopNum + count;
        ToastUtil.show("添加成功");
        tvShopCartNum.setVisibility(View.VISIBLE);
        tvShopCartNum.setText(AppConstant.shopNum + "");
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(321);
        exitMessageEvent.setCount(AppConstant.shopNum);
        EventBus.getDefault().post(exitMessageEvent);
        if (addCartNewPop != null && addCartNewPop.isShowing()) {
            addCartNewPop.dismiss();
        }
    }

    @Override
    public ConstraintLayout getClCart() {
        return clCart;
    }

    @Override
    public TextView getTvVideoTime() {
        return tvVideoTime;
    }

    @Override
    public ConstraintLayout getClVideoProgress() {
        return clVideoProgress;
    }

    @Override
    public SeekBar getSeekBarVideoProgress() {
        return seekBarVideoProgress;
    }

    @Override
    public void setIvFullScreenImage() {
        // The icon shows the orientation a tap would switch to: the portrait icon while in
        // landscape, the landscape icon while in portrait.
        if (isLand) {
            ivFullScreen.setImageDrawable(getResources().getDrawable(R.mipmap.product_detail_port_screen));
        } else {
            ivFullScreen.setImageDrawable(getResources().getDrawable(R.mipmap.product_detail_land_screen));
        }
    }

    @Override
    public void videoControlOrPagerInfoVisible(boolean visible) {
        // Hiding the controls shows the page counter again, except while a cover video is playing
        // or the screen is in landscape; a product without a cover video shows the counter
        // unconditionally.
        if (!visible) {
            ivPlay.setVisibility(View.GONE);
            clVideoProgress.setVisibility(View.GONE);
            if (productExpansionInfoBean != null && !TextUtils.isEmpty(productExpansionInfoBean.getCoverVideo())) {
                if (!getBannerVideo().isPlaying() && !isLand) {
                    tvBannerIndex.setVisibility(View.VISIBLE);
                }
            } else {
                tvBannerIndex.setVisibility(View.VISIBLE);
            }
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            clVideoProgress.setVisibility(View.VISIBLE);
            tvBannerIndex.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back asks the presenter to return to portrait, passing whether the video
        // is playing; the page stays open.
        if (isLand) {
            mPresenter.convertToPortScreen(getBannerVideo().isPlaying());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to the share helper that asked for them.
        shareProductDetailUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
