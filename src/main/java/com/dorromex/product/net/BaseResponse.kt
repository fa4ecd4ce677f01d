/*
 * Generic envelope of status, info text and an optional data payload that defaults to null.
 */
package com.dorromex.product.net

data class BaseResponse<T>(
    var status: Int,
    var info: String,
    var data: T? = null
)
