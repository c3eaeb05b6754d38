/*
 * Wraps the integer code carried in a trace report's response.
 */
package com.quamelin.cdm.trace

data class TraceResponse(val code:Int)
