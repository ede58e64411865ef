/*
 * Shows the renewal history of one water machine. initView reads the "snCode" and "id" extras, and
 * initData builds the adapter and asks the presenter for renewal records by snCode. The two
 * getRenewalRecordOnSuccess overloads then switch between the record list and the lin_qs view and
 * write the renewal count. The other contract callbacks do nothing here.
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
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineHomeListBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.RenewalOfWaterMachineHomeDetailAdapter;
import com.valviren.appframe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RenewalOfWaterMachineHomeDetailActivity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {

    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.tv_renew_count)
    TextView tvRenewCount;

    private String snCode;
    private String id;
    private RenewalOfWaterMachineHomeDetailAdapter adapter;
    /**
     * Backing list filled by the List overload of getRenewalRecordOnSuccess; the adapter is built
     * with null data rather than with this list.
     */
    private List<RenewalOfWaterMachineListBean> list;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_renewal_0f_water_machine_detail);
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        // Both extras are read here so they are set before initData sends the request; snCode is
        // null if the starting intent lacks it.
        snCode = getIntent().getStringExtra("snCode");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        // The adapter starts with no data, and rows arrive only through a success callback.
        adapter = new RenewalOfWaterMachineHomeDetailAdapter(R.layout.item_renewal_0f_water_machine_detail,null,this);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
        // Only snCode goes into the request.
        mPresenter.getRenewalHomeRecord(snCode);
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
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> bean) {
        // A null or empty result counts as zero renewals. It shows lin_qs in place of the list, so
        // the screen never shows an empty list.
        if (bean!=null&&bean.size()>0){
            lin_qs.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
            list.clear();
            list.addAll(bean);
            adapter.notifyDataSetChanged();
            // The count is the number of records received; for example, three records give "续费次数:
            // 3".
            tvRenewCount.setText("续费次数: "+bean.size());
        }else {
            tvRenewCount.setText("续费次数: 0");
            lin_qs.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRenewalRecordOnSuccess(RenewalOfWaterMachineHomeListBean bean) {
        // The list is shown only when the total is above zero. The count comes from getTotal
        // rather than from the size of getResult, so a total of 12 shows 12 even if fewer rows
        // arrive.
        if (bean.getTotal()>0){
            lin_qs.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
            list.clear();
            // The result rows go straight into the adapter; the cleared backing list is not
            // refilled here.
            adapter.setNewData(bean.getResult());
            adapter.notifyDataSetChanged();
            tvRenewCount.setText("续费次数: "+bean.getTotal());
        }else {
            tvRenewCount.setText("续费次数: 0");
            lin_qs.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean bean) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void bean) {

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
