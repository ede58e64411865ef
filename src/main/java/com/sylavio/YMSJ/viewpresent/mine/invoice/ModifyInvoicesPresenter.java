/*
 * Implements the invoice-edit presenter with RxJava over Retrofit. Each method builds the matching
 * InvoiceService or PersonalInformationService call, runs it on a new thread and delivers the
 * result to the View on the Android main thread. Every subscription is added to one
 * CompositeDisposable, and unSubscribe clears it before dropping the View reference, so pending
 * requests are cancelled when the screen goes away. The six invoice calls share one callback
 * shape: show a loading dialog on subscribe, forward success, call View.onFailed on error or
 * failure, and dismiss the dialog on completion. The image upload compresses the file first and
 * uses a lighter callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.sylavio.YMSJ.data.InvoiceService;
import com.sylavio.YMSJ.data.PersonalInformationService;
import com.sylavio.YMSJ.data.beans.InvoicesEditBean;
import com.sylavio.YMSJ.data.beans.ModifyInvoicesParams;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.util.ImageViewTool;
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

public class ModifyInvoicesPresenter implements ModifyInvoicesContract.Presenter{
    /**
     * Set in the constructor and nulled by unSubscribe; the onSuccess handlers check it for null
     * before forwarding a result.
     */
    private ModifyInvoicesContract.View mView;
    /**
     * Holds the Disposable of every request, added in onSubscribe; clear() disposes them all but
     * leaves the container usable for later requests.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The presenter stays bound to one View for its life, and the same reference is also handed to
     * each RxCallBack.
     */
    public ModifyInvoicesPresenter(ModifyInvoicesContract.View view){
        mView=view;
        compositeDisposable=new CompositeDisposable();
    }
    /**
     * Does nothing on subscribe; a request starts only when the View calls one of the request
     * methods.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing first disposes in-flight requests, so their callbacks stop before the View
        // reference is removed.
        compositeDisposable.clear();
        mView=null;
    }

    /**
     * Loads an existing application for editing; the arguments go straight to
     * InvoiceService.getApplyEdit, and the result reaches View.getApplyEditSuccess.
     */
    @Override
    public void getApplyEdit(String mergeNum,String applyNum,int type) {
        // Each call creates a service proxy from the RetrofitUtil singleton.
        // subscribeOn(Schedulers.newThread()) runs the request on a fresh thread, and observeOn
        // moves every callback to the main thread, where View methods can touch the UI.
        RetrofitUtil.getInstance().create(InvoiceService.class)
                .getApplyEdit(mergeNum,applyNum,type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<InvoicesEditBean>(mView) {
                    @Override
                    public void onSuccess(InvoicesEditBean data) {
                        if(mView != null){
                            mView.getApplyEditSuccess( data );
                        }
                    }

                    // RxJava calls this on the subscribing thread during subscribe(), before any
                    // result arrives, so the dialog shows at once and the Disposable is registered
                    // before the request can finish.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }
                    // The base RxCallBack handling runs before View.onFailed, so whatever it does
                    // for errors happens first.
                    @Override
                    public void onError(Throwable throwable) {
                        // The message is only the throwable's toString, so the stack trace is not
                        // logged.
                        LogUtil.w("onError",""+throwable.toString());
                        super.onError(throwable);
                        mView.onFailed();
                    }

                    // A failure reported by RxCallBack with a code and message rather than a
                    // thrown error; it is logged and mapped to the same View.onFailed as onError,
                    // so the View cannot tell the two apart.
                    @Override
                    public void onFailed(int requestCode, String msg) {
                        super.onFailed(requestCode, msg);
                        LogUtil.w("onFailed",requestCode+"    "+msg);
                        mView.onFailed();
                    }
                    // Under RxJava's observer contract, onComplete follows only a stream that
                    // ended without error, so this dismissal does not run after onError; the error
                    // path in this class calls only View.onFailed.
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same flow as getApplyEdit but through InvoiceService.getPublicApplyEdit; the result goes to
     * the same View.getApplyEditSuccess, so the View has to track which variant it requested.
     */
    @Override
    public void getPublicApplyEdit(String mergeNum, String applyNum, int applyType) {
        RetrofitUtil.getInstance().create(InvoiceService.class)
                .getPublicApplyEdit(mergeNum,applyNum,applyType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<InvoicesEditBean>(mView) {
                    @Override
                    public void onSuccess(InvoicesEditBean data) {
                        if(mView != null){
                            mView.getApplyEditSuccess( data );
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.w("onError",""+throwable.toString());
                        super.onError(throwable);
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        super.onFailed(requestCode, msg);
                        LogUtil.w("onFailed",requestCode+"    "+msg);
                        mView.onFailed();
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Third load variant, via getNewhomeApplyEdit; its callbacks are identical to getApplyEdit, so
     * changing the callback handling means editing each copy.
     */
    @Override
    public void getNewhomeApplyEdit(String mergeNum, String applyNum, int applyType) {
        RetrofitUtil.getInstance().create(InvoiceService.class)
                .getNewhomeApplyEdit(mergeNum,applyNum,applyType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<InvoicesEditBean>(mView) {
                    @Override
                    public void onSuccess(InvoicesEditBean data) {
                        if(mView != null){
                            mView.getApplyEditSuccess( data );
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.w("onError",""+throwable.toString());
                        super.onError(throwable);
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        super.onFailed(requestCode, msg);
                        LogUtil.w("onFailed",requestCode+"    "+msg);
                        mView.onFailed();
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Submits the edited application; the response is typed Void, so success calls
     * View.invoicesApplySuccess with no data.
     */
    @Override
    public void invoicesApplyAmend(ModifyInvoicesParams params) {
        RetrofitUtil.getInstance().create(InvoiceService.class)
                .invoicesApplyAmend(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSuccess(Void data) {
                        if(mView != null){
                            mView.invoicesApplySuccess();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.w("onError",""+throwable.toString());
                        super.onError(throwable);
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        super.onFailed(requestCode, msg);
                        LogUtil.w("onFailed",requestCode+"    "+msg);
                        mView.onFailed();
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Amend variant through public_invoicesApplyAmend, with the same Void callback and the same
     * View.invoicesApplySuccess as invoicesApplyAmend.
     */
    @Override
    public void publicInvoicesApplyAmend(ModifyInvoicesParams params) {
        RetrofitUtil.getInstance().create(InvoiceService.class)
                .public_invoicesApplyAmend(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSuccess(Void data) {
                        if(mView != null){
                            mView.invoicesApplySuccess();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.w("onError",""+throwable.toString());
                        super.onError(throwable);
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        super.onFailed(requestCode, msg);
                        LogUtil.w("onFailed",requestCode+"    "+msg);
                        mView.onFailed();
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });

    }

    /**
     * Amend variant through newhome_invoicesApplyAmend; its handling matches the other two amend
     * calls.
     */
    @Override
    public void newHomeInvoicesApplyAmend(ModifyInvoicesParams params) {
        RetrofitUtil.getInstance().create(InvoiceService.class)
                .newhome_invoicesApplyAmend(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSuccess(Void data) {
                        if(mView != null){
                            mView.invoicesApplySuccess();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.w("onError",""+throwable.toString());
                        super.onError(throwable);
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        super.onFailed(requestCode, msg);
                        LogUtil.w("onFailed",requestCode+"    "+msg);
                        mView.onFailed();
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });

    }

    /**
     * Uploads a compressed copy of the image. Unlike the other calls, it shows no loading dialog.
     * It is added to compositeDisposable, so unSubscribe cancels it. It never calls
     * View.onFailed, so errors reach only the base RxCallBack handling.
     */
    @Override
    public void uploadBusinessLicense(File file) {
        //压缩照片
        File outputFile = ImageViewTool.compressBitmap(file.getPath());
        //封装参数
        RequestBody requestBody= RequestBody.create(MediaType.parse("multipart/form-data"), outputFile);
        // The body holds the compressed file, but the form part named file takes the original
        // file's name, so the server sees the original filename.
        MultipartBody.Part body= MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        // Goes through PersonalInformationService.upLoadPicture rather than InvoiceService, with
        // the same new-thread and main-thread setup as the invoice calls.
        RetrofitUtil.getInstance()
                .create(PersonalInformationService.class)
                .upLoadPicture(body,1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView){
                    // Registered for cancelling, but not shown with a dialog.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean data) {
                        // Kept as a guard in case the upload finishes after the View is gone.
                        if(mView != null){
                            mView.uploadBusinessLicenseSuccess(data);
                        }
                    }
                });
    }
}
