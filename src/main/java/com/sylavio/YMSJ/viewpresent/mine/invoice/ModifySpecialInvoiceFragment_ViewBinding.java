/*
 * Connects a fragment's form views to its fields and later releases them. The constructor finds
 * fourteen views by id under the given root view and stores each one, cast to its type, in a field
 * of the target fragment. unbind then sets those same fields back to null. The constructor must
 * run before unbind, and unbind can only succeed once for each binding object.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ModifySpecialInvoiceFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views; unbind sets it to null, and that null marks the
     * binding as spent.
     */
    private ModifySpecialInvoiceFragment target;

    /**
     * source is the root view that is searched. Each lookup throws if the id is missing or the
     * view is not of the requested class, and the quoted field name appears in that error message.
     */
    public ModifySpecialInvoiceFragment_ViewBinding(ModifySpecialInvoiceFragment target, View source) {
        this.target = target;

        // et_invoices_head only has to be a TextView, while the other et_ fields must be EditText
        // views in the layout.
        target.et_invoices_head = Utils.findRequiredViewAsType(source, R.id.et_invoices_head, "field 'et_invoices_head'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_dutyno = Utils.findRequiredViewAsType(source, R.id.et_dutyno, "field 'et_dutyno'", EditText.class);
        target.et_recipient_name = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'et_recipient_name'", EditText.class);
        target.et_recipient_phone = Utils.findRequiredViewAsType(source, R.id.et_recipient_phone, "field 'et_recipient_phone'", EditText.class);
        target.et_recipient_address = Utils.findRequiredViewAsType(source, R.id.et_recipient_address, "field 'et_recipient_address'", EditText.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.ivPhotoDelete = Utils.findRequiredViewAsType(source, R.id.ivPhotoDelete, "field 'ivPhotoDelete'", ImageView.class);
        target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the target and then clearing this.target means a second call to unbind fails the
        // null check and throws, instead of running again.
        ModifySpecialInvoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each bound field to null drops the fragment's references to views from the
        // hierarchy it was bound to.
        target.et_invoices_head = null;
        target.et_address = null;
        target.et_phone = null;
        target.et_bank = null;
        target.et_account = null;
        target.et_dutyno = null;
        target.et_recipient_name = null;
        target.et_recipient_phone = null;
        target.et_recipient_address = null;
        target.ivPhoto = null;
        target.ivPhotoDelete = null;
        target.et_mail = null;
        target.tv_submit = null;
        target.tvTips = null;
    }
}
