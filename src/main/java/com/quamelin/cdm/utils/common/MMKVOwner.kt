/*
 * Gives implementers one shared default MMKV store unless they override kv.
 */
package com.quamelin.cdm.utils.common

import com.tencent.mmkv.MMKV

interface MMKVOwner {
    val kv: MMKV
        get() = defaultMMKV

    companion object {
        private val defaultMMKV = MMKV.defaultMMKV()
    }
}
