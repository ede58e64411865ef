/*
 * Shows a paged list of repair records with pull-to-refresh and load-on-scroll, always fetching
 * through the presenter's getRepairReportList with the same fixed last two arguments. Page 1 is
 * requested by loadFragment, by pull-to-refresh and by a matching EventBus message. Later pages
 * come from onLoadMoreRequested, which increments pageNum. Every response arrives in
 * getRepairRecordListSuccess: isLoadmore decides whether rows are appended or replaced, and it
 * stores the page and total counts that the next load-more decision reads. EventBus registration
 * in onCreateView is paired with unregistration in onDestroyView.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordContract;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordPresenter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报修记录
 */
public class PayRepairFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RepairManageAdapter repairRecordAdapter;
    private Context mContext;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts at 1 and is reset to 1 by refresh; onLoadMoreRequested raises it before asking for
     * the next page.
     */
    private int pageNum = 1;//第几页
    private static final int PAGE_SIZE = 10;//一件加载条数

    /**
     * Set from every non-null response, so load-more stops once pageNum passes it: with pages = 3,
     * a fourth request is never sent.
     */
    private int pages;//总页数
    private boolean isLoadmore;//是否正在加载更多
    /**
     * Because these are static, every instance of this fragment shares them; onLoadMoreRequested
     * compares them to decide whether rows remain.
     */
    private static int mCurrentCounter, TOTAL_COUNTER;//已加载条数、总条数

    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    public static PayRepairFragment newInstance() {
        return new PayRepairFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public RepairRecordContract.Presenter initPresenter() {
        return new RepairRecordPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public int onCreateView() {
        // Each view creation registers once here, and onDestroyView undoes it, so a second
        // registration of the same fragment does not occur.
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {
        LogUtil.w("PayRepairFragment", "loadFragment");
        // Asks for page 1 directly without touching pageNum, which is still 1 on first load.
        mPresenter.getRepairReportList(1, PAGE_SIZE, 2, 3);
    }

    @Override
    public void onUserVisible() {
        LogUtil.w("PayRepairFragment", "onUserVisible");
    }

    @Override
    public void initData() {
        // The adapter starts empty; rows arrive only through setNewData or addData in
        // getRepairRecordListSuccess.
        repairRecordAdapter = new RepairManageAdapter(R.layout.item_repair_manage, null,getActivity(),3);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(repairRecordAdapter);
        // Binding the listener to recyclerview lets BaseQuickAdapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        repairRecordAdapter.setOnLoadMoreListener(this, recyclerview);

    }

    /**
     * Runs on the main thread so refresh can touch the adapter; any other message code or tag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        if (message.getMessage() == 10141 && message.getTag() == 0) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns off load-more while page 1 reloads, so a scroll to the end cannot send a next-page
     * request meanwhile; success turns it back on once at least PAGE_SIZE rows exist. Does nothing
     * before initData has built the adapter.
     */
    void refresh() {
        if (repairRecordAdapter != null && mPresenter != null) {
            repairRecordAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null) {
                mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 2, 3);
            }
            // Clearing isLoadmore makes the coming response replace the list instead of appending
            // to it.
            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is blocked while this method decides, and re-enabled on exit, or once the
        // scheduled next-page request has ended.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", repairRecordAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer than PAGE_SIZE rows means the first page was already short, so no further page
        // exists; the true argument asks BaseQuickAdapter to hide the footer.
        if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
            repairRecordAdapter.loadMoreEnd(true);
        } else {
            // For example, 20 rows loaded with a total of 20 ends loading without another request.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                repairRecordAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    // With pages = 2, pageNum becomes 3 here, so loading ends and pull-to-refresh
                    // is restored at once, because no request is made.
                    if (pageNum > (pages)) {
                        repairRecordAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    //请求下一页数据
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again after the 200 ms delay; if there is no presenter, no
                            // response will come to re-enable pull-to-refresh.
                            if (mPresenter != null) {
                                mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 2, 3);
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }, 200);
                    return;
                } else {
                    isLoadmore = true;
                    //获取更多数据失败
                    repairRecordAdapter.loadMoreFail();
                }
            }
        }
        // Runs on every path that does not schedule a next-page request.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Every list request ends here, answered or failed, so a failed next page does not leave
        // pull-to-refresh off.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getRepairRecordListSuccess(RepairRecordListBean repairRecordListBean) {
        // The spinner and load-more footer are settled before the body is inspected, so they stop
        // even when the response is null.
        swipeRefreshLayout.setRefreshing(false);
        repairRecordAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (repairRecordListBean != null) {
            pages = repairRecordListBean.getPages();
            if (repairRecordListBean.getResult() != null && repairRecordListBean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    repairRecordAdapter.addData(repairRecordListBean.getResult());
                } else {
                    repairRecordAdapter.setNewData(repairRecordListBean.getResult());
                }
                // Both counters are read by the next onLoadMoreRequested.
                mCurrentCounter = repairRecordAdapter.getData().size();
                TOTAL_COUNTER = repairRecordListBean.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + repairRecordListBean.getTotal());
                // A first page of 7 rows disables load-more, while 10 rows enable it; appended
                // pages only grow the size, so it stays enabled.
                if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
                    repairRecordAdapter.setEnableLoadMore(false);
                } else {
                    repairRecordAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty page shows lin_qs. A reload also clears the rows already in the adapter.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    repairRecordAdapter.setNewData(null);
                }
            }
        }
    }
}
