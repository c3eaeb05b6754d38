/*
 * Holds app configuration: terms and disclaimer text, option lists for dose units, symptoms and
 * exercise, drug usages, lab report indicators, and measurement ranges for ruler inputs. No setter
 * assigns the top-level fields, so they arrive only through reflection, such as deserialization. A
 * RulerRange gives the min, max and default for one measurement. Through its optional NormalRange
 * it also decides the label and colour shown for a value, and an absent or unreadable normal range
 * counts as normal.
 */
package com.quamelin.cdm.entity;

import android.graphics.Color;

import java.util.ArrayList;

public class Configure {

    /**
     * 用户服务条款
     */
    private String serviceterms;

    /***
     * 免责声明
     */
    private String disclaimer;

    /**
     * 药物剂量单位
     */
    private ArrayList<String> med_dose_unit;

    /**
     * 症状类型数组
     */
    private ArrayList<String> symptom_type;

    /***
     * 伴随症状数组
     */
    private ArrayList<String> symptom;

    private ArrayList<SportType> sport_type; // 运动强度

    private ArrayList<SportTime> sport_time; // 运动时长

    /**
     * 其他服药数据
     */
    private ArrayList<DrugUsage> other_med_usage;

    /**
     * 化验报告描述数据
     */
    private ArrayList<Indicator> lis_report_index;

    /**
     * 生理指标测量范围
     */
    private PhysiologyRange physiology_range;


    /*****************************************************
     *
     * Getter
     *
     ******************************************************/

    public String getService() {
        return serviceterms == null ? "" : serviceterms;
    }

    public String getDisclaimer() {
        return disclaimer == null ? "" : disclaimer;
    }

    public ArrayList<String> getMedDoseUnit() {
        // A null field yields a fresh empty list that is not stored, so items added to the result
        // are lost; the same holds for the other list getters above that check for null.
        return med_dose_unit == null ? new ArrayList<>() : med_dose_unit;
    }

    public ArrayList<String> getSymptomType() {
        return symptom_type == null ? new ArrayList<>() : symptom_type;
    }

    public ArrayList<String> getSymptom() {
        return symptom == null ? new ArrayList<>() : symptom;
    }

    public ArrayList<SportType> getSportType() {
        return sport_type == null ? new ArrayList<>() : sport_type;
    }

    public ArrayList<SportTime> getSportTime() {
        return sport_time == null ? new ArrayList<>() : sport_time;
    }

    public ArrayList<DrugUsage> getDrugUsage() {
        // Unlike the list getters above, this returns the field as is, so the result is null when
        // the value was never supplied.
        return other_med_usage;
    }

    public ArrayList<Indicator> getLisReportIndex() {
        // As with getDrugUsage, this may return null.
        return lis_report_index;
    }

    public PhysiologyRange getPhysiologyRange() {
        // May be null, so callers must check it before asking for a range.
        return physiology_range;
    }

    /*********************************************************
     *
     * Inner Class
     *
     **********************************************************/

    public static class DrugUsage {

        /**
         * No setter assigns these fields; the getters turn null into empty.
         */
        private String usage_id;

        private String usage_name;

        public String getUsageId() {
            return usage_id == null ? "" : usage_id;
        }

        public String getUsageName() {
            return usage_name == null ? "" : usage_name;
        }
    }

    /**
     * One lab report item; unlike the other nested types here, its fields can be overwritten
     * through setters.
     */
    public static class Indicator {

        // 指标项名称
        private String index_name;

        // 指标项代码
        private String index_code;

        // 指标结果值
        private String index_value;

        // 指标单位, 物理单位
        private String value_unit;

        // 指标类型
        private String value_type;

        // 输入框提示
        private String placeholder;

        /**
         * Kept as text; nothing here parses or applies it.
         */
        private String float_length;

        public String getIndexName() {
            return index_name == null ? "" : index_name;
        }

        public void setIndexName(String index_name) {
            // Indicator setters store null as given, and only the getters map it to empty, so the
            // field itself may still hold null.
            this.index_name = index_name;
        }

        public String getIndexCode() {
            return index_code == null ? "" : index_code;
        }

        public void setIndexCode(String index_code) {
            this.index_code = index_code;
        }

        public String getIndexValue() {
            return index_value == null ? "" : index_value;
        }

        public void setIndexValue(String index_value) {
            this.index_value = index_value;
        }

        public String getValueUnit() {
            return value_unit == null ? "" : value_unit;
        }

        public void setValueUnit(String value_unit) {
            this.value_unit = value_unit;
        }

        public String getValueType() {
            return value_type == null ? "" : value_type;
        }

        public void setValueType(String value_type) {
            this.value_type = value_type;
        }

        public String getPlaceholder() {
            return placeholder == null ? "" : placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getFloatLength() {
            return float_length == null ? "" : float_length;
        }

        public void setFloatLength(String float_length) {
            this.float_length = float_length;
        }
    }

    /**
     * Any RulerRange below may be null if it was not supplied, and each getter returns it as is.
     */
    public static class PhysiologyRange {

        // 收缩压
        private RulerRange sbp;

        // 舒张压
        private RulerRange dbp;

        // 脉搏
        private RulerRange pulse;

        // 尿量
        private RulerRange urine;

        // 体重
        private RulerRange weight;

        // 身高
        private RulerRange height;

        // BMI
        private RulerRange bmi;

        // 心率
        private RulerRange heart_rate;

        // 体温
        private RulerRange temperature;

        // 餐前血糖
        private RulerRange before_glucose;

        // 餐后血糖
        private RulerRange after_glucose;

        // 随机血糖
        private RulerRange random_glucose;

        // 呼吸频率
        private RulerRange respiration_rate;

        // 男腰围
        private RulerRange male_waist_circ;

        // 女腰围
        private RulerRange female_waist_circ;

        /**
         * Leaves every range null until it is filled by reflection.
         */
        public PhysiologyRange() {

        }

        public RulerRange getDbp() {
            return dbp;
        }

        public RulerRange getSbp() {
            return sbp;
        }

        public RulerRange getBmi() {
            return bmi;
        }

        public RulerRange getPulse() {
            return pulse;
        }

        public RulerRange getUrine() {
            return urine;
        }

        public RulerRange getWeight() {
            return weight;
        }

        public RulerRange getHeight() {
            return height;
        }

        public RulerRange getHeartRate() {
            return heart_rate;
        }

        public RulerRange getTemperature() {
            return temperature;
        }

        public RulerRange getBgBefore() {
            return before_glucose;
        }

        public RulerRange getBgAfter() {
            return after_glucose;
        }

        public RulerRange getBgRandom() {
            return random_glucose;
        }

        public RulerRange getRespirationRate() {
            return respiration_rate;
        }

        public RulerRange getMaleWaistCirc() {
            return male_waist_circ;
        }

        public RulerRange getFemaleWaistCirc() {
            return female_waist_circ;
        }

        /**
         * Bounds and default for a ruler input, kept as strings; the three value getters give
         * empty for null, so a caller that parses them must handle the empty case.
         */
        public static class RulerRange {
            // 刻度尺最小值
            private String min_value;

            // 刻度尺最大值
            private String max_value;

            // 刻度尺默认值
            private String default_value;

            // 正常值范围
            private NormalRange nomal_rang;

            public String getMinValue() {
                return min_value == null ? "" : min_value;
            }

            public String getMaxValue() {
                return max_value == null ? "" : max_value;
            }

            public String getDefaultValue() {
                return default_value == null ? "" : default_value;
            }

            /**
             * Returns the normal label when no normal range exists or the value lies within it,
             * and the over-limit label only when isNormal is false. For example, with a range of
             * 60 to 100, the value 101 gets the over-limit label.
             */
            public String getComment(float value) {
                if (nomal_rang == null ) {
                    return "正常";
                }
                if (!nomal_rang.isNormal(value)) {
                    return "超标";
                }
                return "正常";
            }

            /**
             * Makes the same decision as getComment but returns a colour: one colour for normal or
             * no range, and another only when the value is out of range. Color.parseColor turns
             * the hex text into a packed ARGB int.
             */
            public int getIntColor(float value) {
                if (nomal_rang == null) {
                    return Color.parseColor("#6CC87F");
                }
                if (!nomal_rang.isNormal(value)) {
                    return Color.parseColor("#EA241E");
                }
                return Color.parseColor("#6CC87F");
            }
        }

        public static class NormalRange {

            private String min_value;

            private String max_value;

            public String getMinValue() {
                return min_value == null ? "" : min_value;
            }

            public String getMaxValue() {
                return max_value == null ? "" : max_value;
            }

            /**
             * Both ends are inclusive: with min "3.9" and max "6.1", 6.1 is normal and 6.2 is not.
             * A NaN value fails both comparisons and is not normal. If either bound is null or not
             * a number, Float.parseFloat throws; the exception is caught and printed, and the
             * method falls through to true.
             */
            public boolean isNormal(float value) {
                try {
                    float min = Float.parseFloat(min_value);
                    float max = Float.parseFloat(max_value);

                    if (value >= min && value <= max) {
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 范围无法解析时按正常处理
                return true;
            }
        }
    }

    /**
     * Option entry with an id and a label; both getters return empty for null.
     */
    public static class SportType {

        private String id;

        private String sport_type;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getSportType() {
            return sport_type == null ? "" : sport_type;
        }
    }

    /**
     * Same shape as SportType, used for the sport_time list.
     */
    public static class SportTime {

        private String id;

        private String sport_time;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getSportTime() {
            return sport_time == null ? "" : sport_time;
        }
    }
}
