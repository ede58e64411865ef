/*
 * Runs the account-and-password login screen. initView combines the two text fields into one "both
 * filled" flag and uses it, with the agreement checkbox, to decide whether the login button is
 * clickable and which background it shows. A login click asks the presenter to log in. If the
 * agreement box is unticked, the user must first accept a dialog. The presenter then calls back
 * loginSuccess, which stores the user id and permission flags in MMKV and replaces this screen
 * with MainActivity, or loginFailed, which shows the server message in tv_tips.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.ClearEditText;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.deal.DealActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.resetpass.ResetActivity;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

public class OtherLoginActivity extends BaseActivity<OtherLoginContract.Presenter> implements OtherLoginContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.etLoginNick)
    ClearEditText etLoginNick;
    @BindView(R.id.etLoginPassword)
    ClearEditText etLoginPassword;
    @BindView(R.id.cbIsSee)
    CheckBox cbIsSee;
    @BindView(R.id.tvForgetPassWord)
    TextView tvForgetPassWord;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvReminder)
    TextView tvReminder;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_login_deal2)
    TextView tvLoginDeal2;
    @BindView(R.id.tv_login_deal4)
    TextView tvLoginDeal4;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Latest result of the combined text check: true only when both fields hold text. The checkbox
     * listener reads it because ticking the box does not make the text stream emit again.
     */
    private boolean observableSuccess;
    /**
     * Created in onCreate and cleared in onDestroy, but nothing in this class adds to it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Held so onDestroy can end the text subscription, which would otherwise keep changing views
     * after the screen is gone.
     */
    private Disposable textChangeDisposable;
    /**
     * Kept in a field so the dialog's own positive-button listener can dismiss it.
     */
    private AlertDialog alertDialog;

    @Override
    public OtherLoginContract.Presenter initPresenter() {
        return new OtherLoginPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_login_other);
        compositeDisposable = new CompositeDisposable();

        // Four MMKV stores are opened. The "ad" store supplies the device code below, the "id"
        // store receives the user id on login, and the default store receives the permission
        // flags.
        mmkv = MMKV.mmkvWithID("ad");
        mmkvId = MMKV.mmkvWithID("id");
        mmkvPermission = MMKV.defaultMMKV();
        mmkvPrivacy = MMKV.mmkvWithID("privacy");


        // 广告参数组装
        adOperateParams = new AdOperateParams();
        // Describes a splash-placement ad on terminal code 2. The user id is not set here;
        // showSplashAd adds it later.
        adOperateParams.setAdPlaceCode(AppConstant.SPLASH);
        adOperateParams.setAdTypeCode(AppConstant.NORMAL_SCREEN);
        adOperateParams.setTerminal(2);
        adOperateParams.setUniqueDeviceCode(mmkv.decodeString("uniqueDeviceCode"));
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires the status bar placeholder to sit inside a LinearLayout. The
        // placeholder takes the status bar height because isImmersiveStatusBar returns true, so
        // the layout draws underneath the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = getStatusBarHeight(OtherLoginActivity.this);
        viewStatusBar.setLayoutParams(params);
        topNavigationBar.setTitleText("");

        // Starts unclickable until the first combined emission decides the real state.
        btnLogin.setClickable(false);

        // combineLatest emits only after both sources have emitted once. RxTextView.textChanges
        // emits the current text on subscribe, so the check runs immediately and again on every
        // edit to either field.
        textChangeDisposable = Observable.combineLatest(
                RxTextView.textChanges(etLoginNick),
                RxTextView.textChanges(etLoginPassword),
                (CharSequence nickValues, CharSequence passwordvalues) -> {
                    boolean isNickEmpty = TextUtils.isEmpty(nickValues);
                    // Despite its name, this is true when the password has text, so the result is
                    // true only when both fields are non-empty. Example: nick "a" and password ""
                    // gives false && false, which is false, so the button is disabled.
                    boolean isPasswordEmpty = !TextUtils.isEmpty(passwordvalues);
                    return !isNickEmpty && isPasswordEmpty;
                }
        ).subscribe(aBoolean -> {
            observableSuccess = aBoolean;
            // When both fields are filled, the button stays clickable even without agreement; only
            // the background differs. A click in that state goes through the agreement dialog in
            // onViewClicked.
            if (aBoolean) {
                if (checkbox.isChecked()) {
                    btnLogin.setClickable(true);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
                } else {
                    btnLogin.setClickable(true);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
                }
            } else {
                btnLogin.setClickable(false);
                btnLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
            }
        });


        // Rebuilds the same three button states from the cached observableSuccess. Ticked and
        // filled gives a blue, clickable button; unticked and filled gives a grey, clickable
        // button; any unfilled field gives a grey, unclickable button.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && observableSuccess) {
                btnLogin.setClickable(true);
                btnLogin.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
            } else {
                if (observableSuccess) {
                    btnLogin.setClickable(true);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
                }
            }
        });

    }

    MMKV mmkv;
    MMKV mmkvId;
    MMKV mmkvPermission;
    MMKV mmkvPrivacy;

    private AdOperateParams adOperateParams;

    @Override
    public void initData() {

    }

    @Override
    public void loginSuccess(RegisterBean data) {
        // The id is stored as a string under "id" in the "id" store, and showSplashAd reads it
        // back from there as a fallback. The permission flags and company name go to the default
        // store.
        mmkvId.encode("id", data.getId() + "");
        mmkvPermission.encode("publicWaterPermission", data.isPublicWaterPermission());
        mmkvPermission.encode("homeWaterPermission", data.isHomeWaterPermission());
        mmkvPermission.encode("realThingPermission", data.isRealThingPermission());
        mmkvPermission.encode("agentCompanyName", data.getAgentCompanyName());

        tv_tips.setVisibility(View.INVISIBLE);
        // finish() removes the login screen, so Back from MainActivity does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // 为广告参数填入用户 id
    private void showSplashAd() {
        // Prefers the int id that the presenter writes to MySPUtils. If that id is missing, the
        // default 0 becomes "0" and the MMKV string id is used instead.
        adOperateParams.setUserId(MySPUtils.getInt("id", 0) + "");
        if ("0".equals(adOperateParams.getUserId())) {
            adOperateParams.setUserId(mmkvId.decodeString("id"));
        }
    }

    @Override
    public void loginError() {

    }

    @Override
    public void loginFailed(String msg) {
        tv_tips.setVisibility(View.VISIBLE);
        // Shows the message passed back by the presenter's onFailed.
        tv_tips.setText(msg);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @OnClick({R.id.btnLogin, R.id.cbIsSee, R.id.tvForgetPassWord, R.id.tvRegister, R.id.tv_login_deal2, R.id.tv_login_deal4})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cbIsSee:
                // The CheckBox has already toggled itself before the click handler runs, so a
                // checked box means "show the password". This swaps the icon and switches the
                // field between the visible and masked password input types.
                if (cbIsSee.isChecked()) {
                    cbIsSee.setBackground(getResources().getDrawable(R.mipmap.icon_password_show));
                    etLoginPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    cbIsSee.setBackground(getResources().getDrawable(R.mipmap.icon_hidden_nor));
                    etLoginPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tvForgetPassWord:
                // With an empty account field, this only reveals tv_tips with whatever text it
                // currently holds. Otherwise it opens ResetActivity and passes the typed account
                // as the "account" extra.
                if (TextUtils.isEmpty(etLoginNick.getText().toString())) {
                    tv_tips.setVisibility(View.VISIBLE);
                } else {
                    tv_tips.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(this, ResetActivity.class).putExtra("account", etLoginNick.getText().toString()));
                }
                break;
            case R.id.tv_login_deal2:
            // Both agreement links open the same DealActivity. The binding also calls onClick for
            // these two views, after this method.
            case R.id.tv_login_deal4:
                startActivity(new Intent(OtherLoginActivity.this, DealActivity.class));
                break;
            case R.id.btnLogin:
                // If the agreement box is unticked, the user must accept the dialog first. Its
                // positive action ticks the box, which fires the checkbox listener and repaints
                // the button blue, and then logs in with the same field values. Either way the
                // login uses userType 1 and shows the loading dialog before the request.
                if (!checkbox.isChecked()) {

                    alertDialog = DialogBuild.showCommonDialog(OtherLoginActivity.this, "温馨提示", "您尚未阅读并同意 <font color=#1C6EE7>用户隐私协议</font> 和 <font color=#1C6EE7>平台服务协议</font>", "同意并继续", "放弃登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            checkbox.setChecked(true);
                            showDialog();
                            mPresenter.login(etLoginNick.getText().toString(), etLoginPassword.getText().toString(),
                                    1);
                        }
                    });
                } else {
                    showDialog();
                    mPresenter.login(etLoginNick.getText().toString(), etLoginPassword.getText().toString(),
                            1);
                }
                break;
            // Register clicks are bound but do nothing.
            case R.id.tvRegister:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the combined text stream; clearing the composite has nothing to
        // cancel.
        compositeDisposable.clear();
        textChangeDisposable.dispose();
    }

    @OnClick({R.id.tv_login_deal2, R.id.tv_login_deal4})
    public void onClick(View view) {
        // Runs for the two agreement links after onViewClicked has already opened DealActivity,
        // and adds no action of its own.
        switch (view.getId()) {
            case R.id.tv_login_deal2:
            case R.id.tv_login_deal4:

                break;
        }
    }

    /**
     * Makes the given field focusable, including in touch mode, and focuses it. It then sets the
     * window's soft input mode to always visible so the keyboard opens.
     */
    public void showSoftInputFromWindow(EditText etSearchFilter) {
        etSearchFilter.setFocusable(true);
        etSearchFilter.setFocusableInTouchMode(true);
        etSearchFilter.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
