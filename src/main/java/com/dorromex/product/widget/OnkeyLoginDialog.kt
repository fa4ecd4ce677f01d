/*
 * Loading dialog that inflates its layout in onCreate and shows the text passed to the
 * constructor.
 */
package com.dorromex.product.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.dorromex.product.databinding.LoadDialogBinding

/**
 * 加载中对话框：转圈 + content 文字（load_dialog 布局）。
 */
class OnkeyLoginDialog(context: Context, themeResId: Int, private val content: String) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LoadDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvContent.text = content
        // Taps outside don't close it, but the back key can still cancel it because cancelable
        // keeps its default.
        setCanceledOnTouchOutside(false)
    }
}
