/*
 * Models one heart-rate entry: it passes "heart_rate" to BaseRecord and holds the value and the
 * record time as strings that never read back as null.
 */
package com.quamelin.cdm.entity;

public class HeartRateRecord extends BaseRecord {

    /**
     * Created eagerly, so getData is non-null unless setData was given null.
     */
    private RecordData data = new RecordData();

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    public HeartRateRecord() {
        super("heart_rate");
    }

    public static class RecordData {

        private String value;
        private String record_time;

        public RecordData() {
            // Stamps whole seconds since the epoch, with integer division dropping the
            // milliseconds, so 2500 ms gives "2".
            this.record_time = String.format("%1$s", System.currentTimeMillis() / 1000);
        }

        public String getValue() {
            return this.value == null ? "" : this.value;
        }

        public void setValue(String value) {
            this.value = value == null ? "" : value;
        }

        public String getRecordTime() {
            return this.record_time == null ? "" : this.record_time;
        }

        public void setRecordTime(String record_time) {
            this.record_time = record_time == null ? "" : record_time;
        }
    }
}
