package com.dorromex.product.utils.ext

/**
 * 普通函数形式的 getNoMoreThanTwoDigits()（最多两位小数，向下取整）。
 */
fun getNoMoreThanTwoDigits(value: Double?): String = value.getNoMoreThanTwoDigits()
