/*
 * Respiration rate record with data code "respiration_rate": one string value and a record time in
 * epoch seconds, taken when the data object is built unless overwritten.
 */
package com.quamelin.cdm.entity;

public class BreatheRecord extends BaseRecord {

    private RecordData data;

    public BreatheRecord() {
        super("respiration_rate");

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

        public RecordData() {
            this.record_time = String.format("%1$s", System.currentTimeMillis() / 1000);
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            // Stores empty for null, so the value is never null once it has been set.
            this.value = value == null ? "" : value;
        }

        public String getRecordTime() {
            return record_time == null ? "" : record_time;
        }

        public void setRecordTime(String record_time) {
            this.record_time = record_time == null ? "" : record_time;
        }
    }

}
