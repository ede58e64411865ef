/*
 * Presenter for the add-personal-customer screen. Each public request builds a Retrofit service,
 * runs the call on a new thread, switches back to the main thread, and hands the decoded body to
 * one view callback. Every subscription's disposable goes into one shared CompositeDisposable,
 * which unSubscribe clears before dropping the view, so in-flight requests are cancelled together.
 * Error handling is left to RxCallBack, which receives the view. A private helper turns a JSON
 * array string into address beans.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.AddressJsonBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.sylavio.YMSJ.data.beans.PersonalCustomerBody;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddPersonalPresenter implements AddPersonalContract.Presenter {

    private AddPersonalContract.View mView;
    private Context mContext;
    /**
     * 地址
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();

    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    // 管理订阅者
    private CompositeDisposable compositeDisposable=new CompositeDisposable();

    /**
     * Stores the view and context; nothing is requested until one of the methods below is called.
     */
    public AddPersonalPresenter(AddPersonalContract.View view, Context context){
        mView=view;
        mContext=context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposes the tracked requests first, then releases the view reference so the presenter
        // no longer holds the screen.
        compositeDisposable.clear();
        mView=null;
    }





    @Override
    public void ShowPickerView() {

    }

    @Override
    public void addCustomers(PersonalCustomerBody personalCustomerBody) {
        // Posts the new customer; on success the view is told only that it worked, and the
        // response body is not passed on.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class)
                .addCustomers(personalCustomerBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerResponseBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so unSubscribe can cancel this request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyCustomerResponseBean data) {
                        mView.addPersonalCustomerSuccess();
                    }
                });
    }

    @Override
    public void getCustomerList(int pageNum, int pageSize, int userId, String key, int tag, Integer mark, String account, int type) {
        // Forwards all eight arguments unchanged to the customers endpoint; mark is boxed and may
        // be null. The whole response bean goes to customerCallBack.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class)
                .customers(pageNum,pageSize,userId,key,tag,mark,account,type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerResponseBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyCustomerResponseBean data) {
                        mView.customerCallBack(data);
                    }
                });
    }

    @Override
    public void getCustomer(Integer userId, Integer queryType, Integer subDistributorId) {
        // Shares getCustomerCallback with getCustomer1, so the view cannot tell which of the two
        // endpoints produced the data.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class)
                .customerlist(userId,queryType,subDistributorId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyCustomerBeans data) {
                        mView.getCustomerCallback(data);
                    }
                });
    }

    @Override
    public void getCustomer1(Integer userId, Integer type) {
        // Same flow as getCustomer, but with a two-argument query on a different endpoint.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class)
                .customer1(userId,type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyCustomerBeans data) {
                        mView.getCustomerCallback(data);
                    }
                });
    }
    /**
     * 解析数据
     *
     * @param result json数组字符串
     * @return 地址列表
     */
    private ArrayList<AddressJsonBean> parseData(String result) {
        // Parses each element of the array as an object and maps it with Gson, so "[{...},{...}]"
        // yields two beans and "[]" an empty list. Any exception ends the loop, such as malformed
        // text or a non-object element (optJSONObject returns null). The beans parsed so far are
        // then returned, so the result is never null.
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

    @Override
    public void getChildAccount(int id) {
        // Uses CommonService instead of the customer service; the list of child accounts is passed
        // to the view as received.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getChildAccount(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<CompleteStatusOfOrderIncomeListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
                        mView.getChildAccountOnSuccess(data);
                    }
                });
    }
}
