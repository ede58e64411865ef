/*
 * Issues three requests for the incomplete-order income screen: the category list, the child
 * accounts and a paged income list. Each result is passed to the view. The two lists get fixed
 * leading entries before delivery, so position 0 is the "全部" entry and, for accounts, position 1
 * is the logged-in user's own account. Every request's Disposable goes into one
 * CompositeDisposable, which unSubscribe clears before dropping the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InCompleteOrderIncomePresenter implements InCompleteOrderIncomeContract.Presenter{


    /**
     * Shared by all three requests; cleared in unSubscribe so pending ones stop before the view
     * reference is dropped.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Context mContext;
    private InCompleteOrderIncomeContract.View mView;

   public InCompleteOrderIncomePresenter(InCompleteOrderIncomeContract.View view, Context context){

        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getAllTypeList(String userId) {

        RetrofitUtil.getInstance().create(CommonService.class)
                .getInComePCList(userId)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<List<ProductExpansionInfoBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<ProductExpansionInfoBean> pcBean) {

                       // Prepends an entry with id 0 and name "全部" at index 0: a server list [A,
                       // B] reaches the view as [全部, A, B], shifting every server entry up by one.
                       ProductExpansionInfoBean bean = new ProductExpansionInfoBean();
                       bean.setId(0);
                       bean.setName("全部");
                       pcBean.add(0,bean);
                       mView.onAllTypeListSuccess(pcBean);
                    }
                });
    }

    @Override
    public void getChildAccount(int id,Context context) {

        RetrofitUtil.getInstance().create(CommonService.class)
                .getChildAccount(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<CompleteStatusOfOrderIncomeListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<CompleteStatusOfOrderIncomeListBean> childBean) {
                        // A null list means no child accounts; the two entries below still go in.
                        if (childBean == null) {
                            childBean = new ArrayList<>();
                        }

                        // Builds two fixed entries: one with an empty id named "全部", and one
                        // carrying the logged-in user's mid as a string, named "主账号".
                        CompleteStatusOfOrderIncomeListBean bean0 = new CompleteStatusOfOrderIncomeListBean();
                        bean0.setId("");
                        bean0.setRealName("全部");

                        CompleteStatusOfOrderIncomeListBean bean1 = new CompleteStatusOfOrderIncomeListBean();
                        // Appending to an empty string turns the numeric mid into its decimal
                        // text, e.g. 1024 becomes "1024".
                        bean1.setId(LoginUtils.getUserInfo(context).getMid()+"");
                        bean1.setRealName("主账号");

                        // Insert order matters: bean0 goes to index 0 first, then bean1 to index
                        // 1, so a server list [X] becomes [bean0, bean1, X]; an empty or null list
                        // becomes just the two.
                        childBean.add(0,bean0);
                        childBean.add(1,bean1);

                        mView.getChildAccountOnSuccess(childBean);
                    }
                });
    }

    @Override
    public void onIncomeListSuccess(int pageNum, String categoryId, String distributorId, String status, String terminal, int incomeType, int queryType, String startTime, String endTime) {
       RetrofitUtil.getInstance().create(CommonService.class)
                .getIncomeManagerList(pageNum,10,categoryId,distributorId,status,terminal,incomeType,queryType,startTime,endTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<IncomeManagerMainBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // Shown on subscribe and dismissed only in onComplete.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(IncomeManagerMainBean incomeManagerMainBean) {

                            mView.getIncomeList(incomeManagerMainBean);
                        }

                    @Override
                    public void onError(Throwable t) {
                        // The view's onError runs before RxCallBack's own handling in
                        // super.onError.
                        mView.onError();
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        // View.onComplete runs before the dialog is dismissed.
                        mView.onComplete();
                        mView.dismissLoadingDialog();
                    }
                });
    }
}
