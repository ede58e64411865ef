/*
 * Lets the user pick a recharge package for a device, create a recharge order for it, and then
 * opens the payment screen. initView reads the device extras, builds the package picker and, when
 * deviceId is present, asks the presenter for packages. getRechargePackageSuccess fills three
 * parallel lists (names, ids, fees) and preselects the first entry. Picker picks overwrite
 * packageName, packageId and money from one shared index, and the commit button sends those values
 * through a confirm dialog to createRechargeForm. getRechargeInfoSuccess then starts
 * SelectPayActivity with the locally held amount and the returned order id.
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

public class PublicDeviceRenewActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {
    /**
     * These view fields are filled by PublicDeviceRenewActivity_ViewBinding and cleared by its
     * unbind, so they must not be used after unbinding.
     */
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    //续费记录
    @BindView(R.id.tv_renew_record)
    TextView tv_renew_record;
    @BindView(R.id.ll_package_name)
    LinearLayout ll_package_name;
    @BindView(R.id.tv_package_name)
    TextView tv_package_name;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Current selection state. packageId, packageName and money are written together, from the
     * first package on load or from one picker index on selection, so they describe the same
     * package.
     */
    String packageId;
    private String packageName;
    String money;
    String deviceId;
    private String snCode;
    private String currentCostName;
    private int costType;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_public_device_renew);
    }

    @Override
    public void initView() {
        // The picker is built before the package request so that getRechargePackageSuccess finds
        // pvOptionsPackage ready for setNPicker. params is created before any commit click can
        // reach it.
        super.initView();
        initOptionsPickerView();
        params = new CreateRechargeFormParams();
        snCode = getIntent().getStringExtra("snCode");
        deviceId = getIntent().getStringExtra("deviceId");
        currentCostName = getIntent().getStringExtra("currentCostName");
        // With an empty deviceId no request is made, the option lists stay empty, and the picker's
        // size checks leave every selection field unset.
        if(!TextUtils.isEmpty(deviceId))
            mPresenter.getRechargePackage(deviceId);
      ll_package_name.setOnClickListener(v -> pvOptionsPackage.show());

      // The records screen is keyed by snCode, not by deviceId.
      tv_renew_record.setOnClickListener(v -> {
          Intent intent = new Intent(this,DeviceRenewRecordsActivity.class);
          intent.putExtra("snCode",snCode);
          startActivity(intent);
      });
      ib_back.setOnClickListener(v -> finish());
      // The dialog shows the name and amount selected at click time, and params is filled only
      // inside the confirm click. Because of that, cancelling the dialog sends nothing, and a
      // later pick is picked up on the next commit.
      btnCommit.setOnClickListener(v -> {
          mAlertDialog = DialogBuild.showRechargeConfirm(PublicDeviceRenewActivity.this, 1,packageName, money, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  params.setAmount(money);
                  params.setCostId(packageId);
                  params.setDeviceId(deviceId);
                  // mAlertDialog is the field assigned just above; the dialog is dismissed before
                  // the order request starts.
                  mAlertDialog.dismiss();
                  mPresenter.createRechargeForm(params);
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

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    /**
     * Parallel lists: index i of each list belongs to package i of the last response, so one
     * picker index reads all three.
     */
    private OptionsPickerView pvOptionsPackage;
    List<String> optionsPackages = new ArrayList<>();
    List<String> optionsPackageIds = new ArrayList<>();
    List<String> optionsPackagesMoney = new ArrayList<>();

    // 充值套餐选择弹窗
    private void initOptionsPickerView() {
        // Only options1 matters because the picker is given a single column. Each list is
        // size-checked before get, so an empty list leaves its field unchanged.
        OnOptionsSelectListener listener = (options1, option2, options3, v) -> {
            if (optionsPackages != null && optionsPackages.size() > 0) {
                tv_package_name.setText(optionsPackages.get(options1));
                packageName = optionsPackages.get(options1);
            }
            if (optionsPackageIds != null && optionsPackageIds.size() > 0) {
                packageId = optionsPackageIds.get(options1);
            }
            if (optionsPackagesMoney != null && optionsPackagesMoney.size() > 0) {
                tv_money.setText("¥" + optionsPackagesMoney.get(options1));
                money = optionsPackagesMoney.get(options1);
            }
            if (renewPackageBeanList != null && renewPackageBeanList.size()<1) {}
        };
        // Attaching to cl_root shows the picker inside this activity's root layout.
        // setSelectOptions(0, 0) starts on the first entry, which matches the package preselected
        // on load.
        pvOptionsPackage = new OptionsPickerBuilder(this, listener)
                .setDecorView((ViewGroup) findViewById(R.id.cl_root))
                .setTitleText("选择充值套餐") // 标题
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this,R.color.color_99999))
                .setLabels("", "", "")
                .setContentTextSize(16)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTextXOffset(0, 0, 0)
                .setTitleColor(ContextCompat.getColor(this,R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this,R.color.color_333333))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this,R.color.store_blue))
                .setTextColorCenter(ContextCompat.getColor(this,R.color.color_333333))
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setOutSideColor(ContextCompat.getColor(this,R.color.color_condition_bg))
                .setLineSpacingMultiplier(2)

                .build();

    }



    private List<LeaseRechargePackageBean> renewPackageBeanList;
    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {
        // A null or empty response leaves the labels and the earlier selection as they were.
        if(data != null && data.size() >0){
            renewPackageBeanList = data;
            // Preselects the first package. For example, with packages A (fee "30") and B (fee
            // "50"), the screen shows A and "¥30", money is "30" and packageId is A's id. Choosing
            // B later in the picker sets "¥50" and B's id.
            money = data.get(0).getRentalFee();
            tv_package_name.setText(data.get(0).getName());
            tv_money.setText("¥" + data.get(0).getRentalFee());
            // Names and ids are emptied before the refill so their indices restart at 0 for this
            // response.
            if(optionsPackages != null){
                optionsPackages.clear();
            }
            if(optionsPackageIds != null){
                optionsPackageIds.clear();
            }
            for (int i = 0,length=data.size(); i <length ; i++) {
                optionsPackages.add(data.get(i).getName());
                optionsPackageIds.add(data.get(i).getId());
                optionsPackagesMoney.add(data.get(i).getRentalFee());
            }
            // Only names go into the picker, in one column. The ids and fees are looked up by the
            // same index in the listener.
            pvOptionsPackage.setNPicker(optionsPackages, null, null);
            tv_package_name.setText(data.get(0).getName());
            packageName=data.get(0).getName();
            packageId = data.get(0).getId();
        }

    }
    private DecimalFormat mFormat = new DecimalFormat("##0.00");
    /**
     * Kept in a field so that the confirm click handler can dismiss the dialog it belongs to.
     */
    AlertDialog mAlertDialog;
    @Override
    public void getRechargeInfoSuccess(CreateBean data) {
        Intent intent  = new Intent(PublicDeviceRenewActivity.this, SelectPayActivity.class);
        intent.putExtra("orderAmountFee",Double.parseDouble(money));
        intent.putExtra("isPublicLease",true);
        intent.putExtra("id",data.getOrderId());
        startActivity(intent);
    }

    @Override
    public void onFailed(String message) {

    }

    /**
     * The remaining MyDevicesContract.View callbacks have empty bodies. This screen acts only on
     * the package list and the recharge-order result.
     */
    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }



    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    @Override
    public void updown(Void mVoid) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }
    /**
     * Created once in initView and reused: each confirm overwrites amount, costId and deviceId
     * before the request.
     */
    CreateRechargeFormParams params;
}
