/*
 * Shows a paged, pull-to-refresh list of dispatch orders with a checkbox per row and a select-all
 * box, and sends the checked orders to WriteDispatchInfoActivity. onResume and refresh reset the
 * selection and ask the presenter for page 1. onLoadMoreRequested advances pageNum and asks for
 * the next page. getDispatchListSuccess then appends or replaces rows according to isLoadmore and
 * brings the select-all box back in line with the rows. Each check change runs calNumAndFee, which
 * rebuilds the chosen ids, a count per product model and the total shown, and enables submit only
 * while at least one row is checked.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DispatchlistBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyDispatchOrderAdapter;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentDirectDeliveryActivity;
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
 * 公共派单列表
 */
public class PublicDispatchListActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Its height is set to the status bar height in initView, so that content starts below the
     * status bar when the immersive status bar is on.
     */
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(R.id.tv_order_total_count)
    TextView tv_order_total_count;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Hidden when a response brings rows and shown when it brings none.
     */
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;


    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This id comes from the appframe library's R class, not the app's; initData sets its text.
     */
    @BindView(com.valviren.appframe.R.id.tvEmptyContent)
    TextView tvEmptyContent;

    private MyDispatchOrderAdapter mAdapter;

    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private Context mContext;

    /**
     * Rebuilt from scratch by calNumAndFee on every check change, in adapter order.
     */
    private ArrayList<String> orderIds;   //选择的子订单集合，用于（订单派单）


    private int checkedNum;

    private int subCheckedNum;   //子订单选择的长度
    private double subCheckFees; //选择的子订单停计费用的合数

    /**
     * Number of rows loaded so far; onLoadMoreRequested compares it with TOTAL_COUNTER. Both are
     * static, so all instances of this activity share them.
     */
    private static int mCurrentCounter = 0;
    /**
     * Rows asked for per request. A loaded list shorter than this leaves load-more turned off.
     */
    private static final int PAGE_SIZE = 10;
    private static int TOTAL_COUNTER=0;
    private int pageNum = 1;
    /**
     * Page count from the last response; once pageNum passes it, loading more stops.
     */
    private int pages;
    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    /**
     * Tells getDispatchListSuccess whether to append the response (true) or replace the list
     * (false).
     */
    private boolean isLoadmore;
    /**
     * Intent extra read in initView.
     */
    private String to;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_dispatch_list);
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams1= (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams1.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams1);
        to = getIntent().getStringExtra("to");

        // With "toagent", AgentDirectDeliveryActivity opens at once on top of this screen, and
        // this screen stays underneath.
        if ("toagent".equals(to)) {
            //代理直配跳转到代理直配页面
            startActivity(new Intent(this,AgentDirectDeliveryActivity.class));
        }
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
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * Set to true around setChecked calls made in code, so the select-all listener does not copy
     * that state onto every row.
     */
    boolean ignoreChange = false;

    @Override
    public void initData() {
        tvEmptyContent.setText("目前没有订单可以派单");

        // Starts with no data; rows arrive through setNewData or addData in
        // getDispatchListSuccess.
        mAdapter = new MyDispatchOrderAdapter(R.layout.item_dispatch_order_list, null, this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

        mAdapter.setOnCheckChangeLisetnter(new MyDispatchOrderAdapter.CheckChangeListener() {
            @Override
            public void onMainCheckChange(boolean isChecked, int position) {
                // Counts the checked rows from scratch and checks the select-all box only if all
                // rows are checked. For example, 3 rows with 3 checked gives checked, and
                // unchecking one gives 2 != 3, so it is unchecked.
                checkedNum = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isCheck()) {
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
                calNumAndFee();
            }

            @Override
            public void onSubCheckChange(boolean isChecked, int position) {

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the chosen ids, the model-to-count map (a HashMap, so Serializable) and a
                // fixed productType of 4.
                Intent intent = new Intent(PublicDispatchListActvity.this, WriteDispatchInfoActivity.class);
                intent.putStringArrayListExtra("orderIds", orderIds);
                intent.putExtra("productModelMap", (Serializable) productModelMap);
                intent.putExtra("productType", 4);

                startActivity(intent);
            }
        });

        // Skipped while ignoreChange is set. Otherwise it sets every row to the new state,
        // recomputes the totals and redraws all rows.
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
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Maps product model to the number of checked rows with that model; calNumAndFee clears and
     * refills it.
     */
    private Map<String, Integer> productModelMap = new HashMap<>();

    /**
     * Clears and then refills orderIds, productModelMap and the count from the checked rows. For
     * example, checked rows with models A, A, B give 3 ids, {A=2, B=1}, "3台" and an enabled submit
     * button.
     */
    void calNumAndFee() {
        if (orderIds == null) {
            orderIds = new ArrayList<>();
        } else {
            orderIds.clear();
        }
        subCheckedNum = 0;
        subCheckFees = 0;
        productModelMap.clear();


        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isCheck()) {
                orderIds.add(mAdapter.getData().get(i).getId());
                subCheckedNum++;
                // The first row of a model stores 1, and each later row adds 1 to the stored
                // count.
                if (productModelMap.containsKey(mAdapter.getData().get(i).getProductModel())) {
                    productModelMap.put(mAdapter.getData().get(i).getProductModel(), productModelMap.get(mAdapter.getData().get(i).getProductModel()) + 1);
                } else {
                    productModelMap.put(mAdapter.getData().get(i).getProductModel(), 1);
                }

            }
        }
        System.out.println("设备型号： " + productModelMap);
        tv_order_total_count.setText(subCheckedNum + "台");

        // Submit is clickable only while at least one row is checked.
        if (subCheckedNum > 0) {
            btn_submit.setBackgroundResource(R.drawable.blue_solid_bg);
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when no loading dialog is showing. Unchecking cbCheckAll here is not guarded
        // by ignoreChange, so if the box was checked, its listener unchecks every row and runs
        // calNumAndFee.
        if (!isLoadingDialogShowing()) {
            checkedNum = 0;
            subCheckedNum = 0;
            subCheckFees = 0;
            cbCheckAll.setChecked(false);
            tv_order_total_count.setText("0台");
            btn_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
            btn_submit.setEnabled(false);
            mAdapter.setEnableLoadMore(false);

            pageNum = 1;
            if (mPresenter != null) mPresenter.getPublicDispatchList(pageNum, PAGE_SIZE);
            isLoadmore = false;
            // A placeholder until the response arrives; getDispatchListSuccess stores the real row
            // count.
            mCurrentCounter = PAGE_SIZE;
        }
    }




    /**
     * Delivered on the main thread; a message value of 2 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e("DispatchListActvity", message.getMessage() + "   " + message.getCount());
        if (message.getMessage() == 2) {
            finish();
        }
    }


    /**
     * Does the same reset and page-1 request as onResume, but runs whether or not a loading dialog
     * is showing.
     */
    @SuppressLint("SetTextI18n")
    private void refresh() {
        checkedNum = 0;
        subCheckedNum = 0;
        subCheckFees = 0;
        cbCheckAll.setChecked(false);
        tv_order_total_count.setText("0台");
        btn_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
        btn_submit.setEnabled(false);
        mAdapter.setEnableLoadMore(false);

        pageNum = 1;
        if (mPresenter != null) mPresenter.getPublicDispatchList(pageNum, PAGE_SIZE);
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }


    @Override
    public void getDispatchListSuccess(DispatchlistBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        // Stops the load-more footer spinner and the pull-to-refresh spinner.
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (null != bean) {
            pages = bean.getPages();
            if (bean.getResult()!=null&&bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                orderSubDTOListBeanList = new ArrayList<>();
                // A load-more response is appended. Any other response replaces the list. An empty
                // result shows lin_qs and, unless it is a load-more response, clears the list.
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());
                }

                // Rows added by addData keep their checked state, so the select-all box is
                // recomputed over the whole list.
                checkedNum = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isCheck()) {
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
                // Load-more is turned on only once a full page is loaded. For example, a first
                // page of 7 rows turns it off, and 10 rows turns it on.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadMoreRequested() {
        // Set first so that the next response is appended. Pull-to-refresh is turned off while the
        // decision is made.
        this.isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // There are three exits: fewer rows than a page ends loading without the no-more footer;
        // having loaded TOTAL_COUNTER or more ends it with the footer; otherwise the next page is
        // asked for. For example, with 25 in total and 20 loaded, page 3 is asked for.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            mAdapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                // pageNum is raised before the bounds check. Past pages, it stays raised, and only
                // refresh or onResume set it back to 1.
                pageNum += 1;
                if (pageNum > pages) {
                    mAdapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // The request goes out 500 ms later through the refresh layout's handler; until
                // then the footer keeps its loading state.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) mPresenter.getPublicDispatchList(pageNum, PAGE_SIZE);
                    }
                }, 500);
            } else {
                this.isLoadmore = true;
                mAdapter.loadMoreFail();
            }
        }
        // Turns pull-to-refresh back on right away, even while the delayed request is still
        // pending.
        swipeRefreshLayout.setEnabled(true);
    }


}
