/*
 * Shows a fixed variant of the signing confirmation screen for an agent. The name and phone number
 * always come from the water user extras, and the sign view always calls signContract, with no
 * sale-type or home-sell branching. initView stores the extras in fields and installs the click
 * handler. The handler validates both values and sends the request through the presenter from
 * initPresenter. When signContractSuccess delivers a SignBean, the screen opens its signing URL in
 * WebViewActivity with the stored deviceId and then closes.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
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

public class AfterSaleRenewConfirmCustomerActivity2 extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    /**
     * Both inputs are typed as TextView here, matching the casts in the view binding for this
     * screen.
     */
    @BindView(R.id.et_customer_name)
    TextView et_customer_name;
    @BindView(R.id.et_customer_phone)
    TextView et_customer_phone;

    /**
     * Read once in initView; deviceId is used only when signContractSuccess opens the signing
     * page.
     */
    private String waterUserName;
    private String waterUserPhone;
    private String deviceId;
    private boolean isAgent;
    /**
     * Sent as the first identifier in the signing request.
     */
    private String id;


    @BindView(R.id.tv_sign)
    TextView tv_sign;


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_confirm_customer2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        this.waterUserName = getIntent().getStringExtra("waterUserName");
        this.waterUserPhone = getIntent().getStringExtra("waterUserPhone");
        this.deviceId = getIntent().getStringExtra("deviceId");
        this.isAgent = getIntent().getBooleanExtra("isAgent", false);
        this.id = getIntent().getStringExtra("id");

        // Unlike the first screen, this pre-fill is unconditional; a missing extra leaves the
        // corresponding field null.
        et_customer_name.setText(waterUserName);
        et_customer_phone.setText(waterUserPhone);

        //设置状态栏高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // Sizes the placeholder view to the status bar height so the immersive layout does not
        // draw content under the status bar. The cast requires a ConstraintLayout parent.
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // Checks the name first and then the phone, both trimmed. An empty value shows a toast
        // asking for the agent's name or phone number and sends nothing.
        tv_sign.setOnClickListener((v) -> {
            String customerName = et_customer_name.getText().toString().trim();
            if (TextUtils.isEmpty(customerName)) {
                ToastUtil.show("请输入代理商姓名");
                return;
            }
            String customerPhone = et_customer_phone.getText().toString().trim();
            if (TextUtils.isEmpty(customerPhone)) {
                ToastUtil.show("请输入代理商手机号");
                return;
            }
            // The values are read and trimmed again for the request and sent together with the id
            // extra and the fixed app callback URI.
            mPresenter.signContract(true, id, et_customer_name.getText().toString().trim(),
                    et_customer_phone.getText().toString().trim(), "openapp://demo/signBack");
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
     * Other presenter results are not used on this screen, so these callbacks are empty.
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

    /**
     * Null results are ignored. Otherwise the signing page opens with deviceId attached, and
     * finish removes this screen from the back stack.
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

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    /**
     * The message is dropped, and the screen stays open so the user can tap sign again.
     */
    @Override
    public void onFailed(String msg) {

    }
}
