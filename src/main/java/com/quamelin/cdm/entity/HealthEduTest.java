/*
 * Records a user's answers to one test: an id, a title and one TestRecord per question, each
 * holding a correctness flag and the set of chosen answers. String accessors swap null for an
 * empty string, and the record list is created the first time it is read.
 */
package com.quamelin.cdm.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HealthEduTest {

    private String file_id;

    private String title;

    private List<TestRecord> test_record;

    public String getFileId() {
        return this.file_id == null ? "" : this.file_id;
    }

    public void setFileId(String file_id) {
        this.file_id = file_id == null ? "" : file_id;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    /**
     * Keeps the list it creates, so records added to the returned list stay on this object.
     */
    public List<TestRecord> getTestRecord() {
        if (this.test_record == null) {
            this.test_record = new ArrayList<TestRecord>();
        }
        return this.test_record;
    }

    public void setTestRecord(List<TestRecord> test_record) {
        this.test_record = test_record;
    }

    public static class TestRecord {

        private String question_id;
        private boolean is_correct;
        /**
         * A HashSet, so the same answer picked twice is stored once and iteration order is not
         * fixed; setUserAnswers stores its argument as given, so this getter can return null
         * afterwards.
         */
        private Set<String> user_answers = new HashSet<>();

        public boolean isCorrect() {
            return this.is_correct;
        }

        public void setIsCorrect(boolean is_correct) {
            this.is_correct = is_correct;
        }

        public String getQuestionId() {
            return this.question_id == null ? "" : this.question_id;
        }

        public void setQuestionId(String question_id) {
            this.question_id = question_id == null ? "" : question_id;
        }

        public Set<String> getUserAnswers() {
            return this.user_answers;
        }

        public void setUserAnswers(Set<String> user_answers) {
            this.user_answers = user_answers;
        }
    }
}
