/*
 * Binds a RecyclerView list of main orders (ShopCareBaseBean). Each row nests a
 * MyOrderNewItemAdapter for its sub-orders and takes its shared fields from the first sub-order:
 * consignee, time, status, product type and source. convert chooses which time, amount and button
 * views are visible, their labels and their click handlers from masterAuditStatus, detailStatus,
 * productType and sometimes the user type, and passes user actions to clickItemListener. For
 * unpaid statuses 1 and 3 it starts a per-row CountDownTimer stored in timeMap. setmOrderTimeOut
 * and setOnCheckChangeLisetnter affect only rows bound after they are called, and cancelAllTimers
 * stops all running countdowns.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.util.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The mContext used throughout is the field inherited from BaseQuickAdapter, and the constructor
 * assigns it.
 */
public class MyOrderNewAdapter extends BaseQuickAdapter<ShopCareBaseBean, BaseViewHolder> {

    /**
     * Receives row actions: cancel, delete, pay-flow refresh, logistics, card number, audit,
     * receipt confirmation and address change.
     */
    private clickItemListener clickItemListener;
    /**
     * Overwritten on each bind with the first sub-order's create time. The field is shared by all
     * rows, so it only holds the most recently bound row's value.
     */
    private String createTime;
    /**
     * Overwritten on each bind with the first sub-order's flag time, like createTime. The
     * countdown itself reads the local mFlagTime.
     */
    private String flagTime;
    /**
     * Countdown timers, keyed by the TextView they write to. A view's timer is stopped and removed
     * when the view is bound again, or by cancelAllTimers.
     */
    ArrayMap<TextView, CountDownTimer> timeMap = new ArrayMap<>();
    /**
     * Overwritten on each bind with the phone shown in the row, after any masking.
     */
    private String addressPhone;
    /**
     * Formats amounts to two decimals, so 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");//保留两位小数
    /**
     * Holds the timer most recently looked up or created in convert. Each created timer is also
     * kept in timeMap, which is what cancelling uses.
     */
    private CountDownTimer mTimer;
    /**
     * Reset to zero and summed again inside each pay click handler, so values from an earlier
     * click never carry over.
     */
    private double checkedProductTotalPrice;
    /**
     * Reset to zero at each pay click, then summed from every sub-order's count.
     */
    private int checkedProductNum;
    /**
     * Order timeout in hours. It stays 0 until setmOrderTimeOut is called, and convert turns it
     * into milliseconds.
     */
    private int mOrderTimeOut;

    private int activityType;

    /**
     * Handed to every nested sub-order adapter created in convert.
     */
    private MyOrderNewItemAdapter.clickItemListener clickItemListenerTwo;

    /**
     * The onTick code casts mContext to Activity, so the context passed here must be an Activity.
     */
    public MyOrderNewAdapter(int layoutResId, List<ShopCareBaseBean> data, Context context, clickItemListener clickItemListener) {
        super(layoutResId, data);
        this.mContext = context;
        this.clickItemListener = clickItemListener;
    }

    /**
     * Takes hours, for example 2, which convert turns into 7,200,000 ms. Rows already bound keep
     * the timers they have.
     */
    public void setmOrderTimeOut(int mOrderTimeOut) {
        this.mOrderTimeOut = mOrderTimeOut;
    }

    /**
     * Splits milliseconds into h:m:s. For example, 3,725,000 ms gives 3725 s, which is 1 h, 2 min
     * and 5 s, shown as "01:02:05". Fractions of a second are dropped, so 1,999 ms shows
     * "00:00:01". Hours do not wrap at 24, so 90,000 s gives "25:00:00".
     */
    public String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Sets up the nested sub-order list first, then header fields, then source and address
     * controls. Next, two early returns hide everything for masterAuditStatus 1 or detailStatus 0.
     * Last, one branch per detailStatus sets the buttons and any countdown.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCareBaseBean item) {
        // A new nested adapter is built on every bind, so rows never share sub-order adapters.
        MyOrderNewItemAdapter adapter = new MyOrderNewItemAdapter(R.layout.item_roder_list_new_two, item.getOrderSubList(), mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Child clicks inside nested rows go to the same child-click listener set on this outer
        // adapter.
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        adapter.setOnCheckChangeLisetnter(clickItemListenerTwo);
        adapter.setorderSubDTOListBeanList(item.getOrderSubList());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        RelativeLayout rel_main_orderid = helper.getView(R.id.rel_main_orderid);
        // A row with a null or empty sub-order list returns here, before any text, visibility or
        // listener is set on it.
        if (item.getOrderSubList() == null || item.getOrderSubList().size() < 1) {
            return;
        }
        //时间
        createTime = item.getOrderSubList().get(0).getCreateTime();
        flagTime = item.getOrderSubList().get(0).getFlagTime();

        recyclerView.setLayoutManager(linearLayoutManager);
        // Suppresses layout and scroll calls on the nested list.
        recyclerView.setLayoutFrozen(true);
        recyclerView.setAdapter(adapter);

        // This local value shadows the field of the same name and is what the pay handlers send.
        int activityType = item.getOrderSubList().get(0).getActivityType();
        // If formatting the product amount throws, the total shows "¥0.00" instead.
        try {
            helper.setText(R.id.tv_order_total_amount, "\u00A5" + df.format(item.getProductAmountFee()));
        } catch (Exception e) {
            helper.setText(R.id.tv_order_total_amount, "\u00A5" + "0.00");
        }
        helper.setText(R.id.tv_order_number, "主订单号: " + item.getMainOrderId());

        // Product type 2 hides the consignee icon, name, phone and date. Every other type shows
        // them and fills them in.
        if (item.getOrderSubList().get(0).getProductType() == 2) {
            helper.getView(R.id.iv_shouhuoren).setVisibility(View.GONE);
            helper.getView(R.id.tv_consignee_name).setVisibility(View.GONE);
            helper.getView(R.id.tv_consignee_phone).setVisibility(View.GONE);
            helper.getView(R.id.tv_cerate_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_shouhuoren).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_consignee_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_consignee_phone).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cerate_time).setVisibility(View.VISIBLE);

            addressPhone = item.getOrderSubList().get(0).getAddresseePhone();
            helper.setText(R.id.tv_consignee_name, item.getOrderSubList().get(0).getAddresseeName());
            // Only 11-character phones are masked. For example, 13812345678 keeps substring(0,3)
            // "138" and substring(7) "5678", giving 138****5678. Any other length is shown
            // unchanged.
            if (addressPhone != null && addressPhone.length() == 11) {
                addressPhone = addressPhone.substring(0, 3) + "****" + addressPhone.substring(7);
            }
            helper.setText(R.id.tv_consignee_phone, addressPhone);
            // For a value like "yyyy-MM-dd HH:mm:ss", only the part before the first space (the
            // date) is shown. Null or space-free values are set as they are.
            if (createTime != null && createTime.contains(" ")) {
                helper.setText(R.id.tv_cerate_time, createTime.split(" ")[0]);
            } else {
                helper.setText(R.id.tv_cerate_time, createTime);
            }
        }
        if (item.getOrderSubList() == null || item.getOrderSubList().size() < 1) {
            return;
        }
        // A raw ArrayList of Long ids. Being an ArrayList, it can go into the detail Intent as a
        // Serializable extra.
        List idList = new ArrayList();
        // Nothing is added to this list in this method. It is passed as-is to the logistics and
        // audit callbacks.
        List<Integer> bindUpList = new ArrayList<>();
        // A separate copy of the sub-order list, handed to the cancel, receipt, logistics and
        // audit callbacks.
        List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subDTOListBeans = new ArrayList<>();
        subDTOListBeans.addAll(item.getOrderSubList());
        // These first-sub-order values are captured once at bind time by the click handlers below.
        String logisticsNo = item.getOrderSubList().get(0).getLogisticsNo();
        String deliveryTime = item.getOrderSubList().get(0).getDeliveryTime();
        // Joins province, city, region and street with no separator. A null part appears as the
        // text "null" through string concatenation.
        String address = item.getOrderSubList().get(0).getAddresseeProvince() + item.getOrderSubList().get(0).getAddresseeCity() + item.getOrderSubList().get(0).getAddresseeRegion() + item.getOrderSubList().get(0).getAddresseeStreet();
        String id = item.getOrderSubList().get(0).getId();
        String supplyCode = item.getOrderSubList().get(0).getSupplyCode();
        String mCreateTime = item.getOrderSubList().get(0).getCreateTime();
        String mFlagTime = item.getOrderSubList().get(0).getFlagTime();
        int detailStatus = item.getOrderSubList().get(0).getDetailStatus();
        int masterAuditStatus = item.getOrderSubList().get(0).getMasterAuditStatus();
        int workStatus = item.getOrderSubList().get(0).getWorkStatus();
        int productType = item.getOrderSubList().get(0).getProductType();
        int terminal = item.getOrderSubList().get(0).getTerminal();


        // Ids that StringUtils.isNumber rejects are skipped, so idList can be shorter than the
        // sub-order list.
        for (int j = 0; j < item.getOrderSubList().size(); j++) {
            if (StringUtils.isNumber(item.getOrderSubList().get(j).getId())) {
                idList.add(Long.parseLong(item.getOrderSubList().get(j).getId()));
            }
        }
        TextView tvChangeAddress = helper.getView(R.id.tv_change_address);
        TextView tvOrderState1 = helper.getView(R.id.tv_order_state1);
        TextView tvOrderState2 = helper.getView(R.id.tv_order_state2);
        TextView tvOrderState3 = helper.getView(R.id.tv_order_state3);
        TextView tv_order_time = helper.getView(R.id.tv_order_time);
        // Stops the recycled view's previous countdown before any branch can return. Without this,
        // a timer from another order could keep writing into this TextView.
        CountDownTimer oldTimer = timeMap.remove(tv_order_time);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        TextView tvOrderTotalAmount = helper.getView(R.id.tv_order_total_amount);
        TextView tvOrderAmount = helper.getView(R.id.tv_order_amount);
        // Hidden by default on every bind. Only detailStatus 10 with product type 4 or 5 shows it
        // again.
        tvOrderState3.setVisibility(View.GONE);
        // Tapping the header opens OrderDetailActivity with the numeric sub-order ids, the main
        // order id and whether the address was already changed.
        rel_main_orderid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) idList);
                intent.putExtra("id", item.getMainOrderId());
                intent.putExtra("hasChangeAddress", item.isHasChangeAddress());
                mContext.startActivity(intent);
            }
        });
        // Any other terminal value clears the source text.
        if (terminal == 2) {
            helper.setText(R.id.tv_order_source, "来源：星河生活");
        } else if (terminal == 3) {
            helper.setText(R.id.tv_order_source, "来源：星河APP");
        } else if (terminal == 4) {
            helper.setText(R.id.tv_order_source, "来源：小程序");
        } else if (terminal == 6) {
            helper.setText(R.id.tv_order_source, "来源：网页分享");
        } else {
            helper.setText(R.id.tv_order_source, "");
        }

        // The change-address button shows only for product types 1, 4 and 5, and only while the
        // order has not had its address changed.
        if (productType == 1 || productType == 5 || productType == 4) {
            if (!item.isHasChangeAddress()) {
                tvChangeAddress.setVisibility(View.VISIBLE);
            } else {
                tvChangeAddress.setVisibility(View.GONE);
            }
        } else {
            tvChangeAddress.setVisibility(View.GONE);
        }
        // A snapshot of the first sub-order's address, built at bind time and handed to
        // addressCheck on click.
        UpdateAddressBean addressBean = new UpdateAddressBean();
        addressBean.setMainOrderId(item.getMainOrderId());
        addressBean.setAddressId(item.getOrderSubList().get(0).getAddressId());
        addressBean.setAddresseeName(item.getOrderSubList().get(0).getAddresseeName());
        addressBean.setAddresseePhone(item.getOrderSubList().get(0).getAddresseePhone());
        addressBean.setAddresseeProvince(item.getOrderSubList().get(0).getAddresseeProvince());
        addressBean.setAddresseeCity(item.getOrderSubList().get(0).getAddresseeCity());
        addressBean.setAddresseeRegion(item.getOrderSubList().get(0).getAddresseeRegion());
        addressBean.setAddresseeStreet(item.getOrderSubList().get(0).getAddresseeStreet());
        tvChangeAddress.setOnClickListener(v -> {
            if (clickItemListener != null) {
                clickItemListener.addressCheck(item.getMainOrderId(), addressBean);
            }
        });
        // Audit status 1 hides the time, amounts and both buttons for every detailStatus,
        // returning before the status branches.
        if (masterAuditStatus == 1) {
            tv_order_time.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);
            return;
        }
        // detailStatus 0 hides the same views and returns.
        if (detailStatus == 0) {
            tv_order_time.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);
            return;
        }

        // Status values matched by no branch below (for example 2 or 21) change nothing further.
        // Those rows keep the button and time visibility left from the view's previous binding.
        if (detailStatus == 1) {
            tv_order_time.setVisibility(View.VISIBLE);
            tvOrderTotalAmount.setVisibility(View.VISIBLE);
            tvOrderAmount.setVisibility(View.VISIBLE);
            tvOrderState1.setVisibility(View.VISIBLE);
            tvOrderState1.setText("取消订单");
            tvOrderState1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves since binding. It
                    // is RecyclerView.NO_POSITION (-1) if the row was removed.
                    clickItemListener.onCancelOrder(subDTOListBeans, detailStatus, helper.getAdapterPosition());
                }
            });
            tvOrderState2.setVisibility(View.VISIBLE);
            tvOrderState2.setText("付  款");
            tvOrderState2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts quantities only. For counts 2 and 3, checkedProductNum is 5. The
                    // amount sent is the order's own orderAmountFee, not a sum.
                    checkedProductTotalPrice = 0;
                    checkedProductNum = 0;
                    for (int i = 0; i < item.getOrderSubList().size(); i++) {
                        checkedProductNum = checkedProductNum + item.getOrderSubList().get(i).getCount();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getMainOrderId());
                    intent.putExtra("orderAmountFee", item.getOrderAmountFee());
                    intent.putExtra("checkedProductNum", checkedProductNum);
                    intent.putExtra("jumpfrom", "order");
                    intent.putExtra("supplyCode", supplyCode);
                    intent.putExtra("activityType", activityType);
                    intent.putExtra("productType", productType);
                    intent.setClass(mContext, SelectPayActivity.class);
                    mContext.startActivity(intent);
                }
            });

            //订单失效倒计时
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The current time is formatted and parsed back with the same pattern, so both ends of
            // diff are whole seconds.
            String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            try {
                // Counting starts from the flag time when present, otherwise from the create time.
                // A string that doesn't match the pattern throws ParseException, handled below.
                startDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mFlagTime != null ? mFlagTime : mCreateTime));
                endDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(today));
                long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();
                // Example: mOrderTimeOut 2 gives 7,200,000 ms. An order started 30 minutes ago has
                // a diff of 1,800,000, so leaveTime is 5,400,000 and the view starts at
                // "01:30:00". The product is computed in int before widening, so it stays exact
                // only up to 596 hours.
                long fiveHour = mOrderTimeOut * 60 * 60 * 1000;
                long leaveTime = fiveHour - diff;
                // An order already past its timeout gets no timer, and its time view is hidden.
                if (leaveTime < 0) {
                    tv_order_time.setVisibility(View.GONE);
                    return;
                }
                // Any earlier timer of this view was stopped above, so a new one starts here.
                mTimer = timeMap.get(tv_order_time);
                if (mTimer == null) {
                    // Ticks every 1000 ms. Ticks are skipped once the hosting Activity is
                    // finishing, but the timer keeps running until it ends or is cancelled.
                    mTimer = new CountDownTimer(leaveTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (!((Activity) mContext).isFinishing()) {
                                String time = generateTime(millisUntilFinished);
                                tv_order_time.setText(time + "后自动取消订单");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the listener is asked to refresh so the row
                            // can be rebound with its new status.
                            clickItemListener.refreshList();
                        }
                    };
                    mTimer.start();
                    // Stored under its TextView so the next bind of that view, or cancelAllTimers,
                    // can cancel it.
                    timeMap.put(tv_order_time, mTimer);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (detailStatus == 3) {
            tv_order_time.setVisibility(View.VISIBLE);
            tvOrderTotalAmount.setVisibility(View.VISIBLE);
            tvOrderAmount.setVisibility(View.VISIBLE);
            tvOrderState1.setVisibility(View.VISIBLE);
            tvOrderState1.setText("取消订单");
            tvOrderState1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.onCancelOrder(subDTOListBeans, detailStatus, helper.getAdapterPosition());
                }
            });
            tvOrderState2.setVisibility(View.VISIBLE);
            tvOrderState2.setText("重新支付");
            tvOrderState2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedProductTotalPrice = 0;
                    checkedProductNum = 0;
                    for (int i = 0; i < item.getOrderSubList().size(); i++) {
                        // Adds each sub-order's product price once, without multiplying by its
                        // count. For prices 10.0 and 25.5, orderAmountFee is sent as 35.5.
                        checkedProductTotalPrice = checkedProductTotalPrice + item.getOrderSubList().get(i).getProductPrice();
                        checkedProductNum = checkedProductNum + item.getOrderSubList().get(i).getCount();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getMainOrderId());
                    intent.putExtra("orderAmountFee", checkedProductTotalPrice);
                    intent.putExtra("checkedProductNum", checkedProductNum);
                    intent.putExtra("supplyCode", supplyCode);
                    intent.putExtra("jumpfrom", "order");
                    intent.putExtra("activityType", activityType);
                    intent.putExtra("productType", productType);
                    intent.setClass(mContext, SelectPayActivity.class);
                    mContext.startActivity(intent);
                }
            });
            //订单失效倒计时
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // One formatter serves both formatting the current time and parsing the start time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String today = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            String startDateStr = mFlagTime != null ? mFlagTime : mCreateTime;
            try {
                startDate.setTime(simpleDateFormat.parse(startDateStr));
                endDate.setTime(simpleDateFormat.parse(today));
                long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();
                long fiveHour = mOrderTimeOut * 60 * 60 * 1000;
                long leaveTime = fiveHour - diff;
                if (leaveTime < 0) {
                    tv_order_time.setVisibility(View.GONE);
                    return;
                }
                mTimer = timeMap.get(tv_order_time);
                if (mTimer == null) {
                    mTimer = new CountDownTimer(leaveTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (!((Activity) mContext).isFinishing()) {
                                String time = generateTime(millisUntilFinished);
                                tv_order_time.setText(time + "后自动取消订单");
                            }
                        }

                        @Override
                        public void onFinish() {
                            clickItemListener.refreshList();
                        }
                    };
                    mTimer.start();
                    timeMap.put(tv_order_time, mTimer);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (detailStatus == 4 || detailStatus == 22
                || detailStatus == 7 || detailStatus == 8
                || detailStatus == 9 || detailStatus == 12
                || detailStatus == 14 || detailStatus == 15) {

            tv_order_time.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);
        } else if (detailStatus == 5) {
            // Status 5 hides everything for product types 1, 2, 4 and 5, or whenever workStatus is
            // 3. Other rows get only a cancel button.
            if (productType == 1 || productType == 2 || productType == 4 || productType == 5
                    || workStatus == 3) {
                tv_order_time.setVisibility(View.GONE);
                tvOrderTotalAmount.setVisibility(View.GONE);
                tvOrderAmount.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
                // For product type 5, the dispatch button appears if any sub-order has
                // detailStatus 11. Its listener is attached either way, but it only acts when the
                // button is visible.
                if (productType == 5) {
                    for (int i = 0; i < item.getOrderSubList().size(); i++) {
                        if (item.getOrderSubList().get(i).getDetailStatus() == 11) {
                            tvOrderState2.setVisibility(View.VISIBLE);
                            tvOrderState2.setText("去派单");
                            break;
                        }
                    }
                    tvOrderState2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, NewHomeDevicesManageActvity.class));
                        }
                    });
                }
            } else {
                tv_order_time.setVisibility(View.GONE);
                tvOrderTotalAmount.setVisibility(View.GONE);
                tvOrderAmount.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.VISIBLE);
                tvOrderState1.setText("取消订单");
                tvOrderState1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onCancelOrder(subDTOListBeans, detailStatus, helper.getAdapterPosition());
                    }
                });
                tvOrderState2.setVisibility(View.GONE);
            }

        } else if (detailStatus == 6
                && (productType == 1 || productType == 3 || productType == 4 || productType == 5)) {
            tv_order_time.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.VISIBLE);
            tvOrderState1.setText("取消订单");
            tvOrderState1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.onCancelOrder(subDTOListBeans, detailStatus, helper.getAdapterPosition());
                }
            });
            tvOrderState2.setVisibility(View.GONE);
        } else if (detailStatus == 6) {
            tv_order_time.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);
        } else if (detailStatus == 10) {
            tv_order_time.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);

            if (productType == 5 || productType == 4) {
                tvOrderState3.setVisibility(View.VISIBLE);
                tvOrderState3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onConfirmReceipt(subDTOListBeans, detailStatus, helper.getAdapterPosition(), productType);
                    }
                });
            }
            if (productType == 1 || productType == 5 || productType == 4) {
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.VISIBLE);
                tvOrderState2.setText("查看物流");
                // Arguments go in this order: logistics number, bindUpList, delivery time, first
                // sub-order id, joined address, then the copied sub-orders.
                tvOrderState2.setOnClickListener(v -> clickItemListener.onViewLogisticsItem(logisticsNo, bindUpList, deliveryTime, id, address, subDTOListBeans));
            } else {
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
            }

        } else if (detailStatus == 11) {
            tv_order_time.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);
            tvOrderState3.setVisibility(View.GONE);
            if (productType == 1) {
                tvOrderState1.setVisibility(View.VISIBLE);
                tvOrderState1.setText("删除订单");
                tvOrderState1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes only the numeric ids collected into idList, not the raw sub-order
                        // list.
                        clickItemListener.onButtonClickItem(idList, helper.getAdapterPosition());
                    }
                });
                tvOrderState2.setVisibility(View.VISIBLE);
                tvOrderState2.setText("查看物流");
                tvOrderState2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onViewLogisticsItem(logisticsNo, bindUpList, deliveryTime, id, address, subDTOListBeans);
                    }
                });
            } else if (productType == 2) {
                tvOrderState1.setVisibility(View.VISIBLE);
                tvOrderState1.setText("删除订单");
                tvOrderState1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onButtonClickItem(idList, helper.getAdapterPosition());
                    }
                });
                tvOrderState2.setVisibility(View.VISIBLE);
                tvOrderState2.setText("查看卡号");
                tvOrderState2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the first sub-order's id with the fixed values 1 and 10 for the
                        // productType and orderStatus parameters.
                        clickItemListener.onViewCardNumberItem(String.valueOf(item.getOrderSubList().get(0).getId()), 1, 10);
                    }
                });
            } else if (productType == 3) {
                tvOrderState1.setVisibility(View.VISIBLE);
                tvOrderState1.setText("删除订单");
                tvOrderState1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onButtonClickItem(idList, helper.getAdapterPosition());
                    }
                });
                tvOrderState2.setVisibility(View.GONE);
            } else if (productType == 4) {
                for (int i = 0; i < item.getOrderSubList().size(); i++) {
                    // TextUtils.isEmpty is true for both null and "", so one sub-order without a
                    // refer value shows the dispatch button. The listener below is attached even
                    // when it stays hidden.
                    if (TextUtils.isEmpty(item.getOrderSubList().get(i).getRefer())) {
                        tvOrderState2.setVisibility(View.VISIBLE);
                        tvOrderState2.setText("去派单");
                        break;
                    }
                }
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, NewDevicesManageActvity.class));
                    }
                });
            } else if (productType == 5) {
                for (int i = 0; i < item.getOrderSubList().size(); i++) {
                    if (TextUtils.isEmpty(item.getOrderSubList().get(i).getRefer())) {
                        tvOrderState2.setVisibility(View.VISIBLE);
                        tvOrderState2.setText("去派单");
                        break;
                    }
                }
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, NewHomeDevicesManageActvity.class));
                    }
                });
            }
        } else if (detailStatus == 13) {
            tv_order_time.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);
            // The audit button needs both one of these user types and product type 3. In every
            // other case both buttons stay hidden.
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);
            // The user type is read from LoginUtils on every bind of a status 13 row.
            int userType = LoginUtils.getUserInfo(mContext).getUserType();
            if (userType == 0 || userType == 1
                    || userType == 2
                    || userType == 5
                    || userType == 6
                    || userType == 8) {
                if (productType == 3) {
                    tvOrderState1.setVisibility(View.GONE);
                    tvOrderState2.setVisibility(View.VISIBLE);
                    tvOrderState2.setText("审核");
                    tvOrderState2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickItemListener.onAuditingItem(subDTOListBeans, bindUpList);
                        }
                    });
                }
            }
        } else if (detailStatus == 16 || detailStatus == 17 || detailStatus == 18 || detailStatus == 20) {
            tv_order_time.setVisibility(View.GONE);
            tvOrderTotalAmount.setVisibility(View.GONE);
            tvOrderAmount.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.VISIBLE);
            tvOrderState1.setText("删除订单");
            tvOrderState1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.onButtonClickItem(idList, helper.getAdapterPosition());
                }
            });
            tvOrderState2.setVisibility(View.GONE);
        } else if (detailStatus == 19) {
            if (productType != 2 && productType != 3) {
                tv_order_time.setVisibility(View.GONE);
                tvOrderTotalAmount.setVisibility(View.GONE);
                tvOrderAmount.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.VISIBLE);
                tvOrderState1.setText("取消订单");
                tvOrderState1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onCancelOrder(subDTOListBeans, detailStatus, helper.getAdapterPosition());
                    }
                });
                tvOrderState2.setVisibility(View.GONE);
            } else {
                tv_order_time.setVisibility(View.GONE);
                tvOrderTotalAmount.setVisibility(View.GONE);
                tvOrderAmount.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels every timer still held in timeMap and empties it. Rows bound afterwards start fresh
     * timers, because convert creates one whenever the map has none for the view.
     */
    public void cancelAllTimers() {
        if (timeMap == null) {
            return;
        }
        CountDownTimer cTimer;
        // The size is read once. The map is not changed inside the loop, so the index range stays
        // valid.
        for (int i = 0, length = timeMap.size(); i < length; i++) {
            cTimer = timeMap.get(timeMap.keyAt(i));
            if (cTimer != null) {
                cTimer.cancel();
            }
        }
        timeMap.clear();
    }

    /**
     * Rows bound after this call pass the new listener to their nested adapters. Rows already
     * bound keep the listener their nested adapter was given.
     */
    public void setOnCheckChangeLisetnter(MyOrderNewItemAdapter.clickItemListener onCheckChangeLisetnter) {
        this.clickItemListenerTwo = onCheckChangeLisetnter;
    }

    /**
     * Row actions forwarded by convert. The two default methods let implementers ignore address
     * changes and receipt confirmation.
     */
    public interface clickItemListener {

        void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> result,
                            List<Integer> idList);

        void onClickItem(String id, List<Long> idList);

        void onViewCardNumberItem(String mainOderId, int productType, int orderStatus);

        /**
         * detailsid receives the row's detailStatus, and position is read when the button is
         * clicked.
         */
        void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> result, int detailsid, int position);

        /**
         * Called when a row's countdown finishes.
         */
        void refreshList();

        /**
         * Called by the delete buttons with the numeric sub-order ids and the clicked row's
         * position.
         */
        void onButtonClickItem(List<Long> idList, int position);

        /**
         * convert fills startTime with the first sub-order's id and id with the logistics number.
         */
        void onViewLogisticsItem(String id, List<Integer> bindUpList, String deliveryTime, String startTime,
                                 String address, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> result);

        /**
         * Called only when clickItemListener is non-null. The default body does nothing.
         */
        default void addressCheck(String mainOrderId, UpdateAddressBean addressBean) {
        }

        /**
         * Called for status 10 rows of product type 4 or 5. The default body does nothing.
         */
        default void onConfirmReceipt(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> result, int detailsid, int position, int productType) {
        }
    }
}
