/*
 * Keeps the fragment's select-all checkbox in step with the individual row checks of the
 * repair-order invoice list. On each row check change it recounts the checked rows into
 * fragment.checkedNum. It ticks the all box only when every row is checked. It then asks the
 * fragment to recompute totals through calNumAndFee.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.widget.CheckBox
import com.sylavio.YMSJ.R

/**
 * des:维修保养发票, 按钮监听接口
 */
internal class InvoiceCheckChangeListener(
        private val adapter: MyInvoicesRepairOrderAdapter,
        private val fragment: PublicRepairMaintainInvoiceFragment) : MyInvoicesRepairOrderAdapter.CheckChangeListener {
    override fun onMainCheckChange(isChecked: Boolean, position: Int) {
        fragment.checkedNum = 0
        for (datum in fragment.myInvoicesRepairOrderAdapter.data) {
            if (datum.isCheck) {
                fragment.checkedNum++
            }
        }
        // An empty list gives size 0 and count 0, which are equal, so the all box ends up checked.
        if (fragment.myInvoicesRepairOrderAdapter.data.size != fragment.checkedNum) {
            // ignoreChange is raised only around the programmatic setChecked, so the adapter can
            // tell this change from a user tap, and it is always lowered again afterwards.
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
