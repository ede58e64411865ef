/*
 * Collects a mobile number and SMS code for the distributor renewal flow, submits them with the
 * requested level, then opens payment for the returned order. The activity and PhonePresenter call
 * each other in a chain: upCreate asks upInfo to submit, upSuccess stores the order id and asks
 * create to build the record, and createSuc or createErr call toPay. The fields read from the
 * Intent in initView stay fixed for the life of the screen. orderId and proState are set by the
 * callbacks before toPay reads them. Reactive watchers on both inputs decide whether the submit
 * button can be clicked.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.CompanyConfirmActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.confirm.ConfirmUpActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;

public class PhoneActivity extends BaseActivity<PhoneContract.Presenter> implements PhoneContract.View {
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
    @BindView(R.id.tv_bind_ok)
    TextView tvBindOk;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.img_icon)
    View imgIcon;
    /**
     * Created in onCreate and cleared in onDestroy; no subscription in this class is added to it.
     */
    private CompositeDisposable compositeDisposable;
    private EnterpriseInformationConfirmMainBean beanMain;
    private String distributorRenewalTag;
    private int type;
    /**
     * Amount handed to the payment screen; a value of 0 (also the Intent default) makes toPay
     * refuse to navigate.
     */
    private double priceDifferences;
    /**
     * Set only in upSuccess, before create runs, so toPay can pass it as the payment "id".
     */
    private String orderId;
    /**
     * Passed to payment as "proState": 200 after a successful create or a 400 error, 420 after a
     * 420 error.
     */
    private int proState;
    /**
     * Chooses the request shape in upCreate; only 650 and 950 produce a request.
     */
    private int wantLevel;
    private int roleLevel;
    private int strType;
    /**
     * Read from the Intent only when wantLevel is 950 and attached to that request; null
     * otherwise.
     */
    private CreateUpBean.UserCompanyBean userCompanyBean;
    /**
     * Replaced on each code request; cancelled in onDestroy so onTick and onFinish no longer touch
     * views after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_create_new_account_message);
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Created in initView; both helpers below check it for null, so calls made before then do
     * nothing.
     */
    public ZLoadingDialog zDialog;

    /**
     * Not cancelable by the back key or by an outside tap, so the user cannot dismiss it while
     * create is pending; only zDismissDialog closes it.
     */
    public void zShowDialog() {
        if (zDialog != null) {
            zDialog
                    .setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                    .setLoadingColor(Color.BLACK)//颜色
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDialogBackgroundColor(Color.TRANSPARENT) //设置背景色
                    .show();
        }
    }

    public void zDismissDialog() {
        if (zDialog != null) {
            zDialog.dismiss();
        }
    }

    /**
     * Intent extras that are missing fall back to 0 or null, which leaves wantLevel at 0 so no
     * submission is sent, and leaves priceDifferences at 0 so payment is refused.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        super.initView();
        zDialog = new ZLoadingDialog(this);
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("手机号验证");
        beanMain = (EnterpriseInformationConfirmMainBean) getIntent().getSerializableExtra("beanMain");
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        type = getIntent().getIntExtra("type", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);
        wantLevel = getIntent().getIntExtra("wantLevel", 0);
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        if (wantLevel == 950) {
            userCompanyBean = (CreateUpBean.UserCompanyBean) getIntent().getSerializableExtra("company");
        }
        // Submit starts unclickable and becomes clickable only through the combined watcher below.
        tvBindOk.setClickable(false);
        etResetPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (!RegexUtils.isMobileExact(s)) {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(R.string.reset_pass_phone_regex);
                } else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        });
        // combineLatest emits once both text streams have emitted; RxTextView emits the current
        // text on subscribe, so the rule is checked at once and then again on each edit. For
        // example, a valid number with an empty code yields false.
        Observable.combineLatest(RxTextView.textChanges(etResetPhoneNumber), RxTextView.textChanges(etAuthCode), (phoneValues, passwordvalues) -> {
                    Boolean phone = RegexUtils.isMobileExact(phoneValues);
                    return phone && !TextUtils.isEmpty(etAuthCode.getText().toString());
                }
        ).subscribe(aBoolean -> {
            // The true branch sets the blue background, while the false branch only turns off
            // clicking and leaves the background as it is.
            if (aBoolean) {
                tvBindOk.setClickable(true);
                tvBindOk.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
            } else {
                tvBindOk.setClickable(false);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * The timer is cancelled after super.onDestroy so a countdown in progress stops once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public PhoneContract.Presenter initPresenter() {
        return new PhonePresenter(this, this);
    }

    @OnClick({R.id.iv_phone_cancel, R.id.tv_get_auth_code, R.id.iv_phone_code_cancel, R.id.tv_bind_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_cancel:
                etResetPhoneNumber.setText("");
                break;
            case R.id.iv_phone_code_cancel:
                etAuthCode.setText("");
                break;
            case R.id.tv_get_auth_code:
                // The format is checked before the timer is created, so an invalid number neither
                // sends a request nor locks the button.
                if (!RegexUtils.isMobileExact(etResetPhoneNumber.getText())) {
                    ToastUtil.showShortToast(this, R.string.reset_pass_phone_regex);
                    return;
                }
                // Counts down 60 seconds, ticking once per second. At 45000 ms remaining the label
                // reads with "45s". onTick keeps the button unclickable so it cannot be tapped
                // again, and onFinish restores its colour, background and clickability.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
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
                // The request goes out before the countdown starts. The result of the call does
                // not stop or reset the timer.
                mPresenter.getAuthCode("86", etResetPhoneNumber.getText().toString());
                countDownTimer.start();
                break;
            case R.id.tv_bind_ok:
                // Only checks that the fields are empty. The phone format is enforced because the
                // button is clickable only while the number matches.
                if (TextUtils.isEmpty(etResetPhoneNumber.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                } else if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                // Opens the base loading dialog before submitting. The later steps show and
                // dismiss zDialog instead.
                showDialog();
                upCreate();
                break;
        }
    }

    /**
     * Both branches build the same CreateUpBean with the country code "+86", the number,
     * wantLevel, the SMS code and the logged-in user's mid. The 950 branch also attaches
     * userCompanyBean. Any other wantLevel sends nothing.
     */
    private void upCreate() {
        if (wantLevel == 650) {
            CreateUpBean upBean = new CreateUpBean();
            upBean.setCountryCode("+86");
            upBean.setMobile(etResetPhoneNumber.getText().toString());
            upBean.setRegistLevel(wantLevel);
            upBean.setSmsCode(etAuthCode.getText().toString());
            upBean.setDistributorId(LoginUtils.getUserInfo(this).getMid());
            mPresenter.upInfo(upBean);
        } else if (wantLevel == 950) {
            CreateUpBean upBean = new CreateUpBean();
            upBean.setCountryCode("+86");
            upBean.setMobile(etResetPhoneNumber.getText().toString());
            upBean.setRegistLevel(wantLevel);
            upBean.setSmsCode(etAuthCode.getText().toString());
            upBean.setUserCompany(userCompanyBean);
            upBean.setDistributorId(LoginUtils.getUserInfo(this).getMid());
            mPresenter.upInfo(upBean);
        }
    }

    /**
     * Stops with a toast when priceDifferences is 0. Otherwise it starts SelectPayActivity,
     * passing priceDifferences as both "orderAmountFee" and "priceDifferences". It then finishes
     * any earlier flow screens still held in static fields, and this activity last, so that
     * leaving payment does not return into the flow.
     */
    private void toPay() {
        if (priceDifferences == 0) {
            showToast("支付金额不能为0，请重新操作");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SelectPayActivity.class);
        intent.putExtra("distributorRenewalTag", "distributorRenewalTag");
        intent.putExtra("id", orderId);
        intent.putExtra("orderAmountFee", priceDifferences);
        intent.putExtra("priceDifferences", priceDifferences);
        intent.putExtra("productType", 0);
        intent.putExtra("checkedProductNum", 0);
        intent.putExtra("proState", proState);
        startActivity(intent);
        if (ConfirmUpActivity.confirmUpActivity != null) {
            ConfirmUpActivity.confirmUpActivity.finish();
        }
        if (CompanyConfirmActivity.companyConfirmActivity != null) {
            CompanyConfirmActivity.companyConfirmActivity.finish();
        }
        if (CreateActivity.createActivity != null) {
            CreateActivity.createActivity.finish();
        }
        finish();
    }

    @Override
    public void upSuccess(PayResult createUpBean) {
        if (createUpBean != null) {
            orderId = createUpBean.getOrderId();
            createPro(createUpBean.getOrderId());
        }
    }

    /**
     * Receives the order id from upSuccess and shows zDialog, which createSuc or createErr
     * dismisses.
     */
    private void createPro(String mid) {
        CreateBean bean = new CreateBean();
        bean.setOrderId(mid);
        zShowDialog();
        mPresenter.create(bean);
    }

    @Override
    public void createSuc(DistributorListBean distributorListBean) {
        proState = 200;
        zDismissDialog();
        toPay();
    }

    @Override
    public void createErr(int code, String msg) {
        zDismissDialog();
        if (code == 400) {
            proState = 200;
            toPay();
        } else if (code == 420) {
            proState = 420;
            toPay();
        }
    }

    @Override
    public void getSelectPriceOnSuccess(double price) {

    }
}
