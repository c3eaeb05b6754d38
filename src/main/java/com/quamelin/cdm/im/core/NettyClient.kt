/*
 * Holds the single client TCP connection to the IM server and retries it when a connect fails.
 * connectServer claims a slot through claimConnect, starts a Bootstrap connect, publishes the
 * channel on success and on failure schedules itself again after CONNECT_INTERVAL. A generation
 * counter, bumped only by disConnect, makes stale connect callbacks close their channel and stop
 * retrying. sendTcpMsg writes through whichever channel is currently published, and every new
 * channel gets the encoder, decoder, idle-detection and handler pipeline built in init.
 * ConnectStatus receives 0 while connecting or after a failure and 1 once connected.
 */
package com.quamelin.cdm.im.core

import com.quamelin.cdm.im.handler.ConnectStatus
import com.quamelin.cdm.im.handler.HeartHandler
import com.quamelin.cdm.im.handler.TcpHandler
import com.quamelin.cdm.im.handler.WatchingDog
import com.quamelin.cdm.im.message.TcpMessage
import com.orhanobut.logger.Logger

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoop
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.timeout.IdleStateHandler

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

object NettyClient {
    // -Dcdm.im.host points the client at another IM server, e.g. the local one.
    private val inetHost = System.getProperty("cdm.im.host", "203.0.113.10")
    private const val inetPort = 7373

    /**
     * Idle thresholds in milliseconds for IdleStateHandler: 24000 ms without a read or 8000 ms
     * without a write raises an idle event.
     */
    private const val READ_INTERVAL = 24000L
    private const val WRITE_INTERVAL = 8000L
    private const val CONNECT_INTERVAL = 3000L
    private const val CONNECT_TIMEOUT = 10000
    private val bootstrap: Bootstrap
    /**
     * Set only after a successful connect of the current generation and cleared only by
     * disConnect; resetConnect closes it but keeps the reference.
     */
    @Volatile private var channel: Channel? = null
    /**
     * Incremented by disConnect so that any connect attempt or retry started earlier is treated as
     * stale.
     */
    @Volatile private var generation = 0L
    /**
     * Read and written only inside synchronized(NettyClient), so it needs no volatile.
     */
    private var connecting = false

    private fun claimConnect(): Long = synchronized(this) {
        // Returns -1 to mean skip; otherwise marks an attempt in flight and returns the generation
        // it belongs to, for example 0 before any disConnect.
        if (channel?.isActive == true || connecting) -1L else { connecting = true; generation }
    }

    /**
     * 客户端发送消息
     * @param tcpMessage 消息
     * @param isJoinTimer 是否加入重发到期器
     * @param listener 发送消息监听
     */
    @JvmStatic fun sendTcpMsg(
        tcpMessage: TcpMessage, isJoinTimer: Boolean = false,
        listener: ChannelFutureListener? = null
    ) {
        if (isJoinTimer) {
            // The message is registered with TimerManager before the write, even when no channel
            // exists.
            TimerManager.addTcpMsg(tcpMessage)
        }
        // With no channel the write is skipped, and the listener is never attached or called.
        val channelFuture = channel?.writeAndFlush(tcpMessage)
        listener?.apply {
            channelFuture?.addListener(this)
        }
    }

    /**
     * 连接服务端
     */
    @JvmStatic fun connectServer() {
        // Skips when the channel is active or a connect attempt is in flight. A closed but
        // uncleared channel reference still triggers a reconnect.
        val gen = claimConnect()
        if (gen >= 0L) {
            ConnectStatus.postValue(0);
            val connect = bootstrap.connect(inetHost, inetPort);
            connect.addListener(ChannelFutureListener { connectFuture ->
                //检查是否连接成功
                if (connectFuture.isSuccess) {
                    synchronized(NettyClient) {
                        // A disConnect happened during this attempt (for example, the attempt
                        // claimed 0 and generation is now 1), so the new channel is closed and not
                        // published.
                        if (gen != generation) {
                            connectFuture.channel().close()
                            return@ChannelFutureListener
                        }
                        connecting = false
                        channel = connectFuture.channel()
                    }
                    ConnectStatus.postValue(1);
                    Logger.d("连接服务端成功")
                } else {
                    synchronized(NettyClient) {
                        // A stale failure schedules no retry; disConnect has already reset
                        // connecting.
                        if (gen != generation) return@ChannelFutureListener
                        connecting = false
                    }
                    // 每隔3秒重连一次
                    val loop: EventLoop = connectFuture.channel().eventLoop()
                    // The retry is scheduled on the failed channel's event loop and re-enters
                    // connectServer, so attempts repeat every 3000 ms until one succeeds or
                    // disConnect is called.
                    loop.schedule(Runnable { if (gen == generation) connectServer() }, CONNECT_INTERVAL, TimeUnit.MILLISECONDS);
                    ConnectStatus.postValue(0)
                    Logger.d("服务端链接不上，开始重连操作...")
                }
            })
        }
    }

    /**
     * 维持服务端的连接
     */
    @JvmStatic fun maintainServer() {
        // Reconnects only after a channel has been published and not cleared by disConnect;
        // claimConnect still skips it while that channel is active.
        if (channel != null) {
            connectServer()
        }
    }

    /**
     * 重置Tcp连接。
     * @return
     */
    @JvmStatic fun resetConnect() {
        synchronized(this) {
            // Closing without clearing lets claimConnect see an inactive channel, so the next
            // connectServer or maintainServer call reconnects.
            channel?.close();
        }
    }

    /**
     * 断开Tcp连接
     */
    @JvmStatic fun disConnect() {
        synchronized(this) {
            // Bumping generation invalidates in-flight listeners and scheduled retries from
            // earlier attempts before the state is cleared.
            generation++
            connecting = false
            channel?.close()
            channel = null
        }
    }

    init {
        bootstrap = Bootstrap()
        // One event loop group serves every connection attempt, and scheduled retries run on its
        // loops.
        bootstrap.group(NioEventLoopGroup())
        bootstrap.channel(NioSocketChannel::class.java)
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true)
        bootstrap.option(ChannelOption.TCP_NODELAY, true) //不延迟，消息立即发送
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT)
        bootstrap.handler(object : ChannelInitializer<SocketChannel>() {
            // Runs for each new channel, so every connection gets its own handler instances.
            override fun initChannel(socketChannel: SocketChannel) {
                //在指定的时间内没有写事件和读事件进行处理
                val idleStateHandler = IdleStateHandler(
                    READ_INTERVAL, WRITE_INTERVAL, 0, TimeUnit.MILLISECONDS
                )
                // DataEncoder handles outbound writes; inbound data passes in order through
                // decoding, idle detection at the intervals above, then HeartHandler, WatchingDog
                // and TcpHandler.
                socketChannel.pipeline().addLast(DataEncoder());
                socketChannel.pipeline().addLast(DataDecoder())
                socketChannel.pipeline().addLast(idleStateHandler)
                socketChannel.pipeline().addLast(HeartHandler()); //检测超时传送心跳
                socketChannel.pipeline().addLast(WatchingDog());

                //处理TCP的消息
                socketChannel.pipeline().addLast(TcpHandler());
            }
        })
    }
}
