/*
 * Holds a user's personal fields, a doctor name, a web address, several page texts and the nested
 * service entry. Every string getter returns an empty string for null. getPbService returns the
 * nested Service as stored, which can be null. Both this class and Service implement Serializable,
 * so the whole profile can be serialized together.
 */
package com.quamelin.cdm.entity;

import java.io.Serializable;

public class UserProfile implements Serializable {
    private String name;
    private String age;
    private String gender;
    private String doctor;
    private String avatar_url;
    private String web_url;
    private String health_mgnt_plan;
    private String about_us;
    private String function;
    private String faq;
    private String contact;
    /**
     * Service is Serializable too, so serializing a profile includes this entry.
     */
    private Service pb_service;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getDoctor() {
        return doctor == null ? "" : doctor;
    }

    public String getAvatarUrl() {
        return avatar_url == null ? "" : avatar_url;
    }

    public String getWebUrl() {
        return web_url == null ? "" : web_url;
    }

    public String getHealthMgntPlan() {
        return health_mgnt_plan == null ? "" : health_mgnt_plan;
    }

    public String getAboutUs() {
        return about_us == null ? "" : about_us;
    }

    public String getFunction() {
        return function == null ? "" : function;
    }

    public String getFaq() {
        return faq == null ? "" : faq;
    }

    public String getContact() {
        return contact == null ? "" : contact;
    }

    public Service getPbService() {
        return pb_service;
    }

}
