/*
 * Runs a screen where the user picks a paid after-sale service package for one device and starts
 * paying for it. initView reads the device details from the launching Intent, builds a query
 * filtered by sale type and model name, and asks the presenter for packages. The answer arrives in
 * getAfterSalePackageSuccess or getRechargePackageSuccess, which fill three parallel lists of
 * names, ids and prices, preselect the first package and load the names into the picker. Commit
 * opens a confirm dialog whose button asks the presenter to create the order, and
 * getRechargeInfoSuccess then opens SelectPayActivity and closes this screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterCostBean;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateRechargeFormParams;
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
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PublicDeviceAfterSaleRenewActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.ll_package_name)
    LinearLayout ll_package_name;
    @BindView(R.id.tv_package_name)
    TextView tv_package_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;

    /**
     * Sent with the order and passed on to the payment screen.
     */
    String deviceId;//设备ID
    private String deviceModel;//型号名称
    private String saleType;
    private String waterUserName;
    private String waterUserPhone;
    private String snCode;

    /**
     * Shows optionsPackages; the chosen row index is used to read all three parallel lists below.
     */
    private OptionsPickerView pvOptionsPackage;
    /**
     * Row i of optionsPackages, optionsPackageIds and optionsPackagesMoney describes the same
     * package.
     */
    List<String> optionsPackages = new ArrayList<>();
    List<String> optionsPackageIds = new ArrayList<>();
    List<String> optionsPackagesMoney = new ArrayList<>();

    /**
     * Set only by getAfterSalePackageSuccess, and read by the picker callback.
     */
    private AfterServiceRenewBean renewPackageBeanList; //套餐list
    /**
     * packageId, money and packageName hold the current choice: the first package when a response
     * arrives, then whatever the picker sets; the confirm button reads them.
     */
    String packageId;
    String money;
    private String packageName;

    /**
     * Defaults to false when the extra is absent and is only forwarded to the payment screen.
     */
    private boolean isagent;

    /**
     * Created once in initView and refilled on every confirm.
     */
    CreateRechargeFormParams params;   //续费申请提交参数

    /**
     * Kept in a field so the dialog's own button can dismiss it.
     */
    AlertDialog mAlertDialog;

    /**
     * The pattern gives at least one integer digit and exactly two decimals, e.g. 5 prints as
     * 5.00.
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");//定义输出位数

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_home_device_after_sale_renew);
    }

    @Override
    public void initView() {
        super.initView();
        // The picker must exist before any presenter callback, because the callbacks call
        // setNPicker on it.
        initOptionsPickerView();

        params = new CreateRechargeFormParams();

        // Any missing extra reads as null.
        deviceId = getIntent().getStringExtra("deviceId");
        saleType = getIntent().getStringExtra("saleType");
        deviceModel = getIntent().getStringExtra("deviceModel");
        waterUserName = getIntent().getStringExtra("waterUserName");
        waterUserPhone = getIntent().getStringExtra("waterUserPhone");
        snCode = getIntent().getStringExtra("snCode");
        isagent = getIntent().getBooleanExtra("isagent", false);

        AfterCostBean bean = new AfterCostBean();
        // "sell" and "lease" each set their own flag; any other or missing value sets neither.
        if (saleType != null && saleType.equals("sell")) {
            bean.setAdaptiveSell(true);
        } else if (saleType != null && saleType.equals("lease")) {
            bean.setAdaptiveLease(true);
        }

        tv_sn.setText("设备SN：" + snCode);
        tv_customer_name.setText("客户姓名：" + waterUserName);//设置客户名字

        bean.setDeviceModelName(deviceModel);
        // With no model name no request is made, so the picker stays empty and no package is
        // preselected.
        if (!TextUtils.isEmpty(deviceModel)) {
            mPresenter.getAfterServiceRenewPackage(1, 1000, bean);
        }

        ll_package_name.setOnClickListener(v -> {
            pvOptionsPackage.show();
        });

        ib_back.setOnClickListener(v -> finish());

        btnCommit.setOnClickListener(v -> {
            // The dialog shows the current package name and amount; its button runs the order
            // request.
            mAlertDialog = DialogBuild.showRechargeConfirm(this, 2, packageName, money, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are copied at click time, so the order uses the selection showing
                    // when the user confirms.
                    params.setAmount(money);
                    params.setCostId(packageId);
                    params.setDeviceId(deviceId);
                    // The dialog is dismissed before the request is sent.
                    mAlertDialog.dismiss();
                    mPresenter.createAfterSaleRechargeForm(params);
                }
            });
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    private void initOptionsPickerView() {
        // The picker attaches to the layout's cl_root view, so the layout must contain it.
        pvOptionsPackage = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_package_name.setText(optionsPackages.get(options1));
                // options1 indexes all three lists; picking the second row reads index 1 from
                // each.
                packageName = optionsPackages.get(options1);   // 包装名称
                packageId = optionsPackageIds.get(options1);  // 包装id
                tv_money.setText("¥" + optionsPackagesMoney.get(options1));   // 价格
                money = optionsPackagesMoney.get(options1);   // 价格
                if (renewPackageBeanList != null && renewPackageBeanList.getResult() != null && renewPackageBeanList.getResult().size() < 1) {
                }
            }
        })
                .setDecorView((ViewGroup) findViewById(R.id.cl_root))
                .setTitleText("选择系统服务套餐")
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setLabels("", "", "")
                .setContentTextSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTextXOffset(0, 0, 0)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this, R.color.store_blue))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setOutSideColor(ContextCompat.getColor(this, R.color.color_condition_bg))
                .setLineSpacingMultiplier(2f)
                .build();

    }

    @Override
    public void updown(Void mVoid) {

    }

    // 获取系统服务套餐
    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {
        // A null or empty list leaves the screen and the current choice unchanged.
        if (data != null && data.size() > 0) {
            // This variant takes each package's rental fee as its price.
            money = data.get(0).getRentalFee();
            tv_package_name.setText(data.get(0).getName());
            tv_money.setText("¥" + data.get(0).getRentalFee());
            // The name and id lists are rebuilt from this response.
            if (optionsPackages != null) {
                optionsPackages.clear();
            }
            if (optionsPackageIds != null) {
                optionsPackageIds.clear();
            }
            for (int i = 0; i < data.size(); i++) {
                optionsPackages.add(data.get(i).getName());
                optionsPackageIds.add(data.get(i).getId());
                optionsPackagesMoney.add(data.get(i).getRentalFee());
            }
            // Only the first picker level is used; the other two are null.
            pvOptionsPackage.setNPicker(optionsPackages, null, null);
            tv_package_name.setText(data.get(0).getName());
            packageName = data.get(0).getName();   // 包装名称
            packageId = data.get(0).getId();  // 包装id
        }
    }

    /**
     * The remaining contract callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {
        // A null body, null result or empty result leaves the screen and the current choice
        // unchanged.
        if (data != null && data.getResult() != null && data.getResult().size() > 0) {
            renewPackageBeanList = data;
            // Concatenating with "" turns the price into its text form, which is also stored in
            // the price list.
            money = data.getResult().get(0).getPrice() + "";
            tv_package_name.setText(data.getResult().get(0).getName());
            tv_money.setText("¥" + money);
            if (optionsPackages != null) {
                optionsPackages.clear();
            }
            if (optionsPackageIds != null) {
                optionsPackageIds.clear();
            }
            for (int i = 0; i < data.getResult().size(); i++) {
                optionsPackages.add(data.getResult().get(i).getName());
                optionsPackageIds.add(data.getResult().get(i).getId());
                optionsPackagesMoney.add(data.getResult().get(i).getPrice() + "");
            }
            pvOptionsPackage.setNPicker(optionsPackages, null, null);
            packageName = data.getResult().get(0).getName();   // 包装名称
            packageId = data.getResult().get(0).getId();  // 包装id
        }
    }

    @Override
    public void checkTodaySubmitCountSuccess(Void data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {
        // Reached after the presenter creates the order; data supplies the order id.
        Intent intent = new Intent(PublicDeviceAfterSaleRenewActivity.this, SelectPayActivity.class);
        // The text amount is parsed to a double, e.g. "99.50" becomes 99.5.
        intent.putExtra("orderAmountFee", Double.parseDouble(money));
        intent.putExtra("publicSysRenew", true);
        intent.putExtra("id", data.getOrderId());
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("waterUserName", waterUserName);
        intent.putExtra("waterUserPhone", waterUserPhone);
        intent.putExtra("isagent", isagent);
        startActivity(intent);
        // Finishing here means going back from payment does not return to this screen.
        finish();
    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    /**
     * Failures leave the current choice in place, so the user can confirm again.
     */
    @Override
    public void onFailed(String msg) {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Tells BaseActivity to draw this screen under an immersive status bar.
        return true;
    }
}
