/*
 * Shows a paged list of repair records with statuses 3 and 4, asked from the presenter 10 at a
 * time. loadFragment requests page 1. refresh, started by a swipe or by a matching event-bus
 * message, resets to page 1. onLoadMoreRequested advances pageNum when the adapter asks for more.
 * Every answer lands in getRepairRecordListSuccess, which replaces or appends rows depending on
 * isLoadmore. initData must run before refresh or load-more, since both use the adapter it
 * creates.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices.repairrecord;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordAdapter;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordContract;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordPresenter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompleteRepairFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private Context mContext;
    private RepairRecordAdapter repairRecordAdapter;
    /**
     * One-based page to request. refresh sets it to 1 and load-more increments it.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    private static int mCurrentCounter = 0; //分页总数量
    private static int TOTAL_COUNTER; //总数据量
    /**
     * Chooses append or replace when a response arrives. onLoadMoreRequested sets it and refresh
     * clears it.
     */
    private boolean isLoadmore = false;
    private ConstraintLayout constraintLayout;
    private ConstraintLayout cldrawer;

    private String mAccountId;
    private int count = 0;
    private int deviceType;

    public static CompleteRepairFragment newInstance() {
        return new CompleteRepairFragment();
    }

    /**
     * Page count from the latest response, 0 before the first one. Load-more stops once pageNum
     * goes past it.
     */
    private int pages;//页数
    private int[] statusList = {3, 4};
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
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
        // Paired with unregister in onDestroyView. The event bus throws if the same instance
        // registers twice.
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {
        // Falls back to 1 when the launching intent has no deviceType extra. Every later request
        // reuses this value.
        deviceType = getActivity().getIntent().getIntExtra("deviceType", 1);
        mPresenter.getWaterDeviceRepairRecord(1, PAGE_SIZE, 4, statusList, deviceType);
    }

    @Override
    public void initData() {
        repairRecordAdapter = new RepairRecordAdapter(R.layout.item_repair_record, null, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(repairRecordAdapter);
        // Binding the listener to the recycler view makes the adapter call onLoadMoreRequested
        // when its load-more footer appears.
        repairRecordAdapter.setOnLoadMoreListener(this, recyclerview);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        // Only message 10141 with tag 0 reloads the list. It runs on the main thread because
        // refresh changes views.
        if (event.getMessage() == 10141 && event.getTag() == 0) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据
     */
    void refresh() {
        repairRecordAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getWaterDeviceRepairRecord(pageNum, PAGE_SIZE, 4, statusList, deviceType);
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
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
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", repairRecordAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);

        // Example: with 7 rows held, 7 < 10, so the list is one short page and loading ends with
        // the footer hidden.
        if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
            repairRecordAdapter.loadMoreEnd(true);
        } else {
            // Example: 20 rows held of a reported total of 20 ends loading here.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                repairRecordAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;//请求下页数据
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    // Example: with pages = 3, reaching pageNum 4 sends no request and ends
                    // loading.
                    if (pageNum > pages) {
                        repairRecordAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // Posting through the swipe layout runs the request on the main thread after
                    // 200 ms. The null check skips it if no presenter is present.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getWaterDeviceRepairRecord(pageNum, PAGE_SIZE, 4, statusList, deviceType);
                            }
                        }
                    }, 200L);
                } else {
                    isLoadmore = true;
                    repairRecordAdapter.loadMoreFail();
                }
            }
        }
        // Swipe-to-refresh was disabled while load-more decided what to do. Every path turns it
        // back on.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getRepairRecordListSuccess(RepairRecordListBean repairRecordListBean) {
        swipeRefreshLayout.setRefreshing(false);
        repairRecordAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (repairRecordListBean != null) {
            // pages is updated even for an empty result, so the next load-more compares against
            // the newest count.
            pages = repairRecordListBean.getPages();
            if (repairRecordListBean.getResult() != null && repairRecordListBean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    repairRecordAdapter.addData(repairRecordListBean.getResult());
                } else {
                    repairRecordAdapter.setNewData(repairRecordListBean.getResult());
                }
                // Counts the rows actually held. Example: after appending a second page of 10
                // rows, it becomes 20.
                mCurrentCounter = repairRecordAdapter.getData().size(); //重置数量
                TOTAL_COUNTER = repairRecordListBean.getTotal(); //获取总数量
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + repairRecordListBean.getTotal());
                // With fewer than 10 rows in total, load-more is switched off so a single short
                // page shows no footer.
                if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
                    repairRecordAdapter.setEnableLoadMore(false);
                } else {
                    repairRecordAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty page shows lin_qs. A refresh also clears the current rows.
                if (!isLoadmore) {
                    repairRecordAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }
}
