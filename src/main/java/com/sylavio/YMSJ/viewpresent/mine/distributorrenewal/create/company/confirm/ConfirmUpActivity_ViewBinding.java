/*
 * Connects each view field of ConfirmUpActivity to its view in the layout and later releases them.
 * The constructors look up every bound id under a source view, check its type and store it in the
 * activity's package-visible fields. unbind sets the same fields back to null and forgets the
 * target. It may be called only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class ConfirmUpActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private ConfirmUpActivity target;

    public ConfirmUpActivity_ViewBinding(ConfirmUpActivity target) {
        // With no source view given, the window's decor view is searched, so the activity's
        // content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmUpActivity_ViewBinding(ConfirmUpActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type; the quoted string only feeds that message.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
        target.tvTaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_tax_info, "field 'tvTaxInfo'", TextView.class);
        target.etTrade = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", TextView.class);
        target.etCompanyInfo = Utils.findRequiredViewAsType(source, R.id.et_company_info, "field 'etCompanyInfo'", TextView.class);
        target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", TextView.class);
        target.etOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.et_open_account_bank, "field 'etOpenAccountBank'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextView.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
        target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
        target.imgPictureContent = Utils.findRequiredViewAsType(source, R.id.img_picture_content, "field 'imgPictureContent'", RoundedImageView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.tvBingPicture = Utils.findRequiredViewAsType(source, R.id.tv_bing_picture, "field 'tvBingPicture'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // a repeated call hits the exception instead of clearing twice.
        ConfirmUpActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 18 view fields are nulled, so the activity stops referencing its views after
        // unbinding.
        target.topNavigationBar = null;
        target.tvCompanyType = null;
        target.tvTaxInfo = null;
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
        target.btnSure = null;
        target.btnCancel = null;
        target.tvBingPicture = null;
    }
}
