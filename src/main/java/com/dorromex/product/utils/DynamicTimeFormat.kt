/*
 * Picks a date pattern from how a Date relates to the current calendar year and day, then formats
 * it with the default locale.
 */
package com.dorromex.product.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 聊天时间：今天 "HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"。
 */
class DynamicTimeFormat {

    fun format(date: Date): String {
        val now = Calendar.getInstance()
        val time = Calendar.getInstance().apply { this.time = date }
        val pattern = when {
            // The year is checked first. Otherwise a time exactly one year back, with the same day
            // of year as today, would show as time only.
            time.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            time.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) -> "HH:mm"
            else -> "MM-dd HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
