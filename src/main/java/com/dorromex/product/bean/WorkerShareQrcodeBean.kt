/*
 * Gson-parsed holder for two image strings, a QR code image and a poster image.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class WorkerShareQrcodeBean(
        @field:SerializedName("inventCodeImg") val inventCodeImg: String? = "",//二维码图片
        val inventPosterImg: String? = ""//海报图片
)
