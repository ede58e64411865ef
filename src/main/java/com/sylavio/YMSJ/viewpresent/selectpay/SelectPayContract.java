/*
 * Pairs the payment screen's success callbacks on the View side with the requests on the Presenter
 * side. In SelectPayActivity, the requestCode given to upPicture is expected back in
 * upPictureSuccess, where it picks the bank-transfer or POS page.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import com.sylavio.YMSJ.data.AlipayBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.io.File;

public interface SelectPayContract {
	interface View extends BaseView<Presenter> {

		void LogisticsDaysSuccess(TestBean bean);

		void WeChatPayServiceSuccess(PayResult payResult);

		void AlipayServiceSuccess(PayResult payResult);

		void CheckContractStatusOnSuccess(PayResult payResult);

		void signTheContractOnSuccess(PayResult payResult);

		void AlipayServiceStatusSuccess(PayResult payResult);

		void WeChatPayServiceStatusSuccess(PayResult payResult);

		/**
		 * url is what the bank or POS page receives, and info supplies the path posted on
		 * EventBus.
		 */
		void upPictureSuccess(ProductExpansionInfoPageBean info,String url, int requestCode);

	}

	interface Presenter extends BasePresenter {
		/**
		 * mSelectPath is the compressed file's path; SelectPayActivity passes the same path that
		 * file points to.
		 */
		void upPicture(File file, String mSelectPath, int requestCode);

		void AliPayService(AlipayBean alipayBean);

		void WeChatPayService(WxPayBean wxPayBean);

		void AliPayServiceStatus(AlipayBean alipayBean);

		void WeChatPayServiceStatus(WxPayBean wxPayBean);

		void CheckContractStatus(String transactionId);

		void getLogisticsDays();

		void signTheContract(String transactionId);

	}
}
