/*
 * Loads a member's child accounts through Retrofit and RxJava and hands them to the view with two
 * extra entries in front. Every request's Disposable goes into one CompositeDisposable, which
 * unSubscribe clears, disposing requests still running.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RenewalActivityPresenter implements RenewalActivityContract.Presenter {
    private final CompositeDisposable compositeDisposable;
    private RenewalActivityContract.View view;


    public RenewalActivityPresenter(RenewalActivityContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
    }


    @Override
    public void getChildAccount(int mid, Context context) {
        // The call runs on a new thread and its result is delivered on the Android main thread, so
        // onSuccess may update views; failures are left to RxCallBack, which is given the view.
        RetrofitUtil.getInstance().create(CommonService.class).getChildAccount(mid).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<CompleteStatusOfOrderIncomeListBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
                        // Prepend the "all" entry and the main account entry to the child accounts
                        CompleteStatusOfOrderIncomeListBean completeStatusOfOrderIncomeListBean = new CompleteStatusOfOrderIncomeListBean();
                        // The null userId of the all entry is what the activity maps to tag 0.
                        completeStatusOfOrderIncomeListBean.setUserId(null);
                        completeStatusOfOrderIncomeListBean.setRealName("全部");
                        CompleteStatusOfOrderIncomeListBean completeStatusOfOrderIncomeListBean2 = new CompleteStatusOfOrderIncomeListBean();
                        // The Context passed to getChildAccount is kept until the reply arrives to
                        // read the logged-in user's id, stored as text.
                        completeStatusOfOrderIncomeListBean2.setUserId(LoginUtils.getUserInfo(context).getId()+"");
                        completeStatusOfOrderIncomeListBean2.setRealName("主账号");
                        // Inserting at 0 and then at 1 keeps all first: a reply of [A, B] becomes
                        // [all, main, A, B].
                        data.add(0,completeStatusOfOrderIncomeListBean);
                        data.add(1,completeStatusOfOrderIncomeListBean2);
                        view.getChildAccountOnSuccess(data);
                    }

                });
    }

}
