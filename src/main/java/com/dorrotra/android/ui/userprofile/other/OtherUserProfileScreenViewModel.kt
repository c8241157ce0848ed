/*
 * Loads another user's profile, whose id comes from the "userId" navigation argument, and keeps it
 * as Compose state for OtherUserProfileScreen. init starts observing the user's info for the
 * lifetime of viewModelScope. Each emission rebuilds state, or clears it and raises userNotFound
 * when the user is unknown. onBlockChanged blocks or unblocks the same user and records a failure
 * text id for the screen. When the argument is missing, state stays null and neither observing nor
 * blocking happens.
 */
package com.dorrotra.android.ui.userprofile.other

import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.R
import com.dorrotra.android.model.NameBasedAvatar
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.ui.navtype.qualifiedIDNavType
import com.dorrotra.android.ui.home.conversationslist.model.Membership
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState
import kotlinx.coroutines.launch
import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.mapper.UserTypeMapper
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveConversationRoleForUserUseCase
import com.dorrotra.android.ui.home.conversations.usecase.GetUsersForMessageUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.client.FetchUsersClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveClientsByUserIdUseCase
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase
import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetOneToOneConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.IsOneToOneConversationCreatedUseCase
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMemberRoleUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetUserE2eiCertificatesUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.IsOtherUserE2EIVerifiedUseCase
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveUserInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Another user's profile: their details as the account's database keeps them; blocking and unblocking them. */
@HiltViewModel
class OtherUserProfileScreenViewModel @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val updateConversationMutedStatusUseCase: UpdateConversationMutedStatusUseCase,
    private val blockUser: BlockUserUseCase,
    private val unblockUser: UnblockUserUseCase,
    private val observeOneToOneConversation: GetOneToOneConversationDetailsUseCase,
    private val observeUserInfo: ObserveUserInfoUseCase,
    private val userTypeMapper: UserTypeMapper,
    private val observeConversationRoleForUser: ObserveConversationRoleForUserUseCase,
    private val removeMemberFromConversation: RemoveMemberFromConversationUseCase,
    private val updateMemberRole: UpdateConversationMemberRoleUseCase,
    private val observeClientList: ObserveClientsByUserIdUseCase,
    private val fetchUsersClients: FetchUsersClientsFromRemoteUseCase,
    private val clearConversationContentUseCase: ClearConversationContentUseCase,
    private val updateConversationArchivedStatus: UpdateConversationArchivedStatusUseCase,
    private val getUserE2eiCertificateStatus: IsOtherUserE2EIVerifiedUseCase,
    private val getUserE2eiCertificates: GetUserE2eiCertificatesUseCase,
    private val isOneToOneConversationCreated: IsOneToOneConversationCreatedUseCase,
    private val getSavedMessagesUseCase: GetSavedMessagesUseCase,
    private val getUsersForMessageUseCase: GetUsersForMessageUseCase,
    private val messageMapper: MessageMapper,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The user of the profile, from the screen's navigation arguments. */
    private val userId: QualifiedID? = qualifiedIDNavType.get(savedStateHandle, "userId")
    // Null until the first emission and whenever the user is unknown. It is replaced as a whole on
    // every emission, so the screen reads one consistent snapshot.
    var state by mutableStateOf<OtherUserProfileState?>(null)
        private set

    /** Whether the account's database does not know the user (the profile then says so). */
    var userNotFound by mutableStateOf(false)
        // Only the collector in init writes it, on every emission.
        private set

    /** The text of the last block's or unblock's failure, which the profile shows; null when it did not fail. */
    var failureText by mutableStateOf<Int?>(null)
        // A successful block or unblock sets it back to null, clearing an earlier failure.
        private set

    /** Blocks the user (on the backend), or unblocks them when [block] is false. */
    fun onBlockChanged(block: Boolean) {
        // With no user id from the arguments, the call does nothing.
        val userId = userId ?: return
        viewModelScope.launch {
            // Both use cases return an Either; only Left counts as a failure.
            val result = if (block) blockUser(userId) else unblockUser(userId)
            // For example, a failed block gives error_blocking_user, and a successful unblock
            // gives null.
            failureText = (if (block) R.string.error_blocking_user else R.string.error_unblocking_user).takeIf { result is Either.Left }
        }
    }

    // Kotlin runs property initializers and init blocks in order, so userId and the state holders
    // declared above are already set when collection starts.
    init {
        // Collection runs until viewModelScope is cancelled. With no userId nothing is observed,
        // and the screen shows neither a profile nor the not-found dialog.
        if (userId != null) viewModelScope.launch {
            // A null user sets userNotFound and clears state in the same emission, so the screen
            // shows the not-found dialog in place of the profile.
            observeUserInfo(userId).collect { user ->
                userNotFound = user == null
                state = user?.let {
                    // A missing name or handle becomes an empty string. The screen drops an empty
                    // handle but shows an empty name as it is. The avatar data carries the preview
                    // picture, the availability and a NameBasedAvatar built from the raw, possibly
                    // null, name and the accent id.
                    OtherUserProfileState(
                        userId = it.id,
                        fullName = it.name.orEmpty(),
                        userName = it.handle.orEmpty(),
                        email = it.email,
                        membership = userTypeMapper.toMembership(it.userType),
                        connectionState = it.connectionStatus,
                        userAvatarData = UserAvatarData(it.previewPicture, it.availabilityStatus, NameBasedAvatar(it.name, it.accentId)),
                        isDeleted = it.deleted
                    )
                }
            }
        }
    }
}

/** Another user's profile, as the account's database knows them. */
data class OtherUserProfileState(
    val userId: QualifiedID,
    val fullName: String,
    val userName: String,
    val email: String?,
    val membership: Membership,
    val connectionState: ConnectionState,
    val userAvatarData: UserAvatarData,
    val isDeleted: Boolean
)
