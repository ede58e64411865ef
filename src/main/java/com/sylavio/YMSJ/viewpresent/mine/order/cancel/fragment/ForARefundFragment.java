/*
 * Shows a paged list of orders fetched through OrderListPresenter with the fixed status argument
 * 5, and groups each page's sub-orders under their main order id before MyOrderNewAdapter displays
 * them. onResume, pull-to-refresh, an EventBus message and the filter popup's reset each request
 * page 1 again; scrolling to the end asks for the next page until pageNum reaches the page count
 * from the last response. The shared pageNum field tells orderListResponse whether to replace the
 * list or append to it, so every request path sets it before calling the presenter. Adapter
 * callbacks open the detail, logistics or audit screens, or confirm a delete whose result removes
 * the row at the given position.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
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

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.home.product.OnLoadMoreListener;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewLogisticsActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewItemAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListContract;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListPresenter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * classPurpose: 待退款
 */
public class ForARefundFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View, MyOrderNewAdapter.clickItemListener {
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    /**
     * Shows an order count: the server total in orderListResponse, or the number of loaded rows
     * after a delete.
     */
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    /**
     * Empty-state container. It is shown when a response has a null result or when the last row is
     * deleted, and hidden whenever a non-null result arrives.
     */
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Tapping this view opens the filter popup through onClick.
     */
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    private MyOrderNewAdapter myOrderNewAdapter;
    /**
     * Created once in initData and handed to the adapter. After that it is only cleared and added
     * to, never reassigned, and each change is followed by a notify call on the adapter.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    /**
     * Holds the most recent popup. Each showPopupWindows call replaces it, and the dismiss and
     * confirm handlers of that popup use it.
     */
    private PopupWindow popupWindow;
    private Context mContext;
    private int logisticsNo;
    /**
     * Date filter code set by the radio listeners to one of "1" to "6", or to "" when the reported
     * button is unchecked. It is null until a date button is touched, and the confirm check uses
     * TextUtils.isEmpty, which treats null and "" alike. As a field, it keeps its value after the
     * popup closes.
     */
    private String strSelectDate;
    /**
     * The page being requested, starting at 1. orderListResponse reads it to decide whether to
     * clear the list, so the value must be set before the request is sent, not after.
     */
    private int pageNum = 1;
    /**
     * Page count from the latest response. It is 0 before the first response, so a load-more at
     * that point stops at the pageNum >= pages check (1 >= 0).
     */
    private int pages;

    public static ForARefundFragment newInstance() {
        return new ForARefundFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building intents, inflating the popup and creating the layout manager. Those
        // uses assume the fragment has been attached.
        mContext = context;
    }

    @Override
    public OrderListContract.Presenter initPresenter() {
        // The presenter gets this fragment as its view, so results come back through
        // orderListResponse, orderDeleteSuccess and the other contract callbacks below.
        return new OrderListPresenter(this);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public int onCreateView() {
        // Registration here is paired with the unregister in onDestroyView, so onGetMessage only
        // runs while the view exists. EventBus throws if the same subscriber registers twice
        // without unregistering in between.
        EventBus.getDefault().register(this);
        return R.layout.fragment_order_all;
    }

    @Override
    public void initData() {
        // The list and adapter are created here. initListener and orderListResponse both use
        // myOrderNewAdapter, so they rely on this method having run before them.
        orderSubDTOListBeanList = new ArrayList<>();
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList, getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(myOrderNewAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1. This drops appended pages and any filter
        // applied from the popup, because the request uses the empty arguments.
        pageNum = 1;
        // The arguments are: page, page size 10, then the slots the confirm button fills
        // (phone-name text, phone number text, 5, name-number text, date code), all empty here,
        // followed by 0 and four empty strings.
        mPresenter.getOrderList(pageNum, 10, "", "", 5, "", "", 0, "", "", "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        // 刷新待退款界面
        if (event.getMessage() == 10141 && event.getTag() == 1) {
            // The spinner appears at once. The reload runs 1500 ms later on a Handler bound to the
            // main thread, because ThreadMode.MAIN delivers this method on that thread.
            swipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    // The delayed runnable can run after the view has been torn down, so each
                    // reference is checked before it is used.
                    if (orderSubDTOListBeanList != null) {
                        // Clearing first shows an empty list while page 1 loads. orderListResponse
                        // clears again anyway, because pageNum is 1.
                        orderSubDTOListBeanList.clear();
                        myOrderNewAdapter.notifyDataSetChanged();
                    }
                    if (mPresenter != null) {
                        mPresenter.getOrderList(pageNum, 10, "", "", 5, "", "", 0, "", "", "", "");
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 1500);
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
        // Clicks on rows of the nested item adapter open OrderDetailActivity with the same extras
        // as onClickItem. The Serializable cast throws ClassCastException if the list passed in is
        // not a serializable implementation.
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String id, List<Long> idList) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) idList);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        });

        // SwipeRefreshLayout shows its own spinner on a pull. The reload waits 1500 ms, restarts
        // at page 1, and hides the spinner right after sending the request rather than when the
        // response arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        orderSubDTOListBeanList.clear();
                        myOrderNewAdapter.notifyDataSetChanged();
                        mPresenter.getOrderList(pageNum, 10, "", "", 5, "", "", 0, "", "", "", "");
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        // OnLoadMoreListener calls onLoading while the list scrolls. Each call posts a next-page
        // request that runs 1500 ms later.
        rcvOrder.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pages = 3 and pageNum = 3, the method returns without a
                        // request. With pageNum = 2, pageNum becomes 3 and page 3 is requested,
                        // and orderListResponse appends because pageNum is no longer 1.
                        if (pageNum >= pages) {
                            return;
                        }
                        pageNum++;
                        mPresenter.getOrderList(pageNum, 10, "", "", 5, "", "", 0, "", "", "", "");
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    @OnClick(R.id.tv_order_screen)
    public void onClick() {
        showPopupWindows();
    }

    private void showPopupWindows() {
        // Each tap inflates a fresh popup with new views and listeners. Only popupWindow and
        // strSelectDate live in fields, so the texts and radio checks start from the layout's
        // defaults every time.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        ConstraintLayout constraintLayout = (ConstraintLayout) contentView.findViewById(R.id.constraint_left);
        TextView tv_order_reset = contentView.findViewById(R.id.tv_order_reset);
        TextView tv_order_confirm = contentView.findViewById(R.id.tv_order_confirm);
        RadioGroup rg_select = (RadioGroup) contentView.findViewById(R.id.rg_select);
        RadioGroup rg_select_two = (RadioGroup) contentView.findViewById(R.id.rg_select_two);
        RadioButton rg_yesterday = (RadioButton) contentView.findViewById(R.id.rg_yesterday);
        RadioButton rg_last_week = (RadioButton) contentView.findViewById(R.id.rg_last_week);
        RadioButton rg_month = (RadioButton) contentView.findViewById(R.id.rg_month);
        RadioButton rg_3month = (RadioButton) contentView.findViewById(R.id.rg_3month);
        RadioButton rg_year = (RadioButton) contentView.findViewById(R.id.rg_year);
        RadioButton rg_last_year = (RadioButton) contentView.findViewById(R.id.rg_last_year);
        EditText et_name_number = (EditText) contentView.findViewById(R.id.et_name_number);
        EditText et_name_phone = (EditText) contentView.findViewById(R.id.et_name_phone);
        EditText et_phonenumber = (EditText) contentView.findViewById(R.id.et_phonenumber);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow可以获取焦点并能响应点击事件
        popupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 设置背景透明
        popupWindow.setOutsideTouchable(true);
        // Tapping the constraint_left area closes the popup without applying any filter.
        constraintLayout.setOnClickListener(v -> popupWindow.dismiss());

        @SuppressLint("InflateParams") View rootview = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        // showAtLocation is given a newly inflated view that is never attached, with right and
        // horizontal-centre gravity and no offset.
        popupWindow.showAtLocation(rootview, Gravity.CENTER_HORIZONTAL | Gravity.RIGHT, 0, 0);

        // All three watchers apply one rule. The confirm button turns colorPrimary if any of the
        // three fields has non-blank text, and stroke_color when all three are blank after
        // trimming. Because each watcher checks every field, the result is the same whichever
        // field changed. Only the colour changes here; whether confirm proceeds is decided in its
        // own click listener.
        TextWatcher nameNumberTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A field holding only spaces counts as blank because of trim().
                if ("".equals(et_name_number.getText().toString().trim()) && "".equals(et_name_phone.getText().toString().trim()) && "".equals(et_phonenumber.getText().toString().trim())) {
                    tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };

        et_name_number.addTextChangedListener(nameNumberTW);
        TextWatcher namePhoneTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(et_name_phone.getText().toString().trim()) && "".equals(et_name_number.getText().toString().trim()) && "".equals(et_phonenumber.getText().toString().trim())) {
                    tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };

        et_name_phone.addTextChangedListener(namePhoneTW);
        TextWatcher phoneNumTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(et_phonenumber.getText().toString().trim()) && "".equals(et_name_phone.getText().toString().trim()) && "".equals(et_name_number.getText().toString().trim())) {
                    tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };

        et_phonenumber.addTextChangedListener(phoneNumTW);
        // Reset clears the inputs and both radio groups, then reloads page 1 with no filters. The
        // popup stays open.
        tv_order_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_name_number.setText("");
                et_name_phone.setText("");
                et_phonenumber.setText("");
                rg_select.clearCheck();
                rg_select_two.clearCheck();
                pageNum = 1;
                mPresenter.getOrderList(1, 10, "", "", 5, "", "", 0, "", "", "", "");
            }
        });
        tv_order_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm proceeds when any of the three texts is non-blank or strSelectDate is
                // non-empty. Example: all texts blank with strSelectDate "4" requests page 1 with
                // date code "4" and closes the popup. When nothing is set, a toast asks the user
                // to pick a condition.
                if (TextUtils.isEmpty(et_name_number.getText().toString().trim()) && TextUtils.isEmpty(et_name_phone.getText().toString().trim()) && TextUtils.isEmpty(strSelectDate) && "".equals(et_phonenumber.getText().toString().trim())) {
                    ToastUtil.show("请选择筛选条件");
                } else {
                    pageNum = 1;
                    // Only this call passes filter values; every other request in this class uses
                    // the empty arguments. pageNum is set to 1 so that the response replaces the
                    // list.
                    mPresenter.getOrderList(1, 10, et_name_phone.getText().toString().trim(), et_phonenumber.getText().toString().trim(), 5, et_name_number.getText().toString().trim(), strSelectDate, 0, "", "", "", "");
                    popupWindow.dismiss();
                }
            }
        });
        // Each case acts only if its button is now checked. It clears the other group, stores its
        // date code, turns its own text white, resets the other two buttons of this row to the
        // main text colour, and colours confirm. If the callback reports the id while the button
        // is unchecked, the case empties strSelectDate and greys confirm.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int radioId) {
                // Any id outside the three cases, such as -1 for a cleared group, falls through
                // the switch without effect.
                switch (radioId) {
                    case R.id.rg_yesterday:
                        if (rg_yesterday.isChecked()) {
                            // Clearing the other group keeps at most one date option checked
                            // across both rows; it runs first because its listener empties
                            // strSelectDate.
                            rg_select_two.clearCheck();
                            strSelectDate = "1";
                            rg_yesterday.setTextColor(getResources().getColor(R.color.white));
                            rg_last_week.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            strSelectDate = "";
                            rg_yesterday.setTextColor(getResources().getColor(R.color.text_main_color));

                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    case R.id.rg_last_week:
                        if (rg_last_week.isChecked()) {
                            rg_select_two.clearCheck();
                            strSelectDate = "2";
                            rg_last_week.setTextColor(getResources().getColor(R.color.white));
                            rg_yesterday.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            strSelectDate = "";
                            rg_last_week.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    case R.id.rg_month:
                        if (rg_month.isChecked()) {
                            rg_select_two.clearCheck();
                            strSelectDate = "3";
                            rg_month.setTextColor(getResources().getColor(R.color.white));
                            rg_yesterday.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_week.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            strSelectDate = "";
                            rg_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                }
            }
        });
        // Mirrors the first row's listener for the second row, with date codes "4" to "6" and
        // rg_select as the group it clears.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_3month:
                        if (rg_3month.isChecked()) {
                            // Checking a button here clears the other group, whose listener then
                            // fires with the id being unchecked and empties strSelectDate, so the
                            // value is set after the clear.
                            rg_select.clearCheck();
                            strSelectDate = "4";
                            rg_3month.setTextColor(getResources().getColor(R.color.white));
                            rg_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            strSelectDate = "";
                            rg_3month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    case R.id.rg_year:
                        if (rg_year.isChecked()) {
                            rg_select.clearCheck();
                            strSelectDate = "5";
                            rg_year.setTextColor(getResources().getColor(R.color.white));
                            rg_3month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            strSelectDate = "";
                            rg_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    case R.id.rg_last_year:
                        if (rg_last_year.isChecked()) {
                            rg_select.clearCheck();
                            strSelectDate = "6";
                            rg_last_year.setTextColor(getResources().getColor(R.color.white));
                            rg_3month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            strSelectDate = "";
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tv_order_confirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Adapter-level row click. It builds the same intent as the nested listener in initListener,
     * so a change to the extras has to be made in both places.
     */
    @Override
    public void onClickItem(String id, List<Long> idList) {
        //订单详情
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("idS", (Serializable) idList);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Nothing is deleted until the user submits the dialog. The position goes to deleteOrder, and
     * orderDeleteSuccess later removes the row at the position it receives. Cancel only closes the
     * dialog.
     */
    @Override
    public void onButtonClickItem(List<Long> id, int position) {
        //删除订单列表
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
     * Forwards the tapped row's logistics values as intent extras. bindUpList is cast to
     * Serializable, so its runtime type must be serializable.
     */
    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUpList, String deliveryTime, String childId, String logisticsaddress, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOList) {
        //物流查看
        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("bindUp", (Serializable) bindUpList);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("childId", childId);
        intent.putExtra("logisticsaddress",logisticsaddress);
        mContext.startActivity(intent);
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOList, int mainOrderId, int position) {

    }

    @Override
    public void onViewCardNumberItem(String logisticsNo, int bindUp, int deliveryTime) {

    }

    /**
     * Opens the audit screen with the row's sub-orders and the count list. Unlike the other
     * navigation methods, it uses the fragment's own startActivity instead of going through
     * mContext.
     */
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList, List<Integer> multiplyCountList) {
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) orderSubList);
        intent.putExtra("bindUp", (Serializable) multiplyCountList);
        startActivity(intent);
    }

    @Override
    public void batchCancellationOrderSuccess(String id, CancelOrderBean cancelOrderBean, int mainOrderId) {

    }

    @Override
    public void loadFragment() {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void refreshList() {
    }

    @Override
    public void orderListResponse(MyOrderResponse myOrderResponse) {
        if (null != myOrderResponse) {
            // pages is stored for the load-more check. The total text comes from the response's
            // total, not from the size of the list.
            pages = myOrderResponse.getPages();
            tvOrderTotal.setText("共计：" + myOrderResponse.getTotal() + "单");
            // A null result shows the empty-state view and clears the list on any page. A non-null
            // result hides that view even when the result has no entries.
            if (myOrderResponse.getResult() != null) {

                lin_qs.setVisibility(View.GONE);
                // The list is emptied only for a first-page response; later pages add their groups
                // after the ones already shown.
                if (pageNum == 1) {
                    orderSubDTOListBeanList.clear();
                }
                // Collects distinct main order ids in the order they first appear. Example:
                // entries with main ids A, B, A produce groups A then B.
                List<String> mainOrderIdList = new ArrayList<>();
                for (int i = 0; i < myOrderResponse.getResult().size(); i++) {
                    if (!mainOrderIdList.contains(myOrderResponse.getResult().get(i).getMainOrderId())) {
                        mainOrderIdList.add(myOrderResponse.getResult().get(i).getMainOrderId());
                    }
                }
                // For each id, every matching sub-order from every entry in the result is gathered
                // into one ShopCareBaseBean. Entries that share a main id therefore become a
                // single row.
                for (int i = 0; i < mainOrderIdList.size(); i++) {
                    ShopCareBaseBean bean = new ShopCareBaseBean();
                    bean.setMainOrderId(mainOrderIdList.get(i));
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list = new ArrayList<>();
                    for (int k = 0; k < myOrderResponse.getResult().size(); k++) {
                        List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subList = myOrderResponse.getResult().get(k).getOrderSubDTOList();
                        for (int j = 0; j < subList.size(); j++) {
                            if (mainOrderIdList.get(i).equals(subList.get(j).getMainOrderId())) {
                                // bindUp is the sub-order's 1-based index within its own entry's
                                // sub-list, not its position in the merged group. Example: a match
                                // at j = 2 gets bindUp 3. The response objects themselves are
                                // modified.
                                subList.get(j).setBindUp(j + 1);
                                list.add(subList.get(j));
                            }
                        }
                    }
                    bean.setOrderSubList(list);
                    orderSubDTOListBeanList.add(bean);
                }
                // Redraws the whole list, because both replacing page 1 and appending a later page
                // can change any range of rows.
                myOrderNewAdapter.notifyDataSetChanged();
            } else {
                lin_qs.setVisibility(View.VISIBLE);
                orderSubDTOListBeanList.clear();
                myOrderNewAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void orderDeleteSuccess(int position) {
        //删除订单
        ToastUtil.show("订单删除成功");
        // Removes by position from the adapter's data, then animates only that row.
        myOrderNewAdapter.getData().remove(position);
        myOrderNewAdapter.notifyItemRemoved(position);
        // The count is recomputed from the rows now loaded, not from the server total. Example: 10
        // rows loaded, one deleted, and the text shows 9.
        tvOrderTotal.setText("共计：" + myOrderNewAdapter.getData().size() + "单");
        if (myOrderNewAdapter.getData().size() == 0) {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean orderDetailBean) {
        if (orderDetailBean != null) {
            // Hands the order timeout to the adapter. A null bean leaves the adapter's previous
            // value unchanged.
            int orderTimeOut = orderDetailBean.getOrderTimeOut();
            myOrderNewAdapter.setmOrderTimeOut(orderTimeOut);
        }
    }

}
