/*
 * Immutable value holding a chosen province, city and area plus the area's numeric id.
 */
package com.dorromex.product.event

data class HomeChooseCityEvent(val province: String, val city: String, val area: String, val areaId: Int)
