package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.annotation.IdRes

import com.sylavio.YMSJ.R

internal class LoadFragmentCheckedChangeListener(private val fragment: PublicOrdinaryInvoiceFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, @IdRes checkedId: Int) {
        when (checkedId) {
            R.id.rb_company -> {
                // 1 means company and 2 means personal. If the params are null, the field is
                // skipped but the animations still run.
                fragment.writrInvoicesKtParams?.invoiceHead = 1
                fragment.personalHide.start()
                // The show animation starts 400 ms later, after the hide animation has had time to
                // run.
                fragment.view!!.findViewById<LinearLayout>(R.id.ll_company)!!.postDelayed({ fragment.companyShow.start() }, 400)
                fragment.waterInput(false)
            }
            R.id.rb_personal -> {
                fragment.writrInvoicesKtParams?.invoiceHead = 2
                fragment.companyHide.start()
                fragment.view!!.findViewById<LinearLayout>(R.id.ll_company)!!.postDelayed({ fragment.personalShow.start() }, 400)
                //水印信息是否有内容判断
                fragment.waterInput(true)
            }
            else -> {
            }
        }
    }
}
