/*
 * A shared observable that holds the connection state as one of the three codes below.
 */
package com.quamelin.cdm.im.handler

import androidx.lifecycle.MutableLiveData

object ConnectStatus : MutableLiveData<Int>() {
    const val CONNECTING = 0
    const val CONNECTED = 1
    const val IDLE = 2
}
