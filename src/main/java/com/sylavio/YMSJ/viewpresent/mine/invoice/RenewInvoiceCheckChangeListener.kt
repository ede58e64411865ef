/*
 * Renewal-list counterpart with a main-row callback only: it counts checked rows in adapter.data
 * into fragment.checkedNum, syncs cb_check_all, then asks the fragment to recompute totals through
 * calNumAndFee.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.widget.CheckBox

import com.sylavio.YMSJ.R

internal class RenewInvoiceCheckChangeListener(private val adapter: MyInvoicesRenewOrderAdapter, private val fragment: PublicRenewInvoiceFragment) : MyInvoicesRenewOrderAdapter.CheckChangeListener {
    override fun onMainCheckChange(isChecked: Boolean, position: Int) {
        fragment.checkedNum = 0
        for (datum in adapter.data) {
            if (datum.isCheck) {
                fragment.checkedNum = fragment.checkedNum + 1
            }
        }
        // Select-all is ticked only when the count equals the row count, which also holds for an
        // empty list (0 == 0).
        if (adapter.data.size != fragment.checkedNum) {
            adapter.ignoreChange = true
            fragment.view!!.findViewById<CheckBox>(R.id.cb_check_all)!!.isChecked = false
            adapter.ignoreChange = false
        } else {
            adapter.ignoreChange = true
            fragment.view!!.findViewById<CheckBox>(R.id.cb_check_all)!!.isChecked = true
            adapter.ignoreChange = false
        }
        fragment.calNumAndFee()
    }

}
