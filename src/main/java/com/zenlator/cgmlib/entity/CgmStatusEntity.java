/*
 * Value holder for one sensor status reading. Equality, hash and text are all built from its eight
 * fields.
 */
package com.zenlator.cgmlib.entity;

import java.util.Date;
import java.util.Objects;

/**
 * Sensor status from the latest advert. remainHour is -1 while unknown; glucoseTreadType is the
 * trend level 1 (rising fast) to 7 (falling fast), 0 when unknown; glucoseTread is the slope.
 */
public class CgmStatusEntity {
    public int eventIndex;
    public int state;
    public int warmUpRemainTime;
    public int remainHour;
    public int glucoseTreadType;
    public Date glucoseTime;
    public float glucose;
    public float glucoseTread;

    /**
     * Takes the fields in declaration order. glucoseTime is stored as the given Date reference,
     * not a copy.
     */
    public CgmStatusEntity(int eventIndex, int state, int warmUpRemainTime, int remainHour, int glucoseTreadType,
                           Date glucoseTime, float glucose, float glucoseTread) {
        this.eventIndex = eventIndex;
        this.state = state;
        this.warmUpRemainTime = warmUpRemainTime;
        this.remainHour = remainHour;
        this.glucoseTreadType = glucoseTreadType;
        this.glucoseTime = glucoseTime;
        this.glucose = glucose;
        this.glucoseTread = glucoseTread;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also returns false for null, so no separate null check is needed. It also
        // accepts subclasses.
        if (!(o instanceof CgmStatusEntity)) {
            return false;
        }
        CgmStatusEntity that = (CgmStatusEntity) o;
        // The floats are compared with ==, so a NaN glucose or slope makes two otherwise matching
        // readings unequal.
        return eventIndex == that.eventIndex && state == that.state && warmUpRemainTime == that.warmUpRemainTime
                && remainHour == that.remainHour && glucoseTreadType == that.glucoseTreadType
                && Objects.equals(glucoseTime, that.glucoseTime) && glucose == that.glucose
                && glucoseTread == that.glucoseTread;
    }

    @Override
    public int hashCode() {
        // Boxes each field and combines them with Objects.hash, in constructor order.
        return Objects.hash(eventIndex, state, warmUpRemainTime, remainHour, glucoseTreadType, glucoseTime, glucose, glucoseTread);
    }

    @Override
    public String toString() {
        return "CgmStatusEntity{eventIndex=" + eventIndex + ", state=" + state + ", warmUpRemainTime=" + warmUpRemainTime
                + ", remainHour=" + remainHour + ", glucoseTreadType=" + glucoseTreadType + ", glucoseTime=" + glucoseTime
                + ", glucose=" + glucose + ", glucoseTread=" + glucoseTread + "}";
    }
}
