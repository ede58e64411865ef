/*
 * Shows a paged list of orders for a renewal invoice, lets the user tick rows, and opens
 * WriteInvoicesActivity with the ticked ids, their count and their summed fee. Pages come from the
 * presenter's getRenewInvoiceOrderList(page, size), which is started by onResume, by
 * pull-to-refresh and by the adapter's load-more callback. Each request ends in orderListResponse
 * or onFailed. These paths share pageNum, pages, isLoadmore and the two static counters, and
 * isLoadmore decides whether a response appends rows or replaces them. Row ticks and the
 * select-all box are kept in step through ignoreChange, and both check listeners end in
 * calNumAndFee, which rebuilds the totals and the submit button's state.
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

/**
 * Serves as both the presenter's view and the adapter's load-more listener, so the page callbacks
 * and onLoadMoreRequested work on the same paging fields.
 */
public class RenewInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(com.sylavio.YMSJ.R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(com.sylavio.YMSJ.R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(com.sylavio.YMSJ.R.id.btn_submit)
    Button btn_submit;
    @BindView(com.sylavio.YMSJ.R.id.tv_product_check_count)
    TextView tv_product_check_count;
    @BindView(com.sylavio.YMSJ.R.id.tv_product_total_prices)
    TextView tv_product_total_prices;
    @BindView(com.sylavio.YMSJ.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.sylavio.YMSJ.R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;

    private MyInvoicesRenewOrderAdapter myInvoicesRenewOrderAdapter;

    /**
     * Page size sent with every request; it is also the row count below which load-more is
     * switched off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page of the last request; onLoadMoreRequested raises it and onFailed lowers it
     * again.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last non-null response; it caps pageNum in onLoadMoreRequested.
     */
    private int pages;
    /**
     * True while the pending request is for a further page, so its response is appended instead of
     * replacing the rows.
     */
    private boolean isLoadmore;
    private Context mContext;
    /**
     * Ids of ticked rows, rebuilt by calNumAndFee and sent with the submit intent; null until
     * calNumAndFee first runs.
     */
    private ArrayList<String> orderIds;

    private int subCheckedNum;//子类总数合计
    private double subCheckFees;//子类总修费用合计


    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private int checkedNum;
    /**
     * Set around programmatic setChecked calls on cbCheckAll so that its listener returns early
     * and leaves the row ticks alone.
     */
    boolean ignoreChange = false;

    /**
     * Always shows two decimals: 0 gives "0.00" and 19.5 gives "19.50".
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    public static RenewInvoiceFragment newInstance() {
        return new RenewInvoiceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Skipped while the loading dialog shows; otherwise totals and paging reset and page 1 is
        // fetched again on every resume, including a return from WriteInvoicesActivity.
        if (!isLoadingDialogShowing()) {
            checkedNum = 0;
            subCheckFees = 0;
            subCheckedNum = 0;
            tv_product_total_prices.setText("¥0.00");
            tv_product_check_count.setText("单数：0");
            // Goes through cbCheckAll's listener because ignoreChange is false, so if the box was
            // checked every loaded row is unticked and calNumAndFee runs.
            cbCheckAll.setChecked(false);
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
            pageNum = 1;
            isLoadmore = false;
            mPresenter.getRenewInvoiceOrderList(1, PAGE_SIZE);
        }
    }

    @Override
    public int onCreateView() {
        return com.sylavio.YMSJ.R.layout.fragment_new_invoices;
    }

    @Override
    public void initData() {
        // Starts empty; rows arrive through setNewData or addData in orderListResponse.
        myInvoicesRenewOrderAdapter = new MyInvoicesRenewOrderAdapter(com.sylavio.YMSJ.R.layout.item_renew_invoices_order_list, null, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(myInvoicesRenewOrderAdapter);
        myInvoicesRenewOrderAdapter.setOnLoadMoreListener(this, rcvOrder);//加载更多
        myInvoicesRenewOrderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//渐显动画

        /**
         * 下拉刷新
         */
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

        // calNumAndFee is the only code here that enables the button, and it fills orderIds in the
        // same pass, so the extras match the ticked rows.
        btn_submit.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WriteInvoicesActivity.class);
            intent.putExtra("subCheckedNum", subCheckedNum);
            intent.putExtra("subCheckFees", subCheckFees);
            intent.putExtra("type", 2);//续开
            intent.putExtra("applyInvoiceType", 2);
            intent.putExtra("selectType", 1);
            intent.putStringArrayListExtra("orderIds", orderIds);
            startActivity(intent);

        });
        myInvoicesRenewOrderAdapter.setOnCheckChangeLisetnter(new MyInvoicesRenewOrderAdapter.CheckChangeListener() {
            @Override
            public void onMainCheckChange(boolean isChecked, int position) {
                // Recounts every row instead of adjusting by isChecked, so the count stays right
                // whatever the row's previous state was.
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
                calNumAndFee();
            }
        });
        cbCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (ignoreChange) {
                return;
            }
            // Writes the flag on each item and then redraws all rows with notifyDataSetChanged.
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
            myInvoicesRenewOrderAdapter.notifyDataSetChanged();

        });
    }

    /**
     * Derives orderIds, count and fee from the ticked rows in one pass. For example, two ticked
     * rows with amountFee 12.5 and 7 give "¥19.50", "单数：2" and an enabled blue button, and no
     * ticked rows give "¥0.00" and a grey, disabled button.
     */
    void calNumAndFee() {
        if (orderIds == null) {
            orderIds = new ArrayList<>();
        } else {
            orderIds.clear();
        }
        subCheckedNum = 0;
        subCheckFees = 0;

        for (int i = 0; i < myInvoicesRenewOrderAdapter.getData().size(); i++) {
            if (myInvoicesRenewOrderAdapter.getData().get(i).isCheck()) {
                orderIds.add(myInvoicesRenewOrderAdapter.getData().get(i).getId());
                subCheckedNum++;
                subCheckFees += myInvoicesRenewOrderAdapter.getData().get(i).getAmountFee();
            }
        }
        tv_product_total_prices.setText("¥" + mFormat.format(subCheckFees));
        tv_product_check_count.setText("单数：" + subCheckedNum);
        if (subCheckedNum > 0) {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.blue_solid_bg);
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
        }
    }

    /**
     * 列表刷新操作
     */
    private void refresh() {
        // Same reset as onResume, except that load-more stays off until the response decides
        // whether it applies again.
        checkedNum = 0;
        subCheckFees = 0;
        subCheckedNum = 0;
        tv_product_total_prices.setText("¥0.00");
        tv_product_check_count.setText("单数：0");
        cbCheckAll.setChecked(false);
        btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
        btn_submit.setEnabled(false);

        /**
         * 禁用加载更多
         */
        myInvoicesRenewOrderAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null)
            mPresenter.getRenewInvoiceOrderList(pageNum, PAGE_SIZE);
        //刷新重写计值
        isLoadmore = false;
        // Assumes one full page until the response sets the real row count.
        mCurrentCounter = PAGE_SIZE;
    }


    @Override
    public InvoicesContract.Presenter initPresenter() {
        return new InvoicesPresenter(this);
    }

    @Override
    public void orderListResponse(RenewInvoiceOrderList renewInvoiceOrderList) {
        // Handles first load, refresh and load-more alike: the indicators stop first, and a null
        // list leaves the rows as they were.
        swipeRefreshLayout.setRefreshing(false);
        myInvoicesRenewOrderAdapter.loadMoreComplete();//重置加载布局
        swipeRefreshLayout.setRefreshing(false);//结束刷新
        swipeRefreshLayout.setEnabled(true);
        if (renewInvoiceOrderList != null) {
            pages = renewInvoiceOrderList.getPages();//总页数
            if (renewInvoiceOrderList.getResult() != null && renewInvoiceOrderList.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                orderSubDTOListBeanList = new ArrayList<>();

                if (isLoadmore) {
                    myInvoicesRenewOrderAdapter.addData(renewInvoiceOrderList.getResult());//加载更多
                } else {
                    myInvoicesRenewOrderAdapter.setNewData(renewInvoiceOrderList.getResult());//首次加载or下拉刷新
                }
                // Counted over all rows, appended ones included, so the box stays checked only if
                // every loaded row is ticked.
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
                // Both counters drive onLoadMoreRequested; for example, a total of 23 stops
                // further pages once 23 rows are loaded.
                mCurrentCounter = myInvoicesRenewOrderAdapter.getData().size();
                TOTAL_COUNTER = renewInvoiceOrderList.getTotal();
                // Compares all loaded rows, not just this page, with PAGE_SIZE; fewer than 10 rows
                // in total turns load-more off.
                if (myInvoicesRenewOrderAdapter.getData().size() < PAGE_SIZE) {
                    myInvoicesRenewOrderAdapter.setEnableLoadMore(false);
                } else {
                    myInvoicesRenewOrderAdapter.setEnableLoadMore(true);
                }

            } else {
                // An empty result shows the empty view; a page-1 load also clears the old rows.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    myInvoicesRenewOrderAdapter.setNewData(null);
                }
            }


        }
    }

    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);// 结束刷新
        swipeRefreshLayout.setEnabled(true);
        // Only a failed later page is rolled back. If page 3 fails, pageNum returns to 2, the
        // adapter shows its retry state, and the next load-more asks for page 3 again; a failed
        // page-1 load changes nothing here.
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            isLoadmore = true;
            pageNum--;
            myInvoicesRenewOrderAdapter.loadMoreFail();
        }
    }

    /**
     * The new-invoice overload of the contract; this fragment requests only the renewal list, so
     * it does nothing.
     */
    @Override
    public void orderListResponse(NewInvoiceOrderList myOrderResponse) {

    }
    /**
     * Static, so shared by every instance of this fragment; refresh and orderListResponse set
     * these, and onLoadMoreRequested and onFailed read them.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;//加载更多

        // Pull-to-refresh is disabled so it cannot start a page-1 load while a page is chosen. It
        // is enabled again when the page request ends, or at the end of this method if none is sent.
        swipeRefreshLayout.setEnabled(false);
        /**
         * 设置列表页面不足一页不允许加载更多
         */
        LogUtil.w("我的订单", myInvoicesRenewOrderAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Tried in order: fewer rows than one page ends load-more with its footer hidden, all
        // TOTAL_COUNTER rows loaded ends it normally, and otherwise the next page is tried.
        if (myInvoicesRenewOrderAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            myInvoicesRenewOrderAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            //数据全部加载完毕
            myInvoicesRenewOrderAdapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                pageNum++;
                // For example, with pages 3 and pageNum already 3, pageNum becomes 4 and load-more
                // ends with no request.
                if (pageNum > pages) {
                    myInvoicesRenewOrderAdapter.loadMoreEnd();//数据加载完毕limit
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // Sends the request 500 ms later; returning leaves pull-to-refresh off until
                // orderListResponse or onFailed turns it back on.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null)
                            mPresenter.getRenewInvoiceOrderList(pageNum, PAGE_SIZE);
                    }
                }, 500);//后台网络请求
                return;

            } else {
                isLoadmore = true;
                myInvoicesRenewOrderAdapter.loadMoreFail();//加载失败
            }
        }

        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Contract callbacks that this list does not use.
     */
    @Override
    public void invoicesApplySuccess() {

    }

    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean data) {

    }
}
