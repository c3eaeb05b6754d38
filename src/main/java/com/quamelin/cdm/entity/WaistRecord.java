/*
 * Builds a waist measurement. The constructor passes the type key "waist_circ" to BaseRecord, and
 * the record holds a RecordData with a value and a record time.
 */
package com.quamelin.cdm.entity;

public class WaistRecord extends BaseRecord {
    private RecordData data = new RecordData();

    public WaistRecord() {
        super("waist_circ");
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
         * Epoch seconds as a decimal string, captured at construction. For example, 3456789 ms
         * gives "3456".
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
