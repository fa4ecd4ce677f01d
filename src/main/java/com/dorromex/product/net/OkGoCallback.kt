/*
 * Base OkGo callback that turns a raw response into the subclass's type argument with Gson, and
 * turns failures into toast messages. For BaseBean types, convertResponse first checks the JSON
 * "code". A code of 200 is parsed. A code of 403 logs out, opens LoginActivity and throws. Any
 * other code throws ApiException. A thrown exception arrives in onError as response.exception,
 * which picks a toast by exception class. onSuccess is empty, so subclasses such as Net's override
 * it.
 */
package com.dorromex.product.net

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dorromex.product.base.BaseBean
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.utilcode.ToastUtils
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.exception.StorageException
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.talrozo.utils.ext.getContext
import org.json.JSONException
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import android.content.Context
import android.content.Intent

abstract class OkGoCallback<T> : AbsCallback<T>() {
    override fun onStart(request: Request<T, out Request<*, *>>?) {
        super.onStart(request)
    }

    override fun onFinish() {
        super.onFinish()
    }

    override fun onError(response: Response<T>) {
        super.onError(response)
        val error = response.exception
        error?.printStackTrace()
        // The ApiException message is the server's "msg" field, set in convertResponse.
        if (error is ApiException) {
            ToastUtils.showShort(error.message)
        } else if (error is HttpException) {
            ToastUtils.showShort("服务端响应码404和500！")
        } else if (error is JsonParseException
            || error is JSONException
            || error is ParseException
        ) {
            //解析错误
            ToastUtils.showShort("转换错误！")
        } else if (error is SocketTimeoutException) {
            //链接超时
            ToastUtils.showShort("网络请求超时！")
        } else if (error is UnknownHostException || error is ConnectException) {
            //没有网络
            ToastUtils.showShort("网络连接失败，请连接网络！")
        } else if (error is StorageException) {
            //没有sd卡
            ToastUtils.showShort("sd卡不存在或者没有权限！")
        } else {
            ToastUtils.showShort(error.message)
        }
    }

    override fun onSuccess(response: Response<T>) {

    }


    override fun convertResponse(response: okhttp3.Response): T? {
        //通过泛型解析实际参数,泛型必须传
        val superclass = javaClass.genericSuperclass as ParameterizedType
        val type = superclass.actualTypeArguments[0] as? ParameterizedType
            ?: throw IllegalStateException("没有填写泛型参数")
        val raw = type.rawType
        val body = response.body()
        // A missing body gives a null result without any code check.
        if (body == null) return null
        // The body is read fully into a string before the response is closed, because it cannot be
        // read after closing.
        val string: String = body.string()
        response.close()
        val gson: Gson = Gson()
        // Types whose raw class is not BaseBean are parsed directly, with no code check.
        return if (raw !== BaseBean::class.java) {
            gson.fromJson<T>(string, type)
        } else {
            //只判断code
            val code = JSON.parseObject(string).getInteger("code")
            val msg = JSON.parseObject(string).getString("msg")
            // Example: a code of 200 is parsed into T. A code of 403 logs out and opens the login
            // screen, then throws. A code of 500 throws ApiException(500, msg).
            if (code == 200) { //先判断出状态
                gson.fromJson<T>(string, type)
            } else if (code == 403) {
                LoginUtils.logout()
                val cont: Context = getContext()
                val intent = Intent(cont, LoginActivity::class.java)
                // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
                // makes LoginActivity the only activity in the new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                getContext().startActivity(intent)
                throw  ApiException(code, msg)
            } else {
                throw  ApiException(code, msg)
            }
        }
    }
}
