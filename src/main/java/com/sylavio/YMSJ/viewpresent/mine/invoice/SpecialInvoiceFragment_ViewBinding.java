/*
 * Binds the special-invoice fragment's view fields to views found under a given root view, and
 * clears them again. The constructor looks up each view by id and casts it to the type the field
 * needs. unbind can succeed only once, because it nulls both its own target reference and every
 * bound field.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class SpecialInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks the bindings as already
   * cleared.
   */
  private SpecialInvoiceFragment target;

  /**
   * source must be the fragment's inflated root and must contain every id listed below.
   * findRequiredViewAsType throws if an id is absent or its view is not of the given class, and
   * the quoted text names the field in that error.
   */
  public SpecialInvoiceFragment_ViewBinding(SpecialInvoiceFragment target, View source) {
    this.target = target;

    // et_invoices_head is bound as a TextView, not an EditText, so the fragment's field only needs
    // TextView behaviour.
    target.et_invoices_head = Utils.findRequiredViewAsType(source, R.id.et_invoices_head, "field 'et_invoices_head'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_recipient_name = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'et_recipient_name'", EditText.class);
    target.et_recipient_phone = Utils.findRequiredViewAsType(source, R.id.et_recipient_phone, "field 'et_recipient_phone'", EditText.class);
    target.et_recipient_address = Utils.findRequiredViewAsType(source, R.id.et_recipient_address, "field 'et_recipient_address'", EditText.class);
    target.et_dutyno = Utils.findRequiredViewAsType(source, R.id.et_dutyno, "field 'et_dutyno'", EditText.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivPhotoDelete = Utils.findRequiredViewAsType(source, R.id.ivPhotoDelete, "field 'ivPhotoDelete'", ImageView.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_order_fee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tv_order_fee'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialInvoiceFragment target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views be collected; any later access to these fields on the
    // fragment sees null.
    target.et_invoices_head = null;
    target.et_address = null;
    target.et_phone = null;
    target.et_bank = null;
    target.et_account = null;
    target.et_recipient_name = null;
    target.et_recipient_phone = null;
    target.et_recipient_address = null;
    target.et_dutyno = null;
    target.ivPhoto = null;
    target.ivPhotoDelete = null;
    target.et_mail = null;
    target.tv_submit = null;
    target.tv_order_count = null;
    target.tv_order_fee = null;
    target.tvTips = null;
  }
}
