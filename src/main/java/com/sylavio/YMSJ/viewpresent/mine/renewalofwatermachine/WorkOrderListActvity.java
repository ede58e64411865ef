/*
 * Shows a paged, pull-to-refresh list of work orders filtered by the "status" extra. The "type"
 * extra chooses which presenter query request() sends. A swipe and every onResume reload page one,
 * and scrolling to the end calls onLoadMoreRequested for the next page. Replies land in
 * getWorkOrderListSuccess, which either replaces or appends rows. pageNum, pages, isLoadmore and
 * the two static counters carry paging state between these calls.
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
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.WorkOrderListAdapter;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentDirectDeliveryActivity;
import com.valviren.appframe.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderListActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(com.sylavio.YMSJ.R.id.view_status_bar)
    View viewStatusBar;
    @BindView(com.sylavio.YMSJ.R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;
    @BindView(com.sylavio.YMSJ.R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(com.sylavio.YMSJ.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows per page. The same value decides whether load-more stays enabled after a reply.
     */
    private static final int PAGE_SIZE = 10;
    private WorkOrderListAdapter mAdapter;
    private boolean isLoadmore;
    /**
     * Static, so this total and mCurrentCounter are shared by every instance of the activity; set
     * from the last non-empty reply.
     */
    private static int TOTAL_COUNTER = 0;
    private int pageNum = 1;
    private static int mCurrentCounter = 0;
    private int status=0;
    @BindView(com.sylavio.YMSJ.R.id.lin_qs)
    LinearLayout lin_qs;
    /**
     * Page count from the last reply; onLoadMoreRequested stops once pageNum passes it.
     */
    private int pages;
    private String type;
    private String to;

    private Context mContext;

    @Override
    public void onCreate() {
        setContentView(com.sylavio.YMSJ.R.layout.activity_workorder_list);
    }

    @Override
    public void initData() {
        // Defaults to -1 when missing. Only 1 and 2 set a title and empty-state text; any other
        // value keeps the layout's defaults.
        status = getIntent().getIntExtra("status", -1);
        type=getIntent().getStringExtra("type");
        if (status == 1) {
            topNavigationBar.setTitleText("待接单");
            tvEmptyContent.setText("您当前没有待接单的工单数据");
        } else if (status == 2) {
            topNavigationBar.setTitleText("处理中");
            tvEmptyContent.setText("您当前没有处理中的工单数据");
        }
        topNavigationBar.getRightText1().setText("");
        topNavigationBar.setRightImage(getResources().getDrawable(com.sylavio.YMSJ.R.mipmap.my_customer_search));
        topNavigationBar.getRightImage().setOnClickListener(view->{
            // The search screen always gets type "public", whatever type this list was opened
            // with.
            startActivity(new Intent(this,AgentSerachActvity.class).putExtra("type","public").putExtra("status",status));
        });

        mAdapter = new WorkOrderListAdapter(com.sylavio.YMSJ.R.layout.item_workorder_list, null, this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        // Registers this activity for load-more; the adapter calls onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e("DispatchListActvity", message.getMessage() + "   " + message.getCount());
        // Only message code 2 closes the screen; other codes are just logged.
        if (message.getMessage() == 2) {
            finish();
        }
    }
    private void refresh() {
        // Load-more is switched off first so a scroll to the end cannot ask for page two while
        // page one is reloading.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            request(pageNum,PAGE_SIZE);
        }
        // Clearing isLoadmore makes the coming reply replace the adapter's rows instead of
        // appending them.
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }
    /**
     * The parameter PAGE_SIZE hides the constant. A type other than "public" or "newhome",
     * including null, sends no request at all.
     */
    void request(int pageNum, int PAGE_SIZE){
        if ("public".equals(type)){
            mPresenter.getWorkOrderList(pageNum, PAGE_SIZE,status);
        }else if ("newhome".equals(type)){
            mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE,null,status,null);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The same reset as refresh(). It is skipped while the loading dialog is up, so no second
        // request is stacked on one in flight. Because initData sends nothing, the shown code
        // requests the first page only here and in refresh().
        if (!isLoadingDialogShowing()) {
            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null) {
                request(pageNum,PAGE_SIZE);
            }
            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
        }
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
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

        to=getIntent().getStringExtra("to");
        // With "toagent", AgentDirectDeliveryActivity is opened straight away on top of this list.
        if ("toagent".equals(to)){
            startActivity(new Intent(this,AgentDirectDeliveryActivity.class));
        }
    }

    @Override
    public void getWorkOrderListSuccess(WorkOrderListBean2 bean) {
        // Both the refresh spinner and the load-more footer are stopped first, for a reply to
        // either kind of request.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        // A null bean changes nothing. An empty result shows lin_qs and, unless appending, clears
        // the rows already in the adapter.
        if (bean != null) {
            pages=bean.getPages();
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());
                }
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                // Load-more is offered only once the adapter holds at least a full page. For
                // example, 7 rows turn it off and 10 rows turn it on.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                if (!isLoadmore) {
                    mAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is off while the next step is chosen. It is turned on again at the end,
        // before the delayed request below runs.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单",(mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER));
        // Three stops come before a request: fewer rows than a page ends loading with the true
        // flag; a shown count at or past TOTAL_COUNTER ends it; and pageNum passing pages ends it.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    // For example, with pages = 3 and 20 rows of 25 shown, pageNum goes from 2 to
                    // 3 and is requested. A later call makes it 4 and ends loading, and only
                    // refresh() or onResume sets it back to 1.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request runs 500 ms later on the SwipeRefreshLayout's handler; pageNum
                    // is read when it runs, not when it is posted.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                request(pageNum,PAGE_SIZE);
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }
}
