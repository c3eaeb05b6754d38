/*
 * Models one medication entry: DrugRecord passes the fixed string "other_med" to BaseRecord and
 * owns a RecordData that holds the entry's fields as strings. A new RecordData is stamped with the
 * current time in whole seconds and with the first configured dose unit, so the configuration has
 * to be loaded before one is built. Every string getter and setter turns null into an empty
 * string, so callers never get null from them, and the file list is created the first time it is
 * read.
 */
package com.quamelin.cdm.entity;

import com.quamelin.cdm.helper.ConfigureHelper;

import java.util.ArrayList;
import java.util.List;

public class DrugRecord extends BaseRecord {

    /**
     * Created eagerly, so getData returns null only after setData is given null, and building a
     * DrugRecord also runs the RecordData constructor with its configuration lookup.
     */
    private RecordData data = new RecordData();

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    /**
     * The string handed to BaseRecord is fixed for each subclass; HeartRateRecord passes
     * "heart_rate" the same way.
     */
    public DrugRecord() {
        super("other_med");
    }

    public static class RecordData {

        private String medicine;
        private String day_every;
        private String day_freq;
        private String frequency_type;
        private String usage;
        private String dose_unit;
        private String take_medicine_dose;
        private String start_date;
        private String end_date;
        private String record_time;

        private List<String> file_list;

        public RecordData() {
            // The default unit is the first configured dose unit. Building a RecordData therefore
            // needs that configured list to hold at least one entry.
            this.dose_unit = ConfigureHelper.getConfigure().getMedDoseUnit().get(0);
            // Integer division drops the milliseconds before formatting, so 5999 ms becomes "5"
            // and the stored value is a decimal string of whole seconds.
            this.record_time = String.format("%1$s", System.currentTimeMillis() / 1000);
        }

        public String getMedicine() {
            return this.medicine == null ? "" : this.medicine;
        }

        /**
         * Storing "" for null keeps the field in step with what the getter reports; every other
         * string setter here follows the same rule.
         */
        public void setMedicine(String medicine) {
            this.medicine = medicine == null ? "" : medicine;
        }

        public String getDayEvery() {
            return this.day_every == null ? "" : this.day_every;
        }

        public void setDayEvery(String day_every) {
            this.day_every = day_every == null ? "" : day_every;
        }

        public String getDayFreq() {
            return this.day_freq == null ? "" : this.day_freq;
        }

        public void setDayFreq(String day_freq) {
            this.day_freq = day_freq == null ? "" : day_freq;
        }

        public String getFrequencyType() {
            return this.frequency_type == null ? "" : this.frequency_type;
        }

        public void setFrequencyType(String frequency_type) {
            this.frequency_type = frequency_type == null ? "" : frequency_type;
        }

        public String getUsage() {
            return this.usage == null ? "" : this.usage;
        }

        public void setUsage(String usage) {
            this.usage = usage == null ? "" : usage;
        }

        public String getDoseUnit() {
            return this.dose_unit == null ? "" : this.dose_unit;
        }

        public void setDoseUnit(String dose_unit) {
            this.dose_unit = dose_unit == null ? "" : dose_unit;
        }

        public String getTakeMedicineDose() {
            return this.take_medicine_dose == null ? "" : this.take_medicine_dose;
        }

        public void setTakeMedicineDose(String take_medicine_dose) {
            this.take_medicine_dose = take_medicine_dose == null ? "" : take_medicine_dose;
        }

        public String getStartDate() {
            return this.start_date == null ? "" : this.start_date;
        }

        public void setStartDate(String start_date) {
            this.start_date = start_date == null ? "" : start_date;
        }

        public String getEndDate() {
            return this.end_date == null ? "" : this.end_date;
        }

        public void setEndDate(String end_date) {
            this.end_date = end_date == null ? "" : end_date;
        }

        public String getRecordTime() {
            return this.record_time == null ? "" : this.record_time;
        }

        public void setRecordTime(String record_time) {
            this.record_time = record_time == null ? "" : record_time;
        }

        /**
         * Creates and keeps an empty ArrayList on the first read, so the returned list is the
         * stored one and items added to it stay on the record.
         */
        public List<String> getFileList() {
            if (this.file_list == null) {
                this.file_list = new ArrayList<>();
            }
            return this.file_list;
        }

        /**
         * Stores the argument as given, null included; the next getFileList call then replaces a
         * null with a new empty list.
         */
        public void setFileList(List<String> file_list) {
            this.file_list = file_list;
        }
    }
}
