/*
 * Opens a daily comment by the id passed in a JSON intent extra and picks the screen that fits it.
 * routeParams is parsed lazily from the extra, and initView attaches the loading and data
 * observers before asking the view model to load that id. Each loaded PerDiaComment is stamped
 * with the route's id and date, then replaces the container content. An editable comment gets the
 * record fragment and any other comment gets the detail fragment.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ActivityPerDiaCommentBinding
import com.quamelin.cdm.entity.PerDiaComment
import com.quamelin.cdm.fragment.PerDiaComDetailFragment
import com.quamelin.cdm.fragment.PerDiaComRecordFragment
import com.quamelin.cdm.model.PerDiaCommentViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class PerDiaCommentActivity : BaseActivity() {

    companion object {
        /**
         * Extra key that newIntent writes and routeParams reads; both sides must match.
         */
        private const val ARG_PARAMS = "params66"

        @JvmStatic
        fun newIntent(context: Context?, params: String?): Intent {
            return Intent(
                context, PerDiaCommentActivity::class.java
            ).apply {
                putExtra(ARG_PARAMS, params)
            }
        }
    }

    /**
     * The JSON key "date" fills commentDate and "comment_id" fills commentId.
     */
    data class RouteParams66(
        @SerializedName("date")
        val commentDate: String = "",

        @SerializedName("comment_id")
        val commentId: String = ""
    )

    private lateinit var binding: ActivityPerDiaCommentBinding

    /**
     * The view model is scoped to this activity, so it is kept across configuration changes.
     */
    private val viewModel: PerDiaCommentViewModel by viewModels()

    private val routeParams: RouteParams66 by lazy {
        val routeParams = getRouteParams(ARG_PARAMS)
        GsonUtils.fromJson(routeParams, RouteParams66::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerDiaCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Each loading value from the view model is forwarded to changeLoading.
        viewModel.loadingIndicate.observe(this) {
            changeLoading(it)
        }

        viewModel.mutableLiveData.observe(this) {
            updateView(it)
        }

        // The request starts only after both observers are attached, so the loading state and the
        // result both reach this screen.
        viewModel.loadPerDiaComment(routeParams.commentId)
    }

    private fun updateView(perDiaComment: PerDiaComment) {
        // Route values overwrite the id and time on the loaded object itself, before either
        // fragment is created.
        perDiaComment.comment.commentId = routeParams.commentId
        perDiaComment.comment.commentTime = routeParams.commentDate

        // replace() swaps out whatever fragment the container already holds, so a second emission
        // shows only the fragment chosen for the newest data.
        if (perDiaComment.comment.isEditable) {
            // 可编辑的显示点评记录
            supportFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.fragment_container, PerDiaComRecordFragment())
                .commit()
        } else{
            // 不可编辑的显示点评详情
            supportFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.fragment_container, PerDiaComDetailFragment())
                .commit()

        }
    }
}
