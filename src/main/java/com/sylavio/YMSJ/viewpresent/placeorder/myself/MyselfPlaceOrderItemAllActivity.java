/*
 * Runs the order-confirmation screen for cart items passed in through the launching Intent.
 * initView reads the cart, takes the supply code and mode from the first item, adds up price
 * totals by one of several pricing rules, and sets each item's default dispatch entry; initData
 * then requests the default address and formats those totals. Per-item choices are made through
 * the adapter's click callbacks and pickers and are kept in maps keyed by cart item id. The pay
 * buttons check those maps and the address, build a SettleAccountsBean and hand it to the
 * presenter. getShopPlaceOrderOnSuccess reads mRightPayOrCashOnDelivery, set by the pay handlers,
 * to choose between the order list and the payment screen.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.myself;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.ServiceInstallPeopleBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.ButtomPopUtils;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.InvoiceNotesDialog;
import com.sylavio.YMSJ.util.InvoiceNotesDialogThree;
import com.sylavio.YMSJ.util.InvoiceNotesDialogTwo;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressAdmActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.bindphone.BindPhoneActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.placeorder.dapter.MyselfProductOrderAdapter;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity acts as the presenter's View, receiving address, order, invoice, engineer, profile
 * and dealer results. It also acts as the product adapter's click listener, receiving onClickItem
 * for engineer selection and onClickItemTwo for dispatch mode.
 */
public class MyselfPlaceOrderItemAllActivity extends BaseActivity<MyselfPlaceOrderContract.Presenter> implements MyselfPlaceOrderContract.View, MyselfProductOrderAdapter.clickItemListener {
    /**
     * Log tag used by the LogUtil calls in initView, initData and the address callback.
     */
    private static final String TAG = "MyselfPlaceOrderItemAllActivity";
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tvMyselfName)
    TextView tvMyselfName;
    @BindView(R.id.tvMyselfPhone)
    TextView tvMyselfPhone;
    @BindView(R.id.tvMyselfLocation)
    TextView tvMyselfLocation;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.tvProductTotalPrice)
    TextView tvProductTotalPrice;
    @BindView(R.id.tvInstallationFee)
    TextView tvInstallationFee;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvRightNowPay)
    TextView tvRightNowPay;
    @BindView(R.id.llMyselfInfo)
    LinearLayout llMyselfInfo;
    @BindView(R.id.rel_chose_address)
    RelativeLayout relChoseAddress;
    @BindView(R.id.img_maker)
    ImageView imgMaker;
    @BindView(R.id.tv_maker)
    TextView tvMaker;
    @BindView(R.id.ll_default_address)
    LinearLayout llDefaultAddress;
    @BindView(R.id.ll_installationFee)
    LinearLayout ll_installationFee;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    // 代付款提示
    @BindView(R.id.tv_daifukuan_tip)
    TextView tv_daifukuan_tip;
    @BindView(R.id.ib_install_fee_qa)
    ImageButton ib_install_fee_qa;

    // 店铺购物车 列表
    private List<ShopCartBean> shopCartListBean = new ArrayList<>();
    // 活动id
    private List<Integer> activityIdList;
    /**
     * province, city and region are filled from the default address or a chosen address.
     * onClickItem needs all three to be non-empty before it requests service engineers.
     */
    private String province;
    private String city;
    private String region;
    /**
     * Set from a chosen address or from either of the two ExitMessageEvent codes. It is copied
     * into the order only when addressTag is 2.
     */
    private int addressType;
    // 地址类型，未设置时按 1 提交
    private int addressTag;
    /**
     * Default MMKV store, read here only for the cached "agentCompanyName" that feeds the
     * payment-on-behalf tip.
     */
    private MMKV mmkvPermission;
    /**
     * MMKV store with ID "id". initView uses it as the last fallback source of the user id when
     * both the login info and MySPUtils return 0.
     */
    private MMKV mmkvId;
    // 自定义地址标志
    private boolean isCustomAddress;
    // 派单方式  1、手动派单  2、自动派单
    private int partyWay = 2;
    // 是否从活动页面过来
    private boolean isActivity;
    // 来源
    private String label;
    /**
     * Views from the most recently clicked list row. The pickers write into these shared
     * references, so each must be set by a row click before its picker opens.
     */
    private TextView tvInstallTime, tvServicePeople, tvPartyWay;
    // 安装时间 服务人员等的map。用于储存设置的值
    public ArrayMap<Integer, String> installTimeMap = new ArrayMap<>();
    /**
     * Maps a cart item id to the hour-slot text picked in the options picker. It is filled
     * together with installTimeMap, which holds the full date for the same id.
     */
    public ArrayMap<Integer, String> serviceTimeLimitMap = new ArrayMap<>();
    /**
     * Maps a cart item id to its dispatch mode: 1 means manual, which requires an engineer, and 2
     * means automatic. initView seeds every item with 2 except in the mode 5 branch.
     */
    public ArrayMap<Integer, Integer> dispatchTypeMap = new ArrayMap<>();
    /**
     * Maps a cart item id to the chosen engineer id, where 0 means none. The pay checks treat a
     * missing key or 0 as no engineer when the item's dispatch mode is 1.
     */
    public ArrayMap<Integer, Integer> engineerIdMap = new ArrayMap<>();
    /**
     * Engineer TextViews keyed by adapter position, not by item id. They are kept so an address
     * change or a switch to automatic dispatch can blank the text on every row that has been
     * touched.
     */
    private ArrayMap<Integer, TextView> mapTvServicePeople;

    /**
     * Day labels shown in the first picker column. The index chosen here is also used to read
     * optionsCompleteDays, so both lists must stay aligned.
     */
    private ArrayList<String> optionsDays = new ArrayList<>();
    /**
     * Full date strings at the same indexes as optionsDays. These, not the display labels, are
     * what get stored as the install date.
     */
    private ArrayList<String> optionsCompleteDays = new ArrayList<>();
    /**
     * Hour-slot labels for the second picker column. The same list is shown for every day, because
     * setNPicker does not link the columns.
     */
    private ArrayList<String> optionsHours = new ArrayList<>();

    /**
     * Date-only picker built by choseSubscribeInstallTime. It is rebuilt on each call.
     */
    private TimePickerView pvTime;
    /**
     * Shared day and hour picker created once in initOptionsPickerView and reused for every row.
     * The target row is identified by mPosition and tvInstallTime.
     */
    private OptionsPickerView pvOptions;
    // 记录点击窗下的 item位置，用于向列表数据添加安装时间
    private int mPosition;
    // 发票
    @BindView(R.id.rl_bill)
    RelativeLayout rlBill;
    /**
     * Invoice switch bound from the layout. The code shown here never reads its state.
     */
    @BindView(R.id.switchBill)
    Switch switchBill;
    // 服务人员id
    private int servicePeopleId;

    /**
     * Adapter over effectiveProductLists. It is created at the end of initView, so initListener
     * can attach its child-click listener only after initView has run.
     */
    private MyselfProductOrderAdapter productOrderAdapter;
    // 所选产品有效产品集
    private List<ShopCartBean> effectiveProductLists;
    /**
     * productAmountFee and orderAmountFee are reset to 0 and re-accumulated on every submit.
     * orderAmountFee is then passed on to SelectPayActivity, so it holds the value from the last
     * submit.
     */
    private double productAmountFee;
    private double orderAmountFee;
    /**
     * Amount for the item currently in the submit loop: (orderAmountFee + logisticsFee) × count.
     */
    private double orderAmountFeeFor;
    /**
     * Summed in initView. initData shows it as the product total.
     */
    private double checkedProductTotalPrice;  //商品总价
    /**
     * Filled only in the PDKCP pricing branch. It is shown in ll_installationFee, which is visible
     * only for PDKCP.
     */
    private double checkedInstallationFee;    //商品安装费总计
    /**
     * Total quantity across all items, recomputed on every submit and sent as the order count.
     */
    private int countAll;
    /**
     * Sum of each item's logistics fee, added once per item and not multiplied by count. The
     * per-unit order amount, in contrast, includes it once per unit.
     */
    private int logisticsFee;
    /**
     * Taken from the first cart item only. It selects the pricing branch, the invoice dialog text
     * and whether cash on delivery is allowed.
     */
    private String supplyCode;
    // 发送商品类型
    private int productType;
    /**
     * Total quantity counted in initView. After a successful order it is subtracted from
     * AppConstant.shopNum to update the cart badge.
     */
    private int checkedProductNum;
    /**
     * Records which submit path ran: "1" is cash on delivery, "2" is pay now and "3" is the PTPSJ
     * confirmation path. getShopPlaceOrderOnSuccess does nothing further while it is empty.
     */
    private String mRightPayOrCashOnDelivery;
    /**
     * Remark text, copied into every submitted order.
     */
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Id of the selected address, where 0 means none. The pay handlers reject an order with 0
     * unless productType is 2.
     */
    private int addressId;
    // 售后类型
    private int afterServiceType = 1;
    // 电话号码
    private String contactPhone;
    // 公司名称
    private String companyName;
    /**
     * Mode of the first cart item. It holds the same value as productType, because both come from
     * shopCartListBean.get(0).getMode().
     */
    private int mode;
    /**
     * Uses Locale.ROOT so the formatted text always has a '.' decimal separator.
     * Double.parseDouble can then read it back, which rounds each amount to two places before
     * submission.
     */
    private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    // 是否可以输入合同编号
    @BindView(R.id.rl_contract)
    RelativeLayout rl_contract;
    // 合同编号
    @BindView(R.id.et_contract)
    EditText et_contract;
    // 是否全部为普通销售（不含 bot、ppp、lease）
    private boolean isAllSell;

    /**
     * Display strings "realName:phone", kept index-aligned with serviceInstallPeopleBeans so the
     * picker index selects the matching person.
     */
    private List<String> engineerList;
    /**
     * Engineers returned by the presenter. The list object is replaced only by content copies, so
     * choseServicePeople always reads the latest result.
     */
    private List<ServiceInstallPeopleBean> serviceInstallPeopleBeans;

    // 销售类型是否全部为 bot、ppp 或 lease
    private boolean isNotContainsSell;


    /**
     * Binds the ButterKnife views and creates mapTvServicePeople. initView and the row callbacks
     * use these fields later.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_myself_palceorder);
        ButterKnife.bind(this);
        mapTvServicePeople = new ArrayMap<>();
    }

    /**
     * Builds the screen from the Intent. It configures the picker, status bar spacer and invoice
     * link, then computes totals and dispatch defaults for the chosen pricing branch. Finally it
     * decides which address and contract sections are visible and creates the adapter.
     */
    @Override
    public void initView() {
        super.initView();
        initOptionsPickerView();
        // Sizes the spacer view to the status bar height, because isImmersiveStatusBar returns
        // true.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        lp.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(lp);
        mmkvPermission = MMKV.defaultMMKV();
        mmkvId = MMKV.mmkvWithID("id");
        topNavigationBar.setTitleText("填写订单");
        topNavigationBar.setRightTitleText1("发票須知");
        topNavigationBar.getRightText1().setTextColor(ContextCompat.getColor(this, R.color.common_blue));
        topNavigationBar.setRightTextVisible1(true);
        // The invoice-notice link tests PJXCP first, then mode 4 or 5 regardless of supply code,
        // then PZZZG, PTPSJ and PDKCP. For a PJXCP cart in mode 4, for example, no dialog is shown
        // because the PJXCP branch matches and handles only modes 1, 2 and 3.
        topNavigationBar.getRightText1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("PJXCP".equals(supplyCode)) {
                    if (mode == 1 || mode == 2) {
                        // The station data needed for this dialog comes back asynchronously.
                        // getInvoiceNotersOnSuccess builds and shows the dialog once that data
                        // arrives.
                        mPresenter.getInvoiceNotes();
                    } else if (mode == 3) {
                        InvoiceNotesDialogTwo invoiceNotesDialog = new InvoiceNotesDialogTwo(MyselfPlaceOrderItemAllActivity.this);
                        invoiceNotesDialog.setTxtTwo("您可以在APP内申请开票。 <br>&nbsp;&nbsp;①下载并登录示例APP，账号<b>绑定您下单时收货人的手机号；</b> <br>&nbsp;&nbsp;②在【我的】—【我的发票】，进行开票申请。");
                        invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogTwo.onSubmitOnclickListener() {
                            @Override
                            public void onSubmitClick() {
                                invoiceNotesDialog.dismiss();
                            }
                        });
                        invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialogTwo.onPhoneOnclickListener() {
                            @Override
                            public void onPhoneClick() {
                                call_phone("4000000000");
                            }
                        });
                        invoiceNotesDialog.show();
                    }
                } else if (mode == 4 || mode == 5) {
                    // Hotline dialog shared by modes 4 and 5. Its dial button calls call_phone,
                    // which opens the dialer with the number filled in.
                    InvoiceNotesDialogThree invoiceNotesDialog = new InvoiceNotesDialogThree(MyselfPlaceOrderItemAllActivity.this);
                    invoiceNotesDialog.setTxtPhone("400-000-0000");
                    invoiceNotesDialog.setTxtOne("如需开票，您可以联系客服热线: ");
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogThree.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialogThree.onPhoneOnclickListener() {
                        @Override
                        public void onPhoneClick() {
                            call_phone("4000000000");
                        }
                    });
                    invoiceNotesDialog.show();
                } else if ("PZZZG".equals(supplyCode)) {
                    InvoiceNotesDialogThree invoiceNotesDialog = new InvoiceNotesDialogThree(MyselfPlaceOrderItemAllActivity.this);
                    invoiceNotesDialog.setTxtPhone("400-000-0000");
                    invoiceNotesDialog.setTxtOne("如需开票，您可以联系客服热线: ");
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogThree.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialogThree.onPhoneOnclickListener() {
                        @Override
                        public void onPhoneClick() {
                            call_phone("4000000000");
                        }
                    });
                    invoiceNotesDialog.show();
                    // Only in the PZZZG branch does opening the notice also make the
                    // payment-on-behalf tip visible.
                    tv_daifukuan_tip.setVisibility(View.VISIBLE);
                } else if ("PTPSJ".equals(supplyCode)) {
                    // PTPSJ shows only text and a confirm button, with no dial listener attached.
                    InvoiceNotesDialogThree invoiceNotesDialog = new InvoiceNotesDialogThree(MyselfPlaceOrderItemAllActivity.this);
                    invoiceNotesDialog.setTxtOne("净水服务订单由特批经销商为用户进行开票。");
                    invoiceNotesDialog.setPhoneVisible(true);
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogThree.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.show();
                } else if ("PDKCP".equals(supplyCode)) {
                    // PDKCP gets the same in-app invoicing instructions as PJXCP in mode 3.
                    InvoiceNotesDialogTwo invoiceNotesDialog = new InvoiceNotesDialogTwo(MyselfPlaceOrderItemAllActivity.this);
                    invoiceNotesDialog.setTxtTwo("您可以在APP内申请开票。 <br>&nbsp;&nbsp;①下载并登录示例APP，账号<b>绑定您下单时收货人的手机号；</b> <br>&nbsp;&nbsp;②在【我的】—【我的发票】，进行开票申请。");
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogTwo.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialogTwo.onPhoneOnclickListener() {
                        @Override
                        public void onPhoneClick() {
                            call_phone("4000000000");
                        }
                    });
                    invoiceNotesDialog.show();
                }
            }
        });
        // The cart list arrives as a Serializable extra. The code below reads index 0 right away,
        // so the launching screen must pass a non-empty list.
        shopCartListBean = (List<ShopCartBean>) getIntent().getSerializableExtra("shopCartListBean");
        // label and isActivity are passed through to the adapter. isActivity also chooses between
        // order type 1 and type 2 on submit.
        label = getIntent().getStringExtra("label");
        isActivity = getIntent().getBooleanExtra("isActivity", false);
        // Every branch below copies each cart item into this list, so the adapter shows all items
        // in order.
        effectiveProductLists = new ArrayList<>();
        //订单使用的活动id
        activityIdList = new ArrayList<>();
        //以第一个产品的 supplyCode 为准
        supplyCode = shopCartListBean.get(0).getSupplyCode();
        //以第一个产品的类型为准
        productType = shopCartListBean.get(0).getMode();
        // Only the first item's id is put in the activity id list. It is sent only with pay-now
        // orders, as productActivityIdList.
        activityIdList.add(shopCartListBean.get(0).getId());
        // PDKCP prices come from the cost entry whose id equals the item's costId. For example,
        // count 2 with totalFee 1000 and installationFee 200 adds 2000 to the product total and
        // 400 to the install total. It also sets the item's productAmountFee and orderAmountFee to
        // 200, so only install fees are sent as the order amounts.
        if ("PDKCP".equals(supplyCode)) {
            // PDKCP 产品按费用列表计算价格和安装费
            for (int m = 0; m < shopCartListBean.size(); m++) {
                // The item quantity is added to checkedProductNum, which later adjusts the cart
                // badge.
                effectiveProductLists.add(shopCartListBean.get(m));
                checkedProductNum = checkedProductNum + shopCartListBean.get(m).getCount();
                // Each item starts as automatic dispatch with no engineer, so it passes the
                // manual-dispatch checks until the user switches it to manual.
                dispatchTypeMap.put(shopCartListBean.get(m).getId(), partyWay);
                engineerIdMap.put(shopCartListBean.get(m).getId(), 0);
                //价格的计算
                for (int j = 0; j < shopCartListBean.get(m).getCostList().size(); j++) {
                    // If no cost entry matches the costId, the item adds nothing to the totals and
                    // keeps the fees it arrived with.
                    if (shopCartListBean.get(m).getCostId().equals(shopCartListBean.get(m).getCostList().get(j).getId())) {
                        checkedProductTotalPrice += shopCartListBean.get(m).getCostList().get(j).getTotalFee() * shopCartListBean.get(m).getCount();
                        checkedInstallationFee += shopCartListBean.get(m).getCostList().get(j).getInstallationFee() * shopCartListBean.get(m).getCount();

                        shopCartListBean.get(m).setProductAmountFee(shopCartListBean.get(m).getCostList().get(j).getInstallationFee());
                        shopCartListBean.get(m).setOrderAmountFee(shopCartListBean.get(m).getCostList().get(j).getInstallationFee());
                    }
                }
            }
        } else {
            // Mode 3 also prices from the matching cost entry, but sets the per-item amounts to
            // totalFee rather than installationFee and leaves the install total at 0.
            if (shopCartListBean != null && shopCartListBean.get(0) != null && shopCartListBean.get(0).getMode() == 3) {
                for (int m = 0; m < shopCartListBean.size(); m++) {
                    effectiveProductLists.add(shopCartListBean.get(m));
                    checkedProductNum = checkedProductNum + shopCartListBean.get(m).getCount();
                    dispatchTypeMap.put(shopCartListBean.get(m).getId(), partyWay);
                    engineerIdMap.put(shopCartListBean.get(m).getId(), 0);
                    //价格的计算
                    for (int j = 0; j < shopCartListBean.get(m).getCostList().size(); j++) {
                        if (shopCartListBean.get(m).getCostId().equals(shopCartListBean.get(m).getCostList().get(j).getId())) {
                            checkedProductTotalPrice += shopCartListBean.get(m).getCostList().get(j).getTotalFee() * shopCartListBean.get(m).getCount();
                            shopCartListBean.get(m).setProductAmountFee(shopCartListBean.get(m).getCostList().get(j).getTotalFee());
                            shopCartListBean.get(m).setOrderAmountFee(shopCartListBean.get(m).getCostList().get(j).getTotalFee());
                        }
                    }
                }
            } else if (shopCartListBean != null && shopCartListBean.get(0) != null && shopCartListBean.get(0).getMode() == 4) {
                // In mode 4 the total comes straight from each item's own orderAmountFee × count,
                // with no cost-list lookup.
                for (int m = 0; m < shopCartListBean.size(); m++) {
                    effectiveProductLists.add(shopCartListBean.get(m));
                    checkedProductNum = checkedProductNum + shopCartListBean.get(m).getCount();
                    dispatchTypeMap.put(shopCartListBean.get(m).getId(), partyWay);
                    engineerIdMap.put(shopCartListBean.get(m).getId(), 0);
                    //价格的计算
                    checkedProductTotalPrice += shopCartListBean.get(m).getOrderAmountFee() * shopCartListBean.get(m).getCount();
                }
                // isAllSell becomes false as soon as any item is bot, ppp or lease, and true
                // otherwise. For example, [sell, bot] sets it to true and then to false before
                // breaking. With an empty list the loop never runs and it stays false.
                for (int i = 0; i < shopCartListBean.size(); i++) {
                    if (shopCartListBean.get(i).getSaleType() != null) {
                        if (shopCartListBean.get(i).getSaleType().equals("bot") || shopCartListBean.get(i).getSaleType().equals("ppp") || shopCartListBean.get(i).getSaleType().equals("lease")) {
                            isAllSell = false;
                            break;
                        } else {
                            isAllSell = true;
                        }
                    } else {
                        isAllSell = true;
                    }
                }
                // isNotContainsSell ends true only if every item's saleType is bot, ppp or lease.
                // A null or any other value sets it to false and stops the loop. Together with a
                // zero server amount, it lets pay-now skip the payment screen.
                for (int i = 0; i < shopCartListBean.size(); i++) {
                    if (shopCartListBean.get(i).getSaleType() == null) {
                        isNotContainsSell = false;
                        break;
                    } else {
                        if (shopCartListBean.get(i).getSaleType().equals("bot") || shopCartListBean.get(i).getSaleType().equals("ppp") || shopCartListBean.get(i).getSaleType().equals("lease")) {
                            isNotContainsSell = true;
                        } else {
                            isNotContainsSell = false;
                            break;
                        }
                    }
                }

                // The contract number row is shown only when some item is bot, ppp or lease. The
                // pay-now handler requires it to be filled in that same case.
                if (isAllSell) {
                    rl_contract.setVisibility(View.GONE);
                } else {
                    rl_contract.setVisibility(View.VISIBLE);
                }
                // The user id for the profile request is tried in order: login info, then the
                // MySPUtils "id" value, then the MMKV "id" store. The answer comes back in
                // getPersonalDataCallback or getPersonalDataFailed.
                if (LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getId() == 0) {
                    int userId = MySPUtils.getInt("id", 0);
                    if (userId != 0) {
                        mPresenter.getPersonInData(userId + "");
                    } else {
                        mPresenter.getPersonInData(mmkvId.decodeString("id"));
                    }
                } else {
                    mPresenter.getPersonInData(LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getId() + "");
                }
            } else if (shopCartListBean != null && shopCartListBean.get(0) != null && shopCartListBean.get(0).getMode() == 5) {
                // 代付款
                for (int m = 0; m < shopCartListBean.size(); m++) {
                    // Mode 5 fills no dispatch or engineer entries. For these items the
                    // manual-dispatch checks in the pay handlers therefore find no key and pass.
                    effectiveProductLists.add(shopCartListBean.get(m));
                    //价格的计算
                    checkedProductTotalPrice += shopCartListBean.get(m).getOrderAmountFee() * shopCartListBean.get(m).getCount();
                    checkedProductNum = checkedProductNum + shopCartListBean.get(m).getCount();
                }
                // Mode 5 always shows the fixed payment-on-behalf tip from resources.
                tv_daifukuan_tip.setVisibility(View.VISIBLE);
                tv_daifukuan_tip.setText(Html.fromHtml(getResources().getString(R.string.new_home_sell_tips)));
            } else {
                // The default pricing uses orderAmountFee × count per item and sets automatic
                // dispatch with no engineer.
                for (int m = 0; m < shopCartListBean.size(); m++) {
                    effectiveProductLists.add(shopCartListBean.get(m));
                    //价格的计算
                    checkedProductTotalPrice += shopCartListBean.get(m).getOrderAmountFee() * shopCartListBean.get(m).getCount();
                    checkedProductNum = checkedProductNum + shopCartListBean.get(m).getCount();

                    dispatchTypeMap.put(shopCartListBean.get(m).getId(), partyWay);
                    engineerIdMap.put(shopCartListBean.get(m).getId(), 0);
                }
            }
        }
        if ("PZZZG".equals(supplyCode)) {
            // For PZZZG the current dealer is looked up by the user's mid. distributors() shows or
            // hides the tip from the result.
            mPresenter.distributors(LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getMid());
        }
        LogUtil.w(TAG, "productType：" + productType + "    supplyCode: " + supplyCode);
        // mode drives afterServiceType, the invoice dialogs and the zero-amount shortcut after a
        // pay-now order.
        mode = shopCartListBean.get(0).getMode();
        // afterServiceType is passed to getServiceInstallPeople: 2 for mode 4 and 1 for everything
        // else.
        if (mode == 4) {
            afterServiceType = 2;
        } else {
            afterServiceType = 1;
        }
        // Both lists are created empty here. choseServicePeople and
        // getServiceInstallPeopleOnSuccess fill them.
        serviceInstallPeopleBeans = new ArrayList<>();
        engineerList = new ArrayList<>();

        // Type 2 orders need no address, so the address areas are hidden. The pay handlers also
        // skip the addressId check for this type.
        if (productType == 2) {
            // 不需要地址
            llMyselfInfo.setVisibility(View.GONE);
            llDefaultAddress.setVisibility(View.GONE);
        }
        // The activity is passed to the adapter and implements its clickItemListener, so engineer
        // and dispatch clicks on each row come back through onClickItem and onClickItemTwo.
        productOrderAdapter = new MyselfProductOrderAdapter(R.layout.item_myself_placeorder_product, effectiveProductLists, this, this, isActivity, label);
        rvProduct.setAdapter(productOrderAdapter);
    }

    /**
     * 初始化 选择时间 - 指定时间选择器
     */
    private void initOptionsPickerView() {
        // Loads the day, full-date and hour lists, then builds the shared two-column picker.
        // Before opening it, initListener sets mPosition and tvInstallTime to the clicked row.
        optionsDays = DateUtils.getDateData();
        optionsCompleteDays = DateUtils.getCompleteDateData();
        optionsHours = DateUtils.getSpecificTimeSecondLinkageData();
        // On confirm, a pick for today is corrected before it is stored. Before 8:00 nothing
        // changes. From 8:00 to 18:59 the hour index is raised to at least currentHour − 7: at
        // 10:xx, for example, index 1 becomes 3. From 19:00 on, the day moves forward by one.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (optionsDays.get(options1) != null && optionsDays.get(options1).contains("今天")) {//获取当前系统时间的小时
                    Calendar calendar = Calendar.getInstance();
                    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                    LogUtil.w("onOptionsSelect", calendar.get(Calendar.HOUR) + "    " + calendar.get(Calendar.HOUR_OF_DAY));// 可以使用12小时制 和 24小时制
                    if (currentHour < 8) {
                        //8 点前不调整选中项
                    } else if (currentHour < 19) {
                        // currentHour − 7 is the first hour index still allowed today. At 8:xx
                        // that is index 1, which skips index 0.
                        if (options2 < (currentHour - 7)) {
                            options2 = currentHour - 7;
                        }
                    } else {
                        // Late in the day the pick moves to the next day while keeping the chosen
                        // hour index.
                        options1 = options1 + 1;
                    }
                }
                // The row shows the full date and the hour slot on two lines, using the possibly
                // corrected indexes.
                tvInstallTime.setText(optionsCompleteDays.get(options1) + "\n" + optionsHours.get(options2));

                // Both maps are keyed by the id of the cart item at mPosition. The pay checks look
                // up installTimeMap by that same id.
                installTimeMap.put(shopCartListBean.get(mPosition).getId(), optionsCompleteDays.get(options1));
                serviceTimeLimitMap.put(shopCartListBean.get(mPosition).getId(), optionsHours.get(options2));
            }
        }).setDecorView((ViewGroup) findViewById(R.id.activity_rootview))
                .setTitleText("选择预约安装时间")
                .setLabels("", "", "")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setItemVisibleCount(12)
                .setTextXOffset(0, 0, 0)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this, R.color.store_blue))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setOutSideColor(ContextCompat.getColor(this, R.color.color_condition_bg))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // While the wheels scroll, the same today rules move the wheel itself, so
                        // the displayed selection matches what onOptionsSelect will store.
                        LogUtil.w("onOptionsSelect", options1 + "  " + options2 + "   " + optionsDays.get(options1) + "   " + optionsHours.get(options2));
                        if (optionsDays.get(options1) != null && optionsDays.get(options1).contains("今天")) {//获取当前系统时间的小时
                            Calendar calendar = Calendar.getInstance();
                            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                            LogUtil.w("onOptionsSelect", calendar.get(Calendar.HOUR) + "    " + calendar.get(Calendar.HOUR_OF_DAY));// 可以使用12小时制 和 24小时制

                            if (currentHour < 8) {
                                //8 点前不调整选中项
                            } else if (currentHour < 19) {
                                if (options2 < (currentHour - 7)) {
                                    pvOptions.setSelectOptions(options1, currentHour - 7);
                                }
                            } else {
                                pvOptions.setSelectOptions(options1 + 1, options2);
                            }
                        }
                    }
                })
                .build();
        // setNPicker makes the columns independent, so every day offers the same hour list.
        pvOptions.setNPicker(optionsDays, optionsHours, null);

        // The first selection when the picker opens follows the current hour. Before 8:00 it stays
        // at 0,0. From 8:00 to 18:59 it is today with index currentHour − 7. From 19:00 on it is
        // the second day at index 0.
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (currentHour < 8) {
            //8 点前不调整选中项
        } else if (currentHour < 19) {
            pvOptions.setSelectOptions(0, currentHour - 7);
        } else {
            pvOptions.setSelectOptions(1, 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 如果没有绑定手机 跳转绑定页面
     */
    private void isBindPhone() {
        // If the logged-in user has no mobile number, the phone-binding screen is opened and a
        // toast is shown. The method returns nothing, so the pay handler that called it carries on
        // with its own checks.
        if (LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getMobile() == null || TextUtils.isEmpty(LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getMobile())) {
            startActivity(new Intent(MyselfPlaceOrderItemAllActivity.this, BindPhoneActivity.class).putExtra("bind", 100));
            ToastUtil.show("请先绑定手机号");
        }
    }

    //    在订阅者中添加相应的响应方法，使用的注解式不是方法名
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        // Both event codes do the same thing: they copy the event's tag into addressType.
        if (message.getMessage() == 10146) {
            addressType = message.getTag();
        } else if (message.getMessage() == 10147) {
            addressType = message.getTag();
        }

    }

    /**
     * 选择服务人员
     */
    private void choseServicePeople(TextView tvServicePeople, int position) {
        // The confirm callback reads engineerList and serviceInstallPeopleBeans at the same index.
        // It then records the engineer id for the item at this row position, keyed by item id.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(MyselfPlaceOrderItemAllActivity.this, (options1, options2, options3, v) -> {
            // If the engineer list is empty, a confirm leaves servicePeopleId, the row text and
            // engineerIdMap unchanged.
            if (serviceInstallPeopleBeans != null && serviceInstallPeopleBeans.size() > 0) {
                servicePeopleId = serviceInstallPeopleBeans.get(options1).getId();
                if (!TextUtils.isEmpty(engineerList.get(options1))) {
                    tvServicePeople.setText(engineerList.get(options1));
                    engineerIdMap.put(shopCartListBean.get(position).getId(), servicePeopleId);
                }
            }

        })
                .setContentTextSize(18)
                .setTitleText("选择服务人员")
                .setTitleColor(getResources().getColor(R.color.text_main_color))
                .setTitleSize(16)
                .build();
        // The display list is rebuilt from the latest presenter result each time, before the
        // picker is filled and shown.
        engineerList.clear();

        for (int i = 0; i < serviceInstallPeopleBeans.size(); i++) {
            engineerList.add(serviceInstallPeopleBeans.get(i).getRealName() + ":" + serviceInstallPeopleBeans.get(i).getPhone());
        }
        pvCustomOptions.setPicker(engineerList);
        pvCustomOptions.show();
    }

    /**
     * 选择派单方式
     */
    private void chosePartyWay(RelativeLayout relativeLayout, TextView tvPartyWay, String way, int position) {
        // The popup text is taken from the row's current dispatch label. Either callback below
        // then applies the chosen mode to this row only.
        ButtomPopUtils buttomPopUtils = new ButtomPopUtils();
        BackgroundDarkPopupWindow popupWindow = buttomPopUtils.initSharePop(this, this, way);

        // 背景弹出动画
        if (buttomPopUtils.getView() != null) {
            RelativeLayout mMenuView = buttomPopUtils.getView().findViewById(R.id.rlAll);
            //显示动画
            LinearLayout llContent = buttomPopUtils.getView().findViewById(R.id.llContent);
            // The content slides up from 2000 px below and the backdrop fades in, both over 200
            // ms.
            ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
            ObjectAnimator.ofFloat(mMenuView, "alpha", 0, 1).setDuration(200).start();
        }


        // The popup is anchored to the bottom of the window, positioned through the navigation bar
        // view.
        popupWindow.showAtLocation((View) findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
        buttomPopUtils.setButtonPopWindowListener(new ButtomPopUtils.ButtonPopWindowListener() {
            //手动派单
            @Override
            public void HandMovement(String strHand) {
                // Choosing automatic hides the engineer row and resets this item's engineer to 0,
                // so an earlier manual pick is dropped. Any other text is treated as manual and
                // shows the engineer row.
                if ("自动派单".equals(strHand)) {
                    partyWay = 2;
                    relativeLayout.setVisibility(View.GONE);
                    servicePeopleId = 0;
                    if (mapTvServicePeople.get(position) != null) {
                        mapTvServicePeople.get(position).setText("");
                    }
                    // The shared servicePeopleId is also reset, but only this item's map entry is
                    // changed.
                    engineerIdMap.put(shopCartListBean.get(position).getId(), servicePeopleId);
                } else {
                    partyWay = 1;
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                tvPartyWay.setText(strHand);
                dispatchTypeMap.put(shopCartListBean.get(position).getId(), partyWay);
            }

            //自动派单
            @Override
            public void Automatic(String strAuto) {
                // Mirror of HandMovement: the text for manual shows the engineer row, and anything
                // else applies the automatic reset.
                if ("手动派单".equals(strAuto)) {
                    partyWay = 1;
                    relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    partyWay = 2;
                    relativeLayout.setVisibility(View.GONE);
                    servicePeopleId = 0;
                    if (mapTvServicePeople.get(position) != null) {
                        mapTvServicePeople.get(position).setText("");
                    }
                    engineerIdMap.put(shopCartListBean.get(position).getId(), servicePeopleId);
                }
                // Unlike HandMovement, this writes the label through the tvPartyWay field, which
                // onClickItemTwo has just set to the same row's view.
                MyselfPlaceOrderItemAllActivity.this.tvPartyWay.setText(strAuto);
                // partyWay is a single shared field. Each item's own mode is stored in
                // dispatchTypeMap, which is what submission reads.
                dispatchTypeMap.put(shopCartListBean.get(position).getId(), partyWay);
            }


        });

    }

    /**
     * 选择预约安装时间
     */
    private void choseSubscribeInstallTime(int position) {
        // The date-only picker opens on tomorrow's date, and its selectable range runs from today
        // to a fixed end date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.add(Calendar.DAY_OF_MONTH, 1);//当前时间的基础上，加上一天为明天开始的时间
        Calendar startDate = Calendar.getInstance();//开始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        endDate.set(2025, 11, 31);//设置终止时间
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvInstallTime.setText(com.valviren.appframe.util.DateUtils.getTime(date));

                // Stores the formatted date for the item at the given position, the same key that
                // the pay checks read.
                installTimeMap.put(shopCartListBean.get(position).getId(), com.valviren.appframe.util.DateUtils.getTime(date));
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("选择预约安装时间")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();

        pvTime.show();
    }

    @Override
    public void initData() {

        // Requests the default address for the logged-in user. The result arrives in
        // onDefaultAddressSuccess, or in onError on failure.
        mPresenter.getDefaultAddress(LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getId());

        int loginRole = LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getUserType();
        LogUtil.w(TAG, "initData-productType：" + productType + "    supplyCode: " + supplyCode);

        // Cash on delivery is offered only to user types 0, 1, 2, 5 and 6, and only when
        // productType is 3.
        if (loginRole == 0 || loginRole == 1 || loginRole == 2 || loginRole == 5 || loginRole == 6) {
            // 仅这些用户类型可货到付款
            if (productType == 3) {
                tvPay.setVisibility(View.VISIBLE);
            } else {
                tvPay.setVisibility(View.GONE);//否则隐藏
            }
        } else {
            tvPay.setVisibility(View.GONE);
        }
        // The install-fee row is hidden by default. PDKCP below shows it and makes the product
        // total text neutral in color.
        ll_installationFee.setVisibility(View.GONE);
        tvProductTotalPrice.setTextColor(ContextCompat.getColor(MyselfPlaceOrderItemAllActivity.this, R.color.color_FE4F65));
        // The PDKCP check comes after the role check, so it hides the cash-on-delivery button even
        // for allowed roles.
        if (supplyCode != null && supplyCode.equals("PDKCP")) {
            //PDKCP 产品不支持货到付款
            tvPay.setVisibility(View.GONE);
            ll_installationFee.setVisibility(View.VISIBLE);
            tvProductTotalPrice.setTextColor(ContextCompat.getColor(MyselfPlaceOrderItemAllActivity.this, R.color.color_333333));
        }

        // Shows the totals from initView with two decimal places, so 2000 appears as ¥2000.00. If
        // formatting throws, the product total falls back to ¥0.00.
        try {
            // This local format is built with the default locale and is used only for display.
            // Submitted amounts use the Locale.ROOT field.
            DecimalFormat df = new DecimalFormat("0.00");
            String str = df.format(checkedProductTotalPrice);
            tvProductTotalPrice.setText("¥" + str);
            String str2 = df.format(checkedInstallationFee);
            tvInstallationFee.setText("¥" + str2);
        } catch (Exception e) {
            tvProductTotalPrice.setText("¥0.00");
            e.printStackTrace();
        }
    }

    @Override
    public MyselfPlaceOrderContract.Presenter initPresenter() {
        return new MyselfPlaceOrderPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        /**
         * 设置item点击事件：
         * position表项为嵌套布局里的子布局位置
         */
        productOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Only the install-time area of a row is handled. The row's TextView and position are
            // recorded first so the shared picker writes to the right item.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rel_install_time:
                        LogUtil.w(TAG, "rel_install_time" + "--position:" + position);
                        tvInstallTime = (TextView) view.findViewById(R.id.tv_installTime);
                        mPosition = position;
                        //弹窗显示时间选择器
                        pvOptions.show();
                        break;
                }
            }
        });

    }

    /**
     * Handles the screen-level buttons: install-fee help, address selection, invoice notice, cash
     * on delivery and pay now.
     */
    @OnClick({R.id.llMyselfInfo, R.id.ll_default_address, R.id.rl_bill, R.id.tvPay, R.id.tvRightNowPay, R.id.ib_install_fee_qa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows a fixed explanation of how installation fees are paid. It uses HTML line
            // breaks.
            case R.id.ib_install_fee_qa:
                DialogBuild.showCommon2Dialog(this, "支付说明", "1.首年新装机费用由经销商线下联系客户代收；<br>" +
                        "2.线上仅需支付安装费；<br>" +
                        "3.请将收取的费用中（家用机1台400元，商用机1台600元）作为经销服务费用，" +
                        "剩余费用（家用机1台600元，商用机1台900元）请线下支付给服务站；<br>" +
                        "4.支付成功后，请联系服务站站长进行审核。", "我知道了");
                break;
            case R.id.ll_default_address:
                // 选择地址
                Intent intent1 = new Intent(this, AddressAdmActivity.class);
                // The cart list goes along with the address request. Both address entry points use
                // request code 101, which onActivityResult matches.
                intent1.putExtra("shopCartListBean", (Serializable) shopCartListBean);
                intent1.putExtra("MyselfPlaceOrderItemAllActivity", "MyselfPlaceOrderItemAllActivity");
                intent1.putExtra("addressId", addressId);
                startActivityForResult(intent1, 101);
                break;
            // Same dialogs as the navigation-bar link, but with mode 4 alone for the hotline
            // branch. The PZZZG branch here does not touch the tip.
            case R.id.rl_bill:
                if ("PJXCP".equals(supplyCode)) {
                    if (mode == 1 || mode == 2) {
                        mPresenter.getInvoiceNotes();
                    } else if (mode == 3) {
                        InvoiceNotesDialogTwo invoiceNotesDialog = new InvoiceNotesDialogTwo(MyselfPlaceOrderItemAllActivity.this);
                        invoiceNotesDialog.setTxtTwo("您可以在APP内申请开票。 <br>&nbsp;&nbsp;①下载并登录示例APP，账号<b>绑定您下单时收货人的手机号；</b> <br>&nbsp;&nbsp;②在【我的】—【我的发票】，进行开票申请。");
                        invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogTwo.onSubmitOnclickListener() {
                            @Override
                            public void onSubmitClick() {
                                invoiceNotesDialog.dismiss();
                            }
                        });
                        invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialogTwo.onPhoneOnclickListener() {
                            @Override
                            public void onPhoneClick() {
                                call_phone("4000000000");
                            }
                        });
                        invoiceNotesDialog.show();
                    }
                } else if (mode == 4) {
                    InvoiceNotesDialogThree invoiceNotesDialog = new InvoiceNotesDialogThree(MyselfPlaceOrderItemAllActivity.this);
                    invoiceNotesDialog.setTxtPhone("400-000-0000");
                    invoiceNotesDialog.setTxtOne("如需开票，您可以联系客服热线: ");
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogThree.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialogThree.onPhoneOnclickListener() {
                        @Override
                        public void onPhoneClick() {
                            call_phone("4000000000");
                        }
                    });
                    invoiceNotesDialog.show();
                } else if ("PZZZG".equals(supplyCode)) {
                    InvoiceNotesDialogThree invoiceNotesDialog = new InvoiceNotesDialogThree(MyselfPlaceOrderItemAllActivity.this);
                    invoiceNotesDialog.setTxtPhone("400-000-0000");
                    invoiceNotesDialog.setTxtOne("如需开票，您可以联系客服热线: ");
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogThree.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialogThree.onPhoneOnclickListener() {
                        @Override
                        public void onPhoneClick() {
                            call_phone("4000000000");
                        }
                    });
                    invoiceNotesDialog.show();
                } else if ("PTPSJ".equals(supplyCode)) {
                    InvoiceNotesDialogThree invoiceNotesDialog = new InvoiceNotesDialogThree(MyselfPlaceOrderItemAllActivity.this);
                    invoiceNotesDialog.setTxtOne("净水服务订单由特批经销商为用户进行开票。");
                    invoiceNotesDialog.setPhoneVisible(true);
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogThree.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.show();
                }
                break;
            case R.id.llMyselfInfo:
                // 选择地址
                Intent intent2 = new Intent(this, AddressAdmActivity.class);
                // This entry point sends only the current addressId and does not include the cart
                // list.
                intent2.putExtra("addressId", addressId);
                intent2.putExtra("MyselfPlaceOrderItemAllActivity", "MyselfPlaceOrderItemAllActivity");
                startActivityForResult(intent2, 101);
                break;
            // The checks run in order: PDKCP is refused, phone binding is prompted, the address is
            // required unless productType is 2, and type 3 items need an install date. Items with
            // manual dispatch also need an engineer. For example, an item with dispatch 1 and
            // engineer 0 stops at the engineer toast and nothing is submitted.
            case R.id.tvPay:
                // 货到付款
                if (supplyCode != null && supplyCode.equals("PDKCP")) {
                    //PDKCP 产品不支持货到付款
                    ToastUtil.show("该产品不支持货到付款");
                    return;
                }

                // isBindPhone does not stop this handler, so validation carries on even when the
                // binding screen opens.
                isBindPhone();
                // 收货地址是否为空
                if (productType != 2 && addressId == 0) {
                    ToastUtil.show("请选择收货地址");
                    return;
                }
                // 需要判断是否选择安装时间
                if (productType == 3) {
                    for (int i = 0; i < shopCartListBean.size(); i++) {
                        // The first item without a stored install date stops the whole submission.
                        if (!installTimeMap.containsKey(shopCartListBean.get(i).getId())) {
                            ToastUtil.show("请预约安装时间");
                            return;
                        }
                        if (dispatchTypeMap.containsKey(shopCartListBean.get(i).getId()) && dispatchTypeMap.get(shopCartListBean.get(i).getId()) == 1) {
                            if (!engineerIdMap.containsKey(shopCartListBean.get(i).getId()) || engineerIdMap.get(shopCartListBean.get(i).getId()) == 0) {
                                ToastUtil.show("请选择安装服务人员");
                                return;
                            }
                            // 手动派单的时候需要服务人员
                        }
                    }
                }
                // Nothing is sent until the user confirms in this dialog. The order is built
                // inside onSubmitClick.
                SpannableString message = new SpannableString("收货人在服务人员上门安装时，进行当面支付。");
                ReminderDialog reminderDialog = new ReminderDialog(MyselfPlaceOrderItemAllActivity.this);
                reminderDialog.setContent(message);
                reminderDialog.setTitle("货到付款");
                reminderDialog.setSubmitAndCancle("确定", "取消");
                reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        reminderDialog.dismiss();

                        SettleAccountsBean orderBean = new SettleAccountsBean();
                        List<SettleAccountsSuccessBean> itemList = new ArrayList<>();
                        // The totals are reset before each build, so confirming again does not add
                        // to the last attempt.
                        countAll = 0;
                        productAmountFee = 0;
                        orderAmountFee = 0;
                        logisticsFee = 0;
                        for (int i = 0; i < shopCartListBean.size(); i++) {
                            SettleAccountsSuccessBean itemBean = new SettleAccountsSuccessBean();
                            countAll = countAll + shopCartListBean.get(i).getCount();
                            logisticsFee = logisticsFee + shopCartListBean.get(i).getLogisticsFee();
                            // Product amount is per-unit amount × count. For example, 100 × 3 adds
                            // 300.
                            productAmountFee = productAmountFee + shopCartListBean.get(i).getProductAmountFee() * shopCartListBean.get(i).getCount();
                            // The order amount includes logistics per unit: amount 100 and
                            // logistics 10 with count 3 add 330. The logisticsFee total, by
                            // contrast, adds only 10 for that item.
                            orderAmountFee = orderAmountFee + (shopCartListBean.get(i).getOrderAmountFee() + shopCartListBean.get(i).getLogisticsFee()) * shopCartListBean.get(i).getCount();
                            orderAmountFeeFor = (shopCartListBean.get(i).getOrderAmountFee() + shopCartListBean.get(i).getLogisticsFee()) * shopCartListBean.get(i).getCount();

                            itemBean.setId(shopCartListBean.get(i).getId() + "");
                            itemBean.setTerminal(3);
                            itemBean.setCount(shopCartListBean.get(i).getCount());
                            itemBean.setProductAmountFee(shopCartListBean.get(i).getProductAmountFee());
                            // Formatting and parsing back rounds the item amount to two decimal
                            // places.
                            itemBean.setOrderAmountFee(Double.parseDouble(df.format(orderAmountFeeFor)));
                            itemBean.setProductId(shopCartListBean.get(i).getProductId() + "");
                            // Service date and slot are sent only if some row has opened the
                            // options picker. The date gets " 00:00:00" appended, and a row with
                            // no stored date contributes the text "null" followed by that suffix.
                            if (tvInstallTime != null) {
                                itemBean.setServiceTime(installTimeMap.get(shopCartListBean.get(i).getId()) + " 00:00:00");
                                itemBean.setServiceTimeLimit(serviceTimeLimitMap.get(shopCartListBean.get(i).getId()));
                            }
                            itemBean.setCostId(shopCartListBean.get(i).getCostId() + "");
                            if (dispatchTypeMap != null && dispatchTypeMap.containsKey(shopCartListBean.get(i).getId())) {
                                itemBean.setDispatchType(dispatchTypeMap.get(shopCartListBean.get(i).getId()));
                            }
                            if (engineerIdMap != null && engineerIdMap.containsKey(shopCartListBean.get(i).getId())) {
                                itemBean.setEngineerId(engineerIdMap.get(shopCartListBean.get(i).getId()));

                            }

                            itemBean.setAddressId(addressId);
                            itemBean.setOpenAccountFee(shopCartListBean.get(i).getOpenAccountFee());
                            itemBean.setLogisticsFee(shopCartListBean.get(i).getLogisticsFee());

                            // 需要的参数放进去
                            itemList.add(itemBean);

                        }
                        // Order-level fields follow. A type-3 terminal and type 1 are set the same
                        // way on every submit path.
                        orderBean.setTerminal(3);
                        orderBean.setType(1);
                        orderBean.setCount(countAll);

                        // 地址类型赋值
                        if (addressTag == 0) {
                            // addressTag stays 0 when the address came from
                            // onDefaultAddressSuccess, so the order goes out with sub-type 1. The
                            // sub-type is taken from the picked address only after an address is
                            // chosen in onActivityResult.
                            addressTag = 1;
                        }
                        orderBean.setSubType(addressTag);
                        // The address type is attached only for sub-type 2.
                        if (addressTag == 2) {
                            orderBean.setAddressType(addressType);
                        }

                        orderBean.setProductAmountFee(Double.parseDouble(df.format(productAmountFee)));
                        orderBean.setOrderAmountFee(Double.parseDouble(df.format(orderAmountFee)));
                        orderBean.setAddressId(addressId);
                        orderBean.setLogisticsFee(logisticsFee);
                        orderBean.setRemark(etRemark.getText().toString());

                        // Payment terminal 2 marks cash on delivery. Both pay-now paths set 1
                        // instead.
                        orderBean.setPayTerminal(2); //代表货到付款

                        // Activity orders are submitted as type 1 with only the first item's
                        // product id and no item list. Other orders are type 2 and carry the full
                        // item list.
                        if (isActivity) {
                            orderBean.setProductId(shopCartListBean.get(0).getProductId() + "");
                            mPresenter.getShopPlaceOrder(1, orderBean);
                        } else {
                            orderBean.setSettleAccountsSuccessBeanList(itemList);
                            mPresenter.getShopPlaceOrder(2, orderBean);
                        }

                        // 下单方式标志  1. 货到付款 2. 立即支付 3. PTPSJ 立即支付
                        mRightPayOrCashOnDelivery = "1";
                    }
                });
                // Cancel only closes the dialog and leaves no flag or partial order behind.
                reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        reminderDialog.dismiss();
                    }
                });
                reminderDialog.show();
                break;
            // Pay now runs the same phone, address, install-date and engineer checks as cash on
            // delivery. It then goes through the PTPSJ confirmation, or builds the order directly.
            case R.id.tvRightNowPay:
                // 立即支付
                isBindPhone();
                // 收货地址是否为空
                if (productType != 2 && addressId == 0) {
                    ToastUtil.show("请选择收货地址");
                    return;
                }
                if (productType == 3) {
                    for (int i = 0; i < shopCartListBean.size(); i++) {
                        if (!installTimeMap.containsKey(shopCartListBean.get(i).getId())) {
                            ToastUtil.show("请预约安装时间");
                            return;
                        }
                        if (dispatchTypeMap.containsKey(shopCartListBean.get(i).getId()) && dispatchTypeMap.get(shopCartListBean.get(i).getId()) == 1) {
                            if (!engineerIdMap.containsKey(shopCartListBean.get(i).getId()) || engineerIdMap.get(shopCartListBean.get(i).getId()) == 0) {
                                ToastUtil.show("请选择安装服务人员");
                                return;
                            }
                            // 手动派单的时候需要服务人员

                        }
                    }
                }
                // Type 4 orders need an engineer for manual items but do not need an install date.
                if (productType == 4) {
                    for (int i = 0; i < shopCartListBean.size(); i++) {
                        if (dispatchTypeMap.containsKey(shopCartListBean.get(i).getId()) && dispatchTypeMap.get(shopCartListBean.get(i).getId()) == 1) {
                            if (!engineerIdMap.containsKey(shopCartListBean.get(i).getId()) || engineerIdMap.get(shopCartListBean.get(i).getId()) == 0) {
                                ToastUtil.show("请选择安装服务人员");
                                return;
                            }
                            // 手动派单的时候需要服务人员

                        }
                    }
                }

                // PTPSJ orders are sent only after this reminder is confirmed. Users whose name
                // starts with the prefix checked below see different wording plus a second line
                // about settling the service fee.
                if ("PTPSJ".equals(supplyCode)) {
                    SpannableString message2 = new SpannableString("您本次购买的水机将从您的置换金额/置换配额中扣除，无需再次支付");
                    ReminderDialog reminderDialog2 = new ReminderDialog(MyselfPlaceOrderItemAllActivity.this);
                    if (LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getUserName() != null && LoginUtils.getUserInfo(MyselfPlaceOrderItemAllActivity.this).getUserName().startsWith("clxd")) {
                        message2 = new SpannableString("1.您本次购买的水机将从您的配额中扣除，无需再次支付。");
                        SpannableString message3 = new SpannableString("2.该笔工单的安装服务费用,请经销商主动联系安装服务工程师自行结算,以免安装服务工程师拒绝安装。");
                        reminderDialog2.setContent2(message3);
                    }
                    reminderDialog2.setContent(message2);
                    reminderDialog2.setTitle("温馨提示");
                    reminderDialog2.setSubmitAndCancle("确定", "取消");
                    reminderDialog2.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            // Same item and total building as cash on delivery, but with payment
                            // terminal 1 and the activity id list attached.
                            SettleAccountsBean orderBean = new SettleAccountsBean();
                            List<SettleAccountsSuccessBean> itemList = new ArrayList<>();
                            countAll = 0;
                            productAmountFee = 0;
                            orderAmountFee = 0;
                            logisticsFee = 0;
                            for (int i = 0; i < shopCartListBean.size(); i++) {
                                SettleAccountsSuccessBean itemBean = new SettleAccountsSuccessBean();
                                countAll = countAll + shopCartListBean.get(i).getCount();
                                logisticsFee = logisticsFee + shopCartListBean.get(i).getLogisticsFee();
                                productAmountFee = productAmountFee + shopCartListBean.get(i).getProductAmountFee() * shopCartListBean.get(i).getCount();
                                orderAmountFee = orderAmountFee + (shopCartListBean.get(i).getOrderAmountFee() + shopCartListBean.get(i).getLogisticsFee()) * shopCartListBean.get(i).getCount();
                                orderAmountFeeFor = (shopCartListBean.get(i).getOrderAmountFee() + shopCartListBean.get(i).getLogisticsFee()) * shopCartListBean.get(i).getCount();

                                itemBean.setId(shopCartListBean.get(i).getId() + "");
                                itemBean.setTerminal(3);
                                itemBean.setCount(shopCartListBean.get(i).getCount());
                                itemBean.setProductAmountFee(shopCartListBean.get(i).getProductAmountFee());
                                itemBean.setOrderAmountFee(Double.parseDouble(df.format(orderAmountFeeFor)));
                                itemBean.setProductId(shopCartListBean.get(i).getProductId() + "");
                                if (tvInstallTime != null) {
                                    itemBean.setServiceTime(installTimeMap.get(shopCartListBean.get(i).getId()) + " 00:00:00");
                                    itemBean.setServiceTimeLimit(serviceTimeLimitMap.get(shopCartListBean.get(i).getId()));
                                }
                                itemBean.setCostId(shopCartListBean.get(i).getCostId() + "");
                                itemBean.setAddressId(addressId);
                                if (dispatchTypeMap != null && dispatchTypeMap.containsKey(shopCartListBean.get(i).getId())) {
                                    itemBean.setDispatchType(dispatchTypeMap.get(shopCartListBean.get(i).getId()));
                                }
                                if (engineerIdMap != null && engineerIdMap.containsKey(shopCartListBean.get(i).getId())) {
                                    itemBean.setEngineerId(engineerIdMap.get(shopCartListBean.get(i).getId()));

                                }
                                itemBean.setOpenAccountFee(shopCartListBean.get(i).getOpenAccountFee());
                                itemBean.setLogisticsFee(shopCartListBean.get(i).getLogisticsFee());
                                // 需要的参数放进去
                                itemList.add(itemBean);

                            }
                            orderBean.setTerminal(3);
                            orderBean.setType(1);
                            orderBean.setCount(countAll);

                            // 地址类型赋值
                            if (addressTag == 0) {
                                addressTag = 1;
                            }
                            orderBean.setSubType(addressTag);
                            if (addressTag == 2) {
                                orderBean.setAddressType(addressType);
                            }

                            orderBean.setProductAmountFee(Double.parseDouble(df.format(productAmountFee)));
                            orderBean.setOrderAmountFee(Double.parseDouble(df.format(orderAmountFee)));
                            orderBean.setAddressId(addressId);
                            orderBean.setLogisticsFee(logisticsFee);
                            orderBean.setRemark(etRemark.getText().toString());
                            orderBean.setPayTerminal(1); //代表立即支付
                            orderBean.setProductActivityIdList(activityIdList);

                            if (isActivity) {
                                orderBean.setProductId(shopCartListBean.get(0).getProductId() + "");
                                mPresenter.getShopPlaceOrder(1, orderBean);
                            } else {
                                orderBean.setSettleAccountsSuccessBeanList(itemList);
                                mPresenter.getShopPlaceOrder(2, orderBean);
                            }
                            // The dialog closes only after the order has been handed to the
                            // presenter.
                            reminderDialog2.dismiss();
                        }
                    });
                    reminderDialog2.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                        @Override
                        public void onCancleClick() {
                            reminderDialog2.dismiss();
                        }
                    });
                    reminderDialog2.show();
                    // 下单方式标志  1. 货到付款 2. 立即支付 3. PTPSJ 立即支付
                    mRightPayOrCashOnDelivery = "3";
                } else {
                    // Non-PTPSJ orders are built and sent without a confirmation dialog. This is
                    // the only path that sends sale type, water unit prices and the contract
                    // number.
                    SettleAccountsBean orderBean = new SettleAccountsBean();
                    List<SettleAccountsSuccessBean> itemList = new ArrayList<>();
                    countAll = 0;
                    productAmountFee = 0;
                    orderAmountFee = 0;
                    logisticsFee = 0;
                    // Items are checked while the list is being built. Returning here means
                    // nothing is sent, and the totals keep partial values until the next attempt
                    // resets them.
                    for (int i = 0; i < shopCartListBean.size(); i++) {
                        SettleAccountsSuccessBean itemBean = new SettleAccountsSuccessBean();

                        countAll = countAll + shopCartListBean.get(i).getCount();
                        logisticsFee = logisticsFee + shopCartListBean.get(i).getLogisticsFee();
                        productAmountFee = productAmountFee + shopCartListBean.get(i).getProductAmountFee() * shopCartListBean.get(i).getCount();
                        orderAmountFee = orderAmountFee + (shopCartListBean.get(i).getOrderAmountFee() + shopCartListBean.get(i).getLogisticsFee()) * shopCartListBean.get(i).getCount();
                        orderAmountFeeFor = (shopCartListBean.get(i).getOrderAmountFee() + shopCartListBean.get(i).getLogisticsFee()) * shopCartListBean.get(i).getCount();
                        itemBean.setId(shopCartListBean.get(i).getId() + "");
                        itemBean.setTerminal(3);
                        itemBean.setAddressId(addressId);
                        itemBean.setCount(shopCartListBean.get(i).getCount());
                        itemBean.setProductAmountFee(shopCartListBean.get(i).getProductAmountFee());
                        itemBean.setOrderAmountFee(Double.parseDouble(df.format(orderAmountFeeFor)));
                        itemBean.setProductId(shopCartListBean.get(i).getProductId() + "");
                        if (tvInstallTime != null) {
                            itemBean.setServiceTime(installTimeMap.get(shopCartListBean.get(i).getId()) + " 00:00:00");
                            itemBean.setServiceTimeLimit(serviceTimeLimitMap.get(shopCartListBean.get(i).getId()));
                        }
                        itemBean.setCostId(shopCartListBean.get(i).getCostId() + "");
                        if (dispatchTypeMap != null && dispatchTypeMap.containsKey(shopCartListBean.get(i).getId())) {
                            itemBean.setDispatchType(dispatchTypeMap.get(shopCartListBean.get(i).getId()));
                        }
                        if (engineerIdMap != null && engineerIdMap.containsKey(shopCartListBean.get(i).getId())) {
                            itemBean.setEngineerId(engineerIdMap.get(shopCartListBean.get(i).getId()));

                        }
                        itemBean.setOpenAccountFee(shopCartListBean.get(i).getOpenAccountFee());
                        itemBean.setLogisticsFee(shopCartListBean.get(i).getLogisticsFee());
                        // The sale type and both unit prices are copied onto every item, not only
                        // bot items.
                        itemBean.setSaleType(shopCartListBean.get(i).getSaleType());
                        itemBean.setHotWaterUnitPrice(shopCartListBean.get(i).getHotWaterUnitPrice());
                        itemBean.setColdWaterUnitPrice(shopCartListBean.get(i).getColdWaterUnitPrice());
                        // In mode 4, a bot item with an empty cold or hot unit price stops the
                        // order at the first such item.
                        if (shopCartListBean != null && shopCartListBean.get(i) != null && shopCartListBean.get(i).getMode() == 4) {
                            if (shopCartListBean.get(i).getSaleType() != null) {
                                if (shopCartListBean.get(i).getSaleType().equals("bot")) {
                                    if (TextUtils.isEmpty(shopCartListBean.get(i).getColdWaterUnitPrice())) {
                                        ToastUtil.show("请输入温水单价");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(shopCartListBean.get(i).getHotWaterUnitPrice())) {
                                        ToastUtil.show("请输入热水单价");
                                        return;
                                    }
                                }
                            }
                        }
                        // 需要的参数放进去
                        itemList.add(itemBean);

                    }
                    // In mode 4 a contract number is required whenever isAllSell is false, that
                    // is, when some item is bot, ppp or lease.
                    if (shopCartListBean != null && shopCartListBean.get(0) != null && shopCartListBean.get(0).getMode() == 4) {
                        if (!isAllSell) {
                            if (TextUtils.isEmpty(et_contract.getText().toString())) {
                                ToastUtil.show("请输入合同编号");
                                return;
                            }
                        }
                    }
                    orderBean.setTerminal(3);
                    orderBean.setType(1);
                    orderBean.setCount(countAll);

                    // 地址类型赋值
                    if (addressTag == 0) {
                        addressTag = 1;
                    }
                    orderBean.setSubType(addressTag);
                    if (addressTag == 2) {
                        orderBean.setAddressType(addressType);
                    }

                    orderBean.setProductAmountFee(Double.parseDouble(df.format(productAmountFee)));
                    orderBean.setOrderAmountFee(Double.parseDouble(df.format(orderAmountFee)));
                    orderBean.setAddressId(addressId);
                    orderBean.setLogisticsFee(logisticsFee);
                    orderBean.setPayTerminal(1); //代表立即支付
                    orderBean.setProductActivityIdList(activityIdList);
                    orderBean.setRemark(etRemark.getText().toString());
                    // The contract number is sent on this path whether or not the contract row is
                    // visible.
                    orderBean.setContractNo(et_contract.getText().toString());
                    // As with the other paths, activity orders are type 1 without an item list and
                    // others are type 2 with it.
                    if (isActivity) {
                        orderBean.setProductId(shopCartListBean.get(0).getProductId() + "");
                        mPresenter.getShopPlaceOrder(1, orderBean);
                    } else {
                        orderBean.setSettleAccountsSuccessBeanList(itemList);
                        mPresenter.getShopPlaceOrder(2, orderBean);
                    }

                    // 下单方式标志  1. 货到付款 2. 立即支付 3. PTPSJ 立即支付
                    mRightPayOrCashOnDelivery = "2";
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.w("订单页面", "requestCode:" + requestCode + "   resultCode:" + resultCode);
        // Only request 101 with result 1011 or 1010 is handled. 1011 clears isCustomAddress and
        // 1010 sets it, and the flag is later passed to SelectPayActivity.
        if (resultCode == 1011 || resultCode == 1010) {
            if (requestCode == 101) {
                // 1011 非自定义地址 1010 自定义地址
                if (resultCode == 1011) {
                    isCustomAddress = false;
                } else {
                    isCustomAddress = true;
                }
                if (data != null) {
                    // A new address clears every engineer pick and blanks every engineer row that
                    // has been shown. dispatchTypeMap is left as it is, so a manual item fails the
                    // engineer check until an engineer is picked again.
                    engineerIdMap.clear();
                    for (Map.Entry<Integer, TextView> entry : mapTvServicePeople.entrySet()) {
                        TextView textView = entry.getValue();
                        textView.setText("");
                    }
                    tvMaker.setVisibility(View.VISIBLE);
                    llDefaultAddress.setVisibility(View.VISIBLE);
                    imgMaker.setVisibility(View.GONE);
                    relChoseAddress.setVisibility(View.GONE);
                    // 在地址管理中选择的用户
                    AddressListBean.ResultBean userAddressDTO = (AddressListBean.ResultBean) data.getSerializableExtra("UserAddressDTO");
                    // The returned DTO fills the address fields, including addressTag from
                    // perType. If the DTO is missing, the screen goes back to the no-address state
                    // with addressId 0.
                    LogUtil.w("订单页面", "userAddressDTO:" + (userAddressDTO == null));
                    if (userAddressDTO != null) {
                        // 地址管理
                        addressTag = userAddressDTO.getPerType();
                        // province, city and region set here are what onClickItem sends with the
                        // next engineer lookup.
                        addressId = userAddressDTO.getId();
                        tvMyselfName.setText(userAddressDTO.getContact());
                        tvMyselfPhone.setText(userAddressDTO.getMobile());
                        addressType = userAddressDTO.getType();
                        province = userAddressDTO.getProvince();
                        city = userAddressDTO.getCity();
                        region = userAddressDTO.getRegion();
                        tvMyselfLocation.setText(userAddressDTO.getProvince() + userAddressDTO.getCity() + userAddressDTO.getRegion() + userAddressDTO.getStreet());
                    } else {
                        tvMaker.setVisibility(View.GONE);
                        llDefaultAddress.setVisibility(View.GONE);
                        imgMaker.setVisibility(View.VISIBLE);
                        addressId = 0;
                        relChoseAddress.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * 确认订单时第一默认地址接口调用成功后所得数据
     */
    @Override
    public void onDefaultAddressSuccess(AddressBean addressBean) {
        // A default address fills the contact, location, province, city, region and addressId, but
        // not addressTag or addressType. Without a default address, addressId is reset to 0 and
        // the choose-address prompt is shown.
        if (addressBean != null) {
            tvMaker.setVisibility(View.VISIBLE);
            llDefaultAddress.setVisibility(View.VISIBLE);
            imgMaker.setVisibility(View.GONE);
            relChoseAddress.setVisibility(View.GONE);
            // 收货人姓名
            tvMyselfName.setText(addressBean.getContact());
            // 收货人手机号
            tvMyselfPhone.setText(addressBean.getMobile());
            // 收货地址
            province = addressBean.getProvince();
            city = addressBean.getCity();
            region =  addressBean.getRegion();
            // A non-zero id here lets the pay handlers pass the address check.
            addressId = addressBean.getId();
            tvMyselfLocation.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getStreet());
        } else {
            tvMaker.setVisibility(View.GONE);
            llDefaultAddress.setVisibility(View.GONE);
            imgMaker.setVisibility(View.VISIBLE);
            addressId = 0;
            relChoseAddress.setVisibility(View.VISIBLE);
        }
        LogUtil.w(TAG, "获取地址addressId：" + addressId);
    }

    /**
     * On failure the choose-address prompt is shown, but addressId keeps whatever value it already
     * had.
     */
    @Override
    public void onError() {
        tvMaker.setVisibility(View.GONE);
        llDefaultAddress.setVisibility(View.GONE);
        imgMaker.setVisibility(View.VISIBLE);
        relChoseAddress.setVisibility(View.VISIBLE);
    }

    /**
     * 下订单 提交到 服务器
     */
    @Override
    public void getShopPlaceOrderOnSuccess(SettleAccountsSuccessBean data) {
        // Only status 200 moves on. Any other status shows the server's error message, and a null
        // result is ignored.
        if (data != null) {
            if (data.getStatus() == 200) {
                // While the mode flag is empty, a successful result does nothing.
                if (!TextUtils.isEmpty(mRightPayOrCashOnDelivery)) {
                    // Cash on delivery opens the order list on tab type 2 and posts a badge
                    // update, then closes this screen. For example, 5 items in the cart minus 2
                    // ordered posts 3.
                    if ("1".equals(mRightPayOrCashOnDelivery)) {
                        // 跳转到我的订单界面 并且，刷新购物车 更改角标
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", 2));
                        ExitMessageEvent message = new ExitMessageEvent(123456);
                        // The badge count is derived from the stored global cart count rather than
                        // from the server.
                        message.setCount(AppConstant.shopNum - checkedProductNum);
                        EventBus.getDefault().post(message);
                        finish();
                    } else if ("2".equals(mRightPayOrCashOnDelivery)) {
                        // A pay-now order in mode 4 where every item is bot, ppp or lease and the
                        // server total is exactly 0 skips payment and goes to the order list
                        // instead.
                        if (mode == 4 && isNotContainsSell && data.getData().getOrderAmountFee() == 0d) {
                            ExitMessageEvent message = new ExitMessageEvent(123456);
                            startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", 2));
                            message.setCount(AppConstant.shopNum - checkedProductNum);
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            // 跳转到支付界面
                            Intent intent = new Intent(this, SelectPayActivity.class);
                            // The payment screen gets the locally computed orderAmountFee along
                            // with the server order id, isActivity, isCustomAddress, productType,
                            // supplyCode and checkedProductNum.
                            intent.putExtra("jumpfrom", "shoppingcart");  //  从购物车里面跳转过来的
                            intent.putExtra("orderAmountFee", orderAmountFee);
                            intent.putExtra("isActivity", isActivity);
                            intent.putExtra("isCustomAddress", isCustomAddress);
                            intent.putExtra("id", data.getData().getId());
                            intent.putExtra("productType", productType);
                            intent.putExtra("supplyCode", supplyCode);
                            intent.putExtra("checkedProductNum", checkedProductNum);
                            LogUtil.w("orderAmountFee", orderAmountFee + "");
                            LogUtil.w("orderAmountFee2", data.getData().getOrderAmountFee() + "");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // 跳转到我的订单界面 并且，刷新购物车 更改角标
                        ExitMessageEvent message = new ExitMessageEvent(123456);
                        // Flag "3" (PTPSJ) needs no payment step, so it takes the same route as
                        // cash on delivery.
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", 2));
                        message.setCount(AppConstant.shopNum - checkedProductNum);
                        EventBus.getDefault().post(message);
                        finish();
                    }
                }
            } else {
                ToastUtil.show(data.getErrMsg());
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param phone 手机号码
     */
    public void call_phone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 获取发票须知
     */
    @Override
    public void getInvoiceNotersOnSuccess(SettleAccountsSuccessBean data) {
        // On success the station's phone and name are stored, and the detailed dialog is shown
        // only for PJXCP in modes 1 and 2, which are the cases that request this data.
        if (data.isSuccess()) {
            contactPhone = data.getStation().getContactPhone();
            companyName = data.getStation().getName();
            if ("PJXCP".equals(supplyCode)) {
                if (mode == 1 || mode == 2) {
                    InvoiceNotesDialog invoiceNotesDialog = new InvoiceNotesDialog(MyselfPlaceOrderItemAllActivity.this);
                    invoiceNotesDialog.setTxtOne("(此款项是代" + companyName + "收取)");
                    invoiceNotesDialog.setTxtTwo("如需开票，您可以联系");
                    invoiceNotesDialog.setTxtduide(companyName + "：");
                    invoiceNotesDialog.setTxtmd("联系门店");
                    invoiceNotesDialog.setTxtduideTwo("客服热线：");
                    invoiceNotesDialog.setTxtPhone("400-000-0000");
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialog.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialog.onPhoneOnclickListener() {
                        @Override
                        public void onPhoneClick() {
                            call_phone("4000000000");
                        }
                    });
                    // The store-contact button dials the station phone received in this response.
                    // The hotline button uses call_phone with its own number.
                    invoiceNotesDialog.setContactPhoneOnclickListener(new InvoiceNotesDialog.onContactPhoneOnclickListener() {
                        @Override
                        public void onContactPhoneClick() {
                            call_phone(contactPhone);
                        }
                    });
                    invoiceNotesDialog.show();
                }
            }

        } else {
            ToastUtil.show(data.getErrorMsg());
        }
    }

    /**
     * 获取服务人员成功
     */
    @Override
    public void getServiceInstallPeopleOnSuccess(List<ServiceInstallPeopleBean> serviceInstallPeopleBeans, int position) {
        // A null result leaves the previous engineer list and shows no picker. Otherwise the list
        // is copied into the field and the picker opens for the row last set in onClickItem.
        if (serviceInstallPeopleBeans != null) {
            this.serviceInstallPeopleBeans.clear();
            this.serviceInstallPeopleBeans.addAll(serviceInstallPeopleBeans);
            choseServicePeople(tvServicePeople, position);
        }
    }

    @Override
    public void getPersonalDataCallback(MineBean bean) {
        // Only mode 4 shows this tip. The company name comes from the profile, then from the MMKV
        // cached name, and if neither has it the tip is hidden.
        if (shopCartListBean != null && shopCartListBean.get(0) != null && shopCartListBean.get(0).getMode() == 4) {
            // mode 为 4 时显示代付款信息
            if (TextUtils.isEmpty(bean.getAgentCompanyName())) {
                if (!TextUtils.isEmpty(mmkvPermission.decodeString("agentCompanyName"))) {
                    tv_daifukuan_tip.setVisibility(View.VISIBLE);
                    tv_daifukuan_tip.setText(Html.fromHtml(getResources().getString(R.string.public_tips, mmkvPermission.decodeString("agentCompanyName"))));
                } else {
                    tv_daifukuan_tip.setVisibility(View.GONE);
                }
            } else {
                tv_daifukuan_tip.setVisibility(View.VISIBLE);
                tv_daifukuan_tip.setText(Html.fromHtml(getResources().getString(R.string.public_tips, bean.getAgentCompanyName())));
            }

        }
    }

    @Override
    public void getPersonalDataFailed() {
        // When the profile request fails, only the MMKV cached agent company name is used, and it
        // is shown as plain text rather than the HTML resource.
        if (shopCartListBean != null && shopCartListBean.get(0) != null && shopCartListBean.get(0).getMode() == 4) {
            // mode 为 4 时显示代付款信息
            if (!TextUtils.isEmpty(mmkvPermission.decodeString("agentCompanyName"))) {
                tv_daifukuan_tip.setVisibility(View.VISIBLE);
                tv_daifukuan_tip.setText("温馨提示：您支付的此笔款项是代" + mmkvPermission.decodeString("agentCompanyName") + "付款");
            } else {
                tv_daifukuan_tip.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 用于获取当前经销商
     */
    @Override
    public void distributors(DealerDetailBean dealerDetailBean) {
        // Only reached for PZZZG. An empty dealer company hides the tip, otherwise the tip names
        // that company.
        if (TextUtils.isEmpty(dealerDetailBean.getStationCompnay())) {
            tv_daifukuan_tip.setVisibility(View.GONE);
        } else {
            // 显示代付款信息
            tv_daifukuan_tip.setVisibility(View.VISIBLE);
            tv_daifukuan_tip.setText("温馨提示：您支付的此笔款项是代" + dealerDetailBean.getStationCompnay() + "付款");
        }


    }


    /**
     * 选择服务人员
     * 如果没有选择收货地址 不能点击
     */
    @Override
    public void onClickItem(TextView tvServicePeople, int position) {
        // The view is stored both as the current target and by position, so a later address change
        // or switch to automatic dispatch can clear it.
        this.tvServicePeople = tvServicePeople;
        mapTvServicePeople.put(position, tvServicePeople);
        // 选择安装人员
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(region)) {
            // The lookup sends the city, province and region with the row position.
            // getServiceInstallPeopleOnSuccess gets the position back and opens the picker for
            // that row.
            mPresenter.getServiceInstallPeople(city, province, region, position, afterServiceType);
        } else {
            ToastUtil.show("请选择收货地址");
        }
    }

    /**
     * 选择派单方式
     */
    @Override
    public void onClickItemTwo(RelativeLayout relativeLayout, TextView tvPartyWay, String strHand, int position) {
        // Records the row's dispatch label view before the popup opens, so the Automatic callback
        // can write the chosen text to it.
        this.tvPartyWay = tvPartyWay;
        RelativeLayout relativeLayout1 = relativeLayout;
        chosePartyWay(relativeLayout1, tvPartyWay, strHand, position);
    }

    /**
     * Returns true. initView sizes viewStatusBar to the status bar height for this layout.
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
}
