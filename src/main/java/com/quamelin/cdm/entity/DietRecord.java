/*
 * Diet record with data code "diet": a food name and id, an amount and a meal of the day, all as
 * strings. Unlike the measurement records, its data has no record time of its own, so the only
 * timestamp is the base create time.
 */
package com.quamelin.cdm.entity;

public class DietRecord extends BaseRecord {

    private RecordData data;

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    public DietRecord() {
        super("diet");
        // The data object is built here, so getData is non-null unless setData is passed null.
        data = new RecordData();
    }

    public static class RecordData {

        private String food;

        private String food_id;

        private String amount;

        private String meal_of_the_day;

        public String getFood() {
            return food == null ? "" : food;
        }

        public void setFood(String food) {
            this.food = food == null ? "" : food;
        }

        public String getFoodId() {
            return food_id == null ? "" : food_id;
        }

        public void setFoodId(String food_id) {
            this.food_id = food_id == null ? "" : food_id;
        }

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public void setAmount(String amount) {
            this.amount = amount == null ? "" : amount;
        }

        public String getMealOfTheDay() {
            return meal_of_the_day == null ? "" : meal_of_the_day;
        }

        public void setMealOfTheDay(String meal_of_the_day) {
            this.meal_of_the_day = meal_of_the_day == null ? "" : meal_of_the_day;
        }
    }
}
