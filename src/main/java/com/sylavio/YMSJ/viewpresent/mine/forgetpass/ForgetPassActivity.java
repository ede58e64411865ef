/*
 * Screen where the user enters an old password and a new one twice. onClick checks the input
 * locally and shows the first failure in a tip label; only input that passes every check goes to
 * the presenter, which answers through resetSuccess or failed. Three CheckBoxes switch their
 * matching field between masked and plain text. initView sizes a placeholder view to the status
 * bar height and gives it a transparent colour.
 */
package com.sylavio.YMSJ.viewpresent.mine.forgetpass;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.ClearEditText;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

public class ForgetPassActivity extends BaseActivity<ForgetPassContract.Presenter> implements ForgetPassContract.View {
    /**
     * Placeholder sized to the status bar in initView; its layout params are cast to
     * LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout or initView
     * throws ClassCastException.
     */
    @BindView(R.id.updata_bar)
    View viewStatusBar;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    /**
     * Its text is checked first and passed as the first argument of forgetPass.
     */
    @BindView(R.id.et_reset_pass_words)
    ClearEditText etResetPassWordsOld;
    /**
     * This field and the next hold the new password and its repeat; they must match before any
     * request is sent.
     */
    @BindView(R.id.et_reset_pass_affirm)
    ClearEditText etResetPassAffirmNew1;
    @BindView(R.id.et_reset_pass_affirm2)
    ClearEditText etResetPassAffirmNew2;
    /**
     * Shows one message at a time: the first failed local check, or the error passed to failed.
     */
    @BindView(R.id.tv_reset_pass_tips)
    TextView tvResetPassTips;
    @BindView(R.id.btn_reset_pass_complete)
    Button btnResetPassComplete;
    /**
     * Each of the three CheckBoxes toggles the visibility of the field declared in the same order
     * above.
     */
    @BindView(R.id.img_reset_eyes)
    CheckBox imgResetEyes;
    @BindView(R.id.img_reset_eyes_confirm)
    CheckBox imgResetEyesConfirm;
    @BindView(R.id.img_reset_eyes_confirm2)
    CheckBox imgResetEyesConfirm2;

    @Override
    public ForgetPassContract.Presenter initPresenter() {
        // The presenter gets this activity so its network callbacks can call resetSuccess and
        // failed.
        return new ForgetPassPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_forget_pass);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void resetSuccess() {
        // Closes the screen after the toast; nothing else runs on success.
        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void failed(String error) {
        // The error appears twice, as a toast and in the tip label, so it stays visible after the
        // toast fades.
        ToastUtil.show(error);
        tvResetPassTips.setVisibility(View.VISIBLE);
        tvResetPassTips.setText(error);
    }

    @OnClick({R.id.img_reset_eyes, R.id.img_reset_eyes_confirm, R.id.img_reset_eyes_confirm2, R.id.btn_reset_pass_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_pass_complete:
                // The checks run in a fixed order (old, new, repeat, match, format) and stop at
                // the first failure, so the tip names only one problem.
                if (TextUtils.isEmpty(etResetPassWordsOld.getText())) {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("请输入原密码");
                } else if (TextUtils.isEmpty(etResetPassAffirmNew1.getText())) {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("请输入新密码");
                } else if (TextUtils.isEmpty(etResetPassAffirmNew2.getText())) {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("请再次输入新密码");
                } else if (!etResetPassAffirmNew1.getText().toString().equals(etResetPassAffirmNew2.getText().toString())) {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("新密码前后输入不一致，请重新输入");
                } else if (etResetPassAffirmNew1.getText().length() < 6 || isLetterOrDigit(etResetPassAffirmNew1.getText().toString())) {
                    tvResetPassTips.setVisibility(View.VISIBLE);
                    tvResetPassTips.setText("新密码要求6-16个字符，包含字母数字两种，不能使用标点和空格");
                } else {
                    // INVISIBLE clears any earlier tip while keeping its space in the layout; the
                    // repeat field is sent as well even though it already equals the new one.
                    tvResetPassTips.setVisibility(View.INVISIBLE);
                    mPresenter.forgetPass(etResetPassWordsOld.getText().toString(), etResetPassAffirmNew1.getText().toString(), etResetPassAffirmNew2.getText().toString());
                }
                break;
            case R.id.img_reset_eyes:
                // The click has already toggled the CheckBox when onClick runs, so checked means
                // the text should now be shown.
                if (imgResetEyes.isChecked()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_password_show);
                    imgResetEyes.setBackground(drawable);
                    // VISIBLE_PASSWORD shows the characters, while the PASSWORD variation in the
                    // else branch masks them again.
                    etResetPassWordsOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_hidden_nor);
                    imgResetEyes.setBackground(drawable);
                    etResetPassWordsOld.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.img_reset_eyes_confirm:
                // Same toggle as above, for the first new-password field.
                if (imgResetEyesConfirm.isChecked()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_password_show);
                    imgResetEyesConfirm.setBackground(drawable);
                    etResetPassAffirmNew1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_hidden_nor);
                    imgResetEyesConfirm.setBackground(drawable);
                    etResetPassAffirmNew1.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.img_reset_eyes_confirm2:
                // Same toggle as above, for the repeated new-password field.
                if (imgResetEyesConfirm2.isChecked()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_password_show);
                    imgResetEyesConfirm2.setBackground(drawable);
                    etResetPassAffirmNew2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_hidden_nor);
                    imgResetEyesConfirm2.setBackground(drawable);
                    etResetPassAffirmNew2.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    // Returns true when the input is NOT 6-16 letters/digits containing both kinds
    public boolean isLetterOrDigit(String input) {
        // The two lookaheads reject strings made only of digits or only of letters; the class
        // allows only ASCII letters and digits, and {6,16} with the anchors bounds the whole
        // length. The pattern is compiled again on each call.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        return !m.matches();
    }
}
