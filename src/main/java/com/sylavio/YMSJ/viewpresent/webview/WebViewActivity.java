/*
 * Shows either a remote page or an HTML fragment passed in the launching Intent, and reacts to
 * page events that the chrome and view clients report through IWebPageView. The static launchers
 * loadUrl and loadDataWithBaseURL pack the extras. initData reads them, sets up the title bar and
 * the WebView, and then loads the content, except that a URL containing ".pdf" goes to an external
 * viewer instead. Scheme intents, whether at start or through onNewIntent, can redirect the page
 * to a decoded realnameUrl or hand an alipay link to another app. When mUrl contains "esign",
 * leaving the screen first asks the presenter for the contract-sign condition, and
 * checkContractSignCondition then decides whether to close, show a dialog, or open MainActivity.
 */
package com.sylavio.YMSJ.viewpresent.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargePackageBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.MyDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesContract;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesPresenter;
import com.sylavio.YMSJ.viewpresent.webview.config.FullscreenHolder;
import com.sylavio.YMSJ.viewpresent.webview.config.IWebPageView;
import com.sylavio.YMSJ.viewpresent.webview.config.ImageClickInterface;
import com.sylavio.YMSJ.viewpresent.webview.config.MyWebChromeClient;
import com.sylavio.YMSJ.viewpresent.webview.config.MyWebViewClient;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import me.jingbin.progress.WebProgress;

/**
 * Uses the MyDevices presenter only for checkContractSignCondition, so nearly every other View
 * callback below is left empty.
 */
public class WebViewActivity extends BaseActivity<MyDevicesContract.Presenter> implements IWebPageView, MyDevicesContract.View {

    @BindView(R.id.webview_detail)
    LollipopFixedWebView webviewDetail;
    @BindView(R.id.pb_progress)
    WebProgress pbProgress;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;

    /**
     * Created in initWebView. onKeyDown, hideCustomView and onActivityResult dereference it, so
     * initWebView must have run before any of them is called.
     */
    private MyWebChromeClient mWebChromeClient;
    /**
     * Stays null until fullViewAddView runs, and showVideoFullView and hindVideoFullView assume
     * that call has already happened.
     */
    private FrameLayout videoFullView;
    /**
     * Also tested for ".pdf" to send the file to an external viewer, and for "esign" to decide
     * whether closing needs a sign check.
     */
    private String mUrl;
    private String mTitle;
    private String deviceId;
    /**
     * Set to -1 when the extra is absent. Only 1 and 2 make the sign dialog's confirm button close
     * this screen; any other value opens MainActivity instead.
     */
    private int type;
    private String time;
    /**
     * isTitleFix defaults to true, and while it is true, titles reported by the page are ignored.
     */
    private boolean isUrl, isTitleFix, isShowTitle;
    private String webText;
    /**
     * Kept in a field so that the confirm click listener can dismiss the same dialog it belongs
     * to.
     */
    private AlertDialog mAlertDialog;

    @Override
    public void onCreate() {
        // The layout must contain the four ids that WebViewActivity_ViewBinding looks up, or
        // binding fails.
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initData() {
        // Extras are read first because the load branch below depends on isUrl, mUrl and webText.
        // The WebView settings and clients are installed before any load, so the first page
        // already runs JavaScript and reports its callbacks.
        getIntentData();
        initTitle();
        initWebView();
        // The check is a plain substring match. A path ending in "file.pdf", with or without a
        // query, goes to the system viewer, and this screen finishes without loading anything.
        if (isUrl && mUrl != null && mUrl.contains(".pdf")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri content_url = Uri.parse(mUrl);
            intent.setData(content_url);
            startActivity(intent);
            finish();
        } else {
            if (isUrl) {
                webviewDetail.loadUrl(mUrl);
            } else {
                // A null base URL is passed, and the fragment is wrapped by getHtmlData so it fits
                // the screen width.
                webviewDetail.loadDataWithBaseURL(null, getHtmlData(webText), "text/html", "UTF-8", null);
            }
        }


        // Runs after the normal load, so a realnameUrl carried in the launching Intent's data
        // replaces the page that was just requested.
        getDataFromBrowser(getIntent());
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height. isImmersiveStatusBar returns true, so
        // the content would otherwise sit underneath the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("mTitle");
            mUrl = getIntent().getStringExtra("mUrl");
            // When the extra is missing, the fallback value of -1 makes the sign dialog open
            // MainActivity instead of closing.
            type = getIntent().getIntExtra("type", -1);
            webText = getIntent().getStringExtra("webText");
            deviceId = getIntent().getStringExtra("deviceId");
            isUrl = getIntent().getBooleanExtra("isUrl", false);
            time = getIntent().getStringExtra("time");
            isTitleFix = getIntent().getBooleanExtra("isTitleFix", true);
            isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
            LogUtil.e("scheme", "scheme:" + getIntent().getScheme());
            // An empty or missing title leaves the bar's existing text unchanged.
            if (!TextUtils.isEmpty(mTitle)) {
                topNavigationBar.setTitleText(mTitle);
            }
            // Marks the title view as selected 1900 ms after launch, instead of immediately.
            topNavigationBar.getTitleTextView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    topNavigationBar.getTitleTextView().setSelected(true);
                }
            }, 1900);
        }
    }

    private void processExtraData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        LogUtil.e("test", "===" + uri);
        if (uri != null) {
            String url = uri.getQueryParameter("realnameUrl");
            if (!TextUtils.isEmpty(url)) {
                try {
                    webviewDetail.loadUrl(URLDecoder.decode(url, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        } else {
            String url = intent.getStringExtra("url");
            if (url.startsWith("alipay")) {
                try {
                    String content_url = url;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    Uri content_url1 = Uri.parse(content_url);
                    intent1.setData(content_url1);
                    startActivity(intent1);
                    return;
                } catch (Exception e) {

                }
            }
            webviewDetail.loadUrl(url);

        }
    }

    private void initTitle() {
        // The progress bar is shown at once and is hidden later through hindProgressBar, which the
        // web clients call.
        pbProgress.setColor(ContextCompat.getColor(this, R.color.color_guadan));
        pbProgress.show();
        initToolBar();
    }

    private void initToolBar() {
        // Follows the same rule as the final branch of the back key. An esign page triggers the
        // presenter check, and its result in checkContractSignCondition closes the screen. Any
        // other page simply finishes.
        topNavigationBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUrl != null && mUrl.contains("esign")) {
                    mPresenter.checkContractSignCondition(deviceId, null, null, null, null,
                            null, null);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Prefixes a head that fixes the viewport to the device width, disables user scaling, and caps
     * images at 100% of that width. For example, "<p>hi</p>" becomes a full html document with
     * that head and "<p>hi</p>" inside the body.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void setWebTitle(String title) {
        LogUtil.e("setWebTitle", "mTitle: " + title + "   \nview.getUrl(): " + webviewDetail.getUrl());
        // Page titles replace the bar text only when isTitleFix is false. A title containing "成功"
        // is treated as a finished signing: a toast is shown and the screen closes.
        if (!isTitleFix) {
            this.setTitle(title);
            topNavigationBar.setTitleText(title);
            mTitle = title;
            if (title != null && title.contains("成功")) {
                ToastUtil.show("签约成功");
                finish();
            }
        }
    }

    @Override
    public boolean handleOverrideUrl(String url) {
        // Passes both the starting URL and the requested one to WebUtil, and returns its verdict
        // to the view client on whether the navigation was handled there.
        return WebUtil.handleThirdApp(this, mUrl, url);
    }

    private void initWebView() {
        WebSettings webSettings = webviewDetail.getSettings();
        // The wide viewport and overview mode together fit the page to the screen width. Zoom is
        // allowed, but the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // The mixed-content setting exists only from API 21 (LOLLIPOP), so it is guarded by a
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A fixed text zoom of 100 keeps the system font scale out of page text. This matches
        // getResources below, which keeps it out of native text.
        webSettings.setTextZoom(100);
        mWebChromeClient = new MyWebChromeClient(this);
        webviewDetail.setWebChromeClient(mWebChromeClient);
        // 与js交互
        webviewDetail.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
        webviewDetail.setWebViewClient(new MyWebViewClient(this));
    }


    @Override
    public void hindProgressBar() {
        pbProgress.hide();
    }

    @Override
    public void showWebView() {
        webviewDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        webviewDetail.setVisibility(View.INVISIBLE);
    }

    @Override
    public void fullViewAddView(View view) {
        // The holder is attached to the window's decor view, so fullscreen video covers the whole
        // window, title bar included. Each call creates a new holder and replaces the stored
        // reference.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        videoFullView = new FullscreenHolder(this);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public void startProgress(int newProgress) {
        pbProgress.setWebProgress(newProgress);
    }

    private void loadImageClickJS() {
        webviewDetail.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<objs.length;i++)" +
                "{"
                + "objs[i].onclick=function()" +
                "{"
                + "window.injectedObject.imageClick(this.getAttribute(\"src\"),this.getAttribute(\"has_link\"));" +
                "}" +
                "}" +
                "})()");
    }

    private void loadTextClickJS() {
        webviewDetail.loadUrl("javascript:(function(){" +
                "var objs =document.getElementsByTagName(\"a\");" +
                "for(var i=0;i<objs.length;i++)" +
                "{"
                + "objs[i].onclick=function()" +
                "{"
                + "window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));" +

                "}" +
                "}" +
                "})()");
    }

    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    @Override
    public void addImageClickListener() {

    }

    /**
     * Lets the chrome client leave its custom (fullscreen) view first, then releases any
     * orientation that was requested for it.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Routes a file-chooser result by request code to the chrome client's older callback or
        // its Android 5+ callback. Other request codes are ignored here.
        if (requestCode == MyWebChromeClient.FILECHOOSER_RESULTCODE) {
            mWebChromeClient.mUploadMessage(intent, resultCode);
        } else if (requestCode == MyWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            mWebChromeClient.mUploadMessageForAndroid5(intent, resultCode);
        }
    }

    /**
     * 处理URL Scheme
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        getDataFromBrowser(newIntent);
    }

    /**
     * 处理URL Scheme 点击处理逻辑和出发起来的data
     */
    private void getDataFromBrowser(Intent intent) {
        Uri data = intent.getData();
        LogUtil.e("getDataFromBrowser", "===" + data);
        if (data != null) {
            String url = data.getQueryParameter("realnameUrl");
            if (!TextUtils.isEmpty(url)) {
                try {
                    webviewDetail.loadUrl(URLDecoder.decode(url, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {

            // Without a data URI, the "url" extra is used. A value starting with "alipay" is
            // handed to an external VIEW intent and the method returns. If starting that activity
            // throws, the exception is swallowed and the value is loaded in the WebView instead.
            String url = intent.getStringExtra("url");
            if (url != null && url.startsWith("alipay")) {
                try {
                    String content_url = url;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    Uri content_url1 = Uri.parse(content_url);
                    intent1.setData(content_url1);
                    startActivity(intent1);
                    return;

                } catch (Exception e) {
                }
            }
            webviewDetail.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled in priority order: leave fullscreen video, then step back in the
        // WebView history, then either the esign check or finish. Other keys, and that last
        // branch, return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebChromeClient.inCustomView()) {
                hideCustomView();
                return true;
            } else if (webviewDetail.canGoBack()) {
                webviewDetail.goBack();
                return true;
            } else {
                if (mUrl != null && mUrl.contains("esign")) {
                    mPresenter.checkContractSignCondition(deviceId, null, null, null, null,
                            null, null);
                } else {
                    finish();
                }
            }
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity. onResume undoes this and also restarts
        // the JavaScript timers.
        webviewDetail.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webviewDetail.onResume();
        webviewDetail.resumeTimers();
        // Releases any orientation lock unless landscape is currently requested, so a landscape
        // video keeps its orientation across a pause.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onDestroy() {
        // The fullscreen holder is emptied first, so no video view stays attached to the decor
        // view.
        if (videoFullView != null) {
            videoFullView.clearAnimation();
            videoFullView.removeAllViews();
        }
        if (webviewDetail != null) {
            // Blank content is loaded and history is cleared before the view is detached, stripped
            // of its clients and destroyed. Setting the clients to null stops further callbacks
            // into this activity during teardown. super.onDestroy runs last.
            webviewDetail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webviewDetail.clearHistory();

            ViewGroup parent = (ViewGroup) webviewDetail.getParent();
            if (parent != null) {
                parent.removeView(webviewDetail);
            }
            webviewDetail.removeAllViews();
            webviewDetail.stopLoading();
            webviewDetail.setWebChromeClient(null);
            webviewDetail.setWebViewClient(null);
            webviewDetail.destroy();
            pbProgress.reset();
        }
        super.onDestroy();
    }

    /**
     * 把系统的字体大小固定起来
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A font scale other than 1 triggers getResources, which resets the configuration again.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
    }

    @Override
    public Resources getResources() {
        // Each call resets the resource configuration to defaults, so fontScale is back at 1.0 for
        // this activity whatever the system setting is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();    //把系统字体大小改为默认值 1.0f
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 带url参数跳转
     *
     * @param context      上下文
     * @param url          需要加载的url
     * @param title        标题
     * @param isTitleFixed 标题是否固定（为 false 时以网页中的 title 标签为准）
     */
    public static void loadUrl(Context context, String url, String title, boolean isTitleFixed, int mType, String mDeviceId) {
        LogUtil.e("loadUrl", "url: " + url + "   mTitle" + title);
        // The activity is started only when the network is connected; otherwise a toast is shown
        // and nothing opens.
        if (NetUtils.isNetworkConnected(context)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("isUrl", true);
            intent.putExtra("mUrl", url);
            intent.putExtra("isTitleFix", isTitleFixed);
            // A null title is stored as an empty string, which getIntentData treats as "leave the
            // bar text alone". isShowTitle is always false for URL launches.
            intent.putExtra("mTitle", title == null ? "" : title);
            intent.putExtra("isShowTitle", false);
            intent.putExtra("type", mType);
            intent.putExtra("deviceId", mDeviceId);
            context.startActivity(intent);
        } else {
            ToastUtil.show("当前网络不可用，请检查你的网络设置");
        }
    }

    /**
     * 带Html数据跳转
     *
     * @param context  上下文
     * @param webText  html 数据
     * @param title    标题
     * @param time     时间
     */
    public static void loadDataWithBaseURL(Context context, String webText, String title, String time) {
        // Uses the defaults of showing the title and keeping it fixed.
        loadDataWithBaseURL(context, webText, title, time, true, true);
    }

    /**
     * Sets no type or deviceId, so on this path type stays -1 and deviceId is null.
     */
    public static void loadDataWithBaseURL(Context context, String webText, String title, String time, boolean isShowTitle, boolean isTitle) {
        if (NetUtils.isNetworkConnected(context)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("webText", webText);
            intent.putExtra("time", time);
            intent.putExtra("isTitleFix", isTitle);
            intent.putExtra("isUrl", false);
            intent.putExtra("isShowTitle", isShowTitle);
            intent.putExtra("mTitle", title == null ? "" : title);
            context.startActivity(intent);
        } else {
            ToastUtil.show("当前网络不可用，请检查你的网络设置");
        }

    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Returning true is why initView sizes the status bar spacer.
        return true;
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        // Gives mPresenter access to checkContractSignCondition, which the esign exit paths call.
        return new MyDevicesPresenter(this);
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void updown(Void item) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void item) {

    }

    @Override
    public void rushContractSuccess(Void item) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    /**
     * Only a bean whose type is 2 keeps the screen open and shows the last-sign dialog. A null
     * bean or any other type finishes straight away. The dialog's confirm button dismisses it,
     * then finishes when type is 1 or 2, and otherwise starts MainActivity without finishing this
     * screen.
     */
    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String snCode,
                                           String deviceModel, String saleType, String deviceUserName,
                                           String deviceUserPhone, String distributorName, String distributorPhone) {
        if (bean != null) {
            if (bean.getType() == 2) {
                mAlertDialog = DialogBuild.showCommonDialog(this, "温馨提示", getString(R.string.last_sign_tip),
                        "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAlertDialog.dismiss();
                                if (type == 1 || type == 2) {
                                    finish();
                                } else {
                                    startActivity(new Intent(WebViewActivity.this, MainActivity.class));
                                }
                            }
                        });
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public void installCheckSuccess(Void item) {

    }
}
