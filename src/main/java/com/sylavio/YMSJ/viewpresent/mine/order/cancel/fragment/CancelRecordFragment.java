/*
 * Shows a paged, filterable list of orders in a RecyclerView and groups each result's sub-orders
 * under its main order id. The filters are product name, receiver name, receiver phone and an
 * order-time range, which comes from quick-pick radio buttons or a day picker. They are edited in
 * a slide-in popup and stored in shared string fields, and the first load, pull refresh, popup
 * dismissal and load-more all read those same fields. Closing the popup runs its dismiss listener,
 * which requests page 1. Responses land in orderListResponse, where isLoadmore, pageNum, pages,
 * mCurrentCounter and TOTAL_COUNTER decide whether rows are replaced or appended and whether
 * paging may continue.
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
 * Plays three roles. The presenter calls back as the contract view (orderListResponse, onFailed,
 * orderDeleteSuccess). MyOrderNewAdapter reports row actions through clickItemListener, and
 * BaseQuickAdapter calls onLoadMoreRequested when the list reaches its load-more footer.
 */
public class CancelRecordFragment extends BaseFragment<OrderListContract.Presenter> implements
        OrderListContract.View, MyOrderNewAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stored in onAttach and used for the layout manager, the inflation calls and starting the
     * detail and logistics screens, so those paths assume the fragment is attached.
     */
    private Context mContext;

    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MyOrderNewAdapter myOrderNewAdapter;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    /**
     * Rows asked for per request, and also a threshold: an adapter holding fewer than 10 groups is
     * treated as having no further page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Total from the latest response, decremented by each successful delete and compared with
     * mCurrentCounter to decide whether more pages exist. Being static, it is shared by every
     * instance of this class.
     */
    private static int TOTAL_COUNTER;
    /**
     * The popup's constraint_left view. It slides in and out, and a tap on it closes the popup.
     */
    private ConstraintLayout constraintLayout;
    /**
     * The popup's cldrawer view, faded in and out as the backdrop and passed to the day picker as
     * its decor view.
     */
    private ConstraintLayout cldrawer;
    private PopupWindow popupWindow;

    /**
     * rg_select holds last month, current month and last year, and rg_select_two holds current
     * year. Each group's listener clears the other, so at most one of the four quick picks stays
     * checked.
     */
    RadioGroup rg_select;
    RadioGroup rg_select_two;
    /**
     * Completion-time counterparts of the two groups above. initPopupWindows hides them on this
     * screen.
     */
    RadioGroup rg_com_select;
    RadioGroup rg_com_select_two;
    /**
     * True while the next response belongs to a later page: orderListResponse then appends it with
     * addData instead of replacing the list with setNewData.
     */
    private boolean isLoadmore;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;

    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;

    /**
     * Page count from the last response. onLoadMoreRequested stops once pageNum would go past it.
     */
    private int pages;
    /**
     * Grouped rows built from the latest response. orderListResponse replaces it with a fresh list
     * on every non-empty result.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    /**
     * Each bound is a "yyyy-MM-dd HH:mm:ss" string sent to the presenter as-is, and an empty
     * string means no bound.
     */
    private String beginTime = "";//下单开始时间
    private String endTime = "";//下单结束时间
    private String beginCompleteTime = "";//完成开始时间
    private String endCompleteTime = "";//完成结束时间
    /**
     * Day-only pattern. Callers append the time of day themselves.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 1-based page of the latest request. onLoadMoreRequested raises it before asking for the next
     * page and onFailed lowers it back after a failed page.
     */
    private int pageNum = 1;
    private TimePickerView pvTimeDay;
    private int count = 0;
    /**
     * Kept in sync with etNameNumber's text by its watcher and set to the trimmed text on confirm.
     */
    private String productName = "";

    TextView tvBeginDate;
    TextView tvComBeginDate;
    TextView tvEndDate;
    TextView tvComEndDate;
    private int logisticsNo;
    /**
     * Fed from etNamePhone, while receivePhone below is fed from etPhoneNumber, through watchers
     * and on confirm.
     */
    private String receiveName = "";
    private String receivePhone = "";
    /**
     * Quick-pick code: "1" last month, "2" current month, "3" last year, "4" current year, and ""
     * after reset.
     */
    private String strSelectDate;
    //确认查询
    private String confirmReceiveName;
    private String confirmReceivePhone;
    private String confirmProductName;
    private String confirmStrSelectDate;
    private String mAccountId;
    /**
     * Number of groups in the adapter after the last response. Every fresh search resets it to
     * PAGE_SIZE, and it is static like TOTAL_COUNTER.
     */
    private static int mCurrentCounter;

    /**
     * Builds the fragment without an arguments bundle, since all state starts from field defaults.
     */
    public static CancelRecordFragment newInstance() {
        return new CancelRecordFragment();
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

    @Override
    public int onCreateView() {
        // Registering here is balanced by the unregister in onDestroyView, so each view creation
        // registers exactly once.
        EventBus.getDefault().register(this);
        return R.layout.fragment_order_all;
    }

    @Override
    public void loadFragment() {
        // First load: page 1 with empty text filters and whatever time bounds are set, which are
        // all "" at start. The arguments 7 and 0 are the same in every request this class makes.
        mPresenter.getOrderList(1, PAGE_SIZE, "", "",
                7, "", mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
    }

    @Override
    public void initData() {
        // Created as an ArrayList, so the cast passed to the adapter below holds.
        orderSubDTOListBeanList = new ArrayList<>();
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new,
                (ArrayList<ShopCareBaseBean>) orderSubDTOListBeanList, getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(myOrderNewAdapter);
        // Binding to rcvOrder lets the adapter call onLoadMoreRequested when the list scrolls to
        // its footer while load-more is enabled.
        myOrderNewAdapter.setOnLoadMoreListener(this, rcvOrder);
        myOrderNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Builds the one day picker that all four date text views share.
        initDayReport();
    }

    private void initDayReport() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January. The upper limit and the
        // preselected day are both the current day.
        startDate.set(2013, 0, 1);
        // v is the view passed to pvTimeDay.show(...), so its id tells which of the four bounds
        // was picked.
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                LogUtil.e("", v.getId() + "    " + v.toString());
                ((TextView) v).setText(formatter.format(date));
                // True when exactly one of the two order-time texts is filled. Example: after
                // "last month" both texts are empty and the bounds hold that month. Picking a
                // start day fills tvBeginDate only, so both bounds are wiped. Then only beginTime
                // is set below, which drops the stale quick-pick end.
                if ((!TextUtils.isEmpty(tvBeginDate.getText().toString()) || !TextUtils.isEmpty(tvEndDate.getText().toString()))
                        && (TextUtils.isEmpty(tvBeginDate.getText().toString()) || TextUtils.isEmpty(tvEndDate.getText().toString()))) {
                    LogUtil.w("下单时间-我想要的", "我想要的");
                    beginTime = "";
                    endTime = "";
                }
                // Same one-sided check for the completion-time texts and bounds.
                if ((!TextUtils.isEmpty(tvComBeginDate.getText().toString()) || !TextUtils.isEmpty(tvComEndDate.getText().toString()))
                        && (TextUtils.isEmpty(tvComBeginDate.getText().toString()) || TextUtils.isEmpty(tvComEndDate.getText().toString()))) {
                    LogUtil.w("下单时间-我想要的", "我想要的");
                    beginCompleteTime = "";
                    endCompleteTime = "";
                }
                // Start bounds begin at 00:00:00 and end bounds stop at 23:59:59, so a range
                // covers whole days. Clearing the quick groups reports -1 to their listeners,
                // which falls to the default branches and leaves the bounds just set untouched.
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
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true).build();
        // 日期选择框关闭后重新显示筛选弹窗
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // The freshly inflated layout only serves as the parent argument, and the popup
                // reopens against the right edge with no offset.
                View parent = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_old, null);
                popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called on the main thread, as the Subscribe annotation asks. Only the message code compared
     * below enters the branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {
        if (messageEvent.getMessage() == 10141) {
            messageEvent.getTag();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, EventBus would keep delivering to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initListener() {
        super.initListener();
        // Creates popupWindow and the filter widgets first, because the screen button, the
        // picker's dismiss listener and closeAnimation all use them.
        initPopupWindows();
        // Row taps from the inner item adapter open OrderDetailActivity with the same extras as
        // onClickItem.
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String itemId, List<Long> idS) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The cast selects the Serializable putExtra overload. It throws
                // ClassCastException if the list implementation passed in is not Serializable.
                intent.putExtra("idS", (Serializable) idS);
                intent.putExtra("id", itemId);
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

    void refresh() {
        // Keeps the adapter from asking for another page while page 1 reloads. orderListResponse
        // turns load-more back on according to how many groups arrive.
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (null != mPresenter) {
            mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone,
                    7, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
        }
        // With isLoadmore false the response replaces the rows instead of appending to them.
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @OnClick({R.id.tv_order_screen})
    public void onClick() {
        // The slide and fade are started before the popup is shown, so the drawer enters as the
        // window appears.
        showAnimation(cldrawer, constraintLayout);
        View parent = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);

    }

    private void showAnimation(View backgroundView, View contentView) {
        //x轴移动 从屏幕外右侧移动到初始位置
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationX", 1000f, 0f);
        //开始动画
        animator.setDuration(200).start();

        // The backdrop fades from fully transparent to opaque over the same 200 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0f, 1f);
        alphaAnimator.setDuration(200).start();
    }

    private void closeAnimation(View backgroundView, View contentView) {
        // The backdrop fades out in 200 ms while the content slides back out to 1000 px over 300
        // ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 1f, 0f);
        alphaAnimator.setDuration(200).start();
        //x轴移动 从初始位置移动到屏幕外右侧
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationX", 0f, 1000f);
        //开始动画
        animator.setDuration(300).start();
        // The 300 ms delay matches the slide, so the drawer has left before the window closes. The
        // dismiss then fires the popup's dismiss listener, which runs the search.
        backgroundView.postDelayed(() -> popupWindow.dismiss(), 300);
    }

    private void initPopupWindows() {
        // The popup layout is inflated once here. Every filter widget is looked up from it and
        // kept in fields or captured by the listeners below.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = parent.findViewById(R.id.constraint_left);
        TextView tv_order_reset = parent.findViewById(R.id.tv_order_reset);
        TextView tvorderconfirm = parent.findViewById(R.id.tv_order_confirm);
        rg_select = parent.findViewById(R.id.rg_select);
        rg_select_two = parent.findViewById(R.id.rg_select_two);
        RadioButton rgLastMonth = parent.findViewById(R.id.rg_last_month);
        RadioButton rgCurrentMonth = parent.findViewById(R.id.rg_current_month);
        RadioButton rgLastYear = parent.findViewById(R.id.rg_last_year);
        RadioButton rgCurrentYear = parent.findViewById(R.id.rg_current_year);
        rg_com_select = parent.findViewById(R.id.rg_com_select);
        rg_com_select_two = parent.findViewById(R.id.rg_com_select_two);
        RadioButton rgCommLastMonth = parent.findViewById(R.id.rg_com_last_month);
        RadioButton rgCommCurrentMonth = parent.findViewById(R.id.rg_com_current_month);
        RadioButton rgCommLastYear = parent.findViewById(R.id.rg_com_last_year);
        RadioButton rgCommCurrentYear = parent.findViewById(R.id.rg_com_current_year);

        TextView tv_complete_time = parent.findViewById(R.id.tv_complete_time);
        LinearLayout ll_complete_time = parent.findViewById(R.id.ll_complete_time);
        rg_com_select = parent.findViewById(R.id.rg_com_select);
        rg_com_select_two = parent.findViewById(R.id.rg_com_select_two);
        // Hides the completion-time title, both completion groups and their date row, so only
        // order-time filters can be reached. The completion bounds therefore stay "" unless those
        // hidden views change them.
        tv_complete_time.setVisibility(View.GONE);
        rg_com_select.setVisibility(View.GONE);
        rg_com_select_two.setVisibility(View.GONE);
        ll_complete_time.setVisibility(View.GONE);
        tvBeginDate = parent.findViewById(R.id.tvBeginDate);
        tvComBeginDate = parent.findViewById(R.id.tv_com_begindate);
        tvEndDate = parent.findViewById(R.id.tvEndDate);
        tvComEndDate = parent.findViewById(R.id.tv_com_enddate);
        // Each date view shows the shared picker with itself as the target, and onTimeSelect reads
        // that view back to pick the bound.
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
        EditText etNameNumber = parent.findViewById(R.id.et_name_number);
        EditText etNamePhone = parent.findViewById(R.id.et_name_phone);
        EditText etPhoneNumber = parent.findViewById(R.id.et_phonenumber);
        cldrawer = parent.findViewById(R.id.cldrawer);
        // Full-screen in both directions, and the true argument makes it focusable so its edit
        // texts can take typing.
        popupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow 外部是否可以被点击
        popupWindow.setOutsideTouchable(true);
        Group group = parent.findViewById(R.id.group);
        // Hides every view that R.id.group references.
        group.setVisibility(View.GONE);


        // Tapping this area closes the drawer with the animation. Because dismissal runs the
        // search, whatever was typed takes effect even without pressing confirm.
        constraintLayout.setOnClickListener((View v) -> {
            closeAnimation(cldrawer, constraintLayout);
        });
        //设置PopupWindow 消失监听事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myOrderNewAdapter.setEnableLoadMore(false);
                // The search restarts at page 1 with the current filter fields.
                pageNum = 1;
                if (mPresenter != null) {
                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone,
                            7, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
                }
                // Takes a snapshot of the filters that were in force when this search was sent.
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                // The next response replaces the rows, and the counter starts again at one page.
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // etNameNumber feeds productName as the user types, so a dismissal without confirm
                // still searches with the typed text, untrimmed.
                if (s != null) {
                    productName = s.toString();
                }
                // The confirm button turns colorPrimary as soon as any of the three fields holds
                // non-blank text. None of the watchers sets it back.
                if (!"".equals(etNameNumber.getText().toString().trim())
                        || !"".equals(etNamePhone.getText().toString().trim())
                        || !"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }

            }
        };
        etNameNumber.addTextChangedListener(textWatcher);
        TextWatcher textWatcherTwo = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // etNamePhone feeds receiveName as text changes.
                    receiveName = s.toString();
                }
                if (!"".equals(etNamePhone.getText().toString().trim()) || !"".equals(etNameNumber.getText().toString().trim()) ||
                        !"".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        etNamePhone.addTextChangedListener(textWatcherTwo);
        TextWatcher textWatcherThree = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // etPhoneNumber feeds receivePhone as text changes.
                    receivePhone = s.toString();
                }
                if (!"".equals(etPhoneNumber.getText().toString().trim()) || !"".equals(etNamePhone.getText().toString().trim())
                        || !"".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };

        etPhoneNumber.addTextChangedListener(textWatcherThree);
        tv_order_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the edit texts also fires the watchers, which write "" into the same
                // fields that are cleared explicitly below.
                etNameNumber.setText("");
                etNamePhone.setText("");
                etPhoneNumber.setText("");
                // clearCheck reports -1, which hits the default branches, so the radio text
                // colours keep their last state.
                rg_select.clearCheck();
                rg_select_two.clearCheck();
                rg_com_select.clearCheck();
                rg_com_select_two.clearCheck();
                tvBeginDate.setText("");
                tvEndDate.setText("");
                tvComBeginDate.setText("");
                tvComEndDate.setText("");
                // Reset only clears state and sends no request. The next popup dismissal reloads
                // page 1 with empty filters.
                pageNum = 1;
                receiveName = "";
                receivePhone = "";
                productName = "";
                strSelectDate = "";

                beginTime = "";//下单开始时间
                endTime = "";//下单结束时间
                beginCompleteTime = "";//完成开始时间
                endCompleteTime = "";//完成结束时间
            }
        });
        //确认
        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores trimmed text, unlike the watchers. Example: typing "  abc " gives
                // productName "  abc " from the watcher and "abc" after confirm. The request
                // itself is sent by the dismiss listener once closeAnimation dismisses the popup.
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
                closeAnimation(cldrawer, constraintLayout);
            }
        });
        // Order-time quick picks in the first group. Each checked branch sets both bounds, a
        // strSelectDate code and the text colours.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_last_month: {
                        if (rgLastMonth.isChecked()) {
                            strSelectDate = "1";
                            // The start bound appends "01 00:00:00" straight after the text from
                            // DateUtils.getLsatMonth(). The end bound parses year and month from
                            // the first two "-"-separated parts of that text and appends
                            // getDaysOfMonth's result and " 23:59:59". For a 30-day month the end
                            // bound is that text followed by "30 23:59:59".
                            beginTime = DateUtils.getLsatMonth() + "01 00:00:00";
                            endTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]),
                                    Integer.parseInt(DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";
                            // Clearing the other group and both custom date texts leaves this as
                            // the only active order-time choice. It also lets the picker's
                            // one-sided check start from empty texts.
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");
                            // The checked button gets white text and its siblings go back to the
                            // main text colour, and confirm is highlighted.
                            rgLastMonth.setTextColor(getResources().getColor(R.color.white));
                            rgCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            // Runs only if the listener reports this id while its button is not
                            // checked, and it restores the normal text colour.
                            rgLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    }
                    case R.id.rg_current_month: {
                        if (rgCurrentMonth.isChecked()) {
                            strSelectDate = "2";
                            // Same construction as last month but using DateUtils.getCurMonth(),
                            // so a 31-day month ends with "31 23:59:59".
                            beginTime = DateUtils.getCurMonth() + "01 00:00:00";
                            endTime = DateUtils.getCurMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getCurMonth().split("-")[0]),
                                    Integer.parseInt(DateUtils.getCurMonth().split("-")[1])) + " 23:59:59";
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
                    }
                    case R.id.rg_last_year: {
                        if (rgLastYear.isChecked()) {
                            strSelectDate = "3";
                            // getCurYear() is an int, so for current year Y the range is
                            // (Y-1)-01-01 00:00:00 through (Y-1)-12-31 23:59:59.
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
                    default:
                        break;
                }
            }
        });
        // The second group holds only current year, and checking it clears the first group so one
        // quick pick stays active.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_current_year: {
                        if (rgCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            // The range covers the whole current year, from January 1 at 00:00:00
                            // to December 31 at 23:59:59.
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
                    default:
                        break;
                }
            }
        });
        // Completion-time mirror of rg_select, writing beginCompleteTime and endCompleteTime with
        // the same formulas.
        rg_com_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_last_month: {
                        if (rgCommLastMonth.isChecked()) {
                            strSelectDate = "1";
                            beginCompleteTime = DateUtils.getLsatMonth() + "01 00:00:00";
                            endCompleteTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]),
                                    Integer.parseInt(DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgCommLastMonth.setTextColor(getResources().getColor(R.color.white));
                            rgCommCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgCommLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgCommLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    }
                    case R.id.rg_com_current_month: {
                        if (rgCommCurrentMonth.isChecked()) {
                            strSelectDate = "2";
                            beginCompleteTime = DateUtils.getCurMonth() + "01 00:00:00";
                            endCompleteTime = DateUtils.getCurMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getCurMonth().split("-")[0]),
                                    Integer.parseInt(DateUtils.getCurMonth().split("-")[1])) + " 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgCommCurrentMonth.setTextColor(getResources().getColor(R.color.white));
                            rgCommLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgCommLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgCommCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    }
                    case R.id.rg_com_last_year: {
                        if (rgCommLastYear.isChecked()) {
                            strSelectDate = "3";
                            beginCompleteTime = (DateUtils.getCurYear() - 1) + "-01-01 00:00:00";
                            endCompleteTime = (DateUtils.getCurYear() - 1) + "-12-31 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgCommLastYear.setTextColor(getResources().getColor(R.color.white));
                            rgCommLastMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgCommCurrentMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgCommLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // Completion-time current year. Unlike the other groups, its else branch also recolours
        // the confirm button with stroke_color.
        rg_com_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_com_current_year: {
                        if (rgCommCurrentYear.isChecked()) {
                            strSelectDate = "4";
                            beginCompleteTime = DateUtils.getCurYear() + "-01-01 00:00:00";
                            endCompleteTime = DateUtils.getCurYear() + "-12-31 23:59:59";
                            rg_com_select_two.clearCheck();
                            tvComBeginDate.setText("");
                            tvComEndDate.setText("");
                            rgCommCurrentYear.setTextColor(getResources().getColor(R.color.white));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgCommCurrentYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Adapter row tap. It opens the detail screen with the id list under "idS" and the row id
     * under "id".
     */
    @Override
    public void onClickItem(String itemId, List<Long> idS) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("idS", (Serializable) idS);
        intent.putExtra("id", itemId);
        mContext.startActivity(intent);
    }

    @Override
    public void onButtonClickItem(List<Long> idList, int position) {

        // Delete runs only on submit. position is passed through so orderDeleteSuccess can remove
        // that same adapter row.
        SpannableString submitTitleText = new SpannableString("是否确认删除该订单?");
        ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        reminderDialog.setContent(submitTitleText);
        reminderDialog.setSubmitAndCancle("确 定", "取 消");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                mPresenter.deleteOrder(idList, position);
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
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status, int position) {

    }

    /**
     * Opens ReturnAuditActivity through the fragment's own startActivity, with the sub-order list
     * and bindUp indexes as Serializable extras.
     */
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, List<Integer> bindUp) {
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);
    }

    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime,
                                    String id, String logisticsaddress, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList) {
        // The row's id travels under the key "childId", next to the tracking number, delivery time
        // and address.
        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("bindUp", (Serializable) bindUp);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("childId", id);
        intent.putExtra("logisticsaddress", logisticsaddress);
        mContext.startActivity(intent);
    }

    @Override
    public void onViewCardNumberItem(String orderId, int pageNum, int pageSize) {

    }

    //加载数据成功
    @Override
    public void orderListResponse(MyOrderResponse myOrderResponse) {
        // Stops the refresh spinner and clears the footer's loading state before the result
        // decides what happens next.
        swipeRefreshLayout.setRefreshing(false);
        myOrderNewAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (myOrderResponse != null) {
            // pages and the total text are updated from every non-null response, even an empty
            // one.
            pages = myOrderResponse.getPages();
            tvOrderTotal.setText("共计：" + myOrderResponse.getTotal() + "单");
            if (myOrderResponse.getResult() != null && myOrderResponse.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // 分组
                orderSubDTOListBeanList = new ArrayList<>();
                List<String> mainOrderIdList = new ArrayList<>();
                // mainOrderIdList[i] is the main order id of result i, so the loop below pairs index
                // i in both lists.
                for (int i = 0; i < myOrderResponse.getResult().size(); i++) {
                    mainOrderIdList.add(myOrderResponse.getResult().get(i).getMainOrderId());
                }
                // Every result becomes one group, keeping only the sub-orders whose own main order
                // id matches the result's. Example: a result with three sub-orders where the
                // second names a different main id yields a group of two.
                for (int i = 0; i < mainOrderIdList.size(); i++) {
                    ShopCareBaseBean shopCareBaseBean = new ShopCareBaseBean();
                    shopCareBaseBean.setMainOrderId(mainOrderIdList.get(i));
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> goodsList = new ArrayList<>();
                    for (int j = 0; j < myOrderResponse.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        if (mainOrderIdList.get(i).equals(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            // bindUp is the 1-based position within the result's full sub-order
                            // list, skipped entries included, so the example above gives bindUp 1
                            // and 3.
                            myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            goodsList.add(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    shopCareBaseBean.setOrderSubList(goodsList);
                    orderSubDTOListBeanList.add(shopCareBaseBean);
                }
                if (isLoadmore) {
                    myOrderNewAdapter.addData(orderSubDTOListBeanList);
                } else {
                    myOrderNewAdapter.setNewData(orderSubDTOListBeanList);
                }
                // mCurrentCounter counts groups in the adapter after the merge, and TOTAL_COUNTER
                // takes the response total. onLoadMoreRequested compares the two.
                mCurrentCounter = myOrderNewAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + myOrderResponse.getTotal());
                // The adapter's size is cumulative. A first page of 4 groups turns load-more off,
                // while 10 or more keeps it on for this and later pages.
                if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
                    myOrderNewAdapter.setEnableLoadMore(false);//判断是否加载更多

                } else {
                    myOrderNewAdapter.setEnableLoadMore(true);
                }
                myOrderNewAdapter.notifyDataSetChanged();
            } else {
                // An empty result shows the empty view. A refresh also clears the old rows, while
                // a load-more keeps them.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    myOrderNewAdapter.getData().clear();
                }
                myOrderNewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void orderDeleteSuccess(int position) {
        ToastUtil.show("删除成功");
        myOrderNewAdapter.getData().remove(position);
        myOrderNewAdapter.notifyItemRemoved(position);
        // The shown total drops by one per delete. Example: going from 1 to 0 shows the empty
        // view.
        TOTAL_COUNTER--;
        tvOrderTotal.setText("共计：" + TOTAL_COUNTER + "单");
        if (TOTAL_COUNTER == 0){
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void batchCancellationOrderSuccess(String mainOrderId, CancelOrderBean cancelOrderBean, int position) {

    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean data) {
        // Hands the timeout to the adapter, which uses it for its countdown.
        if (data != null) {
            int orderTimeOut = data.getOrderTimeOut();
            //设置订单倒计时时间
            myOrderNewAdapter.setmOrderTimeOut(orderTimeOut);
        }
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void onFailed() {
        // Only a failed later page (pageNum > 1) with items still outstanding shows the retry
        // footer. A failed first page only stops the refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            // Undoes the increment made in onLoadMoreRequested, so a retry asks for the same page
            // again.
            pageNum--;
            isLoadmore = true;
            myOrderNewAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Set first so the response to the request below is appended. Pull refresh stays disabled
        // while the next page is decided.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", myOrderNewAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE
                + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // 不足一页，表示没有更多数据
        if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
            myOrderNewAdapter.loadMoreEnd(true);

        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            //数据全部加载完毕
            myOrderNewAdapter.loadMoreEnd();

        } else {
            if (isLoadmore) {
                // Example: with TOTAL_COUNTER 25 and 10 groups loaded, pageNum goes from 1 to 2
                // and page 2 is requested.
                pageNum++;
                LogUtil.e("加载更多", pageNum + "   " + pages);
                // Example: if pages is 3 and pageNum has just become 4, the footer ends and no
                // request is sent.
                if (pageNum > pages) {
                    myOrderNewAdapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // 延迟请求下一页
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mPresenter) {
                            // Uses the live filter fields rather than the confirm snapshots, so
                            // later pages follow the same filters as the last search.
                            mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone,
                                    7, productName, mAccountId, 0, beginTime, endTime, beginCompleteTime, endCompleteTime);
                        }
                    }
                }, 200);
            } else {
                isLoadmore = true;
                myOrderNewAdapter.loadMoreFail();
            }
        }
        // Pull refresh is re-enabled as soon as the request is scheduled, not when the response
        // arrives.
        swipeRefreshLayout.setEnabled(true);
    }
}
