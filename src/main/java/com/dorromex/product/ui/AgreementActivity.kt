/*
 * Shows one agreement text picked by an integer type. launch() stores the type under the "type"
 * key, initData reads it back and posts it as contextType to the text-detail endpoint, and the
 * success callback fills the title and content views from the parsed response. The key string must
 * stay the same in launch() and initData.
 */
package com.dorromex.product.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.AgreementBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.fillIntentArguments
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.clickWithTrigger

class AgreementActivity : BaseKActivity() {

    companion object {
        fun launch(
            context: Context,
            type: Int
        ) {
            context.startActivity(
                Intent(context, AgreementActivity::class.java).apply {
                    fillIntentArguments(
                        "type" to type
                    )
                    // Starting an activity from a context that is not an activity needs a new
                    // task; this test also adds the flag for activity contexts that are not
                    // AppCompatActivity.
                    if (context !is AppCompatActivity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            )
        }
    }
    private  var type =-1;
    override fun layoutId(): Int {
        return R.layout.activity_agreement
    }

    override fun initView(){
        findViewById<ImageView>(R.id.head_back_ly).clickWithTrigger{
            finish()
        }
    }

    override fun initData() {
        intent.let {
            type = it.getIntExtra("type",-1)
        }
        getTextDetail()
    }

    private fun getTextDetail() {
        var map = mutableMapOf<String, Any>()
        map["contextType"] = type
        Net.post(mContext!!, UrlUtils.getTextDetail, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                // The response object is turned back into JSON and parsed as AgreementBean; when
                // data is null, both views get null text.
                var bean = if (data != null) GsonUtils.INSTANCE.fromJson(data.toJson(), AgreementBean::class.java) else null
                findViewById<TextView>(R.id.tvTitle).text = bean?.title
                findViewById<TextView>(R.id.tvContent).text = bean?.content
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
