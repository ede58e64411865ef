/*
 * Pairs the dealer list presenter and view. The presenter takes the page and filter values in
 * getDealerList and shows the address picker. The view receives a result page in customerCallBack
 * and the three area parts in getAddressData.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import com.sylavio.YMSJ.data.beans.MyDealerResponseBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface MyDealerContract {

    interface Presenter extends BasePresenter {

        void getDealerList(int pageNum, int pageSize, Integer mid, String key, Integer distributorType, String province, String city, String region);
        /**
         * 显示选择器
         */
        void showPickerAddress();

    }

    interface View extends BaseView<Presenter> {
        void customerCallBack(MyDealerResponseBean myDealerResponseBean);
        /**
         * 获取地址数据
         *
         * @param province 省
         * @param city     市
         * @param county   县
         */
        void getAddressData(String province, String city, String county);
    }
}
