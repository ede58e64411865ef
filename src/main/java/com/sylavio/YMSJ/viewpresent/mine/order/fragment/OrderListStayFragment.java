/*
 * Shows a paged, pull-to-refresh list of orders with a right-side filter drawer, and sends the
 * drawer's choices to the presenter's getOrderList. Those choices are product name, receiver name
 * and phone, sub-account, and order-date and completion-date ranges, all kept in fields. The list
 * is requested again on resume, on swipe, on a matching EventBus message, on every drawer
 * dismissal and on load-more. Each page arrives in orderListResponse, which wraps every result in
 * a ShopCareBaseBean holding its sub-orders, then replaces or appends adapter data according to
 * isLoadmore. Cancelling goes through two bottom popups and a confirm dialog before
 * BatchCancellationOrder, and its result triggers a refresh plus a toast or a per-item result
 * popup.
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
 * 订单列表，带筛选弹窗
 */

public class OrderListStayFragment extends BaseFragment<OrderListContract.Presenter>
        implements OrderListContract.View, MyOrderNewAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Order-date bounds passed to getOrderList, in "yyyy-MM-dd HH:mm:ss" form; an empty string
     * sends no bound. The quick-range radio buttons or the date picker fill them, and reset clears
     * them.
     */
    private String beginTime = "", endTime = "";

    /**
     * Completion-date bounds, in the same format and with the same empty-means-none rule, fed by
     * the completion-date radio groups and picker fields.
     */
    private String beginCompleteTime = "", endCompleteTime = "";
    /**
     * One picker serves all four date fields; the TextView passed to show() comes back as the view
     * in onTimeSelect and decides which bound is written.
     */
    private TimePickerView pvTimeDay;
    /**
     * Gives only the day part; onTimeSelect appends " 00:00:00" or " 23:59:59" itself.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Rebuilt on every non-empty response; holds that page's grouped orders, which are then set
     * into or appended to the adapter.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    /**
     * Page count reported by the last response; onLoadMoreRequested stops once pageNum would pass
     * it.
     */
    private int pages;
    /**
     * Page size sent with every request; also the threshold below which load-more is turned off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page to request, counting from 1; every new query resets it to 1 and each load-more adds
     * one.
     */
    private int pageNum = 1;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    private MyOrderNewAdapter myOrderNewAdapter;
    /**
     * Code of the last quick range picked, "1" to "4"; the order and completion groups both write
     * it, and it is only copied into confirmStrSelectDate.
     */
    private String strSelectDate = "";
    /**
     * Static, so shared by every instance of this fragment: the number of items the adapter holds,
     * compared with TOTAL_COUNTER to decide whether more pages exist.
     */
    private static int mCurrentCounter = 0;
    /**
     * Static total order count from the last non-empty response.
     */
    private static int TOTAL_COUNTER = 0;
    private BackgroundDarkPopupWindow sharePop,sharePopOne,sharePopTwo,sharePopCancel;
    private PopupWindow popupWindow;
    /**
     * cldrawer is faded in and out, constraintLayout slides in from 1000px to the right, and
     * tapping constraintLayout closes the drawer.
     */
    private ConstraintLayout cldrawer, constraintLayout;
    private AccountGridAdapter accountGridAdapter;
    /**
     * Tells orderListResponse to append (true) or replace (false) the adapter data; every fresh
     * query sets it false.
     */
    private boolean isLoadmore;
    private Context mContext;
    /**
     * Grid position mapped to a query type: 0 for position 0, 1 for position 1, 2 for any later
     * position.
     */
    private int queryType = 0;
    private int count = 0;
    /**
     * Live filter text; the text watchers update these on each keystroke, so a dismissal without
     * confirming still applies the typed text.
     */
    private String productName = "", receiveName = "", receivePhone = "";
    /**
     * Backing list of the account grid; its contents are swapped with clear and addAll, so the
     * adapter keeps the same list reference.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList = new ArrayList<>();
    /**
     * Holds only the synthetic "全部" entry with an empty id, shown while the grid is collapsed.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountDefaultData = new ArrayList<>();
    /**
     * Full account list from getChildAccountOnSuccess, shown when the grid is expanded.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountAllData = new ArrayList<>();
    /**
     * mAccountId is the chosen account's user id: null until the grid or reset sets it, "0" when
     * the chosen entry has an empty user id, "" after reset. The confirm* fields snapshot the
     * filters on confirm and on dismissal.
     */
    private String mAccountId, confirmStrSelectDate, confirmAccountId, confirmProductName, confirmReceiveName, confirmReceivePhone;
    /**
     * Account-filter section of the drawer, shown only when the server returns more than two
     * accounts.
     */
    private Group group;
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    private int poptag;

    /**
     * rg_select holds last month, current month and last year; rg_select_two holds current year.
     * Each group clears the other, so together they act as one choice; the rg_com pair does the
     * same for completion dates.
     */
    RadioGroup rg_select, rg_select_two, rg_com_select, rg_com_select_two;
    /**
     * Host activity; its ivThree icon is shown or hidden with the list's empty state.
     */
    MyOrderActivity myOrderActivity;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    TextView tvBeginDate, tvEndDate, tvComBeginDate, tvComEndDate;
    /**
     * Cancellation reason reported by the reason popup; the confirm dialog opens only when it is
     * non-empty.
     */
    private String strContent;

    /**
     * Factory with no arguments; all state starts from the field defaults.
     */
    public static OrderListStayFragment newInstance() {
        return new OrderListStayFragment();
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
    public void initView(View mContentView) {
        super.initView(mContentView);
    }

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
            mPresenter.getOrderList(1, PAGE_SIZE, "", "", 1, "", mAccountId, queryType, beginTime, endTime, beginCompleteTime, endCompleteTime);
        }

    }


    @Override
    public void initData() {
        orderSubDTOListBeanList = new ArrayList<>();
        accountGridAdapter = new AccountGridAdapter(getActivity(), selectList);
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new, null, getActivity(),this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rcvOrder.setAdapter(myOrderNewAdapter);
        myOrderNewAdapter.setOnLoadMoreListener(this, rcvOrder);
        myOrderNewAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mPresenter.getChildAccount(LoginUtils.getUserInfo(getActivity()).getMid(), getActivity());
        initDayReport();
    }

    /**
     * Builds the shared day picker: it opens on today, cannot go past today, and shows only year,
     * month and day columns with empty labels.
     */
    private void initDayReport() {
        Calendar dateD = Calendar.getInstance();
        Calendar startDateD = Calendar.getInstance();
        Calendar endDateD = Calendar.getInstance();
        //设置起始时间
        startDateD.set(2013, 0, 1);//2013-01-01 年月日

        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
//日期选择事件
                LogUtil.e("", view.getId() + "    " + view.toString());
                ((TextView) view).setText(formatter.format(date));
                // When exactly one of the two order-date fields has text, both bounds are cleared
                // first and the branch below sets only the end just picked. A half-filled manual
                // range therefore never keeps the other end left by a quick-range button, whose
                // selection empties both fields.
                if (!TextUtils.isEmpty(tvBeginDate.getText().toString()) || !TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    if (TextUtils.isEmpty(tvBeginDate.getText().toString()) || TextUtils.isEmpty(tvEndDate.getText().toString())) {
                        LogUtil.w("下单时间-我想要的", "我想要的");
                        beginTime = "";
                        endTime = "";
                    }
                }
                // Same rule for the completion-date fields and bounds.
                if (!TextUtils.isEmpty(tvComBeginDate.getText().toString()) || !TextUtils.isEmpty(tvComEndDate.getText().toString())) {
                    if (TextUtils.isEmpty(tvComBeginDate.getText().toString()) || TextUtils.isEmpty(tvComEndDate.getText().toString())) {
                        LogUtil.w("下单时间-我想要的", "我想要的");
                        beginCompleteTime = "";
                        endCompleteTime = "";
                    }
                }
                // Start days get 00:00:00 and end days get 23:59:59, so both chosen days are fully
                // inside the range; picking a day manually unchecks the quick-range groups of that
                // section.
                if (view.getId() == R.id.tvBeginDate) {
                    beginTime = formatter.format(date) + " 00:00:00";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0, beginTime, endTime);
                } else if (view.getId() == R.id.tvEndDate) {
                    endTime = formatter.format(date) + " 23:59:59";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0, beginTime, endTime);
                } else if (view.getId() == R.id.tv_com_begindate) {
                    beginCompleteTime = formatter.format(date) + " 00:00:00";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                    DateUtils.compareDate(1, beginCompleteTime, endCompleteTime);
                } else if (view.getId() == R.id.tv_com_enddate) {
                    endCompleteTime = formatter.format(date) + " 23:59:59";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                    DateUtils.compareDate(1, beginCompleteTime, endCompleteTime);
                }


            }
        })
                .setDate(dateD)
                .setRangDate(startDateD, endDateD)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setDecorView(cldrawer)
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
                .build()
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // After the picker closes, the filter popup is shown again at the right
                        // edge, anchored to a freshly inflated view.
                        final View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_old, null);
                        popupWindow.showAtLocation(rootView, Gravity.RIGHT, 0, 0);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.w("onGetMessage", message.getMessage() + "   " + message.getTag());
        switch (message.getMessage()) {
            case 10140:
                if (message.getTag() == 2) {
                    LogUtil.e("getOrderList", "onGetMessage");
                    refresh();
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initListener() {
        super.initListener();
        initPopupWindows();
        // Item taps from the nested item adapter open the detail screen with the order id, the
        // list of ids as a Serializable, and the message/tag pair that onGetMessage listens for.
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String id, List<Long> idS) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) idS);
                intent.putExtra("id", id);
                intent.putExtra("message", 10140);
                intent.putExtra("tag", 2);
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
     * Starts a fresh page-1 query with the live filter values. Load-more is turned off while it
     * runs and isLoadmore is cleared, so the response replaces the list instead of appending to
     * it.
     */
    private void refresh() {
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 1, productName, mAccountId, queryType, beginTime, endTime, beginCompleteTime, endCompleteTime);
        }
        isLoadmore = false;
        // Provisional count until orderListResponse stores the real adapter size.
        mCurrentCounter = PAGE_SIZE;
    }

    @OnClick(R.id.tv_order_screen)
    public void onClick() {
        showAnimation(cldrawer, constraintLayout);
        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(rootView, Gravity.RIGHT, 0, 0);
    }

    /**
     * Slides the panel from 1000px right back to 0 while fading the drawer from 0 to 1, both over
     * 200 ms.
     */
    private void showAnimation(View cldrawer, View constraint_layout) {
        ObjectAnimator.ofFloat(constraint_layout, "translationX", new float[]{1000, 0}).setDuration(200).start();
        ObjectAnimator.ofFloat(cldrawer, "alpha", new float[]{0, 1}).setDuration(200).start();
    }

    /**
     * Fades out over 200 ms and slides out over 300 ms. The dismiss is delayed by the same 300 ms
     * so the slide ends first, and that dismiss fires the popup's OnDismissListener, which runs
     * the query.
     */
    private void closeAnimation(View cldrawer, View constraint_layout) {
        ObjectAnimator.ofFloat(cldrawer, "alpha", new float[]{1, 0}).setDuration(200).start();
        ObjectAnimator.ofFloat(constraint_layout, "translationX", new float[]{0, 1000}).setDuration(300).start();
        cldrawer.postDelayed(() -> popupWindow.dismiss(), 300);
    }

    /**
     * Inflates popup_screen_order and wires all drawer controls. Text fields, radio groups and the
     * account grid only update fields here; the query is sent only when the popup is dismissed.
     */
    private void initPopupWindows() {
        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = rootView.findViewById(R.id.constraint_left);
        TextView tvOrderReset = rootView.findViewById(R.id.tv_order_reset);
        final TextView tvorderconfirm = rootView.findViewById(R.id.tv_order_confirm);
        final MyGridView gridView = rootView.findViewById(R.id.grid_view);
        final CheckBox cb_open_status = rootView.findViewById(R.id.cb_open_status);
        final ImageView img_status_open = rootView.findViewById(R.id.img_status_open);
        group = rootView.findViewById(R.id.group);
        rg_select = rootView.findViewById(R.id.rg_select);
        rg_select_two = rootView.findViewById(R.id.rg_select_two);
        final RadioButton rgLastMonth = rootView.findViewById(R.id.rg_last_month);
        final RadioButton rgCurrentMonth = rootView.findViewById(R.id.rg_current_month);
        final RadioButton rgLastYear = rootView.findViewById(R.id.rg_last_year);
        final RadioButton rgCurrentYear = rootView.findViewById(R.id.rg_current_year);

        rg_com_select = rootView.findViewById(R.id.rg_com_select);
        rg_com_select_two = rootView.findViewById(R.id.rg_com_select_two);
        final RadioButton rgComLastMonth = rootView.findViewById(R.id.rg_com_last_month);
        final RadioButton rgComCurrentMonth = rootView.findViewById(R.id.rg_com_current_month);
        final RadioButton rgComLastYear = rootView.findViewById(R.id.rg_com_last_year);
        final RadioButton rgComCurrentYear = rootView.findViewById(R.id.rg_com_current_year);
        tvBeginDate = rootView.findViewById(R.id.tvBeginDate);
        tvComBeginDate = rootView.findViewById(R.id.tv_com_begindate);
        tvEndDate = rootView.findViewById(R.id.tvEndDate);
        tvComEndDate = rootView.findViewById(R.id.tv_com_enddate);
        // Each date field passes itself to the picker, which is how onTimeSelect knows which bound
        // to set.
        tvBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTimeDay.setTitleText("选择开始时间");
                pvTimeDay.show(tvBeginDate);
            }
        });
        tvComBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTimeDay.setTitleText("选择开始时间");
                pvTimeDay.show(tvComBeginDate);
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTimeDay.setTitleText("选择结束时间");
                pvTimeDay.show(tvEndDate);
            }
        });
        tvComEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTimeDay.setTitleText("选择结束时间");
                pvTimeDay.show(tvComEndDate);
            }
        });
        final EditText etNameReceive = rootView.findViewById(R.id.et_name_phone);
        final EditText etNameNumber = rootView.findViewById(R.id.et_name_number);
        final EditText etPhoneNumber = (EditText) rootView.findViewById(R.id.et_phonenumber);
        cldrawer = rootView.findViewById(R.id.cldrawer);
        // Full-screen and focusable, so it takes touches and keys while open; outside touches can
        // also close it, which again fires the dismiss query.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        gridView.setAdapter(accountGridAdapter);
        // Picks one account. Tapping position 0 (the "全部" entry in the collapsed grid) gives
        // queryType 0, and its empty user id gives mAccountId "0". Tapping position 4 in the
        // expanded grid gives queryType 2 and that entry's user id. The confirm button is
        // highlighted either way.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    queryType = 0;
                } else if (position == 1) {
                    queryType = 1;
                } else {
                    queryType = 2;
                }
                accountGridAdapter.singleChoose(position);
                if (StringUtil.isEmpty(selectList.get(position).getUserId())) {
                    mAccountId = "0";
                } else {
                    mAccountId = selectList.get(position).getUserId();
                }
                tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        // Checking expands the grid to the full server account list and turns the arrow 180
        // degrees; unchecking rebuilds the single "全部" list and turns the arrow back. Both refill
        // selectList in place and notify the adapter.
        cb_open_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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

        // Every dismissal, from confirm, a panel tap or an outside touch, re-queries page 1 with
        // the live filter fields and snapshots them into the confirm* fields.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                // mAccountId stays null until the grid or reset sets it, so it is replaced with ""
                // before the request.
                if (mAccountId == null) {
                    mAccountId = "";
                }
                if (mPresenter != null) {
                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 1, productName, mAccountId, queryType, beginTime, endTime, beginCompleteTime, endCompleteTime);
                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                confirmAccountId = mAccountId;
                isLoadmore=false;
                mCurrentCounter = PAGE_SIZE;

            }
        });

        // Tapping the panel closes the drawer through the animation, so it also ends in the
        // dismiss query.
        constraintLayout.setOnClickListener(v -> {
            closeAnimation(cldrawer, constraintLayout);
        });
        etNameNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the text untrimmed; only the confirm button trims it.
                if (editable != null) {
                    productName = editable.toString();
                }
                // The confirm button is highlighted as soon as any of the three text fields holds
                // non-blank text; these watchers never turn it back.
                if (!"".equals(etNameNumber.getText().toString().trim()) || !"".equals(etNameReceive.getText().toString().trim()) || !"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        etNameReceive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    receiveName = editable.toString();
                }
                if (!"".equals(etNameReceive.getText().toString().trim()) || !"".equals(etNameNumber.getText().toString().trim()) || !"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    receivePhone = editable.toString();
                }
                if (!"".equals(etPhoneNumber.getText().toString().trim()) || !"".equals(etNameReceive.getText().toString().trim()) || !"".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        // Clears every filter control and field back to "no filter" but sends no request; the list
        // changes only when the drawer is later dismissed. Emptying the text fields also runs
        // their watchers, which store "".
        tvOrderReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                etNameNumber.setText("");
                etNameReceive.setText("");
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
                beginTime = "";
                endTime = "";
                beginCompleteTime = "";
                endCompleteTime = "";

                // Any exception from selecting entry 0 of the grid is only printed, so the reset
                // still goes on to collapse the grid.
                try {
                    accountGridAdapter.singleChoose(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Collapsing also refills the grid with the "全部" entry only, but only if the box
                // was checked, since the listener runs only on a change.
                cb_open_status.setChecked(false);
            }
        });
        // Takes the trimmed text of the three fields, snapshots all filters and closes the drawer;
        // the actual query is sent by the dismiss listener once the close animation ends.
        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                productName = etNameNumber.getText().toString().trim();
                receiveName = etNameReceive.getText().toString().trim();
                receivePhone = etPhoneNumber.getText().toString().trim();
                isLoadmore=false;
                mCurrentCounter = PAGE_SIZE;
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                confirmAccountId = mAccountId;
                closeAnimation(cldrawer, constraintLayout);
            }
        });
        // The isChecked test lets each case also handle its button turning off, which only
        // restores its normal text color. A selection sets both order-date bounds, clears the
        // other group and the manual date fields, and recolors the buttons.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_last_month:
                        if (rgLastMonth.isChecked()) {
                            strSelectDate = "1";
                            // The code expects getLsatMonth to return year and month with a
                            // trailing dash, since it appends "01" and splits on "-" to get the
                            // year and month for getDaysOfMonth. For a 30-day month the end
                            // becomes that month's "-30 23:59:59".
                            beginTime = DateUtils.getLsatMonth() + "01 00:00:00";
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
                    case R.id.rg_current_month:
                        if (rgCurrentMonth.isChecked()) {
                            strSelectDate = "2";
                            beginTime = DateUtils.getCurMonth() + "01 00:00:00";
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
                    case R.id.rg_last_year:
                        if (rgLastYear.isChecked()) {
                            strSelectDate = "3";
                            // The previous calendar year in full: year Y-1 from "-01-01 00:00:00"
                            // to "-12-31 23:59:59".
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
                }
            }
        });
        // Current-year choice: the whole of year Y. It clears rg_select, so only one quick range
        // is active across the two groups.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_current_year:
                        if (rgCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginTime = (DateUtils.getCurYear()) + "-01-01 00:00:00";
                            endTime = (DateUtils.getCurYear()) + "-12-31 23:59:59";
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
        // Same as rg_select but for the completion-date bounds; it writes the same strSelectDate
        // codes, so the last section touched wins.
        rg_com_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_last_month:
                        if (rgComLastMonth.isChecked()) {
                            strSelectDate = "1";
                            beginCompleteTime = DateUtils.getLsatMonth() + "01 00:00:00";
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
                    case R.id.rg_com_current_month:
                        if (rgComCurrentMonth.isChecked()) {
                            strSelectDate = "2";
                            beginCompleteTime = DateUtils.getCurMonth() + "01 00:00:00";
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
                }
            }
        });
        // Current year for completion dates. Unlike the other groups, turning this button off also
        // sets the confirm button to stroke_color.
        rg_com_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_current_year:
                        if (rgComCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginCompleteTime = (DateUtils.getCurYear()) + "-01-01 00:00:00";
                            endCompleteTime = (DateUtils.getCurYear()) + "-12-31 23:59:59";
                            rg_com_select.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgComCurrentYear.setTextColor(getResources().getColor(R.color.white));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgComCurrentYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClickItem(String id, List<Long> idS) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("idS", (Serializable) idS);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bin, String deliveryTime, String id, String address, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subDTOList) {
        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("bindUp", (Serializable) bin);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("logisticsaddress", address);
        intent.putExtra("childId", id);
        mContext.startActivity(intent);
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int payType, int position) {
        doCancel(list,payType,position);
    }
    /**
     * Cancels selected sub-orders of one main order through a chain of popups. Only payType 5, 6
     * or 19 opens the chain; any other value does nothing.
     */
    void doCancel(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int payType, int position){
        List<Long> idList = new ArrayList<>();
        // Sub-order ids that are not numeric are skipped instead of failing in parseLong.
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isNumber(list.get(i).getId())) {
                idList.add(Long.parseLong(list.get(i).getId()));
            }
        }
        if (payType == 5 || payType == 6 || payType == 19) {
            //正常撤销
            CancelOrderDataPopUtils utils = new CancelOrderDataPopUtils();
            //弹窗之后回调在选中后的状态，然后选中的id
            sharePop = utils.initSharePop(getActivity(), getActivity(), null, list);
            // The popup content slides up from 2000px below while its backdrop fades in, both over
            // 200 ms; the popup is anchored to the bottom of the activity's cordinatorlayot view.
            if (utils.getView() != null) {
                RelativeLayout rlAll = (RelativeLayout) utils.getView().findViewById(R.id.rlAll);
                LinearLayout llContent = (LinearLayout) utils.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
            }
            sharePop.showAtLocation((View) getActivity().findViewById(R.id.cordinatorlayot), Gravity.BOTTOM, 0, 0);
            utils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                @Override
                public void onBtnSureClick(List<Long> id) {
                    sharePop.dismiss();
                    CancelOrderButtomPopUtils utils = new CancelOrderButtomPopUtils();
                    //弹窗之后回调在选中后的状态，然后选中的id
                    sharePopOne = utils.initSharePop(getActivity(), getActivity(), list.get(0).getPayStatus(), list.get(0).getPayType());
                    if (utils.getView() != null) {
                        RelativeLayout rlAll = (RelativeLayout) utils.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent = (LinearLayout) utils.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                        ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
                    }
                    sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.cordinatorlayot), Gravity.BOTTOM, 0, 0);
                    utils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                        @Override
                        public void onCheckBoxTure() {

                        }

                        @Override
                        public void onCheckBoxFalse() {

                        }

                        @Override
                        public void onStringContent(String strContent) {
                            // Written to the fragment field, not a local, so the later sure-click
                            // and dialog callbacks read the latest reason.
                            OrderListStayFragment.this.strContent = strContent;
                        }

                        @Override
                        public void onBtnSureClick() {
                            // Without a reason only a toast is shown and the reason popup stays
                            // open.
                            if (!TextUtils.isEmpty(strContent)) {
                                sharePopOne.dismiss();
                                SpannableString ss = new SpannableString("是否确认取消该订单?");
                                final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                                reminderDialog.setContent(ss);
                                reminderDialog.setSubmitAndCancle("确 定", "取 消");
                                reminderDialog.setSubmitOnclickListener(() -> {
                                    // Sends the first sub-order's main order id, the reason, the
                                    // ids chosen in the first popup and the list position; the
                                    // result comes back in batchCancellationOrderSuccess.
                                    mPresenter.BatchCancellationOrder(list.get(0).getMainOrderId(), strContent, id, position);
                                    reminderDialog.dismiss();
                                });
                                reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                    @Override
                                    public void onCancleClick() {
                                        reminderDialog.dismiss();
                                    }
                                });
                                reminderDialog.show();
                            } else {
                                ToastUtil.show("请选择取消订单原因");
                            }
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
        }
    }
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subDTOList, List<Integer> bindUP) {
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) subDTOList);
        intent.putExtra("bindUp", (Serializable) bindUP);
        startActivity(intent);
    }

    @Override
    public void orderListResponse(MyOrderResponse response) {
        swipeRefreshLayout.setRefreshing(false);
        myOrderNewAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (response != null) {
            pages = response.getPages();
            // The total shown is the server's overall count, not the size of this page.
            tvOrderTotal.setText("共计：" + response.getTotal() + "单");
            if (response.getResult() != null && response.getResult().size() > 0) {
                if (myOrderActivity != null) {
                    myOrderActivity.ivThree.setVisibility(View.VISIBLE);
                }
                lin_qs.setVisibility(View.GONE);
                // A new list for each response, so a load-more appends only this page's groups.
                orderSubDTOListBeanList = new ArrayList<>();
                //筛选子订单下的主订单id
                List<String> list = new ArrayList<>();
                // Main order ids are collected by result index, so list.get(i) always pairs with
                // result i in the loop below.
                for (int j = 0; j < response.getResult().size(); j++) {
                    list.add(response.getResult().get(j).getMainOrderId());
                }
                //根据主订单下面的子订单id的关系归类
                for (int i = 0; i < list.size(); i++) {
                    ShopCareBaseBean baseBean = new ShopCareBaseBean();
                    baseBean.setMainOrderId(list.get(i));
                    baseBean.setOrderAmountFee(response.getResult().get(i).getOrderAmountFee());
                    // This local name hides the field inside the loop; after the loop the plain
                    // name again refers to the field filled at the end of each pass.
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeanList = new ArrayList<>();
                    for (int j = 0; j < response.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        // Only sub-orders whose mainOrderId matches their own result's are kept.
                        if (list.get(i).equals(response.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            // bindUp is the 1-based position in the full sub-order list, set
                            // before filtering. If the second of three sub-orders does not match,
                            // the kept ones carry 1 and 3.
                            response.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            orderSubDTOListBeanList.add(response.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    baseBean.setOrderSubList(orderSubDTOListBeanList);
                    baseBean.setHasChangeAddress(response.getResult().get(i).isHasChangeAddress());
                    this.orderSubDTOListBeanList.add(baseBean);
                }
                //分页

                if (isLoadmore) {
                    myOrderNewAdapter.addData(orderSubDTOListBeanList);
                } else {
                    myOrderNewAdapter.setNewData(orderSubDTOListBeanList);
                }
                // Tracks how many groups are now loaded, for the end-of-list check in
                // onLoadMoreRequested and onFailed.
                mCurrentCounter = myOrderNewAdapter.getData().size();
                TOTAL_COUNTER = response.getTotal();
                // Fewer than 10 loaded groups means everything fits on one page. For example, 7
                // groups turn load-more off, while 10 leave it on.
                if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
                    myOrderNewAdapter.setEnableLoadMore(false);
                } else {
                    myOrderNewAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty page shows the lin_qs placeholder and hides the activity's ivThree
                // icon; an empty first page also clears the adapter data.
                if (!isLoadmore) {
                    myOrderNewAdapter.setNewData(new ArrayList<>());
                }
                lin_qs.setVisibility(View.VISIBLE);
                if (myOrderActivity != null) {
                    myOrderActivity.ivThree.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void batchCancellationOrderSuccess(String mainOrderId, CancelOrderBean data, int position) {
        if (data != null) {
            if (data.getStatus() == 200) {
                refresh();
                sharePopOne.dismiss();
                ToastUtil.show("取消成功");
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10144);
                EventBus.getDefault().post(exitMessageEvent);
            } else {
                refresh();
                // Successes are added before failures, each tagged with the main order id passed
                // in, so the result popup can list both.
                List<CancelOrderItemBean> cancelOrderItemBeans = new ArrayList<>();
                if (data.getData().getSuccessArray() != null && data.getData().getSuccessArray().size() > 0) {
                    for (int i = 0; i < data.getData().getSuccessArray().size(); i++) {
                        CancelOrderItemBean cancelOrderItemBean = new CancelOrderItemBean();
                        cancelOrderItemBean.setSuccess(true);
                        cancelOrderItemBean.setId(data.getData().getSuccessArray().get(i).getId());
                        cancelOrderItemBeans.add(cancelOrderItemBean);
                        cancelOrderItemBean.setMainOrderId(mainOrderId);
                    }

                }

                if (data.getData().getFailureArray() != null && data.getData().getFailureArray().size() > 0) {
                    for (int i = 0; i < data.getData().getFailureArray().size(); i++) {
                        CancelOrderItemBean cancelOrderItemBean = new CancelOrderItemBean();
                        cancelOrderItemBean.setSuccess(false);
                        cancelOrderItemBean.setReason(data.getData().getFailureArray().get(i).getReason());
                        cancelOrderItemBean.setId(data.getData().getFailureArray().get(i).getId());
                        cancelOrderItemBean.setMainOrderId(mainOrderId);
                        cancelOrderItemBeans.add(cancelOrderItemBean);
                    }
                }
                // With fewer than two outcomes there is no popup: a single failure shows its
                // reason as a toast, and a single success shows nothing. One success plus one
                // failure gives two items and the popup.
                if (cancelOrderItemBeans.size() < 2) {
                    if (data.getData().getFailureArray() != null && data.getData().getFailureArray().size() > 0) {
                        ToastUtil.show(data.getData().getFailureArray().get(0).getReason());
                    }
                    return;
                }
                CancelOrderResultUtils utilsClose = new CancelOrderResultUtils();
                CancelOrderDataPopUtils utils = new CancelOrderDataPopUtils();
                //弹窗之后回调在选中后的状态，然后选中的id
                sharePopCancel = utilsClose.initSharePop(getActivity(), getActivity(), cancelOrderItemBeans);
                if (utils.getView() != null) {
                    RelativeLayout rlAll = (RelativeLayout) utils.getView().findViewById(R.id.rlAll);
                    LinearLayout llContent = (LinearLayout) utils.getView().findViewById(R.id.llContent);
                    ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200).start();
                    ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
                }
                sharePopCancel.showAtLocation((View) getActivity().findViewById(R.id.cordinatorlayot), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean orderInfo) {
        if (orderInfo != null) {
            final int orderTimeout = orderInfo.getOrderTimeOut();
            myOrderNewAdapter.setmOrderTimeOut(orderTimeout);
        }
    }

    @Override
    public void onFailed() {
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            isLoadmore = true;
            pageNum--;
            myOrderNewAdapter.loadMoreFail();
        }
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        if (data != null && data.size() > 2) {
            new SPUtils(getActivity(), "yimao");
            SPUtils.putString("ChildAccount", "1");
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }

        // Stored by reference; the expand handler copies from it into selectList.
        childAccountAllData = data;
        LogUtil.w(" data.size()", data.size() + "");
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

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded items means there is no second page.
        if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
            myOrderNewAdapter.loadMoreEnd(true);
        } else {
            // The stored total ends loading. With 25 orders over 3 pages, 10 loaded asks for page
            // 2, 20 loaded asks for page 3, and 25 loaded stops here.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                myOrderNewAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum is raised before the check, so once it passes pages the list is
                    // marked as ended.
                    pageNum++; //默认加1
                    if (pageNum > pages) {
                        myOrderNewAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is sent 500 ms later and reads pageNum and the filter fields
                    // when it runs, not when it was scheduled.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 1, productName, mAccountId, queryType, beginTime, endTime, beginCompleteTime, endCompleteTime);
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
    public void refreshList() {

    }
    @Override
    public void addressCheck(String mainOrderId,UpdateAddressBean bean) {
        mPresenter.addressCheck(mainOrderId,bean);
    }
    @Override
    public void addressCheckResult(Boolean result,UpdateAddressBean bean) {
        if(!result){
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", bean);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);
        }else {
            DialogBuild.showCommon2Dialog((Activity) mContext, "温馨提示", "当前订单状态已发生变更，不支持修改收货地址。如需帮助可联系：4000000000", "我已了解");
        }
    }
    @Override
    public void onButtonClickItem(List<Long> id, int payType) {

    }

    @Override
    public void onViewCardNumberItem(String mainOrderId, int payType, int orderType) {

    }

    @Override
    public void orderDeleteSuccess(int position) {
    }
}
