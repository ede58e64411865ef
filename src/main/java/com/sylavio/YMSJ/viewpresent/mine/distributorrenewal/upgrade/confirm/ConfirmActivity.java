/*
 * Shows a distributor's company application, read from the launching Intent, for review, and on
 * confirmation submits it by one of two paths chosen by the unfinishedState extra. With 100 or 200
 * the existing application is resubmitted, and resubmit then decides whether to close or go to
 * payment. Otherwise an upgrade order is built, its returned order ID is passed to createPro, and
 * the create result leads to toPay. The payment screen receives priceDifferences as the amount,
 * along with orderId and proState, which these callbacks share. Before leaving, the upgrade
 * screens held in static fields are finished together with this one.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.confirm;

import android.content.Intent;
import android.graphics.Color;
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
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.util.BigPictureDialog;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.UpgradeActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.UpgradeInformationActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * 续约-确认
 */
public class ConfirmActivity extends BaseActivity<ComfirmationContract.Presenter> implements ComfirmationContract.View {

    @BindView(R.id.top_navigation_bar)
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
    //页面上传金额差异
    private double priceDifferences;
    @BindView(R.id.tv_bing_picture)
    TextView tvBingPicture;
    //订单ID
    private String orderId;
    //申请时企业信息
    private UpGradeBean.UserCompanyApplyBean userCompanyApplyBean;
    private int strType;
    private int roleId;
    private int roleLevel;
    /**
     * Sent as the destination role level in every upgrade order; nothing on this screen changes
     * it.
     */
    private int wantLevel = 950;
    private int wantId;
    /**
     * Created in initView; until then zShowDialog and zDismissDialog do nothing.
     */
    public ZLoadingDialog zDialog;
    //业务状态
    private int unfinishedState;
    /**
     * Starts from the proState extra (0 if absent) and is overwritten by create or createErr
     * before it is passed to the payment screen.
     */
    private int proState;

    /**
     * 对话框显示
     */
    public void zShowDialog() {
        if (null == zDialog)
            return;
        // Neither the back key nor an outside touch can dismiss it, so it stays up until a result
        // callback calls zDismissDialog.
        zDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCancelable(false)//是否可以用"返回键"取消
                .setCanceledOnTouchOutside(false)
                .setDialogBackgroundColor(Color.TRANSPARENT) //设置背景色
                .show();
    }

    /**
     * 对话框消失
     */
    public void zDismissDialog() {
        if (null != zDialog)
            zDialog.dismiss();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enterprise_information_confirm);
    }

    @Override
    public void initView() {
        super.initView();
        zDialog = new ZLoadingDialog(this);
        // A missing extra gives 0, which selects the new-upgrade path when the user confirms.
        unfinishedState = getIntent().getIntExtra("unfinishedState", 0);
        proState = getIntent().getIntExtra("proState", 0);
        // initData and both click handlers dereference this bean without a null check, so the
        // "company" extra must be present, and initView must run before initData.
        userCompanyApplyBean = (UpGradeBean.UserCompanyApplyBean) getIntent().getSerializableExtra("company");
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("企业信息确认");
    }

    @Override
    public void initData() {
        // Defaults to 0 when absent; toPay and resubmit refuse to open payment while it is 0.
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);
        tvCompanyType.setText(getIntent().getStringExtra("companyType"));
        etTrade.setText(userCompanyApplyBean.getIndustry());
        etCompanyInfo.setText(userCompanyApplyBean.getCompanyName());
        etCreditCode.setText(userCompanyApplyBean.getCreditCode());
        tvTaxInfo.setText(userCompanyApplyBean.getTaxInformation());
        etName.setText(userCompanyApplyBean.getCorporateRepresentative());
        etBank.setText(userCompanyApplyBean.getBank());
        etOpenAccountBank.setText(userCompanyApplyBean.getBankAccount());
        etPhone.setText(userCompanyApplyBean.getPhone());
        etEmail.setText(userCompanyApplyBean.getCompanyEmail());
        etCompanyAddress.setText(userCompanyApplyBean.getAddress());
        etRemarks.setText(userCompanyApplyBean.getIntroduction());
        //加载营业执照
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Caching is off, so the license image is fetched anew every time. A value starting with
        // "http" is loaded as is, any other value is appended to AppConstant.IMG_VISIBLE, and null
        // leaves the view empty.
        if (userCompanyApplyBean.getBusinessLicense() != null) {
            if (userCompanyApplyBean.getBusinessLicense().startsWith("http")) {
                Glide.with(this).load(userCompanyApplyBean.getBusinessLicense()).apply(options).into(imgPictureContent);
            } else {
                Glide.with(this).load(AppConstant.IMG_VISIBLE + userCompanyApplyBean.getBusinessLicense()).apply(options).into(imgPictureContent);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //确认
        btnSure.setOnClickListener(v -> {
            // For example, unfinishedState 200 resubmits and then pays, 100 resubmits and closes,
            // and 0 builds a fresh upgrade order. Only this branch shows the loading dialog here;
            // the upgrade branch shows it later, in createPro.
            if (unfinishedState == 100 || unfinishedState == 200) {
                zShowDialog();
                mPresenter.resubmit(userCompanyApplyBean);
            } else {
                UpGradeBean bean = new UpGradeBean();
                bean.setUserCompanyApply(userCompanyApplyBean);
                bean.setOrderType(1);
                bean.setOrderSouce(1);
                bean.setDistributorId(LoginUtils.getUserInfo(this).getMid());
                bean.setRoleLevel(roleLevel);
                bean.setDestRoleLevel(wantLevel);
                mPresenter.upGradeDistributorOrder(bean);
            }
        });
        //取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //查看大图
        tvBingPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建dialog
                final BigPictureDialog dialog = new BigPictureDialog(ConfirmActivity.this);
                // The enlarged view uses the same cache-free loading rule as initData, but targets
                // the dialog's ImageView.
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_answer_category, null);
                ImageView img = layout.findViewById(R.id.img);

                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                if (userCompanyApplyBean.getBusinessLicense() != null) {
                    if (userCompanyApplyBean.getBusinessLicense().startsWith("http")) {
                        Glide.with(ConfirmActivity.this).load(userCompanyApplyBean.getBusinessLicense()).apply(options).into(img);
                    } else {
                        Glide.with(ConfirmActivity.this).load(AppConstant.IMG_VISIBLE + userCompanyApplyBean.getBusinessLicense()).apply(options).into(img);
                    }
                }

                // Tapping the image is how the dialog is closed, since it is set non-cancelable
                // below.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                dialog.setCancelable(false);
                dialog.setContentView(layout);
            }
        });
    }

    @Override
    public ComfirmationContract.Presenter initPresenter() {
        return new ComfirmationPresenter(this);
    }

    @Override
    public void upGradeOnSuccess(DistributorListBean bean) {
        // A null response stops here, so no order is created.
        if (bean != null) {
            // Stored so that toPay can send it as the payment screen's id.
            orderId = bean.getOrderId();
            createPro(bean.getOrderId());
        }
    }

    /**
     * 跳转到支付界面
     */
    private void toPay() {
        // A zero amount keeps the user on this screen with a toast and leaves the earlier upgrade
        // screens open.
        if (priceDifferences == 0) {
            showToast("支付金额不能为0，请重新操作");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ConfirmActivity.this, SelectPayActivity.class);
        //标识是升级或者续约
        intent.putExtra("distributorRenewalTag", "distributorRenewalTag");
        intent.putExtra("id", orderId);
        intent.putExtra("orderAmountFee", priceDifferences);
        intent.putExtra("priceDifferences", priceDifferences);
        intent.putExtra("productType", 1);
        intent.putExtra("checkedProductNum", 0);
        intent.putExtra("proState", proState);
        startActivity(intent);
        // Finishing both static upgrade screens and this one removes the whole flow from the back
        // stack, so returning from payment does not land on it.
        if (UpgradeInformationActivity.upgradeInformationActivity != null) {
            UpgradeInformationActivity.upgradeInformationActivity.finish();
        }
        if (UpgradeActivity.upgradeActivity != null) {
            UpgradeActivity.upgradeActivity.finish();
        }
        finish();
    }

    @Override
    public void create() {
        // A successful create sets proState to 200 for the payment screen.
        proState = 200;
        zDismissDialog();
        toPay();
    }

    @Override
    public void createErr(int code, String msg) {
        zDismissDialog();
        // Code 400 is treated like success, with proState 200, and 420 goes to payment carrying
        // proState 420. Any other code, including the 500 sent on network errors, only closes the
        // dialog.
        if (code == 400) {
            proState = 200;
            toPay();
        } else if (code == 420) {
            proState = 420;
            toPay();
        }
    }

    @Override
    public void resubmit(DistributorListBean distributorListBean) {
        showToast("提交成功");
        zDismissDialog();
        // Reached only through the resubmit branch of the confirm button, so unfinishedState is
        // 100 or 200 here.
        if (unfinishedState == 100) {
            if (UpgradeInformationActivity.upgradeInformationActivity != null) {
                UpgradeInformationActivity.upgradeInformationActivity.finish();
            }
            if (UpgradeActivity.upgradeActivity != null) {
                UpgradeActivity.upgradeActivity.finish();
            }
            finish();
        } else if (unfinishedState == 200) {
            if (priceDifferences == 0) {
                showToast("支付金额不能为0，请重新操作");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(ConfirmActivity.this, SelectPayActivity.class);
            //标识是升级或者续约
            intent.putExtra("distributorRenewalTag", "distributorRenewalTag");
            // Uses the order ID stored on the application bean, because the orderId field is set
            // only on the upgrade path.
            intent.putExtra("id", userCompanyApplyBean.getOrderId());
            intent.putExtra("orderAmountFee", priceDifferences);
            intent.putExtra("priceDifferences", priceDifferences);
            intent.putExtra("productType", 1);
            intent.putExtra("checkedProductNum", 0);
            intent.putExtra("proState", proState);
            startActivity(intent);
            if (UpgradeInformationActivity.upgradeInformationActivity != null) {
                UpgradeInformationActivity.upgradeInformationActivity.finish();
            }
            if (UpgradeActivity.upgradeActivity != null) {
                UpgradeActivity.upgradeActivity.finish();
            }
            finish();
        }
    }
    @Override
    public void resubmitErr() {
        // The user stays on this page and may confirm again.
        zDismissDialog();
    }

    /**
     * Shows the dialog before the create request; create or createErr closes it.
     */
    private void createPro(String id) {
        CreateBean bean = new CreateBean();
        bean.setOrderId(id);
        zShowDialog();
        mPresenter.create(bean);
    }
}
