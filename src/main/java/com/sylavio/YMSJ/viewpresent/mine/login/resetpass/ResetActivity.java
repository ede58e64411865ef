/*
 * Runs the first step of a password reset. The user enters a phone number, requests an SMS code,
 * and submits that code for checking before moving to a completion screen. initData reads the
 * "account" extra, and a get-code click sends the phone and account to the presenter. Its
 * updateAuthCode callback stores the returned key and starts the 60-second resend countdown.
 * Submitting sends phone, account, key and code to checksmscode, and updateAuthCode2 then opens
 * ResetCompleteActivity carrying key, phone and account.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.ClearEditText;
import com.sylavio.YMSJ.data.beans.ForgetBean1;
import com.sylavio.YMSJ.viewpresent.mine.login.resetpass.complete.ResetCompleteActivity;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.RegexUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;

public class ResetActivity extends BaseActivity<ResetContract.Presenter> implements ResetContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_phone_86)
    TextView tvPhone86;
    @BindView(R.id.img_login_down)
    ImageView imgLoginDown;
    @BindView(R.id.et_reset_phone_number)
    ClearEditText etResetPhoneNumber;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.btn_reset_pass_complete)
    Button btnResetPassComplete;
    @BindView(R.id.tv_reset_pass_tips)
    TextView tvResetPassTips;

    private boolean bEyesPass = false;
    private boolean bEyesPassConfirm = false;
    private CompositeDisposable compositeDisposable;
    /**
     * key stays null until updateAuthCode stores the server's data. A null or empty key blocks
     * submission.
     */
    private String key;
    /**
     * account is null if the launching intent had no "account" extra. It is passed on unchanged to
     * both presenter calls and the next screen.
     */
    private String account;
    private CountDownTimer timer;
    @Override
    public ResetContract.Presenter initPresenter() {
        return new ResetPresenter(ResetActivity.this,this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_reset_passwprds);
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();

    }

    @Override
    public void initData() {
        account = getIntent().getStringExtra("account");
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("忘记密码");
        topNavigationBar.setLeftVisible(true);
        // 根据输入的手机号决定按钮是否可点击
        btnResetPassComplete.setClickable(false);
        // combineLatest emits once both fields have emitted. The combiner ignores the code value,
        // so only the phone number decides: a valid number with an empty code still enables the
        // button.
        Observable.combineLatest(RxTextView.textChanges(etResetPhoneNumber),
                RxTextView.textChanges(etAuthCode),
                (phoneValue, authCodeValue) -> RegexUtils.isMobileExact(phoneValue))
                .subscribe(aBoolean -> {
                    if (aBoolean){
                        //设置可以点击
                        btnResetPassComplete.setClickable(true);
                        btnResetPassComplete.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
                    }else{
                        //设置不可以点击
                        btnResetPassComplete.setClickable(false);
                        btnResetPassComplete.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        // 号码输入监听
        etResetPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the register screen, this check runs on every edit at any length, so the
                // tip switches on and off as the text changes.
                if (!RegexUtils.isMobileSimple(s)){
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText(R.string.reset_pass_phone_regex);
                }else {
                    tvResetPassTips.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public void updateAuthCode(ForgetBean1 forgetBean1) {
        // The key is stored before the countdown starts so a later submit can include it.
        key = forgetBean1.getData();
        // 按钮点击之后实现倒计时
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, for example 42500 ms is shown as
                // "重新获取(42s)".
                tvGetAuthCode.setText("重新获取(" + millisUntilFinished/1000+"s)");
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
        timer.start();
    }

    @Override
    public void updateAuthCode2(ForgetBean1 forgetBean1) {
        Intent intent = new Intent(ResetActivity.this,ResetCompleteActivity.class);
        // The phone is read from the field now, so it reflects any edit made after the code was
        // requested. The key comes from the last updateAuthCode.
        intent.putExtra("key",key).putExtra("phone",etResetPhoneNumber.getText().toString()).putExtra("account",account);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disposables are cleared and the timer is cancelled after super.onDestroy. timer is
        // null if no code response ever arrived.
        compositeDisposable.clear();
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    public void failed1(String message) {

    }

    @Override
    public void updateAuthCode3(ForgetBean1 forgetBean1) {

    }

    @OnClick({R.id.tv_get_auth_code,R.id.btn_reset_pass_complete})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_get_auth_code:
                // An invalid number shows the tip, and no request is sent.
                if (!RegexUtils.isMobileExact(etResetPhoneNumber.getText())){
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText(R.string.reset_pass_phone_regex);
                }else{
                    // The phone number goes first and the account second.
                    mPresenter.getAuthCode(etResetPhoneNumber.getText().toString(), account);
                }
                break;
            case R.id.btn_reset_pass_complete:
                // The checks run in order: simple phone format, a non-empty code, then a stored
                // key. The key is empty if no code response has arrived yet, so the user is asked
                // to request a code again.
                if (!RegexUtils.isMobileSimple(etResetPhoneNumber.getText().toString())){
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("请输入正确的手机号");
                }else if (TextUtils.isEmpty(etAuthCode.getText().toString())){

                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("验证码不能为空");
                }else if (TextUtils.isEmpty(key)){
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("验证码错误，请重新获取");
                }else{
                    // The request is sent only after all three checks pass. Navigation then
                    // happens in updateAuthCode2 when the presenter reports back.
                    mPresenter.checksmscode(etResetPhoneNumber.getText().toString(),account,key,etAuthCode.getText().toString());
                }

                break;
        }
    }
}
