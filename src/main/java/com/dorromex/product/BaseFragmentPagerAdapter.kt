/*
 * Hands a fixed list of fragments to a ViewPager by index. The page count is the list size, and
 * getItem returns the stored instance instead of creating a new one.
 */
package com.dorromex.product

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 只有当前页进入 RESUMED，BaseKFragment 的 lazyLoad 在页面可见时才执行。
 */
class BaseFragmentPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
