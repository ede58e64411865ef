/*
 * Shows a paged, pull-to-refresh list of orders and a slide-in filter popup whose widgets write
 * into shared fields: product name, receiver name and phone, order-time and completion-time
 * bounds, sub-account id and query type. Every request (first load, swipe refresh, event refresh,
 * popup dismissal, load-more) goes through mPresenter.getOrderList with the fixed status argument
 * 3 and whatever those fields hold at that moment. Replies come back through orderListResponse,
 * which replaces or appends rows depending on isLoadmore. initData must run before initListener,
 * because the popup built there uses the adapters and the date picker that initData creates.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.MyGridView;
import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general.EditAddressActivity;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter.AccountGridAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewCardNumberActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewLogisticsActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewItemAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract's View for list, delete, sub-account and address results, as the order
 * adapter's item-callback target, and as the adapter's load-more listener; the presenter it talks
 * to comes from initPresenter.
 */
public class OrderListCompleteFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract
        .View, MyOrderNewAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {

    //分页
    private static final int PAGE_SIZE = 10;
    /**
     * Total order count from the last list response, lowered by one on each deletion and compared
     * with mCurrentCounter to decide whether load-more may fetch again; being static, it is shared
     * by every instance of this fragment.
     */
    private static int TOTAL_COUNTER;
    /**
     * Rows held by the adapter after the last response; refresh, confirm and popup dismissal set
     * it to PAGE_SIZE until the next reply arrives.
     */
    private static int mCurrentCounter;
    /**
     * Fed by the et_name_number field's watcher and sent as the product-name argument of every
     * list request except loadFragment's.
     */
    private String productName = "";
    /**
     * Page count reported by the last response; onLoadMoreRequested stops once pageNum would
     * exceed it.
     */
    private int pages;
    /**
     * One picker serves all four date fields: each field passes itself to show(), and onTimeSelect
     * receives that same view back to tell them apart.
     */
    private TimePickerView pvTimeDay;

    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    /**
     * Root overlay of the filter popup; it is faded in and out and is also the picker's decor
     * view.
     */
    private ConstraintLayout cldrawer;
    /**
     * Panel inside the popup that slides along X when the popup opens or closes; a click on it
     * starts the close animation.
     */
    private ConstraintLayout constraintLayout;
    /**
     * Sub-account section of the popup, shown only when getChildAccountOnSuccess receives more
     * than two accounts.
     */
    private Group group;

    /**
     * Adapter for the order rows; orderListResponse replaces or appends its data and toggles its
     * load-more state.
     */
    private MyOrderNewAdapter myOrderNewAdapter;

    /**
     * Grid adapter over selectList, so selectList must be changed in place and then notified for
     * the grid to redraw.
     */
    private AccountGridAdapter accountGridAdapter;

    private Context mContext;
    /**
     * Code of the most recent preset range ("1" to "4"), shared by the order-time and
     * completion-time groups so the last preset tapped in either section wins; reset sets it back
     * to "".
     */
    private String strSelectDate = "";

    //列表页码
    private int pageNum = 1;

    //列表数据
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    /**
     * Filter popup created in initPopupWindows; its dismissal is what triggers the filtered
     * reload.
     */
    private PopupWindow popupWindow;
    /**
     * Backing list of the account grid, refilled with either the single placeholder or the full
     * account list.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList = new ArrayList<>();
    /**
     * Holds only the placeholder entry with an empty id, rebuilt each time it is used.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountDefaultData = new ArrayList<>();
    /**
     * Replaced by reference with the server's account list in getChildAccountOnSuccess and copied
     * into selectList when the grid is expanded.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountAllData = new ArrayList<>();
    /**
     * Order-time and completion-time bounds as "yyyy-MM-dd HH:mm:ss" strings, begins at 00:00:00
     * and ends at 23:59:59; an empty string means no bound.
     */
    private String beginTime = "";
    private String endTime = "";
    private String beginCompleteTime = "";
    private String endCompleteTime = "";
    /**
     * Day-precision pattern used both for the date-field text and for the date part of the time
     * bounds.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private int count = 0;

    /**
     * Starts null; the grid sets it to the chosen entry's userId or to "0" when that id is empty,
     * reset sets it to "", and the dismiss listener turns null into "" before requesting.
     */
    private String mAccountId;

    /**
     * receiveName is fed by the et_name_phone field and receivePhone by the et_phonenumber field.
     */
    private String receiveName = "";
    private String receivePhone = "";
    /**
     * Tells orderListResponse whether to append (true) or replace (false); onLoadMoreRequested
     * sets it, and refresh, confirm and dismissal clear it.
     */
    private boolean isLoadmore;
    private int logisticsNo;
    /**
     * Grid position mapped to 0, 1 or 2 and sent with every list request.
     */
    private int queryType = 0;

    /**
     * The four date fields and four preset radio groups below are found in initPopupWindows and
     * stay null until it runs.
     */
    TextView tvBeginDate;

    TextView tvComBeginDate;

    TextView tvEndDate;

    TextView tvComEndDate;

    RadioGroup rg_select;

    RadioGroup rg_select_two;

    RadioGroup rg_com_select;
    RadioGroup rg_com_select_two;

    /**
     * Snapshot of the filter values, taken whenever the popup is confirmed or dismissed.
     */
    private String confirmReceiveName;

    private String confirmReceivePhone;

    private String confirmProductName;

    private String confirmStrSelectDate;

    private String confirmAccountId;

    /**
     * Factory with no arguments; all state starts at the field defaults.
     */
    public static OrderListCompleteFragment newInstance() {
        return new OrderListCompleteFragment();
    }

    /**
     * Keeps the attached context for inflating layouts and starting activities; addressCheckResult
     * casts it to Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Presenter whose replies arrive at the View callbacks below.
     */
    @Override
    public OrderListContract.Presenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, pairing the subscription with
     * the view's lifetime; returns the layout to inflate.
     */
    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_order_all;
    }


    /**
     * First load: page 1 with empty name, phone and product arguments but the current account,
     * query type and time bounds, skipped while a loading dialog is already up.
     */
    @Override
    public void loadFragment() {
        LogUtil.e("getOrderList", "loadFragment");
        if (!isLoadingDialogShowing()) {
            // isLoadmore is false here, so the reply replaces the adapter's data.
            mPresenter.getOrderList(1, PAGE_SIZE, "", "", 3, "", mAccountId, queryType, beginTime,
                    endTime, beginCompleteTime, endCompleteTime);
        }
    }

    /**
     * Builds the order list, its adapter and the account-grid adapter, then asks for sub-accounts
     * and builds the date picker; initPopupWindows later relies on all of these.
     */
    @Override
    public void initData() {
        orderSubDTOListBeanList = new ArrayList<>();
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList,
                getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        accountGridAdapter = new AccountGridAdapter(getActivity(), selectList);
        rcvOrder.setAdapter(myOrderNewAdapter);
        // Hooks this fragment's onLoadMoreRequested to scrolling near the end of rcvOrder.
        myOrderNewAdapter.setOnLoadMoreListener(this, rcvOrder);
        myOrderNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Sub-accounts for the logged-in member; the list comes back through
        // getChildAccountOnSuccess.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(getActivity()).getMid(), getActivity());
        initDayReport();
    }

    /**
     * Builds the shared day picker: selectable range from the first day of 2013 (Calendar month 0
     * is January) to the current day, with only the year, month and day wheels shown, opened as a
     * dialog over cldrawer.
     */
    private void initDayReport() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置起始日期
        startDate.set(2013, 0, 1);
        // Picking a date writes the formatted day into the field that opened the picker, then
        // updates the matching time bound.
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                LogUtil.e("", v.getId() + "    " + v.toString());
                ((TextView) v).setText(formatter.format(date));
                // When an order-time field is picked and exactly one of the two order-time fields
                // has text, both bounds are cleared
                // before the picked one is set. For example, if the user picks a begin date while
                // the end field is empty, endTime ends up "" and only beginTime is sent. A bound
                // left over from a preset range therefore never pairs with a single custom date.
                if ((v.getId() == R.id.tvBeginDate || v.getId() == R.id.tvEndDate)
                        && (!TextUtils.isEmpty(tvBeginDate.getText().toString()) || !TextUtils
                        .isEmpty(tvEndDate.getText().toString())) && (TextUtils
                        .isEmpty(tvBeginDate.getText().toString()) || TextUtils.isEmpty
                        (tvEndDate.getText().toString()))) {
                    LogUtil.w("下单时间-我想要的", "我想要的");
                    beginTime = "";
                    endTime = "";
                }
                if ((v.getId() == R.id.tv_com_begindate || v.getId() == R.id.tv_com_enddate)
                        && (!TextUtils.isEmpty(tvComBeginDate.getText().toString()) || !TextUtils
                        .isEmpty(tvComEndDate.getText().toString())) && (TextUtils
                        .isEmpty(tvComBeginDate.getText().toString()) || TextUtils.isEmpty
                        (tvComEndDate.getText().toString()))) {
                    LogUtil.w("下单时间-我想要的", "我想要的");
                    beginCompleteTime = "";
                    endCompleteTime = "";
                }
                // Each branch adds the day boundary (a picked day D gives "D 00:00:00" as a begin
                // or "D 23:59:59" as an end), clears that section's preset groups so a custom date
                // replaces a preset, and calls DateUtils.compareDate with 0 for order time or 1
                // for completion time.
                if (v.getId() == R.id.tvBeginDate) {
                    beginTime = formatter.format(date) + " 00:00:00";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0, beginTime, endTime);
                } else if (v.getId() == R.id.tvEndDate) {
                    endTime = formatter.format(date) + " 23:59:59";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0, beginTime, endTime);
                } else if (v.getId() == R.id.tv_com_begindate) {
                    beginCompleteTime = formatter.format(date) + " 00:00:00";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                    DateUtils.compareDate(1, beginCompleteTime, endCompleteTime);
                } else if (v.getId() == R.id.tv_com_enddate) {
                    endCompleteTime = formatter.format(date) + " 23:59:59";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                    DateUtils.compareDate(1, beginCompleteTime, endCompleteTime);
                }
            }
        }).setDecorView(cldrawer).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false).setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color)).setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setTextXOffset(-60, 0, 60, 0, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setContentTextSize(20).setTextColorCenter(getResources().getColor(R.color.color_000))//设置选中项文字颜色
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .build();
        // Whenever the picker closes, submitted or cancelled, the filter popup is shown again at
        // the right; this needs popupWindow, which exists only after initPopupWindows.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(view1, Gravity.RIGHT, 0, 0);
            }
        });
    }

    /**
     * Unregisters before the base teardown so no event reaches a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread; only the pair 10140 and tag 4 causes a reload, the same pair
     * the nested item click sends to OrderDetailActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent eventBusBean) {
        if (eventBusBean.getMessage() == 10140 && eventBusBean.getTag() == 4) {
            LogUtil.e("getOrderList", "onGetMessage");
            refresh();
        }

    }

    /**
     * Builds the popup first, then wires the nested item click and pull-to-refresh.
     */
    @Override
    public void initListener() {
        super.initListener();
        initPopupWindows();
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String id, List<Long> listClildIds) {
                // Unlike onClickItem further down, this path also sends the message and tag extras
                // that onGetMessage matches.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) listClildIds);
                intent.putExtra("id", id);
                intent.putExtra("message", 10140);
                intent.putExtra("tag", 4);
                mContext.startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Reloads page 1 with every current filter field; load-more stays off until orderListResponse
     * decides again, and isLoadmore false makes the reply replace the list.
     */
    private void refresh() {
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 3, productName,
                    mAccountId, queryType, beginTime, endTime, beginCompleteTime, endCompleteTime);
        }
        isLoadmore = false;
        // Resetting the counter means a later load-more compares PAGE_SIZE, not a stale row count,
        // with TOTAL_COUNTER.
        mCurrentCounter = PAGE_SIZE;
    }


    /**
     * Runs the slide-in animation and shows the popup full-screen at the right.
     */
    @OnClick(R.id.tv_order_screen)
    public void onClick() {
        showAnimation(cldrawer, constraintLayout);
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    /**
     * Slides the panel from 1000 px right of its resting place to 0 and fades the overlay in, both
     * over 200 ms.
     */
    private void showAnimation(View cldrawer, View constraintLayout) {
        ObjectAnimator.ofFloat(constraintLayout, "translationX", 1000, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(cldrawer, "alpha", 0, 1f).setDuration(200).start();
    }

    /**
     * Reverses showAnimation; the overlay fades in 200 ms while the panel slides out in 300 ms.
     */
    private void closeAnimation(View cldrawer, View constraintLayout) {
        ObjectAnimator.ofFloat(cldrawer, "alpha", 1f, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(constraintLayout, "translationX", 0, 1000).setDuration(300).start();
        // Dismissing after 300 ms lets the slide finish first, and the dismissal then runs the
        // popup's reload listener.
        cldrawer.postDelayed(() -> popupWindow.dismiss(), 300);
    }

    private void initPopupWindows() {
        // Inflates the filter layout and wires every widget in it to the shared filter fields; the
        // list reloads only when the popup is dismissed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = view.findViewById(R.id.constraint_left);
        MyGridView gridView = view.findViewById(R.id.grid_view);
        CheckBox cb_open_status = view.findViewById(R.id.cb_open_status);
        ImageView img_status_open = view.findViewById(R.id.img_status_open);
        group = view.findViewById(R.id.group);
        TextView resetView = view.findViewById(R.id.tv_order_reset);
        TextView tvorderconfirm = view.findViewById(R.id.tv_order_confirm);
        rg_select = view.findViewById(R.id.rg_select);
        rg_select_two = view.findViewById(R.id.rg_select_two);

        RadioButton rgLastMonth = view.findViewById(R.id.rg_last_month);
        RadioButton rgCurrentMonth = view.findViewById(R.id.rg_current_month);
        RadioButton rgLastYear = view.findViewById(R.id.rg_last_year);
        RadioButton rgCurrentYear = view.findViewById(R.id.rg_current_year);

        rg_com_select = view.findViewById(R.id.rg_com_select);
        rg_com_select_two = view.findViewById(R.id.rg_com_select_two);

        RadioButton rgComLastMonth = view.findViewById(R.id.rg_com_last_month);
        RadioButton rgComCurrentMonth = view.findViewById(R.id.rg_com_current_month);
        RadioButton rgComLastYear = view.findViewById(R.id.rg_com_last_year);
        RadioButton rgComCurrentYear = view.findViewById(R.id.rg_com_current_year);


        tvBeginDate = view.findViewById(R.id.tvBeginDate);

        tvComBeginDate = view.findViewById(R.id.tv_com_begindate);

        tvEndDate = view.findViewById(R.id.tvEndDate);

        tvComEndDate = view.findViewById(R.id.tv_com_enddate);

        // Each date field opens the shared picker with itself as the view, which is how
        // onTimeSelect learns which bound to set.
        tvBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimeDay.setTitleText("选择开始时间");
                pvTimeDay.show(tvBeginDate);
            }
        });

        tvComBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimeDay.setTitleText("选择开始时间");
                pvTimeDay.show(tvComBeginDate);
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimeDay.setTitleText("选择结束时间");
                pvTimeDay.show(tvEndDate);
            }
        });

        tvComEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimeDay.setTitleText("选择结束时间");
                pvTimeDay.show(tvComEndDate);
            }
        });

        // Product, receiver name and receiver phone inputs; their watchers below copy text into
        // productName, receiveName and receivePhone.
        EditText etNameNumber = view.findViewById(R.id.et_name_number);

        EditText etNamePhone = view.findViewById(R.id.et_name_phone);
        EditText etPhoneNumber = view.findViewById(R.id.et_phonenumber);
        cldrawer = view.findViewById(R.id.cldrawer);
        // Full-screen focusable popup; together with outside touch it can be dismissed without
        // confirm, and that still runs the reload listener.
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        gridView.setAdapter(accountGridAdapter);
        // Grid position becomes queryType: 0 gives 0, 1 gives 1 and any later position gives 2;
        // the account id comes from the chosen entry, e.g. position 4 gives queryType 2 and that
        // entry's userId, or "0" if the id is empty.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    queryType = 0;
                } else if (position == 1) {
                    queryType = 1;
                } else {
                    queryType = 2;
                }

                accountGridAdapter.singleChoose(position);
                // position indexes selectList directly, so the grid must be showing exactly
                // selectList's entries.
                if (StringUtil.isEmpty(selectList.get(position).getUserId())) {
                    mAccountId = "0";
                } else {
                    mAccountId = selectList.get(position).getUserId();
                }
                tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        cb_open_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows every account from childAccountAllData and rotates the arrow 180
                // degrees; unchecked rebuilds the single placeholder and rotates it back.
                if (isChecked) {
                    cb_open_status.setText("收起");
                    img_status_open.animate().rotation(180f).setDuration(400).start();
                    if (selectList != null) {
                        selectList.clear();
                    }
                    if (selectList != null) {
                        selectList.addAll(childAccountAllData);
                    }
                    accountGridAdapter.notifyDataSetChanged();

                } else {
                    cb_open_status.setText("展开");
                    img_status_open.animate().rotation(0f).setDuration(400).start();
                    childAccountDefaultData.clear();
                    CompleteStatusOfOrderIncomeListBean defaultData = new CompleteStatusOfOrderIncomeListBean();
                    defaultData.setId("");
                    defaultData.setRealName("全部");
                    childAccountDefaultData.add(0, defaultData);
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


        // Every dismissal, from confirm, outside touch or closeAnimation, reloads page 1 with the
        // current fields and snapshots them; filters are not rolled back when the popup is closed
        // without confirm.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                // A null account id is sent as "" from here on.
                if (mAccountId == null) {
                    mAccountId = "";
                }
                if (mPresenter != null) {
                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 3, productName,
                            mAccountId, queryType, beginTime, endTime, beginCompleteTime, endCompleteTime);
                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                confirmAccountId = mAccountId;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;

            }

        });
        // A click on the panel runs the same close path as confirm, but without confirm's paging
        // reset.
        constraintLayout.setOnClickListener(v -> {
            closeAnimation(cldrawer, constraintLayout);
        });
        // Each watcher stores its field and highlights confirm when any of the three inputs holds
        // non-blank text; clearing them does not turn the highlight off.
        etNameNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    productName = s.toString();
                }
                if (!"".equals(etNameNumber.getText().toString().trim()) ||
                        !"".equals(etNamePhone.getText().toString().trim()) ||
                        !"".equals(etPhoneNumber.getText().toString().trim()) ) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                }
            }
        });
        etNamePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    receiveName = s.toString();
                }
                if (!"".equals(etNamePhone.getText().toString().trim()) ||
                        !"".equals(etNameNumber.getText().toString().trim()) ||
                        !"".equals(etPhoneNumber.getText().toString().trim()) ) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                }
            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s != null) {
                    receivePhone = s.toString();
                }
                if (!"".equals(etPhoneNumber.getText().toString().trim()) ||
                        !"".equals(etNamePhone.getText().toString().trim()) ||
                        !"".equals(etNameNumber.getText().toString().trim()) ) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                }
            }
        });

        // Clears every input, preset and bound and selects the first grid entry, but neither
        // closes the popup nor reloads; the reset filters are used at the next dismissal.
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setText("") calls fire the watchers, which already store ""; the explicit
                // assignments after them also clear fields no watcher covers.
                pageNum = 1;
                etNameNumber.setText("");
                etNamePhone.setText("");
                etPhoneNumber.setText("");
                rg_select.clearCheck();
                rg_select_two.clearCheck();
                rg_com_select.clearCheck();
                rg_com_select_two.clearCheck();
                tvBeginDate.setText("");
                tvEndDate.setText("");
                tvComBeginDate.setText("");
                tvComEndDate.setText("");

                receiveName = "";
                receivePhone = "";
                productName = "";
                strSelectDate = "";
                mAccountId = "";
                queryType = 0;
                beginTime = "";
                endTime = "";
                beginCompleteTime = "";
                endCompleteTime = "";

                // Any exception from singleChoose(0) is printed and the reset goes on to collapse
                // the account list.
                try {
                    accountGridAdapter.singleChoose(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setChecked(false) notifies the listener only when the box was checked, so the
                // placeholder refill runs only for an expanded list.
                cb_open_status.setChecked(false);
            }
        });

        // Prepares a page-1, replace-mode load and snapshots the filters; the request itself is
        // sent by the dismiss listener once closeAnimation dismisses the popup after 300 ms.
        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;

                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                confirmAccountId = mAccountId;
                closeAnimation(cldrawer, constraintLayout);
            }
        });

        /**
         *  购买时间
         */
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Order-time presets: the chosen button turns white and the others revert, the custom
            // date fields are emptied, rg_select_two is cleared so only one preset across both
            // groups stays checked, and confirm is highlighted.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_last_month:
                        if (rgLastMonth.isChecked()) {
                            strSelectDate = "1";
                            // The code expects getLsatMonth to return a prefix that becomes the
                            // first day when "01" is appended and that splits on "-" into year and
                            // month; getDaysOfMonth of that year and month gives the last day,
                            // e.g. a 30-day month ends on day 30 at 23:59:59.
                            beginTime = DateUtils.getLsatMonth() + "01 00:00:00";
                            endTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer
                                    .parseInt(DateUtils.getLsatMonth().split("-")[0]), Integer.parseInt
                                    (DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rgLastMonth.setTextColor(getResources().getColor(R.color.white));
                            rgCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_last_year:
                        if (rgLastYear.isChecked()) {
                            strSelectDate = "3";
                            // Previous calendar year: for a current year Y the range runs from the
                            // first day of Y-1 to its last day.
                            beginTime = (DateUtils.getCurYear() - 1) + "-01-01 00:00:00";
                            endTime = (DateUtils.getCurYear() - 1) + "-12-31 23:59:59";
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rgLastYear.setTextColor(getResources().getColor(R.color.white));
                            rgLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_current_month:
                        if (rgCurrentMonth.isChecked()) {
                            strSelectDate = "2";
                            // Same construction as last month, but on getCurMonth's prefix.
                            beginTime = DateUtils.getCurMonth() + "01 00:00:00";
                            endTime = DateUtils.getCurMonth() + DateUtils.getDaysOfMonth(Integer
                                    .parseInt(DateUtils.getCurMonth().split("-")[0]), Integer.parseInt(DateUtils
                                    .getCurMonth().split("-")[1])) + " 23:59:59";
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rgCurrentMonth.setTextColor(getResources().getColor(R.color.white));
                            rgLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Current-year preset lives in its own group; choosing it clears rg_select, so the two
        // groups behave as one set of four choices.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_current_year:
                        if (rgCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginTime = DateUtils.getCurYear() + "-01-01 00:00:00";
                            endTime = DateUtils.getCurYear() + "-12-31 23:59:59";
                            rg_select.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rgCurrentYear.setTextColor(getResources().getColor(R.color.white));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgCurrentYear.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        /**
         *  完成时间
         */
        rg_com_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Completion-time presets mirror the order-time ones but write beginCompleteTime and
            // endCompleteTime and clear the completion date fields and rg_com_select_two.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_last_month:
                        if (rgComLastMonth.isChecked()) {
                            strSelectDate = "1";
                            beginCompleteTime = DateUtils.getLsatMonth() + "01 00:00:00";
                            endCompleteTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer
                                    .parseInt(DateUtils.getLsatMonth().split("-")[0]), Integer.parseInt
                                    (DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgComLastMonth.setTextColor(getResources().getColor(R.color.white));
                            rgComCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgComLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgComLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_com_last_year:
                        if (rgComLastYear.isChecked()) {
                            strSelectDate = "3";
                            beginCompleteTime = (DateUtils.getCurYear() - 1) + "-01-01 00:00:00";
                            endCompleteTime = (DateUtils.getCurYear() - 1) + "-12-31 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgComLastYear.setTextColor(getResources().getColor(R.color.white));
                            rgComLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgComCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgComLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_com_current_month:
                        if (rgComCurrentMonth.isChecked()) {
                            strSelectDate = "2";
                            beginCompleteTime = DateUtils.getCurMonth() + "01 00:00:00";
                            endCompleteTime = DateUtils.getCurMonth() + DateUtils.getDaysOfMonth(Integer
                                    .parseInt(DateUtils.getCurMonth().split("-")[0]), Integer.parseInt(DateUtils
                                    .getCurMonth().split("-")[1])) + " 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgComCurrentMonth.setTextColor(getResources().getColor(R.color.white));
                            rgComLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgComLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgComCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Completion current-year preset; only this listener's unchecked branch returns the
        // confirm button to the stroke color.
        rg_com_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_current_year:
                        if (rgComCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginCompleteTime = DateUtils.getCurYear() + "-01-01 00:00:00";
                            endCompleteTime = DateUtils.getCurYear() + "-12-31 23:59:59";
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rg_com_select.clearCheck();
                            rgComCurrentYear.setTextColor(getResources().getColor(R.color.white));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgComCurrentYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Main row click opens the detail screen with the order id and child ids, without the message
     * and tag extras.
     */
    @Override
    public void onClickItem(String id, List<Long> listClildIds) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("idS", (Serializable) listClildIds);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Asks for confirmation before calling deleteOrder with the main order ids and the row
     * position; orderDeleteSuccess gets that position back.
     */
    @Override
    public void onButtonClickItem(List<Long> mainOrderId, int position) {
        SpannableString spannableString = new SpannableString("是否确认删除该订单?");
        ReminderDialog dialog = new ReminderDialog(getActivity());
        dialog.setContent(spannableString);
        dialog.setSubmitAndCancle("确 定", "取 消");
        dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                mPresenter.deleteOrder(mainOrderId, position);
                dialog.dismiss();
            }
        });
        dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Forwards the logistics number, bind-up list, delivery time, address, child id and sub-orders
     * as extras to ViewLogisticsActivity.
     */
    @Override
    public void onViewLogisticsItem(String orderLogisticsNo, List<Integer> bindUp, String deliveryTime, String id,
                                    String address, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subDTOListBeans) {
        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo", orderLogisticsNo);
        intent.putExtra("bindUp", (Serializable) bindUp);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("logisticsaddress", address);
        intent.putExtra("childId", id);
        intent.putExtra("subDTOListBeans", (Serializable) subDTOListBeans);
        mContext.startActivity(intent);
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status,
                              int position) {
    }

    /**
     * Passes the sub-order list and bind-up list to ReturnAuditActivity.
     */
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> listChildItemIds,
                               List<Integer> bindUp) {
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) listChildItemIds);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);
    }


    @Override
    public void refreshList() {

    }

    /**
     * orderCardNum is sent under the extra "pageNum" and cardNum under "pageSize".
     */
    @Override
    public void onViewCardNumberItem(String mainOrderId, int orderCardNum, int cardNum) {
        Intent intent = new Intent(getActivity(), ViewCardNumberActivity.class);
        intent.putExtra("orderId", mainOrderId);
        intent.putExtra("pageNum", orderCardNum);
        intent.putExtra("pageSize", cardNum);
        startActivity(intent);
    }

    /**
     * Stops both spinners, records pages and the total label, then turns each main order into a
     * ShopCareBaseBean holding its sub-orders; a null response changes nothing else.
     */
    @Override
    public void orderListResponse(MyOrderResponse myOrderResponse) {
        swipeRefreshLayout.setRefreshing(false);
        myOrderNewAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (myOrderResponse != null) {
            pages = myOrderResponse.getPages();
            tvOrderTotal.setText("共计：" + myOrderResponse.getTotal() + "单");
            // An empty or missing result shows lin_qs; in replace mode the old rows are cleared,
            // while during load-more they are kept.
            if (myOrderResponse.getResult() != null && myOrderResponse.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                orderSubDTOListBeanList = new ArrayList<>();
                // mainOrderIdList keeps the main order ids in response order, so index i lines up with
                // getResult().get(i).
                List<String> mainOrderIdList = new ArrayList<String>();
                for (int i = 0; i < myOrderResponse.getResult().size(); i++) {
                    mainOrderIdList.add(myOrderResponse.getResult().get(i).getMainOrderId());
                }
                // Builds one bean per main order with its amount, address-change flag and the
                // sub-orders whose mainOrderId equals its own.
                for (int i = 0; i < mainOrderIdList.size(); i++) {
                    ShopCareBaseBean shopCareBaseBean = new ShopCareBaseBean();
                    shopCareBaseBean.setMainOrderId(mainOrderIdList.get(i));
                    shopCareBaseBean.setOrderAmountFee(myOrderResponse.getResult().get(i).getOrderAmountFee());
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> listMyOrderItem = new ArrayList<>();
                    for (int j = 0; j < myOrderResponse.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        if (mainOrderIdList.get(i).equals(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j)
                                .getMainOrderId())) {
                            // bindUp is j + 1, the sub-order's 1-based position in the response
                            // list, counting skipped entries too: if entry 0 does not match, the
                            // first kept sub-order gets 2.
                            myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            listMyOrderItem.add(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    shopCareBaseBean.setOrderSubList(listMyOrderItem);
                    shopCareBaseBean.setHasChangeAddress(myOrderResponse.getResult().get(i).isHasChangeAddress());
                    orderSubDTOListBeanList.add(shopCareBaseBean);
                }
                // Load-more appends the new page; a refresh or filter reload replaces everything.
                if (isLoadmore) {
                    myOrderNewAdapter.addData(orderSubDTOListBeanList);
                } else {
                    myOrderNewAdapter.setNewData(orderSubDTOListBeanList);
                }
                // Row count and server total feed onLoadMoreRequested's stop check.
                mCurrentCounter = myOrderNewAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();
                // Load-more is enabled only when the adapter holds at least PAGE_SIZE rows: a
                // first page of 7 turns it off, a first page of 10 turns it on.
                if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
                    myOrderNewAdapter.setEnableLoadMore(false);
                } else {
                    myOrderNewAdapter.setEnableLoadMore(true);
                }
            } else {
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    myOrderNewAdapter.getData().clear();
                }
                myOrderNewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the next page unless the list is short, every known row is loaded, or pageNum would
     * pass pages; pull-to-refresh is switched off while this runs.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", myOrderNewAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " +
                mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer than PAGE_SIZE rows means only one page exists, so loading ends at once.
        if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
            myOrderNewAdapter.loadMoreEnd(true);
        } else {
            // With TOTAL_COUNTER 25 and rows 10 after page 1, loading continues; after the third
            // page rows reach 25 and loading ends.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                myOrderNewAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum is advanced before the request; onFailed steps it back if that page
                    // fails.
                    pageNum = pageNum + 1;
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    if (pageNum > pages) {
                        myOrderNewAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is sent 500 ms later with the current filters, and its reply is
                    // appended because isLoadmore is true.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone,
                                        3, productName, mAccountId, queryType, beginTime, endTime, beginCompleteTime, endCompleteTime);
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    myOrderNewAdapter.loadMoreFail();
                }
            }
        }
        // Pull-to-refresh is turned back on right away, before the delayed request runs.
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * A failed later page moves pageNum back by one so the next load-more asks for the same page
     * again, e.g. failing on page 3 leaves pageNum 2; a failure on page 1 only stops the spinner.
     */
    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);
        if (mCurrentCounter < TOTAL_COUNTER) {
            if (pageNum > 1) {
                pageNum = pageNum - 1;
                isLoadmore = true;
                myOrderNewAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> resultBean) {
        // The sub-account section appears only for more than two entries, and only then is
        // ChildAccount set to "1" in preferences.
        if (resultBean == null || resultBean.size() <= 2) {
            group.setVisibility(View.GONE);
        } else {
            new SPUtils(getActivity(), "yimao");
            SPUtils.putString("ChildAccount", "1");
            group.setVisibility(View.VISIBLE);
        }
        // Kept by reference for the expand toggle; the grid itself is reset to the collapsed
        // placeholder below.
        childAccountAllData = resultBean;
        LogUtil.w(" data.size()", "" + (resultBean == null ? 0 : resultBean.size()));
        childAccountDefaultData.clear();
        CompleteStatusOfOrderIncomeListBean defaultData = new CompleteStatusOfOrderIncomeListBean();
        defaultData.setId("");
        defaultData.setRealName("全部");
        childAccountDefaultData.add(0, defaultData);
        if (selectList != null) {
            selectList.clear();
        }
        if (selectList != null) {
            selectList.addAll(childAccountDefaultData);
        }
        accountGridAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the deleted row at the position given to deleteOrder and lowers the shown total,
     * e.g. 12 becomes 11; the empty view appears when no rows remain.
     */
    @Override
    public void orderDeleteSuccess(int position) {
        ToastUtil.show("删除订单成功");
        myOrderNewAdapter.getData().remove(position);
        myOrderNewAdapter.notifyItemRemoved(position);
        TOTAL_COUNTER -= 1;
        tvOrderTotal.setText("共计：" + TOTAL_COUNTER + "单");
        if (myOrderNewAdapter.getData().size() == 0) {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the order time-out value to the adapter; a null response is ignored.
     */
    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean response) {
        if (response != null) {
            int orderTimeOutCount = response.getOrderTimeOut();
            myOrderNewAdapter.setmOrderTimeOut(orderTimeOutCount);
        }
    }

    /**
     * Forwards the address check to the presenter; the answer comes back through
     * addressCheckResult.
     */
    @Override
    public void addressCheck(String mainOrderId, UpdateAddressBean updateAddressBean) {
        mPresenter.addressCheck(mainOrderId, updateAddressBean);
    }

    /**
     * When no address change is recorded, the address is passed as a Parcelable inside a nested
     * bundle to EditAddressActivity; otherwise a notice dialog is shown, which needs mContext to
     * be an Activity.
     */
    @Override
    public void addressCheckResult(Boolean hasChangeAddress, UpdateAddressBean addressBean) {
        if (!hasChangeAddress) {
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", addressBean);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);
        } else {
            DialogBuild.showCommon2Dialog((Activity) mContext, "温馨提示",
                    "当前订单状态已发生变更，不支持修改收货地址。如需帮助可联系：4000000000", "我已了解");
        }
    }

    @Override
    public void batchCancellationOrderSuccess(String mainOrderId, CancelOrderBean cancelOrderBean, int adapterPosition) {

    }

}
