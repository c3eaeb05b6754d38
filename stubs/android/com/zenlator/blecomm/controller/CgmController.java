// Stand-in for the BLE CGM sensor driver (com.zenlator.blecomm): a device, so the transmitter
// commands go nowhere and never get an answer; only the pairing id and key are kept.
package com.zenlator.blecomm.controller;

public class CgmController extends BleController {
    private byte[] id;
    private byte[] key;

    public void setHostAddress(byte[] address) {
    }

    public void pair() {
    }

    public void unpair() {
    }

    public void getDefaultParamData() {
    }

    public void setDefaultParamData(float[] params) {
    }

    public void getHistories(int fromEventIndex) {
    }

    public void getFullHistories(int fromEventIndex) {
    }

    public void newSensor(boolean isFabric, long startSeconds) {
    }

    public void calibration(float glucose, long seconds) {
    }

    public void setDatetime(long seconds) {
    }

    public byte[] getId() {
        return id;
    }

    public void setId(byte[] id) {
        this.id = id;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }
}
