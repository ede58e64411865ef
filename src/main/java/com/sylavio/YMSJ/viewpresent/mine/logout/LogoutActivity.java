/*
 * Shows the conditions for closing the account and makes the next step depend on a consent
 * checkbox. The confirm button opens LogoutSendActivity only while the checkbox is ticked.
 * Otherwise it shows a reminder dialog and stays on this screen. The tips text opens
 * LogoutNoticeActivity, and cancel closes this screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.logout;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingContract;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingPresenter;
import com.valviren.appframe.base.BaseActivity;

public class LogoutActivity extends BaseActivity<SettingContract.Presenter> {

    public static final int EXITAPP = 100;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tvLogoutTips)
    TextView tvLogoutTips;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    public SettingContract.Presenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_logout);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The spacer view is sized to getStatusBarHeight because this screen uses an immersive
        // status bar, so the content would otherwise sit under it. The cast only works if the
        // spacer's parent is a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // The conditions text is HTML so that Html.fromHtml can render the bold headings, the red
        // warning and the line breaks inside a single TextView.
        tv_logout.setText(Html.fromHtml("<strong><font size=28>1.账号处于安全状态</font></strong><br>（1）账号为你本人拥有，处于正常使用状态，无被盗、违规、封禁风险。<br>（2）<font color=red>本功能只适用于个人消费者用户，经销商、代理商及其他类型的账号不支持在线注销</font>，需联系客服人工处理，可拨打我们的客服电话4000000000联系客服。<br><br>" +
                "<strong>2.账号财产已结清，交易已完成</strong><br>账号下所有关联业务的资产及预期收益(包括现金、红包、卡券、收益、积分等)和权益(包括各类会员身份)均已结清、退款、清空或自愿放弃，所有交易已完成或已自愿放弃。<br><br>" +
                "<strong>3.账号授权、绑定已解除</strong><br>账号已解除与第三方产品、平台的授权或绑定关系，通过本账号接入的示例相关服务(如示例健康风险评估小程序)中没有未完成或存在争议的内容。<br><br>" +
                "<strong>4.账号无任何纠纷，包括但不限于投诉或举报，服务均已完成或已自愿放弃</strong>"));

        tvLogoutTips.setOnClickListener(v -> {
            startActivity(new Intent(this, LogoutNoticeActivity.class));
        });
        tvCancel.setOnClickListener(v -> {
            finish();
        });
        tvSure.setOnClickListener(v -> {
            // The ticked box is the only check on this screen; the account type is checked later,
            // on the code-entry screen.
            if (checkbox.isChecked()) {
                startActivity(new Intent(this, LogoutSendActivity.class));
            } else {
                DialogBuild.showCommon2Dialog(this, "温馨提示", "您尚未阅读并同意<font color=#1C6EE7>示例账户注销须知</font>。", "确定");
            }
        });

    }

    @Override
    public void initData() {
    }
}
