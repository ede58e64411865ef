/*
 * Shows a paged list of income entries under a header with the total amount and entry count,
 * filled from the presenter's getIncomeMoneyDetail responses. initView reads the intent extras,
 * initData builds the adapter and header and requests page 1, and GetIncomeMoneyDetailOnSuccess
 * replaces or appends rows depending on isLoadmore. Pull-to-refresh resets pageNum and
 * createTimeList. onLoadMoreRequested compares the loaded row count with PAGE_SIZE and the server
 * total before asking for pageNum + 1. createTimeList lasts across pages so only the first row of
 * each day shows its date.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter.IncomeMoneyDetailAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and also as the adapter's load-more listener, which initData
 * registers.
 */
public class IncomeMoneyDetailActivity extends BaseActivity<IncomeMoneyDetailContract.Presenter> implements IncomeMoneyDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_date;
    TextView tvMoney;
    TextView tvAll;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private int pages;
    /**
     * 1-based page index sent to the presenter; refresh sets it back to 1 and each scheduled
     * load-more request raises it by one.
     */
    private int pageNum = 1;
    /**
     * Equals the fixed page size of 10 the presenter sends, so a total below 10 rows means there
     * is no further page.
     */
    private static final int PAGE_SIZE = 10;
    private IncomeMoneyDetailAdapter incomeMoneyDetailAdapter;
    /**
     * Replaced with a fresh ArrayList for each non-empty response, whose rows are then handed to
     * the adapter through setNewData or addData.
     */
    private List<CompleteStatusOfOrderIncomeListBean> list;
    /**
     * Formats the income total with two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    //是否是加载更多，false：进来，true：加载更多
    private boolean isLoadmore;
    private String dateString,jumpFrom,newNumber,datePrefix,createTime,mDayOrMonthTag,yugu;//上个页面传过来的时间
    private int count = 0;
    /**
     * Holds the day part of every createTime seen since the last refresh, duplicates included, and
     * decides which rows get a date label.
     */
    private List<String> createTimeList = new ArrayList<String>();
    /**
     * Defaults to 1; the value 2 makes item clicks open RenewOrderIncomeListDetailActivity, any
     * other value opens OrderIncomeListDetailActivity.
     */
    private int incomeType = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_income_money_detail);
    }

    @Override
    public void initView() {
        super.initView();
        // These extras must be read here because initData passes newNumber, jumpFrom, incomeType
        // and mDayOrMonthTag to the adapter and the first request.
        mDayOrMonthTag = getIntent().getStringExtra("mDayOrMonthTag");
        dateString = getIntent().getStringExtra("tvDate");
        newNumber = getIntent().getStringExtra("newNumber");
        jumpFrom = getIntent().getStringExtra("jumpFrom");
        yugu = getIntent().getStringExtra("yugu");
        incomeType = getIntent().getIntExtra("incomeType", 1);
        topNavigationBar.setTitleText("收益金额明细");
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.white));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        list = new ArrayList<>();
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        incomeMoneyDetailAdapter = new IncomeMoneyDetailAdapter(R.layout.item_complete_order_income_list, list, this, jumpFrom);
        recycleView.setLayoutManager(linearLayoutManager);
        // The header's three TextViews are kept in fields so the success callback can fill them
        // after the request returns.
        View headerView = getLayoutInflater().inflate(R.layout.income_headview, null);
        tv_date = headerView.findViewById(R.id.tv_date);
        tvMoney = headerView.findViewById(R.id.tv_money);
        tvAll = headerView.findViewById(R.id.tv_all);
        incomeMoneyDetailAdapter.addHeaderView(headerView);
        recycleView.setAdapter(incomeMoneyDetailAdapter);
        incomeMoneyDetailAdapter.setOnLoadMoreListener(this, recycleView);
        incomeMoneyDetailAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // isLoadmore is still false here, so this first response replaces the adapter data instead
        // of appending.
        mPresenter.getIncomeMoneyDetail(pageNum, newNumber,incomeType,mDayOrMonthTag);
       // A value containing both 年 and 日 keeps only the text after the first 年; a value without 日
       // keeps its year.
       if (null != dateString && dateString.contains("日") && dateString.contains("年")) {
            dateString = dateString.substring(dateString.indexOf("年") + 1);
        }
            tv_date.setText(dateString + "收益金额明细");
    }


    @Override
    public void initListener() {
        super.initListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉后禁止加载更多
                incomeMoneyDetailAdapter.setEnableLoadMore(false);
                // Restarting at page 1 with an empty createTimeList makes date labels recomputed
                // from scratch, and isLoadmore false makes the response replace the rows.
                pageNum = 1;
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                if (mPresenter != null) {
                    mPresenter.getIncomeMoneyDetail(pageNum, newNumber,incomeType,mDayOrMonthTag);
                }
                isLoadmore = false;
                // Holds PAGE_SIZE until the response overwrites it with the real row count.
                mCurrentCounter = PAGE_SIZE;
            }
        });

        //点击触发
        incomeMoneyDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                if (incomeType == 2) {
                    intent=new Intent(IncomeMoneyDetailActivity.this, RenewOrderIncomeListDetailActivity.class).putExtra("yugu",yugu);
                }else {
                    intent=new Intent(IncomeMoneyDetailActivity.this, OrderIncomeListDetailActivity.class).putExtra("yugu",yugu);
                }
                intent.putExtra("id",incomeMoneyDetailAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Static, so shared by all instances: mCurrentCounter is the number of rows in the adapter and
     * TOTAL_COUNTER the server's incomeCount, both set by each non-empty response.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;

    @Override
    public IncomeMoneyDetailContract.Presenter initPresenter() {
        return new IncomeMoneyDetailPresenter(this, this);
    }

    @Override
    public void GetIncomeMoneyDetailOnSuccess(TestBean data) {
        // Spinners are stopped before the data check, so a null response still ends refresh and
        // load-more.
        swipeRefreshLayout.setRefreshing(false);
        incomeMoneyDetailAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            // The header is updated from every non-null response, including ones whose income list
            // is empty.
            tvMoney.setText("¥" + df.format(data.getIncomeTotal()));
            SpannableStringBuilder style = new SpannableStringBuilder("共计: ");
            // The span covers indices 0 to 3, the label without its trailing space; the count
            // appended afterwards keeps the default colour.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_assist_color)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的颜色
            style.append(String.valueOf(data.getIncomeCount())).append("单");
            tvAll.setText(style);
            if (data.getIncomeList() != null && data.getIncomeList().size() > 0) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                lin_qs.setVisibility(View.GONE);
                for (int i = 0; i < data.getIncomeList().size(); i++) {
                    // E.g. "A B" becomes "A"; that day string is what is compared in
                    // createTimeList.
                    createTime = data.getIncomeList().get(i).getCreateTime();
                    // Keeps the text before the first space; a createTime without one is kept whole.
                    if (createTime != null && createTime.contains(" ")) {
                        createTime = createTime.substring(0, createTime.indexOf(" "));
                    }
                    // Rows on days d1, d1, d2 get true, false, true; a later page's row on d2 gets
                    // false because d2 stayed in the list from the earlier page.
                    if (!createTimeList.contains(createTime)) {
                        data.getIncomeList().get(i).setShowDate(true);
                    } else {
                        data.getIncomeList().get(i).setShowDate(false);
                    }
                    createTimeList.add(createTime);
                }

                list = new ArrayList<>();
                list.addAll(data.getIncomeList());
                //加载更多
                if (isLoadmore) {
                    incomeMoneyDetailAdapter.addData(list);
                } else {
                    incomeMoneyDetailAdapter.setNewData(list);
                }
                // Read from the adapter after adding, so mCurrentCounter counts every loaded row,
                // not just this page.
                mCurrentCounter = incomeMoneyDetailAdapter.getData().size();
                TOTAL_COUNTER = data.getIncomeCount();
                // Load-more stays on only once at least PAGE_SIZE rows are loaded in total.
                if (incomeMoneyDetailAdapter.getData().size() < PAGE_SIZE) {
                    incomeMoneyDetailAdapter.setEnableLoadMore(false);
                } else {
                    incomeMoneyDetailAdapter.setEnableLoadMore(true);
                }
            } else {
                // A first-page response with no entries hides the list and shows lin_qs; an empty
                // later page ends load-more and keeps the loaded rows.
                if (isLoadmore) {
                    incomeMoneyDetailAdapter.loadMoreEnd();
                } else {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    lin_qs.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    //请求完成后关闭刷新
    @Override
    public void onComplete() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the next response as a page to append rather than replace.
        isLoadmore = true;
        // Swipe-refresh is off during this check and turned back on at the end of the method,
        // before the delayed request has run.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", incomeMoneyDetailAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        //如果当前数据列表所有数据加起来小于你设置的PAGE_SIZE，那么就不显示没有了
        //就是当前数据列表没有一页的数据就不用继续上拉加载
        if (incomeMoneyDetailAdapter.getData().size() < PAGE_SIZE) {
            // E.g. 7 loaded rows end paging here without requesting another page.
            incomeMoneyDetailAdapter.loadMoreEnd(true);
        } else {
            // E.g. 20 rows of incomeCount 20 end paging; 20 rows of 35 go on to request the next
            // page.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                incomeMoneyDetailAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum is raised now, and the Runnable reads the field when it runs 500 ms
                    // later.
                    pageNum = pageNum + 1;
                    //延时请求下一页数据
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getIncomeMoneyDetail(pageNum, newNumber,incomeType,mDayOrMonthTag);
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    incomeMoneyDetailAdapter.loadMoreFail();
                }
            }

        }
        swipeRefreshLayout.setEnabled(true);
    }
}
