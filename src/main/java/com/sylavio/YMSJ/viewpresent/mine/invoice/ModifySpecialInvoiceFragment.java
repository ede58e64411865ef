/*
 * Lets the user edit a special (type 2) invoice application and send it back to the server through
 * the presenter. loadFragment reads the order and merge identifiers from the host activity's
 * intent and asks the presenter for the saved application; getApplyEditSuccess then fills the form
 * from the response. The company fields can instead come from a company search through
 * setCompanyInfo, and the business licence photo is picked under runtime permissions and uploaded
 * through setBankPhotoList. invoicesApply copies every field into one reused ModifyInvoicesParams
 * and picks the presenter call by selectType. On success the fragment closes its activity and
 * opens the application history.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesEditBean;
import com.sylavio.YMSJ.data.beans.ModifyInvoicesParams;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.util.SelectDialog;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * View half of ModifyInvoicesContract; mPresenter comes from initPresenter, and its callbacks
 * return here through the overridden view methods.
 */
public class ModifySpecialInvoiceFragment extends BaseFragment<ModifyInvoicesContract.Presenter>
        implements ModifyInvoicesContract.View{


    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_recipient_address)
    EditText et_recipient_address;
    @BindView(R.id.et_recipient_phone)
    EditText et_recipient_phone;
    @BindView(R.id.et_recipient_name)
    EditText et_recipient_name;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.et_dutyno)
    EditText et_dutyno;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_bank)
    EditText et_bank;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    /**
     * Not typed in directly: a tap opens the company search, and the value arrives through
     * setCompanyInfo, onActivityResult or the loaded application.
     */
    @BindView(R.id.et_invoices_head)
    TextView et_invoices_head;
    @BindView(R.id.ivPhotoDelete)
    ImageView ivPhotoDelete;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;


    /**
     * Intent extras read once in loadFragment; missing int extras default to 0, so a selectType of
     * 0 skips both the loading and the submitting branches.
     */
    private int type;
    private String orderId;
    private String renewId;
    private double subCheckFees;
    /**
     * Created lazily and reused, so values set in loadFragment (the invoice head flag) persist
     * into invoicesApply.
     */
    private ModifyInvoicesParams modifyInvoicesParams;
    private int selectType;
    private String mergeNum;
    /**
     * Server id of the application being edited, taken from getApplyEditSuccess and sent back by
     * invoicesApply; it stays null until that response arrives.
     */
    private String id;
    private int applyInvoiceType;
    private ArrayList<String> orderIds;


    @BindView(R.id.tvTips)
    TextView tvTips;
    /**
     * Horizontal shake for tvTips, from -15 to 15 pixels; duration and repeat are set when it runs
     * in initData.
     */
    TranslateAnimation animation;

    public static ModifySpecialInvoiceFragment newInstance() {
        return new ModifySpecialInvoiceFragment();
    }

    /**
     * Called after the view is bound. initPopupWindow and waterInput must run before any listener
     * can fire, because takePhotos uses the popup and the submit state depends on the text
     * streams.
     */
    @Override
    public void loadFragment() {
        initPopupWindow();
        animation = new TranslateAnimation(-15, 15, 0, 0);
        subCheckFees = getActivity().getIntent().getDoubleExtra("subCheckFees", 0);
        type = getActivity().getIntent().getIntExtra("type", 0);
        orderIds = getActivity().getIntent().getStringArrayListExtra("orderIds");
        orderId = getActivity().getIntent().getStringExtra("orderId");
        renewId = getActivity().getIntent().getStringExtra("renewId");
        applyInvoiceType = getActivity().getIntent().getIntExtra("applyInvoiceType", 0);
        selectType = getActivity().getIntent().getIntExtra("selectType", 0);
        mergeNum = getActivity().getIntent().getStringExtra("mergeNum");

        waterInput();

        if (modifyInvoicesParams == null) {
            modifyInvoicesParams = new ModifyInvoicesParams();
        }
        // Fixed to 1 here and never changed elsewhere in this class, so every submission carries
        // it.
        modifyInvoicesParams.setInvoiceHead(1);

        tv_submit.setOnClickListener(view->{
            invoicesApply();
        });

        ivPhoto.setOnClickListener(v-> selectgPic());

        // Started through the activity with code 112, so the search result reaches the activity's
        // onActivityResult, not this fragment's; setCompanyInfo is the public way to pass it in.
        et_invoices_head.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), CompanySearchActivity.class);
            getActivity().startActivityForResult(intent, 112);

        });

        // Clearing businessLicense makes the next invoicesApply send an empty licence path rather
        // than the previously uploaded one.
        ivPhotoDelete.setOnClickListener(v -> {
            ivPhoto.setImageDrawable(null);
            ivPhotoDelete.setVisibility(View.GONE);
            businessLicense="";
        });

        // selectType picks the lookup: 1 sends orderId and renewId as they are; 2 and 3 send
        // mergeNum plus orderId, falling back to renewId when orderId is empty. For example,
        // orderId "" and renewId "R1" send "R1".
        if (selectType == 1) {
            mPresenter.getApplyEdit(orderId, renewId, type);

        } else if (selectType == 2) {
            mPresenter.getPublicApplyEdit(mergeNum, TextUtils.isEmpty(orderId) ? renewId : orderId, type);

        } else if (selectType == 3) {
            mPresenter.getNewhomeApplyEdit(mergeNum, TextUtils.isEmpty(orderId) ? renewId : orderId, type);

        }

    }


    /**
     * Builds the permission explanation banner once; its texts are overwritten per permission in
     * takePhotos. The true flag makes it focusable, and the transparent background plus outside
     * touch lets a tap outside close it.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) view.findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
        ((TextView) view.findViewById(R.id.tv_permission_content)).setText("星禾需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }


    /**
     * Fills the company block from a search result and sets isGetCompanyInfo, so a later
     * getApplyEditSuccess will not overwrite these choices with the saved application's values. A
     * null intent changes nothing.
     */
    public void setCompanyInfo(Intent data) {

        LogUtil.e("special", "setCompanyInfo:" + (data == null));
        if (data != null) {
            isGetCompanyInfo = true;
            et_invoices_head.setText(data.getStringExtra("name"));
            et_dutyno.setText(data.getStringExtra("creditCode"));
            et_address.setText(data.getStringExtra("address"));
            et_phone.setText(data.getStringExtra("tel"));
            et_bank.setText(data.getStringExtra("bank"));
            et_account.setText(data.getStringExtra("bankAccount"));
            LogUtil.e("Fragment-onActivityResult", data.getStringExtra("name"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("Fragment-onActivityResult", resultCode + "   " + (data == null));
        // Handles only request code 12321 with RESULT_OK and data; any other code, cancellation or
        // empty result is ignored. Unlike setCompanyInfo, it leaves isGetCompanyInfo unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 12321 && data != null) {
            et_invoices_head.setText(data.getStringExtra("name"));
            et_dutyno.setText(data.getStringExtra("creditCode"));
            et_address.setText(data.getStringExtra("address"));
            et_phone.setText(data.getStringExtra("tel"));
            et_bank.setText(data.getStringExtra("bank"));
            et_account.setText(data.getStringExtra("bankAccount"));
            LogUtil.e("Fragment-onActivityResult", data.getStringExtra("name"));
        }
    }


    /**
     * The dialog is created in every case but shown only while the activity is not finishing,
     * because showing a window on a finishing activity can throw.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {

        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names,"上传营业执照");
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void selectgPic() {
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("相册");

        // Position 0 of the two labels opens the camera and position 1 opens the gallery; any
        // other position does nothing.
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {

                    case 0:
                        //拍照
                        takePhotos(true);
                        break;

                    case 1:
                        //相册
                        takePhotos(false);
                        break;

                }
            }
        }, strings);

    }



    /**
     * Shared between takePhotos, its delayed runnable and onRequestPermissionsResult. It is true
     * once the outcome is known, so the banner appears only while a system permission prompt is
     * still pending.
     */
    private boolean requestPermissionFinish;

    /**
     * isMulti true means camera only, with CAMERA permission; false means a one-image gallery pick
     * with READ_EXTERNAL_STORAGE. From Android 6.0 (M) on, permissions are checked at runtime
     * first. Below that they are granted at install, so the picker opens directly.
     */
    private void takePhotos(boolean isMulti) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs 300 ms later, after the branch below has set requestPermissionFinish. If the
            // permission was already granted the flag is true and no banner appears; if the system
            // prompt is up, the banner is shown at the top beside it.
            tv_submit.postDelayed(() -> {

                LogUtil.e("postDelayed", "11");
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(tv_submit, Gravity.TOP, 20, 20);
                }
            }, 300);

            LogUtil.e("postDelayed", "22");
            // Banner texts are switched before the check so that the delayed runnable shows the
            // wording for the permission actually requested.
            if (isMulti) {
                ((TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
                ((TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("星禾需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    // The picker is started from the activity, so its result arrives in the
                    // activity's onActivityResult under this code.
                    ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .start(getActivity(), REQUEST_CAMERA_PERMISSION);
                } else {
                    requestPermissionFinish = false;
                    this.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            } else {
                ((TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("存储权限使用说明");
                ((TextView) permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("星禾需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量
                            .start(getActivity(), REQUEST_STORAGE_PERMISSION); // 打开相册
                } else {
                    requestPermissionFinish = false;
                    this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                }
            }
        } else {
            if (isMulti) {
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .start(getActivity(), REQUEST_CAMERA_PERMISSION);
            } else {
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(1) // 图片的最大选择数量
                        .start(getActivity(), REQUEST_STORAGE_PERMISSION);
            }
        }

    }
    /**
     * Used both as permission request codes for this fragment and as picker request codes for the
     * activity, so each code identifies the photo source in either callback.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 10018;
    public static final int REQUEST_STORAGE_PERMISSION = 10019;
    private PopupWindow permissionPopupWindow;
    private AlertDialog mAlertDialog;

    /**
     * An empty grantResults array, which Android delivers when the request is interrupted, leaves
     * the banner and the flag untouched. Otherwise the banner is dismissed first and the first
     * result decides what happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0) {

                permissionPopupWindow.dismiss();

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .start(getActivity(), REQUEST_CAMERA_PERMISSION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Denial with no rationale to show means the system will not prompt again, so
                    // a dialog offers the app's details settings page as the only way to grant it.
                    // A plain denial just ends the flow.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) { //权限被永久禁止
                        requestPermissionFinish = true;

                        mAlertDialog = DialogBuild.showPermissionSettingDialog(getActivity(),
                                "开启摄像头权限", "拍照上传需要相机（摄像头）权限，以便你能正常使用拍摄照片功能",
                                "去开启", "取消", 16.0F, positiveView -> {
                                    mAlertDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
                                    startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
                                }, negativeView -> {
                                    mAlertDialog.dismiss();
                                });
                    } else {
                        requestPermissionFinish = true;
                    }
                }
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0) {

                permissionPopupWindow.dismiss();

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Preloads the selector's image data now that storage access is granted,
                    // before the gallery opens.
                    ImageSelector.preload(getActivity());   //预先加载图片
                    requestPermissionFinish = true;
                    // 设置相册
                    ImageSelector.builder()
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量
                            .start(getActivity(), REQUEST_STORAGE_PERMISSION); // 打开相册
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Same permanent-denial path as the camera branch, with storage wording.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) { //权限被永久禁止
                        requestPermissionFinish = true;

                        mAlertDialog = DialogBuild.showPermissionSettingDialog(getActivity(),
                                "开启存储权限", "上传营业执照需要存储权限，以便你能正常使用相册功能",
                                "去开启", "取消", 16.0F, positiveView -> {
                                    mAlertDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
                                    startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
                                }, negativeView -> {
                                    mAlertDialog.dismiss();
                                });
                    } else {
                        requestPermissionFinish = true;
                    }
                }

            }
        }
    }


    /**
     * combineLatest emits only after all seven streams have emitted; RxTextView.textChanges emits
     * the current text on subscription, so the button state is set straight away. The recipient
     * fields are not included, so they may be empty when the button is enabled. Example: six
     * fields filled and et_mail empty gives false, which disables the button and turns it gray.
     */
    private void waterInput() {
        Observable.combineLatest(
                RxTextView.textChanges(et_invoices_head),
                RxTextView.textChanges(et_address),
                RxTextView.textChanges(et_phone),
                RxTextView.textChanges(et_bank),
                RxTextView.textChanges(et_account),
                RxTextView.textChanges(et_dutyno),
                RxTextView.textChanges(et_mail),
                (t1, t2, t3, t4, t5, t6, t7) ->
                        !TextUtils.isEmpty(t1.toString()) && !TextUtils.isEmpty(t2.toString()) && !TextUtils.isEmpty(t3.toString()) && !TextUtils.isEmpty(t4.toString()) && !TextUtils.isEmpty(t5.toString()) && !TextUtils.isEmpty(t6.toString()) && !TextUtils.isEmpty(t7.toString()))
                .subscribe(aBoolean -> {
                    // setEnabled(false) also blocks the click listener, so invoicesApply runs only
                    // when all seven fields are non-empty.
                    tv_submit.setEnabled(aBoolean);
                    if (aBoolean) {
                        tv_submit.setBackgroundResource(R.drawable.blue_solid_bg);
                    } else {
                        tv_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
                    }
                });
    }

    /**
     * Reads every field at submit time instead of tracking edits, so the request always matches
     * what is on screen. Invoice type is fixed at 2.
     */
    void invoicesApply() {
        if (modifyInvoicesParams == null) {
            modifyInvoicesParams = new ModifyInvoicesParams();
        }
        modifyInvoicesParams.setId(id);
        modifyInvoicesParams.setOrderId(orderId);
        modifyInvoicesParams.setRenewId(renewId);
        modifyInvoicesParams.setInvoiceType(2);
        modifyInvoicesParams.setCompanyName(et_invoices_head.getText().toString());
        modifyInvoicesParams.setCompanyAddress(et_address.getText().toString());
        modifyInvoicesParams.setCompanyPhone(et_phone.getText().toString());
        modifyInvoicesParams.setBankName(et_bank.getText().toString());
        modifyInvoicesParams.setBankAccount(et_account.getText().toString());
        modifyInvoicesParams.setDutyNo(et_dutyno.getText().toString());
        modifyInvoicesParams.setApplyEmail(et_mail.getText().toString());
        modifyInvoicesParams.setReceiver(et_recipient_name.getText().toString());
        modifyInvoicesParams.setReceivePhone(et_recipient_phone.getText().toString());
        modifyInvoicesParams.setReceiveAddress(et_recipient_address.getText().toString());
        modifyInvoicesParams.setBusinessLicense(businessLicense);
        if (selectType == 1) {
            mPresenter.invoicesApplyAmend(modifyInvoicesParams);

        } else if (selectType == 2) {
            // For the merged paths the order and renew ids are cleared, so only the application id
            // and mergeNum-based state identify the record; they would otherwise stay set on the
            // reused params.
            modifyInvoicesParams.setOrderId(null);
            modifyInvoicesParams.setRenewId(null);
            mPresenter.publicInvoicesApplyAmend(modifyInvoicesParams);
        } else if (selectType == 3) {
            modifyInvoicesParams.setOrderId(null);
            modifyInvoicesParams.setRenewId(null);
            mPresenter.newHomeInvoicesApplyAmend(modifyInvoicesParams);
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void orderListResponse(InvoicesEditBean invoicesEditBean) {
    }

    private boolean isGetCompanyInfo;
    private String businessLicense;
    /**
     * Takes a local file path, logs it and sends the file to the presenter. The stored
     * businessLicense changes only when uploadBusinessLicenseSuccess returns the server path.
     */
    public void setBankPhotoList(String businessLicense) {
        LogUtil.w("businessLicense", businessLicense + "");
        ImageViewTool.attachContext(getActivity());
        mPresenter.uploadBusinessLicense(new File(businessLicense));
    }

    /**
     * The tip check runs when the soft keyboard closes, not on each keystroke, so a half-typed
     * address is not flagged while the user is still typing.
     */
    @Override
    public void initData() {

        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean visiable, int height) {
                LogUtil.e("keyBoardVisiable", !visiable + "  " + !TextUtils.isEmpty(et_mail.getText().toString()) + "    " + !RegexUtils.isEmail(et_mail.getText().toString()));
                // Hidden keyboard with a non-empty mail that fails RegexUtils.isEmail shows and
                // shakes the tip; an empty mail or a visible keyboard hides it.
                if (!visiable && !TextUtils.isEmpty(et_mail.getText().toString())) {

                    if (!RegexUtils.isEmail(et_mail.getText().toString())) {
                        tvTips.setVisibility(View.VISIBLE);
                        if (null != animation) {
                            // 40 ms per pass with a repeat count of 3 in reverse mode gives four
                            // passes, left-right-left-right, 160 ms in all.
                            animation.setDuration(40);
                            animation.setRepeatCount(3);
                            /*设置动画往返重复*/
                            animation.setRepeatMode(Animation.REVERSE);
                            tvTips.startAnimation(animation);
                        }
                    } else {
                        tvTips.setVisibility(View.GONE);
                    }
                } else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public ModifyInvoicesContract.Presenter initPresenter() {
        return new ModifyInvoicesPresenter(this);
    }

    /**
     * A null response leaves the form untouched. id is stored in every other case, even when
     * company info from a search blocks refilling the fields, and the licence image is loaded only
     * inside that refill.
     */
    @Override
    public void getApplyEditSuccess(InvoicesEditBean invoicesEditBean) {
        if (invoicesEditBean != null) {
            id = invoicesEditBean.getId();
                if (!isGetCompanyInfo) {
                    et_invoices_head.setText(invoicesEditBean.getCompanyName());
                    et_address.setText(invoicesEditBean.getCompanyAddress());
                    et_phone.setText(invoicesEditBean.getCompanyPhone());
                    et_bank.setText(invoicesEditBean.getBankName());
                    et_account.setText(invoicesEditBean.getBankAccount());
                    et_dutyno.setText(invoicesEditBean.getDutyNo());
                    et_mail.setText(invoicesEditBean.getApplyEmail());
                    et_recipient_name.setText(invoicesEditBean.getReceiver());
                    et_recipient_phone.setText(invoicesEditBean.getReceivePhone());
                    et_recipient_address.setText(invoicesEditBean.getReceiveAddress());
                    // An empty licence path keeps the delete icon hidden and leaves the photo
                    // blank.
                    if (!TextUtils.isEmpty(invoicesEditBean.getBusinessLicense())) {
                        ivPhotoDelete.setVisibility(View.VISIBLE);
                    // Memory and disk caching are off, so a replaced image at the same path is
                    // fetched again; the image is center-cropped, then given 6-pixel rounded
                    // corners.
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .transforms(new CenterCrop(), new RoundedCorners(6))
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // Paths starting with "http" are used as full URLs; any other value is treated
                    // as relative and prefixed with AppConstant.IMG_VISIBLE.
                    if (invoicesEditBean.getBusinessLicense().startsWith("http")){
                        Glide.with(ivPhoto.getContext()).load(invoicesEditBean.getBusinessLicense()).apply(options).into(ivPhoto);
                    }else {
                        Glide.with(ivPhoto.getContext()).load(AppConstant.IMG_VISIBLE+invoicesEditBean.getBusinessLicense()).apply(options).into(ivPhoto);
                    }
                    }
                }
        }
    }

    @Override
    public void invoicesApplySuccess() {
        // The history screen receives selectType so that it opens on the matching list; finish
        // only schedules the activity's end, so getActivity() is still usable for the next line.
        ToastUtil.show("修改成功");
        getActivity().finish();
        startActivity(new Intent(getActivity(), ApplyHistoryActivity.class).putExtra("selectType", selectType));
    }

    /**
     * Stores the server path from the upload response for the next invoicesApply, and loads that
     * path with the same no-cache, rounded-corner options used when the form is filled.
     */
    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean data) {
        businessLicense=data.getPath();
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(ivPhoto.getContext()).load(businessLicense).apply(options).into(ivPhoto);
        ivPhotoDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses a banner still on screen so that its window does not outlive the view it was shown
     * over.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (permissionPopupWindow != null && permissionPopupWindow.isShowing()) {
            permissionPopupWindow.dismiss();
        }
        permissionPopupWindow = null;
    }

    /**
     * Returns the layout resource id for the base fragment rather than a view.
     */
    @Override
    public int onCreateView() {
        return R.layout.fragment_modify_special_invoice;
    }
}
