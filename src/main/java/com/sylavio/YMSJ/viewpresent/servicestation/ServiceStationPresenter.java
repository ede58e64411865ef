/*
 * Drives the service-station screen. It fetches station lists and nearby stations through Retrofit
 * with RxJava, and it builds a three-level province/city/district picker and a device-type picker.
 * Requests run on a new thread, and their callbacks reach the View on the main thread. The
 * onSubscribe of each request adds the request to one CompositeDisposable and, the first time,
 * builds the address picker, so ShowPickerView does nothing until some request has started.
 * unSubscribe drops the View and cancels pending requests. Success callbacks check for a missing
 * View before delivering results.
 */
package com.sylavio.YMSJ.viewpresent.servicestation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.StationRequestService;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.data.beans.StationListBeans;
import com.sylavio.YMSJ.util.AreaUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.GetJsonDataUtil;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ServiceStationPresenter implements ServiceStationContract.Presenter {

    /**
     * Set to null by unSubscribe, so result delivery checks it first.
     */
    private ServiceStationContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;

    /**
     * Stays null until the first request subscribes, and is built only once after that.
     */
    private OptionsPickerView pvOptions;
    /**
     * options1Items holds the province beans, options2Items[i] the city names of province i, and
     * options3Items[i][c] the districts of city c in province i, matching the picker's three
     * wheels.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Refilled with the same three labels on every showDeviceTypeView call, so entries don't
     * accumulate.
     */
    private ArrayList<String> optionsDeviceType = new ArrayList<>();

    public ServiceStationPresenter(Context context, ServiceStationContract.View view) {
        mContext = context;
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mView = null;
        // clear cancels every registered request but leaves the container usable, so requests made
        // later still get tracked.
        compositeDisposable.clear();
    }

    @Override
    public void ShowPickerView() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    /**
     * initJsonData must fill the three lists first, because setPicker is handed the lists as they
     * are at that moment.
     */
    void initPickerView() {
        initJsonData();
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking city 0 of any province (the inserted 全部 entry) gives areas [""] and a
                // region of "". A city with no district data gives an empty list, which the check
                // below also turns into "".
                ArrayList<String> areas = options3Items.get(options1).get(options2);
                mView.getAddressData(options1Items.get(options1).getPickerViewText(),
                        options2Items.get(options1).get(options2),
                        areas.isEmpty() ? "" : areas.get(options3));
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .isRestoreItem(false)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // options2Items and options3Items are indexed by the first wheel's position, so the three
        // lists must stay aligned with options1Items.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    @Override
    public void showDeviceTypeView() {
        if (optionsDeviceType != null) {
            optionsDeviceType.clear();
            optionsDeviceType.add("家用/商用机");
            optionsDeviceType.add("公共净水");
            optionsDeviceType.add("全部");
        }
        // A new picker is built on each call, unlike the cached address picker. Selected index 0,
        // 1 or 2 maps straight to the three labels above.
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mView.getDeviceType(optionsDeviceType.get(options1));
            }
        }).setTitleText("净水售后")
                .setDividerColor(mContext.getResources().getColor(R.color.color_unbuy))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // A single-level picker, so only options1 is meaningful in the listener.
        pickerView.setPicker(optionsDeviceType);
        pickerView.show();
    }

    @Override
    public void getStationListHra(int pageIndex, int pageSize, String hraCity, boolean hraIsOnline, String hraProvince, String hraRegion, int hraServiceType) {
        // subscribeOn runs the request off the UI thread, and observeOn delivers the callbacks on
        // the main thread where the View can be touched.
        RetrofitUtil.getInstance().create(StationRequestService.class).stationListHra(pageIndex, pageSize, hraCity, hraIsOnline, hraProvince, hraRegion, hraServiceType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<StationListBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets unSubscribe cancel this request while it
                        // is in flight.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }

                        // The first request of any of the three kinds builds the address picker,
                        // which parses the area JSON.
                        if (pvOptions == null) {
                            initPickerView();
                        }
                    }

                    @Override
                    public void onSuccess(StationListBeans data) {
                        if (mView != null) {
                            mView.getStationList(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // RxCallBack's own completion handling runs before the View is told the
                        // request has finished.
                        super.onComplete();
                        mView.complete();
                    }
                });
    }

    @Override
    public void getStationList(int hraPageIndex, int hraPageSize, String hraCity, String hraProvince, String hraRegion, int hraServiceType) {
        // Same flow as getStationListHra without the online flag, with subscribe and success
        // logged through LogUtil.
        RetrofitUtil.getInstance().create(StationRequestService.class).stationList(hraPageIndex, hraPageSize, hraCity, hraProvince, hraRegion, hraServiceType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<StationListBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }

                        if (pvOptions == null) {
                            initPickerView();
                        }

                        LogUtil.w("getStationList", "onSubscribe");
                    }

                    @Override
                    public void onSuccess(StationListBeans data) {
                        LogUtil.w("getStationList", "onSuccess");
                        if (mView != null) {
                            mView.getStationList(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.complete();
                    }
                });
    }

    @Override
    public void getNearStation(double latitude, double longitude, Integer range) {
        // Results come back as a list of result beans and go to getNearby instead of
        // getStationList.
        RetrofitUtil.getInstance().create(StationRequestService.class).nearby(latitude, longitude, range)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<StationListBeans.ResultBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }

                        if (pvOptions == null) {
                            initPickerView();
                        }
                    }

                    @Override
                    public void onSuccess(List<StationListBeans.ResultBean> resultBeans) {
                        if (mView != null) {
                            mView.getNearby(resultBeans);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.complete();
                    }
                });
    }

    /**
     * Area JSON from AreaUtils is preferred, and the bundled province.json asset is used when that
     * returns null or empty.
     */
    private void initJsonData() {//解析数据
        String areaJsonData = AreaUtils.getAreaInfo(mContext);
        String JsonData;
        if (areaJsonData == null || TextUtils.isEmpty(areaJsonData)) {
            JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");
        } else {
            JsonData = areaJsonData;
        }

        // parseData returns an empty or partial list on bad JSON, which leaves the picker with
        // fewer or no provinces.
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;

        // One shared placeholder city, named 全部 and holding a single empty district, is inserted
        // at the front of every province.
        AddressJsonBean.CityBean cityBean = new AddressJsonBean.CityBean();
        List<String> list = new ArrayList<>();
        cityBean.setName("全部");
        list.add("");
        cityBean.setArea(list);


        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityArrayList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaArrayList = new ArrayList<>();
            // This changes the parsed beans themselves, and options1Items refers to the same list,
            // so each province's city list begins with the placeholder.
            jsonBean.get(i).getCityList().add(0, cityBean);

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityArrayList.add(CityName);

                ArrayList<String> City_AreaArrayList = new ArrayList<>();
                if (jsonBean.get(i).getCityList().get(c).getArea() != null
                        && jsonBean.get(i).getCityList().get(c).getArea().size() != 0) {
                    // Only real cities (c ≥ 1) get 全部 before their districts. For example,
                    // districts [A, B] become [全部, A, B], while the placeholder at c = 0 keeps
                    // just [""].
                    if (City_AreaArrayList.size() == 0 && c != 0) {//除首项外，每个城市的区县前加“全部”
                        City_AreaArrayList.add(0, "全部");
                    }
                    City_AreaArrayList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                // An entry is added for every city, even an empty one, so options3Items[i][c]
                // stays aligned with options2Items[i][c].
                Province_AreaArrayList.add(City_AreaArrayList);
            }
            options2Items.add(CityArrayList);
            options3Items.add(Province_AreaArrayList);
        }
    }

    /**
     * Each array element is turned back into text and parsed by Gson into an AddressJsonBean. Any
     * exception, including one from a non-object element, is printed, and the entries parsed
     * before it are returned.
     */
    private ArrayList<AddressJsonBean> parseData(String result) {
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray areaArray = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < areaArray.length(); i++) {
                AddressJsonBean entity = gson.fromJson(areaArray.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
