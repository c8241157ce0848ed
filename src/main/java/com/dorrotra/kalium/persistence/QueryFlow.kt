package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** What [read] makes of the query's rows now, and again each time a write to its tables wakes it. */
fun <T : Any, R> Query<T>.observe(read: (Query<T>) -> R): Flow<R> = callbackFlow {
    val listener = Query.Listener { trySend(Unit) }
    addListener(listener)
    send(Unit)
    awaitClose { removeListener(listener) }
}.map { read(this) }
