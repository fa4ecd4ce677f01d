package com.dorromex.product.utils.ext

/**
 * 属性形式的 getNoMoreThanTwoDigits()（最多两位小数，向下取整）。
 */
val Double?.noMoreThanTwoDigits: String
    get() = this.getNoMoreThanTwoDigits()
