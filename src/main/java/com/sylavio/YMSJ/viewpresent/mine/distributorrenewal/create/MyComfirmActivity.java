/*
 * Confirmation screen: it reads wantLevel, roleLevel and priceDifferences from the starting
 * intent, and initData has the presenter load the logged-in user's profile for display. Confirm
 * forwards the same three extras to PhoneActivity for 650 or CompanyConfirmActivity for 950 and
 * then finishes. getPersonalDataCallback fills the labels once the profile arrives on the main
 * thread. The type label depends on wantLevel, so initView must run before the callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.CompanyConfirmActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyComfirmActivity extends BaseActivity<MyConfirmContract.Presenter> implements MyConfirmContract.View {
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared when that
     * instance is destroyed.
     */
    public static MyComfirmActivity myComfirmActivity;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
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
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private double priceDifferences;
    private int wantLevel;
    private int roleLevel;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_information_comfirmation);
        myComfirmActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Only a reference that still points at this instance is cleared, so a newer instance
        // keeps its own.
        super.onDestroy();
        if (myComfirmActivity == this) {
            myComfirmActivity = null;
        }
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("信息确认");
        // Missing extras default to 0. With wantLevel 0, confirm matches neither branch and only
        // finishes, and tvZcid keeps its layout text.
        wantLevel = getIntent().getIntExtra("wantLevel", 0);
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0.00);

    }

    @Override
    public void initData() {
        // The user id is turned into a string by concatenation; getUserInfo must return a non-null
        // object here, or getId() throws.
        mPresenter.getPersonInData(LoginUtils.getUserInfo(this).getId() + "");

        btnConfirm.setOnClickListener(v -> {

            if (wantLevel == 650) {
                startActivity(new Intent(MyComfirmActivity.this, PhoneActivity.class)
                        .putExtra("wantLevel", wantLevel)
                        .putExtra("roleLevel", roleLevel)
                        .putExtra("priceDifferences", priceDifferences));
            } else if (wantLevel == 950) {
                startActivity(new Intent(MyComfirmActivity.this, CompanyConfirmActivity.class)
                        .putExtra("wantLevel", wantLevel)
                        .putExtra("roleLevel", roleLevel)
                        .putExtra("priceDifferences", priceDifferences));
            }
            // finish runs on every click, including when no screen was started, so this screen
            // always leaves the back stack.
            finish();
        });

    }

    @Override
    public MyConfirmContract.Presenter initPresenter() {
        return new MyConfirmPresenter(this);
    }


    @Override
    public MineBean getPersonalDataCallback(MineBean mineBean) {
        // A null profile leaves every label with its layout text.
        if (null != mineBean) {
            tvName.setText(mineBean.getNickName());
            // A sex value of 1 picks the first label, and any other value, including 0, picks the
            // second.
            if (mineBean.getSex() == 1) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
            tvId.setText(mineBean.getIdCard());
            tvEmail.setText(mineBean.getEmail());
            if (wantLevel == 650) {
                tvZcid.setText("个人版经销商");
            } else if (wantLevel == 950) {
                tvZcid.setText("企业版经销商");
            }

            tvReference.setText(mineBean.getDistributorName());
            tvServiceCenter.setText(mineBean.getStationName());
        }
        // The return value is always null, and the presenter ignores it.
        return null;
    }
}
