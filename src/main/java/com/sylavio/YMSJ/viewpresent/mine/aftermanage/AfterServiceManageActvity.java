/*
 * Shows the after-service menu screen and sends the user to either repair or maintenance
 * management when the matching row is tapped. The repair row passes the logged-in user's mobile
 * number under the "waterUserPhone" extra, while the maintenance row passes nothing. The screen
 * takes the renewal-detail presenter and contract, but every callback body is empty, so nothing it
 * delivers changes the screen. Inside the immersive status bar, a spacer view is resized to the
 * status bar height once the views are bound.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain.MaintainManageActivity;
import com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair.RepairManageActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineDetailContract;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineDetailPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.List;

/**
 * Implementing the renewal-detail view contract is what lets BaseActivity be typed with that
 * presenter.
 */
public class AfterServiceManageActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {


    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;


    /**
     * Returning true opts into BaseActivity's immersive status bar mode, and initView pairs this
     * with a spacer sized to the status bar.
     */
    @Override
    public boolean isImmersiveStatusBar() {

        return true;

    }

    @Override
    public void onCreate() {
        // The layout must contain viewStatusBar, topNavigationBar, ll_repair_report and
        // ll_maintain, because the binding class requires each of them and throws if one is
        // absent.
        setContentView(R.layout.activity_afterservice_manage);
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        // The cast assumes the spacer's parent is a LinearLayout; any other parent makes this
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // Sizing the spacer to the status bar height keeps the top navigation bar below the system
        // bar.
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);
    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> renewalOfWaterMachineListBean) {

    }

    @Override
    public void getHomeDeviceSellStatisticsSuccess(DeviceStaticsBean deviceStatisticsBean) {

    }

    @Override
    public void getHomeDeviceStatisticsSuccess(DeviceStaticsBean deviceStatisticsBean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean deviceStatisticsBean) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean deviceStatisticsBean) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean bean) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void getChangeDevideModeSuccess(Void bean) {

    }

    /**
     * ButterKnife binds both rows to this single handler, which tells them apart by view id.
     */
    @OnClick({R.id.ll_repair_report, R.id.ll_maintain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_repair_report:
                // This assumes a user is logged in, because the result of getUserInfo is
                // dereferenced without a null check.
                startActivity(new Intent(this, RepairManageActivity.class).
                        putExtra("waterUserPhone", LoginUtils.getUserInfo(this).getMobile()));
                break;

            case R.id.ll_maintain:
                startActivity(new Intent(this, MaintainManageActivity.class));
                break;

        }
    }
}
