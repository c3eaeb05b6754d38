package com.zenlator.cgmlib.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.zenlator.blecomm.BleAdapter;

/**
 * Adapter for handhelds whose own scanner receives the adverts: CgmManager.setScanData hands each
 * scan result here and it goes on to the BLE driver.
 */
public class PdaBleAdapter extends BleAdapter {

    public static void init(Context context) {
        instance = new PdaBleAdapter();
    }

    public void scanCallback(BluetoothDevice device, byte[] scanRecord, int rssi) {
        onScanRespond(device.getAddress(), rssi, scanRecord);
    }
}
