/*
 * Binds each manual exchange entry to one row of input fields. Select and duration fields open
 * dialogs on the host PerDiaRecordActivity, and copy and delete taps go to callbacks that the
 * owner sets. Two value listeners keep the derived fields up to date. Ultrafiltration is drainage
 * volume minus infusion volume, and exchange duration is infusion duration plus drainage duration.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.activity.PerDiaRecordActivity
import com.quamelin.cdm.databinding.ItemPerDiaManualBinding
import com.quamelin.cdm.model.PerDiaRecordViewModel

class PerDiaManualAdapter(private val fragment:Fragment): FunRecyclerViewAdapter<PerDiaRecordViewModel.ManualValue>(){
    /**
     * Both callbacks are optional. While one is null, a tap on its button does nothing, because
     * the click listener uses a safe call.
     */
    var onItemCopy:((PerDiaRecordViewModel.ManualValue)->Unit)?=null
    var onItemDelete:((PerDiaRecordViewModel.ManualValue)->Unit)?=null
    override fun getViewBinding(parent:ViewGroup, viewType:Int):ViewBinding{
        return ItemPerDiaManualBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(viewBinding:ViewBinding, entity:PerDiaRecordViewModel.ManualValue, position:Int) {
        if (viewBinding !is ItemPerDiaManualBinding) return
        // The row is left unbound when the fragment is not attached to a PerDiaRecordActivity,
        // because every dialog below needs that activity.
        val activity = fragment.activity as? PerDiaRecordActivity ?: return
        viewBinding.run {
            tvItemTitle.text = entity.itemTitle
            // A missing copy or delete action sets the text to null, so the label shows nothing.
            tvItemCopy.text = entity.rightCopy?.title
            tvItemDelete.text = entity.bottomDelete?.title
            stFluidType.setInputInfo(entity.dialysisType)
            stDialysisConc.setInputInfo(entity.dialysisConc)
            itInfusionVol.setInputInfo(entity.infusionVol)
            stInfusionDur.setInputInfo(entity.infusionDur)
            itDrainageVol.setInputInfo(entity.drainageVol)
            stDrainageDur.setInputInfo(entity.drainageDur)
            stRetentionDur.setInputInfo(entity.retentionDur)
            vtUltrafiltration.setInputInfo(entity.ultrafiltration)
            vtExchangeDur.setInputInfo(entity.dialysisDur)

            // Each bind replaces these listeners, so a recycled row always reports the entity it
            // currently shows.
            tvItemCopy.setOnClickListener {
                onItemCopy?.invoke(entity)
            }
            tvItemDelete.setOnClickListener {
                onItemDelete?.invoke(entity)
            }

            stFluidType.setOnClickListener{
                activity.showSelectDialog(stFluidType,entity.dialysisType)
            }
            stDialysisConc.setOnClickListener {
                activity.showSelectDialog(stDialysisConc,entity.dialysisConc)
            }
            stInfusionDur.setOnClickListener{
                activity.showRulerTimeDialog(stInfusionDur,entity.infusionDur)
            }
            stDrainageDur.setOnClickListener{
                activity.showRulerTimeDialog(stDrainageDur,entity.drainageDur)
            }
            stRetentionDur.setOnClickListener{
                activity.showDurationDialog(stRetentionDur,entity.retentionDur)
            }

            // The listener reads both volumes from the entity, not from the views. For example,
            // drainage "2100" and infusion "2000" give "100", and a smaller drainage gives a
            // negative result.
            listOf(itDrainageVol, itInfusionVol).forEach {view->
                view.setValueListener {
                    val drainageVol = entity.drainageVol?.value
                    val infusionVol = entity.infusionVol?.value
                    // Until both values are non-empty, ultrafiltration keeps whatever it showed
                    // before.
                    if (drainageVol.isNullOrEmpty() || infusionVol.isNullOrEmpty()) return@setValueListener
                    vtUltrafiltration.setValue(
                        (drainageVol.toInt() - infusionVol.toInt()).toString()
                    )
                }
            }

            // The same pattern applies to durations, but here the values are summed. For example,
            // infusion "10" and drainage "15" give an exchange duration of "25".
            listOf(stInfusionDur, stDrainageDur).forEach {view->
                view.setValueListener {
                    val infusionDur = entity.infusionDur?.value
                    val drainageDur = entity.drainageDur?.value
                    if (infusionDur.isNullOrEmpty() || drainageDur.isNullOrEmpty()) return@setValueListener
                    vtExchangeDur.setValue((infusionDur.toInt()+drainageDur.toInt()).toString())
                }
            }
        }
    }
}
