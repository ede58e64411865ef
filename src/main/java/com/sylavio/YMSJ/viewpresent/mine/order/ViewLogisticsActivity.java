/*
 * Shows tracking for an order's parcels. initView reads the tracking number, sub-order list,
 * address, delivery date, child id and product type from intent extras and sets up a horizontal
 * sub-order strip plus a vertical trace list with an address header. initData asks the order
 * presenter for the delivery-day limits and for the starting parcel's traces; LogisticsInfoSuccess
 * fills the trace list and LogisticsDaysSuccess turns deliveryTime and the limits into a countdown
 * line. Tapping a sub-order requests that parcel's traces instead, and the copy button puts the
 * shown tracking number on the clipboard.
 */
package com.sylavio.YMSJ.viewpresent.mine.order;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter.LogisticsInfoAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter.SuborderItemAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ViewLogisticsActivity extends BaseActivity<MyOrderContract.Presenter> implements MyOrderContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    private String logisticsNo;
    private List<Integer> bindUp;
    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> subDTOListBeans;
    private List<TestBean.TracesBean> list;
    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    @BindView(R.id.tv_logistics_number_copy)
    TextView tvLogisticsNumberCopy;
    @BindView(R.id.tv_logistics_number_two)
    TextView tvLogisticsNumberTwo;
    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_queryfail)
    TextView tv_queryfail;
    @BindView(R.id.tv_logistics_day)
    TextView tvLogisticsDay;
    /**
     * Automatic-confirmation limits filled by LogisticsDaysSuccess: days for ordinary goods,
     * homeDeliveryDays when the product type is 5.
     */
    private int days;
    private int homeDeliveryDays;
    /**
     * Shipping date as a "yyyy-MM-dd" string from the intent; LogisticsDaysSuccess measures the
     * countdown from it.
     */
    private String deliveryTime;
    private String logisticsaddress;
    private SuborderItemAdapter suborderItemAdapter;
    private LogisticsInfoAdapter logisticsInfoAdapter;
    private TextView tv_address;
    private String  ichildId;
    /**
     * -1 when the intent carries no "productType" extra, which sends LogisticsDaysSuccess on to
     * the sub-order check.
     */
    private int productType;
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public MyOrderContract.Presenter initPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void getMyOrderMessageSuccess(List<MineBean> bean) {

    }

    @Override
    public void LogisticsInfoSuccess(TestBean bean) {
        if (bean != null) {
            // A missing company still shows the label, with nothing after it instead of the text
            // "null".
            if (bean.getLogisticsCompany() == null) {
                tvLogisticsCompany.setText("物流公司: ");
            } else {
                tvLogisticsCompany.setText("物流公司: " + bean.getLogisticsCompany());
            }
            tvLogisticsNumberTwo.setText(bean.getLogisticsNo());
            // Traces that are present, even an empty list, replace the previous parcel's entries
            // and hide the failure text; null traces hide the list and show the failure text.
            if (bean.getTraces() != null) {
                if (list != null) {
                    list.clear();
                }
                list.addAll(bean.getTraces());
                logisticsInfoAdapter.notifyDataSetChanged();
                recycleView.setVisibility(View.VISIBLE);
                tv_queryfail.setVisibility(View.GONE);
            } else {
                recycleView.setVisibility(View.GONE);
                tv_queryfail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void LogisticsDaysSuccess(TestBean bean) {
        if (bean != null) {
            days = bean.getDeliveryDays();
            homeDeliveryDays = bean.getHomeDeliveryDays();
            //开始的时间：
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting now to a date string and parsing it back drops the time of day, giving
            // local midnight today.
            String dateStr = sdf.format(new Date(System.currentTimeMillis()));
            try {
                Date currentTime = sdf.parse(dateStr);
                //结束的时间：
                SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
                // A null or malformed deliveryTime makes parse throw; the catch below then leaves
                // tvLogisticsDay as it was.
                Date endTime = sdft.parse(deliveryTime);
                //调用函数
                int interval = getGapCount(endTime, currentTime);
                //显示时间
                if (interval < 0) {
                    // interval is today minus the delivery date in whole days, because getGapCount
                    // subtracts its first argument from its second; a delivery date still in the
                    // future gives a negative value and this text.
                    tvLogisticsDay.setText("已确认收货");
                } else {
                    SpannableString ss;//创建一个spannableString对象
                    // Product type 5, from the intent or else from the first sub-order, counts
                    // down from homeDeliveryDays, everything else from days. Example: shipped 3
                    // days ago with homeDeliveryDays 7 gives interval 3 and a remainder of 4; the
                    // line stays visible only while the remainder is above zero.
                    if (productType==5) {
                        if (homeDeliveryDays - interval > 0) {
                            tvLogisticsDay.setVisibility(View.VISIBLE);
                        } else {
                            tvLogisticsDay.setVisibility(View.GONE);
                        }
                        ss = new SpannableString("卖家已发货，还剩" + (homeDeliveryDays - interval) + "天自动确认收货");
                    }
                    else {
                        // Reached when the intent gave another type or none; a null or empty
                        // sub-order list falls through to days.
                        if (null != subDTOListBeans && subDTOListBeans.size() > 0 && subDTOListBeans.get(0).getProductType()==5) {
                            if (homeDeliveryDays - interval > 0) {
                                tvLogisticsDay.setVisibility(View.VISIBLE);
                            } else {
                                tvLogisticsDay.setVisibility(View.GONE);
                            }
                            ss = new SpannableString("卖家已发货，还剩" + (homeDeliveryDays - interval) + "天自动确认收货");
                        } else {
                            if (days - interval > 0) {
                                tvLogisticsDay.setVisibility(View.VISIBLE);
                            } else {
                                tvLogisticsDay.setVisibility(View.GONE);
                            }
                            ss = new SpannableString("卖家已发货，还剩" + (days - interval) + "天自动确认收货");
                        }
                    }

                    // 需要显示的数字
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),8,10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The colour span set above covers indices 8 to 10, the two characters right
                    // after the eight-character prefix, so a two-digit remainder such as 12 is
                    // coloured in full.
                    tvLogisticsDay.setText(ss);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 计算两个日期相差天数
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 相差天数
     */
    public  int getGapCount(Date startDate, Date endDate) {
        // Both dates are cut to local midnight, so the millisecond difference divided by
        // 86,400,000 gives whole days, positive when endDate is later. Example: a startDate of
        // yesterday 18:00 and an endDate of today 09:00 give 1, not 0.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    @Override
    public void getViewCardNumberOnSuccess(List<TestBean> bean) {

    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_view_logistics);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("物流信息");
        // The status-bar placeholder is sized to the real status bar height because the activity
        // draws under an immersive status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        //设置状态栏高度
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        bindUp = new ArrayList<>();
        list = new ArrayList<>();
        logisticsNo = getIntent().getStringExtra("logisticsNo");
        // The list created just above is replaced by the extra, so bindUp is null when the caller
        // sent none.
        bindUp = (List<Integer>) getIntent().getSerializableExtra("bindUp");
        // The sub-order list is null if the extra is absent; the strip adapter and
        // LogisticsDaysSuccess receive it as is.
        subDTOListBeans = (List<MyOrderResponse.ResultBean.OrderSubDTOListBean>) getIntent().getSerializableExtra("subDTOListBeans");
        logisticsaddress = getIntent().getStringExtra("logisticsaddress");
        deliveryTime = getIntent().getStringExtra("deliveryTime");
        ichildId = getIntent().getStringExtra("childId");
        productType = getIntent().getIntExtra("productType",-1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        suborderItemAdapter = new SuborderItemAdapter(R.layout.item_find_video_type_list, subDTOListBeans, this);
        recycleViewTitle.setLayoutManager(linearLayoutManager);
        recycleViewTitle.setAdapter(suborderItemAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        logisticsInfoAdapter = new LogisticsInfoAdapter(R.layout.item_logistics_info, list, this);
        recycleView.setLayoutManager(linearLayoutManager1);
        recycleView.setAdapter(logisticsInfoAdapter);
        // The header holds the delivery address above the traces; tv_address is looked up in the
        // header before it is attached and then filled from the intent extra.
        View headerView = getLayoutInflater().inflate(R.layout.logistics_headerview, null);
        tv_address = (TextView) headerView.findViewById(R.id.tv_address);
        logisticsInfoAdapter.addHeaderView(headerView);
        tv_address.setText(logisticsaddress);
    }

    @Override
    public void initData() {
        // Both requests use values read in initView, so initView has to have run first; their
        // replies land in LogisticsDaysSuccess and LogisticsInfoSuccess.
        mPresenter.getLogisticsDays();
        mPresenter.getLogisticsInfo(logisticsNo,  ichildId);
    }

    @Override
    public void initListener() {
        super.initListener();
        suborderItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        suborderItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped sub-order as chosen, then reloads traces with that sub-order's
                // own tracking number and id in place of the intent values.
                suborderItemAdapter.singleChoose(position);
                mPresenter.getLogisticsInfo(subDTOListBeans.get(position).getLogisticsNo(),  subDTOListBeans.get(position).getId());
            }
        });
        tvLogisticsNumberCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever tvLogisticsNumberTwo shows, which LogisticsInfoSuccess last set;
                // the toast appears only when copy reports success.
                if (LoginUtils.copy(ViewLogisticsActivity.this, tvLogisticsNumberTwo.getText().toString())) {
                    ToastUtil.show("复制成功");
                }
            }
        });
    }
}
