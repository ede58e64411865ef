/*
 * Displays one head-office message: the "title" extra goes to the top bar and the "url" extra is
 * rendered as HTML in a web view. Views are bound by annotation, and the presenter is created
 * through initPresenter.
 */
package com.sylavio.YMSJ.viewpresent.home.news.newsdetails;

import android.content.Intent;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CommonWebview;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * 总部消息详情：标题 + html 正文（extra "title"、"url"）
 */
public class HeadquarterNewsDetailsActivity extends BaseActivity<HeadquarterNewsDetailsContract.Presenter> implements HeadquarterNewsDetailsContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.webview)
    CommonWebview webview;

    @Override
    public void onCreate() {
        // The layout must contain the top_navigation_bar and webview ids for the annotated fields
        // to bind.
        setContentView(R.layout.activity_headquarter_news_details);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        topNavigationBar.setTitleText(intent.getStringExtra("title"));
        // The "url" extra is loaded as HTML markup, not fetched as a web address; with no base
        // URL, relative links in it have nothing to resolve against.
        webview.loadDataWithBaseURL(null, intent.getStringExtra("url"), "text/html", "UTF-8", null);
    }

    @Override
    public HeadquarterNewsDetailsContract.Presenter initPresenter() {
        return new HeadquarterNewsDetailsPresenter(this);
    }
}
