package com.quamelin.cdm.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the shared client. Requests go out as OkHttpManager built them: the encryption
 * is done there, and the reply key is taken from the request URL, which must stay unchanged.
 */
public class NetInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
