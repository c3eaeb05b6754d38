package com.zenlator.cgmlib.entity;

/**
 * Paired device as shown to the app.
 */
public class CgmEntity {
    public String deviceSn;
    public boolean isPair;
    public boolean enableTask;

    public CgmEntity(String deviceSn, boolean isPair, boolean enableTask) {
        this.deviceSn = deviceSn;
        this.isPair = isPair;
        this.enableTask = enableTask;
    }
}
