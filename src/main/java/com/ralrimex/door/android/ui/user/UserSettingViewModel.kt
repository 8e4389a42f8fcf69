/*
 * Holds the door settings for the user settings screen and sends each change to the device. Every
 * setter first stores the new value in its LiveData. It then builds a Command from the
 * application's token and sends it over the application's serial port, if one exists. Instances
 * come from Factory, which supplies the application.
 */
package com.ralrimex.door.android.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import com.ralrimex.door.android.AppApplication
import com.ralrimex.door.android.BLeSerialPortService
import com.ralrimex.door.android.repository.Command

class UserSettingViewModel(
    val application: AppApplication
) : ViewModel() {

    val toast: LiveData<String> = MutableLiveData()
    /**
     * These are the starting values (30, 3, 3 and false) that apply until a setter or other code
     * changes them.
     */
    val timeRemain = MutableLiveData<Int>(30)
    val openDoorSpeed = MutableLiveData<Int>(3)
    val closeDoorSpeed = MutableLiveData<Int>(3)
    val eleState = MutableLiveData<Boolean>(false)

    /**
     * The LiveData is updated before sending, so the screen shows the new speed even when
     * serialPort is null and nothing is sent. Assigning value must happen on the main thread.
     */
    fun openDoorSpeedSet(speed: Int) {
        openDoorSpeed.value = speed
        // Because of the safe call, token!! is only evaluated when serialPort is non-null, and a
        // null token then throws. toByte keeps only the low 8 bits, so 200 is sent as -56.
        application.serialPort?.send(
            Command.openDoorSpeedSet(
                application.token!!,
                speed.toByte()
            )
        )
    }

    fun closeDoorSpeedSet(speed: Int) {
        closeDoorSpeed.value = speed
        application.serialPort?.send(
            Command.closeDoorSpeedSet(
                application.token!!,
                speed.toByte()
            )
        )
    }

    /**
     * This follows the same order as the speed setters, and the time is also truncated to one
     * byte.
     */
    fun openRemainTimeSet(time: Int) {
        timeRemain.value = time
        application.serialPort?.send(
            Command.openRemainTimeSet(
                application.token!!,
                time.toByte()
            )
        )
    }

    /**
     * The lock state goes out as the byte 1 for true and 0 for false.
     */
    fun eleLockSet(open: Boolean) {
        eleState.value = open
        application.serialPort?.send(
            Command.eleLockSet(
                application.token!!,
                if (open) 1 else 0
            )
        )
    }

    val callback: BLeSerialPortService.Callback = object : BLeSerialPortService.Callback {
        override fun onReceive(context: Context, rx: BluetoothGattCharacteristic) {

        }

        override fun onDeviceFound(device: BluetoothDevice) {

        }

        override fun onDeviceInfoAvailable() {

        }

        override fun onConnected(context: Context) {

        }

        override fun onConnectFailed(context: Context) {

        }

        override fun onDisconnected(context: Context) {

        }

        override fun onCommunicationError(status: Int, msg: String) {

        }

    }

    companion object {
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The cast throws ClassCastException if the Application is not an AppApplication.
                // The unchecked cast to T assumes UserSettingViewModel was requested.
                val app = extras[APPLICATION_KEY] as AppApplication
                return UserSettingViewModel(
                    application = app
                ) as T
            }
        }
    }

}
