/*
 * Starts and binds the BLE serial-port service when the process starts, and registers itself as
 * that service's callback. It turns reply frames into three state objects and publishes them
 * through LiveData. Polling runs as a chain: once token is set, a read-state-1 command is posted
 * for 10 s later. Each state-1 reply sends read-state-2, each state-2 reply sends read-state-3,
 * and each state-3 reply schedules the next read-state-1 for 30 s later. All scheduling shares one
 * main-looper handler and one runnable, so every reschedule first removes the pending post. A
 * failed or lost connection clears token, which cancels the pending request and stops the chain.
 */
package com.ralrimex.door.android

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ralrimex.door.android.BLeSerialPortService.Callback
import com.ralrimex.door.android.BLeSerialPortService.LocalBinder
import com.ralrimex.door.android.data.StateOne
import com.ralrimex.door.android.data.StateThird
import com.ralrimex.door.android.data.StateTwo
import com.ralrimex.door.android.repository.CMD
import com.ralrimex.door.android.repository.Command
import com.tencent.bugly.crashreport.CrashReport
import kotlin.experimental.and
import okhttp3.OkHttpClient

class AppApplication : Application(), Callback {
    private val TAG: String = "Application"


    var serialPort: BLeSerialPortService? = null

    companion object {
        lateinit var INSTANCE: AppApplication
    }

    /**
     * Session byte passed to every read command. Any assignment first drops the pending read; a
     * non-null value then posts read-state-1 for 10 s later, while null only cancels.
     */
    var token: Byte? = null
        set(value) {
            if (value == null) {
                handler.removeCallbacks(temperatureRunnable)
            } else {
                handler.removeCallbacks(temperatureRunnable)
                Log.e(TAG, "get token, will send temperature request command within 10s")
                handler.postDelayed(temperatureRunnable, 10000)
            }
            field = value
        }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * When token is null, null is passed to send; when serialPort is null, nothing is sent.
     */
    private val temperatureRunnable = Runnable {
        serialPort?.send(token?.run(Command::readState1))
        Log.e(TAG, "send: temperature request command")
    }

    private val mServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, rawBinder: IBinder) {
            // The service instance is kept only after it has the application context and this
            // object is registered for its callbacks, so replies reach onReceive.
            serialPort = (rawBinder as LocalBinder)
                .getService()
                .setmContext(this@AppApplication.applicationContext)
                .registerCallback(this@AppApplication)
        }

        override fun onServiceDisconnected(classname: ComponentName) {
            serialPort!!.unregisterCallback(this@AppApplication).close()
            serialPort = null
        }
    }

    var device: BluetoothDevice? = null

    private val _state1LiveData = MediatorLiveData<StateOne>()
    val state1LiveData = _state1LiveData

    private val _state2LiveData = MediatorLiveData<StateTwo>()
    val state2LiveData: LiveData<StateTwo> = _state2LiveData

    private val _state3LiveData = MediatorLiveData<StateThird>()
    val state3LiveData: LiveData<StateThird> = _state3LiveData

    /**
     * Starts as false, so observers see a disconnected state before any callback arrives.
     */
    private val _bleStateLiveData = MediatorLiveData<Boolean>().apply { value = false }
    val bleConnectStateLiveData: LiveData<Boolean> = _bleStateLiveData

    val client = OkHttpClient()

    override fun onCreate() {
        super.onCreate()
        // Set first, so every caller reaching INSTANCE after onCreate gets this object.
        INSTANCE = this

        startBleService()

        val pre = getSharedPreferences("privacy", Context.MODE_PRIVATE)
        // Crash reporting starts only once the stored flag says the privacy prompt is no longer
        // needed; the default of true skips it on a fresh install.
        val needShow = pre.getBoolean("needShowPrivacy", true)
        if (!needShow) {
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        }

        Log.e(TAG, "onCreate: new version")
    }

    fun startBleService() {
        val bindIntent = Intent(this, BLeSerialPortService::class.java)
        // The service is both started and bound, so unbinding alone does not end it.
        startService(bindIntent)
        bindService(bindIntent, mServiceConnection, BIND_AUTO_CREATE)
    }

    /**
     * Releases the binding as well: a service still bound with BIND_AUTO_CREATE keeps running
     * after stopService.
     */
    fun stopBleService() {
        val bindIntent = Intent(this, BLeSerialPortService::class.java)
        unbindService(mServiceConnection)
        stopService(bindIntent)
    }

    override fun onConnected(context: Context) {
        Log.e(TAG, "onConnected: ")
        // postValue hands the update to the main thread, so these callbacks may run on any thread.
        _bleStateLiveData.postValue(true)
    }

    override fun onConnectFailed(context: Context) {
        Log.e(TAG, "onConnectFailed: ")
        _bleStateLiveData.postValue(false)
        token = null
    }

    override fun onDisconnected(context: Context) {
        Log.e(TAG, "onDisconnected: ")
        _bleStateLiveData.postValue(false)
        token = null
    }

    override fun onReceive(context: Context, rx: BluetoothGattCharacteristic?) {
        Log.e(TAG, "onReceive: ${rx?.value}")
        if (rx == null) return
        // Byte 3 selects the reply type, and bytes 4 to 9 carry its fields.
        when (rx.value[3]) {
            CMD.READ_STATE1.value -> {
                rx.value.run {
                    // Byte 7 is split into its four low bits: masking with 2, 4 or 8 and dividing
                    // by the same value leaves 0 or 1. For example, 0x0B gives 1, 1, 0, 1.
                    val state = StateOne(
                        this[4],
                        this[5],
                        this[6],
                        (this[7] and 1.toByte()),
                        (((this[7] and 2.toByte()) / 2.toByte()).toByte()),
                        (((this[7] and 4.toByte()) / 4.toByte()).toByte()),
                        (((this[7] and 8.toByte()) / 8.toByte()).toByte()),
                        this[8],
                        this[9]
                    )
                    _state1LiveData.postValue(state)

                    // A state-1 reply at once requests state 2 with the same token, continuing the
                    // chain.
                    serialPort?.send(Command.readState2(token!!))
                }
            }

            CMD.READ_STATE2.value -> {
                rx.value.run {
                    val state = StateTwo(
                        this[4],
                        this[5],
                        this[6],
                        this[7],
                        this[8],
                        this[9]
                    )

                    _state2LiveData.postValue(state)

                    // A state-2 reply requests state 3, the last step of one polling round.
                    serialPort?.send(Command.readState3(token!!))
                }
            }

            CMD.READ_STATE3.value -> {
                val state = rx.value.run {
                    // Bytes 4 and 5 form an unsigned big-endian 16-bit value: 0x01 and 0x2C give
                    // 256 * 1 + 44 = 300. Bytes 6 to 9 are sign-extended, so 0xFF becomes -1.
                    StateThird(
                        256 * (this[4].toInt() and 0xFF) + (this[5].toInt() and 0xFF),
                        this[6].toInt(),
                        this[7].toInt(),
                        this[8].toInt(),
                        this[9].toInt()
                    )
                }
                _state3LiveData.postValue(state)

                handler.removeCallbacks(temperatureRunnable)
                // Closes the round: the next read-state-1 goes out 30 s after this reply.
                handler.postDelayed(temperatureRunnable, 30_000L);

                Log.e(
                    TAG,
                    "onReceive: temperature response: [temp1]=${state.temp1}, [temp2]=${state.temp2}"
                )
            }
            else -> {
                // do nothing
            }
        }

    }

    override fun onDeviceFound(device: BluetoothDevice) {
        Log.e(TAG, "onDeviceFound: ")
    }

    override fun onDeviceInfoAvailable() {
        Log.e(TAG, "onDeviceInfoAvailable: ")
    }

    override fun onCommunicationError(status: Int, msg: String?) {
        Log.e(TAG, "onCommunicationError: $status,$msg")
    }

    fun requestNewState() {
        Log.e(
            TAG,
            "requestNewState, current:${System.currentTimeMillis()}"
        )

        // Replaces any pending poll with one 5 s from now, and the chain then continues as usual.
        handler.removeCallbacks(temperatureRunnable)
        handler.postDelayed(temperatureRunnable, 5000L)
    }

}
