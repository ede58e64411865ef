/*
 * Issues the three network calls behind the system message list: fetch by receiver id, mark one
 * message read, and delete one message. Each request runs on a new thread, delivers on the main
 * thread and registers its subscription in one shared CompositeDisposable, so unSubscribe cancels
 * every pending call together. Results reach the view only through its callbacks; failures are
 * left to RxCallBack, which is handed the view.
 */
package com.sylavio.YMSJ.viewpresent.home.news;

import com.sylavio.YMSJ.data.NewsRequestService;
import com.sylavio.YMSJ.data.beans.NewsResponse;
import com.sylavio.YMSJ.data.beans.NewsResponseNew;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 系统消息：列表、标记已读、删除
 */
public class SystemNewsPresenter implements SystemNewsContract.Presenter {

    private SystemNewsContract.View view;
    /**
     * Holds every in-flight request; clear() disposes them but, unlike dispose(), keeps the
     * container usable for later calls.
     */
    private final CompositeDisposable compositeDisposable;

    public SystemNewsPresenter(SystemNewsContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Call when the view is being torn down so disposed requests no longer deliver callbacks
        // to it.
        compositeDisposable.clear();
    }

    @Override
    public void getSystemNews(Integer receiverId) {
        RetrofitUtil.getInstance().create(NewsRequestService.class)
                .messages(receiverId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<NewsResponseNew>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here, before any result arrives, is what lets unSubscribe
                        // cancel the request while it is still running.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<NewsResponseNew> data) {
                        view.updateSystemNewsData(data);
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete keeps whatever completion handling RxCallBack does;
                        // view.onComplete then stops the refresh spinner.
                        super.onComplete();
                        view.onComplete();
                    }
                });
    }

    @Override
    public void read(String id, int position) {
        RetrofitUtil.getInstance().create(NewsRequestService.class)
                .read(id, 0)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<NewsResponse>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(NewsResponse data) {
                        // Passes back the tapped position, although the fragment ignores it and
                        // reloads the whole list.
                        view.onReadSuccess(position);
                    }
                });
    }

    @Override
    public void deleteNews(String id, int position) {
        RetrofitUtil.getInstance().create(NewsRequestService.class)
                .deleteNews(id, 0)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<NewsResponse>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(NewsResponse data) {
                        // Only success is forwarded; a failed delete triggers no reload, so the
                        // list on screen stays as it was.
                        view.onDeleteSuccess(position);
                    }
                });
    }
}
