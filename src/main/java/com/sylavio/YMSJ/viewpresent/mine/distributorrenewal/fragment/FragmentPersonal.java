/*
 * Shows the quota and price for the level-650 renewal option. The data arrives over EventBus, not
 * from this fragment's presenter. Registration happens when the layout id is requested and is
 * undone in onDestroyView. While registered, onGetMessage reacts only to ExitMessageEvents coded
 * 444, which RenewActivity posts for the entry whose level is 650. It fills the text views and
 * keeps the event's tag in currentItem. roleLevel and type are read from the hosting activity's
 * intent, and the presenter callbacks are left empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalPresenter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPersonal extends BaseFragment<DistributorRenewalContract.Presenter> implements DistributorRenewalContract.View {

    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_tai)
    TextView tvTai;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private Context mContext;
    private int mPosition;
    private int type;
    private int roleLevel;
    private int currentItem;

    public static FragmentPersonal newInstance() {
        return new FragmentPersonal();
    }

    @Override
    public int onCreateView() {
        // Paired with the unregister in onDestroyView; a second registration of the same instance
        // before that would make EventBus throw.
        EventBus.getDefault().register(this);
        return R.layout.fragment_personal;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // Missing extras default to 0.
        roleLevel = getActivity().getIntent().getIntExtra("roleLevel", 0);
        type = getActivity().getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {

    }

    /**
     * Runs on the main thread, so setText is called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        // Events coded 333 and 555 reach this method as well, because the sibling fragments use
        // the same event class.
        if (message.getMessage() == 444) {
            tvTai.setText(message.getWaterDeviceQuota() + "台水机配额");
            tvMoney.setText("¥" + message.getPrice());
            // RenewActivity sets the tag last to the pager's current item. It posts only while
            // that item is 0, so the stored value is 0.
            currentItem = message.getTag();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregister comes before super so no event lands on views being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public DistributorRenewalContract.Presenter initPresenter() {
        // A new DistributorRenewalPresenter is created per fragment instance, bound to this view.
        return new DistributorRenewalPresenter(this);
    }

    @Override
    public void renewOnSuccess(DistributorListBean distributorListBean) {

    }

    @Override
    public void getRemindMessageOnSuceess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {

    }

    @Override
    public void getDistributorAllInfOnSuccess(List<DistributorListBean> list) {

    }

    @Override
    public void getSelectPriceOnSuccess(double price) {

    }

    @Override
    public void getContractListOnSuccess(List<ContractRecordsListBean> list) {

    }

    @Override
    public void getDistributorIdOnSuccess(DistributorBean distributorBean) {

    }

    @Override
    public void upGradeOnSuccess(DistributorListBean distributorListBean) {

    }

    @Override
    public void getPreviewContractOnSuceess(PayResult payResult) {

    }
}
