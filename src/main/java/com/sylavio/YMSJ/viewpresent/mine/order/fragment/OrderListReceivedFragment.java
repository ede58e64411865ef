/*
 * Shows a paged order list requested with status argument 2, one row per main order, with a
 * right-side filter popup and row actions for cancelling, confirming receipt, viewing logistics,
 * viewing audits and changing the address. Every request goes through the presenter's getOrderList
 * with the current filter fields, and results come back in orderListResponse, which replaces or
 * appends adapter data depending on isLoadmore. Full reloads (resume, swipe, EventBus message,
 * popup dismissal) reset pageNum to 1 and clear isLoadmore first. onLoadMoreRequested raises
 * pageNum and sets isLoadmore, and onFailed rolls pageNum back. Popup listeners edit the filter
 * fields live, but nothing is queried until the popup's dismiss listener runs.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.custom.MyGridView;
import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.data.order.CancelOrderItemBean;
import com.sylavio.YMSJ.util.CancelOrderButtomPopUtils;
import com.sylavio.YMSJ.util.CancelOrderDataPopUtils;
import com.sylavio.YMSJ.util.CancelOrderResultUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general.EditAddressActivity;
import com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter.AccountGridAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewLogisticsActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewItemAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeDevicesManageActvity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.StringUtils;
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
 * Acts as the presenter's view, as the row adapter's action listener and as the adapter's
 * load-more listener, so all three report back into the same paging and filter fields.
 */
public class OrderListReceivedFragment extends BaseFragment<OrderListContract.Presenter>
        implements OrderListContract.View,MyOrderNewAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Stored in onAttach and used to build intents and inflate layouts; addressCheckResult also
     * casts it to Activity.
     */
    private Context mContext;
    /**
     * Page size for the getOrderList calls and paging decisions.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Created in initData with null data; rows are then supplied only by setNewData or addData in
     * orderListResponse.
     */
    private MyOrderNewAdapter myOrderNewAdapter;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so all instances of this fragment share it. It holds the adapter row count after the
     * last non-empty response, or PAGE_SIZE right after a reload is requested, and is compared
     * with TOTAL_COUNTER to decide whether more pages exist.
     */
    private static int mCurrentCounter = 0;
    /**
     * True means the next non-empty response is appended to the adapter; false means it replaces
     * the adapter's data.
     */
    private boolean isLoadmore;
    /**
     * Static like mCurrentCounter; set to the server's total only when a response has rows, so an
     * empty response leaves the previous total in place.
     */
    private static int TOTAL_COUNTER = 0;
    MyOrderActivity myOrderActivity;
    /**
     * Rebuilt as a new list on every non-empty response and handed to the adapter, so it never
     * accumulates rows across pages.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;

    /**
     * One picker serves all four date fields; show(view) is passed the tapped TextView, which
     * comes back as v in onTimeSelect and tells which boundary was picked.
     */
    private TimePickerView pvTimeDay;
    TextView tvEndDate;
    TextView tvBeginDate;
    TextView tvComBeginDate;
    TextView tvComEndDate;
    private ConstraintLayout constraintLayout;
    private PopupWindow popupWindow;
    private ConstraintLayout cldrawer;
    private BackgroundDarkPopupWindow sharePopOne;
    private BackgroundDarkPopupWindow sharePopCancel;
    private BackgroundDarkPopupWindow sharePop;
    private BackgroundDarkPopupWindow sharePopTwo;
    private AlertDialog mAlertDialog;
    private Group group;
    private AccountGridAdapter accountGridAdapter;
    /**
     * Reason chosen in the cancel-reason popup through onStringContent; it must be non-empty
     * before the cancel confirmation dialog opens.
     */
    private String strContent;
    /**
     * Quick-range code: "1" last month, "2" this month, "3" last year, "4" this year. It is copied
     * into confirmStrSelectDate but is not passed to getOrderList.
     */
    private String strSelectDate = "";
    /**
     * One-based page index sent to getOrderList; reloads reset it to 1, load-more raises it and
     * onFailed lowers it.
     */
    private int pageNum = 1;
    /**
     * Page count from the most recent response; onLoadMoreRequested stops once pageNum would pass
     * it.
     */
    private int pages;
    //下单时 开始-结束时间
    private String beginTime = "";
    private String endTime = "";
    //成交时间 开始-结束时间
    private String beginCompleteTime = "";
    private String endCompleteTime = "";
    /**
     * Formats a picked date as a ten-character year-month-day string; a time of day is appended
     * later to make the range bounds.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private int count = 0;

    /**
     * Filter text, overwritten on every keystroke by the popup's text watchers, so it tracks the
     * edit box even before confirm is pressed.
     */
    private String productName = "";
    private String receiveName = "";
    private String receivePhone = "";
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    /**
     * Snapshot of the filters, written when confirm is pressed and again when the popup is
     * dismissed.
     */
    private int logisticsNo;
    private String confirmReceiveName;
    private String confirmReceivePhone;
    private String confirmProductName;
    private String confirmStrSelectDate;
    private String confirmAccountId;

    /**
     * Placeholder view shown when a response has no orders and hidden when it has some.
     */
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;//缺省
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    /**
     * Uses the no-argument constructor; no arguments bundle is set.
     */
    public static OrderListReceivedFragment newInstance() {
        return new OrderListReceivedFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public OrderListContract.Presenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    /**
     * Registers with EventBus here, and onDestroyView unregisters, so registration lasts as long
     * as the view. The cast requires the host activity to be MyOrderActivity; any other host
     * throws ClassCastException.
     */
    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        myOrderActivity = (MyOrderActivity) getActivity();
        return R.layout.fragment_order_all;
    }

    @Override
    public void loadFragment() {
        LogUtil.e("getOrderList", "loadFragment");
        if (!isLoadingDialogShowing()) {
            mPresenter.getOrderList(1,PAGE_SIZE, "", "",  2, "", mAccountId, queryType, beginTime, endTime,  beginCompleteTime,  endCompleteTime );
        }
    }

    @Override
    public void initData() {
        orderSubDTOListBeanList = new ArrayList<>();
        // The grid adapter is given selectList itself, so every later change clears and refills
        // that same list and then calls notifyDataSetChanged instead of assigning a new list.
        accountGridAdapter = new AccountGridAdapter(getActivity(), selectList);
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new, null,getActivity(),this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(myOrderNewAdapter);
        // Links load-more to this fragment's onLoadMoreRequested and to rcvOrder.
        myOrderNewAdapter.setOnLoadMoreListener(this, rcvOrder);
        myOrderNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Requests the sub-account list for the logged-in user's mid.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(getActivity()).getMid(), getActivity());
        initDayReport();
    }

    /**
     * Builds the shared date picker with a range from the year set on startDate to the current
     * day. Calendar months are zero-based, so month 0 is January.
     */
    private void initDayReport() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        (pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtil.e("",v.getId()+"    "+v.toString());
                ((TextView)v).setText(formatter.format(date));
                // When exactly one field of the order-date pair holds text, both bounds are
                // cleared before the new one is set. Example: picking the begin date alone leaves
                // the end field empty, so beginTime and endTime are wiped, beginTime is set, and a
                // bound left by a quick range is dropped. Picking the end date afterwards finds
                // both fields filled and keeps beginTime.
                if((!TextUtils.isEmpty(tvBeginDate.getText().toString())||!TextUtils.isEmpty(tvEndDate.getText().toString()))&&(TextUtils.isEmpty(tvBeginDate.getText().toString())||TextUtils.isEmpty(tvEndDate.getText().toString()))){

                    LogUtil.w("下单时间-我想要的","我想要的");
                    beginTime="";
                    endTime="";
                }
                // The same exactly-one-filled rule for the completion-date pair. Both pairs are
                // checked on every selection, whichever field was picked.
                if((!TextUtils.isEmpty(tvComBeginDate.getText().toString())||!TextUtils.isEmpty(tvComEndDate.getText().toString()))&&(TextUtils.isEmpty(tvComBeginDate.getText().toString())||TextUtils.isEmpty(tvComEndDate.getText().toString()))){

                    LogUtil.w("下单时间-我想要的","我想要的");
                    beginCompleteTime="";
                    endCompleteTime="";
                }
                //0=下单 开始-结束时间
                if(v.getId() == R.id.tvBeginDate){
                    beginTime = formatter.format(date) + " 00:00:00";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    // The first argument is 0 for the order-date pair and 1 for the
                    // completion-date pair; the return value is not used here.
                    DateUtils.compareDate(0,beginTime,endTime);
                }else if (v.getId() == R.id.tvEndDate){
                    endTime = formatter.format(date) + " 23:59:59";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0,beginTime,endTime);
                }else if (v.getId() == R.id.tv_com_begindate){
                        beginCompleteTime = formatter.format(date) + " 00:00:00";
                        rg_com_select.clearCheck();
                        rg_com_select_two.clearCheck();
                        DateUtils.compareDate(1,beginCompleteTime,endCompleteTime);
                }else if (v.getId() == R.id.tv_com_enddate){
                        endCompleteTime = formatter.format(date) + " 23:59:59";
                        rg_com_select.clearCheck();
                        rg_com_select_two.clearCheck();
                        DateUtils.compareDate(1,beginCompleteTime,endCompleteTime);
                }
            }
        }).setDecorView(cldrawer).setType(new boolean[]
                {true, true, true, false, false, false})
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
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)//是否显示为对话框样式
                .build()).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(contentView, Gravity.RIGHT, 0, 0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        if (message.getMessage() == 10140 && message.getTag() == 3) {
            LogUtil.e("getOrderList", "onGetMessage");
            orefresh();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        initPopupWindows();
        // The inner item adapter's row tap opens order details and adds message 10140 and tag 3,
        // the same pair onGetMessage matches.
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String mainOrderId, List<Long> idS) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS",(Serializable) idS);
                intent.putExtra("id",mainOrderId);
                intent.putExtra("message", 10140);
                intent.putExtra("tag", 3);
                mContext.startActivity(intent);
            }

        });
        // A pull-to-refresh reloads page 1 with all current filters, including the typed text.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                orefresh();
            }
        });
    }

    /**
     * Load-more is disabled before the request, so a scroll cannot ask for a later page while page
     * 1 is loading; orderListResponse decides whether to enable it again. mCurrentCounter stays at
     * PAGE_SIZE until the response replaces it with the real row count.
     */
    private void orefresh() {
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(pageNum,PAGE_SIZE, receiveName, receivePhone,  2, productName, mAccountId, queryType, beginTime, endTime, beginCompleteTime,  endCompleteTime);

        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    //筛选
    @OnClick(R.id.tv_order_screen)
    public void onClick() {
        showAnimation(cldrawer, constraintLayout);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(contentView, Gravity.RIGHT, 0, 0);
    }


    //正序 打开弹窗
    private void showAnimation(View topView, View contentView) {
        ObjectAnimator.ofFloat(contentView, "translationX", 1000, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(topView, "alpha", 0, 1).setDuration(200).start();


    }

    //倒序 关闭弹窗
    private void closeAnimation(View topView, View contentView) {
        ObjectAnimator.ofFloat(topView, "alpha", 1, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(contentView, "translationX", 0, 1000).setDuration(300).start();
        topView.postDelayed(() -> {
            popupWindow.dismiss();
        }, 300);


    }
    /**
     * Each date type has two groups: the first holds this month, last month and last year, the
     * second holds this year. Checking one group clears the other, so together they act as a
     * single choice.
     */
    private RadioGroup rg_select;
    private RadioGroup rg_select_two;
    private RadioGroup rg_com_select;
    private RadioGroup rg_com_select_two;
    /**
     * Holds only the synthetic "全部" entry with an empty id; it is rebuilt whenever the grid
     * collapses.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountDefaultData = new ArrayList<>();
    /**
     * Replaced by the server's list in getChildAccountOnSuccess and shown when the grid is
     * expanded.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountAllData = new ArrayList<>();
    /**
     * Set to the tapped entry's userId, or "0" when that id is empty. Reset makes it "", and the
     * dismiss listener turns null into "".
     */
    private String mAccountId;
    /**
     * Backing list of the sub-account grid; positions tapped in the grid index into it.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList = new ArrayList<>();
    /**
     * Sent with every order request: 0 for grid position 0, 1 for position 1, 2 for any later
     * position.
     */
    private int queryType = 0;
    /**
     * Builds the filter popup once. Every listener inside only updates fields and views, and the
     * single request happens in the popup's dismiss listener.
     */
    private void initPopupWindows() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = contentView.findViewById(R.id.constraint_left);
        TextView tv_order_reset = contentView.findViewById(R.id.tv_order_reset);
        TextView tvorderconfirm = contentView.findViewById(R.id.tv_order_confirm);
        MyGridView gv = contentView.findViewById(R.id.grid_view);
        CheckBox cb_open_status = contentView.findViewById(R.id.cb_open_status);
        ImageView img_status_open = contentView.findViewById(R.id.img_status_open);

        group = contentView.findViewById(R.id.group);

        rg_select = contentView.findViewById(R.id.rg_select);

        rg_select_two = contentView.findViewById(R.id.rg_select_two);
        RadioButton rg_last_month = contentView.findViewById(R.id.rg_last_month);
        RadioButton rg_current_month = contentView.findViewById(R.id.rg_current_month);
        RadioButton rg_last_year = contentView.findViewById(R.id.rg_last_year);
        RadioButton rg_current_year = contentView.findViewById(R.id.rg_current_year);

        rg_com_select = contentView.findViewById(R.id.rg_com_select);

        rg_com_select_two = contentView.findViewById(R.id.rg_com_select_two);
        RadioButton rg_com_last_month = contentView.findViewById(R.id.rg_com_last_month);
        RadioButton rg_com_current_month = contentView.findViewById(R.id.rg_com_current_month);
        RadioButton rg_com_last_year = contentView.findViewById(R.id.rg_com_last_year);
        RadioButton rg_com_current_year = contentView.findViewById(R.id.rg_com_current_year);

        //下单时间查询
        tvBeginDate = contentView.findViewById(R.id.tvBeginDate);
        //成交时间查询
        tvComBeginDate = contentView.findViewById(R.id.tv_com_begindate);
        tvEndDate = contentView.findViewById(R.id.tvEndDate);
        tvComEndDate = contentView.findViewById(R.id.tv_com_enddate);
        // Each date field opens the shared picker with itself as the target, so onTimeSelect knows
        // which bound to set from v's id.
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

        EditText etNameNumber = contentView.findViewById(R.id.et_name_number);
        EditText etNamePhone = contentView.findViewById(R.id.et_name_phone);
        EditText etPhoneNumber = contentView.findViewById(R.id.et_phonenumber);
        cldrawer = contentView.findViewById(R.id.cldrawer);
        // The fourth argument makes the popup focusable so its edit boxes can take keyboard input;
        // outside touches dismiss it and so trigger the query.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        gv.setAdapter(accountGridAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Maps the tapped grid position to queryType. Example: position 3 gives 2, the
                // same as position 2.
                if (position == 0) {
                    queryType = 0;
                } else if (position == 1) {
                    queryType = 1;
                } else {
                    queryType = 2;
                }
                accountGridAdapter.singleChoose(position);
                // An entry with an empty userId, such as the "全部" entry, sends account id "0";
                // otherwise the entry's userId is sent.
                if(StringUtil.isEmpty(selectList.get(position).getUserId())){
                    mAccountId = "0";
                }else{
                    mAccountId = selectList.get(position).getUserId();
                }
                tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        // Checking expands the grid to the full server list and turns the arrow 180 degrees.
        // Unchecking rebuilds the single "全部" entry and shows only that, so grid positions then
        // refer to the collapsed list.
        cb_open_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_open_status.setText("收起");
                    img_status_open.animate().rotation(180).setDuration(400).start();
                    if (selectList != null) {
                        selectList.clear();
                    }
                    if (selectList != null) {
                        selectList.addAll(childAccountAllData);
                    }
                    accountGridAdapter.notifyDataSetChanged();
                } else {
                    cb_open_status.setText("展开");
                    img_status_open.animate().rotation(0).setDuration(400).start();
                    childAccountDefaultData.clear();
                    CompleteStatusOfOrderIncomeListBean bean = new CompleteStatusOfOrderIncomeListBean();
                    bean.setId("");
                    bean.setRealName("全部");
                    childAccountDefaultData.add(0, bean);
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
        // Every dismissal, whether from confirm, the left area or an outside touch, reloads page 1
        // with the current fields. Because the text watchers update the fields on each keystroke,
        // typed text applies even when confirm is not pressed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                // Turns a never-chosen account id into an empty string before the request.
                if (mAccountId == null) {
                    mAccountId = "";
                }
                if (mPresenter != null) {
                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone,  2, productName, mAccountId, queryType, beginTime, endTime, beginCompleteTime,  endCompleteTime);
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
        // Tapping the area outside the panel runs the closing animation, which ends in dismissal
        // and a reload.
        constraintLayout.setOnClickListener((View v) -> {
            closeAnimation(cldrawer, constraintLayout);
        });
        // Stores the untrimmed text as productName on each change; confirm trims it later. The
        // confirm button is highlighted while any of the three boxes has non-blank text and is not
        // dimmed again here.
        etNameNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    productName = editable.toString();
                }
                if (!"".equals(etNameNumber.getText().toString().trim())||!"".equals(etNamePhone.getText().toString().trim())
                        ||!"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        // Same rule as the product box, writing receiveName.
        etNamePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    receiveName = editable.toString();
                }
                if (!"".equals(etNamePhone.getText().toString().trim())||!"".equals(etNameNumber.getText().toString().trim())
                        ||!"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        // Same rule as the product box, writing receivePhone.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    receivePhone = editable.toString();
                }
                if (!"".equals(etPhoneNumber.getText().toString().trim())||!"".equals(etNamePhone.getText().toString().trim())
                        ||!"".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        //重置按钮点击事件
        tv_order_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the boxes, radio groups, date texts and every filter field but sends no
                // request; the cleared values take effect when the popup is dismissed.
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
                mAccountId ="";
                beginTime = "";
                endTime = "";
                beginCompleteTime = "";
                endCompleteTime = "";
                try {
                    // Any exception from selecting grid position 0 is printed and ignored, so the
                    // collapse below still runs.
                    accountGridAdapter.singleChoose(0);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Fires the collapse listener only if the box was checked, which restores the
                // single "全部" entry.
                cb_open_status.setChecked(false);
            }
        });
        //确定按钮点击事件
        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims the three boxes into the filter fields, disables load-more and resets
                // paging, then closes the panel; the request itself comes from the dismiss
                // listener after the 300 ms close.
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                productName = etNameNumber.getText().toString().trim();
                receiveName = etNamePhone.getText().toString().trim();
                receivePhone = etPhoneNumber.getText().toString().trim();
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
        // Quick ranges for the order date. Each branch sets both bounds, records the range code,
        // clears the "this year" group and the manual date texts, and highlights the chosen
        // button.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rg_current_month://本月
                        if (rg_current_month.isChecked()) {
                            strSelectDate = "2";
                            // Relies on getCurMonth returning text whose first two "-"-separated
                            // parts are year and month and onto which a day can be appended.
                            // getDaysOfMonth then supplies the last day, for example 30 for a
                            // thirty-day month, giving a bound ending "30 23:59:59".
                            beginTime = DateUtils.getCurMonth()+"01"+" 00:00:00";
                            endTime = DateUtils.getCurMonth()+DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getCurMonth().split("-")[0]),Integer.parseInt(DateUtils.getCurMonth().split("-")[1]))+" 23:59:59";
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rg_current_month.setTextColor(getResources().getColor(R.color.white));
                            rg_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }else{
                            rg_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_last_month://上月
                        if (rg_last_month.isChecked()) {
                            strSelectDate = "1";
                            beginTime =  DateUtils.getLsatMonth()+"01"+" 00:00:00";;
                            endTime =DateUtils.getLsatMonth()+DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]),Integer.parseInt(DateUtils.getLsatMonth().split("-")[1]))+" 23:59:59";;
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rg_last_month.setTextColor(getResources().getColor(R.color.white));
                            rg_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }else{
                            rg_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_last_year://上一年
                        if (rg_last_year.isChecked()) {
                            strSelectDate = "3";
                            // Java evaluates left to right, so 1 is subtracted from the year
                            // number before concatenation; a year Y gives "(Y-1)-01-01 00:00:00".
                            beginTime = DateUtils.getCurYear()-1+"-01-01 00:00:00";
                            endTime = DateUtils.getCurYear()-1+"-12-31 23:59:59";
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rg_last_year.setTextColor(getResources().getColor(R.color.white));
                            rg_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }else{
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                    default:
                        break;
                }
            }
        });
        // "This year" for the order date: it covers January 1 to December 31 of getCurYear() and
        // clears the first group.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rg_current_year) {//本年
                    if (rg_current_year.isChecked()) {
                        strSelectDate = "4";
                        beginTime =  DateUtils.getCurYear()+"-01-01 00:00:00";
                        endTime = DateUtils.getCurYear()+"-12-31 23:59:59";
                        rg_select.clearCheck();
                        tvBeginDate.setText("");
                        tvEndDate.setText("");
                        rg_current_year.setTextColor(getResources().getColor(R.color.white));
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }else{
                        rg_current_year.setTextColor(getResources().getColor(R.color.text_main_color));
                    }
                }
            }
        });
        //成交时间
        rg_com_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rg_com_current_month://本月
                        if (rg_com_current_month.isChecked()) {
                            strSelectDate = "2";
                            beginCompleteTime = DateUtils.getCurMonth()+"01"+" 00:00:00";
                            endCompleteTime = DateUtils.getCurMonth()+DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getCurMonth().split("-")[0]),Integer.parseInt(DateUtils.getCurMonth().split("-")[1]))+" 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rg_com_current_month.setTextColor(getResources().getColor(R.color.white));
                            rg_com_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_com_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }else{
                            rg_com_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_com_last_month://上月
                        if (rg_com_last_month.isChecked()) {
                            strSelectDate = "1";
                            beginCompleteTime =  DateUtils.getLsatMonth()+"01"+" 00:00:00";;
                            endCompleteTime =DateUtils.getLsatMonth()+DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]),Integer.parseInt(DateUtils.getLsatMonth().split("-")[1]))+" 23:59:59";;
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rg_com_last_month.setTextColor(getResources().getColor(R.color.white));
                            rg_com_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_com_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }else{
                            rg_com_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_com_last_year://上一年
                        if (rg_com_last_year.isChecked()) {
                            strSelectDate = "3";
                            beginCompleteTime = DateUtils.getCurYear()-1+"-01-01 00:00:00";
                            endCompleteTime = DateUtils.getCurYear()-1+"-12-31 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rg_com_last_year.setTextColor(getResources().getColor(R.color.white));
                            rg_com_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_com_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }else{
                            rg_com_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                    default:
                        break;
                }
            }
        });
        // "This year" for the completion date. Unlike the other groups, unchecking here dims the
        // confirm button to stroke_color.
        rg_com_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rg_com_current_year) {//本年
                    if (rg_com_current_year.isChecked()) {
                        strSelectDate = "4";
                        beginCompleteTime =  DateUtils.getCurYear()+"-01-01 00:00:00";
                        endCompleteTime = DateUtils.getCurYear()+"-12-31 23:59:59";
                        rg_com_select.clearCheck();
                        tvComBeginDate.setText("");
                        tvComEndDate.setText("");
                        rg_com_current_year.setTextColor(getResources().getColor(R.color.white));
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }else{
                        rg_com_current_year.setTextColor(getResources().getColor(R.color.text_main_color));
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                    }
                }
            }
        });
    }

    @Override
    public void onClickItem(String id,List<Long> idS) {

        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("idS",(Serializable) idS);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }

    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime, String id,String address
            , List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subDTOListBeans) {
        for (int i = 0; i <bindUp.size() ; i++) {
            LogUtil.w("bindUp",""+String.valueOf(bindUp.get(i)));
        }
        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo",logisticsNo);
        intent.putExtra("bindUp",(Serializable) bindUp);
        intent.putExtra("deliveryTime",deliveryTime);
        intent.putExtra("logisticsaddress",address);
        intent.putExtra("childId", id);
        intent.putExtra("subDTOListBeans", (Serializable) subDTOListBeans);
        mContext.startActivity(intent);
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans, int status, int position) {
        doCancel(orderSubDTOListBeans, status, position);
    }

    @Override
    public void onConfirmReceipt(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans, int status, int position,int productType) {
        doConfirmReceipt(orderSubDTOListBeans, status, position, productType);
    }
    /**
     * Acts only for status 10: it shows a sub-order selection popup, then a confirmation dialog,
     * then calls a presenter receipt method. The local listid of numeric ids is shadowed by the
     * callback's parameter, so the request uses the ids the popup passes back.
     */
    void doConfirmReceipt(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans, int status, int position, int productType) {
        List<Long> listid = new ArrayList<>();
        for (int i = 0; i < orderSubDTOListBeans.size(); i++) {
            if(StringUtils.isNumber(orderSubDTOListBeans.get(i).getId()))
                listid.add(Long.parseLong(orderSubDTOListBeans.get(i).getId()));
        }
        if (status == 10) {
            CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
            sharePop = cancelOrderDataPopUtils.initSharePop(getActivity(), getActivity(), "确认收货", orderSubDTOListBeans);
            // The entry animation runs only when the popup helper has a view. The popup is
            // anchored to the activity's llall view, so the host layout must contain it.
            if (cancelOrderDataPopUtils.getView() != null) {
                RelativeLayout rl_all = cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                LinearLayout ll_content = cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(ll_content, "translationY", 2000, 0).setDuration(200).start();
                ObjectAnimator.ofFloat(rl_all, "alpha", 0, 1).setDuration(200).start();
            }
            sharePop.showAtLocation((View) getActivity().findViewById(R.id.llall), Gravity.BOTTOM, 0, 0);
            cancelOrderDataPopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                @Override
                public void onCheckBoxTure() {
                    System.out.println("onCheckBoxTure");
                }
                @Override
                public void onCheckBoxFalse() {
                    System.out.println("onCheckBoxFalse");
                }

                @Override
                public void onBtnSureClick(List<Long> listid) {
                    sharePop.dismiss();
                    System.out.println(listid);
                    mAlertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "您确认收到货了吗？", "确定", "取消", v -> {
                                mAlertDialog.dismiss();
                                if (productType == 4) {
                                    mPresenter.batchConfirmReceipt_puc(listid);
                                } else {
                                    mPresenter.batchConfirmReceipt(listid);
                                }
                            }
                    );
                }
            });
        }
    }
    /**
     * Like orefresh, but it sends empty text filters while keeping account, queryType and both
     * date ranges; the popup's edit boxes keep their text.
     */
    private void refresh() {
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(1,PAGE_SIZE, "", "",  2, "", mAccountId, queryType, beginTime, endTime, beginCompleteTime,  endCompleteTime );
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }
    /**
     * For statuses 5, 6 and 19 the flow runs in steps: a sub-order selection popup, a reason
     * popup, a confirmation dialog, then BatchCancellationOrder. Other statuses do nothing.
     */
    void doCancel(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans, int status, int position) {
        List<Long> listid = new ArrayList<>();
        for (int i = 0; i < orderSubDTOListBeans.size(); i++) {
            if(StringUtils.isNumber(orderSubDTOListBeans.get(i).getId()))
                listid.add(Long.parseLong(orderSubDTOListBeans.get(i).getId()));
        }
        if (status == 5 || status == 6 || status == 19) {
            CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
            sharePop = cancelOrderDataPopUtils.initSharePop(getActivity(), getActivity(), null, orderSubDTOListBeans);
            if (cancelOrderDataPopUtils.getView() != null) {
                RelativeLayout rl_all = cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                LinearLayout ll_content = cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(ll_content, "translationY", 2000, 0).setDuration(200).start();
                ObjectAnimator.ofFloat(rl_all, "alpha", 0, 1).setDuration(200).start();
            }
            sharePop.showAtLocation((View) getActivity().findViewById(R.id.llall), Gravity.BOTTOM, 0, 0);
            cancelOrderDataPopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                @Override
                public void onCheckBoxTure() {
                }
                @Override
                public void onCheckBoxFalse() {
                }

                @Override
                public void onBtnSureClick(List<Long> listid) {
                    sharePop.dismiss();
                    //  弹窗
                    CancelOrderButtomPopUtils cancelorderbuttompoputls = new CancelOrderButtomPopUtils();
                    // The reason popup is set up from the first sub-order's pay status and pay
                    // type, so the list must not be empty or get(0) throws.
                    sharePopOne = cancelorderbuttompoputls.initSharePop(getActivity(), getActivity(), orderSubDTOListBeans.get(0).getPayStatus(), orderSubDTOListBeans.get(0).getPayType());
                    if (cancelorderbuttompoputls.getView() != null) {
                        RelativeLayout rl_all = cancelorderbuttompoputls.getView().findViewById(R.id.rlAll);
                        LinearLayout ll_content = cancelorderbuttompoputls.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(ll_content, "translationY", 2000, 0).setDuration(200).start();
                        ObjectAnimator.ofFloat(rl_all, "alpha", 0, 1).setDuration(200).start();
                    }
                    sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.llall), Gravity.BOTTOM, 0, 0);

                    cancelorderbuttompoputls.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                        @Override
                        public void onBtnSureClick() {
                            // strContent is filled by onStringContent below when the user picks a
                            // reason in this popup.
                            if (TextUtils.isEmpty(strContent)) {
                                ToastUtil.show("请选择取消订单原因");
                            } else {
                                sharePopOne.dismiss();
                                {
                                    SpannableString str = new SpannableString("是否确认取消该订单?");
                                    final ReminderDialog dialog = new ReminderDialog(getActivity());
                                    dialog.setContent(str);
                                    dialog.setSubmitAndCancle("确 定", "取 消");
                                    dialog.setSubmitOnclickListener(() -> {
                                                // Sends the first sub-order's main order id, the
                                                // reason, the ids chosen in the selection popup and
                                                // the row position; the outcome arrives in
                                                // batchCancellationOrderSuccess.
                                                mPresenter.BatchCancellationOrder(orderSubDTOListBeans.get(0).getMainOrderId(), strContent, listid, position);
                                                dialog.dismiss();
                                            }
                                    );
                                    dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                        @Override
                                        public void onCancleClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }

                            }
                        }

                        @Override
                        public void onStringContent(String content) {
                            strContent = content;
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list,List<Integer> bindUp) {
        //审核中
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("bindUp",(Serializable) bindUp);
        startActivity(intent);
    }


    @Override
    public void orderListResponse(MyOrderResponse response) {
        swipeRefreshLayout.setRefreshing(false);
        myOrderNewAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (response != null ) {

            // pages and the total label update even when the result list is empty.
            pages = response.getPages();

            tvOrderTotal.setText("共计："+response.getTotal()+"单");
            if (response.getResult() != null && response.getResult().size() > 0) {
                if(myOrderActivity!=null){
                    myOrderActivity.ivFour.setVisibility(View.VISIBLE);
                }
                lin_qs.setVisibility(View.GONE);
                orderSubDTOListBeanList=new ArrayList<>();

                List<String> list =new ArrayList<>();
                for (int i = 0; i <response.getResult().size() ; i++) {
                    list.add(response.getResult().get(i).getMainOrderId());
                }
                for (int i = 0; i <list.size() ; i++) {
                    ShopCareBaseBean shopCareBaseBean1 =new ShopCareBaseBean();
                    shopCareBaseBean1.setMainOrderId(list.get(i));
                    shopCareBaseBean1.setOrderAmountFee(response.getResult().get(i).getOrderAmountFee());
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList =new ArrayList<>();
                    // bindUp is j+1, the sub-order's position among all sub-orders of that result.
                    // Example: if only the sub-orders at j = 0 and j = 2 match, they get bindUp 1
                    // and 3.
                    for (int j = 0; j <response.getResult().get(i).getOrderSubDTOList().size() ; j++) {
                        if (list.get(i).equals(response.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())){
                            response.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j+1);
                            orderSubList.add(response.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    shopCareBaseBean1.setOrderSubList(orderSubList);
                    shopCareBaseBean1.setHasChangeAddress(response.getResult().get(i).isHasChangeAddress());
                    orderSubDTOListBeanList.add(shopCareBaseBean1);
                }
                if (isLoadmore) {
                    myOrderNewAdapter.addData(orderSubDTOListBeanList);
                }else {
                    myOrderNewAdapter.setNewData(orderSubDTOListBeanList);
                }

                // Example: after two full pages of 10, mCurrentCounter becomes 20; TOTAL_COUNTER
                // takes the server total, such as 25.
                mCurrentCounter = myOrderNewAdapter.getData().size();
                TOTAL_COUNTER = response.getTotal();

                // Compares all adapter rows, not this page, with PAGE_SIZE. A first page of 7 rows
                // disables load-more, and 10 or more enables it. After a short final page has been
                // appended the count stays at 10 or more, so onLoadMoreRequested's pages check
                // ends the list.
                if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
                    myOrderNewAdapter.setEnableLoadMore(false);
                } else {
                    myOrderNewAdapter.setEnableLoadMore(true);
                }

            } else {
                // An empty result shows the placeholder and hides ivFour. An empty first page clears
                // the list the adapter holds and notifies; no new list is given to the adapter here.
                lin_qs.setVisibility(View.VISIBLE);
                if(myOrderActivity!=null){
                    myOrderActivity.ivFour.setVisibility(View.GONE);
                }
                if (!isLoadmore) {
                    myOrderNewAdapter.getData().clear();
                }
                myOrderNewAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onFailed() {
        if (mCurrentCounter < TOTAL_COUNTER) {
            if (pageNum > 1) {
                pageNum--;
                isLoadmore = true;
                myOrderNewAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> list) {
        if (list != null && list.size() > 2) {
            SPUtils sp = new SPUtils(getActivity(), "yimao");
            sp.putString("ChildAccount","1");
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
        //全部
        childAccountAllData = list;
        LogUtil.w(" data.size()",""+list.size());
        childAccountDefaultData.clear();
        CompleteStatusOfOrderIncomeListBean bean = new CompleteStatusOfOrderIncomeListBean();
        bean.setId("");
        bean.setRealName("全部");
        childAccountDefaultData.add(0, bean);
        //默认
        if (selectList != null) {
            selectList.clear();
        }

        if (selectList != null) {
            selectList.addAll(childAccountDefaultData);
        }
        //多级账户展示
        accountGridAdapter.notifyDataSetChanged();
    }
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单",""+myOrderNewAdapter.getData().size()+"   PAGE_SIZE:"+PAGE_SIZE+"  "+mCurrentCounter+"   "+TOTAL_COUNTER);
        //当前容器小于每页可见条目
        if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
            // Fewer than PAGE_SIZE rows means the first page was already the whole list, so
            // loading ends at once.
            myOrderNewAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                myOrderNewAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    //加载下一页
                    pageNum++;
                    LogUtil.e("加载更多",pageNum+"   "+pages);
                    if(pageNum>pages){
                        myOrderNewAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getOrderList(pageNum,PAGE_SIZE, receiveName, receivePhone,  2, productName, mAccountId, queryType, beginTime, endTime, beginCompleteTime,  endCompleteTime );
                            }
                        }
                    }, 500);

                } else {
                    isLoadmore = true;
                    myOrderNewAdapter.loadMoreFail();
                }
            }

        }

        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void batchCancellationOrderSuccess(String mainOrderId, CancelOrderBean result, int position) {
        if (result != null) {
            if (result.getStatus() == 200) {
                //全部取消成功
                refresh();
                sharePopOne.dismiss();
                ToastUtil.show("取消成功");
                ExitMessageEvent dataEvent = new ExitMessageEvent(10144);
                EventBus.getDefault().post(dataEvent);
            } else {
                refresh();
                List<CancelOrderItemBean> list = new ArrayList<>();
                if (result.getData().getSuccessArray() != null && result.getData().getSuccessArray().size() > 0) {
                    for (int i = 0; i < result.getData().getSuccessArray().size(); i++) {
                        CancelOrderItemBean bean = new CancelOrderItemBean();
                        bean.setSuccess(true);
                        bean.setId(result.getData().getSuccessArray().get(i).getId());
                        list.add(bean);
                        bean.setMainOrderId(mainOrderId);
                    }
                }
                if (result.getData().getFailureArray() != null && result.getData().getFailureArray().size() > 0) {
                    for (int i = 0; i < result.getData().getFailureArray().size(); i++) {
                        CancelOrderItemBean bean = new CancelOrderItemBean();
                        bean.setSuccess(false);
                        bean.setReason(result.getData().getFailureArray().get(i).getReason());
                        bean.setId(result.getData().getFailureArray().get(i).getId());
                        bean.setMainOrderId(mainOrderId);
                        list.add(bean);
                    }
                }
                // One item or none shows the first failure reason as a toast, if there is one.
                // Example: one success and two failures make three items, so the result popup
                // opens.
                if (list.size() < 2) {//只有一个的时候吐丝，多个显示详情页面
                    if (result.getData().getFailureArray() != null && !result.getData().getFailureArray().isEmpty()) {
                        ToastUtil.show(result.getData().getFailureArray().get(0).getReason());
                    }
                } else {
                    CancelOrderResultUtils cancelOrderResult = new CancelOrderResultUtils();
                    CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
                    // The result popup is built from the combined item list and anchored at the
                    // bottom of the activity's llall view.
                    sharePopCancel = cancelOrderResult.initSharePop(getActivity(), getActivity(), list);


                    if (cancelOrderDataPopUtils.getView() != null) {
                        RelativeLayout rl_all = cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                        LinearLayout ll_content = cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(ll_content, "translationY", 2000, 0).setDuration(200).start();
                        ObjectAnimator.ofFloat(rl_all, "alpha", 0, 1).setDuration(200).start();
                    }


                    sharePopCancel.showAtLocation((View) getActivity().findViewById(R.id.llall), Gravity.BOTTOM, 0, 0);

                }
            }
        }
    }

    @Override
    public void batchConfirmReceiptSuccess(Void aVoid,int productType) {
        refresh();
        if (productType == 4) {
            mAlertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "如需安装，请到【设备管理】——【公共净水】模块进行派单", "立即前往", "取消", v -> {
                mAlertDialog.dismiss();
                startActivity(new Intent(getActivity(), NewDevicesManageActvity.class));
            });
        } else {
            mAlertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "如需安装，请到【设备管理】——【新款家用机】模块进行派单", "立即前往", "取消", v -> {
                mAlertDialog.dismiss();
                startActivity(new Intent(getActivity(), NewHomeDevicesManageActvity.class));
            });
        }
    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean bean) {
        if (null != bean) {
            int orderTimeOut = bean.getOrderTimeOut();
            myOrderNewAdapter.setmOrderTimeOut(orderTimeOut);
        }
    }

    /**
     * No action for this row callback here.
     */
    @Override
    public void onViewCardNumberItem(String orderId, int pageNum, int pageSize) {
    }

    /**
     * No action for this row callback here.
     */
    @Override
    public void onButtonClickItem(List<Long> id, int position) {
    }

    /**
     * No action after a delete here; the list is not reloaded by this callback.
     */
    @Override
    public void orderDeleteSuccess(int position) {

    }

    @Override
    public void addressCheck(String mainOrderId, UpdateAddressBean updateAddressBean) {
        mPresenter.addressCheck(mainOrderId,updateAddressBean);
    }

    @Override
    public void addressCheckResult(Boolean hasChangeAddress, UpdateAddressBean updateAddressBean) {
        if(hasChangeAddress == false){
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("address",updateAddressBean);
            intent.putExtra("bundle",bundle);
            mContext.startActivity(intent);
        }else{
            DialogBuild.showCommon2Dialog((Activity) mContext,"温馨提示", "当前订单状态已发生变更，不支持修改收货地址。如需帮助可联系：4000000000","我已了解");
        }

    } @Override
    public void refreshList() {

    }

}
