/*
 * Lets LiveEventBus observables take a Kotlin lambda by wrapping it in an Observer, which is
 * returned to the caller.
 */
package com.dorromex.product.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable

fun <T> Observable<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T> {
    val observer = Observer<T> {
        onChanged(it)
    }
    observe(owner, observer)
    return observer
}
