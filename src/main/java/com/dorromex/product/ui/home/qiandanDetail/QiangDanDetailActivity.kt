/*
 * Shows one order that is waiting to be grabbed and lets the user grab it. initView attaches the
 * presenter, reads orderNum from the intent and wires the title bar and the grab button. initData
 * posts the detail request and fills the views from the parsed bean. Confirming the grab dialog
 * posts grabOrder; on success it broadcasts the order number, opens the success screen and
 * finishes, while ApiException codes open dialogs that lead to verification screens. bean is
 * shared state, so grabOrder's extras are null unless the detail request has already succeeded.
 */
package com.dorromex.product.ui.home.qiandanDetail

import com.dorromex.product.event.EventKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.WaitedGrabOrderDetailBean
import com.dorromex.product.net.ApiException
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.face.FaceActivity
import com.dorromex.product.ui.mine.shanchangjineng.ShanChangJiNengActivity
import com.dorromex.product.ui.mine.shimingrenzheng.ShiMingRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.ZhengJianRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.dorromex.product.ui.order.GrabOrderSuccessActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.getNoMoreThanTwoDigits
import com.dorromex.product.utils.ext.widget.loadHeadImage
import com.lxj.xpopup.XPopup
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.getString
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import com.talrozo.utils.ext.visible
import kotlinx.android.synthetic.main.activity_qiangdan_detail.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class QiangDanDetailActivity : BaseKActivity(), QiangDanDetailContract.View {
    // Created lazily on first access; initView attaches this view and onDestroy detaches it, so
    // the presenter is not left holding the activity.
    val mPresenter: QiangDanDetailPresenter by lazy { QiangDanDetailPresenter(mContext) }
    // Empty until initView reads the "orderNum" extra; both the detail and grab requests send this
    // value.
    var orderNum = ""
    override fun layoutId(): Int {
        return R.layout.activity_qiangdan_detail
    }

    // Hides the loading dialog first so it does not stay over the error message.
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initView() {
        mPresenter.attachView(this)
        orderNum = intent.getString("orderNum")

        head_title_tv.text = "抢单详情"
        head_back_ly.setOnClickListener {
            finish()
        }

        // The grab request is sent only when the user confirms the dialog; cancelling sends
        // nothing.
        tvGrad.clickWithTrigger {
            XPopup.Builder(mContext).asConfirm("抢单", "是否确认抢单? ") {
                grabOrder(orderNum)
            }.show()
        }

    }
    override fun initData() {
        queryWaitedGrabOrderDetail()
    }
    // Null until the detail request succeeds; grabOrder reads the customer mobile and skill fields
    // from here.
    internal var bean: WaitedGrabOrderDetailBean?=null
    private fun queryWaitedGrabOrderDetail() {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["token"] = LoginUtils.token
        map["orderNum"] = orderNum
        Net.post(mContext!!, UrlUtils.queryWaitedGrabOrderDetail, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                // The untyped response is serialized back to JSON and parsed into the bean; null
                // data leaves bean null, so every field below resolves to null.
                bean = data?.let { GsonUtils.INSTANCE.fromJson(it.toJson(), WaitedGrabOrderDetailBean::class.java) }
                tvAddress.text = bean?.serviceInfo?.serviceAddress
                tvContent.text = bean?.serviceInfo?.serviceNote
                tvOrderDetail.text = bean?.serviceInfo?.orderRemark
                // The order amount passes through getNoMoreThanTwoDigits before display.
                tvOrderMoney.text = bean?.serviceInfo?.orderMoney.getNoMoreThanTwoDigits().toString()

                rivAvatar.loadHeadImage(bean?.pubInfo?.customerAvatar)
                tvName.text = bean?.pubInfo?.customerNickName
                tvPhone.text = bean?.pubInfo?.customerMobile
                // String templates print a null as "null", so a missing bean shows "null-null".
                tvDate.text = "${bean?.serviceTime?.serBeginTime}-${bean?.serviceTime?.serEndTime}"

                tvSkillName.text = "${bean?.serviceInfo?.parentSkillName}-${bean?.serviceInfo?.secondSkillName}"
                ivSkill.loadHeadImage(bean?.serviceInfo?.skillAvatar)
                // Only the value 1 shows the destination row; 0, null or any other value hides it.
                if (bean?.serviceInfo?.isAddress == 1) {
                    llDestAddress.visible()
                    tvDestAddress.text = bean?.serviceInfo?.destAddress
                } else {
                    llDestAddress.gone()
                }
            }

            // A failed detail request leaves bean and the views unchanged.
            override fun onError(apiException: Throwable?) {
            }
        })
    }
    internal fun grabOrder(orderNum: String) {

        val map: MutableMap<String, Any> = mutableMapOf()
        map["token"] = LoginUtils.token
        map["orderNum"] = orderNum
        // canToastError = false is passed here, and onError below chooses its own message for each
        // failure.
        Net.post(mContext!!, UrlUtils.grabOrder, map, object : Net.Callback(mContext, true, canToastError = false) {
            override fun onSuccess(data: Any?, info: String?) {
                toast("抢单成功")
                // Posting the order number lets observers of GRAB_ORDER_EVENT react before this
                // screen finishes.
                LiveEventBus.get<String>(EventKey.GRAB_ORDER_EVENT).post(orderNum)
                startActivity<GrabOrderSuccessActivity>("phone" to bean?.pubInfo?.customerMobile)
                finish()
            }
            override fun onError(apiException: Throwable?) {

                // Only ApiException carries a code to branch on; any other throwable gets the
                // generic failure toast.
                if (apiException is ApiException) {
                    when (apiException.code) {
                        // Each dialog's confirm action opens the matching screen, and its cancel
                        // action is empty, so cancelling only closes the dialog.
                        1001 -> {
                            XPopup.Builder(mContext).asConfirm("实名认证", "需要实名认证","取消","去认证", {
                                startActivity<ShiMingRenZhengActivity>()
                            },{

                            },false).show()
                        }

                        1002 -> {
                            XPopup.Builder(mContext).asConfirm("技能认证", "需要技能认证","取消","去认证", {
                                startActivity<ShanChangJiNengActivity>()
                            },{

                            },false).show()
                        }

                        // Passes the second-level skill id and name from bean, so these extras are
                        // null if the detail request never succeeded; 1005 opens the same screen.
                        1003 -> {
                            XPopup.Builder(mContext).asConfirm("证件认证", "需要证件认证","取消","去认证", {
                                startActivity<ZhengJianRenZhengActivity>("skillId" to bean?.serviceInfo?.secondSkillId, "skillName" to bean?.serviceInfo?.secondSkillName)
                            },{

                            },false).show()
                        }

                        // Opens the review result screen with 2 as the second argument, while 1007
                        // passes 1.
                        1004 -> {
                            XPopup.Builder(mContext).asConfirm("证件认证", "证件认证审核中","取消","去查看", {
                                ShenHeJieGuoActivity.launch(mContext,2,-1,1)
                            },{

                            },false).show()
                        }

                        1005 -> {
                            XPopup.Builder(mContext).asConfirm("证件认证", "证件认证审核未通过","取消","重新认证", {
                                startActivity<ZhengJianRenZhengActivity>("skillId" to bean?.serviceInfo?.secondSkillId, "skillName" to bean?.serviceInfo?.secondSkillName)
                            },{

                            },false).show()
                        }

                        // Codes 1006 and 1009 have empty branches, so the user sees no toast and
                        // no dialog for them.
                        1006 -> {

                        }

                        1007 -> {
                            XPopup.Builder(mContext).asConfirm("实名认证", "实名认证审核中","取消","去查看", {
                                ShenHeJieGuoActivity.launch(mContext,1,-1,1)
                            },{

                            },false).show()
                        }

                        1008 -> {
                            XPopup.Builder(mContext).asConfirm("实名认证", "实名认证审核未通过","取消","重新认证", {
                                startActivity<ShiMingRenZhengActivity>()
                            },{

                            },false).show()
                        }

                        1009 -> {

                        }
                        1010 -> {
                            // The server's message becomes the dialog body.
                            XPopup.Builder(mContext).asConfirm("人脸识别", apiException.message,"取消","确认", {
                                startActivity<FaceActivity>()
                            },{

                            },false).show()
                        }
                        else -> {
                            // Unlisted codes show the server message and post true on
                            // REFRESH_GRAB_ORDER, giving observers a signal to reload the order
                            // list.
                            toast(apiException.message!!)
                            LiveEventBus.get<Boolean>(EventKey.REFRESH_GRAB_ORDER).post(true)
                        }
                    }
                } else {
                    // Failures without an ApiException code show only a fixed failure toast.
                    toast("抢单失败")
                }
            }
        })
    }
}
