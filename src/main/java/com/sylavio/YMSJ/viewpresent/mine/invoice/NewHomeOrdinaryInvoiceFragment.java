/*
 * Collects the details for an ordinary invoice covering orders chosen on the previous screen and
 * submits them through the presenter. loadFragment reads the order count, total, ids and type
 * values from the host activity's intent and shows them. It also wires the personal/company radio
 * group, which swaps the two form sections with height animations and rebinds the rule that
 * enables the submit button. The company name is picked in CompanySearchActivity and comes back
 * through onActivityResult. On submit, invoicesApply copies the form into the shared
 * writrInvoicesParams object, and a success callback shows a toast and closes the activity.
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

public class NewHomeOrdinaryInvoiceFragment extends BaseFragment<InvoicesContract.Presenter> implements InvoicesContract.View {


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
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_fee)
    TextView tv_order_fee;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Horizontal shake for the email tip, from -15 to 15 pixels on X; its duration and repeat are
     * set only when the keyboard listener plays it.
     */
    TranslateAnimation animation;
    /**
     * Natural heights of the two sections, filled by measureHeight and read once when initAnimator
     * builds the animators.
     */
    private int personalHeight;
    private int companyHeight;
    private ValueAnimator personalHide;
    private ValueAnimator personalShow;
    private ValueAnimator companyHide;
    private ValueAnimator companyShow;
    private int type;
    private int applyInvoiceType;
    private int subCheckedNum;
    private double subCheckFees;
    private ArrayList<String> orderIds;
    /**
     * Delayed show of the section being switched to; kept so a quick second switch can remove it
     * before it runs.
     */
    private Runnable pendingShow;
    /**
     * Current subscription driving the submit button; replaced on each waterInput call and
     * disposed in onDestroyView.
     */
    private Disposable inputDisposable;

    public static NewHomeOrdinaryInvoiceFragment newInstance() {
        return new NewHomeOrdinaryInvoiceFragment();
    }

    private WritrInvoicesParams writrInvoicesParams;

    /**
     * Two fixed decimals, e.g. 5.5 shows as 5.50 and 0 as 0.00.
     */
    private DecimalFormat mFormat = new DecimalFormat("##0.00");

    @Override
    public void loadFragment() {
        animation = new TranslateAnimation(-15, 15, 0, 0);

        // Missing extras fall back to 0, and orderIds is null when the intent carries no list.
        subCheckedNum = getActivity().getIntent().getIntExtra("subCheckedNum",0);
        subCheckFees = getActivity().getIntent().getDoubleExtra("subCheckFees",0.0);
        type = getActivity().getIntent().getIntExtra("type",0);
        applyInvoiceType = getActivity().getIntent().getIntExtra("applyInvoiceType",0);
        orderIds = getActivity().getIntent().getStringArrayListExtra("orderIds");

        tv_order_count.setText("共计："+subCheckedNum+"单");
        // Only the amount is drawn in the accent color; e.g. subCheckFees 12.3 shows as ¥12.30.
        tv_order_fee.setText(Html.fromHtml("<font color='#333333'>金额：</font><font color='#FE4F65'>¥" + mFormat.format(subCheckFees) + "</font>"));

        // Personal is the starting mode, so the button first needs a name and an email.
        waterInput(true);
        // Heights must be measured before initAnimator, since ValueAnimator.ofInt captures its
        // start and end values when it is created.
        measureHeight();
        initAnimator();

        if (writrInvoicesParams ==null){
            writrInvoicesParams = new WritrInvoicesParams();
        }
        writrInvoicesParams.setInvoiceHead(2);//默认开票抬头是2  (1公司   2个人)
        writrInvoicesParams.setType(type);
        writrInvoicesParams.setOrderIds(orderIds);
        writrInvoicesParams.setApplyInvoiceType(applyInvoiceType);
        rg_invoices_title.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_company:
                        writrInvoicesParams.setInvoiceHead(1);
                        // Drop any show still waiting from an earlier switch and stop the personal
                        // section growing, so the two animations don't fight over its height.
                        ll_company.removeCallbacks(pendingShow);
                        personalShow.cancel();
                        personalHide.start();
                        pendingShow = new Runnable() {
                            @Override
                            public void run() {
                                companyShow.start();
                            }
                        };
                        // 400 ms matches the hide duration, so the company section starts growing
                        // only after the personal one has collapsed.
                        ll_company.postDelayed(pendingShow, 400);
                        // Company mode needs company name, tax number and email before submit
                        // turns on.
                        waterInput(false);
                        break;
                    case R.id.rb_personal:
                        writrInvoicesParams.setInvoiceHead(2);
                        ll_company.removeCallbacks(pendingShow);
                        companyShow.cancel();
                        companyHide.start();
                        pendingShow = new Runnable() {
                            @Override
                            public void run() {
                                personalShow.start();
                            }
                        };
                        // Same delay as the company branch, so the personal section opens only
                        // after the company one has closed.
                        ll_company.postDelayed(pendingShow, 400);
                        waterInput(true);
                        break;
                    default:
                        break;
                }
            }
        });

        tv_submit.setOnClickListener(v -> {
            invoicesApply();
        });

        //选择公司名称
        et_company_name.setOnClickListener(v ->{
            // Request code 1 is the only one onActivityResult handles.
            startActivityForResult(new Intent(getActivity(), CompanySearchActivity.class), 1);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("Fragment-onActivityResult", "" + resultCode + "   " + (data == null));
        // Only a successful return from the company search fills the fields; a cancel leaves the
        // current values.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                et_company_name.setText(data.getStringExtra("name"));
                // The returned credit code goes into the tax number field.
                et_duty_paragraph.setText(data.getStringExtra("creditCode"));
                LogUtil.e("Fragment-onActivityResult", data.getStringExtra("name"));
            }
        }
    }

    /**
     * 根据输入内容控制提交按钮是否可用
     *
     * @param isPersonal isPersonal
     */
    private void waterInput(boolean isPersonal) {
        // RxTextView.textChanges emits the current text on subscribe, so combineLatest yields a
        // value at once and the button state is set right away.
        Observable<CharSequence> name = RxTextView.textChanges(et_person_name);
        Observable<CharSequence> e_mail = RxTextView.textChanges(et_mail);
        Observable<CharSequence> company_name = RxTextView.textChanges(et_company_name);
        Observable<CharSequence> duty_paragraph = RxTextView.textChanges(et_duty_paragraph);
        // Dispose the previous rule first, otherwise the old mode's subscription would keep
        // toggling the button.
        if (inputDisposable != null) {
            inputDisposable.dispose();
        }
        if (isPersonal) {
            // Only emptiness is checked here; email format is checked separately by the keyboard
            // listener in initData.
            inputDisposable = Observable.combineLatest(name, e_mail,
                    (newName, newMail) ->
                            !TextUtils.isEmpty(newName.toString()) && !TextUtils.isEmpty(newMail.toString()))
                    .subscribe(aBoolean -> {
                        tv_submit.setEnabled(aBoolean);
                        if (aBoolean) {
                            tv_submit.setBackgroundResource(R.drawable.blue_solid_bg);
                        } else {
                            tv_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
                        }
                    });
        } else {
            inputDisposable = Observable.combineLatest(company_name, duty_paragraph, e_mail,
                    (newCompany_name, newDuty_paragraph, newMail) ->
                            !TextUtils.isEmpty(newCompany_name.toString()) && !TextUtils.isEmpty(newDuty_paragraph.toString()) && !TextUtils.isEmpty(newMail.toString()))
                    .subscribe(aBoolean -> {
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
     * 提交开票信息
     */
    void invoicesApply() {
        if (writrInvoicesParams == null){
            writrInvoicesParams = new WritrInvoicesParams();
        }
        // Head 1 is company: clear the personal name and send company name and tax number; any
        // other head is treated as personal and clears the company fields, so values typed in the
        // hidden section are not sent.
        if (writrInvoicesParams.getInvoiceHead() == 1) {
            writrInvoicesParams.setApplyUser("");
            writrInvoicesParams.setCompanyName(et_company_name.getText().toString());
            writrInvoicesParams.setDutyNo(et_duty_paragraph.getText().toString());
        } else {
            writrInvoicesParams.setApplyUser(et_person_name.getText().toString());
            writrInvoicesParams.setCompanyName("");
            writrInvoicesParams.setDutyNo("");
        }
        // Invoice type and source type are fixed values for this screen; the amount is the total
        // read from the intent, not recomputed from the orders.
        writrInvoicesParams.setInvoiceType(1);
        writrInvoicesParams.setApplyEmail(et_mail.getText().toString());
        writrInvoicesParams.setAmount(subCheckFees);
        writrInvoicesParams.setSourceType(3);
        LogUtil.w("writrInvoicesParams",""+writrInvoicesParams.toString());
        // The presenter reports success through invoicesApplySuccess; onFailed does nothing here.
        mPresenter.newHomeInvoicesApply(writrInvoicesParams);
    }


    /**
     * 计算两者布局的高度
     */
    void measureHeight() {
        // UNSPECIFIED with size 0 lets each section report its full content height regardless of
        // its current layout params or parent.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll_personal.measure(w, h);
        personalHeight = ll_personal.getMeasuredHeight();
        ll_company.measure(w, h);
        companyHeight = ll_company.getMeasuredHeight();
        Log.e("measureHeight", "personalHeight:" + personalHeight + "    companyHeight:" + companyHeight);
    }

    /**
     * 初始化动画
     */
    void initAnimator() {
        ValueAnimator.AnimatorUpdateListener personalListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // One listener serves both show and hide; each frame writes the animated pixel
                // height into the layout params and requests a relayout, e.g. hide runs
                // personalHeight down to 0 over 400 ms.
                ll_personal.getLayoutParams().height = ((Integer) animation.getAnimatedValue());
                ll_personal.requestLayout();
            }
        };
        personalHide = ValueAnimator.ofInt(personalHeight, 0);
        personalShow = ValueAnimator.ofInt(0, personalHeight);
        personalHide.addUpdateListener(personalListener);
        personalShow.addUpdateListener(personalListener);
        personalShow.setDuration(400);
        personalHide.setDuration(400);
        ValueAnimator.AnimatorUpdateListener companyListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ll_company.getLayoutParams().height = ((Integer) animation.getAnimatedValue());
                ll_company.requestLayout();
            }
        };
        // Same pattern for the company section, using companyHeight.
        companyHide = ValueAnimator.ofInt(companyHeight, 0);
        companyShow = ValueAnimator.ofInt(0, companyHeight);
        companyHide.addUpdateListener(companyListener);
        companyShow.addUpdateListener(companyListener);
        companyShow.setDuration(400);
        companyHide.setDuration(400);
    }

    @Override
    public void initData() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardVisiable(boolean show, int height) {
                LogUtil.e("keyBoardVisiable",(!show)+"  "+(!TextUtils.isEmpty(et_mail.getText().toString()))+"    "+(!RegexUtils.isEmail(et_mail.getText().toString())));
                // The tip shows only when the keyboard closes with a non-empty email that fails
                // the format check, e.g. "abc"; any other case hides it.
                if (!show && !TextUtils.isEmpty(et_mail.getText().toString()) && !RegexUtils.isEmail(et_mail.getText().toString())) {
                    tvTips.setVisibility(View.VISIBLE);
                    if (animation != null) {
                        animation.setDuration(40);
                        // Three repeats in reverse mode give four 40 ms legs, a 160 ms
                        // back-and-forth shake.
                        animation.setRepeatCount(3);
                        animation.setRepeatMode(Animation.REVERSE);
                        tvTips.startAnimation(animation);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the tip's space, so the layout doesn't
                    // jump.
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
    public void onFailed() {

    }

    @Override
    public void onDestroyView() {
        // Disposed before super, so the text-change listeners stop holding the views once they are
        // released.
        if (inputDisposable != null) {
            inputDisposable.dispose();
            inputDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_ordinary_invoice;
    }

    @Override
    public void orderListResponse(RenewInvoiceOrderList newInvoiceOrderList) {

    }

    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean data) {

    }

    @Override
    public void invoicesApplySuccess() {
        ToastUtil.show("开票成功");
        // Closes the host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void orderListResponse(NewInvoiceOrderList newInvoiceOrderList) {

    }
}
