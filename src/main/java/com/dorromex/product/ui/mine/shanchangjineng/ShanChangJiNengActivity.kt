/*
 * Shows a two-pane skill picker: categories on the left, the chosen category's child skills on the
 * right, and a confirm button that either submits the choice or routes to a certificate screen.
 * The activity owns leftArr and dataArr and hands those same lists to the two adapters, so every
 * change is an in-place mutation followed by notifyDataSetChanged. initData fetches the
 * categories, checks the first one and fills the right pane from its childMap. The fetch callback
 * uses leftAdapter and rightAdapter, so initView must already have built them.
 */
package com.dorromex.product.ui.mine.shanchangjineng

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.SkillCateBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.zhengjianrenzheng.ZhengJianRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.utilcode.ActivityUtils
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.ParameterizedTypeImpl
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.fillIntentArguments
import com.talrozo.utils.ext.isEmpty
import com.talrozo.utils.ext.removeAllAnimation
import com.talrozo.utils.ext.toJson
import kotlinx.android.synthetic.main.activity_shanchangjineng.*
import kotlinx.android.synthetic.main.layout_titlebar.*
import org.jetbrains.anko.toast

class ShanChangJiNengActivity : BaseKActivity(), ShanChangJiNengContract.View {

    /**
     * Built lazily, attached in initView and detached in onDestroy.
     */
    val mPresenter by lazy { ShanChangJiNengPresenter(mContext) }

    /**
     * The same instance is given to leftAdapter, so it is only ever cleared and refilled;
     * reassigning it would leave the adapter showing the old list.
     */
    var leftArr: ArrayList<SkillCateBean> = arrayListOf()
    /**
     * Holds the ChildMap objects of the selected category, not copies, so their isChecked flags
     * are still set when the user returns to that category.
     */
    var dataArr: ArrayList<SkillCateBean.ChildMap> = arrayListOf()
    lateinit var leftAdapter: ShanChangJiNengLeftItemAdapter
    lateinit var rightAdapter: ShanChangJiNengRightItemAdapter

    override fun layoutId(): Int {
        return R.layout.activity_shanchangjineng
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initView() {
        mPresenter.attachView(this)
        head_title_tv.text = "擅长技能"
        head_back_ly.setOnClickListener { finish() }

        leftAdapter = ShanChangJiNengLeftItemAdapter(leftArr)
        recycler_view_left.layoutManager = LinearLayoutManager(mContext)
        recycler_view_left.removeAllAnimation()
        recycler_view_left.adapter = leftAdapter
        // A click on the already-checked category does nothing. Any other click checks only that
        // category and copies its childMap into dataArr. The `!!` throws if that childMap is null.
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            val leftInfo = leftAdapter.getItem(position)
            if (leftInfo.isChecked)return@setOnItemClickListener
            leftArr.forEach {
                it.isChecked = (it.id == leftInfo.id)
                if (it.id == leftInfo.id) {
                    dataArr.clear()
                    dataArr.addAll(it.childMap!!)
                    rightAdapter.notifyDataSetChanged()
                }
            }

            leftAdapter.notifyDataSetChanged()
        }

        rightAdapter = ShanChangJiNengRightItemAdapter(dataArr)
        recycler_view_right.layoutManager = LinearLayoutManager(mContext)
        recycler_view_right.removeAllAnimation()
        recycler_view_right.adapter = rightAdapter
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            val rightInfo = rightAdapter.getItem(position)
            // Items with isCert 0 and hasCerted 1, or isCert 1, hasCerted 1 and checkStatus 1 or
            // 3, cannot be toggled.
            if (rightInfo.isCert == 0 && rightInfo.hasCerted == 1)return@setOnItemClickListener

            if (rightInfo.isCert == 1 && rightInfo.hasCerted == 1) {
                if (rightInfo.checkStatus == 3 || rightInfo.checkStatus == 1) {
                    return@setOnItemClickListener
                }
            }

            // `first` throws if no category is checked, but loading always checks one. The "临时工"
            // category allows several skills. Any other category keeps exactly one: if id 3 is
            // checked and id 5 is clicked, only 5 stays checked.
            val checkedLeft = leftArr.first { it.isChecked }
            if (checkedLeft.skillName == "临时工") {
                rightInfo.isChecked = !rightInfo.isChecked
            } else {
                if (rightInfo.isChecked)return@setOnItemClickListener
                dataArr.forEach {
                    it.isChecked = (it.id == rightInfo.id)
                }
            }
            rightAdapter.notifyDataSetChanged()
        }

        tvOk.clickWithTrigger {
            // 提交选中的技能
            // No category is checked while the skill list has not loaded: nothing to submit yet.
            var leftInfo = leftArr.firstOrNull { it.isChecked } ?: return@clickWithTrigger
            var firstSkillId = leftInfo.id

            // Joins the checked skill ids, for example ids 4 and 7 become "4,7". An empty result
            // means nothing was chosen.
            val commit = dataArr.filter { it.isChecked }.joinToString(",") { it.id.toString() }

            if (commit.isEmpty()) {
                toast("请选择擅长技能")
                return@clickWithTrigger
            }

            // Outside "临时工" exactly one skill is checked. If it has hasCerted 1 and isCert 1, a
            // nonzero checkStatus opens the result screen with type 2. A zero checkStatus opens
            // the certification screen. In both cases nothing is posted.
            if (leftInfo.skillName != "临时工") {
                var rightInfo = dataArr.first { it.isChecked }
                if (rightInfo.hasCerted == 1) {
                    if (rightInfo.isCert == 1 && rightInfo.checkStatus != 0) {
                        ShenHeJieGuoActivity.launch(mContext, 2, rightInfo.id!!, rightInfo.checkStatus, rightInfo.refuseReason ?: "")
                        finish()
                        return@clickWithTrigger
                    }
                }

                if (rightInfo.hasCerted == 1) {
                    if (rightInfo.isCert == 1 && rightInfo.checkStatus == 0) {
                        val intent = Intent(this@ShanChangJiNengActivity, ZhengJianRenZhengActivity::class.java)
                            .fillIntentArguments("skillId" to rightInfo.id, "skillName" to rightInfo.skillName)
                        if (this@ShanChangJiNengActivity !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                        finish()
                        return@clickWithTrigger
                    }
                }
            }

            // Sends the chosen category id as firstSkill and the comma-joined child ids as
            // secondSkills.
            val params = mutableMapOf<String, Any?>()
            params["token"] = LoginUtils.getToken()
            params["firstSkill"] = firstSkillId!!
            params["secondSkills"] = commit
            Net.post(mContext!!, UrlUtils.editWorkerSkillInfo, params, object : Net.Callback(mContext, true) {
                override fun onSuccess(data: Any?, info: String?) {
                    toast("技能认证成功")
                    if (leftInfo.skillName == "临时工") {
                        finish()
                    } else {
                        var rightInfo = dataArr.first { it.isChecked }
                        // The elvis binds tighter than `!=`, so a null isCert becomes -1 and still
                        // leads to the certification screen. Only isCert 0 simply closes the
                        // screen.
                        if (rightInfo.isCert ?: -1 != 0) {
                            // Any open ZhengJianRenZhengActivity is finished before a fresh one is
                            // started for this skill.
                            ActivityUtils.finishActivity(ZhengJianRenZhengActivity::class.java)
                            val intent = Intent(this@ShanChangJiNengActivity, ZhengJianRenZhengActivity::class.java)
                                .fillIntentArguments("skillId" to rightInfo.id, "skillName" to rightInfo.skillName)
                            if (this@ShanChangJiNengActivity !is AppCompatActivity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivity(intent)
                            finish()
                        }else{
                            finish()
                        }
                    }

                }

                override fun onError(apiException: Throwable?) {
                }
            })
        }
    }

    override fun initData() {
        selectWorkerHasCertSkillInfo()
    }

    /**
     * A null response fails at `!!`. An empty list fails at `bean[0]`, as does a null childMap on
     * the first category.
     */
    private fun selectWorkerHasCertSkillInfo() {
        val params = mutableMapOf<String, Any?>()
        params["token"] = LoginUtils.getToken()
        Net.post(mContext!!, UrlUtils.selectWorkerHasCertSkillInfo, params, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                val bean = data?.let {
                    GsonUtils.INSTANCE.fromJson<List<SkillCateBean>>(it.toJson(), ParameterizedTypeImpl(SkillCateBean::class.java))
                }!!
                // Checking the first category before filling the lists makes the `first {
                // it.isChecked }` lookups in the click handlers find a match.
                bean[0].isChecked = true

                leftArr.clear()
                leftArr.addAll(bean)
                leftAdapter.notifyDataSetChanged()

                dataArr.clear()
                dataArr.addAll(bean[0].childMap!!)
                rightAdapter.notifyDataSetChanged()
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    /**
     * Reports a presenter failure by closing the loading dialog and showing its message.
     */
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }
}
