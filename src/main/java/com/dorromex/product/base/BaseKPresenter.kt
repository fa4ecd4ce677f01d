/*
 * Base presenter that holds its view between attachView and detachView. checkViewAttached throws a
 * RuntimeException when no view is bound, so calls made after detach can stop early.
 */
package com.dorromex.product.base

import android.content.Context

import com.lzy.okgo.OkGo

open class BaseKPresenter<V : IBaseView> : IPresenter<V> {

    var mRootView: V? = null
        private set
    val mContext: Context

    constructor(context: Context) : super() {
        this.mContext = context
    }

    override fun attachView(mRootView: V) {
        this.mRootView = mRootView
    }

    override fun detachView() {
        // Cancels OkGo requests tagged with the view before the reference is dropped, so no
        // response reaches a detached view.
        OkGo.getInstance().cancelTag(mRootView)
        mRootView = null
    }

    private val isViewAttached: Boolean
        get() = mRootView != null

    @Throws(Throwable::class)
    fun checkViewAttached() {
        if (!isViewAttached) throw MvpViewNotAttachedException()
    }

    private class MvpViewNotAttachedException : RuntimeException("Please call IPresenter.attachView(IBaseView) before requesting data to the IPresenter")
}
