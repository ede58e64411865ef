/*
 * Collects a company's registration details and a business-licence photo, checks that every
 * required field is filled, and forwards them to EnterpriseInformationConfirmActivity. initView
 * and initData read the values passed in by the caller and build the two option pickers.
 * initListener wires the pickers and the photo area, and sets the confirm button to validate the
 * form and pack it into an EnterpriseInformationConfirmMainBean. The licence image comes from the
 * camera (takePhoto) or the gallery (choosePhoto). Its local path, held in filePath, is shared by
 * the photo result handler, the preview and the confirm step. Confirming starts the next screen
 * with the bean and the received extras, then closes this one.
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
 * 企业信息提交
 */
public class EnterpriseInformationActivity extends BaseActivity<InformationComfirmationContract.Presenter> implements InformationComfirmationContract.View{

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.et_trade)
    EditText etTrade;//行业
    @BindView(R.id.et_company_info)
    EditText etCompanyInfo;//公司信息
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;//公司类型
    @BindView(R.id.et_credit_code)
    EditText etCreditCode;//税务登记证/统一社会信用代码
    @BindView(R.id.tv_tax_info)
    TextView tvTaxInfo;//纳税人信息
    @BindView(R.id.et_name)
    EditText etName;//法人代表/负责人
    @BindView(R.id.et_bank)
    EditText etBank;//银行账号
    @BindView(R.id.et_open_account_bank)
    EditText etOpenAccountBank;//开户银行
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_email)
    EditText etEmail;//电子邮箱
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;//公司地址
    @BindView(R.id.tv_ms)
    TextView tvMs;//图片描述文字
    @BindView(R.id.img_picture)
    ImageView imgPicture;//上传营业执照图标
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;//取消上传图片按钮
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;//营业执照
    @BindView(R.id.img_picture_content)
    RoundedImageView imgPictureContent;//营业执照显示的图片
    @BindView(R.id.et_remarks)
    EditText etRemarks;//备注信息
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;//确定信息

    /**
     * Company type names in picker order. Confirm maps each name to a code by its position, from 1
     * for the first to 7 for the last, so reordering this list changes the codes sent.
     */
    private List<String> conpanyTypeList;
    private List<String> infoList;
    private OptionsPickerView pvOptions;//公司类型选择器
    private OptionsPickerView pvOptionsTwo;//纳税人信息选择器

    /**
     * type is the value received from the caller and is passed on unchanged. It is not the company
     * type code, which confirm computes into a local variable of the same name.
     */
    private int interfaceTag,roleId,roleLevel,wantId,wantLevel,type;
    /**
     * These strings and the two amounts below are read in initView and only passed through to the
     * confirm screen.
     */
    private String distributorRenewalTag,UnfinishedRecordsActivity,id;
    private double orderAmountFee,priceDifferences;
    /**
     * Rebuilt on every successful confirm tap and sent as a Serializable or Parcelable extra under
     * "beanMain".
     */
    private EnterpriseInformationConfirmMainBean beanMain;//企业信息提交主对象

    /**
     * 拍照存储路径
     */
    private File cameraSavePath;

    /**
     * 照片路径
     */
    private String filePath;
    /**
     * 拍照输出的Uri
     */
    private Uri imageUri;

    /**
     * These codes tag both activity results and permission requests, so onActivityResult and
     * onRequestPermissionsResult each switch on them.
     */
    private final static int RC_TAKE_PHOTO = 1;
    private final static int RC_CHOOSE_PHOTO = 2;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enterprise_information);
    }

    @Override
    public void initView() {
        super.initView();
        // Makes the header transparent and hides its right-hand counter image and text, leaving
        // only the title.
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("企业信息提交");

        // A missing int or double extra reads as 0 and a missing string as null; these values are
        // not checked here.
        roleId = getIntent().getIntExtra("roleId",0);
        roleLevel = getIntent().getIntExtra("roleLevel",0);
        wantId =  getIntent().getIntExtra("wantId",0);
        wantLevel = getIntent().getIntExtra("wantLevel",0);
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        orderAmountFee = getIntent().getDoubleExtra("orderAmountFee",0);
        priceDifferences = getIntent().getDoubleExtra("priceDifferences",0);
        type = getIntent().getIntExtra("type",0);
        UnfinishedRecordsActivity = getIntent().getStringExtra("UnfinishedRecordsActivity");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        // The pickers are built once, here, before any tap can open them; the click listeners
        // still guard against a null picker.
        conpanyTypeList = new ArrayList<>();
        conpanyTypeList.add("有限责任公司");
        conpanyTypeList.add("股份有限公司");
        conpanyTypeList.add("个人独资企业");
        conpanyTypeList.add("合伙企业");
        conpanyTypeList.add("全民所有制企业");
        conpanyTypeList.add("集体所有制企业");
        conpanyTypeList.add("农民专业合作社");
        showPickerCompany();

        // Read here rather than in initView, but like the other extras it is only forwarded on
        // confirm.
        interfaceTag = getIntent().getIntExtra("interfaceTag",0);

        infoList = new ArrayList<>();
        infoList.add("一般纳税人");
        infoList.add("小规模纳税人");
        showPickerInfo();

    }

    /**
     * 选择公司类型
     */
    private void showPickerCompany() {

        // The picker has a single column, so only options1 is used, as an index into
        // conpanyTypeList; the chosen name replaces the text that confirm checks for.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tvCompanyType.setText(conpanyTypeList.get(options1));
        }).setContentTextSize(18).setTitleText("请选择公司类型").setTitleSize(16).build();
        pvOptions.setPicker(conpanyTypeList);

    }

    /**
     * 选择纳税人信息
     */
    private void showPickerInfo() {

        // Same single-column pattern as the company picker. The chosen tax label itself is later
        // sent as the tax information, not a code.
        pvOptionsTwo = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tvTaxInfo.setText(infoList.get(options1));
        }).setContentTextSize(18).setTitleText("请选择税务信息").setTitleSize(16).build();
        pvOptionsTwo.setPicker(infoList);

    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(){
        // Works only if some view has focus and is attached to a window; otherwise there is no
        // token to hide the keyboard from, and nothing is done.
        View view = getCurrentFocus();

        if (view != null && view.getWindowToken() != null) {
            InputMethodManager manager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));

            if (manager.isActive()) {//软键盘处于视图状态
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
            }

        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // Both selector fields close the keyboard first, so an edit field's keyboard is not left
        // open while the picker is shown.
        tvCompanyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                if (pvOptions != null) {
                    pvOptions.show();
                }
            }
        });

        tvTaxInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                if (pvOptionsTwo != null) {
                    pvOptionsTwo.show();
                }
            }
        });
        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first failure. Every text field except
                // remarks must be non-blank after trimming, and both selectors must have moved off
                // their prompt text. Each of these failures shows the same toast.
                if (TextUtils.isEmpty(etTrade.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                if (TextUtils.isEmpty(etCompanyInfo.getText().toString().trim())) {
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                // The selector texts start as their prompt strings, which must match the picker
                // titles exactly for this check to detect an unchosen value.
                if ("请选择公司类型".equals(tvCompanyType.getText().toString().trim())){
                    ToastUtil.show("请您填写完善企业信息");
                    return;
                }

                if ("请选择税务信息".equals(tvTaxInfo.getText().toString().trim())){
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

                // The licence photo counts as present whenever filePath is non-empty, whether it
                // was set by takePhoto or by a gallery pick.
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtil.show("请您上传营业执照");
                    return;
                }

                beanMain = new EnterpriseInformationConfirmMainBean();
                // Local variable shadowing the type field; for example, choosing 合伙企业, the fourth
                // list entry, gives 4. Text matching none of the names would leave 0.
                int type = 0;
                if ("有限责任公司".equals(tvCompanyType.getText().toString().trim())) {
                    type = 1;
                } else if ("股份有限公司".equals(tvCompanyType.getText().toString().trim())){
                    type = 2;
                }else if ("个人独资企业".equals(tvCompanyType.getText().toString().trim())){
                    type = 3;
                }else if ("合伙企业".equals(tvCompanyType.getText().toString().trim())){
                    type = 4;
                }else if ("全民所有制企业".equals(tvCompanyType.getText().toString().trim())){
                    type = 5;
                }else if ("集体所有制企业".equals(tvCompanyType.getText().toString().trim())){
                    type = 6;
                }else if ("农民专业合作社".equals(tvCompanyType.getText().toString().trim())){
                    type = 7;
                }

                // All values are trimmed copies of the form fields. Remarks are optional and may
                // be an empty string.
                EnterpriseInformationConfirmBean bean = new EnterpriseInformationConfirmBean();
                bean.setCompanyType(type);//公司类型
                bean.setIndustry(etTrade.getText().toString().trim());//行业
                bean.setCompanyName(etCompanyInfo.getText().toString().trim());//公司名称
                bean.setCreditCode(etCreditCode.getText().toString().trim());//信用代码
                bean.setTaxInformation(tvTaxInfo.getText().toString().trim());//税务信息
                bean.setCorporateRepresentative(etName.getText().toString().trim());//法人代表
                bean.setBankAccount(etBank.getText().toString().trim());//银行卡号
                bean.setBank(etOpenAccountBank.getText().toString().trim());//所属银行
                bean.setPhone(etPhone.getText().toString().trim());//电话
                bean.setEmail(etEmail.getText().toString().trim());//电邮
                bean.setAddress(etCompanyAddress.getText().toString().trim());//公司地址
                // Both fields receive the same local file path; nothing is uploaded on this
                // screen.
                bean.setImageUrl(filePath);
                bean.setBusinessLicense(filePath);//公司图片
                bean.setRemark(etRemarks.getText().toString().trim());//备注
                beanMain.setUserCompanyDTO(bean);

                // The next screen gets the assembled bean and every value this screen received
                // from its caller, unchanged.
                Intent intent = new Intent(EnterpriseInformationActivity.this,EnterpriseInformationConfirmActivity.class);
                intent.putExtra("interfaceTag",interfaceTag);
                intent.putExtra("beanMain",beanMain);
                intent.putExtra("roleId",roleId);
                intent.putExtra("roleLevel",roleLevel);
                intent.putExtra("wantId",wantId);
                intent.putExtra("wantLevel",wantLevel);
                intent.putExtra("distributorRenewalTag",distributorRenewalTag);
                intent.putExtra("orderAmountFee",orderAmountFee);
                // Qualified with the activity so the field is sent, not the local company type
                // code computed above.
                intent.putExtra("type",EnterpriseInformationActivity.this.type);
                intent.putExtra("priceDifferences",priceDifferences);
                intent.putExtra("UnfinishedRecordsActivity",UnfinishedRecordsActivity);
                intent.putExtra("id",id);
                startActivity(intent);
                // Closing this screen means going back from the confirm screen skips it.
                finish();

            }
        });

        //上传公司图片
        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the source dialog only if storage read access is already granted;
                // otherwise it asks for storage and camera together under RC_CHOOSE_PHOTO.
                if (ContextCompat.checkSelfPermission(EnterpriseInformationActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions
                            (EnterpriseInformationActivity.this, new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                            , Manifest.permission.CAMERA},
                                    RC_CHOOSE_PHOTO);
                } else {
                    selectgPic();
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * 从相册选择照片
     */
    private void choosePhoto() {
        // 打开相册选择图片
        Intent i  = new Intent(Intent.ACTION_PICK, null);
        // Any image type from the external media store; the result arrives in onActivityResult as
        // a content Uri in data.
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, RC_CHOOSE_PHOTO);

    }

    /**
     * 拍照
     */
    private void takePhoto() {
        //拍照后保存图片
        Intent i  = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Naming the file after the current time in milliseconds keeps each capture in a new file
        // in the root of external storage.
        cameraSavePath  = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/" + System.currentTimeMillis() + ".jpg");

        //创建空白文件用于保存拍照结果
        try {
            // An existing file of the same name is deleted and a new empty file is created. If
            // creation throws, the error is only printed and the capture still goes ahead with
            // this path.
            if (cameraSavePath.exists()) {
                cameraSavePath.delete();
            }
            cameraSavePath.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }

        //判断安卓版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri

            imageUri =  FileProvider.getUriForFile(EnterpriseInformationActivity.this
                    , "com.sylavio."
                            + "YMSJ.fileprovider", cameraSavePath);
            //允许读写
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android N on, the camera app gets a content Uri from FileProvider, whose
            // authority must match the provider declared for the app, plus read and write grants
            // so it can write the photo.
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } else {
            // Before Android N a plain file Uri is passed; from N on, sharing a file Uri with
            // another app throws, which is why the branch above is needed.
            imageUri = Uri.fromFile(cameraSavePath);
        }

        // filePath points at the new file from here on, before the camera app returns. The result
        // handler loads the picture from it; only a later gallery pick replaces it.
        filePath = cameraSavePath.getPath();
        // With EXTRA_OUTPUT set, the camera writes the full-size image to imageUri instead of
        // returning a thumbnail in the result.
        i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(i, RC_TAKE_PHOTO);

    }

    /**
     * 显示选择弹框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> datas) {

        // The dialog is always created and returned, but shown only while the activity is not
        // finishing, because showing a dialog on a closing window fails.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, datas);

        if (!isFinishing()) {
            dialog.show();

        }

        return  dialog;
    }

    /**
     * 调用选择弹框
     */
    private void selectgPic() {
        // Item positions match list order: 0 is the camera, 1 the gallery; any other position does
        // nothing.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position){
                    case 0:
                        //拍照
                        // The camera refuses a capture from an app not granted CAMERA, so the
                        // photo is taken only once both permissions are granted.
                        if (ContextCompat.checkSelfPermission(EnterpriseInformationActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            takePhoto();
                        } else {
                            // Storage comes first and camera second; onRequestPermissionsResult
                            // reads the results in this order.
                            ActivityCompat.requestPermissions(EnterpriseInformationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RC_TAKE_PHOTO);
                        }
                        break;
                    case 1:
                        //相册
                        choosePhoto();
                        break;
                }

            }

        }, list);

    }

    @Override
    public MineBean getPersonalDataCallback(MineBean bean) {
        return null;
    }

    @Override
    public void upLoadComPanyInfoAgainSuccess(PayResult bean) {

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

    /**
     * 初始化Presenter
     */
    @Override
    public InformationComfirmationContract.Presenter initPresenter() {
        // The presenter is created with this activity as its view; none of its callbacks is used
        // by this screen.
        return new InformationComfirmationPresenter(this);
    }

    /**
     * 处理选择照片的返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Example: a capture taken with OK returns data == null, passes this check and reaches
        // RC_TAKE_PHOTO; a gallery pick returning no data stops here.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the views as they are. The camera, given an output
        // location in takePhoto, returns no data even when a photo was taken.
        if (resultCode != RESULT_OK || (data == null && requestCode != RC_TAKE_PHOTO)) {
            return;
        }

        // Both branches switch the photo area to preview mode: show the image, hide the
        // placeholder icon, its caption and the cancel icon.
        switch (requestCode) {
            case RC_TAKE_PHOTO:
                //拍摄的照片
                // Loads from the path saved in takePhoto, not from the returned intent.
                imgPictureContent.setVisibility(View.VISIBLE);
                imgPicture.setVisibility(View.GONE);
                tvMs.setVisibility(View.GONE);
                ivCancel.setVisibility(View.GONE);

                // Memory and disk caching are both off, so Glide reads the file itself each time.
                RequestOptions options1 = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(this)
                        .load(filePath)
                        .apply(options1)
                        .into(imgPictureContent);

                break;
            case RC_CHOOSE_PHOTO:
                //相册选择
                filePath = FileUtil.getFilePathByUri(this, data.getData());

                // The resolved path is stored before this check, so a null or empty result clears
                // filePath; the previous preview stays visible, but confirm then asks for the
                // licence again.
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }

                // Only reached with a usable path, which is also the path later placed in the
                // bean.
                imgPictureContent.setVisibility(View.VISIBLE);
                imgPicture.setVisibility(View.GONE);
                tvMs.setVisibility(View.GONE);
                ivCancel.setVisibility(View.GONE);

                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(this)
                        .load(filePath)
                        .apply(options)
                        .into(imgPictureContent);

                break;
        }

    }

    /**
     * 处理请求权限的返回值
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // RC_TAKE_PHOTO is asked for by 拍照 without the camera, and takes the photo once both are
        // granted. Any code other than the two listed reopens the image source dialog.
        switch (requestCode){
            case RC_TAKE_PHOTO:
                // Needs exactly two results, storage then camera as requested in selectgPic, both
                // granted; if either is denied, no photo is taken and nothing is shown.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    takePhoto();
                }
                break;
            case RC_CHOOSE_PHOTO:
                break;
            default:
                selectgPic();
                break;

        }

    }

}
