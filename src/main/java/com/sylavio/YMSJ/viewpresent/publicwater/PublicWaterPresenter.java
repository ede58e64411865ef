/*
 * Connects the public hot water screens to the backend: each request method gets a CommonService
 * proxy from RetrofitUtil (StoreRequestService for ad uploads), runs the call and hands the
 * returned bean to a matching method on the View. Every request subscribes with an RxCallBack
 * built on the View and registers its Disposable in the shared compositeDisposable during
 * onSubscribe, so unSubscribe can cancel all unfinished requests at once. Failure handling differs
 * by method: some forward a message to onFailed, some pass null to the success callback, some only
 * log, and the rest leave it to RxCallBack.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.BotOrderBean;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordDetailBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicUserAccountBean;
import com.sylavio.YMSJ.data.beans.PublicWaterUnitPriceBean;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.sylavio.YMSJ.data.beans.RechargeOrderParams;
import com.sylavio.YMSJ.data.beans.RechargeOrderQuery;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 公共热水页-的Presenter
 */

public class PublicWaterPresenter implements PublicWaterContract.Presenter {

  /**
   * Receives every result and loading dialog call; it is never reset, so a response that arrives
   * before unSubscribe still reaches this view.
   */
  private PublicWaterContract.View mView;

  /**
   * clear disposes every stored request but leaves the container open, so requests made after
   * unSubscribe are still tracked; dispose would instead make later add calls dispose them at
   * once.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();  //管理多个Disposalbe ,一次性取消观察者

  public PublicWaterPresenter(PublicWaterContract.View view) {
    this.mView = view;
  }

  /**
   * Cancels each request that has not yet finished, so its later result or failure does not reach
   * mView; the presenter can keep issuing requests afterwards.
   */
  public void unSubscribe() {
    //清除规定的订阅事件
    compositeDisposable.clear();
  }

  /**
   * Left empty: no data is loaded up front, and each request runs only when its own method is
   * called.
   */
  @Override
  public void subscribe() {

  }

  /**
   * Loads one page of device consumption records, ten per page, filtered by device number, pay
   * time and pay type; a server failure passes its message to onFailed and a thrown error passes
   * an empty string.
   */
  @Override
  public void getConsumeRecordList(int pageNum, String deviceNumber,
                                   String payTime, int payType) {
    // newThread starts a fresh thread for each call, and observeOn moves the callbacks back to the
    // Android main thread so the View can update its widgets directly; every method below except
    // adOperateUpload repeats this pair.
    RetrofitUtil.getInstance().create(CommonService.class)
            .getConsumeRecordList(pageNum, 10, deviceNumber, payTime, payType)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<DeviceConsumeRecordListBean>(mView) {
                           @Override
                           public void onSubscribe(Disposable d) {
                             // Registering the Disposable here is what lets unSubscribe cancel
                             // this request; each callback below repeats the step.
                             compositeDisposable.add(d);
                           }

                           @Override
                           public void onSuccess(DeviceConsumeRecordListBean consumeRecord) {
                             // The presenter keeps no page state; the caller supplies pageNum on
                             // each call and the bean goes to the View unchanged.
                             mView.getConsumeRecordListSuccess(consumeRecord);
                           }

                           @Override
                           public void onFailed(int requestCode, String result) {
                             // The RxCallBack base handling runs first, then the View is told.
                             super.onFailed(requestCode, result);
                             mView.onFailed(result);
                           }

                           @Override
                           public void onError(Throwable e) {
                             super.onError(e);
                             // No message is available on this path, so the View receives an empty
                             // string.
                             mView.onFailed("");
                           }
                         }

            );

  }



  /**
   * Fetches the user's account information; only success is handled here, and failures are left to
   * RxCallBack.
   */
  @Override
  public void getUserAccountInfo() {
    RetrofitUtil.getInstance().create(CommonService.class)
            .getUserAccountInfo()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<PublicUserAccountBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(PublicUserAccountBean bean) {
                mView.getUserAccountInfo(bean);
              }
            });
  }

  /**
   * Binds the given card number; the result type is Void, which can only hold null, so the View
   * callback carries no data and only marks completion.
   */
  @Override
  public void bindWaterCard(String cardNo) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .bindWaterCard(cardNo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<Void>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(Void  data) {
                mView.unbindWaterCard(data);
              }
            });
  }

  /**
   * Unbinds the given card number; as with binding, the Void result carries no data to the View.
   */
  @Override
  public void unbindWaterCard(String cardNo) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .unbindWaterCard(cardNo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<Void>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(Void  data) {
                mView.unbindWaterCard(data);
              }
            });
  }

  /**
   * Fetches the recharge amount options; it takes no input and reports only success.
   */
  @Override
  public void rechargeMoneyList() {
    RetrofitUtil.getInstance().create(CommonService.class)
            .rechargeMoneyList()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<RechargeBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(RechargeBean data) {
                mView.rechargeMoneyList(data);
              }
            });
  }

  /**
   * Submits a recharge order built by the caller and passes the server's reply to the View.
   */
  @Override
  public void rechargeSubmit( RechargeOrderParams rechargeOrderParams) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .rechargeSubmit(rechargeOrderParams)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<RechargeSubmitBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(RechargeSubmitBean rechargeSubmitBean) {
                mView.rechargeSubmit(rechargeSubmitBean);
              }

              // Unlike most failure handlers in this class, this one does not call super, so only
              // the View sees the message and the RxCallBack base handling is skipped.
              @Override
              public void onFailed(int requestCode, String result) {
                mView.onFailed(result);
              }
            });
  }

  /**
   * Requests WeChat payment data for the recharge order described by unifiedOrder and passes the
   * PayResult to WeChatPayServiceSuccess.
   */
  @Override
  public void WeChatPayService(WxPayBean unifiedOrder ) {
    RetrofitUtil.getInstance().create(CommonService.class)
        .getPublicRechargeWxPay(unifiedOrder)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxCallBack<PayResult>(mView) {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(PayResult payResultBean) {
            mView.WeChatPayServiceSuccess(payResultBean);
          }
        });
  }

  /**
   * Same flow as WeChatPayService against the getPublicScanGetWaterWxPay endpoint; both report to
   * WeChatPayServiceSuccess, so the View cannot tell from the callback which request answered.
   */
  @Override
  public void getPublicScanGetWaterWxPay(WxPayBean unifiedOrder) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .getPublicScanGetWaterWxPay(unifiedOrder)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<PayResult>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(PayResult payResultBean) {
                mView.WeChatPayServiceSuccess(payResultBean);
              }
            });
  }

  /**
   * Queries the state of a WeChat payment for the given order data and reports it through
   * WeChatPayServiceStatusSuccess.
   */
  @Override
  public void WeChatPayServiceStatus(WxPayBean unifiedOrder) {
    RetrofitUtil.getInstance().create(CommonService.class)
        .getWxPayStatus(unifiedOrder)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxCallBack<PayResult>(mView) {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(PayResult payResultBean) {
            mView.WeChatPayServiceStatusSuccess(payResultBean);
          }
        });
  }


  /**
   * Loads one page of recharge records, ten per page, filtered by rechargeOrderQuery; failures
   * reach onFailed with the server message or an empty string.
   */
  @Override
  public void getRechargeRecordList(int currentPageNo,  RechargeOrderQuery rechargeOrderQuery) {
    // currentPageNo is sent as given; nothing here checks that it is positive.
    RetrofitUtil.getInstance().create(CommonService.class)
            .getRechargeRecordList(currentPageNo,10,rechargeOrderQuery)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<PublicRechargeRecordListBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }
              @Override
              public void onSuccess(PublicRechargeRecordListBean rechargeRecordListBean) {
                mView.getRechargeRecordList(rechargeRecordListBean);
              }

              @Override
              public void onFailed(int requestCode, String result) {
                super.onFailed(requestCode, result);
                mView.onFailed(result);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                mView.onFailed("");
              }
            });
  }


  /**
   * Loads one page of contracts; the page size here is 20, twice that of the other list requests.
   */
  @Override
  public void getMyContractList(int currentPageNo) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .getMyContractList(currentPageNo,20)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<MyContractListBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                // The loading dialog appears only for the first page: for currentPageNo 1 it is
                // shown, for page 2 and later nothing is shown.
                if(currentPageNo==1){
                  mView.showLoadingDialog();
                }

              }
              @Override
              public void onSuccess(MyContractListBean myContractListBean) {
                // The presenter stores no list; each page's bean goes to the View as received.
                mView.getMyConstarctList(myContractListBean);
              }

              @Override
              public void onFailed(int requestCode, String result) {
                super.onFailed(requestCode, result);
                mView.onFailed(result);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                mView.onFailed("");
              }

              // The dialog is closed only in onComplete, which the Observable contract never calls
              // after onError; onFailed and onError here do not dismiss it.
              @Override
              public void onComplete() {
                super.onComplete();
                mView.dismissLoadingDialog();
              }
            });
  }

  /**
   * 用水记录列表——公共热水
   */
  @Override
  public void getWaterRecordList(int currentPageNo) {
    // Loads one page of water use records, ten per page, with the same failure reporting as the
    // recharge record list.
    RetrofitUtil.getInstance().create(CommonService.class)
            .getWaterRecordList(currentPageNo,10)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<GetWaterRecordListBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(GetWaterRecordListBean getWaterRecordListBean) {
                mView.getWaterRecordList(getWaterRecordListBean);
              }

              @Override
              public void onFailed(int requestCode, String result) {
                super.onFailed(requestCode, result);
                mView.onFailed(result);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                mView.onFailed("");
              }
            });
  }

  /**
   * Fetches the detail of one water use record by its order number; only success is handled here.
   */
  @Override
  public void getWaterRecordDetail(String orderNo) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .getWaterRecordDetail(orderNo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<GetWaterRecordDetailBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(GetWaterRecordDetailBean getWaterRecordDetailBean) {
                mView.getWaterRecordDetail(getWaterRecordDetailBean);
              }
            });
  }

  @Override
  public void adOperateUpload(AdOperateParams adOperateParams) {
    // Uploads an ad operation through StoreRequestService; threading comes from
    // RxTransformer.requestCompose rather than explicit schedulers, and the View is not called on
    // success.
    RetrofitUtil.getInstance().create(StoreRequestService.class)
            .adOperateUpload(adOperateParams)
            .compose(RxTransformer.requestCompose())
            .subscribe(new RxCallBack<Void>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(Void data) {

              }
            });
  }

  /**
   * Binds WeChat pay using the given openId; the Void result carries no data to
   * bindWechatPaySuccess.
   */
  @Override
  public void bindWechatPay(String openId) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .bindWechatPay(openId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<Void>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(Void data) {
                mView.bindWechatPaySuccess(data);
              }
            });
  }

  /**
   * Asks the server for a card check and passes the Boolean answer straight to the View.
   */
  @Override
  public void cardCheck() {
    RetrofitUtil.getInstance().create(CommonService.class)
            .cardCheck()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<Boolean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(Boolean  data) {
                mView.cardCheck(data);
              }
            });
  }

  /**
   * Applies for a refund; amount is sent as the caller's string without parsing, together with the
   * refund type.
   */
  @Override
  public void refundApply(String amount, int type) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .refundApply(amount,type)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<Boolean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(Boolean  data) {
                mView.refundComplete(data);
              }

              @Override
              public void onFailed(int requestCode, String result) {
                super.onFailed(requestCode, result);
                // An empty message is passed even when the server sent one, so server failures and
                // thrown errors look the same to the View.
                mView.onFailed("");
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                mView.onFailed("");
              }
            });
  }

  /**
   * Loads one page of refund records, ten per page, reporting failures like the other paged lists.
   */
  @Override
  public void getRefundRecordList(int currentPageNo) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .getRefundRecordList(currentPageNo,10)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<PublicRefundRecordListBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(PublicRefundRecordListBean publicRefundRecordListBean) {
                mView.getRefundRecordList(publicRefundRecordListBean);
              }

              @Override
              public void onFailed(int requestCode, String result) {
                super.onFailed(requestCode, result);
                mView.onFailed(result);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                mView.onFailed("");
              }
            });
  }

  /**
   * Creates an order for the given device and passes the returned string to botOrderCreateSuccess;
   * on failure or error that same callback receives null, so the View must treat null as no order.
   */
  @Override
  public void botOrderCreate(String deviceNumber) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .botOrderCreate(deviceNumber)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<String>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                // Unlike getMyContractList, the loading dialog is shown on every call.
                mView.showLoadingDialog();
              }

              @Override
              public void onSuccess(String data) {
                // data is the string the server returned for the new order.
                mView.botOrderCreateSuccess(data);
              }

              @Override
              public void onComplete() {
                super.onComplete();
                mView.dismissLoadingDialog();
              }

              @Override
              public void onFailed(int requestCode, String result) {
                super.onFailed(requestCode, result);
                // Failure paths close the dialog themselves and then report null; the success path
                // relies on onComplete to close it.
                mView.dismissLoadingDialog();
                mView.botOrderCreateSuccess(null);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoadingDialog();
                mView.botOrderCreateSuccess(null);
              }
            });
  }

  /**
   * Fetches an order by number; failures go only to RxCallBack's handling, so the View gets no
   * callback when this request fails.
   */
  @Override
  public void getBotOrder(String orderNo) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .getBotOrder(orderNo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<BotOrderBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }


              @Override
              public void onSuccess(BotOrderBean botOrderBean) {
                // Only a successful response reaches the View here.
                mView.botOrderInfoSuccess(botOrderBean);
              }

              @Override
              public void onComplete() {
                super.onComplete();
              }

              @Override
              public void onFailed(int requestCode, String result) {
                super.onFailed(requestCode, result);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
              }
            });
  }

  /**
   * Fetches the current unpaid order. A server failure is only logged and the View hears nothing,
   * while a thrown error is logged and reported as a null UnpaidOrderBean.
   */
  @Override
  public void getUnpaidOrder() {
    RetrofitUtil.getInstance().create(CommonService.class)
        .getUnpaidOrder()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxCallBack<UnpaidOrderBean>(mView) {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }


          @Override
          public void onSuccess(UnpaidOrderBean unpaidOrderBean) {
            mView.getUnpaidOrderSuccess(unpaidOrderBean);
          }

          @Override
          public void onFailed(int requestCode, String result) {
            super.onFailed(requestCode, result);
            // Concatenating with an empty string turns a null result into the text null, so the
            // log call always gets a string.
            LogUtil.e("onFailed",""+result);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            LogUtil.e("onError",""+e.toString());
            // The View's success callback doubles as the error signal here, so it must accept
            // null.
            mView.getUnpaidOrderSuccess(null);
          }
        });
  }

  /**
   * Fetches the unit price for a device with the same split as getUnpaidOrder: server failures are
   * only logged, thrown errors reach the View as null.
   */
  @Override
  public void getUnitPrice(String deviceNumber) {
    RetrofitUtil.getInstance().create(CommonService.class)
            .getUnitPrice(deviceNumber)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<PublicWaterUnitPriceBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }


              @Override
              public void onSuccess(PublicWaterUnitPriceBean unitPriceBean) {
                mView.getPublicWaterUnitPriceSuccess(unitPriceBean);
              }

              @Override
              public void onFailed(int requestCode, String result) {
                super.onFailed(requestCode, result);
                LogUtil.e("onFailed",""+result);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("onError",""+e.toString());
                mView.getPublicWaterUnitPriceSuccess(null);
              }
            });
  }

  /**
   * Passes the companyUnReadCount result to unRead with tag 2; systemUnReadCount uses tag 1, so
   * the View tells the two counts apart only by this number.
   */
  @Override
  public void companyUnReadCount() {
    RetrofitUtil.getInstance().create(CommonService.class)
            .companyUnReadCount()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<UnReadCountNewsBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }
              @Override
              public void onSuccess(UnReadCountNewsBean unReadCountNewsBean) {
                mView.unRead(unReadCountNewsBean,2);
              }

            });
  }

  /**
   * Same as companyUnReadCount but for the systemUnReadCount endpoint, reported with tag 1.
   */
  @Override
  public void systemUnReadCount() {
    RetrofitUtil.getInstance().create(CommonService.class)
            .systemUnReadCount()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxCallBack<UnReadCountNewsBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }
              @Override
              public void onSuccess(UnReadCountNewsBean unReadCountNewsBean) {
                mView.unRead(unReadCountNewsBean,1);
              }

            });
  }


}
