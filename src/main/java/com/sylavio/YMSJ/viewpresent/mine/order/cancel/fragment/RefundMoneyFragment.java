/*
 * Shows a paged, pull-to-refresh list of orders fetched through OrderListPresenter, always with a
 * fixed status argument of 6, plus a filter drawer shown in a PopupWindow. The filter controls
 * (three text fields, preset radio groups and a shared date picker) only write into the fragment's
 * string fields. The actual request is made when the popup is dismissed, which the confirm button
 * triggers after its closing animation. Every list request ends in orderListResponse, which groups
 * sub-orders under their main order and either replaces or appends adapter data depending on
 * isLoadmore. pageNum, pages, mCurrentCounter and TOTAL_COUNTER are shared by the refresh,
 * load-more, delete and failure paths, and each of those resets or adjusts them.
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
import com.sylavio.YMSJ.viewpresent.mine.order.ViewLogisticsActivity;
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
 * Serves at once as the presenter's view callbacks, the adapter's row-action listener and the
 * adapter's load-more listener, so all three kinds of callback read and change the same paging and
 * filter fields.
 */
public class RefundMoneyFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View, MyOrderNewAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows requested per page. It is also the threshold below which load-more is turned off,
     * because an adapter holding fewer rows than this has nothing further to fetch.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Tells orderListResponse whether to append (true) or replace (false) the adapter data.
     * onLoadMoreRequested and onFailed set it true; refresh, confirm and popup dismissal set it
     * false.
     */
    private boolean isLoadmore;
    /**
     * 当前加载的数据条数
     */
    private static int mCurrentCounter;
    /**
     * 总数据条数
     */
    private static int TOTAL_COUNTER;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    /**
     * Replaced with a fresh list on every non-empty response, so the list handed to the adapter in
     * initData is not the one later responses fill.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private Context mContext;
    /**
     * These three are created in initPopupWindows, which initListener calls. The animation helpers
     * and the date picker's dismiss listener use them, so they stay null until that has run.
     */
    private PopupWindow popupWindow;
    private ConstraintLayout cldrawer;
    private ConstraintLayout constraintLayout;

    private String mAccountId;
    private int logisticsNo;
    /**
     * These preset groups and date text views come from the popup layout. The date picker callback
     * reads their texts and clears the groups, so they must be bound before any date is picked.
     */
    RadioGroup rg_select;
    RadioGroup rg_select_two;
    RadioGroup rg_com_select;
    RadioGroup rg_com_select_two;
    TextView tvBeginDate;
    TextView tvEndDate;
    TextView tvComBeginDate;
    TextView tvComEndDate;
    private TimePickerView pvTimeDay;
    /**
     * Time bounds sent with every list request, where an empty string means no bound. Each value
     * is a "yyyy-MM-dd" date plus a fixed time: 00:00:00 for starts and 23:59:59 for ends, so a
     * range always covers whole days.
     */
    private String beginTime = "", endTime = "", beginCompleteTime = "", endCompleteTime = "";
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Records the last preset chosen, as "1" to "4". The order-time and completion-time groups
     * write the same field, so the later choice wins. It is not passed to the presenter in this
     * fragment.
     */
    private String strSelectDate;
    /**
     * A 1-based page index. Every fresh query resets it to 1, onLoadMoreRequested increases it,
     * and onFailed steps it back.
     */
    private int pageNum = 1;
    private int count = 0;
    private MyOrderNewAdapter myOrderNewAdapter;

    /**
     * Text filter values that the popup's text watchers update as the user types. Confirm replaces
     * them with trimmed text, and an empty string means no filter.
     */
    private String productName = "";
    private String receiveName = "";
    private String receivePhone = "";

    /**
     * A snapshot of the filter values as they were when last applied, taken on confirm and again
     * on popup dismissal.
     */
    private String confirmReceiveName;
    private String confirmReceivePhone;
    private String confirmProductName;
    private String confirmStrSelectDate;
    /**
     * The page count from the last response. onLoadMoreRequested stops once pageNum would exceed
     * it.
     */
    private int pages;

    public static RefundMoneyFragment newInstance() {
        return new RefundMoneyFragment();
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
    public int onCreateView() {
        // This registration is paired with the unregister in onDestroyView. EventBus rejects
        // registering the same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        return R.layout.fragment_order_all;
    }

    /**
     * The first request always asks for page 1 with empty name, phone and product filters. It does
     * pass the current time fields, so any time bounds already set are applied.
     */
    @Override
    public void loadFragment() {
        //获取订单列表数据
        mPresenter.getOrderList(1, PAGE_SIZE, "", "", 6, "", mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        // The adapter is built around this list, and the load-more listener is tied to rcvOrder so
        // the adapter can detect scrolling to the end. initDayReport then builds the single picker
        // that all four date fields share.
        orderSubDTOListBeanList = new ArrayList<>();
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList, getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(myOrderNewAdapter);
        myOrderNewAdapter.setOnLoadMoreListener(this, rcvOrder);
        myOrderNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        initDayReport(); //初始化装饰日报时间 （年月日）
    }

    //初始化装饰日报时间 （年月日）
    private void initDayReport() {
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January. The picker's range runs from this
        // fixed start up to the current moment, and it opens on today.
        startDate.set(2013, 0, 1);
        // show(v) hands the clicked text view back as v, so the callback writes the formatted date
        // into whichever of the four date fields opened the picker.
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtil.e("", v.getId() + "    " + v);

                ((TextView) v).setText(formatter.format(date));
                // When exactly one of the two order-date texts is filled, both bounds are cleared
                // first, so a bound left over from a preset cannot pair with the new manual date.
                // Example: after "last month" set both bounds and blanked the texts, picking only
                // a start date clears endTime, and the branch below then sets beginTime alone.
                if (
                        (!TextUtils.isEmpty(tvBeginDate.getText().toString())
                                || !TextUtils.isEmpty(tvEndDate.getText().toString()))
                                &&
                                (TextUtils.isEmpty(tvBeginDate.getText().toString())
                                        || TextUtils.isEmpty(tvEndDate.getText().toString()))
                ) {
                    LogUtil.w("下单时间-我想要的","我想要的");
                    beginTime = "";
                    endTime = "";
                }
                // The same rule applies to the completion-date pair and its two bounds.
                if (
                        (!TextUtils.isEmpty(tvComBeginDate.getText().toString())
                                || !TextUtils.isEmpty(tvComEndDate.getText().toString()))
                                &&
                                (TextUtils.isEmpty(tvComBeginDate.getText().toString())
                                        || TextUtils.isEmpty(tvComEndDate.getText().toString()))
                ) {
                    LogUtil.w("下单时间-我想要的","我想要的");
                    beginCompleteTime = "";
                    endCompleteTime = "";
                }
                // Picking a date by hand deselects both preset groups of the same kind, so a
                // preset and a manual date are not both selected.
                if (v.getId() == R.id.tvBeginDate) {
                    // A start date gets 00:00:00 and an end date gets 23:59:59. Picking the same
                    // day in both fields therefore covers that whole day.
                    beginTime = formatter.format(date) + " " + "00:00:00";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0, beginTime, endTime);


                } else if (v.getId() == R.id.tvEndDate) {
                    endTime = formatter.format(date) + " " + "23:59:59";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();
                    DateUtils.compareDate(0, beginTime, endTime);
                } else if (v.getId() == R.id.tv_com_begindate) {
                    beginCompleteTime = formatter.format(date) + " " + "00:00:00";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                } else if (v.getId() == R.id.tv_com_enddate) {
                    endCompleteTime = formatter.format(date) + " " + "23:59:59";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();
                }
            }
        })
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
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .build();
        // Closing the picker shows the filter popup again at the right edge. The freshly inflated
        // layout only serves as the parent argument to showAtLocation.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                //日期选择关闭后重新显示筛选弹窗
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(view1, Gravity.RIGHT, 0, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent exitMessageEvent) {
        if (exitMessageEvent.getMessage() == 10141) {
            exitMessageEvent.getTag();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        initPopupWindows();
        // Clicks coming from the nested item adapter open the same order-detail screen as
        // onClickItem, with the id list sent as a Serializable extra.
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String id, List<Long> idS) {
                Intent orderDetatil = new Intent(mContext, OrderDetailActivity.class);
                orderDetatil.putExtra("idS", (Serializable) idS);
                orderDetatil.putExtra("id", id);
                mContext.startActivity(orderDetatil);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefundMoneyFragment.this.refresh();
            }
        });

    }
    /**
     * Turns load-more off while page 1 is fetched again with all current filters. Clearing
     * isLoadmore makes orderListResponse replace the list instead of appending to it.
     * mCurrentCounter is set to one page until the response supplies the real count, and load-more
     * comes back only if that response fills at least a page.
     */
    void refresh() {
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 6, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }
    /**
     * The drawer starts its slide-in animation before the popup is shown. Both animated views
     * belong to the popup content built in initPopupWindows.
     */
    @OnClick({R.id.tv_order_screen})
    public void onClick() {
        //加载动画
        showAnimation(cldrawer, constraintLayout);
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);


    }

    //抽屉从右往左飞出动画
    private void showAnimation(View cldrawer, View constraintLayout) {
        // The content starts 1000 px to the right and slides into place over 200 ms, while the
        // background fades from transparent to opaque.
        ObjectAnimator animator = ObjectAnimator.ofFloat(constraintLayout, "translationX", 1000, 0);
        animator.setDuration(200).start();
        ObjectAnimator cldrawbg = ObjectAnimator.ofFloat(cldrawer, "alpha", 0, 1);
        cldrawbg.setDuration(200).start();
    }

    //抽屉从由往右侧飞入退出动画
    private void closeAnimation(final View cldrawer, View constraintLayout) {
        // The fade takes 200 ms and the slide-out takes 300 ms, so the content is still moving
        // after the background has gone.
        ObjectAnimator cldrawbg = ObjectAnimator.ofFloat(cldrawer, "alpha", 1, 0);
        cldrawbg.setDuration(200).start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(constraintLayout, "translationX", 0, 1000);
        animator.setDuration(300).start();
        // The dismiss is delayed 300 ms so it falls when the slide ends. Dismissal then runs the
        // popup's dismiss listener, which reloads the list.
        cldrawer.postDelayed(() -> popupWindow.dismiss(), 300);


    }

    //筛选功能popup控件初始化
    private void initPopupWindows() {
        // Builds the filter drawer once and wires every control to the fragment's filter fields.
        // None of these listeners requests data directly; reloading happens only through the
        // popup's dismiss listener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraint_left);
        TextView tvOrderReset = (TextView) view.findViewById(R.id.tv_order_reset);
        TextView tvorderconfirm = (TextView) view.findViewById(R.id.tv_order_confirm);
        rg_select = (RadioGroup) view.findViewById(R.id.rg_select);
        rg_select_two = (RadioGroup) view.findViewById(R.id.rg_select_two);
        final RadioButton rgLastMonth = (RadioButton) view.findViewById(R.id.rg_last_month);
        final RadioButton rgCurrentMonth = (RadioButton) view.findViewById(R.id.rg_current_month);
        final RadioButton rgLastYear = (RadioButton) view.findViewById(R.id.rg_last_year);
        final RadioButton rgCurrentYear = (RadioButton) view.findViewById(R.id.rg_current_year);
        rg_com_select = view.findViewById(R.id.rg_com_select);
        rg_com_select_two = view.findViewById(R.id.rg_com_select_two);
        final RadioButton rgComLastMonth = view.findViewById(R.id.rg_com_last_month);
        final RadioButton rgComCurrentMonth = view.findViewById(R.id.rg_com_current_month);
        final RadioButton rgComLastYear = view.findViewById(R.id.rg_com_last_year);
        final RadioButton rgComCurrentYear = view.findViewById(R.id.rg_com_current_year);

        TextView tvCompleteTime = (TextView) view.findViewById(R.id.tv_complete_time);
        LinearLayout llCompleteTime = view.findViewById(R.id.ll_complete_time);
        rg_com_select = (RadioGroup) view.findViewById(R.id.rg_com_select);
        rg_com_select_two = (RadioGroup) view.findViewById(R.id.rg_com_select_two);
        // The completion-time title, both completion preset groups and ll_complete_time are
        // hidden. Their listeners are still wired below.
        tvCompleteTime.setVisibility(View.GONE);
        rg_com_select.setVisibility(View.GONE);
        rg_com_select_two.setVisibility(View.GONE);
        llCompleteTime.setVisibility(View.GONE);

        tvBeginDate = (TextView) view.findViewById(R.id.tvBeginDate);
        tvComBeginDate = view.findViewById(R.id.tv_com_begindate);
        tvEndDate = (TextView) view.findViewById(R.id.tvEndDate);
        tvComEndDate = view.findViewById(R.id.tv_com_enddate);
        // All four date fields share one picker. The view passed to show() is the one its callback
        // fills, and the title only tells start from end.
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
        final EditText etNameNumber = (EditText) view.findViewById(R.id.et_name_number);
        final EditText etNamePhone = (EditText) view.findViewById(R.id.et_name_phone);
        final EditText etPhoneNumber = (EditText) view.findViewById(R.id.et_phonenumber);
        cldrawer = (ConstraintLayout) view.findViewById(R.id.cldrawer);
        Group group = (Group) view.findViewById(R.id.group);
        group.setVisibility(View.GONE);
        // A focusable, full-screen popup that outside touches can dismiss. Any dismissal, whatever
        // its cause, runs the reload listener below.
        popupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        constraintLayout.setOnClickListener(v -> closeAnimation(cldrawer, constraintLayout));
        // Fetches page 1 again with whatever the filter fields hold at that moment, even if
        // confirm was never pressed. It then records those values as the applied ones and resets
        // the paging state for a replace-style load.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (mPresenter != null) {
                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 6, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });
        // et_name_number feeds productName. Each of the three watchers stores the raw, untrimmed
        // text. It also colors the confirm button with colorPrimary once any of the three fields
        // holds non-blank text.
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
                if (!"".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else if (!"".equals(etNamePhone.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else if (!"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        // et_name_phone feeds receiveName. The checks for the confirm button's color are the same
        // as in the other two watchers, only in a different order.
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
                if (!"".equals(etNamePhone.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else if (!"".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else if (!"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        // et_phonenumber feeds receivePhone.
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
                if (!"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else if (!"".equals(etNamePhone.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else if (!"".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        // Clears every input, preset and filter field and sets pageNum to 1, but sends no request.
        // The list reloads with the cleared filters only when the popup is next dismissed.
        tvOrderReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Reads trimmed text from the three fields and prepares a replace-style page-1 load, then
        // runs the closing animation. The request itself is made by the dismiss listener about 300
        // ms later.
        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                productName = etNameNumber.getText().toString().trim();
                receiveName = etNamePhone.getText().toString().trim();
                receivePhone = etPhoneNumber.getText().toString().trim();
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
                //加载隐藏动画
                closeAnimation(cldrawer, constraintLayout);

            }
        });


        // Each preset fills beginTime and endTime, blanks the manual date texts and deselects
        // rg_select_two. Together with rg_select_two's own listener, this keeps only one
        // order-time preset selected across the two rows.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rg_last_month://上月
                        if (rgLastMonth.isChecked()) {
                            strSelectDate = "1";
                            // The month string is used two ways. It is a prefix with "01" appended
                            // as the day, and it is split on "-" into a numeric year and month for
                            // getDaysOfMonth. So the end follows the month's length: a 30-day
                            // month ends the range at day 30, 23:59:59.
                            beginTime = DateUtils.getLsatMonth() + "01 00:00:00";
                            endTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]), Integer.parseInt(DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            rg_select_two.clearCheck();
                            rgLastMonth.setTextColor(getResources().getColor(R.color.white));
                            rgCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_current_month://当月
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
                    case R.id.rg_last_year://去年
                        if (rgLastYear.isChecked()) {
                            strSelectDate = "3";
                            // getCurYear() is numeric, so subtracting 1 yields the previous year
                            // before it becomes text. The range runs from that year's first day at
                            // 00:00:00 to its last day at 23:59:59.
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
        // Holds only the current-year preset. Choosing it deselects rg_select and blanks the
        // manual dates, the same as the other order-time presets.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.rg_current_year://今年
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


        // Mirrors rg_select for the completion-time bounds, writing beginCompleteTime and
        // endCompleteTime, and shares strSelectDate with the order-time presets.
        rg_com_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rg_com_last_month://上月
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
                    case R.id.rg_com_current_month://当月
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
                    case R.id.rg_com_last_year://去年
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
        rg_com_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.rg_com_current_year://今年
                        // Unlike the other groups, this one's else branch also resets the confirm
                        // button to the stroke color.
                        if (rgComCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginCompleteTime = DateUtils.getCurYear() + "-01-01 00:00:00";
                            endCompleteTime = DateUtils.getCurYear() + "-12-31 23:59:59";
                            rg_com_select_two.clearCheck();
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

    /**
     * Opens the detail screen for one order. The id list goes as a Serializable extra, so its
     * runtime list class must implement Serializable, as ArrayList does, or the cast throws.
     */
    @Override
    public void onClickItem(String id, List<Long> idS) {
        Intent orderDetatil = new Intent(mContext, OrderDetailActivity.class);
        orderDetatil.putExtra("idS", (Serializable) idS);
        orderDetatil.putExtra("id", id);
        mContext.startActivity(orderDetatil);
    }

    /**
     * Asks for confirmation before deleting. The adapter position is handed to deleteOrder along
     * with the ids, and orderDeleteSuccess removes the row at the position it receives.
     */
    @Override
    public void onButtonClickItem(final List<Long> id, final int position) {
        SpannableString str = new SpannableString("是否确认删除该订单?");
        ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        reminderDialog.setContent(str);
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
     * Passes the row's logistics data to ViewLogisticsActivity. The row id travels as "childId"
     * and the address as "logisticsaddress", so the receiving screen must read those keys.
     */
    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime, String id, String address, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeen) {
        Intent viewLogisticsIntent = new Intent(mContext, ViewLogisticsActivity.class);
        viewLogisticsIntent.putExtra("logisticsNo", logisticsNo);
        viewLogisticsIntent.putExtra("bindUp", (Serializable) bindUp);
        viewLogisticsIntent.putExtra("deliveryTime", deliveryTime);
        viewLogisticsIntent.putExtra("logisticsaddress", address);
        viewLogisticsIntent.putExtra("childId", id);
        mContext.startActivity(viewLogisticsIntent);
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list,int canCancel, int mainOrderItemPos) {

    }

    @Override
    public void onViewCardNumberItem(String orderId, int pageNum, int pageSize) {

    }

    /**
     * Sends list and bindUp to ReturnAuditActivity as Serializable extras under the keys "list"
     * and "bindUp".
     */
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, List<Integer> bindUp) {

        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);
    }

    /**
     * Every list request ends here. Both progress indicators are stopped first, so they finish
     * even when order is null or its result is empty.
     */
    @Override
    public void orderListResponse(MyOrderResponse order) {
        swipeRefreshLayout.setRefreshing(false);
        myOrderNewAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (order != null) {
            // pages and the total label are updated before the emptiness check, so an empty result
            // still shows the server's total.
            pages = order.getPages();
            tvOrderTotal.setText("共计：" + order.getTotal()+"单");
            if (order.getResult() != null && order.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // A new list is built for each response, so addData appends only this page's
                // groups.
                orderSubDTOListBeanList = new ArrayList<>();
                List<String> mainOrderId = new ArrayList<>();
                //				获取所有订单的 ID 放入数组中
                for (int i = 0; i < order.getResult().size(); i++) {
                    mainOrderId.add(order.getResult().get(i).getMainOrderId());
                }
                //				遍历 ID 存放在 ShopCareBaseBean 中
                for (int i = 0; i < mainOrderId.size(); i++) {
                    ShopCareBaseBean bean = new ShopCareBaseBean();
                    bean.setMainOrderId(mainOrderId.get(i));
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubPosList = new ArrayList<>();
                    //				  遍历集合中所有产品判断对应订单ID
                    for (int j = 0; j < order.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        // A sub-order is kept only if its mainOrderId matches its parent's. Each
                        // kept item gets bindUp set to its 1-based index in the full sub-order
                        // list, so skipped items leave gaps. For example, with three sub-orders
                        // where the second does not match, the kept ones get 1 and 3.
                        if (mainOrderId.get(i).equals(order.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            order.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            orderSubPosList.add(order.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    bean.setOrderSubList(orderSubPosList);
                    orderSubDTOListBeanList.add(bean);
                }
                if (isLoadmore) {
                    myOrderNewAdapter.addData(orderSubDTOListBeanList);
                } else {
                    myOrderNewAdapter.setNewData(orderSubDTOListBeanList);
                }
                // The adapter's row count becomes mCurrentCounter. onLoadMoreRequested and
                // onFailed compare it with TOTAL_COUNTER to decide whether more rows remain.
                mCurrentCounter = myOrderNewAdapter.getData().size();
                // TOTAL_COUNTER and mCurrentCounter are static, so every instance of this fragment
                // shares and overwrites the same two values.
                TOTAL_COUNTER = order.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + order.getTotal());
                // The test uses the whole adapter size, not this page's size. With 7 rows
                // load-more is turned off; with 10 or more it stays on, and the pages check in
                // onLoadMoreRequested then decides when to stop.
                if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
                    myOrderNewAdapter.setEnableLoadMore(false);
                } else {
                    myOrderNewAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty result only shows the empty-state view, and the adapter data is left
                // unchanged.
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes the row locally instead of reloading. TOTAL_COUNTER is decremented to keep the total
     * label in step, and the empty view appears when it reaches 0.
     */
    @Override
    public void orderDeleteSuccess(int position) {
        ToastUtil.show("删除成功");
        // position must be a valid index into the adapter data, or remove() throws.
        myOrderNewAdapter.getData().remove(position);
        myOrderNewAdapter.notifyItemRemoved(position);
        TOTAL_COUNTER--;
        tvOrderTotal.setText("共计：" + TOTAL_COUNTER+"单");
        if (TOTAL_COUNTER == 0) {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean result) {
        // A null result is ignored; otherwise the timeout value goes to the adapter.
        if (result != null) {
            int orderTimeOut = result.getOrderTimeOut();
            myOrderNewAdapter.setmOrderTimeOut(orderTimeOut);


        }

    }

    @Override
    public void batchCancellationOrderSuccess(String msg, CancelOrderBean cancelorder, int position) {

    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> result) {

    }

    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failure past the first page with items still outstanding is reported as a
        // load-more failure. A failed first page only stops the refresh indicator.
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            // pageNum is stepped back so the next onLoadMoreRequested, which increments it again,
            // asks for the same page. isLoadmore stays true so that page is appended when it
            // arrives.
            pageNum--;
            isLoadmore = true;
            myOrderNewAdapter.loadMoreFail();
        }
    }

    /**
     * Swipe refresh is turned off while load-more decides what to do, and it is turned back on at
     * the end. That happens before the delayed request below runs.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        // Fewer rows than one page means everything is already shown. loadMoreEnd(true) ends
        // loading and hides the load-more footer.
        if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
            myOrderNewAdapter.loadMoreEnd(true);
        } else {
            // mCurrentCounter reaches TOTAL_COUNTER once the adapter holds as many rows as the
            // server total reported.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                myOrderNewAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    //请求下一页数据
                    pageNum++;
                    LogUtil.e("加载更多",pageNum+"   "+pages);
                    // pages caps paging apart from the counters. With pages = 3 and pageNum
                    // already 3, the increment gives 4 and loading ends without a request.
                    if (pageNum>pages){
                        myOrderNewAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is posted 200 ms later and uses every current filter field.
                    // Since the text watchers update those fields live, text typed in the popup
                    // but not yet confirmed is included too.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 6, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
                            }

                        }
                    }, 200);


                } else {
                    //获取更多数据失败
                    isLoadmore = true;
                    myOrderNewAdapter.loadMoreFail();
                }
            }
        }
        // Reached on every path except the early return above, which turns swipe refresh back on
        // itself.
        swipeRefreshLayout.setEnabled(true);

    }
}
