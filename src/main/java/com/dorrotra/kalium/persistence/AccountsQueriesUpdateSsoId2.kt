package com.dorrotra.kalium.persistence

// Reports the "Accounts" table as changed so its listeners are notified.
internal object AccountsQueriesUpdateSsoId2 : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(emit: Function1<String, Unit>) {
        // The string must match the table name exactly, since notification is keyed by it.
        emit("Accounts")
    }
}
