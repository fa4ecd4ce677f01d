/*
 * Shows a screen whose back button finishes it and whose header has a fixed title. The lazily
 * built presenter is attached when the views are set up and detached in onDestroy. Failures hide
 * the dialog and show the message as a toast.
 */
package com.dorromex.product.ui.base

import android.widget.ImageView
import android.widget.TextView
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity

class BaseActivity : BaseKActivity(),BaseContract.View {
    override fun layoutId(): Int = R.layout.activity_ceshi
    override fun initData() {}

    /**
     * Built on first use from mContext.
     */
    val mPresenter: BasePresenter by lazy {
        BasePresenter(mContext)
    }

    var dataArr :ArrayList<BaseBean> = arrayListOf()


    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }


    /**
     * 初始化View
     */
    override fun initView() {
        mPresenter.attachView(this)

        //左边返回键
        findViewById<ImageView>(R.id.head_back_ly).setOnClickListener {
            finish()
        }


        findViewById<TextView>(R.id.head_title_tv).text="注册"

    }


    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }


}
