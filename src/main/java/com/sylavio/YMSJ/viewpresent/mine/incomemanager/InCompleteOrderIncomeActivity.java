/*
 * Shows a paged, filterable list of income records for the logged-in account. Rows come from the
 * presenter into a vertical RecyclerView with load-more, and a horizontal row of category tabs
 * sits above it. initView reads the intent extras and builds the date picker. initData wires the
 * adapters and asks the presenter for child accounts and the category list, and the category
 * result fires the first income request. Every reload (tab click, swipe refresh, confirm, changed
 * filters on drawer tap) runs in the same order: disable load-more, set pageNum to 1, clear
 * createTimeList, request, then set isLoadmore false and mCurrentCounter to PAGE_SIZE. A
 * full-screen popup drawer edits the account, queryType, terminal value and date range, and the
 * confirm* fields keep the last applied set.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter.AccountGridAdapter;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter.CompleteStatusOfOrderIncomeAdapter;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter.CompleteStatusOfOrderIncomeListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InCompleteOrderIncomeActivity extends BaseActivity<InCompleteOrderIncomeContract.Presenter>
        implements InCompleteOrderIncomeContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_allorder)
    TextView tv_allorder;
    @BindView(R.id.lin_qs)
    LinearLayout linQs;

    private CompleteStatusOfOrderIncomeListAdapter listAdapter;
    private CompleteStatusOfOrderIncomeAdapter completeStatusOfOrderIncomeAdapter;
    private AccountGridAdapter accountGridAdapter;
    /**
     * Category tabs, filled by onAllTypeListSuccess; a tab whose id is 0 sends an empty
     * categoryId, meaning no category filter.
     */
    private List<ProductExpansionInfoBean> listTitle;
    /**
     * One-based page index: onLoadMoreRequested raises it, every reload sets it back to 1, and
     * onError steps it back after a failed load-more.
     */
    private int pageNum = 1;
    /**
     * Null until a tab is clicked; the first request in onAllTypeListSuccess passes "" instead.
     */
    private String categoryId;
    private int positionId = 0;

    /**
     * Also passed to the list adapter's constructor; getIncomeList and getIncomeListTwo both
     * append every received row to it.
     */
    private List<CompleteStatusOfOrderIncomeListBean> list;

    private String strSelectDate = "";
    /**
     * Set by the two radio groups ("" for rb_all, "3" for rb_valviren, "2" for rb_ehome) and sent
     * as the terminal argument of every request.
     */
    private String strSelectDateOrder = "";

    /**
     * Snapshot of the last applied filter, compared in the drawer tap handler; these start null,
     * so the first comparison counts as a change.
     */
    private String confirmAccountId;
    private String confirmStrSelectDateOrder;
    private String confirmStrSelectDate;
    private int confirmQueryType;
    private String confirmBeginDateString;
    private String confirmEndDateString;

    /**
     * True while a further page is being fetched; getIncomeList uses it to append rather than
     * replace, and onError to tell a page failure from a full failure.
     */
    private boolean isLoadmore;
    private int count = 0;
    /**
     * Backing list of accountGridAdapter; the expand checkbox swaps its contents between the
     * one-entry default list and all child accounts.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList;

    /**
     * Holds only the entry with an empty id, which a grid click maps back to the logged-in
     * account.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountDefaultData = new ArrayList<>();
    /**
     * Replaced by reference in getChildAccountOnSuccess with the list the presenter delivers.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountAllData = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Read from the "incomeType" extra with default 1; the value 2 picks the renew detail screen
     * and the other time label in the drawer.
     */
    private int incomeType = 1;
    private String mAccountId;
    /**
     * 0, 1 or 2 depending on the grid position clicked (positions above 1 all give 2); reset to 0
     * by the reset button.
     */
    private int queryType = 0;

    TimePickerView pvTimeDay;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    private String status = "1";
    /**
     * A page of fewer rows than this means there is nothing more to load.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so these two counters are shared by every instance of this activity;
     * onLoadMoreRequested compares them to stop loading.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    /**
     * Total page count from the last response; raising pageNum beyond it ends load-more without a
     * request.
     */
    private int pages;

    /**
     * An empty string means no bound; the picker stores "day 00:00:00" for the start and "day
     * 23:59:59" for the end.
     */
    private String beginDateString = "";
    private String endDateString = "";
    /**
     * Day keys of the rows shown since the last reload, used to mark the first row of each day;
     * every reload clears it.
     */
    private List<String> createTimeList = new ArrayList<>();
    private String createTime;

    /**
     * Both are assigned in initPopupWindows; initDayReport passes cldrawer to the picker builder,
     * so the picker gets whatever cldrawer holds when initView runs.
     */
    ConstraintLayout cldrawer;
    ConstraintLayout constraintLayout;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_order_income_complete_status);
    }

    @Override
    public void initView() {
        super.initView();
        // Builds the picker only; its dismiss listener uses popupWindow, which initPopupWindows
        // creates.
        initDayReport();
        topNavigationBar.setTitleText("收益金额明细");
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.white));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        listTitle = new ArrayList<>();
        list = new ArrayList<>();
        selectList = new ArrayList<>();
        incomeType = getIntent().getIntExtra("incomeType", 1);
        beginDateString = getIntent().getStringExtra("beginDate");
        endDateString = getIntent().getStringExtra("endDate");
        // Null extras become "" because the drawer handler calls equals on these strings and they
        // are concatenated into log text.
        if (beginDateString == null) {
            beginDateString = "";
        }
        if (endDateString == null) {
            endDateString = "";
        }
        // The numeric mid becomes a string account id, the form every request and the grid
        // comparison use.
        mAccountId = LoginUtils.getUserInfo(this).getMid() + "";
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InCompleteOrderIncomeActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives the same list instance that getIncomeList appends to, plus the
        // fixed status "1" and incomeType.
        listAdapter = new CompleteStatusOfOrderIncomeListAdapter(R.layout.item_complete_order_income_list, list, this, status, incomeType);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(listAdapter);
        // 设置加载更多
        listAdapter.setOnLoadMoreListener(this, recycleView);
        listAdapter.openLoadAnimation(1);

        LinearLayoutManager layoutManagerTitle = new LinearLayoutManager(InCompleteOrderIncomeActivity.this);
        layoutManagerTitle.setOrientation(LinearLayoutManager.HORIZONTAL);
        completeStatusOfOrderIncomeAdapter = new CompleteStatusOfOrderIncomeAdapter(R.layout.item_complete_order_income, listTitle, this);
        recycleViewTitle.setLayoutManager(layoutManagerTitle);
        recycleViewTitle.setAdapter(completeStatusOfOrderIncomeAdapter);

        // The child-account result arrives in getChildAccountOnSuccess, which notifies
        // accountGridAdapter.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(this).getMid(), InCompleteOrderIncomeActivity.this);
        // The category result is what triggers the first income request.
        productTypeList();
        accountGridAdapter = new AccountGridAdapter(this, selectList);
    }

    private void initDayReport() {
        //时间选择器
        //系统时间
        Calendar m = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();// 起始时间
        Calendar endDate = Calendar.getInstance();// 终止时间
        startDate.set(2013, 0, 1);
        endDate.set(2025, 12, 31);
        pvTimeDay = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                LogUtil.e("", v.getId() + "    " + v.toString());
                // The view given to pvTimeDay.show decides the bound: tvBeginDate sets the start
                // of the day, any other view sets the end, so picking day D on tvEndDate gives "D
                // 23:59:59".
                if (v.getId() == R.id.tvBeginDate) {
                    beginDateString = formatter.format(date) + " 00:00:00";
                } else {
                    endDateString = formatter.format(date) + " 23:59:59";
                }
                ((TextView) v).setText(formatter.format(date));
            }
        }).setDecorView(cldrawer)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false).setTitleSize(16).setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定").setTextXOffset(-60, 0, 60, 0, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20).setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2.0f).setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate).setDate(m)
                .isDialog(true).build();
        // Each time the picker closes, the filter popup is shown again at the right edge.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // 选择器关闭后重新显示筛选弹窗
                View view = LayoutInflater.from(InCompleteOrderIncomeActivity.this).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            }
        });

    }

    private void productTypeList() {
        // The result comes back through onAllTypeListSuccess.
        mPresenter.getAllTypeList("1");
    }

    /**
     * 按当前筛选条件请求收益列表
     */
    private void IncomeList(int pageNum, String categoryId, String accountId, String status, String terminal,
                            int incomeType, int queryType, String beginDateString, String endDateString) {
        // With no presenter the call is skipped silently and no response callback follows.
        if (mPresenter != null) {
            mPresenter.onIncomeListSuccess(pageNum, categoryId, accountId, status, terminal, incomeType, queryType,beginDateString,endDateString);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Runs before the listeners below because the screen button's handler uses popupWindow,
        // cldrawer and constraintLayout, which it creates.
        initPopupWindows();
        completeStatusOfOrderIncomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                completeStatusOfOrderIncomeAdapter.singleChoose(position);
                // Tab id 0 clears the category filter; any other id is sent as text, so id 5
                // becomes "5".
                positionId = listTitle.get(position).getId();
                if (positionId == 0) {
                    categoryId = "";
                } else {
                    categoryId = positionId + "";
                }
                // Load-more stays off while page 1 is reloading; getIncomeList turns it back on
                // once at least PAGE_SIZE rows are held.
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (createTimeList != null) {
                    // Clearing the keys lets the first row of each day show its date header again
                    // in the new listing.
                    createTimeList.clear();
                }

                IncomeList(pageNum, categoryId, mAccountId + "", status, strSelectDateOrder,incomeType,queryType,beginDateString,endDateString);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;

            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // incomeType 2 opens the renew detail screen; every other value opens the order
                // detail screen, and both get the row id and incomeType.
                if (incomeType == 2) {
                    intent = new Intent(InCompleteOrderIncomeActivity.this, RenewOrderIncomeListDetailActivity.class);
                } else {
                    intent = new Intent(InCompleteOrderIncomeActivity.this, OrderIncomeListDetailActivity.class);
                }
                // Reads the row from the adapter's own data, which setNewData may have replaced.
                intent.putExtra("id", listAdapter.getData().get(position).getId());
                intent.putExtra("incomeType", incomeType);
                startActivity(intent);
            }
        });
        tvOrderScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel slides in and the backdrop fades in before the popup window is shown.
                showAnimation(cldrawer, constraintLayout);
                View contentView = LayoutInflater.from(InCompleteOrderIncomeActivity.this).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(contentView, Gravity.RIGHT, 0, 0);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, mAccountId + "", status, strSelectDateOrder,incomeType,queryType,beginDateString,endDateString);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });
    }

    @Override
    public InCompleteOrderIncomeContract.Presenter initPresenter() {
        return new InCompleteOrderIncomePresenter(this, this);
    }


    @Override
    public void onAllTypeListSuccess(List<ProductExpansionInfoBean> bean) {
        // A null result leaves the tabs unchanged and sends no first request.
        if (bean != null) {
            listTitle.clear();
            listTitle.addAll(bean);
            completeStatusOfOrderIncomeAdapter.notifyDataSetChanged();
            // The first request uses an empty category and empty terminal with the logged-in
            // account, not categoryId or mAccountId.
            IncomeList(pageNum, "", LoginUtils.getUserInfo(this).getMid() + "", status, "",incomeType,queryType,beginDateString,endDateString);
        }
    }

    @Override
    public void getIncomeList(IncomeManagerMainBean bean) {
        LogUtil.w("onSuccess", "getIncomeList");
        // The spinner stops and the load-more footer completes for any response, even a null one.
        swipeRefreshLayout.setRefreshing(false);
        listAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            // The total count label comes from the bean even when the page itself is empty.
            tv_allorder.setText("共计: " + bean.getIncomeCount() + "单");
            if (bean.getIncomeList() != null) {
                if (bean.getIncomeList().getResult() != null && bean.getIncomeList().getResult().size() > 0) {
                    linQs.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    list.addAll(bean.getIncomeList().getResult());

                    // A row shows its date only if no earlier row since the last reload had the
                    // same day; rows on days A, A, B give true, false, true, and a next page
                    // starting with B gives false.
                    for (int i = 0; i < bean.getIncomeList().getResult().size(); i++) {
                        createTime = bean.getIncomeList().getResult().get(i).getCreateTime();
                        // For a createTime such as "yyyy-MM-dd HH:mm:ss" only the part before the
                        // first space is kept as the day key. Without a space it is kept whole.
                        if (createTime != null && createTime.contains(" ")) {
                            createTime = createTime.substring(0, createTime.indexOf(" "));
                        }
                        // The key is added after the check even when already present; only its
                        // membership matters.
                        if (!createTimeList.contains(createTime)) {
                            bean.getIncomeList().getResult().get(i).setShowDate(true);
                        } else {
                            bean.getIncomeList().getResult().get(i).setShowDate(false);
                        }
                        createTimeList.add(createTime);
                    }

                    // A load-more page is appended; a reload replaces the adapter data with this
                    // page.
                    if (isLoadmore) {
                        listAdapter.addData(bean.getIncomeList().getResult());
                    } else {
                        listAdapter.setNewData(bean.getIncomeList().getResult());
                    }
                    pages = bean.getIncomeList().getPages();
                    // The counter holds rows now in the adapter, and the total is the server's row
                    // count; onLoadMoreRequested stops once the first reaches the second.
                    mCurrentCounter = listAdapter.getData().size();
                    TOTAL_COUNTER = bean.getIncomeList().getTotal();
                    // Counts every row held, not just this page: 7 rows disable load-more, 10 or
                    // more enable it.
                    if (listAdapter.getData().size() < PAGE_SIZE) {
                        listAdapter.setEnableLoadMore(false);
                    } else {
                        listAdapter.setEnableLoadMore(true);
                    }
                } else if (isLoadmore) {
                    // An empty further page ends load-more and keeps the loaded rows.
                    listAdapter.loadMoreEnd();
                } else {
                    // An empty first page shows the placeholder and hides the list.
                    swipeRefreshLayout.setVisibility(View.GONE);
                    linQs.setVisibility(View.VISIBLE);
                }
            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                linQs.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void getIncomeListTwo(IncomeManagerMainBean bean) {
        if (bean != null) {
            if (bean.getIncomeList() != null) {
                if (bean.getIncomeList().getResult() != null && bean.getIncomeList().getResult().size() != 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    linQs.setVisibility(View.GONE);
                    list.addAll(bean.getIncomeList().getResult());
                    listAdapter.notifyDataSetChanged();
                } else {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    linQs.setVisibility(View.VISIBLE);
                }
            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                linQs.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        //大于2个
        if (data != null && data.size() > 2) {
            new SPUtils(InCompleteOrderIncomeActivity.this, "yimao");
            SPUtils.putString("ChildAccount", "1");
        }
        // The list is kept by reference for the expand checkbox, which copies it into selectList.
        childAccountAllData = data;
        childAccountDefaultData.clear();
        // The default list is rebuilt as a single entry with an empty id, so the collapsed grid
        // offers only that choice.
        CompleteStatusOfOrderIncomeListBean fbean = new CompleteStatusOfOrderIncomeListBean();
        fbean.setId("");
        fbean.setRealName("全部");
        childAccountDefaultData.add(0, fbean);
        //默认值
        if (selectList != null) {
            selectList.clear();
        }
        if (selectList != null) {
            selectList.addAll(childAccountDefaultData);
        }
        accountGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        // Only the refresh spinner is stopped here; the list and footer are left as they are.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A failed load-more steps the page back and marks the footer failed. Any other failed request
     * shows the empty state and a zero count.
     */
    @Override
    public void onError() {
        // A failed further page rolls the index back so a retry asks for the same page: a failure
        // on page 3 leaves pageNum at 2.
        if (isLoadmore && pageNum > 1) {
            pageNum--;
            listAdapter.loadMoreFail();
            return;
        }
        tv_allorder.setText("共计: 0单");
        swipeRefreshLayout.setVisibility(View.GONE);
        linQs.setVisibility(View.VISIBLE);
    }

    private void showAnimation(View cldrawer, View constraintLayout) {

        // The panel slides in from 1000 pixels to the right while the backdrop fades in, both over
        // 200 ms.
        ObjectAnimator.ofFloat(constraintLayout, "translationX", 1000f, 0f).setDuration(200).start();
        ObjectAnimator.ofFloat(cldrawer, "alpha", 0f, 1f).setDuration(200).start();

    }

    private void closeAnimation(View cldrawer, View constraintLayout) {
        ObjectAnimator.ofFloat(cldrawer, "alpha", 1f, 0f).setDuration(200).start();
        // The slide-out takes 300 ms, and the window is dismissed after the same 300 ms so the
        // slide finishes first.
        ObjectAnimator.ofFloat(constraintLayout, "translationX", 0f, 1000f).setDuration(300).start();
        cldrawer.postDelayed(() -> popupWindow.dismiss(), 300);
    }

    private void initPopupWindows() {
        // The popup content is inflated once; the listeners below capture its widgets as locals
        // for the life of the activity.
        View contentView = LayoutInflater.from(InCompleteOrderIncomeActivity.this).inflate(R.layout.popup_income_list, null);
        constraintLayout = contentView.findViewById(R.id.constraint_left);
        cldrawer = contentView.findViewById(R.id.cldrawer);
        // Full-screen and focusable, with outside touches allowed to close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        TextView tvOrderTime = contentView.findViewById(R.id.tv_order_time);
        if (incomeType == 2) {
            tvOrderTime.setText("支付时间");
        } else {
            tvOrderTime.setText("下单时间");
        }
        // Tapping the panel closes the drawer and requests again only when a filter differs from
        // the last snapshot; since the snapshot starts null, the first tap always requests.
        constraintLayout.setOnClickListener(v -> {
            closeAnimation(cldrawer, constraintLayout);
            LogUtil.w("111111111", mAccountId + "   " + strSelectDateOrder + "    " + beginDateString + "    " + endDateString);
            LogUtil.w("22222222", confirmAccountId + "   " + confirmStrSelectDateOrder + "    " + confirmBeginDateString + "    " + confirmEndDateString);
            // 筛选条件有变化时才重新请求
            if (mAccountId != null && strSelectDateOrder != null && beginDateString != null && endDateString != null &&
                    (!mAccountId.equals(confirmAccountId) || !strSelectDateOrder.equals(confirmStrSelectDateOrder) || queryType != confirmQueryType || !beginDateString.equals(confirmBeginDateString)
                            || !endDateString.equals(confirmEndDateString))) {
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, mAccountId + "", status, strSelectDateOrder,incomeType,queryType,beginDateString,endDateString);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
            // The snapshot is updated whether or not a request was sent, so tapping twice with the
            // same filters requests once.
            confirmAccountId = mAccountId;
            confirmStrSelectDateOrder = strSelectDateOrder;
            confirmStrSelectDate = strSelectDate;
            confirmQueryType = queryType;
            confirmBeginDateString = beginDateString;
            confirmEndDateString = endDateString;
        });

        GridView gridView = contentView.findViewById(R.id.grid_view);
        gridView.setAdapter(accountGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives queryType 0, position 1 gives 1, and any later position gives
                // 2, so position 4 gives 2.
                if (position == 0) {
                    queryType = 0;
                } else if (position == 1) {
                    queryType = 1;
                } else {
                    queryType = 2;
                }
                LogUtil.w("electList.get(position).getId():", "" + selectList.get(position).getId());
                accountGridAdapter.singleChoose(position);
                // An empty id (the default entry) queries the logged-in account; otherwise the
                // child account's id is queried. The choice is applied only on confirm or panel
                // tap.
                if (StringUtil.isEmpty(selectList.get(position).getId())) {
                    mAccountId = LoginUtils.getUserInfo(InCompleteOrderIncomeActivity.this).getMid() + "";
                } else {
                    mAccountId = selectList.get(position).getId();
                }
            }
        });
        CheckBox cb_open_status = contentView.findViewById(R.id.cb_open_status);

        ImageView img_status_open = contentView.findViewById(R.id.img_status_open);
        ImageView img_status_close = contentView.findViewById(R.id.img_status_close);
        TextView tvOrderReset = contentView.findViewById(R.id.tv_order_reset);
        TextView tvOrderConfirm = contentView.findViewById(R.id.tv_order_confirm);
        TextView tvBeginDate = contentView.findViewById(R.id.tvBeginDate);
        TextView tvEndDate = contentView.findViewById(R.id.tvEndDate);
        RadioGroup rg_order = contentView.findViewById(R.id.rg_order);
        RadioGroup rg_order_two = contentView.findViewById(R.id.rg_order_two);
        RadioButton rb_all = contentView.findViewById(R.id.rb_all);
        RadioButton rb_valviren = contentView.findViewById(R.id.rb_valviren);
        RadioButton rb_ehome = contentView.findViewById(R.id.rb_ehome);
        tvOrderConfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Each date label passes itself to show, and the picker callback uses that view to decide
        // which bound to set.
        tvBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimeDay.setTitleText("选择开始时间");
                pvTimeDay.show(tvBeginDate);
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimeDay.setTitleText("选择结束时间");
                pvTimeDay.show(tvEndDate);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        cb_open_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box fills the grid with every child account; unchecking rebuilds
                // the one-entry default list, so grid positions index different lists in each
                // state.
                if (b) {
                    cb_open_status.setText("收起");
                    img_status_open.setVisibility(View.GONE);
                    img_status_close.setVisibility(View.VISIBLE);
                    //所有数据
                    if (selectList != null) {
                        selectList.clear();
                    }
                    if (selectList != null) {
                        selectList.addAll(childAccountAllData);
                    }
                    accountGridAdapter.notifyDataSetChanged();
                } else {
                    cb_open_status.setText("展开");
                    img_status_close.setVisibility(View.GONE);
                    img_status_open.setVisibility(View.VISIBLE);
                    //默认数据
                    childAccountDefaultData.clear();
                    CompleteStatusOfOrderIncomeListBean fbean = new CompleteStatusOfOrderIncomeListBean();
                    fbean.setId("");
                    fbean.setRealName("全部");
                    childAccountDefaultData.add(0, fbean);
                    if (selectList != null) {
                        selectList.clear();
                    }
                    if (selectList != null) {
                        selectList.addAll(childAccountDefaultData);
                    }
                    accountGridAdapter.notifyDataSetChanged();
                }
            }
        });
        tvOrderReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the dates, terminal, queryType, account and grid choice without
                // sending a request; the new values apply on confirm or panel tap.
                beginDateString = "";
                endDateString = "";
                tvBeginDate.setText(beginDateString);
                tvEndDate.setText(endDateString);
                rg_order_two.clearCheck();
                rb_all.setChecked(true);
                strSelectDate = "";
                strSelectDateOrder = "";
                queryType = 0;
                mAccountId = LoginUtils.getUserInfo(InCompleteOrderIncomeActivity.this).getMid() + "";
                // If singleChoose throws, the exception is printed and the reset continues to
                // collapse the grid.
                try {
                    accountGridAdapter.singleChoose(0);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                cb_open_status.setChecked(false);
            }
        });
        tvOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm always requests, changed or not, and then closes the drawer.
                if (mAccountId == null) {
                    mAccountId = LoginUtils.getUserInfo(InCompleteOrderIncomeActivity.this).getMid() + "";
                }
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, mAccountId + "", status, strSelectDateOrder,incomeType,queryType,beginDateString,endDateString);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
                // Only account, terminal and strSelectDate are recorded here, so a later panel tap
                // compares queryType and dates against the values saved by the previous panel tap.
                confirmAccountId = mAccountId;
                confirmStrSelectDateOrder = strSelectDateOrder;
                confirmStrSelectDate = strSelectDate;
                closeAnimation(cldrawer, constraintLayout);

            }
        });
        rg_order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_all sends "" and rb_valviren sends "3", and checking either clears the other
                // group, so at most one terminal button is checked across both groups.
                switch (checkedId) {
                    case R.id.rb_all:
                        if (rb_all.isChecked()) {
                            strSelectDateOrder = "";
                            // clearCheck makes the other group report id -1, which falls to its
                            // default branch, so the value set here stays.
                            rg_order_two.clearCheck();
                            rb_all.setTextColor(getResources().getColor(R.color.white));
                            rb_valviren.setTextColor(getResources().getColor(R.color.text_main_color));
                        } else {
                            rb_all.setTextColor(getResources().getColor(R.color.text_main_color));
                        }

                        break;
                    case R.id.rb_valviren:
                        if (rb_valviren.isChecked()) {
                            strSelectDateOrder = "3";
                            rg_order_two.clearCheck();
                            rb_all.setTextColor(getResources().getColor(R.color.text_main_color));
                            rb_valviren.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rb_valviren.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        rg_order_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ehome:
                        if (rb_ehome.isChecked()) {
                            // rb_ehome sends "2" and clears the first group, whose listener then
                            // reports -1 and leaves this value alone.
                            strSelectDateOrder = "2";
                            rg_order.clearCheck();
                            rb_ehome.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rb_ehome.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // The flag is set first so the next response appends, and refresh is disabled while this
        // method decides.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        // A listing shorter than one page ends loading with the end view hidden.
        if (listAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            listAdapter.loadMoreEnd(true);
        } else {
            // All rows are loaded when the held count reaches the total, for example 20 of 20.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                listAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {

                    // Moving past the last page ends loading without a request: with pages at 3,
                    // pageNum going from 3 to 4 stops here.
                    pageNum++;
                    if (pageNum > pages) {
                        listAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request for the new page is sent 500 ms later, after refresh has been
                    // enabled again below.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                IncomeList(pageNum, categoryId, mAccountId + "", status, strSelectDateOrder,incomeType,queryType,beginDateString,endDateString);
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    listAdapter.loadMoreFail();

                }
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }
}
