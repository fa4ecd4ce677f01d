/*
 * Exception that carries a numeric error code alongside its message; the code is nullable and
 * mutable.
 */
package com.dorromex.product.net

class ApiException(code: Int, msg: String) : Exception(msg) {
    var code: Int? = code
}
