package com.quamelin.cdm.trace

/**
 * Event IDs are decimal strings equal to the number in the name, kept apart from PageHelper. The
 * same string can mean unrelated things in each: "57" is a range-select event here and a different
 * page there. Entries marked unused still occupy their number.
 */
object TraceEvent {

    const val EVENT_1="1"//一键登录
    const val EVENT_2="2"//注册点击
    const val EVENT_3="3"//登录点击
    const val EVENT_4="4"//注册页注册按钮点击
    const val EVENT_5="5"//注册页返回按钮点击
    const val EVENT_35="35"//软件搜索
    const val EVENT_36="36"//软件下载
    const val EVENT_37="37"//一键复制
    const val EVENT_38="38"//软件默认搜索触发
    const val EVENT_39="39"//软件默认搜索触发（详情）
    const val EVENT_41="41"//留咨成功
    const val EVENT_42="42"//添加联系人成功
    const val EVENT_43="43"//呼号成功
    const val EVENT_44="44"//线索收到(新增/更新)
    const val EVENT_45="45"//客户重呼
    const val EVENT_47="47"//软件收藏/取消
    const val EVENT_50="50"//营销加好友
    const val EVENT_51="51"//申请加群
    const val EVENT_52="52"//链接跳转
    const val EVENT_53="53"//邀请好友
    const val EVENT_54="54"//邀请好友(sdk分享成功)
    const val EVENT_55="55"//公海分配
    const val EVENT_56="56"//公海提取
    const val EVENT_57="57"//范围选择页面
    const val EVENT_58="58"//范围数据页面
    const val EVENT_59="59"//点击升级VIP
    const val EVENT_60="60"//点击开通VIP
    const val EVENT_61="61"//一键登录上报二次验证码收到
    const val EVENT_62="62"//漂浮窗点击事件
    const val EVENT_64="64"//悬浮切换华丽的图标
    const val EVENT_65="65"//悬浮窗切换拨号事件
    const val EVENT_66="66"//悬浮窗切换拨号界面获取拨号键盘输入的数字
    const val EVENT_77="77"//下载软件包名上报
    const val EVENT_78="78"//模板上报
    const val EVENT_79="79"//通知消息
    const val EVENT_80="80"//复制下载地址事件
    const val EVENT_81="81"//复制部门地址事件
    const val EVENT_82="82"//短信群好友申请
    const val EVENT_83="83"//阅后即焚开始倒计时
    const val EVENT_84="84"//未使用
    const val EVENT_85="85"//vip会员开始充值
    const val EVENT_86="86"//vip买一赠一
    const val EVENT_87="87"//来电唤醒点击事件
    const val EVENT_88="88"//阅后即焚扫码获取数据(软件详情页)
    const val EVENT_89="89"//阅后即焚扫码获取数据(软件下载页)
    const val EVENT_90="90"//阅后即焚点击下载
    const val EVENT_91="91"//点开360，小米，华为等下载地址
    const val EVENT_92="92"//阅后即焚点击详情页
    const val EVENT_93="93"//扫码通过链接进入页面
    const val EVENT_94="94"//申请好友
    const val EVENT_95="95"//沟通好友
    const val EVENT_96="96"//点击情境优化
    const val EVENT_97="97"//百度搜索引导者页面
    const val EVENT_98="98"//选择阅后即焚分享方式
    const val EVENT_99="99"//获取申请好友信息
    const val EVENT_100="100"//阅后即焚收藏/取消
    const val EVENT_101="101"//阅后即焚点击更多
    const val EVENT_102="102"//伪基站开启空号识别
    const val EVENT_103="103"//伪基站开启标记拦截
    const val EVENT_104="104"//来电唤醒设置记录
    const val EVENT_105="105"//软件首页分享
    const val EVENT_106="106"//软件首页搜索
    const val EVENT_107="107"//范围数据预览
    const val EVENT_108="108"//范围数据循环外呼
    const val EVENT_109="109"//范围数据返回范围选择页
    const val EVENT_110="110"//范围拨号页广告
    const val EVENT_111="111"//悬浮窗拨出电话
    const val EVENT_112="112"//自动提取的短信
}
