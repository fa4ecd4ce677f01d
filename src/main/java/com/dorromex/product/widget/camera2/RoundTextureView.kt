/*
 * TextureView that, after turnRound, clips its drawing through its outline to the largest centered
 * circle.
 */
package com.dorromex.product.widget.camera2

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

/**
 * 可裁成圆形的 TextureView：turnRound() 后只显示居中的圆。
 */
class RoundTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs) {

    fun turnRound() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val size = min(view.width, view.height)
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                // A square of the shorter side, centered; e.g. 300×400 gives (0, 50, 300, 350)
                // with corner radius 150, a full circle. The view size is read each time the
                // outline is requested.
                outline.setRoundRect(left, top, left + size, top + size, size / 2f)
            }
        }
        clipToOutline = true
        // Requests the outline now instead of waiting for the next size change.
        invalidateOutline()
    }
}
