/*
 * Web page viewer. It reads a url and an optional title from the launching Intent, configures the
 * WebView, and loads the url at the end of initView. Link navigation is intercepted so that tel:
 * links open the dialer and links starting with intent or youku are dropped; everything else gets
 * the default handling. The lazily built WebPresent is attached in initView and detached in
 * onDestroy.
 */
package com.dorromex.product.ui.webview

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import kotlinx.android.synthetic.main.activity_web.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class WebActivity : BaseKActivity(), WebContract.View {
    // Stays empty when the Intent carries no url extra, and that empty value is what gets loaded.
    var url = ""
    var title = ""

    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        // This is the first access to mPresenter, so the lazy presenter is built here.
        mPresenter.attachView(this)
        if (intent.hasExtra("url")) {
            // toString turns a null extra into the text "null" instead of failing.
            url = intent.getStringExtra("url").toString()
            Log.e("webUrl","${url}")
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title").toString()
            findViewById<TextView>(R.id.head_title_tv).text = title
        }
        head_back_ly.setOnClickListener {
            finish()
        }
        val webSettings: WebSettings = webView.settings
        //支持javascript
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        // 设置出现缩放工具
        webSettings.builtInZoomControls = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = true
        //support zoom
        webSettings.setSupportZoom(true)
        webSettings.pluginState = WebSettings.PluginState.ON
        // Every load skips the cache, so the page is fetched from the network each time.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.requestFocus(View.FOCUS_DOWN)
        webView.webChromeClient = MyWebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the url itself. A tel: link instead
            // opens the dialer with the number filled in.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("123", url)
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                // Any url starting with intent or youku is consumed without being opened.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true
                }
                // The default returns false, so the WebView loads all other urls itself.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
            }
        }
        webView.loadUrl(url)
    }

    // Built on first access with the activity's mContext.
    val mPresenter by lazy {
        WebPresent(mContext)
    }

    override fun onFail(msg: String) {

    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached only after the base class has finished its own teardown.
        mPresenter.detachView()
    }

    private inner class MyWebChromeClient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            if (mCustomView != null) {
                callback.onCustomViewHidden()
                return
            }

        }
    }
}
