/*
 * ViewPager whose swipe handling can be switched on and off at runtime with a single flag.
 */
package com.dorromex.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可禁止手势滑动的 ViewPager；setScroll(false) 后只能通过 setCurrentItem 切页。
 */
class ScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var scrollable = true

    fun setScroll(scroll: Boolean) {
        scrollable = scroll
    }

    /**
     * When disabled, both methods return false without calling the parent, so the pager neither
     * intercepts nor consumes touches and its children still get them.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onInterceptTouchEvent(ev)
}
