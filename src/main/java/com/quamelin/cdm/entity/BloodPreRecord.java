/*
 * Blood pressure record with data code "bp", carrying sbp and dbp readings as strings and a record
 * time in epoch seconds that is set when the data object is built.
 */
package com.quamelin.cdm.entity;

public class BloodPreRecord extends BaseRecord {

    private RecordData data;

    public BloodPreRecord() {
        super("bp");

        data = new RecordData();
    }

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    public static class RecordData {

        private String sbp;

        private String dbp;

        private String record_time;

        public RecordData() {
            this.record_time = String.format("%1$s", System.currentTimeMillis() / 1000);
        }

        public String getSbp() {
            return sbp == null ? "" : sbp;
        }

        public void setSbp(String sbp) {
            // Stores empty for null, so the field itself never holds null once it has been set.
            this.sbp = sbp == null ? "" :sbp;
        }

        public String getDbp() {
            return dbp == null ? "" : dbp;
        }

        public void setDbp(String dbp) {
            this.dbp = dbp == null ? "" :dbp;
        }

        public String getRecordTime() {
            return record_time == null ? "" : record_time;
        }

        public void setRecordTime(String record_time) {
            this.record_time = record_time == null ? "" : record_time;
        }
    }
}
