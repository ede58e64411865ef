/*
 * Shows an invoice edit form for either a personal or a company title, fills it from the
 * presenter's reply, and sends the edited fields back through the presenter. loadFragment reads
 * the host activity's intent extras, measures both sections, builds their height animators, picks
 * the starting title and asks the presenter for the existing record according to selectType.
 * getApplyEditSuccess then fills the fields and keeps the record id for invoicesApply. Switching
 * the radio group collapses one section and, 400 ms later, expands the other; pendingShow holds
 * that single delayed step so a quick switch can cancel it. waterInput keeps one live subscription
 * that enables the submit button only while the fields the current title needs are non-empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesEditBean;
import com.sylavio.YMSJ.data.beans.ModifyInvoicesParams;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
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
 * Implements the contract's view callbacks so the presenter made in initPresenter can report fetch
 * and submit results back to this form.
 */
public class ModifyOrdinaryInvoiceFragment extends BaseFragment<ModifyInvoicesContract.Presenter>
        implements ModifyInvoicesContract.View {
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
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
    @BindView(R.id.rg_invoices_title)
    RadioGroup rg_invoices_title;
    @BindView(R.id.tvTips)
    TextView tvTips;
    private int invoiceType;
    /**
     * Intent value: 1 starts on the company title; any other value, including the default 0,
     * starts on the personal one.
     */
    private int invoiceHead;
    private String orderId;
    private String renewId;
    private int subCheckedNum;
    private double subCheckFees;
    private int type;
    private ArrayList<String> orderIds;
    private int applyInvoiceType;
    /**
     * Chooses which presenter fetch and submit calls are used: 1, 2 or 3. Any other value makes
     * neither call.
     */
    private int selectType;
    /**
     * Sent with the fetch only when selectType is 2 or 3.
     */
    private String mergeNum;
    /**
     * Request body reused across submits. Its invoice head is set whenever the title changes, and
     * invoicesApply reads it to decide which fields to send.
     */
    private ModifyInvoicesParams modifyInvoicesParams;
    /**
     * Natural heights from measureHeight. The animators copy them when they are created, so
     * measureHeight must run before initAnimator.
     */
    private int personalHeight;
    private int companyHeight;
    /**
     * Each pair animates its section's layout height between 0 and the measured height over 400
     * ms.
     */
    private ValueAnimator personalShow, personalHide;
    private ValueAnimator companyShow, companyHide;
    /**
     * Record id from getApplyEditSuccess. It stays null until that callback arrives, and
     * invoicesApply sends whatever it holds.
     */
    private String id;
    private DecimalFormat mFormat = new DecimalFormat("##0.00");
    /**
     * Horizontal shake for tvTips. It is created in loadFragment, so a keyboard event that comes
     * earlier shows the tip without shaking.
     */
    TranslateAnimation animation;

    /**
     * Set once a company has been picked through setCompanyInfo, so a later getApplyEditSuccess
     * does not overwrite that choice.
     */
    private boolean isGetCompanyInfo;
    /**
     * The one delayed expand step posted on ll_company. It is removed before a new one is posted,
     * so only the latest selection expands.
     */
    private Runnable pendingShow;
    /**
     * Current rule that drives tv_submit. It is disposed before each replacement so that only one
     * rule is active.
     */
    private Disposable submitRuleDisposable;

    public static ModifyOrdinaryInvoiceFragment newInstance() {
        return new ModifyOrdinaryInvoiceFragment();
    }

    @Override
    public void initData() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardVisiable(boolean isShow, int height) {
                LogUtil.e("keyBoardVisiable", !isShow + "  " + !TextUtils.isEmpty(et_mail.getText().toString()) + "    " + !RegexUtils.isEmail(et_mail.getText().toString()));
                // The mail is checked only when the keyboard hides and the field holds text, so
                // the tip never shows while typing or for an empty field.
                if (!isShow && !TextUtils.isEmpty(et_mail.getText().toString())) {
                    if (!RegexUtils.isEmail(et_mail.getText().toString())) {
                        tvTips.setVisibility(View.VISIBLE);
                        if (animation != null) {
                            animation.setDuration(40);// 设置动画持续时间
                            animation.setRepeatCount(3);//设置重复次数
                            // With REVERSE and 3 repeats, the 40 ms slide runs 4 times (left,
                            // right, left, right), about 160 ms in all.
                            animation.setRepeatMode(Animation.REVERSE);
                            tvTips.startAnimation(animation);
                        }
                    } else {
                        tvTips.setVisibility(View.GONE);
                    }
                } else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadFragment() {
        animation = new TranslateAnimation(-15, 15, 0, 0);
        // Every extra comes from the host activity's intent. Missing ints default to 0 and missing
        // strings to null.
        invoiceType = getActivity().getIntent().getIntExtra("invoiceType", 0);
        invoiceHead = getActivity().getIntent().getIntExtra("invoiceHead", 0);//判断是个人或者公司
        orderId = getActivity().getIntent().getStringExtra("orderId");
        renewId = getActivity().getIntent().getStringExtra("renewId");
        subCheckedNum = getActivity().getIntent().getIntExtra("subCheckedNum", 0);
        subCheckFees = getActivity().getIntent().getDoubleExtra("subCheckFees", 0.0);
        type = getActivity().getIntent().getIntExtra("type", 0);
        orderIds = getActivity().getIntent().getStringArrayListExtra("orderIds");///选中的 orderIds / renewIds
        applyInvoiceType = getActivity().getIntent().getIntExtra("applyInvoiceType", 0);///用户选择的发票类型
        selectType = getActivity().getIntent().getIntExtra("selectType", 0);///类型
        mergeNum = getActivity().getIntent().getStringExtra("mergeNum");
        // Sets a personal rule first so tv_submit has a state before the title is known; the
        // branch below may replace it.
        waterInput(true);
        // Order matters: initAnimator reads personalHeight and companyHeight, which stay 0 until
        // this has run, and would otherwise build animators that go from 0 to 0.
        measureHeight();
        initAnimator();
        if (modifyInvoicesParams == null) {
            modifyInvoicesParams = new ModifyInvoicesParams();
        }
        // Head 1 means company and 2 means personal. The personal section collapses now and the
        // company section expands after 400 ms, the length of the hide.
        if (invoiceHead == 1) {
            rbCompany.setChecked(true);
            modifyInvoicesParams.setInvoiceHead(1);
            personalHide.start();
            pendingShow = new Runnable() {
                @Override
                public void run() {
                    companyShow.start();
                }
            };
            ll_company.postDelayed(pendingShow, ((long) 400));
            waterInput(false);
        } else {
            rbPersonal.setChecked(true);
            modifyInvoicesParams.setInvoiceHead(2);
            waterInput(true);
        }
        // Each switch removes any pending expand and cancels the opposite show animator before
        // collapsing the old section, so a quick switch does not leave an earlier expand queued.
        rg_invoices_title.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_personal:
                        modifyInvoicesParams.setInvoiceHead(2);
                        ll_company.removeCallbacks(pendingShow);
                        companyShow.cancel();
                        companyHide.start();
                        pendingShow = new Runnable() {
                            @Override
                            public void run() {
                                personalShow.start();
                            }
                        };
                        ll_company.postDelayed(pendingShow, ((long) 400));
                        waterInput(true);
                        break;
                    case R.id.rb_company:
                        modifyInvoicesParams.setInvoiceHead(1);
                        ll_company.removeCallbacks(pendingShow);
                        personalShow.cancel();
                        personalHide.start();
                        pendingShow = new Runnable() {
                            @Override
                            public void run() {
                                companyShow.start();
                            }
                        };
                        ll_company.postDelayed(pendingShow, ((long) 400));
                        waterInput(false);
                        break;
                }
            }
        });
        // waterInput keeps tv_submit disabled until the current title's fields are filled, and a
        // disabled view does not deliver this click.
        tv_submit.setOnClickListener(v -> invoicesApply());
        et_company_name.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CompanySearchActivity.class);
            // Started through the host activity, so Android delivers the result to the activity's
            // onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(intent, 112);
        });

        // 1 passes orderId and renewId separately. 2 and 3 pass mergeNum and orderId, or renewId
        // when orderId is empty. For example, orderId null and renewId "r9" sends "r9".
        if (selectType == 1) {
            mPresenter.getApplyEdit(orderId, renewId, type);
        } else if (selectType == 2) {
            mPresenter.getPublicApplyEdit(mergeNum, TextUtils.isEmpty(orderId) ? renewId : orderId, type);

        } else if (selectType == 3) {
            mPresenter.getNewhomeApplyEdit(mergeNum, TextUtils.isEmpty(orderId) ? renewId : orderId, type);
        }
    }

    /**
     * A null intent is ignored. Otherwise the name and credit code fill the company fields, and
     * isGetCompanyInfo stops getApplyEditSuccess from replacing them.
     */
    public void setCompanyInfo(Intent data) {
        LogUtil.e("special", "setCompanyInfo   " + (data == null));
        if (data != null) {

            isGetCompanyInfo = true;
            et_company_name.setText(data.getStringExtra("name"));
            et_duty_paragraph.setText(data.getStringExtra("creditCode"));
            LogUtil.e("Fragment-onActivityResult", data.getStringExtra("name"));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("Fragment-onActivityResult", resultCode + "   " + (data == null));

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    et_company_name.setText(data.getStringExtra("name"));
                    et_duty_paragraph.setText(data.getStringExtra("creditCode"));
                    LogUtil.e("Fragment-onActivityResult", data.getStringExtra("name"));
                }
            }
        }
    }


    @Override
    public int onCreateView() {
        return R.layout.fragment_modify_ordinary_invoice;
    }

    @Override
    public ModifyInvoicesContract.Presenter initPresenter() {
        return new ModifyInvoicesPresenter(this);
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void orderListResponse(InvoicesEditBean orderListBean) {

    }

    @Override
    public void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean infoPageBean) {

    }

    @Override
    public void getApplyEditSuccess(InvoicesEditBean invoicesEditBean) {
        if (invoicesEditBean != null) {
            id = invoicesEditBean.getId();
            if (!isGetCompanyInfo) {
                et_company_name.setText(invoicesEditBean.getCompanyName());
                et_duty_paragraph.setText(invoicesEditBean.getDutyNo());
                et_mail.setText(invoicesEditBean.getApplyEmail());
                et_mail.setText(invoicesEditBean.getApplyEmail());
                et_person_name.setText(invoicesEditBean.getApplyUser());
                if (invoicesEditBean.getInvoiceHead() == 1) {
                    waterInput(false);
                } else {
                    waterInput(true);
                }
            }
        }
    }

    @Override
    public void invoicesApplySuccess() {
        ToastUtil.show("修改成功");
        getActivity().finish();
        startActivity(new Intent(getActivity(), ApplyHistoryActivity.class).putExtra("selectType", selectType));
    }

    /**
     * Rebuilds the submit rule. Personal needs the name and mail; company needs the company name,
     * duty number and mail. combineLatest waits for every source, and RxTextView.textChanges emits
     * the current text on subscribe, so the button state is set at once. For example, company mode
     * with name "A", duty "" and mail "x" gives false, a gray disabled button.
     */
    private void waterInput(boolean isPersonal) {
        Observable<CharSequence> userObservable = RxTextView.textChanges(et_person_name);
        Observable<CharSequence> mailObservable = RxTextView.textChanges(et_mail);
        Observable<CharSequence> companyObservable = RxTextView.textChanges(et_company_name);
        Observable<CharSequence> debtObservable = RxTextView.textChanges(et_duty_paragraph);
        // Disposing the old rule first stops it from updating tv_submit alongside the new one.
        if (submitRuleDisposable != null) {
            submitRuleDisposable.dispose();
        }
        if (isPersonal) {
            submitRuleDisposable = Observable.combineLatest(userObservable, mailObservable, (s1, s2) -> {
                // Each flag is true when its field holds text.
                boolean isNameEmpty = !TextUtils.isEmpty(s1.toString());
                boolean isMailEmpty = !TextUtils.isEmpty(s2.toString());
                return isNameEmpty && isMailEmpty;
            }).subscribe(aBoolean -> {
                tv_submit.setEnabled(aBoolean);
                if (aBoolean) {
                    tv_submit.setBackgroundResource(R.drawable.blue_solid_bg);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
                }
            });
        } else {
            submitRuleDisposable = Observable.combineLatest(companyObservable, debtObservable, mailObservable, (s1, s2, s3) -> {
                boolean isCompanyNameEmpty = !TextUtils.isEmpty(s1.toString());
                boolean isTariffEmpty = !TextUtils.isEmpty(s2.toString());
                boolean isMailEmpty = !TextUtils.isEmpty(s3.toString());
                return isCompanyNameEmpty && isTariffEmpty && isMailEmpty;
            }).subscribe(aBoolean -> {
                tv_submit.setEnabled(aBoolean);
                if (aBoolean) {
                    tv_submit.setBackgroundResource(R.drawable.blue_solid_bg);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.darkgray_solid_bg);
                }
            });
        }
    }

    //申请发票判断共有多少种情况
    void invoicesApply() {
        if (modifyInvoicesParams == null) {
            modifyInvoicesParams = new ModifyInvoicesParams();
        }
        // Head 1 sends the company name and duty number with an empty user. Any other head sends
        // the user and blanks the company fields, so only the chosen title's fields carry values.
        if (modifyInvoicesParams.getInvoiceHead() == 1) {
            modifyInvoicesParams.setApplyUser("");
            modifyInvoicesParams.setCompanyName(et_company_name.getText().toString());
            modifyInvoicesParams.setDutyNo(et_duty_paragraph.getText().toString());
        } else {
            modifyInvoicesParams.setApplyUser(et_person_name.getText().toString());
            modifyInvoicesParams.setCompanyName("");
            modifyInvoicesParams.setDutyNo("");
        }
        // Invoice type 1 is sent here whatever invoiceType the intent carried.
        modifyInvoicesParams.setInvoiceType(1);
        modifyInvoicesParams.setId(id);
        modifyInvoicesParams.setOrderId(orderId);
        modifyInvoicesParams.setRenewId(renewId);
        modifyInvoicesParams.setApplyEmail(et_mail.getText().toString());
        LogUtil.w("writrInvoicesParams", "" + modifyInvoicesParams.toString());
        // Types 2 and 3 clear orderId and renewId after they were set, so those submits go without
        // them. Any other selectType submits nothing.
        if (selectType == 1) {
            mPresenter.invoicesApplyAmend(modifyInvoicesParams);
        } else if (selectType == 2) {
            modifyInvoicesParams.setOrderId(null);
            modifyInvoicesParams.setRenewId(null);
            mPresenter.publicInvoicesApplyAmend(modifyInvoicesParams);
        } else if (selectType == 3) {
            modifyInvoicesParams.setOrderId(null);
            modifyInvoicesParams.setRenewId(null);
            mPresenter.newHomeInvoicesApplyAmend(modifyInvoicesParams);
        }
    }


    /*View anim*/

    /**
     * 获取 子view 的高度，在下面显示之前
     */
    void measureHeight() {
        // 制造一个 制造规格，传递这个 父容器无 限制区域的规则去测量
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Both specs are UNSPECIFIED with size 0, so the size is ignored and each section reports
        // its full wrapped content height, whatever its current layout height.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll_personal.measure(w, h);// 根据设置规则，对我们整个布局进行测量
        personalHeight = ll_personal.getMeasuredHeight();//获取我们的测量 高度
        ll_company.measure(w, h);// 根据设置规则，对我们整个布局进行测量
        companyHeight = ll_company.getMeasuredHeight();//获取我们的测量 高度
        Log.e("measureHeight", "personalHeight:" + personalHeight + "    companyHeight:" + companyHeight);
    }

    /**
     * Gives each section one listener that writes the animated value into its layout height and
     * requests a layout; the section's show and hide animators share it. The end values are fixed
     * here, so a section whose content grows later still expands only to the measured height.
     */
    void initAnimator() {
        //创建 高度 的 变化
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前 动画的 执行值;  这个值在变化
                int h = (Integer) animation.getAnimatedValue();
                // ll_personal 高度 为 当前 动画的执行值
                ll_personal.getLayoutParams().height = h;
                // 刷新布局 重新走  onMeasure--- onLayout --- onDraw
                ll_personal.requestLayout();
            }
        };
        personalHide = ValueAnimator.ofInt(personalHeight, 0);
        personalShow = ValueAnimator.ofInt(0, personalHeight);
        // 设置监听
        personalHide.addUpdateListener(animatorUpdateListener);
        personalShow.addUpdateListener(animatorUpdateListener);
        personalShow.setDuration(400);
        personalHide.setDuration(400);

        //创建 高度 的 变化
        ValueAnimator.AnimatorUpdateListener companyAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // 获取当前 动画的 执行值;  这个值在变化
                int h = (Integer) animation.getAnimatedValue();
                // ll_company 高度 为 当前 动画的执行值
                ll_company.getLayoutParams().height = h;
                // 刷新布局 重新走  onMeasure--- onLayout --- onDraw
                ll_company.requestLayout();

            }
        };
        // The company section gets the same 400 ms pair; the 400 ms posted delay in loadFragment
        // lets the hide finish before the show starts.
        companyHide = ValueAnimator.ofInt(companyHeight, 0);
        companyShow = ValueAnimator.ofInt(0, companyHeight);
        // 设置监听
        companyHide.addUpdateListener(companyAnimatorUpdateListener);
        companyShow.addUpdateListener(companyAnimatorUpdateListener);
        companyShow.setDuration(400);
        companyHide.setDuration(400);
    }
}
