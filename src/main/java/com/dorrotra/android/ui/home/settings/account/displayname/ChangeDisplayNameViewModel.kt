/*
 * Holds the display-name field and its error. The field is filled once from the self user at
 * start. Saving trims the text, checks it locally and only then calls the backend update.
 */
package com.dorrotra.android.ui.home.settings.account.displayname

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.logic.feature.user.DisplayNameUpdateResult
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.UpdateDisplayNameUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Why a display name was not saved. */
enum class DisplayNameError { Empty, TooLong, Failed }

/** The self user's display name, shown as it is and saved on the backend when changed. */
@HiltViewModel
class ChangeDisplayNameViewModel @Inject constructor(
    private val getSelf: GetSelfUserUseCase,
    private val updateDisplayName: UpdateDisplayNameUseCase
) : ViewModel() {
    val textState = TextFieldState()

    var error by mutableStateOf<DisplayNameError?>(null)
        private set

    init {
        // If the self user or its name is null, the field stays empty. Text typed before this
        // returns is replaced.
        viewModelScope.launch { getSelf()?.name?.let(textState::setTextAndPlaceCursorAtEnd) }
    }

    /** Saves the name; [onSaved] goes back. */
    fun saveDisplayName(onSaved: () -> Unit) {
        // Trimming comes first, so a name of only spaces counts as Empty and surrounding spaces
        // don't count toward the limit. For example, 66 characters with one space at each end pass
        // as 64.
        val name = textState.text.trim().toString()
        error = when {
            name.isEmpty() -> DisplayNameError.Empty
            name.length > NAME_MAX_LENGTH -> DisplayNameError.TooLong
            else -> null
        }
        // A passing check has already reset error to null above, so a retry starts with no error
        // shown.
        if (error != null) return
        viewModelScope.launch {
            when (updateDisplayName(name)) {
                DisplayNameUpdateResult.Success -> onSaved()
                is DisplayNameUpdateResult.Failure -> error = DisplayNameError.Failed
            }
        }
    }

    private companion object {
        const val NAME_MAX_LENGTH = 64
    }
}
