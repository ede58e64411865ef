/*
 * Lists renewal orders that have not been invoiced yet and lets the user tick them one at a time
 * or all at once. The ticked ids, count and fee sum are sent to WriteInvoicesActivity. Each resume
 * asks the presenter for page 1, and the reply reaches orderListResponse, which replaces the
 * adapter's rows. calNumAndFee rebuilds the ids, count and sum from the rows' check flags and
 * redraws the totals and the submit button. All view lookups go through root, which initView
 * stores.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RenewInvoiceOrderList;
import com.valviren.appframe.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 公共饮水 续费开票：未开票订单列表，勾选后去开票（selectType 2）
 */
public class PublicRenewInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View {
    /**
     * Page size for the list request; only page 1 is ever requested here.
     */
    private static final int PAGE_SIZE = 10;

    MyInvoicesRenewOrderAdapter myInvoicesRenewOrderAdapter;
    /**
     * Package-visible; in this class the tick-all box sets it to the row count or 0, and onResume
     * sets it to 0.
     */
    int checkedNum;//选中订单数量
    /**
     * Filled by calNumAndFee and sent as extras by the submit button; orderIds stays null until
     * that method first runs.
     */
    private int subCheckedNum;
    private double subCheckFees;
    private ArrayList<String> orderIds;
    /**
     * Always gives two decimals and at least one integer digit: 12.3 shows as 12.30, and 0 as
     * 0.00.
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    public static PublicRenewInvoiceFragment newInstance() {
        return new PublicRenewInvoiceFragment();
    }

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
        RecyclerView rcvOrder = root.findViewById(R.id.rcvOrder);
        myInvoicesRenewOrderAdapter = new MyInvoicesRenewOrderAdapter(R.layout.item_renew_invoices_order_list, null, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(myInvoicesRenewOrderAdapter);
        myInvoicesRenewOrderAdapter.setOnCheckChangeLisetnter(new RenewInvoiceCheckChangeListener(myInvoicesRenewOrderAdapter, this));
        CheckBox cbCheckAll = root.findViewById(R.id.cb_check_all);
        cbCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While the adapter's ignoreChange flag is set, this listener leaves the rows, counts
            // and totals untouched.
            if (!myInvoicesRenewOrderAdapter.ignoreChange) {
                for (RenewInvoiceOrderList.ResultBean datum : myInvoicesRenewOrderAdapter.getData()) {
                    datum.setCheck(isChecked);
                }
                checkedNum = isChecked ? myInvoicesRenewOrderAdapter.getData().size() : 0;
                calNumAndFee();
                // Redraws the rows so each checkbox shows its new flag; calNumAndFee reads only
                // the flags, so it can run before this.
                myInvoicesRenewOrderAdapter.notifyDataSetChanged();
            }
        });
        root.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Reachable only while the button is enabled, which calNumAndFee allows only when its
            // last pass found a ticked row.
            Intent intent = new Intent(getActivity(), WriteInvoicesActivity.class);
            intent.putExtra("subCheckedNum", subCheckedNum);
            intent.putExtra("subCheckFees", subCheckFees);
            intent.putExtra("type", 2);
            intent.putExtra("selectType", 2);
            intent.putExtra("applyInvoiceType", 2);
            intent.putStringArrayListExtra("orderIds", orderIds);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Totals are recomputed from the rows the adapter still holds before page 1 is requested,
        // so initData must already have created the adapter.
        checkedNum = 0;
        calNumAndFee();
        mPresenter.getPublicRenewInvoiceOrderList(1, PAGE_SIZE, 2);
    }

    //计算
    void calNumAndFee() {
        // A new list is assigned on each pass instead of clearing the old one. Example: fees of
        // 10.5 ticked, 20 unticked and 4.5 ticked give two ids, count 2 and sum 15.0, so the
        // labels read ¥15.00 and 单数：2 and the button is blue and enabled. With nothing ticked the
        // labels read ¥0.00 and 单数：0, and the button turns grey and disabled.
        orderIds = new ArrayList<>();
        subCheckedNum = 0;
        subCheckFees = 0.0;
        for (RenewInvoiceOrderList.ResultBean datum : myInvoicesRenewOrderAdapter.getData()) {
            if (datum.isCheck()) {
                orderIds.add(datum.getId());
                subCheckedNum++;
                subCheckFees += datum.getAmountFee();
            }
        }
        ((TextView) root.findViewById(R.id.tv_product_total_prices)).setText("¥" + mFormat.format(subCheckFees));
        ((TextView) root.findViewById(R.id.tv_product_check_count)).setText("单数：" + subCheckedNum);
        Button btnSubmit = root.findViewById(R.id.btn_submit);
        btnSubmit.setEnabled(subCheckedNum > 0);
        btnSubmit.setBackgroundResource(subCheckedNum > 0 ? R.drawable.blue_solid_bg : R.drawable.darkgray_solid_bg);
    }

    @Override
    public void orderListResponse(RenewInvoiceOrderList newInvoiceOrderList) {
        // A null response or null result changes nothing; an empty result shows the lin_qs view,
        // and any other result hides it.
        if (newInvoiceOrderList != null && newInvoiceOrderList.getResult() != null) {
            myInvoicesRenewOrderAdapter.setNewData(newInvoiceOrderList.getResult());
            ((LinearLayout) root.findViewById(R.id.lin_qs)).setVisibility(
                    newInvoiceOrderList.getResult().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
