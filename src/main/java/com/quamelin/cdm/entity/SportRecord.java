/*
 * Builds a sport entry whose constructor passes the type key "sport" to BaseRecord. Its RecordData
 * holds a duration string, a list of sport types and the record time.
 */
package com.quamelin.cdm.entity;

import java.util.ArrayList;
import java.util.List;

public class SportRecord extends BaseRecord {
    private RecordData data = new RecordData();

    public SportRecord() {
        super("sport");
    }

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    public static class RecordData {
        private String sport_time;
        private List<String> sport_type;
        /**
         * Seconds since the epoch as a decimal string, taken when this RecordData is created.
         */
        private String record_time = String.format("%1$s", System.currentTimeMillis() / 1000);

        public String getSportTime() {
            return sport_time == null ? "" : sport_time;
        }

        public void setSportTime(String sportTime) {
            this.sport_time = sportTime == null ? "" : sportTime;
        }

        public String getRecordTime() {
            return record_time == null ? "" : record_time;
        }

        public void setRecordTime(String recordTime) {
            this.record_time = recordTime == null ? "" : recordTime;
        }

        /**
         * Creates and stores an empty list when none is set. Types added to the returned list
         * therefore stay in the record. A null given to setSportType is replaced the same way on
         * the next call.
         */
        public List<String> getSportType() {
            if (sport_type == null) {
                sport_type = new ArrayList<>();
            }
            return sport_type;
        }

        public void setSportType(List<String> sportType) {
            this.sport_type = sportType;
        }
    }

}
