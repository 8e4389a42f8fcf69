/*
 * Keeps one BLE GATT link to a controller and turns it into a frame pipe for registered callbacks.
 * connect() drops any earlier link and opens a GATT client. gattCallback then walks through
 * connection, service discovery, enabling RX notifications and the descriptor write, and only that
 * last success sets connected and reports onConnected. send() writes to the cached TX
 * characteristic while connected, and each notification from the current client goes to the
 * callbacks as onReceive. gatt, tx and connected are shared between caller threads and the
 * Bluetooth callback thread, so they are volatile, and failures before onConnected go through
 * fail(), which releases the client.
 */
package com.ralrimex.door.android;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BLE serial link (Nordic UART service): the app writes frames to the TX characteristic and the
 * controller answers by notifications on the RX characteristic. Callbacks run on the thread the
 * Bluetooth stack calls back on.
 */
public class BLeSerialPortService extends Service {
    private static final String TAG = "BLeSerialPortService";

    public static final UUID SERIAL_SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID TX_UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID RX_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Descriptor on RX that the code writes with ENABLE_NOTIFICATION_VALUE, so the peripheral
     * starts sending notifications.
     */
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface Callback {
        void onConnected(Context context);

        void onConnectFailed(Context context);

        void onDisconnected(Context context);

        void onReceive(Context context, BluetoothGattCharacteristic rx);

        void onDeviceFound(BluetoothDevice device);

        void onDeviceInfoAvailable();

        void onCommunicationError(int status, String msg);
    }

    public class LocalBinder extends Binder {
        public BLeSerialPortService getService() {
            return BLeSerialPortService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    /**
     * Copy-on-write lets the Bluetooth callback thread loop over callbacks while another thread
     * registers or unregisters without a ConcurrentModificationException.
     */
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * This context is used for connectGatt and handed to every callback; it is the service itself
     * until setmContext replaces it.
     */
    private Context mContext = this;
    /**
     * Null when there is no link; release() clears it first, so late events from a dropped client
     * fail the g != gatt checks.
     */
    private volatile BluetoothGatt gatt;
    /**
     * Set as soon as the serial service is found, before notifications are on; send() still waits
     * for connected.
     */
    private volatile BluetoothGattCharacteristic tx;
    /** True from onConnected until the link is gone. */
    private volatile boolean connected;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        close();
        super.onDestroy();
    }

    public BLeSerialPortService setmContext(Context context) {
        mContext = context;
        return this;
    }

    public BLeSerialPortService registerCallback(Callback callback) {
        // Duplicates, judged by equals, are skipped so that one listener is not told twice per
        // event.
        if (!callbacks.contains(callback)) callbacks.add(callback);
        return this;
    }

    public BLeSerialPortService unregisterCallback(Callback callback) {
        callbacks.remove(callback);
        return this;
    }

    /** Drops any earlier link, then connects; the result comes as onConnected or onConnectFailed. */
    public void connect(BluetoothDevice device) {
        // close() reports onDisconnected for a live link and frees the old client, so this service
        // holds at most one GATT client.
        close();
        gatt = device.connectGatt(mContext, false, gattCallback);
    }

    /** Writes one frame to the TX characteristic; nothing without a link or data. */
    public void send(byte[] data) {
        // Both fields are read once, since release() on another thread can null them between the
        // check and the write.
        BluetoothGatt g = gatt;
        BluetoothGattCharacteristic c = tx;
        if (data == null || g == null || c == null || !connected) return;
        // From API 33 the value goes as an argument, with the characteristic's stored write type;
        // before that it has to be set on the characteristic first.
        if (Build.VERSION.SDK_INT >= 33) {
            g.writeCharacteristic(c, data, c.getWriteType());
        } else {
            c.setValue(data);
            g.writeCharacteristic(c);
        }
    }

    /** Drops the link; onDisconnected follows from the stack. */
    public void disconnect() {
        BluetoothGatt g = gatt;
        // With a link, the stack's later STATE_DISCONNECTED reaches onConnectionStateChange, which
        // reports onDisconnected, or onConnectFailed if the link had not yet reached onConnected.
        if (g != null) g.disconnect();
    }

    /** Drops the link and releases the GATT client; a linked port reports onDisconnected. */
    public void close() {
        // Read before release() clears it: only a link that had reached onConnected gets
        // onDisconnected here, and one still being set up ends silently.
        boolean wasConnected = connected;
        release();
        if (wasConnected) {
            for (Callback cb : callbacks) cb.onDisconnected(mContext);
        }
    }

    /** The service runs no LE scan of its own (DeviceScannerViewModel scans), so nothing to stop. */
    public void stopScan() {
    }

    /** Forgets the GATT first, so the state change that disconnect() may report is ignored. */
    private void release() {
        // The fields are cleared before disconnect(), so any event the stack still delivers for g
        // is dropped by the g != gatt checks; close() then frees the client.
        BluetoothGatt g = gatt;
        gatt = null;
        tx = null;
        connected = false;
        if (g != null) {
            g.disconnect();
            g.close();
        }
    }

    /**
     * Releases first, then tells each callback. onCommunicationError comes only for a non-success
     * status, so cases passed GATT_SUCCESS, such as a missing serial service, report
     * onConnectFailed alone. Example: status 133 gives each callback onCommunicationError(133,
     * msg) and then onConnectFailed.
     */
    private void fail(int status, String msg) {
        Log.e(TAG, "connect failed: " + status + ", " + msg);
        release();
        for (Callback cb : callbacks) {
            if (status != BluetoothGatt.GATT_SUCCESS) cb.onCommunicationError(status, msg);
            cb.onConnectFailed(mContext);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Events from a client that has since been released or replaced are ignored.
            if (g != gatt) return;
            // A successful connection only starts discovery; onConnected waits for the
            // notification descriptor write.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                if (!g.discoverServices()) fail(status, "service discovery not started");
            } else if (connected) {
                release();
                for (Callback cb : callbacks) cb.onDisconnected(mContext);
            } else {
                fail(status, "connection failed");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (g != gatt) return;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(status, "service discovery failed");
                return;
            }
            // The connect fails as "no serial service" if the service, TX, RX or RX's config
            // descriptor is missing, or if setCharacteristicNotification refuses to route RX
            // notifications locally.
            BluetoothGattService service = g.getService(SERIAL_SERVICE_UUID);
            BluetoothGattCharacteristic txChar = service == null ? null : service.getCharacteristic(TX_UUID);
            BluetoothGattCharacteristic rxChar = service == null ? null : service.getCharacteristic(RX_UUID);
            BluetoothGattDescriptor config = rxChar == null ? null : rxChar.getDescriptor(CLIENT_CONFIG_UUID);
            if (txChar == null || config == null || !g.setCharacteristicNotification(rxChar, true)) {
                fail(BluetoothGatt.GATT_SUCCESS, "no serial service");
                return;
            }
            tx = txChar;
            // Writing the config descriptor asks the peripheral to notify; the result arrives in
            // onDescriptorWrite.
            byte[] enable = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            boolean requested;
            // API 33 returns a status code and older APIs return a boolean; in both cases a
            // refused request fails with GATT_FAILURE, so onCommunicationError fires.
            if (Build.VERSION.SDK_INT >= 33) {
                requested = g.writeDescriptor(config, enable) == BluetoothGatt.GATT_SUCCESS;
            } else {
                config.setValue(enable);
                requested = g.writeDescriptor(config);
            }
            if (!requested) fail(BluetoothGatt.GATT_FAILURE, "notification not enabled");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // If connected is already true, this write is not the setup write, so it is ignored.
            if (g != gatt || connected) return;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(status, "notification not enabled");
                return;
            }
            // Set before the callbacks run, so a send() made from inside onConnected goes through.
            connected = true;
            for (Callback cb : callbacks) cb.onConnected(mContext);
        }

        // API 33+: the value comes as an argument; it is also set on the characteristic, since
        // the callbacks read it from there.
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // The characteristic handed over holds the received frame as its value.
            if (g != gatt) return;
            for (Callback cb : callbacks) cb.onReceive(mContext, characteristic);
        }
    };
}
