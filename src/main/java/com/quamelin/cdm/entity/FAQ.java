/*
 * Holds one question and its answer; both getters return an empty string in place of a null field.
 */
package com.quamelin.cdm.entity;

import java.io.Serializable;

public class FAQ implements Serializable {

    private String question;
    private String answer;

    public String getQuestion() {
        return this.question == null ? "" : this.question;
    }

    public String getAnswer() {
        return this.answer == null ? "" : this.answer;
    }
}
