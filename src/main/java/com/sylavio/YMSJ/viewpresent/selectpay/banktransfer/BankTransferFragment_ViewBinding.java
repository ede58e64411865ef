// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.selectpay.banktransfer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife creates one instance per bind. The constructor fills the fragment's annotated
 * fields from the inflated view, and unbind clears them again.
 */
public class BankTransferFragment_ViewBinding implements Unbinder {
  private BankTransferFragment target;

  /**
   * Keeps the commit button so that unbind can remove the listener set on it.
   */
  private View view7f0a030a;

  @UiThread
  public BankTransferFragment_ViewBinding(final BankTransferFragment target, View source) {
    this.target = target;

    View view;
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.tvBankOfDeposit, "field 'tvBankOfDeposit'", TextView.class);
    target.tvCollectionAccount = Utils.findRequiredViewAsType(source, R.id.tvCollectionAccount, "field 'tvCollectionAccount'", TextView.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tvPayee, "field 'tvPayee'", TextView.class);
    target.recycleviewImg = Utils.findRequiredViewAsType(source, R.id.recycleviewImg, "field 'recycleviewImg'", RecyclerView.class);
    // One lookup serves both the btnCommit field and the click handler. A missing view throws, and
    // the message names both uses.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    view7f0a030a = view;
    // The debouncing listener drops a click that comes right after another one. It forwards the
    // rest to onViewClicked, which checks the view id itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankTransferFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoney = null;
    target.tvBankOfDeposit = null;
    target.tvCollectionAccount = null;
    target.tvPayee = null;
    target.recycleviewImg = null;
    target.btnCommit = null;

    // Detaching the listener stops the button from holding a reference to the fragment after
    // unbind.
    view7f0a030a.setOnClickListener(null);
    view7f0a030a = null;
  }
}
