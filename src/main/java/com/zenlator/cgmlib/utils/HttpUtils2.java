/*
 * Sends JSON requests with HttpURLConnection on a new thread per call and reports through a
 * CallBack on that same thread. g and authorizeDevice build a JSON body, and toCallBack turns the
 * reply text into the SDK Callback: code 200 succeeds, while any other code or unparsable text
 * fails. A successful g also stores the returned token in Constants.USER_TOKEN. request then sends
 * that token as a header on every later call, so the licence call has to complete first for other
 * calls to carry it.
 */
package com.zenlator.cgmlib.utils;

import android.content.Context;

import com.zenlator.cgmlib.constants.Constants;
import com.zenlator.cgmlib.constants.ErrorCode;
import com.zenlator.cgmlib.inter.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the vendor cloud, each on its own thread; callbacks run on that thread.
 */
public class HttpUtils2 {

    public interface CallBack {
        void onRequestComplete(String result);

        void onError(String errorMsg);
    }

    /**
     * SDK licence check: the api key and the app's package go to the cloud. Only an answer with
     * code 200 passes, and its token goes with later requests; any other code is reported as is.
     */
    public static void g(Context context, String apiKey, Callback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("apiKey", apiKey);
            body.put("packageName", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doPostAsyn(Constants.getHost() + Constants.URL_AUTHORZATION, body.toString(), toCallBack(callback, true));
    }

    /**
     * Asks the cloud whether this sensor SN may be paired (refusals: ErrorCode.ERROR_SECRET,
     * ERROR_SN).
     */
    public static void authorizeDevice(String sn, Callback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("sn", sn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doPostAsyn(Constants.getHost() + Constants.URL_AUTHORZATION_SN, body.toString(), toCallBack(callback, false));
    }

    private static CallBack toCallBack(Callback callback, boolean keepToken) {
        return new CallBack() {
            @Override
            public void onRequestComplete(String result) {
                JSONObject object;
                try {
                    object = new JSONObject(result);
                } catch (JSONException e) {
                    callback.onFailure(ErrorCode.ERROR_OPERATION);
                    return;
                }
                // A reply that has no code counts as ERROR_OPERATION rather than success.
                int code = object.optInt("code", ErrorCode.ERROR_OPERATION);
                if (code != 200) {
                    callback.onFailure(code);
                    return;
                }
                JSONObject data = object.optJSONObject("data");
                // Only the licence call keeps the token. If data has no token, optString gives an
                // empty string, which clears the header for later requests. A 200 reply without
                // data leaves the stored token unchanged.
                if (keepToken && data != null) {
                    Constants.USER_TOKEN = data.optString("token");
                }
                callback.onSuccess();
            }

            @Override
            public void onError(String errorMsg) {
                // Every transport failure maps to the single network code; the error message is
                // dropped.
                callback.onFailure(ErrorCode.ERROR_NETWORK_UNAVAILABLE);
            }
        };
    }

    public static void doGetAsyn(String urlStr, CallBack callBack) {
        request(urlStr, null, callBack);
    }

    public static void doPostAsyn(String urlStr, String params, CallBack callBack) {
        request(urlStr, params, callBack);
    }

    /**
     * POST of a JSON body, or GET when body is null. An HTTP error status still hands its body to
     * onRequestComplete; only a failed exchange goes to onError.
     */
    private static void request(String urlStr, String body, CallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(urlStr).openConnection();
                    // Connecting and each read are limited to 15 seconds. A timeout is an
                    // IOException, so it ends up in onError.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // The token header is added only once a non-empty token is stored.
                    if (!Constants.USER_TOKEN.isEmpty()) {
                        conn.setRequestProperty("token", Constants.USER_TOKEN);
                    }
                    // With no body, the default GET is used.
                    if (body != null) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    // For status 400 and above, the error stream is read so that the server's JSON
                    // code still reaches toCallBack. If there is no error stream, the empty result
                    // fails JSON parsing and becomes ERROR_OPERATION.
                    InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
                    try (InputStream input = in) {
                        result = input == null ? "" : new String(input.readAllBytes(), StandardCharsets.UTF_8);
                    }
                } catch (IOException e) {
                    callBack.onError(e.toString());
                    return;
                } finally {
                    // On failure this runs after onError. On success it runs before
                    // onRequestComplete.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // This call sits outside the try, so an exception thrown by the callback is not
                // passed to onError.
                callBack.onRequestComplete(result);
            }
        }).start();
    }
}
