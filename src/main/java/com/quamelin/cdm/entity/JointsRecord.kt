/*
 * Wraps a RecordData, tags itself "joint" for BaseRecord, and counts the true entries in each of
 * its two flag arrays.
 */
package com.quamelin.cdm.entity

class JointsRecord(val data: RecordData) : BaseRecord("joint") {

    fun countPain() = data.pain_ids.count { it == true }

    fun countSwell() = data.swell_ids.count { it == true }

    /**
     * Both arrays default to 28 false entries, so a fresh record counts 0.
     */
    class RecordData(
        val record_time: String = "", var esr_value: String = "", var gh_scores: String = "50",
        var total_step: String = "4", var current_step: String = "0",
        var pain_ids: Array<Boolean> = Array(28) { false }, var swell_ids: Array<Boolean> = Array(28) { false }
    )
}
