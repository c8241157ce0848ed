/*
 * Gathers the self user's use cases behind one object. Each property builds a new use case on
 * every read and wires it to the scope's constructor dependencies: the self id, the user database,
 * the APIs, the account queries, config storage and the file system. Nothing is cached, so no
 * state carries over from one read to the next, and the scope holds only its constructor
 * arguments. Callers get a use case through a property and then invoke it.
 */
package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.UserConfigStorage
import com.dorrotra.kalium.logic.feature.asset.GetAvatarAssetUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.logic.feature.e2ei.SyncCertificateRevocationListUseCase
import com.dorrotra.kalium.persistence.UsersQueries
import com.dorrotra.kalium.logic.feature.e2ei.usecase.ObserveCertificateRevocationForSelfClientUseCase
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase
import com.dorrotra.kalium.logic.feature.user.readReceipts.ObserveReadReceiptsEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.readReceipts.PersistReadReceiptsStatusConfigUseCase
import com.dorrotra.kalium.logic.feature.user.typingIndicator.ObserveTypingIndicatorEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.typingIndicator.PersistTypingIndicatorStatusConfigUseCase
import com.dorrotra.kalium.network.api.authenticated.asset.AssetApi
import com.dorrotra.kalium.network.api.authenticated.self.SelfApi
import com.dorrotra.kalium.network.api.authenticated.user.UserApi
import com.dorrotra.kalium.persistence.AccountsQueries
import com.dorrotra.kalium.persistence.UserDatabase

/**
 * The constructor is internal, so only this module can create a scope, and every use case below
 * that needs an identity gets this same selfUserId.
 */
class UserScope internal constructor(
    private val selfUserId: QualifiedID,
    private val userDatabase: UserDatabase,
    private val userApi: UserApi,
    private val selfApi: SelfApi,
    private val accountsQueries: AccountsQueries,
    private val userConfig: UserConfigStorage,
    private val assetApi: AssetApi,
    private val kaliumFileSystem: KaliumFileSystem
) {
    /**
     * This is a getter rather than a stored field, so each read takes usersQueries from
     * userDatabase again, and the use cases below that need UsersQueries get it this way.
     */
    private val usersQueries: UsersQueries get() = userDatabase.usersQueries

    /**
     * Every property here is a getter, so two reads of the same property give two separate
     * instances; keep a reference when one instance is needed.
     */
    val deleteAccount: DeleteAccountUseCase get() = DeleteAccountUseCase(selfApi)
    val getAvatarAsset: GetAvatarAssetUseCase get() = GetAvatarAssetUseCase(userDatabase, assetApi, kaliumFileSystem)
    val getSelfUser: GetSelfUserUseCase get() = GetSelfUserUseCase(selfUserId, usersQueries)
    val isPasswordRequired: IsPasswordRequiredUseCase get() = IsPasswordRequiredUseCase(selfUserId, accountsQueries)
    val isReadOnlyAccount: IsReadOnlyAccountUseCase get() = IsReadOnlyAccountUseCase()
    /**
     * Some of these use cases, like this one, take no constructor arguments here, so they get
     * neither this scope's self id nor its database nor its APIs.
     */
    val observeCertificateRevocationForSelfClient: ObserveCertificateRevocationForSelfClientUseCase get() = ObserveCertificateRevocationForSelfClientUseCase()
    val observeReadReceiptsEnabled: ObserveReadReceiptsEnabledUseCase get() = ObserveReadReceiptsEnabledUseCase(userConfig)
    val observeSelfUser: ObserveSelfUserUseCase get() = ObserveSelfUserUseCase(selfUserId, usersQueries)
    val observeTypingIndicatorEnabled: ObserveTypingIndicatorEnabledUseCase get() = ObserveTypingIndicatorEnabledUseCase(userConfig)
    val observeUserInfo: ObserveUserInfoUseCase get() = ObserveUserInfoUseCase(usersQueries)
    val persistReadReceiptsStatusConfig: PersistReadReceiptsStatusConfigUseCase get() = PersistReadReceiptsStatusConfigUseCase(userConfig)
    val persistTypingIndicatorStatusConfig: PersistTypingIndicatorStatusConfigUseCase get() = PersistTypingIndicatorStatusConfigUseCase(userConfig)
    val refreshUsersWithoutMetadata: RefreshUsersWithoutMetadataUseCase get() = RefreshUsersWithoutMetadataUseCase()
    val selfServerConfig: SelfServerConfigUseCase get() = SelfServerConfigUseCase()
    /**
     * Each read also builds a new ValidateUserHandleUseCase for the handle use case rather than
     * sharing one.
     */
    val setUserHandle: SetUserHandleUseCase get() = SetUserHandleUseCase(selfUserId, userApi, userDatabase, ValidateUserHandleUseCase())
    val syncCertificateRevocationList: SyncCertificateRevocationListUseCase get() = SyncCertificateRevocationListUseCase()
    val updateDisplayName: UpdateDisplayNameUseCase get() = UpdateDisplayNameUseCase(selfUserId, selfApi, usersQueries)
    val updateEmail: UpdateEmailUseCase get() = UpdateEmailUseCase(selfUserId, selfApi, usersQueries)
    val updateSelfAvailabilityStatus: UpdateSelfAvailabilityStatusUseCase get() = UpdateSelfAvailabilityStatusUseCase(selfUserId, usersQueries)
    /**
     * The avatar upload gets the whole userDatabase rather than just usersQueries, because it
     * writes an asset row and updates the self user row inside one transaction.
     */
    val uploadUserAvatar: UploadUserAvatarUseCase get() = UploadUserAvatarUseCase(selfUserId, userDatabase, assetApi)
}
