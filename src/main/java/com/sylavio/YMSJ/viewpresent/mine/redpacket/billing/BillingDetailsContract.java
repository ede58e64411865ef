/*
 * Pairs a presenter type and a view type for the billing details screen; neither adds anything to
 * its base interface.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.billing;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * 红包账单明细
 */
public interface BillingDetailsContract {

    interface Presenter extends BasePresenter { }

    interface View extends BaseView<BillingDetailsContract.Presenter> { }
}
