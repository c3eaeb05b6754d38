/*
 * Holds a message and a link; data-class equality compares both strings.
 */
package com.quamelin.cdm.event

data class PushNoticeMessage(val message: String, val link: String)
