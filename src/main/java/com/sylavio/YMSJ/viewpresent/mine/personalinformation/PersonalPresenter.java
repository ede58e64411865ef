/*
 * Presenter for the personal-information screen. It fetches the user's profile, uploads a new head
 * image and submits edited profile fields through Retrofit services. Each request runs on a new
 * thread and delivers its result to the view on the main thread. Every subscription goes into one
 * CompositeDisposable, so the view's unSubscribe call cancels all requests still in flight. Only
 * onSuccess and onSubscribe are overridden here; each callback's other behaviour comes from
 * RxCallBack, which is constructed with the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.PersonalInformationService;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PersonnalInformationBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人中心，个人信息的presenter
 */

public class PersonalPresenter implements PersonalContract.Presenter {

    /**
     * Every request adds its subscription to compositeDisposable, so unSubscribe cancels
     * all pending requests.
     */
    private PersonalContract.View mView;

    /**
     * 解除请求
     */
    private CompositeDisposable compositeDisposable;

    public PersonalPresenter(PersonalContract.View view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear disposes every pending request but leaves the container usable, so this presenter
        // can still start new requests after unSubscribe.
        compositeDisposable.clear();
    }

    @Override
    public void getPersonInData(String id) {
        RetrofitUtil.getInstance().create(LoginRequestService.class).mine(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MineBean>(mView) {
                    @Override
                    public void onSuccess(MineBean bean) {
                        // The profile bean is handed unchanged to the view on the main thread.
                        mView.getPersonalDataCallback(bean);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here is what lets unSubscribe cancel this
                        // request.
                        compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void updataImagHead(File file) {

        // The image is compressed into a new file before upload, but the form part below still
        // takes its file name from the original file.
        File type1= ImageViewTool.compressBitmap(file.getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), type1);

        // The image is sent as a multipart form field named "file".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        RetrofitUtil.getInstance().create(PersonalInformationService.class).upLoadPicture(body , 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView){

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {
                       mView.upHeadSuccess(productExpansionInfoPageBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });

    }

    @Override
    public void upDataComplete(PersonnalInformationBean personnalInformationBean, int type) {
        // The type argument is not sent to the server; it is only handed back through
        // upDataSuccess so the view knows which edit finished.
        RetrofitUtil.getInstance().create(PersonalInformationService.class).uphead2(personnalInformationBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView){

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {
                        mView.upDataSuccess(type);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void subscribe() {

    }
}
