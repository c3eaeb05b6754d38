/*
 * Blood glucose record with data code "glucose". It holds a value and a time type as strings, plus
 * a record time that defaults to the moment the data object is built.
 */
package com.quamelin.cdm.entity;

public class BloodGluRecord extends BaseRecord {

    private RecordData data;

    public BloodGluRecord() {
        super("glucose");

        data = new RecordData();
    }

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    public static class RecordData {

        private String value;

        private String record_time;

        private String time_type;

        public RecordData() {
            // Epoch seconds as text, taken when the object is created, so a record filled in later
            // keeps its creation moment unless setRecordTime overwrites it.
            this.record_time = String.format("%1$s", System.currentTimeMillis() / 1000);
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value == null ? "" : value;
        }

        public String getTimeType() {
            return time_type == null ? "" : time_type;
        }

        public void setTimeType(String time_type) {
            this.time_type = time_type == null ? "" : time_type;
        }

        public String getRecordTime() {
            return record_time == null ? "" : record_time;
        }

        public void setRecordTime(String record_time) {
            this.record_time = record_time == null ? "" : record_time;
        }
    }

}
