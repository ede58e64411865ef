/*
 * Serves the customer list screen in two ways: it fetches a page of customers from a Retrofit
 * service, and it shows a province, city and district picker. The picker data is rebuilt from area
 * JSON each time the picker opens. That JSON comes from AreaUtils, or from a bundled assets file
 * when that text is null or empty. The three option fields hold parallel lists indexed by
 * province, then city, then district, and the selection listener reads them with the same indices
 * to report three strings to the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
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

public class MyCustomerPresenter  implements MyCustomerContract.Presenter{

    private MyCustomerContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;
    /**
     * options1Items holds one bean per province; options2Items and options3Items line up with it,
     * so options2Items.get(p) lists province p's city names and options3Items.get(p).get(c) lists
     * the districts of city c.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public MyCustomerPresenter(MyCustomerContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void getCustomerList(int pageNum, int pageSize, int user, String customerInfos, int type, Integer isMatch, String salsers,int isRegist) {
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class)
                .customers(pageNum, pageSize,user,customerInfos,type,isMatch,salsers,isRegist)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerResponseBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable lets unSubscribe cancel a page request that is
                        // still running when the screen goes away.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyCustomerResponseBean data) {
                        mView.customerCallBack(data);
                    }
                });
    }
    @Override
    public void showPickerAddress() {
        // The lists are rebuilt and the fields replaced before the picker is created, so both
        // setPicker and the selection listener use the freshly parsed data.
        initJsonData();
        OptionsPickerView build = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            // The picker reports indices, and looking them up in the three aligned lists gives the
            // names; for example, indices 0, 1, 0 give the first province, its second city and
            // that city's first district.
            String address =options1Items.get(options1).getPickerViewText();
            String city=options2Items.get(options1).get(options2);
            String region=options3Items.get(options1).get(options2).get(options3);
            mView.getAddressData(address,city,region);
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        build.setPicker(options1Items, options2Items, options3Items);
        build.show();
    }
    private void initJsonData() {//解析数据
        String provinceMsg = AreaUtils.getAreaInfo(mContext);
        String JsonData = provinceMsg;
        if (provinceMsg == null || TextUtils.isEmpty(provinceMsg)) {
            JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据
        }
        ArrayList<AddressJsonBean> areaBean = parseData(JsonData);//用Gson 转成实体
        options1Items = areaBean;
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        for (int i = 0; i < areaBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < areaBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = areaBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with no districts gets a single empty-string entry, so every city has at
                // least one third-level item; for example, cities X (areas A, B) and Y (none)
                // yield [[A, B], [""]] for that province.
                if (areaBean.get(i).getCityList().get(c).getArea() == null || areaBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    for (int d = 0; d < areaBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = areaBean.get(i).getCityList().get(c).getArea().get(d);
                        cityAreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                provinceAreaList.add(cityAreaList);//添加该省所有地区数据
            }
            // Adding both lists once per province keeps options2Items and options3Items the same
            // length as options1Items.
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    /**
     * Converts each element of the JSON array to an AddressJsonBean with Gson. On any exception,
     * such as text that is not a JSON array or an element that is not an object, it prints the
     * stack trace and returns the beans parsed so far, possibly none.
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
