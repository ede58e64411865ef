/*
 * Keeps the new-order list's select-all checkbox and totals in step with per-row checks. Both
 * callbacks recount checked rows into fragment.checkedNum, tick cb_check_all only when every row
 * is checked, then call calNumAndFee. The checkbox is changed only while adapter.ignoreChange is
 * true, and that flag is cleared again right after.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.widget.CheckBox

import com.sylavio.YMSJ.R

internal class NewInvoiceCheckChangeListener(private val adapter: MyInvoicesOrderAdapter, private val fragment: PublicNewInvoiceFragment) : MyInvoicesOrderAdapter.CheckChangeListener {
    override fun onSubCheckChange(isChecked: Boolean, position: Int) {
        // Only the sub-row path refreshes the whole list before recounting; the main-row path
        // below skips that refresh.
        fragment.checkedNum = 0
        fragment.myInvoicesOrderAdapter.notifyDataSetChanged()
        for (datum in fragment.myInvoicesOrderAdapter.data) {
            if (datum.isCheck) {
                fragment.checkedNum = fragment.checkedNum + 1
            }
        }
        // With 3 rows and 2 checked, 3 != 2 clears select-all; an empty list gives 0 == 0 and
        // ticks it.
        if (fragment.myInvoicesOrderAdapter.data.size != fragment.checkedNum) {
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

    override fun onMainCheckChange(isChecked: Boolean, position: Int) {
        fragment.checkedNum = 0
        for (datum in fragment.myInvoicesOrderAdapter.data) {
            if (datum.isCheck) {
                fragment.checkedNum = fragment.checkedNum + 1
            }
        }
        if (fragment.myInvoicesOrderAdapter.data.size != fragment.checkedNum) {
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
