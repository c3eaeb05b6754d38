package com.quamelin.cdm.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a medical team with a title, a team name and a list of doctors. Each Doctor holds
 * display text, an honour list, an avatar URL and two fold flags that start false and change only
 * when a caller sets them.
 */
public class DoctorTeam {

    private String title;

    private String medical_team;

    private List<Doctor> members;

    public String getTitle() {
        // Returns the field as is, so the result may be null; unlike the doctor getters, there is
        // no empty default.
        return title;
    }

    public String getMedical_team() {
        return medical_team;
    }

    public List<Doctor> getMembers() {
        // A null list yields a new empty list that is not stored, so adding to it changes nothing
        // in the team.
        return members == null ? new ArrayList<>() : members;
    }

    public static class Doctor {

        //　姓名
        private String name;

        // 职称
        private String position;

        // 简介
        private String brief;

        // 个人荣誉
        private List<String> honor;

        // 专业擅长
        private String specialties;

        private String avatar_url;

        /**
         * 是否展开全部专业擅长
         */
        private boolean specialtiesUnFold;

        /**
         * Like specialtiesUnFold, this tracks whether the brief text is shown in full, and it is
         * false by default.
         */
        private boolean briefUnFold;


        public boolean isBriefUnFold() {
            return briefUnFold;
        }

        public void setBriefUnFold(boolean briefUnFold) {
            this.briefUnFold = briefUnFold;
        }

        public boolean isSpecialtiesUnFold() {
            return specialtiesUnFold;
        }

        public void setSpecialtiesUnFold(boolean specialtiesUnFold) {
            this.specialtiesUnFold = specialtiesUnFold;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            // Each Doctor setter stores empty for null.
            this.name = name == null ? "" : name;
        }

        public String getPosition() {
            return position == null ? "" : position;
        }

        public void setPosition(String position) {
            this.position = position == null ? "" : position;
        }

        public String getBrief() {
            return brief == null ? "" : brief;
        }

        public void setBrief(String brief) {
            this.brief = brief == null ? "" : brief;
        }

        public String getSpecialties() {
            return specialties == null ? "" : specialties;
        }

        public void setSpecialties(String specialties) {
            this.specialties = specialties == null ? "" : specialties;
        }

        public String getAvatar_url() {
            return avatar_url == null ? "" : avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url == null ? "" : avatar_url;
        }

        public List<String> getHonor() {
            // On null this also returns an empty list that is not stored, while setHonor keeps
            // null as given.
            return honor == null ? new ArrayList<>() : honor;
        }

        public void setHonor(List<String> honor) {
            this.honor = honor;
        }
    }

}
