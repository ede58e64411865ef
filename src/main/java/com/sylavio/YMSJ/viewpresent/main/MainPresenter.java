/*
 * Drives the main screen. It maps bottom-tab radio ids to page indexes, sizes tab icons, and
 * issues Retrofit requests whose results reach the matching MainContract.View callback. Every
 * request adds its Disposable to one shared CompositeDisposable, so unSubscribe cancels all
 * in-flight calls at once. The cart count uses RxTransformer.requestCompose; the other calls
 * subscribe on a new thread and observe on the Android main thread. Only onSuccess is overridden
 * here; other outcomes are left to RxCallBack, which is built with the view.
 */
package com.sylavio.YMSJ.viewpresent.main;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.StationRequestService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AreaBeans;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ShopCartProductNumBean;
import com.sylavio.YMSJ.data.beans.VersionControlBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.DensityUtil;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenter implements MainContract.Presenter {
    private MainContract.View mView;
    /**
     * Collects the subscription of every request made by this presenter, so they can be cancelled
     * together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * The MainActivity passed in is kept as the only view that results are delivered to.
     */
    MainPresenter(MainActivity mainActivity) {
        mView = mainActivity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes everything added so far but keeps the container usable, so requests
        // made after this are still tracked.
        compositeDisposable.clear();
    }

    @Override
    public void checkContent(int radioId) {
        Log.d("fragment", System.currentTimeMillis() + "");
        // rb_home maps to 0, rb_station to 1, rb_agent to 2, rb_rank to 3 and rb_mine to 4. Any
        // other id does nothing.
        switch (radioId) {
            case R.id.rb_home:
                mView.checkContent(0);
                break;
            case R.id.rb_station:
                mView.checkContent(1);
                break;
            case R.id.rb_agent:
                mView.checkContent(2);
                break;
            case R.id.rb_rank:
                Log.d("fragment", "rb_rank");
                mView.checkContent(3);
                break;
            case R.id.rb_mine:
                mView.checkContent(4);
                break;
        }
    }

    @Override
    public Drawable getRadioDrawable(Drawable drawable) {
        // Converts 24dp to pixels for the current screen and gives the drawable that square size.
        // The same object is changed and returned.
        drawable.setBounds(0, 0, DensityUtil.dip2px(mView.getContext(), 24), DensityUtil.dip2px(mView.getContext(), 24));
        return drawable;
    }

    //    获取购物车数量
    @Override
    public void getShopCartProductNum(Integer userId) {
        // Requests the cart product count for userId under AppConstant.terminal.
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .getShopCartProducrNumData(AppConstant.terminal, userId)
                .compose(RxTransformer.requestCompose()).subscribe(new RxCallBack<ShopCartProductNumBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(ShopCartProductNumBean data) {
                mView.updateShopCartProductNum(data);
            }
        });
    }

    //    获取城市
    @Override
    public void getArea() {
        RetrofitUtil.getInstance().create(StationRequestService.class).area().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<AreaBeans>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The null check guards the add, so a missing container never causes a
                        // crash here.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(List<AreaBeans> data) {
                        // A null or empty list is dropped, so getAreaBack only ever receives at
                        // least one area.
                        if (mView == null || data == null || data.size() == 0) {
                            return;
                        }
                        mView.getAreaBack(data);
                    }
                });
    }

    //    获取分销商信息
    @Override
    public void getDistributorId(int id) {
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorById(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorFullBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorFullBean data) {
                        mView.getDistributorIdOnSuccess(data);
                    }
                });
    }

    //    查看是否有未签署的合同
    @Override
    public void getUnsignedContracts() {

        RetrofitUtil.getInstance().create(CommonService.class).getUnsignedContracts()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Boolean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        mView.getUnSign(data);
                    }
                });
    }

//    获取最新app版本信息
    @Override
    public void getNewAppVersion(int appType, int terminal, String version) {
        // AppConstant.ACCESS_TOKEN is sent together with the caller's appType, terminal and
        // version.
        RetrofitUtil.getInstance().create(CommonService.class).getNewAppVersion(appType, terminal, version, AppConstant.ACCESS_TOKEN)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<VersionControlBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(VersionControlBean data) {
                        mView.getNewAppVersionSuccess(data);
                    }
                });
    }

    //    检查支付结果
    @Override
    public void CheckContractStatus(String id) {
        // The id is passed through unchanged, and the PayResult goes straight to the view.
        RetrofitUtil.getInstance().create(CommonService.class).checkContractStatus(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        mView.CheckContractStatusOnSuccess(data);
                    }
                });
    }
}
