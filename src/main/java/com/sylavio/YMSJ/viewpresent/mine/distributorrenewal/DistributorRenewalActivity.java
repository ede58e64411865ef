/*
 * Shows the signed-in distributor's role, quota or replacement balance, permission and station
 * contact, and routes the upgrade, renewal and new-account buttons. Every resume and every
 * pull-to-refresh calls load(). load() resets three unfinished-order flags and asks the presenter
 * for two responses keyed by the user's mid. getDistributorIdOnSuccess fills the header and sets a
 * flag for each order type that has a still-open order; the click listeners read those flags to
 * open UnfinishedActivity instead of the normal create, upgrade or renew screen. distributors
 * fills the station block and stores the phone number used by the dial link.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.ContractRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.CreateActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew.RenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished.UnfinishedActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.UpgradeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

/**
 * 软件菜单-->经销商续费办理
 *
 */
public class DistributorRenewalActivity extends BaseActivity<DistributorContract.Presenter> implements DistributorContract.View, OnRefreshListener {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.tv_distributor_name)
    TextView tvDistributorName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_yorno)
    TextView tvYorno;
    @BindView(R.id.rl_up)
    RelativeLayout rlUp;
    @BindView(R.id.rl_renewal)
    RelativeLayout rlRenewal;
    @BindView(R.id.rl_new_account)
    RelativeLayout rlNewAccount;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.smart_ref_layout)
    SmartRefreshLayout smart_ref_layout;

    @BindView(R.id.tv_station_name)
    TextView tv_station_name;
    @BindView(R.id.tv_station_address)
    TextView tv_station_address;
    @BindView(R.id.tv_station_contract)
    TextView tv_station_contract;
    @BindView(R.id.tv_station_contract_phone)
    TextView tv_station_contract_phone;

    /**
     * Role level from the latest getDistributorId response, passed to the next screen as the
     * roleLevel extra; it stays 0 until that response arrives.
     */
    private int roleLevel;
    private String contractPhone;
    /**
     * Unfinished-order flags for create, upgrade and renewal. load() sets all three to 100, and
     * getDistributorIdOnSuccess sets one to its order type (0, 1 or 2) when an open order of that
     * type is found; each listener compares its flag with that type. The starting value 1 of
     * orderTypeCj is overwritten by load() in onResume before any tap.
     */
    private Integer orderTypeCj = 1;/*未完成  创建*/;
    private int orderTypeSj;/*未完成  升级*/;
    private int orderTypeXf;/*未完成  续*/;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_distributor_renewal);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        smart_ref_layout.setOnRefreshListener(this);
        // Only pull-down refresh is used; onRefresh reloads both requests.
        smart_ref_layout.setEnableLoadMore(false);
        // The navigation icons are looked up by resource name in the app's own package at run
        // time.
        ApplicationInfo info = getApplicationInfo();
        //获取 nav_icon_file 的资源ID
        int rightIcon = getResources().getIdentifier("nav_icon_file", "mipmap", info.packageName);
        int leftIcon = getResources().getIdentifier("back_white", "mipmap", info.packageName);

        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        // The badge image and count beside the right icon are hidden, leaving only the icon that
        // opens the contract records.
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);

        topNavigationBar.setTitleText("升级/续费");
        topNavigationBar.setTitleColor(getResources().getColor(R.color.white));
        topNavigationBar.setRightImage(getResources().getDrawable(rightIcon));
        topNavigationBar.setLeftImage(getResources().getDrawable(leftIcon));

        // Sizes the placeholder view to the status bar height, so the layout keeps room for the
        // system status bar behind the transparent navigation bar.
        RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        statusParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(statusParams);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));



        tv_station_contract_phone.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the station contact number filled in and needs no
            // call permission; contractPhone is set by distributors().
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + contractPhone);
            intent.setData(data);
            startActivity(intent);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the flags after the user comes back from an order
        // screen.
        load();
    }

    private void load() {

        // Resetting to 100, a value no listener checks, clears the flags of an earlier load, so an
        // order finished elsewhere no longer redirects to UnfinishedActivity. Until the new
        // response arrives, taps open the normal screens.
        orderTypeSj = 100;
        orderTypeXf = 100;
        orderTypeCj = 100;
        // Both requests use the logged-in user's mid as the distributor id.
        mPresenter.getDistributorId(LoginUtils.getUserInfo(this).getMid());
        mPresenter.distributors(LoginUtils.getUserInfo(this).getMid());
    }

    @Override
    public void initListener() {
        super.initListener();

        topNavigationBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DistributorRenewalActivity.this, ContractRecordsActivity.class);
                startActivity(intent);
            }
        });

        rlUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is 1 only when an unfinished upgrade order was found.
                if (orderTypeSj == 1) {
                    unFinishedOrder(1);
                } else {
                Intent intent = new Intent();
                intent.setClass(DistributorRenewalActivity.this, UpgradeActivity.class);
                intent.putExtra("roleLevel", roleLevel);
                intent.putExtra("distributorRenewalTag", "distributorRenewalTag");
                startActivity(intent);
                }
            }
        });

        rlRenewal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: an order with orderType 2, orderState 0 and payState 1 makes
                // orderTypeXf 2, so this tap opens UnfinishedActivity with type 2. With payState 2
                // and enterpriseState 1 the flag stays 100 and RenewActivity opens.
                if (orderTypeXf == 2) {
                    unFinishedOrder(2);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(DistributorRenewalActivity.this, RenewActivity.class);
                    intent.putExtra("roleLevel", roleLevel);
                    intent.putExtra("distributorRenewalTag", "distributorRenewalTag");
                    startActivity(intent);

                }
            }
        });
        rlNewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderTypeCj holds 0 only when an open create order was found, since 0 is the
                // create order type.
                if (orderTypeCj == 0) {
                    unFinishedOrder(0);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(DistributorRenewalActivity.this, CreateActivity.class);
                    intent.putExtra("roleLevel", roleLevel);
                    // Unlike the upgrade and renew launches, this one also passes type 0, the same
                    // create order type that unFinishedOrder uses.
                    intent.putExtra("type", 0);
                    intent.putExtra("distributorRenewalTag", "distributorRenewalTag");

                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public DistributorContract.Presenter initPresenter() {
        return new DistributorPresenter(this);
    }

    /**
     * 跳转未完成的订单
     * 0 创建
     * 1 升级
     * 2 续费
     *
     * @param type
     */
    private void unFinishedOrder(int type) {
        startActivity(new Intent(this, UnfinishedActivity.class).putExtra("type", type));
    }

    @Override
    public void getDistributorIdOnSuccess(DistributorFullBean orderInfoData) {
        // A null response leaves every field and flag as load() set them.
        if (orderInfoData != null) {
            tvDistributorName.setText(orderInfoData.getDistributor().getRoleName());
            roleLevel = orderInfoData.getDistributor().getRoleLevel();

            // Example: a replacementAmount of 500 with 200 remaining shows the replacement label
            // and "200/500". A replacementAmount of 0 switches to the quota label and shows
            // remaining quota over total quota.
            if (orderInfoData.getDistributor().getReplacementAmount()>0){
                tv_device.setText("置换金额(剩余金额/总)：");
                tvNumber.setText(orderInfoData.getDistributor().getRemainingReplacementAmount() + "/" + orderInfoData.getDistributor().getReplacementAmount());
            }else {
                tv_device.setText("净水设备(剩余配额/总)：");
                tvNumber.setText(orderInfoData.getDistributor().getRemainingQuota() + "/" + orderInfoData.getDistributor().getQuota());
            }

            if (orderInfoData.isDistributorPermission()) {
                tvYorno.setText("有权限");
            } else {
                tvYorno.setText("无权限");
            }

            // Each open order sets the flag for its own type to that type's value, and orders with
            // orderState 3 are skipped. When payState is 2, the flag is set only if
            // enterpriseState is 0 or 2; any other payState sets it regardless. Several orders of
            // one type give the same result, since each writes the same value.
            if (orderInfoData.getUnfinishedOrderList() != null) {
                for (int i = 0; i < orderInfoData.getUnfinishedOrderList().size(); i++) {
                    DistributorFullBean.UnfinishedOrderListBean data = orderInfoData.getUnfinishedOrderList().get(i);

                    if (data.getOrderType() == 0 && data.getOrderState() != 3) {//创建
                        if (data.getPayState() == 2) {
                            if (data.getEnterpriseState() == 0 || data.getEnterpriseState() == 2) {//审核状态 0：(订单未完成判断条件)待上传 1：审核中 2：审核失败(未审核)

                                orderTypeCj = data.getOrderType();
                            }

                        } else {
                            orderTypeCj = data.getOrderType();//0创建  1升级  2续费
                        }
                    } else if (data.getOrderType() == 1 && data.getOrderState() != 3) {//升级
                        if (data.getPayState() == 2) {
                            if (data.getEnterpriseState() == 0 || data.getEnterpriseState() == 2) {//审核状态 0：(订单未完成判断条件)待上传 1：审核中 2：审核失败(未审核)

                                orderTypeSj = data.getOrderType();//0创建  1升级  2续费
                            }

                        } else {
                            orderTypeSj = data.getOrderType();//0创建  1升级  2续费
                        }
                    } else if (data.getOrderType() == 2 && data.getOrderState() != 3) {//续费
                        if (data.getPayState() == 2) {
                            if (data.getEnterpriseState() == 0 || data.getEnterpriseState() == 2) {//审核状态 0：(订单未完成判断条件)待上传 1：审核中 2：审核失败(未审核)

                                orderTypeXf = data.getOrderType();//0创建  1升级  2续费
                            }

                        } else {
                            orderTypeXf = data.getOrderType();//0创建  1升级  2续费
                        }
                    }


                }
            }
        }
    }

    @Override
    public void distributors(DealerDetailBean data) {
        // Called only with non-null data, because the presenter filters out null responses.
        LogUtil.e("distributors", "" + data.getStationContact());
        tv_station_name.setText(data.getStationCompnay());
        tv_station_address.setText(data.getStationCompnayAddress());
        tv_station_contract.setText(data.getStationCompnayContact());
        tv_station_contract_phone.setText(data.getStationCompnayContactPhone());

        // Kept for the dial click listener set up in initView.
        contractPhone = data.getStationCompnayContactPhone();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The spinner is closed after 1000 ms, while load() runs after 500 ms, posted on the
        // refresh layout's view.
        refreshlayout.finishRefresh(1000);
        refreshlayout.getLayout().postDelayed(() ->
                this.load()
                , 500);

    }
}
