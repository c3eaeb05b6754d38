package com.quamelin.cdm.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a RecordJointsViewModel with the route's video params.
 */
class JointsViewModelFactory(private val params: VideoParams?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RecordJointsViewModel(params) as T
}
