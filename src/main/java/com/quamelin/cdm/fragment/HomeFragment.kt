/*
 * Builds a home screen from one HomeViewModel data object. initView sets up three lists, starts a
 * timer and observes the view model, so each emitted HomeData is passed by updateView to one
 * update method per section. Clickable views carry their route in their tag: the update methods
 * fill the tags, and the listeners set in initListener read them when tapped. Reloads come from
 * pull-to-refresh or from a RefreshHomeFragment event, which refreshData in the companion posts,
 * while a sticky PushNoticeMessage fills the notice bar. EventBus registration and the flipper
 * timer are tied to the view, set up in onViewCreated and initView and released in onDestroyView.
 */
package com.quamelin.cdm.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.HealthRemindAdapter
import com.quamelin.cdm.adapter.HealthTaskAdapter
import com.quamelin.cdm.adapter.HealthVipAdapter
import com.quamelin.cdm.databinding.FragmentHomeBinding
import com.quamelin.cdm.databinding.ItemViewFlipperBinding
import com.quamelin.cdm.event.PushNoticeMessage
import com.quamelin.cdm.event.RefreshHomeFragment
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.TextViewTarget
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.HomeViewModel
import com.quamelin.cdm.utils.common.StatusBarUtil
import com.quamelin.cdm.widget.banner.BannerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

class HomeFragment : BaseLazyFragment() {

    private lateinit var binding: FragmentHomeBinding
    private val viewModel: HomeViewModel by viewModels()
    private val remindAdapter = HealthRemindAdapter()
    private val taskAdapter = HealthTaskAdapter()
    private val vipAdapter = HealthVipAdapter()
    /**
     * Created in initView and cancelled in onDestroyView, so the flipper ticks stop once the view
     * and its binding go away.
     */
    private var flipperTimer: Timer? = null

    // Advances the three community flippers together on the UI thread
    private inner class FlipperTask : TimerTask() {
        override fun run() {
            // TimerTask runs on the timer's background thread, so the view calls are posted to the
            // UI thread; when the fragment has no activity the tick does nothing.
            activity?.runOnUiThread {
                binding.idHealthCommunity.viewFlipper1.showNext()
                binding.idHealthCommunity.viewFlipper2.showNext()
                binding.idHealthCommunity.viewFlipper3.showNext()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here delivers any pending sticky PushNoticeMessage right away, after binding
        // already exists; unregistering in onDestroyView keeps events from reaching a destroyed
        // view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops FlipperTask, whose run reads binding.
        flipperTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        StatusBarUtil.fitsSystemWindowsMargin(binding.toolbar)
        // The first advance comes after 5000 ms, then one every 5000 ms, and all three flippers
        // move in the same tick.
        flipperTimer = Timer().apply { schedule(FlipperTask(), 5000, 5000) }

        binding.idHealthKeyPoint.rvVisitRemind.run {
            addItemDecoration(VerticalDecoration(15))
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
            // With nested scrolling off, the enclosing scroll view handles the scrolling for these
            // inline lists.
            isNestedScrollingEnabled = false
            adapter = remindAdapter
        }

        binding.rvVipService.run {
            addItemDecoration(VerticalDecoration(8, 16))
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
            isNestedScrollingEnabled = false
            adapter = vipAdapter
        }

        binding.rvHealthTask.run {
            addItemDecoration(VerticalDecoration(8, 16))
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
            isNestedScrollingEnabled = false
            adapter = taskAdapter
        }

        // Each emission, including null, rebuilds every section through updateView.
        viewModel.getHomeData().observe(this) { updateView(it) }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // The refresh indicator is finished before the reload is requested, so it does not
            // wait for the result of loadHomeData.
            binding.refreshLayout.finishRefresh(500)
            viewModel.loadHomeData()
        }

        // View.setOnScrollChangeListener needs API 23 (M), so on older devices the title keeps a
        // fixed size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The title shrinks from 22 to 18 as the page scrolls: scrollY 0 gives 22, 100 gives
            // 22 - 2 = 20, and 200 or more is capped at 22 - 4 = 18.
            binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                binding.tvTitle.textSize = 22f - Math.min(scrollY, 200) / 50f
            })
        }

        // This and the click handlers below route to the tag that an update method stored on the
        // view, so until data arrives the tags are unset.
        binding.clNoticeMsg.setOnClickListener {
            // The notice bar hides on tap, before routing.
            it.visibility = View.GONE
            RouteHelper.route(context, it.tag)
        }
        binding.tvFun1.setOnClickListener { RouteHelper.route(context, it.tag) }
        binding.tvFun2.setOnClickListener { RouteHelper.route(context, it.tag) }
        binding.tvFun3.setOnClickListener { RouteHelper.route(context, it.tag) }
        binding.tvFun4.setOnClickListener { RouteHelper.route(context, it.tag) }
        binding.tvFun5.setOnClickListener { RouteHelper.route(context, it.tag) }

        binding.idHealthKeyPoint.tvToConsult.setOnClickListener { RouteHelper.route(context, it.tag) }
        binding.idHealthKeyPoint.tvMorePoint.setOnClickListener { RouteHelper.route(context, it.tag) }

        binding.idTodayStudy.root.setOnClickListener { RouteHelper.route(context, it.tag) }
        binding.idTodayStudy.tvMoreStudy.setOnClickListener { RouteHelper.route(context, it.tag) }

        binding.tvMoreCommunity.setOnClickListener { RouteHelper.route(context, it.tag) }
        binding.idHealthCommunity.root.setOnClickListener { RouteHelper.route(context, it.tag) }

        binding.idEvaluateSurvey.root.setOnClickListener { RouteHelper.route(context, it.tag) }
        binding.tvTaskSetting.setOnClickListener { RouteHelper.route(context, it.tag) }

        // VIP items carry their own link, so routing reads it from the clicked item instead of
        // from a tag.
        vipAdapter.onItemClicked = { RouteHelper.route(context, it.link) }
        taskAdapter.onItemClicked = { v, data ->
            when (v.id) {
                R.id.tv_service_tip -> RouteHelper.route(context, data.service?.link)
                R.id.cl_detail -> RouteHelper.route(context, data.detailLink)
            }
        }
    }

    /**
     * With the default thread mode, this runs on whatever thread posts the event.
     */
    @Subscribe
    fun onMessageEvent(event: RefreshHomeFragment) {
        // showLoading is nullable, and only an explicit true shows the cover, which updateView
        // hides again after the next emission.
        if (event.showLoading == true) {
            binding.ivHomeCover.visibility = View.VISIBLE
        }
        viewModel.loadHomeData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: PushNoticeMessage) {
        // Sticky delivery would replay the notice on every new registration; clearing all sticky
        // events here stops that, and it also removes sticky events of other types.
        EventBus.getDefault().removeAllStickyEvents()
        // A blank message hides the bar, but the tag and text are still updated.
        val hide = event.message.isBlank()
        binding.clNoticeMsg.tag = event.link
        binding.tvMarquee.setTextContent(event.message)
        binding.clNoticeMsg.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Every section is updated on every emission; a null HomeData passes null to each, which hides
     * the VIP, survey and study sections and leaves the task and community sections unchanged.
     */
    private fun updateView(homeData: HomeViewModel.HomeData?) {
        binding.tvTitle.text = homeData?.title
        updateTopBanner(homeData?.advertising)
        updateFunction(homeData?.topFunction)
        updateVipService(homeData?.vipService)
        updateHealthPlan(homeData?.healthPlan)
        updateEducation(homeData?.todayStudy)
        updateEvaluate(homeData?.questionnaire)
        updateCommunity(homeData?.patientAsked)
        updateHealthTask(homeData?.healthTask)

        // Hidden last, so a cover shown by a RefreshHomeFragment with showLoading true stays up
        // until the data arrives.
        binding.ivHomeCover.visibility = View.GONE
    }

    private fun updateTopBanner(bannerList: List<HomeViewModel.Advertising>?) {
        // A new adapter is built on each update rather than refreshing the old one; clicks route
        // by the item's adUrl.
        binding.topBanner.setBannerAdapter(BannerAdapter<HomeViewModel.Advertising>().apply {
            cornerRadius = 8
            dataSource = bannerList
            onItemClicked = { RouteHelper.route(this@HomeFragment.context, it.adUrl) }
        })
    }

    private fun updateVipService(vipService: HomeViewModel.MyVipService?) {
        // A null vipService keeps the adapter's old rows but hides both the title and the list.
        vipService?.apply { vipAdapter.refreshData(values) }
        binding.tvVipServer.visibility = if (vipService == null) View.GONE else View.VISIBLE
        binding.rvVipService.visibility = if (vipService == null) View.GONE else View.VISIBLE
    }

    private fun updateFunction(functionList: List<HomeViewModel.Function>?) {
        val textViews = listOf(binding.tvFun1, binding.tvFun2, binding.tvFun3, binding.tvFun4, binding.tvFun5)
        // Entries fill the five shortcut views by position and make each one visible, with Glide
        // loading the icon into the text view; views past the list's length keep their earlier
        // state.
        functionList?.forEachIndexed { index, function ->
            textViews[index].apply {
                tag = function.link
                text = function.title
                visibility = View.VISIBLE
                Glide.with(requireContext()).load(function.icon).into(TextViewTarget(this))
            }
        }
    }

    private fun updateHealthTask(healthTask: HomeViewModel.HealthTask?) {
        // Null leaves the task section as it was, and no visibility is changed.
        healthTask?.apply {
            binding.tvTaskSetting.tag = link
            binding.tvTodayPlan.text = title
            taskAdapter.refreshData(tasks)
        }
    }

    private fun updateEvaluate(questionnaire: HomeViewModel.Questionnaire?) {
        questionnaire?.apply {
            binding.idEvaluateSurvey.root.tag = link
            binding.idEvaluateSurvey.tvSurveyTip.text = tips
            binding.idEvaluateSurvey.tvSurveyTitle.text = title
            binding.idEvaluateSurvey.tvSurveyTime.text = subtitle
        }
        // The survey card is shown only when a questionnaire exists.
        binding.idEvaluateSurvey.root.visibility = if (questionnaire == null) View.GONE else View.VISIBLE
    }

    private fun updateEducation(todayStudy: HomeViewModel.Education?) {
        todayStudy?.apply {
            val imageView: ImageView = binding.idTodayStudy.ivStudyCover
            binding.idTodayStudy.root.tag = link
            // The card and its more button route to different targets: link for the card and
            // codeLink for the more button.
            binding.idTodayStudy.tvMoreStudy.tag = codeLink
            binding.idTodayStudy.tvAgree.text = like
            binding.idTodayStudy.tvBrowse.text = watch
            binding.idTodayStudy.tvTodayStudy.text = title
            binding.idTodayStudy.tvStudyTitle.text = subtitle
            // The cover image loads rounded with a radius argument of 5 and falls back to
            // default_learn.
            AsyncLoadImage.loadImageRound(imageView, imageUrl, 5, R.drawable.default_learn)
        }

        binding.idTodayStudy.root.visibility = if (todayStudy == null) View.GONE else View.VISIBLE
    }

    private fun updateCommunity(patientAsked: HomeViewModel.PatientAsked?) {
        // Nothing changes when patientAsked or its contents is null; an empty contents list clears
        // the three flippers and adds nothing.
        patientAsked?.apply {
            this.contents?.let { contents ->
                binding.tvCommunity.text = title
                binding.tvMoreCommunity.tag = link
                binding.idHealthCommunity.root.tag = link
                binding.idHealthCommunity.run {
                    // Old items are removed first, so repeated updates do not append duplicates.
                    listOf(viewFlipper1, viewFlipper2, viewFlipper3).forEach { it.removeAllViews() }
                    // Each flipper shows the list shifted by one item relative to the previous one
                    repeat(contents.size) { index ->
                        ItemViewFlipperBinding.inflate(layoutInflater, viewFlipper1, true).apply {
                            // Example with contents A, B, C: flipper 1 holds A, B, C, flipper 2
                            // holds B, C, A and flipper 3 holds C, A, B, so the three rows show
                            // different items at each tick.
                            tvContent.text = contents[index % contents.size]
                        }
                        ItemViewFlipperBinding.inflate(layoutInflater, viewFlipper2, true).apply {
                            tvContent.text = contents[(index + 1) % contents.size]
                        }
                        ItemViewFlipperBinding.inflate(layoutInflater, viewFlipper3, true).apply {
                            tvContent.text = contents[(index + 2) % contents.size]
                        }
                    }
                }
            }
        }
    }

    private fun updateHealthPlan(healthPlan: HomeViewModel.HealthPlan?) {
        healthPlan?.apply {
            // The first visit time becomes the headline action, and the rest go to remindAdapter.
            val nextAction = visitTimes?.firstOrNull()
            // days is compared as a string; a value of "0" swaps the count to nextAction.today,
            // uses size 18 instead of 24 and hides the unit view.
            val zeroDay = nextAction?.days == "0"
            val beenOverdue = nextAction?.isExpired == true
            val textSize = if (zeroDay) 18f else 24f
            val countDownValue = if (zeroDay) nextAction?.today else nextAction?.days
            // Expired entries get the other color pair, for both the count-down block and the time
            // icon background.
            val endColor = if (beenOverdue) "#FF842A" else "#02AA5D"
            val startColor = if(beenOverdue) "#FFF0DB" else "#ECFBEC"

            binding.idHealthKeyPoint.tvMorePoint.tag = link
            binding.idHealthKeyPoint.tvToConsult.tag = chatLink
            binding.idHealthKeyPoint.tvHealthPoint.text = subtitle

            binding.idHealthKeyPoint.tvNextAction.text = nextAction?.title
            binding.idHealthKeyPoint.tvNextActionTime.text = nextAction?.time

            binding.idHealthKeyPoint.tvCountDownValue.textSize = textSize
            binding.idHealthKeyPoint.tvCountDownValue.text = countDownValue
            binding.idHealthKeyPoint.tvCountDownLabel.text = getCountDownLabel(nextAction)
            binding.idHealthKeyPoint.tvCountDownUnit.visibility = if (zeroDay) View.GONE else View.VISIBLE
            // Exactly one of the consult and more buttons is shown: consult when link is null or
            // blank, more otherwise; more uses INVISIBLE, so it keeps its space.
            binding.idHealthKeyPoint.tvToConsult.visibility = if (link.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.idHealthKeyPoint.tvMorePoint.visibility = if (link.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

            binding.idHealthKeyPoint.slVisitRemind.visibility = if (visitTimes.isNullOrEmpty()) View.GONE else View.VISIBLE

            // SRC_IN tints the existing background drawables with the chosen color while keeping
            // their shape.
            binding.idHealthKeyPoint.ivNextActionTime.background.colorFilter = PorterDuffColorFilter(Color.parseColor(startColor), PorterDuff.Mode.SRC_IN)
            binding.idHealthKeyPoint.clCountDown.background.colorFilter = PorterDuffColorFilter(Color.parseColor(endColor), PorterDuff.Mode.SRC_IN)

            // Drops index 0, which is already shown as the headline; with one entry the list is
            // empty, and with null visitTimes null is passed.
            val visitTimeList = visitTimes?.filterIndexed { index, _ -> index > 0 }
            remindAdapter.refreshData(visitTimeList)
        }
    }

    private fun getCountDownLabel(entity: HomeViewModel.VisitTime?): String {
        // Cases are checked in order, so days "0" wins over isExpired and an entry that is both
        // gets the first label; a null entity gets the last label.
        return when {
            entity?.days == "0" -> "\u5df2\u5230\u671f"
            entity?.isExpired == true -> "\u5df2\u8fc7\u671f"
            else -> "\u5012\u8ba1\u65f6"
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun refreshData(showLoading: Boolean? = false) {
            // @JvmOverloads gives Java callers a no-argument form; showLoading defaults to false,
            // so the cover is not shown.
            EventBus.getDefault().post(RefreshHomeFragment(showLoading))
        }
    }
}
