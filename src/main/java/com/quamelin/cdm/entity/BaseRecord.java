/*
 * Common header for every health record type: a data code chosen by the subclass, the current
 * user's login name, a creation time, and two task ids that start empty and are set afterwards.
 * Each subclass passes its code to this constructor and adds its own data object.
 */
package com.quamelin.cdm.entity;

import java.io.Serializable;

import org.litepal.LitePal;

public class BaseRecord implements Serializable {

    private String task_run_id;

    private String scheduled_task_id;

    private String username;

    private String create_time;

    private String data_code;

    public BaseRecord(String dataCode) {
        this.task_run_id = "";
        this.scheduled_task_id = "";
        this.data_code = dataCode;
        this.username = queryUserName();
        // Whole seconds since the epoch as a decimal string; integer division drops the
        // milliseconds, so 5999 ms becomes "5".
        this.create_time = String.format("%1$s", System.currentTimeMillis() / 1000);
    }

    public String getTaskRunId() {
        return task_run_id;
    }

    public void setTaskRunId(String task_run_id) {
        this.task_run_id = task_run_id;
    }

    public String getScheduledTaskId() {
        return scheduled_task_id;
    }

    public void setScheduledTaskId(String scheduled_task_id) {
        this.scheduled_task_id = scheduled_task_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDataCode() {
        return data_code;
    }

    public void setDataCode(String data_code) {
        this.data_code = data_code;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Needs at least one stored UserInfo row; with none, findLast gives null and the chained call
     * throws, so no record can be built.
     */
    private String queryUserName() {
        return LitePal.findLast(UserInfo.class).getLoginName();
    }
}
