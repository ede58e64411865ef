/*
 * First step of the device setup flow: it reads the SSID of the Wi-Fi network the phone is joined
 * to and hands it to the host's listener. The Next button calls initPermissions. On Android M and
 * later that checks fine-location permission. If it is granted, the SSID is read and forwarded
 * with listener.onNext(2, bundle); otherwise the permission is requested with code 111. Replies
 * carrying that code are handled in onRequestPermissionsResult along the same path. A denial with
 * "don't ask again" shows a dialog offering the app's system settings page.
 */
package com.xm.ble_connector

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.sylavio.YMSJ.R
import com.sylavio.YMSJ.ble.BleActivity
import com.sylavio.YMSJ.util.DialogBuild
import kotlin.TypeCastException

/**
 * A simple [Fragment] subclass.
 * Use the [FirstFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FirstFragment : Fragment() {
    lateinit var nextButton: Button
    /**
     * Only assigned in the denied-without-rationale branch; reading it before that throws.
     */
    lateinit var alertDialog: AlertDialog;
    var ssid: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextButton = view.findViewById(R.id.next)!!
        nextButton.setOnClickListener {
            initPermissions()
        }
    }

    override fun onStart() {
        super.onStart()
        getssid(context)
    }

    fun getssid(ctx: Context?): String? {
        // A null context makes this throw TypeCastException instead of returning null, so it must
        // only run while the fragment is attached.
        val wifiManager = (ctx?.getSystemService(Context.WIFI_SERVICE) ?: throw TypeCastException("null cannot be cast to non-null type android.net.wifi.WifiManager")) as WifiManager
        // The SSID comes from the current connection info and can be null when there is none.
        val info = wifiManager.connectionInfo
        return info?.ssid
    }

    /**
     * Set by newInstance; while it is null a valid SSID is read but not forwarded anywhere.
     */
    var listener: BleActivity.next? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment FirstFragment.
         */
        @JvmStatic
        fun newInstance(listener: BleActivity.next): com.xm.ble_connector.FirstFragment {
            return com.xm.ble_connector.FirstFragment().apply {
                this.listener = listener
            }
        }
    }

    fun initPermissions() {
        // Below Android M the body is skipped entirely, so a click does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            for (perm in permissions) {
                activity?.checkSelfPermission(perm)
                if (activity?.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED) {
                    var ssidTemp = getssid(context)
                    // Android reports "<unknown ssid>" when the name cannot be read, for instance
                    // without location permission, so that value is treated like an empty one and
                    // the flow stops with a toast.
                    if ("<unknown ssid>".equals(ssidTemp, true) || ssidTemp.isNullOrEmpty()) {
                        Toast.makeText(context, "获取wifi信息失败", Toast.LENGTH_SHORT).show()
                        return
                    } else {
                        val bundle = Bundle()
                        bundle.putString(ARG_SSID, ssidTemp)
                        // Step number 2 and the SSID under ARG_SSID are what the host receives to
                        // move the flow on.
                        listener?.onNext(2, bundle)
                    }
                } else {
                    // Request code 111 is the value onRequestPermissionsResult filters on;
                    // returning here means only one request is made per click.
                    activity?.requestPermissions(permissions, 111)
                    return
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String?>,
            grantResults: IntArray
    ) {
        if (requestCode != 111) {
            return
        }
        // An empty grantResults, as when the request is interrupted, matches neither branch and
        // nothing happens.
        if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            var ssidTemp = getssid(context)
            if ("<unknown ssid>".equals(ssidTemp, true) || ssidTemp.isNullOrEmpty()) {
                Toast.makeText(context, "获取wifi信息失败", Toast.LENGTH_SHORT).show()
            } else {
                val bundle = Bundle()
                bundle.putString(ARG_SSID, ssidTemp)
                listener?.onNext(2, bundle)
            }
        } else if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Reached only when the permission was denied and shouldShowRequestPermissionRationale
            // is false, which is the case after the user chose not to be asked again; alertDialog
            // is assigned before any button can be pressed, so both lambdas can dismiss it.
            alertDialog = DialogBuild.showPrivacyDialog(activity as Activity, "权限需求", "请授予位置信息权限，以便获取wifi信息", "去设置", "暂不设置", 16f,
                    {
                        alertDialog.dismiss()
                        // The package: URI opens this app's own details page in system settings,
                        // where the permission can be switched on by hand.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity?.packageName))
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity?.startActivity(intent)
                    },
                    {
                        alertDialog.dismiss()
                    })
        }
    }
}
