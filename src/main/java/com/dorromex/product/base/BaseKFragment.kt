/*
 * Base fragment: subclasses supply a layout id, set up views in initView, and fetch data in
 * lazyLoad. The isLoaded flag limits lazyLoad to one run per view lifetime. When the view is
 * destroyed the flag is reset, so a recreated view loads again.
 */
package com.dorromex.product.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * initView 在视图创建后执行；lazyLoad 在页面第一次真正 resume（可见）时执行一次。
 */
abstract class BaseKFragment : Fragment() {

    /**
     * Set in onAttach. Reading it before the fragment is attached throws.
     */
    lateinit var mContext: Context

    private var isLoaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun lazyLoad()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // 页面切换时外部会直接调用 onResume，未真正 resume 的页面不加载
        if (!isLoaded && isResumed) {
            isLoaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here means a page whose view is rebuilt, for example after leaving the pager's
        // retained range, runs lazyLoad again.
        isLoaded = false
    }
}
