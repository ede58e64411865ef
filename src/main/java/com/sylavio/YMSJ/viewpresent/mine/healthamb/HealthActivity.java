/*
 * Shows the health officer's profile for the logged-in user. initData asks the presenter for the
 * record keyed by the current user's id, and the presenter hands the result back through
 * getHealth, which fills the avatar and text views. The views are bound from activity_health by
 * HealthActivity_ViewBinding, so they must be bound before getHealth runs.
 */
package com.sylavio.YMSJ.viewpresent.mine.healthamb;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.HealthBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * 健康官的个人信息页面
 */
public class HealthActivity extends BaseActivity<HealthContract.Presenter> implements HealthContract.View {
    /**
     * Each annotated field below is assigned by HealthActivity_ViewBinding from the layout id in
     * its annotation, and set back to null on unbind.
     */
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
    TextView tvCusDetailSex;
    @BindView(R.id.tv_cus_name)
    TextView tvCusName;
    @BindView(R.id.tv_cus_contact)
    TextView tvCusContact;


    /**
     * This activity is both the context and the view, so results requested through mPresenter come
     * back to getHealth below.
     */
    @Override
    public HealthContract.Presenter initPresenter() {
        return new HealthPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_health);
    }

    @Override
    public void initData() {
        // Concatenating with "" turns whatever getId returns into the string that the presenter's
        // getHealth expects.
        mPresenter.getHealth(LoginUtils.getUserInfo(this).getId() + "");
    }

    private String head, name, mobile;

    @Override
    public void getHealth(HealthBean healthBean) {
        // The avatar is loaded only when the head image is non-null; the text fields are always
        // filled.
        if (healthBean.getHeadImg() != null) {
            // Skipping the memory cache and using DiskCacheStrategy.NONE means the avatar is
            // fetched again on every load and never served from a cache. CircleCrop trims it to a
            // circle. Each call returns options, so the result is reassigned to keep the chain.
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
            requestOptions = requestOptions.transform(new CircleCrop());
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            // Values starting with "http" (https included) load as full URLs. Anything else is
            // treated as a path and prefixed with AppConstant.IMG_VISIBLE, so "a/b.png" loads
            // IMG_VISIBLE + "a/b.png".
            if (healthBean.getHeadImg() != null && healthBean.getHeadImg().startsWith("http")) {
                Glide.with(this).load(healthBean.getHeadImg()).apply(requestOptions).into(rivCustomerDetail);
            } else {
                Glide.with(this).load(AppConstant.IMG_VISIBLE + healthBean.getHeadImg()).apply(requestOptions).into(rivCustomerDetail);
            }
        }
        // Nickname, id, mobile and station name go into four text views in that order. The id is
        // converted to a string first.
        tvDetailName.setText(healthBean.getNickName());
        tvCusDetailSex.setText(healthBean.getId() + "");
        tvCusName.setText(healthBean.getMobile());
        tvCusContact.setText(healthBean.getStationName());
    }
}
