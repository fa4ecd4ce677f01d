/*
 * Shows a tabbed order screen: four titled tabs over a ViewPager, each backed by its own
 * OrderListFragment, with the tab layout bound to the pager. initView builds the titles and
 * fragments in matching order and wires the adapter. It also attaches an OrderPresenter, which
 * onDestroy detaches. onResume restyles the status bar each time the fragment comes back.
 */
package com.dorromex.product.ui.order

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.dorromex.product.R
import com.dorromex.product.TabFragmentAdapter
import com.dorromex.product.base.BaseKFragment
import com.dorromex.product.ui.order.orderList.OrderListFragment
import com.dorromex.product.utils.LoginUtils
import kotlinx.android.synthetic.main.fragment_order.*

class OrderFragment : BaseKFragment(), OrderContract.View {

    companion object {
        fun getInstance(): OrderFragment {
            return OrderFragment()
        }
    }

    // Assigned in initView; it reads fragments and titles as built there, so both lists must be
    // filled before the adapter is created.
    private lateinit var adapterTab: TabFragmentAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun onFail(msg: String) {
    }
    // Created on first access, which is the attachView call in initView; onDestroy detaches it
    // again.
    val mPresenter: OrderPresenter by lazy {
        OrderPresenter(mContext)
    }
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
    override fun lazyLoad() {

    }
    // Index i here lines up with titles[i], and onPageSelected looks up the page to refresh by
    // that same position.
    var fragments= mutableListOf<Fragment>()
    var titles= mutableListOf<String>()

    override fun initView() {
        mPresenter.attachView(this)


        titles.add("全部")
        titles.add("待确认")
        titles.add("进行中")
        titles.add("已完成")
        // Each tab's list is created with its own negative value, in the same order as the four
        // titles above.
        fragments.add(OrderListFragment.getInstance(-1))
        fragments.add(OrderListFragment.getInstance(-2))
        fragments.add(OrderListFragment.getInstance(-3))
        fragments.add(OrderListFragment.getInstance(-4))
        adapterTab = TabFragmentAdapter(childFragmentManager, fragments, titles )
        viewPager.adapter = adapterTab
        // ViewPager keeps this many pages on each side of the current one, so a limit of 4 with
        // four tabs (at most 3 away) keeps every page alive while swiping.
        viewPager!!.offscreenPageLimit = titles.size
        viewPager!!.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled( position: Int,  positionOffset: Float,  positionOffsetPixels: Int) {
            }

            override fun onPageSelected( position: Int) {
                // Refresh the page that just became visible
                if (fragments.isNotEmpty())
                    fragments[position].onResume()
            }

        })
        // Tab labels come from the adapter's titles, so this must follow setting
        // viewPager.adapter.
        xtablayout.setupWithViewPager(viewPager)
        clickListener()
    }

    @SuppressLint("ResourceAsColor")
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent bar, white colour and dark font are put back
        // after other screens change them.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBarMarginTop(topView)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true,0.2f)
            .init()


        LoginUtils.isLogin()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            activity
        }
        activity
    }



    private fun clickListener() {
    }

}
