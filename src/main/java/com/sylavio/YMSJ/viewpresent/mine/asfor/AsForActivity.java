/*
 * Shows the app version and two contact links. Tapping one opens the phone dialer; tapping the
 * other opens a web page in an external app. A spacer view is sized to the status bar's height so
 * the content starts below it.
 */
package com.sylavio.YMSJ.viewpresent.mine.asfor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.AppUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;

/**
 * 关于我们Activity
 */

public class AsForActivity extends BaseActivity<AsForContract.Presenter> implements AsForContract.View{

    @Override
    public AsForContract.Presenter initPresenter() {
        // The presenter holds no view reference and does nothing.
        return new AsForPresenter();
    }

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.tv_website_value)
    TextView tvWebsiteValue;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_as_for);
    }

    @Override
    public void initView() {
        super.initView();
        // The cast assumes the spacer sits inside a ConstraintLayout; its height becomes the
        // status bar height.
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height=getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
    }

    @Override
    public void initData() {
        // Debug builds append " test" to the version name so they can be told apart on screen.
        if(AppConstant.isDebug)
            tvAppVersion.setText("当前版本号：" + AppUtils.getVersionName(this)+" test");
        else
            tvAppVersion.setText("当前版本号：" + AppUtils.getVersionName(this));

    }

    @OnClick({R.id.tv_phone,R.id.tv_website_value})
    public void onClick(View view) {
        Uri uri;
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent = new Intent(Intent.ACTION_DIAL);
                uri = Uri.parse("tel:"+"400-000-0000");
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.tv_website_value:
                // ACTION_VIEW lets the system choose an app, usually a browser, to open the
                // address.
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("http://www.vendor.example");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Requests an immersive status bar; the spacer sized in initView keeps the content clear
        // of it.
        return true;
    }
}
