/*
 * Holds the state that the new group or channel flow's screens share and turns it into one create
 * call. The search screen calls startFlow to reset members, name and options. The member screen
 * fills selectedContacts through updateSelectedContacts, the name screen edits groupNameTextState
 * and checks it with groupNameError, and the options and access screens write groupOptions and the
 * channel choices directly. createConversation reads all of that, calls the channel or group use
 * case, and then either passes the new id on or sets creationFailed. Whether a channel may be
 * offered comes from a permission flow collected from construction on.
 */
package com.dorrotra.android.ui.home.newconversation

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.ui.home.conversationslist.model.Contact
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAccessType
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.CreateConversationParam
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.channels.ObserveChannelsCreationPermissionUseCase
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateChannelUseCase
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateRegularGroupUseCase
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The options of a new group or channel. */
data class GroupOptions(val allowGuests: Boolean = true, val allowServices: Boolean = true, val readReceipts: Boolean = true)

/** Why a group name cannot be taken. */
enum class GroupNameError { Empty, TooLong }

const val GROUP_NAME_MAX_LENGTH = 64

/** What is wrong with [name] for a new group or channel; null when nothing is. */
fun groupNameError(name: String): GroupNameError? = when {
    // Blank covers both an empty name and one of spaces only, so "   " gives Empty before length
    // is looked at.
    name.isBlank() -> GroupNameError.Empty
    // Length is counted after trimming, as createConversation also trims: 64 letters with spaces
    // around them pass, while 65 letters give TooLong.
    name.trim().length > GROUP_NAME_MAX_LENGTH -> GroupNameError.TooLong
    else -> null
}

/**
 * The new-conversation flow, which its screens share: the members picked, the name, the options
 * and (for a channel) its access; then the group or channel is created and handed on.
 */
@HiltViewModel
class NewConversationViewModel @Inject constructor(
    private val createRegularGroup: CreateRegularGroupUseCase,
    private val createChannel: CreateChannelUseCase,
    private val isUserAllowedToCreateChannels: ObserveChannelsCreationPermissionUseCase,
    private val getSelfUser: GetSelfUserUseCase,
    private val getDefaultProtocol: GetDefaultProtocolUseCase,
    private val globalDataStore: GlobalDataStore
) : ViewModel() {

    /**
     * Picked members in the order they were picked; only updateSelectedContacts and startFlow
     * change it.
     */
    var selectedContacts by mutableStateOf(emptyList<Contact>())
        private set
    /**
     * Lives in the view model, not in a screen, so the typed name is kept while moving between the
     * flow's screens; it is read and trimmed on create.
     */
    val groupNameTextState = TextFieldState()
    var isChannel by mutableStateOf(false)
    var groupOptions by mutableStateOf(GroupOptions())
    var channelAccessType by mutableStateOf(ChannelAccessType.PRIVATE)
    var channelAddPermissionType by mutableStateOf(ChannelAddPermissionType.ADMINS)
    /**
     * False until the permission flow first emits, so the new-channel button stays hidden until
     * then.
     */
    var isChannelCreationPossible by mutableStateOf(false)
        private set
    /**
     * Set only by a failed create and cleared only by startFlow, so a later attempt does not clear
     * it by itself.
     */
    var creationFailed by mutableStateOf(false)
        private set
    /**
     * True while a create call runs; createConversation returns early while it is set, so a second
     * tap does not start a second conversation.
     */
    private var creating = false

    init {
        // Collected in viewModelScope, so it follows the permission for the view model's whole
        // life.
        viewModelScope.launch { isUserAllowedToCreateChannels().collect { isChannelCreationPossible = it } }
    }

    /** Starts a new group, or a new channel, without members, name or options yet. */
    fun startFlow(channel: Boolean) {
        isChannel = channel
        selectedContacts = emptyList()
        groupNameTextState.edit { replace(0, length, "") }
        // Guests start off for a channel and on for a group, while services and read receipts
        // start on. The channel access and add-permission choices are not reset here and keep
        // their last values.
        groupOptions = GroupOptions(allowGuests = !channel)
        creationFailed = false
    }

    fun updateSelectedContacts(contact: Contact, selected: Boolean) {
        // Deselection matches by id, so it removes the contact even when the entry in the list is
        // a different instance with the same id.
        selectedContacts = if (selected) selectedContacts + contact else selectedContacts.filterNot { it.id == contact.id }
    }

    /** Creates the group or channel and hands its id to [onCreated]; else marks [creationFailed]. */
    fun createConversation(onCreated: (QualifiedID) -> Unit) {
        val name = groupNameTextState.text.toString().trim()
        val members = selectedContacts.map { it.id }
        // Channel access and add-permission are passed only for a channel; for a group takeIf
        // yields null for both.
        val param = CreateConversationParam(
            readReceiptsEnabled = groupOptions.readReceipts,
            guestsAllowed = groupOptions.allowGuests,
            servicesAllowed = groupOptions.allowServices,
            channelAccess = channelAccessType.access.takeIf { isChannel },
            channelAddPermission = channelAddPermissionType.permission.takeIf { isChannel }
        )
        // Only the launch is guarded: a tap while a create is in flight is dropped here.
        if (creating) return
        creating = true
        viewModelScope.launch {
            try {
                // Either.Right carries the new conversation's id; on Either.Left only the flag is
                // set and the cause is not kept.
                when (val result = if (isChannel) createChannel(name, members, param) else createRegularGroup(name, members, param)) {
                    is Either.Right -> onCreated(result.value)
                    is Either.Left -> creationFailed = true
                }
            } finally {
                // In finally, so a failure, a thrown exception or cancellation of viewModelScope
                // still allows the next create.
                creating = false
            }
        }
    }
}
