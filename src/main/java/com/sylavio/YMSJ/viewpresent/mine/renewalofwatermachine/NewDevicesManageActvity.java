/*
 * Shows counts of home water devices by order stage and lets the user open the matching lists.
 * Each time the screen resumes, it asks the presenter for statistics. The presenter answers
 * through `getLargeDeviceStatisticsSuccess`, which fills the count texts and keeps the
 * pending-assignment count that gates the dispatch button. Clicks on the two status rows open the
 * work order list with status 1 or 2, and the third row opens the direct delivery screen with
 * status 4. When started with the extra "to" equal to "toagent", it opens the direct delivery
 * screen straight away.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentDirectDeliveryActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.util.ToastUtil;

/**
 * 设备管理页面
 */
public class NewDevicesManageActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {
    /**
     * 状态栏占位View
     */
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.tv_agent_count)
    TextView tv_agent_count;

    @BindView(R.id.tv_puc_undeal)
    TextView tv_puc_undeal;

    @BindView(R.id.tv_puc_ondeal)
    TextView tv_puc_ondeal;

    @BindView(R.id.tv_puc_dealed)
    TextView tv_puc_dealed;

    @BindView(R.id.tv_send_bill_count)
    TextView tv_send_bill_count;

    @BindView(R.id.tv_send_bill)
    TextView tv_send_bill;


    private String to;
    /**
     * Pending-assignment count from the last statistics reply. It stays 0 until the first reply
     * arrives, so a dispatch tap before then only shows the toast.
     */
    private int homeWaterAssignCount;
    @Override
    public void onCreate() {

        setContentView(R.layout.activity_devicemanage_new);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once. This makes the counts refresh after the user
        // returns from any of the screens opened below.
        mPresenter.getPublicDeviceStatistics1();
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @OnClick({R.id.ll_puc_undeal,R.id.ll_puc_ondeal,R.id.ll_puc_dealed,R.id.tv_send_bill})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ll_puc_undeal:           // 待接单
                // Both list rows open the same list screen with type "public". Only the status
                // differs: 1 for the awaiting row, 2 for the in-progress row.
                startActivity(new Intent(this, WorkOrderListActvity.class).putExtra("type","public").putExtra("status",1));
                break;
            case R.id.ll_puc_ondeal:
                startActivity(new Intent(this, WorkOrderListActvity.class).putExtra("type","public").putExtra("status",2));
                break;
            case R.id.ll_puc_dealed:
                startActivity(new Intent(this,AgentDirectDeliveryActivity.class).putExtra("status",4));
                break;
            case R.id.tv_send_bill:
                // Blocks dispatch when nothing is waiting. For example, a reply with an assign
                // count of 0 makes the tap show the toast and return without opening the dispatch
                // list.
                if (homeWaterAssignCount < 1){
                    ToastUtil.show("当前待派单设备数量为0，无法派单");
                    return;
                }
                startActivity(new Intent(this, PublicDispatchListActvity.class));
                break;
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires the spacer's parent to be a ConstraintLayout. The spacer is given the
        // status bar's height because the screen draws under the status bar (immersive mode is
        // on).
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // The extra is null when absent. Calling `equals` on the literal keeps that case from
        // throwing and just skips the redirect.
        to = getIntent().getStringExtra("to");
        if ("toagent".equals(to)){      //从直投进入
            startActivity(new Intent(this,AgentDirectDeliveryActivity.class));
        }
    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {
        tv_agent_count.setText(bean.getPublicWaterAgentTotalCount()+"台");
        tv_agent_count.setText(bean.getHomeWaterTotalCount()+"台");
        tv_puc_undeal.setText(bean.getHomeWaterAcceptCount()+"台");
        tv_puc_ondeal.setText(bean.getHomeWaterInstallingCount()+"台");
        tv_puc_dealed.setText(bean.getHomeWaterCompleteCount()+"台");
        tv_send_bill_count.setText(bean.getHomeWaterAssignCount()+"台");
        // Saved along with the text so the click handler can check the number without parsing the
        // label.
        homeWaterAssignCount = bean.getHomeWaterAssignCount();
    }


}
