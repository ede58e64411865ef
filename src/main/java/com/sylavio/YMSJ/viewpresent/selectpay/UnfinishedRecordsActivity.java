/*
 * Shows the status of an unfinished record described by Intent extras, with one action button.
 * initView copies the extras into fields, initData picks the status icon and button text from
 * contentTag, and the button's click handler reads those same fields. For that reason initView
 * must run before the other two. A click reopens payment or the enterprise-information form,
 * passing on id, type and distributorRenewalTag, and finishes this screen. The BankTransfer
 * presenter is attached, but every view callback it can call is empty here.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.EnterpriseInformationActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferContract;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class UnfinishedRecordsActivity extends BaseActivity<BankTransferContract.Presenter> implements BankTransferContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    /**
     * Selects the icon and action. With 1 the button leads to payment, with 2 and 3 it leads to
     * the enterprise-information form, and with 0 it is hidden. Any other value leaves the icon
     * and button as the layout defines them.
     */
    private int contentTag;
    @BindView(R.id.ivPayState)
    ImageView ivPayState;
    @BindView(R.id.tvContentOne)
    TextView tvContentOne;
    @BindView(R.id.tvContentTwo)
    TextView tvContentTwo;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    private  String strContent;
    private String strContentTwo;
    private double priceDifferences;
    private String id;
    private String distributorRenewalTag;
    private int type;

    @Override
    public void onCreate() {
        setContentView(R.layout.unfinished_records);
    }

    @Override
    public void initView() {
        super.initView();
        // The title text means "unfinished records".
        topNavigationBar.setTitleText("未完记录");
        // A missing extra gives 0, which shows the review icon and hides the button.
        contentTag = getIntent().getIntExtra("contentTag",0);
        strContent = getIntent().getStringExtra("strContent");
        strContentTwo = getIntent().getStringExtra("strContentTwo");
        // Defaults to 0 when absent. It is forwarded only by the 1 and 3 branches of the click
        // handler.
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);
        id = getIntent().getStringExtra("id");
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    public void initData() {
        tvContentOne.setText(strContent);
        // TextUtils.isEmpty is true for both null and "", so a missing second line hides the view
        // instead of showing blank text.
        if (!TextUtils.isEmpty(strContentTwo)) {
            tvContentTwo.setVisibility(View.VISIBLE);
            tvContentTwo.setText(strContentTwo);
        } else {
            tvContentTwo.setVisibility(View.GONE);
        }


        if(contentTag == 1){
            Drawable drawable = getResources().getDrawable(R.mipmap.pay_notpass);
            // Bounds come from the intrinsic width and the minimum height before the drawable
            // becomes the view background. The same steps repeat in every branch.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            ivPayState.setBackground(drawable);
            // The label means "pay again".
            tvCommit.setText("重新支付");
        }else if(contentTag == 2){
            Drawable drawable = getResources().getDrawable(R.mipmap.information_notpass);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            ivPayState.setBackground(drawable);
            // The label means "resubmit enterprise information".
            tvCommit.setText("重新提交企业信息");
        }else if(contentTag == 3){
            Drawable drawable = getResources().getDrawable(R.mipmap.notpass);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
            ivPayState.setBackground(drawable);
            tvCommit.setText("重新提交");
        }else if(contentTag == 0){
            Drawable drawable = getResources().getDrawable(R.mipmap.review);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
            ivPayState.setBackground(drawable);
            tvCommit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The handler checks contentTag again when clicked. Tag 0 has no branch, which matches its
        // hidden button.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to SelectPayActivity with the amount and identifiers. finish closes this
                // screen, so Back does not return to the stale status.
                if(contentTag == 1){//重新支付
                    Intent intent = new Intent(UnfinishedRecordsActivity.this,SelectPayActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("priceDifferences", priceDifferences);
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("type",type);
                    startActivity(intent);
                    finish();
                }else if(contentTag == 2){//重新提交企业信息
                    Intent intent = new Intent(UnfinishedRecordsActivity.this,EnterpriseInformationActivity.class);
                    intent.putExtra("UnfinishedRecordsActivity", "UnfinishedRecordsActivity");
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }else if(contentTag == 3){//重新提交
                    // This route sends "UnfinishedRecordsActivityToPay" as the marker and adds
                    // priceDifferences, which branch 2 leaves out.
                    Intent intent = new Intent(UnfinishedRecordsActivity.this,EnterpriseInformationActivity.class);
                    intent.putExtra("distributorRenewalTag",distributorRenewalTag);
                    intent.putExtra("UnfinishedRecordsActivity", "UnfinishedRecordsActivityToPay");
                    intent.putExtra("id", id);
                    intent.putExtra("priceDifferences", priceDifferences);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }



    @Override
    public BankTransferContract.Presenter initPresenter() {
        // The presenter receives this activity as its view. Because every callback below is empty,
        // no presenter result changes this screen.
        return new BankTransferPresenter(this);
    }

    @Override
    public void upLoadPayProofSuccess() {

    }

    @Override
    public void distributorUpLoadPayProofSuccess() {

    }

    @Override
    public void getOfflinePayInfoSuccess(SelectBankBean bean) {

    }

    @Override
    public void checkPayStatusOnSuccess(OrderDetailBean bean) {

    }
}
