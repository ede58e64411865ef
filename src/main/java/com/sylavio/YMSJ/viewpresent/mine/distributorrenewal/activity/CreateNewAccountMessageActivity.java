/*
 * Verifies a mobile number by SMS code, then registers company info and opens payment. Tapping the
 * get-code view validates the number, asks the presenter for a code and starts a 60-second
 * countdown. The confirm view validates both fields and calls the presenter's login. loginSuccess
 * builds the upload bean from the two fields, and upLoadComPanyInfoSuccess forwards the intent
 * values read in initView, plus the result id, to SelectPayActivity. onCreate must run before
 * initView, because initView adds a subscription to the compositeDisposable that onCreate creates.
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
import io.reactivex.disposables.CompositeDisposable;

/**
 * 新用户
 */
public class CreateNewAccountMessageActivity extends BaseActivity<PhoneLoginContract.Presenter> implements PhoneLoginContract.View {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and nulled by the binding's
     * unbind. They are package-private so the binding class in this package can write them.
     */
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.img_icon)
    View imgIcon;
    @BindView(R.id.tv_phone_86)
    TextView tvPhone86;
    @BindView(R.id.img_login_down)
    ImageView imgLoginDown;
    @BindView(R.id.iv_phone_cancel)
    ImageView ivPhoneCancel;
    @BindView(R.id.iv_phone_code_cancel)
    ImageView ivPhoneCodeCancel;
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
     * Holds the subscription that combines the two text fields; it is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Stays null until a code is first requested, hence the null check in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * These four values are read from the launching intent in initView and passed unchanged to
     * SelectPayActivity.
     */
    private String distributorRenewalTag;
    private double orderAmountFee, priceDifferences;
    private int type;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_create_new_account_message);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);

        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initView() {
        super.initView();

        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("手机号验证");
        // Missing extras fall back to null for the tag, 0 for both amounts and 0 for type.
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        orderAmountFee = getIntent().getDoubleExtra("orderAmountFee", 0);
        type = getIntent().getIntExtra("type", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);


        // The confirm view starts unclickable; the combined subscription below is what enables it.
        tvBindOk.setClickable(false);
        etResetPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so clearing the field or typing a partial number shows the
                // format tip.
                if (!RegexUtils.isMobileExact(s)) {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(R.string.reset_pass_phone_regex);
                } else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        });

        Observable<CharSequence> phoneNumberObservable = RxTextView.textChanges(etResetPhoneNumber);
        Observable<CharSequence> authCodeObservable = RxTextView.textChanges(etAuthCode);
        // RxTextView.textChanges emits the current text on subscribe, so combineLatest computes a
        // result as soon as it is subscribed. It then recomputes whenever either field changes.
        compositeDisposable.add(Observable.combineLatest(phoneNumberObservable, authCodeObservable, (phoneNumber, authCode) -> RegexUtils.isMobileExact(phoneNumber) && !TextUtils.isEmpty(etAuthCode.getText().toString()))
                .subscribe(apply -> {
                    // Only a true result changes the button. Once enabled it stays enabled, and
                    // the checks in onClick still guard submission.
                    if (apply) {
                        tvBindOk.setClickable(true);
                        tvBindOk.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
                    }
                }));

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void initData() {

    }


    @Override
    public void loginSuccess(WXLoginResponseBean bean) {
        // The bean carries the number and code currently in the fields, not values returned by
        // login.
        EnterpriseInformationConfirmMainBean bean1 = new EnterpriseInformationConfirmMainBean();
        // Country code "86" matches the one sent with getAuthCode.
        bean1.setCountryCode("86");
        bean1.setRegistLevel(0);
        bean1.setMobile(etResetPhoneNumber.getText().toString());
        bean1.setSmsCode(etAuthCode.getText().toString());
        mPresenter.upLoadComPanyInfo(bean1);
    }

    @Override
    public void loginSuccess1(WxResponseBean1 bean) {

    }

    @Override
    public void loginFailed() {

    }

    @Override
    public void selectLoginSuccess(SelectAccountBean bean) {

    }

    @Override
    public void upLoadComPanyInfoSuccess(PayResult result) {
        // Forwards the result id together with the tag, amounts and type taken from this
        // activity's own intent.
        startActivity(new Intent(this, SelectPayActivity.class)
                .putExtra("distributorRenewalTag", distributorRenewalTag)
                .putExtra("id", result.getId())
                .putExtra("orderAmountFee", orderAmountFee)
                .putExtra("type", type)
                .putExtra("priceDifferences", priceDifferences));
        // Finishing removes this screen, so back from payment does not return to it.
        finish();
    }

    @Override
    public void loginError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops text-change callbacks from touching views after destroy. Cancelling the
        // timer stops the ticks that update tvGetAuthCode.
        compositeDisposable.clear();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public PhoneLoginContract.Presenter initPresenter() {
        return new PhoneLoginPresenter(this, this);
    }

    /**
     * All four ids reach this method through the binding's click listeners.
     */
    @OnClick({R.id.iv_phone_cancel, R.id.iv_phone_code_cancel, R.id.tv_get_auth_code, R.id.tv_bind_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_cancel:
                // Setting empty text fires the TextWatcher, which then shows the format tip.
                etResetPhoneNumber.setText("");
                break;
            case R.id.iv_phone_code_cancel:
                etAuthCode.setText("");
                break;
            case R.id.tv_get_auth_code:

                // When the number is rejected, no code is requested and no countdown starts.
                boolean mobileExact = RegexUtils.isMobileExact(etResetPhoneNumber.getText());
                if (!mobileExact) {
                    ToastUtil.showShortToast(this, R.string.reset_pass_phone_regex);
                    return;
                }
                // The countdown runs 60000 ms and ticks every 1000 ms. Integer division truncates
                // the remaining time, so 59500 ms left shows "59秒".
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
                        // Made unclickable on every tick, so the code cannot be re-requested
                        // during the countdown; onFinish makes it clickable again.
                        tvGetAuthCode.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tvGetAuthCode.setText("重新获取");
                        tvGetAuthCode.setClickable(true);
                    }
                };

                // The request is sent first, and the countdown starts whatever its outcome.
                mPresenter.getAuthCode("86", etResetPhoneNumber.getText().toString());

                timer.start();
                break;
            case R.id.tv_bind_ok:
                // Emptiness and the number format are checked here, since the button stays
                // clickable after the number is edited.
                if (TextUtils.isEmpty(etResetPhoneNumber.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(etResetPhoneNumber.getText())) {
                    ToastUtil.showShortToast(this, R.string.reset_pass_phone_regex);
                    return;
                }
                if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                showDialog();

                // The login request passes the raw text of both fields; loginSuccess continues the
                // flow by uploading company info.
                mPresenter.login(etResetPhoneNumber.getText().toString(), etAuthCode.getText().toString());
                break;
        }
    }
}
