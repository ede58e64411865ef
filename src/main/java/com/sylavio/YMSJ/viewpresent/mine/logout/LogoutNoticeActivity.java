/*
 * Shows the account-closure notice as a static layout with no click handlers and no data loading.
 * Its only runtime work is sizing the status-bar spacer to the status bar height, in the same way
 * as the other immersive screens here.
 */
package com.sylavio.YMSJ.viewpresent.mine.logout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingContract;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingPresenter;
import com.valviren.appframe.base.BaseActivity;

public class LogoutNoticeActivity extends BaseActivity<SettingContract.Presenter> {

    public static final int EXITAPP = 100;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @Override
    public SettingContract.Presenter initPresenter() {
        // The presenter is built without view arguments, and this screen makes no presenter calls.
        return new SettingPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_logout_notice);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

    }


    @Override
    public void initData() {
    }
}
