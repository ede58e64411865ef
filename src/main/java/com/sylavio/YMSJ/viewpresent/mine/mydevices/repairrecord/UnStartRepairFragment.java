/*
 * Shows a paged list of repair records that the presenter fetches with the status filter {1} and a
 * device type read from the host activity's intent. loadFragment loads page 1. Pull-to-refresh and
 * an EventBus message 10141 with tag 0 both call refresh, which starts again from page 1. The
 * adapter's load-more callback moves pageNum forward and asks for the next page after a 200 ms
 * delay. getRepairRecordListSuccess replaces or appends rows depending on isLoadmore, stores the
 * page and row totals, and toggles an empty-state layout.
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

public class UnStartRepairFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private RepairRecordAdapter repairRecordAdapter;

    /**
     * Rows requested per page, and the row count needed before load-more is switched on.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Static, so every instance of this fragment shares it and it outlives the view; it holds the
     * server's total row count from the last non-empty response.
     */
    private static int TOTAL_COUNTER;

    /**
     * Static as well; it holds the adapter's row count after each non-empty response, and refresh
     * presets it to PAGE_SIZE.
     */
    private static  int mCurrentCounter;

    /**
     * Chooses between appending and replacing rows when a response arrives; onLoadMoreRequested
     * sets it and refresh clears it.
     */
    private boolean isLoadmore;
    private String mAccountId;

    private ConstraintLayout constraintLayout;

    private Context mContext;

    /**
     * One-based index of the page most recently requested.
     */
    private int pageNum = 1;
    /**
     * Page count from the last response, compared with pageNum to stop paging.
     */
    private int pages;
    private int count= 0;
    private int  deviceType;

    private  int[] mStatusList = {1};

    /**
     * Empty-state layout, shown when a response has no rows.
     */
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    private ConstraintLayout cldrawer;

    public static UnStartRepairFragment newInstance(){

        return new UnStartRepairFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so initData can build the layout manager.
        this.mContext = context;
    }

    @Override
    public RepairRecordContract.Presenter initPresenter() {
        return new RepairRecordPresenter(this);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }
    @Override
    public int onCreateView() {
        // Registered here and unregistered in onDestroyView, so each view creation pairs with one
        // removal.
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {

        // Falls back to 1 when the intent has no deviceType extra, and the same value is reused by
        // every later request.
        deviceType = getActivity().getIntent().getIntExtra("deviceType",1);
        // Goes straight to the presenter instead of refresh, so isLoadmore keeps its default false
        // and the first response replaces the adapter data.
        mPresenter.getWaterDeviceRepairRecord(1,PAGE_SIZE,2,mStatusList,deviceType);
    }

    @Override
    public void initData() {
        // The adapter starts with no rows, and the success callback fills it.
        repairRecordAdapter = new RepairRecordAdapter(R.layout.item_repair_record, null, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(repairRecordAdapter);
        repairRecordAdapter.setOnLoadMoreListener(UnStartRepairFragment.this, recyclerview);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent mExitMessageEvent) {
        // Only message 10141 with tag 0 reloads the list, and every other event is ignored.
        switch (mExitMessageEvent.getMessage()) {
            case 10141:
                if (mExitMessageEvent.getTag() == 0) {
                    refresh();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    void refresh(){
        // Turns load-more off while page 1 is reloading, so a scroll can't request a later page at
        // the same time; the success callback turns it back on when a full page arrives.
        repairRecordAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getWaterDeviceRepairRecord(pageNum, PAGE_SIZE,2,mStatusList,deviceType);
        }
        isLoadmore = false;
        // A placeholder until the response sets the real row count.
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
        // Swipe is disabled while the paging decision runs and is enabled again at the end of the
        // method or in the early-return branch.
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("产品列表",repairRecordAdapter.getData().size() +
                "   PAGE_SIZE:" + PAGE_SIZE +
                "  " + mCurrentCounter +
                "   " +
                TOTAL_COUNTER
        );

        // Fewer rows than one page means nothing is left to fetch; passing true to loadMoreEnd
        // hides the end footer.
        if (repairRecordAdapter.getData().size() < PAGE_SIZE) {

            repairRecordAdapter.loadMoreEnd(true);
        } else {
            // Example: with a total of 25, the first call has 10 rows and fetches page 2, and the
            // next has 20 and fetches page 3. After page 3, the adapter holds 25 rows, so this
            // branch ends paging.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                repairRecordAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    LogUtil.e("加载更多",pageNum + "   " + pages);

                    // pageNum has already moved past the last reported page, so paging ends here
                    // without a request.
                    if (pageNum > pages){
                        repairRecordAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }

                    // Posted on the swipe layout's handler with a 200 ms delay. The presenter is
                    // checked again when it runs.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getWaterDeviceRepairRecord(pageNum, PAGE_SIZE,2,mStatusList,deviceType);
                            }
                        }
                    }, 200);
                } else {
                    isLoadmore = true;
                    repairRecordAdapter.loadMoreFail();
                }
            }
        }

        // 当前页面动态的设置禁用或者启用
        swipeRefreshLayout.setEnabled(true);
    }
    @Override
    public void getRepairRecordListSuccess(RepairRecordListBean repairRecordListBean) {

        // Both the refresh spinner and the load-more footer are stopped before the data is looked
        // at.
        swipeRefreshLayout.setRefreshing(false);

        repairRecordAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);

        if(repairRecordListBean !=null)
        {


            // Stored even when the result is empty, so the page limit stays current.
            pages = repairRecordListBean.getPages();

            if (repairRecordListBean.getResult() != null && repairRecordListBean.getResult().size() > 0) {

                lin_qs.setVisibility(View.GONE);

                if (isLoadmore) {
                    repairRecordAdapter.addData(repairRecordListBean.getResult());
                } else {
                    repairRecordAdapter.setNewData(repairRecordListBean.getResult());
                }

                mCurrentCounter = repairRecordAdapter.getData().size();
                TOTAL_COUNTER = repairRecordListBean.getTotal();
                LogUtil.w("总数据量","TOTAL_COUNTER:" + repairRecordListBean.getTotal());
                // Load-more is enabled only once a full page is in the adapter; for example, a
                // refresh that returns 7 rows leaves it off.
                if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
                    repairRecordAdapter.setEnableLoadMore(false);
                } else {
                    repairRecordAdapter.setEnableLoadMore(true);
                }


            }else {
                // Shows the empty-state layout. A refresh also clears the rows in the adapter.
                if (!isLoadmore) {
                    repairRecordAdapter.setNewData(null);
                }
                // Also shown when a load-more page comes back empty, and the rows already shown
                // stay in the adapter.
                lin_qs.setVisibility(View.VISIBLE);

            }
        }
    }




}
