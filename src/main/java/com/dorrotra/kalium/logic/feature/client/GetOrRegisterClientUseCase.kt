/*
 * Returns this device's registered client or registers a new one. To register, it draws prekeys
 * from the Proteus client and sends them to the client API with the caller's password and
 * second-factor code. It then stores the returned client and persists its id. A failure at any
 * step falls through to one final fold, which maps backend labels to the specific
 * RegisterClientResult failures.
 */
package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.client.Client
import com.dorrotra.kalium.logic.data.client.ClientType
import com.dorrotra.kalium.logic.data.client.DeviceType
import com.dorrotra.kalium.logic.data.client.ProteusClientProvider
import com.dorrotra.kalium.logic.data.client.toDao
import com.dorrotra.kalium.logic.data.client.toModel
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProviderImpl
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.storage
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.client.ClientApi
import com.dorrotra.kalium.network.api.authenticated.client.PreKeyDTO
import com.dorrotra.kalium.network.api.authenticated.client.RegisterClientRequest
import com.dorrotra.kalium.persistence.UserDatabase

/** What a client is registered with: the account's password where the backend asks for it. */
data class RegisterClientParam(
    val password: String?,
    val clientType: ClientType = ClientType.Permanent,
    val secondFactorVerificationCode: String? = null
)

sealed interface RegisterClientResult {
    data class Success(val client: Client) : RegisterClientResult
    sealed interface Failure : RegisterClientResult {
        /** The account has as many clients as it may: one must be removed first. */
        data object TooManyClients : Failure
        /** The password is needed and was not given. */
        data object PasswordAuthRequired : Failure
        /**
         * Produced for the "invalid-credentials" label.
         */
        data object InvalidCredentials : Failure
        data class Generic(val genericFailure: CoreFailure) : Failure
    }
}

/**
 * This device's client of the account: the one already registered, else a new one registered on the
 * backend with the Proteus prekeys of the account's crypto store, stored as the current client.
 */
class GetOrRegisterClientUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val clientApi: ClientApi,
    private val userDatabase: UserDatabase,
    private val currentClientIdProvider: CurrentClientIdProviderImpl,
    private val proteusClientProvider: ProteusClientProvider
) {
    /**
     * Failure labels map as follows: "too-many-clients" to TooManyClients, "missing-auth" to
     * PasswordAuthRequired, "invalid-credentials" to InvalidCredentials, and any other to Generic.
     */
    suspend operator fun invoke(param: RegisterClientParam): RegisterClientResult {
        // An existing current client id short-circuits everything: no prekeys are made, no request
        // is sent and param is ignored. If the stored row is gone, every field but the id is null.
        currentClientIdProvider().fold({ null }, { it })?.let { clientId ->
            val stored = userDatabase.clientsQueries.selectByUserAndClientId(selfUserId.toDao(), clientId.value).executeAsOneOrNull()
            // valueOf maps the stored enums by name, so a stored name with no matching model
            // constant throws IllegalArgumentException.
            return RegisterClientResult.Success(Client(clientId, stored?.client_type?.let { ClientType.valueOf(it.name) }, stored?.registration_date,
                stored?.device_type?.let { DeviceType.valueOf(it.name) }, stored?.label, stored?.model))
        }
        // A failure to get the Proteus client skips registration and goes straight to the final
        // fold, where it is mapped like any other failure.
        return proteusClientProvider.getOrError().flatMap { proteus ->
            val preKeys = proteus.newPreKeys(0, PRE_KEYS_COUNT).map { PreKeyDTO(it.id, it.encodedData) }
            // Each generated prekey and the last-resort key become a PreKeyDTO with the same id
            // and encoded data.
            val lastResort = proteus.newLastResortPreKey().let { PreKeyDTO(it.id, it.encodedData) }
            wrapApiRequest {
                // The client type is sent in lowercase, so ClientType.Permanent goes out as
                // "permanent". The label, the model and "phone" are the same for every
                // registration.
                clientApi.registerClient(
                    RegisterClientRequest(param.password, param.clientType.name.lowercase(), CLIENT_LABEL, CLIENT_MODEL, "phone", preKeys, lastResort, param.secondFactorVerificationCode)
                )
            }
        }.flatMap { dto ->
            val client = dto.toModel()
            storage {
                userDatabase.usersQueries.insertOrIgnoreUserId(selfUserId.toDao()) // a client belongs to a user row
                // Stores the returned client with the self user as its owner.
                userDatabase.clientsQueries.insertClient(
                    selfUserId.toDao(), client.id.value, client.deviceType?.toDao(), client.type?.toDao(), true,
                    client.registrationTime, client.label, client.model, null, null, false
                )
                // Persisting the id last means it is saved only once the client row has been
                // written.
                currentClientIdProvider.persistClientId(client.id)
                client
            }
        }.fold({ failure ->
            when (failure.invalidRequestLabel()) {
                "too-many-clients" -> RegisterClientResult.Failure.TooManyClients
                "missing-auth" -> RegisterClientResult.Failure.PasswordAuthRequired
                "invalid-credentials" -> RegisterClientResult.Failure.InvalidCredentials
                else -> RegisterClientResult.Failure.Generic(failure)
            }
        }, { RegisterClientResult.Success(it) })
    }

    private companion object {
        /**
         * Number of prekeys requested from the Proteus client for each registration.
         */
        const val PRE_KEYS_COUNT = 16
        const val CLIENT_LABEL = "Android"
        /**
         * Build.MODEL is the device's model string. It is read once, when the companion is first
         * used, and falls back to "Android" when null.
         */
        val CLIENT_MODEL: String = android.os.Build.MODEL ?: "Android"
    }
}
