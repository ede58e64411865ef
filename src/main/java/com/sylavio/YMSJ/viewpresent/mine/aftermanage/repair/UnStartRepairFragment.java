/*
 * Shows a paged list of repair reports with pull-to-refresh, and lets the user close or approve
 * each report. loadFragment fetches page one. refresh and onLoadMoreRequested request later pages.
 * getRepairRecordListSuccess then replaces or appends the results depending on isLoadmore, and
 * updates pages and the counters that decide whether load-more stays on. Close and approve each go
 * through a confirmation dialog kept in alertDialog, which handlerRepairReportSuccess dismisses
 * before asking the host activity to reload. An EventBus event can also trigger refresh, so the
 * fragment registers when its layout is chosen and unregisters when its view is destroyed.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair;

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

/**
 * 预约待开始维修列表
 */
public class UnStartRepairFragment extends BaseFragment<RepairRecordContract.Presenter> implements RepairRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page length sent with each request, and the threshold below which the list counts as a
     * single incomplete page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 当前加载到第几页
     */
    private int pageNum = 1;
    /**
     * Created in initData; refresh returns early while it is still null.
     */
    private RepairManageAdapter repairRecordAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Decides whether the next successful response is appended (true) or replaces the list
     * (false); refresh clears it and onLoadMoreRequested sets it.
     */
    private boolean isLoadmore;//是否上啦加载更多
    /**
     * Being static, this count and TOTAL_COUNTER are shared by every instance of the class; both
     * are overwritten from each non-empty response.
     */
    private static int mCurrentCounter;//当前列表有多少数据
    private static int TOTAL_COUNTER;//列表总数据量
    private Context mContext;
    private String mAccountId;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private int deviceType; // 代表机器的类型
    private AlertDialog alertDialog;
    private ConstraintLayout cldrawer;
    private ConstraintLayout constraintLayout;
    private int count = 0;
    private int[] statusList = {1};

    public static UnStartRepairFragment newInstance() {
        return new UnStartRepairFragment();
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
    public void initView(View root) {
        super.initView(root);
    }

    /**
     * Registering here pairs with unregistering in onDestroyView, giving one subscription per view
     * lifetime.
     */
    @Override
    public int onCreateView() {
        //注册事件总线，添加到观察者队列
        EventBus.getDefault().register(this);
        return R.layout.fragment_repair_record;
    }

    @Override
    public void loadFragment() {
        // Read from the host activity's intent, falling back to 1 when the extra is absent.
        deviceType = getActivity().getIntent().getIntExtra("deviceType", 1);
        // First-page request; every request in this class passes the same two trailing values.
        mPresenter.getRepairReportList(1, PAGE_SIZE, 2, 1);

    }

    @Override
    public void initData() {
        // The adapter starts empty and is filled by getRepairRecordListSuccess.
        repairRecordAdapter = new RepairManageAdapter(R.layout.item_repair_manage, null, getActivity(), 1);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(repairRecordAdapter);
        // Tying the listener to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls to the end.
        repairRecordAdapter.setOnLoadMoreListener(this, recyclerview);
        repairRecordAdapter.setOperationListener(new RepairManageAdapter.OperationListener() {
            @Override
            public void close(String repairId) {
                // The dialog is stored so handlerRepairReportSuccess can dismiss it; the close
                // request is sent only when the confirm button is clicked.
                alertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "关闭后，报修记录将取消！", "确 定",
                        "取 消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.closeRepairReport(repairId);  // 关闭报修请求
                            }
                        });
            }

            @Override
            public void audit(String repairId) {
                // Same pattern as close: approval is sent only after confirmation, and the stored
                // dialog reference is replaced.
                alertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "审核通过后，系统将推送报修至服务人员", "确 定",
                        "取 消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.passRepairReport(repairId);  // 报修审核通过功能
                            }
                        });
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        // Only this message value with tag 0 reloads the list; other ExitMessageEvents are
        // ignored.
        if (message.getMessage() == 10141 && message.getTag() == 0) {
            refresh();
        }

    }

    /***
     * 刷新列表数据
     */
    void refresh() {
        // Guards against an event or swipe arriving before initData has built the adapter or
        // before the presenter exists.
        if (repairRecordAdapter == null || mPresenter == null) {
            return;
        }
        repairRecordAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上啦加载
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 2, 1);
        }
        isLoadmore = false;
        // Placeholder until the response arrives; getRepairRecordListSuccess resets it to the real
        // list size.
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
     * Total page count from the last response; it stays 0 until the first success.
     */
    private int pages;

    @Override
    public void onLoadMoreRequested() {
        // Setting the flag first means the response to this request is appended, and
        // pull-to-refresh is disabled while the branches below decide.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", repairRecordAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            repairRecordAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            //数据全部加载完毕
            repairRecordAdapter.loadMoreEnd();
        } else {

            if (isLoadmore) {
                pageNum++;
                LogUtil.e("加载更多", pageNum + "   " + pages);
                // Example: 25 items with pages = 3; the first call moves pageNum to 2 and fetches
                // it, and once page 3 is loaded the counts match, so loadMoreEnd runs in the
                // branch above instead.
                if (pageNum > pages) {
                    repairRecordAdapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // The request goes out 200 ms later; the null check covers the presenter being
                // gone when the runnable fires.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getRepairReportList(pageNum, PAGE_SIZE, 2, 1);
                        }
                    }
                }, 200);
            } else {
                isLoadmore = true;
                repairRecordAdapter.loadMoreFail();//加载失败
            }
        }
        // Re-enables pull-to-refresh on every path except the early return, which re-enables it
        // itself.
        swipeRefreshLayout.setEnabled(true);

    }

    @Override
    public void getRepairRecordListSuccess(RepairRecordListBean repairRecordListBean) {
        swipeRefreshLayout.setRefreshing(false);
        // Ends the load-more spinner before the data is handled, even when the bean is null.
        repairRecordAdapter.loadMoreComplete();
        // 代表真正的数据请求成功
        swipeRefreshLayout.setRefreshing(false);
        // A null bean leaves the list, counters and placeholder untouched.
        if (repairRecordListBean != null) {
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
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + repairRecordListBean.getTotal());
                // Example: a first page of 7 items turns load-more off; a full page of 10 turns it
                // on.
                if (repairRecordAdapter.getData().size() < PAGE_SIZE) {
                    repairRecordAdapter.setEnableLoadMore(false);
                } else {
                    repairRecordAdapter.setEnableLoadMore(true);
                }
            } else {
                // The placeholder is shown whenever a response has no items. A refresh also clears
                // the adapter data.
                if (!isLoadmore) {
                    repairRecordAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handlerRepairReportSuccess(Void result) {
        // Requires that close or audit has already set alertDialog and that the host is a
        // RepairManageActivity, whose onResume is called directly to reload its lists.
        alertDialog.dismiss();
        // 成功处理报修的回调_当前fragment执行刷新操作
        ((RepairManageActivity) getActivity()).onResume();//回调父类刷新操作
    }

}
