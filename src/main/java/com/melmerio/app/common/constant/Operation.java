/*
 * Labels for the app's operations, grouped by feature under the Chinese comments: login, home,
 * pharmacy, consultation, reminders, health data, user account, group chat, history and payment.
 * The enum has no fields or methods, so a constant's only data are its name and its ordinal, which
 * follows declaration order; inserting a constant mid-list shifts the ordinal of every later one.
 */
package com.melmerio.app.common.constant;

public enum Operation {
    //用户登录
    Login,
    Register,
    UserNameExist,
    PhoneExist,
    SendVerifyCode,
    GetVerifyCodeImage,
    FindPassword,
    CompleteRegister,

    //首页
    GetRecDoc,
    GetAdInfo,

    //附近药店
    GetPharmacyList,

    //问诊首页
    DiagnoseList,
    DepartmentList,

    //问诊医生详情
    DoctorDetails,
    FamilysInfo,
    Assets,
    Apply_ID,
    CollectDoctor,
    CollectDoctorList,

    //设置-提醒
    AddRemindData,
    NewAddRemind,
    ModifyRemind,
    ChangeStateRemind,
    NewRemindList,

    EditRemindData,
    DeleteRemindData,
    RemindStateChange,


    RechargeData,
    HttpCollect,//http收藏请求
    HttpPointLike,//http喜欢请求
    ExpertTeam,//专家团队
    ExpertVideoList,
    HealthInfo,
    HealthManage,
    HealthManagestatesave,
    HealthDetailInfo,
    //历史健康记录-个人资料
    userInfo,
    userInfoEnd,

    //生活管理

    LifeStyle,
    ModelLifeStyle,
    Erweima,//二维码
    Games_Setting,

    //用户信息
    UserInfo,
    User_health,
    Change_Phone,
    Post_Photo,
    User_Get_Recharge_Record,
    User_Logout,
    Family_member,
    Member_Add,
    Member_Remove,
    Member_Modify,
    Member_info,
    Package_List,
    Reset_Password,
    Archives_List,
    BINGLIBEN,
    CHUFANG,
    YIJIANSHU,
    CHECK_UPDATE,
    SEND_SUGGESTION,
    BUY_PACKAGE_BY_YUE,
    DOWNLOAD_APP,
    WECHAT_PAY,
    RECHARGE_BY_WECHAT,
    ADVISE_MSG,
    ADVISE_LIST,
    MSG_LIST,
    NOTIFY_SERVICE,
    UNREAD_COUNT,

    //医院介绍
    HOSPITAL,

    //患教系统
    FOLLOW_UP,

    YOUHUIQUAN,
    LAST_EXAM,

    //群聊接口
    MY_QUN,
    QUN_INFO,
    QUN_CHECK_USER,
    CHANGE_NICKNAME,
    QUN_ZHUANJIA,
    QUIT_QUN,
    QUN_MSG,
    QUN_HISTORY,
    NOTI_SERV,
    UNREAD_MSG,
    MY_ADVISE,
    HEALTH_REPORT,
    /**
     * AddRemind is a different constant from AddRemindData and NewAddRemind above, despite the
     * similar names.
     */
    AddRemind,
    ResetPhone,
    //历史记录
    HistoryInfo,
    GetMedicalData,
    PutDrugAllergyData,
    AddDrugAllergyData,
    AddFoodAllergyData,
    //常见病症
    AddIllness,
    GetSymptomList,
    SetHealth,
    //常见问题
    FAQ,
    //上传检验报告
    addReport,
    getReport,
    postNetRead,
    Heart_Data,
    TOP_NEWS,
    DOC_PROVINCE,

    //血压,血脂,血糖,体重
    GET_BLOOD_PRESSURE,
    GET_LIPID,
    GET_BLOOD_SUGAR,
    GET_WEIGHT,

    ADD_BLOOD_PRESSURE,
    ADD_LIPID,
    ADD_BLOOD_SUGAR,
    ADD_WEIGHT,

    EDIT_USERNAME,
    GETGAMES,
    /*健康管理*/
    GET_HEALTH_PACKAGE,
    GET_USER_INFO,

    /*顾问未读消息*/
    getGuwenUnRead,
    Guwen_INTRODUCTION,
    USER_HELP,
    ABOUT_MELMERIO,
    /*支付宝支付下单*/
    ALIPAY_ORDER,
}
