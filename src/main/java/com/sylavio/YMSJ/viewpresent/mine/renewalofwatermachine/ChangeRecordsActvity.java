/*
 * Shows a paged list of change records for the work order passed in the intent extra
 * "workorderid". initView reads that id, and initData asks the presenter for page 1 and wires up
 * the adapter. The presenter answers through getChangeRecordsSuccess or onError. Pull-to-refresh
 * goes through refresh(), which resets to page 1, and the adapter's load-more callback goes
 * through onLoadMoreRequested, which advances pageNum. The isLoadmore flag set by these two paths
 * decides whether a successful response replaces or appends to the adapter data, while pageNum,
 * pages, mCurrentCounter and TOTAL_COUNTER decide when load more ends.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.ChangeRecordsAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 换机记录
 */
public class ChangeRecordsActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tvViewStatusBar)
    View viewStatusBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ChangeRecordsAdapter mAdapter;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private int count = 0;
    private int pageNum = 1;
    /**
     * These counters are static, so every instance of this activity shares them;
     * getChangeRecordsSuccess sets TOTAL_COUNTER to the server's total row count and
     * mCurrentCounter to the rows now in the adapter.
     */
    private static int TOTAL_COUNTER = 0;
    private static int mCurrentCounter = 0;
    private static final int PAGE_SIZE = 10;//每页加载去的下限

    /**
     * Copied from the last non-empty response; onLoadMoreRequested ends load more once pageNum
     * would pass it.
     */
    private int pages;//总页数
    /**
     * Set true by onLoadMoreRequested and false by refresh(); getChangeRecordsSuccess appends rows
     * when it is true and replaces them when it is false.
     */
    private boolean isLoadmore;//标记是否要加载更多

    private String workorderid;

    private List<ChangeRecordsBean.ResultBean> list;


    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_change_records);
    }

    @Override
    public void initView() {
        super.initView();

        // Gives the top spacer the status bar's height, because isImmersiveStatusBar returns true
        // for this screen.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        workorderid = getIntent().getStringExtra("workorderid");


    }


    /**
     * Turns load more off so a page response cannot mix with the refresh, then asks for page 1
     * again; only getChangeRecordsSuccess turns load more back on, and only when the list holds at
     * least PAGE_SIZE rows.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候，再次请求发生错乱
        pageNum = 1;
        if (mPresenter != null) {
            try {
                mPresenter.changeRecords(workorderid, pageNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        isLoadmore = false;
        // Overwritten with the real adapter size once a non-empty page-1 response arrives.
        mCurrentCounter = PAGE_SIZE;
    }


    @Override
    public void initData() {


        // Uses the workorderid that initView read, so initView must run first; pageNum is still 1
        // here.
        mPresenter.changeRecords(workorderid, pageNum);

        mAdapter = new ChangeRecordsAdapter(R.layout.item_change_records, list, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        // Registers onLoadMoreRequested, which the adapter calls when the list is scrolled to its
        // end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

    }

    @Override
    public void initListener() {
        super.initListener();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e("onGetMessage22", message.getMessage() + "   " + message.getCount());
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> beans) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean beans) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean beans) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void beans) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean beans) {

        count++;

        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);


        // A null bean or an empty result shows lin_qs and leaves the adapter rows, pages and both
        // counters as they were.
        if (beans != null) {


            if (beans.getResult() != null && beans.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);

                list = new ArrayList<>();
                list.addAll(beans.getResult());

                if (isLoadmore == true) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }

                this.pages = beans.getPages();

                // Example: after pages 1 and 2 of 10 rows each, with a total of 25,
                // mCurrentCounter is 20 and TOTAL_COUNTER is 25, so onLoadMoreRequested still asks
                // for page 3.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = beans.getTotal();

                // With 7 rows, load more is switched off; with 10 or more,
                // it is switched on.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }

            } else {
                lin_qs.setVisibility(View.VISIBLE);
            }

        } else {
            lin_qs.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adapter data is kept; the spinners stop, lin_qs is shown, and a failed load-more page is
     * stepped back so the next load more requests it again.
     */
    @Override
    public void onError() {

        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        lin_qs.setVisibility(View.VISIBLE);
        if (isLoadmore && pageNum > 1) {
            pageNum--;
        }

    }

    @Override
    public void onLoadMoreRequested() {


        // Marks the coming response as an append before any branch runs.
        isLoadmore = true;

        // Blocks pull-to-refresh while this method decides, so refresh() cannot reset pageNum in
        // the middle of it.
        mSwipeRefreshLayout.setEnabled(false);


        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);

        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else {
            // Every row the server reported is already shown, so load more ends and shows its end
            // view.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {

                if (isLoadmore == true) {
                    // Example: with pages 3 and pageNum 2, pageNum becomes 3 and page 3 is
                    // requested 500 ms later; had pageNum been 3, it would become 4, pass pages,
                    // and load more would end.
                    pageNum++;

                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        mSwipeRefreshLayout.setEnabled(true);

                        return;
                    }


                    // Posted on the refresh layout with a 500 ms delay; the runnable reads pageNum
                    // when it runs, not when it is posted.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    mPresenter.changeRecords(workorderid, pageNum);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }


            }
        }

        // Every path that does not return early reaches this line, and the delayed request may
        // still be pending here.
        mSwipeRefreshLayout.setEnabled(true);


    }
}
