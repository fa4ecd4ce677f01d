/*
 * Result of a multi-file upload: ordered URLs on success, or a single failure signal.
 */
package com.dorromex.product.utils.oss

/**
 * 多图上传结果：全部成功时按原顺序给出 URL，任一失败时 onFailure。
 */
interface OnResultCallback {
    fun onSuccess(url: MutableList<String>?)

    fun onFailure()
}
