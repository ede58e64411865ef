/*
 * Offers four dealer role options, each with a price label and an image that opens its own detail
 * screen. initData asks the presenter for the roles, and roles() stores the matching beans and
 * fills in the prices. onClick reads the stored beans, so a tap does nothing until the matching
 * role has arrived.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RolesBean;
import com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail.DealerCompanyActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail.DealerExperienceActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail.DealerPersonalActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail.DealerXWCActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.List;

public class DevelopDealerActivity extends BaseActivity<DevelopDealerContract.Presenter> implements DevelopDealerContract.View {


    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.img_company)
    ImageView imgCompany;
    @BindView(R.id.tv_dealer_title)
    TextView tvDealerTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_personal)
    ImageView imgPersonal;
    @BindView(R.id.tv_dealer_title1)
    TextView tvDealerTitle1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.img_wc)
    ImageView imgWc;
    @BindView(R.id.tv_dealer_title2)
    TextView tvDealerTitle2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.img_ty)
    ImageView imgTy;
    @BindView(R.id.tv_dealer_title3)
    TextView tvDealerTitle3;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;

    /**
     * Each role is null until roles() finds its id; the click handler checks these for null before
     * use.
     */
    private RolesBean ty,xw,gr,qy;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_develop_dealer);
    }

    @Override
    public void initData() {
        mPresenter.roles();
    }

    @Override
    public DevelopDealerContract.Presenter initPresenter() {
        return new DevelopDealerPresenter(this,this);
    }

    /**
     * Each image opens its detail activity with the price under a role-specific key and the quota
     * under "pe". Tapping img_ty, for example, sends "ty"=price and "pe"=quota to
     * DealerExperienceActivity.
     */
    @OnClick({R.id.img_company, R.id.img_personal, R.id.img_wc, R.id.img_ty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_company:
                // A tap before the roles arrive, or when the response lacks this role, is ignored.
                if (qy == null) break;
                startActivity(new Intent(this, DealerCompanyActivity.class).putExtra("qy",qy.getPrice()).putExtra("pe",qy.getWaterDeviceQuota()));
                break;
            case R.id.img_personal:
                if (gr == null) break;
                startActivity(new Intent(this, DealerPersonalActivity.class).putExtra("gr",gr.getPrice()).putExtra("pe",gr.getWaterDeviceQuota()));
                break;
            case R.id.img_wc:
                if (xw == null) break;
                startActivity(new Intent(this, DealerXWCActivity.class).putExtra("xw",xw.getPrice()).putExtra("pe",xw.getWaterDeviceQuota()));
                break;
            case R.id.img_ty:
                if (ty == null) break;
                startActivity(new Intent(this, DealerExperienceActivity.class).putExtra("ty",ty.getPrice()).putExtra("pe",ty.getWaterDeviceQuota()));
                break;
        }
    }

    /**
     * Roles are matched by id. For example, id 350 is stored in xw and sets tvPrice2 to "¥"
     * followed by its price. Unmatched ids are skipped, and a repeated id overwrites the earlier
     * match. The title views are not changed here.
     */
    @Override
    public void roles(List<RolesBean> rolesBean) {
        for (int i = 0; i < rolesBean.size(); i++) {
            if (rolesBean.get(i).getId() == 50) {
                ty = rolesBean.get(i);
                tvPrice3.setText("¥" + rolesBean.get(i).getPrice());
            } else if (rolesBean.get(i).getId() == 350) {
                xw = rolesBean.get(i);
                tvPrice2.setText("¥" + rolesBean.get(i).getPrice());
            } else if(rolesBean.get(i).getId() == 650){
                gr = rolesBean.get(i);
                tvPrice1.setText("¥" + rolesBean.get(i).getPrice());
            }else if (rolesBean.get(i).getId() == 950){
                qy = rolesBean.get(i);
                tvPrice.setText("¥" + rolesBean.get(i).getPrice());
            }

        }
    }

}
