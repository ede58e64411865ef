/*
 * Shows a paged list of orders awaiting dispatch and lets the user pick some of them to hand on to
 * WriteDispatchInfoActivity. Pages are requested through the presenter's getDispatchList(pageNum,
 * PAGE_SIZE) and come back through getDispatchListSuccess. That method replaces the adapter data
 * after onResume or a swipe refresh, and appends to it when onLoadMoreRequested has set
 * isLoadmore. Per-item check changes and the select-all box both feed calNumAndFee, which rebuilds
 * the checked order ids and the per-product-model counts that the submit button sends. The
 * ignoreChange flag keeps programmatic updates of the select-all box from re-running its listener.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.data.beans.DispatchlistBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyDispatchOrderAdapter;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentDirectDeliveryActivity;
import com.valviren.appframe.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待派单订单列表
 */
public class DispatchListActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(com.sylavio.YMSJ.R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(com.sylavio.YMSJ.R.id.rcv_order)
    RecyclerView rcvOrder;

    @BindView(com.sylavio.YMSJ.R.id.cb_check_all)
    CheckBox cbCheckAll;

    @BindView(com.sylavio.YMSJ.R.id.btn_submit)
    Button btn_submit;
    @BindView(com.sylavio.YMSJ.R.id.tv_order_total_count)
    TextView tv_order_total_count;
    @BindView(com.sylavio.YMSJ.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.sylavio.YMSJ.R.id.lin_qs)
    LinearLayout lin_qs;

    private MyDispatchOrderAdapter mAdapter;
    private Context mContext;
    private int pageNum = 1, pages;
    private static final int PAGE_SIZE = 10;
    private boolean isLoadmore;
    /**
     * Static, so this total and mCurrentCounter below are shared by every instance of this
     * activity; getDispatchListSuccess sets them and onLoadMoreRequested compares them.
     */
    private static int TOTAL_COUNTER = 0;
    private static int mCurrentCounter = 0;
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private int checkedNum, subCheckedNum;
    private DecimalFormat mFormat = new DecimalFormat("##0.00");
    private double subCheckFees;
    /**
     * Ids of the checked orders, rebuilt in place by calNumAndFee; the submit click passes this
     * same list in its intent.
     */
    private ArrayList<String> orderIds;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;

    private String to;
    // 程序内部更新全选框时置为 true，避免触发全选监听
    boolean ignoreChange = false;

    @Override
    public void onCreate() {
        setContentView(com.sylavio.YMSJ.R.layout.activity_dispatch_list);
    }


    @Override
    public void initData() {

        tvEmptyContent.setText("目前没有订单可以派单");
        mAdapter = new MyDispatchOrderAdapter(com.sylavio.YMSJ.R.layout.item_dispatch_order_list, null, this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
        // The adapter calls this when an item's own check box changes; it recounts every item's
        // check flag and ticks the select-all box only when all items are checked, e.g. 10 of 10
        // checked ticks it and 9 of 10 clears it.
        mAdapter.setOnCheckChangeLisetnter(new MyDispatchOrderAdapter.CheckChangeListener() {
            @Override
            public void onMainCheckChange(boolean isChecked, int position) {
                checkedNum = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isCheck()) {
                        checkedNum++;
                    }
                }
                if (mAdapter.getData().size() != checkedNum) {
                    // The flag stops the select-all listener from treating this sync as a user
                    // action, which would otherwise force every item to the same state.
                    ignoreChange = true;
                    cbCheckAll.setChecked(false);
                    ignoreChange = false;
                } else {
                    ignoreChange = true;
                    cbCheckAll.setChecked(true);
                    ignoreChange = false;
                }
                calNumAndFee();
            }

            @Override
            public void onSubCheckChange(boolean isChecked, int position) {
            }
        });
        // The button is only enabled while calNumAndFee finds at least one checked order; the
        // count map travels as a Serializable extra, which HashMap satisfies.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DispatchListActvity.this, WriteDispatchInfoActivity.class);
                intent.putStringArrayListExtra("orderIds", orderIds);
                intent.putExtra("productModelMap", (Serializable) productModelMap);
                startActivity(intent);
            }
        });
        // A user toggle sets every loaded item to the same state, then recomputes the totals.
        cbCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreChange) {

                if (isChecked) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setCheck(true);
                    }
                    checkedNum = mAdapter.getData().size();

                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setCheck(false);
                    }
                    checkedNum = 0;
                }
                calNumAndFee();
                // Redraws all rows so their item check boxes show the new flags.
                mAdapter.notifyDataSetChanged();
            }

        });

    }
    private Map<String, Integer> productModelMap = new HashMap<>();
    // 统计勾选的订单数量及各产品型号的数量
    void calNumAndFee() {
        // One list object is kept and refilled, so the reference sent by the submit intent always
        // holds the latest selection; the first call creates it.
        if (orderIds ==null){
            orderIds = new ArrayList<>();
        }else {
            orderIds.clear();
        }
        subCheckedNum = 0;
        subCheckFees = 0;

        productModelMap.clear();
        // Example: checked items with models A, A and B give three ids in orderIds,
        // productModelMap {A=2, B=1} and the label "3台".
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isCheck()){
                orderIds.add(mAdapter.getData().get(i).getId());
                subCheckedNum++;

                // 按产品型号统计数量

                if (productModelMap.containsKey(mAdapter.getData().get(i).getProductModel())) {
                    productModelMap.put(mAdapter.getData().get(i).getProductModel(),productModelMap.get(mAdapter.getData().get(i).getProductModel()) + 1);

                } else {
                    productModelMap.put(mAdapter.getData().get(i).getProductModel(),1);
                }
            }

        }

        System.out.println("设备型号： " + productModelMap);



        tv_order_total_count.setText(subCheckedNum + "台");
        // The submit button is enabled only while at least one order is checked, and is greyed out
        // at zero.
        if (subCheckedNum > 0) {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.blue_solid_bg);
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
        }
    }

    /**
     * Receives ExitMessageEvent on the main thread; only message code 2 closes this screen, and
     * other codes are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e("DispatchListActvity", message.getMessage() + "   " + message.getCount());
        if (message.getMessage() == 2) {
            finish();
        }
    }


    /**
     * Swipe-refresh path. It clears the selection totals and the submit button, disables load-more
     * until the first page arrives and requests page 1. Clearing isLoadmore makes that result
     * replace the list.
     */
    private void refresh() {
        checkedNum = 0;
        subCheckedNum = 0;
        subCheckFees = 0;
        // ignoreChange is not set here, so if the box was checked its listener runs and unchecks
        // every loaded item too.
        cbCheckAll.setChecked(false);
        tv_order_total_count.setText("0台");
        btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
        btn_submit.setEnabled(false);
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (null != mPresenter) {
            mPresenter.getDispatchList(pageNum, PAGE_SIZE);
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, so selections made before
        // leaving are dropped; this is skipped while the base class reports a loading dialog
        // showing.
        if (!isLoadingDialogShowing()) {
            checkedNum = 0;
            subCheckedNum = 0;
            subCheckFees = 0;
            cbCheckAll.setChecked(false);
            tv_order_total_count.setText("0台");
            btn_submit.setBackgroundResource(com.sylavio.YMSJ.R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (null != mPresenter) {
                mPresenter.getDispatchList(pageNum, PAGE_SIZE);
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
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Sizes the placeholder view to the status bar height, to go with isImmersiveStatusBar
        // returning true.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);


        to= getIntent().getStringExtra("to");
        // An intent extra "to" equal to "toagent" opens AgentDirectDeliveryActivity right away on
        // top of this list.
        if ("toagent".equals(to)){
            startActivity(new Intent(this, AgentDirectDeliveryActivity.class));
        }


    }



    @Override
    public void getDispatchListSuccess(DispatchlistBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        // Ends the adapter's loading-more state before the data is changed.
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (null != bean) {
            pages = bean.getPages();
            if (null != bean.getResult() && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                orderSubDTOListBeanList = new ArrayList<ShopCareBaseBean>();
                // isLoadmore decides whether the page is appended or replaces the list.
                if (isLoadmore)
                    mAdapter.addData(bean.getResult());
                else
                    mAdapter.setNewData(bean.getResult());
                // The recount covers all loaded items, not just the new page, so the select-all
                // box stays accurate after appending; e.g. 10 checked items plus 10 appended
                // unchecked ones clear the box.
                checkedNum = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isCheck()){
                        checkedNum++;
                    }
                }

                if (mAdapter.getData().size() != checkedNum) {
                    ignoreChange = true;
                    cbCheckAll.setChecked(false);
                    ignoreChange = false;
                } else {
                    ignoreChange = true;
                    cbCheckAll.setChecked(true);
                    ignoreChange = false;
                }
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                // Load-more stays off while the whole list holds fewer than PAGE_SIZE items, e.g.
                // after a first page of 7 orders.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty result shows lin_qs; a page-1 reload also clears any earlier adapter data.
                // A null bean changes nothing beyond stopping the spinners.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is off while this decides, so a page-1 reload cannot start at the same
        // moment; it is switched back on at the end or on the early return, not when the response
        // arrives.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    // Example: with pages = 3 and page 3 already loaded, pageNum becomes 4 and
                    // loading ends.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mPresenter) {
                                mPresenter.getDispatchList(pageNum, PAGE_SIZE);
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
