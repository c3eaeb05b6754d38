/*
 * Wraps one shared OkHttp client for POSTing forms, JSON and multipart file uploads, optionally
 * packing the payload into an encrypted content_data field and decrypting the reply. Each public
 * entry point picks a build method by its isEncrypt flag, then hands the Request to a sync or
 * async sender; the short overloads set both flags to true. Replies are read as a NetResponse
 * envelope whose data field Gson parses into the caller's type. Async results are switched to the
 * main thread through a Handler, and every parsed async reply also posts an ErrorMessage with its
 * status on the default EventBus.
 */
package com.quamelin.cdm.network;

import android.os.Handler;
import android.os.Looper;

import com.quamelin.cdm.utils.common.AesUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OkHttpManager {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile OkHttpManager mInstance;

    /**
     * The zip and stream types label only the file part of multipart uploads; TYPE_JSON is used
     * only for unencrypted JSON bodies.
     */
    private final MediaType TYPE_ZIP = MediaType.get("application/zip");
    private final MediaType TYPE_STREAM = MediaType.get("application/octet-stream");
    private final MediaType TYPE_JSON = MediaType.get("application/json;charset=utf-8");

    private final Gson mGson;
    /**
     * Bound to the main looper, so every ResultCallback method runs on the UI thread, whichever
     * OkHttp worker thread received the reply.
     */
    private final Handler mHandler;
    private final OkHttpClient mOkHttpClient;

    private OkHttpManager() {
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
        // Built once and shared by every call, so all requests go through the same DNS,
        // interceptor and cookie jar, with a 20 s connect limit and a 30 s read limit.
        mOkHttpClient = new OkHttpClient.Builder()
                .dns(new NetworkDns())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new NetInterceptor())
                .cookieJar(new NetCookieJar())
                .build();
    }

    /**
     * The outer null check keeps later calls lock-free; the second check inside the lock stops two
     * threads that both saw null from each building a client.
     */
    public static OkHttpManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Lets other code issue calls that share this client's DNS, interceptor, cookies and timeouts.
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public <R> R postJsonSync(String url, Object param, Class<R> clazz) {
        return postJsonSync(true, true, url, param, clazz);
    }

    /**
     * Runs the call on the calling thread and blocks until the reply arrives, so it must not be
     * called on Android's main thread.
     */
    public <R> R postJsonSync(boolean isEncrypt, boolean isDecrypt, String url, Object param, Class<R> clazz) {
        Request request = isEncrypt ? buildEncryptJsonRequest(url, param) : buildNormalJsonRequest(url, param);
        return postRequestSync(isDecrypt, request, clazz);
    }

    /**
     * Any failure (network, decryption or JSON parsing) is caught and turned into null, so a null
     * result can mean either an error or an absent data field; the envelope's status is not
     * checked on this path.
     */
    private <R> R postRequestSync(boolean isDecrypt, Request request, Class<R> clazz) {
        try {
            Response okHttpResponse = mOkHttpClient.newCall(request).execute();
            String responseJson = AesUtil.decrypt(okHttpResponse, isDecrypt);
            NetResponse netResponse = mGson.fromJson(responseJson, NetResponse.class);
            return mGson.fromJson(netResponse.getData(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <R> void postFormAsync(String url, Map<String, ?> data, final ResultCallback<R> callback) {
        postFormAsync(true, true, url, data, callback);
    }

    /**
     * The map is read here on the caller's thread, so a null map throws before anything is
     * enqueued rather than reaching the callback.
     */
    public <R> void postFormAsync(boolean isEncrypt, boolean isDecrypt, String url, Map<String, ?> data, final ResultCallback<R> callback) {
        Request request = isEncrypt ? buildEncryptFormRequest(url, data) : buildNormalFormRequest(url, data);
        postRequestAsync(isDecrypt, request, callback);
    }

    public <R> void postJsonAsync(String url, Object param, final ResultCallback<R> callback) {
        postJsonAsync(true, true, url, param, callback);
    }

    /**
     * isDecrypt is independent of isEncrypt, so a plain JSON request can still expect an encrypted
     * reply, and the other way round.
     */
    public <R> void postJsonAsync(boolean isEncrypt, boolean isDecrypt, String url, Object param, final ResultCallback<R> callback) {
        Request request = isEncrypt ? buildEncryptJsonRequest(url, param) : buildNormalJsonRequest(url, param);
        postRequestAsync(isDecrypt, request, callback);
    }

    public <R> void postMultipartZipAsync(String url, String partName, File file, Map<String, String> data, final ResultCallback<R> callback) {
        postMultipartZipAsync(true, true, url, partName, file, data, callback);
    }

    /**
     * With isEncrypt, only the extra string fields are encrypted; the file bytes are sent
     * unchanged as a zip-typed part.
     */
    public <R> void postMultipartZipAsync(boolean isEncrypt, boolean isDecrypt, String url, String partName,
                                          File file, Map<String, String> data, final ResultCallback<R> callback) {
        Request request = isEncrypt ? buildEncryptZipRequest(url, partName, file, data) : buildNormalZipRequest(url, partName, file, data);
        postRequestAsync(isDecrypt, request, callback);
    }

    public <R> void postMultipartStreamAsync(String url, String partName, File file, Map<String, String> data, final ResultCallback<R> callback) {
        postMultipartStreamAsync(true, true, url, partName, file, data, callback);
    }

    /**
     * Same as the zip upload except that the file part is labelled as a generic octet stream.
     */
    public <R> void postMultipartStreamAsync(boolean isEncrypt, boolean isDecrypt, String url, String partName,
                                             File file, Map<String, String> data, final ResultCallback<R> callback) {
        Request request = isEncrypt ? buildEncryptStreamRequest(url, partName, file, data) : buildNormalStreamRequest(url, partName, file, data);
        postRequestAsync(isDecrypt, request, callback);
    }

    private <R> void postRequestAsync(boolean isDecrypt, Request request, final ResultCallback<R> callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure such as no connection or a timeout reports a fixed generic
                // message; the exception itself is dropped.
                mHandler.post(() -> callback.onFailure("网络异常，请稍后再试！"));
            }

            @Override
            public void onResponse(Call call, Response okHttpResponse) {
                try {
                    String responseJson = AesUtil.decrypt(okHttpResponse, isDecrypt);
                    NetResponse response = mGson.fromJson(responseJson, NetResponse.class);
                    // Posted before the status branch, so subscribers see every status, 200
                    // included.
                    EventBus.getDefault().post(new ErrorMessage(response.getStatus(), null));
                    if (response.getStatus() == 200) {
                        // Parses into the callback subclass's type argument, e.g. a
                        // ResultCallback<List<Item>> yields a List<Item>; result is a local so the
                        // lambda can capture it.
                        R result = mGson.fromJson(response.getData(), (Type)callback.getResponseType());
                        mHandler.post(() -> callback.onResponse(result));
                    } else if (response.getStatus() == 10000) {
                        mHandler.post(() -> callback.onFailure(response.getMsg()));
                    } else {
                        // Any other code is mapped through getErrorMsg; a code that method does
                        // not list gives an empty message.
                        mHandler.post(() -> callback.onFailure(getErrorMsg(response.getStatus())));
                    }
                } catch (Exception e) {
                    mHandler.post(() -> callback.onFailure("网络异常，请稍后再试！"));
                }
            }
        });
    }

    private Request buildNormalFormRequest(String url, Map<String, ?> data) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            String key = entry.getKey();
            // Values are sent as their toString(), so a null value throws NullPointerException on
            // the caller's thread.
            String value = entry.getValue().toString();
            builder.add(key, value);
        }

        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private Request buildEncryptFormRequest(String url, Map<String, ?> data) {
        FormBody.Builder builder = new FormBody.Builder();
        try {
            // All fields are gathered into one JSON object and encrypted together, with the URL
            // also passed to AesUtil.encrypt; the form then carries only version and content_data.
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            // Fixed client version tag sent alongside the encrypted content.
            String version = String.format("Android:%1$s", "5.4.7");
            builder.add("version", version);
            builder.add("content_data", AesUtil.encrypt(url, jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private Request buildNormalJsonRequest(String url, Object data) {
        // Gson serializes the whole param object as the raw request body.
        RequestBody requestBody = RequestBody.create(mGson.toJson(data), TYPE_JSON);

        return new Request.Builder().url(url).post(requestBody).build();
    }

    private Request buildEncryptJsonRequest(String url, Object data) {
        FormBody.Builder builder = new FormBody.Builder();
        try {
            String version = String.format("Android:%1$s", "5.4.7");
            builder.add("version", version);
            // Here the param object itself, not a map, is encrypted, and the request goes out as a
            // form, not a JSON body.
            builder.add("content_data", AesUtil.encrypt(url, data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private Request buildNormalZipRequest(String url, String partName, File file, Map<String, String> data) {
        RequestBody body = RequestBody.create(file, TYPE_ZIP);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part name is chosen by the caller; the uploaded filename is the local file's own
        // name.
        builder.addFormDataPart(partName, file.getName(), body);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.addFormDataPart(key, value);
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private Request buildEncryptZipRequest(String url, String partName, File file, Map<String, String> data) {
        RequestBody body = RequestBody.create(file, TYPE_ZIP);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike the plain variant, the string fields are not sent as separate parts but encrypted
        // together into content_data next to the file part.
        builder.addFormDataPart(partName, file.getName(), body);
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            String version = String.format("Android:%1$s", "5.4.7");
            builder.addFormDataPart("version", version);
            builder.addFormDataPart("content_data", AesUtil.encrypt(url, jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private Request buildNormalStreamRequest(String url, String partName, File file, Map<String, String> data) {
        RequestBody body = RequestBody.create(file, TYPE_STREAM);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each map entry becomes its own plain text part after the file part.
        builder.addFormDataPart(partName, file.getName(), body);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.addFormDataPart(key, value);
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private Request buildEncryptStreamRequest(String url, String partName, File file, Map<String, String> data) {
        RequestBody body = RequestBody.create(file, TYPE_STREAM);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Same encrypted layout as the zip upload; only the file part's media type differs.
        builder.addFormDataPart(partName, file.getName(), body);
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            String version = String.format("Android:%1$s", "5.4.7");
            builder.addFormDataPart("version", version);
            builder.addFormDataPart("content_data", AesUtil.encrypt(url, jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Request.Builder().url(url).post(builder.build()).build();
    }

    /**
     * Maps server status codes to fixed user-facing messages; an unlisted code returns an empty
     * string, and 200 and 10000 never reach this method because they are branched on before it.
     */
    private String getErrorMsg(int errorCode) {
        switch (errorCode) {
            case 1001:
                return "参数错误";
            case 1100:
                return "手机号格式不正确";
            case 1101:
                return "密码格式不正确";
            case 1000:
                return "由于您长时间未使用APP，为保证您的信息安全，需要重新登录";
            case 1002:
                return "APP版本过低";
            case 1003:
                return "环信错误";
            case 1004:
                return "同步服务信息失败";
            case 1200:
                return "用戶名不存在";
            case 1201:
                return "账号或密码错误";
            case 1202:
                return "身份证号错误";
            case 1203:
                return "注册邀请码失效";
            case 1204:
                return "用户名已被注册,请另外选择";
            case 1205:
                return "密码与重复密码不一致";
            case 1206:
                return "新密码与原密码重复";
            case 1207:
                return "身份信息校验不通过";
            case 1208:
                return "校验信息已过期";
            case 1300:
                return "注册失败";
            case 1301:
                return "密码修改失败";
            case 1400:
                return "文件内容错误";
            case 1401:
                return "文件上传失败";
            case 1500:
                return "未查询到该数据";
            case 1501:
                return "数据处理失败";
            default:
                return "";
        }
    }

}
