/*
 * Displays one help answer. onCreate sets the layout, finds the WebView and then renders the
 * "answers" extra as HTML.
 */
package com.sylavio.YMSJ.viewpresent.mine.help;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavio.YMSJ.R;

/**
 * 使用求助详细问题
 */
public class HelpDetailActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        // The WebView must be found before initData, which uses it straight away.
        webView = findViewById(R.id.webView1);
        initData();
    }

    public void initData() {
        Intent intent = getIntent();
        String answers = intent.getStringExtra("answers");
        // The answer string is rendered as HTML markup in UTF-8, not loaded as a URL.
        webView.loadDataWithBaseURL("", answers, "text/html", "UTF-8", null);

    }
}
