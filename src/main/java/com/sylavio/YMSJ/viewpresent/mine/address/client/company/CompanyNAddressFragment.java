/*
 * Collects and saves a company delivery address, either as a new record or as an edit of the
 * stored one. The presenter supplies the region picker and the company's saved data, and it
 * performs the add or edit; the fragment owns the form, the service-count picker, the label popup
 * and contact picking. The `province`, `city` and `region` fields are shared between the region
 * callback, the edit loader and the save handler. The `type` field arrives by EventBus before
 * saving and decides between adding and editing. The EventBus registration made in `onCreateView`
 * must be matched by the unregistration in `onDestroyView`.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.client.company;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressMessEvent1;
import com.sylavio.YMSJ.data.beans.AddressMessageEvent;
import com.sylavio.YMSJ.data.beans.CompanyAddressBean;
import com.sylavio.YMSJ.util.AddressUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressSearchActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the company-address contract; its presenter is built in `initPresenter` with the
 * context captured in `onAttach`.
 */
public class CompanyNAddressFragment extends BaseFragment<CompanyNAddressContract.Presenter> implements CompanyNAddressContract.View {
    @BindView(R.id.tv_address_cancel)
    TextView tvAddressCancel;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.et_com_name)
    EditText etComName;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_region_value)
    TextView tvRegionValue;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.et_detailed_address)
    TextView etDetailedAddress;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_value)
    TextView tvTipsValue;
    @BindView(R.id.tv_ser_num)
    TextView tvSerNum;
    @BindView(R.id.tv_num_value)
    TextView tvNumValue;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.img_deal_sex1)
    ImageView imgDealSex1;
    @BindView(R.id.tv_sex1)
    TextView tvSex1;
    @BindView(R.id.img_deal_sex2)
    ImageView imgDealSex2;
    @BindView(R.id.tv_sex2)
    TextView tvSex2;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_contact_information)
    TextView tvContactInformation;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    @BindView(R.id.tv_new_address_consignee)
    TextView tvNewAddressConsignee;
    @BindView(R.id.et_new_address_consignee)
    EditText etNewAddressConsignee;
    @BindView(R.id.tv_select_linkman)
    TextView tvSelectLinkman;
    @BindView(R.id.img_new_address_linkman)
    ImageView img_new_address_linkman;
    @BindView(R.id.tv_address_save)
    TextView tvAddressSave;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_end_tips)
    TextView tvEndTips;
    /**
     * Set in `onAttach`, so it is available to `initPresenter` and `initData`, which use it before
     * any view work.
     */
    private Context mContext;
    private int typeC = 2;
    /**
     * Holds 1 or 2 after a sex image is tapped; the save path still lets the selected image decide
     * the value it stores.
     */
    private int sex = 1;//性别


    /**
     * Rebuilt on every call to `showPopupWindows`, so it always refers to the most recently shown
     * label popup.
     */
    private PopupWindow popupWindow;
    /**
     * Built once in `initData`; stays null until then, which is why the click handler checks it
     * before calling `show`.
     */
    private OptionsPickerView pvOptions;
    private PopupWindow permissionPopupWindow;
    /**
     * Labels for the service-count picker; the picker's first-level index is used directly as a
     * position in this list.
     */
    private List<String> num;
    //修改地址的数据
    private AddressListBean.ResultBean resultBeanEdit;

    /**
     * Region parts are kept separately from the concatenated text in `tvRegionValue`, because the
     * saved bean needs each part on its own.
     */
    private String province;
    private String city;
    private String region;
    private String street;
    /**
     * Defaults to 0 until an `AddressMessageEvent` arrives; with any value other than 100 or 101,
     * save validates the form but sends nothing.
     */
    private int type; //101新增 100修改

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static CompanyNAddressFragment newInstance() {
        return new CompanyNAddressFragment();
    }

    /**
     * Registers with EventBus here so `getType` and `phone` can receive events before the layout
     * is shown; returns the layout id for the base class to inflate.
     */
    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_company_new_address;
    }

    @Override
    public void loadFragment() {
        initPermissionPopupWindow();
        // Opening the address search needs a city; it is empty until a region is picked or an
        // existing company address seeds it below.
        etDetailedAddress.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(city)) {
                ToastUtil.show("请先选择省市区");
                return;
            }
            Intent intent = new Intent(getActivity(), AddressSearchActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("region", region);
            intent.putExtra("address", etDetailedAddress.getText().toString());
            // Request code 1 is also used by the contact picker, so `onActivityResult` tells the
            // two apart by what the result intent carries.
            startActivityForResult(intent, 1);

        });

        //获取商家地址数据
        resultBeanEdit = AddressUtils.getAddressInfo(mContext);
        // Only a stored address of type 2 is treated as a company address. The fragment asks the
        // presenter for its details with mode 3 and seeds the region parts, so an edit saved
        // without re-picking the region keeps them.
        if (resultBeanEdit.getType() == 2) {
            mPresenter.getCompanyAddress(resultBeanEdit.getId(), 3);
            province = resultBeanEdit.getProvince();
            city = resultBeanEdit.getCity();
            region = resultBeanEdit.getRegion();

        }

    }

    /**
     * Builds once the explanation popup for the contacts permission; `getContacts` shows it after
     * a delay and the permission result dismisses it.
     */
    private void initPermissionPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);

        TextView title = view.findViewById(R.id.tv_permission_title);
        title.setText("通讯录权限使用说明");
        TextView content = view.findViewById(R.id.tv_permission_content);
        content.setText("本应用需要申请通讯录权限，以便你能正常使用通讯录功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        //设置点击外部消失
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public void getCompanyAddressSuccess(CompanyAddressBean.AddressBean resultBean) {
        etComName.setText(resultBean.getCompanyName());
        tvRegionValue.setText(resultBean.getProvince() + resultBean.getCity() + resultBean.getRegion());
        etDetailedAddress.setText(resultBean.getStreet());
        etBusiness.setText(resultBean.getIndustry());
        tvTipsValue.setText(resultBean.getLabel());
        tvNumValue.setText(resultBean.getNumber());
        etNewAddressConsignee.setText(resultBean.getContact());
        if (resultBean.getSex() == 1) {
            imgDealSex1.setSelected(true);
            imgDealSex2.setSelected(false);
        } else if (resultBean.getSex() == 2) {
            imgDealSex1.setSelected(false);
            imgDealSex2.setSelected(true);
        }
        // Appending an empty string turns the numeric age into text for the field.
        etAge.setText(resultBean.getAge() + "");
        etContactInformation.setText(resultBean.getMobile());

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }


    @Override
    public void initData() {
        // The list has to be filled before `showPickerNum`, because the picker is bound to it with
        // `setPicker`.
        num = new ArrayList<>();
        num.add("≤5");
        num.add("≤5-20");
        num.add("≤20-80");
        showPickerNum();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so the subscribers stop touching bound views
        // that are about to go away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void getAddressData(String province, String city, String region) {
        this.province = province;
        this.city = city;
        this.region = region;
        tvRegionValue.setText(province + city + region);
    }

    @Override
    public void addressCallBack() {
        getBaseActivity().finish();
        //返回通知地址界面
        ExitMessageEvent messageEvent = new ExitMessageEvent(10147);
        messageEvent.setTag(2);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public CompanyNAddressContract.Presenter initPresenter() {
        return new CompanyNAddressPresenter(mContext, this);
    }

    /**
     * Read by the delayed runnable in `getContacts` when it fires; true stops the explanation
     * popup from appearing.
     */
    private boolean requestPermissionFinish; //用来标注弹出通讯录权限弹框后权限是否设置(true已设置)
    private AlertDialog mAlertDialog;
    /**
     * Also used as the request code when opening the app settings screen; `onActivityResult` only
     * handles code 1, so that return is ignored.
     */
    private int REQUEST_CONTACTS_PERMISSION = 10010; //权限请求码

    @OnClick({R.id.img_deal_sex2, R.id.tv_address_cancel, R.id.tv_address_save, R.id.tv_region_value, R.id.tv_tips_value, R.id.tv_num_value, R.id.img_deal_sex1, R.id.img_new_address_linkman})
    public void onClick(View view) {
        // The picker-opening branches hide the keyboard first so it does not cover the picker or
        // popup.
        switch (view.getId()) {
            case R.id.tv_address_cancel:
                getBaseActivity().finish();
                break;
            case R.id.tv_region_value:
                hideSoftInput();
                mPresenter.ShowPickerView();
                break;
            case R.id.tv_tips_value:
                hideSoftInput();
                showPopupWindows();
                break;
            case R.id.tv_num_value:
                hideSoftInput();
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.img_deal_sex1:
                imgDealSex1.setSelected(true);
                imgDealSex2.setSelected(false);
                sex = 1;
                break;
            case R.id.img_deal_sex2:
                imgDealSex1.setSelected(false);
                imgDealSex2.setSelected(true);
                sex = 2;
                break;
            case R.id.tv_address_save:
                // Required fields are checked in a fixed order. The first empty one shows its
                // message in `tvEndTips` and stops the save. Age is never required.
                if (TextUtils.isEmpty(etComName.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("公司名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvRegionValue.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("所在地区不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etDetailedAddress.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("详细地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etBusiness.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("公司行业不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvTipsValue.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("场景标签不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvNumValue.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("日均服务人数不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etNewAddressConsignee.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("收货人姓名不能为空");
                    return;
                }
                // `\s*` removes every whitespace character, so "123 456 7890" becomes "1234567890"
                // before the simple mobile-format check.
                String formatNumber = etContactInformation.getText().toString().replaceAll("\\s*", "");
                if (!RegexUtils.isMobileSimple(formatNumber)) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("请输入正确的手机号");
                    return;
                }
                // Every check passed, so any earlier error message is cleared before the request
                // goes out.
                tvEndTips.setVisibility(View.GONE);
                if (type == 101) {
                    // Add path: builds a fresh bean owned by the current user, marked as not
                    // default and not deleted, from the form and the stored region parts.
                    AddressListBean.ResultBean resultBean = new AddressListBean.ResultBean();
                    resultBean.setPid(LoginUtils.getUserInfo(mContext).getId());
                    resultBean.setDefaultAddress(false);
                    resultBean.setDeleted(false);
                    resultBean.setProvince(province);
                    resultBean.setCity(city);
                    int sex2 = sex;
                    resultBean.setSex(sex2);
                    String number = tvNumValue.getText().toString();
                    resultBean.setNumber(number);
                    resultBean.setRegion(region);
                    String street = etDetailedAddress.getText().toString();
                    //设置详细地址
                    resultBean.setStreet(street);
                    String contact = etNewAddressConsignee.getText().toString();
                    //收货人
                    resultBean.setContact(contact);
                    String mobileNumber = etContactInformation.getText().toString().replaceAll("\\s*", "");

                    resultBean.setMobile(mobileNumber);
                    // The selected image overrides the value set from `sex` above; if neither
                    // image is selected, the value from `sex` stays.
                    if (imgDealSex1.isSelected()) {
                        resultBean.setSex(1);
                    } else if (imgDealSex2.isSelected()) {
                        resultBean.setSex(2);
                    }

                    resultBean.setCompanyName(etComName.getText().toString());
                    resultBean.setIndustry(etBusiness.getText().toString());
                    resultBean.setLabel(tvTipsValue.getText().toString());
                    // An empty age is not set, so the bean keeps whatever age value it was created
                    // with.
                    if (!TextUtils.isEmpty(etAge.getText().toString())) {
                        resultBean.setAge(etAge.getText().toString());
                    }
                    mPresenter.addAddress(resultBean);
                } else if (type == 100) {
                    //修改
                    resultBeanEdit.setPid(LoginUtils.getUserInfo(mContext).getId());
                    resultBeanEdit.setId(resultBeanEdit.getId());

                    resultBeanEdit.setDefaultAddress(false);
                    resultBeanEdit.setDeleted(false);

                    resultBeanEdit.setProvince(province);
                    resultBeanEdit.setCity(city);
                    resultBeanEdit.setRegion(region);
                    if (imgDealSex1.isSelected()) {
                        resultBeanEdit.setSex(1);
                    } else if (imgDealSex2.isSelected()) {
                        resultBeanEdit.setSex(2);
                    }
                    //服务人数
                    resultBeanEdit.setNumber(tvNumValue.getText().toString());
                    //设置详细地址
                    resultBeanEdit.setStreet(etDetailedAddress.getText().toString());
                    resultBeanEdit.setContact(etNewAddressConsignee.getText().toString());
                    String mobileNumber = etContactInformation.getText().toString().replaceAll("\\s*", "");

                    resultBeanEdit.setMobile(mobileNumber);


                    resultBeanEdit.setCompanyName(etComName.getText().toString());
                    resultBeanEdit.setIndustry(etBusiness.getText().toString());
                    resultBeanEdit.setLabel(tvTipsValue.getText().toString());
                    if (!TextUtils.isEmpty(etAge.getText().toString())) {
                        resultBeanEdit.setAge(etAge.getText().toString());
                    }

                    mPresenter.editAddress(resultBeanEdit);
                }
                break;
            case R.id.img_new_address_linkman:
                getContacts();
                break;
        }
    }

    /**
     * The 300 ms delay lets the permission check below decide first. If permission is already
     * granted, the flag is true by the time the runnable runs and the explanation popup stays
     * hidden. Otherwise the popup appears over the system request. Below API 23 permissions are
     * granted at install time, so the picker opens directly.
     */
    private void getContacts() {
        //判断安卓版本是否为6.0及以上
        if (Build.VERSION.SDK_INT >= 23) {
            tvAddressSave.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                if (!requestPermissionFinish) {//权限未设置
                    permissionPopupWindow.showAtLocation(tvAddressSave, Gravity.TOP, 20, 20);
                }
            }, 300); //延时执行

            LogUtil.e("postDelayed", "22");
            //判断是否开启权限
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                // Marks the flow as settled before the delayed runnable runs, which suppresses the
                // explanation popup.
                requestPermissionFinish = true;
                //打开通讯录选择联系人
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), 1);

            } else {
                requestPermissionFinish = false;
                //申请权限
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS_PERMISSION);
            }
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI), 1);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty result array means the request was interrupted; nothing is done in that case,
        // so the explanation popup stays open.
        if (requestCode == REQUEST_CONTACTS_PERMISSION && grantResults.length > 0) {
            permissionPopupWindow.dismiss();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //打开通讯录选择联系人
                requestPermissionFinish = true;
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), 1);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A denial for which no rationale should be shown means "don't ask again" was
                // chosen. The only way left is the app's system settings page, which the dialog
                // opens.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(permissions[0])) { //拒绝并不再询问
                    // Both denial branches set the flag only to stop the explanation popup from
                    // being shown again.
                    requestPermissionFinish = true;
                    mAlertDialog = DialogBuild.showPermissionSettingDialog(getActivity(), "开启通讯录权限",
                            "开启通讯录权限，以便你能正常使用通讯录中的联系人信息", "去开启", "取消", 16,
                            confirm -> {
                                mAlertDialog.dismiss();
                                startActivityForResult(new Intent
                                        (Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName())), REQUEST_CONTACTS_PERMISSION);
                            },
                            cancel -> mAlertDialog.dismiss());
                } else {
                    requestPermissionFinish = true;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phone(AddressMessEvent1 event) {
        etNewAddressConsignee.setText(event.getName());
        etContactInformation.setText(event.getPhone());
    }

    private void showPickerNum() {
        // Single-level picker: only `options1` is used, as an index into `num`; the other two
        // levels are ignored.
        pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvNumValue.setText(num.get(options1));
        }).setContentTextSize(18)
                .setTitleText("选择日均服务人数")
                .setTitleSize(16)
                .build();
        pvOptions.setPicker(num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(AddressMessageEvent event) {
        type = event.getMessage();
    }

    /**
     * Builds and shows a new full-screen label popup on each call. A tag choice is written to
     * `tvTipsValue` at once, so both confirm and cancel only dismiss it.
     */
    private void showPopupWindows() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_tips, null);
        List<String> popupDateList = new ArrayList<>();

        popupDateList.add("商务楼");
        popupDateList.add("超市");
        popupDateList.add("店铺");
        popupDateList.add("工厂");
        popupDateList.add("公寓住宅");
        popupDateList.add("酒店");
        popupDateList.add("政府机关");
        popupDateList.add("学校");
        popupDateList.add("医院");
        popupDateList.add("银行");
        popupDateList.add("商场");
        popupDateList.add("其他");

        ConstraintLayout constraintLeft = contentView.findViewById(R.id.constraint_left);
        TagFlowLayout tagFlowLayout = contentView.findViewById(R.id.tab_flow_layout);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        tagFlowLayout.setAdapter(new TagAdapter<String>(popupDateList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.recharge_text_item, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // The text is set for each selected position in turn, so with several selections the last
        // one in iteration order wins. An empty set, after deselecting, leaves the previous label
        // in place.
        tagFlowLayout.setOnSelectListener((selectPosSet) -> {
            Iterator iterator = selectPosSet.iterator();
            while (iterator.hasNext()) {
                Integer next = (Integer) iterator.next();
                String payAmount = popupDateList.get(next);
                tvTipsValue.setText(payAmount);
            }
        });
        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(contentView,
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, true);
        //点击外部消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // Tapping the left-hand area dismisses the popup, just like an outside touch.
        constraintLeft.setOnClickListener((View.OnClickListener) v -> popupWindow.dismiss());
        //设置位置
        View contentByView = tvTipsValue.getRootView();
        // Anchoring to the root view places the popup at the bottom of the whole window, not
        // relative to the label field.
        popupWindow.showAtLocation(contentByView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 接受地址回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both sources that use code 1: an `address` extra comes from the address search,
        // and a data URI comes from the contact picker. Each is applied independently.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            if (data.getStringExtra("address") != null) {
                etDetailedAddress.setText(data.getStringExtra("address"));
            }

            LogUtil.e("Fragment" + "-" + "onActivityResult", data.getStringExtra("address") + "   resultCode: "  + resultCode + "   requestCode:" +requestCode);
            Uri uri = data.getData();
            // When the picked contact has no phone rows, the second element is null and the phone
            // field is cleared.
            if (uri != null) {
                String[] contacts = getPhoneContacts(uri);
                etNewAddressConsignee.setText(contacts[0]);
                etContactInformation.setText(contacts[1]);
            }

        }

    }


    /**
     * Gets the display name and `_ID` from the picked contact's row. It then queries the phone
     * table by contact id and takes the first number found. It returns null if the first query
     * gives no cursor; the number slot stays null when there are no phone rows.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getActivity().getContentResolver();
        //取得所选联系人的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The picker URI points to a single contact, so only the first row is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // The phone cursor is closed inside its null check; the contact cursor is closed
                // after its data has been copied into the array.
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        // Acts only when a view has focus and is attached to a window, because hiding needs that
        // window's token.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // `HIDE_NOT_ALWAYS` hides the keyboard unless it was forced open.
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }
}
