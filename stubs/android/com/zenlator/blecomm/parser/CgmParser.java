// Stand-in for the BLE CGM sensor driver (com.zenlator.blecomm): the transmitter's frame formats
// are the device's; no frame ever arrives here, so nothing is decoded.
package com.zenlator.blecomm.parser;

import java.util.List;

public class CgmParser {

    public static void setHistoryClass(Class<?> cls) {
    }

    public static void setBroadcastClass(Class<?> cls) {
    }

    public static void setDeviceInfoClass(Class<?> cls) {
    }

    public static void setDeviceConfigClass(Class<?> cls) {
    }

    public static Object getBroadcast(byte[] data) {
        throw new UnsupportedOperationException("no transmitter frames in this stand-in");
    }

    public static Object getDeviceConfig(byte[] data) {
        throw new UnsupportedOperationException("no transmitter frames in this stand-in");
    }

    public static <T> List<T> getHistories(byte[] data) {
        throw new UnsupportedOperationException("no transmitter frames in this stand-in");
    }

    public static <T> List<T> getEncrypFullHistories(byte[] data, int sensorIndex) {
        throw new UnsupportedOperationException("no transmitter frames in this stand-in");
    }
}
