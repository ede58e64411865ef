/*
 * Turns the shop-cart groups passed in the launching Intent into an order-confirmation screen: it
 * lists every cart line, shows their summed price, and asks the presenter for the user's default
 * address. Per-row choices (install date, dispatch mode, installer) come in through adapter
 * callbacks and the item-child click listener. They are kept as captured row TextViews and plain
 * fields that the click handler reads later. Pressing cash-on-delivery or pay-now walks every cart
 * line to fill one SettleAccountsBean with per-line beans and order totals, then hands it to the
 * presenter. The mRightPayOrCashOnDelivery flag set at that moment later decides, in
 * getShopPlaceOrderOnSuccess, whether the screen simply closes or opens a payment screen.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.myself;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.data.beans.ServiceInstallPeopleBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.ButtomPopUtils;
import com.sylavio.YMSJ.util.InvoiceNotesDialog;
import com.sylavio.YMSJ.util.InvoiceNotesDialogThree;
import com.sylavio.YMSJ.util.InvoiceNotesDialogTwo;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressAdmActivity;
import com.sylavio.YMSJ.viewpresent.placeorder.dapter.MyselfProductOrderAdapter;
import com.sylavio.YMSJ.viewpresent.selectpay.OffLineSelectPayActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写订单界面
 */
@Deprecated
public class MyselfPlaceOrderActivity extends BaseActivity<MyselfPlaceOrderContract.Presenter> implements MyselfPlaceOrderContract.View, MyselfProductOrderAdapter.clickItemListener {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.tvProductTotalPrice)
    TextView tvProductTotalPrice;
    @BindView(R.id.tvPay)
    TextView tvPay;
    /**
     * Built in initView over effectiveProductLists, with this activity passed as its
     * clickItemListener, so row taps come back through onClickItem and onClickItemTwo.
     */
    private MyselfProductOrderAdapter productOrderAdapter;
    /**
     * Both productType and mode are copied from getMode() of the first cart line in initView.
     * productType drives address-section visibility, the cash-on-delivery button and the payment
     * screen opened after success; mode picks the invoice dialog.
     */
    private int productType;
    private int mode;
    /**
     * Rebuilt on every call to choseSubscribeInstallTime, so each opening starts again from
     * tomorrow's date.
     */
    private TimePickerView pvTime;
    /**
     * serviceInstallPeopleBeans is filled by getServiceInstallPeopleOnSuccess, and
     * servicePeopleNames is rebuilt from it in choseServicePeople. The two lists stay
     * index-aligned, so one picker index addresses both.
     */
    private List<ServiceInstallPeopleBean> serviceInstallPeopleBeans;
    private List<String> servicePeopleNames;
    /**
     * Stays 0 until an installer is picked. A value of 0 together with manual dispatch text blocks
     * submission, and the value is sent as engineerId on the per-line beans.
     */
    private int servicePeopleId;
    /**
     * Dispatch type copied into each line's dispatchType: chosePartyWay sets 1 for manual and 2
     * for automatic, and it starts at 2 when the user never opens the popup.
     */
    private int partyWay = 2;
    @BindView(R.id.tv_maker)
    TextView tvMaker;
    @BindView(R.id.ll_default_address)
    LinearLayout llDefaultAddress;
    @BindView(R.id.img_maker)
    ImageView imgMaker;
    @BindView(R.id.rel_chose_address)
    RelativeLayout relChoseAddress;
    @BindView(R.id.tvMyselfName)
    TextView tvMyselfName;
    @BindView(R.id.tvMyselfPhone)
    TextView tvMyselfPhone;
    @BindView(R.id.tvMyselfLocation)
    TextView tvMyselfLocation;
    @BindView(R.id.llMyselfInfo)
    LinearLayout llMyselfInfo;
    /**
     * Filled by the default-address callback or by an address picked in onActivityResult.
     * onClickItem needs all three of province, city and region to be non-empty before it queries
     * installers.
     */
    private String province;
    private String city;
    private String region;
    /**
     * companyName and contactPhone both come from the station in the invoice-notes response, and
     * are used only by the dialog and call button built in getInvoiceNotersOnSuccess.
     */
    private String companyName;
    private String contactPhone;
    @BindView(R.id.switchBill)
    Switch switchBill;
    @BindView(R.id.rl_bill)
    RelativeLayout rlBill;
    /**
     * These order totals are rebuilt from zero on each submit. Note that productAmountFee, not
     * orderAmountFee, is what gets forwarded to the payment screen under the "orderAmountFee"
     * extra.
     */
    private int countAll;
    private int logisticsFee;
    /**
     * Set by the EventBus messages or by a picked address. It is written to the order only when
     * addressTag is 2.
     */
    private int addressType;
    private double productAmountFee;
    private double orderAmountFee;

    /**
     * Stays 0 until the default address loads or an address is picked. It is sent on both the
     * order bean and the per-line beans.
     */
    private int addressId;
    /**
     * Set to "1" by the cash-on-delivery path and "2" by pay-now. getShopPlaceOrderOnSuccess
     * ignores a success while it is still null or empty.
     */
    private String mRightPayOrCashOnDelivery;
    /**
     * Holds the perType of an address picked in onActivityResult. The default-address callback
     * leaves it untouched, and a value of 0 is turned into 1 (and stored back) at submit time.
     */
    private int addressTag;
    /**
     * Replaced in initView by the "shopCareBaseBean" Intent extra. It is also forwarded to
     * AddressAdmActivity when choosing an address.
     */
    List<ShopCareBaseBean> shopCareBaseBean = new ArrayList<>();
    /**
     * A flat copy of every cart line across all groups, used only as the adapter's data.
     */
    private List<ShopCartBean> effectiveProductLists;
    /**
     * checkedProductTotalPrice (sum of price × count) is shown in initData. checkedProductNum (sum
     * of counts) is forwarded to the payment screen.
     */
    private double checkedProductTotalPrice;
    private int checkedProductNum;
    /**
     * The total for the current line only, (price + logistics fee) × count, overwritten on every
     * loop pass and stored on that line's bean.
     */
    private double orderAmountFeeFor;
    @BindView(R.id.tvRightNowPay)
    TextView tvRightNowPay;
    /**
     * These three TextViews are row views captured from adapter callbacks, and each stays null
     * until the user touches the matching control. The submit paths branch on whether they are
     * null, which changes which fields each line bean receives.
     */
    private TextView tvInstallTime;
    private TextView tvPartyWay;
    private TextView tvServicePeople;
    /**
     * Copied from the first cart line. It selects the pay-now confirmation dialog, the offline
     * payment screen for type 3, and the invoice dialog variant.
     */
    private String supplyCode;

    @Override
    public void onCreate() {
        // The ButterKnife bind must follow setContentView, because the bound fields are looked up
        // in the inflated layout and are unusable before this call.
        setContentView(R.layout.activity_myself_palceorder);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("填写订单");
        // Everything below reads from this list. With an empty list, the get(0) calls further down
        // throw.
        shopCareBaseBean = (List<ShopCareBaseBean>) getIntent().getSerializableExtra("shopCareBaseBean");

        effectiveProductLists = new ArrayList<>();
        // Flattens the groups into one list while summing counts and prices. Example: lines at
        // 100.0 × 2 and 50.0 × 1 give checkedProductNum 3 and checkedProductTotalPrice 250.0.
        for (int i = 0; i < shopCareBaseBean.size(); i++) {
            for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                effectiveProductLists.add(shopCareBaseBean.get(i).getShopCartList().get(j));
                checkedProductNum += shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                checkedProductTotalPrice += shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
            }
        }
        // supplyCode, productType and mode are taken only from the first line of the first group,
        // so a mixed cart is treated as whatever its first line is.
        supplyCode = shopCareBaseBean.get(0).getShopCartList().get(0).getSupplyCode();
        productType = shopCareBaseBean.get(0).getShopCartList().get(0).getMode();
        mode = shopCareBaseBean.get(0).getShopCartList().get(0).getMode();

        serviceInstallPeopleBeans = new ArrayList<>();
        servicePeopleNames = new ArrayList<>();
        // For product type 2 the personal-info and default-address blocks are hidden.
        // onDefaultAddressSuccess and onActivityResult can still make llDefaultAddress visible
        // again later.
        if (productType == 2) {
            llMyselfInfo.setVisibility(View.GONE);
            llDefaultAddress.setVisibility(View.GONE);
        }

        productOrderAdapter = new MyselfProductOrderAdapter(R.layout.item_myself_placeorder_product, effectiveProductLists, this, this, false, "");
        rvProduct.setAdapter(productOrderAdapter);
    }


    /**
     * Opens a single-column picker of installers. The picked index selects both the installer id
     * and the "name:phone" label, so the two lists must stay aligned.
     */
    private void choseServicePeople(TextView view) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards the callback against an empty installer list. A blank label leaves the
                // row text unchanged, while the id is still taken.
                if (serviceInstallPeopleBeans != null && serviceInstallPeopleBeans.size() > 0) {
                    servicePeopleId = serviceInstallPeopleBeans.get(options1).getId();
                    if (!TextUtils.isEmpty(servicePeopleNames.get(options1))) {
                        view.setText(servicePeopleNames.get(options1));
                    }
                }
            }
        }).setContentTextSize(18)
                .setTitleText("选择服务人员")
                .setTitleColor(getResources().getColor(R.color.text_main_color))
                .setTitleSize(16)
                .build();

        // Clearing before rebuilding keeps names from piling up across repeated openings, which
        // would shift labels away from their matching beans.
        servicePeopleNames.clear();
        for (int i = 0; i < serviceInstallPeopleBeans.size(); i++) {
            servicePeopleNames.add(serviceInstallPeopleBeans.get(i).getRealName() + ":" + serviceInstallPeopleBeans.get(i).getPhone());

        }

        pvOptions.setPicker(servicePeopleNames);
        pvOptions.show();
    }


    /**
     * Shows the bottom popup anchored at the bottom of the window. Each button callback maps the
     * returned title to partyWay, toggles the installer row and writes the title into the row
     * text.
     */
    private void chosePartyWay(RelativeLayout relativeLayout, TextView textView, String content, int checkedProductNum) {
        ButtomPopUtils buttomPopUtils = new ButtomPopUtils();
        buttomPopUtils.initSharePop(this, this, content).showAtLocation((View) findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
        buttomPopUtils.setButtonPopWindowListener(new ButtomPopUtils.ButtonPopWindowListener() {
            @Override
            public void HandMovement(String title) {
                // A title equal to the automatic-dispatch label gives 2 and hides the installer
                // row; any other title gives 1 and shows it.
                if ("自动派单".equals(title)) {
                    partyWay = 2;
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    partyWay = 1;
                    relativeLayout.setVisibility(View.VISIBLE);
                }

                textView.setText(title);
            }

            @Override
            public void Automatic(String title) {
                // The mirror of HandMovement: only the manual-dispatch label gives 1, and any
                // other title falls to 2 with the installer row hidden.
                if ("手动派单".equals(title)) {
                    partyWay = 1;
                    relativeLayout.setVisibility(View.VISIBLE);

                } else {
                    partyWay = 2;
                    relativeLayout.setVisibility(View.GONE);
                }
                // This writes to the field rather than the parameter. It reaches the same view
                // because onClickItemTwo stores textView in tvPartyWay before calling
                // chosePartyWay.
                tvPartyWay.setText(title);
            }
        });
    }


    /**
     * Delivered on the main thread by EventBus. Messages 10146 and 10147 both store the event tag
     * as addressType, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        if (event.getMessage() == 10146) {
            addressType = event.getTag();
        } else if (event.getMessage() == 10147) {
            addressType = event.getTag();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a date-only picker (year, month and day columns) that defaults to tomorrow, starts at
     * the current time, and ends on the fixed date set on endDate. Calendar months are zero-based,
     * so month index 11 means December.
     */
    private void choseSubscribeInstallTime() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.DAY_OF_MONTH, 1);

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted date becomes the row text. Both submit paths later append "
                // 00:00:00" to the trimmed text to form serviceTime.
                tvInstallTime.setText(DateUtils.getTime(date));
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")//单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("选择预约安装时间")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .build();
        pvTime.show();

    }

    @Override
    public void initData() {
        // The result arrives in onDefaultAddressSuccess, or in onError on failure, and decides
        // whether the address block or the choose-address prompt is shown.
        mPresenter.getDefaultAddress(LoginUtils.getUserInfo(this).getId());
        int userType = LoginUtils.getUserInfo(this).getUserType();
        // The cash-on-delivery button shows only for user types 0, 1, 2, 5 or 6 and only when
        // productType is 3; every other combination hides it.
        if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {
            if (productType == 3) {
                tvPay.setVisibility(View.VISIBLE);
            } else {
                tvPay.setVisibility(View.GONE);
            }

        } else {
            tvPay.setVisibility(View.GONE);
        }
        // The "0.00" pattern always prints two decimals. For example, a total of 250.0 shows as "¥
        // 250.00" and 99.5 as "¥ 99.50".
        DecimalFormat df = new DecimalFormat("0.00");
        String totalPrice = df.format(checkedProductTotalPrice);

        tvProductTotalPrice.setText("¥ " + totalPrice);
    }


    @Override
    public MyselfPlaceOrderContract.Presenter initPresenter() {
        return new MyselfPlaceOrderPresenter(this);
    }


    @Override
    public void initListener() {
        super.initListener();
        // Tapping a row's install-time area captures that row's date TextView first, so the
        // picker's callback writes into the right row.
        productOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rel_install_time) {
                    // The lookup searches inside the clicked child view, so tv_installTime must
                    // sit inside rel_install_time in the item layout.
                    tvInstallTime = view.findViewById(R.id.tv_installTime);
                    choseSubscribeInstallTime();
                }
            }
        });
    }


    @OnClick({R.id.llMyselfInfo, R.id.tvPay, R.id.ll_default_address, R.id.rl_bill, R.id.tvRightNowPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cash on delivery: after confirmation, the order is built with payTerminal 2, the
            // flag is set to "1", and showDialog is called. Success then only toasts and closes
            // the screen.
            case R.id.tvPay: //货到付款
                SpannableString spannableString = new SpannableString("收货人在服务人员上门安装时，进行当面支付。");
                ReminderDialog reminderDialog = new ReminderDialog(this);
                reminderDialog.setContent(spannableString);
                reminderDialog.setTitle("货到付款");
                reminderDialog.setSubmitAndCancle("确定", "取消");
                reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        // Each check runs only once the matching row view has been captured. If
                        // the user never touched that control, the check is skipped and a fallback
                        // branch below builds the order.
                        if (tvInstallTime != null) {
                            if (TextUtils.isEmpty(tvInstallTime.getText().toString())) {
                                ToastUtil.show("请选择预约安装时间");
                                return;
                            }
                        }
                        if (tvPartyWay != null) {
                            if (TextUtils.isEmpty(tvPartyWay.getText().toString())) {
                                ToastUtil.show("请选择派单方式");
                                return;
                            }
                        }
                        if (tvPartyWay != null) {
                            // Manual dispatch requires an installer; servicePeopleId stays 0 until
                            // one is picked from the list.
                            if (servicePeopleId == 0 && tvPartyWay.getText().toString().equals("手动派单")) {
                                ToastUtil.show("请选择安装工人员或者改为自动派单");
                                return;
                            }
                        }

                        // The count and the three fee totals are zeroed before the loops.
                        countAll = 0;
                        logisticsFee = 0;
                        productAmountFee = 0;
                        orderAmountFee = 0;
                        // After the checks above, this inner test holds whenever both views exist.
                        // This branch sets engineerId on every line; the fallback branch for a
                        // missing view leaves it unset.
                        if (tvInstallTime != null && tvPartyWay != null) {
                            if (!TextUtils.isEmpty(tvInstallTime.getText().toString()) && !TextUtils.isEmpty(tvPartyWay.getText().toString())) {
                                SettleAccountsBean settleAccountsBean = new SettleAccountsBean();
                                List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList = new ArrayList<>();
                                for (int i = 0; i < shopCareBaseBean.size(); i++) {
                                    for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                                        SettleAccountsSuccessBean settleAccountsSuccessBean = new SettleAccountsSuccessBean();

                                        // Per-line example: price 100.0, logistics fee 10, count
                                        // 2. This adds 2 to countAll and 10 to logisticsFee (not
                                        // multiplied by count), 200.0 to productAmountFee, and
                                        // 220.0 to orderAmountFee; orderAmountFeeFor becomes
                                        // 220.0.
                                        countAll = countAll + shopCareBaseBean.get(i).getShopCartList().get(j).getCount();

                                        logisticsFee = logisticsFee + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee();
                                        productAmountFee = productAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() * shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                        orderAmountFee = orderAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                        orderAmountFeeFor = (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                        settleAccountsSuccessBean.setId(shopCareBaseBean.get(i).getShopCartList().get(j).getId() + "");
                                        settleAccountsSuccessBean.setTerminal(3);
                                        settleAccountsSuccessBean.setCount(shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                        settleAccountsSuccessBean.setProductAmountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee());
                                        settleAccountsSuccessBean.setOrderAmountFee(orderAmountFeeFor);
                                        settleAccountsSuccessBean.setProductId(shopCareBaseBean.get(i).getShopCartList().get(j).getProductId() + "");
                                        if (tvInstallTime != null) {
                                            // The chosen date text is sent as a midnight
                                            // timestamp, for example a date string followed by "
                                            // 00:00:00".
                                            settleAccountsSuccessBean.setServiceTime(tvInstallTime.getText().toString().trim() + " 00:00:00");
                                        }
                                        settleAccountsSuccessBean.setCostId(shopCareBaseBean.get(i).getShopCartList().get(j).getCostId() + "");
                                        settleAccountsSuccessBean.setDispatchType(partyWay);
                                        settleAccountsSuccessBean.setEngineerId(servicePeopleId);
                                        settleAccountsSuccessBean.setAddressId(addressId);
                                        settleAccountsSuccessBean.setOpenAccountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getOpenAccountFee());
                                        settleAccountsSuccessBean.setLogisticsFee(shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee());
                                        settleAccountsSuccessBeanList.add(settleAccountsSuccessBean);
                                    }
                                }

                                settleAccountsBean.setTerminal(3);
                                settleAccountsBean.setType(1);
                                settleAccountsBean.setCount(countAll);
                                // addressTag is still 0 when no address was picked through
                                // AddressAdmActivity, since the default-address callback never
                                // sets it. It is then sent as subType 1 and stays 1 for later
                                // submits.
                                if (addressTag == 0) {
                                    addressTag = 1;
                                }
                                settleAccountsBean.setSubType(addressTag);
                                // addressType is written to the order only for an address whose
                                // perType was 2.
                                if (addressTag == 2) {
                                    settleAccountsBean.setAddressType(addressType);
                                }
                                settleAccountsBean.setProductAmountFee(productAmountFee);
                                settleAccountsBean.setOrderAmountFee(orderAmountFee);
                                settleAccountsBean.setAddressId(addressId);
                                settleAccountsBean.setLogisticsFee(logisticsFee);
                                settleAccountsBean.setPayTerminal(2);
                                settleAccountsBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);


                                // The 2 passed here is the same in every submit path. The result
                                // comes back in getShopPlaceOrderOnSuccess, which reads the flag
                                // set on the next line.
                                mPresenter.getShopPlaceOrder(2, settleAccountsBean);
                                mRightPayOrCashOnDelivery = "1";
                                showDialog();
                            }
                        } else if (tvInstallTime == null || tvPartyWay == null) {

                            SettleAccountsBean settleAccountsBean = new SettleAccountsBean();
                            List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList = new ArrayList<>();
                            for (int i = 0; i < shopCareBaseBean.size(); i++) {
                                for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                                    SettleAccountsSuccessBean settleAccountsSuccessBean = new SettleAccountsSuccessBean();

                                    countAll = countAll + shopCareBaseBean.get(i).getShopCartList().get(j).getCount();

                                    logisticsFee = logisticsFee + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee();
                                    productAmountFee = productAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() * shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                    orderAmountFee = orderAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                    orderAmountFeeFor = (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                    settleAccountsSuccessBean.setId(shopCareBaseBean.get(i).getShopCartList().get(j).getId() + "");
                                    settleAccountsSuccessBean.setTerminal(3);
                                    settleAccountsSuccessBean.setCount(shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                    if (tvInstallTime != null) {
                                        settleAccountsSuccessBean.setServiceTime(tvInstallTime.getText().toString().trim() + " 00:00:00");
                                    }
                                    settleAccountsSuccessBean.setProductAmountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee());
                                    settleAccountsSuccessBean.setOrderAmountFee(orderAmountFeeFor);

                                    settleAccountsSuccessBean.setAddressId(addressId);
                                    settleAccountsSuccessBean.setDispatchType(partyWay);
                                    settleAccountsSuccessBean.setProductId(shopCareBaseBean.get(i).getShopCartList().get(j).getProductId() + "");
                                    settleAccountsSuccessBean.setCostId(shopCareBaseBean.get(i).getShopCartList().get(j).getCostId() + "");

                                    settleAccountsSuccessBean.setOpenAccountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getOpenAccountFee());
                                    settleAccountsSuccessBean.setLogisticsFee(shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee());
                                    settleAccountsSuccessBeanList.add(settleAccountsSuccessBean);
                                }
                            }

                            settleAccountsBean.setTerminal(3);
                            settleAccountsBean.setType(1);
                            settleAccountsBean.setCount(countAll);
                            if (addressTag == 0) {
                                addressTag = 1;
                            }
                            settleAccountsBean.setSubType(addressTag);
                            if (addressTag == 2) {
                                settleAccountsBean.setAddressType(addressType);
                            }
                            settleAccountsBean.setProductAmountFee(productAmountFee);
                            settleAccountsBean.setOrderAmountFee(orderAmountFee);
                            settleAccountsBean.setAddressId(addressId);
                            settleAccountsBean.setLogisticsFee(logisticsFee);
                            settleAccountsBean.setPayTerminal(2);
                            settleAccountsBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);

                            mPresenter.getShopPlaceOrder(2, settleAccountsBean);
                            mRightPayOrCashOnDelivery = "1";
                            showDialog();
                        }
                    }
                });
                // Cancel only dismisses the dialog, so no totals or flag change.
                reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        reminderDialog.dismiss();
                    }
                });
                reminderDialog.show();

                break;
            // Opens the address list with request code 101, passing the cart and a marker extra
            // naming this screen. The chosen address is applied in onActivityResult.
            case R.id.llMyselfInfo:  //选择地址
                Intent addressAdmIntent = new Intent(this, AddressAdmActivity.class);
                addressAdmIntent.putExtra("shopCareBaseBean", (Serializable) shopCareBaseBean);
                addressAdmIntent.putExtra("MyselfPlaceOrderActivity", "MyselfPlaceOrderActivity");
                startActivityForResult(addressAdmIntent, 101);
                break;
            // Tapping the shown default address reopens the same address list with the same
            // request code.
            case R.id.ll_default_address:
                Intent intent = new Intent(this, AddressAdmActivity.class);
                intent.putExtra("shopCareBaseBean", (Serializable) shopCareBaseBean);
                intent.putExtra("MyselfPlaceOrderActivity", "MyselfPlaceOrderActivity");
                startActivityForResult(intent, 101);
                break;
            // The response is handled in getInvoiceNotersOnSuccess, which picks and shows an
            // invoice dialog.
            case R.id.rl_bill:
                mPresenter.getInvoiceNotes();
                break;

            //立即支付
            case R.id.tvRightNowPay:
                // Pay now reuses the same three checks as cash on delivery, each skipped while its
                // row view is null.
                if (tvInstallTime != null) {
                    if (TextUtils.isEmpty(tvInstallTime.getText().toString())) {
                        ToastUtil.show("请选择预约安装时间");
                        return;
                    }
                }
                if (tvPartyWay != null) {
                    if (TextUtils.isEmpty(tvPartyWay.getText().toString())) {
                        ToastUtil.show("请选择派单方式");
                        return;
                    }
                }
                if (tvPartyWay != null) {
                    if (servicePeopleId == 0 && tvPartyWay.getText().toString().equals("手动派单")) {
                        ToastUtil.show("请选择安装工人员或者改为自动派单");
                        return;
                    }
                }
                // The totals are zeroed here, on the button tap, before any dialog opens; the
                // loops below add onto these values.
                countAll = 0;
                logisticsFee = 0;
                productAmountFee = 0;
                orderAmountFee = 0;
                // For this supplyCode, a confirmation is shown first. Its text says the water
                // machine is deducted from the user's replacement amount or quota with no further
                // payment. The order is built only on confirm.
                if ("PTPSJ".equals(supplyCode)) {
                    SpannableString spannableString_one = new SpannableString("您本次购买的水机将从您的置换金额/置换配额中扣除，无需再次支付");
                    ReminderDialog prepaidDialog = new ReminderDialog(this);
                    prepaidDialog.setContent(spannableString_one);
                    prepaidDialog.setTitle("温馨提示");
                    prepaidDialog.setSubmitAndCancle("确定", "取消");
                    prepaidDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            // Same two-branch structure as cash on delivery, but with payTerminal
                            // 1 and the flag "2", and without calling showDialog.
                            if (tvInstallTime != null && tvPartyWay != null) {
                                if (!TextUtils.isEmpty(tvInstallTime.getText().toString()) && !TextUtils.isEmpty(tvPartyWay.getText().toString())) {
                                    SettleAccountsBean settleAccountsBean = new SettleAccountsBean();
                                    List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList = new ArrayList<>();
                                    for (int i = 0; i < shopCareBaseBean.size(); i++) {
                                        for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                                            SettleAccountsSuccessBean settleAccountsSuccessBean = new SettleAccountsSuccessBean();

                                            countAll = countAll + shopCareBaseBean.get(i).getShopCartList().get(j).getCount();

                                            logisticsFee = logisticsFee + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee();
                                            productAmountFee = productAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() * shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                            orderAmountFee = orderAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                            orderAmountFeeFor = (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                            settleAccountsSuccessBean.setId(shopCareBaseBean.get(i).getShopCartList().get(j).getId() + "");
                                            settleAccountsSuccessBean.setTerminal(3);
                                            settleAccountsSuccessBean.setCount(shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                            settleAccountsSuccessBean.setProductAmountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee());
                                            settleAccountsSuccessBean.setOrderAmountFee(orderAmountFeeFor);
                                            settleAccountsSuccessBean.setProductId(shopCareBaseBean.get(i).getShopCartList().get(j).getProductId() + "");
                                            if (tvInstallTime != null) {
                                                settleAccountsSuccessBean.setServiceTime(tvInstallTime.getText().toString().trim() + " 00:00:00");
                                            }
                                            settleAccountsSuccessBean.setCostId(shopCareBaseBean.get(i).getShopCartList().get(j).getCostId() + "");
                                            settleAccountsSuccessBean.setDispatchType(partyWay);
                                            settleAccountsSuccessBean.setAddressId(addressId);
                                            // Only the branch with both row views captured sets
                                            // engineerId.
                                            settleAccountsSuccessBean.setEngineerId(servicePeopleId);
                                            settleAccountsSuccessBean.setOpenAccountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getOpenAccountFee());
                                            settleAccountsSuccessBean.setLogisticsFee(shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee());
                                            settleAccountsSuccessBeanList.add(settleAccountsSuccessBean);
                                        }
                                    }

                                    settleAccountsBean.setTerminal(3);
                                    settleAccountsBean.setType(1);
                                    settleAccountsBean.setCount(countAll);
                                    if (addressTag == 0) {
                                        addressTag = 1;
                                    }
                                    settleAccountsBean.setSubType(addressTag);
                                    if (addressTag == 2) {
                                        settleAccountsBean.setAddressType(addressType);
                                    }
                                    settleAccountsBean.setProductAmountFee(productAmountFee);
                                    settleAccountsBean.setOrderAmountFee(orderAmountFee);
                                    settleAccountsBean.setAddressId(addressId);
                                    settleAccountsBean.setLogisticsFee(logisticsFee);
                                    settleAccountsBean.setPayTerminal(1);
                                    settleAccountsBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);

                                    mPresenter.getShopPlaceOrder(2, settleAccountsBean);
                                    mRightPayOrCashOnDelivery = "2";
                                }
                            } else if (tvInstallTime == null || tvPartyWay == null) {

                                SettleAccountsBean settleAccountsBean = new SettleAccountsBean();
                                List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList = new ArrayList<>();
                                for (int i = 0; i < shopCareBaseBean.size(); i++) {
                                    for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                                        SettleAccountsSuccessBean settleAccountsSuccessBean = new SettleAccountsSuccessBean();

                                        countAll = countAll + shopCareBaseBean.get(i).getShopCartList().get(j).getCount();

                                        logisticsFee = logisticsFee + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee();
                                        productAmountFee = productAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() * shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                        orderAmountFee = orderAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                        orderAmountFeeFor = (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                        settleAccountsSuccessBean.setId(shopCareBaseBean.get(i).getShopCartList().get(j).getId() + "");
                                        settleAccountsSuccessBean.setTerminal(3);
                                        settleAccountsSuccessBean.setAddressId(addressId);
                                        settleAccountsSuccessBean.setCount(shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                        if (tvInstallTime != null) {
                                            settleAccountsSuccessBean.setServiceTime(tvInstallTime.getText().toString().trim() + " 00:00:00");
                                        }
                                        settleAccountsSuccessBean.setProductAmountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee());
                                        settleAccountsSuccessBean.setOrderAmountFee(orderAmountFeeFor);
                                        settleAccountsSuccessBean.setProductId(shopCareBaseBean.get(i).getShopCartList().get(j).getProductId() + "");
                                        settleAccountsSuccessBean.setCostId(shopCareBaseBean.get(i).getShopCartList().get(j).getCostId() + "");
                                        settleAccountsSuccessBean.setOpenAccountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getOpenAccountFee());
                                        settleAccountsSuccessBean.setLogisticsFee(shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee());
                                        settleAccountsSuccessBeanList.add(settleAccountsSuccessBean);
                                    }
                                }

                                settleAccountsBean.setTerminal(3);
                                settleAccountsBean.setType(1);
                                settleAccountsBean.setCount(countAll);
                                if (addressTag == 0) {
                                    addressTag = 1;
                                }
                                settleAccountsBean.setSubType(addressTag);
                                if (addressTag == 2) {
                                    settleAccountsBean.setAddressType(addressType);
                                }
                                settleAccountsBean.setProductAmountFee(productAmountFee);
                                settleAccountsBean.setOrderAmountFee(orderAmountFee);
                                settleAccountsBean.setAddressId(addressId);
                                settleAccountsBean.setLogisticsFee(logisticsFee);
                                settleAccountsBean.setPayTerminal(1);
                                settleAccountsBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);

                                mPresenter.getShopPlaceOrder(2, settleAccountsBean);
                                // Flag "2" makes a successful result open a payment screen instead
                                // of just closing.
                                mRightPayOrCashOnDelivery = "2";
                            }
                        }
                    });
                    prepaidDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                        @Override
                        public void onCancleClick() {
                            prepaidDialog.dismiss();
                        }
                    });
                    prepaidDialog.show();
                } else {
                    // Other supply codes build the order at once, with no confirmation dialog.
                    if (tvInstallTime != null && tvPartyWay != null) {
                        if (!TextUtils.isEmpty(tvInstallTime.getText().toString()) && !TextUtils.isEmpty(tvPartyWay.getText().toString())) {
                            SettleAccountsBean settleAccountsBean = new SettleAccountsBean();
                            List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList = new ArrayList<>();
                            for (int i = 0; i < shopCareBaseBean.size(); i++) {
                                for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                                    SettleAccountsSuccessBean settleAccountsSuccessBean = new SettleAccountsSuccessBean();

                                    countAll = countAll + shopCareBaseBean.get(i).getShopCartList().get(j).getCount();

                                    logisticsFee = logisticsFee + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee();
                                    productAmountFee = productAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() * shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                    orderAmountFee = orderAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                    orderAmountFeeFor = (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                    settleAccountsSuccessBean.setId(shopCareBaseBean.get(i).getShopCartList().get(j).getId() + "");
                                    settleAccountsSuccessBean.setTerminal(3);
                                    settleAccountsSuccessBean.setAddressId(addressId);
                                    settleAccountsSuccessBean.setCount(shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                    if (tvInstallTime != null) {
                                        settleAccountsSuccessBean.setServiceTime(tvInstallTime.getText().toString().trim() + " 00:00:00");
                                    }
                                    settleAccountsSuccessBean.setProductAmountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee());
                                    settleAccountsSuccessBean.setOrderAmountFee(orderAmountFeeFor);
                                    settleAccountsSuccessBean.setProductId(shopCareBaseBean.get(i).getShopCartList().get(j).getProductId() + "");
                                    settleAccountsSuccessBean.setCostId(shopCareBaseBean.get(i).getShopCartList().get(j).getCostId() + "");
                                    // This branch sends both the dispatch type and the chosen
                                    // installer on every line.
                                    settleAccountsSuccessBean.setDispatchType(partyWay);
                                    settleAccountsSuccessBean.setEngineerId(servicePeopleId);
                                    settleAccountsSuccessBean.setOpenAccountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getOpenAccountFee());
                                    settleAccountsSuccessBean.setLogisticsFee(shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee());
                                    settleAccountsSuccessBeanList.add(settleAccountsSuccessBean);
                                }
                            }

                            settleAccountsBean.setTerminal(3);
                            settleAccountsBean.setType(1);
                            settleAccountsBean.setCount(countAll);
                            if (addressTag == 0) {
                                addressTag = 1;
                            }
                            settleAccountsBean.setSubType(addressTag);
                            if (addressTag == 2) {
                                settleAccountsBean.setAddressType(addressType);
                            }
                            settleAccountsBean.setProductAmountFee(productAmountFee);
                            settleAccountsBean.setOrderAmountFee(orderAmountFee);
                            settleAccountsBean.setAddressId(addressId);
                            settleAccountsBean.setLogisticsFee(logisticsFee);
                            settleAccountsBean.setPayTerminal(1);
                            settleAccountsBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);

                            mPresenter.getShopPlaceOrder(2, settleAccountsBean);
                            mRightPayOrCashOnDelivery = "2";
                        }
                    } else if (tvInstallTime == null || tvPartyWay == null) {

                        SettleAccountsBean settleAccountsBean = new SettleAccountsBean();
                        List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList = new ArrayList<>();
                        for (int i = 0; i < shopCareBaseBean.size(); i++) {
                            for (int j = 0; j < shopCareBaseBean.get(i).getShopCartBeans().size(); j++) {
                                SettleAccountsSuccessBean settleAccountsSuccessBean = new SettleAccountsSuccessBean();

                                countAll = countAll + shopCareBaseBean.get(i).getShopCartList().get(j).getCount();

                                logisticsFee = logisticsFee + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee();
                                productAmountFee = productAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() * shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                orderAmountFee = orderAmountFee + (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                orderAmountFeeFor = (shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee() + shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee()) * shopCareBaseBean.get(i).getShopCartList().get(j).getCount();
                                settleAccountsSuccessBean.setId(shopCareBaseBean.get(i).getShopCartList().get(j).getId() + "");
                                settleAccountsSuccessBean.setTerminal(3);
                                settleAccountsSuccessBean.setAddressId(addressId);
                                settleAccountsSuccessBean.setCount(shopCareBaseBean.get(i).getShopCartList().get(j).getCount());
                                if (tvInstallTime != null) {
                                    settleAccountsSuccessBean.setServiceTime(tvInstallTime.getText().toString().trim() + " 00:00:00");
                                }
                                settleAccountsSuccessBean.setProductAmountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getProductAmountFee());
                                settleAccountsSuccessBean.setOrderAmountFee(orderAmountFeeFor);
                                settleAccountsSuccessBean.setDispatchType(partyWay);
                                settleAccountsSuccessBean.setProductId(shopCareBaseBean.get(i).getShopCartList().get(j).getProductId() + "");
                                settleAccountsSuccessBean.setCostId(shopCareBaseBean.get(i).getShopCartList().get(j).getCostId() + "");
                                settleAccountsSuccessBean.setOpenAccountFee(shopCareBaseBean.get(i).getShopCartList().get(j).getOpenAccountFee());
                                settleAccountsSuccessBean.setLogisticsFee(shopCareBaseBean.get(i).getShopCartList().get(j).getLogisticsFee());
                                settleAccountsSuccessBeanList.add(settleAccountsSuccessBean);
                            }
                        }

                        settleAccountsBean.setTerminal(3);
                        settleAccountsBean.setType(1);
                        settleAccountsBean.setCount(countAll);
                        if (addressTag == 0) {
                            addressTag = 1;
                        }
                        settleAccountsBean.setSubType(addressTag);
                        if (addressTag == 2) {
                            settleAccountsBean.setAddressType(addressType);
                        }
                        settleAccountsBean.setProductAmountFee(productAmountFee);
                        settleAccountsBean.setOrderAmountFee(orderAmountFee);
                        settleAccountsBean.setAddressId(addressId);
                        settleAccountsBean.setLogisticsFee(logisticsFee);
                        settleAccountsBean.setPayTerminal(1);
                        settleAccountsBean.setSettleAccountsSuccessBeanList(settleAccountsSuccessBeanList);

                        mPresenter.getShopPlaceOrder(2, settleAccountsBean);
                        // As in the other pay-now paths, no loading dialog is shown before the
                        // presenter call.
                        mRightPayOrCashOnDelivery = "2";
                    }
                }
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //1011返回
        if (resultCode == 1011) {
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        tvMaker.setVisibility(View.VISIBLE);
                        llDefaultAddress.setVisibility(View.VISIBLE);
                        imgMaker.setVisibility(View.GONE);
                        relChoseAddress.setVisibility(View.GONE);
                        // The picked address replaces every address field, including addressTag
                        // and addressType, which the default-address path leaves alone. Its
                        // location text also includes the street.
                        AddressListBean.ResultBean resultBean = (AddressListBean.ResultBean) data.getSerializableExtra("UserAddressDTO");
                        addressTag = resultBean.getPerType();
                        addressId = resultBean.getId();
                        tvMyselfName.setText(resultBean.getContact());
                        tvMyselfPhone.setText(resultBean.getMobile());
                        addressType = resultBean.getType();
                        province = resultBean.getProvince();
                        city = resultBean.getCity();
                        region = resultBean.getRegion();
                        tvMyselfLocation.setText(resultBean.getProvince() + resultBean.getCity() + resultBean.getRegion() + resultBean.getStreet());
                    }
                    break;
            }
        }
    }


    /**
     * The new Intent is not read, so the cart stays as loaded from the original launching Intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * A non-null address shows the address block and fills the province, city, region and
     * addressId fields needed by onClickItem and submit. A null address shows the choose-address
     * prompt instead. The location text here omits the street.
     */
    @Override
    public void onDefaultAddressSuccess(AddressBean addressBean) {
        if (addressBean != null) {
            tvMaker.setVisibility(View.VISIBLE);
            llDefaultAddress.setVisibility(View.VISIBLE);
            imgMaker.setVisibility(View.GONE);
            relChoseAddress.setVisibility(View.GONE);
            tvMyselfName.setText(addressBean.getContact());
            tvMyselfPhone.setText(addressBean.getMobile());
            province = addressBean.getProvince();
            city = addressBean.getCity();
            region = addressBean.getRegion();
            addressId = addressBean.getId();
            tvMyselfLocation.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion());
        } else {
            tvMaker.setVisibility(View.GONE);
            llDefaultAddress.setVisibility(View.GONE);
            imgMaker.setVisibility(View.VISIBLE);
            relChoseAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failure is shown the same way as having no default address: the address block is hidden and
     * the choose-address prompt is shown.
     */
    @Override
    public void onError() {
        tvMaker.setVisibility(View.GONE);
        llDefaultAddress.setVisibility(View.GONE);
        imgMaker.setVisibility(View.VISIBLE);
        relChoseAddress.setVisibility(View.VISIBLE);
    }


    /**
     * A null result is ignored, and a status other than 200 shows getErrMsg. On success, flag "1"
     * toasts and closes, while flag "2" opens a payment screen chosen by productType. A
     * productType other than 1, 2 or 3 leaves the screen open.
     */
    @Override
    public void getShopPlaceOrderOnSuccess(SettleAccountsSuccessBean settleAccountsSuccessBean) {
        if (settleAccountsSuccessBean != null) {
            if (settleAccountsSuccessBean.getStatus() == 200) {
                if (!TextUtils.isEmpty(mRightPayOrCashOnDelivery)) {
                    if ("1".equals(mRightPayOrCashOnDelivery)) {
                        ToastUtil.show("已成功，请等待接单");
                        finish();
                    } else {
                        if (productType == 1) {
                            Intent intent = new Intent(this, SelectPayActivity.class);
                            // The payment screen receives productAmountFee, which excludes
                            // logistics. In the example of 100.0 × 2 with a fee of 10, it receives
                            // 200.0, while the order total sent was 220.0.
                            intent.putExtra("orderAmountFee", productAmountFee);
                            intent.putExtra("id", settleAccountsSuccessBean.getData().getId());
                            intent.putExtra("checkedProductNum", checkedProductNum);
                            startActivity(intent);
                            finish();

                        } else if (productType == 3) {
                            // For product type 3, this supplyCode opens the offline payment
                            // screen; every other code opens the standard one.
                            if ("PZZZG".equals(supplyCode)) {
                                Intent intent = new Intent(this, OffLineSelectPayActivity.class);
                                intent.putExtra("orderAmountFee", productAmountFee);
                                intent.putExtra("id", settleAccountsSuccessBean.getData().getId());
                                intent.putExtra("checkedProductNum", checkedProductNum);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(this, SelectPayActivity.class);
                                intent.putExtra("orderAmountFee", productAmountFee);
                                intent.putExtra("id", settleAccountsSuccessBean.getData().getId());
                                intent.putExtra("checkedProductNum", checkedProductNum);
                                startActivity(intent);
                                finish();
                            }
                        } else if (productType == 2) {
                            Intent intent = new Intent(this, SelectPayActivity.class);
                            intent.putExtra("orderAmountFee", productAmountFee);
                            intent.putExtra("id", settleAccountsSuccessBean.getData().getId());
                            intent.putExtra("checkedProductNum", checkedProductNum);
                            startActivity(intent);
                            finish();

                        }

                    }
                }
            } else {
                ToastUtil.show(settleAccountsSuccessBean.getErrMsg());
            }
        }
    }

    /**
     * Dealer details play no part on this screen, so this callback changes nothing.
     */
    @Override
    public void distributors(DealerDetailBean dealerDetailBean) {

    }

    @Override
    public void getServiceInstallPeopleOnSuccess(List<ServiceInstallPeopleBean> serviceInstallPeopleBean, int page) {
        // A null result leaves the old list in place and opens no picker. Otherwise the list is
        // replaced, and the picker opens against the row captured in onClickItem.
        if (serviceInstallPeopleBean != null) {
            serviceInstallPeopleBeans.clear();
            serviceInstallPeopleBeans.addAll(serviceInstallPeopleBean);
            choseServicePeople(tvServicePeople);
        }
    }

    //拨号
    public void call_phone(String phone) {
        // Places a phone call only when CALL_PHONE is already granted. Otherwise it either opens
        // this app's settings page (when a rationale should be shown) or requests the permission
        // with code 1; in both cases no call is made on this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                // 打开应用详情页面
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // 进行权限请求
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }
        } else {
            Intent intent = new Intent();
            // ACTION_CALL dials immediately, with no confirmation screen, which is why the
            // permission check above is needed.
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    @Override
    public void getInvoiceNotersOnSuccess(SettleAccountsSuccessBean settleAccountsSuccessBean) {

        // On failure, the toast uses getErrorMsg, a different getter from the getErrMsg used for
        // order results.
        if (settleAccountsSuccessBean.isSuccess()) {
            contactPhone = settleAccountsSuccessBean.getStation().getContactPhone();
            companyName = settleAccountsSuccessBean.getStation().getCompanyName();

            // Modes 1 and 2 use the dialog with both the store contact and the hotline. Any other
            // mode chooses by supplyCode, and a code matching none of the three branches shows no
            // dialog.
            if (mode == 1 || mode == 2) {
                InvoiceNotesDialog invoiceNotesDialog = new InvoiceNotesDialog(this);
                invoiceNotesDialog.setTxtOne("(" + companyName + ")");
                invoiceNotesDialog.setTxtTwo("如需开票，您可以联系");
                invoiceNotesDialog.setTxtduide(companyName + ": ");
                invoiceNotesDialog.setTxtmd("联系门店");
                invoiceNotesDialog.setTxtduideTwo("客服热线: ");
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
                        call_phone("400-000-0000");
                    }
                });
                invoiceNotesDialog.setContactPhoneOnclickListener(new InvoiceNotesDialog.onContactPhoneOnclickListener() {
                    @Override
                    public void onContactPhoneClick() {
                        // Calls the station contact phone stored when this response arrived.
                        call_phone(contactPhone);
                    }
                });
                invoiceNotesDialog.show();
            } else {
                // This variant shows the hotline plus numbered steps for invoicing through a
                // public account.
                if ("PJXCP".equals(supplyCode)) {
                    InvoiceNotesDialogTwo invoiceNotesDialog = new InvoiceNotesDialogTwo(this);
                    invoiceNotesDialog.setTxtPhone("400-000-0000");
                    invoiceNotesDialog.setTxtOne("1.如需开票，您可以联系客服热线: ");
                    invoiceNotesDialog.setTxtTwo("2.您可以关注微信公众号【示例服务号】进行操作");
                    invoiceNotesDialog.setTxtThee("步骤一: 在“我的e家”-绑定手机号，绑定您下单的手机号;");
                    invoiceNotesDialog.setTxtFour("步骤二: 在“健康服务”-我的发票，进行开票申请。 ");
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogTwo.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });

                    invoiceNotesDialog.setPhoneOnclickListener(new InvoiceNotesDialogTwo.onPhoneOnclickListener() {
                        @Override
                        public void onPhoneClick() {
                            call_phone("400-000-0000");
                        }
                    });
                    invoiceNotesDialog.show();
                } else if ("PZZZG".equals(supplyCode)) {
                    InvoiceNotesDialogThree invoiceNotesDialog = new InvoiceNotesDialogThree(this);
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
                            call_phone("400-000-0000");
                        }
                    });
                    invoiceNotesDialog.show();
                } else if ("PTPSJ".equals(supplyCode)) {
                    InvoiceNotesDialogThree invoiceNotesDialog = new InvoiceNotesDialogThree(this);
                    invoiceNotesDialog.setTxtOne("如需开票，您可以联系客服热线: ");
                    invoiceNotesDialog.setPhoneVisible(true);
                    invoiceNotesDialog.setSubmitOnclickListener(new InvoiceNotesDialogThree.onSubmitOnclickListener() {
                        @Override
                        public void onSubmitClick() {
                            invoiceNotesDialog.dismiss();
                        }
                    });
                    invoiceNotesDialog.show();
                }
            }
        } else {

            ToastUtil.show(settleAccountsSuccessBean.getErrorMsg());
        }
    }


    @Override
    public void onClickItem(TextView txt, int checkedProductNum) {
        // The row text view is stored before the address check, so a later installer result can
        // write into this row once an address exists.
        tvServicePeople = txt;
        // Installers are looked up by region, so all three address parts must be set first;
        // otherwise only a toast is shown.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(region)) {
            ToastUtil.show("请选择收货地址");
        } else {
            // Requests the first page of installers; the result arrives in
            // getServiceInstallPeopleOnSuccess, which opens the picker.
            mPresenter.getServiceInstallPeople(city, province, region, checkedProductNum, 1);

        }
    }

    @Override
    public void onClickItemTwo(RelativeLayout relativeLayout, TextView textView, String content, int checkedProductNum) {
        // This must be set before chosePartyWay runs, because the popup's Automatic callback
        // writes its title through this field.
        tvPartyWay = textView;
        chosePartyWay(relativeLayout, textView, content, checkedProductNum);
    }
}
