/*
 * Lets the user pick a renewal package and a billing option for one device, identified by the
 * snCode extra, then creates a renewal order and opens the payment screen. initView builds two
 * wheel pickers, reads the intent extras and asks the presenter for the device's packages.
 * getRenewPackageSuccess then fills the package picker and the first package's billing options,
 * and picks a default. That callback and both picker listeners write the same selection fields
 * (packageName, packageId, costName, costType, money) and the price label, so whichever runs last
 * decides what is submitted. The confirm dialog copies those fields into params for
 * createRenewalForm, and getRenewInfoSuccess passes money and the returned order id to
 * SelectPayActivity.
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

public class DeviceRenewActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View{
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_renew_record)
    TextView tv_renew_record;
    @BindView(R.id.tv_current_cost_name)
    TextView tv_current_cost_name;
    @BindView(R.id.ll_package_name)
    LinearLayout ll_package_name;
    @BindView(R.id.ll_cost_name)
    LinearLayout ll_cost_name;
    @BindView(R.id.tv_package_name)
    TextView tv_package_name;
    @BindView(R.id.tv_cost_name)
    TextView tv_cost_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Device serial from the intent. It is shown on screen, sent in the package request, passed to
     * the records screen, put into params and added to the payment intent.
     */
    String snCode;
    AlertDialog mAlertDialog;
    /**
     * Package names for the package picker. They share indices with optionsPackagesMoney and
     * renewPackageBeanList, so one picker position selects across all three.
     */
    List<String> optionsPackages = new ArrayList<>();
    List<Double> optionsPackagesMoney = new ArrayList<>();
    private List<RenewPackageBean> renewPackageBeanList;
    /**
     * optionsCosts, optionsCostType and optionsCostPrice are filled together in one loop, so index
     * i in each list describes the same billing option of the chosen package.
     */
    List<String> optionsCosts = new ArrayList<>();
    List<Integer> optionsCostType = new ArrayList<>();
    List<Double> optionsCostPrice = new ArrayList<>();
    private OptionsPickerView pvOptionsPackage;
    private OptionsPickerView pvOptionsCost;
    private String costName;
    /**
     * costType, packageName, packageId and money hold the current selection. Until the package
     * list arrives they are null or 0, and a commit before then shows and sends those defaults.
     */
    int costType;
    String packageName, packageId;
    double money;
    CreateRenewalFormParams params;
    private String currentCostName;
    /**
     * The pattern ##0.00 always prints two decimals and at least one integer digit: 12.5 becomes
     * 12.50 and 0.3 becomes 0.30.
     */
    private DecimalFormat mFormat=new DecimalFormat("##0.00");
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_device_renew);
    }

    @Override
    public void initView() {
        super.initView();
        // The pickers must exist before getRenewPackageSuccess runs, because it calls setNPicker
        // and setSelectOptions on them.
        initOptionsPickerView();
        params=new CreateRenewalFormParams();
        snCode = getIntent().getStringExtra("snCode");
        currentCostName = getIntent().getStringExtra("currentCostName");
        tv_sn.setText(snCode);
        tv_current_cost_name.setText(currentCostName);
        // With an empty or missing serial no request is made, so both pickers stay empty and the
        // package, cost and price labels are never filled.
        if (!TextUtils.isEmpty(snCode))
            mPresenter.getRenewPackage(snCode);
        ll_package_name.setOnClickListener(v->{
            pvOptionsPackage.show();
        });
        tv_renew_record.setOnClickListener(v->{
            Intent intent=new Intent(DeviceRenewActivity.this,DeviceRenewRecordsActivity.class);
            intent.putExtra("snCode",snCode);
            startActivity(intent);
        });
        ll_cost_name.setOnClickListener(v->{
            pvOptionsCost.show();
        });
        ib_back.setOnClickListener(v->{
            finish();
        });
        btnCommit.setOnClickListener(v->{
            // The dialog shows the selection as it stands when the button is tapped. The listener
            // passed here runs only if the user confirms.
            mAlertDialog = DialogBuild.showRenewConfirm(DeviceRenewActivity.this,packageName,costName, money, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // params is filled only on confirm, from whatever is selected at that moment.
                    // The package id sent is the id of the package held in packageName.
                    params.setAmout(money);
                    params.setCostType(costType);
                    params.setPackageId(packageId);
                    params.setSnCode(snCode);
                    mAlertDialog.dismiss();
                    mPresenter.createRenewalForm(params);
                }
            });
        });
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {
        // A null or empty list leaves the pickers, labels and selection fields as they were.
        if (data!=null&&data.size()>0){
            renewPackageBeanList = data;
            if (optionsPackages!=null)
                optionsPackages.clear();
            for (int i=0;i<data.size();i++){
                optionsPackages.add(data.get(i).getName());
                // The price kept for each package is the discounted price when isShowDisCount is
                // true, otherwise the list price.
                if (data.get(i).isShowDisCount()){
                    optionsPackagesMoney.add(data.get(i).getAfterDiscountPrice());

                }else {
                    optionsPackagesMoney.add(data.get(i).getPrice());
                }
            }
            // The default billing option is the first deduction of the first package. That package
            // must have at least one deduction, because get(0) throws on an empty list.
            tv_cost_name.setText(data.get(0).getPackageDeductions().get(0).getRemark());
            costName = data.get(0).getPackageDeductions().get(0).getRemark();
            costType = data.get(0).getPackageDeductions().get(0).getType();
            try {
                // If formatting throws, the label falls back to ¥0.00, while money on the next
                // line still takes the raw price.
                tv_money.setText("¥"+mFormat.format(data.get(0).getPackageDeductions().get(0).getPrice()));
            }catch (Exception e){
                tv_money.setText("¥"+"0.00");
                e.printStackTrace();
            }
            money = data.get(0).getPackageDeductions().get(0).getPrice();

            // Each deduction of the first package becomes a row of the cost picker. Any deduction
            // whose remark contains 包年 replaces the default and is preselected; if several match,
            // the last one wins. Example: remarks [A, B 包年, C] leave index 1 selected, with
            // costName "B 包年" and money set to that deduction's price.
            for (int i=0;i<data.get(0).getPackageDeductions().size();i++){
                optionsCosts.add(data.get(0).getPackageDeductions().get(i).getRemark());
                optionsCostType.add(data.get(0).getPackageDeductions().get(i).getType());
                optionsCostPrice.add(data.get(0).getPackageDeductions().get(i).getPrice());
                if (data.get(0).getPackageDeductions().get(i).getRemark() != null && data.get(0).getPackageDeductions().get(i).getRemark().contains("包年")){
                    tv_cost_name.setText(data.get(0).getPackageDeductions().get(i).getRemark());
                    costName = data.get(0).getPackageDeductions().get(i).getRemark();
                    costType = data.get(0).getPackageDeductions().get(i).getType();
                    pvOptionsCost.setSelectOptions(i);
                    try {
                        tv_money.setText("¥"+mFormat.format(data.get(0).getPackageDeductions().get(i).getPrice()));
                    }catch (Exception e){
                        tv_money.setText("¥"+"0.00");
                        e.printStackTrace();
                    }
                    money = data.get(0).getPackageDeductions().get(i).getPrice();
                }
            }
            // Only the first wheel level is supplied, so the listeners read the chosen row from
            // options1.
            pvOptionsPackage.setNPicker(optionsPackages, null, null);
            pvOptionsCost.setNPicker(optionsCosts, null, null);
            // The first package is the default selection, matching the picker's initial position 0
            // set in the builder.
            tv_package_name.setText(data.get(0).getName());
            packageName = data.get(0).getName();
            packageId = data.get(0).getId();
        }
    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {
        // The amount sent is the money field at this moment, which is the price of the current
        // selection, not a value read from data.
        Intent intent=new Intent(DeviceRenewActivity.this,SelectPayActivity.class);
        intent.putExtra("orderAmountFee",money);
        intent.putExtra("isDeviceRenew", true);
        // The renewal order id from the response tells the payment screen which order to pay.
        intent.putExtra("id",data.getRenewOrderId());
        intent.putExtra("snCode",snCode);
        startActivity(intent);
    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {

    }

    @Override
    public void editNameSuccess(Void data) {

    }

    @Override
    public void checkTodaySubmitCountSuccess(Void data) {

    }

    @Override
    public void installCheckSuccess(Void data) {

    }

    @Override
    public void signContractSuccess(SignBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void updown(Void data) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    /**
     * Both pickers share the same styling. They differ only in title and in which selection fields
     * their listener writes.
     */
    private void initOptionsPickerView() {
        //选择套餐
        pvOptionsPackage = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_package_name.setText(optionsPackages.get(options1));
                packageName = optionsPackages.get(options1);
                // packageId is read from renewPackageBeanList at the same index, because
                // optionsPackages was built from that list in the same order.
                packageId = renewPackageBeanList.get(options1).getId();
                try {
                    tv_money.setText("¥"+mFormat.format(optionsPackagesMoney.get(options1)));
                }catch (Exception e){
                    tv_money.setText("¥"+"0.00");
                    e.printStackTrace();
                }
                // money first takes the package price. When renewPackageBeanList is non-empty it
                // is overwritten below by the chosen billing option's price, so the label and
                // money end up showing the deduction price.
                money = optionsPackagesMoney.get(options1);
                // The three cost lists are rebuilt for the newly chosen package, so no billing
                // options from the previous package remain.
                optionsCosts.clear();
                optionsCostType.clear();
                optionsCostPrice.clear();
                if (renewPackageBeanList != null && renewPackageBeanList.size() > 0){
                // Same default rule as in getRenewPackageSuccess: the first deduction, replaced by
                // the last one whose remark contains 包年. The chosen package needs at least one
                // deduction for get(0) to succeed.
                tv_cost_name.setText(renewPackageBeanList.get(options1).getPackageDeductions().get(0).getRemark());
                costName = renewPackageBeanList.get(options1).getPackageDeductions().get(0).getRemark();
                costType = renewPackageBeanList.get(options1).getPackageDeductions().get(0).getType();
                    try {
                        tv_money.setText("¥"+mFormat.format(renewPackageBeanList.get(options1).getPackageDeductions().get(0).getPrice()));
                    }catch (Exception e){
                        tv_money.setText("¥"+"0.00");
                        e.printStackTrace();
                    }
                money = renewPackageBeanList.get(options1).getPackageDeductions().get(0).getPrice();
                for (int i=0;i<renewPackageBeanList.get(options1).getPackageDeductions().size();i++){
                    optionsCosts.add(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark());
                    optionsCostType.add(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getType());
                    optionsCostPrice.add(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getPrice());
                    if (renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark() != null && renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark().contains("包年")){
                        tv_cost_name.setText(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark());
                        costName = renewPackageBeanList.get(options1).getPackageDeductions().get(i).getRemark();
                        costType = renewPackageBeanList.get(options1).getPackageDeductions().get(i).getType();
                        pvOptionsCost.setSelectOptions(i);
                        try {
                            tv_money.setText("¥"+mFormat.format(renewPackageBeanList.get(options1).getPackageDeductions().get(i).getPrice()));
                        }catch (Exception e){
                            tv_money.setText("¥"+"0.00");
                            e.printStackTrace();
                        }
                        money = renewPackageBeanList.get(options1).getPackageDeductions().get(i).getPrice();
                    }
                }
                // Loading the rebuilt list into the cost picker keeps its row indices aligned with
                // optionsCostType and optionsCostPrice.
                pvOptionsCost.setNPicker(optionsCosts, null, null);
                }
            }
        })
                .setDecorView(findViewById(R.id.cl_root))
                .setTitleText("选择续费套餐")
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setLabels("", "", "")
                .setContentTextSize(16)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTextXOffset(0, 0, 0)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this,R.color.store_blue))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .isRestoreItem(false)//设置为true，在切换Adapter时将会恢复到滚轮原来的位置  default ：false
                .isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .setOutSideColor(ContextCompat.getColor(this,R.color.color_condition_bg))
                .setLineSpacingMultiplier(2f)
                .build();
        // Choosing a billing option changes only costName, costType, money and their labels. The
        // package fields stay as they are.
        pvOptionsCost = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_cost_name.setText(optionsCosts.get(options1));
                costName = optionsCosts.get(options1);
                costType = optionsCostType.get(options1);
                // money comes from optionsCostPrice, so the amount follows the billing option, not
                // the package price.
                money = optionsCostPrice.get(options1);
                try {
                    tv_money.setText("¥"+mFormat.format(money));
                }catch (Exception e){
                    tv_money.setText("¥"+"0.00");
                    e.printStackTrace();
                }
            }
        })
                .setDecorView(findViewById(R.id.cl_root))
                .setTitleText("选择计费方式")
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setLabels("", "", "")
                .setContentTextSize(16)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTextXOffset(0, 0, 0)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this,R.color.store_blue))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .isRestoreItem(false)//设置为true，在切换Adapter时将会恢复到滚轮原来的位置  default ：false
                .isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .setOutSideColor(ContextCompat.getColor(this,R.color.color_condition_bg))
                .setLineSpacingMultiplier(2f)
                .build();
    }
}
