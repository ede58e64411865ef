/*
 * Extends RxCallBack for refreshable screens, so checkDataView runs on the view before the base
 * error or completion handling.
 */
package com.sylavio.YMSJ.util.net;

import com.valviren.appframe.base.BaseRefreshView;

public abstract class RxRefreshCallBack<T> extends RxCallBack<T> {

    /**
     * Unlike the base class, this field is used without a null check, so the constructor needs a
     * non-null view.
     */
    private BaseRefreshView mView;

    public RxRefreshCallBack(BaseRefreshView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void onError(Throwable e) {
        mView.checkDataView();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        mView.checkDataView();
        super.onComplete();
    }

}
