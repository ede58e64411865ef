/*
 * Pairs a view with a presenter for a detail screen: the presenter's getReading takes an id, and
 * the view's getReadingOnSuccess is called once that request succeeds.
 */
package com.sylavio.YMSJ.viewpresent.find.finddetail;

import android.content.Context;

import com.sylavio.YMSJ.custom.CanScrollView;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface FindVideoCenterDetailContract {


    interface View extends BaseView<Presenter> {
        Context getContext();

        CanScrollView getScrollView();

        void getReadingOnSuccess();
    }

    interface Presenter extends BasePresenter {

        void getReading(int liveId);

    }
}
