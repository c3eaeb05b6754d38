/*
 * Body measurement record with data code "bmi". It holds weight, height and a bmi value as
 * strings, plus a record time in epoch seconds set when the data object is built.
 */
package com.quamelin.cdm.entity;

public class BmiRecord extends BaseRecord {

    private RecordData data;

    public BmiRecord() {
        super("bmi");

        data = new RecordData();
    }

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    public static class RecordData {

        private String weight;

        private String height;

        private String bmi;

        private String record_time;

        public RecordData() {
            this.record_time = String.format("%1$s", System.currentTimeMillis() / 1000);
        }

        public String getWeight() {
            return weight == null ? "" : weight;
        }

        public void setWeight(String weight) {
            // Null becomes empty, so a cleared field reads as an empty string.
            this.weight = weight == null ? "" :weight;
        }

        public String getHeight() {
            return height == null ? "" : height;
        }

        public void setHeight(String height) {
            this.height = height == null ? "" :height;
        }

        public String getBmi() {
            return bmi == null ? "" : bmi;
        }

        /**
         * Nothing here derives bmi from weight and height: the caller supplies all three and must
         * keep them consistent.
         */
        public void setBmi(String bmi) {
            this.bmi = bmi == null ? "" :bmi;
        }

        public String getRecordTime() {
            return record_time == null ? "" : record_time;
        }

        public void setRecordTime(String record_time) {
            this.record_time = record_time == null ? "" : record_time;
        }
    }
}
