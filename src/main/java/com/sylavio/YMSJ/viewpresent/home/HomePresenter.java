/*
 * Turns each view request into one network call and hands the answer back through a callback on
 * mView. Every call builds its Retrofit service from RetrofitUtil's shared instance and subscribes
 * an RxCallBack bound to the view. It then adds the Disposable to one CompositeDisposable, so
 * unSubscribe cancels whatever is still running. Most calls go through
 * RxTransformer.requestCompose; getAddShopping sets its own schedulers and takes the raw
 * ResponseBody. toYimaoStore alone makes no request and starts an activity instead.
 */
package com.sylavio.YMSJ.viewpresent.home;

import android.content.Intent;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.HomeRequestService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityListResultBean;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.BannerBeans;
import com.sylavio.YMSJ.data.beans.CarouseInfoBean;
import com.sylavio.YMSJ.data.beans.HomeProductListBeans;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBeans;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.data.beans.ShopCartMainBean;
import com.sylavio.YMSJ.data.beans.StoreTypeBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.sylavio.YMSJ.viewpresent.store.StoreActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 首页 / 商品搜索的presenter
 */
public class HomePresenter implements HomeContract.Presenter {

    /**
     * Kept for the presenter's whole life; unSubscribe cancels calls but leaves this reference in
     * place.
     */
    private HomeContract.View mView;
    /**
     * Collects the Disposable of every call so they can all be cancelled together.
     */
    private final CompositeDisposable compositeDisposable;

    public HomePresenter(HomeContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes every tracked call but leaves the container usable, so requests made
        // after this are still tracked. dispose would instead cancel any later addition at once.
        compositeDisposable.clear();
    }

    /**
     * 首页各供应商的产品列表
     */
    @Override
    public void getProAppList(Integer pageNum, Integer pageSize, String supplyCode) {
        // The supplier code is both a query parameter and echoed to the view, so a page of results
        // can be placed under the column it was requested for.
        RetrofitUtil.getInstance().create(HomeRequestService.class)
                .app(pageNum, pageSize, supplyCode, 1)
                .compose(RxTransformer.<HomeProductListBeans>requestCompose())
                .subscribe(new RxCallBack<HomeProductListBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here, as every call does, is what lets unSubscribe
                        // cancel this request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(HomeProductListBeans data) {
                        // A null body is dropped, so getAppListSuc only ever receives a non-null
                        // result.
                        if (data != null) {
                            mView.getAppListSuc(data, supplyCode);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Base completion handling runs first. This is the only call that also
                        // tells the view it has finished.
                        super.onComplete();
                        mView.onComplete();
                    }
                });
    }

    /**
     * 系统消息未读数
     */
    @Override
    public void systemUnReadCount() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .systemUnReadCount()
                .compose(RxTransformer.<UnReadCountNewsBean>requestCompose())
                .subscribe(new RxCallBack<UnReadCountNewsBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UnReadCountNewsBean data) {
                        if (data != null) {
                            // The second argument tells the view which count this is: 1 here, from
                            // systemUnReadCount, and 2 from companyUnReadCount.
                            mView.unRead(data, 1);
                        }
                    }
                });
    }

    /**
     * 总部消息未读数
     */
    @Override
    public void companyUnReadCount() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .companyUnReadCount()
                .compose(RxTransformer.<UnReadCountNewsBean>requestCompose())
                .subscribe(new RxCallBack<UnReadCountNewsBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UnReadCountNewsBean data) {
                        if (data != null) {
                            mView.unRead(data, 2);
                        }
                    }
                });
    }

    /**
     * 加入购物车
     */
    @Override
    public void getAddShopping(ShopCartBean productBean, String code, int location) {
        // Unlike the other calls, this does not use requestCompose. It subscribes on a new thread
        // and observes on the main thread, so the callbacks run where views can be touched.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getAddShopping(productBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        // The body is not read; reaching onSuccess is the signal. code and
                        // location are passed back unchanged so the view can update the item that
                        // was added.
                        mView.onAddShoppingSuccess(code, location);
                    }
                });
    }

    /**
     * 商品供应商（首页各栏目）
     */
    @Override
    public void getProductType() {
        // This query, the one by user name and getProductType1 all answer through getTypeSuc, so
        // the view cannot tell which one replied.
        RetrofitUtil.getInstance().create(HomeRequestService.class)
                .supply(1)
                .compose(RxTransformer.<ArrayList<ProductTypeBeans.listItem>>requestCompose())
                .subscribe(new RxCallBack<ArrayList<ProductTypeBeans.listItem>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ArrayList<ProductTypeBeans.listItem> data) {
                        mView.getTypeSuc(data);
                    }
                });
    }

    /**
     * 按用户名查询商品供应商
     */
    @Override
    public void getProductType(String userName) {
        RetrofitUtil.getInstance().create(HomeRequestService.class)
                .supply(userName, 1)
                .compose(RxTransformer.<ArrayList<ProductTypeBeans.listItem>>requestCompose())
                .subscribe(new RxCallBack<ArrayList<ProductTypeBeans.listItem>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ArrayList<ProductTypeBeans.listItem> data) {
                        mView.getTypeSuc(data);
                    }
                });
    }

    @Override
    public void getProduceExpansionInfo(int id, int position, boolean isHalfway) {
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .getProductExpansionInfo(id)
                .compose(RxTransformer.<ProductExpansionInfoBean>requestCompose())
                .subscribe(new RxCallBack<ProductExpansionInfoBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoBean data) {
                        mView.updateProductDetailInfoData(data, position, isHalfway);
                    }
                });
    }

    /**
     * 可采购的商品供应商
     */
    @Override
    public void getProductType1() {
        // Differs from the other supplier queries only in passing no arguments to supply.
        RetrofitUtil.getInstance().create(HomeRequestService.class)
                .supply()
                .compose(RxTransformer.<ArrayList<ProductTypeBeans.listItem>>requestCompose())
                .subscribe(new RxCallBack<ArrayList<ProductTypeBeans.listItem>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ArrayList<ProductTypeBeans.listItem> data) {
                        mView.getTypeSuc(data);
                    }
                });
    }

    /**
     * 购物车（数量）
     */
    @Override
    public void getShopCartData(Integer productCategoryId, Integer type) {
        // The terminal constant from AppConstant is sent with every cart query, alongside the
        // caller's category and type.
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .getShopCartList(productCategoryId, AppConstant.terminal, type)
                .compose(RxTransformer.<ShopCartMainBean>requestCompose())
                .subscribe(new RxCallBack<ShopCartMainBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ShopCartMainBean data) {
                        mView.updateShopCartData(data);
                    }
                });
    }

    /**
     * 限时抢购
     */
    @Override
    public void getFlashSaleList(int pageNum, int pageSize, ActivityInfoBean bean) {
        // The ActivityInfoBean goes to the service as the query body, together with the page
        // number and size.
        RetrofitUtil.getInstance().create(CommonService.class)
                .activityList(pageNum, pageSize, bean)
                .compose(RxTransformer.<ActivityListResultBean>requestCompose())
                .subscribe(new RxCallBack<ActivityListResultBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ActivityListResultBean data) {
                        mView.onFlashSaleListSuccess(data);
                    }
                });
    }

    /**
     * 头条轮播
     */
    @Override
    public void getCarouseInfo() {
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .getCarouseInfo()
                .compose(RxTransformer.<List<CarouseInfoBean>>requestCompose())
                .subscribe(new RxCallBack<List<CarouseInfoBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<CarouseInfoBean> data) {
                        mView.getCarouseInfoSuccess(data);
                    }
                });
    }

    /**
     * 进入商城
     */
    @Override
    public void toYimaoStore(ArrayList<StoreTypeBean> mStorelist) {
        // Without an activity there is nothing to start from, so the method returns without doing
        // anything.
        if (mView.getBaseActivity() == null) {
            return;
        }
        Intent intent = new Intent(mView.getBaseActivity(), StoreActivity.class);
        // putParcelableArrayListExtra takes an ArrayList of Parcelable items, so StoreTypeBean
        // must stay Parcelable for this to compile.
        intent.putParcelableArrayListExtra("storeTypeList", mStorelist);
        mView.getBaseActivity().startActivity(intent);
    }

    /**
     * 轮播图
     */
    @Override
    public void getBanner(Integer pageNum, Integer pageSize, Integer positionCode, Integer terminal) {
        RetrofitUtil.getInstance().create(HomeRequestService.class)
                .banner(pageNum, pageSize, positionCode, terminal)
                .compose(RxTransformer.<BannerBeans>requestCompose())
                .subscribe(new RxCallBack<BannerBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(BannerBeans data) {
                        mView.getBannerSuccess(data);
                    }

                    // A server-side failure and a transport error both end in getBannerFailed, so
                    // the view hears back on every outcome. This is the only call with its own
                    // failure callback on the view.
                    @Override
                    public void onFailed(int code, String responseE) {
                        mView.getBannerFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the view is told.
                        super.onError(e);
                        mView.getBannerFailed();
                    }
                });
    }

    /**
     * 相关搜索
     */
    @Override
    public void productSearch(String name) {
        // The typed name is sent as given, and the returned list goes straight to
        // getProductSearchList.
        RetrofitUtil.getInstance().create(HomeRequestService.class)
                .productSearch(name)
                .compose(RxTransformer.<List<ProductExpansionInfoBean>>requestCompose())
                .subscribe(new RxCallBack<List<ProductExpansionInfoBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<ProductExpansionInfoBean> data) {
                        mView.getProductSearchList(data);
                    }
                });
    }

    @Override
    public void adOperateUpload(AdOperateParams adOperateParams) {
        // No result is passed to the view; the call is only tracked so that unSubscribe can cancel
        // it.
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .adOperateUpload(adOperateParams)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Void data) {
                    }
                });
    }
}
