/*
 * Declares the view and presenter roles for the agreement list: the presenter loads a page of
 * agreements and hands the bean to the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.deal;

import com.sylavio.YMSJ.data.beans.DealBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface DealContract {
    interface View extends BaseView<Presenter>{
        void listCallBack(DealBean dealBean);
    }

    interface Presenter extends BasePresenter{
        void getDealList(Integer pageNum, Integer pageSize, Integer contentMode);
    }
}
