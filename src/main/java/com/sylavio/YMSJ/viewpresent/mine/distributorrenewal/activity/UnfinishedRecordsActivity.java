/*
 * Shows a titled screen with a button that opens the payment selection screen. It creates a
 * DistributorRenewalPresenter but calls no presenter method itself, and its view callbacks all
 * have empty bodies. The screen therefore shows only what the layout defines plus the title.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalPresenter;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.List;

/**
 * @description: 未完记录
 */
public class UnfinishedRecordsActivity extends BaseActivity<DistributorRenewalContract.Presenter> implements DistributorRenewalContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    /**
     * btnAgain is declared as TopNavigationBar, and the binding casts the R.id.btn_again view to
     * that class, so the layout view must be of that type.
     */
    @BindView(R.id.btn_again)
    TopNavigationBar btnAgain;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_unfinished_records);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("未完记录");
    }

    /**
     * Empty, so this screen loads no data of its own.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are put on the intent and this activity is not finished.
                // SelectPayActivity therefore starts without order data, and back returns here.
                Intent intent = new Intent(UnfinishedRecordsActivity.this, SelectPayActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public DistributorRenewalContract.Presenter initPresenter() {
        return new DistributorRenewalPresenter(this);
    }

    /**
     * Results the presenter delivers through these callbacks change nothing on this screen.
     */
    @Override
    public void getRemindMessageOnSuceess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {

    }

    @Override
    public void getDistributorIdOnSuccess(DistributorBean distributorBean) {

    }

    @Override
    public void getDistributorAllInfOnSuccess(List<DistributorListBean> distributorListBeanList) {

    }

    @Override
    public void renewOnSuccess(DistributorListBean renewBean) {

    }

    @Override
    public void getContractListOnSuccess(List<ContractRecordsListBean> beans) {

    }

    @Override
    public void getPreviewContractOnSuceess(PayResult previewBean) {

    }

    @Override
    public void upGradeOnSuccess(DistributorListBean upBean) {

    }

    @Override
    public void getSelectPriceOnSuccess(double priceDifferences) {

    }
}
