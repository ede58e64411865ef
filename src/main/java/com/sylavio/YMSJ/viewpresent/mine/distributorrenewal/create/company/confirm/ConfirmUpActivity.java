/*
 * Shows company details entered earlier for a last check before they are sent. Intent extras fill
 * the fields: the company bean, a price difference and the unfinishedState mode. Confirm either
 * asks ConfirmUpPresenter to resubmit the bean (modes 100 and 200) or moves on to PhoneActivity.
 * The presenter's reply comes back through resubmit, which closes earlier screens through their
 * static instance fields and, in mode 200, opens payment. The static confirmUpActivity field
 * likewise lets other screens finish this one.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.confirm;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.util.BigPictureDialog;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.CreateActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.PhoneActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.CompanyConfirmActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.UpgradeActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.UpgradeInformationActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

public class ConfirmUpActivity extends BaseActivity<ConfirmUpContract.Presenter> implements ConfirmUpContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_tax_info)
    TextView tvTaxInfo;
    @BindView(R.id.et_trade)
    TextView etTrade;
    @BindView(R.id.et_company_info)
    TextView etCompanyInfo;
    @BindView(R.id.et_credit_code)
    TextView etCreditCode;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_bank)
    TextView etBank;
    @BindView(R.id.et_open_account_bank)
    TextView etOpenAccountBank;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_email)
    TextView etEmail;
    @BindView(R.id.et_company_address)
    TextView etCompanyAddress;
    @BindView(R.id.et_remarks)
    TextView etRemarks;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.img_picture_content)
    RoundedImageView imgPictureContent;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tv_bing_picture)
    TextView tvBingPicture;
    //上个页面传过来值
    private CreateUpBean.UserCompanyBean userCompanyBean;
    /**
     * Static handle to the live instance, so another screen can finish this one; onDestroy clears
     * it.
     */
    public static ConfirmUpActivity confirmUpActivity;
    /**
     * Amount still to be paid; 0.00 when the extra is absent, which blocks the payment step in
     * mode 200.
     */
    private double priceDifferences;
    private int unfinishedState = 0;//100未完成首页进入,200去支付(未完成信息)
    /**
     * Carried through to SelectPayActivity unchanged.
     */
    private int proState;
    /**
     * Carried through to PhoneActivity unchanged.
     */
    private int roleLevel;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enterprise_information_confirm);
    }

    @Override
    public void initView() {
        super.initView();
        confirmUpActivity = this;
        // initData relies on userCompanyBean being set here, so initView must run before it.
        unfinishedState = getIntent().getIntExtra("unfinishedState", 0);
        proState = getIntent().getIntExtra("proState", 0);
        userCompanyBean = (CreateUpBean.UserCompanyBean) getIntent().getSerializableExtra("company");
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("企业信息确认");
    }

    @Override
    public void initData() {
        // Defaults to 0.00 when the caller sends no price difference.
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0.00);
        //股权类型
        tvCompanyType.setText(getIntent().getStringExtra("companyType"));
        //所属行业
        etTrade.setText(userCompanyBean.getIndustry());
        //企业资料
        etCompanyInfo.setText(userCompanyBean.getCompanyName());
        //信用代码
        etCreditCode.setText(userCompanyBean.getCreditCode());
        //税务信息
        tvTaxInfo.setText(userCompanyBean.getTaxInformation());
        //本人姓名
        etName.setText(userCompanyBean.getCorporateRepresentative());
        //公司开户行
        etBank.setText(userCompanyBean.getBank());
        //公司开户行账号
        etOpenAccountBank.setText(userCompanyBean.getBankAccount());
        //联系电话
        etPhone.setText(userCompanyBean.getPhone());
        //电子邮箱
        etEmail.setText(userCompanyBean.getEmail());
        //公司地址
        etCompanyAddress.setText(userCompanyBean.getAddress());
        //备注
        etRemarks.setText(userCompanyBean.getIntroduction());

        // Memory and disk caching are both off, so the licence image is loaded afresh each time
        // rather than shown from a stale copy.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        if (userCompanyBean.getBusinessLicense() != null) {
            // A value starting with http is loaded as is. Any other value is treated as a relative
            // path and prefixed with AppConstant.IMG_VISIBLE, so a stored path p becomes
            // IMG_VISIBLE followed by p. A null licence leaves the image view empty.
            if (userCompanyBean.getBusinessLicense().startsWith("http")) {
                Glide.with(this).load(userCompanyBean.getBusinessLicense()).apply(options).into(imgPictureContent);
            } else {
                Glide.with(this).load(AppConstant.IMG_VISIBLE + userCompanyBean.getBusinessLicense()).apply(options).into(imgPictureContent);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        btnSure.setOnClickListener(view -> {
            //确认无误,下一步
            if (unfinishedState == 100 || unfinishedState == 200) {//首页进入
                mPresenter.resubmit(userCompanyBean);
            } else {
                startActivity(new Intent(this, PhoneActivity.class)
                        .putExtra("company", userCompanyBean)
                        .putExtra("wantLevel", 950)
                        .putExtra("roleLevel", roleLevel)
                        .putExtra("priceDifferences", priceDifferences));
            }
        });
        // Cancel only finishes this screen; nothing is sent.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新填写
                finish();
            }
        });
        //照片查看
        tvBingPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a full-size preview of the licence in a dialog. Because
                // setCancelable(false) is applied, back presses and outside touches are ignored,
                // so tapping the picture is the only way to close it.
                BigPictureDialog dialog = new BigPictureDialog(ConfirmUpActivity.this);
                LinearLayout layout_answer = (LinearLayout) getLayoutInflater()
                        .inflate(R.layout.activity_answer_category, null);
                ImageView img = (ImageView) layout_answer.findViewById(R.id.img);
                RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                // Same rule as initData: an http address is used directly, otherwise IMG_VISIBLE
                // is prefixed.
                if (userCompanyBean.getBusinessLicense() != null && userCompanyBean.getBusinessLicense().startsWith("http")) {
                    Glide.with(ConfirmUpActivity.this).load(userCompanyBean.getBusinessLicense()).apply(options).into(img);
                } else {
                    Glide.with(ConfirmUpActivity.this).load(AppConstant.IMG_VISIBLE + userCompanyBean.getBusinessLicense()).apply(options).into(img);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                dialog.setCancelable(false);
                dialog.setContentView(layout_answer);
            }
        });
    }

    @Override
    public ConfirmUpContract.Presenter initPresenter() {
        return new ConfirmUpPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The static handle is cleared only if it still points at this instance, so destroying an
        // older instance does not wipe a newer instance's handle.
        if (confirmUpActivity == this) {
            confirmUpActivity = null;
        }
        super.onDestroy();
    }

    //首页进入
    @Override
    public void resubmit(DistributorListBean distributorListBean) {
        // Called with the server reply after a successful resubmit. The success toast shows in
        // every mode, before the mode decides what closes or opens next.
        ToastUtil.show("提交成功");
        // Mode 100: the data is saved, so the still-open company confirm and create screens are
        // finished along with this one, closing the whole form flow.
        if (unfinishedState == 100) {//未完成（提交填写资料）
            if (CompanyConfirmActivity.companyConfirmActivity != null) {//销毁升级页面
                CompanyConfirmActivity.companyConfirmActivity.finish();
            }
            if (CreateActivity.createActivity != null) {
                CreateActivity.createActivity.finish();
            }
            finish();
        } else if (unfinishedState == 200) {//未完成（提交账户钱包支付-补不上钱的情况）
            // Mode 200 needs a non-zero amount. With priceDifferences 0.00 the screen stays open
            // and shows a message. With, say, 50.0, that amount is sent as both orderAmountFee and
            // priceDifferences to SelectPayActivity, together with the order id from the bean, and
            // the two upgrade screens and this one are finished.
            if (priceDifferences == 0.00) {
                showToast("支付金额不能为0，请重新操作");
            } else {
                //去支付
                Intent intent = new Intent();
                intent.setClass(this, SelectPayActivity.class);
                intent.putExtra("distributorRenewalTag", "distributorRenewalTag");
                intent.putExtra("id", userCompanyBean.getOrderId());
                intent.putExtra("orderAmountFee", priceDifferences);
                intent.putExtra("priceDifferences", priceDifferences);
                intent.putExtra("productType", 3);
                intent.putExtra("checkedProductNum", 0);
                intent.putExtra("proState", proState);
                startActivity(intent);
                if (UpgradeInformationActivity.upgradeInformationActivity != null) {//销毁升级页面
                    UpgradeInformationActivity.upgradeInformationActivity.finish();
                }
                if (UpgradeActivity.upgradeActivity != null) {//销毁选产品套餐界面
                    UpgradeActivity.upgradeActivity.finish();
                }
                finish();
            }
        }
    }

}
