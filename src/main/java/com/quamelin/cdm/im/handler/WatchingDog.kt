/*
 * A Netty handler that asks NettyClient to reconnect when the channel goes inactive. It does this
 * only if the most recently stored UserInfo record is marked as logged in.
 */
package com.quamelin.cdm.im.handler

import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.im.core.NettyClient
import com.orhanobut.logger.Logger
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import org.litepal.LitePal

class WatchingDog : ChannelInboundHandlerAdapter() {
    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        // Reads the login state from the database on every disconnect, so a logged-out user gets
        // no reconnect.
        val loginInfo = LitePal.findLast(UserInfo::class.java)
        if (null != loginInfo && loginInfo.isLogin) {
            NettyClient.maintainServer()
            Logger.d("网络不稳定，重新连接")
        }
    }
}
