/*
 * Shows a paged list of invoice application history, with two drop-down filter panels (type and
 * progress) that slide open and shut over a dimmed background. initView measures the panels,
 * builds their height animators, wires the click listeners and attaches the adapter. onResume and
 * every filter choice call refresh, which restarts at page 1 and asks the presenter for the list
 * chosen by the "selectType" intent extra. List results are handled in getApplyHistoryListSuccess
 * or onFailed, which replace or append data depending on isLoadmore. onLoadMoreRequested advances
 * pageNum and repeats the same request after a delay.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryBean;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

public class ApplyHistoryActivity extends BaseActivity<InvoicesHistoryContract.Presenter> implements InvoicesHistoryContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(com.valviren.appframe.R.id.tvEmptyContent)
    TextView tvEmptyContent;

    @BindView(R.id.tv_type_all)
    TextView tv_type_all;
    @BindView(R.id.tv_type_new)
    TextView tv_type_new;
    @BindView(R.id.tv_type_renew)
    TextView tv_type_renew;

    @BindView(R.id.tv_type_repair)
    TextView tv_type_repair;

    @BindView(R.id.tv_applyStatus)
    TextView tv_applyStatus;
    @BindView(R.id.tv_applyStatus_all)
    TextView tv_applyStatus_all;
    @BindView(R.id.tv_applyStatus_wait)
    TextView tv_applyStatus_wait;
    @BindView(R.id.tv_applyStatus_process)
    TextView tv_applyStatus_process;
    @BindView(R.id.tv_applyStatus_complete)
    TextView tv_applyStatus_complete;

    @BindView(R.id.tv_reset)
    TextView tv_reset;

    @BindView(R.id.ll_type_window)
    LinearLayout ll_type_window;
    @BindView(R.id.ll_applyStatus_window)
    LinearLayout ll_applyStatus_window;

    @BindView(R.id.view_condition_bg)
    View view_condition_bg;

    /**
     * True while the type panel is expanded (isApplyStatusShow likewise for the progress panel);
     * onClick and hide read these flags to pick the show or hide animator, and closeAnimation
     * checks both before removing the background.
     */
    private boolean isTypeShow;
    private boolean isApplyStatusShow;

    private static final int PAGE_SIZE = 10;// 请求下来的数据量 即显示的
    /**
     * Static, so its value is shared by every instance of this activity and outlives any one of
     * them; it holds the adapter's item count and is compared with TOTAL_COUNTER, the server
     * total, in onLoadMoreRequested.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    private ApplyHistoryAdapter mAdapter;
    /**
     * Decides whether a successful result is appended or replaces the list, and whether onFailed
     * rolls pageNum back; onLoadMoreRequested sets it and refresh clears it.
     */
    private boolean isLoadmore = false;
    private ValueAnimator typeHide;
    private ValueAnimator typeShow;
    /**
     * Natural height of the type panel measured in initView; it is the open end of the typeShow
     * and typeHide animations.
     */
    private int typeHeight;

    private int applyStatusHeight;
    private ValueAnimator applyStatusHide;
    private ValueAnimator applyStatusShow;


    private int type = -1; // -1:全部  1:新单开票  2:续费开票  3:维修维护
    private int applyStatus = -1;// -1：全部  1：处理中  2：待处理   3：已完成
    /**
     * One-based page index: refresh resets it to 1, onLoadMoreRequested increments it and a failed
     * load-more decrements it.
     */
    private int pageNum = 1;
    /**
     * Read from the intent (default 0); it picks which of the three presenter list calls is made
     * and is passed to the adapter. For any value other than 1, 2 or 3, no list request is sent at
     * all.
     */
    private int selectType;
    /**
     * Total page count from the last successful response; onLoadMoreRequested stops paging once
     * pageNum would pass it.
     */
    private int pages;

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_apply_history);
    }

    @Override
    public void initView() {
        super.initView();
        // With the default 0, the branches below hide nothing, so the repair option stays visible.
        selectType = getIntent().getIntExtra("selectType", 0);
        //根据不同的申请类型去隐藏相应的东西
        if (selectType == 1) {
            tv_type_repair.setVisibility(View.GONE);
        } else if (selectType == 2)
            tv_type_repair.setVisibility(View.GONE);
        else if (selectType == 3)
            tv_type_repair.setVisibility(View.GONE);

        topNavigationBar.setTitleText("申请历史");
        tvEmptyContent.setText("您暂时没有申请记录");
        //提前绘制用于动画

        int w = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED);
        ll_type_window.measure(w, h);
        ll_applyStatus_window.measure(w, h);
        typeHeight = ll_type_window.getMeasuredHeight();
        applyStatusHeight = ll_applyStatus_window.getMeasuredHeight();


        //动画做转换
        initAnimator();

        //重新设置一遍
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // The immersive status bar lets content draw under the system bar, so this placeholder
        // view is sized to the status bar height to push the layout below it.
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);

        tv_type.setOnClickListener(this);
        tv_type_all.setOnClickListener(this);
        tv_type_new.setOnClickListener(this);
        tv_type_renew.setOnClickListener(this);
        tv_type_repair.setOnClickListener(this);

        tv_applyStatus.setOnClickListener(this);
        tv_applyStatus_all.setOnClickListener(this);
        tv_applyStatus_wait.setOnClickListener(this);
        tv_applyStatus_process.setOnClickListener(this);
        tv_applyStatus_complete.setOnClickListener(this);

        tv_reset.setOnClickListener(this);

        view_condition_bg.setOnClickListener(this);

        // The adapter starts with no data; rows arrive on the first refresh, which onResume
        // triggers.
        mAdapter = new ApplyHistoryAdapter(R.layout.item_apply_history, null, this, selectType);
        rcvOrder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        mAdapter.setApplyStatus(applyStatus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Starts a fresh page-1 load with the current type and applyStatus filters. Load-more is
     * switched off until getApplyHistoryListSuccess decides whether another page can exist. If
     * mPresenter is null, the state below is still reset, but nothing is requested.
     */
    private void refresh() {
        mAdapter.setApplyStatus(applyStatus);
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (null != mPresenter) {
            if (selectType == 1) {
                mPresenter.getApplyHistoryList(pageNum, PAGE_SIZE, type, applyStatus);
            } else if (selectType == 2) {
                mPresenter.getPublicInvoicesHistoryList(pageNum, PAGE_SIZE, type, applyStatus);
            } else if (selectType == 3) {
                mPresenter.getNewhomeInvoicesHistoryList(pageNum, PAGE_SIZE, type, applyStatus);
            }
        }
        isLoadmore = false;
        // Placeholder count until a successful response overwrites it with the real adapter size.
        mCurrentCounter = PAGE_SIZE;
    }

    /**
     * 筛选窗口展开/收起动画
     */
    void initAnimator() {
        ValueAnimator.AnimatorUpdateListener typeUpdateListener = animation -> {
            ll_type_window.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            ll_type_window.requestLayout();
        };
        typeHide = ValueAnimator.ofInt(typeHeight, 1);
        typeShow = ValueAnimator.ofInt(1, typeHeight);
        typeHide.addUpdateListener(typeUpdateListener);
        typeShow.addUpdateListener(typeUpdateListener);
        typeShow.setDuration(400);
        typeHide.setDuration(300);


        ValueAnimator.AnimatorUpdateListener applyStatusUpdateListener = animation -> {
            ll_applyStatus_window.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            ll_applyStatus_window.requestLayout();
        };
        applyStatusHide = ValueAnimator.ofInt(applyStatusHeight, 1);
        applyStatusShow = ValueAnimator.ofInt(1, applyStatusHeight);
        applyStatusHide.addUpdateListener(applyStatusUpdateListener);
        applyStatusShow.addUpdateListener(applyStatusUpdateListener);
        applyStatusShow.setDuration(400);
        applyStatusHide.setDuration(300);
    }

    /**
     * Makes the background visible at once, then after 100 ms fades it from transparent to opaque
     * over 200 ms.
     */
    private void showAnimation(View viewBg) {
        viewBg.setVisibility(View.VISIBLE);
        viewBg.postDelayed(() -> {
            ObjectAnimator.ofFloat(viewBg, "alpha", 0f, 1f).
                    setDuration(200)
                    .start();
        }, 100);
    }

    /**
     * Fades the background out over 100 ms, then hides it only if neither panel is open by then,
     * so reopening a panel within that delay keeps it visible.
     */
    private void closeAnimation(View viewBg) {
        ObjectAnimator.ofFloat(viewBg, "alpha", 1f, 0f).
                setDuration(100)
                .start();
        viewBg.postDelayed(() -> {
            if (!isTypeShow && !isApplyStatusShow) {
                viewBg.setVisibility(View.GONE);
            }
        }, 100);
    }

    @Override
    public InvoicesHistoryContract.Presenter initPresenter() {
        return new InvoicesHistoryPresenter(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If the progress panel is open, the two panels are swapped without touching the
            // background. If neither is open, the type panel opens and the background fades in. If
            // the type panel is already open, it closes.
            case R.id.tv_type:
                if (isApplyStatusShow) {
                    applyStatusHide.start();
                    isApplyStatusShow = false;

                    typeShow.start();
                    isTypeShow = true;
                } else if (!isTypeShow) {
                    typeShow.start();
                    isTypeShow = true;
                    showAnimation(view_condition_bg);
                } else {
                    hide(false);
                }
                break;
            // Clears both labels and filters, closes whichever panel is open, restores the neutral
            // label colour and reloads from page 1.
            case R.id.tv_reset:
                tv_type.setText("类型");
                tv_applyStatus.setText("开票进度");
                type = -1;
                applyStatus = -1;
                hide(false);
                hide(true);
                tv_type.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tv_applyStatus.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                refresh();
                break;
            // Each type option stores its code (-1, 1, 2 or 3), shows its label in the primary
            // colour, reloads from page 1 and closes the type panel.
            case R.id.tv_type_all:
                tv_type.setText("全部");
                type = -1;
                refresh();
                hide(false);
                tv_type.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case R.id.tv_type_new:
                tv_type.setText("新单开票");
                type = 1;
                refresh();
                hide(false);
                tv_type.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case R.id.tv_type_renew:
                tv_type.setText("续费开票");
                type = 2;
                refresh();
                tv_type.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                hide(false);
                break;
            case R.id.tv_type_repair:
                tv_type.setText("维修维护");
                type = 3;
                refresh();
                tv_type.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                hide(false);
                break;
            // Mirrors the tv_type case, with the roles of the two panels swapped.
            case R.id.tv_applyStatus:
                if (isTypeShow) {
                    typeHide.start();
                    isTypeShow = false;

                    applyStatusShow.start();
                    isApplyStatusShow = true;
                } else if (!isApplyStatusShow) {
                    applyStatusShow.start();
                    isApplyStatusShow = true;
                    showAnimation(view_condition_bg);
                } else {
                    hide(true);
                }
                break;
            // Each progress option stores its code (all -1, waiting 2, processing 1, complete 3),
            // highlights the label, reloads and closes the progress panel.
            case R.id.tv_applyStatus_all:
                tv_applyStatus.setText("全部");
                applyStatus = -1;
                refresh();
                tv_applyStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                hide(true);
                break;
            case R.id.tv_applyStatus_wait:
                tv_applyStatus.setText("待处理");
                applyStatus = 2;
                refresh();
                tv_applyStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                hide(true);
                break;
            case R.id.tv_applyStatus_process:
                tv_applyStatus.setText("处理中");
                applyStatus = 1;
                refresh();
                tv_applyStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                hide(true);
                break;
            case R.id.tv_applyStatus_complete:
                tv_applyStatus.setText("已完成");
                applyStatus = 3;
                refresh();
                tv_applyStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                hide(true);
                break;
            // Tapping the dimmed background closes whichever panel is open.
            case R.id.view_condition_bg:
                hide(false);
                hide(true);
                break;
            default:
                break;
        }

    }


    /**
     * true closes the progress panel and false closes the type panel, each only if it is open;
     * closeAnimation then fades the background, which stays visible if the other panel is still
     * open.
     */
    void hide(boolean isAll) {
        if (isAll) {
            if (isApplyStatusShow) {
                applyStatusHide.start();
                isApplyStatusShow = false;
                closeAnimation(view_condition_bg);
            }
        } else {
            if (isTypeShow) {
                typeHide.start();
                isTypeShow = false;
                closeAnimation(view_condition_bg);
            }
        }
    }

    /**
     * Stops the spinner and the adapter's pending load-more first, on every path, so neither stays
     * stuck. A null bean changes nothing else.
     */
    @Override
    public void getApplyHistoryListSuccess(InvoicesHistoryBean invoicesHistoryBean) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (invoicesHistoryBean != null) {
            // Kept even when the list is empty, so onLoadMoreRequested can still compare pageNum
            // with it.
            pages = invoicesHistoryBean.getPages();
            //如果取出来的总页数大于当前页数 说明有下一页
            //判断获取到的本页的list
            if (invoicesHistoryBean.getResult() != null && invoicesHistoryBean.getResult().size() > 0) {
                //隐藏数据为空时显示的空相图
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(invoicesHistoryBean.getResult());
                } else {
                    mAdapter.setNewData(invoicesHistoryBean.getResult());
                }
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = invoicesHistoryBean.getTotal();

                // Load-more stays enabled only while the adapter holds at least a full page: a
                // first page of 7 items disables it, while 10 items enable it.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // A null or empty result list shows lin_qs; on a refresh it also clears the adapter data.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    mAdapter.setNewData(null);
                }
            }
        }


    }

    @Override
    public void getApplyHistoryDetailSuccess(InvoicesHistoryDetailBean invoicesHistoryDetailBean) {

    }

    @Override
    public void onFailed() {
        // Stops the refresh spinner; a failed load-more is marked failed and its page is asked for again on retry.
        swipeRefreshLayout.setRefreshing(false);
        if (isLoadmore) {
            pageNum -= 1;
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + (TOTAL_COUNTER));
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else {
            // When the adapter already holds the server total, no request is made; for example, 20
            // of 20 ends paging.
            if (mCurrentCounter >= (TOTAL_COUNTER)) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // The page is advanced before the check; with pages 3 and pageNum 3, pageNum
                    // becomes 4 and paging ends with no request. pageNum stays 4 until refresh
                    // resets it.
                    pageNum += 1;
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request runs 500 ms later and reads pageNum, type and applyStatus at
                    // that moment, so a filter change made during the delay is used.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                if (selectType == 1) {
                                    mPresenter.getApplyHistoryList(pageNum, PAGE_SIZE, type, applyStatus);
                                } else if (selectType == 2) {
                                    mPresenter.getPublicInvoicesHistoryList(pageNum, PAGE_SIZE, type, applyStatus);
                                } else if (selectType == 3) {
                                    mPresenter.getNewhomeInvoicesHistoryList(pageNum, PAGE_SIZE, type, applyStatus);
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

        swipeRefreshLayout.setEnabled(true);
    }


}
