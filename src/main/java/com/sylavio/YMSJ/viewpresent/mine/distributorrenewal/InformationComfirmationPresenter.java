/*
 * Presenter for the information confirmation screen: it fetches personal data for a uid, uploads a
 * company image, submits the upgrade order and sends company details either for the first time or
 * again. Each method makes one Retrofit call on a new thread, observes on the main thread and
 * passes the success result to the View. Personal data goes through LoginRequestService, the image
 * through PersonalInformationService and the rest through CommonService. Disposables are pooled in
 * one CompositeDisposable that unSubscribe clears before nulling the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.PersonalInformationService;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PayResult;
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

public class InformationComfirmationPresenter implements InformationComfirmationContract.Presenter {
    /**
     * Read at the moment each result arrives, and null after unSubscribe.
     */
    private InformationComfirmationContract.View mView;
    private CompositeDisposable compositeDisposable;

    public InformationComfirmationPresenter(InformationComfirmationContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposing the pending requests before dropping the view keeps their success callbacks
        // from reaching a null reference.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getPersonInData(String uid) {
        // uid is passed through as is. Whatever the view returns from its callback is
        // ignored.
        RetrofitUtil.getInstance().create(LoginRequestService.class).mine(uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MineBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MineBean data) {
                        mView.getPersonalDataCallback(data);
                    }
                });

    }

    @Override
    public void upCompany(File file) {
        // A null file fails here with a NullPointerException, before any compression or request is
        // attempted.
        String path = file.getPath();
        // Compression runs synchronously on the calling thread; subscribeOn further down moves
        // only the network subscription, not this work.
        File mFile = ImageViewTool.compressBitmap(path);
        // The body is built from the compressed file, not the one passed in, so the compressed
        // bytes are what get uploaded.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
        // The form field is named image and its filename comes from the original file: for
        // /sdcard/a.jpg the part carries filename a.jpg, whatever name the compressed file has.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        RetrofitUtil.getInstance().create(PersonalInformationService.class).upCompany(body)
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

    @Override
    public void upLoadComPanyInfo(EnterpriseInformationConfirmMainBean mainBean) {
        // The service replies with a PayResult, but onSuccess below discards it and signals
        // completion with no data.
        RetrofitUtil.getInstance().create(CommonService.class).upLoadCompanyInfo(mainBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        mView.upLoadComPanyInfoSuccess();
                    }
                });
    }

    @Override
    public void upGradeDistributorOrder(DistributorBean orders) {
        // Same request and callback shape as the upgrade call in DistributorRenewalPresenter, here
        // reported through this screen's View.
        RetrofitUtil.getInstance().create(CommonService.class).upGradeDistributorOrder(orders)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorListBean data) {
                        mView.upGradeOnSuccess(data);
                    }
                });
    }

    @Override
    public void upLoadComPanyInfoAgain(EnterpriseInformationConfirmMainBean mainBean) {
        // The repeat submission posts the same bean type to a separate service method and, unlike
        // the first upload, passes the returned PayResult on to the view.
        RetrofitUtil.getInstance().create(CommonService.class).upLoadCompanyInfoAgain(mainBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        mView.upLoadComPanyInfoAgainSuccess(data);
                    }
                });
    }
}
