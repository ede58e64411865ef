/*
 * Lists public drinking water orders that have no invoice yet, lets the user tick sub-orders, and
 * opens WriteInvoicesActivity with the selection. onResume resets the totals and asks the
 * presenter for the order list, and orderListResponse replaces the adapter data and shows the
 * empty-state block when the result is empty. Ticking is stored as check flags on the adapter's
 * beans. calNumAndFee rebuilds the chosen ids, the count and the fee sum from those flags, and the
 * submit button only sends what the last call of calNumAndFee computed.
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
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.valviren.appframe.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 公共饮水 新单开票：未开票订单列表，勾选后去开票（selectType 2）
 */
public class PublicNewInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View {
    private static final int PAGE_SIZE = 10;

    MyInvoicesOrderAdapter myInvoicesOrderAdapter;
    /**
     * Counts ticked top-level orders, not sub-orders. The select-all box sets it to the full row
     * count or to 0.
     */
    int checkedNum;//选中订单数量
    /**
     * These three fields are derived together by calNumAndFee from the sub-order check flags and
     * are read by the submit click, so they should only be changed through that method.
     */
    private int subCheckedNum;
    private double subCheckFees;
    private ArrayList<String> orderIds;
    /**
     * Always prints two decimals with at least one integer digit, for example 12.5 becomes "12.50"
     * and 0 becomes "0.00".
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    public static PublicNewInvoiceFragment newInstance() {
        return new PublicNewInvoiceFragment();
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
        // Keeping the root lets initData and calNumAndFee look up views later, so initView must
        // run before either of them.
        root = view;
    }

    @Override
    public void initData() {
        RecyclerView rcvOrder = root.findViewById(R.id.rcvOrder);
        // The adapter starts with null data, which the base adapter treats as an empty list until
        // orderListResponse supplies rows.
        myInvoicesOrderAdapter = new MyInvoicesOrderAdapter(R.layout.item_invoices_order_list, null, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(myInvoicesOrderAdapter);
        myInvoicesOrderAdapter.setOnCheckChangeLisetnter(new NewInvoiceCheckChangeListener(myInvoicesOrderAdapter, this));
        CheckBox cbCheckAll = root.findViewById(R.id.cb_check_all);
        cbCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While the adapter's ignoreChange flag is set, a change of the select-all box is not
            // passed on to the rows, so row flags, counts and the list stay as they are.
            if (!myInvoicesOrderAdapter.ignoreChange) {
                // Select-all sets the flag on each order and on every one of its sub-orders,
                // because calNumAndFee counts only sub-order flags.
                for (NewInvoiceOrderList.ResultBean datum : myInvoicesOrderAdapter.getData()) {
                    datum.setCheck(isChecked);
                    for (int j = 0; j < datum.getOrderSubList().size(); j++) {
                        datum.getOrderSubList().get(j).setCheck(isChecked);
                    }
                }
                checkedNum = isChecked ? myInvoicesOrderAdapter.getData().size() : 0;
                calNumAndFee();
                // The flags were changed directly on the beans, so the list must be redrawn for
                // the checkboxes to show the new state.
                myInvoicesOrderAdapter.notifyDataSetChanged();
            }
        });
        // The extras carry the totals and ids from the last calNumAndFee, and the button is
        // disabled while that count is 0. The fixed values are type 1, selectType 2 and
        // applyInvoiceType 1.
        root.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WriteInvoicesActivity.class);
            intent.putExtra("subCheckedNum", subCheckedNum);
            intent.putExtra("subCheckFees", subCheckFees);
            intent.putExtra("type", 1);
            intent.putExtra("selectType", 2);
            intent.putExtra("applyInvoiceType", 1);
            intent.putStringArrayListExtra("orderIds", orderIds);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count and the submit button state are reset from the flags of the current data
        // before the list is requested again.
        checkedNum = 0;
        calNumAndFee();
        mPresenter.getPublicNewInvoiceOrderList(1, PAGE_SIZE, 1);
    }

    //计算
    void calNumAndFee() {
        // A new list is made on each call, so a list already given to an earlier Intent is not
        // changed afterwards.
        orderIds = new ArrayList<>();
        subCheckedNum = 0;
        subCheckFees = 0.0;
        for (NewInvoiceOrderList.ResultBean datum : myInvoicesOrderAdapter.getData()) {
            for (int j = 0; j < datum.getOrderSubList().size(); j++) {
                if (datum.getOrderSubList().get(j).isCheck()) {
                    orderIds.add(datum.getOrderSubList().get(j).getSubOrderId());
                    subCheckedNum++;
                    // Each ticked sub-order adds count times fee, for example a count of 2 at 3.5
                    // adds 7.0, and the sum is kept as a double.
                    subCheckFees += datum.getOrderSubList().get(j).getCount() * datum.getOrderSubList().get(j).getFee();
                }
            }
        }
        ((TextView) root.findViewById(R.id.tv_product_total_prices)).setText("¥" + mFormat.format(subCheckFees));
        ((TextView) root.findViewById(R.id.tv_product_check_count)).setText("单数：" + subCheckedNum);
        Button btnSubmit = root.findViewById(R.id.btn_submit);
        // Submitting needs at least one ticked sub-order, and the background shows the same rule,
        // blue when enabled and grey otherwise.
        btnSubmit.setEnabled(subCheckedNum > 0);
        btnSubmit.setBackgroundResource(subCheckedNum > 0 ? R.drawable.blue_solid_bg : R.drawable.darkgray_solid_bg);
    }

    @Override
    public void orderListResponse(NewInvoiceOrderList newInvoiceOrderList) {
        // A null response or a null result leaves the current rows and the empty-state block
        // unchanged.
        if (newInvoiceOrderList != null && newInvoiceOrderList.getResult() != null) {
            myInvoicesOrderAdapter.setNewData(newInvoiceOrderList.getResult());
            ((LinearLayout) root.findViewById(R.id.lin_qs)).setVisibility(
                    newInvoiceOrderList.getResult().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
