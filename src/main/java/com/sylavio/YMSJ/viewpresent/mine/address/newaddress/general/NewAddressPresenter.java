/*
 * Drives the new-address screen: it builds a province, city and area picker from JSON and sends
 * add, edit, update and list requests, passing the results back to the view. ShowPickerView first
 * runs initJsonData, which parses the JSON and fills three parallel option lists that the picker's
 * selection callback indexes into. The network methods run each request on a new thread, deliver
 * on the main thread and report through mView. mView and compositeDisposable are shared:
 * unSubscribe nulls the view and clears the disposables, and the callbacks test mView before using
 * it.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sylavio.YMSJ.data.AddressRequestService;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressResponseBean;
import com.sylavio.YMSJ.util.AreaUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.GetJsonDataUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;

public class NewAddressPresenter implements NewAddressContract.Presenter {

    /**
     * Used as the picker's context and cast to Activity for the error dialogs in updateAddress, so
     * it must be an Activity whenever that request can fail.
     */
    private Context mContext;

    private NewAddressContract.View mView;

    /**
     * Created once in the constructor and never replaced; it holds the list requests'
     * subscriptions so that unSubscribe can cancel them together.
     */
    private CompositeDisposable compositeDisposable;



    public NewAddressPresenter(Context aContext, NewAddressContract.View view) {
        this.mContext = aContext;
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }



    @Override
    public void unSubscribe() {
        // Only the two list requests add their Disposable, so only they are cancelled here. The
        // add, edit and update callbacks can still run after this, which is why they check mView
        // for null.
        mView = null;
        // clear, unlike dispose, leaves the container usable, so list requests made after a later
        // subscribe are still tracked.
        compositeDisposable.clear();
    }




    private OptionsPickerView pvOptions;

    /**
     * Three parallel levels: options1Items[p] is a province, options2Items[p][c] the name of one
     * of its cities and options3Items[p][c][a] an area of that city, so the sizes must match at
     * each level.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public void ShowPickerView() {
        initJsonData();
        // The callback receives the selected index at each level; for example 2, 0, 1 picks the
        // third province, its first city and that city's second area, and sends those three names
        // to the view.
        pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            mView.getAddressData(options1Items.get(options1).getPickerViewText(),
                    options2Items.get(options1).get(option2),
                    options3Items.get(options1).get(option2).get(options3));
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // The lists are passed exactly as initJsonData built them; if parsing failed they are
        // empty, and the picker has nothing to offer.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }






    /**
     * 网络请求编辑地址
     * @param resultBean 地址内容
     */
    @Override
    public void editAddress(AddressListBean.ResultBean resultBean) {

        // Unlike the list requests, onSubscribe below discards the Disposable, so this request is
        // not tracked; a success only notifies the view, and failures go to RxCallBack's own
        // handling.
        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .addressEdit(resultBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressResponseBean>(mView) {


                    @Override
                    public void onSubscribe(Disposable d) {  }

                    @Override
                    public void onSuccess(AddressResponseBean data) {
                        if (mView != null) {
                            mView.addressCallBack();
                        }
                    }
                });

    }

    /**
     * 更新地址
     * @param updateAddressBean 更新地址内容
     */
    @Override
    public void updateAddress(UpdateAddressBean updateAddressBean) {
        // Same flow as editAddress, but errors and server failures also show a dialog with the
        // exception text or the server message.
        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .updateAddress(updateAddressBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (mView != null) {
                            mView.addressCallBack();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Casting mContext throws ClassCastException if the presenter was built
                        // with a non-Activity Context; super.onError runs first so that
                        // RxCallBack's handling still happens.
                        DialogBuild.showCommon2Dialog((Activity) mContext,"温馨提示",e.toString(),"我已了解");
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        DialogBuild.showCommon2Dialog((Activity) mContext,"温馨提示",message,"我已了解");
                    }
                });
    }

    /**
     * 添加地址 内容
     * @param resultBean 地址bean
     */
    @Override
    public void addAddress(AddressListBean.ResultBean resultBean) {
             // Same flow as editAddress on the add endpoint; a success only calls addressCallBack
             // and leaves any reload to the view.
             RetrofitUtil.getInstance().create(AddressRequestService.class)
                .addressAdd(resultBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressResponseBean>(mView) {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AddressResponseBean data) {
                        if (mView!=null){
                            mView.addressCallBack();
                        }
                    }


                });
    }

    /**
     * 获取地址列表
     */
    @Override
    public void getAddressList(int pageIndex, int pageSize, int user_id) {
               // Paged fetch of the user's addresses; the view receives the whole AddressListBean
               // through loadBeans, which does nothing unless the view overrides it.
               RetrofitUtil.getInstance().create(AddressRequestService.class)
                .address(pageIndex,pageSize,user_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that unSubscribe can cancel a list request that has not
                        // finished.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(AddressListBean data) {
                        if (mView != null) {
                            mView.loadBeans(data);
                        }
                    }


                });
    }

    /**
     * 获取客户地址列表
     */
    @Override
    public void getCustomerAddressList(int pageIndex, int pageSize, int user_id) {
        // Same as getAddressList but on the customer endpoint, with the same loadBeans target, so
        // the view cannot tell from the callback which list arrived.
        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .customerAddress(pageIndex,pageSize,user_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressListBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(AddressListBean data) {
                        if (mView != null) {
                            mView.loadBeans(data);
                        }
                    }



                });
    }


    private void initJsonData() {
        /*从AreaUtils中获取json数据*/
        String dataString = AreaUtils.getAreaInfo(mContext);
        // Falls back to the bundled province.json asset when AreaUtils yields null or an empty
        // string; from then on, dataString holds whatever the asset contains.
        if (dataString == null || TextUtils.isEmpty(dataString)) {
            /*如果获取失败，则读取assets中的json*/
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String JsonData = getJsonDataUtil.getJson(mContext, "province.json");
            dataString = JsonData;
        }
        // options1Items is swapped for the new list, while the other two lists are cleared and
        // refilled, so calling ShowPickerView again rebuilds every level instead of appending to
        // it.
        ArrayList<AddressJsonBean> jsonBean = parseData(dataString);
        /*添加省份数据*/
        options1Items = jsonBean;
        options2Items.clear();
        options3Items.clear();

        // Each province adds exactly one entry to options2Items and one to options3Items, which
        // keeps index p aligned across all three lists.
        for (int i = 0; i < jsonBean.size(); i++) {                        /*遍历省份*/
            ArrayList<String> cityList = new ArrayList<>();                /*该省的城市列表*/
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();      /*该省所有城市的地区列表*/

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {       /*遍历该省份的所有城市*/
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);/*添加城市*/
                ArrayList<String> cityAreaList = new ArrayList<>();                /*该城市的所有地区列表*/
                /*如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃*/
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // Example: a city whose area list is null or empty gets a list holding a
                    // single empty string, so index 0 is valid at the third level and the picker
                    // returns an empty area name.
                    cityAreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {        /*该城市对应地区所有数据*/
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        cityAreaList.add(AreaName);/*添加该城市所有地区数据*/
                    }
                }
                provinceAreaList.add(cityAreaList);/*添加该省所有地区数据*/
            }
               /*添加城市数据*/
            options2Items.add(cityList);
            /*添加地区数据*/
            options3Items.add(provinceAreaList);
        }

    }




    /**
     * Gson converts each element of the JSON array into an AddressJsonBean. Any exception, such as
     * invalid JSON or an element that is not an object, stops the loop and is only printed, so the
     * returned list holds the provinces parsed before it, or is empty.
     */
    private ArrayList<AddressJsonBean> parseData(String result) {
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
        return detail;
    }


}
