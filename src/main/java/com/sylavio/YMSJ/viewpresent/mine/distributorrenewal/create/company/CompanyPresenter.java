/*
 * Uploads a chosen image to the server. The presenter compresses the file, wraps it as a multipart
 * form part named image, and posts it through the Retrofit service on a new thread. The reply is
 * handed to the view on the main thread. Each subscription is kept in a shared
 * CompositeDisposable, so unSubscribe can cancel pending uploads before it drops the view
 * reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company;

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

public class CompanyPresenter implements CompanyContract.Presenter {
    private CompanyContract.View mView;
    private CompositeDisposable compositeDisposable;//用于管理RxJava被观察者

    public CompanyPresenter(CompanyContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Clearing first disposes pending requests, so onSuccess, which calls mView without a null
        // check, is not delivered after mView is set to null below.
        compositeDisposable.clear();
        mView = null;
    }

    /**
     * 上传营业执照
     *
     * @param file
     */
    @Override
    public void upCompany(File file) {
        //图片压缩
        File compressedImageFile = ImageViewTool.compressBitmap(file.getPath());
        // The body carries the compressed file's bytes, while the part below keeps the original
        // file's name, so the server receives the name the user picked.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);//RequestBody转换 requestBody
        MultipartBody.Part bodypart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        RetrofitUtil.getInstance().create(PersonalInformationService.class).upCompany(bodypart)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean data) {
                        mView.upCompanySuccess(data);
                    }

                });

    }

}
