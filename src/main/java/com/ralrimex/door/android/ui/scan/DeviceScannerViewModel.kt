/*
 * Runs a Bluetooth LE scan limited to devices that advertise the serial service UUID, and reports
 * the results and the scan's state through LiveData. The factory takes the scanner from the
 * Application's BluetoothManager, so one scanner serves the model for its whole life. scan() and
 * stopScan() must pass the same scanCallback object, because stopScan picks the scan to end by its
 * callback. Every update uses postValue, so the callbacks can publish from whichever thread they
 * run on.
 */
package com.ralrimex.door.android.ui.scan

import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralrimex.door.android.BLeSerialPortService

class DeviceScannerViewModel(
    private val scanner: BluetoothLeScanner,
    val savedStateHandle: SavedStateHandle,
) :
    ViewModel() {
    companion object {
        /**
         * Builds the model from the CreationExtras: the Application gives the Bluetooth system
         * service, and the extras give a SavedStateHandle.
         */
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                val application = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application)
                val bluetoothManager = application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                val savedStateHandle = extras.createSavedStateHandle()

                return DeviceScannerViewModel(
                    bluetoothManager.adapter.bluetoothLeScanner,
                    savedStateHandle
                ) as T
            }
        }
    }


    /**
     * Holds only the latest matching result. Several posts made before the main thread runs can
     * merge, so observers may see only the last one.
     */
    val scanDevice = MutableLiveData<ScanResult>()



    /**
     * Stays at ERROR after a failure until scan() or stopScan() posts a new state.
     */
    val scanState = MutableLiveData<ScanState>()


    /**
     * A single instance, kept so that stopScan can name the same callback that startScan
     * registered.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            results?.let { list ->
                for (result in list) {
                    val device = result.device
                    device.name?.let { result.scanRecord?.deviceName }
                    // Only devices that report a non-null name are published. Nameless advertisers
                    // are dropped, in batch mode and in single-result mode alike.
                    device.name?.let {
                        scanDevice.postValue(result)
                    }
                }
            }
        }
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            result.device.let { device ->
                device.name?.let { result.scanRecord?.deviceName }
                device.name?.let {
                    scanDevice.postValue(result)
                }
            }
        }

        // The error code is not kept; observers only learn that the scan failed.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            scanState.postValue(ScanState.ERROR)
        }
    }


    /**
     * SCANNING is posted as soon as startScan returns. A failure arrives later through
     * onScanFailed and replaces it with ERROR.
     */
    fun scan() {
        val serviceUuid = ParcelUuid(BLeSerialPortService.SERIAL_SERVICE_UUID)
        val filter: ScanFilter = ScanFilter.Builder().setServiceUuid(serviceUuid).build()
        val settings = ScanSettings.Builder().build()
        scanner.startScan(listOf(filter), settings, scanCallback)
        scanState.postValue(ScanState.SCANNING)
    }

    /**
     * Posts NORMAL whether or not a scan was running.
     */
    fun stopScan() {
        scanner.stopScan(scanCallback)
        scanState.postValue(ScanState.NORMAL)
    }

}
