/*
 * Shows a confirmation screen for the person who will sign a contract, pre-filled with a name and
 * phone number taken from the launching intent, and starts the signing request when the sign view
 * is tapped. initView reads every extra into fields, fills the two inputs and their labels
 * according to saleType, and installs the click handler that checks both inputs and calls the
 * presenter built by initPresenter. The presenter answers through the MyDevicesContract.View
 * callbacks, and signContractSuccess is the only one that acts here: it opens the returned signing
 * URL in WebViewActivity, passing the stored deviceId along. The fields therefore carry intent
 * data from initView to both the click handler and that callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargePackageBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.MyDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

public class AfterSaleRenewConfirmCustomerActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.et_customer_name)
    EditText et_customer_name;
    @BindView(R.id.et_customer_phone)
    EditText et_customer_phone;
    /**
     * Distributor details are used only to pre-fill the inputs when saleType is "lease".
     */
    private String distributorName;
    private String distributorPhone;

    /**
     * Water user details are used only to pre-fill the inputs when saleType is "sell".
     */
    private String waterUserName;
    private String waterUserPhone;
    /**
     * deviceId is not sent with the signing request; it is only handed to WebViewActivity once
     * signing succeeds.
     */
    private String deviceId;
    private boolean isAgent;
    /**
     * Decides which presenter method the sign button calls, and falls back to false when the extra
     * is absent.
     */
    private boolean isHomeSell;
    /**
     * Sent as the first identifier in both signing requests.
     */
    private String id;

    /**
     * Selects the pre-fill source and the label text; null or any other value leaves the inputs
     * and labels as the layout defines them.
     */
    private String saleType;

    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_customer_phone)
    TextView tv_customer_phone;


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_confirm_customer);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        // getStringExtra yields null for a missing extra, so any of these fields may be null, and
        // the code below guards only saleType against that.
        this.waterUserName = getIntent().getStringExtra("waterUserName");
        this.waterUserPhone = getIntent().getStringExtra("waterUserPhone");
        this.distributorName = getIntent().getStringExtra("distributorName");
        this.distributorPhone = getIntent().getStringExtra("distributorPhone");
        this.saleType = getIntent().getStringExtra("saleType");
        this.deviceId = getIntent().getStringExtra("deviceId");
        this.isAgent = getIntent().getBooleanExtra("isAgent", false);
        this.isHomeSell = getIntent().getBooleanExtra("isHomeSell", false);
        this.id = getIntent().getStringExtra("id");

        // For saleType "sell" the inputs take the water user's name and phone under labels reading
        // "Customer name :" and "Customer phone :", and for "lease" they take the distributor's
        // data under labels reading "Distributor name :" and "Distributor phone :". The null check
        // before equals avoids a NullPointerException when the extra is missing.
        if (saleType != null && saleType.equals("sell")) {
            et_customer_name.setText(waterUserName);
            et_customer_phone.setText(waterUserPhone);
            tv_customer_name.setText("客户姓名 : ");
            tv_customer_phone.setText("客户手机号 : ");

        } else if (saleType != null && saleType.equals("lease")) {
            et_customer_name.setText(distributorName);
            et_customer_phone.setText(distributorPhone);
            tv_customer_name.setText("经销姓名 : ");
            tv_customer_phone.setText("经销手机号 : ");
        }
        //设置状态栏高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // The screen uses an immersive status bar, so this placeholder view is sized to the real
        // status bar height to keep the content below it. The cast above requires the view's
        // parent to be a ConstraintLayout.
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // Validation stops at the first empty value after trimming. For example, a name of "  "
        // trims to "", a toast asks for the customer name, and no request is sent. The same toast
        // text is shown in lease mode.
        tv_sign.setOnClickListener((v) -> {
            String customerName = et_customer_name.getText().toString().trim();
            if (TextUtils.isEmpty(customerName)) {
                ToastUtil.show("请输入客户姓名");
                return;
            }
            String customerPhone = et_customer_phone.getText().toString().trim();
            if (TextUtils.isEmpty(customerPhone)) {
                ToastUtil.show("请输入客户手机号");
                return;
            }

            // Both branches pass true, the id extra, the trimmed name and phone read again from
            // the inputs, and a fixed app callback URI; only the presenter method differs.
            if (isHomeSell) {
                mPresenter.signContractByHomeSell(true, id, et_customer_name.getText().toString().trim(),
                        et_customer_phone.getText().toString().trim(), "openapp://demo/signBack");

            } else {
                mPresenter.signContract(true, id, et_customer_name.getText().toString().trim(),
                        et_customer_phone.getText().toString().trim(), "openapp://demo/signBack");

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    /**
     * Other presenter results have no effect on this screen, so these callbacks are left empty.
     */
    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void updown(Void mVoid) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean afterServiceRenewBean) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    /**
     * A null bean is ignored and the screen stays open. Otherwise the signing page opens with
     * deviceId attached, and finish removes this screen so that Back does not return to it.
     */
    @Override
    public void signContractSuccess(SignBean signBean) {
        if (signBean != null) {
            WebViewActivity.loadUrl(this, signBean.getSignUrl(), null, false, -1, deviceId);
            finish();
        }
    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    /**
     * Called with a result and device data, but this screen does not act on it.
     */
    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    /**
     * The message is discarded, and the screen stays open with its inputs unchanged, so the user
     * can tap sign again.
     */
    @Override
    public void onFailed(String msg) {

    }
}
