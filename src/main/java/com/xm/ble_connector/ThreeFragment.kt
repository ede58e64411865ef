package com.xm.ble_connector

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

val UUID_SERVICE: UUID = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb")
val UUID_CHAR_READ_NOTIFY: UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb")
/**
 * 0x2902 is the standard Client Characteristic Configuration Descriptor, which switches
 * notifications on.
 */
val UUID_DESC_NOTITY: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
val UUID_CHAR_WRITE: UUID = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb")
const val DEVICENAME = "XM"
const val ARG_SSID = "SSID"
const val ARG_PASSWORD = "password"
const val ARG_DEVICENAME = "deviceName"
/**
 * One process-wide mutable value shared by every user.
 */
var write: BluetoothGattCharacteristic? = null
