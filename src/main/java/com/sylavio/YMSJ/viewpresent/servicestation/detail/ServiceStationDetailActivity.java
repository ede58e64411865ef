/*
 * Shows one service station's details from the record passed in the bean extra, and lets the user
 * call the station or pick a map app to navigate there. initView sizes the status bar spacer and
 * builds the image options. initData then reads the record, fills the text fields and loads the
 * first photo. The two bound click targets either open the dialer or show a full-screen popup of
 * navigation choices, which uses the coordinates initData stored in fields.
 */
package com.sylavio.YMSJ.viewpresent.servicestation.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.StationListBeans;
import com.sylavio.YMSJ.util.MapUtil;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;

import java.util.List;

public class ServiceStationDetailActivity extends BaseActivity {

    @BindView(R.id.view_states_top)
    View viewStatesTop;
    @BindView(R.id.img_left_back)
    ImageView img_left_back;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_service_station_guide)
    TextView tvServiceStationGuide;
    @BindView(R.id.tv_service_station_contact)
    TextView tvServiceStationContact;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.rl_contract)
    RelativeLayout rlContract;
    @BindView(R.id.tv_satisfaction)
    TextView tv_satisfaction;
    @BindView(R.id.tv_service_station_location)
    TextView tv_service_station_location;
    @BindView(R.id.tv_service_station_name)
    TextView tv_service_station_name;
    @BindView(R.id.tv_founding_time)
    TextView tv_founding_time;
    @BindView(R.id.tv_number_of_employees)
    TextView tv_number_of_employees;
    @BindView(R.id.onTime)
    TextView onTime;
    @BindView(R.id.tv_shop_size)
    TextView tv_shop_size;
    @BindView(R.id.tv_shop_introduce_value)
    TextView tv_shop_introduce_value;
    @BindView(R.id.rating_bar_service_station)
    RatingBar rating_bar;
    /**
     * Set in initData from the intent and read later by the click handlers and the popup.
     */
    private StationListBeans.ResultBean resultBean;
    private double lat;
    private double lang;
    private PopupWindow popupWindow;

    RequestOptions requestOptions;

    @Override
    public Object initPresenter() {
        return new ServiceStationDetailPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        // The top spacer view takes the status bar's height, which keeps content below the status
        // bar while isImmersiveStatusBar returns true.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewStatesTop.getLayoutParams();
        lp.height = getStatusBarHeight(this);
        viewStatesTop.setLayoutParams(lp);
        // initData passes these options to Glide, so it depends on initView having run first.
        requestOptions = new RequestOptions().skipMemoryCache(true).error(R.mipmap.img_bg).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_service_station_detail);
    }

    @Override
    public void initData() {
        img_left_back.setOnClickListener(v -> ServiceStationDetailActivity.this.finish());
        // The adapter puts the tapped record here under the key bean, and the record must be
        // Serializable for this cast.
        resultBean = (StationListBeans.ResultBean) getIntent().getSerializableExtra("bean");


        // Without a record, every field keeps its layout default.
        if (resultBean == null) {
            return;
        }

        lat = resultBean.getLatitude();
        lang = resultBean.getLongitude();

        tv_satisfaction.setText("满意度：" + resultBean.getSatisfaction() + "%");
        // Uses the same percentage-to-stars scaling as the list row: 60 gives 60 * 5.0 / 100 = 3.0
        // stars.
        rating_bar.setRating((float) (resultBean.getSatisfaction() * 5.0 / 100));
        tv_service_station_location.setText(resultBean.getAddress());
        tv_service_station_name.setText(resultBean.getName());
        if (resultBean.getEstablishedTime() != null) {
            try {
                // Keeps only the first ten characters. A shorter string throws
                // StringIndexOutOfBoundsException, which is caught, so the line keeps its layout
                // default.
                tv_founding_time.setText("成立时间：" + resultBean.getEstablishedTime().substring(0, 10));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // A zero count is treated as unknown and leaves the line unchanged; the area check below
        // follows the same rule.
        if (resultBean.getEmployeeNum() != 0) {
            tv_number_of_employees.setText("员工数量：" + resultBean.getEmployeeNum());
        }

        // Both ends of the hours must be present, or the line stays as laid out.
        if (resultBean.getBusinessHoursStart() != null && resultBean.getBusinessHoursEnd() != null) {
            onTime.setText("营业时间：" + resultBean.getBusinessHoursStart() + "-" + resultBean.getBusinessHoursEnd());
        }

        if (resultBean.getStationArea() != 0) {
            tv_shop_size.setText("门店规模：" + resultBean.getStationArea() + "㎡");
        }

        if (resultBean.getIntroduction() != null) {
            // The introduction is parsed as HTML, so its tags render as formatting instead of
            // showing as text.
            tv_shop_introduce_value.setText(Html.fromHtml(resultBean.getIntroduction()));
        }
        if (resultBean.getImgs() != null) {
            // imgs holds a comma-separated list and only its first entry is shown. The http test
            // decides whether that entry is a full URL or a path that needs the IMG_VISIBLE
            // prefix, so a,b loads IMG_VISIBLE + a.
            if (resultBean.getImgs().startsWith("http")) {
                Glide.with(this).load(resultBean.getImgs().split(",")[0]).apply(requestOptions).into(iv_img);
            } else {
                Glide.with(this).load(AppConstant.IMG_VISIBLE + resultBean.getImgs().split(",")[0]).apply(requestOptions).into(iv_img);
            }

        }
    }

    /**
     * Wired up by the view binding class, which wraps both targets in debouncing click listeners.
     */
    @OnClick({R.id.rl_contract, R.id.rl_guide})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_contract:
                // Opens the dialer prefilled with the station's phone number; nothing is dialled
                // until the user confirms.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + resultBean.getContactPhone());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_guide:

                // Uses the coordinates stored by initData.
                showPop(lat, lang);


                break;
        }
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    private void showPop(double lat, double lang) {

        // Inflated without a parent because the popup, not a layout, becomes its container.
        View inflate = LayoutInflater.from(ServiceStationDetailActivity.this).inflate(R.layout.map_navagation, null);

        LinearLayout ll_guide = inflate.findViewById(R.id.ll_guide);
        TextView tv_baidu = inflate.findViewById(R.id.tv_baidu);
        TextView tv_gaode = inflate.findViewById(R.id.tv_gaode);
        TextView tv_tencent = inflate.findViewById(R.id.tv_tencent);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);


        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(inflate);
        // A transparent background plus outside touch and focus lets a tap outside the content or
        // the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Tapping the ll_guide container closes the popup.
        ll_guide.setOnClickListener(v -> popupWindow.dismiss());

        tv_baidu.setOnClickListener(v -> {
            // Passes zeros and an empty string for the first three values after the context, then
            // the station's latitude, longitude and address, and closes the popup once the call
            // returns.
            MapUtil.openBaiDuNavi(ServiceStationDetailActivity.this, 0, 0, "", lat, lang, resultBean.getAddress());
            popupWindow.dismiss();
        });
        tv_gaode.setOnClickListener(v -> {

            MapUtil.openGaoDeNavi(ServiceStationDetailActivity.this, 0, 0, "", lat, lang, resultBean.getAddress());
            popupWindow.dismiss();
        });
        tv_tencent.setOnClickListener(v -> {
            // 腾讯地图
            Intent intenttx = new Intent();
            intenttx.setAction(Intent.ACTION_VIEW);
            intenttx.addCategory(Intent.CATEGORY_DEFAULT);
            StringBuffer stringBuffertx = new StringBuffer();

            // Builds a drive route query with the address as destination name and lat,lang as its
            // coordinates, for example ?type=drive&to=<address>&tocoord=31.2,121.5.
            stringBuffertx.append("?type=drive");
            stringBuffertx.append("&to=" + resultBean.getAddress());
            stringBuffertx.append("&tocoord=" + lat + "," + lang);
            intenttx.setData(Uri.parse("qqmap://map/routeplan" + stringBuffertx));


            // resolveActivity returns null when no installed app handles the qqmap scheme. In that
            // case a long toast is shown instead of calling startActivity, which would throw
            // ActivityNotFoundException.
            if (intenttx.resolveActivity(getPackageManager()) != null) {
                startActivity(intenttx);
            } else {
                Toast.makeText(ServiceStationDetailActivity.this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
            }
        });
        tv_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    private boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }


}
