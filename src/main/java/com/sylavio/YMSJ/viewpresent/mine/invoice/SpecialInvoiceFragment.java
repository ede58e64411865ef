/*
 * Collects a company's billing details for an invoice application and submits them through the
 * presenter. On load it reads the order count, fee, order ids and type flags from the host
 * activity's intent and shows the count and amount. Company fields can be filled from the company
 * search screen, and a license photo can be picked by camera or album after runtime permission
 * checks. The picked file is uploaded through the presenter, and the returned path is stored for
 * the request. The fields are copied into a shared WritrInvoicesParams at submit time, and
 * selectType chooses one of three presenter calls.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RenewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.WritrInvoicesParams;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.util.SelectDialog;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 专票
 */
public class SpecialInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View {

    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_fee)
    TextView tv_order_fee;
    @BindView(R.id.et_invoices_head)
    TextView et_invoices_head;
    @BindView(R.id.et_dutyno)
    EditText et_dutyno;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_bank)
    EditText et_bank;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.et_recipient_name)
    EditText et_recipient_name;
    @BindView(R.id.et_recipient_phone)
    EditText et_recipient_phone;
    @BindView(R.id.et_recipient_address)
    EditText et_recipient_address;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivPhotoDelete)
    ImageView ivPhotoDelete;
    /**
     * Order count and total fee from the intent, each 0 when the extra is absent; the fee is sent
     * unchanged as the amount.
     */
    private int subCheckedNum;
    private double subCheckFees;
    private int type;
    /**
     * Null when the intent has no "orderIds" extra; passed through to the request as it is.
     */
    private ArrayList<String> orderIds;
    private int applyInvoiceType;
    /**
     * Chooses which presenter call invoicesApply uses: 1, 2 or 3, and any other value sends
     * nothing.
     */
    private int selectType;
    /**
     * Horizontal shake between -15 and +15 used on the email tip; duration and repeats are set
     * before each start.
     */
    TranslateAnimation animation;
    /**
     * Each code is used both as the permission request code and as the ImageSelector request code
     * for the matching source.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 10016;
    public static final int REQUEST_STORAGE_PERMISSION = 10017;
    private AlertDialog mAlertDialog;
    /**
     * Created once and reused, so the head, type and order ids set in loadFragment stay in place
     * when invoicesApply fills the remaining fields.
     */
    private WritrInvoicesParams writrInvoicesParams;
    /**
     * Server path from the last successful upload; null before any upload and "" after the photo
     * is deleted.
     */
    private String businessLicense;
    private PopupWindow permissionPopupWindow;
    /**
     * Read by the delayed check in takePhotos: false means a system permission prompt is pending,
     * so the explanation popup is shown.
     */
    private boolean requestPermissionFinish;
    /**
     * Always two decimals with at least one integer digit, e.g. 5.5 becomes "5.50" and 0 becomes
     * "0.00".
     */
    private DecimalFormat mFormat=new DecimalFormat("##0.00");

    public static SpecialInvoiceFragment newInstance() {
        return new SpecialInvoiceFragment();
    }

    /**
     * Builds the popup before any click can reach takePhotos, which relies on it.
     */
    @Override
    public void loadFragment() {
        initPopupWindow();
        animation = new TranslateAnimation(-15, +15, 0, 0);
        subCheckedNum = getActivity().getIntent().getIntExtra("subCheckedNum", 0);
        subCheckFees = getActivity().getIntent().getDoubleExtra("subCheckFees", 0);
        type = getActivity().getIntent().getIntExtra("type", 0);
        applyInvoiceType = getActivity().getIntent().getIntExtra("applyInvoiceType", 0);
        selectType = getActivity().getIntent().getIntExtra("selectType", 0);
        orderIds = getActivity().getIntent().getStringArrayListExtra("orderIds");
        tv_order_count.setText("共计：" + subCheckedNum + "单");
        tv_order_fee.setText(Html.fromHtml("<font color='#333333'>金额：</font><font color='#FE4F65'>¥" + mFormat.format(subCheckFees) + "</font>"));
        waterInput();
        // Keeps an existing params object if one was already created, so its earlier values are
        // not lost.
        if (writrInvoicesParams == null) {
            writrInvoicesParams = new WritrInvoicesParams();
        }
        writrInvoicesParams.setInvoiceHead(1);
        writrInvoicesParams.setType(type);
        writrInvoicesParams.setOrderIds(orderIds);

        // Submit starts disabled or enabled according to waterInput, so a click only arrives once
        // the seven required fields are non-empty.
        tv_submit.setOnClickListener(v -> {
            invoicesApply();

        });
        ivPhoto.setOnClickListener(v -> {
            selectgPic();
        });
        // The result comes back in onActivityResult under the same code, 12321.
        et_invoices_head.setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(), CompanySearchActivity.class), 12321);
        });
        // Clearing businessLicense to "" means the next submit sends an empty license, not the
        // removed one.
        ivPhotoDelete.setOnClickListener(v -> {
            ivPhoto.setImageDrawable(null);
            ivPhotoDelete.setVisibility(View.GONE);
            businessLicense = "";
        });

    }

    /**
     * One popup is shared by the camera and storage flows; takePhotos rewrites its title and text
     * before each use.
     */
    private void initPopupWindow() {
        View view =LayoutInflater.from(getActivity()).inflate( R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new  PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        ((TextView)view.findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
        ((TextView)view.findViewById(R.id.tv_permission_content)).setText("示例应用需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        // A background drawable is set so that outside touches can dismiss the window.
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        permissionPopupWindow.setTouchable( true);
        //设置点击popupwindow外屏幕其它地方消失
        permissionPopupWindow.setOutsideTouchable(true);
        //设置popupwindow的动画
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("Fragment-onActivityResult", "" + resultCode + "   " + (data == null));
        // Only the company search request is handled here; the picker
        // request codes are not matched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12321) {
                if (data != null) {
                    // The six extras feed fields watched by waterInput, so filling them can enable
                    // submit, although the email must still be typed.
                    et_invoices_head.setText(data.getStringExtra("name"));
                    et_dutyno.setText(data.getStringExtra("creditCode"));
                    et_address.setText(data.getStringExtra("address"));
                    et_phone.setText(data.getStringExtra("tel"));
                    et_bank.setText(data.getStringExtra("bank"));
                    et_account.setText(data.getStringExtra("bankAccount"));
                    LogUtil.e("Fragment-onActivityResult", data.getStringExtra("name"));
                }
            }
        }
    }

    private void selectgPic() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        // Position follows the list order: 0 opens the camera, 1 opens the album.
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
     * 通用弹窗
     *
     * @param listener 点击事件和取消等
     * @param strs     选项文字
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> strs) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, strs, "上传营业执照");
        // Showing a dialog on a finishing activity fails, so it is skipped; the dialog is returned
        // either way.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The parameter b selects the camera when true and the album when false.
     */
    private void takePhotos(boolean b) {
        // Runtime permissions exist from API 23; on older versions they are granted at install, so
        // the picker opens directly.
        if(Build.VERSION.SDK_INT >= 23){
            // The check runs 300 ms later, after the flag below has been set in this same call. A
            // granted permission sets it to true, so no popup appears. A pending request sets it
            // to false, so the explanation shows alongside the system prompt.
            tv_submit.postDelayed(() -> {
                LogUtil.e("postDelayed","11");
                if(!requestPermissionFinish){
                    permissionPopupWindow.showAtLocation(tv_submit, Gravity.TOP, 20, 20);
                }
            },300);
            LogUtil.e("postDelayed","22");
            // Text is replaced each time because the same popup view is used for both permissions.
            if (b) {
                ((TextView)permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
                ((TextView)permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("示例应用需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
                //调用系统相机
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder().onlyTakePhoto(true).start(getActivity(), REQUEST_CAMERA_PERMISSION); // 打开相机
                } else {
                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }

            } else {
                ((TextView)permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("存储权限使用说明");
                ((TextView)permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("示例应用需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");

                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder().useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                            .start(getActivity(), REQUEST_STORAGE_PERMISSION); // 打开相册

                } else {
                    requestPermissionFinish = false;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                }
            }

        } else {
            if (b) {
                ImageSelector.builder().onlyTakePhoto(true).start(getActivity(), REQUEST_CAMERA_PERMISSION); // 打开相机
            } else {
                ImageSelector.builder().useCamera(false) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                        .start(getActivity(), REQUEST_STORAGE_PERMISSION); // 打开相册
            }
        }
    }


    /**
     * An empty result array, which the platform delivers when the request is interrupted, skips
     * all handling here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0) {
                // The explanation is dismissed as soon as the user has answered, whatever the
                // answer.
                permissionPopupWindow.dismiss();
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder().onlyTakePhoto(true).start(getActivity(), REQUEST_CAMERA_PERMISSION); // 打开相机
                } else if(Build.VERSION.SDK_INT >= 23){
                    //被拒绝且不再提示时，引导去系统设置开启
                    if(grantResults[0] ==PackageManager.PERMISSION_DENIED &&  !shouldShowRequestPermissionRationale(permissions[0])) {
                        requestPermissionFinish = true;
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(getActivity(), "开启摄像头权限",
                                "拍照上传需要相机（摄像头）权限，以便你能正常使用拍摄照片功能", "去开启",
                                "取消", 16, positiveListener -> {
                                    mAlertDialog.dismiss();
                                    startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getActivity().getPackageName())), REQUEST_CAMERA_PERMISSION);
                                }, negativeListener -> {
                                    mAlertDialog.dismiss();
                                });
                    }else{
                        // A plain denial just ends the flow; the user can tap the photo again to
                        // be asked again.
                        requestPermissionFinish = true;
                    }
                }
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0) {
                permissionPopupWindow.dismiss();
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Warms the picker's image cache now that storage can be read, before the
                    // album opens.
                    ImageSelector.preload(getActivity());
                    requestPermissionFinish = true;
                    ImageSelector.builder().useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                            .start(getActivity(), REQUEST_STORAGE_PERMISSION); // 打开相册

                } else if(Build.VERSION.SDK_INT >= 23){
                    //被拒绝且不再提示时，引导去系统设置开启
                    if(grantResults[0] ==PackageManager.PERMISSION_DENIED &&  !shouldShowRequestPermissionRationale(permissions[0])){
                        requestPermissionFinish = true;
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(getActivity(), "开启存储权限",
                                "上传营业执照需要存储权限，以便你能正常使用相册功能", "去开启",
                                "取消", 16, positiveListener -> {
                                    mAlertDialog.dismiss();
                                    startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getActivity().getPackageName())), REQUEST_CAMERA_PERMISSION);
                                }, negativeListener -> {
                                    mAlertDialog.dismiss();
                                });
                    }else{
                        requestPermissionFinish = true;
                    }
                }
            }
        }
    }

    /**
     * combineLatest emits only after all seven sources have emitted. textChanges emits the current
     * text on subscription, so the button state is set at once and then updated on each edit. The
     * recipient fields are not part of this check.
     */
    private void waterInput() {
        Observable.combineLatest(RxTextView.textChanges(et_invoices_head), RxTextView.textChanges(et_address), RxTextView.textChanges(et_phone), RxTextView.textChanges(et_bank), RxTextView.textChanges(et_account), RxTextView.textChanges(et_dutyno), RxTextView.textChanges(et_mail),
                (charSequence, charSequence2, charSequence3, charSequence4, charSequence5, charSequence6, charSequence7) ->
                        !TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(charSequence2.toString()) && !TextUtils.isEmpty(charSequence3.toString()) && !TextUtils.isEmpty(charSequence4.toString()) && !TextUtils.isEmpty(charSequence5.toString()) && !TextUtils.isEmpty(charSequence6.toString()) && !TextUtils.isEmpty(charSequence7.toString())

        ).subscribe(result -> {
            // Background follows the enabled state, blue when all seven are filled and dark gray
            // otherwise.
            tv_submit.setEnabled(result);
            if (result) {
                tv_submit.setBackgroundResource(R.drawable.blue_solid_bg);
            } else {
                tv_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
            }
        });
    }

    /**
     * Copies every field from the views at submit time, so edits made after an earlier failed
     * submit are included.
     */
    void invoicesApply() {
        if (writrInvoicesParams == null) {
            writrInvoicesParams = new WritrInvoicesParams();
        }
        writrInvoicesParams.setInvoiceType(2);
        writrInvoicesParams.setCompanyName(et_invoices_head.getText().toString());
        writrInvoicesParams.setCompanyAddress(et_address.getText().toString());
        writrInvoicesParams.setCompanyPhone(et_phone.getText().toString());
        writrInvoicesParams.setBankName(et_bank.getText().toString());
        writrInvoicesParams.setBankAccount(et_account.getText().toString());
        writrInvoicesParams.setDutyNo(et_dutyno.getText().toString());
        writrInvoicesParams.setReceiver(et_recipient_name.getText().toString());
        writrInvoicesParams.setReceivePhone(et_recipient_phone.getText().toString());
        writrInvoicesParams.setReceiveAddress(et_recipient_address.getText().toString());
        writrInvoicesParams.setApplyEmail(et_mail.getText().toString());
        // The amount comes from the intent fee, not from anything shown or typed on this screen.
        writrInvoicesParams.setAmount(subCheckFees);
        writrInvoicesParams.setBusinessLicense(businessLicense);
        writrInvoicesParams.setSourceType(3);
        // applyInvoiceType is only set for selectType 2 and 3; for 1 it keeps whatever the params
        // object already held.
        if (selectType == 1) {
            mPresenter.invoicesApply(writrInvoicesParams);
        } else if (selectType == 2) {
            writrInvoicesParams.setApplyInvoiceType(applyInvoiceType);
            mPresenter.publicInvoicesApply(writrInvoicesParams);
        } else if (selectType == 3) {
            writrInvoicesParams.setApplyInvoiceType(applyInvoiceType);
            mPresenter.newHomeInvoicesApply(writrInvoicesParams);

        }

    }

    /**
     * Wraps the local path in a File for upload; the server path comes back in
     * uploadBusinessLicenseSuccess.
     */
    public void setBankPhotoList(String photoUrl) {
        LogUtil.w("businessLicense", "" + photoUrl);
        ImageViewTool.attachContext(getActivity());
        mPresenter.uploadBusinessLicense(new File(photoUrl));
    }

    @Override
    public void initData() {
        // Validates the email only when the keyboard closes, so typing is not interrupted by the
        // tip.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean visiable, int height) {
                LogUtil.e("keyBoardVisiable", !visiable + "  " + !TextUtils.isEmpty(et_mail.getText().toString()) + "    " + !RegexUtils.isEmail(et_mail.getText().toString()));
                // Hidden while typing or when the email is empty; shown and shaken only for a
                // non-empty value that fails RegexUtils.isEmail.
                if (visiable || TextUtils.isEmpty(et_mail.getText().toString())) {
                    tvTips.setVisibility(View.GONE);
                } else {
                    if (RegexUtils.isEmail(et_mail.getText().toString())) {
                        tvTips.setVisibility(View.GONE);
                    } else {
                        tvTips.setVisibility(View.VISIBLE);
                        if (animation != null) {
                            // A 40 ms run repeated 3 times in reverse plays 4 times, about 160 ms
                            // of left-right shake.
                            animation.setDuration(40);  //动画持续时间
                            animation.setRepeatCount(3);  //动画重复次数
                            animation.setRepeatMode(Animation.REVERSE);  //动画重复模式
                            tvTips.startAnimation(animation);
                        }
                    }
                }
            }
        });
    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        return new InvoicesPresenter(this);
    }

    @Override
    public void orderListResponse(NewInvoiceOrderList newInvoiceOrderList) {

    }

    @Override
    public void orderListResponse(RenewInvoiceOrderList renewInvoiceOrderList) {

    }

    /**
     * Closes the host activity on success, which ends the whole invoice flow.
     */
    @Override
    public void invoicesApplySuccess() {
        ToastUtil.show("开票成功");
        getActivity().finish();
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {
        // Stores the server path, which invoicesApply sends, and displays the same path.
        businessLicense = productExpansionInfoPageBean.getPath();
        // Both caches are skipped so each load fetches the image fresh. CenterCrop runs before
        // RoundedCorners, so the 6 px corners are cut from the cropped image.
        RequestOptions photoRequestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(ivPhoto.getContext())
                .load(businessLicense)
                .apply(photoRequestOptions)
                .into(ivPhoto);
        // Shows the delete button only once an upload has succeeded.
        ivPhotoDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing before the view goes away keeps the popup window from outliving the
        // fragment's view.
        if(permissionPopupWindow != null && permissionPopupWindow.isShowing()){
            permissionPopupWindow.dismiss();
        }
        // Cleared here; initPopupWindow in loadFragment builds a new one.
        permissionPopupWindow = null;
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_special_invoice;
    }
}
