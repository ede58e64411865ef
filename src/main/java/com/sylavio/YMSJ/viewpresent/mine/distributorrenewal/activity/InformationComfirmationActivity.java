/*
 * Shows the logged-in user's personal details for confirmation, then forwards the renewal order
 * data to the next step. initView reads the incoming extras into fields, and initData asks the
 * presenter for the user's data by id. The presenter answers through getPersonalDataCallback,
 * which fills the text views. The confirm button copies the same four extras into a new intent,
 * picks its target screen by tag, then closes this screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.InformationComfirmationContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.InformationComfirmationPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * @description: 信息确认
 */
public class InformationComfirmationActivity extends BaseActivity<InformationComfirmationContract.Presenter> implements InformationComfirmationContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_zcid)
    TextView tvZcid;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    /**
     * Chooses the screen opened on confirm: 0 and 1 open CreateNewAccountMessageActivity and 2
     * opens EnterpriseInformationActivity. Any other value makes the button do nothing.
     */
    private int tag;
    private MineBean mineBean;
    private String distributorRenewalTag;
    /**
     * orderAmountFee and priceDifferences are forwarded with the double overload of putExtra, so
     * the receiving screen must read them with getDoubleExtra.
     */
    private double orderAmountFee;
    private int type;
    private double priceDifferences;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_information_comfirmation);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("信息确认");
        // Missing extras fall back to 0 for the numbers and to null for distributorRenewalTag. In
        // this class these fields are only passed on unchanged, never computed.
        tag = getIntent().getIntExtra("tag", 0);
        orderAmountFee=getIntent().getDoubleExtra("orderAmountFee",0);
        distributorRenewalTag=getIntent().getStringExtra("distributorRenewalTag");
        type=getIntent().getIntExtra("type",0);
        priceDifferences=getIntent().getDoubleExtra("priceDifferences",0);
    }

    @Override
    public void initData() {
        // Concatenating an empty string turns the id into a String for the presenter. The result
        // arrives later in getPersonalDataCallback.
        mPresenter.getPersonInData(LoginUtils.getUserInfo(this).getId()+"");
    }

    @Override
    public void initListener() {
        super.initListener();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tag 0 is tested in its own if, separate from the if/else-if below, so exactly
                // one branch runs for 0, 1 or 2. For example, tag 2 skips this block and the
                // tag==1 test, then opens EnterpriseInformationActivity with the same four extras.
                if (tag == 0) {
                    Intent intent = new Intent(InformationComfirmationActivity.this, CreateNewAccountMessageActivity.class);
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("orderAmountFee", orderAmountFee);
                    intent.putExtra("type", type);
                    intent.putExtra("priceDifferences", priceDifferences);
                    startActivity(intent);
                    // finish() removes this screen from the back stack, so pressing back on the
                    // next screen does not return to the confirmation page.
                    finish();
                }
                if(tag==1){
                    Intent intent = new Intent(InformationComfirmationActivity.this, CreateNewAccountMessageActivity.class);
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("orderAmountFee", orderAmountFee);
                    intent.putExtra("type", type);
                    intent.putExtra("priceDifferences", priceDifferences);
                    startActivity(intent);
                    finish();
                } else if (tag == 2) {
                    Intent intent = new Intent(InformationComfirmationActivity.this, EnterpriseInformationActivity.class);
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("orderAmountFee", orderAmountFee);
                    intent.putExtra("type", type);
                    intent.putExtra("priceDifferences", priceDifferences);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    @Override
    public InformationComfirmationContract.Presenter initPresenter() {
        return new InformationComfirmationPresenter(this);
    }

    @Override
    public void upLoadComPanyInfoSuccess() {

    }

    @Override
    public void upLoadComPanyInfoAgainSuccess(PayResult payResult) {

    }

    @Override
    public void upGradeOnSuccess(DistributorListBean distributorListBea) {

    }

    @Override
    public void upCompanySuccess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {

    }

    @Override
    public MineBean getPersonalDataCallback(MineBean mineBean) {
        // A null result leaves every text view as the layout defined it.
        if (mineBean != null) {
            this.mineBean = mineBean;
            tvName.setText(this.mineBean.getNickName());
            //男
            if (mineBean.getSex() == 1) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
            tvId.setText(mineBean.getIdCard());
            tvEmail.setText(mineBean.getEmail());
            //分销商类别(0-体验版经销商1-微创版经销商2-个人版经销商3-企业版经销商)
            switch (mineBean.getUserType()) {
                case 0:
                    tvZcid.setText("体验版经销商");
                    break;
                case 1:
                    tvZcid.setText("微创版经销商");
                    break;
                case 2:
                    tvZcid.setText("个人版经销商");
                    break;
                case 3:
                    tvZcid.setText("企业版经销商");
                    break;
            }
            tvReference.setText(mineBean.getDistributorName());
            tvServiceCenter.setText(mineBean.getStationName());
        }
        // Always returns null; the received data is kept in the mineBean field instead.
        return null;
    }
}
