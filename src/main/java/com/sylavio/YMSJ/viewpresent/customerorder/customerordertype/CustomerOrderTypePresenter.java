/*
 * Loads order categories and the account picker list over Retrofit. Each request runs on a new
 * thread and delivers its result to the view on the main thread. Every subscription is added to
 * one CompositeDisposable, so unSubscribe can cancel all pending requests together.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerordertype;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.CustomerOrderTypeBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * 客户订单类型Presenter
 */

public class CustomerOrderTypePresenter implements CustomerOrderTypeContract.Presenter {

  private CustomerOrderTypeContract.View view;

  /**
   * Holds the request subscriptions. clear disposes them but leaves the container usable for later
   * requests.
   */
  private final CompositeDisposable compositeDisposable;

  public CustomerOrderTypePresenter(CustomerOrderTypeContract.View view) {
    this.view = view;
    compositeDisposable=new CompositeDisposable();
  }

  @Override
  public void subscribe() {

  }

  @Override
  public void unSubscribe() {
    compositeDisposable.clear();
  }

  @Override
  public void getCustomerOrderTypeData(String userId, int queryType, String subDistributorId) {
    // A fresh service proxy is created from the shared Retrofit instance on each call.
    CommonService commonService = RetrofitUtil.getInstance().create(CommonService.class);

    Observable<Response<List<CustomerOrderTypeBean>>> listObservable =
        commonService.getCustomList(
            userId,queryType, subDistributorId);
    listObservable.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxCallBack<List<CustomerOrderTypeBean>>(view) {
          @Override
          public void onSubscribe(Disposable d) {
            // The subscription is registered first so unSubscribe can cancel this request. The
            // loading dialog then opens as soon as the request starts.
            compositeDisposable.add(d);
            view.showLoadingDialog();
          }

          @Override
          public void onSuccess(List<CustomerOrderTypeBean> data) {
            view.upDateCustomerOrderTypeData(data);
          }

          @Override
          public void onComplete() {
            // The dialog closes on completion, after onSuccess has already pushed the list to the
            // view.
            view.dismissLoadingDialog();
          }
        });
      // Runs as soon as the request is subscribed, not inside a callback, so the swipe spinner
      // stops while the loading dialog covers the wait.
      view.getRefreshLayout().setRefreshing(false);
  }

    @Override
    public void getChildAccount(int mid, Context context) {

        CommonService commonService = RetrofitUtil.getInstance().create(CommonService.class);

        Observable<Response<List<CompleteStatusOfOrderIncomeListBean>>> listObservable =
                commonService.getChildAccount(
                        mid);
        listObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<CompleteStatusOfOrderIncomeListBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This request shows no loading dialog; its subscription is only
                        // registered for cancellation.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
                            // Two synthetic entries carrying the logged-in user's id are inserted
                            // at indices 0 and 1, so the activity's picker positions line up with
                            // queryType 0 and 1. The returned list must be modifiable for add to
                            // succeed. For example, a server list of two sub-accounts becomes four
                            // entries.
                            CompleteStatusOfOrderIncomeListBean selectAll=new CompleteStatusOfOrderIncomeListBean();
                            selectAll.setUserId(LoginUtils.getUserInfo(context).getId()+"");
                            selectAll.setRealName("全部");
                            CompleteStatusOfOrderIncomeListBean selectMainAccount=new CompleteStatusOfOrderIncomeListBean();
                            selectMainAccount.setUserId(LoginUtils.getUserInfo(context).getId()+"");
                            selectMainAccount.setRealName("主账号");
                            data.add(0,selectAll);
                            data.add(1,selectMainAccount);

                        view.getChildAccountOnSuccess(data);
                    }
                });
    }
}
