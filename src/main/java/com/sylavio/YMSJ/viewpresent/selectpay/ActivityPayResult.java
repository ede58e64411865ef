/*
 * Shows the outcome of a payment and routes the user onward. initView reads the payment context
 * from Intent extras. It shows the amount: the order total, or the price difference when
 * distributorRenewalTag is set. It sets the icon and labels from payResult, payType and proState,
 * and posts a cart-count event. The commit button is dispatched by its label text. For distributor
 * renewals it opens the contract screen or calls the presenter's checkPayStatus, and
 * checkPayStatusOnSuccess then navigates. Other flows pick a records or order screen from the
 * first true flag. A static reference to the current instance is set in initView and cleared in
 * onDestroy.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.ContractActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished.UnfinishedActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.AfterSaleRenewConfirmCustomerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.AfterSaleRenewConfirmCustomerActivity2;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.DeviceRenewRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.HomeDeviceRenewRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.HomeSellFiltersRenewRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentRechargeRecordsActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.LeaseRechargeRecordsActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.RechargeRecordsActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferContract;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.StringUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class ActivityPayResult extends BaseActivity<BankTransferContract.Presenter> implements BankTransferContract.View{
    /**
     * Points at the live instance from initView until that same instance is destroyed.
     */
    public static ActivityPayResult activityPayResult;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.ivPayState)
    ImageView ivPayState;
    @BindView(R.id.tvPayResult)
    TextView tvPayResult;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvReviewed)
    TextView tvReviewed;
    private boolean payResult;
    private String jumpFrom;
    private String payType;
    private String id;
    private int productType;//商品类型
    private String distributorRenewalTag;//经销商支付结果
    private double orderAmountFee;
    /**
     * The initializer is replaced in initView by the "type" extra, whose default there is 0.
     */
    private int type = 100;
    private boolean isCustomAddress;//是否为自定义地址
    private boolean isHomeSell;//是否为家装出售
    private boolean isSystemRenew;//是否为计费系统
    private boolean isDeviceRenew;//是否为更换设备模式
    //是否为家装设备续费
    private boolean isHomeDeviceRenew;
    private boolean isPublicLease;//是否为公共账户计费模式
    private boolean isAfterServive;//是否为售后服务

    private boolean isAfterSerManager_1;//是否为售后服务管理_售后客户
    private boolean isAfterSerManager_2;//是否为售后服务管理_新设备

    //公共费用充值
    private boolean publicSysRenew;

    private boolean isagent;

    private String distributorName;//经销商名称
    private String distributorPhone;//经销商手机号
    private String waterUserName;//用戶名稱
    private String waterUserPhone;//用戶電話
    private String deviceId;//設備編號
    private String saleType;//銷售類型
    private int proState;
    private double priceDifferences;
    private String snCode;
    private String supplyCode;
    private String strContent;
    private String strContentTwo;
    private int checkedProductNum;
    private int contentTag;
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        activityPayResult = this;
        topNavigationBar.setTitleText("交易详情");
        //获取状态
        proState = getIntent().getIntExtra("proState", 0);
        //获取供应商代码
        supplyCode = getIntent().getStringExtra("supplyCode");
        id = getIntent().getStringExtra("id");
        payResult = getIntent().getBooleanExtra("payResult", false);
        jumpFrom = getIntent().getStringExtra("jumpfrom");
        LogUtil.w("支付结束", "jumpFrom：" + jumpFrom);
        payType = getIntent().getStringExtra("payType");
        productType = getIntent().getIntExtra("productType", 100);
        LogUtil.w("支付结果页", "productType：" + productType);
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        orderAmountFee = getIntent().getDoubleExtra("orderAmountFee", 0);
        // Forwarded unchanged to the contract screens as their "type" extra.
        type = getIntent().getIntExtra("type", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);
        checkedProductNum = getIntent().getIntExtra("checkedProductNum", 0);
        isCustomAddress = getIntent().getBooleanExtra("isCustomAddress", false);
        isDeviceRenew = getIntent().getBooleanExtra("isDeviceRenew", false);
        isHomeSell = getIntent().getBooleanExtra("isHomeSell", false);
        isSystemRenew = getIntent().getBooleanExtra("isSystemRenew", false);
        isHomeDeviceRenew = getIntent().getBooleanExtra("isHomeDeviceRenew", false);
        isPublicLease = getIntent().getBooleanExtra("isPublicLease", false);
        isAfterServive = getIntent().getBooleanExtra("isAfterServive", false);
        publicSysRenew = getIntent().getBooleanExtra("publicSysRenew", false);
        isAfterSerManager_1 = getIntent().getBooleanExtra("isAfterSerManager_1", false);
        isAfterSerManager_2 = getIntent().getBooleanExtra("isAfterSerManager_2", false);
        isagent = getIntent().getBooleanExtra("isagent", false);
        snCode = getIntent().getStringExtra("snCode");
        waterUserName = getIntent().getStringExtra("waterUserName");//用戶名稱
        waterUserPhone = getIntent().getStringExtra("waterUserPhone");//用戶電話
        deviceId = getIntent().getStringExtra("deviceId");//設備編號
        saleType = getIntent().getStringExtra("saleType");//銷售類型
        distributorName = getIntent().getStringExtra("distributorName");//經銷商名稱
        distributorPhone = getIntent().getStringExtra("distributorPhone");//經銷商手機號
        // A null or empty renewal tag shows the order total; any other tag shows the price
        // difference.
        if (TextUtils.isEmpty(distributorRenewalTag)){
            try {
                // df is a field initialized at construction, so it is ready here; it always gives
                // two decimals, e.g. 12.5 becomes "¥12.50".
                tvPayMoney.setText("\u00A5" + df.format(orderAmountFee));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                tvPayMoney.setText("\u00A5" + df.format(priceDifferences));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The labels set below are compared verbatim in onViewClicked and onBackPressed, so the
        // wording, including the spaces inside "完      成", must stay in step with those checks.
        if (payResult){
            ivPayState.setBackground(getResources().getDrawable(R.mipmap.icon_pay_success));
            if (!TextUtils.isEmpty(distributorRenewalTag)){
                //线上支付
                if ("online".equals(payType)){
                    // Only proState 200 leads to contract signing, and 400 or 420 to completion;
                    // any other value leaves tvCommit with its layout text, which no click branch
                    // matches.
                    if (proState == 200){
                        tvCommit.setText("去签署合同");
                    }else if (proState == 400||proState == 420){
                        tvCommit.setText("完      成");
                    }
                    tvPayResult.setText("支付成功");
                    tvReviewed.setVisibility(View.GONE);
                }else { //线下支付
                    if (proState == 200){
                        tvCommit.setText("去签署合同");
                    }else if (proState == 400||proState == 420){
                        tvCommit.setText("完      成");
                    }
                    tvPayResult.setText("提交成功");
                    tvReviewed.setVisibility(View.GONE);
                }
            }else {
                //线上支付
                if ("online".equals(payType)){
                    tvPayResult.setText("支付成功");
                    tvCommit.setText("完      成");
                    tvReviewed.setVisibility(View.GONE);
                }else if ("offline".equals(payType)){
                    tvPayResult.setText("提交成功");
                    tvCommit.setText("完      成");
                    tvReviewed.setVisibility(View.VISIBLE);
                    tvReviewed.setText("等待财务审核中...");
                }
            }
            //通知更新购物车数量
            ExitMessageEvent exitMessageEvent = new ExitMessageEvent(123456);
            // Remaining cart count is the global count minus the items just checked out, e.g.
            // shopNum 5 and checkedProductNum 2 posts 3.
            exitMessageEvent.setCount(AppConstant.shopNum - checkedProductNum);
            EventBus.getDefault().post(exitMessageEvent);
        }else {
            ivPayState.setBackground(getResources().getDrawable(R.mipmap.icon_pay_failure));
            tvPayResult.setText("支付失败");
            tvReviewed.setVisibility(View.GONE);
            //通知更新购物车数量
            ExitMessageEvent exitMessageEvent = new ExitMessageEvent(123456);
            exitMessageEvent.setCount(AppConstant.shopNum - checkedProductNum);
            // The same cart update is posted on failure as on success.
            EventBus.getDefault().post(exitMessageEvent);
        }
    }

    //供应商为PGGJS时提示前往设备管理
    void showMyDialog(){
        // Does nothing for any other supplier code. The button opens device management with
        // to=toagent and closes this screen.
        if ("PGGJS".equals(supplyCode)){
            DialogBuild.showCommon3Dialog(ActivityPayResult.this, "温馨提示","订单出库后，系统会推送消息，提示您可前往【我的】>【设备管理】模块变更设备模式、修改客户信息。", "前往查看", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivityPayResult.this, NewDevicesManageActvity.class);
                    intent.putExtra("to","toagent");
                    startActivity(intent);
                    finish();
                }
            });
        }



    }

    @Override
    public BankTransferContract.Presenter initPresenter() {
        return new BankTransferPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Counts down 3200 ms with 1000 ms ticks. Each tick shows the whole seconds left by integer
     * division, e.g. 2200 ms shows 2. onFinish forces the text to 0 and opens the contract page
     * with id and type.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3200, 1000) {
        @Override
        public void onTick(long millisUntilFinished){
            tvReviewed.setText(millisUntilFinished / 1000 + "秒后自动跳转到签署合同页面");
        }

        @Override
        public void onFinish() {
            //跳轉到合同頁面
            tvReviewed.setText("0秒后自动跳转到签署合同页面");
            Intent intent1 = new Intent(ActivityPayResult.this, ContractAgreementActivity.class);
            intent1.putExtra("id",id);
            intent1.putExtra("type",type);
            startActivity(intent1);
            finish();
        }
    };

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Cancelling stops a pending onFinish from starting the contract page after this screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The identity check keeps a newer instance's reference from being cleared by an older one
        // being destroyed.
        if (activityPayResult == this) {
            activityPayResult = null;
        }
    }

    @Override
    public void onBackPressed() {
        // While a distributor renewal still needs its contract signed, Back shows a reminder and
        // the screen stays open.
        if (!TextUtils.isEmpty(distributorRenewalTag) && tvCommit.getText().toString().contains("签署合同")) {
            showTipDialog();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * The cancel button is hidden and outside touches are ignored. The only action, the continue
     * button, dismisses the dialog and leaves the user on this screen.
     */
    private void showTipDialog() {
        SpannableString ss = new SpannableString("合同还未签署，请继续签署合同");

        ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.setContent(ss);
        reminderDialog.setCancel(false);
        reminderDialog.setCancelVisible(false);
        reminderDialog.setCanceledOnTouchOutside(false);
        reminderDialog.setSubmitAndCancle("继续", "");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                reminderDialog.dismiss();
            }
        });
        reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                reminderDialog.dismiss();
            }
        });
        reminderDialog.show();
    }

    @OnClick({R.id.tvCommit})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.tvCommit:
                // The branch comes from the label that initView set.
                if ("去签署合同".equals(tvCommit.getText().toString())) {
                    //跳转签署合同页面
                    if (!TextUtils.isEmpty(distributorRenewalTag)) {
                        // Online payment passes online=1 and offline passes 2. Any other payType
                        // does nothing and the screen stays open.
                        if ("online".equals(payType)) {
                            countDownTimer.cancel();
                            Intent intent = new Intent(ActivityPayResult.this, ContractActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("productType", productType);
                            intent.putExtra("id", id);
                            intent.putExtra("online", 1);
                            startActivity(intent);
                            finish();
                        } else if ("offline".equals(payType)) {
                            countDownTimer.cancel();
                            Intent intent2 = new Intent(ActivityPayResult.this, ContractActivity.class);
                            intent2.putExtra("productType", productType);
                            intent2.putExtra("type", type);
                            intent2.putExtra("id", id);
                            intent2.putExtra("online", 2);
                            startActivity(intent2);
                            finish();
                        }
                    }
                }else if ("完      成".equals(tvCommit.getText().toString())){
                    LogUtil.e("payResult", "" + payResult);
                    // This screen closes only through checkPayStatusOnSuccess; a null or
                    // non-numeric id means no request and no navigation.
                    if (!TextUtils.isEmpty(distributorRenewalTag)) {
                        if (id != null && StringUtils.isNumber(id)){
                            mPresenter.checkPayStatus(Long.parseLong(id));
                        }
                    } else {
                        // The first true flag wins, so order matters: with both isDeviceRenew and
                        // isHomeSell set, the device renew records open.
                        if (payResult) {
                            if (jumpFrom != null && jumpFrom.equals("orderdetail")) {
                                finish();
                            } else if (isAfterSerManager_1 || isAfterSerManager_2) {
                                finish();
                            } else if (isDeviceRenew) {
                                Intent intent = new Intent(ActivityPayResult.this, DeviceRenewRecordsActivity.class);
                                intent.putExtra("snCode", snCode);
                                startActivity(intent);
                            } else if (isHomeDeviceRenew) {
                                Intent intent = new Intent(ActivityPayResult.this, HomeDeviceRenewRecordsActivity.class);
                                intent.putExtra("snCode", snCode);
                                startActivity(intent);
                            } else if (isHomeSell) {
                                Intent intent = new Intent(ActivityPayResult.this, AfterSaleRenewConfirmCustomerActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("isHomeSell", isHomeSell);
                                intent.putExtra("waterUserName", waterUserName);
                                intent.putExtra("waterUserPhone", waterUserPhone);
                                intent.putExtra("deviceId", deviceId);
                                intent.putExtra("saleType", saleType);
                                intent.putExtra("distributorName", distributorName);
                                intent.putExtra("distributorPhone", distributorPhone);
                                startActivity(intent);
                            } else if (isSystemRenew) {
                                Intent intent = new Intent(ActivityPayResult.this, HomeSellFiltersRenewRecordsActivity.class);
                                startActivity(intent);
                            } else if (isPublicLease) {
                                Intent intent = new Intent(ActivityPayResult.this, RechargeRecordsActivity.class);
                                intent.putExtra("waterUserPhone", LoginUtils.getUserInfo(this).getMobile());
                                startActivity(intent);
                            } else if (isAfterServive) {
                                if (isagent) {
                                    Intent intent = new Intent(ActivityPayResult.this, AfterSaleRenewConfirmCustomerActivity2.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("waterUserName", waterUserName);
                                    intent.putExtra("waterUserPhone", waterUserPhone);
                                    intent.putExtra("deviceId", deviceId);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ActivityPayResult.this, AfterSaleRenewConfirmCustomerActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("waterUserName", waterUserName);
                                    intent.putExtra("waterUserPhone", waterUserPhone);
                                    intent.putExtra("deviceId", deviceId);
                                    startActivity(intent);
                                }
                            } else if (publicSysRenew) {
                                Intent intent = new Intent(ActivityPayResult.this, AgentRechargeRecordsActivity.class);
                                intent.putExtra("waterUserPhone", LoginUtils.getUserInfo(this).getMobile());
                                startActivity(intent);
                            } else if (productType == 2 && "online".equals(payType)){
                                startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", 4));//跳转我的订单
                            } else {
                                startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", 2));//跳转我的订单
                                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10140);
                                exitMessageEvent.setTag(1);
                                EventBus.getDefault().post(exitMessageEvent);
                            }

                        } else {
                            // After a failed payment, public lease and device renew open their
                            // records pages; the other listed flags just close, and anything else
                            // opens the order list with type 1.
                            if (isPublicLease) {
                                Intent intent = new Intent(ActivityPayResult.this, LeaseRechargeRecordsActivity.class);
                                intent.putExtra("waterUserPhone", LoginUtils.getUserInfo(this).getMobile());
                                startActivity(intent);
                            } else if (isAfterServive) {
                                finish();
                            } else if (publicSysRenew) {
                                finish();
                            } else if (isAfterSerManager_1 || isAfterSerManager_2) {
                                finish();
                            } else if (isDeviceRenew) {
                                Intent intent = new Intent(ActivityPayResult.this, DeviceRenewRecordsActivity.class);
                                intent.putExtra("snCode", snCode);
                                startActivity(intent);
                            } else if (isHomeDeviceRenew) {
                                finish();
                            } else if (isSystemRenew) {
                                finish();
                            } else {
                                startActivity(new Intent(this, MyOrderActivity.class).putExtra("type", 1));
                            }
                        }
                        // Runs after every branch of the non-distributor path, so this screen
                        // closes even when another screen was started.
                        finish();
                    }
                }
                break;
        }
    }




    @Override
    public void checkPayStatusOnSuccess(OrderDetailBean bean) {
        // A null bean leaves the screen open. Online payments simply close it; otherwise the
        // unfinished list opens with productType as its "type" before closing.
        if (bean != null){
            if ("online".equals(payType)){
                finish();
            }else {
                startActivity(new Intent(this, UnfinishedActivity.class).putExtra("type", productType));
                finish();
            }

        }

    }

    /**
     * No action here; this screen uses only the pay-status result from the presenter.
     */
    @Override
    public void distributorUpLoadPayProofSuccess() {

    }

    @Override
    public void getOfflinePayInfoSuccess(SelectBankBean selectBankBean) {

    }

    @Override
    public void upLoadPayProofSuccess() {

    }
}
