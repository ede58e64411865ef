/*
 * Shows a paged list of home water machine work orders, filtered by the status extra, with
 * pull-to-refresh and load-more. initData sets up the title, the search button and the adapter.
 * onResume and pull-to-refresh both reset to page 1 and call getNewHomeAgentList, while
 * onLoadMoreRequested asks for the next page after a 500 ms delay. Each answer arrives in
 * getNewHomeAgentListSuccess. It replaces or appends the adapter data depending on isLoadmore and
 * records the page and total counts that later load-more calls compare against. An
 * ExitMessageEvent with message 2 closes the screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.NewHomeWorkOrderListAdapter;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentDirectDeliveryActivity;
import com.valviren.appframe.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版家用机工单列表
 */
public class NewHomeWorkOrderListActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Tells the success callback whether to append (true) or replace (false). onLoadMoreRequested
     * sets it to true, and each page-1 reload sets it to false.
     */
    private boolean isLoadmore;
    @BindView(com.sylavio.YMSJ.R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;
    @BindView(com.sylavio.YMSJ.R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(com.sylavio.YMSJ.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Context mContext;
    private NewHomeWorkOrderListAdapter mAdapter;
    @BindView(com.sylavio.YMSJ.R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(com.sylavio.YMSJ.R.id.viewStatusBar)//状态栏占位
            View viewStatusBar;
    /**
     * Page numbers start at 1. pages holds the page count from the last response and caps pageNum
     * in onLoadMoreRequested.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    private String to;
    /**
     * mCurrentCounter holds the adapter size after the last success, and TOTAL_COUNTER holds the
     * server's total; load more ends once the first reaches the second.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;
    private int pages;
    private String type;
    /**
     * Sent as the status filter in every list request and passed on to the search screen.
     */
    private int status = 0;

    @Override
    public void onCreate() {
        setContentView(com.sylavio.YMSJ.R.layout.activity_workorder_list);
    }

    @Override
    public void initData() {
        // Defaults to -1 when the extra is missing. Only 1 and 2 change the title and empty text;
        // other values keep the layout's defaults but are still sent as the filter.
        status = getIntent().getIntExtra("status", -1);
        if (status == 1) {
            topNavigationBar.setTitleText("待接单");
            tvEmptyContent.setText("您当前没有待接单的工单数据");
        } else if (status == 2) {
            topNavigationBar.setTitleText("处理中");
            tvEmptyContent.setText("您当前没有处理中的工单数据");
        }
        topNavigationBar.getRightText1().setText("");
        topNavigationBar.setRightImage(getResources().getDrawable(com.sylavio.YMSJ.R.mipmap.my_customer_search));
        // Opens AgentSerachActvity with type "newhome" and the current status.
        topNavigationBar.getRightImage().setOnClickListener(v -> startActivity(new Intent(this, AgentSerachActvity.class).putExtra("type", "newhome").putExtra("status", status)));

        mAdapter = new NewHomeWorkOrderListAdapter(com.sylavio.YMSJ.R.layout.item_workorder_list, null, this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while load
        // more is enabled.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);


        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        LogUtil.e("DispatchListActvity", event.getMessage() + "   " + event.getCount());
        // Message 2 closes this screen; any other value is only logged.
        if (event.getMessage() == 2)
            finish();

    }

    private void refresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // Restarts at page 1 and replaces the list. Load more stays off until a response that
        // leaves at least PAGE_SIZE items in the adapter turns it back on.
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, null, status, null);
        }


        isLoadmore = false;
        // Preset to one page until the response sets the real adapter size.
        mCurrentCounter = PAGE_SIZE;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload is skipped while a loading dialog is showing. Otherwise it repeats the steps
        // of refresh(), so returning to this screen shows page 1 again.
        if (!isLoadingDialogShowing()) {
            mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
            pageNum = 1;
            if (mPresenter != null) {
                mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, null, status, null);
            }


            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        to = getIntent().getStringExtra("to");
        if ("toagent".equals(to)) {
            startActivity(new Intent(this, AgentDirectDeliveryActivity.class));
        }

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void getNewHomeAgentListSuccess(NewHomeAgentBean data) {
        swipeRefreshLayout.setRefreshing(false);
        //滚动加载完成
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            // Stored before the result check, so even an empty response updates the page cap.
            pages = data.getPages();
            // An empty or missing result shows lin_qs; a replacing response clears the adapter
            // data, while earlier pages stay after an empty load-more page.
            if (data.getResult() != null && data.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(data.getResult());
                } else {
                    mAdapter.setNewData(data.getResult());
                }

                // Example with a total of 25: page 1 leaves 10 items and enables load more, and
                // page 2 makes 20. Page 3 makes 25, after which mCurrentCounter equals
                // TOTAL_COUNTER and the next load-more call ends loading.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = data.getTotal();
                // This compares the whole adapter size, not the size of this page. A first page of
                // 7 items turns load more off, while after two full pages the size is 20 and load
                // more stays on.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    //第一页如果不够一页，就不显示没有更多数据布局
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    mAdapter.setNewData(null);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is turned off while this method decides and turned back on at its end.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // 一个请求默认加载的数据量
        if (mAdapter.getData().size() < PAGE_SIZE) {
            // A list shorter than one page has no further pages; loadMoreEnd(true) ends loading
            // and hides the end-of-list footer.
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum advances before the check. For example, with pages at 3, a call made
                    // at page 3 moves pageNum to 4 and ends loading.
                    ++pageNum;
                    if (pageNum > pages) {
                        //数据全部加载完毕
                        mAdapter.loadMoreEnd();
                    } else {
                        //成功获取更多数据
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    // Runs 500 ms after the load-more request and reads pageNum at
                                    // that moment. Its answer is appended because isLoadmore is
                                    // true.
                                    mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, null, status, null);
                                }

                            }
                        }, 500);
                    }
                } else {
                    isLoadmore = true;
                    //某些原因导致没有请求到数据
                    mAdapter.loadMoreFail();
                }
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }
}
