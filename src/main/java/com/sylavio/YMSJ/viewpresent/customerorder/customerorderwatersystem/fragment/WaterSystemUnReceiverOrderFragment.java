/*
 * Shows a paged list of customer orders that it loads through
 * WaterSystemOrderStateContract.Presenter. The filters come from the host activity's intent and
 * from a slide-in filter panel. initData builds the adapter and list, and initListener builds the
 * filter PopupWindow and pull-to-refresh; both must have run before refresh or onClick use the
 * adapter or popupWindow. Each load calls mPresenter.getCustomerOrderList, and the result comes
 * back through getCustomerOrderListOnSuccess, where isLoadmore picks append or replace and
 * pageNum, mCurrentCounter and TOTAL_COUNTER steer the next onLoadMoreRequested. Cancel requests
 * from the adapter pass through one or two bottom popups and a confirm dialog before
 * BatchCancellationOrder, whose success reloads the list.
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
 * Serves as the presenter's view, the adapter's item-click listener and its load-more listener, so
 * the adapter callbacks below all arrive at this fragment.
 */
public class WaterSystemUnReceiverOrderFragment extends BaseFragment<WaterSystemOrderStateContract.Presenter> implements WaterSystemOrderStateContract.View, CustomerOrderListAdapter.clickItemListener, BaseQuickAdapter.RequestLoadMoreListener {
    
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    
    private CustomerOrderListAdapter customerOrderListAdapter;
    /**
     * Page size sent with every list request. It is also the threshold for load-more: a list
     * shorter than 10 rows means there is no second page.
     */
    private static final int PAGE_SIZE = 10;
    
    private Context mContext;
    private ConstraintLayout constraintLayout;
    private PopupWindow popupWindow;
    /**
     * True while the pending request is a next-page fetch. getCustomerOrderListOnSuccess reads it
     * to choose addData over setNewData, and refresh sets it back to false.
     */
    private boolean isLoadmore;
    
    
    @BindView(R.id.tv_order_screen)
    TextView tvOrderScreen;
    private List<ShopCareBaseBean> orderSubDTOListBeanList;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    
    
    /**
     * Each instance of this fragment keeps its own counters.
     */
    private int mCurrentCounter = 0;
    /**
     * Total order count from the last non-empty response; onLoadMoreRequested stops paging once
     * mCurrentCounter reaches it.
     */
    private int TOTAL_COUNTER = 0;
    private List<Integer> listId;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ConstraintLayout cldrawer;
    private int productFirstCategoryId;
    /**
     * Live filter values as typed or reset in the panel. refresh and onLoadMoreRequested send
     * these values, not the confirm* copies.
     */
    private String productName = "";
    private String receiveName = "";
    private String receivePhone = "";
    /**
     * Date code "1" to "6" set by the panel's radio buttons. It is null until a button is picked
     * and "" after reset.
     */
    private String strSelectDate;
    
    /**
     * Snapshot of the filters at the last confirm or dismiss; the dismiss listener compares the
     * live values against it to decide whether to reload.
     */
    private String confirmReceiveName = "";
    private String confirmReceivePhone = "";
    private String confirmProductName = "";
    private String confirmStrSelectDate;
    /**
     * Page number of the next request. refresh and reset set it back to 1, and onLoadMoreRequested
     * raises it.
     */
    private int pageNum = 1;
    private int pages;
    private int count = 0;
    private String userId = "";
    
    //接收从不同界面传过来的
    private String subDistributorId = "";
    
    private String title;
    /**
     * Both are read from the intent or derived from its title in initData, then passed unchanged
     * with every list request.
     */
    private int queryType;
    private int productMode;
    
    public WaterSystemUnReceiverOrderFragment() {
        // Required empty public constructor
    }
    
    private List<Integer> logisticsNoList;// 物流编号
    private int logisticsNo;// 物流编号
    
    /**
     * Returns a fragment with no arguments; all of its query inputs are read from the host
     * activity's intent in initData.
     */
    public static WaterSystemUnReceiverOrderFragment getInstance() {
        
        return new WaterSystemUnReceiverOrderFragment();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating the popup layouts, building intents and the layout manager.
        mContext = context;
    }
    
    @Override
    public int onCreateView() {
        // Registration is paired with the unregister in onDestroyView. EventBus needs at least one
        // @Subscribe method on a registered object, and onGetMessage provides it.
        EventBus.getDefault().register(this);
        return R.layout.fragment_watersystem_state;
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        // Reloads from page 1 only for message 10150 with tag 1. This is the same pair the
        // adapter's detail callback puts into the OrderDetailActivity intent; any other
        // ExitMessageEvent is ignored.
        if (event.getMessage() == 10150 && event.getTag() == 1) {
            refresh();
        }
    }
    
    @Override
    public void loadFragment() {
        // First load: page 1 with empty name, phone, product and date filters, ignoring the filter
        // fields. isLoadmore is still false here, so the response replaces the list.
        mPresenter.getCustomerOrderList(1, PAGE_SIZE, "", "", 1, productFirstCategoryId, productMode, "", "", userId, queryType, subDistributorId);
    }
    
    @Override
    public void initData() {
        // getStringExtra returns null when an extra is missing, so userId and subDistributorId can
        // end up null in place of their "" initial values.
        productFirstCategoryId = getActivity().getIntent().getIntExtra("productFirstCategoryId", 0);
        userId = getActivity().getIntent().getStringExtra("userId");
        subDistributorId = getActivity().getIntent().getStringExtra("subDistributorId");
        queryType = getActivity().getIntent().getIntExtra("queryType", 0);
        LogUtil.e("接收到的id", userId + queryType + "" + "   " + subDistributorId);
        title = getActivity().getIntent().getStringExtra("title");
        // Maps the title to productMode 3, 1 or 2. Any other or null title leaves the int at its
        // default 0.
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
        // The list starts empty; rows arrive from getCustomerOrderListOnSuccess through setNewData
        // or addData.
        customerOrderListAdapter = new CustomerOrderListAdapter(R.layout.item_order_list_new, orderSubDTOListBeanList, getActivity(), WaterSystemUnReceiverOrderFragment.this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(customerOrderListAdapter);
        // The adapter calls onLoadMoreRequested when it wants more rows. refresh and
        // getCustomerOrderListOnSuccess switch this on and off through setEnableLoadMore.
        customerOrderListAdapter.setOnLoadMoreListener(WaterSystemUnReceiverOrderFragment.this, rcvOrder);
        
        customerOrderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Opens the order detail screen with message 10150 and tag 1, the pair onGetMessage reacts
        // to. The cast needs the ids list to be Serializable at runtime, or a ClassCastException
        // is thrown.
        customerOrderListAdapter.setOnCheckChangeLisetnter((id, ids) -> {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("idS", (Serializable) ids);
            intent.putExtra("id", id);
            intent.putExtra("message", 10150);
            intent.putExtra("tag", 1);
            mContext.startActivity(intent);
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
        // Unregisters before the view is torn down, matching the register in onCreateView, so no
        // event reaches a fragment that has lost its views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    
    @OnClick({R.id.tv_order_screen})
    public void onClick() {
        
        // popupWindow, cldrawer and constraintLayout all come from initPopupWindows, so this click
        // requires initListener to have run first. Both animations start before the popup is
        // shown.
        showAnimation(cldrawer, constraintLayout);
        
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_old, null);
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }
    
    /**
     * @param alphaView 透明变化view
     * @param slideView 平移变换view
     */
    private void showAnimation(View alphaView, View slideView) {
        
        // Slides slideView in from 1000 px to the right and fades alphaView from transparent to
        // opaque, both over 200 ms.
        ObjectAnimator.ofFloat(slideView, "translationX", 1000, 0).setDuration(200).start();
        ObjectAnimator.ofFloat(alphaView, "alpha", 0f, 1f).setDuration(200).start();
        
    }
    
    /**
     * Reverses showAnimation: the fade takes 200 ms and the slide 300 ms. dismiss is posted after
     * 300 ms, so the popup closes only after the slide has ended, and dismiss then runs the
     * OnDismissListener.
     */
    private void closeAnimation(View alphaView, View slideView) {
        ObjectAnimator.ofFloat(alphaView, "alpha", 1f, 0f).setDuration(200).start();
        ObjectAnimator.ofFloat(slideView, "translationX", 0, 1000).setDuration(300).start();
        alphaView.postDelayed(() -> popupWindow.dismiss(), 300);
    }
    
    /**
     * Builds the filter popup once and wires its inputs to the filter fields. Three text fields
     * update productName, receiveName and receivePhone, and two radio groups share one date code.
     * Reset clears the inputs, while confirm or any dismiss with changed filters reloads the list.
     */
    private void initPopupWindows() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_screen_order, null);
        constraintLayout = (ConstraintLayout) (popupView.findViewById(R.id.constraint_left));
        TextView tvOrderReset = (TextView) (popupView.findViewById(R.id.tv_order_reset));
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
        EditText etPhoneNumber = (EditText) popupView.findViewById(R.id.et_phonenumber);
        cldrawer = (ConstraintLayout) popupView.findViewById(R.id.cldrawer);
        
        // The popup is focusable and full screen. setOutsideTouchable lets it close without the
        // confirm button, which is why the dismiss listener also checks for changed filters.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        
        popupWindow.setOutsideTouchable(true);
        
        // Tapping the slide view closes the panel with the same animation confirm uses, which ends
        // in dismiss.
        constraintLayout.setOnClickListener(v -> closeAnimation(cldrawer, constraintLayout));
        // The list reloads on dismiss only when a filter differs from the last confirmed snapshot.
        // strSelectDate stays null until a date is picked or reset runs; a null date is compared
        // like any other value. The snapshot is taken afterwards in every case.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Example: the confirmed filters are all "", then the user types abc into the
                // product field and closes the panel. productName abc differs from
                // confirmProductName "", so the list reloads. abc then becomes the snapshot, and a
                // later dismiss with no edits sends nothing.
                if (receiveName != null &&
                    receivePhone != null &&
                    productName != null) {
                    if (!receiveName.equals(confirmReceiveName) ||
                        !receivePhone.equals(confirmReceivePhone) ||
                        !productName.equals(confirmProductName) ||
                        !TextUtils.equals(strSelectDate, confirmStrSelectDate)) {
                        refresh();
                    }
                }
                confirmReceiveName = receiveName;
                confirmReceivePhone = receivePhone;
                confirmProductName = productName;
                confirmStrSelectDate = strSelectDate;
            }
        });
        
        // Each of the three watchers stores its field's raw, untrimmed text. It greys the confirm
        // button when all three fields are blank after trimming, and uses colorPrimary otherwise;
        // a picked date is not considered here.
        TextWatcher nameNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // etNameNumber feeds productName, which refresh sends as the product filter.
                    productName = editable.toString();
                }
                if ("".equals(etNameNumber.getText().toString().trim()) &&
                    "".equals(etNamePhone.getText().toString().trim()) && "".equals(etPhoneNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        etNameNumber.addTextChangedListener(nameNumberWatcher);
        
        TextWatcher namePhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                {
                    if (editable != null) {
                        // etNamePhone feeds receiveName.
                        receiveName = editable.toString();
                    }
                    if ("".equals(etNamePhone.getText().toString().trim()) &&
                        "".equals(etNameNumber.getText().toString().trim()) && "".equals(etPhoneNumber.getText().toString().trim())) {
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                    } else {
                        tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            }
        };
        
        etNamePhone.addTextChangedListener(namePhoneWatcher);
        
        TextWatcher phoneNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // etPhoneNumber feeds receivePhone.
                    receivePhone = editable.toString();
                }
                if ("".equals(etPhoneNumber.getText().toString().trim()) &&
                    "".equals(etNamePhone.getText().toString().trim()) && "".equals(etNameNumber.getText().toString().trim())) {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.stroke_color));
                } else {
                    tvorderconfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        etPhoneNumber.addTextChangedListener(phoneNumberWatcher);
        
        tvOrderReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting "" fires the watchers, which blank their fields and grey the confirm
                // button. The assignments below then set the same values explicitly, together with
                // the date code.
                etNameNumber.setText("");
                etNamePhone.setText("");
                etPhoneNumber.setText("");
                // clearCheck reports checkedId -1 to the group listeners, which matches no case,
                // so strSelectDate is reset only by the assignment below.
                rg_select.clearCheck();
                rg_select_two.clearCheck();
                pageNum = 1;
                receiveName = "";
                receivePhone = "";
                productName = "";
                // Reset neither reloads nor closes the panel. The cleared filters take effect on
                // confirm or when the panel is dismissed, where the date "" is compared with the
                // snapshot.
                strSelectDate = "";
                
                
            }
        });

        tvorderconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // Confirm needs at least one non-blank text field or a non-empty date code. With
                // none, it shows a toast asking for filter conditions and leaves the panel open.
                if (TextUtils.isEmpty(etNameNumber.getText().toString().trim()) && TextUtils.isEmpty(etNamePhone.getText().toString().trim()) && TextUtils.isEmpty(strSelectDate) && "".equals(etPhoneNumber.getText().toString().trim())) {
                    ToastUtil.show("请选择筛选条件");
                } else {
                    refresh();
                    // The snapshot is updated before closeAnimation, so the dismiss that follows
                    // finds no difference and does not send a second request.
                    confirmReceiveName = receiveName;
                    confirmReceivePhone = receivePhone;
                    confirmProductName = productName;
                    confirmStrSelectDate = strSelectDate;
                    
                    closeAnimation(cldrawer, constraintLayout);
                }
            }
        });
        
        // Each checked button stores its own code ("1" to "3" here). It clears the other group so
        // only one date button is checked across both groups, whitens its own text and colours the
        // confirm button.
        RadioGroup.OnCheckedChangeListener selectListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_yesterday:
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
        };
        rg_select.setOnCheckedChangeListener(selectListener);
        
        // Same pattern for codes "4" to "6". Clearing rg_select reports -1 to selectListener,
        // which matches no case, so the code set here is kept.
        rg_select_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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
    
    
    /**
     * Reloads page 1 with the live filter values. Load-more is disabled first so the adapter
     * cannot ask for a next page while the reload is pending. getCustomerOrderListOnSuccess turns
     * it on again when the list holds at least PAGE_SIZE rows. Needs customerOrderListAdapter from
     * initData. When mPresenter is null no request goes out, but the flags are still reset.
     */
    void refresh() {
        customerOrderListAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 1, productFirstCategoryId, productMode, productName, strSelectDate, userId, queryType, subDistributorId);
        }
        // Cleared so the response replaces the rows instead of appending.
        isLoadmore = false;
        // Set one page ahead of the response; a non-empty response then overwrites it with the
        // real row count.
        mCurrentCounter = PAGE_SIZE;
    }
    
    @Override
    public void initListener() {
        super.initListener();
        
        // Creates the popup here so onClick and the confirm and dismiss paths have popupWindow and
        // the panel views.
        initPopupWindows();
        
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same page-1 reload as confirm and the EventBus event.
                refresh();
            }
        });
    }
    
    @Override
    public void countDownTimerFinishRefresh() {
    
    }
    
    
    /**
     * Turns one page of main orders into adapter rows. Each result becomes a ShopCareBaseBean with
     * its mainOrderId, its amount and the sub-orders whose mainOrderId equals its own. Each kept
     * sub-order gets bindUp j + 1, its 1-based position in the original sub-list. For example,
     * with three sub-orders where the middle one does not match, the kept two get bindUp 1 and 3.
     */
    @Override
    public void getCustomerOrderListOnSuccess(MyOrderResponse myOrderResponse) {
        // Stops the pull spinner and the load-more footer before any branch, so both stop even for
        // a null response.
        swipeRefreshLayout.setRefreshing(false);
        customerOrderListAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (myOrderResponse != null) {
            pages = myOrderResponse.getPages();
            // Shows the server's total, not the number of rows loaded so far.
            tvOrderTotal.setText("共计：" + myOrderResponse.getTotal() + "单");
            if (myOrderResponse.getResult() != null && myOrderResponse.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                orderSubDTOListBeanList = new ArrayList<ShopCareBaseBean>();
                
                List<String> mainOrders = new ArrayList<>();
                // mainOrders is filled by index, so mainOrders.get(i) always belongs to
                // getResult().get(i).
                for (int i = 0; i < myOrderResponse.getResult().size(); i++) {
                    mainOrders.add(myOrderResponse.getResult().get(i).getMainOrderId());
                }
                for (int i = 0; i < mainOrders.size(); i++) {
                    ShopCareBaseBean orderGeneralBean = new ShopCareBaseBean();
                    orderGeneralBean.setMainOrderId(mainOrders.get(i));
                    orderGeneralBean.setOrderAmountFee(myOrderResponse.getResult().get(i).getOrderAmountFee());
                    List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans = new ArrayList<>();
                    for (int j = 0; j < myOrderResponse.getResult().get(i).getOrderSubDTOList().size(); j++) {
                        // A sub-order whose mainOrderId differs from its main order is left out,
                        // but its index still counts toward the bindUp of later sub-orders.
                        if (mainOrders.get(i).equals(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).getMainOrderId())) {
                            myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j).setBindUp(j + 1);
                            orderSubDTOListBeans.add(myOrderResponse.getResult().get(i).getOrderSubDTOList().get(j));
                        }
                    }
                    orderGeneralBean.setOrderSubList(orderSubDTOListBeans);
                    orderSubDTOListBeanList.add(orderGeneralBean);
                }
                
                // addData appends the page after the existing rows; setNewData replaces them after
                // a refresh or the first load.
                if (isLoadmore) {
                    customerOrderListAdapter.addData(orderSubDTOListBeanList);
                } else {
                    customerOrderListAdapter.setNewData(orderSubDTOListBeanList);
                }
                // Example with PAGE_SIZE 10 and a total of 25: page 1 leaves mCurrentCounter 10
                // and TOTAL_COUNTER 25, page 2 raises it to 20 and page 3 to 25, so the next
                // onLoadMoreRequested ends paging.
                mCurrentCounter = customerOrderListAdapter.getData().size();
                TOTAL_COUNTER = myOrderResponse.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + myOrderResponse.getTotal());
                
                // Compares the whole adapter size, not the size of this page. After paging, the
                // size stays at least 10, so load-more stays on and onLoadMoreRequested decides
                // with the counters whether to end.
                if (customerOrderListAdapter.getData().size() < PAGE_SIZE) {
                    customerOrderListAdapter.setEnableLoadMore(false);
                } else {
                    customerOrderListAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty page shows lin_qs. A refresh or first load also clears the old rows,
                // while an empty next page keeps them.
                lin_qs.setVisibility(View.VISIBLE);
                if (!isLoadmore) {
                    customerOrderListAdapter.getData().clear();
                }
                customerOrderListAdapter.notifyDataSetChanged();
            }
        }
    }
    
    private int poptag;
    
    @Override
    public void orderDeleteSuccess(int pos) {
    
    }
    
    @Override
    public void onClickItem(String orderId, List<Long> listId) {
    
    }
    
    @Override
    public void onButtonClickItem(List<Long> ids, int type) {
    }
    
    @Override
    public void onViewCardNumberItem(String orderId, int pageNum, int pageSize) {
    
    }
    
    
    @Override
    public void onViewLogisticsItem(String logisticsNo, List<Integer> bindUp, String deliveryTime, String childId, String logisticsAddress) {
    
    }
    
    
    /**
     * 批量取消订单成功
     *
     * @param cancelOrderBean
     */
    @Override
    public void batchCancellationOrderSuccess(CancelOrderBean cancelOrderBean) {
        // A null bean is ignored. Status 200 reloads page 1, closes the reason popup and shows a
        // success toast; any other status shows the server's errMsg.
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
    
    
    /**
     * Popups of the current cancel flow: sharePop is the sub-order picker and sharePopOne the
     * reason popup, which batchCancellationOrderSuccess dismisses.
     */
    BackgroundDarkPopupWindow sharePop;
    BackgroundDarkPopupWindow sharePopOne;
    private BackgroundDarkPopupWindow sharePopTwo;
    /**
     * Cancel reason reported through onStringContent. Both flows share it and send it with
     * BatchCancellationOrder.
     */
    String strContent;
    
    @Override
    public void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans, int type) {
        doCancel(orderSubDTOListBeans, type);
    }
    
    /**
     * Starts a cancel flow for the given sub-orders. Types 5, 6 and 19 show a sub-order picker,
     * then the reason popup, and cancel the ids the picker returns. Types 1 and 3 go straight to
     * the reason popup and cancel every given sub-order. Any other type shows nothing. Both flows
     * read pay status and pay type from the first sub-order, so they need a non-empty list.
     */
    void doCancel(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans, int type) {
        // Cleared so that a reason from an earlier flow cannot pass the reason check in a new one.
        strContent = null;
        List<Long> idList = new ArrayList<>();
        for (int j = 0; j < orderSubDTOListBeans.size(); j++) {
            // Each id must parse as a decimal long. Otherwise Long.parseLong throws
            // NumberFormatException here, before any popup is shown.
            idList.add(Long.parseLong(orderSubDTOListBeans.get(j).getId()));
        }
        if (type == 5 || type == 6 || type == 19) {
            // First choose the sub-orders, then the cancel reason
            poptag = 2;
            CancelOrderDataPopUtils cancelOrderDataPopUtils = new CancelOrderDataPopUtils();
            sharePop = cancelOrderDataPopUtils.initSharePop(getActivity(), getActivity(), null, orderSubDTOListBeans);
            
            RelativeLayout marketing_pup_rl_all;
            LinearLayout marketing_pup_ll_bottom;
            if (cancelOrderDataPopUtils.getView() != null) {
                marketing_pup_rl_all = (RelativeLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.rlAll);
                marketing_pup_ll_bottom = (LinearLayout) cancelOrderDataPopUtils.getView().findViewById(R.id.llContent);
                // Slides the popup content up from 2000 px below and fades its backdrop in over
                // 200 ms. Both steps are skipped when the helper returns no view.
                ObjectAnimator.ofFloat(marketing_pup_ll_bottom, "translationY", 2000, 0).setDuration(200).start();
                ObjectAnimator.ofFloat(marketing_pup_rl_all, "alpha", 0f, 1f).setDuration(200).start();
            }
            
            // Anchored to the host activity's top_navigation_bar, so the host layout must contain
            // that id.
            sharePop.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
            cancelOrderDataPopUtils.setButtonPopWindowListener(new CancelOrderDataPopUtils.ButtonPopWindowListener() {
                @Override
                public void onBtnSureClick(List<Long> listId) {
                    // This flow cancels the picker's own listId, not idList, so only the chosen
                    // sub-orders are sent.
                    sharePop.dismiss();
                    CancelOrderButtomPopUtils cancelOrderButtomPopUtils = new CancelOrderButtomPopUtils();
                    sharePopOne = cancelOrderButtomPopUtils.initSharePop(getActivity(), getActivity(), orderSubDTOListBeans.get(0).getPayStatus(), orderSubDTOListBeans.get(0).getPayType());
                    
                    RelativeLayout marketing_pup_rl_all;
                    LinearLayout marketing_pup_ll_bottom;
                    if (cancelOrderButtomPopUtils.getView() != null) {
                        marketing_pup_rl_all = (RelativeLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.rlAll);
                        marketing_pup_ll_bottom = (LinearLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.llContent);
                        ObjectAnimator.ofFloat(marketing_pup_ll_bottom, "translationY", 2000, 0).setDuration(200).start();
                        ObjectAnimator.ofFloat(marketing_pup_rl_all, "alpha", 0f, 1f).setDuration(200).start();
                    }
                    
                    sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
                    cancelOrderButtomPopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                        @Override
                        public void onBtnSureClick() {
                            // strContent is cleared when each cancel flow starts. The
                            // reason check only passes once some reason has been reported through
                            // onStringContent.
                            if (TextUtils.isEmpty(strContent)) {
                                ToastUtil.show("请选择取消订单原因");
                                return;
                            }
                            sharePopOne.dismiss();
                            SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                            ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                            reminderDialog.setContent(spannableString);
                            reminderDialog.setSubmitAndCancle("确 定", "取 消");
                            reminderDialog.setSubmitOnclickListener(() -> {
                                // Sends the ids chosen in the picker with the reason last
                                // reported, then closes the dialog.
                                mPresenter.BatchCancellationOrder(strContent, listId);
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
            
        } else if (type == 1 || type == 3) {
            
            CancelOrderButtomPopUtils cancelOrderButtomPopUtils = new CancelOrderButtomPopUtils();
            // The same reason popup as the two-step flow, but without a picker; idList built from
            // all given sub-orders is what gets cancelled.
            sharePopOne = cancelOrderButtomPopUtils.initSharePop(getActivity(), getActivity(), orderSubDTOListBeans.get(0).getPayStatus(), orderSubDTOListBeans.get(0).getPayType());
            
            RelativeLayout marketing_pup_rl_all;
            LinearLayout marketing_pup_ll_bottom;
            if (cancelOrderButtomPopUtils.getView() != null) {
                marketing_pup_rl_all = (RelativeLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.rlAll);
                marketing_pup_ll_bottom = (LinearLayout) cancelOrderButtomPopUtils.getView().findViewById(R.id.llContent);
                ObjectAnimator.ofFloat(marketing_pup_ll_bottom, "translationY", 2000, 0).setDuration(200).start();
                ObjectAnimator.ofFloat(marketing_pup_rl_all, "alpha", 0f, 1f).setDuration(200).start();
            }
            
            sharePopOne.showAtLocation((View) getActivity().findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
            cancelOrderButtomPopUtils.setButtonPopWindowListener(new CancelOrderButtomPopUtils.ButtonPopWindowListener() {
                @Override
                public void onBtnSureClick() {
                    if (TextUtils.isEmpty(strContent)) {
                        ToastUtil.show("请选择取消订单原因");
                        return;
                    }
                    sharePopOne.dismiss();
                    SpannableString spannableString = new SpannableString("是否确认取消该订单?");
                    ReminderDialog reminderDialog = new ReminderDialog(getActivity());
                    reminderDialog.setContent(spannableString);
                    reminderDialog.setSubmitAndCancle("确 定", "取 消");
                    reminderDialog.setSubmitOnclickListener(() -> {
                        // Sends every parsed sub-order id with the reason last reported.
                        mPresenter.BatchCancellationOrder(strContent, idList);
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
                
                @Override
                public void onStringContent(String content) {
                    strContent = content;
                }
            });
        }
        
    }
    
    @Override
    public void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeans, List<Integer> bindList) {
        // Opens ReturnAuditActivity with the sub-orders and the bind list as extras. Both casts
        // need Serializable runtime lists, or a ClassCastException is thrown.
        Intent intent = new Intent(getActivity(), ReturnAuditActivity.class);
        intent.putExtra("list", (Serializable) orderSubDTOListBeans);
        intent.putExtra("bindUp", (Serializable) bindList);
        startActivity(intent);
    }
    
    /**
     * 获取距离过期剩余时间成功
     */
    @Override
    public void getOrderTimeCountDownOnSuccess(OrderDetailBean orderDetailBean) {
    }
    
    /**
     * 加载数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page while the counters show rows left. A list shorter than PAGE_SIZE
        // ends the footer with its end view hidden, and mCurrentCounter at or above TOTAL_COUNTER
        // ends it with the normal end view. Otherwise pageNum is raised and the request is posted
        // 200 ms later with the live filters. Pull-to-refresh is off only while these checks run.
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", customerOrderListAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (customerOrderListAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            customerOrderListAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                customerOrderListAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    
                    // pageNum is raised before the delayed call, so the request reads the new page
                    // number; refresh later resets it to 1.
                    pageNum++;
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                mPresenter.getCustomerOrderList(pageNum, PAGE_SIZE, receiveName, receivePhone, 1, productFirstCategoryId, productMode, productName, strSelectDate, userId, queryType, subDistributorId);
                            }
                            
                        }
                    }, 200);
                } else {
                    isLoadmore = true;
                    customerOrderListAdapter.loadMoreFail();
                }
            }
        }
        // Re-enabled straight away, so a pull can start while the posted request is still pending.
        swipeRefreshLayout.setEnabled(true);
    }
    
    
}
