/*
 * A bound service that owns at most one BluetoothGatt connection and reports progress through
 * broadcasts. Callers bind, call initialize, then connect with a device address. The GATT callback
 * broadcasts the connection, starts service discovery and broadcasts again when discovery
 * succeeds; the caller can then read getSupportedGattServices and enable notifications. Each
 * characteristic value received is broadcast as text followed by its hex form, and unbinding
 * closes the connection.
 */
package com.melmerio.person_comm_library.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;
import java.util.UUID;

/**
 * 低功耗蓝牙连接（血脂仪）：连接设备、发现服务、订阅特征值通知，
 * 以广播通知连接状态和收到的数据（EXTRA_DATA 为 “原文\n十六进制（每字节 "XX "）”）。
 */
public class BluetoothLeService extends Service {

    /**
     * These action and extra names are private, so receivers elsewhere must repeat the same
     * literal strings to match them.
     */
    private static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    private static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    private static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    private static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    private static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

    /** 特征值通知的配置描述符 */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * onBind returns this binder, and LocalBinder hands back this service instance so in-process
     * clients can call its methods directly.
     */
    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * This is the current connection. It is null before connect, after close and after unbind, and
     * only connect and close write it.
     */
    private BluetoothGatt mBluetoothGatt;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing on unbind frees the GATT client, so a later bind starts with no connection.
        // Returning super keeps the default answer, which does not request onRebind.
        close();
        return super.onUnbind(intent);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
                // status is not checked here; the connected broadcast depends only on newState.
                // Discovery starts right away, so ACTION_GATT_SERVICES_DISCOVERED follows without
                // any call from the client.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect only sends a broadcast. mBluetoothGatt keeps its old object until
                // close runs, either through a later connect or through unbind.
                sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Failed discovery sends no broadcast, so a client waiting for it receives nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastData(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications arrive here once setCharacteristicNotification has enabled them, and
            // they share the broadcast path used by successful reads.
            broadcastData(characteristic);
        }
    };

    private void broadcastData(BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        // A missing or empty value sends no broadcast at all.
        if (data == null || data.length == 0) {
            return;
        }
        // Each byte takes three characters, two hex digits and a space. For example, bytes 0x0A
        // and 0xFF give "0A FF " with a trailing space; %02X prints a negative byte as its
        // unsigned value.
        StringBuilder hex = new StringBuilder(data.length * 3);
        for (byte b : data) {
            hex.append(String.format("%02X ", b));
        }
        Intent intent = new Intent(ACTION_DATA_AVAILABLE);
        // new String(data) decodes with the platform default charset, so non-text bytes may appear
        // as replacement characters in the first part. The hex part after the newline keeps the
        // exact bytes.
        intent.putExtra(EXTRA_DATA, new String(data) + "\n" + hex);
        sendBroadcast(intent);
    }

    /**
     * 取得蓝牙适配器，手机不支持蓝牙时为 false
     */
    public boolean initialize() {
        // This must run before connect, because connect returns false while mBluetoothAdapter is
        // null.
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * 连接该地址的设备，结果以广播通知
     */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        BluetoothDevice device;
        try {
            // getRemoteDevice throws IllegalArgumentException for an address that is not in
            // XX:XX:XX:XX:XX:XX form, and that case maps to false here.
            device = mBluetoothAdapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Any earlier GATT client is closed first, so the old one is released before its reference
        // is overwritten and only one connection is held.
        close();
        // autoConnect false asks for a direct connection attempt. A true return only means the
        // attempt started; the outcome arrives later through the broadcasts.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            // This keeps mBluetoothGatt; only close, reached through connect or onUnbind, releases
            // it and clears it.
            mBluetoothGatt.disconnect();
        }
    }

    private void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * 打开（或关闭）该特征值的通知，打开后收到的数据以 ACTION_DATA_AVAILABLE 广播
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt == null) {
            return;
        }
        // The local setting alone does not make the device send. The write to the client
        // configuration descriptor below tells the peripheral to start or stop notifying.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // A characteristic without that descriptor gets only the local setting.
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            // writeDescriptor returns before the write completes, and this method reports nothing
            // back to its caller.
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * 已发现的服务，未连接时为 null
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        // The list stays empty until discovery finishes, because getServices reflects only the
        // services already discovered.
        return mBluetoothGatt == null ? null : mBluetoothGatt.getServices();
    }
}
