/*
 * Shows the details of one invoice application chosen from the history list. initView reads
 * mergeNum, type, selectType and applyStatus from the launching intent. It then sends one of three
 * presenter detail requests, chosen by selectType 1, 2 or 3. getApplyHistoryDetailSuccess fills
 * the header fields, shows either the ordinary-invoice or the special-invoice section, and
 * attaches one of three order adapters to the RecyclerView. The business licence thumbnail opens
 * full screen through iwHelper, which also gets the first chance to handle the back button.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcherHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryBean;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;
import com.sylavio.YMSJ.util.GlideSimpleLoader;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ApplyHistoryDetailActivity extends BaseActivity<InvoicesHistoryContract.Presenter> implements InvoicesHistoryContract.View {
    private ApplyDetailNewOrderAdapter newOrderAdapter;
    private InvoicesDetailRepairOrderAdapter repairOrderAdapter;
    private InvoicesDetailRenewOrderAdapter renewOrderAdapter;
    /**
     * Same two-decimal pattern as the list adapter, e.g. 12 is shown as "¥12.00".
     */
    private DecimalFormat df = new DecimalFormat("########0.00");
    private ApplyHistoryAdapter mAdapter;
    private String mergeNum;
    /**
     * Taken from the intent. When the list adapter launched this screen with selectType 2 or 3, it
     * has already been remapped by getClientType.
     */
    private int type;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_applyuser)
    TextView tvApplyuser;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_dutyno)
    TextView tvDutyno;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_invoicetype)
    TextView tvInvoicetype;
    @BindView(R.id.tv_mail_desc)
    TextView tvMailDesc;
    @BindView(R.id.tv_type_desc)
    TextView tvTypeDesc;
    @BindView(R.id.tv_order_num_desc)
    TextView tvOrderNumDesc;
    @BindView(R.id.tv_fee_desc)
    TextView tvFeeDesc;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.tv_special_dutyno)
    TextView tvSpecialDutyno;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_receiver)
    TextView tv_receiver;
    @BindView(R.id.tv_receiver_phone)
    TextView tv_receiver_phone;
    @BindView(R.id.tv_receiver_address)
    TextView tv_receiver_address;

    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    //单位
    @BindView(R.id.cl_ordinary_company)
    ConstraintLayout clOrdinaryCompany;
    @BindView(R.id.tv_ordinary_company_name)
    TextView tvOrdinaryCompanyName;
    @BindView(R.id.cl_special_invoices)
    ConstraintLayout clSpecialInvoices;
    @BindView(R.id.et_invoices_head)
    TextView etInvoicesHead;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_applyuser_desc)
    TextView tvApplyuserDesc;

    /**
     * Built in onCreate. Both the licence click listener and onBackPressed dereference it.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Index 0 is tied to the licence ImageView. iwHelper pairs these views with the URIs in
     * urlList.
     */
    SparseArray<ImageView> imageGroupList = new SparseArray<>();
    List<Uri> urlList = new ArrayList<>();
    @BindView(R.id.cl_receiver)
    ConstraintLayout cl_receiver;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    /**
     * Because this is true, the viewer below gets a status-bar offset of 0 rather than the
     * computed status bar height.
     */
    boolean isTranslucentStatus = true;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    private int selectType;
    private int applyStatus;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_applyhistory_detail);
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? Utils.calcStatusBarHeight(this) : 0)
                .setErrorImageRes(R.mipmap.error_picture);
    }

    @Override
    public void initView() {
        super.initView();
        // The cast assumes the status bar placeholder sits in a LinearLayout. Its height is set to
        // the real status bar height because isImmersiveStatusBar returns true and the content is
        // drawn under the status bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        linearParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(linearParams);
        imageGroupList.put(0, ivBusinessLicense);
        // urlList is read when the tap happens, so it shows whatever the latest detail result put
        // there. The list stays empty if no licence was returned.
        ivBusinessLicense.setOnClickListener(v -> iwHelper.show(ivBusinessLicense, imageGroupList, urlList));

        topNavigationBar.setTitleText("开票详情");
        mergeNum = getIntent().getStringExtra("mergeNum");
        type = getIntent().getIntExtra("type", 0);
        selectType = getIntent().getIntExtra("selectType", 0);
        // A missing extra gives applyStatus -1, and type and selectType 0. With selectType 0 or
        // any value other than 1 to 3, no request is sent and the screen stays empty.
        applyStatus = getIntent().getIntExtra("applyStatus", -1);
        newOrderAdapter = new ApplyDetailNewOrderAdapter(R.layout.item_invoices_order_list, null, this, selectType);
        renewOrderAdapter = new InvoicesDetailRenewOrderAdapter(R.layout.item_renew_invoices_order_list, null, this, selectType);
        repairOrderAdapter = new InvoicesDetailRepairOrderAdapter(R.layout.item_repair_invoices_order_list, null, this, selectType);

        rv.setLayoutManager(new LinearLayoutManager(ApplyHistoryDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        rv.setNestedScrollingEnabled(false);
        // If there is no presenter, no detail is requested and no success callback can fill the
        // views.
        if (mPresenter != null) {
            if (selectType == 1) {
                mPresenter.getApplyHistoryDetail(mergeNum, type, applyStatus);
            } else if (selectType == 2) {
                mPresenter.getPublicInvoicesHistoryDetail(mergeNum, type, applyStatus);
            } else if (selectType == 3) {
                mPresenter.getNewhomeInvoicesHistoryDetail(mergeNum, type, applyStatus);
            }
        }

    }


    @Override
    public InvoicesHistoryContract.Presenter initPresenter() {
        return new InvoicesHistoryPresenter(this);
    }

    /**
     * Part of the shared contract. This screen only loads details, so list results are ignored.
     */
    @Override
    public void getApplyHistoryListSuccess(InvoicesHistoryBean invoicesHistoryBean) {

    }

    @Override
    public void getApplyHistoryDetailSuccess(InvoicesHistoryDetailBean invoicesHistoryDetailBean) {
        // A null result leaves every view as it was.
        if (invoicesHistoryDetailBean != null) {
            // Cleared first so that repeated results do not pile up licence URIs for the viewer.
            urlList.clear();
            // All three adapters get the same header values, because which one is attached is only
            // decided further down.
            newOrderAdapter.setInvoicesType(invoicesHistoryDetailBean.getInvoiceType());
            newOrderAdapter.setInvoicesHead(invoicesHistoryDetailBean.getInvoiceHead());
            newOrderAdapter.setType(invoicesHistoryDetailBean.getType());
            newOrderAdapter.setMergeNum(invoicesHistoryDetailBean.getMergeNum());

            renewOrderAdapter.setInvoicesType(invoicesHistoryDetailBean.getInvoiceType());
            renewOrderAdapter.setInvoicesHead(invoicesHistoryDetailBean.getInvoiceHead());
            renewOrderAdapter.setType(invoicesHistoryDetailBean.getType());
            renewOrderAdapter.setMergeNum(invoicesHistoryDetailBean.getMergeNum());

            repairOrderAdapter.setInvoicesType(invoicesHistoryDetailBean.getInvoiceType());
            repairOrderAdapter.setInvoicesHead(invoicesHistoryDetailBean.getInvoiceHead());
            repairOrderAdapter.setType(invoicesHistoryDetailBean.getType());
            repairOrderAdapter.setMergeNum(invoicesHistoryDetailBean.getMergeNum());

            tvOrderNo.setText("申请编号: " + invoicesHistoryDetailBean.getMergeNum());
            // Invoice type 1 is ordinary: the receiver block is hidden. Head 2 shows the applicant
            // name, and head 1 shows the company name and duty number instead. Any other head
            // value leaves those views as the layout or an earlier result set them.
            if (invoicesHistoryDetailBean.getInvoiceType() == 1) {
                tvInvoicetype.setText("增值税普通发票");
                cl_receiver.setVisibility(View.GONE);
                if (invoicesHistoryDetailBean.getInvoiceHead() == 2) {
                    tvApplyuserDesc.setVisibility(View.VISIBLE);
                    tvApplyuser.setVisibility(View.VISIBLE);
                    clOrdinaryCompany.setVisibility(View.GONE);
                    clSpecialInvoices.setVisibility(View.GONE);
                    tvApplyuser.setText(invoicesHistoryDetailBean.getApplyUser());

                } else if (invoicesHistoryDetailBean.getInvoiceHead() == 1) {
                    tvApplyuserDesc.setVisibility(View.GONE);
                    tvApplyuser.setVisibility(View.GONE);
                    clOrdinaryCompany.setVisibility(View.VISIBLE);
                    clSpecialInvoices.setVisibility(View.GONE);
                    tvOrdinaryCompanyName.setText(invoicesHistoryDetailBean.getCompanyName());
                    tvDutyno.setText(invoicesHistoryDetailBean.getDutyNo());
                }


            } else if (invoicesHistoryDetailBean.getInvoiceType() == 2) {
                tvInvoicetype.setText("增值税专用发票");
                cl_receiver.setVisibility(View.VISIBLE);
                tv_receiver.setText(invoicesHistoryDetailBean.getReceiver());
                tv_receiver_phone.setText(invoicesHistoryDetailBean.getReceivePhone());
                tv_receiver_address.setText(invoicesHistoryDetailBean.getReceiveAddress());
                tvApplyuserDesc.setVisibility(View.GONE);
                tvApplyuser.setVisibility(View.GONE);
                clOrdinaryCompany.setVisibility(View.GONE);
                clSpecialInvoices.setVisibility(View.VISIBLE);
                etInvoicesHead.setText(invoicesHistoryDetailBean.getCompanyName());
                etAddress.setText(invoicesHistoryDetailBean.getCompanyAddress());
                tvPhone.setText(invoicesHistoryDetailBean.getCompanyPhone());
                tvBank.setText(invoicesHistoryDetailBean.getBankName());
                tvAccount.setText(invoicesHistoryDetailBean.getBankAccount());
                tvSpecialDutyno.setText(invoicesHistoryDetailBean.getDutyNo());

                // The raw licence string is added to urlList for the full-screen viewer. The
                // thumbnail is loaded with both memory and disk caching off, so it is fetched
                // again on every load.
                if (!TextUtils.isEmpty(invoicesHistoryDetailBean.getBusinessLicense())) {
                    urlList.add(Uri.parse(invoicesHistoryDetailBean.getBusinessLicense()));
                    tvBusinessLicense.setText("营业执照 : ");
                    tvBusinessLicense.setVisibility(View.VISIBLE);
                    ivBusinessLicense.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions().skipMemoryCache(true).transforms(new CenterCrop(), new RoundedCorners(6)).diskCacheStrategy(DiskCacheStrategy.NONE);
                    // A value starting with "http" is loaded as it is. Any other value is treated
                    // as a relative path and prefixed with AppConstant.IMG_VISIBLE.
                    if (invoicesHistoryDetailBean.getBusinessLicense().startsWith("http")) {
                        Glide
                                .with(ivBusinessLicense.getContext())
                                .load(invoicesHistoryDetailBean.getBusinessLicense())
                                .apply(options)
                                .into(ivBusinessLicense);
                    } else {
                        Glide
                                .with(ivBusinessLicense.getContext())
                                .load(AppConstant.IMG_VISIBLE + invoicesHistoryDetailBean.getBusinessLicense())
                                .apply(options)
                                .into(ivBusinessLicense);
                    }
                } else {
                    // With no licence, the label reads "none", the image is hidden and urlList
                    // stays empty.
                    tvBusinessLicense.setVisibility(View.VISIBLE);
                    tvBusinessLicense.setText("营业执照 : 无 ");
                    ivBusinessLicense.setVisibility(View.GONE);
                }


            }

            // For selectType 1 and 3, type 1 lists the main orders with the new-order adapter, and
            // every other type lists the renewal orders. For selectType 2, types 2 and 3 use the
            // repair adapter on the main order list. Otherwise the first non-empty list wins, main
            // before renewal. If both lists are empty, no adapter is set and the RecyclerView
            // keeps its previous one.
            if (selectType == 1) {
                if (invoicesHistoryDetailBean.getType() == 1) {
                    newOrderAdapter.setNewData(invoicesHistoryDetailBean.getMainorderList());
                    rv.setAdapter(newOrderAdapter);
                } else {
                    renewOrderAdapter.setNewData(invoicesHistoryDetailBean.getRenewOrderList());
                    rv.setAdapter(renewOrderAdapter);
                }
            } else if (selectType == 2) {
                if (invoicesHistoryDetailBean.getType() == 2 || invoicesHistoryDetailBean.getType() == 3) {
                    repairOrderAdapter.setNewData(invoicesHistoryDetailBean.getMainorderList());
                    rv.setAdapter(repairOrderAdapter);
                } else if (invoicesHistoryDetailBean.getMainorderList() != null && invoicesHistoryDetailBean.getMainorderList().size() > 0) {
                    newOrderAdapter.setNewData(invoicesHistoryDetailBean.getMainorderList());
                    rv.setAdapter(newOrderAdapter);
                } else if (invoicesHistoryDetailBean.getRenewOrderList() != null && invoicesHistoryDetailBean.getRenewOrderList().size() > 0) {
                    renewOrderAdapter.setNewData(invoicesHistoryDetailBean.getRenewOrderList());
                    rv.setAdapter(renewOrderAdapter);
                }
            } else if (selectType == 3) {
                if (invoicesHistoryDetailBean.getType() == 1) {
                    newOrderAdapter.setNewData(invoicesHistoryDetailBean.getMainorderList());
                    rv.setAdapter(newOrderAdapter);
                } else {
                    renewOrderAdapter.setNewData(invoicesHistoryDetailBean.getRenewOrderList());
                    rv.setAdapter(renewOrderAdapter);
                }
            }


            tvMail.setText(invoicesHistoryDetailBean.getApplyEmail());

            // A type description from the server takes priority. If it is empty, the local mapping
            // of the server's type code is used, e.g. 4 becomes the renewal label.
            tvType.setText(TextUtils.isEmpty(invoicesHistoryDetailBean.getTypeDesc()) ? getType(invoicesHistoryDetailBean.getType()) : invoicesHistoryDetailBean.getTypeDesc());
            tvOrderNum.setText(invoicesHistoryDetailBean.getNum() + "");
            tvFee.setText("¥" + df.format(invoicesHistoryDetailBean.getAmount()));
            tvApplyTime.setText(invoicesHistoryDetailBean.getApplyTime());
        }

    }


    /**
     * Failures are ignored, so the screen keeps the layout's default texts.
     */
    @Override
    public void onFailed() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the licence viewer is open it takes the back press. Only when it does not handle
        // it does the activity close.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Same code-to-label mapping as the list adapter's getType: 2 and 3 share one label, 4 and 5
     * share another, and unknown codes give an empty string.
     */
    String getType(int type) {
        switch (type) {
            case 1: //新单开票
                return "新单开票";
            case 2: //维修
            case 3:
                return "维修维护";
            case 4: //续费
            case 5:
                return "续费开票";
            default:
                return "";
        }
    }
}
