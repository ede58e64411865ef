/*
 * Shows the company details passed in as a serialized bean in read-only views, then either submits
 * a distributor upgrade order or uploads the company image and resubmits the details. initView
 * reads the bean and the routing extras, and initData fills the views from that bean, so initData
 * depends on initView having run. The confirm button picks one of two presenter calls based on
 * interfaceTag. Each presenter success callback then either opens the payment screen, opens the
 * next form, or finishes. The cancel button reopens the revise screen with the same bean and
 * extras.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.util.BigPictureDialog;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.InformationComfirmationContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.InformationComfirmationPresenter;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.io.File;

/**
 * Description:信息确认
 */
public class EnterpriseInformationConfirmActivity extends BaseActivity<InformationComfirmationContract.Presenter> implements InformationComfirmationContract.View {
    /**
     * Bound by the matching binding class; the et-prefixed fields are typed TextView here because
     * this screen only displays the values.
     */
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
    @BindView(R.id.tv_bing_picture)
    TextView tvBingPicture;
    /**
     * Company data received from the previous screen; every branch reads getUserCompanyDTO(), so
     * both the bean and its DTO must be non-null.
     */
    private EnterpriseInformationConfirmMainBean beanMain;
    /**
     * Value 11 sends the confirm button down the upgrade-order path; any other value, including
     * the default 0, uploads the company image instead.
     */
    private int interfaceTag;
    private int roleId;
    private int roleLevel;
    private int wantId;
    private int wantLevel;
    private String distributorRenewalTag;
    private double orderAmountFee;
    private int type;
    private double priceDifferences;
    /**
     * Non-empty when a caller set this extra; it decides whether upCompanySuccess resubmits the
     * data or moves on to the next form.
     */
    private String UnfinishedRecordsActivity;
    private String id;
    /**
     * Numeric company type rebuilt from the displayed label in upCompanySuccess; it keeps its
     * previous value (0 at first) when the label matches none of the seven.
     */
    private int strType;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enterprise_information_confirm);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("企业信息确认");
        // Null if the extra is missing, which makes initData throw on its first
        // getUserCompanyDTO() call.
        beanMain = (EnterpriseInformationConfirmMainBean) getIntent().getSerializableExtra("beanMain");
        interfaceTag = getIntent().getIntExtra("interfaceTag", 0);
        roleId = getIntent().getIntExtra("roleId", 0);
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        wantId = getIntent().getIntExtra("wantId", 0);
        wantLevel = getIntent().getIntExtra("wantLevel", 0);
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        // Missing numeric extras default to 0, and these values are passed unchanged to whichever
        // screen opens next.
        orderAmountFee = getIntent().getDoubleExtra("orderAmountFee", 0D);
        type = getIntent().getIntExtra("type", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);

        UnfinishedRecordsActivity = getIntent().getStringExtra("UnfinishedRecordsActivity");
        id = getIntent().getStringExtra("id");
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Codes 1 to 7 each map to one of seven labels; any other code leaves the label as the
        // layout defines it. upCompanySuccess reverses this mapping, e.g. code 3 becomes its label
        // here and then 3 again there.
        if (beanMain.getUserCompanyDTO().getCompanyType() == 1) {
            tvCompanyType.setText("有限责任公司");
        } else if (beanMain.getUserCompanyDTO().getCompanyType() == 2) {
            tvCompanyType.setText("股份有限公司");
        } else if (beanMain.getUserCompanyDTO().getCompanyType() == 3) {
            tvCompanyType.setText("个人独资企业");
        } else if (beanMain.getUserCompanyDTO().getCompanyType() == 4) {
            tvCompanyType.setText("合伙企业");
        } else if (beanMain.getUserCompanyDTO().getCompanyType() == 5) {
            tvCompanyType.setText("全民所有制企业");
        } else if (beanMain.getUserCompanyDTO().getCompanyType() == 6) {
            tvCompanyType.setText("集体所有制企业");
        } else if (beanMain.getUserCompanyDTO().getCompanyType() == 7) {
            tvCompanyType.setText("农民专业合作社");
        }
        etTrade.setText(beanMain.getUserCompanyDTO().getIndustry());
        etCompanyInfo.setText(beanMain.getUserCompanyDTO().getCompanyName());
        etCreditCode.setText(beanMain.getUserCompanyDTO().getCreditCode());
        tvTaxInfo.setText(beanMain.getUserCompanyDTO().getTaxInformation());
        etName.setText(beanMain.getUserCompanyDTO().getCorporateRepresentative());
        etBank.setText(beanMain.getUserCompanyDTO().getBankAccount());
        etOpenAccountBank.setText(beanMain.getUserCompanyDTO().getBank());
        etPhone.setText(beanMain.getUserCompanyDTO().getPhone());
        etEmail.setText(beanMain.getUserCompanyDTO().getEmail());
        etCompanyAddress.setText(beanMain.getUserCompanyDTO().getAddress());
        etRemarks.setText(beanMain.getUserCompanyDTO().getRemark());

        // Skipping both the memory cache and the disk cache makes each load fetch the image from
        // its source again rather than reuse an earlier result.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(beanMain.getUserCompanyDTO().getImageUrl())
                .apply(options)
                .into(imgPictureContent);

    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        super.initListener();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade order carries the current and target role levels; its result arrives
                // in upGradeOnSuccess.
                if (interfaceTag == 11) {
                    DistributorBean distributorBean = new DistributorBean();
                    // Order type and source are both fixed at 1 on this path.
                    distributorBean.setOrderType(1);
                    distributorBean.setOrderSouce(1);
                    // The distributor id comes from the stored login info of the current user, not
                    // from an intent extra.
                    distributorBean.setDistributorId(LoginUtils.getUserInfo(EnterpriseInformationConfirmActivity.this).getMid());
                    distributorBean.setRoleLevel(roleLevel);
                    distributorBean.setDestRoleLevel(wantLevel);
                    distributorBean.setUserCompanyApply(beanMain.getUserCompanyDTO());
                    mPresenter.upGradeDistributorOrder(distributorBean);
                } else {
                    // The image URL is wrapped as a local File, so on this path it must hold a
                    // file path on the device; the result arrives in upCompanySuccess.
                    mPresenter.upCompany(new File(beanMain.getUserCompanyDTO().getImageUrl()));
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to edit forwards the bean and the payment-related extras, but not
                // interfaceTag or the role values. finish() then removes this screen so it is not
                // left on the back stack.
                Intent intent = new Intent(EnterpriseInformationConfirmActivity.this, EnterpriseInformationReviseActivity.class);
                intent.putExtra("beanMain", beanMain);
                intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                intent.putExtra("orderAmountFee", orderAmountFee);
                intent.putExtra("type", type);
                intent.putExtra("priceDifferences", priceDifferences);

                intent.putExtra("UnfinishedRecordsActivity", UnfinishedRecordsActivity);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
            }
        });

        tvBingPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BigPictureDialog dialog = new BigPictureDialog(EnterpriseInformationConfirmActivity.this);
                // The layout is inflated with no parent and only becomes the dialog's content
                // after show().
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_answer_category, null);
                ImageView img = (ImageView) layout.findViewById(R.id.img);

                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(EnterpriseInformationConfirmActivity.this)
                        .load(beanMain.getUserCompanyDTO().getImageUrl())
                        .apply(options)
                        .into(img);


                // Tapping the image is the way to close the dialog, because setCancelable(false)
                // below turns off the back key and outside taps.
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
    public InformationComfirmationContract.Presenter initPresenter() {
        return new InformationComfirmationPresenter(this);
    }

    /**
     * No action is taken for this callback on this screen.
     */
    @Override
    public void upLoadComPanyInfoSuccess() {

    }

    @Override
    public void upGradeOnSuccess(DistributorListBean distributorListBean) {
        // A null response opens nothing, so the user stays on this screen.
        if (distributorListBean != null) {
            Intent mIntent = new Intent();
            mIntent.setClass(EnterpriseInformationConfirmActivity.this, SelectPayActivity.class);
            mIntent.putExtra("distributorRenewalTag", distributorRenewalTag);
            mIntent.putExtra("orderAmountFee", orderAmountFee);
            // The order id comes from the upgrade response, not from the id extra.
            mIntent.putExtra("id", distributorListBean.getOrderId());
            mIntent.putExtra("type", type);
            mIntent.putExtra("priceDifferences", priceDifferences);
            startActivity(mIntent);
        }
    }

    @Override
    public void upCompanySuccess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {
        // When the extra is set, the company type is rebuilt from the displayed label and the
        // whole bean is resubmitted. Without it, the flow moves on to the account form and
        // finishes this screen.
        if (!TextUtils.isEmpty(UnfinishedRecordsActivity)) {


            if ("有限责任公司".equals(tvCompanyType.getText().toString())) {
                strType = 1;
            } else if ("股份有限公司".equals(tvCompanyType.getText().toString())) {
                strType = 2;
            } else if ("个人独资企业".equals(tvCompanyType.getText().toString())) {
                strType = 3;
            } else if ("合伙企业".equals(tvCompanyType.getText().toString())) {
                strType = 4;
            } else if ("全民所有制企业".equals(tvCompanyType.getText().toString())) {
                strType = 5;
            } else if ("集体所有制企业".equals(tvCompanyType.getText().toString())) {
                strType = 6;
            } else if ("农民专业合作社".equals(tvCompanyType.getText().toString())) {
                strType = 7;
            }

            // The DTO gets the code back before resubmission, because upLoadComPanyInfoAgain sends
            // beanMain as a whole.
            beanMain.getUserCompanyDTO().setCompanyType(strType);

            mPresenter.upLoadComPanyInfoAgain(beanMain);
        } else {
            Intent mIntent = new Intent(EnterpriseInformationConfirmActivity.this, CreateCompanyNewAccountMessageActivity.class);
            mIntent.putExtra("beanMain", beanMain);
            mIntent.putExtra("distributorRenewalTag", distributorRenewalTag);
            mIntent.putExtra("orderAmountFee", orderAmountFee);
            mIntent.putExtra("type", type);
            mIntent.putExtra("priceDifferences", priceDifferences);

            startActivity(mIntent);
            finish();
        }
    }

    @Override
    public void upLoadComPanyInfoAgainSuccess(PayResult payResult) {
        if (!TextUtils.isEmpty(UnfinishedRecordsActivity)) {


            // The exact value "UnfinishedRecordsActivity" just closes this screen. Any other
            // non-empty value opens the payment screen using the id extra, and an empty value does
            // nothing.
            if ("UnfinishedRecordsActivity".equals(UnfinishedRecordsActivity)) {
                finish();
            } else {
                Intent mIntent = new Intent();
                mIntent.setClass(EnterpriseInformationConfirmActivity.this, SelectPayActivity.class);
                mIntent.putExtra("distributorRenewalTag", distributorRenewalTag);
                mIntent.putExtra("orderAmountFee", orderAmountFee);
                mIntent.putExtra("id", id);
                mIntent.putExtra("type", type);
                mIntent.putExtra("priceDifferences", priceDifferences);
                startActivity(mIntent);
            }
        }
    }

    /**
     * Returns null and does nothing on this screen.
     */
    @Override
    public MineBean getPersonalDataCallback(MineBean mineBean) {
        return null;
    }

}
