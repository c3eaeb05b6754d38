package com.zenlator.cgmlib.entity;

import java.util.List;

/**
 * History of a time range split by event type.
 */
public class HistoryEntity {
    public List<GlucoseEntity> listStartUp;
    public List<GlucoseEntity> listError;
    public List<GlucoseEntity> listExpired;
    public List<GlucoseEntity> listGlucose;
    public List<GlucoseEntity> listCalibration;
}
