/*
 * Shows a paged, filterable list of orders fetched from OrderListPresenter with the fixed status
 * argument 4, and lets the user open, delete or audit entries. Filter values live in fields: the
 * popup's text boxes, preset radio groups and the shared date picker update them. Initial load,
 * pull-to-refresh, EventBus refresh, confirm and popup dismissal re-query page 1 with those
 * fields, and load-more asks for the next page. Every query returns through orderListResponse,
 * which groups sub-orders under their main order and either replaces or appends adapter rows
 * depending on isLoadmore. Paging depends on pageNum, pages, isLoadmore and the two static
 * counters, which refresh, the response, failure and load-more handlers all read and write.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewItemAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListContract;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListPresenter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;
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
 * Serves as the presenter's view, the adapter's item-button listener and its load-more listener.
 * initListener dereferences myOrderNewAdapter, so initData must have built the adapter before it
 * runs.
 */
public class ToAuditFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View, MyOrderNewAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private Context mContext;
    /**
     * Page count reported by the last list response; load-more stops once pageNum would pass it.
     */
    private int pages;
    /**
     * Page that the next or current list request targets; reset to 1 by every full reload and
     * rolled back by onFailed when a later page fails.
     */
    private int pageNum = 1;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private MyOrderNewAdapter myOrderNewAdapter;
    private int logisticsNo;
    private PopupWindow popupWindow;
    private ConstraintLayout constraintLayout, cldrawer;

    /**
     * Order-time range sent with each query as "yyyy-MM-dd HH:mm:ss" text, or empty for no limit;
     * written by the date picker, the preset radio buttons and reset.
     */
    private String beginTime = "";
    private String endTime = "";
    private String strSelectDate;
    /**
     * Completion-time range, built the same way as beginTime/endTime but from the completion
     * controls, which initPopupWindows hides.
     */
    private String beginCompleteTime = "";
    private String endCompleteTime = "";
    private String mAccountId;
    private TimePickerView pvTimeDay;
    private static final int PAGE_SIZE = 10;
    /**
     * Both counters are static, so every instance of this class shares them; mCurrentCounter holds
     * the rows loaded so far and TOTAL_COUNTER the server total.
     */
    private static int mCurrentCounter; //当前条目数
    private static int TOTAL_COUNTER; // 最大条目数
    /**
     * True while a response should be appended (load-more) and false when it should replace the
     * list (refresh, confirm, dismiss).
     */
    private boolean isLoadmore;
    /**
     * Snapshot of the filter values taken each time confirm or popup dismissal issues a query.
     */
    private String confirmReceiveName, confirmReceivePhone, confirmProductName, confirmStrSelectDate;
    /**
     * Shared by the picker callback for both the displayed text and the date part of the range
     * strings.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    RadioGroup rg_select, rg_select_two, rg_com_select, rg_com_select_two;
    TextView tvBeginDate, tvComBeginDate, tvEndDate, tvComEndDate;
    private String productName = "";
    private String receiveName = "";
    private String receivePhone = "";
    private int count = 0;

    public static ToAuditFragment newInstance() {
        return new ToAuditFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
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
     * Registers for EventBus here and unregisters in onDestroyView, so onGetMessage only receives
     * events between those two points; returns the layout id to inflate.
     */
    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_order_all;
    }

    /**
     * First load requests page 1 with empty name, phone and product filters but whatever date
     * range fields currently hold, which start out empty.
     */
    @Override
    public void loadFragment() {
        mPresenter.getOrderList(1, PAGE_SIZE, "", "", 4, "", mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
    }

    /**
     * The adapter is built over orderSubDTOListBeanList and wired for load-more against rcvOrder;
     * the picker is built here so the date text views set up later in initListener can show it.
     */
    @Override
    public void initData() {
        orderSubDTOListBeanList = new ArrayList<>();
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList, getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(myOrderNewAdapter);
        myOrderNewAdapter.setOnLoadMoreListener(this, rcvOrder);
        myOrderNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        initDayReport();
    }

    /**
     * Builds one year-month-day picker reused for all four date text views; the view passed to
     * show() comes back as v in onTimeSelect and decides which range field is written.
     */
    private void initDayReport() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January; the selectable range runs
        // from this day up to the current time in endDate.
        startDate.set(2013, 0, 1);
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtil.e("", v.getId() + "    " + v.toString());
                ((TextView) v).setText(formatter.format(date));
                // Runs after the new text is set: if exactly one of the two order-date views has
                // text, any old range (for example one left by a preset button) is cleared, so the
                // branch below leaves only the newly picked bound. Once both views have text no
                // clearing happens and the second pick just sets its bound.
                if (!TextUtils.isEmpty(tvBeginDate.getText().toString()) || !TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    // 如果有一个不为空
                    if (TextUtils.isEmpty(tvBeginDate.getText().toString()) || TextUtils.isEmpty(tvEndDate.getText().toString())) {
                        // 只有一个已选择
                        LogUtil.w("下单时间-我想要的", "我想要的");
                        beginTime = "";
                        endTime = "";
                    }
                }

                // Same one-sided clearing for the completion-date pair.
                if (!TextUtils.isEmpty(tvComBeginDate.getText().toString()) || !TextUtils.isEmpty(tvComEndDate.getText().toString())) {
                    // 如果有一个不为空
                    if (TextUtils.isEmpty(tvComBeginDate.getText().toString()) || TextUtils.isEmpty(tvComEndDate.getText().toString())) {
                        // 只有一个已选择
                        LogUtil.w("下单时间-我想要的", "我想要的");
                        beginCompleteTime = "";
                        endCompleteTime = "";
                    }
                }
                // A picked begin day becomes "<day> 00:00:00" and an end day "<day> 23:59:59", so
                // the range covers whole days; the preset radio groups are cleared so they don't
                // show a range that no longer applies. Clearing a group reports id -1, which
                // matches no case in its listener, so it does not rewrite beginTime or endTime.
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
                } else if (v.getId() == R.id.tv_com_enddate) {
                    endCompleteTime = formatter.format(date) + " 23:59:59";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                }
            }
        }).setDecorView(cldrawer)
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


        // When the picker closes, the filter popup is shown again at the right edge, the same way
        // the screen button shows it.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                View parent = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0); // 设置layout在PopupWindows中显示的位置

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread; only an event with message 10141 and tag 0 triggers a reload,
     * anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent msg) {
        if (msg.getMessage() == 10141) {
            if (msg.getTag() == 0) {
                refresh();
            }
        }
    }

    /**
     * Unregisters the EventBus subscription made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads page 1 with the current filters. Load-more is turned off first so a pending
     * load-more can't start during the reload; the response re-enables it based on the row count.
     */
    void refresh() {
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 4, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
        }
        //刷新时需要设置isLoadmore为false
        isLoadmore = false;
        // Provisional count until orderListResponse sets the real loaded size.
        mCurrentCounter = PAGE_SIZE;
    }

    /**
     * Builds the filter popup first, then attaches the item-click and pull-to-refresh handlers.
     */
    @Override
    public void initListener() {
        super.initListener();
        initPopupWindows();
        //条目点击事件
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String orderId, List<Long> orderIdList) {
                // Extras must be Serializable, so the cast needs the list passed in to be
                // Serializable at runtime, or the cast throws ClassCastException.
                Intent detail = new Intent(mContext, OrderDetailActivity.class);
                detail.putExtra("idS", (Serializable) orderIdList);
                detail.putExtra("id", orderId);
                mContext.startActivity(detail);
            }

        });

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh takes the same path as the EventBus refresh.
                refresh();

            }
        });
    }


    /**
     * Opens the filter drawer: starts the slide-in and fade-in, then shows the full-screen popup
     * anchored to a freshly inflated view at the right edge.
     */
    @OnClick(R.id.tv_order_screen)
    public void onClick() {
        showAnimation(cldrawer, constraintLayout);
        View parent = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0); // 设置layout在PopupWindows中显示的位置

    }

    /**
     * Slides dialog in from 1000 px to the right and fades vBg from transparent to opaque, both
     * over 200 ms.
     */
    private void showAnimation(View vBg, View dialog) {
        ObjectAnimator.ofFloat(dialog, "translationX", 1000, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(vBg, "alpha", 0f, 1f).setDuration(200).start();
    }

    /**
     * Fades vBg out over 200 ms and slides dialog 1000 px right over 300 ms.
     */
    private void closeAnimation(View vBg, View dialog) {
        ObjectAnimator.ofFloat(vBg, "alpha", 1f, 0f).setDuration(200).start();
        ObjectAnimator.ofFloat(dialog, "translationX", 0, 1000).setDuration(300).start();
        // Dismissal waits the same 300 ms as the slide so the drawer finishes moving before the
        // popup and its dismiss listener run.
        vBg.postDelayed(() -> popupWindow.dismiss(), 300);
    }

    /**
     * Inflates the filter drawer once and keeps its radio groups and date views in fields so the
     * picker callback can reach them. Every filter control only updates fields here; a query is
     * sent only on confirm or when the popup is dismissed.
     */
    private void initPopupWindows() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = contentView.findViewById(R.id.constraint_left);
        TextView tvorderreset = contentView.findViewById(R.id.tv_order_reset);
        TextView tvorderconfirm = contentView.findViewById(R.id.tv_order_confirm);
        rg_select = contentView.findViewById(R.id.rg_select);
        rg_select_two = contentView.findViewById(R.id.rg_select_two);
        RadioButton rgLastMonth = contentView.findViewById(R.id.rg_last_month);
        RadioButton rgCurrentMonth = contentView.findViewById(R.id.rg_current_month);
        RadioButton rgLastYear = contentView.findViewById(R.id.rg_last_year);
        RadioButton rgCurrentYear = contentView.findViewById(R.id.rg_current_year);
        TextView tvCompleteTime = contentView.findViewById(R.id.tv_complete_time);
        LinearLayout llCompleteTime = contentView.findViewById(R.id.ll_complete_time);
        rg_com_select = contentView.findViewById(R.id.rg_com_select);
        rg_com_select_two = contentView.findViewById(R.id.rg_com_select_two);
        // The completion-time row and its radio groups are hidden, but their listeners below are
        // still attached, so the completion range stays empty unless code elsewhere sets it.
        tvCompleteTime.setVisibility(View.GONE);
        rg_com_select.setVisibility(View.GONE);
        rg_com_select_two.setVisibility(View.GONE);
        llCompleteTime.setVisibility(View.GONE);
        RadioButton rgComLastMonth = contentView.findViewById(R.id.rg_com_last_month);
        RadioButton rgComCurrentMonth = contentView.findViewById(R.id.rg_com_current_month);
        RadioButton rgComLastYear = contentView.findViewById(R.id.rg_com_last_year);
        RadioButton rgComCurrentYear = contentView.findViewById(R.id.rg_com_current_year);
        tvBeginDate = contentView.findViewById(R.id.tvBeginDate);
        tvComBeginDate = contentView.findViewById(R.id.tv_com_begindate);
        tvEndDate = contentView.findViewById(R.id.tvEndDate);
        tvComEndDate = contentView.findViewById(R.id.tv_com_enddate);
        // Each of the four date views opens the same picker with a title matching begin or end;
        // onTimeSelect tells them apart by the view id.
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
        Group group = contentView.findViewById(R.id.group);
        // The view group looked up here is hidden in this screen.
        group.setVisibility(View.GONE);
        cldrawer = contentView.findViewById(R.id.cldrawer);

        // Full-screen and focusable; outside touches dismiss it, which runs the dismiss listener
        // below.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // Tapping constraint_left slides the drawer out and dismisses the popup after the
        // animation.
        constraintLayout.setOnClickListener(v -> closeAnimation(cldrawer, constraintLayout));

        //设置PopupWindow消失监听, 完成刷新

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Runs on any dismissal (outside touch, confirm, constraint_left tap): reloads page 1
            // with the current filters and snapshots them, just like the confirm button.
            @Override
            public void onDismiss() {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (mPresenter != null) {
                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 4, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });

        // Product-name box: the raw text, untrimmed, goes into productName.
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
                // The confirm button gets the primary color once any of the three boxes has
                // non-blank text after trimming; nothing here sets the color back.
                if (!"".equals(etNameNumber.getText().toString().trim()) || !"".equals(etNamePhone.getText().toString().trim()) || !"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        // Receiver-name box: mirrors the product watcher but writes receiveName.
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

                if (!"".equals(etNamePhone.getText().toString().trim()) || !"".equals(etNameNumber.getText().toString().trim()) || !"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        // Phone box: writes receivePhone with the same highlight rule.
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
                if (!"".equals(etPhoneNumber.getText().toString().trim()) || !"".equals(etNamePhone.getText().toString().trim()) || !"".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        // Clears every filter control and field but sends no request; the list reloads on the next
        // confirm or dismissal. Setting the boxes to "" also fires their watchers, which store ""
        // in the same fields.
        tvorderreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                pageNum = 1;
                receiveName = "";
                receivePhone = "";
                productName = "";
                strSelectDate = "";
                beginTime = "";
                endTime = "";
                beginCompleteTime = "";
                endCompleteTime = "";
            }
        });


        // Queries page 1 with the current filters, snapshots them, then closes the drawer; the
        // delayed dismissal in closeAnimation then runs the popup's dismiss listener as well.
        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (mPresenter != null) {
                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 4, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;

                closeAnimation(cldrawer, constraintLayout);
            }
        });
        // Preset order-date ranges. Each preset writes beginTime/endTime, clears the other group
        // and the typed dates, and highlights only itself; its strSelectDate code is kept for the
        // confirm snapshot.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_current_month:
                        if (rgCurrentMonth.isChecked()) {
                            strSelectDate = "2";
                            // The code appends "01" directly to getCurMonth() and splits it on "-"
                            // to take year (part 0) and month (part 1) for getDaysOfMonth, so that
                            // string has to start with year-month and end where a day number can
                            // follow. The month's last day number then closes the range at
                            // 23:59:59.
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
                    case R.id.rg_last_month:
                        if (rgLastMonth.isChecked()) {
                            strSelectDate = "1";
                            beginTime = DateUtils.getLsatMonth() + "01 00:00:00";
                            // Same construction as the current-month case, built on
                            // getLsatMonth().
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
                            // Integer subtraction runs before string concatenation here, so the
                            // year is reduced by one as a number and the "-01-01" / "-12-31"
                            // suffixes are added afterwards, giving the whole previous calendar
                            // year.
                            beginTime = DateUtils.getCurYear() - 1 + "-01-01 00:00:00";
                            endTime = DateUtils.getCurYear() - 1 + "-12-31 23:59:59";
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

        // rg_select_two holds only the current-year button; checking it clears rg_select so only
        // one preset stays selected across both groups.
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
                }
            }
        });

        // Mirror of the order-date presets that writes beginCompleteTime/endCompleteTime; these
        // controls are hidden in initPopupWindows.
        rg_com_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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

                    case R.id.rg_com_last_year:
                        if (rgComLastYear.isChecked()) {
                            strSelectDate = "3";
                            beginCompleteTime = DateUtils.getCurYear() - 1 + "-01-01 00:00:00";
                            endCompleteTime = DateUtils.getCurYear() - 1 + "-12-31 23:59:59";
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

        // Current-year preset for the completion range, exclusive with rg_com_select.
        rg_com_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_current_year:
                        if (rgComCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginCompleteTime = DateUtils.getCurYear() + "-01-01 00:00:00";
                            endCompleteTime = DateUtils.getCurYear() + "-12-31 23:59:59";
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
     * Adapter callback with the same behaviour as the listener set in initListener: opens the
     * order detail with the clicked id and the id list.
     */
    @Override
    public void onClickItem(String orderId, List<Long> orderIdList) {
        Intent detail = new Intent(mContext, OrderDetailActivity.class);
        detail.putExtra("idS", (Serializable) orderIdList);
        detail.putExtra("id", orderId);
        mContext.startActivity(detail);
    }

    /**
     * Asks for confirmation before calling the presenter's deleteOrder; cancel just closes the
     * dialog. The row is removed later in orderDeleteSuccess.
     */
    @Override
    public void onButtonClickItem(List<Long> orderIdList, int type) {
        SpannableString content = new SpannableString("是否确认删除该订单?");
        ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        reminderDialog.setContent(content);
        reminderDialog.setSubmitAndCancle("确 定", "取 消");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                mPresenter.deleteOrder(orderIdList, type);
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


    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> dtoListBeans, int orderStatus, int pointIndex) {

    }

    /**
     * Starts the return-audit screen with the sub-order beans and bindUp list as Serializable
     * extras, so both lists must be Serializable at runtime.
     */
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> dtoListBeans, List<Integer> bindUp) {
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) dtoListBeans);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);
    }

    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String reservationDate, String deliveryType, String deliveryOrderId, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> resultBean) {

    }

    @Override
    public void onViewCardNumberItem(String orderId, int expenseDollar, int expenseJiao) {

    }

    @Override
    public void refreshList() {

    }

    /**
     * Ends the refresh spinner and the adapter's load-more state before anything else, so the UI
     * settles even when the response is null. A null response changes nothing further.
     */
    @Override
    public void orderListResponse(MyOrderResponse myOrderResponse) {
        swipeRefreshLayout.setRefreshing(false);
        myOrderNewAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (myOrderResponse != null) {
            pages = myOrderResponse.getPages();
            // The total label shows the server total, not the number of rows loaded.
            tvOrderTotal.setText("共计：" + myOrderResponse.getTotal() + "单");

            if (myOrderResponse.getResult() != null && myOrderResponse.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // A new list is built for every response; depending on isLoadmore it either
                // replaces the adapter data or is appended to it.
                orderSubDTOListBeanList = new ArrayList<>();
                List<String> ordersId = new ArrayList<>();
                for (int i = 0; i < myOrderResponse.getResult().size(); i++) {
                    ordersId.add(myOrderResponse.getResult().get(i).getMainOrderId());
                }
                for (int i = 0; i < ordersId.size(); i++) {
                    ShopCareBaseBean entity = new ShopCareBaseBean();
                    entity.setMainOrderId(ordersId.get(i));
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans = new ArrayList<>();
                    // Keeps only sub-orders whose mainOrderId equals their parent result's id.
                    // bindUp is set to the position in the original sub list plus one, so skipped
                    // entries leave gaps: with three sub-orders where the second doesn't match,
                    // the kept ones get 1 and 3.
                    for (int j = 0; j < myOrderResponse.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        //获取跟主订单相同的子订单列表
                        if (ordersId.get(i).equals(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            orderSubDTOListBeans.add(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    entity.setOrderSubList(orderSubDTOListBeans);
                    orderSubDTOListBeanList.add(entity);
                }
                // Appends on load-more; otherwise replaces the list, which drops rows from earlier
                // pages.
                if (isLoadmore) {
                    myOrderNewAdapter.addData(orderSubDTOListBeanList);
                } else {
                    myOrderNewAdapter.setNewData(orderSubDTOListBeanList);
                }
                // mCurrentCounter counts every row now held by the adapter, not just this page;
                // onLoadMoreRequested and onFailed compare it with TOTAL_COUNTER.
                mCurrentCounter = myOrderNewAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + myOrderResponse.getTotal());


                // Load-more stays on only when at least PAGE_SIZE rows are loaded: a first page of
                // 7 rows disables it, a page of 10 enables it.
                if (myOrderNewAdapter.getData().size() < PAGE_SIZE) { //当前集合数据小于PAGE_SIZE
                    myOrderNewAdapter.setEnableLoadMore(false);

                } else {//大于PAGE_SIZE
                    myOrderNewAdapter.setEnableLoadMore(true);

                }
            } else {
                // An empty result shows the empty view; rows are cleared only on a full reload, so
                // an empty load-more page keeps what is already listed.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    myOrderNewAdapter.setNewData(new ArrayList<>());
                }

            }
        }

    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> dataBeans) {

    }

    /**
     * pointIndex must be a valid index into the adapter's data, or remove throws. The local total
     * is decremented rather than reloaded, and the empty view appears when it reaches 0.
     */
    @Override
    public void orderDeleteSuccess(int pointIndex) {
        ToastUtil.show("删除成功");
        myOrderNewAdapter.getData().remove(pointIndex);
        myOrderNewAdapter.notifyItemRemoved(pointIndex);
        TOTAL_COUNTER--;
        tvOrderTotal.setText("共计：" + TOTAL_COUNTER + "单");
        if (TOTAL_COUNTER == 0) {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void batchCancellationOrderSuccess(String orderNo, CancelOrderBean cancelOrderBean, int pointIndex) {

    }

    /**
     * Passes the order timeout to the adapter; a null response leaves the adapter's previous
     * value.
     */
    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean data) {
        if (data != null) {
            int orderTimeOut = data.getOrderTimeOut();
            myOrderNewAdapter.setmOrderTimeOut(orderTimeOut);
        }
    }

    /**
     * Stops the refresh spinner. When rows are still missing and a page after the first failed,
     * pageNum is stepped back so the next load-more asks for the same page again: a failure on
     * page 3 leaves pageNum at 2, and the retry increments it back to 3. A failure on page 1
     * changes nothing further.
     */
    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);
        if (mCurrentCounter >= TOTAL_COUNTER) {
            // 数据全部加载完毕

        } else {
            // 加载更多失败
            if (pageNum > 1) {
                isLoadmore = true;
                pageNum--;
                myOrderNewAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Decides whether another page exists and, if so, asks for it after 200 ms. Pull-to-refresh is
     * disabled while this decision runs so a refresh can't interleave with it.
     */
    @Override
    public void onLoadMoreRequested() {
        // Set before the checks, so the response for the requested page is appended and the inner
        // isLoadmore test below passes.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", myOrderNewAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer than PAGE_SIZE rows means the only page is already loaded, so loading ends with
        // the footer hidden.
        if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
            // 当前条目小于PAGE_SIZE  可以加载完毕
            myOrderNewAdapter.loadMoreEnd(true);
        } else {
            // All rows the server reported are loaded, for example 20 of 20, so loading ends.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                // 数据全部加载完毕
                myOrderNewAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    LogUtil.e("加载更多", pageNum + "   " + pages);

                    // Stops at the page count from the last response: with pages at 3, pageNum
                    // going from 3 to 4 ends loading without a request.
                    if (pageNum > pages) {
                        myOrderNewAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request goes out after 200 ms using the filter fields as they are when
                    // it runs.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 4, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
                            }
                        }
                    }, 200);
                } else {
                    isLoadmore = true;
                    myOrderNewAdapter.loadMoreFail();
                }
            }
        }
        // Re-enables pull-to-refresh when the method returns, which is before the delayed request
        // fires.
        swipeRefreshLayout.setEnabled(true);
    }
}
