/*
 * Generic response wrapper holding a status code, an info message and an optional payload.
 */
package com.dorromex.product.base

data class BaseResponse<T>(
    var status: Int,
    var info: String,
    var data: T? = null)
