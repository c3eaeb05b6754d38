/*
 * Mutable record of the paired transmitter, with public fields and setters for most of them.
 * userId, sensorFirstTime and isSensorInsertError have no setters and are assigned directly.
 * toString lists every field except token and userId.
 */
package com.zenlator.cgmlib.entity;

/**
 * The paired transmitter. userId is the MD5 of the patient id; token is Base64 of the pairing id
 * and key.
 */
public class TransmitterEntity {
    public int id;
    public String deviceMac;
    public String deviceSn;
    public String token;
    public String userId;
    public int sensorFirstTime;
    public int expirationTime;
    public int sensorIndex;
    public int eventIndex;
    /**
     * Stored as an int rather than a boolean, matching the INTEGER column of the same name in the
     * TransmitterEntity table.
     */
    public int isSensorInsertError;
    public int fullEventIndex;
    public int fullSensorIndex;

    /**
     * Empty record, to be filled in field by field.
     */
    public TransmitterEntity() {
    }

    /**
     * Sets only the serial and user id. The numeric fields start at 0 and the other strings at
     * null.
     */
    public TransmitterEntity(String deviceSn, String userId) {
        this.deviceSn = deviceSn;
        this.userId = userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setSensorIndex(int sensorIndex) {
        this.sensorIndex = sensorIndex;
    }

    public void setEventIndex(int eventIndex) {
        this.eventIndex = eventIndex;
    }

    public void setFullEventIndex(int fullEventIndex) {
        this.fullEventIndex = fullEventIndex;
    }

    public void setFullSensorIndex(int fullSensorIndex) {
        this.fullSensorIndex = fullSensorIndex;
    }

    @Override
    public String toString() {
        return "TransmitterEntity{id=" + id + ", deviceMac=" + deviceMac + ", deviceSn=" + deviceSn
                + ", sensorFirstTime=" + sensorFirstTime + ", expirationTime=" + expirationTime
                + ", sensorIndex=" + sensorIndex + ", eventIndex=" + eventIndex
                + ", isSensorInsertError=" + isSensorInsertError + ", fullEventIndex=" + fullEventIndex
                + ", fullSensorIndex=" + fullSensorIndex + "}";
    }
}
