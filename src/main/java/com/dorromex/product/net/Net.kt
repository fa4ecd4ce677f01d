/*
 * Sends POST requests through OkGo, either as form parameters or as a JSON body, after adding
 * token (only when logged in), device and version fields to the caller's map. Callback is what
 * callers implement, and an anonymous OkGoCallback passes OkGo's events on to it. On success it
 * hands over the BaseBean's data and info. Callback owns an optional loading popup, shown in
 * onStart and dismissed in onComplete, both only when isShow is true. The order is onStart, then
 * onSuccess or onError, then onComplete, except that an ApiException with code 401 skips
 * onComplete.
 */
package com.dorromex.product.net

import android.content.Context
import com.dorromex.product.base.BaseBean
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.PreferencesUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.talrozo.utils.ext.toJson
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

object Net {
    /**
     * Without a context no popup is built, so onStart and onComplete do nothing visible even when
     * isShow is true. canToastError decides whether OkGoCallback's error toast runs.
     */
    abstract class Callback(
        private val context: Context? = null,
        private var isShow: Boolean = false,
        private val tag: String = "请求网络中...",
        val canToastError: Boolean = true
    ) {
        var loadingPopupView: LoadingPopupView? = null

        /**
         * The popup is built once per Callback, with the tag text as its label, and it cannot be
         * dismissed by touching outside it.
         */
        init {
            if (context != null) {
                loadingPopupView = XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .asLoading(tag)
            }
        }

        fun isShow(): Boolean {
            return isShow
        }

        fun setShow(show: Boolean) {
            isShow = show
        }

        abstract fun onSuccess(t: Any?, info: String?)
        abstract fun onError(apiException: Throwable?)
        /**
         * Shows the popup only if it is not already showing. Any exception from showing it is
         * swallowed, so a popup failure never stops the request.
         */
        open fun onStart() {
            try {
                if (isShow) {
                    if (loadingPopupView != null) {
                        if (!loadingPopupView!!.isShow) {
                            loadingPopupView!!.show()
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }

        /**
         * Dismisses only a popup that is currently showing. Exceptions are swallowed, as in
         * onStart.
         */
        open fun onComplete() {
            try {
                if (isShow) {
                    if (loadingPopupView != null) {
                        if (loadingPopupView!!.isShow) {
                            loadingPopupView!!.dismiss()
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun post(activity: Context, url: String, map: Map<String, Any?>, netCallback: Callback) {
        val params = HttpParams()
        // File values go in as file parts. Every other value is sent as its toString() text, so a
        // null value is sent as the text "null".
        for ((key, value1) in map) {
            if (value1 is File) {
                params.put(key, value1)
            } else {
                params.put(key, value1.toString())
            }
        }
        if (LoginUtils.isLogin())
            params.put("token", LoginUtils.getToken())
        params.put("device", "android")
        params.put(
            "version",
            PreferencesUtils.getString(activity, "versionName", "")
        )
        // Tagging the request with the context lets OkGo requests be cancelled by that tag.
        OkGo.post<BaseBean<Any>>(url)
            .tag(activity)
            .params(params)
            .execute(object : OkGoCallback<BaseBean<Any>>() {
                override fun onSuccess(response: Response<BaseBean<Any>>) {
                    super.onSuccess(response)
                    // If the body is null, both data and info reach the callback as null.
                    netCallback.onSuccess(response.body()?.data, response.body()?.info)
                    netCallback.onComplete()
                }

                override fun onStart(request: Request<BaseBean<Any>, out Request<*, *>>?) {
                    super.onStart(request)
                    netCallback.onStart()
                }

                // Only calls super. onComplete is triggered from onSuccess and onError instead.
                override fun onFinish() {
                    super.onFinish()
                }


                override fun onError(response: Response<BaseBean<Any>>) {
                    // When canToastError is false, super.onError is skipped, and with it
                    // OkGoCallback's toast and stack trace print. The caller's onError still runs.
                    if (netCallback.canToastError)
                        super.onError(response)
                    netCallback.onError(response.exception)
                    // An ApiException with code 401 leaves onComplete uncalled, so a shown popup
                    // is not dismissed here. Every other error, including other ApiException
                    // codes, calls it.
                    if (response.exception is ApiException) {
                        if ((response.exception as ApiException).code != 401) {
                            netCallback.onComplete()
                        }
                    } else {
                        netCallback.onComplete()
                    }
                }

            })
    }

    fun postJson(activity: Context, url: String, map: Map<String, Any?>, netCallback: Callback) {
        val params = HttpParams()
        for ((key, value1) in map) {
            if (value1 is File) {
                params.put(key, value1)
            } else {
                params.put(key, value1.toString())
            }
        }
        if (LoginUtils.isLogin())
            params.put("token", LoginUtils.getToken())
        params.put("device", "android")
        params.put(
            "version",
            PreferencesUtils.getString(activity, "versionName", "")
        )
        // The whole HttpParams object, with the added token, device and version fields, is
        // serialized by toJson and sent as the UTF-8 JSON request body.
        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toJson())
        OkGo.post<BaseBean<Any>>(url)
            .tag(activity)
            .upRequestBody(body)
            .execute(object : OkGoCallback<BaseBean<Any>>() {
                override fun onSuccess(response: Response<BaseBean<Any>>) {
                    super.onSuccess(response)
                    netCallback.onSuccess(response.body()?.data, response.body()?.info)
                    netCallback.onComplete()
                }

                override fun onStart(request: Request<BaseBean<Any>, out Request<*, *>>?) {
                    super.onStart(request)
                    netCallback.onStart()
                }

                override fun onFinish() {
                    super.onFinish()
                }


                override fun onError(response: Response<BaseBean<Any>>) {
                    if (netCallback.canToastError)
                        super.onError(response)
                    netCallback.onError(response.exception)
                    if (response.exception is ApiException) {
                        if ((response.exception as ApiException).code != 401) {
                            netCallback.onComplete()
                        }
                    } else {
                        netCallback.onComplete()
                    }
                }

            })
    }
}
