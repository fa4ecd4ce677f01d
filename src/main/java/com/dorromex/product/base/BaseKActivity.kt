/*
 * Base activity that subclasses extend by supplying layoutId, initView and initData. onCreate sets
 * the layout, styles the status bar, registers the activity with App, locks portrait orientation
 * in most cases, then calls initView, initData and finally initDialog in that order. Because the
 * loading popup is built only after initData, showDialog called from initView or initData does
 * nothing. The class also offers navigation helpers, keyboard helpers and two separate loading
 * dialogs.
 */
package com.dorromex.product.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.dorromex.product.App
import com.dorromex.product.R
import com.dorromex.product.utils.utilcode.ToastUtils
import com.dorromex.product.widget.OnkeyLoginDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

abstract class BaseKActivity : AppCompatActivity() {

    /**
     * Assigned to this in onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
        protected set

    /**
     * Null until initDialog runs at the end of onCreate; showDialog and hideDialog silently do
     * nothing while it is null.
     */
    var loadingPopupView: LoadingPopupView? = null

    /**
     * Assigned before initView, so the keyboard helpers work from initView onward.
     */
    private lateinit var inputMethodManager: InputMethodManager

    /**
     * Created on demand by showLoading and set back to null by hideLoading.
     */
    var onkeyLoginDialog: OnkeyLoginDialog? = null

    /**
     * When false, the status bar is white with dark icons and the layout fits system windows; when
     * true, ImmersionBar defaults are used.
     */
    open fun useImmersionBar(): Boolean {
        return false
    }

    abstract fun layoutId(): Int

    abstract fun initData()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        mContext = this

        if (useImmersionBar()) {
            //初始化沉浸式
            ImmersionBar.with(this).init()
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init()
        }
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initView()
        App.instance!!.addActivity(this)
        // Orientation is left unlocked only on API 26 for a translucent or floating window, where
        // Android 8.0 rejects a fixed orientation; for example, API 27 or an opaque window gets
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        initData()
        initDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    /**
     * Extras are copied into the intent only when ex is non-null; finish runs after startActivity,
     * so the new screen is launched first.
     */
    fun gotoActivity(clz: Class<*>, isCloseCurrentActivity: Boolean = false, ex: Bundle? = null) {
        val intent = Intent(this@BaseKActivity, clz)
        if (null != ex) {
            intent.putExtras(ex)
        }
        startActivity(intent)
        if (isCloseCurrentActivity) {
            finish()
        }
    }

    fun gotoActivity(clz: Class<*>) {
        this.gotoActivity(clz, false, null)
    }

    fun gotoActivity(clz: Class<*>, isCloseCurrentActivity: Boolean) {
        this.gotoActivity(clz, isCloseCurrentActivity, null)
    }

    /**
     * 隐藏软键盘
     */
    protected fun hideSoftKeyboard(view: View) {
        //强制性的
        inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                0
        )
    }

    /**
     * 显示软键盘
     */
    protected fun showSoftKeyboard(view: View) {
        //显示
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Reads the internal Window styleable array by reflection and passes it to the hidden static
     * ActivityInfo.isTranslucentOrFloating. Any exception, such as a missing field or method, is
     * printed and yields false.
     */
    fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
                    .getField("Window")
                    .get(null) as IntArray
            val ta = this.obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            // The hidden method is static, so it is invoked with a null receiver.
            result = m.invoke(null, ta) as Boolean
            ta.recycle()
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    protected fun initDialog() {
        // Tapping outside cannot dismiss it, so only hideDialog closes it.
        loadingPopupView = XPopup.Builder(this).dismissOnTouchOutside(false).asLoading("请求网络中...")
    }

    /**
     * Shows the popup only if it exists and is not already visible, with the title updated to msg
     * on each new show.
     */
    fun showDialog(msg: String = "请求网络中...") {
        if (loadingPopupView != null) {
            if (!(loadingPopupView?.isShow ?: false)) {
                loadingPopupView?.setTitle(msg)
                loadingPopupView?.show()
            }
        }
    }

    fun hideDialog() {
        if (loadingPopupView != null) {
            if (loadingPopupView?.isShow ?: false) {
                loadingPopupView?.dismiss()
            }
        }
    }

    /**
     * content is used only when the dialog is first created; a later call that reuses the existing
     * dialog keeps the old text.
     */
    fun showLoading(mContext: Context, content: String) {
        if (onkeyLoginDialog ==null) {
            onkeyLoginDialog = OnkeyLoginDialog(mContext, R.style.my_dialog,content)
        }
        onkeyLoginDialog!!.show()
    }

    fun hideLoading(){
        // The reference is cleared only when the dialog was showing, so a hidden dialog is reused
        // with its original content.
        onkeyLoginDialog?.let {
            if (it.isShowing){
                it.dismiss()
                onkeyLoginDialog=null
            }
        }
    }
}
