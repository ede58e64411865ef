/*
 * Shows a read-only preview of one distributor contract. initView reads the "orderId" extra,
 * initData asks the renewal presenter for the contract's preview link and sets up the WebView, and
 * getPreviewContractOnSuceess loads that link with an appId parameter added at the front of its
 * query. Every other callback of the renewal view contract is left empty, since this screen only
 * requests the preview.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.List;

public class ContractPreviewActivity extends BaseActivity<DistributorRenewalContract.Presenter> implements DistributorRenewalContract.View {
    @BindView(R.id.iv_bg)
    WebView webView;
    private String orderId;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_contract_preview);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("合同预览");
        // Null when the caller put no "orderId" extra; the value goes to the presenter unchanged.
        orderId=getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        // The settings below are applied after the request is made; they take effect for the
        // loadUrl call in getPreviewContractOnSuceess.
        mPresenter.getPreviewContract(orderId);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy of the page whenever one exists, even an
        // expired one, and goes to the network only when nothing is cached.
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }



    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public DistributorRenewalContract.Presenter initPresenter() {
        return new DistributorRenewalPresenter(this);
    }

    @Override
    public void getPreviewContractOnSuceess(PayResult bean) {
// A null result leaves the WebView blank and shows no message.
if (bean!=null) {
    StringBuffer urlbuffer = new StringBuffer(bean.getUrl());
    // Adding a '?' when the URL has none means the insert below always finds a query start.
    if (urlbuffer.indexOf("?") < 0) {
        urlbuffer.append('?');
    }
    urlbuffer.insert(urlbuffer.indexOf("?") + 1, "appId=" + AppConstant.getYunQAppId() + "&");
    webView.loadUrl(urlbuffer.toString());

}
    }

    @Override
    public void getContractListOnSuccess(List<ContractRecordsListBean> bean) {

    }

    @Override
    public void getRemindMessageOnSuceess(ProductExpansionInfoPageBean bean) {

    }

    @Override
    public void renewOnSuccess(DistributorListBean bean) {

    }

    @Override
    public void getDistributorIdOnSuccess(DistributorBean bean) {

    }

    @Override
    public void getSelectPriceOnSuccess(double bean) {

    }

    @Override
    public void getDistributorAllInfOnSuccess(List<DistributorListBean> bean) {

    }

    @Override
    public void upGradeOnSuccess(DistributorListBean bean) {

    }
}
