/*
 * Holds compile-time string constants for app ids, keys and secrets that other code reads by name.
 */
package com.quamelin.cdm.helper

object AppConstant {

    const val WX_ID = "YOUR_WX_APP_ID"

    const val OPPO_KEY = "YOUR_OPPO_KEY"
    const val OPPO_SECRET = "YOUR_OPPO_SECRET"

    const val XM_ID = "YOUR_XM_APP_ID"
    const val XM_KEY = "YOUR_XM_APP_KEY"

    const val CGM_KEY = "YOUR_CGM_API_KEY"

}
