/*
 * Adds a company customer: it builds a three-level region picker (province, city, area) from JSON
 * and posts the new customer to the server through Retrofit. ShowPickerView reloads the region
 * data into three parallel lists each time it opens and hands the chosen names back to the view.
 * addCustomers runs the request on a background thread and registers its subscription in the
 * CompositeDisposable that subscribe creates, so subscribe must run first. unSubscribe clears
 * pending requests and drops the view reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.company;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.data.beans.CompanyCustomerBody;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.sylavio.YMSJ.util.AreaUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.GetJsonDataUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddCompanyPresenter implements AddCompanyContract.Presenter {

    private AddCompanyContract.View mView;
    private CompositeDisposable compositeDisposable;//管理订阅者

    private Context mContext;
    /**
     * The three lists are parallel and indexed together: options2Items.get(i) holds the city names
     * of province i, and options3Items.get(i).get(c) holds the area names of city c in that
     * province, so their sizes must match at every level.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public AddCompanyPresenter(AddCompanyContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void subscribe() {
        // The container is created here rather than in the constructor, and addCustomers adds to
        // it, so calling addCustomers before subscribe has no container to add to.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear disposes every tracked subscription but leaves the container usable; after the
        // view is nulled, callbacks that still fire have no view to reach.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void ShowPickerView() {
        //加载地区的json
        initJsonData();
        // The picker reports one index per level, and each one selects from the list at its level;
        // for example, indexes (2, 0, 3) give province 2's name, that province's first city and
        // that city's fourth area.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> mView.getAddressData(options1Items.get(options1).getPickerViewText(), options2Items.get(options1).get(options2), options3Items.get(options1).get(options2).get(options3)))
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(18)
                .build();

        // These are the lists that initJsonData has just rebuilt.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public void addCustomers(CompanyCustomerBody body) {
        // Each call builds a new request; work subscribes on a new thread so the network call
        // stays off the UI thread, and results are observed on the main thread so onSuccess can
        // update the view.
        RetrofitUtil.getInstance()
                .create(MyCustomerRequestService.class)
                .addCompanyCustomers(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerResponseBean>(mView) {
                    @Override
                    public void onSuccess(MyCustomerResponseBean info) {
                        mView.addCompanyCustomerSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable lets unSubscribe cancel a request that is still
                        // in flight.
                        compositeDisposable.add(d);
                    }
                });
    }

    private void initJsonData() {
        // Area data from AreaUtils is preferred; when it is null or empty, the bundled
        // "province.json" asset is read instead.
        String cityData = AreaUtils.getAreaInfo(mContext);
        if (cityData == null || TextUtils.isEmpty(cityData)) {
            //如果城市json数据不存在则解析默认的json数据
            cityData = new GetJsonDataUtil().getJson(mContext, "province.json");
        }
        ArrayList<AddressJsonBean> jsonBean = parseData(cityData);//用Gson 转成实体
        // The fields are replaced rather than appended to, so opening the picker again does not
        // duplicate the entries.
        options1Items = jsonBean;
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                provinceAreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList);
        }

    }

    private ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            // The text must be a top-level JSON array whose elements are objects, each mapped by
            // Gson to an AddressJsonBean. Any exception, such as malformed JSON or a non-object
            // element, is printed and the entries parsed so far are returned. The result may be
            // empty, and an empty result leaves the picker with no options.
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
