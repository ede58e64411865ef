/*
 * Presenter for the invoice screens that sends each invoice request through a Retrofit service
 * proxy and passes the outcome to the view. Every request method follows the same path: it builds
 * the service from the RetrofitUtil singleton, runs the call on a new thread and delivers the
 * callbacks on the Android main thread through an RxCallBack subclass. The only state the
 * callbacks share is the view reference and the CompositeDisposable. Each subscription registers
 * itself in that composite, so the caller constructs the presenter with a view, issues requests
 * and calls unSubscribe when the view goes away.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.sylavio.YMSJ.data.InvoiceService;
import com.sylavio.YMSJ.data.PersonalInformationService;
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RenewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.WritrInvoicesKtParams;
import com.sylavio.YMSJ.data.beans.WritrInvoicesParams;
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

public class InvoicesPresenter implements InvoicesContract.Presenter {

    /**
     * Target of every callback; unSubscribe sets it to null, which is why the success handlers
     * check it before use.
     */
    private InvoicesContract.View mView;
    /**
     * Collects the Disposable of every request, so one clear() in unSubscribe cancels all requests
     * still in flight.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The composite is created here rather than lazily because every onSubscribe adds to it
     * without a null check.
     */
    public InvoicesPresenter(InvoicesContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Clears the disposables first, so in-flight requests are cancelled, and then drops the view
     * reference.
     */
    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
        mView = null;
    }

    /**
     * Nothing starts on subscribe; each request is started by its own method.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Loads one page of the order list and hands it to the view's orderListResponse overload for
     * NewInvoiceOrderList.
     */
    @Override
    public void getNewInvoiceOrderList(int pageNum, int pageSize) {
        // subscribeOn(Schedulers.newThread()) runs the request on a new thread, and
        // observeOn(mainThread) delivers every callback on the UI thread, where the view may be
        // touched.
        RetrofitUtil.getInstance().create(InvoiceService.class).newInvoiceOrderList(pageNum, pageSize).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<NewInvoiceOrderList>(mView) {


            // Runs when the subscription starts: registering d lets unSubscribe cancel this
            // request, and the loading dialog stays up until onComplete dismisses it.
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(NewInvoiceOrderList data) {
                // The view can be null here if unSubscribe ran before the response arrived.
                if (mView != null) {
                    mView.orderListResponse(data);
                }
            }


            // Transport or parsing errors are logged before the base handling runs, and then the
            // view is told the request failed.
            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            // Receives the code and message reported through RxCallBack; the base handling runs
            // first, then the pair is logged and the view is told of the failure.
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            // The loading dialog shown in onSubscribe is dismissed here.
            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }

    /**
     * Same flow as getNewInvoiceOrderList, but it calls the renew-list endpoint and the view
     * receives a RenewInvoiceOrderList through its matching orderListResponse overload.
     */
    @Override
    public void getRenewInvoiceOrderList(int pageNum, int pageSize) {
        RetrofitUtil.getInstance().create(InvoiceService.class).renewInvoiceOrderList(pageNum, pageSize).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<RenewInvoiceOrderList>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(RenewInvoiceOrderList data) {
                if (mView != null) {
                    mView.orderListResponse(data);
                }
            }


            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }


    /**
     * Submits the invoice form; the response body is Void, so success carries no data and only
     * triggers invoicesApplySuccess.
     */
    @Override
    public void invoicesApply(WritrInvoicesParams writrInvoicesParams) {
        RetrofitUtil.getInstance().create(InvoiceService.class).invoicesApply(writrInvoicesParams).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<Void>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void data) {
                if (mView != null) {
                    mView.invoicesApplySuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }

    /**
     * Same flow as invoicesApply(WritrInvoicesParams), but it posts to the service's
     * publicInvoicesApply endpoint.
     */
    @Override
    public void publicInvoicesApply(WritrInvoicesParams writrInvoicesParams) {
        RetrofitUtil.getInstance().create(InvoiceService.class).publicInvoicesApply(writrInvoicesParams).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<Void>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void data) {
                if (mView != null) {
                    mView.invoicesApplySuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }

    /**
     * Overload for WritrInvoicesKtParams. It is sent through the service's publicInvoicesApply
     * method, not invoicesApply, and reports success through the same invoicesApplySuccess
     * callback.
     */
    @Override
    public void invoicesApply(WritrInvoicesKtParams writrInvoicesParams) {
        RetrofitUtil.getInstance().create(InvoiceService.class).publicInvoicesApply(writrInvoicesParams).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<Void>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void data) {
                if (mView != null) {
                    mView.invoicesApplySuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }

    /**
     * Posts the form to newHomeInvoicesApply; loading, failure and success handling match the
     * other apply methods.
     */
    @Override
    public void newHomeInvoicesApply(WritrInvoicesParams writrInvoicesParams) {
        RetrofitUtil.getInstance().create(InvoiceService.class).newHomeInvoicesApply(writrInvoicesParams).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<Void>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void data) {
                if (mView != null) {
                    mView.invoicesApplySuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }
    /**
     * Uploads an image of the business license as a multipart request through
     * PersonalInformationService and passes the returned bean to uploadBusinessLicenseSuccess.
     */
    @Override
    public void uploadBusinessLicense(File file) {
        // The image at the given path is compressed first, so the bytes sent are those of
        // compressFile, not of the original file.
        File compressFile = ImageViewTool.compressBitmap(file.getPath());
        // Wraps the compressed file as the part body with the multipart/form-data media type.
        RequestBody imgFileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
        // The form field is named "file", and the part takes the original file's name even though
        // its content is the compressed copy.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), imgFileRequestBody);
        // The second argument to upLoadPicture is passed through as the literal 1.
        RetrofitUtil.getInstance().create(PersonalInformationService.class).upLoadPicture(filePart,1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    // This upload registers its disposable so that unSubscribe cancels it, but it
                    // shows no loading dialog.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    // Unlike the other handlers, this one calls the view without checking it for
                    // null.
                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean imagesBean) {
                        mView.uploadBusinessLicenseSuccess(imagesBean);
                    }
                });
    }


    /**
     * Public-order variant of the new-invoice list; isMerger is passed unchanged to
     * public_newInvoiceOrderList, and the result goes to the same orderListResponse overload.
     */
    @Override
    public void getPublicNewInvoiceOrderList(int pageNum, int pageSize,int isMerger) {
        RetrofitUtil.getInstance().create(InvoiceService.class).public_newInvoiceOrderList(pageNum, pageSize,isMerger).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<NewInvoiceOrderList>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(NewInvoiceOrderList data) {
                if (mView != null) {
                    mView.orderListResponse(data);
                }
            }


            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }

    /**
     * Public-order variant of the renew list; pageNum, pageSize and isMerger go unchanged to
     * public_renewInvoiceOrderList.
     */
    @Override
    public void getPublicRenewInvoiceOrderList(int pageNum, int pageSize,int isMerger) {
        RetrofitUtil.getInstance().create(InvoiceService.class).public_renewInvoiceOrderList(pageNum, pageSize,isMerger).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<RenewInvoiceOrderList>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(RenewInvoiceOrderList data) {
                if (mView != null) {
                    mView.orderListResponse(data);
                }
            }


            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }

    /**
     * Loads the new-invoice list from the newhome_newInvoiceOrderList endpoint with the same
     * paging and isMerger arguments and the same callbacks.
     */
    @Override
    public void getNewHomeInvoiceOrderList(int pageNum, int pageSize, int isMerger) {
        RetrofitUtil.getInstance().create(InvoiceService.class).newhome_newInvoiceOrderList(pageNum, pageSize,isMerger).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<NewInvoiceOrderList>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(NewInvoiceOrderList data) {
                if (mView != null) {
                    mView.orderListResponse(data);
                }
            }


            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }

    /**
     * Loads the renew list from newhome_renewInvoiceOrderList; the handling matches getReNew's
     * sibling methods, and the result goes to the RenewInvoiceOrderList overload.
     */
    @Override
    public void getReNewHomeInvoiceOrderList(int pageNum, int pageSize, int isMerger) {
        RetrofitUtil.getInstance().create(InvoiceService.class).newhome_renewInvoiceOrderList(pageNum, pageSize,isMerger).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<RenewInvoiceOrderList>(mView) {


            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(RenewInvoiceOrderList data) {
                if (mView != null) {
                    mView.orderListResponse(data);
                }
            }


            @Override
            public void onError(Throwable t) {
                LogUtil.w("onError",t.toString());
                super.onError(t);
                mView.onFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                LogUtil.w("onFailed",code+"    "+msg);
                mView.onFailed();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();

            }
        });
    }
}
