/*
 * Presenter for the operation statement screen. It keeps the context, the view and a disposable
 * container created in its constructor, and both of its subscribe hooks do nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class OperationStatementPresenter implements OperationStatementContract.Presenter{

    private Context mContext;
    private OperationStatementContract.View mView;
    private CompositeDisposable compositeDisposable;

    public OperationStatementPresenter(Context mContext, OperationStatementContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

}
