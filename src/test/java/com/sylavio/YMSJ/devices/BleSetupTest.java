/*
 * Drives the BLE Wi-Fi set-up screen under Robolectric, with the test playing the device through
 * the Bluetooth shadows. Before each test, phone() gives the phone BLE support, location
 * permission and a connected network, and toStep3 walks the first two steps. The main test feeds
 * one scan result and wraps the app's GATT callback so each written frame is recorded. It then
 * joins and decrypts the frames and posts the device's success notification straight to the app's
 * callback. The other tests cover a second advertisement, screen recreation, the no-answer
 * timeout, an empty password and a phone without BLE.
 */
package com.sylavio.YMSJ.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.ble.BleActivity;
import com.sylavio.YMSJ.ble.FailedFragment;
import com.sylavio.YMSJ.testing.AppTest;
import com.xm.ble_connector.ThreeFragment;
import com.xm.ble_connector.TwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * BLE Wi-Fi set-up. Robolectric's Bluetooth shadows are the device: the test lets the scan find
 * an "XM" device, accepts the connection, offers the set-up service and answers through its notify
 * characteristic. BleActivity is opened from MyDevicesHomeAdapter [tv_network_config]; the test
 * starts the screen itself.
 */
public class BleSetupTest extends AppTest {
    /**
     * These are 128-bit forms on the Bluetooth base UUID; the test builds its discoverable service
     * from them, so the app finds its service and characteristics only under these values.
     */
    private static final UUID SERVICE = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor, which the app writes
     * to switch on notifications from NOTIFY.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Before
    public void phone() {
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);   // the app spins its icons for 1000 s
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Android reports SSIDs wrapped in quotes, and toStep3 expects plain home-wifi on step 2,
        // so the screen has to strip them.
        shadowOf(info).setSSID("\"home-wifi\"");
        // The shadow WifiManager returns this info from getConnectionInfo, which is where the
        // first step reads the phone's network.
        shadowOf((WifiManager) context().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @After
    public void realAnimationsOff() {
        // The real-animation flag is static on ShadowView, so it is reset here or it would leak
        // into later tests.
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false);
    }

    /** Steps 1-2: the Wi-Fi the phone is on, then its password; returns the screen at step 3. */
    private BleActivity toStep3(String password) {
        BleActivity a = start(BleActivity.class);
        tap(a, R.id.next);                                   // FirstFragment: reads the phone's Wi-Fi
        Fragment two = a.getSupportFragmentManager().findFragmentById(R.id.content_view);
        assertTrue(two instanceof TwoFragment);
        assertEquals("home-wifi", text(a.findViewById(R.id.ssid)));
        // The password may be empty; with an empty one the second tap leaves the screen on
        // TwoFragment, so callers must check which step they reached.
        type(a, R.id.password, password);
        tap(a, R.id.next);
        return a;
    }

    @Test
    public void sendsWifiToTheDeviceAndShowsItsAnswer() throws Exception {
        BleActivity a = toStep3("pw123456");
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_view) instanceof ThreeFragment);
        tap(a, R.id.find_java);

        // the scan finds the device
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        BluetoothDevice dev = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("12:34:56:78:9A:BC");
        shadowOf(dev).setName("XM");
        // Tapping find_java must register exactly one scan; a second callback would mean the app
        // started two scans.
        assertEquals(1, scanner.getScanCallbacks().size());
        // Iterating a copy avoids a ConcurrentModificationException if the app stops the scan, and
        // so removes its callback, inside onScanResult.
        for (ScanCallback cb : new ArrayList<>(scanner.getScanCallbacks())) {
            // Callback type 1 is CALLBACK_TYPE_ALL_MATCHES; the result has no scan record, an RSSI
            // of -40 and a timestamp of 0.
            cb.onScanResult(1, new ScanResult(dev, null, -40, 0L));
        }
        // Running the main looper lets the app act on the result and call connectGatt, which is
        // what registers the gatt read on the next line.
        idle();
        BluetoothGatt gatt = shadowOf(dev).getBluetoothGatts().get(0);
        ShadowBluetoothGatt sg = shadowOf(gatt);

        // the device offers its service and records what the app writes
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // The shadow hands this service to the app when the app calls discoverServices.
        sg.addDiscoverableService(service);
        // The app's own callback is kept so the wrapper below can forward to it, and so the
        // notification can be delivered to it directly later.
        BluetoothGattCallback app = sg.getGattCallback();
        List<byte[]> frames = new ArrayList<>();
        // The wrapper forwards connection and discovery unchanged and records each write before
        // passing it on, so the app still sees every write complete and moves to its next frame.
        sg.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The write callback and the waitFor poll both lock frames, so the size check
                // never reads the list while it is being added to.
                synchronized (frames) {
                    // The copy keeps each frame as written, even if the characteristic's value is
                    // replaced for the next frame.
                    frames.add(c.getValue().clone());
                }
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // This reports a connected state through the wrapper, which starts the app's service
        // discovery and, after that, its writes.
        sg.notifyConnection(dev.getAddress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the app sends after 1 s
        // This payload is expected to fit in exactly two frames.
        waitFor(() -> {
            synchronized (frames) {
                return frames.size() == 2;
            }
        });

        // frames: [index, count, length, data]; the data is the app's AES block with name and password
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] f : frames) {
            // Byte 1 of each frame is the frame count, so both frames must say 2.
            assertEquals(2, f[1]);
            // Byte 2 is the data length, so a frame whose byte 2 is 16 adds its bytes 3 to 18.
            data.write(f, 3, f[2]);
        }
        // With NoPadding the joined data must be a whole number of 16-byte blocks, or doFinal
        // throws.
        Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
        byte[] key = "YOUR_16_BYTE_KEY".getBytes(StandardCharsets.UTF_8);
        // The same bytes serve as both key and IV.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        byte[] plain = aes.doFinal(data.toByteArray());
        // Byte 1 of the plain text is the network name's length and the name starts at byte 2;
        // home-wifi is 9 bytes, so it fills bytes 2 to 10.
        assertEquals("home-wifi", new String(plain, 2, plain[1], StandardCharsets.UTF_8));
        // p = 2 + 9 = 11; plain[11] is 8 for pw123456, which fills bytes 12 to 19, and whatever
        // follows is not checked.
        int p = 2 + plain[1];
        assertEquals("pw123456", new String(plain, p + 1, plain[p], StandardCharsets.UTF_8));

        // the device answers that it took the settings: step 2 shows done and the result buttons come
        notify.setValue("blelink_cfg_success");
        // The shadow does not deliver notifications, so the test calls the app's callback itself,
        // bypassing the wrapper.
        app.onCharacteristicChanged(gatt, notify);
        idle();
        // getCreatedFromResId shows which drawable resource the loading2 image was last given.
        assertEquals(R.drawable.ok, shadowOf(((android.widget.ImageView) a.findViewById(R.id.loading2)).getDrawable()).getCreatedFromResId());
        tap(a, R.id.btn_netsuccess);
        // The success button closes the set-up screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void deviceAdvertisingAgainKeepsItsConnection() {
        BleActivity a = toStep3("pw123456");
        tap(a, R.id.find_java);
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        BluetoothDevice dev = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("12:34:56:78:9A:BC");
        shadowOf(dev).setName("XM");
        // Each round delivers the same device to every current callback and then runs the looper,
        // as if the device advertised again.
        for (int i = 0; i < 2; i++) {       // the device advertises twice
            for (ScanCallback cb : new ArrayList<>(scanner.getScanCallbacks())) {
                cb.onScanResult(1, new ScanResult(dev, null, -40, 0L));
            }
            idle();
        }
        // The repeated result must not open a second GATT connection or close the first one.
        assertEquals(1, shadowOf(dev).getBluetoothGatts().size());
        assertFalse(shadowOf(shadowOf(dev).getBluetoothGatts().get(0)).isClosed());
    }

    @Test
    public void turningThePhoneOnThePasswordPageKeepsTheScreen() {
        // A controller is needed here, unlike start(), so the test can call recreate.
        ActivityController<BleActivity> c = Robolectric.buildActivity(BleActivity.class).setup();
        tap(c.get(), R.id.next);                             // to the password page
        c.recreate();                                        // the phone is turned: the screen is made again
        idle();
        assertFalse(c.get().isFinishing());
        assertNotNull(c.get().findViewById(R.id.next));
    }

    @Test
    public void noDeviceAnsweringShowsFailureAndRetryStartsOver() {
        BleActivity a = toStep3("pw123456");
        tap(a, R.id.find_java);
        // This moves the main looper's clock 46 s ahead with no scan result delivered, past the
        // app's limit for waiting on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_view) instanceof FailedFragment);
        tap(a, R.id.retry);
        // Retry returns to the first step, whose next button is back on screen.
        assertNotNull(a.findViewById(R.id.next));
    }

    @Test
    public void emptyPasswordShowsTheAppsMessage() {
        BleActivity a = toStep3("");
        assertEquals("请输入要链接的wifi密码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_view) instanceof TwoFragment);
    }

    @Test
    public void phoneWithoutBleClosesTheScreen() {
        // This runs after phone(), so it overrides the BLE support set there before the screen
        // starts.
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        BleActivity a = start(BleActivity.class);
        // The check polls because the toast may be posted after start returns.
        waitFor(() -> "本机不支持低功耗蓝牙！".equals(toast()));
        assertTrue(a.isFinishing());
    }
}
