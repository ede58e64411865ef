/*
 * Declares the link between the personal-customer screens and their presenter: the Presenter
 * starts each request, and the View gets one callback per kind of result.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal;

import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.sylavio.YMSJ.data.beans.PersonalCustomerBody;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * 添加个人客户
 */
public interface AddPersonalContract {
    interface Presenter extends BasePresenter {
        void addCustomers(PersonalCustomerBody personalCustomerBody);

        void getCustomerList(int pageNum, int pageSize, int userId, String key, int tag, Integer mark, String account, int type);

        /**
         * In AddPersonalFragment, queryType 0 and 1 are sent with subDistributorId 0, and
         * queryType 2 is sent with the user id of the chosen child account.
         */
        void getCustomer(Integer userId, Integer queryType, Integer subDistributorId);

        void getCustomer1(Integer userId, Integer type);

        void ShowPickerView();

        void getChildAccount(int mid);
    }

    interface View extends BaseView<Presenter> {

        void addPersonalCustomerSuccess();

        void customerCallBack(MyCustomerResponseBean myCustomerResponseBean);

        /**
         * Receives the results of both getCustomer and getCustomer1.
         */
        void getCustomerCallback(MyCustomerBeans myCustomerBeans);

        /**
         * Receives the child accounts that AddPersonalFragment offers as filter choices.
         */
        void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data);
    }
}
