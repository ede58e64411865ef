/*
 * Collects the invoice title for the public drinking water orders chosen on the previous screen
 * and submits an ordinary invoice application. loadFragment reads the order count, total fee and
 * order ids from the host activity's intent, shows them, starts the fill-in rule for the personal
 * title and builds the request with head 2. A radio group listener that receives this fragment
 * handles the choice of title, and the company name field opens a search screen whose result fills
 * the name and tax number. invoicesApply copies the fields of the current head into the request
 * and hands it to the presenter, and on success the activity closes.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.WritrInvoicesKtParams;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.ToastUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 *  公共饮水 普通发票
 */
public class PublicOrdinaryInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View {

    /**
     * invoicesApply branches on this request's invoice head, so the head must stay in step with
     * the selected title. It starts at 2, the personal title.
     */
    WritrInvoicesKtParams writrInvoicesKtParams;
    /**
     * initAnimator builds these four from the measured heights of the two sections, and none of
     * them is started inside this class.
     */
    ValueAnimator personalShow, personalHide;
    ValueAnimator companyShow, companyHide;

    private EditText et_person_name;
    private EditText et_mail;
    /**
     * The company name is a non-editable TextView: a click opens the company search, and its text
     * comes from the search result.
     */
    private TextView et_company_name;
    private EditText et_duty_paragraph;
    private TextView tv_submit;
    /**
     * Read from the intent and sent unchanged as the amount, not recomputed here.
     */
    private double subCheckFees; //订单总金额
    private DecimalFormat mFormat = new DecimalFormat("##0.00");
    /**
     * Holds the current fill-in rule so waterInput can dispose it before subscribing a new one.
     * Otherwise two rules would both set the button.
     */
    private Disposable submitRuleDisposable;

    public static PublicOrdinaryInvoiceFragment newInstance() {
        return new PublicOrdinaryInvoiceFragment();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_ordinary_invoice;
    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        return new InvoicesPresenter(this);
    }

    /**
     * Left empty because the view setup is in loadFragment, which reads getView() and so needs the
     * fragment's view to exist.
     */
    @Override
    public void initData() {
    }

    @Override
    public void loadFragment() {
        View v = getView();
        et_person_name = v.findViewById(R.id.et_person_name);
        et_mail = v.findViewById(R.id.et_mail);
        et_company_name = v.findViewById(R.id.et_company_name);
        et_duty_paragraph = v.findViewById(R.id.et_duty_paragraph);
        tv_submit = v.findViewById(R.id.tv_submit);

        // Missing extras give 0 and 0.0, and orderIds may then be null.
        int subCheckedNum = getActivity().getIntent().getIntExtra("subCheckedNum", 0);
        subCheckFees = getActivity().getIntent().getDoubleExtra("subCheckFees", 0.0);
        ArrayList<String> orderIds = getActivity().getIntent().getStringArrayListExtra("orderIds");
        ((TextView) v.findViewById(R.id.tv_order_count)).setText("共计：" + subCheckedNum + "单");
        ((TextView) v.findViewById(R.id.tv_order_fee)).setText(Html.fromHtml("<font color='#333333'>金额：</font><font color='#FE4F65'>¥" + mFormat.format(subCheckFees) + "</font>"));

        // Starts with the personal rule to match head 2, and it must come after the views above
        // are found because it subscribes to them.
        waterInput(true);
        // Both section ids must be LinearLayouts, because the found views are passed as
        // LinearLayout parameters.
        initAnimator(v.findViewById(R.id.ll_personal), v.findViewById(R.id.ll_company));

        writrInvoicesKtParams = new WritrInvoicesKtParams();
        //发票抬头 1：单位 2：个人
        writrInvoicesKtParams.setInvoiceHead(2);
        // The type and applyInvoiceType values come from the list screen, which sends 1 for both,
        // and default to 0 when absent.
        writrInvoicesKtParams.setType(getActivity().getIntent().getIntExtra("type", 0));
        writrInvoicesKtParams.setApplyInvoiceType(getActivity().getIntent().getIntExtra("applyInvoiceType", 0));
        writrInvoicesKtParams.setOrderIds(orderIds);

        ((RadioGroup) v.findViewById(R.id.rg_invoices_title)).setOnCheckedChangeListener(new LoadFragmentCheckedChangeListener(this));
        tv_submit.setOnClickListener(view -> invoicesApply());
        //打开公司搜索页面
        et_company_name.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), CompanySearchActivity.class), 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 with data fills the fields, and the credit code is used
        // as the tax number.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            et_company_name.setText(data.getStringExtra("name"));
            et_duty_paragraph.setText(data.getStringExtra("creditCode"));
        }
    }

    /**
     * 个人：名称和邮箱；单位：单位名称、税号和邮箱，都填了才能提交
     */
    void waterInput(boolean personal) {
        Observable<Boolean> filled;
        if (personal) {
            // combineLatest waits for one value from each source, and textChanges emits the
            // current text on subscribe, so the button state is set at once and again on every
            // edit.
            filled = Observable.combineLatest(RxTextView.textChanges(et_person_name), RxTextView.textChanges(et_mail), WaterInputPairCheck.INSTANCE);
        } else {
            filled = Observable.combineLatest(RxTextView.textChanges(et_company_name), RxTextView.textChanges(et_duty_paragraph),
                    RxTextView.textChanges(et_mail), WaterInputTripleCheck.INSTANCE);
        }
        if (submitRuleDisposable != null) {
            submitRuleDisposable.dispose();
        }
        submitRuleDisposable = filled.subscribe(aBoolean -> {
            tv_submit.setEnabled(aBoolean);
            tv_submit.setBackgroundResource(aBoolean ? R.drawable.blue_solid_bg : R.drawable.darkgray_solid_bg);
        });
    }

    void invoicesApply() {
        // Head 1 sends the company name and tax number with an empty applicant. Any other head
        // sends the applicant and empties both company fields, so only the chosen title's data
        // goes out.
        if (writrInvoicesKtParams.getInvoiceHead() == 1) {
            writrInvoicesKtParams.setApplyUser("");
            writrInvoicesKtParams.setCompanyName(et_company_name.getText().toString());
            writrInvoicesKtParams.setDutyNo(et_duty_paragraph.getText().toString());
        } else {
            writrInvoicesKtParams.setApplyUser(et_person_name.getText().toString());
            writrInvoicesKtParams.setCompanyName("");
            writrInvoicesKtParams.setDutyNo("");
        }
        // The invoice type (1) and source type (3) are fixed, and the email is sent for both
        // titles.
        writrInvoicesKtParams.setInvoiceType(1);
        writrInvoicesKtParams.setApplyEmail(et_mail.getText().toString());
        writrInvoicesKtParams.setAmount(subCheckFees);
        writrInvoicesKtParams.setSourceType(3);
        mPresenter.invoicesApply(writrInvoicesKtParams);
    }

    private void initAnimator(LinearLayout ll_personal, LinearLayout ll_company) {
        // Measuring with UNSPECIFIED gives each section its full natural height, which is where
        // the show animation ends and the hide animation starts, for example 240 to 0 when hiding
        // a 240-pixel section.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll_personal.measure(w, w);
        ll_company.measure(w, w);
        personalHide = heightAnimator(ll_personal, ll_personal.getMeasuredHeight(), 0);
        personalShow = heightAnimator(ll_personal, 0, ll_personal.getMeasuredHeight());
        companyHide = heightAnimator(ll_company, ll_company.getMeasuredHeight(), 0);
        companyShow = heightAnimator(ll_company, 0, ll_company.getMeasuredHeight());
    }

    private ValueAnimator heightAnimator(LinearLayout layout, int from, int to) {
        // Every frame writes the animated value into the layout's height and asks for a new
        // layout, and each run lasts 400 ms.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            layout.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            layout.requestLayout();
        });
        animator.setDuration(400);
        return animator;
    }

    @Override
    public void invoicesApplySuccess() {
        // After a successful application the host activity closes, so the fragment must still be
        // attached when this callback arrives.
        ToastUtil.show("开票成功");
        getActivity().finish();
    }
}
