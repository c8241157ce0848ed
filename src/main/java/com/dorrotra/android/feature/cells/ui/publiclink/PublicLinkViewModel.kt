/*
 * Holds one node's public-link state and runs the server calls that change it. createLink sets
 * Creating at once, creates the link and reads it back, and ends in Enabled with the fetched link
 * or in Failed. deleteLink acts only from Enabled and ends in Disabled or Failed.
 */
package com.dorrotra.android.feature.cells.ui.publiclink

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.feature.cells.util.FileHelper
import com.dorrotra.kalium.cells.domain.model.CellNode
import com.dorrotra.kalium.cells.domain.model.PublicLink
import com.dorrotra.kalium.cells.domain.usecase.publiclink.CreatePublicLinkUseCase
import com.dorrotra.kalium.cells.domain.usecase.publiclink.DeletePublicLinkUseCase
import com.dorrotra.kalium.cells.domain.usecase.publiclink.GetPublicLinkUseCase
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** A node's public link: made on the server, read back from it, withdrawn. */
@HiltViewModel
class PublicLinkViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val createPublicLink: CreatePublicLinkUseCase,
    private val getPublicLinkUseCase: GetPublicLinkUseCase,
    private val deletePublicLinkUseCase: DeletePublicLinkUseCase,
    private val fileHelper: FileHelper
) : ViewModel() {
    /**
     * Starts as Disabled and is changed only by the two methods below.
     */
    var state by mutableStateOf<PublicLinkState>(PublicLinkState.Disabled)
        private set

    fun createLink(node: CellNode) {
        state = PublicLinkState.Creating
        viewModelScope.launch {
            // flatMap runs the get only when the create returned Right, passing the uuid from that
            // result; a Left from either call makes link a Left.
            val link = createPublicLink(node.uuid, node.name).flatMap { getPublicLinkUseCase(it.uuid) }
            state = when (link) {
                is Either.Right -> PublicLinkState.Enabled(link.value)
                is Either.Left -> PublicLinkState.Failed
            }
        }
    }

    fun deleteLink() {
        // Returns at once unless a link is shown, since only Enabled holds the uuid to delete.
        val link = (state as? PublicLinkState.Enabled)?.link ?: return
        viewModelScope.launch {
            // On success the state returns to Disabled; on failure it becomes Failed, and the link
            // is no longer shown.
            state = when (deletePublicLinkUseCase(link.uuid)) {
                is Either.Right -> PublicLinkState.Disabled
                is Either.Left -> PublicLinkState.Failed
            }
        }
    }
}

/**
 * Creating and Enabled show the switch as on; Disabled and Failed show it as off.
 */
sealed interface PublicLinkState {
    data object Creating : PublicLinkState
    data class Enabled(val link: PublicLink) : PublicLinkState
    data object Disabled : PublicLinkState
    data object Failed : PublicLinkState
}
