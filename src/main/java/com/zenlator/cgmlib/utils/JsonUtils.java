package com.zenlator.cgmlib.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * The sensor parameters of a getConfig answer: the values of its data object, in the order the
     * cloud sends them.
     */
    public static float[] toConfig(JSONObject data) {
        JSONArray names = data.names();
        float[] config = new float[names == null ? 0 : names.length()];
        for (int i = 0; i < config.length; i++) {
            config[i] = (float) data.optDouble(names.optString(i));
        }
        return config;
    }
}
