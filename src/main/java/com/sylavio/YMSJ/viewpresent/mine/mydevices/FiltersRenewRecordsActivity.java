/*
 * Entry screen that routes to one of two renewal-record lists. After the content layout is set,
 * initView makes a placeholder view as tall as the status bar, so the layout fits the immersive
 * status bar this screen turns on. Tapping ll_newhome opens HomeSellFiltersRenewRecordsActivity,
 * and tapping ll_public opens AgentRechargeRecordsActivity with the logged-in user's mobile
 * number.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentRechargeRecordsActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class FiltersRenewRecordsActivity extends BaseActivity<MyDevicesContract.Presenter> {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_filters_renewrecord);
    }

    @Override
    public void initView() {
        super.initView();

        // The cast requires the placeholder's parent to be a LinearLayout; another parent type
        // would throw ClassCastException.
        LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        statusBarParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(statusBarParams);

    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    @OnClick({R.id.ll_public, R.id.ll_newhome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_newhome:
                startActivity(new Intent(FiltersRenewRecordsActivity.this, HomeSellFiltersRenewRecordsActivity.class));
                break;
            case R.id.ll_public:
                // The logged-in user's mobile number is passed under the "waterUserPhone" extra.
                startActivity(new Intent(this, AgentRechargeRecordsActivity.class).putExtra("waterUserPhone", LoginUtils.getUserInfo(this).getMobile()));
                break;
        }
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        // No presenter is created, since this screen makes no requests.
        return null;
    }
}
