package com.dorrotra.kalium.logic.data.client

import com.dorrotra.crypto.uniffi.CoreCrypto
import com.dorrotra.crypto.uniffi.CoreCryptoCommand
import com.dorrotra.crypto.uniffi.CoreCryptoContext
import com.dorrotra.crypto.uniffi.coreCryptoDeferredInit
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.cryptography.ProteusClient
import com.dorrotra.kalium.cryptography.ProteusClientCoreCryptoImpl
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** This account's Proteus client, opened on first use. */
interface ProteusClientProvider {
    suspend fun getOrError(): Either<CoreFailure, ProteusClient>
}

/**
 * Opens the account's core crypto store at [rootProteusPath] with [databaseKey] and initialises
 * its Proteus identity, once; a failure is returned and the next call tries again.
 */
internal class ProteusClientProviderImpl(
    private val rootProteusPath: String,
    private val databaseKey: suspend () -> String
) : ProteusClientProvider {
    private val mutex = Mutex()
    private var client: ProteusClient? = null
    private var coreCrypto: CoreCrypto? = null

    /** The account's core crypto, its store opened on first use. */
    suspend fun coreCrypto(): CoreCrypto = mutex.withLock { openCoreCrypto() }

    private suspend fun openCoreCrypto(): CoreCrypto = coreCrypto ?: coreCryptoDeferredInit(rootProteusPath, databaseKey()).also { coreCrypto = it }

    override suspend fun getOrError(): Either<CoreFailure, ProteusClient> = mutex.withLock {
        client?.let { return Either.Right(it) }
        try {
            val coreCrypto = openCoreCrypto()
            coreCrypto.transaction(object : CoreCryptoCommand {
                override suspend fun execute(context: CoreCryptoContext) = context.proteusInit()
            })
            Either.Right(ProteusClientCoreCryptoImpl(coreCrypto).also { client = it })
        } catch (e: Exception) {
            Either.Left(CoreFailure.Unknown(e))
        }
    }
}
