/*
 * Shows a paged list of customer orders, filtered by values from the launching Activity's intent
 * and from a side drawer, with pull-to-refresh, load-more paging and a multi-step order
 * cancellation. Every list request goes through mPresenter.getCustomerOrderList, from
 * loadFragment, refresh, the drawer's confirm button or onLoadMoreRequested. Each response comes
 * back to getCustomerOrderListOnSuccess, which groups sub-orders into ShopCareBaseBean rows. The
 * isLoadmore flag decides whether those rows replace or extend the adapter data. pageNum, the
 * filter strings and the two counters are shared fields that these paths read and reset.
 * initListener must run before the screen button is tapped, because it builds the popup that
 * onClick shows. EventBus registration in onCreateView is paired with unregistration in
 * onDestroyView.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.util.CancelOrderButtomPopUtils;
import com.sylavio.YMSJ.util.CancelOrderDataPopUtils;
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
 * Acts as the presenter's view, as the adapter's item listener for order actions, and as the
 * adapter's load-more listener, so each callback below is invoked by one of those three
 * collaborators.
 */
public class WaterSystemWaitPayFragment extends BaseFragment<WaterSystemOrderStateContract.Presenter>
        implements WaterSystemOrderStateContract.View, CustomerOrderListAdapter.clickItemListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Used as the size of every page request and also as a row threshold: when the adapter holds
     * fewer than 10 rows, load-more is disabled or ended.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Held per instance. The latest non-empty list response sets it, and onLoadMoreRequested
     * compares mCurrentCounter against it.
     */
    private int TOTAL_COUNTER;// 总数据量
    /**
     * Held per instance like TOTAL_COUNTER. It is set to PAGE_SIZE when page 1 is requested and to
     * the adapter's item count when a non-empty page arrives.
     */
    private int mCurrentCounter = 0;//分页
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private CustomerOrderListAdapter customerOrderListAdapter;
    private Context mContext;
    /**
     * The page number sent with refresh and load-more requests. refresh, the confirm button and
     * the reset button set it back to 1, and onLoadMoreRequested increments it before each
     * follow-up request.
     */
    private int pageNum = 1;
    private int count = 0;
    private int pages;
    /**
     * Starts as the list given to the adapter, but every non-empty response assigns a new list,
     * which is then passed to setNewData or addData.
     */
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    private String title;//标题
    private int productMode;//产品的类型（1为食品生物、2为健康评估、3为净水）
    private int productFirstCategoryId;//产品一级分类
    private List<Integer> listId;
    private List<Integer> logisticsNoList;
    private int logisticsNo;
    private int queryType;
    private String userId = "";
    private String subDistributorId = "";
    private int mOrderTimeOut;//订单倒计时的时间
    /**
     * The cancellation reason picked in the reason popup. doCancel clears it and onStringContent
     * sets it, and it is sent with the batch cancel request.
     */
    String strContent;
    /**
     * The reason-selection popup of the current cancellation; batchCancellationOrderSuccess
     * dismisses it again after a successful cancel.
     */
    BackgroundDarkPopupWindow sharePopOne;
    private int poptag;
    BackgroundDarkPopupWindow sharePop;
    private BackgroundDarkPopupWindow sharePopTwo;
    /**
     * Read by getCustomerOrderListOnSuccess to choose between appending (true) and replacing
     * (false) the rows. onLoadMoreRequested sets it true, and refresh and the confirm button set
     * it false.
     */
    private boolean isLoadmore;


    private PopupWindow popupWindow;
    private ConstraintLayout constraintLayout;
    private ConstraintLayout cldrawer;
    /**
     * These three strings and strSelectDate hold the filter currently entered in the drawer and
     * are sent with every filtered request. The confirm* copies are the snapshot that the drawer's
     * dismiss listener compares them with.
     */
    private String receiveName = "";
    private String receivePhone = "";
    private String productName = "";
    private String confirmReceiveName = "";
    private String confirmReceivePhone = "";
    private String confirmProductName = "";
    private String strSelectDate;
    private String confirmStrSelectDate;
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;

    public static WaterSystemWaitPayFragment getInstance() {
        return new WaterSystemWaitPayFragment();
    }

    /**
     * 重新加载数据的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {
        // Reloads only for message 10150 with tag 0, the same pair the item listener in initData
        // puts into the detail-screen intent; other events are ignored.
        if (messageEvent.getMessage() == 10150 && messageEvent.getTag() == 0) {
            refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The context is kept before super so that later inflation, layout-manager creation and
        // startActivity calls have it.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public int onCreateView() {
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        return R.layout.fragment_watersystem_state;
    }

    @Override
    public void loadFragment() {
        // The first load always asks for page 1 with empty text filters and a null date, whatever
        // the drawer holds. isLoadmore still has its default false, so the response replaces the
        // adapter data.
        mPresenter.getCustomerOrderList(1, PAGE_SIZE, "", "", 0, productFirstCategoryId,
                productMode, "", "", userId, queryType, subDistributorId);
        // The order timeout is fetched separately; it arrives in getOrderTimeCountDownOnSuccess
        // and is handed to the adapter.
        mPresenter.getOrderTimeCountDown();

    }

    @Override
    public void initData() {
        // getStringExtra returns null when an extra is missing, so userId and subDistributorId can
        // become null here and are sent as such with later requests.
        productFirstCategoryId = getActivity().getIntent().getIntExtra("productFirstCategoryId", 0);
        userId = getActivity().getIntent().getStringExtra("userId");
        subDistributorId = getActivity().getIntent().getStringExtra("subDistributorId");
        queryType = getActivity().getIntent().getIntExtra("queryType", 0);
        LogUtil.e("接收到的id", userId + queryType + "   " + subDistributorId);
        title = getActivity().getIntent().getStringExtra("title");
        // The title selects productMode: one title gives 3, two titles give 1, and another gives
        // 2. Any other title leaves the field at its default of 0.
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
        // Passing this registers the fragment as the adapter's clickItemListener, which brings in
        // onClickItem, onCancelOrder, onAuditingItem and the other item callbacks below.
        customerOrderListAdapter = new CustomerOrderListAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList,
                getActivity(), this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(customerOrderListAdapter);

        // Binds load-more to rcvOrder so that scrolling to the end calls onLoadMoreRequested.
        customerOrderListAdapter.setOnLoadMoreListener(this, rcvOrder);
        customerOrderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Unlike onClickItem further down, this listener also puts message 10150 and tag 0 into
        // the intent, the pair that onGetMessage reacts to with a refresh.
        customerOrderListAdapter.setOnCheckChangeLisetnter(new MyOrderNewItemAdapter.clickItemListener() {
            @Override
            public void onClickItem(String orderId, List<Long> listId) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) listId);
                intent.putExtra("id", orderId);
                intent.putExtra("message", 10150);
                intent.putExtra("tag", 0);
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
        // Unregisters before the view goes away; the adapter's countdown timers are cancelled
        // after super so that none keeps running once the view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        customerOrderListAdapter.cancelAllTimers();
    }

    @OnClick(R.id.tv_order_screen)
    public void onClick() {
        // cldrawer is passed as the faded cover and constraintLayout as the sliding panel.
        // popupWindow and both views exist only after initPopupWindows, which initListener calls.
        showAnimation(cldrawer, constraintLayout);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(contentView, Gravity.RIGHT, 0, 0);
    }

    /**
     * The panel slides in from 1000 px to the right of its place to 0 while the cover fades from
     * transparent to opaque, both over 200 ms.
     */
    private void showAnimation(View cover, View drawer) {
        //显示侧边栏
        ObjectAnimator.ofFloat(drawer, "translationX", 1000, 0).setDuration(200).start();
        //显示阴影遮罩
        ObjectAnimator.ofFloat(cover, "alpha", 0, 1).setDuration(200).start();
    }

    private void closeAnimation(View cover, View drawer) {
        //关闭阴影遮罩
        ObjectAnimator.ofFloat(cover, "alpha", 1, 0).setDuration(200).start();
        // The slide-out takes 300 ms. The dismissal is posted 300 ms later so the window stays up
        // until the slide ends, and that dismissal then runs the onDismiss check.
        ObjectAnimator.ofFloat(drawer, "translationX", 0, 1000).setDuration(300).start();
        //窗口的关闭是在动画之后。通过dely延迟一下
        cover.postDelayed(
                () -> popupWindow.dismiss(), 300);


    }

    /**
     * Builds the filter drawer once. Its three text fields and two radio groups write the filter
     * fields, confirm sends a filtered page-1 request, and reset clears the inputs and leaves the
     * reload to the next dismissal.
     */
    private void initPopupWindows() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);

        constraintLayout = contentView.findViewById(R.id.constraint_left);
        TextView tv_order_reset = contentView.findViewById(R.id.tv_order_reset);
        final TextView tvorderconfirm = contentView.findViewById(R.id.tv_order_confirm);
        final RadioGroup rg_select = contentView.findViewById(R.id.rg_select);
        final RadioGroup rg_select_two = contentView.findViewById(R.id.rg_select_two);
        final RadioButton rg_yesterday = contentView.findViewById(R.id.rg_yesterday);
        final RadioButton rg_last_week = contentView.findViewById(R.id.rg_last_week);
        final RadioButton rg_month = contentView.findViewById(R.id.rg_month);
        final RadioButton rg_3month = contentView.findViewById(R.id.rg_3month);
        final RadioButton rg_year = contentView.findViewById(R.id.rg_year);
        final RadioButton rg_last_year = contentView.findViewById(R.id.rg_last_year);
        final EditText et_name_number = contentView.findViewById(R.id.et_name_number);
        final EditText et_name_phone = contentView.findViewById(R.id.et_name_phone);
        final EditText et_phonenumber = contentView.findViewById(R.id.et_phonenumber);
        cldrawer = contentView.findViewById(R.id.cldrawer);
        // The last argument makes the window focusable, which the EditTexts need to receive
        // typing; together with setOutsideTouchable, a tap outside dismisses it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // strSelectDate starts null and becomes non-null only when a date is picked or
                // reset is pressed; a null date is compared like any other value. A dismissal
                // reloads only when some filter differs from the last snapshot.
                if (receiveName != null && receivePhone != null && productName != null) {
                    if (!(receiveName.equals(confirmReceiveName) && receivePhone.equals(confirmReceivePhone) && productName.equals(confirmProductName) && TextUtils.equals(strSelectDate, confirmStrSelectDate))) {
                        refresh();
                    }
                }
                // The snapshot is taken on every dismissal, including ones that reloaded.
                // Dismissing again without changes therefore sends no request.
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
            }
        });
        // Tapping constraintLayout runs the closing animation, which then dismisses the window.
        constraintLayout.setOnClickListener(v -> closeAnimation(cldrawer, constraintLayout));
        et_name_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // This field feeds productName. The button turns stroke_color only when all
                    // three fields are blank after trim and colorPrimary otherwise; the date
                    // choice is not considered here.
                    productName = editable.toString();
                }
                if ("".equals(et_name_number.getText().toString().trim()) && "".equals(et_name_phone.getText().toString().trim()) && "".equals(et_phonenumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        et_name_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // et_name_phone feeds receiveName, with the same three-field rule for the
                    // confirm button colour.
                    receiveName = editable.toString();
                }

                if ("".equals(et_name_phone.getText().toString().trim()) && "".equals(et_name_number.getText().toString().trim()) && "".equals(et_phonenumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        et_phonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // et_phonenumber feeds receivePhone, with the same three-field rule for the
                    // confirm button colour.
                    receivePhone = editable.toString();
                }

                if ("".equals(et_phonenumber.getText().toString().trim()) && "".equals(et_name_phone.getText().toString().trim()) && "".equals(et_name_number.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        tv_order_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the fields runs the three watchers, which set the filter strings to "".
                // strSelectDate becomes "", which the next dismissal compares with the snapshot.
                // No request is sent here; closing the drawer reloads if the filters differ from
                // the snapshot.
                et_name_number.setText("");
                et_name_phone.setText("");
                et_phonenumber.setText("");
                // clearCheck calls each group's listener with -1, which falls into the default
                // branch and leaves strSelectDate untouched. It is then set to "" two lines below.
                rg_select.clearCheck();
                rg_select_two.clearCheck();
                pageNum = 1;
                receiveName = "";
                receivePhone = "";
                productName = "";
                strSelectDate = "";
            }
        });
        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A toast is shown only when all three trimmed fields are empty and strSelectDate
                // is null or empty. A date choice alone is enough to pass.
                if (TextUtils.isEmpty(et_name_number.getText().toString().trim()) && TextUtils.isEmpty(et_name_phone.getText().toString().trim())
                        && TextUtils.isEmpty(WaterSystemWaitPayFragment.this.strSelectDate) && "".equals(et_phonenumber.getText().toString().trim())) {
                    ToastUtil.show("请选择筛选条件");
                } else {
                    // Load-more is disabled and the paging state is reset before the page-1
                    // response arrives, so that response replaces the rows instead of appending to
                    // them.
                    customerOrderListAdapter.setEnableLoadMore(false);
                    pageNum = 1;
                    mPresenter.getCustomerOrderList(1, PAGE_SIZE, receiveName, receivePhone, 0, productFirstCategoryId,
                            productMode, productName, strSelectDate, userId, queryType, subDistributorId);
                    isLoadmore = false;
                    mCurrentCounter = PAGE_SIZE;
                    //点击确认后，作为刷新条件与确认条件对比使用
                    confirmReceiveName = receiveName;
                    confirmReceivePhone = receivePhone;
                    confirmProductName = productName;
                    confirmStrSelectDate = strSelectDate;
                    // The snapshot was copied above before closing, so the dismissal 300 ms later
                    // finds no difference and sends no second request.
                    closeAnimation(cldrawer, constraintLayout);
                }

            }
        });
        // The two groups behave as one six-option choice. rg_select gives "1" to "3" and
        // rg_select_two gives "4" to "6". Checking one clears the other group, whose listener then
        // gets -1 and leaves strSelectDate as just set.
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rg_yesterday:
                        if (rg_yesterday.isChecked()) {
                            strSelectDate = "1";
                            rg_select_two.clearCheck();
                            // The checked button's text turns white and its two siblings go back
                            // to text_main_color, while the confirm button takes colorPrimary.
                            rg_yesterday.setTextColor(getResources().getColor(R.color.white));
                            rg_last_week.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_yesterday.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    case R.id.rg_last_week:
                        if (rg_last_week.isChecked()) {
                            strSelectDate = "2";
                            rg_select_two.clearCheck();
                            rg_last_week.setTextColor(getResources().getColor(R.color.white));
                            rg_yesterday.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_last_week.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    case R.id.rg_month:
                        if (rg_month.isChecked()) {
                            strSelectDate = "3";
                            rg_select_two.clearCheck();
                            rg_month.setTextColor(getResources().getColor(R.color.white));
                            rg_yesterday.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_week.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Mirrors rg_select: rg_3month gives "4", rg_year gives "5" and rg_last_year gives "6".
        // Each of them clears rg_select.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rg_3month:
                        if (rg_3month.isChecked()) {
                            strSelectDate = "4";
                            rg_select.clearCheck();
                            rg_3month.setTextColor(getResources().getColor(R.color.white));
                            rg_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_3month.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    case R.id.rg_year:
                        if (rg_year.isChecked()) {
                            strSelectDate = "5";
                            rg_select.clearCheck();
                            rg_year.setTextColor(getResources().getColor(R.color.white));
                            rg_3month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    case R.id.rg_last_year:
                        if (rg_last_year.isChecked()) {
                            strSelectDate = "6";
                            rg_select.clearCheck();
                            rg_last_year.setTextColor(getResources().getColor(R.color.white));
                            rg_3month.setTextColor(getResources().getColor(R.color.text_main_color));
                            rg_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            rg_last_year.setTextColor(getResources().getColor(R.color.text_main_color));
                            tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public void initListener() {
        super.initListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Running countdowns are stopped before the reload so they don't keep running for
                // rows that setNewData is about to replace.
                customerOrderListAdapter.cancelAllTimers();
                refresh();
            }
        });
        // Building the drawer here ensures that popupWindow, cldrawer and constraintLayout are set
        // before the screen button can be tapped.
        initPopupWindows();
    }


    /**
     * Requests page 1 with the current drawer values rather than the snapshot. It is skipped while
     * mPresenter is null, but load-more is disabled and the counters are reset either way.
     */
    void refresh() {
        customerOrderListAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 0, productFirstCategoryId, productMode, productName, strSelectDate, userId, queryType, subDistributorId);
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void getCustomerOrderListOnSuccess(MyOrderResponse response) {
        // The refresh spinner and the load-more footer are stopped before anything else, so they
        // stop even when the response is null.
        swipeRefreshLayout.setRefreshing(false);
        customerOrderListAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (response != null) {
            pages = response.getPages();
            tvOrderTotal.setText("共计：" + response.getTotal() + "单");

            // On an empty result the empty view is shown; a page-1 result also clears the adapter
            // data, while both counters stay as they were.
            if (response.getResult() != null && response.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // A new list per response means addData appends only this page's rows and never
                // shares a list with earlier pages.
                orderSubDTOListBeanList = new ArrayList<>();
                List<String> list = new ArrayList<>();

                // Collects each order's mainOrderId in response order, so index i in list matches
                // index i in getResult.
                for (int i = 0; i < response.getResult().size(); i++) {
                    list.add(response.getResult().get(i).getMainOrderId());
                }
                for (int i = 0; i < list.size(); i++) {
                    ShopCareBaseBean shopCareBaseBean = new ShopCareBaseBean();
                    shopCareBaseBean.setMainOrderId(list.get(i));
                    shopCareBaseBean.setOrderAmountFee(response.getResult().get(i).getOrderAmountFee());
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeanList1 = new ArrayList<>();
                    for (int j = 0; j < response.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        // Only sub-orders carrying the same mainOrderId are kept, and bindUp is
                        // their 1-based position in the full sub-list. For example, sub-orders A
                        // (match), B (no match), C (match) give A bindUp 1 and C bindUp 3.
                        if (list.get(i).equals(response.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            response.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            orderSubDTOListBeanList1.add(response.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    shopCareBaseBean.setOrderSubList(orderSubDTOListBeanList1);
                    orderSubDTOListBeanList.add(shopCareBaseBean);
                }

                if (isLoadmore) {
                    customerOrderListAdapter.addData(orderSubDTOListBeanList);
                } else {
                    customerOrderListAdapter.setNewData(orderSubDTOListBeanList);
                }
                // Counts all rows now held, across pages. Two full pages of 10 give 20, which
                // onLoadMoreRequested compares with TOTAL_COUNTER.
                mCurrentCounter = customerOrderListAdapter.getData().size();
                TOTAL_COUNTER = response.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + response.getTotal());
                // The count is cumulative. For example, 7 orders on page 1 disable load-more,
                // while after any 10-row page it stays enabled until onLoadMoreRequested ends it.
                if (customerOrderListAdapter.getData().size() < PAGE_SIZE) {
                    customerOrderListAdapter.setEnableLoadMore(false);
                } else {
                    customerOrderListAdapter.setEnableLoadMore(true);
                }
            } else {
                //显示数据为空
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    customerOrderListAdapter.setNewData(new ArrayList<>());
                }
            }
        }
    }

    @Override
    public void batchCancellationOrderSuccess(CancelOrderBean cancelOrderBean) {
        if (cancelOrderBean != null) {
            if (cancelOrderBean.getStatus() == 200) {
                refresh();
                sharePopOne.dismiss();
                ToastUtil.show("取消成功");
            } else {
                ToastUtil.show(cancelOrderBean.getErrMsg());
            }
        }
    }

    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean beanData) {
        // The timeout is stored and passed to the adapter, which uses it for its row countdowns.
        if (beanData != null) {
            mOrderTimeOut = beanData.getOrderTimeOut();
            customerOrderListAdapter.setmOrderTimeOut(mOrderTimeOut);
        }
    }

    @Override
    public void orderDeleteSuccess(int position) {
    }

    /**
     * Called through clickItemListener. This detail intent carries no message or tag extras,
     * unlike the listener set in initData.
     */
    @Override
    public void onClickItem(String orderId, List<Long> listId) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("idS", (Serializable) listId);
        intent.putExtra("id", orderId);
        mContext.startActivity(intent);
    }

    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> result, int position) {
        doCancel(result, position);
    }

    /**
     * The position value selects the flow. 5, 6 and 19 open a data popup followed by the reason
     * popup, and 1 and 3 open the reason popup directly. Any other value shows nothing.
     */
    void doCancel(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> result, int position) {
        // Clearing the reason here means an earlier cancellation's choice can't pass the empty
        // check in this one.
        strContent = null;
        final List<Long> idList = new ArrayList<>();
        for (int j = 0; j < result.size(); ++j) {
            // Long.parseLong throws NumberFormatException for a non-numeric sub-order id, before
            // any popup is shown.
            idList.add(Long.parseLong(result.get(j).getId()));
        }
        if (position == 5 || position == 6 || position == 19) {
            poptag = 2;
            CancelOrderDataPopUtils pop = new CancelOrderDataPopUtils();
            // The first popup gets the whole sub-order list; its confirm callback hands back the
            // ids to cancel.
            sharePop = pop.initSharePop(getActivity(), getActivity(), null, result);
            // The entrance animation runs only when the popup exposes a view, but the popup is
            // shown in both cases.
            if (pop.getView() != null) {
                RelativeLayout rlAll = pop.getView().findViewById(R.id.rlAll);
                LinearLayout llContent = pop.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0)
                        .setDuration(200).start();
                ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
            }
            // Anchored to top_navigation_bar, which must exist in the host Activity's layout for
            // showAtLocation to get its anchor.
            sharePop.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar)
                    , Gravity.BOTTOM, 0, 0);
            pop.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                @Override
                public void onCheckBoxTure() {

                }

                @Override
                public void onCheckBoxFalse() {

                }

                @Override
                public void onBtnSureClick(List<Long> idList) {
                    sharePop.dismiss();
                    CancelOrderButtomPopUtils pop = new CancelOrderButtomPopUtils();
                    // The reason popup is configured from the first sub-order's payStatus and
                    // payType only.
                    sharePopOne = pop.initSharePop(getActivity(), getActivity(),
                            result.get(0).getPayStatus(), result.get(0).getPayType());

                    if (pop.getView() != null) {
                        RelativeLayout rlAll = pop.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent = pop.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0)
                                .setDuration(200)
                                .start();
                        ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
                    }
                    sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar)
                            , Gravity.BOTTOM, 0, 0);
                    pop.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                        @Override
                        public void onBtnSureClick() {
                            // strContent is a field set by onStringContent and cleared when
                            // doCancel starts, so only a reason picked in this cancellation passes.
                            if (TextUtils.isEmpty(strContent)) {
                                ToastUtil.show("请选择取消订单原因");
                            } else {
                                sharePopOne.dismiss();
                                // A confirmation dialog stands between the reason and the request;
                                // only its submit button sends the cancellation, and cancel just
                                // closes it.
                                final SpannableString string = new SpannableString("是否确认取消该订单?");
                                final ReminderDialog dialog = new ReminderDialog(getActivity());
                                dialog.setContent(string);
                                dialog.setSubmitAndCancle("确 定", "取 消");
                                dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                                    @Override
                                    public void onSubmitClick() {
                                        // idList here is the onBtnSureClick parameter. The result
                                        // is delivered to batchCancellationOrderSuccess.
                                        mPresenter.BatchCancellationOrder(strContent, idList);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                                    @Override
                                    public void onCancleClick() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }

                        @Override
                        public void onStringContent(String string) {
                            strContent = string;
                        }


                    });
                }
            });

        } else if (position == 1 || position == 3) {
            // The direct path skips the data popup, and its request at the submit step sends the
            // idList built from every sub-order in result.
            CancelOrderButtomPopUtils pop = new CancelOrderButtomPopUtils();
            sharePopOne = pop.initSharePop(getActivity(), getActivity(),
                    result.get(0).getPayStatus(), result.get(0).getPayType());
            if (pop.getView() != null) {
                RelativeLayout rlAll = pop.getView().findViewById(R.id.rlAll);
                LinearLayout llContent = pop.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0)
                        .setDuration(200)
                        .start();
                ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1).setDuration(200).start();
            }
            sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar)
                    , Gravity.BOTTOM, 0, 0);
            pop.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                @Override
                public void onBtnSureClick() {
                    if (TextUtils.isEmpty(strContent)) {
                        ToastUtil.show("请选择取消订单原因");
                    } else {
                        sharePopOne.dismiss();
                        final SpannableString string = new SpannableString("是否确认取消该订单?");
                        final ReminderDialog dialog = new ReminderDialog(getActivity());
                        dialog.setContent(string);
                        dialog.setSubmitAndCancle("确 定", "取 消");
                        dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                            @Override
                            public void onSubmitClick() {
                                // Sends every parsed sub-order id with the chosen reason; success
                                // triggers refresh through batchCancellationOrderSuccess.
                                mPresenter.BatchCancellationOrder(strContent, idList);
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                            @Override
                            public void onCancleClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }

                @Override
                public void onStringContent(String string) {
                    strContent = string;
                }


            });
        }


    }

    @Override
    public void onButtonClickItem(List<Long> idList, int position) {

    }

    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime, String childId, String logisticsAddress) {

    }

    @Override
    public void onViewCardNumberItem(String orderId, int pageNum, int pageSize) {

    }

    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subDTOListBeanList, List<Integer> bindUpList) {
        // The audit screen receives the sub-order list and the bindUp positions as Serializable
        // extras.
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) subDTOListBeanList);
        intent.putExtra("bindUp", (Serializable) bindUpList);
        startActivity(intent);
    }

    @Override
    public void countDownTimerFinishRefresh() {
        customerOrderListAdapter.cancelAllTimers();
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        //上拉加载
        isLoadmore = true;
        // Pull-to-refresh is disabled while this method decides, then enabled again at its end,
        // before the delayed request is actually sent.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", customerOrderListAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // With fewer than 10 rows, load-more ends at once and no request is made.
        if (customerOrderListAdapter.getData().size() < PAGE_SIZE) {
            customerOrderListAdapter.loadMoreEnd(true);
        } else {
            // Example: TOTAL_COUNTER 23 and two pages loaded give mCurrentCounter 20, so page 3 is
            // requested. After it, the counter is 23 and the next call ends load-more.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                customerOrderListAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum advances before the request is sent. The runnable reads the filter
                    // fields when it runs 200 ms later, so those current values are what is sent.
                    pageNum += 1;//页数加+1，然后请求，回调里面加入数据
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 0,
                                        productFirstCategoryId, productMode, productName, strSelectDate, userId,
                                        queryType, subDistributorId);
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
