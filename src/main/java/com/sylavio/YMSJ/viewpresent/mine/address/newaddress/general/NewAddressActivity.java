/*
 * Shows a form for a delivery address: consignee, phone, region, detailed address and a default
 * flag. It either edits a bean passed in through the intent or creates a new one. The region comes
 * from the presenter's picker through getAddressData. The detailed address comes back from
 * AddressSearchActivity under request 12322. The consignee and phone can be filled from a contact
 * picked from the system contacts (request 1), once READ_CONTACTS is granted, with an explanation
 * popup shown while the request is pending. Save validates the fields and then calls the
 * presenter's editAddress or addAddress. The presenter's addressCallBack then posts an
 * AddressMessEvent and closes the screen. Back always asks for confirmation first.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressMessEvent;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressSearchActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class NewAddressActivity extends BaseActivity<NewAddressContract.Presenter> implements NewAddressContract.View
{
    @BindView(R.id.et_new_address_consignee)
    EditText etNewAddressConsignee;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    @BindView(R.id.tv_region_value)
    TextView tvRegionValue;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.et_detailed_address)
    TextView etDetailedAddress;
    @BindView(R.id.tv_address_save)
    TextView tvAddressSave;
    @BindView(R.id.top_nav_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.switch_default_address)
    Switch switchDefaultAddress;
    @BindView(R.id.img_new_address_linkman)
    ImageView img_new_address_linkman;
    @BindView(R.id.tv_select_linkman)
    TextView tvSelectLinkman;


    /**
     * These fields are set from the edited bean or from getAddressData, and save copies them into
     * the bean. A non-empty city is required before the address search can open.
     */
    private String province;
    private String city;
    private String region;
    private String street;
    /**
     * Read from bundle key ADDRESSTYPE_EDIT: 100 selects edit mode, 101 selects new mode, and it
     * stays 0 when there is no bundle.
     */
    private int type;
    /**
     * In edit mode this is the bean passed in, updated in place on save. In new mode save replaces
     * it with a fresh bean.
     */
    private AddressListBean.ResultBean mResultBean;
    /**
     * Used as the permission request code and also as the request code for the app-settings
     * screen.
     */
    private int REQUEST_CONTACTS_PERMISSION = 10012;
    /**
     * Set true once the permission outcome is known. The delayed runnable in getContacts reads it
     * and skips the popup when it is true.
     */
    private boolean requestPermissionFinish;
    /**
     * Latest keyboard state, checked again after the delay before the save button is shown.
     */
    private boolean keyboardVisible;
    private PopupWindow permissionPopupWindow;
    private AlertDialog mAlertDialog;

    @Override
    public NewAddressContract.Presenter initPresenter()
    {
        return new NewAddressPresenter(this, this);
    }

    @Override
    public void onCreate()
    {
        // The popup inflates its own layout, so it can be built right after the content view is
        // set.
        setContentView(R.layout.activity_mine_new_address);
        initPermissionPopupWindow();

    }

    private void initPermissionPopupWindow()
    {
        View permissionView = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, null, false);
        // The fourth argument makes the popup focusable, and its width spans the screen.
        permissionPopupWindow = new PopupWindow(permissionView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) permissionView.findViewById(R.id.tv_permission_title)).setText("通讯录权限使用说明");
        ((TextView) permissionView.findViewById(R.id.tv_permission_content)).setText("示例应用需要申请通讯录权限，以便你能正常使用通讯录功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        // A transparent background is set so that outside touches can dismiss the popup.
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public void initData()
    {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();

        // The activity is immersive, so this spacer is resized to the real status bar height to
        // keep the content below the bar.
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        // Tapping the detailed address opens a search screen instead of editing text. It needs a
        // city and passes city, region and the current text. The choice returns under request
        // 12322.
        this.etDetailedAddress.setOnClickListener(v -> {
            if (TextUtils.isEmpty(city)) {
                ToastUtil.show("请先选择省市区");
                return;
            }
            Intent intent = new Intent(this, AddressSearchActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("region", region);
            intent.putExtra("address", etDetailedAddress.getText().toString());
            startActivityForResult(intent, 12322);

        });

        // The save button hides while the keyboard is open. When the keyboard closes, the button
        // comes back after 500 ms only if the keyboard has not opened again, so a quick close and
        // reopen does not flash it.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener()
        {
            @Override
            public void keyBoardVisiable(boolean isShow, int keyboardHeight)
            {
                keyboardVisible = isShow;
                if (isShow) {
                    tvAddressSave.setVisibility(View.GONE);
                } else {
                    tvAddressSave.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (!keyboardVisible) {
                                tvAddressSave.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 500L);
                }
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getInt("ADDRESSTYPE_EDIT", 0);
            // Edit mode fills the form from the bean. The region text is the three parts joined
            // with no separator, so "A", "B" and "C" show as "ABC".
            if (type == 100) {
                topNavigationBar.setTitleText("编辑地址");
                mResultBean = (AddressListBean.ResultBean) bundle.getSerializable("edit");
                if (mResultBean != null) {
                    etNewAddressConsignee.setText(mResultBean.getContact());
                    etContactInformation.setText(mResultBean.getMobile());
                    tvRegionValue.setText(mResultBean.getProvince() + mResultBean.getCity() + mResultBean.getRegion());
                    province = mResultBean.getProvince();
                    city = mResultBean.getCity();
                    region = mResultBean.getRegion();
                    etDetailedAddress.setText(mResultBean.getStreet());
                    if (mResultBean.isDefaultAddress()) {
                        switchDefaultAddress.setChecked(true);
                    } else {
                        switchDefaultAddress.setChecked(false);
                    }
                }
            } else if (type == 101) {
                topNavigationBar.setTitleText("新建收货地址");
            }
        } else {
            topNavigationBar.setTitleText("新建收货地址");
        }


    }

    /**
     * Called back by the presenter's picker. The three parts are kept separately so save does not
     * have to parse the joined text.
     */
    @Override
    public void getAddressData(String province, String city, String region)
    {

        this.province = province;
        this.city = city;
        this.region = region;
        tvRegionValue.setText(province + city + region);
    }

    @OnClick({R.id.tv_region_value, R.id.tv_address_save, R.id.img_new_address_linkman})
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.img_new_address_linkman:
                getContacts();
                break;
            case R.id.tv_region_value:
                // The keyboard is hidden first so it does not cover the picker.
                hideSoftInput();
                mPresenter.ShowPickerView();
                break;
            case R.id.tv_address_save:
                // Checks run in this order: consignee, phone, region, then detailed address. The
                // first failure shows a toast and stops the save.
                if (TextUtils.isEmpty(etNewAddressConsignee.getText())) {
                    ToastUtil.show("收货人不能为空");
                    return;
                }
                // All whitespace is removed before the check, so "138 0000 0000" becomes
                // "13800000000".
                String phone = etContactInformation.getText().toString().replaceAll("\\s*", "");
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtil.show("手机号不正确");
                    return;
                }
                // The region is checked by its displayed text, which is set only from the edited
                // bean or from getAddressData.
                if (TextUtils.isEmpty(tvRegionValue.getText())) {
                    ToastUtil.show("请选择地区");
                    return;
                }

                if (TextUtils.isEmpty(etDetailedAddress.getText())) {
                    ToastUtil.show("请填写详细地址");
                    return;
                }

                // Edit mode updates the existing bean, including the user id of the logged-in
                // user.
                if (type == 100) {
                    mResultBean.setDefaultAddress(switchDefaultAddress.isChecked());
                    mResultBean.setDeleted(false);
                    mResultBean.setUserId(LoginUtils.getUserInfo(this).getId());
                    mResultBean.setProvince(province);
                    mResultBean.setCity(city);
                    mResultBean.setRegion(region);
                    mResultBean.setStreet(etDetailedAddress.getText().toString());
                    mResultBean.setContact(this.etNewAddressConsignee.getText().toString());
                    String phone1 = etContactInformation.getText().toString().replaceAll("\\s*", "");
                    mResultBean.setMobile(phone1);
                    mPresenter.editAddress(mResultBean);
                } else if (type == 101) {
                    // New mode builds a fresh bean with the same fields and sends it to
                    // addAddress.
                    mResultBean = new AddressListBean.ResultBean();
                    mResultBean.setUserId(LoginUtils.getUserInfo(this).getId());
                    mResultBean.setDefaultAddress(switchDefaultAddress.isChecked());
                    mResultBean.setDeleted(false);
                    mResultBean.setProvince(province);
                    mResultBean.setCity(city);
                    mResultBean.setRegion(region);
                    mResultBean.setStreet(etDetailedAddress.getText().toString());
                    mResultBean.setContact(this.etNewAddressConsignee.getText().toString());
                    String phone2 = etContactInformation.getText().toString().replaceAll("\\s*", "");
                    mResultBean.setMobile(phone2);
                    mPresenter.addAddress(mResultBean);
                }


                break;
            default:
                break;
        }
    }

    /**
     * On Android 6.0 (API level 23) and later, the popup is scheduled 300 ms ahead and the
     * permission is then checked at once. If it is already granted, the flag turns true before the
     * runnable fires and no popup appears. Otherwise the popup shows next to the system prompt
     * until onRequestPermissionsResult dismisses it. Older versions go straight to the picker.
     */
    private void getContacts()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvAddressSave.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(tvAddressSave, Gravity.TOP, 20, 20);
                }
            }, 300L);
            LogUtil.e("postDelayed", "22");
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                // Opens the system contact picker. The result arrives in onActivityResult under
                // request 1.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
            } else {
                requestPermissionFinish = false;
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS_PERMISSION);
            }
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

        // Only one permission is requested, so only the first result is read. An empty result
        // array is ignored.
        if (requestCode == REQUEST_CONTACTS_PERMISSION && grantResults.length > 0) {
            permissionPopupWindow.dismiss();
            int grantResult = grantResults[0];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
            } else if (Build.VERSION.SDK_INT >= 23) {
                // Denied with no rationale to show means the system will not ask again, so the
                // dialog offers the app-settings screen instead. onActivityResult has no case for
                // that request code, so returning from settings changes nothing here.
                if (grantResult == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(permissions[0])) {
                    requestPermissionFinish = true;
                    mAlertDialog = DialogBuild.showPermissionSettingDialog(NewAddressActivity.this, "开启通讯录权限",
                            "开启通讯录权限，以便你能正常使用通讯录中的联系人信息", "去开启", "取消", 16.0F, view -> {
                                mAlertDialog.dismiss();
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_CONTACTS_PERMISSION);
                            }, view -> {
                                mAlertDialog.dismiss();
                            });

                } else {
                    // Denied but still askable: the outcome is only marked as known, so a
                    // still-pending popup is not shown.
                    requestPermissionFinish = true;
                }
            }
        }
    }

    private void showTipDialog()
    {
        final SpannableString content = new SpannableString("信息填写还未完成，确认离开？");
        final ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.setContent(content);
        reminderDialog.setSubmitAndCancle("确认离开", "继续填写");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener()
        {
            @Override
            public void onSubmitClick()
            {
                // Confirming closes the screen. Cancelling only closes the dialog and keeps the
                // form.
                NewAddressActivity.this.finish();
                reminderDialog.dismiss();
            }
        });
        reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener()
        {
            @Override
            public void onCancleClick()
            {
                reminderDialog.dismiss();
            }
        });
        reminderDialog.show();
    }

    @Override
    public void onBackPressed()
    {
        // Every back press shows the dialog, even when the form is empty.
        showTipDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Data is null when the picker was cancelled.
                if (data == null)
                    return;  //获取选择联系人指定列的数据
                else {
                    String[] strings = getPhoneContacts(data.getData());
                    // The result holds the name first and the number second. The number is null
                    // when the contact has none.
                    this.etNewAddressConsignee.setText(strings[0]);
                    this.etContactInformation.setText(strings[1]);

                }
                break;
            // This case has no break, but it falls into default, which only breaks.
            case 12322:
                if (data != null) {
                    this.etDetailedAddress.setText(data.getStringExtra("address"));
                    LogUtil.e("Fragment-onActivityResult", data.getStringExtra("address"));
                }
            default:
                break;
        }
    }


    private String[] getPhoneContacts(Uri uri)
    {
        // Works in two queries. The first reads the display name and id of the picked contact. The
        // second finds that contact's rows in the phone table and takes the first number. It
        // returns null only when the first query returns null.
        String[] strings = new String[2];
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null); //如果返回的cursor结果集为null   //说明发生了异常
        if (cursor != null) {
            cursor.moveToFirst(); //游标移至第一条记录，当然也只有一条
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            strings[0] = username;  //获取联系人的ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            // The contact id is bound to the ? placeholder instead of being joined into the
            // selection text.
            Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);  //判断是不是有号码
            if (phones != null) {
                if (phones.moveToFirst()) {
                    String phonenumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)); //这里其实可以取得各种号码（家庭、单位等等），各种常量详见ContactsContract.CommonDataKinds.Phone
                    strings[1] = phonenumber;
                }
                phones.close();
            }
            cursor.close();
        } else
            return null;
        return strings;
    }

    @Override
    public void addressCallBack()
    {
        // The presenter calls this after a successful save. Event code 100 tells subscribers that
        // the address list changed.
        EventBus.getDefault().post(new AddressMessEvent(100));
        this.finish();
    }

    /**
     * 解决因焦点问题导致EditView 无法隐藏系统键盘
     */
    private void hideSoftInput()
    {
        View v = NewAddressActivity.this.getCurrentFocus();
        // Nothing is done when no view has focus or the focused view has no window token.
        if (v == null || v.getWindowToken() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public boolean isImmersiveStatusBar()
    {
        // Returns true; the spacer sizing in initData matches this.
        return true;
    }
}
