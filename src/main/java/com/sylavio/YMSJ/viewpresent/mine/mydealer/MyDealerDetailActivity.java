/*
 * Shows one dealer's details. On start it asks the detail presenter for the record whose id came
 * in the launching intent, and the presenter answers through distributors with a DealerDetailBean
 * whose values are copied into the bound views. The views are bound in onCreate, so they stay null
 * until it has run.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyDealerDetailActivity extends BaseActivity<MydealerDetailContract.Presenter> implements MydealerDetailContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.riv_customer_detail)
    RoundedImageView rivCustomerDetail;
    @BindView(R.id.img_detail_enterprise)
    ImageView imgDetailEnterprise;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_customer_detail_age)
    TextView tvCustomerDetailAge;
    @BindView(R.id.tv_detail_lx)
    TextView tvDetailLx;
    @BindView(R.id.tv_cus_detail_sex)
    TextView tvCusDetailSex;
    @BindView(R.id.tv_cus_name)
    TextView tvCusName;
    @BindView(R.id.tv_cus_contact)
    TextView tvCusContact;
    @BindView(R.id.tv_fwz)
    TextView tvFwz;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    @BindView(R.id.tv_cus_hy)
    TextView tvCusHy;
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

    private String head = "",name = "",mobile = "";
    private String realName = "";
    private int source,source1,type;
    private String time = "";

    private String[] Source = new String[]{"代言卡分享", "宣传卡分享", "资讯分享", "视频分享", "商品分享", "自主关注公众号", "添加", "水机屏推广二维码", "", "", "手机号注册", "微信授权注册"};
    /**
     * Terminal names are looked up by terminal value minus one, so only terminals 1 to 3 have an
     * entry.
     */
    private String[] Source1 = new String[]{"H5页面", "经销商app", "云帆业务系统"};
    /**
     * Source-type names are looked up by sourceType minus one, so sourceType values 1 to 7 match
     * the seven entries.
     */
    private String[] Source2 = new String[]{"云帆企业二维码", "云帆后台上线", "经销商app创建账号", "资讯分享", "视频分享", "权益卡分享", "开发经销商二维码"};
    @Override
    public MydealerDetailContract.Presenter initPresenter() {
        // The presenter constructor takes the context first and the view second, and this activity
        // serves as both.
        return new MydealerDetailPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_dealer_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        topNavigationBar.setTitleText("我的经销商");
        // A missing "id" extra sends 0 to the presenter.
        mPresenter.distributors(getIntent().getIntExtra("id",0));
    }

    @Override
    public void distributors(DealerDetailBean bean) {
        tvDetailLx.setText(bean.getRoleName());
        tvDetailName.setText(bean.getRealName());
        // A sex value of 1 shows 男, and every other value, including 0, shows 女.
        if (bean.getSex()==1){
            tvCusName.setText("男");
        }else {
            tvCusName.setText("女");
        }
        tvCusContact.setText(bean.getPhone());
        tvCusDetailSex.setText(bean.getUserId()+"");
        tvStation.setText(bean.getStation());
        tvCusTime.setText(bean.getCompleteTime());
        // The company block is made visible only for role level 950; for other levels it keeps the
        // visibility the layout gives it. The industry text is replaced only when the bean's
        // industry is not null.
        if (bean.getRoleLevel() == 950){
            constraintCustomerDetail.setVisibility(View.VISIBLE);
            tvCompanyName.setText(bean.getCompanyName());
            if (bean.getIndustry()!=null){
                tvCusHy.setText(bean.getIndustry());
            }

        }

        // Terminal 1 to 3 with a sourceType below 8 shows both names joined by ">": terminal 2
        // with sourceType 3 gives "经销商app>资讯分享". Terminal 1 to 3 with a higher sourceType shows
        // the terminal name alone. Any other terminal shows only the source-type name, or 未知 from
        // sourceType 8 up. A sourceType of 0 or below gives an index of -1 or less, which lands in
        // the catch, so the source text stays as it was.
        try {
            if (bean.getTerminal() <= 0 || bean.getTerminal() >= 4) {
                if (bean.getSourceType() < 8) {
                    tvCusSource.setText(Source2[bean.getSourceType() - 1]);
                } else {
                    tvCusSource.setText("未知");
                }
            } else if (bean.getSourceType() < 8) {
                tvCusSource.setText(Source1[bean.getTerminal() - 1] + ">" + Source2[bean.getSourceType() - 1]);
            } else {
                tvCusSource.setText(Source1[bean.getTerminal() - 1]);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
