/*
 * Retrofit endpoints for IM uploads: the raw media upload opts out of encryption through its
 * header, while the confirm call goes through both interceptors.
 */
package com.quamelin.cdm.im.network

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ImApi {
    @Headers("Encrypt:false")
    @POST("index/upload/uploadhandle")
    suspend fun uploadMediaFile(
        @Body requestBody: RequestBody,
    ): UploadResponse

    @Headers("Encrypt:true")
    @POST("index/upload/uploadhandleend")
    suspend fun uploadFileConfirm(
        @Body body: Map<String, String>,
    ): ConfirmResponse<UploadResponse?>
}
