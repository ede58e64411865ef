/*
 * Builds the form for adding or editing a personal delivery address: consignee, sex, age, phone,
 * region and street. The type value that arrives over EventBus decides what Save does: 101 adds
 * and 100 edits. The presenter does the remote work and answers through getAddressData,
 * getCompanyAddressSuccess and addressCallBack. The street and contact details come from
 * AddressSearchActivity and the system contact picker, and both return through request code 1 in
 * onActivityResult. The fragment listens on EventBus from onCreateView until onDestroyView, and
 * the host activity must implement LoadPersonalFragmentCallback.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.client.personal;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressMessEvent1;
import com.sylavio.YMSJ.data.beans.AddressMessageEvent;
import com.sylavio.YMSJ.data.beans.CompanyAddressBean;
import com.sylavio.YMSJ.util.AddressUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressSearchActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：新增/编辑个人收货地址
 */

public class PersonalAddressFragment extends BaseFragment<PersonalAddressContract.Presenter> implements PersonalAddressContract.View {
    @BindView(R.id.img_new_address_linkman)
    ImageView img_new_address_linkman;
    @BindView(R.id.tv_address_cancel)
    TextView tvAddressCancel;
    @BindView(R.id.tv_address_save)
    TextView tvAddressSave;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.et_detailed_address1)
    TextView etDetailedAddress1;
    @BindView(R.id.tv_region_value)
    TextView tvRegionValue;
    @BindView(R.id.tv_region1)
    TextView tvRegion1;
    @BindView(R.id.tv_select_linkman)
    TextView tvSelectLinkman;
    @BindView(R.id.img_deal_sex1)
    ImageView imgDealSex1;
    @BindView(R.id.tv_sex1)
    TextView tvSex1;
    @BindView(R.id.img_deal_sex2)
    ImageView imgDealSex2;
    @BindView(R.id.tv_sex2)
    TextView tvSex2;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    @BindView(R.id.tv_contact_information)
    TextView tvContactInformation;
    @BindView(R.id.et_new_address_consignee)
    EditText etNewAddressConsignee;
    @BindView(R.id.view_contact_information_line)
    View viewContactInformationLine;
    @BindView(R.id.tv_new_address_consignee)
    TextView tvNewAddressConsignee;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.tv_end_tips)
    TextView tvEndTips;
    /**
     * Region names come from the picker or from the stored address. City must be set before the
     * street search opens, and province, city and region are copied into every saved bean.
     */
    private String province;
    private String city;
    private String region;
    private String street;
    private Context mContext;
    /**
     * A fresh bean is built on each save in add mode (type 101).
     */
    private AddressListBean.ResultBean mResultBean;
    /**
     * This is the stored address read in loadFragment. In edit mode, Save overwrites its fields
     * and sends this same object, so its id carries over.
     */
    private AddressListBean.ResultBean resultBeanEdit;
    private LoadPersonalFragmentCallback loadPersonalFragmentCallback;
    private PopupWindow permissionPopupWindow;
    /**
     * This becomes true once the contacts permission question is settled. The delayed popup in
     * getContacts shows only while it is still false.
     */
    private boolean requestPermissionFinish;
    /**
     * Holds the latest keyboard state, which the delayed runnable in loadFragment reads again
     * before showing the bottom bar.
     */
    private boolean keyboardVisible;
    /**
     * 通讯录权限
     */
    private int REQUEST_CONTACTS_PERMISSION = 10009;

    /**
     * Keeps the context for initPresenter, AddressUtils and LoginUtils. The cast throws
     * ClassCastException if the host activity does not implement LoadPersonalFragmentCallback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        //加载视图回调
        loadPersonalFragmentCallback = (LoadPersonalFragmentCallback) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public PersonalAddressFragment() {
    }

    public static PersonalAddressFragment newInstance() {
        return new PersonalAddressFragment();
    }

    /**
     * Registers on EventBus so the type and contact events reach this instance; onDestroyView
     * undoes this. Returns the layout id for the base class to inflate.
     */
    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_personal_new_address;
    }


    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Sets up the popup, the street-search click and the keyboard listener, tells the host the
     * view is loaded, and then fills the form from the stored address.
     */
    @Override
    public void loadFragment() {
        initPermissionPopupWindow();
        // Street search needs a city to search in, so it is refused until a region is chosen. The
        // current street text is passed along, and the result returns on request code 1.
        etDetailedAddress1.setOnClickListener(v -> {
            if (TextUtils.isEmpty(city)) {
                ToastUtil.show("请先选择省市区");
                return;
            }
            Intent intent = new Intent(getActivity(), AddressSearchActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("region", region);
            intent.putExtra("address",etDetailedAddress1.getText().toString());
            startActivityForResult(intent, 1);
        });
        //软键盘显示或隐藏确定按钮
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean isShow, int height) {
                keyboardVisible = isShow;
                if (isShow) {
                    constraintlayout.setVisibility(View.GONE);
                } else {
                    constraintlayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!keyboardVisible) {
                                constraintlayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 500);
                }
            }
        });
        //加载视图回调
        loadPersonalFragmentCallback.onLoad();
        // Only when the stored address has type 1 does the form ask the presenter for its age (id,
        // type 2) and take the region names and input values from it. Otherwise the fields stay
        // empty.
        resultBeanEdit = AddressUtils.getAddressInfo(mContext);
        if (resultBeanEdit.getType() == 1) {
            mPresenter.getCompanyAddress(resultBeanEdit.getId(), 2);
        this.province = resultBeanEdit.getProvince();
        this.city = resultBeanEdit.getCity();
        this.region = resultBeanEdit.getRegion();
        if (resultBeanEdit != null) {
            etNewAddressConsignee.setText(resultBeanEdit.getContact());
            // Sex 1 selects the first option and 2 the second. Any other value leaves both
            // unselected.
            if (resultBeanEdit.getSex()==1){
                imgDealSex1.setSelected(true);
                imgDealSex2.setSelected(false);
            }else if (resultBeanEdit.getSex()==2){
                imgDealSex1.setSelected(false);
                imgDealSex2.setSelected(true);
            }
            // The region label joins the three names with no separator, the same way
            // getAddressData does.
            tvRegionValue.setText(resultBeanEdit.getProvince() + resultBeanEdit.getCity() + resultBeanEdit.getRegion());
            etContactInformation.setText(resultBeanEdit.getMobile());
            etDetailedAddress1.setText(resultBeanEdit.getStreet());
        }
        }
    }

    /**
     * Builds the permission explanation popup once; getContacts swaps in the contacts wording
     * before showing it. The transparent background together with outside-touchable lets a tap
     * outside close it.
     */
    private void initPermissionPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.permission_description_popup, null, false);
        // Passing true makes the popup focusable.
        permissionPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvPermissionTitle = contentView.findViewById(R.id.tv_permission_title);
        TextView tvPermissionContent = contentView.findViewById(R.id.tv_permission_content);
        tvPermissionTitle.setText("相机权限使用说明");
        tvPermissionContent.setText("云帆需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);  //设置点击外部可关闭弹窗
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are torn down, so later events cannot write to them.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getAddressData(String province, String city, String region) {
        this.province=province;
        this.city=city;
        this.region=region;
        tvRegionValue.setText(province+city+region);
    }

    @Override
    public void addressCallBack() {
        getBaseActivity().finish();
        //发送广播
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10146);
        exitMessageEvent.setTag(1);
        EventBus.getDefault().post(exitMessageEvent);
    }

    @Override
    public void getCompanyAddressSuccess(CompanyAddressBean.AddressBean addressBean) {
        // Joining with an empty string turns the age into text whatever its type.
        etAge.setText(addressBean.getAge()+"");
    }

    @Override
    public void initData() {

    }

    @Override
    public PersonalAddressContract.Presenter initPresenter() {
        // Gives the presenter the context saved in onAttach.
        return new PersonalAddressPresenter(mContext, this);
    }

    /**
     * 加载视图回调
     */
    public interface LoadPersonalFragmentCallback {
        /**
         * loadFragment calls this after the listeners are set up and before the stored address is
         * read.
         */
        void onLoad();
    }

    private int typeC = 2;
    /**
     * Set by the AddressMessageEvent subscriber: 101 adds and 100 edits. With any other value,
     * Save validates the form and then sends nothing.
     */
    private int type;
    /**
     * Stays 0 until a sex option is tapped. On save, the selection state of the two images
     * overrides it.
     */
    private int sex = 0;
    /**
     * A single handler for the contact icon, cancel, save, region picker and the two sex options.
     */
    @OnClick({R.id.img_new_address_linkman, R.id.tv_address_cancel, R.id.tv_address_save, R.id.tv_detailed_address, R.id.tv_region_value, R.id.img_deal_sex1, R.id.img_deal_sex2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_new_address_linkman:
                getContacts();
                break;
            case R.id.tv_address_cancel:
                getBaseActivity().finish();
                break;
            case R.id.tv_address_save:
                // Checks run in order and stop at the first failure, which shows its message in
                // tvEndTips. The order is consignee, mobile, region, then street.
                if (TextUtils.isEmpty(etNewAddressConsignee.getText())) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("收货人不能为空");
                    return;
                }
               // Whitespace is stripped before the mobile check, so "138 0013 8000" is tested as
               // "13800138000". The same stripped value is what gets saved.
               if (!RegexUtils.isMobileSimple(etContactInformation.getText().toString().replaceAll("\\s*", ""))){
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("请输入正确的手机号");
                    return;
                }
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
                // All checks passed, so any earlier error message is cleared.
                tvEndTips.setVisibility(View.GONE);
                if (type==101) {
                    mResultBean = new AddressListBean.ResultBean();
                    // The new address belongs to the logged-in user and is saved as neither
                    // default nor deleted.
                    mResultBean.setPid(LoginUtils.getUserInfo(mContext).getId());
                    mResultBean.setDefaultAddress(false);
                    mResultBean.setDeleted(false);
                    mResultBean.setProvince(province);
                    mResultBean.setCity(city);
                    mResultBean.setSex(sex);
                    mResultBean.setRegion(region);
                    mResultBean.setStreet(etDetailedAddress1.getText().toString());
                    mResultBean.setContact(etNewAddressConsignee.getText().toString());
                    String mobile = etContactInformation.getText().toString().replaceAll("\\s*", "");
                    mResultBean.setMobile(mobile);
                    // Selection wins over the sex field. For example, with sex still 0 and the
                    // second option preselected, the bean ends with sex 2. With neither selected,
                    // the field value is kept.
                    if (imgDealSex1.isSelected()){
                        mResultBean.setSex(1);
                    }else if (imgDealSex2.isSelected()){
                        mResultBean.setSex(2);
                    }
                    // Age is set only when it was entered. An empty field leaves the bean's age
                    // untouched.
                    if (!TextUtils.isEmpty(etAge.getText().toString())) {
                        mResultBean.setAge(etAge.getText().toString());
                    }
                    mPresenter.addAddress(mResultBean);
                } else if (type==100) {
                    // Edit reuses the loaded bean, so its id and any fields not set here reach the
                    // presenter unchanged.
                    resultBeanEdit.setId(resultBeanEdit.getId());
                    resultBeanEdit.setPid(LoginUtils.getUserInfo(mContext).getId());
                    resultBeanEdit.setDefaultAddress(false);
                    resultBeanEdit.setDeleted(false);
                    resultBeanEdit.setProvince(province);
                    resultBeanEdit.setCity(city);
                    resultBeanEdit.setSex(sex);
                    resultBeanEdit.setRegion(region);
                    resultBeanEdit.setStreet(etDetailedAddress1.getText().toString());
                    resultBeanEdit.setContact(etNewAddressConsignee.getText().toString());
                    String mobile1 = etContactInformation.getText().toString().replaceAll("\\s*", "");
                    resultBeanEdit.setMobile(mobile1);
                    if (imgDealSex1.isSelected()){
                        resultBeanEdit.setSex(1);
                    }else if (imgDealSex2.isSelected()){
                        resultBeanEdit.setSex(2);
                    }
                    if (!TextUtils.isEmpty(etAge.getText().toString())) {
                        resultBeanEdit.setAge(etAge.getText().toString());
                    }
                    mPresenter.editAddress(resultBeanEdit);
                }
                break;
            case R.id.tv_region_value:
                // The keyboard is closed first so it does not cover the region picker.
                hideSoftInput();
                mPresenter.ShowPickerView();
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
        }
    }


    /**
     * Opens the system contact picker on request code 1, asking for READ_CONTACTS first on API 23
     * and above.
     */
    private void getContacts() {
        if (Build.VERSION.SDK_INT >= 23) {
            // The explanation popup appears after 300 ms, and only if the permission is still
            // unresolved by then. So it shows beside the system prompt, but not when the
            // permission was already granted.
            tvAddressSave.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(tvAddressSave, Gravity.TOP, 20, 20);
                }
            }, 300);
            LogUtil.e("postDelayed", "22");
            TextView tvPermissionTitle = permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_title);
            TextView tvPermissionContent = permissionPopupWindow.getContentView().findViewById(R.id.tv_permission_content);
            // Replaces the camera wording set in initPermissionPopupWindow.
            tvPermissionTitle.setText("通讯录权限使用说明");
            tvPermissionContent.setText("云帆需要申请通讯录权限，以便你能正常使用通讯录功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
            int checkSelfPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent1, 1);
            } else {
                requestPermissionFinish = false;
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS_PERMISSION);
            }
        } else {
            // Below API 23 the permission comes with installation, so the picker opens directly.
            Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent1, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CONTACTS_PERMISSION && grantResults.length > 0) {
            permissionPopupWindow.dismiss();
            int grantResult = grantResults[0];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent1, 1);
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    // A denial with no rationale to show means the system will not prompt again,
                    // so the only way left is the app's settings screen.
                    if (grantResult == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                        //勾选不再提示
                        requestPermissionFinish = true;
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(getActivity(), "开启通讯录权限", "开启通讯录权限，以便你能正常使用通讯录中的联系人信息", "去开启", "取消", 16.0f, confirmView -> {
                            mAlertDialog.dismiss();
                            //打开应用设置界面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + getActivity().getPackageName()));
                            // The settings screen returns under REQUEST_CONTACTS_PERMISSION, which
                            // onActivityResult does not handle. After granting there, the user
                            // taps the contact icon again.
                            startActivityForResult(intent, REQUEST_CONTACTS_PERMISSION);
                        }, cancelView -> mAlertDialog.dismiss());
                    } else {
                        // This is an ordinary denial, so the popup stays suppressed and the next
                        // tap asks again.
                        requestPermissionFinish = true;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phone(AddressMessEvent1 message) {
        etNewAddressConsignee.setText(message.getName());
        etContactInformation.setText(message.getPhone());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(AddressMessageEvent message) {
        type=message.getMessage();
    }

    private void hideSoftInput() {
        // Uses the focused view's window token to hide the keyboard. Without a focused, attached
        // view, it does nothing.
        View view = getActivity().getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            if (data.getStringExtra("address") != null) {
                etDetailedAddress1.setText(data.getStringExtra("address"));
            }
            LogUtil.e("Fragment-onActivityResult", data.getStringExtra("address"));
            // 获取联系人的Uri, 以从返回的数据中提取联系人某些信息, 如姓名,号码
            Uri uri_Contact = data.getData();
            // The name goes to the consignee and the number to the phone. The number is null when
            // the contact has none, which leaves the phone field empty.
            if (uri_Contact != null) {
                // 返回的联系人姓名和电话号码
                String[] phoneNum = getPhoneContacts(uri_Contact);
                // 设置收货人姓名
                etNewAddressConsignee.setText(phoneNum[0]);
                // 设置编辑栏的电话号码
                etContactInformation.setText(phoneNum[1]);
            }
        }
    }

    /**
     * Reads the display name and id from the picked contact's row, then looks up the phone table
     * by CONTACT_ID and takes the first number. Returns {name, number}, or null if the contact
     * query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver contentResolver = getActivity().getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        cursor.moveToFirst();
        // 获取首个联系人的名字
        contact[0] = cursor.getString(cursor
                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        // 获取首个联系人的id
        String ContactId = cursor.getString(cursor
                .getColumnIndex(ContactsContract.Contacts._ID));
        // 根据联系人id到联系人电话表中查找相应的电话号码
        Cursor phone = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                        + ContactId, null, null);
        if (phone != null) {
            // 联系人没有电话号码时结果为空
            if (phone.moveToFirst()) {
                contact[1] = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            // The phone cursor is closed here, and the contact cursor just before returning.
            phone.close();
        }
        cursor.close();
        return contact;
    }

}
