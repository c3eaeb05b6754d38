package com.zenlator.cgmlib.entity;

/**
 * One 20-byte advert as decoded by CgmParser. dateTime is the transmitter clock in seconds;
 * remainDays carries the remaining hours once CgmMode has set it.
 */
public class CgmsBroadcastEntity {
    public CgmsHistoryEntity history;
    public long dateTime;
    public float glucose;
    public int state;
    public int warmUpRemainTime;
    public int remainDays;
    public int glucoseTread;
}
