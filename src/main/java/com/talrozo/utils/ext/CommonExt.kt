package com.talrozo.utils.ext

import android.content.Context
import android.widget.Toast

/**
 * 与 val context 相同（写成函数，供 getContext() 调用）。
 */
fun getContext(): Context = context

fun String.toast(): Toast = toast(this)

/**
 * null 或长度为 0 时为 true；非 null 时与标准库 isEmpty 相同。
 */
fun CharSequence?.isEmpty(): Boolean = this == null || length == 0
