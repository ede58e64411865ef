/*
 * Shows a paged list of order income records with a slide-in filter panel for account, terminal
 * and date range. initView reads incomeType and a date range from the launching Intent. initData
 * builds the vertical income list and the horizontal category strip, then asks the presenter for
 * child accounts and categories. The first income page is requested only once categories arrive in
 * onAllTypeListSuccess. getIncomeList then replaces or appends rows according to isLoadmore and
 * flags which rows start a new day. Category taps, pull-to-refresh, the filter confirm button and
 * closing the panel with changed filters each restart at page 1 from the filter fields shared by
 * the popup listeners.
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
import com.sylavio.YMSJ.custom.MyGridView;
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

//订单收益信息
public class CompleteOrderIncomeActivity extends BaseActivity<InCompleteOrderIncomeContract.Presenter> implements InCompleteOrderIncomeContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Horizontal category strip, hidden when incomeType is 2. Tapping an item reloads the list for
     * that category.
     */
    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;

    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    @BindView(R.id.tv_allorder)
    TextView tv_allorder;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Displays the income rows. The size of its getData() drives mCurrentCounter and every
     * load-more decision.
     */
    private CompleteStatusOfOrderIncomeListAdapter listAdapter;
    private CompleteStatusOfOrderIncomeAdapter completeStatusOfOrderIncomeAdapter;
    /**
     * Passed to the list adapter at construction. getIncomeList and getIncomeListTwo also append
     * each received page here.
     */
    private List<CompleteStatusOfOrderIncomeListBean> list;
    /**
     * Category items from the presenter. The category tap listener reads the id at the tapped
     * position from this list.
     */
    private List<ProductExpansionInfoBean> listTitle;
    /**
     * Both layouts are assigned only in initPopupWindows, from the popup layout, and until then
     * they are null. The open and close animations move and fade them.
     */
    ConstraintLayout cldrawer;
    ConstraintLayout constraintLayout;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    private PopupWindow popupWindow;

    @BindView(R.id.lin_qs)
    LinearLayout linQs;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set true by onLoadMoreRequested and set false by every first-page request. getIncomeList
     * reads it to append rather than replace, and onError reads it to roll back pageNum.
     */
    private boolean isLoadmore;

    private static final int PAGE_SIZE = 10;

    /**
     * One-based page index sent with each request. It is reset to 1 on every fresh query and
     * raised only in onLoadMoreRequested.
     */
    private int pageNum = 1;
    /**
     * Id of the last tapped category. The value 0 becomes an empty categoryId.
     */
    private int positionId = 0;


    private String strSelectDate = "";//状态
    /**
     * Sent as the terminal argument of every income request. Only the two radio-group listeners
     * and the reset button write it.
     */
    private String strSelectDateOrder = "";//订单

    /**
     * Filled from the Intent, then by the picker as "yyyy-MM-dd 00:00:00" or "yyyy-MM-dd
     * 23:59:59". The reset button sets it to "".
     */
    private String beginDateString = "";
    private String endDateString = "";
    /**
     * Backing list of accountGridAdapter. It holds either only the "all" placeholder or the full
     * child-account list, depending on the expand checkbox.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList = new ArrayList<>();

    /**
     * Sent as distributorId. It defaults to the logged-in user's mid, and a grid selection
     * replaces it with the chosen account id.
     */
    private String mAccountId;
    /**
     * The confirm* fields snapshot the filters at the last confirm or panel close. Closing the
     * panel compares the current filters against them to decide whether to reload.
     */
    private String confirmAccountId;//账户标识
    private String confirmStrSelectDate;//状态
    private String confirmStrSelectDateOrder;//状态
    private int confirmQueryType;
    private String confirmBeginDateString;
    private String confirmEndDateString;

    private AccountGridAdapter accountGridAdapter;     //账户
    private int count = 0;
    private int incomeType = 1;//1：商城收益；2：续费收益；3：总收益
    private int queryType = 0;//查询类型：0：全部订单；1：直属；2：团队；

    List<CompleteStatusOfOrderIncomeListBean> completeStatusOfOrderIncomeListBeans;
    /**
     * Holds only the synthetic "all" entry with an empty id. It is rebuilt in
     * getChildAccountOnSuccess and whenever the checkbox collapses the grid.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountDefaultData = new ArrayList<>();//使用的子账户
    /**
     * The account list exactly as the presenter returned it. It is copied into selectList when the
     * checkbox is checked.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountAllData = new ArrayList<>();//全部数据

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_order_income_complete_status);

    }

    @Override
    public void initView() {
        super.initView();
        initDayReport();
        completeStatusOfOrderIncomeListBeans = new ArrayList<>();
        topNavigationBar.setTitleText("收益金额明细");
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.white));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        listTitle = new ArrayList<>();
        list = new ArrayList<>();
        // Concatenating with "" turns mid into a String whatever its declared type.
        mAccountId = "" + LoginUtils.getUserInfo(this).getMid();
        incomeType = getIntent().getIntExtra("incomeType", 1);
        // Either extra may be null. initPopupWindows shows the dates only when both are present,
        // and it cuts each at its first space.
        beginDateString = getIntent().getStringExtra("beginDate");
        endDateString = getIntent().getStringExtra("endDate");

        LogUtil.w("incomeType", "==================  " + incomeType + "     " + beginDateString + "   " + endDateString);

        // incomeType 2 hides the category strip. The list adapter, the popup time label and the
        // detail screen opened on a row tap also switch on it.
        if (incomeType == 2) {
            recycleViewTitle.setVisibility(View.GONE);
        } else {
            recycleViewTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // status already holds "2" here because field initializers run before any of these
        // methods.
        listAdapter = new CompleteStatusOfOrderIncomeListAdapter(R.layout.item_complete_order_income_list, list, this, status, incomeType);
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setAdapter(listAdapter);
        // BaseQuickAdapter calls onLoadMoreRequested when recycleView scrolls to the last row.
        listAdapter.setOnLoadMoreListener(this, recycleView);
        listAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        completeStatusOfOrderIncomeAdapter = new CompleteStatusOfOrderIncomeAdapter(R.layout.item_complete_order_income, listTitle, this);
        recycleViewTitle.setLayoutManager(layoutManager);
        recycleViewTitle.setAdapter(completeStatusOfOrderIncomeAdapter);


        // The grid adapter wraps selectList itself. Later clear/addAll calls on selectList
        // followed by notifyDataSetChanged refresh the grid. It must exist before initPopupWindows
        // binds it to the grid view.
        accountGridAdapter = new AccountGridAdapter(this, selectList);

        // Both requests are asynchronous. The first income page is fetched from
        // onAllTypeListSuccess, not from here.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(this).getMid(), this);
        productTypeList();

    }

    TimePickerView pvTimeDay;
    private String timePickeTitle;

    /**
     * Builds one date-only picker shared by the begin and end fields. The TextView passed to
     * show() comes back as v in onTimeSelect, and that is how the callback knows which end of the
     * range it sets.
     */
    private void initDayReport() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so 0 is January and the earliest selectable day is 1
        // January 2013.
        startDate.set(2013, 0, 1);
        endDate.set(2025, 12, 31);

        //时间选择器
        pvTimeDay = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                LogUtil.e("", v.getId() + "    " + v.toString());
                // Example: picking 5 March 2024 from tvBeginDate stores "2024-03-05 00:00:00".
                // Picking the same day from tvEndDate stores "2024-03-05 23:59:59", so the end day
                // is inclusive.
                if (v.getId() == R.id.tvBeginDate) {
                    timePickeTitle = "选择开始时间";
                    beginDateString = formatter.format(date) + " 00:00:00";
                } else {
                    timePickeTitle = "选择结束时间";
                    endDateString = formatter.format(date) + " 23:59:59";
                }

                ((TextView) v).setText(formatter.format(date));
            }
        }).setDecorView(cldrawer)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)//是否显示为对齐样式
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setSubmitText("确定")
                .setTextXOffset(-60, 0, 60, 0, 0, 0)//设置X轴倾斜角度[ -90 , 90°]
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2f)//行间距
                .setDividerColor(getResources().getColor(R.color.text_assist_color))//设置分割线的颜色
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .build();

        // The picker shows as a dialog. When it closes, the filter popup is shown again at the
        // right edge. The freshly inflated view is used only as the parent argument to
        // showAtLocation.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                View view = LayoutInflater.from(CompleteOrderIncomeActivity.this).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            }
        });
    }


    private void productTypeList() {
        // The result arrives in onAllTypeListSuccess, which fires the first income request.
        mPresenter.getAllTypeList("1");
    }

    /**
     * Forwards to the presenter's onIncomeListSuccess and does nothing while mPresenter is null.
     * Callers pass strSelectDateOrder in the terminal position.
     */
    private void IncomeList(int pageNum, String categoryId, String distributorId, String status, String terminal, int incomeType, int queryType, String beginDateString, String endDateString) {
        if (mPresenter != null) {
            mPresenter.onIncomeListSuccess(pageNum, categoryId, distributorId, status, terminal, incomeType, queryType, beginDateString, endDateString);
        }
    }

    /**
     * Shared by the picker callback for both the stored strings and the TextView text.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initListener() {
        super.initListener();
        // Must run first because it creates popupWindow, cldrawer and constraintLayout, which the
        // tvOrderScreen listener uses. It also binds accountGridAdapter, so initData must already
        // have run.
        initPopupWindows();

        completeStatusOfOrderIncomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped category, then restarts paging at page 1 with the new
                // categoryId and the current filters.
                completeStatusOfOrderIncomeAdapter.singleChoose(position);
                positionId = listTitle.get(position).getId();
                if (positionId == 0) {
                    categoryId = "";
                } else {
                    categoryId = "" + positionId;
                }

                // Load-more stays off while page 1 loads. getIncomeList re-enables it once at
                // least PAGE_SIZE rows are shown.
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                // Clearing the seen dates lets the first row of the new result show its date
                // header again.
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, "" + mAccountId, status, strSelectDateOrder, incomeType, queryType, beginDateString, endDateString);
                //标志，，上拉加载更多
                isLoadmore = false;
                // A placeholder count until the response sets mCurrentCounter from the adapter's
                // real size.
                mCurrentCounter = PAGE_SIZE;
            }
        });
        tvOrderScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slides the panel in from 1000 px to the right and fades in the drawer backdrop,
                // then shows the popup.
                showAnimation(cldrawer, constraintLayout);
                View inflate = LayoutInflater.from(CompleteOrderIncomeActivity.this).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(inflate, Gravity.RIGHT, 0, 0);
            }
        });


        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent;
                // incomeType 2 opens the renewal detail screen. Every other value opens the order
                // detail screen.
                if (incomeType == 2) {
                    intent = new Intent(CompleteOrderIncomeActivity.this, RenewOrderIncomeListDetailActivity.class); //续费收益列表详情
                } else {
                    intent = new Intent(CompleteOrderIncomeActivity.this, OrderIncomeListDetailActivity.class);//总收益/商城收益列表详情
                }
                // Reads from listAdapter.getData() because that is the data currently displayed at
                // this position.
                intent.putExtra("id", listAdapter.getData().get(position).getId());
                intent.putExtra("incomeType", incomeType);
                startActivity(intent);

            }
        });

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                listAdapter.setEnableLoadMore(false);
                // Same reset as a category tap, keeping every current filter including categoryId.
                pageNum = 1;
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, "" + mAccountId, status, strSelectDateOrder, incomeType, queryType, beginDateString, endDateString);
                //标志，，上拉加载更多
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });


    }

    @Override
    public InCompleteOrderIncomeContract.Presenter initPresenter() {
        return new InCompleteOrderIncomePresenter(this, this);
    }

    /**
     * Day strings ("yyyy-MM-dd") of every row received since the last reset, duplicates kept.
     * getIncomeList checks it to decide which rows show a date header.
     */
    private List<String> createTimeList = new ArrayList<>();
    private String status = "2";//2：收益金额明细

    @Override
    public void onAllTypeListSuccess(List<ProductExpansionInfoBean> bean) {
        // A null result leaves the categories unchanged and requests nothing.
        if (bean != null) {
            listTitle.clear();
            listTitle.addAll(bean);
            if (createTimeList != null) {
                createTimeList.clear();
            }
            completeStatusOfOrderIncomeAdapter.notifyDataSetChanged();
            // The first request uses an empty categoryId and the logged-in user's mid rather than
            // the categoryId and mAccountId fields.
            IncomeList(pageNum, "", "" + LoginUtils.getUserInfo(this).getMid(), status, "", incomeType, queryType, beginDateString, endDateString);
        }
    }


    /**
     * Stays null until the first category tap, so a refresh or confirm before that sends null.
     */
    private String categoryId;//分类id（空字符串表示全部商品）
    private String createTime;

    @Override
    public void getIncomeList(IncomeManagerMainBean bean) {
        // Stops the refresh spinner and the load-more footer before the result is inspected.
        swipeRefreshLayout.setRefreshing(false);
        listAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            // The total count is shown whenever a bean arrives, even if its result list is empty.
            tv_allorder.setText("共计: " + bean.getIncomeCount() + "单");
            if (bean.getIncomeList() != null) {
                if (bean.getIncomeList().getResult() != null && bean.getIncomeList().getResult().size() > 0) {
                    list.addAll(bean.getIncomeList().getResult());
                    linQs.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);

                    // Example with a cleared createTimeList and rows dated 03-05, 03-05, 03-04:
                    // the flags become true, false, true. If a later page starts with 03-04, that
                    // row gets false because the day was already seen.
                    for (int i = 0; i < bean.getIncomeList().getResult().size(); i++) {
                        createTime = bean.getIncomeList().getResult().get(i).getCreateTime();
                        // Cuts createTime at its first space, so "yyyy-MM-dd HH:mm:ss" becomes
                        // "yyyy-MM-dd". A createTime without a space is kept whole.
                        if (createTime != null && createTime.contains(" ")) {
                            createTime = createTime.substring(0, createTime.indexOf(" "));
                        }
                        if (!createTimeList.contains(createTime)) {
                            //标记重复日期
                            bean.getIncomeList().getResult().get(i).setShowDate(true);
                        } else {
                            bean.getIncomeList().getResult().get(i).setShowDate(false);
                        }
                        createTimeList.add(createTime);

                    }
                    //标志，，上拉加载更多
                    if (isLoadmore) {
                        listAdapter.addData(bean.getIncomeList().getResult());
                    } else {
                        // A fresh query replaces the adapter's data instead of appending to it.
                        listAdapter.setNewData(bean.getIncomeList().getResult());
                    }

                    // pages, mCurrentCounter and TOTAL_COUNTER are read by onLoadMoreRequested to
                    // decide whether another page exists.
                    pages = bean.getIncomeList().getPages();
                    mCurrentCounter = listAdapter.getData().size();
                    TOTAL_COUNTER = bean.getIncomeList().getTotal();

                    LogUtil.w("总数据量", "TOTAL_COUNTER:" + TOTAL_COUNTER);

                    // Example: if only 7 rows are shown, load-more stays off, because a first page
                    // shorter than PAGE_SIZE means no further page.
                    if (listAdapter.getData().size() < PAGE_SIZE) {
                        listAdapter.setEnableLoadMore(false);
                    } else {
                        listAdapter.setEnableLoadMore(true);
                    }
                } else if (isLoadmore) {
                    // An empty further page ends load-more and keeps the loaded rows.
                    listAdapter.loadMoreEnd();
                } else {
                    // An empty first page swaps the list for the linQs empty view.
                    linQs.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                linQs.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Alternative result callback. It appends rows to list and notifies the adapter without
     * touching pageNum, date flags, counters or the load-more state.
     */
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
        // More than two accounts set the ChildAccount preference to "1". Two or fewer leave it
        // unchanged.
        if (data != null && data.size() > 2) {
            new SPUtils(this, "yimao");
            SPUtils.putString("ChildAccount", "1");
        }

        // Keeps the full list for the expanded grid. The grid first shows only the "all"
        // placeholder.
        this.childAccountAllData = data;
        LogUtil.w(" data.size()", "" + data.size());
        this.childAccountDefaultData.clear();
        // The placeholder's empty id makes a grid tap on it fall back to the logged-in user's mid.
        CompleteStatusOfOrderIncomeListBean completeStatusOfOrderIncomeListBean = new CompleteStatusOfOrderIncomeListBean();
        completeStatusOfOrderIncomeListBean.setId("");
        completeStatusOfOrderIncomeListBean.setRealName("全部");
        this.childAccountDefaultData.add(0, completeStatusOfOrderIncomeListBean);
        if (selectList != null) {
            selectList.clear();
        }
        // 用布局适配器
        if (selectList != null) {
            selectList.addAll(childAccountDefaultData);
        }

        accountGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        // Stops the pull-to-refresh spinner. The list state is left unchanged.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * On a failed load-more the page number is rolled back and loading is marked failed. Any other
     * failure shows the count as 0 and the empty view replaces the list.
     */
    @Override
    public void onError() {
        // Example: a failed request for page 3 sets pageNum back to 2, so the next load-more asks
        // for page 3 again.
        if (isLoadmore && pageNum > 1) {
            pageNum--;
            listAdapter.loadMoreFail();
            return;
        }
        tv_allorder.setText("共计: 0单");
        swipeRefreshLayout.setVisibility(View.GONE);
        linQs.setVisibility(View.VISIBLE);
    }


    /**
     * Both counters are static, so their values carry into a new instance of this activity until
     * its first response overwrites them.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;

    /**
     * Page count from the last response. onLoadMoreRequested never requests a pageNum above it.
     */
    private int pages;

    /**
     * 拉动滚动动画
     *
     * @param cldrawer
     * @param constraintLayout
     */
    private void showAnimation(View cldrawer, View constraintLayout) {
        // Runs both 200 ms animations at once: the panel slides from 1000 px off to 0 and the
        // backdrop fades from transparent to opaque.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(constraintLayout, "translationX", 1000, 0);
        translationX.setDuration(200);
        translationX.start();
        ObjectAnimator alphaX = ObjectAnimator.ofFloat(cldrawer, "alpha", 0, 1);//0 透明  1正常  颜色
        alphaX.setDuration(200);
        alphaX.start();
    }

    /**
     * 关闭动画
     **/
    private void closeAnimation(View cldrawer, View constraintLayout) {//取消状态

        // The reverse of showAnimation. The popup is dismissed 300 ms later, after the longer
        // slide-out has finished.
        ObjectAnimator alphaX = ObjectAnimator.ofFloat(cldrawer, "alpha", 1, 0);//0 透明  1正常  颜色
        alphaX.setDuration(200);
        alphaX.start();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(constraintLayout, "translationX", 0, 1000);
        translationX.setDuration(300);
        translationX.start();
        cldrawer.postDelayed(() -> {
            popupWindow.dismiss();
        }, 300);

    }


    private void initPopupWindows() {
        // Builds the filter panel once. Its listeners write the shared filter fields, which are
        // sent with the next request.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_income_list, null);
        constraintLayout = inflate.findViewById(R.id.constraint_left);
        cldrawer = inflate.findViewById(R.id.cldrawer);

        TextView tv_order_time = inflate.findViewById(R.id.tv_order_time);
        // incomeType 2 labels the date range as payment time. Other types label it as completion
        // time.
        if (incomeType == 2) {
            tv_order_time.setText("支付时间");
        } else {
            tv_order_time.setText("完成时间");
        }


        // The popup fills the screen and is focusable. It can also be dismissed by touches outside
        // it.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);//外面的时候 可以点击进入其他行为  否 不可以
        // Closing the panel reloads only if a filter differs from the last snapshot. Example: on
        // the first close every confirm* field is still null, so equals fails and a reload runs.
        // If any of the four current strings is null, no reload is made.
        constraintLayout.setOnClickListener((v) -> {
            closeAnimation(cldrawer, constraintLayout);
            if (mAccountId != null && strSelectDateOrder != null && beginDateString != null && endDateString != null) {
                if (!mAccountId.equals(confirmAccountId) || !strSelectDateOrder.equals(confirmStrSelectDateOrder) || queryType != confirmQueryType ||
                        !beginDateString.equals(confirmBeginDateString) || !endDateString.equals(confirmEndDateString)) {
                    listAdapter.setEnableLoadMore(false);
                    pageNum = 1;
                    if (createTimeList != null) {
                        createTimeList.clear();
                    }
                    IncomeList(pageNum, categoryId, "" + mAccountId, status, strSelectDateOrder, incomeType, queryType, beginDateString, endDateString);
                    //标志，，上拉加载更多
                    isLoadmore = false;
                    mCurrentCounter = PAGE_SIZE;
                }
            }
            // The snapshot is updated whether or not a reload happened.
            confirmAccountId = mAccountId;
            confirmStrSelectDateOrder = strSelectDateOrder;
            confirmStrSelectDate = strSelectDate;
            confirmQueryType = queryType;
            confirmBeginDateString = beginDateString;
            confirmEndDateString = endDateString;

        });
        //网格布局
        MyGridView grid_view = inflate.findViewById(R.id.grid_view);
        // The grid shows selectList through accountGridAdapter. Taps set queryType and mAccountId
        // but do not request anything.
        grid_view.setAdapter(accountGridAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to queryType 0, position 1 to 1, and every later position to 2.
                if (position == 0) {
                    queryType = 0;
                } else if (position == 1) {
                    queryType = 1;
                } else {
                    queryType = 2;
                }

                accountGridAdapter.singleChoose(position);
                // An empty id, such as the "all" placeholder's, falls back to the logged-in user's
                // mid.
                if (StringUtil.isEmpty(selectList.get(position).getId())) {
                    mAccountId = "" + LoginUtils.getUserInfo(CompleteOrderIncomeActivity.this).getMid();
                } else {
                    mAccountId = selectList.get(position).getId();
                }

            }
        });


        CheckBox cb_open_status = inflate.findViewById(R.id.cb_open_status);
        ImageView img_status_open = inflate.findViewById(R.id.img_status_open);
        ImageView img_status_close = inflate.findViewById(R.id.img_status_close);
        TextView tv_order_reset = inflate.findViewById(R.id.tv_order_reset);
        TextView tv_order_confirm = inflate.findViewById(R.id.tv_order_confirm);

        TextView tvBeginDate = inflate.findViewById(R.id.tvBeginDate);
        TextView tvEndDate = inflate.findViewById(R.id.tvEndDate);

        // Both Intent dates must be present, and each must contain a space, since the text shown
        // is the part before the first space.
        if (beginDateString != null && endDateString != null) {
            tvBeginDate.setText(beginDateString.substring(0, beginDateString.indexOf(" ")));
            tvEndDate.setText(endDateString.substring(0, endDateString.indexOf(" ")));
        }

        RadioGroup rg_order = inflate.findViewById(R.id.rg_order);
        RadioGroup rg_order_two = inflate.findViewById(R.id.rg_order_two);
        RadioButton rb_all = inflate.findViewById(R.id.rb_all);
        RadioButton rb_valviren = inflate.findViewById(R.id.rb_valviren);
        RadioButton rb_ehome = inflate.findViewById(R.id.rb_ehome);

        tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        tvBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is shared, so the title is set before each show. Passing the TextView
                // lets onTimeSelect write back to the right field.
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

        cb_open_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows every child account. Unchecked rebuilds the one-entry "all" list.
                if (b) {//收起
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

                } else {//展开
                    cb_open_status.setText("展开");
                    img_status_close.setVisibility(View.GONE);
                    img_status_open.setVisibility(View.VISIBLE);
                    childAccountDefaultData.clear();
                    CompleteStatusOfOrderIncomeListBean completeStatusOfOrderIncomeListBean = new CompleteStatusOfOrderIncomeListBean();
                    completeStatusOfOrderIncomeListBean.setId("");
                    completeStatusOfOrderIncomeListBean.setRealName("全部");
                    childAccountDefaultData.add(0, completeStatusOfOrderIncomeListBean);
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


        tv_order_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the fields and the controls. The list reloads on confirm, or
                // on close when the filters differ from the snapshot.
                beginDateString = "";
                endDateString = "";
                tvBeginDate.setText(beginDateString);
                tvEndDate.setText(endDateString);
                // Checking rb_all fires the rg_order listener, which also clears rg_order_two and
                // sets strSelectDateOrder to "".
                rb_all.setChecked(true);
                rg_order_two.clearCheck();

                strSelectDate = "";
                strSelectDateOrder = "";
                queryType = 0;
                mAccountId = "" + LoginUtils.getUserInfo(CompleteOrderIncomeActivity.this).getMid();


                try {
                    accountGridAdapter.singleChoose(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the box was checked, this fires its listener and collapses the grid to the
                // "all" entry. If it was already unchecked, no callback runs.
                cb_open_status.setChecked(false);
            }

        });
        tv_order_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always reloads from page 1 with the current filters, then snapshots some
                // of them and closes the panel.
                pageNum = 1;
                if (mAccountId == null) {
                    mAccountId = "" + LoginUtils.getUserInfo(CompleteOrderIncomeActivity.this).getMid();
                }
                listAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (createTimeList != null) {
                    createTimeList.clear();
                }
                IncomeList(pageNum, categoryId, "" + mAccountId, status, strSelectDateOrder, incomeType, queryType, beginDateString, endDateString);


                confirmAccountId = mAccountId;
                confirmStrSelectDateOrder = strSelectDateOrder;
                confirmStrSelectDate = strSelectDate;
                //标志，，上拉加载更多
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;


                // The close animation starts after the request is issued.
                closeAnimation(cldrawer, constraintLayout);

            }
        });


        // The two radio groups act as one choice. Selecting in one clears the other.
        // strSelectDateOrder is sent as the terminal: "" for all, "3" for rb_valviren, "2" for
        // rb_ehome.
        rg_order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rg_order holds rb_all and rb_valviren. Clearing rg_order_two fires that group's
                // listener with -1, which matches no case there.
                switch (checkedId) {
                    case R.id.rb_all:
                        if (rb_all.isChecked()) {
                            strSelectDateOrder = "";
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
                }
            }
        });

        rg_order_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Selecting rb_ehome clears rg_order. That fires the rg_order listener with
                    // -1, which matches no case.
                    case R.id.rb_ehome:
                        if (rb_ehome.isChecked()) {
                            strSelectDateOrder = "2";
                            rg_order.clearCheck();
                            rb_ehome.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rb_ehome.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", listAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // In BaseQuickAdapter, loadMoreEnd(true) also hides the end footer when there were too few
        // rows for a second page.
        if (listAdapter.getData().size() < PAGE_SIZE) {
            listAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                listAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    if (pageNum <= pages) {
                        // The request is posted 500 ms later. mPresenter is checked again when the
                        // delayed task runs.
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    IncomeList(pageNum, categoryId, "" + mAccountId, status, strSelectDateOrder, incomeType, queryType, beginDateString, endDateString);

                                }
                            }
                        }, 500);
                    } else {
                        // Past the last page, load-more ends, and refresh is re-enabled before the
                        // early return skips the final line.
                        listAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                } else {
                    isLoadmore = true;
                    listAdapter.loadMoreFail();

                }
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }


}
