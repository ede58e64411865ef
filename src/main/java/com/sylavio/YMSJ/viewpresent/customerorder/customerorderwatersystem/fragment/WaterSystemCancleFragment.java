/*
 * Shows a paged, pull-to-refresh list of orders fetched through the presenter with a fixed status
 * argument of 4, narrowed by values read from the host activity's intent and by a slide-in filter
 * popup. initData reads the intent and builds the adapter, initListener builds the popup and the
 * swipe listener, and loadFragment asks for the first unfiltered page. Every request's result
 * lands in getCustomerOrderListOnSuccess, which groups sub-orders under their main order and
 * either replaces or appends adapter data depending on isLoadmore. refresh and onLoadMoreRequested
 * share pageNum, isLoadmore and the two counters, so a refresh restarts at page 1 while a
 * load-more advances the page. An EventBus message carrying the same message and tag values that
 * item taps put on the detail intent triggers refresh.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.adapter.CustomerOrderListAdapter;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderStateContract;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderStatePresenter;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewItemAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 净水服务订单状态 -->已取消
 */
public class WaterSystemCancleFragment extends BaseFragment<WaterSystemOrderStateContract.Presenter> implements WaterSystemOrderStateContract.View, CustomerOrderListAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "WaterSystemCancleFragment";

    /**
     * ButterKnife binds these views from the layout id that onCreateView returns.
     */
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;

    /**
     * Created in initData, so refresh, the success handler and the delete handler all need
     * initData to have run first.
     */
    private CustomerOrderListAdapter customerOrderListAdapter;
    /**
     * popupWindow, cldrawer and constraintLayout are only assigned in initPopupWindows, so onClick
     * and closeAnimation need initListener to have run first; cldrawer gets the fade and
     * constraintLayout the slide.
     */
    private PopupWindow popupWindow;
    private ConstraintLayout cldrawer;
    private ConstraintLayout constraintLayout;
    /**
     * One ShopCareBaseBean per main order; the success handler points this at a new list for each
     * response, so it holds only the latest page, not everything the adapter shows.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private List<Integer> listId;
    private List<Integer> logisticsNoList;
    private int logisticsNo;
    /**
     * Read from the intent with a default of 0; productMode is derived from the title in initData
     * and stays 0 when no title matches.
     */
    private int productFirstCategoryId;
    private int productMode;
    private String title;
    /**
     * Rows asked for per request, and also the threshold below which load-more is turned off: an
     * adapter holding 7 items never pages.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Each instance of this fragment keeps its own counters.
     */
    private int mCurrentCounter = 0;
    /**
     * Server total from the last non-empty response; orderDeleteSuccess counts it down and writes
     * it back to tvOrderTotal.
     */
    private int TOTAL_COUNTER = 0;
    private int pages;
    /**
     * True from a load-more request until the next refresh; the success handler uses it to choose
     * addData over setNewData and to decide whether an empty page clears the list.
     */
    private boolean isLoadmore;
    /**
     * Holds one of the codes "1" to "6" set by the date radio buttons, "" after reset, or null
     * before either happens; it is passed straight to the presenter as the date filter.
     */
    private String strSelectDate;
    /**
     * Starts as "" but initData overwrites it with the intent extra, which is null when the extra
     * is absent.
     */
    private String subDistributorId = "";

    /**
     * 上一次记录的数据
     */
    private String confirmReceiveName = "";
    /**
     * These hold the last applied filters. The text ones start empty like the filters, the date
     * starts null.
     */
    private String confirmReceivePhone = "";
    private String confirmProductName = "";
    private String confirmStrSelectDate;

    private int queryType;

    /**
     * 收件人姓名
     */
    private String receiveName = "";
    /**
     * 收件人电话
     */
    private String receivePhone = "";
    /**
     * 产品名称
     */
    private String productName = "";
    /**
     * 用户id
     */
    private String userId = "";

    /**
     * 1-based page number: refresh sets it to 1 and onLoadMoreRequested increments it before
     * scheduling the request.
     */
    private int pageNum = 1;

    /**
     * Stored in onAttach and used for inflating the popup, building intents and the list's layout
     * manager.
     */
    private Context mContext;
    private int count = 0;


    public static WaterSystemCancleFragment getInstance() {
        return new WaterSystemCancleFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so later callbacks can inflate views and start activities without asking the
        // fragment for its context again.
        mContext = context;
    }

    @Override
    public int onCreateView() {
        // Registration happens each time the layout id is requested and is undone in
        // onDestroyView; keeping the pair balanced matters because EventBus throws if an already
        // registered subscriber registers again.
        EventBus.getDefault().register(this);
        return R.layout.fragment_watersystem_state;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        // Only the pair message 10150 and tag 3 triggers a refresh; these are the same values
        // initData puts on the order-detail intent. MAIN delivery is needed because refresh
        // touches the adapter.
        if ((event.getMessage() == 10150) && (event.getTag() == 3)) {

            //刷新
            refresh();
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadFragment() {
        // Asks for page 1 with empty name, phone, product and date filters, whatever the filter
        // fields currently hold; the fixed 4 is the same status argument that refresh and
        // load-more send.
        mPresenter.getCustomerOrderList(1,
                PAGE_SIZE,
                "",
                "",
                4,
                productFirstCategoryId,
                productMode,
                "",
                "",
                userId,
                queryType,
                subDistributorId
        );
    }

    @Override
    public void initData() {

        // Each extra read here replaces the field's initial value; a missing string extra yields
        // null, a missing int extra yields 0.
        userId = getActivity().getIntent().getStringExtra("userId");
        subDistributorId = getActivity().getIntent().getStringExtra("subDistributorId");
        queryType = getActivity().getIntent().getIntExtra("queryType", 0);
        productFirstCategoryId = getActivity().getIntent().getIntExtra("productFirstCategoryId", 0);
        title = getActivity().getIntent().getStringExtra("title");


        // Exact string match on the title: the first title gives mode 3, either of the next two
        // gives 1, the last gives 2, and anything else, including null, leaves 0.
        if ("净水服务".equals(title)) {
            productMode = 3;
        } else if ("健康食品".equals(title) || "生物科技".equals(title)) {
            productMode = 1;
        } else if ("健康评估".equals(title)) {
            productMode = 2;
        }

        listId = new ArrayList<>();
        logisticsNoList=new ArrayList<>();
        orderSubDTOListBeanList=new ArrayList<>();

        // The fragment is passed as the adapter's click listener, so the delete and audit buttons
        // on a row come back to onButtonClickItem and onAuditingItem.
        customerOrderListAdapter = new CustomerOrderListAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList,getActivity(),this);

        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(customerOrderListAdapter);

        //加载更多
        customerOrderListAdapter.setOnLoadMoreListener(this, rcvOrder);
        // Load-more fires onLoadMoreRequested when the list is scrolled to its end while load-more
        // is enabled.
        customerOrderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Row taps open the order detail screen with the sub-order ids and the same message/tag
        // pair that onGetMessage filters on.
        customerOrderListAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String id, List<Long> idS) {
                //订单详情
                Intent intent=new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) idS);
                intent.putExtra("id",id);
                intent.putExtra("message", 10150);
                intent.putExtra("tag",3);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public WaterSystemOrderStateContract.Presenter initPresenter() {
        return new WaterSystemOrderStatePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.tv_order_screen})
    public void onClick() {
        showAnimation(cldrawer, constraintLayout);
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    /**
     * 显示动画（向左移动效果）
     */
    private void showAnimation(View v, View constraintLayout) {
        // The panel slides in from 1000 px to the right of its resting position while the backdrop
        // fades from transparent to opaque, both over 200 ms.
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(constraintLayout, "translationX", 1000, 0);
        objectAnimator2.setDuration(200).start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1.0f);
        objectAnimator.setDuration(200).start();
    }

    /**
     * 关闭动画（向右移动效果）
     */
    private void closeAnimation(View view, View inflate) {
        // The backdrop fades out in 200 ms and the panel slides 1000 px right in 300 ms; dismissal
        // is posted for 300 ms later so the slide finishes first. Dismissing fires the onDismiss
        // listener, which may refresh.
        ObjectAnimator dismissObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        dismissObjectAnimator.setDuration(200).start();
        ObjectAnimator dismissObjectAnimator2 = ObjectAnimator.ofFloat(inflate, "translationX", 0, 1000);
        dismissObjectAnimator2.setDuration(300).start();
        view.postDelayed(() -> popupWindow.dismiss(), 300);
    }

    /**
     * 创建PopWindow
     */
    private void initPopupWindows() {
        // Builds the filter popup once; its listeners write the filter fields that refresh and
        // load-more read.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);

        constraintLayout = inflate.findViewById(R.id.constraint_left);
        TextView resetView = inflate.findViewById(R.id.tv_order_reset);

        TextView tvorderconfirm = inflate.findViewById(R.id.tv_order_confirm);
        RadioGroup rg_select = inflate.findViewById(R.id.rg_select);
        RadioGroup rg_select_two = inflate.findViewById(R.id.rg_select_two);

        RadioButton rgYesterday = inflate.findViewById(R.id.rg_yesterday);
        RadioButton rgLastWeek = inflate.findViewById(R.id.rg_last_week);
        RadioButton rgMonth = inflate.findViewById(R.id.rg_month);
        RadioButton rgThreeMonth = inflate.findViewById(R.id.rg_3month);
        RadioButton rgYear = inflate.findViewById(R.id.rg_year);
        RadioButton rgLastYear = inflate.findViewById(R.id.rg_last_year);

        EditText etNameNumber = inflate.findViewById(R.id.et_name_number);
        EditText etNamePhone = inflate.findViewById(R.id.et_name_phone);
        EditText etPhoneNumber = inflate.findViewById(R.id.et_phonenumber);

        cldrawer = inflate.findViewById(R.id.cldrawer);

        // Focusable is true so the EditTexts can take keyboard input and, with outside touch
        // enabled, a touch outside closes the popup.
        popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        popupWindow.setOutsideTouchable(true);

        /**
         * 关闭侧边栏
         */
        constraintLayout.setOnClickListener(view1 ->

                closeAnimation(cldrawer, constraintLayout)
        );

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one after the confirm button. It
                // refreshes only when the current filters differ from the last applied ones, then
                // records them as applied. strSelectDate stays null until a date button is chosen
                // or reset is pressed; a null date is compared like any other value.
                if (receiveName != null && receivePhone != null && productName != null) {

                    //先看看 保存信息与现在输入的信息是否一致，
                    // 若不一致，再刷新--->加载数据
                    if (!(receiveName.equals(confirmReceiveName) && receivePhone.equals(confirmReceivePhone) && productName.equals(confirmProductName) && TextUtils.equals(strSelectDate, confirmStrSelectDate))) {

                        refresh();
                    }

                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;

            }
        });

        // Text from etNameNumber is stored in productName. The confirm button turns grey whenever
        // all three text boxes are blank after trimming, even if a date button is chosen.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    productName = editable.toString();
                }

                if ("".equals(etNameNumber.getText().toString().trim()) && "".equals(etNamePhone.getText().toString().trim()) && "".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {

                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        etNameNumber.addTextChangedListener(textWatcher);
        // Text from etNamePhone is stored in receiveName, with the same button colouring rule.
        TextWatcher textWatcher1 = new TextWatcher() {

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

                if ("".equals(etNamePhone.getText().toString().trim()) && "".equals(etNameNumber.getText().toString().trim()) && "".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {

                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        etNamePhone.addTextChangedListener(textWatcher1);
        // Text from etPhoneNumber is stored in receivePhone, with the same button colouring rule.
        TextWatcher textWatcher2 = new TextWatcher() {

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

                //设置确定按钮颜色
                if ("".equals(etPhoneNumber.getText().toString().trim()) && "".equals(etNamePhone.getText().toString().trim()) && "".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {

                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        etPhoneNumber.addTextChangedListener(textWatcher2);

        /**
         * 重置输入框和单选框
         */
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires the three watchers, which already blank the text filters; the
                // explicit assignments below also set the date to "" rather than null. So with no
                // date applied yet, reset then dismiss compares "" with null, finds a change and
                // refreshes once.
                etNameNumber.setText("");
                etNamePhone.setText("");
                etPhoneNumber.setText("");
                rg_select.clearCheck();
                rg_select_two.clearCheck();

                receiveName = "";
                receivePhone = "";
                productName = "";
                strSelectDate = "";
            }
        });

        /**
         * 确定筛选条件
         */
        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At least one text box or a date code is required; blank-only text counts as
                // empty because of trim, and an empty date counts the same as null.
                if (TextUtils.isEmpty(etNameNumber.getText().toString().trim()) && TextUtils.isEmpty(etNamePhone.getText().toString().trim()) && TextUtils.isEmpty(strSelectDate) && "".equals(etPhoneNumber.getText().toString().trim())) {
                    ToastUtil.show("请选择筛选条件");
                } else {

                    // Applied values are recorded before the close animation starts, so the
                    // dismissal that follows finds no change and does not refresh a second time.
                    refresh();

                    confirmReceiveName = receiveName;
                    confirmReceivePhone = receivePhone;
                    confirmProductName = productName;
                    confirmStrSelectDate = strSelectDate;

                    closeAnimation(cldrawer, constraintLayout);
                }

            }
        });


        /**
         * 单选组件
         * 一级筛选条件
         */
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Picking a button here sets its date code and clears the second group, so only
                // one code is active across both groups; the cleared group's listener gets id -1,
                // which no case matches.
                switch (i) {
                    case R.id.rg_yesterday:
                        if (rgYesterday.isChecked()) {

                            strSelectDate = "1";
                            rg_select_two.clearCheck();
                            // The chosen button's text turns white and the other two in this group
                            // go back to the main text colour; the confirm button is coloured as
                            // active.
                            rgYesterday.setTextColor(getResources().getColor(R.color.white));
                            rgLastWeek.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                        } else {
                            rgYesterday.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));

                        }
                        break;

                    case R.id.rg_last_week:
                        if (rgLastWeek.isChecked()) {

                            strSelectDate = "2";
                            rg_select_two.clearCheck();
                            rgLastWeek.setTextColor(getResources().getColor(R.color.white));
                            rgYesterday.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgLastWeek.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;

                    case R.id.rg_month:
                        if (rgMonth.isChecked()) {

                            strSelectDate = "3";
                            rg_select_two.clearCheck();
                            rgMonth.setTextColor(getResources().getColor(R.color.white));
                            rgYesterday.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgLastWeek.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rgMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                }

            }
        });

        /**
         * 二级筛选条件
         */
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Same scheme as the first group, with codes "4" to "6", and picking one clears
                // the first group.
                switch (i) {
                    case R.id.rg_3month:
                        if (rgThreeMonth.isChecked()) {

                            strSelectDate = "4";
                            rg_select.clearCheck();
                            rgThreeMonth.setTextColor(getResources().getColor(R.color.white));
                            rgYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                        } else {
                            rgThreeMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;

                    case R.id.rg_year:
                        if (rgYear.isChecked()) {

                            strSelectDate = "5";
                            rg_select.clearCheck();
                            rgYear.setTextColor(getResources().getColor(R.color.white));
                            rgThreeMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                        } else {
                            rgYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }

                        break;

                    case R.id.rg_last_year:
                        if (rgLastYear.isChecked()) {

                            strSelectDate = "6";
                            rg_select.clearCheck();
                            rgLastYear.setTextColor(getResources().getColor(R.color.white));
                            rgThreeMonth.setTextColor(getResources().getColor(R.color.text_main_color));
                            rgYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                        } else {
                            rgLastYear.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The popup is built here before the swipe listener, so a tap on tv_order_screen before
        // initListener would find popupWindow null.
        initPopupWindows();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Disables load-more while page 1 is in flight so a scroll cannot request page 2 on stale
     * data. Setting isLoadmore false makes the response replace the list, and mCurrentCounter is a
     * provisional PAGE_SIZE until the success handler sets the real size.
     */
    void refresh() {
        //do not load more
        customerOrderListAdapter.setEnableLoadMore(false);

        pageNum = 1;

        if (mPresenter != null) {
            // The null check skips the request, but pageNum, isLoadmore and mCurrentCounter are
            // still reset below.
            mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 4,productFirstCategoryId,productMode, productName, strSelectDate, userId, queryType, subDistributorId);
        }

        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;

    }
    /**
     * 订单列表加载数据
     * @param result
     */
    @Override
    public void getCustomerOrderListOnSuccess(MyOrderResponse result) {

        // The spinner and the load-more footer are stopped before the result is inspected, so they
        // stop even when the result is null or empty; a null result leaves the list and total text
        // unchanged.
        swipeRefreshLayout.setRefreshing(false);
        customerOrderListAdapter.loadMoreComplete();
        //关闭刷新状态

        swipeRefreshLayout.setRefreshing(false);

        if (result != null) {
            pages = result.getPages();
            tvOrderTotal.setText("共计：" + result.getTotal() + "单");

            if (result.getResult() != null && result.getResult().size() > 0) {

                lin_qs.setVisibility(View.GONE);

                // A fresh list per response; on load-more only this page is appended.
                orderSubDTOListBeanList = new ArrayList<>();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < result.getResult().size(); i++) {

                    list.add(result.getResult().get(i).getMainOrderId());
                }

                for (int j = 0; j < list.size(); j++) {
                    ShopCareBaseBean shopCareBaseBean=new ShopCareBaseBean();
                    shopCareBaseBean.setMainOrderId(list.get(j));
                    shopCareBaseBean.setOrderAmountFee(result.getResult().get(j).getOrderAmountFee());

                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList=new ArrayList<>();

                    // Only sub-orders whose main order id equals their parent's id are kept.
                    // bindUp is the 1-based index in the parent's full sub-order list, so if
                    // entries 0 and 2 match they get bindUp 1 and 3.
                    for (int k = 0; k < result.getResult().get(j).getOrderSubDTOList().size(); k++) {
                        if(list.get(j).equals(result.getResult().get(j).getOrderSubDTOList().get(k).getMainOrderId())){

                            result.getResult().get(j).getOrderSubDTOList().get(k).setBindUp(k+1);

                            orderSubList.add(result.getResult().get(j).getOrderSubDTOList().get(k));
                        }
                    }

                    shopCareBaseBean.setOrderSubList(orderSubList);
                    orderSubDTOListBeanList.add(shopCareBaseBean);
                }

                if (isLoadmore) {
                    customerOrderListAdapter.addData(orderSubDTOListBeanList);

                } else {
                    customerOrderListAdapter.setNewData(orderSubDTOListBeanList);

                }

                // mCurrentCounter becomes the adapter's total size across pages. With a total of
                // 23 and pages of 10, it is 20 after page 2, still below 23, so page 3 is fetched;
                // after page 3 it is 23 and load-more ends.
                mCurrentCounter = customerOrderListAdapter.getData().size();
                TOTAL_COUNTER = result.getTotal();

                LogUtil.w("总数据量", "TOTAL_COUNTER:" + result.getTotal());

                //设置加载更多
                if (customerOrderListAdapter.getData().size() < PAGE_SIZE) {
                    //do not load more

                    customerOrderListAdapter.setEnableLoadMore(false);
                } else {

                    // Enabled only when at least PAGE_SIZE items are loaded; fewer means the first
                    // page was already the last.
                    customerOrderListAdapter.setEnableLoadMore(true);
                }


            } else {

                //暂无订单
                lin_qs.setVisibility(View.VISIBLE);
                // On a refresh the old rows are cleared; on load-more earlier pages stay in the
                // list.
                if (!isLoadmore) {
                    customerOrderListAdapter.getData().clear();
                }
                customerOrderListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 删除订单成功监听
     */
    @Override
    public void orderDeleteSuccess(int position) {
        ToastUtil.show("删除成功");

        // position must be a valid adapter index or remove throws. The total is counted down
        // locally rather than fetched again, and reaching 0 shows the empty view lin_qs.
        customerOrderListAdapter.getData().remove(position);
        customerOrderListAdapter.notifyItemRemoved(position);

        TOTAL_COUNTER--;
        tvOrderTotal.setText("共计：" + TOTAL_COUNTER + "单");
        if (TOTAL_COUNTER == 0) {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOList, int type) {

    }


    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void batchCancellationOrderSuccess(CancelOrderBean cancelOrderBean) {

    }

    @Override
    public void countDownTimerFinishRefresh() {

    }

    @Override
    public void onClickItem(String id,List<Long> idS) {

    }

    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime, String childId, final String logisticsAddress) {

    }

    @Override
    public void onViewCardNumberItem(String orderId, int pageNum,int pageSize) {

    }

    @Override
    public void onButtonClickItem(List<Long> id, int type) {
        // Deletion happens only through the submit button; cancel just closes the dialog. id and
        // type go to the presenter as given by the row.
        SpannableString span = new SpannableString("是否确认删除该订单?");

        ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        reminderDialog.setContent(span);
        reminderDialog.setSubmitAndCancle("确 定", "取 消");

        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {

                //删除订单
                mPresenter.deleteOrder(id, type);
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
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> data, List<Integer> bindUp) {
        LogUtil.w(TAG, "审核");

        // putExtra takes the lists as Serializable through a cast, so the lists the adapter passes
        // must be Serializable at runtime or the cast throws.
        Intent intent=new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) data);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;

        // Pull-to-refresh is disabled while the paging decision is made and enabled again at the
        // end, before the delayed request below has run.
        swipeRefreshLayout.setEnabled(false);


        LogUtil.w("产品列表", customerOrderListAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer than PAGE_SIZE items means nothing more exists, so paging ends with the footer
        // hidden; otherwise paging ends once the loaded count reaches the server total.
        if (customerOrderListAdapter.getData().size() < PAGE_SIZE) {
            customerOrderListAdapter.loadMoreEnd(true);

        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {

                customerOrderListAdapter.loadMoreEnd();

            } else {

                if (isLoadmore) {
                    // The page is bumped now and the request sent 200 ms later; with 20 of 23
                    // loaded, pageNum goes from 2 to 3 and page 3 is appended through addData.
                    pageNum++;

                    //加载成功情况

                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (mPresenter != null) {
                                mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 4,productFirstCategoryId,productMode, productName, strSelectDate, userId, queryType, subDistributorId);
                            }

                        }
                    }, 200);


                } else {
                    isLoadmore = true;

                    //加载失败情况
                    customerOrderListAdapter.loadMoreFail();
                }
            }
        }

        swipeRefreshLayout.setEnabled(true);

    }

}
