/*
 * Adds or edits a company customer address through AddressRequestService and offers a province,
 * city and district picker whose choice goes back to the view. Requests run on a new thread and
 * answer on the main thread. Their subscriptions are kept in compositeDisposable until unSubscribe
 * clears them. The picker's data is built again from area JSON each time ShowPickerView runs.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.client.company;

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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 客户地址（企业）：新增 POST、编辑 PUT /api/app/customers/company与省市区选择
 */
public class CompanyNAddressPresenter implements CompanyNAddressContract.Presenter {
    /**
     * Tracks in-flight requests; unSubscribe cancels them together.
     */
    private CompositeDisposable compositeDisposable;
    private Context mContext;
    private CompanyNAddressContract.View mView;
    private OptionsPickerView pvOptions;
    /**
     * Kept index-aligned: city list i and district table i in the next two fields both belong to
     * province i of this list.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList();

    public CompanyNAddressPresenter(Context context, CompanyNAddressContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Cancels pending requests without closing the container, so it can still take new ones
        // later.
        this.compositeDisposable.clear();
    }

    @Override
    public void ShowPickerView() {
        // Refills all three option lists before they are handed to the picker.
        initJsonData();
        // The callback indexes all three lists with the picker's positions, so they must stay
        // aligned with options1Items.
        this.pvOptions = new OptionsPickerBuilder(this.mContext, (options1, options2, options3, v) -> mView.getAddressData(options1Items.get(options1).getPickerViewText(), options2Items.get(options1).get(options2), options3Items.get(options1).get(options2).get(options3))).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(18).build();
        this.pvOptions.setPicker(this.options1Items, this.options2Items, this.options3Items);
        this.pvOptions.show();
    }

    @Override
    public void editAddress(AddressListBean.ResultBean address) {
        // On success the view is notified through addressCallBack and the reply body is ignored.
        // Failure handling is left to RxCallBack, which is built with the view.
        RetrofitUtil.getInstance().create(AddressRequestService.class).addressEditQy(address).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<AddressResponseBean>(this.mView) {
            @Override
            public void onSubscribe(Disposable d) {
                CompanyNAddressPresenter.this.compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(AddressResponseBean data) {
                // Skips the callback when there is no view.
                if (CompanyNAddressPresenter.this.mView != null) {
                    CompanyNAddressPresenter.this.mView.addressCallBack();
                }
            }
        });
    }

    @Override
    public void addAddress(AddressListBean.ResultBean address) {
        // Mirrors editAddress but calls addressAddQy. Success again ends in addressCallBack.
        RetrofitUtil.getInstance().create(AddressRequestService.class).addressAddQy(address).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<AddressResponseBean>(this.mView) {
            @Override
            public void onSubscribe(Disposable d) {
                CompanyNAddressPresenter.this.compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(AddressResponseBean data) {
                if (CompanyNAddressPresenter.this.mView != null) {
                    CompanyNAddressPresenter.this.mView.addressCallBack();
                }
            }
        });
    }

    private void initJsonData() {
        String json;
        String str = AreaUtils.getAreaInfo(this.mContext);
        // Uses the area JSON from AreaUtils when it has content, and otherwise the province.json
        // asset.
        if (str == null || TextUtils.isEmpty(str)) {
            json = new GetJsonDataUtil().getJson(this.mContext, "province.json");
        } else {
            json = str;
        }
        // The two lower levels are emptied and rebuilt in step with the freshly parsed provinces.
        this.options1Items = parseData(json);
        this.options2Items.clear();
        this.options3Items.clear();
        for (int i = 0; i < this.options1Items.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < this.options1Items.get(i).getCityList().size(); c++) {
                cityList.add(this.options1Items.get(i).getCityList().get(c).getName());
                ArrayList<String> city_AreaList = new ArrayList<>();
                // Inserts a single "" for a city without districts, so index 0 of the third level
                // always exists. Districts ["X"] give ["X"], and null gives [""].
                if (this.options1Items.get(i).getCityList().get(c).getArea() == null || this.options1Items.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < this.options1Items.get(i).getCityList().get(c).getArea().size(); d++) {
                        city_AreaList.add(this.options1Items.get(i).getCityList().get(c).getArea().get(d));
                    }
                }
                province_AreaList.add(city_AreaList);
            }
            this.options2Items.add(cityList);
            this.options3Items.add(province_AreaList);
        }
    }

    /**
     * Each array element becomes one AddressJsonBean through Gson. On any exception the trace is
     * printed and the list built so far is returned, which can be empty.
     */
    private ArrayList<AddressJsonBean> parseData(String result) {
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                detail.add(gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
