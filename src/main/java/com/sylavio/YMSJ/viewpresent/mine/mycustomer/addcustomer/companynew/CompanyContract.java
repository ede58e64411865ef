/*
 * Defines the calls between the company customer list screens and their presenter. The view
 * receives customer list results, an add-success signal and the list of sub-accounts. The
 * presenter offers paged and unpaged customer loading, sub-account loading, a city picker and
 * adding a personal customer.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew;

import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.sylavio.YMSJ.data.beans.PersonalCustomerBody;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface CompanyContract {
    interface View extends BaseView<Presenter> {
        void customerCallBack(MyCustomerResponseBean bean);
        void addPersonalCustomerSuccess();
        void getCustomerCallback(MyCustomerBeans bean);
        void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data);
    }

    interface Presenter extends BasePresenter {
        /***
         * 获取个人客户列表
         */
        void getCustomerList(int pageNum, int pageSize, int userId, String key,
                             int tag,Integer mark,String account,int type);

        /**
         * 显示城市选择框
         */
        void ShowPickerView();

        /**
         * 添加个人客户
         */
        void addCustomers(PersonalCustomerBody body);

        /**
         * 新增我的客户接口
         */
        void getCustomer(Integer userId, Integer accountType,Integer subUserId);
        /**
         * Unlike getCustomer, this takes no sub-user id; CompanyFragmentAdd calls it with the type
         * read from its host intent.
         */
        void getCustomer1(Integer userId, Integer accountType);
        void getChildAccount(int mid);
    }
}
