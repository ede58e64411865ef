/*
 * Uploads a certificate image for an InformationContract view. upCompany compresses the file,
 * wraps it as a multipart part, sends it through PersonalInformationService on a new thread, and
 * hands the response bean to the view on the main thread. Each request's Disposable is collected
 * so unSubscribe can cancel uploads still pending before the view reference is dropped.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade;

import com.sylavio.YMSJ.data.PersonalInformationService;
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

public class InformationPresenter implements InformationContract.Presenter {

    private InformationContract.View mView;

    private CompositeDisposable compositeDisposable;

    public InformationPresenter(InformationContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {


    }

    @Override
    public void unSubscribe() {
        // clear disposes every pending upload but keeps the container usable, so this presenter
        // can still start new requests afterwards.
        compositeDisposable.clear();
        mView = null;

    }

    @Override
    public void upCompany(File certificate) {
        // The compressed copy supplies the uploaded bytes, while the part's file name below still
        // comes from the original certificate.
        File file = ImageViewTool.compressBitmap(certificate.getPath());
        // 压缩后的图片作为 multipart 的 "image" 字段上传
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", certificate.getName(), requestBody);
        RetrofitUtil.getInstance().create(PersonalInformationService.class).upCompany(part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets unSubscribe cancel an upload that is still in
                        // flight.
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean o) {
                        mView.upCompanySuccess(o);
                    }
                });
    }
}
