/*
 * Stand-in for the door controller, a Bluetooth LE device: not part of the app, only for running it
 * under Robolectric. Through Robolectric's Bluetooth shadows it turns the adapter on, advertises
 * itself with the serial (Nordic UART) service, accepts the GATT connection and answers each frame
 * written to it with a notification, built from its own state. Everything it does is posted to
 * the main looper, like a device answering a little later.
 */
package com.ralrimex.door.android.stubs

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION")
class DoorControllerStandIn private constructor(
    val device: BluetoothDevice,
    private val scanner: BluetoothLeScanner,
) {
    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")
        private val WRITE_UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")
        private val NOTIFY_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
        private val CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val NAME = "DOOR-CTRL"
        const val ADDRESS = "C0:4E:30:12:34:56"

        /** Settings by the command that sets them; the state reads report them (0x39 has no read). */
        val DEFAULTS = mapOf(
            0x21 to 3, 0x22 to 3, 0x23 to 30, 0x24 to 0, // open/close speed, remain time, lock
            0x31 to 2, 0x32 to 2, 0x33 to 90, 0x34 to 0, // study/run fraction, alarm temp, keep close
            0x35 to 10, 0x36 to 0, 0x37 to 60, 0x38 to 3, // max current, direction, length, sensitivity
            0x39 to 2, 0x3a to 0, 0x3c to 35, 0x3d to 35, // door count, oneYa, buffer distances
        )

        /** Turns Bluetooth on and puts the controller in range (not yet advertising). */
        fun install(context: Context): DoorControllerStandIn {
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)
            val door = DoorControllerStandIn(adapter.getRemoteDevice(ADDRESS), adapter.bluetoothLeScanner)
            shadowOf(door.device).setName(NAME)
            shadowOf(door.device).setGattConnectionInterceptor(door::accept)
            return door
        }
    }

    var password = "123456"
    val token: Byte = 0x2B
    val settings = DEFAULTS.toMutableMap()
    var mode = 1
    var fourOpenLinkage = 0
    var version = 0x0102
    var temp1 = 31
    var temp2 = 28
    /** The last door command (0x01-0x04) it carried out, 0 for none. */
    var lastCommand = 0
    /** False: a connection attempt fails with status 133, as for a device out of range. */
    var acceptsConnection = true
    /** False: state reads (0x51-0x53) go unanswered, as when their replies are lost. */
    var answersStateReads = true

    private val main = Handler(Looper.getMainLooper())

    /** Starts advertising: running scans whose filters match get it, and so do later ones. */
    fun advertise() {
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(SERVICE_UUID.leastSignificantBits).putLong(SERVICE_UUID.mostSignificantBits).array()
        val name = NAME.toByteArray()
        // AD structures: flags, complete list of 128-bit service UUIDs, complete local name
        val data = byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid + byteArrayOf((name.size + 1).toByte(), 0x09) + name
        val result = ScanResult(device, ScanRecord.parseFromBytes(data), -60, SystemClock.elapsedRealtimeNanos())
        shadowOf(scanner).addScanResult(result)
        for (scan in shadowOf(scanner).activeScans) {
            val callback = scan.scanCallback() ?: continue
            if (scan.scanFilters().isEmpty() || scan.scanFilters().any { it.matches(result) }) {
                main.post { callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
            }
        }
    }

    private fun accept(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        if (!acceptsConnection) {
            main.post { app.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED) }
            return
        }
        val write = BluetoothGattCharacteristic(
            WRITE_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE,
        )
        val notify = BluetoothGattCharacteristic(NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        notify.addDescriptor(BluetoothGattDescriptor(CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        val service = BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        shadow.setGattCallback(Link(app, notify))
        main.post { shadow.notifyConnection(ADDRESS) }
    }

    /** The radio link: hands the shadows' GATT events on to the app, and each written frame to the controller. */
    private inner class Link(
        private val app: BluetoothGattCallback,
        private val notify: BluetoothGattCharacteristic,
    ) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            app.onCharacteristicWrite(gatt, characteristic, status)
            val frame = characteristic.value.copyOf()
            main.post { answer(gatt, frame) }
        }

        private fun answer(gatt: BluetoothGatt, frame: ByteArray) {
            val enabled = notify.getDescriptor(CONFIG_UUID).value
                .contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            val reply = reply(frame)
            if (reply == null || !enabled || !shadowOf(gatt).isConnected) return
            notify.value = reply
            if (Build.VERSION.SDK_INT >= 33) {
                app.onCharacteristicChanged(gatt, notify, reply)
            } else {
                app.onCharacteristicChanged(gatt, notify)
            }
        }
    }

    /** The answer to one frame, from the controller's state; null for what is no frame. */
    private fun reply(f: ByteArray): ByteArray? {
        if (f.size < 7 || f[0] != 0xA5.toByte() || f[1] != 0x5A.toByte()) return null
        val cmd = f[3].toInt() and 0xFF
        val ok = when {
            cmd == 0x41 -> f.size >= 10 && String(f, 4, 6) == password
            // The app sends 0x42 without a token: the old password vouches for it.
            cmd == 0x42 -> (f.size >= 16 && String(f, 4, 6) == password).also { if (it) password = String(f, 10, 6) }
            f[2] != token -> false
            cmd in 0x51..0x53 -> return if (answersStateReads) frame(cmd, *read(cmd)) else null
            cmd in 0x01..0x04 -> { lastCommand = cmd; true }
            cmd == 0x3B -> { settings.putAll(DEFAULTS); true }
            cmd in DEFAULTS -> { settings[cmd] = f[4].toInt() and 0xFF; true }
            else -> false
        }
        return frame(cmd, if (ok) 1 else 0)
    }

    /** Bytes 4..9 of the 0x51, 0x52 and 0x53 replies. */
    private fun read(cmd: Int): IntArray {
        fun s(code: Int) = settings.getValue(code)
        return when (cmd) {
            0x51 -> intArrayOf(
                s(0x21), s(0x22), s(0x23),
                (s(0x24) and 1) or (s(0x34) and 1 shl 1) or (s(0x36) and 1 shl 2) or (s(0x3a) and 1 shl 3),
                mode, s(0x31),
            )
            0x52 -> intArrayOf(s(0x32), s(0x33), s(0x35), s(0x37), s(0x38), fourOpenLinkage)
            else -> intArrayOf(version shr 8, version and 0xFF, temp1, temp2, s(0x3c), s(0x3d))
        }
    }

    /** [a5 5a token, body..., 00 0d]: with the command and its result 7 bytes, with six values 12. */
    private fun frame(vararg body: Int) =
        byteArrayOf(0xA5.toByte(), 0x5A, token) + ByteArray(body.size) { body[it].toByte() } + byteArrayOf(0, 0x0D)
}
