/*
 * Shows one customer's details from a bean passed in the launching intent. initData reads the
 * "type" extra to decide which bean class to cast the "bean" extra to. It converts that bean into
 * a ShareUserBean through a Gson round trip, then fills the avatar, name, id, contact, time and
 * source views from that single bean. The presenter it creates does no loading; all data comes
 * from the intent.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.CustomerSearchBean;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyCustomerDetailActivity extends BaseActivity<CustomerDetailContract.Presenter> implements CustomerDetailContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.riv_customer_detail)
    RoundedImageView rivCustomerDetail;
    @BindView(R.id.img_detail_enterprise)
    ImageView imgDetailEnterprise;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_customer_detail_age)
    TextView tvCustomerDetailAge;
    @BindView(R.id.tv_cus_detail_sex)
    TextView tvCusDetailId;
    @BindView(R.id.tv_cus_name)
    TextView tvCusName;
    @BindView(R.id.tv_cus_contact)
    TextView tvCusContact;
    @BindView(R.id.tv_cus_company_name)
    TextView tvCusCompanyName;
    @BindView(R.id.tv_cus_industry)
    TextView tvCusIndustry;
    @BindView(R.id.tv_address_cus)
    TextView tvAddressCus;
    @BindView(R.id.tv_cus_address)
    TextView tvCusAddress;
    @BindView(R.id.constraint_customer_detail)
    ConstraintLayout constraintCustomerDetail;
    @BindView(R.id.tv_cus_source)
    TextView tvCusSource;
    @BindView(R.id.tv_cus_time)
    TextView tvCusTime;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.constraint_edit)
    ConstraintLayout constraintEdit;
    private String head = "", id = "", mobile = "", realName = "", time = "";
    /**
     * Source labels indexed by origin minus one, so origin 1 reads element 0 and origin 12 reads
     * the last one; origins 9 and 10 map to empty strings.
     */
    private String[] source = {"代言卡分享", "宣传卡分享", "资讯分享", "视频分享", "商品分享", "自主关注公众号", "经销商APP添加", "水机屏推广二维码", "", "", "经销商APP手机号注册", "经销商APP微信授权注"};
    /**
     * Labels used when origin is 21 and 22 respectively.
     */
    private String h5 = "H5分享", ht = "星禾后台上线";
    /**
     * Terminal labels indexed by originTerminal minus one, for terminals 1 to 3.
     */
    private String[] source1 = {"健康E家", "经销商APP", "净水设备"};

    private MyCustomerBeans.ShareUserBean shareUserBean;
    private MyCustomerBeans.DistributionUserBean distributionUserBean;
    private MyCustomerBeans.OrdinaryUserListBean ordinaryUserListBean;
    private MyCustomerBeans.VipUserListBean vipUserListBean;
    private CustomerSearchBean.ListBean listBean;

    @Override
    public CustomerDetailContract.Presenter initPresenter() {
        return new CustomerDetailPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_customer_detail);
    }

    @Override
    public void initData() {
        // Types 1 to 5 select the bean class; any other value, including a missing extra (default
        // 0), leaves shareUserBean null.
        if (getIntent().getIntExtra("type", 0) == 1) {//分享用户
            shareUserBean = (MyCustomerBeans.ShareUserBean) getIntent().getSerializableExtra("bean");

        } else if (getIntent().getIntExtra("type", 0) == 2) {//普通用户
            ordinaryUserListBean = (MyCustomerBeans.OrdinaryUserListBean) getIntent().getSerializableExtra("bean");
            // Serialising to JSON and reading it back as ShareUserBean copies every field whose
            // JSON name matches, so the rest of the method deals with one type only. Fields absent
            // from the source bean stay at their defaults.
            shareUserBean = new Gson().fromJson(new Gson().toJson(ordinaryUserListBean), MyCustomerBeans.ShareUserBean.class);
        } else if (getIntent().getIntExtra("type", 0) == 3) {//分销用户
            distributionUserBean = (MyCustomerBeans.DistributionUserBean) getIntent().getSerializableExtra("bean");
            shareUserBean = new Gson().fromJson(new Gson().toJson(distributionUserBean), MyCustomerBeans.ShareUserBean.class);
        } else if (getIntent().getIntExtra("type", 0) == 4) {
            vipUserListBean = (MyCustomerBeans.VipUserListBean) getIntent().getSerializableExtra("bean");
            shareUserBean = new Gson().fromJson(new Gson().toJson(vipUserListBean), MyCustomerBeans.ShareUserBean.class);
        } else if (getIntent().getIntExtra("type", 0) == 5) {
            listBean = (CustomerSearchBean.ListBean) getIntent().getSerializableExtra("bean");
            shareUserBean = new Gson().fromJson(new Gson().toJson(listBean), MyCustomerBeans.ShareUserBean.class);
        }
        topNavigationBar.setTitleText("我的客户");
        // The title is set before this check, so an unknown type still shows the title but leaves
        // every detail view empty.
        if (shareUserBean == null) {
            return;
        }
        if (shareUserBean.getHeadImg() != null) {
            // Skips both the memory and the disk cache, so the avatar is fetched again each time,
            // and crops it to a circle.
            RequestOptions options = new RequestOptions().skipMemoryCache(true);
            options = options.transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);
            // Full URLs load as given; any other value is treated as a path and prefixed with
            // AppConstant.IMG_VISIBLE.
            if (shareUserBean.getHeadImg().startsWith("http")) {
                Glide.with(this)
                        .load(shareUserBean.getHeadImg())
                        .apply(options)
                        .into(rivCustomerDetail);
            } else {
                Glide.with(this).load(AppConstant.IMG_VISIBLE + shareUserBean.getHeadImg()).apply(options)
                        .into(rivCustomerDetail);
            }
        }
     tvDetailName.setText(shareUserBean.getNickName());
        tvCusDetailId.setText(shareUserBean.getId()+"");
        tvCusContact.setText(shareUserBean.getMobile());
        tvCusName.setText(shareUserBean.getNickName());
        tvCusTime.setText(shareUserBean.getCreateTime() );
        // Both origin fields must be present; if either is null, the fixed default source text is
        // shown instead.
        if (shareUserBean.getOriginTerminal() != null && shareUserBean.getOrigin() != null) {
            String source0 = "";
            // Terminals above 3 get no prefix; terminal 2, for example, gives source1[1] followed
            // by ">".
            if (shareUserBean.getOriginTerminal() <= 3) {
                source0 = source1[shareUserBean.getOriginTerminal() - 1] + ">";
            }

            // Origins 1 to 12 read the array and 21 and 22 use the fixed labels; origins 13 to 20
            // and above 22 leave the source view unchanged. For example, terminal 1 with origin 21
            // shows source1[0] + ">" + h5.
            if (shareUserBean.getOrigin() < 13) {
                tvCusSource.setText(source0 + source[shareUserBean.getOrigin() - 1]);

            } else if (shareUserBean.getOrigin() == 21) {
                tvCusSource.setText(source0 + h5);
            } else if (shareUserBean.getOrigin() == 22) {
                tvCusSource.setText(source0 + ht);
            }
        } else {

            tvCusSource.setText("经销商APP>经销商APP添加");
        }

    }


}
