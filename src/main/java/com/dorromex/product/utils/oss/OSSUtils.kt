/*
 * Uploads local files to an OSS bucket. putObjectMethod builds a random object key, uploads
 * asynchronously, and posts success or failure to the main thread with the public URL.
 * putArrayMethod chains uploads one after another through putObjectMethod. The endpoint and the
 * URL shape depend on whether UrlUtils gives a service host.
 */
package com.dorromex.product.utils.oss

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorromex.product.net.UrlUtils
import java.util.UUID

/**
 * 阿里云 OSS 上传。对象名为 <dir>/<uuid>.<扩展名>，成功后在主线程回调对象的公开 URL。
 * 设置了 service.host（UrlUtils.serviceHost，如 127.0.0.1:8019）时 endpoint 为 http://<service.host>，
 * SDK 对 IP endpoint 使用 path-style，URL 为 http://<host>/<bucket>/<object>。
 */
class OSSUtils private constructor(context: Context) {
    /**
     * Takes the application context, so the client does not hold on to an activity.
     */
    private val client = OSSClient(
        context.applicationContext, ENDPOINT,
        OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET)
    )
    /**
     * The SDK reports results off the main thread. Posting through this handler lets callers
     * update views directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun putObjectMethod(
        dir: String,
        localPath: String,
        callback: ProgressCallback<in PutObjectRequest, in PutObjectResult>
    ) {
        // Taking the last path segment first ignores dots in folder names. "/a.b/photo" has no dot
        // in its file name, so it falls back to "jpg", while "/x/img.png" gives "png".
        val ext = localPath.substringAfterLast('/').substringAfterLast('.', "jpg")
        // Removing the hyphens leaves 32 hex characters, so each upload gets a new key and never
        // overwrites another.
        val key = "$dir/${UUID.randomUUID().toString().replace("-", "")}.$ext"
        val request = PutObjectRequest(BUCKET, key, localPath)
        // Progress is called on the SDK's thread, not through mainHandler.
        request.setProgressCallback { _, current, total -> callback.onProgress(request, current, total) }
        client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(req: PutObjectRequest?, result: PutObjectResult) {
                // Passes the original request rather than the one from the SDK callback, so it is
                // never null.
                mainHandler.post { callback.onSuccess(request, result, publicUrl(key)) }
            }

            override fun onFailure(req: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                mainHandler.post { callback.onFailure(request, clientException, serviceException) }
            }
        })
    }

    /**
     * 依次上传，全部成功后 onSuccess(与 paths 同序的 URL)，任一失败即 onFailure()；均在主线程。
     */
    fun putArrayMethod(dir: String, paths: List<String>, callback: OnResultCallback) {
        val urls = mutableListOf<String>()
        // Each file starts only after the previous one succeeds, so urls stays in the same order
        // as paths.
        fun next(i: Int) {
            if (i == paths.size) {
                // With an empty paths list, this runs at once on the calling thread with an empty
                // list. Otherwise it runs on the main thread.
                callback.onSuccess(urls)
                return
            }
            putObjectMethod(dir, paths[i], object : ProgressCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, url: String) {
                    urls.add(url)
                    next(i + 1)
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    // Stops the chain: later files are not uploaded, and files already uploaded
                    // stay in the bucket.
                    callback.onFailure()
                }

                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                }
            })
        }
        next(0)
    }

    companion object {
        private const val BUCKET = "worker-app"
        private const val ACCESS_KEY_ID = "LTAI-placeholder"
        private const val ACCESS_KEY_SECRET = "placeholder-secret"
        /**
         * An empty host string counts as no host.
         */
        private val SERVICE_HOST: String? = UrlUtils.serviceHost?.takeIf { it.isNotEmpty() }
        private val ENDPOINT = if (SERVICE_HOST != null) "http://$SERVICE_HOST" else "http://oss-cn-hangzhou.aliyuncs.com"

        /**
         * With a service host the bucket is part of the path. Otherwise it is the subdomain of the
         * regional OSS host.
         */
        private fun publicUrl(key: String): String =
            if (SERVICE_HOST != null) "$ENDPOINT/$BUCKET/$key" else "http://$BUCKET.oss-cn-hangzhou.aliyuncs.com/$key"

        fun newInstance(context: Context): OSSUtils = OSSUtils(context)
    }
}
