/*
 * Overlay view that draws one anti-aliased circle outline, 3 dp wide, centered in its bounds.
 */
package com.dorromex.product.widget.camera2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dorromex.product.R
import kotlin.math.min

/**
 * 预览圆框：在自身范围内居中画一个圆形边框。
 */
class CircleTextureBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centered on the path, so half its width is kept inside each side; e.g. at
        // 200×300 px with a 6 px stroke the radius is 97, and the outer edge lands 100 from the
        // center.
        val radius = (min(width, height) - paint.strokeWidth) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
