/*
 * Shows a paged list of customer orders for the host activity's user and lets the user filter it
 * through a sliding popup panel. initData reads the request parameters from the activity's intent
 * and builds the adapter, and initListener builds the popup and the swipe-to-refresh hook. Every
 * fetch goes to the presenter's getCustomerOrderList with a fixed 2 argument, and the answer comes
 * back in getCustomerOrderListOnSuccess. That callback groups the sub-orders of each main order
 * into one ShopCareBaseBean and either replaces or appends rows, depending on the isLoadmore flag.
 * refresh reloads page 1 with the live filter strings and onLoadMoreRequested advances pageNum;
 * both read the same filter fields and paging counters. refresh uses the adapter created in
 * initData, so it must not run before initData.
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
import com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.adapter.CustomerOrderListAdapter;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderStateContract;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderStatePresenter;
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

public class WaterSystemUnReceiverProductFragment extends BaseFragment<WaterSystemOrderStateContract.Presenter>
        implements WaterSystemOrderStateContract.View, CustomerOrderListAdapter.clickItemListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Placeholder row: made visible when a response holds no orders and hidden when it holds some.
     */
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    /**
     * Filled from the total in every non-null response.
     */
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    private Context mContext;
    /**
     * 1-based page index sent to the presenter: refresh resets it to 1 and onLoadMoreRequested
     * increments it before its delayed request.
     */
    private int pageNum = 1;
    /**
     * Each instance of this fragment keeps its own counters.
     */
    private int mCurrentCounter = 0;
    /**
     * Server total from the last non-empty response, compared with mCurrentCounter to decide
     * whether more pages exist; it starts at 0.
     */
    private int TOTAL_COUNTER ;
    /**
     * Rows per request, and also the threshold: while the adapter holds fewer rows than this,
     * load-more stays off.
     */
    private static final int PAGE_SIZE = 10;
    private CustomerOrderListAdapter customerOrderListAdapter;
    /**
     * Live filter values, copied from the popup's text fields as the user types and sent with
     * every refresh and load-more request: productName comes from etNameNumber, receiveName from
     * etNamePhone and receivePhone from etPhoneNumber.
     */
    private String productName = "", receiveName = "", receivePhone = "";
    /**
     * Snapshot of the filters at the last confirm or dismiss; the dismiss listener compares the
     * live values against it to decide whether to reload. confirmStrSelectDate starts null, like
     * strSelectDate.
     */
    private String confirmReceiveName = "", confirmReceivePhone = "", confirmProductName = "", confirmStrSelectDate;
    private String strSelectDate;//下单时间
    /**
     * Handed to the adapter in initData; each successful response reassigns it to a fresh list
     * holding only that page's groups, which is then passed to setNewData or addData.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private List<Integer> listId;
    private List<Integer> logisticsNoList;//物流单号集合
    private int pages;
    /**
     * Built once in initPopupWindows: constraintLayout is the panel that slides horizontally and
     * cldrawer is the view whose alpha fades.
     */
    private PopupWindow popupWindow;
    private ConstraintLayout constraintLayout, cldrawer;
    private int count = 0;
    /**
     * Tells the success handler whether to append (true, set by onLoadMoreRequested) or replace
     * (false, set by refresh).
     */
    private boolean isLoadmore;
    private String userId = "";
    private int logisticsNo;//物流单号
    /**
     * userId, queryType and subDistributorId come from intent extras and are passed unchanged into
     * every list request.
     */
    private int queryType;
    private String subDistributorId = "";
    private int productFirstCategoryId;//产品一级分类id
    private String title;
    /**
     * Set in initData from the title extra; it stays 0 when the title matches none of the checked
     * strings.
     */
    private int productMode;

    /**
     * Takes no arguments; all request parameters are read later from the host activity's intent.
     */
    public static WaterSystemUnReceiverProductFragment getInstance() {
        return new WaterSystemUnReceiverProductFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating the popup layouts and starting the detail, logistics and list
        // activities.
        this.mContext = context;
    }

    @Override
    public int onCreateView() {
        // Registering here and unregistering in onDestroyView gives each view lifetime exactly one
        // register and one unregister, which matters because EventBus rejects a second register of
        // the same subscriber.
        EventBus.getDefault().register(this);
        return R.layout.fragment_watersystem_state;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {
        // 10150 and 4 are the same message and tag extras this fragment puts on the
        // OrderDetailActivity intent; a matching event reloads page 1 with the current filters, on
        // the main thread because refresh touches views.
        if (messageEvent.getMessage() == 10150 && messageEvent.getTag() == 4) {
            refresh();
        }
    }

    @Override
    public void loadFragment() {
        // First load ignores the filter fields and sends empty name, phone, product and date
        // strings; isLoadmore is still false at this point, so the response replaces the adapter's
        // data.
        mPresenter.getCustomerOrderList(1, PAGE_SIZE, "", "", 2, productFirstCategoryId, productMode, "", "", userId, queryType, subDistributorId);
    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing extra, so userId and subDistributorId can
        // become null here and replace their "" defaults; the int extras fall back to 0.
        userId = getActivity().getIntent().getStringExtra("userId");
        subDistributorId = getActivity().getIntent().getStringExtra("subDistributorId");
        queryType = getActivity().getIntent().getIntExtra("queryType", 0);
        LogUtil.e("接收到的id", userId + "   " + queryType + "   " + subDistributorId);
        productFirstCategoryId = getActivity().getIntent().getIntExtra("productFirstCategoryId", 0);
        title = getActivity().getIntent().getStringExtra("title");
        // Exact string match on the title: either of the middle two titles gives 1, and calling
        // equals on the literal means a null title simply matches nothing and leaves productMode
        // at 0.
        if ("净水服务".equals(title)) {
            productMode = 3;
        } else if ("健康食品".equals(title)
                || "生物科技".equals(title)) {
            productMode = 1;
        } else if ("健康评估".equals(title)) {
            productMode = 2;
        }
        listId = new ArrayList<>();
        logisticsNoList = new ArrayList<>();
        orderSubDTOListBeanList = new ArrayList<>();
        // The fragment is passed in as the adapter's clickItemListener, so the adapter's row
        // buttons call back into onAuditingItem, onViewLogisticsItem and the other overrides
        // below.
        customerOrderListAdapter = new CustomerOrderListAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList, getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(customerOrderListAdapter);
        // Ties paging to rcvOrder; the adapter calls onLoadMoreRequested when the end of the list
        // is reached.
        customerOrderListAdapter.setOnLoadMoreListener(this, rcvOrder);
        customerOrderListAdapter.openLoadAnimation(1);

        // Row taps go through this separate listener and not the fragment's empty onClickItem. The
        // detail screen gets message 10150 and tag 4, which onGetMessage checks for when deciding
        // to refresh.
        customerOrderListAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String orderId, List<Long> listId) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) listId);
                intent.putExtra("id", orderId);
                intent.putExtra("message", 10150);
                intent.putExtra("tag", 4);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public WaterSystemOrderStateContract.Presenter initPresenter() {
        return new WaterSystemOrderStatePresenter(this);
    }

    @Override
    public void orderDeleteSuccess(int position) {

    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int position) {

    }

    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, List<Integer> bindUp) {
        // The Serializable casts succeed only if the runtime lists implement Serializable;
        // otherwise they throw ClassCastException before the activity starts.
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);
    }

    @Override
    public void onClickItem(String orderId, List<Long> listId) {

    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean result) {

    }

    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime, String childId, String logisticsAddress) {
        // Passes the logistics number, sub-order positions, delivery time and child id to the
        // logistics screen.
        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("bindUp", (Serializable) bindUp);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("childId", childId);
        mContext.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no event reaches refresh once the bound views are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.tv_order_screen)
    public void onClick() {
        // Starts the slide-in and fade-in, then shows the full-screen popup anchored to the right.
        showAnimation(cldrawer, constraintLayout);
        View centerView = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(centerView, Gravity.RIGHT, 0, 0);
    }

    private void showAnimation(View bgView, View contentView) {
        // Panel slides from 1000 px right to 0 in 200 ms while the background fades from 0 to 1
        // over the same time.
        ObjectAnimator.ofFloat(contentView, "translationX", 1000, 0).setDuration(200)
                .start();
        ObjectAnimator.ofFloat(bgView, "alpha", 0, 1).setDuration(200).start();
    }

    private void closeAnimation(View bgView, View contentView) {
        ObjectAnimator.ofFloat(bgView, "alpha", 1, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(contentView, "translationX", 0, 1000).setDuration(300).start();
        // Dismissal waits 300 ms, the length of the slide-out, so the panel finishes moving before
        // the window closes; dismissing then runs the dismiss listener.
        bgView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 300);
    }

    private void initPopupWindows() {
        View popupView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_screen_order, null);
        constraintLayout = (ConstraintLayout) popupView
                .findViewById(R.id.constraint_left);
        TextView tvOrderReset = (TextView) popupView.findViewById(R.id.tv_order_reset);
        TextView tvorderconfirm = (TextView) popupView.findViewById(R.id.tv_order_confirm);
        RadioGroup rg_select = (RadioGroup) popupView.findViewById(R.id.rg_select);
        RadioGroup rg_select_two = (RadioGroup) popupView.findViewById(R.id.rg_select_two);
        RadioButton rgYesterday = (RadioButton) popupView.findViewById(R.id.rg_yesterday);
        RadioButton rgLastWeek = (RadioButton) popupView.findViewById(R.id.rg_last_week);
        RadioButton rgMonth = (RadioButton) popupView.findViewById(R.id.rg_month);
        RadioButton rgThreeMonth = (RadioButton) popupView.findViewById(R.id.rg_3month);
        RadioButton rgYear = (RadioButton) popupView.findViewById(R.id.rg_year);
        RadioButton rgLastYear = (RadioButton) popupView.findViewById(R.id.rg_last_year);
        EditText etNameNumber = (EditText) popupView.findViewById(R.id.et_name_number);
        EditText etNamePhone = (EditText) popupView.findViewById(R.id.et_name_phone);
        final EditText etPhoneNumber = (EditText) popupView.findViewById(R.id.et_phonenumber);
        cldrawer = (ConstraintLayout) popupView
                .findViewById(R.id.cldrawer);
        // The window must be focusable for its EditTexts to
        // take input.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // A tap outside dismisses the window directly, without closeAnimation, but still runs the
        // dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        // Tapping the panel itself plays the closing animation, which dismisses the window once it
        // ends.
        constraintLayout.setOnClickListener(view -> closeAnimation(cldrawer, constraintLayout));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // strSelectDate stays null until a date button or Reset is used; a null date is
                // compared like any other value. The confirmed copies below are always updated.
                if (!(receiveName == null || receivePhone == null || productName == null)) {
                    // True when any of the four filters differs from its confirmed copy. Example:
                    // confirmed receiveName "" and the user types "A" then taps outside, so "A"
                    // differs and the list reloads. After Confirm, the copies already match, so
                    // the dismiss that follows does not send a second request.
                    boolean noChanged = !receiveName.equals(confirmReceiveName) || !receivePhone.equals(confirmReceivePhone) || !productName.equals(confirmProductName) || !TextUtils.equals(strSelectDate, confirmStrSelectDate);
                    if (noChanged) {
                        refresh();
                    }
                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
            }
        });
        // Each of the three watchers copies its own field into one filter string, then colours the
        // confirm button primary if any field has non-whitespace text and stroke_color if none
        // does; the chosen date is not part of this test.
        etNameNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored value is not trimmed although the emptiness test trims, so "  "
                // becomes productName "  " yet still greys the button.
                if (s != null) {
                    productName = s.toString();
                }
                if ("".equals(etNameNumber.getText().toString()
                        .trim())
                        && "".equals(etNamePhone.getText()
                        .toString().trim())
                        && "".equals(etPhoneNumber.getText()
                        .toString().trim())) {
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
                if (s != null) {
                    receiveName = s.toString();
                }
                if ("".equals(etNamePhone.getText()
                        .toString().trim())
                        && "".equals(etNameNumber.getText().toString()
                        .trim())
                        && "".equals(etPhoneNumber.getText()
                        .toString().trim())) {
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
                if (s != null) {
                    receivePhone = s.toString();
                }
                if ("".equals(etPhoneNumber.getText().toString().trim())
                        && "".equals(etNamePhone.getText()
                        .toString().trim())
                        && "".equals(etNameNumber.getText()
                        .toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        // Reset does not reload by itself. It sets strSelectDate to "", and the dismiss check
        // compares values and refreshes if they differ from the confirmed filters.
        tvOrderReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each setText("") also fires its watcher, which sets the matching filter string
                // to "" before the explicit assignments below.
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
            public void onClick(View view) {
                // Confirm needs at least one filter: a non-blank field or a non-empty date code.
                // Example: right after Reset every field is blank and strSelectDate is "", so only
                // the toast shows and the panel stays open.
                if (TextUtils.isEmpty(etNameNumber.getText().toString().trim())
                        && TextUtils.isEmpty(etNamePhone.getText().toString().trim())
                        && TextUtils.isEmpty(strSelectDate)
                        && "".equals(etPhoneNumber.getText().toString().trim())) {
                    ToastUtil.show("请选择筛选条件");
                } else {
                    // Reloads first, then snapshots the filters so the dismiss triggered by
                    // closeAnimation sees no change and does not reload again.
                    refresh();
                    confirmReceiveName = receiveName;
                    confirmReceivePhone = receivePhone;
                    confirmProductName = productName;
                    confirmStrSelectDate = strSelectDate;
                    closeAnimation(cldrawer, constraintLayout);
                }
            }
        });
        // The two radio groups act as one six-way date choice: checking a button here clears the
        // other group and stores a code from "1" to "6" in strSelectDate. Unchecking only restores
        // text colour and greys the button, and strSelectDate keeps its last code.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rg_yesterday:
                        // The listener also fires when a button becomes unchecked, so isChecked
                        // separates a new selection from a cleared one.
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
        // Mirror of rg_select for codes "4" to "6"; each selection clears rg_select so at most one
        // of the six stays checked.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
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
        // Building the popup here means popupWindow, cldrawer and constraintLayout exist before
        // tv_order_screen can be clicked.
        initPopupWindows();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    void refresh() {
        // Turns load-more off while page 1 is pending; the success handler turns it back on only
        // when the adapter holds at least PAGE_SIZE rows.
        customerOrderListAdapter.setEnableLoadMore(false);
        pageNum = 1;
        // With no presenter nothing is requested, but the paging fields below are still reset.
        if (mPresenter != null) {
            mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 2, productFirstCategoryId, productMode, productName, strSelectDate, userId, queryType, subDistributorId);
        }
        isLoadmore = false;
        // Provisional value; the success handler overwrites it with the adapter's real row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void batchCancellationOrderSuccess(CancelOrderBean result) {

    }

    @Override
    public void onViewCardNumberItem(String orderId, int pageNum, int pageSize) {

    }

    @Override
    public void onButtonClickItem(List<Long> id, int position) {

    }

    @Override
    public void getCustomerOrderListOnSuccess(MyOrderResponse result) {
        // The refresh spinner and load-more state are cleared before the null check, so they stop
        // even when the result is null.
        swipeRefreshLayout.setRefreshing(false);
        customerOrderListAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (result == null) return;
        pages = result.getPages();
        tvOrderTotal.setText("共计：" + result.getTotal() + "单");
        if (result.getResult() != null && result.getResult().size() > 0) {
            lin_qs.setVisibility(View.GONE);
            // Builds one ShopCareBaseBean per main order in this page; idList2 holds the main
            // order ids in the same order as the result list.
            orderSubDTOListBeanList = new ArrayList<>();
            List<String> idList2 = new ArrayList<>();
            for (int i = 0; i < result.getResult().size(); i++) {
                idList2.add(result.getResult().get(i).getMainOrderId());
            }
            for (int i = 0; i < idList2.size(); i++) {
                ShopCareBaseBean shopCareBaseBean = new ShopCareBaseBean();
                shopCareBaseBean.setMainOrderId(idList2.get(i));
                shopCareBaseBean.setOrderAmountFee(result.getResult().get(i).getOrderAmountFee());
                List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList = new ArrayList<>();
                // Keeps only sub-orders whose mainOrderId equals the parent's and sets bindUp to j
                // + 1, the 1-based position in the original list. Example: if the sub-order at j =
                // 1 belongs to another order, the kept ones get bindUp 1 and 3.
                for (int j = 0; j < result.getResult().get(i).getOrderSubDTOList().size(); j++) {
                    if (idList2.get(i).equals(result.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                        result.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                        orderSubList.add(result.getResult().get(i).getOrderSubDTOList().get(j));
                    }
                }
                shopCareBaseBean.setOrderSubList(orderSubList);
                orderSubDTOListBeanList.add(shopCareBaseBean);
            }
            // Load-more appends this page; a refresh or first load replaces everything.
            if (isLoadmore) {
                customerOrderListAdapter.addData(orderSubDTOListBeanList);
            } else {
                customerOrderListAdapter.setNewData(orderSubDTOListBeanList);
            }
            // Both counters drive onLoadMoreRequested. Example: with total 25, after pages 1 and 2
            // the adapter holds 20 rows, and 20 < 25 allows page 3; after page 3 it holds 25 and
            // paging ends.
            mCurrentCounter = customerOrderListAdapter.getData().size();
            TOTAL_COUNTER = result.getTotal();
            // Checks the accumulated row count: a first page of 7 rows turns load-more off, and
            // appended pages only raise the count.
            if (customerOrderListAdapter.getData().size() < PAGE_SIZE) {
                customerOrderListAdapter.setEnableLoadMore(false);
            } else {
                customerOrderListAdapter.setEnableLoadMore(true);
            }
        } else {
            // An empty page shows the placeholder; on refresh the old rows are cleared, while
            // during load-more they are kept.
            lin_qs.setVisibility(View.VISIBLE);
            if (!isLoadmore) {
                customerOrderListAdapter.getData().clear();
            }
            customerOrderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void countDownTimerFinishRefresh() {

    }


    @Override
    public void onLoadMoreRequested() {
        // Set first so the coming response is appended; pageNum is advanced only on the branch
        // that actually fetches.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", customerOrderListAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // With fewer than PAGE_SIZE rows there is no next page, so paging ends with the true
        // argument.
        if (customerOrderListAdapter.getData().size() < PAGE_SIZE) {
            customerOrderListAdapter.loadMoreEnd(true);
        } else {
            // Ends paging once the rows held reach the last reported total.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                customerOrderListAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    // The request is posted 200 ms later, and the runnable reads pageNum and the
                    // filters when it runs, not when it was posted.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Without a presenter no request is sent, but pageNum has already been
                            // advanced.
                            if (mPresenter != null) {
                                mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 2, productFirstCategoryId, productMode, productName, strSelectDate, userId, queryType, subDistributorId);
                            }
                        }
                    }, 200);
                } else {
                    isLoadmore = true;
                    customerOrderListAdapter.loadMoreFail();
                }
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }
}
