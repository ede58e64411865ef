/*
 * Lets the user edit a company's details before the confirmation step. initView reads a serialized
 * EnterpriseInformationConfirmMainBean and several order values from the intent, and initData
 * fills the form from the bean's company DTO and builds two option pickers, one for company type
 * and one for tax status. The user gets a picture from the camera or the album through this chain:
 * a permission check, a two-item dialog, the camera or gallery intent, then onActivityResult,
 * which records the picture's path in filePath. On confirm, each required field is checked and a
 * new bean is built from the form. That bean goes, with the received extras, to
 * EnterpriseInformationConfirmActivity, and this screen finishes.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmBean;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.util.FileUtil;
import com.sylavio.YMSJ.util.SelectDialog;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.InformationComfirmationContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.InformationComfirmationPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业信息修改
 */
public class EnterpriseInformationReviseActivity extends BaseActivity<InformationComfirmationContract.Presenter> implements InformationComfirmationContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.et_trade)
    EditText etTrade;
    @BindView(R.id.et_company_info)
    EditText etCompanyInfo;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_tax_info)
    TextView tvTaxInfo;
    @BindView(R.id.et_credit_code)
    EditText etCreditCode;
    @BindView(R.id.et_name)
    EditText etName;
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
    @BindView(R.id.img_picture)
    ImageView imgPicture;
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
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Company type labels. A label's index plus one is the numeric code the DTO stores, both when
     * prefilling and when submitting.
     */
    private List<String> conpanyTypeList;
    /**
     * Built once in initData. The click listeners null-check it before showing it.
     */
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptionsTwo;
    /**
     * Tax status labels. Unlike company type, the chosen label is stored as text in
     * taxInformation.
     */
    private List<String> infoList;
    // 企业信息主类
    private EnterpriseInformationConfirmMainBean beanMain;
    // 升级经销商标识
    private String distributorRenewalTag;
    // 套餐金额
    private double orderAmountFee;
    // 套餐类型
    private int type;
    // 差价
    private double priceDifferences;
    /**
     * Forwarded unchanged to the confirm screen, as are distributorRenewalTag, orderAmountFee,
     * type, priceDifferences and UnfinishedRecordsActivity; none is read here otherwise.
     */
    private String id;
    // 未完成任务列表标识
    private String UnfinishedRecordsActivity;
    /**
     * Serves as the request code both for the camera activity and for the permission request that
     * leads to takePhoto.
     */
    private static final int RC_TAKE_PHOTO = 1;
    /**
     * 相册请求码
     */
    private static final int RC_CHOOSE_PHOTO = 2;

    /**
     * 用于保存拍照图片的uri
     */
    private Uri imageUri;

    /**
     * 用于保存图片的文件路径
     */
    private String filePath;

    /**
     * 要保存的文件
     */
    private File cameraSavePath;


    @Override
    public void onCreate() {
        // Only sets the layout; views, extras and listeners are handled in initView, initData and
        // initListener.
        setContentView(R.layout.activity_enterprise_information_revise);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("企业信息修改");
        // initData calls getUserCompanyDTO() on this value without a null check, so the starting
        // intent must carry a beanMain extra that holds a company DTO.
        beanMain = (EnterpriseInformationConfirmMainBean) getIntent().getSerializableExtra("beanMain");
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        // Missing numeric extras fall back to 0.0 or 0 and are passed on as such.
        orderAmountFee = getIntent().getDoubleExtra("orderAmountFee", 0.0);
        type = getIntent().getIntExtra("type", 0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences", 0.0);
        id = getIntent().getStringExtra("id");
        UnfinishedRecordsActivity = getIntent().getStringExtra("UnfinishedRecordsActivity");
    }

    @Override
    public void initData() {
        // Order matters: the positions here must line up with the codes 1 to 7 that the confirm
        // handler assigns by label.
        conpanyTypeList = new ArrayList<>();
        conpanyTypeList.add("有限责任公司");
        conpanyTypeList.add("股份有限公司");
        conpanyTypeList.add("个人独资企业");
        conpanyTypeList.add("合伙企业");
        conpanyTypeList.add("全民所有制企业");
        conpanyTypeList.add("集体所有制企业");
        conpanyTypeList.add("农民专业合作社");
        showPickerCompany();

        // Tax labels; the prefill below writes the DTO's stored text straight into tvTaxInfo
        // rather than picking from this list.
        infoList = new ArrayList<>();
        infoList.add("一般纳税人");
        infoList.add("小规模纳税人");
        showPickerInfo();

        // The DTO holds the company type as its code, the label's 1-based position in
        // conpanyTypeList (as submit maps it). Any other code leaves the layout's text.
        int companyType = beanMain.getUserCompanyDTO().getCompanyType();
        if (companyType >= 1 && companyType <= conpanyTypeList.size()) {
            tvCompanyType.setText(conpanyTypeList.get(companyType - 1));
        }
        etTrade.setText(beanMain.getUserCompanyDTO().getIndustry());
        etCompanyInfo.setText(beanMain.getUserCompanyDTO().getCompanyName());
        etCreditCode.setText(beanMain.getUserCompanyDTO().getCreditCode());
        tvTaxInfo.setText(beanMain.getUserCompanyDTO().getTaxInformation());
        etName.setText(beanMain.getUserCompanyDTO().getCorporateRepresentative());
        etBank.setText(beanMain.getUserCompanyDTO().getBankAccount());
        etOpenAccountBank.setText(beanMain.getUserCompanyDTO().getBank());
        etPhone.setText(beanMain.getUserCompanyDTO().getPhone());
        etEmail.setText(beanMain.getUserCompanyDTO().getEmail());
        etCompanyAddress.setText(beanMain.getUserCompanyDTO().getAddress());
        etRemarks.setText(beanMain.getUserCompanyDTO().getRemark());
        //跳过内存和磁盘缓存加载图片
        RequestOptions options = new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Shows the stored picture, and the next four lines switch to the has-picture state.
        // filePath is not set here; only takePhoto or an album result sets it, and confirm
        // requires it.
        Glide.with(this).load(beanMain.getUserCompanyDTO().getImageUrl()).apply(options).into(imgPictureContent);
        ivCancel.setVisibility(View.VISIBLE);
        imgPictureContent.setVisibility(View.VISIBLE);
        imgPicture.setVisibility(View.GONE);
        tvMs.setVisibility(View.GONE);

    }

    private void showPickerCompany() {//公司类型选择器
        // Only options1 matters, because setPicker is given a single-level list. The chosen label
        // replaces the prompt text that the confirm check looks for.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String company = conpanyTypeList.get(options1);
            this.tvCompanyType.setText(company);
        })
                .setContentTextSize(18)
                .setTitleText("请选择公司类型")
                .setTitleSize(16)
                .build();
        //选项Picker数据
        pvOptions.setPicker(conpanyTypeList);
    }

    private void showPickerInfo() {//税务信息选择器
        // Writes the chosen tax label over the prompt text in tvTaxInfo.
        pvOptionsTwo = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            this.tvTaxInfo.setText(infoList.get(options1));
        })
                .setContentTextSize(18)
                .setTitleText("请选择税务信息")
                .setTitleSize(16)
                .build();
        //选项Picker数据
        pvOptionsTwo.setPicker(infoList);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        // Hides the keyboard only when a focused view exists and is attached to a window, since
        // its token is needed. With HIDE_NOT_ALWAYS, a keyboard that was force-shown stays up.
        // Both picker listeners call this before showing a picker.
        View focusView = getCurrentFocus();
        if (focusView != null && focusView.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in form order and stop at the first gap, each with the same toast.
                // Text is trimmed first, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(etTrade.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                if (TextUtils.isEmpty(etCompanyInfo.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                // A label still equal to its prompt means nothing was chosen. For company type,
                // initData replaces the prompt only for codes 1 to 7.
                if ("请选择公司类型".equals(tvCompanyType.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                if ("请选择税务信息".equals(tvTaxInfo.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                if (TextUtils.isEmpty(etCreditCode.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }
                if (TextUtils.isEmpty(etBank.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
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
                // filePath is set by takePhoto or an album result and reset to an empty string by
                // ivCancel.
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtil.show("请您上传营业执照");
                    return;
                }
                // A fresh bean replaces the received one, so DTO fields not set below are not
                // carried to the confirm screen.
                beanMain = new EnterpriseInformationConfirmMainBean();
                EnterpriseInformationConfirmBean bean = new EnterpriseInformationConfirmBean();
                // Maps the label back to its code. For example, 合伙企业 sits at index 3 of
                // conpanyTypeList and becomes 4. A label outside the list leaves 0.
                int companyType = 0;
                if ("有限责任公司".equals(tvCompanyType.getText().toString().trim())) {
                    companyType = 1;
                } else if ("股份有限公司".equals(tvCompanyType.getText().toString().trim())) {
                    companyType = 2;
                } else if ("个人独资企业".equals(tvCompanyType.getText().toString().trim())) {
                    companyType = 3;
                } else if ("合伙企业".equals(tvCompanyType.getText().toString().trim())) {
                    companyType = 4;
                } else if ("全民所有制企业".equals(tvCompanyType.getText().toString().trim())) {
                    companyType = 5;
                } else if ("集体所有制企业".equals(tvCompanyType.getText().toString().trim())) {
                    companyType = 6;
                } else if ("农民专业合作社".equals(tvCompanyType.getText().toString().trim())) {
                    companyType = 7;
                }
                bean.setCompanyType(companyType);
                bean.setIndustry(etTrade.getText().toString().trim());
                bean.setCompanyName(etCompanyInfo.getText().toString().trim());
                bean.setCreditCode(etCreditCode.getText().toString().trim());
                bean.setTaxInformation(tvTaxInfo.getText().toString().trim());
                bean.setCorporateRepresentative(etName.getText().toString().trim());
                bean.setBankAccount(etBank.getText().toString().trim());
                bean.setBank(etOpenAccountBank.getText().toString().trim());
                bean.setPhone(etPhone.getText().toString().trim());
                bean.setEmail(etEmail.getText().toString().trim());
                bean.setAddress(etCompanyAddress.getText().toString().trim());
                // The local file path of the newly taken or picked picture goes into imageUrl.
                bean.setImageUrl(filePath);
                bean.setRemark(etRemarks.getText().toString().trim());
                beanMain.setUserCompanyDTO(bean);
                // Every value read in initView is forwarded under the same key. The finish() call
                // then removes this screen, so leaving the confirm screen does not return here.
                Intent intent = new Intent(EnterpriseInformationReviseActivity.this, EnterpriseInformationConfirmActivity.class);
                intent.putExtra("beanMain", beanMain);
                intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                intent.putExtra("orderAmountFee", orderAmountFee);
                intent.putExtra("type", type);
                intent.putExtra("priceDifferences", priceDifferences);
                intent.putExtra("UnfinishedRecordsActivity", UnfinishedRecordsActivity);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
            }
        });
        tvCompanyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only READ_EXTERNAL_STORAGE is checked, but both it and CAMERA are requested
                // under RC_CHOOSE_PHOTO. onRequestPermissionsResult does nothing for that code, so
                // the dialog appears on a later tap once the grant is in place.
                if (ContextCompat.checkSelfPermission(EnterpriseInformationReviseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //读写SD卡
                    ActivityCompat.requestPermissions(EnterpriseInformationReviseActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RC_CHOOSE_PHOTO);
                } else {
                    selectgPic();
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the empty-picture state. The empty filePath then fails the confirm
                // check until a new picture is chosen.
                imgPictureContent.setVisibility(View.GONE);
                imgPicture.setVisibility(View.VISIBLE);
                tvMs.setVisibility(View.VISIBLE);
                ivCancel.setVisibility(View.GONE);
                filePath = "";
            }
        });
    }

    private void choosePhoto() {
        //调用系统相册
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // The gallery's result carries the picked image's content Uri in data.getData(), which
        // onActivityResult resolves to a path.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    /**
     * 启动相机拍照
     */
    private void takePhoto() {
        //调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //创建用于保存图片的文件
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");

        try {
            if (cameraSavePath.exists()) {
                cameraSavePath.delete();
            }

            //创建文件
            cameraSavePath.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.sylavio.YMSJ.fileprovider", cameraSavePath);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(cameraSavePath);
        }

        // The path is recorded before the camera starts. onActivityResult loads the picture from
        // it because the camera returns no data when EXTRA_OUTPUT is given.
        filePath = cameraSavePath.getPath();

        //imageUri 表示拍照所得到的原图片，可以指定保存的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        //打开相机
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    /**
     * 显示选择照片对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, and it is returned either
        // way; selectgPic ignores the return value.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    private void selectgPic() {
        // Positions 0 and 1 of this list are the cases handled in onItemClick below.
        List<String> prolist = new ArrayList<String>();
        prolist.add("拍照");
        prolist.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The camera refuses a capture from an app not granted CAMERA, so the
                        // photo is taken only once both permissions are granted.
                        if (ContextCompat.checkSelfPermission(EnterpriseInformationReviseActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            takePhoto();
                        } else {
                            // The request reuses RC_TAKE_PHOTO, so a full grant resumes takePhoto
                            // from onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(EnterpriseInformationReviseActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RC_TAKE_PHOTO);
                        }
                        break;
                    case 1:
                        choosePhoto();
                        break;
                }
            }
        }, prolist);
    }

    @Override
    public InformationComfirmationContract.Presenter initPresenter() {
        // No code in this class calls the presenter; it only supplies the contract's view side.
        return new InformationComfirmationPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or capture leaves the current picture unchanged. The camera, given an
        // output location in takePhoto, returns no data even when a photo was taken.
        if (resultCode != RESULT_OK || (data == null && requestCode != RC_TAKE_PHOTO)) {
            return;
        }
        switch (requestCode) {
            case RC_TAKE_PHOTO:
                // Shows the captured file from filePath. With both Glide caches skipped, the file
                // is decoded again rather than taken from a cached copy.
                imgPictureContent.setVisibility(View.VISIBLE);
                imgPicture.setVisibility(View.GONE);
                tvMs.setVisibility(View.GONE);
                ivCancel.setVisibility(View.VISIBLE);
                //跳过内存和磁盘缓存加载图片
                RequestOptions options = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(this).load(filePath).apply(options).into(imgPictureContent);
                break;
            case RC_CHOOSE_PHOTO:
                // FileUtil turns the gallery Uri into a file path. filePath is replaced even when
                // that path comes back empty, and the views switch only for a non-empty path, so
                // an empty result fails the confirm check.
                filePath = FileUtil.getFilePathByUri(EnterpriseInformationReviseActivity.this, data.getData());
                if (!TextUtils.isEmpty(filePath)) {
                    imgPictureContent.setVisibility(View.VISIBLE);
                    imgPicture.setVisibility(View.GONE);
                    tvMs.setVisibility(View.GONE);
                    ivCancel.setVisibility(View.VISIBLE);
                    //跳过内存和磁盘缓存加载图片
                    RequestOptions options1 = new RequestOptions().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(this).load(filePath).apply(options1).into(imgPictureContent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Two permissions were requested, so a full grant yields two entries, both
            // PERMISSION_GRANTED. Any other outcome leaves the photo untaken.
            case RC_TAKE_PHOTO:
                //用户取消权限是数组为0
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
            // Nothing is started for this code; the user opens the picture dialog with another tap
            // on the camera area.
            case RC_CHOOSE_PHOTO:
                //用户取消权限是数组为0
                break;
            default:
                // Any other request code opens the picture dialog directly.
                selectgPic();
                break;
        }
    }

    @Override
    public MineBean getPersonalDataCallback(MineBean bean) {
        return null;
    }

    @Override
    public void upGradeOnSuccess(DistributorListBean bean) {

    }

    @Override
    public void upCompanySuccess(ProductExpansionInfoPageBean bean) {

    }

    @Override
    public void upLoadComPanyInfoSuccess() {

    }

    @Override
    public void upLoadComPanyInfoAgainSuccess(PayResult agin) {

    }
}
