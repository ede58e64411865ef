/*
 * Shows the detail of one renewal income record. initView reads the record id, the optional "yugu"
 * flag and incomeType from the launching intent, and initData passes the id and type to the
 * presenter. The presenter answers through getIncomeListDetailsOnSuccess, which fills the bound
 * views. That method also builds the income label from the status and decides whether the trade
 * number row and the VIP block are visible.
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
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;

import java.text.DecimalFormat;

/**
 * 收益详情-续费
 */
public class RenewOrderIncomeListDetailActivity extends BaseActivity<OrderIncomeListDetailContract.Presenter> implements OrderIncomeListDetailContract.View {

    @BindView(R.id.tv_renew_income_desc)
    TextView tvRenewIncomeDesc;
    @BindView(R.id.tv_renew_income)
    TextView tvRenewIncome;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_install_address)
    TextView tvInstallAddress;
    @BindView(R.id.tv_sncode)
    TextView tvSncode;
    @BindView(R.id.tv_devicemodel)
    TextView tvDeviceModel;
    @BindView(R.id.tv_paytime)
    TextView tvPayTime;
    @BindView(R.id.tv_tradeno_desc)
    TextView tvTradeNoDesc;
    @BindView(R.id.tv_tradeno)
    TextView tvTradeNo;
    @BindView(R.id.tv_renewno)
    TextView tvRenewNo;
    @BindView(R.id.tv_renewplan)
    TextView tvRenewPlan;
    @BindView(R.id.tv_renewmoney)
    TextView tvRenewMoney;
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
     * Record id read from the intent in initView and passed unchanged to the presenter.
     */
    private String id;
    private int incomeType;
    /**
     * When this equals "yugu", the income label starts with 预估 whatever the record's status is.
     */
    private String yugu;

    /**
     * Value of "ChildAccount" from the "yimao" SharedPreferences, read in initView and written to
     * the log.
     */
    private String mChildAccount;

    /**
     * Formats every amount on this screen with exactly two decimals, so 3 becomes "3.00" and 12.5
     * becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_earnings_management_renew);
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        yugu = getIntent().getStringExtra("yugu");
        // Falls back to 2 when the intent carries no "incomeType" extra.
        incomeType = getIntent().getIntExtra("incomeType", 2);
        mChildAccount = new SPUtils(this, "yimao").getString("ChildAccount");
        LogUtil.w("mChildAccount", "" + mChildAccount);
    }

    @Override
    public void initData() {
        // Uses the id and incomeType read in initView; the result comes back through
        // getIncomeListDetailsOnSuccess.
        mPresenter.getIncomeListDetail(id, incomeType);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public OrderIncomeListDetailContract.Presenter initPresenter() {
        // Passes this activity both as the view that receives callbacks and as the context.
        return new OrderIncomeListDetailPreenter(this, this);
    }

    @Override
    public void getIncomeListDetailsOnSuccess(CompleteStatusOfOrderIncomeListBean data) {
        // A null result leaves every view as the layout defines it.
        if (data != null) {
            String status = data.getStatus();
            StringBuilder builder = new StringBuilder();
            // Builds the label prefix. "yugu" gives 预估. Otherwise status "1", "2" or "4" gives
            // 已完成续费 and "3" gives 无效. "0", any other value or null gives 未完成续费. For example,
            // status "4" shows "已完成续费收益:".
            if (yugu != null && yugu.equals("yugu")) {
                builder.append("预估");
            } else {
                if (status != null) {
                    if (status.equals("0")) {
                        builder.append("未完成续费");
                    } else if (status.equals("1") || status.equals("2") || status.equals("4")) {
                        //已完成
                        builder.append("已完成续费");
                    } else if (status.equals("3")) {
                        //无效
                        builder.append("无效");
                    } else {
                        builder.append("未完成续费");
                    }
                } else {
                    builder.append("未完成续费");
                }
            }
            tvRenewIncomeDesc.setText(builder.toString() + "收益:");
            // If getMoney is null or not a number, format throws, the amount text stays unchanged
            // and the fields below are still filled.
            try {
                tvRenewIncome.setText("¥" + df.format(data.getMoney()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //用户信息
            tvUserName.setText(data.getAddresseeName());
            //手机号码
            tvPhone.setText(data.getAddresseePhone());
            //安装地址
            tvInstallAddress.setText(data.getDeviceAddress());
            //SN码
            tvSncode.setText(data.getSn());
            //设备型号
            tvDeviceModel.setText(data.getProductCategoryName());
            //支付时间
            tvPayTime.setText(data.getPayTime());
            //续费单号
            tvRenewNo.setText(data.getRenewId());
            //续费套餐
            tvRenewPlan.setText(data.getCostName());
            //续费金额
            try {
                // Guarded in the same way as the income amount, so a bad fee does not stop the
                // trade number and VIP sections from updating.
                tvRenewMoney.setText("¥" + df.format(data.getAmountFee()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The label and the value are shown or hidden together, so the label never appears
            // without a trade number. Both null and "" count as missing.
            if (data.getTradeNo() == null || "".equals(data.getTradeNo())) {
                tvTradeNo.setVisibility(View.GONE);
                tvTradeNoDesc.setVisibility(View.GONE);
            } else {
                tvTradeNo.setVisibility(View.VISIBLE);
                tvTradeNoDesc.setVisibility(View.VISIBLE);
                //交易流水号
                tvTradeNo.setText(data.getTradeNo());
            }
            // The whole VIP block depends on the nickname alone. A null or empty nickname hides
            // it, even if the other VIP fields hold values.
            if (data.getVipNickName() == null || "".equals(data.getVipNickName())) {
                llVipInfo.setVisibility(View.GONE);
            } else {
                llVipInfo.setVisibility(View.VISIBLE);
                tvVipName.setText(data.getVipNickName());
                try {
                    tvVipIncome.setText("¥" + df.format(data.getVipUserMoney()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvENumber.setText(data.getVipUserId());
                // With no head image, the avatar view keeps whatever it already shows.
                if (data.getVipHeadImg() != null) {
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.header_default)
                            .error(R.mipmap.header_default);
                    // These are the options applied to both loads: a circular crop with disk
                    // caching turned off.
                    RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop())
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // A value that starts with "http" is loaded as a full URL. Any other value is
                    // treated as a path and prefixed with AppConstant.IMG_VISIBLE.
                    if (data.getVipHeadImg().startsWith("http")) {
                        Glide.with(this).load(data.getVipHeadImg())
                                .apply(options1)
                                .into(ivVipAvatar);
                    } else {
                        Glide.with(this).load(AppConstant.IMG_VISIBLE + data.getVipHeadImg())
                                .apply(options1)
                                .into(ivVipAvatar);
                    }
                }
            }
        }
    }

}
