/*
 * Drives the signing of one distributor order's contract in a WebView and decides where the user
 * goes next. initData closes any open pay-result screen, sets up the WebView and asks the
 * presenter for the contract status. An already-signed order leaves at once; otherwise the
 * presenter fetches a signing link, which is loaded with an appId parameter. The page title then
 * sets the bottom button: a title with "成功" (success) shows "下一步" (next) and sets proState to 100,
 * and one with "失败" (failure) shows "重新签署" (re-sign). The button and the back key read that state
 * to check payment, restart this screen or warn that signing is unfinished.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished.UnfinishedActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.ActivityPayResult;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

public class ContractActivity extends BaseActivity<proContract.Presenter> implements proContract.View {
    @BindView(R.id.iv_bg)
    WebView webView;
    @BindView(R.id.rel_button)
    TextView relButton;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    /**
     * Order id from the "id" extra; it is sent as text for the status and signing requests and
     * parsed as a long for the payment check.
     */
    private String id;
    private int type = 100;
    private int online = 1;
    private int proState = 0;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_contract_new);


    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("合同预览");
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("productType", 100);
        // Replaces the field's initial 1 with the extra, defaulting to 0; with 0, a signed order
        // in CheckContractStatusOnSuccess neither navigates nor finishes.
        online = getIntent().getIntExtra("online", 0);
    }


    @Override
    public void initData() {
        // activityPayResult is a static reference to the pay-result screen; finishing it here
        // takes it off the back stack before signing begins.
        if (ActivityPayResult.activityPayResult != null) {
            ActivityPayResult.activityPayResult.finish();
        }
        initWebView();
        load();
    }

    private void initWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Both overrides defer to the default WebViewClient, which returns false, so links open
        // inside this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // A title holding neither word leaves the button and proState unchanged; proState
                // becomes 100 only on success.
                if (title.contains("成功")) {
                    relButton.setVisibility(android.view.View.VISIBLE);
                    relButton.setText("下一步");
                    proState = 100;
                } else if (title.contains("失败")) {
                    relButton.setVisibility(android.view.View.VISIBLE);
                    relButton.setText("重新签署");
                }

            }
        });
    }


    private void load() {
        mPresenter.CheckContractStatus(id);
    }


    @Override
    public proContract.Presenter initPresenter() {
        return new ProPresenter(this);
    }

    @Override
    public void CheckContractStatusOnSuccess(PayResult success) {
        // A non-empty success value ends here without a signing link: online 2 opens
        // UnfinishedActivity with the product type, online 1 just closes, and any other value only
        // returns.
        if (!TextUtils.isEmpty(success.getSuccess())) {
            if (online == 2) {
                Intent intent = new Intent(ContractActivity.this, UnfinishedActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
            } else if (online == 1) {
                finish();
            }
            return;
        }
        if (mPresenter != null) {
            mPresenter.signTheContract(id);
        }


    }

    @Override
    public void checkPayStatusOnSuccess(OrderDetailBean bean) {
        // payState 2 with enterpriseState 0 or 2 opens UnfinishedActivity, and payState 2 with any
        // other enterprise state just closes. For example, payState 2 with enterpriseState 1 only
        // finishes, while payState 1 always opens UnfinishedActivity.
        if (bean.getPayState() == 2) {
            if (bean.getEnterpriseState() == 0 ||
                    bean.getEnterpriseState() == 2) {
                Intent intent = new Intent(ContractActivity.this, UnfinishedActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        } else {
            Intent intent = new Intent(ContractActivity.this, UnfinishedActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void signTheContractOnSuccess(PayResult bean) {
        StringBuilder stringBuilder = new StringBuilder(bean.getUrl());
        if (stringBuilder.indexOf("?") < 0) {
            stringBuilder.append('?');
        }
        stringBuilder.insert(stringBuilder.indexOf("?")+1,"appId="+ AppConstant.getYunQAppId()+ "&");
        webView.loadUrl(stringBuilder.toString());
    }

    @OnClick(R.id.rel_button)
    public void onClick() {
        if (relButton.getText().toString().contains("下一步")) {
            // Long.parseLong throws NumberFormatException unless id is decimal digits.
            mPresenter.checkPayStatus(Long.parseLong(id));
        } else if (relButton.getText().toString().contains("重新签署")) {
            // Restarting with the same three extras gives a fresh screen that checks the status
            // again and requests a new signing link.
            startActivity(new Intent(ContractActivity.this, ContractActivity.class)
                    .putExtra("productType", type)
                    .putExtra("id", id)
                    .putExtra("online", online));
            finish();
        }
    }

    /**
     * Stops and releases the WebView, then nulls the field; the null check makes a repeated call
     * do nothing.
     */
    private void webViewDesdroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.onPause();
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();

            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Once signing has succeeded, back simply closes. Before that it restarts the screen if
        // the re-sign button is showing, or otherwise shows the reminder dialog.
        if (proState == 100) {
            finish();

        } else {

            ToastUtil.show("重新签署");
            if (relButton.getText().toString().contains("重新签署")) {
                startActivity(new Intent(ContractActivity.this, ContractActivity.class)
                        .putExtra("productType", type)
                        .putExtra("id", id)
                        .putExtra("online", online));
                finish();
            } else {
                SpannableString spannableString = new SpannableString("合同还未签署，请继续签署");
                ReminderDialog reminderDialog = new ReminderDialog(this);
                reminderDialog.setContent(spannableString);
                reminderDialog.setCancelVisible(false);
                reminderDialog.setSubmitAndCancle("继 续", "取 消");
                // The submit action only dismisses the dialog, so the user stays on this screen.
                reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        reminderDialog.dismiss();

                    }

                });

                reminderDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the WebView is released only once the base teardown has
        // finished.
        webViewDesdroy();

    }
}
