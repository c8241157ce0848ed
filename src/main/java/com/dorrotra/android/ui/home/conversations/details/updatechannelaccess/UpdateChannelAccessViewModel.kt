/*
 * Holds a channel's access type and add-member permission, seeded from the navigation arguments,
 * and sends permission changes. The string id in the arguments is parsed into a qualified id once.
 * updateChannelAddPermission sets the state before calling the use case, so the radio button moves
 * immediately.
 */
package com.dorrotra.android.ui.home.conversations.details.updatechannelaccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.di.CurrentAccount
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.conversation.channel.UpdateChannelAddPermissionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dorrotra.android.ui.navArgs
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType

/** Who may join a channel and who may add its members, changed. */
@HiltViewModel
class UpdateChannelAccessViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val updateChannelAddPermission: UpdateChannelAddPermissionUseCase,
    @CurrentAccount private val qualifiedIdMapper: QualifiedIdMapper
) : ViewModel() {
    /**
     * Read once at construction; the id, the access type and the permission all come from it.
     */
    private val navArgs = savedStateHandle.navArgs<UpdateChannelAccessArgs>()
    /**
     * Parses the id string from the arguments into a qualified id with the mapper bound to the
     * current account.
     */
    private val conversationId = qualifiedIdMapper.fromStringToQualifiedID(navArgs.conversationId)

    /**
     * Seeded from the arguments; the screen only reads it.
     */
    var accessType by mutableStateOf(navArgs.accessType)
    /**
     * Starts at the permission passed in, and only updateChannelAddPermission changes it
     * afterwards.
     */
    var permissionType by mutableStateOf(navArgs.permissionType)
        private set

    fun updateChannelAddPermission(permission: ChannelAddPermissionType) = viewModelScope.launch {
        // Set before the call, so the checked radio button changes at once. The use case's result
        // is not read, so the state stays on the new choice whatever the call returns.
        permissionType = permission
        updateChannelAddPermission(conversationId, permission.permission)
    }
}
