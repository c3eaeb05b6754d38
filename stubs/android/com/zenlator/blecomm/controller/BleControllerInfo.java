// Stand-in for the BLE CGM sensor driver (com.zenlator.blecomm): a discovered transmitter.
package com.zenlator.blecomm.controller;

public class BleControllerInfo {
    public String sn;
    public String address;
}
