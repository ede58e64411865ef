/*
 * Turns the detail screen's requests into server calls and hands each answer back to the view.
 * Every request builds a Retrofit service from RetrofitUtil, runs it on a new background thread,
 * switches to the Android main thread, and reports through an RxCallBack whose overrides call the
 * matching view method. Each subscription's Disposable goes into one shared CompositeDisposable,
 * which unSubscribe clears before dropping the view. Several requests report through the same view
 * method, so the view must know which call it made. The class also builds a three-level province,
 * city and area picker from cached area text or an assets JSON file, which needs setContext to
 * have been called first.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.DeviceService;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.DispatchlistBean;
import com.sylavio.YMSJ.data.beans.MyHomeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineHomeListBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.data.beans.ServiceInstallPeopleBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.data.beans.WriteDispatchParams;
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

public class RenewalOfWaterMachineDetailPresenter implements RenewalOfWaterMachineDetailContract.Presenter {
    /**
     * Set only through setContext. ShowPickerView and initJsonData read it, so it must be set
     * before the picker is opened.
     */
    private Context mContext;
    /**
     * Receives every result and every loading-dialog call. unSubscribe sets it to null.
     */
    private RenewalOfWaterMachineDetailContract.View mView;
    /**
     * Collects the Disposable of each request in its onSubscribe, so that unSubscribe can stop all
     * of them at once.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Replaced with a new picker on each ShowPickerView call.
     */
    private OptionsPickerView pvOptions;
    /**
     * First picker column, holding the parsed provinces. initJsonData replaces this list, and the
     * three lists must stay aligned by index: options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    /**
     * Second column: one city-name list per province, in the same order as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third column: one area list per city per province. A city with no areas holds a single empty
     * string, so every index chosen in the second column has a matching entry here.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * The CompositeDisposable is created once here and reused. clear in unSubscribe disposes its
     * members but leaves the container usable for later requests.
     */
    public RenewalOfWaterMachineDetailPresenter(RenewalOfWaterMachineDetailContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Must be called before ShowPickerView, since both the area cache lookup and the picker
     * builder use this context.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Nothing starts here; each request is sent only when its own method is called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Pending requests are disposed before the view reference is dropped on the next line.
        // Their callbacks call mView, so they would otherwise reach a null view.
        compositeDisposable.clear();
        mView = null;
    }

    /**
     * Loads the renewal records of one device by its id and passes the list to the view.
     */
    @Override
    public void getRenewalRecord(String deviceId) {
        // Same chain as every request here: the service call subscribes on a new thread from
        // Schedulers.newThread and delivers on the main thread, so the view methods called in the
        // callbacks run on the UI thread.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getRenewalRecord(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<RenewalOfWaterMachineListBean>>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered before any response can arrive, so unSubscribe can cancel
                        // this call while it is still in flight.
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(List<RenewalOfWaterMachineListBean> data) {
                        mView.getRenewalRecordOnSuccess(data);
                    }
                });
    }

    /**
     * Home-device variant keyed by an sncode. Its result goes to the same-named view method as
     * getRenewalRecord but as a RenewalOfWaterMachineHomeListBean, so Java picks the view overload
     * by that argument type.
     */
    @Override
    public void getRenewalHomeRecord(String sncode) {
        // Sends the fixed values 1 and 1000 ahead of the sncode. changeRecordsHome puts its page
        // number and 10 in those same first two positions.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getRenewalHomeRecord(1, 1000, sncode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RenewalOfWaterMachineHomeListBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(RenewalOfWaterMachineHomeListBean data) {
                        mView.getRenewalRecordOnSuccess(data);
                    }
                });
    }

    /**
     * Fetches the public device statistics and shows a loading dialog from subscription until
     * completion.
     */
    @Override
    public void getPublicDeviceStatistics() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getPublicDeviceStatistics()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DeviceStaticsBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                        // The dialog opened here is closed in onComplete below. That override of
                        // onComplete does not call super.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(DeviceStaticsBean data) {
                        mView.getLargeDeviceStatisticsSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same as getPublicDeviceStatistics but through getPublicDeviceStatistics1. Both report to
     * getLargeDeviceStatisticsSuccess, so the view cannot tell from the callback which of the two
     * answered.
     */
    @Override
    public void getPublicDeviceStatistics1() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getPublicDeviceStatistics1()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DeviceStaticsBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(DeviceStaticsBean data) {
                        mView.getLargeDeviceStatisticsSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends a mode change for a work order, passing the mode category and end time through as
     * given. Success is reported through getChangeDevideModeSuccess, which several other write
     * requests in this class share.
     */
    @Override
    public void changeDeviceMode(String workorderid, String modeCategory, String endTime) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .changeDeviceMode(workorderid, modeCategory, endTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.getChangeDevideModeSuccess(data);
                    }


                    @Override
                    public void onComplete() {
                        // super.onComplete runs before the dialog is dismissed, so whatever the
                        // base callback does on completion happens first.
                        super.onComplete();
                        mView.dismissLoadingDialog();
                    }
                });

    }

    /**
     * New-home variant of changeDeviceMode, keyed by a device id instead of a work order id, using
     * the same success callback.
     */
    @Override
    public void changeDeviceModeForNewHome(String deviceId, String modeCategory, String endTime) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .changeDeviceModeForNewHome(deviceId, modeCategory, endTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.getChangeDevideModeSuccess(data);
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.dismissLoadingDialog();
                        mView.onError();
                    }
                });

    }

    /**
     * Updates the contact name, phone and address of a work order. Here onSubscribe shows the
     * loading dialog before calling mView.onError, the reverse of the mode-change requests.
     */
    @Override
    public void changeUserInfo(String workorderid, String addressName, String addressPhone, String address) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .changeUserInfo(workorderid, addressName, addressPhone, address)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.getChangeDevideModeSuccess(data);
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * New-home variant of changeUserInfo, keyed by device id. It reports through the same
     * getChangeDevideModeSuccess callback.
     */
    @Override
    public void changeUserInfoForNewHome(String deviceId, String deviceUserName, String deviceUserPhone, String deviceUserAddress) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .changeUserInfoForNewHome(deviceId, deviceUserName, deviceUserPhone, deviceUserAddress)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.getChangeDevideModeSuccess(data);
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads one page of change records for a work order. pageNum comes from the caller and the
     * page size is fixed at 10.
     */
    @Override
    public void changeRecords(String workorderid, int pageNum) {
        // The work order id goes first here, while changeRecordsHome puts the device id last,
        // after page number and size. The two service methods take their arguments in different
        // orders.
        RetrofitUtil.getInstance().create(CommonService.class)
                .changeRecords(workorderid, pageNum, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ChangeRecordsBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // Unlike most requests here, onSubscribe does not call mView.onError. The
                        // view hears of problems only through onError and onFailed below.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ChangeRecordsBean data) {
                        mView.getChangeRecordsSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first and then the view is told. This holds both
                        // for transport errors here and for server-reported failures in onFailed.
                        super.onError(e);
                        mView.onError();
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        mView.onError();
                    }
                });
    }

    /**
     * Home-device variant of changeRecords. Results go to the same getChangeRecordsSuccess
     * callback with the same fixed page size of 10.
     */
    @Override
    public void changeRecordsHome(String deviceId, int pageNum) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .changeRecordsHome(pageNum, 10, deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ChangeRecordsBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ChangeRecordsBean data) {
                        mView.getChangeRecordsSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        mView.onError();
                    }
                });
    }


    /**
     * Opens the three-column address picker, with its data rebuilt by initJsonData on every call.
     * position is handed back unchanged with the chosen names, so the view knows which field the
     * choice belongs to.
     */
    @Override
    public void ShowPickerView(final int position) {
        //城市选择
        initJsonData();
        // The listener turns the three selected indexes into names. For example, options1 = 2,
        // options2 = 0, options3 = 1 gives province 2's picker text, that province's first city
        // and that city's second area. This relies on the three lists from initJsonData being
        // aligned by index.
        pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            mView.getAddressData(position, options1Items.get(options1).getPickerViewText(),
                    options2Items.get(options1).get(options2),
                    options3Items.get(options1).get(options2).get(options3));
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // Passes the three aligned lists to the picker after build and before show, so they are in
        // place when it appears.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Submits dispatch parameters and reports success through getChangeDevideModeSuccess, like the
     * mode and user-info changes.
     */
    @Override
    public void dispatch(WriteDispatchParams params) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .dispatch(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.getChangeDevideModeSuccess(data);
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same flow as dispatch, but through the public dispatch endpoint with the same
     * WriteDispatchParams type.
     */
    @Override
    public void publicDispatch(WriteDispatchParams params) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .publicDispatch(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.getChangeDevideModeSuccess(data);
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Looks up install and service staff for a province, city, region and service type. No loading
     * dialog is shown, and only success is handled here; other outcomes are left to the base
     * RxCallBack.
     */
    @Override
    public void getServiceInstallPeople(String city, String province, String region, int afterServiceType) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getServiceInstallPeople(city, province, region, afterServiceType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<ServiceInstallPeopleBean>>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<ServiceInstallPeopleBean> data) {
                        mView.getServiceInstallPeopleOnSuccess(data);
                    }
                });
    }

    /**
     * Loads a home device's detail through DeviceService rather than CommonService.
     */
    @Override
    public void getMyHomeDevicesDetail(String id) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getMyHomeDevicesDetail(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyHomeDevicesDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MyHomeDevicesDetailBean data) {
                        // The null check skips delivery if unSubscribe has already dropped the
                        // view.
                        if (mView != null) {
                            mView.getMyHomeDevicesDetailSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs before the base handling; onFailed below logs after it.
                        LogUtil.w("onError", "" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        LogUtil.w("onFailed", requestCode + "    " + message);
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog opened in onSubscribe. This override does not call
                        // super.onComplete.
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Parses a JSON array of provinces, turning each element into an AddressJsonBean with Gson by
     * re-serializing it to text. Any exception is printed and ends the loop, so the result holds
     * the entries parsed before the failure. Unparseable text gives an empty list. An element that
     * is not an object makes optJSONObject return null, which stops the parse at that element.
     */
    private ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null, so initJsonData can loop over the result without a check.
        return detail;
    }

    /**
     * Fills the picker data. options1Items is replaced, and options2Items and options3Items are
     * built anew with one city list and one area list per province.
     */
    private void initJsonData() {//解析数据
        /**
         * 优先使用已缓存的地区数据，否则读取 assets 目录下的 province.json
         * 关键逻辑在于循环体
         *
         * */
        String areaInfo = AreaUtils.getAreaInfo(mContext);
        // Cached area text is preferred; the bundled province.json is read only when the cache
        // gives nothing.
        String JsonData;
        // TextUtils.isEmpty is also true for null, so both null and empty text go to the assets
        // file.
        if (areaInfo == null || TextUtils.isEmpty(areaInfo)) {
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            JsonData = getJsonDataUtil.getJson(mContext, "province.json");//获取assets目录下的json文件数据
        } else {
            JsonData = areaInfo;
        }
        // If parsing fails, this is an empty list and the picker gets empty columns.
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        // Fresh lists on each call, so opening the picker again does not append a second copy of
        // every province's cities and areas.
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // getCityList is read for every province without a null check, so each province in the
            // data needs a city list.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {

                    // A city with no areas gets a list holding one empty string, so choosing it
                    // sends an empty area name to the view.
                    city_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Added in the same loop step as the city name, so index c of cityList and of
                // province_AreaList refer to the same city. A province with three cities gives two
                // lists of size three.
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Fetches mini device statistics into getMiniDeviceStatisticsSuccess, with no loading dialog.
     */
    @Override
    public void getMiniDeviceStatistics() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getMiniDeviceStatistics()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DeviceStaticsBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(DeviceStaticsBean data) {
                        mView.getMiniDeviceStatisticsSuccess(data);
                    }

                });
    }

    /**
     * Fetches home device statistics into getHomeDeviceStatisticsSuccess, with no loading dialog.
     */
    @Override
    public void getHomeDeviceStatistics() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getHomeDeviceStatistics()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DeviceStaticsBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(DeviceStaticsBean data) {
                        mView.getHomeDeviceStatisticsSuccess(data);
                    }

                });
    }

    /**
     * Loads a page of the dispatch list, passing the page number and size through from the caller.
     */
    @Override
    public void getDispatchList(int pageNum, int pageSize) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getDispatchList(pageNum, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DispatchlistBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(DispatchlistBean data) {
                        mView.getDispatchListSuccess(data);
                    }

                });
    }

    /**
     * Public counterpart of getDispatchList. Both deliver to getDispatchListSuccess, so the view
     * must track which list it asked for.
     */
    @Override
    public void getPublicDispatchList(int pageNum, int pageSize) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getPublicDispatchList(pageNum, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DispatchlistBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(DispatchlistBean data) {
                        mView.getDispatchListSuccess(data);
                    }

                });
    }

    /**
     * Loads work orders filtered by status; the result goes to getWorkOrderListSuccess.
     */
    @Override
    public void getWorkOrderList(int pageNum, int pageSize, int status) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getWorkOrderList(pageNum, pageSize, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<WorkOrderListBean2>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(WorkOrderListBean2 data) {
                        mView.getWorkOrderListSuccess(data);
                    }

                });
    }

    /**
     * Overload that also sends a mode and a search keyword. It reports to the same
     * getWorkOrderListSuccess as the three-argument form.
     */
    @Override
    public void getWorkOrderList(int pageNum, int pageSize, int status, String mode, String keyWord) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getWorkOrderList(pageNum, pageSize, status, mode, keyWord)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<WorkOrderListBean2>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(WorkOrderListBean2 data) {
                        mView.getWorkOrderListSuccess(data);
                    }

                });
    }

    /**
     * Loads the new-home agent list with paging, mode, status and a search parameter. Errors are
     * logged, passed to the base callback, then reported to the view.
     */
    @Override
    public void getNewHomeAgentList(int pageNum, int pageSize, String mode, int status, String searchParam) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getNewHomeAgentList(pageNum, pageSize, mode, status, searchParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<NewHomeAgentBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(NewHomeAgentBean data) {
                        mView.getNewHomeAgentListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", "" + e.toString());
                        super.onError(e);
                        mView.onError();
                    }

                });
    }

    /**
     * Sends a rush request for the contract with the given sign order id. Success goes to
     * rushContractSuccess while the view is still set.
     */
    @Override
    public void rushContract(String signOrderId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .rushContract(signOrderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (mView != null) {
                            mView.rushContractSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", "" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        LogUtil.w("onFailed", requestCode + "    " + message);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Only id is sent to the server. The other arguments are not part of the request; they are
     * handed back to the view with the result, so the view can act on that device without keeping
     * them itself.
     */
    @Override
    public void checkContractSignConditionByHomeSell(String id, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .checkContractSignConditionByHomeSell(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CheckContractSignBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CheckContractSignBean data) {
                        // Logs whether the response body is null, as true or false.
                        LogUtil.e("CheckContractSignBean", "" + (data == null));
                        if (mView != null) {
                            // The same view method serves both success and transport error. The
                            // error path below passes null for the bean, so the view must treat a
                            // null bean as a failed check.
                            mView.checkContractSignCondition(data, id, snCode, deviceModel, saleType, deviceUserName, deviceUserPhone, distributorName, distributorPhone);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", "" + e.toString());
                        super.onError(e);
                        if (mView != null) {
                            mView.checkContractSignCondition(null, id, snCode, deviceModel, saleType, deviceUserName, deviceUserPhone, distributorName, distributorPhone);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        // A server-reported failure only logs here and does not call
                        // checkContractSignCondition, so the view gets no answer on that path
                        // beyond the base handling.
                        super.onFailed(requestCode, message);
                        LogUtil.w("onFailed", requestCode + "    " + message);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();

                    }
                });
    }

    /**
     * Fetches home device sales statistics into getHomeDeviceSellStatisticsSuccess, with no
     * loading dialog.
     */
    @Override
    public void getHomeDeviceSellStatistics() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getHomeDeviceSellStatistics()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DeviceStaticsBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.onError();
                    }

                    @Override
                    public void onSuccess(DeviceStaticsBean data) {
                        mView.getHomeDeviceSellStatisticsSuccess(data);
                    }

                });
    }
}
