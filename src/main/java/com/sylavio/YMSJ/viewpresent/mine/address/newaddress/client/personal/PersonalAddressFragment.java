/*
 * Shows a form for adding or editing a personal delivery address and hands the result to
 * PersonalAddressPresenter. On load it first calls the host activity back, then prefills the
 * fields when the stored address info has type 1. The add or edit mode arrives separately, as an
 * AddressMessageEvent on EventBus. Region choice goes out to the presenter's picker and comes back
 * through getAddressData, which keeps province, city and region in fields that save reads. Saving
 * validates the fields in a fixed order, builds or updates an AddressListBean.ResultBean, and
 * calls addAddress or editAddress, while addressCallBack closes the activity and posts an exit
 * event.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.client.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressMessEvent1;
import com.sylavio.YMSJ.data.beans.AddressMessageEvent;
import com.sylavio.YMSJ.util.AddressUtils;
import com.sylavio.YMSJ.util.LoginUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.RegexUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人收货地址
 */
public class PersonalAddressFragment extends BaseFragment<PersonalAddressContract.Presenter> implements PersonalAddressContract.View{

    @BindView(R.id.tv_new_address_consignee)
    TextView tvNewAddressConsignee;
    @BindView(R.id.et_new_address_consignee)
    EditText etNewAddressConsignee;
    @BindView(R.id.tv_select_linkman)
    TextView tvSelectLinkman;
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
    @BindView(R.id.view_contact_information_line)
    View viewContactInformationLine;
    @BindView(R.id.tv_region1)
    TextView tvRegion1;
    @BindView(R.id.tv_region_value)
    TextView tvRegionValue;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.et_detailed_address1)
    EditText etDetailedAddress1;
    @BindView(R.id.tv_address_cancel)
    TextView tvAddressCancel;
    @BindView(R.id.tv_address_save)
    TextView tvAddressSave;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.tv_end_tips)
    TextView tvEndTips;
    @BindView(R.id.img_new_address_linkman)
    ImageView img_new_address_linkman;


    /**
     * Set in onAttach; read when the presenter is created and whenever address or login info is
     * looked up.
     */
    private Context mContext;
    /*1. 省份 */
    private String province;
    /*2.城市 */
    private String city;
    /* 县区*/
    private String region;
    /* 街道 */
    private String street;
    private int typeC = 2;
    /*联系人性别（1:男，2:女）*/
    private int sex = 0;
    /**
     * Address read from AddressUtils in loadFragment; in edit mode (type 100) this same object is
     * updated in place and sent to editAddress.
     */
    private AddressListBean.ResultBean resultBeanEdit;
    /**
     * A fresh bean is built here on each save in add mode (type 101).
     */
    private AddressListBean.ResultBean mResultBean;
    /*type (101 :添加  100 :编辑)*/
    private int type ;
    /**
     * The host activity, cast in onAttach; its onLoad runs at the start of loadFragment.
     */
    private LoadPersonalFragmentCallback loadPersonalFragmentCallback;
    /**
     * Created in loadFragment and used only by the contact-picker click, so that click depends on
     * loadFragment having run.
     */
    private RxPermissions rxPermissions;

    /**
     * The activity hosting this fragment must implement this, because onAttach casts getActivity()
     * to it and would throw ClassCastException otherwise.
     */
    public interface LoadPersonalFragmentCallback {
        void onLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        loadPersonalFragmentCallback = (LoadPersonalFragmentCallback) getActivity();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public static PersonalAddressFragment newInstance() {
        return new PersonalAddressFragment();
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so the two subscribers, which
     * write into bound views, get events only while the view exists; returns the layout resource
     * id.
     */
    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_personal_new_address;
    }

    @Override
    public void loadFragment() {
        rxPermissions = new RxPermissions(getBaseActivity());

        loadPersonalFragmentCallback.onLoad();
        /*编辑*/
        resultBeanEdit = AddressUtils.getAddressInfo(mContext);
        // Only stored info with type 1 prefills the form. Province, city and region are copied
        // into fields so that a save without reopening the picker keeps them. Sex is shown only
        // through the image selection, not the sex field, which is why save reads the images.
        if (resultBeanEdit.getType() == 1) {
            province = resultBeanEdit.getProvince();
            city = resultBeanEdit.getCity();
            region = resultBeanEdit.getRegion();
            if (resultBeanEdit != null) {
                etNewAddressConsignee.setText(resultBeanEdit.getContact());
                etAge.setText(resultBeanEdit.getAge());
                if (resultBeanEdit.getSex() == 1) {
                    imgDealSex1.setSelected(true);
                    imgDealSex2.setSelected(false);
                } else if (resultBeanEdit.getSex() == 2) {
                    imgDealSex1.setSelected(false);
                    imgDealSex2.setSelected(true);
                }
                // Joined with no separator, the same way getAddressData shows a picked region.
                tvRegionValue.setText(resultBeanEdit.getProvince() + resultBeanEdit.getCity() + resultBeanEdit.getRegion());
                etContactInformation.setText(resultBeanEdit.getMobile());
                etDetailedAddress1.setText(resultBeanEdit.getStreet());
            }
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

    }

    @Override
    public void initData() {
        //       etDetailedAddress1输入监听
        InputFilter[] expressFilters = new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String speChat = "[`~!@$%^+=|{}':;',\\[\\]./?~！@￥%……&——+|{}【】‘”“’？]";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            if (source.equals(" ") || source.equals("\n") ||
                    matcher.find()) return "";
            else return null;
        }, new InputFilter.LengthFilter(50)};
        etDetailedAddress1.setFilters(expressFilters);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public PersonalAddressContract.Presenter initPresenter() {
        return new PersonalAddressPresenter(mContext,this);
    }
    @Override
    public void getAddressData(String prarentCode, String city, String district) {
        province = prarentCode;
        this.city = city;
        region = district;
        tvRegionValue.setText(prarentCode + city + district);
    }

    @Override
    public void addressCallBack() {
        getBaseActivity().finish();
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10146);
        exitMessageEvent.setTag(1);
        EventBus.getDefault().post(exitMessageEvent);
    }

    @OnClick({R.id.img_deal_sex1, R.id.img_deal_sex2, R.id.tv_region_value, R.id.tv_address_cancel, R.id.tv_address_save, R.id.constraintlayout, R.id.img_new_address_linkman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_deal_sex1:
                // The two sex images act as a radio pair: choosing one clears the other and
                // records 1 or 2 in sex.
                imgDealSex1.setSelected(true);
                imgDealSex2.setSelected(false);
                sex = 1;
                break;
            case R.id.img_deal_sex2:
                imgDealSex1.setSelected(false);
                imgDealSex2.setSelected(true);
                sex = 2;
                break;
            case R.id.tv_region_value:
                // Hides the keyboard first so it does not sit over the picker.
                hideSoftInput();
                mPresenter.ShowPickerView();
                break;
            case R.id.img_new_address_linkman:
                // Asks for READ_CONTACTS on each tap. If it is granted, the system contact picker
                // opens with request code 100; otherwise a toast asks the user to allow contacts
                // access.
                rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(isgranted -> {
                    if (isgranted) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, 100);
                    } else {
                        ToastUtils.showShort("请打开手机通讯录权限");
                    }
                });

                break;
            case R.id.tv_address_cancel:
                getBaseActivity().finish();
                break;
            case R.id.tv_address_save:
                // Checks run in this order and stop at the first failure, showing its message in
                // tvEndTips: consignee, mobile, region, detailed address.
                if (TextUtils.isEmpty(etNewAddressConsignee.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("收货人不能为空");
                    return;
                }

                // All whitespace is stripped before the check, so "138 0000 0000" is tested as
                // "13800000000"; save stores the same stripped number.
                if (!RegexUtils.isMobileSimple(etContactInformation.getText().toString().replaceAll("\\s*", ""))) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("请输入正确的手机号");
                    return;
                }
                // Checks the displayed region text, not the province, city and region fields.
                if (TextUtils.isEmpty(tvRegionValue.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(etDetailedAddress1.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("详细地址不能为空");
                    return;
                }
                // Once validation passes, the tip is hidden. If no AddressMessageEvent has set
                // type to 101 or 100, nothing else happens.
                tvEndTips.setVisibility(View.GONE);
                if (type==101){
                    // Add mode: a new bean tied to the logged-in user's id, marked not default and
                    // not deleted.
                    mResultBean = new AddressListBean.ResultBean();
                    /*设置联系人*/
                    mResultBean.setPid(LoginUtils.getUserInfo(mContext).getId());
                    mResultBean.setDefaultAddress(false);
                    mResultBean.setDeleted(false);
                    mResultBean.setProvince(province);
                    mResultBean.setCity(city);
                    mResultBean.setSex(sex);
                    mResultBean.setRegion(region);
                    mResultBean.setStreet(etDetailedAddress1.getText().toString());
                    mResultBean.setContact(etNewAddressConsignee.getText().toString());
                    String contactMobile = etContactInformation.getText().toString().replaceAll("\\s*", "");
                    mResultBean.setMobile(contactMobile);
                    // The selected image overrides the sex set just above. This matters after
                    // prefill, which selects an image without setting sex.
                    if (imgDealSex1.isSelected()) {
                        mResultBean.setSex(1);
                    } else if (imgDealSex2.isSelected()) {
                        mResultBean.setSex(2);
                    }
                    // Age is set only when entered; with an empty box the bean keeps its default
                    // age.
                    if (!TextUtils.isEmpty(etAge.getText().toString())) {
                        mResultBean.setAge(etAge.getText().toString());
                    }
                    mPresenter.addAddress(mResultBean);
                } else if (type==100){
                    // Edit mode reuses the loaded bean, so its id and any fields not set here go
                    // back unchanged.
                    resultBeanEdit.setId(resultBeanEdit.getId());
                    /*设置联系人*/
                    resultBeanEdit.setPid(LoginUtils.getUserInfo(mContext).getId());
                    resultBeanEdit.setDefaultAddress(false);
                    resultBeanEdit.setDeleted(false);
                    resultBeanEdit.setProvince(province);
                    resultBeanEdit.setCity(city);
                    resultBeanEdit.setSex(sex);
                    resultBeanEdit.setRegion(region);
                    resultBeanEdit.setStreet(etDetailedAddress1.getText().toString());
                    resultBeanEdit.setContact(etNewAddressConsignee.getText().toString());
                    String contactMobile = etContactInformation.getText().toString().replaceAll("\\s*", "");
                    resultBeanEdit.setMobile(contactMobile);
                    if (imgDealSex1.isSelected()) {
                        resultBeanEdit.setSex(1);
                    } else if (imgDealSex2.isSelected()) {
                        resultBeanEdit.setSex(2);
                    }
                    // An empty age box leaves the previously loaded age in place.
                    if (!TextUtils.isEmpty(etAge.getText().toString())) {
                        resultBeanEdit.setAge(etAge.getText().toString());
                    }
                    mPresenter.editAddress(resultBeanEdit);
                }
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phone(AddressMessEvent1 addressMessageEvent) {
        etNewAddressConsignee.setText(addressMessageEvent.getName());
        etContactInformation.setText(addressMessageEvent.getPhone());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(AddressMessageEvent addressMessageEvent) {
        type = addressMessageEvent.getMessage();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        // Uses the focused view's window token; with nothing focused there is no token and the
        // method returns without hiding anything.
        View view = getActivity().getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
