/*
 * Sends the customer and child-account requests for the company-customer screen and passes each
 * result back to the view. Each request method gets a Retrofit service from the RetrofitUtil
 * singleton, runs the call on a new thread and delivers the result on the Android main thread. It
 * registers the subscription in the shared CompositeDisposable and, on success, calls exactly one
 * view callback. unSubscribe cancels every pending request and drops the view, so it belongs at
 * the end of the view's life. The parsing helper turns a JSON array string into address beans and
 * keeps whatever it parsed before any error.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew;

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

public class CompanyPresenter implements CompanyContract.Presenter {

    /**
     * Holds the disposable of every request started here, so unSubscribe can cancel all
     * outstanding calls at once.
     */
    private CompositeDisposable compositeDisposable;
    private CompanyContract.View mView;
    private Context mContext;
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * The disposable container is created here, so requests made before subscribe() still have
     * somewhere to register.
     */
    public CompanyPresenter(CompanyContract.View view, Context context) {
        mView = view;
        mContext = context;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes the pending subscriptions but leaves the container usable, so the
        // presenter can still start requests later.
        compositeDisposable.clear();
        // The view is dropped only after the subscriptions are cleared, so no cancelled request
        // can still call back into it.
        mView = null;
    }

    @Override
    public void addCustomers(PersonalCustomerBody personalCustomerBody) {
        // The request body goes to the addCustomers endpoint unchanged, and the view learns only
        // that the call succeeded, not what came back.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class).addCustomers(personalCustomerBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerResponseBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(MyCustomerResponseBean myCustomerResponseBean) {
                        mView.addPersonalCustomerSuccess();
                    }
                });
    }

    @Override
    public void getCustomerList(int pageNum, int pageSize, int userId, String key, int tag, Integer mark, String account, int type) {
        // All eight filter and paging arguments go straight to the customers endpoint, and the
        // whole response is handed to customerCallBack.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class).customers(pageNum, pageSize, userId, key, tag, mark, account, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerResponseBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(MyCustomerResponseBean myCustomerResponseBean) {
                        mView.customerCallBack(myCustomerResponseBean);
                    }
                });
    }

    @Override
    public void getCustomer(Integer userId, Integer queryType, Integer subDistributorId) {
        // The result goes to getCustomerCallback, the same callback getCustomer1 uses, so the view
        // cannot tell which request produced it.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class).customerlist(userId, queryType, subDistributorId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(MyCustomerBeans myCustomerBeans) {
                        mView.getCustomerCallback(myCustomerBeans);
                    }
                });
    }

    @Override
    public void getCustomer1(Integer userId, Integer type) {
        // Same path as getCustomer, but it calls the customer1 endpoint with only a user id and a
        // type.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class).customer1(userId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(MyCustomerBeans myCustomerBeans) {
                        mView.getCustomerCallback(myCustomerBeans);
                    }
                });
    }

    /**
     * Each array element is turned back into a JSON string and mapped by Gson to an
     * AddressJsonBean. Any exception is printed and the beans parsed so far are returned, so bad
     * input gives a partial or empty list and never an exception. For example, if the third
     * element is not an object, optJSONObject returns null, toString throws, and the first two
     * beans are returned.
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

    @Override
    public void ShowPickerView() {

    }

    @Override
    public void getChildAccount(int mid) {
        // The child accounts come from CommonService rather than the customer service, and the
        // list is passed to getChildAccountOnSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).getChildAccount(mid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<CompleteStatusOfOrderIncomeListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<CompleteStatusOfOrderIncomeListBean> listBeans) {
                        mView.getChildAccountOnSuccess(listBeans);
                    }
                });
    }
}
