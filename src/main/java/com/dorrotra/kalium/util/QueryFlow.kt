package com.dorrotra.kalium.util

import app.cash.sqldelight.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** What [read] returns now, and again each time a write wakes this query. */
fun <T> Query<*>.observe(read: () -> T): Flow<T> = callbackFlow {
    val listener = Query.Listener { trySend(Unit) }
    addListener(listener)
    send(Unit)
    awaitClose { removeListener(listener) }
}.map { read() }
