/*
 * Codes for a message's sendState. convertSendingMsg turns SENDING into FAILURE.
 */
package com.quamelin.cdm.im.message

object SendState {
    const val SENDING = 1
    const val ARRIVED = 2
    const val FAILURE = 3
}
