/*
 * Form for entering a company customer: company name, region, street address, industry, contact
 * name, gender, age and phone. Tapping the region field asks the presenter for a picker, which
 * hands the result to getAddressData; the three region parts are kept in fields for the request
 * and joined for display. Save checks the required fields in a fixed order, stops at the first
 * empty one with a toast, and otherwise shows a dialog and passes a filled CompanyCustomerBody to
 * the presenter. Cancel only posts an AddCompanyCustomerEvent and leaves closing the screen to
 * whoever handles that event.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.company;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddCompanyCustomerEvent;
import com.sylavio.YMSJ.data.beans.CompanyCustomerBody;
import com.sylavio.YMSJ.util.LoginUtils;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AddCompanyFragment extends BaseFragment<AddCompanyContract.Presenter>
        implements AddCompanyContract.View {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_add_customer_company_address)
    TextView tvAddCustomerCompanyAddress;
    @BindView(R.id.et_add_customer_region)
    TextView etAddCustomerRegion;
    @BindView(R.id.tv_customer_company_address_detail)
    TextView tvCustomerCompanyAddressDetail;
    @BindView(R.id.et_add_customer_address_detail)
    EditText etAddCustomerAddressDetail;
    @BindView(R.id.tv_add_customer_business)
    TextView tvAddCustomerBusiness;
    @BindView(R.id.et_add_customer_business)
    EditText etAddCustomerBusiness;
    @BindView(R.id.tv_add_customer_contact1)
    TextView tvAddCustomerContact1;
    @BindView(R.id.et_add_customer_name)
    EditText etAddCustomerName;
    @BindView(R.id.tv_add_customer_gender)
    TextView tvAddCustomerGender;
    @BindView(R.id.rb_gender_man)
    RadioButton rbGenderMan;
    @BindView(R.id.tv_add_customer_man)
    TextView tvAddCustomerMan;
    @BindView(R.id.rb_gender_female)
    RadioButton rbGenderFemale;
    @BindView(R.id.tv_add_customer_female)
    TextView tvAddCustomerFemale;
    @BindView(R.id.tv_add_customer_age)
    TextView tvAddCustomerAge;
    @BindView(R.id.et_add_customer_age)
    EditText etAddCustomerAge;
    @BindView(R.id.tv_add_customer_contact)
    TextView tvAddCustomerContact;
    @BindView(R.id.et_add_customer_contact)
    EditText etAddCustomerContact;
    @BindView(R.id.tv_cancel_customer)
    TextView tvCancelCustomer;
    @BindView(R.id.tv_save_customer)
    TextView tvSaveCustomer;

    /**
     * mActivity serves only as the toast context; mContext feeds the presenter and the login
     * lookups.
     */
    private Activity mActivity;
    private Context mContext;

    /**
     * 0 for man, 1 for woman; the int default of 0 means that if no gender is ever tapped, the
     * request sends 0.
     */
    private int sex;
    /**
     * These three are set only by getAddressData and stay null until a region is picked.
     */
    private String mProvince;
    private String mCity;
    private String mRegion;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public AddCompanyContract.Presenter initPresenter() {
        // mContext is assigned in onAttach, so this must run after attachment or the presenter
        // receives null.
        return new AddCompanyPresenter(this, mContext);
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_add_company;
    }

    @Override
    public void initData() {

    }


    public static AddCompanyFragment newInstance() {
        return new AddCompanyFragment();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @OnClick({R.id.tv_cancel_customer, R.id.tv_save_customer, R.id.rb_gender_man, R.id.rb_gender_female, R.id.et_add_customer_region})
    public void onClick(View view) {
        // The radio buttons are toggled by hand: each click checks its own button and unchecks the
        // other, then records sex.
        switch (view.getId()) {
            case R.id.et_add_customer_region:
                //三级联动
                mPresenter.ShowPickerView();
                break;
            case R.id.rb_gender_man:
                rbGenderMan.setChecked(true);
                rbGenderFemale.setChecked(false);
                sex = 0;
                break;
            case R.id.rb_gender_female:
                rbGenderFemale.setChecked(true);
                rbGenderMan.setChecked(false);
                sex = 1;
                break;
            case R.id.tv_cancel_customer:
                //取消新增客户,销毁当前页面
                EventBus.getDefault().post(new AddCompanyCustomerEvent(20));
                break;
            case R.id.tv_save_customer:
                // The checks run in this order and the first empty field wins. For example, with a
                // company name but no region, the toast asks for the region and nothing later is
                // checked. Age is never checked and may be sent as an empty string.
                if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
                    ToastUtil.showShortToast(mActivity, "公司名称不能为空");
                    return;
                } else if (TextUtils.isEmpty(etAddCustomerRegion.getText())) {
                    ToastUtil.showShortToast(mActivity, "请选择省市区");
                    return;
                } else if (TextUtils.isEmpty(etAddCustomerAddressDetail.getText().toString())) {
                    ToastUtil.showShortToast(mActivity, "详细地址不能为空");
                    return;
                } else if (TextUtils.isEmpty(etAddCustomerBusiness.getText().toString())) {
                    ToastUtil.showShortToast(mActivity, "行业类型不能为空");
                    return;
                } else if (TextUtils.isEmpty(etAddCustomerName.getText().toString())) {
                    ToastUtil.showShortToast(mActivity,"联系人姓名不能为空");
                    return;
                }else if (TextUtils.isEmpty(etAddCustomerContact.getText().toString())){
                    ToastUtil.showShortToast(mActivity,"联系方式不能为空");
                    return;
                }
                // The dialog appears only once every required field is present, just before the
                // request body is built.
                showDialog();
                CompanyCustomerBody bean = new CompanyCustomerBody();
                bean.setAge(etAddCustomerAge.getText().toString());
                bean.setProvince(mProvince);
                bean.setCity(mCity);
                bean.setRegion(mRegion);
                bean.setCompanyIndustry(etAddCustomerBusiness.getText().toString());
                bean.setContact(etAddCustomerName.getText().toString());
                bean.setCompanyName(etCompanyName.getText().toString());
                bean.setMobile(etAddCustomerContact.getText().toString());
                // The user id and distributor id come from the stored login info, looked up
                // through mContext.
                bean.setUsreId(LoginUtils.getUserInfo(mContext).getId());
                bean.setDistributorId(LoginUtils.getUserInfo(mContext).getDistributorId());
                // sex holds whatever the last radio click set, or 0 if there was none.
                bean.setSex(sex);
                bean.setStreet(etAddCustomerAddressDetail.getText().toString());
                mPresenter.addCustomers(bean);
                break;
        }
    }

    @Override
    public void addCompanyCustomerSuccess() {

    }

    @Override
    public void getAddressData(String province, String city, String region) {
        mProvince = province;
        mCity = city;
        mRegion = region;
        etAddCustomerRegion.setText(province + city + region);
    }
}
