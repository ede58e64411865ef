/*
 * Loads the data behind the personal page: profile, default address, order counts, service-station
 * company and two unread-message counts. Each method builds a Retrofit service, runs the call on a
 * new thread, observes on the main thread and forwards the result to one view callback. Every
 * subscription lands in one CompositeDisposable that unSubscribe clears. The six requests are
 * independent, and only getPersonInData reports failure to the view beyond RxCallBack's own
 * handling.
 */
package com.sylavio.YMSJ.viewpresent.mine;

import android.content.Context;

import com.sylavio.YMSJ.custom.itemgridlayout.ItemGridLayout;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的：个人信息、默认地址、订单角标、服务站公司、未读消息数
 */
public class MinePresenter implements MineContract.Presenter {
    private Context mContext;
    private MineContract.View mView;
    /**
     * Shared by all six requests, so clearing it cancels whichever of them are still pending.
     */
    private CompositeDisposable compositeDisposable;

    public MinePresenter(Context mContext, MineContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Call when the view goes away; unlike dispose, clear leaves the container open for later
        // requests.
        compositeDisposable.clear();
    }

    @Override
    public void getPersonInData(String personId) {
        RetrofitUtil.getInstance().create(LoginRequestService.class).mine(personId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MineBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets unSubscribe cancel this
                        // request mid-flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MineBean mineBean) {
                        mView.getPersonalDataCallback(mineBean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Calls super first so RxCallBack's own failure handling still runs, then
                        // tells the view through failed().
                        super.onFailed(code, msg);
                        mView.failed();
                    }
                });
    }

    /**
     * 有默认地址回调 code 1，没有（返回空）回调 code 0
     */
    @Override
    public void getDefaultAddress(int flage) {
        RetrofitUtil.getInstance().create(LoginRequestService.class).defaultAddress(flage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(AddressBean bean) {
                        // The bean is passed even when null, so the view must check the code
                        // before reading its fields.
                        mView.defaultAddress(bean, bean == null ? 0 : 1);
                    }
                });
    }

    @Override
    public void getMyOrderMessage() {
        RetrofitUtil.getInstance().create(LoginRequestService.class).getMyOrderMessage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<MineBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<MineBean> orderCount) {
                        // The list is forwarded unchanged, with no counting or filtering here.
                        mView.getMyOrderMessageSuccess(orderCount);
                    }
                });
    }

    @Override
    public void stationCompany(String provinceId, String cityId, String areaId) {
        // The three region ids are sent in province, city, area order, matching the parameter
        // order.
        RetrofitUtil.getInstance().create(CommonService.class).stationCompany(provinceId, cityId, areaId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RegisterBean.StationCompanyBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(RegisterBean.StationCompanyBean bean) {
                        mView.stationCompany(bean);
                    }
                });
    }

    /**
     * 系统消息未读数，回调 type 1
     */
    @Override
    public void systemUnReadCount() {
        RetrofitUtil.getInstance().create(CommonService.class).systemUnReadCount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<UnReadCountNewsBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UnReadCountNewsBean bean) {
                        // A null body is dropped silently, so the view keeps whatever system count
                        // it showed before.
                        if (bean != null) {
                            mView.unRead(bean, 1);
                        }
                    }
                });
    }

    /**
     * 公司消息未读数，回调 type 2
     */
    @Override
    public void companyUnReadCount() {
        RetrofitUtil.getInstance().create(CommonService.class).companyUnReadCount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<UnReadCountNewsBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UnReadCountNewsBean bean) {
                        // Same null rule as the system count; type 2 lets the shared unRead
                        // callback tell the two counts apart.
                        if (bean != null) {
                            mView.unRead(bean, 2);
                        }
                    }
                });
    }

    /*
     * 我的页面没有宫格布局，以下宫格点击监听没有使用者
     */
    @Override
    public ItemGridLayout.ItemClickListener itemGridLayoutMySellListener() {
        // Each of these five getters returns null, so a caller must check before attaching the
        // listener.
        return null;
    }

    @Override
    public ItemGridLayout.ItemClickListener itemGridLayoutSettingsListener() {
        return null;
    }

    @Override
    public ItemGridLayout.ItemClickListener itemGridLayoutAppHelpListener() {
        return null;
    }

    @Override
    public ItemGridLayout.ItemClickListener itemGridLayoutYimaoSpaceListener() {
        return null;
    }

    @Override
    public ItemGridLayout.ItemClickListener itemGridLayoutAppAgencyListener() {
        return null;
    }
}
