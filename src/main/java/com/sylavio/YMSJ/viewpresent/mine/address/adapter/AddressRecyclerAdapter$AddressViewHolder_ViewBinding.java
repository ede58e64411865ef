/*
 * Connects the views of one address list row to the fields of
 * AddressRecyclerAdapter.AddressViewHolder, and later clears them. The holder's constructor calls
 * ButterKnife.bind, which creates this object, so every row runs these lookups once when its
 * holder is built. The lookups are made under the row's own item view, not under the window.
 * unbind sets each field back to null and may run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class AddressRecyclerAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressRecyclerAdapter.AddressViewHolder target;

  /**
   * Only a two-argument form exists, because a row holder has no window of its own and must name
   * its item view as the root.
   */
  public AddressRecyclerAdapter$AddressViewHolder_ViewBinding(
      AddressRecyclerAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not in the row layout or the view is not of the
    // stated class. The message names the field, such as clContent.
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'tvAddressContent'", TextView.class);
    target.imgAddressDeal = Utils.findRequiredViewAsType(source, R.id.img_address_deal, "field 'imgAddressDeal'", ImageView.class);
    target.tvAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tvAddressDefault'", TextView.class);
    target.tvAddressItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_address_item_delete, "field 'tvAddressItemDelete'", TextView.class);
    target.tvAddressItemEdit = Utils.findRequiredViewAsType(source, R.id.tv_address_item_edit, "field 'tvAddressItemEdit'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.constraint_address = Utils.findRequiredViewAsType(source, R.id.constraint_address, "field 'constraint_address'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddressRecyclerAdapter.AddressViewHolder target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null, which marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContent = null;
    target.tvAddressName = null;
    target.tvPhoneNumber = null;
    target.tvAddressContent = null;
    target.imgAddressDeal = null;
    target.tvAddressDefault = null;
    target.tvAddressItemDelete = null;
    target.tvAddressItemEdit = null;
    target.imgIcon = null;
    target.constraint_address = null;
  }
}
