/*
 * Takes a new password twice on the last step of a password reset, checks it locally, and sends it
 * to the presenter with the key, phone and account taken from the starting Intent. initView adds
 * text watchers so the complete button is clickable and blue only while both fields hold text.
 * onClick then validates the input and calls ResetCompletePresenter.resetPassword, which reports
 * back through resetSuccess. initData must have run before a submit, because the three extras it
 * stores are sent unchanged with the request. Each eye icon switches its own field between masked
 * and visible input.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass.complete;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.ClearEditText;
import com.sylavio.YMSJ.data.beans.VerifyCodeBean;
import com.sylavio.YMSJ.viewpresent.mine.login.OtherLoginActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class ResetCompleteActivity extends BaseActivity<ResetCompleteContract.Presenter> implements ResetCompleteContract.View {


    @BindView(R.id.top_navi_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.et_reset_pass_words)
    ClearEditText etResetPassWords;
    @BindView(R.id.img_reset_eyes)
    ImageView imgResetEyes;
    @BindView(R.id.et_reset_pass_affirm)
    ClearEditText etResetPassAffirm;
    @BindView(R.id.img_reset_eyes_confirm)
    ImageView imgResetEyesConfirm;
    @BindView(R.id.tv_reset_pass_tips)
    TextView tvResetPassTips;
    @BindView(R.id.btn_reset_pass_complete)
    Button btnResetPassComplete;

    /**
     * Track whether each field currently shows plain text; both start false, which matches the
     * masked input type the eye toggles restore.
     */
    private boolean bEyesPass = false;
    private boolean bEyesPassConfirm = false;

    /**
     * Filled from the starting Intent in initData and passed unchanged to resetPassword;
     * getStringExtra leaves them null when an extra is absent.
     */
    private String key;
    private String phone, account;


    @Override
    public void updateAuthCode(VerifyCodeBean verifyCodeBean) {

    }

    /**
     * The presenter calls this only after the server answers with status 200; finish removes this
     * screen so Back from the login screen does not return to a completed reset.
     */
    @Override
    public void resetSuccess() {
        showToast("修改密码成功，请重新登录");
        startActivity(new Intent(this,OtherLoginActivity.class));
        finish();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_reset_pass_comfirm);
    }

    @Override
    public void initView() {
        super.initView();
        // Starts disabled because both fields are empty on entry; the watchers below switch it on
        // later.
        btnResetPassComplete.setClickable(false);
        etResetPassWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both watchers apply the same rule from opposite sides: this one reads its own text
            // and the confirm field, so the button turns on only when neither field is empty,
            // whichever field was typed in last.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etResetPassAffirm.getText())) {
                    btnResetPassComplete.setClickable(false);
                    btnResetPassComplete.setBackground(getResources()
                            .getDrawable(R.drawable.login_btn_shape_unselected));
                } else {
                    btnResetPassComplete.setClickable(true);
                    btnResetPassComplete.setBackground(getResources()
                            .getDrawable(R.drawable.blue_solid_button_bg));
                }
            }
        });
        etResetPassAffirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirror of the first watcher, checking this confirm text against the new-password
            // field.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etResetPassWords.getText())) {
                    btnResetPassComplete.setClickable(false);
                    btnResetPassComplete.setBackground(getResources()
                            .getDrawable(R.drawable.login_btn_shape_unselected));
                } else {
                    btnResetPassComplete.setClickable(true);
                    btnResetPassComplete.setBackground(getResources()
                            .getDrawable(R.drawable.blue_solid_button_bg));
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        key=intent.getStringExtra("key");
        phone=intent.getStringExtra("phone");
        account=intent.getStringExtra("account");
    }

    @Override
    public ResetCompleteContract.Presenter initPresenter() {
        return new ResetCompletePresenter(this, this);
    }


    /**
     * Checks run in order: a mismatch between the two fields first, then the length and character
     * rules, so a mismatched pair never gets the format message. For example "abc123" typed twice
     * passes both checks and is submitted, while "123456" typed twice matches but fails the format
     * check.
     */
    @OnClick({R.id.btn_reset_pass_complete, R.id.img_reset_eyes, R.id.img_reset_eyes_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_pass_complete:
                if (!etResetPassWords.getText().toString().equals(etResetPassAffirm.getText().toString())) {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("新密码前后输入不一致，请重新输入");
                } else if (etResetPassWords.getText().length() < 6 || isLetterOrDigit(etResetPassWords.getText().toString())) {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("新密码要求6-16个字符，包含字母数字两种，不能使用标点和空格");
                } else {
                    tvResetPassTips.setVisibility(View.GONE);
                    // The dialog is shown before the request starts; the request sends account as
                    // the user name, plus both raw field values.
                    showDialog();
                    mPresenter.resetPassword(account,phone,key,etResetPassWords.getText().toString(),etResetPassAffirm.getText().toString());
                }
                break;
            // Each eye click flips its flag and swaps the icon and input type; false means masked,
            // so the first click reveals the text.
            case R.id.img_reset_eyes:
                if (bEyesPass) {
                    imgResetEyes.setImageResource(R.mipmap.icon_hidden_nor);
                    etResetPassWords.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    bEyesPass = !bEyesPass;
                } else {
                    imgResetEyes.setImageResource(R.mipmap.icon_password_show);
                    etResetPassWords.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    bEyesPass = !bEyesPass;
                }
                break;
            case R.id.img_reset_eyes_confirm:
                if (bEyesPassConfirm) {
                    imgResetEyesConfirm.setImageResource(R.mipmap.icon_hidden_nor);
                    etResetPassAffirm.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    bEyesPassConfirm = !bEyesPassConfirm;
                } else {
                    imgResetEyesConfirm.setImageResource(R.mipmap.icon_password_show);
                    etResetPassAffirm.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    bEyesPassConfirm = !bEyesPassConfirm;
                }
                break;
        }
    }

    /**
     * Returns true when the string does not satisfy the rule, so true means the password is
     * rejected. The regex needs 6 to 16 ASCII letters or digits, and its two lookaheads refuse
     * strings made only of digits or only of letters: "abc123" matches and gives false, "abcdef"
     * or "1234567" give true, and any space or punctuation also gives true.
     */
    public boolean isLetterOrDigit(String str){
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        return !str.matches(regex);
    }
}
