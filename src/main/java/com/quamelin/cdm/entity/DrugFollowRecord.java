/*
 * Follow-up record after taking medicine, with data code "fp_after_med". It carries a record time,
 * a symptom type, a free-text other symptom, a symptom list and a duration, all as strings. The
 * data object is final and built in the constructor, so getData always returns the same non-null
 * instance and callers edit it in place.
 */
package com.quamelin.cdm.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服药后随访记录实体Bean
 */
public class DrugFollowRecord extends BaseRecord {

    /*********************************************
     *
     * Field Definition
     *
     *********************************************/
    private final RecordData data;


    public DrugFollowRecord() {
        super("fp_after_med");

        data = new RecordData();
    }

    /*********************************************
     *
     * Getter
     *
     *********************************************/
    public RecordData getData() {
        return data;
    }

    public static class RecordData {

        /**
         * Unlike the other record types, no constructor sets this, so getRecordTime returns empty
         * until setRecordTime is called.
         */
        private String record_time;

        private String symptom_type;

        private String other_symptom;

        private List<String> symptom;

        private String duration;

        public String getDuration() {
            return duration == null ? "" : duration;
        }

        public void setDuration(String duration) {
            this.duration = duration == null ? "" : duration;
        }

        public String getRecordTime() {
            return record_time == null ? "" : record_time;
        }

        public void setRecordTime(String record_time) {
            this.record_time = record_time == null ? "" : record_time;
        }

        public String getSymptomType() {
            return symptom_type == null ? "" : symptom_type;
        }

        public void setSymptomType(String symptom_type) {
            this.symptom_type = symptom_type == null ? "" : symptom_type;
        }

        public String getOtherSymptom() {
            return other_symptom == null ? "" : other_symptom;
        }

        public void setOtherSymptom(String other_symptom) {
            this.other_symptom = other_symptom == null ? "" : other_symptom;
        }

        public List<String> getSymptom() {
            // Creates and stores the list on first access, so items added to the returned list
            // stay on the record. A later setSymptom(null) makes the next call start again with a
            // new empty list.
            if (symptom == null) {
                symptom = new ArrayList<>();
            }
            return symptom;
        }

        public void setSymptom(List<String> symptom) {
            this.symptom = symptom;
        }
    }
}
