/*
 * Serves the dealer list screen. It fetches pages of dealers through the customer request service
 * and hands each result with a non-null list to the view. It also builds a three-level province,
 * city and area picker whose choice is passed back through getAddressData. Each request's
 * Disposable is kept in one CompositeDisposable, so unSubscribe stops any reply still in flight.
 * The picker data is rebuilt from area JSON on each showPickerAddress call, parsed with Gson into
 * AddressJsonBean objects and flattened into three parallel lists that the picker indexes by
 * position.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.data.beans.MyDealerResponseBean;
import com.sylavio.YMSJ.util.AreaUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.GetJsonDataUtil;
import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyDealerPresenter implements MyDealerContract.Presenter {
    private MyDealerContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;

    public MyDealerPresenter(MyDealerContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing disposes every tracked request so none of their callbacks run afterwards, and
        // the composite stays usable for later requests.
        compositeDisposable.clear();

    }

    @Override
    public void getDealerList(int index, int pageSize, Integer distributorId, String key, Integer distributorType, String province, String city, String area) {

        // The call runs on a new thread and its result is delivered on the main thread, so
        // onSuccess can update the view directly. The filter arguments are passed as given, nulls
        // included.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class).dealers(index,pageSize,distributorId,key,distributorType,province,city,area)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyDealerResponseBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets unSubscribe dispose it.
                        MyDealerPresenter.this.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyDealerResponseBean myDealerResponseBean) {
                        // A null response or a null dealer list only shows a toast. An empty list
                        // is not null and still reaches the view.
                        if (myDealerResponseBean == null || myDealerResponseBean.getDistributorDTOList() == null) {
                            ToastUtil.show("暂无更多数据");
                        } else {
                            MyDealerPresenter.this.mView.customerCallBack(myDealerResponseBean);
                        }
                    }

                });

    }

    @Override
    public void showPickerAddress() {
        // The option lists are reloaded before each picker is built, so each picker uses freshly
        // read area data.
        initJsonData();
        //条件选择器

            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.get(options1).getPickerViewText();

                // options1 selects the province and options2 the city within it: options1 2 with
                // options2 0 picks the first city of the third province. The three lists must keep
                // the same shape, or these lookups go out of range.
                String opt2tx = options2Items.get(options1).get(options2);

                String opt3tx = options3Items.get(options1).get(options2).get(options3);

              mView.getAddressData(opt1tx, opt2tx, opt3tx);

            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .build();

            // The picker reads all three levels by position, so entry i of options2Items and of
            // options3Items must belong to province i of options1Items.
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

            pvOptions.show();
        }


    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private  ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private  ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Reads the area JSON from AreaUtils, falling back to the bundled province.json asset when
     * that is null or empty, then replaces all three option lists. A province with city c1, which
     * has areas a and b, and city c2, which has none, adds [c1, c2] to options2Items and [[a, b],
     * [""]] to options3Items.
     */
    private void initJsonData() {//解析数据

        String aJson = AreaUtils.getAreaInfo(mContext);
        if (aJson == null || TextUtils.isEmpty(aJson)) {
            aJson = new GetJsonDataUtil().getJson(mContext,"province.json");//获取assets目录下的json文件数据
        }

        ArrayList<AddressJsonBean> jsonBean = parseData(aJson);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        for (int i=0;i< jsonBean.size();i++){//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        ||jsonBean.get(i).getCityList().get(c).getArea().size()==0) {
                    // The placeholder gives each city a third-level entry, so a city with no areas
                    // still has one selectable slot.
                    city_AreaList.add("");
                }else {

                    for (int d=0; d< jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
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
     * Parses a JSON array text and converts each element to an AddressJsonBean with Gson. Any
     * exception, such as invalid JSON or a non-object element, is printed and ends parsing. The
     * method then returns only the beans read so far, which may be an empty list, and never
     * returns null.
     */
    private ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                AddressJsonBean p = gson.fromJson(item.toString(), AddressJsonBean.class);
                detail.add(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
