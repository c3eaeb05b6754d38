/*
 * Gson reads this model from JSON. comment holds the comment id, time, editable flag and one
 * Option list per group. config holds the offered Option lists for the same three groups, body,
 * drainage_fluid and tube_outlet_abnormal. Because Option compares by value, a saved list can be
 * matched against the config options, for example with contains.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 腹透自我评价: the saved selections (comment) and the options to choose from (config).
 */
public class PerDiaComment {
    private Comment comment;
    private Configs config;

    public Comment getComment() {
        return comment;
    }

    public Configs getConfig() {
        return config;
    }

    public static class Comment {
        @SerializedName("comment_id")
        private String commentId;
        @SerializedName("comment_time")
        private String commentTime;
        private boolean editable;
        /**
         * The initialisers leave empty lists when a key is absent from the JSON. An explicit JSON
         * null still makes Gson set the field to null.
         */
        private List<Option> body = new ArrayList<>();
        @SerializedName("drainage_fluid")
        private List<Option> drainageFluid = new ArrayList<>();
        @SerializedName("tube_outlet_abnormal")
        private List<Option> tubeOutletAbnormal = new ArrayList<>();

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public boolean isEditable() {
            return editable;
        }

        public List<Option> getBody() {
            return body;
        }

        public List<Option> getDrainageFluid() {
            return drainageFluid;
        }

        public List<Option> getTubeOutletAbnormal() {
            return tubeOutletAbnormal;
        }
    }

    public static class Configs {
        private Config body;
        @SerializedName("drainage_fluid")
        private Config drainageFluid;
        @SerializedName("tube_outlet_abnormal")
        private Config tubeOutletAbnormal;

        public Config getBody() {
            return body;
        }

        public Config getDrainageFluid() {
            return drainageFluid;
        }

        public Config getTubeOutletAbnormal() {
            return tubeOutletAbnormal;
        }
    }

    public static class Config {
        /**
         * There is no initialiser, so getOptions returns null when the JSON has no options key.
         */
        private List<Option> options;

        public List<Option> getOptions() {
            return options;
        }
    }

    /**
     * Equal by value, so a saved selection matches the config option of the same value.
     */
    public static class Option {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /**
         * Only value is compared and label is ignored. For example, options with label A, value 1
         * and label B, value 1 are equal, and two options whose values are both null are also
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof Option && Objects.equals(value, ((Option) o).value);
        }

        @Override
        public int hashCode() {
            // Hashes value alone, matching equals, so equal options hash alike in sets and maps.
            return Objects.hashCode(value);
        }
    }
}
