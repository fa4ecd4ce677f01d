/*
 * Immutable value pairing an order number with integer type and action codes.
 */
package com.dorromex.product.event

data class OrderOptionsEvent(val orderNum: String, val type: Int, val action: Int)
