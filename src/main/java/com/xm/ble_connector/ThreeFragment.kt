/*
 * Last step of a BLE Wi-Fi setup flow: it scans for a peripheral named XM, connects over GATT,
 * turns on notifications and sends the SSID and password in small framed writes. Control runs from
 * the start button to scanBle, then to mScanCallback, which connects. The GATT callback then
 * discovers services and calls setNotify, which calls send one second later. Device replies arrive
 * in onCharacteristicChanged. A JSON reply with flag 1 is answered with blelink_end, and
 * blelink_cfg_success reveals the result prompts. The GATT handle, isConnected and the top-level
 * write characteristic are shared by these callbacks. setWifi must be called before the notify
 * step.
 */
package com.xm.ble_connector

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID
import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sylavio.YMSJ.R
import com.sylavio.YMSJ.ble.BleActivity
import com.sylavio.YMSJ.ble.DataBuilder
import org.json.JSONObject
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects

/**
 * Writes go to UUID_CHAR_WRITE, replies come as notifications on UUID_CHAR_READ_NOTIFY, and
 * UUID_DESC_NOTITY is the descriptor setNotify writes to switch those notifications on.
 */
val UUID_SERVICE: UUID = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb")
val UUID_CHAR_READ_NOTIFY: UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb")
val UUID_DESC_NOTITY: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
val UUID_CHAR_WRITE: UUID = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb")
const val DEVICENAME = "XM"
const val ARG_SSID = "SSID"
const val ARG_PASSWORD = "password"
const val ARG_DEVICENAME = "deviceName"
/**
 * Top-level, so it is shared by every ThreeFragment instance; send and write() set it from the
 * connected service, and the notification handler reuses it for the blelink_end reply.
 */
var write: BluetoothGattCharacteristic? = null

@SuppressLint("MissingPermission")
class ThreeFragment : Fragment() {

    val TAG = "Three"

    private lateinit var startBtn: Button
    /**
     * Replaced on each connect; closeConn closes it but leaves the reference in place.
     */
    var mBluetoothGatt : BluetoothGatt? = null

    lateinit var dialog: ProgressDialog

    private var ssid: String? = null
    private var pass: String? = null
    private var deviceName: String? = null

    /**
     * Lets only the first XM match connect: the match clears it, so later results in the same scan
     * return early; the 10-second stop also clears it.
     */
    var isScanning = false

    private var bluetoothLeScanner: BluetoothLeScanner? = null

    private lateinit var loading1:ImageView
    private lateinit var loading2:ImageView
    private lateinit var bleAddress:TextView

    /**
     * Receives onNext(4, ...) when either timeout ends and restart() from the fail button; it
     * stays null unless the fragment is built through newInstance.
     */
    private var listenter: BleActivity.next? = null

    /**
     * Set by drawerAnimation so that a repeated cfg_success notification does not start the
     * prompts and timers a second time.
     */
    internal var hasInter = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_three, container, false)
    }

    override fun onStop() {
        super.onStop()
        // A click hides the button, so showing it again here lets the user rescan after returning.
        startBtn.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startBtn = view.findViewById(R.id.find_java)!!
        // loading1, loading2 and bleAddress are assigned further down, but a click can only arrive
        // after onViewCreated returns, so they are set by then.
        startBtn.setOnClickListener {
            scanBle()
            it.visibility = View.GONE
            loading1.setImageResource(R.drawable.loading)
            startAnim(loading1)
            loading2.setImageResource(R.drawable.loading)
            startAnim(loading2)
            bleAddress.text = ""
        }

        requireView().findViewById<Button>(R.id.btn_netsuccess)!!.setOnClickListener { activity?.finish() }
        requireView().findViewById<Button>(R.id.btn_netfail)!!.setOnClickListener { listenter?.restart() }

        loading1 = view.findViewById(R.id.loading1)!!
        loading2 = view.findViewById(R.id.loading2)!!
        bleAddress = view.findViewById(R.id.blu_address)!!

        // Starts when the view is created, not when scanning starts; after 45 seconds it reports
        // step 4 whatever the progress, unless onDestroy cancels it first.
        timer401 = object : CountDownTimer(45000,1000){
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                val bundle = Bundle()
                listenter?.onNext(4,bundle)
            }
        }
        timer401?.start()
    }


    private fun scanBle(){
        isScanning = true
        bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        bluetoothLeScanner?.startScan(mScanCallback)
        // The scan lasts at most 10 seconds; the stop is posted on startBtn, so it runs on the
        // main thread.
        startBtn.postDelayed({
            bluetoothLeScanner?.stopScan(mScanCallback)
            isScanning = false
        },10000)
    }

    private val mScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            val dev = BleDev(result?.device, result)
            // Matching is by advertised name only; a null result or device gives a null name,
            // which isEmpty rejects.
            if (!TextUtils.isEmpty(dev.dev?.name) && "XM" == dev.dev?.name) {
                if (!isScanning) return
                isScanning = false
                bluetoothLeScanner?.stopScan(this)
                activity?.runOnUiThread {
                    stopAnim(loading1)
                    loading1.setImageResource(R.drawable.ok)
                }
                // Any earlier GATT client is closed before connecting; autoConnect false makes
                // this a direct, one-off connection attempt.
                closeConn()
                mBluetoothGatt = dev.dev?.connectGatt(activity, false, mBluetoothGattCallback)
            }

        }
    }

    /**
     * Equality and hash use only the device, so two scan results from the same device compare
     * equal whatever their scan data.
     */
    class BleDev(var dev: BluetoothDevice?, var scanResult: ScanResult?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val bleDev = other as BleDev
            return dev == bleDev.dev
        }

        override fun hashCode(): Int {
            return Objects.hash(dev)
        }


    }

    /**
     * GATT callbacks run on a Binder thread rather than the main thread, which is why every view
     * change in them is posted with runOnUiThread.
     */
    val mBluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            val device = gatt?.device
            Log.i(
                TAG,
                String.format(
                    "onConnectionStateChange:%s,%s,%s,%s",
                    device!!.name,
                    device.address,
                    status,
                    newState
                )
            )

            // Only a GATT_SUCCESS status together with STATE_CONNECTED counts as connected; any
            // other pair, including a failed connect, clears isConnected and closes the client.
            if (BluetoothGatt.GATT_SUCCESS == status && BluetoothProfile.STATE_CONNECTED == newState) {
                //成功连接
                isConnected = true
                // Discovery completes in onServicesDiscovered, which starts the notify and send
                // steps.
                gatt?.discoverServices()
                gatt?.requestMtu(240)
            } else {
                //断开连接
                isConnected = false
                closeConn()
            }

            Log.i(
                TAG,
                String.format(
                    if (BluetoothGatt.GATT_SUCCESS == status)
                        if (BluetoothProfile.STATE_CONNECTED == newState)
                            "与[%s]连接成功"
                        else
                            "与[%s]连接断开"
                    else
                        "与[%s]连接出错,错误码:" + status, device
                )
            )

        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            // Runs whatever the status; if the service is absent, setNotify writes nothing but
            // still schedules send.
            setNotify()
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            val uuid = characteristic?.uuid
            val value = characteristic?.value?.toString(Charsets.UTF_8)
            Log.i(
                TAG,
                String.format(
                    "onCharacteristicWrite:%s,%s,%s,%s,%s",
                    gatt!!.device.name,
                    gatt.device.address,
                    uuid,
                    value,
                    status
                )
            )
            Log.i(TAG, "写入Characteristic[" + uuid + "]:\n" + value)

            // The connection is closed once a completed write's value reads blelink_success.
            if("blelink_success" == value){
                closeConn()
            }
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            val uuid = characteristic?.uuid
            val value = characteristic?.value?.toString(Charsets.UTF_8)
            Log.i(
                TAG,
                String.format(
                    "onCharacteristicChanged:%s,%s,%s,%s",
                    gatt!!.device.name,
                    gatt.device.address,
                    uuid,
                    value
                )
            )
            Log.i(TAG, "通知Characteristic[" + uuid + "]:\n" + value)

            // The first byte picks the reply kind: 0x7B is '{' and marks a JSON object, while 0x62
            // is 'b' and marks a plain text reply.
            val cmd = characteristic?.value?.get(0)
            if(cmd != null && cmd == 0x7B.toByte()){ //{
                try {
                    // Parse errors and a missing flag key are caught and ignored, so only a
                    // well-formed reply with flag "1" triggers the blelink_end write.
                    val json = JSONObject(value)
                    val pair = json.getString("flag")
                    if("1" == pair){
                        write?.value = "blelink_end".toByteArray(Charsets.UTF_8)
							mBluetoothGatt?.writeCharacteristic(write)
                    }
                }catch (e:Exception){

                }

            } else if (cmd != null && cmd == 0x62.toByte()){ //b
                // Only blelink_cfg_success is acted on; it marks the second loading icon done and,
                // on first arrival, starts drawerAnimation.
                when(value){
                    "blelink_cfg_success" -> {
                        activity?.runOnUiThread {
                            stopAnim(loading2)
                            loading2.setImageResource(R.drawable.ok)
                        }
                        if(hasInter == false){
                            activity?.runOnUiThread {
                                drawerAnimation()
                            }
                        }


                    }


                }


            }

        }

        override fun onDescriptorRead(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorRead(gatt, descriptor, status)
            val uuid = descriptor?.uuid
            val value = Arrays.toString(descriptor?.value)
            Log.i(
                TAG, String.format(
                    "onDescriptorRead:%s,%s,%s,%s,%s",
                    gatt!!.device.name, gatt.device.address, uuid, value, status
                )
            )
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            val uuid = descriptor?.uuid
            val value = Arrays.toString(descriptor?.value)
            Log.i(
                TAG, String.format(
                    "onDescriptorWrite:%s,%s,%s,%s,%s",
                    gatt!!.device.name, gatt.device.address, uuid, value, status
                )
            )
        }


    }

    private var isConnected = false
    /**
     * Reveals the result in stages. Tip 1 slides up 80 px (20 × 4.0) while fading in, and then the
     * countdown label fades in. A 17-second timer updates that label every second. When it ends,
     * the label hides, tip 2 and the success and fail buttons animate in, and a 24-second timer
     * starts that reports step 4.
     */
    fun drawerAnimation(){
        hasInter = true
        startBtn.visibility = View.GONE
        val tvTip1TransY = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.tvTip1), "translationY",20*4.0f,0f)
        val tvTip1alpha = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.tvTip1), "alpha",0f,1f)

        val tvTip2TransY = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.tvTip2), "translationY",20*4.0f,0f)
        val tvTip2alpha = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.tvTip2), "alpha",0f,1f)

        val netBtn1TransY = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.btn_netsuccess), "translationY",20*4.0f,0f)
        val netBtn1alpha = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.btn_netsuccess), "alpha",0f,1f)
        val netBtn2TransY = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.btn_netfail), "translationY",20*4.0f,0f)
        val netBtn2alpha = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.btn_netfail), "alpha",0f,1f)

        timer40 = object : CountDownTimer(24000,1000){
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {

                val bundle = Bundle()
                listenter?.onNext(4,bundle)
            }
        }

        timer = object : CountDownTimer(17000,1000){
            override fun onTick(millisUntilFinished: Long) {
                val countTv  = requireView().findViewById<TextView>(R.id.tvCount)!!
                // Integer division truncates, so 16999 ms left is shown as (16s).
                countTv.text = "(${(millisUntilFinished / 1000)}s)"
            }

            override fun onFinish() {
                val countTv  = requireView().findViewById<TextView>(R.id.tvCount)!!
                countTv.visibility = View.GONE
                val set = AnimatorSet()
                set.play(tvTip2TransY).with(tvTip2alpha)
                // after() chains the items: following the 700 ms start delay, tip 2 runs 0–360 ms,
                // the success button 360–720 ms and the fail button 720–1080 ms.
                set.play(netBtn1TransY).with(netBtn1alpha).after(tvTip2TransY)
                set.play(netBtn2TransY).with(netBtn2alpha).after(netBtn1TransY)
                set.setDuration(320 + 40)
                set.setInterpolator(DecelerateInterpolator() as TimeInterpolator?)
                set.startDelay = 700
                set.start()
                // This timer starts only after the 17-second countdown, so step 4 comes about 41
                // seconds after drawerAnimation begins.
                timer40?.start()
            }
        }

        val tvCountTransY = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.tvCount), "alpha",0f,1f)

        val set = AnimatorSet()
        set.play(tvTip1TransY).with(tvTip1alpha)
        set.play(tvCountTransY).after(tvTip1TransY)
        set.setDuration(320 + 40)
        set.setInterpolator(DecelerateInterpolator() as TimeInterpolator?)
        set.startDelay = 700
        set.start()
        timer?.start()
    }

    /**
     * All three timers are cancelled in onDestroy; timer401 starts in onViewCreated, timer and
     * timer40 in drawerAnimation.
     */
    private var timer: CountDownTimer? = null
    private var timer40: CountDownTimer? = null
    private var timer401: CountDownTimer? = null

    /**
     * The write characteristic is taken from the connected service; the DataBuilder payload is
     * then split into frames on a background thread, so the sleeps never block the main thread.
     */
    fun send(ssid: String?, password: String?, aesKey: String) {
        val gattService: BluetoothGattService? = getGattService(UUID_SERVICE)
        if (gattService != null) {
            write = gattService.getCharacteristic(UUID_CHAR_WRITE)
        }
        val db = DataBuilder().setSSID(ssid).setPassword(password).setAesKey(aesKey)
        // Frames of up to 25 bytes: [1-based index, frame count, data length, data]
        Thread {
            val datas = db.build()
            val len = 25
            var tmLen: Int
            // Chunks of 25 bytes, rounded up: a 60-byte payload gives 2 + 1 = 3 frames; above 127
            // frames toByte wraps to a negative value.
            val count = (datas.size / len + if (datas.size % len > 0) 1 else 0).toByte()
            var curFrameIndex = 0
            for (i in datas.indices step len) {
                // Sleeping 200 ms before and 50 ms after each write spaces the frames, since only
                // one GATT write can be pending at a time.
                Thread.sleep(200)
                curFrameIndex++
                tmLen = if (i + len <= datas.size) len else datas.size - i
                // For 60 bytes, i takes 0, 25 and 50, giving lengths 25, 25 and 10; the last frame
                // is 3, 3, 10 followed by those 10 bytes.
                val data = Arrays.copyOfRange(datas, i, i + tmLen)
                val bb = ByteBuffer.allocate(data.size + 3)
                bb.put(curFrameIndex.toByte())
                val frameCount = count
                bb.put(frameCount)
                val frameDataLen = tmLen.toByte()
                bb.put(frameDataLen)
                bb.put(data)
                try {
                    // A false from setValue or writeCharacteristic throws inside write(data); the
                    // loop then logs it and drops the remaining frames.
                    write(bb.array())
                } catch (e: Exception) {
                    Log.e(TAG, "write frame failed", e)
                    return@Thread
                }
                Thread.sleep(50)
            }
        }.start()
    }

    /**
     * With write or mBluetoothGatt null, the safe calls yield null rather than false, so nothing
     * is sent and no exception is raised.
     */
    @Throws(Exception::class)
    fun write(data: ByteArray) {
        if (write?.setValue(data) == false) {
            throw Exception("write value err")
        }
        if (mBluetoothGatt?.writeCharacteristic(write) == false) {
            throw Exception("write char err")
        }
    }

    /**
     * Sends two fixed frames 200 ms apart on the calling thread; when the service cannot be found,
     * nothing is sent.
     */
    fun write() {
        val gattService: BluetoothGattService? = getGattService(UUID_SERVICE)
        if (gattService != null) {

            write = gattService.getCharacteristic(UUID_CHAR_WRITE)
            val data = byteArrayOf(
                0x01, 0x02, 0x19, 0xfb.toByte(), 0x5d,
                0x81.toByte(), 0xdc.toByte(), 0x40, 0x64, 0xcc.toByte(),
                0x32, 0x29, 0xe1.toByte(), 0x9c.toByte(), 0xc9.toByte(), 0x29, 0x3f, 0xae.toByte(),
                0x20, 0x26, 0x4b, 0x86.toByte(), 0xc7.toByte(), 0x24, 0xd3.toByte(),
                0xb2.toByte(), 0xdd.toByte(), 0x19
            )
            val data2 = byteArrayOf(
                0x02, 0x02, 0x07, 0x5a, 0xb5.toByte(),
                0x47, 0xa7.toByte(), 0xac.toByte(), 0x8e.toByte(), 0x87.toByte()
            )
            write?.value = data
            mBluetoothGatt!!.writeCharacteristic(write)
            try {
                Thread.sleep(200)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            write?.value = data2
            mBluetoothGatt!!.writeCharacteristic(write)
        }
    }

    /**
     * Turns on local notification delivery and writes the enable value to the descriptor so the
     * device starts notifying. send is scheduled one second later on the main thread even when the
     * service lookup failed.
     */
    fun setNotify() {
        var dec: BluetoothGattDescriptor?
        val gattService: BluetoothGattService? = getGattService(UUID_SERVICE)
        if (gattService != null) {
            val characteristic: BluetoothGattCharacteristic =
                gattService.getCharacteristic(UUID_CHAR_READ_NOTIFY)
            mBluetoothGatt!!.setCharacteristicNotification(characteristic, true)
            dec = characteristic.getDescriptor(UUID_DESC_NOTITY)
            dec.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            mBluetoothGatt!!.writeDescriptor(dec)
        }
        startBtn.postDelayed({
            send(ssid,pass,"YOUR_16_BYTE_KEY")
        }, 1000)
    }

    private fun getGattService(uuid: UUID): BluetoothGattService? {
        // Depends on isConnected from the connection callback, so after a disconnect this logs and
        // returns null.
        if (!isConnected) {
            Log.i(TAG, "没有连接")
            return null
        }
        val gattService = mBluetoothGatt!!.getService(uuid)
        if (gattService == null) {
            Log.i(TAG, "没有找到服务UUID")
        } else {
            return gattService
        }
        return null
    }

    /**
     * Called before each new connect, on disconnect, after blelink_success and in onDestroy; close
     * releases the client's resources after disconnect.
     */
    internal fun closeConn() {
        if (null != mBluetoothGatt) {
            mBluetoothGatt?.disconnect()
            mBluetoothGatt?.close()
        }
    }

    /**
     * send reads ssid and pass from these fields when setNotify fires, so they must be set before
     * a device connects.
     */
    fun setWifi(ssid:String,pass:String,deviceName:String){
        this.ssid = ssid
        this.pass = pass
        this.deviceName = deviceName
    }

    /**
     * 360000 degrees over 1,000,000 ms is one turn per second at constant speed; it repeats
     * without end until stopAnim cancels it.
     */
    private fun startAnim(img:ImageView){
        val animation = RotateAnimation(0f,360f * 1000,Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF,0.5f)
        animation.repeatMode = Animation.RESTART
        animation.repeatCount = -1
        animation.duration = 1000 * 1000
        animation.interpolator = LinearInterpolator()
        animation.fillAfter = true
        img.startAnimation(animation)
    }

    fun stopAnim(img:ImageView){
        // When no animation is attached, the safe call makes this do nothing.
        img.animation?.cancel()
    }

    /**
     * Stops the scan, cancels all three timers and closes the GATT connection when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        bluetoothLeScanner?.stopScan(mScanCallback)
        timer?.cancel()
        timer40?.cancel()
        timer401?.cancel()
        closeConn()
    }
    companion object {
        @JvmStatic
        fun newInstance(listener: BleActivity.next): ThreeFragment {
            // The listener is set on the instance, not in arguments, so it is lost if the system
            // recreates the fragment.
            val fragment = ThreeFragment()
            fragment.listenter = listener
            return fragment
        }
    }
}
