/*
 * Lets the user choose between two device categories of repair records: tapping one of two entries
 * opens RepairRecordActivity with deviceType 1 or 2. The screen runs immersive, and initView sizes
 * a spacer view to the status bar height so the content starts below the bar. No presenter is
 * used.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * 维修记录
 */

public class RepairRecordsActivity extends BaseActivity<MyDevicesContract.Presenter> {

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        // This screen only navigates, so BaseActivity is given no presenter.
        return null;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_repair_record);
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires the spacer's parent in activity_my_repair_record to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_home,
            R.id.ll_newhome})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // deviceType is the only extra RepairRecordActivity receives from this screen: 1 for
            // this entry and 2 for ll_newhome.
            case R.id.ll_home:
                intent = new Intent(this, RepairRecordActivity.class);
                intent.putExtra("deviceType", 1);
                startActivity(intent);
                break;
            case R.id.ll_newhome:
                intent = new Intent(this, RepairRecordActivity.class);
                intent.putExtra("deviceType", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

}
