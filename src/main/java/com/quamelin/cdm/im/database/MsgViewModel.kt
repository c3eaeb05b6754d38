/*
 * Gives the UI one conversation's messages as LiveData, either as a full list of one message type
 * or as paged data. It marks the conversation read through MsgSender as soon as the model is
 * created.
 */
package com.quamelin.cdm.im.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.quamelin.cdm.helper.msgDao
import com.quamelin.cdm.im.handler.MsgSender

class MsgViewModel(val convId: Int) : ViewModel() {
    init {
        MsgSender.updateReadState(convId)
    }

    fun queryMsgList(msgType: Int): LiveData<List<Message>> {
        return msgDao.queryConvMsgList(convId, msgType)
    }

    /**
     * Loads pages of 50 rows with placeholders. Each call builds a new Pager, and cachedIn keeps
     * its stream alive for the lifetime of viewModelScope.
     */
    fun queryMsgList(): LiveData<PagingData<Message>> {
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = true
            )
        ) { msgDao.queryConvMsgList(convId) }.liveData.cachedIn(viewModelScope)
    }
}
