package com.quamelin.cdm.im.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.quamelin.cdm.helper.convDao

class ConvViewModel : ViewModel() {
    /**
     * Each call wraps the Room flow in a new LiveData.
     */
    fun getConvList(): LiveData<MutableList<Conversation>> {
        return convDao.queryConvList().asLiveData()
    }
}
