/*
 * Gson model for an order reply; getOrderInfo returns the "returnjson" text, or an empty string
 * when it is absent.
 */
package com.quamelin.cdm.pay;

import com.google.gson.annotations.SerializedName;

public class AliPayOrder {

    @SerializedName("returnjson")
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo == null ? "" : orderInfo;
    }
}
