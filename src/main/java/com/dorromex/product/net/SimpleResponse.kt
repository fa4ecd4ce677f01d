/*
 * Pairs a status with info and converts them into BaseResponse.
 */
package com.dorromex.product.net

data class SimpleResponse(
    var status: Int,
    var info: String)
{

    fun toBaseResponse(): BaseResponse<Void> {
        return BaseResponse(status, info)
    }
}
