/*
 * Runs an order form. onCreate binds the views and reads four receiver strings from the launching
 * Intent, initData copies them into the edit texts, and onActivityResult can overwrite them after
 * the customer picker returns. initView fills the product list with three blank beans and wires
 * taps inside rows to two pickers. The time picker writes the chosen date into the tapped row's
 * bean and refreshes the list. The options picker shows one of three string lists, and flag picks
 * its title. Both pickers are rebuilt on every tap, so each field holds the one built last.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.customer;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CustomerPlaceOrderBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.viewpresent.placeorder.dapter.CustomerProductOrderAdapter;
import com.sylavio.YMSJ.viewpresent.selectcustomer.SelectCustomerActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomerPlaceOrderActivity extends BaseActivity<CustomerPlaceOrderContract.Presenter> implements CustomerPlaceOrderContract.View {
    /**
     * Bound fields are package-private because the binding class in this package assigns them
     * directly; making them private would stop it compiling.
     */
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.etReceiverName)
    EditText etReceiverName;
    @BindView(R.id.etReceiverPhone)
    EditText etReceiverPhone;
    @BindView(R.id.llSelectCustomer)
    LinearLayout llSelectCustomer;
    @BindView(R.id.etReceiverArea)
    EditText etReceiverArea;
    @BindView(R.id.etReceiverLocation)
    EditText etReceiverLocation;
    @BindView(R.id.tvProductType)
    TextView tvProductType;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.tvProductTotalPrice)
    TextView tvProductTotalPrice;
    @BindView(R.id.tvDealerPay)
    TextView tvDealerPay;
    @BindView(R.id.tvUserPay)
    TextView tvUserPay;

    /**
     * Receiver details read from the launching Intent in onCreate; each is null when its extra is
     * absent, and initData puts them in the edit texts.
     */
    private String receiverLocation;
    private String receiverArea;
    private String receiverPhone;
    private String receiverName;

    /**
     * Adapter over orderProductList; row positions from its click callbacks are used as indexes
     * into that same list.
     */
    private CustomerProductOrderAdapter orderAdapter;

    /**
     * Replaced by initCustomTimePicker on every install-time tap; its finish and cancel buttons
     * refer back to this field.
     */
    private TimePickerView pvCustomTime;
    /**
     * Replaced by initOptionPicker on every option tap, so it carries whichever list and title
     * were chosen last.
     */
    private OptionsPickerView pvOptions;
    private int flag;    //1选择派单方式，2选择服务人员  3 选择赏金分配方式
    /**
     * Row data for the product list; a chosen time is written into its beans by position.
     */
    private ArrayList<ProductExpansionInfoBean> orderProductList;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_placeorder);
        // Views must be bound here before initData writes into them.
        ButterKnife.bind(this);

        // Extras are read once here; getStringExtra gives null for a missing key.
        receiverName = getIntent().getStringExtra("receiverName");
        receiverPhone = getIntent().getStringExtra("receiverPhone");
        receiverArea = getIntent().getStringExtra("receiverArea");
        receiverLocation = getIntent().getStringExtra("receiverLocation");
    }

    @Override
    public void initView() {
        super.initView();

        // Three blank beans give the list three rows to show.
        orderProductList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ProductExpansionInfoBean bean = new ProductExpansionInfoBean();
            orderProductList.add(bean);
        }

        // The option lists are final so the anonymous click listener can capture them; each is
        // passed to the options picker as its only level.
        final ArrayList<String> dispatchOrderList = new ArrayList<>();
        dispatchOrderList.add("自动派单");
        dispatchOrderList.add("手动派单");

        final ArrayList<String> servicePersonList = new ArrayList<>();
        // Ten identical entries fill the service person list.
        for (int i = 0; i < 10; i++) {
            servicePersonList.add("苏州客服001:130****0000");
        }

        final ArrayList<String> rewardTypeList = new ArrayList<>();
        rewardTypeList.add("均分");
        rewardTypeList.add("随机");

        // The adapter gets orderProductList, and the time picker later edits beans of that list
        // and calls notifyDataSetChanged.
        orderAdapter = new CustomerProductOrderAdapter(R.layout.item_placeorder_product, orderProductList);
        rvProduct.setAdapter(orderAdapter);

        // Taps on child views inside a row arrive here with the row position; each branch builds a
        // fresh picker for that row and then shows it. Any other id matches no case and does
        // nothing.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvInstallTime:
                        // The new time picker captures position, so its result goes to this row's
                        // bean.
                        initCustomTimePicker(position);
                        pvCustomTime.show();
                        break;
                    case R.id.tvSendOrderType:      //选择派单方式
                        // flag is stored and also passed on. For example, a tap on tvServicePerson
                        // sets 2, so the title gets the service person text and the ten-entry list
                        // is shown.
                        flag = 1;
                        initOptionPicker(flag, position, dispatchOrderList);
                        pvOptions.show();
                        break;
                    case R.id.tvServicePerson:      //选择服务人员
                        flag = 2;
                        initOptionPicker(flag, position, servicePersonList);
                        pvOptions.show();
                        break;
                    case R.id.tvRewardAverageMoney:     //选择打赏分配方式
                        flag = 3;
                        initOptionPicker(flag, position, rewardTypeList);
                        pvOptions.show();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Relies on onCreate having bound the views and read the extras; a null receiver string
        // leaves its field empty.
        etReceiverName.setText(receiverName);
        etReceiverPhone.setText(receiverPhone);
        etReceiverArea.setText(receiverArea);
        etReceiverLocation.setText(receiverLocation);
    }

    @Override
    public CustomerPlaceOrderContract.Presenter initPresenter() {

        // Hands this activity to the presenter as its view, so the presenter can reach
        // updateCustomerPlaceOrderData.
        return new CustomerPlaceOrderPresenter(this);
    }

    /**
     * One handler for the three views the binding class wires; the switch on the view id picks the
     * branch.
     */
    @OnClick({R.id.llSelectCustomer, R.id.tvDealerPay, R.id.tvUserPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSelectCustomer:
                Intent intent = new Intent(this, SelectCustomerActivity.class);
                intent.putExtra("fromType", "customerPlaceOrder");
                // Request code 100 starts the customer picker for a result, which comes back
                // through onActivityResult; the fromType extra carries the string
                // customerPlaceOrder.
                startActivityForResult(intent, 100);
                break;
            case R.id.tvDealerPay:

                break;
            case R.id.tvUserPay:
                // The pay screen is started without a result, so nothing comes back here from it.
                startActivity(new Intent(this, SelectPayActivity.class));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null Intent is checked; requestCode and resultCode are not compared, so any
        // returned data replaces all four receiver fields, and a missing extra empties its field.
        if (data != null) {
            etReceiverName.setText(data.getStringExtra("receiverName"));
            etReceiverPhone.setText(data.getStringExtra("receiverPhone"));
            etReceiverArea.setText(data.getStringExtra("receiverArea"));
            etReceiverLocation.setText(data.getStringExtra("receiverLocation"));
        }
    }

    /**
     * Builds a date picker for one product row, with the final position letting the listener write
     * to that row; it is rebuilt on every tap and opens on the current time.
     */
    private void initCustomTimePicker(final int position) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here and month 11 below mean January and
        // December.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2088, 11, 30);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes DateUtils.getTime(date) into the tapped row's bean, then refreshes the
                // whole list so the row shows the value.
                orderProductList.get(position).setOnShelfTime(DateUtils.getTime(date));
                orderAdapter.notifyDataSetChanged();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    // The custom layout replaces the picker's own buttons, so finish must call
                    // returnData to send the wheel value to onTimeSelect before dismissing; cancel
                    // only dismisses.
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();
    }

    /**
     * Builds a single-level options picker over the given list and chooses its title from flag;
     * the flag parameter shadows the field of the same name.
     */
    private void initOptionPicker(final int flag, final int position, List<String> costTypeList) {
        /*条件选择器*/
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tvTitleContent = (TextView) v.findViewById(R.id.tvTitleContent);

                        // A flag outside 1 to 3 leaves the title as the layout defines it.
                        if(flag==1){
                            tvTitleContent.setText("选择派单方式");
                        }else if(flag==2){
                            tvTitleContent.setText("选择服务人员");
                        }else if(flag==3){
                            tvTitleContent.setText("选择打赏金额分配方式");
                        }

                        finish.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // returnData passes the current selection to onOptionsSelect;
                                // dismiss alone, as cancel does, does not.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        // Only the first level is filled, so options1 is the index into this list.
        pvOptions.setPicker(costTypeList);
    }

    /**
     * Contract callback through which a CustomerPlaceOrderBean reaches this screen.
     */
    @Override
    public void updateCustomerPlaceOrderData(CustomerPlaceOrderBean customerPlaceOrderBean) {

    }
}
