/*
 * Shows the user's public water account: balance, bound water card, and entry points to recharge,
 * water-intake records, recharge records, refund and scan-to-take-water. Data comes through the
 * presenter: onResume and pull-to-refresh call getUserAccountInfo, and its callback fills the
 * views and caches the balance, card number, openId and WeChat profile fields that later clicks
 * read. Refund needs a linked WeChat account. With no openId the user goes through WeChat
 * authorization, the WeiXinBean event hands the code to the presenter, and bindWechatPaySuccess
 * reloads the account and runs cardCheck after a delay. The bottom bar first asks for an unpaid
 * order and opens the scanner only when none exists, requesting camera permission behind an
 * explanatory popup.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.BotOrderBean;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordDetailBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicUserAccountBean;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.sylavio.YMSJ.data.beans.WeiXinBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.MySPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 智 慧 健 康 水
 */
public class HealthyWaterActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View {

    private static final String TAG = "HealthyWaterActivity";
    /**
     * Panel shown when the account has a water card number; getUserAccountInfo makes exactly one
     * of this panel and cl_unbind_card visible.
     */
    @BindView(R.id.cl_bind_card)
    ConstraintLayout cl_bind_card;
    @BindView(R.id.cl_unbind_card)
    ConstraintLayout cl_unbind_card;

    @BindView(R.id.tv_account)
    TextView tv_account;

    @BindView(R.id.tv_account_balance)
    TextView tv_account_balance;
    @BindView(R.id.tv_balance_tip)
    TextView tv_balance_tip;

    @BindView(R.id.tv_cardNumber)
    TextView tv_cardNumber;
    @BindView(R.id.tv_unbind)
    TextView tv_unbind;
    @BindView(R.id.tv_account_refund)
    TextView tv_account_refund;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.main_constraintlayout)
    public ConstraintLayout main_constraintlayout;

    /**
     * Balance string from the last account load, forwarded to the refund screen by cardCheck; it
     * stays null until the first response arrives.
     */
    private String balance;
    /**
     * Card number from the last account load, sent with an unbind request; it is null or empty
     * when no card is bound.
     */
    private String cardNo;
    /**
     * Set from the account's WeChat openid, and also overwritten with the authorization code from
     * the WeiXinBean event. An empty value makes the refund click start WeChat authorization
     * instead of cardCheck.
     */
    private String openId;
    private String wechatImage;
    private String wechatNickName;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the most recently shown common dialog so that its confirm listener can dismiss it;
     * each dialog case in onClick overwrites it.
     */
    private AlertDialog mAlertDialog;
    /**
     * Dialog that offers to open the app settings after the camera permission is denied
     * permanently.
     */
    private AlertDialog mAlertDialog1;

    private IWXAPI wxApi;

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Store named "ad", read for the unique device code.
     */
    MMKV mmkv;
    /**
     * Store named "id", used as a fallback source of the user id.
     */
    MMKV mmkvId;
    private AdOperateParams adOperateParams;

    private PopupWindow popupWindow;
    /**
     * False while a camera permission request is pending. The delayed popup in startToScan shows
     * only while this is false, so a permission that is already granted, or a finished request,
     * keeps it hidden.
     */
    private boolean requestPermissionFinish;
    /**
     * Request code shared by the permission request and the settings launch;
     * onRequestPermissionsResult only reacts to this value.
     */
    private int REQUEST_CAMERA_PERMISSION = 10000;

    /**
     * The presenter built here gets this activity as its view; every data request on this screen
     * goes through it.
     */
    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    private boolean isActivityRestore = false;  // 是否是系统异常回收页面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.e("HealthyWaterActivity11", "onCreate-Bundle " + " " + (savedInstanceState == null));
        // A non-null bundle means the activity is being recreated from saved state, and initView
        // then skips the first-visit explanation dialog.
        if (savedInstanceState != null) {
            isActivityRestore = true;
        } else {
            isActivityRestore = false;
        }
        // The flag is assigned before this call, so it already holds its value for anything
        // super.onCreate triggers.
        super.onCreate(savedInstanceState);
    }

    /**
     * Parameterless setup hook: sets the layout, registers the WeChat API handle, opens the two
     * MMKV stores, assembles the ad parameters and prepares the permission popup.
     */
    @Override
    public void onCreate() {
        LogUtil.e("HealthyWaterActivity11", "onCreate-");
        setContentView(R.layout.activity_healthywater);
        // The third argument asks the SDK to check the app signature; registerApp below must
        // receive the same id.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        mmkv = MMKV.mmkvWithID("ad");
        mmkvId = MMKV.mmkvWithID("id");

        adOperateParams = new AdOperateParams();
        adOperateParams.setAdPlaceCode(AppConstant.PUBLICWATER_POPUP);
        adOperateParams.setAdTypeCode(AppConstant.POPUP_ADS_NO_COUNTDOWN);
        adOperateParams.setTerminal(2);
        // When no id is stored, MySPUtils yields 0, and 0 + "" gives "0". That value triggers the
        // fallback to the "id" MMKV store below.
        adOperateParams.setUserId(MySPUtils.getInt("id", 0) + "");
        if ("0".equals(adOperateParams.getUserId())) {
            adOperateParams.setUserId(mmkvId.decodeString("id"));
        }
        adOperateParams.setUniqueDeviceCode(mmkv.decodeString("uniqueDeviceCode"));
        LogUtil.w("MainActivity", "onCreate");
        initPopupWindow();
    }

    /**
     * 弹出权限描述的弹框
     */
    private void initPopupWindow() {
        // Inflated without a parent because the popup supplies its own window.
        View contentView = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, null, false);
        // Full width, content height, and focusable (last argument true), so it takes input while
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_permission_title = contentView.findViewById(R.id.tv_permission_title);
        tv_permission_title.setText("相机权限使用说明");
        TextView tv_permission_content = contentView.findViewById(R.id.tv_permission_content);
        tv_permission_content.setText("云泉需要申请相机（摄像头）权限，以便你能使用扫一扫，拍摄照片等服务。允许后，你可以随时通过手机系统设置对授权进行管理。");
        // A transparent background drawable together with outside touchability lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public void initView() {
        LogUtil.e("HealthyWaterActivity11", "initView-");
        // The spacer view is sized to the status bar height because the screen draws under the
        // status bar (isImmersiveStatusBar returns true).
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        handleIntent(getIntent());
        topNavigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_4051D3));
        topNavigationBar.setLeftImage(ContextCompat.getDrawable(this, R.mipmap.back_white));
        topNavigationBar.setTitleColor(getResources().getColor(R.color.white));
        // Loads the recharge limits; the rechargeMoneyList callback fills tv_tip with the
        // formatted maximum amount.
        mPresenter.rechargeMoneyList();
        // 第一次进入页面时弹出功能说明；系统回收后重建的页面不再弹出
        if (DealerApp.healthCount == 0 && !isActivityRestore) {
            DialogBuild.showCommon2Dialog(this, "功能说明",
                    DateUtils.getHealthString(), "我知道了");
            // The counter is a static on the application class, so the explanation shows once per
            // process rather than once per activity instance.
            DealerApp.healthCount++;
        }

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {  //下拉刷新事件回调
                //刷新数据
                mPresenter.getUserAccountInfo();
            }
        });
    }


    @Override
    public void initListener() {

    }

    /**
     * Single handler for the screen's buttons. Several cases only issue presenter calls, and their
     * results come back through the view callbacks below.
     */
    @OnClick({R.id.ll_bottom, R.id.tv_account_refund, R.id.tv_waterintake_record, R.id.cl_unbind_card,
            R.id.tv_unbind, R.id.tv_recharge, R.id.tv_recharge_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_unbind:
                // Confirming sends the cardNo cached by the last account load; success returns in
                // unbindWaterCard, which reloads the account.
                mAlertDialog = DialogBuild.showCommonDialog(this, "解绑水卡", getString(R.string.unbind_card_tips),
                        "确认解绑", "取 消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAlertDialog.dismiss();
                                mPresenter.unbindWaterCard(cardNo);
                            }
                        });
                break;
            case R.id.tv_account_refund:
                // An empty openId means no WeChat account is linked, so authorization is offered.
                // Otherwise the server check answered in cardCheck decides whether the refund
                // screen opens.
                if (TextUtils.isEmpty(openId)) {
                    mAlertDialog = DialogBuild.showCommonDialog(this, "温馨提示", getString(R.string.bind_wechat),
                            "去绑定", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mAlertDialog.dismiss();
                                    wxLogin();
                                }
                            });
                } else {
                    mPresenter.cardCheck();
                }
                break;
            case R.id.cl_unbind_card:
                // The listener's view is cast to EditText and its text is sent as the card number,
                // so showBindCard must invoke it with that input field.
                mAlertDialog = DialogBuild.showBindCard(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                        mPresenter.bindWaterCard(((EditText) v).getText().toString());
                    }
                });
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.ll_bottom:
                // Looks for an unpaid order first; getUnpaidOrderSuccess then chooses between the
                // payment screen and the scanner.
                mPresenter.getUnpaidOrder();
                break;
            case R.id.tv_waterintake_record:
                startActivity(new Intent(this, GetWaterRecordListActivity.class));
                break;
            case R.id.tv_recharge_record:
                startActivity(new Intent(this, RechargeRecordListActivity.class));
                break;
        }
    }


    /**
     * 微信授权登录
     */
    private void wxLogin() {
        // 判断有无安装微信
        if (!wxApi.isWXAppInstalled()) {
            // Returns early with a toast, so sendReq is only reached when the client is installed.
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope; the code returned for it is what the WeiXinBean handler
        // forwards for binding.
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds, written as a decimal string.
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }

    /**
     * EventBus subscriber for WeChat results; only events whose type is 1 are handled. The code
     * goes to bindWechatPay and into openId, so a refund tap before the reload reaches cardCheck
     * rather than authorization again.
     */
    @Subscribe
    public void onEventMainThread(WeiXinBean weiXin) {
        if (weiXin.getType() == 1) {
            mPresenter.bindWechatPay(weiXin.getCode());
            openId = weiXin.getCode();
        }
    }

    @Override
    public void initData() {
        LogUtil.w("MainActivity", "initData");

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w("HealthyWaterActivity11", "onResume");
        // Reloads the account each time the screen returns to the foreground, for example after
        // recharging or refunding in another activity.
        mPresenter.getUserAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a showing popup so its window does not outlive the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Once this is null, the null check in startToScan's delayed runnable skips showing the
        // popup.
        popupWindow=null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance routes its new intent through handleIntent, the same path initView
        // uses for the launch intent.
        handleIntent(intent);
    }


    private void handleIntent(Intent intent) {
        LogUtil.w("HealthyWaterActivity11", "handleIntent");
    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {
        // The spinner stops on every callback, including a null account, which leaves all cached
        // fields and views unchanged.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (publicUserAccountBean != null) {
            tv_account.setText(publicUserAccountBean.getUserId());
            openId = publicUserAccountBean.getWechatOpenid();
            balance = publicUserAccountBean.getBalance();
            tv_account_balance.setText("¥" + publicUserAccountBean.getBalance());
            wechatNickName = publicUserAccountBean.getWechatNickName();
            wechatImage = publicUserAccountBean.getWechatImage();
            // A balance string starting with "-" counts as arrears. For example, "-3.50" switches
            // to the negative color and shows the top-up notice, while "0.00" or a null balance
            // takes the normal branch.
            if (publicUserAccountBean != null && publicUserAccountBean.getBalance() != null &&
                    publicUserAccountBean.getBalance().startsWith("-")) {
                tv_account_balance.setTextColor(ContextCompat.getColor(this, R.color.color_negative));
                tv_balance_tip.setText("账户欠费需充值补款后方可使用");
                tv_balance_tip.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                tv_account_balance.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_balance_tip.setText("支持扫码云泉水卡支付");
                tv_balance_tip.setTextColor(ContextCompat.getColor(this, R.color.color_60f));
            }
            // cardNo is stored even when empty. A non-empty number shows the bound-card panel with
            // that number, and null or empty shows the bind prompt.
            cardNo = publicUserAccountBean.getWaterCardNo();
            if (publicUserAccountBean.getWaterCardNo() != null && !(TextUtils.isEmpty(publicUserAccountBean.getWaterCardNo()))) {
                cl_bind_card.setVisibility(View.VISIBLE);
                cl_unbind_card.setVisibility(View.GONE);
                tv_cardNumber.setText(publicUserAccountBean.getWaterCardNo());
            } else {
                cl_bind_card.setVisibility(View.GONE);
                cl_unbind_card.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void botOrderCreateSuccess(String orderId) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean orderStaBean) {

    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public void unbindWaterCard(Void response) {
        // The unbind response carries nothing, so the account is reloaded to switch the panels
        // back to the bind prompt.
        mPresenter.getUserAccountInfo();
    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {
        // The maximum recharge amount is formatted as money and embedded in an HTML tip string,
        // which fromHtml renders with its markup.
        tv_tip.setText(Html.fromHtml(DateUtils.getHealthString2(com.valviren.appframe.util.DateUtils.formatMoney(rechargeBeans.getMaxMoney()))));
    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean response) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult response) {

    }

    @Override
    public void bindWechatPaySuccess(Void response) {
        ToastUtil.show("绑定微信成功");
        mPresenter.getUserAccountInfo();
        // cardCheck is posted on a view so that it runs on the main thread one second after the
        // reload request, continuing to the refund decision without another tap.
        tv_account_balance.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.cardCheck();
            }
        }, 1000);

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult response) {

    }

    @Override
    public void refundComplete(boolean refundComplete) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean
                                                    deviceConsumeRecordListBean) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {

    }

    @Override
    public void cardCheck(boolean canRefund) {
        // When refund is allowed, the refund screen gets the balance, openId and WeChat profile as
        // extras, taken from the last account load; otherwise an informational dialog is shown.
        if (canRefund) {
            Intent intent = new Intent(this, AccountRefundActivity.class);
            intent.putExtra("balance", balance);
            intent.putExtra("openId", openId);
            intent.putExtra("wechatImage", wechatImage);
            intent.putExtra("wechatNickName", wechatNickName);
            startActivity(intent);
        } else {
            DialogBuild.showCommon2Dialog(this, "温馨提示", getString(R.string.synchronization_check),
                    "我知道了");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean response) {
        // An order with a non-empty order number must be paid first, so it is passed as a
        // Parcelable extra to the payment screen. A null response or an empty order number goes to
        // scanning.
        if (response != null && !TextUtils.isEmpty(response.getOrderNo())) {
            startActivity(new Intent(this, PublicWaterOrderPayActivity.class)
                    .putExtra("unpaidOrderBean", (Parcelable) response));
        } else {
            startToScan();
        }
    }

    /**
     * 跳转到扫码
     */
    private void startToScan() {
        // 适配6.+的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The explanation popup is scheduled 300 ms later and shows only if the request is
            // still pending then. When the permission is already granted, the flag below is set
            // true first, so the popup stays hidden.
            tv_account.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                if (!requestPermissionFinish && popupWindow != null) {
                    // Anchored to the window of tv_account at the top, offset by 20 pixels on each
                    // axis.
                    popupWindow.showAtLocation((View) findViewById(R.id.tv_account), Gravity.TOP, 20, 20);
                }
            }, 300);
            LogUtil.e("postDelayed", "22");
            // 判断有没有相机权限
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                startActivity(new Intent(this, ScanCodeActivity.class));
            } else {
                requestPermissionFinish = false;
                // The answer arrives in onRequestPermissionsResult under
                // REQUEST_CAMERA_PERMISSION.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        } else {
            // Below API 23 the camera permission is granted at install time, so the scanner opens
            // directly.
            startActivity(new Intent(this, ScanCodeActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reacts only to the camera request code. An empty results array is ignored, and the popup
        // is not dismissed in that case.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0) {
            popupWindow.dismiss();
            int grantResult = grantResults[0];
            if (grantResult == PackageManager.PERMISSION_GRANTED) { //同意权限
                requestPermissionFinish = true;
                startActivity(new Intent(this, ScanCodeActivity.class));
            } else {
                // 判断用户是否手动勾选了 不再提示，
                if (Build.VERSION.SDK_INT >= 23) {
                    // A denial with no rationale to show means the user chose not to be asked
                    // again, so the remaining route is the app's system settings page.
                    if (grantResult == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                        requestPermissionFinish = true;
                        mAlertDialog1 = DialogBuild.showPermissionSettingDialog(this, "开启摄像头权限",
                                "扫码取水需要相机权限，以便为用户提供扫码功能", "去开启", "取消", 16,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mAlertDialog1.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                        // Opens this app's details page in system settings; the
                                        // return arrives in onActivityResult.
                                        startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mAlertDialog1.dismiss();
                                    }
                                });
                    } else {
                        // An ordinary denial just ends the request, and the next bottom-bar tap
                        // asks again through startToScan.
                        requestPermissionFinish = true;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Returning from the settings page only reaches the base class here; the permission is
        // checked again on the next scan attempt in startToScan.
        super.onActivityResult(requestCode, resultCode, data);

    }


}
