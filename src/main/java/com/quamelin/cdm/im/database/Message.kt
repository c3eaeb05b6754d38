/*
 * Holds one chat message as a Room table row that can also be passed between Android components as
 * a Parcelable. A single wide set of columns covers every kind of message (text, voice, HTML card,
 * notice, media), and fields a kind does not use stay empty or zero. Computed getters turn these
 * raw columns into view visibility values, a conversation-list preview, and a resolved media Uri.
 * Some getters read global state from MsgSender and ActivityCollector, or open streams through the
 * application's content resolver. New outgoing messages come from the companion create, and the
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.quamelin.cdm.im.database

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.EncryptUtils
import com.quamelin.cdm.CQSSApplication
import com.quamelin.cdm.activity.ChatRoomActivity
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.helper.ActivityCollector
import com.quamelin.cdm.im.handler.MsgSender
import com.quamelin.cdm.im.message.MsgType
import com.quamelin.cdm.im.message.SendState
import java.io.File
import java.util.UUID
import kotlin.math.min

/**
 * msgId is the primary key, so it must be unique per row; create fills it from System.nanoTime(),
 * which is a monotonic counter rather than a wall-clock time.
 */
@Entity(tableName = "message")
data class Message
(//消息本地唯一标识
    @PrimaryKey @ColumnInfo(name = "msg_id")
    var msgId:Long,
    //会话ID
    @ColumnInfo(name = "conv_id")
    var convId:Int,
    @ColumnInfo(name = "unique_id")
    var uniqueId:String,
    //消息序号
    @ColumnInfo(name = "msg_seq")
    var msgSeq:Long,
    //消息类型
    @ColumnInfo(name = "msg_type")
    var msgType:Int,
    //发送状态
    @ColumnInfo(name = "send_state")
    var sendState:Int,
    //是否已读
    @ColumnInfo(name = "has_read")
    var hasRead:Byte,
    //消息发送时的毫秒时间戳
    @ColumnInfo(name = "send_time")
    var sendTime:Long,
    //消息发送用户ID
    @ColumnInfo(name = "sender_id")
    var senderId:String,
    //消息发送用户名
    @ColumnInfo(name = "sender_name")
    var senderName:String,
    //消息发送用户头像
    @ColumnInfo(name = "sender_avatar")
    var senderAvatar:String,

    //文本消息内容
    @ColumnInfo(name = "text_content")
    var textContent:String,
    //语音消息时长
    @ColumnInfo(name = "voice_time")
    var voiceDuration:Int,

    //NormalHTMLMsg处理
    @ColumnInfo(name = "html_main_title")
    var htmlMainTitle:String,
    @ColumnInfo(name = "html_sub_title")
    var htmlSubTitle:String,
    @ColumnInfo(name = "html_logo_url")
    var htmlLogoUrl:String,
    @ColumnInfo(name = "html_open_url")
    var htmlOpenUrl:String,

    //未知消息
    @ColumnInfo(name = "unknown_msg")
    var unknownMsg:String,

    //公告消息
    @ColumnInfo(name = "notice_title")
    var noticeTitle:String,
    @ColumnInfo(name = "notice_name")
    var noticeName:String,
    @ColumnInfo(name = "notice_left")
    var noticeLeft:String,
    @ColumnInfo(name = "notice_right")
    var noticeRight:String,
    @ColumnInfo(name = "notice_button")
    var noticeButton:String,
    @ColumnInfo(name = "notice_open_url")
    var noticeOpenUrl:String,
    @ColumnInfo(name = "notice_icon_url")
    var noticeIconURL:String,

    //本地媒体文件Uri，语音消息，图片消息
    @ColumnInfo(name = "local_media_uri")
    var localMediaUri:String,
    //远程媒体文件Uri
    @ColumnInfo(name = "remote_media_uri")
    var remoteMediaUri:String,
    //网络图片文件Uri
    @ColumnInfo(name = "media_thumbnail")
    var mediaThumbnail:String):Parcelable
{
    //语音是否已读
    @ColumnInfo(name = "voice_read")
    var voiceRead:Boolean=false
    // voiceRead is declared in the class body, so it is still a Room column but is left out of the
    // data-class equals, copy and toString, and it is not written to the parcel.
    fun voiceVisibility():Int=if (voiceRead)View.INVISIBLE else View.VISIBLE
    //发送中状态
    fun sendingVisibility():Int=if (sendState==SendState.SENDING)View.VISIBLE else View.INVISIBLE
    //发送失败状态
    fun warningVisibility():Int=if(sendState==SendState.FAILURE)View.VISIBLE else View.INVISIBLE

    //如果当前消息是在会话阅读状态，返回1；否则返回0
    val isOnReading:Int get()
    {
        // Both conditions must hold: the message belongs to the conversation MsgSender currently
        // holds, and the topmost activity is a ChatRoomActivity; a matching convId with the chat
        // screen in the background still gives 0.
        return if (convId==MsgSender.convId&&ActivityCollector.queryTopActivity()is ChatRoomActivity)
            1
        else 0
    }

    //按语音秒数补全角空格，最多8个
    fun getShowVoiceText(isSender:Boolean):String
    {
        // Integer division drops the fraction, so 3500 ms gives "3s" padded with three full-width
        // spaces; 20000 ms is capped at eight spaces, and anything under 1000 ms gives "0s" with
        // no padding.
        val seconds=voiceDuration/1000
        val s= StringBuilder("${seconds}s")
        // For the sender the padding goes in front, for the receiver it goes after, so the seconds
        // label sits at the outer edge of the bubble.
        if (isSender) {
            for (i in 0 until min(seconds, 8))
                s.insert(0, "　")
        }else{
            for (i in 0 until min(seconds, 8))
                s.append("　")

        }
        return s.toString()
    }

    // Builds the one-line preview: ORDER, SUBSCRIBE and POINTS all show noticeTitle under a system
    // prefix, SYSTEM shows textContent, and any type not listed falls to the unknown-message
    // label.
    val showConvText:String get()=
        when(msgType){
            MsgType.TEXT->"$senderName:$textContent"
            MsgType.VOICE->"$senderName:[语音]"
            MsgType.IMAGE->"$senderName:[图片]"
            MsgType.SYSTEM->"[系统消息]:$textContent"
            MsgType.HTML->"$senderName:$htmlMainTitle"
            MsgType.ORDER->"[系统消息]:$noticeTitle"
            MsgType.SUBSCRIBE->"[系统消息]:$noticeTitle"
            MsgType.VIDEO->"$senderName:[视频]"
            MsgType.POINTS->"[系统消息]:$noticeTitle"
            else->"$senderName:[未知消息]"
        }


    //返回的码为本地文件Uri或远程文件Uri
    val mediaUri:String get()
    {
        // Resolution order: a file Uri is used only if the file exists; a content Uri is used only
        // if it opens to a non-null stream; any other scheme, including the null scheme of an
        // empty string, falls through to the final return of remoteMediaUri.
        try {
            val local=Uri.parse(localMediaUri)
            if(local.scheme.equals("file",true)){
                return if(File(local.path?:"").exists())
                    localMediaUri
                else
                    remoteMediaUri
            }else if(local.scheme.equals("content",true)){
                //能打开则使用本地Uri
                val ins=CQSSApplication.context.contentResolver.openInputStream(local)
                // The stream is opened only to probe that the Uri is readable, and use closes it
                // at once.
                ins?.use {
                    return localMediaUri
                }?:return  remoteMediaUri
            }
        }catch (e:Exception){
            //解析或打开失败
            return remoteMediaUri
        }
        return remoteMediaUri
    }

    //返回媒体文件的大小
    val fileSize:Int get()
    {
        // Only localMediaUri is measured and the remote Uri is never consulted; the whole stream
        // is read into memory just to count its bytes.
        try {
            val uri=Uri.parse(localMediaUri)
            val ins=CQSSApplication.context.contentResolver.openInputStream(uri)
            ins?.use {
                // The size is the number of bytes the opened stream yields. It is 0 when the
                // stream is null or any step throws.
                return it.readBytes().size
            }?:return 0
        }catch (e:Exception){
            return 0
        }
    }

    val fileType:String get()
    {
        // Types other than these four, such as HTML or notice messages, map to an empty string.
        return when(msgType)
        {
            MsgType.VOICE->"voice"
            MsgType.TEXT->"text"
            MsgType.IMAGE->"image"
            MsgType.VIDEO->"video"
            else->""
        }
    }

    val indicator:String get()
    {
        // The value is the MD5 hex digest of the local Uri string, so messages that share a
        // localMediaUri share an indicator.
        return EncryptUtils.encryptMD5ToString(localMediaUri)
    }

    // Fills every primary-constructor column with zero or an empty string; create starts from this
    // blank row.
    constructor():this(0L
        ,0
        ,""
        ,0L
        ,0
        ,0
        ,0
        ,0L
        ,""
        ,""
        ,""
        ,""
        ,0
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,""
        ,"")

    // Reads in exactly the order writeToParcel writes; each !! throws if a string slot comes back
    // null, and voiceRead is not restored, so it stays false.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    // Any column added, removed or reordered here must change the parcel constructor in the same
    // way, or fields will be read into the wrong slots.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(msgId)
        parcel.writeInt(convId)
        parcel.writeString(uniqueId)
        parcel.writeLong(msgSeq)
        parcel.writeInt(msgType)
        parcel.writeInt(sendState)
        parcel.writeByte(hasRead)
        parcel.writeLong(sendTime)
        parcel.writeString(senderId)
        parcel.writeString(senderName)
        parcel.writeString(senderAvatar)
        parcel.writeString(textContent)
        parcel.writeInt(voiceDuration)
        parcel.writeString(htmlMainTitle)
        parcel.writeString(htmlSubTitle)
        parcel.writeString(htmlLogoUrl)
        parcel.writeString(htmlOpenUrl)
        parcel.writeString(unknownMsg)
        parcel.writeString(noticeTitle)
        parcel.writeString(noticeName)
        parcel.writeString(noticeLeft)
        parcel.writeString(noticeRight)
        parcel.writeString(noticeButton)
        parcel.writeString(noticeOpenUrl)
        parcel.writeString(noticeIconURL)
        parcel.writeString(localMediaUri)
        parcel.writeString(remoteMediaUri)
        parcel.writeString(mediaThumbnail)
    }

    override fun describeContents(): Int {
       return 0
    }

    // create stamps only identity, state, sender and time; msgType and the content fields stay at
    // their blank defaults for the caller to fill.
    companion object {
        @JvmStatic
        fun create(userInfo:UserInfo?):Message
        {
            val message=Message()
            // Starting in SENDING makes sendingVisibility show the progress view until the state
            // is changed.
            message.sendState = SendState.SENDING
            message.msgId = System.nanoTime()
            message.convId = MsgSender.convId
            // A null userInfo leaves all three sender fields as empty strings instead of failing.
            message.senderId = userInfo?.imUserId ?: ""
            message.senderName = userInfo?.name ?: ""
            message.senderAvatar = userInfo?.avatarUrl ?: ""
            message.sendTime = System.currentTimeMillis()
            message.uniqueId = UUID.randomUUID().toString()
            return message
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
