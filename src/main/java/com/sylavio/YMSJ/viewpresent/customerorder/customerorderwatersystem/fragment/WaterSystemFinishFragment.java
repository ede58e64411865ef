/*
 * Shows a paged list of customer orders fetched through WaterSystemOrderStatePresenter, with a
 * right-side filter popup for product name, receiver name, receiver phone and one of six date
 * options. initData reads the screen parameters such as userId, queryType and the category from
 * the host activity's intent, and every request sends them along with the fixed value 3 and
 * productMode. refresh loads page one and replaces the list. onLoadMoreRequested asks for the next
 * page after a short delay and appends it. getCustomerOrderListOnSuccess turns each returned order
 * into a ShopCareBaseBean and decides whether more pages may be requested. The popup's listeners
 * write the filter values into fields, and a confirmed snapshot of those fields lets a dismissal
 * refresh only when something changed.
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
import android.view.ViewGroup;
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
import com.sylavio.YMSJ.viewpresent.mine.order.ViewCardNumberActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewLogisticsActivity;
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
 * Acts as the presenter's view and as the listener for the adapter's item buttons and load-more
 * callback, so the adapter created in initData calls back into the methods below.
 */
public class WaterSystemFinishFragment extends BaseFragment<WaterSystemOrderStateContract.Presenter> implements WaterSystemOrderStateContract.View, CustomerOrderListAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private int count = 0;
    /**
     * True while the pending response belongs to a next-page request, so
     * getCustomerOrderListOnSuccess appends instead of replacing; refresh sets it back to false.
     */
    private boolean isLoadmore;
    private List<Integer> logisticsNoList;
    private List<Integer> listId;
    private int logisticsNo;
    private Context mContext;
    private PopupWindow popupWindow;
    private ConstraintLayout cldrawer;
    private ConstraintLayout constraintLayout;
    private int pages;
    private int productFirstCategoryId;
    private String title;
    /**
     * Current filter texts, written on every keystroke by the popup's text watchers: productName
     * from et_name_number, receiveName from et_name_phone and receivePhone from et_phonenumber.
     */
    private String productName = "";
    private String receiveName = "";
    private String receivePhone = "";
    /**
     * Page index sent with the next request; refresh resets it to 1 and each load-more request
     * that goes ahead increments it before sending.
     */
    private int pageNum = 1;
    private String userId = "";
    private String subDistributorId = "";
    private int queryType;
    /**
     * Placeholder shown when a response has no orders or the last counted order is deleted; hidden
     * when a page has results.
     */
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    /**
     * Snapshot of the filters as last applied, compared in the popup's dismiss listener to decide
     * whether a reload is needed.
     */
    private String confirmReceiveName = "";
    private String confirmReceivePhone = "";
    private String confirmProductName = "";
    private String confirmStrSelectDate;
    /**
     * Date filter code from the two radio groups, "1" to "6"; null until a choice is made and ""
     * after a reset, and the confirm check treats both as no date chosen.
     */
    private String strSelectDate;
    /**
     * Set from the intent title in initData: 3, 1 or 2 for the known titles, otherwise left at 0.
     */
    private int productMode;

    // 第一次加载的数据
    private static final int PAGE_SIZE = 10;
    // 加载的总数据量
    private int TOTAL_COUNTER ;
    // 当前已经加载的数据量
    private int mCurrentCounter = 0;
    /**
     * Handed to the adapter at creation and replaced by a fresh list in each successful response;
     * row counts are always read from the adapter's getData rather than from this field.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private CustomerOrderListAdapter customerOrderListAdapter;


    /**
     * Returns a new instance with no arguments; all inputs are read later from the host activity's
     * intent.
     */
    public static WaterSystemFinishFragment getInstance() {
        return new WaterSystemFinishFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating the popup layouts and starting activities from the list callbacks.
        mContext = context;
    }

    @Override
    public int onCreateView() {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return R.layout.fragment_watersystem_state;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent exitMessageEvent) {
        // 10150 with tag 2 is the same pair put into the intent that opens OrderDetailActivity
        // below, so a matching event reloads page one with the current filters.
        if (exitMessageEvent.getMessage()== 10150&&exitMessageEvent.getTag()==2) {
            refresh();
        }
    }

    @Override
    public void loadFragment() {

        // The first load uses page 1 and empty name, phone, product and date filters, whatever the
        // popup fields hold.
        mPresenter.getCustomerOrderList(1, PAGE_SIZE, "", "", 3,
                productFirstCategoryId, productMode, "", "", userId, queryType, subDistributorId);

    }



    @Override
    public void initData() {

        // userId and subDistributorId stay null if the extras are absent, and the integer extras
        // default to 0.
        userId = getActivity().getIntent().getStringExtra("userId");
        subDistributorId = getActivity().getIntent().getStringExtra("subDistributorId");
        queryType = getActivity().getIntent().getIntExtra("queryType", 0);
        LogUtil.e("接收到的id", userId + "");
        productFirstCategoryId = getActivity().getIntent().getIntExtra("productFirstCategoryId", 0);
        title = getActivity().getIntent().getStringExtra("title");

        // Maps the screen title to the productMode sent with each request; for example "净水服务"
        // gives 3, and an unmatched or null title leaves the field at 0.
        if ("净水服务".equals(title)) {
            productMode = 3;
        } else if ("健康食品".equals(title) || "生物科技".equals(title)) {
            productMode = 1;
        } else if ("健康评估".equals(title)) {
            productMode = 2;
        }

        listId = new ArrayList<>();
        logisticsNoList = new ArrayList<>();
        orderSubDTOListBeanList = new ArrayList<>();
        // The adapter gets this fragment as its click listener; the separate check-change listener
        // below is what opens the order detail screen.
        customerOrderListAdapter = new CustomerOrderListAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList, getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(customerOrderListAdapter);
        // Load-more events for rcvOrder arrive in onLoadMoreRequested.
        customerOrderListAdapter.setOnLoadMoreListener(this,rcvOrder);
        customerOrderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        customerOrderListAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String orderId, List<Long> listId) {
                // The id list goes as a Serializable, and message 10150 with tag 2 are the values
                // onGetMessage checks for.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) listId);
                intent.putExtra("id",orderId);
                intent.putExtra("message", 10150);
                intent.putExtra("tag", 2);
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
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.tv_order_screen)
    public void onClick() {

        // cldrawer fades in while constraintLayout slides in from the right. initPopupWindows
        // creates both views and popupWindow, so a tap before initListener has run would hit null
        // fields.
        showAnimation(cldrawer, constraintLayout);
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        //设置窗口在右侧显示
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    private void showAnimation(View view_back, View view_drawer) {
        // Slide distance in pixels: the drawer starts 1000 px to the right and reaches 0 in 200 ms
        // while the backdrop fades from transparent to opaque.
        int mScreenWidth = 1000;
        ObjectAnimator.ofFloat(view_drawer, "translationX", mScreenWidth, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(view_back, "alpha", 0, 1).setDuration(200).start();
    }

    //关闭动画
    private void closeAnimation(View view_back, View view_drawer) {
        // Reverses showAnimation: the backdrop fades out in 200 ms and the drawer slides back 1000
        // px in 300 ms.
        ObjectAnimator.ofFloat(view_back, "alpha", 1, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(view_drawer, "translationX", 0, 1000).setDuration(300).start();
        // Dismissal waits the same 300 ms as the slide so the popup is not removed mid-animation;
        // dismissing then runs the dismiss listener set in initPopupWindows.
        view_back.postDelayed(() -> {
            popupWindow.dismiss();
        }, 300);
    }

    /**
     * Builds the filter popup once and wires every filter control to the fragment's filter fields;
     * the same popup is reused for each tap on tv_order_screen.
     */
    private void initPopupWindows() {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = view.findViewById(R.id.constraint_left);
        TextView tvOrderReset = view.findViewById(R.id.tv_order_reset);
        TextView tvorderconfirm = view.findViewById(R.id.tv_order_confirm);
        RadioGroup rg_select = view.findViewById(R.id.rg_select);
        RadioGroup rg_select_two = view.findViewById(R.id.rg_select_two);
        RadioButton rgYesterday = view.findViewById(R.id.rg_yesterday);
        RadioButton rgLastWeek = view.findViewById(R.id.rg_last_week);
        RadioButton rgMonth = view.findViewById(R.id.rg_month);
        RadioButton rgThreeMonth = view.findViewById(R.id.rg_3month);
        RadioButton rgYear = view.findViewById(R.id.rg_year);
        RadioButton rgLastYear = view.findViewById(R.id.rg_last_year);
        EditText etNameNumber = view.findViewById(R.id.et_name_number);
        EditText etNamePhone = view.findViewById(R.id.et_name_phone);
        EditText etPhoneNumber = view.findViewById(R.id.et_phonenumber);
        cldrawer = view.findViewById(R.id.cldrawer);
        //创建筛选弹窗
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);

        // Tapping the sliding panel closes the popup with the animation.
        constraintLayout.setOnClickListener(v -> closeAnimation(cldrawer, constraintLayout));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // strSelectDate stays null until a date option is picked or the filters are reset.
                // A null date is compared like any other value against the snapshot.
                if (receiveName != null && receivePhone != null && productName != null) {
                    // Refreshes only when some filter differs from the snapshot, so closing after
                    // edits that were never confirmed still applies them. Example: typing "A" in
                    // the receiver field and tapping the panel compares receiveName "A" with ""
                    // and triggers refresh.
                    if (!receiveName.equals(confirmReceiveName) || !receivePhone.equals(confirmReceivePhone) || !productName.equals(confirmProductName) || !TextUtils.equals(strSelectDate, confirmStrSelectDate)) {
                        refresh();
                    }
                }
                // The snapshot is updated whether or not a refresh happened, so the next dismissal
                // compares against what the list now reflects.
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
            }
        });
        etNameNumber.addTextChangedListener(new TextWatcher(
        ) {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s != null){
                    productName = s.toString();
                }
                // The confirm button turns colorPrimary when any of the three text fields has
                // non-blank text and stroke_color when all are blank; the date choice is not part
                // of this check.
                if (("").equals(etNameNumber.getText().toString().trim()) && ("").equals(etNamePhone.getText().toString().trim()) && ("").equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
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

                if (s != null){
                    receiveName = s.toString();
                }
                // Same colour rule as the product-name watcher, with receiveName as the written
                // field.
                if (("").equals(etNamePhone.getText().toString().trim()) && ("").equals(etNameNumber.getText().toString().trim()) && ("").equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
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
                if (s != null){
                    receivePhone = s.toString();
                }
                // Same colour rule again, with receivePhone as the written field.
                if (("").equals(etPhoneNumber.getText().toString().trim()) && ("").equals(etNamePhone.getText().toString().trim()) && ("").equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        tvOrderReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears inputs and fields but sends no request; clearing the texts also
                // runs the watchers, which set the same fields to "". clearCheck reports an id
                // that no switch case handles, so strSelectDate is cleared here. The list reloads
                // when the popup is later dismissed, because the fields now differ from the
                // snapshot.
                pageNum = 1;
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

        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks an empty filter: if all three texts are blank and no date is chosen (null
                // or ""), a prompt is shown and the popup stays open.
                if (TextUtils.isEmpty(etNameNumber.getText().toString().trim()) && TextUtils.isEmpty(etNamePhone.getText().toString().trim()) && TextUtils.isEmpty(strSelectDate) && ("").equals(etPhoneNumber.getText().toString().trim())) {
                    ToastUtil.show("请选择筛选条件");
                } else {

                    // refresh runs before the snapshot update and closeAnimation, so the dismissal
                    // that follows finds no difference and does not request again.
                    refresh();
                    confirmReceiveName = receiveName;
                    confirmReceivePhone = receivePhone;
                    confirmProductName = productName;
                    confirmStrSelectDate = strSelectDate;
                    closeAnimation(cldrawer, constraintLayout);

                }
            }
        });

        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each choice in this row sets a date code, clears the second row so only one date
                // option is active across both rows, highlights its own text and turns the confirm
                // button colorPrimary.
                switch (checkedId) {
                    case R.id.rg_yesterday:
                        //昨天
                        if (rgYesterday.isChecked()) {
                            strSelectDate = "1";
                            rg_select_two.clearCheck();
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
                        //上周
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
                        //一个月内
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

        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Mirrors the first row for codes "4" to "6", clearing the first row instead.
                switch (checkedId) {
                    case R.id.rg_3month:
                        //三个月内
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
                        //今年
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
                        //上一年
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
        // The popup is built here, before any tap on tv_order_screen can reach onClick; the swipe
        // gesture reloads page one with the current filters.
        initPopupWindows();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    void refresh(){
        // Load-more is switched off while page one is fetched so a scroll cannot request another
        // page in between; getCustomerOrderListOnSuccess turns it back on when the new page is
        // full.
        customerOrderListAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            // Sends the current filter fields, which may be unconfirmed edits, not the confirmed
            // snapshot.
            mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE,
                    receiveName, receivePhone, 3, productFirstCategoryId, productMode, productName,
                    strSelectDate, userId, queryType, subDistributorId);
        }
        // Cleared so the response replaces the list through setNewData.
        isLoadmore = false;
        // This count is set to one page here and replaced with the real adapter size once the
        // response arrives.
        mCurrentCounter = PAGE_SIZE;
    }



    @Override
    public void getCustomerOrderListOnSuccess(MyOrderResponse myOrderResponse) {
        swipeRefreshLayout.setRefreshing(false);
        // Ends the load-more footer state for either kind of request before the data is applied.
        customerOrderListAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (myOrderResponse != null) {
            // The total label uses the server total, not the number of loaded rows.
            pages = myOrderResponse.getPages();
            tvOrderTotal.setText("共计：" + myOrderResponse.getTotal() + "单");
            if (myOrderResponse.getResult() != null && myOrderResponse.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);


                // Each result order becomes one ShopCareBaseBean holding only the sub-orders whose
                // mainOrderId matches its own, with bindUp set to the sub-order's 1-based position
                // in the original list. Example: sub-orders under A, B, A for main order A keep
                // the first and third, numbered 1 and 3.
                orderSubDTOListBeanList = new ArrayList<>();
                List<String> mainOrderIdList = new ArrayList<>();
                for (int i = 0; i < myOrderResponse.getResult().size(); i++) {
                    mainOrderIdList.add(myOrderResponse.getResult().get(i).getMainOrderId());
                }
                //遍历相同的orderId,将相同的单子放到一个ShopCareBaseBean中
                for (int i = 0; i < mainOrderIdList.size(); i++) {
                    ShopCareBaseBean shopCareBaseBean = new ShopCareBaseBean();
                    shopCareBaseBean.setMainOrderId(mainOrderIdList.get(i));
                    shopCareBaseBean.setOrderAmountFee(myOrderResponse.getResult().get(i).getOrderAmountFee());
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans = new ArrayList<>();
                    for (int j = 0; j < myOrderResponse.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        if (mainOrderIdList.get(i).equals(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            orderSubDTOListBeans.add(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    shopCareBaseBean.setOrderSubList(orderSubDTOListBeans);
                    orderSubDTOListBeanList.add(shopCareBaseBean);
                }
                // Appends for a next page and replaces for page one; isLoadmore tells which
                // request this response answers.
                if (isLoadmore) {
                    customerOrderListAdapter.addData(orderSubDTOListBeanList);
                } else {
                    customerOrderListAdapter.setNewData(orderSubDTOListBeanList);
                }

                // Counts come from the adapter's list after the change, so they include every page
                // appended so far.
                mCurrentCounter = customerOrderListAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();
                LogUtil.w("总数据量","TOTAL_COUNTER:"+myOrderResponse.getTotal());
                // Load-more stays enabled only when at least PAGE_SIZE rows are shown; for example
                // a first page of 7 orders disables it, while 10 or more leaves
                // onLoadMoreRequested to compare against the total.
                if (customerOrderListAdapter.getData().size() < PAGE_SIZE){
                    customerOrderListAdapter.setEnableLoadMore(false);
                }else {
                    customerOrderListAdapter.setEnableLoadMore(true);
                }

            } else {
                // An empty result shows the placeholder; an empty first page clears the list held by the adapter.
                // A null response changes nothing except stopping the spinner.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    // Only a page-one response clears the list; an empty next page leaves the rows
                    // already shown.
                    customerOrderListAdapter.getData().clear();
                }
                customerOrderListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void batchCancellationOrderSuccess(CancelOrderBean cancelOrderBean) {

    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void orderDeleteSuccess(int position) {
        ToastUtil.show("删除成功");
        customerOrderListAdapter.getData().remove(position);
        customerOrderListAdapter.notifyItemRemoved(position);
        TOTAL_COUNTER--;
        tvOrderTotal.setText("共计：" + TOTAL_COUNTER + "单");

        if (TOTAL_COUNTER == 0){
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int position) {

    }

    @Override
    public void countDownTimerFinishRefresh() {

    }

    @Override
    public void onClickItem(String orderId, List<Long> listId) {

    }

    @Override
    public void onButtonClickItem(List<Long> id, int position) {
        // Asks before deleting; only the submit button sends the ids and row position to the
        // presenter, and both buttons dismiss the dialog.
        SpannableString confirmText = new SpannableString("是否确认删除该订单?");
        ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        reminderDialog.setContent(confirmText);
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

    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime, String childId, String logisticsAddress) {
        // Passes the logistics details as extras; bindUp goes as a Serializable, and the address
        // key is the lowercase "logisticsaddress".
        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("bindUp", (Serializable) bindUp);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("childId", childId);
        intent.putExtra("logisticsaddress", logisticsAddress);

        mContext.startActivity(intent);
    }

    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, List<Integer> bindUp) {
        // Starts the audit screen from the fragment itself and sends the sub-order list and their
        // bindUp numbers as Serializable extras.
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);

    }

    @Override
    public void onViewCardNumberItem(String orderId, int pageNum, int pageSize) {
        // Forwards the order id and the paging values supplied by the adapter; this pageNum
        // parameter shadows the fragment's own paging field.
        Intent intent = new Intent(mContext, ViewCardNumberActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pageNum", pageNum);
        intent.putExtra("pageSize", pageSize);
        mContext.startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the coming response as a next page before any check runs.
        isLoadmore = true;

        // Pull-to-refresh is disabled while this method decides and re-enabled at its end, which
        // comes before the delayed request below is sent.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", customerOrderListAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER+"");
        // Fewer than PAGE_SIZE rows means the list never filled a page, so loading ends with
        // loadMoreEnd(true). If mCurrentCounter has reached TOTAL_COUNTER, loading also ends.
        // Otherwise the next page is requested. Example with a total of 23: after 10 rows page 2
        // is requested, after 20 page 3, and at 23 loading ends.
        if (customerOrderListAdapter.getData().size() < PAGE_SIZE){
            customerOrderListAdapter.loadMoreEnd(true);
        }else if (mCurrentCounter >= TOTAL_COUNTER) {
            customerOrderListAdapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                // The page number advances before the 200 ms delayed request, which reads the
                // filter fields as they are when it runs.
                pageNum++;
                //延迟发起网络请求
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE,
                                    receiveName, receivePhone, 3,
                                    productFirstCategoryId, productMode, productName, strSelectDate, userId, queryType, subDistributorId);
                        }
                    }
                }, 200);
            } else {
                isLoadmore = true;
                customerOrderListAdapter.loadMoreFail();
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }

}
