/*
 * Rewrites outgoing POST and GET requests so their parameters travel encrypted. A POST body is
 * read as UTF-8 text and replaced by a form holding a fixed version field and the AesUtil
 * ciphertext in content_data. A GET query is gathered into a JSON object, encrypted, and replaced
 * by the same two query parameters. Requests whose Encrypt header is "false", other methods, POSTs
 * without a body and GETs without a query are sent unchanged. Both paths pass the full original
 * URL string to AesUtil.encrypt along with the data.
 */
package com.quamelin.cdm.im.network

import com.quamelin.cdm.utils.common.AesUtil
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * 用于im接口
 */
class EncryptInterceptor : Interceptor {
    /**
     * Sent as the version field on every encrypted request.
     */
    private val appVersion = "Android:5.4.7"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The header is checked before method dispatch, so an opted-out request keeps its raw body
        // or query.
        if (request.header("Encrypt") == "false") {
            return chain.proceed(request)
        }

        return when {
            request.method.equals("POST", true) -> encryptPostData(chain, request)
            request.method.equals("GET", true) -> encryptGetData(chain, request)
            else -> chain.proceed(request)
        }
    }

    private fun encryptPostData(chain: Interceptor.Chain, request: Request): Response {
        val body = request.body ?: return chain.proceed(request)
        val url = request.url

        val buffer = Buffer()
        body.writeTo(buffer)
        val reqSB = buffer.readString(Charset.forName("UTF-8"))
        val encaps = AesUtil.encrypt(url.toString(), reqSB)

        val formBody = FormBody.Builder().apply {
            add("version", appVersion)
            add("content_data", encaps!!)
        }.build()

        return chain.proceed(
            request.newBuilder()
                .post(formBody)
                .build()
        )
    }

    private fun encryptGetData(chain: Interceptor.Chain, request: Request): Response {
        val url = request.url

        if (url.querySize > 0) {
            val paramObject = JSONObject().apply {
                // JSONObject.put overwrites, so a repeated name keeps only its last value; a=1&a=2
                // becomes {"a":"2"}.
                repeat(url.querySize) { i ->
                    put(url.queryParameterName(i), url.queryParameterValue(i))
                }
            }

            // Cutting at the first "?" drops the plain parameters, so only version and
            // content_data reach the server.
            val baseUrl = url.toString().substringBefore("?")
            val encaps = AesUtil.encrypt(url.toString(), paramObject)
            // Falls back to the original URL unchanged if the base URL cannot be parsed
            val urlBuilder = baseUrl.toHttpUrlOrNull()?.newBuilder()?.apply {
                addQueryParameter("version", appVersion)
                addQueryParameter("content_data", encaps)
            } ?: url.newBuilder()

            return chain.proceed(
                request.newBuilder()
                    .url(urlBuilder.build())
                    .build()
            )
        } else {
            return chain.proceed(request)
        }
    }
}
