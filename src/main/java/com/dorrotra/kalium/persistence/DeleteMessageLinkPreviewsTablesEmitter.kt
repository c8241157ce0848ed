/*
 * Passes the single table name MessageLinkPreview to the callback it is given, once per call.
 */
package com.dorrotra.kalium.persistence

object DeleteMessageLinkPreviewsTablesEmitter : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(p1: (String) -> Unit) {
        p1("MessageLinkPreview")
    }
}
