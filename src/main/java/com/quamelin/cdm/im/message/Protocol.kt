package com.quamelin.cdm.im.message

const val PROTOCOL_VERSION = "8"

/**
 * Protocol ids fill TcpHeader.protocol, a Long. Ids above Int.MAX_VALUE, such as 2564766162, only
 * fit because they are Long, so they must never be narrowed to Int.
 */
const val ARRAY_INT_32 = 591078787L

/**
 * 握手校验
 */
const val SERVER_HAND_SHAKE = 254318137L

/**
 * client verify info
 */
const val CLIENT_VERIFY_INFO = 2564766162L

/**
 * tcp连接后后台通过校验验证后授权通过
 */
const val SERVER_PASS_VERIFY = 1668314864L


/**
 * tcp连接中给对方发送心跳包的消息
 */
const val CLIENT_HEART_DETECT = 459104481L
/**
 * This is the server's heartbeat id. CLIENT_HEART_DETECT is the one HeartHandler sends when the
 * writer is idle.
 */
const val SERVER_HEART_DETECT = 3666219370L


/**
 * 客户端向服务器发送的公共通知
 * exchange = "MsgX"
 * route_key = "MsgK.Ack"
 */
const val CLIENT_COMMON_ACK = 2194053839L

/**
 * This acknowledges a message and has its own id, separate from CLIENT_COMMON_ACK.
 */
const val CLIENT_MSG_ACK = 4046275337L


/**
 * 客户端登录阶段执行
 * exchange = "MsgX"
 * route_key = "MsgK.Bk.ReqConv"
 */
const val CLIENT_REQUEST_CONV = 555605872L


/**
 * 服务器推送过来的会话信息
 * exchange = "MsgX"
 * route_key = "MsgK.Bk.ReqConv"
 */
const val SERVER_DISPATCH_CONV = 1044417443L


/**
 * 服务器分发空闲消息队列，唯一标识service的状态以及用于区分分组使用
 * exchange = "MsgX"
 * route_key = "MsgK.Bk.TotalMsgQueue"
 */
const val SERVER_UPDATE_CONV = 676337025L

/**
 * 通知服务器客户端当前处于后台，此时会将对应的固定离线消息队列中的消息存入DB，
 * 这样在唤醒的时候就无需再次拉取diff信息，进一步优化流程
 * exchange = "MsgX"
 * route_key = "MsgK.EnterBK"
 */
const val CLIENT_ENTER_BACKGROUND = 2827504028L


/**
 * 告知服务器当前客户端处于运行状态，接收消息将直接推送，不进行存储
 * exchange = "MsgX"
 * route_key = "MsgK.EnterFG"
 */
const val CLIENT_ENTER_FOREGROUND = 3310258141L


/**
 * 请求拉取的会话信息成功执行后向服务器请求获取差异的会话
 * exchange = "MsgX"
 * route_key = "MsgK.Fg.ReqConv"
 */
const val CLIENT_PULL_DIFF_CONV = 3090970296L


/**
 * 服务器分发给客户端用于和在线消息队列&&离线消息队列比对，猜测丢失的消息，进行请求获取丢失的消息
 * exchange = "MsgX"
 * route_key = "MsgK.Fg.Conv"
 */
const val SERVER_PUSH_DIFF_CONV = 1066172002L


/**
 * 客户端校验之后持续保持连接
 * exchange = MsgX route_key = MsgK
 * **/
const val SERVER_COMMON_ACK = 395068808L


/**
 * 拉取会话信息失败的会话id列表
 * exchange = "MsgX"
 * route_key = "MsgK.Bk.ReqConv"
 */
const val SERVER_PULL_FAIL_CONV = 595929163L

/**
 * 服务器分发空闲消息队列，唯一标识service的状态以及用于区分分组使用
 * exchange = "MsgX"
 * route_key = "MsgK.Fg.UserMsgQueue"
 */
const val RECEIVE_CONV_ACK = 2984898497L


/**
 * 客户端对比本地情况拉取新会话
 * exchange = "MsgX"
 * route_key = "MsgK.Fg.ReqConv.Ack"
 */
const val CLIENT_PULL_DIFF_CONV_ACK = 3084690890L

/**
 * 客户端请求丢失消息
 * exchange = "MsgX"
 * route_key = "MsgK.Fg.ReqMsg|MsgK.Bk.ReqMsg"
 */
const val CLIENT_PULL_RANGE_MSG = 2802482169L

/**
 * 服务器推送过来的消息内容
 * exchange = "MsgX"
 * route_key = "MsgK.Conv.*"
 */
const val SERVER_PUSH_MESSAGE = 3962701235L


/**
 * 服务器丢失消息回复
 * exchange = "MsgX"
 * route_key = "MsgK.Conv.*"
 */
const val SERVER_RESP_RANGE_MSG = 4177025803L

/**
 * 用于服务器推送toast
 * 后台推送消息 -> 前台ws广播toast MsgK.Exp
 */
const val SERVER_PUSH_TOAST = 98301185L


/**
 * 客户端服务器校验后首次连接，此时会将用户校验通过后的所有用户的会话信息全量返回到前端
 * exchange = "MsgX"
 * route_key = "MsgK.AfterValidation"
 */
const val CLIENT_PULL_CONV_SUCCESS = 434284611L

/**
 * 切换账号时注销队列使用
 * exchange = ""
 * route_key = "MsgQ.{user_id}"
 */
const val CLIENT_OUT_SERVICE = 981493173L



/**
 * 请求服务器删除会话信息
 * 协议内容 [convId:需要删除的会话id 必传]
 * exchange = MsgX
 * route_key = MsgK.Fg.DelConv | MsgK.Bk.DelConv
 */
const val DELETE_CONV_ACK = 3783808873L

/**
 * 该协议为通告协议，由服务器发送
 * exchange = "MsgX"
 * route_key = "MsgK.Fg.DelConv"
 */
const val SERVER_DELETE_CONV = 396952575L


/**
 * 用于告知服务器需要删除的消息id集合
 * 协议内容 [List<Long> = msgId:需要删除的消息id集合 必传] &&  [convId:会话id 必传]
 * exchange = MsgX
 * route_key = MsgK.Fg.DelMsg | MsgK.Bk.DelMsg
 */
const val DELETE_MESSAGE_ACK = 1835496776L

/**
 * 服务器通知客户端需要删除消息
 * exchange = "MsgX"
 * route_key = "MsgK.Fg.DelMsg" && "MsgK.Bk.DelMsg"
 */
const val SERVER_DELETE_MSG = 1734100409L

/**
 * 通用json消息
 */
const val COMMON_JSON_MESSAGE = 2334085893L

/**
 * 服务器推送过来的sealed文件信息
 */
const val SERVER_SEND_CONV_MSG = 356833365L

/**
 * 发送媒体类型（语音、图片、系统、html）
 */
const val CLIENT_SEND_MEDIA = 583263343L

/**
 * 请求预发送媒体类型（语音、图片）
 */
const val CLIENT_PRE_SEND_MEDIA = 3414160520L

/**
 * 服务器预处理消息回复
 */
const val SERVER_PRE_SEND_ACK = 94323197L

/**
 * 服务器端发送媒体类型（语音、图片、系统、html）
 */
const val SERVE_SEND_MEDIA = 2826308973L

/**
 * 文本消息
 */
const val MEDIA_TYPE_TEXT = 225578187L

/**
 * 图片消息
 */
const val MEDIA_TYPE_PICTURE = 619411039L

/**
 * 视频消息
 */
const val MEDIA_TYPE_VIDEO = 1020619731L

/**
 * 语音消息
 */
const val MEDIA_TYPE_VOICE = 1857671065L

/**
 * 系统消息
 */
const val MEDIA_TYPE_SYS = 3195649084L

/**
 * html消息
 */
const val MEDIA_TYPE_HTML = 522731125L

/**
 * There is no L suffix, but the literal exceeds Int range, so Kotlin still types it as Long.
 */
const val MEDIA_TYPE_ORDER = 4025841901

/**
 * Media ids form their own wire scale. The local MsgType values 1 to 10 are a different scale and
 * must not be mixed with these ids.
 */
const val MEDIA_TYPE_UNKNOWN = 2888520193L

const val MEDIA_TYPE_SUBSCRIBE = 1304680550L

/**
 * There is no L suffix, but 3211115426 exceeds Int range, so Kotlin still types it as Long.
 */
const val MEDIA_TYPE_POINTS = 3211115426

/**
 * 积分兑换通知
 */
const val POINTS_EXCHANGE_NOTICE = 2334085893L

/**
 * This id fits in Int but is declared Long, like every other protocol id.
 */
const val UPDATE_READ_STATE = 932277822L

/**
 * 当服务器调用丢失时，会发送协议到前端，前端收到后会通过会话id，拉取新消息。
 * "MsgX" -> "MsgK.Conv.{user_id}" -> "MsgK.Fg.UserMsgQueue" -> "MsgQ.{user_id}"
 */
const val SERVER_CONFIRM_MSG = 315089263L
