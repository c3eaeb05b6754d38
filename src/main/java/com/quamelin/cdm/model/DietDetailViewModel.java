/*
 * Loads one day's diet record through CdmRep and caches each reply under the day's yyyy-MM-dd
 * string. It publishes that record through a single LiveData that every day shares.
 * currentCalendarString holds the day asked for last, so a late reply for an earlier day only
 * fills the cache and does not replace what is shown. Food categories come from a bundled JSON
 * asset, which is read and parsed with Gson on a background thread and posted to a second
 * LiveData. DietDetail and its nested classes are the record shapes, and most of their getters
 * turn missing lists and strings into empty ones. LiveData.setValue must run on the main thread,
 * so the CdmRep callbacks have to be delivered there.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.CQSSApplication;
import com.quamelin.cdm.entity.FoodsCategory;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DietDetailViewModel extends BaseViewModel {

    /**
     * Cache of replies keyed by the formatted day string. Entries are only added or overwritten,
     * never removed. Failures store nothing, so a day that failed is fetched again on its next
     * request.
     */
    private final Map<String, DietDetail> dietDetailCaches = new HashMap<>();
    /**
     * Shared by all days, so observers see whichever day was shown last, not a stream per day.
     */
    private final MutableLiveData<DietDetail> dietDetailRecord = new MutableLiveData<>();
    private final MutableLiveData<FoodsCategory> foodsCategory = new MutableLiveData<>();
    /**
     * The day most recently asked for. Only a response for this day is shown.
     */
    private String currentCalendarString;
    /**
     * Uses the device's default locale. The same string is the cache key, the request parameter
     * and the value compared in the stale-reply check.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Returns the same LiveData instance on every call. A cached day is pushed at once with
     * setValue, and an uncached day starts a fetch that fills the LiveData later. Because the key
     * is a day string, two Calendars at different times on the same day hit the same entry.
     */
    public MutableLiveData<DietDetail> getDietDetailRecord(Calendar calendar) {
        final String calendarString = getCalendarString(calendar);
        // Set before the branch so that a reply still in flight for another day is no longer
        // treated as current.
        currentCalendarString = calendarString;
        // containsKey is used rather than a null check on get, so a null reply that was cached is
        // served as a null value instead of being fetched again.
        if (dietDetailCaches.containsKey(calendarString)) {
            dietDetailRecord.setValue(dietDetailCaches.get(calendarString));
        } else {
            loadDietDetailRecord(calendar);
        }
        return dietDetailRecord;
    }

    /**
     * Public, so callers can force a refresh that bypasses the cache. A success overwrites the
     * cached entry for that day.
     */
    public void loadDietDetailRecord(Calendar calendar) {
        // The indicator is switched off by whichever reply arrives first, even if a request for
        // another day is still running.
        loadingIndicate.setValue(true);
        final String calendarString = getCalendarString(calendar);
        currentCalendarString = calendarString;
        CdmRep.getInstance().getDietRecord(calendarString, new ResultCallback<DietDetail>() {
            @Override
            public void onResponse(DietDetail response) {
                loadingIndicate.setValue(false);
                // Example: day A is requested, then day B before A answers. currentCalendarString
                // is now B, so A's reply is not shown and B's reply is.
                if (calendarString.equals(currentCalendarString)) {
                    dietDetailRecord.setValue(response);
                }
                // Stored even when not shown, so going back to day A later is served from the
                // cache without a request.
                dietDetailCaches.put(calendarString, response);
            }

            @Override
            public void onFailure(String errorInfo) {
                // The error text is dropped. Nothing is shown or cached, and the LiveData keeps
                // its previous day's value.
                loadingIndicate.setValue(false);
            }
        });
    }

    /**
     * Reads the asset only while no value is held. The read is asynchronous, so the value arrives
     * after this returns, and a second call before the thread posts starts another read.
     */
    public MutableLiveData<FoodsCategory> getFoodsCategory() {
        if (foodsCategory.getValue() == null) {
            readLocalCategory();
        }
        return foodsCategory;
    }

    private String getCalendarString(Calendar calendar) {
        // A null Calendar maps to an empty string, which then acts as both the cache key and the
        // request parameter.
        return calendar != null ? simpleDateFormat.format(calendar.getTime()) : "";
    }

    private void readLocalCategory() {
        // Asset reading runs off the calling thread, so the result is handed back with postValue
        // rather than setValue.
        new Thread(() -> {
            StringBuilder builder = new StringBuilder();
            try (InputStream inputStream = CQSSApplication.context.getAssets().open("foods_category.json");
                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                String readLine;
                // readLine drops the line breaks. JSON tolerates this because newlines there only
                // separate tokens.
                while ((readLine = bufferedReader.readLine()) != null) {
                    builder.append(readLine);
                }
            } catch (IOException e) {
                // After an IOException the builder may be partial or empty. Gson returns null for
                // empty input, so null may be posted, and getFoodsCategory would then read the
                // asset again.
                e.printStackTrace();
            }
            FoodsCategory foodsCategory = new Gson().fromJson(builder.toString(), FoodsCategory.class);
            // The qualified name is needed because the local variable shadows the field.
            DietDetailViewModel.this.foodsCategory.postValue(foodsCategory);
        }).start();
    }

    /**
     * Field names are in snake_case while the getters and setters use camel case, so any
     * field-name-based parsing sees the snake_case keys.
     */
    public static class DietDetail {
        private List<Dietary> breakfast;
        private List<Dietary> lunch;
        private List<Dietary> dinner;
        private List<Dietary> extra_meal;
        private String nutrition_mgnt_desc;
        private DietaryStandard user_nutrient_advice;

        public List<Dietary> getBreakfast() {
            // A null field yields a fresh empty list on each call that is not stored, so items
            // added to it are lost. Use the setter to attach a list. The same holds for lunch,
            // dinner and extra meals.
            return breakfast != null ? breakfast : new ArrayList<>();
        }

        public void setBreakfast(List<Dietary> breakfast) {
            this.breakfast = breakfast;
        }

        public List<Dietary> getLunch() {
            return lunch != null ? lunch : new ArrayList<>();
        }

        public void setLunch(List<Dietary> lunch) {
            this.lunch = lunch;
        }

        public List<Dietary> getDinner() {
            return dinner != null ? dinner : new ArrayList<>();
        }

        public void setDinner(List<Dietary> dinner) {
            this.dinner = dinner;
        }

        public List<Dietary> getExtraMeal() {
            return extra_meal != null ? extra_meal : new ArrayList<>();
        }

        public void setExtraMeal(List<Dietary> extra_meal) {
            this.extra_meal = extra_meal;
        }

        public String getNutritionMgntDesc() {
            return nutrition_mgnt_desc != null ? nutrition_mgnt_desc : "";
        }

        public void setNutritionMgntDesc(String nutrition_mgnt_desc) {
            // Unlike the list setters, a null here is stored as an empty string.
            this.nutrition_mgnt_desc = nutrition_mgnt_desc != null ? nutrition_mgnt_desc : "";
        }

        public DietaryStandard getUserNutrientAdvice() {
            // Creates and keeps an empty DietaryStandard, so this getter never returns null. That
            // object's own getters can still return null.
            if (user_nutrient_advice == null) {
                user_nutrient_advice = new DietaryStandard();
            }
            return user_nutrient_advice;
        }

        public void setUserNutrientAdvice(DietaryStandard user_nutrient_advice) {
            this.user_nutrient_advice = user_nutrient_advice;
        }

        /**
         * One food entry in a meal. amount is a primitive int, so a missing value reads as 0. The
         * setters store an empty string in place of null.
         */
        public static class Dietary {
            private String meal_of_the_day;
            private String record_id;
            private String food_id;
            private String food;
            private int amount;

            public String getMealOfTheDay() {
                return meal_of_the_day != null ? meal_of_the_day : "";
            }

            public void setMealOfTheDay(String meal_of_the_day) {
                this.meal_of_the_day = meal_of_the_day != null ? meal_of_the_day : "";
            }

            public String getRecordId() {
                return record_id != null ? record_id : "";
            }

            public void setRecordId(String record_id) {
                this.record_id = record_id != null ? record_id : "";
            }

            public String getFoodId() {
                return food_id != null ? food_id : "";
            }

            public void setFoodId(String food_id) {
                this.food_id = food_id != null ? food_id : "";
            }

            public String getFood() {
                return food != null ? food : "";
            }

            public void setFood(String food) {
                this.food = food != null ? food : "";
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }

        /**
         * Per-nutrient recommended ranges. Its getters return fields as they are, so any nutrient
         * absent from the data is null and callers must check for null.
         */
        public static class DietaryStandard {
            private NutrientRecommend energy_total;
            private NutrientRecommend protein_total;
            private NutrientRecommend cho_total;
            private NutrientRecommend fat_total;
            private NutrientRecommend water_total;
            private NutrientRecommend sfa_total;
            private NutrientRecommend dietary_fiber_total;
            private NutrientRecommend mufa_total;
            private NutrientRecommend pufa_total;
            private NutrientRecommend na_total;
            private NutrientRecommend k_total;
            private NutrientRecommend ca_total;
            private NutrientRecommend mg_total;
            private NutrientRecommend fe_total;
            private NutrientRecommend p_total;
            private NutrientRecommend met_total;
            private NutrientRecommend ser_total;
            private NutrientRecommend gly_total;
            private NutrientRecommend leu_total;
            private NutrientRecommend pro_total;
            private NutrientRecommend cys_total;
            private NutrientRecommend arg_total;
            private NutrientRecommend ala_total;
            private NutrientRecommend phe_total;
            private NutrientRecommend thr_total;
            private NutrientRecommend asp_total;
            private NutrientRecommend tyr_total;
            private NutrientRecommend lle_total;
            private NutrientRecommend lys_total;
            private NutrientRecommend val_total;
            private NutrientRecommend glu_total;
            private NutrientRecommend trp_total;
            private NutrientRecommend his_total;

            public NutrientRecommend getEnergy_total() {
                return energy_total;
            }

            public NutrientRecommend getProtein_total() {
                return protein_total;
            }

            public NutrientRecommend getCho_total() {
                return cho_total;
            }

            public NutrientRecommend getFat_total() {
                return fat_total;
            }

            public NutrientRecommend getWater_total() {
                return water_total;
            }

            public NutrientRecommend getSfa_total() {
                return sfa_total;
            }

            public NutrientRecommend getDietary_fiber_total() {
                return dietary_fiber_total;
            }

            public NutrientRecommend getMufa_total() {
                return mufa_total;
            }

            public NutrientRecommend getPufa_total() {
                return pufa_total;
            }

            public NutrientRecommend getNa_total() {
                return na_total;
            }

            public NutrientRecommend getK_total() {
                return k_total;
            }

            public NutrientRecommend getCa_total() {
                return ca_total;
            }

            public NutrientRecommend getMg_total() {
                return mg_total;
            }

            public NutrientRecommend getFe_total() {
                return fe_total;
            }

            public NutrientRecommend getP_total() {
                return p_total;
            }

            public NutrientRecommend getMet_total() {
                return met_total;
            }

            public NutrientRecommend getSer_total() {
                return ser_total;
            }

            public NutrientRecommend getGly_total() {
                return gly_total;
            }

            public NutrientRecommend getLeu_total() {
                return leu_total;
            }

            public NutrientRecommend getPro_total() {
                return pro_total;
            }

            public NutrientRecommend getCys_total() {
                return cys_total;
            }

            public NutrientRecommend getArg_total() {
                return arg_total;
            }

            public NutrientRecommend getAla_total() {
                return ala_total;
            }

            public NutrientRecommend getPhe_total() {
                return phe_total;
            }

            public NutrientRecommend getThr_total() {
                return thr_total;
            }

            public NutrientRecommend getAsp_total() {
                return asp_total;
            }

            public NutrientRecommend getTyr_total() {
                return tyr_total;
            }

            public NutrientRecommend getLle_total() {
                return lle_total;
            }

            public NutrientRecommend getLys_total() {
                return lys_total;
            }

            public NutrientRecommend getVal_total() {
                return val_total;
            }

            public NutrientRecommend getGlu_total() {
                return glu_total;
            }

            public NutrientRecommend getTrp_total() {
                return trp_total;
            }

            public NutrientRecommend getHis_total() {
                return his_total;
            }
        }

        /**
         * Bounds are kept as strings and read as empty when missing. There are no setters, so
         * values come only from deserialization.
         */
        public static class NutrientRecommend {
            private String min;
            private String max;

            public String getMin() {
                return min != null ? min : "";
            }

            public String getMax() {
                return max != null ? max : "";
            }
        }
    }
}
