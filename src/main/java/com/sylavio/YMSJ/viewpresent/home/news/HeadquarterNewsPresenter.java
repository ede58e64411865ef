package com.sylavio.YMSJ.viewpresent.home.news;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.NewsRequestService;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.data.beans.HeadquarterNewsBean;
import com.sylavio.YMSJ.data.beans.NewsResponse;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.interfaces.RefreshLoadListener;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HeadquarterNewsPresenter implements HeadquarterNewsContract.Presenter {
    private HeadquarterNewsContract.View view;
    private final CompositeDisposable compositeDisposable;

    public HeadquarterNewsPresenter(HeadquarterNewsContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public RefreshLoadListener refreshLoadListener() {
        return new RefreshLoadListener() {
            @Override
            public void load() {

            }

        };
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
    }

    @Override
    public void getHeadquarterNewData(Integer pageNum,
                                      Integer pageSize,
                                      Integer contentMode,
                                      Integer platform,
                                      Integer status,
                                      Integer type,
                                      Integer userId) {
        RetrofitUtil.getInstance()
                .create(NewsRequestService.class)
                .headMessages(pageNum,
                        pageSize,
                        contentMode,
                        platform,
                        status, type, userId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<HeadquarterNewsBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(HeadquarterNewsBean data) {
                        view.updateHeadquarterNewsData(data);
                    }
                });
    }

    @Override
    public void getAdvisoryHeadlinesTypeList() {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getNewsTop(1)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<List<FindVideoTypeBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<FindVideoTypeBean> data) {
                        FindVideoTypeBean findVideoTypeBean  = new FindVideoTypeBean();
                        findVideoTypeBean.setId("");
                        findVideoTypeBean.setName("全部");
                        data.add(0,findVideoTypeBean);
                        view.getFindVideoTypeSuccess(data);
                    }
                });
    }

    @Override
    public void getRead(int type, int contentId) {
        RetrofitUtil.getInstance2(AppConstant.getHost())
                .create(CommonService.class)
                .read(type,contentId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<NewsResponse>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess( NewsResponse data) {
                        view.getRead();
                    }
                });
    }

    @Override
    public void companyUnReadCount() {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .companyUnReadCount()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<UnReadCountNewsBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UnReadCountNewsBean data) {
                        view.unRead(data, 2);
                    }
                });
    }


}
