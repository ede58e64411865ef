/*
 * Screen for phone verification by SMS code that ends in a company information upload and then a
 * payment screen. Input checks enable the confirm button only while the phone number matches
 * RegexUtils.isMobileExact and the code field is not empty. Confirming calls the presenter's
 * login. On loginSuccess, the EnterpriseInformationConfirmMainBean taken from the intent is filled
 * with the phone, code and fixed values and then uploaded. On upload success, SelectPayActivity is
 * started with the returned id and the forwarded extras, and this screen finishes. Requesting a
 * code starts a 60 second countdown that blocks another request until it ends.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.WXLoginResponseBean;
import com.sylavio.YMSJ.data.beans.WxResponseBean1;
import com.sylavio.YMSJ.viewpresent.mine.login.PhoneLoginContract;
import com.sylavio.YMSJ.viewpresent.mine.login.PhoneLoginPresenter;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class CreateCompanyNewAccountMessageActivity extends BaseActivity<PhoneLoginContract.Presenter> implements PhoneLoginContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.img_icon)
    View imgIcon;
    @BindView(R.id.tv_phone_86)
    TextView tvPhone86;
    @BindView(R.id.img_login_down)
    ImageView imgLoginDown;
    @BindView(R.id.et_reset_phone_number)
    EditText etResetPhoneNumber;
    @BindView(R.id.iv_phone_cancel)
    ImageView ivPhoneCancel;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.iv_phone_code_cancel)
    ImageView ivPhoneCodeCancel;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.tv_bind_ok)
    TextView tvBindOk;

    /**
     * Holds the combined input-check subscription; it is cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Replaced each time a code is requested and cancelled in onDestroy, so that ticks stop
     * updating views once the screen is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read from the "beanMain" extra; it is completed with the phone and code in loginSuccess
     * before it is uploaded.
     */
    private EnterpriseInformationConfirmMainBean beanMain;
    /**
     * The tag, type and price difference arrive as extras and are passed on unchanged to
     * SelectPayActivity.
     */
    private String distributorRenewalTag;
    private int type;
    private double priceDifferences;
    private int strType;
    @Override
    public void onCreate() {
        // ButterKnife.bind must come after setContentView so that the @BindView fields resolve
        // against this layout.
        setContentView(R.layout.activity_create_new_account_message);
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));

        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("手机号验证");
        beanMain = (EnterpriseInformationConfirmMainBean) getIntent().getSerializableExtra("beanMain");
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        // type and priceDifferences default to 0 when the extras are missing.
        type = getIntent().getIntExtra("type", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);
        // The confirm button starts out not clickable. Only the combined check in initInputCheck
        // enables it.
        tvBindOk.setClickable(false);
        initInputCheck();
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    private void initInputCheck() {
        // This watcher only shows or hides the format hint; it has no effect on the button's
        // clickable state.
        etResetPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!RegexUtils.isMobileExact(s)) {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(R.string.reset_pass_phone_regex);
                }else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        });

        // RxTextView.textChanges emits the current text as soon as it is subscribed, so the
        // combined check runs once right away with the initial field contents.
        Observable<Boolean> phoneNumObservable = RxTextView.textChanges(etResetPhoneNumber).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                return RegexUtils.isMobileExact(charSequence);
            }
        });

        // Reads the field directly instead of the emitted sequence; a code of any non-zero length
        // counts as valid.
        Observable<Boolean> authCodeObservable = RxTextView.textChanges(etAuthCode).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                return !TextUtils.isEmpty(etAuthCode.getText().toString());
            }
        });

        // combineLatest emits once both sources have emitted and then on each change to either
        // field. For example, a valid phone number with an empty code gives true && false, which
        // is false.
        compositeDisposable.add(Observable.combineLatest(phoneNumObservable, authCodeObservable, new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(@NonNull Boolean aBoolean, @NonNull Boolean aBoolean2) throws Exception {
                return aBoolean && aBoolean2;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Enables the button while both fields are valid, and makes it unclickable again
                // when a field becomes invalid.
                if (aBoolean){
                    tvBindOk.setClickable(true);
                    tvBindOk.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
                } else {
                    tvBindOk.setClickable(false);
                }

            }
        }));
    }

    /**
     * 登录回调
     */
    @Override
    public void loginSuccess(WXLoginResponseBean responseBean) {
        // The country code "86" matches the one sent with the code request. All four fields are
        // set before the upload, which depends on the bean passed in through the intent.
        beanMain.setCountryCode("86");
        beanMain.setRegistLevel(0);
        beanMain.setMobile(etResetPhoneNumber.getText().toString());
        beanMain.setSmsCode(etAuthCode.getText().toString());
            mPresenter.upLoadComPanyInfo(beanMain);

    }

    @Override
    public void upLoadComPanyInfoSuccess(PayResult responseBean) {
        // The id comes from the upload response; the other extras are the values read in initView.
        startActivity(new Intent(this, SelectPayActivity.class)
                .putExtra("distributorRenewalTag",distributorRenewalTag)
                .putExtra("id", responseBean.getId())
                .putExtra("type", type)
                .putExtra("priceDifferences",priceDifferences)
        );
        // Finishing removes this screen from the back stack, so pressing back from payment does
        // not return to verification.
        finish();
    }

    @Override
    public void loginSuccess1(WxResponseBean1 responseBean1) {

    }

    @Override
    public void selectLoginSuccess(SelectAccountBean selectAccountBean) {

    }



    @Override
    public void loginFailed() {

    }

    @Override
    public void loginError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the input-check subscription and any running countdown along with the activity.
        compositeDisposable.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public PhoneLoginContract.Presenter initPresenter() {
        return new PhoneLoginPresenter(this, this);
    }

    @OnClick({R.id.iv_phone_cancel, R.id.iv_phone_code_cancel, R.id.tv_bind_ok, R.id.tv_get_auth_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_cancel:
                etResetPhoneNumber.setText("");
                break;
            case R.id.iv_phone_code_cancel:
                etAuthCode.setText("");
                break;
            case R.id.tv_bind_ok:
                // These checks guard against empty fields when the button is clicked.
                if (TextUtils.isEmpty(etResetPhoneNumber.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                // The dialog is shown before the login request; the result comes back through
                // loginSuccess or the failure callbacks.
                showDialog();
                mPresenter.login(etResetPhoneNumber.getText().toString(), etAuthCode.getText().toString());
                break;
            case R.id.tv_get_auth_code:
                //只有当手机号通过验证 才开启倒计时
                if (!RegexUtils.isMobileExact(etResetPhoneNumber.getText())) {
                    ToastUtil.showShortToast(this, R.string.reset_pass_phone_regex);
                    return;
                }

                // Counts down 60 000 ms with a tick each 1000 ms. onTick shows whole seconds left
                // by integer division, so 42 300 ms remaining displays as 42s.
                countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        tvGetAuthCode.setText("重新获取(" + l / 1000 + "s)");
                        tvGetAuthCode.setTextColor(getResources().getColor(R.color.text_all_type_color));
                        tvGetAuthCode.setBackground(getResources().getDrawable(R.drawable.reset_pass_text_un_shape));
                        // Making the button unclickable on every tick blocks a second code request
                        // until onFinish restores it.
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
                // The code is requested with country code "86" and the countdown starts right
                // after, whatever the request's outcome.
                mPresenter.getAuthCode("86", etResetPhoneNumber.getText().toString());
                countDownTimer.start();
        }
    }

}
