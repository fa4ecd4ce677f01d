/*
 * View contract through which presenters report a failure message.
 */
package com.dorromex.product.base

interface IBaseView {
    fun onFail(msg: String)
}
