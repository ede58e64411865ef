/*
 * Shows a paged, pull-to-refresh list of repair records fetched through RepairRecordPresenter with
 * a last argument of 2, ten records per page. loadFragment requests the first page. A swipe or a
 * matching EventBus message goes through refresh(), and reaching the end of the list calls
 * onLoadMoreRequested, which asks for the next page after a short delay. Every response lands in
 * getRepairRecordListSuccess, where isLoadmore chooses between appending and replacing items, and
 * the page count and totals are kept for the next load-more decision. The fragment registers with
 * EventBus when its layout is created and unregisters when the view is destroyed.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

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
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordContract;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordPresenter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnProcessingMaintainFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MaintainManageAdapter maintainManageAdapter;
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;


    private int count = 0;

    /**
     * Page last requested; refresh resets it to 1, and each accepted load-more increments it
     * before the request.
     */
    private int pageNum = 1;
    /**
     * Page count from the last non-null response, used as the upper bound for pageNum.
     */
    private int pages;

    /**
     * True while a load-more is in progress; the response handler appends when it is set and
     * replaces the list otherwise.
     */
    private boolean isLoadmore;
    private int deviceType;
    private String mAccountId;


    private ConstraintLayout constraintLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private ConstraintLayout cldrawer;

    /**
     * Static, so this and mCurrentCounter are shared by every instance of this class; it holds the
     * total reported by the last response.
     */
    private static int TOTAL_COUNTER = 0;
    //   毫无疑问顾名思义,mCurrentCounter实时记录当前页面总条目
    private static int mCurrentCounter = 0;

    private int[] statusList = new int[]{2};

    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static OnProcessingMaintainFragment newInstance() {
        return new OnProcessingMaintainFragment();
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
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {
        // Falls back to 1 when the hosting activity's intent has no deviceType extra.
        deviceType = getActivity().getIntent().getIntExtra("deviceType", 1);

        // isLoadmore starts false, so this first page replaces the adapter's contents.
        mPresenter.getRepairReportList(1, PAGE_SIZE, 1, 2);

    }

    @Override
    public void initData() {


        // The adapter starts without items; the final 2 matches the last argument sent in each
        // list request of this fragment.
        maintainManageAdapter = new MaintainManageAdapter(R.layout.item_maintain_manage, null, getActivity(), 2);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(maintainManageAdapter);
        // Ties load-more to this RecyclerView, so scrolling to the end of the list calls
        // onLoadMoreRequested.
        maintainManageAdapter.setOnLoadMoreListener(OnProcessingMaintainFragment.this, recyclerview);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {

        // Any other message or tag value is ignored.
        if (message.getMessage() == 10141 && message.getTag() == 0) {
//            刷新列表
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    void refresh() {
        // Returns early when called before initData has created the adapter or before a presenter
        // exists.
        if (maintainManageAdapter == null || mPresenter == null) {
            return;
        }
        // Load-more stays off while page 1 reloads; the response handler turns it back on once a
        // full page is shown.
        maintainManageAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null)
            mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 1, 2);

        isLoadmore = false;
        // Overwritten with the real item count when the response arrives.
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

    /**
     * Example: with a total of 25 and 3 pages, after page 1 the adapter holds 10 items, 10 < 25,
     * so pageNum becomes 2 and page 2 is requested; once all 25 are held, the counter check ends
     * paging.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is disabled while paging is decided and enabled again on every path out
        // of the method, though a delayed request may still be pending then.
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("产品列表", maintainManageAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer items than one page means nothing is left; the true argument asks the adapter to
        // hide the end footer.
        if (maintainManageAdapter.getData().size() < PAGE_SIZE) {
            maintainManageAdapter.loadMoreEnd(true);

        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                maintainManageAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum += 1;
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    // pageNum has already been incremented, so with 2 pages a request for page 3
                    // is refused here.
                    if (pageNum > pages) {
                        maintainManageAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }

                    // The next page is fetched 200 ms later on the refresh layout's handler; the
                    // runnable checks mPresenter again because it runs after this method has
                    // returned.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (mPresenter != null)
                                mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 1, 2);
                        }
                    }, 200);
                } else {
                    isLoadmore = true;
                    maintainManageAdapter.loadMoreFail();
                }
            }
        }
        swipeRefreshLayout.setEnabled(true);

    }


    @Override
    public void getRepairRecordListSuccess(RepairRecordListBean repairRecordListBean) {
        // The spinner and the load-more footer are reset before the null check, so even a null
        // response ends the loading state.
        swipeRefreshLayout.setRefreshing(false);
        maintainManageAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (repairRecordListBean == null) {
            return;
        }
        pages = repairRecordListBean.getPages();
        if (repairRecordListBean.getResult() != null && repairRecordListBean.getResult().size() > 0) {
            lin_qs.setVisibility(View.GONE);
            if (isLoadmore) {
                maintainManageAdapter.addData(repairRecordListBean.getResult());
            } else {
                maintainManageAdapter.setNewData(repairRecordListBean.getResult());
            }
            // mCurrentCounter and TOTAL_COUNTER are compared against each other in
            // onLoadMoreRequested to decide whether more pages remain.
            mCurrentCounter = maintainManageAdapter.getData().size();
            TOTAL_COUNTER = repairRecordListBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER" + ":" + repairRecordListBean.getTotal());
            // A partial page, for example 7 items, turns load-more off; 10 or more items turn it
            // on.
            if (maintainManageAdapter.getData().size() < PAGE_SIZE) {
                maintainManageAdapter.setEnableLoadMore(false);
            } else {
                maintainManageAdapter.setEnableLoadMore(true);
            }
        } else {
            // A null or empty result ends paging on load-more. On a refresh it clears the list and
            // shows the empty view.
            if (isLoadmore) {
                maintainManageAdapter.loadMoreEnd();
            } else {
                maintainManageAdapter.setNewData(null);
                lin_qs.setVisibility(View.VISIBLE);
            }
            // The counters are refreshed here too, so a cleared list sets mCurrentCounter to the
            // adapter's new, empty size.
            mCurrentCounter = maintainManageAdapter.getData().size();
            TOTAL_COUNTER = repairRecordListBean.getTotal();
        }


    }


}
