/*
 * Shows orders in a paged, pull-to-refresh list and lets the user filter them, delete or cancel
 * orders, confirm receipt, and open the detail, logistics, card-number, audit or address screens.
 * Every request goes through the OrderListContract presenter, which answers through the View
 * callbacks such as orderListResponse, orderDeleteSuccess and batchCancellationOrderSuccess. Each
 * list request carries the current filter fields: page 1 replaces the rows, and a later page is
 * appended while isLoadmore is set. The filter drawer is a full-screen PopupWindow whose inputs
 * write straight into those fields, and any dismissal of it runs the query. initListener and the
 * callbacks use the adapter and popups that initData creates.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.sylavio.YMSJ.viewpresent.mine.order.ViewCardNumberActivity;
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
 * Acts as the presenter's View, as the outer adapter's row-button listener and as the adapter's
 * load-more listener, so one object handles list data, row actions and paging. The filter state is
 * held in plain fields that every getOrderList call reads, so a refresh, a load-more page and the
 * drawer's dismiss query all use the same criteria.
 */
public class OrderListAllFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View, MyOrderNewAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Number of orders asked for per request; it is also the threshold below which load-more is
     * switched off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Total order count the server last reported. Together with mCurrentCounter it is static, so
     * every instance of this fragment shares these two values; orderDeleteSuccess also decrements
     * it locally.
     */
    private static int TOTAL_COUNTER = 0;
    private static int mCurrentCounter = 0;
    private List<Integer> listId;
    private List<Integer> logisticsNoList;
    private int logisticsNo;
    private AlertDialog mAlertDialog;
    private Context mContext;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private MyOrderNewAdapter myOrderNewAdapter;
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    private PopupWindow popupWindow;
    private TimePickerView pvTimeDay;
    TextView tvBeginDate, tvEndDate,tvComBeginDate,tvComEndDate;
    RadioGroup rg_select, rg_select_two,rg_com_select,rg_com_select_two;
    /**
     * Preset-range code picked from a radio group: "1" last month, "2" current month, "3" last
     * year, "4" current year. The order-time and completion-time groups write the same field, so
     * the most recent pick wins. Reset sets it back to "".
     */
    private String strSelectDate = "";
    /**
     * Page count from the last list response; onLoadMoreRequested stops once pageNum would go past
     * it.
     */
    private int pages;
    /**
     * Page to request next; refresh, reset, confirm and the drawer's dismiss all set it back to 1,
     * and onFailed steps it back after a failed extra page.
     */
    private int pageNum = 1;
    private BackgroundDarkPopupWindow sharePop;
    private BackgroundDarkPopupWindow sharePopTwo;
    private BackgroundDarkPopupWindow sharePopOne;
    private BackgroundDarkPopupWindow sharePopCancel;
    /**
     * Cancellation reason chosen in the reason popup. It is set to null each time that popup opens
     * so an earlier reason never carries into a new cancel, and it is filled through
     * onStringContent.
     */
    private String strContent;
    /**
     * Order timeout from getOrderTimeCountDown, handed to the adapter for its per-row countdowns.
     */
    private int mOrderTimeOut;
    /**
     * Order-time bounds sent with every list query, as "yyyy-MM-dd HH:mm:ss" strings; an empty
     * string applies no bound. They are set by the date picker or by the preset radio buttons.
     */
    private String beginTime = "";
    private String endTime = "";
    /**
     * Completion-time bounds, kept the same way as beginTime and endTime but driven by the second
     * pair of date fields and radio groups.
     */
    private String beginCompleteTime = "";
    private String endCompleteTime = "";
    /**
     * Formats picked dates as yyyy-MM-dd; callers then add " 00:00:00" or " 23:59:59" so that both
     * chosen days fall inside the range.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Chooses how the next response is applied: true appends a page through addData, false
     * replaces the whole list through setNewData.
     */
    private boolean isLoadmore;
    private ConstraintLayout constraintLayout;
    private ConstraintLayout cldrawer;
    /**
     * Backing list of the account grid, which accountGridAdapter holds. It is refilled in place
     * with clear and addAll, so the adapter keeps the same list object, and the grid position maps
     * straight to an index here.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList = new ArrayList<>();
    private AccountGridAdapter accountGridAdapter;
    /**
     * Collapsed grid content, which is only the single "全部" (all) entry; the full child-account
     * list that the server returns replaces childAccountAllData.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountDefaultData = new ArrayList<>();
    List<CompleteStatusOfOrderIncomeListBean> childAccountAllData = new ArrayList<>();
    private Group group;
    /**
     * Account scope for the query, taken from the grid position: 0 for the first cell, 1 for the
     * second, 2 for any later cell.
     */
    private int queryType = 0;
    /**
     * User id of the chosen grid account. It becomes "0" when the chosen entry has an empty user
     * id, and "" after reset or before any choice.
     */
    private String mAccountId = "";
    /**
     * Set to 2 when a cancel starts from the list popup (statuses 5, 6 and 19);
     * batchCancellationOrderSuccess reads it.
     */
    private int poptag;
    private int count = 0;
    // 商品名称 收货人姓名 收货人电话
    private String productName = "";
    private String receiveName = "";
    private String receivePhone = "";

    /**
     * Factory for the fragment; it takes no arguments and sets no bundle.
     */
    public static OrderListAllFragment newInstance() {
        return new OrderListAllFragment();
    }

    /**
     * Keeps the host context for building intents, starting activities and inflating views in the
     * callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Reloads page 1 with the current filters every time the fragment becomes visible, so changes
     * made on screens opened from a row appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("订单","OrderListAllFragment");

        //更新数据
        refresh();
    }


    @Override
    public OrderListContract.Presenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
    }

    /**
     * Registers for EventBus here and unregisters in onDestroyView, so onGetMessage only receives
     * events while the view exists. The returned id is the layout the base class inflates.
     */
    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_order_all;
    }

    /**
     * First load: page 1 with the account, scope and date filters but with empty name, phone and
     * product text. It is skipped while a loading dialog is showing, so a load already in progress
     * is not doubled.
     */
    @Override
    public void loadFragment() {
        if (!isLoadingDialogShowing()){
            mPresenter.getOrderList(1, PAGE_SIZE, "", "", -1, "",mAccountId,queryType,beginTime,endTime,beginCompleteTime,endCompleteTime);
            }
    }

    /**
     * Builds the view state in order: the lists, the timeout request, the date picker, then the
     * list adapter with load-more and a fade-in animation, then the account grid adapter and the
     * child-account request, and last the filter popup that wires the grid and the pickers to
     * these fields.
     */
    @Override
    public void initData() {
        listId = new ArrayList<>();
        logisticsNoList = new ArrayList<>();
        orderSubDTOListBeanList = new ArrayList<>();
        mPresenter.getOrderTimeCountDown();
        //时间筛选器
        initDayReport();
        // The adapter starts with no data; orderListResponse fills it. Passing this registers the
        // fragment for row-button clicks such as delete, cancel and logistics.
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new, null, getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(myOrderNewAdapter);
        // Registers this fragment's onLoadMoreRequested for paging as rows scroll into view.
        myOrderNewAdapter.setOnLoadMoreListener(this, rcvOrder);
        myOrderNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Must exist before initPopupWindows, which sets it on the grid, and before
        // getChildAccountOnSuccess, which notifies it.
        accountGridAdapter = new AccountGridAdapter(getActivity(), selectList);
        // Asks for the child accounts of the logged-in user's mid; the answer arrives in
        // getChildAccountOnSuccess.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(getActivity()).getMid(), getActivity());
        initPopupWindows();
    }

    /**
     * Builds one shared year-month-day picker for all four date fields. The field that was clicked
     * is passed to show(), and the selection callback gets it back as v, which is how it knows
     * which bound to set.
     */
    private void initDayReport() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Dates can be picked from the start of 2013 up to the present moment, and the picker
        // opens on today.
        startDate.set(2013, 0, 1);

        // Writes the picked date into the clicked field, then updates the matching time string. It
        // also clears both radio groups of that section, so a custom date replaces any preset
        // range.
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtil.e("", v.getId() + "    " + v.toString());
                ((TextView) v).setText(formatter.format(date));

                System.out.println(beginTime + '-' + endTime + "\n" + beginCompleteTime + "-" + endCompleteTime);
                // Runs after the new text is written. If exactly one of the two order-date fields
                // now holds text, both stored bounds are cleared before the new one is set.
                // Example: the current-month preset fills both strings but empties the fields;
                // picking a begin date then leaves only the begin field filled, so the preset
                // endTime is dropped and only the new beginTime remains. Once both fields are
                // filled, nothing is cleared.
                if ((!TextUtils.isEmpty(tvBeginDate.getText().toString()) || !TextUtils.isEmpty(tvEndDate.getText().toString()))
                        && (TextUtils.isEmpty(tvBeginDate.getText().toString()) || TextUtils.isEmpty(tvEndDate.getText().toString()))) {
                    LogUtil.w("下单时间-我想要的", "我想要的");
                    beginTime = "";
                    endTime = "";
                }
                if ((!TextUtils.isEmpty(tvComBeginDate.getText().toString()) || !TextUtils.isEmpty(tvComEndDate.getText().toString()))
                        && (TextUtils.isEmpty(tvComBeginDate.getText().toString()) || TextUtils.isEmpty(tvComEndDate.getText().toString()))) {
                    LogUtil.w("下单时间-我想要的", "我想要的");
                    beginCompleteTime = "";
                    endCompleteTime = "";
                }
                // The view id decides which bound changes; begin dates get the start of the day
                // and end dates the end of the day. DateUtils.compareDate receives 0 for the
                // order-time pair and 1 for the completion-time pair.
                if (v.getId() == R.id.tvBeginDate) {
                    beginTime = formatter.format(date) + " 00:00:00";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0,beginTime,endTime);
                } else if (v.getId() == R.id.tvEndDate) {
                    endTime = formatter.format(date) + " 23:59:59";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0,beginTime,endTime);
                }else if (v.getId() == R.id.tv_com_begindate) {
                    beginCompleteTime = formatter.format(date) + " 00:00:00";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                    DateUtils.compareDate(1,beginCompleteTime,endCompleteTime);
                } else if (v.getId() == R.id.tv_com_enddate) {
                    endCompleteTime = formatter.format(date) + " 23:59:59";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                    DateUtils.compareDate(1,beginCompleteTime,endCompleteTime);
                }
            }
        })
                //年月日时分秒 的显示与否
                .setDecorView(cldrawer)
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .build();
        // When the picker closes, the filter popup is shown again on the right so the user goes
        // back to the drawer.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(rootView, Gravity.RIGHT, 0, 0);
            }
        });
    }

    /**
     * Reloads the list on the main thread when an event carrying message 10140 and tag 0 arrives;
     * these are the same values initListener puts into the detail-screen intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        if (message.getMessage() == 10140 && message.getTag() == 0) {
            refresh();
        }

    }

    /**
     * Unregisters before teardown, matching the register in onCreateView, and stops the adapter's
     * countdown timers so none keep running after the view is gone.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        myOrderNewAdapter.cancelAllTimers();
        super.onDestroyView();
    }


    /**
     * Opens the filter drawer: the panel slides and fades in while the full-screen popup is shown
     * on the right.
     */
    @OnClick(R.id.tv_order_screen) //筛选
    public void onClick() {
        showAnimation(cldrawer, constraintLayout);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(rootView, Gravity.RIGHT, 0, 0);

    }


    /**
     * The panel slides in from 1000 px to the right while the overlay fades in; both take 200 ms.
     */
    private void showAnimation(View view, View subView) {
        ObjectAnimator.ofFloat(subView, "translationX", 1000, 0).setDuration(200).start();//x轴平移
        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(200).start();//透明度变化
    }

    /**
     * Reverses showAnimation. The dismiss is posted after 300 ms, once the 200 ms fade and the 300
     * ms slide have both finished, so the drawer is seen leaving. The dismiss then fires the
     * popup's dismiss listener, which runs the query.
     */
    private void closeAnimation(View v, View subView) {
        ObjectAnimator.ofFloat(v, "alpha", 1, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(subView, "translationX", 0, 1000).setDuration(300).start();
        v.postDelayed(() -> popupWindow.dismiss(), 300);
    }


    /**
     * Inflates the drawer layout and binds its controls. The text fields and radio groups write
     * filter fields immediately, the confirm button only closes the drawer, and the popup's
     * dismiss listener sends the query. Reset clears the controls and fields but sends no query.
     */
    private void initPopupWindows() {

        View popView = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = popView.findViewById(R.id.constraint_left);
        TextView tvOrderReset = popView.findViewById(R.id.tv_order_reset);
        MyGridView gridView = popView.findViewById(R.id.grid_view);
        CheckBox cb_open_status = popView.findViewById(R.id.cb_open_status);
        ImageView img_status_open = popView.findViewById(R.id.img_status_open);
        group = popView.findViewById(R.id.group);
        TextView tvorderconfirm = popView.findViewById(R.id.tv_order_confirm);
        rg_select = popView.findViewById(R.id.rg_select);
        rg_select_two = popView.findViewById(R.id.rg_select_two);
        RadioButton rgLastMonth = popView.findViewById(R.id.rg_last_month);
        RadioButton rgCurrentMonth = popView.findViewById(R.id.rg_current_month);
        RadioButton rgLastYear = popView.findViewById(R.id.rg_last_year);
        RadioButton rgCurrentYear = popView.findViewById(R.id.rg_current_year);

        rg_com_select = popView.findViewById(R.id.rg_com_select);
        rg_com_select_two = popView.findViewById(R.id.rg_com_select_two);
        RadioButton rgComLastMonth = popView.findViewById(R.id.rg_com_last_month);
        RadioButton rgComCurrentMonth = popView.findViewById(R.id.rg_com_current_month);
        RadioButton rgComLastYear = popView.findViewById(R.id.rg_com_last_year);
        RadioButton rgComCurrentYear = popView.findViewById(R.id.rg_com_current_year);

        tvBeginDate = popView.findViewById(R.id.tvBeginDate);
        tvComBeginDate = popView.findViewById(R.id.tv_com_begindate); //完成时间
        tvEndDate = popView.findViewById(R.id.tvEndDate);
        tvComEndDate = popView.findViewById(R.id.tv_com_enddate); //完成时间
        // Each date field opens the shared picker with a begin or end title and passes itself, so
        // onTimeSelect knows which bound to set.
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
          //第一个输入框是商品名称   第二个输入框是收货人姓名   第三个输入框是收货人电话
         EditText etNameNumber = popView.findViewById(R.id.et_name_number);
         EditText etNamePhone = popView.findViewById(R.id.et_name_phone);
         EditText etPhoneNumber = popView.findViewById(R.id.et_phonenumber);
        // The outer drawer view; showAnimation fades it and it is the view that runs the delayed
        // dismiss.
        cldrawer = popView.findViewById(R.id.cldrawer);
        // Full-screen and focusable, so the drawer takes input while it is open.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The background colour has an alpha byte of zero, so it is fully transparent; a
        // background is set so that touches outside can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
        popupWindow.setOutsideTouchable(true);
        // Tapping the area outside the panel closes the drawer with the animation, which then
        // sends the query like confirm does.
        constraintLayout.setOnClickListener(v -> closeAnimation(cldrawer, constraintLayout));

        gridView.setAdapter(accountGridAdapter);
        // Choosing a grid cell sets the account scope and id, marks that cell as the single
        // selection, and colours the confirm button to show that a filter changed.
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
                // The position indexes selectList, which is the collapsed or expanded list
                // currently shown, so the same position can mean a different account after
                // toggling.
                if (StringUtil.isEmpty(selectList.get(position).getUserId())){
                    mAccountId = "0";
                }else{
                    mAccountId = selectList.get(position).getUserId();
                }

                tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            }
        });
        // Toggles the grid between all child accounts (checked, arrow turned 180 degrees) and the
        // single "全部" entry (unchecked). The current selection is not reset when the list is
        // swapped.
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
                    // The collapsed list is rebuilt from scratch with one new "全部" entry with id
                    // "", the same as in getChildAccountOnSuccess.
                    cb_open_status.setText("展开");
                    img_status_open.animate().rotation(0).setDuration(400).start();
                    childAccountDefaultData.clear();
                    CompleteStatusOfOrderIncomeListBean temp = new CompleteStatusOfOrderIncomeListBean();
                    temp.setId("");
                    temp.setRealName("全部");
                    childAccountDefaultData.add(0, temp);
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

        // Every dismissal comes here, whether from confirm, from tapping the outside area or from
        // the system, so each one reloads page 1 with the current filter fields. Load-more is
        // switched off until the response decides whether another page exists.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (mAccountId == null) {
                    mAccountId = "";
                }
                if (mPresenter != null) {
                        // The 500 ms load-more delay is not used here; the request goes out at
                        // once with the name, phone and product text gathered while the drawer was
                        // open.
                        mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, -1, productName,mAccountId,queryType,beginTime,endTime, beginCompleteTime, endCompleteTime);
                }
                LogUtil.e("confirmAccountId", confirmAccountId + "   " + mAccountId);
                // Snapshots the criteria that were applied into the confirm fields, the same copy
                // that the confirm button makes.
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                confirmAccountId = mAccountId;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });

        // The first field holds the product name. Any non-blank field among the three colours the
        // confirm button; clearing them does not change the colour back.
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
                    if (!"".equals(etNameNumber.getText().toString().trim()) || !"".equals(etNamePhone.getText().toString().trim()) ||
                            !"".equals(etPhoneNumber.getText().toString().trim())) {
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }

                }
            });
        // The second field holds the recipient name; it follows the same rule for the button
        // colour.
        TextWatcher watcher = new TextWatcher() {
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
                if (!"".equals(etNamePhone.getText().toString().trim()) ||!"".equals(etNameNumber.getText().toString().trim()) ||
                        !"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        etNamePhone.addTextChangedListener(watcher);
        // The third field holds the recipient phone; it follows the same rule for the button
        // colour.
        TextWatcher watcherTwo = new TextWatcher() {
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
                if (!"".equals(etPhoneNumber.getText().toString().trim()) ||!"".equals(etNamePhone.getText().toString().trim()) ||
                        !"".equals(etNameNumber.getText().toString().trim()) ) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        etPhoneNumber.addTextChangedListener(watcherTwo);
        // Puts every control and filter field back to empty or default, including the scope (0)
        // and the account id (""). It does not query, so the list changes only when the drawer is
        // next dismissed.
        tvOrderReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Selects the first grid cell; any exception from the adapter is printed and the
                // reset goes on.
                try{
                    accountGridAdapter.singleChoose(0); //选中第一个
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Collapses the grid back to the single "全部" entry. The listener fires only if the
                // box was checked, since setChecked calls it only when the state changes.
                cb_open_status.setChecked(false);
            }
        });
        // Resets paging so the coming response replaces the list, records the applied criteria,
        // and closes the drawer. The query itself is sent by the dismiss listener when the close
        // animation ends.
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
                //关闭筛选器
                closeAnimation(cldrawer, constraintLayout);

                LogUtil.w("beginTime",beginTime + " " + endTime  + "    " + beginCompleteTime+ "  " +endCompleteTime);
            }
        });
        // Order-time presets for last month, current month and last year. Choosing one sets both
        // bounds, clears the other group and the custom date fields so only one range source is
        // active, and highlights the chosen button in white.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_current_month:
                        if (rgCurrentMonth.isChecked()) {
                            strSelectDate = "2";
                            // The code treats getCurMonth() as a prefix to which the two-digit day
                            // is added; its first two "-"-separated parts are read as year and
                            // month for getDaysOfMonth. Example: for a 30-day month the range
                            // becomes that month's 01 00:00:00 to 30 23:59:59.
                            beginTime = DateUtils.getCurMonth() + "01" + " 00:00:00";
                            endTime = DateUtils.getCurMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getCurMonth().split("-")[0]), Integer.parseInt(DateUtils.getCurMonth().split("-")[1])) + " 23:59:59";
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
                    case R.id.rg_last_month:
                        LogUtil.e("rgLastMonth.isChecked()", "" + rgLastMonth.isChecked());
                        if (rgLastMonth.isChecked()) {
                            strSelectDate = "1";
                            // Same construction as the current-month case, using the prefix from
                            // getLsatMonth().
                            beginTime = DateUtils.getLsatMonth() + "01" + " 00:00:00";
                            endTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]), Integer.parseInt(DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";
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
                            // The int subtraction is evaluated before the string concatenation, so
                            // if getCurYear() returns Y the range is (Y-1)-01-01 00:00:00 to
                            // (Y-1)-12-31 23:59:59.
                            beginTime = DateUtils.getCurYear() - 1 + "-01" + "-01" + " 00:00:00"; //上一年时间
                            endTime = DateUtils.getCurYear() - 1 + "-12" + "-31 23:59:59";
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
                }
            }
        });
        // The second order-time group holds only the current-year button. It spans the whole year
        // and clears the first group so that only one order-time preset is active.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_current_year:
                        LogUtil.e("rgCurrentYear.isChecked()", "" + rgCurrentYear.isChecked());
                        if (rgCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginTime = DateUtils.getCurYear() + "-01" + "-01" + " 00:00:00";
                            endTime = DateUtils.getCurYear() + "-12" + "-31 23:59:59";
                            rg_select.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rgCurrentYear.setTextColor(getResources().getColor(R.color.white));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                        } else {
                            rgCurrentYear.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                }
            }
        });
        // Completion-time presets. They mirror the order-time group but set beginCompleteTime and
        // endCompleteTime and clear the completion date fields; they share strSelectDate with the
        // order-time presets.
        rg_com_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_current_month:
                        if (rgComCurrentMonth.isChecked()) {
                            // The same month-prefix construction as the order-time current-month
                            // case, stored in the completion-time bounds.
                            strSelectDate = "2";
                            beginCompleteTime = DateUtils.getCurMonth() + "01" + " 00:00:00";
                            endCompleteTime = DateUtils.getCurMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getCurMonth().split("-")[0]), Integer.parseInt(DateUtils.getCurMonth().split("-")[1])) + " 23:59:59";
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
                    case R.id.rg_com_last_month:
                        if (rgComLastMonth.isChecked()) {
                            strSelectDate = "1";
                            beginCompleteTime = DateUtils.getLsatMonth() + "01" + " 00:00:00";
                            endCompleteTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]), Integer.parseInt(DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";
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
                            beginCompleteTime = DateUtils.getCurYear() - 1 + "-01" + "-01" + " 00:00:00"; //上一年时间
                            endCompleteTime  = DateUtils.getCurYear() - 1 + "-12" + "-31 23:59:59";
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
                }
            }
        });
        // Current-year completion preset; it clears rg_com_select so that only one completion
        // preset stays checked.
        rg_com_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_current_year:
                        if (rgComCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginCompleteTime = DateUtils.getCurYear() + "-01" + "-01" + " 00:00:00";
                            endCompleteTime = DateUtils.getCurYear() + "-12" + "-31 23:59:59";
                            rg_com_select.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgComCurrentYear.setTextColor(getResources().getColor(R.color.white));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgComCurrentYear.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                }
            }
        });
    }
    /**
     * Copies of the criteria taken by the confirm button and by the drawer's dismiss listener;
     * list queries read the live fields, not these.
     */
    private String confirmReceiveName;
    private String confirmReceivePhone;
    private String confirmProductName;
    private String confirmStrSelectDate;
    private String confirmAccountId;
    /**
     * Wires the nested item clicks to the detail screen and pull-to-refresh to refresh. It uses
     * the adapter, so it needs the one that initData builds.
     */
    @Override
    public void initListener() {
        super.initListener();
        // A tap on an inner item opens the order detail with the sub-order ids and the main id.
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {

            @Override
            public void onClickItem(String id, List<Long> idS) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) idS);
                intent.putExtra("id", id);
                // Sends message 10140 and tag 0, the pair that onGetMessage refreshes on.
                intent.putExtra("message", 10140);
                intent.putExtra("tag", 0);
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
     * Asks for confirmation first; only the submit button sends the delete request for the given
     * ids, and orderDeleteSuccess later removes the row at the same position.
     */
    @Override
    public void onButtonClickItem(List<Long> id, int position) { //删除订单
        SpannableString spannableString = new SpannableString("是否确认删除该订单?");
        ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        reminderDialog.setContent(spannableString);
        reminderDialog.setSubmitAndCancle("确 定", "取 消");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                mPresenter.deleteOrder(id, position);
                reminderDialog.dismiss();
            }
        });
        reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                reminderDialog.dismiss();

            }
        });
        reminderDialog.show();

    }

    /**
     * Opens the logistics screen with the tracking number, bindUp positions, delivery time,
     * address, child id and the sub-order list, passing the lists as Serializable extras.
     */
    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime, String id
            , String address, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subDTOListBeans) { //查看物流

        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("bindUp", (Serializable) bindUp);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("logisticsaddress", address);
        intent.putExtra("childId", id);
        intent.putExtra("subDTOListBeans", (Serializable) subDTOListBeans);
        mContext.startActivity(intent);
    }

    /**
     * Row callback for cancel; the order status decides which popups doConfirmReceipt and doCancel
     * show.
     */
    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status, int position) {
        doCancel(list, status, position);
    }

    /**
     * The position is not passed on; productType later chooses the presenter call and the
     * follow-up dialog.
     */
    @Override
    public void onConfirmReceipt(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status, int position, int productType) {
        doConfirmReceipt(list, status, productType);
    }

    /**
     * Acts only for status 10 and does nothing for any other status. It shows the sub-order list
     * popup, and its confirm button opens a second "are you sure" dialog before the request is
     * sent.
     */
    void doConfirmReceipt(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status, int productType) {
        List<Long> listid = new ArrayList<>();
        // Collects the ids that parse as numbers and skips the rest. The receipt request uses the
        // ids the popup returns, because the callback parameter listid hides this local list.
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isNumber(list.get(i).getId())) {
                listid.add(Long.parseLong(list.get(i).getId()));
            }
        }
     if(status == 10){ //确认收货

                CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
                sharePop = cancelOrderDataPopUtils.initSharePop(getActivity(), getActivity()
                        , "确认收货", list);
                if (cancelOrderDataPopUtils.getView() != null) {
                    RelativeLayout rlAll =  (RelativeLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                    LinearLayout llContent =  (LinearLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                    ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                    ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();

                }
                sharePop.showAtLocation((View) getActivity().findViewById(R.id.rg_menu), Gravity.BOTTOM, 0, 0);
                // The two checkbox callbacks only print; the popup returns the final selection
                // through onBtnSureClick.
                cancelOrderDataPopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {

                    @Override
                    public void onBtnSureClick(List<Long> listid) {
                        sharePop.dismiss();
                        System.out.println(listid);
                        mAlertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "您确认收到货了吗？", "确定", "取消", v -> {
                            mAlertDialog.dismiss();
                            // productType 4 uses batchConfirmReceipt_puc and every other type uses
                            // batchConfirmReceipt; batchConfirmReceiptSuccess branches on the same
                            // value.
                            if (productType == 4) {
                                mPresenter.batchConfirmReceipt_puc(listid);
                            } else {
                                mPresenter.batchConfirmReceipt(listid);
                            }
                        });

                    }

                    @Override
                    public void onCheckBoxTure() {
                        System.out.println("onCheckBoxTure");

                    }

                    @Override
                    public void onCheckBoxFalse() {
                        System.out.println("onCheckBoxFalse");
                    }
                });
            }
    }

    /**
     * Statuses 5, 6 and 19 go through the sub-order selection popup first, then the reason popup;
     * statuses 1 and 3 go straight to the reason popup; any other status does nothing. In both
     * paths the request goes out only after a reason is chosen and the confirmation dialog is
     * accepted.
     */
    void doCancel(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status, int position) {
        List<Long> listid = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isNumber(list.get(i).getId())) {
                listid.add(Long.parseLong(list.get(i).getId()));
            }
        }
        if (status == 5 || status == 6 || status == 19) {
            poptag = 2;
            CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
            sharePop = cancelOrderDataPopUtils.initSharePop(getActivity(), getActivity()
                    , null, list);
            if (cancelOrderDataPopUtils.getView() != null) {
                RelativeLayout rlAll =  (RelativeLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                LinearLayout llContent =  (LinearLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();

            }
            sharePop.showAtLocation((View) getActivity().findViewById(R.id.rg_menu), Gravity.BOTTOM, 0, 0);
            cancelOrderDataPopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {

                // This listid is the popup's selection; it hides the outer local list, so the
                // cancel request uses only the sub-orders picked in the popup.
                @Override
                public void onBtnSureClick(List<Long> listid) {
                    sharePop.dismiss();
                    // Clears the old reason before the reason popup opens, so the empty check
                    // below forces a new choice.
                    strContent = null;
                    CancelOrderButtomPopUtils cancelOrderButtomPopUtils = new CancelOrderButtomPopUtils();
                    sharePopOne = cancelOrderButtomPopUtils.initSharePop(getActivity(), getActivity(), list.get(0).getPayStatus(),
                            list.get(0).getPayType());
                    if (cancelOrderButtomPopUtils.getView() != null) {
                        RelativeLayout rlAll =  (RelativeLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent =  (LinearLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                        ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
                    }
                    sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.rg_menu), Gravity.BOTTOM, 0, 0);
                    cancelOrderButtomPopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                        @Override
                        public void onBtnSureClick() {
                            // Blocks submit with a toast until onStringContent has stored a
                            // non-empty reason; the popup stays open.
                            if (TextUtils.isEmpty(strContent)) {
                                ToastUtil.show("请选择取消订单原因");
                                return;
                            }
                            sharePopOne.dismiss();
                            SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                            ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                            reminderDialog.setContent(spannableString);
                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                            reminderDialog.setSubmitOnclickListener(() -> {
                                // Cancels under the main order id of the first sub-order, with the
                                // stored reason, the selected ids and the row position that
                                // batchCancellationOrderSuccess gets back.
                                mPresenter.BatchCancellationOrder(list.get(0).getMainOrderId(), strContent, listid, position);
                                reminderDialog.dismiss();
                            });
                            reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                @Override
                                public void onCancleClick() {
                                    reminderDialog.dismiss();

                                }
                            });
                            reminderDialog.show();
                        }

                        @Override
                        public void onStringContent(String string) {
                            strContent = string;
                        }
                    });
                }

                @Override
                public void onCheckBoxFalse() {

                }

                @Override
                public void onCheckBoxTure() {

                }
            });

        } else
        if (status == 1 || status == 3) {
            // For statuses 1 and 3 no selection step is shown, so every sub-order id that parses
            // as a number is cancelled.
            strContent = null;
            CancelOrderButtomPopUtils cancelOrderButtomPopUtils = new CancelOrderButtomPopUtils();
            sharePopOne = cancelOrderButtomPopUtils.initSharePop(getActivity(), getActivity(), list.get(0).getPayStatus(),
                    list.get(0).getPayType());
            if (cancelOrderButtomPopUtils.getView() != null) {
                RelativeLayout rlAll =  (RelativeLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.rlAll);
                LinearLayout llContent =  (LinearLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
            }
            sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.rg_menu), Gravity.BOTTOM, 0, 0);
            cancelOrderButtomPopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                @Override
                public void onBtnSureClick() {
                    if (TextUtils.isEmpty(strContent)) {
                        ToastUtil.show("请选择取消订单原因");
                        return;
                    }
                    sharePopOne.dismiss();
                    SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                    ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                    reminderDialog.setContent(spannableString);
                    reminderDialog.setSubmitAndCancle("确 定", "取 消");
                    reminderDialog.setSubmitOnclickListener(() -> {
                        // Here listid is the full local list built at the top of doCancel.
                        mPresenter.BatchCancellationOrder(list.get(0).getMainOrderId(), strContent, listid, position);
                        reminderDialog.dismiss();


                    });
                    reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                        @Override
                        public void onCancleClick() {
                            reminderDialog.dismiss();

                        }
                    });
                    reminderDialog.show();

                }

                @Override
                public void onStringContent(String string) {
                    strContent = string;
                }
            });

        }
    }


    /**
     * Opens the return-audit screen with the sub-orders and their bindUp positions.
     */
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, List<Integer> bindUp) {
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);
    }

    /**
     * Opens the card-number screen for one order, passing the paging values that the row provides.
     */
    @Override
    public void onViewCardNumberItem(String orderId, int pageNum, int pageSize) {
        Intent intent = new Intent(mContext, ViewCardNumberActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pageNum", pageNum);
        intent.putExtra("pageSize", pageSize);
        mContext.startActivity(intent);
    }

    /**
     * Called by the presenter after an action changes the orders; it reloads page 1.
     */
    @Override
    public void refreshList() {
        refresh();
    }

    /**
     * Reloads page 1 with every current filter. load-more is switched off and isLoadmore cleared
     * so that orderListResponse replaces the list instead of appending.
     */
    private void refresh() {
        // Stops the per-row countdowns before the rows are replaced, so no timer keeps working on
        // rows that are about to go.
        myOrderNewAdapter.cancelAllTimers();
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, -1, productName,mAccountId,queryType,beginTime,endTime,beginCompleteTime,endCompleteTime);
        }
        // Set after the request is sent; this works because the response arrives later through
        // orderListResponse.
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }


    /**
     * Handles both a fresh load and a load-more page. It stops both spinners, records the page
     * count and total, and turns each main order into a ShopCareBaseBean holding its sub-orders.
     * It then replaces or appends depending on isLoadmore, and sets load-more from the row count.
     * A null response changes nothing but the spinners.
     */
    @Override
    public void orderListResponse(MyOrderResponse myOrderResponse) {
        swipeRefreshLayout.setRefreshing(false);
        // Ends the load-more footer state whether or not the page holds data.
        myOrderNewAdapter.loadMoreComplete();

        swipeRefreshLayout.setRefreshing(false);

        if (myOrderResponse != null) {
            // Saves the page count and shows the server total above the list.
            pages = myOrderResponse.getPages();
            tvOrderTotal.setText("共计：" + myOrderResponse.getTotal() + "单");
            if (myOrderResponse.getResult() != null && myOrderResponse.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // A new list is built for this page only; addData adds it after the rows already
                // shown.
                orderSubDTOListBeanList = new ArrayList<>();
                List<String> mainOrderIdList = new ArrayList<>();
                for (int i = 0; i < myOrderResponse.getResult().size(); i++) {
                    mainOrderIdList.add(myOrderResponse.getResult().get(i).getMainOrderId());               //获取主订单ID
                }
                for (int i = 0; i < mainOrderIdList.size(); i++) {
                    ShopCareBaseBean shopCareBaseBean = new ShopCareBaseBean();
                    shopCareBaseBean.setMainOrderId(mainOrderIdList.get(i));
                    shopCareBaseBean.setOrderAmountFee(myOrderResponse.getResult().get(i).getOrderAmountFee());
                    shopCareBaseBean.setProductAmountFee(myOrderResponse.getResult().get(i).getProductAmountFee());
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans = new ArrayList<>();
                    LogUtil.w("tv_order_total_amount111",myOrderResponse.getResult().get(i).getOrderAmountFee() + "    " +myOrderResponse.getResult().get(i).getProductAmountFee() );
                    // Walks the sub-orders in their list order. j+1 gives each kept sub-order its
                    // 1-based position in the full list as bindUp.
                    for (int j = 0; j < myOrderResponse.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        // Only sub-orders whose mainOrderId equals their parent's are kept.
                        // Example: with three sub-orders where the middle one names another main
                        // order, the kept two get bindUp 1 and 3, because the index still counts
                        // the skipped one.
                        if (mainOrderIdList.get(i).equals(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            orderSubDTOListBeans.add(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    shopCareBaseBean.setOrderSubList(orderSubDTOListBeans);
                    shopCareBaseBean.setHasChangeAddress(myOrderResponse.getResult().get(i).isHasChangeAddress());
                    orderSubDTOListBeanList.add(shopCareBaseBean);
                }

                // isLoadmore is true only while onLoadMoreRequested's page is pending; refresh,
                // confirm and dismiss clear it.
                if (isLoadmore) {
                    myOrderNewAdapter.addData(orderSubDTOListBeanList);
                } else {
                    myOrderNewAdapter.setNewData(orderSubDTOListBeanList);
                }
                // Counts every row now in the adapter; onLoadMoreRequested compares it with the
                // server total to decide whether more pages remain.
                mCurrentCounter = myOrderNewAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();
                // Load-more stays enabled only when the adapter holds at least a full page.
                // Example: 7 rows is under 10, so no further page is asked for.
                if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
                    myOrderNewAdapter.setEnableLoadMore(false);
                } else {
                    myOrderNewAdapter.setEnableLoadMore(true);
                }
            } else {
                // With no rows in this response, the empty view is shown.
                lin_qs.setVisibility(View.VISIBLE);

                // A fresh load empties the list; an empty load-more page leaves the rows already
                // shown in place.
                if (!isLoadmore) {
                    myOrderNewAdapter.getData().clear();
                }
                myOrderNewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Marks the coming response as a page to append and turns off pull-to-refresh while the
        // decision is made.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", myOrderNewAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   "+TOTAL_COUNTER);
        // Decides whether to fetch the next page. Example with PAGE_SIZE 10, total 25 and 3 pages:
        // after page 1, 10 rows is below 25, so pageNum becomes 2 and the page is fetched (20
        // rows); the same happens for page 3 (25 rows); the next call finds 25 >= 25 and ends
        // load-more.
        if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
            myOrderNewAdapter.loadMoreEnd(true);
        } else {
            // Once the rows shown reach the server total, no more pages are requested.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                myOrderNewAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // The page number moves forward before the request; if the request fails,
                    // onFailed steps it back.
                    pageNum++;
                    if (pageNum > pages) {
                        myOrderNewAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The page request goes out after 500 ms and reads the filter fields at that
                    // moment.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, -1, productName,mAccountId,queryType,beginTime,endTime, beginCompleteTime, endCompleteTime);
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    myOrderNewAdapter.loadMoreFail();
                }
            }
        }
        // Pull-to-refresh is enabled again right away, even while the delayed page request is
        // still pending.
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Only a failed extra page is undone. When more rows are expected and pageNum is past 1, it
     * goes back one page, so the next load-more asks for the same page again and the footer shows
     * a failure. A failed page-1 load changes nothing.
     */
    @Override
    public void onFailed() {
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            pageNum--;
            isLoadmore = true;
            myOrderNewAdapter.loadMoreFail();
        }
    }


    /**
     * Handles the child-account list. The account grid group is shown only when more than two
     * entries come back, and in that case "1" is stored under "ChildAccount" in the "yimao"
     * preferences. The grid always restarts collapsed, showing only the "全部" entry.
     */
    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        if (data != null && data.size() > 2) {
            SPUtils spUtils = new SPUtils(getActivity(), "yimao");
            spUtils.putString("ChildAccount", "1");
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
        // A null result becomes an empty list, so expanding the grid later shows no entries
        // instead of failing.
        childAccountAllData = data != null ? data : new ArrayList<>();
        LogUtil.w(" data.size()", "" + childAccountAllData.size());
        // Rebuilds the collapsed list with one new "全部" entry with id "", then refills selectList
        // in place so the adapter sees the change.
        childAccountDefaultData.clear();
        CompleteStatusOfOrderIncomeListBean temp = new CompleteStatusOfOrderIncomeListBean();
        temp.setId("");
        temp.setRealName("全部");
        childAccountDefaultData.add(0, temp);
        if (selectList != null) {
            selectList.clear();
        }
        if (selectList != null) {
            selectList.addAll(childAccountDefaultData);
        }
        accountGridAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the deleted row at the position given to onButtonClickItem and lowers the displayed
     * total by one. When the total reaches zero the empty view is shown.
     */
    @Override
    public void orderDeleteSuccess(int position) {
        ToastUtil.show("删除成功");
        LogUtil.w("全部tab", "订单删除成功：" + position);
        // The row is removed from the adapter's own list, and notifyItemRemoved animates only that
        // row instead of reloading the list.
        myOrderNewAdapter.getData().remove(position);
        myOrderNewAdapter.notifyItemRemoved(position);
        TOTAL_COUNTER--;
        tvOrderTotal.setText("共计：" + TOTAL_COUNTER + "单");
        if (TOTAL_COUNTER == 0) {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the address check to the presenter, which answers through addressCheckResult.
     */
    @Override
    public void addressCheck(String mainOrderId, UpdateAddressBean updateAddressBean) {
        mPresenter.addressCheck(mainOrderId, updateAddressBean);


    }

    /**
     * If the order's address has not been changed yet, opens the edit-address screen with the bean
     * in a bundle; otherwise shows an information dialog saying the address can no longer be
     * modified.
     */
    @Override
    public void addressCheckResult(Boolean hasChangeAddress, UpdateAddressBean updateAddressBean) {
        if (!hasChangeAddress) {
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", updateAddressBean);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);
        } else {
            DialogBuild.showCommon2Dialog((Activity) mContext, "温馨提示", "当前订单状态已发生变更，不支持修改收货地址。如需帮助可联系：4000000000", "我已了解");
        }
    }

    /**
     * Status 200 means the whole cancel succeeded: the list reloads, the reason popup closes and a
     * toast confirms. Any other status also reloads and closes the popup, then builds
     * per-sub-order results from the success and failure arrays.
     */
    @Override
    public void batchCancellationOrderSuccess(String mainOrderId, CancelOrderBean bean, int position) {
        if (bean != null) {
            // Every poptag value takes the same steps: reload the list and close the reason popup.
            if (bean.getStatus() == 200) {  //取消成功
                LogUtil.w("全部tab", "取消订单成功");
                pageNum = 1;
                if (poptag == 1) {
                    refresh();
                    sharePopOne.dismiss();
                } else if (poptag == 2) {
                    refresh();
                    sharePopOne.dismiss();
                } else {
                    refresh();
                    sharePopOne.dismiss();
                }
                ToastUtil.show("取消订单成功");

            } else { //取消失败
                // The list is reloaded before the results are shown, so rows reflect whatever the
                // server did cancel.
                LogUtil.e("全部tab", "取消订单失败");
                refresh();
                sharePopOne.dismiss();
                // Success entries are added first, then failures; each carries the main order id,
                // and failures also carry their reason.
                List<CancelOrderItemBean> cancelOrderItemBeans = new ArrayList<>();
                if (bean.getData().getSuccessArray() != null) {
                    if (bean.getData().getSuccessArray().size() > 0) {
                        for (int i = 0; i < bean.getData().getSuccessArray().size(); i++) {

                            CancelOrderItemBean item = new CancelOrderItemBean();
                            item.setSuccess(true);
                            item.setId(bean.getData().getSuccessArray().get(i).getId());
                            cancelOrderItemBeans.add(item);
                            item.setMainOrderId(mainOrderId);
                        }
                    }
                }
                if (bean.getData().getFailureArray() != null) {
                    if (bean.getData().getFailureArray().size() > 0) {
                        for (int i = 0; i < bean.getData().getFailureArray().size(); i++) {

                            CancelOrderItemBean item = new CancelOrderItemBean();
                            item.setSuccess(false);
                            item.setReason(bean.getData().getFailureArray().get(i).getReason());
                            item.setId(bean.getData().getFailureArray().get(i).getId());
                            item.setMainOrderId(mainOrderId);
                            cancelOrderItemBeans.add(item);
                        }
                    }
                }
                // With fewer than two result entries, only the first failure reason is toasted, if
                // there is one, and no result popup is shown. Two or more entries open the result
                // popup listing each sub-order's outcome.
                if (cancelOrderItemBeans.size() < 2) {
                    if (bean.getData().getFailureArray() != null && bean.getData().getFailureArray().size() > 0) {
                        ToastUtil.show(bean.getData().getFailureArray().get(0).getReason());
                    }
                    return;
                }
                // The result popup is anchored at the bottom of the activity's rg_menu view.
                CancelOrderResultUtils cancelOrderButtomPopUtils = new CancelOrderResultUtils();
                CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
                sharePopCancel = cancelOrderButtomPopUtils.initSharePop(getActivity(), getActivity(), cancelOrderItemBeans);
                if (cancelOrderDataPopUtils.getView() != null) {
                    RelativeLayout rlAll =  (RelativeLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                    LinearLayout llContent =  (LinearLayout)cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                    ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                    ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
                }
                sharePopCancel.showAtLocation((View) getActivity().findViewById(R.id.rg_menu), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * After receipt is confirmed the list reloads, and a dialog offers to open the device screen
     * that matches the product type: type 4 goes to NewDevicesManageActvity and every other type
     * goes to NewHomeDevicesManageActvity.
     */
    @Override
    public void batchConfirmReceiptSuccess(Void mVoid, int productType) {
        System.out.println("成功回调");
        refresh();
        // Uses the same productType split as doConfirmReceipt, so the dialog matches the request
        // that was sent.
        if (productType == 4) {
            mAlertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "如需安装，请到【设备管理】——【公共净水】模块进行派单", "立即前往", "取消", v -> {
                mAlertDialog.dismiss();
                startActivity(new Intent(getActivity(), NewDevicesManageActvity.class));
            });
        } else
        {
            mAlertDialog = DialogBuild.showCommonDialog(getActivity(), "温馨提示", "如需安装，请到【设备管理】——【新款家用机】模块进行派单", "立即前往", "取消", v -> {
                mAlertDialog.dismiss();
                startActivity(new Intent(getActivity(), NewHomeDevicesManageActvity.class));
            });
        }

    }

    /**
     * Stores the order timeout and passes it to the adapter; a null bean leaves the previous value
     * in place.
     */
    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean bean) {
        if (bean != null) {
            mOrderTimeOut = bean.getOrderTimeOut();
            myOrderNewAdapter.setmOrderTimeOut(mOrderTimeOut);
        }
    }

    /**
     * Outer-adapter item click: opens the detail screen with the ids only. It sends no message and
     * tag extras, unlike the inner-item handler in initListener.
     */
    @Override
    public void onClickItem(String id, List<Long> idS) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("idS", (Serializable) idS);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }
}
