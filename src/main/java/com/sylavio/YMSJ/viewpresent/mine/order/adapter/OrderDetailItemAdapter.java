/*
 * Binds one sub-order row of an order-detail list. It fills in the product name, image, price,
 * count, payment method and service details, picks a status label, and then decides which of two
 * action buttons to show in the row's bottom bar. The label and buttons depend on the sub-order's
 * detail status, its masterAuditStatus, product type and work status, and on the user type read
 * once at construction. Three setters switch optional rows on or off, and they take effect only on
 * rows bound after they are called. Button clicks don't act here: they pass one-item lists built
 * for the row to the caller's clickItemListener, and the phone number opens a confirm dialog that
 * leads to the dialer.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailItemAdapter extends BaseQuickAdapter<MyOrderResponse.ResultBean.OrderSubDTOListBean, BaseViewHolder> {
    /**
     * Receives every row action. The click handlers in convert call it without a null check, so
     * the constructor must be given a non-null listener.
     */
    private com.sylavio.YMSJ.viewpresent.mine.order.adapter.OrderDetailItemAdapter.clickItemListener clickItemListener;
    private int packageNum = 1;
    /**
     * Formats prices with two decimals, so 12.5 shows as 12.50 and 3 shows as 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private Context mContext;
    /**
     * Cached once in the constructor, so a later change of logged-in user is not seen by this
     * adapter; convert uses it only to gate the status 13 audit button.
     */
    int userType;
    /**
     * When true, a finished sub-order (status 11) that has a non-empty completion time shows that
     * time.
     */
    private boolean completeTimeisDifference;
    /**
     * When true, the payment-method line is visible on every row; its text is set whether or not
     * it is shown.
     */
    private boolean payTypeisDifference;
    /**
     * Only the value 0 lets product types 3 and 4 show the install-time and service-person rows;
     * any other value hides both rows on every item.
     */
    private int isDifference;
    /**
     * Holds the flash-sale label of the row bound most recently, and each convert call overwrites
     * it before reading it.
     */
    private TextView tvFlashSale;

    /**
     * Reads the user type from LoginUtils straight away, so login info must be available when the
     * adapter is built.
     */
    public OrderDetailItemAdapter(int layoutResId, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> data, Context mContext, clickItemListener clickItemListener) {
        super(layoutResId, data);
        this.mContext = mContext;
        userType = LoginUtils.getUserInfo(mContext).getUserType();
        this.clickItemListener = clickItemListener;
    }

    /**
     * Logs and stores the flag. No refresh is triggered here, so rows already on screen keep their
     * old layout until they are bound again.
     */
    public void setPayTypeisDifference(boolean payTypeisDifference) {
        LogUtil.e("payTypeisDifference",payTypeisDifference+"");
        this.payTypeisDifference = payTypeisDifference;
    }

    /**
     * Logs and stores the flag; it is read only when a row next binds.
     */
    public void setCompleteTimeisDifference(boolean completeTimeisDifference) {
        LogUtil.e("completeTimeisDifference",completeTimeisDifference+"");
        this.completeTimeisDifference = completeTimeisDifference;
    }

    /**
     * Logs and stores the value; it is read only when a row next binds.
     */
    public void setIsDifference(int isDifference) {
        LogUtil.e("isDifference",isDifference+"");
        this.isDifference=isDifference;
    }

    /**
     * Runs for each row as it binds, including recycled views, so every view whose state varies is
     * set to visible or gone on each pass rather than only in one case.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyOrderResponse.ResultBean.OrderSubDTOListBean item) {

        helper.setText(R.id.tv_order_name, item.getProductName());
        TextView tvWaterPrice = helper.getView(R.id.tv_water_price);
        helper.setText(R.id.tv_package, "子订单号: " + item.getId());
        int payType = item.getPayType();
        if (payTypeisDifference){
            helper.getView(R.id.tv_paytype).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_paytype).setVisibility(View.GONE);
        }

        // Payment types 1, 2, 3, 4 and 6 map to named methods; any other value, such as 5 or 0,
        // leaves only the prefix.
        if (payType == 1) {
            helper.setText(R.id.tv_paytype, "支付方式: " + "微信");

        } else if (payType == 2) {
            helper.setText(R.id.tv_paytype, "支付方式: " + "支付宝");

        } else if (payType == 3) {
            helper.setText(R.id.tv_paytype, "支付方式: " +"POS机");
        } else if (payType == 4) {
            helper.setText(R.id.tv_paytype, "支付方式: " + "转账");
        } else if (payType == 6) {
            helper.setText(R.id.tv_paytype, "支付方式: " + "0元支付");
        } else {
            helper.setText(R.id.tv_paytype, "支付方式: ");
        }

        tvFlashSale = helper.getView(R.id.tv_xianshiqianggou);
        // Only activityType 5 shows the flash-sale label.
        if (item.getActivityType() ==5) {
            tvFlashSale.setVisibility(View.VISIBLE);
        }else {
            tvFlashSale.setVisibility(View.GONE);
        }

        // If formatting throws, the stack trace is printed and the price text keeps whatever this
        // recycled view held before.
        try {
            helper.setText(R.id.tv_product_price, "¥" + df.format(item.getProductPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_product_count, "x" + item.getCount());
        helper.setText(R.id.tv_order_service_people, "服务人员 : " + item.getEngineerName());

        // Three conditions must all hold to show the completion time: status 11, a non-empty time,
        // and the completeTimeisDifference flag.
        if (item.getDetailStatus()==11&&!TextUtils.isEmpty(item.getCompleteTime())&&completeTimeisDifference ) {
            helper.getView(R.id.tv_complete_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_complete_time, "完成时间: " + item.getCompleteTime());
        }else {
            helper.getView(R.id.tv_complete_time).setVisibility(View.GONE);}

        // Keeps only the text before the first space, so "A B" shows as A. A null time gives empty
        // text, which later hides the install line.
        if (item.getServiceTime()!=null){
            helper.setText(R.id.tv_order_yy_install, "预约安装时间 : " + item.getServiceTime().split(" ")[0]);
        }else {
            helper.setText(R.id.tv_order_yy_install, "");
        }



        //显示子订单商品图像
        RequestOptions options = new RequestOptions().skipMemoryCache(true)
                .placeholder(R.mipmap.icon_default_1_1)
                .error(R.mipmap.icon_default_1_1);
        // Centre-crops, then rounds the corners with a 10-pixel radius. The memory cache is
        // skipped and disk caching is set to NONE, so neither cache keeps these images.
        RequestOptions transform = options
                .transforms(new CenterCrop(), new RoundedCorners(10));
        transform.diskCacheStrategy(DiskCacheStrategy.NONE);

        // Paths that start with http load as given; any other path has AppConstant.IMG_VISIBLE put
        // in front of it.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            Glide.with(mContext)
                    .load(item.getProductImg())
                    .apply(transform)
                    .into((ImageView) helper.getView(R.id.img_order_detail));

        } else {
            Glide.with(mContext)
                    .load(AppConstant.IMG_VISIBLE + item.getProductImg())
                    .apply(transform)
                    .into((ImageView) helper.getView(R.id.img_order_detail));
        }


        RelativeLayout relServicePeople = helper.getView(R.id.rel_service_people);
        TextView tvOrderYyInstall = helper.getView(R.id.tv_order_yy_install);
        TextView tvOrderPhoneNumber = helper.getView(R.id.tv_order_phone_number);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvOrderState2 = helper.getView(R.id.tv_order_state2);
        TextView tvOrderState1 = helper.getView(R.id.tv_order_state1);
        TextView tvProductName = helper.getView(R.id.tv_product_name);
        ConstraintLayout rel_buttom = helper.getView(R.id.rel_buttom);
        // Hides the bottom bar first, so branches below that only hide the two buttons still leave
        // the bar hidden on a recycled row.
        rel_buttom.setVisibility(View.GONE);
        //状态显示
        List<Long> idList = new ArrayList<>();
        List<Integer> bindUpList = new ArrayList<>();
        String id = item.getId();
        // Stores the 1-based row position on the bean itself, so the third row gets bindUp 3.
        // bindUpList carries that single value to the logistics and audit callbacks.
        item.setBindUp(helper.getAdapterPosition() + 1);
        // Wraps just this item, so the cancel and audit callbacks always receive a single
        // sub-order.
        List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list = new ArrayList<>();
        list.add(item);
        bindUpList.add(item.getBindUp());
        // Long.parseLong needs the id to be a decimal number within long range; otherwise it
        // throws NumberFormatException and the rest of the bind does not run.
        idList.add((Long.parseLong(item.getId())));
        String logisticsNo = item.getLogisticsNo();
        String deliveryTime = item.getDeliveryTime();
        // Tapping the phone number opens the confirm dialog in call_phone for the engineer's
        // number.
        tvOrderPhoneNumber.setOnClickListener(view -> call_phone(item.getEngineerPhone()));

        int status = item.getDetailStatus();
        int masterAuditStatus = item.getMasterAuditStatus();
        int workStatus = item.getWorkStatus();
        int productType = item.getProductType();
        // A masterAuditStatus of 1 overrides the detail status label, and further down it also
        // hides both buttons. Status values that have no case keep the label text from an earlier
        // bind.
        if (masterAuditStatus == 1) {
            tvStatus.setText("站长审核中");
        } else {
            switch (status) {
                case 1:
                    tvStatus.setText("待付款");
                    break;
                case 3:
                    tvStatus.setText("支付审核失败");
                    break;
                case 4:
                    tvStatus.setText("支付审核中");
                    break;
                case 5:
                    // Status 5 reads as accepted when workStatus is 3, and as awaiting acceptance
                    // otherwise.
                    if (workStatus == 3) {
                        tvStatus.setText("已接单");
                    } else {
                        tvStatus.setText("待接单");
                    }
                    break;
                case 6:
                    tvStatus.setText("待发货");
                    break;
                case 7:
                    tvStatus.setText("订单取消中");
                    break;
                case 8:
                    tvStatus.setText("出库中");
                    break;
                case 9:
                    tvStatus.setText("已接单");
                    break;
                case 10:
                    tvStatus.setText("待收货");
                    break;
                case 11:
                    tvStatus.setText("已完成");
                    break;
                case 12:
                    tvStatus.setText("待总部审核");
                    break;
                case 13:
                    tvStatus.setText("待经销商审核");
                    break;
                case 14:
                    tvStatus.setText("待退货");
                    break;
                case 15:
                    tvStatus.setText("待退款");
                    break;
                case 16:
                    tvStatus.setText("已退款");
                    break;
                case 17:
                    tvStatus.setText("已取消");
                    break;
                case 18:
                    tvStatus.setText("取消失败");
                    break;
                case 19:
                    tvStatus.setText("待出库");
                    break;
                case 20:
                    tvStatus.setText("交易关闭");
                    break;
                case 22:
                    tvStatus.setText("信息审核中");
                    break;
                default:
                    break;

            }
        }

        // Hidden first, and shown again only for product type 4 with sale type "bot".
        tvWaterPrice.setVisibility(View.GONE);
        // Product type 3 shows the cost name, 5 shows a fixed label, and 4 shows the mode
        // DateUtils.getMode gives for the sale type; all other types hide this line.
        if (item.getProductType() == 3) {
            helper.setText(R.id.tv_product_name, item.getCostName());
            tvProductName.setVisibility(View.VISIBLE);
        } else if (item.getProductType()==5) {
            helper.setText(R.id.tv_product_name,"售卖模式");
            tvProductName.setVisibility(View.VISIBLE);
        } else if (item.getProductType() == 4) {
            helper.setText(R.id.tv_product_name, DateUtils.getMode(item.getSaleType()));
            tvProductName.setVisibility(View.VISIBLE);
            if (item.getSaleType() != null && item.getSaleType().equals("bot")) {
                tvWaterPrice.setVisibility(View.VISIBLE);
                // The unit prices are inserted as the bean returns them, not passed through df.
                tvWaterPrice.setText("温水：¥" + item.getColdWaterUnitPrice() + "/L  热水：¥" + item.getHotWaterUnitPrice() + "/L");
            }
        } else {
            tvProductName.setVisibility(View.GONE);
        }


        // Needs isDifference to be 0, product type 3 or 4, and more than one sub-order in the
        // list. For example, a list with a single row hides both rows whatever its type.
        if (isDifference==0 && (item.getProductType() == 3 || item.getProductType() == 4) && getData().size() > 1) {
            tvOrderYyInstall.setVisibility(View.VISIBLE);
            relServicePeople.setVisibility(View.VISIBLE);
            // The install line stays only when it has text. Its text is set above, and is empty
            // when getServiceTime() is null.
            if (TextUtils.isEmpty(tvOrderYyInstall.getText().toString())) {
                tvOrderYyInstall.setVisibility(View.GONE);

            } else {
                tvOrderYyInstall.setVisibility(View.VISIBLE);
            }
            // For type 4 the service-person row needs workStatus of at least 1, while type 3 keeps
            // it visible.
            if (item.getProductType() == 4) {
                if (workStatus < 1) {
                    relServicePeople.setVisibility(View.GONE);
                } else {
                    relServicePeople.setVisibility(View.VISIBLE);
                }

            }
        } else {
            tvOrderYyInstall.setVisibility(View.GONE);
            relServicePeople.setVisibility(View.GONE);

        }

        // Chooses the buttons. In every branch below, a button appears only when the list holds
        // more than one sub-order, so a lone sub-order never gets an action in this row.
        if (masterAuditStatus == 1) {    //站长审核状态   都不显示
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);
        } else if (status == 1) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 3) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 4) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 5) {   //待接单
            // Status 5 offers cancel only for product types other than 1, 2, 4 and 5, and only
            // when workStatus is not 3. For example, type 3 with workStatus 0 in a two-row list
            // shows cancel on the second button.
            if (productType == 1 || productType == 2 || productType == 4|| productType==5||workStatus == 3) {
                rel_buttom.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
            } else {
                if (mData.size() > 1) {
                    rel_buttom.setVisibility(View.VISIBLE);
                    tvOrderState1.setVisibility(View.GONE);
                    tvOrderState2.setVisibility(View.VISIBLE);
                    tvOrderState2.setText("取消订单");
                    // Each bind sets a new listener that replaces the one from the item this view
                    // showed before; the handler passes the captured one-item list and status.
                    tvOrderState2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickItemListener.onCancelOrder(list,status);
                        }
                    });

                } else {
                    rel_buttom.setVisibility(View.GONE);
                    tvOrderState1.setVisibility(View.GONE);
                    tvOrderState2.setVisibility(View.GONE);
                }
            }

        } else if (status == 6) {   //待发货   显示取消订单

            // Status 6 puts cancel on the first button, for any product type.
            if (mData.size() > 1) {
                rel_buttom.setVisibility(View.VISIBLE);
                tvOrderState1.setVisibility(View.VISIBLE);
                tvOrderState2.setVisibility(View.GONE);
                tvOrderState1.setText("取消订单");
                tvOrderState1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onCancelOrder(list,status);
                    }
                });

            } else {
                rel_buttom.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
            }
        } else if (status == 7) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 8) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 9) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 10) {    //待收货   显示查看物流
            // For status 10, type 1 gets only view-logistics on the second button, while type 5
            // also gets confirm-receipt on the first button.
            if (productType == 1 && mData.size() > 1) {
                rel_buttom.setVisibility(View.VISIBLE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.VISIBLE);
                tvOrderState2.setText("查看物流");
                tvOrderState2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtil.w("列表adapter传递的订单号", logisticsNo+"    id:"+id);
                        // Passes the logistics number, bindUpList, delivery time, sub-order id and
                        // product type, all captured when this row was bound.
                        clickItemListener.onViewLogisticsItem(logisticsNo, bindUpList, deliveryTime, id,productType);
                    }
                });
            } else if (productType == 5 && mData.size() > 1) {
                rel_buttom.setVisibility(View.VISIBLE);
                tvOrderState1.setVisibility(View.VISIBLE);
                tvOrderState2.setVisibility(View.VISIBLE);
                tvOrderState2.setText("查看物流");
                tvOrderState2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtil.w("列表adapter传递的订单号", logisticsNo+"    id:"+id);
                        clickItemListener.onViewLogisticsItem(logisticsNo, bindUpList, deliveryTime, id,productType);
                    }
                });
                tvOrderState1.setText("确认收货");
                tvOrderState1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.w("列表adapter确认收货", logisticsNo+"    id:"+id+"   idList: "+ idList);
                        // idList holds only this row's parsed id, so the batch call confirms a
                        // single sub-order.
                        clickItemListener.batchConfirmReceipt(idList);

                    }
                });
            }else{
                rel_buttom.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
            }

        } else if (status == 11) {      //已完成
            // For status 11, only type 1 gets the view-logistics button.
            if (productType == 1 && mData.size() > 1) {
                rel_buttom.setVisibility(View.VISIBLE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.VISIBLE);
                tvOrderState2.setText("查看物流");
                tvOrderState2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        clickItemListener.onViewLogisticsItem(logisticsNo, bindUpList, deliveryTime, id,productType);
                    }
                });
            } else {
                rel_buttom.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
            }


        } else if (status == 12) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 13 && (userType == 0 || userType == 1 || userType == 2||userType==5||userType==6)) {   //经销商 对订单进行审核
            if (mData.size() > 1) {
                rel_buttom.setVisibility(View.VISIBLE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.VISIBLE);
                tvOrderState2.setText("审核");
                tvOrderState2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItemListener.onAuditingItem(list, bindUpList);
                    }
                });

            } else {
                rel_buttom.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
            }
        } else if (status == 14) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 15) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 16) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 17) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 18) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        } else if (status == 19) {
            // Status 19 offers cancel on the first button for types 1, 4 and 5 only.
            if (productType == 1 || productType == 4||productType==5) {
                if (mData.size() > 1) {
                    rel_buttom.setVisibility(View.VISIBLE);
                    tvOrderState1.setVisibility(View.VISIBLE);
                    tvOrderState2.setVisibility(View.GONE);
                    tvOrderState1.setText("取消订单");
                    tvOrderState1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickItemListener.onCancelOrder(list,status);
                        }
                    });

                } else {
                    rel_buttom.setVisibility(View.GONE);
                    tvOrderState1.setVisibility(View.GONE);
                    tvOrderState2.setVisibility(View.GONE);
                }
            } else {
                rel_buttom.setVisibility(View.GONE);
                tvOrderState1.setVisibility(View.GONE);
                tvOrderState2.setVisibility(View.GONE);
            }
        } else if (status == 20) {
            rel_buttom.setVisibility(View.GONE);
            tvOrderState1.setVisibility(View.GONE);
            tvOrderState2.setVisibility(View.GONE);

        }



    }


    /**
     * Shows a confirm dialog with the number. Confirming opens the dialer with a tel: URI, and
     * ACTION_DIAL fills in the number without placing the call; cancelling only dismisses the
     * dialog.
     */
    public void call_phone(String phone) {
        SpannableString spanStr = new SpannableString("呼叫 " + phone);
        ReminderDialog reminderDialog = new ReminderDialog(mContext);
        reminderDialog.setContent(spanStr);
        reminderDialog.setSubmitAndCancle("确 定", "取 消");
        reminderDialog.setSubmitOnclickListener(() -> {
            //call
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // Android requires NEW_TASK when startActivity is called from a context that is not an
            // Activity, and mContext is whatever context the caller passed in.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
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

    /**
     * Callbacks for row actions. The list arguments built in convert each hold only the bound
     * sub-order, or its single id or bindUp value.
     */
    public interface clickItemListener {
        //查看物流
        void onViewLogisticsItem(String orderLog, List<Integer> idList, String time, String id, int productType);
        //确认收货
        void batchConfirmReceipt(List<Long> idIntList);
       //审核
        void onAuditingItem(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> idList, List<Integer> bindUpList);
        //取消订单
        void onCancelOrder(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list,int status);
    }

}
