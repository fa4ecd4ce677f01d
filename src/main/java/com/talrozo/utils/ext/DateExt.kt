/*
 * Converts between Date and text through a new SimpleDateFormat per call, with default pattern
 * yyyy-MM-dd HH:mm:ss.
 */
package com.talrozo.utils.ext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

fun Date.toDateForm(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(pattern).format(this)
}

@Throws(ParseException::class)
fun String.toDateForm(pattern: String = "yyyy-MM-dd HH:mm:ss"): Date {
    return SimpleDateFormat(pattern).parse(this)
}
