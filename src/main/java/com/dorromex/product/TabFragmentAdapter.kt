/*
 * Pager adapter that returns stored fragments by index and the tab text for each page. The page
 * count comes from fragments alone.
 */
package com.dorromex.product

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 带标题的页面适配器，titles 与 fragments 按下标一一对应。
 */
class TabFragmentAdapter(
    fm: FragmentManager,
    private val fragments: MutableList<Fragment>,
    private val titles: MutableList<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Throws if titles is shorter than fragments, because getCount never looks at titles.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
