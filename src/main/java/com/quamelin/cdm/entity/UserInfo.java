/*
 * Stores the signed-in user's account, profile and CGM service fields as a LitePal table row, and
 * as a Gson target for the four annotated CGM keys. Most setters and every string getter turn null
 * into an empty string. The plain setters change memory only, while each save method sets one
 * field and then calls save(), which writes the whole row. Identity rests on userid alone, in both
 * the unique column and equals and hashCode.
 */
package com.quamelin.cdm.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class UserInfo extends LitePalSupport {
    /**
     * Also the only field used by equals and hashCode below.
     */
    @Column(unique = true, defaultValue = "unknown")
    private String userid;
    private String im_user_id;
    private boolean isLogin;
    private String open_id;
    private String home_link;
    private String name;
    private String age;
    private String gender;
    private String avatar_url;
    private String location;
    private String hospital;
    private String reg_time;
    private String ckd_stage;
    private String loginName;
    private String loginPwd;
    private String sessionToken;
    @SerializedName("device_code")
    private String cgmDevice;
    @SerializedName("wtcgm_user_id")
    private String cgmUserId;
    @SerializedName("end_time")
    private long cgmEndTime; // CGM过期时间
    @SerializedName("last_time")
    private long cgmLastTime; // 单位为秒，读取时转为毫秒

    public String getUserId() {
        return userid == null ? "" : userid;
    }

    public void setUserId(String userId) {
        this.userid = userId == null ? "" : userId;
    }

    public String getOpenId() {
        return open_id == null ? "" : open_id;
    }

    public void setOpenId(String openId) {
        open_id = openId == null ? "" : openId;
    }

    public String getImUserId() {
        return im_user_id == null ? "" : im_user_id;
    }

    public void setImId(String imId) {
        this.im_user_id = imId == null ? "" : imId;
    }

    public String getHomeLink() {
        return home_link == null ? "" : home_link;
    }

    public void setHomeLink(String homeLink) {
        this.home_link = homeLink == null ? "" : homeLink;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age == null ? "" : age;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender == null ? "" : gender;
    }

    public String getAvatarUrl() {
        return avatar_url == null ? "" : avatar_url;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatar_url = avatarUrl == null ? "" : avatarUrl;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    public String getHospital() {
        return hospital == null ? "" : hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital == null ? "" : hospital;
    }

    public String getRegTime() {
        return reg_time == null ? "" : reg_time;
    }

    public void setRegTime(String regTime) {
        this.reg_time = regTime == null ? "" : regTime;
    }

    public String getCkdStage() {
        return ckd_stage == null ? "" : ckd_stage;
    }

    public void setCkdStage(String ckdStage) {
        this.ckd_stage = ckdStage == null ? "" : ckdStage;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName == null ? "" : loginName;
    }

    public String getLoginPwd() {
        return loginPwd == null ? "" : loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd == null ? "" : loginPwd;
    }

    public String getToken() {
        return sessionToken == null ? "" : sessionToken;
    }

    public void setToken(String token) {
        this.sessionToken = token == null ? "" : token;
    }

    public String getCgmDevice() {
        return cgmDevice == null ? "" : cgmDevice;
    }

    public void setCgmDevice(String cgmDevice) {
        // Unlike most setters, this one stores null as given. getCgmDevice still reads null as "",
        // and isOnCgmService treats null and empty alike.
        this.cgmDevice = cgmDevice;
    }

    public String getCgmUserId() {
        return cgmUserId == null ? "" : cgmUserId;
    }

    public void setCgmUserId(String cgmUserId) {
        this.cgmUserId = cgmUserId;
    }

    /**
     * Returns raw seconds, not milliseconds like getCgmLastTime, so compare it with
     * System.currentTimeMillis() / 1000.
     */
    public long getCgmEndTime() {
        return cgmEndTime;
    }

    public void setCgmEndTime(long cgmEndTime) {
        this.cgmEndTime = cgmEndTime;
    }

    /**
     * Multiplies on every read while the setter stores its argument unchanged. So
     * setCgmLastTime(90) followed by this call gives 90000, and the setter must be given seconds.
     */
    public long getCgmLastTime() {
        return cgmLastTime * 1000;
    }

    public void setCgmLastTime(long cgmLastTime) {
        this.cgmLastTime = cgmLastTime;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Changes memory only; saveLoginStatus also persists the flag.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * save() writes the whole object, so any other pending field changes are persisted too.
     */
    public void saveLoginStatus(boolean login) {
        isLogin = login;
        save();
    }

    /**
     * Unlike setLoginPwd, this keeps a null argument as null before saving.
     */
    public void savePassword(String pswd) {
        this.loginPwd = pswd;
        save();
    }

    public void saveAvatarUrl(String url) {
        this.avatar_url = url;
        save();
    }

    /**
     * True only when a device code is set and the end time in seconds lies after now. With an end
     * time of 1000, a now of 999 gives true and a now of 1000 gives false.
     */
    public boolean isOnCgmService() {
        long now = System.currentTimeMillis() / 1000;
        return (!TextUtils.isEmpty(cgmDevice) && (cgmEndTime > now));
    }

    /**
     * Compares userid only. Two objects with the same id but different tokens are equal, and two
     * with null ids are equal as well.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserInfo)) return false;
        UserInfo other = (UserInfo) obj;
        return Objects.equals(this.userid, other.userid);
    }

    /**
     * Hashes the same single field that equals compares, so the two stay consistent for sets and
     * maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.userid);
    }
}
