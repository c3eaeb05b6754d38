package com.zenlator.cgmlib.entity;

/**
 * One transmitter event. eventType: 0 start-up, 4 sensor start (value -1 not started, else warm-up
 * minutes), 5 error, 6 expired, 7/8 glucose, 14 calibration, 30 initial. deviceTime is
 * "yyyy-MM-dd HH:mm:ss", deviceTimeL the same in ms; data is the encrypted raw record.
 */
public class CgmsHistoryEntity {
    public int id;
    public String data;
    public String deviceSn;
    public int eventIndex;
    public int eventType;
    public int dataStatus;
    public int sensorIndex;
    public float eventValue;
    public long deviceTimeL;
    public String deviceTime;
}
