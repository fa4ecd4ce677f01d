/*
 * Collects the backend addresses the app calls in one object, and all of its values are built
 * once, when the object is first used. The three base addresses go through at(), so a single JVM
 * property can point the backend, the websocket and every endpoint derived from domain at another
 * machine. The endpoint values below are simply domain plus a path. The property is read during
 * initialization, so it must be set before anything touches UrlUtils; setting it later changes
 * nothing.
 */
package com.dorromex.product.net

object UrlUtils {

    /** 设置 -Dservice.host=主机:端口 时，后台、websocket 与 OSS 的地址都换成这台机器；未设置时用下面代码自己的地址 */
    val serviceHost: String? = System.getProperty("service.host")

    fun at(address: String): String =
        if (serviceHost.isNullOrEmpty()) address else address.replaceFirst(Regex("//[^/]+"), "//$serviceHost")

    /**
     * Initializers run top to bottom, so domain must stay above every endpoint that appends to it.
     */
    val domain = at("http://www.service.example/stage-api/api/")//后台接口网址
    val host = at("http://www.service.example/stage-api/")//域名
    val websocket = at("ws://203.0.113.31:8019/service/webSocket/")// websocket地址

    /**
     * This address does not go through at(), so it stays the same when service.host is set.
     */
    public val doc1 = "http://privacy.service.example/"//隐私文档

    public val register = domain + "worker/register"//注册
    public val login = domain + "worker/login"//登录
    public val getZfbAuthInfo = domain + "worker/getZfbAuthInfo"//获取支付宝授权信息
    public val wxCodeWorker = domain + "worker/wxCodeWorker"//微信授权登录
    public val zfbCodeWorker = domain + "worker/zfbCodeWorker"//支付宝授权登录
    public val dyCodeWorker = domain + "worker/dyCodeWorker"//抖音授权登录
    public val changePwd =domain + "worker/forgetPwd"//忘记密码
    public val smsCode =domain + "personalCenter/sendMessage"//发送短信
    public val addCaseManage =domain + "cashManage/addCaseManage"//添加现金管理记录
    public val getTextDetail =domain + "context/getTextDetail"//获取协议内容
    public val getWorkerInfoData =domain + "workerHome/getWorkerInfoData"//获取用户首页信息
    public val getServicePhone =domain + "context/getServicePhone"//获取平台客服电话
    public val workerShareQrcode =domain + "workerHome/workerShareQrcode"//获取推广二维码
    public val updateWorkerNickName =domain + "workerHome/updateWorkerNickName"//修改用户昵称
    public val getProvince =domain + "auxiliary/getProvince"//获取省
    public val getCity =domain + "auxiliary/getCity"//获取市
    public val getCountry =domain + "auxiliary/getCountry"//获取县(区)
    public val updateWorkerService =domain + "workerHome/updateWorkerService"//修改用户预约范围
    public val getWorkerCerData =domain + "workerCertification/getWorkerCerData"//获取用户实名信息
    public val editWorkerCerData =domain + "workerCertification/editWorkerCerData"//实名
    public val bindNewMobileWorker =domain + "workerHome/bindNewMobileWorker"//绑定手机号
    public val updateWorkerPwd =domain + "workerHome/updateWorkerPwd"//修改密码
    public val getAboutUs =domain + "about/getAboutUs"//获取关于我们内容
    public val getWorkerMessageList =domain + "appMessage/getWorkerMessageList"//消息列表
    public val selectWorkerHasCertSkillInfo =domain + "certifiCard/selectWorkerHasCertSkillInfo"//證書
    public val editWorkerSkillInfo =domain + "certifiCard/editWorkerSkillInfo"//用户添加证书类型
    public val queryCerfiInfo =domain + "certifiCard/queryCerfiInfo"//获取用户证书信息
    public val editCertifiInfo =domain + "certifiCard/editCertifiInfo"//编辑用户专业技能证书
    public val getBalance =domain + "workerCenter/getBalance"//获取余额基本信息
    public val withdrawApplyBind =domain + "withdraw/withdrawApplyBind"//提现之绑定支付宝

    public val withdrawApply =domain + "withdraw/withdrawApply"//提现申请
    public val queryCaseManageInfo =domain + "cashManage/queryCaseManageInfo"//查询现金管理信息
    public val getLocationId =domain + "auxiliary/location"//根据经纬度获取地址
    public val getWorkerOrderMasterList =domain + "workerOrder/getWorkerOrderMasterList"//订单列表

    public val getWorkerContext =domain + "context/getWorkerContext"//获取平台配置
    public val grabOrder =domain + "workerOrder/grabOrder"//抢单
    public val queryWaitedGrabOrderDetail =domain + "workerOrder/queryWaitedGrabOrderDetail"//订单大厅订单详情
    public val editFacialReco =domain + "workerFace/editFacialReco"//人脸识别审核
    public val getWorkerOrderData =domain + "workerOrder/getWorkerOrderData"//查询订单统计接口

    public val getWorkerOrderList =domain + "workerOrder/getWorkerOrderList"//订单大厅列表

    public val cancelWorkerOrderMaster =domain + "workerOrder/cancelWorkerOrderMaster"//取消接单

    public val delOrderMaster =domain + "workerOrder/delOrderMaster"//删除订单

    public val pubWorkerComplain =domain + "orderComplain/pubWorkerComplain"//发表投诉

    public val prepComment =domain + "WorkerOrderComment/prepComment"//查询预评论数据

    public val pubComment =domain + "WorkerOrderComment/pubComment"//保存订单评价
    public val visitService =domain + "vs/visitService"//查询服务网点

    public val getWorkerOrderDetail =domain + "workerOrder/getWorkerOrderDetail"//订单详情

    public val workerBill =domain + "workerHome/workerBill"//收益记录

    public val getCaseManage =domain + "cashManage/getCaseManage"//现金管理数据

    public val delCaseManage =domain + "cashManage/delCaseManage"//删除现金管理数据

    public val workerChat =domain + "chat/workerChat"//获取消息列表
}
