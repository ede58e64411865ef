/*
 * Screen that collects a phone number, an SMS code and a new password typed twice, and passes
 * requests to a ResetContract.Presenter. The four text fields feed two things. One is a combined
 * Rx stream that switches the finish button between clickable and unclickable. The other is a set
 * of per-field TextWatchers that share one tips label, so the field edited last decides which
 * message shows. Taps reach onClick, which switches on the view id. The finish button checks that
 * the two passwords match before asking the presenter to reset. The eye icons flip password
 * masking, and the code link starts a 60-second countdown once the phone number is valid.
 * onDestroy clears the disposables and cancels any running countdown.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.ClearEditText;
import com.sylavio.YMSJ.data.beans.ForgetBean1;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;

public class ResetActivityOld extends BaseActivity<ResetContract.Presenter> implements ResetContract.View {

    @BindView(R.id.btn_reset_pass_complete)
    Button btnResetPassComplete;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.et_reset_pass_affirm)
    ClearEditText etResetPassAffirm;
    @BindView(R.id.et_reset_pass_words)
    ClearEditText etResetPassWords;
    @BindView(R.id.et_reset_phone_number)
    ClearEditText etResetPhoneNumber;
    @BindView(R.id.img_reset_eyes)
    ImageView imgResetEyes;
    @BindView(R.id.img_reset_eyes_confirm)
    ImageView imgResetEyesConfirm;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.tv_reset_pass_tips)
    TextView tvResetPassTips;

    /**
     * Created in onCreate, so onDestroy relies on onCreate having run first.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * True while the password field shows plain text. Each tap on its eye icon flips it, together
     * with the icon and the input type.
     */
    private boolean bEyesPass = false;
    /**
     * Same role as bEyesPass, for the confirmation field and its own eye icon.
     */
    private boolean bEyesPassConfirm = false;
    /**
     * Stays null until the first code request with a valid phone number. Each such request
     * replaces it with a new countdown, and onDestroy cancels only the one held here.
     */
    private CountDownTimer timer;


    @Override
    public ResetContract.Presenter initPresenter() {
        // The activity is passed both as the View callbacks and as the Context.
        return new ResetPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_reset_passwprds);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("忘记密码");
        topNavigationBar.setLeftVisible(true);
        // Starts unclickable so the button does nothing before the combined stream below has
        // judged the fields.
        btnResetPassComplete.setClickable(false);
         /*四个输入框判断完成按钮是否显示*/
        Observable<Boolean> observable = Observable.combineLatest(
                RxTextView.textChanges(etResetPhoneNumber),
                RxTextView.textChanges(etAuthCode),
                RxTextView.textChanges(etResetPassWords),
                RxTextView.textChanges(etResetPassAffirm),
                (phoneValue, authCodeValue, resetPassValue, passAffirmValue) -> {
                    boolean phoneValid = RegexUtils.isMobileExact(phoneValue);
                    boolean resetPassValid = RegexUtils.isTrueTypePassWord(resetPassValue);
                    boolean passAffirmValid = RegexUtils.isTrueTypePassWord(passAffirmValue);
                    return phoneValid && resetPassValid && passAffirmValid;
                }
        );

        // Each emission sets both clickability and background, so the two always agree. The
        // drawable only changes the look; setClickable is what actually gates taps.
        observable.subscribe(aBoolean -> {
            if (aBoolean) {
                btnResetPassComplete.setClickable(true);
                btnResetPassComplete.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
            } else {
                btnResetPassComplete.setClickable(false);
                btnResetPassComplete.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();

        //输入手机号是否正确
        etResetPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit against the whole text. A partial number shows the
                // phone-format tip until the number matches.
                if (RegexUtils.isMobileExact(editable)) {
                    tvResetPassTips.setVisibility(View.GONE);
                } else {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText(R.string.reset_pass_phone_regex);
                }
            }
        });

        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //密码校验是否正确
        etResetPassWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Validates only this field's format. Whether it matches the confirmation field is
                // checked later, on the finish click.
                if (RegexUtils.isTrueTypePassWord(editable)) {
                    tvResetPassTips.setVisibility(View.GONE);
                } else {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText(R.string.reset_password_type);
                }
            }
        });
        //密码校验是否正确
        etResetPassAffirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same format rule and message as the first password field. The
                // comparison between the two fields happens only in onClick.
                if (RegexUtils.isTrueTypePassWord(editable)) {
                    tvResetPassTips.setVisibility(View.GONE);
                } else {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText(R.string.reset_password_type);
                }
            }
        });

    }

    @OnClick({R.id.btn_reset_pass_complete, R.id.img_reset_eyes, R.id.img_reset_eyes_confirm, R.id.tv_get_auth_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_pass_complete:
                // Exact string comparison, spaces included. For example, "abc123" against "abc123
                // " shows the mismatch tip and returns before any dialog or request.
                if (!etResetPassWords.getText().toString().equals(etResetPassAffirm.getText().toString())) {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("密码前后不一致，请重新输入");
                    return;
                } else {
                    tvResetPassTips.setVisibility(View.GONE);
                }
                // The dialog is shown before the request is handed to the presenter.
                showDialog();
                // The country code is always the fixed "86"; the password is passed as typed in
                // the first field.
                mPresenter.resetPassword(etResetPhoneNumber.getText().toString(),
                        etResetPassWords.getText().toString(),
                        etAuthCode.getText().toString(),"86");
                break;
            case R.id.img_reset_eyes:
                if (bEyesPass) {
                    imgResetEyes.setImageResource(R.mipmap.icon_hidden_nor);
                    // Combining PASSWORD with CLASS_TEXT masks the characters again. The
                    // VISIBLE_PASSWORD variant in the other branch shows them.
                    etResetPassWords.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    bEyesPass = !bEyesPass;
                } else {
                    imgResetEyes.setImageResource(R.mipmap.icon_password_show);
                    etResetPassWords.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    bEyesPass = !bEyesPass;
                }
                break;
            case R.id.img_reset_eyes_confirm:
                if (bEyesPassConfirm) {
                    imgResetEyesConfirm.setImageResource(R.mipmap.icon_hidden_nor);
                    etResetPassAffirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    bEyesPassConfirm = !bEyesPassConfirm;
                } else {
                    imgResetEyesConfirm.setImageResource(R.mipmap.icon_password_show);
                    etResetPassAffirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    bEyesPassConfirm = !bEyesPassConfirm;
                }
                break;
            case R.id.tv_get_auth_code:
                // With an invalid number, only a toast appears: no request is sent and no
                // countdown starts.
                if (RegexUtils.isMobileExact(etResetPhoneNumber.getText())) {
                    // Runs 60000 ms in total and ticks every 1000 ms. onTick gets the remaining
                    // milliseconds, and integer division drops the rest, so 45300 ms left shows
                    // "45秒".
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long l) {
                            tvGetAuthCode.setText(l / 1000 + "秒");
                            // Set on every tick, so taps on the link are ignored until onFinish
                            // makes it clickable again.
                            tvGetAuthCode.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            tvGetAuthCode.setText("重新获取");
                            tvGetAuthCode.setClickable(true);
                        }
                    };
                    mPresenter.getAuthCode("",etResetPhoneNumber.getText().toString());
                    // The countdown starts right after the request is issued, whatever the
                    // request's outcome.
                    timer.start();
                } else {
                    ToastUtil.showShortToast(ResetActivityOld.this, R.string.reset_pass_phone_regex);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching views after the screen is
        // destroyed.
        compositeDisposable.clear();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The presenter calls this when a code request returns status 200; this screen takes no action
     * on it.
     */
    @Override
    public void updateAuthCode(ForgetBean1 data) {

    }

    @Override
    public void updateAuthCode2(ForgetBean1 data) {

    }

    @Override
    public void updateAuthCode3(ForgetBean1 data) {

    }

    /**
     * The presenter calls this after its failure toast, with the same message; nothing more
     * happens here.
     */
    @Override
    public void failed1(String msg) {

    }
}
