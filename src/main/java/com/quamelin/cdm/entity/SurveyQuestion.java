/*
 * Holds one survey's id, title, web address, finished flag, planned date and finish time, all as
 * strings. Every getter returns an empty string in place of null, so the finished flag is read as
 * text, not as a boolean.
 */
package com.quamelin.cdm.entity;

import java.io.Serializable;

public class SurveyQuestion implements Serializable {
    private String servey_id;
    private String title;
    private String web_url;
    private String is_finished;
    private String plan_date;
    private String finished_time;

    public String getServeyId() {
        return servey_id == null ? "" : servey_id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getWebUrl() {
        return web_url == null ? "" : web_url;
    }

    public String getIsFinished() {
        return is_finished == null ? "" : is_finished;
    }

    public String getPlanDate() {
        return plan_date == null ? "" : plan_date;
    }

    public String getFinishedTime() {
        return finished_time == null ? "" : finished_time;
    }

}
