package com.quamelin.cdm.entity;

/**
 * One message of the consultation demo; role "patient" is the patient's side.
 */
public class ConsultShowFAQ {
    private String role;
    private String avatar;
    private String name;
    private String msg;

    public String getRole() {
        return role == null ? "" : role;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
