/*
 * Holds a score, a report string and a list of question analyses, with getters that return empty
 * values in place of null.
 */
package com.quamelin.cdm.entity;

import java.util.ArrayList;
import java.util.List;

public class HealthAssessment {

    private String score;
    private String test_report;
    private List<Analysis> test_analysis;

    /**
     * When the field is null, each call returns a new empty list that is not stored, so items
     * added to it are lost.
     */
    public List<Analysis> getTestAnalysis() {
        return this.test_analysis == null ? new ArrayList<>() : this.test_analysis;
    }

    public String getScore() {
        return this.score == null ? "" : this.score;
    }

    public String getTest_report() {
        return this.test_report == null ? "" : this.test_report;
    }

    public static class Analysis {

        private String question;
        private String correct_answers;

        public String getQuestion() {
            return this.question == null ? "" : this.question;
        }

        public String getCorrectAnswers() {
            return this.correct_answers == null ? "" : this.correct_answers;
        }
    }
}
