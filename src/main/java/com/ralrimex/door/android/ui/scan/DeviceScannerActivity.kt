/*
 * Lists nearby Bluetooth LE scan results, connects to the one the user taps and asks for a
 * password before closing. Results from the view model's scanDevice are merged by address into
 * deviceMap and shown in the adapter. A tap shows the connecting dialog and calls connect on the
 * shared serial port. onConnected then opens the password popup, which sends a verify request.
 * onReceive reads the reply and either stores the token and finishes, or disconnects.
 * application.token is the shared state: while it is null, going back or dismissing the dialog
 * closes the port.
 */
package com.ralrimex.door.android.ui.scan

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanResult
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrimex.door.android.AppApplication
import com.ralrimex.door.android.BLeSerialPortService
import com.ralrimex.door.android.R
import com.ralrimex.door.android.adapter.DeviceListAdapter
import com.ralrimex.door.android.adapter.OnItemSelectListener
import com.ralrimex.door.android.databinding.ActivityDeviceScannerBinding
import com.ralrimex.door.android.repository.CMD
import com.ralrimex.door.android.repository.Command
import com.ralrimex.door.android.ui.ConnectingDialog
import com.ralrimex.door.android.ui.OnDismissListener
import com.ralrimex.door.android.ui.scan.password.PassValitationPopwindow

class DeviceScannerActivity : AppCompatActivity() {
    private val TAG = "DeviceScannerActivity"
    /**
     * Set in onCreate; reading binding before then fails in requireNotNull.
     */
    private var _binding: ActivityDeviceScannerBinding? = null

    private val binding: ActivityDeviceScannerBinding
        get() = requireNotNull(_binding)

    private val viewModel: DeviceScannerViewModel by viewModels {
        DeviceScannerViewModel.FACTORY
    }
    private val adapter = DeviceListAdapter()
    /**
     * Keyed by device address, so repeated results for one device replace its entry instead of
     * adding a row, while a linked map keeps the order in which each device was first seen.
     */
    private val deviceMap = linkedMapOf<String, ScanResult>()
    private lateinit var application: AppApplication
    private lateinit var connectingDialog: ConnectingDialog
    private var mPassValitationPopwindow: PassValitationPopwindow? = null
    /**
     * Dark overlay created on the first setDarkWindow call and reused afterwards.
     */
    private var mDialogView: View? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDeviceScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        application = applicationContext as AppApplication
        connectingDialog = ConnectingDialog()
        // Dismissing the connecting dialog closes the shared serial port.
        connectingDialog.setDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                application.serialPort?.close()
            }

        })

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        viewModel.scanDevice.observe(this) {
            Log.e(TAG, "onCreate: " + it.device.name + "," + it.device.address)
            deviceMap[it.device.address] = it
            adapter.submitList(deviceMap.values.toMutableList())
            // The count is the number of distinct addresses, not the number of scan results
            // received.
            binding.tvCount.text = "已发现" + deviceMap.values.size + "个设备"
        }

        adapter.setListener(object : OnItemSelectListener {
            override fun onItemSelected(position: Int) {
                Log.e(TAG, "onItemSelected: " + position)
                connectingDialog.show(supportFragmentManager, "")
                // Cleared before each connect attempt, so a token from an earlier device does not
                // survive. onBackPressed will then close the port unless this attempt's password
                // check succeeds.
                application.token = null
                val device = adapter.currentList[position].device
                application.serialPort?.connect(device)

            }
        })

        // The callback is registered once here and unregistered in onDestroy, or on back while no
        // token is set.
        application.serialPort?.registerCallback(callback)

        binding.btBack.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A connection whose password was accepted has a token and is left open; only an
        // unverified one is closed.
        if (application.token == null) {
            application.serialPort?.unregisterCallback(callback)
            application.serialPort?.close()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.scan()
    }

    override fun onPause() {
        super.onPause()
        // Stops the scan that onResume started, so it does not run in the background and the
        // next onResume can start it again with the same callback.
        viewModel.stopScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both the view model's scan and any scan on the serial port, then detaches the
        // callback and popup so nothing points at the destroyed activity.
        viewModel.stopScan()
        application.serialPort?.stopScan()
        application.serialPort?.unregisterCallback(callback)
        mPassValitationPopwindow?.dismiss()
    }

    /**
     * UI work in these handlers is wrapped in runOnUiThread, so it runs on the main thread
     * whichever thread calls the callback.
     */
    private val callback = object : BLeSerialPortService.Callback {
        override fun onDeviceFound(device: BluetoothDevice) {
        }

        override fun onDeviceInfoAvailable() {
        }

        override fun onCommunicationError(status: Int, msg: String?) {

        }

        override fun onConnected(context: Context?) {

            this@DeviceScannerActivity.runOnUiThread {
                connectingDialog.dismiss()
                setDarkWindow(true)
                mPassValitationPopwindow =
                    PassValitationPopwindow(this@DeviceScannerActivity, binding.btBack) {

                        // Request bytes are built in full first; the bytes from index 4 onward are
                        // then overwritten with the entered password.
                        val requestToken = Command.byteArrayOfInts(0xA5, 0x5A, 0x00, CMD.VERIFY_PWD.value.toInt(), 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x00, 0x0D)
                        // Each password byte (UTF-8 from toByteArray) goes into consecutive slots
                        // from index 4. For "123456", indexes 4 to 9 become the digit characters
                        // and indexes 10 and 11 keep their built values.
                        var i = 4
                        for ( b in it.toByteArray()) {
                            requestToken[i] = b
                            i++
                        }
                        application.serialPort?.send(requestToken)
                        connectingDialog.show(supportFragmentManager, "")
                    }
                mPassValitationPopwindow?.setOnDismissListener {
                    setDarkWindow(false)
                }
            }
        }

        override fun onReceive(context: Context, rx: BluetoothGattCharacteristic?) {
            if (rx?.value == null){
                return
            }
            val bytes: ByteArray = rx.value!!
            // Only 7-byte replies are treated as a password-check response; other packets on this
            // characteristic are ignored here.
            if (bytes.size != 7) {
                return
            }

            if (bytes[3] != CMD.VERIFY_PWD.value) {
                return
            }

            // Byte 4 equal to 1 means the password was accepted, and byte 2 is kept as the token.
            // For example, a 7-byte reply with VERIFY_PWD at index 3, 1 at index 4 and a value t
            // at index 2 stores t.
            when (bytes[4] == 1.toByte()) {
                true -> {
                    application.token = bytes[2]
                    this@DeviceScannerActivity.runOnUiThread {

                        Toast.makeText(
                            this@DeviceScannerActivity,
                            R.string.connect_succeed,
                            Toast.LENGTH_SHORT
                        ).show()

                        // The token was set before this block, so the non-null assertion holds.
                        // The state read is sent before finish, while the connection stays open.
                        application.serialPort?.send(Command.readState1(application.token!!))
                        finish()
                    }
                }
                else -> {
                    // A rejected password drops the link, and the user can pick a device again
                    // from the still-visible list.
                    application.serialPort?.disconnect()
                    this@DeviceScannerActivity.runOnUiThread {
                        connectingDialog.dismiss()
                        Toast.makeText(
                            this@DeviceScannerActivity,
                            R.string.connect_failed_password_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        override fun onConnectFailed(context: Context) {

        }

        override fun onDisconnected(context: Context) {

        }

    }

    /**
     * 设置窗口暗色遮罩
     * @param isDark 是否显示遮罩
     */
    fun setDarkWindow(isDark: Boolean) {
        // The overlay is added to the content FrameLayout after the existing views, so it draws
        // over them as black at 60% opacity. Later calls only switch it between VISIBLE and GONE.
        if (null == mDialogView) {
            mDialogView = View(this)
            mDialogView!!.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            mDialogView!!.visibility = View.VISIBLE
            mDialogView!!.setBackgroundColor(Color.parseColor("#000000"))
            mDialogView!!.alpha = 0.6f
            val rootView = window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            rootView.addView(mDialogView)
        }
        if (isDark) {
            mDialogView!!.visibility = View.VISIBLE
        } else {
            mDialogView!!.visibility = View.GONE
        }
    }
}
