/*
 * Shows one agreement: the title from the "title" extra goes into the navigation bar, and the
 * "text" extra is rendered as HTML in a WebView.
 */
package com.sylavio.YMSJ.viewpresent.mine.deal;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class DealDetailActivity extends BaseActivity<DealContract.Presenter> {


    @BindView(R.id.top_navigation_bar)
    TopNavigationBar top_navigation_bar;
    @BindView(R.id.webView1)
    WebView webView;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_help_detail);
    }

    @Override
    public void initData() {
        // The cast requires the spacer's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));


        top_navigation_bar.setTitleText(getIntent().getStringExtra("title"));
        String text = getIntent().getStringExtra("text");
        // The string is loaded as text/html in UTF-8 with an empty base URL and no history URL; a
        // missing extra passes null as the data.
        webView.loadDataWithBaseURL("", text, "text/html", "UTF-8", null);

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

}
