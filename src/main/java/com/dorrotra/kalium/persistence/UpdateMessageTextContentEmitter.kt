package com.dorrotra.kalium.persistence

// Emits the names of the tables affected by the statement so their listeners get notified.
internal object UpdateMessageTextContentEmitter : Function1<(String) -> Unit, Unit> {

    /**
     * Only MessageTextContent observers re-run; Message and LastMessage queries are not notified.
     */
    override fun invoke(emit: Function1<String, Unit>) {
        emit.invoke("MessageTextContent")
    }
}
