/*
 * Shows a paged, checkable list of renewal orders and opens WriteInvoicesActivity with the checked
 * orders' ids, count and summed fee. Every list request goes through
 * mPresenter.getReNewHomeInvoiceOrderList, and each result comes back in
 * orderListResponse(RenewInvoiceOrderList). That method replaces or appends rows depending on
 * isLoadmore. onLoadMoreRequested advances pageNum, and onFailed steps it back after a failed
 * page. Row checkboxes and the check-all box both end in calNumAndFee, which rebuilds the
 * selection from the adapter's rows. ignoreChange keeps the check-all box in step with the rows
 * without its listener rewriting every row.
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

public class RenewInvoiceNewHomeFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(com.sylavio.YMSJ.R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(com.sylavio.YMSJ.R.id.cbCheckAll)
    CheckBox cbCheckAll;

    @BindView(com.sylavio.YMSJ.R.id.btn_submit)
    Button btn_submit;
    @BindView(com.sylavio.YMSJ.R.id.tv_product_total_prices)
    TextView tv_product_total_prices;
    @BindView(com.sylavio.YMSJ.R.id.tv_product_check_count)
    TextView tv_product_check_count;
    @BindView(com.sylavio.YMSJ.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.sylavio.YMSJ.R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;


    /**
     * Its getData() rows are the only source for every count, total and selected id in this
     * fragment.
     */
    private MyInvoicesRenewOrderAdapter myInvoicesRenewOrderAdapter;

    private List<ShopCareBaseBean> orderSubDTOListBeanList;

    private Context mContext;

    /**
     * Stays null until calNumAndFee first runs; after that the same list is cleared and refilled,
     * and the submit intent reads it at click time.
     */
    private ArrayList<String> orderIds;

    /**
     * Current page number (paging parameter)
     */
    private int pageNum = 1;

    /**
     * Serves both as the request page size and as the threshold below which the list is treated as
     * complete.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so shared by every instance of this fragment; set from the response total and
     * compared with mCurrentCounter.
     */
    private static int TOTAL_COUNTER;
    /**
     * Page count from the latest response; onLoadMoreRequested stops once pageNum passes it.
     */
    private int pages;
    /**
     * Number of items currently shown
     */
    private static int mCurrentCounter;


    /**
     * Only compared with the row count to decide whether the check-all box should show as checked.
     */
    private int checkedNum;
    /**
     * Set only by calNumAndFee or the resets, and sent with subCheckFees in the submit intent.
     */
    private int subCheckedNum;
    /**
     * true: loading more
     * false: not loading more
     */
    private boolean isLoadmore;

    private double subCheckFees;
    // Suppresses the check-all listener while it is set from code
    boolean ignoreChange = false;
    /**
     * Always two decimals, e.g. 1234.5 formats as "1234.50" and 0 as "0.00".
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    public static RenewInvoiceNewHomeFragment newInstance() {
        return new RenewInvoiceNewHomeFragment();
    }


    @Override
    public int onCreateView() {
        return com.sylavio.YMSJ.R.layout.fragment_new_invoices
                ;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the RecyclerView's layout manager in initData.
        mContext = context;
    }

    @Override
    public void loadFragment() {
        tvEmptyContent.setText("\u6682\u65e0\u8ba2\u5355\u53ef\u4f9b\u5f00\u7968");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("NewInvoiceFragment", "onResume");
        // While a loading dialog is showing, the reset and reload are skipped. Otherwise the
        // selection and totals are cleared before the list is requested again from page 1.
        if (!isLoadingDialogShowing()) {
            pageNum = 1;
            isLoadmore = false;
            checkedNum = 0;
            subCheckFees = 0;
            subCheckedNum = 0;
            tv_product_total_prices.setText("\u00a5" + "0.00");
            tv_product_check_count.setText("\u5355\u6570\uff1a" + 0);
            // If the box was checked, this change reaches the check-all listener, which unchecks
            // every row and recalculates; if it was already unchecked, nothing fires.
            cbCheckAll.setChecked(false);
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
            // Every list request here passes 2 as the third argument.
            mPresenter.getReNewHomeInvoiceOrderList(pageNum, PAGE_SIZE, 2);
        }
    }

    @Override
    public void initData() {
        myInvoicesRenewOrderAdapter = new MyInvoicesRenewOrderAdapter(com.sylavio.YMSJ.R.layout.item_renew_invoices_order_list, null, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(myInvoicesRenewOrderAdapter);
        // Calls onLoadMoreRequested on this fragment when the list is scrolled to its end.
        myInvoicesRenewOrderAdapter.setOnLoadMoreListener(this, rcvOrder);
        myInvoicesRenewOrderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        // Submit
        btn_submit.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WriteInvoicesActivity.class);
            // These values are the ones from the last calNumAndFee; the button is disabled until
            // at least one row is checked.
            intent.putExtra("subCheckedNum", subCheckedNum);
            intent.putExtra("subCheckFees", subCheckFees);
            intent.putExtra("applyInvoiceType", 2);
            intent.putExtra("type", 2);
            intent.putExtra("selectType", 3);
            intent.putStringArrayListExtra("orderIds", orderIds);
            startActivity(intent);
        });
        // Item checkbox listener
        myInvoicesRenewOrderAdapter.setOnCheckChangeLisetnter(new MyInvoicesRenewOrderAdapter.CheckChangeListener() {
            @Override
            public void onMainCheckChange(boolean isChecked, int position) {
                // Recounts every row from scratch, so position is not needed.
                checkedNum = 0;
                for (int i = 0; i < myInvoicesRenewOrderAdapter.getData().size(); i++) {
                    if (myInvoicesRenewOrderAdapter.getData().get(i).isCheck()) {
                        checkedNum++;
                    }
                }
                if (myInvoicesRenewOrderAdapter.getData().size() != checkedNum) {
                    // With ignoreChange set, the check-all listener skips its work, so unchecking
                    // one row only clears the box. Example: with 3 rows and one unchecked,
                    // checkedNum is 2, not 3, and the other two rows stay checked.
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
            // Only changes made by the user reach this branch; changes made from code are wrapped
            // in ignoreChange.
            if (!ignoreChange) {
                if (isChecked) {
                    for (int i = 0; i < myInvoicesRenewOrderAdapter.getData().size(); i++) {
                        myInvoicesRenewOrderAdapter.getData().get(i).setCheck(true);
                    }
                    checkedNum = myInvoicesRenewOrderAdapter.getData().size();
                } else {
                    for (int i = 0; i < myInvoicesRenewOrderAdapter.getData().size(); i++) {
                        myInvoicesRenewOrderAdapter.getData().get(i).setCheck(false);
                    }
                    checkedNum = 0;
                }
                calNumAndFee();
                // Redraws the rows because their check flags changed in the data, not through
                // their views.
                myInvoicesRenewOrderAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Collects the checked orders and updates count, total fee and submit button
     */
    void calNumAndFee() {
        // Recomputes all selection state from the rows rather than adjusting it step by step.
        // Example: two checked rows with fees 12.5 and 7.5 give subCheckedNum 2, subCheckFees
        // 20.0, shown as 20.00.
        if (orderIds == null) {
            orderIds = new ArrayList<>();
        } else {
            orderIds.clear();
        }
        subCheckedNum = 0;
        subCheckFees = 0;
        for (int i = 0; i < myInvoicesRenewOrderAdapter.getData().size(); i++) {
            if (myInvoicesRenewOrderAdapter.getData().get(i).isCheck()) {
                orderIds.add(myInvoicesRenewOrderAdapter.getData().get(i).getRenewId());
                subCheckedNum++;
                subCheckFees = subCheckFees + myInvoicesRenewOrderAdapter.getData().get(i).getFee();
            }
        }
        tv_product_total_prices.setText("\u00a5" + mFormat.format(subCheckFees));
        tv_product_check_count.setText("\u5355\u6570\uff1a" + subCheckedNum);

        // The submit button is enabled only while at least one row is checked.
        if (subCheckedNum > 0) {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.blue_solid_bg);
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
        }
    }

    private void refresh() {
        checkedNum = 0;
        subCheckFees = 0;
        subCheckedNum = 0;
        tv_product_total_prices.setText("\u00a5" + "0.00");
        tv_product_check_count.setText("\u5355\u6570\uff1a" + 0);
        // As in onResume, this fires the check-all listener only if the box was checked before.
        cbCheckAll.setChecked(false);
        btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
        btn_submit.setEnabled(false);

        // Load-more stays off until the response turns it back on, based on the row count.
        myInvoicesRenewOrderAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getReNewHomeInvoiceOrderList(pageNum, PAGE_SIZE, 2);
        }

        // Because isLoadmore is false, the response replaces the rows instead of appending to
        // them.
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        return new InvoicesPresenter(this);
    }

    @Override
    public void orderListResponse(RenewInvoiceOrderList renewInvoiceOrderList) {
        // Stops both the pull-to-refresh spinner and the load-more footer, whatever the result.
        swipeRefreshLayout.setRefreshing(false);
        myInvoicesRenewOrderAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);

        // A null response changes nothing beyond the spinner and footer state set above.
        if (renewInvoiceOrderList != null) {
            pages = renewInvoiceOrderList.getPages();
            if (renewInvoiceOrderList.getResult() != null && renewInvoiceOrderList.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                orderSubDTOListBeanList = new ArrayList<>();
                if (isLoadmore) {
                    myInvoicesRenewOrderAdapter.addData(renewInvoiceOrderList.getResult());
                } else {
                    myInvoicesRenewOrderAdapter.setNewData(renewInvoiceOrderList.getResult());
                }

                // Recounts across all rows so the check-all box matches the rows. If 10 checked
                // rows gain 10 unchecked ones, 10 is not 20 and the box is cleared. calNumAndFee
                // is not called here, so the shown count and fee keep their earlier values.
                checkedNum = 0;
                for (int i = 0; i < myInvoicesRenewOrderAdapter.getData().size(); i++) {
                    if (myInvoicesRenewOrderAdapter.getData().get(i).isCheck()) {
                        checkedNum++;
                    }
                }
                if (myInvoicesRenewOrderAdapter.getData().size() != checkedNum) {
                    ignoreChange = true;
                    cbCheckAll.setChecked(false);
                    ignoreChange = false;
                } else {
                    ignoreChange = true;
                    cbCheckAll.setChecked(true);
                    ignoreChange = false;
                }

                mCurrentCounter = myInvoicesRenewOrderAdapter.getData().size();
                TOTAL_COUNTER = renewInvoiceOrderList.getTotal();
                // Compares the total row count, not the new page's size. A first page of 7 rows
                // turns load-more off, and 10 rows turn it on.
                if (myInvoicesRenewOrderAdapter.getData().size() < PAGE_SIZE) {
                    myInvoicesRenewOrderAdapter.setEnableLoadMore(false);
                } else {
                    myInvoicesRenewOrderAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty load-more result keeps the rows already shown; an empty first load or
                // refresh clears them. Either way lin_qs is made visible.
                if (!isLoadmore) {
                    myInvoicesRenewOrderAdapter.setNewData(new ArrayList<>());
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing here; this screen's list arrives through the RenewInvoiceOrderList overload.
     */
    @Override
    public void orderListResponse(NewInvoiceOrderList myOrderResponse) {

    }

    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean data) {

    }

    @Override
    public void invoicesApplySuccess() {

    }

    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        // Steps back only after a failed load-more page, which means pageNum above 1 with rows
        // still missing. Example: 10 shown of 25 with page 2 failing sets pageNum back to 1, so
        // the next attempt asks for page 2 again.
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            pageNum--;
            isLoadmore = true;
            myInvoicesRenewOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Disable pull-to-refresh so both don't run at once
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("\u6211\u7684\u8ba2\u5355", myInvoicesRenewOrderAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer rows than one page means the first page was already the last.
        if (myInvoicesRenewOrderAdapter.getData().size() < PAGE_SIZE) {
            myInvoicesRenewOrderAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            myInvoicesRenewOrderAdapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                pageNum++;
                // Example: with pages 3 and pageNum now 4, the footer ends and pull-to-refresh is
                // turned back on.
                if (pageNum > pages) {
                    myInvoicesRenewOrderAdapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // Request the next page after a short delay
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getReNewHomeInvoiceOrderList(pageNum, PAGE_SIZE, 2);
                        }
                    }
                }, 500);
                // Pull-to-refresh stays disabled until the page request ends.
                return;
            } else {
                isLoadmore = true;
                myInvoicesRenewOrderAdapter.loadMoreFail();
            }
        }
        // Re-enable pull-to-refresh
        swipeRefreshLayout.setEnabled(true);
    }
}
