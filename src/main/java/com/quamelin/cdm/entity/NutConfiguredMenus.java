/*
 * Models the energy overview payload that Gson fills from JSON, with each field bound to its key
 * by @SerializedName. The top level holds a plan flag, a reference text, an evaluation link, tip
 * sections, nutrient indicators and configured menus; each ConfiguredMenu may carry one MealMenu
 * with its tags. String getters return "" for missing text. Nested objects such as NutritionTip,
 * EvaluationLink and a menu's MealMenu are returned as stored and are null when the JSON lacks
 * them.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 能量总览
 */
public class NutConfiguredMenus {
    /**
     * Read as a number; getHasRecipe treats only 1 as true, so 0, 2 or an absent key (left at 0)
     * all give false.
     */
    @SerializedName("indicators_plan_exists")
    private int hasRecipe;
    @SerializedName("indicators_reference_documentation")
    private String indicatorsReference;
    @SerializedName("evaluation_link")
    private EvaluationLink evaluationLink;
    @SerializedName("nutrition_sections")
    private NutritionTip nutritionTip;
    @SerializedName("indicators")
    private List<NutIndicator> indicators;
    @SerializedName("configured_menus")
    private List<ConfiguredMenu> configuredMenus;

    public boolean getHasRecipe() {
        return hasRecipe == 1;
    }

    public String getIndicatorsReference() {
        return indicatorsReference == null ? "" : indicatorsReference;
    }

    public NutritionTip getNutritionTip() {
        return nutritionTip;
    }

    public EvaluationLink getEvaluationLink() {
        return evaluationLink;
    }

    /**
     * A missing list yields a new empty list on every call and is not kept, so items added to that
     * result are lost; getConfiguredMenus, by contrast, stores the list it creates.
     */
    public List<NutIndicator> getIndicators() {
        return indicators == null ? new ArrayList<>() : indicators;
    }

    /**
     * Creates and keeps an empty list when the JSON had none, so later calls return the same list
     * and changes to it persist.
     */
    public List<ConfiguredMenu> getConfiguredMenus() {
        if (configuredMenus == null) {
            configuredMenus = new ArrayList<>();
        }
        return configuredMenus;
    }

    public static class NutritionTip {
        @SerializedName("nutrition_requirements")
        private Requirements nutRequirements;
        /**
         * These are two separate sections: bmiRequirements comes from "cant_found_bmi_info" and
         * bmiInfo from "bmi_info", so the getter names alone do not show which key each one reads.
         */
        @SerializedName("cant_found_bmi_info")
        private Requirements bmiRequirements;
        @SerializedName("bmi_info")
        private Requirements bmiInfo;
        @SerializedName("contact_doctor")
        private Requirements contactDoctor;

        public Requirements getBmiInfo() {
            return bmiInfo;
        }

        public Requirements getContactDoctor() {
            return contactDoctor;
        }

        public Requirements getBmiRequirements() {
            return bmiRequirements;
        }

        public Requirements getNutRequirements() {
            return nutRequirements;
        }

        /**
         * One tip block holds a title, body text, an optional button label and the parameters for
         * that button; buttonParams is returned as stored and may be null.
         */
        public static class Requirements {
            @SerializedName("title")
            private String title;
            @SerializedName("content")
            private String content;
            @SerializedName("button_label")
            private String buttonLabel;
            @SerializedName("button_params")
            private ButtonParams buttonParams;

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getButtonLabel() {
                return buttonLabel == null ? "" : buttonLabel;
            }

            public ButtonParams getButtonParams() {
                return buttonParams;
            }

            public static class ButtonParams {
                @SerializedName("code")
                private String code;
                @SerializedName("groupname")
                private String groupName;
                @SerializedName("title")
                private String title;
                /**
                 * A primitive, so an absent "conversation_id" reads as 0 through getConvId rather
                 * than as a missing value.
                 */
                @SerializedName("conversation_id")
                private int conversationId;

                public String getTitle() {
                    return title == null ? "" : title;
                }

                public String getCode() {
                    return code == null ? "" : code;
                }

                public String getGroupName() {
                    return groupName == null ? "" : groupName;
                }

                public int getConvId() {
                    return conversationId;
                }
            }
        }
    }

    public static class EvaluationLink {
        @SerializedName("label")
        private String label;
        @SerializedName("url")
        private String url;

        public String getLabel() {
            return label == null ? "" : label;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }

    public static class ConfiguredMenu {
        @SerializedName("value")
        private String value;
        @SerializedName("label")
        private String label;
        @SerializedName("icon")
        private String icon;
        @SerializedName("patient_menu")
        private MealMenu mealMenu;

        public String getValue() {
            return value == null ? "" : value;
        }

        public String getLabel() {
            return label == null ? "" : label;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public MealMenu getMenu() {
            return mealMenu;
        }
    }

    /**
     * The only class here that implements Serializable; serializing one also writes its NutTag
     * list, so NutTag items must be serializable as well.
     */
    public static class MealMenu implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("menu_id")
        private String menuId;
        @SerializedName("name")
        private String name;
        /**
         * The "mtype" key lands in the field time, read through getTime; NutMeal maps the same key
         * to timePeriod.
         */
        @SerializedName("mtype")
        private String time;
        @SerializedName("icon")
        private String icon;
        @SerializedName("desc")
        private String desc;
        @SerializedName("total_text")
        private String totalText;
        @SerializedName("is_editable")
        private int isEditable;
        @SerializedName("is_custom_menu")
        private int isCustom;
        @SerializedName("is_hidden")
        private int isHidden;
        @SerializedName("tags")
        private List<NutTag> nutTags;

        /**
         * isHidden and isEditable are returned as raw numbers for the caller to compare, while
         * isCustom is reduced to a boolean that is true only for 1.
         */
        public int getIsHidden() {
            return isHidden;
        }

        public int getIsEditable() {
            return isEditable;
        }

        public boolean getIsCustom() {
            return isCustom == 1;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMenuId() {
            return menuId == null ? "" : menuId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public String getTotalText() {
            return totalText == null ? "" : totalText;
        }

        /**
         * Creates and keeps an empty list when no tags were sent, so the result is never null.
         */
        public List<NutTag> getNutTags() {
            if (nutTags == null) {
                nutTags = new ArrayList<>();
            }
            return nutTags;
        }
    }
}
