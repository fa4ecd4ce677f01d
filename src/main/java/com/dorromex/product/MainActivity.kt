/*
 * Hosts three fragments in a pager, with a matching row of three tab buttons, and keeps the
 * highlighted button, the current page and tabIndexNow in step. initData reads the starting tab
 * from the intent and, when a user is stored, opens a web socket. initView then builds the tabs
 * and pages and shows that tab. Other code switches tabs through setFragmentShow and can reach the
 * live activity through the static instance.
 */
package com.dorromex.product

import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.home.HomeFragment
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.ui.mine.MineFragment
import com.dorromex.product.ui.order.OrderFragment
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.WebSocketUtils
import com.dorromex.product.utils.utilcode.ToastUtils
import com.dorromex.product.widget.NativeTabButton

import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity

/**

 *  介绍：主页面
 */
class MainActivity : BaseKActivity(), MainContract.View {
    val mPresenter by lazy { MainPresenter(this) }

    companion object {
        /**
         * Set in initView and cleared in onDestroy, so it is null whenever no MainActivity sits
         * between those two calls.
         */
        var instance: MainActivity? = null
    }



    private lateinit var adapter: BaseFragmentPagerAdapter

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var exitTime: Long = 0


    private var mTabButtons = java.util.ArrayList<NativeTabButton>()
    private var mFragments = java.util.ArrayList<Fragment>()
    /**
     * title, checkImage and unCheckImage are read with the same index as mTabButtons, so each
     * needs at least one entry per button.
     */
    private var title = intArrayOf(R.string.main_tab0, R.string.main_tab1, R.string.main_tab2)
    private var checkImage = intArrayOf(
        R.mipmap.tabbar_icon_home_s,
        R.mipmap.tabbar_icon_dd_s,
        R.mipmap.tabbar_icon_me_s
    )
    private var unCheckImage = intArrayOf(
        R.mipmap.tabbar_icon_home_n,
        R.mipmap.tabbar_icon_dd_n,
        R.mipmap.tabbar_icon_me_n
    )


    /**
     * Starting tab taken from the "index" extra; it must lie in 0..2, since it indexes
     * mTabButtons.
     */
    var index = 0

    var tabIndexNow = 0         //当前选中的tab
    var tabIndexOld = 0         //上一个选中的tab

    override fun initData() {
        index = intent.getIntExtra("index", 0)
        mPresenter.attachView(this)
        var user = LoginUtils.getUserInfo()
        // The path carries the stored user's id, so the socket opens only when a user is stored.
        if (user != null) WebSocketUtils.getInstance()
            .initSocket(UrlUtils.at("ws://203.0.113.10:8019/shop/webSocket/") + user?.id + "/userType=" + 2)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets a new intent switch tabs on the running activity; for example, an extra of 2 shows
        // the third page, and a missing extra falls back to 0.
        index=intent?.getIntExtra("index", 0)!!
        setFragmentShow(index)
    }
    override fun layoutId(): Int {
        return R.layout.activity_main

    }

    override fun useImmersionBar(): Boolean {
        return true
    }


    @SuppressLint("CheckResult")
    override fun initView() {
        instance = this
        // initTab must run before setFragmentShow, which indexes mTabButtons, and initFragment
        // must set the adapter before the pager is moved.
        initTab()

        initFragment()
        setFragmentShow(index)

        setOnClickListener()
    }


    /**
     * 初始化Tab
     */
    private fun initTab() {
        mTabButtons.add(findViewById<NativeTabButton>(R.id.tab0))
        mTabButtons.add(findViewById<NativeTabButton>(R.id.tab1))
        mTabButtons.add(findViewById<NativeTabButton>(R.id.tab2))
        var i = 0
        val size: Int = mTabButtons.size
        while (i < size) {
            mTabButtons.get(i).setTitle(getString(title[i]))
            mTabButtons.get(i).setIndex(i)
            mTabButtons.get(i).setSelectedImage(
                ContextCompat.getDrawable(
                    this,
                    checkImage!![i]
                )
            )
            mTabButtons.get(i).setUnselectedImage(
                ContextCompat.getDrawable(
                    this,
                    unCheckImage!![i]
                )
            )
            i++
        }
    }

    private fun initFragment() {
        mFragments.add(HomeFragment.getInstance())
        mFragments.add(OrderFragment.getInstance())
        mFragments.add(MineFragment.getInstance())
        adapter = BaseFragmentPagerAdapter(supportFragmentManager, mFragments)
        // With three pages, a limit of 3 keeps every fragment alive instead of rebuilding it on
        // each switch.
        viewPage.setOffscreenPageLimit(3)
        viewPage.setAdapter(adapter)
        viewPage.setScroll(false)
        viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps tabIndexNow and the highlighted button in step whenever the pager changes
            // page.
            override fun onPageSelected(position: Int) {
                tabIndexNow = position
                viewPageSelected(position)
            }

        })
    }

    fun viewPageSelected(position: Int) {
        tabIndexNow = position
        for (button in mTabButtons) {
            button.setSelectedButton(false)
        }
        mTabButtons.get(position).setSelectedButton(true)
    }


    fun setFragmentShow(index: Int) {
        // Saves the previous tab before moving: on tab 1, setFragmentShow(2) leaves tabIndexOld at
        // 1 and tabIndexNow at 2.
        tabIndexOld = tabIndexNow
        tabIndexNow = index
        doContent(index)
    }


    fun doContent(index: Int) {
        for (button in mTabButtons) {
            button.setSelectedButton(false)
        }
        tabIndexNow = index
        mTabButtons[index].setSelectedButton(true)
        // Jumps without animation; if the page changes, onPageSelected then highlights the same
        // button again.
        viewPage.setCurrentItem(index, false)
    }


    ///////////////////////////////////////////////////////////////////////////
    // 点击事件
    ///////////////////////////////////////////////////////////////////////////

    fun setOnClickListener() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // View回调函数
    ///////////////////////////////////////////////////////////////////////////

    override fun onFail(msg: String) {

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit. A second press 1500 ms after the toast ends the
            // process, while one after 2500 ms shows the toast again and restarts the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    /**
     * Sends a logged-out user who asked for index 2 or 3 back to tab 0 and opens LoginActivity;
     * any other index, or a logged-in user, changes nothing.
     */
    fun goLogin(index:Int){
        when(index){
            2->{
                if(!LoginUtils.isLogin()){
                    setFragmentShow(0)
                    startActivity<LoginActivity>()
                }
            }

            3->{
                if(!LoginUtils.isLogin()){
                    setFragmentShow(0)
                    startActivity<LoginActivity>()
                }
            }
        }
    }


}
