package com.quamelin.cdm.im.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.quamelin.cdm.helper.convDao

class ConvViewModel : ViewModel() {
    /**
     * Each read wraps the Room flow in a new LiveData.
     */
    val convList: LiveData<MutableList<Conversation>> get() {
        return convDao.queryConvList().asLiveData()
    }
}
