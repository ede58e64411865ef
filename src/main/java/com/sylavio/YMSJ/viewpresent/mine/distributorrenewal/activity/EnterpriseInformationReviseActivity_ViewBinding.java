/*
 * Binds the views of a company details form (header bar, trade, credit code, name, bank, contact,
 * address and remarks fields, photo area and cancel icon) into the activity's package-visible
 * fields, and later clears them. The constructor looks up every view under one root view and
 * writes it straight into the activity. unbind() sets the same fields back to null. The binding
 * keeps the activity in target so that a second unbind() can be detected and rejected.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class EnterpriseInformationReviseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. The two-argument constructor sets it and unbind() clears it, so
     * null means the bindings are already gone.
     */
    private EnterpriseInformationReviseActivity target;

    @UiThread
    public EnterpriseInformationReviseActivity_ViewBinding(EnterpriseInformationReviseActivity target) {
        // Uses the window's decor view as the search root. The activity's layout must therefore
        // already be set on its window when this constructor runs, or the required lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseInformationReviseActivity_ViewBinding(EnterpriseInformationReviseActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class.
        // ButterKnife throws IllegalStateException, naming the quoted field, if the id is absent
        // or the view has another type. A layout edit that drops or retypes one of these ids
        // therefore breaks the screen at bind time.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
        target.tvTaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_tax_info, "field 'tvTaxInfo'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.etTrade = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", EditText.class);
        target.etCompanyInfo = Utils.findRequiredViewAsType(source, R.id.et_company_info, "field 'etCompanyInfo'", EditText.class);
        target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.et_open_account_bank, "field 'etOpenAccountBank'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
        // The view with this id must be a RoundedImageView or a subclass of it, unlike the plain
        // ImageView fields beside it.
        target.imgPictureContent = Utils.findRequiredViewAsType(source, R.id.img_picture_content, "field 'imgPictureContent'", RoundedImageView.class);
        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseInformationReviseActivity target = this.target;
        // Copying target into a local and nulling the field first makes unbind() one-shot: a
        // second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the view tree, so any of these
        // fields read after unbind() is null.
        target.topNavigationBar = null;
        target.tvCompanyType = null;
        target.tvTaxInfo = null;
        target.tvConfirm = null;
        target.etTrade = null;
        target.etCompanyInfo = null;
        target.etCreditCode = null;
        target.etName = null;
        target.etBank = null;
        target.etOpenAccountBank = null;
        target.etPhone = null;
        target.etEmail = null;
        target.etCompanyAddress = null;
        target.etRemarks = null;
        target.rlCamera = null;
        target.imgPictureContent = null;
        target.imgPicture = null;
        target.ivCancel = null;
        target.tvMs = null;
    }
}
