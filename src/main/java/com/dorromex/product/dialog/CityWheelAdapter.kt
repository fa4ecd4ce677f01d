/*
 * Shows a fixed list of CityBean on a WheelView: item count, item by position, and position found
 * by list equality.
 */
package com.dorromex.product.dialog

import com.contrarywind.adapter.WheelAdapter
import com.dorromex.product.bean.CityBean

class CityWheelAdapter(private val items: List<CityBean>) : WheelAdapter<CityBean> {

    override fun getItemsCount(): Int {
        return items.size
    }

    override fun getItem(index: Int): CityBean {
        return items[index]
    }

    override fun indexOf(o: CityBean): Int {
        return items.indexOf(o)
    }

}
