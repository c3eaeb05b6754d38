package com.zenlator.cgmlib.entity;

/**
 * Transmitter configuration; expirationTime is the sensor lifetime in days.
 */
public class CgmsConfigEntity {
    public float expirationTime;
}
