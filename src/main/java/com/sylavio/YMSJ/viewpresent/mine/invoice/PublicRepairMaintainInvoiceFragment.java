/*
 * Shows repair and maintenance orders in a list whose row ticks go to an
 * InvoiceCheckChangeListener, and writes the value of checkedNum into the order-count label
 * whenever calNumAndFee is called.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.valviren.appframe.base.BaseFragment;

/**
 * 公共饮水 维修保养发票：勾选的订单数
 */
public class PublicRepairMaintainInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View {

    MyInvoicesRepairOrderAdapter myInvoicesRepairOrderAdapter;
    /**
     * Nothing in this class assigns it, so calNumAndFee shows 0 unless other code in the package
     * sets it first.
     */
    int checkedNum;//选中订单数量

    @Override
    public int onCreateView() {
        return R.layout.fragment_public_invoices;
    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        return new InvoicesPresenter(this);
    }

    private View root;

    @Override
    public void initView(View view) {
        root = view;
    }

    @Override
    public void initData() {
        // Needs root from initView; the adapter starts with no rows.
        RecyclerView rcvOrder = root.findViewById(R.id.rcvOrder);
        myInvoicesRepairOrderAdapter = new MyInvoicesRepairOrderAdapter(R.layout.item_repair_invoices_order_list, null, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(myInvoicesRepairOrderAdapter);
        myInvoicesRepairOrderAdapter.setOnCheckChangeLisetnter(new InvoiceCheckChangeListener(myInvoicesRepairOrderAdapter, this));
    }

    //计算
    void calNumAndFee() {
        ((TextView) root.findViewById(R.id.tv_product_check_count)).setText("单数：" + checkedNum);
    }
}
