/*
 * Binds the current account's user and profile use cases for view models. provideUserScope, at the
 * end, fetches the account's session scope from CoreLogic and takes its users member. Every other
 * provider receives that UserScope from Dagger and returns one of its properties.
 * SessionUseCaseModule also reads the avatar, self user and password use cases from this
 * UserScope, so it has to stay the only UserScope provider in ViewModelComponent. No provider is
 * scoped, so each injection calls back through the chain.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.e2ei.SyncCertificateRevocationListUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.ObserveCertificateRevocationForSelfClientUseCase
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase
import com.dorrotra.kalium.logic.feature.user.DeleteAccountUseCase
import com.dorrotra.kalium.logic.feature.user.IsReadOnlyAccountUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveUserInfoUseCase
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase
import com.dorrotra.kalium.logic.feature.user.SetUserHandleUseCase
import com.dorrotra.kalium.logic.feature.user.UpdateDisplayNameUseCase
import com.dorrotra.kalium.logic.feature.user.UpdateEmailUseCase
import com.dorrotra.kalium.logic.feature.user.UpdateSelfAvailabilityStatusUseCase
import com.dorrotra.kalium.logic.feature.user.UploadUserAvatarUseCase
import com.dorrotra.kalium.logic.feature.user.UserScope
import com.dorrotra.kalium.logic.feature.user.readReceipts.ObserveReadReceiptsEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.readReceipts.PersistReadReceiptsStatusConfigUseCase
import com.dorrotra.kalium.logic.feature.user.typingIndicator.ObserveTypingIndicatorEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.typingIndicator.PersistTypingIndicatorStatusConfigUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class UserModule {

    /**
     * The binding is keyed by the return type, SyncCertificateRevocationListUseCase. The method
     * name plays no part in what gets injected.
     */
    @Provides
    fun provideCertificateRevocationListCheckWorker(userScope: UserScope): SyncCertificateRevocationListUseCase =
        userScope.syncCertificateRevocationList

    @Provides
    fun provideDeleteAccountUseCase(userScope: UserScope): DeleteAccountUseCase =
        userScope.deleteAccount

    @Provides
    fun provideIsReadOnlyAccountUseCase(userScope: UserScope): IsReadOnlyAccountUseCase =
        userScope.isReadOnlyAccount

    /**
     * The revocation observer is a UserScope property too, so both certificate revocation use
     * cases in this module come from the same account's session.
     */
    @Provides
    fun provideObserveCertificateRevocationForSelfClientUseCase(
        userScope: UserScope
    ): ObserveCertificateRevocationForSelfClientUseCase =
        userScope.observeCertificateRevocationForSelfClient

    @Provides
    fun provideObserveReadReceiptsEnabled(userScope: UserScope): ObserveReadReceiptsEnabledUseCase =
        userScope.observeReadReceiptsEnabled

    @Provides
    fun provideObserveSelfUseCase(userScope: UserScope): ObserveSelfUserUseCase =
        userScope.observeSelfUser

    @Provides
    fun provideObserveTypingIndicatorEnabled(userScope: UserScope): ObserveTypingIndicatorEnabledUseCase =
        userScope.observeTypingIndicatorEnabled

    @Provides
    fun provideObserveUserInfoUseCase(userScope: UserScope): ObserveUserInfoUseCase =
        userScope.observeUserInfo

    /**
     * The persist and observe use cases for read receipts and typing indicators come in pairs from
     * one UserScope. Each of the four types is bound once, here.
     */
    @Provides
    fun providePersistReadReceiptsStatusConfig(userScope: UserScope): PersistReadReceiptsStatusConfigUseCase =
        userScope.persistReadReceiptsStatusConfig

    @Provides
    fun providePersistTypingIndicatorStatusConfig(userScope: UserScope): PersistTypingIndicatorStatusConfigUseCase =
        userScope.persistTypingIndicatorStatusConfig

    @Provides
    fun provideRefreshUsersWithoutMetadataUseCase(userScope: UserScope): RefreshUsersWithoutMetadataUseCase =
        userScope.refreshUsersWithoutMetadata

    /**
     * SelfServerConfigUseCase is read off UserScope, so it belongs to the session chosen by the
     * bound QualifiedID.
     */
    @Provides
    fun provideSelfServerConfig(userScope: UserScope): SelfServerConfigUseCase =
        userScope.selfServerConfig

    @Provides
    fun provideSetUserHandleUseCase(userScope: UserScope): SetUserHandleUseCase =
        userScope.setUserHandle

    @Provides
    fun provideUpdateDisplayNameUseCase(userScope: UserScope): UpdateDisplayNameUseCase =
        userScope.updateDisplayName

    @Provides
    fun provideUpdateEmailUseCase(userScope: UserScope): UpdateEmailUseCase =
        userScope.updateEmail

    @Provides
    fun provideUpdateSelfAvailabilityStatusUseCase(userScope: UserScope): UpdateSelfAvailabilityStatusUseCase =
        userScope.updateSelfAvailabilityStatus

    @Provides
    fun provideUploadUserAvatarUseCase(userScope: UserScope): UploadUserAvatarUseCase =
        userScope.uploadUserAvatar

    /**
     * The parameter order differs from the scope providers in MessageModule and SearchModule. This
     * is harmless, because Dagger matches parameters by type.
     */
    @Provides
    fun provideUserScope(coreLogic: CoreLogic, currentAccount: QualifiedID): UserScope =
        coreLogic.getSessionScope(currentAccount).users
}
