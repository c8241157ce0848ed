package com.dorrotra.kalium.persistence

// Reports the tables changed by the message insert.
internal object MessageTableEmitter : ((String) -> Unit) -> Unit {
    /**
     * Both tables are reported, so listeners on either one are refreshed.
     */
    override fun invoke(emitter: (String) -> Unit) {
        emitter("LastMessage")
        emitter("Message")
    }
}
