/*
 * Collects the buyer details for an ordinary invoice covering orders that the host activity's
 * intent passes in, and sends them to the presenter for submission. loadFragment reads the intent
 * extras and shows the order count and total. It then binds the submit-enabling rule, measures
 * both panels and builds their height animators, in that order, and sets the header to personal
 * (2). The radio group switches between the personal and company panels by collapsing one and
 * expanding the other, and rebinds the rule for the chosen header. invoicesApply copies the
 * visible fields into the shared WritrInvoicesParams and calls the presenter, and
 * invoicesApplySuccess closes the activity.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RenewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.WritrInvoicesParams;
import com.sylavio.YMSJ.util.SoftKeyBoardListener;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.RegexUtils;
import com.valviren.appframe.util.ToastUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 *  普通发票
 */

public class OrdinaryInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View {

    /**
     * 与填写公司信息有关
     */
    @BindView(R.id.rg_invoices_title)
    RadioGroup rg_invoices_title;

    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;

    @BindView(R.id.et_person_name)
    EditText et_person_name;

    @BindView(R.id.et_mail)
    EditText et_mail;


    @BindView(R.id.et_company_name)
    TextView et_company_name;

    @BindView(R.id.et_duty_paragraph)
    EditText et_duty_paragraph;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Gives amounts at least one integer digit and exactly two decimals, e.g. 0.3 becomes "0.30"
     * and 12.5 becomes "12.50".
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    /**
     * 订单数量
     */
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_fee)
    TextView tv_order_fee; //订单总金额
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Read from the "type" extra (0 when absent) and copied into the request unchanged.
     */
    private int type;

    private int subCheckedNum; //订单数量
    private double subCheckFees; //订单总金额
    /**
     * Can be null when the intent has no "orderIds" extra; it is passed to the request as it is.
     */
    private ArrayList<String> orderIds; //订单id集合

    public static OrdinaryInvoiceFragment newInstance() {
        return new OrdinaryInvoiceFragment();
    }

    @Override
    public void loadFragment() {
        // Horizontal shake from -15 to +15 px for the email tip; the keyboard listener in initData
        // checks it for null before using it.
        animation = new TranslateAnimation(-15f, 15f, 0f, 0f);
        // Missing extras fall back to 0 and 0.0, so the screen then shows "0单" and "¥0.00".
        subCheckedNum = getActivity().getIntent().getIntExtra("subCheckedNum", 0);
        subCheckFees = getActivity().getIntent().getDoubleExtra("subCheckFees", 0.0);
        type = getActivity().getIntent().getIntExtra("type", 0);
        orderIds = getActivity().getIntent().getStringArrayListExtra("orderIds");
        tv_order_count.setText("共计：" + subCheckedNum + "单");

        // Renders the label in grey and the amount in red, with the amount formatted by mFormat.
        tv_order_fee.setText(Html.fromHtml("<font color='#333333'>金额：</font><font color='#FE4F65'>¥" + mFormat.format(subCheckFees) + "</font>"));

        // The personal rule matches the default header 2 set below. measureHeight must run before
        // initAnimator, because the animators copy the heights at the moment they are created.
        waterInput(true);
        measureHeight();
        initAnimator();

        // Reuses an existing params object if this method runs again.
        if (writrInvoicesParams == null) {
            writrInvoicesParams = new WritrInvoicesParams();
        }
        //发票抬头 1：单位 2：个人
        writrInvoicesParams.setInvoiceHead(2);
        writrInvoicesParams.setType(type);
        writrInvoicesParams.setOrderIds(orderIds);

        rg_invoices_title.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_personal:
                    writrInvoicesParams.setInvoiceHead(2);
                    // Drops an expand that a quick previous switch may still have pending, so the
                    // two panels never expand together. The 400 ms delay equals the hide duration,
                    // so the new panel opens only after the old one has collapsed.
                    ll_company.removeCallbacks(pendingShow);
                    companyShow.cancel();
                    companyHide.start();
                    pendingShow = () -> personalShow.start();
                    ll_company.postDelayed(pendingShow, 400);

                    // Personal mode needs only the name and the email to enable submit.
                    waterInput(true);

                    break;
                case R.id.rb_company:
                    writrInvoicesParams.setInvoiceHead(1);
                    ll_company.removeCallbacks(pendingShow);
                    personalShow.cancel();
                    personalHide.start();
                    pendingShow = () -> companyShow.start();
                    ll_company.postDelayed(pendingShow, 400);

                    // Company mode needs the company name, the credit code and the email.
                    waterInput(false);
                    break;
                default:
                    break;
            }
        });

        tv_submit.setOnClickListener(v -> invoicesApply());

        //打开公司搜索页面
        et_company_name.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), CompanySearchActivity.class), 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("Fragment-onActivityResult", "" + resultCode + "   " + (data == null));
        // Handles only request code 1 with RESULT_OK and a non-null intent; other results leave
        // the fields as they are. Setting the text emits through textChanges, so the company
        // submit rule is checked again.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {

            et_company_name.setText(data.getStringExtra("name"));
            et_duty_paragraph.setText(data.getStringExtra("creditCode"));

            LogUtil.e("Fragment-onActivityResult", data.getStringExtra("name"));
        }
    }

    /**
     * textChanges emits the current text as soon as it is subscribed, so combineLatest sets the
     * button state straight away. The previous subscription is disposed first, so only one rule
     * drives tv_submit at a time.
     */
    private void waterInput(boolean personal) {
        Observable<CharSequence> ob1 = RxTextView.textChanges(et_person_name);
        Observable<CharSequence> ob2 = RxTextView.textChanges(et_mail);
        Observable<CharSequence> ob3 = RxTextView.textChanges(et_company_name);
        Observable<CharSequence> ob4 = RxTextView.textChanges(et_duty_paragraph);
        if (submitRuleDisposable != null) {
            submitRuleDisposable.dispose();
        }

        if (personal) {
            // Only checks that the fields are non-empty; the email format is checked separately by
            // the keyboard listener in initData.
            submitRuleDisposable = Observable.combineLatest(ob1, ob2, (name, account) -> {
                return !TextUtils.isEmpty(name.toString())
                        && !TextUtils.isEmpty(account.toString());
            }).subscribe((aBoolean) -> {
                tv_submit.setEnabled(aBoolean);
                if (aBoolean) {
                    tv_submit.setBackgroundResource(R.drawable.blue_solid_bg);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
                }
            });
        } else {
            // The lambda parameters map by position to ob3, ob4 and ob2: company name, credit
            // code, email.
            submitRuleDisposable = Observable.combineLatest(ob3, ob4, ob2, (name, account, mail) -> {
                return !TextUtils.isEmpty(name.toString())
                        && !TextUtils.isEmpty(account.toString()) && !TextUtils.isEmpty(mail.toString());
            }).subscribe((aBoolean) -> {
                tv_submit.setEnabled(aBoolean);
                if (aBoolean) {
                    tv_submit.setBackgroundResource(R.drawable.blue_solid_bg);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
                }
            });
        }

    }

    /**
     * Shared by loadFragment, the radio listener and invoicesApply; its invoiceHead decides which
     * fields invoicesApply fills.
     */
    private WritrInvoicesParams writrInvoicesParams;
    private Disposable submitRuleDisposable;

    /**
     * Header 1 sends the company name and credit code with an empty applicant; any other header
     * sends the applicant name with empty company fields. The invoice type (1) and source type (3)
     * are fixed. The amount is the intent total, not a recalculated one.
     */
    void invoicesApply() {

        if (writrInvoicesParams == null) {
            writrInvoicesParams = new WritrInvoicesParams();
        }
        if (writrInvoicesParams.getInvoiceHead() == 1) {
            writrInvoicesParams.setApplyUser("");
            writrInvoicesParams.setCompanyName(et_company_name.getText().toString());
            writrInvoicesParams.setDutyNo(et_duty_paragraph.getText().toString());
        } else {
            writrInvoicesParams.setApplyUser(et_person_name.getText().toString());
            writrInvoicesParams.setCompanyName("");
            writrInvoicesParams.setDutyNo("");
        }

        writrInvoicesParams.setInvoiceType(1);
        writrInvoicesParams.setApplyEmail(et_mail.getText().toString());
        writrInvoicesParams.setAmount(subCheckFees);
        writrInvoicesParams.setSourceType(3);
        LogUtil.w("writrInvoicesParams", writrInvoicesParams.toString() + "");
        mPresenter.invoicesApply(writrInvoicesParams);

    }

    TranslateAnimation animation;


    private int personalHeight;

    private int companyHeight;

    private ValueAnimator personalShow, personalHide;
    private ValueAnimator companyShow, companyHide;

    /**
     * The expand action posted on ll_company, kept so that the next switch can remove it before it
     * runs.
     */
    private Runnable pendingShow;


    /**
     * 测量各个布局的高度
     */
    void measureHeight() {
        // UNSPECIFIED with size 0 lets each panel report its natural height without parent limits,
        // before any layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ll_personal.measure(w, h);
        personalHeight = ll_personal.getMeasuredHeight();

        ll_company.measure(w, h);
        companyHeight = ll_company.getMeasuredHeight();

        Log.e("measureHeight", "personalHeight:" + personalHeight + "    companyHeight:" + companyHeight);
    }

    void initAnimator() {
        // Writes each animated value into the panel's layout height and requests a layout; the
        // show and hide animators share this listener.
        ValueAnimator.AnimatorUpdateListener personalListener = animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            ll_personal.getLayoutParams().height = value
                    .intValue();
            ll_personal.requestLayout();

        };

        // Captures personalHeight when it is created; if it were still 0, show and hide would both
        // stay at height 0.
        personalHide = ValueAnimator.ofInt(personalHeight, 0);//属性动画
        personalShow = ValueAnimator.ofInt(0, personalHeight);

        personalHide.addUpdateListener(personalListener);
        personalShow.addUpdateListener(personalListener);

        personalShow.setDuration(400);
        personalHide.setDuration(400);

        ValueAnimator.AnimatorUpdateListener companyListener = animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            ll_company.getLayoutParams().height = value
                    .intValue();
            ll_company.requestLayout();

        };

        companyHide = ValueAnimator.ofInt(companyHeight, 0);//属性动画
        companyShow = ValueAnimator.ofInt(0, companyHeight);

        companyHide.addUpdateListener(companyListener);
        companyShow.addUpdateListener(companyListener);

        companyShow.setDuration(400);
        companyHide.setDuration(400);
    }

    @Override
    public void initData() {

        // When the keyboard closes with a non-empty email that fails RegexUtils.isEmail, the tip
        // is shown and shaken; any other case hides it. INVISIBLE keeps the tip's space, so the
        // layout does not jump.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean isShow, int keyboardHeight) {
                LogUtil.e("keyBoardVisiable", !isShow + "  " + !TextUtils.isEmpty(et_mail.getText().toString()) + "    " + !RegexUtils.isEmail(et_mail.getText().toString()));

                if (!isShow && !TextUtils.isEmpty(et_mail.getText().toString())) {
                    if (!RegexUtils.isEmail(et_mail.getText().toString())) {
                        tvTips.setVisibility(View.VISIBLE);
                        if (animation != null) {
                            // Each pass lasts 40 ms. Three repeats in REVERSE mode give four
                            // passes (left, right, left, right), about 160 ms in total.
                            animation.setDuration(40);//执行时间
                            animation.setRepeatCount(3);//重复次数
                            animation.setRepeatMode(Animation.REVERSE);//重复模式
                            tvTips.startAnimation(animation);
                        }
                    } else {
                        tvTips.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvTips.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        return new InvoicesPresenter(this);
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_ordinary_invoice;
    }

    /**
     * The order-list, failure and upload callbacks from the contract do nothing in this fragment.
     */
    @Override
    public void orderListResponse(NewInvoiceOrderList newInvoiceOrderList) {

    }

    @Override
    public void orderListResponse(RenewInvoiceOrderList renewInvoiceOrderList) {

    }

    @Override
    public void invoicesApplySuccess() {
        ToastUtil.show("开票成功");
        // Closes the host activity once the apply call reports success.
        getActivity().finish();
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean data) {

    }
}
