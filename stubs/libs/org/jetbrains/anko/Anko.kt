// Stand-in for the Anko helpers the app calls: toast, startActivity and View.backgroundColor.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

var View.backgroundColor: Int
    /**
     * The getter throws UnsupportedOperationException here, where Anko throws its own
     * AnkoException with the same message.
     */
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setBackgroundColor(value)
