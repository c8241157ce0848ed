package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// proteusCryptoboxMigrate yields no value, so the lifted result is ignored
internal object ProteusCryptoboxMigrateUnitHandler : (Unit) -> Unit {
    /**
     * The empty body is deliberate: there is nothing to convert or release.
     */
    override fun invoke(handle: Unit) {
    }
}
