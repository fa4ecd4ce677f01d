/*
 * Face-photo upload that delegates to its own OSSUtils, so it shares the bucket, key naming and
 * main-thread callbacks.
 */
package com.dorromex.product.utils.oss

import android.content.Context
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * 人脸照片上传，与 OSSUtils 使用同一 bucket 与上传逻辑。
 */
class OSSFaceUtils private constructor(context: Context) {
    /**
     * Each OSSFaceUtils creates a separate OSSUtils and therefore a separate OSS client.
     */
    private val utils = OSSUtils.newInstance(context)

    fun putObjectMethod(
        dir: String,
        localPath: String,
        callback: ProgressCallback<in PutObjectRequest, in PutObjectResult>
    ) = utils.putObjectMethod(dir, localPath, callback)

    companion object {
        fun newInstance(context: Context): OSSFaceUtils = OSSFaceUtils(context)
    }
}
