/*
 * Keeps one shared Configure object. It is read lazily from the bundled asset
 * default_configuration.json and replaced by the server copy when init's request succeeds.
 * getConfigure returns whichever value is present. If the network response arrives first, the
 * asset is never read; if it arrives later, it overwrites the asset copy. A failed request keeps
 * the previous value.
 */
package com.quamelin.cdm.helper;

import com.quamelin.cdm.CQSSApplication;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ConfigureHelper {
    /**
     * Null until the first getConfigure call or a successful network response sets it.
     */
    public static Configure configure;

    public static Configure getConfigure() {
        if (configure == null) {
            configure = readLocalConfigure();
        }
        return configure;
    }

    public static void init() {
        readNetConfigure();
    }

    private static void readNetConfigure() {
        CdmRep.getInstance().getConfigure(new ResultCallback<Configure>() {
            @Override
            public void onResponse(Configure result) {
                configure = result;
            }

            @Override
            public void onFailure(String errorInfo) {
            }
        });
    }

    private static Configure readLocalConfigure() {
        String result = "";
        // Lines are joined without separators; for JSON this only drops whitespace between tokens.
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = CQSSApplication.context.getAssets().open("default_configuration.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((result = reader.readLine()) != null) {
                sb.append(result);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Gson().fromJson(sb.toString(), Configure.class);
    }
}
