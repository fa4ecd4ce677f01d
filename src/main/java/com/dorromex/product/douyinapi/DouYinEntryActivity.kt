/*
 * Handles what the Douyin open SDK returns after an authorization attempt. onCreate builds the API
 * object and passes the launching intent to handleIntent, which calls back into onErrorIntent or
 * onResp. A successful type-2 response shows a toast and posts its auth code as a String on one of
 * two LiveEventBus channels. The channel depends on whether the activity beneath is
 * RegisterActivity. Error intents and type-2 responses finish the activity, while other response
 * types leave it open.
 */
package com.dorromex.product.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.ui.login.register.RegisterActivity
import com.dorromex.product.utils.utilcode.ActivityUtils

class DouYinEntryActivity : Activity(), IApiEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        // The field was assigned on the line above, so the !! cannot fail here; this activity is
        // passed as the handler for the callbacks below.
        douYinOpenApi!!.handleIntent(intent, this)
    }

    override fun onErrorIntent(intent: Intent) {
        val toast = Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT)
        toast.show()
        finish()
    }

    /**
     * Incoming requests are ignored; only responses are acted on.
     */
    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            // 2: authorization response
            if (resp.type == 2) {
                // The cast throws ClassCastException if a type-2 response is not an
                // Authorization.Response.
                val autorResp = resp as Authorization.Response
                if (resp.isSuccess) {
                    val toast = Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT)
                    toast.show()
                    //是否是从注册页面返回的
                    val activitys: MutableList<Activity> = ActivityUtils.getActivityList()
                    // The activity just below this one decides the event channel; with none below,
                    // the code goes to the login screen's channel.
                    val activity: Activity? = activitys.getOrNull(activitys.size - 2)
                    if (activity is RegisterActivity) {
                        LiveEventBus.get<String>("RegisterActivityDouYinLogin").post(autorResp.authCode)
                    } else {
                        LiveEventBus.get<String>("LoginActivityDouYinLogin").post(autorResp.authCode)
                    }

                } else {
                    val toast = Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT)
                    toast.show()
                }
                // This runs after both success and failure, so every type-2 response closes the
                // activity.
                finish()
            }
        }
    }

    private var douYinOpenApi: DouYinOpenApi? = null
}
