/*
 * Shows a flash-sale product page and lets the user buy it. onCreate reads the product and
 * activity ids from the launching Intent. initData then sends two presenter requests, whose
 * answers come back separately. updateProductDetailInfoData fills the banner, the cost picker, the
 * fare, the quantity stepper and the HTML description. OnActivityProductDetailInfoData fills the
 * prices, stock and limit, the countdown, the buy button state and the one-item cart list. The
 * quantity field, the +/- buttons and the keyboard listener all share count and copy it into
 * shopCartBean, which the buy button hands to the order screen. The presenter drives the banner
 * video and scrolling and reads views back through the getters near the end.
 */
package com.sylavio.YMSJ.viewpresent.productdetail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanScrollView;
import com.sylavio.YMSJ.custom.CanViewPager;
import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityProductDetailBean;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ShareProductDetailUtils;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.util.ZXingUtils;
import com.sylavio.YMSJ.viewpresent.placeorder.myself.MyselfPlaceOrderItemAllActivity;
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

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlashSaleDetailActivity extends BaseActivity<ProductDetailContract.Presenter> implements ProductDetailContract.View {

    /**
     * Logging tag taken from the class's simple name.
     */
    private static final String TAG = FlashSaleDetailActivity.class.getSimpleName();
    @BindView(R.id.ll_activity_already_robbed_num)
    LinearLayout llActivityAlreadyRobbedNum;
    @BindView(R.id.tv_search_valid_area)
    TextView tvSearchValidArea;
    @BindView(R.id.tv_charging_mode)
    TextView tvChargingMode;
    @BindView(R.id.tv_charging_mode_text)
    TextView tvChargingModeText;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.btnBack) Button btnBack;
    @BindView(R.id.btnRefresh) Button btnRefresh;
    @BindView(R.id.llNetErrorDefault) LinearLayout llNetErrorDefault;
    @BindView(R.id.scroll_view_content) CanScrollView scrollViewContent;
    @BindView(R.id.vp_product_banner) CanViewPager vpProductBanner;
    @BindView(R.id.tvHuiyuanJia) TextView tvHuiyuanJia;
    @BindView(R.id.tvSaleCount) TextView tvSaleCount;
    @BindView(R.id.tvFare) TextView tvFare;
    @BindView(R.id.ed_checked_count) EditText edCheckedCount;
    @BindView(R.id.tv_add_count) TextView tvAddCount;
    @BindView(R.id.tv_subtract_count) TextView tvSubtractCount;
    @BindView(R.id.ll_share) LinearLayout llShare;
    @BindView(R.id.iv_shop_cart) ImageView ivShopCart;
    @BindView(R.id.tvShopCartNum) TextView tvShopCartNum;
    @BindView(R.id.lin_go_shopping) LinearLayout linGoShopping;
    @BindView(R.id.tv_qianggou) TextView tvQiangGou;
    @BindView(R.id.tv_product_type) TextView tvProductType;
    @BindView(R.id.tvShopCartType) TextView tvShopCartType;
    @BindView(R.id.tv_product_name) TextView tvProductName;
    @BindView(R.id.tv_product_price) TextView tvProductPrice;
    @BindView(R.id.tv_banner_index) TextView tvBannerIndex;
    @BindView(R.id.tv_discountprice) TextView tvActivityPrice;
    @BindView(R.id.tv_avaiable_num) TextView tvAvailableNum;
    @BindView(R.id.tv_already_robbed_num) TextView tvSoldNum;
    @BindView(R.id.tv_originalprice) TextView tvOriginalPrice;
    @BindView(R.id.tv_count_down) TextView tvCountDown;
    @BindView(R.id.rb_check_banner_video) RadioButton rbCheckBannerVideo;
    @BindView(R.id.rb_check_banner_image) RadioButton rbCheckBannerImage;
    @BindView(R.id.rg_check_banner_type) RadioGroup rgCheckBannerType;
    @BindView(R.id.seek_bar_video_progress) SeekBar seekBarVideoProgress;
    @BindView(R.id.iv_play) ImageView ivPlay;
    @BindView(R.id.tv_video_time) TextView tvVideoTime;
    @BindView(R.id.iv_full_screen) ImageView ivFullScreen;
    @BindView(R.id.tv_activity_time_desc) TextView tvActivityTimeDesc;
    @BindView(R.id.ll_flash_sale) LinearLayout llFlashSale;
    @BindView(R.id.view_search_valid_area) View view_search_valid_area;
    @BindView(R.id.view_charging_mode) View view_charging_mode;
    @BindView(R.id.tv_label) TextView tvLabel;
    @BindView(R.id.tv_activity_state) TextView tvActivityState;
    @BindView(R.id.cl_cart) ConstraintLayout clCart;

    @BindView(R.id.cl_video_progress) ConstraintLayout clVideoProgress;
    @BindView(R.id.cl_content) ConstraintLayout clContent;
    @BindView(R.id.rl_rootview) RelativeLayout rl_rootview;
    @BindView(R.id.constraintProductDetail) ConstraintLayout constraintProductDetail;
    @BindView(R.id.view_status_bar) View viewStatusBar;


    /**
     * True while the banner video is shown in landscape; the presenter sets it through setLand,
     * and the back handling and banner visibility checks read it.
     */
    private boolean isLand;
    /**
     * Cached VideoView from the adapter; getBannerVideo fills it on first use.
     */
    private VideoView bannerVideo;
    private ProductDetailAdapter mAdapter;
    private ImageView videoCoverImg;
    /**
     * Banner pages in display order: an optional video entry first, then one entry per image.
     */
    private List<ProductDetailBannerBean> productDetailBannerBeanList;

    /**
     * Cost options from the expansion info; the picker's selected index is used directly as an
     * index into this list.
     */
    private List<ProductCostBean> productCostList;
    private Bitmap erCodeBitmap;
    /**
     * Cost option names shown by the picker, filled in the same loop as arrayListId so the indexes
     * match productCostList.
     */
    private ArrayList<String> arrayList;
    private ArrayList<Integer> arrayListId;
    private OptionsPickerView pvOptions;
    private String paymentType;
    private Integer costID;
    private String jumpFrom;
    private String subLocalCode;
    private String coverImg;
    /**
     * Cost id chosen in the picker; while it is still 0 in mode 3, the buy button shows a toast
     * instead of opening the order screen.
     */
    private int costId;
    /**
     * Countdown to the activity's start or end; created in OnActivityProductDetailInfoData and
     * cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    /**
     * Layout params of clCart, reused by the root layout listener to collapse the cart bar
     * (params) or restore it (params1).
     */
    ViewGroup.LayoutParams params1;
    ViewGroup.LayoutParams params;
    private String description;
    private int productId;
    private double localValue;
    private double itemLocalValue;
    private String firstImg;
    private Integer productCategoryId;
    private String frontCategoryName;
    private int frontCategoryId;
    private double price;
    /**
     * Product mode from the expansion info: modes 1 and 2 hide the valid-area row, modes 2 and 3
     * show a numeric logistics fee, and mode 3 requires a cost choice before buying.
     */
    private int mode;
    private double costListPrice;
    private String prefix;
    /**
     * Whole-day gap from today to the activity start date; 0, 1 and 2 pick the today, tomorrow and
     * day-after prefixes of the start label.
     */
    int dateBetween;
    private int transportType;
    private int allotType;
    private String label;
    /**
     * Per-person purchase limit from the activity info; it stays 0 until that response arrives, so
     * the stepper and keyboard checks compare against 0 before then.
     */
    private int limitNum;
    private int activityId;
    private double activityPrice;
    private int shopCartType;
    private ProductExpansionInfoBean productExpansionInfoBean;
    private List<ShopCartBean> shopCartListBean;
    /**
     * Activity state from the Intent, replaced by the server value. 1 shows a start countdown, 2
     * an end countdown or sold out, 3 the ended label, and 4 the sold-out label.
     */
    private int activityStatus=0;
    ActivityInfoBean activityInfoBean;

    /**
     * The single cart entry handed to the order screen; its count is kept in step with the
     * quantity field.
     */
    ShopCartBean shopCartBean=new ShopCartBean();

    ShareProductDetailUtils shareProductDetailUtils=new ShareProductDetailUtils();

    /**
     * Current quantity, never lowered below 1 by the subtract button; the text watcher, both
     * buttons and onAddShoppingSuccess use it.
     */
    private int count = 1;

    @BindView(R.id.topNavigationBar) TopNavigationBar topNavigationBar;


    /**
     * Two-decimal price format, e.g. 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    Calendar nowDate=Calendar.getInstance();//今天
    /**
     * Date-only pattern, so parsing a full "date time" string keeps just the date and comparisons
     * are by whole days.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate() {
        // Missing extras default to 0, which the requests in initData then send as is.
        productId = this.getIntent().getIntExtra("productId", 0);
        activityId= this.getIntent().getIntExtra("activityId", 0);
        activityPrice=this.getIntent().getDoubleExtra("activityPrice",0);
        LogUtil.w("activityId",activityId+"");
        activityStatus=this.getIntent().getIntExtra("activityStatus",0);
        productCategoryId = this.getIntent().getIntExtra("productCategoryId", 0);
        jumpFrom = this.getIntent().getStringExtra("jumpfrom");
        // A category id of 0 means the extra was absent and is stored as null.
        if (productCategoryId == 0) {
            productCategoryId = null;
        }
        setContentView(R.layout.activity_flashsale_product_detail);
    }

    @Override
    public void initView() {
        // The custom top bar is hidden; this screen uses its own back button and status bar
        // placeholder.
        topNavigationBar.setVisibility(View.GONE);
        tvShopCartNum.setVisibility(View.GONE);
        nowDate.roll(Calendar.DAY_OF_YEAR,0);

        // isImmersiveStatusBar returns true, so content draws under the status bar; this
        // placeholder view is sized to the status bar height to push content below it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public View getViewStatusBar() {
        return viewStatusBar;
    }

    @Override
    public void initData() {
        //中划线
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The dialog is dismissed by either data callback or by netErrorPage.
        showLoadingDialog();
        // The two requests are sent one after the other and their responses are handled
        // separately, so neither callback may rely on the other having run.
        mPresenter.getProduceExpansionInfo(productId);
        // Kept in a field because each countdown's onFinish sends this same request again to
        // refresh the activity state.
        activityInfoBean = new ActivityInfoBean();
        activityInfoBean.setTerminal(3);
        activityInfoBean.setId(activityId);
        activityInfoBean.setActivityType(5);
        activityInfoBean.setProductId(productId);
        mPresenter.getActivityProduceInfo(activityInfoBean);
        productDetailBannerBeanList = new ArrayList<>();
        productCostList = new ArrayList<>();
        arrayList = new ArrayList<>();
        arrayListId = new ArrayList<>();
        // coverImg is still null here; this empty adapter is replaced once the expansion info
        // arrives.
        mAdapter = new ProductDetailAdapter(this, productDetailBannerBeanList,coverImg);
        vpProductBanner.setAdapter(mAdapter);
        constraintProductDetail.setVisibility(View.VISIBLE);
        llNetErrorDefault.setVisibility(View.GONE);

        // Detects the soft keyboard by how far the root view's bottom moves: a jump of more than a
        // third of the screen height counts as open or closed.
        rl_rootview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int h = getWindowManager().getDefaultDisplay().getHeight() / 3;//三分之一屏幕高度作为软键盘弹起/收起的判断阈值
                // Zero bottoms are skipped so the first layout pass is not read as a keyboard
                // change. With a 1920 px screen the threshold is 640; a bottom moving from 1800 to
                // 1000 (800 px) collapses the cart bar to 0 dp.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > h)) {
                    params = clCart.getLayoutParams();
                    params.height = DensityUtil.dip2px(FlashSaleDetailActivity.this, 0);
                    clCart.setLayoutParams(params);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > h)) {
                    edCheckedCount.setCursorVisible(false);
                    params1 = clCart.getLayoutParams();
                    params1.height = DensityUtil.dip2px(FlashSaleDetailActivity.this, 50);
                    clCart.setLayoutParams(params1);
                }
            }
        });

        // Normalises the typed quantity each time the keyboard shows or hides. Empty or below 1
        // becomes "1", and above limitNum becomes limitNum; with limitNum 3, a typed 7 becomes 3.
        // setText also fires the text watcher, which updates count.
        SoftKeyBoardListener.setListener(FlashSaleDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean isVisiable, int keyboardHeight) {
                try {
                    if (!StringUtil.isEmpty(edCheckedCount.getText().toString()) == true && Integer.parseInt(edCheckedCount.getText().toString()) >= 1) {
                        if (!StringUtil.isEmpty(edCheckedCount.getText().toString()) && Integer.parseInt(edCheckedCount.getText().toString()) > limitNum) {
                            edCheckedCount.setText(limitNum + "");
                        }
                    } else {
                        edCheckedCount.setText(1 + "");
                    }
                    edCheckedCount.setSelection(edCheckedCount.getText().toString() != null ?
                            edCheckedCount.getText().toString().length() : 0);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // The launcher icon is placed as the logo in the middle of the QR code.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The QR code (500x500) encodes the same share link used in onClick, built from the
        // product id, the logged-in user's id and the activity id.
        erCodeBitmap = ZXingUtils.createQRImage(AppConstant.wxpreurl.concat("/?#/shop/gooddetail/" + productId + "/" + LoginUtils.getUserInfo(this).getId()+"/"+activityId), 500, 500, bmp);

        edCheckedCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // String.matches needs the whole text to match, so only a lone "0" is cleared;
                // "05" is left as typed.
                if (edCheckedCount.getText().toString().matches("^0")) {
                    edCheckedCount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves count at its last value; a failed parse is logged and
                // count is left unchanged as well.
                if (!s.toString().equals("")) {
                    try {
                        count = Integer.parseInt(s.toString());
                        shopCartBean.setCount(count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds the cost picker over arrayList. Choosing an entry uses the same index into
     * productCostList to set paymentType, costId and costListPrice, and shows that entry's total
     * fee as the price.
     */
    private void showPickerNum() {
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s = productCostList.get(options1).getName();
            paymentType = s;
            tvChargingMode.setText(s);
            costId = productCostList.get(options1).getId();
            costListPrice = productCostList.get(options1).getTotalFee();
            try {
                tvProductPrice.setText("\u00A5" + df.format(costListPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }
        })
                .setContentTextSize(18)
                .setTitleText("选择计费方式")
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setTitleSize(16)
                .build();
        // Only the first picker level is set, so only options1 is meaningful in the callback.
        pvOptions.setPicker(arrayList);
    }

    /*
     *update product detail ui
     */
    @Override
    public void updateProductDetailInfoData(ProductExpansionInfoBean productExpansionInfoBean) {
        // Every field used later on this screen is refreshed from this response, and the banner
        // adapter is rebuilt.
        dismissLoadingDialog();
        this.description = productExpansionInfoBean.getDescription();
        this.transportType = productExpansionInfoBean.getTransportType();
        constraintProductDetail.setVisibility(View.VISIBLE);
        llNetErrorDefault.setVisibility(View.GONE);
        mode = productExpansionInfoBean.getMode();
        if (mode == 1 || mode == 2) {
            tvSearchValidArea.setVisibility(View.GONE);
            view_search_valid_area.setVisibility(View.GONE);
        } else {
            tvSearchValidArea.setVisibility(View.VISIBLE);
            view_search_valid_area.setVisibility(View.VISIBLE);
        }
        this.productExpansionInfoBean = productExpansionInfoBean;
        if (productExpansionInfoBean != null && productExpansionInfoBean.getProductCostList() != null) {
            // New cost entries are appended, and the loop below adds names and ids for the whole
            // list, which the picker then shows.
            productCostList.addAll(productExpansionInfoBean.getProductCostList());
        }
        for (int i = 0; i < productCostList.size(); i++) {
            arrayList.add(productCostList.get(i).getName());
            arrayListId.add(productCostList.get(i).getId());
        }
        showPickerNum();
        // img holds a comma-separated list. Splitting an empty string gives one empty element, so
        // firstImg becomes "" and the banner loop below is skipped by its isEmpty check.
        String[] images = productExpansionInfoBean.getImg().split(",");
        if (images != null && images.length > 0) {
            firstImg = images[0];
        }

        productDetailBannerBeanList.clear();
        // The video, if any, becomes the first banner page; paths that do not start with "http"
        // get AppConstant.IMG_VISIBLE put in front.
        if (productExpansionInfoBean.getCoverVideo() != null && !TextUtils.isEmpty(productExpansionInfoBean.getCoverVideo())) {
            if (productExpansionInfoBean.getCoverVideo().startsWith("http")) {
                productDetailBannerBeanList.add(new ProductDetailBannerBean(true, productExpansionInfoBean.getCoverVideo()));
            } else {
                productDetailBannerBeanList.add(new ProductDetailBannerBean(true, AppConstant.IMG_VISIBLE + productExpansionInfoBean.getCoverVideo()));
            }
        }

        if (!TextUtils.isEmpty(productExpansionInfoBean.getImg())) {
            for (int i = 0; i < images.length; i++) {
                productDetailBannerBeanList.add(new ProductDetailBannerBean(false, images[i]));
            }
        }
        // The cover image gets the same prefixing rule as the video and is passed to the new
        // adapter.
        if (productExpansionInfoBean.getCoverImg() != null && productExpansionInfoBean.getCoverImg().startsWith("http")) {
            coverImg = productExpansionInfoBean.getCoverImg();
        } else {
            coverImg = AppConstant.IMG_VISIBLE + productExpansionInfoBean.getCoverImg();
        }

        // A fresh adapter replaces the initial one, so the presenter's video listeners are
        // attached again here.
        mAdapter = new ProductDetailAdapter(this, productDetailBannerBeanList, coverImg);
        mAdapter.setVideoOnClickListener(mPresenter.bannerTouchListener());
        mAdapter.setVideoOnCompletionListener(mPresenter.videoOnCompletionListener());
        mAdapter.setVideoOnInfoListener(mPresenter.videoOnInfoListener());
        mAdapter.setVideoOnPreparedListener(mPresenter.videoOnPreparedListener());
        vpProductBanner.setAdapter(mAdapter);
        // Keeps every banner page alive: a video plus three images gives a limit of 3.
        vpProductBanner.setOffscreenPageLimit(productDetailBannerBeanList.size() - 1);
        // Shows the page index as "1/N", with N the adapter's page count.
        getTvBannerIndex().setText(String.format("%s/%d", String.valueOf(1), getmAdapter().getCount()));
        // With a video, the play button shows and the progress bar stays hidden. The video/image
        // switch appears only while the video is not playing and the screen is in portrait.
        if (!TextUtils.isEmpty(productExpansionInfoBean.getCoverVideo())) {
            ivPlay.setVisibility(View.VISIBLE);
            getClVideoProgress().setVisibility(View.GONE);
            if (!getBannerVideo().isPlaying() && !isLand) {
                rgCheckBannerType.setVisibility(View.VISIBLE);
                tvBannerIndex.setVisibility(View.VISIBLE);
                rbCheckBannerVideo.setVisibility(View.VISIBLE);
                rbCheckBannerImage.setVisibility(View.VISIBLE);
            }
        } else {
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

        try {
            tvProductPrice.setText("\u00A5" + df.format(productExpansionInfoBean.getPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // setText triggers the text watcher, which copies count into shopCartBean.
            edCheckedCount.setText(String.valueOf(count));
        } catch (Exception e) {
            e.printStackTrace();
        }
        edCheckedCount.setSelection(edCheckedCount.getText().toString() != null ?
                edCheckedCount.getText().toString().length() : 0);
        // The charging-mode row shows only when the response carries at least one cost option.
        if (productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
            tvChargingModeText.setVisibility(View.VISIBLE);
            tvChargingMode.setVisibility(View.VISIBLE);
            view_charging_mode.setVisibility(View.VISIBLE);
        } else {
            tvChargingModeText.setVisibility(View.GONE);
            tvChargingMode.setVisibility(View.GONE);
            view_charging_mode.setVisibility(View.GONE);
        }
        tvSaleCount.setText("已售：" + productExpansionInfoBean.getSaleCount());

        // Modes 2 and 3 show the numeric logistics fee. Other modes show "到付" when transportType
        // is 2, and "包邮" otherwise.
        if (this.mode == 2 || this.mode == 3) {
            tvFare.setText("快递费：" + productExpansionInfoBean.getLogisticsFee() + "元");
        } else {
            if (transportType == 2) {
                tvFare.setText("快递费：到付");
            } else {
                tvFare.setText("快递费：包邮");
            }

        }
        productExpansionInfoBean.getSupplyCode().equals("PJXCP");
        // Subtract starts disabled at quantity 1, since count never drops below 1.
        if (count == 1) {
            tvSubtractCount.setEnabled(false);
        } else {
            tvSubtractCount.setEnabled(true);
        }
        //添加
        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count >= limitNum) {
                    tvAddCount.setEnabled(false);
                    ToastUtil.show("该商品每人限购" + limitNum + "件/盒");
                } else {
                    count++;
                    edCheckedCount.setText(""+count);
                    edCheckedCount.setSelection(edCheckedCount.getText().toString() != null ?
                            edCheckedCount.getText().toString().length() : 0);
                    tvAddCount.setEnabled(true);
                    tvSubtractCount.setEnabled(true);
                }
                shopCartBean.setCount(count);
            }
        });
        //减少
        tvSubtractCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == 1) {
                    tvSubtractCount.setEnabled(false);
                } else {
                    count--;
                    tvSubtractCount.setEnabled(true);
                    edCheckedCount.setText(""+count);
                    edCheckedCount.setSelection(edCheckedCount.getText().toString() != null ?
                            edCheckedCount.getText().toString().length() : 0);
                    tvAddCount.setEnabled(true);
                }
                shopCartBean.setCount(count);
            }
        });

        // The description HTML is wrapped by getHtmlData and loaded with no base URL, so it has no
        // page origin to resolve links against.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, getHtmlData(productExpansionInfoBean.getTextDetail()), "text/html", "utf-8",null);
    }

    /*
     *update product detail ui
     */
    @Override
    public void OnActivityProductDetailInfoData(ActivityProductDetailBean activityProductDetailBean) {
        // Sets the activity state, prices, stock and limit, builds the one-item list for the order
        // screen and starts a countdown when the state needs one.
        dismissLoadingDialog();
        activityStatus=activityProductDetailBean.getStatus();
        transportType = activityProductDetailBean.getTransportType();
        constraintProductDetail.setVisibility(View.VISIBLE);
        llNetErrorDefault.setVisibility(View.GONE);
        //商品名
        tvProductName.setText(activityProductDetailBean.getProductName());
        //秒杀价
        activityPrice=activityProductDetailBean.getActivityPrice();
        // The regular price is kept for the cart entry's product amount, and the activity price is
        // used as its order amount.
        price=activityProductDetailBean.getPrice();
        tvActivityPrice.setText("\u00A5" + df.format(activityProductDetailBean.getActivityPrice()));
        //原价
        tvOriginalPrice.setText("\u00A5" + df.format(activityProductDetailBean.getPrice()));
        //已抢数量
        tvSoldNum.setText("已抢" + activityProductDetailBean.getSoldNum());
        //仅剩数量
        tvAvailableNum.setText("仅剩"+activityProductDetailBean.getRemainingStock());
        //限购件数
        limitNum = activityProductDetailBean.getLimitNum();
        // The label is forwarded to the order screen by the buy button.
        label=activityProductDetailBean.getLabel();
        tvLabel.setText(label);

        // Fills the cart entry with fixed cost, mode and supply-code values along with the
        // activity's product data; its id is the activity id, not the product id.
        shopCartBean.setProductName(activityProductDetailBean.getProductName());
        shopCartBean.setCostName("流量计费（家用型）");
        shopCartBean.setProductAmountFee(price);
        shopCartBean.setOrderAmountFee(activityPrice);
        shopCartBean.setMode(1);
        shopCartBean.setId(activityId);
        shopCartBean.setProductId(productId);
        shopCartBean.setCostId(123);

        List<ProductCostBean> listCost=new ArrayList<>();
        ProductCostBean productCostBean=new ProductCostBean();
        productCostBean.setName("流量计费（商用型）");
        productCostBean.setId(123);
        productCostBean.setTotalFee(10.00);
        listCost.add(productCostBean);
        shopCartBean.setCostList(listCost);
        shopCartBean.setSupplyCode("PJXCP");

        shopCartBean.setProductImage(activityProductDetailBean.getCoverImg());
        // The entry starts at quantity 1; the stepper, text watcher and keyboard listener update
        // it afterwards.
        shopCartBean.setCount(1);
        // A new list is made on every response, so the buy button always sends the entry built
        // last.
        shopCartListBean=new ArrayList<ShopCartBean>();
        shopCartListBean.add(shopCartBean);

        // Both dates are parsed with the date-only pattern, so the start time's clock part is
        // ignored; a start on the next calendar day gives a dateBetween of 1.
        Date dateOne = null;
        Date dateTwo = null;
        try {
            dateTwo=simpleDateFormat.parse(activityProductDetailBean.getStartTime());
            dateOne=simpleDateFormat.parse(simpleDateFormat.format(nowDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
         // The day gap comes from DateUtils.daysBetween and drives the label choice for state 1.
         dateBetween = DateUtils.daysBetween(dateOne, dateTwo);

        // In state 2, a remaining stock below 1 shows as sold out with buying disabled; otherwise
        // a countdown to the end time runs.
        if (activityStatus == 2) {
            int remainingStock = activityProductDetailBean.getRemainingStock();
            if (remainingStock < 1) {
                llFlashSale.setBackgroundResource(R.drawable.bg_ongoing);
                tvActivityTimeDesc.setText("已结束00:00:00");
                tvActivityTimeDesc.setTextColor(getResources().getColor(R.color.count_down));
                llFlashSale.setBackgroundResource(R.drawable.bg_ongoing);
                llActivityAlreadyRobbedNum.setVisibility(View.VISIBLE);
                tvActivityState.setVisibility(View.VISIBLE);
                tvQiangGou.setBackgroundColor(getResources().getColor(R.color.color_unbuy));
                tvQiangGou.setEnabled(false);
                tvCountDown.setVisibility(View.GONE);
                tvActivityState.setText("已抢光");
            } else {
                prefix = "距结束";
                tvActivityTimeDesc.setTextColor(getResources().getColor(R.color.count_down));
                llFlashSale.setBackgroundResource(R.drawable.bg_ongoing);
                llActivityAlreadyRobbedNum.setVisibility(View.VISIBLE);
                tvActivityState.setVisibility(View.GONE);
                tvCountDown.setVisibility(View.GONE);
                tvQiangGou.setEnabled(true);
                tvQiangGou.setBackground(getResources().getDrawable(R.drawable.flashsalebac));
                Calendar cal_start = Calendar.getInstance();
                Calendar cal_end = Calendar.getInstance();
                // This local formatter with a time part hides the two-decimal field df inside this
                // block.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String curTime = df.format(new Date(System.currentTimeMillis()));
                try {
                    cal_start.setTime(df.parse(activityProductDetailBean.getEndTime()));
                    cal_end.setTime(df.parse(curTime));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Milliseconds from now until the end. A negative value returns at once, so no
                // timer starts and the text stays as set before.
                long diff = cal_start.getTimeInMillis() - cal_end.getTimeInMillis();
                if (diff < 0) return;
                // Two extra seconds let the timer finish just after the end time; onFinish then
                // asks for the activity info again to redraw the state.
                mTimer = new CountDownTimer(diff + 2000, 1000) {
                    @Override
                    public void onTick(long tick) {
                        // Ticks arriving after the activity starts finishing are ignored, since
                        // views would be updated after teardown.
                        if (FlashSaleDetailActivity.this.isFinishing())
                            return;
                        // E.g. a tick of 3,727,000 ms is shown as "距结束01:02:07".
                        String string = generateTime(tick);
                        tvActivityTimeDesc.setText("距结束" + string);
                    }

                    @Override
                    public void onFinish() {
                        LogUtil.w("onFinish", "onFinish");
                        if (mPresenter != null) {
                            mPresenter.getActivityProduceInfo(activityInfoBean);
                        }
                    }
                };
                mTimer.start();

            }
        } else if (activityStatus == 1) {
            //距开始
            if(dateBetween==0){
                tvActivityTimeDesc.setText("今天"+activityProductDetailBean.getStartTime().split(" ")[1]+"开抢：");
            }else if(dateBetween==1){
                tvActivityTimeDesc.setText("明天"+activityProductDetailBean.getStartTime().split(" ")[1]+"开抢：");
            }else if(dateBetween==2){
                tvActivityTimeDesc.setText("后天"+activityProductDetailBean.getStartTime().split(" ")[1]+"开抢：");
            }else{
                tvActivityTimeDesc.setText(activityProductDetailBean.getStartTime()+"开抢：");
            }

            Calendar cal_start = Calendar.getInstance();
            Calendar cal_end = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String curTime = df.format(new Date(System.currentTimeMillis()));
            try {
                cal_start.setTime(df.parse(activityProductDetailBean.getStartTime()));
                cal_end.setTime(df.parse(curTime));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Milliseconds from now until the start; a negative value returns before the timer
            // starts and before the styling below is applied.
            long diff = cal_start.getTimeInMillis() - cal_end.getTimeInMillis();
            if (diff < 0) return;
            // Counts down to the start in tvCountDown; when it finishes, the refreshed activity
            // info redraws the screen for the new state.
            mTimer = new CountDownTimer(diff + 2000, 1000){
                @Override
                public void onTick(long tick) {
                    if (FlashSaleDetailActivity.this.isFinishing())
                        return;
                    String string = generateTime(tick);
                    tvCountDown.setText(string);
                }


                @Override
                public void onFinish() {
                    LogUtil.w("onFinish","onFinish");
                    mPresenter.getActivityProduceInfo(activityInfoBean);
                }
            };
            mTimer.start();

            // Before the start: preheating background, sold count hidden and the buy button
            // disabled.
            prefix = "";
            llFlashSale.setBackgroundResource(R.drawable.bg_preheating);
            tvActivityTimeDesc.setTextColor(getResources().getColor(R.color.color_mingrikaiqiang));
            llActivityAlreadyRobbedNum.setVisibility(View.GONE);
            tvQiangGou.setEnabled(false);
            tvCountDown.setVisibility(View.VISIBLE);
            tvActivityState.setVisibility(View.GONE);
            tvQiangGou.setBackgroundColor(getResources().getColor(R.color.color_unbuy));

        } else if (activityStatus == 4) {
            llFlashSale.setBackgroundResource(R.drawable.bg_ongoing);
            tvActivityTimeDesc.setText("已结束00:00:00");
            tvActivityTimeDesc.setTextColor(getResources().getColor(R.color.count_down));
            llFlashSale.setBackgroundResource(R.drawable.bg_ongoing);
            llActivityAlreadyRobbedNum.setVisibility(View.VISIBLE);
            tvActivityState.setVisibility(View.VISIBLE);
            tvQiangGou.setBackgroundColor(getResources().getColor(R.color.color_unbuy));
            tvQiangGou.setEnabled(false);
            tvCountDown.setVisibility(View.GONE);
            tvActivityState.setText("已抢光");
        } else if (activityStatus == 3) {
            llFlashSale.setBackgroundResource(R.drawable.bg_ongoing);
            tvActivityTimeDesc.setText("已结束00:00:00");
            tvActivityTimeDesc.setTextColor(getResources().getColor(R.color.count_down));
            llFlashSale.setBackgroundResource(R.drawable.bg_ongoing);
            llActivityAlreadyRobbedNum.setVisibility(View.VISIBLE);
            tvActivityState.setVisibility(View.VISIBLE);
            tvQiangGou.setEnabled(false);
            tvQiangGou.setBackgroundColor(getResources().getColor(R.color.color_unbuy));
            tvCountDown.setVisibility(View.GONE);
            tvActivityState.setText("活动结束");
        }

    }
    /**
     * Splits milliseconds into days, hours, minutes and seconds; e.g. 90,061,000 ms is 90061 s,
     * which is 25 h 1 min 1 s, shown as "01天01:01:01". Below a day the format is "HH:mm:ss".
     */
    public String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        int days = 0;
        if (hours >= 24) {
            days = hours / 24;
            hours = hours % 24;
        }

        if (days > 0) {
            return String.format("%02d天%02d:%02d:%02d", days, hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

    }
    /**
     * Wraps the fragment in a full page whose viewport meta and img rule shrink images to the
     * screen width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public void netErrorPage() {
        // Only the loading dialog is dismissed; the error layout's visibility is not changed here.
        dismissLoadingDialog();

    }

    @Override
    public void getSettleAccountsOnSuccess(SettleAccountsSuccessBean data) {

        // Opens the order screen with the same one-item list, but without the activity flag or
        // label that the buy button adds.
        Intent intent = new Intent(this, MyselfPlaceOrderItemAllActivity.class);
        intent.putExtra("shopCartListBean", (Serializable) shopCartListBean);
        startActivity(intent);
    }

    /**
     * Splits on commas; an empty string gives one empty element.
     */
    public static String[] convertStrToArray(String str) {
        return str.split(",");
    }

    @Override
    public void initListener() {
        // When the quantity field loses focus, the keyboard and cursor are hidden; when it gains
        // focus, the cursor is shown.
        edCheckedCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("抢购商品详情 OnFocusChangeListener", hasFocus + "");
                if (!hasFocus) {
                    hideSoftInput();
                    edCheckedCount.setCursorVisible(false);
                } else {
                    edCheckedCount.setCursorVisible(true);
                }
            }
        });
        // Scroll, paging, playback, tab switching, seeking and full-screen handling are all
        // supplied by the presenter.
        scrollViewContent.setOnScrollChangeListener(mPresenter.contentScrollListener());
        vpProductBanner.addOnPageChangeListener(mPresenter.onPageChangeListener());
        ivPlay.setOnClickListener(mPresenter.videoPlayOrPause());
        rgCheckBannerType.setOnCheckedChangeListener(mPresenter.checkVideoOrImage());
        seekBarVideoProgress.setOnSeekBarChangeListener(mPresenter.videoProgressListener());
        ivFullScreen.setOnClickListener(mPresenter.getFullScreenClick());
        // These are set on the adapter that exists at this point; updateProductDetailInfoData sets
        // them again on each adapter it creates.
        mAdapter.setVideoOnClickListener(mPresenter.bannerTouchListener());
        mAdapter.setVideoOnCompletionListener(mPresenter.videoOnCompletionListener());
        mAdapter.setVideoOnInfoListener(mPresenter.videoOnInfoListener());
        mAdapter.setVideoOnPreparedListener(mPresenter.videoOnPreparedListener());
    }

    @Override
    public ProductDetailContract.Presenter initPresenter() {
        // The presenter gets this activity as its view.
        return new ProductDetailPresenter(this);
    }

    @OnClick({2131231330, 2131233071, 2131231039, 2131232241, 2131232357, 2131232874, 2131232971, 2131230875,
            2131230879, 2131231450, 2131231582})
    public void onClick(View view) {
        // Views are told apart by their R.id values.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnRefresh:
                mPresenter.getProduceExpansionInfo(productId);
                break;
            case R.id.ed_checked_count:
                edCheckedCount.setCursorVisible(true);
                break;
            case R.id.iv_back:
                // In landscape, onBackPressed only switches back to portrait; in portrait, the
                // activity also finishes.
                if (isLand) {
                    onBackPressed();
                } else {
                    onBackPressed();
                    finish();
                }
                break;
            case R.id.lin_go_shopping:
                // When opened from the cart fragment, finishing returns there instead of opening a
                // second cart screen.
                if (jumpFrom != null && jumpFrom.equals("shopCartFragment")) {
                    finish();
                } else {
                    startActivity(new Intent(FlashSaleDetailActivity.this, ShopCartActivity.class));
                }
                break;
            case R.id.ll_share:
                // The share popup gets the same link as the QR code, passed twice, plus the
                // product name, description, QR bitmap and the two price texts.
                shareProductDetailUtils.initSharePop(true,firstImg,FlashSaleDetailActivity.this,this,
                        AppConstant.wxpreurl.concat("/?#/shop/gooddetail/" + productId + "/" + LoginUtils.getUserInfo(FlashSaleDetailActivity.this).getId()+"/"+activityId),
                        AppConstant.wxpreurl.concat("/?#/shop/gooddetail/" + productId + "/" + LoginUtils.getUserInfo(FlashSaleDetailActivity.this).getId()+"/"+activityId),
                        tvProductName.getText().toString(),description,erCodeBitmap,
                        tvProductName.getText().toString(),tvOriginalPrice.getText().toString(),tvActivityPrice.getText().toString()).
                        showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_product_detail, null), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_charging_mode:
                hideSoftInput();
                // pvOptions is null until the expansion info has arrived.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_qianggou:
                // Only mode 3 needs a picked cost; other modes go straight to the order screen
                // with the activity flag and label.
                if (costId==0&&mode==3){
                    ToastUtil.show("请选择计费方式！");
                }else{
                    Intent intent = new Intent(FlashSaleDetailActivity.this, MyselfPlaceOrderItemAllActivity.class);
                    intent.putExtra("shopCartListBean", (Serializable) shopCartListBean);
                    intent.putExtra("isActivity",true);
                    intent.putExtra("label", label);
                    startActivity(intent);
                }
                break;
            case R.id.tv_search_valid_area:
                startActivity(new Intent(FlashSaleDetailActivity.this, ServiceStationActivity.class));
                break;
        }
    }

    /*消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {
        // Only message code 123456 is handled, and only a zero or negative count changes the UI by
        // hiding the badge.
        if (messageEvent.getMessage() == 123456) {
            int messageContent = messageEvent.getCount();
            if(messageContent>0){

            }else{
                tvShopCartNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the keyboard for whichever view has focus, if it is attached to a window.
     */
    private void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The audio service is served from the application context, so any AudioManager the video
        // view requests is not tied to this activity's context.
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
        // Cancelling stops ticks and the onFinish request after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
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
        // Taken from the adapter on first call and then cached, so later calls return that same
        // VideoView.
        if (bannerVideo == null) {
            bannerVideo = mAdapter.getVideoView();
        }
        return bannerVideo;
    }

    @Override
    public ImageView getVideoCoverImg() {
        // Cached from the adapter on first call, the same way as the banner video.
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
    protected void onResume() {
        super.onResume();
        // The badge shows the global cart count when it is at least 1; a count of 0 does not hide
        // it here.
        if(AppConstant.shopNum>=1){
            tvShopCartNum.setVisibility(View.VISIBLE);
            tvShopCartNum.setText(""+AppConstant.shopNum);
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
    public void onAddShoppingSuccess() {
        // Adds the chosen quantity to the global cart count, updates the badge and posts code 321
        // with the new total for other subscribers.
        AppConstant.shopNum = AppConstant.shopNum + count;
        ToastUtil.show("添加成功");
        tvShopCartNum.setVisibility(View.VISIBLE);
        tvShopCartNum.setText("" + AppConstant.shopNum);
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(321);
        exitMessageEvent.setCount(AppConstant.shopNum);
        EventBus.getDefault().post(exitMessageEvent);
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
        // The icon shows the mode a tap switches to: the portrait icon while in landscape, the
        // landscape icon otherwise.
        if (isLand) {
            ivFullScreen.setImageDrawable(getResources().getDrawable(R.mipmap.product_detail_port_screen));
        } else {
            ivFullScreen.setImageDrawable(getResources().getDrawable(R.mipmap.product_detail_land_screen));
        }
    }

    @Override
    public void videoControlOrPagerInfoVisible(boolean videoIsVisible) {
        // When the video controls hide, the page index comes back if there is no video, or if the
        // video is paused and the screen is in portrait; showing the controls hides the index.
        if (!videoIsVisible) {
            ivPlay.setVisibility(View.GONE);
            clVideoProgress.setVisibility(View.GONE);
            if (productExpansionInfoBean == null || TextUtils.isEmpty(productExpansionInfoBean.getCoverVideo())) {
                tvBannerIndex.setVisibility(View.VISIBLE);
            } else {
                if (!getBannerVideo().isPlaying() && !isLand)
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
        // In landscape, back leaves full screen and passes whether the video was playing; only in
        // portrait does it close the screen.
        if (isLand) {
            mPresenter.convertToPortScreen(getBannerVideo().isPlaying());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the share helper, which asked for them.
        shareProductDetailUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Returning true makes the status bar placeholder in initView needed.
        return true;
    }
}
