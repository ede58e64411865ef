/*
 * Shows the user's orders as a paged list with pull-to-refresh, and lets the user filter, delete
 * or cancel them. Every list request goes through mPresenter.getOrderList with the current page
 * and filter fields. orderListResponse groups each main order's sub-orders into a ShopCareBaseBean
 * row, replacing the rows on a page-1 load and appending them when isLoadmore is set. Filters are
 * edited in a full-screen popup drawer, and dismissing that popup triggers the filtered reload.
 * Delete and cancel go through confirmation dialogs and bottom popups, call the presenter, and
 * handle its replies in orderDeleteSuccess and batchCancellationOrderSuccess, which also post
 * EventBus messages.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.fragment;

import android.annotation.SuppressLint;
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
 * Serves as the presenter's view, the row listener of MyOrderNewAdapter and its load-more
 * listener, so all three sets of callbacks share the page counters and filter fields declared in
 * this class.
 */
public class OrderListStayPayFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View,
        MyOrderNewAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext;
    private MyOrderNewAdapter myOrderNewAdapter;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;

    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;

    /**
     * These two counters are static, so every instance of this fragment shares them, unlike
     * pageNum. mCurrentCounter holds the adapter's row count after the last response and is preset
     * to PAGE_SIZE whenever page 1 is requested. TOTAL_COUNTER holds the server's total.
     * onLoadMoreRequested and onFailed compare the two to decide whether more pages exist.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;
    /**
     * Rows requested per page, and also the row count below which load-more is switched off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page for the next request. Load-more increments it, onFailed steps it back, and
     * every reload resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Page count reported by the last response; load-more stops once pageNum would pass it.
     */
    private int pages;
    /**
     * Rows built by the latest response. initData hands the first instance to the adapter, and
     * orderListResponse assigns a fresh list each time before passing it to setNewData or addData.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;

    public static OrderListStayPayFragment newInstance() {
        return new OrderListStayPayFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for starting activities and inflating layouts; addressCheckResult also casts it to
        // Activity for its dialog.
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("订单","OrderListStayPayFragment");
        // Reloads page 1 on every resume, for example on return from the detail page. Text filters,
        // account, query type and date ranges are kept.
        refreshList();
    }

    @Override
    public OrderListContract.Presenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
    }

    @Override
    public int onCreateView() {
        // Registration here pairs with the unregister in onDestroyView, so onGetMessage only
        // receives events between the two calls.
        EventBus.getDefault().register(this);//注册eventbus

        // The cast requires the hosting activity to be a MyOrderActivity; orderListResponse uses
        // this reference to show or hide the host's ivTwo view.
        myOrderActivity  = (MyOrderActivity) getActivity();
        return R.layout.fragment_order_all;
    }

    @Override
    public void loadFragment() {
        // Requests page 1 only when no loading dialog is showing, so a load already in progress is
        // not sent twice. Unlike refreshList, it sends empty name, phone and product filters while
        // keeping the account, query type and both date ranges.
        if (!isLoadingDialogShowing()){
            mPresenter.getOrderList(1, PAGE_SIZE,"", "", 0, "", mAccountId,queryType,beginTime,endTime,beginCompleteTime,endCompleteTime);
        }
    }

    /**
     * Snapshot of the filters, taken both in the confirm click and in the popup's dismiss
     * listener.
     */
    private String confirmReceiveName;
    private String confirmReceivePhone;
    private String confirmProductName;
    private String confirmStrSelectDate;
    private String confirmAccountId;
    MyOrderActivity myOrderActivity;
    @Override
    public void initData() {
        orderSubDTOListBeanList=new ArrayList<>();
        // Fetches the order timeout, which getOrderTimeCountDownOnSuccess passes to the adapter
        // for its per-row countdown timers.
        mPresenter.getOrderTimeCountDown();
        // Created here, before initPopupWindows attaches it to the drawer's grid. It is built over
        // selectList, which getChildAccountOnSuccess and the expand toggle refill in place.
        accountGridAdapter = new AccountGridAdapter(getActivity(),selectList);
        myOrderNewAdapter = new MyOrderNewAdapter(R.layout.item_order_list_new,orderSubDTOListBeanList,getActivity(),this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(myOrderNewAdapter);
        //添加自动加载更多加载
        myOrderNewAdapter.setOnLoadMoreListener(this, rcvOrder);

        myOrderNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The child accounts for the logged-in user's mid come back in getChildAccountOnSuccess,
        // which fills the account grid.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(getActivity()).getMid(),getActivity());

        initDayReport();
    }


    private PopupWindow popupWindow;
    /**
     * 选择时间
     */
    private TimePickerView pvTimeDay;
    /**
     * Used by the picker callback to write both the label text and the query bounds in yyyy-MM-dd
     * form.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Builds one date picker that serves all four date labels. show(view) is called with the
     * tapped label, and that view comes back as v in onTimeSelect, so the callback uses v's id to
     * decide which of the four bounds to write.
     */
    private void initDayReport(){
        // Calendar:日历类 可以获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so month 0 here is the first month. This sets the
        // earliest selectable day, and endDate, left at the current moment, sets the latest.
        startDate.set(2013,0,1);

        (pvTimeDay= new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数
                String time = formatter.format(date);
                ((TextView)v).setText(time);

                // 只选了一端日期时清空已有的时间范围
                if((v.getId() == R.id.tvBeginDate || v.getId() == R.id.tvEndDate) && !(TextUtils.isEmpty(tvBeginDate.getText().toString()) && TextUtils.isEmpty(tvEndDate.getText().toString())) && (TextUtils.isEmpty(tvBeginDate.getText().toString()) || TextUtils.isEmpty(tvEndDate.getText().toString()))){
                    // Reached when the tapped label is one end of the order-date pair and the
                    // other label is still blank. The tapped label was just filled, so the
                    // not-both-empty test always holds here. Clearing both times drops a range
                    // left by a preset radio button, so a manually picked start is not paired with
                    // a preset's end.
                    beginTime = "";
                    endTime = "";
                }

                // Same rule for the completion-date pair: while only one completion label is
                // filled, any earlier completion range is dropped before the new bound is written.
                if((v.getId() == R.id.tv_com_begindate || v.getId() == R.id.tv_com_enddate) && !(TextUtils.isEmpty(tv_com_begindate.getText().toString()) && TextUtils.isEmpty(tv_com_enddate.getText().toString()))
                        && (TextUtils.isEmpty(tv_com_begindate.getText().toString()) || TextUtils.isEmpty(tv_com_enddate.getText().toString()))){
                    beginCompleteTime = "";
                    endCompleteTime = "";
                }


                if (v.getId() == R.id.tvBeginDate) {
                    // Start bounds begin at 00:00:00 and end bounds run to 23:59:59, so picking
                    // the same day for both ends selects that whole day. Picking a date also
                    // clears both preset radio groups of its pair, which makes the manual range
                    // the active one.
                    beginTime = formatter.format(date) + " 00:00:00";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();

                    // Called with 0 for the order-date pair here and with 1 for the completion
                    // pair below.
                    DateUtils.compareDate(0,beginTime,endTime);

                }else if(v.getId() == R.id.tvEndDate){
                    endTime = formatter.format(date) + " 23:59:59";
                    rg_select.clearCheck();
                    rg_select_two.clearCheck();

                    DateUtils.compareDate(0,beginTime,endTime);
                }else if(v.getId() == R.id.tv_com_begindate){
                    beginCompleteTime = formatter.format(date) + " 00:00:00";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();

                    DateUtils.compareDate(1,beginCompleteTime,endCompleteTime);
                }else if(v.getId() == R.id.tv_com_enddate){
                    endCompleteTime = formatter.format(date) + " 23:59:59";
                    rg_com_select.clearCheck();
                    rg_com_select_two.clearCheck();

                    DateUtils.compareDate(1,beginCompleteTime,endCompleteTime);
                }


            }
        }).setDecorView(cldrawer)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("","","","","","")//设置标签文字
                .isCenterLabel(false)//设置是否显示标签
                .setTitleSize(16)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.text_assist_color))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setTextXOffset(-60,
                        0, 60, 0, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.color_000))//设置选中项的颜色
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))//设置分割线的颜色
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setDate(selectedDate)//默认选中当前时间
                .isDialog(true)//是否显示为对话框样式
                .build())
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // The picker is shown as a dialog; when it closes, the filter popup is
                        // shown again at the right edge. The freshly inflated layout serves only
                        // as the parent argument of showAtLocation.
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_old, null);
                        popupWindow.showAtLocation(inflate, Gravity.RIGHT, 0, 0);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps onGetMessage from reaching the adapter while the view is torn
        // down. The adapter's countdown timers are then cancelled so they stop updating rows.
        EventBus.getDefault().unregister(this);//反注册eventbus

        //界面销毁时 停止时间计数器
        myOrderNewAdapter.cancelAllTimers();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message){
        // Acts only on message 10140 with tag 1, the same pair this fragment puts in the extras
        // when it opens OrderDetailActivity from an inner row click. It reloads page 1 with empty
        // name, phone and product filters but keeps the account, query type and date ranges. Like
        // the other reloads, it clears isLoadmore so the response replaces the rows.
        if(message.getMessage()  == 10140 && message.getTag() == 1) {
            //停止时间计数器
            myOrderNewAdapter.cancelAllTimers();
            myOrderNewAdapter.setEnableLoadMore(false);
            pageNum=1;
            if (mPresenter != null){
                mPresenter.getOrderList(pageNum, PAGE_SIZE,"", "", 0, "", mAccountId,queryType,beginTime,endTime,beginCompleteTime,endCompleteTime);
            }

            isLoadmore =false;
            mCurrentCounter = PAGE_SIZE;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Inner-row clicks open the detail page with the ids and with the message 10140 and tag 1
        // extras that onGetMessage matches; the outer onClickItem further down opens the same page
        // without those extras.
        myOrderNewAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String id, List<Long> idS) {
                Intent intent=new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) idS);
                intent.putExtra("id",id);
                intent.putExtra("message", 10140);
                intent.putExtra("tag", 1);
                mContext.startActivity(intent);
            }
        });

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //停止时间计数器
                myOrderNewAdapter.cancelAllTimers();
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum=1;
                if (mPresenter != null)
                    mPresenter.getOrderList(pageNum, PAGE_SIZE,receiveName, receivePhone, 0, productName, mAccountId,queryType,beginTime,endTime,beginCompleteTime,endCompleteTime);
                isLoadmore =false;
                mCurrentCounter = PAGE_SIZE;
            }
        });
        // The drawer popup and its listeners are built here, so the tv_order_screen click and the
        // picker's dismiss handler both use the popup created by this call.
        initPopupWindows();
    }

    /** popupwindow 筛选*/
    private ConstraintLayout cldrawer;
    /**
     * constraintLayout is the drawer panel that slides in. cldrawer is the full-screen mask behind
     * it that fades, and it is also the decor view given to the picker.
     */
    private ConstraintLayout constraintLayout;
    @OnClick(R.id.tv_order_screen)
    public void onClick() {
            // Starts the slide and fade before the popup is shown, so the panel begins off-screen
            // at x=1000 and reaches 0 after 200 ms.
            showAnimation(cldrawer, constraintLayout);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(inflate, Gravity.RIGHT, 0, 0);
    }

    /**
     * Both animators run in parallel for 200 ms: the panel slides from translationX 1000 to 0
     * while the mask fades from alpha 0 to 1.
     */
    private void showAnimation(View maskView, View contentView) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(contentView, "translationX", 1000, 0);
        translationX.setDuration(200);
        translationX.start();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(maskView, "alpha", 0, 1);
        alpha.setDuration(200);
        alpha.start();
    }

    /**
     * Reverses showAnimation with a 300 ms slide. The popup is dismissed only after the same 300
     * ms delay, so the panel finishes leaving before the window closes. That dismissal then fires
     * the popup's dismiss listener, which performs the filtered reload.
     */
    private void closeAnimation(View maskView, View contentView){
        ObjectAnimator alpha = ObjectAnimator.ofFloat(maskView, "alpha", 1, 0);
        alpha.setDuration(200);
        alpha.start();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(contentView, "translationX", 0, 1000);
        translationX.setDuration(300);
        translationX.start();

        maskView.postDelayed(()->{
            popupWindow.dismiss();
        }, 300);
    }
    /**
     * rg_select holds last month, current month and last year, while rg_select_two holds current
     * year alone. Their listeners clear each other, so the two groups act as a single choice. The
     * rg_com_ pair below works the same way for the completion-date range.
     */
    RadioGroup rg_select,rg_select_two;
    TextView tvBeginDate,tvEndDate;
    /**
     * Cancellation reason for the flow currently open in doCancel. The reason popup's
     * onStringContent sets it, and BatchCancellationOrder sends it.
     */
    private String strContent;
    private AccountGridAdapter accountGridAdapter;

    RadioGroup rg_com_select,rg_com_select_two;
    TextView tv_com_begindate,tv_com_enddate;
    private Group group;
    /**
     * Inflates the filter drawer once and wires it up. The text fields, account grid and radio
     * groups write the filter fields, the date labels open the shared picker, reset clears
     * everything, and confirm closes the drawer. The reload itself happens in the popup's dismiss
     * listener, so any dismissal, including an outside touch, requests page 1 with the current
     * filters.
     */
    private void initPopupWindows(){
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = inflate.findViewById(R.id.constraint_left);
        TextView tvOrderReset = inflate.findViewById(R.id.tv_order_reset);
        TextView tvorderconfirm = inflate.findViewById(R.id.tv_order_confirm);
        MyGridView gridView = inflate.findViewById(R.id.grid_view);
        CheckBox cbOpenStatus = inflate.findViewById(R.id.cb_open_status);
        ImageView imgStatusOpen = inflate.findViewById(R.id.img_status_open);
        group = inflate.findViewById(R.id.group);
        rg_select = inflate.findViewById(R.id.rg_select);
        rg_select_two = inflate.findViewById(R.id.rg_select_two);
        RadioButton rg_last_month = inflate.findViewById(R.id.rg_last_month);
        RadioButton rg_current_month = inflate.findViewById(R.id.rg_current_month);
        RadioButton rg_last_year = inflate.findViewById(R.id.rg_last_year);
        RadioButton rg_current_year = inflate.findViewById(R.id.rg_current_year);

        rg_com_select = inflate.findViewById(R.id.rg_com_select);
        rg_com_select_two = inflate.findViewById(R.id.rg_com_select_two);
        RadioButton rg_com_last_month = inflate.findViewById(R.id.rg_com_last_month);
        RadioButton rg_com_current_month = inflate.findViewById(R.id.rg_com_current_month);
        RadioButton rg_com_last_year = inflate.findViewById(R.id.rg_com_last_year);
        RadioButton rg_com_current_year = inflate.findViewById(R.id.rg_com_current_year);

        tvBeginDate = inflate.findViewById(R.id.tvBeginDate);
        tv_com_begindate = inflate.findViewById(R.id.tv_com_begindate);
        tvEndDate = inflate.findViewById(R.id.tvEndDate);
        tv_com_enddate = inflate.findViewById(R.id.tv_com_enddate);
        tvBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTimeDay.setTitleText("选择开始时间");
                pvTimeDay.show(tvBeginDate);
            }
        });
        tv_com_begindate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTimeDay.setTitleText("选择开始时间");
                pvTimeDay.show(tv_com_begindate);
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTimeDay.setTitleText("选择结束时间");
                pvTimeDay.show(tvEndDate);
            }
        });
        tv_com_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTimeDay.setTitleText("选择结束时间");
                pvTimeDay.show(tv_com_enddate);
            }
        });

        final EditText etNameNumber = inflate.findViewById(R.id.et_name_number);
        final EditText etNamePhone = inflate.findViewById(R.id.et_name_phone);
        final EditText etPhone = inflate.findViewById(R.id.et_phonenumber);
        cldrawer = inflate.findViewById(R.id.cldrawer);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);

        gridView.setAdapter(accountGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position sets queryType: 0 for the first entry, 1 for the second and 2
                // for any later entry. The account id is the entry's user id, or "0" when that id
                // is empty; reset instead sets it to an empty string.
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
                // Any account choice turns the confirm button to the primary color.
                tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Expanding fills the grid with every child account from the last
                // getChildAccountOnSuccess. Collapsing rebuilds the single 全部 entry, which has an
                // empty id. selectList is refilled in place with clear and addAll, keeping the
                // same list object the grid adapter was built with, and then the adapter is
                // notified.
                if (isChecked) {
                    cbOpenStatus.setText("收起");
                    imgStatusOpen.animate().rotation(180).setDuration(400).start();
                    if (selectList != null) {
                        selectList.clear();
                    }

                    if (selectList != null) {
                        selectList.addAll(childAccountAllData);
                    }
                    accountGridAdapter.notifyDataSetChanged();
                } else {
                    cbOpenStatus.setText("展开");
                    imgStatusOpen.animate().rotation(0).setDuration(400).start();

                    childAccountDefaultData.clear();
                    CompleteStatusOfOrderIncomeListBean bean = new CompleteStatusOfOrderIncomeListBean();
                    bean.setId("");
                    bean.setRealName("全部");
                    childAccountDefaultData.add(0,bean);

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

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal reloads page 1. Load-more is switched off until the response
                // decides, and a null account id is sent as an empty string. The current filters
                // are copied into the confirm fields, and isLoadmore is cleared so
                // orderListResponse replaces the rows instead of appending them.
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (mAccountId == null) {
                    mAccountId = "";
                }
                if (mPresenter != null) {
                    mPresenter.getOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 0, productName, mAccountId, queryType,beginTime,endTime,beginCompleteTime,endCompleteTime);
                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                confirmAccountId = mAccountId;

                isLoadmore =false;
                mCurrentCounter = PAGE_SIZE;
            }
        });
        // Tapping the drawer panel closes it with the same animation as confirm, so it also leads
        // to the reload on dismiss.
        constraintLayout.setOnClickListener(view -> {
            closeAnimation(cldrawer,constraintLayout);
        });

        // The three watchers store text exactly as typed, without trimming: et_name_number goes
        // into productName, et_name_phone into receiveName and et_phonenumber into receivePhone.
        // The confirm button turns to the primary color once any of the three holds non-blank
        // text.
        etNameNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框不为空时 赋值
                if (s != null){
                    productName = s.toString();
                }
                if(!"".equals(etNameNumber.getText().toString().trim()) || !"".equals(etNamePhone.getText().toString().trim()) || !"".equals(etPhone.getText().toString().trim())){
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
                //输入框不为空时 赋值
                if (s != null){
                    receiveName = s.toString();
                }
                if(!"".equals(etNamePhone.getText().toString().trim()) || !"".equals(etNameNumber.getText().toString().trim()) || !"".equals(etPhone.getText().toString().trim())){
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框不为空时 赋值
                if (s != null){
                    receivePhone = s.toString();
                }

                if(!"".equals(etPhone.getText().toString().trim()) || !"".equals(etNamePhone.getText().toString().trim()) || !"".equals(etNameNumber.getText().toString().trim())){
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        tvOrderReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears state and sends no request; the request happens when the popup
                // is later dismissed. Setting the edit texts to "" also runs the watchers, and the
                // filter fields are then cleared explicitly as well.
                pageNum = 1;
                etNameNumber.setText("");
                etNamePhone.setText("");
                etPhone.setText("");

                rg_select.clearCheck();
                rg_select_two.clearCheck();
                rg_com_select.clearCheck();
                rg_com_select_two.clearCheck();
                tvBeginDate.setText("");
                tvEndDate.setText("");

                tv_com_begindate.setText("");
                tv_com_enddate.setText("");

                receiveName = "";
                receivePhone = "";
                productName = "";
                strSelectDate = "";
                mAccountId = "";
                beginTime = "";
                endTime = "";
                beginCompleteTime = "";
                endCompleteTime = "";
                // Any exception from the adapter here is printed and reset carries on.
                try{
                    accountGridAdapter.singleChoose(0);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Unchecking collapses the grid through the checkbox listener, which rebuilds the
                // single-entry list. If the box was already unchecked, the listener is not called.
                cbOpenStatus.setChecked(false);

            }
        });

        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm prepares page-1 state and copies the filters, then starts
                // closeAnimation. The request is sent from the dismiss listener after the 300 ms
                // close delay.
                myOrderNewAdapter.setEnableLoadMore(false);
                pageNum = 1;

                isLoadmore =false;
                mCurrentCounter = PAGE_SIZE;

                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
                confirmAccountId = mAccountId;

                closeAnimation(cldrawer,constraintLayout);
            }
        });
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset writes the order-date range and sets strSelectDate ("1" to "3" here,
                // "4" for current year). It then clears the other group and the manual date
                // labels, and recolors the buttons. The day is appended directly to the month
                // prefix returned by DateUtils, and the first two dash-separated parts of that
                // prefix are parsed as year and month for getDaysOfMonth.
                switch (checkedId){
                    case R.id.rg_last_month:
                        if(rg_last_month.isChecked()){
                            strSelectDate="1";
                            beginTime = DateUtils.getLsatMonth() + "01" + " 00:00:00";
                            // For a month with 30 days, the end becomes the prefix plus "30
                            // 23:59:59", and the start is the prefix plus "01 00:00:00".
                            endTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]),Integer.parseInt(DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";

                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");

                            rg_last_month.setTextColor(getResources().getColor(R.color.white));
                            rg_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_current_month:
                        if(rg_current_month.isChecked()){
                            strSelectDate="2";
                            beginTime = DateUtils.getCurMonth() + "01" + " 00:00:00";
                            endTime = DateUtils.getCurMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getCurMonth().split("-")[0]),Integer.parseInt(DateUtils.getCurMonth().split("-")[1])) + " 23:59:59";

                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");

                            rg_current_month.setTextColor(getResources().getColor(R.color.white));
                            rg_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_last_year:
                        if(rg_last_year.isChecked()){
                            strSelectDate="3";
                            // Last year spans the whole previous calendar year, computed as
                            // getCurYear minus one.
                            beginTime = (DateUtils.getCurYear()-1) + "-01-01 00:00:00";
                            endTime = (DateUtils.getCurYear()-1) + "-12-31 23:59:59";
                            rg_select_two.clearCheck();
                            tvBeginDate.setText("");
                            tvEndDate.setText("");

                            rg_last_year.setTextColor(getResources().getColor(R.color.white));
                            rg_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                }
            }
        });

        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Current year sits in its own group, so checking it clears rg_select and the
                // manual date labels.
                if (checkedId == R.id.rg_current_year) {
                    if (rg_current_year.isChecked()) {
                        strSelectDate="4";
                        beginTime = DateUtils.getCurYear() + "-01-01 00:00:00";
                        endTime = DateUtils.getCurYear() + "-12-31 23:59:59";
                        rg_select.clearCheck();
                        tvBeginDate.setText("");
                        tvEndDate.setText("");
                        rg_current_year.setTextColor(getResources().getColor(R.color.white));
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        rg_current_year.setTextColor(getResources().getColor(R.color.text_main_color));
                    }
                }
            }
        });

        rg_com_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same presets as rg_select, but these write beginCompleteTime and
                // endCompleteTime. strSelectDate is shared by both sections, so it reflects
                // whichever preset was chosen last in either one.
                switch (checkedId){
                    case R.id.rg_com_last_month:
                        if(rg_com_last_month.isChecked()){
                            strSelectDate="1";
                            beginCompleteTime = DateUtils.getLsatMonth() + "01" + " 00:00:00";
                            endCompleteTime = DateUtils.getLsatMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getLsatMonth().split("-")[0]),Integer.parseInt(DateUtils.getLsatMonth().split("-")[1])) + " 23:59:59";

                            rg_com_select_two.clearCheck();
                            tv_com_begindate.setText("");
                            tv_com_enddate.setText("");

                            rg_com_last_month.setTextColor(getResources().getColor(R.color.white));
                            rg_com_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_com_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_com_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_com_current_month:
                        if(rg_com_current_month.isChecked()){
                            strSelectDate="2";
                            beginCompleteTime = DateUtils.getCurMonth() + "01" + " 00:00:00";
                            endCompleteTime = DateUtils.getCurMonth() + DateUtils.getDaysOfMonth(Integer.parseInt(DateUtils.getCurMonth().split("-")[0]),Integer.parseInt(DateUtils.getCurMonth().split("-")[1])) + " 23:59:59";

                            rg_com_select_two.clearCheck();
                            tv_com_begindate.setText("");
                            tv_com_enddate.setText("");

                            rg_com_current_month.setTextColor(getResources().getColor(R.color.white));
                            rg_com_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_com_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_com_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                    case R.id.rg_com_last_year:
                        if(rg_com_last_year.isChecked()){
                            strSelectDate="3";
                            beginCompleteTime = (DateUtils.getCurYear()-1) + "-01-01 00:00:00";
                            endCompleteTime = (DateUtils.getCurYear()-1) + "-12-31 23:59:59";

                            rg_com_select_two.clearCheck();
                            tv_com_begindate.setText("");
                            tv_com_enddate.setText("");

                            rg_com_last_year.setTextColor(getResources().getColor(R.color.white));
                            rg_com_last_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_com_current_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_com_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                        }
                        break;
                }
            }
        });
        rg_com_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rg_com_current_year) {
                    if (rg_com_current_year.isChecked()) {
                        strSelectDate="4";
                        beginCompleteTime = DateUtils.getCurYear() + "-01-01 00:00:00";
                        endCompleteTime = DateUtils.getCurYear() + "-12-31 23:59:59";

                        rg_com_select.clearCheck();
                        tv_com_begindate.setText("");
                        tv_com_enddate.setText("");

                        rg_com_current_year.setTextColor(getResources().getColor(R.color.white));
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        rg_com_current_year.setTextColor(getResources().getColor(R.color.text_main_color));
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                    }
                }
            }
        });
    }

    @Override
    public void onClickItem(String id,List<Long> idS) {
        Intent intent=new Intent(mContext,OrderDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("idS", (Serializable) idS);
        mContext.startActivity(intent);
    }

    @Override
    public void onButtonClickItem(final List<Long> ids, int position) {
        // Delete asks for confirmation first. Only the submit button calls deleteOrder, and it
        // passes the adapter position so that orderDeleteSuccess can remove that same row.
        SpannableString strContent = new SpannableString("是否确认删除该订单?");
        final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
        reminderDialog.setContent(strContent);
        reminderDialog.setSubmitAndCancle("确 定","取 消");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                mPresenter.deleteOrder(ids,position);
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
    public void onViewLogisticsItem(String logisticsNo,List<Integer> bindUp, String deliveryTime,String id,String address,List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list) {
        // Passes the logistics number, the bindUp indexes, the delivery time, the sub-order id
        // under the key childId, and the address; the sub-order list argument is not passed on.
        Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("bindUp", (Serializable) bindUp);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("childId", id);
        intent.putExtra("logisticsaddress", address);
        mContext.startActivity(intent);
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status,int position) {
        doCancel(list,status,position);
    }

    private BackgroundDarkPopupWindow sharePop;
    private BackgroundDarkPopupWindow sharePopOne;
    private BackgroundDarkPopupWindow sharePopTwo;
    private BackgroundDarkPopupWindow sharePopCancel;
    /**
     * Set to 2 when the sub-order picker branch of doCancel runs.
     */
    private int poptag;

    /**
     * Order timeout from getOrderTimeCountDownOnSuccess, which is also given to the adapter.
     */
    private int mOrderTimeOut;
    @SuppressLint("ResourceType")
    void doCancel(final List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list, int status,int position) {

        strContent = "";
        final List<Long> idList = new ArrayList<>();
        // Ids that are not numbers are skipped, so idList can be shorter than list. Only the 1 or
        // 3 branch uses it.
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isNumber(list.get(i).getId())) {
                idList.add(Long.parseLong(list.get(i).getId()));
            }
        }
        if (status == 5 || status == 6 || status == 19) {
            // 选择取消明细popupWindow
            poptag = 2;

            CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
            sharePop = cancelOrderDataPopUtils.initSharePop(getActivity(), getActivity(), null, list);

            if (cancelOrderDataPopUtils.getView() != null) {
                RelativeLayout rlAll = (RelativeLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                LinearLayout llContent = (LinearLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                // The popup content slides up from translationY 2000 while its background fades in
                // over 200 ms. The window appears at the bottom, with the host's
                // top_navigation_bar view as the parent.
                ObjectAnimator.ofFloat(llContent, "translationY", new float[]{2000, 0}).setDuration(200).start();
                ObjectAnimator.ofFloat(rlAll, "alpha", new float[]{0.0f, 1.0f}).setDuration(200).start();
            }
            // 设置layout在PopupWindow中显示的位置
            sharePop.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);

            cancelOrderDataPopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                @Override
                public void onBtnSureClick(final List<Long> listid) {
                    // The picked ids arrive as listid. The picker popup closes before the reason
                    // popup opens, and the first sub-order's payStatus and payType configure that
                    // reason popup.
                    sharePop.dismiss();

                    //填写取消原因popupWindow
                    CancelOrderButtomPopUtils cancelOrderButtomPopUtils = new CancelOrderButtomPopUtils();
                    sharePopOne = cancelOrderButtomPopUtils.initSharePop(getActivity(), getActivity(), list.get(0).getPayStatus(),list.get(0).getPayType());

                    if (cancelOrderButtomPopUtils.getView() != null) {
                        RelativeLayout rlAll = (RelativeLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent = (LinearLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(llContent, "translationY", new float[]{2000, 0}).setDuration(200).start();
                        ObjectAnimator.ofFloat(rlAll, "alpha", new float[]{0.0f, 1.0f}).setDuration(200).start();
                    }
                    //设置layout在PopupWindow中显示的位置
                    sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
                    //调用
                    cancelOrderButtomPopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                        @Override
                        public void onBtnSureClick() {
                            // This reads the strContent field filled by onStringContent, not a
                            // local. It is cleared when doCancel starts, so only a reason chosen
                            // in this cancellation passes this check.
                            if (TextUtils.isEmpty(strContent)) {
                                ToastUtil.show("请选择取消订单原因");
                            } else {//填写取消原因popupWindow
                                sharePopOne.dismiss();
                                SpannableString strContent1 = new SpannableString("是否确认取消该订单?");
                                final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                                reminderDialog.setContent(strContent1);
                                reminderDialog.setSubmitAndCancle("确 定", "取 消");
                                reminderDialog.setSubmitOnclickListener(() -> {
                                    // Sends the ids picked in the first popup rather than idList,
                                    // together with the position that the success callback
                                    // receives.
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
                        }

                        @Override
                        public void onStringContent(String content) {
                            strContent = content;
                        }
                    });
                }

                @Override
                public void onCheckBoxTure() {

                }

                @Override
                public void onCheckBoxFalse() {

                }
            });
        } else if (status == 1 || status == 3) {
            //填写取消原因popupWindow
            CancelOrderButtomPopUtils cancelOrderButtomPopUtils = new CancelOrderButtomPopUtils();
            sharePopOne = cancelOrderButtomPopUtils.initSharePop(getActivity(), getActivity(), list.get(0).getPayStatus(),list.get(0).getPayType());

            if (cancelOrderButtomPopUtils.getView() != null) {
                RelativeLayout rlAll = (RelativeLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.rlAll);
                LinearLayout llContent = (LinearLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(llContent, "translationY", new float[]{2000, 0}).setDuration(200).start();
                ObjectAnimator.ofFloat(rlAll, "alpha", new float[]{0.0f, 1.0f}).setDuration(200).start();
            }
            //设置layout在PopupWindow中显示的位置
            sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
            //调用
            cancelOrderButtomPopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                @Override
                public void onBtnSureClick() {
                    if (TextUtils.isEmpty(strContent)) {
                        ToastUtil.show("请选择取消订单原因");
                    } else {//填写取消原因popupWindow
                        sharePopOne.dismiss();
                        SpannableString strContent1 = new SpannableString("是否确认取消该订单?");
                        final ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                        reminderDialog.setContent(strContent1);
                        reminderDialog.setSubmitAndCancle("确 定", "取 消");
                        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                            @Override
                            public void onSubmitClick() {
                                // This branch sends idList, which holds every numeric sub-order id
                                // of the main order.
                                mPresenter.BatchCancellationOrder(list.get(0).getMainOrderId(), strContent, idList,position);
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
                }

                @Override
                public void onStringContent(String content) {
                    strContent = content;
                }
            });
        }
    }

    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list,List<Integer> bindUp) {
        // Opens the return-audit page with the whole sub-order list and the bindUp indexes as
        // serializable extras.
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("bindUp", (Serializable) bindUp);
        startActivity(intent);
    }

    @Override
    public void refreshList() {
        // Reloads page 1 with every current filter, including the typed text; onResume and both
        // cancellation outcomes call it. Timers are cancelled before the rows are replaced,
        // load-more waits for the response, and mCurrentCounter is preset to PAGE_SIZE until that
        // response sets the real count.
        myOrderNewAdapter.cancelAllTimers();
        myOrderNewAdapter.setEnableLoadMore(false);
        pageNum=1;
        if (mPresenter != null) {
            mPresenter.getOrderList(pageNum, PAGE_SIZE,receiveName, receivePhone, 0, productName, mAccountId,queryType,beginTime,endTime,beginCompleteTime,endCompleteTime);
        }

        isLoadmore =false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void orderListResponse(MyOrderResponse myOrderResponse) {

        // Both indicators stop before parsing, so they also stop when the response is null.
        swipeRefreshLayout.setRefreshing(false);
        myOrderNewAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (myOrderResponse!=null) {
            pages = myOrderResponse.getPages();
            // The total is the server's count across all pages, not the number of rows shown.
            tvOrderTotal.setText("共计："+myOrderResponse.getTotal()+"单");
            if (myOrderResponse.getResult()!=null&&myOrderResponse.getResult().size()>0){
                if (myOrderActivity !=null){
                    myOrderActivity.ivTwo.setVisibility(View.VISIBLE);
                }
                //改变订单列表内容
                lin_qs.setVisibility(View.GONE);
                // Builds one ShopCareBaseBean per main order in the response, carrying its fees,
                // its address-change flag and its own sub-orders.
                orderSubDTOListBeanList = new ArrayList<>();
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < myOrderResponse.getResult().size(); i++) {
                    strings.add(myOrderResponse.getResult().get(i).getMainOrderId());
                }
                for (int i = 0; i < strings.size(); i++) {
                    ShopCareBaseBean shopCareBaseBean = new ShopCareBaseBean();
                    shopCareBaseBean.setMainOrderId(strings.get(i));
                    shopCareBaseBean.setOrderAmountFee(myOrderResponse.getResult().get(i).getOrderAmountFee());
                    shopCareBaseBean.setProductAmountFee(myOrderResponse.getResult().get(i).getProductAmountFee());

                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans = new ArrayList<>();
                    // Only sub-orders whose mainOrderId equals the parent's are kept. bindUp is j
                    // + 1, the one-based index in the original sub-list, so skipped entries still
                    // use up a number. For example, with three sub-orders where the second belongs
                    // to another main order, the kept ones get 1 and 3.
                    for (int j = 0; j < myOrderResponse.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        if (strings.get(i).equals(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            orderSubDTOListBeans.add(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    shopCareBaseBean.setOrderSubList(orderSubDTOListBeans);
                    shopCareBaseBean.setHasChangeAddress(myOrderResponse.getResult().get(i).isHasChangeAddress());
                    orderSubDTOListBeanList.add(shopCareBaseBean);
                }

                // isLoadmore separates the two kinds of caller: load-more appends the new page,
                // and every reload replaces all rows.
                if (isLoadmore) {
                    myOrderNewAdapter.addData(orderSubDTOListBeanList);
                } else {
                    myOrderNewAdapter.setNewData(orderSubDTOListBeanList);
                }
                // The counters come from the adapter's total row count, not from this page.
                // Load-more stays on while the adapter holds at least PAGE_SIZE rows. A first page
                // of 7 turns it off and a first page of 10 leaves it on. With a total of 13, a
                // second page of 3 brings the adapter to 13 rows and keeps load-more on, until
                // onLoadMoreRequested finds that mCurrentCounter has reached TOTAL_COUNTER.
                mCurrentCounter = myOrderNewAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();
                if (myOrderNewAdapter.getData().size() < PAGE_SIZE){
                    //小于单页数据默认全部数据获取完毕
                    myOrderNewAdapter.setEnableLoadMore(false);
                }else {
                    myOrderNewAdapter.setEnableLoadMore(true);
                }
            }else {
                // An empty result shows the empty view and hides the host's ivTwo. Rows are
                // cleared only on a reload, so an empty extra page keeps the rows already shown.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    myOrderNewAdapter.getData().clear();
                }
                myOrderNewAdapter.notifyDataSetChanged();
                if (myOrderActivity !=null){
                    myOrderActivity.ivTwo.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * True while the request in flight is a next-page load; every page-1 reload sets it back to
     * false before requesting.
     */
    private boolean isLoadmore;
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is disabled only while this method runs; it is enabled again before the
        // delayed request fires.
        swipeRefreshLayout.setEnabled(false);

        if (myOrderNewAdapter.getData().size() < PAGE_SIZE) {
            myOrderNewAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                myOrderNewAdapter.loadMoreEnd();
            } else {
                if (isLoadmore){
                    // pageNum is advanced before the request, and onFailed steps it back if that
                    // page fails.
                    pageNum++;
                    if(pageNum > pages){
                        myOrderNewAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    //延时500 再请求下一页
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getOrderList(pageNum, PAGE_SIZE,receiveName, receivePhone, 0, productName, mAccountId,queryType,beginTime,endTime,beginCompleteTime,endCompleteTime);

                            }
                        }
                    }, 500);
                }else {
                    isLoadmore =true;
                    myOrderNewAdapter.loadMoreFail();
                }
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onFailed() {
        // Rolls back a failed next-page load. While fewer than TOTAL_COUNTER rows are shown and
        // the page was above 1, pageNum drops by one so the next load-more requests the same page
        // again, and the adapter shows its retry state. Example: page 3 fails, pageNum returns to
        // 2, and the retry increments it back to 3. A failure of page 1 changes no state here.
        if (mCurrentCounter < TOTAL_COUNTER) {
            if (pageNum > 1){
                pageNum--;
                isLoadmore =true;
                myOrderNewAdapter.loadMoreFail();
            }
        }
    }

    /**
     * childAccountDefaultData holds only the 全部 entry, and childAccountAllData holds the full list
     * from the last success. selectList is what the grid shows, refilled from one of the two.
     */
    List<CompleteStatusOfOrderIncomeListBean> childAccountDefaultData = new ArrayList<>();
    List<CompleteStatusOfOrderIncomeListBean> childAccountAllData = new ArrayList<>();
    private List<CompleteStatusOfOrderIncomeListBean> selectList = new ArrayList<>();
    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        // The account-group section is shown only when more than two child accounts come back, and
        // that case is also stored as "1" under ChildAccount in preferences.
        if (data != null && data.size() > 2) {
            new SPUtils(getActivity(), "yimao");
            SPUtils.putString("ChildAccount", "1");
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
        // The response list is kept as received, and the grid is reset to the collapsed
        // single-entry list whatever it showed before.
        childAccountAllData = data;
        childAccountDefaultData.clear();
        CompleteStatusOfOrderIncomeListBean bean = new CompleteStatusOfOrderIncomeListBean();
        bean.setId("");
        bean.setRealName("全部");
        childAccountDefaultData.add(0,bean);

        if (selectList != null) {
            selectList.clear();
        }
        if (selectList != null) {
            selectList.addAll(childAccountDefaultData);
        }
        accountGridAdapter.notifyDataSetChanged();
    }

    /**
     * Current filter values sent with every getOrderList call. queryType and mAccountId come from
     * the account grid, and the four time strings, in yyyy-MM-dd HH:mm:ss form, come from presets
     * or the picker. The three text filters come from the watchers. Reset sets all the strings
     * back to empty.
     */
    private int queryType = 0;
    private String mAccountId = "", strSelectDate = "";
    private String beginTime = "";
    private String endTime = "";
    private String beginCompleteTime = "";
    private String endCompleteTime = "";
    private int count = 0;
    private String productName = "";
    private String receiveName = "";
    private String receivePhone = "";

    @Override
    public void orderDeleteSuccess(int position) {
        //删除数据源
        ToastUtil.show("删除成功");
        // Removes the deleted row locally instead of reloading. The position is the one passed to
        // deleteOrder, so the adapter's rows must not shift between the dialog and this reply. The
        // total drops by one and is redisplayed, the empty view appears at zero, and message 10143
        // is posted on EventBus.
        myOrderNewAdapter.getData().remove(position);
        myOrderNewAdapter.notifyItemRemoved(position);
        TOTAL_COUNTER=TOTAL_COUNTER-1;
        tvOrderTotal.setText("共计："+TOTAL_COUNTER+"单");
        if (TOTAL_COUNTER==0){
            lin_qs.setVisibility(View.VISIBLE);
        }

        //通知我的主界面订单列表刷新
        ExitMessageEvent messageEventStayPay = new ExitMessageEvent(10143);
        EventBus.getDefault().post(messageEventStayPay);
    }

    private int logisticsNo;

    @Override
    public void batchCancellationOrderSuccess(String mainOrderId,CancelOrderBean response, int position) {
        //刷新
        if (response != null) {
            // A 200 status means the cancellation went through. Message 10140 is posted, the list
            // reloads, the reason popup is dismissed, and 10143 is posted.
            if (response.getStatus()==200){
                ExitMessageEvent messageEventStayPayOne = new ExitMessageEvent(10140);
                EventBus.getDefault().post(messageEventStayPayOne);
                refreshList();

                sharePopOne.dismiss();
                ToastUtil.show("取消成功");

                //通知我的主界面订单列表刷新
                ExitMessageEvent messageEventStayPayTwo = new ExitMessageEvent(10143);
                EventBus.getDefault().post(messageEventStayPayTwo);
            } else {
                // Any other status still reloads the list, then turns the data's success and
                // failure arrays into result items, successes first, each tagged with the main
                // order id.
                refreshList();
                List<CancelOrderItemBean> list = new ArrayList<>();
                if (response.getData().getSuccessArray()!=null && response.getData().getSuccessArray().size()>0 ){
                    for (int i = 0; i < response.getData().getSuccessArray().size(); i++) {
                        CancelOrderItemBean item = new CancelOrderItemBean();
                        item.setSuccess(true);
                        item.setId(response.getData().getSuccessArray().get(i).getId());
                        list.add(item);
                        item.setMainOrderId(mainOrderId);
                    }
                }

                if (response.getData().getFailureArray()!=null && response.getData().getFailureArray().size()>0){
                    for (int i = 0; i < response.getData().getFailureArray().size(); i++) {
                        CancelOrderItemBean item = new CancelOrderItemBean();
                        item.setSuccess(false);
                        item.setReason(response.getData().getFailureArray().get(i).getReason());

                        item.setId(response.getData().getFailureArray().get(i).getId());
                        item.setMainOrderId(mainOrderId);
                        list.add(item);
                    }
                }
                // With fewer than two items, only the first failure reason is shown as a toast, so
                // a single success shows nothing. With two or more items, a result popup lists
                // every one of them.
                if (list.size()<2) {
                    if (response.getData().getFailureArray()!=null && response.getData().getFailureArray().size()>0) {
                        ToastUtil.show(response.getData().getFailureArray().get(0).getReason());
                    }
                } else {
                    //显示全部明细popupWindow
                    CancelOrderResultUtils cancelOrderResultUtils = new CancelOrderResultUtils();
                    CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
                    sharePopCancel = cancelOrderResultUtils.initSharePop(getActivity(), getActivity(), list);

                    if (cancelOrderDataPopUtils.getView() != null) {
                        RelativeLayout rlAll = (RelativeLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent = (LinearLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(llContent, "translationY", new float[]{2000, 0}).setDuration(200).start();
                        ObjectAnimator.ofFloat(rlAll, "alpha", new float[]{0.0f, 1.0f}).setDuration(200).start();
                    }
                    // 设置layout在PopupWindow中显示的位置
                    sharePopCancel.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);

                }
            }
        }
    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean data) {
        // A null reply leaves the adapter's timeout unchanged.
        if (data != null){
            mOrderTimeOut = data.getOrderTimeOut();
            //将时间传入适配器
            myOrderNewAdapter.setmOrderTimeOut(mOrderTimeOut);
        }
    }

    @Override
    public void addressCheck(String mainOrderId, UpdateAddressBean itemHasAddressList) {
        // Passes the main order id and the address bean unchanged to the presenter.
        mPresenter.addressCheck(mainOrderId,itemHasAddressList);
    }

    @Override
    public void addressCheckResult(Boolean isUpdateAddress, UpdateAddressBean addressBean) {
        // When the flag is false, the address editor opens with the bean as a parcelable inside a
        // bundle under the key address. When it is true, a notice says the order's address can no
        // longer be changed.
        if(!isUpdateAddress){
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", addressBean);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);
        }else {
            DialogBuild.showCommon2Dialog((Activity) mContext,"温馨提示","当前订单状态已发生变更，不支持修改收货地址。如需帮助可联系：4000000000","我已了解");
        }

    }

    @Override
    public void onViewCardNumberItem(String id, int position, int bindUp) {

    }
}
