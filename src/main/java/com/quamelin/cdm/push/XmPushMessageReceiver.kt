/*
 * Receives Xiaomi MiPush callbacks and keeps what they report in instance fields. Message
 * callbacks record the content and one target. Command callbacks record their arguments only when
 * resultCode is 0. Only onReceiveRegisterResult passes anything outside this class: it saves the
 * MiPush id as the app's push token on devices whose manufacturer is none of OPPO, VIVO or HUAWEI.
 * On those three brands, only their own channel's receiver saves a token.
 */
package com.quamelin.cdm.push

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.quamelin.cdm.helper.setPushToken
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import java.util.Locale

class XmPushMessageReceiver : PushMessageReceiver() {
    private var mRegId: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mAlias: String? = null
    private var mTopic: String? = null
    private val mResultCode: Long = -1
    private var mReason: String? = null
    private var mCommand: String? = null
    private var mMessage: String? = null
    private var mUserAccount: String? = null

    /**
     * Stores the content and only the first non-empty of topic, alias and user account, checked in
     * that order, so the other two fields keep earlier values. The two notification callbacks
     * below apply the same rule.
     */
    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    /**
     * Arguments are read by index only when present, so a short or null list gives null. Each
     * listed command updates state only on resultCode 0. set-alias and unset-alias both store the
     * first argument in mAlias, and accept-time stores the first and second arguments as start and
     * end time. Other commands are ignored.
     */
    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val arguments = message.commandArguments
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmdArg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        } else if ("set-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("unset-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("subscribe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("unsubscibe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("accept-time" == command) {
            if (message.resultCode == 0L) {
                mStartTime = cmdArg1
                mEndTime = cmdArg2
            }
        }
    }

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val arguments = message.commandArguments
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmdArg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        // Only a successful register result saves anything. For example, resultCode 0 with
        // arguments [id] on a Xiaomi phone stores id in mRegId and as the push token, while the
        // same result on an OPPO phone changes nothing.
        if ("register" == command) {
            if (message.resultCode == 0L) {
                // Other vendors register their tokens through their own push channels
                if (DeviceUtils.getManufacturer().uppercase(Locale.ROOT) !in arrayOf("OPPO","VIVO","HUAWEI")) {
                    mRegId = cmdArg1
                    if (mRegId != null) setPushToken(mRegId!!)
                    println("xiaomi:${mRegId}")
                }
            }
        }
    }
}
