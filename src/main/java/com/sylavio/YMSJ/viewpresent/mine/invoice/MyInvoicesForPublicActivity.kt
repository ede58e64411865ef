/*
 * Hosts the invoice screen: a ViewPager with two tabs, new-order invoices and renewal invoices,
 * under a top bar whose left image closes the screen and whose right text opens
 * ApplyHistoryActivity. initView sets up the top bar and sizes the status-bar spacer. initData
 * builds the title and fragment lists and connects them to the pager and the TabLayout.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.sylavio.YMSJ.R
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter
import com.valviren.appframe.base.BaseActivity
import com.valviren.appframe.custom.TopNavigationBar

/**
 * 我的发票
 */
class MyInvoicesForPublicActivity : BaseActivity<InvoicesContract.Presenter?>() {

    /**
     * Built in initData in the same order as titleList: index 0 is the new-order fragment and
     * index 1 the renewal fragment.
     */
    private lateinit var fragmentList: List<Fragment>
    private lateinit var titleList: List<String>
    private lateinit var fragmentAdapter: ViewPagerTitleFragmentAdapter

    override fun onCreate() {
        setContentView(R.layout.activity_myinvoices)
    }

    override fun initView() {
        super.initView()
        findViewById<TopNavigationBar>(R.id.topNavigationBar)!!.titleTextView.text = "我的发票"
        findViewById<TopNavigationBar>(R.id.topNavigationBar)!!.rightText1.text = "申请历史"
        findViewById<TopNavigationBar>(R.id.topNavigationBar)!!.rightText1.textSize = 16f
        findViewById<TopNavigationBar>(R.id.topNavigationBar)!!.setRightTextVisible1(true)
        findViewById<TopNavigationBar>(R.id.topNavigationBar)!!.rightText1.setTextColor(ContextCompat.getColor(this, R.color.common_blue))
        findViewById<TopNavigationBar>(R.id.topNavigationBar)!!.leftImage.setOnClickListener {
            finish()
        }
        findViewById<TopNavigationBar>(R.id.topNavigationBar)!!.rightText1.setOnClickListener {
            startActivity(Intent(this, ApplyHistoryActivity::class.java).putExtra("selectType", 2))
        }

        // Sizes the viewStatusBar placeholder to the height from getStatusBarHeight; the params
        // are assigned back so the view picks up the new height.
        val params = findViewById<View>(R.id.viewStatusBar)!!.layoutParams
        params.height = getStatusBarHeight(this)
        findViewById<View>(R.id.viewStatusBar)!!.layoutParams = params
    }

    override fun initData() {
        // fragment 与对应的标题
        titleList = listOf("新单开票", "续费开票")
        // Each newInstance call creates a new fragment, so every initData run gives the adapter
        // fresh pages.
        fragmentList = listOf(PublicNewInvoiceFragment.newInstance(), PublicRenewInvoiceFragment.newInstance())
        fragmentAdapter = ViewPagerTitleFragmentAdapter(supportFragmentManager, this, titleList, fragmentList)
        findViewById<ViewPager>(R.id.vpContent)!!.adapter = fragmentAdapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // the adapter assignment above.
        findViewById<TabLayout>(R.id.tabLayout)!!.setupWithViewPager(findViewById<ViewPager>(R.id.vpContent))
    }

    override fun isImmersiveStatusBar(): Boolean {
        return true
    }
}
