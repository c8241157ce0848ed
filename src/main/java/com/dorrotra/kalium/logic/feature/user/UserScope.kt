package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.e2ei.SyncCertificateRevocationListUseCase
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.UsersQueries
import com.dorrotra.kalium.logic.feature.e2ei.usecase.ObserveCertificateRevocationForSelfClientUseCase
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase
import com.dorrotra.kalium.logic.feature.user.readReceipts.ObserveReadReceiptsEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.readReceipts.PersistReadReceiptsStatusConfigUseCase
import com.dorrotra.kalium.logic.feature.user.typingIndicator.ObserveTypingIndicatorEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.typingIndicator.PersistTypingIndicatorStatusConfigUseCase

class UserScope internal constructor(
    private val selfUserId: QualifiedID,
    private val database: UserDatabase
) {
    private val usersQueries: UsersQueries get() = database.usersQueries

    val deleteAccount: DeleteAccountUseCase get() = DeleteAccountUseCase()
    val getSelfUser: GetSelfUserUseCase get() = GetSelfUserUseCase(selfUserId, usersQueries)
    val isPasswordRequired: IsPasswordRequiredUseCase get() = IsPasswordRequiredUseCase()
    val isReadOnlyAccount: IsReadOnlyAccountUseCase get() = IsReadOnlyAccountUseCase()
    val observeCertificateRevocationForSelfClient: ObserveCertificateRevocationForSelfClientUseCase get() = ObserveCertificateRevocationForSelfClientUseCase()
    val observeReadReceiptsEnabled: ObserveReadReceiptsEnabledUseCase get() = ObserveReadReceiptsEnabledUseCase()
    val observeSelfUser: ObserveSelfUserUseCase get() = ObserveSelfUserUseCase(selfUserId, usersQueries)
    val observeTypingIndicatorEnabled: ObserveTypingIndicatorEnabledUseCase get() = ObserveTypingIndicatorEnabledUseCase()
    val observeUserInfo: ObserveUserInfoUseCase get() = ObserveUserInfoUseCase(usersQueries)
    val persistReadReceiptsStatusConfig: PersistReadReceiptsStatusConfigUseCase get() = PersistReadReceiptsStatusConfigUseCase()
    val persistTypingIndicatorStatusConfig: PersistTypingIndicatorStatusConfigUseCase get() = PersistTypingIndicatorStatusConfigUseCase()
    val refreshUsersWithoutMetadata: RefreshUsersWithoutMetadataUseCase get() = RefreshUsersWithoutMetadataUseCase()
    val selfServerConfig: SelfServerConfigUseCase get() = SelfServerConfigUseCase()
    val setUserHandle: SetUserHandleUseCase get() = SetUserHandleUseCase()
    val syncCertificateRevocationList: SyncCertificateRevocationListUseCase get() = SyncCertificateRevocationListUseCase()
    val updateDisplayName: UpdateDisplayNameUseCase get() = UpdateDisplayNameUseCase()
    val updateEmail: UpdateEmailUseCase get() = UpdateEmailUseCase()
    val updateSelfAvailabilityStatus: UpdateSelfAvailabilityStatusUseCase get() = UpdateSelfAvailabilityStatusUseCase(selfUserId, usersQueries)
    val uploadUserAvatar: UploadUserAvatarUseCase get() = UploadUserAvatarUseCase(selfUserId, database)
}
