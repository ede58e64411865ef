/*
 * Connects the fragment's view fields to the views in its inflated layout and later releases them.
 * The constructor looks each id up in the source view and casts it to the field's type, failing if
 * a view is missing or of another type; unbind nulls the same fields so the fragment no longer
 * holds the views.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

/**
 * Class  NewHomeOrdinaryInvoiceFragment_ViewBinding
 * Description  普通发票
 */
public class NewHomeOrdinaryInvoiceFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private NewHomeOrdinaryInvoiceFragment target;

    public NewHomeOrdinaryInvoiceFragment_ViewBinding(NewHomeOrdinaryInvoiceFragment target, View source) {
        this.target = target;

        target.rg_invoices_title = Utils.findRequiredViewAsType(source, R.id.rg_invoices_title, "field 'rg_invoices_title'", RadioGroup.class);

        target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);

        target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);

        target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);

        target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);

        // The company name field is bound as a TextView to match the fragment's field, which opens
        // a search screen on click rather than taking typed text.
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", TextView.class);

        target.et_duty_paragraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'et_duty_paragraph'", EditText.class);

        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);

        target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);

        target.tv_order_fee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tv_order_fee'", TextView.class);

        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        NewHomeOrdinaryInvoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here, so both lists must change together
        // when a view is added or removed.
        target.rg_invoices_title = null;
        target.ll_personal = null;
        target.ll_company = null;
        target.et_person_name = null;
        target.et_mail = null;
        target.et_company_name = null;
        target.et_duty_paragraph = null;
        target.tv_submit = null;
        target.tv_order_count = null;
        target.tv_order_fee = null;
        target.tvTips = null;
    }
}
