/*
 * Shows a list of service stations, either near the device's location or filtered by region and
 * HRA type, and offers map navigation to each one. Startup runs initView → location() →
 * requestPermission → initBDLocation, and MyLocationListener then either loads nearby stations
 * through loadNearby or falls back to a paged query through load or loadHra. Results return from
 * the presenter through getStationList, getNearby, getAddressData and complete. All of these paths
 * share responseBeans, which is the same list the adapter displays, plus pageNum/pages, isNearby
 * and mIsRefreshing. mIsRefreshing is set before a request and cleared when data arrives, and it
 * blocks refresh, load-more, reset and list touches in the meantime.
 */
package com.sylavio.YMSJ.viewpresent.servicestation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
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
import com.sylavio.YMSJ.util.PermissionsChecker;
import com.sylavio.YMSJ.viewpresent.servicestation.adapter.ServiceStationAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View for the presenter, as the adapter's guide-click listener, and as the
 * pull-to-refresh and load-more listener for the SmartRefreshLayout.
 */
public class ServiceStationActivity extends BaseActivity<ServiceStationContract.Presenter> implements ServiceStationContract.View, ServiceStationAdapter.OnClickGuideListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_service_station_address)
    TextView tvServiceStationAddress;
    @BindView(R.id.view_service_station_line1)
    View view_service_station_line1;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_empty)
    TextView img_empty;

    @BindView(R.id.rcv_service_station)
    RecyclerView rcvServiceStation;
    @BindView(R.id.smart_refresh_layout_service)
    SmartRefreshLayout smartRefreshLayoutService;
    @BindView(R.id.tv_service_station_reset)
    TextView tvServiceStationReset;
    private ServiceStationAdapter adapter;
    private List<StationListBeans.ResultBean> responseBeans;
    @BindView(R.id.ibBack)
    ImageButton ibBack;
    /**
     * Page counter for load/loadHra, 1-based: it resets to 1 on every new query and only
     * onLoadMore increments it.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    /**
     * Total page count taken from the last getStationList response; onLoadMore stops once pageNum
     * reaches it.
     */
    private int pages = 0;
    /**
     * Sent unchanged as the last argument of both the plain and the HRA station queries.
     */
    private int online = 1; //门店是否在线
    /**
     * Value sent to getStationListHra; the two HRA choices in showPopType set it to true or false.
     */
    private boolean hraIsOnline = true;//是否提供HRA服务，true 提供 false 不提供
    /**
     * Selects which query every reload uses: true means loadHra, false means load. Only
     * showPopType changes it.
     */
    private boolean hraIsOnlineState = false; //是否支持hra查询
    private String province1 = "";
    private String city1 = "";
    private String region1 = "";//区县
    private AlertDialog mAlertDialog;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowType;
    private PopupWindow permissionPopupWindow;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * When true, the list holds one unpaged nearby result, so load-more does nothing and refresh
     * re-runs loadNearby instead of a paged query.
     */
    private boolean isNearby; //true附近  false推荐门店
    private double lat;
    private double lang;
    /**
     * Kept up to date by the scroll listener in initData; reset and the city label ignore clicks
     * while it is true.
     */
    private boolean isRecyclerScroll = false; //列表滑动中
    /**
     * Busy flag that guards refresh, load-more, reset and list touches. It is set before a request
     * and cleared by getStationList/getNearby when data arrives, or by complete().
     */
    private boolean mIsRefreshing = false; //正在加载
    /**
     * Used both as the runtime-permission request code and as the request code for the
     * app-settings screen, so onActivityResult can recognise a return from settings.
     */
    private int REQUEST_FINE_LOCATION_PERMISSION = 10002;
    private LocationClient mBDLocationClient;
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    private PermissionsChecker mPermissionsChecker;
    private static final int REQUEST_CODE = 0;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * False while a system permission dialog is pending. The delayed runnable in requestPermission
     * shows the explanation popup only in that state.
     */
    private boolean requestPermissionFinish;
    /**
     * AMap counterpart of MyLocationListener: error code 0 counts as a successful fix, and any
     * other code falls back to the recommended list built by load/loadHra.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    isNearby = true;
                    // A fix with no city name is still treated as nearby; only the label reports
                    // the failure, and the coordinates are still used.
                    if (TextUtils.isEmpty(aMapLocation.getCity())){
                        tv_tips.setText("附近的门店：");
                        tv_right.setText("定位失败");
                    }else {
                        tv_right.setText(aMapLocation.getCity());
                    }
                    dismissDialog();
                    // Stores the fix in the saved user info by read, modify and re-save as JSON,
                    // so other screens reading LoginUtils see the latest coordinates.
                    RegisterBean userInfo = LoginUtils.getUserInfo(ServiceStationActivity.this);
                    userInfo.setLat(aMapLocation.getLatitude());
                    userInfo.setLang(aMapLocation.getLongitude());
                    LoginUtils.saveUserInfo(ServiceStationActivity.this, new Gson().toJson(userInfo));
                    lat = aMapLocation.getLatitude();
                    lang = aMapLocation.getLongitude();
                    // Clears the list before the nearby request; getNearby clears it again when
                    // non-empty results arrive.
                    responseBeans.clear();
                    showDialog();
                    loadNearby();
                }else {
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
        }
    };

    //初始化定位
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(DealerApp.getContext());
        mLocationOption = new AMapLocationClientOption();//设置定位参数
        mLocationOption.setOnceLocation(true);//获取一次定位结果
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        mLocationClient.setLocationListener(mAMapLocationListener);//设置定位回调监听
        mLocationClient.startLocation();//启动定位
    }
    /**
     * Starts one Baidu location fix, delivered to myListener. Any previous client is unregistered
     * and stopped first, because reset, the city label and a return from settings can all call
     * this again, and without that step listeners would pile up.
     */
    private void initBDLocation() {
        Log.e("百度定位","开始定位" );
        //同意隐私政策
        LocationClient.setAgreePrivacy(true);
        try {
            // Without this teardown a second call would leave the old client registered and a
            // second callback could reload the list.
            if (mBDLocationClient != null) {
                mBDLocationClient.unRegisterLocationListener(myListener);
                mBDLocationClient.stop();
            }
            mBDLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            //注册监听函数
            mBDLocationClient.registerLocationListener(myListener);
            //设置定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            //返回百度经纬度坐标
            option.setCoorType("bd09ll");
            //0代表单次定位
            option.setScanSpan(0);
            //需要地址信息
            option.setIsNeedAddress(true);
            //使用gps
            option.setOpenGps(true);
            mBDLocationClient.setLocOption(option);
            mBDLocationClient.start();
        } catch (Exception e) {
            // Any SDK exception is only printed, so no location callback follows and no list load
            // starts from this path.
            e.printStackTrace();
        }
    }
    /**
     * Prepares the explanation popup from onCreate. It has to exist before requestPermission runs,
     * because both the delayed runnable and onRequestPermissionsResult use permissionPopupWindow
     * without a null check. Passing true to the constructor makes it focusable.
     */
    private void initPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView permission_title = contentView.findViewById(R.id.tv_permission_title);
        TextView permission_content = contentView.findViewById(R.id.tv_permission_content);
        permission_title.setText("定位权限使用说明");
        permission_content.setText("根据您的位置信息，为您推荐周边的线下门店。允许后，你可以随时通过手机系统设置对授权进行管理。");
        // 设置好参数之后再show
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);//点击外部关闭
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);//设置动画

    }
    /**
     * On API 23 and above, a 300 ms delayed check shows the explanation popup above the system
     * permission dialog, but only if the request is still pending at that point. Below 23 the
     * permission is granted at install, so location starts directly.
     */
    private void requestPermission() {
        //开启权限申请和定位
        if (Build.VERSION.SDK_INT >= 23) {
            tv_right.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("postDelayed","11");
                    if (!requestPermissionFinish){
                        //展示popupWindow
                        permissionPopupWindow.showAtLocation(tv_right, Gravity.TOP, 20, 20);
                    }
                }
            },300);
            LogUtil.e("postDelayed","22");
            // If the permission is already granted the flag is set before the delayed runnable
            // runs, so the popup stays hidden and location starts at once.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //已有权限，不再展示说明弹窗
                requestPermissionFinish = true;
                initBDLocation();
            } else {
                requestPermissionFinish = false;
                requestPermissions( new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION_PERMISSION);
            }
        }else {
            initBDLocation();
        }


    }
    /**
     * Handles three outcomes. A grant starts location. A denial with "don't ask again" offers a
     * dialog that leads to app settings. A plain denial falls back to the recommended paged list.
     * An empty grantResults (a cancelled request) is ignored, and the explanation popup then stays
     * open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        //返回权限申请结果
        if (requestCode == REQUEST_FINE_LOCATION_PERMISSION && grantResults.length > 0) {
            //选择完成，关闭popupWindow
            permissionPopupWindow.dismiss();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                //获取到权限
                initBDLocation();
            } else if (Build.VERSION.SDK_INT >= 23) {
                // When shouldShowRequestPermissionRationale returns false after a denial, the
                // system dialog will not appear again, so the only way forward is the settings
                // screen. Returning from it reaches onActivityResult, which re-runs
                // requestPermission.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                    dismissDialog();
                    requestPermissionFinish = true;
                    mAlertDialog = DialogBuild.showPermissionSettingDialog(ServiceStationActivity.this,
                            "开启定位权限","需要您开启位置信息，为您推荐周边的线下门店","去开启","取消",  16, v -> {
                                mAlertDialog.dismiss();
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent,REQUEST_FINE_LOCATION_PERMISSION);
                            }, v -> {
                                // Cancelling the settings dialog takes the same fallback as a
                                // plain denial: the recommended list, paged through load or
                                // loadHra.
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

    /**
     * Presenter callback after a region is picked. It switches the list to filtered, paged mode
     * and reloads from page 1. A null argument keeps the previous value of that field. "全部" is
     * stripped out, so choosing it leaves that level empty in the query.
     */
    @Override
    public void getAddressData(String province, String city, String region) {
        if (!mIsRefreshing) {
            mIsRefreshing = true;
        }
        showDialog();
        isNearby = false;
        tv_tips.setText("筛选结果:");
        pageNum = 1;
        if (province != null) {
            // Example: province "广东省", city "全部", region null gives province1 "广东省", city1 "" and
            // region1 unchanged.
            province1 = province.replace("全部", "");
        }
        if (city != null) {
            city1 = city.replace("全部", "");
        }
        if (region != null) {
            region1 = region.replace("全部", "");
        }

        // When the province and city come out the same, the name is shown once followed by the
        // region, instead of being repeated.
        if (province1.equals(city1)){
            tvServiceStationAddress.setText(province1+region1);
        }else {
            tvServiceStationAddress.setText(province1+city1+region1);
        }
        tvServiceStationAddress.setTextColor(getResources().getColor(R.color.common_blue));
        // Clearing here is required because getStationList appends. Without it the new filter's
        // first page would follow the old results.
        responseBeans.clear();
        if (hraIsOnlineState) {
            loadHra();
        } else {
            load();
        }
    }

    /**
     * Appends one page to the shared list, since load-more depends on accumulating pages. pages is
     * updated even for an empty response. In the empty branch mIsRefreshing is not changed here.
     */
    @Override
    public void getStationList(StationListBeans stationListBeans) {
        smartRefreshLayoutService.finishRefresh();
        smartRefreshLayoutService.finishLoadMore();
        if (stationListBeans != null) {
            pages = stationListBeans.getPages();
        }
        // A null body, a total of 0 or a null result list all switch to the empty view and hide
        // the refresh layout.
        if (stationListBeans == null || stationListBeans.getTotal() == 0 || stationListBeans.getResult() == null) {
            img_empty.setVisibility(View.VISIBLE);
            smartRefreshLayoutService.setVisibility(View.GONE);
        } else {
            smartRefreshLayoutService.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
            adapter.setIsNearby(false);
            responseBeans.addAll(stationListBeans.getResult());
            adapter.notifyDataSetChanged();
            mIsRefreshing = false;
        }
    }

    /**
     * Replaces the list with the nearby results in one step, with no paging. An empty or null
     * result shows the empty view and leaves the old list data in place behind it.
     */
    @Override
    public void getNearby(List<StationListBeans.ResultBean> resultBeans) {
        smartRefreshLayoutService.finishRefresh();
        smartRefreshLayoutService.finishLoadMore();
        tv_tips.setText("附近的门店:");
        if (resultBeans == null || resultBeans.size() == 0) {
            img_empty.setVisibility(View.VISIBLE);
            smartRefreshLayoutService.setVisibility(View.GONE);
        } else {
            smartRefreshLayoutService.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
            responseBeans.clear();
            adapter.setIsNearby(true);
            responseBeans.addAll(resultBeans);
            adapter.notifyDataSetChanged();
            mIsRefreshing = false;
        }
    }

    @Override
    public void complete() {
        mIsRefreshing = false;
    }

    /**
     * Loads the next page only in filtered mode. Example: with pages = 3 and pageNum = 3 it
     * finishes immediately; with pageNum = 2 it requests page 3, and getStationList appends it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!mIsRefreshing) {
            mIsRefreshing = true;
            // The nearby list is a single response, so there is nothing more to fetch. The busy
            // flag is released at once so later gestures still work.
            if (isNearby) {
                mIsRefreshing = false;
                smartRefreshLayoutService.finishLoadMore();
                return;
            }
            if (pageNum >= pages) {
                mIsRefreshing = false;
                smartRefreshLayoutService.finishLoadMore();
                return;
            }
            pageNum++;
            if (hraIsOnlineState) {
                loadHra();
            } else {
                load();
            }
        }
    }

    /**
     * Reloads the current mode from scratch: nearby re-queries the last stored coordinates without
     * a new fix, and filtered mode goes back to page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!mIsRefreshing) {
            mIsRefreshing = true;
            if (isNearby) {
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

    public static ServiceStationActivity newInstance() {
        return new ServiceStationActivity();
    }

    /**
     * The presenter receives this activity both as its View and as its host (the second argument).
     */
    @Override
    public ServiceStationContract.Presenter initPresenter() {
        return new ServiceStationPresenter(this, this);
    }

    /**
     * Sets the layout and builds the permission popup; requestPermission later depends on that
     * popup existing.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.fragment_service_station);
        initPopupWindow();
    }

    /**
     * Stops both location clients so no callback reaches a finished activity, and dismisses any
     * showing popups so their windows are not left attached to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mBDLocationClient != null) {
            mBDLocationClient.unRegisterLocationListener(myListener);
            mBDLocationClient.stop();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        if (permissionPopupWindow != null && permissionPopupWindow.isShowing()) {
            permissionPopupWindow.dismiss();
        }
        permissionPopupWindow = null;

    }

    /**
     * Wires the refresh listeners, then starts the permission and location flow, which decides
     * between the nearby list and the recommended list.
     */
    @Override
    public void initView() {
        super.initView();
        ibBack.setVisibility(View.VISIBLE);
        smartRefreshLayoutService.setOnRefreshListener(this);
        smartRefreshLayoutService.setOnLoadMoreListener(this);
        location();
        tv_right.setOnClickListener(v -> {
            // Ignored while a load runs or the list is scrolling. Otherwise it clears the filters
            // and the list and relocates, and the location callback reloads the list.
            if (mIsRefreshing || isRecyclerScroll) {
                return;
            }
            // Same reset steps as the reset button in onClick: clear filters and list, then locate
            // again.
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
        });
        ibBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void location() {
        requestPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The settings screen's result code is not used; returning from it just re-checks the
     * permission, which starts location if it was granted there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FINE_LOCATION_PERMISSION) {
            requestPermission();
        }
    }

    /**
     * Creates responseBeans and hands the same list to the adapter. Later clear/addAll calls
     * followed by notifyDataSetChanged act on what the adapter displays, so this list must not be
     * replaced.
     */
    @Override
    public void initData() {
        responseBeans = new ArrayList<>();
        rcvServiceStation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ServiceStationAdapter(this, responseBeans, this);
        rcvServiceStation.setAdapter(adapter);
        // While a load is running, touches are consumed, which blocks both scrolling and item
        // taps.
        rcvServiceStation.setOnTouchListener((v, event) -> {
            if (mIsRefreshing) {
                return true;
            }
            return false;
        });
        rcvServiceStation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any other state counts as scrolling for the
                // click guards.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isRecyclerScroll = false;
                } else {
                    isRecyclerScroll = true;
                }
            }
        });
    }

    /**
     * HRA-filtered query using the current page, region filter, HRA value and online flag.
     */
    private void loadHra() {
        mPresenter.getStationListHra(pageNum, pageSize, city1, hraIsOnline, province1, region1, online);
    }

    /**
     * Plain query with the same paging and region filter but without the HRA value.
     */
    private void load() {
        mPresenter.getStationList(pageNum, pageSize, city1, province1, region1, online);
    }

    /**
     * Nearby query from the coordinates stored by the last successful fix.
     */
    private void loadNearby() {
        mPresenter.getNearStation(lat, lang,1);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void getDeviceType(String deviceType) {

    }

    /**
     * Handles the three filter-bar taps. Only reset is guarded by the busy and scroll flags; the
     * picker and the type popup open at any time.
     */
    @OnClick({R.id.tv_service_station_address, R.id.tv_service_station_reset, R.id.tv_select_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_station_address://选择地址

                // The picked region comes back asynchronously through getAddressData.
                mPresenter.ShowPickerView();
                break;
            case R.id.tv_select_type://选择类型
                showPopType();
                break;
            case R.id.tv_service_station_reset://重置
                if (mIsRefreshing || isRecyclerScroll) {
                    return;
                }
                // Reset clears the region and type labels and filters, then relocates; the
                // location callback decides whether the list is nearby or recommended.
                // hraIsOnlineState is not reset, so a recommended fallback keeps the last query
                // kind.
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

        }
    }

    /**
     * Adapter callback when a station's navigation button is tapped; it opens the app chooser for
     * that station.
     */
    @Override
    public void onClickGuide(double latitude, double longitude, String name) {//导航
        showPop(latitude, longitude, name);
    }

    /**
     * Builds a new full-screen chooser on every tap and stores it in popupWindow, so onDestroy
     * dismisses the latest one. The full-screen root catches taps outside the buttons and closes
     * the chooser.
     */
    private void showPop(double latitude, double longitude, String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.map_navagation, null);
        LinearLayout llGuide = (LinearLayout) view.findViewById(R.id.ll_guide);
        TextView tvBaidu = (TextView) view.findViewById(R.id.tv_baidu);
        TextView tvGaode = (TextView) view.findViewById(R.id.tv_gaode);
        TextView tvTencent = (TextView) view.findViewById(R.id.tv_tencent);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        llGuide.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvBaidu.setOnClickListener(v -> {
            // Only the destination comes from the station; the start arguments are passed as 0.0,
            // 0.0 and "", and their handling is left to MapUtil.
            MapUtil.openBaiDuNavi(this, 0.0, 0.0, "", latitude, longitude, name);
            popupWindow.dismiss();
        });
        tvGaode.setOnClickListener(v -> {
            MapUtil.openGaoDeNavi(ServiceStationActivity.this, 0.0, 0.0, "", latitude, longitude, name);
            popupWindow.dismiss();
        });
        tvTencent.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The destination is built as a qqmap route URI with the station coordinates as
            // "lat,lng".
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + latitude + "," + longitude));
            // resolveActivity returns null when no installed app handles the URI. That case shows
            // a toast instead of calling startActivity, which would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(ServiceStationActivity.this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
            }
        });
        tvCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Type filter popup with three choices, HRA provided, HRA not provided and all types. Each one
     * switches to filtered mode, clears the list, resets to page 1 and reloads. The first two use
     * loadHra with hraIsOnline set to true or false; the third uses load.
     */
    private void showPopType() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_service_station_type, null);
        TextView tv_hra  = (TextView) view.findViewById(R.id.tv_hra);
        TextView tv_hra_dis  = (TextView) view.findViewById(R.id.tv_hra_dis);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        View view1 = view.findViewById(R.id.view1);
        tv_hra.setOnClickListener(view2->{
            if (!mIsRefreshing) {
                mIsRefreshing = true;
            }
            showDialog();
            isNearby = false;
            tv_tips.setText("筛选结果：");
            hraIsOnlineState = true;
            hraIsOnline = true;
            tvSelectType.setText("提供HRA服务");
            tvSelectType.setTextColor(getResources().getColor(R.color.common_blue));
            responseBeans.clear();
            pageNum = 1;
            // hraIsOnlineState was just set to true, so this branch always calls loadHra.
            if (hraIsOnlineState) {
                loadHra();
            } else {
                load();
            }
            popupWindowType.dismiss();
        });
        tv_hra_dis.setOnClickListener(view2->{
            if (!mIsRefreshing) {
                mIsRefreshing = true;
            }
            showDialog();
            isNearby = false;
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
        tv_type.setOnClickListener(view2->{
            if (!mIsRefreshing) {
                mIsRefreshing = true;
            }
            showDialog();
            isNearby = false;
            tv_tips.setText("筛选结果：");
            // Setting this to false makes later refresh, load-more and region changes use the
            // plain query as well. hraIsOnline keeps its last value but is not sent.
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
        view1.setOnClickListener(view2->{
            popupWindowType.dismiss();
        });
        popupWindowType = new PopupWindow(this);
        popupWindowType.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowType.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowType.setContentView(view);
        popupWindowType.setBackgroundDrawable(new ColorDrawable(0));
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
       // The popup is anchored under the filter bar's divider line, so the options drop down below
       // it.
       popupWindowType.showAsDropDown(view_service_station_line1);
    }
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }
   /**
    * Receives the single Baidu fix and stops the client first, so it runs once per start. A
    * latitude of 0 or Double.MIN_VALUE counts as no fix and triggers the recommended fallback.
    * Otherwise it follows the same steps as the AMap listener: label, saved user info,
    * coordinates, then nearby query.
    */
   public class MyLocationListener  extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            mBDLocationClient.stop();
            //BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果

            double latitude = bdLocation.getLatitude();    //获取纬度信息
            double longitude = bdLocation.getLongitude();    //获取经度信息
            LogUtil.e("百度定位结果","latitude: " + latitude + "   longitude: "+ longitude + "  city:" + bdLocation.getCity());
            // Double.MIN_VALUE is the smallest positive double, not a negative value; it and
            // exactly 0 are the only latitudes treated as failure.
            if (latitude == 0 || latitude == Double.MIN_VALUE ){
                tv_tips.setText("推荐的门店：");
                tv_right.setText("定位失败");
                isNearby = false;
                if (hraIsOnlineState) {
                    loadHra();
                } else {
                    load();
                }
                return;
            }
            isNearby = true;
            // A fix with no city name still counts as nearby; only the label shows the failure
            // text.
            if (TextUtils.isEmpty(bdLocation.getCity())){
                tv_tips.setText("附近的门店：");
                tv_right.setText("定位失败");
            }else {
                tv_right.setText(bdLocation.getCity());
            }
            dismissDialog();
            // Stored coordinates are later read by loadNearby and by other readers of the saved
            // user info.
            RegisterBean userInfo = LoginUtils.getUserInfo(ServiceStationActivity.this);
            userInfo.setLat(latitude);
            userInfo.setLang(longitude);
            LoginUtils.saveUserInfo(ServiceStationActivity.this, new Gson().toJson(userInfo));
            lat = latitude;
            lang = longitude;
            responseBeans.clear();
            showDialog();
            loadNearby();
        }
    }
}
