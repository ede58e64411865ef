/*
 * Runs the SMS-verified account-closure step. The stored mobile number is shown masked. "Get code"
 * starts a 60-second countdown and asks the presenter to send an SMS. "Confirm" passes the trimmed
 * code to the presenter's logout call. Both buttons first go through isValid. The presenter
 * reports back through smsCodeSuccess, which opens LogoutSuccessActivity for any type other than
 * 1.
 */
package com.sylavio.YMSJ.viewpresent.mine.logout;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingContract;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.util.ToastUtil;

public class LogoutSendActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View {

    public static final int EXITAPP = 100;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    CountDownTimer timer;

    @Override
    public SettingContract.Presenter initPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_logout_send);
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
        String mobile = LoginUtils.getUserInfo(this).getMobile();
        // Only an 11-character number is masked, keeping the first three and the last two
        // characters: "12345678901" becomes "123******01". A null value or a value of any other
        // length is shown unchanged.
        if (mobile != null && mobile.length() == 11) {
            tvPhone.setText(mobile.substring(0, 3) + "******" + mobile.substring(9));
        } else {
            tvPhone.setText(mobile);
        }
        // The countdown runs for 60000 ms in 1000 ms steps. While it runs, the button is greyed
        // out and not clickable; onFinish restores the blue colour and makes it clickable again.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, so 59500 ms remaining is shown as 59s.
                tvGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                tvGetCode.setTextColor(getResources().getColor(R.color.text_all_type_color));
                tvGetCode.setClickable(false);

            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取验证码");
                tvGetCode.setTextColor(getResources().getColor(R.color.store_blue));
                tvGetCode.setClickable(true);
            }
        };

        tvGetCode.setOnClickListener(v -> {
            if (!isValid()) {
                return;
            }
            // The countdown starts before the request is made, so the button stays locked for the
            // full 60 seconds from the tap.
            timer.start();
            mPresenter.smsSend();

        });
        tvSure.setOnClickListener(v -> {
            if (!isValid()) {
                return;
            }
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtil.show("请输入短信校验码");
                return;
            }
            mPresenter.logout(etCode.getText().toString().trim());

        });

    }

    boolean isValid() {
        // Passes only when the stored user type is 4 and mid is 0. Any other combination shows the
        // unsupported-account dialog and returns false.
        if (LoginUtils.getUserInfo(this).getUserType() == 4 && LoginUtils.getUserInfo(this).getMid() == 0) {

        } else {
            DialogBuild.showCommon2Dialog(LogoutSendActivity.this, "温馨提示", "<font color=red>当前账户类型不支持线上注销！</font>需联系客服人工处理，可拨打客服电话4000000000联系客服。", "确定");

            return false;
        }
        return true;

    }

    @Override
    public void smsCodeSuccess(Void bean, int type) {
        // A result of type 1 leaves the user on this screen.
        if (type == 1) {


        } else {
            startActivity(new Intent(this, LogoutSuccessActivity.class));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        timer.cancel();
        timer = null;
    }

    @Override
    public void initData() {
    }
}
