/*
 * Lets the user edit a delivery address: consignee name, phone, province/city/region and a street
 * line, then save it through the presenter. The form can be filled from several places. A
 * parcelable record comes in the launch intent. A contact can be picked from the contacts
 * provider. The presenter's region picker calls back into getAddressData. The search activity
 * returns a street. An entry can be chosen from the user's address list, which appears in a bottom
 * sheet. All of these paths write the shared province, city and region fields and
 * updateAddressBean, which the save click validates and hands to the presenter; addressCallBack
 * then broadcasts an event and closes the screen. initData must run before any click, since it
 * builds the sheet view, the adapter and the dialog that the click handlers use.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general;

import android.Manifest;
import android.app.ActionBar;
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
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressMessEvent;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressSearchActivity;
import com.sylavio.YMSJ.viewpresent.mine.address.adapter.AddressSelectAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of the address contract: the presenter calls back into getAddressData after a region
 * pick, loadBeans with list results and addressCallBack after a successful update.
 */
public class EditAddressActivity extends BaseActivity<NewAddressContract.Presenter> implements NewAddressContract.View {
    @BindView(R.id.img_new_address_linkman)
    ImageView img_new_address_linkman;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.tv_region_value)
    TextView tvRegionValue;
    @BindView(R.id.tv_address_save)
    TextView tvAddressSave;
    @BindView(R.id.et_detailed_address)
    TextView etDetailedAddress;
    @BindView(R.id.et_new_address_consignee)
    EditText etNewAddressConsignee;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    /**
     * The selected region is kept here as separate parts, apart from the joined label in
     * tvRegionValue. Save writes these fields into the bean, and the detailed-address click checks
     * city before opening the search.
     */
    private String region;
    private String city;
    private String province;

    private String street;
    /**
     * The record being edited. It arrives through the intent bundle, gets its id and street
     * replaced when a list entry is picked, and is filled from the form on save before going to
     * the presenter.
     */
    private UpdateAddressBean updateAddressBean;


    private AlertDialog mAlertDialog;
    private AddressSelectAdapter adapter;//地址列表的适配器
    /**
     * The adapter is built over this same list instance, so loadBeans only has to add to it and
     * notify the adapter.
     */
    private List<AddressListBean.ResultBean> resultBeans;//地址列表的数据源

    /**
     * Explanation popup shown above the form while a contacts permission request is still open;
     * built once in onCreate.
     */
    private PopupWindow permissionPopupWindow;


    /**
     * True once the contacts permission is known to be granted or the request has been answered.
     * The delayed task in getContacts reads it to decide whether the explanation popup is still
     * needed.
     */
    private boolean requestPermissionFinish;

    /**
     * Latest keyboard state from the listener. The delayed runnable reads it, so a keyboard that
     * reopens within the 500 ms delay keeps the save button hidden.
     */
    private boolean keyboardVisible;

    @Override
    public NewAddressContract.Presenter initPresenter() {
        return new NewAddressPresenter(this, this);
    }

    @Override
    public void onCreate() {
        // The popup is built here so it already exists when the contacts icon is first tapped.
        setContentView(R.layout.activity_mine_edit_address);
        initPermissionPopupWindow();
    }
    @BindView(R.id.view_statusBar)
    View viewStatusBar;

    private void initPermissionPopupWindow() {
        View permissionPopupView = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, null, false);
        // Full width and wrapped height; the last argument makes the popup focusable, so it takes
        // key input while shown.
        permissionPopupWindow = new PopupWindow(
                permissionPopupView,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                true);
        TextView permissionTitle = permissionPopupView.findViewById(R.id.tv_permission_title);
        permissionTitle.setText("通讯录权限使用说明");
        TextView permissionContent = permissionPopupView.findViewById(R.id.tv_permission_content);
        permissionContent.setText("星果需要申请通讯录权限，以便你能正常使用通讯录功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        // A background drawable is set, here fully transparent, so that with outside-touchable a
        // tap outside the popup can dismiss it.
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Wraps the sheet layout in a dialog only once, and needs view and ib_close, which initData
     * assigns before calling this. The close listener is set again on every call.
     */
    private void initBottomSheet() {

        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheet_StyleDialog);
            bottomSheetDialog.setContentView(view);
            // Outside taps do not cancel the sheet, so it closes only through ib_close or by
            // picking an entry.
            bottomSheetDialog.setCanceledOnTouchOutside(false);
            //得到bottomSheet的behavior
            bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
            //禁止隐藏
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        ib_close.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();
        });
    }

    /**
     * Only the first page is ever requested, with up to 100 entries; pages keeps the page count
     * reported by the last result.
     */
    private int pageNum = 1;
    private int pageSize = 100;
    private int pages = 0;
    /**
     * Request code shared by the permission request and the settings screen launched after a
     * permanent denial.
     */
    private int REQUEST_CONTACTS_PERMISSION = 10011;

    RecyclerView recycleView;
    ImageButton ib_close;

    /**
     * 任何状态变化后都保持展开
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dragging, settling, collapsed and hidden all snap back to expanded. Together with
            // setHideable(false), the user cannot drag the sheet down or away.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
            if (newState == BottomSheetBehavior.STATE_SETTLING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void initData() {
        // The sheet layout and its views must exist before initBottomSheet below, which builds the
        // dialog around them.
        view = LayoutInflater.from(this).inflate(R.layout.dialog_receive_address, null);
        recycleView = view.findViewById(R.id.recycleView);
        ib_close = view.findViewById(R.id.ib_close);

        resultBeans = new ArrayList<>();
        // Picking an entry copies it into the form. Id and street go straight into
        // updateAddressBean. Province, city and region go into the shared fields, so the search
        // gate and save see them. Name and phone go only into the edit texts and reach the bean on
        // save.
        adapter = new AddressSelectAdapter(resultBeans, this, new AddressSelectAdapter.ItemOnclickListener() {
            @Override
            public void onItemOnClickListener(int position) {
                bottomSheetDialog.dismiss();
                updateAddressBean.setAddressId(resultBeans.get(position).getId() + "");
                updateAddressBean.setAddresseeStreet(resultBeans.get(position).getStreet());
                etNewAddressConsignee.setText(resultBeans.get(position).getContact());
                etContactInformation.setText(resultBeans.get(position).getMobile());
                tvRegionValue.setText(resultBeans.get(position).getProvince() +
                        resultBeans.get(position).getCity() +
                        resultBeans.get(position).getRegion());
                province = resultBeans.get(position).getProvince();
                city = resultBeans.get(position).getCity();
                region = resultBeans.get(position).getRegion();
                etDetailedAddress.setText(resultBeans.get(position).getStreet());
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        recycleView.setAdapter(adapter);
        initBottomSheet();

        // The activity draws under the status bar (isImmersiveStatusBar returns true), so this
        // placeholder view is sized to the status bar height to push the content below it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // The search screen needs a city. It gets city, region and the current street text, and
        // returns its choice under request code 12322 in onActivityResult.
        etDetailedAddress.setOnClickListener(view -> {
            if (TextUtils.isEmpty(city)) {
                ToastUtil.show("请先选择省市区");
                return;
            }
            Intent intent1 = new Intent(this, AddressSearchActivity.class);
            intent1.putExtra("city", city);
            intent1.putExtra("region", region);
            intent1.putExtra("address", etDetailedAddress.getText().toString());
            startActivityForResult(intent1, 12322);
        });
        //设置软键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean isVisiable, int keyboardHeight) {
                keyboardVisible = isVisiable;
                if (isVisiable) {
                    //键盘显示时隐藏按钮
                    tvAddressSave.setVisibility(View.GONE);
                } else {
                    //键盘动画执行完成后显示按钮
                    tvAddressSave.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!keyboardVisible) {
                                tvAddressSave.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 500);
                }
            }
        });
        //取出编辑带来的值再显示
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            topNavigationBar.setTitleText("编辑地址");
            updateAddressBean = bundle.getParcelable("address");
            if (updateAddressBean != null) {
                etNewAddressConsignee.setText(updateAddressBean.getAddresseeName());
                etContactInformation.setText(updateAddressBean.getAddresseePhone());
                tvRegionValue.setText(updateAddressBean.getAddresseeProvince() + updateAddressBean.getAddresseeCity() + updateAddressBean.getAddresseeRegion());
                province = updateAddressBean.getAddresseeProvince();
                city = updateAddressBean.getAddresseeCity();
                region = updateAddressBean.getAddresseeRegion();
                etDetailedAddress.setText(updateAddressBean.getAddresseeStreet());
            }
        }

    }

    //选择好地址后回调
    @Override
    public void getAddressData(String province, String city, String region) {
        // Called by the presenter after the region picker. For example, province "广东省", city "深圳市"
        // and region "南山区" show as the single label "广东省深圳市南山区", while the three parts stay
        // separate here for saving.
        this.province = province;
        this.city = city;
        this.region = region;
        tvRegionValue.setText(province + city + region);
    }

    @OnClick({R.id.img_new_address_linkman, R.id.tv_address_save, R.id.tv_region_value, R.id.tv_change_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_new_address_linkman:
                getContacts();
                break;
            case R.id.tv_address_save:
                // Checks run in order: consignee, phone, region label, street. The first one that
                // fails shows a toast and stops the save. The phone is checked with all whitespace
                // removed, so "138 0013 8000" is tested as "13800138000", while the bean later
                // gets only a trimmed copy.
                if (TextUtils.isEmpty(etNewAddressConsignee.getText())) {
                    ToastUtil.show("收货人不能为空");
                    return;
                } else if (!RegexUtils.isMobileSimple(etContactInformation.getText().toString().replaceAll("\\s*", ""))) {
                    ToastUtil.show("手机号不正确");
                    return;
                } else if (TextUtils.isEmpty(tvRegionValue.getText())) {
                    ToastUtil.show("请选择地区");
                    return;
                } else if (TextUtils.isEmpty(etDetailedAddress.getText())) {
                    ToastUtil.show("请填写详细地址");
                    return;
                }
                // Province, city and region come from the fields rather than the label text, so
                // the saved record keeps the three parts apart.
                updateAddressBean.setAddresseeName(etNewAddressConsignee.getText().toString().trim());
                updateAddressBean.setAddresseePhone(etContactInformation.getText().toString().trim());
                updateAddressBean.setAddresseeStreet(etDetailedAddress.getText().toString().trim());
                updateAddressBean.setAddresseeProvince(province);
                updateAddressBean.setAddresseeCity(city);
                updateAddressBean.setAddresseeRegion(region);
                mPresenter.updateAddress(updateAddressBean);
                break;
            case R.id.tv_region_value:
                // The keyboard is closed first so it does not cover the picker.
                hideSoftInput();//收起软键盘
                mPresenter.ShowPickerView();
                break;
            case R.id.tv_change_address:

                // Once entries are loaded they are reused, and the sheet opens straight away.
                // Otherwise a load starts, and loadBeans opens the sheet when results arrive.
                if (resultBeans != null && resultBeans.size() >= 1) {
                    bottomSheetDialog.show();
                } else {
                    loadAddressList();
                }
                break;

            default:
                break;
        }

    }

    View view = null;
    /**
     * 获取通讯录权限并打开通讯录
     */
    private void getContacts() {
        // From Android M on, a task 300 ms later shows the explanation popup only if the request
        // is still open. When the permission is already granted, the flag is set to true right
        // away, so the popup never shows. Before M, permissions are granted at install, so the
        // picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvAddressSave.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(tvAddressSave,
                            Gravity.TOP, 20, 20);
                }
            }, 300);
            LogUtil.e("postDelayed", "22");
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), 1);
            } else {
                //请求读通讯录
                requestPermissionFinish = false;
                // The answer arrives in onRequestPermissionsResult under the same request code.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS_PERMISSION);
            }
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //对本次请求权限的结果进行判断
        if (requestCode == REQUEST_CONTACTS_PERMISSION && grantResults.length > 0) {
            permissionPopupWindow.dismiss();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                //用户同意读取通讯录
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), 1);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //用户拒绝读取通讯录
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                            !shouldShowRequestPermissionRationale(permissions[0])) {
                        requestPermissionFinish = true;
                        //用户勾选了“以后不再提示”后应弹出确认框
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(this,
                                "开启通讯录权限",
                                "开启通讯录权限，以便你能正常使用通讯录中的联系人信息",
                                "去开启",
                                "取消",
                                16,
                                positiveClick -> {
                                    mAlertDialog.dismiss();
                                    //跳转到应用设置页开启权限
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    // onActivityResult has no branch for this code, so coming back
                                    // from settings does not open the picker; the user taps the
                                    // contact icon again.
                                    startActivityForResult(intent, REQUEST_CONTACTS_PERMISSION);

                                },
                                negativeClick -> mAlertDialog.dismiss());
                    } else {
                        requestPermissionFinish = true;
                    }
                }
            }
        }
    }

    /**
     * Asks the user to confirm leaving the unfinished form. Confirm finishes the activity; cancel
     * only closes the dialog.
     */
    private void showTipDialog() {
        String tip = "信息填写还未完成，确认离开？";
        SpannableString msp = new SpannableString(tip);
        ReminderDialog reminderDialog = new ReminderDialog(EditAddressActivity.this);
        reminderDialog.setContent(msp);
        reminderDialog.setSubmitAndCancle("确认离开", "继续填写");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                EditAddressActivity.this.finish();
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
        // super is not called, so back never closes the screen by itself; leaving requires the
        // confirm button in the dialog.
        showTipDialog();
    }

    /**
     * 选择联系人和搜索地址的结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the contact pick, and null data means the picker was cancelled. Index 0
        // holds the name and index 1 the number, which stays null when the contact has no phone.
        if (requestCode == 1) {
            if (data == null) {
                return;
            } else {
                String[] strings = getPhoneContacts(data.getData());
                etNewAddressConsignee.setText(strings[0]);
                etContactInformation.setText(strings[1]);
            }
        } else if (requestCode == 12322 && data != null) {
            etDetailedAddress.setText(data.getStringExtra("address"));
            LogUtil.e("Fragment-onActivityResult", data.getStringExtra("address"));
        }
    }

    /**
     * Reads the display name and id from the first row of the picked contact. It then queries the
     * phone table for rows with that CONTACT_ID and takes the first number. It returns a two-slot
     * array, or null when the first query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver resolver = getContentResolver();
        //得到联系人名称
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            contact[0] = name;

            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            //得到联系人号码
            Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contact[1] = phoneNumber;
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }


    /**
     * 操作成功回调
     */
    @Override
    public void addressCallBack() {
        // Posts an AddressMessEvent built with 100 so subscribers can react to the change, then
        // closes the screen.
        EventBus.getDefault().post(new AddressMessEvent(100));
        ToastUtil.show("地址修改成功！");
        finish();
    }

    /**
     * 隐藏系统软键盘
     */
    private void hideSoftInput() {
        // Uses the focused view's window token, and does nothing when no view has focus.
        View view = getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            //获取系统的输入法管理类
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            //isActive()方法是系统提供的判断软键盘是否打开
            if (imm.isActive()) {
                //参数说明：
                // 参数1：当前焦点view的窗口令牌
                // 参数2：隐藏输入法的附加标志
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
    }

    //请求地址列表
    private void loadAddressList() {
        // Shows the loading dialog and sends two presenter requests for the logged-in user, each
        // for page 1 with up to 100 entries.
        showDialog();

        mPresenter.getAddressList(pageNum, pageSize, LoginUtils.getUserInfo(this).getId());
        mPresenter.getCustomerAddressList(pageNum, pageSize, LoginUtils.getUserInfo(this).getId());


    }

    /**
     * 加载地址列表
     */
    @Override
    public void loadBeans(AddressListBean result) {
        // Closes the loading dialog and records the page count. With no pages or no entries it
        // only refreshes the adapter and leaves the sheet closed. Otherwise entries are appended,
        // not replaced, so each call adds to what earlier calls loaded, and the sheet opens if it
        // is not already showing.
        dismissDialog();
        pages = result.getPages();


        if (pages == 0 || result.getTotal() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }

        resultBeans.addAll(result.getResult());
        adapter.notifyDataSetChanged();
        if (bottomSheetDialog != null) {
            if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.show();
            }
        }

    }
}
