/*
 * Shows a dashboard of home water machine counts and routes taps to the list, agent and dispatch
 * screens. Each time the activity resumes, it asks the presenter for sell statistics. The
 * presenter answers through getHomeDeviceSellStatisticsSuccess, which fills the counters and
 * stores the count of devices waiting for dispatch. That stored count later decides whether the
 * dispatch button opens DispatchListActvity or shows a toast. initView sizes the status bar
 * placeholder and starts AgentDirectDeliveryActivity at once when the extra "to" is "toagent".
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentDirectDeliveryActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 新版家用机管理
 */
public class NewHomeDevicesManageActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {
    @BindView(R.id.viewStatusBar)//状态栏占位
            View viewStatusBar;
    @BindView(R.id.tv_home_count)
    TextView tv_home_count;
    @BindView(R.id.tv_home_new_install)
    TextView tv_home_new_install;
    @BindView(R.id.tv_home_wait_renew)
    TextView tv_home_wait_renew;
    @BindView(R.id.tv_home_has_renew)
    TextView tv_home_has_renew;
    @BindView(R.id.tv_agent_count)
    TextView tv_agent_count;
    @BindView(R.id.tv_home_undeal)
    TextView tv_home_undeal;
    @BindView(R.id.tv_home_ondeal)
    TextView tv_home_ondeal;
    @BindView(R.id.tv_home_dealed)
    TextView tv_home_dealed;
    @BindView(R.id.tv_send_bill_count)
    TextView tv_send_bill_count;
    @BindView(R.id.tv_send_bill)
    TextView tv_send_bill;
    /**
     * Read once in initView; only the value "toagent" has any effect.
     */
    private String to;

    //当前待派单设备
    private int homeWaterAssignCount;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_devicemanage_new_home);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume refreshes the counters every time the screen comes back to the
        // front, so counts changed on other screens show on return.
        mPresenter.getHomeDeviceSellStatistics();
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.img_forward_home, R.id.tv_home_all, R.id.ll_home_undeal, R.id.ll_home_ondeal, R.id.ll_home_dealed, R.id.tv_send_bill})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_forward_home:
            case R.id.tv_home_all:
                //跳转家用机管理
                startActivity(new Intent(this, RenewOfHomeWaterMachineActivity.class));
                break;

            case R.id.ll_home_undeal: //待接单
                // The status extra 1 or 2 picks the list. NewHomeWorkOrderListActvity reads it
                // with a default of -1 to set its title, its empty text and its request filter.
                startActivity(new Intent(this, NewHomeWorkOrderListActvity.class).putExtra("status", 1));
                break;
            case R.id.ll_home_ondeal: //处理中
                startActivity(new Intent(this, NewHomeWorkOrderListActvity.class).putExtra("status", 2));
                break;
            case R.id.ll_home_dealed: //代理商管理
                startActivity(new Intent(this, NewHomeAgentActvity.class));
                break;
            case R.id.tv_send_bill: //派单管理
                // homeWaterAssignCount stays 0 until the first sell-statistics response, so a tap
                // here before then shows the toast. For example, a response with an assign count
                // of 3 lets the tap open DispatchListActvity, while 0 or a negative value shows
                // the toast.
                if (homeWaterAssignCount < 1) {
                    ToastUtil.show("当前待派单设备数量为0，无法派单");
                } else {
                    startActivity(new Intent(this, DispatchListActvity.class));
                }

                break;
        }
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // The placeholder takes the height that getStatusBarHeight reports, which reserves that
        // space at the top of the layout.
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        to = getIntent().getStringExtra("to");
        // Calling equals on the literal keeps a missing extra (null) from throwing. The agent
        // screen is then started on top of this one.
        if ("toagent".equals(to)) {
            startActivity(new Intent(this, AgentDirectDeliveryActivity.class));
        }


    }

    @Override
    public void onError() {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> beanList) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean beans) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        // Only logs the event; unlike NewHomeWorkOrderListActvity, this screen never finishes on
        // it.
        LogUtil.e("onGetMessage22", event.getMessage() + "   " + event.getCount());

    }

    @Override
    public void getHomeDeviceStatisticsSuccess(DeviceStaticsBean deviceStaticsBean) {
        // Each count is shown with the 台 unit suffix; for example, 12 becomes "12台".
        tv_home_count.setText(deviceStaticsBean.getHomeWaterTotalCount() + "台");//家用机管理列
        tv_home_new_install.setText(deviceStaticsBean.getHomeWaterNewInstallCount() + "台");
        tv_home_wait_renew.setText(deviceStaticsBean.getHomeWaterWaitRenewCount() + "台");
        tv_home_has_renew.setText(deviceStaticsBean.getHomeWaterRenewCount() + "台");
    }

    /**
     * 交易数量
     *
     * @param data
     */
    @Override
    public void getHomeDeviceSellStatisticsSuccess(DeviceStaticsBean data) {
        tv_agent_count.setText(data.getHomeWaterTotalCount() + "台");
        tv_home_undeal.setText(data.getHomeWaterAcceptCount() + "台");//待接单
        tv_home_ondeal.setText(data.getHomeWaterInstallingCount() + "台");//处理中
        tv_home_dealed.setText(data.getHomeWaterCompleteCount() + "台");//已处理
        tv_send_bill_count.setText(data.getHomeWaterAssignCount() + "台");//当前待派单

        // Kept in a field because the tv_send_bill branch of onClick checks it after this callback
        // has run.
        homeWaterAssignCount = data.getHomeWaterAssignCount();
    }


    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void bean) {

    }
}
