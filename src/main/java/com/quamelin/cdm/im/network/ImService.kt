package com.quamelin.cdm.im.network

/**
 * Exposes an ImApi that is created from the shared imRetrofit on first use.
 */
object ImService {

    val api: ImApi by lazy {
        imRetrofit.create(ImApi::class.java)
    }
}
