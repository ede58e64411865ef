/*
 * Lists the signed-in user's contracts and opens a preview of the one tapped. initView builds the
 * adapter over listBeans, shows a loading dialog and requests the list by the user's mid.
 * getContractListOnSuccess closes the dialog, toggles the empty-state view and refills listBeans
 * in place. Tapping a row starts ContractPreviewActivity with that row's order id. The other
 * callbacks of the renewal view contract do nothing here.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalPresenter;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.adapter.ContractRecordsAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class ContractRecordsActivity extends BaseActivity<DistributorRenewalContract.Presenter> implements DistributorRenewalContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.img_empty)
    TextView img_empty;
    private ContractRecordsAdapter adapter;
    /**
     * The same list object the adapter was built on; it is cleared and refilled rather than
     * replaced, so the adapter and the click handler always read the same rows.
     */
    private List<ContractRecordsListBean> listBeans;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_contract_records);
    }


    @Override
    public void initView() {
        super.initView();

        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        // Hides the number icon and count on the right side of the navigation bar.
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("合同列表");
        listBeans = new ArrayList<>();
        adapter = new ContractRecordsAdapter(R.layout.item_contract_records, listBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setLayoutFrozen(true);
        recycleView.setAdapter(adapter);
        // The dialog is closed only in getContractListOnSuccess; the list request is keyed by the
        // mid from the stored user info.
        showDialog();
        mPresenter.getContractList(LoginUtils.getUserInfo(ContractRecordsActivity.this).getMid());

    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ContractRecordsActivity.this, ContractPreviewActivity.class);
                // position indexes listBeans directly, which matches the adapter's rows because
                // both use the same list.
                intent.putExtra("orderId", listBeans.get(position).getOrderId());
                startActivity(intent);

            }
        });
    }

    @Override
    public void initData() {
    }


    @Override
    public DistributorRenewalContract.Presenter initPresenter() {
        return new DistributorRenewalPresenter(this);
    }

    @Override
    public void getContractListOnSuccess(List<ContractRecordsListBean> bean) {
        dismissDialog();
        // A null result leaves the dialog closed but keeps the old rows and the empty view as they
        // were. An empty list shows the empty view and clears the rows.
        if (bean != null) {
            if (bean.size() == 0) {
                img_empty.setVisibility(View.VISIBLE);
            } else {
                img_empty.setVisibility(View.GONE);
            }
            // Clearing and adding into the same list keeps the adapter's reference valid;
            // notifyDataSetChanged then redraws every row.
            listBeans.clear();
            listBeans.addAll(bean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRemindMessageOnSuceess(ProductExpansionInfoPageBean bean) {

    }

    @Override
    public void renewOnSuccess(DistributorListBean bean) {

    }

    @Override
    public void getDistributorIdOnSuccess(DistributorBean bean) {

    }

    @Override
    public void getPreviewContractOnSuceess(PayResult bean) {

    }

    @Override
    public void getSelectPriceOnSuccess(double bean) {

    }

    @Override
    public void getDistributorAllInfOnSuccess(List<DistributorListBean> bean) {

    }

    @Override
    public void upGradeOnSuccess(DistributorListBean bean) {

    }
}
