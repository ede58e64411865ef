/*
 * Result page for a payment or recharge. initView reads everything from the launching intent's
 * extras and picks success or failure wording and icon from payResult. The wording is recharge
 * wording when payType is "recharge" and payment wording otherwise. It then shows the amount with
 * two decimals. The BankTransferPresenter is created for the contract, but its View callbacks here
 * do nothing.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferContract;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.text.DecimalFormat;

public class PublicWaterPayResultActivity extends BaseActivity<BankTransferContract.Presenter> implements BankTransferContract.View {

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.ivPayState)
    ImageView ivPayState;
    @BindView(R.id.tvPayResult)
    TextView tvPayResult;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;

    private boolean isDeviceRenew;
    private String snCode;
    private double orderAmountFee;
    private boolean payResult;
    private String payType;
    private String id;
    private boolean isPublicLease;
    /**
     * Always prints two decimal places, so 12.5 shows as "12.50" and 0 as "0.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_public_pay_result);
    }

    @Override
    public void initView() {
        // Stretches the placeholder to the status bar height for the immersive status bar; the
        // cast requires the placeholder's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);
        topNavigationBar.setTitleText("交易详情");
        // Missing extras fall back to defaults: failure for payResult, 0.0 for the amount and null
        // for payType. A caller that only sends payResult and orderAmountFee gets the payment
        // wording.
        id = getIntent().getStringExtra("id");
        payResult = getIntent().getBooleanExtra("payResult", false);
        payType = getIntent().getStringExtra("payType");
        orderAmountFee = getIntent().getDoubleExtra("orderAmountFee", 0.0);
        isDeviceRenew = getIntent().getBooleanExtra("isDeviceRenew", false);
        isPublicLease = getIntent().getBooleanExtra("isPublicLease", false);
        snCode = getIntent().getStringExtra("snCode");
        // The null check comes first because payType is absent unless the caller sets it.
        if (payType != null && payType.equals("recharge")) {//-充值
            if (payResult) {
                tvPayResult.setText("充值成功");
                ivPayState.setImageResource(R.mipmap.icon_pay_success);
            } else {
                tvPayResult.setText("充值失败");
                ivPayState.setImageResource(R.mipmap.icon_pay_failure);
            }
        } else {
            if (payResult) {
                tvPayResult.setText("支付成功");
                ivPayState.setImageResource(R.mipmap.icon_pay_success);
            } else {
                tvPayResult.setText("支付失败");
                ivPayState.setImageResource(R.mipmap.icon_pay_failure);
            }
        }
        try {
            // Shows the amount with the "¥" prefix in the two-decimal format of df, so 12.5 shows
            // as "¥12.50".
            tvPayMoney.setText("¥" + df.format(orderAmountFee));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BankTransferContract.Presenter initPresenter() {
        // The presenter exists to fill the contract; none of its results are used on this page,
        // since every View callback below is empty.
        return new BankTransferPresenter(this);
    }

    @Override
    public void getOfflinePayInfoSuccess(SelectBankBean SelectBankBean) {

    }

    @Override
    public void upLoadPayProofSuccess() {

    }

    @Override
    public void distributorUpLoadPayProofSuccess() {

    }

    @Override
    public void checkPayStatusOnSuccess(OrderDetailBean OrderDetailBean) {

    }

}
