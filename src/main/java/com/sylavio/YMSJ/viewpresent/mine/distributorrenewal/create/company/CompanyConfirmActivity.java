/*
 * Android screen that gathers a company's details for a role upgrade, checks them, uploads a
 * business-licence photo and then hands everything to ConfirmUpActivity. initView reads the intent
 * extras, initData fills the two picker lists and builds their pickers, and initListener wires the
 * clicks. The photo path runs selectgPic, then takePhotos (a permission request or ImageSelector
 * directly), then onRequestPermissionsResult, then onActivityResult, then the presenter's
 * upCompany, and finally upCompanySuccess, which stores the imageUrl that the confirm button
 * requires. The requestPermissionFinish flag is shared between a delayed popup task and the
 * permission callbacks, and the two permission request codes double as ImageSelector result codes.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.SelectDialog;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.confirm.ConfirmUpActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompanyConfirmActivity extends BaseActivity<CompanyContract.Presenter> implements CompanyContract.View {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_company_info)
    EditText etCompanyInfo;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_credit_code)
    EditText etCreditCode;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_trade)
    EditText etTrade;
    @BindView(R.id.et_open_account_bank)
    EditText etOpenAccountBank;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.img_picture)
    ImageView imgPicture;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.tv_tax_info)
    TextView tvTaxInfo;
    @BindView(R.id.img_picture_content)
    RoundedImageView imgPictureContent;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;


    /**
     * The order matters: the company-type picker sends the zero-based index plus one as
     * companyType, so reordering or inserting entries changes the numbers submitted.
     */
    private List<String> conpanyTypeList;//公司类型
    private OptionsPickerView pvOptions;//选择器
    private OptionsPickerView pvOptionsTwo;//选择器
    private List<String> infoList;//税务信息集合
    /**
     * Stays empty until upCompanySuccess stores the uploaded URL; the confirm click refuses to
     * continue while it is empty.
     */
    private String imageUrl = "";//营业执照图片地址
    private int interfaceTag;
    private int roleLevel;

    private int unfinishedState;

    private static final int RC_CHOOSE_PHOTO = 2;//从相册里选择
    private static final int RC_TAKE_PHOTO = 1;//拍照
    private File cameraSavePath;
    private PopupWindow permissionPopupWindow;//权限申请弹窗
    /**
     * Set only by the company-type picker callback as index + 1, so it ranges from 1 to 7 for the
     * seven listed types.
     */
    private int companyType;

    // 校验相机权限和存储权限
    private int REQUEST_CAMERA_PERMISSION = 10014;//相机权限
    /**
     * Both codes are also passed to ImageSelector.start and to startActivityForResult, so
     * onActivityResult treats a result under either code as a picked image.
     */
    private int REQUEST_STORAGE_PERMISSION = 10015;//存储权限

    private AlertDialog mAlertDialog;//引导去设置页开启权限的对话框
    /**
     * Read by the task that takePhotos posts with a 300 ms delay. It is false only while a system
     * permission request is pending, so the explanation popup shows only in that case.
     */
    private boolean requestPermissionFinish;//相机或者存储权限请求完毕，不管通过或未通过

    private String filePath;
    /**
     * onDestroy clears it only when it still points at the instance being destroyed.
     */
    public static CompanyConfirmActivity companyConfirmActivity;
    private int wantLevel;//升级角色等级
    /**
     * Read with a default of 0 and only forwarded to ConfirmUpActivity.
     */
    private double priceDifferences;//升级角色价格差异
    private String orderId;
    private int proState;


    /**
     * Returns true; initView then sizes viewStatusBar to the status bar height so the content
     * starts below it.
     */
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enterprise_information);
        // Each new instance overwrites this static reference, so it points to the most recently
        // created screen until that screen is destroyed.
        companyConfirmActivity = this;

    }

    /**
     * Every extra has a default of 0 except orderId, which is null when absent and is then copied
     * into the submitted bean as null.
     */
    public void initView() {
        super.initView();
        initPopupWindow();

        orderId = getIntent().getStringExtra("orderId");
        proState = getIntent().getIntExtra("proState", 0);
        unfinishedState = getIntent().getIntExtra("unfinishedState", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);
        // 升级角色等级
        wantLevel = getIntent().getIntExtra("wantLevel", 0);
        // 用户等级
        roleLevel = getIntent().getIntExtra("roleLevel", 0);


        // 设置背景色，透明
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("企业信息提交");

        //获取父布局，重新设置LayoutParams
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // The cast requires viewStatusBar to sit inside a LinearLayout; under any other parent
        // getLayoutParams returns another type and the cast throws.
        linearParams.height = getStatusBarHeight(this); // 实现效果：高度为测量到的状态栏高度
        // 重新设置ViewStatusBarFake高度
        viewStatusBar.setLayoutParams(linearParams);
    }

    /**
     * Builds the popup only once. takePhotos rewrites its title and content before each use, so
     * the camera text set here is only the initial value.
     */
    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        @SuppressLint("InflateParams") View permissionPopupView = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, null, false);
        // The window is focusable so it
        // can take touches.
        permissionPopupWindow = new PopupWindow(permissionPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ((TextView) permissionPopupView.findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
        ((TextView) permissionPopupView.findViewById(R.id.tv_permission_content)).setText("星禾需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it; the colour 0 makes that background fully transparent.
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    /**
     * Each list is filled before its picker is built, because setPicker takes the list as it is at
     * that moment.
     */
    public void initData() {
        conpanyTypeList = new ArrayList<>();
        conpanyTypeList.add("有限责任公司");
        conpanyTypeList.add("股份有限公司");
        conpanyTypeList.add("个人独资企业");
        conpanyTypeList.add("合伙企业");
        conpanyTypeList.add("全民所有制企业");
        conpanyTypeList.add("集体所有制企业");
        conpanyTypeList.add("农民专业合作社");

        showPickerCompany();
        // Read here with a default of 0 and not used elsewhere in this class.
        interfaceTag = getIntent().getIntExtra("interfaceTag", 0);


        infoList = new ArrayList<>();
        infoList.add("一般纳税人");
        infoList.add("小规模纳税人");
        showPickerInfo();

    }

    //离开页面确认提示
    private void showTipDialog() {
        SpannableString enhancedStr = new SpannableString("信息填写还未完成，确认离开？");
        ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.setContent(enhancedStr);
        reminderDialog.setSubmitAndCancle("确认离开", "继续填写");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                // finish only schedules the activity to close, so dismissing the dialog afterwards
                // still runs and keeps the dialog from outliving the activity's window.
                finish();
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
    }

    /**
     * super is not called, so the back key never closes the screen by itself; only the dialog's
     * confirm button calls finish.
     */
    @Override
    public void onBackPressed() {

        showTipDialog();
    }

    private void showPickerCompany() {
        // options1 is the zero-based row. For example, choosing 个人独资企业 (row 2) shows that label
        // and sets companyType to 3.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> {
            tvCompanyType.setText(conpanyTypeList.get(options1));
            companyType = options1 + 1;
        })
                .setContentTextSize(18)
                .setTitleText("请选择公司类型")
                .setTitleSize(16)
                .build();
        pvOptions.setPicker(conpanyTypeList);//一级选择器


    }

    private void showPickerInfo() {
        // Only the label is kept; the confirm click sends this displayed text as the tax
        // information, not an index.
        pvOptionsTwo = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> tvTaxInfo.setText(infoList.get(options1)))
                .setContentTextSize(18)
                .setTitleText("请选择税务信息")
                .setTitleSize(16)
                .build();
        pvOptionsTwo.setPicker(infoList);//一级选择器

    }

    /**
     * Closes the keyboard so it does not cover the bottom picker about to open. It does nothing
     * when no view has focus or the view is not attached to a window.
     */
    private void hideSoftInput() {
        View view = this.getCurrentFocus();
        if (view != null) {
            //得到InputMethodManager的实例
            if (view.getWindowToken() != null) {
                InputMethodManager im = (InputMethodManager) this.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (im.isActive()) {
                    im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }


    public void initListener() {
        super.initListener();
        tvCompanyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput();
                //选择公司类型
                if (pvOptions != null) {
                    pvOptions.show();
                }
            }
        });
        tvTaxInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput();
                if (pvOptionsTwo != null) {
                    pvOptionsTwo.show();
                }
            }
        });
        // The checks run in this order and stop at the first failure with a toast. Nothing is sent
        // or stored until every check passes, so a user fixes one field per tap.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etTrade.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                if (TextUtils.isEmpty(etCompanyInfo.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                // The picker callbacks replace this label text, so the check passes as soon as any
                // option has been chosen.
                if ("请选择公司类型".equals(tvCompanyType.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                if ("请选择税务信息".equals(tvTaxInfo.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                // Counts the raw characters, spaces included. For example, 17 characters are
                // rejected and exactly 18 pass, even if one of them is a space.
                if (etCreditCode.getText().length() != 18) {
                    ToastUtil.show("信用代码必须18位");
                    return;
                }

                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                // A minimum length only: 15 characters are rejected and 16 or more pass.
                if (etBank.getText().length() < 16) {
                    ToastUtil.show("银行账号不能低于16位");
                    return;
                }

                if (TextUtils.isEmpty(etOpenAccountBank.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请填写正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                if (TextUtils.isEmpty(etCompanyAddress.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                // A photo whose upload has not yet returned still fails here, because only
                // upCompanySuccess fills imageUrl.
                if (imageUrl.equals("")) {
                    ToastUtil.show("请您上传营业执照");
                    return;
                }

                // Built fresh on every successful click from the untrimmed field text, so leading
                // or trailing spaces are kept in what is sent.
                userCompanyBean = new CreateUpBean.UserCompanyBean();
                userCompanyBean.setAddress(etCompanyAddress.getText().toString());
                userCompanyBean.setBank(etOpenAccountBank.getText().toString());
                userCompanyBean.setBankAccount(etBank.getText().toString());
                userCompanyBean.setBusinessLicense(imageUrl);
                userCompanyBean.setCompanyType(companyType);
                userCompanyBean.setCompanyName(etCompanyInfo.getText().toString());
                userCompanyBean.setCreditCode(etCreditCode.getText().toString());
                userCompanyBean.setCorporateRepresentative(etName.getText().toString());
                userCompanyBean.setIndustry(etTrade.getText().toString());
                userCompanyBean.setPhone(etPhone.getText().toString());
                userCompanyBean.setTaxInformation(tvTaxInfo.getText().toString());
                userCompanyBean.setIntroduction(etRemarks.getText().toString());
                userCompanyBean.setEmail(etEmail.getText().toString());
                userCompanyBean.setRoleLevel(roleLevel);
                userCompanyBean.setOrderId(orderId);

                Intent intent = new Intent(CompanyConfirmActivity.this, ConfirmUpActivity.class);
                intent.putExtra("company", userCompanyBean);
                // The numeric type is already inside the bean; the label is passed separately so
                // the next screen can show it.
                intent.putExtra("companyType", tvCompanyType.getText().toString());
                intent.putExtra("roleLevel", roleLevel);
                intent.putExtra("priceDifferences", priceDifferences);
                intent.putExtra("unfinishedState", unfinishedState);
                intent.putExtra("proState", proState);

                startActivity(intent);
            }
        });
        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectgPic();
            }
        });
    }


    /**
     * Skips showing while the activity is finishing but still returns the dialog.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names, "上传营业执照");
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void selectgPic() {

        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the list built above: 0 is 拍照 (camera) and 1 is 相册 (album). Any
                // other position does nothing.
                switch (position) {
                    case 0:
                        // 拍照
                        takePhotos(true);
                        break;
                    case 1:
                        // 相册
                        takePhotos(false);
                        break;


                }
            }
        }, list);
    }

    private void takePhotos(boolean isPaZhao) {
        //拍照之前需要进行权限判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0以上需要动态申请权限
            // The popup appears only if the permission is still pending after 300 ms. If it is
            // already granted, the flag is set to true synchronously below, before this task runs,
            // so no popup appears.
            tvConfirm.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                //延迟300ms，权限请求尚未完成时显示权限使用说明弹窗
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(tvConfirm, Gravity.TOP, 20, 20);
                }
            }, 300);
            LogUtil.e("postDelayed", "22");
            // The popup text is swapped before the delayed task can show it, so it always
            // describes the permission being requested.
            if (isPaZhao) {
                ((TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
                ((TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("星禾需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) { //判断是不是已经授权此权限了
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .start(this, REQUEST_CAMERA_PERMISSION); // 打开相机
                } else {
                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            } else {
                ((TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("存储权限使用说明");
                ((TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("星禾需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
                //读写内存卡
                //Android 6.0及以上版本，读取相册属于敏感权限
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) { //判断是不是已经授权此权限了
                    requestPermissionFinish = true;
                    // Multi-select mode with a maximum of one; onActivityResult still loops over
                    // the returned list.
                    ImageSelector.builder()
                            .useCamera(false) // 是否显示拍照按钮
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                            .start(this, REQUEST_STORAGE_PERMISSION); // 打开相册

                } else {
                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                }
            }
        } else {
            // Below Android 6.0 these permissions are granted at install, so the picker opens
            // directly and the popup is never used.
            if (isPaZhao) {
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .start(this, REQUEST_CAMERA_PERMISSION); // 打开相机
            } else {
                ImageSelector.builder()
                        .useCamera(false) // 是否显示拍照按钮
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                        .start(this, REQUEST_STORAGE_PERMISSION); // 打开相册

            }

        }
    }

    //动态权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //相机权限
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array, which happens when the request is interrupted, leaves the
            // popup showing and the flag unchanged.
            if (grantResults.length > 0) {

                // Dismissed before checking the outcome, so the explanation goes away whether the
                // permission was granted or denied.
                permissionPopupWindow.dismiss();
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .start(this, REQUEST_CAMERA_PERMISSION); // 打开相机

                } else {// 不同意授权
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // After a denial, a false rationale means the system will not ask again,
                        // so the only way forward is the app's settings page.
                        boolean b = shouldShowRequestPermissionRationale(permissions[0]);
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED && !b) {
                            //权限被拒绝且不再弹出系统申请框，引导用户去设置页面手动开启权限
                            requestPermissionFinish = true;
                            mAlertDialog = DialogBuild.showPermissionSettingDialog(this, "开启摄像头权限", "拍照上传需要相机（摄像头）权限，以便你能正常使用拍摄照片功能", "去开启", "取消", 16, view -> {
                                mAlertDialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                // The return from settings arrives in onActivityResult under the
                                // camera code, where it is acted on only if it carries data.
                                startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
                            }, cancelView -> {
                                mAlertDialog.dismiss();
                            });

                        } else {
                            requestPermissionFinish = true;
                        }

                    }

                }
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Mirrors the camera branch, but opens the album picker on success.
            if (grantResults.length > 0) {
                permissionPopupWindow.dismiss();
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    ImageSelector.preload(this);

                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .useCamera(false) // 是否显示拍照按钮
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                            .start(this, REQUEST_STORAGE_PERMISSION); // 打开相册


                } else {// 不同意授权
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean b = shouldShowRequestPermissionRationale(permissions[0]);
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED && !b) {
                            //权限被拒绝且不再弹出系统申请框，引导用户去设置页面手动开启权限
                            requestPermissionFinish = true;
                            mAlertDialog = DialogBuild.showPermissionSettingDialog(this, "开启存储权限", "上传营业执照需要存储权限，以便你能正常使用相册功能", "去开启", "取消", 16, view -> {
                                mAlertDialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                // Uses the camera code even for storage; onActivityResult handles
                                // both codes the same way, so the return from settings is treated
                                // identically.
                                startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
                            }, cancelView -> {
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
    public CompanyContract.Presenter initPresenter() {
        // The presenter receives this view and reports the upload result back through
        // upCompanySuccess.
        return new CompanyPresenter(this);
    }

    /**
     * Rebuilt on every confirm click that passes validation, and only passed on through the
     * intent.
     */
    private CreateUpBean.UserCompanyBean userCompanyBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from ImageSelector and from the settings page share these codes; only a non-null
        // data carrying the select_result list is processed.
        if (requestCode == REQUEST_STORAGE_PERMISSION || requestCode == REQUEST_CAMERA_PERMISSION) {
            if (data != null) {
                // 图片选择结果回调
                ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
                // Each returned path is previewed if the file exists, then uploaded. With a
                // maximum selection of one, this normally runs once.
                for (int i = 0; i < selectList.size(); i++) {
                    File file = new File(selectList.get(i));
                    if (file.exists()) {
                        imgPictureContent.setVisibility(View.VISIBLE);
                        imgPicture.setVisibility(View.GONE);
                        tvMs.setVisibility(View.GONE);
                        ivCancel.setVisibility(View.GONE);
                        // Caching is skipped so that a new picture saved at a path already shown
                        // still displays its new contents.
                        RequestOptions mOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存任何数据
                        Glide.with(this).load(selectList.get(i)).apply(mOptions).into(imgPictureContent);
                    }
                    // This no-argument showDialog is a different method from the SelectDialog
                    // helper above.
                    showDialog();
                    ImageViewTool.attachContext(this);
                    // The upload starts even when the file check above failed; only the preview
                    // depends on that check.
                    mPresenter.upCompany(new File(selectList.get(i)));
                }

            }
        }
    }

    @Override
    public void upCompanySuccess(ProductExpansionInfoPageBean bean) {
        // Replaces any earlier URL, so the last finished upload is the licence that gets
        // submitted.
        imageUrl = bean.getImageUrl();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Dismissing a popup that is still showing keeps its window from outliving the activity.
        if (permissionPopupWindow != null && permissionPopupWindow.isShowing()) {
            permissionPopupWindow.dismiss();
        }
        permissionPopupWindow = null;
        // The identity check keeps a newer instance's static reference intact when an older screen
        // is destroyed later.
        if (companyConfirmActivity == this) {
            companyConfirmActivity = null;
        }
    }
}
