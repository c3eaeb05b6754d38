/*
 * Creates a MsgViewModel for the conversation id given at construction, whatever ViewModel class
 * is requested.
 */
package com.quamelin.cdm.im.database

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a MsgViewModel for one conversation.
 */
class MsgViewModelFactory(private val convId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MsgViewModel(convId) as T
}
