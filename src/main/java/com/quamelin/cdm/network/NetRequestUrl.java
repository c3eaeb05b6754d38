/*
 * Collects the app's backend endpoints as string constants, each an index.php query appended to
 * one of two base hosts. Account work such as sign-in, registration, password reset, profile,
 * logout and version check goes to HMP_HOST, while health records, education, services and
 * payment, appointments, CGM devices, nutrition and points go to CDM_HOST. Each query picks a
 * server handler by an option value (com_apiv5, com_pd or com_nutrition), a task value and
 * sometimes a view value, and callers add their own parameters or body. Every constant is a
 * compile-time constant expression, so Java inlines it into each class that reads it, and those
 * classes must be rebuilt when a host changes.
 */
package com.quamelin.cdm.network;

/**
 * Holds only public static final strings and declares no methods, so nothing here runs at request
 * time and each lookup is a plain field read.
 */
public class NetRequestUrl {
    public static final String URL_VERSION = "1";
    /**
     * Base for the account endpoints. It has no trailing slash because every path appended to it
     * starts with /index.php, so a trailing slash here would double the separator.
     */
    public static final String HMP_HOST = "https://www.health-portal.example/hmp";
    /**
     * Base for the disease-management endpoints, with the same no-trailing-slash rule. Every CDM
     * URL below is built from it, so changing it moves all of them at once.
     */
    public static final String CDM_HOST = "https://www.health-portal.example/cdm";

    /**
     * Every HMP URL uses option=com_apiv5 and differs only in its task value. That task value is
     * the part that selects the handler on the server.
     */
    public static final String SIGN_IN = HMP_HOST + "/index.php?option=com_apiv5&task=userLogin";
    /**
     * Its task value, userRegistrationUnActivation, shares the userRegistration prefix with
     * SMS_CODE below. The order in which callers use the two is decided outside this class.
     */
    public static final String SIGN_UP = HMP_HOST + "/index.php?option=com_apiv5&task=userRegistrationUnActivation";
    /**
     * RESET_PWD and the three VERIFY_ constants below all carry task values that start with
     * userPwdReset, so an edit to that prefix touches the whole reset group.
     */
    public static final String RESET_PWD = HMP_HOST + "/index.php?option=com_apiv5&task=userPwdResetHandling";
    /**
     * The task value is modifyUserProfile, so despite the constant's name it targets the general
     * profile update. Which fields change depends on what the caller posts.
     */
    public static final String MODIFY_AVATAR = HMP_HOST + "/index.php?option=com_apiv5&task=modifyUserProfile";
    /**
     * Uses task userModifyPwd, which is separate from the userPwdReset tasks of the reset flow.
     */
    public static final String MODIFY_PWD = HMP_HOST + "/index.php?option=com_apiv5&task=userModifyPwd";
    /**
     * Ends the session with task userLogout. It is distinct from CANCEL_ACCOUNT just below, whose
     * task is userLogoff, so the two must not be swapped.
     */
    public static final String USER_LOGOUT = HMP_HOST + "/index.php?option=com_apiv5&task=userLogout";
    //用户注销
    public static final String CANCEL_ACCOUNT = HMP_HOST + "/index.php?option=com_apiv5&task=userLogoff";

    /**
     * Task values are copied into the URL exactly as written, including the lower-case tail of
     * userPwdResetcheckusername, so any edit must keep their exact spelling.
     */
    public static final String VERIFY_ACCOUNT = HMP_HOST + "/index.php?option=com_apiv5&task=userPwdResetcheckusername";
    /**
     * VERIFY_ID_CODE (userPwdResetRequest) and VERIFY_SMS_CODE (userPwdResetRequestCode) differ
     * only by the Code suffix, which makes them an easy pair to swap by mistake.
     */
    public static final String VERIFY_ID_CODE = HMP_HOST + "/index.php?option=com_apiv5&task=userPwdResetRequest";
    public static final String VERIFY_SMS_CODE = HMP_HOST + "/index.php?option=com_apiv5&task=userPwdResetRequestCode";
    /**
     * Sits on HMP_HOST with the other account URLs rather than on CDM_HOST.
     */
    public static final String SMS_CODE = HMP_HOST + "/index.php?option=com_apiv5&task=userRegistrationSendSMS";
    /**
     * The version check also runs against HMP_HOST, so it does not depend on CDM_HOST being
     * reachable.
     */
    public static final String CHECK_VERSION = HMP_HOST + "/index.php?option=com_apiv5&task=checkSWVersion";
    /**
     * Although its task value, aboutCDMmenu, contains CDM, this URL is built on HMP_HOST like the
     * account endpoints above.
     */
    public static final String ABOUT_COMPANY = HMP_HOST + "/index.php?option=com_apiv5&task=aboutCDMmenu";
    //添加设备信息
    public static final String POST_DEVICE_INFO = HMP_HOST + "/index.php?option=com_apiv5&task=postUserDeviceInfo";
    //手机绑定
    public static final String SERVICE_BIND = HMP_HOST + "/index.php?option=com_apiv5&task=userBindActivation";
    //获取用户信息
    public static final String USER_PROFILE = HMP_HOST + "/index.php?option=com_apiv5&task=getUserProfileNew";

    //获取字典
    public static final String CONFIGURE = CDM_HOST + "/index.php?option=com_apiv5&task=getDictionaryConf";
    //获取提示信息
    public static final String EXPLAIN = CDM_HOST + "/index.php?option=com_apiv5&task=getUserMedicalKeywordsData";
    //服务页面
    public static final String SERVICE = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getNewServicePageHtml";
    //发送用户反馈
    public static final String UPLOAD_FEEDBACK = CDM_HOST + "/index.php?option=com_apiv5&task=postUserQuestion";
    //设置里面的修改系统设置
    public static final String MODIFY_SYSTEM = CDM_HOST + "/index.php?option=com_apiv5&task=updateUserSystemSet";
    //修改提醒信息
    public static final String MODIFY_REMIND = CDM_HOST + "/index.php?option=com_apiv5&task=updateUserAlarminfo";
    //获取系统设置
    public static final String SETTING_SETTING = CDM_HOST + "/index.php?option=com_apiv5&task=getUserSystemSet";
    //提醒闹钟列表
    public static final String REMIND_SETTING = CDM_HOST + "/index.php?option=com_apiv5&task=getUserAlarmList";
    //医生团队
    public static final String DOCTOR_TEAM = CDM_HOST + "/index.php?option=com_apiv5&task=getCKDUserMedicalTeamProfiles";
    //诊疗记录
    public static final String MEDICINE_RECORD = CDM_HOST + "/index.php?option=com_apiv5&task=getUserLtDocAdviceData";
    //获取健康档案
    public static final String HEALTH_ARCHIVE = CDM_HOST + "/index.php?option=com_apiv5&task=getHealthRecords";
    //肾科问答
    public static final String RENAL_QUESTION = CDM_HOST + "/index.php?option=com_apiv5&task=getCKDFaqSearchResult";
    //获取调查问卷列表
    public static final String SURVEY_RECORD = CDM_HOST + "/index.php?option=com_apiv5&task=getSurveyList";
    //上传健康文件
    public static final String UPLOAD_HEALTH_FILE = CDM_HOST + "/index.php?option=com_apiv5&task=postUserHealthData";
    /**
     * Read counterpart of UPLOAD_HEALTH_FILE: getUserHealthData here versus postUserHealthData
     * there, on the same host and option.
     */
    public static final String PHYSICAL_RECORD = CDM_HOST + "/index.php?option=com_apiv5&task=getUserHealthData";
    /**
     * Task getCommonQuestionsAnswersNew is distinct from PAY_QUESTION further down, which asks the
     * appservice view for service questions instead.
     */
    public static final String COM_QUESTION = CDM_HOST + "/index.php?option=com_apiv5&task=getCommonQuestionsAnswersNew";
    //获取健康档案诊断信息
    public static final String DIAGNOSIS_DETAIL = CDM_HOST + "/index.php?option=com_apiv5&task=getUserMedicalKeywordsPage";
    /**
     * List endpoint, task getHealthEduListNew. HEALTH_EDUCATION on the next line is the detail
     * endpoint, task getHealthEduDetail.
     */
    public static final String HEALTH_SUBJECT_LIST = CDM_HOST + "/index.php?option=com_apiv5&task=getHealthEduListNew";
    public static final String HEALTH_EDUCATION = CDM_HOST + "/index.php?option=com_apiv5&task=getHealthEduDetail";
    //换广告
    public static final String ADVERTISEMENT = CDM_HOST + "/index.php?option=com_apiv5&task=getNewLaunchAd";
    //外部的特殊情况
    public static final String SEARCH_TIP = CDM_HOST + "/index.php?option=com_apiv5&task=getCKDFaqSearchPage";
    //获取科教包
    public static final String HEALTH_SUBJECT_MUTE_LIST = CDM_HOST + "/index.php?option=com_apiv5&task=getHealthEduBagList";
    //获取健康问卷
    public static final String HEALTH_SURVEY_LIST = CDM_HOST + "/index.php?option=com_apiv5&task=getHealthSurveyPage";
    /**
     * Posts tracking events through task postEventTrackingRecord. Like most com_apiv5 CDM URLs
     * outside the service and device sections, it carries no view value.
     */
    public static final String POST_TRACK = CDM_HOST + "/index.php?option=com_apiv5&task=postEventTrackingRecord";
    //个人首页
    public static final String HOME = CDM_HOST + "/index.php?option=com_apiv5&view=homepagenew&task=getModules";
    //会诊排位数
    public static final String CONSULT_NUMBER = CDM_HOST + "/index.php?option=com_apiv5&task=getCurrentPtNumInConsultation";
    //做转录记录
    public static final String MAKE_TRANSCRIPT = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=addServiceData";
    //我的转录
    public static final String MY_TRANSCRIPT = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServiceRecordLists";
    //订单
    public static final String MY_ORDER = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServiceOrderListsNew";
    /**
     * Detail counterpart of MY_ORDER. Both go through view=appservice, so the view value has to
     * stay with the task.
     */
    public static final String MY_ORDER_DETAIL = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServiceOrderInfo";
    //bpServiceInfo
    public static final String BP_PAYMENT_INFO = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServiceInfo";
    //bp图文转录下单
    public static final String BP_TRANSCRIPT = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServiceAddPageHtml";
    //bp,gl个人信息
    public static final String BG_LOGISTICS_INFO = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServicePtAddress";
    /**
     * Uses task getServicePayOrder under view=appservice.
     */
    public static final String BG_PAYMENT_INFO = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServicePayOrder";
    /**
     * The two pay-order URLs differ only in task, addalipay versus addwxpay, and each has a
     * matching result query two lines down.
     */
    public static final String ALI_PAY_ORDER = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=addalipay";
    public static final String WX_PAY_ORDER = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=addwxpay";
    /**
     * The result queries pair with the order URLs above: QUERY_ALI_PAY_RESULT with ALI_PAY_ORDER,
     * and QUERY_WX_PAY_RESULT with WX_PAY_ORDER.
     */
    public static final String QUERY_ALI_PAY_RESULT = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=chaxunalipay";
    public static final String QUERY_WX_PAY_RESULT = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=chaxunwxpay";
    /**
     * Unlike the neighbouring service URLs, this one uses view=appdkd, the view shared by the
     * appointment and CGM endpoints below.
     */
    public static final String BG_SERVICE_INFO = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=getGluServiceInfo";
    /**
     * Write counterpart of BG_LOGISTICS_INFO: updateServicePtAddress here against
     * getServicePtAddress there, both under view=appservice.
     */
    public static final String UPDATE_LOGISTICS_INFO = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=updateServicePtAddress";
    /**
     * Task getServiceInfoNew is a different handler from the getServiceInfo task behind
     * BP_PAYMENT_INFO.
     */
    public static final String BG_SERVICE_PKG = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServiceInfoNew";
    /**
     * The four appointment URLs (save, cancel, plan reservation and days) all use view=appdkd.
     */
    public static final String SAVE_APPOINTMENT = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=addReservationRecord";
    public static final String CANCEL_APPOINTMENT = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=cancelReservationRecord";
    public static final String APPOINTMENT_INFO = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=getServicePlanReservation";
    public static final String APPOINTMENT_DAYS = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=getReservationdays";
    /**
     * The CGM list, unbind and bind URLs also use view=appdkd, as do CGM_ACTIVATE_STEP,
     * UPLOAD_CGM_DATA and DATA_CALIBRATE later in the file.
     */
    public static final String CGM_DEVICE_LIST = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=getCGMBindList";
    public static final String UNBIND_CGM_DEVICE = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=cancelcgmbind";
    /**
     * Uses task activateCgmByDevicecode, while the unbind URL above uses the lower-case task
     * cancelcgmbind.
     */
    public static final String BIND_CGM_DEVICE = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=activateCgmByDevicecode";
    //保存健康教育学习记录
    public static final String SAVE_HEALTH_EDU_STUDY = CDM_HOST + "/index.php?option=com_apiv5&task=saveHealthEduStudyRecord";
    //保存科教测试结果
    public static final String SAVE_HEALTH_EDU_TEST = CDM_HOST + "/index.php?option=com_apiv5&task=postHealthEduTaskData";
    //保存用户点赞记录
    public static final String HEALTH_LIKE_CLICK = CDM_HOST + "/index.php?option=com_apiv5&task=saveHealthEduLikeClick";
    //获取饮食记录
    public static final String DIET_RECORD = CDM_HOST + "/index.php?option=com_apiv5&task=getUserDietData";
    //药品打卡
    public static final String MEDICINE_CHECK_IN = CDM_HOST + "/index.php?option=com_apiv5&view=homepagenew&task=prescriptionCheckIn";
    //药品管理
    public static final String MEDICINE_MANAGE = CDM_HOST + "/index.php?option=com_apiv5&view=homepagenew&task=getMedicationMgntDetail";
    //饮食删除
    public static final String DELETE_DIET = CDM_HOST + "/index.php?option=com_apiv5&task=delUserDietData";
    //设备上传
    public static final String UPLOAD_CGM_DATA = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=updateGluDynamicData";
    //数据校准
    public static final String DATA_CALIBRATE = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=updateCgmCalibrationValue";
    //首页任务更新接口
    public static final String TASK_UPDATE = CDM_HOST + "/index.php?option=com_apiv5&view=homepagenew&task=UpdatePtHealthRecordStatus";
    /**
     * Read counterpart of TASK_UPDATE: getPtHealthRecordList here versus
     * UpdatePtHealthRecordStatus there, both under view=homepagenew.
     */
    public static final String TASK_SETTING = CDM_HOST + "/index.php?option=com_apiv5&view=homepagenew&task=getPtHealthRecordList";
    //CGM激活流程标记
    public static final String CGM_ACTIVATE_STEP = CDM_HOST + "/index.php?option=com_apiv5&view=appdkd&task=activateCgmStep";
    //获取常见问题列表
    public static final String PAY_QUESTION = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getServiceQuestionsAnswers";
    //个人抗糖首页
    public static final String PER_DIA_SCHEDULE = CDM_HOST + "/index.php?option=com_apiv5&task=getPdHomeHomePage&view=apppdhome";
    //个人抗糖方案预览
    public static final String PER_DIA_PREVIEW = CDM_HOST + "/index.php?option=com_apiv5&task=getPdHomePreview&view=apppdhome";
    //个人抗糖方案记录列表
    public static final String PER_DIA_RECORD = CDM_HOST + "/index.php?option=com_apiv5&task=getPdHomeRecord&view=apppdhome";
    //获取个人抗糖自我评价
    public static final String PER_DIA_SELF_ASS = CDM_HOST + "/index.php?option=com_pd&task=getComment&view=app";
    //保存个人抗糖自我评价
    public static final String PER_DIA_SAVE_COMMENT = CDM_HOST + "/index.php?option=com_pd&task=postComment&view=app";
    //保存个人抗糖提交
    public static final String PER_DIA_SAVE_RECORD = CDM_HOST + "/index.php?option=com_pd&task=postRecordNew&view=app";
    //获取营养库首页配餐定制记录
    public static final String NUT_HOME_CONFIGURE = CDM_HOST + "/index.php?option=com_nutrition&task=getConfiguredMenus&view=app";
    //删除
    public static final String NUT_DELETE_MEAL = CDM_HOST + "/index.php?option=com_nutrition&task=deleteConfiguredMenu&view=app";
    //查看推荐配餐定制
    public static final String NUT_RECOMMEND_MEAL_DETAIL = CDM_HOST + "/index.php?option=com_nutrition&task=getMenu&view=app";
    //获取推荐配餐
    public static final String NUT_RECOMMEND_MENU = CDM_HOST + "/index.php?option=com_nutrition&task=getRecommendMenus&view=app";
    //获取营养库自定义食材
    public static final String NUT_FOOD_MATERIAL = CDM_HOST + "/index.php?option=com_nutrition&task=getAllIngredients&view=app";
    //查看自定义配餐
    public static final String NUT_CUSTOMIZE_MEAL_DETAIL = CDM_HOST + "/index.php?option=com_nutrition&task=getCustomMeal&view=app";
    //删除自定义食材
    public static final String NUT_DELETE_FOOD = CDM_HOST + "/index.php?option=com_nutrition&task=deleteCustomMeal&view=app";
    //获取营养套餐主食主菜
    public static final String NUT_GET_CUSTOMIZE_MEAL = CDM_HOST + "/index.php?option=com_nutrition&task=getCustomMenu&view=app";
    //配餐定制保存
    public static final String NUT_CONFIRM_RECOMMEND_MEAL = CDM_HOST + "/index.php?option=com_nutrition&task=postSelectedMenu&view=app";
    //自定义食材保存
    public static final String NUT_CONFIRM_DIY_FOOD = CDM_HOST + "/index.php?option=com_nutrition&task=postCustomMeal&view=app";
    //自定义套餐保存
    public static final String NUT_CONFIRM_CUSTOMIZE_MEAL = CDM_HOST + "/index.php?option=com_nutrition&task=postCustomMenu&view=app";
    //BMI
    public static final String NUT_UPDATE_BMI = CDM_HOST + "/index.php?option=com_nutrition&task=postBMIData&view=app";
    //快递物流信息
    public static final String ORDER_EXPRESS_INFO = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getOrderExpressInfo";
    //快递物流信息是否完整
    public static final String ORDER_EXPRESS_COMPLETE = CDM_HOST + "/index.php?option=com_apiv5&view=appservice&task=getOrderExpressComplete";

    //积分兑换
    public static final String POINTS_BOARD= CDM_HOST + "/index.php?option=com_apiv5&view=apppoint&task=exchangePoint";
    //到店积分兑换
    public static final String POINTS_OFFLINE= CDM_HOST + "/index.php?option=com_apiv5&view=apppoint&task=onsiteExchange";
    //在线积分兑换
    public static final String POINTS_ONLINE= CDM_HOST + "/index.php?option=com_apiv5&view=apppoint&task=onlineExchange";
    //积分记录
    public static final String POINTS_RECORD= CDM_HOST + "/index.php?option=com_apiv5&view=apppoint&task=getPointDetail";
    //积分核销码
    public static final String POINTS_REDEEM= CDM_HOST + "/index.php?option=com_apiv5&view=apppoint&task=getOnsiteExchangeQRCode";
}
