/*
 * Shows a contract page in a WebView and asks the user to tick an agreement box, then moves on to
 * DistributorRenewalActivity once the server reports the contract signed. initView reads the
 * contract id from the Intent. initData configures the WebView and asks the presenter for the
 * contract, and signTheContractOnSuccess loads the returned URL. The confirm button asks the
 * presenter for the contract status, and CheckContractStatusOnSuccess decides whether to leave.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

public class ContractAgreementActivity extends BaseActivity<SelectPayContract.Presenter> implements SelectPayContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.cb_product_check)
    CheckBox cbProductCheck;
    @BindView(R.id.tv_order_confirm)
    TextView tvOrderConfirm;
    @BindView(R.id.iv_bg)
    WebView webView;
    private String id;
    private int type;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_contract_agreement);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("合同预览");
        // id is null when the Intent has no "id" extra, and it goes unchanged to both presenter
        // requests; type falls back to 0.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        // With this mode, a cached copy of the contract page is shown, even an expired one,
        // instead of fetching it again.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // The page itself is loaded later, in signTheContractOnSuccess, so these settings are
        // already in place when it arrives.
        mPresenter.signTheContract(id);
    }

    @Override
    public void initListener() {
        super.initListener();
        cbProductCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.checked_icon);
                    // setCompoundDrawables only draws a drawable within bounds already set on it,
                    // so the bounds come from its intrinsic width and minimum height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    cbProductCheck.setCompoundDrawables(drawable, null, null, null);
                    // The button colour changes only through this listener, so before the first
                    // toggle it keeps the colour the layout gives it.
                    tvOrderConfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_unchecked);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    cbProductCheck.setCompoundDrawables(drawable, null, null, null);
                    tvOrderConfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                }
            }
        });
        tvOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box state is read at click time, so an unticked box only shows a toast and
                // sends no request.
                if (cbProductCheck.isChecked()) {
                    mPresenter.CheckContractStatus(id);
                } else {
                    ToastUtil.show("请先确认已了解并同意协议内容");
                }
            }
        });
    }

    @Override
    public SelectPayContract.Presenter initPresenter() {
        return new SelectPayPresenter(this);
    }

    @Override
    public void LogisticsDaysSuccess(TestBean bean) {

    }

    @Override
    public void upPictureSuccess(ProductExpansionInfoPageBean s, String imgUrl, int requestCode) {

    }

    @Override
    public void signTheContractOnSuccess(PayResult success) {
        // Inserts an appId parameter as the first query parameter. For "a/b" a "?" is appended,
        // and after it the text becomes "a/b?appId=…&". For "a/b?c=1" the result is
        // "a/b?appId=…&c=1". The "?" is searched again after the append, so both cases insert
        // right after it.
        StringBuffer srcStr = new StringBuffer(success.getUrl());
        if (srcStr.indexOf("?") < 0) {
            srcStr.append('?');
        }
        int i = srcStr.indexOf("?");
        webView.loadUrl(srcStr.insert(i + 1, "appId=YOUR_APP_ID&").toString());
    }

    @Override
    public void WeChatPayServiceSuccess(PayResult success) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult success) {

    }

    @Override
    public void AlipayServiceSuccess(PayResult success) {

    }

    @Override
    public void AlipayServiceStatusSuccess(PayResult success) {

    }

    @Override
    public void CheckContractStatusOnSuccess(PayResult success) {
        // Any non-empty success string counts as signed, and finish removes this screen so back
        // does not return to the contract.
        if (!TextUtils.isEmpty(success.getSuccess())) {
            startActivity(new Intent(ContractAgreementActivity.this, DistributorRenewalActivity.class));
            finish();
        } else {
            ToastUtil.show("用户未进行签署");
        }
    }
}
