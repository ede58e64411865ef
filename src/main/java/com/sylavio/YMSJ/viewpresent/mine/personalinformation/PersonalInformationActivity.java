/*
 * Shows and edits the logged-in user's profile: avatar, nickname, birthday, masked contact
 * details, plus links to company and address screens. Profile data comes from the presenter
 * through getPersonalDataCallback. An avatar change runs through the camera or album picker, with
 * a runtime permission step and an explanatory popup, then onActivityResult, updataImagHead,
 * upHeadSuccess and upDataComplete. Nickname and birthday edits call upDataComplete directly,
 * tagged with kind 2 or 3. upDataSuccess then writes the change into the saved user info and
 * broadcasts it on EventBus.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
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
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.company.CompanyInformationActivity;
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

/**
 * - 个人信息
 */
public class PersonalInformationActivity extends BaseActivity<PersonalContract.Presenter>
        implements PersonalContract.View {

    //  android 6.0 权限
    private boolean requestPermissionFinish = false;
    /**
     * Explanatory popup built once in initPopupWindow and reused for both camera and storage
     * requests. takePhotos swaps its text per request, and onDestroy dismisses it and clears it.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the "open settings" dialog so its own button lambdas can dismiss it. It is reassigned
     * on each permanent denial.
     */
    private AlertDialog mAlertDialog = null;
    private AlertDialog alertDialog;
    /**
     * Latest profile received from the presenter. It is kept after a non-null callback and not
     * read again in this class.
     */
    private MineBean mineBean;

    private static final String TAG = "PersonalInformationActivity";
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.img_head_portrait)
    RoundedImageView imgHeadPortrait;
    @BindView(R.id.img_head_por_right)
    ImageView imgHeadPorRight;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_tv_contact_value)
    TextView tvTvContactValue;
    @BindView(R.id.tv_e_code)
    TextView tvECode;
    @BindView(R.id.tv_e_code_value)
    TextView tvECodeValue;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_email_value)
    TextView tvEmailValue;
    @BindView(R.id.tv_nick_name_value)
    TextView tvNickNameValue;

    /**
     * Rebuilt on every birthday click, so each picker starts from the builder defaults rather than
     * a previous selection.
     */
    private TimePickerView pvTime;

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void onCreate() {
        // The user type is cached here. initData checks it to decide whether the company row is
        // shown: only types 5 and 6 reveal it.
        type = LoginUtils.getUserInfo(this).getUserType();
        setContentView(R.layout.activity_mine_personal_information);

        // The popup must exist before takePhotos runs, because takePhotos dereferences popupWindow
        // without a null check when setting its text.
        initPopupWindow();

        // Android 6.0 图片权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
            // 预加载
            ImageSelector.preload(this);
        }
    }

    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        // Inflated with a null root, which is what the InflateParams suppression covers. The
        // PopupWindow supplies its own width and height instead.
        View popupView = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, null, false);
        // The final true makes the popup focusable, so it takes touches while shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tv_permission_title = popupView.findViewById(R.id.tv_permission_title);
        tv_permission_title.setText("相机权限使用说明");
        TextView tv_permission_content = popupView.findViewById(R.id.tv_permission_content);
        tv_permission_content.setText("青禾需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");

        // A transparent background lets outside touches dismiss the popup, together with
        // setOutsideTouchable(true).
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    /**
     * Avatar path passed in by the caller through the "headImg" extra. It is used for an immediate
     * preview before the server profile arrives.
     */
    private String headImg;

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        // A missing or empty extra leaves the view on its layout default. Otherwise the image is
        // shown now and may be replaced when getPersonalDataCallback loads the server value.
        headImg = getIntent().getStringExtra("headImg");

        if (headImg == null || TextUtils.isEmpty(headImg)) {

        } else {
            final RequestOptions options = new RequestOptions().skipMemoryCache(true);
            // Circle-cropped, with the default header as placeholder and error image, and no disk
            // cache so a changed avatar at the same path is fetched again.
            final RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.header_default).error(R.mipmap.header_default).diskCacheStrategy(DiskCacheStrategy.NONE);

            // Full URLs load as given. Any other value is treated as a relative path and prefixed
            // with AppConstant.IMG_VISIBLE.
            if (headImg != null && headImg.startsWith("http")) {

                Glide.with(this)
                        .load(headImg)
                        .apply(options1)
                        .into(imgHeadPortrait);
            } else {
                Glide.with(this)
                        .load(AppConstant.IMG_VISIBLE + getIntent().getStringExtra("headImg"))
                        .apply(options1)
                        .into(imgHeadPortrait);
            }
        }

        if (type == 5 || type == 6) {
            constraintCompany.setVisibility(View.VISIBLE);
        }

        // The user id is sent as a decimal string, e.g. id 42 becomes "42". The result arrives
        // later in getPersonalDataCallback.
        mPresenter.getPersonInData(LoginUtils.getUserInfo(this).getId() + "");
    }

    /**
     * 弹出本地访问窗口
     *
     * @param selectDialogListener
     * @param name
     * @return
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener selectDialogListener,
                                    List<String> name) {

        // Shows the camera/album choice sheet titled "上传头像", with the given item labels in list
        // order.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                selectDialogListener, name, "上传头像");

        // Showing a dialog on a finishing activity is skipped. The dialog is still returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void initView() {
        super.initView();
        // Because isImmersiveStatusBar returns true, content draws under the status bar. This
        // spacer view is sized to the status bar height so the layout starts below it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int RC_TAKE_PHOTO = 0x00000001;
    public static final int RC_CHOOSE_PHOTO = 0x00000002;

    /**
     * 头像选择
     */
    private void selectgPic() {
        // The list order fixes the positions used in onItemClick: 0 is camera and 1 is album.
        List<String> name = new ArrayList<>();
        name.add("拍照");
        name.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions other than 0 and 1 do nothing.
                switch (position) {
                    case 0: // 方式一,拍照
                        takePhotos(true);
                        break;

                    case 1: // 方式二: 相册
                        takePhotos(false);
                        break;

                    default:
                        break;
                }
            }
        }, name);
    }


    /**
     * 拍照
     *
     * @param takePhoto true: 是拍照；  false: 是选择相册
     */
    private void takePhotos(boolean takePhoto) {
        // android 6.0 权限
        if (Build.VERSION.SDK_INT >= 23) {
            // The explanation popup appears 300 ms later, anchored to tvAcount, and only if
            // requestPermissionFinish is still false by then. When the permission is already
            // granted, the flag is set to true below before the delay ends, so the popup never
            // shows on top of the picker.
            tvAcount.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                // 因为加了权限申请，如果申请成功，这个弹窗走的稍慢，导致这个弹窗与拍照一起弹出，有点难看
                if (!requestPermissionFinish && popupWindow != null) {
                    popupWindow.showAtLocation(tvAcount, Gravity.TOP, 20, 20);
                }
            }, 300);
            LogUtil.e("postDelayed", "22");

            // 是拍照
            if (takePhoto) {
                // The popup text is rewritten on every call, because the same popup serves both
                // the camera and the storage explanations.
                TextView tv_permission_title = popupWindow.getContentView().findViewById(R.id.tv_permission_title);
                tv_permission_title.setText("相机权限使用说明");
                TextView tv_permission_content = popupWindow.getContentView().findViewById(R.id.tv_permission_content);
                tv_permission_content.setText("青禾需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");

                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    // Camera-only mode with a 1:1 crop gives a square avatar. The request code is
                    // reused as the activity result code, so onActivityResult picks it up.
                    ImageSelector.builder().setCrop(true).setCropRatio(1).onlyTakePhoto(true)
                            .start(PersonalInformationActivity.this, REQUEST_CAMERA_PERMISSION);
                } else {
                    // 请求权限
                    requestPermissionFinish = false;
                    // The result comes back in onRequestPermissionsResult under the same code,
                    // which then dismisses the popup and, if granted, starts the picker.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            } else {
                TextView tv_permission_title = popupWindow.getContentView().findViewById(R.id.tv_permission_title);
                tv_permission_title.setText("存储权限使用说明");
                TextView tv_permission_content = popupWindow.getContentView().findViewById(R.id.tv_permission_content);
                tv_permission_content.setText("青禾需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");

                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    // Album mode: no camera tile, square crop, and a multi-select grid capped at
                    // one image, so exactly one path at most comes back.
                    ImageSelector.builder()
                            .useCamera(false)
                            .setCrop(true)
                            .setCropRatio(1)        // 裁剪需要有一个比例
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量
                            .start(PersonalInformationActivity.this, REQUEST_STORAGE_PERMISSION);
                } else {
                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                }
            }
        } else { // 是Android 6.0之前
            // Before API 23 permissions are granted at install, so the picker starts directly and
            // no popup is scheduled.
            if (takePhoto) {
                ImageSelector.builder().setCrop(true).setCropRatio(1).onlyTakePhoto(true)
                        .start(PersonalInformationActivity.this, REQUEST_CAMERA_PERMISSION);
            } else {
                ImageSelector.builder()
                        .useCamera(false)
                        .setCrop(true)
                        .setCropRatio(1)        // 裁剪需要有一个比例
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(1) // 图片的最大选择数量
                        .start(PersonalInformationActivity.this, REQUEST_STORAGE_PERMISSION);
            }
        }
    }

    /**
     * Path of the last picked image, overwritten for each entry in the result list.
     */
    private String imgHead;
    private int type = 0;
    /**
     * Both codes do double duty, serving as the permission request codes and as the picker
     * activity request codes.
     */
    private int REQUEST_CAMERA_PERMISSION = 10003; // 拍照
    private int REQUEST_STORAGE_PERMISSION = 10004; // 相册

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from either picker are handled alike. With max count 1, the loop normally runs
        // once.
        if ((requestCode == REQUEST_CAMERA_PERMISSION || requestCode == REQUEST_STORAGE_PERMISSION)
                && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);

            for (int i = 0; i < images.size(); i++) {
                imgHead = images.get(i);

                File file = new File(images.get(i));
                // The local file is previewed right away, circle-cropped with no placeholder,
                // before the upload finishes. The upload is attempted whether or not the file
                // exists.
                if (file.exists()) {
                    final RequestOptions options = new RequestOptions().skipMemoryCache(true);
                    final RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(this)
                            .load(images.get(i))
                            .apply(options1)
                            .into(imgHeadPortrait);
                }

                // 上传头像
                ImageViewTool.attachContext(this);
                // Success comes back through upHeadSuccess with the server path.
                mPresenter.updataImagHead(new File(images.get(i)));
            }
        } else if (resultCode == 3 && data != null) {
            // A result with code 3 and data is read as a nickname change. Its "key" extra is shown
            // at once and then sent as update kind 2.
            tvNickNameValue.setText(data.getStringExtra("key"));

            // Head image and id come from the saved user info. The birthday is sent blank for this
            // update.
            PersonnalInformationBean personnalInformationBean = new PersonnalInformationBean();
            personnalInformationBean.setHeadImg(LoginUtils.getUserInfo(this).getHeadImg());
            personnalInformationBean.setId(LoginUtils.getUserInfo(this).getId());
            personnalInformationBean.setBirthday("");
            personnalInformationBean.setNickName(data.getStringExtra("key"));

            mPresenter.upDataComplete(personnalInformationBean, 2);
        }
    }


    /**
     * One handler for all clickable rows, dispatched by view id.
     */
    @OnClick({R.id.tv_head_portrait, R.id.tv_nick_name, R.id.tv_birth, R.id.tv_company_information,
            R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // 头像选择
            case R.id.tv_head_portrait:
                selectgPic();
                break;
            // 更换昵称
            case R.id.tv_nick_name:
                String name = tvNickNameValue.getText().toString();
                // The placeholder text "暂未设置昵称" means no nickname, so the edit screen gets an
                // empty name instead of the placeholder.
                if (tvNickNameValue.getText().toString().equals("暂未设置昵称")) {
                    name = "";
                }

                // Started with request code 10. The reply is matched in onActivityResult by result
                // code 3, not by this request code.
                startActivityForResult(new Intent(this, ChangeNickActivity.class).putExtra("name", name), 10);
                break;
            case R.id.tv_birth:
                showTimePicker();
                break;
            case R.id.tv_company_information:
                // The company and address screens are started without expecting a result.
                startActivity(new Intent(this, CompanyInformationActivity.class));
                break;
            case R.id.tv_address:
                startActivity(new Intent(this, AddressAdmActivity.class));
                break;
            default:
                break;
        }


    }

    /**
     * 时间选择窗口
     */
    private void showTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is formatted like 1990-05-03. The bean sends the chosen date, and it
                // reaches the saved user info through tvBirthValue when upDataSuccess gets kind 3.
                String date1 = new SimpleDateFormat("yyyy-MM-dd").format(date);
                tvBirthValue.setText(date1);

                // The nickname is taken from the current label text, so it keeps whatever the
                // screen shows, including the placeholder if none is set.
                PersonnalInformationBean personnalInformationBean = new PersonnalInformationBean();
                personnalInformationBean.setHeadImg(LoginUtils.getUserInfo(PersonalInformationActivity.this).getHeadImg());
                personnalInformationBean.setId(LoginUtils.getUserInfo(PersonalInformationActivity.this).getId());
                personnalInformationBean.setBirthday(date1);
                personnalInformationBean.setNickName(tvNickNameValue.getText().toString());

                mPresenter.upDataComplete(personnalInformationBean, 3);
            }
        }).build();
        pvTime.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, which can happen when the request is interrupted, changes
        // nothing: the popup stays and no flag changes.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0) {
                // The explanation popup is removed as soon as any answer arrives.
                popupWindow.dismiss();

                // On grant, the camera picker starts at once, so the user does not have to tap the
                // avatar row again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder().setCrop(true).setCropRatio(1).onlyTakePhoto(true)
                            .start(PersonalInformationActivity.this, REQUEST_CAMERA_PERMISSION);
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        // A denial with no rationale to show means the system will not ask again.
                        // The user is sent to this app's details page in system settings instead.
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                            requestPermissionFinish = true;
                            mAlertDialog = DialogBuild.showPermissionSettingDialog(this,
                                    "开启摄像头权限",
                                    "拍照上传需要相机（摄像头）权限，以便你能正常使用拍摄照片功能",
                                    "去开启", "取消", 16, (View v) -> {

                                        mAlertDialog.dismiss();
                                        Intent permissionSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + getPackageName()));
                                        // The settings screen returns under the camera request
                                        // code with no picker data, so onActivityResult finds data
                                        // null and does nothing.
                                        this.startActivityForResult(permissionSetting, REQUEST_CAMERA_PERMISSION);
                                    }, (View v) -> {
                                        mAlertDialog.dismiss();
                                    });
                        } else {
                            // Setting the flag to true stops a still-pending delayed popup from
                            // appearing after the user has answered.
                            requestPermissionFinish = true;
                        }
                    }
                }

            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0) {
                popupWindow.dismiss();

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Mirrors onCreate: the album preload only runs once storage access is
                    // granted.
                    ImageSelector.preload(this);
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .useCamera(false)
                            .setCrop(true)
                            .setCropRatio(1)        // 裁剪需要有一个比例
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量
                            .start(this, REQUEST_STORAGE_PERMISSION);
                } else {

                    if (Build.VERSION.SDK_INT >= 23) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                            requestPermissionFinish = true;
                            mAlertDialog = DialogBuild.showPermissionSettingDialog(this,
                                    "开启存储权限",
                                    "上传头像需要存储权限，以便你能正常使用相册功能",
                                    "去开启", "取消", 16, (View v) -> {

                                        mAlertDialog.dismiss();
                                        Intent permissionSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + getPackageName()));
                                        // The camera request code is used here as well, so the
                                        // settings return from the storage flow is likewise
                                        // ignored in onActivityResult.
                                        this.startActivityForResult(permissionSetting, REQUEST_CAMERA_PERMISSION);
                                    }, (View v) -> {
                                        mAlertDialog.dismiss();
                                    });
                        } else {
                            requestPermissionFinish = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public MineBean getPersonalDataCallback(MineBean mineBean) {
        // A null profile leaves every field unchanged.
        if (mineBean == null) {
            return null;
        }

        this.mineBean = mineBean;

        final RequestOptions options = new RequestOptions().skipMemoryCache(true);
        final RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.header_default).error(R.mipmap.header_default).diskCacheStrategy(DiskCacheStrategy.NONE);

        // Same avatar rules as in initData: empty keeps the current image, "http" URLs load
        // directly, and anything else gets the AppConstant.IMG_VISIBLE prefix.
        if (mineBean.getHeadImg() == null || TextUtils.isEmpty(mineBean.getHeadImg())) {

        } else {
            if (mineBean.getHeadImg() != null && mineBean.getHeadImg().startsWith("http")) {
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


        if (mineBean.getUserName() != null) {
            tvAcountValue.setText(mineBean.getUserName() + "");
        }
        // The user id is shown as the number label, e.g. 42 shows "42".
        tvECodeValue.setText(mineBean.getId() + "");
        if (mineBean.getEmail() != null && !TextUtils.isEmpty(mineBean.getEmail()) && mineBean.getEmail().length() > 3) {
            tvEmailValue.setText(mineBean.getEmail().substring(0, 3) + "****");
        }

        if (mineBean.getNickName() != null) {
            tvNickNameValue.setText(mineBean.getNickName());
        }

        // Only sex 1 shows 男. Every other value, including 0, shows 女.
        if (mineBean.getSex() == 1) {
            tvPersonalGenderValue.setText("男");
        } else {
            tvPersonalGenderValue.setText("女");
        }

        if (mineBean.getRealName() != null) {
            tvPersonalNameValue.setText(mineBean.getRealName());
        }
        // Numbers longer than 8 characters keep characters 0 to 2 and from index 7 on, e.g.
        // "13812345678" becomes "138****5678".
        if (mineBean.getMobile() != null && !TextUtils.isEmpty(mineBean.getMobile()) && mineBean.getMobile().length() > 8) {
            tvTvContactValue.setText(mineBean.getMobile().substring(0, 3) + "****" +
                    mineBean.getMobile().substring(7, mineBean.getMobile().length()));
        }
        // ID numbers of 18 or more characters keep the first character, eleven asterisks, and
        // everything from index 17. For an 18-character value, that is its first and last
        // characters.
        if (mineBean.getIdCard() != null && !TextUtils.isEmpty(mineBean.getIdCard()) && mineBean.getIdCard().length() > 17) {
            tvIdValue.setText(mineBean.getIdCard().substring(0, 1) + "***********" +
                    mineBean.getIdCard().substring(17, mineBean.getIdCard().length()));
        }

        // Returns null on every path. The work is done on the views.
        return null;
    }

    @BindView(R.id.tv_acount)
    TextView tvAcount;
    @BindView(R.id.tv_acount_value)
    TextView tvAcountValue;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_id_value)
    TextView tvIdValue;
    @BindView(R.id.tv_personal_gender)
    TextView tvPersonalGender;
    @BindView(R.id.tv_personal_gender_value)
    TextView tvPersonalGenderValue;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.tv_personal_name_value)
    TextView tvPersonalNameValue;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_birth_value)
    TextView tvBirthValue;
    @BindView(R.id.tv_company_information)
    TextView tvCompanyInformation;
    @BindView(R.id.tv_company_information_value)
    TextView tvCompanyInformationValue;
    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    @BindView(R.id.constraint_company)
    ConstraintLayout constraintCompany;


    /**
     * 上传成功返回的图片路径
     */
    private String photoPath;

    @Override
    public void upHeadSuccess(ProductExpansionInfoPageBean pageBean) {
        // Saved so that upDataSuccess kind 1 can store and broadcast the new server path.
        photoPath = pageBean.getPath();

        // The birthday is sent blank and the nickname is copied from the label, matching the other
        // update paths.
        PersonnalInformationBean personnalInformationBean = new PersonnalInformationBean();
        personnalInformationBean.setHeadImg(pageBean.getPath());
        personnalInformationBean.setId(LoginUtils.getUserInfo(this).getId());
        personnalInformationBean.setBirthday("");
        personnalInformationBean.setNickName(tvNickNameValue.getText().toString());

        // Kind 1 marks this as the avatar update when upDataSuccess is called back.
        if (mPresenter != null)
            mPresenter.upDataComplete(personnalInformationBean, 1);
    }

    @Override
    public void upDataSuccess(int updateType) {
        // The stored user info is changed in memory per kind, then written back as JSON at the
        // end.
        RegisterBean TotalInformation = LoginUtils.getUserInfo(PersonalInformationActivity.this);

        // Kind 1 is the avatar, 2 the nickname and 3 the birthday. Each posts a HeadImgMessEvent
        // carrying the new value and its kind number.
        if (updateType == 1) {
            ToastUtil.show("头像修改成功");
            TotalInformation.setHeadImg(photoPath);
            EventBus.getDefault().post(new HeadImgMessEvent(photoPath,1));
        } else if (updateType == 2) {
            ToastUtil.show("昵称修改成功");
            TotalInformation.setNickName(tvNickNameValue.getText().toString());
            EventBus.getDefault().post(new HeadImgMessEvent(tvNickNameValue.getText().toString(),2));
        } else if (updateType == 3) {
            ToastUtil.show("生日修改成功");
            TotalInformation.setBirthday(tvBirthValue.getText().toString());
            EventBus.getDefault().post(new HeadImgMessEvent(tvBirthValue.getText().toString(),3));
        }
        // Saved for every kind. An unknown kind writes the info back unchanged and shows no toast.
        LoginUtils.saveUserInfo(this, new Gson().toJson(TotalInformation));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still showing at destroy time is dismissed, and the reference is cleared after
        // the activity's own teardown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
