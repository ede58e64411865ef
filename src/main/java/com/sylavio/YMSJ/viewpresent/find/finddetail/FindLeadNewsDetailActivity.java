/*
 * Shows one news item passed in the intent. initView reads the serialized bean and numeric id,
 * sizes the status-bar spacer and installs the share button. initData fills the header texts,
 * sends a read request through the presenter and shows the body in a WebView with a progress bar.
 * Non-empty HTML text is wrapped in a fixed page and loaded; otherwise a non-empty link is handed
 * to an outside viewer and this activity closes. The share popup is built on first use from the
 * id, the logged-in user's id and the bean's title and summary.
 */
package com.sylavio.YMSJ.viewpresent.find.finddetail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.SharePopUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import me.jingbin.progress.WebProgress;

public class FindLeadNewsDetailActivity extends BaseActivity<FindLeadNewsDetailContract.Presenter> implements FindLeadNewsDetailContract.View {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.progressBar)
    WebProgress mProgressBar;


    /**
     * Set from the intent in initView and read by initData and initSharePop, so initView must run
     * first.
     */
    private ConsultHeaderOfficeBean consultHeaderOfficeBean;

    /**
     * Content id from the intent extra id, or 0 if absent; it drives the read request and the
     * share link.
     */
    private int id;
    /**
     * Created lazily by initSharePop on the first share click.
     */
    private BackgroundDarkPopupWindow sharePop;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_find_lead_news_detail);
    }

    @Override
    public void initView() {
        super.initView();
        consultHeaderOfficeBean = (ConsultHeaderOfficeBean) getIntent().getSerializableExtra("consultHeaderOfficeBean");

        // The cast needs viewStatusBar's parent to be a LinearLayout; the spacer takes the status
        // bar's height, matching isImmersiveStatusBar returning true.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = getStatusBarHeight(FindLeadNewsDetailActivity.this);
        viewStatusBar.setLayoutParams(params);
        id = getIntent().getIntExtra("id",0);
        //导航栏
        topNavigationBar.setTitleText("详情");
        //右侧图标
        topNavigationBar.setRightImage(getResources().getDrawable(R.mipmap.icon_share));
        //分享
        topNavigationBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePop == null) {
                    initSharePop();
                }
                // initSharePop already shows the popup, so on the first click this check skips a
                // second show; later clicks show it again only after it has been dismissed.
                if (!sharePop.isShowing()) {
                    sharePop.showAtLocation((View) findViewById(R.id.topNavigationBar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                            0);
                }
            }
        });


    }

    @Override
    public void initData() {
        tvTitle.setText(consultHeaderOfficeBean.getTitle());
        tvTime.setText(consultHeaderOfficeBean.getCreateTime());
        // Takes the first category, so the bean's category list must hold at least one entry or
        // this call throws.
        tvType.setText(consultHeaderOfficeBean.getCategoryRelationListBeanList().get(0).getCategoryName());

        // Sends the read request for id; its response only triggers getReadingOnSuccess.
        mPresenter.getReading(id);
        mProgressBar.setColor(getResources().getColor(R.color.red_color));
        mProgressBar.show();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and goes straight to the bar; onPageFinished
                // below hides it.
                mProgressBar.setWebProgress(newProgress);
                LogUtil.w("进度条",newProgress+"");
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.hide();
            }
        });


        //设置
        WebSettings set = webView.getSettings();
        //允许使用 js
        set.setJavaScriptEnabled(true);
        //支持缩放
        set.setSupportZoom(true);
        //启用内置缩放
        set.setBuiltInZoomControls(true);
        //隐藏缩放按钮
        set.setDisplayZoomControls(false);
        //优先使用缓存
        set.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //加载html
        if (!TextUtils.isEmpty(consultHeaderOfficeBean.getText())){
            // With a null base URL, relative links and images in the fragment have no site to
            // resolve against.
            webView.loadDataWithBaseURL(null, getHtmlData(consultHeaderOfficeBean.getText()), "text/html", "UTF-8", null);
        }else if (!TextUtils.isEmpty(consultHeaderOfficeBean.getLinkTo())){
            // Reached only when the text is empty: the link opens in whatever app handles
            // ACTION_VIEW, and finish closes this screen. If both text and link are empty, nothing
            // loads, so onPageFinished never fires and the progress bar stays shown.
            Uri uri = Uri.parse(consultHeaderOfficeBean.getLinkTo());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        }


    }

    /**
     * 将从后台获取的 Html 片段包装成固定的 Html 格式再进行加载
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport sets the page width to the device width and turns off user scaling. The img
        // rule caps images at the page width and keeps their aspect ratio, so a 1200-pixel-wide
        // image on a 360-pixel-wide page draws 360 wide.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String tail = "</body></html>";
        return head + bodyHTML + tail;
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public FindLeadNewsDetailContract.Presenter initPresenter() {
        return new FindLeadNewsDetailPresenter(this);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void getReadingOnSuccess() {

    }

    public void initSharePop() {
        // The same share address is passed twice, built from the article id and the logged-in
        // user's id, so a logged-in user is needed; the image argument is null.
        sharePop = new SharePopUtils().initSharePop(false,
                this, this,
                "http://news.example/index.php?m=article&f=view&t=mhtml&id=" + id + "&pageID=1&e=" + LoginUtils.getUserInfo(this).getId(),
                "http://news.example/index.php?m=article&f=view&t=mhtml&id=" + id + "&pageID=1&e=" + LoginUtils.getUserInfo(this).getId(),
                consultHeaderOfficeBean.getTitle(),
                consultHeaderOfficeBean.getSummary(),null);
        // Shows the popup right after it is created, at the bottom center of the navigation bar's
        // window.
        sharePop.showAtLocation((View) findViewById(R.id.topNavigationBar),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
