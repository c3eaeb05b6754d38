/*
 * Holds a parsed server reply with an integer status, a message and raw JSON data, where getMsg
 * gives an empty string in place of null.
 */
package com.quamelin.cdm.network;

import com.google.gson.JsonElement;

public class NetResponse {
    private int status;
    private String msg;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public JsonElement getData() {
        return data;
    }
}
