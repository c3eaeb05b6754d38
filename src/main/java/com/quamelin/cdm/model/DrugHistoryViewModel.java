/*
 * Requests medication history from a start day to the current day, one page at a time, through
 * CdmRep. Each reply replaces the single LiveData value. DrugHistory and its nested classes are
 * the reply shapes, and their string getters turn missing values into empty strings. Nothing is
 * loaded until loadDrugHistoryRecord is called.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DrugHistoryViewModel extends BaseViewModel {

    private final MutableLiveData<DrugHistory> mutableLiveData = new MutableLiveData<>();
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public MutableLiveData<DrugHistory> getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * Does nothing if startCalendar is null, not even a loading indicator. page is passed to the
     * server as it is. isLoading only decides whether the indicator is shown, while both callbacks
     * always turn it off.
     */
    public void loadDrugHistoryRecord(Calendar startCalendar, int page, boolean isLoading) {
        if (startCalendar == null) {
            return;
        }
        loadingIndicate.setValue(isLoading);
        final String startDate = simpleDateFormat.format(startCalendar.getTime());
        // The end is the device's current day at call time, so the range always runs up to today.
        final String endDate = simpleDateFormat.format(Calendar.getInstance().getTime());
        CdmRep.getInstance().getDrugRecord(startDate, endDate, page, new ResultCallback<DrugHistory>() {
            @Override
            public void onResponse(DrugHistory response) {
                loadingIndicate.setValue(false);
                // Each page overwrites the previous value rather than appending to it. Any
                // accumulation across pages has to happen in the observer.
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String errorInfo) {
                // The value is left untouched on failure, so observers keep the last page they
                // received.
                Toaster.showShort(errorInfo);
                loadingIndicate.setValue(false);
            }
        });
    }

    /**
     * Field names match snake_case keys, and there are no setters, so instances are filled by
     * deserialization.
     */
    public static class DrugHistory {

        private String doc_adv_punctuality;
        private String other_adv_times;
        private LastRecord last_medicine;
        private List<DrugDetail> medicine_detail;

        public String getDocAdvPunctuality() {
            return doc_adv_punctuality != null ? doc_adv_punctuality : "";
        }

        public String getOtherAdvTimes() {
            return other_adv_times != null ? other_adv_times : "";
        }

        public LastRecord getLastMedicine() {
            // Unlike the other getters, this may return null when the record has no last medicine.
            return last_medicine;
        }

        public List<DrugDetail> getDrugDetail() {
            // The empty list is stored, so later calls return the same instance and items added to
            // it are kept.
            if (medicine_detail == null) {
                medicine_detail = new ArrayList<>();
            }
            return medicine_detail;
        }

        /**
         * A medicine name paired with its total dose, both as strings that read as empty when
         * missing.
         */
        public static class DrugTotal {
            private String medicine;
            private String total_dose;

            public String getMedicine() {
                return medicine != null ? medicine : "";
            }

            public String getTotalDose() {
                return total_dose != null ? total_dose : "";
            }
        }

        /**
         * One medication entry. All its values are strings, including dates and times, and each
         * getter returns an empty string for a missing value.
         */
        public static class DrugDetail {
            private String occurrence_time;
            private String create_time;
            private String start_date;
            private String end_date;
            private String medicine;
            private String symptom;
            private String usage;
            private String tag;
            private String frequency_type; // 服药周期
            private String take_medicine_dose; // 服药剂量
            private String take_medicine_time; // 服药时间

            public String getTag() {
                return tag != null ? tag : "";
            }

            public String getMedicine() {
                return medicine != null ? medicine : "";
            }

            public String getUsage() {
                return usage != null ? usage : "";
            }

            public String getSymptom() {
                return symptom != null ? symptom : "";
            }

            public String getStartDate() {
                return start_date != null ? start_date : "";
            }

            public String getEndDate() {
                return end_date != null ? end_date : "";
            }

            public String getCreateTime() {
                return create_time != null ? create_time : "";
            }

            public String getOccurrenceTime() {
                return occurrence_time != null ? occurrence_time : "";
            }

            public String getFrequencyType() {
                return frequency_type != null ? frequency_type : "";
            }

            public String getTakeMedicineDose() {
                return take_medicine_dose != null ? take_medicine_dose : "";
            }

            public String getTakeMedicineTime() {
                return take_medicine_time != null ? take_medicine_time : "";
            }
        }

        /**
         * The most recent medication: name, dose and time, each empty when missing.
         */
        public static class LastRecord {
            private String medicine;
            private String take_medicine_dose;
            private String take_medicine_time;

            public String getMedicine() {
                return medicine != null ? medicine : "";
            }

            public String getTakeMedicineDose() {
                return take_medicine_dose != null ? take_medicine_dose : "";
            }

            public String getTakeMedicineTime() {
                return take_medicine_time != null ? take_medicine_time : "";
            }
        }
    }
}
