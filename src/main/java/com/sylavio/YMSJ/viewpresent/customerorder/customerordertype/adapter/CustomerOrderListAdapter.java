/*
 * Binds each ShopCareBaseBean, a main order that groups sub-orders, into one list row. Header
 * data, visibility and action buttons all come from the first sub-order, and a nested RecyclerView
 * built with MyOrderNewItemAdapter lists every sub-order. Button taps either start
 * OrderDetailActivity or SelectPayActivity, or go to the host through clickItemListener. For
 * statuses 1 and 3 a per-row CountDownTimer shows the payment time left; timers are kept in
 * timeMap by their TextView until cancelAllTimers stops them. setmOrderTimeOut and
 * setOnCheckChangeLisetnter only affect rows bound after they are called.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.MyOrderNewItemAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter whose items are main orders and whose view holders are the library's BaseViewHolder;
 * convert is called by BaseQuickAdapter for every bind, including rebinding a recycled row to a
 * different order.
 */
public class CustomerOrderListAdapter extends BaseQuickAdapter<ShopCareBaseBean, BaseViewHolder> {
    /**
     * Formats the order amount with exactly two decimals, for example 12.5 becomes "12.50" and 3
     * becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private clickItemListener clickItemListener;
    /**
     * Forwarded to the nested adapter created in each convert call, so a listener set later
     * reaches only rows bound after that.
     */
    private MyOrderNewItemAdapter.clickItemListener clickItemListenerTwo;
    /**
     * Scratch reference to the timer being handled in convert; the live timers are the ones held
     * in timeMap.
     */
    private CountDownTimer mTimer;
    /**
     * One timer per TextView: since RecyclerView reuses row views, a rebound row finds its old
     * timer here and replaces it. Entries are removed only by cancelAllTimers.
     */
    ArrayMap<TextView, CountDownTimer> timeMap = new ArrayMap<>();
    /**
     * status, productType, terminal and addressPhone are overwritten on every convert call, so
     * they only hold the values of the row most recently bound.
     */
    private int status;
    private int productType;
    private int terminal;
    private String addressPhone;
    /**
     * Read as hours in convert. While it stays 0, an order created at least one second ago gets no
     * countdown.
     */
    private int mOrderTimeOut;//支付时限

    /**
     * Rows already bound keep the countdown they were given; the new limit applies from their next
     * bind.
     */
    public void setmOrderTimeOut(int mOrderTimeOut) {
        this.mOrderTimeOut = mOrderTimeOut;
    }

    /**
     * The context is stored in the base adapter's mContext, which convert uses to start activities
     * and which the timer ticks cast to Activity, so an Activity is needed here.
     */
    public CustomerOrderListAdapter(int layoutResId, @Nullable List<ShopCareBaseBean> data, Context context, clickItemListener clickItemListener2) {
        super(layoutResId, data);
        mContext = context;
        clickItemListener = clickItemListener2;
    }

    //返回 00:00:00格式化时间
    public String generateTime(long time) {
        // Drops the milliseconds and does not wrap hours at 24: 90,061,000 ms gives 90,061 s,
        // which is 25 h, 1 min and 1 s and prints "25:01:01"; anything under one second prints
        // "00:00:00".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCareBaseBean item) {

        // A fresh nested adapter is created on every bind and gets this order's sub-order list.
        MyOrderNewItemAdapter myOrderNewItemAdapter = new MyOrderNewItemAdapter(R.layout.item_roder_list_new_two, item.getOrderSubList(), mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        // Child clicks in the nested rows go to the same handler as the outer adapter's child
        // clicks.
        myOrderNewItemAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
        myOrderNewItemAdapter.setOnCheckChangeLisetnter(clickItemListenerTwo);
        myOrderNewItemAdapter.setorderSubDTOListBeanList(item.getOrderSubList());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        RelativeLayout rel_main_orderid = helper.getView(R.id.rel_main_orderid);
        helper.setText(R.id.tv_order_number, "订单号: " + item.getMainOrderId());
        // The first sub-order decides the whole header, so the sub-order list must hold at least
        // one entry. Product type 2 hides the consignee icon, name, phone and creation time.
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
            addressPhone = item.getOrderSubList().get(0).getAddresseePhone();
            // Only 11-character phones are masked, keeping the first three and last four
            // characters: "12345678901" becomes "123****8901". Null and other lengths are shown as
            // they are.
            if (addressPhone != null && addressPhone.length() == 11) {
                addressPhone = addressPhone.substring(0, 3) + "****" + addressPhone.substring(7);
            }

            helper.setText(R.id.tv_consignee_name, item.getOrderSubList().get(0).getAddresseeName());
            helper.setText(R.id.tv_consignee_phone, addressPhone);
            helper.setText(R.id.tv_cerate_time, item.getOrderSubList().get(0).getCreateTime());
        }
        // If formatting throws, the error is logged and the amount view keeps the text it had
        // before.
        try {
            helper.setText(R.id.tv_order_total_amount, "¥" + df.format(item.getOrderAmountFee()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setLayoutManager(linearLayoutManager);
        // Freezes the nested list's layout and scrolling, so the sub-orders stay fixed inside the
        // row.
        recyclerView.setLayoutFrozen(true);
        recyclerView.setAdapter(myOrderNewItemAdapter);

        // Every sub-order id, parsed to Long, for the detail screen and the delete callback; an id
        // that is not a whole number makes Long.parseLong throw.
        List<Long> idList = new ArrayList<>();
        // Holds a single element, the first sub-order's bindUp value.
        List<Integer> bindUp = new ArrayList<>();
        // A separate list with the same sub-orders, handed to the cancel and audit callbacks.
        List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeen = new ArrayList<>();
        orderSubDTOListBeen.addAll(item.getOrderSubList());

        String logisticsNo = item.getOrderSubList().get(0).getLogisticsNo();//物流编号

        String deliveryTime = item.getOrderSubList().get(0).getDeliveryTime();//物流配送时间

        bindUp.add(item.getOrderSubList().get(0).getBindUp());

        String orderId = item.getOrderSubList().get(0).getId();

        for (int i = 0; i < item.getOrderSubList().size(); i++) {
            idList.add(Long.parseLong(item.getOrderSubList().get(i).getId()));
        }

        // The four address parts are joined with no separator; any null part becomes the text
        // "null" through string concatenation.
        String address = item.getOrderSubList().get(0).getAddresseeProvince() +
                item.getOrderSubList().get(0).getAddresseeCity() +
                item.getOrderSubList().get(0).getAddresseeRegion() +
                item.getOrderSubList().get(0).getAddresseeStreet();
        String createTime = item.getOrderSubList().get(0).getCreateTime();

        String supplyCode = item.getOrderSubList().get(0).getSupplyCode();//商品code

        TextView tv_order_state1 = helper.getView(R.id.tv_order_state1);
        TextView tv_order_state2 = helper.getView(R.id.tv_order_state2);
        TextView tv_order_time = helper.getView(R.id.tv_order_time);
        TextView tv_order_total_amount = helper.getView(R.id.tv_order_total_amount);
        TextView tv_order_amount = helper.getView(R.id.tv_order_amount);

        // These shared fields take the first sub-order's detail status, product type and terminal,
        // and they drive all the branches below.
        status = item.getOrderSubList().get(0).getDetailStatus();
        productType = item.getOrderSubList().get(0).getProductType();//商品类型(1.实物，2.电子卡，3.服务)',
        terminal = item.getOrderSubList().get(0).getTerminal();//渠道 2-e家小店，3-翼猫APP，4-小程序，6-网页分享
//进入订单详情
        rel_main_orderid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("idS", (Serializable) idList);
                intent.putExtra("id", item.getMainOrderId());
                mContext.startActivity(intent);
            }
        });

        // For any other terminal value the source text is not set here, so a reused view keeps
        // whatever it showed last.
        if (terminal == 2) {//来源：e家小店
            helper.setText(R.id.tv_order_source, "来源：翼猫健康e家");
        } else if (terminal == 3) {
            helper.setText(R.id.tv_order_source, "来源：翼猫APP");
        } else if (terminal == 4) {//来源：小程序
            helper.setText(R.id.tv_order_source, "来源：小程序");
        } else if (terminal == 6) {
            helper.setText(R.id.tv_order_source, "来源：网页分享");
        }

        //订单中心各状态按钮显示
        if (status == 0) {
            tv_order_time.setVisibility(View.GONE);
            tv_order_total_amount.setVisibility(View.GONE);
            tv_order_amount.setVisibility(View.GONE);
            tv_order_state1.setVisibility(View.GONE);
            tv_order_state2.setVisibility(View.GONE);
        } else if (status == 1) {//商品待付款
            tv_order_time.setVisibility(View.VISIBLE);
            tv_order_total_amount.setVisibility(View.VISIBLE);
            tv_order_amount.setVisibility(View.VISIBLE);

            tv_order_state1.setVisibility(View.VISIBLE);
            tv_order_state1.setText("取消订单");
            // The cancel callback gets the copied sub-order list and reads the first sub-order's
            // detail status when the tap happens, not at bind time.
            tv_order_state1.setOnClickListener(v -> clickItemListener.onCancelOrder(orderSubDTOListBeen, item.getOrderSubList().get(0).getDetailStatus()));

            tv_order_state2.setVisibility(View.VISIBLE);
            tv_order_state2.setText("付款");
            // Payment opens SelectPayActivity with the main order id, the amount, the first
            // sub-order's supply code and "customorder" as jumpfrom.
            tv_order_state2.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("id", item.getMainOrderId());
                intent.putExtra("orderAmountFee", item.getOrderAmountFee());
                intent.putExtra("supplyCode", supplyCode);
                intent.putExtra("jumpfrom", "customorder");
                intent.setClass(mContext, SelectPayActivity.class);
                mContext.startActivity(intent);
            });

            Calendar startDate = Calendar.getInstance();//格式化时间
            Calendar endDate = Calendar.getInstance();
            // Formatting now and parsing it back drops the milliseconds, so the elapsed time below
            // is a whole number of seconds.
            String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            try {
                // createTime has to match yyyy-MM-dd HH:mm:ss; otherwise the ParseException is
                // logged and this row gets no countdown.
                Date dateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
                Date dateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime);

                startDate.setTime(dateStart);
                endDate.setTime(dateEnd);

                long mSecond = endDate.getTimeInMillis() - startDate.getTimeInMillis();
                // Time left is the limit minus the elapsed time: with a 2-hour limit and an order
                // created 30 minutes ago, 7,200,000 - 1,800,000 = 5,400,000 ms, shown as
                // "01:30:00".
                long mHour = (mOrderTimeOut * 60 * 60 * 1000) - mSecond;//自定义小时

                if (mHour < 0) return;//时间小于0 不走倒计时
                // Timers are keyed by the row's TextView. When that view already has a timer, it
                // is cancelled and replaced by a new one for this order.
                mTimer = timeMap.get(tv_order_time);
                if (null != mTimer) {
                    mTimer.cancel();
                    mTimer = null;
                }
                // The block above always leaves mTimer null, so a new timer is always built here.
                if (null == mTimer) {
                    // Ticks once per second. Ticks skip the text update while the Activity is
                    // finishing, so no text is written after the screen starts closing.
                    mTimer = new CountDownTimer(mHour, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (!((Activity) mContext).isFinishing()) {
                                String setCountDownTime = generateTime(millisUntilFinished);
                                tv_order_time.setText(setCountDownTime + "后自动取消订单");
                            }
                        }
                        @Override
                        public void onFinish() {
                            // When time runs out the host is asked to refresh, which is expected
                            // to reload the order with its new status.
                            clickItemListener.countDownTimerFinishRefresh();
                        }
                    };
                    mTimer.start();
                    // put replaces the entry for this view, so the map keeps holding at most one
                    // timer per view.
                    timeMap.put(tv_order_time, mTimer);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (status == 3) {//重新支付
            tv_order_time.setVisibility(View.VISIBLE);
            tv_order_total_amount.setVisibility(View.VISIBLE);
            tv_order_amount.setVisibility(View.VISIBLE);

            tv_order_state1.setVisibility(View.VISIBLE);
            tv_order_state1.setText("取消订单");
            tv_order_state1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.onCancelOrder(orderSubDTOListBeen, item.getOrderSubList().get(0).getDetailStatus());
                }
            });

            tv_order_state2.setVisibility(View.VISIBLE);
            tv_order_state2.setText("重新支付");
            tv_order_state2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getMainOrderId());
                    intent.putExtra("orderAmountFee", item.getOrderAmountFee());
                    intent.putExtra("jumpfrom", "customorder");
                    intent.putExtra("supplyCode", supplyCode);
                    intent.setClass(mContext, SelectPayActivity.class);
                    mContext.startActivity(intent);
                }
            });

            Calendar startDate = Calendar.getInstance();//格式化时间
            Calendar endDate = Calendar.getInstance();
            String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            try {
                Date dateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
                Date dateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime);

                startDate.setTime(dateStart);
                endDate.setTime(dateEnd);

                long mSecond = endDate.getTimeInMillis() - startDate.getTimeInMillis();
                long mHour = (mOrderTimeOut * 60 * 60 * 1000) - mSecond;//自定义小时

                if (mHour < 0) return;//时间小于0 不走倒计时
                mTimer = timeMap.get(tv_order_time);
                if (null != mTimer) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (null == mTimer) {
                    mTimer = new CountDownTimer(mHour, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (!((Activity) mContext).isFinishing()) {
                                String setCountDownTime = generateTime(millisUntilFinished);
                                tv_order_time.setText(setCountDownTime + "后自动取消订单");
                            }
                        }
                        @Override
                        public void onFinish() {
                            clickItemListener.countDownTimerFinishRefresh();
                        }
                    };
                    mTimer.start();
                    timeMap.put(tv_order_time, mTimer);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (status == 4 || status == 7 || status == 8 || status == 9 || status == 12 || status == 14 || status == 15) {
            tv_order_time.setVisibility(View.GONE);
            tv_order_total_amount.setVisibility(View.GONE);
            tv_order_amount.setVisibility(View.GONE);
            tv_order_state1.setVisibility(View.GONE);
            tv_order_state2.setVisibility(View.GONE);
        } else if (status == 5) {//待发货
            tv_order_time.setVisibility(View.GONE);
            if (productType == 1 || productType == 2) {
                tv_order_total_amount.setVisibility(View.GONE);
                tv_order_amount.setVisibility(View.GONE);
                tv_order_state1.setVisibility(View.GONE);
                tv_order_state2.setVisibility(View.GONE);
            } else {
                tv_order_total_amount.setVisibility(View.GONE);
                tv_order_amount.setVisibility(View.GONE);
                tv_order_state1.setVisibility(View.VISIBLE);
                tv_order_state1.setText("取消订单");
                tv_order_state1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onCancelOrder(orderSubDTOListBeen, item.getOrderSubList().get(0).getDetailStatus());
                    }
                });
                tv_order_state2.setVisibility(View.GONE);
            }
        } else if (status == 6) {//已支付待发货
            // Only product type 1 gets a cancel button. For other types, the time view and both
            // buttons are hidden and the amount views keep their previous visibility.
            if (productType == 1) {
                tv_order_time.setVisibility(View.GONE);
                tv_order_total_amount.setVisibility(View.GONE);
                tv_order_amount.setVisibility(View.GONE);
                tv_order_state1.setVisibility(View.VISIBLE);
                tv_order_state1.setText("取消订单");
                tv_order_state1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onCancelOrder(orderSubDTOListBeen, item.getOrderSubList().get(0).getDetailStatus());
                    }
                });
                tv_order_state2.setVisibility(View.GONE);
            } else {
                tv_order_time.setVisibility(View.GONE);
                tv_order_state1.setVisibility(View.GONE);
                tv_order_state2.setVisibility(View.GONE);
            }
        } else if (status == 10) {//已发货
            // Only product type 1 gets a view-logistics button in this status.
            tv_order_time.setVisibility(View.GONE);
            tv_order_total_amount.setVisibility(View.GONE);
            tv_order_amount.setVisibility(View.GONE);
            tv_order_state1.setVisibility(View.GONE);
            if (productType == 1) {
                tv_order_state2.setVisibility(View.VISIBLE);
                tv_order_state2.setText("查看物流");
                // Logistics data all comes from the first sub-order, with bindUp holding its
                // single value.
                tv_order_state2.setOnClickListener(v -> clickItemListener.onViewLogisticsItem(logisticsNo, bindUp, deliveryTime, orderId, address));
            } else {
                tv_order_state2.setVisibility(View.GONE);
            }
        } else if (status == 11) {//已收货
            tv_order_time.setVisibility(View.GONE);
            tv_order_total_amount.setVisibility(View.GONE);
            tv_order_amount.setVisibility(View.GONE);
            if (productType == 1) {
                tv_order_state1.setVisibility(View.VISIBLE);
                tv_order_state1.setText("删除订单");
                tv_order_state1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read when the tap happens, so it follows later
                        // inserts or removals, and it is -1 (RecyclerView.NO_POSITION) while the
                        // row is being removed.
                        clickItemListener.onButtonClickItem(idList, helper.getAdapterPosition());
                    }
                });

                tv_order_state2.setVisibility(View.VISIBLE);
                tv_order_state2.setText("查看物流");
                tv_order_state2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onViewLogisticsItem(logisticsNo, bindUp, deliveryTime, orderId, address);
                    }
                });
            } else if (productType == 2) {
                tv_order_state1.setVisibility(View.VISIBLE);
                tv_order_state1.setText("删除订单");
                tv_order_state1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onButtonClickItem(idList, helper.getAdapterPosition());
                    }
                });

                tv_order_state2.setVisibility(View.VISIBLE);
                tv_order_state2.setText("查看卡号");
                // Passes the first sub-order id as text with the fixed arguments 1 and 10.
                tv_order_state2.setOnClickListener(v -> clickItemListener.onViewCardNumberItem(String.valueOf(item.getOrderSubList().get(0).getId()), 1, 10));
            } else if (productType == 3) {
                tv_order_state1.setVisibility(View.VISIBLE);
                tv_order_state1.setText("删除订单");
                tv_order_state1.setOnClickListener(v -> clickItemListener.onButtonClickItem(idList, helper.getAdapterPosition()));

                tv_order_state2.setVisibility(View.GONE);
            }
        } else if (status == 13) {//待审核
            // The time and amount views are always hidden here, but the two buttons are only set
            // for the listed user types with product type 3; otherwise they keep the state left by
            // the last bind of this view.
            tv_order_time.setVisibility(View.GONE);
            tv_order_total_amount.setVisibility(View.GONE);
            tv_order_amount.setVisibility(View.GONE);
            // Reads the logged-in user's type on each bind of a row in this status.
            int userType = LoginUtils.getUserInfo(mContext).getUserType();
            if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6 || userType == 8) {
                if (productType == 3) {
                    tv_order_state1.setVisibility(View.GONE);
                    tv_order_state2.setVisibility(View.VISIBLE);
                    tv_order_state2.setText("审核");
                    // The audit callback gets the copied sub-order list and the single-element
                    // bindUp list.
                    tv_order_state2.setOnClickListener(v -> clickItemListener.onAuditingItem(orderSubDTOListBeen, bindUp));
                }
            }
        } else if (status == 16 || status == 17 || status == 18 || status == 20) {
            // These statuses show only a delete button, which passes all sub-order ids and the row
            // position read at tap time.
            tv_order_time.setVisibility(View.GONE);
            tv_order_total_amount.setVisibility(View.GONE);
            tv_order_amount.setVisibility(View.GONE);
            tv_order_state1.setVisibility(View.VISIBLE);
            tv_order_state1.setText("删除订单");
            tv_order_state1.setOnClickListener(v -> clickItemListener.onButtonClickItem(idList, helper.getAdapterPosition()));
            tv_order_state2.setVisibility(View.GONE);
        } else if (status == 19) {//退款中
            tv_order_time.setVisibility(View.GONE);
            // Product types 2 and 3 get no buttons; any other type, including 1, gets a cancel
            // button.
            if (this.productType == 2 || this.productType == 3) {
                tv_order_total_amount.setVisibility(View.GONE);
                tv_order_amount.setVisibility(View.GONE);
                tv_order_state1.setVisibility(View.GONE);
                tv_order_state2.setVisibility(View.GONE);
            } else {
                tv_order_total_amount.setVisibility(View.GONE);
                tv_order_amount.setVisibility(View.GONE);
                tv_order_state1.setVisibility(View.VISIBLE);
                tv_order_state1.setText("取消订单");
                tv_order_state1.setOnClickListener(v -> clickItemListener.onCancelOrder(orderSubDTOListBeen, item.getOrderSubList().get(0).getDetailStatus()));
                tv_order_state2.setVisibility(View.GONE);
            }
        } else {
            // Unlisted statuses only hide the time, leaving the other views as the last bind set
            // them.
            tv_order_time.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host screen; convert calls these methods on button taps and when a
     * countdown ends.
     */
    public interface clickItemListener {
        void onClickItem(String orderId, List<Long> orderIdS);

        void onViewLogisticsItem(String logisticsNo, List<Integer> bind_up, String deliveryTime, String orderId, String address);

        void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOList, int orderStatus);

        void onButtonClickItem(List<Long> id, int position);

        void onViewCardNumberItem(String orderId, int cardType, int cardStatus);

        void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeen, List<Integer> bindUp);

        void countDownTimerFinishRefresh();
    }

    /**
     * Stops every timer and empties the map, for example when the host screen is torn down. Each
     * timer is looked up by key index, and null values are skipped. Rows bound after this start
     * new timers.
     */
    public void cancelAllTimers() {
        if (timeMap == null) {
            return;
        }
        int len = timeMap.size();
        for (int i = 0; i < len; i++) {
            CountDownTimer countDownTimer = timeMap.get(timeMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        timeMap.clear();
    }

    /**
     * Stores the listener that convert passes to each nested MyOrderNewItemAdapter.
     */
    public void setOnCheckChangeLisetnter(MyOrderNewItemAdapter.clickItemListener clickItemListener) {
        this.clickItemListenerTwo = clickItemListener;
    }

}
