/*
 * Renews a water purification device: the user picks a renewal package and a billing method,
 * confirms, and the screen creates a recharge order and then opens payment. initView builds the
 * two option pickers, reads the device identifiers from the Intent and asks the presenter for
 * renewal options, and getRenewPackageSuccess fills the picker lists and picks defaults. The
 * current choice lives in shared fields (packageName, packageId, costName, costType, money), which
 * the picker listeners overwrite and the commit button copies into a CreateRenewalFormParams. When
 * getRenewInfoSuccess reports the created order, the activity starts SelectPayActivity with the
 * order id and the amount.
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
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateRenewalFormParams;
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

/**
 * 功能:净水设备续费
 **/
public class DeviceHomeRenewActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.tv_sn)
    TextView tv_sn;

    @BindView(R.id.tv_package_name)
    TextView tv_package_name;

    @BindView(R.id.ll_package_name)
    LinearLayout ll_package_name;

    @BindView(R.id.tv_current_cost_name)
    TextView tv_current_cost_name;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.btnCommit)
    Button btnCommit;

    @BindView(R.id.tv_renew_record)
    TextView tv_renew_record;

    @BindView(R.id.tv_cost_name)
    TextView tv_cost_name;

    @BindView(R.id.ll_cost_name)
    LinearLayout ll_cost_name;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Packages from the last non-empty result, null until one arrives; its indices line up with
     * optionsPackages and optionsPackagesMoney, so the index returned by the package picker
     * selects the bean whose id and deductions are used.
     */
    private List<RenewPackageBean> renewPackageBeanList;
    /**
     * Always two decimals and at least one integer digit, with no grouping: 12.5 formats as
     * "12.50", 0.5 as "0.50", 1234.5 as "1234.50".
     */
    private DecimalFormat mFormat  = new DecimalFormat("##0.00");
    /**
     * Both pickers are built before any data exists and get their item lists later through
     * setNPicker.
     */
    private OptionsPickerView pvOptionsPackage, pvOptionsCost;
    /**
     * Remark of the selected billing method; it is both the label in tv_cost_name and the text
     * shown in the confirm dialog.
     */
    private String costName, currentCostName;
    //套餐名称
    List<String> optionsPackages = new ArrayList<>();

    //套餐对应金额
    List<Double> optionsPackagesMoney = new ArrayList<>();

    //计费方式
    List<String> optionsCosts = new ArrayList<>();

    //计费方式对应计费类型
    List<Integer> optionsCostType = new ArrayList<>();

    //计费方式对应价格
    List<Double> optionsCostPrice = new ArrayList<>();

    /**
     * One instance, created in initView and reused for every confirmation; each confirmation
     * overwrites all five fields before the order request.
     */
    CreateRenewalFormParams params;
    String packageName, packageId, snCode,deviceId;
    /**
     * Amount submitted with the order and passed on to payment; once defaults or a picker choice
     * are applied, it holds the selected deduction's price, not the package price.
     */
    double money;
    int costType;

    @Override
    public void onCreate() {
        // This layout holds the cl_root container that both pickers attach to as their decor view.
        setContentView(R.layout.activity_device_renew);
    }


    @Override
    public void initView() {
        super.initView();
        // getRenewPackageSuccess calls setNPicker and setSelectOptions on both pickers, so the
        // pickers must exist before the request below can return.
        initOptionsPickerView();
        params=new CreateRenewalFormParams();
        snCode = getIntent().getStringExtra("snCode");
        deviceId = getIntent().getStringExtra("deviceId");
        currentCostName = getIntent().getStringExtra("currentCostName");
        tv_sn.setText(snCode);
        tv_current_cost_name.setText("包年计费");
        tv_tips.setText("1.当前充值成功后不支持线上退款；\n" +
                "2.净水设备续费成功后，系统会在使用完当前计费方式的金额后，切换至下一个计费方式。");

        // With no deviceId, no options are requested, so the pickers stay empty, packageId stays
        // null and money stays 0.0.
        if (!TextUtils.isEmpty(deviceId)) {
            mPresenter.getRenewCostList(deviceId);
        }

        ll_package_name.setOnClickListener(v -> {
            pvOptionsPackage.show();
        });

        tv_renew_record.setOnClickListener(v -> {
            Intent intent = new Intent(DeviceHomeRenewActivity.this, HomeDeviceRenewRecordsActivity.class);
            intent.putExtra("snCode", snCode);
            startActivity(intent);
        });

        ll_cost_name.setOnClickListener(v -> {
            pvOptionsCost.show();
        });

        ib_back.setOnClickListener(v -> {
            finish();
        });


        // The dialog shows the current package, billing method and amount; the order is only
        // requested from the dialog's confirm listener.
        btnCommit.setOnClickListener(v -> {
            mAlertDialog = DialogBuild.showRenewConfirm(DeviceHomeRenewActivity.this, packageName, costName, money, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.setAmount(money);
                    params.setCostType(costType);
                    params.setPackageId(packageId);
                    params.setSnCode(snCode);
                    params.setDeviceId(deviceId);
                    // The dialog is dismissed before the request, so a second tap on the same
                    // dialog cannot follow.
                    mAlertDialog.dismiss();
                    mPresenter.createHomeRechargeOrder(params);
                }
            });
        });
    }


    /**
     * Kept as a field so the dialog's own confirm listener can dismiss it.
     */
    AlertDialog mAlertDialog;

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


    /**
     * 获取续费套餐
     */
    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

        // A null or empty list leaves the pickers, labels and selection fields unchanged.
        if (data != null && data.size() > 0) {
            renewPackageBeanList = data;

            if (optionsPackages != null) {
                optionsPackages.clear();
            }

            for (int i = 0; i < data.size(); i++) {
                optionsPackages.add(data.get(i).getName());

                // Packages flagged for discount list their after-discount price, others their
                // plain price; only the package picker's listener reads this list, and it then
                // overwrites money with a deduction price.
                if (data.get(i).isShowDisCount()) {
                    optionsPackagesMoney.add(data.get(i).getAfterDiscountPrice());
                } else {
                    optionsPackagesMoney.add(data.get(i).getPrice());
                }
            }


            // Defaults to the first package's first deduction; this assumes the first package has
            // at least one deduction, since get(0) fails otherwise.
            tv_cost_name.setText(data.get(0).getPackageDeductions().get(0).getRemark());
            costName=data.get(0).getPackageDeductions().get(0).getRemark();
            costType=data.get(0).getPackageDeductions().get(0).getType();


            // If formatting throws, the label falls back to ¥0.00 while money below still takes
            // the deduction price.
            try {
                tv_money.setText("¥" + mFormat.format(data.get(0).getPackageDeductions().get(0).getPrice()));
            } catch (Exception e) {
                tv_money.setText("¥0.00");
                e.printStackTrace();
            }

            money=data.get(0).getPackageDeductions().get(0).getPrice();

            // Deductions whose remark contains 包年 replace the default and move the cost picker to
            // that index; the last match wins. For example, with remarks [按量, 包年, 包年优惠], index 2
            // ends up selected.
            for (int i = 0; i < data.get(0).getPackageDeductions().size(); i++) {
                optionsCosts.add(data.get(0).getPackageDeductions().get(i).getRemark());
                optionsCostType.add(data.get(0).getPackageDeductions().get(i).getType());
                optionsCostPrice.add(data.get(0).getPackageDeductions().get(i).getPrice());

                if (data.get(0).getPackageDeductions().get(i).getRemark() != null && data.get(0).getPackageDeductions().get(i).getRemark().contains("包年")) {
                    tv_cost_name.setText(data.get(0).getPackageDeductions().get(i).getRemark());
                    costName=data.get(0).getPackageDeductions().get(i).getRemark();
                    costType=data.get(0).getPackageDeductions().get(i).getType();

                    pvOptionsCost.setSelectOptions(i);


                    try {
                        tv_money.setText("¥" + mFormat.format(data.get(0).getPackageDeductions().get(i).getPrice()));
                    } catch (Exception e) {
                        tv_money.setText("¥0.00");
                        e.printStackTrace();
                    }
                    money=data.get(0).getPackageDeductions().get(i).getPrice();
                }
            }

            // Each picker shows one column, so only options1 is meaningful in the listeners.
            pvOptionsPackage.setNPicker(optionsPackages, null, null);
            pvOptionsCost.setNPicker(optionsCosts, null, null);

            // The package shown first is always the first one in the list, which matches the
            // deductions chosen above.
            tv_package_name.setText(data.get(0).getName());
            packageName=data.get(0).getName();
            packageId=data.get(0).getId();
        }
    }


    /**
     * 续费订单创建成功，跳转支付
     */
    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {
        // money is read when this callback runs, so the payment screen receives whatever amount is
        // selected at that moment.
        Intent intent = new Intent(DeviceHomeRenewActivity.this, SelectPayActivity.class);
        intent.putExtra("orderAmountFee", money);
        intent.putExtra("isHomeDeviceRenew", true);
        intent.putExtra("id", data.getOrderId());
        intent.putExtra("snCode", snCode);
        startActivity(intent);
    }

    /**
     * 选择套餐、选择计费方式滚轮
     */
    private void initOptionsPickerView() {
        //选择套餐
        pvOptionsPackage = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Name, id and the package's list price are applied first; the deduction logic
                // below then replaces money and tv_money.
                tv_package_name.setText(optionsPackages.get(options1));
                packageName=optionsPackages.get(options1);
                packageId=renewPackageBeanList.get(options1).getId();

                try {
                    tv_money.setText("¥" + mFormat.format(optionsPackagesMoney.get(options1)));
                } catch (Exception e) {
                    tv_money.setText("¥0.00");
                    e.printStackTrace();
                }
                money=optionsPackagesMoney.get(options1);

                // The three cost lists are emptied before rebuilding, so their indices describe
                // only the chosen package's deductions.
                optionsCosts.clear();
                optionsCostType.clear();
                optionsCostPrice.clear();
                // If there are no packages, the lists stay empty and the cost picker is not reset.
                if (renewPackageBeanList == null || renewPackageBeanList.size() < 1) {
                    return;
                }

                // Same default rule as getRenewPackageSuccess: the first deduction, then the last
                // one whose remark contains 包年.
                tv_cost_name.setText(renewPackageBeanList.get(options1).getPackageDeductions().get(0).getRemark());
                costName=renewPackageBeanList.get(options1).getPackageDeductions().get(0).getRemark();
                costType=renewPackageBeanList.get(options1).getPackageDeductions().get(0).getType();
                try {
                    tv_money.setText("¥" + mFormat.format(renewPackageBeanList.get(options1).getPackageDeductions().get(0).getPrice()));
                } catch (Exception e) {
                    tv_money.setText("¥0.00");
                    e.printStackTrace();
                }
                money=renewPackageBeanList.get(options1).getPackageDeductions().get(0).getPrice();

                for (int i = 0; i < renewPackageBeanList.get(options1).getPackageDeductions().size(); i++) {
                    optionsCosts.add(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark());
                    optionsCostType.add(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getType());
                    optionsCostPrice.add(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getPrice());

                    if (renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark() != null && renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark().contains("包年")) {
                        tv_cost_name.setText(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark());
                        costName=renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark();
                        costType=renewPackageBeanList.get(options1).getPackageDeductions().get(i).getType();
                        pvOptionsCost.setSelectOptions(i);

                        try {
                            tv_money.setText("¥" + mFormat.format(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getPrice()));
                        } catch (Exception e) {
                            tv_money.setText("¥0.00");
                            e.printStackTrace();
                        }
                        money=renewPackageBeanList.get(options1).getPackageDeductions().get(i).getPrice();
                    }
                }

                // The cost picker gets the new package's billing methods, so a later cost choice
                // indexes the rebuilt lists.
                pvOptionsCost.setNPicker(optionsCosts, null, null);
            }
        }).setDecorView((ViewGroup) findViewById(R.id.cl_root)).setTitleText("选择续费套餐").setTitleSize(16).setTitleColor(ContextCompat.getColor(this, R.color.color_99999)).setLabels("", "", "").setContentTextSize(16).setDividerColor(Color.LTGRAY).setSelectOptions(0, 0).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTextXOffset(0, 0, 0).setTitleColor(ContextCompat.getColor(this, R.color.color_99999)).setCancelText("取消").setCancelColor(ContextCompat.getColor(this, R.color.color_333333)).setSubmitText("确定").setSubmitColor(ContextCompat.getColor(this, R.color.store_blue)).setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333)).isRestoreItem(false).isCenterLabel(false).setOutSideColor(ContextCompat.getColor(this, R.color.color_condition_bg)).setLineSpacingMultiplier(2.0f).build();


        //选择计费方式
        pvOptionsCost = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // optionsCosts, optionsCostType and optionsCostPrice are parallel, so one index
                // gives the remark, the type and the price of the same deduction.
                tv_cost_name.setText(optionsCosts.get(options1));
                costName=optionsCosts.get(options1);
                costType = optionsCostType.get(options1);
                money=optionsCostPrice.get(options1);

                try {
                    tv_money.setText("¥" + mFormat.format(money));
                } catch (Exception e) {
                    tv_money.setText("¥0.00");
                    e.printStackTrace();
                }
            }
        }).setDecorView((ViewGroup) findViewById(R.id.cl_root)).setTitleText("选择计费方式").setTitleSize(16).setTitleColor(ContextCompat.getColor(this, R.color.color_99999)).setLabels("", "", "").setContentTextSize(16).setDividerColor(Color.LTGRAY).setSelectOptions(0, 0).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTextXOffset(0, 0, 0).setTitleColor(ContextCompat.getColor(this, R.color.color_99999)).setCancelText("取消").setCancelColor(ContextCompat.getColor(this, R.color.color_333333)).setSubmitText("确定").setSubmitColor(ContextCompat.getColor(this, R.color.store_blue)).setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333)).isRestoreItem(false).isCenterLabel(false).setOutSideColor(ContextCompat.getColor(this, R.color.color_condition_bg)).setLineSpacingMultiplier(2.0f).build();
    }


    /**
     * This screen leaves the View callbacks from here down empty, so those results do not change
     * it.
     */
    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    /**
     * Failures show no message here; the labels and selection fields keep their last values.
     */
    @Override
    public void onFailed(String message) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }


    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }


    @Override
    public void updown(Void data) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Tells BaseActivity to draw this screen under the status bar.
        return true;
    }


    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }


    /**
     * 修改设备别名接口
     *
     * @param data
     */
    @Override
    public void editNameSuccess(Void data) {

    }

}
