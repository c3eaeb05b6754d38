/*
 * Operations on the paired sensor. Each reports through a Callback, except forced deletion and the
 * task switch.
 */
package com.zenlator.cgmlib.inter;

import java.util.Date;

public interface ICgmComInterface {
    void pair(String patienUuid, String sn, Callback callback);

    void unPair(Callback callback);

    void newSensor(boolean isFabric, Date sensorStartDate, Callback callback);

    void calibration(float calibrationBg, Date date, Callback callback);

    void forceDelete();

    void setEnabledTask(boolean enabledTask);
}
