package com.zenlator.cgmlib.entity;

/**
 * Daily trend percentiles (288 five-minute slots) and statistics of a time range; lpt, mpt and hpt
 * are the percentages below, within and above the target range.
 */
public class GlucoseTrendEntity {
    public double[] dailyPrctile10;
    public double[] dailyPrctile25;
    public double[] dailyPrctile50;
    public double[] dailyPrctile75;
    public double[] dailyPrctile90;
    public double mbg;
    public double lbgi;
    public double mpt;
    public double hpt;
    public double lpt;
    public double hba1c;
}
