// Stand-in for the BLE CGM sensor driver (com.zenlator.blecomm): a device, so no Bluetooth link is
// made here; the controller keeps what it is given and no operation ever gets a device answer.
package com.zenlator.blecomm.controller;

import com.zenlator.blecomm.BleAdapter;

public class BleController {
    private String mac = "";

    public interface DiscoveredCallback {
        void onDiscovered(BleControllerInfo info);
    }

    public interface MessageCallback {
        void onReceive(int operation, boolean success, byte[] data);
    }

    public static void setBleAdapter(BleAdapter adapter) {
    }

    public static void setDiscoveredCallback(DiscoveredCallback callback) {
    }

    public void setMac(String mac) {
        this.mac = mac == null ? "" : mac;
    }

    public String getMac() {
        return mac;
    }

    public void setSn(String sn) {
    }

    public void setName(String name) {
    }

    public void register() {
    }

    public void unregister() {
    }

    public void setMessageCallback(MessageCallback callback) {
    }
}
