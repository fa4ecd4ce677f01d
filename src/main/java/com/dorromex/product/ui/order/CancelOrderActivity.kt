/*
 * Collects a cancel reason for the order passed in as orderNum and posts it to the
 * cancelWorkerOrderMaster endpoint. On success it toasts the server's info text and posts an
 * OrderOptionsEvent on the ORDER_OPTIONS key for observers elsewhere. It then closes.
 */
package com.dorromex.product.ui.order

import android.widget.Toast
import com.dorromex.product.event.EventKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.event.OrderOptionsEvent
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.getString
import kotlinx.android.synthetic.main.activity_cancel_order.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class CancelOrderActivity : BaseKActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_cancel_order
    }

    private var orderNum = ""

    override fun initView() {
        orderNum = intent.getString("orderNum")

        head_title_tv.text = "取消订单"
        head_back_ly.setOnClickListener {
            finish()
        }

        // A blank or whitespace-only reason is stopped locally with a toast, so no request is
        // sent.
        tvCommit.clickWithTrigger {
            val reason = et_password.text.toString().trim()
            if (reason.isEmpty()) {
                Toast.makeText(this, "请输入取消原因", Toast.LENGTH_SHORT).show()
                return@clickWithTrigger
            }
            // The token comes from LoginUtils. orderNum is passed on unchanged from the intent, so
            // an empty one is still sent.
            val map: MutableMap<String, Any> = mutableMapOf()
            map["token"] = LoginUtils.token
            map["orderNum"] = orderNum
            map["cancelReason"] = reason
            Net.post(mContext!!, UrlUtils.cancelWorkerOrderMaster, map, object : Net.Callback(mContext, true) {
                override fun onSuccess(data: Any?, info: String?) {
                    Toast.makeText(this@CancelOrderActivity, info.toString(), Toast.LENGTH_SHORT).show()
                    // The event carries the order number together with 0 and 1, whose meaning is
                    // defined by OrderOptionsEvent and its observers.
                    LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS).post(OrderOptionsEvent(orderNum, 0, 1))
                    finish()
                }

                // This override does nothing, so the screen stays open with the entered reason
                // still in the field.
                override fun onError(apiException: Throwable?) {
                }
            })
        }
    }

    override fun initData() {
    }
}
