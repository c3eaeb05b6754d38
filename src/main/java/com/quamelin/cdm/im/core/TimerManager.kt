/*
 * Keeps one resend timer per outgoing TCP message, stored in a concurrent map keyed by the
 * header's identify value. Each timer resends its message through NettyClient every
 * RESEND_INTERVAL. After RESEND_COUNT resends it removes itself and marks a Message body as failed
 * in the database. removeTcpMsg stops and drops one timer. cancelAllTimer does that for every
 * timer on a background thread and also marks their Message bodies failed.
 */
package com.quamelin.cdm.im.core

import com.quamelin.cdm.helper.msgDao
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.handler.TcpHeader
import com.quamelin.cdm.im.message.SendState
import com.quamelin.cdm.im.message.TcpMessage
import com.orhanobut.logger.Logger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import org.jetbrains.anko.doAsync

object TimerManager {

    const val RESEND_COUNT = 3
    const val RESEND_INTERVAL = 60 * 100L  //重发消息间隔6秒

    /**
     * Timer threads, the caller of cancelAllTimer and other callers all touch this map, so it is
     * concurrent. It holds one entry per identify value.
     */
    internal val timeoutTimerMap = ConcurrentHashMap<Int, TimeoutTimer>()

    //添加消息
    fun addTcpMsg(tcpMsg: TcpMessage): TcpMessage {
        val msgId = tcpMsg.header.identify
        timeoutTimerMap[msgId] = TimeoutTimer(tcpMsg)
        return tcpMsg
    }

    /**
     * Returns null when no timer is registered for that identify.
     */
    fun removeTcpMsg(header: TcpHeader): TcpMessage? {
        val timer = timeoutTimerMap.remove(header.identify)
        val tcpMsg = timer?.tcpMsg
        timer?.cancel()
        return tcpMsg
    }

    fun cancelAllTimer() {
        doAsync {
            val keyIterator = timeoutTimerMap.keys.iterator()
            while (keyIterator.hasNext()) {
                // A key that removeTcpMsg already took meanwhile yields null here and is skipped.
                val timer = timeoutTimerMap.remove(keyIterator.next())
                timer?.apply {
                    if (timer.tcpMsg.body is Message) {
                        val msg = timer.tcpMsg.body as Message
                        msg.sendState = SendState.FAILURE
                        msgDao.updateItem(timer.tcpMsg.body as Message)
                    }
                    cancel()
                }
            }
        }
    }

    class TimeoutTimer(val tcpMsg: TcpMessage) : Timer() {
        private var resendCount = 0
        init {
            schedule(object : TimerTask() {
                override fun run() {
                    try {
                        // With RESEND_COUNT 3 and a 6000 ms period, the ticks at 6, 12 and 18 s
                        // resend. The tick at 24 s sees a count of 4 and gives up.
                        resendCount++
                        if (resendCount > RESEND_COUNT) {
                            // This cancels the very timer running the task, so no later tick
                            // follows.
                            removeTcpMsg(tcpMsg.header)
                            if (tcpMsg.body is Message) {
                                msgDao.updateItem(SendState.FAILURE, (tcpMsg.body as Message).uniqueId)
                                Logger.d("通知应用层消息发送失败：msgId：${tcpMsg.header}")
                            }
                        } else {
                            val tcpMsgTemp = tcpMsg
                            tcpMsgTemp.adjustTime()
                            NettyClient.sendTcpMsg(tcpMsgTemp, isJoinTimer = false)
                            Logger.d("第${resendCount}次重发消息：msgId：${tcpMsg.header}")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, RESEND_INTERVAL, RESEND_INTERVAL)
        }
    }
}
