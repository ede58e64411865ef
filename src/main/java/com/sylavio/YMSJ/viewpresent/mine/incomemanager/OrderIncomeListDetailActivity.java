/*
 * Shows the details of one income entry. initView reads the entry id, the estimate flag and the
 * income type from the launching intent, and reads the sub-account flag from shared preferences.
 * initData hands the id and type to the presenter, which fetches the record and calls
 * getIncomeListDetailsOnSuccess on the main thread. That callback builds the income label from the
 * estimate flag or the status code and formats amounts to two decimals. It also shows or hides the
 * trade number, completion time and VIP rows depending on whether their values are empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.util.StringUtil;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;

import java.text.DecimalFormat;

/**
 * Each annotated field is filled by the matching binding class, which looks the id up in the
 * window's view tree, so every id must exist in the layout set in onCreate.
 */
public class OrderIncomeListDetailActivity extends BaseActivity<OrderIncomeListDetailContract.Presenter> implements
        OrderIncomeListDetailContract.View {


    @BindView(R.id.tv_account_desc)
    TextView tvAccountDesc;

    @BindView(R.id.tv_account)
    TextView tvAccount;


    @BindView(R.id.tv_product_income_desc)
    TextView tvProductIncomeDesc;

    @BindView(R.id.tv_product_income)
    TextView tvProductIncome;


    @BindView(R.id.tv_order_source_desc)
    TextView tvOrderSourceDesc;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;

    @BindView(R.id.tv_order_nickname_desc)
    TextView tvOrderNicknameDesc;

    @BindView(R.id.tv_order_nickname)
    TextView tvOrderNickname;

    @BindView(R.id.tv_order_ecode_desc)
    TextView tvOrderEcodeDesc;
    @BindView(R.id.tv_order_ecode)
    TextView tvOrderEcode;
    @BindView(R.id.tv_order_name_desc)
    TextView tvOrderNameDesc;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_num_desc)
    TextView tvOrderNumDesc;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_createorder_time_desc)
    TextView tvCreateOrderTimeDesc;
    @BindView(R.id.tv_createorder_time)
    TextView tvCreateOrderTime;
    @BindView(R.id.tv_finishorder_time_desc)
    TextView tvFinishOrderTimeDesc;
    @BindView(R.id.tv_finishorder_time)
    TextView tvFinishOrderTime;

    @BindView(R.id.tv_mainorder_number)
    TextView tvMainOrderNumber;
    @BindView(R.id.tv_mainorder_number_desc)
    TextView tvMainOrderNumberDesc;

    @BindView(R.id.tv_order_number_desc)
    TextView tvOrderNumberDesc;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_order_consignee_desc)
    TextView tvOrderConsigneeDesc;
    @BindView(R.id.tv_order_consignee)
    TextView tvOrderConsignee;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    @BindView(R.id.llVipInfo)
    LinearLayout llVipInfo;
    @BindView(R.id.iv_vip_avatar)
    RoundedImageView ivVipAvatar;
    @BindView(R.id.tv_vipname)
    TextView tvVipName;
    @BindView(R.id.tv_vip_income)
    TextView tvVipIncome;
    @BindView(R.id.tvenumber)
    TextView tvENumber;

    /**
     * Record id taken from the intent extra "id" and passed unchanged as the order id of the
     * detail request.
     */
    private String id;
    private int incomeType;
    /**
     * Raw preference value; only the exact string "1" counts as an enabled sub-account, while null
     * or any other value does not.
     */
    private String mChildAccount;
    /**
     * When this equals "yugu", the income label uses the estimate prefix whatever the record's
     * status is.
     */
    private String yugu;
    /**
     * The pattern "0.00" always prints two decimals and at least one integer digit, with no
     * grouping; for example 3.5 becomes "3.50" and 1234.5 becomes "1234.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");


    @Override
    public void onCreate() {
        // This layout must supply every id the binding looks up, or binding fails when a view
        // can't be found.
        setContentView(R.layout.activity_earnings_management);
    }

    @Override
    public void initView() {
        super.initView();

        // Missing extras leave id and yugu null; a null yugu just means the status code decides
        // the label.
        id = getIntent().getStringExtra("id");
        yugu = getIntent().getStringExtra("yugu");
        // Falls back to type 1 when the launching intent has no "incomeType" extra.
        incomeType = getIntent().getIntExtra("incomeType", 1);
        // Read once during view setup, and the success callback checks this cached value, so a
        // preference change while the screen is open isn't seen.
        mChildAccount = new SPUtils(this,"yimao").getString("ChildAccount");
        // Appending "" turns a null preference into the text "null", so the log call never
        // receives a null message.
        LogUtil.w("mChildAccount",mChildAccount+"");



    }

    @Override
    public void initData() {
        // Depends on initView having already stored id and incomeType; if called earlier, the
        // request would go out with a null id and type 0.
        mPresenter.getIncomeListDetail(id, incomeType);
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public OrderIncomeListDetailContract.Presenter initPresenter() {
        // The activity serves as both the view callback and the Android context of the presenter.
        return new OrderIncomeListDetailPreenter(this, this);
    }


    @Override
    public void getIncomeListDetailsOnSuccess(CompleteStatusOfOrderIncomeListBean data) {

        if (null != data) {
            String status = data.getStatus();
            StringBuilder state = new StringBuilder();
            // The estimate flag takes priority over the status code: with yugu equal to "yugu",
            // the prefix is the estimate label whatever the status holds.
            if (yugu != null && yugu.equals("yugu")) { // 预估收益
                state.append("预估");
            } else {
                if (status != null) {
                    // Status mapping: "0", any unknown code and null give the unfinished label;
                    // "1", "2" and "4" give the completed label; "3" gives the invalid label. For
                    // example, status "4" with no estimate flag yields the completed label
                    // followed by the income suffix.
                    if (status.equals("0")) {//未完成收益
                        state.append("未完成订单");
                    } else if (status.equals("1") || status.equals("2") || status.equals("4")) {//已完成收益
                        state.append("已完成订单");
                    } else if (status.equals("3")) {
                        state.append("无效");
                    } else {//未完成收益
                        state.append("未完成订单");
                    }
                } else {//未完成收益
                    state.append("未完成订单");
                }
            }


            // 判断是否是”开启子账户“
            if ("1".equals(mChildAccount)) {
                if (!StringUtil.isEmpty(data.getUserName())) {//账号
                    tvAccount.setVisibility(View.GONE);
                    tvAccountDesc.setVisibility(View.GONE);
                    tvAccount.setText(data.getUserName());
                } else {//没有账号
                    tvAccount.setVisibility(View.GONE);
                    tvAccountDesc.setVisibility(View.GONE);
                }
            } else {
                tvAccount.setVisibility(View.GONE);
                tvAccountDesc.setVisibility(View.GONE);
            }
            // The prefix chosen above is joined with the income suffix, so the label always reads
            // as the state, then the word for income and a colon.
            tvProductIncomeDesc.setText(state.toString() + "收益:");


            try {
                // The amount gets the currency sign and two decimals; if formatting throws, the
                // field still shows a zero amount with the same sign instead of staying blank.
                tvProductIncome.setText("¥" + df.format(data.getMoney()));//产品收益
            } catch (Exception e) {
                tvProductIncome.setText("¥" + "0.00");//产品收益
                e.printStackTrace();
            }
            tvOrderSource.setText(data.getTerminal());//来源设备
            tvOrderNickname.setText(data.getNickName());//所属昵称
            tvOrderEcode.setText(data.getUserId());//二维码编号
            tvOrderName.setText(data.getProductName());//产品名称
            tvOrderNum.setText(data.getCount());//产品数量
            tvCreateOrderTime.setText(data.getCreateTime());//创建订单时间
            tvMainOrderNumber.setText(data.getMainOrderId());//主订单ID


            // Both branches set visibility explicitly, so a row hidden for one record reappears
            // when a later record has a value; null and "" are treated alike.
            if (data.getTradeNo() == null || "".equals(data.getTradeNo())) {
                tvOrderNumberDesc.setVisibility(View.GONE);
                tvOrderNumber.setVisibility(View.GONE);
            } else {
                tvOrderNumberDesc.setVisibility(View.VISIBLE);
                tvOrderNumber.setVisibility(View.VISIBLE);
                tvOrderNumber.setText(data.getTradeNo());//订单编号
            }

            // Same rule for the completion time: its label and value are shown only together, and
            // only when the time is non-empty.
            if (data.getOrderCompleteTime() == null || "".equals(data.getOrderCompleteTime())) {
                tvFinishOrderTimeDesc.setVisibility(View.GONE);
                tvFinishOrderTime.setVisibility(View.GONE);
            } else {
                tvFinishOrderTimeDesc.setVisibility(View.VISIBLE);
                tvFinishOrderTime.setVisibility(View.VISIBLE);
                tvFinishOrderTime.setText(data.getOrderCompleteTime());//完成订单时间
            }

            // The whole VIP block depends on the VIP nickname alone; when it is null or empty,
            // none of the VIP fields are filled.
            if (data.getVipNickName() == null || "".equals(data.getVipNickName())) {
                llVipInfo.setVisibility(View.GONE);
            } else {
                llVipInfo.setVisibility(View.VISIBLE);
                tvVipName.setText(data.getVipNickName());//Vip名称
                try {
                    tvVipIncome.setText("¥" + df.format(data.getVipUserMoney()));//vip收益
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvENumber.setText(data.getVipUserId()); // 二维码ID
                // No image is requested when the head image is null, so the avatar keeps whatever
                // it already shows.
                if (null != data.getVipHeadImg()) {
                    RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
                            .placeholder(R.mipmap.header_default).error(R.mipmap.header_default);
                    // The avatar is circle-cropped, and nothing from this load is stored in the
                    // disk cache.
                    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // Values starting with "http" (which also covers "https") are loaded as full
                    // addresses; anything else is treated as a path and prefixed with
                    // AppConstant.IMG_VISIBLE.
                    if(data.getVipHeadImg().startsWith("http")){
                        Glide.with(this).load(data.getVipHeadImg()).apply(options).into(ivVipAvatar);
                    } else {
                        Glide.with(this).load(AppConstant.IMG_VISIBLE + data.getVipHeadImg()).apply(options).into(ivVipAvatar);
                    }
                }


            }

            // A null consignee name clears the field to empty text rather than passing null to
            // setText.
            if (data.getAddresseeName() == null) {
                tvOrderConsignee.setText("");//收货人
            } else {
                tvOrderConsignee.setText(data.getAddresseeName());//收货人
            }

            // The server's own status text is shown as is, separately from the label derived from
            // the status code above.
            tvOrderState.setText(data.getStatusText());//状态
        }


    }

}
