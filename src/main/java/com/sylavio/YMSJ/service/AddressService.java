/*
 * Background service that requests the region list when it is created and stores it as nested
 * JSON. onCreate builds a ServicePresenter and asks it for the areas at once, and the result is
 * delivered on the main thread to getAreaBack. getAreaBack sorts the flat list by level and hands
 * the JSON building to a new worker thread. The result is saved through AreaUtils, and the service
 * stops itself only after a save.
 */
package com.sylavio.YMSJ.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.data.beans.AreaBeans;
import com.sylavio.YMSJ.util.AreaUtils;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址更新服务
 */

public class AddressService extends Service implements ServiceContract.View {

    private ServicePresenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        mPresenter = new ServicePresenter(this);

        mPresenter.getArea();
        LogUtil.w("AddressService", "onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.w("AddressService", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.w("AddressService", "onStartCommand");
        // Keeps the platform's default start behaviour; the fetch happens in onCreate, so starting
        // an already running service does not fetch again.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 更新地址数据，对后台数据进行处理，然后保存
     */
    @Override
    public void getAreaBack(List<AreaBeans> areaBeansList) {
        // Splits the flat list into three buckets by level: 1 province, 2 city, 3 district; items
        // with any other level are dropped.
        List<AreaBeans> province = new ArrayList<>();
        List<AreaBeans> city = new ArrayList<>();
        List<AreaBeans> area = new ArrayList<>();
        for (int i = 0; i < areaBeansList.size(); i++) {
            if (areaBeansList.get(i).getLevel() == 1) {
                province.add(areaBeansList.get(i));
            } else if (areaBeansList.get(i).getLevel() == 2) {
                city.add(areaBeansList.get(i));
            } else if (areaBeansList.get(i).getLevel() == 3) {
                area.add(areaBeansList.get(i));
            }
        }
        // The nesting runs on its own thread because the presenter delivers this callback on the
        // main thread.
        new Thread(() -> {
            try {
                /*省*/
                JsonArray provinceJson = new JsonArray();
                /*市*/
                JsonArray cityJson = null;
                /*区*/
                JsonArray areaJson = null;

                /*解析省JsonArray*/
                for (int i = 0; i < province.size(); i++) {
                    // Each province becomes {name, city:[{name, area:[district names]}]}; a city
                    // goes under the province whose id equals its pid, and a district under the
                    // city whose id equals its pid. For example, a city with id 21 and pid 11 goes
                    // under province 11 and collects every district whose pid is 21.
                    JsonObject provinceJsonObject = new JsonObject();
                    /*省名字*/
                    provinceJsonObject.addProperty("name", province.get(i).getName());
                   /*市*/
                    cityJson = new JsonArray();
                    /*解析市JsonArray*/
                    for (int j = 0; j < city.size(); j++) {
                        /*市名字*/
                        if (city.get(j).getPid() == province.get(i).getId()) {
                            JsonObject cityJsonObject = new JsonObject();
                            cityJsonObject.addProperty("name", city.get(j).getName());
                            /*区*/
                            areaJson = new JsonArray();
                            for (int k = 0; k < area.size(); k++) {
                                if (area.get(k).getPid() == city.get(j).getId()) {
                                    areaJson.add(area.get(k).getName());
                                }
                            }
                            cityJsonObject.add("area", areaJson);
                            cityJson.add(cityJsonObject);
                        }
                    }
                    provinceJsonObject.add("city", cityJson);
                    provinceJson.add(provinceJsonObject);

                    AddressJsonBean addressJsonBean = new Gson().fromJson(new Gson().toJson(provinceJsonObject), AddressJsonBean.class);
                    areaJson = null;
                    cityJson = null;
                }
                /*省份数量不足时视为解析失败，不保存*/
                if (provinceJson.size() > 10) {
                    LogUtil.e("address", new Gson().toJson(provinceJson));
                    // Only a result with more than ten provinces is stored, as the serialized
                    // province array; with ten or fewer the service is left running.
                    AreaUtils.saveAreaInfo(DealerApp.getContext(), new Gson().toJson(provinceJson));
                    stopSelf();
                }
            } catch (Exception e) {
                // A failure while building or saving is printed and dropped, so nothing is stored
                // and stopSelf is not reached.
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public ServiceContract.Presenter initPresenter() {
        // Returns null; the presenter is created directly in onCreate instead of through this
        // hook.
        return null;
    }

    /**
     * The dialog and toast callbacks required by the view contract do nothing here.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showToast(int str) {

    }

    @Override
    public void showToast(String str) {

    }
}
