/*
 * Switches the invoice form between company and personal header sections when the RadioGroup
 * selection changes. Each switch writes invoiceHead on the fragment's params (1 for company, 2 for
 * personal), cancels the show animation of the section being left, starts that section's hide
 * animation, and schedules the chosen section's show animation 400 ms later on the ll_company
 * view. It then calls waterInput with true only for personal.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.annotation.IdRes

import com.sylavio.YMSJ.R

internal class LoadFragmentCheckedChangeListener(private val fragment: PublicOrdinaryInvoiceFragment) : RadioGroup.OnCheckedChangeListener {
    /**
     * The last scheduled show step, kept so a later selection can remove it before it runs; null
     * until the first switch.
     */
    private var pendingShow: Runnable? = null

    override fun onCheckedChanged(group: RadioGroup, @IdRes checkedId: Int) {
        when (checkedId) {
            R.id.rb_company -> {
                fragment.writrInvoicesKtParams?.invoiceHead = 1
                // Removes any show step still pending from an earlier switch, so rapid toggling
                // cannot leave two show animations queued.
                fragment.view!!.findViewById<LinearLayout>(R.id.ll_company)!!.removeCallbacks(pendingShow)
                fragment.personalShow.cancel()
                fragment.personalHide.start()
                pendingShow = Runnable { fragment.companyShow.start() }
                // The 400 ms delay gives the hide animation started above time to run before the
                // other section's show starts.
                fragment.view!!.findViewById<LinearLayout>(R.id.ll_company)!!.postDelayed(pendingShow, 400)
                fragment.waterInput(false)
            }
            R.id.rb_personal -> {
                fragment.writrInvoicesKtParams?.invoiceHead = 2
                fragment.view!!.findViewById<LinearLayout>(R.id.ll_company)!!.removeCallbacks(pendingShow)
                fragment.companyShow.cancel()
                fragment.companyHide.start()
                pendingShow = Runnable { fragment.personalShow.start() }
                fragment.view!!.findViewById<LinearLayout>(R.id.ll_company)!!.postDelayed(pendingShow, 400)
                //水印信息是否有内容判断
                fragment.waterInput(true)
            }
            else -> {
            }
        }
    }
}
