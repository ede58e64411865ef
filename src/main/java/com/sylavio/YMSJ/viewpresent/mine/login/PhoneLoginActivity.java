/*
 * Drives an SMS-code phone login screen. The login button is enabled only when the phone field
 * passes the exact-mobile regex and the code field is non-empty. Requesting a code starts a
 * 60-second resend countdown, and tapping login asks the presenter to log in. The presenter
 * answers in one of two ways: loginSuccess carries one account, which is saved and opens
 * MainActivity; loginSuccess1 carries a key plus an account list, shown in a popup whose rows call
 * selectAccount with that key and end in selectLoginSuccess, which saves the account the same way.
 * The key field links those two steps, so selectAccount needs loginSuccess1 to have run first.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.WXLoginResponseBean;
import com.sylavio.YMSJ.data.beans.WxResponseBean1;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.deal.DealActivity;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.RegexUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 *
 * 手机短信登录
 * */
public class PhoneLoginActivity extends BaseActivity<PhoneLoginContract.Presenter> implements PhoneLoginContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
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
    @BindView(R.id.tv_login_deal2)
    TextView tvLoginDeal2;
    @BindView(R.id.tv_login_deal4)
    TextView tvLoginDeal4;
    @BindView(R.id.checkbox)
    CheckBox checkbox;


    /**
     * Created in onCreate and cleared in onDestroy, so onDestroy depends on onCreate having run.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Last value from the combined phone/code stream in initView. The checkbox listener reads it
     * to restyle the button, because ticking the box fires no text change and so cannot trigger a
     * re-check.
     */
    private boolean observableSuccess;
    /**
     * Opened in onCreate by MMKV ID ("ad", "id", "privacy") plus the default instance. Login
     * results write the string user id to mmkvId and the permission flags and company name to
     * mmkvPermission.
     */
    MMKV mmkv;
    MMKV mmkvId;
    MMKV mmkvPermission;
    MMKV mmkvPrivacy;

    /**
     * Ad parameters for the splash placement, built in onCreate. showSplashAd later fills in the
     * user id.
     */
    private AdOperateParams adOperateParams;


    /**
     * Kept as a field so the dialog's own confirm listener can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * Replaced on each valid code request and cancelled in onDestroy, so its ticks do not touch
     * views after the activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public PhoneLoginContract.Presenter initPresenter() {
        return new PhoneLoginPresenter(this,this);
    }


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_login_phone);
        compositeDisposable = new CompositeDisposable();
        mmkv= MMKV.mmkvWithID("ad");
        mmkvId= MMKV.mmkvWithID("id");
        mmkvPrivacy= MMKV.mmkvWithID("privacy");
        mmkvPermission=MMKV.defaultMMKV();
        adOperateParams=new AdOperateParams();
        adOperateParams.setAdPlaceCode(AppConstant.SPLASH);
        adOperateParams.setAdTypeCode(AppConstant.NORMAL_SCREEN);
        adOperateParams.setTerminal(2);
        // Reads the device code stored under the "ad" MMKV ID. If the key is missing, MMKV's
        // decodeString returns null and the params carry null.
        adOperateParams.setUniqueDeviceCode(mmkv.decodeString("uniqueDeviceCode"));
    }



    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("");
        // Starts unclickable; the combined text stream below makes it clickable once both fields
        // pass.
        tvBindOk.setClickable(false);
        // The screen is immersive (isImmersiveStatusBar returns true), so this placeholder is
        // sized to the status bar height to push the content below the bar.
        ConstraintLayout.LayoutParams statusBarParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        statusBarParams.height = getStatusBarHeight(PhoneLoginActivity.this);
        viewStatusBar.setLayoutParams(statusBarParams);
        etResetPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only hides the tip, and only for a full 11-character valid number. Showing the
                // tip is left to the onClick checks.
                if (s.length() == 11 && RegexUtils.isMobileExact(s)) {
                    tvTips.setVisibility(View.GONE);
                }
            }
        });


        // Emits true only when the phone matches the exact-mobile regex and the code field is
        // non-empty. For example, a valid number with code "" gives false. The code check reads
        // etAuthCode directly, which holds the same latest text as the second stream.
        Observable<Boolean> observable = Observable.combineLatest(RxTextView.textChanges(etResetPhoneNumber), RxTextView.textChanges(etAuthCode), (phoneValues, passwordvalues) -> {
            boolean phoneValue = RegexUtils.isMobileExact(phoneValues);
            boolean PasswordValue = TextUtils.isEmpty(etAuthCode.getText().toString());
            return phoneValue && !PasswordValue;
        });

        // With valid fields but the agreement unticked, the button stays clickable, only greyed. A
        // tap therefore reaches onClick, which shows the agreement dialog instead of logging in.
        observable.subscribe(aBoolean -> {
            observableSuccess = aBoolean;
            if (aBoolean) {
                if (checkbox.isChecked()){
                    tvBindOk.setClickable(true);
                    tvBindOk.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
                }else {
                    tvBindOk.setClickable(true);
                    tvBindOk.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
                }

            } else {
                tvBindOk.setClickable(false);
                tvBindOk.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
            }
        });
        // Uses the same three cases as the subscriber above, but takes field validity from the
        // cached observableSuccess.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked&&observableSuccess){
                tvBindOk.setClickable(true);
                tvBindOk.setBackground(getResources().getDrawable(R.drawable.blue_solid_button_bg));
            }else if (observableSuccess){
                tvBindOk.setClickable(true);
                tvBindOk.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
            }else {
                tvBindOk.setClickable(false);
                tvBindOk.setBackground(getResources().getDrawable(R.drawable.login_btn_shape_unselected));
            }

        });
    }

    @Override
    public void loginSuccess(WXLoginResponseBean registerBean) {
        // Saves the single account in this order: full user JSON via LoginUtils, the id as a
        // string in the "id" store, the three permission flags and agent company name in the
        // default store, then the id as an int in MySPUtils. A failure in that last write is only
        // logged, so navigation still happens.
        LoginUtils.saveUserInfo(this, new Gson().toJson(registerBean.getData().getData()));
        mmkvId.encode("id", registerBean.getData().getData().getId()+"");
        mmkvPermission.encode("publicWaterPermission", registerBean.getData().getData().isPublicWaterPermission());
        mmkvPermission.encode("homeWaterPermission", registerBean.getData().getData().isHomeWaterPermission());
        mmkvPermission.encode("realThingPermission", registerBean.getData().getData().isRealThingPermission());
        mmkvPermission.encode("agentCompanyName", registerBean.getData().getData().getAgentCompanyName());
        try {
            MySPUtils.putInt("id",registerBean.getData().getData().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void loginSuccess1(WxResponseBean1 registerBean) {
        // The key must be stored before the chooser opens, because every row click sends it with
        // selectAccount.
        key = registerBean.getData().getKey();
        showPopWindow(registerBean.getData().getData());
    }


    private PopupWindow popupWindow;

    private void showSplashAd() {
        // MySPUtils returns 0 when no id is stored, which becomes "0". In that case the string id
        // from the "id" MMKV store is used instead.
        adOperateParams.setUserId(MySPUtils.getInt("id", 0)+"");
        if ("0".equals(adOperateParams.getUserId())){
            adOperateParams.setUserId(mmkvId.decodeString("id"));
        }
    }




    @Override
    public void loginError() {

    }

    @Override
    public void loginFailed() {

    }

    @Override
    public void selectLoginSuccess(SelectAccountBean registerBean) {
        // Row clicks normally dismiss and null the popup first; this handles the case where it is
        // still set.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Same persistence as loginSuccess, except the account sits one level higher: getData()
        // here instead of getData().getData().
        LoginUtils.saveUserInfo(this, new Gson().toJson(registerBean.getData()));
        mmkvId.encode("id", registerBean.getData().getId()+"");
        mmkvPermission.encode("publicWaterPermission", registerBean.getData().isPublicWaterPermission());
        mmkvPermission.encode("homeWaterPermission", registerBean.getData().isHomeWaterPermission());
        mmkvPermission.encode("realThingPermission", registerBean.getData().isRealThingPermission());
        mmkvPermission.encode("agentCompanyName", registerBean.getData().getAgentCompanyName());
        try {
            MySPUtils.putInt("id",registerBean.getData().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void upLoadComPanyInfoSuccess(PayResult registerBean) {

    }


    /**
     * Binds the accounts returned with the login key to rows in the chooser list. It is an inner
     * class so each row can reach the activity's popup, key and presenter.
     */
    public class MyAdapter extends BaseAdapter {
        private List<WxResponseBean1.DataBeanX.DataBean> dataBeanList;
        private LayoutInflater layoutInflater;

        public MyAdapter(List<WxResponseBean1.DataBeanX.DataBean> dataBeanList) {
            layoutInflater = LayoutInflater.from(PhoneLoginActivity.this);
            this.dataBeanList = dataBeanList;
        }

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so each row gets its own
            // listener bound to its position. Passing null as the parent means the row root's XML
            // layout params are not applied.
            convertView = layoutInflater.inflate(R.layout.item_account_pop, null);
            ConstraintLayout constraintLayout = convertView.findViewById(R.id.constraint_account_item);
            RoundedImageView iv_avatar = convertView.findViewById(R.id.iv_avatar);
            TextView tv_ecode = convertView.findViewById(R.id.tv_ecode);
            TextView tv_jxs = convertView.findViewById(R.id.tv_jxs);
            RequestOptions options = new RequestOptions().skipMemoryCache(true);
            // Avatars are circle-cropped and skip the disk cache. The options object above it is
            // never applied.
            RequestOptions optionss = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);
            // A null head image leaves the avatar empty. Values starting with "http" load as-is;
            // anything else is treated as a path and prefixed, e.g. "a/b.png" loads
            // AppConstant.IMG_VISIBLE + "a/b.png".
            if (dataBeanList.get(position).getHeadImg() != null) {
                if (dataBeanList.get(position).getHeadImg().startsWith("http")) {
                    Glide.with(PhoneLoginActivity.this).load(dataBeanList.get(position).getHeadImg()).apply(optionss).into(iv_avatar);
                } else {
                    Glide.with(PhoneLoginActivity.this).load(AppConstant.IMG_VISIBLE + dataBeanList.get(position).getHeadImg()).apply(optionss).into(iv_avatar);
                }
            }
            tv_ecode.setText("e家号：" + dataBeanList.get(position).getId());
            // A null or empty type name leaves the label blank. A type name containing the fixed
            // label shows only that label; any other type name is shown together with the
            // account's user name.
            if (dataBeanList.get(position).getUserTypeName() != null && !TextUtils.isEmpty(dataBeanList.get(position).getUserTypeName())) {
                if (dataBeanList.get(position).getUserTypeName().contains("普通用户")) {
                    tv_jxs.setText("普通用户");
                } else {
                    tv_jxs.setText(dataBeanList.get(position).getUserTypeName() + "(账号：" + dataBeanList.get(position).getUserName() + ")");
                }
            }


            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes and clears the popup before the request, so selectLoginSuccess finds
                    // it null.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    // Sends the stored key with this row's mobile and id; the presenter replies
                    // through selectLoginSuccess.
                    mPresenter.selectAccount(key, dataBeanList.get(position).getMobile(), dataBeanList.get(position).getId());
                }
            });

            return convertView;
        }
    }

    /**
     * Builds a full-screen, focusable popup over the decor view, with one row per returned
     * account.
     */
    private void showPopWindow(List<WxResponseBean1.DataBeanX.DataBean> dataBeanList) {


        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_login_acount, null);
        ImageView img_cancel = contentView.findViewById(R.id.img_cancel);
        ListView list_account = contentView.findViewById(R.id.list);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses: no account is chosen and the popupWindow field stays set.
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow();

        //设置contentView
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);


        //设置各个参数
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A transparent background lets outside touches dismiss the popup. Together with
        // setFocusable, it also lets Back close it.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        MyAdapter myAdapter = new MyAdapter(dataBeanList);

        list_account.setAdapter(myAdapter);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private String key;
    @OnClick({R.id.tv_get_auth_code, R.id.tv_bind_ok, R.id.tv_login_deal2, R.id.tv_login_deal4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // The code request repeats the phone check itself, because this view's
                // clickability does not depend on the combined stream.
                if (!RegexUtils.isMobileExact(etResetPhoneNumber.getText())) {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(R.string.reset_pass_phone_regex);
                    return;
                } else {
                    tvTips.setVisibility(View.GONE);
                    // Runs for 60000 ms with 1000 ms ticks. Each tick shows the whole seconds left
                    // (e.g. 59500 ms shows 59s) and keeps the view unclickable until onFinish
                    // restores its style and clickability.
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
                    // The country code is fixed to "86". The countdown starts right after the
                    // request is sent and does not wait for its result.
                    mPresenter.getAuthCode("86", etResetPhoneNumber.getText().toString());
                    countDownTimer.start();
                }
                break;
            case R.id.tv_bind_ok:
                // The button is clickable only after the fields passed the combined check. So when
                // the box is unticked, the confirm action ticks it and logs in directly, skipping
                // the field checks below.
                if (!checkbox.isChecked()){
                   alertDialog= DialogBuild.showCommonDialog(PhoneLoginActivity.this, "温馨提示", "您尚未阅读并同意 <font color=#1C6EE7>用户隐私协议</font> 和 <font color=#1C6EE7>平台服务协议</font>", "同意并继续", "放弃登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            checkbox.setChecked(true);
                            tvTips.setVisibility(View.GONE);
                            showDialog();
                            mPresenter.login(etResetPhoneNumber.getText().toString(), etAuthCode.getText().toString());
                        }
                    });
                    return;
                }
                // Repeats the combined-stream rule here to show a specific tip: an invalid phone
                // is reported first, then an empty code.
                if (!RegexUtils.isMobileExact(etResetPhoneNumber.getText())) {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(R.string.reset_pass_phone_regex);
                    return;
                } else {
                    if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("验证码不能为空");
                        return;
                    }
                    tvTips.setVisibility(View.GONE);
                    // Shows the base activity's dialog before sending the login request.
                    showDialog();
                    mPresenter.login(etResetPhoneNumber.getText().toString(), etAuthCode.getText().toString());
                }
                break;
            // Both agreement links open the same DealActivity with no extras.
            case R.id.tv_login_deal2:
            case R.id.tv_login_deal4:
                startActivity(new Intent(this, DealActivity.class));
                break;
        }
    }
}
