/*
 * Shows a vertical RecyclerView list of billing entries. initPresenter gives a
 * BillingDetailsPresenter, and onCreate sets the layout. initData then builds a list of ten
 * BillingBean objects and hands it to a BillingAdapter. initData uses rcvBillingDetails, so that
 * field must already be bound from the layout when it runs.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.billing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.BillingBean;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.billing.adapter.BillingAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包账单明细
 */
public class BillingDetailsActivity extends BaseActivity<BillingDetailsContract.Presenter> implements BillingDetailsContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.rcv_billing_details)
    RecyclerView rcvBillingDetails;
    @BindView(R.id.smart_refresh_layout_billing)
    SmartRefreshLayout smartRefreshLayoutBilling;

    /**
     * The adapter keeps this same list reference, so its row count follows this list's size.
     */
    private List<BillingBean> billingBeans;
    private BillingAdapter adapter;

    @Override
    public BillingDetailsContract.Presenter initPresenter() {
        return new BillingDetailsPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_billing_details);
    }

    @Override
    public void initData() {
        billingBeans=new ArrayList<>();
        // Ten default-constructed beans make getItemCount return 10, so ten rows are inflated.
        for (int i=0;i<10;i++){
            BillingBean billingBean=new BillingBean();
            billingBeans.add(billingBean);
        }
        adapter=new BillingAdapter(billingBeans,this);
        // Vertical and not reversed, so rows stack from top to bottom in list order.
        rcvBillingDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvBillingDetails.setAdapter(adapter);
    }

}
