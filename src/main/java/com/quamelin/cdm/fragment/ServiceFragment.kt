/*
 * Shows a service page: a top background image over a list of service cards, fed by the
 * ServiceViewModel LiveData. The fragment is registered on the default EventBus from onViewCreated
 * until onDestroyView. Any caller can use the companion refreshData to post a
 * RefreshServiceFragment event, which can show the cover view and makes the view model reload.
 * Pull-to-refresh reloads the same way. Each LiveData update loads the top image, replaces the
 * adapter data and hides the cover.
 */
package com.quamelin.cdm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter
import com.quamelin.cdm.databinding.FragmentServiceBinding
import com.quamelin.cdm.databinding.ItemServiceBinding
import com.quamelin.cdm.event.RefreshServiceFragment
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.ServiceViewModel
import com.quamelin.cdm.trace.TraceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 描述：服务页
 */
class ServiceFragment:BaseLazyFragment() {

    /**
     * Assigned in onCreateView, so every use before that throws.
     */
    private lateinit var binding:FragmentServiceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServiceBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration follows the view lifetime, so refresh events posted while no view exists
        // are not delivered here, and onMessageEvent can safely use binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event:RefreshServiceFragment){
        // showLoading is a nullable Boolean, and both null and false skip showing the cover.
        if (event.showLoading == true){
            binding.ivServiceCover.visibility = View.VISIBLE
        }
        viewModel.loadServiceData()
    }
    private val viewModel:ServiceViewModel by viewModels()
    /**
     * Created once per fragment instance, so the same adapter and its data outlive view
     * recreation.
     */
    private val adapter = ServiceAdapter()
    override fun initView() {
        binding.rvService.addItemDecoration(VerticalDecoration(10,16))
        binding.rvService.layoutManager = LinearLayoutManager(context)
        binding.rvService.adapter = adapter
        // Every emitted ServiceInfo, which may be null, goes to updateView.
        viewModel.getServiceData().observe(this,{ serviceInfo->
            updateView(serviceInfo)
        })
    }

    /**
     * With a null serviceInfo, null is passed as both the image and the list.
     */
    private fun updateView(serviceInfo: ServiceViewModel.ServiceInfo?){
        AsyncLoadImage.loadImage(binding.ivServiceBg,serviceInfo?.topImg)
        adapter.refreshData(serviceInfo?.serviceList)
        // The cover is hidden after every update, whether or not a refresh asked to show it.
        binding.ivServiceCover.visibility = View.GONE
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // The end of the refresh indicator is requested with 500 before the reload is started,
            // so the indicator does not wait for the data.
            binding.refreshLayout.finishRefresh(500)
            viewModel.loadServiceData()
        }
    }

    private inner class ServiceAdapter : FunRecyclerViewAdapter<ServiceViewModel.Service>() {
        override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return ItemServiceBinding.inflate(layoutInflater,parent,false)
        }

        override fun bindViewHolder(
            viewBinding: ViewBinding,
            entity: ServiceViewModel.Service,
            position: Int
        ) {
            if (viewBinding is ItemServiceBinding){
                viewBinding.ivService.let { AsyncLoadImage.loadImageRound(it, entity.thumb, 5 ) }
                viewBinding.tvProduct.text = entity.desc
                viewBinding.tvPrice.text = entity.specialDesc
                viewBinding.tvState.text = entity.activatedDesc
                viewBinding.tvServiceItem.text = entity.title
                viewBinding.tvTranscript.visibility = if (entity.isActivated) View.VISIBLE else View.GONE
                viewBinding.ivGiven.visibility = if (entity.isComplimentary) View.VISIBLE else View.GONE
                // An empty or null state text removes the view with GONE, while the price below
                // uses INVISIBLE so that its space is kept.
                viewBinding.tvState.visibility = if (entity.activatedDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBinding.tvPrice.visibility = if (entity.specialDesc.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // This button shows only for activated services and routes to clickUrl with trace
                // id "81". A tap on the card itself routes to detailUrl with "80".
                viewBinding.tvTranscript.setOnClickListener {
                    RouteHelper.route(context,entity.clickUrl)
                    TraceHelper.itemClickTrace(this@ServiceFragment,"81",entity.eventID)
                }
                viewBinding.root.setOnClickListener {
                    RouteHelper.route(context,entity.detailUrl)
                    TraceHelper.itemClickTrace(this@ServiceFragment,"80",entity.eventID)
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun refreshData(){
            // A call with no arguments lands here and posts the event with showLoading false.
            refreshData(false)
        }
        @JvmStatic
        fun refreshData(showLoading: Boolean? = false){
            EventBus.getDefault().post(RefreshServiceFragment(showLoading))
        }
    }
}
