/*
 * Generic reply envelope with a status code, an optional message and an optional payload.
 */
package com.quamelin.cdm.im.network

data class ConfirmResponse<T>(
    val status: Int,
    val msg: String?,
    val data: T?
)
