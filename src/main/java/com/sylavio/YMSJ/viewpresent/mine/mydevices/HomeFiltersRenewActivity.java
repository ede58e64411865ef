/*
 * A screen for choosing and paying for a renewal package for one home device. It reads the device
 * and customer details from the launching intent and asks the presenter for the packages that
 * match the device model and sale type. Either package callback loads the names, ids and prices
 * into lists behind a one-column picker, and preselects the first entry. Picking an entry
 * overwrites packageName, packageId and money. The commit button reads those three fields, creates
 * the order, and passes the result to SelectPayActivity.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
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
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateRechargeFormParams;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.data.beans.HomeAfterCostBean;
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

public class HomeFiltersRenewActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {

    /**
     * Kept as a field because the confirm button's listener, created inside the same call, must
     * dismiss this dialog.
     */
    AlertDialog mAlertDialog;
    /**
     * Id of the chosen package. It is set to the first loaded package, replaced by any picker
     * choice, and sent as the cost id when the order is created.
     */
    String packageId;

    private String distributorName;

    private String distributorPhone;
    private String waterUserName;

    private String saleType;


    private String snCode;
    private String waterUserPhone;
    private String packageName;



    private boolean isagent;



    String deviceId;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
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
     * Built once in initView; its options are filled later, once packages arrive.
     */
    private OptionsPickerView pvOptionsPackage;
    /**
     * These three lists are parallel: the name, id and price of one package share the same index,
     * which is the picker position used in onOptionsSelect.
     */
    List<String> optionsPackages = new ArrayList<>();
    List<String> optionsPackageIds = new ArrayList<>();
    List<String> optionsPackagesMoney = new ArrayList<>();

    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_home_device_after_sale_renew);
    }

    @Override
    public void initView() {
        super.initView();
        initOptionsPickerView();
        // Created empty here and filled only when the confirm dialog's button is pressed.
        params = new CreateRechargeFormParams();
        // Intent extras that are absent leave these fields null (or false for isagent); the text
        // labels below then show "null".
        deviceId = getIntent().getStringExtra("deviceId");
       saleType = getIntent().getStringExtra("saleType");
      deviceModel = getIntent().getStringExtra("deviceModel");
        waterUserName = getIntent().getStringExtra("waterUserName");
        snCode = getIntent().getStringExtra("snCode");
        waterUserPhone = getIntent().getStringExtra("waterUserPhone");
        distributorName = getIntent().getStringExtra("distributorName");
        distributorPhone = getIntent().getStringExtra("distributorPhone");
        isagent = getIntent().getBooleanExtra("isagent", false);

        HomeAfterCostBean  costBean=new HomeAfterCostBean();

        // Only the exact values "sell" and "lease" set a flag on the filter; null or any other
        // value sends the filter with neither flag set.
        if (saleType!= null && saleType.equals("sell")) {
            costBean.setAdaptiveSell(true);
        }
        else if (saleType!= null && saleType.equals("lease")){
            costBean.setAdaptiveLease(true);
        }


        tv_sn.setText("设备SN："+snCode);
        tv_customer_name.setText("客户姓名："+waterUserName);
        costBean.setDeviceModel(deviceModel);
        // Packages are requested only when a device model is known, as page 1 with size 1000.
        // Without a model, the lists stay empty and the picker has nothing to show.
        if (!TextUtils.isEmpty(deviceModel)){
            mPresenter.getHomeFiltersRenewPackage(1,1000,costBean);
        }

        // Shows the options last passed to setNPicker by a package callback.
        ll_package_name.setOnClickListener(v->{
            pvOptionsPackage.show();
        });


        ib_back.setOnClickListener(v -> {
            finish();
        });

        btnCommit.setOnClickListener(v -> {
            // The dialog shows the package name and price as they stand at the moment of the tap.
            mAlertDialog = DialogBuild.showRechargeConfirm(HomeFiltersRenewActivity.this, 2, packageName, money, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are read when the dialog button is clicked, not when the dialog
                    // opens, so they hold the latest selection.
                    params.setAmount(money);
                    params.setCostId(packageId);
                    params.setDeviceId(deviceId);

                    // The dialog is closed before the request goes out; the reply arrives later
                    // through getRechargeInfoSuccess.
                    mAlertDialog.dismiss();
                    mPresenter.createNewHomeAfterSaleOrder(params);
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
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * The presenter gets this activity as its view, so its results come back through the callbacks
     * below.
     */
    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    @Override
    public void onFailed(String message) {

    }


    /**
     * Builds the package picker once; its selection handler copies one index from each parallel
     * list into the display and the order fields.
     */
    private void initOptionsPickerView() {
        pvOptionsPackage = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column is used, because setNPicker is given nulls for the other
                // two. For example, choosing the second row (options1 = 1) takes the name, id and
                // price at index 1.
                tv_package_name.setText(optionsPackages.get(options1));
                packageName=optionsPackages.get(options1);
                packageId = optionsPackageIds.get(options1);
                tv_money.setText("¥" +optionsPackagesMoney.get(options1));
                money=optionsPackagesMoney.get(options1);
                if (renewPackageBeanList!=null){
                    if (renewPackageBeanList.getResult()!=null){
                        if (renewPackageBeanList.getResult().size()<1){

                        }

                    }
                }
            }
        }).setDecorView((ViewGroup) findViewById(R.id.cl_root))

                .setTitleText(" 选择系统服务套餐")
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))

                .setLabels("", "", "")
                .setContentTextSize(16)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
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
                .setLineSpacingMultiplier(2.0f)
                .build();


    }

    /**
     * Set only by getAfterSalePackageSuccess, and only when that reply has at least one result.
     */
    private AfterServiceRenewBean renewPackageBeanList;

    /**
     * Fills the picker from lease recharge packages, using each package's rental fee as its price.
     * A null or empty list leaves the lists and fields as they were.
     */
    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

        if (data != null && data.size()>0) {
            money =data.get(0).getRentalFee();
            tv_package_name.setText(data.get(0).getName());
            tv_money.setText("¥" +data.get(0).getRentalFee());

            // Cleared before refilling, so a repeated reply does not stack duplicate names and
            // ids.
            if (optionsPackages!=null){
                optionsPackages.clear();
            }
            if (optionsPackageIds!=null){
                optionsPackageIds.clear();
            }
            for (int i = 0; i < data.size(); i++) {
                optionsPackages.add(data.get(i).getName());
                optionsPackageIds.add(data.get(i).getId());
                optionsPackagesMoney.add(data.get(i).getRentalFee());
            }
            // Loads the names as a single unlinked column.
            pvOptionsPackage.setNPicker(optionsPackages, null, null);

            tv_package_name.setText(data.get(0).getName());
            packageName=data.get(0).getName();
            packageId=data.get(0).getId();

        }
    }

    /**
     * Same filling as getRechargePackageSuccess, but from after-sale packages and their price. A
     * null bean, null result or empty result changes nothing.
     */
    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean afterServiceRenewBean) {
        if (afterServiceRenewBean!=null){
            if (afterServiceRenewBean.getResult()!=null){
                if (afterServiceRenewBean.getResult().size()>0){
                    renewPackageBeanList=afterServiceRenewBean;
                    // Concatenating with "" turns whatever getPrice returns into text, because
                    // money and the price list hold strings.
                    money =""+afterServiceRenewBean.getResult().get(0).getPrice();

                    tv_package_name.setText(afterServiceRenewBean.getResult().get(0).getName());
                    tv_money.setText("¥" +money);

                    if (optionsPackages!=null){
                        optionsPackages.clear();
                    }
                    if (optionsPackageIds!=null){
                        optionsPackageIds.clear();
                    }
                    for (int i = 0; i < afterServiceRenewBean.getResult().size(); i++) {
                        optionsPackages.add(afterServiceRenewBean.getResult().get(i).getName());
                        optionsPackageIds.add(afterServiceRenewBean.getResult().get(i).getId());
                        optionsPackagesMoney.add(""+afterServiceRenewBean.getResult().get(i).getPrice());
                    }
                    // Picker rows follow the order of the reply, so the preselected first entry
                    // matches row 0.
                    pvOptionsPackage.setNPicker(optionsPackages, null, null);

                    packageName=afterServiceRenewBean.getResult().get(0).getName();
                    packageId=afterServiceRenewBean.getResult().get(0).getId();

                }
            }
        }
    }




    /**
     * Model read from the intent in initView; it is the filter value sent with the package
     * request.
     */
    private String deviceModel;
    @Override
    public void checkContractSignCondition(CheckContractSignBean bean,String deviceId,String snCode,String deviceModel,String saleType,String deviceUserName,
                                           String deviceUserPhone,String distributorName,String distributorPhone) {
    }

    /**
     * Filled on confirm with the amount, cost id and device id, then passed to
     * createNewHomeAfterSaleOrder.
     */
    CreateRechargeFormParams params ;
    /**
     * Price text of the selected package. It is shown after "¥" and parsed to a double for the
     * payment screen.
     */
    String money;
    /**
     * Receives the created order and opens payment. It forwards the amount, the order id, the
     * device and contact details, and isSystemRenew = true. For example, money "128.00" is sent as
     * 128.0. The screen then finishes, so going back from payment skips it.
     */
    @Override
    public void getRechargeInfoSuccess(CreateBean data) {
        Intent intent = new Intent(this, SelectPayActivity.class);
        intent.putExtra("orderAmountFee", Double.parseDouble(money));
        intent.putExtra("id",data.getOrderId());
        intent.putExtra("deviceId",deviceId);
        intent.putExtra("saleType",saleType);
        intent.putExtra("waterUserName",waterUserName);
        intent.putExtra("waterUserPhone",waterUserPhone);
        intent.putExtra("distributorName",distributorName);
        intent.putExtra("distributorPhone",distributorPhone);
        intent.putExtra("isSystemRenew",true);
        startActivity(intent);
        finish();

    }

    /**
     * This and the remaining callbacks belong to the shared contract and do nothing on this
     * screen.
     */
    @Override
    public void updown(Void mVoid) {

    }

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
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }


    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {
    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }
}
