/*
 * Confirmation screen offering two actions. The first opens MainActivity with index 1 and closes
 * this screen. The second opens the dialer with the number passed in under "phone".
 */
package com.dorromex.product.ui.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.dorromex.product.MainActivity
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.fillIntentArguments
import com.talrozo.utils.ext.getString
import kotlinx.android.synthetic.main.activity_grab_order_success.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class GrabOrderSuccessActivity : BaseKActivity() {

    private var phone: String = ""

    override fun layoutId(): Int {
        return R.layout.activity_grab_order_success
    }

    override fun initView() {
        phone = intent.getString("phone")

        head_back_ly.setOnClickListener {
            finish()
        }
        btnOrderList.clickWithTrigger {
            val context: Context = this
            // MainActivity gets index 1 here, whereas the review-result screen sends 0. Finishing
            // afterwards keeps back navigation from returning to this confirmation.
            val intent = Intent(this, MainActivity::class.java).fillIntentArguments("index" to 1)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            finish()
        }
        btnCallPhone.clickWithTrigger {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed, and this screen is not finished.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun initData() {
    }

}
