package com.quamelin.cdm.im.handler

import com.quamelin.cdm.im.core.NettyClient
import com.quamelin.cdm.im.message.CLIENT_HEART_DETECT
import com.quamelin.cdm.im.message.TcpMessage
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

class HeartHandler : ChannelInboundHandlerAdapter() {
    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        // The event goes on down the pipeline before it is handled here.
        super.userEventTriggered(ctx, evt)
        if (evt is IdleStateEvent) {
            // IdleStateEvent comes from Netty's IdleStateHandler. If nothing was written, a
            // heartbeat keeps the link alive. If nothing was read, the peer is treated as gone and
            // the channel is closed; WatchingDog then reconnects.
            if (evt.state() == IdleState.WRITER_IDLE) {
                NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_HEART_DETECT))
            } else if (evt.state() == IdleState.READER_IDLE) {
                NettyClient.resetConnect()
            }
        }
    }
}
