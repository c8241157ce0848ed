package com.dorrotra.kalium.persistence

// Reports the tables changed by the asset content insert.
internal object MessageAssetContentTableEmitter : ((String) -> Unit) -> Unit {
    /**
     * Queries observing this table are notified after the insert runs.
     */
    override fun invoke(emitter: (String) -> Unit) {
        emitter("MessageAssetContent")
    }
}
