/*
 * Returns its Unit argument as is, so a void result stays Unit.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextRemoveClientsFromConversation6 : Function1<Unit, Unit> {
    override fun invoke(it: Unit) = it
}
