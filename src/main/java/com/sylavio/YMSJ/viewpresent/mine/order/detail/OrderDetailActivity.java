/*
 * Shows one order's details and the actions allowed on it. initView reads the main order id, a
 * tag, a message code and a list of sub-order ids from the launching intent and asks the presenter
 * for the payment timeout. onResume asks for the order details on every return to the foreground.
 * orderDetailsResponse copies the first sub-order's fields into activity fields, fills the
 * sub-order list the adapter shows, and sets labels, buttons and an icon from status and
 * productType. Clicks on the bottom buttons and the adapter's row callbacks open pop-ups and
 * confirmation dialogs that end in presenter calls to cancel, delete, confirm receipt or check the
 * address; the presenter's callbacks then reload the details, post an ExitMessageEvent or open
 * other screens.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.detail;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.order.CancelOrderItemBean;
import com.sylavio.YMSJ.util.CancelOrderButtomPopUtils;
import com.sylavio.YMSJ.util.CancelOrderDataPopUtils;
import com.sylavio.YMSJ.util.CancelOrderResultUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general.EditAddressActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewCardNumberActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewLogisticsActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.OrderDetailItemAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.StringUtils;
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

/**
 * Serves both as the contract view the presenter calls back and as the listener the row adapter
 * calls for per-row audit, logistics and cancel actions. Most state is held in fields that
 * orderDetailsResponse fills and the click handlers read later. A click that arrives before the
 * first detail response therefore sees the field defaults: status and productType are 0, the
 * sub-order list is empty, and mainOrderId and updateAddressBean are null.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailContract.Presenter> implements OrderDetailContract.View, OrderDetailItemAdapter.clickItemListener {

    private static final String TAG = "OrderDetailActivity";

    @BindView(R.id.img_order_back)
    ImageView imgOrderBack;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_detail_state)
    TextView tvDetailState;
    @BindView(R.id.img_wallet)
    ImageView imgWallet;
    @BindView(R.id.tv_detail_message)
    TextView tvDetailMessage;
    @BindView(R.id.tv_detail_consignee)
    TextView tvDetailConsignee;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.img_detail_address)
    ImageView imgDetailAddress;
    @BindView(R.id.cl_address)
    ConstraintLayout cl_address;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_detail_total_value)
    TextView tvDetailTotalValue;
    @BindView(R.id.tv_detail_total)
    TextView tvDetailTotal;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_order_fee)
    TextView tvOrderFee;
    @BindView(R.id.tv_order_due)
    TextView tvOrderDue;
    @BindView(R.id.tv_order_number_copy)
    TextView tvOrderNumberCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_payment)
    TextView tvOrderPayment;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    /**
     * Bottom action bar that holds the payment, cancel/delete and confirm-receipt buttons.
     * orderDetailsResponse first shows it, and the status switch then hides it or keeps it shown.
     */
    @BindView(R.id.cl_buttom)
    ConstraintLayout cl_buttom;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    /**
     * Bound to the order-type content view but used to show the payment terminal, which is set to
     * "立即支付" for payTerminal 1 and "货到付款" for payTerminal 2.
     */
    @BindView(R.id.tv_order_type_content)
    TextView tvPayTerminal;
    @BindView(R.id.tv_order_information)
    TextView tvOrderInformation;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_order_remark_desc)
    TextView tvOrderRemarkDesc;
    @BindView(R.id.tv_order_cancel_remark)
    TextView tvOrderCancelRemark;
    @BindView(R.id.tv_order_cancel_remark_desc)
    TextView tvOrderCancelRemarkDesc;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;
    @BindView(R.id.tv_name_phone_number)
    TextView tvNamePhoneNumber;
    @BindView(R.id.tv_order_contact)
    TextView tvOrderContact;
    @BindView(R.id.tv_order_phone_number)
    TextView tvOrderPhoneNumber;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_order_service_people)
    TextView tvOrderServicePeople;
    @BindView(R.id.tv_order_yy_install)
    TextView tvOrderYyInstall;
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    /**
     * Confirm-receipt button. The status-10 branch shows it only for productType 4 or 5 with fewer
     * than two sub-orders, and status 11 hides it; its click is accepted only while status is 10.
     */
    @BindView(R.id.tv_order_state3)
    TextView tv_order_state3;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    /**
     * Built in initData around the same list instance held in the list field, so
     * orderDetailsResponse refreshes the rows by mutating that list and calling
     * notifyDataSetChanged rather than by handing over a new list.
     */
    private OrderDetailItemAdapter adapter;
    /**
     * Main order id from the launching intent. It is sent with every getOrderDetails request and
     * passed to SelectPayActivity when paying.
     */
    private String id;
    /**
     * Sub-orders from the latest detail response, cleared and refilled on each one. The adapter
     * holds this exact instance, so the field must not be reassigned, only mutated. Being an
     * ArrayList also lets it be cast to Serializable when it is put into intents.
     */
    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list;
    /**
     * Appended with the numeric ids of each detail response's sub-orders. onClick and doCancel
     * build their own local id lists, which shadow this field inside those methods.
     */
    private List<Long> idList;
    /**
     * Sub-order ids passed in by the launching screen. The list is forwarded unchanged to every
     * getOrderDetails call, and its first element is the order id used for viewing card numbers.
     */
    private List<Long> idS;
    /**
     * Formats money with exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     * Inside status case 1 a local SimpleDateFormat with the same name hides this field.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Records which cancel pop-up path was taken: 1 for the single-item reason pop-up in doCancel
     * and 2 for the multi-select paths. batchCancellationOrderSuccess branches on it, but all
     * three of its branches do the same work.
     */
    private int poptag;

    /**
     * Pay-method label. Its text comes from payType, and it is hidden when the sub-orders do not
     * all share the first one's payType.
     */
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;

    @Override
    public OrderDetailContract.Presenter initPresenter() {
        // Hands this activity to the presenter as its view, so presenter results come back through
        // the contract callbacks below.
        return new OrderDetailPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void initView() {
        super.initView();

        //获取父页面的intent
        id = getIntent().getStringExtra("id");
        // tag and message default to 0 when the extras are absent. Both are used only to build the
        // ExitMessageEvent posted after a cancel or a delete succeeds.
        tag = getIntent().getIntExtra("tag", 0);
        message = getIntent().getIntExtra("message", 0);
        list = new ArrayList<>();
        idList = new ArrayList<>();
        // Unchecked cast of a serializable extra, which is null when the launching intent did not
        // supply "idS".
        idS = (List<Long>) getIntent().getSerializableExtra("idS");

        // Requests the pay timeout. The status-1 countdown reads mOrderTimeOut when details
        // arrive; if the timeout arrives later for a pay-pending order, details are fetched again.
        mPresenter.getOrderTimeCountDown();

        // Read once per creation from the stored login info. Together with status and productType,
        // it decides who may open the return-audit screen.
        userType = LoginUtils.getUserInfo(this).getUserType();
        LogUtil.w("用户身份", "userType：" + userType);

    }

    @BindView(R.id.constraint_order_detail)
    ConstraintLayout constraintOrderDetail;
    @BindView(R.id.view_status_bar_order)
    View viewStatusBarOrder;
    /**
     * Consignee phone, joined address and consignee name from the first sub-order. strAddress is
     * province + city + region + street with no separators, and it is also passed to the logistics
     * screens.
     */
    private String strNamePhoneUnmber, strAddress, strAddressName;
    private String remark;
    private String cancelRemark;
    /**
     * Taken from the detail bean, then passed to the adapter and written into every sub-order. For
     * productType 3 or 4 with more than one sub-order, the value 0 hides the service-person and
     * install-time rows.
     */
    private int isDifference;

    /**
     * Pop-ups are kept in fields so that listeners created later, and
     * batchCancellationOrderSuccess, can dismiss them: sharePop is the sub-order multi-select,
     * sharePopOne is the cancel-reason sheet, and sharePopCancel is the per-item cancel result
     * list.
     */
    private BackgroundDarkPopupWindow sharePop;
    private BackgroundDarkPopupWindow sharePopOne;
    private BackgroundDarkPopupWindow sharePopTwo;
    private BackgroundDarkPopupWindow sharePopCancel;

    @Override
    public void initData() {
        //透明状态栏
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatusBarOrder.getLayoutParams();
        // Sizes the placeholder view to the system status bar height. With the immersive status
        // bar enabled below, this keeps the page content from being drawn under the status bar.
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBarOrder.setLayoutParams(layoutParams);
        setStatusBarTextColor(false);

        // The activity is passed twice because it fills two of the adapter's parameters, one of
        // them being the row click listener this class implements.
        adapter = new OrderDetailItemAdapter(R.layout.item_order_detail, list, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Turning off nested scrolling lets the NestedScrollView move the list with the rest of
        // the page instead of the RecyclerView scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not just once, so that changes made on screens opened from here
        // (paying, editing the address, auditing, dispatching) show up when the user comes back.
        // The second argument is always -1 in this class.
        mPresenter.getOrderDetails(id, -1, idS);
    }

    /**
     * Confirms receipt for sub-orders the user picks. Only status 10 opens anything; for any other
     * status the method returns without doing anything. The id list built first is not what gets
     * sent: the ids come from the multi-select pop-up's onBtnSureClick.
     */
    void doConfirmReceipt(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status) {
        List<Long> idList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Ids that StringUtils.isNumber rejects are skipped, so Long.parseLong is only reached
            // for strings that passed that check.
            if (StringUtils.isNumber(list.get(i).getId())) {
                idList.add(Long.parseLong(list.get(i).getId()));
            }
        }
        //类型 10、待收货 允许确认收货
        if (status == 10) {

            // Passes the title "确认收货" and the full sub-order list, so the pop-up lists every
            // sub-order for selection.
            CancelOrderDataPopUtils sharePopUtils = new CancelOrderDataPopUtils();
            sharePop = sharePopUtils.initSharePop(this, OrderDetailActivity.this, "确认收货", list);
            if (sharePopUtils.getView() != null) {
                //对整个布局做处理
                RelativeLayout rlAll = sharePopUtils.getView().findViewById(R.id.rlAll);
                //对上半部分弹框做处理
                LinearLayout llContent = sharePopUtils.getView().findViewById(R.id.llContent);

                // Entrance animation shared by every pop-up here: the content panel slides up from
                // 2000 px below its resting position while the full-screen backdrop fades from
                // transparent to opaque, both over 200 ms.
                ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                translationY.setDuration(200);
                translationY.start();
                ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                alpha.setDuration(200);
                alpha.start();
            }
            // With Gravity.BOTTOM, showAtLocation places the pop-up at the bottom of the window;
            // the anchor view only supplies the window to attach to.
            sharePop.showAtLocation((View) findViewById(R.id.view_status_bar_order), Gravity.BOTTOM, 0, 0);
            sharePopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                @Override
                public void onBtnSureClick(List<Long> listid) {
                    // The selection pop-up is closed before the confirm dialog opens, so the
                    // dialog is not left stacked over it.
                    sharePop.dismiss();
                    //弹框提示是否确认收货
                    System.out.println(listid);
                    // Kept in a field so the positive-button lambda can dismiss the same dialog it
                    // belongs to.
                    mAlertDialog = DialogBuild.showCommonDialog(OrderDetailActivity.this, "温馨提示", "您确认收到货了吗？", "确定",
                            "取消", v -> {
                                mAlertDialog.dismiss();
                                // productType is read when the button is pressed, so it reflects
                                // the latest detail response. Type 4 goes to the _puc variant and
                                // every other type to the plain batch call, both given the ids
                                // picked in the pop-up.
                                if (productType == 4) {
                                    mPresenter.batchConfirmReceipt_puc(listid);
                                } else {
                                    mPresenter.batchConfirmReceipt(listid);
                                }
                            });
                }

                @Override
                public void onCheckBoxTure() {
                    System.out.println("onCheckBoxTure");
                }

                @Override
                public void onCheckBoxFalse() {
                    System.out.println("onCheckBoxFalse");

                }
            });
        }
    }

    /**
     * Handles the four bottom buttons plus the change-address link. Each decision reads status and
     * productType from the latest detail response, and two of the buttons branch on their own
     * current text.
     */
    @OnClick({R.id.tv_change_address, R.id.tv_order_cancel, R.id.tv_order_payment, R.id.tv_order_contact, R.id.tv_order_state3})
    public void onClick(View view) {
        switch (view.getId()) {
            //切换收货地址
            case R.id.tv_change_address:
                // Both arguments are filled at the end of orderDetailsResponse. The result comes
                // back through addressCheckResult, which either opens the address editor or
                // explains that the address can no longer be changed.
                mPresenter.addressCheck(mainOrderId, updateAddressBean);
                break;
            //取消订单或删除订单
            case R.id.tv_order_cancel:
                // Local list that hides the idList field. It holds every numeric sub-order id and
                // is used by the cancel-everything and delete paths below.
                List<Long> idList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.isNumber(list.get(i).getId())) {

                        idList.add(Long.parseLong(list.get(i).getId()));
                    }

                }
                // The action depends on the button's visible text, which orderDetailsResponse sets
                // to "取消订单" for statuses 5, 6 and 19 and to "删除订单" for 11, 16, 17 and 18. Changing
                // either label string breaks this branch. For statuses 1, 3, 5, 6 and 19 the user
                // goes straight to a cancel reason that covers all sub-orders; any other status
                // first asks which sub-orders to cancel.
                if ("取消订单".equals(tvOrderCancel.getText().toString())) {
                    //先选择要取消的子订单，再选择取消原因
                    if (status != 1 && status != 3 && status != 5 && status != 6 && status != 19) {
                        // Marks the multi-select path. For example, status 4 would come here,
                        // while status 6 skips to the reason-only sheet in the else branch.
                        poptag = 2;
                        CancelOrderDataPopUtils sharePopUtils = new CancelOrderDataPopUtils();
                        sharePop = sharePopUtils.initSharePop(this, OrderDetailActivity.this, null, list);
                        if (sharePopUtils.getView() != null) {
                            //对整个布局做处理
                            RelativeLayout rlAll = sharePopUtils.getView().findViewById(R.id.rlAll);
                            //对上半部分弹框做处理
                            LinearLayout llContent = sharePopUtils.getView().findViewById(R.id.llContent);

                            ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                            translationY.setDuration(200);
                            translationY.start();
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                            alpha.setDuration(200);
                            alpha.start();
                        }
                        // Anchored on the root background layout; bottom gravity still places it
                        // at the window's bottom edge.
                        sharePop.showAtLocation((View) findViewById(R.id.rel_bg), Gravity.BOTTOM, 0, 0);
                        sharePopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                            @Override
                            public void onBtnSureClick(List<Long> listid) {

                                // Plays the exit animation over 300 ms and dismisses only after
                                // the same delay, so the pop-up does not vanish before its
                                // slide-down finishes.
                                if (sharePopUtils.getView() != null) {
                                    //对整个布局做处理
                                    RelativeLayout rlAll = sharePopUtils.getView().findViewById(R.id.rlAll);
                                    //对上半部分弹框做处理
                                    LinearLayout llContent = sharePopUtils.getView().findViewById(R.id.llContent);

                                    ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 1, 0);
                                    alpha.setDuration(300);
                                    alpha.start();

                                    ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 0, 2000);
                                    translationY.setDuration(300);
                                    translationY.start();

                                    rlAll.postDelayed(() -> sharePop.dismiss(), 300);
                                }

                                CancelOrderButtomPopUtils shareOnePopUtils = new CancelOrderButtomPopUtils();
                                // The reason sheet is built from the first sub-order's pay status
                                // and pay type, whichever sub-orders were picked.
                                sharePopOne = shareOnePopUtils.initSharePop(OrderDetailActivity.this, OrderDetailActivity.this, list.get(0).getPayStatus(), list.get(0).getPayType());
                                if (shareOnePopUtils.getView() != null) {
                                    //对整个布局做处理
                                    RelativeLayout rlAll = shareOnePopUtils.getView().findViewById(R.id.rlAll);
                                    //对上半部分弹框做处理
                                    LinearLayout llContent = shareOnePopUtils.getView().findViewById(R.id.llContent);

                                    ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                                    translationY.setDuration(200);
                                    translationY.start();
                                    ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                                    alpha.setDuration(200);
                                    alpha.start();
                                }
                                sharePopOne.showAtLocation((View) findViewById(R.id.rel_bg), Gravity.BOTTOM, 0, 0);
                                shareOnePopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                                    @Override
                                    public void onBtnSureClick() {
                                        // strContent is the field last written by onStringContent
                                        // from any reason sheet. While it is empty the sheet stays
                                        // open with a toast; once it is set, the sheet animates
                                        // out and a confirm dialog follows.
                                        if (TextUtils.isEmpty(strContent)) {
                                            ToastUtil.show("请选择取消订单原因");
                                        } else {
                                            if (shareOnePopUtils.getView() != null) {
                                                //对整个布局做处理
                                                RelativeLayout rlAll = shareOnePopUtils.getView().findViewById(R.id.rlAll);
                                                //对上半部分弹框做处理
                                                LinearLayout llContent = shareOnePopUtils.getView().findViewById(R.id.llContent);

                                                ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 0, 2000);
                                                translationY.setDuration(200);
                                                translationY.start();
                                                ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 1, 0);
                                                alpha.setDuration(200);
                                                alpha.start();

                                                rlAll.postDelayed(() -> sharePopOne.dismiss(), 300);
                                            }

                                            //是否确认取消订单
                                            SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                                            ReminderDialog reminderDialog = new ReminderDialog(OrderDetailActivity.this);
                                            reminderDialog.setContent(spannableString);
                                            //弹框确认按钮和取消按钮
                                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                                            reminderDialog.setSubmitOnclickListener(() -> {
                                                // Sends the chosen reason with the ids the user
                                                // ticked in the multi-select pop-up, not the full
                                                // local list.
                                                mPresenter.BatchCancellationOrder(strContent, listid);
                                                reminderDialog.dismiss();
                                            });
                                            reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                                @Override
                                                public void onCancleClick() {
                                                    reminderDialog.dismiss();
                                                }
                                            });
                                            reminderDialog.show();
                                        }

                                    }

                                    //取消原因
                                    @Override
                                    public void onStringContent(String content) {
                                        strContent = content;
                                    }
                                });
                            }

                            @Override
                            public void onCheckBoxTure() {

                            }

                            @Override
                            public void onCheckBoxFalse() {

                            }
                        });
                    }
                    //直接选择取消原因，取消全部子订单
                    else {
                        // Cancel-everything path for statuses 1, 3, 5, 6 and 19. There is no
                        // sub-order selection: the reason applies to every numeric id in the local
                        // list.
                        CancelOrderButtomPopUtils sharePopUtils = new CancelOrderButtomPopUtils();
                        sharePopOne = sharePopUtils.initSharePop(this, OrderDetailActivity.this, list.get(0).getPayStatus(), list.get(0).getPayType());
                        if (sharePopUtils.getView() != null) {
                            //对整个布局做处理
                            RelativeLayout rlAll = sharePopUtils.getView().findViewById(R.id.rlAll);
                            //对上半部分弹框做处理
                            LinearLayout llContent = sharePopUtils.getView().findViewById(R.id.llContent);

                            ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                            translationY.setDuration(200);
                            translationY.start();
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                            alpha.setDuration(200);
                            alpha.start();
                        }
                        sharePopOne.showAtLocation((View) findViewById(R.id.rel_bg), Gravity.BOTTOM, 0, 0);
                        sharePopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                            @Override
                            public void onBtnSureClick() {
                                if (TextUtils.isEmpty(strContent)) {
                                    ToastUtil.show("请选择取消订单原因");
                                } else {
                                    // Dismissed immediately, without the exit animation the
                                    // multi-select path uses.
                                    sharePopOne.dismiss();
                                    SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                                    ReminderDialog reminderDialog = new ReminderDialog(OrderDetailActivity.this);
                                    reminderDialog.setContent(spannableString);
                                    reminderDialog.setSubmitAndCancle("确 定", "取 消");
                                    reminderDialog.setSubmitOnclickListener(() -> {
                                        // idList here is the local list built at the top of this
                                        // case, covering every sub-order.
                                        mPresenter.BatchCancellationOrder(strContent, idList);
                                        reminderDialog.dismiss();
                                    });
                                    reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                        @Override
                                        public void onCancleClick() {
                                            reminderDialog.dismiss();
                                        }
                                    });
                                    reminderDialog.show();
                                }
                            }

                            @Override
                            public void onStringContent(String content) {
                                strContent = content;
                            }
                        });
                    }
                } else if ("删除订单".equals(tvOrderCancel.getText().toString())) {
                    //是否确认删除该订单?
                    SpannableString spannableString = new SpannableString("是否确认删除该订单?");
                    // Delete confirmation. On submit, deleteOrder receives all numeric sub-order
                    // ids, and the outcome arrives in orderDeleteSuccess.
                    ReminderDialog reminderDialog = new ReminderDialog(OrderDetailActivity.this);
                    reminderDialog.setContent(spannableString);
                    reminderDialog.setSubmitAndCancle("确 定", "取 消");
                    reminderDialog.setSubmitOnclickListener(() -> {
                        mPresenter.deleteOrder(idList);
                        reminderDialog.dismiss();
                    });
                    reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                        @Override
                        public void onCancleClick() {
                            reminderDialog.dismiss();
                        }
                    });
                    reminderDialog.show();
                }
                break;
            //重新支付、查看卡号、查看物流、去派单或审核
            case R.id.tv_order_payment:
                // Statuses 1 (pending payment) and 3 (shown as "重新支付") lead to the payment screen
                // for product types 1 to 5; any other product type makes this click do nothing.
                if (status == 1 || status == 3) {
                    if (productType == 1 || productType == 2 || productType == 3 || productType == 4 || productType == 5) {
                        Intent intent = new Intent(this, SelectPayActivity.class);
                        //进入选择支付页面的方式
                        intent.putExtra("jumpfrom", "orderdetail");
                        //需要支付的金额
                        intent.putExtra("orderAmountFee", orderAmountFee);
                        //供应商编码
                        intent.putExtra("supplyCode", supplyCode);
                        intent.putExtra("id", id);
                        //支付方式
                        intent.putExtra("payType", "online");
                        // activityType and supplyCode are overwritten from the first sub-order in
                        // orderDetailsResponse, so the pay screen gets that sub-order's values.
                        intent.putExtra("activityType", activityType);
                        //产品类型
                        intent.putExtra("productType", productType);

                        startActivity(intent);
                    }
                } else if ((status == 10 || status == 11) && productType == 2) {
                    //查看卡号
                    Intent intent = new Intent(this, ViewCardNumberActivity.class);
                    // Card numbers use the first id passed in through idS, not the sub-order list,
                    // and always request page 1 with 10 entries.
                    intent.putExtra("orderId", "" + String.valueOf(idS.get(0)));
                    intent.putExtra("pageNum", 1);
                    intent.putExtra("pageSize", 10);
                    startActivity(intent);
                } else if ((status == 10 || status == 11) && (productType == 1 || productType == 4 || productType == 5)) {
                    // With an empty sub-order list nothing happens. Otherwise the button text
                    // picks between showing logistics and opening dispatch management;
                    // orderDetailsResponse sets "查看物流" for status 10 or 11 and "去派单" for status
                    // 11.
                    if (list != null && list.size() > 0) {
                        //查看物流
                        if ("查看物流".equals(tvOrderPayment.getText().toString())) {

                            // The logistics screen receives the first sub-order's tracking number,
                            // delivery time and id, the joined address, and the whole sub-order
                            // list.
                            Intent intent = new Intent(this, ViewLogisticsActivity.class);
                            //物流单号
                            intent.putExtra("logisticsNo", list.get(0).getLogisticsNo());
                            //时间
                            intent.putExtra("deliveryTime", list.get(0).getDeliveryTime());
                            //拼接的地址
                            intent.putExtra("logisticsaddress", strAddress);
                            //子订单id
                            intent.putExtra("childId", list.get(0).getId());
                            //子订单列表
                            intent.putExtra("subDTOListBeans", (Serializable) list);
                            startActivity(intent);
                            //去派单
                        } else if ("去派单".equals(tvOrderPayment.getText().toString())) {
                            // productType 4 opens the public water-purifier device manager, as the
                            // inline comment says; every other type reaching here (1 or 5) opens
                            // the new household-machine manager.
                            if (productType == 4) {//公共净水
                                Intent intent = new Intent(this, NewDevicesManageActvity.class);
                                startActivity(intent);

                            } else {//新款家用机
                                Intent intent = new Intent(this, NewHomeDevicesManageActvity.class);
                                startActivity(intent);
                            }

                        }
                    }
                } else if (status == 13 && (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6 || userType == 8) && productType == 3) {
                    // Reached only for status 13 with productType 3 and userType 0, 1, 2, 5, 6 or
                    // 8. The whole sub-order list goes to the return-audit screen.
                    LogUtil.w(TAG, "审核");
                    //审核退单
                    Intent intent = new Intent(this, ReturnAuditActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                }
                break;
            //联系客服
            case R.id.tv_order_contact:
                // The number goes through call_phone, so the user confirms before the dialer
                // opens.
                call_phone("4000000000");
                break;

            //确认收货
            case R.id.tv_order_state3:
                // Receipt can only be confirmed while the order is awaiting receipt; for any other
                // status a toast explains that the action is not supported.
                if (status == 10) {
                    doConfirmReceipt(list, status);
                } else {
                    ToastUtil.show("当前状态不支持");
                }

                break;
        }
    }

    /**
     * Rebuilt at the end of every detail response from the main order id and the first sub-order's
     * address fields, and passed to addressCheck together with mainOrderId.
     */
    UpdateAddressBean updateAddressBean;
    /**
     * Set from each detail response. It is copied to the clipboard by the copy link and stamped on
     * every cancel result item.
     */
    String mainOrderId;

    /**
     * 判断当前是否能更改收货地址
     *
     * @param hasChangeAddress
     */
    @Override
    public void addressCheckResult(Boolean hasChangeAddress, UpdateAddressBean addressBean) {
        // false means the address may still be changed: the editor opens with the bean placed
        // under "address" inside a nested bundle. true shows a notice with the service number. The
        // same flag, read from the detail bean, also decides whether the change-address link is
        // shown.
        if (!hasChangeAddress) {
            Intent intent = new Intent(this, EditAddressActivity.class);
            Bundle bundle = new Bundle();
            // putParcelable requires UpdateAddressBean to implement Parcelable, and the editor has
            // to read it back from the "bundle" extra.
            bundle.putParcelable("address", addressBean);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else {
            DialogBuild.showCommon2Dialog(this, "温馨提示",
                    "当前订单状态已发生变更，不支持修改收货地址。如需帮助可联系：" + "4000000000", "我已了解");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //返回
        imgOrderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //复制订单号
        tvOrderNumberCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoginUtils.copy reports success as a boolean and the toast appears only when it
                // returns true. Before the first detail response, mainOrderId is still null.
                if (LoginUtils.copy(OrderDetailActivity.this, mainOrderId)) {
                    ToastUtil.show("复制成功");
                }

            }
        });
    }

    /**
     * Asks for confirmation before dialling. Used for both the service line and the engineer's
     * phone.
     */
    public void call_phone(String phone) {
        SpannableString spannableString = new SpannableString("呼叫 " + phone);
        ReminderDialog reminderDialog = new ReminderDialog(OrderDetailActivity.this);
        reminderDialog.setContent(spannableString);
        reminderDialog.setSubmitAndCancle("确 定", "取 消");
        reminderDialog.setSubmitOnclickListener(() -> {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                // NEW_TASK makes the dialer start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                // Reached when no activity can take the dial intent, for example on devices
                // without a phone app; the user sees a toast and the activity keeps running.
                e.printStackTrace();
                ToastUtil.show("当前设备不支持拨号");
            }
            // Runs whether or not the dial succeeded, so the dialog never stays open after submit.
            reminderDialog.dismiss();
        });
        reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                reminderDialog.dismiss();
            }
        });
        reminderDialog.show();
    }

    /**
     * Scalar fields below are copied from the first sub-order in orderDetailsResponse and read
     * later by the click handlers and the status switch.
     */
    String createTime;
    int transportType, terminal, payType;
    String engineerName, engineerPhone, serviceTime;
    /**
     * status is the first sub-order's detailStatus and drives the main switch, the click handlers
     * and the countdown. masterAuditStatus 1 overrides the whole status switch with the "站长审核中"
     * state.
     */
    int status, masterAuditStatus;
    /**
     * Order total from the last detail response, sent to the payment screen as the amount due.
     */
    double orderAmountFee;
    int payTerminal;
    /**
     * Cancel reason picked in whichever reason sheet last reported one, read by every reason
     * sheet's confirm button.
     */
    private String strContent;
    int tag;
    /**
     * 2 marks card-number orders, 3 orders with a service person and return audit, and 4 the
     * public water-purifier type, as the branches below show.
     */
    private int productType;
    /**
     * For status 5, a value of 3 shows the accepted message; for productType 4, values below 1
     * hide the service-person rows.
     */
    int workStatus;
    int userType;
    private int message;
    AlertDialog mAlertDialog;
    /**
     * True when any sub-order's payType differs from the first one's. It hides the order-level
     * pay-method label and is passed to the adapter.
     */
    private boolean payTypeisDifference = false;
    private String supplyCode;
    private int activityType;
    /**
     * True when, in status 11, some sub-order's completion time differs from the first one's. It
     * then hides the single order-level completion time and is passed to the adapter.
     */
    private boolean completeTimeisDifference = false;
    /**
     * False as soon as any sub-order has sale type "bot", "ppp" or "lease", which makes the
     * contract number visible.
     */
    private boolean isAllSell;

    /**
     * Renders one detail response. A null bean is ignored. Fields come from the first sub-order;
     * derived flags are pushed to the adapter; the sub-order list is refilled; labels are set;
     * then either the master-audit state or the per-status switch picks the buttons, icon and
     * message; finally the address link and updateAddressBean are rebuilt.
     */
    @Override
    public void orderDetailsResponse(OrderDetailBean detailBean) {
        if (detailBean != null) {
            isDifference = detailBean.getIsDifference();
            supplyCode = detailBean.getSupplyCode();
            adapter.setIsDifference(detailBean.getIsDifference());
            if (detailBean.getOrderSubList() != null && detailBean.getOrderSubList().size() > 0) {


                // Every scalar below comes from sub-order 0, so the status, type and address shown
                // for the whole order are those of its first sub-order.
                status = detailBean.getOrderSubList().get(0).getDetailStatus();
                masterAuditStatus = detailBean.getOrderSubList().get(0).getMasterAuditStatus();
                payTerminal = detailBean.getOrderSubList().get(0).getPayTerminal();
                //支付类型
                payType = detailBean.getOrderSubList().get(0).getPayType();
                //送货类型
                transportType = detailBean.getOrderSubList().get(0).getTransportType();
                //订单来源
                terminal = detailBean.getOrderSubList().get(0).getTerminal();
                //产品类型
                productType = detailBean.getOrderSubList().get(0).getProductType();
                //接单信息
                workStatus = detailBean.getOrderSubList().get(0).getWorkStatus();
                //下单时间
                createTime = detailBean.getOrderSubList().get(0).getCreateTime();
                //服务人员名称
                engineerName = detailBean.getOrderSubList().get(0).getEngineerName();
                //服务人员电话
                engineerPhone = detailBean.getOrderSubList().get(0).getEngineerPhone();
                //服务预约时间
                serviceTime = detailBean.getOrderSubList().get(0).getServiceTime();
                //收件人姓名
                strAddressName = detailBean.getOrderSubList().get(0).getAddresseeName();
                //收件人姓名电话
                strNamePhoneUnmber = detailBean.getOrderSubList().get(0).getAddresseePhone();
                //备注
                remark = detailBean.getOrderSubList().get(0).getRemark();
                //取消备注
                cancelRemark = detailBean.getOrderSubList().get(0).getCancelReason();
                //收货地址拼接
                strAddress = detailBean.getOrderSubList().get(0).getAddresseeProvince() + detailBean.getOrderSubList().get(0).getAddresseeCity() +
                        detailBean.getOrderSubList().get(0).getAddresseeRegion() + detailBean.getOrderSubList().get(0).getAddresseeStreet();


                // Compares each later sub-order with the first. For pay types [1, 1, 2], index 1
                // sets false and index 2 sets true and stops. With a single sub-order the loop
                // body never runs and the flag keeps its previous value, which starts as false.
                for (int i = 1; i < detailBean.getOrderSubList().size(); i++) {
                    if (detailBean.getOrderSubList().get(0).getPayType() != detailBean.getOrderSubList().get(i).getPayType()) {
                        payTypeisDifference = true;
                        break;
                    } else {
                        payTypeisDifference = false;
                    }
                }


                //存在bot、ppp或lease销售类型的设备时显示合同编号
                for (int i = 0; i < detailBean.getOrderSubList().size(); i++) {
                    // For sale types ["sell", "lease"], index 0 sets isAllSell to true and index 1
                    // sets it to false and stops, so the contract number is shown. A null sale
                    // type counts like an ordinary sale.
                    if (detailBean.getOrderSubList().get(i).getSaleType() != null) {
                        if (detailBean.getOrderSubList().get(i).getSaleType().equals("bot") || detailBean.getOrderSubList().get(i).getSaleType().equals("ppp") || detailBean.getOrderSubList().get(i).getSaleType().equals("lease")) {
                            isAllSell = false;
                            break;
                        } else {
                            isAllSell = true;
                        }
                    } else {
                        isAllSell = true;
                    }
                }


                // The contract number is shown only when the loop above found a bot, ppp or lease
                // sub-order.
                if (isAllSell) {
                    tv_contract_no.setVisibility(View.GONE);
                } else {
                    tv_contract_no.setVisibility(View.VISIBLE);
                    tv_contract_no.setText("合同编号: " + detailBean.getContractNo());
                }


                // Recomputed only for status 11 when the first sub-order has a completion time;
                // otherwise the flag keeps its previous value. equals is called on the first
                // sub-order's time, so a null time on a later sub-order counts as different.
                if (status == 11 && detailBean.getOrderSubList().get(0).getCompleteTime() != null) {
                    for (int i = 1; i < detailBean.getOrderSubList().size(); i++) {
                        if (!detailBean.getOrderSubList().get(0).getCompleteTime().equals(detailBean.getOrderSubList().get(i).getCompleteTime())) {
                            completeTimeisDifference = true;
                            break;
                        } else {
                            completeTimeisDifference = false;
                        }
                    }
                }

                // The flags reach the adapter before the list is refilled, and
                // notifyDataSetChanged near the end redraws the rows with all of them in place.
                adapter.setPayTypeisDifference(payTypeisDifference);
                adapter.setCompleteTimeisDifference(completeTimeisDifference);

                // A single order-level pay method makes sense only when every sub-order paid the
                // same way.
                if (payTypeisDifference) {
                    tvOrderPay.setVisibility(View.GONE);
                } else {
                    tvOrderPay.setVisibility(View.VISIBLE);
                }

                //如果不相同则隐藏,该布局
                if (!completeTimeisDifference && status == 11) {
                    // Completed orders whose sub-orders all finished at the same time show that
                    // one time at order level.
                    tvCompleteTime.setVisibility(View.VISIBLE);
                    tvCompleteTime.setText("完成时间: " + detailBean.getOrderSubList().get(0).getCompleteTime());
                } else {
                    tvCompleteTime.setVisibility(View.GONE);
                }
                // supplyCode was already taken from the bean at the top; here it is overwritten
                // with the first sub-order's value, which is what the payment screen and the
                // discount rule see.
                activityType = detailBean.getOrderSubList().get(0).getActivityType();
                supplyCode = detailBean.getOrderSubList().get(0).getSupplyCode();
                // Copies the order-level isDifference into every sub-order so each adapter row can
                // read it from its own item.
                for (int i = 0; i < detailBean.getOrderSubList().size(); i++) {
                    detailBean.getOrderSubList().get(i).setIsDifference(isDifference);
                }

            }
            // The remark row and its caption are shown together, and only when there is a remark.
            if (!StringUtil.isEmpty(remark)) {
                tvOrderRemark.setVisibility(View.VISIBLE);
                tvOrderRemarkDesc.setVisibility(View.VISIBLE);
                tvOrderRemark.setText(remark);
            } else {
                tvOrderRemark.setVisibility(View.GONE);
                tvOrderRemarkDesc.setVisibility(View.GONE);
            }
            // Same rule for the cancel reason: both views are shown only for a non-empty reason.
            if (!StringUtil.isEmpty(cancelRemark)) {
                tvOrderCancelRemark.setVisibility(View.VISIBLE);
                tvOrderCancelRemarkDesc.setVisibility(View.VISIBLE);
                tvOrderCancelRemark.setText(cancelRemark);
            } else {
                tvOrderCancelRemark.setVisibility(View.GONE);
                tvOrderCancelRemarkDesc.setVisibility(View.GONE);
            }
            if (detailBean.getOrderSubList() != null && detailBean.getOrderSubList().size() > 0) {
                // Clears and refills the list the adapter holds, so its rows change without the
                // adapter instance being replaced.
                list.clear();
                list.addAll(detailBean.getOrderSubList());
                // Appends this response's numeric ids to the field list; non-numeric ids are left
                // out.
                for (int i = 0; i < detailBean.getOrderSubList().size(); i++) {
                    if (StringUtils.isNumber(detailBean.getOrderSubList().get(i).getId())) {
                        idList.add(Long.parseLong(detailBean.getOrderSubList().get(i).getId()));
                    }
                }


            }
            // Terminal values other than 2, 3 and 4 leave the source label with whatever text it
            // already had.
            if (terminal == 2) {
                tvOrderSource.setText("订单来源：示例商城");
            } else if (terminal == 3) {
                tvOrderSource.setText("订单来源：示例APP");
            } else if (terminal == 4) {
                tvOrderSource.setText("订单来源：示例风险评估");
            }
            // payType 5 and unlisted values leave the pay-method text unchanged.
            if (payType == 1) {
                tvOrderPay.setText("支付方式：微信");
            } else if (payType == 2) {
                tvOrderPay.setText("支付方式：支付宝");
            } else if (payType == 3) {
                tvOrderPay.setText("支付方式：POS机");
            } else if (payType == 4) {
                tvOrderPay.setText("支付方式：转账");
            } else if (payType == 6) {
                tvOrderPay.setText("支付方式：0元支付");
            }

            //判断工程师名字是否为空,
            if (TextUtils.isEmpty(engineerName)) {
                // No engineer name: the phone number and call icon are hidden and only the bare
                // caption is shown. Later rules can hide these rows again.
                tvOrderPhoneNumber.setVisibility(View.GONE);
                ivPhone.setVisibility(View.GONE);
                tvOrderServicePeople.setText("服务人员：");
            } else {
                tvOrderPhoneNumber.setVisibility(View.VISIBLE);
                ivPhone.setVisibility(View.VISIBLE);
                tvOrderServicePeople.setText("服务人员：" + engineerName);
            }
            //判断预约服务时间
            if (TextUtils.isEmpty(serviceTime)) {
                tvOrderYyInstall.setText("预约安装时间：");
            } else {
                String substringTime;
                // Keeps the first ten characters, which for a "yyyy-MM-dd HH:mm:ss" value is the
                // date part; values of ten characters or fewer are shown as they are.
                if (serviceTime.length() > 10) {
                    substringTime = serviceTime.substring(0, 10);
                } else {
                    substringTime = serviceTime;
                }
                tvOrderYyInstall.setText("预约安装时间：" + substringTime);
            }

            // Stored for the payment screen before any formatting, so a failure in the formatting
            // below cannot leave the amount unset.
            orderAmountFee = detailBean.getOrderAmountFee();
            // Each money line is wrapped so that an exception from the getters or from format is
            // printed and the rest of the screen is still rendered.
            try {
                //商品总额
                tvOrderTotal.setText("商品总额：¥" + df.format(detailBean.getProductAmountFee()));
                //实付
                tvDetailTotalValue.setText("¥" + df.format(detailBean.getOrderAmountFee()));
            } catch (Exception e) {
                e.printStackTrace();
            }


            //支付方式,支付方式。1：立即支付 2：货到付款
            if (payTerminal == 1) {
                // Whether the first sub-order is paid decides, below, between the "实付" (paid) and
                // "应付" (due) captions, both using the order total.
                tvPayTerminal.setText("立即支付");
            } else if (payTerminal == 2) {
                tvPayTerminal.setText("货到付款");
            }
            //判断支付状态
            if (detailBean.getOrderSubList().get(0).isPay()) {//整个订单的实付款
                //实付
                tvDetailTotal.setText("实付:   ");
                try {
                    //实付款
                    tvOrderDue.setText("实付款：¥" + df.format(detailBean.getOrderAmountFee()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //应付
                tvDetailTotal.setText("应付:   ");
                try {
                    //应付款
                    tvOrderDue.setText("应付款：¥" + df.format(detailBean.getOrderAmountFee()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //送货类型：1 包邮（免费）2 到付

            LogUtil.w("快递费transportType", transportType + "   " + productType);

            // Types 2, 3 and 4 show the logistics fee as an amount. Other types show "到付" when
            // transportType is 2 and "包邮" otherwise.
            if (productType == 2 || productType == 3 || productType == 4) {
                try {
                    tvOrderFee.setText("快递费：¥" + df.format(detailBean.getLogisticsFee()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (transportType == 2) {
                    tvOrderFee.setText("快递费：到付");
                } else {
                    tvOrderFee.setText("快递费：包邮");
                }
            }

            // createTime is shown here as received; for a pending-payment order, case 1 also
            // parses it to run the countdown.
            tvOrderTime.setText("下单时间: " + createTime);
            tvNamePhoneNumber.setText(strNamePhoneUnmber);

            // The bar is shown by default; the master-audit block and the status switch below hide
            // it for states with no actions.
            cl_buttom.setVisibility(View.VISIBLE);
            // Card-number orders (type 2) hide the address block and show empty consignee and
            // address captions.
            if (productType == 2) {
                cl_address.setVisibility(View.GONE);
                tvDetailConsignee.setText("收货人： ");
                tvDetailAddress.setText("收货地址： ");
            } else {
                cl_address.setVisibility(View.VISIBLE);
                tvDetailConsignee.setText("收货人：" + strAddressName);
                tvDetailAddress.setText("收货地址：" + strAddress);
            }
            //订单号
            tvOrderNumber.setText("主订单号：" + detailBean.getMainOrderId());
            // Supply code "PDKCP" always shows a zero discount. Otherwise the discount is product
            // total minus order total: a product total of 100.00 and an order total of 80.00 give
            // "商品优惠：-¥20.00".
            if ("PDKCP".equals(supplyCode)) {
                tvOrderDiscount.setText("商品优惠：-¥0.00");
            } else {
                //商品优惠 商品总额减去实付款
                try {
                    double discount = detailBean.getProductAmountFee() - detailBean.getOrderAmountFee();
                    tvOrderDiscount.setText("商品优惠：-¥" + df.format(discount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            //主订单号
            mainOrderId = detailBean.getMainOrderId();
            //点击电话
            tvOrderPhoneNumber.setOnClickListener(view -> {
                // The listener is installed again on every response but reads engineerPhone when
                // tapped, so it always uses the latest value. With no phone it shows a toast
                // instead of dialling.
                if (StringUtil.isEmpty(engineerPhone)) {
                    ToastUtil.show("暂无服务人员联系方式");
                } else {
                    call_phone(engineerPhone);
                }

            });

            //待起草时隐藏按钮，非待付款状态停止倒计时
            if (status == 0) {
                // Status 0 hides both action buttons. Any status other than 1 cancels and clears a
                // running countdown, so an old tick cannot overwrite the new message and
                // getOrderTimeCountDownOnSuccess sees that no timer is running.
                tvOrderPayment.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
            } else if (status != 1) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }

            //服务人员与预约安装时间的显示
            if (productType == 3) {
                // For type 3 with several sub-orders, the service rows are shown only when
                // isDifference is not 0; a single sub-order always shows them.
                if (detailBean.getOrderSubList().size() > 1) {
                    if (isDifference == 0) {
                        ivPhone.setVisibility(View.GONE);
                        tvOrderYyInstall.setVisibility(View.GONE);
                        tvOrderPhoneNumber.setVisibility(View.GONE);
                        tvOrderServicePeople.setVisibility(View.GONE);
                    } else {
                        ivPhone.setVisibility(View.VISIBLE);
                        tvOrderPhoneNumber.setVisibility(View.VISIBLE);
                        tvOrderYyInstall.setVisibility(View.VISIBLE);
                        tvOrderServicePeople.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPhone.setVisibility(View.VISIBLE);
                    tvOrderYyInstall.setVisibility(View.VISIBLE);
                    tvOrderPhoneNumber.setVisibility(View.VISIBLE);
                    tvOrderServicePeople.setVisibility(View.VISIBLE);
                }
            } else if (productType == 4) {
                // Type 4 additionally hides the rows while workStatus is below 1. For example, one
                // sub-order with workStatus 0 hides them, and workStatus 2 shows them, although
                // the install time is hidden again right after.
                if (detailBean.getOrderSubList().size() > 1) {
                    if (isDifference == 0) {
                        ivPhone.setVisibility(View.GONE);
                        tvOrderYyInstall.setVisibility(View.GONE);
                        tvOrderPhoneNumber.setVisibility(View.GONE);
                        tvOrderServicePeople.setVisibility(View.GONE);
                    } else if (workStatus < 1) {
                        ivPhone.setVisibility(View.GONE);
                        tvOrderYyInstall.setVisibility(View.GONE);
                        tvOrderPhoneNumber.setVisibility(View.GONE);
                        tvOrderServicePeople.setVisibility(View.GONE);
                    } else {
                        ivPhone.setVisibility(View.VISIBLE);
                        tvOrderPhoneNumber.setVisibility(View.VISIBLE);
                        tvOrderYyInstall.setVisibility(View.VISIBLE);
                        tvOrderServicePeople.setVisibility(View.VISIBLE);
                    }
                } else if (workStatus < 1) {
                    ivPhone.setVisibility(View.GONE);
                    tvOrderYyInstall.setVisibility(View.GONE);
                    tvOrderPhoneNumber.setVisibility(View.GONE);
                    tvOrderServicePeople.setVisibility(View.GONE);
                } else {
                    ivPhone.setVisibility(View.VISIBLE);
                    tvOrderYyInstall.setVisibility(View.VISIBLE);
                    tvOrderPhoneNumber.setVisibility(View.VISIBLE);
                    tvOrderServicePeople.setVisibility(View.VISIBLE);
                }
                // For type 4 the install-time row ends up hidden whatever the branches above
                // decided.
                tvOrderYyInstall.setVisibility(View.GONE);
            } else {
                ivPhone.setVisibility(View.GONE);
                tvOrderPhoneNumber.setVisibility(View.GONE);
                tvOrderYyInstall.setVisibility(View.GONE);
                tvOrderServicePeople.setVisibility(View.GONE);
            }
            // Applied last, so an empty engineer name hides the service-person rows for every
            // product type.
            if (TextUtils.isEmpty(engineerName)) {
                tvOrderPhoneNumber.setVisibility(View.GONE);
                ivPhone.setVisibility(View.GONE);
                tvOrderServicePeople.setVisibility(View.GONE);
            }

            // Master audit takes priority over the status switch. The order shows the "站长审核中"
            // state with no actions and no total line, whatever its status.
            if (masterAuditStatus == 1) {//站长审核中
                tvDetailTotal.setVisibility(View.GONE);
                tvDetailTotalValue.setVisibility(View.GONE);
                tvDetailState.setText("站长审核中");
                tvDetailMessage.setText("站长审核中，请您耐心等待。");
                tvOrderPayment.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                cl_buttom.setVisibility(View.GONE);
                // Bounds are set before use, as setImageDrawable does not need them but the same
                // pattern is followed in every case.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_zhanzhangshenhe);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                imgWallet.setImageDrawable(drawable);
            } else {
                // Statuses with no case here (for example 0 or 2) leave the header, message and
                // icon as the previous render left them.
                switch (status) {
                    // Pending payment: shows the total, pay and cancel buttons and a countdown to
                    // automatic cancellation.
                    case 1://待付款
                        tvDetailTotal.setVisibility(View.VISIBLE);
                        tvDetailTotalValue.setVisibility(View.VISIBLE);
                        //重新支付
                        tvOrderPayment.setVisibility(View.VISIBLE);
                        //取消订单,
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        tvDetailState.setText("待付款");
                        cl_buttom.setVisibility(View.VISIBLE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_wallet_state);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable);
                        //当前时间点
                        Calendar currentData = Calendar.getInstance();
                        // The current time is formatted and parsed with the same pattern as
                        // createTime, so both instants are compared at whole-second resolution.
                        Calendar calendar = Calendar.getInstance();
                        // This local SimpleDateFormat hides the money formatter field of the same
                        // name until this case ends.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentTime = df.format(new Date(System.currentTimeMillis()));

                        try {
                            //设置日期对象的时间
                            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime));
                            //设置为当前时间
                            currentData.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentTime));

                            //下单时间毫秒值
                            long time = calendar.getTimeInMillis();
                            //当前时间毫秒值
                            long beginTime = currentData.getTimeInMillis();
                            //超时时间毫秒值 h转为ms（1小时 = 3600000毫秒
                            long endTime = mOrderTimeOut * 60 * 60 * 1000;
                            //剩余时间
                            long le = endTime - (beginTime - time);

                            // Remaining time = timeout in ms minus elapsed time. With
                            // mOrderTimeOut 2, endTime is 7,200,000 ms; an order placed 30 minutes
                            // ago has 1,800,000 ms elapsed, leaving 5,400,000 ms (90 minutes). If
                            // the result is negative, the create time is shown and break leaves
                            // the switch without starting a timer. With mOrderTimeOut still 0
                            // every order falls into this branch.
                            if (le < 0) {
                                tvDetailMessage.setText("下单时间：" + createTime);
                                break;
                            }

                            // Any earlier timer is cancelled first, so repeated responses never
                            // leave two countdowns writing to the same label.
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            // Ticks once a second for the remaining milliseconds; each tick
                            // formats the time left through generateTime.
                            mTimer = new CountDownTimer(le, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    LogUtil.w("订单详情", "倒计时开始");
                                    //如果当前activity正在finishing，不需要更新ui
                                    if (!isFinishing()) {
                                        // For example, 5,400,000 ms left shows
                                        // "01:30:00后订单将自动取消，请尽快付款".
                                        String remainderTime = generateTime(millisUntilFinished);
                                        tvDetailMessage.setText(remainderTime + "后订单将自动取消，请尽快付款");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    LogUtil.w("订单详情", "倒计时结束");
                                    // When the countdown ends, the details are requested again so
                                    // the screen shows whatever status the server now reports.
                                    mPresenter.getOrderDetails(id, -1, idS);
                                }
                            };
                            mTimer.start();
                        } catch (ParseException e) {
                            // An unparsable createTime starts no countdown and leaves the message
                            // text unchanged.
                            e.printStackTrace();
                        }


                        break;
                    // Shows the server's status description and payment-audit failure reason, with
                    // the pay button renamed "重新支付" and cancel available; the pay click handles
                    // status 3 like status 1.
                    case 3:

                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);
                        tvDetailState.setText(detailBean.getOrderSubList().get(0).getDetailStatusDescribe());
                        //重新支付
                        tvOrderPayment.setVisibility(View.VISIBLE);
                        //取消订单
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        cl_buttom.setVisibility(View.VISIBLE);
                        tvOrderPayment.setText("重新支付");
                        Drawable drawable13 = getResources().getDrawable(R.mipmap.icon_cancel_state);
                        drawable13.setBounds(0, 0, drawable13.getIntrinsicWidth(), drawable13.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable13);

                        tvDetailMessage.setText(detailBean.getOrderSubList().get(0).getPayAuditFailureReason());
                        break;
                    // Payment under review: no totals and no actions until the status changes.
                    case 4://支付审核中

                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);
                        tvDetailState.setText("支付审核中");
                        Drawable drawable12 = getResources().getDrawable(R.mipmap.icon_audit_state);
                        drawable12.setBounds(0, 0, drawable12.getIntrinsicWidth(), drawable12.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable12);
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        tvDetailMessage.setText("订单支付正在审核中，请您耐心等待");
                        break;
                    case 5://待接单
                        // Awaiting acceptance. For a product type outside 1, 2, 4 and 5 (such as
                        // 3) that has not been accepted (workStatus not 3), a single sub-order may
                        // still be cancelled. Every other combination shows either accepted or
                        // awaiting with no buttons.
                        if ((productType != 1 && productType != 2 && productType != 4 && productType != 5) && workStatus != 3) {
                            tvDetailTotal.setVisibility(View.GONE);
                            tvDetailTotalValue.setVisibility(View.GONE);
                            tvDetailState.setText("待接单");
                            tvDetailMessage.setText("服务人员暂未接单，请耐心等待！");
                            tvOrderPayment.setVisibility(View.GONE);
                            tvOrderCancel.setText("取消订单");
                            // With more than one sub-order the whole bottom bar is hidden, so
                            // cancelling all of them from this button is not offered.
                            if (detailBean.getOrderSubList().size() > 1) {
                                tvOrderCancel.setVisibility(View.GONE);
                                cl_buttom.setVisibility(View.GONE);
                            } else {
                                tvOrderCancel.setVisibility(View.VISIBLE);
                                cl_buttom.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvDetailTotal.setVisibility(View.GONE);
                            tvDetailTotalValue.setVisibility(View.GONE);
                            // workStatus 3 switches the header to the accepted wording even though
                            // status is still 5.
                            if (workStatus == 3) {
                                tvDetailState.setText("已接单");
                                tvDetailMessage.setText("服务人员已接单，请您耐心等待其上门安装;如有疑问，可联系服务人员");
                            } else {
                                tvDetailState.setText("待接单");
                                tvDetailMessage.setText("服务人员暂未接单，请耐心等待！");
                            }
                            tvOrderPayment.setVisibility(View.GONE);
                            tvOrderCancel.setVisibility(View.GONE);
                            cl_buttom.setVisibility(View.GONE);
                        }
                        Drawable drawable10 = getResources().getDrawable(R.mipmap.icon_order_state);
                        drawable10.setBounds(0, 0, drawable10.getIntrinsicWidth(), drawable10.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable10);
                        break;
                    case 6://待发货
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);
                        tvDetailState.setText("待发货");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setText("取消订单");
                        // Awaiting shipment follows the same rule as case 5: the cancel button
                        // appears only when there is exactly one sub-order.
                        if (detailBean.getOrderSubList().size() > 1) {
                            tvOrderCancel.setVisibility(View.GONE);
                            cl_buttom.setVisibility(View.GONE);
                        } else {
                            tvOrderCancel.setVisibility(View.VISIBLE);
                            cl_buttom.setVisibility(View.VISIBLE);
                        }
                        Drawable drawable9 = getResources().getDrawable(R.mipmap.icon_goods_state);
                        drawable9.setBounds(0, 0, drawable9.getIntrinsicWidth(), drawable9.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable9);
                        tvDetailMessage.setText("您的订单已提交，仓库正在快马加鞭安排发货！");

                        break;
                    // Cancellation in progress: no actions while it resolves.
                    case 7://订单取消中
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);
                        tvDetailState.setText("订单取消中");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        Drawable drawable8 = getResources().getDrawable(R.mipmap.icon_audit_state);
                        drawable8.setBounds(0, 0, drawable8.getIntrinsicWidth(), drawable8.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable8);
                        tvDetailMessage.setText("订单取消中，请耐心等待！");
                        break;
                    // Leaving the warehouse: no actions, shipping-style icon and message.
                    case 8://出库中
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);
                        tvDetailState.setText("出库中");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        Drawable drawable7 = getResources().getDrawable(R.mipmap.icon_goods_state);
                        drawable7.setBounds(0, 0, drawable7.getIntrinsicWidth(), drawable7.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable7);
                        tvDetailMessage.setText("您的订单已出库，正在快马加鞭安排发货！");
                        break;
                    // Service provider accepted: no actions, same wording as an accepted status-5
                    // order.
                    case 9://服务商已接单
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);
                        tvDetailState.setText("已接单");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        Drawable drawable11 = getResources().getDrawable(R.mipmap.icon_order_state);
                        drawable11.setBounds(0, 0, drawable11.getIntrinsicWidth(), drawable11.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable11);
                        tvDetailMessage.setText("服务人员已接单，请您耐心等待其上门安装;如有疑问，可联系服务人员");
                        break;
                    // Awaiting receipt: the pay button is reused as a secondary action and cancel
                    // is hidden.
                    case 10://待收货
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);
                        tvDetailState.setText("待收货");
                        // Type 2 always shows "查看卡号". Types 1, 4 and 5 show "查看物流" only with fewer
                        // than two sub-orders, and 4 and 5 also show confirm receipt. For example,
                        // type 1 with two sub-orders hides the whole bar.
                        if (productType == 2) {
                            tvOrderPayment.setVisibility(View.VISIBLE);
                            tvOrderPayment.setText("查看卡号");
                            cl_buttom.setVisibility(View.VISIBLE);
                        } else if (productType == 1 && list != null && list.size() < 2) {
                            tvOrderPayment.setVisibility(View.VISIBLE);
                            tvOrderPayment.setText("查看物流");
                            cl_buttom.setVisibility(View.VISIBLE);
                        } else if (productType == 5 && list != null && list.size() < 2) {
                            tvOrderPayment.setVisibility(View.VISIBLE);
                            tvOrderPayment.setText("查看物流");
                            cl_buttom.setVisibility(View.VISIBLE);
                            tv_order_state3.setVisibility(View.VISIBLE);
                            tv_order_state3.setText("确认收货");
                        } else if (productType == 4 && list != null && list.size() < 2) {
                            tvOrderPayment.setVisibility(View.VISIBLE);
                            tvOrderPayment.setText("查看物流");
                            cl_buttom.setVisibility(View.VISIBLE);
                            tv_order_state3.setVisibility(View.VISIBLE);
                            tv_order_state3.setText("确认收货");


                        } else {
                            cl_buttom.setVisibility(View.GONE);
                        }

                        // Cancelling is never offered once goods are shipped.
                        tvOrderCancel.setVisibility(View.GONE);
                        Drawable drawable5 = getResources().getDrawable(R.mipmap.icon_car_state);
                        drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable5);
                        tvDetailMessage.setText("订单已发货，物流正在配送中，请您耐心等待！");
                        break;
                    // Completed: the order can be deleted, and the secondary button depends on
                    // product type.
                    case 11://已完成
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvOrderPayment.setVisibility(View.GONE);
                        tv_order_state3.setVisibility(View.GONE);

                        // Shown as "删除订单" by default, so the cancel-button click takes the delete
                        // branch; types 4 and 5 hide it again below.
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        tvOrderCancel.setText("删除订单");
                        // Type 2 keeps card numbers viewable; type 1 with a single sub-order keeps
                        // logistics viewable.
                        if (productType == 2) {
                            tvOrderPayment.setVisibility(View.VISIBLE);
                            tvOrderPayment.setText("查看卡号");
                        } else if (productType == 1 && list != null && list.size() < 2) {
                            tvOrderPayment.setVisibility(View.VISIBLE);
                            tvOrderPayment.setText("查看物流");
                        } else if (productType == 4) {
                            cl_buttom.setVisibility(View.GONE);
                            //存在未派单的子订单时显示去派单
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.isEmpty(list.get(i).getRefer())) {
                                    tvOrderPayment.setVisibility(View.VISIBLE);
                                    cl_buttom.setVisibility(View.VISIBLE);
                                    tvOrderPayment.setText("去派单");
                                    break;
                                }
                            }
                            tvOrderCancel.setVisibility(View.GONE);
                        } else if (productType == 5) {
                            // Type 5 uses the same dispatch rule as type 4.
                            cl_buttom.setVisibility(View.GONE);
                            //存在未派单的子订单时显示去派单
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.isEmpty(list.get(i).getRefer())) {
                                    tvOrderPayment.setVisibility(View.VISIBLE);
                                    cl_buttom.setVisibility(View.VISIBLE);
                                    tvOrderPayment.setText("去派单");
                                    break;
                                }
                            }
                            tvOrderCancel.setVisibility(View.GONE);

                        }
                        tvDetailState.setText("已完成");
                        Drawable drawable6 = getResources().getDrawable(R.mipmap.icon_complete_state);
                        drawable6.setBounds(0, 0, drawable6.getIntrinsicWidth(), drawable6.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable6);
                        tvDetailMessage.setText("订单已完成交易");
                        break;
                    // Waiting for head-office review of a return request: no actions.
                    case 12://待总部审核
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvDetailState.setText("待总部审核");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_audit_state);
                        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable2);
                        tvDetailMessage.setText("等待总部审核申请退单的订单");
                        break;
                    // Waiting for dealer review of a return request. The button text becomes "审核"
                    // but visibility is decided below.
                    case 13://待经销商审核
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);
                        tvDetailState.setText("待经销商审核");
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        // This assigns the drawable local declared in case 1; a switch body is one
                        // scope, so that declaration is visible here.
                        drawable = getResources().getDrawable(R.mipmap.icon_audit_state);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable);
                        tvOrderPayment.setText("审核");
                        tvDetailMessage.setText("等待经销商审核申请退单的订单");
                        //退单审核中，只有当订单只有一个时，才显示审核按钮
                        if ((userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) && detailBean.getOrderSubList().size() == 1) {
                            // The audit button shows only for userType 0, 1, 2, 5 or 6 and exactly
                            // one sub-order. Clicking it also requires productType 3 in onClick.
                            tvOrderPayment.setVisibility(View.VISIBLE);
                            cl_buttom.setVisibility(View.VISIBLE);
                        } else {
                            tvOrderPayment.setVisibility(View.GONE);
                            cl_buttom.setVisibility(View.GONE);
                        }
                        break;
                    // Waiting for goods to be returned: no actions.
                    case 14://待退货
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvDetailState.setText("待退货");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_audit_state);
                        drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable3);
                        tvDetailMessage.setText("订单等待退货中，如需帮助请联系客服");
                        break;
                    // Waiting for the refund: no actions.
                    case 15://待退款
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvDetailState.setText("待退款");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        drawable = getResources().getDrawable(R.mipmap.icon_audit_state);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable);
                        tvDetailMessage.setText("等待财务退款中，一般需要1-3个工作日，请您耐心等待");
                        break;
                    // Refunded: only deletion is offered.
                    case 16://已退款
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvDetailState.setText("已退款");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        tvOrderCancel.setText("删除订单");
                        cl_buttom.setVisibility(View.VISIBLE);
                        Drawable drawable4 = getResources().getDrawable(R.mipmap.icon_complete_state);
                        drawable4.setBounds(0, 0, drawable4.getIntrinsicWidth(), drawable4.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable4);
                        tvDetailMessage.setText("订单已退款，请您注意查收");
                        break;
                    // Cancelled: only deletion is offered.
                    case 17://已取消
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvDetailState.setText("已取消");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        cl_buttom.setVisibility(View.VISIBLE);
                        tvOrderCancel.setText("删除订单");
                        Drawable drawable14 = getResources().getDrawable(R.mipmap.icon_complete_state);
                        drawable14.setBounds(0, 0, drawable14.getIntrinsicWidth(), drawable14.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable14);
                        tvDetailMessage.setText("订单已成功取消");
                        break;
                    // Cancellation failed: only deletion is offered, with the message that the
                    // order has already left the warehouse.
                    case 18://取消失败
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvDetailState.setText("取消失败");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        tvOrderCancel.setText("删除订单");
                        cl_buttom.setVisibility(View.VISIBLE);
                        Drawable drawable15 = getResources().getDrawable(R.mipmap.icon_cancel_state);
                        drawable15.setBounds(0, 0, drawable15.getIntrinsicWidth(), drawable15.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable15);
                        tvDetailMessage.setText("抱歉，您的订单已出库");
                        break;
                    // Awaiting outbound. Types other than 2 and 3 may cancel when there is a
                    // single sub-order; types 2 and 3 get no actions.
                    case 19://待出库
                        if (productType != 2 && productType != 3) {
                            tvDetailTotal.setVisibility(View.GONE);
                            tvDetailTotalValue.setVisibility(View.GONE);
                            tvDetailState.setText("待出库");
                            tvOrderPayment.setVisibility(View.GONE);
                            tvOrderCancel.setText("取消订单");
                            if (detailBean.getOrderSubList().size() > 1) {
                                tvOrderCancel.setVisibility(View.GONE);
                                cl_buttom.setVisibility(View.GONE);
                            } else {
                                tvOrderCancel.setVisibility(View.VISIBLE);
                                cl_buttom.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvDetailTotal.setVisibility(View.GONE);
                            tvDetailTotalValue.setVisibility(View.GONE);
                            tvDetailState.setText("待出库");
                            tvOrderPayment.setVisibility(View.GONE);
                            tvOrderCancel.setVisibility(View.GONE);
                            cl_buttom.setVisibility(View.GONE);
                        }

                        Drawable drawable16 = getResources().getDrawable(R.mipmap.icon_goods_state);
                        drawable16.setBounds(0, 0, drawable16.getIntrinsicWidth(), drawable16.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable16);
                        tvDetailMessage.setText("您的订单已提交，仓库正在快马加鞭安排发货！");
                        break;
                    // Trade closed: no actions.
                    case 20:
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvDetailState.setText("交易关闭");
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        Drawable drawable17 = getResources().getDrawable(R.mipmap.icon_order_cancel_state);
                        drawable17.setBounds(0, 0, drawable17.getIntrinsicWidth(), drawable17.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable17);
                        tvDetailMessage.setText("订单已成功取消");
                        break;
                    // Order information under review: no actions.
                    case 22:
                        tvDetailTotal.setVisibility(View.GONE);
                        tvDetailTotalValue.setVisibility(View.GONE);

                        tvDetailState.setText("信息审核中");
                        Drawable drawable18 = getResources().getDrawable(R.mipmap.icon_audit_state);
                        drawable18.setBounds(0, 0, drawable18.getIntrinsicWidth(), drawable18.getMinimumHeight());
                        imgWallet.setImageDrawable(drawable18);
                        tvOrderPayment.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        cl_buttom.setVisibility(View.GONE);
                        tvDetailMessage.setText("订单信息正在审核中，请您耐心等待");
                        break;
                }
            }
            // Redraws every row after the list refill and all adapter flag updates above.
            adapter.notifyDataSetChanged();
            // The change-address link is offered only for types 1, 4 and 5, and only while the
            // bean reports that the address has not been changed.
            if (productType == 1 || productType == 5 || productType == 4) {
                if (!detailBean.isHasChangeAddress()) {
                    tvChangeAddress.setVisibility(View.VISIBLE);
                } else {
                    tvChangeAddress.setVisibility(View.GONE);
                }
            } else {
                tvChangeAddress.setVisibility(View.GONE);
            }
            // Rebuilt on every response so the address check sends the latest main order id and
            // the first sub-order's address.
            updateAddressBean = new UpdateAddressBean();
            updateAddressBean.setMainOrderId(detailBean.getMainOrderId());
            updateAddressBean.setAddressId(detailBean.getOrderSubList().get(0).getAddressId());
            updateAddressBean.setAddresseeName(detailBean.getOrderSubList().get(0).getAddresseeName());
            updateAddressBean.setAddresseePhone(detailBean.getOrderSubList().get(0).getAddresseePhone());
            updateAddressBean.setAddresseeProvince(detailBean.getOrderSubList().get(0).getAddresseeProvince());
            updateAddressBean.setAddresseeCity(detailBean.getOrderSubList().get(0).getAddresseeCity());
            updateAddressBean.setAddresseeRegion(detailBean.getOrderSubList().get(0).getAddresseeRegion());
            updateAddressBean.setAddresseeStreet(detailBean.getOrderSubList().get(0).getAddresseeStreet());
        }
    }

    /**
     * Result of a batch cancel. Status 200 means success: the reason sheet is dismissed, the
     * details are reloaded, and an ExitMessageEvent is posted 2.5 s later. Any other status builds
     * one result item per successful or failed id and reports them either as a toast or in a
     * result pop-up.
     */
    @Override
    public void batchCancellationOrderSuccess(CancelOrderBean cancelOrderBean) {
        if (cancelOrderBean != null) {

            if (cancelOrderBean.getStatus() == 200) {
                // poptag picks a branch, but all three branches do the same work.
                if (poptag == 1) {
                    adapter.notifyDataSetChanged();
                    sharePopOne.dismiss();
                    ToastUtil.show("取消成功");
                } else if (poptag == 2) {
                    adapter.notifyDataSetChanged();
                    sharePopOne.dismiss();
                    ToastUtil.show("取消成功");
                } else {
                    adapter.notifyDataSetChanged();
                    sharePopOne.dismiss();
                    ToastUtil.show("取消成功");
                }
                // Reloads right away so the cancelled status shows on this screen while the event
                // waits.
                mPresenter.getOrderDetails(id, -1, idS);
                // Posted on a view so the runnable runs on the main thread after 2500 ms. The
                // event carries the message and tag taken from the launching intent.
                tvDetailState.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(message);
                        exitMessageEvent.setTag(tag);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                }, 2500);
            } else {

                // Successes are listed first, then failures, each stamped with the current
                // mainOrderId.
                List<CancelOrderItemBean> cancelOrderItemBeanList = new ArrayList<>();
                //添加服务器响应成功的条目
                if (cancelOrderBean.getData().getSuccessArray() != null && cancelOrderBean.getData().getSuccessArray().size() > 0) {

                    for (int i = 0; i < cancelOrderBean.getData().getSuccessArray().size(); i++) {
                        CancelOrderItemBean itemBean = new CancelOrderItemBean();
                        //判断取消成功还是失败,这个只能判断每一条
                        itemBean.setSuccess(true);

                        itemBean.setId(cancelOrderBean.getData().getSuccessArray().get(i).getId());

                        cancelOrderItemBeanList.add(itemBean);
                        // The item was already added, but the list holds the same object, so
                        // setting the main order id afterwards still shows up in the list.
                        itemBean.setMainOrderId(mainOrderId);
                    }

                }

                //添加服务器响应失败的条目
                if (cancelOrderBean.getData().getFailureArray() != null && cancelOrderBean.getData().getFailureArray().size() > 0) {
                    // Each failure keeps the reason the server gave for it.
                    for (int i = 0; i < cancelOrderBean.getData().getFailureArray().size(); i++) {

                        CancelOrderItemBean itemBean = new CancelOrderItemBean();
                        itemBean.setSuccess(false);
                        //不能取消原因
                        itemBean.setReason(cancelOrderBean.getData().getFailureArray().get(i).getReason());

                        itemBean.setId(cancelOrderBean.getData().getFailureArray().get(i).getId());

                        itemBean.setMainOrderId(mainOrderId);

                        cancelOrderItemBeanList.add(itemBean);
                    }

                }
                // With fewer than two items, only the first failure reason is toasted, or nothing
                // if there was only a success. For example, one failure gives a toast, while one
                // success plus one failure opens the result pop-up.
                if (cancelOrderItemBeanList.size() < 2) {
                    if (cancelOrderBean.getData().getFailureArray() != null && cancelOrderBean.getData().getFailureArray().size() > 0) {
                        ToastUtil.show(cancelOrderBean.getData().getFailureArray().get(0).getReason());
                    }
                } else {
                    CancelOrderResultUtils shareResultUtils = new CancelOrderResultUtils();
                    CancelOrderDataPopUtils sharePopUtils = new CancelOrderDataPopUtils();
                    sharePopCancel = shareResultUtils.initSharePop(this, OrderDetailActivity.this, cancelOrderItemBeanList);
                    if (sharePopUtils.getView() != null) {
                        //对整个布局做处理
                        RelativeLayout rlAll = sharePopUtils.getView().findViewById(R.id.rlAll);
                        //对上半部分弹框做处理
                        LinearLayout llContent = sharePopUtils.getView().findViewById(R.id.llContent);

                        ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                        translationY.setDuration(200);
                        translationY.start();
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                        alpha.setDuration(200);
                        alpha.start();
                    }
                    // The result list pop-up is attached to the status-bar view's window and
                    // placed at the bottom.
                    sharePopCancel.showAtLocation((View) findViewById(R.id.view_status_bar), Gravity.BOTTOM, 0, 0);


                }

            }

        }
    }

    /**
     * After a successful delete: a toast, then after 2500 ms the screen closes and the exit event
     * is posted so the list screen can react.
     */
    @Override
    public void orderDeleteSuccess() {
        adapter.notifyDataSetChanged();
        ToastUtil.show("删除成功");
        // finish() is called before the post, but the runnable still completes, so the event is
        // delivered after the finish request.
        tvDetailState.postDelayed(new Runnable() {
            @Override
            public void run() {
                //删除订单成功,关闭当前界面
                finish();
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(message);
                exitMessageEvent.setTag(tag);
                EventBus.getDefault().post(exitMessageEvent);
            }
        }, 2500);
    }

    /**
     * Stores the timeout in hours. If a pending-payment order already rendered without a timer,
     * the details are requested again so the countdown is rebuilt with the real timeout.
     */
    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean detailOrderBean) {
        if (detailOrderBean != null) {
            mOrderTimeOut = detailOrderBean.getOrderTimeOut();
            // This covers the case where details arrive before the timeout: with mOrderTimeOut 0
            // the remaining time is negative, no timer is created, and mTimer stays null, which is
            // what triggers the reload here.
            if (status == 1 && mTimer == null) {
                mPresenter.getOrderDetails(id, -1, idS);
            }
        }
    }

    /**
     * Formats milliseconds as hours:minutes:seconds with two-digit fields. For example, 3,725,000
     * ms gives 3725 s, hence "01:02:05".
     */
    public String generateTime(long time) {
        // Integer division drops the leftover milliseconds, so 1999 ms shows as one second.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at 24, so 90,000,000 ms shows as "25:00:00".
        int hour = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hour, minutes, seconds);
    }

    /**
     * Payment timeout in hours from getOrderTimeCountDownOnSuccess; it stays 0 until that response
     * arrives.
     */
    private int mOrderTimeOut;
    /**
     * Countdown for pending-payment orders. It is replaced on each status-1 render, set to null
     * when the status leaves 1, and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;

    /**
     * Row callback from the adapter. It opens the return audit for the rows the adapter passed,
     * with their index list under "bindUp".
     */
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> itemList, List<Integer> index) {
        //审核退单
        Intent intent = new Intent(this, ReturnAuditActivity.class);
        // Relies on the adapter passing a Serializable list implementation, since the cast is
        // checked only at run time.
        intent.putExtra("list", (Serializable) itemList);
        intent.putExtra("bindUp", (Serializable) index);
        startActivity(intent);
    }

    /**
     * Row callback for one sub-order's logistics. It passes the row's tracking number, delivery
     * time, product type and id, plus the order-level joined address.
     */
    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> index, String deliveryTime, String id, int productType) {
        //查看物流，跳转页面进行展示物流状态
        Intent intent = new Intent(this, ViewLogisticsActivity.class);
        LogUtil.w("OrderDetailActivity传递的订单号", logisticsNo + "");
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("bindUp", (Serializable) index);
        //送货时间
        intent.putExtra("deliveryTime", deliveryTime);
        //产品类型
        intent.putExtra("productType", productType);
        //地址
        intent.putExtra("logisticsaddress", strAddress);
        // id here is the method parameter, which hides the main order id field, so childId is the
        // row's sub-order id.
        intent.putExtra("childId", id);
        startActivity(intent);
    }

    /**
     * Row cancel requests go through the same flow as doCancel, with the row's items and status.
     */
    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> itemList, int detailStatus) {
        doCancel(itemList, detailStatus);

    }

    /**
     * 批量确认收货
     *
     * @param idlist
     */
    @Override
    public void batchConfirmReceipt(List<Long> idlist) {
        // Contract callback that asks for confirmation and then always uses the plain batch call,
        // unlike doConfirmReceipt, which picks the _puc variant for type 4.
        mAlertDialog = DialogBuild.showCommonDialog(OrderDetailActivity.this, "温馨提示", "您确认收到货了吗？", "确定",
                "取消", v -> {
                    mAlertDialog.dismiss();
                    mPresenter.batchConfirmReceipt(idlist);
                });
    }

    /**
     * Cancel flow for a given set of sub-orders. Status 1 or 3 opens the reason sheet and cancels
     * all of them. Status 5, 6 or 19 with more than one id first asks which ones to cancel; with
     * one id it goes straight to the reason sheet. Any other status does nothing.
     */
    void doCancel(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> itemList, int detailStatus) {
        List<Long> idList = new ArrayList<>();

        // Builds a local list of numeric ids only; it hides the field of the same name.
        for (int i = 0; i < itemList.size(); i++) {
            if (StringUtils.isNumber(itemList.get(i).getId())) {

                idList.add(Long.parseLong(itemList.get(i).getId()));
            }

        }

        //5待接单 6待发货 19待出库
        if (detailStatus != 5 && detailStatus != 6 && detailStatus != 19) {
            //1待付款
            if (detailStatus == 1 || detailStatus == 3) {
                // For example, a single pending-payment row reaches here: a reason, then
                // confirmation, then BatchCancellationOrder for that one id.
                CancelOrderButtomPopUtils shareOnePopUtils = new CancelOrderButtomPopUtils();
                sharePopOne = shareOnePopUtils.initSharePop(OrderDetailActivity.this, OrderDetailActivity.this, itemList.get(0).getPayStatus(), itemList.get(0).getPayType());
                if (shareOnePopUtils.getView() != null) {
                    //对整个布局做处理
                    RelativeLayout rlAll = shareOnePopUtils.getView().findViewById(R.id.rlAll);
                    //对上半部分弹框做处理
                    LinearLayout llContent = shareOnePopUtils.getView().findViewById(R.id.llContent);

                    ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                    translationY.setDuration(200);
                    translationY.start();
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                    alpha.setDuration(200);
                    alpha.start();
                }
                sharePopOne.showAtLocation((View) findViewById(R.id.rel_bg), Gravity.BOTTOM, 0, 0);
                shareOnePopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                    @Override
                    public void onBtnSureClick() {

                        // Blocks confirmation until some reason sheet has reported a reason
                        // through onStringContent.
                        if (TextUtils.isEmpty(strContent)) {
                            ToastUtil.show("请选择取消订单原因");
                        } else {
                            sharePopOne.dismiss();
                            SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                            ReminderDialog reminderDialog = new ReminderDialog(OrderDetailActivity.this);
                            reminderDialog.setContent(spannableString);
                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                            reminderDialog.setSubmitOnclickListener(() -> {
                                // Cancels every numeric id of the rows passed in.
                                mPresenter.BatchCancellationOrder(strContent, idList);
                                reminderDialog.dismiss();
                            });
                            reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                @Override
                                public void onCancleClick() {
                                    reminderDialog.dismiss();
                                }
                            });
                            reminderDialog.show();
                        }

                    }

                    //选择取消原因
                    @Override
                    public void onStringContent(String content) {
                        strContent = content;
                    }
                });

            }

        } else {

            // More than one cancellable id means the user picks sub-orders first; poptag 2 marks
            // this path.
            if (idList.size() > 1) {
                poptag = 2;
                CancelOrderDataPopUtils sharePopUtils = new CancelOrderDataPopUtils();
                sharePop = sharePopUtils.initSharePop(this, OrderDetailActivity.this, null, itemList);
                if (sharePopUtils.getView() != null) {
                    //对整个布局做处理
                    RelativeLayout rlAll = sharePopUtils.getView().findViewById(R.id.rlAll);
                    //对上半部分弹框做处理
                    LinearLayout llContent = sharePopUtils.getView().findViewById(R.id.llContent);

                    ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                    translationY.setDuration(200);
                    translationY.start();
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                    alpha.setDuration(200);
                    alpha.start();
                }
                sharePop.showAtLocation((View) findViewById(R.id.rel_bg), Gravity.BOTTOM, 0, 0);
                sharePopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                    @Override
                    public void onBtnSureClick(List<Long> listid) {

                        // Closed without animation before the reason sheet opens.
                        sharePop.dismiss();
                        CancelOrderButtomPopUtils shareOnePopUtils = new CancelOrderButtomPopUtils();
                        sharePopOne = shareOnePopUtils.initSharePop(OrderDetailActivity.this, OrderDetailActivity.this, itemList.get(0).getPayStatus(), itemList.get(0).getPayType());
                        if (shareOnePopUtils.getView() != null) {
                            //对整个布局做处理
                            RelativeLayout rlAll = shareOnePopUtils.getView().findViewById(R.id.rlAll);
                            //对上半部分弹框做处理
                            LinearLayout llContent = shareOnePopUtils.getView().findViewById(R.id.llContent);

                            ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                            translationY.setDuration(200);
                            translationY.start();
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                            alpha.setDuration(200);
                            alpha.start();
                        }
                        sharePopOne.showAtLocation((View) findViewById(R.id.rel_bg), Gravity.BOTTOM, 0, 0);
                        shareOnePopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                            @Override
                            public void onBtnSureClick() {
                                if (TextUtils.isEmpty(strContent)) {
                                    ToastUtil.show("请选择取消订单原因");
                                } else {
                                    sharePopOne.dismiss();

                                    SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                                    ReminderDialog reminderDialog = new ReminderDialog(OrderDetailActivity.this);
                                    reminderDialog.setContent(spannableString);
                                    reminderDialog.setSubmitAndCancle("确 定", "取 消");
                                    reminderDialog.setSubmitOnclickListener(() -> {
                                        // Sends the ids ticked in the multi-select, not the full
                                        // list of the rows passed in.
                                        mPresenter.BatchCancellationOrder(strContent, listid);
                                        reminderDialog.dismiss();
                                    });
                                    reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                        @Override
                                        public void onCancleClick() {
                                            reminderDialog.dismiss();
                                        }
                                    });
                                    reminderDialog.show();
                                }

                            }

                            @Override
                            public void onStringContent(String content) {
                                strContent = content;
                            }
                        });
                    }

                    @Override
                    public void onCheckBoxTure() {

                    }

                    @Override
                    public void onCheckBoxFalse() {

                    }
                });
            } else {
                // A single id skips selection; poptag 1 marks this path.
                poptag = 1;
                CancelOrderButtomPopUtils shareOnePopUtils = new CancelOrderButtomPopUtils();
                sharePopOne = shareOnePopUtils.initSharePop(OrderDetailActivity.this, OrderDetailActivity.this, itemList.get(0).getPayStatus(), itemList.get(0).getPayType());
                if (shareOnePopUtils.getView() != null) {
                    //对整个布局做处理
                    RelativeLayout rlAll = shareOnePopUtils.getView().findViewById(R.id.rlAll);
                    //对上半部分弹框做处理
                    LinearLayout llContent = shareOnePopUtils.getView().findViewById(R.id.llContent);

                    ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0);
                    translationY.setDuration(200);
                    translationY.start();
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1);
                    alpha.setDuration(200);
                    alpha.start();
                }
                sharePopOne.showAtLocation((View) findViewById(R.id.rel_bg), Gravity.BOTTOM, 0, 0);
                shareOnePopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                    @Override
                    public void onBtnSureClick() {
                        if (TextUtils.isEmpty(strContent)) {
                            ToastUtil.show("请选择取消订单原因");
                        } else {
                            sharePopOne.dismiss();

                            SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                            ReminderDialog reminderDialog = new ReminderDialog(OrderDetailActivity.this);
                            reminderDialog.setContent(spannableString);
                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                            reminderDialog.setSubmitOnclickListener(() -> {
                                // idList holds the single numeric id collected above, or nothing
                                // if the row's id was not numeric.
                                mPresenter.BatchCancellationOrder(strContent, idList);

                                reminderDialog.dismiss();
                            });
                            reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                @Override
                                public void onCancleClick() {
                                    reminderDialog.dismiss();
                                }
                            });
                            reminderDialog.show();
                        }

                    }

                    @Override
                    public void onStringContent(String content) {
                        strContent = content;
                    }
                });
            }

        }
    }

    /**
     * 确认收货
     */
    @Override
    public void batchConfirmReceiptSuccess(Void aVoid) {
        //重新获取订单详情
        mPresenter.getOrderDetails(id, -1, idS);
        // The reload is requested first, then a dialog offers to open dispatch management. Type 4
        // goes to the public water-purifier devices; every other type goes to the new household
        // machines.
        if (productType == 4) {
            //如果用户选择跳转派单的时候
            mAlertDialog = DialogBuild.showCommonDialog(OrderDetailActivity.this, "温馨提示", "如需安装，请到【设备管理】——【公共净水】模块进行派单", "立即前往", "取消", v -> {
                // The dialog is dismissed before navigating, so it is not showing when the user
                // returns.
                mAlertDialog.dismiss();
                //跳转公共净水的派单管理
                Intent intent = new Intent(this, NewDevicesManageActvity.class);
                startActivity(intent);
            });
        } else {
            //如果用户选择跳转派单的时候
            mAlertDialog = DialogBuild.showCommonDialog(OrderDetailActivity.this, "温馨提示", "如需安装，请到【设备管理】——【新款家用机】模块进行派单", "立即前往", "取消", v -> {
                mAlertDialog.dismiss();
                //跳转新款家用机的派单管理
                Intent intent = new Intent(this, NewHomeDevicesManageActvity.class);
                startActivity(intent);
            });
        }
    }

    /**
     * Works with the status-bar placeholder sizing in initData.
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches views of a destroyed activity and onFinish does
        // not ask the presenter for details afterwards.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

    }
}
