/*
 * Lists orders that can still be invoiced in a paged, pull-to-refresh RecyclerView. The user can
 * tick whole orders or single sub-orders, and the ticked sub-order ids, their count and their
 * total fee are passed to WriteInvoicesActivity. onResume and refresh reset the selection and ask
 * the presenter for page 1. orderListResponse then replaces or appends rows depending on
 * isLoadmore, and onLoadMoreRequested advances pageNum before asking for the next page. Every
 * selection change ends in calNumAndFee, which rebuilds orderIds, subCheckedNum and subCheckFees
 * from the adapter's check flags. ignoreChange stops code-driven changes to the select-all box
 * from re-running its listener.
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

public class NewInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(com.sylavio.YMSJ.R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(com.sylavio.YMSJ.R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(com.sylavio.YMSJ.R.id.btn_submit)
    Button btn_submit;
    @BindView(com.sylavio.YMSJ.R.id.tv_product_total_prices)
    TextView tv_product_total_prices;//应付款总额
    @BindView(com.sylavio.YMSJ.R.id.tv_product_check_count)
    TextView tv_product_check_count;//数量

    @BindView(com.sylavio.YMSJ.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.sylavio.YMSJ.R.id.lin_qs)
    LinearLayout lin_qs;

    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private MyInvoicesOrderAdapter myInvoicesOrderAdapter;
    /**
     * Compared with the adapter's row count to decide whether cbCheckAll shows as ticked.
     */
    private int checkedNum;//选中订单数量
    /**
     * Rows held by the adapter after the last response. It is static, so every instance of this
     * fragment shares it; load-more compares it with TOTAL_COUNTER.
     */
    private static int mCurrentCounter;
    private static final int PAGE_SIZE = 10;
    /**
     * Server-side total from the last non-empty response, also static.
     */
    private static int TOTAL_COUNTER;
    /**
     * Page count from the last response; a pageNum above it ends load-more.
     */
    private int pages;
    private int pageNum = 1;
    /**
     * True while a next-page request is pending, so orderListResponse appends rows instead of
     * replacing them.
     */
    private boolean isLoadmore;
    /**
     * Always two decimals with at least one integer digit, e.g. 12.5 becomes "12.50" and 0.3
     * becomes "0.30".
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");
    /**
     * Set around code-driven setChecked calls on cbCheckAll so its listener does not tick or
     * untick every row.
     */
    boolean ignoreChange = false;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;
    /**
     * subCheckedNum, subCheckFees and orderIds are rebuilt by calNumAndFee and sent as extras on
     * submit.
     */
    private int subCheckedNum;
    private double subCheckFees;
    private ArrayList<String> orderIds;
    private Context mContext;

    public static NewInvoiceFragment newInstance() {
        return new NewInvoiceFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void loadFragment() {
        // tvEmptyContent is looked up through the framework's R, unlike the other views here.
        tvEmptyContent.setText("暂无订单可供开票");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("NewInvoiceFragment", "onResume");
        // While a loading dialog shows, nothing is reset; otherwise each resume clears totals and
        // reloads page 1, replacing the rows.
        if (!isLoadingDialogShowing()) {
            checkedNum = 0;
            subCheckedNum = 0;
            subCheckFees = 0.0;
            // If the box was ticked, this fires its listener with ignoreChange false, which
            // unticks every row and sub-order.
            cbCheckAll.setChecked(false);
            tv_product_total_prices.setText("¥0.00");
            tv_product_check_count.setText("单数：0");

            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
            pageNum = 1;
            isLoadmore = false;
            mPresenter.getNewInvoiceOrderList(1, PAGE_SIZE);
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        LogUtil.e("NewInvoiceFragment", "onUserVisible");

    }

    @Override
    public void initData() {
        // Starts with no data; rows arrive in orderListResponse.
        myInvoicesOrderAdapter = new MyInvoicesOrderAdapter(com.sylavio.YMSJ.R.layout.item_invoices_order_list, null, getActivity());

        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //给RecyclerView设置适配器
        rcvOrder.setAdapter(myInvoicesOrderAdapter);
        //设置加载更多监听
        myInvoicesOrderAdapter.setOnLoadMoreListener(this, rcvOrder);
        //打开加载动画
        myInvoicesOrderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
        // Clickable only after calNumAndFee finds at least one ticked sub-order; type, selectType
        // and applyInvoiceType are always 1 here.
        btn_submit.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WriteInvoicesActivity.class);
            intent.putExtra("subCheckedNum", subCheckedNum);
            intent.putExtra("subCheckFees", subCheckFees);
            intent.putExtra("type", 1);
            intent.putExtra("selectType", 1);
            intent.putExtra("applyInvoiceType", 1);
            intent.putStringArrayListExtra("orderIds", orderIds);
            startActivity(intent);
        });
        // Both callbacks recount ticked order rows and sync cbCheckAll; only onSubCheckChange
        // redraws every row first. Example: 3 rows with 2 ticked gives 2 != 3, so the box is
        // unticked under ignoreChange and the rows keep their flags.
        myInvoicesOrderAdapter.setOnCheckChangeLisetnter(new MyInvoicesOrderAdapter.CheckChangeListener() {
            @Override
            public void onSubCheckChange(boolean isChecked, int position) {
                checkedNum = 0;
                myInvoicesOrderAdapter.notifyDataSetChanged();
                for (int j = 0; j < myInvoicesOrderAdapter.getData().size(); j++) {
                    if (myInvoicesOrderAdapter.getData().get(j).isCheck()) {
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
                for (int j = 0; j < myInvoicesOrderAdapter.getData().size(); j++) {
                    if (myInvoicesOrderAdapter.getData().get(j).isCheck()) {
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
        // Acts only on user changes. It sets the same flag on every order and every sub-order,
        // then recomputes totals before redrawing.
        cbCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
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

    //计算
    void calNumAndFee() {
        // The same list is cleared and refilled, so the submit extras always match the current
        // ticks. Only sub-order flags count. Example: ticked sub-orders with count 2, fee 10.5 and
        // count 1, fee 3 give subCheckedNum 2, subCheckFees 24.0, shown as "¥24.00".
        if (orderIds == null) {
            orderIds = new ArrayList<>();
        } else {
            orderIds.clear();
        }
        subCheckedNum = 0;
        subCheckFees = 0.0;
        for (int i = 0; i < myInvoicesOrderAdapter.getData().size(); i++) {
            for (int j = 0; j < myInvoicesOrderAdapter.getData().get(i).getOrderSubList().size(); j++) {
                if (myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).isCheck()) {
                    orderIds.add(myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).getSubOrderId());
                    subCheckedNum++;
                    subCheckFees += myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).getCount() *
                            myInvoicesOrderAdapter.getData().get(i).getOrderSubList().get(j).getFee();
                }
            }
        }

        tv_product_total_prices.setText("¥" + mFormat.format(subCheckFees));
        tv_product_check_count.setText("单数：" + subCheckedNum);
        // The submit button is enabled only when at least one sub-order is ticked.
        if (subCheckedNum > 0) {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.blue_solid_bg);
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
        }
    }

    /**
     * 刷新
     */
    private void refresh() {

        // Same reset as onResume, plus load-more is switched off until the page-1 response turns
        // it on again. mCurrentCounter is overwritten with the real row count once that response
        // arrives.
        checkedNum = 0;
        subCheckedNum = 0;
        subCheckFees = 0.0;
        cbCheckAll.setChecked(false);
        tv_product_total_prices.setText("¥0.00");
        tv_product_check_count.setText("单数：0");
        btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
        btn_submit.setEnabled(false);
        myInvoicesOrderAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getNewInvoiceOrderList(pageNum, PAGE_SIZE);
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        return new InvoicesPresenter(this);
    }

    /**
     * Empty: this screen ignores this result.
     */
    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean data) {

    }

    @Override
    public void invoicesApplySuccess() {

    }

    /**
     * Empty: only the NewInvoiceOrderList overload below is used by this screen.
     */
    @Override
    public void orderListResponse(RenewInvoiceOrderList myOrderResponse) {
    }

    /**
     * A load-more response appends to the list, any other replaces it. An empty result shows the
     * lin_qs view and, unless loading more, clears the rows; a null result leaves them as they are.
     */
    @Override
    public void orderListResponse(NewInvoiceOrderList myOrderResponse) {
        swipeRefreshLayout.setRefreshing(false);
        // Ends the load-more footer's loading state for both first-page and next-page responses.
        myInvoicesOrderAdapter.loadMoreComplete();
        // Re-enables pull-to-refresh, which onLoadMoreRequested disabled.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        if (myOrderResponse != null) {
            // Stored even when the result is empty.
            pages = myOrderResponse.getPages();
            if (myOrderResponse.getResult() != null && myOrderResponse.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    myInvoicesOrderAdapter.addData(myOrderResponse.getResult());
                } else {
                    myInvoicesOrderAdapter.setNewData(myOrderResponse.getResult());
                }
                // Counts across all held rows, so appended unticked rows untick the box. Example:
                // 10 ticked rows plus 10 appended unticked rows gives 10 != 20.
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
                // onLoadMoreRequested and onFailed compare these two values.
                mCurrentCounter = myInvoicesOrderAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();
                // Tests the total rows held, not the size of this page. Example: 7 rows turns
                // load-more off, while 10 or more turns it on.
                if (myInvoicesOrderAdapter.getData().size() < PAGE_SIZE) {
                    myInvoicesOrderAdapter.setEnableLoadMore(false);
                } else {
                    myInvoicesOrderAdapter.setEnableLoadMore(true);
                }
            } else {
                if (!isLoadmore) {
                    // An empty first page clears the list; an empty extra page keeps the rows
                    // already shown.
                    myInvoicesOrderAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        // Only a failed later page is rolled back, so the next load-more asks for the same page
        // again. Example: page 3 fails, pageNum drops to 2, and the retry raises it back to 3.
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            isLoadmore = true;
            pageNum--;
            myInvoicesOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh stays disabled while a requested page is pending, so the two do not
        // overlap.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", myInvoicesOrderAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // With fewer than PAGE_SIZE rows, load-more ends and loadMoreEnd(true) hides the end
        // footer; when all TOTAL_COUNTER rows are held, the footer shows the end state.
        if (myInvoicesOrderAdapter.getData().size() < PAGE_SIZE) {
            myInvoicesOrderAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            myInvoicesOrderAdapter.loadMoreEnd();
        } else {
            //更新数据
            if (isLoadmore) {
                // pageNum is raised before the request and lowered again by onFailed. Example:
                // with pages 3, going from 3 to 4 ends load-more without a request.
                pageNum++;
                if (pageNum > pages) {
                    myInvoicesOrderAdapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // Requests the page after 500 ms; pull-to-refresh stays off until
                // orderListResponse or onFailed turns it back on.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getNewInvoiceOrderList(pageNum, PAGE_SIZE);
                        }
                    }
                }, 500);
                return;
            } else {
                isLoadmore = true;
                myInvoicesOrderAdapter.loadMoreFail();
            }
        }
        // Reached only when no request was made, so pull-to-refresh is restored at once.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public int onCreateView() {
        // Layout holding the views that the @BindView fields refer to.
        return com.sylavio.YMSJ.R.layout.fragment_new_invoices;
    }
}
