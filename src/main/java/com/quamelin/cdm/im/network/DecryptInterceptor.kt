/*
 * Decrypts successful response bodies with AesUtil and rebuilds the response around the plain
 * text, keeping the original content type. Failed responses, and requests whose Encrypt header is
 * "false", come back as received.
 */
package com.quamelin.cdm.im.network

import com.quamelin.cdm.utils.common.AesUtil
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 用于im接口
 */
class DecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request goes out unchanged; this interceptor only rewrites what comes back.
        val response = chain.proceed(request)

        // Skip decryption for unencrypted endpoints
        if (request.header("Encrypt") == "false") {
            return response
        }

        return if (response.isSuccessful) {
            decryptData(response)
        } else {
            response
        }
    }

    private fun decryptData(response: Response): Response {
        val body = response.body ?: return response
        val decrypted = AesUtil.decrypt(response, true)
        // Only the body is swapped: newBuilder copies the status and headers.
        val newBody = decrypted!!.toResponseBody(body.contentType())
        return response.newBuilder().body(newBody).build()
    }
}
