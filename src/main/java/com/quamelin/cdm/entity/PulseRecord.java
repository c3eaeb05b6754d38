/*
 * Builds a pulse reading. The constructor passes the type key "pulse" to BaseRecord, and the
 * record carries a RecordData with a value and a record time.
 */
package com.quamelin.cdm.entity;

public class PulseRecord extends BaseRecord {
    private RecordData data = new RecordData();

    public PulseRecord() {
        super("pulse");
    }

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        // Stores the argument as given, so passing null makes getData return null.
        this.data = data;
    }

    public static class RecordData {
        private String value;
        /**
         * Seconds since the epoch as a decimal string, taken when the object is built. For
         * example, 12345678 ms gives "12345".
         */
        private String record_time = String.format("%1$s", System.currentTimeMillis() / 1000);

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value == null ? "" : value;
        }

        public String getRecordTime() {
            return record_time == null ? "" : record_time;
        }

        public void setRecordTime(String recordTime) {
            this.record_time = recordTime == null ? "" : recordTime;
        }
    }

}
