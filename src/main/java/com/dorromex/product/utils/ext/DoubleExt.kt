/*
 * Formats nullable Doubles as text, with null shown as "0": one drops a zero fraction, and the
 * other keeps at most two decimals and rounds down.
 */
package com.dorromex.product.utils.ext

import java.math.RoundingMode
import java.text.DecimalFormat

fun Double?.formatStringForNotZero(): String {
    if (this == null) {
        return "0"
    }
    var scale = this.toInt()
    // Example: 3.0 gives "3", while 3.25 gives "3.25".
    return if (this - scale != 0.0) {
        this.toString()
    } else {
        scale.toString()
    }
}

fun Double?.getNoMoreThanTwoDigits(): String {
    if (this == null) {
        return "0"

    } else {
        val df =  DecimalFormat("0.##")
        df.roundingMode=RoundingMode.FLOOR
        return df.format(this)
    }

}
