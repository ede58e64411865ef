/*
 * Stores the context, the view and a CompositeDisposable for the earnings screen. subscribe and
 * unSubscribe have empty bodies, so this presenter starts no work of its own.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class PerTotalPresenter implements PerTotalContract.Presenter {

    private Context mContext;

    private PerTotalContract.View mView;

    private CompositeDisposable compositeDisposable;

    public PerTotalPresenter(Context mContext, PerTotalContract.View mView) {

        this.mContext = mContext;
        this.mView = mView;

        compositeDisposable = new CompositeDisposable();

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void subscribe() {

    }


}
