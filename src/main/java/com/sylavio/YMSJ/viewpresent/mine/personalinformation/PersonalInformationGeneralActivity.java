/*
 * Shows and edits the signed-in user's profile: avatar, nickname, account name, ID, birthday,
 * masked mobile number and a link to address management. initData asks the presenter for profile
 * data by the stored user id and draws the locally cached avatar, then getPersonalDataCallback
 * fills every field. An avatar change runs through a camera/album dialog, a runtime permission
 * check with a delayed explanation popup, and a square crop in ImageSelector; onActivityResult
 * then uploads the file, and upHeadSuccess submits a profile update of type 1. Nickname and
 * birthday edits submit types 2 and 3, and upDataSuccess rewrites the locally stored user info and
 * posts a HeadImgMessEvent.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.HeadImgMessEvent;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PersonnalInformationBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.SelectDialog;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressAdmActivity;
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.changenick.ChangeNickActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*个人信息页面*/
public class PersonalInformationGeneralActivity extends BaseActivity<PersonalContract.Presenter> implements PersonalContract.View {

    @BindView(R.id.top_navigation)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.img_head_por_right)
    ImageView imgHeadPorRight;

    /**
     * Target of every avatar load in this screen: the stored avatar at start, the server avatar,
     * and the local preview after picking.
     */
    @BindView(R.id.img_head_portrait)
    RoundedImageView imgHeadPortrait;

    @BindView(R.id.tv_head_portrait)
    TextView tvHeadPortrait;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_nick_name_value)
    TextView tvNickNameValue;

    @BindView(R.id.tv_acount)
    TextView tvAcount;
    @BindView(R.id.tv_acount_value)
    TextView tvAcountValue;

    @BindView(R.id.tv_e_code)
    TextView tvECode;
    @BindView(R.id.tv_e_code_value)
    TextView tvECodeValue;

    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_birth_value)
    TextView tvBirthValue;

    @BindView(R.id.tv_contact)
    TextView tvContact;
    /**
     * Receives the masked mobile number built in getPersonalDataCallback.
     */
    @BindView(R.id.tv_tv_contact_value)
    TextView tvTvContactValue;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_value)
    TextView tvAddressValue;


    /**
     * Spacer whose height initView sets to the status bar height.
     */
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it.
     */
    private AlertDialog mAlertDialog;

    private static final String TAG = "PersonalInformationGeneralActivity";
    /**
     * Rebuilt on every showTimePicker call.
     */
    private TimePickerView pvTime;

    /**
     * Uploaded avatar path, set in upHeadSuccess and read by upDataSuccess for type 1 to store and
     * broadcast.
     */
    private String photoPath;
    private MineBean mineBean;


    /**
     * Used both as the runtime permission request code and as the ImageSelector request code, so
     * onActivityResult recognises the camera result by this value.
     */
    private int REQUEST_CAMERA_PERMISSION = 10005;
    /**
     * Same double use as the camera code, for album selection.
     */
    private int REQUEST_STORAGE_PERMISSION = 10006;
    /**
     * Permission explanation popup, created once in initPopupWindow; takePhotos rewrites its texts
     * before each request.
     */
    private PopupWindow popupWindow;
    public static final int RC_TAKE_PHOTO = 1;
    public static final int RC_CHOOSE_PHOTO = 2;

    private boolean isActivityRestore = false;
    /**
     * 是否完成权限申请（当用户访问设置完启动获取权限）
     */
    private boolean requestPermissionFinish;

    /**
     * Supplies the PersonalPresenter built with this activity as its view.
     */
    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_information_general);
        // Must follow setContentView, because the BindView fields are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        /*预先加载图片*/
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Preloading reads storage, so it runs only if read permission is already granted;
            // otherwise it runs after the grant in onRequestPermissionsResult.
            ImageSelector.preload(this);
        }
        // Built here so takePhotos and the permission callbacks always find a popup to update and
        // dismiss.
        initPopupWindow();
    }

    /**
     * 初始化权限说明的PopupWindow
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, null, false);
        // Full width, wrapped height, focusable.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置权限说明
        ((TextView) contentView.findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
        ((TextView) contentView.findViewById(R.id.tv_permission_content)).setText("示例应用需要申请相机（摄像头）权限，以便你能使用扫一扫，拍摄照片等服务。允许后，你可以随时通过手机系统设置对授权进行管理。");
        // A transparent background drawable is set so that, together with outside touches, a tap
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public void initView() {
        super.initView();
        // The cast relies on the spacer's parent being a ConstraintLayout in
        // activity_information_general.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // getStatusBarHeight comes from the base activity; the spacer pushes content below the
        // status bar in immersive mode.
        lp.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        // The numeric user id is turned into a String by concatenation; the presenter's response
        // arrives in getPersonalDataCallback.
        mPresenter.getPersonInData("" + LoginUtils.getUserInfo(PersonalInformationGeneralActivity.this).getId());
        // Draws the avatar from locally stored user info at once, before the network response;
        // getPersonalDataCallback may redraw it.
        if (LoginUtils.getUserInfo(this).getHeadImg() != null && !TextUtils.isEmpty(LoginUtils.getUserInfo(this).getHeadImg())) {
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
            // Circle crop with the default header as placeholder and error image; the disk cache
            // is off, so each load fetches the image again.
            RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.header_default)
                    .error(R.mipmap.header_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // An absolute URL loads as is; any other value is treated as a relative path, for
            // example "a/b.png" loads AppConstant.IMG_VISIBLE + "a/b.png".
            if (LoginUtils.getUserInfo(this).getHeadImg() != null && LoginUtils.getUserInfo(this).getHeadImg().startsWith("http")) {
                Glide.with(this)
                        .load(LoginUtils.getUserInfo(this).getHeadImg())
                        .apply(options1)
                        .into(imgHeadPortrait);
            } else {
                Glide.with(this)
                        .load(AppConstant.IMG_VISIBLE + LoginUtils.getUserInfo(this).getHeadImg())
                        .apply(options1)
                        .into(imgHeadPortrait);
            }
        }
    }


    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names, "上传头像");
        if (!this.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * 选择头像
     */
    private void selectgPic() {
        // List order sets the positions in the listener: 0 is camera, 1 is album.
        List<String> names = new ArrayList<String>();
        names.add("拍照");
        names.add("相册");
        showDialog((adapterView, view, position, id) -> {
            switch (position) {
                case 0:
                    takePhotos(true);
                    break;

                case 1:
                    takePhotos(false);
                    break;
            }
        }, names);
    }

    /**
     * 选择图片
     *
     * @param isCamera true 拍照   false 选择图片
     */
    private void takePhotos(boolean isCamera) {
        // Runtime permissions exist from API 23; older devices grant them at install and take the
        // else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 权限申请未完成时显示权限说明
            tvAcount.postDelayed(
                    () -> {
                        LogUtil.e("postDelayed", "11");
                        if (!requestPermissionFinish && popupWindow != null) {
                            popupWindow.showAtLocation(tvAcount, Gravity.TOP, 20, 20);
                        }
                    }, 300);
            LogUtil.e("postDelayed", "22");

            // The popup texts change here, after the post but well before the 300 ms delay ends,
            // so the popup shows the matching explanation.
            if (isCamera) {
                //设置权限说明
                ((TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
                ((TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("示例应用需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
                // Granted: launch camera-only capture with a 1:1 crop; the result comes back to
                // onActivityResult under REQUEST_CAMERA_PERMISSION.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .setCrop(true)
                            .setCropRatio(1.0f)
                            .onlyTakePhoto(true)//仅仅拍照
                            .start(this, REQUEST_CAMERA_PERMISSION);
                } else {
                    // Cleared so the delayed runnable shows the explanation while the system
                    // prompt is open.
                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            } else {
                //设置权限说明
                ((TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("存储权限使用说明");
                ((TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("示例应用需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
                // Album mode turns off the camera tile and uses multi-select capped at one image,
                // again cropped 1:1.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder().useCamera(false)
                            .setCrop(true)
                            .setCropRatio(1.0f)
                            .setSingle(false)
                            .setMaxSelectCount(1)
                            .start(this, REQUEST_STORAGE_PERMISSION);
                } else {
                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                }

            }
        } else {
            // 低于 Android 6.0 无需运行时权限
            if (isCamera) {
                // Same two launches as above, made without any permission check.
                ImageSelector.builder()
                        .setCrop(true)
                        .setCropRatio(1.0f)
                        .onlyTakePhoto(true)//仅仅拍照
                        .start(this, REQUEST_CAMERA_PERMISSION);
            } else {
                ImageSelector.builder().useCamera(false)
                        .setCrop(true)
                        .setCropRatio(1.0f)
                        .setSingle(false)
                        .setMaxSelectCount(1)
                        .start(this, REQUEST_STORAGE_PERMISSION);
            }

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch dismisses the explanation popup, then either launches the selector or deals
        // with the denial.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array is ignored, so nothing further happens for it.
            if (grantResults.length > 0) {
                // The user has answered the prompt, so the explanation is no longer needed.
                popupWindow.dismiss();
                // Granted: the same camera launch as in takePhotos.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .setCrop(true)
                            .setCropRatio(1.0f)
                            .onlyTakePhoto(true)//仅仅拍照
                            .start(PersonalInformationGeneralActivity.this, REQUEST_CAMERA_PERMISSION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // if user reject PermissionSettingDialog(the second time either),need to set the permission in settings
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                        requestPermissionFinish = true;
                        //权限被禁止
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(PersonalInformationGeneralActivity.this, "开启摄像头权限", "拍照上传需要相机（摄像头）权限，以便你能正常使用拍摄照片功能", "去开启", "取消", 16.0f,
                                view -> {
                                    //去设置界面
                                    mAlertDialog.dismiss();
                                    // Opens this package's app-details settings screen through the
                                    // standard Settings intent.
                                    startActivityForResult(new Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())),
                                            REQUEST_CAMERA_PERMISSION);
                                }, view -> {
                                    mAlertDialog.dismiss();
                                });
                    } else {
                        // An ordinary denial only marks the request finished; the user can tap the
                        // avatar again to be asked again.
                        requestPermissionFinish = true;
                    }
                }
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0) {
                popupWindow.dismiss();
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    // Preload is deferred until storage can be read, as in onCreate.
                    ImageSelector.preload(this);
                    ImageSelector.builder().useCamera(false)
                            .setCrop(true)
                            .setCropRatio(1.0f)
                            .setSingle(false)
                            .setMaxSelectCount(1)
                            .start(PersonalInformationGeneralActivity.this, REQUEST_STORAGE_PERMISSION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // if user reject PermissionSettingDialog(the second time either),need to set the permission in settings
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                        // Storage counterpart of the permanent-denial case above.
                        requestPermissionFinish = true;
                        //权限被禁止
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(PersonalInformationGeneralActivity.this, "开启存储权限", "上传头像需要存储权限，以便你能正常使用相册功能", "去开启", "取消", 16.0f,
                                view -> {
                                    //去设置界面
                                    mAlertDialog.dismiss();
                                    // Opens this package's app-details settings screen.
                                    startActivityForResult(new Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())),
                                            REQUEST_CAMERA_PERMISSION);
                                }, view -> {
                                    mAlertDialog.dismiss();
                                });
                    } else {
                        // Ordinary storage denial: mark finished and do nothing more.
                        requestPermissionFinish = true;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both selector request codes return the chosen paths in the "select_result" string list;
        // a null Intent skips this branch.
        if ((requestCode == REQUEST_CAMERA_PERMISSION || requestCode == REQUEST_STORAGE_PERMISSION) && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                // The local preview is drawn only for a file that exists, without placeholder, so
                // the new avatar shows before the upload finishes.
                if (file.exists()) {
                    RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
                    RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop())
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(this)
                            .load(list.get(i))
                            .apply(options1)
                            .into(imgHeadPortrait);
                }
                // 更新头像
                ImageViewTool.attachContext(this);
                // Uploads every returned path, whether or not the file exists; success returns
                // through upHeadSuccess.
                mPresenter.updataImagHead(file);

            }
        } else if (resultCode == 3) {
            if (data != null) {
                tvNickNameValue.setText(data.getStringExtra("key"));
                // Update of type 2: keeps the stored avatar and id, sends an empty birthday and
                // the new nickname.
                PersonnalInformationBean bean = new PersonnalInformationBean();
                bean.setHeadImg(LoginUtils.getUserInfo(this).getHeadImg());
                bean.setId(LoginUtils.getUserInfo(this).getId());
                bean.setBirthday("");
                bean.setNickName(data.getStringExtra("key"));
                mPresenter.upDataComplete(bean, 2);
            }

        }
    }

    /**
     * One handler for the four clickable rows.
     */
    @OnClick({R.id.tv_address, R.id.tv_nick_name, R.id.tv_head_portrait, R.id.tv_birth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head_portrait:
                selectgPic();
                break;
            case R.id.tv_nick_name:
                String nick = tvNickNameValue.getText().toString();
                // The placeholder text "暂未设置昵称" counts as no nickname, so the edit screen opens
                // with an empty value.
                if (tvNickNameValue.getText().toString().equals("暂未设置昵称")) {
                    nick = "";
                }
                // Request code 3; the answer is handled in onActivityResult.
                startActivityForResult(new Intent(PersonalInformationGeneralActivity.this, ChangeNickActivity.class).putExtra("name", nick), 3);
                break;
            case R.id.tv_birth:
                showTimePicker();
                break;
            case R.id.tv_address:
                // Address management is opened without waiting for a result.
                startActivity(new Intent(PersonalInformationGeneralActivity.this, AddressAdmActivity.class));
                break;
        }
    }


    private void showTimePicker() {
        // A new picker is built each time; the selection callback formats the date and submits it.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats a date such as 3 May 1990 as "1990-05-03", which is also what
                // upDataSuccess later stores.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                String time = sdf.format(date);
                tvBirthValue.setText(time);
                PersonnalInformationBean bean = new PersonnalInformationBean();
                bean.setHeadImg(LoginUtils.getUserInfo(PersonalInformationGeneralActivity.this).getHeadImg());
                bean.setId(LoginUtils.getUserInfo(PersonalInformationGeneralActivity.this).getId());
                bean.setBirthday(time);
                // Update of type 3, carrying the nickname currently on screen and the stored
                // avatar.
                bean.setNickName(tvNickNameValue.getText().toString());
                mPresenter.upDataComplete(bean, 3);
            }
        }).build();
        pvTime.show();


    }


    @Override
    public MineBean getPersonalDataCallback(MineBean mineBean) {
        // Same circle-crop, placeholder and no-disk-cache options as in initData.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
        RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.header_default)
                .error(R.mipmap.header_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // A null or empty avatar leaves whatever initData drew.
        if (mineBean.getHeadImg() != null && !TextUtils.isEmpty(mineBean.getHeadImg())) {
            // An http URL loads as is; any other value is prefixed with AppConstant.IMG_VISIBLE.
            if (mineBean.getHeadImg().startsWith("http")) {
                Glide.with(this)
                        .load(mineBean.getHeadImg())
                        .apply(options1)
                        .into(imgHeadPortrait);
            } else {
                Glide.with(this)
                        .load(AppConstant.IMG_VISIBLE + mineBean.getHeadImg())
                        .apply(options1)
                        .into(imgHeadPortrait);
            }
        }
        // A null field leaves the view's current text; the ID is always written.
        if (mineBean.getUserName() != null) {
            tvAcountValue.setText("" + mineBean.getUserName());
        }
        tvECodeValue.setText("" + mineBean.getId());
        if (mineBean.getBirthday() != null) {
            tvBirthValue.setText(mineBean.getBirthday());
        }
        if (mineBean.getNickName() != null) {
            tvNickNameValue.setText(mineBean.getNickName());
        }
        // Masks all but the first 3 and the characters from index 7 on; "13812345678" becomes
        // "138****5678". The length > 8 guard keeps substring(7) inside the string.
        if (mineBean.getMobile() != null && !TextUtils.isEmpty(mineBean.getMobile()) && mineBean.getMobile().length() > 8) {
            tvTvContactValue.setText(mineBean.getMobile().substring(0, 3) + "****" + mineBean.getMobile().substring(7, mineBean.getMobile().length()));
        }
        return null;
    }


    @Override
    public void upHeadSuccess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {
        // Writes the new avatar path into locally stored user info right away, before the profile
        // update is confirmed.
        RegisterBean registerBean = LoginUtils.getUserInfo(this);
        registerBean.setHeadImg(productExpansionInfoPageBean.getPath());
        LoginUtils.saveUserInfo(this, new Gson().toJson(registerBean));
        // Kept for upDataSuccess, which stores and broadcasts it for type 1.
        photoPath = productExpansionInfoPageBean.getPath();
        // Update of type 1: new avatar path, empty birthday, on-screen nickname.
        PersonnalInformationBean bean = new PersonnalInformationBean();
        bean.setHeadImg(productExpansionInfoPageBean.getPath());
        bean.setId(LoginUtils.getUserInfo(this).getId());
        bean.setBirthday("");
        bean.setNickName(tvNickNameValue.getText().toString());
        if (mPresenter != null) {
            mPresenter.upDataComplete(bean, 1);
        }
    }

    @Override
    public void upDataSuccess(int type) {
        // Changes the one field matching type (1 avatar, 2 nickname, 3 birthday), shows a toast
        // and posts a HeadImgMessEvent with that value and type.
        RegisterBean registerBean = LoginUtils.getUserInfo(this);
        if (type == 1) {
            ToastUtil.show("头像修改成功");
            registerBean.setHeadImg(photoPath);
            // The event carries the new value and its type number so that subscribers can tell
            // which field changed.
            EventBus.getDefault().post(new HeadImgMessEvent(photoPath, 1));

        } else if (type == 2) {
            ToastUtil.show("昵称修改成功");
            registerBean.setNickName(tvNickNameValue.getText().toString());
            EventBus.getDefault().post(new HeadImgMessEvent(tvNickNameValue.getText().toString(), 2));
        } else if (type == 3) {
            ToastUtil.show("生日修改成功");
            registerBean.setBirthday(tvBirthValue.getText().toString());
            EventBus.getDefault().post(new HeadImgMessEvent(tvBirthValue.getText().toString(), 3));
        }
        // Saved as JSON for every type; a type other than 1 to 3 saves the stored info unchanged.
        LoginUtils.saveUserInfo(this, new Gson().toJson(registerBean));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup and clears the field; a delayed runnable from takePhotos that fires
        // later sees null and does not show it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Works with the status-bar spacer sized in initView.
        return true;
    }

}
