/*
 * Shows a paged, pull-to-refresh list of orders that can be invoiced, lets the user tick orders
 * and their sub-orders, and passes the chosen sub-order ids, their count and their total to
 * WriteInvoicesActivity. onResume and refresh reset the selection and ask the presenter for page
 * 1, while onLoadMoreRequested asks for later pages after a 500 ms delay. orderListResponse and
 * onFailed handle the outcome. isLoadmore decides whether a response appends rows or replaces
 * them, and pageNum, pages, mCurrentCounter and TOTAL_COUNTER decide when loading more stops. Each
 * check change reported by the adapter, and each user change of the check-all box, ends in
 * calNumAndFee, which rebuilds the ids and totals from the adapter's rows.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RenewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.valviren.appframe.R;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewInvoiceNewHomeFragment extends BaseFragment<InvoicesContract.Presenter>
        implements InvoicesContract.View, BaseQuickAdapter.RequestLoadMoreListener  {

    @BindView(com.sylavio.YMSJ.R.id.rvQuipFierList)
    RecyclerView rcvOrder;

    @BindView(com.sylavio.YMSJ.R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(com.sylavio.YMSJ.R.id.btn_submit)
    Button btn_submit;


    @BindView(com.sylavio.YMSJ.R.id.tv_product_total_prices)
    TextView tv_product_total_prices;

    @BindView(com.sylavio.YMSJ.R.id.tv_product_check_count)
    TextView tv_product_check_count;

    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    /**
     * Sub-order ids of the checked sub-orders, sent as the orderIds extra; it stays null until
     * calNumAndFee first runs.
     */
    private ArrayList<String> orderIds;
    /**
     * Page last requested, starting at 1; onLoadMoreRequested advances it and onFailed steps it
     * back.
     */
    private int pageNum = 1;
    /**
     * Page count from the last non-null response; onLoadMoreRequested ends loading once pageNum
     * would pass it.
     */
    private int pages;
    private MyInvoicesOrderAdapter myInvoicesOrderAdapter;

    @BindView(com.sylavio.YMSJ.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private static final int PAGE_SIZE = 10;

    /**
     * Static, so the value is shared by all instances of this fragment; it holds the row count
     * after the last non-empty response, and refresh sets it to PAGE_SIZE.
     */
    private static int mCurrentCounter = 0;
    /**
     * Static like mCurrentCounter; it holds the total reported by the last non-empty response and
     * is compared with mCurrentCounter to decide whether more pages exist.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * True while a further page is being fetched, so that its response is appended; onResume and
     * refresh clear it.
     */
    private boolean isLoadmore;

    /**
     * 总价
     */
    private double subCheckFees;
    /**
     * 选择数量
     */
    private int subCheckedNum;

    /**
     * 主订单选择数量
     */

    private int checkedNum;

    /**
     * Two decimals, at least one integer digit and no grouping: 12.5 shows as 12.50 and 1234 as
     * 1234.00.
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    @BindView(com.sylavio.YMSJ.R.id.lin_qs)
    LinearLayout lin_qs;

    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;

    private Context mContext;

    public static NewInvoiceNewHomeFragment newInstance() {
        return new NewInvoiceNewHomeFragment();
    }

    @Override
    public int onCreateView() {
        return com.sylavio.YMSJ.R.layout.fragment_new_invoices;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager built in initData.
        mContext = context;
    }


    @Override
    public void loadFragment() {
        tvEmptyContent.setText("暂无订单可供开票");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("NewInvoiceFragment", "onResume");
        // While the loading dialog shows, the whole reset and reload is skipped.
        if (isLoadingDialogShowing()) {
            return;
        }
        // Each resume clears the selection totals and disables submit before asking again for page
        // 1, which replaces the list.
        checkedNum = 0;
        subCheckedNum = 0;
        subCheckFees = 0;
        // ignoreChange is false here, so if the box was ticked its listener unticks every row and
        // sub-order and recomputes the totals.
        cbCheckAll.setChecked(false);
        tv_product_total_prices.setText("¥0.00");
        tv_product_check_count.setText("单数：" + 0);
        btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
        btn_submit.setEnabled(false);

        pageNum = 1;
        isLoadmore = false;
        mPresenter.getNewHomeInvoiceOrderList(pageNum, PAGE_SIZE, 1);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        LogUtil.e("NewInvoiceFragment", "onUserVisible");
    }

    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean data) {

    }

    @Override
    public void initData() {
        // The adapter starts with no data; rows arrive through setNewData or addData in
        // orderListResponse.
        myInvoicesOrderAdapter =
                new MyInvoicesOrderAdapter(com.sylavio.YMSJ.R.layout.item_invoices_order_list, null, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        rcvOrder.setAdapter(myInvoicesOrderAdapter);

        myInvoicesOrderAdapter.setOnLoadMoreListener(this, rcvOrder);
        myInvoicesOrderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

        // Sends the values from the last calNumAndFee; the button is enabled only when that call
        // counted at least one checked sub-order.
        btn_submit.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WriteInvoicesActivity.class);
            intent.putExtra("subCheckedNum", subCheckedNum);
            intent.putExtra("subCheckFees", subCheckFees);
            intent.putExtra("type", 1);
            intent.putExtra("applyInvoiceType", 1);
            intent.putExtra("selectType", 3);
            intent.putStringArrayListExtra("orderIds", orderIds);
            startActivity(intent);
        });


        myInvoicesOrderAdapter.setOnCheckChangeLisetnter(new MyInvoicesOrderAdapter.CheckChangeListener() {
            @Override
            public void onSubCheckChange(boolean isChecked, int position) {

                // Counts the main rows whose flag is set. If every row is checked the box is
                // ticked, otherwise it is cleared; ignoreChange keeps the box's listener from
                // pushing that state back onto all rows. An empty list counts as all checked, so
                // the box is ticked.
                checkedNum = 0;
                myInvoicesOrderAdapter.notifyDataSetChanged();
                for (int i = 0; i < myInvoicesOrderAdapter.getData().size(); i++) {
                    if (myInvoicesOrderAdapter.getData().get(i).isCheck()) {
                        checkedNum++;
                    }
                }
                if (myInvoicesOrderAdapter.getData().size() != checkedNum) {
                    ignoreChange = true;
                    cbCheckAll.setChecked(false);
                    ignoreChange = false;
                } else {

                    ignoreChange = true;
                    cbCheckAll.setChecked(true);
                    ignoreChange = false;
                }
                calNumAndFee();

            }

            @Override
            public void onMainCheckChange(boolean isChecked, int position) {
                checkedNum = 0;
                for (int i = 0; i < myInvoicesOrderAdapter.getData().size(); i++) {
                    if (myInvoicesOrderAdapter.getData().get(i).isCheck()) {
                        checkedNum++;
                    }
                }

                if (myInvoicesOrderAdapter.getData().size() != checkedNum) {
                    ignoreChange = true;
                    cbCheckAll.setChecked(false);
                    ignoreChange = false;
                } else {
                    ignoreChange = true;
                    cbCheckAll.setChecked(true);
                    ignoreChange = false;
                }
                calNumAndFee();
            }
        });

        cbCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // For user changes only, sets every main row and every sub-order to the box's state,
            // then recomputes the totals and redraws.
            if (!ignoreChange) {
                if (isChecked) {

                    for (int i = 0; i < myInvoicesOrderAdapter.getData().size(); i++) {
                        myInvoicesOrderAdapter.getData().get(i).setCheck(true);
                        for (int j = 0; j < myInvoicesOrderAdapter.getData().get(i).getOrderSubList().size(); j++) {
                            myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).setCheck(true);
                        }
                    }
                    checkedNum = myInvoicesOrderAdapter.getData().size();
                } else {
                    for (int i = 0; i < myInvoicesOrderAdapter.getData().size(); i++) {
                        myInvoicesOrderAdapter.getData().get(i).setCheck(false);
                        for (int j = 0; j < myInvoicesOrderAdapter.getData().get(i).getOrderSubList().size(); j++) {
                            myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).setCheck(false);
                        }
                    }
                    checkedNum = 0;
                }
                calNumAndFee();
                myInvoicesOrderAdapter.notifyDataSetChanged();
            }

        });
    }


    // Set while the check-all box is changed programmatically, so its listener skips the change
    boolean ignoreChange = false;


    /**
     * Walks every sub-order of every row and sums count × fee over the checked ones. With checked
     * sub-orders of count 2, fee 10 and count 1, fee 3, subCheckedNum is 2 and subCheckFees is 23,
     * shown as "¥23.00".
     */
    void calNumAndFee() {

        // The same list is cleared and refilled, so it holds only the sub-orders that are checked
        // now.
        if (orderIds == null) {
            orderIds = new ArrayList<>();
        } else {
            orderIds.clear();
        }


        subCheckedNum = 0;
        subCheckFees = 0;
        for (int i = 0; i < myInvoicesOrderAdapter.getData().size(); i++) {
            for (int j = 0; j < myInvoicesOrderAdapter.getData().get(i).getOrderSubList().size(); j++) {
                if (myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).isCheck()) {
                    orderIds.add(myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).getSubOrderId());
                    subCheckedNum++;
                    subCheckFees = subCheckFees + myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).getCount() * myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).getFee();
                }

            }
        }
        tv_product_total_prices.setText("¥" + mFormat.format(subCheckFees));
        tv_product_check_count.setText("单数：" + subCheckedNum);
        // Submit is enabled only when at least one sub-order is checked.
        if (subCheckedNum > 0) {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.blue_solid_bg);
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
        }
    }

    /**
     * Pull-to-refresh handler: it clears the selection like onResume and reloads page 1.
     * mCurrentCounter is set to PAGE_SIZE until the response overwrites it.
     */
    private void refresh() {

        checkedNum = 0;
        subCheckedNum = 0;
        subCheckFees = 0;
        cbCheckAll.setChecked(false);
        tv_product_total_prices.setText("¥0.00");
        tv_product_check_count.setText("单数：0");
        btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
        btn_submit.setEnabled(false);

        // Load more stays off while page 1 reloads; orderListResponse turns it back on when at
        // least PAGE_SIZE rows are shown.
        myInvoicesOrderAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getNewHomeInvoiceOrderList(pageNum, PAGE_SIZE, 1);
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        return new InvoicesPresenter(this);
    }

    /**
     * isLoadmore picks between appending a page and replacing the list. A null response leaves the
     * current rows in place. An empty result shows lin_qs and, outside load-more, clears the rows.
     */
    @Override
    public void orderListResponse(NewInvoiceOrderList myOrderResponse) {
        // Stops both progress indicators and turns pull-to-refresh back on, which
        // onLoadMoreRequested had turned off.
        swipeRefreshLayout.setRefreshing(false);
        myInvoicesOrderAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        if (myOrderResponse != null) {
            pages = myOrderResponse.getPages();
            if (myOrderResponse.getResult() != null && myOrderResponse.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);

                if (isLoadmore) {
                    myInvoicesOrderAdapter.addData(myOrderResponse.getResult());
                } else {
                    myInvoicesOrderAdapter.setNewData(myOrderResponse.getResult());
                }
                // Recounts over all rows, appended ones included: if 10 loaded rows were all
                // checked and 10 unchecked rows arrive, 10 of 20 are checked and the box is
                // cleared.
                checkedNum = 0;
                for (int i = 0; i < myInvoicesOrderAdapter.getData().size(); i++) {
                    if (myInvoicesOrderAdapter.getData().get(i).isCheck()) {
                        checkedNum++;
                    }

                }
                if (myInvoicesOrderAdapter.getData().size() != checkedNum) {
                    ignoreChange = true;
                    cbCheckAll.setChecked(false);
                    ignoreChange = false;
                } else {
                    ignoreChange = true;
                    cbCheckAll.setChecked(true);
                    ignoreChange = false;
                }
                mCurrentCounter = myInvoicesOrderAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();

                // Load more is allowed only when the adapter holds at least PAGE_SIZE rows; a
                // first page of 7 rows turns it off.
                if (myInvoicesOrderAdapter.getData().size() < PAGE_SIZE) {
                    myInvoicesOrderAdapter.setEnableLoadMore(false);
                } else {
                    myInvoicesOrderAdapter.setEnableLoadMore(true);
                }

            } else {
                if (!isLoadmore) {
                    myInvoicesOrderAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }


        }

    }


    @Override
    public void onFailed() {
        // On failure of a later page, pageNum goes back one so that the next load-more asks for
        // the same page again: a failed page 3 leaves pageNum at 2, and the retry advances it to
        // 3. A failed page 1 leaves the rows as they are.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {

            isLoadmore = true;
            pageNum--;
            myInvoicesOrderAdapter.loadMoreFail();

        }
    }

    @Override
    public void invoicesApplySuccess() {


    }

    /**
     * No handling for this list type here; this fragment's rows come from the NewInvoiceOrderList
     * overload.
     */
    @Override
    public void orderListResponse(RenewInvoiceOrderList renewInvoiceOrderList) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads, so that a refresh cannot run at the same
        // time.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", myInvoicesOrderAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);

        // Loading ends when fewer than PAGE_SIZE rows are shown, or when mCurrentCounter has
        // reached TOTAL_COUNTER.
        if (myInvoicesOrderAdapter.getData().size() < PAGE_SIZE) {
            myInvoicesOrderAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                myInvoicesOrderAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {

                    // pageNum advances before the check: with pages = 3, pageNum 2 leads to a
                    // request for page 3, while pageNum 3 ends loading.
                    if (++pageNum > pages) {
                        myInvoicesOrderAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request for the advanced page runs 500 ms later. Refresh stays disabled
                    // until that request ends.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getNewHomeInvoiceOrderList(pageNum, PAGE_SIZE, 1);
                            }
                        }
                    }, 500);
                    return;
                } else {
                    isLoadmore = true;
                    myInvoicesOrderAdapter.loadMoreFail();
                }
            }
        }

        // Reached only on paths that request nothing, so pull-to-refresh comes back at once.
        swipeRefreshLayout.setEnabled(true);
    }
}
