/*
 * Groups search history, hot words and hot questions. A null field yields a new empty list that is
 * not stored, so adding to it does not change this object.
 */
package com.quamelin.cdm.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchTipData {
    private List<String> history;
    private List<String> hot_words;
    private List<SearchQuestion> hot_question;

    public List<String> getHistory() {
        return history == null ? new ArrayList<>() : history;
    }

    public List<String> getHot_words() {
        return hot_words == null ? new ArrayList<>() : hot_words;
    }

    public List<SearchQuestion> getHot_question() {
        return hot_question == null ? new ArrayList<>() : hot_question;
    }

}
