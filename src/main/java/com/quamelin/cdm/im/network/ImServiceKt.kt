/*
 * Builds the one OkHttp client, Moshi instance and Retrofit that ImService uses. Interceptors run
 * in the order added, so a request is encrypted before DecryptInterceptor forwards it. On the way
 * back, the reply is decrypted before Moshi parses it.
 */
@file:JvmName("ImServiceKt")

package com.quamelin.cdm.im.network

import com.quamelin.cdm.network.NetworkDns
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
    .readTimeout(30, TimeUnit.SECONDS)
    .writeTimeout(30, TimeUnit.SECONDS)
    .addInterceptor(EncryptInterceptor())
    .addInterceptor(DecryptInterceptor())
    .dns(NetworkDns())
    .build()

/**
 * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin data classes through reflection.
 */
private val moshi: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

internal val imRetrofit: Retrofit = Retrofit.Builder()
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .baseUrl("https://im.example")
    .client(okHttpClient)
    .build()
