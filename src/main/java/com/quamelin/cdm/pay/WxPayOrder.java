/*
 * Gson model of a signed payment order with app, prepay and partner ids, package, timestamp, nonce
 * and signature; most getters return an empty string for a missing field.
 */
package com.quamelin.cdm.pay;

import com.google.gson.annotations.SerializedName;

public class WxPayOrder {

    @SerializedName("appid")
    private String appId;

    @SerializedName("prepayid")
    private String prepayId;

    @SerializedName("partnerid")
    private String partnerId;

    /**
     * package is a Java keyword, so the JSON key is mapped to packageValue.
     */
    @SerializedName("package")
    private String packageValue;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("noncestr")
    private String nonceStr;

    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getPrepayId() {
        return prepayId == null ? "" : prepayId;
    }

    public String getPartnerId() {
        return partnerId == null ? "" : partnerId;
    }

    public String getPackageValue() {
        return packageValue == null ? "" : packageValue;
    }

    /**
     * Unlike the other getters this one returns null when the field is absent.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }
}
