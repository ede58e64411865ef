/*
 * A fragment page that collects a Wi-Fi SSID, its password and a device name, and hands them to a
 * BleActivity.next listener. On start it reads the current network's SSID from WifiManager, strips
 * its quotes, fills the SSID field and restores the password saved for that SSID in the
 * "xm.router.kv" shared preferences. Pressing next stores the typed password under the SSID. If
 * the SSID, password and name are all non-empty, it then calls onNext with 3 and a bundle holding
 * them. The listener is set only through newInstance, so a fragment built any other way calls
 * nothing.
 */
package com.xm.ble_connector

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.sylavio.YMSJ.R
import com.sylavio.YMSJ.ble.BleActivity

import kotlin.jvm.JvmStatic

class TwoFragment : Fragment() {

    /**
     * These view references are filled in onViewCreated and stay null until then, which is why
     * every use goes through a safe call.
     */
    private var password: EditText? = null
    private var tvssid: EditText? = null
    private var bleName: EditText? = null
    /**
     * Tracks whether the password is shown as plain text, and is flipped by each tap on the eye
     * icon.
     */
    private var isShow: Boolean = false
    private var listener: BleActivity.next? = null
    val TAG = "Second Fragment"
    /**
     * This unquoted SSID is both the text of the SSID field and the preferences key for the saved
     * password.
     */
    private var ssid : String? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: BleActivity.next): TwoFragment {
            val instance = TwoFragment()
            instance.listener = listener
            return instance
        }
    }

    fun isShow(): Boolean {
        return isShow
    }

    fun setShow(show: Boolean) {
        this.isShow = show
    }

    fun getSsid():String?{return ssid}
    fun setSsid(ssid: String?) { this.ssid = ssid}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_two, container, false)
    }

    private fun getWifiName() {

       // WifiManager reports the SSID wrapped in double quotes, which setSSID removes before using
       // it.
       var wifiManager  = context?.getApplicationContext()?.getSystemService(Context.WIFI_SERVICE) as WifiManager;
        var info = wifiManager.connectionInfo
        var ssid = info.ssid
        setSSID( ssid)
    }

    override fun onStart() {
        super.onStart()
        getWifiName()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<Button>(R.id.next)!!.setOnClickListener(View.OnClickListener {

            val pass = password?.text.toString()
            val name = bleName?.text.toString()

            // The password is stored before validation, so submitting an empty password overwrites
            // any value saved for this SSID.
            savepass(pass)
            if (ssid.isNullOrEmpty() || pass.isEmpty() || name.isEmpty()) {
                Toast.makeText(getContext(), "请输入要链接的wifi密码", Toast.LENGTH_SHORT).show()
            }else{
                val bundle = Bundle()
                bundle.putString("SSID",getSsid())
                bundle.putString("password",pass)
                bundle.putString("deviceName",name)
                // Step 3 tells the listener which page comes next, and the receiver must read the
                // keys "SSID", "password" and "deviceName".
                listener?.onNext(3,bundle)
            }
        })

        tvssid = view.findViewById<EditText>(R.id.ssid)
        password = view.findViewById<EditText>(R.id.password)
        // Uses ssid when already set via setSSID (BleActivity does so before showing this page).
        // This method runs before onStart, which loads the password for the detected network otherwise.
        ssid?.let { password?.setText(getPass(it)) }
        bleName = view.findViewById<EditText>(R.id.ble_name)
        bleName?.setText("XM")
        tvssid?.setText(ssid)
        view.findViewById<ImageView>(R.id.switch_wifi)!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val wifiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(wifiSettingsIntent)
            }
        })

        view.findViewById<ImageView>(R.id.show_pass)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {

                val imageView = v as ImageView
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them, and the icon shows the action the next
                // tap will take.
                setShow(!isShow())
                if (isShow()){
                    imageView.setImageResource(R.drawable.hide_pass)
                    password?.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }else {
                    imageView.setImageResource(R.drawable.show_pass)
                    password?.setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
            }
        })


    }


    fun savepass( pass :String ){
        val preferences = getContext()?.getSharedPreferences("xm.router.kv", Context.MODE_PRIVATE)
        val editor = preferences?.edit()
        // The key is the current ssid field, so the password is tied to whichever network is shown
        // at the time of the tap.
        editor?.putString(ssid,pass)
        editor?.commit()
    }
    fun getPass( ssid :String ):String?{
        val preferences = getContext()?.getSharedPreferences("xm.router.kv", Context.MODE_PRIVATE)
        // An SSID with no saved entry returns "", so the password field is cleared rather than
        // keeping another network's value.
        return preferences?.getString(ssid,"")
    }


    fun setSSID(ssid: String){
        // trim('"') removes quote characters only from the two ends, so "\"Home\"" becomes Home.
        this.ssid = ssid.trim('"')
        Log.d(TAG, "setSSID: ${this.ssid}")
        // The view may not exist yet when this runs, so the field is updated only if present, and
        // onViewCreated fills it otherwise.
        view?.findViewById<EditText>(R.id.ssid)?.setText(this.ssid)

        password?.setText(getPass(this.ssid!!))
    }


}
