/*
 * Plain record of one history reading, with every value kept as text.
 */
package com.zenlator.cgmlib.entity;

public class GlucoseEntity {
    public String data;
    public String deviceSn;
    public String deviceTime;
    public String glucose;
}
