/*
 * Collects a company's details and a business-license image for the distributor upgrade flow,
 * checks them, and hands a filled UpGradeBean.UserCompanyApplyBean to ConfirmActivity together
 * with the order and level extras that came in the launching Intent. Two option pickers built in
 * initData fill the company-type and tax-information fields. The license image comes from
 * ImageSelector, after a runtime permission request on API 23 and later, and is uploaded through
 * the presenter. Submission stays blocked until upCompanySuccess stores the uploaded image's URL.
 * A permission-explanation popup and the requestPermissionFinish flag tie takePhotos,
 * onRequestPermissionsResult and a delayed task together.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade;

import android.Manifest;
import android.content.Context;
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
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.SelectDialog;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.confirm.ConfirmActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业信息页面
 */

public class UpgradeInformationActivity extends BaseActivity<InformationContract.Presenter> implements
        InformationContract.View {

    /**
     * Placeholder shown until a license image is picked; onActivityResult hides it and shows
     * imgPictureContent instead.
     */
    @BindView(R.id.img_picture)
    ImageView imgPicture;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_credit_code)
    EditText etCreditCode;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_open_account_bank)
    EditText etOpenAccountBank;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_info)
    EditText etCompanyInfo;

    @BindView(R.id.tv_tax_info)
    TextView tvTaxInfo;

    /**
     * Explains why camera or storage permission is being requested; built once in initPopupWindow,
     * and its texts are rewritten in takePhotos before each request.
     */
    private PopupWindow permissionPopupWindow;

    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.img_picture_content)
    RoundedImageView imgPictureContent;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    @BindView(R.id.tv_ms)
    TextView tvMs;

    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.et_trade)
    EditText etTrade;

    /**
     * One-based index of the chosen company type, set by the company picker; it stays 0 if nothing
     * is picked, but submission is refused in that case.
     */
    private int companyType;
    private UpGradeBean.UserCompanyApplyBean userCompanyApplyBean;

    /**
     * Server URL of the uploaded license, written only by upCompanySuccess; the empty default is
     * what the submit check tests for, so the local file path never ends up here.
     */
    private String imageUrl = "";

    private int interfaceTag;
    /**
     * Holds the most recently created instance; onDestroy clears it only when it still points at
     * the instance being destroyed, so a newer instance is not cleared by an older one.
     */
    public static UpgradeInformationActivity upgradeInformationActivity;
    /**
     * These values come from the launching Intent, default to 0 or null when absent, and are
     * passed on to ConfirmActivity unchanged, apart from orderId, which goes into the bean.
     */
    private String orderId;
    private double priceDifferences;
    private int roleLevel;
    private int proState;
    private int unfinishedState;

    /**
     * Display names for the company-type picker; their order fixes the numeric companyType sent
     * with the application.
     */
    private List<String> conpanyTypeList;

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.statusBarView)
    View viewStatusBar;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enterprise_information);
        // Stored here, before any other setup, so the static reference is available as soon as the
        // layout exists.
        upgradeInformationActivity = UpgradeInformationActivity.this;
    }


    @Override
    public void initView() {
        super.initView();
        // The popup must exist before any click can reach takePhotos, which dereferences it
        // without a null check.
        initPopupWindow();
        orderId = getIntent().getStringExtra("orderId");
        unfinishedState = getIntent().getIntExtra("unfinishedState", 0);
        proState = getIntent().getIntExtra("proState", 0);
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0);
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("企业信息提交");

        // Because isImmersiveStatusBar returns true, content is drawn under the status bar; this
        // spacer view is sized to the status bar's height to push the layout below it, and it
        // assumes its parent is a LinearLayout.
        LinearLayout.LayoutParams statusLayoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        statusLayoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(statusLayoutParams);
    }

    private void initPopupWindow() {
        // The popup is created with focusable set to true and a transparent background, so a touch
        // outside dismisses it.
        View contentViews = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new PopupWindow(contentViews, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tvPermissionTitle = (TextView) contentViews.findViewById(R.id.tv_permission_title);
        TextView tvPermissionContent = (TextView) contentViews.findViewById(R.id.tv_permission_content);
        tvPermissionTitle.setText("相机权限使用说明");
        tvPermissionContent.setText("翼猫需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");

        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public void initData() {
        conpanyTypeList = new ArrayList<>();
        conpanyTypeList.add("有限责任公司");
        conpanyTypeList.add("股份有限公司");
        conpanyTypeList.add("个人独资企业");
        conpanyTypeList.add("合伙企业");
        conpanyTypeList.add("全民所有制企业");
        conpanyTypeList.add("集体所有制企业");
        conpanyTypeList.add("农民专业合作社");
        // The pickers are built once here and reused; the click listeners only show them and check
        // for null in case initData has not run.
        showPickerCompany();
        interfaceTag = getIntent().getIntExtra("interfaceTag", 0);


        infoList = new ArrayList<>();
        infoList.add("一般纳税人");
        infoList.add("小规模纳税人");
        showPickerInfo();
    }

    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptionsTwo;
    private List<String> infoList;

    /**
     * 企业类型选择器
     */
    private void showPickerCompany() {
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tvCompanyType.setText(conpanyTypeList.get(options1));
            // Stores the index plus one, so picking the third entry (index 2) gives companyType 3;
            // tvCompanyType also gets the name, which is what the submit check inspects.
            companyType = options1 + 1;
        }).setContentTextSize(18).setTitleText("请选择公司类型").setTitleSize(16).build();
        pvOptions.setPicker(conpanyTypeList);
    }

    /**
     * 税务信息选择器
     */
    private void showPickerInfo() {
        pvOptionsTwo = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Only the displayed text records the choice; that text later becomes the bean's tax
            // information.
            tvTaxInfo.setText(infoList.get(options1));
        }).setContentTextSize(18).setTitleText("请选择税务信息").setTitleSize(16).build();
        pvOptionsTwo.setPicker(infoList);
    }


    /**
     * Closes the keyboard if a focused view is attached to a window, so a picker does not open
     * under an active keyboard.
     */
    private void hideSoftInput() {
        View view = this.getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager manager = (InputMethodManager) this.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();


        tvCompanyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a picker field while an EditText has focus would otherwise leave the
                // keyboard open over the picker.
                hideSoftInput();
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


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // toast at a time; most failures share the same generic message.
                if (TextUtils.isEmpty(etTrade.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                if (TextUtils.isEmpty(etCompanyInfo.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                // No selection is detected by the field still showing its prompt text, so changing
                // that prompt in the layout without changing it here would let an unpicked type
                // through with companyType 0.
                if ("请选择公司类型".equals(tvCompanyType.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                if ("请选择税务信息".equals(tvTaxInfo.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                // Uses the raw, untrimmed length, so exactly 18 characters are required, spaces
                // included; 17 or 19 both fail.
                if (etCreditCode.getText().length() != 18) {
                    ToastUtil.show("信用代码必须18位");
                    return;
                }

                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                // A minimum length only: a 15-character entry is rejected and any length from 16
                // up passes.
                if (etBank.getText().length() < 16) {
                    ToastUtil.show("银行账号不能低于16位");
                    return;
                }

                if (TextUtils.isEmpty(etOpenAccountBank.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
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

                // Stays true until the upload callback has returned a URL, so tapping confirm
                // while an upload is still in progress is refused.
                if (imageUrl.equals("")) {
                    ToastUtil.show("请您上传营业执照");
                    return;
                }

                // A new bean is built on each successful tap, so ConfirmActivity always gets the
                // current field values.
                userCompanyApplyBean = new UpGradeBean.UserCompanyApplyBean();
                userCompanyApplyBean.setAddress(etCompanyAddress.getText().toString());

                userCompanyApplyBean.setBank(etOpenAccountBank.getText().toString());


                userCompanyApplyBean.setBankAccount(etBank.getText().toString());

                userCompanyApplyBean.setBusinessLicense(imageUrl);
                // The same email text is written both here and to the bean's separate email field
                // below.
                userCompanyApplyBean.setCompanyEmail(etEmail.getText().toString());
                userCompanyApplyBean.setCompanyType(companyType);

                userCompanyApplyBean.setCompanyName(etCompanyInfo.getText().toString());


                userCompanyApplyBean.setCreditCode(etCreditCode.getText().toString());
                userCompanyApplyBean.setCorporateRepresentative(etName.getText().toString());

                userCompanyApplyBean.setIndustry(etTrade.getText().toString());  //所属行业

                userCompanyApplyBean.setPhone(etPhone.getText().toString());
                userCompanyApplyBean.setTaxInformation(tvTaxInfo.getText().toString());
                userCompanyApplyBean.setIntroduction(etRemarks.getText().toString());

                userCompanyApplyBean.setEmail(etEmail.getText().toString()); //邮箱
                userCompanyApplyBean.setOrderId(orderId);  //订单id


                Intent intent = new Intent(UpgradeInformationActivity.this, ConfirmActivity.class);
                intent.putExtra("company", userCompanyApplyBean);
                // The type's display name travels separately, because the bean holds only the
                // numeric companyType.
                intent.putExtra("companyType", tvCompanyType.getText().toString());
                intent.putExtra("roleLevel", roleLevel);
                intent.putExtra("priceDifferences", priceDifferences);
                intent.putExtra("unfinishedState", unfinishedState);
                intent.putExtra("proState", proState);


                // This activity is not finished here, so returning from the confirm screen brings
                // back the filled form.
                startActivity(intent);
            }
        });


        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectgPic();
            }
        });


    }


    /**
     * 显示弹窗
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is always built and returned, but shown only if the activity is not
        // finishing, which avoids showing a window for an activity that is closing.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names,
                "上传营业执照");
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 选择拍照或相册的弹窗
     */
    private void selectgPic() {

        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match the order of the list built above: 0 is the camera option, 1 is
                // the album option.
                switch (position) {
                    case 0:
                        takePhotos(true);
                        break;
                    case 1:
                        takePhotos(false);
                        break;
                }
            }

        }, list);
    }


    /**
     * True once the permission request is resolved or was not needed; the delayed popup task reads
     * it to decide whether an explanation is still useful.
     */
    private boolean requestPermissionFinish;


    private AlertDialog mAlertDialog;

    /**
     * These codes serve as both the permission request codes and the ImageSelector request codes,
     * so onRequestPermissionsResult and onActivityResult branch on the same values.
     */
    private int REQUEST_CAMERA_PERMISSION = 10020;  //请求相机权限码

    private int REQUEST_STORAGE_PERMISSION = 10021;  //请求存储权限码

    private void takePhotos(boolean isCameraPermission) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Runs 300 ms later; if permission was already granted, the flag is set to true
            // synchronously below and the popup never appears, otherwise it shows over the system
            // permission dialog.
            tvConfirm.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(tvConfirm, Gravity.TOP, 20, 20);
                }
            }, 300);

            LogUtil.e("postDelayed", "22");

            if (isCameraPermission) {  //拍照

                // The texts are set synchronously, before the delayed task runs, so the popup
                // always shows the explanation for the permission being requested now.
                TextView tvPermissionTitle = (TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title);
                TextView tvPermissionContent = (TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content);
                tvPermissionTitle.setText("相机权限使用说明");
                tvPermissionContent.setText("翼猫需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");

                // When camera permission is already held, the camera-only selector opens at once
                // and no request is made.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .start(this, REQUEST_CAMERA_PERMISSION);
                } else {
                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            } else {  //相册

                TextView tvPermissionTitle = (TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title);
                TextView tvPermissionContent = (TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content);
                tvPermissionTitle.setText("存储权限使用说明");
                tvPermissionContent.setText("翼猫需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
                // The album path needs read access to external storage; if it is held, the
                // selector opens without a camera entry and allows at most one image.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量
                            .start(this, REQUEST_STORAGE_PERMISSION);
                } else {

                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                }
            }
        } else {
            // Below API 23 permissions are granted at install time, so the selector opens directly
            // and no popup is involved.
            if (isCameraPermission) {  //拍照
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .start(this, REQUEST_CAMERA_PERMISSION);
            } else {  //相册
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(1) // 图片的最大选择数量
                        .start(this, REQUEST_STORAGE_PERMISSION);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty result array skips both branches, leaving the popup and the flag unchanged.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {  //请求相机权限码
            if (grantResults.length > 0) {
                // The popup is dismissed whatever the outcome, because the system dialog it
                // explained has closed.
                permissionPopupWindow.dismiss();
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .start(this, REQUEST_CAMERA_PERMISSION);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    // A denial with no rationale to show
                    // means the system will not ask again, so the only way left is the app's
                    // settings page.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                        requestPermissionFinish = true; // 用户不允许应用申请摄像头权限，且选择了不再提示
                        // The dialog offers the app's system settings page; returning from it
                        // triggers onActivityResult with the same request code, where only
                        // non-null data is processed. The number 16 is passed to the dialog
                        // builder unchanged.
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(
                                this,
                                "开启摄像头权限", "拍照上传需要相机（摄像头）权限，以便你能正常使用拍摄照片功能",
                                "去开启", "取消", 16, v -> {
                                    mAlertDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                    startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
                                }, v -> {
                                    mAlertDialog.dismiss();

                                });
                    } else {
                        // A denial the system may ask about again just ends the request; the user
                        // can tap the camera area again to retry.
                        requestPermissionFinish = true;
                    }
                }


            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {  //存储权限码
            if (grantResults.length > 0) {
                permissionPopupWindow.dismiss();
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户已授权

                    ImageSelector.preload(this);
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量
                            .start(this, REQUEST_STORAGE_PERMISSION);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                        requestPermissionFinish = true; // 用户不允许应用申请存储权限，且选择了不再提示
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(
                                this,
                                "开启存储权限", "上传营业执照需要存储权限，以便你能正常使用相册功能",
                                "去开启", "取消", 16, v -> {
                                    mAlertDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                    // Both settings dialogs pass the same request code when
                                    // opening the settings page.
                                    startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
                                }, v -> {
                                    mAlertDialog.dismiss();

                                });
                    } else {
                        requestPermissionFinish = true;
                    }
                }

            }
        }
    }


    private void showTipDialog() {
        // Asks before leaving, because going back would drop everything typed into the form.
        SpannableString spannableString = new SpannableString("信息填写还未完成，确认离开？");
        ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.setContent(spannableString);
        reminderDialog.setSubmitAndCancle("确认离开", "继续填写");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                // Confirming finishes the activity; cancelling only closes the dialog, so the form
                // stays as it is.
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


    @Override
    public void onBackPressed() {
        // The default back handling is never called; the activity closes only through the dialog's
        // confirm button, or by another path that calls finish.
        showTipDialog();
    }


    @Override
    public InformationContract.Presenter initPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from the selector and from the settings page, since both use these
        // request codes; selected paths arrive in the selector's select_result extra.
        if (requestCode == REQUEST_STORAGE_PERMISSION || requestCode == REQUEST_CAMERA_PERMISSION) {
            if (data != null) {
                // 选中图片的路径
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < images.size(); i++) {
                    // The preview switches to the picked image only when its file exists on disk.
                    if (new File(images.get(i)).exists()) {
                        imgPictureContent.setVisibility(View.VISIBLE);
                        imgPicture.setVisibility(View.GONE);
                        tvMs.setVisibility(View.GONE);
                        ivCancel.setVisibility(View.GONE);
                        // Memory and disk caching are turned off so the preview is always read
                        // from the file itself, even if a later pick reuses the same path.
                        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);

                        Glide.with(this).load(images.get(i)).apply(requestOptions).into(imgPictureContent);
                    }
                    // For each returned path the base activity's no-argument showDialog is called
                    // and the file is passed to the presenter's upload; imageUrl is not filled
                    // here but later by upCompanySuccess.
                    showDialog();
                    ImageViewTool.attachContext(this);
                    mPresenter.upCompany(new File(images.get(i)));

                }
            }
        }
    }


    @Override
    public void upCompanySuccess(ProductExpansionInfoPageBean returnResult) {

        // This is the only place imageUrl is set; once it holds a URL, the license check in the
        // confirm handler passes.
        imageUrl = returnResult.getImageUrl();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing a popup that is still showing keeps its window from outliving the activity;
        // the reference is then cleared.
        if (null != permissionPopupWindow && permissionPopupWindow.isShowing()) {
            permissionPopupWindow.dismiss();
        }
        permissionPopupWindow = null;
        if (upgradeInformationActivity == this) {
            upgradeInformationActivity = null;
        }
    }


}
