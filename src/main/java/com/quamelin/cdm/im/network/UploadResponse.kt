package com.quamelin.cdm.im.network

/**
 * Upload result with a numeric code, plus an optional file URL and message.
 */
data class UploadResponse(
    val code: Int,
    val url: String?,
    val message: String?
)
