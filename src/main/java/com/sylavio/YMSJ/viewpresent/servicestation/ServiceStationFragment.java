/*
 * Shows a list of service stations that holds either the stations near a one-shot location fix or
 * a paged list filtered by region and HRA type. Startup runs initView, then location(), then
 * requestPermission. That may show an explanation popup and ask for ACCESS_FINE_LOCATION; once the
 * permission is granted the LocationClient takes one fix. MyLocationListener then either calls
 * loadNearby() with the coordinates or falls back to the filtered list. The view callbacks
 * getStationList and getNearby fill the shared responseBeans list that the adapter displays. The
 * flags mIsRefreshing, isNearby and hraIsOnlineState, with pageNum and pages, decide what a
 * refresh, load-more, reset or filter change requests.
 */
package com.sylavio.YMSJ.viewpresent.servicestation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.data.beans.StationListBeans;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MapUtil;
import com.sylavio.YMSJ.viewpresent.servicestation.adapter.ServiceStationAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceStationFragment extends BaseFragment<ServiceStationContract.Presenter> implements ServiceStationContract.View,
        ServiceStationAdapter.OnClickGuideListener, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "ServiceStationFragment";
    /**
     * Navigation chooser popup; showPop builds a new one on every call and its own click handlers
     * dismiss it.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.tv_service_station_address)
    TextView tvServiceStationAddress;
    @BindView(R.id.tv_service_station_reset)
    TextView tvServiceStationReset;
    @BindView(R.id.rcv_service_station)
    RecyclerView rcvServiceStation;
    @BindView(R.id.smart_refresh_layout_service)
    SmartRefreshLayout smartRefreshLayoutService;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_empty)
    TextView img_empty;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.view_service_station_line1)
    View view_service_station_line1;

    /**
     * Type filter popup; showPopType builds a new one on every call, and each option dismisses it
     * after starting a load.
     */
    private PopupWindow popupWindowType;

    /**
     * Page index for the filtered list, starting at 1. Every filter change, reset, location-button
     * tap and list refresh sets it back to 1, and only onLoadMore increments it.
     */
    private int pageNum = 1;

    /**
     * Rows per page, sent with both filtered requests; the nearby request does not take it.
     */
    private int pageSize = 5;
    /**
     * Set in onAttach, before any view is built; used by the adapter, the stored user info and the
     * LocationClient's application context.
     */
    private Context mContext;

    //用于判断是否是查询附近门店
    private boolean isNearby;

    /**
     * Coordinates of the latest successful fix from either listener; loadNearby sends them, and a
     * nearby refresh reuses them without taking a new fix.
     */
    private double lat, lang;
    /**
     * Rebuilt by initBDLocation on each location request; the old instance has its listener
     * removed and is stopped first, so one client and one listener stay active.
     */
    private LocationClient mBDLocationClient;

    /**
     * Held in a field so the dialog's own button handlers can dismiss it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Page count from the last getStationList response; onLoadMore stops once pageNum reaches it.
     * It stays 0 until a response arrives, so a load-more before then ends at once (1 >= 0).
     */
    private int pages = 0;
    /**
     * Sent unchanged as the online argument of both filtered requests.
     */
    private int online = 1;

    //hra服务是否提供
    private boolean hraIsOnline = true;
    //是否按照hra筛选
    private boolean hraIsOnlineState = false;

    /**
     * Region filter parts with any 全部 text removed. An empty string means no filter on that part;
     * reset and the location button restore all three to empty.
     */
    private String province1 = "";
    private String city1 = "";
    private String region1 = "";
    /**
     * Only initLocation creates this client; onDestroyView stops and destroys it if it exists.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private ServiceStationAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. Code that starts a new first page clears
     * it, response handlers add rows and then notify the adapter.
     */
    private List<StationListBeans.ResultBean> responseBeans;
    /**
     * True while the list is dragging or settling; together with mIsRefreshing it makes reset and
     * location-button taps do nothing mid-scroll.
     */
    private boolean isRecyclerScroll = false;
    /**
     * In-flight guard: refresh, load-more and the filters set it, and a non-empty response or
     * complete() clears it. While it is true, touches on the list are swallowed.
     */
    private boolean mIsRefreshing = false;
    /**
     * One request code serves both the permission request and the app settings screen, so
     * onActivityResult can re-check the permission on return from settings.
     */
    private int REQUEST_FINE_LOCATION_PERMISSION = 10001;
    private PopupWindow permissionPopupWindow;
    /**
     * True once the permission question is settled, whether granted or denied; the delayed
     * explanation popup only appears if this is still false after 300 ms.
     */
    private boolean requestPermissionFinish;

    /**
     * 百度定位
     */
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * Builds the permission explanation popup with a fixed title and text. It must exist before
     * location() runs, because requestPermission's delayed task and onRequestPermissionsResult
     * both use it; initView calls this first.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) contentView.findViewById(R.id.tv_permission_title)).setText("定位权限使用说明");
        ((TextView) contentView.findViewById(R.id.tv_permission_content)).setText("根据您的位置信息，为您推荐周边的线下门店。允许后，你可以随时通过手机系统设置对授权进行管理。");
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    /**
     * Starts a single high-accuracy fix through the AMapLocationClient; setOnceLocation(true)
     * makes it stop after one result, which goes to mAMapLocationListener.
     */
    private void initLocation() {


        //初始化client
        mLocationClient = new AMapLocationClient(DealerApp.getContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.startLocation();

    }

    /**
     * Starts one fix with the LocationClient: scan span 0 means a single request, coordinates come
     * back as bd09ll, and address data is asked for so the city name can be shown. Any exception
     * during setup is printed and goes no further.
     */
    private void initBDLocation() {
        Log.e("百度定位", "开始定位");
        // Privacy consent is flagged before the client is built, since the constructor comes after
        // it in this try block.
        LocationClient.setAgreePrivacy(true);
        try {
            // Removes a client from an earlier call, such as a reset or retry, so repeated
            // location requests do not leave a second running client or listener.
            if (mBDLocationClient != null) {
                mBDLocationClient.unRegisterLocationListener(myListener);
                mBDLocationClient.stop();
            }
            mBDLocationClient = new LocationClient(mContext.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            mBDLocationClient.registerLocationListener(myListener);    //注册监听函数

            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll
            option.setScanSpan(0); //可选，默认0，即仅定位一次，设置发起定位请求的间隔，需要大于等于1000ms才是有效的
            option.setIsNeedAddress(true); //可选，设置是否需要地址信息，默认不需要
            option.setOpenGps(true);//可选，设置是否使用gps，默认false
            mBDLocationClient.setLocOption(option);
            mBDLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Error code 0 counts as a fix: the list switches to nearby mode, the coordinates are saved
     * into the stored user info and nearby stations are requested. Any other code shows the
     * failure label and loads the recommended list under the current HRA filter state.
     */
    AMapLocationListener mAMapLocationListener = aMapLocation -> {
        if (null != aMapLocation) {
            Log.e("定位ErrorCode", aMapLocation.getErrorCode() + "");
            if (aMapLocation.getErrorCode() == 0) {
                isNearby = true;
                // An empty city still counts as a successful fix; only the labels show failure
                // while the nearby request goes ahead.
                if (TextUtils.isEmpty(aMapLocation.getCity())) {
                    tv_tips.setText("附近的门店：");
                    tv_right.setText("定位失败");
                } else {
                    tv_right.setText(aMapLocation.getCity());
                }

                dismissDialog();

                // Writes the new coordinates into the stored user info and saves it back as JSON.
                RegisterBean registerBean = LoginUtils.getUserInfo(mContext);
                registerBean.setLat(aMapLocation.getLatitude());
                registerBean.setLang(aMapLocation.getLongitude());
                String loginJson = new Gson().toJson(registerBean);
                LoginUtils.saveUserInfo(mContext, loginJson);

                lat = aMapLocation.getLatitude();
                lang = aMapLocation.getLongitude();
                // Emptied before the nearby request; getNearby clears it as well when results
                // arrive.
                responseBeans.clear();
                showDialog();
                loadNearby();
            } else {
                tv_tips.setText("推荐的门店：");
                tv_right.setText("定位失败");
                isNearby = false;
                if (hraIsOnlineState) {
                    loadHra();
                } else {
                    load();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.w(TAG, "onResume");
    }


    /**
     * Only logs; loading starts from initView, not from visibility changes.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        LogUtil.e(TAG, "onUserVisible");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG, "onHiddenChanged: " + hidden);
    }

    /**
     * The presenter gets the hosting activity and this fragment as its view.
     */
    @Override
    public ServiceStationContract.Presenter initPresenter() {
        return new ServiceStationPresenter(getBaseActivity(), this);
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_service_station;
    }

    public static ServiceStationFragment newInstance() {
        return new ServiceStationFragment();
    }

    /**
     * Keeps the context for later use; onAttach runs before the view exists, so mContext is set
     * before initView and initData run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.w(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.w(TAG, "onStop");
    }

    /**
     * Stops both location clients and removes the listener, so no fix is handled after the views
     * are gone. The explanation popup is dismissed and dropped; initPopupWindow builds a new one
     * for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (null != mBDLocationClient) {
            mBDLocationClient.unRegisterLocationListener(myListener);
            mBDLocationClient.stop();
        }
        if (permissionPopupWindow != null && permissionPopupWindow.isShowing()) {
            permissionPopupWindow.dismiss();
        }
        permissionPopupWindow = null;

    }

    @Override
    public void loadFragment() {
        // Returning true consumes the touch, so the list cannot be scrolled while a request is in
        // flight.
        rcvServiceStation.setOnTouchListener((v, event) -> {
            //refreshing的时候屏蔽滑动事件
            if (mIsRefreshing) {
                return true;
            } else {
                return false;
            }
        });
        // Any state other than idle, dragging or settling, counts as scrolling.
        rcvServiceStation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //监听recyclerview滑动状态的改变
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //监听滑动状态停止滑动
                    isRecyclerScroll = false;
                } else {
                    //监听滑动状态正在滑动
                    isRecyclerScroll = true;
                }
            }
        });
    }

    /**
     * Wires the refresh and load-more callbacks, builds the permission popup before location()
     * needs it and starts the first location request. The location label also works as a retry
     * button: it clears the region and type labels and the region filters, then locates again.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        smartRefreshLayoutService.setOnRefreshListener(this);
        smartRefreshLayoutService.setOnLoadMoreListener(this);
        initPopupWindow();
        //定位过程中禁止点击定位
        location();
        tv_right.setOnClickListener(v -> {
            // Ignored while a request is in flight or the list is scrolling, so the list is not
            // cleared under a pending response.
            if (!mIsRefreshing && !isRecyclerScroll) {
                responseBeans.clear();
                pageNum = 1;
                tvServiceStationAddress.setText("区域");
                tvServiceStationAddress.setTextColor(getResources().getColor(R.color.text_main_color));
                tvSelectType.setText("类型");
                tvSelectType.setTextColor(getResources().getColor(R.color.text_main_color));
                province1 = "";
                city1 = "";
                region1 = "";
                showDialog();
                location();
            }
        });
    }

    /**
     * 定位
     */
    private void location() {
        // Every location start goes through the permission check; it decides whether a fix is
        // taken now, after the system dialog, or not at all.
        requestPermission();
    }

    /**
     * On API 23 and above it checks ACCESS_FINE_LOCATION. If granted, a fix starts at once;
     * otherwise the system dialog is requested with the shared code. Below 23 the permission comes
     * with install, so the fix starts directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //延迟显示权限说明弹窗，权限请求已结束时不显示
            tv_right.postDelayed(() -> {
                LogUtil.e("postDelayed", "11");
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(tv_right, Gravity.TOP, 20, 20);
                }

            }, 300);
            LogUtil.e("postDelayed", "22");
            //检查是否已经给了权限
            int checkPermission = getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkPermission == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                initBDLocation();
            } else {
                requestPermissionFinish = false;
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION_PERMISSION);
            }
        } else {
            initBDLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on the location request code with a non-empty result; the platform returns
        // empty arrays when the request was interrupted.
        if (requestCode == REQUEST_FINE_LOCATION_PERMISSION && grantResults.length > 0) {
            // The explanation popup closes whatever the answer is.
            permissionPopupWindow.dismiss();
            int checkPermission = grantResults[0];
            if (checkPermission == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                initBDLocation();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Denied with no rationale to show means the system dialog will not appear
                    // again, so the user is offered the app settings screen instead.
                    if (checkPermission == android.content.pm.PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                        dismissDialog();
                        requestPermissionFinish = true;
                        // The positive button opens this app's details settings with the shared
                        // request code; cancel shows the failure label and loads the recommended
                        // list under the current type filter.
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(getActivity(), "开启定位权限", "需要您开启位置信息，为您推荐周边的线下门店", "去开启", "取消",
                                16, view -> {
                                    mAlertDialog.dismiss();
                                    // Coming back from settings lands in onActivityResult, which
                                    // runs the permission check again.
                                    startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName())), REQUEST_FINE_LOCATION_PERMISSION);

                                },
                                view -> {
                                    mAlertDialog.dismiss();
                                    requestPermissionFinish = true;
                                    tv_tips.setText("推荐的门店：");
                                    tv_right.setText("定位失败");
                                    if (hraIsOnlineState) {
                                        loadHra();
                                    } else {
                                        load();
                                    }
                                });

                    } else {
                        // Plain denial, where asking again is still possible: show the failure
                        // label and load the recommended list under the current type filter.
                        requestPermissionFinish = true;
                        tv_tips.setText("推荐的门店：");
                        tv_right.setText("定位失败");
                        if (hraIsOnlineState) {
                            loadHra();
                        } else {
                            load();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read; requestPermission reads the real permission state again after
        // the settings screen closes.
        if (requestCode == REQUEST_FINE_LOCATION_PERMISSION) {
            requestPermission();
        }
    }

    /**
     * Creates the shared list and gives the same instance to the adapter, so later clear, addAll
     * and notifyDataSetChanged calls change what is shown.
     */
    @Override
    public void initData() {
        responseBeans = new ArrayList<>();
        rcvServiceStation.setLayoutManager(new MyLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ServiceStationAdapter(mContext, responseBeans, this);
        rcvServiceStation.setAdapter(adapter);
    }

    /**
     * Requests the current page with the HRA filter on; hraIsOnline picks stations that do or do
     * not provide HRA, and the region strings narrow it further.
     */
    private void loadHra() {
        mPresenter.getStationListHra(pageNum, pageSize, city1, hraIsOnline, province1, region1, online);
    }

    /**
     * Requests the current page filtered only by region; empty region strings leave those parts
     * unfiltered.
     */
    private void load() {
        mPresenter.getStationList(pageNum, pageSize, city1, province1, region1, online);
    }

    /**
     * Requests stations around the last stored fix; the answer comes back through getNearby as one
     * unpaged list.
     */
    private void loadNearby() {
        mPresenter.getNearStation(lat, lang, 1);
    }

    @OnClick({R.id.tv_service_station_address, R.id.tv_service_station_reset, R.id.tv_select_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_station_address:
                mPresenter.ShowPickerView();
                break;
            case R.id.tv_select_type:
                showPopType();
                break;
            case R.id.tv_service_station_reset:
                if (mIsRefreshing || isRecyclerScroll) {
                    return;
                }
                pageNum = 1;
                tvServiceStationAddress.setText("区域");
                tvServiceStationAddress.setTextColor(getResources().getColor(R.color.text_main_color));
                tvSelectType.setText("类型");
                tvSelectType.setTextColor(getResources().getColor(R.color.text_main_color));
                province1 = "";
                city1 = "";
                region1 = "";
                responseBeans.clear();
                showDialog();
                location();
                break;
            default:
        }
    }

    /**
     * Applies a region from the picker: leaves nearby mode, removes 全部 from each part and reloads
     * page 1 under the current type filter. A null part keeps its previous value. Example:
     * province 上海市, city 上海市, region 全部 gives region1 "" and the label 上海市, since equal province
     * and city are not repeated.
     */
    @Override
    public void getAddressData(String province, String city, String region) {
        // Marks a request as in flight; a non-empty response or complete() clears it.
        if (!mIsRefreshing) {
            mIsRefreshing = true;
        }
        isNearby = false;
        showDialog();
        tv_tips.setText("筛选结果:");
        if (province != null) {
            province1 = province.replace("全部", "");
        }

        if (city != null) {
            city1 = city.replace("全部", "");
        }

        if (region != null) {
            region1 = region.replace("全部", "");
        }
        if (province1.equals(city1)) {
            tvServiceStationAddress.setText(province1 + region1);
        } else {
            tvServiceStationAddress.setText(province1 + city1 + region1);
        }
        tvServiceStationAddress.setTextColor(getResources().getColor(R.color.common_blue));
        responseBeans.clear();
        pageNum = 1;
        if (hraIsOnlineState) {
            loadHra();
        } else {
            load();
        }
    }

    @Override
    public void getStationList(StationListBeans stationListBean) {

        smartRefreshLayoutService.finishRefresh();
        smartRefreshLayoutService.finishLoadMore();
        if (stationListBean != null) {
            pages = stationListBean.getPages();
        }
        // A null response, a zero total or a null result hides the list; this branch leaves
        // mIsRefreshing as it is, and complete() is the other place that clears it.
        if (stationListBean == null || stationListBean.getTotal() == 0 || stationListBean.getResult() == null) {
            img_empty.setVisibility(View.VISIBLE);
            smartRefreshLayoutService.setVisibility(View.GONE);

        } else {

            smartRefreshLayoutService.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
            // Puts the adapter out of nearby mode for these rows.
            adapter.setIsNearby(false);
            if (null != stationListBean.getResult()) responseBeans.addAll(stationListBean.getResult());

            adapter.notifyDataSetChanged();
            mIsRefreshing = false;
        }

    }

    @Override
    public void getNearby(List<StationListBeans.ResultBean> nearbys) {

        smartRefreshLayoutService.finishRefresh();
        smartRefreshLayoutService.finishLoadMore();

        tv_tips.setText("附近的门店:");

        if (nearbys == null || nearbys.size() == 0) {
            img_empty.setVisibility(View.VISIBLE);
            smartRefreshLayoutService.setVisibility(View.GONE);
            ToastUtil.show("暂无附近门店");
        } else {
            smartRefreshLayoutService.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
            responseBeans.clear();
            adapter.setIsNearby(true);
            responseBeans.addAll(nearbys);
            adapter.notifyDataSetChanged();
            mIsRefreshing = false;
        }


    }

    @Override
    public void getDeviceType(String type) {


    }

    @Override
    public void complete() {
        mIsRefreshing = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!mIsRefreshing) {
            mIsRefreshing = true;
            //下拉刷新
            if (isNearby) {
                //查询的是附近
                tv_tips.setText("附近的门店:");
                responseBeans.clear();
                loadNearby();
            } else {
                responseBeans.clear();
                pageNum = 1;
                if (hraIsOnlineState) {
                    loadHra();
                } else {
                    load();
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!mIsRefreshing) {
            mIsRefreshing = true;
            //上拉加载
            if (isNearby) {
                //查询的是附近
                mIsRefreshing = false;
                smartRefreshLayoutService.finishLoadMore();
                return;
            }

            if (pageNum >= pages) {
                //已经是最后一页
                mIsRefreshing = false;
                smartRefreshLayoutService.finishLoadMore();
                return;
            } else {
                pageNum++;
                if (hraIsOnlineState) {
                    loadHra();
                } else {
                    load();
                }
            }
        }

    }

    @Override
    public void onClickGuide(double lat, double lang, String name) {
        showPop(lat, lang, name);
    }

    /**
     * Builds a full-screen transparent chooser with three navigation entries and a cancel entry.
     * The first two pass the station's coordinates and name to MapUtil; the third builds a qqmap
     * route intent itself.
     */
    private void showPop(double lat, double lang, String name) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_navagation, null);
        LinearLayout ll_guide = (LinearLayout) view.findViewById(R.id.ll_guide);
        TextView tv_baidu = (TextView) view.findViewById(R.id.tv_baidu);
        TextView tv_gaode = (TextView) view.findViewById(R.id.tv_gaode);
        TextView tv_tencent = (TextView) view.findViewById(R.id.tv_tencent);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(getActivity());
        // At MATCH_PARENT the transparent popup covers the screen and a tap on ll_guide
        // outside the options dismisses it.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ll_guide.setOnClickListener(v -> popupWindow.dismiss());

        tv_baidu.setOnClickListener(v -> {
            MapUtil.openBaiDuNavi(getActivity(), 0, 0, "", lat, lang, name);
            popupWindow.dismiss();
        });

        tv_gaode.setOnClickListener(v -> {
            MapUtil.openGaoDeNavi(getActivity(), 0, 0, "", lat, lang, name);
            popupWindow.dismiss();
        });

        tv_tencent.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // 将功能Scheme以URI的方式传入data
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lang);
            intent.setData(uri);
            // 未安装腾讯地图时提示
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
            }
        });

        tv_cancel.setOnClickListener(v -> popupWindow.dismiss());
        // Anchored to the activity's decor view at the bottom, so its place does not depend on the
        // list or scroll position.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Drop-down with three choices: stations with HRA, stations without HRA, or no type filter.
     * Each choice leaves nearby mode, keeps the region filters, restarts at page 1, loads and
     * closes the popup.
     */
    private void showPopType() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_service_station_type, null);
        TextView tv_hra = view.findViewById(R.id.tv_hra);
        TextView tv_hra_dis = view.findViewById(R.id.tv_hra_dis);
        TextView tv_type = view.findViewById(R.id.tv_type);
        View view1 = view.findViewById(R.id.view1);
        tv_hra.setOnClickListener(v -> {
            if (!mIsRefreshing) {
                mIsRefreshing = true;
            }
            isNearby = false;
            showDialog();
            tv_tips.setText("筛选结果：");
            // hraIsOnlineState makes loadHra the request; hraIsOnline is the value it sends.
            hraIsOnlineState = true;
            hraIsOnline = true;
            tvSelectType.setText("提供HRA服务");
            tvSelectType.setTextColor(getResources().getColor(R.color.common_blue));
            responseBeans.clear();
            pageNum = 1;
            if (hraIsOnlineState) {
                loadHra();
            } else {
                load();
            }
            popupWindowType.dismiss();
        });
        tv_hra_dis.setOnClickListener(v -> {
            if (!mIsRefreshing) {
                mIsRefreshing = true;
            }
            isNearby = false;
            showDialog();
            tv_tips.setText("筛选结果：");
            hraIsOnlineState = true;
            hraIsOnline = false;
            tvSelectType.setText("不提供HRA服务");
            tvSelectType.setTextColor(getResources().getColor(R.color.common_blue));
            responseBeans.clear();
            pageNum = 1;
            if (hraIsOnlineState) {
                loadHra();
            } else {
                load();
            }
            popupWindowType.dismiss();
        });
        tv_type.setOnClickListener(v -> {
            if (!mIsRefreshing) {
                mIsRefreshing = true;
            }
            isNearby = false;
            showDialog();
            tv_tips.setText("筛选结果：");
            // Turns off the HRA filter; hraIsOnline keeps its last value but is only sent while
            // the state is on.
            hraIsOnlineState = false;
            tvSelectType.setText("类型");
            responseBeans.clear();
            pageNum = 1;
            if (hraIsOnlineState) {
                loadHra();
            } else {
                load();
            }
            tvSelectType.setTextColor(getResources().getColor(R.color.common_blue));
            popupWindowType.dismiss();
        });
        // Tapping view1 closes the popup without changing any filter.
        view1.setOnClickListener(v -> popupWindowType.dismiss());
        // A new popup each time; the handlers above read popupWindowType, which is set here before
        // any click can run them.
        popupWindowType = new PopupWindow(getActivity());
        popupWindowType.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowType.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowType.setContentView(view);
        popupWindowType.setBackgroundDrawable(new ColorDrawable());
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
        popupWindowType.showAsDropDown(view_service_station_line1);
    }

    /**
     * 百度定位结果监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stops the client as soon as a result comes in, so a running client hands over no
            // further fixes. The handling then matches the AMap listener: a missing position falls
            // back to the recommended list, a real one switches to nearby mode, stores the
            // coordinates and requests nearby stations.
            mBDLocationClient.stop();

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LogUtil.e("百度定位结果", "latitude: " + latitude + "   longitude: " + longitude + "  city:" + location.getCity());
            // Double.MIN_VALUE is the smallest positive double, not the most negative; the code
            // takes both it and 0 as no position.
            if (latitude == 0 || latitude == Double.MIN_VALUE) {
                tv_tips.setText("推荐的门店：");
                tv_right.setText("定位失败");
                isNearby = false;
                if (hraIsOnlineState) {
                    loadHra();
                } else {
                    load();
                }
            } else {
                isNearby = true;
                // A fix without a city still counts; only the labels show failure while the nearby
                // request goes ahead.
                if (TextUtils.isEmpty(location.getCity())) {
                    tv_tips.setText("推荐的门店：");
                    tv_right.setText("定位失败");
                } else {
                    tv_right.setText(location.getCity());
                }

                dismissDialog();

                RegisterBean registerBean = LoginUtils.getUserInfo(mContext);
                registerBean.setLat(latitude);
                registerBean.setLang(longitude);
                String loginJson = new Gson().toJson(registerBean);
                LoginUtils.saveUserInfo(mContext, loginJson);

                lat = latitude;
                lang = longitude;
                // Emptied here and again in getNearby, so filtered rows and nearby rows do not
                // mix.
                responseBeans.clear();
                showDialog();
                loadNearby();
            }

        }
    }
}
