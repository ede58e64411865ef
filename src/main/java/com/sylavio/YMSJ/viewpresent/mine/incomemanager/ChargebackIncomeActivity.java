/*
 * Shows a paged list of income records with a horizontal category bar and a slide-in filter popup,
 * sending every query through the presenter and rendering its answers. initData asks the presenter
 * for sub-accounts and the category list, and the category answer fires the first page request.
 * Category taps, pull-to-refresh, the filter's confirm button and a changed-filter tap on the
 * popup's left area each reset to page one, clear the seen-dates list and query again with the
 * shared filter fields. getIncomeList appends or replaces rows depending on isLoadmore, and
 * onLoadMoreRequested advances pageNum until pages or TOTAL_COUNTER is reached.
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

/**
 * Acts as the contract's view: the presenter answers through onAllTypeListSuccess, getIncomeList,
 * getChildAccountOnSuccess, onComplete and onError, while the list adapter's load-more hook calls
 * onLoadMoreRequested.
 */
public class ChargebackIncomeActivity extends BaseActivity<InCompleteOrderIncomeContract.Presenter> implements InCompleteOrderIncomeContract.View,BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Full-screen filter popup built once in initPopupWindows; shown by the filter button and
     * again whenever the date picker closes, and dismissed 300 ms after closeAnimation starts.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;

    @BindView(R.id.tv_allorder)
    TextView tv_allorder;

    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;//筛选

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.lin_qs)
    LinearLayout linQs;

    /**
     * Both are found in the popup layout inside initPopupWindows; showAnimation and closeAnimation
     * move them as drawer and backdrop.
     */
    ConstraintLayout constraintLayout;//动画view
    ConstraintLayout cldrawer;//弹窗view

    private String jumpFrom;

    private CompleteStatusOfOrderIncomeListAdapter listAdapter;
    private CompleteStatusOfOrderIncomeAdapter completeStatusOfOrderIncomeAdapter;
    private AccountGridAdapter accountGridAdapter;

    /**
     * One-based page index sent with every query; each new search sets it to 1,
     * onLoadMoreRequested increments it, and onError steps it back when a further page fails.
     */
    private int pageNum = 1;
    /**
     * Both are static, so they belong to the class rather than to one screen instance; after each
     * non-empty page TOTAL_COUNTER takes the server total and mCurrentCounter the adapter's row
     * count.
     */
    private static int TOTAL_COUNTER = 0;//总数
    private static int mCurrentCounter = 0;//当前数量;
    private static final int PAGE_SIZE = 10;//每页的个数
    /**
     * Page count from the last non-empty response; onLoadMoreRequested stops once pageNum would
     * pass it.
     */
    private int pages;//总页数

    /**
     * Handed to the list adapter's constructor; getIncomeList and getIncomeListTwo add each
     * returned page to it.
     */
    private List<CompleteStatusOfOrderIncomeListBean> list;
    private List<ProductExpansionInfoBean> listTitle;
    /**
     * Id of the tapped category; 0 becomes an empty categoryId, the same value the first request
     * sends.
     */
    private int positionId = 0;
    /**
     * Snapshot of the filter taken at the last confirm or left-area tap; the left-area handler
     * compares against it to skip a request when nothing changed. Only confirmStrSelectDateOrder
     * starts as "", the others start null.
     */
    private String confirmAccountId,confirmStrSelectDateOrder="",confirmStrSelectDate;
    private String categoryId;

    /**
     * Rows behind the account grid: just the "全部" entry while collapsed, every sub-account while
     * expanded.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList;

    /**
     * Sent as distributorId; the logged-in user's mid by default, or the id of the grid row picked
     * in the filter.
     */
    private String mAccountId;
    TimePickerView pvTimeDay;
    /**
     * Date bounds sent with each query as text: the begin bound ends in 00:00:00 and the end bound
     * in 23:59:59 of the picked day; empty when unset or reset.
     */
    private String beginDateString = "",endDateString= "";
    private String confirmBeginDateString, confirmEndDateString;
    /**
     * Sent as searchText; the radio groups set it to "", "3" or "2", and reset clears it.
     */
    private String strSelectDateOrder = "";
    private String strSelectDate;
    /**
     * Read from the intent, default 1; the value 2 hides the category bar, labels the popup time
     * row as payment time and opens the renew detail screen on item tap.
     */
    private int incomeType = 1;//2 续费

    /**
     * True while a further page is being loaded; getIncomeList appends when true and replaces when
     * false, and onError uses it to tell a failed page from a failed search.
     */
    private boolean isLoadmore;

    /**
     * Set from the grid position: 0 for the first cell, 1 for the second, 2 for any later one;
     * sent with every query.
     */
    private int queryType = 0;
    /**
     * Formats picked days as yyyy-MM-dd; the picker callback appends the time of day.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    String timePickeTitle; //时间选择器标题
    private int count = 0;
    /**
     * Holds only a "全部" row with an empty id; the grid click maps an empty id back to the user's
     * own mid.
     */
    List<CompleteStatusOfOrderIncomeListBean>  childAccountDefaultData = new ArrayList<>();

    private String createTime;
    /**
     * Date parts already seen in the current result set; cleared by each new search so date
     * headers are recomputed from the first page.
     */
    private List<String> createTimeList = new ArrayList<>();

    /**
     * Only the left-area tap stores this; the confirm button leaves it as it was.
     */
    private int confirmQueryType;
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_order_income_complete_status);
    }


    /**
     * Reads the launch extras and builds the lists that initData wraps in adapters, so the
     * adapters get non-null backing lists.
     */
    @Override
    public void initView() {
        super.initView();
        // The picker's dismiss listener reads popupWindow only when it fires, so it can be built
        // before initPopupWindows creates the popup.
        initDayReport();
        topNavigationBar.setTitleText("收益金额明细");
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.white));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        jumpFrom=getIntent().getStringExtra("jumpFrom");
        listTitle=new ArrayList<>();
        list=new ArrayList<>();
        selectList=new ArrayList<>();
        // Appending "" gives the mid in the string form used as distributorId.
        mAccountId = LoginUtils.getUserInfo(this).getMid() + "";
        incomeType = getIntent().getIntExtra("incomeType", 1);
        beginDateString = getIntent().getStringExtra("beginDate");
        endDateString = getIntent().getStringExtra("endDate");

        // Missing extras become "" so the equals comparisons in the left-area handler and the
        // query calls do not meet null here.
        if (beginDateString == null) {
            beginDateString = "";
        }
        if (endDateString == null) {
            endDateString = "";
        }
        // Renewal income (type 2) has no category bar; every other type shows it.
        if (incomeType == 2) {
            recycleViewTitle.setVisibility(View.GONE);
        } else {
            recycleViewTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fixed at "3" and passed to both the list adapter and every query; nothing reassigns it.
     */
    private String status="3";
    @Override
    public void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listAdapter=new CompleteStatusOfOrderIncomeListAdapter(R.layout.item_complete_order_income_list,list,this,status, incomeType);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(listAdapter);
        // Registers this activity as load-more listener, routing scroll-to-end into
        // onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, recycleView);
        listAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        LinearLayoutManager layoutManagerTitle = new LinearLayoutManager(this);
        layoutManagerTitle.setOrientation(LinearLayoutManager.HORIZONTAL);
        completeStatusOfOrderIncomeAdapter=new CompleteStatusOfOrderIncomeAdapter(R.layout.item_complete_order_income,listTitle,this);
        recycleViewTitle.setLayoutManager(layoutManagerTitle);
        recycleViewTitle.setAdapter(completeStatusOfOrderIncomeAdapter);

        // Created before getChildAccount so getChildAccountOnSuccess has an adapter to notify;
        // initPopupWindows attaches it to the GridView later.
        accountGridAdapter = new AccountGridAdapter(ChargebackIncomeActivity.this, selectList);
        mPresenter.getChildAccount(LoginUtils.getUserInfo(this).getMid(), this);
        productTypeList();
    }

    /**
     * Asks for the category list with argument "1"; the category bar fills in
     * onAllTypeListSuccess.
     */
    private void productTypeList() {
        mPresenter.getAllTypeList("1");
    }

    /**
     * Forwards all nine query values unchanged to the presenter; every search path and each
     * further page goes through here.
     */
    private void IncomeList(int pageNum, String mProductAllTypeId, String distributorId, String status, String searchText, int incomeType, int queryType, String beginDate, String endDate) {
        mPresenter.onIncomeListSuccess(pageNum,mProductAllTypeId, distributorId, status,searchText,incomeType, queryType, beginDate, endDate);
    }

    @Override
    public void initListener() {
        super.initListener();
        initPopupWindows();
        completeStatusOfOrderIncomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Highlights the tapped chip, then restarts at page one with the new category;
                // load-more is turned off first so the old footer cannot ask for a further page
                // while the first one loads.
                completeStatusOfOrderIncomeAdapter.singleChoose(position);
                positionId=listTitle.get(position).getId();
                pageNum = 1;
                if (positionId == 0) {
                    categoryId="";
                }else {
                    categoryId=positionId+"";
                }
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                // Clearing the seen dates lets the first row of each day in the new results get
                // its header again.
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, mAccountId+"",status,strSelectDateOrder,incomeType, queryType,beginDateString,endDateString);
                // With isLoadmore false, getIncomeList replaces the adapter data instead of
                // appending; mCurrentCounter holds PAGE_SIZE until the real row count arrives.
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });

        tvOrderScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the drawer in from 1000 px to 0 and fades the backdrop in, then shows the
                // popup on the right with zero offsets.
                showAnimation(cldrawer,constraintLayout);
                View view = LayoutInflater.from(ChargebackIncomeActivity.this).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The detail screen depends on incomeType; the id comes from the adapter's own
                // data, the rows the user sees.
                Intent intent = null;
                if (incomeType == 2) {
                    intent = new Intent(ChargebackIncomeActivity.this, RenewOrderIncomeListDetailActivity.class);
                } else {
                    intent = new Intent(ChargebackIncomeActivity.this, OrderIncomeListDetailActivity.class);
                }
                intent.putExtra("id", listAdapter.getData().get(position).getId());
                intent.putExtra("incomeType", incomeType);
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page one with the current category and filters unchanged, using the same
                // reset steps as a category tap.
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, mAccountId+"",status,strSelectDateOrder,incomeType, queryType,beginDateString,endDateString);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });
    }


    /**
     * Builds one year-month-day picker shared by the begin and end fields; the field passed to
     * show() decides in onTimeSelect which bound is written.
     */
    private void initDayReport() {
        //时间选择器
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January.
        startDate.set(2013, 0, 1);
        endDate.set(2025, 12, 31);
        pvTimeDay = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtil.e("", v.getId() + "    " + v.toString());
                // The field passed to show() returns here as v, so its id tells begin from end;
                // picking a day on the begin field gives "yyyy-MM-dd 00:00:00", on the end field
                // "yyyy-MM-dd 23:59:59", and the field shows just the day.
                if (v.getId() == R.id.tvBeginDate) {
                    timePickeTitle = "选择开始时间";
                    beginDateString = formatter.format(date) + " 00:00:00";
                } else {
                    timePickeTitle = "选择结束时间";
                    endDateString = formatter.format(date) + " 23:59:59";
                }
                ((TextView) v).setText(formatter.format(date));
            }
        })
                .setDecorView(cldrawer)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setTextXOffset(-60, 0, 60, 0, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)//以对话框形式显示
                .build();

        // The picker is a dialog; showing the popup again on dismiss puts the user back in the
        // filter drawer.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                View view = LayoutInflater.from(ChargebackIncomeActivity.this).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            }
        });
    }


    @Override
    public InCompleteOrderIncomeContract.Presenter initPresenter() {
        return new InCompleteOrderIncomePresenter(this, this);
    }

    /**
     * Fills the category bar and then requests the first page with empty category and search text
     * and the user's own mid, so the list load waits for the categories; a null answer sends no
     * list request.
     */
    @Override
    public void onAllTypeListSuccess(List<ProductExpansionInfoBean> bean) {
        if(bean!=null){
            listTitle.clear();
            listTitle.addAll(bean);
            completeStatusOfOrderIncomeAdapter.notifyDataSetChanged();
            IncomeList(pageNum, "", LoginUtils.getUserInfo(this).getMid()+"",status,"",incomeType,queryType, beginDateString, endDateString);
        }
    }


    @Override
    public void getIncomeList(IncomeManagerMainBean bean) {

        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        listAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            // The count shows even when the page has no rows.
            tv_allorder.setText("共计: " + bean.getIncomeCount() + "单");
            if (bean.getIncomeList() != null) {
                if (bean.getIncomeList().getResult() != null && bean.getIncomeList().getResult().size()>0) {
                    linQs.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    list.addAll(bean.getIncomeList().getResult());
                    // Marks the first row of each day: the date part before the first space is
                    // checked against createTimeList. Rows whose date parts are A, A, B get
                    // showDate true, false, true; since the list survives between pages, a day
                    // continuing from the previous page gets no second header.
                    for (int i = 0; i < bean.getIncomeList().getResult().size(); i++) {
                        createTime = bean.getIncomeList().getResult().get(i).getCreateTime();
                        // A value without a space is used whole; a null createTime is still
                        // recorded, so a second null row gets no header.
                        if (createTime != null && createTime.contains(" ")) {
                            createTime = createTime.substring(0, createTime.indexOf(" "));
                        }
                        if (!createTimeList.contains(createTime)) {
                            bean.getIncomeList().getResult().get(i).setShowDate(true);
                        } else {
                            bean.getIncomeList().getResult().get(i).setShowDate(false);
                        }
                        createTimeList.add(createTime);
                    }
                    // A further page is appended; a first page replaces whatever was shown.
                    if (isLoadmore) {
                        listAdapter.addData(bean.getIncomeList().getResult());
                    } else {
                        listAdapter.setNewData(bean.getIncomeList().getResult());
                    }
                    pages = bean.getIncomeList().getPages();
                    mCurrentCounter = listAdapter.getData().size();
                    TOTAL_COUNTER = bean.getIncomeList().getTotal();
                    // Fewer than PAGE_SIZE rows in total means the first page was short, so
                    // load-more is turned off: 7 rows disables it, 10 or more enables it.
                    if (listAdapter.getData().size() < PAGE_SIZE) {
                        listAdapter.setEnableLoadMore(false);
                    } else {
                        listAdapter.setEnableLoadMore(true);
                    }
                } else if (isLoadmore) {
                    // An empty further page ends load-more and keeps the loaded rows.
                    listAdapter.loadMoreEnd();
                } else {
                    // An empty first page shows the placeholder linQs in place of the list.
                    linQs.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }else {
                swipeRefreshLayout.setVisibility(View.GONE);
                linQs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getIncomeListTwo(IncomeManagerMainBean bean) {
            // Second result handler: adds rows to list and notifies the adapter directly, with no
            // paging counters, date headers or spinner handling.
            if(bean!=null){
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
                }else {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    linQs.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * Full sub-account list from the presenter, shown when the expand box is checked.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountAllData = new ArrayList<>();

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        // More than two entries store "1" under "ChildAccount" in the "yimao" preferences; fewer
        // leave any earlier value there, since nothing here clears it.
        if (data != null && data.size() > 2) {
            SPUtils sp = new SPUtils(this,"yimao");
            sp.putString("ChildAccount","1");//标记存在多个子账号
        }
        this.childAccountAllData = data;
        childAccountDefaultData.clear();
        // The grid starts collapsed with one "全部" row; its id ends up "" because the later setId
        // replaces the mid, and a click on it maps back to the user's own mid.
        CompleteStatusOfOrderIncomeListBean myself = new CompleteStatusOfOrderIncomeListBean();
        myself.setId(LoginUtils.getUserInfo(this).getMid() + "");
        myself.setId("");
        myself.setRealName("全部");
        childAccountDefaultData.add(0, myself);
        if (selectList != null) {
            selectList.clear();
        }
        if (selectList != null) {
            selectList.addAll(childAccountDefaultData);
        }
        accountGridAdapter.notifyDataSetChanged();
    }

    /**
     * Turns pull-to-refresh back on and stops its spinner.
     */
    @Override
    public void onComplete() {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError() {
        // A failed load-more steps the page back and marks the footer failed. On any other
        // failure the count shows zero and the empty view replaces the list.
        swipeRefreshLayout.setEnabled(true);
        // The pageNum > 1 check keeps a failed further page from stepping the index below one.
        if (isLoadmore && pageNum > 1) {
            pageNum--;
            listAdapter.loadMoreFail();
            return;
        }
        tv_allorder.setText("共计: 0单");
        swipeRefreshLayout.setVisibility(View.GONE);
        linQs.setVisibility(View.VISIBLE);
    }

    //动画
    private void showAnimation(final View cldrawer, View constraintLayout) {
        // Both animations start together and last 200 ms; cldrawer is the backdrop that fades and
        // constraintLayout the drawer that slides.
        ObjectAnimator colinleft = ObjectAnimator.ofFloat(constraintLayout, "translationX",1000, 0);
        colinleft.setDuration(200).start();
        ObjectAnimator colintrans = ObjectAnimator.ofFloat(cldrawer, "alpha", 0, 1);
        colintrans.setDuration(200).start();
    }

    /**
     * Fades the backdrop over 200 ms and slides the drawer out over 300 ms; dismiss is posted 300
     * ms later so the popup closes after the slide ends.
     */
    private void closeAnimation(final View cldrawer, View constraintLayout) {
        ObjectAnimator colintrans = ObjectAnimator.ofFloat(cldrawer, "alpha", 1, 0);
        colintrans.setDuration(200).start();
        ObjectAnimator colinleft = ObjectAnimator.ofFloat(constraintLayout, "translationX", 0,1000);
        colinleft.setDuration(300).start();
        cldrawer.postDelayed(() -> popupWindow.dismiss(), 300);
    }

    /**
     * Inflates the filter drawer and wires its controls; edits only change the pending filter
     * fields, and a query is sent by the confirm button or by a left-area tap after a change.
     */
    private void initPopupWindows() {

        View view = LayoutInflater.from(this).inflate(R.layout.popup_income_list, null);
        constraintLayout=view.findViewById(R.id.constraint_left);
        cldrawer=view.findViewById(R.id.cldrawer);
        // Focusable and full-screen, so the popup covers the activity and takes key and touch
        // input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        TextView tvOrderTime = view.findViewById(R.id.tv_order_time);
        if (incomeType == 2) {
            tvOrderTime.setText("支付时间");
        } else {
            tvOrderTime.setText("下单时间");
        }
        // Closes the drawer and reloads page one only when account, search text, queryType or
        // either date differs from the snapshot; changing queryType from 0 to 1 and tapping here
        // reloads, a second tap without edits sends nothing. categoryId is not part of the
        // comparison.
        constraintLayout.setOnClickListener(v -> {
            closeAnimation(cldrawer,constraintLayout);
            if (mAccountId != null && strSelectDateOrder != null && beginDateString != null && endDateString != null) {
                if (!(mAccountId.equals(confirmAccountId) && strSelectDateOrder.equals(confirmStrSelectDateOrder) && queryType == confirmQueryType && beginDateString.equals(confirmBeginDateString) && endDateString.equals(confirmEndDateString))) {
                    listAdapter.setEnableLoadMore(false);
                    pageNum = 1;
                    if (createTimeList != null) {
                        createTimeList.clear();
                    }
                    IncomeList(pageNum, categoryId, mAccountId + "", status, strSelectDateOrder, incomeType, queryType, beginDateString, endDateString);
                    isLoadmore = false;
                    mCurrentCounter = PAGE_SIZE;
                }
            }
            // The snapshot is taken whether or not a request went out, so the next tap compares
            // against the current values.
            confirmAccountId = mAccountId;
            confirmStrSelectDateOrder = strSelectDateOrder;
            confirmStrSelectDate = strSelectDate;
            confirmQueryType = queryType;
            confirmBeginDateString = beginDateString;
            confirmEndDateString = endDateString;
        });
        GridView grid_view = view.findViewById(R.id.grid_view);
        grid_view.setAdapter(accountGridAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid position sets queryType, and a row with an empty id stands for the user's
                // own mid.
                if (position == 0) {
                    queryType = 0;
                } else if (position == 1) {
                    queryType = 1;
                } else {
                    queryType = 2;
                }
                accountGridAdapter.singleChoose(position);
                if (StringUtil.isEmpty(selectList.get(position).getId())) {
                    mAccountId = LoginUtils.getUserInfo(ChargebackIncomeActivity.this).getMid() + "";
                } else {
                    mAccountId = selectList.get(position).getId();
                }
            }
        });

        final CheckBox cb_open_status = view.findViewById(R.id.cb_open_status);

        final ImageView img_status_open=view.findViewById(R.id.img_status_open);
        final ImageView img_status_close=view.findViewById(R.id.img_status_close);
        TextView tv_order_reset=view.findViewById(R.id.tv_order_reset);
        TextView tv_order_confirm=view.findViewById(R.id.tv_order_confirm);
        TextView tvBeginDate = view.findViewById(R.id.tvBeginDate);
        TextView tvEndDate = view.findViewById(R.id.tvEndDate);
        RadioGroup rg_order=view.findViewById(R.id.rg_order);
        RadioGroup rg_order_two=view.findViewById(R.id.rg_order_two);
        RadioButton rb_all=view.findViewById(R.id.rb_all);
        RadioButton rb_valviren=view.findViewById(R.id.rb_valviren);
        RadioButton rb_ehome=view.findViewById(R.id.rb_ehome);

        tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Passing the field to show() lets onTimeSelect know which bound to set and where to write
        // the picked day.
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

        popupWindow.setOnDismissListener(() -> {

        });

        // Checked swaps the grid to every sub-account; unchecked rebuilds the single "全部" row. The
        // selected position and mAccountId are left as they were.
        cb_open_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_open_status.setText("收起");
                    img_status_open.setVisibility(View.GONE);
                    img_status_close.setVisibility(View.VISIBLE);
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
                    childAccountDefaultData.clear();
                    CompleteStatusOfOrderIncomeListBean myself = new CompleteStatusOfOrderIncomeListBean();
                    myself.setId("");
                    myself.setRealName("全部");
                    childAccountDefaultData.add(0, myself);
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
        // Puts the pending filters back to their defaults without querying; nothing is sent until
        // confirm or a left-area tap.
        tv_order_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginDateString = "";
                endDateString = "";
                tvBeginDate.setText(beginDateString);
                tvEndDate.setText(endDateString);
                rg_order_two.clearCheck();
                rb_all.setChecked(true);
                pageNum=1;
                strSelectDate="";
                strSelectDateOrder="";
                mAccountId = LoginUtils.getUserInfo(ChargebackIncomeActivity.this).getMid() + "";
                queryType = 0;

                try {
                    // Any exception from highlighting the first cell is printed and ignored, so
                    // the reset still finishes.
                    accountGridAdapter.singleChoose(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the box was checked, unchecking it rebuilds the one-row grid through the
                // listener above; if it was already unchecked, nothing fires.
                cb_open_status.setChecked(false);
            }
        });

        // Queries page one with the pending filters on every click, then snapshots account and
        // search text (not queryType or dates) and closes the drawer.
        tv_order_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum=1;
                if (mAccountId == null) {
                    mAccountId = LoginUtils.getUserInfo(ChargebackIncomeActivity.this).getMid() + "";
                }
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, mAccountId+"",status,strSelectDateOrder,incomeType, queryType,beginDateString,endDateString);
                confirmAccountId = mAccountId;
                confirmStrSelectDateOrder = strSelectDateOrder;
                confirmStrSelectDate = strSelectDate;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;

                closeAnimation(cldrawer,constraintLayout);
            }
        });

        // rg_order and rg_order_two act as one choice: checking a button in one group clears the
        // other, and together they set strSelectDateOrder to "", "3" or "2".
        rg_order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck on the other group reports -1 to its listener, which matches no case,
                // so the value set here stands.
                switch (checkedId){
                    case R.id.rb_all:
                        if(rb_all.isChecked()){
                            strSelectDateOrder="";
                            rg_order_two.clearCheck();
                            rb_all.setTextColor(getResources().getColor(R.color.white));
                            rb_valviren.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        else rb_all.setTextColor(getResources().getColor(R.color.text_main_color));
                        break;
                    case R.id.rb_valviren:
                        if(rb_valviren.isChecked()){
                            strSelectDateOrder="3";
                            rg_order_two.clearCheck();
                            rb_all.setTextColor(getResources().getColor(R.color.text_main_color));
                            rb_valviren.setTextColor(getResources().getColor(R.color.white));
                        }
                        else rb_valviren.setTextColor(getResources().getColor(R.color.text_main_color));
                        break;
                }
            }
        });
        rg_order_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_ehome:
                        if(rb_ehome.isChecked()){
                            strSelectDateOrder="2";
                            rg_order.clearCheck();
                            rb_ehome.setTextColor(getResources().getColor(R.color.white));
                        }
                        else rb_ehome.setTextColor(getResources().getColor(R.color.text_main_color));
                        break;
                }
            }
        });
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Fewer than PAGE_SIZE rows, or mCurrentCounter at or past TOTAL_COUNTER, ends loading;
        // otherwise pageNum rises and, if within pages, the request is posted 500 ms later. With
        // 20 rows, total 35, pages 4 and pageNum 2, page 3 is requested.
        isLoadmore = true;
        // Pull-to-refresh is off while deciding on a further page, so a refresh cannot reset
        // pageNum midway. When a further page is requested it stays off until that request
        // answers; otherwise it is turned back on at the end of this method.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单",listAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (listAdapter.getData().size() < PAGE_SIZE) {
            // Passing true hides the end footer, since a short list needs no "no more data" row.
            listAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                listAdapter.loadMoreEnd();//数据全部加载完毕
            } else {
                if (isLoadmore) {
                    pageNum++;
                    if (pageNum > pages) {
                        listAdapter.loadMoreEnd();//数据全部加载完毕
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the presenter is gone when the delayed task runs, no request is
                            // sent and pull-to-refresh is turned back on.
                            if (mPresenter != null) {
                                IncomeList(pageNum, categoryId, mAccountId+"",status,strSelectDateOrder,incomeType, queryType, beginDateString, endDateString);
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }, 500);
                    return;
                } else {
                    isLoadmore = true;
                    listAdapter.loadMoreFail();
                }
            }

        }
        swipeRefreshLayout.setEnabled(true);


    }
}
