/*
 * Gson model of a payment result whose string getters return an empty string instead of null,
 * while status is 0 when the field is missing.
 */
package com.quamelin.cdm.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PayResult implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("pay_time")
    private String payTime;

    @SerializedName("product_enddate")
    private String expireTime;

    @SerializedName("success_url")
    private String successUrl;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public String getSuccessUrl() {
        return successUrl == null ? "" : successUrl;
    }
}
