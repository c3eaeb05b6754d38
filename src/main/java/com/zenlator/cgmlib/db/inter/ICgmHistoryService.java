/*
 * Storage contract for transmitter history records. It covers adding, updating, clearing and
 * existence checks, glucose lists, per-device and per-sensor lookups, sensor start time and
 * insert-error state.
 */
package com.zenlator.cgmlib.db.inter;

import com.zenlator.cgmlib.entity.CgmsHistoryEntity;
import com.zenlator.cgmlib.entity.GlucoseEntity;
import com.zenlator.cgmlib.mode.CgmMode;

import java.util.List;

public interface ICgmHistoryService {
    void addHistory(CgmsHistoryEntity entity);

    void updateHistory(CgmsHistoryEntity entity);

    void deleteAllHistory();

    boolean isExistHistory(CgmsHistoryEntity historyEntity);

    List<GlucoseEntity> getHistoryList();

    List<GlucoseEntity> getRawHistoryList();

    List<CgmsHistoryEntity> getCurDeviceHistoryList(String deviceSn, int sensorIndex);

    boolean isSensorInsertError(CgmMode cgmMode);

    long getSensorStartTime(String deviceSn, int sensorIndex);
}
