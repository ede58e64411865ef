/*
 * Entry screen that lets the user pick one of three invoice categories and opens a separate
 * invoice list activity for the one tapped. onCreate sets the layout. initView then stretches the
 * status-bar placeholder to the real status bar height, because the activity asks for an immersive
 * status bar. initData registers the activity as click listener on the three text views, and
 * onClick routes each tap by view id.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.sylavio.YMSJ.R
import com.valviren.appframe.base.BaseActivity

class SelectInvoicesActivity : BaseActivity<InvoicesContract.Presenter>(), View.OnClickListener {
    override fun onCreate() {
        setContentView(R.layout.activity_selectinvoices)
    }


    override fun isImmersiveStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.view_status_bar)!!.let {
            it.layoutParams.apply {
                height = getStatusBarHeight(this@SelectInvoicesActivity)
                // Assigning layoutParams back is what makes the view request a new layout;
                // changing height on the existing object alone would not trigger one.
                it.layoutParams = this
            }
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_oldhome)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_public)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_newhome)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an id outside these three matches no branch and nothing happens.
        when (v?.id) {
            //老家电
            R.id.tv_oldhome -> {
                val myInvoicesIntent = Intent(this, MyInvoicesActivity::class.java)
                startActivity(myInvoicesIntent)
            }
            R.id.tv_public -> {
                val myInvoicesIntent: Intent = Intent(this, MyInvoicesForPublicActivity::class.java)
                startActivity(myInvoicesIntent)
            }
            //新家电
            R.id.tv_newhome -> {
                val myInvoicesIntent = Intent(this, MyInvoicesForNewhomeActivity::class.java)
                startActivity(myInvoicesIntent)
            }
        }
    }
}
