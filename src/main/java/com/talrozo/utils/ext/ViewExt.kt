/*
 * View helpers: a throttled click listener, visibility shortcuts, removing a RecyclerView's item
 * animator, clearing an EditText and hiding the soft keyboard.
 */
package com.talrozo.utils.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

/**
 * 防重复点击：距上次生效的点击不足 time 毫秒的点击被忽略。
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    // State belongs to this listener, so the first click always passes. E.g. with time 600 and
    // clicks at 1000, 1400 and 1700 ms, the second is dropped and the third runs, being 700 after
    // the last accepted one.
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= time) {
            lastClick = now
            block(it as T)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun RecyclerView.removeAllAnimation() {
    itemAnimator = null
}

fun EditText.clear() {
    setText("")
}

fun Activity.hideSoftInput() {
    // Falls back to the window's decor view when nothing has focus, so a window token is still
    // available.
    val view = currentFocus ?: window.decorView
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
