/*
 * Shared library settings: glucose trend step sizes, the accepted glucose range, a daily reading
 * count, token storage keys, the alarm broadcast action, and backend endpoint paths that are
 * appended to the address returned by getHost.
 */
package com.zenlator.cgmlib.constants;

public class Constants {
    public static final float SLOW_UP = 0.06f;//slow up
    public static final float FAST_UP = 0.11f;//fast up
    public static final float SUPER_FAST_UP = 0.17f;//super fast up
    /**
     * Each down value is the negative of the matching up value, so the three trend steps are
     * symmetric around zero.
     */
    public static final float SLOW_DOWN = -0.06f;//slow down
    public static final float FAST_DOWN = -0.11f;//fast down
    public static final float SUPER_FAST_DOWN = -0.17f;//super fast down
    public static final float GLUCOSE_LOWER  = 2.0f;//glucose lower
    public static final float GLUCOSE_UPPER = 25.0f;//glucose upper
    /**
     * These three fields are not final, so other code can change them at runtime.
     */
    public static int ONE_DAY_NUM_GLUCOSE = 288;
    public static String USER_TOKEN = "";//login token
    public static final String SP_TOKEN = "SP_TOKEN";
    public static int API_FROM = 0; // 0china 1global

    public static final String URL_AUTHORZATION = "/backend/datacenter/cgm-record/authorization";
    public static final String URL_AUTHORZATION_SN = "/backend/datacenter/cgm-record/verificationAuthority";
    public static final String URL_PARAMS = "/backend/datacenter/cgm-record/getConfig";
    public static final String URL_UPLOAD_DATA = "/backend/datacenter/cgm-record/saveCgmRecordData";
    /**
     * API_FROM is read on every call, so changing it at runtime switches the host for all later
     * requests; any value other than 0 selects the second host.
     */
    public static String getHost(){
        return API_FROM == 0 ? "https://china.cgm-vendor.example" : "https://gateway.cgm-vendor.example";
    }

     /**
      * WarmLockBradcastReceiver sets this action on its alarm intent and checks for it in
      * onReceive.
      */
     public static final String LOCK_ACTION = "local_action"; //alarm lock infor
}
