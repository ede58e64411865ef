/*
 * Requests ranking data through CommonService and passes each result to the RankContract.View.
 * Every request follows the same path: create the service from the RetrofitUtil singleton, apply
 * RxTransformer.requestCompose, then subscribe with an RxCallBack built around the view. Each
 * onSubscribe adds its Disposable to one shared CompositeDisposable, so unSubscribe cancels every
 * request still running. The two praise calls never update the view directly; on success they
 * re-request the matching top list, and that refreshed list is what reaches the view.
 */
package com.sylavio.YMSJ.viewpresent.rank;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.MyRankDealerBean;
import com.sylavio.YMSJ.data.beans.MyRankServiceStationBean;
import com.sylavio.YMSJ.data.beans.RankDealerTopBean;
import com.sylavio.YMSJ.data.beans.RankPraiseBean;
import com.sylavio.YMSJ.data.beans.RankServiceStationTopBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RankPresenter implements RankContract.Presenter {
    /**
     * Receives each successful result; it is also handed to every RxCallBack.
     */
    private RankContract.View view;
    /**
     * Collects the Disposable of every request started by this presenter, so all of them can be
     * cancelled together.
     */
    private CompositeDisposable mCompositeDisposable;

    public RankPresenter(RankContract.View view) {
        this.view = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes the pending requests but keeps the container usable, unlike dispose, so
        // requests can still be made after this call.
        mCompositeDisposable.clear();
    }

    @Override
    public void getMyRankDealerData() {
        // A service instance is created on each call; no service is cached in this class.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getMyRankDealer()
                .compose(RxTransformer.<MyRankDealerBean>requestCompose())
                .subscribe(new RxCallBack<MyRankDealerBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable before any result arrives lets unSubscribe
                        // cancel the request while it is still in flight.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyRankDealerBean bean) {
                        view.upDateMyRankDealerData(bean);
                    }

                });
    }

    @Override
    public void getMyRankServiceStationData() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getMyRankServiceStation()
                .compose(RxTransformer.<MyRankServiceStationBean>requestCompose())
                .subscribe(new RxCallBack<MyRankServiceStationBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyRankServiceStationBean bean) {
                        view.upDateMyRankServiceStationData(bean);
                    }

                });
    }

    @Override
    public void getRankDealerTopData() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getRankDealerTop()
                .compose(RxTransformer.<List<RankDealerTopBean>>requestCompose())
                .subscribe(new RxCallBack<List<RankDealerTopBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<RankDealerTopBean> bean) {
                        view.upDateRankDealerTopData(bean);
                    }

                });
    }

    @Override
    public void getRankServiceStationTopData() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getRankServiceStationTop()
                .compose(RxTransformer.<List<RankServiceStationTopBean>>requestCompose())
                .subscribe(new RxCallBack<List<RankServiceStationTopBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<RankServiceStationTopBean> bean) {
                        view.upDateRankServiceStationTopData(bean);
                    }

                });
    }

    @Override
    public void getRankDealerPraise(int id) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getRankDealerPraise(id)
                .compose(RxTransformer.<RankPraiseBean>requestCompose())
                .subscribe(new RxCallBack<RankPraiseBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(RankPraiseBean bean) {
                        // The praise response is ignored; fetching the dealer top list again gives
                        // the view the updated praise counts and praised flags.
                        getRankDealerTopData();
                    }

                });
    }

    @Override
    public void getRankServiceStationPraise(int id) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getRankServiceStationPraise(id)
                .compose(RxTransformer.<RankPraiseBean>requestCompose())
                .subscribe(new RxCallBack<RankPraiseBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(RankPraiseBean bean) {
                        // Same refresh pattern as the dealer praise, but it reloads the
                        // service-station top list.
                        getRankServiceStationTopData();

                    }

                });
    }


}
