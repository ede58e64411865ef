/*
 * Lets a logged-in user bind a mobile number. It shows the stored nickname, checks the number
 * before asking BindPhonePresenter for an SMS code, and runs a 60-second countdown on the code
 * button. The bind button sends the number and code to the presenter, whose reply arrives in
 * bindPhoneCallBack and is stored through LoginUtils, MMKV and MySPUtils. The "bind" intent extra,
 * read in initData, then decides whether the screen closes (100) or opens MainActivity.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.bindphone;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.BindPhoneBeans;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity<BindPhoneContract.Presenter> implements BindPhoneContract.View {


    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.round_img_bind)
    RoundedImageView roundImgBind;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.constraint_name)
    ConstraintLayout constraintName;
    @BindView(R.id.tv_bind_tips)
    TextView tvBindTips;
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
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_bind_ok)
    TextView tvBindOk;

    /**
     * Opened under the ID "id" in onCreate and written in bindPhoneCallBack.
     */
    MMKV mmkvId;
    /**
     * Defaults to 0 when the intent carries no "bind" extra; only the value 100 changes behaviour.
     */
    private int bind = 0;
    /**
     * Holds only the most recent timer, which onDestroy cancels.
     */
    private CountDownTimer countDownTimer;

    @Override
    public BindPhoneContract.Presenter initPresenter() {
        return new BindPhonePresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_bind_phone);
        mmkvId = MMKV.mmkvWithID("id");

    }

    @Override
    public void initData() {
        bind = getIntent().getIntExtra("bind", 0);

        // Calls getNickName directly on the LoginUtils result, so a stored user must already exist
        // when this screen opens.
        tvName2.setText(LoginUtils.getUserInfo(BindPhoneActivity.this).getNickName());
    }


    @OnClick({R.id.tv_get_auth_code, R.id.tv_bind_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // A number that fails RegexUtils.isMobileSimple shows a toast and returns before
                // any request or countdown starts.
                if (!RegexUtils.isMobileSimple(etResetPhoneNumber.getText())) {
                    ToastUtil.showShortToast(BindPhoneActivity.this, R.string.reset_pass_phone_regex);
                    return;
                }

                // 60,000 ms in total with a tick every 1,000 ms; integer division gives the
                // seconds shown, so 42,500 ms remaining reads as 42s.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetAuthCode.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
                        tvGetAuthCode.setTextColor(BindPhoneActivity.this.getResources().getColor(R.color.text_all_type_color));
                        tvGetAuthCode.setBackground(BindPhoneActivity.this.getResources().getDrawable(R.drawable.reset_pass_text_un_shape));
                        // Keeping the button unclickable on each tick blocks a second code request
                        // until onFinish restores it.
                        tvGetAuthCode.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tvGetAuthCode.setText("重新获取");
                        tvGetAuthCode.setTextColor(BindPhoneActivity.this.getResources().getColor(R.color.common_blue));
                        tvGetAuthCode.setBackground(BindPhoneActivity.this.getResources().getDrawable(R.drawable.reset_pass_text_shape));
                        tvGetAuthCode.setClickable(true);
                    }
                };
                // The country code "86" is passed to the presenter, which sends only the number;
                // the countdown starts right after, whatever the request's outcome.
                mPresenter.getAuthCode("86", etResetPhoneNumber.getText().toString());
                countDownTimer.start();
                break;
            case R.id.tv_bind_ok:

                // Only emptiness is checked, phone first, so when both fields are empty only the
                // phone message appears; the number's format is not rechecked here.
                if (TextUtils.isEmpty(etResetPhoneNumber.getText())){
                    ToastUtil.show("手机号并不能为空");
                    return;
                } else if (TextUtils.isEmpty(etAuthCode.getText())){
                    ToastUtil.show("验证码不能为空");
                    return;
                }

                mPresenter.bindPhone(etResetPhoneNumber.getText().toString(),etAuthCode.getText().toString());

                break;
        }
    }

    @Override
    public void bindPhoneCallBack(BindPhoneBeans bindPhoneBeans) {
        if (bindPhoneBeans != null) {
            // Only the innermost data object is saved, and its id is stored twice: as a string in
            // MMKV and as an int through MySPUtils.
            LoginUtils.saveUserInfo(BindPhoneActivity.this, new Gson().toJson(bindPhoneBeans.getData().getData()));
            mmkvId.encode("id", "" + bindPhoneBeans.getData().getData().getId());
            // A failure in MySPUtils is printed and ignored, so the navigation below still
            // happens.
            try {
                MySPUtils.putInt("id", bindPhoneBeans.getData().getData().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when bindPhoneBeans is null, so the screen still closes or moves on with
        // nothing saved.
        if (bind == 100) {
            finish();
        } else {
            // This activity is not finished here, so it stays on the back stack under
            // MainActivity.
            startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
