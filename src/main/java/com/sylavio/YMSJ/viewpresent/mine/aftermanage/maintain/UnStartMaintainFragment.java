/*
 * Shows a paged, pull-to-refresh list of repair records fetched through RepairRecordPresenter with
 * the arguments 1 and 1, and lets a row be closed or audited after a confirm dialog. loadFragment
 * and refresh request page 1, onLoadMoreRequested requests the next page, and
 * getRepairRecordListSuccess replaces or appends rows according to the isLoadmore flag. pageNum,
 * pages, mCurrentCounter and TOTAL_COUNTER carry paging state from the request side to the
 * response side. An EventBus subscription, registered in onCreateView and removed in
 * onDestroyView, reloads the list when a matching ExitMessageEvent arrives.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordContract;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordPresenter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnStartMaintainFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private MaintainManageAdapter maintainManageAdapter;
    /**
     * Next page to request: refresh resets it to 1, and onLoadMoreRequested increments it before
     * each further fetch.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Page count from the last response; onLoadMoreRequested stops paging once pageNum goes past
     * it.
     */
    private int pages;
    private int deviceType;
    private ConstraintLayout constraintLayout, cldrawer;
    private int[] statusList = {1};
    private Context mContext;
    /**
     * When true, the next response is appended to the rows already loaded; refresh sets it false
     * so the response replaces them instead.
     */
    private boolean isLoadmore;
    private int count = 0;
    /**
     * Rows currently loaded, compared with TOTAL_COUNTER to decide whether more exist; it is
     * static, so every instance of this class shares it.
     */
    private static int mCurrentCounter;
    /**
     * Total row count from the last non-empty response; also static and shared.
     */
    private static int TOTAL_COUNTER;
    private String mAccountId;

    public UnStartMaintainFragment() {

    }

    public static UnStartMaintainFragment newInstance() {
        return new UnStartMaintainFragment();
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
    public void initView(View parentView) {
        super.initView(parentView);
    }

    @Override
    public int onCreateView() {
        // Pairs with the unregister in onDestroyView, so onGetMessage can be called only between
        // the two.
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {
        deviceType = getActivity().getIntent().getIntExtra("deviceType", 1);
        // Asks for the first page; getRepairRecordListSuccess handles the reply.
        mPresenter.getRepairReportList(1, PAGE_SIZE, 1, 1);
    }

    @Override
    public void initData() {
        // Starts with no rows; the first response fills it through setNewData.
        maintainManageAdapter = new MaintainManageAdapter(R.layout.item_maintain_manage, null, getActivity(), 1);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(maintainManageAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        maintainManageAdapter.setOnLoadMoreListener(this, recyclerview);
        maintainManageAdapter.setOperationListener(new MaintainManageAdapter.OperationListener() {
            @Override
            public void close(String repairId) {
                // closeRepairReport runs from the dialog's click listener, not right away; the
                // dialog is kept in alertDialog so handlerRepairReportSuccess can dismiss it once
                // the presenter reports success.
                alertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "关闭后，滤芯更换将取消！", "确 定", "取 消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.closeRepairReport(repairId);
                    }
                });
            }

            @Override
            public void audit(String repairId) {
                // Same flow as close, but the click listener calls passRepairReport.
                alertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "审核通过后，系统将创建对应工单至服务人员", "确 定", "取 消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.passRepairReport(repairId);
                    }
                });
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        // A reload happens only for this message value together with tag 0; other
        // ExitMessageEvents are ignored.
        if (message.getMessage() == 10141 && message.getTag() == 0) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    void refresh() {
        // Returns early if an event arrives before initData has built the adapter or before a
        // presenter exists.
        if (maintainManageAdapter == null || mPresenter == null) {
            return;
        }
        // Load-more stays off during the reload so scrolling cannot request a further page of the
        // old list; the response turns it back on when a full page arrives.
        maintainManageAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 1, 1);
        }
        isLoadmore = false;
        // Placeholder until the response sets the real count from the adapter.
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
        // Pull-to-refresh is turned off while the next page is being chosen, so a refresh cannot
        // reset pageNum partway through; each path turns it back on.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", maintainManageAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer rows than one page means the first page already held the whole list, so paging
        // ends and the true argument hides the end footer.
        if (maintainManageAdapter.getData().size() < PAGE_SIZE) {
            maintainManageAdapter.loadMoreEnd(true);
        } else {

            // Example: 10 rows loaded, total 25, pages 3. Since 10 < 25, pageNum goes from 1 to 2,
            // 2 ≤ 3, and page 2 is fetched, giving 20 rows. The next call fetches page 3 for 25
            // rows, and the call after that stops here.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                maintainManageAdapter.loadMoreEnd();//default visible
            } else {
                if (isLoadmore) {
                    pageNum++;
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    if (pageNum > pages) {
                        maintainManageAdapter.loadMoreEnd();//default visible
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The fetch runs after 200 ms, and the runnable reads pageNum when it runs,
                    // not when it is posted.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 1, 1);
                            }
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
        // Stops both the refresh spinner and the adapter's loading footer before the payload is
        // checked, so a null reply still ends them.
        swipeRefreshLayout.setRefreshing(false);
        maintainManageAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (repairRecordListBean == null) {
            return;
        }
        // Stored before the empty check, so even an empty page updates the limit that
        // onLoadMoreRequested uses.
        pages = repairRecordListBean.getPages();
        // An empty result shows lin_qs. On a refresh it also clears the rows already loaded.
        if (repairRecordListBean.getResult() != null && repairRecordListBean.getResult().size() > 0) {
            lin_qs.setVisibility(View.GONE);
            if (isLoadmore) {
                maintainManageAdapter.addData(repairRecordListBean.getResult());
            } else {
                maintainManageAdapter.setNewData(repairRecordListBean.getResult());
            }
            // Counted after adding, so after a load-more this is the running total and not the
            // size of this page.
            mCurrentCounter = maintainManageAdapter.getData().size();
            TOTAL_COUNTER = repairRecordListBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + repairRecordListBean.getTotal());
            // Fewer than one full page of rows means there is nothing more to load; otherwise the
            // adapter may ask for the next page.
            if (maintainManageAdapter.getData().size() < PAGE_SIZE) {
                maintainManageAdapter.setEnableLoadMore(false);
            } else {
                maintainManageAdapter.setEnableLoadMore(true);
            }
        } else {
            if (!isLoadmore) {
                maintainManageAdapter.setNewData(null);
            }
            lin_qs.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void handlerRepairReportSuccess(Void msg) {
        // Closes the dialog opened by close or audit, then calls the host's onResume through a
        // cast to MaintainManageActivity, so this fragment must be hosted by that activity.
        alertDialog.dismiss();
        ((MaintainManageActivity) getActivity()).onResume();
    }

    private AlertDialog alertDialog;
}
