/*
 * Tests the serial port against the door controller installed for the app. A callback records each
 * event as a string and keeps the last received frame, and the main looper is idled after each
 * step so queued Bluetooth callbacks run. One test walks through connecting, a frame round trip
 * and disconnecting; the other checks what a refused connection reports.
 */
package com.ralrimex.door.android

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Looper
import com.ralrimex.door.android.repository.Command
import com.ralrimex.door.android.stubs.DoorControllerStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BLeSerialPortServiceTest {
    private val app = RuntimeEnvironment.getApplication() as AppApplication
    private val door = DoorControllerStandIn.install(app)
    /**
     * Event names in arrival order, compared as a whole, so extra or reordered events fail the
     * test.
     */
    private val events = mutableListOf<String>()
    private var reply = ByteArray(0)

    private val callback = object : BLeSerialPortService.Callback {
        override fun onConnected(context: Context) { events += "connected" }
        override fun onConnectFailed(context: Context) { events += "failed" }
        override fun onDisconnected(context: Context) { events += "disconnected" }
        // Copies the bytes at receive time, so the assertion sees this frame's value.
        override fun onReceive(context: Context, rx: BluetoothGattCharacteristic) { reply = rx.value.copyOf() }
        override fun onDeviceFound(device: BluetoothDevice) {}
        override fun onDeviceInfoAvailable() {}
        override fun onCommunicationError(status: Int, msg: String) { events += "error $status" }
    }

    /** The service AppApplication bound, connected to the controller. */
    private fun connect(): BLeSerialPortService {
        idle()
        val port = app.serialPort!!.registerCallback(callback)
        port.connect(door.device)
        // This idle lets the connection, discovery and descriptor-write callbacks run before the
        // caller asserts.
        idle()
        return port
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun linksAndCarriesFrames() {
        val port = connect()
        assertEquals(listOf("connected"), events)
        assertEquals(true, app.bleConnectStateLiveData.value)

        // The frame is A5 5A, a token byte of 0, command 0x41, the six ASCII digits of 123456,
        // then 0 and 0x0D.
        port.send(Command.byteArrayOfInts(0xA5, 0x5A, 0, 0x41) + "123456".toByteArray() + byteArrayOf(0, 0x0D))
        idle()
        // The expected reply carries door.token in the third byte, echoes 0x41 and has a result
        // byte of 1, so a match means the frame reached the controller and its notification came
        // back through onReceive.
        assertArrayEquals(Command.byteArrayOfInts(0xA5, 0x5A, door.token.toInt(), 0x41, 1, 0, 0x0D), reply)

        port.disconnect()
        assertEquals(listOf("connected", "disconnected"), events)
    }

    @Test
    fun failedConnectReportsIt() {
        door.acceptsConnection = false
        connect()
        // A refused connection yields onCommunicationError and then onConnectFailed, the
        // per-callback order fail() uses; neither connected nor disconnected appears.
        assertEquals(listOf("error 133", "failed"), events)
    }
}
