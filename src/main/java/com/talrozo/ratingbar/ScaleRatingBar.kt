/*
 * Draws five stars in a row and turns touches into a rating. Measuring asks for 24 dp stars with 6
 * dp gaps. Drawing and touch handling both take the actual star size from the measured bounds, so
 * the touch grid matches what is drawn. Each star is drawn with the empty paint, then clipped to
 * its filled fraction and drawn again with the fill paint.
 */
package com.talrozo.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 5 星评分条：rating 取 0..5，可为小数（按比例画部分填充）；点击/拖动按整星设置评分，
 * android:enabled="false" 时只读。
 */
class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var rating: Float = 0f
        set(value) {
            // Out-of-range values are clamped, e.g. 7 becomes 5 and −1 becomes 0, and every set
            // redraws.
            field = value.coerceIn(0f, STARS.toFloat())
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val gap = 6 * density
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB300") }
    private val star = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val starSize = 24 * density
        // At density 2: 5 × 48 + 4 × 12 = 288 px plus horizontal padding; resolveSize shrinks this
        // when the parent limits it.
        val w = resolveSize((starSize * STARS + gap * (STARS - 1) + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val h = resolveSize((starSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    /**
     * The smaller of the free height and each star's share of the free width after gaps, so stars
     * stay square and fit in both directions.
     */
    private fun starSize(): Float = min(
        (height - paddingTop - paddingBottom).toFloat(),
        (width - paddingLeft - paddingRight - gap * (STARS - 1)) / STARS
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = starSize()
        // A zero or negative size, as with tiny bounds or large padding, draws nothing.
        if (size <= 0) return
        val r = size / 2
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // Rebuilt on every draw because the size may have changed.
        buildStar(r)
        for (i in 0 until STARS) {
            val left = paddingLeft + i * (size + gap)
            canvas.save()
            canvas.translate(left + r, cy)
            canvas.drawPath(star, emptyPaint)
            // E.g. rating 2.5: stars 0 and 1 get 1, star 2 gets 0.5 so only its left half is
            // filled, and stars 3 and 4 get 0.
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0) {
                // The clip is relative to the translated star center and runs from the star's left
                // edge for size × fill.
                canvas.clipRect(-r, -r, -r + size * fill, r)
                canvas.drawPath(star, fillPaint)
            }
            canvas.restore()
        }
    }

    // 以 (0,0) 为中心、外接圆半径 r 的五角星
    private fun buildStar(r: Float) {
        star.reset()
        val inner = r * 0.4f
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart, starting
        // straight up at −90.
        for (k in 0 until 10) {
            val radius = if (k % 2 == 0) r else inner
            val angle = Math.toRadians(-90.0 + k * 36.0)
            val x = (radius * cos(angle)).toFloat()
            val y = (radius * sin(angle)).toFloat()
            if (k == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Each star owns its width plus the gap after it; e.g. a 48 px size and 12 px gap
                // give a 60 px cell, so x = 70 past the padding gives ceil(1.17) = 2.
                val cell = starSize() + gap
                if (cell > 0) {
                    // Clamping to at least 1 means a touch never sets 0, even left of the first
                    // star.
                    rating = ceil((event.x - paddingLeft) / cell).coerceIn(1f, STARS.toFloat())
                }
                // On down, stops a scrolling parent from taking over the drag.
                if (event.action == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Returning true keeps the move and up events coming after down.
        return true
    }

    companion object {
        private const val STARS = 5
    }
}
