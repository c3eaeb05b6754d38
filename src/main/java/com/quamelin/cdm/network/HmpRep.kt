/*
 * Builds form-encoded POST requests for account, password-reset, profile, device-binding, CGM and
 * delivery calls, and passes each one to a shared OkHttpManager client that reports back through
 * the caller's ResultCallback. Calls tied to a signed-in user first read the newest UserInfo row
 * from LitePal and copy its login name and token into the form. When no such row exists, these
 * calls return without sending anything, so the callback is never invoked. Registration, login,
 * update checks, the reset calls and hardware reporting do not need a stored user. Each method
 * builds its own map, so no request state is shared between calls.
 */
package com.quamelin.cdm.network

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.helper.deviceUuid
import com.google.gson.JsonObject
import org.litepal.LitePal
import java.io.File
import java.util.HashMap

object HmpRep {

    /**
     * Obtained once when the object is first used, so every method here posts through the same
     * OkHttpManager instance.
     */
    private val okHttpClient = OkHttpManager.getInstance()

    /**
     * 注册的时候发送短信验证码
     */
    @JvmStatic
    fun <T> smsCode(
        phone: String?,
        resultCallback: ResultCallback<T>?
    ) {
        // The phone number is the only field sent. A null phone is put into the map as it is.
        val map: MutableMap<String, String?> = HashMap()
        map["reg_mobile"] = phone
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=userRegistrationSendSMS",
            map,
            resultCallback
        )
    }

    /**
     * 获取检查软件更新
     */
    @JvmStatic
    fun <T> checkUpdate(resultCallback: ResultCallback<T>?) {
        val map: MutableMap<String, String?> = HashMap()
        // channel and sw_version are fixed literals. The same sw_version literal appears in
        // checkUpdate, serviceBind, signUp, login and getAboutCompany, so all five must be changed
        // together.
        map["channel"] = "shenshang"
        map["sw_version"] = "5.4.7"
        // Brand and model are joined with no separator, so brand B and model M give BM. login
        // joins them with a space and gives B M, so the server receives both forms.
        map["device"] = Build.BRAND + Build.MODEL
        map["os_version"] = "android-" + Build.VERSION.RELEASE
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=checkSWVersion",
            map,
            resultCallback
        )
    }

    /**
     * 用户自己找后台绑定设备的时候用
     */
    @JvmStatic
    fun <T> serviceBind(
        inviteCode: String,
        resultCallback: ResultCallback<T>?
    ) {
        // Without a stored user, the method returns silently and resultCallback is never called,
        // so a caller waiting on it gets no response.
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String, String?> = HashMap()
            map["bind_username"] = userInfo.loginName
            // The invite code is sent unchanged; no format check is done before posting.
            map["bind_activation_code"] = inviteCode
            map["device"] = Build.BRAND + Build.MODEL
            map["sw_version"] = "5.4.7"
            map["os_version"] = "android-" + Build.VERSION.RELEASE
            // device_uuid is the MD5 hex string of the Android ID. login takes its device_uuid
            // from deviceUuid instead.
            map["device_uuid"] = EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID())
            okHttpClient.postFormAsync(
                "https://api.service.example/hmp/index.php?option=com_apiv5&task=userBindActivation",
                map,
                resultCallback
            )
        }
    }

    /**
     * 注册
     */
    @JvmStatic
    fun <T> signUp(
        smsCode: String?,
        userName: String?,
        passWord: String?,
        resultCallback: ResultCallback<T>?
    ) {
        // The userName argument is sent under reg_mobile, the same key smsCode uses for the phone.
        // The password is posted as given, with no hashing in this method.
        val map: MutableMap<String, String?> = HashMap()
        map["reg_code"] = smsCode
        map["reg_mobile"] = userName
        map["reg_password"] = passWord
        map["sw_version"] = "5.4.7"
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=userRegistrationUnActivation",
            map,
            resultCallback
        )
    }

    /**
     * 注销账号
     */
    @JvmStatic
    fun <T> cancelAccount(
        password: String?,
        personalId: String?,
        resultCallback: ResultCallback<T>?
    ) {
        // Sends the stored token along with the password and personal_id the caller supplies. The
        // stored UserInfo row is not changed here, whatever the server answers.
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            map["password"] = password
            map["personal_id"] = personalId
            okHttpClient.postFormAsync(
                "https://api.service.example/hmp/index.php?option=com_apiv5&task=userLogoff",
                map,
                resultCallback
            )
        }
    }

    /**
     * 登录
     */
    @JvmStatic
    fun <T> login(
        username: String?,
        password: String?,
        resultCallback: ResultCallback<T>?
    ) {
        // Needs no stored user: the credentials come from the caller, and nothing from the
        // response is written back by this method.
        val map: MutableMap<String, String?> = HashMap()
        map["username"] = username
        map["password"] = password
        // This device_uuid comes from deviceUuid, not from the MD5 of the Android ID used by
        // serviceBind and postHardwareInfo.
        map["device_uuid"] = deviceUuid
        map["sw_version"] = "5.4.7"
        map["device"] = Build.BRAND + " " + Build.MODEL
        map["os_version"] = "android-" + Build.VERSION.RELEASE
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=userLogin",
            map,
            resultCallback
        )
    }

    /**
     * 退出登录
     */
    @JvmStatic
    fun <T> userLogout(resultCallback: ResultCallback<T>?) {
        // Unlike the other signed-in calls, this one also sends the stored userId alongside the
        // login name and token.
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String, String?> = HashMap()
            map["userid"] = userInfo.userId
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            okHttpClient.postFormAsync(
                "https://api.service.example/hmp/index.php?option=com_apiv5&task=userLogout",
                map,
                resultCallback
            )
        }
    }

    /**
     * 忘记密码时 验证账号是否存在
     */
    @JvmStatic
    fun <T> verifyAccount(name: String?, resultCallback: ResultCallback<T>?) {
        // verifyAccount, verifySmsCode, verifyIdCode and resetPwd each send the username the
        // caller passes, not a stored one, because none of them reads UserInfo.
        val map: MutableMap<String, String?> = HashMap()
        map["username"] = name
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=userPwdResetcheckusername",
            map,
            resultCallback
        )
    }

    /**
     * 获取短信验证码
     */
    @JvmStatic
    fun <T> verifySmsCode(name: String?, smsCode: String, resultCallback: ResultCallback<T>?) {
        val map: MutableMap<String?, String?> = HashMap()
        map["username"] = name
        map["sms_code"] = smsCode
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=userPwdResetRequestCode",
            map,
            resultCallback
        )
    }

    /**
     * 验证身份证的有效性
     */
    @JvmStatic
    fun <T> verifyIdCode(name: String?, idCode: String, resultCallback: ResultCallback<T>?) {
        val map: MutableMap<String?, String?> = HashMap()
        map["username"] = name
        map["personal_id"] = idCode
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=userPwdResetRequest",
            map,
            resultCallback
        )
    }

    /**
     * 忘记密码时 重置密码
     */
    @JvmStatic
    fun <T> resetPwd(identifyInfo: JsonObject, resultCallback: ResultCallback<T>?) {
        // identifyInfo must hold values under timestamp, username, personal_id, rand_str,
        // access_key and password. A missing key makes the Gson lookup return null, and asString
        // then throws before any request is made.
        val map: MutableMap<String?, String?> = HashMap()
        map["timestamp"] = identifyInfo["timestamp"].asString
        map["username"] = identifyInfo["username"].asString
        map["personal_id"] = identifyInfo["personal_id"].asString
        map["rand_str"] = identifyInfo["rand_str"].asString
        map["access_key"] = identifyInfo["access_key"].asString
        map["password"] = identifyInfo["password"].asString
        // repeat_password is filled from the same password field, so the two values always match.
        map["repeat_password"] = identifyInfo["password"].asString
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=userPwdResetHandling",
            map,
            resultCallback
        )
    }

    /**
     * 修改密码
     */
    @JvmStatic
    fun <T> modifyPwd(nowPwd: String?, newPwd: String?, resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            // Both the current and new passwords are sent as given; whether they differ is not
            // checked here.
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            map["now_password"] = nowPwd
            map["new_password"] = newPwd
            okHttpClient.postFormAsync(
                "https://api.service.example/hmp/index.php?option=com_apiv5&task=userModifyPwd",
                map,
                resultCallback
            )
        }
    }

    /**
     * 获取个人资料界面
     */
    @JvmStatic
    fun <T> getUserProfile(resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            okHttpClient.postFormAsync(
                "https://api.service.example/hmp/index.php?option=com_apiv5&task=getUserProfileNew",
                map,
                resultCallback
            )
        }
    }

    /**
     * 上传头像修改个人资料
     */
    @JvmStatic
    fun <T> modifyUserProfile(file: File?, resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            // username and token are posted together with the file, which is sent under the part
            // name avatar. A null file is passed on as it is.
            val map = HashMap<String, String>()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            okHttpClient.postMultipartZipAsync(
                "https://api.service.example/hmp/index.php?option=com_apiv5&task=modifyUserProfile", "avatar", file,
                map, resultCallback
            )
        }
    }

    /**
     * 获取关于CDM界面的信息
     */
    @JvmStatic
    fun <T> getAboutCompany(resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            // Sends the same version, OS and brand-plus-model values as checkUpdate, in addition
            // to the stored name and token.
            map["sw_version"] = "5.4.7"
            map["os_version"] = "android-" + Build.VERSION.RELEASE
            map["device"] = Build.BRAND + Build.MODEL
            okHttpClient.postFormAsync(
                "https://api.service.example/hmp/index.php?option=com_apiv5&task=aboutCDMmenu",
                map,
                resultCallback
            )
        }
    }

    /**
     * 向服务器上传硬件信息
     */
    @JvmStatic
    fun <T> postHardwareInfo(deviceToken: String?, resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        // Runs whether or not a user is stored; userInfo is read only to fill is_login, and no
        // username or token is sent.
        val map: MutableMap<String?, String?> = HashMap()
        map["device_token"] = deviceToken
        map["device_manufacturer_code"] = DeviceUtils.getManufacturer()
        map["device_uuid"] = EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID())
        // is_login is the text true only when a row exists and its isLogin is set. No row gives
        // false, and a row with isLogin false also gives false.
        map["is_login"] = (userInfo != null && userInfo.isLogin).toString()
        okHttpClient.postFormAsync(
            "https://api.service.example/hmp/index.php?option=com_apiv5&task=postUserDeviceInfo",
            map,
            resultCallback
        )
    }

    /**
     * 获取CGM设备列表
     */
    @JvmStatic
    fun <T> getCgmDeviceList(resultCallback: ResultCallback<T>?) {
        // From here on, the CGM and delivery calls post to a different base path than the account
        // calls. The stored name and token are their only identity fields.
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            okHttpClient.postFormAsync(
                "https://api.service.example/cdm/index.php?option=com_apiv5&view=appdkd&task=getCGMBindList",
                map,
                resultCallback
            )
        }
    }

    /**
     * CGM 激活步骤
     */
    @JvmStatic
    fun <T> getCgmActivateStep(resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            okHttpClient.postFormAsync(
                "https://api.service.example/cdm/index.php?option=com_apiv5&view=appdkd&task=activateCgmStep",
                map,
                resultCallback
            )
        }
    }

    /**
     * 绑定CGM设备
     */
    @JvmStatic
    fun <T> bindCgmDevice(deviceCode: String, resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            // bindCgmDevice and unBindCgmDevice send the same three fields and differ only in the
            // task they request.
            map["device_code"] = deviceCode
            okHttpClient.postFormAsync(
                "https://api.service.example/cdm/index.php?option=com_apiv5&view=appdkd&task=activateCgmByDevicecode",
                map,
                resultCallback
            )
        }
    }

    /**
     * 解绑CGM设备
     */
    @JvmStatic
    fun <T> unBindCgmDevice(deviceCode: String, resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            map["device_code"] = deviceCode
            okHttpClient.postFormAsync(
                "https://api.service.example/cdm/index.php?option=com_apiv5&view=appdkd&task=cancelcgmbind",
                map,
                resultCallback
            )
        }
    }

    /**
     * 获取设备配送信息
     */
    @JvmStatic
    fun <T> getTransportInfo(resultCallback: ResultCallback<T>?) {
        // getTransportInfo and getDeviceArrivedInfo send identical forms of name and token and
        // differ only in the task they request.
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            okHttpClient.postFormAsync(
                "https://api.service.example/cdm/index.php?option=com_apiv5&view=appservice&task=getOrderExpressInfo",
                map,
                resultCallback
            )
        }
    }

    /**
     * 获取设备送达信息
     */
    @JvmStatic
    fun <T> getDeviceArrivedInfo(resultCallback: ResultCallback<T>?) {
        val userInfo = LitePal.findLast(UserInfo::class.java)
        if (userInfo != null) {
            val map: MutableMap<String?, String?> = HashMap()
            map["username"] = userInfo.loginName
            map["token"] = userInfo.token
            okHttpClient.postFormAsync(
                "https://api.service.example/cdm/index.php?option=com_apiv5&view=appservice&task=getOrderExpressComplete",
                map,
                resultCallback
            )
        }
    }

}
