/*
 * Reads its navigation arguments from the saved state and loads the service once, when it is
 * created, on the IO dispatcher. It publishes the result as Compose state for ServiceDetailsScreen
 * to read. There is no reload or retry: a failed or null lookup leaves service null for the life
 * of the view model.
 */
package com.dorrotra.android.ui.userprofile.service

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveConversationRoleForUserUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.conversation.AddServiceToConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase
import com.dorrotra.kalium.logic.feature.service.GetServiceByIdUseCase
import com.dorrotra.kalium.logic.feature.service.ObserveIsServiceMemberUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.navArgs
import com.dorrotra.kalium.logic.data.service.ServiceDetails
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A service's details, from the account's database. */
@HiltViewModel
class ServiceDetailsViewModel @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val selfUserId: QualifiedID,
    private val getServiceById: GetServiceByIdUseCase,
    private val observeIsServiceMember: ObserveIsServiceMemberUseCase,
    private val observeConversationRoleForUser: ObserveConversationRoleForUserUseCase,
    private val removeMemberFromConversation: RemoveMemberFromConversationUseCase,
    private val addMemberToConversation: AddServiceToConversationUseCase,
    private val serviceDetailsMapper: ServiceDetailsMapper,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Resolved once at construction from the SavedStateHandle, so the service looked up is the one
     * in the route that opened this screen.
     */
    private val navArgs = savedStateHandle.navArgs<ServiceDetailsNavArgs>()

    /** The service's details, null while unknown. */
    var service by mutableStateOf<ServiceDetails?>(null)
        /**
         * Assigned only from the load in init.
         */
        private set

    init {
        // Whatever the lookup returns, null included, replaces the initial null; if the view model
        // is cleared first, the coroutine is cancelled and nothing is assigned.
        viewModelScope.launch { service = withContext(dispatchers.io()) { getServiceById(navArgs.botService) } }
    }
}
