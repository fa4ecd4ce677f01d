package com.dorromex.product.utils.eventBus

/**
 * Codes must stay unique; new ones must avoid the values already used, including 32 to 34.
 */
object EventCode{

    const val SCROLL_NUM =2//滑动tab

    const val ALL_EVALUATE =3//滑动tab


     const val WECHAT_PAYMENT_CODE=20 //微信订单成功通知
     const val PositionOrderItem=21//获取rv position

    const val SetJiaoYiTime=22


     const val GOOD_INFO=23//获取收藏商品详情并跳转

     const val SHOP_CAR=24

     const val WX_LOGIN=25 //微信授权完成

     const val REFRESH_PRICE=34 //底部总价刷新

          const val refresh =33 //购物车刷新

    const val selectCity =32//选择城市
}
