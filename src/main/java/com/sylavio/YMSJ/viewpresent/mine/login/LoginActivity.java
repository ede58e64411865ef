/*
 * Runs the entry screen for signing in: it offers phone, other-account and WeChat login,
 * registration and agreement pages, and a check for a newer app version. onCreate creates the
 * WeChat API, opens the MMKV stores and, until the user has agreed, shows the privacy dialog that
 * starts the SDKs. initView asks the presenter for the latest version, and getNewAppVersionSuccess
 * may then show the update dialog. WeChat login sends an auth request; an EventBus WeiXinBean of
 * type 1 passes the code to the presenter, whose View callbacks save the user and open the next
 * screen or a chooser of accounts. The chooser's key and the picked row go back through
 * selectAccount.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.VersionControlBean;
import com.sylavio.YMSJ.data.beans.WXLoginResponseBean;
import com.sylavio.YMSJ.data.beans.WeiXinBean;
import com.sylavio.YMSJ.data.beans.WxResponseBean1;
import com.sylavio.YMSJ.util.AppUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.util.UpdateVersionDialog;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.deal.DealActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.bindphone.BindPhoneActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.register.RegisterActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ToastUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.ivWXLogin)
    ImageView ivWXLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;//注册

    @BindView(R.id.llPhoneLogin)
    LinearLayout llPhoneLogin;//手机登录

    @BindView(R.id.llOtherLogin)
    LinearLayout llOtherLogin;//其他登录

    /**
     * Agreement checkbox; WeChat login goes ahead directly only while it is ticked.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Store named "yimao" holding "ignoreVersion"; it is created in initView just before the
     * version request, because getNewAppVersionSuccess reads it.
     */
    SPUtils spUtils;

    /**
     * Kept so that a second version response does not open another update dialog while one is
     * showing.
     */
    private UpdateVersionDialog updateVersionDialog;
    /**
     * Request code shared by the install intent and the unknown-sources settings screen;
     * onActivityResult re-runs instrallAction for it.
     */
    private static final int SETTING_REQUESTCODE = 200;
    /**
     * Target of the APK download; instrallAction and onRequestPermissionsResult build their URIs
     * from it, so they need it set first.
     */
    private File newFile = null;
    /**
     * Set from the version response and used both as the browser link and as the download address.
     */
    private String outLink;
    private ProgressDialog mDialog;
    private static final int INSTALL_PACKAGES_REQUESTCODE = 400;
    MMKV mmkv;
    private AdOperateParams adOperateParams;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static LoginActivity loginActivity;
    private IWXAPI wxApi;
    /**
     * Holds the first-launch privacy dialog, and later the agreement prompt from the WeChat
     * button, which replaces it.
     */
    private AlertDialog alertDialog;
    /**
     * Second-level dialog shown when the privacy terms are refused.
     */
    private AlertDialog alertDialog1;
    /**
     * mmkvId keeps the user id as a string; mmkvPermission keeps the permission flags and company
     * name; mmkvPrivacy keeps "privacy_init".
     */
    MMKV mmkvId;
    MMKV mmkvPermission;
    MMKV mmkvPrivacy;
    /**
     * Account chooser; item clicks set it to null after dismissing it.
     */
    private PopupWindow popupWindow;
    /**
     * Key from the multi-account WeChat response, sent back with the chosen account in
     * selectAccount.
     */
    private String key;

    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_login);
        //设置本项目全屏显示，隐藏状态栏和导航栏
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // The API is created and registered here, before any call to wxLogin, which reads wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        loginActivity = this;
        // Resets the app-wide counter each time this screen is created.
        DealerApp.healthCount = 0;
        mmkv = MMKV.mmkvWithID("ad");
        mmkvId = MMKV.mmkvWithID("id");
        mmkvPermission = MMKV.defaultMMKV();
        mmkvPrivacy = MMKV.mmkvWithID("privacy");
        // Parameters for the splash-ad place, normal-screen type and terminal 2, plus the device
        // code kept in the "ad" store.
        adOperateParams = new AdOperateParams();
        adOperateParams.setAdPlaceCode(AppConstant.SPLASH);
        adOperateParams.setAdTypeCode(AppConstant.NORMAL_SCREEN);
        adOperateParams.setTerminal(2);
        adOperateParams.setUniqueDeviceCode(mmkv.decodeString("uniqueDeviceCode"));

        // "privacy_init" defaults to false and only the agree button writes true, so the dialog
        // returns on every launch until the user agrees.
        if (!(mmkvPrivacy.decodeBool("privacy_init", false))) {
            alertDialog = DialogBuild.showPrivacyDialog(this, "欢迎使用星雀APP", getString(R.string.app_privacy), "同意", "不同意", 16f, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // The flag is saved before the SDKs start, so a failure during their start-up
                    // still leaves the consent recorded.
                    mmkvPrivacy.encode("privacy_init", true);
                    DealerApp.initBugly();
                    DealerApp.initJCPush();
                    DealerApp.initBaiduLBS();
                    JCollectionAuth.setAuth(LoginActivity.this, true);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // "查看协议" reopens the first privacy dialog so the user can choose again; "仍不同意"
                    // withdraws collection and map privacy consent and closes the screen, leaving
                    // the flag false.
                    alertDialog1 = DialogBuild.showPrivacyDialog(LoginActivity.this, "温馨提示", "您需要同意隐私协议、平台服务协议才能继续使用星雀APP", "查看协议", "仍不同意", 16f, dialogView -> {
                        alertDialog1.dismiss();
                        alertDialog.show();
                    }, exitView -> {
                        JCollectionAuth.setAuth(LoginActivity.this, false);
                        SDKInitializer.setAgreePrivacy(LoginActivity.this, false);
                        finish();
                    });

                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        spUtils = new SPUtils(this, "yimao");
        // The current version code goes to the server as a string; the answer arrives in
        // getNewAppVersionSuccess.
        mPresenter.getNewAppVersion(1, 0, "" + AppUtils.getVersionCode(LoginActivity.this));

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.llPhoneLogin, R.id.llOtherLogin, R.id.ivWXLogin, R.id.tvRegister, R.id.tv_login_deal4, R.id.tv_login_deal2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPhoneLogin://手机号登录
                startActivity(new Intent(LoginActivity.this, PhoneLoginActivity.class));
                break;

            case R.id.llOtherLogin://其他登录
                startActivity(new Intent(LoginActivity.this, OtherLoginActivity.class));
                break;

            case R.id.ivWXLogin://微信登录
                // An unticked box shows a prompt whose confirm button ticks the box and then logs
                // in, so the next tap skips the prompt.
                if (!checkbox.isChecked()) {
                    alertDialog = DialogBuild.showCommonDialog(this, "温馨提示", "您尚未阅读并同意 <font color=#1C6EE7>用户隐私协议</font> 和 <font color=#1C6EE7>平台服务协议</font>", "同意并继续", "放弃登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            checkbox.setChecked(true);
                            wxLogin();
                        }
                    });
                } else {
                    wxLogin();
                }
                break;

            case R.id.tvRegister://注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            // Both agreement links open the same DealActivity.
            case R.id.tv_login_deal4:
            case R.id.tv_login_deal2:
                startActivity(new Intent(LoginActivity.this, DealActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void getNewAppVersionSuccess(VersionControlBean versionControlBean) {
        //如果升级接口请求成功
        if (versionControlBean == null || versionControlBean.getOutLink() == null) return;
        outLink = versionControlBean.getOutLink();
        //已经忽略的不提示
        if (spUtils.getString("ignoreVersion") != null
                && spUtils.getString("ignoreVersion").equals(versionControlBean.getVersionName())
                && !versionControlBean.isForceUpdate()) {
            return;
        }
        if (updateVersionDialog == null || !updateVersionDialog.isShowing()) {
            showUpdateDialog(versionControlBean.getVersionName(), versionControlBean.getVersionDesc(), versionControlBean.isForceUpdate());
        }
    }

    @Override
    public void wxLoginSuccess(WXLoginResponseBean registerBean) {
        // The user JSON, the id as a string, the three permission flags and the company name are
        // all stored before any screen starts, so the next screen can read them.
        LoginUtils.saveUserInfo(LoginActivity.this, new Gson().toJson(registerBean.getData().getData()));
        mmkvId.encode("id", registerBean.getData().getData().getId() + "");
        mmkvPermission.encode("publicWaterPermission", registerBean.getData().getData().isPublicWaterPermission());
        mmkvPermission.encode("homeWaterPermission", registerBean.getData().getData().isHomeWaterPermission());
        mmkvPermission.encode("realThingPermission", registerBean.getData().getData().isRealThingPermission());
        mmkvPermission.encode("agentCompanyName", registerBean.getData().getData().getAgentCompanyName());
        try {
            // A failure to write the numeric id is only printed, so login still goes on.
            MySPUtils.putInt("id", registerBean.getData().getData().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An account without a mobile number goes to phone binding with "isLogin" set to false;
        // otherwise the main screen opens.
        if (TextUtils.isEmpty(registerBean.getData().getData().getMobile())) {
            Intent intent2 = new Intent(LoginActivity.this, BindPhoneActivity.class);
            startActivity(intent2);
            SPUtils.WritBoolean(LoginActivity.this, "isLogin", false);
        } else {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    private void showSplashAd() {
        adOperateParams.setUserId("" + MySPUtils.getInt("id", 0));
        if ("0".equals(adOperateParams.getUserId())) {
            adOperateParams.setUserId(mmkvId.decodeString("id"));
        }
    }

    @Override
    public void wxLoginSuccess1(WxResponseBean1 registerBean) {
        // The key is kept before the chooser opens, because the row click sends it with the chosen
        // account.
        key = registerBean.getData().getKey();
        showPopWindow(registerBean.getData().getData());
    }

    private void showUpdateDialog(String version, String versionDesc, Boolean isForceUpdate) {
        // Returns early when activityIsAlive() is false, so no dialog is attached to a closing
        // screen.
        if (!activityIsAlive()) return;
        //Builder是Utils包自己定义的
        UpdateVersionDialog.Builder builder = new UpdateVersionDialog.Builder(this);
        // Only optional updates get an ignore button, which saves this version name for the check
        // in getNewAppVersionSuccess.
        if (!isForceUpdate) {
            builder.setIgnoreButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //记忆已经被忽略的版本号
                    spUtils.putString("ignoreVersion", version);
                }
            });
        }
        builder.setNegativeButton(getResources().getString(R.string.update_later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For a forced update, "later" closes this screen instead of only the dialog.
                if (isForceUpdate) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.update_new_version), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens outLink with ACTION_VIEW, so the browser or another handler fetches the
                // new version.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(outLink);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        updateVersionDialog = builder.create();
        updateVersionDialog.show();
        builder.setUpdateTitle(new SpannableString("星雀APP版本升级！\n（" + version + "）").toString());
        builder.setUpdateContent(versionDesc);
    }


    private void showUpdateProgressDialog() {
        if (!activityIsAlive()) return;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setCancelable(false);
        mDialog.show();
        downLoadNewApk();
    }

    private void downLoadNewApk() {
        //下载路径
        newFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".apk");
        final String target = newFile.getAbsolutePath();
        //第三方封装的网络访问类
        HttpUtils utils = new HttpUtils();
        //不使用缓存
        utils.configCurrentHttpCacheExpiry(0);
        //下载地址为空时不下载
        String downUrl = outLink;
        // The path is chosen first, but nothing is downloaded when the link is empty.
        if (StringUtil.isEmpty(downUrl)) {
            return;
        }
        utils.download(downUrl, target, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // Callbacks may arrive after the screen closes, so each one returns early when it
                // is no longer alive before touching the dialog.
                if (!activityIsAlive()) return;
                mDialog.dismiss();
                instrallAction();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                if (!activityIsAlive()) return;
                // Progress is shown in units of 1024*1024 bytes; a 5,000,000-byte file gives a
                // maximum of 4.
                mDialog.setMax((int) total / (1024 * 1024));
                mDialog.setProgress((int) current / (1024 * 1024));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (!activityIsAlive()) return;
                LogUtil.e("下载失败", e.toString() + "    " + s);
                mDialog.dismiss();
                ToastUtil.show(getResources().getString(R.string.download_failed));
            }
        });
    }

    private void instrallAction() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android O on, installing needs the unknown-sources permission; without it a
        // reminder leads to the settings screen, and the result comes back through
        // onActivityResult, which calls this method again to check once more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            LogUtil.e("canRequestPackageInstalls", b + "");
            if (!b) {
                String ms = "需要打开允许来自此来源，请去设置中开启此权限";
                SpannableString span = new SpannableString(ms);
                ReminderDialog reminderDialog = new ReminderDialog(this);
                reminderDialog.setCancelable(false);
                reminderDialog.setContent(span);
                reminderDialog.setSubmitAndCancle("确 定", "取 消");
                reminderDialog.setSubmitOnclickListener(() -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toInstallPermissionSettingIntent();
                        reminderDialog.dismiss();
                    }
                });
                reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        reminderDialog.dismiss();
                    }
                });
                reminderDialog.show();

            } else {
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.sylavio.YMSJ.provider", newFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivityForResult(intent, SETTING_REQUESTCODE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //得到当前可操作路径
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.sylavio.YMSJ.provider", newFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivityForResult(intent, SETTING_REQUESTCODE);
            } else {
                // Before Android N a plain file URI is accepted by the installer.
                intent.setDataAndType(Uri.fromFile(newFile), "application/vnd.android.package-archive");
                startActivityForResult(intent, SETTING_REQUESTCODE);
            }
        }
    }

    private void toInstallPermissionSettingIntent() {
        // The "package:" URI opens the unknown-sources setting for this app only.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, SETTING_REQUESTCODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted result installs directly; a denied or empty result sends the user to the
        // unknown-sources settings.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.sylavio.YMSJ.provider", newFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivityForResult(intent, SETTING_REQUESTCODE);
            } else {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, SETTING_REQUESTCODE);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result for this code re-runs instrallAction whatever resultCode says; other codes go
        // to the base class.
        if (requestCode == SETTING_REQUESTCODE) {
            instrallAction();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void wxLoginFailed() {

    }

    @Override
    public void selectLoginSuccess(SelectAccountBean selectAccountBean) {
        // The row click has usually cleared popupWindow already, so the null check avoids
        // dismissing twice.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Saves the chosen account the same way as wxLoginSuccess, but always goes to the main
        // screen.
        LoginUtils.saveUserInfo(LoginActivity.this, new Gson().toJson(selectAccountBean.getData()));
        mmkvId.encode("id", selectAccountBean.getData().getId() + "");
        mmkvPermission.encode("publicWaterPermission", selectAccountBean.getData().isPublicWaterPermission());
        mmkvPermission.encode("homeWaterPermission", selectAccountBean.getData().isHomeWaterPermission());
        mmkvPermission.encode("realThingPermission", selectAccountBean.getData().isRealThingPermission());
        mmkvPermission.encode("agentCompanyName", selectAccountBean.getData().getAgentCompanyName());
        try {
            MySPUtils.putInt("id", selectAccountBean.getData().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
    }

    private void showPopWindow(List<WxResponseBean1.DataBeanX.DataBean> data) {
        // Each call inflates a new layout and builds a new PopupWindow that fills the screen over
        // a transparent background.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_login_acount, null);
        ImageView ivCancel = view.findViewById(R.id.img_cancel);
        ListView listView = view.findViewById(R.id.list);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow();
        // 设置PopupWindow的宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow的高度
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow是否能响应外部点击事件，true表示能响应
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow是否可以获取焦点，true表示能获取焦点
        popupWindow.setFocusable(true);
        MyAdapter myAdapter = new MyAdapter(data);
        listView.setAdapter(myAdapter);
        // Anchored to the decor view at the bottom, with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adapter for the account chooser, one row per account in the WeChat response.
     */
    public class MyAdapter extends BaseAdapter {
        private List<WxResponseBean1.DataBeanX.DataBean> dataBeanList;
        private LayoutInflater layoutInflater = LayoutInflater.from(LoginActivity.this);

        public MyAdapter(List<WxResponseBean1.DataBeanX.DataBean> dataBeanList) {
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

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is not reused.
            View itemView = layoutInflater.inflate(R.layout.item_account_pop, null);
            ConstraintLayout constraintItem = itemView.findViewById(R.id.constraint_account_item);
            RoundedImageView ivAvatar = itemView.findViewById(R.id.iv_avatar);
            TextView tvEcode = itemView.findViewById(R.id.tv_ecode);
            TextView tvJxs = itemView.findViewById(R.id.tv_jxs);
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true);
            // Avatars are cropped to a circle and left out of Glide's disk cache.
            RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);
            try {
                if (dataBeanList.get(position).getHeadImg() != null) {
                    // Addresses that begin with "http" load as given; others get
                    // AppConstant.IMG_VISIBLE put in front, so "a/b.png" becomes IMG_VISIBLE +
                    // "a/b.png". A null address leaves the avatar from the layout.
                    if (dataBeanList.get(position).getHeadImg().startsWith("http")) {
                        Glide.with(LoginActivity.this)
                                .load(dataBeanList.get(position).getHeadImg())
                                .apply(options1)
                                .into(ivAvatar);
                    } else {
                        Glide.with(LoginActivity.this)
                                .load(AppConstant.IMG_VISIBLE + dataBeanList.get(position).getHeadImg())
                                .apply(options1)
                                .into(ivAvatar);
                    }
                }
            } catch (Exception e) {
                // An image error is only printed, so the row still shows its text.
                e.printStackTrace();
            }
            tvEcode.setText("e家号：" + dataBeanList.get(position).getId());
            // A type name that contains "普通用户" shows just that; otherwise the name and account are
            // joined, e.g. type "经销商" and user "abc" give "经销商(账号：abc)". A null or empty type
            // leaves the label from the layout.
            if (dataBeanList.get(position).getUserTypeName() != null && !TextUtils.isEmpty(dataBeanList.get(position).getUserTypeName())) {
                if (dataBeanList.get(position).getUserTypeName().contains("普通用户")) {
                    tvJxs.setText("普通用户");
                } else {
                    tvJxs.setText(dataBeanList.get(position).getUserTypeName() + "(账号：" + dataBeanList.get(position).getUserName() + ")");
                }
            }
            constraintItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser is closed and dropped before the request, so the same window is
                    // not closed twice by selectLoginSuccess.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    // Sends the saved key with the mobile number and id of the tapped row; the
                    // result arrives in selectLoginSuccess.
                    mPresenter.selectAccount(key, dataBeanList.get(position).getMobile(), dataBeanList.get(position).getId());

                }
            });
            return itemView;
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXinBean bean) {
        // Only type 1 events start the code exchange; getCode() carries the code that WeChat
        // returned.
        if (bean.getType() == 1) {
            mPresenter.getWXLoginDataBean(bean.getCode());
        }
    }

    private void wxLogin() {
        boolean isAppInstalled = wxApi.isWXAppInstalled();    //判断 用户是否安装微信
        if (isAppInstalled) {
            // The snsapi_userinfo scope asks for the user's profile, and the state is taken from
            // the current time.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            //app自己定义的state记录唯一验证码
            req.state = String.valueOf(System.currentTimeMillis());
            wxApi.sendReq(req); //授权，会唤醒手机微信客户端，然后会获取 用户 授权的信息
        } else {
            // Without the WeChat client no request is sent, and only a toast is shown.
            ToastUtil.show("您还未安装微信客户端");
        }
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only if it still points to this instance, so closing an older
        // instance does not clear a newer one.
        if (loginActivity == this) {
            loginActivity = null;
        }
        super.onDestroy();
    }
}
