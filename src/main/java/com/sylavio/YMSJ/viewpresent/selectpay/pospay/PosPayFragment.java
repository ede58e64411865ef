/*
 * Shows the amount to transfer and the receiving bank account, collects proof-of-payment image
 * URLs, and submits them for a normal order, a distributor renewal or price difference, or a
 * public lease. initView reads the launching intent, picks a bank-info type and asks the presenter
 * for the account, which comes back through getOfflinePayInfoSuccess. Uploaded image URLs arrive
 * as EventBus messages and are joined with commas in sbImageUrl. removePhoto trims that list and
 * the commit button sends it. On a successful submission the fragment forwards its intent values
 * to ActivityPayResult and finishes its activity.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.pospay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.PictureBean;
import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.sylavio.YMSJ.viewpresent.selectpay.ActivityPayResult;
import com.sylavio.YMSJ.viewpresent.selectpay.adapter.PhotoAdapter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosPayFragment extends BaseFragment<PosPayContract.Presenter> implements PosPayContract.View, PhotoAdapter.DeletePhoto {
    public static int REQUEST_POS_CODE=300;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvBankOfDeposit)
    TextView tvBankOfDeposit;
    @BindView(R.id.tvCollectionAccount)
    TextView tvCollectionAccount;
    @BindView(R.id.tvPayee)
    TextView tvPayee;
    @BindView(R.id.recycleviewImg)
    RecyclerView recycleviewImg;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    /**
     * Bank-info type sent to getOfflinePayInfo: 3 for public lease, 1 when distributorRenewalTag
     * is empty, 2 otherwise.
     */
    private int mSelectBankTag;
    private ArrayList<PictureBean> photoList;
    private PhotoAdapter photoAdapter;
    private DecimalFormat df;
    /**
     * Comma-separated list of uploaded proof URLs, e.g. "a,b". It is emptied in onDestroyView and
     * by removePhoto, and its length decides whether commit is allowed.
     */
    private StringBuilder sbImageUrl = new StringBuilder();
    private String mImgUrl = "";
    private boolean isCustomAddress;
    private boolean isPublicLease;
    private double orderAmountFee;
    /**
     * A non-empty value selects the distributor flow: the shown amount becomes priceDifferences
     * and the submission goes to distributorUpLoadPayProof.
     */
    private String distributorRenewalTag;
    private String id;
    private int type;
    private double priceDifferences;
    private int checkedProductNum;
    private int proState;
    private int productType;
    private String supplyCode;
    private String jumpFrom;

    private Activity selectActivity;

    /**
     * The passed activity is kept in a field of the fragment and later handed to the photo adapter.
     */
    public static PosPayFragment newInstance(Activity selectPayActivity) {
        PosPayFragment fragment = new PosPayFragment();
        // Creating the fragment without this factory leaves selectActivity null when initView
        // hands it to PhotoAdapter.
        fragment.selectActivity = selectPayActivity;
        return fragment;
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public int onCreateView() {
        // Paired with the unregister in onDestroyView; without this registration onGetMessage
        // never receives the uploaded image URLs.
        EventBus.getDefault().register(this);
        return R.layout.fragment_pos_pay;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message){
        // 12345: 支付凭证图片上传完成的消息
        if (message.getMessage() == 12345){
            mImgUrl = message.getImgUrl();
            // A comma is added only when a URL is already stored, so the first upload gives "u1"
            // and the second "u1,u2".
            if(sbImageUrl.length()>0&&!"null".equals(sbImageUrl.toString())&&!"".equals(sbImageUrl.toString())){
                sbImageUrl.append(","+mImgUrl);
            }else {
                sbImageUrl.append(mImgUrl);
            }
            LogUtil.w("pospayFragment图片上传","mImgUrl："+mImgUrl+"     sbImageUrl:"+sbImageUrl.toString());
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Two fixed decimals, so an amount of 12.5 shows as ¥12.50.
        df = new DecimalFormat("0.00");
        productType=getBaseActivity().getIntent().getIntExtra("productType", 0);
        proState = getBaseActivity().getIntent().getIntExtra("proState", 0);
        photoList = new ArrayList<>();
        photoList.clear();
        photoAdapter = new PhotoAdapter("typePos",selectActivity, photoList, this,3, "上传支付凭证");
        // Lays the proof images out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recycleviewImg.setLayoutManager(layoutManager);
        recycleviewImg.setAdapter(photoAdapter);
        orderAmountFee = getActivity().getIntent().getDoubleExtra("orderAmountFee", 0);
        distributorRenewalTag = getActivity().getIntent().getStringExtra("distributorRenewalTag");
        id = getActivity().getIntent().getStringExtra("id");
        type = getActivity().getIntent().getIntExtra("type", 0);
        priceDifferences = getActivity().getIntent().getDoubleExtra("priceDifferences", 0);
        checkedProductNum = getActivity().getIntent().getIntExtra("checkedProductNum", 0);
        isCustomAddress = getActivity().getIntent().getBooleanExtra("isCustomAddress", false);
        jumpFrom = getActivity().getIntent().getStringExtra("jumpfrom");
        isPublicLease = getActivity().getIntent().getBooleanExtra("isPublicLease", false);
        LogUtil.w("转账", "jumpFrom：" + jumpFrom);
        // Public lease is checked before distributorRenewalTag. Both it and the normal case show
        // orderAmountFee; only the distributor case shows priceDifferences.
        if (isPublicLease){
            mSelectBankTag = 3;
            try {
                tvPayMoney.setText("¥" + df.format(orderAmountFee));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPresenter.getOfflinePayInfo(id,mSelectBankTag);
        }else {
            if (TextUtils.isEmpty(distributorRenewalTag)) {
                mSelectBankTag = 1;
                try {
                    tvPayMoney.setText("¥" + df.format(orderAmountFee));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPresenter.getOfflinePayInfo(id,mSelectBankTag);
            } else {
                mSelectBankTag = 2;
                try {
                    tvPayMoney.setText("¥" + df.format(priceDifferences));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPresenter.getOfflinePayInfo(id,mSelectBankTag);
            }
        }
    }

    /**
     * Appends one picture and redraws the whole grid; sbImageUrl is left untouched, since it is
     * filled only from onGetMessage.
     */
    public void setPosPhotoList(String imgUrl) {
        PictureBean pictureBean = new PictureBean();
        pictureBean.setPicture(imgUrl);
        photoList.add(pictureBean);
        photoAdapter.notifyDataSetChanged();
    }


    @Override
    public void initData() {
        // Read here so both success callbacks can pass it on to ActivityPayResult.
        supplyCode = getActivity().getIntent().getStringExtra("supplyCode");
    }

    @Override
    public PosPayContract.Presenter initPresenter() {
        return new PosPayPresenter(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Clearing the URLs keeps a recreated view from submitting proof collected by an earlier
        // one.
        sbImageUrl.setLength(0);
        super.onDestroyView();
        if (null != photoAdapter) {
        photoAdapter.onDestroy();
        }
    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                // An empty URL list blocks submission with a toast. The loading dialog appears
                // only when a request is sent, and the success callbacks dismiss it.
                if (null== sbImageUrl||sbImageUrl.length()<1) {
                    ToastUtil.show("请上传支付凭证");
                }else {
                    showDialog();
                    // Same branching as initView, but every upload sends payType 3 whatever
                    // mSelectBankTag holds.
                    if (isPublicLease){
                        mPresenter.publicLeaseupLoadPayProof(id, sbImageUrl.toString(), 3);
                    }else {
                        if (!TextUtils.isEmpty(distributorRenewalTag)) {
                            mPresenter.distributorUpLoadPayProof(id, sbImageUrl.toString(), 3);
                        } else {
                            mPresenter.upLoadPayProof(id, sbImageUrl.toString(), 3);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void upLoadPayProofSuccess() {
        dismissDialog();
        // Carries the fragment's intent values on to the result screen, then finishes the hosting
        // activity.
        Intent intent = new Intent(getActivity(), ActivityPayResult.class);
        intent.putExtra("payResult", true);
        intent.putExtra("payType", "offline");
        intent.putExtra("distributorRenewalTag", distributorRenewalTag);
        intent.putExtra("id", id);
        intent.putExtra("jumpfrom", jumpFrom);
        intent.putExtra("isCustomAddress", isCustomAddress);
        intent.putExtra("orderAmountFee", orderAmountFee);
        intent.putExtra("type", type);
        intent.putExtra("priceDifferences", priceDifferences);
        intent.putExtra("checkedProductNum", checkedProductNum);
        intent.putExtra("proState", proState);
        intent.putExtra("productType",productType);
        intent.putExtra("isPublicLease", isPublicLease);
        intent.putExtra("supplyCode", supplyCode);
        startActivity(intent);
        getActivity().finish();
    }


    @Override
    public void distributorUpLoadPayProofSuccess() {
        dismissDialog();
        Intent intent = new Intent(getActivity(), ActivityPayResult.class);
        intent.putExtra("payResult", true);
        intent.putExtra("payType", "offline");
        intent.putExtra("distributorRenewalTag", distributorRenewalTag);
        intent.putExtra("id", id);
        intent.putExtra("jumpfrom", jumpFrom);
        intent.putExtra("isCustomAddress", isCustomAddress);
        intent.putExtra("orderAmountFee", orderAmountFee);
        intent.putExtra("type", type);
        intent.putExtra("proState", proState);
        intent.putExtra("priceDifferences", priceDifferences);
        intent.putExtra("checkedProductNum", checkedProductNum);
        intent.putExtra("productType",productType);
        intent.putExtra("isPublicLease", isPublicLease);
        intent.putExtra("supplyCode", supplyCode);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void getOfflinePayInfoSuccess(SelectBankBean selectBankBean) {
        if (selectBankBean != null) {
            // Status 200 with data fills the three bank fields and 400 shows the server message.
            // Any other status, or a null bean, leaves the fields unchanged.
            if (selectBankBean.getStatus() == 200) {
                if (selectBankBean.getData() != null) {
                    tvBankOfDeposit.setText(selectBankBean.getData().getBankName());
                    tvCollectionAccount.setText(selectBankBean.getData().getBankAccount());
                    tvPayee.setText(selectBankBean.getData().getCompanyName());
                }
            } else if (selectBankBean.getStatus() == 400) {
                ToastUtil.show(selectBankBean.getErrMsg());
            }
        }
    }

    @Override
    public void removePhoto(int position) {
        // No comma means at most one URL, so removing any photo empties the list.
        if (sbImageUrl.toString().contains(",")) {
            String[] str = sbImageUrl.toString().split(",");
            // With two URLs the other one survives: position 0 keeps str[1], position 1 keeps
            // str[0].
            if (str != null && str.length == 2) {
                sbImageUrl.setLength(0);
                sbImageUrl.append(str[str.length - 1 - position]);
            }else if (str != null && str.length == 3) {
                sbImageUrl.setLength(0);
                for (int i=0;i<str.length;i++) {
                    if (i!=position){
                        sbImageUrl.append(str[i]+",");
                    }
                }
                sbImageUrl.deleteCharAt(sbImageUrl.length()-1);
            }
        } else {
            sbImageUrl.setLength(0);

        }
        LogUtil.w("PosPay:删除后的sbImageUrl",""+sbImageUrl.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are handed to the adapter only once it exists.
        if (photoAdapter != null) {
            photoAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
