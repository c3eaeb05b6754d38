/*
 * Keeps the task settings in a LiveData that is filled lazily. Reading taskSetting while it holds
 * no value starts loadTaskSetting, and the repository callback fills it later. updatePlanStatus
 * sends one plan's on/off switch to the server.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.fragment.HomeFragment
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster

class TaskSettingViewModel : BaseViewModel() {


    private val mutableLiveData = MutableLiveData<TaskSetting>()

    /**
     * Every read while the value is still null starts a new load, so several reads before the
     * first reply can send several requests. The same LiveData instance is returned either way.
     */
    val taskSetting:MutableLiveData<TaskSetting>
        get(){
            if (mutableLiveData.value == null){
                loadTaskSetting()
            }
            return mutableLiveData
        }


    fun updatePlanStatus(code:String,value:Boolean){
        CdmRep.getInstance().updateTaskStatus(code,value,object :ResultCallback<String>(){
            override fun onResponse(response: String) {
                // Only success refreshes the home screen; a failed status update is reported and
                // the settings are reloaded.
                HomeFragment.refreshData()
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
                loadTaskSetting()
            }
        })
    }


    private fun loadTaskSetting(){
        CdmRep.getInstance().getTaskSetting(object :ResultCallback<TaskSetting>(){
            override fun onResponse(response: TaskSetting) {
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                // Resetting to null on failure makes the next read of taskSetting try the load
                // again.
                mutableLiveData.value =null
                Toaster.showShort(errorInfo)
            }

        })
    }


    data class TaskSetting(
        /**
         * 未打开项
         */
        val other:List<TaskPlan>?,
        /**
         * 已打开项code
         */
        val default:List<String>?,
    )

    data class TaskPlan(
        val code:String,
        val title:String,
        val isOpen:Boolean
    )




}
