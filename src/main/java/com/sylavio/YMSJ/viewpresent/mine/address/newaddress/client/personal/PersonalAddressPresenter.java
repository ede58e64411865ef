/*
 * Builds a three-level province, city and district picker from area JSON, and sends personal
 * addresses to the server to create or update them. ShowPickerView first rebuilds three
 * index-aligned option lists through initJsonData. That method prefers the area string from
 * AreaUtils and falls back to the bundled province.json asset, and parseData turns the JSON array
 * into AddressJsonBean entries. The picker callback uses the three selected positions to index
 * those lists and hands the names to the view. addAddress and editAddress run on a new thread,
 * report on the main thread, and register their subscriptions in a CompositeDisposable that
 * unSubscribe clears.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.client.personal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sylavio.YMSJ.data.AddressRequestService;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressResponseBean;
import com.sylavio.YMSJ.util.AreaUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.GetJsonDataUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;

public class PersonalAddressPresenter implements PersonalAddressContract.Presenter {

    private OptionsPickerView pvOptions;
    /**
     * Province entries, one per element of the parsed JSON array; position i here matches position
     * i in both lists below.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    /**
     * For each province i, the names of its cities in JSON order.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * For province i and city c, the names of that city's districts; a city with no districts
     * holds a single empty string.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Context mContext;
    private PersonalAddressContract.View mView;
    /**
     * Collects the request subscriptions so that unSubscribe can cancel calls still in flight.
     */
    @NonNull
    private CompositeDisposable compositeDisposable;


    public PersonalAddressPresenter(Context context, PersonalAddressContract.View view) {
        mContext = context;
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes the current requests but keeps the container usable, so later
        // addAddress or editAddress calls can still register.
        compositeDisposable.clear();
    }

    /**
     * 省市区三级联动选择器
     */
    @Override
    public void ShowPickerView() {// 弹出选择器

        // The lists are rebuilt on every show and must be filled before setPicker below reads
        // them.
        initJsonData();


        // The positions index the aligned lists. For example, 2, 0, 3 gives the name of province
        // 2, city 0 of that province, and district 3 of that city; a city without districts yields
        // "" as the third value.
        pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mView.getAddressData(options1Items.get(options1).getPickerViewText(),
                    options2Items.get(options1).get(options2),
                    options3Items.get(options1).get(options2).get(options3));
        })

                .setTitleText("城市选择")

                .setDividerColor(Color.BLACK)

                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色

                .setContentTextSize(18)

                .build();

        // The linked picker needs the three lists to share their outer indices, which the loop in
        // initJsonData guarantees.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 添加个人地址
     */
    @Override
    public void addAddress(AddressListBean.ResultBean bean) {
        RetrofitUtil.getInstance().create(AddressRequestService.class).addressAddper(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressResponseBean>(mView) {
                    @Override
                    public void onSuccess(AddressResponseBean responseBean) {
                        // The view is told only on success; failures are left to RxCallBack, which
                        // received mView.
                        if (mView != null)
                            mView.addressCallBack();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets unSubscribe cancel the request so that the
                        // callback no longer reaches a torn-down view.
                        compositeDisposable.add(d);
                    }
                });
    }

    /**
     * 编辑更新原先地址
     */
    @Override
    public void editAddress(AddressListBean.ResultBean bean) {

        // Same flow as addAddress, but through the edit endpoint; success also ends in
        // addressCallBack.
        RetrofitUtil.getInstance().create(AddressRequestService.class).editAddressAddper(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressResponseBean>(mView) {
                    @Override
                    public void onSuccess(AddressResponseBean responseBean) {
                        if (mView != null)
                            mView.addressCallBack();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }


    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String info = AreaUtils.getAreaInfo(mContext);
        String JsonData = null;
        // A null or empty stored area string falls back to the bundled asset.
        if (info == null || TextUtils.isEmpty(info)) {
            JsonData = getJsonDataUtil.getJson(mContext, "province.json");
        } else {
            JsonData = info;
        }


        // When the JSON is malformed, this yields an empty or partial list, and the picker then
        // shows only those provinces.
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // The nested lists are reused across shows, so they are cleared to stop cities from a
        // previous call piling up behind the new provinces.
        options2Items.clear();
        options3Items.clear();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The placeholder keeps at least one third-level entry per city, so the
                    // picker's district column never indexes an empty list.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // One district list is added per city, in the same order as CityList, which keeps
                // options3Items[i][c] in step with options2Items[i][c].
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    private ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            // Any exception, including a parse failure, ends the loop and returns the entries
            // built so far.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is serialized back to a string and mapped by Gson onto
                // AddressJsonBean.
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
