/*
 * Drives a phone-number registration screen. It checks the phone field as the user types and lets
 * the agreement checkbox alone decide whether the submit button is clickable. Requesting an SMS
 * code starts a 60-second resend countdown, and submitting forwards the phone, password and code
 * to the presenter. onCreate inflates the layout and binds the annotated view fields that initView
 * and onClick then use. The presenter reports back through registerSuccess, which opens
 * MainActivity and closes this screen. The countdown timer is the only state kept between calls,
 * and onDestroy cancels it.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_phone_86)
    TextView tvPhone86;
    @BindView(R.id.img_login_down)
    ImageView imgLoginDown;
    @BindView(R.id.et_reset_phone_number)
    EditText etResetPhoneNumber;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.cb_login_deal)
    CheckBox cbLoginDeal;
    @BindView(R.id.tv_login_deal1)
    TextView tvLoginDeal1;
    @BindView(R.id.tv_login_deal2)
    TextView tvLoginDeal2;
    @BindView(R.id.tv_login_deal3)
    TextView tvLoginDeal3;
    @BindView(R.id.tv_login_deal4)
    TextView tvLoginDeal4;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private CountDownTimer countDownTimer;

    @Override
    public RegisterContract.Presenter initPresenter() {
        // The presenter constructor takes the view first and the context second, and this activity
        // passes itself as both.
        return new registerPresenter(RegisterActivity.this,this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_register);
        // Binding has to follow setContentView so the ids resolve inside the inflated layout;
        // otherwise every @BindView field would stay null.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // 隐藏文本
        tvTips.setVisibility(View.GONE);
        // 设置登录按钮是不可点击的
        btnLogin.setClickable(false);

        //号码验证
        etResetPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The tip is hidden on every edit so a stale error goes away once the number
                // changes. The simple mobile check runs only at exactly 11 characters, so 10 typed
                // digits never show an error.
                tvTips.setVisibility(View.GONE);
                if (s.length() == 11){
                    if (!RegexUtils.isMobileSimple(s)){
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("手机号码格式错误，请重新输入");
                    }
                }

            }
        });

        // 登陆协议监听
        cbLoginDeal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the checkbox state sets the button's clickability and background; whether the
            // phone number is valid plays no part here.
            if (isChecked){
                //设置可以点击
                btnLogin.setClickable(true);
                btnLogin.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
            }else{
                //设置不可以点击
                btnLogin.setClickable(false);
                btnLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
            }
        });

    }

    @OnClick({R.id.btn_login,R.id.tv_get_auth_code,R.id.cb_login_deal})
    public void onClick(View v) {
        // cb_login_deal also reaches this method but matches no case.
        switch (v.getId()) {
            case R.id.tv_get_auth_code:
                // Asking for a code requires the number to pass isMobileExact. On failure the tip
                // is shown and the method returns before any request or timer starts.
                if (!RegexUtils.isMobileExact(etResetPhoneNumber.getText())) {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(R.string.reset_pass_phone_regex);
                    return;
                } else {
                    tvTips.setVisibility(View.GONE);
                    // 60 s in 1 s ticks. The button stays unclickable until onFinish.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates the seconds, so 59999 ms and 59000 ms
                            // both display as "重新获取(59s)".
                            tvGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                            tvGetAuthCode.setTextColor(getResources().getColor(R.color.text_all_type_color));
                            tvGetAuthCode.setBackground(getResources().getDrawable(R.drawable.reset_pass_text_un_shape));
                            tvGetAuthCode.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            tvGetAuthCode.setText("重新获取");
                            tvGetAuthCode.setTextColor(getResources().getColor(R.color.common_blue));
                            tvGetAuthCode.setBackground(getResources().getDrawable(R.drawable.reset_pass_text_shape));
                            tvGetAuthCode.setClickable(true);
                        }
                    };
                    // The country code is fixed at "86". The request is sent before the countdown
                    // starts, and the countdown runs whatever the request's outcome.
                    mPresenter.getAuthCode("86", etResetPhoneNumber.getText().toString());
                    countDownTimer.start();
                }
                break;
            case R.id.btn_login:
                // The fields are checked in the order phone, code, password, and only the first
                // empty one is reported. The phone format is not checked again here, only that the
                // field is non-empty.
                if (TextUtils.isEmpty(etResetPhoneNumber.getText().toString())){
                    ToastUtil.show("手机号不能为空");
                }else if (TextUtils.isEmpty(etAuthCode.getText().toString())){
                    ToastUtil.show("验证码不能为空");
                }else if (TextUtils.isEmpty(etPassword.getText().toString())){
                    ToastUtil.show("密码不能为空");
                }else{
                    // The dialog is shown before the asynchronous presenter call, so it is up
                    // while the request is in flight.
                    showDialog();
                    mPresenter.register("86", etResetPhoneNumber.getText().toString(),etPassword.getText().toString(),etAuthCode.getText().toString());
                }

                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void registerSuccess(RegisterBean registerBean) {

        // The presenter calls this after it has saved the user info, so MainActivity starts with
        // that data already stored.
        Intent intent1 = new Intent(RegisterActivity.this, MainActivity.class);
        startActivity(intent1);
        // 直接销毁该Activity
        finish();
    }

    @Override
    public void registerFailed() {

    }

    @Override
    protected void onDestroy() {
        // timer is null when no code was ever requested. Cancelling it before super stops any
        // further tick from touching views during teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
