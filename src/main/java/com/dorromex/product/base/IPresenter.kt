/*
 * Presenter contract that binds a view in attachView and releases it in detachView.
 */
package com.dorromex.product.base

interface IPresenter<in V : IBaseView> {

    /**
     * 绑定View
     */
    fun attachView(mRootView: V)

    /**
     * 解绑View
     */
    fun detachView()
}
