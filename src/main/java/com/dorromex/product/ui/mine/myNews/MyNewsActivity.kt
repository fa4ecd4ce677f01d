/*
 * Shows two tabs of messages in a ViewPager linked to an XTabLayout, each tab a MyNewsListFragment
 * built with tab 0 or 1. titles and fragments are filled in parallel, so index i of each describes
 * the same page, and TabFragmentAdapter receives both. Switching pages calls onResume on the newly
 * selected fragment.
 */
package com.dorromex.product.ui.mine.myNews

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.dorromex.product.R
import com.dorromex.product.TabFragmentAdapter
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.ui.mine.myNews.newsList.MyNewsListFragment

class MyNewsActivity : BaseKActivity() {

    private lateinit var adapterTab: TabFragmentAdapter

    var fragments: MutableList<Fragment> = ArrayList()
    var titles: MutableList<String> = ArrayList()

    override fun initView() {
        findViewById<TextView>(R.id.head_title_tv).text = "我的消息"
        findViewById<ImageView>(R.id.head_back_ly).setOnClickListener { finish() }
        titles.add("平台系统消息")
        titles.add("订单消息")

        // Tab 0 makes MyNewsListFragment request messageType 1 and tab 1 makes it request
        // messageType 2.
        fragments.add(MyNewsListFragment.getInstance(0))
        fragments.add(MyNewsListFragment.getInstance(1))

        adapterTab = TabFragmentAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapterTab

        // Equals the page count, 2, so neither fragment is torn down when it is off-screen.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = titles.size
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (fragments.isNotEmpty()) {
                    // position indexes fragments directly, so the list must have an entry for
                    // every page the adapter reports.
                    fragments[position].onResume()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        findViewById<XTabLayout>(R.id.xtablayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    override fun initData() {
    }

    override fun layoutId() = R.layout.activity_my_news
}
