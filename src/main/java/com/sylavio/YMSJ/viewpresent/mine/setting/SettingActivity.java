/*
 * Runs the account settings screen. It sizes a status bar spacer and uses the stored user info to
 * decide whether the change-password row shows. Every row's click goes through one onClick switch.
 * The handlers open the about, agreement, password, invoice and account-closing screens, or
 * confirm sign-out in a dialog whose confirm button calls exit. userType is read from the
 * launching intent in initView, and only the account-closing branch reads it later.
 */
package com.sylavio.YMSJ.viewpresent.mine.setting;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.asfor.AsForActivity;
import com.sylavio.YMSJ.viewpresent.mine.deal.DealActivity;
import com.sylavio.YMSJ.viewpresent.mine.forgetpass.ForgetPassActivity;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyInvoicesActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.logout.LogoutActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ActivityUtils;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ToastUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class SettingActivity extends BaseActivity<SettingContract.Presenter> {
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_ym_about)
    TextView tvYmAbout;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.group_invoices)
    Group groupInvoices;
    @BindView(R.id.tv_invoices)
    TextView tvInvoices;


    @Override
    public SettingContract.Presenter initPresenter() {
        return new SettingPresenter();
    }

    /**
     * Account type passed by the launching intent under "usertype", or -1 when the extra is
     * absent; -1 never matches the account-closing check.
     */
    private int userType;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_setting);
    }

    @Override
    public void initView() {
        super.initView();
        // The spacer is resized at runtime because the status bar height varies by device; the
        // cast fails if the spacer is moved out of a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);
        userType = getIntent().getIntExtra("usertype", -1);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        if (AppConstant.isDebug) {
            groupInvoices.setVisibility(View.GONE);
        } else {
            groupInvoices.setVisibility(View.GONE);
        }
        int usertype = LoginUtils.getUserInfo(this).getUserType();
        int agentLevel = LoginUtils.getUserInfo(this).getAgentLevel();
        boolean isBusManager = LoginUtils.getUserInfo(this).isFounder();
        // Visibility is set in two passes. Types 3, 4 and 7 hide the row, then a founder or any
        // positive agent level shows it again, so the second check wins. For example, type 4 with
        // agent level 2 ends visible, while type 4 with level 0 stays hidden.
        if ((usertype == 3) || (usertype == 4) || (usertype == 7)) {
          tvChangePassword.setVisibility(View.GONE);
        }
        if(isBusManager || agentLevel>0){
            tvChangePassword.setVisibility(View.VISIBLE);
        }
    }

    public final static int EXITAPP = 100;

    /**
     * One handler serves seven rows bound by id here; a new row needs its id in this list and a
     * matching case below.
     */
    @OnClick({R.id.tv_ym_about, R.id.tv_clear_cache, R.id.tv_change_password, R.id.tv_exit_login,R.id.tv_logout,R.id.tv_xy,R.id.tv_invoices})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ym_about://关于
                startActivity(new Intent(this, AsForActivity.class));
                break;
            case R.id.tv_clear_cache://清理缓存
                ToastUtil.showLongToast(SettingActivity.this, "清理完毕");
                break;
            case R.id.tv_change_password://修改密码
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
            case R.id.tv_exit_login://退出登录

                ReminderDialog reminderDialog = new ReminderDialog(this);
                reminderDialog.setContent(new SpannableString("退出登录?"));
                reminderDialog.setTitle("");
                reminderDialog.setSubmitAndCancle("确定", "取 消");
                // Confirming runs exit; cancelling only dismisses the dialog and leaves the
                // session as it was.
                reminderDialog.setSubmitOnclickListener(this::exit);
                reminderDialog.setCancleOnclickListener(reminderDialog::dismiss);
                reminderDialog.show();
                break;
            case R.id.tv_xy:
                startActivity(new Intent(this, DealActivity.class));
                break;

            case R.id.tv_logout://注销
                // Online closing is offered only when the intent's type is 4 and the stored mid is
                // 0. For example, type 4 with mid 5 falls through to the dialog that points the
                // user to support.
                if (userType == 4 && LoginUtils.getUserInfo(this).getMid() == 0) {
                    startActivity(new Intent(this, LogoutActivity.class));
                } else {
                    DialogBuild.showCommon2Dialog(this, "温馨提示", "<font color=red>当前账户类型不支持线上注销！</font>需联系客服人工处理，可拨打客服电话4000000000联系客服。", "确定");
                }
                break;

            case R.id.tv_invoices://开票资料

                startActivity(new Intent(this, MyInvoicesActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Signs out by closing open screens, dropping the push alias, wiping stored user info and the
     * "yimao" preferences, marking the app logged out with an empty engineer token, stopping video
     * and zeroing the health counter.
     */
    private void exit() {
        ActivityUtils.finishAllActivity();
        JPushInterface.deleteAlias(this, 1);
        //清空之前储存的UerInfoBean
        new SPUtils(this, "UerInfoBean").clear();
        SPUtils.WritBoolean(this, "isLogin", false);
        SPUtils.putString("engineer_token", "");
        new SPUtils(DealerApp.getContext(), "yimao").clear();
        JCVideoPlayer.releaseAllVideos();
        DealerApp.healthCount = 0;
        // The login screen is started last, after finishAllActivity has run, so that call cannot
        // close it.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
