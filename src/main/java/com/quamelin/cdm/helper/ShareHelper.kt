package com.quamelin.cdm.helper

import android.util.Base64
import com.quamelin.cdm.CQSSApplication
import com.quamelin.cdm.utils.common.MobilUtil
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ShareHelper {

    private val wxApi: IWXAPI =
        WXAPIFactory.createWXAPI(CQSSApplication.context, "YOUR_WX_APP_ID", false)

    /** Without the WeChat client nothing can be sent, so the user is told, as WxPay does. */
    private fun send(req: BaseReq) {
        if (wxApi.isWXAppInstalled) wxApi.sendReq(req) else Toaster.showShort("请安装微信客户端！")
    }

    /**
     * Share mini-program
     *
     * @param path Path in the mini-program
     * @param userName ID of the mini-program
     */
    @JvmStatic
    fun shareMiniProgram(
        path: String?, userName: String?
    ) {
        val req = WXLaunchMiniProgram.Req()
        req.path = path
        req.userName = userName
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        // Always opens the release build of the mini-program.
        send(req)
    }

    /**
     * Share plain text
     *
     * @param text Text content
     */
    @JvmStatic
    fun shareTextToWeChat(text: String) {
        // Any failure is only printed; callers get no signal that nothing was sent.
        try {
            // Initialize a WXTextObject object and fill in the text string
            val textObj = WXTextObject(text)

            // Use the WXTextObject object to initialize a WXMediaMessage object
            val msg = WXMediaMessage(textObj)
            msg.description = text
            // Construct a Req
            val req = SendMessageToWX.Req()
            // Prefix plus current millis tags each request; two shares in the same millisecond get
            // the same tag.
            req.transaction = "text" + System.currentTimeMillis()
            req.scene = SendMessageToWX.Req.WXSceneSession // Share to the current session
            req.message = msg
            send(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 分享图片
     */
    @JvmStatic
    fun shareImageToWeChat(imageData: String, thumbData: String) {
        try {
            //bitmap不能直接添加到消息里面，需要将bitmap转变成字节数组
            val bitmap = MobilUtil.stringToBitmap(getSplitData(imageData))
            //初始化WXImageObject对象,准备传输图片信息
            val imageObject = WXImageObject(bitmap)
            //释放内存
            bitmap!!.recycle()
            //初始化WXMediaMessage，准备传输承载着图片的WXImageObject
            val msg = WXMediaMessage(imageObject)
            // The thumbnail must be Base64 after prefix stripping; malformed input throws
            // IllegalArgumentException, which the catch below swallows.
            val thumb = Base64.decode(getSplitData(thumbData), Base64.DEFAULT)
            msg.thumbData = thumb
            //初始化SendMessageToWX.Req并进行发送
            val req = SendMessageToWX.Req()
            req.transaction = "img" + System.currentTimeMillis()
            req.scene = SendMessageToWX.Req.WXSceneSession
            req.message = msg
            send(req)
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.showShort("图片分享失败")
        }
    }

    data class ShareImage(val image: String, val thumbImage: String)

    /**
     * Share URL
     *
     * @param url Link address, like "http://www.qq.com"
     */
    @JvmStatic
    fun shareUrlToWeChat(
        url: String, title: String, thumbData: String, description: String
    ) {
        try {
            // Initialize a WXWebpageObject and set url
            val webpage = WXWebpageObject(url)

            // Initialize a WXMediaMessage object by using the webpage object as the media object, and fill in the title and description
            val msg = WXMediaMessage(webpage)
            msg.title = title
            msg.description = description

            val thumb = Base64.decode(getSplitData(thumbData), Base64.DEFAULT)
            msg.thumbData = thumb

            // Construct a Req
            val req = SendMessageToWX.Req()
            req.transaction = "webpage" + System.currentTimeMillis()
            req.scene = SendMessageToWX.Req.WXSceneSession
            req.message = msg
            send(req)
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.showShort("分享失败")
        }
    }

    data class ShareUrl(
        val url: String,
        val title: String,
        val thumbImage: String,
        val description: String
    )


    /**
     * Strips a data-URI prefix such as "data:image/png;base64,", keeping the text after the first
     * comma; input without a comma is returned unchanged.
     */
    private fun getSplitData(thumbData: String): String {
        return if (thumbData.contains(",")) thumbData.split(",")[1] else thumbData
    }

}
