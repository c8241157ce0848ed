/*
 * Keeps a group's guest access and guest link as Compose state for the guest access screen. The
 * starting values come from the navigation arguments and are then replaced by the group's observed
 * details. The link follows its own observed flow, so no action sets either one directly. Each
 * action sends one request on the io dispatcher and records only whether it failed, and the screen
 * sees the outcome when the observed flows emit.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.SyncConversationCodeUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationAccessRoleUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.CanCreatePasswordProtectedLinksUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.ObserveGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.RevokeGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.guestroomlink.ObserveGuestRoomLinkFeatureFlagUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dorrotra.android.ui.navArgs
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.GuestRoomLink
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

/** A group's guest access on or off, and its guest link: created, copied, revoked. */
@HiltViewModel
class EditGuestAccessViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val updateConversationAccessRole: UpdateConversationAccessRoleUseCase,
    private val observeConversationDetails: ObserveConversationDetailsUseCase,
    private val observeConversationMembers: ObserveParticipantsForConversationUseCase,
    private val generateGuestRoomLink: GenerateGuestRoomLinkUseCase,
    private val revokeGuestRoomLink: RevokeGuestRoomLinkUseCase,
    private val observeGuestRoomLink: ObserveGuestRoomLinkUseCase,
    private val observeGuestRoomLinkFeatureFlag: ObserveGuestRoomLinkFeatureFlagUseCase,
    private val canCreatePasswordProtectedLinks: CanCreatePasswordProtectedLinksUseCase,
    private val syncConversationCode: SyncConversationCodeUseCase,
    private val getDefaultProtocol: GetDefaultProtocolUseCase,
    private val selfUser: ObserveSelfUserUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction; the fields below take their first values from it.
     */
    private val navArgs = savedStateHandle.navArgs<EditGuestAccessNavArgs>()
    val conversationId: QualifiedID = navArgs.conversationId

    /**
     * Seeded from the details screen so the switch has a value before the first emission. After
     * that, only the details flow writes it.
     */
    var isGuestAccessAllowed by mutableStateOf(navArgs.editGuessAccessParams.isGuestAccessAllowed)
        private set
    /**
     * A plain field, not state, because the screen never shows it. It only decides whether
     * updateGuestAccess keeps the SERVICE role.
     */
    private var isServicesAllowed = navArgs.editGuessAccessParams.isServicesAllowed
    /**
     * Fixed for the ViewModel's life; the observed details do not refresh it.
     */
    val canUpdate = navArgs.editGuessAccessParams.isUpdatingGuestAccessAllowed

    /**
     * Null means the group has no guest link. Only the observed link flow sets or clears it.
     */
    var link by mutableStateOf<GuestRoomLink?>(null)
        private set
    /**
     * Each action overwrites it, so a later success clears an earlier failure.
     */
    var failed by mutableStateOf(false)
        private set

    init {
        // Launched alongside the link flow rather than before it, so the flow can emit before the
        // sync finishes.
        viewModelScope.launch { syncConversationCode(conversationId) }
        viewModelScope.launch { observeGuestRoomLink(conversationId).collect { link = it } }
        viewModelScope.launch {
            // Null emissions are skipped, so the seeded values stay until real details arrive.
            observeConversationDetails(conversationId).filterNotNull().collect {
                isGuestAccessAllowed = it.guestsAllowed
                isServicesAllowed = it.servicesAllowed
            }
        }
    }

    /** Lets guests join (by invitation or with the link) or not; without guests the link goes. */
    fun updateGuestAccess(allowed: Boolean) = viewModelScope.launch {
        // Team and non-team members are always kept. GUEST follows the new choice and SERVICE
        // follows the current services setting. Example: allowed false with services on gives
        // TEAM_MEMBER, NON_TEAM_MEMBER and SERVICE, dropping only GUEST.
        val roles = setOfNotNull(
            ConversationEntity.AccessRole.TEAM_MEMBER, ConversationEntity.AccessRole.NON_TEAM_MEMBER,
            ConversationEntity.AccessRole.GUEST.takeIf { allowed }, ConversationEntity.AccessRole.SERVICE.takeIf { isServicesAllowed }
        )
        // INVITE always stays and CODE is kept only when guests are allowed, so turning guests off
        // leaves INVITE alone.
        val access = setOfNotNull(ConversationEntity.Access.INVITE, ConversationEntity.Access.CODE.takeIf { allowed })
        // isGuestAccessAllowed is not set here; the switch moves only when the details flow
        // reports the new roles.
        failed = withContext(dispatcherProvider.io()) { updateConversationAccessRole(conversationId, roles, access) } is Either.Left
    }

    fun createLink() = viewModelScope.launch {
        // Null goes where the password screen passes its text, so this link is created without a
        // password. The new link reaches the screen through the link flow.
        failed = withContext(dispatcherProvider.io()) { generateGuestRoomLink(conversationId, null) } is Either.Left
    }

    fun revokeLink() = viewModelScope.launch {
        // link is not cleared here; it changes only when the link flow emits.
        failed = withContext(dispatcherProvider.io()) { revokeGuestRoomLink(conversationId) } is Either.Left
    }
}
