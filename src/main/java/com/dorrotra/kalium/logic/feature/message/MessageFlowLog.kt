package com.dorrotra.kalium.logic.feature.message

/** Log lines of the message send flow, tagged with their phase so one filter finds a send's steps. */
internal object MessageFlowLog {
    fun send(phase: String, details: String): String = "[msg] [send] [$phase] $details"
}
