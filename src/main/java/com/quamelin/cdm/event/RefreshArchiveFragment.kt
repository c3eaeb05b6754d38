/*
 * Holds one mutable showLoading flag that may be true, false or null.
 */
package com.quamelin.cdm.event

class RefreshArchiveFragment(var showLoading: Boolean?)
