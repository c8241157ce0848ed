package com.dorrotra.kalium.persistence

// Emits the names of the tables affected by the statement so their listeners get notified.
internal object UpdateQuotedMessageIdEmitter : Function1<(String) -> Unit, Unit> {

    /**
     * Only MessageTextContent observers re-run; Message queries are not notified.
     */
    override fun invoke(emit: Function1<String, Unit>) {
        emit.invoke("MessageTextContent")
    }
}
