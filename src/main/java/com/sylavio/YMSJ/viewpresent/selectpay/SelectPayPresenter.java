/*
 * Sends the payment-selection screen's network requests and hands each parsed result back to the
 * view. Every request method follows one pattern: build a service from the shared Retrofit
 * instance, run the call on a new thread, deliver on the Android main thread, register the
 * subscription in the shared CompositeDisposable, and forward the success value to the matching
 * view callback. unSubscribe disposes every registered request and drops the view, so it belongs
 * last; request methods need a live view and should not be called after it. The upload path first
 * compresses the image and wraps it as a multipart part.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import com.sylavio.YMSJ.data.AlipayBean;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.MyOrderRequestService;
import com.sylavio.YMSJ.data.PersonalInformationService;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each request builds its RxCallBack with the view as it stands at call time, so the view field
 * must be set whenever a request starts.
 */
public class SelectPayPresenter implements SelectPayContract.Presenter {
    /**
     * Set by the constructor and cleared by unSubscribe; each onSuccess reads this field when the
     * result arrives, not when the request was made.
     */
    private SelectPayContract.View mView;
    /**
     * Collects the Disposable of every request through each callback's onSubscribe, so all
     * in-flight calls can be cancelled together.
     */
    private CompositeDisposable compositeDisposable;

    public SelectPayPresenter(SelectPayContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes every tracked request but leaves the container able to accept new ones;
        // disposing first means no onSuccess runs against the view that is nulled on the next
        // line.
        compositeDisposable.clear();
        mView = null;
    }


    /**
     * 微信重新支付(唤起)
     */
    @Override
    public void WeChatPayService(WxPayBean unifiedOrder) {
        // Creates a fresh service proxy per call; the request runs on its own new thread and the
        // result is switched to the main thread because the view callback updates the UI.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getWxPay(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets unSubscribe cancel this request while it is still
                        // pending.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult s) {
                        mView.WeChatPayServiceSuccess(s);
                    }
                });
    }

    /**
     * 支付宝重新支付(唤起)
     */
    @Override
    public void AliPayService(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getAlipay(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult s) {
                        mView.AlipayServiceSuccess(s);
                    }
                });
    }

    /**
     * 微信重新支付(微信支付成功)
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
                    public void onSuccess(PayResult s) {
                        mView.WeChatPayServiceStatusSuccess(s);
                    }
                });
    }

    /**
     * 支付宝重新支付(支付成功)
     */
    @Override
    public void AliPayServiceStatus(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getAlipayStatus(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult s) {
                        mView.AlipayServiceStatusSuccess(s);
                    }
                });
    }

    /**
     * 物流天数
     */
    @Override
    public void getLogisticsDays() {
        RetrofitUtil.getInstance().create(MyOrderRequestService.class)
                .getLogisticsDays()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<TestBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(TestBean s) {
                        mView.LogisticsDaysSuccess(s);
                    }
                });
    }


    /**
     * 压缩图片上传
     */
    @Override
    public void upPicture(File file, final String url, final int requestCode) {
        // Compression runs synchronously on the calling thread, before the Rx chain switches
        // threads; the compressed file becomes the body while the part keeps the original file's
        // name.
        File FilePath = ImageViewTool.compressBitmap(file.getPath());
        //获取上传图片的内容
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), FilePath);
        // The part is sent under the form field "file", with the original name as its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitUtil.getInstance().create(PersonalInformationService.class)
                .upLoadPicture(part, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean fileDTO) {
                        // url and requestCode are passed back unchanged so the view can tell which
                        // upload this result answers.
                        mView.upPictureSuccess(fileDTO, url, requestCode);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

    /**
     * 到账分润签署合同调用
     */
    @Override
    public void signTheContract(String distributorOrderId) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .signTheContract(distributorOrderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult s) {
                        mView.signTheContractOnSuccess(s);
                    }
                });
    }

    /**
     * 查询合同状态
     */
    @Override
    public void CheckContractStatus(String orderId) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .checkContractStatus(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult s) {
                        mView.CheckContractStatusOnSuccess(s);
                    }
                });
    }


    /**
     * 构造body map
     */
    public Map<String, RequestBody> generateRequestBody(Map<String, String> requestDataMap) {
        // Wraps each string value as a form-data body under the same key; a null value becomes an
        // empty body rather than being skipped, so every key is kept. Example: {"a":"1","b":null}
        // yields two entries, with "b" carrying empty content.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : requestDataMap.keySet()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestDataMap.get(key) == null ? "" : requestDataMap.get(key));
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }
}
