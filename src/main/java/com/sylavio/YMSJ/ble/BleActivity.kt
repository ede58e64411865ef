/*
 * Runs a step-by-step Wi-Fi provisioning wizard: one activity swaps fragments into a content
 * container and keeps a step indicator in sync. Each step fragment gets the same listener and
 * calls it with a step number and a Bundle, and the listener picks the next fragment and the
 * indicator step. While the activity is resumed, a broadcast receiver pushes the SSID of a newly
 * connected Wi-Fi network into the second step. onCreate must build every step fragment and find
 * the step indicator before the listener is first called.
 */
package com.sylavio.YMSJ.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.sylavio.YMSJ.R
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingContract
import com.xm.ble_connector.FirstFragment
import com.xm.ble_connector.StepFragment
import com.xm.ble_connector.ThreeFragment
import com.xm.ble_connector.TwoFragment
import com.valviren.appframe.base.BaseActivity
import com.valviren.appframe.util.ToastUtil

class BleActivity : BaseActivity<SettingContract.Presenter>() {

    override fun initData() {

    }


    /**
     * Order matters here: steupStepView assigns stepFragment and the five fragments are created
     * before listener.onNext(1, ...) runs, because the listener uses both and they are lateinit.
     */
    override fun onCreate() {

        setContentView(R.layout.activity_ble)
        steupStepView()
        one = FirstFragment.newInstance(listener)
        second = TwoFragment.newInstance(listener)
        third = ThreeFragment.newInstance(listener)
        faild = FailedFragment.newInstance(listener)
        success = SuccessFragment.newInstance(listener)
        listener.onNext(1, Bundle())
        setupContentView(one)
        intent.run {
            action
            data
        }

        // The status bar is drawn over the layout (see isImmersiveStatusBar), so this placeholder
        // view is sized to the status bar height to push the content below it.
        var statusView = findViewById<View>(R.id.view_status_bar)!!
        var layoutParams = statusView.layoutParams
        layoutParams.height = getStatusBarHeight(this)
        statusView = findViewById<View>(R.id.view_status_bar)!!
        statusView.layoutParams = layoutParams

        // With no adapter the activity finishes and returns early. If the adapter exists but is
        // off, enable() asks the system to turn it on.
        var mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter == null) {
            ToastUtil.show("本机没有找到蓝牙硬件或驱动！")
            finish()
            return
        } else {
            if (!mBluetoothAdapter!!.isEnabled)
                mBluetoothAdapter!!.enable()
        }
        // Devices without Bluetooth LE support get a toast and the activity is finished.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.show("本机不支持低功耗蓝牙！");
            finish()
        }

    }


    /**
     * On API 23 and above, checks coarse and then fine location. At the first one not granted, it
     * requests both under request code 111 and stops checking. The results arrive in
     * onRequestPermissionsResult.
     */
    fun initPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both slots start as the coarse permission, and slot 1 is then replaced with the fine
            // one.
            val mPermissionList = Array(2, { i -> "android.permission.ACCESS_COARSE_LOCATION" })
            mPermissionList[1] = "android.permission.ACCESS_FINE_LOCATION"
            var i = 0
            while (i < mPermissionList.size) {
                if (checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(mPermissionList, 111)
                    }
                    return

                }
                i++
            }
        }
    }

    /**
     * The activity handles no permission result itself and forwards each result to every fragment
     * currently attached.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val fragments: List<Fragment>? = supportFragmentManager.fragments

        // 将权限结果转发给各个子 Fragment
        fragments?.apply {
            for (f in this) {
                f?.onRequestPermissionsResult(requestCode, permissions, grantResults)

            }
        }

    }

    /**
     * These are assigned in onCreate. Calling the listener before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stepFragment: StepFragment
    lateinit var one: FirstFragment
    lateinit var second: TwoFragment
    lateinit var third: ThreeFragment
    lateinit var faild: FailedFragment
    lateinit var success: SuccessFragment
    private fun steupStepView() {
        // The step indicator is a fragment declared in the layout. If that container holds another
        // type, this cast throws.
        stepFragment = supportFragmentManager.findFragmentById(R.id.step_view) as StepFragment
        stepFragment.setStep(2)
    }

    lateinit var alertDialog: AlertDialog
    /**
     * Registers for three Wi-Fi and connectivity actions, but onReceive reacts only to
     * STATE_CHANGE.
     */
    private fun registBroadcast() {
        var filter = IntentFilter()
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED"             /*wifi开关状态变化*/)
        filter.addAction("android.net.wifi.STATE_CHANGE"                    /*网络连接状态发生变化的时候，系统会发送一个广播STATE_CHANGED*/)
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE"         /*网络状态改变*/)
        // Registered in onResume. onPause unregisters it and swallows the exception thrown when
        // recv is no longer registered.
        registerReceiver(recv, filter)
    }


    /**
     * Returns null when the manager has no connection info. Otherwise it returns the SSID as
     * WifiInfo reports it.
     */
    private fun getWifiName(): String? {
        var wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var wifiInfo: WifiInfo? = wifiManager.connectionInfo
        return wifiInfo?.ssid
    }

    private val recv: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {


            // The other two registered actions reach no branch and are ignored.
            when (intent?.action) {
                "android.net.wifi.STATE_CHANGE" -> {
                    val nwInfo: NetworkInfo? = intent?.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)

                    nwInfo?.state?.apply {
                        // Only a CONNECTED state with a non-empty SSID updates the second step,
                        // whichever step is currently showing.
                        if (this == NetworkInfo.State.CONNECTED) {
                            val wifiName = getWifiName()
                            if (!wifiName.isNullOrEmpty()) {
                                second.setSSID(wifiName)
                            }
                        }

                    }

                }

            }

        }

    }


    /**
     * replace is used without addToBackStack, so pressing back leaves the activity instead of
     * returning to an earlier step.
     */
    private fun setupContentView(f: Fragment) {
        var ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.content_view, f)
        ft.commit()
    }


    override fun onResume() {
        super.onResume()
        registBroadcast()
    }

    /**
     * This pairs with the registration in onResume. The exception thrown when recv is not
     * registered is swallowed.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(recv)
        } catch (e: Exception) {

        }

    }

    /**
     * Steps 1 to 3 show the first, second and third fragments. Steps 4 and 5 show the failed and
     * success screens, with the indicator kept at 3. Any other number does nothing.
     */
    private val listener = object : next {
        // Same effect as onNext(1, ...): the indicator goes back to 1 and the first fragment is
        // shown.
        override fun restart() {
            stepFragment.setStep(1)
            setupContentView(one)
        }

        override fun onNext(step: Int, bundle: Bundle) {
            if (step == 1) {
                stepFragment.setStep(1)
                setupContentView(one)
            } else
                if (step == 2) {
                    var wifiName = bundle.getString("SSID")

                    // A missing or empty SSID leaves the current screen and the indicator
                    // unchanged.
                    if (!wifiName.isNullOrEmpty()) {
                        second.setSSID(wifiName)
                        setupContentView(second)
                        Log.d("MAN", "onNext: $wifiName}")
                        stepFragment.setStep(2)
                    }
                } else if (step == 3) {
                    var password = bundle.getString("password")
                    var wifiName = bundle.getString("SSID")
                    var deviceName = bundle.getString("deviceName")
                    // For example, SSID "Home", password "" and deviceName "D1" show the toast,
                    // and the wizard stays where it is.
                    if (wifiName.isNullOrEmpty() || password.isNullOrEmpty() || deviceName.isNullOrEmpty()) {
                        Toast.makeText(this@BleActivity, "WIFI信息有误", Toast.LENGTH_SHORT).show()
                        return
                    }
                    third.setWifi(wifiName, password, deviceName)
                    stepFragment.setStep(3)
                    setupContentView(third)
                } else if (step == 4) {
                    Log.d("callback", "onNext: 4")
                    stepFragment.setStep(3)
                    setupContentView(faild)
                } else if (step == 5) {
                    Log.d("callback", "onNext: 5")
                    var mid = bundle.getString("mid")
                    var mac = bundle.getString("mac")
                    var ip = bundle.getString("ip")
                    stepFragment.setStep(3)

                    success.setInfo(mid, mac, ip)
                    setupContentView(success)
                }


        }
    }

    /**
     * Returning true lets the layout extend under the status bar, which is why onCreate sizes
     * view_status_bar.
     */
    override fun isImmersiveStatusBar(): Boolean {
        return true
    }

    /**
     * The callback contract between the activity and its step fragments. Step numbers and Bundle
     * keys must match the branches in listener.onNext.
     */
    interface next {
        fun onNext(step: Int, bundle: Bundle)
        fun restart()
    }
}
