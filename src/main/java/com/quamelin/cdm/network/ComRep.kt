/*
 * Posts a JSON body after adding the username and token from the newest stored UserInfo row,
 * either through a callback or by blocking for a typed result; with no stored user nothing is sent
 * and the callback is never called.
 */
package com.quamelin.cdm.network

import com.quamelin.cdm.entity.UserInfo
import com.google.gson.JsonObject
import org.litepal.LitePal

object ComRep {
    @JvmStatic
    fun <T> postEncryptJsonAsync(netUrl: String?, jsonObject: JsonObject, resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            // addProperty changes the caller's object and replaces any username or token it
            // already held.
            jsonObject.addProperty("username", userInfo.loginName)
            jsonObject.addProperty("token", userInfo.token)
            OkHttpManager.getInstance().postJsonAsync(netUrl, jsonObject, resultCallback)
        }
    }

    @JvmStatic
    inline fun <reified T> postEncryptJsonSync(netUrl: String?, jsonObject: JsonObject): T? {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            jsonObject.addProperty("username", userInfo.loginName)
            jsonObject.addProperty("token", userInfo.token)
            return OkHttpManager.getInstance().postJsonSync(netUrl, jsonObject, T::class.java)
        }
        return null
    }

}
