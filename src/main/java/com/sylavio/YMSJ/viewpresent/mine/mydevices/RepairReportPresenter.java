/*
 * Runs the repair report screen's network calls: uploading one fault photo as a multipart form,
 * fetching the list of repair causes, and submitting a filled report. Each call builds its service
 * through RetrofitUtil and works on a new thread. Results arrive on the Android main thread in an
 * RxCallBack subclass that forwards success to the view. Every subscription goes into one
 * CompositeDisposable, so unSubscribe can cancel requests in flight and then drop the view.
 * Success callbacks check the view for null because a reply may still arrive after that.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import com.sylavio.YMSJ.data.DeviceService;
import com.sylavio.YMSJ.data.PersonalInformationService;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RepairCauseListBean;
import com.sylavio.YMSJ.data.beans.ReportRepairParams;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RepairReportPresenter implements RepairReportContract.Presenter {
    private RepairReportContract.View mView;
    /**
     * Holds the Disposable of every request started here. Clearing it in unSubscribe cancels them
     * but keeps the container usable for later calls.
     */
    private CompositeDisposable compositeDisposable;

    public RepairReportPresenter(RepairReportContract.View mView) {
        this.mView = mView;
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Pending requests are cancelled before the view is dropped, so their callbacks stop
        // running.
        compositeDisposable.clear();
        mView=null;
    }

    @Override
    public void upPicture(File imgFile, String imgUrl, int requestCode) {

        //创建RequestBody对象
        RequestBody userInfo = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);//将该文件的数据打包成RequestBody对象
        //包装数据
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(), userInfo);
        // The file goes up as a multipart part named "file" with the file's own name, and no
        // loading dialog is shown here. imgUrl and requestCode are not sent; they are handed back
        // unchanged in upPictureSuccess so the view can match the reply to the local image.
        RetrofitUtil.getInstance().create(PersonalInformationService.class)
                .upLoadPicture(part, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets unSubscribe cancel this upload.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean data) {
                        // mView is null once unSubscribe has run, so a late reply is dropped.
                        if (mView != null)
                            mView.upPictureSuccess(data,imgUrl,requestCode);
                    }
                });
    }

    @Override
    public void getRepairCauseList() {
        // Opens a loading dialog when the request starts and closes it in onComplete. The result
        // goes to the view, which builds the cause picker from it.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getRepairCauseList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RepairCauseListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RepairCauseListBean data) {
                        if (mView != null)
                        mView.getRepairCauseListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Logs the throwable, then lets RxCallBack's own error handling run.
                        LogUtil.w("onError",""+t.toString());
                        super.onError(t);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The base failure handling runs first, then the server code and message
                        // are logged.
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed",code+"    "+msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void submitRepairCause(ReportRepairParams params) {
        // Same flow as getRepairCauseList, but the server returns no body, so the view receives a
        // Void value on success.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .submitRepairCause(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (mView != null)
                            mView.submitRepairCauseSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.w("onError",""+t.toString());
                        super.onError(t);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed",code+"    "+msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

}
