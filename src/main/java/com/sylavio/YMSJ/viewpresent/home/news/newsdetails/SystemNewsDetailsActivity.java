/*
 * Shows one system notice. onCreate sets the layout that the bound views come from, and initData
 * fills a fixed title, the content and the time read from the launching intent's extras.
 */
package com.sylavio.YMSJ.viewpresent.home.news.newsdetails;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class SystemNewsDetailsActivity extends BaseActivity<SystemNewsDetailsContract.Presenter> implements SystemNewsDetailsContract.View{


    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tvTimeNews)
    TextView tvTimeNews;
    @BindView(R.id.tvContent)
    TextView tvContent;

    private String title;
    private String content;
    private String time;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_system_news_details);
    }

    @Override
    public void initData() {
        topNavigationBar.setTitleText("详情");
        // The caller must supply "content" and "time" string extras; a missing extra gives null,
        // which the text view shows as empty.
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        time = intent.getStringExtra("time");
        tvContent.setText(content);
        tvTimeNews.setText(time);

    }

    @Override
    public SystemNewsDetailsContract.Presenter initPresenter() {
        return new SystemNewsDetailsPresenter(this);
    }
}
