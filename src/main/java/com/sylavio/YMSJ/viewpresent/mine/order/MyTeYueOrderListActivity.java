/*
 * Displays a paged order list with a total count and a view shown when empty. pageNum and pages
 * are shared by the request, refresh, load-more and response paths: page 1 is requested on start
 * and on pull-to-refresh, load-more asks for the next page until pages is reached, and a response
 * replaces the list on page 1 or appends to it otherwise. A failure steps pageNum back so the same
 * page is asked for again.
 */
package com.sylavio.YMSJ.viewpresent.mine.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyTeYueOrderResponse;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyTeYueOrderListAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListContract;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 特约订单列表，分页加载
 */
public class MyTeYueOrderListActivity extends BaseActivity<OrderListContract.Presenter> implements OrderListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PAGE_SIZE = 10;

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.swipe_refresh_Layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.lin_qs)
    LinearLayout linQs;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;

    private MyTeYueOrderListAdapter adapter;
    private List<MyTeYueOrderResponse.ResultBean> list;
    /**
     * Page last requested, starting at 1.
     */
    private int pageNum = 1;
    /**
     * Page count from the latest response; 0 until the first one arrives, so an early load-more
     * ends at once because 1 >= 0.
     */
    private int pages;

    @Override
    public OrderListContract.Presenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_teyue_order_list);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("特约订单");
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter is given list itself; later code mutates list and calls notifyDataSetChanged
        // rather than handing the adapter new data.
        adapter = new MyTeYueOrderListAdapter(R.layout.item_roder_list_new_two, list, this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rcvOrder);
        pageNum = 1;
        mPresenter.getTeYueOrderList(pageNum, PAGE_SIZE);
    }

    @Override
    public void initListener() {
        super.initListener();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            mPresenter.getTeYueOrderList(pageNum, PAGE_SIZE);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // With pages = 3, a request after page 3 has loaded only marks the end, while one after
        // page 2 asks for page 3.
        if (pageNum >= pages) {
            adapter.loadMoreEnd();
        } else {
            pageNum++;
            mPresenter.getTeYueOrderList(pageNum, PAGE_SIZE);
        }
    }

    @Override
    public void teyueOrderListResponse(MyTeYueOrderResponse orderResponse) {
        // Both indicators stop before the null check, so a null response leaves no spinner
        // running.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (orderResponse == null) {
            return;
        }
        pages = orderResponse.getPages();
        tvOrderTotal.setText("共计：" + orderResponse.getTotal() + "单");
        // Page 1, whether from the first load or a refresh, replaces the old rows.
        if (pageNum == 1) {
            list.clear();
        }
        if (orderResponse.getResult() != null) {
            list.addAll(orderResponse.getResult());
        }
        adapter.notifyDataSetChanged();
        // Shown only when no rows remain after this update.
        linQs.setVisibility(list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);
        // Undoes the increment from onLoadMoreRequested: a failed page 3 sets pageNum back to 2 so
        // the next load-more asks for 3 again; page 1 stays 1.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }
}
