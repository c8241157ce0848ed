package com.dorrotra.kalium.persistence

// Emits the names of the tables affected by the statement so their listeners get notified.
internal object UpdateMessageLegalHoldContentMembersEmitter : Function1<(String) -> Unit, Unit> {

    /**
     * Only the legal hold content table is notified, not Message itself.
     */
    override fun invoke(emit: Function1<String, Unit>) {
        emit.invoke("MessageLegalHoldContent")
    }
}
