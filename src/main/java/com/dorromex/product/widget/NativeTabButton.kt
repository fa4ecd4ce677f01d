/*
 * Bottom-tab view that inflates its icon-and-title layout into itself and stores a page index and
 * two icons. The caller sets these first, then calls setSelectedButton to pick the icon and title
 * color for the current state.
 */
package com.dorromex.product.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dorromex.product.MainActivity
import com.dorromex.product.R
import com.dorromex.product.databinding.LayoutNativeTabButtonBinding

/**
 * 底部导航按钮：图标 + 标题；点击时让 MainActivity 切换到本按钮的页。
 */
class NativeTabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = LayoutNativeTabButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Defaults to 0, so a button whose index is never set asks for the first page.
     */
    private var tabIndex = 0
    private var selectedImage: Drawable? = null
    private var unselectedImage: Drawable? = null

    init {
        // Only a MainActivity context receives setFragmentShow; in any other context the click
        // does nothing.
        setOnClickListener {
            (context as? MainActivity)?.setFragmentShow(tabIndex)
        }
    }

    fun setTitle(title: String) {
        binding.tabBtnTitle.text = title
    }

    fun setIndex(index: Int) {
        tabIndex = index
    }

    fun setSelectedImage(drawable: Drawable?) {
        selectedImage = drawable
    }

    fun setUnselectedImage(drawable: Drawable?) {
        unselectedImage = drawable
    }

    fun setSelectedButton(selected: Boolean) {
        // Uses whichever drawable was stored beforehand; if the matching one was never set, the
        // icon is cleared.
        binding.tabBtnDefault.setImageDrawable(if (selected) selectedImage else unselectedImage)
        binding.tabBtnTitle.setTextColor(
            ContextCompat.getColor(context, if (selected) R.color.colorPrimary else R.color.c_33)
        )
    }
}
