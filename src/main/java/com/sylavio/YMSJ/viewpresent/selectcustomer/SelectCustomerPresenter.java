/*
 * Builds a three-level province, city and area picker and passes the chosen names back to the
 * view. showPickerAddress first calls initJsonData, which takes the cached area JSON or, if none,
 * the province.json asset. It parses that JSON with parseData and flattens it into three parallel
 * lists. These lists are handed to the picker widget, and its select callback reads them with the
 * same indexes to call mView.getAddressData.
 */
package com.sylavio.YMSJ.viewpresent.selectcustomer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.util.AreaUtils;
import com.valviren.appframe.util.GetJsonDataUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.json.JSONArray;

public class SelectCustomerPresenter implements SelectCustomerContract.Presenter {

    private SelectCustomerContract.View mView;
    private Context mContext;
    /**
     * Cleared in unSubscribe when the view detaches.
     */
    private final CompositeDisposable compositeDisposable;
    @Override
    public void subscribe() {

    }


    public SelectCustomerPresenter(Context context, SelectCustomerContract.View mView) {
        this.mView = mView;
        this.mContext = context;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
    }





    /**
     * Parallel by index: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the area names of city c in province i, so all three must
     * be built in one pass.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public void showPickerAddress() {
        // Runs on every call, so the source JSON is re-read and the lists are rebuilt each time
        // the picker opens.
        initJsonData();
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            // The three positions index the parallel lists, e.g. options1=2, options2=0,
            // options3=3 gives province 2's name, its first city and that city's fourth area.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mView.getAddressData(options1Items.get(options1).getPickerViewText(),
                        options2Items.get(options1).get(options2),
                        options3Items.get(options1).get(options2).get(options3));

            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {
        //  获取json数据，本地无缓存时读取assets目录下的province.json
        String address = AreaUtils.getAreaInfo(mContext);
        String JsonData;
        // Falls back to the bundled asset when the cached value is null or empty.
        if (address == null || TextUtils.isEmpty(address)){
            JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据
        }else {
            JsonData = address;
        }

        // On a parse error this is empty or holds only the provinces parsed before it, and the
        // picker shows just those.
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // New lists rather than appending, so repeated calls do not duplicate entries.
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {

            //该省份的所有城市
            ArrayList<String> CityList = new ArrayList<>();
            //该省份所有城市对应的地区数据
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                //该城市对应地区所有数据
                ArrayList<String> AreaList = new ArrayList<>();

                //如果无地区数据，添加空字符串使数据完整
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A single empty entry keeps the third level non-empty, so area index 0 is
                    // always valid for a city without areas.
                    AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(AreaList);//添加该省所有地区数据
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

    /**
     * Reads the text as a JSON array and maps each element to an AddressJsonBean with Gson. Any
     * exception stops the loop and returns the beans added so far; for example, a non-object
     * element makes optJSONObject return null and ends parsing there.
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
        return detail;
    }

}
