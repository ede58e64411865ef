/*
 * Drives the form for entering or editing a company delivery address, with company name, region,
 * street, industry, scene label, daily served count, contact, sex, age and mobile. loadFragment
 * prefills the fields from the address returned by AddressUtils when its type is 2. The save mode
 * arrives through an EventBus AddressMessageEvent: 101 builds a new bean and passes it to the
 * presenter's addAddress, while 100 overwrites the loaded bean and passes it to editAddress. The
 * region comes from the presenter's picker, which reports back through getAddressData, the scene
 * label from a popup of tags, and the served count from an options picker. The fragment registers
 * with EventBus in onCreateView and unregisters in onDestroyView, so its subscribers only fire
 * while the view exists.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.client.company;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.provider.ContactsContract;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyNAddressFragment extends BaseFragment<CompanyNAddressContract.Presenter> implements CompanyNAddressContract.View {
    @BindView(R.id.tv_address_save)
    TextView tvAddressSave;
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
    EditText etDetailedAddress;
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
    @BindView(R.id.tv_new_address_consignee)
    TextView tvNewAddressConsignee;
    @BindView(R.id.et_new_address_consignee)
    EditText etNewAddressConsignee;
    @BindView(R.id.tv_select_linkman)
    TextView tvSelectLinkman;
    @BindView(R.id.img_new_address_linkman)
    ImageView img_new_address_linkman;
    @BindView(R.id.tv_contact_information)
    TextView tvContactInformation;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_address_cancel)
    TextView tvAddressCancel;
    @BindView(R.id.tv_end_tips)
    TextView tvEndTips;
    /**
     * Picker for the daily served count, built once in initData; the tv_num_value click only shows
     * it when it is non-null.
     */
    private OptionsPickerView pvOptions;
    /**
     * The scene-label popup most recently built by showPopupWindows; its confirm and cancel
     * buttons dismiss whichever instance this field holds.
     */
    private PopupWindow popupWindow;
    private RxPermissions rxPermissions;
    /**
     * The three served-count options; the picker callback maps its selected index straight into
     * this list.
     */
    private List<String> num;
    private Context mContext;
    /**
     * Region parts are kept here rather than read back from tvRegionValue, because that view shows
     * them joined with no separator and the save step needs them split.
     */
    private String province, city, region, street;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public static CompanyNAddressFragment newInstance() {
        return new CompanyNAddressFragment();
    }

    @Override
    public int onCreateView() {
        // Registering here lets getType and phone receive events posted before or during loading;
        // the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_company_new_address;
    }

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
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    /**
     * The stored address loaded in loadFragment; in edit mode (type 100) this same object is
     * changed in place and sent to editAddress.
     */
    private AddressListBean.ResultBean resultBeanEdit;
    private int typeC = 2;

    /**
     * Fills the form from the address stored through AddressUtils, but only when that address has
     * type 2.
     */
    @Override
    public void loadFragment() {
        rxPermissions = new RxPermissions(getBaseActivity());
        resultBeanEdit = AddressUtils.getAddressInfo(mContext);

        // Copying province, city and region into the fields means an edit that is saved without
        // reopening the region picker still submits the original region.
        if (resultBeanEdit.getType() == 2) {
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
            tvRegionValue.setText(resultBeanEdit.getProvince() + resultBeanEdit.getCity() + resultBeanEdit.getRegion());
            etContactInformation.setText(resultBeanEdit.getMobile());
            etDetailedAddress.setText(resultBeanEdit.getStreet());
        }
            tvRegionValue.setText(resultBeanEdit.getProvince() + resultBeanEdit.getCity() + resultBeanEdit.getRegion());
            etContactInformation.setText(resultBeanEdit.getMobile());
            etComName.setText(resultBeanEdit.getCompanyName());
            etBusiness.setText(resultBeanEdit.getIndustry());
            tvTipsValue.setText(resultBeanEdit.getLabel());
            tvNumValue.setText(resultBeanEdit.getNumber());
            etNewAddressConsignee.setText(resultBeanEdit.getContact());
            etAge.setText(resultBeanEdit.getAge());
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void initData() {
        // Two filters are applied to every insert into the detailed address. The custom filter
        // returns "" to drop the whole inserted chunk, or null to keep it, and LengthFilter caps
        // the text at 50 characters. For example, typing "a" is kept, while pasting "Room 5/B" is
        // dropped entirely because '/' is in the character class.
        etDetailedAddress.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int i2, int i3) {
                String speChat = "[`~!@$%^+=|{}':;',\\[\\]./?~！@￥%……&——+|{}【】‘”“’？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(charSequence.toString());
                // Rejects an insert that is exactly one space or a newline, or that contains any
                // character from the class, including full-width punctuation.
                boolean isFilter = charSequence.equals(" ") || charSequence.equals("\n") || matcher.find();
                return isFilter ? "" : null;
            }
        }, new InputFilter.LengthFilter(50)});
        // Build the served-count list before showPickerNum, because the picker binds this list
        // through setPicker.
        num = new ArrayList<>();
        num.add("≤5");
        num.add("≤5-20");
        num.add("≤20-80");
        showPickerNum();


    }

    /**
     * Unregistering before super avoids delivering events to views that are being torn down.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The presenter's region picker calls this method. The three parts are kept for the save step,
     * and the label shows them concatenated.
     */
    @Override
    public void getAddressData(String province, String city, String region) {
        this.province = province;
        this.city = city;
        this.region = region;

        tvRegionValue.setText(province + city + region);

    }

    /**
     * Closes the host activity and then posts an ExitMessageEvent with tag 2, so other subscribers
     * can react to the finished address flow.
     */
    @Override
    public void addressCallBack() {
        getBaseActivity().finish();
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10147);
        exitMessageEvent.setTag(2);
        EventBus.getDefault().post(exitMessageEvent);
    }

    @Override
    public CompanyNAddressContract.Presenter initPresenter() {
        return new CompanyNAddressPresenter(mContext, this);
    }


    /**
     * Last sex chosen by tapping, default 1. A new address only falls back to this value when
     * neither sex image is selected.
     */
    private int sex = 1;

    /**
     * One handler serves every clickable control, and the view id picks the action.
     */
    @OnClick({R.id.img_deal_sex1, R.id.img_deal_sex2, R.id.tv_address_save, R.id.tv_address_cancel,
            R.id.tv_region_value, R.id.tv_tips_value, R.id.tv_num_value, R.id.img_new_address_linkman})
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.img_new_address_linkman:
                // Opens the system contact picker with request code 100 only after READ_CONTACTS
                // is granted; a refusal just shows a toast.
                rxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(
                                        Intent.ACTION_PICK,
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
            // Validates the fields in a fixed order and stops at the first failure, showing its
            // message in tvEndTips. Age is the only optional field.
            case R.id.tv_address_save:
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
                // All whitespace is stripped before the mobile check, so "138 0000 0000" is tested
                // as "13800000000". The same stripping is repeated when the mobile is stored.
                if (!RegexUtils.isMobileSimple(etContactInformation.getText().toString().replaceAll("\\s*", ""))) {
                    tvEndTips.setVisibility(View.VISIBLE);
                    tvEndTips.setText("请输入正确的手机号");
                    return;
                } else {
                    tvEndTips.setVisibility(View.GONE);

                }
                // 101: create a new address, 100: edit the existing one
                if (type == 101) {
                    // Builds a fresh bean for a new address. Default and deleted are always false,
                    // and the owner id is the logged-in user's id.
                    AddressListBean.ResultBean resultBean = new AddressListBean.ResultBean();
                    resultBean.setPid(LoginUtils.getUserInfo(mContext).getId());
                    resultBean.setDefaultAddress(false);
                    resultBean.setDeleted(false);
                    resultBean.setProvince(province);
                    resultBean.setCity(city);
                    resultBean.setSex(sex);
                    resultBean.setNumber(tvNumValue.getText().toString());
                    resultBean.setRegion(region);
                    resultBean.setStreet(etDetailedAddress.getText().toString());
                    resultBean.setContact(etNewAddressConsignee.getText().toString());
                    resultBean.setMobile(etContactInformation.getText().toString().replaceAll("\\s*", ""));
                    // The selected image overrides the sex set above. If neither image is
                    // selected, the value from the sex field (default 1) stays.
                    if (imgDealSex1.isSelected()) {
                        resultBean.setSex(1);
                    } else if (imgDealSex2.isSelected()) {
                        resultBean.setSex(2);
                    }
                    resultBean.setCompanyName(etComName.getText().toString());
                    resultBean.setIndustry(etBusiness.getText().toString());
                    resultBean.setLabel(tvTipsValue.getText().toString());
                    // Age is set only when it was entered; otherwise the bean keeps whatever value
                    // it holds by default.
                    if (!TextUtils.isEmpty(etAge.getText().toString())) {
                        resultBean.setAge(etAge.getText().toString());
                    }
                    mPresenter.addAddress(resultBean);
                } else if (type == 100) {

                    // In edit mode the loaded bean is overwritten field by field, so any field not
                    // set here keeps its stored value. For example, sex stays unchanged when
                    // neither image is selected.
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
                    resultBeanEdit.setNumber(tvNumValue.getText().toString());
                    resultBeanEdit.setStreet(etDetailedAddress.getText().toString());
                    resultBeanEdit.setContact(etNewAddressConsignee.getText().toString());
                    String mobile = etContactInformation.getText().toString().replaceAll("\\s*", "");
                    resultBeanEdit.setMobile(mobile);
                    resultBeanEdit.setCompanyName(etComName.getText().toString());
                    resultBeanEdit.setIndustry(etBusiness.getText().toString());
                    resultBeanEdit.setLabel(tvTipsValue.getText().toString());
                    if (!TextUtils.isEmpty(etAge.getText().toString())) {
                        resultBeanEdit.setAge(etAge.getText().toString());
                    }
                    mPresenter.editAddress(resultBeanEdit);
                }
                break;
            // The keyboard is hidden first so that it does not cover the picker or popup opened
            // next. The same applies to the two cases below.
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
            default:
                break;


        }

    }

    /**
     * Fills the consignee name and phone from an AddressMessEvent1 on the main thread, replacing
     * any text already typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phone(AddressMessEvent1 addressMessEvent) {
        etNewAddressConsignee.setText(addressMessEvent.getName());
        etContactInformation.setText(addressMessEvent.getPhone());
    }

    /**
     * Builds the served-count picker. Only the first-level index is used, and the chosen string is
     * written into tvNumValue, which the save step then reads.
     */
    private void showPickerNum() {
        pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            tvNumValue.setText(num.get(options1));
        })
                .setContentTextSize(18)
                .setTitleText("选择日均服务人数")
                .setTitleSize(16)
                .build();
        pvOptions.setPicker(num);
    }

    /**
     * Save mode set by getType. While it is 0 or any value other than 101 or 100, saving passes
     * validation but submits nothing.
     */
    private int type;

    /**
     * Receives the save mode on the main thread. Because the fragment registers in onCreateView,
     * the event must be posted after that point for it to be received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(AddressMessageEvent addressMessageEvent) {
        type = addressMessageEvent.getMessage();
    }


    /**
     * Inflates a new full-screen tag popup on each call and shows it at the bottom of the root
     * view. Picking a tag writes its text into tvTipsValue.
     */
    private void showPopupWindows() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_tips, null);
        // This local list hides the served-count field of the same name, so the adapter and select
        // listener both index the twelve labels.
        List<String> num = new ArrayList<>();
        num.add("商务楼");
        num.add("超市");
        num.add("店铺");
        num.add("工厂");
        num.add("公寓住宅");
        num.add("酒店");
        num.add("政府机关");
        num.add("学校");
        num.add("医院");
        num.add("银行");
        num.add("商场");
        num.add("其他");
        ConstraintLayout flexboxDrawer = inflate.findViewById(R.id.constraint_left);
        TagFlowLayout tagFlowLayout = inflate.findViewById(R.id.tab_flow_layout);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        TextView textView = inflate.findViewById(R.id.tv_cancel);
        tagFlowLayout.setAdapter(new TagAdapter<String>(num) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.recharge_text_item, tagFlowLayout, false);
                textView.setText(o);
                return textView;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each selected position overwrites the label in turn, so when several are
                // selected, the last one in the set's iteration order wins.
                for (Integer integer : selectPosSet) {
                    tvTipsValue.setText(num.get(integer));
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {

                    popupWindow.dismiss();
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {

                    popupWindow.dismiss();
                }
            }
        });
        // The last argument makes the popup focusable, so touches and the back key go to it while
        // it is shown.
        popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        // A colour of 0 gives a fully transparent background. Together with outside-touchable,
        // this lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0000000000));
        popupWindow.setOutsideTouchable(true);
        // Tapping the constraint_left area also dismisses the popup, just like the confirm and
        // cancel buttons.
        flexboxDrawer.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        View rootView = tvTipsValue.getRootView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

    }

    // 隐藏键盘
    private void hideSoftInput() {
        // Uses the currently focused view's window token, so nothing happens when no view has
        // focus or the view is not attached to a window.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            IBinder token = view.getWindowToken();
            if (token != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {

                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

    }
}
