// Stand-in for the BLE CGM sensor driver (com.zenlator.blecomm), its adapter base: a device, so no
// Bluetooth stack here; scan records handed in are not decoded and report no device.
package com.zenlator.blecomm;

public abstract class BleAdapter {
    protected static BleAdapter instance;

    public static BleAdapter getInstance() {
        return instance;
    }

    protected void onScanRespond(String address, int rssi, byte[] scanRecord) {
    }
}
