/*
 * Lists the renewal records of one device. initView reads the device id and serial code from the
 * launching Intent and creates the empty backing list. initData attaches the adapter to that list
 * and asks the presenter for records by id. getRenewalRecordOnSuccess then either fills the list
 * and shows the count, or shows the empty-state layout with a count of 0. The other contract
 * callbacks are overridden with empty bodies.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.RenewalOfWaterMachineDetailAdapter;
import com.valviren.appframe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RenewalOfWaterMachineDetailActivity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {

    private String id;
    private String snCode;
    @BindView(R.id.tv_renew_count)
    TextView tvRenewCount;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private RenewalOfWaterMachineDetailAdapter adapter;
    private List<RenewalOfWaterMachineListBean> list;
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_renewal_0f_water_machine_detail);
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        // Extras are read under the keys "snCode" and "id". A missing extra leaves the field null.
        snCode = getIntent().getStringExtra("snCode");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
            adapter = new RenewalOfWaterMachineDetailAdapter(R.layout.item_renewal_0f_water_machine_detail, list, RenewalOfWaterMachineDetailActivity.this);
            recycleView.setLayoutManager(new LinearLayoutManager(RenewalOfWaterMachineDetailActivity.this, LinearLayoutManager.VERTICAL, false));
            recycleView.setAdapter(adapter);
            // The Intent "id" is passed as the presenter's `deviceId`, so a null id reaches the
            // request unchanged.
            mPresenter.getRenewalRecord(id);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> beanList) {
        // Null and empty results are both treated as "no records".
        if (beanList != null && beanList.size()>0){
            lin_qs.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
            // The list is refilled in place because the adapter holds this same instance.
            list.clear();
            list.addAll(beanList);
            adapter.notifyDataSetChanged();
            // The count is the number of records returned: 3 beans show "续费次数: 3".
            tvRenewCount.setText("续费次数: " + beanList.size());
        }else {
            tvRenewCount.setText("续费次数: " + 0);
            lin_qs.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty overrides of callbacks this screen does not use; calls to them have no effect.
     */
    @Override
    public void getChangeDevideModeSuccess(Void bean) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean bean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void onError() {

    }
}
